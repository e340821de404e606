package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
 * <p>
 *  Class DHCPServer is the main handler to the DHCP server.
 *  It pulls all the pieces together 
 */
public class DHCPServer{

	private final static String cStmt1 =
	"(c) Copyright Sample Vendor 1997. All rights reserved.\n";

	/*************
	* Attributes
	*************/
	String lastAction;
	DHCPLocalFile theFileItself;
	Hashtable allTheFiles;
	/**
	 * Static, so every DHCPServer shares one directory and the most recently constructed instance
	 * decides it for all of them, including getETCdir and restartServer.
	 */
	private static String theETCdir;


	/************
	* Constructor
	************/

	public DHCPServer(String theDir) {
		// Assigned to the static field, so building a second server changes the directory seen
		// through every existing instance.
		theETCdir = theDir;
		initSelf();
	}

	/****************************
	* Method to get the ETC dire
	****************************/

	public static String getETCdir() {
		return theETCdir;
	}

	/****************************
	* Method to initialize itself
	****************************/

	public void initSelf() {
		// Calling this again starts a new empty table; files recorded in the old one are not
		// closed here.
		allTheFiles = new Hashtable();
     }

	/**********************************
	* Let the DHCP server parse a String
	**********************************/

	public String recFromNetwork(String theNetString) {
       // The DHCP parser is tried first; only a null result passes the same string to the DDNS
       // parser.
       ParsedVector newGuy = new DHCPNetworkStringParser(theNetString).getParsed();
	   if (newGuy == null) {
		   // try to see it's a DDNS request
		   newGuy = new DDNSNetworkStringParser(theNetString,null).getParsed();
	   }

	   // Dispatch goes by the key of the first parsed element: "QUEST", "CMDSRVR" or "RFS".
	   ParsedObject theGuy = newGuy.getFirstElement();

	   if (theGuy.getKey().equals("QUEST")) {
		   lastAction = DHCPQuestion.getResponse(newGuy,theGuy,theNetString,this);
	   }
	   else if (theGuy.getKey().equals("CMDSRVR")) {
		   lastAction = DHCPCommandServer.handleCommand(newGuy,theGuy,theNetString,this);
	   }
	   else if (theGuy.getKey().equals("RFS")) { // remote file services
		   // Remote file services get the ETC directory rather than this server object.
		   lastAction = DHCPRemoteFileSS.handleActions(newGuy,theGuy,theNetString,theETCdir);
	   }
	   // For any other key lastAction is left as it was, so the answer to the previous request is
	   // returned again.
	   return lastAction;
    }

    /**************************************************************
    * We want to be multi-function, so let's abstract out the os
    **************************************************************/

    public boolean doesFileExist(String fileName) {
        // Each file helper replaces theFileItself with a new DHCPLocalFile, so connect() works on
        // whichever one the latest helper call created.
        theFileItself = new DHCPLocalFile();
        return theFileItself.exists(fileName);
    }

    /**************************************************************
    * We want to be multi-function, so let's abstract out the os
    **************************************************************/

    public boolean makeDirectories(String theDir) {
        theFileItself = new DHCPLocalFile();
		return theFileItself.mkdirs(theDir);
	}

    /*************************************************************
    * We want to be multi-function, so let's abstract out the os
    *************************************************************/

    public boolean createFile(String fileName,String contents) {
        theFileItself = new DHCPLocalFile();
		return theFileItself.create(fileName,contents);
    }

    /*************************************************************
    * We want to be multi-function, so let's abstract out the os
    *************************************************************/

    public boolean deleteFile(String fileName) {
        theFileItself = new DHCPLocalFile();
		return theFileItself.delete(fileName);
    }

    /*************************************************************
    * We want to be multi-function, so let's abstract out the os
    *************************************************************/

    public boolean openFile(String fileName,String readOrWrite) {
        theFileItself = new DHCPLocalFile();
		boolean good = theFileItself.open(fileName,readOrWrite);
		if (good) {
			// Only a successful open is recorded, keyed by file name; opening the same name again
			// replaces the earlier entry.
			allTheFiles.put(fileName,theFileItself);
		}
		return good;
    }

    /*************************************************************
    * We want to be multi-function, so let's abstract out the os
    *************************************************************/

    public boolean closeFile(String fileName) {
		DHCPLocalFile fg = (DHCPLocalFile) allTheFiles.get(fileName);
		if (fg != null) {
			// The entry is removed before closing, so the name is released even when close reports
			// failure.
			allTheFiles.remove(fileName);
			return fg.close();
		}
		return false;
    }

    /*************************************************************
    * We want to be multi-function, so let's abstract out the os
    *************************************************************/

    public Object readALine(String fileName) {
		DHCPLocalFile fg = (DHCPLocalFile) allTheFiles.get(fileName);
		if (fg != null) {
			return fg.readLine();
		}
		// A name that was never opened yields a Boolean false instead of a line, so callers must
		// check the type of the result.
		return new Boolean(false);
    }

    /*************************************************************
    * We want to be multi-function, so let's abstract out the os
    *************************************************************/

    public boolean writeALine(String fileName,String aLine) {
		DHCPLocalFile fg = (DHCPLocalFile) allTheFiles.get(fileName);
		if (fg != null) {
			return fg.writeLine(aLine);
		}
		return false;
    }

    /*************************************************************
    * Connect to a server
    *************************************************************/

    public boolean connect() {
		return theFileItself.connect();
    }

	/******************************
	* Method to restart the server
	******************************/

	public boolean restartServer() {
			// Built as <etc dir>/../bin/dadmin.exe with the platform separator, e.g. etc dir
			// "C:\dhcp\etc" gives "C:\dhcp\etc\..\bin\dadmin.exe".
			File dAdminExeFile = new File(DHCPServer.getETCdir()+
			File.separatorChar+".."+File.separatorChar+"bin"+
			File.separatorChar+
			"dadmin.exe");

			int execRes = -1;

		    Runtime theRuntime = Runtime.getRuntime();
		    String[] progArgs= new String[2];
		    progArgs[0]=new String(dAdminExeFile.getAbsolutePath());
		    progArgs[1]=new String("-i");

		    try {
		        Process p = theRuntime.exec(progArgs);

		        try {
				    // Blocks until dadmin exits; an interrupt ends the wait and is ignored.
				    p.waitFor();
		        }
		        catch(InterruptedException e){
				}
			}

			catch(IOException e) {
				System.out.println(e.toString());
				return false;
			}
			// Returns false when dadmin cannot be launched; the exit code is not read.
			return true;
    }
}
