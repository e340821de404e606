/*
 * Holds the TCP/IP setup model in memory: nine interface entries (LAN 0 to 7 plus loopback at
 * index 8), a route list, the IP forwarding flag and the selected LAN index. The two-argument
 * constructor can call loadFromOOCS, which opens setup.cmd and dhcpcd.cfg through OOC product-info
 * and configuration objects and builds LanInterface and Route objects from their keywords.
 * saveToOOCS pushes those objects back into the same keyword handles, rebuilds the route and
 * ip_forwarding keywords, writes both files and then calls closeOOCS, so each load supports one
 * save. toString and fromString turn the model into a comma-separated tagged string and back
 * through a ParsedVector. commit and deCommit keep a saved copy of the LAN list that the current
 * list can be restored from.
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
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class represents the browsable object from which all configuration data
 * is obtained.
 * 
 */
public class SetupData extends NotebookData implements OOCConstants {
    private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

    /**
     * Opening marker of the toString output; ESE_tag is appended last, so every serialized
     * SetupData is bracketed by the pair.
     */
    public static final String BSE_tag = new String("Bse"); // SetupData

    public static final String ESE_tag = new String("Ese"); // EndSetupData

    public static final String DATA_ID = new String("SETUPDATA");

    public static final String SAVE_ID = new String("SAVE_SETUP_DATA");

    public static final String LOAD_ID = new String("LOAD_SETUP_DATA");

    /**
     * The five short tags below name the key=value pairs that toString writes and fromString
     * matches key by key; a renamed tag must change in both places or the value is silently
     * skipped on restore.
     */
    private static final String myUpdatedState_tag = new String("updated_yn");

    private static final String myIPForwardingState_tag = new String("forward_yn");

    private static final String myLanSelectedIndex_tag = new String("lanSel");

    private static final String myNumOfInterfaces_tag = new String("numOfInter");

    private static final String myNumOfRoutes_tag = new String("numOfRoute");

    /**
     * Written by toString as a bare marker before each embedded LanInterface string; myRoute_tag
     * does the same before each Route. fromString does not look these markers up by key; it reads
     * the embedded objects by position after the count key.
     */
    private static final String myLan_tag = new String("EMBEDDED_BLA_BELONGS_TO_BSE");

    private static final String myRoute_tag = new String("EMBEDDED_BRO_BELONGS_TO_BSE");

    /**
     * The product-info objects are created and closed inside loadFromOOCS; only the configuration
     * objects opened from them stay open until closeOOCS.
     */
    private OOCProductInfo mySetupProductInfo;

    private OOCProductInfo myDHCPProductInfo;

    /**
     * Keyword trees for setup.cmd and dhcpcd.cfg held between loadFromOOCS and saveToOOCS; both
     * are null when the matching product info could not be created.
     */
    private OOCConfiguration mySetupConfiguration;

    private OOCConfiguration myDHCPConfiguration;

    /**
     * First set to the setup configuration's queue and then replaced by the DHCP configuration's
     * queue, so any save that gets past its early return logs write failures through the DHCP
     * queue.
     */
    private OOCMessageQueue myMessageQueue;

    /**
     * Keyword handles cached across methods; saveToOOCS relies on kwDHCPInterface as loadFromOOCS
     * left it, because it passes that handle to every LAN interface before refreshing it.
     */
    private OOCKeyword kwIPForwarding, kwRoute, kwDHCPInterface,
            kwLoopbackInterface, kwLanInterface, kwDefaultRoute, kwNetRoute,
            kwHostRoute, kwUpdateDNS, kwDHCPMobile, kwDHCPUpdateDNS, kwInterfaceNum,
            kwDDNSEnabled, kwUseDDNS, kwAutoDHCP, kwIPAddr;

    /**
     * Raw values read from the files; the matching boolean states are derived from them, and
     * myUpdateDNSEnabled also serves in saveToOOCS as the load-time value that decides whether a
     * DDNS object is created.
     */
    private String myIPForwarding, myDHCPMobile, myUpdateDNSEnabled;

    private boolean myIPForwardingState = false;

    private boolean myLoadedState = false;

    private boolean myUpdateDNSState = false;

    /**
     * Starts as true but is always overwritten from dhcp_mobile once the DHCP configuration loads.
     */
    private boolean myMobileState = true;

    private Vector myLanInterfaceList, mySavedLanInterfaceList;

    private Vector myRouteList;

    private int myLanSelectedIndex;

    private int myNumOfInterfaces;

    private int myNumOfRoutes;

    /**
     * Scratch values used only while loadFromOOCS walks the three route keyword kinds, unlike
     * myNumOfRoutes, which tracks the route list size.
     */
    private int numOfRoutes;

    private String routeType;

    /**
     * Receives the TcpError warnings raised while loading and saving; only the two-argument
     * constructor sets it, and that is the only constructor that can reach loadFromOOCS.
     */
    ErrorListController myErrorListController;

    private ResourceBundle myBundle;

    private boolean myTrace = false;

    private NativeData myNativeData;

    /**
     * The path fields below are built in loadFromOOCS by plain concatenation, so the directories
     * from NativeData must already end with a separator; with an etc path "E/" and '/' as
     * File.separator, setupDatFile becomes "E/dat/toxsetup.dat".
     */
    private String myEtcPath;

    private String myMptnBinPath;

    private String setupDatFile;

    private String dhcpDatFile;

    private String logFile;

    private String setupconfigFile;

    private String dhcpconfigFile;

    private String setupbakFile;

    private String dhcpbakFile;

    private static final String setupparseRules = "SETUP_CMD_RULES";

    private static final String dhcpparseRules = "DHCPCD_RULES";

    /**
     * The four failure flags gate later work: either missing product info makes saveToOOCS return
     * at once, and closeOOCS skips whatever was never opened.
     */
    private boolean noExistingSetupData = false;

    private boolean noExistingDHCPData = false;

    private boolean noSetupProductInfo = false;

    private boolean noDHCPProductInfo = false;

    /**
     * Set by the first closeOOCS call so that later calls return without closing the
     * configurations again.
     */
    private boolean already_closed = false;

    /**
     * Create an empty SetupData object.
     */
    SetupData() {
        // loadInit runs before anything else because it creates the two LAN vectors that commit
        // needs to exist.
        myTrace = Utility.isTraceOn();
        if (myTrace) System.out.println("in SetupData() constructor");
        loadInit();
        myBundle = ServerMsg.getBundle();
    }

    /**
     * Create a SetupData object, optionally loading its data through OOCS.
     * 
     */
    public SetupData(boolean loadData, ErrorListController myErrorListController) {
        // Same setup as the package-private constructor; the error controller must be stored
        // before loadFromOOCS, whose failure branches report through it.
        myTrace = Utility.isTraceOn();
        if (myTrace) System.out.println("in SetupData() constructor2");
        loadInit();
        myBundle = ServerMsg.getBundle();

        this.myErrorListController = myErrorListController;
        // When loadData is false the object holds only the empty lists from loadInit, and
        // saveToOOCS must not be called because the configurations were never opened.
        if (loadData) loadFromOOCS();
    }

    public SetupData(ParsedVector v) {
        // loadInit is not run and myBundle stays unset on this path; the lists are created only
        // where fromString finds their count tags, and its final initCommit needs the LAN list to
        // exist.
        myTrace = Utility.isTraceOn();
        if (myTrace) System.out
                .println("@@@@@@@@@ CONSRUCTING SetrupData from a ParsedVector");
        fromString(v);
    }

