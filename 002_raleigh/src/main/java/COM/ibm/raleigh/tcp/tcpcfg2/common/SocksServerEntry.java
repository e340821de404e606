package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

/**
 * Maintains a SOCKS server entry in memory.
 */
public class SocksServerEntry extends NotebookData implements OOCConstants {

    /**
     * This is a string constant that appears in the class file but is not read by any code shown
     * here.
     */
    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    // Constants used by the config file processor.
    // To change the 'schema' of the TCP config file, just change these strings and the routines
    //     that process them, everything else should take care of itself.

    public static final String BEE_tag = new String("Bee");
    /**
     * toString() writes BEE_tag first and ",Eee" last. Unlike Tcpcfg2Access, the tags have no
     * "=start" or "=end" value attached.
     */
    public static final String EEE_tag = new String("Eee");

    // The rest are not so public.

    private static final String mySocksServer_tag = new String("server");
    /**
     * fromString() matches these tags as keys and toString() writes them, so renaming one changes
     * the read and write formats together. The OOC keyword names are separate: "destination" and
     * "netmask" are used there, not "ipaddr" and "subnet".
     */
    private static final String myIPaddress_tag = new String("ipaddr");
    private static final String mySubnetMask_tag = new String("subnet");

    // ---------------------------------------------------------------
    // Instance variables:
    // ---------------------------------------------------------------
    private String mySocksServer;
    private String myIPaddress;
    private String mySubnetMask;

    /**
     * These fields are filled by saveSockdServerToOOCS. On the add path, the destination and
     * netmask keywords are created only while these fields are still null.
     */
    private OOCKeyword kwServer;        // keyword of type OOCKeyword
    private OOCKeyword kwDestination;   // keyword of type OOCKeyword
    private OOCKeyword kwNetmask;       // keyword of type OOCKeyword

    private boolean myTrace = false;


