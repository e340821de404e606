/*
 * Holds the TCP/IP settings kept as SET statements in config.sys (hostname, LPR printer and
 * server, user, time zone, hosts-first flag), plus an LPD port count read through NativeData, and
 * moves them between three forms. loadFromOOCS opens config.sys through the OOC classes, writes a
 * backup copy and keeps one OOCKeyword handle per setting. Callers then change the plain fields
 * through the setters, and saveToOOCS pushes them back into those handles, writes the file and
 * closes it. toString and fromString carry the same fields as a tagged comma-separated string, so
 * the object can be rebuilt from a ParsedVector. Loading must come before saving, because save
 * uses the keyword handles and message queue that load creates.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCMessageQueue;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCProductInfo;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;
import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

// Processes config.sys

public class ConfigData extends NotebookData implements OOCConstants{
   private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

 	 public static final String BCO_tag = new String("Bco");
	 public static final String ECO_tag = new String("Eco");
	 public static final String DATA_ID = new String("CONFIGDATA");
	 public static final String SAVE_ID = new String("SAVE_CONFIG_DATA");
	 public static final String LOAD_ID = new String("LOAD_CONFIG_DATA");

	/**
	 * Keys used by toString and fromString; each field travels as tag=value between BCO_tag and
	 * ECO_tag.
	 */
	private static final String myHostname_tag = new String ("CDmm");
	private static final String myUpdatedState_tag = new String ("updated_yn");
	private static final String myLprPrinter_tag = new String ("CDrp");
	private static final String myLprServer_tag = new String ("CDps");
	private static final String myMaxLpdPorts_tag = new String ("CDlpp");
	private static final String myUseHostsFirstState_tag = new String ("CDsh_yn");
	private static final String myRshLprUsername_tag = new String ("CDrshun");
	private static final String myTimeZone_tag = new String ("CDtz");

	// config.sys access fields
	private OOCProductInfo myProductInfo;
	private OOCConfiguration myConfiguration;
	private OOCMessageQueue myMessageQueue;
	/**
	 * Set when config.sys could not be opened by name (open return code 2) and the open was
	 * repeated with an empty file name.
	 */
	private boolean noExistingData=false;
	/**
	 * Set when the data file cannot be attached; it makes saveToOOCS and closeOOCS return without
	 * touching the OOC objects.
	 */
	private boolean noProductInfo=false;

  private String myHostname;
  private OOCKeyword kwHostname;
	private String myLprPrinter;
	private OOCKeyword kwLprPrinter;
  private String myLprServer;
	private OOCKeyword kwLprServer;
  private int myMaxLpdPorts;
	private OOCKeyword kwMaxLpdPorts;
  private boolean myUseHostsFirstState=false;
	/**
	 * The "1"/"0" text form of myUseHostsFirstState; saveToOOCS recomputes it from the boolean
	 * before writing.
	 */
	private String myUseHostsFirstStateString;
	private OOCKeyword kwUseHostsFirstState;
	private String myRshLprUsername;
	private OOCKeyword kwRshLprUsername;
  private String myTimeZone;
	private OOCKeyword kwTimeZone;

	private NativeData myNativeData;
	private String myEtcPath;
	private String myBootDrive;
	private String datFile;
	private String logFile;					// place log file in TCPIP etc tree
	private String bakFile;						// copy of the config file written when loading
	private String configFile;

	private static final String parseRules = "CONFIG_SYS";
	/**
	 * Guards closeOOCS so myConfiguration.close runs at most once.
	 */
	private boolean already_closed=false;
	ErrorListController myErrorListController;
	private ResourceBundle myBundle;

	private boolean myTrace = false;

	/** Constructor */
  public ConfigData() {
	myTrace = Utility.isTraceOn();
		if (myTrace) System.out.println("in ConfigData() constructor");
		// loadInit runs first so every field holds its default even when no load follows.
		loadInit();
		myBundle = ServerMsg.getBundle();
  }

	/**
	 * With loadFromFile true the defaults are overwritten from config.sys. The controller is
	 * assigned after loadInit, which nulls it, and before the load, which reports warnings to it.
	 */
	public ConfigData(boolean loadFromFile, ErrorListController myErrorListController){
		myTrace = Utility.isTraceOn();
		if (myTrace) System.out.println("in ConfigData() constructor2");
		loadInit();
		myBundle = ServerMsg.getBundle();
		this.myErrorListController = myErrorListController;
		if (loadFromFile){
			loadFromOOCS();
		}
	}

  /**
   * Rebuilds from a parsed string without loadInit or the message bundle. Any field whose tag is
   * absent keeps its Java default: null strings, zero ports and a false hosts-first flag.
   */
  public ConfigData(ParsedVector vector) {
    myTrace = Utility.isTraceOn();
    if (myTrace) System.out.println("@@@@ CONSRUCTING ConfigData from a ParsedVector");
    fromString(vector);
  }

  public int getLpdPortsMaxCount() {
    return myMaxLpdPorts;
 }
  public String getRemotePrinter() {
		return myLprPrinter;
 }
  public String getRemotePrintServer() {
		return myLprServer;
 }

  public String getRshLprUsername() {
		return myRshLprUsername;
 }

	public String getHostname() {
    return myHostname;
	}
	public String getTimeZone() {
    return myTimeZone;
	}
  public boolean getSearchHostsListState() {
    return myUseHostsFirstState;
	}

	private void loadInit() {
		if (myTrace) System.out.println("in loadInit() of ConfigData");
    myHostname = new String ("");
    myLprPrinter = new String("");
    myLprServer = new String("");
		myRshLprUsername = new String ("");
    myTimeZone = new String ("");
		myMaxLpdPorts = 8;
		myUseHostsFirstState = false;
		myErrorListController = null;
	}

	public void setLpdPortsMaxCount(int lpdPortsMax) {
		myMaxLpdPorts = lpdPortsMax;
 }
	public void setRemotePrinter(String printer) {
    myLprPrinter = printer;
    if (myTrace) System.out.println("myLprPrinter, print = "+myLprPrinter+","+printer);
 }
	public void setRemotePrintServer(String printServer) {
    myLprServer = printServer;
 }
 	public void setRshLprUsername(String username) {
		myRshLprUsername = username;
 }
 	public void setHostname(String hostname) {
    myHostname= hostname;
 }

	public void setTimeZone(String timeZone) {
    myTimeZone = timeZone;
 }

	public void setSearchHostsListState(boolean state) {
 	 myUseHostsFirstState = state;
 }


	/*
		Uses OOC classes to open the cfgsys.dat data file in the TCPIP etc tree,
		to get a handle on the config.sys data,
		and create logfiles of messages about the processing
	*/
	private void loadFromOOCS(){
			if (myTrace) System.out.println("***** in loadFromOOCS() of ConfigData");
			// The etc path is joined directly to "dat" and "tcpcfg2.log", so it must already end
			// in a separator. The boot drive is a bare letter: drive C gives C:\config.sys and
			// C:\config.nbk where the separator is a backslash.
			myEtcPath = NativeData.getEtcPath();
			myBootDrive = NativeData.getBootDrive();
			datFile = myEtcPath+"dat"+File.separator+"cfgsys.dat";
			logFile = myEtcPath+"tcpcfg2.log";
			configFile = myBootDrive+":"+File.separator+"config.sys";
			bakFile = myBootDrive+":"+File.separator+"config.nbk";
			int returncode=0;

			// Create a ProductInformation OOCS object and attach it to the data (.DAT) file
			// This will be passed into OOCS method calls as the first parameter
			myProductInfo = new OOCProductInfo();
			if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myProductInfo datFile = "+datFile);
			returncode = myProductInfo.create(datFile);
			if (returncode == 0) {
				if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myProductInfo.create successful");
			} else {
				noProductInfo=true;
				// Error message "data file <dat file name> does not exist"
				if (myTrace) System.out.println("(ConfigData.loadFromOOCS) ERROR: myProductInfo.create failed");
				// Any other code adds a warning to myErrorListController, which must then be
				// non-null. It writes the static message queue to logFile and stops.
				// myConfiguration and the keyword fields stay null, so saveToOOCS and closeOOCS
				// return at once.
				Object[] results = {datFile, "config.sys"};
				// Fills the data-file path and "config.sys" into WARNING_FILE_NOT_FOUND from the
				// ServerMsg bundle; myBundle is set only by the first two constructors.
				TcpError tcpErr = new TcpError(MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_FOUND"), results), TcpError.WARNING_ERROR);
				myErrorListController.addError(tcpErr);
 				OOCMessageQueue errMsgQ = OOCMessageQueue.getStaticMsgQ();
				errMsgQ.replaceLogFile(0);
				errMsgQ.setLogFileName(logFile);
				errMsgQ.setLogOption(2);
				errMsgQ.logQueue();
				if (myTrace) System.out.println("(ConfigData.loadFromOOCS) Messages were logged to filename "+logFile);
				return;
			}
			myProductInfo.setFileOpenMode(3);
			myProductInfo.setFileShareMode(0);
			myProductInfo.setProcessingOptions(1, 0, 0);
			// Establish the rule context used for parsing
			myProductInfo.setParsingInfo(parseRules);

			// Create an OOCConfiguration class to work on the config.sys data
			myConfiguration = new OOCConfiguration();
			if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myConfiguration configFile = "+configFile);
			// On return code 2 the open is retried with an empty file name and noExistingData is
			// set; any other code falls through unchanged.
			returncode = myConfiguration.open(myProductInfo,configFile);
  		if (returncode == 2) {
				returncode=myConfiguration.open(myProductInfo,"");
				if (myTrace) System.out.println("ConfigData.loadFromOOCS) returncode = "+returncode);
				if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myConfiguration.create successful...no preexisting file");
				noExistingData=true;
			}
			if (myTrace)
      System.out.println("(ConfigData.loadFromOOCS) myConfiguration.create successful");
 			// Write the config data to a separate file
			returncode = myConfiguration.write(bakFile,1,1,1,0,parseRules);
			// Retrieve the OOCMessageQueue associated to the OOCS product
			myMessageQueue = myConfiguration.getMsgQ();
 			// Instruct messages from OOCS to be written to a file
			myMessageQueue.replaceLogFile(0);
			// Messages from the open and the backup write are flushed to the log here; the same
			// queue is logged again if a later save fails.
			myMessageQueue.setLogFileName(logFile);
			myMessageQueue.setLogOption(1);
			myMessageQueue.logQueue();
			// The product info is closed once the configuration is open; saveToOOCS and closeOOCS
			// use only myConfiguration afterwards.
			myProductInfo.close();
			// Read each setting from config.sys, creating the keyword if it isn't there
			kwHostname = myConfiguration.get("SET HOSTNAME","");
			// Each keyword is looked up and, if absent, created empty, so saveToOOCS has a handle
			// to set. An existing value replaces the default in the field.
			if (kwHostname != null)
    		myHostname = new String (kwHostname.getValue());
			else
				kwHostname = myConfiguration.createKeyword(1,"SET HOSTNAME","",null);
 			if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myHostname = "+myHostname);
			kwLprServer = myConfiguration.get("SET LPR_SERVER","");
			if (kwLprServer != null) {
    		myLprServer = new String (kwLprServer.getValue());
			} else {
				kwLprServer= myConfiguration.createKeyword(1,"SET LPR_SERVER","",null);
			}
			if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myLprServer = "+myLprServer);
      kwLprPrinter = myConfiguration.get("SET LPR_PRINTER","");
			if (kwLprPrinter != null) {
    		myLprPrinter = new String (kwLprPrinter.getValue());
			} else {
				kwLprPrinter = myConfiguration.createKeyword(1,"SET LPR_PRINTER","",null);
			}
			if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myLprPrinter = "+myLprPrinter);

			// Only presence is tested: an existing SET USE_HOSTS_FIRST turns the flag on whatever
			// its value, so a value of 0 still gives true.
			kwUseHostsFirstState = myConfiguration.get("SET USE_HOSTS_FIRST","");
			if (kwUseHostsFirstState != null) {
				myUseHostsFirstState = true;
				myUseHostsFirstStateString = "1";
			} else {
				kwUseHostsFirstState = myConfiguration.createKeyword(1,"SET USE_HOSTS_FIRST","",null);
				myUseHostsFirstState = false;
				myUseHostsFirstStateString = "0";
			}

			if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myUseHostsFirstState = "+myUseHostsFirstState);
			kwTimeZone = myConfiguration.get("SET TZ","");
			if (kwTimeZone != null) {
    		myTimeZone = new String (kwTimeZone.getValue());
			} else {
				kwTimeZone = myConfiguration.createKeyword(1,"SET TZ","",null);
			}
			if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myTimeZone = "+myTimeZone);

			kwRshLprUsername = myConfiguration.get("SET USER","");
			if (kwRshLprUsername != null) {
    		myRshLprUsername = new String (kwRshLprUsername.getValue());
			} else {
				kwRshLprUsername = myConfiguration.createKeyword(1,"SET USER","",null);
			}
			if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myRshLprUsername = "+myRshLprUsername);

			// -1 means no value is available; fall back to the default
			myMaxLpdPorts = NativeData.getMaxports();
			// Example: getMaxports returning -1 leaves 8 ports and marks the data updated, so
			// toString then reports updated_yn=1.
			if (myMaxLpdPorts == -1) {
				myMaxLpdPorts = 8;
				setUpdated(true);
			}
			if (myTrace) System.out.println("(ConfigData.loadFromOOCS) myMaxLpdPorts = "+myMaxLpdPorts);
	}
	/**
	 * Copies each field into its keyword handle and deletes the keyword when the field has no
	 * value. It then hands the port count to NativeData, writes config.sys and closes the
	 * configuration. It needs the keyword handles and message queue made by a successful
	 * loadFromOOCS.
	 */
	public void saveToOOCS() {
	int returncode=0;
		if (myTrace) System.out.println("***** in saveToOOCS() of ConfigData");
		if (noProductInfo) return;
			// The value is set before the check, so an empty field first updates the keyword and
			// deleteKeyword is then called for it; the same order repeats for each text setting
			// below.
			kwLprPrinter.setValue(myLprPrinter);
  		if (!NotebookData.hasValue(myLprPrinter))
				myConfiguration.deleteKeyword("SET LPR_PRINTER","");
			if (myTrace) System.out.println("(ConfigData.saveToOOCS) setValue.myLprPrinter = "+myLprPrinter);
			kwRshLprUsername.setValue(myRshLprUsername);
  		if (!NotebookData.hasValue(myRshLprUsername))
				myConfiguration.deleteKeyword("SET USER","");
			if (myTrace) System.out.println("(ConfigData.saveToOOCS) setValue.myRshLprUsername = "+myRshLprUsername);
			kwTimeZone.setValue(myTimeZone);
  		if (!NotebookData.hasValue(myTimeZone))
				myConfiguration.deleteKeyword("SET TZ","");
			if (myTrace) System.out.println("(ConfigData.saveToOOCS) setValue.myTimeZone = "+myTimeZone);
			kwHostname.setValue(myHostname);
  		if (!NotebookData.hasValue(myHostname))
				myConfiguration.deleteKeyword("SET HOSTNAME","");
			if (myTrace) System.out.println("(ConfigData.saveToOOCS) setValue.myHostname = "+myHostname);
			kwLprServer.setValue(myLprServer);
  		if (!NotebookData.hasValue(myLprServer))
				myConfiguration.deleteKeyword("SET LPR_SERVER","");
			if (myTrace) System.out.println("(ConfigData.saveToOOCS) setValue.myLprServer = "+myLprServer);
			// The LPD port count goes to NativeData directly, not into config.sys through a
			// keyword.
			NativeData.setLprPortdPorts(myMaxLpdPorts);
			if (myTrace) System.out.println("(ConfigData.saveToOOCS) myMaxLpdPorts = "+myMaxLpdPorts);

			// Unlike the text settings, hosts-first is stored as "1" when on, and its keyword is
			// deleted when off.
			if (myUseHostsFirstState)
				myUseHostsFirstStateString = "1";
			else
				myUseHostsFirstStateString = "0";
			kwUseHostsFirstState.setValue(myUseHostsFirstStateString);
  		if (!myUseHostsFirstState)
				myConfiguration.deleteKeyword("SET USE_HOSTS_FIRST","");
			if (myTrace) System.out.println("(ConfigData.saveToOOCS) setValue.myUseHostsFirstState = "+myUseHostsFirstState);
		if (myTrace) System.out.println("(ConfigData.saveToOOCS).....about to write myConfiguration");

		// A return code of 1 counts as success here, unlike the zero tested for create. On failure
		// a non-null myErrorListController is needed, and the message queue is logged again.
		returncode = myConfiguration.write(configFile,1,1,1,0,parseRules);
		if (returncode == 1) {
			if (myTrace) System.out.println("(ConfigData.saveToOOCS) Successful write to config.sys");
		} else {
			if (myTrace) System.out.println("(ConfigData.saveToOOCS) Unsuccessful write to config.sys");
			Object[] results = {"config.sys"};
			TcpError tcpErr = new TcpError(MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_WRITTEN"), results), TcpError.WARNING_ERROR);
			myErrorListController.addError(tcpErr);
			myMessageQueue.logQueue();
		}
		// close the files opened because of myConfiguration
		closeOOCS();
	}

	/**
	 * Closes myConfiguration at most once. Later calls, and calls after a failed data-file attach,
	 * do nothing.
	 */
	public void closeOOCS() {
		int i_rc=0;
		if (already_closed || noProductInfo) {
			return;
		} else {
			already_closed=true;
   		i_rc = myConfiguration.close();
			if (myTrace) System.out.println("(ConfigData.closeOOCS) rc from myConfiguration.close = "+i_rc);
   	}
	}  // end of closeOOCS



 	/**
 	 * Walks every key in the vector, skipping unknown keys; each recognised tag updates one field.
 	 * A null string value becomes an empty string, while a null port count or flag leaves the
 	 * field unchanged. Numbers go through Integer.valueOf, so non-numeric text throws
 	 * NumberFormatException.
 	 */
 	public void fromString(ParsedVector vector) {
    	String[] allKeys = vector.getKeys();
    	for (int i = 0; i < allKeys.length; i++) {
      		if (allKeys[i].equals(myHostname_tag)) {
        		String hostname = (String)vector.getElement(myHostname_tag).getValue();
        		if ( hostname != null) {
          			myHostname = new String (hostname);
        		} else {
          			myHostname = new String("");
        		}
      		}	else if (allKeys[i].equals(myLprPrinter_tag)) {
        		String printer = (String)vector.getElement(myLprPrinter_tag).getValue();
        		if ( printer != null) {
          			myLprPrinter = new String (printer);
        		} else {
          			myLprPrinter = new String("");
        		}
      		}	else if (allKeys[i].equals(myLprServer_tag)) {
        		String printServer = (String)vector.getElement(myLprServer_tag).getValue();
        		if ( printServer != null) {
          			myLprServer = new String (printServer);
        		} else {
          			myLprServer = new String("");
        		}
      		}	else if (allKeys[i].equals(myMaxLpdPorts_tag)) {
        		String portsCount = (String)vector.getElement(myMaxLpdPorts_tag).getValue();
        		if ( portsCount != null) {
          			myMaxLpdPorts = Integer.valueOf(portsCount).intValue();
        		}
	      } else if (allKeys[i].equals(myUseHostsFirstState_tag)) {
          String value = (String)vector.getElement(myUseHostsFirstState_tag).getValue();
          if ( value != null) {
					// Any nonzero number counts as true: "2" sets the flag just as "1" does.
					int intValue = Integer.valueOf(value).intValue();
					if ( intValue == 0)
            	myUseHostsFirstState = false;
         		else
         	   	myUseHostsFirstState = true;
					}
      	} else if (allKeys[i].equals(myRshLprUsername_tag)) {
        	String username = (String)vector.getElement(myRshLprUsername_tag).getValue();
        	if ( username != null) {
          	myRshLprUsername = new String (username);
        	} else {
          	myRshLprUsername = new String("");
        	}
				}	else if (allKeys[i].equals(myTimeZone_tag)) {
						String timeZone = (String)vector.getElement(myTimeZone_tag).getValue();
						if ( timeZone != null) {
							myTimeZone = new String (timeZone);
						} else {
							myTimeZone = new String("");
						}
				} else if (allKeys[i].equals(myUpdatedState_tag)) {
          // The updated state is kept through the inherited setUpdated rather than in a field of
          // this class.
          String value = (String)vector.getElement(myUpdatedState_tag).getValue();
          if ( value != null) {
						int intValue = Integer.valueOf(value).intValue();
						if ( intValue == 0)
            	setUpdated(false);
         		else
           	 	setUpdated(true);
					}
	      }
    	}
  	}

  	/**
  	 * Writes tag=value pairs between Bco and Eco; booleans become 1 or 0, and only the time zone
  	 * is quoted. Example: hostname alpha, empty printer and server, 8 ports, both flags off, empty
  	 * user and time zone EST5EDT give
  	 * Bco,CDmm=alpha,CDrp=,CDps=,CDlpp=8,CDsh_yn=0,updated_yn=0,CDrshun=,CDtz="EST5EDT",Eco.
  	 */
  	public String toString() {
  		StringBuffer configDataString = new StringBuffer(BCO_tag);
  		configDataString.append (","+myHostname_tag+"="+myHostname);
  		configDataString.append (","+myLprPrinter_tag+"="+myLprPrinter);
  		configDataString.append (","+myLprServer_tag+"="+myLprServer);
  		configDataString.append (","+myMaxLpdPorts_tag+"="+myMaxLpdPorts);
  		if (myUseHostsFirstState)
  			configDataString.append (","+myUseHostsFirstState_tag+"="+ 1);
  		else
  			configDataString.append (","+myUseHostsFirstState_tag+"="+ 0);
      if (this.isUpdated())
  			configDataString.append (","+myUpdatedState_tag+"="+ 1);
      else
  			configDataString.append (","+myUpdatedState_tag+"="+ 0);
  		configDataString.append (","+myRshLprUsername_tag+"="+myRshLprUsername);
			configDataString.append (","+myTimeZone_tag+"="+"\""+myTimeZone+"\"");
  		configDataString.append (","+ECO_tag);
  		return new String(configDataString);
  	}

}
