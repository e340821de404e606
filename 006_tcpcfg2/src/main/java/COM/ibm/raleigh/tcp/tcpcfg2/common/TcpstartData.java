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
 * Holds the autostart services read from tcpstart.cmd, with their inetd.lst entries where they
 * apply. It keeps a working list and a committed copy, and converts to and from the tag string
 * form.
 */
public class TcpstartData extends NotebookData implements OOCConstants {
    private static final String cStmt1 =
        "(c) Copyright Example Vendor 1997. All rights reserved.\n";

    // ID's used to identify this data
    public static final String BTC_tag = new String("Btc");
    public static final String ETC_tag = new String("Etc");
    public static final String DATA_ID = new String("TCPSTARTDATA");
    public static final String SAVE_ID = new String("SAVE_TCPSTART_DATA");
    public static final String LOAD_ID = new String("LOAD_TCPSTART_DATA");

    // Symbol tags
    private static final String myUpdatedState_tag =
        new String("updated_yn");
    private static final String myAutostartService_tag =
        new String("EMBEDDED_BAU_BELONGS_TO_BTC");
    private static final String myNumOfAutostartServices_tag =
        new String("num_AS");

    private Vector myAutostartServiceList;
    private Vector mySavedAutostartServiceList;
    private int myAutostartServiceCount;

    ErrorListController myErrorListController;

    private OOCProductInfo myTcpstartProductInfo;
    private OOCProductInfo myInetdProductInfo;
    private OOCConfiguration myTcpstartConfiguration;
    private OOCConfiguration myInetdConfiguration;
    private OOCMessageQueue myMessageQueue;

    private NativeData myNativeData;    
    private String myEtcPath;
    private String myTcpipBinPath;
    private String myPMXInstalled;
    private String myNFSInstalled;

    private String tcpstartDatFile;
    private String inetdDatFile;
    private String tcpstartConfigFile;
    private String inetdConfigFile;
    private String tcpstartbakFile;
    private String inetdbakFile;
    private String logFile;
    
    private static final String tcpstartParseRules = "TCPSTART_RULES";
    private static final String inetdParseRules = "INETD_LST_RULES";
    private OOCKeyword kwServer;
    private OOCKeyword kwInetdService;

    private boolean noExistingTcpstartData = false;
    private boolean noExistingInetdData = false;
    private boolean noTcpstartProductInfo = false;
    private boolean noInetdProductInfo = false;
    private boolean inetdExists = false;
    private boolean telnetdExists = false;
    private boolean ftpdExists = false;
    private boolean tftpdExists = false;
    private boolean rexecdExists = false;
    private boolean timedExists = false;
    private boolean rshdExists = false;
    private boolean lpdExists = false;
    private boolean rotuedExists = false;
    private boolean pmxExists = false;
    private boolean talkdExists = false;
    private boolean portmapExists = false;
    private boolean nfsdExists = false;
    private boolean sendmailExists = false;
    private boolean rsvpdExists = false;
    private boolean syslogdExists = false;
    private boolean lprportdExists = false;
    private boolean routedExists = false;
    private boolean already_closed = false;

    private ResourceBundle myBundle;	

    /**
    * Field for trace setting.
    */
    private boolean myTrace = false;

    /**
    * Default constructor. 
    * This constructor is called to create a default TcpstartData.
    * It does not load the data from the OOC library.
    */
    public TcpstartData() {
        myTrace = Utility.isTraceOn();
        if (myTrace) System.out.println("in TcpstartData() constructor");
        loadInit();
        myBundle = ServerMsg.getBundle();		
    }

    /**
    * Constructor. Inicializes TcpstartData to default values
    *  and then loads data into member variables by querying the
    *  library.
    * @param load True if data from library is to be loaded during 
    * construction; false if not.
    * @param ctrl Object that manages the errors.
    */
    public TcpstartData(boolean load, ErrorListController ctrl) {
        myTrace = Utility.isTraceOn();
        if (myTrace) System.out.println("in TcpstartData() constructor2");
        loadInit();
        // The bundle must be set before loadFromOOCS, which formats its warnings from it.
        myBundle = ServerMsg.getBundle();		
        // The controller is set after loadInit, which clears it, and before loadFromOOCS, whose
        // file-not-found branches report through it.
        myErrorListController = ctrl;
        if (load) {
            loadFromOOCS();
        }
    }

