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
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The container which wraps the HostsData Vector.
 */
public class HostsData extends NotebookData implements OOCConstants {
    
    private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    /**
     * The Bhd and Ehd tags open and close the persisted form built by toString.
     */
    public static final String BHD_tag        = new String("Bhd");
    public static final String EHD_tag        = new String("Ehd");
    
    public static final String DATA_ID    = new String("HOSTSDATA");
    
    public static final String SAVE_ID    = new String("SAVE_HOSTS_DATA");
    public static final String LOAD_ID    = new String("LOAD_HOSTS_DATA");
    
    /**
     * Key of the entry count in the persisted form; fromString uses its position to find the
     * entries that follow it.
     */
    private static final String myHostsEntryListCnt_tag   = new String("HDhecnt");
    /**
     * Marker that toString writes before each embedded HostsEntry.
     */
    private static final String myHostsEntryList_tag      = new String("EMBEDDED_BHO_BELONGS_TO_BHD");
    
    /**
     * Written as 1 or 0 by toString; fromString reads any nonzero value as updated.
     */
    private static final String myUpdatedState_tag = new String("updated_yn"); 
    
    private String myEtcPath;
    
    /**
     * A Vector of HostsEntry objects
     */
    private Vector    myHostsEntryList;
    
    /**
     * Kept equal to the list size by addHostsEntry and deleteHostsEntry, and reset to 0 by
     * deleteHostsList.
     */
    private int       myHostsEntryListCnt;
    
    // myHostsDataProductInfo is for use to the product file used.
    private OOCProductInfo  myHostsDataProductInfo;
    private OOCConfiguration myHostsDataConfiguration;
    
    private OOCMessageQueue myMessageQueue;
    
    private OOCKeyword kwHosts;
    
    private NativeData myNativeData;
    
    private String hostsdataDatFile;
    private String hostsdataConfigFile;
    private String logFile;
    private String hostsdatabakFile;
    
	// This is for product information file
    private static final String hostsdataParseRules 		= "HOSTS_RULES";
    
    private boolean noExistingHostsData 					= false;
    private boolean noProductInfo 							= false;
    /**
     * Set by the first closeOOCS call so that later calls do nothing.
     */
    private boolean already_closed							= false;
    
    /**
     * Assigned only by the loading constructor; saveToOOCS reports write failures through it.
     */
    ErrorListController myErrorListController;
    
    private ResourceBundle myBundle;
    
    // used for debug only
    private boolean myTrace = false;
    
    /**
     * Constructor to create an empty HostsData object.
     */
    public HostsData() {
        myTrace = Utility.isTraceOn();
        
        if (myTrace) {
            System.out.println("in HostsData() constructor");
        }
        
        // Initialize the member variables.
        loadInit();
		myBundle = ServerMsg.getBundle();
    }//end constructor
    
    
    /**
     * Constructor which optionally creates HostsEntries by
     * reading the hosts file.
     */
    public HostsData(boolean loadOnCreate, ErrorListController myErrorListController) {
        myTrace = Utility.isTraceOn();
        
        if (myTrace) {
            System.out.println("in HostsData() constructor2");
        }
		// Initialize the member variables.
        loadInit();
        myBundle = ServerMsg.getBundle();
		// Must follow loadInit, which resets the controller to null.
		this.myErrorListController = myErrorListController;
        // Only loadFromOOCS opens myHostsDataConfiguration, which saveToOOCS and closeOOCS use, so
        // only an object built with loadOnCreate true has a configuration to save.
        if (loadOnCreate) {
            loadFromOOCS();
		}
    }
    
    
    /**
     * Constructor for creating a HostsData object based on a 
     * persisted representation of HostsData.
     */
    public HostsData(ParsedVector pv) {
        
        // This constructor does not call loadInit, so myHostsEntryList is assigned only when pv
        // carries the count tag, and myBundle stays unset.
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("@@@@@@@@@ CONSRUCTING HostsData from a ParsedVector");
        }
        
