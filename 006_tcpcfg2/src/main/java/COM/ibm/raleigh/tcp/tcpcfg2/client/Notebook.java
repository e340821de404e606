/*
 * Builds and runs a tabbed configuration frame. A top-level tab view holds four tabs that each
 * contain a nested tab view of pages, plus single-page tabs, with OK, Cancel and Help buttons
 * below. The constructor lays out every page, then asks the server proxy to load the profile and,
 * unless fatal errors come back, pushes the proxy's data into every page. Each tab switch runs
 * through preTabSelected, which validates, copies and commits the page being left, and then
 * postTabSelected, which records the new page and refreshes it from the data. OK or closing the
 * window asks for confirmation, saves through the proxy, shows any save messages and may request a
 * reboot; Cancel asks for confirmation and shuts down without saving.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.DrawableObject;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ErrorListController;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NotebookProfile;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TcpError;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
 * The frame is its own listener for its buttons, Enter keys, window events, the top tab view and
 * all four nested tab views, and for the message and error dialogs it opens, so every user action
 * comes back into one of the handlers below.
 */
public class Notebook extends Frame implements Cfg2Defines,
											   ActionListener,
											   WindowListener,
											   KeyListener,
											   TabViewEventListener,
											   DialogListener,
											   MessageListener
{
	// Profile identification tags
	public static final String BNB_tag = new String("Bnb");
	public static final String ENB_tag = new String("Enb");

	/**
	 * Message bundle for every visible string and dialog text; it is filled in the constructor
	 * before createGUI reads from it.
	 */
	private ResourceBundle  myBundle;
    /**
     * Shared by the top view, the four nested views and every tab node, so all tabs are drawn with
     * the same fonts.
     */
    private FontsForCanvas ffcFont = new FontsForCanvas(new Font("Helvetica",Font.PLAIN,12), new Font("Helvetica",Font.BOLD,14));
    /**
     * Colour set shared in the same way as the fonts; createTabNodes applies it to each node.
     */
    private ColorsForCanvas cfcColor = new ColorsForCanvas(Utility.NOTEBOOK_COLOR, Utility.TEXT_COLOR, Utility.HIGHLIGHT_COLOR);
   
    /**
     * Top-level view, sized from myWidth and myHeight; the nested views take its display size so
     * each of them fills its page area.
     */
    private TabView tabView;
	/**
	 * Nested views, each installed as the panel of one top-level tab node; all of them report tab
	 * changes to this frame, just as the top view does.
	 */
	private TabView networkTabView;
	private TabView hostnameTabView;
	private TabView securityTabView;
	private TabView SOCKSTabView;

	/**
	 * One node per tab id, indexed by the TAB_ID constants, so tabNodes[TAB_ID_RSHD] is the node
	 * for that page.
	 */
	private TabViewNode[] tabNodes;
	
	// tabView nodes
	private static final int TAB_ID_NONE =				-1;
	
	/**
	 * Indented ids are subtabs of the unindented id above them; the values double as indexes into
	 * tabNodes and must stay below TAB_ID_SIZE.
	 */
	private static final int TAB_ID_NETWORK =			0;	// subtabs:  basic, advanced1, advanced2
	private static final int   TAB_ID_BASIC =			1;
	private static final int   TAB_ID_ADVANCED1 =		2;
	private static final int   TAB_ID_ADVANCED2 = 		3;
	private static final int TAB_ID_ROUTING =			4;	
	private static final int TAB_ID_HOSTNAMES =			5;	// subtabs:  name resolution, hosts
	private static final int   TAB_ID_NAME_RES = 		6;
	private static final int   TAB_ID_HOSTS = 			7;
	private static final int TAB_ID_AUTOSTART =			8;
	private static final int TAB_ID_GENERAL =			9;
	private static final int TAB_ID_SECURITY =			10;	// subtabs:  user access, rshd, tftpd, tcpauth, tftpa
	private static final int   TAB_ID_USER_ACCESS = 	11;
	private static final int   TAB_ID_RSHD =           	12;
	private static final int   TAB_ID_TFTPD =         	13;
    private static final int   TAB_ID_TCPAUTH  =      	14;
	private static final int TAB_ID_SOCKS =				15;	// subtabs: defaults, direct routes, servers
	private static final int   TAB_ID_DEFAULTS =		16;
	private static final int   TAB_ID_DIRECT_ROUTES =	17;
	private static final int   TAB_ID_SERVERS =			18;
	private static final int TAB_ID_PRINTING =			19;
	private static final int TAB_ID_NFS =				20;
	private static final int TAB_ID_TIMED =				21;
	private static final int   TAB_ID_TFTPA = 		    22;

	/**
	 * Id of the page currently shown; identifyTab resolves a top-level group tab to one of its
	 * subtabs, so this normally holds a subtab or single-page id, never a group id.
	 */
	private int tabIamOn =					TAB_ID_BASIC;
    /**
     * The subtab each group tab reopens on when it is selected from the top view; each starts on
     * the first subtab of its group and is updated by setLastVisit.
     */
    private int lastNetworkTabVisited =     TAB_ID_BASIC;
    private int lastHostnamesTabVisited =   TAB_ID_NAME_RES;
    private int lastSecurityTabVisited =    TAB_ID_USER_ACCESS;
    private int lastSocksTabVisited =       TAB_ID_DEFAULTS;

	/**
	 * Number of tab ids, 0 through 22, and so the length of tabNodes and the bound of every loop
	 * over it.
	 */
	private static final int TAB_ID_SIZE = 23;
	
	/**
	 * Filled in addButtonGUI from the bundle at the OK, Cancel and Help indexes before the button
	 * panel is built from it.
	 */
	private String[] buttonLabels = 	{	null,
											null,
											null
										};
	private ButtonPanel myButtonPanel;
	/**
	 * Indexes into both buttonLabels and the array returned by myButtonPanel.getButtons();
	 * handleButton identifies the pressed button by comparing it against these slots.
	 */
	private int OK_BUTTON = 			0;
	private final int CANCEL_BUTTON = 	1;
	private final int HELP_BUTTON = 	2;	
	private final int START_TRACE_BUTTON = 3;
	private final int STOP_TRACE_BUTTON = 4;
	
	private PgNetwork1	   pgNetwork1;
	private PgNetwork2	   pgNetwork2;
	private PgNetwork3	   pgNetwork3;
	private PgRouting1	   pgRouting1;
	private PgHostname1    pgHostname1;
	private PgHostname2	   pgHostname2;
	private PgAutostart1   pgAutostart1;
	private PgGeneral1     pgGeneral1;
	private PgSecurity1	   pgSecurity1;
	private PgSecurity2	   pgSecurity2;
	private PgSecurity3	   pgSecurity3;
	private PgSecurity4    pgSecurity4;
	private PgSecurity5	   pgSecurity5;
	private PgSOCKS1	   pgSOCKS1;
	private PgSOCKS2	   pgSOCKS2;
	private PgSOCKS3	   pgSOCKS3;
	private PgPrinting1	   pgPrinting1;
	private PgNFS1		   pgNFS1;
	private PgTimed1	    pgTimed1;

	/**
	 * Holds the host label in row 0 and the buttons in row 1; it is placed below the tab view
	 * inside pagesPanel.
	 */
	private Panel notebookPanel;
	private Panel pagesPanel;
	
	/**
	 * Read-only text field whose text setStatusLine replaces.
	 */
	private TextField  myStatusLine;
	private Label lblHost;	
	private Label lblProfile;
	/**
	 * Shows the host label text followed by the proxy's host name, or stays empty in local
	 * configuration; notebookReload sets it.
	 */
	private Label lblHostProfile;
	private NotebookProfile myCurrentlyLoadedProfile; 
	/**
	 * Copied once from Utility.isTraceOn() in the constructor; every trace print in this class
	 * tests it.
	 */
	private boolean myTrace = false;
	private Dimension dimFrame = new Dimension(1,1);
	/**
	 * Each dialog is created anew every time it is needed and kept here until the next one
	 * replaces it.
	 */
	private DlgMessage okDialog;
    private DlgMessage cancelDialog;
    private DlgError loadErrorDialog;
    private DlgError saveErrorDialog;
   
    private int notebook_dialogActivity = 0;
    
    /**
     * Owning applet: it supplies the context, shows load status and is told to shut down when the
     * session ends or loading fails.
     */
    private Tcpcfg2 myOwner;
    /**
     * Proxy that talks to the server and holds the loaded profile data; every page loads from it
     * and preTabSelected reads its update flags.
     */
    private BaseProxy myServerProxy;
	/**
	 * Taken from the proxy after loading and again after saving, so it always refers to the
	 * messages of the most recent exchange.
	 */
	private ErrorListController myErrorListController;
	
	/**
	 * The constructor overwrites these with 500 and 600 before createGUI, which uses them only for
	 * the top tab view's size.
	 */
	private int myWidth = 652;
	private int myHeight = 521;
	
    private AppletContext myContext;
    /**
     * Set to the first group tab's label in the constructor.
     */
    private String tabIamLeaving;
    
    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    
    public Notebook(Tcpcfg2 myOwner, BaseProxy myServerProxy) {
    	// The empty title is replaced in createGUI by the bundle's title string.
    	super("");
    	this.myOwner = myOwner;
    	this.myTrace = Utility.isTraceOn();
		myBundle = ClientMsg.getBundle();
    	this.myServerProxy = myServerProxy;

    	// The bundle must be loaded on the line above before this lookup.
    	tabIamLeaving = new String( myBundle.getString("NB_NETWORK") );
    	myContext = this.myOwner.getTheContext();
    	// Must be set before createGUI, because the top tab view is built from these two values.
    	myWidth = 500;
    	myHeight = 600;
    	// The order matters: createGUI builds every page object, and createDataObjects ends in
    	// notebookReload, which calls loadData on those pages and would fail on pages that did not
    	// yet exist.
    	createGUI();  		
    	addWindowListener(this);
    	createDataObjects();
	}
    
    /**
     * Builds the OK, Cancel and Help button panel in notebookPanel at the given grid cell, passes
     * buttonStyle through to ButtonPanel unchanged, and makes this frame listen to every button.
     */
    private void addButtonGUI(int gridx, int gridy, int buttonStyle)
    {
		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
		buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");
		
		// add control button panel
		myButtonPanel = new ButtonPanel(this, buttonLabels, buttonStyle);
        // The button panel is placed at the given cell with weights 1.0 and 0.0, and the same
        // arguments are used for the host label above it.
        Utility.constrain(notebookPanel, myButtonPanel, gridx, gridy, 0, 1, 2, GridBagConstraints.CENTER,
	  						                        					   1.0, 0.0, 0, 0, 0, 0);
		// Registering only after the panel is built makes sure every button it created gets both
		// the action and the key listener.
		listenToButtons(myButtonPanel); 
    } 
    
    /**
     * Loads the profile through the proxy and fills the pages. A NullPointerException during the
     * exchange is printed and ends the session, as load errors do.
     */
    private void createDataObjects()
	{
		try 
		{
			// The two requests go to the proxy in this order, and the load status message is shown
			// between them; the error list is read only after the second request, so it reflects
			// the whole exchange.
			myServerProxy.talkToNetwork(1);
			myOwner.setStatusMessage( myBundle.getString("NB_LOAD_STATUS"));
			myServerProxy.talkToNetwork(3);
			myErrorListController = myServerProxy.getErrorListControllerDataHandle();
		}
		catch (NullPointerException err)
		{
			System.out.println("Notebook.createDataObjects() - NullPointerException caught by client communication with server");
			err.printStackTrace();
			myOwner.shutDown();
			return;
		}
		// Warnings and errors are shown one by one before the fatal check below, so the user sees
		// the messages even when the session then ends.
		if (myErrorListController.isMoreMessages() == true)
			processLoadMessages();
		// load errors end the session
		if (myErrorListController.getErrorListSize(TcpError.FATAL_ERROR) > 0)
		{
			myOwner.shutDown();
			return;
		}
			
		// Reached only when the exchange succeeded and no fatal errors were listed; it fills every
		// page from the proxy's data.
		this.notebookReload();
	}
    
    /**
     * Builds every page and tab: all tab nodes first, then each nested view with its subtabs
     * followed by its parent tab in the top view, then the labels and panels around them. Every
     * page object is created here whether or not its tab is shown, because notebookReload and the
     * switch methods call all of them.
     */
    private void createGUI()
    {
		setBackground(Utility.NOTEBOOK_COLOR);
		
		setTitle(myBundle.getString("NB_TITLE"));

		myStatusLine = new TextField();	
		myStatusLine.setEditable(false);

    	setLayout(new GridBagLayout());
    	
    	// generate tab control and tab nodes
		createTabNodes();

		// Each tab view reports selection changes back to this frame through preTabSelected and
		// postTabSelected.
		tabView = new TabView(new Point(0, 0), new Dimension(myWidth, myHeight), ffcFont, cfcColor, null, 1);
		tabView.addTabViewEventListener(this);

		// create entire tabView for Network pages
		networkTabView = new TabView(new Point(0, 0), tabView.getDisplaySize(), ffcFont, cfcColor, null, 2);
		networkTabView.addTabViewEventListener(this);
		
		// Page 1  
		pgNetwork1 = new PgNetwork1(this);
		((DrawableObject)tabNodes[TAB_ID_BASIC]).setText( myBundle.getString("NB_BASIC") );
		tabNodes[TAB_ID_BASIC].setPanel(pgNetwork1);
		networkTabView.addTab(tabNodes[TAB_ID_BASIC]);
		
		// Page 2
		pgNetwork2 = new PgNetwork2(this);
		((DrawableObject)tabNodes[TAB_ID_ADVANCED1]).setText( myBundle.getString("NB_ADVANCED1") );
		tabNodes[TAB_ID_ADVANCED1].setPanel(pgNetwork2);
		networkTabView.addTab(tabNodes[TAB_ID_ADVANCED1]);
		
		// Page 3
		pgNetwork3 = new PgNetwork3(this);
		((DrawableObject)tabNodes[TAB_ID_ADVANCED2]).setText( myBundle.getString("NB_ADVANCED2") );
		tabNodes[TAB_ID_ADVANCED2].setPanel(pgNetwork3);
		networkTabView.addTab(tabNodes[TAB_ID_ADVANCED2]);
		
		// add subtabs to networkTabView
		networkTabView.committ();
		
		// Create the top-level network tab
		((DrawableObject)tabNodes[TAB_ID_NETWORK]).setText( myBundle.getString("NB_NETWORK") );
		tabNodes[TAB_ID_NETWORK].setPanel(networkTabView);
		tabView.addTab(tabNodes[TAB_ID_NETWORK]);
   
		// Page 4
		pgRouting1 = new PgRouting1(this); 
		((DrawableObject)tabNodes[TAB_ID_ROUTING]).setText( myBundle.getString("NB_ROUTING") );
		tabNodes[TAB_ID_ROUTING].setPanel(pgRouting1);
		tabView.addTab(tabNodes[TAB_ID_ROUTING]);


		// create entire tabView for hostnames pages
		hostnameTabView = new TabView(new Point(0, 0), tabView.getDisplaySize(), ffcFont, cfcColor, null, 2);
		hostnameTabView.addTabViewEventListener(this);
		
		// Page 5
		pgHostname1 = new PgHostname1(this);
		((DrawableObject)tabNodes[TAB_ID_NAME_RES]).setText( myBundle.getString("NB_NAME_RES") );
		tabNodes[TAB_ID_NAME_RES].setPanel(pgHostname1);
		hostnameTabView.addTab(tabNodes[TAB_ID_NAME_RES]);

		// Page 6
		pgHostname2 = new PgHostname2(this);
		((DrawableObject)tabNodes[TAB_ID_HOSTS]).setText( myBundle.getString("NB_HOSTS") );
		tabNodes[TAB_ID_HOSTS].setPanel(pgHostname2);
		hostnameTabView.addTab(tabNodes[TAB_ID_HOSTS]);
		
		// add subtabs to hostnameTabView
		hostnameTabView.committ();

		// Create the top-level hostnames tab
		((DrawableObject)tabNodes[TAB_ID_HOSTNAMES]).setText( myBundle.getString("NB_HOSTNAMES") );
		tabNodes[TAB_ID_HOSTNAMES].setPanel(hostnameTabView);
		tabView.addTab(tabNodes[TAB_ID_HOSTNAMES]);

		// Page 7
		pgAutostart1 = new PgAutostart1(this);
		((DrawableObject)tabNodes[TAB_ID_AUTOSTART]).setText( myBundle.getString("NB_AUTOSTART") );
		tabNodes[TAB_ID_AUTOSTART].setPanel(pgAutostart1);
		tabView.addTab(tabNodes[TAB_ID_AUTOSTART]);
		
		// Page 8
 	    pgGeneral1 = new PgGeneral1(this);
    	((DrawableObject)tabNodes[TAB_ID_GENERAL]).setText( myBundle.getString("NB_GGENERAL") );
		tabNodes[TAB_ID_GENERAL].setPanel(pgGeneral1);
		tabView.addTab(tabNodes[TAB_ID_GENERAL]);


		// create entire tabView for security pages
		securityTabView = new TabView(new Point(0, 0), tabView.getDisplaySize(), ffcFont, cfcColor, null, 2);
		securityTabView.addTabViewEventListener(this);

		// Page 9
 	    pgSecurity1 = new PgSecurity1(this);
    	((DrawableObject)tabNodes[TAB_ID_USER_ACCESS]).setText( myBundle.getString("NB_USER_ACCESS") );
		tabNodes[TAB_ID_USER_ACCESS].setPanel(pgSecurity1);
		securityTabView.addTab(tabNodes[TAB_ID_USER_ACCESS]);
		
		// Page 10
 	    pgSecurity2 = new PgSecurity2(this);
    	((DrawableObject)tabNodes[TAB_ID_RSHD]).setText( myBundle.getString("NB_RSH_ACCESS") );
		tabNodes[TAB_ID_RSHD].setPanel(pgSecurity2);
		securityTabView.addTab(tabNodes[TAB_ID_RSHD]);

		// Page 11
 	    pgSecurity3 = new PgSecurity3(this);
    	((DrawableObject)tabNodes[TAB_ID_TFTPD]).setText( myBundle.getString("NB_TFTP_ACCESS") );
		tabNodes[TAB_ID_TFTPD].setPanel(pgSecurity3);
		securityTabView.addTab(tabNodes[TAB_ID_TFTPD]);
		
		// Page 12
 	    pgSecurity4 = new PgSecurity4(this);
    	((DrawableObject)tabNodes[TAB_ID_TCPAUTH]).setText( myBundle.getString("NB_TCPAUTH_ACCESS") );
		// The page gets its node and panel in every case, so loading and validation still work on
		// it; only adding the tab depends on local configuration.
		tabNodes[TAB_ID_TCPAUTH].setPanel(pgSecurity4);
		// shown for local configuration only
		if (Utility.isLocalConfig() == true)
			securityTabView.addTab(tabNodes[TAB_ID_TCPAUTH]);

		// Page 13 
 	    pgSecurity5 = new PgSecurity5(this);
    	((DrawableObject)tabNodes[TAB_ID_TFTPA]).setText( myBundle.getString("NB_TFTPA_ACCESS") );
		tabNodes[TAB_ID_TFTPA].setPanel(pgSecurity5);
		securityTabView.addTab(tabNodes[TAB_ID_TFTPA]);

		// add subtabs to securityTabView
		securityTabView.committ();

		// Create the top-level security tab
		((DrawableObject)tabNodes[TAB_ID_SECURITY]).setText( myBundle.getString("NB_SECURITY") );
		tabNodes[TAB_ID_SECURITY].setPanel(securityTabView);
		tabView.addTab(tabNodes[TAB_ID_SECURITY]);
		
		// create entire tabView for SOCKS pages
		SOCKSTabView = new TabView(new Point(0, 0), tabView.getDisplaySize(), ffcFont, cfcColor, null, 2);
		SOCKSTabView.addTabViewEventListener(this);
		
 	    // Page 14
 	    pgSOCKS1 = new PgSOCKS1(this);
    	((DrawableObject)tabNodes[TAB_ID_DEFAULTS]).setText( myBundle.getString("NB_DEFAULTS") );
		tabNodes[TAB_ID_DEFAULTS].setPanel(pgSOCKS1);
		SOCKSTabView.addTab(tabNodes[TAB_ID_DEFAULTS]);
 	            
		// Page 15
 	    pgSOCKS2 = new PgSOCKS2(this);
    	((DrawableObject)tabNodes[TAB_ID_DIRECT_ROUTES]).setText( myBundle.getString("NB_DIRECT_ROUTES") );
		tabNodes[TAB_ID_DIRECT_ROUTES].setPanel(pgSOCKS2);
		SOCKSTabView.addTab(tabNodes[TAB_ID_DIRECT_ROUTES]);
 	            
		// Page 16
 	    pgSOCKS3 = new PgSOCKS3(this);
    	((DrawableObject)tabNodes[TAB_ID_SERVERS]).setText( myBundle.getString("NB_SSERVERS") );
		tabNodes[TAB_ID_SERVERS].setPanel(pgSOCKS3);
		SOCKSTabView.addTab(tabNodes[TAB_ID_SERVERS]);
		
		// add subtabs to SOCKSTabView
		SOCKSTabView.committ();
		
		// Create the top-level SOCKS tab
		((DrawableObject)tabNodes[TAB_ID_SOCKS]).setText( myBundle.getString("NB_SOCKS") );
		tabNodes[TAB_ID_SOCKS].setPanel(SOCKSTabView);
		tabView.addTab(tabNodes[TAB_ID_SOCKS]);

		// Page 17
 	    pgPrinting1 = new PgPrinting1(this);
    	((DrawableObject)tabNodes[TAB_ID_PRINTING]).setText( myBundle.getString("NB_PRINTING") );
		tabNodes[TAB_ID_PRINTING].setPanel(pgPrinting1);
		tabView.addTab(tabNodes[TAB_ID_PRINTING]);

		// Page 18
 	    pgNFS1 = new PgNFS1(this);
    	((DrawableObject)tabNodes[TAB_ID_NFS]).setText( myBundle.getString("NB_NFS") );
		tabNodes[TAB_ID_NFS].setPanel(pgNFS1);
		tabView.addTab(tabNodes[TAB_ID_NFS]);

   		// add the top-level tabs
   		tabView.committ();

        // Replaces the status field made at the start of this method with a new read-only field.
        myStatusLine = new TextField();
		myStatusLine.setEditable(false);
		
		lblProfile = new Label(myBundle.getString("NB_PROFILE"));
		// if LOCAL configuration ==> no Host Configured shown...
		if (Utility.isLocalConfig() == true)
		{
			lblHost = new Label("");
			lblHostProfile = new Label("");
		}
		else
		{	
			lblHost = new Label(myBundle.getString("NB_HOST"));
			lblHostProfile = new Label(myBundle.getString("GLO_HOST_CONFIGURED"));
		}
		lblHostProfile.setFont(new Font("Helvetica", Font.PLAIN, 14));
	
		// Create panel to hold tabView and buttons.
		notebookPanel = new Panel();
		
		//create a nested panel for the TabView
		pagesPanel = new Panel();

		// add host label and button panel
		notebookPanel.setLayout(new GridBagLayout());
		
		// add tab view
		pagesPanel.setLayout(new GridBagLayout());
		// The tab view takes row 0 of pagesPanel with weights 1.0 and 1.0; notebookPanel goes in
		// row 1 below it, anchored to the south with weights 1.0 and 0.0.
		Utility.constrain(pagesPanel, tabView, 0, 0, 0, 1, 1, GridBagConstraints.CENTER, 1.0, 1.0, 5, 0, 0, 0);

		Utility.constrain(notebookPanel, lblHostProfile, 0, 0, 0, 1, 0, GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);
   
   		// add button panel
		addButtonGUI(0, 1, 5);
		
		// add notebook panel to pagesPanel
		Utility.constrain(pagesPanel, notebookPanel, 0, 1, 0, 1, 1, GridBagConstraints.SOUTH, 1.0, 0.0, 5, 0, 0, 0);
		
   		// add nested panel (pagesPanel) to entire notebook panel
   		Utility.constrain(this, pagesPanel, 0, 0, 0, 1, 1, GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);
		
 		// The frame takes Utility.getDimension(Utility.SIZE_NOTEBOOK), the same size setVisible uses to center it, not
 		// myWidth and myHeight.
 		setSize(Utility.getDimension(Utility.SIZE_NOTEBOOK));
    }
    
    /**
     * Creates all TAB_ID_SIZE nodes with the shared colours and fonts and no image; each node's id
     * is set equal to its array index.
     */
    private void createTabNodes()
	{
		tabNodes = new TabViewNode[TAB_ID_SIZE];
		
		// create tab nodes
		for(int i = 0; i < TAB_ID_SIZE; i++)
		{
			// Nodes are later matched by object identity in identifyTab and showMe, not by their
			// id.
			tabNodes[i] = new TabViewNode();
			((DrawableObject)tabNodes[i]).setColors(cfcColor);
			((DrawableObject)tabNodes[i]).setFonts(ffcFont);
			((DrawableObject)tabNodes[i]).setImage(null);
			tabNodes[i].setId(i);
		}			
	}
    
    /**
     * Returns the minimum size that the container's own layout manager computes; the container
     * must have a layout manager set.
     */
    private Dimension getMinimumSize(Container container)
    {
		return container.getLayout().minimumLayoutSize(container);
    }
    
    /**
     * Listening for keys as well as actions lets keyPressed treat Enter on a focused button like a
     * click.
     */
    private void listenToButtons(ButtonPanel buttonPanel)
    {
		Button[] btns = buttonPanel.getButtons();
		for (int i = 0; i < btns.length; i++)
		{
	    	btns[i].addActionListener(this);
	    	btns[i].addKeyListener(this);
		}
    }
    
    /**
     * Called after a successful load, this refreshes the host line and then every page: all
     * loadData calls on the proxy finish before any setGUIfromData call, so no widget is filled
     * until every page holds its data.
     */
    public void notebookReload()
	{
			if (Utility.isLocalConfig() == true)
			{	
				lblHostProfile.setText("");
			}
			else
			{
				// Example: a host label text of "Host: " and a host name "srv1" give "Host: srv1".
				lblHostProfile.setText( lblHost.getText() + myServerProxy.getHostName() );			
			}
									
			pgNetwork1.loadData(myServerProxy);
			pgNetwork2.loadData(myServerProxy);
			pgNetwork3.loadData(myServerProxy);
			pgRouting1.loadData(myServerProxy);
			pgSOCKS1.loadData(myServerProxy);
			pgSOCKS2.loadData(myServerProxy);
			pgSOCKS3.loadData(myServerProxy);
		
			pgPrinting1.loadData(myServerProxy);
		
			pgGeneral1.loadData(myServerProxy);
		
		
			pgHostname1.loadData(myServerProxy);
			pgHostname2.loadData(myServerProxy);
			
			pgSecurity1.loadData(myServerProxy);
			pgSecurity2.loadData(myServerProxy);
			pgSecurity3.loadData(myServerProxy);
			pgSecurity4.loadData(myServerProxy);
			
			pgSecurity5.loadData(myServerProxy);
		
			pgAutostart1.loadData(myServerProxy);
		
			pgNFS1.loadData(myServerProxy);
		
			pgNetwork1.setGUIfromData();
			pgNetwork2.setGUIfromData();
			pgNetwork3.setGUIfromData();
			pgRouting1.setGUIfromData();
			pgSOCKS1.setGUIfromData();
			pgSOCKS2.setGUIfromData();
			pgSOCKS3.setGUIfromData();
		
			pgPrinting1.setGUIfromData();
		
			pgGeneral1.setGUIfromData();
		
		
			pgHostname1.setGUIfromData();
			pgHostname2.setGUIfromData();
			
			pgSecurity1.setGUIfromData();
			pgSecurity2.setGUIfromData();
			pgSecurity3.setGUIfromData();
			pgSecurity4.setGUIfromData();
			
			pgSecurity5.setGUIfromData();
		
			pgAutostart1.setGUIfromData();
		
			pgNFS1.setGUIfromData();
	}
	
	/**
	 * Shows the queued load messages one dialog at a time, starting at the controller's stored
	 * type and index, until the user cancels a dialog or the controller reports no more messages.
	 * The caller must make sure at least one message is queued, because the first pass reads an
	 * error before any check.
	 */
	public void processLoadMessages()
	{ 
		int msgType;
		TcpError error;
		int index, loop;
		boolean allHaveBeenShown = false;
		int cancelStatus = 1;
		while (allHaveBeenShown == false)
		{
			msgType = myErrorListController.getLastMessageTypeShown();
			index = myErrorListController.getLastMessageShownIndex();

			error = myErrorListController.getError(msgType,index);
		
			// destroy previous dialog
			loadErrorDialog = null;
			// ...and create new dialog for error message
			loadErrorDialog = new DlgError(error, this);
			// Example: the first of three errors of one type shows as 1 of 3, and the stored index
			// then moves on to 1.
			loadErrorDialog.setCurrentNumShown(index+1);
			loadErrorDialog.setTotalNumShown( myErrorListController.getErrorListSize(error.getType()));
			// The controller keeps the position, so the next pass and any later call continue from
			// the message after this one.
			myErrorListController.setLastMessageShownIndex(++index);
			
			loadErrorDialog.setVisible(true);

			// short delay
			for(loop = 0; loop < 1000000; loop++);
			// stop when the dialog was cancelled or all messages have been shown
			if (loadErrorDialog.getStatus() == cancelStatus)
				allHaveBeenShown = true;
			else if (myErrorListController.isMoreMessages() == false)
				allHaveBeenShown = true;
		}
	}
    
    
    /**
     * Same loop as processLoadMessages, driven by the controller fetched after the save in
     * finishSession and shown through saveErrorDialog.
     */
    public void processSaveMessages()
	{ 
		int msgType;
		TcpError error;
		int index, loop;
		boolean allHaveBeenShown = false;
		int cancelStatus = 1;
		
		while (allHaveBeenShown == false)
		{
			msgType = myErrorListController.getLastMessageTypeShown();
			index = myErrorListController.getLastMessageShownIndex();
			error = myErrorListController.getError(msgType,index);
		
			// create new dialog for error message
			saveErrorDialog = new DlgError(error, this);
			saveErrorDialog.setCurrentNumShown(index+1);
			saveErrorDialog.setTotalNumShown( myErrorListController.getErrorListSize(error.getType()));
			myErrorListController.setLastMessageShownIndex(++index);
			 
			saveErrorDialog.setVisible(true);
			 
			// short delay
			for(loop = 0; loop < 1000000; loop++);
			// stop when the dialog was cancelled or all messages have been shown
			if (saveErrorDialog.getStatus() == cancelStatus)
				allHaveBeenShown = true;
			else if (myErrorListController.isMoreMessages() == false)
				allHaveBeenShown = true;
		}
	}
	
	 
	/**
	 * Replaces the whole text of the read-only status field.
	 */
	public void setStatusLine(String msg)
	{
		myStatusLine.setText(msg);
	}
	
	/**
	 * Commits the pages that belong to the given tab id: all four network ids commit pgNetwork1,
	 * the security group id commits pgSecurity1, and autostart commits pgAutostart1 and then
	 * pgSecurity1. Any other id commits nothing. It is called after setDataFromGUI for the same
	 * id.
	 */
	private void callCommit(int tabPage)
	{
		switch(tabPage)
		{
			case TAB_ID_NETWORK:
			case TAB_ID_BASIC:
			case TAB_ID_ADVANCED2:
			case TAB_ID_ADVANCED1:
				pgNetwork1.commit();
				break;
			case TAB_ID_USER_ACCESS:
				pgSecurity1.commit();
				break;
			case TAB_ID_RSHD:
				pgSecurity2.commit();
				break;
			case TAB_ID_TFTPD:
				pgSecurity3.commit();
				break;
			case TAB_ID_SECURITY:
				pgSecurity1.commit();
				break;
			case TAB_ID_AUTOSTART:	
				pgAutostart1.commit();
				pgSecurity1.commit();
				break;
		}
	}
	
	/**
	 * Copies the widgets of the single page for the given id into its data. The four group ids
	 * only print a message, because tabIamOn holds a subtab id; the hostnames message appears only
	 * when tracing. Ids without a case do nothing.
	 */
	private void setDataFromGUI(int tabPage)
	{
		switch(tabPage)
		{		
		case TAB_ID_NETWORK:
			System.out.println("setDataFromGUI TAB_ID_NETWORK  THIS IS A PROBLEM!!!!!!!!!");
			break;
		case TAB_ID_BASIC:
			pgNetwork1.setDataFromGUI();
			break;
		case TAB_ID_ADVANCED1:
			pgNetwork2.setDataFromGUI();
			break;
		case TAB_ID_ADVANCED2:
			pgNetwork3.setDataFromGUI();
			break;
		case TAB_ID_ROUTING:
			pgRouting1.setDataFromGUI();
			break;
		case TAB_ID_HOSTNAMES:
			if (myTrace == true)
			System.out.println("setDataFromGUI TAB_ID_HOSTNAMES THIS IS A PROBLEM!!!!!!!!1");
			break;
		case TAB_ID_NAME_RES:
			pgHostname1.setDataFromGUI();
			break;
		case TAB_ID_HOSTS:
			pgHostname2.setDataFromGUI();
			break;
		case TAB_ID_SECURITY:
			System.out.println("setDataFromGUI TAB_ID_SECURITY THIS IS A PROBLEM!!!!!!!");
			break;
		case TAB_ID_USER_ACCESS:
			pgSecurity1.setDataFromGUI();
			break;
		case TAB_ID_RSHD:
			pgSecurity2.setDataFromGUI();
			break;
		case TAB_ID_TFTPD:
			pgSecurity3.setDataFromGUI();			
			break;
		case TAB_ID_TCPAUTH:
			pgSecurity4.setDataFromGUI();
			break;
		case TAB_ID_TFTPA:
			pgSecurity5.setDataFromGUI();
			break;
		case TAB_ID_SOCKS:
			System.out.println("setDataFromGUI TAB_ID_SOCKS THIS IS A PROBLEM!!!!!!");
			break;
		case TAB_ID_DEFAULTS: 
			pgSOCKS1.setDataFromGUI();
			break;
		case TAB_ID_DIRECT_ROUTES:
			pgSOCKS2.setDataFromGUI();
			break;
		case TAB_ID_SERVERS:
			pgSOCKS3.setDataFromGUI();
			break;
		case TAB_ID_PRINTING:
			pgPrinting1.setDataFromGUI();
			break;
		case TAB_ID_GENERAL:
			pgGeneral1.setDataFromGUI();
			break;
		case TAB_ID_AUTOSTART:	
			pgAutostart1.setDataFromGUI();
			break;
	    case TAB_ID_NFS:	
			pgNFS1.setDataFromGUI();
			break;
		}
	}
	
	
	/**
	 * Fills the widgets of the page for the given id from its data. Group ids print a message and
	 * refresh their subpages: the hostnames id both pages, the security id the first three
	 * security pages, and the SOCKS id all three SOCKS pages.
	 */
	private void setGUIfromData(int tabPage)
	{
		switch(tabPage)
		{
		case TAB_ID_NETWORK:
			System.out.println("setGUIfromData TAB_ID_NETWORK  THIS IS A PROBLEM!!!!!!!!!");
			break;
		case TAB_ID_BASIC:
			pgNetwork1.setGUIfromData();
			break;
		case TAB_ID_ADVANCED1:
			pgNetwork2.setGUIfromData();
			break;
		case TAB_ID_ADVANCED2:
			pgNetwork3.setGUIfromData();
			break;
		case TAB_ID_ROUTING:
			pgRouting1.setGUIfromData();
			break;
		case TAB_ID_HOSTNAMES:
			System.out.println("setGUIfromData TAB_ID_HOSTNAMES THIS IS A PROBLEM!!!!!!!!1");
			pgHostname1.setGUIfromData();
			pgHostname2.setGUIfromData();
			break;
		case TAB_ID_NAME_RES:
			pgHostname1.setGUIfromData();
			break;
		case TAB_ID_HOSTS:
			pgHostname2.setGUIfromData();
			break;
		case TAB_ID_SECURITY: 
			System.out.println("setGUIfromData TAB_ID_SECURITY THIS IS A PROBLEM!!!!!!!");
			pgSecurity1.setGUIfromData();
			pgSecurity2.setGUIfromData();
			pgSecurity3.setGUIfromData();
			break;
		case TAB_ID_USER_ACCESS:
			pgSecurity1.setGUIfromData();
			break;
		case TAB_ID_RSHD:
			pgSecurity2.setGUIfromData();
			break;
		case TAB_ID_TFTPD:
			pgSecurity3.setGUIfromData();			
			break;
		case TAB_ID_TCPAUTH:
			pgSecurity4.setGUIfromData();
			break;
		case TAB_ID_TFTPA:
			pgSecurity5.setGUIfromData();
			break;
		case TAB_ID_SOCKS:
			System.out.println("setGUIfromData TAB_ID_SOCKS THIS IS A PROBLEM!!!!!!");
			pgSOCKS1.setGUIfromData();
			pgSOCKS2.setGUIfromData();
			pgSOCKS3.setGUIfromData();
			break;
		case TAB_ID_DEFAULTS:
			pgSOCKS1.setGUIfromData();
			break;
		case TAB_ID_DIRECT_ROUTES:
			pgSOCKS2.setGUIfromData();
			break;
		case TAB_ID_SERVERS:
			pgSOCKS3.setGUIfromData();
			break;
		case TAB_ID_PRINTING:
			pgPrinting1.setGUIfromData();
			break;
		case TAB_ID_GENERAL:
			pgGeneral1.setGUIfromData();
			break;
		case TAB_ID_AUTOSTART:	
			pgAutostart1.setGUIfromData();
			break;
        case TAB_ID_NFS:	
			pgNFS1.setGUIfromData();
			break;
		}
	}
    
    /**
     * Asks the page for the given id whether its input is valid and returns false on failure; the
     * four group ids and ids with no case always return true.
     */
    private boolean validatePage(int pageID)
	{
		if (myTrace == true)
			System.out.println("in Notebook.isValidPage()");
		switch(pageID)
		{
		case TAB_ID_NETWORK:
			if (myTrace == true)
			System.out.println("TAB_ID_NETWORK"); 
			break;
		case TAB_ID_BASIC:
			if (myTrace == true)
			System.out.println("TAB_ID_BASIC, pgNetwork1.validatePage()");
			if(!pgNetwork1.validatePage())
				return false;
			break;
		case TAB_ID_ADVANCED1: 
			if (myTrace == true)
			System.out.println("TAB_ID_ADVANCED1, pgNetwork2.validatePage()");
			if(!pgNetwork2.validatePage())
				return false;
			break;
		case TAB_ID_ADVANCED2:
			if (myTrace == true)
			System.out.println("TAB_ID_ADVANCED2, pgNetwork3.validatePage()");
			if(!pgNetwork3.validatePage())
				return false;
			break;
		case TAB_ID_ROUTING:
			if (myTrace == true)
			System.out.println("TAB_ID_ROUTING, pgRouting1.validatePage()");
			if(!pgRouting1.validatePage())
				return false;
			break;
		case TAB_ID_HOSTNAMES:
			if (myTrace == true)
			System.out.println("TAB_ID_HOSTNAMES");
			break;
		case TAB_ID_NAME_RES:
			if (myTrace == true)
			System.out.println("TAB_ID_NAME_RES, pgHostname1.validatePage()");
			if(!pgHostname1.validatePage())
				return false;
			break;
		case TAB_ID_HOSTS:
			if (myTrace == true)
			System.out.println("TAB_ID_HOSTS, pgHostname2.validatePage()");
			if(!pgHostname2.validatePage())
				return false;
			break;
		case TAB_ID_AUTOSTART:
			if (myTrace == true)
			System.out.println("TAB_ID_AUTOSTART, pgAutostart1.validatePage()");
			if(!pgAutostart1.validatePage())
				return false;
			break;
		case TAB_ID_GENERAL:
			if (myTrace == true)
			System.out.println("TAB_ID_GENERAL, pgGeneral1.validatePage()");
			if(!pgGeneral1.validatePage())
				return false;
			break;
		case TAB_ID_SECURITY:
			if (myTrace == true)
			System.out.println("TAB_ID_SECURITY"); 
			break;
		case TAB_ID_USER_ACCESS:
			if (myTrace == true)
			System.out.println("TAB_ID_USER_ACCESS, pgSecurity1.validatePage()");
			if(!pgSecurity1.validatePage())
				return false;
			break;
		case TAB_ID_RSHD:
			if (myTrace == true)
			System.out.println("TAB_ID_RSHD, pgSecurity2.validatePage()");
			if(!pgSecurity2.validatePage())
				return false;
			break;
		case TAB_ID_TFTPD:
			if (myTrace == true)
			System.out.println("TAB_ID_TFTPD, pgSecurity3.validatePage()");
			if(!pgSecurity3.validatePage())
				return false;
			break;
		case TAB_ID_TCPAUTH:
			if (myTrace == true)
			System.out.println("TAB_ID_TCPAUTH, pgSecurity4.validatePage()");
			if(!pgSecurity4.validatePage())
				return false;
			break;
		case TAB_ID_TFTPA:
			if (myTrace == true)
			System.out.println("TAB_ID_TFTPA, pgSecurity5.validatePage()");
			if(!pgSecurity5.validatePage())
				return false;
			break;
		case TAB_ID_SOCKS:
			if (myTrace == true)
				System.out.println("TAB_ID_SOCKS");
			break;
		case TAB_ID_DEFAULTS:
			if (myTrace == true)
			System.out.println("TAB_ID_DEFAULTS, pgSOCKS1.validatePage()");
			if(!pgSOCKS1.validatePage())
				return false;
			break;
		case TAB_ID_DIRECT_ROUTES:
			if (myTrace == true)
			System.out.println("TAB_ID_DIRECT_ROUTES, pgSOCKS2.validatePage()");
			if(!pgSOCKS2.validatePage())
				return false;
			break;
		case TAB_ID_SERVERS:
			if (myTrace == true)
			System.out.println("TAB_ID_SERVERS, pgSOCKS3.validatePage()");
			if(!pgSOCKS3.validatePage())
				return false;
			break;
		case TAB_ID_PRINTING:
			if (myTrace == true)
			System.out.println("TAB_ID_PRINTING, pgPrinting1.validatePage()");
			if(!pgPrinting1.validatePage())
				return false;
			break;
		case TAB_ID_NFS:
			if (myTrace == true)
			System.out.println("TAB_ID_NFS, pgNFS1.validatePage()");
			if(!pgNFS1.validatePage())
				return false;
				break;
		}
		return true;
	}
	
	
	/**
	 * True only for the SOCKS group id and its three subtab ids.
	 */
	private boolean isSocksTab(int id)
	{
		if ( (id == TAB_ID_SOCKS) ||
		     (id == TAB_ID_DEFAULTS) ||
		     (id == TAB_ID_DIRECT_ROUTES) ||
		     (id == TAB_ID_SERVERS) )
				return true;
		
		return false;
	}
	

	// validates the SOCKS pages as a whole; called when the SOCKS tab view is being left
	private boolean validateMajorTab(int pageID)
	{
		if (myTrace == true)
			System.out.println("in Notebook.isValidPage()");
		switch(pageID)
		{
			case TAB_ID_SOCKS:
			case TAB_ID_DEFAULTS:
			case TAB_ID_DIRECT_ROUTES:
			case TAB_ID_SERVERS:

				if (myTrace == true)
				System.out.println("TAB_ID_DEFAULTS, pgSOCKS1.validatePage()");
				if(!pgSOCKS1.validateMajorTab())
					return false;	

				break;
		}
		return true;
	}
    
    /**
     * Chooses the help file for the page in tabIamOn and passes it to HelpHandle.getHelp; ids with
     * no case leave help null, and that null is passed on unchanged.
     */
    private void doHelpPage()
	{
		if (myTrace == true)
			System.out.println("in Notebook.doHelpPage()");
		
		String help = null;
		switch(tabIamOn)
		{
			case TAB_ID_BASIC:
				help = "TCNBCNIP.htm";
				if (myTrace == true)
				{	
					System.out.println("TAB_ID_BASIC - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_ADVANCED1:
				help = "TCNBICAO.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_ADVANCED1 - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_ADVANCED2: 
				help = "TCNBICGO.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_ADVANCED2 - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_ROUTING:
				help = "TCNBROUT.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_ROUTING - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_NAME_RES:
				help = "TCNBCSDN.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_NAME_RES - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_HOSTS:
				help = "TCNBCSD2.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_HOSTS - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_USER_ACCESS:
				help = "TCNBCUS.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_USER_ACCESS - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_RSHD:
				help = "TCNBCRS.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_RSHD - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_TFTPD:
				help = "TCNBCTS.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_TFTPD - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_TCPAUTH:
				help = "TCNBADPW.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_TCPAUTH - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_AUTOSTART:
				help = "TCNBAUTO.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_AUTOSTART - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_GENERAL:
				help = "TCNBGENT.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_GENERAL - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_DEFAULTS:
				help = "TCNBCSSO.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_DEFAULTS (SOCKS1) - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_DIRECT_ROUTES:
				help = "TCNBC2SO.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_DIRECT_ROUTES (SOCKS2)- doHelpPage");
					System.out.println("help = " + help);
				}
				break;
			case TAB_ID_SERVERS:
				help = "TCNBC3SO.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_SERVERS (SOCKS3) - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
		    case TAB_ID_PRINTING:
			    help = "TCNBPRIN.htm";
			    if (myTrace == true)
			    {
					System.out.println("TAB_ID_PRINTING - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
		    case TAB_ID_NFS:
		        help = "TCNBNFST.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_NFS - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
		   	// Here help is assigned only inside the trace branch, so without tracing this id also
		   	// passes null.
		   	case TAB_ID_TIMED:
				if (myTrace == true)
				{
					help = "TCNBPRIN.htm";
					System.out.println("TAB_ID_TIMED - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
		    case TAB_ID_TFTPA:
				help = "TCNBCTAU.htm";
				if (myTrace == true)
				{
					System.out.println("TAB_ID_TFTPA - doHelpPage");
					System.out.println("help = " + help);
				}
				break;
		}
		
		HelpHandle.getHelp(help);
    }
    
    /**
     * Maps a clicked node to a tab id by identity: single-page ids come back unchanged, a subtab
     * id is also recorded as the last one visited in its group, and a group id resolves to that
     * group's last visited subtab. An unknown node stays TAB_ID_NONE, which falls through to
     * getLastVisit and returns TAB_ID_NONE. Example: clicking the security group tab after
     * visiting the rshd subtab returns TAB_ID_RSHD.
     */
    private int identifyTab(TabViewNode nodeName)
	{
		// map the node to its tab id; a major tab resolves to the subtab last visited in it
		int i = TAB_ID_NONE;
		for(int loop = 0; loop < TAB_ID_SIZE; loop++)
			if(nodeName == tabNodes[loop])
				i = loop;
		
		if (isSimpleTab(i))
			return i;
		
		if (isSubTab(i))
		{
			setLastVisit(i);
			return i;	
		}
			
		return getLastVisit(i);
	}
    

	/**
	 * Returns the stored subtab for one of the four group ids; any other id prints a message and
	 * returns TAB_ID_NONE.
	 */
	private int getLastVisit(int ID)
	{
		switch (ID)
		{
			case TAB_ID_NETWORK:
				return lastNetworkTabVisited;
			
			case TAB_ID_HOSTNAMES:
				return lastHostnamesTabVisited;
				
			case TAB_ID_SECURITY:
				return lastSecurityTabVisited;
			
			case TAB_ID_SOCKS:
				return lastSocksTabVisited;
			
			default:
			System.out.println("DEVELOPMENT ERROR: see Notebook.getLastVisit(int)");
			return TAB_ID_NONE;
			
		}
	}
   
	/**
	 * Stores the id as the last visited subtab of its group; ids outside the four groups only
	 * print a message.
	 */
	private void setLastVisit(int ID)
	{
		switch (ID)
		{
			case TAB_ID_BASIC:
			case TAB_ID_ADVANCED1:
			case TAB_ID_ADVANCED2:
				lastNetworkTabVisited = ID;
				break;
			case TAB_ID_NAME_RES:
			case TAB_ID_HOSTS:
				lastHostnamesTabVisited = ID;
				break;
			
			case TAB_ID_USER_ACCESS:
			case TAB_ID_RSHD:
			case TAB_ID_TFTPD:
			case TAB_ID_TCPAUTH:
			case TAB_ID_TFTPA:	
				lastSecurityTabVisited = ID;
				break;
			
			case TAB_ID_DEFAULTS:
			case TAB_ID_DIRECT_ROUTES:	
			case TAB_ID_SERVERS:
				lastSocksTabVisited = ID;
				break;
			
			default:
				System.out.println("DEVELOPMENT ERROR: see Notebook.setLastVisit()");
				break;
		}
	}
	
	
	/**
	 * Prints the node only when tracing and only if it is one of this frame's tab nodes.
	 */
	private void showMe(TabViewNode nodeName)
	{
		for(int loop = 0; loop < TAB_ID_SIZE; loop++)
			if(nodeName == tabNodes[loop] && myTrace == true)
				System.out.println("TabViewNode = " + nodeName);
	}
	
	/**
	 * The trace print indexes tabNodes directly, so tab must lie between 0 and TAB_ID_SIZE - 1
	 * when tracing is on.
	 */
	private void showMe(int tab)
	{
		if (myTrace == true)
		{
			System.out.println("Tab = " + tabNodes[tab]);
		}
	}
	
	
	/**
	 * Ids of top-level tabs that hold a single page and no nested view.
	 */
	private boolean isSimpleTab(int ID)
	{
		switch (ID)
		{
			case TAB_ID_ROUTING:
			case TAB_ID_AUTOSTART:
			case TAB_ID_GENERAL:
			case TAB_ID_NFS:
		   	case TAB_ID_TIMED:
			case TAB_ID_PRINTING:
				return true;
		}
		return false;
	}
	
	// subtab inside the network, hostnames, security or SOCKS tab views
	private boolean isSubTab(int ID)
	{
		// All thirteen ids listed below; identifyTab records each as a last visit.
		switch (ID)
		{
			case TAB_ID_BASIC:
			case TAB_ID_ADVANCED1:
			case TAB_ID_ADVANCED2:
			case TAB_ID_NAME_RES:
			case TAB_ID_HOSTS:
			case TAB_ID_USER_ACCESS:
			case TAB_ID_RSHD:
			case TAB_ID_TFTPD:
			case TAB_ID_TFTPA:
			case TAB_ID_TCPAUTH:
			case TAB_ID_DEFAULTS:
			case TAB_ID_DIRECT_ROUTES:
			case TAB_ID_SERVERS:	
				return true;
		}
		return false;
	}
    	
                
    //-----------------------------------------------------------------
    // ". . . . Method override actionPerformed(). . . ."
    //
    // Description: Method entered on button actions from within this
    //		notebook's user interface.
    //
    //-----------------------------------------------------------------
	public void actionPerformed(ActionEvent evt)
	{
		Object obj = evt.getSource();
		// Only buttons are handled; action events from any other source are ignored.
		if (obj instanceof Button)
			handleButton((Button)obj);
	}
	
	
    
	/***********************************************************************************/
    /***********************************************************************************/
    /******              START OF METHODS OVERRIDEN FROM TabViewEventListener COMPONENT                 */
    /***********************************************************************************/
	/***********************************************************************************/

	public boolean preTabSelected(TabView tabView, TabViewNode tabPage)
	{
		if (myTrace == true)
			System.out.println("in Notebook.preTabSelected()");
		if (myTrace == true)
			System.out.println("tab hit = ");
		showMe(tabPage);
		
		if (myTrace == true)
			System.out.println(" tabIamOn = ");
			
		showMe(tabIamOn);
 		
		// check status
 		if (myTrace == true)
 		{
			System.out.println("Calling validatePage for tab = ");
			showMe(tabIamOn);
 		}
		
			if (validatePage(tabIamOn) == false)
			{	
				return false;
			}
			else
			{
				if (myTrace == true)
					System.out.println("continue - no error");
			}
 		
 		if (myTrace == true)
 		{	
			System.out.println("Calling setDataFromGUI for tabIamOn = ");
			showMe(tabIamOn);
		}	
		setDataFromGUI(tabIamOn);
		
		// check to see if leaving SOCKS TABVIEW
		if (isSocksTab(identifyTab(tabPage)) == false)
		{
			if (myTrace == true)
			{
				System.out.println("Leaving SOCKS calling validateMajorTab for tab = ");
				showMe(tabIamOn);
			}	
			if (validateMajorTab(tabIamOn) == false)
			{
				return false;
			}
		}
		
		// call commit for the tab being left
		if (myTrace == true)
			System.out.println("Calling commit for tabIamOn");
		
		callCommit(tabIamOn); 
		
		// check data for updates
		if ( (myServerProxy.getNotebookProfileDataHandle().getSetupDataHandle().isUpdated()) ||
			(myServerProxy.getNotebookProfileDataHandle().getConfigDataHandle().isUpdated()) ||
			(myServerProxy.getNotebookProfileDataHandle().getTcpstartDataHandle().isUpdated()))
		{
			if (myTrace == true)
				System.out.println("Page " + tabIamOn + " - data has been updated");
		}

		return true;
	}

	/**
	 * Runs after the change and resolves the clicked node the same way preTabSelected did, so a
	 * group tab opens on its last visited subtab. The page's widgets are then refreshed from the
	 * data, which preTabSelected committed from the page just left.
	 */
	public void postTabSelected(TabView tabView, TabViewNode tabPage)
	{
		if (myTrace == true)
			System.out.println("in Notebook.postTabSelected()");
		tabIamOn = identifyTab(tabPage);
		if (myTrace == true)
			System.out.println("TabIamOn is now = ");
		showMe(tabIamOn);
		setGUIfromData(tabIamOn);
	}

	/***********************************************************************************/
    /***********************************************************************************/
    /******              START OF METHODS FROM WindowListener COMPONENT                 */
    /***********************************************************************************/
	/***********************************************************************************/
    //------------------------------------------------------------------
    // "... Method override windowClosing()...."
    //
    // Description: Method captures window close event and then
    //		ask the user if they wish to proceed with this operation.
    //		If so the method will then call to destroy the user interface.
    //------------------------------------------------------------------
    public void windowOpened(WindowEvent evt){}
        
    /**
     * Closing the window follows the OK button's path: the current page must validate, then
     * finishSession asks for confirmation and saves, and only a confirmed session shuts the owner
     * down.
     */
    public void windowClosing(WindowEvent evt)
   	{
    	if (myTrace == true)
    		System.out.println("in Notebook.windowClosing()");
    	if(validatePage(tabIamOn) == false)
    		return;	
   		if(validatePage(tabIamOn) == false)
			return; 
		
		if (finishSession() == true)
			myOwner.shutDown();
	}
	
	/**
	 * Asks for confirmation and, on status 0, hides the frame, saves the current page's data and
	 * sends the profile to the server, then shows any save messages and a reboot prompt when the
	 * proxy requires one. Returns true once confirmed, whatever the later dialogs return, and
	 * false when the user declines. Callers validate the current page first, because it is saved
	 * here without being checked.
	 */
	private boolean finishSession()
	{
		okDialog = new DlgMessage(myBundle.getString("NB_OK_YES_NO"), (MessageListener) this);
		okDialog.setVisible(true);
		
		
		int okStatus = 0;
		if (okDialog.getStatus() == okStatus)
		{			
    		// set the visible flag false
    		setVisible(false); 
    		// Only the current page is copied and committed here, since each page that was left
    		// earlier went through preTabSelected.
    		setDataFromGUI(tabIamOn);
			callCommit(tabIamOn);
		
			// save the profile on the server
			myServerProxy.talkToNetwork(2);
			// The two requests are sent in this order, and the error list is read only after the
			// second.
			myServerProxy.talkToNetwork(6);
			
			// need to check warning errors stored...
			myErrorListController = myServerProxy.getErrorListControllerDataHandle();
			if (myErrorListController.isMoreMessages() == true)
				processSaveMessages();
    		
    		if (myServerProxy.isRebootRequired() == true)
    		{
    			TcpError rebootError = new TcpError( myBundle.getString("SAVING_REBOOT"), TcpError.WARNING_ERROR );
				DlgError rebootDialog = new DlgError(rebootError, this, true);
				rebootDialog.setVisible(true);
				
				int loop;
				// short delay
				for (loop = 0; loop < 2500000; loop++);
				
				
				if (rebootDialog.getStatus() == 0)
				{
					System.out.println("reboot server");
				}
				else
					System.out.println("do not reboot server");
						
				// reboot the server if confirmed
				if (rebootDialog.getStatus() == 0)
		  	      	myServerProxy.talkToNetwork(7);
				
				return true;
				
			}
			return true;
		}
		return false;
	}

	public void windowClosed(WindowEvent evt)
	{
	}
    
    public void windowIconified(WindowEvent evt){}
    public void windowDeiconified(WindowEvent evt){}
	
	
	/**
	 * If FocusKeeper holds a window, activating this frame hands focus to that window instead;
	 * dialogFinished clears it.
	 */
	public void windowActivated(WindowEvent evt)
	{
		if ( FocusKeeper.getFocusWindow() != null)
		{
			FocusKeeper.giveWindowFocus();
		}
	}
	
	
	public void windowDeactivated(WindowEvent evt){}
    
    /***********************************************************************************/
    /***********************************************************************************/
    /******              START OF METHODS OVERRIDE setSize of Frame component          */
    /***********************************************************************************/
	/***********************************************************************************/
    public void setSize(Dimension frameSize) 
    {
    	// Only adds a trace print before Frame's own setSize.
    	if (myTrace == true)
    		System.out.println("in Notebook.setSize()");
    	super.setSize(frameSize);
    }
	
	/***********************************************************************************/
    /***********************************************************************************/
    /******              START OF METHODS OVERRIDE setVisisble Frame component          */
    /***********************************************************************************/
	/***********************************************************************************/ 
	public void setVisible(boolean b)  // centers the frame on the screen
	{
		Dimension frameSize = Utility.getDimension(Utility.SIZE_NOTEBOOK);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int xSize = (screenSize.width / 2) - (frameSize.width / 2);
		int ySize = (screenSize.height / 2) - (frameSize.height / 2);
		
		if (myTrace == true)
		{
			System.out.println("In Notebook.setVisible() frameSize width = " + frameSize.width + " framesize.height = " + frameSize.height);
		}
		setBounds(xSize, ySize, frameSize.width, frameSize.height);
		// The frame is raised before the call that actually shows or hides it.
		toFront();
		super.setVisible(b);
	}
	
	
	/***********************************************************************************/
    /***********************************************************************************/
    /******              START OF METHODS FROM MessageListener COMPONENT                 */
    /***********************************************************************************/
	/***********************************************************************************/
	
	public void messageFinished(int status)
	{
		if (myTrace == true)
			System.out.println("In Notebook.messageFinished()");
			// Despite the indentation, the focus request runs whether or not tracing is on.
			this.requestFocus();
	}
    
    /***********************************************************************************/
    /***********************************************************************************/
    /******              START OF METHODS FROM DialogListener COMPONENT                 */
    /***********************************************************************************/
	/***********************************************************************************/
	public void dialogFinished(int status)
	{
		if (myTrace == true)
			System.out.println("In Notebook.dialogFinished()");
		// Clearing the FocusKeeper window stops windowActivated from passing focus away once the
		// dialog is done.
		FocusKeeper.setFocusWindow(null);
		this.requestFocus();	
	}
	
	public Applet getAppletHandle()
	{
		// The owner is returned typed as an Applet.
		return myOwner;
	}
	
	
	/**
	 * Identifies the button by identity against the panel's array: OK validates the current page
	 * and saves through finishSession, Cancel asks for confirmation and then hides and shuts down
	 * without saving, and Help opens the help for the current page. Any other button does nothing.
	 */
	public void handleButton(Button obj)
	{
		Button [] buttons = myButtonPanel.getButtons();
		if(obj == buttons[OK_BUTTON]) // save changes and close the NB and applet...
		{
			if (validatePage(tabIamOn) == false)
	   			return; 
			if (myTrace == true)
				System.out.println("OK Button Hit");
			if (finishSession() == true)
			{
				myOwner.shutDown();
			}
		}
		
		else if(obj == buttons[CANCEL_BUTTON]) // don't save changes and close the NB and applet...
		{
			if (myTrace == true)
			{
				System.out.println("CANCEL Button Hit");
			}
			cancelDialog = new DlgMessage(myBundle.getString("NB_CANCEL_YES_NO"), (MessageListener) this);
				
			cancelDialog.setVisible(true);

			int okStatus = 0;
			// Status 0 is the confirming answer, the same value finishSession checks.
			if (cancelDialog.getStatus() == okStatus)
			{
	    		setVisible(false); 
	    		myOwner.shutDown();
			}  
		}
		
		else if(obj == buttons[HELP_BUTTON])// Help button load the htm file...
		{
			if (myTrace == true)
			{	
				System.out.println("HELP Button Hit");
			}
			doHelpPage();
		}
	}
	
	
	/***********************************************************************************/
    /***********************************************************************************/
    /******              START OF METHODS FROM KeyListener COMPONENT                 */
    /***********************************************************************************/
	/***********************************************************************************/
	
	public void keyTyped(KeyEvent evt){}
    
    public void keyPressed(KeyEvent evt)
    {
		Object obj = evt.getSource();
		// Enter on a focused button runs the same handler as a click; every other key is ignored.
		if(evt.getKeyCode() == KeyEvent.VK_ENTER && obj instanceof Button)
	    	handleButton((Button)obj);
	}
    
    public void keyReleased(KeyEvent evt){}
  
}