    /**
    * Constructor. Initializes from an Extended Tag Vector.
    * @param pvec Extended Tag Vector containing initialization data.
    */
    public TcpstartData(ParsedVector pvec) {
        myTrace = Utility.isTraceOn();
        if (myTrace)
            System.out.println("@@@@@@@@@ CONSRUCTING TcpstartData from a ParsedVector");
        fromString(pvec);
    }

    /**
    * Adds the specified tcpstart autostart service configuration data to the
    * autostartServiceList Vector.
    * @param list Tcpstart autostart service to be added.
    */
    public void addAutostartService(AutostartService list) {
        myAutostartServiceList.addElement(list);
        // The count is set from the list size after every change, so the two stay equal.
        myAutostartServiceCount = getAutostartServiceListSize();
    }

    /**
     * This method signals this TcpstartData object that it's cached 
     * data is good. In other words, users think that the data is good
     * and can be saved permanently.
     */
    public void commit() {
        // Vector.clone gives a separate Vector, so adding to or removing from the working list
        // leaves the snapshot alone. The elements themselves are handled by cloneVectorContents.
        mySavedAutostartServiceList.removeAllElements();

        // deep copy
        mySavedAutostartServiceList = (Vector) myAutostartServiceList.clone();
        cloneVectorContents(myAutostartServiceList,
            mySavedAutostartServiceList);
    }

    /**
    * DeCommit
    * This method signals this autostartServiceList object that it should 
    * restore the last committed values to it's current values.
    */
    public void deCommit() {
        // This restores the working list from the last snapshot. With no commit since
        // construction, that is the state left by loadInit or initCommit.
        if (myAutostartServiceList.size() > 0)
            myAutostartServiceList.removeAllElements();

        // deep copy
        myAutostartServiceList = (Vector) mySavedAutostartServiceList.clone();
        cloneVectorContents(mySavedAutostartServiceList,
            myAutostartServiceList);
    }

    /**
    * Get the number of tcpstart.cmd settings as autostartService services
    * in the Vector.
    */
    public int getAutostartServiceListSize() {
        return myAutostartServiceList.size();

    }

    /**
    * Get specific tcpstart.cmd service information.
    * @param i  Vector index
    */
    public AutostartService getAutostartService( int i ) {
        // An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException.
        return (AutostartService) myAutostartServiceList.elementAt(i);
    } // END getAutostartService( int i )

    /**
    * InitCommit
    * This method is to be called in response to initailization data.
    * The cached data should be equal to the current data. Therefore,
    * this method signals this TcpstartData object that it should 
    * commit the data.
    */
    public void initCommit() {
        // The saved Vector is replaced before commit, so commit clears a new Vector rather than
        // one that may still be referenced.
        mySavedAutostartServiceList = new Vector();
        commit();
    }

    /**
    * LoadInit
    *
    * This method is called from the constructors
    */
    private void loadInit() {
        if (myTrace) System.out.println("in loadInit() of TcpstartData");

        myAutostartServiceList = new Vector();
        mySavedAutostartServiceList = new Vector();

        myAutostartServiceCount = 0;
        myErrorListController = null;
        // Committing the empty lists gives deCommit a snapshot to return to even before any data
        // is loaded.
        commit();
    }

    /**
    * Set specific tcpstart.cmd service information.
    * @param i Vector index
    * @param list Service information
    */
    public void setAutostartService(int i, AutostartService list) {
        // Delete old element
        myAutostartServiceList.removeElementAt(i);

        // Insert new element at same location
        myAutostartServiceList.insertElementAt(list, i);

        // Update tcpstart.cmd count
        myAutostartServiceCount = getAutostartServiceListSize();
    }

