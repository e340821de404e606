/*
 * Main window of a client that edits a DNS name server's configuration over a network connection.
 * It shows a left tree with the name server and its primary and secondary domains, a right tree
 * with one domain's hosts, a tool bar and menus. A constructor builds the widgets and the four
 * editing windows; init then connects and asks for a password, and the password callbacks load the
 * trees and user settings from the server. Tree selections set lastSelectedTree and
 * lastSelectedItem, which decide which items are enabled and what Modify, Delete and SOA act on.
 * Editing windows report back through the changed methods, which rebuild or refresh the trees, and
 * every exit path either stops the applet, calls appExited or ends the process.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.BorderPanel;
import COM.ibm.raleigh.ddnssgui.common.BusyWaitFrame;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.CommandServer;
import COM.ibm.raleigh.ddnssgui.common.ConfigurationManager;
import COM.ibm.raleigh.ddnssgui.common.DDNSAdministratorServer;
import COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.GuiUserSettings;
import COM.ibm.raleigh.ddnssgui.common.MsgBoxListener;
import COM.ibm.raleigh.ddnssgui.common.NetworkHandler;
import COM.ibm.raleigh.ddnssgui.common.NetworkHandlerUser;
import COM.ibm.raleigh.ddnssgui.common.PasswordUser;
import COM.ibm.raleigh.ddnssgui.common.PromptForPassword;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.ddnssgui.common.TraceClient;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

class MainFrame extends Frame
                implements WindowListener, ActionListener,
                           ItemListener, MsgBoxListener,
                           PasswordUser, KeyListener, NetworkHandlerUser {

//  Constants.
    private final static String        cStmt1              = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    /**
     * Indexes into buttonLabels and toolBarButtons. NUM_BUTTONS sizes both arrays, so a new button
     * needs an index below it, a label in initComponents and a branch in handleButton.
     */
    private final static int           BUTTON_MOD_NS_INDEX              = 0;
    private final static int           BUTTON_ADD_PRI_INDEX              = 1;
    private final static int           BUTTON_ADD_SEC_INDEX              = 2;
    private final static int           BUTTON_ADD_HOST_INDEX               = 3;
    private final static int           BUTTON_ADD_ALIAS_INDEX              = 4;
    private final static int           NUM_BUTTONS = 5;

    /**
     * Values of lastSelectedTree, telling which tree holds the current selection.
     */
    private final static String        LEFT_TREE           = "left";
    private final static String        RIGHT_TREE          = "right";
    private final static String        URL_DELIMITER       = "/";

//  Msg Boxes
    private final static int            NOTEBOOK_UP_MSG        = 2;
    /**
     * Ids given to msgBox and handed back to msgBoxSelection, telling which box was answered;
     * NOTEBOOK_UP_MSG marks the box saying an editing window is already open.
     */
    private final static int            CONFIRM_EXIT_MSG       = 3;
    private final static int            CONFIRM_NET_EXCEPTION_EXIT_MSG        = 4;


//  Objects
    private AppletContext               context;
    /**
     * The four editing windows, each made once in the constructor and reused. Whether one is
     * showing decides if a request opens it or only shows the already-open box.
     */
    private NameServerMgr               nsView;
    private DomainObjectMgr             domView;
    private HostObjectMgr               hostView;
    private AddHostMgr                  multHostView;
    public AppletContext                myContext;
    private java.applet.Applet          myCaller;
    /**
     * Connection to the server; every Question, RequestList and CommandServer in this class goes
     * through it. init replaces it and dispose sets it to null.
     */
    public NetworkHandler               dataOut;
    public TraceClient                  tracer;
    public ResourceBundle               clientResources;
    private Font                        buttonFont          = new Font("Helvetica",Font.PLAIN,10);
//  Panels
    private TreeViewFrame               leftSideView;
    /**
     * Null until the first reBuildHostTree. After HostOff it still points at the removed tree,
     * which is why most callers check propertyShowHost or ViewSome before using it.
     */
    private HostTreeView                rightSideView;
    private Label                       RightLabel;
    /**
     * Title above the left tree; reBuildTree compares its text with the new root name to decide
     * whether to ask the server for domains.
     */
    private SimplePanel                 MainTextPanel;
    private BorderPanel                 mainBorder;
    /**
     * Title above the host tree; filled by the tree-retrieved callbacks and reset to
     * RIGHT_TREE_EMPTY for an empty tree.
     */
    private SimplePanel                 RightTextPanel;
    private BorderPanel                 rightBorder;

//  Tool bar
    private ButtonPanel                 toolBar;
    private String []                   buttonLabels;
    /**
     * Built in initButtonPanel in buttonLabels order, so each index constant selects the matching
     * button.
     */
    private Button []                   toolBarButtons;

//  Variables

    private int                         numberOfHostsToGet;
    /**
     * Signature lease and pad values read through getSigLease and getSigPad;
     * sendDynamicDataProperties sends them and doSettingsSave stores them.
     */
    private int                         expirationTime;
    private int                         extensionTime;
    /**
     * Start index passed to doTree when a host tree is built or refreshed. Nothing here assigns
     * it, so it stays 0 and those trees start at the first host; Next and Prev compute their own
     * start.
     */
    private int                         nextIndexToGet;

//  Menu and MenuItems
    private MenuBar                     theMenu;
    private Menu                        fileMenu;
    private MenuItem                    FileNew;
    private MenuItem                    FileOpen;
    private MenuItem                    FileSave;
    private MenuItem                    FileExit;

    private MenuItem                    EditProps;
    private MenuItem                    EditAddPDom;
    private MenuItem                    EditAddSDom;
    private MenuItem                    EditAddHost;
    private MenuItem                    EditAddAlias;
    private MenuItem                    EditMod;
    private MenuItem                    EditFind;
    private MenuItem                    EditImport;
    private MenuItem                    EditDelete;
    private MenuItem                    ViewExp;
    private MenuItem                    ViewCol;
    private MenuItem                    ViewBoot;
    private CheckboxMenuItem            ViewNone;
    private CheckboxMenuItem            ViewSome;
    private CheckboxMenuItem            propertyShowHost;
    private MenuItem                    ViewNext;
    private MenuItem                    ViewPrev;
    private MenuItem                    PropNum;
    private MenuItem                    menuPropertySignature;
    private MenuItem                    ViewSOA;
    private MenuItem                    ViewFileErrors;
    private MenuItem                    HelpCon;
    private MenuItem                    HelpGen;
    private MenuItem                    HelpUse;
    private MenuItem                    HelpStart;
    private MenuItem                    HelpInfo;
    private CheckboxMenuItem            propertyTrace;
    private CheckboxMenuItem            propertyWriteErrors;
    private CheckboxMenuItem            propertyOverwriteWarn;
    private Menu                        restartServer;
    private Menu                        sepData;
    private CheckboxMenuItem            reinitAlways;
    private CheckboxMenuItem            reinitNever;
    private CheckboxMenuItem            reinitPrompt;
    private CheckboxMenuItem            sepDataAlways;
    private CheckboxMenuItem            sepDataNever;
    private CheckboxMenuItem            sepDataPrompt;
    private MenuItem                    stopServerItem;
    private MenuItem                    startServerItem;
    private MenuItem                    reinitServerItem;
    private MenuItem                    statusServerItem;
    private Menu                        helpMenu; //Help for the Configurator.
    private Menu                        editMenu;
    private Menu                        viewMenu;
    private Menu                        configMenu;
    private Menu                        propertyMenu;
    private Menu                        serverMenu;
    /**
     * LEFT_TREE or RIGHT_TREE, null until the first selection. Modify and Delete read it without a
     * null check; they are reached only through items that a tree selection enables.
     */
    private String                      lastSelectedTree;
    private String                      lastSelectedItem;
    /**
     * Domain last chosen in the left tree. HostOn keeps it while a host on the right is selected,
     * so the host tree can be rebuilt for that domain.
     */
    private String                      lastSelectedDomain;
    private DDNSAboutFrame              aboutFrame;
    private msgBox                      confirmExitBox;
    private msgBox                      alreadyUpBox;