        // Initialize the HostsData object based on a 
        // persisted representation of HostsData.
        this.fromString(pv);
        
    }//end constructor
    
    
    /**
     * Adds a HostsEntry to the list.
     */
    public void addHostsEntry(HostsEntry obj) {
		myHostsEntryList.addElement(obj);
        myHostsEntryListCnt = getHostsEntryListSize();
    }//end this method
    
    
    /**
     * This method is for initializating member variables.
     * More precisely, the vector and related counter is initialized.
     */
    private void loadInit() {
        if (myTrace) {
            System.out.println("in loadInit() of HostsData");
        }
        
        myHostsEntryList = new Vector();
        myHostsEntryListCnt = 0;
        
        myErrorListController = null;

    }//end this method
    
    
    /**
     * delete a particular Hosts entry by specifying the position
     * 
     * @param pos int The specified position of the hosts entry to be deleted
     */
    public void deleteHostsEntry(int pos)  {
        // Vector throws ArrayIndexOutOfBoundsException when pos is outside 0 to size minus 1.
        myHostsEntryList.removeElementAt(pos);
        myHostsEntryListCnt = getHostsEntryListSize();
    }//end deleteHostsEntry()
    
    
    /**
     * delete the whole list of Hosts
     */
    public void deleteHostsList() {
        myHostsEntryList.removeAllElements();
        myHostsEntryListCnt = 0;
    }//end deleteHostsList()
    
    
    /**
     * returns the size of the hosts list
     * 
     * @return	hostslistSize
     */
    public int getHostsEntryListSize() {
        int	hostslistSize;
        
        hostslistSize = myHostsEntryList.size();
        
        return hostslistSize;
    }//end getHostsListSize()
    
    
    /**
     * returns the HostsEntry at particular position
     * 
     * @return hentry an object of the HostsEntry identified at particular position
     */
    public HostsEntry getHostsEntry(int pos) {
        HostsEntry hentry;
        
        // Same index range as deleteHostsEntry; the cast expects every element to be a HostsEntry.
        hentry = (HostsEntry)myHostsEntryList.elementAt(pos);
        
        return hentry;
    }//end getHostsEntry()
    
    
    /**
     * This method is for reading data from the hosts file using OOCS interface.
     */
    private void loadFromOOCS() {
        if (myTrace) {
            System.out.println("in loadFromOOCS() of HostsData");
        }
        
		// Paths are built by plain concatenation, so the etc path must end with a separator:
		// "/etc/" gives "/etc/dat/toxhosts.dat", "/etc/hosts", "/etc/hosts.nbk" and
		// "/etc/tcpcfg2.log".
		myEtcPath = NativeData.getEtcPath();
        
		hostsdataDatFile = myEtcPath+"dat"+File.separator+"toxhosts.dat";
		hostsdataConfigFile = myEtcPath+"hosts";
		hostsdatabakFile = myEtcPath+"hosts.nbk";
		logFile = myEtcPath+"tcpcfg2.log";

		myHostsDataProductInfo = new OOCProductInfo();
		
		if (myTrace) {
            System.out.println(
            "(HostsData.loadFromOOCS) myHostsDataProductInfo setupDatFile = "
            + hostsdataDatFile);
		}
		
		// Create the product information. 
        // Note: create is necessary for completing the connection with the OOCS.
        // connect to the OOCS module.
        int rc_create = myHostsDataProductInfo.create(hostsdataDatFile);
        // create signals success with 0, unlike the configuration write, which signals it with 1.
        if (rc_create == 0) {
            if (myTrace==true) {
                System.out.println("(HostsData.loadFromOOCS) " +
				"myHostsDataProductInfo.create successful");
            }

			// Set the file open and share modes.
			myHostsDataProductInfo.setFileOpenMode(3);
			myHostsDataProductInfo.setFileShareMode(0);
            
			// sets the processing options
			myHostsDataProductInfo.setProcessingOptions(1, 1, 1);

			//sets HOSTS_RULES as used 
            myHostsDataProductInfo.setParsingInfo(hostsdataParseRules);
		} else {
              // It is a noProductInfo
              noProductInfo = true;
              
              if (myTrace==true) {
                  System.out.println("(HostsData.loadFromOOCS) ERROR: " +
                      "myHostsDataProductInfo.create failed");
              }
              
              // No configuration exists on this path, so messages go to the static queue. The
              // method then returns with noProductInfo set and the entry list empty.
              OOCMessageQueue staticMsgQ = OOCMessageQueue.getStaticMsgQ();
              staticMsgQ.replaceLogFile(0);
              staticMsgQ.setLogFileName(logFile);
              staticMsgQ.setLogOption(2);
              staticMsgQ.logQueue();
              
              if (myTrace==true) {
                  System.out.println("(SetupData.loadFromOOCS) Messages " +
                      "were logged to filename "+logFile);
              }
              
              return;
        }//if failed

		myHostsDataConfiguration = new OOCConfiguration();
        if (myTrace) {
            System.out.println(
            "(HostsData.loadFromOOCS) mySetupConfiguration hostdataConfigFile = " 
            + hostsdataConfigFile);
        }
        // A return code of 2 is taken to mean that no hosts file exists. The configuration is then
        // opened with an empty name, and the entry list stays empty.
        int rc_open = myHostsDataConfiguration.open(
            myHostsDataProductInfo, hostsdataConfigFile);
        // no preexisting hosts file: open an empty configuration
        if (rc_open == 2) {
			myHostsDataConfiguration.open(
				myHostsDataProductInfo, "");
            if (myTrace) {
                System.out.println(
                "(HostsData.loadFromOOCS) myHostsDataConfiguration.create " +
				"successful...no preexisting file");
            }
            noExistingHostsData = true;
        }

        if (myTrace) {
            System.out.println(
            "(HostsData.loadFromOOCS) myHostsDataConfiguration.create successful");
        }

		//copies the hosts file into the hosts.nbk (temp bak) file
		myHostsDataConfiguration.write(hostsdatabakFile,
			1,
			1,
			1,
			0,
			hostsdataParseRules);

        myMessageQueue = myHostsDataConfiguration.getMsgQ();
        myMessageQueue.replaceLogFile(0);
        myMessageQueue.setLogFileName(logFile);
        myMessageQueue.setLogOption(1);
        myMessageQueue.logQueue();
        // Only the configuration is used from here on; saving passes the rule name rather than the
        // product info.
        myHostsDataProductInfo.close();
		
		// Walks the chain of "hosts" keywords with nextOf and adds one HostsEntry per keyword in
		// file order; when there are none, get yields null and the loop does not run.
		kwHosts = myHostsDataConfiguration.get("hosts", "");
		
		while (kwHosts != null) {
			HostsEntry h = new HostsEntry();
			h.loadHostsEntryFromOOCS(kwHosts);
			this.addHostsEntry(h);
			kwHosts = kwHosts.nextOf();
		}
				
    }//end this method
    
    
    /**
     * This method is for writing data out to file using OOCS interface.
     */
    public void saveToOOCS() {    
        if (myTrace) {
            System.out.println("in saveToOOCS() of HostsData");
        }
        
        // Without product info no configuration was opened, so there is nothing to write.
        if (noProductInfo) return;
        
    	// Each pass makes one deleteKeyword call by name while walking the chain from its first
    	// keyword, so the number of deletions equals the number of "hosts" keywords present before
    	// the save.
    	kwHosts = myHostsDataConfiguration.get("hosts", "");	
		
		//delete items from OOCS that are in list
		while (kwHosts != null) {
			myHostsDataConfiguration.deleteKeyword("hosts", "");
			kwHosts = kwHosts.nextOf();
		}
		
		//copy items from list
		int numHosts = this.getHostsEntryListSize();
        if (myTrace) {
            System.out.println("numHosts = "+numHosts);
        }
		HostsEntry hent = null;
        
        if (numHosts > 0) {
		    // Each entry receives this same keyword. HostsEntry updates the children of a non-null
		    // keyword and creates a new "hosts" keyword when it is null.
		    kwHosts = myHostsDataConfiguration.get("hosts", "");	
            for (int i=0; i<numHosts; i++){
                hent = this.getHostsEntry(i);
                hent.saveHostsEntryToOOCS(myHostsDataConfiguration, kwHosts);
            }
        }
		
		//write out to file, and check return code (1 means success)
        if(myHostsDataConfiguration.write(hostsdataConfigFile,
                1,
                1,
                1,
                0,
                hostsdataParseRules) != 1){
            if (myTrace) {
                System.out.println("(HostsData.saveToOOCS) " +
                    "Unsuccessful write to hosts");
            }

			// "hosts" fills the first placeholder of the WARNING_FILE_NOT_WRITTEN message.
			Object[] args = { "hosts" };
			TcpError myError = new TcpError(MessageFormat.format(
				myBundle.getString( "WARNING_FILE_NOT_WRITTEN" ), args), 1) ;
			myErrorListController.addError(myError);	
			// myMessageQueue was taken from the configuration in loadFromOOCS.
			myMessageQueue.logQueue();
        }else{
            if (myTrace) {
                System.out.println("(HostsData.saveToOOCS) " +
                    "Successful write to hosts");
            }
        }//if()
					
        
        //close connections to OOCS
        closeOOCS();

    }//end this method
    
	/**
     * This method is for closing connections to OOCS interface.
     */
    public void closeOOCS() {    
		
		if (already_closed || noProductInfo) return;
		// The flag is set before close is called, so a close that throws is not repeated.
		already_closed = true;

		int rc_close = myHostsDataConfiguration.close();
            
        if (myTrace==true) {
            System.out.println("(HostsData.closeOOCS) rc from " +
            "myHostsDataConfiguration.close = "+rc_close);   
        }
                    
    }//end this method
    
	
    /**
     * Initializes a HostsData object from its persisted representation.
     *
     */
    public void fromString(ParsedVector pv) {
        
        // a container which is used for containing keys
        String vk[];
        // Entries are located by position: if the count element sits at key index i with value N,
        // the entries are read from elements i+1 through i+N. For example, "HDhecnt=2" at index 2
        // reads elements 3 and 4, each expected to hold a ParsedVector.
        vk = pv.getKeys();
        
        for (int i=0; i < vk.length; i++) {
            
            // Extract the element at the current index.
            if ((vk[i]).equals(myHostsEntryListCnt_tag)) {
                // Convert the value to an int.
                String sval = (String)pv.getElement(myHostsEntryListCnt_tag).getValue();
                if (sval != null) {
                    // Integer.valueOf throws NumberFormatException when the text is not a decimal
                    // integer.
                    myHostsEntryListCnt = Integer.valueOf(sval).intValue();
                    if (myHostsEntryListCnt > 0) {
                        myHostsEntryList = new Vector(myHostsEntryListCnt);
                        for (int j = 1; j <= myHostsEntryListCnt; j++) {
                            
                            ParsedVector vec = (ParsedVector) pv.get(i + j).getValue();
                            
							// A null element is skipped, so the list can end up shorter than
							// myHostsEntryListCnt.
							if (vec != null) {
                                HostsEntry vi = new HostsEntry(vec);
                                
                                myHostsEntryList.addElement(vi);
                            }
                        }
                    } else {
                        myHostsEntryList = new Vector();
                    }
                } else {
                    myHostsEntryList = new Vector();
                }
                
            } else if ((vk[i]).equals(myUpdatedState_tag)) {
				// Convert the value to an int.
				String sval = (String)pv.getElement(myUpdatedState_tag).getValue();
				if (sval != null) {
					int updated = Integer.valueOf(sval).intValue();
					if (updated == 0) {
						setUpdated(false);
					} else { //any other value of 1 evals to true
						setUpdated(true);
					}
				}
			}
        }//end for
    }//end this method
    
    
    /**
     * Get a persisted representation of the HostsData. 
     *
     */
    public String toString() {    
        // Builds, for example,
        // "Bhd,updated_yn=1,HDhecnt=2,EMBEDDED_BHO_BELONGS_TO_BHD,Bho,...,Eho,EMBEDDED_BHO_BELONGS_TO_BHD,Bho,...,Eho,Ehd".
        StringBuffer s = new StringBuffer(BHD_tag);
        
        if (isUpdated()) {
		   s.append( new StringBuffer(",").append(myUpdatedState_tag).append("=").append(1));
		} else {
		   s.append( new StringBuffer(",").append(myUpdatedState_tag).append("=").append(0));
		}
		// The count comes from the current list size, not from myHostsEntryListCnt, so it matches
		// the number of entries written below.
		s.append( new StringBuffer(",").append( myHostsEntryListCnt_tag).append("=").append( String.valueOf(myHostsEntryList.size())));
		   
        {
            Enumeration enum1 = myHostsEntryList.elements();	   
            while (enum1.hasMoreElements()) {
                try {
                    HostsEntry hentry = (HostsEntry) enum1.nextElement();
                    s.append( new StringBuffer(",").append(myHostsEntryList_tag));
                    s.append( new StringBuffer(",").append(hentry.toString()));
                } catch (NoSuchElementException e) {
                    // Ignore the Exception.
                    break;
                }
            }	
        }
        s.append( new StringBuffer(",").append(EHD_tag));
		
        return s.toString();
        
    }//end this method
    
}//end this class