    /**
     * Add a LanInterface object to the current list of LAN Interfaces.
     * This is used when a new interface is added to the list.
     * 
     * @param lanData
     *            LanInterface.
     */
    public void addLanInterface(LanInterface lanData) {
        // Every add and delete recomputes the matching counter from the vector size, so
        // myNumOfInterfaces and myNumOfRoutes follow the lists instead of being counted
        // separately.
        myLanInterfaceList.addElement(lanData);
        myNumOfInterfaces = getLanInterfaceListSize();
    }

    /**
     * Add a routr to the current list of Routes. This is used when a new route
     * is added to the list.
     * 
     * @param routeData
     *            Route.
     */
    public void addRoute(Route routeData) {
        myRouteList.addElement(routeData);
        myNumOfRoutes = getRouteListSize();
    }

    /**
     * This method saves the current LAN interfaces as the "saved" version.
     */
    public void commit() {
        // Empties the old saved vector and then points the field at a shallow clone of the current
        // list; both lists are then passed to cloneVectorContents, so both vectors must be
        // non-null when this runs.
        mySavedLanInterfaceList.removeAllElements();
        mySavedLanInterfaceList = (Vector) myLanInterfaceList.clone();
        cloneVectorContents(myLanInterfaceList, mySavedLanInterfaceList);
    }

    /**
     * This method deCommits the saved versions of each LAN interface. This
     * replaces the current list with the saved list.
     */
    public void deCommit() {
        // The current list is replaced by a clone of the saved list, so any edits made since the
        // last commit are dropped; the saved list itself is left in place.
        if (myLanInterfaceList.size() > 0) myLanInterfaceList.removeAllElements();

        myLanInterfaceList = (Vector) mySavedLanInterfaceList.clone();
        cloneVectorContents(mySavedLanInterfaceList, myLanInterfaceList);
    }

    /**
     * This method deletes the specified interface from the current list of
     * interfaces.
     * 
     * @param index
     *            Index of interface to delete.
     */
    public void deleteLanInterface(int index) {
        // Removes by position, so later interfaces shift down one index; loadFromOOCS and
        // saveToOOCS expect position i to hold interface i, with the loopback at 8.
        myLanInterfaceList.removeElementAt(index);
        myNumOfInterfaces = getLanInterfaceListSize();
    }

    /**
     * This method deletes the specified route from the list of Routes.
     * 
     * @param index
     *            Index of route to delete.
     */
    public void deleteRoute(int index) {
        myRouteList.removeElementAt(index);
        myNumOfRoutes = getRouteListSize();
    }

    /**
     * This method deletes the whole list of Routes.
     */
    public void deleteRouteList() {
        // Clears the whole route list; saveToOOCS then deletes every route keyword and, with an
        // empty list, writes none back.
        myRouteList.removeAllElements();
        myNumOfRoutes = 0;
    }

    /**
     * Return the LanInterface object at the specified index.
     * 
     * @param index
     *            Index of interface to return.
     */
    public LanInterface getLanInterface(int index) {
        // Positions follow the load order: 0 to 7 are LAN interfaces 0 to 7 and 8 is the loopback;
        // an index past the end throws from Vector.elementAt.
        return (LanInterface) myLanInterfaceList.elementAt(index);
    }

    /**
     * Return the number of LAN Interfaces currently in the list.
     */
    public int getLanInterfaceListSize() {
        return myLanInterfaceList.size();
    }

    /**
     * Return the selected LAN Interface in the list.
     */
    public int getLanSelectedIndex() {
        return myLanSelectedIndex;
    }

    /**
     * Return the Route object at the specifed index.
     * 
     * @param index
     *            Index of route to return.
     */
    public Route getRoute(int index) {
        return (Route) myRouteList.elementAt(index);
    }

    /**
     * Return the number of routes in the current list of routes.
     */
    public int getRouteListSize() {
        return myRouteList.size();
    }

    /**
     * Reflects ip_forwarding as loaded ("Y" only) or as later changed by setIPForwarding;
     * saveToOOCS writes it back as "Y" or "N".
     */
    public boolean isIPForwarding() {
        return myIPForwardingState;
    }

    /**
     * Initialize the object.
     */
    public void initCommit() {
        // Starts from a fresh saved vector before committing, for cases such as fromString, where
        // the LAN list was replaced and the old saved vector should not carry over.
        mySavedLanInterfaceList = new Vector();
        commit();
    }

    /**
     * Initialize.
     */
    private void loadInit() {
        if (myTrace) System.out.println("in loadInit() of SetupData");

        // With both vectors empty, the commit below leaves the saved list empty too, so a deCommit
        // before any load gives an empty list.
        myLanInterfaceList = new Vector();
        mySavedLanInterfaceList = new Vector();
        commit();

        myRouteList = new Vector();
        myLanSelectedIndex = 0;
        myNumOfInterfaces = 0;
        myNumOfRoutes = 0;
        myIPForwardingState = false;
        myUpdateDNSState = false;
    }

    public void setIPForwarding(boolean state) {
        myIPForwardingState = state;
    }

    public void setLanSelectedIndex(int index) {
        myLanSelectedIndex = index;
    }