//  Flags
    private boolean                     msgBoxUp            = false;
    /**
     * Window that msgBoxSelection focuses when the already-open box closes: 1 name server, 2
     * domain, 3 host, 4 add-hosts. The domain cases assign NOTEBOOK_UP_MSG, whose value 2 is the
     * domain code.
     */
    private int                         giveFocusTo;

    /**
     * Server host name handed to NetworkHandler by init; null in the applet constructors.
     */
    private String                      userSpecifiedServer;
    /**
     * When set, exit calls its appExited and help goes through its ShowHelp; when null, the
     * process exits and help opens a HelpFrame.
     */
    private DDNSConfigure               ncodStarted;

    // Set when a save is started from the exit prompt; checked after the save.
    private boolean                     exitFlag = false;
    /**
     * Locale given at construction, returned by getTcpipLocale.
     */
    private TcpipLocale                 theLocaleInUse;
    /**
     * File separator reported by the server after login; handleHelp builds paths with it.
     */
    public  static String               theFileSeparator;

    /**
     * Applet start: the locale comes from the TCPJAVALOCALE applet parameter. myCaller is set
     * before initComponents, which hands it to the first TreeViewFrame. dataOut stays null until
     * init is called.
     */
    public MainFrame(AppletContext context, Applet myCaller) {

          this.myCaller = myCaller;
          this.context = context;
          initComponents(new TcpipLocale(this.myCaller.getParameter("TCPJAVALOCALE")));
          setTitle(clientResources.getString("APP_TITLE"));

          // initComponents has to run first, since it creates toolBar and the panels this layout
          // manager receives.
          addComponentsToGrid();
          // Add Big Panels
          addComponentsToTreesView();

          // The tracer is made after the widgets; if it has no trace handler the Trace item is
          // disabled, and handleCheckbox then ignores that item.
          tracer                = new TraceClient("MainFrame", "entering constructor",false,this.myCaller,ConfigurationManager.TRACE_PORT,null);

          if( !tracer.isHandlerCreated())
             propertyTrace.setEnabled(false);


          // Create all of the views
          nsView                = new NameServerMgr(this, this.myCaller);
          // Each manager is given this frame and reports its edits back through the changed
          // methods.
          domView               = new DomainObjectMgr(this);
          hostView              = new HostObjectMgr(this);
          multHostView          = new AddHostMgr(this);

          // Modify, add and view items start off; tree selections and reBuildTree turn them on.
          updMenuNothingDefined();
          updMenuNoViews();

          // Size comes from the MAIN_FRAME_WIDTH and MAIN_FRAME_HEIGHT resources; a non-numeric
          // value makes parseInt throw NumberFormatException here.
          setSize( Integer.parseInt(clientResources.getString("MAIN_FRAME_WIDTH")) , Integer.parseInt(clientResources.getString("MAIN_FRAME_HEIGHT"))   );

          leftSideView.addComponents();
          userSpecifiedServer = null;
          ncodStarted = null;

          exitFlag = false;

   }
   /**
    * Same build as the applet constructor, with the locale given as a string and an owner that is
    * told through appExited when the application ends.
    */
   public MainFrame(AppletContext context, Applet myCaller, DDNSConfigure ncodStarted, String locale) {

          this.myCaller = myCaller;
          this.context = context;
          this.ncodStarted = ncodStarted;
          initComponents(new TcpipLocale(locale));
          setTitle(clientResources.getString("APP_TITLE"));

          addComponentsToGrid();
          // Add Big Panels
          addComponentsToTreesView();

          tracer                = new TraceClient("MainFrame", "entering constructor",false,this.myCaller,ConfigurationManager.TRACE_PORT,null);

          if( !tracer.isHandlerCreated())
             propertyTrace.setEnabled(false);


          // Create all of the views
          nsView                = new NameServerMgr(this, this.myCaller);
          domView               = new DomainObjectMgr(this);
          hostView              = new HostObjectMgr(this);
          multHostView          = new AddHostMgr(this);

          updMenuNothingDefined();
          updMenuNoViews();

          setSize( Integer.parseInt(clientResources.getString("MAIN_FRAME_WIDTH")) , Integer.parseInt(clientResources.getString("MAIN_FRAME_HEIGHT"))   );

          leftSideView.addComponents();
          userSpecifiedServer = null;


          exitFlag = false;

   }

   /**
    * Standalone start without an applet: myCaller and context are null, and serverName goes to the
    * trace client, the name server window and, through userSpecifiedServer, to NetworkHandler in
    * init.
    */
   public MainFrame(String serverName, TcpipLocale theLocale) {

          myCaller     = null;
          context      = null;
          initComponents(theLocale);
          setTitle(clientResources.getString("APP_TITLE"));

          addComponentsToGrid();
          // Add Big Panels
          addComponentsToTreesView();

          tracer                = new TraceClient("MainFrame", "entering constructor",false,myCaller,ConfigurationManager.TRACE_PORT,serverName);

          if( !tracer.isHandlerCreated())
             propertyTrace.setEnabled(false);

          // Create all of the views
          nsView                = new NameServerMgr(this, serverName);
          domView               = new DomainObjectMgr(this);
          hostView              = new HostObjectMgr(this);
          multHostView          = new AddHostMgr(this);

          updMenuNothingDefined();
          updMenuNoViews();

          setSize( Integer.parseInt(clientResources.getString("MAIN_FRAME_WIDTH")) , Integer.parseInt(clientResources.getString("MAIN_FRAME_HEIGHT"))   );
          leftSideView.addComponents();
          userSpecifiedServer = serverName;
          ncodStarted = null;
          exitFlag = false;

   }

   /**
    * Runs the standalone constructor, then stores the owner that exit and help use.
    */
   public MainFrame(String serverName, TcpipLocale theLocale, DDNSConfigure ncodStarted) {

          this(serverName, theLocale);
          userSpecifiedServer = serverName;
          this.ncodStarted = ncodStarted;
   }


   /**
    * Connects to the administrator port and opens the password prompt; the outcome arrives later
    * through passwordValidationSucceeded, passwordValidationFailed or passwordValidationCancelled.
    * passwordValidationFailed calls this again, so an existing connection is closed first.
    */
   public void init() {
          if( dataOut != null )
             dataOut.closeStreams();
          dataOut = new NetworkHandler(myCaller, this,DDNSAdministratorServer.PORT_NUMBER,tracer,userSpecifiedServer);


          // Showing and hiding the frame once creates its native peer before the password dialog
          // is built with this frame.
          setVisible(true);
          setVisible(false);

          if ((dataOut != null) && dataOut.socketCreated()) {

            // 30000 ms limit while the password exchange is under way; passwordValidationSucceeded
            // sets it back to 0.
            dataOut.setSocketTimeout(30000);
            new PromptForPassword(this,clientResources.getString("PROMPT_FOR_PASSWORD"),
                                       clientResources.getString("APP_TITLE"),
                                       clientResources.getString("BUTTON_PANEL_OK"),
                                       clientResources.getString("BUTTON_PANEL_CANCEL"),
                                       dataOut.getSocket());
          }
          else {
            // Without a socket the error box is shown and the application ends at once, without
            // saving settings, by the same three-way exit as immediateExit.
            new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("ERROR_CONTACTING_SERVER"),1,true,this,this);
            dispose();
            if( myCaller != null )
               myCaller.stop();
            else if( ncodStarted == null )
               System.exit(0);
            else
               ncodStarted.appExited();
          }
   }

   /**
    * Logs in without the prompt: both passwords are sent in order, each null one as the literal
    * LOCAL_ONLY_ONLY, then one reply is read. A null reply counts as rejection and leads to
    * handleExit; any other reply runs the success path. Unlike init, an existing dataOut is not
    * closed first.
    */
   public void init(String passwordOne, String passwordLast) {
          dataOut = new NetworkHandler(myCaller, this,DDNSAdministratorServer.PORT_NUMBER,tracer,userSpecifiedServer);

          if ((dataOut != null) && dataOut.socketCreated()) {
            if( passwordOne != null ) {
               dataOut.sendToServer(passwordOne);
            }
            else {
               dataOut.sendToServer("LOCAL_ONLY_ONLY");
            }
            if( passwordLast != null ) {
               dataOut.sendToServer(passwordLast);
            }
            else {
               dataOut.sendToServer("LOCAL_ONLY_ONLY");
            }
            DDNSNetworkStringParser retParms       = dataOut.receiveFromServer();
            if( retParms == null ) {
               new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("INVALID_PASSWORD"),1,true,this,this);
               handleExit();
            }
            else {
                passwordValidationSucceeded();
            }
          }
          else {
            new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("ERROR_CONTACTING_SERVER"),1,true,this,this);
            dispose();
            if( myCaller != null )
               myCaller.stop();
            else if( ncodStarted == null )
               System.exit(0);
            else
               ncodStarted.appExited();
          }

   }

