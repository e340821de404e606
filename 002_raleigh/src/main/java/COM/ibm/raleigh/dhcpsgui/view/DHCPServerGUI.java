package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.client.SimplePanel;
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
import COM.ibm.raleigh.dhcpsgui.biz.PXEOptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetValidator;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;
import COM.ibm.raleigh.dhcpsgui.biz.VendorOption;
import COM.ibm.raleigh.dhcpsgui.io.DHCPConfigFileManager;
import COM.ibm.raleigh.dhcpsgui.io.DHCPAdministratorServer;
import COM.ibm.raleigh.dhcpsgui.io.DHCPFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPLocalFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPNcodNetworkHandler;
import COM.ibm.raleigh.dhcpsgui.io.DHCPParameterSet;
import COM.ibm.raleigh.dhcpsgui.io.DHCPRemoteFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPSocketNetworkHandler;
import COM.ibm.raleigh.dhcpsgui.io.IOUser;
import COM.ibm.raleigh.dhcpsgui.io.NetworkHandler;
import COM.ibm.raleigh.dhcpsgui.io.PromptForSave;
import COM.ibm.raleigh.dhcpsgui.notebook.BorderPanel;
import COM.ibm.raleigh.dhcpsgui.notebook.ClassNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.ClientNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.CommentNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.ExcludedClientNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.GlobalNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.NotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.NotebookFrameWithOptionsPanel;
import COM.ibm.raleigh.dhcpsgui.notebook.ServerParametersNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.SubnetGroupNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.SubnetNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.VendorNotebookFrame;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import com.ibm.eNetwork.onDemand.config.agents.BaseDetails;
import com.ibm.eNetwork.onDemand.config.node.Node;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Panel;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.MissingResourceException;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This class holds the core of the DHCP Server GUI. It is a Panel, shown in a DHCPFrame
 * (DHCPServerGUIForFrame) or in the console's DHCPPanel (DHCPServerGUIPanel); those subclasses
 * own the menus and set them through updateMenu. It implements the ViewUser
 * interface as well, which all classes that contain the ListView
 * and HierarchicalView must implement.  Besides the GUI
 * components that need to be painted and managed, this class and
 * the views will keep track of which node in the config hierarchy
 * has been clicked on (the nodeSelected instance variable), so
 * that other parts of the GUI may know this information.
 */

public abstract class DHCPServerGUI
extends Panel
implements ViewUser, NotebookUser, IOUser, Observer, PasswordUser

