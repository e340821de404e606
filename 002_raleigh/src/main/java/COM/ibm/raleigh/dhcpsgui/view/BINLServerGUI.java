package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.client.SimplePanel;
import COM.ibm.raleigh.ddnssgui.common.PasswordUser;
import COM.ibm.raleigh.ddnssgui.common.PromptForPassword;
import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.BINLServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.Comment;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient;
import COM.ibm.raleigh.dhcpsgui.biz.LSA1Group;
import COM.ibm.raleigh.dhcpsgui.biz.LSA2Group;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.PXEOptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetValidator;
import COM.ibm.raleigh.dhcpsgui.io.BINLAdministratorServer;
import COM.ibm.raleigh.dhcpsgui.io.DHCPConfigFileManager;
import COM.ibm.raleigh.dhcpsgui.io.DHCPFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPLocalFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPNcodNetworkHandler;
import COM.ibm.raleigh.dhcpsgui.io.DHCPParameterSet;
import COM.ibm.raleigh.dhcpsgui.io.DHCPRemoteFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPSocketNetworkHandler;
import COM.ibm.raleigh.dhcpsgui.io.IOUser;
import COM.ibm.raleigh.dhcpsgui.io.NetworkHandler;
import COM.ibm.raleigh.dhcpsgui.io.PromptForSave;
import COM.ibm.raleigh.dhcpsgui.notebook.BINLExcludedClientNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.BINLGlobalNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.BINLServerParametersNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.BorderPanel;
import COM.ibm.raleigh.dhcpsgui.notebook.CommentNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.LSA1GroupNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.LSA2ClientNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.LSA2GroupNotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.NotebookFrame;
import COM.ibm.raleigh.dhcpsgui.notebook.NotebookFrameWithOptionsPanel;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import com.ibm.eNetwork.onDemand.config.agents.BaseDetails;
import com.ibm.eNetwork.onDemand.config.node.Node;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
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
 * <CODE> BINLServerGUI </CODE> implements the core parts of the Boot Parameter Server's GUI.
 * Different versions of the Boot Parameter Server GUI will extend this class in order to 
 * achieve their unique functionality.     
 */
public abstract class BINLServerGUI extends Panel implements ViewUser, NotebookUser, IOUser, Observer, PasswordUser {
	
	private static final String cStmt1 =  "Licensed Materials - Property of Example Corp \n Example TCP/IP for OS/2 \n (c) Copyright Example Corp 1998. All rights reserved.\n";

	private static final String cStmt2 =  "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    public static TcpipLocale thisLocale = new TcpipLocale("");
    private static ResourceBundle thisBundle;
    private static final String bundleName = "COM.ibm.raleigh.dhcpsgui.resource.DHCPResources";
    
   	private static final String TEXT_BINL_GUI_TITLE = getResourceString("TEXT_BINL_GUI_TITLE");

	private static final String TEXT_LABEL_ADDRESS_UNKNOWN = getResourceString("TEXT_LABEL_ADDRESS_UNKNOWN");
	private static final String TEXT_LABEL_LEFT_PANEL = getResourceString("TEXT_LABEL_LEFT_PANEL");
	private static final String TEXT_LABEL_SAMPLE = getResourceString("TEXT_LABEL_SAMPLE");
	private static final String TEXT_LABEL_NEW_CONFIGURATION = getResourceString("TEXT_LABEL_NEW_CONFIGURATION");

	private static final String TEXT_TITLE_OPEN_FILE = getResourceString("TEXT_TITLE_OPEN_FILE");
	private static final String TEXT_TITLE_SAVE_AS = getResourceString("TEXT_TITLE_SAVE_AS");
	private static final String TEXT_TITLE_SAVE_FOR_NEW = getResourceString("TEXT_TITLE_SAVE_FOR_NEW");
	private static final String TEXT_TITLE_SAVE = getResourceString("TEXT_TITLE_SAVE");
	private static final String TEXT_TITLE_SAVE_AT_CLOSE = getResourceString("TEXT_TITLE_SAVE_AT_CLOSE");
	private static final String TEXT_TITLE_CLIPBOARD_BINL = getResourceString("TEXT_TITLE_CLIPBOARD_BINL");

	private static final String ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN = getResourceString("ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN");
	private static final String ERROR_MESSAGE_NO_NOTEBOOK_FOR_OPTION = getResourceString("ERROR_MESSAGE_NO_NOTEBOOK_FOR_OPTION");
	private static final String ERROR_MESSAGE_VALIDATION_ERRORS = getResourceString("ERROR_MESSAGE_VALIDATION_ERRORS");
	private static final String TEXT_MESSAGE_LOADING_NOTEBOOK_ = getResourceString("TEXT_MESSAGE_LOADING_NOTEBOOK");
	private static final String TEXT_MESSAGE_NOTHING_TO_SAVE = getResourceString("TEXT_MESSAGE_NOTHING_TO_SAVE");
	private static final String TEXT_MESSAGE_APPLET_STARTED_BINL = getResourceString("TEXT_MESSAGE_APPLET_STARTED_BINL");
	private static final String TEXT_MESSAGE_LOADING_SAMPLE = getResourceString("TEXT_MESSAGE_LOADING_SAMPLE");
	private static final String TEXT_MESSAGE_STARTING_NEW = getResourceString("TEXT_MESSAGE_STARTING_NEW");
	private static final String TEXT_MESSAGE_HAS_BEEN_DELETED = getResourceString("TEXT_MESSAGE_HAS_BEEN_DELETED");
	private static final String TEXT_MESSAGE_CLOSE_NOTEBOOK = getResourceString("TEXT_MESSAGE_CLOSE_NOTEBOOK");
	private static final String TEXT_BINL_SERVER = getResourceString("TEXT_BINL_SERVER");
	private static final String TEXT_INFO_TITLE_BINL = getResourceString("TEXT_INFO_TITLE_BINL");
	
	private static final String EMPTY_STRING = "";
    
	public static final String URL_DELIMITER = "/";
	
    InfoFrame clipBoard = new InfoFrame(TEXT_TITLE_CLIPBOARD_BINL);
    Configuration configuration;
    SubnetValidator subValidate;

    ViewSchemes vSchemes;
    ViewIcons vIcons;

    private SimplePanel MainTextPanel;
    private BorderPanel mainBorder;
	private BlankPanel rightBlankPanel;

    Banner latestBanner;
    HierarchicalView hView;
    ClientView clView;
    OptionView oView;
    LSA1GroupView lsa1View;
    LSA2GroupView lsa2View;
    SearchView srchView;
    OptionsForItemView ofiView;
    CrossRefView xrefView;
    View currentView;	// left view
    View currentRightView;	// right view

    boolean firstTime = true; // Flag for initialization needing to run once which depends on objects being created only first time called.
    boolean thruInit = false;
    
    FindSpecFrameBINL findSpec;
    FileView fView;
    ConfigItem nodeSelected, rightViewNodeSelected;
    
    DHCPConfigFileManager dFileMgr;
    DHCPFile dFile;	// information to and from server