    /**
     * This opens the setup.cmd and dhcpcd.cfg files with OOCS and
     * loads the configuration information which will be cached in memory by
     * OOCS. This information is obtained by using OOCKeywords and/or OOCValues
     * and can be displayed or (eventually) changed by a user.
     */
    private void loadFromOOCS() {
        // Nesting sets the order: the DHCP side is tried only after the setup product info
        // succeeds, and interfaces, routes and forwarding load only when both product infos
        // succeed; on either failure the lists stay as loadInit left them.
        if (myTrace) System.out.println("......in SetupData.loadFromOOCS() of SetupData");

        myEtcPath = NativeData.getEtcPath();
        myMptnBinPath = NativeData.getMptnBinPath();

        // Data files and the log live under the etc path, setup.cmd and its .nbk copy under the
        // MPTN bin path, and dhcpcd.cfg and its copy under the etc path.
        setupDatFile = new StringBuffer(String.valueOf(myEtcPath)).append(
                "dat").append(File.separator).append("toxsetup.dat").toString();

        dhcpDatFile = new StringBuffer(String.valueOf(myEtcPath)).append(
                "dat").append(File.separator).append("toxdhcp.dat").toString();

        logFile = new StringBuffer(String.valueOf(myEtcPath)).append(
                "tcpcfg2.log").toString();

        setupconfigFile = new StringBuffer(String.valueOf(myMptnBinPath)).append(
                "setup.cmd").toString();
        dhcpconfigFile = new StringBuffer(String.valueOf(myEtcPath)).append(
                "dhcpcd.cfg").toString();

        setupbakFile = new StringBuffer(String.valueOf(myMptnBinPath)).append(
                "setup.nbk").toString();
        dhcpbakFile = new StringBuffer(String.valueOf(myEtcPath)).append(
                "dhcpcd.nbk").toString();

        // A create return of 0 is the success case; any other value takes the else branch at the
        // end of the method, which records noSetupProductInfo and skips the whole load.
        mySetupProductInfo = new OOCProductInfo();
        if (myTrace) System.out
                .println(new StringBuffer("(SetupData.loadFromOOCS) mySetupProductInfo")
                        .append(" setupDatFile = ").append(setupDatFile)
                        .toString());

        if (mySetupProductInfo.create(setupDatFile) == 0) // PRODUCT INFO SUCCSSFUL
        {
            if (myTrace) System.out
                    .println("(SetupData.loadFromOOCS) mySetupProductInfo.create successful");
            // The file mode, share mode, processing options and parsing rules must be set on the
            // product info before a configuration is opened with it.
            mySetupProductInfo.setFileOpenMode(3);
            mySetupProductInfo.setFileShareMode(0);
            mySetupProductInfo.setProcessingOptions(1, 1, 1);
            mySetupProductInfo.setParsingInfo(setupparseRules);

            mySetupConfiguration = new OOCConfiguration();
            if (myTrace) System.out
                    .println(new StringBuffer(
                            "(SetupData.loadFromOOCS) mySetupConfiguration")
                            .append(" setupconfigFile = ").append(setupconfigFile)
                            .toString());

            // rc 2: the configuration file does not exist yet
            if (mySetupConfiguration.open(mySetupProductInfo, setupconfigFile) == 2) {
                // Reopening with an empty file name gives an empty configuration, so the rest of
                // the load runs against no keywords and the missing keywords are created further
                // down.
                mySetupConfiguration.open(mySetupProductInfo, "");
                if (myTrace) System.out
                        .println(new StringBuffer(
                                "(SetupData.loadFromOOCS) mySetupConfiguration")
                                .append(".create successful...no preexisting file")
                                .toString());
                noExistingSetupData = true;
            }

            if (myTrace) System.out
                    .println("(SetupData.loadFromOOCS) mySetupConfiguration.create successful");
            // The configuration is written out to the .nbk path right after opening and before any
            // change, so that file holds the configuration as it was read.
            mySetupConfiguration.write(setupbakFile, 1, 1, 1, 0, setupparseRules);
            // The open's messages are logged to tcpcfg2.log through the configuration's own queue;
            // the product info can be closed after this because the configuration stays open.
            myMessageQueue = mySetupConfiguration.getMsgQ();
            myMessageQueue.replaceLogFile(1);
            myMessageQueue.setLogFileName(logFile);
            myMessageQueue.setLogOption(1);
            myMessageQueue.logQueue();

            mySetupProductInfo.close();

            // The DHCP side repeats the setup sequence with its own .dat file and parsing rules;
            // note the third processing option here is 0 where the setup side passes 1.
            myDHCPProductInfo = new OOCProductInfo();
            if (myTrace) System.out
                    .println(new StringBuffer("(SetupData.loadFromOOCS)") + " myDHCPProductInfo" + " dhcpDatFile = "
                            + dhcpDatFile);

            if (myDHCPProductInfo.create(dhcpDatFile) == 0) // PRODUCT INFO SUCCSSFUL
            {
                if (myTrace) System.out
                        .println("(SetupData.loadFromOOCS) myDHCPProductInfo.create successful");
                myDHCPProductInfo.setFileOpenMode(3);
                myDHCPProductInfo.setFileShareMode(0);
                myDHCPProductInfo.setProcessingOptions(1, 1, 0);

                myDHCPProductInfo.setParsingInfo(dhcpparseRules);

                myDHCPConfiguration = new OOCConfiguration();
                if (myTrace) System.out
                        .println(new StringBuffer("(SetupData.loadFromOOCS)")
                                + " myDHCPConfiguration" + " dhcpconfigFile = "
                                + dhcpconfigFile);

                // The same return code 2 is handled as on the setup side: an empty configuration
                // is opened and noExistingDHCPData is set.
                if (myDHCPConfiguration.open(myDHCPProductInfo,
                        dhcpconfigFile) == 2) {
                    myDHCPConfiguration.open(myDHCPProductInfo, "");
                    if (myTrace) System.out
                            .println("(SetupData.loadFromOOCS) myDHCPConfiguration"
                                    + ".create successful" + "...no preexisting file");
                    noExistingDHCPData = true;
                }

                if (myTrace) System.out
                        .println("(SetupData.loadFromOOCS) myDHCPConfiguration.create successful");
                myDHCPConfiguration.write(dhcpbakFile, 1, 1, 1, 0, dhcpparseRules);
                myMessageQueue = myDHCPConfiguration.getMsgQ();
                myMessageQueue.replaceLogFile(1);
                myMessageQueue.setLogFileName(logFile);
                myMessageQueue.setLogOption(1);
                myMessageQueue.logQueue();

                myDHCPProductInfo.close();

                // ////////////////////
                // Get DNS data for DHCP
                // ///////////////////
                // ///////////////////////////////////////////////////////
                // Load from OOCS DNS DHCP information
                // /////////////////////////////////////////////////////
                kwUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                if (myTrace) System.out
                        .println(new StringBuffer("(SetupData.loadFromOOCS)")
                                .append(" kwUpdateDNS = ").append(kwUpdateDNS)
                                .toString());
                // A missing update_dns keyword is created so that later reads and saveToOOCS
                // always have a keyword to work on.
                if (kwUpdateDNS == null) {
                    kwUpdateDNS = myDHCPConfiguration.createKeyword(
                            0, "update_dns", "", null);
                }

                myUpdateDNSEnabled = kwUpdateDNS.getValueOf("enabled");

                // Only the exact value "Y" turns DNS updating on; "N", lower-case "y" or anything
                // else leaves it off.
                if (myUpdateDNSEnabled.equals("Y")) {
                    myUpdateDNSState = true;
                }
                else {
                    myUpdateDNSState = false;
                }
                if (myTrace) System.out
                        .println(new StringBuffer("(SetupData.loadFromOOCS myUpdateDNSEnabled = ")
                                .append(myUpdateDNSEnabled).toString());
                if (myTrace) System.out
                        .println(new StringBuffer("(SetupData.loadFromOOCS myUpdateDNSState = ")
                                .append(myUpdateDNSState).toString());

                // //////////////////////////////////////////////////////
                // Load from OOCS DHCP Interface information
                // ///////////////////////////////////////////////////////

                kwDHCPInterface = myDHCPConfiguration.get(
                        "dhcp_interface", "");
                // dhcp_interface is created when absent so that every LanInterface load below gets
                // a non-null DHCP keyword to read from.
                if (kwDHCPInterface == null) {
                    kwDHCPInterface = myDHCPConfiguration.createKeyword(
                            0, "dhcp_interface", "", null);
                }

                kwDHCPMobile = kwDHCPInterface.get("dhcp_mobile", "");
                if (kwDHCPMobile == null) {
                    kwDHCPMobile = kwDHCPInterface.createKeyword(
                            1, "dhcp_mobile", "", null);
                }

                myDHCPMobile = kwDHCPInterface.getValueOf("dhcp_mobile");
                // Mobile is on for any value except "N" that hasValue accepts; for example "Y"
                // gives true, while "N" or a value hasValue rejects gives false.
                if (!"N".equals(myDHCPMobile) && hasValue(myDHCPMobile)) {
                    myMobileState = true;
                }
                else
                    myMobileState = false;

                if (myTrace) System.out
                        .println(new StringBuffer("(SetupData.loadInterfaceFromOOCS)")
                                .append(" myDHCPMobile = ").append(myDHCPMobile)
                                .toString());
                if (myTrace) System.out
                        .println(new StringBuffer("(SetupData.loadInterfaceFromOOCS)")
                                .append(" myMobileState = ").append(myMobileState)
                                .toString());

                // /////////////////////////////////////////////////////
                // Load from OOCS Interface information
                // /////////////////////////////////////////////////////
                for (int i = 0; i <= 8; i++) {
                    // Each case i loads instance "i" of lan_interface into slot i, and case 8
                    // loads loop_back into slot 8, so list positions match interface numbers;
                    // saveToOOCS depends on this layout.
                    switch (i) {
                        case 0: // create a new LAN interface
                        {
                            // Each interface gets the DHCP keyword and both DHCP states, so it can
                            // tell whether it is the interface that runs DHCP.
                            LanInterface lanData = new LanInterface(
                                    Cfg2Defines.LAN0_tag);
                            kwLanInterface = mySetupConfiguration.get(
                                    "lan_interface", "0");

                            // A missing lan_interface instance is created empty, so all eight LAN
                            // slots always exist in the list and in the configuration.
                            if (kwLanInterface == null) {
                                kwLanInterface = mySetupConfiguration.createKeyword(
                                        0, "lan_interface",
                                        "0", null);
                            }

                            lanData.loadInterfaceFromOOCS(kwLanInterface,
                                    kwDHCPInterface, myUpdateDNSState, myMobileState);
                            addLanInterface(lanData);
                            break;
                        }
                        case 1:
                        {
                            LanInterface lanData = new LanInterface(
                                    Cfg2Defines.LAN1_tag);
                            kwLanInterface = mySetupConfiguration.get(
                                    "lan_interface", "1");

                            if (kwLanInterface == null) {
                                kwLanInterface = mySetupConfiguration.createKeyword(
                                        0, "lan_interface",
                                        "1", null);
                            }

                            lanData.loadInterfaceFromOOCS(kwLanInterface,
                                    kwDHCPInterface, myUpdateDNSState, myMobileState);
                            addLanInterface(lanData);
                            break;
                        }
                        case 2:
                        {
                            LanInterface lanData = new LanInterface(
                                    Cfg2Defines.LAN2_tag);
                            kwLanInterface = mySetupConfiguration.get(
                                    "lan_interface", "2");

                            if (kwLanInterface == null) {
                                kwLanInterface = mySetupConfiguration.createKeyword(
                                        0, "lan_interface",
                                        "2", null);
                            }

                            lanData.loadInterfaceFromOOCS(kwLanInterface,
                                    kwDHCPInterface, myUpdateDNSState, myMobileState);
                            addLanInterface(lanData);
                            break;
                        }
                        case 3:
                        {
                            LanInterface lanData = new LanInterface(
                                    Cfg2Defines.LAN3_tag);
                            kwLanInterface = mySetupConfiguration.get(
                                    "lan_interface", "3");

                            if (kwLanInterface == null) {
                                kwLanInterface = mySetupConfiguration.createKeyword(
                                        0, "lan_interface",
                                        "3", null);
                            }

                            lanData.loadInterfaceFromOOCS(kwLanInterface,
                                    kwDHCPInterface, myUpdateDNSState, myMobileState);
                            addLanInterface(lanData);
                            break;
                        }
                        case 4:
                        {
                            LanInterface lanData = new LanInterface(
                                    Cfg2Defines.LAN4_tag);
                            kwLanInterface = mySetupConfiguration.get(
                                    "lan_interface", "4");

                            if (kwLanInterface == null) {
                                kwLanInterface = mySetupConfiguration.createKeyword(
                                        0, "lan_interface",
                                        "4", null);
                            }

                            lanData.loadInterfaceFromOOCS(kwLanInterface,
                                    kwDHCPInterface, myUpdateDNSState, myMobileState);
                            addLanInterface(lanData);
                            break;
                        }
                        case 5:
                        {
                            LanInterface lanData = new LanInterface(
                                    Cfg2Defines.LAN5_tag);
                            kwLanInterface = mySetupConfiguration.get(
                                    "lan_interface", "5");

                            if (kwLanInterface == null) {
                                kwLanInterface = mySetupConfiguration.createKeyword(
                                        0, "lan_interface",
                                        "5", null);
                            }

                            lanData.loadInterfaceFromOOCS(kwLanInterface,
                                    kwDHCPInterface, myUpdateDNSState, myMobileState);
                            addLanInterface(lanData);
                            break;
                        }
                        case 6:
                        {
                            LanInterface lanData = new LanInterface(
                                    Cfg2Defines.LAN6_tag);
                            kwLanInterface = mySetupConfiguration.get(
                                    "lan_interface", "6");

                            if (kwLanInterface == null) {
                                kwLanInterface = mySetupConfiguration.createKeyword(
                                        0, "lan_interface",
                                        "6", null);
                            }

                            lanData.loadInterfaceFromOOCS(kwLanInterface,
                                    kwDHCPInterface, myUpdateDNSState, myMobileState);
                            addLanInterface(lanData);
                            break;
                        }
                        case 7:
                        {
                            LanInterface lanData = new LanInterface(
                                    Cfg2Defines.LAN7_tag);
                            kwLanInterface = mySetupConfiguration.get(
                                    "lan_interface", "7");

                            if (kwLanInterface == null) {
                                kwLanInterface = mySetupConfiguration.createKeyword(
                                        0, "lan_interface",
                                        "7", null);
                            }

                            lanData.loadInterfaceFromOOCS(kwLanInterface,
                                    kwDHCPInterface, myUpdateDNSState, myMobileState);
                            addLanInterface(lanData);
                            break;
                        }
                        case 8:
                        {

                            // The loopback is the ninth entry and uses its own keyword name and
                            // its own load method instead of the DHCP-aware one.
                            LanInterface lanData = new LanInterface(
                                    Cfg2Defines.LOOPBACK_tag);
                            kwLoopbackInterface = mySetupConfiguration.get(
                                    "loop_back", "");

                            if (kwLoopbackInterface == null) {
                                kwLoopbackInterface = mySetupConfiguration.createKeyword(
                                        0, "loop_back", "",
                                        null);
                                kwIPAddr = kwLoopbackInterface.createKeyword(
                                        1, "ip_addr",
                                        "127.0.0.1", null);
                                this.setUpdated(true);
                            }

                            lanData.loadLoopbackInterfaceFromOOCS(kwLoopbackInterface);
                            addLanInterface(lanData);
                            break;
                        }
                    }

                }

                // ////////////////////////////////////////////////////////
                // Load from OOCS DEFAULT Route information
                // ///////////////////////////////////////////////////////
                kwDefaultRoute = mySetupConfiguration.get("default_route",
                        "");
                // Routes of each kind are loaded by taking the first keyword, counting how many
                // share its name and following nextOf that many times; default, net and host
                // routes end up in the list in that order.
                routeType = "default";
                numOfRoutes = mySetupConfiguration.numberOf("default_route");

                // When no default_route exists, get returns null and the loop is skipped, so a
                // zero count never touches a null keyword.
                if (kwDefaultRoute != null) {
                    for (int i = 0; i < numOfRoutes; i++) {
                        Route routeData = new Route();
                        routeData.loadRouteFromOOCS(kwDefaultRoute, routeType);
                        addRoute(routeData);
                        // Advances to the next keyword of the same name; the loop bound from
                        // numberOf keeps it from walking past the last one.
                        kwDefaultRoute = kwDefaultRoute.nextOf();
                    }
                }

                // ////////////////////////////////////////////////////////
                // Load from OOCS NET Route information
                // ///////////////////////////////////////////////////////
                kwNetRoute = mySetupConfiguration.get("net_route", "");
                routeType = "net";
                numOfRoutes = mySetupConfiguration.numberOf("net_route");

                if (kwNetRoute != null) {
                    for (int i = 0; i < numOfRoutes; i++) {
                        Route routeData = new Route();
                        routeData.loadRouteFromOOCS(kwNetRoute, routeType);
                        addRoute(routeData);
                        kwNetRoute = kwNetRoute.nextOf();
                    }
                }

                // ////////////////////////////////////////////////////////
                // Load from OOCS HOST Route information
                // ///////////////////////////////////////////////////////
                kwHostRoute = mySetupConfiguration.get("host_route", "");
                routeType = "host";
                numOfRoutes = mySetupConfiguration.numberOf("host_route");

                if (kwHostRoute != null) {
                    for (int i = 0; i < numOfRoutes; i++) {
                        Route routeData = new Route();
                        routeData.loadRouteFromOOCS(kwHostRoute, routeType);
                        addRoute(routeData);
                        kwHostRoute = kwHostRoute.nextOf();
                    }
                }

                // ////////////////////////////////////////////////////////
                // Load from OOCS IPFORWARDING information
                // ///////////////////////////////////////////////////////

                kwIPForwarding = mySetupConfiguration.get("ip_forwarding",
                        "");
                // ip_forwarding is read with getValue on the keyword itself, unlike update_dns and
                // dhcp_mobile, which are read as named values under a parent keyword.
                if (kwIPForwarding == null) {
                    kwIPForwarding = mySetupConfiguration.createKeyword(
                            1, "ip_forwarding", "", null);
                }

                myIPForwarding = kwIPForwarding.getValue();
                // As with update_dns, only "Y" enables forwarding, so a freshly created keyword
                // gives the disabled state.
                if (myIPForwarding.equals("Y")) {
                    myIPForwardingState = true;
                }
                else {
                    myIPForwardingState = false;
                }
                if (myTrace) System.out
                        .println(new StringBuffer(
                                "(SetupData.loadFromOOCS) myIPForwarding = ")
                                .append(myIPForwarding).toString());
                if (myTrace) System.out
                        .println(new StringBuffer(
                                "(SetupData.loadFromOOCS) myIPForwardingState = ")
                                .append(myIPForwardingState).toString());

            }
            else { // THIS ELSE IS FOR DHCP PRODUCT INFO
                // Recording the failure makes saveToOOCS return at once and makes closeOOCS skip
                // the DHCP configuration, which was never opened.
                noDHCPProductInfo = true;
                if (myTrace) System.out
                        .println("(SetupData.loadFromOOCS) " + "ERROR: myDHCPProductInfo.create failed");
                // The warning names the .dat file that could not be used and the configuration
                // file that depends on it; it relies on myErrorListController having been passed
                // to the constructor.
                TcpError error = new TcpError(
                        MessageFormat.format(
                                myBundle.getString("WARNING_FILE_NOT_FOUND"),
                                new Object[] {dhcpDatFile, "dhcpcd.cfg"}),
                        1);
                myErrorListController.addError(error);

                // No configuration exists to supply a queue here, so the static OOC queue is
                // logged to the same log file instead, with log option 2 rather than the 1 used
                // above.
                OOCMessageQueue oqueue = OOCMessageQueue.getStaticMsgQ();
                oqueue.replaceLogFile(1);
                oqueue.setLogFileName(logFile);
                oqueue.setLogOption(2);
                oqueue.logQueue();
                if (myTrace) System.out
                        .println("(SetupData.loadFromOOCS) Messages were logged to filename "
                                + logFile);
            }
        }
        else {
            // Setup failure stops everything, including the DHCP side, so both configurations stay
            // null and closeOOCS returns without doing anything.
            noSetupProductInfo = true;
            if (myTrace) System.out
                    .println("(SetupData.loadFromOOCS) ERROR: mySetupProductInfo.create failed");
            TcpError error = new TcpError(
                    MessageFormat.format(
                            myBundle.getString("WARNING_FILE_NOT_FOUND"),
                            new Object[] {setupDatFile, "setup.cmd"}),
                    1);
            myErrorListController.addError(error);

            OOCMessageQueue oqueue = OOCMessageQueue.getStaticMsgQ();
            oqueue.replaceLogFile(1);
            oqueue.setLogFileName(logFile);
            oqueue.setLogOption(2);
            oqueue.logQueue();
            if (myTrace) System.out
                    .println("(SetupData.loadFromOOCS) Messages were logged to filename "
                            + logFile);
        }

    }