{
    static private final String cStmt1 = "Licensed Materials - Property of Acme Systems " +
    "\n Acme Systems TCP/IP for OS/2 " +
    "\n (c) Copyright Acme Systems 1997. All rights reserved." +
    "\n";
    static private final String cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    public static TcpipLocale thisLocale = new TcpipLocale("");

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
    private static final String TEXT_DHCP_SERVER = getResourceString("TEXT_DHCP_SERVER");
    private static final String TEXT_INFO_TITLE = getResourceString("TEXT_INFO_TITLE");

    /**
     * Shows itemToBeMoved when the clipboard view is chosen.
     */
    InfoFrame clipBoard = new InfoFrame(TEXT_TITLE_CLIPBOARD);

    // reference to top domain object, Configuration
    Configuration configuration;

    SubnetValidator subValidate;

    ViewSchemes vSchemes;

    ViewIcons vIcons;

    /**
     * The header above the views (the label with the server or file name, in its border) and the
     * blank panel shown on the right when no right-hand view is shown.
     */
    private SimplePanel MainTextPanel;
    private BorderPanel mainBorder;
    private BlankPanel rightBlankPanel;

    Banner latestBanner;

    /**
     * The View to be displayed on the left-hand side of the screen
     * - may be hierarchical or another view as selected via menu by
     * the user
     */

    HierarchicalView hView;

    /**
     * This view is one where the DHCPClasses are
     * shown as a flat list.
     */

    ClassView cView;

    /**
     * This view is one where the Clients are
     * shown as a flat list.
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
     * are shown as a flat list.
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
     * scope.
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

    /**
     * The option chosen in the right-hand view when its item's notebook was opened from it, so
     * the notebook shows the option's page and the option is selected again afterwards.
     */
    Option currentOption;
    boolean rightOptionNodeChosen = false;

    Applet myApplet;
    AppletContext myAppletContext;

    HelpFrame helpFrame;

    String helpInstructions;

    /**
     * Connection to the server, static so all instances share one connection.
     */
    private static NetworkHandler dataOut;

    /**
     * Set from the server after the password is accepted, and used to build file names.
     */
    public static String theFileSeparator;

    /**
     * Set at the end of each constructor, so it refers to the most recently built instance.
     */
    public static DHCPServerGUI SERVERGUI;

    public static NetworkHandler getConnectionToServer()
    { return dataOut; }

    /**
     * A null dest makes the application use local file access once the password has been
     * validated.
     */
    DHCPServerGUI(String dest)
    {
        super();
        serverHostName = new String[1];
        serverHostName[0] = dest;
        this.setBackground(Color.lightGray);
        initFrame(dest);
        SERVERGUI = this;
    }

    // used by the Applet access ONLY
    public DHCPServerGUI(AppletContext ac,
                         Applet app)

    {
        // The server is the host the applet's code was loaded from.
        myApplet = app;
        myAppletContext = ac;
        thisLocale = new TcpipLocale(myApplet.getParameter("TCPJAVALOCALE"));
        myApplet.showStatus(TEXT_MESSAGE_APPLET_STARTED);
        URL url = myApplet.getCodeBase();
        serverHostName = new String[1];
        serverHostName[0] = url.getHost();
        // A null host makes initFrame resolve the code base host.
        initFrame(null);
        SERVERGUI = this;
    }

    // used by the Applet access with a given server host
    public DHCPServerGUI(AppletContext ac,
                         Applet app,
                         String dest)

    {
        myApplet = app;
        myAppletContext = ac;
        thisLocale = new TcpipLocale(myApplet.getParameter("TCPJAVALOCALE"));
        myApplet.showStatus(TEXT_MESSAGE_APPLET_STARTED);
        serverHostName = new String[1];
        serverHostName[0] = dest;
        initFrame(dest);
        SERVERGUI = this;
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

    /**
     * Connects to the server. The frame version uses a socket to the administrator server and
     * prompts for the password; the console version takes its handler from the applet's node and
     * goes straight on.
     */
    public void init()
    {
        if (this instanceof DHCPServerGUIForFrame) {
            dataOut = new DHCPSocketNetworkHandler(myApplet, DHCPAdministratorServer.PORT_NUMBER, serverHostName[0]);

            // If no connection can be made, the application ends the same way exitAction ends it.
            if (dataOut == null || ((DHCPSocketNetworkHandler)dataOut).socketCreated() == false)
            {
                new MsgFrame(getFrame(), getResourceString("ERROR_CONTACTING_SERVER"), true);
                handleExit();
                return;
            }
        } else {
            dataOut = new DHCPNcodNetworkHandler(serverHostName[0], myApplet);
            passwordValidationSucceeded();
            return;
        }

        // The short timeout applies only while the password is validated;
        // passwordValidationSucceeded removes it.
        ((DHCPSocketNetworkHandler)dataOut).setSocketTimeout(30000);

        // The prompt is given this panel as its PasswordUser and the socket. The outcome arrives
        // through one of the passwordValidation methods.
        new PromptForPassword(this,
                              getResourceString("TEXT_PROMPT_FOR_PASSWORD"),
                              TEXT_DHCP_GUI_TITLE,
                              getResourceString("TEXT_BUTTON_OK"),
                              getResourceString("TEXT_BUTTON_CANCEL"),
                              ((DHCPSocketNetworkHandler)dataOut).getSocket());
    }

    public void passwordValidationSucceeded()
    {
        if (dataOut instanceof DHCPSocketNetworkHandler)
            ((DHCPSocketNetworkHandler)dataOut).setSocketTimeout(0);

        theFileSeparator = dataOut.getFileSeparator();

        // completeInitFrame must run first. It creates the configuration, the banner and the
        // views that the steps below use.
        completeInitFrame();

        // A null host means the configuration is read and written locally, not through the socket.
        if (serverHostName[0] != null)
        {
            if (this instanceof DHCPServerGUIForFrame) {
                dFile = new DHCPRemoteFile(dataOut); // down the socket
                OptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), true);
                PXEOptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), true, TEXT_DHCP_SERVER);
            } else {
                dFile = (DHCPFile) BaseDetails.getNode(myApplet).performOperation(103, null);
                OptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), ((DHCPParameterSet)dFile).getOptionFile());
                PXEOptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), ((DHCPParameterSet)dFile).getPXEOptionFile());
            }
        }
        else {
            dFile = new DHCPLocalFile();
            OptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), false);
            PXEOptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), false, TEXT_DHCP_SERVER);
        }

        dFileMgr = new DHCPConfigFileManager(getFrame(), dFile, this, dataOut.getDefaultDirectory());
        dFileMgr.initialize();

        initializeViews();
        updateMenu();
        // With a default directory "d" and separator "/", this opens "d/dhcpsd.cfg".
        openConfiguration(dFileMgr.getDefaultDirectory() + theFileSeparator + "dhcpsd.cfg");

        // Set only after the start-up load, so the report-10 frame in updateIOStatus is not shown
        // during start-up.
        thruInit = true; // Flag done with first init

        this.setVisible(true);
        if (dataOut.getDefaultDirectory().equals("NO_ETC_VALUE")) {  // default directory was not obtained
            new MsgFrame(getFrame(), getResourceString("ERROR_NO_ETC_VALUE"));
        }
    }

    /**
     * init() opens a new connection and prompts again, so the prompt repeats until the password is
     * accepted or the user cancels.
     */
    public void passwordValidationFailed()
    {
        new MsgFrame(getFrame(), getResourceString("TEXT_INVALID_PASSWORD"));

        if (dataOut instanceof DHCPSocketNetworkHandler)
            ((DHCPSocketNetworkHandler)dataOut).closeStreams();
        init();
    }

    public void passwordValidationCancelled()
    {
        handleExit();
    }

 /**
  * Creates the views.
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

	   // Client
       clView = new ClientView(configuration, this);

	   // Class
       cView = new ClassView(configuration, this);

       // Subnet
       sView = new SubnetView(configuration, this);

       // Option
       oView = new OptionView(configuration, this);

	   // SubnetGroup
       sgView = new SubnetGroupView(configuration, this);
       sgView.loadView();

       // Search
       srchView = new SearchView(configuration, this);

       // xref
       xrefView = new CrossRefView(configuration, this);

	   // Options for an item
       ofiView = new OptionsForItemView(configuration,this);

       // Vendor options
       voView = new VendorOptionView(configuration,this);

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
      changeLeftView(hView);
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
     * Displays the given message in an information dialog.
     */
    private void askToCloseNotebook(String message) {
        InfoFrame errorFrame=new InfoFrame(true, TEXT_INFO_TITLE);
        errorFrame.setText(message);
        errorFrame.setVisible(true);
    }

    /**
     * Starts a new configuration. File actions are refused while a notebook is open, because the
     * notebook was given items of the current configuration; a changed configuration is offered
     * for saving first.
     */
    public void doFileNew() {
        if(notebookOpen) {
            askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
            return;
        }
        if(somethingChanged) {
            saveBeforeContinuing(NEWCHOSEN, TEXT_TITLE_SAVE_FOR_NEW);
        }
        else {
            dFileMgr.cleanup();
            startNewConfiguration();
        }
    }

    /**
     * Asks whether to save first. A response of 1 saves first, and the action is carried out by
     * updateIOStatus once the save is reported. A response of 2 drops the changes and carries the
     * action out now. Any other response leaves everything as it is.
     */
    private void saveBeforeContinuing(int ioAction, String title) {
        int action = new PromptForSave(getFrame(), TEXT_DHCP_GUI_TITLE).getUserResponse();
        if(action==PromptForSave.SAVE_BEFORE_CONTINUE) { // save first
            saveIfAsked(ioAction, title, currentFileName);
        }
        else if(action==PromptForSave.CONTINUE_NO_SAVE) { // don't save
            if (ioAction == NEWCHOSEN) {
                dFileMgr.cleanup();
                startNewConfiguration();
            } else if (ioAction == OPENCHOSEN) {
                openConfiguration();
            } else if (ioAction == SAMPLECHOSEN) {
                loadSample();
            } else if (ioAction == EXITCHOSEN) {
                exitAction();
            }
        }
    }

    public void doFileOpen() {
        if(notebookOpen) {
            askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
            return;
        }
        latestBanner.refresh();
        if(somethingChanged) {
            saveBeforeContinuing(OPENCHOSEN, TEXT_TITLE_SAVE_FOR_NEW);
        }
        else
            openConfiguration();
    }

    public void doLoadSample() {
        if(notebookOpen) {
            askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
            return;
        }
        if(somethingChanged) {
            saveBeforeContinuing(SAMPLECHOSEN, TEXT_TITLE_SAVE_FOR_NEW);
        }
        else
            loadSample();
    }

    public void doFileSaveAs() {
        if(notebookOpen) {
            askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
            return;
        }
        saveIfAsked(NONECHOSEN, TEXT_TITLE_SAVE_AS, null);
    }

    public void doFileSave() {
        if(notebookOpen) {
            askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
            return;
        }
        if(somethingChanged) {
            saveIfAsked(NONECHOSEN, null, currentFileName);
        }
        else
            latestBanner.refresh(TEXT_MESSAGE_NOTHING_TO_SAVE);
    }

    /**
     * Delete needs a selected item that has a parent. updateMenu enables it only for
     * the kinds listed there, and only when the item is not marked as cut. The item is
     * kept in deletedItem and deletedItemParent.
     */
    public void doDelete() {
        deletedItem=nodeSelected;
        deletedItemParent=nodeSelected.getParent();
        deletedItemParent.deleteChild(nodeSelected);
        somethingChanged=true;
        latestBanner.refresh
            ((deletedItem.getName()+": "+TEXT_MESSAGE_HAS_BEEN_DELETED));
        currentView.refresh(true, false);
    }

    public void doCopyItem() {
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

        if(itemPresent)
            currentView.refresh(true /* isAboutToInteract */, false /* partialUpdate */);
        // Clearing the selection makes updateMenu disable the edit items until something
        // is selected again.
        nodeSelected=null;
        updateMenu();
    }

    public void doCopyTree() {
        boolean itemPresent=false;
        cutCase=false;
        currentView.unselect();
        if(itemToBeMoved!=null) {
            itemPresent=true;
            itemToBeMoved.markCutState(false);
        }
        itemToBeMoved=(ConfigItem)nodeSelected.clone();

        if(itemPresent)
            currentView.refresh(true);
        nodeSelected=null;
        updateMenu();
    }

    public void doCut() {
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
        updateMenu();
    }

    public void doPasteAfter() {
        // A cut item pasted after itself stays where it is; only the cut mark is cleared.
        if(cutCase && nodeSelected==itemToBeMoved) {
            itemToBeMoved.markCutState(false);
            itemToBeMoved=null;
            cutCase=false;
            currentView.refresh(true, false);
            return;
        }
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
    }

    public void doPasteIn() {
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
    }

    public void viewSubnets() {
        switchView(sView, nodeSelected instanceof Subnetwork);
    }

    public void viewClasses() {
        switchView(cView, nodeSelected instanceof DHCPClass);
    }

    public void viewClients() {
        switchView(clView, nodeSelected instanceof Client);
    }

    /**
     * The option view does not go through switchView, because its right panel shows the
     * cross reference of the selected option instead of the item options view.
     */
    public void viewOptions() {
        currentView.unselect();
        if(currentRightView!=null)
            currentRightView.unselect();

        resetRightView();
        latestBanner.refresh();

        ((ListView)oView).refresh(true);

        changeLeftView(oView);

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
            changeRightView(xrefView);
            latestBanner.refresh(nodeSelected);
        }  else {
            ((ListView)oView).selectRoot();
            resetRightView();
            latestBanner.refresh();
        }
    }

    /**
     * Any selected item can be shown in the hierarchy, so only a null selection makes it
     * select its root.
     */
    public void viewMain() {
        switchView(hView, nodeSelected != null);
    }

    /**
     * The subnet group view keeps the selection only for a Subnetwork.
     */
    public void viewSubnetGroups() {
        switchView(sgView, nodeSelected instanceof Subnetwork);
    }

    /**
     * Expand and collapse act only on the hierarchical view. updateMenu disables them
     * elsewhere.
     */
    public void expandAll() {
        if(currentView==hView) {
            hView.expandAll();
            hView.refresh();
        }
    }

    public void collapseAll() {
        if(currentView==hView) {
            hView.collapseAll();
            hView.refresh();
        }
    }

    public void viewEntireFile() {
        fView=new FileView(configuration);
        fView.setVisible(true);
    }

    /**
     * The file view needs a selection here.
     */
    public void viewScopedFile() {
        fView=new FileView(nodeSelected);
        fView.setVisible(true);
    }

    public void viewItemInFile() {
        fView=new FileView(nodeSelected,1);
        fView.setVisible(true);
    }

    public void viewClipboard() {
        clipBoard.setItem(itemToBeMoved);
        clipBoard.setVisible(true);
    }

    public void showAboutBox() {
        new AboutDHCPFrame().setVisible(true);
    }

    /**
     * Shows a help topic, with the instructions in the banner meanwhile.
     */
    public void displayHelp(String topic) {
        latestBanner.refresh(helpInstructions);
        helpFrame.showHelp(topic);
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
					changeRightView(ofiView);
			}
			else {
					resetRightView();
                	latestBanner.refresh();
			}

			changeLeftView(newView);

			if (!theNodeSelected) {
					newView.selectRoot();
			}
	}

    /**
     * Changes the view on the left from currentView to newView. The component and its layout
     * slot are removed and added together.
     */
    private void changeLeftView(View newView) {
        DHCPServerGUILayoutManager guiLayout = (DHCPServerGUILayoutManager)this.getLayout();
        if (currentView != null) { this.remove((Component)currentView); }
        guiLayout.removeMainTree();
        this.add((Component)newView);
        guiLayout.addMainTree((Component)newView);
        currentView = newView;
        this.invalidate();
        this.validate();
    }

    /**
     * Changes the view on the right from currentRightView to newView.
     */
    private void changeRightView(View newView) {
        DHCPServerGUILayoutManager guiLayout = (DHCPServerGUILayoutManager)this.getLayout();
        if (currentRightView != null) { this.remove((Component)currentRightView); }
        // The blank placeholder is taken out and marked hidden so resetRightView can put it back.
        if (rightBlankPanel.isShowing()) { this.remove(rightBlankPanel); }
        rightBlankPanel.setShowing(false);
        guiLayout.removeOptionTree();
        this.add((Component)newView);
        guiLayout.addOptionTree((Component)newView);
        currentRightView = newView;
        this.invalidate();
        this.validate();
    }

    /**
     * Resets the panel on the left hand side: no view, and a blank label above it.
     */
    private void resetLeftView() {
        DHCPServerGUILayoutManager guiLayout = (DHCPServerGUILayoutManager)this.getLayout();
        if (currentView != null) { this.remove((Component)currentView); }
        guiLayout.removeMainTree();
        MainTextPanel.setText("");
        currentView = null;
        this.invalidate();
        this.validate();
    }

    /**
     * Resets the panel on the right hand side with a blank panel.
     */
    private void resetRightView() {
        DHCPServerGUILayoutManager guiLayout = (DHCPServerGUILayoutManager)this.getLayout();
        if (currentRightView != null) { this.remove((Component)currentRightView); }
        if (rightBlankPanel.isShowing()) { this.remove(rightBlankPanel); }
        guiLayout.removeOptionTree();
        this.add(rightBlankPanel);
        guiLayout.addOptionTree(rightBlankPanel);
        rightBlankPanel.setShowing(true);
        currentRightView = null;
        this.invalidate();
        this.validate();
    }

    /**
     * Resets the panel on the right; the name of the selected item is ignored.
     */
    private void resetRightView(String name) {
        resetRightView();
    }

    /**
     * This is called when the user makes a menu selection to exit
     * the application, after the user is prompted to save the
     * configuration if it has changed prior to this call.
     */

    private void exitAction() {

        // The cleanup order is: the file manager, the option skeletons, then the server
        // streams.
        if (dFileMgr != null)
            dFileMgr.cleanup();
		OptionSkeletonManager.terminate();
		PXEOptionSkeletonManager.terminate();

        if (dataOut instanceof DHCPSocketNetworkHandler)
            ((DHCPSocketNetworkHandler)dataOut).closeStreams();

        // From here on, getConnectionToServer returns null.
        dataOut = null;

        handleExit();
    }

    /**
     * An applet is stopped and a stand-alone run ends the VM; with the appletcation flag the VM
     * ends even when an applet is present.
     */
    private void handleExit() {
        if (DHCPNcodServerGUIApplet.APPLETCATIONFLAG) {
            System.exit(0);
            return;
        }
        if (myApplet != null)
            myApplet.stop();
        else
            System.exit(0);
    }

    /**
     * Claims the notebook slot, unless a notebook is already open. On a false return
     * notebookOpen is already true, so a caller that then bails out without opening a notebook
     * must set it back to false.
     */
    private boolean informNotebookIsUp() {
        if(notebookOpen) {
            latestBanner.refresh(ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN);
            askToCloseNotebook(ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN);
            return true;
        }
        notebookOpen=true;
        latestBanner.refresh(TEXT_MESSAGE_LOADING_NOTEBOOK_);
        return false;
    }

    /**
     * Opens the notebook of the selected item to modify it. An option chosen in the right-hand
     * view opens its item's notebook at the options page.
     */
    public void modifySelectedItem()
    { ConfigItem parent, item;
      Global global=configuration.getGlobal();

      if(informNotebookIsUp())
         return;

      currentOption = null;
      rightOptionNodeChosen = false;

      if(nodeSelected instanceof Option) {
         if (currentRightView instanceof OptionsForItemView) {
            currentOption = (Option) nodeSelected;
            nodeSelected = nodeSelected.getParent();
            rightOptionNodeChosen = true;
         } else {
            // Options have no notebook of their own.
            latestBanner.refresh(ERROR_MESSAGE_NO_NOTEBOOK_FOR_OPTION);
            notebookOpen=false;
            return;
         }
      }

      // Server parameters are reached by modifying the Configuration, or from the right-hand
      // view where they stand for the default lease time.
      if(nodeSelected instanceof ServerParameters) {
         if (!(currentRightView instanceof OptionsForItemView)) {
            notebookOpen=false;
            latestBanner.refresh("");
            return;
         }
         rightOptionNodeChosen = true;
      }

      item=nodeSelected;
      parent=nodeSelected.getParent();

      if(nodeSelected instanceof Configuration || nodeSelected instanceof ServerParameters) {
         if(spNotebook==null)
            spNotebook=new ServerParametersNotebookFrame(DHCPNcodServerGUIApplet.DDNSINSTALLED ? 7 : 5);

         currentNotebook=spNotebook;
         // Modifying the Configuration edits its ServerParameters.
         item = configuration.getServerParameters();
         parent = configuration;

      } else if(nodeSelected instanceof Global) {

          if(gNotebook==null)
            gNotebook=new GlobalNotebookFrame();
          currentNotebook=gNotebook;

      } else if(nodeSelected instanceof Subnetwork) {

          if(subNotebook==null)
            subNotebook=new SubnetNotebookFrame();
          currentNotebook=subNotebook;

      } else if(nodeSelected instanceof DHCPClass) {

          if(cNotebook==null)
            cNotebook=new ClassNotebookFrame();
          currentNotebook=cNotebook;

      } else if(nodeSelected instanceof Client) {

          if(clNotebook==null)
            clNotebook=new ClientNotebookFrame();
          currentNotebook=clNotebook;

      } else if(nodeSelected instanceof Vendor) {

          if(vNotebook==null)
            vNotebook=new VendorNotebookFrame();
          currentNotebook=vNotebook;

      } else if(nodeSelected instanceof VendorOption) {

          if(vNotebook==null)
            vNotebook=new VendorNotebookFrame();
          currentNotebook=vNotebook;
          // A vendor option is edited through the notebook of its parent, whose own parent becomes
          // the parent passed to the notebook.
          item = nodeSelected.getParent(); // should be the Vendor
          parent = item.getParent();

      } else if(nodeSelected instanceof Comment) {

          if(comNotebook==null)
             comNotebook=new CommentNotebookFrame();
          currentNotebook=comNotebook;

      } else if(nodeSelected instanceof SubnetGroup) {

          if(sgNotebook==null)
            sgNotebook=new SubnetGroupNotebookFrame();
          currentNotebook=sgNotebook;

      } else if(nodeSelected instanceof ExcludedClient) {

          if(exclNotebook==null)
            exclNotebook=new ExcludedClientNotebookFrame();
          currentNotebook=exclNotebook;

      } else {
          notebookOpen=false;
          latestBanner.refresh("");
          return;
      }

      // Each notebook is created on first use and reused afterwards, so initializeNotebook must
      // reset all of its fields for the item.
      currentNotebook.initializeNotebook(parent, item, configuration, global, this, false);

      currentNotebook.setVisible(true);
      if (!rightOptionNodeChosen) {
          currentNotebook.open();
      } else if (currentNotebook instanceof ServerParametersNotebookFrame && currentOption == null) {
          ((ServerParametersNotebookFrame)currentNotebook).selectLeaseTab();
      } else if (currentNotebook instanceof NotebookFrameWithOptionsPanel) {
          ((NotebookFrameWithOptionsPanel)currentNotebook).selectOptionsTab(currentOption);
      }
    }

    /**
     * Opens the notebook for a new item. The selected node becomes its parent, or Global when
     * nothing is selected.
     */
    private void addItem(NotebookFrame notebook, ConfigItem newItem) {
      ConfigItem parent;
      if(nodeSelected==null)
          parent=configuration.getGlobal();
      else
          parent=nodeSelected;

      currentOption = null;
      rightOptionNodeChosen = false;
      currentNotebook=notebook;
      currentNotebook.initializeNotebook(parent, newItem, configuration, configuration.getGlobal(), this, true);

      currentNotebook.setVisible(true);
      currentNotebook.open();
    }

    public void addSubnet() {
      if(informNotebookIsUp())
         return;
      if(subNotebook==null)
        subNotebook=new SubnetNotebookFrame();
      addItem(subNotebook, new Subnetwork());
    }

    public void addClass() {
      if(informNotebookIsUp())
         return;
      if(cNotebook==null)
        cNotebook=new ClassNotebookFrame();
      addItem(cNotebook, new DHCPClass());
    }

    public void addClient() {
      if(informNotebookIsUp())
         return;
      if(clNotebook==null)
        clNotebook=new ClientNotebookFrame();
      addItem(clNotebook, new Client());
    }

    public void addVendor() {
      if(informNotebookIsUp())
         return;
      if(vNotebook==null)
        vNotebook=new VendorNotebookFrame();
      addItem(vNotebook, new Vendor());
    }

    public void addComment() {
      if(informNotebookIsUp())
         return;
      if(comNotebook==null)
        comNotebook=new CommentNotebookFrame();
      addItem(comNotebook, new Comment());
    }

    public void addSubnetGroup() {
      if(informNotebookIsUp())
         return;
      if(sgNotebook==null)
        sgNotebook=new SubnetGroupNotebookFrame();
      addItem(sgNotebook, new SubnetGroup());
    }

    public void addExcludedClient() {
      if(informNotebookIsUp())
         return;
      if(exclNotebook==null)
        exclNotebook=new ExcludedClientNotebookFrame();
      addItem(exclNotebook, new ExcludedClient());
    }