    /**
     * Holds the action to resume once a save started by saveBeforeContinuing reports back.
     * NONECHOSEN means none is pending.
     */
    int ioActionChosen;
    static final int NONECHOSEN = 0;
    static final int EXITCHOSEN = 1;
    static final int CLOSECHOSEN = 2;
    static final int OPENCHOSEN = 3;
    static final int NEWCHOSEN = 4;
    static final int SAMPLECHOSEN = 5;

    String [] serverHostName;
    String[] serverIPaddress;

	String currentFileName;
    ConfigItem itemToBeMoved;
    boolean cutCase = false; // this is for cut (as opposed to copy operation)

    ConfigItem deletedItem;
    ConfigItem deletedItemParent;
    ConfigItem deletedItemSibling;
    
    boolean somethingChanged = false;

    private boolean notebookOpen =  false;
    BINLServerParametersNotebookFrame spNotebook; 
    BINLGlobalNotebookFrame gNotebook;
    CommentNotebookFrame comNotebook;
	BINLExcludedClientNotebookFrame exclNotebook;
    LSA1GroupNotebookFrame lsa1Notebook;
	LSA2GroupNotebookFrame lsa2Notebook;
	LSA2ClientNotebookFrame lsa2ClientNotebook;

    Applet myApplet;
    AppletContext myAppletContext;
	
	HelpFrame helpFrame;
	String helpInstructions;
	
	/**
	 * Static, so all instances share one connection.
	 */
	private static NetworkHandler dataOut;
	
	public static String theFileSeparator;

	Option currentOption; // current option being modified
	boolean rightOptionNodeChosen = false; // if true, currentOption has been initialized

	/**
	 * Set at the end of each constructor, so it refers to the most recently built instance.
	 */
	public static BINLServerGUI SERVERGUI;
/**
 * Constructor for BINLServerGUI
 */
BINLServerGUI(String hostName){
	super();
	// This constructor leaves myApplet null, so initFrame labels the panel by host name alone.
	serverHostName = new String[1];
	serverHostName[0] = hostName;
	this.setBackground(Color.lightGray);
	initFrame(hostName);
	SERVERGUI = this;
}

/**
 * Constructor for BINLServerGUI
 */
public BINLServerGUI(AppletContext myAppletContext, Applet myApplet) {

	this.myApplet = myApplet;
	this.myAppletContext = myAppletContext;
	
    BINLServerGUI.thisLocale = new TcpipLocale(this.myApplet.getParameter("TCPJAVALOCALE"));

	this.myApplet.showStatus(TEXT_MESSAGE_APPLET_STARTED_BINL);

	// the server host name is the host that served up the applet - the code base.

	URL codeBase = this.myApplet.getCodeBase();
	serverHostName = new String[1];
	serverHostName[0] = codeBase.getHost();
	
	// Passing null makes initFrame resolve the code base host, replacing the one-entry
	// serverHostName with one entry per address.
	initFrame(null);

	SERVERGUI = this;

}
/**
 * Constructor for BINLServerGUI
 */
public BINLServerGUI(AppletContext myAppletContext, Applet myApplet, String hostName) {

	this.myApplet = myApplet;
	this.myAppletContext = myAppletContext;

	BINLServerGUI.thisLocale = new TcpipLocale(this.myApplet.getParameter("TCPJAVALOCALE"));

	this.myApplet.showStatus(TEXT_MESSAGE_APPLET_STARTED_BINL);

	this.myApplet.getCodeBase();
	serverHostName = new String[1];
	serverHostName[0] = hostName;

	initFrame(hostName);

	SERVERGUI = this;
}

    /**
     * Returns String of resource for key
     */
    public static String getResourceString(String key) {
    	// The bundle is loaded once, on the first call, and that first call happens while the
    	// class initializes the TEXT_ and ERROR_ constants below. The locale is whatever
    	// TcpipLocale.getLocale() returns at that moment; the TCPJAVALOCALE set later in the
    	// constructors does not reload it.
    	if (thisBundle == null) {
    		thisBundle = ResourceBundle.getBundle(bundleName, TcpipLocale.getLocale());
    	}
    	
    	if (thisBundle == null) {
    		throw new ShouldNotOccurException("The resource bundle for this locale cannot be found");
    	}
    	
    	// A missing key raises ShouldNotOccurException. For the static constants this happens
    	// during class initialization, so the class fails to load.
    	try {
    		return thisBundle.getString(key);
    	} catch (MissingResourceException mre) {
    		System.err.println("getResourceString() for string "+mre.getKey()+" -- exception is <"+mre+">");
    		throw new ShouldNotOccurException();
    	}
    }

    /***
     * returns TcpipLocale
     */
    public static TcpipLocale getDHCPLocale() {
    	return thisLocale;
    }

/**
 * BINLServerGUI:  init menu.
 */
public void init() {

	// Only the frame version uses a socket and a password prompt. The other version takes its
	// handler from the applet node and goes straight to passwordValidationSucceeded.
	if (this instanceof BINLServerGUIForFrame) {
		dataOut = new DHCPSocketNetworkHandler(myApplet, BINLAdministratorServer.PORT_NUMBER, serverHostName[0]);
	    if (dataOut == null || !((DHCPSocketNetworkHandler)dataOut).socketCreated()) {
	    	new MsgFrame(getFrame(), getResourceString("ERROR_CONTACTING_SERVER"), true);
		    handleExit();
		    return;
	    }	
	} else {
		dataOut = new DHCPNcodNetworkHandler(serverHostName[0], myApplet);
		passwordValidationSucceeded();
		return;
	}
	
   // Work continues through the PasswordUser callbacks below rather than after this call.
   if (dataOut != null && dataOut instanceof DHCPSocketNetworkHandler) {
   		((DHCPSocketNetworkHandler)dataOut).setSocketTimeout(30000);
        new PromptForPassword(this, getResourceString("TEXT_PROMPT_FOR_PASSWORD"), TEXT_BINL_GUI_TITLE, getResourceString("TEXT_BUTTON_OK"), getResourceString("TEXT_BUTTON_CANCEL"), ((DHCPSocketNetworkHandler)dataOut).getSocket());
        return;
   }

   passwordValidationSucceeded();
}

public void passwordValidationSucceeded() {
    // The 30000 timeout set for the password prompt is lifted here with 0, so later server
    // requests are not cut off by it.
    if (dataOut != null && dataOut instanceof DHCPSocketNetworkHandler) {
   		((DHCPSocketNetworkHandler)dataOut).setSocketTimeout(0);
    }

	/* get the file separator character from the server */
	theFileSeparator = dataOut.getFileSeparator();

	/* The complete GUI frame has to be in place before the
	 * PXEOptionSkeletonManager is initialized, since it uses
	 * a dialog for catching user notifications.
	 */
	
	completeInitFrame();

	// A null host name selects local files instead of the server.
	if (serverHostName[0] != null) {

		if (this instanceof BINLServerGUIForFrame) {
			dFile = new DHCPRemoteFile(dataOut);
			PXEOptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), true, TEXT_BINL_SERVER);
		} else {
			dFile = (DHCPFile) BaseDetails.getNode(myApplet).performOperation(103, null);
			PXEOptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), ((DHCPParameterSet)dFile).getPXEOptionFile());
		}

	} else {
		dFile = new DHCPLocalFile();
		PXEOptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), false, TEXT_BINL_SERVER);
	}
	
	// The file manager needs dFile, so it is built only after one of the branches above has set
	// it.
	dFileMgr = new DHCPConfigFileManager(getFrame(), dFile, this, dataOut.getDefaultDirectory());
	dFileMgr.initialize();
	
	// The views must exist and be initialized before the default file is opened, since
	// openConfiguration swaps and selects views.
	initializeViews();
	updateMenu();
	openConfiguration(dFileMgr.getDefaultDirectory() + theFileSeparator + "binlsd.cfg");
	// thruInit is set only after the default file has been opened, so updateIOStatus raises no
	// dialog for that first open.
	thruInit = true;
	this.setVisible(true);
	// The check comes after the open, so the attempt with the unobtained directory has already
	// been made when the error is shown.
	if (dataOut.getDefaultDirectory().equals("NO_ETC_VALUE")) {  // default directory was not obtained
		new MsgFrame(getFrame(), getResourceString("ERROR_NO_ETC_VALUE"));
	}
}