    /**
     * This saves the configuration information to cached (in memory)
     * configuration information for the setup.cmd and dhcpcd.cfg
     * files. It takes the data changed by the user and properly updates the
     * configuration information so it can be put back in the .cmd/.cfg files.
     * Finally, a write is performed.
     */
    public void saveToOOCS() {
        if (myTrace) System.out.println("***** in saveToOOCS() of SetupData");
        // Latches to 1 once any interface reports auto_dhcp "Y" and then stays 1; it decides after
        // the loop whether the dhcp_interface keyword is kept or deleted.
        int dhcpSet = 0; // Identifies which interface is running DHCP, if any.
        String interfaceNum = null;
        String tempAutoDHCP = null;
        String dhcpMobile = null;
        String updateDNSEnabled = null;

        String finalDHCPMobile = null;
        String finalUseDDNS = null;
        // Only try to save if there's okay product info
        if (noSetupProductInfo || noDHCPProductInfo) return;

        // Snapshots of the load-time DHCP mobile and DNS states, passed unchanged to every
        // interface save so that each one sees the same starting values.
        boolean currentMobileSetting = myMobileState;
        boolean currentDNSSetting = myUpdateDNSState;
        String currentUpdateDNSEnabled = myUpdateDNSEnabled;

        // /////////////////////////////////////////////
        // Save LAN interface information for setup.cmd
        // /////////////////////////////////////////////
        for (int i = 0; i <= 8; i++) {
            // Slots 0 to 8 are read with getLanInterface, so this needs all nine entries that
            // loadFromOOCS adds; a list built some other way with fewer entries throws here.
            switch (i) {
                case 0: // Save LAN interface 0 data
                {
                    LanInterface lanData = getLanInterface(i);
                    kwLanInterface = mySetupConfiguration.get("lan_interface",
                            "0");
                    if (kwLanInterface != null) {
                        // Each LAN interface writes into its own setup keyword and may also change
                        // the shared DHCP keywords, which is why auto_dhcp, dhcp_mobile and
                        // update_dns are read back right after each save.
                        lanData.saveInterfaceToOOCS(myDHCPConfiguration,
                                kwLanInterface, kwDHCPInterface, lanData,
                                currentMobileSetting, currentDNSSetting);
                    }
                    // These read-backs feed the check after the switch: tempAutoDHCP says whether
                    // this interface uses DHCP, and dhcpMobile and updateDNSEnabled become the
                    // final values if it does.
                    tempAutoDHCP = kwLanInterface.getValueOf("auto_dhcp");
                    dhcpMobile = kwDHCPInterface.getValueOf("dhcp_mobile");
                    kwUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                    updateDNSEnabled = kwUpdateDNS.getValueOf("enabled");
                    break;
                }
                case 1: // Save LAN interface 1 data
                {
                    LanInterface lanData = getLanInterface(i);
                    kwLanInterface = mySetupConfiguration.get("lan_interface",
                            "1");
                    if (kwLanInterface != null) {
                        lanData.saveInterfaceToOOCS(myDHCPConfiguration,
                                kwLanInterface, kwDHCPInterface, lanData,
                                currentMobileSetting, currentDNSSetting);
                    }
                    tempAutoDHCP = kwLanInterface.getValueOf("auto_dhcp");
                    dhcpMobile = kwDHCPInterface.getValueOf("dhcp_mobile");
                    kwUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                    updateDNSEnabled = kwUpdateDNS.getValueOf("enabled");
                    break;
                }
                case 2: // Save LAN interface 2 data
                {
                    LanInterface lanData = getLanInterface(i);
                    kwLanInterface = mySetupConfiguration.get("lan_interface",
                            "2");
                    if (kwLanInterface != null) {
                        lanData.saveInterfaceToOOCS(myDHCPConfiguration,
                                kwLanInterface, kwDHCPInterface, lanData,
                                currentMobileSetting, currentDNSSetting);
                    }
                    tempAutoDHCP = kwLanInterface.getValueOf("auto_dhcp");
                    dhcpMobile = kwDHCPInterface.getValueOf("dhcp_mobile");
                    kwUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                    updateDNSEnabled = kwUpdateDNS.getValueOf("enabled");
                    break;
                }
                case 3: // Save LAN interface 3 data
                {
                    LanInterface lanData = getLanInterface(i);
                    kwLanInterface = mySetupConfiguration.get("lan_interface",
                            "3");
                    if (kwLanInterface != null) {
                        lanData.saveInterfaceToOOCS(myDHCPConfiguration,
                                kwLanInterface, kwDHCPInterface, lanData,
                                currentMobileSetting, currentDNSSetting);
                    }
                    tempAutoDHCP = kwLanInterface.getValueOf("auto_dhcp");
                    dhcpMobile = kwDHCPInterface.getValueOf("dhcp_mobile");
                    kwUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                    updateDNSEnabled = kwUpdateDNS.getValueOf("enabled");
                    break;
                }
                case 4: // Save LAN interface 4 data
                {
                    LanInterface lanData = getLanInterface(i);
                    kwLanInterface = mySetupConfiguration.get("lan_interface",
                            "4");
                    if (kwLanInterface != null) {
                        lanData.saveInterfaceToOOCS(myDHCPConfiguration,
                                kwLanInterface, kwDHCPInterface, lanData,
                                currentMobileSetting, currentDNSSetting);
                    }
                    tempAutoDHCP = kwLanInterface.getValueOf("auto_dhcp");
                    dhcpMobile = kwDHCPInterface.getValueOf("dhcp_mobile");
                    kwUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                    updateDNSEnabled = kwUpdateDNS.getValueOf("enabled");
                    break;
                }
                case 5: // Save LAN interface 5 data
                {
                    LanInterface lanData = getLanInterface(i);
                    kwLanInterface = mySetupConfiguration.get("lan_interface",
                            "5");
                    if (kwLanInterface != null) {
                        lanData.saveInterfaceToOOCS(myDHCPConfiguration,
                                kwLanInterface, kwDHCPInterface, lanData,
                                currentMobileSetting, currentDNSSetting);
                    }
                    tempAutoDHCP = kwLanInterface.getValueOf("auto_dhcp");
                    dhcpMobile = kwDHCPInterface.getValueOf("dhcp_mobile");
                    kwUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                    updateDNSEnabled = kwUpdateDNS.getValueOf("enabled");
                    break;
                }
                case 6: // Save LAN interface 6 data
                {
                    LanInterface lanData = getLanInterface(i);
                    kwLanInterface = mySetupConfiguration.get("lan_interface",
                            "6");
                    if (kwLanInterface != null) {
                        lanData.saveInterfaceToOOCS(myDHCPConfiguration,
                                kwLanInterface, kwDHCPInterface, lanData,
                                currentMobileSetting, currentDNSSetting);
                    }
                    tempAutoDHCP = kwLanInterface.getValueOf("auto_dhcp");
                    dhcpMobile = kwDHCPInterface.getValueOf("dhcp_mobile");
                    kwUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                    updateDNSEnabled = kwUpdateDNS.getValueOf("enabled");
                    break;
                }
                case 7: // Save LAN interface 7 data
                {
                    LanInterface lanData = getLanInterface(i);
                    kwLanInterface = mySetupConfiguration.get("lan_interface",
                            "7");
                    if (kwLanInterface != null) {
                        lanData.saveInterfaceToOOCS(myDHCPConfiguration,
                                kwLanInterface, kwDHCPInterface, lanData,
                                currentMobileSetting, currentDNSSetting);
                    }
                    tempAutoDHCP = kwLanInterface.getValueOf("auto_dhcp");
                    dhcpMobile = kwDHCPInterface.getValueOf("dhcp_mobile");
                    kwUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                    updateDNSEnabled = kwUpdateDNS.getValueOf("enabled");
                    break;
                }
                case 8: // Save Loop BACK interface
                {
                    // The loopback case saves through its own method and does not refresh
                    // tempAutoDHCP, so the check after the switch runs on the value read for
                    // interface 7.
                    LanInterface lanData = getLanInterface(i);
                    kwLoopbackInterface = mySetupConfiguration.get("loop_back",
                            "");
                     if (kwLanInterface != null) {
                        lanData.saveLoopbackInterfaceToOOCS(kwLoopbackInterface);
                     }
                    break;
                }
            }

            // Runs for each interface whose auto_dhcp is "Y": handles to the DHCP keywords are
            // fetched again, and created when missing, because the interface saves above may have
            // changed the DHCP configuration.
            if (tempAutoDHCP.equals("Y")) {
                kwDHCPUpdateDNS = myDHCPConfiguration.get("update_dns", "");
                kwDDNSEnabled = kwDHCPUpdateDNS.get("enabled", "");

                kwDHCPInterface = myDHCPConfiguration.get("dhcp_interface",
                        "");
                kwDHCPMobile = kwDHCPInterface.get("dhcp_mobile", "");
                if (kwDHCPMobile == null) {
                    kwDHCPMobile = kwDHCPInterface.createKeyword(
                            1, "dhcp_mobile", "", null);
                }
                kwAutoDHCP = kwLanInterface.get("auto_dhcp", "");
                if (kwAutoDHCP == null) {
                    kwAutoDHCP = kwLanInterface.createKeyword(
                            1, "auto_dhcp", "", null);
                }
                kwInterfaceNum = kwDHCPInterface.get("interface_num", "");
                if (kwInterfaceNum == null) {
                    kwInterfaceNum = kwDHCPInterface.createKeyword(
                            1, "interface_num", "", null);
                }
                // interface_num is read each time a DHCP interface is seen, so if several report
                // "Y" the values from the last one are the ones written after the loop.
                interfaceNum = kwDHCPInterface.getValueOf("interface_num");
                if (myTrace) System.out
                        .println(new StringBuffer(
                                "(SetupData.saveToOOCS) value of DHCP interface = ")
                                .append(interfaceNum).toString());

                // The mobile and DDNS values seen with this interface become the final values;
                // they are applied only after the loop, once it is known whether any interface
                // runs DHCP.
                finalUseDDNS = updateDNSEnabled;
                finalDHCPMobile = dhcpMobile;
                kwAutoDHCP.setValue(tempAutoDHCP);
                if (myTrace) System.out
                        .println(new StringBuffer(
                                "(SetupData.saveToOOCS) tempAutoDHCP = ")
                                .append(tempAutoDHCP).toString());

                dhcpSet = 1;

            }
            else if (dhcpSet == 1) {
                // Keeps the latch: once an earlier interface set DHCP, a later non-DHCP interface
                // does not clear it, so for example auto_dhcp values N, Y, N leave dhcpSet at 1.
                dhcpSet = 1;
            }
            else {
                dhcpSet = 0;
            }
        }

        // With no DHCP interface, the whole dhcp_interface keyword is removed from dhcpcd.cfg and
        // the native DDNS object is removed as well.
        if (dhcpSet == 0) {
            myDHCPConfiguration.deleteKeyword("dhcp_interface", "");
            NativeData.removeDDNSObject();
        }
        else {
            // kwInterfaceNum, kwDHCPMobile and kwDDNSEnabled were fetched inside the loop in the
            // same iteration that set dhcpSet, so they refer to the most recent DHCP interface.
            kwInterfaceNum.setValue(interfaceNum);
            if (myTrace) System.out
                    .println(new StringBuffer("(SetupData.saveToOOCS)")
                            .append(" Interface# = ").append(interfaceNum)
                            .toString());
            kwDHCPMobile.setValue(finalDHCPMobile);
            if (myTrace) System.out
                    .println(new StringBuffer(
                            "(SetupData.saveToOOCS) finalDHCPMobile = ")
                            .append(finalDHCPMobile).toString());
            if (myTrace) System.out
                    .println(new StringBuffer(
                            "(SetupData.saveToOOCS) finalUseDDNS (before setValue) = ")
                            .append(finalUseDDNS).toString());
            if (myTrace) System.out
                    .println(new StringBuffer(
                            "(SetupData.saveToOOCS) kwDDNSEnabled (before setValue) = ")
                            .append(kwDDNSEnabled).toString());
            
            kwDDNSEnabled.setValue(finalUseDDNS);
            
            
            if (myTrace) System.out
                    .println(new StringBuffer(
                            "(SetupData.saveToOOCS) finalUseDDNS = ")
                            .append(finalUseDDNS).toString());
            if (myTrace) System.out
                    .println(new StringBuffer(
                            "(SetupData.saveToOOCS) globalDNSEnabled = ")
                            .append(myUpdateDNSEnabled).toString());
            // A DDNS object is created only when DDNS is now "Y" and was not "Y" at load time; for
            // example, loaded "N" and now "Y" creates one, while loaded "Y" and still "Y" does
            // not.
            if (finalUseDDNS.equals("Y")
                    && !finalUseDDNS.equals(myUpdateDNSEnabled)) {
                NativeData.createDDNSObject(myMptnBinPath);
            }
          
        }

        // Routes are rewritten wholesale: all existing route keywords are removed and the list is
        // written back in list order, so routes deleted in the model also disappear from
        // setup.cmd.
        myNumOfRoutes = getRouteListSize();
        if (myTrace) System.out
                .println(new StringBuffer("(SetupData.saveToOOCS) myNumOfRoutes = ")
                        .append(myNumOfRoutes).toString());
        // //////////////////////////////////////////////////////////////////
        // Delete all routes from setup.cmd so new routes can be added
        // /////////////////////////////////////////////////////////////////
        int defRoutes = mySetupConfiguration.numberOf("default_route");
        int netRoutes = mySetupConfiguration.numberOf("net_route");
        int hostRoutes = mySetupConfiguration.numberOf("host_route");

        // Counts are taken before any deletion and deleteKeyword is called once per counted
        // keyword, so the loop bounds do not shift while keywords are being removed.
        for (int i = 1; i <= defRoutes; i++)
            mySetupConfiguration.deleteKeyword("default_route", "");

        for (int i = 1; i <= netRoutes; i++)
            mySetupConfiguration.deleteKeyword("net_route", "");

        for (int i = 1; i <= hostRoutes; i++)
            mySetupConfiguration.deleteKeyword("host_route", "");

        // Each Route writes itself into the setup configuration; a Route loaded as default, net or
        // host carries that type from loadFromOOCS.
        for (int i = 0; i < myNumOfRoutes; i++) {
            Route routeData = getRoute(i);
            routeData.saveRouteToOOCS(mySetupConfiguration, routeData);
        }

        // ////////////////////////////////////////////////////
        // Save IP Forwarding information to setup.cmd
        // //////////////////////////////////////////////////
        kwIPForwarding = mySetupConfiguration.get("ip_forwarding", "");
        // ip_forwarding is deleted and created again, so exactly one such keyword holds the value
        // from myIPForwardingState; the handle fetched just before is replaced.
        mySetupConfiguration.deleteKeyword("ip_forwarding", "");
        kwIPForwarding = mySetupConfiguration.createKeyword(
                1, "ip_forwarding", "", null);

        if (myIPForwardingState) {
            kwIPForwarding.setValue("Y");
            if (myTrace) System.out
                    .println("(SetupData.saveToOOCS) Setting IP Forwarding on");
        }
        else {
            kwIPForwarding.setValue("N");
            if (myTrace) System.out
                    .println("(SetupData.saveToOOCS) Setting IP Forwarding off");
        }
        if (myTrace) System.out
                .println(new StringBuffer(
                        "(SetupData.saveToOOCS) myIPForwardingState = ")
                        .append(myIPForwardingState).toString());

        // A write return of 1 counts as success here; any other value adds a
        // WARNING_FILE_NOT_WRITTEN error and logs the queue.
        if (mySetupConfiguration.write(setupconfigFile, 1, 1, 1,
                0, setupparseRules) == 1) {
            if (myTrace) System.out
                    .println("(SetupData.saveToOOCS) Successful write to setup.cmd");
        }
        else {
            if (myTrace) System.out
                    .println("(SetupData.saveToOOCS) Unsuccessful write to setup.cmd");
            TcpError error = new TcpError(
                    MessageFormat.format(
                            myBundle.getString("WARNING_FILE_NOT_WRITTEN"),
                            new Object[] {"setup.cmd"}), 1);
            myErrorListController.addError(error);
            // myMessageQueue is the DHCP configuration's queue at this point, since the early
            // return has ruled out a load that stopped before that queue was taken.
            myMessageQueue.logQueue();
        }

        //////////////////////////////////////////////////////////////////////////////////////
        // This forces out the settings for the dhcpcd.cfg file
        //////////////////////////////////////////////////////////////////////////////////////

        if (myDHCPConfiguration.write(dhcpconfigFile, 1, 1, 1,
                0, dhcpparseRules) == 1) {
            if (myTrace) System.out
                    .println("(SetupData.saveToOOCS) Successful write to dhcpcd.cfg");
        }
        else {
            if (myTrace) System.out
                    .println("(SetupData.saveToOOCS) Unsuccessful write to dhcpcd.cfg");
            TcpError error = new TcpError(
                    MessageFormat.format(
                            myBundle.getString("WARNING_FILE_NOT_WRITTEN"),
                            new Object[] {"dhcpcd.cfg"}), 1);
            myErrorListController.addError(error);
            // The dhcpcd.cfg write is attempted even if the setup.cmd write failed, so one file
            // can be updated while the other is not.
            myMessageQueue.logQueue();
        }

        // Closing here ends the session with OOC, so the object cannot save again without a new
        // load.
        closeOOCS();
    }