/**
   * Called when a notebook is closed.  If something was changed, the
   * selection and the current view are refreshed, and subnets are
   * validated after a subnet notebook.
   */
  public void closeNotebook(Frame leavingNotebook,boolean changedToNodeSelected) {
    // When the notebook was opened from the right view, the selection returns to the option that
    // was picked rather than staying on its parent.
    if (rightOptionNodeChosen && currentOption != null) {
      nodeSelected = currentOption;
      rightViewNodeSelected = null;
    }
    if(changedToNodeSelected) {
      somethingChanged=true;

      // Selecting the same item again goes through the early return in setNodeSelected, which only
      // refreshes the right view with the edited values.
      setNodeSelected(nodeSelected, hView);

      currentView.refresh(true);   // the user may view a list view or the
                                   // hierarchical view next, so refresh that

      // Only after a subnet notebook has changed something are all subnets validated again.
      if((currentNotebook instanceof SubnetNotebookFrame))
          subValidate.validateSubnets(configuration.getGlobal(),getFrame());
    }
    leavingNotebook.setVisible(false);
    notebookOpen=false;
    latestBanner.refresh(nodeSelected);
    if (rightOptionNodeChosen && currentRightView != null)
      currentRightView.refresh(true);
    rightOptionNodeChosen = false;
  }

  /**
   * Replaces the selected item with the edited one, selects it and
   * closes the notebook.
   */
    public void closeNotebook(Frame leavingNotebook,ConfigItem newItem) {
       if(newItem==null)
          throw new ShouldNotOccurException("DHCPTop closeNotebook() called with null ConfigItem");
       // The copy replaces the item the notebook edited (a vendor option's notebook edits its
       // vendor), whichever row is selected now, and becomes the selection the refresh highlights.
       ((NotebookFrame) leavingNotebook).getItem().replaceItem(newItem);
       nodeSelected = newItem;
       currentView.refresh(true);
       setNodeSelected(newItem,hView);
       // This passes false, so this path neither sets somethingChanged nor validates subnets; the
       // option picked in the right view was the replaced item's, so it is not selected again.
       rightOptionNodeChosen = false;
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
      // A new configuration is not tied to any file.
      currentFileName=null;
      MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + TEXT_LABEL_NEW_CONFIGURATION);

      initializeViews();
    }

    private void loadSample() {
      somethingChanged=false;
      resetLeftView();
      resetRightView();
      latestBanner.refresh(TEXT_MESSAGE_LOADING_SAMPLE);
      dFileMgr.readSample(configuration);
      // A sample is not tied to any file.
      currentFileName=null;
      MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + TEXT_LABEL_SAMPLE);

      initializeViews();
    }

    private void openConfiguration() {
        openConfiguration(null);
    }

    private void openConfiguration(String fileName) {
       somethingChanged=false;
       resetLeftView();
       resetRightView();
       currentFileName=null;
       // A null file name lets the file manager ask for one under the given title. currentFileName
       // stays null unless the read succeeds.
       dFileMgr.readConfig(configuration,TEXT_TITLE_OPEN_FILE, fileName);
       currentFileName=dFileMgr.getFileName();

       if (currentFileName != null) {
               if (this instanceof DHCPServerGUIForFrame)
                       MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + currentFileName);
               else
                       MainTextPanel.setText(currentFileName);
               initializeViews();
               // validate all subnets
               // and show messages if any erroneous conditions exist
               subValidate.validateSubnets(configuration.getGlobal(), getFrame());

               // A file that was read with errors counts as modified. The open dialog does not
               // wait, so this is the last read's value until READ_COMPLETE sets it again.
               somethingChanged=dFileMgr.thereWereErrorsInFile();
       } else {
               // With no file read, the hierarchy is shown with Global selected.
               changeLeftView(hView);
               setNodeSelected(configuration.getGlobal(), hView);
       }
    }

    /**
     * Used by the console version: opens the named file, which the applet's node hands over.
     */
    public void appletcationFileOpen(String suffix) {
        dFile = (DHCPFile) BaseDetails.getNode(myApplet).performOperation(DHCPAgentsDaemon.getParameterSetWithFilenameOid, suffix);
        configuration.initializeItem(dFile);
        MainTextPanel.setText(suffix);
        initializeViews();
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
      if(infoReport == READ_COMPLETE) {
		latestBanner.refresh(statUpdate);
        currentFileName = relatedName;
        MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + relatedName);
        nodeSelected = null;
        initializeViews();
        // The read just completed tells whether the configuration differs from its file.
        somethingChanged = dFileMgr.thereWereErrorsInFile();

	  } else if(infoReport == READ_DELETE || infoReport == SAVE_STARTED ||
		  		infoReport == RETURN_TO_CONFIG || infoReport == NONE) {

		latestBanner.refresh(statUpdate);

	  } else if (infoReport == READ_CANCELLED || infoReport == READ_QUIT || infoReport == FILE_NOT_FOUND) {

		    // These show the hierarchy with Global selected. A quit also starts an empty
		    // configuration. File-not-found also opens a frame, but only once start-up has
		    // finished (thruInit).
		    rightViewNodeSelected = null;
            changeLeftView(hView);
            latestBanner.refresh(statUpdate);

            if(infoReport == READ_QUIT) {
                dFileMgr.cleanup();
                startNewConfiguration();
            }

            // also shown in a frame once the GUI is up
            if(infoReport == FILE_NOT_FOUND && thruInit) {
                InfoFrame info=new InfoFrame(true, TEXT_INFO_TITLE);
                info.setText(statUpdate);
                info.setVisible(true);
            }

         	setNodeSelected(configuration.getGlobal(), hView);

	  } else if (infoReport == EXIT_APPLICATION) {

            // Exits at once, without asking to save.
            exitAction();

      } else if(infoReport == SAVE_COMPLETE) {

          // the save is done -- now do what the user
          // ACTUALLY wanted to achieve

          if(ioActionChosen==NEWCHOSEN) {
                   // The action remembered by saveIfAsked is carried out now.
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
                   continueSaving();
                   somethingChanged=false;
                   exitAction();
          } else if (ioActionChosen==NONECHOSEN) {
                   latestBanner.refresh(statUpdate);
               	   currentFileName=relatedName;
                   // Only a completed save with a file name clears the change flag and relabels
                   // the panel.
                   if(relatedName!=null) {
                      somethingChanged=false;
                   	  MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + relatedName);
                   	  continueSaving();
                   }
		  }
      } else if(infoReport == SAVE_CANCELLED) {

          // A cancelled save drops the action that was waiting for it; the configuration stays
          // as it is, still marked as changed.
          ioActionChosen=NONECHOSEN;
          latestBanner.refresh(statUpdate);

      } else if (infoReport == ABORT_CONFIGURATION) {
		   		// Shows the message and starts an empty configuration.
		   		latestBanner.refresh(statUpdate);
                startNewConfiguration();
	  }

   }

    /**
     * Only the console version hands the saved result to the applet node, after the skeleton
     * manager is terminated.
     */
    public void continueSaving() {
        if (!(this instanceof DHCPServerGUIForFrame)) {
            Node node = BaseDetails.getNode(myApplet);

            OptionSkeletonManager.terminate();
            PXEOptionSkeletonManager.terminate();

            if (DHCPNcodServerGUIApplet.APPLETCATIONFLAG) {
                node.performOperation(DHCPAgentsDaemon.AppletcationSaveOid, currentFileName);
            } else {
                node.performOperation(104, dFile);
            }
        }
    }


   /**
    * Hides the find frame and shows the search results in the left panel.
	*/

  public void displaySearchResults(String selectionStringArg, String locationStringArg,boolean ignoreCase){

     findSpec.setVisible(false);   // make the window go away!

     // A null selection string hides the find frame and leaves the views unchanged.
     if(selectionStringArg==null)
			return;

     srchView.initializeView(selectionStringArg,
                             locationStringArg,
                             ignoreCase);

     changeLeftView(srchView);
     resetRightView();

     latestBanner.refresh();
   }

   // called when a node is selected in one of the views

   public void setNodeSelected(ConfigItem item, View currView) {

  // Selecting the item whose options are already shown on the right only refreshes that view, or
  // the banner if there is no right view, and returns without updating the menu. initializeViews
  // clears rightViewNodeSelected so that a fresh configuration never takes this path.
  if(rightViewNodeSelected==item) {
		nodeSelected=item;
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
             changeRightView(xrefView);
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
				// A selection made from the right-hand view keeps rightViewNodeSelected, so
				// selecting that owner again takes the shortcut above.
				if (!(currView instanceof OptionsForItemView) && !(currView instanceof VendorOptionView))
					rightViewNodeSelected = null;
		} else
			nodeSelected=item;
  		} else if(   (item instanceof Comment) ||
               		   (item instanceof Configuration) ||
			   (item instanceof SubnetGroup) ||
			   (item instanceof ExcludedClient)){

			// These kinds have no options panel. The right panel is cleared, except for the
			// configuration itself, where the right panel is left as it is.
			rightViewNodeSelected = null;
			nodeSelected=item;
		if(item!=configuration) {
			resetRightView(nodeSelected.getName());
		} else {
			if(currView!=hView)
		    	currentView.unselect();
       	}
  }
  else  /* items whose options are shown in the right panel */
	  {
         // A Vendor shows its vendor options; every other remaining kind shows its options in
         // scope.
         View rightView;
         if((item instanceof Vendor)) {
             voView.setCurrentItem(item);
             voView.initializeView();
             rightView=voView;
         } else {
             ofiView.setCurrentItem(item);
             ofiView.initializeView();
             rightView=ofiView;
         }

         changeRightView(rightView);
         currentRightView.unselect();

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

    // An item marked as cut is waiting to be pasted and is not opened.
    if(ci.getCutState())
      return;

    modifySelectedItem();
  }

    /**
     * Remembers what to do once the save has finished and asks the
     * file manager to save the configuration.
     */
    private void saveIfAsked(int nextAction,
                             String title,
                             String fileName){

         // This must be set before the save starts, because updateIOStatus reads it when the save
         // is reported.
         ioActionChosen=nextAction;
         dFileMgr.saveConfig(configuration,fileName,title);
    }

    /**
     * Sets the menu items of the frame or panel that shows this GUI, from the selected node, the
     * current view and the item held for pasting.
     */
    public abstract void updateMenu();

    public ConfigItem getNodeSelected() {
        return nodeSelected;
    }

    /**
     * Returns a frame to own the dialogs: one Frame, created on the first call, that is never shown.
     */
    public Frame getFrame() {
        if (ownerFrame == null)
            ownerFrame = new Frame();
        return ownerFrame;
    }
    private Frame ownerFrame;

	/**  Gets called when a new observable item has been added; the
	 *   item is then observed by this class and the interested views. */

  public void update(Observable o,Object arg){

      // arg is a newly created item, and a null arg is ignored. The item is observed by this panel
      // and by the views that list its kind.
      if(arg!=null) {
            Observable observableThatChanged=(Observable)arg;

            // Observables enlist us now, since they may become
            // instantiated later during the run of the GUI

            observableThatChanged.addObserver(this);

            // Options other than vendor options are observed by the option view.
            if(((observableThatChanged instanceof Option) && !(observableThatChanged instanceof VendorOption)))  {
                   observableThatChanged.addObserver(oView);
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
    private void deriveAppletData(String hostName) {

        // With a given host name nothing is resolved and serverIPaddress stays null.
        if (hostName != null)
            return;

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
           askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
           return;
      }
      if(somethingChanged) {
           saveBeforeContinuing(EXITCHOSEN, TEXT_TITLE_SAVE_AT_CLOSE);
      }
      else
         exitAction();
    }

    /**
     * Runs in every constructor, before the password prompt. Only the help frame and the header
     * label are built here; the rest waits for completeInitFrame.
     */
    private void initFrame(String hostName) {

        this.helpFrame = new HelpFrame(this.myApplet);
        this.helpInstructions = helpFrame.getInstructions();

        if (myApplet != null) {
            String myIPaddress = " ";
	        deriveAppletData(hostName);
        	if (serverHostName != null && serverIPaddress != null) {
		        myIPaddress = serverHostName[0] + " (" + serverIPaddress[0] + ")";
        	}
            MainTextPanel = new SimplePanel(TEXT_LABEL_LEFT_PANEL + myIPaddress);
            MainTextPanel.setFont(12);
        }
	else {
            // A null host, as in a stand-alone start without a host argument, is shown as unknown.
            if (serverHostName[0] == null ) {
                MainTextPanel = new SimplePanel(TEXT_LABEL_LEFT_PANEL +
                                             TEXT_LABEL_ADDRESS_UNKNOWN );
            }
	        else {
                MainTextPanel = new SimplePanel(TEXT_LABEL_LEFT_PANEL + serverHostName[0]);
            }
	}
        mainBorder = new BorderPanel(Color.black, 1);
        mainBorder.setBackground(Color.lightGray);
        rightBlankPanel = new BlankPanel();
    }


    private void completeInitFrame() {

        this.vIcons = new ViewIcons(this,this.myApplet);
        this.vIcons.loadIcons();
        this.vSchemes=new ViewSchemes(this.vIcons);
        this.vSchemes.loadSchemes();

        this.configuration=new Configuration(TEXT_DHCP_SERVER);
        this.subValidate=new SubnetValidator();
	    this.latestBanner=new Banner();

        // The views need the configuration, which is created above.
        createViews();

        DHCPServerGUILayoutManager g;
        if (this instanceof DHCPServerGUIForFrame)
            g = new DHCPServerGUILayoutManager(latestBanner, MainTextPanel, mainBorder);
        else
            g = new NcodDHCPServerGUILayoutManager(this, latestBanner, MainTextPanel, mainBorder);

        this.setLayout(g);
        this.add(latestBanner);
        this.add(MainTextPanel);
        this.add(mainBorder);

        // listen for items added to the configuration. The observer is attached before the
        // configuration is reset, so new items reported to update() are observed.

        ((Observable)configuration).addObserver(this);

       // start with an empty configuration

       configuration.initializeItem();

        this.invalidate();
        this.validate();
    }
}
