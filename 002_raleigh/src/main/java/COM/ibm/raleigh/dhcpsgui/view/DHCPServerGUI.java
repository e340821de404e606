package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.common.PasswordUser;
import COM.ibm.raleigh.ddnssgui.common.PromptForPassword;
import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.Comment;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetValidator;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;
import COM.ibm.raleigh.dhcpsgui.biz.VendorOption;
import COM.ibm.raleigh.dhcpsgui.io.ConnectToServer;
import COM.ibm.raleigh.dhcpsgui.io.DHCPConfigFileManager;
import COM.ibm.raleigh.dhcpsgui.io.DHCPFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPLocalFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPRemoteFile;
import COM.ibm.raleigh.dhcpsgui.io.IOUser;
import COM.ibm.raleigh.dhcpsgui.io.PromptForSave;
import COM.ibm.raleigh.dhcpsgui.notebook.ClassNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.ClientNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.CommentNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.ExcludedClientNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.GlobalNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.NotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.ServerParametersNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.SubnetGroupNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.SubnetNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.VendorNotebookFrame;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.MissingResourceException;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This class contains the main method.  It extends Frame so it
 * can appear on the screen.  It implements the ViewUser
 * interface as well, which all classes that contain the ListView
 * and HierarchicalView must implement.  Besides the GUI
 * components that need to be painted and managed (listener
 * events have to be caught, at a minimum), this class and
 * the views will keep track of which node in the config hierarchy
 * has been clicked on (the nodeSelected instance variable), so
 * that other parts of the GUI may know this information.
 */

public class DHCPServerGUI
extends Frame
implements ViewUser, NotebookUser, IOUser, Observer, ActionListener,
WindowListener, PasswordUser