    public void closeOOCS() {
        // don't close twice
        if (already_closed || noSetupProductInfo) return;
        // Set before closing, so a repeat call returns at once even if a close below reports an
        // error code.
        already_closed = true;

        // Only the configurations that loadFromOOCS opened are closed.
        int rc1 = mySetupConfiguration.close();
        // rc2 is 0 when the DHCP configuration was never opened; neither return code changes
        // control flow and both are only traced.
        int rc2 = noDHCPProductInfo ? 0 : myDHCPConfiguration.close();

        if (myTrace) System.out
                .println(new StringBuffer(
                        "(SetupData.closeOOCS) rc from mySetupConfiguration.close = ")
                        .append(rc1).toString());
        if (myTrace) System.out
                .println(new StringBuffer(
                        "(SetupData.closeOOCS) rc from myDHCPConfiguration.close = ")
                        .append(rc2).toString());
    }

    /**
     * Initialize this object from a ParsedVector.
     * 
     * @param v
     *            ParsedVector.
     */
    public void fromString(ParsedVector v) {
        // Keys are scanned in vector order; each recognized tag is read by name, while the
        // embedded interfaces and routes are read by position, so fromString expects the layout
        // that toString produces.
        String[] key = v.getKeys();

        for (int i = 0; i < key.length; i++) {
            // Restore updated state.
            if (key[i].equals(myUpdatedState_tag)) {
                // Values are parsed with Integer.valueOf, so a non-numeric value throws
                // NumberFormatException; 0 maps to not updated and any other number to updated.
                String s = (String) v.getElement(myUpdatedState_tag)
                        .getValue();
                if (s != null) {
                    if (Integer.valueOf(s).intValue() == 0) { // NOT_UPDATED
                        this.setUpdated(false);
                    }
                    else { // UPDATED
                        this.setUpdated(true);
                    }
                }
            }
            // Restore IP forwarding state.
            else if (key[i].equals(myIPForwardingState_tag)) {
                String s = (String) v.getElement(myIPForwardingState_tag)
                        .getValue();
                if (s != null) {
                    if (Integer.valueOf(s).intValue() == 0) { // DISABLED
                        myIPForwardingState = false;
                    }
                    else { // ENABLED
                        myIPForwardingState = true;
                    }
                }
            }
            // Restore list of Lan Interfaces.
            else if (key[i].equals(myNumOfInterfaces_tag)) {
                String s = (String) v.getElement(myNumOfInterfaces_tag)
                        .getValue();
                if ((s != null)) {
                    // The count is kept as written even if some embedded entries turn out null, so
                    // myNumOfInterfaces can be larger than the rebuilt list.
                    myNumOfInterfaces = Integer.valueOf(s).intValue();
                    if (myNumOfInterfaces > 0) {
                        myLanInterfaceList = new Vector(myNumOfInterfaces);
                        // loop to restore each Interface object in the list
                        for (int j = 1; j <= myNumOfInterfaces; j++) {
                            // The j-th embedded object is read from position i + j, right after
                            // the count key; for example numOfInter=2 at key index 3 reads
                            // positions 4 and 5.
                            ParsedVector pv = (ParsedVector) v.get(i + j)
                                    .getValue();
                            // Null entries are skipped rather than added, so the rebuilt list
                            // holds only the entries that parsed.
                            if (pv != null) {
                                myLanInterfaceList.addElement(new LanInterface(
                                        pv));
                            }
                        }
                    }
                    else {
                        myLanInterfaceList = new Vector();
                    }
                }
                else {
                    myLanInterfaceList = new Vector();
                }
            }
            // Restore Route list.
            else if (key[i].equals(myNumOfRoutes_tag)) {
                String s = (String) v.getElement(myNumOfRoutes_tag)
                        .getValue();
                if ((s != null)) {
                    // Routes are restored the same way as interfaces, from the positions right
                    // after the numOfRoute key, each ParsedVector becoming a Route.
                    myNumOfRoutes = Integer.valueOf(s).intValue();
                    if (myNumOfRoutes > 0) {
                        if (myTrace) System.out
                                .println("in SetupData.fromString() Num of routes is > 0");
                        myRouteList = new Vector(myNumOfRoutes);
                        // loop to restore each Route object in the list
                        for (int j = 1; j <= myNumOfRoutes; j++) {
                            ParsedVector pv = (ParsedVector) v.get(i + j)
                                    .getValue();
                            if (pv != null) {
                                myRouteList.addElement(new Route(pv));
                            }
                        }

                    }
                    else {
                        myRouteList = new Vector();
                    }
                }
                else {
                    myRouteList = new Vector();
                }
            }
            // Restore selected Lan.
            else if (key[i].equals(myLanSelectedIndex_tag)) {
                String s = (String) v.getElement(myLanSelectedIndex_tag)
                        .getValue();
                if (s != null) {
                    // The selected index is restored as written and is not checked against the
                    // restored list size.
                    myLanSelectedIndex = Integer.valueOf(s).intValue();
                }
            }
        }

        // Save the initialized data.
        initCommit();

    }