public void passwordValidationFailed() {
	// init() runs again, creating a new socket handler and a new prompt; the earlier handler in
	// dataOut is closed and replaced.
	new MsgFrame(getFrame(), getResourceString("TEXT_INVALID_PASSWORD"));
	if (dataOut instanceof DHCPSocketNetworkHandler)
		((DHCPSocketNetworkHandler)dataOut).closeStreams();
    init();
}

public void passwordValidationCancelled() {
    handleExit();
}

public static NetworkHandler getConnectionToServer() {
	return dataOut;
}
/**
 * Sets up left view, right view and their hierarchy 
 */
private void createViews() {
	findSpec = new FindSpecFrameBINL(this);
	hView = new HierarchicalView(configuration, this);
	hView.loadView(configuration);
	clView = new ClientView(configuration, this);
	lsa1View = new LSA1GroupView(configuration, this);
	lsa2View = new LSA2GroupView(configuration, this);
	oView = new OptionView(configuration, this);
	srchView= new SearchView(configuration, this);
	xrefView= new CrossRefView(configuration, this);
	ofiView= new OptionsForItemView(configuration, this);
	rightViewNodeSelected = null;
}
/**
 * Initializes views
 */
public void initializeViews() {

	nodeSelected = configuration.getBINLGlobal(); // initialize to the BINL global since it always exists

	hView.initializeView();
	changeLeftView(hView);
	// Cleared before setNodeSelected so the shortcut for an already shown item is skipped and the
	// right view is rebuilt.
	rightViewNodeSelected = null;
	setNodeSelected(configuration.getBINLGlobal(), hView);
	latestBanner.refresh(nodeSelected);

	((ListView)clView).initializeView();
	((ListView)lsa1View).initializeView();
	((ListView)lsa2View).initializeView();
	((ListView)oView).initializeView();
	// System.gc() is requested on every call except the first.
	if (firstTime) {
		firstTime = false;
	} else {
		System.gc();
	}
	
}
/**
 * Displays the given message in an information dialog.
 */

private void askToCloseNotebook(String message) {
	InfoFrame frame = new InfoFrame(true, TEXT_INFO_TITLE_BINL);
	frame.setText(message);
	frame.setVisible(true);
}
/**
 * Function starts a new configuration.  If something has changed, a dialog asks 
 * the user whether the current configuration should be saved first. 
 */
public void doFileNew() {
	if (notebookOpen) {
		askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
		return;
	}

	if (somethingChanged) {
		saveBeforeContinuing(NEWCHOSEN, TEXT_TITLE_SAVE_FOR_NEW);
	}
	else {
		dFileMgr.cleanup();
		startNewConfiguration();
	}
}


/**
 * Function does the work to save before proceeding with the action requested
 */
private void saveBeforeContinuing(int ioAction, String title) {
        // Any response other than 1 or 2 leaves the configuration and the requested action
        // untouched.
        int userResponse = new PromptForSave(getFrame(), TEXT_BINL_GUI_TITLE).getUserResponse();
        // 1 = save first, 2 = continue without saving
        if (userResponse == PromptForSave.SAVE_BEFORE_CONTINUE)
        	if (currentFileName != null) {
        		// The requested action is recorded in ioActionChosen and carried out by
        		// updateIOStatus when the save reports code 1 or 2.
        		saveIfAsked(ioAction, title, currentFileName);
        	}
        	else {
         		saveIfAsked(ioAction, title, null);
        	}
        else if (userResponse == PromptForSave.CONTINUE_NO_SAVE){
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
/**
 * Function opens a configuration.  If something has changed, a dialog asks 
 * the user whether the current configuration should be saved first. 
 */
public void doFileOpen() {
	if (notebookOpen) {
		askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
		return;
	}
	latestBanner.refresh();
	if (somethingChanged) {
		saveBeforeContinuing(OPENCHOSEN, TEXT_TITLE_SAVE_FOR_NEW);
	}
	else {
		openConfiguration();
	}
}
public void doLoadSample() {
	if (notebookOpen) {
		askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
		return;
	}
	if (somethingChanged) {
		saveBeforeContinuing(SAMPLECHOSEN, TEXT_TITLE_SAVE_FOR_NEW);
	}
	else {
		loadSample();
	}
}
/**
 * Function responds to a Save As request
 */
public void doFileSaveAs() {
	if (notebookOpen) {
		askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
		return;
	}
	saveIfAsked(NONECHOSEN, TEXT_TITLE_SAVE_AS, null);
}
/**
 * Function responds to a Save request
 */
public void doFileSave() {
	if (notebookOpen) {
		askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK);
		return;
	}
	if (somethingChanged) {
		saveIfAsked(NONECHOSEN, null, currentFileName);
	} else {
		latestBanner.refresh(TEXT_MESSAGE_NOTHING_TO_SAVE);		
	}
}
/**
 * Used to perform continued actions after IOAction completes. 
 */
public void updateIOStatus(String fileName, String message, int action) {
	// The codes come from the file manager through the IOUser callback. Codes not listed here are
	// ignored.
	if (action == READ_COMPLETE) {
		latestBanner.refresh(message);
		currentFileName = fileName;
		MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + fileName);
		nodeSelected = null;
		initializeViews();
		// The read just completed tells whether the configuration differs from its file.
		somethingChanged = dFileMgr.thereWereErrorsInFile();
		return;
		
	}
	else if (action == READ_DELETE || action == SAVE_STARTED || action == RETURN_TO_CONFIG || action == NONE) {
		latestBanner.refresh(message);
		return;
	}
	else if (action == READ_CANCELLED) {
			rightViewNodeSelected = null;
			changeLeftView(hView);
			latestBanner.refresh(message);
			setNodeSelected(configuration.getBINLGlobal(), hView);

		return;
	} else if (action == READ_QUIT) { 
		rightViewNodeSelected = null;
		changeLeftView(hView);
		latestBanner.refresh(message);
		dFileMgr.cleanup();
		startNewConfiguration();
		setNodeSelected(configuration.getBINLGlobal(), hView);
		return;
	} else if (action == FILE_NOT_FOUND) { 
		rightViewNodeSelected = null;
		changeLeftView(hView);
		latestBanner.refresh(message);
		// Before thruInit is set, that is during the startup open, the message goes only to the
		// banner. Afterwards it is also shown in a dialog.
		if (thruInit)
			{
			InfoFrame frame = new InfoFrame(true, TEXT_INFO_TITLE_BINL);
			frame.setText(message);
			frame.setVisible(true);
			}
		setNodeSelected(configuration.getBINLGlobal(), hView);
		return;
	} else if (action == EXIT_APPLICATION) {
    	exitAction();
    	return;
	}	
	else if (action == SAVE_CANCELLED) {
		// A cancelled save drops the action that was waiting for it; the configuration stays as it
		// is, still marked as changed.
		ioActionChosen = NONECHOSEN;
		latestBanner.refresh(message);
		return;
	}
	else if (action == SAVE_COMPLETE) {
		if (ioActionChosen == NEWCHOSEN) {
       		ioActionChosen = NONECHOSEN;
			startNewConfiguration();
			return;
		} else if (ioActionChosen == OPENCHOSEN) {
       		ioActionChosen = NONECHOSEN;
       		latestBanner.refresh(message);
			openConfiguration();
			return;
		} else if (ioActionChosen == SAMPLECHOSEN) {
       		ioActionChosen = NONECHOSEN;
       		latestBanner.refresh(message);
			loadSample();
			return;
        } else if (ioActionChosen == EXITCHOSEN) {
       		// For a pending exit, continueSaving passes the saved result on before the connection
       		// is closed. somethingChanged is cleared so the exit is not asked to save again.
       		ioActionChosen = NONECHOSEN;
       		continueSaving();
       		somethingChanged = false;
        	exitAction();
        	return;
        } else if (ioActionChosen == NONECHOSEN) {
        	latestBanner.refresh(message);
        	currentFileName = fileName;
			// With no pending action, a file name marks the configuration as saved and relabels the
			// left panel.
			if (fileName != null) {
       			somethingChanged = false;
        		MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + fileName);
        		continueSaving();
			}
			return;
		}
		return;
	}
	else if (action == ABORT_CONFIGURATION) {
		latestBanner.refresh(message);
		startNewConfiguration();
		return;
	}

}
/**
 * Displays search results of searchText, searchField and whether or not it was searched for the whole word
 */