{
    static private final String cStmt1 = "Licensed Materials - Property of Acme Systems " +
    "\n Acme Systems TCP/IP for OS/2 " +
    "\n (c) Copyright Acme Systems 1997. All rights reserved." +
    "\n";
    static private final String cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    static private TcpipLocale thisLocale = new TcpipLocale("");

    static private ResourceBundle thisBundle = null;
    /**
     * The bundle is loaded only once, on the first call to getResourceString, and that call comes
     * from the first of the static constants below while the class is being initialized. A locale
     * set later in main or in a constructor does not reload it, so strings that are already loaded
     * keep their language.
     */
    static private final String bundleName = "COM.ibm.raleigh.dhcpsgui.resource.DHCPResources";

    private static final String TEXT_DHCP_GUI_TITLE =
    getResourceString("TEXT_DHCP_GUI_TITLE");

    private static final String TEXT_LABEL_ADDRESS_UNKNOWN =
    getResourceString("TEXT_LABEL_ADDRESS_UNKNOWN");

    private static final String TEXT_LABEL_LEFT_PANEL =
    getResourceString("TEXT_LABEL_LEFT_PANEL");

    private static final String TEXT_LABEL_SAMPLE =
    getResourceString("TEXT_LABEL_SAMPLE");

    private static final String TEXT_LABEL_NEW_CONFIGURATION =
    getResourceString("TEXT_LABEL_NEW_CONFIGURATION");

    private static final String TEXT_MENU_FILE = getResourceString("TEXT_MENU_FILE");
    private static final String TEXT_MENU_CONFIGURE = getResourceString("TEXT_MENU_CONFIGURE");
    private static final String TEXT_MENU_EDIT = getResourceString("TEXT_MENU_EDIT");
    private static final String TEXT_MENU_VIEW = getResourceString("TEXT_MENU_VIEW");
    private static final String TEXT_MENU_HELP = getResourceString("TEXT_MENU_HELP");

    private static final String TEXT_MENU_NEW =	getResourceString("TEXT_MENU_NEW");
    private static final String TEXT_MENU_OPEN = getResourceString("TEXT_MENU_OPEN");
    private static final String TEXT_MENU_CLOSE = getResourceString("TEXT_MENU_CLOSE");
    private static final String TEXT_MENU_SAVE = getResourceString("TEXT_MENU_SAVE");
    private static final String TEXT_MENU_SAVE_AS = getResourceString("TEXT_MENU_SAVE_AS");
    private static final String TEXT_MENU_SAMPLE = getResourceString("TEXT_MENU_SAMPLE");
    private static final String TEXT_MENU_EXIT = getResourceString("TEXT_MENU_EXIT");

    private static final String TEXT_MENU_HIERARCHY_VIEW = getResourceString("TEXT_MENU_HIERARCHY_VIEW");
    private static final String TEXT_MENU_CLASS_VIEW = 	getResourceString("TEXT_MENU_CLASS_VIEW");
    private static final String TEXT_MENU_CLIENT_VIEW = 	getResourceString("TEXT_MENU_CLIENT_VIEW");
    private static final String TEXT_MENU_POOL_VIEW = 	getResourceString("TEXT_MENU_POOL_VIEW");
    private static final String TEXT_MENU_SUBNET_GROUP_VIEW =
    getResourceString("TEXT_MENU_SUBNET_GROUP_VIEW");
    private static final String TEXT_MENU_OPTION_VIEW = 	getResourceString("TEXT_MENU_OPTION_VIEW");
    private static final String TEXT_MENU_COLLAPSE_VIEW = 	getResourceString("TEXT_MENU_COLLAPSE_ALL");
    private static final String TEXT_MENU_EXPAND_VIEW = 	getResourceString("TEXT_MENU_EXPAND_ALL");
    private static final String TEXT_MENU_FILE_VIEW = 	getResourceString("TEXT_MENU_FILE_VIEW");
    private static final String TEXT_MENU_SCOPE_VIEW = 	getResourceString("TEXT_MENU_SCOPE_VIEW");
    private static final String TEXT_MENU_ITEM_VIEW = 	getResourceString("TEXT_MENU_ITEM_VIEW");
    private static final String TEXT_MENU_CLIPBOARD_VIEW = 	getResourceString("TEXT_MENU_CLIPBOARD_VIEW");

    private static final String TEXT_MENU_MODIFY_CURRENT = 	getResourceString("TEXT_MENU_MODIFY_CURRENT");
    private static final String TEXT_MENU_ADD_VENDOR = 	getResourceString("TEXT_MENU_ADD_VENDOR");
    private static final String TEXT_MENU_ADD_CLASS = 	getResourceString("TEXT_MENU_ADD_CLASS");
    private static final String TEXT_MENU_ADD_SUBNET_GROUP = 	getResourceString("TEXT_MENU_ADD_SUBNET_GROUP");
    private static final String TEXT_MENU_ADD_SUBNET = 	getResourceString("TEXT_MENU_ADD_SUBNET");
    private static final String TEXT_MENU_ADD_CLIENT = 	getResourceString("TEXT_MENU_ADD_CLIENT");
    private static final String TEXT_MENU_ADD_EXCLIENT = 	getResourceString("TEXT_MENU_ADD_EXCLIENT");
    private static final String TEXT_MENU_ADD_UOPTION = 	getResourceString("TEXT_MENU_ADD_UOPTION");
    private static final String TEXT_MENU_ADD_COMMENT = 	getResourceString("TEXT_MENU_ADD_COMMENT");

    private static final String TEXT_MENU_ABOUT_DHCP = 	getResourceString("TEXT_MENU_ABOUT_DHCP");
    private static final String TEXT_MENU_DELETE = 		getResourceString("TEXT_MENU_DELETE");
    private static final String TEXT_MENU_FIND = 		getResourceString("TEXT_MENU_FIND");

    private static final String TEXT_MENU_CUT = 		getResourceString("TEXT_MENU_CUT");
    private static final String TEXT_MENU_COPY_ITEM = 	getResourceString("TEXT_MENU_COPY_ITEM");
    private static final String TEXT_MENU_COPY_TREE = 	getResourceString("TEXT_MENU_COPY_TREE");
    private static final String TEXT_MENU_PASTE_AFTER = 	getResourceString("TEXT_MENU_PASTE_AFTER");
    private static final String TEXT_MENU_PASTE_IN = 	getResourceString("TEXT_MENU_PASTE_IN");

    private static final String TEXT_MENU_HELP_CONTENTS = 	getResourceString("TEXT_MENU_HELP_CONTENTS");
    private static final String TEXT_MENU_HELP_GENERAL = 	getResourceString("TEXT_MENU_HELP_GENERAL");
    private static final String TEXT_MENU_HELP_GETTING_STARTED = 	getResourceString("TEXT_MENU_HELP_GETTING_STARTED");
    private static final String TEXT_MENU_HELP_TASKS = 	getResourceString("TEXT_MENU_HELP_TASKS");

    private static final String TEXT_TITLE_OPEN_FILE =
    getResourceString("TEXT_TITLE_OPEN_FILE");

    private static final String TEXT_TITLE_SAVE_AS =	getResourceString("TEXT_TITLE_SAVE_AS");
    private static final String TEXT_TITLE_SAVE_FOR_NEW =	getResourceString("TEXT_TITLE_SAVE_FOR_NEW");
    private static final String TEXT_TITLE_SAVE =	getResourceString("TEXT_TITLE_SAVE");
    private static final String TEXT_TITLE_SAVE_AT_CLOSE = getResourceString("TEXT_TITLE_SAVE_AT_CLOSE");
    private static final String TEXT_TITLE_CLIPBOARD = 	getResourceString("TEXT_TITLE_CLIPBOARD");
    private static final String ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN =
    getResourceString("ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN");
    private static final String ERROR_MESSAGE_NO_NOTEBOOK_FOR_OPTION =
    getResourceString("ERROR_MESSAGE_NO_NOTEBOOK_FOR_OPTION");
    private static final String ERROR_MESSAGE_VALIDATION_ERRORS =
    getResourceString("ERROR_MESSAGE_VALIDATION_ERRORS");

    private static final String TEXT_MESSAGE_LOADING_NOTEBOOK_ =	getResourceString("TEXT_MESSAGE_LOADING_NOTEBOOK");
    private static final String TEXT_MESSAGE_NOTHING_TO_SAVE =	getResourceString("TEXT_MESSAGE_NOTHING_TO_SAVE");
    private static final String TEXT_MESSAGE_APPLET_STARTED =	getResourceString("TEXT_MESSAGE_APPLET_STARTED");
    private static final String TEXT_MESSAGE_LOADING_SAMPLE =	getResourceString("TEXT_MESSAGE_LOADING_SAMPLE");
    private static final String TEXT_MESSAGE_STARTING_NEW =	getResourceString("TEXT_MESSAGE_STARTING_NEW");
    private static final String TEXT_MESSAGE_HAS_BEEN_DELETED = 	getResourceString("TEXT_MESSAGE_HAS_BEEN_DELETED");

    private static final String TEXT_MESSAGE_CLOSE_NOTEBOOK =
    getResourceString("TEXT_MESSAGE_CLOSE_NOTEBOOK");

    private static final String EMPTY_STRING = "";

    private static final String URL_DELIMITER = "/";

    AboutDHCPFrame aboutDHCP;

    /**
     * Shows itemToBeMoved when the clipboard view is chosen.
     */
    InfoFrame clipBoard = new InfoFrame(TEXT_TITLE_CLIPBOARD);

    MenuBar mb;

    // reference to top domain object, Configuration
    Configuration configuration;

    SubnetValidator subValidate;

    ViewSchemes vSchemes;

    ViewIcons vIcons;

    // holds the left and right panels side by side
    Panel innerPanel;

    DHCPPanel leftPanel;
    DHCPPanel rightPanel;
    Banner latestBanner;

    /**
     * The View to be displayed on the left-hand side of the screen
     * - may be hierarchical or another view as selected via menu by
     * the user
     */

    HierarchicalView hView;

    /**
     * This view is one where the DHCPClasses are
     * shown as a flat list, although of course there are
     * additional behaviours and menu options that these
     * views have.
     */

    ClassView cView;

    /**
     * This view is one where the Clients are
     * shown as a flat list, although of course there are
     * additional behaviours and menu options that these
     * views have.
     */

    ClientView clView;

    /**
     * This view is one where the Options are
     * shown, left panel as name & corresponding number, and
     * right panel as Options which correspond to the Option
     * Number/Name selected.
     */

    OptionView oView;

    /**
     * This view is one where the Subnets
     * are shown as a flat list, although of course there are
     * additional behaviours and menu options that these
     * views have.
     */

    SubnetView sView;

    /**
     * This view is one where the Subnet Groups
     * are shown as a hierarchical tree view.
     */

    SubnetGroupView sgView;

    /**
     * This view shows the results of a search.
     */

    SearchView srchView;

    /**
     * This view is one where info about a DHCPClass, a Client, or a
     * Subnetwork can be correctly displayed with respect to which Options
     * are in scope, their hierarchical relation (for specificity) and their
     * type, for user editing capability.
     */

    OptionsForItemView ofiView;

    /**
     * This view is one where info about a Vendor
     * can be displayed with respect to which Vendor Options are in
     * scope, their hierarchical relation (for specificity) and their
     * type, for user editing capability.
     */

    VendorOptionView voView;

    /**
     * This view is one where the user can click on an Option name in
     * the left panel and its Client Class and Subnet cross-reference appears in
     * the right panel.
     */

    CrossRefView xrefView;

    /**
     * currentView is the left-hand view on display; currentRightView is the right-hand view, or
     * null when the right panel shows none.
     */
    View currentView, currentRightView;

    /**
     * Tells the first initializeViews call apart from later calls, which drop a previous
     * configuration.
     */
    boolean firstTime = true;

    /**
     * Becomes true once the first configuration has been opened after the password was accepted.
     */
    boolean thruInit = false;

    /**
     * Separate (floating) frame used to get the search criteria from
     * the user, so that the searchView can be filled only based on the
     * contents of that data.
     */

    FindSpecFrame findSpec;

    /**
     * Frame showing the configuration file text of the whole
     * configuration, a scope or a single item.
     */

    FileView fView;

    ConfigItem nodeSelected;  // e.g., after selection from list view or hier view

    /**
     * The item whose options are shown in the right panel, or null
     * when the right panel shows no such item.
     */
    ConfigItem rightViewNodeSelected;

    DHCPConfigFileManager dFileMgr;

    DHCPFile dFile;
    /**
     * Makes sure the file manager is initialized only once, on the first setVisible call.
     */
    boolean directoryChecked=false;

    /**
     * To keep track of what the next IO action will be, after
     * save action, e.g. user chose save first for exit-application
     * or open-new-file
     */

    int ioActionChosen;

    /**
     * Values of ioActionChosen: the action carried out after a save is reported.
     */
    static final int NONECHOSEN=0;
    static final int EXITCHOSEN=1;
    static final int CLOSECHOSEN=2;
    static final int OPENCHOSEN=3;
    static final int NEWCHOSEN=4;
    static final int SAMPLECHOSEN=5;

    String [] serverHostName;
    String [] serverIPaddress;
    String currentFileName;

    /**
     * The File menu
     */

    MenuItem fmNew,fmOpen,fmSample,fmSave,fmSaveAs,fmExit;

    /**
     * The View menu
     */

    MenuItem vmMain, vmExpand, vmCollapse,
    vmSubnet, vmClass,
    vmClient, vmSubnetGroup,
    vmOption,
    vmEntire, vmScope, vmItem, vmClipboard;

    /**
     * The Edit menu
     */

    MenuItem emFind, emDelete, emCut,
             emCopyItem, emCopyTree, emPasteAfter, emPasteIn;

    /**
     * The Configure menu
     */

    MenuItem cmModify, cmPool, cmClass, cmClient,
             cmVendor, cmComment, cmExClient, cmSubnetGroup;

    /**
     * The Help menu
     */

    MenuItem hmAbout, hmGeneral,
             hmTOC, hmTasks, hmStart;

    /**
     * Used to hold the most recently cut or copied
     * ConfigItem so that if it is pasted, we know what to manipulate.
     */
    ConfigItem itemToBeMoved;

    /**
     * True when itemToBeMoved is the cut item itself, false when it is a copy.
     */
    boolean cutCase=false;

    /**
     * Used to hold the most recently deleted ConfigItem
     */
    ConfigItem deletedItem,deletedItemParent,deletedItemSibling;

    /**
     * Any of the notebooks can change the configuration
     * or one of its items
     */

    boolean somethingChanged=false;

    /**
     * Only one notebook can be open at any given
     * time (can only edit one item at a time).
     */
    private boolean notebookOpen=false;

    ServerParametersNotebookFrame spNotebook;

    /**
     * One notebook exists for each kind of ConfigItem that can be
     * edited.  Each is created the first time it is needed and
     * reused afterwards.
     */

    GlobalNotebookFrame  gNotebook;
    SubnetNotebookFrame  subNotebook;
    ClassNotebookFrame   cNotebook;
    ClientNotebookFrame  clNotebook;
    VendorNotebookFrame  vNotebook;
    CommentNotebookFrame comNotebook;
    SubnetGroupNotebookFrame  sgNotebook;
    ExcludedClientNotebookFrame  exclNotebook;

    /**
     * The notebook opened last; closeNotebook checks its kind.
     */
    NotebookFrame currentNotebook;

    Applet myApplet;
    AppletContext myAppletContext;

    HelpFrame helpFrame;

    String helpInstructions;

    // connection to the server
    private static ConnectToServer dataOut;

    // set when started from DHCPConfigure, which is then told about the exit
    // instead of the VM being ended
    public static DHCPConfigure ncodStarted;

    /**
     * Set from the server after the password is accepted, and used to build file names.
     */
    public static String theFileSeparator;

    /**
     * The first argument is the locale and the second the server host. With three or more, the
     * syntax text is printed, the host stays null and the first argument is still used as the
     * locale.
     */
    public static void main(String argv[]) throws IOException
    {
        String hostname=null;

        if (argv.length > 2)
            System.out.println(getResourceString("TEXT_CLIENT_SYNTAX"));
        else if (argv.length > 1)
            hostname = argv[1];

        if (argv.length > 0)
            thisLocale = new TcpipLocale(argv[0]);

        else
            thisLocale = new TcpipLocale(""); // Default locale

        new DHCPServerGUI(hostname).init();
    }

    public static ConnectToServer getConnectionToServer()
    { return dataOut; }

    /**
     * A null dest makes the application use local file access once the password has been
     * validated.
     */
    DHCPServerGUI(String dest)
    {
        super(TEXT_DHCP_GUI_TITLE);
        serverHostName = new String[1];
        serverHostName[0] = dest;
        this.setBackground(Color.lightGray);
        this.addWindowListener(this);
        ncodStarted = null;
        initFrame();
    }

    /**
     * The title is set from the constant, which was loaded in the locale in effect when the class
     * was initialized, not in theLocale.
     */
    DHCPServerGUI(String dest, DHCPConfigure ncodStart, String theLocale)
    {
        thisLocale = new TcpipLocale(theLocale);
        this.setTitle(TEXT_DHCP_GUI_TITLE);
        serverHostName = new String[1];
        serverHostName[0] = dest;
        this.setBackground(Color.lightGray);
        this.addWindowListener(this);
        ncodStarted = ncodStart;
        initFrame();
    }

    // used by the Applet access ONLY
    public DHCPServerGUI(AppletContext ac,
                         Applet app)

    { super(TEXT_DHCP_GUI_TITLE);
        // The server is the host the applet's code was loaded from.
        myApplet = app;
        myAppletContext = ac;
        thisLocale = new TcpipLocale(myApplet.getParameter("TCPJAVALOCALE"));
        myApplet.showStatus(TEXT_MESSAGE_APPLET_STARTED);
        URL url = myApplet.getCodeBase();
        serverHostName = new String[1];
        serverHostName[0] = url.getHost();
        this.addWindowListener(this);
        ncodStarted = null;
        initFrame();
    }

    // used by the Applet access ONLY when started from DHCPConfigure
    public DHCPServerGUI(AppletContext ac,
                         Applet app,
                         DHCPConfigure ncodStart,
                         String theLocale)

    { super(TEXT_DHCP_GUI_TITLE);
        myApplet = app;
        myAppletContext = ac;
        thisLocale = new TcpipLocale(theLocale);
        myApplet.showStatus(TEXT_MESSAGE_APPLET_STARTED);
        URL url = myApplet.getCodeBase();
        serverHostName = new String[1];
        serverHostName[0] = url.getHost();
        this.addWindowListener(this);
        ncodStarted = ncodStart;
        initFrame();
    }

    /**
     * Returns a globalized string for the specified key from the
     * DHCP resource bundle.
     * @param key the key used to find the resource, should be specified in ASCII form
     * @return the globalized resource in Unicode as a String object
     * @throws ShouldNotOccurException if the bundle or the key cannot be found
     */
    public static String getResourceString(String key)
    {
        // The bundle is cached in thisBundle, so later calls only look up the key. A key missing
        // from the bundle is reported on standard error and raises ShouldNotOccurException. For a
        // constant this happens during class initialization, so the class then cannot be used at
        // all.
        if (thisBundle == null)
            thisBundle = ResourceBundle.getBundle(bundleName, TcpipLocale.getLocale());

        if (thisBundle == null)
        throw new ShouldNotOccurException("The resource bundle for this locale cannot be found");
        try
        {
            return thisBundle.getString(key);
        }
        catch(MissingResourceException e)
        {
            System.err.println("getResourceString() for string "+e.getKey()+" -- exception is <"+e+">");
            throw new ShouldNotOccurException();
        }
    }


    /**
     * Gets the locale that the DHCP GUI is localized in
     * @return the tcp locale
     */
    public static TcpipLocale getDHCPLocale()
    {
        return thisLocale;
    }

    public void init()
    {
        // The same port and host are used again by init(String,String).
        dataOut = new ConnectToServer(myApplet, 7464, serverHostName[0]);

        // If no connection can be made, the frame is closed and the application ends the same way
        // exitAction ends it.
        if (dataOut == null || dataOut.socketCreated() == false)
        {
            new MsgFrame(this, getResourceString("ERROR_CONTACTING_SERVER"), true);
            this.dispose();

            if (myApplet != null)
                myApplet.stop();
            else if (ncodStarted == null)
                System.exit(0);
            else
                ncodStarted.appExited();
            return;
        }
        else
        {
            // The short timeout applies only while the password is validated;
            // passwordValidationSucceeded removes it.
            dataOut.setSocketTimeout(30000); // Short timeout during password validation
        }

        // The prompt is given this frame as its PasswordUser and the socket. The outcome arrives
        // through one of the passwordValidation methods.
        new PromptForPassword(this,
                              getResourceString("TEXT_PROMPT_FOR_PASSWORD"),
                              TEXT_DHCP_GUI_TITLE,
                              getResourceString("TEXT_BUTTON_OK"),
                              getResourceString("TEXT_BUTTON_CANCEL"),
                              dataOut.getSocket());
    }

    public void init(String user,String password)
    {
        dataOut = new ConnectToServer(myApplet, 7464, serverHostName[0]);

        if (dataOut == null || dataOut.socketCreated() == false)
        {
            new MsgFrame(this, getResourceString("ERROR_CONTACTING_SERVER"), true);
            this.dispose();

            if (myApplet != null)
                myApplet.stop();
            else if (ncodStarted == null)
                System.exit(0);
            else
                ncodStarted.appExited();

            return;
        }

        // A null user or password is sent as "LOCAL_ONLY_ONLY".
        if (user != null)
            dataOut.sendToServer(user);
        else // local only on server end
            dataOut.sendToServer("LOCAL_ONLY_ONLY");

        if (password != null)
            dataOut.sendToServer(password);
        else // local only on server end
            dataOut.sendToServer("LOCAL_ONLY_ONLY");

        String response = dataOut.receiveFromServer();

        // Only a null reply counts as a rejected password. Any other reply counts as success.
        if (response == null)
        {
            new MsgFrame(this, getResourceString("TEXT_INVALID_PASSWORD"));
            exitApp();
            return;
        }

        passwordValidationSucceeded();
    }

    public void passwordValidationSucceeded()
    {
        if (dataOut != null)
            dataOut.setSocketTimeout(0);

        theFileSeparator = dataOut.getFileSeparator();

        // completeInitFrame must run first. It creates the configuration, the banner, the menus
        // and the views that the steps below use.
        completeInitFrame();

        boolean isRemote = false;
        // A null host means the configuration is read and written locally, not through the socket.
        if (serverHostName[0] != null)
        {
            dFile = new DHCPRemoteFile(dataOut); // down the socket
            isRemote = true;
        }
        else
            dFile = new DHCPLocalFile();

        dFileMgr = new DHCPConfigFileManager(this, dFile, this, dataOut.getDefaultDirectory());

        OptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), isRemote);

        initializeViews();
        updateMenu();
        // With a default directory "d" and separator "/", this opens "d/dhcpsd.cfg".
        openConfiguration(dFileMgr.getDefaultDirectory() + theFileSeparator + "dhcpsd.cfg");

        // Set only after the start-up load, so the report-10 frame in updateIOStatus is not shown
        // during start-up.
        thruInit = true; // Flag done with first init

        this.setLocation(1, 1);
        this.setSize(640,480);
        this.setVisible(true);
    }

    /**
     * init() opens a new connection and prompts again, so the prompt repeats until the password is
     * accepted or the user cancels.
     */
    public void passwordValidationFailed()
    {
        new MsgFrame(this, getResourceString("TEXT_INVALID_PASSWORD"));

        init();
    }

    public void passwordValidationCancelled()
    {
        this.dispose();

        if (myApplet != null)
            myApplet.stop();
        else if (ncodStarted == null)
            System.exit(0);
        else
            ncodStarted.appExited();

        return;
    }

    private MenuItem addMenuItem(Menu menu, String menuText)
     {
                MenuItem mi = new MenuItem(menuText);
                mi.addActionListener(this);
                menu.add(mi);
                return mi;
        }

  /**
   * The first call, whether it shows or hides the frame, initializes the file manager, so dFileMgr
   * must exist before any call.
   */
  public void setVisible(boolean doShow){

         super.setVisible(doShow);
         if(!directoryChecked){
                dFileMgr.initialize();
                directoryChecked=true;
         }
  }


 /**
  * Creates the views and adds them to the left and right panels.
  * The hierarchical view and the subnet group view are loaded
  * explicitly.
  */

  private void createViews() {

  // Only the hierarchical and subnet group views are loaded here. The others are loaded by
  // initializeViews.
  findSpec = new FindSpecFrame(this);
 // Hierarchical
       hView = new HierarchicalView(configuration, this);
       hView.loadView(configuration);
       leftPanel.addContent(hView);

	   // Client
       clView = new ClientView(configuration, this);
       leftPanel.addContent(clView);

	   // Class
       cView = new ClassView(configuration, this);
       leftPanel.addContent(cView);

       // Subnet
       sView = new SubnetView(configuration, this);
       leftPanel.addContent(sView);

       // Option
       oView = new OptionView(configuration, this);
       leftPanel.addContent(oView);

	   // SubnetGroup
       sgView = new SubnetGroupView(configuration, this);
       sgView.loadView();
       leftPanel.addContent(sgView);

       // Search
       srchView = new SearchView(configuration, this);
       leftPanel.addContent(srchView);

       // xref
       xrefView = new CrossRefView(configuration, this);
       rightPanel.addContent(xrefView) ;

	   // Options for an item
       ofiView = new OptionsForItemView(configuration,this);

	   // add it to the right panel
       rightPanel.addContent(ofiView);

       // Vendor options
       voView = new VendorOptionView(configuration,this);

	   // add it to the right panel
       rightPanel.addContent(voView);

       // Cleared so that the first setNodeSelected call does not take its early return.
       rightViewNodeSelected = null;
  }

  /**
   * When the configuration changes (e.g., because a
   * new one is obtained or the current one is modified), all views
   * are refreshed.
   */
  public void initializeViews(){

	// set the selectedNode to be the top element for a hierarchical view

      nodeSelected = configuration.getGlobal();
      hView.initializeView();
      currentView = hView;
      leftPanel.display(hView);
      // Cleared before Global is selected, so that the right panel is rebuilt for the new
      // configuration.
      rightViewNodeSelected=null;
      setNodeSelected(configuration.getGlobal(), hView);
      latestBanner.refresh(nodeSelected);
      ((ListView)clView).initializeView();
      ((ListView)cView).initializeView();
      ((ListView)sView).initializeView();
      ((ListView)oView).initializeView();

      ((HierarchicalView)sgView).initializeView();

      // From the second call on, a previous configuration has just been dropped.
      if(firstTime) {
          firstTime=false;
      } else {
          // a previous configuration has been dropped
          System.gc();
      }
  }

    /**
     * Implementation of the ActionListener interface,
     * these events are fired from the menu items
     * and they indicate a particular menu choice has been acted
     * on by the user on the GUI front panel.
     */

    public void actionPerformed(ActionEvent evt) {

        int i=0;			// unused

        if (evt.getSource() == fmNew) {
            // File actions are refused while a notebook is open, because the notebook was given
            // items of the current configuration.
            if(notebookOpen) {
               InfoFrame errorFrame=new InfoFrame(true);
                 errorFrame.setText(TEXT_MESSAGE_CLOSE_NOTEBOOK);
                 errorFrame.setVisible(true);
                 return;
            }
            if(somethingChanged) {
                 // One of the Notebooks has previously been open and
                 // something has either been modified or deleted
                   int action=
                     new PromptForSave(this,TEXT_DHCP_GUI_TITLE).getUserResponse();
                   // A response of 1 saves first, and NEWCHOSEN makes updateIOStatus start the new
                   // configuration once the save is reported. A response of 2 drops the changes.
                   // Any other response leaves everything as it is.
                   if(action==1) { // save first
                           if(currentFileName!=null)
                                  saveIfAsked(NEWCHOSEN,
                                           TEXT_TITLE_SAVE_FOR_NEW,currentFileName);
                        else
                            saveIfAsked(NEWCHOSEN,
                                       TEXT_TITLE_SAVE_FOR_NEW,null);
                   }
                   else if(action==2){ // don't save
                         dFileMgr.cleanup();
                         startNewConfiguration();
                   }
            } 	// something changed
            else {
                 dFileMgr.cleanup();
                 startNewConfiguration();
            }
        } else if (evt.getSource() == fmOpen) {
            if(notebookOpen) {
                InfoFrame errorFrame=new InfoFrame(true);
                errorFrame.setText(TEXT_MESSAGE_CLOSE_NOTEBOOK);
                errorFrame.setVisible(true);
                return;
            }

            latestBanner.refresh();
            if(somethingChanged) {
                 // One of the Notebooks has previously been open and
                 // something has either been modified or deleted
                   int action=
                     new PromptForSave(this,TEXT_DHCP_GUI_TITLE).getUserResponse();
                   if(action==1) { // save first
                           if(currentFileName!=null)
                                  saveIfAsked(OPENCHOSEN,
                                           TEXT_TITLE_SAVE_FOR_NEW,currentFileName);
                        else
                            saveIfAsked(OPENCHOSEN,
                                       TEXT_TITLE_SAVE_FOR_NEW,null);
                   }
                   else if(action==2) // don't save
                         openConfiguration();
             }
             else
               openConfiguration();
        } else if (evt.getSource() == fmSample) {
            if(notebookOpen) {
               InfoFrame errorFrame=new InfoFrame(true);
               errorFrame.setText(TEXT_MESSAGE_CLOSE_NOTEBOOK);
               errorFrame.setVisible(true);
                 return;
            }
            if(somethingChanged) {
                 // One of the Notebooks has previously been open and
                 // something has either been modified or deleted
                   int action=
                     new PromptForSave(this,TEXT_DHCP_GUI_TITLE).getUserResponse();
                   if(action==1) { // save first
                           if(currentFileName!=null)
                                  saveIfAsked(SAMPLECHOSEN,
                                           TEXT_TITLE_SAVE_FOR_NEW,currentFileName);
                        else
                            saveIfAsked(SAMPLECHOSEN,
                                       TEXT_TITLE_SAVE_FOR_NEW,null);
                   }
                   else if(action==2) // don't save
                     loadSample();
            }
            else
                 loadSample();
        } else if (evt.getSource() == fmSaveAs) {
            if(notebookOpen) {
                    InfoFrame errorFrame=new InfoFrame(true);
                    errorFrame.setText(TEXT_MESSAGE_CLOSE_NOTEBOOK);
                    errorFrame.setVisible(true);
                    return;
            }
            saveIfAsked(NONECHOSEN,
                        TEXT_TITLE_SAVE_AS,null);
        } else if (evt.getSource() == fmSave) {
            if(notebookOpen) {
                InfoFrame errorFrame=new InfoFrame(true);
                errorFrame.setText(TEXT_MESSAGE_CLOSE_NOTEBOOK);
                errorFrame.setVisible(true);
                return;
            }
            if(somethingChanged) {
                saveIfAsked(NONECHOSEN,
                            null,
                            currentFileName);
            }
            else
                latestBanner.refresh(TEXT_MESSAGE_NOTHING_TO_SAVE);
        } else if (evt.getSource() == fmExit) {
            exitApp();
        } else if (evt.getSource() == cmModify ||
				   evt.getSource() == cmComment ||
				   evt.getSource() == cmClass ||
				   evt.getSource() == cmClient ||
				   evt.getSource() == cmPool ||
				   evt.getSource() == cmSubnetGroup ||
				   evt.getSource() == cmExClient ||
				   evt.getSource() == cmVendor) {
                openNotebook(((MenuItem)evt.getSource()).getLabel());
		} else if (evt.getSource() == emDelete) {
                // Delete needs a selected item that has a parent. updateMenu enables it only for
                // the kinds listed there, and only when the item is not marked as cut. The item is
                // kept in deletedItem and deletedItemParent.
                deletedItem=nodeSelected;
                deletedItemParent=nodeSelected.getParent();
			    deletedItemParent.deleteChild(nodeSelected);
                somethingChanged=true;
                 latestBanner.refresh
                    ((deletedItem.getName()+": "+TEXT_MESSAGE_HAS_BEEN_DELETED));
                currentView.refresh(true, false);
        } else if (evt.getSource() == emCopyItem) {
                boolean itemPresent=false;
                cutCase=false;
                currentView.unselect();
                if(itemToBeMoved!=null) {
                    itemPresent=true;
                    itemToBeMoved.markCutState(false);
                }
                // A copy holds a clone, so later edits to the original do not reach the clipboard.
                // Any earlier cut item loses its cut mark first. The view is refreshed only when
                // there was such an item, so that its mark disappears.
                itemToBeMoved=(ConfigItem)nodeSelected.itemClone();

                // Update the copy-cut-paste menu

                if(itemPresent)
                    currentView.refresh(true /* isAboutToInteract */, false /* partialUpdate */);
                // Clearing the selection makes updateMenu disable the edit items until something
                // is selected again.
                nodeSelected=null;
                updateMenu();
        } else if (evt.getSource() == emCopyTree) {
                boolean itemPresent=false;
                cutCase=false;
                currentView.unselect();
                if(itemToBeMoved!=null) {
                    itemPresent=true;
                    itemToBeMoved.markCutState(false);
                }
                itemToBeMoved=(ConfigItem)nodeSelected.clone();

                // Update the copy-cut-paste menu

	        if(itemPresent)
                    currentView.refresh(true);
                nodeSelected=null;
                updateMenu();
        } else if (evt.getSource() == emCut) {
                cutCase=true;
                currentView.unselect();
                if(itemToBeMoved!=null)
                    itemToBeMoved.markCutState(false);
                // A cut holds the item itself, not a copy. It stays in the tree, marked as cut,
                // until it is pasted.
                itemToBeMoved=nodeSelected;
                itemToBeMoved.markCutState(true);

                currentView.refresh(true, false);

                nodeSelected=null;

                // Update the copy-cut-paste menu

                updateMenu();
        } else if (evt.getSource() == emPasteAfter) {

              // A cut item is removed from its old parent before it is inserted, so it is never in
              // the tree twice.
              if(cutCase) {
                itemToBeMoved.getParent().deleteChild(itemToBeMoved);
              }

              ConfigItem parent=nodeSelected.getParent();
              itemToBeMoved.commitAt(parent, nodeSelected);

              if(cutCase) {
                itemToBeMoved.markCutState(false);
                itemToBeMoved=null;
                cutCase=false;
              }
              else {
                // After a copy is pasted, a new clone is kept, so the next paste inserts a
                // different object from the one just committed.
                itemToBeMoved=(ConfigItem)itemToBeMoved.clone();
              }
              somethingChanged=true;
              currentView.refresh(true, false);

        } else if (evt.getSource() == emPasteIn) {

              // Pasting a cut item into its own parent moves nothing; it only clears the cut mark.
              if(nodeSelected==itemToBeMoved.getParent()) {
                if(cutCase) {
                  itemToBeMoved.markCutState(false);
                  itemToBeMoved=null;
                  cutCase=false;
                }
              }
              else {
                if(cutCase) {
                  itemToBeMoved.getParent().deleteChild(itemToBeMoved);
                }

                itemToBeMoved.commit(nodeSelected);

                if(cutCase) {
                  itemToBeMoved.markCutState(false);
                  itemToBeMoved=null;
                  cutCase=false;
                }
                else {
                  itemToBeMoved=(ConfigItem)itemToBeMoved.clone();
                }
              }
              somethingChanged=true;
              currentView.refresh(true, false);

        } else if (evt.getSource() == vmSubnet) {

			boolean theNodeSelected;
			if (nodeSelected instanceof Subnetwork) {
					theNodeSelected=true;
			}
			else {
					theNodeSelected=false;
			}
			switchView(sView, theNodeSelected);

        }  else if (evt.getSource() == vmClass) {

			boolean theNodeSelected;
			if(nodeSelected instanceof DHCPClass) {
					theNodeSelected=true;
			}
			else
					theNodeSelected=false;

			switchView(cView, theNodeSelected);

		}  else if (evt.getSource() == vmClient) {

			boolean theNodeSelected;
			if(nodeSelected instanceof Client) {
					theNodeSelected=true;
			}
			else
                	theNodeSelected=false;

			switchView(clView, theNodeSelected);

        } else if (evt.getSource() == vmOption) {

			// The option view does not go through switchView, because its right panel shows the
			// cross reference of the selected option instead of the item options view.
			currentView.unselect();
			if(currentRightView!=null)
				currentRightView.unselect();

			rightPanel.resetView();
			latestBanner.refresh();
			currentView=oView;

            ((ListView)oView).refresh(true);

            leftPanel.display(oView);

          if( nodeSelected!=null && nodeSelected instanceof Option ) {
              ConfigItem thisItem=oView.selectOptionNumber((Option)nodeSelected);

              // selectOptionNumber may return null, in which case the previously selected Option
              // is kept.
              if ( thisItem != null ) {
                  nodeSelected = thisItem;
              }

				// setNodeSelected() is not used here; the right panel
				// shows the cross reference of the selected option

				xrefView.setCurrentItem(nodeSelected);
				xrefView.initializeView();
				currentRightView=xrefView;
          		rightPanel.display(xrefView);
				latestBanner.refresh(nodeSelected);
		  }  else {
				((ListView)oView).selectRoot();
			    rightPanel.resetView();
                latestBanner.refresh();
          }
		}

        else if (evt.getSource() == vmMain) {
			boolean theNodeSelected=false;

			// Any selected item can be shown in the hierarchy, so only a null selection makes it
			// select its root.
			if (nodeSelected != null) {
				theNodeSelected=true;
			}

			switchView(hView, theNodeSelected);

        } else if (evt.getSource() == vmSubnetGroup) {
			boolean theNodeSelected=false;

			// The subnet group view keeps the selection only for a Subnetwork.
			if (nodeSelected instanceof Subnetwork) {
					theNodeSelected=true;
			}

			switchView(sgView, theNodeSelected);

        } else if (evt.getSource() == vmExpand) {
          // Expand and collapse act only on the hierarchical view. updateMenu disables them
          // elsewhere.
          if(currentView==hView) {
            hView.expandAll();
            hView.refresh();
          }
        } else if (evt.getSource() == vmCollapse) {
           if(currentView==hView) {
             hView.collapseAll();
             hView.refresh();
          }
        } else if (evt.getSource() == vmEntire) {
           fView=new FileView(configuration);
           fView.setVisible(true);
		} else if (evt.getSource() == vmScope) {
           // The file view needs a selection here. updateMenu does not change vmScope or vmItem.
           fView=new FileView(nodeSelected);
           fView.setVisible(true);
        } else if (evt.getSource() == vmItem) {
           fView=new FileView(nodeSelected,1);
           fView.setVisible(true);
        } else if (evt.getSource() == emFind) {
              findSpec.setVisible(true);
		} else if (evt.getSource() == vmClipboard) {
              clipBoard.setItem(itemToBeMoved);
              clipBoard.setVisible(true);
        } else if (evt.getSource() == hmAbout) {
              aboutDHCP.setVisible(true);
        } else if (evt.getSource() == hmTOC) {
              latestBanner.refresh(helpInstructions);
              helpFrame.showHelp("DHSCMST.HTM");
        } else if (evt.getSource() == hmGeneral) {
              latestBanner.refresh(helpInstructions);
              helpFrame.showHelp("DHSCWNM.HTM#HDRUSEMEN");
        } else if (evt.getSource() == hmTasks) {
              latestBanner.refresh(helpInstructions);
              helpFrame.showHelp("DHSCTSK.HTM#HDRTASKS");
        } else if (evt.getSource() == hmStart) {
              latestBanner.refresh(helpInstructions);
              helpFrame.showHelp("DHSCINT.HTM#HDRSTART");
        }

        // UPDATE MENU
        updateMenu();
    }

	/**
	 * theNodeSelected tells whether nodeSelected belongs in newView. If it does, its options stay
	 * on the right. If not, the right panel is cleared and the view's root is selected after the
	 * view is displayed.
	 */
	private void switchView(View newView, boolean theNodeSelected) {
			newView.refresh();
			newView.requestFocus();

			if (theNodeSelected) {
					rightPanel.display(ofiView);
			}
			else {
					rightPanel.resetView();
                	latestBanner.refresh();
			}

			currentView = newView;
			leftPanel.display(newView);

			if (!theNodeSelected) {
					newView.selectRoot();
			}
	}

    /**
     * This is called when the user makes a menu selection to exit
     * the application, after the user is prompted to save the
     * configuration if it has changed prior to this call.
     */

    private void exitAction() {

        // The cleanup order is: the file manager, the frame, the option skeletons, then the server
        // streams.
        if (dFileMgr != null)
            dFileMgr.cleanup();
        this.dispose();
		OptionSkeletonManager.terminate();

        if (dataOut != null)
            dataOut.closeStreams();

        // From here on, getConnectionToServer returns null.
        dataOut = null;

        // An applet is stopped, a stand-alone run ends the VM, and a run started from
        // DHCPConfigure is reported back to it.
        if (myApplet != null)
            myApplet.stop();
        else if (ncodStarted == null)
            System.exit(0);
        else
            ncodStarted.appExited();
    }


    public void windowActivated(WindowEvent e) {
    }
    public void windowDeactivated (WindowEvent e) {
    }
    public void windowOpened (WindowEvent e) {
    }
    /**
     * To exit the window, the user is prompted if he'd asked to
     * save (when the configuration has changed), and if so, saving
     * is performed BEFORE actual exit actions result.
     */
    public void windowClosing (WindowEvent e) {
            exitApp();
    }
    public void windowClosed (WindowEvent e){
    }
    public void windowDeiconified (WindowEvent e){
    }
    public void windowIconified (WindowEvent e) {
    }

    /**
     * Opens the notebook that matches the given menu label, either
     * to modify the selected item or to add a new one.  The label is
     * compared with the menu texts by identity.
     */
    private void openNotebook(String s1)
    { ConfigItem parent, item=null;
      // New items get the selected node as parent, or Global when nothing is selected. Modify
      // edits nodeSelected within its own parent.
      Global global=configuration.getGlobal();
      boolean isNew=true; // We assume we are adding something new
                      // unless the current item is being modified

      if(notebookOpen) {
         latestBanner.refresh(ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN);
         InfoFrame errorFrame=new InfoFrame(true);
         errorFrame.setText(ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN);
         errorFrame.setVisible(true);
         return;
      }

      // notebookOpen is set before the kind of item is known. Each early return below must clear
      // it again, or no notebook could ever be opened afterwards.
      notebookOpen=true;
      latestBanner.refresh(TEXT_MESSAGE_LOADING_NOTEBOOK_);


      // The label is compared by reference, not with equals. This depends on MenuItem.getLabel()
      // returning the same String object that was handed to addMenuItem. Every label used here
      // must therefore be one of these constants, and cmPool must keep TEXT_MENU_ADD_SUBNET as its
      // label.
      if(s1==TEXT_MENU_MODIFY_CURRENT) { // By identity!

         // Options have no notebook of their own.
         if(nodeSelected instanceof Option) {
                   latestBanner.refresh(ERROR_MESSAGE_NO_NOTEBOOK_FOR_OPTION);
                  notebookOpen=false;
                  return;
         }

         // Server parameters are reached by modifying the Configuration, so selecting them
         // directly opens nothing.
         if(nodeSelected instanceof ServerParameters) {
                  notebookOpen=false;
                  latestBanner.refresh("");
                  return;
         }


          isNew=false;

          item=nodeSelected;
          parent=nodeSelected.getParent();
      }
      else {
        if(nodeSelected==null)
            parent=global;
        else
            parent=nodeSelected;
      }

      if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof Configuration)) {
         if(spNotebook==null)
            spNotebook=new ServerParametersNotebookFrame();

         currentNotebook=spNotebook;
         // Modifying the Configuration edits its ServerParameters.
         item = ((Configuration)nodeSelected).getServerParameters();

     } else if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof Global)) {

          if(gNotebook==null)
            gNotebook=new GlobalNotebookFrame();

          currentNotebook=gNotebook;
          item = nodeSelected;

        } else if(s1==TEXT_MENU_ADD_SUBNET) {  // Using the menu versions
          if(subNotebook==null)
            subNotebook=new SubnetNotebookFrame();

          currentNotebook=subNotebook;
          item = new Subnetwork();

        } else if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof Subnetwork)) {

          if(subNotebook==null)
            subNotebook=new SubnetNotebookFrame();

          currentNotebook=subNotebook;
          // item is already nodeSelected

        } else if(s1==TEXT_MENU_ADD_CLASS) {
          if(cNotebook==null)
            cNotebook=new ClassNotebookFrame();
          currentNotebook=cNotebook;

          item = new DHCPClass();

        } else if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof DHCPClass)) {

          if(cNotebook==null)
            cNotebook=new ClassNotebookFrame();

          currentNotebook=cNotebook;
        }
        else if(s1==TEXT_MENU_ADD_CLIENT) {

          if(clNotebook==null)
            clNotebook=new ClientNotebookFrame();

          currentNotebook=clNotebook;
          item = new Client();

        } else if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof Client)) {

          if(clNotebook==null)
            clNotebook=new ClientNotebookFrame();

          currentNotebook=clNotebook;

        } else if(s1==TEXT_MENU_ADD_VENDOR) {

          if(vNotebook==null)
            vNotebook=new VendorNotebookFrame();

          currentNotebook=vNotebook;
          item = new Vendor();

        } else if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof Vendor)) {

          if(vNotebook==null)
            vNotebook=new VendorNotebookFrame();

          currentNotebook=vNotebook;

        } else if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof VendorOption)) {

          if(vNotebook==null)
            vNotebook=new VendorNotebookFrame();

          currentNotebook=vNotebook;
          // A vendor option is edited through the notebook of its parent, whose own parent becomes
          // the parent passed to the notebook.
          item = nodeSelected.getParent(); // should be the Vendor
          parent = item.getParent();

        } else if(s1==TEXT_MENU_ADD_COMMENT) {

          if(comNotebook==null)
            comNotebook=new CommentNotebookFrame();

          currentNotebook=comNotebook;
          item = new Comment();

        } else if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof Comment)) {

          if(comNotebook==null)
             comNotebook=new CommentNotebookFrame();

          currentNotebook=comNotebook;

        } else if(s1==TEXT_MENU_ADD_SUBNET_GROUP) {

          if(sgNotebook==null)
            sgNotebook=new SubnetGroupNotebookFrame();

          currentNotebook=sgNotebook;
          item = new SubnetGroup();

        } else if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof SubnetGroup)) {

          if(sgNotebook==null)
            sgNotebook=new SubnetGroupNotebookFrame();

          currentNotebook=sgNotebook;
        } else if(s1==TEXT_MENU_ADD_EXCLIENT) {

          if(exclNotebook==null)
            exclNotebook=new ExcludedClientNotebookFrame();

          currentNotebook=exclNotebook;
          item = new ExcludedClient();

        } else if(s1==TEXT_MENU_MODIFY_CURRENT && (nodeSelected instanceof ExcludedClient)) {

          if(exclNotebook==null)
            exclNotebook=new ExcludedClientNotebookFrame();

          currentNotebook=exclNotebook;
        }

      // Each notebook is created on first use and reused afterwards, so initializeNotebook must
      // reset all of its fields for the new item.
      currentNotebook.initializeNotebook(parent, item, configuration, global, this, isNew);

      ((Component)currentNotebook).setVisible(true);
      currentNotebook.open();
    }