    //----------------------------------------------------------------------------------------
    // Constructor that takes NO parameters.
    //----------------------------------------------------------------------------------------
    SocksServerEntry() {
        // The trace flag is read once, when the object is constructed.
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("in SocksServerEntry() constructor");
        }
        // Every field starts as "" so that the getters and toString() never see null on a
        // default-built entry.
        loadInit();
    }


    //----------------------------------------------------------------------------------------
    // Constructor that takes only STRING parameters.
    //----------------------------------------------------------------------------------------
    public SocksServerEntry(String aServer, String aDest, String aNet) {
        // The arguments are stored exactly as given, with no defaulting, so a null argument stays
        // null.
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("in SocksServerEntry() constructor2");
        }
        mySocksServer = aServer;
        myIPaddress = aDest;
        mySubnetMask = aNet;
    }


    //----------------------------------------------------------------------------------------
    // Constructs a SocksServerEntry object given a ParsedVector object.
    //----------------------------------------------------------------------------------------
    public SocksServerEntry(ParsedVector vector) {

        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("@@@@@@@@@ CONSRUCTING SocksServerEntry from a ParsedVector");
        }
        // Every field starts as "", so a tag missing from the vector leaves it empty, not null.
        loadInit();
        fromString(vector);
    }


    //----------------------------------------------------------------------------------------
    // Returns the IP address.
    //----------------------------------------------------------------------------------------
    public String getIPaddress() {
        return myIPaddress;
    }


    //----------------------------------------------------------------------------------------
    // Returns the server.
    //----------------------------------------------------------------------------------------
    public String getServer() {
        return mySocksServer;
    }

    //----------------------------------------------------------------------------------------
    // Returns the subnet mask.
    //----------------------------------------------------------------------------------------
    public String getSubnetMask() {
        return mySubnetMask;
    }


    //----------------------------------------------------------------------------------------
    // Initialize the attribute variables.
    //----------------------------------------------------------------------------------------
    private void loadInit() {

        if (myTrace) {
            System.out.println("in loadInit() of SocksServerEntry");
        }
        mySocksServer = new String("");
        myIPaddress = new String("");
        mySubnetMask = new String("");
    }


    //----------------------------------------------------------------------------------------
    // Set the destination IP address. Notice no error checking!
    //----------------------------------------------------------------------------------------
    public void setDest(String aDest) {
        myIPaddress = aDest;
    }


    //----------------------------------------------------------------------------------------
    // Set the server. Notice no error checking!
    //----------------------------------------------------------------------------------------
    public void setSocksServer(String aServer) {
        mySocksServer = aServer;
    }


    //----------------------------------------------------------------------------------------
    // Set the subnet mask. Notice no error checking!
    //----------------------------------------------------------------------------------------
    public void setSubnetMask(String aNet) {
        mySubnetMask = aNet;
    }


    //----------------------------------------------------------------------------------------
    // Loads the class attributes from a KEY_WORD object.
    //----------------------------------------------------------------------------------------
    public void loadSockdServerFromOOCS(OOCKeyword kwSockdServerValues) {

        // The keyword names used here differ from the stream tags: "destination" is stored as
        // "ipaddr" and "netmask" is stored as "subnet".
        mySocksServer = kwSockdServerValues.getValueOf("server");
        myIPaddress = kwSockdServerValues.getValueOf("destination");
        mySubnetMask = kwSockdServerValues.getValueOf("netmask");

        if (myTrace) {
            System.out.println("(SocksServerEntry.loadSockdServerFromOOCS) mySocksServer = " + mySocksServer);
            System.out.println("(SocksServerEntry.loadSockdServerFromOOCS) myIPaddress = " + myIPaddress);
            System.out.println("(SocksServerEntry.loadSockdServerFromOOCS) mySubnetMask = " + mySubnetMask);
        }
    }


    //----------------------------------------------------------------------------------------
    // Saves to a KEY_WORD object the values in the following class attributes:
    // if kwSockdServerHeader is null, then this value is from the add button.
    //----------------------------------------------------------------------------------------
    public void saveSockdServerToOOCS(OOCConfiguration oocCfgFile, OOCKeyword kwSockdServerHeader) {

        // With a null header this is a new entry. The server goes into the header keyword's own
        // value and a "server" child, while destination and netmask become child keywords. The
        // edit path in the else branch writes the server to the "server" child.
        if (kwSockdServerHeader == null) {
            kwSockdServerHeader = oocCfgFile.createKeyword(0, "sockd_server", mySocksServer, null);
            kwServer = kwSockdServerHeader.createKeyword(1, "server", mySocksServer, null);
            kwDestination = null;
            kwNetmask = null;
            if (myTrace) {
                System.out.println("(SocksServerEntry.saveSockdServerToOOCS) mySocksServer = " + mySocksServer);
            }
            if (kwDestination == null) {
                // The keyword is created empty and then filled by setValue() below, so both this
                // branch and the existing-keyword case take the same write step.
                kwDestination = kwSockdServerHeader.createKeyword(1, "destination", "", null);
            }
            kwDestination.setValue(myIPaddress);
            if (myTrace) {
                System.out.println("(SocksServerEntry.saveSockdServerToOOCS) myIPaddress = " + myIPaddress);
            }
            if (kwNetmask == null) {
                kwNetmask = kwSockdServerHeader.createKeyword(1, "netmask", "", null);
            }
            kwNetmask.setValue(mySubnetMask);
            if (myTrace) {
                System.out.println("(SocksServerEntry.saveSockdServerToOOCS) mySubnetMask = " + mySubnetMask);
            }
        } else {
            // The edit path looks up the existing child keywords by name and overwrites their
            // values. It never creates new keywords.
            kwServer = kwSockdServerHeader.get("server", "");
            kwServer.setValue(mySocksServer);
            if (myTrace) {
                System.out.println("(SocksServerEntry.saveSockdServerToOOCS) mySocksServer = " + mySocksServer);
            }
            kwDestination = kwSockdServerHeader.get("destination", "");
            kwDestination.setValue(myIPaddress);
            if (myTrace) {
                System.out.println("(SocksServerEntry.saveSockdServerToOOCS) myIPaddress = " + myIPaddress);
            }
            kwNetmask = kwSockdServerHeader.get("netmask", "");
            kwNetmask.setValue(mySubnetMask);
            if (myTrace) {
                System.out.println("(SocksServerEntry.saveSockdServerToOOCS) mySubnetMask = " + mySubnetMask);
            }
        }
    }


    //----------------------------------------------------------------------------------------
    // Process the data specified in aCmdLine, and place it into this class's attributes.
    //----------------------------------------------------------------------------------------
    public void fromString(ParsedVector aCmdLine) {
        String elementAsString;

        // Get all of the elements from the aCmdLine object.
        String[] elementKeys = aCmdLine.getKeys();

        // For each of the elements in aCmdLine that we find...
        for (int index = 0; index < elementKeys.length; index++) {
            // ...move them into the class variables.

            if (elementKeys[index].equals(mySocksServer_tag)) {
                // The cast assumes the element value is a String; any other type throws
                // ClassCastException. A null value is stored as "".
                elementAsString = (String)aCmdLine.getElement(mySocksServer_tag).getValue();
                {
                    if (elementAsString != null)
                        mySocksServer = new String(elementAsString);
                    else
                        mySocksServer = new String("");
                }
            }

            // These checks are separate ifs, not else-ifs. The tags are distinct, so each key
            // still sets at most one field. Unknown keys are ignored.
            if (elementKeys[index].equals(myIPaddress_tag)) {
                elementAsString = (String)aCmdLine.getElement(myIPaddress_tag).getValue();
                {
                    if (elementAsString != null)
                        myIPaddress = new String(elementAsString);
                    else
                        myIPaddress = new String("");
                }
            }

            if (elementKeys[index].equals(mySubnetMask_tag)) {
                elementAsString = (String)aCmdLine.getElement(mySubnetMask_tag).getValue();
                {
                    if (elementAsString != null)
                        mySubnetMask = new String(elementAsString);
                    else
                        mySubnetMask = new String("");
                }
            }
        }
    }


    //----------------------------------------------------------------------------------------
    // Write toString()
    //----------------------------------------------------------------------------------------
    public String toString() {
        StringBuffer returnStr;

        returnStr = new StringBuffer(BEE_tag);

        // String:
        returnStr.append("," + mySocksServer_tag + "=" + mySocksServer);

        // String:
        returnStr.append("," + myIPaddress_tag + "=" + myIPaddress);

        // String:
        returnStr.append("," + mySubnetMask_tag + "=" + mySubnetMask);

        returnStr.append("," + EEE_tag);

        return returnStr.toString();
    }
}