public void displaySearchResults(String searchText, String searchField, boolean wholeWord) {
	findSpec.setVisible(false);
	// The find dialog is hidden first. A null search text leaves the views as they are.
	if (searchText == null) {
		return;
	}
	srchView.initializeView(searchText, searchField, wholeWord);
	changeLeftView(srchView);
	resetRightView();
	latestBanner.refresh();
}
/**
 * Sets the nodeSelected to nodeSelected
 */
public void setNodeSelected(ConfigItem nodeSelected, View view) {

	// Selecting the item whose options already fill the right view only refreshes; the right view
	// is not rebuilt.
	if (rightViewNodeSelected == nodeSelected) {
		this.nodeSelected = nodeSelected;
		if (currentRightView != null) {
			currentRightView.refresh(true);
		} else {
			latestBanner.refresh(this.nodeSelected);
		}
		return;
	}

	// In the option view an option's cross references go to the right view. Other items just
	// become the selection.
	if (currentView instanceof OptionView) {
		if (nodeSelected instanceof Option) {
			xrefView.setCurrentItem(nodeSelected);
			xrefView.initializeView();
			changeRightView(xrefView);
		} else
			this.nodeSelected = nodeSelected;
	}
	else if (nodeSelected instanceof Option) {
		// In the search view, options are selected without unselecting or refreshing the left
		// view.
		if (currentView != srchView) {
			currentView.unselect();
			this.nodeSelected = nodeSelected;
			currentView.refresh(true);
			// A selection made from the options-for-item view keeps rightViewNodeSelected, so
			// selecting that owner again takes the shortcut above.
			if (!(view instanceof OptionsForItemView)) {
				rightViewNodeSelected = null;
			}
		} else 
			this.nodeSelected = nodeSelected;
	}
	else if (!(nodeSelected instanceof Comment)
		&& !(nodeSelected instanceof Configuration)
		&& !(nodeSelected instanceof LSA1Group)
		&& !(nodeSelected instanceof ExcludedClient)) {
		// Every other item shows its options on the right. Comments, the configuration, LSA1
		// groups and excluded clients clear the right view instead.
		ofiView.setCurrentItem(nodeSelected);
		((ListView)ofiView).initializeView();
		changeRightView(ofiView);
		if (currentRightView != null)
			currentRightView.unselect();
		this.nodeSelected = nodeSelected;
		rightViewNodeSelected = nodeSelected;
	}
	else {
		rightViewNodeSelected = null;
		this.nodeSelected = nodeSelected;
		// Selecting the configuration leaves the right view as it is.
		if (nodeSelected != configuration) {
			resetRightView(this.nodeSelected.getName());
		}
		else if (view != hView) {
			currentView.unselect();
		}
	}
	updateMenu();
	latestBanner.refresh(nodeSelected);
}

/**
 * Update Menu bar in a manner appropriate for the particular platform.
 */
 	public abstract void updateMenu();
/**
 * Select viewItem. If it is already NodeSelected then go ahead and open up notebook.  
 */
public void doubleClickOn(ConfigItem viewItem, View view) {
	if (nodeSelected != viewItem)
		setNodeSelected(viewItem, view);
		
		// After setting the nodeSelected as viewItem, check for cutState of viewItem.
		// If cutControl is marked then return instead of opening notebook.
		// Cut and paste operation is in progress.
	if (viewItem.getCutState())	
		return;
	modifySelectedItem();
}  
/**
 * Function saves file currentFileName
 */
 private void saveIfAsked(int action, String title, String saveFileName) {
    ioActionChosen = action;
    dFileMgr.saveConfig(configuration, saveFileName, title);
		
}
public void continueSaving() {
	// Only the non-frame version hands the result to the applet node, and the skeleton manager is
	// terminated first.
	if ( ! (this instanceof BINLServerGUIForFrame)) {
		Node node = BaseDetails.getNode(myApplet);
		
		PXEOptionSkeletonManager.terminate();
		
		if (DHCPNcodServerGUIApplet.APPLETCATIONFLAG) {
			node.performOperation(DHCPAgentsDaemon.AppletcationSaveOid, currentFileName);
		} else {
			node.performOperation(104, dFile);
		}
	}
}
/**
 * Function returns node currently selected
 */
public ConfigItem getNodeSelected() {
	return nodeSelected;
}
/*
 * Function called when notified of update to one of the right views
 * for now, can be called by other non-rightViews
 */
public void update(Observable observable, Object object) {
	
    // The object argument is the item that changed, not the observable that notified. null carries
    // no item and is ignored.
    if (object==null) {
    	return;
    }
	Observable changed = (Observable) object;

	// java.util.Observable.addObserver ignores an observer that is already registered, so calling
	// this on every notification does not multiply callbacks.
	changed.addObserver(this);	// to cascade updates
	
	// Non-option items are watched by the hierarchical, LSA1 group and client views; options only
	// by the option view.
	if (! (changed instanceof Option)) {
		changed.addObserver(hView);	// always re-display item
		changed.addObserver(lsa1View);	// always re-display item
		changed.addObserver(clView);	// always re-display item
		return;
	}

	// always update Option View Screen
	if (changed instanceof Option)	{
		changed.addObserver(oView);
	}
}
/**
 * Function exits the BINL Server GUI
 */