    /**
     * Create a string representation of this object appended with the
     * configuration components that are contained as Embedded
     * objects of the SetupData object.
     * 
     */
    public String toString() {
        // Start with this object's properties.
        StringBuffer sb = new StringBuffer(BSE_tag);

        // Convert updated state.
        if (isUpdated()) {
            // Booleans are written as 1 or 0, which fromString maps back with its zero test; for
            // example "Bse,updated_yn=1,forward_yn=0,lanSel=0,numOfInter=9,...".
            sb.append(
                    new StringBuffer(",").append(myUpdatedState_tag).append(
                            "=").append(1).toString());
        }
        else {
            sb.append(
                    new StringBuffer(",").append(myUpdatedState_tag).append(
                            "=").append(0).toString());
        }

        // Convert IP forwarding state.
        if (myIPForwardingState) {
            sb.append(
                    new StringBuffer(",").append(myIPForwardingState_tag).append(
                            "=").append(1).toString());
        }
        else {
            sb.append(
                    new StringBuffer(",").append(myIPForwardingState_tag).append(
                            "=").append(0).toString());
        }

        // Convert selected index.
        sb.append(
                new StringBuffer(",").append(myLanSelectedIndex_tag).append("=")
                        .append(myLanSelectedIndex).toString());

        // Convert how many interfaces info.
        sb.append(new StringBuffer(",").append(myNumOfInterfaces_tag).append(
                "=").append(String.valueOf(myLanInterfaceList.size())).toString());

        // Append each Lan Interfaces toString version.
        Enumeration lans = myLanInterfaceList.elements();

        // Each interface is written as the embedded marker followed by its own toString, and the
        // count written above comes from the list size, so it matches the number of embedded
        // entries.
        while (lans.hasMoreElements()) {
            try {
                LanInterface lanData = (LanInterface) lans.nextElement();
                sb.append(new StringBuffer(",").append(myLan_tag).toString());
                sb.append(new StringBuffer(",").append(lanData.toString()).toString());
            }
            catch (NoSuchElementException e) {
                // Ends the loop early if the enumeration runs out between hasMoreElements and
                // nextElement, so the string is still closed off with the route section and end
                // tag.
                break;
            }
        }

        // Convert route info.
        sb.append(new StringBuffer(",").append(myNumOfRoutes_tag).append("=").append(
                String.valueOf(myRouteList.size())).toString());

        // Append each Route's toString version.
        Enumeration routes = myRouteList.elements();

        // Routes follow the same marker-then-content pattern after numOfRoute, which is written
        // from the list size rather than from myNumOfRoutes.
        while (routes.hasMoreElements()) {
            try {
                Route routeData = (Route) routes.nextElement();
                sb.append(new StringBuffer(",").append(myRoute_tag).toString());
                sb.append(new StringBuffer(",").append(routeData.toString()).toString());
            }
            catch (NoSuchElementException e) {
                break;
            }
        }
        // ESE_tag closes the string after the last route, so an empty route list gives
        // "...,numOfRoute=0,Ese".
        sb.append(new StringBuffer(",").append(ESE_tag).toString());

        return sb.toString();
    }
}