    /**
    * LoadFromOOCS
    *
    * This method queries the library and loads the data from tcpstart.cmd
    * into the AutostartServiceList Vector for use in the GUI application.
    */
    private void loadFromOOCS() {
        // Extract path information from native data
        if (myTrace) System.out.println("in loadFromOOCS() of TcpstartData");

        myEtcPath = NativeData.getEtcPath();
        myTcpipBinPath = NativeData.getTcpipBinPath();
        myPMXInstalled = NativeData.getPMXInstalled();
        myNFSInstalled = NativeData.getNFSInstalled();

        // myEtcPath is joined without a separator, so it must already end in one. For an etc path
        // P ending in a separator this gives P + "dat" + separator + "toxtcpst.dat".
        tcpstartDatFile = myEtcPath + "dat" +
            File.separator + "toxtcpst.dat";
        inetdDatFile = myEtcPath + "dat" + File.separator + "toxinetd.dat";
        // myTcpipBinPath is likewise used as a prefix and must end in a separator.
        tcpstartConfigFile = myTcpipBinPath + "tcpstart.cmd";
        inetdConfigFile = myEtcPath + "inetd.lst";
        tcpstartbakFile = myTcpipBinPath + "tcpstart.nbk";
        inetdbakFile = myEtcPath + "inetd.nbk";
        logFile = myEtcPath + "tcpcfg2.log";

        // TCPSTART
        myTcpstartProductInfo = new OOCProductInfo();
        if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myTcpstartProductInfo tcpstartDatFile = " 
								+ tcpstartDatFile);		
        // create returns 0 on success. Any other value takes the warning branch below.
        if (myTcpstartProductInfo .create(tcpstartDatFile) == 0) {
            if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myTcpstartProductInfo.create successful");
			
            // open myTcpstartProductInfo
            myTcpstartProductInfo.setFileOpenMode(3);
            myTcpstartProductInfo.setFileShareMode(0);
            myTcpstartProductInfo.setProcessingOptions(1,
                1, 1);
            myTcpstartProductInfo.setParsingInfo(tcpstartParseRules);

            //Now that productInfo has been built, 
            // create a tcpstart configuration object
            myTcpstartConfiguration = new OOCConfiguration();
            if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myTcpstartConfiguration tcpstartonfigFile = " 
										+ tcpstartConfigFile);
            // 2 means the configuration file does not exist yet
            if (myTcpstartConfiguration.open(myTcpstartProductInfo, tcpstartConfigFile) 
								== 2) {                
                // It is opened with an empty name so there is still a configuration to edit and
                // write at save time. noExistingTcpstartData records that nothing was read.
                myTcpstartConfiguration.open(myTcpstartProductInfo, "");
                if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myTcpstartConfiguration.create successful...no preexisting file");
                noExistingTcpstartData = true;
            }

            if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myTcpstartConfiguration.create successful");
			
            // Write a backup copy of the configuration file
            myTcpstartConfiguration.write(tcpstartbakFile, 1,
                1, 1, 0, tcpstartParseRules);