public void exitApp() {	
	if (notebookOpen) {
		askToCloseNotebook(TEXT_MESSAGE_CLOSE_NOTEBOOK );
		return;
	}

	if (somethingChanged) {
		saveBeforeContinuing(EXITCHOSEN, TEXT_TITLE_SAVE_AT_CLOSE);
	}
	else {
		exitAction();
	}
}
/**
 * Function cleans up, closes the connection to the server and exits.
 */
private void exitAction() {
	dFileMgr.cleanup();

    PXEOptionSkeletonManager.terminate();
	
	// Only the socket handler has streams to close. dataOut is static and becomes null, so
	// getConnectionToServer returns null afterwards.
	if (dataOut != null && dataOut instanceof DHCPSocketNetworkHandler) {
		((DHCPSocketNetworkHandler)dataOut).closeStreams();
    	dataOut = null;
	}
	
    handleExit();
}
/**
 * Function checks to see if the Notebook is opened.  Return as boolean. 
 */
private boolean informNotebookIsUp() {
	if (notebookOpen) {
		latestBanner.refresh(ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN);
		askToCloseNotebook(ERROR_MESSAGE_NOTEBOOK_ALREADY_OPEN);
		return true;
	}
	// Checking also claims the notebook slot. On a false return notebookOpen is already true, so
	// any caller that then bails out without opening a notebook must set it back to false, as
	// modifySelectedItem does.
	notebookOpen = true;
	return false;
}
/**
 * Function used to Open selected item
 */
public void modifySelectedItem() {
	ConfigItem       
	parentForNotebook = null,
	nodeOnNotebook = null;
	NotebookFrame notebookToOpen = null;
	if (informNotebookIsUp()) { 
		return; 
	}

	if (nodeSelected.getCutState()) {
		notebookOpen = false;
		return;
	}

    currentOption = null;
    rightOptionNodeChosen = false;
	
	latestBanner.refresh(TEXT_MESSAGE_LOADING_NOTEBOOK_);

	if (nodeSelected instanceof Option) {
		if (currentRightView instanceof OptionsForItemView) {
			// An option picked in the options-for-item view opens its parent's notebook. The
			// option is kept in currentOption so the notebook can show its tab and closeNotebook
			// can reselect it.
			currentOption = (Option) nodeSelected;
			nodeSelected = nodeSelected.getParent();
			rightOptionNodeChosen = true;
		}
		else {
        	latestBanner.refresh(ERROR_MESSAGE_NO_NOTEBOOK_FOR_OPTION);
			notebookOpen = false;
			return;
		}
	} else if (nodeSelected instanceof BINLServerParameters){
		// Server parameters get a notebook only when picked from the right view. Elsewhere the
		// loading message is cleared and the notebook slot released.
		if (currentRightView instanceof OptionsForItemView) {
			if (spNotebook == null) {					
				spNotebook = new BINLServerParametersNotebookFrame();
			}
			notebookToOpen = spNotebook;
			rightOptionNodeChosen = true;
		} else {
			notebookOpen = false;
			latestBanner.refresh("");
			return;
		}
	}
			
	if (!rightOptionNodeChosen) {
		parentForNotebook = nodeSelected.getParent();
		nodeOnNotebook = nodeSelected;
	}
	else {
		// Coming from the right view, nodeSelected already owns the options, so it serves as both
		// parent and edited item.
		parentForNotebook = nodeSelected;
		nodeOnNotebook = nodeSelected;
	}

	if (nodeSelected instanceof Configuration) {
		if (spNotebook == null) {					
			spNotebook = new BINLServerParametersNotebookFrame();
		}
		notebookToOpen = spNotebook;
		// The configuration itself is not edited; its server parameters are put on the server
		// parameters notebook.
		nodeOnNotebook = ((Configuration)nodeSelected).getBINLServerParameters();
	}
	else if (nodeSelected instanceof BINLGlobal)	{
		if (gNotebook == null) {					
			gNotebook = new BINLGlobalNotebookFrame();
		}
		notebookToOpen = gNotebook;
	}
	else if (nodeSelected instanceof LSA1Group)	{
		if (lsa1Notebook == null) {					
			lsa1Notebook = new LSA1GroupNotebookFrame();
		}
		notebookToOpen = lsa1Notebook;
	}
	else if (nodeSelected instanceof LSA2Group)	{
		if (lsa2Notebook == null) {					
			lsa2Notebook = new LSA2GroupNotebookFrame();
		}
		notebookToOpen = lsa2Notebook;
	}
	else if (nodeSelected instanceof Client)	{
		if (lsa2ClientNotebook== null) {					
			lsa2ClientNotebook = new LSA2ClientNotebookFrame();
		}
		notebookToOpen = lsa2ClientNotebook;
	}
	else if (nodeSelected instanceof Comment)	{
		if (comNotebook == null) {					
			comNotebook = new CommentNotebookFrame();
		}
		notebookToOpen = comNotebook;
	}
	else if (nodeSelected instanceof ExcludedClient)	{
		if (exclNotebook == null) {					
			exclNotebook = new BINLExcludedClientNotebookFrame();
		}
		notebookToOpen = exclNotebook;
	}
	// The last argument is false here and true in the add methods, which pass a new, empty item.
	notebookToOpen.initializeNotebook(parentForNotebook, nodeOnNotebook, configuration, configuration.getBINLGlobal(), this, false);
	notebookToOpen.setVisible(true);
	
	// open() is skipped for a notebook reached through an option; only a tab is selected below.
	if (!rightOptionNodeChosen) {
		notebookToOpen.open();
	}
	if (rightOptionNodeChosen) {
		if (notebookToOpen instanceof NotebookFrameWithOptionsPanel) {
		    // These three notebooks go to tab 1. The others are asked for the tab of
		    // currentOption.
		    if (notebookToOpen instanceof LSA2ClientNotebookFrame || 
		        notebookToOpen instanceof LSA2GroupNotebookFrame ||
		        notebookToOpen instanceof BINLGlobalNotebookFrame) {
		        ((NotebookFrameWithOptionsPanel)notebookToOpen).selectTab(1);  // first non-zeroth tab
		    } else		    
		    ((NotebookFrameWithOptionsPanel)notebookToOpen).selectOptionsTab(currentOption);
		}
	}
	
}
/**
 * Function used to add LSA1Group from view level.
 */
public void addLSA1Group() {
		if (informNotebookIsUp()) {
			return;
		}
		latestBanner.refresh(TEXT_MESSAGE_LOADING_NOTEBOOK_);

		ConfigItem parentForNotebook;
		if (nodeSelected == null)
			parentForNotebook = configuration.getBINLGlobal();
		else 
			parentForNotebook = nodeSelected;
		if (lsa1Notebook == null) {					
			lsa1Notebook = new LSA1GroupNotebookFrame();
		}
		lsa1Notebook.initializeNotebook(parentForNotebook, new LSA1Group(), configuration, configuration.getBINLGlobal(), this, true);
		lsa1Notebook.setVisible(true);	
		lsa1Notebook.open();
}
/**
 * Function used to add LSA2Client from view level.
 */
