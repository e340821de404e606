/*
 * Holds one TFTP directory entry: a directory path, an access mode of R/O or R/W, and a list of
 * host names. It moves that data between three forms. It reads from and writes to OOC keyword
 * trees with loadTftpAccessFromOOCS and saveTftpAccessToOOCS. It parses from a tagged ParsedVector
 * with fromString. It serializes to a comma-separated tag=value string with toString, which
 * fromString reads back. The host Vector is the shared state that all of these paths fill or read,
 * and the no-arg constructor creates it empty through loadInit.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class TftpEntry extends NotebookData implements Cloneable, OOCConstants, CloneableItem {
    private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

    public static final String BTF_tag = new String("Btf");
    public static final String ETF_tag = new String("Etf");
    public static final String myDirectory_tag = new String("tfDir");
    public static final String myDirAccess_tag = new String("tfDirAcc");
    public static final String myHostListCnt_tag = new String("tfHstCnt");
    public static final String myHost_tag = new String("tfHost");

    public static final String READ_ONLY = "R/O";
    public static final String READ_WRITE = "R/W";

    private String myHostNames;
    private String myDirectory;
    /**
     * Raw read_only flag as read from the keyword, kept only to pick myDirAccess.
     */
    private String myReadOnlyBit;
    private String myDirAccess;
    private Vector myHostList;
    /**
     * Recorded host count; addHost and deleteHost reset it to the Vector size, while fromString
     * uses it as an upper bound on how many hosts to read.
     */
    private int myHostListCnt;


    private OOCKeyword kwTftpDir;
    private OOCKeyword kwDirectory;
    private OOCKeyword kwHostnames;
    private OOCKeyword kwDirAccess;

    private boolean myTrace = false;

    public TftpEntry() {
	myTrace = Utility.isTraceOn();
	if (myTrace) System.out.println("in TftpEntry() constructor");
	loadInit();
    }

    public TftpEntry(ParsedVector netData) {
	myTrace = Utility.isTraceOn();
	if (myTrace) System.out.println("@@@@@@@@@ CONSRUCTING TftpEntry from a ParsedVector");
	fromString(netData);
    }

    /**
     * Builds the copy through the no-arg constructor so it gets its own empty host Vector, then
     * adds each host string, which also brings the copy's count up to the list size.
     */
    public Object clone() {
	if (myTrace) System.out.println("in TftpEntry.clone()");
	String theItem;
	TftpEntry tftpEntry = new TftpEntry();
	tftpEntry.setDirectory(new String(myDirectory));
	tftpEntry.setDirAccess(new String(myDirAccess));
	int hosts = getHostListSize();
	for( int lcv=0; lcv < hosts; lcv++) {
	    theItem = new String(getHost(lcv));
	    tftpEntry.addHost(theItem);
	}
	if (myTrace) System.out.println("leaving TftpEntry.clone()");
	return tftpEntry;
    }

    public void addHost(String tftpHost) {
	if (myTrace) System.out.println("in TftpEntry.addHost() name = "+tftpHost);
	myHostList.addElement(tftpHost);
	myHostListCnt = getHostListSize();
    }
    
    public void changeHost(String tftpHost, int host) {
	myHostList.setElementAt(tftpHost, host);
    }
    
    public void deleteHost(int host) {
	myHostList.removeElementAt(host);
	myHostListCnt = getHostListSize();
    }

    public void deleteHostList() {
	myHostList.removeAllElements();
    }

    public String getDirAccess() {
	return myDirAccess;
    }

    public String getDirectory() {
	return myDirectory;
    }

    public int getHostListSize() {
	if (myTrace) System.out.println("in getHostListSize() of TftpEntry");
	if (myTrace) System.out.println("in getHostListSize() size = " + myHostList.size());
	return myHostList.size();
    }

    public String getHost(int index) {
	return (String)myHostList.elementAt(index);
    }

    private void loadInit() {
	if (myTrace) System.out.println("in loadInit() of TftpEntry");
	myDirectory = new String("");
	myDirAccess = new String("");
	myHostList = new Vector();
	myHostListCnt = 0;
    }

    public void setDirAccess(String accessArg) {
	myDirAccess = accessArg;
    }

    public void setDirectory(String direcArg) {
	myDirectory = direcArg;
    }

    /**
     * Sets only the recorded count; the host Vector is left as it is.
     */
    public void setHostListSize(int cntArg) {
	myHostListCnt = cntArg;
    }

    public void loadTftpAccessFromOOCS(OOCKeyword kwTftpDir) {
	// Directory
	myDirectory = kwTftpDir.getValueOf("directory");
	if (myTrace) System.out.println("(TftpEntry.loadTftpAccessFromOOCS) myDirectory = " + myDirectory);

	// Access
	myReadOnlyBit = kwTftpDir.getValueOf("read_only");
	// A value of exactly "Y" maps to READ_ONLY; any other string, for example "N" or "", maps to
	// READ_WRITE.
	if (myReadOnlyBit.equals("Y")) {
	    myDirAccess = READ_ONLY; 
	} else {
	    myDirAccess = READ_WRITE; 
	}
	if (myTrace) System.out.println("(TftpEntry.loadTftpAccessFromOOCS) myDirAccess = " + myDirAccess);

	// Hostnames
	kwHostnames = kwTftpDir.get("hostname", "");
	// Walks the chain of hostname keywords through nextOf until it returns null, appending each
	// value in order.
	while(kwHostnames != null) {
	   myHostNames = kwHostnames.getValue();
	   if (myTrace) System.out.println("(TftpEntry.loadTftpAccessFromOOCS) myHostNames = " + myHostNames);
	   addHost(myHostNames);
	   kwHostnames = kwHostnames.nextOf();
	} 
    }

    public void saveTftpAccessToOOCS(OOCKeyword kwTftpDir) {
	int hosts;

	// Directory
	if (hasValue(myDirectory)) {
	    // The directory keyword is written only when hasValue accepts myDirectory; otherwise
	    // nothing is written for it.
	    kwDirectory = kwTftpDir.createKeyword(1, "directory", "",null);
	    kwDirectory.setValue(myDirectory);
	}
	if (myTrace) System.out.println("(TftpEntry.saveRshAccessToOOCS) myDirectory = " + myDirectory);

	// Access
	if (hasValue(myDirAccess)) {
	    kwDirAccess = kwTftpDir.createKeyword(1, "read_only", "",null);
	    if (myDirAccess.equals(READ_ONLY)) {
		kwDirAccess.setValue("Y");
	    } else {
		kwDirAccess.setValue("N");
	    }
	    if (myTrace) System.out.println("(TftpEntry.saveTftpAccessToOOCS) myDirAccess = " + myDirAccess);
	}

	// Hostnames
	hosts = getHostListSize();
	// All hosts go into one hostname keyword as a space-joined value; with hosts "a" and "b" the
	// loop builds " a b", which includes a leading space.
	if(hosts > 0) {
	   kwHostnames = kwTftpDir.createKeyword(1, "hostname", "",null);
	   myHostNames = "";
	   for (int hst=0; hst < hosts; hst++) {
	      kwHostnames = kwTftpDir.get("hostname", "");
	      myHostNames = myHostNames + " " + getHost(hst);
	   }
	   kwHostnames.setValue(myHostNames);
	if (myTrace) System.out.println("(TftpEntry.saveTftpAccessToOOCS) myHostNames = " + myHostNames);
	} 
    }


    // fills this TftpEntry from the given ParsedVector of tagged data
    public void fromString(ParsedVector netData) {
       String [] keys;
       String str;
       String newStr;
       keys = netData.getKeys();
       // Every key is checked on each pass, so the position of the count tag relative to the host
       // tags does not matter.
       for(int lcv1 = 0; lcv1 < keys.length; lcv1++) {
	    if(keys[lcv1].equals(myDirAccess_tag)) {
		str = (String) netData.getElement(myDirAccess_tag).getValue();
		if( str != null) {
		    myDirAccess = new String(str);
		} else {
		    myDirAccess = new String("");
		}
	    } else if (keys[lcv1].equals(myDirectory_tag)) {
		str = (String) netData.getElement(myDirectory_tag).getValue();
		if( str != null) {
                    myDirectory = new String(str);
                } else {
                    myDirectory = new String("");
                }
	    } else if (keys[lcv1].equals(myHostListCnt_tag)) {
		str = (String) netData.getElement(myHostListCnt_tag).getValue();
		if( str != null) {
		    // The count must be a decimal string; Integer.valueOf throws NumberFormatException on
		    // anything else.
		    myHostListCnt = Integer.valueOf(str).intValue();
		    // never expect more host entries than there are entries in the vector
		    if (myHostListCnt > keys.length) {
			// Clamps the count to the number of keys; a count of 50 with 6 keys becomes 6.
			myHostListCnt = keys.length;
		    }
		    if(myHostListCnt > 0) {
			myHostList = new Vector(myHostListCnt);
			// host entries are the entries tagged as hosts, wherever they sit in the vector
			for (int lcv2= 0; lcv2 < keys.length && myHostList.size() < myHostListCnt; lcv2++) {
			   // Hosts are taken by their host tag, in vector order. Null
			   // values are skipped, so the list can end up shorter than the count.
			   if (!keys[lcv2].equals(myHost_tag)) {
			       continue;
			   }
			   // Reads the value by position, so each tfHost entry is taken in turn rather than
			   // the first match of the tag.
			   str= (String)netData.get(lcv2).getValue();
			   if( str != null) {
			       newStr = new String(str);
			       myHostList.addElement(newStr);
			   }
			}
		    } else {
			// A count of zero or below leaves an empty host list.
			myHostList = new Vector();
		    }
		} else {
		    myHostList = new Vector();
		}
	    }
       }
    } 

    // generates a String that represents this TftpEntry object
    public String toString() {
       if (myTrace) System.out.println("in TftpEntry.toString() ");
       StringBuffer aDT = new StringBuffer(BTF_tag);
       aDT.append("=start");

       // With R/O, directory /x and hosts a and b the result is
       // "Btf=start,tfDirAcc=R/O,tfDir=/x,tfHost=a,tfHost=b,tfHstCnt=2,Etf=end".
       aDT.append(","+myDirAccess_tag+"="+myDirAccess);
       aDT.append(","+myDirectory_tag+"="+myDirectory);
       String host;
       Enumeration e = myHostList.elements();
       try{
	 while(e.hasMoreElements()) {
	    host = (String)e.nextElement();
	    aDT.append(","+myHost_tag+"="+host.toString());
	 }
       }
       catch (NoSuchElementException nsee) {  }

       // The count written is the actual list size, so a later fromString reads back exactly the
       // hosts emitted above.
       aDT.append(","+myHostListCnt_tag+"="+String.valueOf(myHostList.size()));

       aDT.append(","+ETF_tag);
       aDT.append("=end");
       return aDT.toString();
    }
}
