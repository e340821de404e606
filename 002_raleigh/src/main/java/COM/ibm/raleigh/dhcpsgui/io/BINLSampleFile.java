/*
 * Serves a fixed, in-memory sample BINL configuration one line at a time through the DHCPFile
 * interface, so the server program can show an example without touching disk. The text is built
 * into sampleText when an instance is created, with the log file path joined by
 * BINLServerGUI.theFileSeparator and the comment line taken from the GUI resource strings. Reading
 * uses a static cursor shared by every instance, and every other file operation reports success
 * without doing anything.
 */
package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.view.BINLServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/**
 * Sample configuration file given as an example
 * in the Server Program.
 */
public class BINLSampleFile implements DHCPFile {
	public static final String s = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    /** Lines to be included in return of read line */
    private String[] sampleText = {
        new StringBuffer().
            append("# ").
            append(DHCPServerGUI.getResourceString("TEXT_COMMENT_SAMPLE_CONFIG")).
            append(" \n").toString()
        , new StringBuffer().
            append("logFileName ").
            append(BINLServerGUI.theFileSeparator).append("temp").append(BINLServerGUI.theFileSeparator).append("sample").
            append(" \n").toString()
        , new StringBuffer().
            append("logFileSize ").
            append("991").
            append(" \n").toString()
        , new StringBuffer().
            append("numLogFiles ").
            append("100").
            append(" \n").toString()
        , "logItem SYSERR  \n"
        , "logItem ACNTING \n"
        , "logItem OBJERR  \n"
        , "logItem EVENT   \n"
        , "logItem PROTERR \n"
        , "\n"
        , "tftp 203.0.113.1 \n"
        , "bpname c:\\tftp\\lccm\\lccm.1 \n"
        , "servername LSA1BootServer \n"
        , "serverdomainname BootServers workgroup \n"
        , "\n"
        , "pxevendor \n"
        , "{ \n"
        , "pxeoption 1 224.1.2.2 \n"
        , "pxeoption 2 555 \n"
        , "pxeoption 3 544 \n"
        , "pxeoption 4 5 \n"
        , "pxeoption 5 5 \n"
        , "} \n"
        , "\n"
        , "client 1 080aab4567 exclude \n"
        , "client 1 000abc45d7 exclude \n"
        , "client 1 080aab4899 exclude \n"
        , "\n"
        , "sa 0 nit 1 \n"
        , "{ \n"
        , "   tftp 203.0.113.2 \n"
        , "   bpname c:\\tftp\\lccm\\lccm.1 \n"
        , "   pxevendor \n"
        , "   { \n"
        , "      pxeoption 1 224.1.1.1 \n"
        , "      pxeoption 2 1758 \n"
        , "      pxeoption 3 1759 \n"
        , "      pxeoption 4 1 \n"
        , "      pxeoption 5 2 \n"
        , "   } \n"
        , "} \n"
        , "\n"
        , "nit 2"
        , "{ \n"
        , "   tftp 203.0.113.2 \n"
        , "   bpname c:\\tftp\\lccm\\lccm.2 \n"
        , "   client 6 08aa343bf3 exclude \n"
        , "   client 1 12345abcd34 \n"
        , "   { \n"
        , "      tftp 203.0.113.3 \n"
        , "      bpname d:\\intel\\nit2\\nt40s \n"
        , "   } \n"
        , "} \n"
        , "\n"
        , "lsa1nic 53 \n"
        , "{ \n"
        , "   tftp 203.0.113.4 \n"
        , "   bpname d:\\lcm\\system\\images\\53.X \n"
        , "   client 1 12345abcd34 \n"
        , "   { \n"
        , "      tftp 203.0.113.3 \n"
        , "      bpname d:\\intel\\nit1\\nt40s \n"
        , "   } \n"
        , "   client 6 080005ab6e exclude \n"
        , "} \n"
    };
    /** Next line that will be returned */
    public static int nextLineToReturn;

    /** 
	 * Default constructor.
     */
    public BINLSampleFile() {
        // Rewinds the shared static cursor, so creating any new instance restarts reading from the
        // first line for all instances, including one already partway through.
        nextLineToReturn = 0;
               
    }


    /**
     * Reports success without doing anything, because the lines live in memory; exists, create,
     * delete, open, close and writeLine below do the same, so a caller never sees a failure from
     * this class.
     */
    public boolean connect(){
        return true;
    }

    public boolean exists(String id){
        return true;
    }

    public boolean create(String id, String info) {
        return true;
    }

    public boolean delete(String id) {
        return true;
    }

    public boolean open(String id, String flags) {
        return true;
    }

    public boolean close() {
        return true;
    }

    /**
     * Returns the line at the cursor, trailing newline included, and then advances the cursor.
     * Once the cursor reaches sampleText.length it returns null on every call until a new instance
     * resets the cursor.
     */
    public Object readLine() {
        String result = null;
        if(nextLineToReturn < sampleText.length) {
            result = sampleText[nextLineToReturn];
            nextLineToReturn++;
        }
        return result;
	}
    /**
     * The output is dropped, so the sample text never changes.
     */
    public boolean writeLine(String output) {
        return true;
    }
}