public void addLSA2Client() {
		if (informNotebookIsUp()) {
			return;
		}
		latestBanner.refresh(TEXT_MESSAGE_LOADING_NOTEBOOK_);

		ConfigItem parentForNotebook;
		if (nodeSelected == null)
			parentForNotebook = configuration.getBINLGlobal();
		else 
			parentForNotebook = nodeSelected;
		if (lsa2ClientNotebook == null) {					
			lsa2ClientNotebook = new LSA2ClientNotebookFrame();
		}
		lsa2ClientNotebook.initializeNotebook(parentForNotebook, new Client(), configuration, configuration.getBINLGlobal(), this, true);
		lsa2ClientNotebook.setVisible(true);	
		lsa2ClientNotebook.open();
}
/**
 * Function used to add LSA2Group from view level.
 */
public void addLSA2Group() {
		if (informNotebookIsUp()) {
			return;
		}
		latestBanner.refresh(TEXT_MESSAGE_LOADING_NOTEBOOK_);

		ConfigItem parentForNotebook;
		if (nodeSelected == null)
			parentForNotebook = configuration.getBINLGlobal();
		else 
			parentForNotebook = nodeSelected;
		if (lsa2Notebook == null) {					
			lsa2Notebook = new LSA2GroupNotebookFrame();
		}
		lsa2Notebook.initializeNotebook(parentForNotebook, new LSA2Group(), configuration, configuration.getBINLGlobal(), this, true);
		lsa2Notebook.setVisible(true);	
		lsa2Notebook.open();
}

public void addComment() {
		if (informNotebookIsUp()) {
			return;
		}
		latestBanner.refresh(TEXT_MESSAGE_LOADING_NOTEBOOK_);

		ConfigItem parentForNotebook;
		if (nodeSelected == null)
			parentForNotebook = configuration.getBINLGlobal();
		else 
			parentForNotebook = nodeSelected;
		if (comNotebook == null) {					
			comNotebook = new CommentNotebookFrame();
		}
		comNotebook.initializeNotebook(parentForNotebook, new Comment(), configuration, configuration.getBINLGlobal(), this, true);
		comNotebook.setVisible(true);	
		comNotebook.open();
}
public void addExcludedClient() {

		if (informNotebookIsUp()) {
			return;
		}
		latestBanner.refresh(TEXT_MESSAGE_LOADING_NOTEBOOK_);

		ConfigItem parentForNotebook;
		if (nodeSelected == null)
			parentForNotebook = configuration.getBINLGlobal();
		else 
			parentForNotebook = nodeSelected;
		if (exclNotebook == null) {					
			exclNotebook = new BINLExcludedClientNotebookFrame();
		}
		exclNotebook.initializeNotebook(parentForNotebook, new ExcludedClient(), configuration, configuration.getBINLGlobal(), this, true);
		exclNotebook.setVisible(true);	
		exclNotebook.open();
}
/**
 * Function used to Expand All
 */
public void expandAll() {
	// Only the hierarchical view can expand; in other views this does nothing.
	if (currentView == hView) {
		hView.expandAll();
		hView.refresh();
	}
}
/**
 * Shows AboutBox
 */
public void showAboutBox() {
	final AboutBINLFrame a = new AboutBINLFrame();	
	a.setVisible(true);

}
/**
 * Function used to collapseall
 */
public void collapseAll() {
	if (currentView == hView) {
		hView.collapseAll();
		hView.refresh();
	}
}
/**
 * Function to cleanup after closing notebook
 */
public void closeNotebook(Frame frame, boolean changed) {	
	// When the notebook was opened from the right view, the selection returns to the option that
	// was picked rather than staying on its parent.
	if (rightOptionNodeChosen && currentOption != null) {
		nodeSelected  = (ConfigItem)currentOption;
		rightViewNodeSelected = null;
	}

	// Only a changed notebook marks the configuration modified and reselects the item, which also
	// updates the menu and banner.
	if (changed) {
		somethingChanged = true;
		setNodeSelected(nodeSelected, hView);
		currentView.refresh(true);
	}
	frame.setVisible(false);
	notebookOpen = false;
	latestBanner.refresh(nodeSelected);
	if (rightOptionNodeChosen)
		currentRightView.refresh(true);
	rightOptionNodeChosen = false;
}

/**
 * Function to cleanup after closing notebook
 */
public void closeNotebook(Frame frame, ConfigItem newConfigItem) {
	// The option picked in the right view belonged to the edited item, so it is not selected again.
	rightOptionNodeChosen = false;
	
	// A null replacement is rejected. The item the notebook edited is replaced, whichever row is
	// selected now, and the copy becomes the selection the refresh highlights; then the ordinary
	// close runs with changed set to false.
	if (newConfigItem == null) {
		throw new ShouldNotOccurException("DHCPTop closeNotebook() called with null ConfigItem");
	}
	((NotebookFrame) frame).getItem().replaceItem(newConfigItem);
	nodeSelected = newConfigItem;
	currentView.refresh(true);
	setNodeSelected(newConfigItem, hView);
	closeNotebook(frame, false);
	if (rightOptionNodeChosen)
		currentRightView.refresh(true);
	rightOptionNodeChosen = false;
}
/**
 * Function displays appropriate help message
 */
public void displayHelp(String topic) {
	latestBanner.refresh(helpInstructions);
	helpFrame.showHelp(topic);
	latestBanner.refresh("");
}
/**
 * Function used to open the file provided by the applet's node
 */
public void appletcationFileOpen(String suffix) {
	dFile = (DHCPFile) BaseDetails.getNode(myApplet).performOperation(103, null);
	// The skeleton manager is reinitialized with the new file's PXE option file before the
	// configuration is filled from that file.
	PXEOptionSkeletonManager.initialize(dataOut, dataOut.getDefaultDirectory(), ((DHCPParameterSet)dFile).getPXEOptionFile());
	configuration.initializeItem(dFile);
	MainTextPanel.setText(suffix);
	initializeViews();
}
/**
 * Starts a new configuration.
 */
private void startNewConfiguration() {
	somethingChanged = false;
	latestBanner.refresh(TEXT_MESSAGE_STARTING_NEW);
	configuration.initializeItem();
	// A new configuration has no file name, so a later Save asks for one.
	currentFileName = null;
	MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + TEXT_LABEL_NEW_CONFIGURATION);
	initializeViews();
}
/**
 * Resets the panel on the left hand side
 */
private void resetLeftView() {
	DHCPServerGUILayoutManager guiLayout = (DHCPServerGUILayoutManager)this.getLayout();
	if (currentView != null) { this.remove((Component)currentView); }
	guiLayout.removeMainTree();
	MainTextPanel.setText(""); // blank out the label above the left panel
	currentView = null; // reset currentView to null
    this.invalidate();
    this.validate();
}
/**
 * Resets the panel on the right hand side with a blank panel
 */