// Callback for a valid password
   public void passwordValidationSucceeded()
   {
             // Removes the time limit set in init now that login has succeeded.
             dataOut.setSocketTimeout(0);
             // Fetched before anything else, because help paths are built with this separator.
             Question theSeparator = new Question(Question.q_FileSeparator);
             theFileSeparator = theSeparator.getStringFromString(dataOut);
             // Builds the left tree; it runs before HostOn, which reads the left root name.
             readConfig(null);
             ViewSome.setState(true);
             // With nothing selected yet HostOn builds only the empty host tree, so the host
             // count, still 0 before getUserSettings, fetches nothing.
             HostOn();
             // Replaces the menu defaults with the saved settings, including the page size through
             // setNumHosts; the signature times loaded here are sent on the next line.
             getUserSettings();
             sendDynamicDataProperties();
             expandTrees();
             setVisible(true);
             // Runs last, once the frame and its trees are visible.
             checkForSeparateDataPrompt();
   }

   /**
    * Reports the bad password and starts over with init, which closes the current connection and
    * opens a new prompt.
    */
   public void passwordValidationFailed()
   {
      new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("INVALID_PASSWORD"),1,true,this,this);
      init();
   }

   /**
    * Cancelling the prompt ends the application without saving settings.
    */
   public void passwordValidationCancelled()
   {
      dispose();
      if( myCaller != null )
         myCaller.stop();
      else if( ncodStarted == null )
         System.exit(0);
      else
         ncodStarted.appExited();
   }

   /**
    * Opens the domain window for a new primary domain under the current name server. If that
    * window is already showing, a single already-open box appears and further requests add no box
    * until it is answered; focus goes to the domain window either way.
    */
   public void DoPrimaryDomain() {
       // The tree's folder and popups reach here too: with no name server yet the server has none to link the domain to.
       if (leftSideView.getRootName().equals(clientResources.getString("TREE_NO_NS")))
           return;
       if (!domView.isShowing()) {
           // The add-domain items stay off until the domain window reports back through changed.
           updMenuUpdatingDomain();
           domView.CreateNewPrimaryDomain(leftSideView.getRootName());
       } else {
           if( !msgBoxUp) {
              msgBoxUp = true;
              alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("DOMAIN_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
              giveFocusTo = NOTEBOOK_UP_MSG;
           }
       }
       domView.requestFocus();
   }
   /**
    * Same flow as DoPrimaryDomain for a secondary domain, without the no-name-server check.
    */
   public void DoSecondaryDomain() {
       if (!domView.isShowing()) {
           updMenuUpdatingDomain();
           domView.CreateNewSecondaryDomain(leftSideView.getRootName());
       } else {
           if( !msgBoxUp) {
              msgBoxUp = true;
              alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("DOMAIN_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
              giveFocusTo = NOTEBOOK_UP_MSG;
           }
       }
       domView.requestFocus();
   }

   /**
    * Opens an existing domain in the domain window; the third argument true marks it primary,
    * where SecondaryDomainSelected passes false.
    */
   public void PrimaryDomainSelected(String selectedDomain) {

       if (!domView.isShowing()) {
           updMenuUpdatingDomain();
           domView.UpdateExistingDomain(leftSideView.getRootName(), selectedDomain, true);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("DOMAIN_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = NOTEBOOK_UP_MSG;
            }
       }
       domView.requestFocus();
   }

   /**
    * Opens the name server window for the current left root.
    */
   public void UpdateNameServer() {
       NameServerSelected(leftSideView.getRootName());
   }

   public String getNameServerName() {
         return leftSideView.getRootName();
   }

   /**
    * When hosts are shown, a domain other than the one on the right replaces the host tree;
    * choosing the domain already shown keeps the current tree and page.
    */
   public void NewDomainSelected(String newDomain) {
       if ((propertyShowHost.getState() == true) || (ViewSome.getState() == true)){
           if ( !newDomain.equals(rightSideView.getRootName()) ) {
               MessageFormat mfr = new MessageFormat(clientResources.getString("RIGHT_TREE_EXPL"));
               Object[] theDomain =  { new String(newDomain)};
               RightTextPanel.setText(mfr.format(theDomain));
               reBuildHostTree(newDomain, true);
           }
       }
   }

   public void SecondaryDomainSelected(String selectedSecondaryDomain) {

       if (!domView.isShowing()) {
           updMenuUpdatingDomain();
           domView.UpdateExistingDomain(leftSideView.getRootName(), selectedSecondaryDomain, false);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("DOMAIN_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = NOTEBOOK_UP_MSG;
           }
       }
       domView.requestFocus();
   }

   /**
    * A root labelled TREE_NO_NS means no name server exists yet, so the window opens in create
    * mode; any other name opens that server for update.
    */
   public void NameServerSelected(String serverName) {

       if (!nsView.isShowing()) {
           if (serverName.equals(clientResources.getString("TREE_NO_NS")))
               nsView.CreateNameServer();
           else
               nsView.UpdateExistingNameServer(serverName);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("NAME_SERVER_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = 1;
           }
       }
       nsView.requestFocus();
   }

   /**
    * Sends focus to the tree selected last, falling back to the frame when nothing was selected or
    * there is no right tree.
    */
   public void requestFocus() {
           if( lastSelectedTree != null ) {
              if (lastSelectedTree.equals(LEFT_TREE))
                 ((Component)leftSideView).requestFocus();
              else
                 if( rightSideView != null )
                     ((Component)rightSideView).requestFocus();
                 else
                     super.requestFocus();
           }
           else
              super.requestFocus();

  }

   /**
    * Makes the left tree current and clears the right selection, then enables items for the node.
    * The folder labels PRIMARY_LABEL and SECONDARY_LABEL and the empty TREE_NO_NS root allow
    * nothing; a real root can be modified but not deleted; a domain can be modified and deleted.
    * Example: selecting the name server root enables Modify and Boot view, not Delete.
    */
   public void mainTreeItemSelected(String theItem){
          rightSideView.unSelectItem();
          ((Component)leftSideView).requestFocus();
          lastSelectedTree = LEFT_TREE;
          lastSelectedItem = new String(theItem);
          if ( !theItem.equals(clientResources.getString("PRIMARY_LABEL")) &&
               !theItem.equals(clientResources.getString("SECONDARY_LABEL")) &&
               !theItem.equals(clientResources.getString("TREE_NO_NS")) )
             {
              updMenuAllowMod();
              updMenuAllowViews();
              if ( !theItem.equals(leftSideView.getRootName()) )
                setEnabledDelete(true);
              else
                setEnabledDelete(false);

          }
          else {
            updMenuNoMod();
            updMenuNoViews();
            setEnabledDelete(false);
          }
   }

   /**
    * Right-tree counterpart: the empty TREE_NO_HOST node disables everything; any other node
    * allows Modify, and Delete only when the host tree says the selected node can be deleted.
    */
   public void hostTreeItemSelected(String theItem){
          leftSideView.unSelectItem();
          ((Component)rightSideView).requestFocus();
          lastSelectedTree = RIGHT_TREE;
          lastSelectedItem = new String(theItem);

          if ( theItem.equals(clientResources.getString("TREE_NO_HOST")) ) {
              updMenuNoMod();
              updMenuNoViews();
              setEnabledDelete(false);
          }
          else {
              updMenuAllowMod();
              updMenuAllowViews();
              setEnabledDelete(rightSideView.canDeleteSelected());
          }
   }

//----------------------------------------------------------------------
// Used by the view classes to indicate modifications.
//----------------------------------------------------------------------
   public void changed(Object object, String actualDomainName ) {

          // Routes an edit report by the class of the reporting object. A name server with a new
          // name retitles and rebuilds the left tree, and in every name server case the
          // name-server items are enabled.
          if (object instanceof NameServerMgr) {

              if ( !actualDomainName.equals(leftSideView.getRootName()) ) {
                   MessageFormat mfr = new MessageFormat(clientResources.getString("LEFT_TREE_TITLE"));
                   Object[] theDomain =  { new String(actualDomainName)};
                   MainTextPanel.setText(mfr.format(theDomain));
                   reBuildTree(actualDomainName);
              }
              updMenuNSDefined();
          }
          else {
              if ((object instanceof DomainObjectMgr) ||
                  (object instanceof AddHostMgr))  {

                  // A domain not yet in the left tree was just created, so the whole left tree is
                  // rebuilt from its root and expanded.
                  if (leftSideView.IsNewToTree(actualDomainName)) {
                      reBuildTree(leftSideView.getRootName());
                      expandTrees();
                  }

                  // The host tree is reloaded only when hosts are shown and it shows this domain,
                  // using the current page size.
                  if ((propertyShowHost.getState() == true) || (ViewSome.getState() == true))
                      if (actualDomainName.equals(rightSideView.getRootName()))
                          rightSideView.doTree(actualDomainName,numberOfHostsToGet,nextIndexToGet);


                  // Re-enables the add items that opening the reporting window turned off.
                  if (object instanceof DomainObjectMgr)
                      updMenuDoneUpdatingDomain();
                  else
                      updMenuDoneUpdatingHost();

              }

              // A left-tree report about the domain shown on the right resets the right side to
              // the empty TREE_NO_HOST tree.
              if (object instanceof TreeViewFrame) {
                  if ((propertyShowHost.getState() == true)  || (ViewSome.getState() == true)){
                      if (actualDomainName.equals(rightSideView.getRootName())) {
                            reBuildHostTree(clientResources.getString("TREE_NO_HOST"), true);
                      }
                  }
              }
          }
   }

//----------------------------------------------------------------------
// Used by the view classes to indicate modifications.
//----------------------------------------------------------------------
   public void changed(Object object) {

          // Report that an editing window finished without tree changes: it re-enables the add
          // items turned off when the window opened. A name server report changes nothing.
          if (object instanceof NameServerMgr) {
          }
          else {
              if (object instanceof DomainObjectMgr) {
                  updMenuDoneUpdatingDomain();
              }
              else {
                  if ((object instanceof HostObjectMgr) ||
                      (object instanceof AddHostMgr)) {
                      updMenuDoneUpdatingHost();
                  }
              }
          }
   }

//----------------------------------------------------------------------
// Used by the view classes to indicate modifications.
//----------------------------------------------------------------------
   public void changed(Object object, String oldDomainName, String newDomainName) {

          // Report from a host window that moved entries into newDomainName. The right tree is
          // reloaded when it shows that domain, and Modify goes off if the right tree held the
          // selection. A domain the left tree lacks is checked on the server and added as primary
          // or secondary.
          if ((object instanceof HostObjectMgr) ||
               (object instanceof AddHostMgr)) {

               if ((propertyShowHost.getState() == true) || (ViewSome.getState() == true))
                  if ( newDomainName.equals(rightSideView.getRootName())){
                      rightSideView.doTree(newDomainName,numberOfHostsToGet,nextIndexToGet);
                      if (lastSelectedTree.equals(RIGHT_TREE))
                            updMenuNoMod();
                  }
               if (leftSideView.IsNewToTree(newDomainName)) {
                  boolean isPrimary = new Question(Question.q_DomainIsPrimary,newDomainName).getReturnedTrueOrFalse(dataOut);
                  if(isPrimary)
                     leftSideView.AddPrimaryDomain(newDomainName);
                  else
                     leftSideView.AddSecondaryDomain(newDomainName);
               }
               updMenuDomainsDefined();
               updMenuDoneUpdatingHost();
          }
   }

//----------------------------------------------------------------------
// Used by the view classes to indicate modifications.
//----------------------------------------------------------------------
   public void changed(Object object, String changeString, boolean isItPrimary) {

               // Rebuilds the left tree from its root, reloads the host tree when it shows
               // changeString, then expands both trees.
               reBuildTree(new String(leftSideView.getRootName()));
               if (changeString.equals(rightSideView.getRootName()))
                   rightSideView.doTree(changeString,numberOfHostsToGet,nextIndexToGet);


            expandTrees();
   }

   /**
    * Closes each editing window, the server connection and the tracer, then the frame itself. Each
    * field is set to null once closed, so a second call skips whatever is already gone.
    */
   public void dispose()
   {
      if( domView != null ) {
          domView.exit();
          domView = null;
      }
      if( hostView != null ) {
          hostView.exit();
          hostView = null;
      }
      if( multHostView != null ) {
          multHostView.exit();
          multHostView = null;
      }
      if( nsView != null ) {
          nsView.exit();
          nsView = null;
      }
      if( dataOut != null ) {
          dataOut.closeStreams();
          dataOut = null;
      }
      if( tracer != null ) {
          // Tracing is switched off before the tracer is closed.
          TraceOff();
          tracer.close();
          tracer = null;
      }
      super.dispose();

   }

   /**
    * Opens the add-hosts window for the domain selected in the left tree; the already-open box
    * uses focus code 4 for this window.
    */
   public void AddHost() {

       if (!multHostView.isShowing()) {

           updMenuUpdatingHost();
           String domain = new String(leftSideView.getSelected());
           multHostView.CreateNewHost(domain);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("ADD_HOSTS_WINDOW"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = 4;
           }
       }
       multHostView.requestFocus();
   }

   /**
    * Opens the host window for a new alias in the domain selected in the left tree.
    */
   public void AddAliasHost() {

       if (!hostView.isShowing()) {

           updMenuUpdatingHost();
           String domain = new String(leftSideView.getSelected());
           hostView.CreateNewAlias(domain);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("HOST_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = 3;
           }
       }
       hostView.requestFocus();
   }

   /**
    * Opens the host window for a new reverse host; the domain comes from the caller instead of the
    * left tree.
    */
   public void AddReverseHost(String domain) {

       if (!hostView.isShowing()) {

           updMenuUpdatingHost();
           hostView.CreateNewReverse(domain);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("HOST_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = 3;
           }
       }
       hostView.requestFocus();
   }

   /**
    * The parent domain is the current left-tree selection.
    */
   public void HostSelected(String hostName) {
      HostSelected(hostName,new String(leftSideView.getSelected()));
   }

   /**
    * Opens an existing host in the host window under parentDomain, or shows the already-open box.
    */
   public void HostSelected(String hostName, String parentDomain) {

       if (!hostView.isShowing()) {
           updMenuUpdatingHost();
           hostView.UpdateExistingHost(hostName,parentDomain);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("HOST_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = 3;
           }
       }
       hostView.requestFocus();
   }

   /**
    * The parent domain is the current left-tree selection.
    */
   public void AliasSelected(String aliasName) {
      AliasSelected(aliasName,new String(leftSideView.getSelected()));
   }

   /**
    * Opens an existing alias in the host window under parentDomain, or shows the already-open box.
    */
   public void AliasSelected(String aliasName, String parentDomain) {

       if (!hostView.isShowing()) {
           updMenuUpdatingHost();
           hostView.UpdateExistingAlias(aliasName,parentDomain);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("HOST_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = 3;
           }
       }
       hostView.requestFocus();
   }

   /**
    * The parent domain is the current left-tree selection.
    */
   public void ReverseHostSelected(String reverseName) {
      ReverseHostSelected(reverseName,new String(leftSideView.getSelected()));
   }

   /**
    * Opens an existing reverse host in the host window under parentDomain, or shows the
    * already-open box.
    */
   public void ReverseHostSelected(String reverseName, String parentDomain) {

       if (!hostView.isShowing()) {
           updMenuUpdatingHost();
           hostView.UpdateExistingReverse(reverseName,parentDomain);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("HOST_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = 3;
           }
       }
       hostView.requestFocus();
   }

   public void TraceOn()  {
      tracer.setTraceState(true);
   }

   public void TraceOff()  {
      tracer.setTraceState(false);
   }

   /**
    * Tells the server to start writing errors to a file; ErrorsOff sends the same command with
    * false.
    */
   public void ErrorsOn()  {
       CommandServer writeErrorsOn = new CommandServer(CommandServer.c_WriteErrorsToFile, true);
       writeErrorsOn.executeCommand(dataOut);
   }

   public void ErrorsOff()  {
       CommandServer writeErrorsOff = new CommandServer(CommandServer.c_WriteErrorsToFile, false);
       writeErrorsOff.executeCommand(dataOut);
   }

   /**
    * Sends the current expiration and extension times as one integer command; called after login
    * and whenever setDynamicDataProperties changes them.
    */
   public void sendDynamicDataProperties()  {
         CommandServer changeTimesOnServer = new CommandServer(CommandServer.c_SetDynamicOpts,expirationTime,extensionTime);
         changeTimesOnServer.executeIntCommand(dataOut);
   }

   /**
    * Shows the host tree for the domain chosen last. A left selection becomes lastSelectedDomain,
    * while a right selection keeps the earlier one; a folder label, the name server root or no
    * domain gives the empty TREE_NO_HOST tree. Example: choose domain D on the left, then a host
    * on the right, then Show all: the tree is rebuilt for D.
    */
   public void HostOn() {

       MainFrameLayoutManager lm = (MainFrameLayoutManager)getLayout();

       if( lastSelectedItem != null )
       {
           if (lastSelectedTree.equals(LEFT_TREE))
               lastSelectedDomain = new String(lastSelectedItem);

           if (lastSelectedDomain == null ||
               lastSelectedDomain.equals(clientResources.getString("PRIMARY_LABEL"))||
               lastSelectedDomain.equals(clientResources.getString("SECONDARY_LABEL"))||
               lastSelectedDomain.equals(leftSideView.getRootName()) )
           {
              reBuildHostTree(clientResources.getString("TREE_NO_HOST"), true);
           }
           else
           {
              reBuildHostTree(lastSelectedDomain, true);
           }
       }
       else
       {
          reBuildHostTree(clientResources.getString("TREE_NO_HOST"), true);
       }

       setVisible(true);
   }

   /**
    * Removes the host tree from the frame and from the layout manager and turns paging off;
    * rightSideView keeps pointing at the removed tree.
    */
   public void HostOff() {
       remove(rightSideView);
       RightTextPanel.setText("");
       MainFrameLayoutManager lm = (MainFrameLayoutManager)getLayout();
       lm.removeHostTree();
       ViewNext.setEnabled(false);
       ViewPrev.setEnabled(false);
       setVisible(true);
   }

   /**
    * Opens a help page in one of three ways: through the owner's ShowHelp, as a URL under the
    * applet code base, or as a file path beside the jar. Both built paths use theFileSeparator,
    * which is set only after login.
    */
   public void handleHelp(String theHelpFile) {
      if( ncodStarted != null )
      {
         ncodStarted.ShowHelp(theHelpFile);
      }
      else if( context != null )
      {
         URL              theURLPointer    = myCaller.getCodeBase();
         // The URL is the code base followed by .., the separator, the locale string and the page;
         // with separator / and locale string en_US, ddscmst.htm is looked up at the code base
         // plus ../en_US/ddscmst.htm.
         StringBuffer     stringBuff       = new StringBuffer(".." + theFileSeparator);
         stringBuff.append(TcpipLocale.getLocale().toString() + theFileSeparator + theHelpFile);
         String           suppliedUrl      = (theURLPointer.toString()) + new String(stringBuff);
         try
         {
            theURLPointer  = new URL(suppliedUrl);
         }
         catch( MalformedURLException badURL)
         {
            tracer.traceTime("MainFrame","Bad URL: " + theURLPointer);
         }

         if( theURLPointer != null )
         {
            new HelpFrame(theURLPointer);
         }
      }
      else
      {
         // The path is the jar directory, then .., java, the locale string and the page; with
         // directory /opt/app/lib, separator / and locale string en_US it is
         // /opt/app/lib/../java/en_US/ddscmst.htm, and with directory . it starts ./../java.
         StringBuffer htmlLocationBuff = new StringBuffer();
         htmlLocationBuff.append(getDirectory());
         htmlLocationBuff.append(theFileSeparator);
         htmlLocationBuff.append(".." );
         htmlLocationBuff.append(theFileSeparator);
         htmlLocationBuff.append("java");
         htmlLocationBuff.append(theFileSeparator);
         htmlLocationBuff.append(TcpipLocale.getLocale().toString());
         htmlLocationBuff.append(theFileSeparator);
         htmlLocationBuff.append(theHelpFile);
         new HelpFrame(new String(htmlLocationBuff));
      }
   }

   /**
    * The domain handed to the host window is the current left-tree selection.
    */
   public void convertToAlias(String hostName, String parentDomain) {

       if (!hostView.isShowing()) {

           updMenuUpdatingHost();
           String domain = new String(leftSideView.getSelected());
           hostView.convertToAlias(hostName, domain);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("HOST_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = 3;
           }
       }
       hostView.requestFocus();
   }

   /**
    * The domain handed to the host window is the current left-tree selection.
    */
   public void convertToHost(String hostName, String parentDomain) {

       if (!hostView.isShowing()) {

           updMenuUpdatingHost();
           String domain = new String(leftSideView.getSelected());
           hostView.convertToHost(hostName, domain);
       } else {
            if( !msgBoxUp) {
               msgBoxUp = true;
               alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("HOST_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo = 3;
           }
       }
       hostView.requestFocus();

   }

   /**
    * The domain handed to the host window is the current left-tree selection.
    */
   public void convertToReverse(String hostName, String parentDomain) {


         if (!hostView.isShowing())
         {
            updMenuUpdatingHost();
            String domain = new String(leftSideView.getSelected());
            hostView.convertToReverse(hostName, domain);
         }
         else
         {
            if( !msgBoxUp)
            {
               msgBoxUp       = true;
               alreadyUpBox   = new msgBox(clientResources,
                                           clientResources.getString("APP_TITLE"),
                                           clientResources.getString("HOST_NOTEBOOK"),
                                           1,
                                           true,
                                           this,
                                           this,
                                           NOTEBOOK_UP_MSG);
               giveFocusTo    = 3;
            }
         }
         hostView.requestFocus();

   }


   /**
    * Loads the server's configuration, for theServer or the default when null, behind a busy
    * window. If the server answers true and names a name server, the left tree is built for it and
    * Save and file errors are enabled; otherwise the empty TREE_NO_NS tree is shown and the name
    * server window opens in create mode.
    */
   public void readConfig(String theServer) {
       boolean                 found           = false;
       BusyWaitFrame           waitFrame       = new BusyWaitFrame(clientResources);
       Question                configured;
       RequestList             nsName;
       String                  nameServer;
       waitFrame.setSize(300,75);
       waitFrame.doLayout();
       waitFrame.setVisible(true);
       waitFrame.repaint();
       waitFrame.requestFocus();
       // Menus are reset first, so a failed read leaves nothing enabled that needs a
       // configuration.
       nothingConfigured();

       if (theServer != null)
           configured = new Question(Question.q_readConfig, theServer);
       else
           configured = new Question(Question.q_readConfig);

       if (configured.getReturnedTrueOrFalse(dataOut)) {
         nsName = new RequestList(RequestList.rl_NameServerNames);
         dataOut.sendToServer(nsName.toString());
         // The request is sent as text; the RequestList picks the name server name out of the
         // parsed reply.
         nameServer = nsName.getName((dataOut.receiveFromServer()).getParsed());
         if(nameServer != null) {
            MessageFormat mfr = new MessageFormat(clientResources.getString("LEFT_TREE_TITLE"));
            Object[] theDomain =  { new String(nameServer)};
            MainTextPanel.setText(mfr.format(theDomain));
            reBuildTree(nameServer);
            ViewFileErrors.setEnabled(true);
            FileSave.setEnabled(true);
            found = true;
         }
       }
       if(!found) {
          reBuildTree(clientResources.getString("TREE_NO_NS"));
          nsView.CreateNameServer();
       }
       // The busy window is removed on both outcomes.
       waitFrame.dispose();
   }

   /**
    * Sets the page size, records it in SetNoHostsFrame.lastNumberUsed for the Some hosts item, and
    * relabels Some, Next and Prev with it. Example: 20 puts 20 in all three labels, checks Some
    * and clears None and Show all.
    */
   public void setNumHosts(int number) {
       numberOfHostsToGet = number;
       SetNoHostsFrame.lastNumberUsed = number;
       Object[] theNums =  { new Integer(number)};
       MessageFormat mfr = new MessageFormat(clientResources.getString("MENU_VIEW_SOME_HOSTS1"));
       ViewSome.setLabel(mfr.format(theNums));
       mfr = new MessageFormat(clientResources.getString("MENU_VIEW_NEXT_HOSTS"));
       ViewNext.setLabel(mfr.format(theNums));
       mfr = new MessageFormat(clientResources.getString("MENU_VIEW_PREV_HOSTS"));
       ViewPrev.setLabel(mfr.format(theNums));
       // 999999 means show all hosts
       if (numberOfHostsToGet == 999999) {
           ViewSome.setEnabled(false);
           ViewNext.setEnabled(false);
           ViewPrev.setEnabled(false);
           propertyShowHost.setState(true);
       }
       else {
           ViewSome.setEnabled(true);
           ViewSome.setState(true);
           ViewNone.setState(false);
           propertyShowHost.setState(false);
       }
   }

   /**
    * Stores the new times and sends them to the server at once; doSettingsSave stores them later.
    */
   public void setDynamicDataProperties(int expirationTime,int extensionTime) {
       this.expirationTime = expirationTime;
       this.extensionTime = extensionTime;
       sendDynamicDataProperties();
   }

   /**
    * Called after a page of hosts arrives. Next is on while hosts remain past the page, Prev while
    * the page does not start at 0. Example: 25 hosts, start 10, 10 received: 25 > 20 turns Next
    * on, 10 > 0 turns Prev on, and the title gets 11, 20 and 25.
    */
   public void partialTreeRetrieved() {
       int totalNumberOfHosts = rightSideView.getTotalNumber();
       int numberReceived     = rightSideView.getNumberReceived();
       int startingPointGot   = rightSideView.getStartingPoint();
       if ( totalNumberOfHosts > numberReceived) {
           if (totalNumberOfHosts > (numberReceived + startingPointGot))
               ViewNext.setEnabled(true);
           else
               ViewNext.setEnabled(false);
           if (startingPointGot > 0)
               ViewPrev.setEnabled(true);
           else
               ViewPrev.setEnabled(false);
       }
       else {
           ViewNext.setEnabled(false);
           ViewPrev.setEnabled(false);
       }

       // The 0-based start is shown 1-based, so each page reads from its first host: start 0
       // reads "1 to N", start 2 with 2 received reads "3 to 4".
       int count = startingPointGot + 1;

       MessageFormat mfr = new MessageFormat(clientResources.getString("RIGHT_TREE_TITLE"));
       Object[] theDomain =
           { rightSideView.getRootName(), new Integer(count),
           new Integer(startingPointGot + numberReceived),
           new Integer(totalNumberOfHosts)};
       RightTextPanel.setText(mfr.format(theDomain));
       doLayout();
       setVisible(true);
       repaint();
   }

   /**
    * All hosts arrived, so paging is off. The title counts from 1, or from 0 when the domain has
    * none: 7 hosts give 1, 7, 7, and no hosts give 0, 0, 0.
    */
   public void wholeTreeRetrieved() {
       int totalNumberOfHosts = rightSideView.getTotalNumber();
       ViewNext.setEnabled(false);
       ViewPrev.setEnabled(false);
       if (totalNumberOfHosts != 0) {
           MessageFormat mfr = new MessageFormat(clientResources.getString("RIGHT_TREE_TITLE"));
           Object[] theDomain =
               { rightSideView.getRootName(), new Integer(1),
               new Integer(totalNumberOfHosts),
               new Integer(totalNumberOfHosts)};
           RightTextPanel.setText(mfr.format(theDomain));
       }
       else {
           MessageFormat mfr = new MessageFormat(clientResources.getString("RIGHT_TREE_TITLE"));
           Object[] theDomain =
               { rightSideView.getRootName(), new Integer(0),
               new Integer(totalNumberOfHosts),
               new Integer(totalNumberOfHosts)};
           RightTextPanel.setText(mfr.format(theDomain));
       }

       doLayout();
       setVisible(true);
       repaint();
   }

   /**
    * Deletes in whichever tree was selected last; each tree deletes its own selected node.
    */
   public void doDelete() {
          if(lastSelectedTree.equals(LEFT_TREE)) {
                leftSideView.deleteSelectedObject();
          }
          else
          {
                rightSideView.deleteSelectedObject();
          }
   }

   public void setWarnOfOverwrite(boolean enabled) {
          propertyOverwriteWarn.setState(enabled);
   }



   /**
    * Opens the editing window that fits the current selection. On the right the root is the domain
    * itself and opens the domain window as primary or secondary, and other nodes open the host
    * window by node type. On the left the root opens the name server window and any other node a
    * domain; a busy window gives the already-open box instead.
    */
   private void ModifySelectedItem() {
      if(lastSelectedTree.equals(RIGHT_TREE))
      {
         if( lastSelectedItem.equals(rightSideView.getRootName()))
         {
            if( !domView.isShowing())
            {
               if(rightSideView.treeIsPrimary())
               {
                   PrimaryDomainSelected(lastSelectedItem);
               } else {
                   SecondaryDomainSelected(lastSelectedItem);
               }
            }
            else
            {
               if( !msgBoxUp)
               {
                  msgBoxUp       = true;
                  alreadyUpBox   = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("DOMAIN_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
                  giveFocusTo    = 2;
               }
            }
            domView.requestFocus();
            return;
         }
         if (!hostView.isShowing())
         {
            // 1 = host, 2 = alias, 3 = reverse host
            int nodeType = rightSideView.getSelectedNodeType(lastSelectedItem);
            // A node type other than 1, 2 or 3 opens nothing.
            if (nodeType == 1)
            {
                HostSelected(lastSelectedItem);
            }
            else if (nodeType == 2)
            {
                AliasSelected(lastSelectedItem);
            }
            else if (nodeType == 3)
            {
                ReverseHostSelected(lastSelectedItem);
            }
         }
         else
         {
            if( !msgBoxUp)
            {
               msgBoxUp       = true;
               alreadyUpBox   = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("HOST_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
               giveFocusTo    = 3;
            }
         }
         hostView.requestFocus();
      }
      else
      {
         if( lastSelectedItem.equals(leftSideView.getRootName()))
         {
             if (!nsView.isShowing()) {
                 UpdateNameServer();
             } else {
                 if( !msgBoxUp) {
                     msgBoxUp = true;
                     alreadyUpBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("NAME_SERVER_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
                     giveFocusTo = 1;
                 }
             }
             nsView.requestFocus();
         }
         else
         {
             if( !domView.isShowing())
             {
                if(leftSideView.entryIsPrimary(lastSelectedItem))
                {
                   PrimaryDomainSelected(lastSelectedItem);
                } else {
                   SecondaryDomainSelected(lastSelectedItem);
                }
              }
              else
              {
                  if( !msgBoxUp)
                  {
                     msgBoxUp       = true;
                     alreadyUpBox   = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("DOMAIN_NOTEBOOK"),1,true,this,this,NOTEBOOK_UP_MSG);
                     giveFocusTo    = 2;
                  }
              }
              domView.requestFocus();

         }
     }
   }

   /**
    * Opens a new find dialog each time it is chosen.
    */
   private void FindParticularItem() {
      FindObjectFrame findDialog = new FindObjectFrame(this);
      findDialog.getMinSize();
      findDialog.setVisible(true);
      findDialog.requestFocus();
      findDialog.requestFocus(0);
   }

   /**
    * Opens a new import dialog; its choice comes back through importFile.
    */
   private void importDomainFile() {
      ImportDomainFrame importDialog = new ImportDomainFrame(this);
      importDialog.getMinSize();
      importDialog.setVisible(true);
      importDialog.requestFocus();
      importDialog.selectAll(0);
      importDialog.requestFocus(0);
   }

   /**
    * Asks the server to import fileName under parentDomain, then rebuilds the left tree from its
    * root so the new domain appears.
    */
   public void importFile(String fileName, String parentDomain) {
             CommandServer importCommand = new CommandServer(CommandServer.c_importDomainFile,fileName,parentDomain);
             importCommand.executeImportCommand(dataOut);
             reBuildTree(leftSideView.getRootName());
   }

   /**
    * Opens a new dialog for the number of hosts shown per page.
    */
   private void doModifyNumber(){
          SetNoHostsFrame modifyNumberDialog = new SetNoHostsFrame(this);
          modifyNumberDialog.getMinSize();
          modifyNumberDialog.setVisible(true);
          modifyNumberDialog.requestFocus();
          modifyNumberDialog.selectAll(0);
          modifyNumberDialog.requestFocus(0);
   }

   /**
    * The dialog is filled with the current times before it is shown; setDynamicDataProperties
    * takes new ones.
    */
   private void doDynamicDataProperties() {
          DynamicDataPropertiesFrame ddPropertiesDialog = new DynamicDataPropertiesFrame(this);
          ddPropertiesDialog.setExpirationTime(expirationTime);
          ddPropertiesDialog.setExtensionTime(extensionTime);
          ddPropertiesDialog.getMinSize();
          ddPropertiesDialog.setVisible(true);
          ddPropertiesDialog.requestFocus();
          ddPropertiesDialog.selectAll(0);
          ddPropertiesDialog.requestFocus(0);
   }


   /**
    * The next page starts where the current one ended: start 10 with 10 received asks for hosts
    * from 20.
    */
   private void getNextSetOfHosts() {
       int totalNumberOfHosts = rightSideView.getTotalNumber();
       int numberReceived = rightSideView.getNumberReceived();
       int startingPointGot = rightSideView.getStartingPoint();
       int nextStartingPoint = startingPointGot + numberReceived;
       rightSideView.doTree(rightSideView.getRootName(),numberOfHostsToGet,nextStartingPoint);
   }

   /**
    * The previous page starts one page size earlier, clamped at 0: start 5 with page size 10 gives
    * -5, so 0.
    */
   private void getPrevSetOfHosts() {
       int totalNumberOfHosts = rightSideView.getTotalNumber();
       int numberReceived = rightSideView.getNumberReceived();
       int startingPointGot = rightSideView.getStartingPoint();
       int nextStartingPoint = startingPointGot - numberOfHostsToGet;
       if ( nextStartingPoint < 0)
           nextStartingPoint = 0;
       rightSideView.doTree(rightSideView.getRootName(),numberOfHostsToGet,nextStartingPoint);
   }

   /**
    * Hides the name server window before opening the file dialog.
    */
   private void DoFileOpen() {
      if( nsView.isShowing() )
         nsView.setVisible(false);

      FileOpenFrame openFileDialog = new FileOpenFrame(this);
      openFileDialog.getMinSize();
      openFileDialog.setVisible(true);
      openFileDialog.requestFocus();
      openFileDialog.selectAll(0);
      openFileDialog.requestFocus(0);
   }

   /**
    * With the overwrite warning on and files already present, FileSaveDialog asks first; otherwise
    * writeFiles runs at once.
    */
   private void DoFileSave() {
      if(propertyOverwriteWarn.getState())
      {
          FileSaveDialog fileSaveDialog = new FileSaveDialog(this);
           if(fileSaveDialog.anyFilesExist())
           {
              fileSaveDialog.getMinSize();
              fileSaveDialog.setVisible(true);
              fileSaveDialog.requestFocus();
              fileSaveDialog.requestFocus(0);
           }
           else
           {
              writeFiles();
           }
      }
      else
      {
         writeFiles();
      }
   }

   /**
    * If dynamic files are to be written, their dialog opens 125 pixels right of and below this
    * frame's corner; otherwise the save finishes with overwriteNeeded false.
    */
   public void writeFiles() {

       DynamicFileSaveFrame saveCreationThread  = new DynamicFileSaveFrame(this);
       if( saveCreationThread.anyFilesToBeWritten())
       {
          saveCreationThread.getMinSize();
          Point myPoint         = this.getLocation();
          saveCreationThread.setLocation(myPoint.x + 125,myPoint.y+125);
          saveCreationThread.setVisible(true);
          saveCreationThread.requestFocus();
          saveCreationThread.requestFocus(0);
       }
       else
       {
          finallyDoTheSave(false);
       }
   }


   /**
    * Last step of a save: stores the settings, asks the server to write the configuration behind a
    * busy window, then follows the reinit choice. Always reinitializes and then runs checkToExit,
    * Prompt opens PromptForReinitFrame, and Never only runs checkToExit.
    */
   public void finallyDoTheSave(boolean overwriteNeeded)   {
       doSettingsSave();
       BusyWaitFrame frameOfBusy = new BusyWaitFrame(clientResources,clientResources.getString("PLEASE_WAIT_SAVE"));
       frameOfBusy.setSize(300,75);
       frameOfBusy.doLayout();
       frameOfBusy.setVisible(true);
       frameOfBusy.repaint();
       CommandServer writeFiles = new CommandServer(CommandServer.c_writeConfig,overwriteNeeded);
       writeFiles.executeCommand(dataOut);
       frameOfBusy.dispose();
       if( reinitAlways.getState()){
           CommandServer reinit = new CommandServer(CommandServer.c_ReinitServer, true);
           reinit.executeCommand(dataOut);
           checkToExit();
       }
       else if( reinitPrompt.getState()) {
             PromptForReinitFrame reinit = new PromptForReinitFrame(this);
             reinit.setSize(350,100);
             reinit.doLayout();
             reinit.setVisible(true);
             reinit.requestFocus();
             reinit.requestFocus(0);
       }
       else {
          checkToExit();
       }
   }

   /**
    * Opens a new window for the name server's status.
    */
   private void queryNameServerStatus() {
            ServerStatusFrame status = new ServerStatusFrame(this);
            status.getMinSize();
            status.doLayout();

            status.setVisible(true);
            status.requestFocus();
            status.requestFocus(0);
   }

   /**
    * Reinitializes the server, then exits if the save was started from the exit prompt.
    */
   public void restartTheServer() {
          CommandServer reinit = new CommandServer(CommandServer.c_ReinitServer, true);
          reinit.executeCommand(dataOut);
          checkToExit();
   }

   /**
    * Sends the start command; stopTheServer sends the stop command the same way.
    */
   public void startTheServer() {
          CommandServer start = new CommandServer(CommandServer.c_StartServer, true);
          start.executeCommand(dataOut);
   }

   public void stopTheServer() {
          CommandServer stop = new CommandServer(CommandServer.c_StopServer, true);
          stop.executeCommand(dataOut);
   }

   /**
    * Ends the application only when exitFlag was set by the save choice in the exit box.
    */
   public void checkToExit()  {
       if(exitFlag)
          handleExit();
   }

   public TcpipLocale getTcpipLocale() {
        return theLocaleInUse;
   }

   /**
    * Creates the resources, menus, tool bar labels, first left tree and panels; it runs before any
    * layout, since addComponentsToGrid needs toolBar and the panels. The bundle is looked up with
    * the locale TcpipLocale.getLocale() returns, not with the argument directly.
    */
   private void initComponents(TcpipLocale theLocale) {

          theLocaleInUse     = theLocale;
          clientResources    = ResourceBundle.getBundle("COM.ibm.raleigh.ddnssgui.client.DDNSclientResources",TcpipLocale.getLocale());
          createMenuItems();
          createMenu();
          buttonLabels = new String[NUM_BUTTONS];
          buttonLabels[BUTTON_MOD_NS_INDEX]    = clientResources.getString("BUTTON_MOD_NS");
          buttonLabels[BUTTON_ADD_PRI_INDEX]   = clientResources.getString("BUTTON_ADD_PRI");
          buttonLabels[BUTTON_ADD_SEC_INDEX]   = clientResources.getString("BUTTON_ADD_SEC");
          buttonLabels[BUTTON_ADD_HOST_INDEX]  = clientResources.getString("BUTTON_ADD_HOST");
          buttonLabels[BUTTON_ADD_ALIAS_INDEX] = clientResources.getString("BUTTON_ADD_ALIAS");

          // The first left tree is the empty TREE_NO_NS tree; readConfig always replaces it.
          leftSideView   = new TreeViewFrame(clientResources.getString("TREE_NO_NS"),this,myCaller);
          initButtonPanel();
// Panels
          MainTextPanel   = new SimplePanel(clientResources.getString("TREE_NO_NS"));
          RightTextPanel  = new SimplePanel(clientResources.getString("RIGHT_TREE_EMPTY"));
          mainBorder      = new BorderPanel(Color.black,1);
          mainBorder.setBackground(Color.lightGray);
          rightBorder     = new BorderPanel(Color.black,1);
          rightBorder.setBackground(Color.lightGray);

          // This frame handles its own window events, such as windowClosing.
          addWindowListener(this);
   }

   private void addComponentsToTreesView() {
          add(MainTextPanel);
          add(RightTextPanel);
          add(mainBorder);
          add(rightBorder);
   }

   /**
    * MainFrameLayoutManager receives the parts it positions; trees are later swapped in it through
    * addMainTree, removeMainTree, addHostTree and removeHostTree.
    */
   private void addComponentsToGrid() {
          setLayout(new MainFrameLayoutManager(toolBar,
                                           MainTextPanel,
                                           RightTextPanel,
                                           leftSideView,
                                           mainBorder,
                                           rightBorder));
          add(toolBar);
   }

   /**
    * Builds one button per label in buttonLabels order. Each button sends clicks and key presses
    * to this frame, so Enter also triggers it through keyPressed.
    */
   private void initButtonPanel() {
          int i;
          toolBarButtons = new Button[buttonLabels.length];
          for( i=0;i<buttonLabels.length;i++) {
              toolBarButtons[i] = new Button(buttonLabels[i]);
              toolBarButtons[i].addKeyListener(this);
              toolBarButtons[i].addActionListener(this);
          }
          toolBar = new ButtonPanel(this, toolBarButtons);
          toolBar.setButtonFont(buttonFont);
   }

   /**
    * Replaces the left tree with a new one rooted at newData and, for a real root, fills it with
    * the server's primary and secondary domains. The new tree is added both to the frame and to
    * the layout manager.
    */
   private void reBuildTree(String newData) {

          MainFrameLayoutManager lm = (MainFrameLayoutManager)getLayout();
          remove(leftSideView);
          lm.removeMainTree();
          leftSideView = new TreeViewFrame(newData,this,myCaller);
          add(leftSideView);
          lm.addMainTree(leftSideView);
          leftSideView.addComponents();
          // The old tree's selection is gone, so Modify goes off if the left tree was current.
          if (((lastSelectedTree != null) && lastSelectedTree.equals(LEFT_TREE)))
                  updMenuNoMod();
          // The server is asked only when newData differs from the left title text. After
          // clearConfig both read TREE_NO_NS, so the empty tree is built without asking for
          // domains.
          if ( !newData.equals(MainTextPanel.getText())) {
             RequestList primaries = new RequestList(RequestList.rl_AllPriDoms);
             String  pRet[] = primaries.getReturnedList(clientResources, dataOut);
              leftSideView.AddAllPrimaryDomains(pRet);

              RequestList secondaries = new RequestList(RequestList.rl_AllSecDoms);
              pRet = secondaries.getReturnedList(clientResources, dataOut);
              leftSideView.AddAllSecondaryDomains(pRet);

              // Adding hosts and aliases is enabled only when the server returns a list of forward
              // primary domains.
              RequestList forwardPrimaries = new RequestList(RequestList.rl_AllForPriDoms);
              pRet = forwardPrimaries.getReturnedList(clientResources, dataOut);
              if(pRet != null)
                   updMenuPDomainsDefined();
             updMenuNSDefined();
          }
          doLayout();
          setVisible(true);
   }

   /**
    * Builds a new host tree for newData and loads its first page. redoIt true removes the existing
    * tree first, and every call in this class passes true.
    */
   private void reBuildHostTree(String newData, boolean redoIt) {
          ViewPrev.setEnabled(false);
          ViewNext.setEnabled(false);
          if ( newData.equals(clientResources.getString("TREE_NO_HOST"))) {
              RightTextPanel.setText(clientResources.getString("RIGHT_TREE_EMPTY"));
          }

          MainFrameLayoutManager lm = (MainFrameLayoutManager)getLayout();
          if (( redoIt == true) && (rightSideView != null)) {
              remove(rightSideView);
              lm.removeHostTree();
          }
          // The server is asked whether newData is a primary domain, even for TREE_NO_HOST, and
          // the answer is handed to HostTreeView.
          Question isDomainPrimary = new Question(Question.q_DomainIsPrimary,newData);
          if (lastSelectedTree != null)
          {
             if(lastSelectedTree.equals(RIGHT_TREE)) {
                 updMenuNoMod();
             }
          }
          if (isDomainPrimary.getReturnedTrueOrFalse(dataOut)) {
              rightSideView = new HostTreeView(newData,this,myCaller,true);
          } else {
              rightSideView = new HostTreeView(newData,this,myCaller,false);
          }
          add(rightSideView);
          lm.addHostTree(rightSideView);
          rightSideView.addComponents();
          // Hosts are fetched only for a real domain, numberOfHostsToGet at a time starting at
          // nextIndexToGet.
          if (!newData.equals(clientResources.getString("TREE_NO_HOST"))){
              rightSideView.doTree(newData,numberOfHostsToGet,nextIndexToGet);
          }
          setVisible(true);
    }


    /**
     * Builds the menu bar; plain items get this frame as action listener and the view, trace,
     * error, reinit and separate-data checkboxes get it as item listener, while the overwrite
     * warning is only read through getState. The last lines set defaults that getUserSettings
     * overwrites after login.
     */
    private void createMenu() {
         fileMenu = new Menu(clientResources.getString("MENU_FILE"));
         editMenu = new Menu(clientResources.getString("MENU_EDIT"));
         helpMenu = new Menu(clientResources.getString("MENU_HELP"));
         viewMenu = new Menu(clientResources.getString("MENU_VIEW"));
         configMenu = new Menu(clientResources.getString("MENU_CONFIGURE"));
         propertyMenu = new Menu(clientResources.getString("MENU_EDIT_PROPERTIES"));
         restartServer = new Menu(clientResources.getString("MENU_PROPERTIES_REINIT_SERVER"));
         sepData = new Menu(clientResources.getString("MENU_PROPERTIES_SEP_DATA"));
         serverMenu = new Menu(clientResources.getString("MENU_SERVER"));

         fileMenu.add(FileNew);
         fileMenu.add(FileOpen);
         fileMenu.add(FileSave);
         fileMenu.addSeparator();
         fileMenu.add(FileExit);

         FileNew.addActionListener(this);
         FileOpen.addActionListener(this);
         FileSave.addActionListener(this);
         FileExit.addActionListener(this);

         editMenu.add(propertyMenu);
         editMenu.add(EditDelete);
         editMenu.add(EditFind);

         configMenu.add(EditMod);
         configMenu.add(EditImport);
         configMenu.addSeparator();
         configMenu.add(EditAddPDom);
         configMenu.add(EditAddSDom);
         configMenu.add(EditAddHost);
         configMenu.add(EditAddAlias);

         EditDelete.addActionListener(this);
         EditMod.addActionListener(this);
         EditFind.addActionListener(this);
         EditImport.addActionListener(this);
         EditAddPDom.addActionListener(this);
         EditAddSDom.addActionListener(this);
         EditAddHost.addActionListener(this);
         EditAddAlias.addActionListener(this);

         viewMenu.add(ViewExp);
         viewMenu.add(ViewCol);
         viewMenu.addSeparator();

         viewMenu.add(ViewNone);
         viewMenu.add(propertyShowHost);
         viewMenu.add(ViewSome);
         viewMenu.addSeparator();
         viewMenu.add(ViewNext);
         viewMenu.add(ViewPrev);
         viewMenu.addSeparator();
         viewMenu.add(ViewBoot);
         viewMenu.add(ViewSOA);
         viewMenu.add(ViewFileErrors);

         ViewExp.addActionListener(this);
         ViewCol.addActionListener(this);
         ViewNext.addActionListener(this);
         ViewPrev.addActionListener(this);
         ViewBoot.addActionListener(this);
         ViewSOA.addActionListener(this);
         ViewFileErrors.addActionListener(this);

         ViewSome.addItemListener(this);
         ViewNone.addItemListener(this);
         propertyShowHost.addItemListener(this);

         helpMenu.add(HelpCon);
         helpMenu.add(HelpGen);
         helpMenu.add(HelpStart);
         helpMenu.add(HelpUse);
         helpMenu.add(HelpInfo);

         HelpCon.addActionListener(this);
         HelpGen.addActionListener(this);
         HelpUse.addActionListener(this);
         HelpStart.addActionListener(this);
         HelpInfo.addActionListener(this);

         propertyMenu.add(propertyWriteErrors);
         propertyMenu.add(propertyOverwriteWarn);
         propertyMenu.add(PropNum);
         propertyMenu.add(menuPropertySignature);
         propertyMenu.add(restartServer);

         propertyMenu.add(sepData);
         propertyMenu.add(propertyTrace);
         PropNum.addActionListener(this);
         menuPropertySignature.addActionListener(this);

         propertyWriteErrors.addItemListener(this);
         propertyTrace.addItemListener(this);

         // The about window is made once here and reused by the Info help item.
         aboutFrame = new DDNSAboutFrame(this);
         theMenu = new MenuBar();
         theMenu.add(fileMenu);
         theMenu.add(editMenu);
         theMenu.add(configMenu);
         theMenu.add(serverMenu);
         theMenu.add(viewMenu);
         theMenu.add(helpMenu);

         restartServer.add(reinitAlways);
         restartServer.add(reinitNever);
         restartServer.add(reinitPrompt);

         reinitAlways.addItemListener(this);
         reinitNever.addItemListener(this);
         reinitPrompt.addItemListener(this);

         serverMenu.add(stopServerItem);
         serverMenu.add(startServerItem);
         serverMenu.add(reinitServerItem);
         serverMenu.add(statusServerItem);

         stopServerItem.addActionListener(this);
         startServerItem.addActionListener(this);
         reinitServerItem.addActionListener(this);
         statusServerItem.addActionListener(this);

         sepData.add(sepDataAlways);
         sepData.add(sepDataNever);
         sepData.add(sepDataPrompt);

         sepDataAlways.addItemListener(this);
         sepDataNever.addItemListener(this);
         sepDataPrompt.addItemListener(this);

         setMenuBar(theMenu);

         EditAddPDom.setEnabled(false);
         EditAddSDom.setEnabled(false);
         EditAddHost.setEnabled(false);
         EditAddAlias.setEnabled(false);

         ViewFileErrors.setEnabled(false);
         setEnabledDelete(false);
         setWarnOfOverwrite(true);
         reinitAlways.setState(true);
         sepDataPrompt.setState(true);
    }
    /**
     * Resets the menus before a configuration is read; readConfig and reBuildTree enable items
     * again as data arrives.
     */
    public void nothingConfigured(){
          updMenuNoDomains();
          updMenuNoMod();
          FileSave.setEnabled(false);
          EditImport.setEnabled(false);
          EditFind.setEnabled(false);
    }
    private void updMenuNoDomains(){
           EditAddPDom.setEnabled(false);
           EditAddSDom.setEnabled(false);
           EditAddHost.setEnabled(false);
           EditAddAlias.setEnabled(false);
           // Tool bar buttons follow the menu items, so both paths to an action are off together.
           toolBar.setEnabled(false, toolBarButtons[BUTTON_ADD_PRI_INDEX]);
           toolBar.setEnabled(false, toolBarButtons[BUTTON_ADD_SEC_INDEX]);
           toolBar.setEnabled(false, toolBarButtons[BUTTON_ADD_HOST_INDEX]);
           toolBar.setEnabled(false, toolBarButtons[BUTTON_ADD_ALIAS_INDEX]);
           EditFind.setEnabled(false);
    }
    /**
     * Also turns off Modify and its button, on top of the add items.
     */
    private void updMenuNothingDefined()
    {
          toolBar.setEnabled(false, toolBarButtons[BUTTON_MOD_NS_INDEX]);
          EditMod.setEnabled(false);
          EditFind.setEnabled(false);
          updMenuNoDomains();
    }
    private void updMenuNSDefined() {
          updMenuDomainsDefined();
          FileSave.setEnabled(true);
          EditImport.setEnabled(true);
    }

    /**
     * Turns on adding domains and Find, but not while the domain window is showing, so an open
     * window keeps its add items off.
     */
    private void updMenuDomainsDefined(){
         if( !domView.isShowing())
         {
          EditAddPDom.setEnabled(true);
          EditAddSDom.setEnabled(true);
          toolBar.setEnabled(true, toolBarButtons[BUTTON_ADD_PRI_INDEX]);
          toolBar.setEnabled(true, toolBarButtons[BUTTON_ADD_SEC_INDEX]);
          EditFind.setEnabled(true);
         }
    }
    /**
     * Enables host and alias adding too, but only for the windows not currently showing.
     */
    private void updMenuPDomainsDefined(){
          updMenuDomainsDefined();
          if( !hostView.isShowing())
          {
            EditAddAlias.setEnabled(true);
            toolBar.setEnabled(true, toolBarButtons[BUTTON_ADD_ALIAS_INDEX]);
          }
          if( !multHostView.isShowing())
          {
            EditAddHost.setEnabled(true);
            toolBar.setEnabled(true, toolBarButtons[BUTTON_ADD_HOST_INDEX]);
          }
    }

    /**
     * Turns off adding domains while the domain window is open.
     */
    private void updMenuUpdatingDomain(){
        toolBar.setEnabled(false, toolBarButtons[BUTTON_ADD_PRI_INDEX]);
        toolBar.setEnabled(false, toolBarButtons[BUTTON_ADD_SEC_INDEX]);
        EditAddPDom.setEnabled(false);
        EditAddSDom.setEnabled(false);
    }
    private void updMenuDoneUpdatingDomain(){
          updMenuDomainsDefined();
    }
    /**
     * Turns off adding hosts and aliases while a host window is open.
     */
    private void updMenuUpdatingHost() {
        EditAddHost.setEnabled(false);
        EditAddAlias.setEnabled(false);
        toolBar.setEnabled(false, toolBarButtons[BUTTON_ADD_HOST_INDEX]);
        toolBar.setEnabled(false, toolBarButtons[BUTTON_ADD_ALIAS_INDEX]);
    }
    /**
     * Re-enables host and alias adding after a host window reports back.
     */
    private void updMenuDoneUpdatingHost(){
          EditAddHost.setEnabled(true);
          EditAddAlias.setEnabled(true);
          toolBar.setEnabled(true, toolBarButtons[BUTTON_ADD_HOST_INDEX]);
          toolBar.setEnabled(true, toolBarButtons[BUTTON_ADD_ALIAS_INDEX]);
    }

   private void updMenuAllowMod(){
          toolBar.setEnabled(true, toolBarButtons[BUTTON_MOD_NS_INDEX]);
          EditMod.setEnabled(true);
    }

    private void updMenuNoMod(){
          toolBar.setEnabled(false, toolBarButtons[BUTTON_MOD_NS_INDEX]);
          EditMod.setEnabled(false);
    }

    private void setEnabledDelete(boolean state)  {
          EditDelete.setEnabled(state);
    }


    /**
     * Left tree: a domain enables SOA, the root enables Boot, and neither turns the other off.
     * Right tree: SOA only for the right root domain, and Boot is off.
     */
    private void updMenuAllowViews(){
          if (lastSelectedTree.equals(LEFT_TREE)) {
              if ( !lastSelectedItem.equals(leftSideView.getRootName()) )
                  ViewSOA.setEnabled(true);
              else
                  ViewBoot.setEnabled(true);
          }
          else {
              if (lastSelectedItem.equals(rightSideView.getRootName())){
                  ViewSOA.setEnabled(true);
              }
              else
                  ViewSOA.setEnabled(false);
          ViewBoot.setEnabled(false);
          }

    }
    private void updMenuNoViews() {
          ViewBoot.setEnabled(false);
          ViewSOA.setEnabled(false);
    }

    /**
     * Dispatches a checkbox change. The host-view items None, Some and Show all, and each group of
     * reinit and separate-data choices, act as radio groups: the clicked item is set and the other
     * two cleared. Example: Show all sets the page size to 999999 and rebuilds the host tree; None
     * sets 0 and removes it.
     */
    private void handleCheckbox(CheckboxMenuItem theCheckbox) {
          if (theCheckbox == ViewSome) {
              ViewSome.setEnabled(true);
              ViewSome.setState(true);
              propertyShowHost.setState(false);
              ViewNone.setState(false);
              // Some restores the last page size chosen through setNumHosts.
              numberOfHostsToGet = SetNoHostsFrame.lastNumberUsed;
              HostOn();
              return;
          }
          else {
              if (theCheckbox == ViewNone) {
                  ViewNone.setState(true);
                  ViewNext.setEnabled(false);
                  ViewPrev.setEnabled(false);
                  propertyShowHost.setState(false);
                  ViewSome.setState(false);
                  numberOfHostsToGet = 0;
                  HostOff();
                  return;
              }
              else
               {
                  if (theCheckbox == propertyShowHost) {
                      propertyShowHost.setState(true);
                      ViewNext.setEnabled(false);
                      ViewPrev.setEnabled(false);
                      ViewNone.setState(false);
                      ViewSome.setState(false);
                      numberOfHostsToGet = 999999;
                      HostOn();
                      return;
                  }
              else
              {
                 if (theCheckbox == propertyTrace) {
                      // A disabled Trace item, meaning the tracer has no handler, changes nothing.
                      if( propertyTrace.isEnabled() )
                      {
                          if(propertyTrace.getState())
                              TraceOn();
                          else
                              TraceOff();
                      }
                 }
                 else
                 {
                    if (theCheckbox == propertyWriteErrors) {
                        if(propertyWriteErrors.getState())
                            ErrorsOn();
                        else
                            ErrorsOff();
                    }
                    else
                    {
                        if (theCheckbox == reinitAlways) {
                            reinitNever.setState(false);
                            reinitPrompt.setState(false);
                        }
                        else
                        {
                            if (theCheckbox == reinitNever) {
                                reinitAlways.setState(false);
                                reinitPrompt.setState(false);
                            }
                            else
                            {
                                if (theCheckbox == reinitPrompt) {
                                    reinitAlways.setState(false);
                                    reinitNever.setState(false);
                                }
                                else
                                {
                                    if (theCheckbox == sepDataAlways) {
                                        sepDataNever.setState(false);
                                        sepDataPrompt.setState(false);
                                    }
                                    else
                                    {
                                        if (theCheckbox == sepDataNever) {
                                            sepDataAlways.setState(false);
                                            sepDataPrompt.setState(false);
                                        }
                                        else
                                        {
                                            if (theCheckbox == sepDataPrompt) {
                                                sepDataAlways.setState(false);
                                                sepDataNever.setState(false);
                                            }
                                         }
                                     }
                                 }
                             }
                         }
                     }
                 }
             }
          }
      }
   }

   /**
    * Starts a new empty configuration on the server and resets the window to match: menus off,
    * both titles and trees empty, and the name server window opened in create mode.
    */
   private void clearConfig(){
          CommandServer clearServer = new CommandServer(CommandServer.c_StartNewConfig,true);
          clearServer.executeCommand(dataOut);
          updMenuNothingDefined();
          updMenuNoViews();
          setEnabledDelete(false);
          FileSave.setEnabled(false);
          MainTextPanel.setText(clientResources.getString("TREE_NO_NS"));
          RightTextPanel.setText(clientResources.getString("RIGHT_TREE_EMPTY"));
          reBuildTree(clientResources.getString("TREE_NO_NS"));
          reBuildHostTree(clientResources.getString("TREE_NO_HOST"),true);
          nsView.CreateNameServer();
     }

     /**
      * Reads the saved user settings from the server and applies them to the checkboxes, page size
      * and signature times. Each radio group is cleared before one item is set; a value other than
      * 1, 2 or 3 leaves that group all clear.
      */
     private void getUserSettings() {
          DDNSNetworkStringParser  returnedSettings;
          GuiUserSettings   settingsList;
          dataOut.sendToServer("USRSET=GET,EUSRSET,");
          returnedSettings       = dataOut.receiveFromServer();
          settingsList = new GuiUserSettings(returnedSettings.getParsed());

          propertyWriteErrors.setState(settingsList.getWriteErrorsToFile());
          propertyOverwriteWarn.setState(settingsList.getWarnBeforeOverwrite());
          numberOfHostsToGet = settingsList.getNumberToShow();
          setNumHosts(numberOfHostsToGet);
          expirationTime = settingsList.getSigLease();
          extensionTime  = settingsList.getSigPad();

          reinitAlways.setState(false);
          reinitNever.setState(false);
          reinitPrompt.setState(false);

          // 1 = always, 2 = never, 3 = prompt
          if( settingsList.getReinitServer() == 1)
              reinitAlways.setState(true);
          else if( settingsList.getReinitServer() == 2)
                   reinitNever.setState(true);
          else if( settingsList.getReinitServer() == 3)
                   reinitPrompt.setState(true);

          sepDataAlways.setState(false);
          sepDataNever.setState(false);
          sepDataPrompt.setState(false);

          // Same 1, 2, 3 coding as the reinit choice.
          if( settingsList.getSepData() == 1)
              sepDataAlways.setState(true);
          else if( settingsList.getSepData() == 2)
                   sepDataNever.setState(true);
          else if( settingsList.getSepData() == 3)
                   sepDataPrompt.setState(true);
        }


     /**
      * Sends the current menu settings to the server in the SAV form of GuiUserSettings; it runs
      * on every save and exit request. A radio group with nothing checked leaves its setter
      * uncalled.
      */
     private void doSettingsSave() {

          GuiUserSettings settingsList   = new GuiUserSettings();

          settingsList.setWriteErrorsToFile(propertyWriteErrors.getState());
          settingsList.setWarnBeforeOverwrite(propertyOverwriteWarn.getState());
          settingsList.setNumberToShow(numberOfHostsToGet);
          settingsList.setSigLease(expirationTime);
          settingsList.setSigPad(extensionTime);

          // 1 = always, 2 = never, 3 = prompt
          if( reinitAlways.getState())
              settingsList.setReinitServer(1);
          else if( reinitNever.getState())
                   settingsList.setReinitServer(2);
          else if( reinitPrompt.getState())
                   settingsList.setReinitServer(3);

          if( sepDataAlways.getState())
              settingsList.setSepData(1);
          else if( sepDataNever.getState())
                   settingsList.setSepData(2);
          else if( sepDataPrompt.getState())
                   settingsList.setSepData(3);

          dataOut.sendToServer(settingsList.toString("SAV"));
          // The reply is read and not used, so a later receiveFromServer call reads its own reply.
          dataOut.receiveFromServer();
       }

       /**
        * Prompt mode asks only when domains exist, Always separates at once, and Never does
        * nothing.
        */
       private void checkForSeparateDataPrompt() {

           if( sepDataPrompt.getState())
           {
              SeparateDataFrame separateDataPrompt  = new SeparateDataFrame(this);
              if( separateDataPrompt.anyDomainsExist())
              {
                 separateDataPrompt.getMinSize();
                 separateDataPrompt.setVisible(true);
                 separateDataPrompt.requestFocus();
                 separateDataPrompt.requestFocus(0);
              }
           }
           else if( sepDataAlways.getState())
                    separateDomainData();
       }

       public void separateDomainData() {
              CommandServer separation = new CommandServer(CommandServer.c_SeparateDynamicDomains, true);
              separation.executeCommand(dataOut);
       }

       /**
        * Expands the left tree, and the host tree only while hosts are shown.
        */
       public void expandTrees() {

           leftSideView.expandAllTree();
           if ((propertyShowHost.getState() == true) || (ViewSome.getState() == true)){
                rightSideView.expandAllTree();
           }
       }

       /**
        * Maps a tool bar button to its action by index; the first button runs ModifySelectedItem
        * for whatever is selected.
        */
       public void handleButton(Button theButton) {

          if (theButton == toolBarButtons[BUTTON_MOD_NS_INDEX])
             ModifySelectedItem();

          if (theButton == toolBarButtons[BUTTON_ADD_PRI_INDEX])
             DoPrimaryDomain();

          if (theButton == toolBarButtons[BUTTON_ADD_HOST_INDEX])
             AddHost();

          if (theButton == toolBarButtons[BUTTON_ADD_SEC_INDEX])
             DoSecondaryDomain();

          if (theButton == toolBarButtons[BUTTON_ADD_ALIAS_INDEX])
             AddAliasHost();
     }

     /**
      * Dispatches a menu item to its action; checkbox items go through handleCheckbox instead.
      */
     private void handleMenuItem(MenuItem menuItem) {

          if (menuItem == EditAddPDom)
             DoPrimaryDomain();
          else if (menuItem == EditAddSDom)
                 DoSecondaryDomain();
          else if(menuItem == EditAddHost)
                 AddHost();
          else if(menuItem == EditAddAlias)
                 AddAliasHost();
          else if(menuItem == EditMod)
                 ModifySelectedItem();
          else if(menuItem == EditFind)
                 FindParticularItem();
          else if(menuItem == EditImport)
                 importDomainFile();
          else if(menuItem == ViewBoot){
                 // Boot data is shown for the name server at the left root.
                 HostRecordsFrame view = new HostRecordsFrame(clientResources);
                 view.showBootFileData(leftSideView.getRootName(), this);
          }
          else if(menuItem == ViewFileErrors){
                 FileErrorsFrame view = new FileErrorsFrame(this);
                 view.getMinSize();
                 view.setVisible(true);
                 view.requestFocus();
          }
          else if(menuItem  == ViewSOA){
                  // SOA data is shown for lastSelectedItem; the left tree decides primary or
                  // secondary, even when the selection is the right root.
                  if (leftSideView.entryIsPrimary(lastSelectedItem))
                     (new HostRecordsFrame(clientResources)).showPrimarySOAData(lastSelectedItem, this, leftSideView.getRootName());
                  else
                     (new HostRecordsFrame(clientResources)).showSecondarySOAData(lastSelectedItem, this, leftSideView.getRootName());
          }
          else if(menuItem== PropNum)
                  doModifyNumber();
          else if(menuItem== menuPropertySignature)
                  doDynamicDataProperties();

          else if(menuItem == FileOpen)
             DoFileOpen();
          else if(menuItem  == EditDelete)
             doDelete();
          else if (menuItem == FileNew)
             clearConfig();
          else if (menuItem == ViewNext)
             getNextSetOfHosts();
          else if (menuItem == ViewPrev)
             getPrevSetOfHosts();
          else if (menuItem == FileSave) {
                // Settings are stored before the files, and finallyDoTheSave stores them again.
                doSettingsSave();
                DoFileSave();
          }
          else if(menuItem == HelpCon)
                   handleHelp("ddscmst.htm");
          else if(menuItem == HelpGen)
                   handleHelp("ddscwnm.htm#HDRWNM");
          else if(menuItem == HelpUse)
                   handleHelp("ddsctsk.htm#HDRTASKS");
          else if(menuItem == HelpStart)
                   handleHelp("ddscint.htm#HDRINTRO");
          else if(menuItem == HelpInfo){
                   // Reuses the about window built in createMenu.
                   aboutFrame.getMinSize();
                   aboutFrame.setVisible(true);
                   aboutFrame.requestFocus();
                   aboutFrame.requestFocus(0);
          }
          else if(menuItem == ViewExp)
                   expandTrees();
          else if(menuItem == ViewCol){

                // Collapses the left tree, and the host tree only while hosts are shown.
                leftSideView.collapseAllTree();
                if ((propertyShowHost.getState() == true) || (ViewSome.getState() == true))
                     rightSideView.collapseAllTree();
             }
          else if(menuItem == FileExit)
                   exitApp();
          else if(menuItem == stopServerItem)
                   stopTheServer();
          else if(menuItem == startServerItem)
                   startTheServer();
          else if(menuItem == reinitServerItem)
                   restartTheServer();
          else if(menuItem == statusServerItem)
                   queryNameServerStatus();

   }
   /**
    * Stores settings, then exits; immediateExit skips the store.
    */
   private void handleExit()  {
      doSettingsSave();
      immediateExit();
   }

   /**
    * Hides and disposes the frame, then stops the applet, calls the owner's appExited, or ends the
    * process when there is neither.
    */
   private void immediateExit() {
      setVisible(false);
      dispose();
      if( myCaller != null )
         myCaller.stop();
      else if( ncodStarted == null )
         System.exit(0);
      else
         ncodStarted.appExited();
   }

//----------------------------------------------------------------------
// actionPerformed
//----------------------------------------------------------------------
   public void actionPerformed( ActionEvent e){

        // Buttons and menu items share this listener; the source's type picks the handler.
        Object objectGenerated = e.getSource();

          if (objectGenerated instanceof Button) {
              handleButton((Button)objectGenerated);
              return;
          } else {
                    if (objectGenerated instanceof MenuItem)
                        handleMenuItem((MenuItem)objectGenerated);
          }


   }
//----------------------------------------------------------------------
// itemStateChanged called when anything generates a ItemEvent
//----------------------------------------------------------------------
   public void itemStateChanged( ItemEvent e) {
          // Only checkbox menu items send item events here.
          ItemSelectable objectGenerated = e.getItemSelectable();
          if (objectGenerated instanceof CheckboxMenuItem)
              handleCheckbox((CheckboxMenuItem)objectGenerated);

   }
//----------------------------------------------------------------------
// WindowListener methods
//----------------------------------------------------------------------
   public void windowOpened( WindowEvent e) {}
   /**
    * Closing the window does not close it directly: settings are stored and the two-button
    * confirmation box opens, and msgBoxSelection acts on the answer.
    */
   public void windowClosing( WindowEvent e) {

          doSettingsSave();
          confirmExitBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("CONFIRM_EXPLANATION_TEXT"),2,true,this,this,CONFIRM_EXIT_MSG);
   }
   public void windowClosed( WindowEvent e) {}
   public void windowIconified( WindowEvent e) {}
   public void windowDeiconified( WindowEvent e) {}
   public void windowActivated( WindowEvent e) {}
   public void windowDeactivated( WindowEvent e) {}

//------------------------------------------------------------------
// MsgBoxListener methods
//------------------------------------------------------------------
   public void msgBoxSelection(int id, int buttonPress){

          // Answering the already-open box allows another one and focuses the window named by
          // giveFocusTo.
          if (id == NOTEBOOK_UP_MSG){
              msgBoxUp = false;

              if( giveFocusTo == 1){
                 nsView.requestFocus();
              } else if( giveFocusTo == 2){
                    domView.requestFocus();
              } else if( giveFocusTo == 3){
                        hostView.requestFocus();
              } else if( giveFocusTo == 4){
                       multHostView.requestFocus();
              }
              alreadyUpBox = null;
          }
          // Exit box: button 3 stores settings and exits; button 2 saves files, setting exitFlag
          // only when a name server exists so the exit follows the save; any other button keeps
          // the frame open.
          if( id == CONFIRM_EXIT_MSG) {
              if( buttonPress == 3) {
                  handleExit();
              } else if( buttonPress == 2) {
                  if (!leftSideView.getRootName().equals(clientResources.getString("TREE_NO_NS")) )
                      exitFlag = true;
                  DoFileSave();
              }
          }
          // A network failure box ends the application without storing settings.
          if( id == CONFIRM_NET_EXCEPTION_EXIT_MSG) {
              immediateExit();
          }

   }

//------------------------------------------------------------------
// Local methods
//------------------------------------------------------------------

   private void createMenuItems() {

           // Creates the menu items with localized labels; ViewSome, ViewNext and ViewPrev start
           // with GuiUserSettings.DEFAULT_NUM_OF_HOSTS until setNumHosts relabels them. The
           // separate-data choices reuse the reinit labels.
           FileNew = new MenuItem(clientResources.getString("MENU_FILE_NEW"));
           FileOpen = new MenuItem(clientResources.getString("MENU_FILE_OPEN"));
           FileSave = new MenuItem(clientResources.getString("MENU_FILE_SAVE"));
           FileExit = new MenuItem(clientResources.getString("MENU_FILE_EXIT"));

           EditProps = new MenuItem(clientResources.getString("MENU_EDIT_PROPERTIES"));
           EditAddPDom = new MenuItem(clientResources.getString("MENU_EDIT_ADD_PRI"));
           EditAddSDom = new MenuItem(clientResources.getString("MENU_EDIT_ADD_SEC"));
           EditAddHost = new MenuItem(clientResources.getString("MENU_EDIT_ADD_HOST"));
           EditAddAlias = new MenuItem(clientResources.getString("MENU_EDIT_ADD_ALIAS"));
           EditMod = new MenuItem(clientResources.getString("MENU_EDIT_UPDATE_DOMAIN"));
           EditFind = new MenuItem(clientResources.getString("MENU_EDIT_FIND"));
           EditImport = new MenuItem(clientResources.getString("MENU_CONFIGURE_LOAD_DOM_FROM_FILE"));
           EditDelete = new MenuItem(clientResources.getString("MENU_EDIT_DELETE"));

           ViewExp = new MenuItem(clientResources.getString("MENU_VIEW_EXPAND"));
           ViewCol = new MenuItem(clientResources.getString("MENU_VIEW_COLLAPSE"));
           ViewBoot = new MenuItem(clientResources.getString("MENU_VIEW_BOOT_DATA"));
           ViewNone = new CheckboxMenuItem(clientResources.getString("MENU_VIEW_ZERO_HOSTS"));

           Object[] theNum =  { new Integer(GuiUserSettings.DEFAULT_NUM_OF_HOSTS)};
           ViewSome = new CheckboxMenuItem(MessageFormat.format(clientResources.getString("MENU_VIEW_SOME_HOSTS1"), theNum));
           propertyShowHost = new CheckboxMenuItem(clientResources.getString("MENU_PROPERTIES_HOST"));
           ViewNext = new MenuItem(MessageFormat.format(clientResources.getString("MENU_VIEW_NEXT_HOSTS"), theNum));
           ViewPrev = new MenuItem(MessageFormat.format(clientResources.getString("MENU_VIEW_PREV_HOSTS"), theNum));
           PropNum = new MenuItem(clientResources.getString("MENU_PROPERTIES_NUM"));
           menuPropertySignature = new MenuItem(clientResources.getString("MENU_PROPERTIES_SIGNATURE"));

           ViewSOA = new MenuItem(clientResources.getString("MENU_VIEW_SOA"));
           ViewFileErrors = new MenuItem(clientResources.getString("MENU_VIEW_FILE_ERRORS"));

           HelpCon = new MenuItem(clientResources.getString("MENU_HELP_CON"));
           HelpGen = new MenuItem(clientResources.getString("MENU_HELP_GEN"));
           HelpUse = new MenuItem(clientResources.getString("MENU_HELP_USE"));
           HelpStart = new MenuItem(clientResources.getString("MENU_HELP_START"));
           HelpInfo = new MenuItem(clientResources.getString("MENU_HELP_INFO"));

           propertyTrace = new CheckboxMenuItem(clientResources.getString("MENU_PROPERTIES_TRACE"));
           propertyWriteErrors = new CheckboxMenuItem(clientResources.getString("MENU_PROPERTIES_WRITE_ERRORS"));
           propertyOverwriteWarn = new CheckboxMenuItem(clientResources.getString("MENU_PROPERTIES_WARN_OVERWRITE"));

           reinitAlways   = new CheckboxMenuItem(clientResources.getString("MENU_REINIT_ALWAYS"));
           reinitNever    = new CheckboxMenuItem(clientResources.getString("MENU_REINIT_NEVER"));
           reinitPrompt   = new CheckboxMenuItem(clientResources.getString("MENU_REINIT_PROMPT_ME"));

           sepDataAlways   = new CheckboxMenuItem(clientResources.getString("MENU_REINIT_ALWAYS"));
           sepDataNever    = new CheckboxMenuItem(clientResources.getString("MENU_REINIT_NEVER"));
           sepDataPrompt   = new CheckboxMenuItem(clientResources.getString("MENU_REINIT_PROMPT_ME"));

           stopServerItem     = new MenuItem(clientResources.getString("MENU_SERVER_STOP"));
           startServerItem    = new MenuItem(clientResources.getString("MENU_SERVER_START"));
           reinitServerItem   = new MenuItem(clientResources.getString("MENU_SERVER_REINIT"));
           statusServerItem   = new MenuItem(clientResources.getString("MENU_SERVER_STATUS"));
   }

   /**
    * Finds the directory that holds ddnssgui.jar on the class path. The jar name is matched
    * without regard to case; the returned path keeps its case. The method returns "." when the jar
    * is not listed or the class path cannot be read.
    */
   private String getDirectory()  {
          String fullname       = ".";
          String filename       = null;
       try {
           String classpath = System.getProperty("java.class.path");
           String separator = System.getProperty("path.separator");
           StringTokenizer parser = new StringTokenizer(classpath,separator,false);
           while( parser.hasMoreElements()) {
             filename = (String)parser.nextElement();
             if(filename.toLowerCase().endsWith("ddnssgui.jar")) {
                    int i = filename.toLowerCase().lastIndexOf("ddnssgui.jar");
                    try {
                       // Drops the separator before the jar name: /opt/app/lib/ddnssgui.jar gives
                       // index 13 and substring(0, 12), /opt/app/lib. A bare ddnssgui.jar gives
                       // index 0, substring(0, -1) throws, and . is returned.
                       fullname = filename.substring(0,i-1);
                   }
                   catch( StringIndexOutOfBoundsException e ) {
                       return ".";
                   }
              // Only the first matching class path entry is used.
              break;
            }
          }
      }
      catch( SecurityException e ) {
         return ".";
      }
    return fullname;
   }


    /**
     * Same as closing the window: store settings, then ask for confirmation.
     */
    public void exitApp() {

       doSettingsSave();
       confirmExitBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("CONFIRM_EXPLANATION_TEXT"),2,true,this,this,CONFIRM_EXIT_MSG);
    }

//----------------------------------------------------------------------
// KeyListener methods; Enter on a tool bar button activates it.
//----------------------------------------------------------------------
   public void keyTyped( KeyEvent e){}

   public void keyPressed( KeyEvent ke){

          Object source = ke.getSource();
          // Only key presses on tool bar buttons are acted on.
          if ((ke.getKeyCode() ==  10 ) &&  source instanceof Button)
                handleButton((Button)source);

   }

   public void keyReleased( KeyEvent e){}

//----------------------------------------------------------------------
// NetworkHandlerUser method.
//----------------------------------------------------------------------

   public void networkExceptionOccurred(Exception e) {
      // The error box is created and the application exits at once, without storing settings; if
      // the box is answered, msgBoxSelection runs immediateExit too.
      confirmExitBox = new msgBox(clientResources,clientResources.getString("APP_TITLE"),clientResources.getString("CONFIRM_NET_ERROR_EXPLANATION_TEXT"),1,true,this,this,CONFIRM_NET_EXCEPTION_EXIT_MSG);
      immediateExit();
   }

   /**
    * Lets NetworkHandler reach this frame as a Frame.
    */
   public Frame getFrame() {
      return this;
   }
}