/**
   * Called when a notebook is closed.  If something was changed, the
   * selection and the current view are refreshed, and subnets are
   * validated after a subnet notebook.
   */
  public void closeNotebook(Frame leavingNotebook,boolean changedToNodeSelected) {
    if(changedToNodeSelected) {
      somethingChanged=true;

      // Selecting the same item again goes through the early return in setNodeSelected, which only
      // refreshes the right view with the edited values.
      setNodeSelected(nodeSelected, hView);

      // Only after a subnet notebook has changed something are all subnets validated again.
      currentView.refresh(true);   // the user may view a list view or the
                                   // hierarchical view next, so refresh that

      if((currentNotebook instanceof SubnetNotebookFrame))
          subValidate.validateSubnets(configuration.getGlobal(),this);
    }
    leavingNotebook.setVisible(false);
    notebookOpen=false;
    latestBanner.refresh(nodeSelected);
  }

  /**
   * Replaces the selected item with the edited one, selects it and
   * closes the notebook.
   */
    public void closeNotebook(Frame leavingNotebook,ConfigItem newItem) {
       if(newItem==null)
          throw new ShouldNotOccurException("DHCPTop closeNotebook() called with null ConfigItem");
       // The edited copy replaces the selected item in its parent. The refresh then drops the
       // selection, so newItem is selected explicitly.
       nodeSelected.replaceItem(newItem);
       currentView.refresh(true);
       // the refresh drops the old selection, so select the new item
       setNodeSelected(newItem,hView);
       // This passes false, so this path neither sets somethingChanged nor validates subnets.
       closeNotebook(leavingNotebook,false);
    }

    /**
     * When the user chooses "New" from the menu (and in some other
     * cases), the Application starts with an empty Configuration.
     */
    private void startNewConfiguration() {
      somethingChanged=false;
      latestBanner.refresh(TEXT_MESSAGE_STARTING_NEW);
      // The same Configuration object is reset in place, so the views and the observer
      // registration made at start-up keep pointing at it.
      configuration.initializeItem();
      leftPanel.changeLabel(TEXT_LABEL_LEFT_PANEL + TEXT_LABEL_NEW_CONFIGURATION);

      initializeViews();
    }

    private void loadSample() {
      somethingChanged=false;
      leftPanel.resetView();
      rightPanel.resetView();
      latestBanner.refresh(TEXT_MESSAGE_LOADING_SAMPLE);
      dFileMgr.readSample(configuration);
      // A sample is not tied to any file.
      currentFileName=null;
      leftPanel.changeLabel(TEXT_LABEL_LEFT_PANEL + TEXT_LABEL_SAMPLE);

      initializeViews();
    }

    private void openConfiguration() {
        openConfiguration(null);
    }

    private void openConfiguration(String fileName) {
       somethingChanged=false;
       leftPanel.resetView();
       rightPanel.resetView();
       currentFileName=null;
       // A null file name lets the file manager ask for one under the given title. currentFileName
       // stays null unless the read succeeds.
       if(dFileMgr.readConfig(configuration,TEXT_TITLE_OPEN_FILE, fileName)) {
         currentFileName=dFileMgr.getFileName();

                  if (currentFileName != null) {
                          leftPanel.changeLabel(TEXT_LABEL_LEFT_PANEL + currentFileName);
                          initializeViews();
                          // validate all subnets
                          // and show messages if any erroneous conditions exist
                          subValidate.validateSubnets(configuration.getGlobal(), this);

                          // A file that was read with errors counts as modified, so leaving it
                          // triggers the save prompt.
                          somethingChanged=dFileMgr.thereWereErrorsInFile();
                  } else {
                    // A successful read that reports no file name keeps the old views and just
                    // shows the hierarchy with Global selected.
                    leftPanel.display(hView);
                    setNodeSelected(configuration.getGlobal(), hView);
                  }
        }
    }

    /**
     * Called by the file manager to report the outcome of an I/O
     * action.  After a successful save, the action the user asked
     * for before the save is carried out.
     */

    public void updateIOStatus(String relatedName,
                               String statUpdate,
                               int infoReport)
    {
      // infoReport comes from the file manager. Each group of values below gets its own handling,
      // and any value not listed is ignored.
      if(infoReport == 5) {
		latestBanner.refresh(statUpdate);
        currentFileName = relatedName;
        nodeSelected = null;
        initializeViews();

	  } else if(infoReport == 6 || infoReport == 3 ||
		  		infoReport == 12 || infoReport == 0) {

		// Reports 6, 3, 12 and 0 only show the message.
		latestBanner.refresh(statUpdate);

	  } else if (infoReport == 4 || infoReport == 7 || infoReport == 10) {

		    // Reports 4, 7 and 10 show the hierarchy with Global selected. Report 7 also starts an
		    // empty configuration. Report 10 also opens a frame, but only once start-up has
		    // finished (thruInit).
		    rightViewNodeSelected = null;
            leftPanel.display(hView);
            latestBanner.refresh(statUpdate);

            if(infoReport == 7) {
                dFileMgr.cleanup();
                startNewConfiguration();
            }

            // also shown in a frame once the GUI is up
            if(infoReport == 10 && thruInit) {
                InfoFrame info=new InfoFrame(true);
                info.setText(statUpdate);
                info.setVisible(true);
            }

         	setNodeSelected(configuration.getGlobal(), hView);

	  } else if (infoReport == 9) {

            // Report 9 exits at once, without asking to save.
            exitAction();

      } else if(infoReport == 2 || infoReport == 1) {

          // the save is done -- now do what the user
          // ACTUALLY wanted to achieve

          if(ioActionChosen==NEWCHOSEN) {
                   // For reports 2 and 1 the action remembered by saveIfAsked is carried out now.
                   // ioActionChosen is reset before acting, so a report caused by that action does
                   // not repeat it.
                   ioActionChosen=NONECHOSEN;
                   startNewConfiguration();
          } else if(ioActionChosen==OPENCHOSEN) {
                   ioActionChosen=NONECHOSEN;
                   latestBanner.refresh(statUpdate);
                   openConfiguration();
          } else if(ioActionChosen==SAMPLECHOSEN) {
                   ioActionChosen=NONECHOSEN;
                   latestBanner.refresh(statUpdate);
                   loadSample();
          } else if(ioActionChosen==EXITCHOSEN) {
                   ioActionChosen=NONECHOSEN;
                   somethingChanged=false;
                   exitAction();
          } else if (ioActionChosen==NONECHOSEN) {
                   latestBanner.refresh(statUpdate);
               	   currentFileName=relatedName;
                   // Only report 2 with a file name clears the change flag and relabels the panel.
                   // For report 1 the configuration stays marked as changed.
                   if(relatedName!=null && infoReport == 2) {
                      somethingChanged=false;
                   	  leftPanel.changeLabel(TEXT_LABEL_LEFT_PANEL + relatedName);
                   }
		  }
      } else if (infoReport == 14) {
		   		// Report 14 shows the message and starts an empty configuration.
		   		latestBanner.refresh(statUpdate);
                startNewConfiguration();
	  }

   }


   /**
    * Hides the find frame and shows the search results in the left panel.
	*/

  public void displaySearchResults(String selectionStringArg, String locationStringArg,boolean goDownFileHier){

     findSpec.setVisible(false);   // make the window go away!

     // A null selection string hides the find frame and leaves the views unchanged.
     if(selectionStringArg==null)
			return;

     srchView.initializeView(selectionStringArg,
                             locationStringArg,
                             goDownFileHier);



     currentView = srchView;

     leftPanel.display(srchView);
     rightPanel.resetView();

     latestBanner.refresh();
   }

   // called when a node is selected in one of the views

   public void setNodeSelected(ConfigItem item, View currView) {

  // Selecting the item whose options are already shown on the right only refreshes that view, or
  // the banner if there is no right view, and returns without updating the menu. initializeViews
  // clears rightViewNodeSelected so that a fresh configuration never takes this path.
  if(rightViewNodeSelected==item) {
		if(currentRightView!=null)
			currentRightView.refresh(true);
	  	else
			latestBanner.refresh(nodeSelected);
  		return;
  }
  else if(currentView instanceof OptionView) {
          // In the option view the right panel shows the cross reference for an Option, and
          // nodeSelected is left unchanged on that path. Any other item just becomes nodeSelected.
          if((item instanceof Option)) {
             xrefView.setCurrentItem(item);
             xrefView.initializeView();
             currentRightView=xrefView;
             rightPanel.display(xrefView);
          } else
             nodeSelected=item;
  }
  else if((item instanceof Option) ||
          (item instanceof VendorOption) ||
          (item instanceof ServerParameters)) {

        // Options, vendor options and server parameters keep whatever the right panel shows. The
        // left view is unselected and refreshed, except in the search view, where only the
        // selection is recorded.
        if(currentView != srchView) {
				currentView.unselect();
				nodeSelected=item;
				currentView.refresh(true);
				rightViewNodeSelected = null;
		} else
			nodeSelected=item;
  		} else if(   (item instanceof Comment) ||
               		   (item instanceof Configuration) ||
			   (item instanceof SubnetGroup) ||
			   (item instanceof ExcludedClient)){

			// These kinds have no options panel. The right panel is cleared and labelled with the
			// item's name, except for the configuration itself, where the right panel is left as
			// it is.
			rightViewNodeSelected = null;
			nodeSelected=item;
		if(item!=configuration) {
			rightPanel.resetView(nodeSelected.getName());
			currentRightView=null;
		} else {
			if(currView!=hView)
		    	currentView.unselect();
       	}
  }
  else  /* items whose options are shown in the right panel */
	  {
         // A Vendor shows its vendor options; every other remaining kind shows its options in
         // scope.
         if((item instanceof Vendor)) {
             voView.setCurrentItem(item);
             voView.initializeView();
             currentRightView=voView;
         } else {
             ofiView.setCurrentItem(item);
             ofiView.initializeView();
             currentRightView=ofiView;
         }


         if(currentRightView!=null)
          currentRightView.unselect();

         rightPanel.display(currentRightView);

         nodeSelected=item;
         // Recording the item here is what makes a repeated selection of it take the early return
         // at the top.
         rightViewNodeSelected = item;
  }


   updateMenu();
   latestBanner.refresh(item);

  }


  /**
    * Opens a notebook for the item just DOUBLE clicked upon
    */
  public void doubleClickOn(ConfigItem ci,View currView){

    // Selection is redone only for a different item, so a double click on the current selection
    // does not rebuild the right panel.
    if(nodeSelected!=ci)
      setNodeSelected(ci, currView);

    // open notebook based on what was selected
    openNotebook(TEXT_MENU_MODIFY_CURRENT);
  }

    /**
     * Remembers what to do once the save has finished and asks the
     * file manager to save the configuration.
     */
    private void saveIfAsked(int nextAction,
                             String title,
                             String fileName){

         // This must be set before the save starts, because updateIOStatus reads it when the save
         // is reported. A save prompt may end without a report, in which case the value stays set
         // until the next save.
         ioActionChosen=nextAction;
         dFileMgr.saveConfig(configuration,fileName,title);
    }


    /**
     * Enables the menu items to match the current view and selection. The steps below overwrite
     * one another, so their order matters.
     */
    private void updateMenu() {
	boolean enCutCopy=false;  // assume that that's NOT possible unless we know better

	// Cut, copy and modify are always possible in the hierarchical view. In another view they are
	// possible only for the kinds of item that view lists.
	if(currentView==hView) {
		enCutCopy=true;
		vmCollapse.setEnabled(true);
  	    	vmExpand.setEnabled(true);
  	} else {
		vmCollapse.setEnabled(false);
	   	vmExpand.setEnabled(false);
  	}

          // items shown in their own view may also be modified there

          if(((nodeSelected instanceof Subnetwork) && (currentView==sView || currentView==sgView)) ||
              (nodeSelected instanceof SubnetGroup && currentView==sgView)                         ||
              (nodeSelected instanceof Client      && currentView==clView)                         ||
              (nodeSelected instanceof DHCPClass   && currentView==cView)                          ||
              (nodeSelected instanceof ExcludedClient && currentView==clView))
                      enCutCopy=true;

          // With no selection, every edit, add and delete item is disabled. Modify and the view
          // items keep their previous state.
          if(nodeSelected == null) {
              turnCutCopyPasteOff();
              disableAllAdds();
              emDelete.setEnabled(false);
              return;
          }

		  // Global and the Configuration can never be cut or copied.
		  if(currentView==hView && (nodeSelected!=null &&
               !(nodeSelected instanceof Configuration)) &&
               !(nodeSelected instanceof Global) &&
			   !(nodeSelected instanceof Configuration))
             turnToCutCopy();
          else
             turnCutCopyOff();

	if(enCutCopy)
			cmModify.setEnabled(true);
	else
			cmModify.setEnabled(false);

	// The paste items are enabled here only when the held item fits the scope. Earlier steps may
	// have disabled them.
	if ( itemToBeMoved != null ) {
		if ( itemToBeMoved.validateScope(nodeSelected) )
			emPasteIn.setEnabled(true);

		if ( nodeSelected.getParent() != null &&
			itemToBeMoved.validateScope(nodeSelected.getParent()) )
			emPasteAfter.setEnabled(true);
	}

          // Delete is only allowed for these kinds of items

          if(nodeSelected instanceof SubnetGroup             ||
		     nodeSelected instanceof Subnetwork              ||
             nodeSelected instanceof DHCPClass               ||
             nodeSelected instanceof Client                  ||
             nodeSelected instanceof Comment                 ||
             nodeSelected instanceof ExcludedClient          ||
             nodeSelected instanceof Vendor) {

			// An item that is marked as cut cannot be deleted until it is pasted.
			emDelete.setEnabled(!nodeSelected.getCutState());
          	} else {
            	emDelete.setEnabled(false);
			turnCutCopyPasteOff();
		}

          // Enable the ADDs that are appropriate, given the NODE selected

          if(nodeSelected instanceof Configuration) {
		disableAllAdds();
	  } else if (nodeSelected instanceof Global) {
		// Global gets every add from the hierarchy or from the view of the selected kind. From
		// another list view it gets only the add that matches that view.
		if(enCutCopy) {
			cmPool.setEnabled(true);
            cmClass.setEnabled(true);
            cmClient.setEnabled(true);
			cmComment.setEnabled(true);
            cmExClient.setEnabled(true);
			cmVendor.setEnabled(true);
            cmSubnetGroup.setEnabled(true);
		} else {
			disableAllAdds();

                  if(currentView==sView)
              cmPool.setEnabled(true);
            else if(currentView==cView)
              cmClass.setEnabled(true);
            else if(currentView==clView) {
              cmExClient.setEnabled(true);
              cmClient.setEnabled(true);
            }
            else if(currentView==sgView)
              cmSubnetGroup.setEnabled(true);
		}

	  } else if (nodeSelected instanceof Subnetwork && enCutCopy) {
		// A subnet selected where it can be modified may receive classes, clients and excluded
		// clients.
		disableAllAdds();
    	        cmClass.setEnabled(true);
		cmClient.setEnabled(true);
		cmExClient.setEnabled(true);
      } else {
		  disableAllAdds();
      }
  }

	/**
	 * Disables every Configure add item; updateMenu then enables the ones that apply.
	 */
	private void disableAllAdds() {
 		cmPool.setEnabled(false);
            	cmClass.setEnabled(false);
		cmClient.setEnabled(false);
                cmVendor.setEnabled(false);
                cmComment.setEnabled(false);
		cmExClient.setEnabled(false);
		cmSubnetGroup.setEnabled(false);
	}

    private void turnToPaste()  {

      emCopyItem.setEnabled(false);
      emCopyTree.setEnabled(false);
      emCut.setEnabled(false);
      emPasteAfter.setEnabled(true);
      if(itemToBeMoved.validateScope(nodeSelected))
        emPasteIn.setEnabled(true);
    }

    /**
     * Makes cut and copy available and disables both paste items; updateMenu may enable the paste
     * items again afterwards.
     */
    private void turnToCutCopy()  {
      emCopyItem.setEnabled(true);
      emCopyTree.setEnabled(true);
      emCut.setEnabled(true);

      emPasteAfter.setEnabled(false);
      emPasteIn.setEnabled(false);
    }

    /**
     * Disables all of cut, copy and paste.
     */
    private void turnCutCopyPasteOff()  {
      emCopyItem.setEnabled(false);
      emCopyTree.setEnabled(false);
      emCut.setEnabled(false);
      emPasteAfter.setEnabled(false);
      emPasteIn.setEnabled(false);
    }

    /**
     * Disables cut and copy but leaves the paste items as they are.
     */
    private void turnCutCopyOff()  {
      emCopyItem.setEnabled(false);
      emCopyTree.setEnabled(false);
      emCut.setEnabled(false);
    }

    public ConfigItem getNodeSelected() {
        return nodeSelected;
    }

	/**  Gets called when a new observable item has been added; the
	 *   item is then observed by this class and the interested views. */

  public void update(Observable o,Object arg){

      // arg is a newly created item, and a null arg is ignored. The item is observed by this frame
      // and by the views that list its kind.
      if(arg!=null) {
            Observable observableThatChanged=(Observable)arg;

            // Observables enlist us now, since they may become
            // instantiated later during the run of the GUI

            observableThatChanged.addObserver(this);

            // Options other than vendor options are observed by the option view, or by the subnet
            // group view for a SubnetGroup.
            if(((observableThatChanged instanceof Option) && !(observableThatChanged instanceof VendorOption)))  {
               if((observableThatChanged instanceof SubnetGroup))
                    observableThatChanged.addObserver(sgView);
               else {
               if(observableThatChanged instanceof Option ||
                 (observableThatChanged instanceof VendorOption))
                   observableThatChanged.addObserver(oView);
               }
            } else {
               // Every other item, vendor options included, is observed by the hierarchical and
               // list views.
               observableThatChanged.addObserver(hView);
               observableThatChanged.addObserver(sView);
               observableThatChanged.addObserver(sgView);
               observableThatChanged.addObserver(cView);
               observableThatChanged.addObserver(clView);
            }
      }
      return;

  }

                /**
                 * Fills in the host names and internet addresses of
                 * the machine that the applet's code comes from
                 */
    private void deriveAppletData() {

        // Replaces the one-element serverHostName array with one entry per address of the code
        // base host. An unknown host raises ShouldNotOccurException.
        InetAddress [] netAddress;
        URL url;

        url = myApplet.getCodeBase();
        netAddress = null;

		try {
			netAddress = InetAddress.getAllByName(url.getHost());
            serverHostName = new String [netAddress.length];
            serverIPaddress = new String [netAddress.length];
            StringTokenizer inetStr;
			for (int i = 0; i < netAddress.length; i++) {
				serverHostName[i] = netAddress [i].getHostName();
                                // parse with respect to the "/"
		                inetStr = new StringTokenizer(netAddress[i].toString(),URL_DELIMITER);
        		        inetStr.nextToken();  // should yield the host name
        		        serverIPaddress[i] = inetStr.nextToken(); // should yield the internet address
			}
		}	   catch ( UnknownHostException unknownHostExcept )  {
                        throw new ShouldNotOccurException("DHCP TOP:  deriveAppletData() -- UnknownHostException");
		   }

    }

    /**
     * Exit is refused while a notebook is open, and a changed configuration is offered for saving
     * first.
     */
    public void exitApp() {
      if(notebookOpen) {

           InfoFrame errorFrame=new InfoFrame(true);
           errorFrame.setText(TEXT_MESSAGE_CLOSE_NOTEBOOK);
           errorFrame.setVisible(true);
           return;
      }
      if(somethingChanged) {
              int action=
              new PromptForSave(this,TEXT_DHCP_GUI_TITLE).getUserResponse();
                // After a save (response 1), exitAction runs only once updateIOStatus reports that
                // the save is done.
                if(action==1) { // save first
                    if(currentFileName!=null) {

                       saveIfAsked(EXITCHOSEN,
                                   TEXT_TITLE_SAVE_AT_CLOSE,currentFileName);
                   }
                   else {
                          saveIfAsked(EXITCHOSEN,
                                      TEXT_TITLE_SAVE_AT_CLOSE,null);
                   }
                }
                else if(action==2) { // don't save
                   exitAction();
                }
     }
     else
         exitAction();
    }

    /**
     * Runs in every constructor, before the password prompt. Only the help frame and the two
     * panels are built here; the rest waits for completeInitFrame.
     */
    private void initFrame() {

        this.helpFrame = new HelpFrame(this.myApplet);
        this.helpInstructions = helpFrame.getInstructions();

        this.innerPanel=new Panel();
        // One row and two columns, so the left and right panels share the width equally, with
        // 2-pixel gaps.
        this.innerPanel.setLayout(new GridLayout(1,2,2,2));

        if (myApplet != null) {
            String myIPaddress = " ";
	        deriveAppletData();
        	if (serverHostName != null) {
		        myIPaddress = serverHostName[0] + " (" + serverIPaddress[0] + ")";
        	}

            this.leftPanel=new DHCPPanel(TEXT_LABEL_LEFT_PANEL + myIPaddress);

        }
	else {
            // A null host, as in a stand-alone start without a host argument, is shown as unknown.
            if (serverHostName[0] == null ) {
                this.leftPanel=new DHCPPanel(TEXT_LABEL_LEFT_PANEL +
                                             TEXT_LABEL_ADDRESS_UNKNOWN );
            }
	        else {
                this.leftPanel=new DHCPPanel(TEXT_LABEL_LEFT_PANEL + serverHostName[0]);
            }
	}

        this.rightPanel=new DHCPPanel();

        this.innerPanel.add(leftPanel);
        this.innerPanel.add(rightPanel);
    }


    private void completeInitFrame() {

        this.vIcons = new ViewIcons(this,this.myApplet);
        this.vIcons.loadIcons();
        this.vSchemes=new ViewSchemes(this.vIcons);
        this.vSchemes.loadSchemes();

        this.aboutDHCP = new AboutDHCPFrame() ;
        this.configuration=new Configuration();
        this.subValidate=new SubnetValidator();
	    this.latestBanner=new Banner();

        this.setLayout(new BorderLayout());

        this.add("Center",innerPanel);
        this.add("South",latestBanner);

       // Set up the menu bar at the top

        this.mb = new MenuBar();
        this.setMenuBar(mb);

	// Build file menu

        Menu newMenu = new Menu(TEXT_MENU_FILE);
        mb.add(newMenu);

	// Build Edit menu

        newMenu = new Menu(TEXT_MENU_EDIT);
        mb.add(newMenu);

	// Build Configure menu

        newMenu = new Menu(TEXT_MENU_CONFIGURE);
        mb.add(newMenu);

	// Build View menu

        newMenu = new Menu(TEXT_MENU_VIEW);
        mb.add(newMenu);

	// Build Help menu

        newMenu = new Menu(TEXT_MENU_HELP);
        mb.add(newMenu);
        // The Help menu is also registered as the menu bar's help menu.
        mb.setHelpMenu(newMenu);

        // The Files menu

        Menu fileMenu = (Menu)mb.getMenu(0);
        // Menus are fetched by position, so the order of the mb.add calls above fixes which index
        // is which menu.
        fmNew = addMenuItem(fileMenu, TEXT_MENU_NEW);
        fmOpen = addMenuItem(fileMenu, TEXT_MENU_OPEN);
        fileMenu.add(new MenuItem("-"));
        fmSample = addMenuItem(fileMenu, TEXT_MENU_SAMPLE);
        fileMenu.add(new MenuItem("-"));
        fmSave = addMenuItem(fileMenu, TEXT_MENU_SAVE);
        fmSaveAs = addMenuItem(fileMenu, TEXT_MENU_SAVE_AS);
        fileMenu.add(new MenuItem("-"));
        fmExit = addMenuItem(fileMenu, TEXT_MENU_EXIT);

        // The Edit menu

	 	Menu editMenu = (Menu)mb.getMenu(1);

 	 	emFind = addMenuItem(editMenu, TEXT_MENU_FIND);
 	 	editMenu.add(new MenuItem("-"));
 	 	emCut = addMenuItem(editMenu, TEXT_MENU_CUT);
 	 	emCopyItem = addMenuItem(editMenu, TEXT_MENU_COPY_ITEM);
 	 	emCopyTree = addMenuItem(editMenu, TEXT_MENU_COPY_TREE);
 	 	emPasteAfter = addMenuItem(editMenu, TEXT_MENU_PASTE_AFTER);
 	 	emPasteIn = addMenuItem(editMenu, TEXT_MENU_PASTE_IN);
 	 	editMenu.add(new MenuItem("-"));
 	 	emDelete = addMenuItem(editMenu, TEXT_MENU_DELETE);

        // The Configure menu

		Menu configMenu = (Menu)mb.getMenu(2);

 	 	// These labels are the constants that openNotebook compares by reference.
 	 	cmModify = addMenuItem(configMenu, TEXT_MENU_MODIFY_CURRENT);
 	 	configMenu.add(new MenuItem("-"));
        cmPool = addMenuItem(configMenu, TEXT_MENU_ADD_SUBNET);
        cmClass = addMenuItem(configMenu, TEXT_MENU_ADD_CLASS);
        cmClient = addMenuItem(configMenu, TEXT_MENU_ADD_CLIENT);
        configMenu.add(new MenuItem("-"));
        cmVendor = addMenuItem(configMenu, TEXT_MENU_ADD_VENDOR);
        cmComment = addMenuItem(configMenu, TEXT_MENU_ADD_COMMENT);
        cmSubnetGroup = addMenuItem(configMenu, TEXT_MENU_ADD_SUBNET_GROUP);
        cmExClient = addMenuItem(configMenu, TEXT_MENU_ADD_EXCLIENT);

        // The View Menu

		Menu viewMenu = (Menu)mb.getMenu(3);

		vmMain = addMenuItem(viewMenu, TEXT_MENU_HIERARCHY_VIEW);
		vmExpand = addMenuItem(viewMenu, TEXT_MENU_EXPAND_VIEW);
		vmCollapse = addMenuItem(viewMenu, TEXT_MENU_COLLAPSE_VIEW);
 	 	viewMenu.add(new MenuItem("-"));

        vmSubnet = addMenuItem(viewMenu, TEXT_MENU_POOL_VIEW);
        vmClass = addMenuItem(viewMenu, TEXT_MENU_CLASS_VIEW);
        vmClient = addMenuItem(viewMenu, TEXT_MENU_CLIENT_VIEW);
    	vmSubnetGroup = addMenuItem(viewMenu, TEXT_MENU_SUBNET_GROUP_VIEW);

        viewMenu.add(new MenuItem("-"));
        vmOption = addMenuItem(viewMenu, TEXT_MENU_OPTION_VIEW);
        viewMenu.add(new MenuItem("-"));
        vmEntire = addMenuItem(viewMenu, TEXT_MENU_FILE_VIEW);
        vmScope = addMenuItem(viewMenu, TEXT_MENU_SCOPE_VIEW);
        vmItem = addMenuItem(viewMenu, TEXT_MENU_ITEM_VIEW);
        viewMenu.add(new MenuItem("-"));
        vmClipboard = addMenuItem(viewMenu,TEXT_MENU_CLIPBOARD_VIEW);

        // The Help menu

		Menu helpMenu = (Menu)mb.getMenu(4);

		hmTOC = addMenuItem(helpMenu, TEXT_MENU_HELP_CONTENTS);
		hmGeneral = addMenuItem(helpMenu, TEXT_MENU_HELP_GENERAL);
   	    hmStart = addMenuItem(helpMenu, TEXT_MENU_HELP_GETTING_STARTED);
		hmTasks = addMenuItem(helpMenu, TEXT_MENU_HELP_TASKS);
		hmAbout = addMenuItem(helpMenu, TEXT_MENU_ABOUT_DHCP);

        // The views need the configuration and both panels, which are created above. The observer
        // is attached before the configuration is reset, so new items reported to update() are
        // observed.
        createViews();

        // listen for items added to the configuration

        ((Observable)configuration).addObserver(this);

       // start with an empty configuration

       configuration.initializeItem();
    }
}