private void resetRightView() {
	DHCPServerGUILayoutManager guiLayout = (DHCPServerGUILayoutManager)this.getLayout();
	if (currentRightView != null) { this.remove((Component)currentRightView); }
	if (rightBlankPanel.isShowing()) { this.remove(rightBlankPanel); }
	guiLayout.removeOptionTree();
	this.add(rightBlankPanel);
	guiLayout.addOptionTree(rightBlankPanel);
	rightBlankPanel.setShowing(true);
	currentRightView = null; // reset currentView to null
    this.invalidate();
    this.validate();
}
/**
 * Resets the panel on the right; the message is ignored
 */
private void resetRightView(String message) {
        resetRightView();
}
/**
 * Function loads the sample file in to View
 */
private void loadSample() {
	somethingChanged = false;
	resetLeftView();
	resetRightView();
	latestBanner.refresh(TEXT_MESSAGE_LOADING_SAMPLE);
	dFileMgr.readSample(configuration);
	// The sample has no file name, so a later Save passes null as the name.
	currentFileName = null;
	MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + TEXT_LABEL_SAMPLE);
	initializeViews();
}

/**
 * Takes user to the open file dialog.
 */
private void openConfiguration() {

	openConfiguration(null);
}

/**
 * Takes user to open.
 */
private void openConfiguration(String dir) {
	somethingChanged = false;
	resetLeftView();
	resetRightView();
	// Reset before reading, so a read that yields no file leaves no name behind.
	currentFileName = null;
	dFileMgr.readConfig(configuration, TEXT_TITLE_OPEN_FILE, dir);
	currentFileName = dFileMgr.getFileName();
	if (currentFileName != null) {

		if (this instanceof BINLServerGUIForFrame) 
			MainTextPanel.setText(TEXT_LABEL_LEFT_PANEL + currentFileName);
		else
			MainTextPanel.setText(currentFileName);

		initializeViews();
		// A file read with errors counts as changed. The open dialog does not wait, so this is the
		// last read's value until the read completes and updateIOStatus (code 5) sets it again.
		somethingChanged = dFileMgr.thereWereErrorsInFile();
	}
	else {
		// With no file read, the hierarchical view is shown with the BINL global selected.
		changeLeftView(hView);
		setNodeSelected(configuration.getBINLGlobal(), hView);
	}
}
/**
 * Function does the work to start clipboard.
 */
public void viewClipboard() {
	clipBoard.setItem(itemToBeMoved);
	clipBoard.setVisible(true);
}
/**
 * Function used to Cut current item.
 */
public void doCut() {
	cutCase = true;
	currentView.unselect();
	// Only one item carries the cut mark: the previous one is cleared first.
	if (itemToBeMoved != null) itemToBeMoved.markCutState(false);
	itemToBeMoved = nodeSelected;
	itemToBeMoved.markCutState(true);
	currentView.refresh(true, false);
	// The selection is emptied, so a paste needs a new target to be chosen.
	nodeSelected = null;
	updateMenu();
}
/**
 * Function used to Copy current item.
 */
public void doCopyItem() {
	boolean hadItem = false;
	cutCase = false;
	currentView.unselect();
	if (itemToBeMoved != null) {
		hadItem = true;
		itemToBeMoved.markCutState(false);
	}
	itemToBeMoved = (ConfigItem)nodeSelected.itemClone();
	if (hadItem) currentView.refresh(true, false);
	nodeSelected = null;
	updateMenu();
}
/**
 * Function used to Copy current tree.
 */
public void doCopyTree() {
	boolean hadItem = false;
	cutCase = false;
	currentView.unselect();
	if (itemToBeMoved != null) {
		hadItem = true;
		itemToBeMoved.markCutState(false);
	}
	itemToBeMoved = (ConfigItem)nodeSelected.clone();
	if (hadItem) currentView.refresh(true);
	nodeSelected = null;
	updateMenu();
}

/**
 * Function used to Paste copied(cut) item after nodeSelected.
 */
public void doPasteAfter() {
	// A cut item pasted after itself stays where it is; only the cut mark is cleared.
	if (cutCase && nodeSelected == itemToBeMoved) {
		itemToBeMoved.markCutState(false);
		itemToBeMoved = null;
		cutCase = false;
		currentView.refresh(true, false);
		return;
	}
	// A cut item is unlinked from its old parent before commitAt places it, so it is never in the
	// tree twice.
	if (cutCase) { 
		itemToBeMoved.getParent().deleteChild(itemToBeMoved);
	}

	ConfigItem parent = nodeSelected.getParent();
	itemToBeMoved.commitAt(parent, nodeSelected);
 	if (cutCase) {
 		itemToBeMoved.markCutState(false);
  		itemToBeMoved = null;
		cutCase = false;
	}
	else {
 		// After a copy is pasted, the clipboard holds a clone, so a further paste inserts another
 		// object instead of the one just committed.
 		itemToBeMoved = (ConfigItem)itemToBeMoved.clone();
	}
		
	somethingChanged = true;
	currentView.refresh(true, false);
	return;
}
/**
 * Function used to Paste copied(cut) item inside of nodeSelected.
 */
public void doPasteIn() {
	// Pasting a cut item into its own parent moves nothing and just ends the cut.
	if (nodeSelected == itemToBeMoved.getParent()) {
		if (cutCase)  {
			itemToBeMoved.markCutState(false);
			itemToBeMoved = null; 
			cutCase= false; 
		}
	}
	else {  // not a cut onto itself
		if (cutCase) { 
			itemToBeMoved.getParent().deleteChild(itemToBeMoved);
		}
		itemToBeMoved.commit(nodeSelected);
 		if (cutCase)
  		{
			itemToBeMoved.markCutState(false);
			itemToBeMoved = null; 
  			cutCase= false; 
  		}
		else {
 			itemToBeMoved = (ConfigItem)itemToBeMoved.clone();
		}
	}
		
	somethingChanged = true;
	currentView.refresh(true, false);
	return;
}
/**
 * Returns frame
 */
public Frame getFrame() {
	// Returns one Frame, created on the first call, that is never shown. Callers pass it as the owner of dialogs.
	if (ownerFrame == null) {
		ownerFrame = new Frame();
	}
	return ownerFrame;
}
private Frame ownerFrame;
/**
 * Function used to change to Option View.
 */
public void viewOptions() {
	currentView.unselect();
	if (currentRightView != null)
		currentRightView.unselect();
	resetRightView();
	latestBanner.refresh();
	((ListView)oView).refresh(true);
	changeLeftView(oView);
	if (nodeSelected != null && nodeSelected instanceof Option) {
		ConfigItem actualItem = oView.selectOptionNumber((Option)nodeSelected);
		// If the option view holds no matching entry, the current selection is used for the cross
		// references.
		if (actualItem != null) { nodeSelected = actualItem; }
		xrefView.setCurrentItem(nodeSelected);
		xrefView.initializeView();
		changeRightView(xrefView);
		latestBanner.refresh(nodeSelected);
	} else {
		((ListView)oView).selectRoot();
		resetRightView();
		latestBanner.refresh();
	}
}
/**
 * Function used to change to LSA1Group View.
 */