            // Log messages in the message queue
            myMessageQueue = myTcpstartConfiguration.getMsgQ();
            myMessageQueue.replaceLogFile(0);
            myMessageQueue.setLogFileName(logFile);
            myMessageQueue.setLogOption(1);
            myMessageQueue.logQueue();
            myTcpstartProductInfo.close();
        } // if (myTcpstartProductInfo.create(tcpstartDatFile) == 0
        else  { // else (myTcpstartProductInfo.create(tcpstartDatFile) != 0
            noTcpstartProductInfo = true;
            if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) ERROR: myTcpstartProductInfo.create failed");
            Object[] messageArgs = {tcpstartDatFile, "tcpstart.cmd"};
            TcpError error = new TcpError(MessageFormat.format(
                myBundle.getString("WARNING_FILE_NOT_FOUND"),messageArgs),
                1);
            // This needs a controller. Only the two-argument constructor sets one before loading.
            myErrorListController.addError(error);
            // With no configuration there is no queue of its own, so the static queue is logged
            // instead.
            OOCMessageQueue msgQ = OOCMessageQueue.getStaticMsgQ();
            msgQ.replaceLogFile(0);
            msgQ.setLogFileName(logFile);
            msgQ.setLogOption(2);
            msgQ.logQueue();
            if (myTrace) System.out.println("(SocksData.loadFromOOCS) Messages were logged to filename " + logFile);
        }

        // INETD
        myInetdProductInfo = new OOCProductInfo();
        if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myInetdProductInfo inetdDatFile = " + inetdDatFile);
        if (myInetdProductInfo.create(inetdDatFile) == 0) {
            if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myInetdProductInfo.create successful");
		// open myInetdProductInfo
            myInetdProductInfo.setFileOpenMode(3);
            myInetdProductInfo.setFileShareMode(0);
            myInetdProductInfo.setProcessingOptions(1,
                1, 1);
            myInetdProductInfo.setParsingInfo(inetdParseRules);

            //Now that productInfo has been built, create an inetd configuration object
            myInetdConfiguration = new OOCConfiguration();
            if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myTcpstartConfiguration inetdConfigFile = " + inetdConfigFile);
            // 2 means the configuration file does not exist yet
            if (myInetdConfiguration.open(myInetdProductInfo, inetdConfigFile) == 2) {
                // This is the same case as for tcpstart.cmd. The inetd configuration is opened
                // empty and noExistingInetdData records it.
                myInetdConfiguration.open(myInetdProductInfo, "");
                if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myInetdConfiguration.create successful...no preexisting file");
                noExistingInetdData = true;
            }

            if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) myInetdConfiguration.create successful");

            // Write a backup copy of the configuration file
            myInetdConfiguration.write(inetdbakFile, 1, 1,
                1, 0, inetdParseRules);

            // Log messages in the message queue
            myMessageQueue = myInetdConfiguration.getMsgQ();
            myMessageQueue.replaceLogFile(0);
            myMessageQueue.setLogFileName(logFile);
            myMessageQueue.setLogOption(1);
            myMessageQueue.logQueue();
            myInetdProductInfo.close();
        } // if (myInetdProductInfo.create(inetdDatFile) == 0)
        else	{ // else (myInetdProductInfo.create(inetdDatFile) != 0
            noInetdProductInfo = true;
            if (myTrace) System.out.println("(TcpstartData.loadFromOOCS) ERROR: myInetdProductInfo.create failed");
            Object[] messageArgs = {inetdDatFile, "inetd.lst"};
            TcpError error = new TcpError(MessageFormat.format(
                myBundle.getString("WARNING_FILE_NOT_FOUND"),messageArgs),
                1);
            myErrorListController.addError(error);
            OOCMessageQueue msgQ = OOCMessageQueue.getStaticMsgQ();
            msgQ.replaceLogFile(0);
            msgQ.setLogFileName(logFile);
            msgQ.setLogOption(2);
            msgQ.logQueue();
            if (myTrace) System.out.println("(SocksData.loadFromOOCS) Messages were logged to filename " + logFile);
        }

        if (myTcpstartConfiguration == null) return;
        // Derive an autostart service object for each server found in
        // tcpstart.cmd, together with its inetd.lst entry where one applies.
        kwServer = myTcpstartConfiguration.get("inetd", "");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, null, "inetd");
            addAutostartService(tmp);
            inetdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("telnetd", "");
        // Only telnetd, ftpd, rexecd, rshd, lpd and timed are paired with their inetd.lst entry.
        // The other services get null. The inetd lookup runs even when the server is absent from
        // tcpstart.cmd.
        kwInetdService = getInetdService("telnetd");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, kwInetdService,
                "telnetd");
            addAutostartService(tmp);
            telnetdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("ftpd", "");
        kwInetdService = getInetdService("ftpd");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, kwInetdService,
                "ftpd");
            addAutostartService(tmp);
            ftpdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("tftpd", "");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, null, "tftpd");
            addAutostartService(tmp);
            tftpdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("rexecd", "");
        kwInetdService = getInetdService("rexecd");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, kwInetdService,
                "rexecd");
            addAutostartService(tmp);
            rexecdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("rshd", "");
        kwInetdService = getInetdService("rshd");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, kwInetdService, "rshd");
            addAutostartService(tmp);
            rshdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("lpd", "");
        kwInetdService = getInetdService("lpd");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, kwInetdService, "lpd");
            addAutostartService(tmp);
            lpdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("lprportd", "");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, null, "lprportd");
            addAutostartService(tmp);
            lprportdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("routed", "");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, null, "routed");
            addAutostartService(tmp);
            routedExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("talkd", "");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, null, "talkd");
            addAutostartService(tmp);
            talkdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("portmap", "");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, null, "portmap");
            addAutostartService(tmp);
            portmapExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("sendmail", "");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, null, "sendmail");
            addAutostartService(tmp);
            sendmailExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("rsvpd", "");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, null, "rsvpd");
            addAutostartService(tmp);
            rsvpdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("syslogd", "");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, null, "syslogd");
            addAutostartService(tmp);
            syslogdExists = true;
        } // if (kwServer != null)
        kwServer = myTcpstartConfiguration.get("timed", "");
        kwInetdService = getInetdService("timed");
        if (kwServer != null) {
            AutostartService tmp = new AutostartService();
            tmp.loadServerFromOOCS(kwServer, kwInetdService, "timed");
            addAutostartService(tmp);
            timedExists = true;
        } // if (kwServer != null)
        // The PMX entry is the "xinit.cmd" keyword in tcpstart.cmd, loaded under the name "pmx".
        // It is looked for only when NativeData reports "Y".
        if (myPMXInstalled.equals("Y")) {
            kwServer = myTcpstartConfiguration.get("xinit.cmd", "");
            if (myTrace) System.out.println("(Tcpstart.loadFromOOCS) PMX = Y");
            if (kwServer != null) {
                AutostartService tmp = new AutostartService();
                tmp.loadServerFromOOCS(kwServer, null, "pmx");
                addAutostartService(tmp);
                pmxExists = true;
            } // if (kwServer != null)
        } // if (myPMXInstalled.equals("Y"))
        // The nfsd entry is looked for only when NativeData reports NFS as "Y". saveToOOCS applies
        // the same test, so both sides skip it together.
        if (myNFSInstalled.equals("Y")) {
            kwServer = myTcpstartConfiguration.get("nfsd", "");
            if (myTrace) System.out.println("(Tcpstart.loadFromOOCS) NFS = Y");
            if (kwServer != null) {
                AutostartService tmp = new AutostartService();
                tmp.loadServerFromOOCS(kwServer, null, "nfsd");
                addAutostartService(tmp);
                nfsdExists = true;
            } // if (kwServer != null)
        } // if (myNFSInstalled.equals("Y"))
        // Committing after the load makes the loaded list the saved state that deCommit returns
        // to.
        commit();
    } // END loadFromOOCS()

    private OOCKeyword getInetdService(String name) {
        if (myInetdConfiguration == null) return null;
        return myInetdConfiguration.get(name, "");
    }
	
    public void saveToOOCS() {
        int i = 0;
        // index of the next service in the list; follows the load order
        int service_num = 0;	

        int numberOfEntries = getAutostartServiceListSize();	
        if (myTrace) { 
            System.out.println("in saveToOOCS() of TcpstartData");
            System.out.println("(TcpstartData.saveToOOCS) numberOfEntries = " +
            numberOfEntries);	
        }
		
        AutostartService tmp = null;
        int rc = 0;

        // Without both product infos one of the configurations was never opened, so nothing is
        // saved.
        if (noTcpstartProductInfo || noInetdProductInfo) return;

        // Each service is found by position. service_num counts only the services whose flag was
        // set at load, in the same fixed order loadFromOOCS used, so the list must still hold
        // exactly those entries in that order. For example, if only inetd and ftpd were loaded,
        // ftpd is read from index 1, not 2.
        if (inetdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("inetd", "");
            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, null, "inetd");
            } // END (kwServer != null)
            service_num++;
        } // END if (inetdExists)
        if (telnetdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("telnetd", "");
            kwInetdService = myInetdConfiguration.get("telnetd", "");

            // create the inetd entry if it does not exist yet
            if (kwInetdService == null) {
                // When inetd.lst has no entry for the service, one is created so its inetd
                // settings have somewhere to be saved.
                kwInetdService = myInetdConfiguration.createKeyword(
                    0, "telnetd", "", null);
            } // END if (kwInetdService == null)

            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, kwInetdService,
                    "telnetd");
            } // END if (kwServer != null)
            service_num++;
        } // END (telnetdExists)
        if (ftpdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("ftpd", "");
            kwInetdService = myInetdConfiguration.get("ftpd", "");

            // create the inetd entry if it does not exist yet
            if (kwInetdService == null)	{
                kwInetdService = myInetdConfiguration.createKeyword(
                    0, "ftpd", "", null);
            } // END if (kwInetdService == null)
            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, kwInetdService,
                    "ftpd");
            } // END if (kwServer != null)
            service_num++;
        } // END (ftpdExists)
        if (tftpdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("tftpd", "");
            kwInetdService = myInetdConfiguration.get("tftpd", "");
            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, null, "tftpd");
            } // END (kwServer != null)
            service_num++;
        } // END if (tftpdExists)
        if (rexecdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("rexecd", "");
            kwInetdService = myInetdConfiguration.get("rexecd", "");

            // create the inetd entry if it does not exist yet
            if (kwInetdService == null) {
                kwInetdService = myInetdConfiguration.createKeyword(
                    0, "rexecd", "", null);
            } // END if (kwInetdService == null)

            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, kwInetdService,
                    "rexecd");
            } // END (kwServer != null)
            service_num++;
        } // END if (rexecdExists)
        if (rshdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("rshd", "");
            kwInetdService = myInetdConfiguration.get("rshd", "");

            // create the inetd entry if it does not exist yet
            if (kwInetdService == null) {
                kwInetdService = myInetdConfiguration.createKeyword(
                    0, "rshd", "", null);
            } // END if (kwInetdService == null)

            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, kwInetdService,
                    "rshd");
            } // END if (kwServer != null)
            service_num++;
        } // END if (rshdExists)
        if (lpdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("lpd", "");
            kwInetdService = myInetdConfiguration.get("lpd", "");

            // create the inetd entry if it does not exist yet
            if (kwInetdService == null) {
                kwInetdService = myInetdConfiguration.createKeyword(
                    0, "lpd", "", null);
            } // END if (kwInetdService == null)

            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, kwInetdService,
                    "lpd");
            } // END if (kwServer != null)
            service_num++;
        } // END if (lpdExists)
        if (lprportdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("lprportd", "");
            kwInetdService = myInetdConfiguration.get("lprportd", "");

            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, null, "lprportd");
            } // END if (kwServer != null)
            service_num++;
        } // END if (lprportdExists)
        if (routedExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("routed", "");
            kwInetdService = myInetdConfiguration.get("routed", "");
            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, null, "routed");
            } // END (kwServer != null)
            service_num++;
        } // END if (routedExists)
        if (talkdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("talkd", "");
            kwInetdService = myInetdConfiguration.get("talkd", "");
            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, null, "talkd");
            } // END (kwServer != null)
            service_num++;
        } // END if (talkdExists)
        if (portmapExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("portmap", "");
            kwInetdService = myInetdConfiguration.get("portmap", "");
            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, null, "portmap");
            } // END (kwServer != null)
            service_num++;
        } // END if (portmapExists)
        if (sendmailExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("sendmail", "");
            kwInetdService = myInetdConfiguration.get("sendmail", "");
            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, null, "sendmail");
            } // END (kwServer != null)
            service_num++;
        } // END if (sendmailExists)
        if (rsvpdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("rsvpd", "");
            kwInetdService = myInetdConfiguration.get("rsvpd", "");
            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, null, "rsvpd");
            } // END (kwServer != null)
            service_num++;
        } // END if (rsvpdExists)
        if (syslogdExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("syslogd", "");
            kwInetdService = myInetdConfiguration.get("syslogd", "");
            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, null, "syslogd");
            } // END (kwServer != null)
            service_num++;
        } // END if (syslogdExists)
        if (timedExists) {
            tmp = getAutostartService(service_num);
            kwServer = myTcpstartConfiguration.get("timed", "");
            kwInetdService = myInetdConfiguration.get("timed", "");

            // create the inetd entry if it does not exist yet
            if (kwInetdService == null) {
                kwInetdService = myInetdConfiguration.createKeyword(
                    0, "timed", "", null);
            } // END if (kwInetdService == null)

            if (kwServer != null) {
                tmp.saveServerToOOCS(kwServer, kwInetdService,
                    "timed");
            } // END (kwServer != null)
            service_num++;
        } // END if (timedExists)
        // This test must match the one in loadFromOOCS. Otherwise service_num would step past or
        // onto the wrong entry.
        if (myPMXInstalled.equals("Y")) {
            if (pmxExists) {
                tmp = getAutostartService(service_num);
                kwServer = myTcpstartConfiguration.get("xinit.cmd", "");
                if (kwServer != null) {
                    tmp.saveServerToOOCS(kwServer, null, "pmx");
                } // END (kwServer != null)
                service_num++;
            } // END if (pmxExists)
        } // END (myPMXInstalled.equals("Y"))
        if (myNFSInstalled.equals("Y")) {
            if (nfsdExists) {
                tmp = getAutostartService(service_num);
                kwServer = myTcpstartConfiguration.get("nfsd", "");
                kwInetdService = myInetdConfiguration.get("nfsd", "");
                if (kwServer != null) {
                    tmp.saveServerToOOCS(kwServer, null, "nfsd");
                } // END (kwServer != null)
                service_num++;
            } // END if (nfsdExists)
        } // END (myNFSInstalled.equals("Y"))
        // write returns 1 on success here, unlike create, which signals success with 0.
        rc = myTcpstartConfiguration.write(tcpstartConfigFile, 1,
            1, 1, 0, tcpstartParseRules);
		
        if (rc == 1) {
            if (myTrace) System.out.println("(TcpstartData.saveToOOCS) Successful write to tcpstart.cmd");
        } // END if (rc == 1)
        
        else {
            if (myTrace) System.out.println("(TcpstartData.saveToOOCS)  Unsuccessful write to tcpstart.cmd");
            Object[] messageArgs = {"tcpstart.cmd"};
            TcpError error = new TcpError(MessageFormat.format(
                myBundle.getString("WARNING_FILE_NOT_WRITTEN"),messageArgs),
                1);
            // A failed write is reported but does not stop the inetd.lst write or the close below.
            myErrorListController.addError(error);
            myMessageQueue.logQueue();
        } // ELSE

        rc = myInetdConfiguration.write(inetdConfigFile, 1,
            1, 1, 0, inetdParseRules);
		
        if (rc == 1) {
            if (myTrace) System.out.println("(TcpstartData.saveToOOCS) Successful write to inetd.lst");
        } // END if (rc == 1)
        
        else {
            if (myTrace) System.out.println("(TcpstartData.saveToOOCS) Unsuccessful write to inetd.lst");
            Object[] messageArgs = {"inetd.lst"};
            TcpError error = new TcpError(MessageFormat.format(
                myBundle.getString("WARNING_FILE_NOT_WRITTEN"),messageArgs),
                1);
            myErrorListController.addError(error);
            myMessageQueue.logQueue();
        } // ELSE

        // Both configurations are closed after every save, whether or not the writes succeeded.
        // Later closeOOCS calls then do nothing.
        closeOOCS();
    } // END saveToOOCS()

    public void closeOOCS() {
        // The flag makes closeOOCS run only once. It is set before closing, so a close that fails
        // is not tried again. The return codes are only traced.
        if (already_closed)
            return;
        already_closed = true;
        int rc1 = (myTcpstartConfiguration == null) ? 0 : myTcpstartConfiguration.close();
        int rc2 = (myInetdConfiguration == null) ? 0 : myInetdConfiguration.close();
        if (myTrace) {	
            System.out.println("(TcpstartData.closeOOCS) rc from " +
            "myTcpstartConfiguration.close = " + rc1);
            System.out.println("(TcpstartData.closeOOCS) rc from " +
            "myInetdConfiguration.close = " + rc2);
        } // End if (myTrace)	
    }

    /**
    * Parse data from the specified ParsedVector to create a 
    * list of autostart service entries.
    * @param pvec Data to be parsed.
    */
    public void fromString( ParsedVector pvec ) {
        String[] keys = pvec.getKeys();

        for (int i=0; i < keys.length; i++)
        {
            if( keys[i].equals( myNumOfAutostartServices_tag )) {
                String stmp = (String) pvec.getElement(
                    myNumOfAutostartServices_tag).getValue();

                if( stmp != null ) {
                    // Integer.valueOf throws NumberFormatException on a non-numeric count. A count
                    // of zero or less gives an empty list.
                    myAutostartServiceCount = Integer.valueOf(stmp).intValue();
                    if( myAutostartServiceCount > 0 ) {
                        myAutostartServiceList = new Vector(myAutostartServiceCount);
                        for( int idx = 1; idx <= myAutostartServiceCount; idx++ )
                        {
                            // Services are taken by position: the idx-th one is the element idx
                            // places after the num_AS key. If num_AS=2 is at position 3, elements
                            // 4 and 5 are read.
                            ParsedVector x =
                                (ParsedVector) pvec.get(i+idx).getValue();
                            // A null value is skipped, so the list can end up shorter than the
                            // stated count, while myAutostartServiceCount keeps the stated number.
                            if( x != null ) {
                                myAutostartServiceList.addElement(
                                    new AutostartService(x));
                            } // END if( x != null )
                        } // END for( int idx = 1; idx <= myAutostartServiceCount; idx++ )
                    } // END if( myAutostartServiceCount > 0 )
                    else {
                        myAutostartServiceList = new Vector();
                    } // END else
                } // END if( stmp != null )
                else {
                    myAutostartServiceList = new Vector();
                } // END else
            } // END if( keys[i].equals( myNumOfAutostartServices_tag ))
            else if (keys[i].equals(myUpdatedState_tag)) {
                String stmp = (String) pvec.getElement(myUpdatedState_tag).getValue();
                if (stmp != null) {
                    int x = Integer.valueOf(stmp).intValue();
                    // 0 means not updated and any other number means updated. If the tag is
                    // absent, the flag is left as it was.
                    if (x == 0) setUpdated(false);
                    else setUpdated(true);
                } // END if (stmp != null)
            } // END else if (keys[i].equals(myUpdatedState_tag))
        } // END for (int i=0; i < keys.length; i++)
        // The parsed list becomes the saved state as well, so a later deCommit returns to what was
        // parsed.
        initCommit();
    } //END fromString(...)

    /**
    * toString
    * Method to convert data to a ExtendedTag format.
    */
    public String toString() {
        // The output looks like
        // "Btc,updated_yn=1,num_AS=2,EMBEDDED_BAU_BELONGS_TO_BTC,<first>,EMBEDDED_BAU_BELONGS_TO_BTC,<second>,Etc",
        // the layout fromString reads back.
        StringBuffer s = new StringBuffer(BTC_tag);

        // Serialize autostart Service specific data members
        Enumeration val = myAutostartServiceList.elements();
        if( isUpdated() )
        {
            // The updated state is written as 1 or 0, the form fromString reads.
            s.append(","+myUpdatedState_tag+"="+1);
        }
        else
        {
            s.append(","+myUpdatedState_tag+"="+0);
        }
		
        // The count comes from the list size, not from myAutostartServiceCount, so it always
        // matches the number of services written below.
        s.append(","+myNumOfAutostartServices_tag+"="+
            String.valueOf(myAutostartServiceList.size()));

        // The loop ends when the enumeration throws NoSuchElementException after the last service.
        for (;;)
        {
            try
            {
                AutostartService x = (AutostartService) val.nextElement();
                // Every service is preceded by the embedded tag, which keeps each service one
                // place after the previous one as fromString expects.
                s.append(","+myAutostartService_tag);
                s.append(","+x.toString());
            } // END try block
            catch( NoSuchElementException nsee )
            {
                break;
            } // END catch( NoSuchElementException nsee )
        } // END for (;;)
        s.append(","+ETC_tag);
        return s.toString();
    } // END toString()
} // END TcpstartData