public void viewLSA1Groups() {
	switchView(lsa1View, (nodeSelected instanceof LSA1Group));
}
/**
 * Function used to change to LSA2Group View.
 */
public void viewLSA2Groups() {
	switchView(lsa2View, (nodeSelected instanceof LSA2Group));
}
/**
 * Function used to change to Entire File View.
 */
public void viewEntireFile() {
	fView = new FileView(configuration);
	fView.setVisible(true);
}
/**
 * Function used to change to Client View.
 */
public void viewClients() {
	switchView(clView, (nodeSelected instanceof Client));
}
/**
 * Function used to change to Main View.
 */
public void viewMain() {
	switchView(hView, (nodeSelected != null));
}
/**
 * Function does work to switch views
 */
private void switchView(View newView, boolean
nSel) {
	newView.refresh();
	newView.requestFocus();
	if (nSel) { changeRightView(ofiView); } else {
		resetRightView("");
		latestBanner.refresh();
	}
	changeLeftView(newView);
	if (!nSel) {
		newView.selectRoot();
	}
}
/**
 * Changes the view of the screen from currentView to newView
 */
private void changeLeftView(View newView) {
	DHCPServerGUILayoutManager guiLayout =
		(DHCPServerGUILayoutManager)this.getLayout();
	// The component and its layout slot are removed and added together; invalidate and validate
	// then lay the panel out again.
	if (currentView != null) { this.remove((Component)currentView); }
	guiLayout.removeMainTree();
	this.add((Component)newView);
	guiLayout.addMainTree((Component)newView);
	currentView = newView; // reset currentView
    this.invalidate();
    this.validate();
}
/**
 * Changes the view of the screen from currentRightView to newView
 */
private void changeRightView(View newView) {
	DHCPServerGUILayoutManager guiLayout =
		(DHCPServerGUILayoutManager)this.getLayout();
	if (currentRightView != null) { 
		this.remove((Component)currentRightView); 
	}
	// The blank placeholder is taken out and marked hidden so resetRightView can put it back.
	if (rightBlankPanel.isShowing()) { this.remove(rightBlankPanel); }
	rightBlankPanel.setShowing(false);
	guiLayout.removeOptionTree();
	this.add((Component)newView);
	guiLayout.addOptionTree((Component)newView);
	currentRightView = newView; // reset currentRightView
    this.invalidate();
    this.validate();
}
/**
 * Function used to View Scoped File (i.e. of Selected Scope)
 */
public void viewScopedFile() {
	fView = new FileView(nodeSelected);
	fView.setVisible(true);
}
/**
 * Function used to ViewItemInFile (i.e. of Selected Item)
 */
public void viewItemInFile() {
	fView = new FileView(nodeSelected, 1);
	fView.setVisible(true);
}
/**
 * Function used to handle the deletion of an item
 */
public void doDelete() {
	// The deleted item and its parent stay in fields after removal.
	deletedItem = nodeSelected;
	deletedItemParent = nodeSelected.getParent();
	deletedItemParent.deleteChild(nodeSelected);

	somethingChanged = true;

	latestBanner.refresh(deletedItem.getName() + ": " + TEXT_MESSAGE_HAS_BEEN_DELETED);
	currentView.refresh(true, false);
}

private void deriveAppletData(String hostName) {
	// With a given host name nothing is resolved and serverIPaddress stays null, so initFrame
	// labels the panel with just " ".
	if (hostName == null) {
		URL codeBase = myApplet.getCodeBase();
		InetAddress [] mult = null;
		try { 
			mult = InetAddress.getAllByName(codeBase.getHost());
			// Both arrays are replaced and sized to the number of addresses the code base host
			// resolves to. The label uses only entry 0.
			serverHostName = new String[mult.length];
			serverIPaddress = new String[mult.length];
			for (int i=0; i<mult.length; i++) {
				serverHostName[i] = mult[i].getHostName();
				// the address prints as "host/ip"; skip the host part
				StringTokenizer st = new StringTokenizer(mult[i].toString(), "/");
				st.nextToken();
				serverIPaddress[i] = st.nextToken();
			}
		} catch (UnknownHostException e) {
			throw new ShouldNotOccurException("DHCP TOP:  deriveAppletData() -- UnknownHostException");
		}
	}
}
/**
 * Initializes the  frame 
 */
private void initFrame(String hostName) {
	helpFrame = new HelpFrame(myApplet);
	helpInstructions = helpFrame.getInstructions();

	// Applets show "host (ip)" or a blank suffix; frames show the unknown-address text with no
	// host, else the host name.
	if (myApplet != null) {
		String suffix = " ";
		deriveAppletData(hostName);
		if (serverHostName != null && serverIPaddress != null) {
			suffix = serverHostName[0] + " (";
			suffix += serverIPaddress[0];
			suffix +=")";
		}
		MainTextPanel = new SimplePanel(TEXT_LABEL_LEFT_PANEL+suffix);
		MainTextPanel.setFont(12);
		mainBorder = new BorderPanel(Color.black, 1);
		mainBorder.setBackground(Color.lightGray);
	}
	else if (serverHostName[0] == null) {
			MainTextPanel = new SimplePanel(TEXT_LABEL_LEFT_PANEL + TEXT_LABEL_ADDRESS_UNKNOWN);
			mainBorder = new BorderPanel(Color.black, 1);
			mainBorder.setBackground(Color.lightGray);
	}
	else {
		MainTextPanel = new SimplePanel(TEXT_LABEL_LEFT_PANEL+serverHostName[0]);
		mainBorder = new BorderPanel(Color.black, 1);
		mainBorder.setBackground(Color.lightGray);
	}
	rightBlankPanel = new BlankPanel();

	return;
}

private void completeInitFrame() {
	vIcons = new ViewIcons(this, myApplet);
	vIcons.loadIcons();
	// Schemes are built from the loaded icons, so the icons load first.
	vSchemes = new ViewSchemes(vIcons);
	vSchemes.loadSchemes();

	configuration = new Configuration(TEXT_BINL_SERVER);
	subValidate = new SubnetValidator();
	
	latestBanner = new Banner();

	createViews();
	
	DHCPServerGUILayoutManager g;
	
	// MainTextPanel and mainBorder come from initFrame, which every constructor runs first.
	if (this instanceof BINLServerGUIForFrame) {
		g = new DHCPServerGUILayoutManager(latestBanner, MainTextPanel, mainBorder);
	} else {
		g = new NcodDHCPServerGUILayoutManager(this, latestBanner, MainTextPanel, mainBorder);
	}

	this.setLayout(g);
	this.add(latestBanner);
	this.add(MainTextPanel);
	this.add(mainBorder);
	
	((Observable)configuration).addObserver(this);
	configuration.initializeItem();
	
	this.invalidate();
	this.validate();
}

private void handleExit() {
	// With the appletcation flag the VM exits even when an applet is present. A plain applet is
	// only stopped.
	if (BINLNcodServerGUIApplet.APPLETCATIONFLAG) {
        System.exit(0);
        return;
	}
	if (myApplet != null) {
		myApplet.stop();
	} else {
        System.exit(0);
	}
}
}
