package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.BorderPanel;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.IPListPanel;
import COM.ibm.raleigh.ddnssgui.common.ListPanelUser;
import COM.ibm.raleigh.ddnssgui.common.NameAndIPListPanel;
import COM.ibm.raleigh.ddnssgui.common.NameAndIpAddress;
import COM.ibm.raleigh.ddnssgui.common.NameAndIpAddressList;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This frame displays the configuration information for a Name Server.
 * The OK button stays disabled until a Name Server has been entered.
 * 
 */
class NameServerFrame extends Frame implements WindowListener,
		ActionListener, TabViewEventListener, ListPanelUser, KeyListener {
	private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

	/**
	 * The first field in the frame (the name server entry field).
	 */
	public static final int FIRST_FIELD = 0;

	// Tab index
	private static final int TABVIEW_SERVERS_INDEX = 0;

	private static final int TABVIEW_FIRST_INDEX = TABVIEW_SERVERS_INDEX;

	/**
	 * Tab indices must stay distinct and within 0..NUM_TABS-1. They index tabNodes, and createTabs
	 * sets each node's id to its index, which handleButton compares against.
	 */
	private static final int TABVIEW_ROOTS_AND_FORWARDERS_INDEX = 1;

	private static final int TABVIEW_LOGGING_INDEX = 2;

	private static final int TABVIEW_FILES_INDEX = 3;

	// The number of tabs
	private static final int NUM_TABS = 4;

	// The default width of text TextFields
	private static final int NUM_TEXT_COLUMNS = 10;

	// The height of the name server list box, measured in rows
	private static final int NUM_LIST_ROWS = 3;

	// The number of buttons
	private static final int NUM_BUTTONS = 3;

	// The OK button.
	private static final int OK_BUTTON = 0;

	// The Cancel button.
	private static final int CANCEL_BUTTON = 1;

	// The Help button.
	private static final int HELP_BUTTON = 2;

	/**
	 * The NameServerMgr that owns this frame.
	 */
	private NameServerMgr parent;

	/**
	 * ResourceBundle containing localized strings.
	 */
	private ResourceBundle resources;

	/**
	 * True if a tab view needs to be selected due to an invalid field.
	 */
	private boolean selectTabForError = false;

	/**
	 * A panel containing the server configuration panel.
	 */
	private Panel serverCfgPanel;

	/**
	 * A panel containing a field for entering the address & name of the Name
	 * server.
	 */
	private NameAndIPListPanel serverPanel;

	/**
	 * A panel containing fields for configuring the DNS's logging.
	 */
	private LogPanel logPanel;

	/**
	 * A panel containing fields for setting DNS boot and cache file names.
	 */
	private Panel filePanel;

	/**
	 * EtcPath holds the etc path directory. This string is displayed in the
	 * filePanel's bootFileText.
	 */
	private String etcPath;

	/**
	 * A panel containing text fields for setting the name of the DNS startup
	 * file and the etcPath property.
	 */
	private BorderPanel bootFilePanel;

	/**
	 * The instructions for entering the Name Server Files file name are put in
	 * this text field so that word wrapping can be done if the text is too
	 * wide.
	 */
	private WrappedTextPanel bootFileText;

	/**
	 * The DNS boot file label.
	 */
	private Label bootFileLabel;

	/**
	 * A field for specifying the path/filename for the name server boot file.
	 */
	private TextField bootFileName;

	/**
	 * A panel containing text fields for setting the cache file name and a
	 * button for importing a cache file from another Name Server.
	 */
	private BorderPanel cacheFilePanel;

	/**
	 * The instructions for entering the cache file name are put in this text
	 * field so that word wrapping can be done if the text is too wide.
	 */
	private WrappedTextPanel cacheFileText;

	/** The Cashe file label. */
	private Label cacheFileLabel;

	/**
	 * A field for specifying the path/filename for the name server's cache
	 * file.
	 */
	private TextField cacheFileName;

	/**
	 * A panel containing a listbox for adding/removing root servers and
	 * forwarders.
	 */
	private Panel forwardPanel;

	/**
	 * A checkbox for specifying if the Name Server should operate as a slave
	 * Name Server.
	 */
	private Checkbox slaveServer;

	/**
	 * A panel containing of list of forwarder IP addresses.
	 */
	private IPListPanel forwardServersPanel;

	/**
	 * A panel containing of list of Root server addresses.
	 */
	private NameAndIPListPanel rootServPanel;

	/**
	 * A button for importing a cache file from another Name Server.
	 */
	private Button cacheFileImportButton;

	/**
	 * The array of buttons that are created.
	 */
	private Button buttons[];

	/**
	 * The text labels for each button.
	 */
	private String buttonLabels[];

	/**
	 * The panel that contains the OK, Cancel, and Help buttons.
	 */
	private ButtonPanel buttonPanel;

	/**
	 * The tabView object, where tabbed panels will be put together in this
	 * frame.
	 */
	private TabView tabView;

	/**
	 * The node objects for the tabbed panels that will be put together in this
	 * frames tabView.
	 */
	private TabViewNode[] tabNodes;

	/**
	 * The FontsForCanvas object containing the font used by the TabView.
	 */
	private FontsForCanvas ffcFont =
			new FontsForCanvas(new Font("Helvetica", Font.PLAIN, 12),
					new Font("Helvetica", Font.BOLD, 12));

	/**
	 * The ColorsForCanvas object containing the color scheme used to draw the
	 * TabView.
	 */
	private ColorsForCanvas cfcColor =
			new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR,
					DDNSUtility.TEXT_COLOR, DDNSUtility.HIGHLIGHT_COLOR);

	/**
	 * A message dialog for displaying error messages.
	 */
	private msgBox okBox;

	/**
	 * A message dialog for reporting that the entered Log File Size is out of
	 * range.
	 */
	private msgBox logFileSizeBox;

	/**
	 * A message dialog for reporting that the entered Number of Log Files is
	 * out of range.
	 */
	private msgBox numLogFilesBox;

	/**
	 * A message dialog for reporting that a file specified by the user has an
	 * invalid format/location.
	 */
	private msgBox invalidFileNameBox;

	/**
	 * Constructs a new NameServerFrame.
	 * 
	 * @param parent
	 *            The NameServerMgr that owns this frame
	 */
	public NameServerFrame(NameServerMgr parent) {
		super();
		this.setResizable(false);
		this.parent = parent;
		// The bundle is taken from the owner's owner, so parent must be non-null and carry
		// clientResources before any string lookup below.
		resources = this.parent.MyParent.clientResources;
		setTitle(resources.getString("NS_FRAME_NAME"));
		setBackground(DDNSUtility.BACKGROUND_COLOR);

		// etcPath must be non-null before initComponents runs, because the boot file instructions
		// are formatted from it there and setEtcPath reads it again.
		etcPath = new String("");

		initComponents();
		addComponentsToGrid();

		selectTabForError = false;
	}

	/**
	 * Gets the minimum allowable <code>Dimension<code> to allow this
	 * <code>NameServerFrame</code> to be displayed properly.
	 *
	 * @return the minimum allowable <code>Dimension<code>
	 */
	public Dimension getMinSize() {
		// pack() lays the frame out first, so minimumLayoutSize reflects the realised components.
		pack();
		return getLayout().minimumLayoutSize(this);
	}

	/**
	 * Selects the first tab in it's tabbed panes.
	 */
	public void selectFirstTab() {
		if (tabView != null)
			tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
	}

	/**
	 * Requests focus for a the field specified by the passed in argument.
	 * 
	 * @param field
	 *            The field to recieve focus.
	 */
	public void requestFocus(int field) {
		// Only FIRST_FIELD is handled; any other value does nothing.
		switch (field) {
		case FIRST_FIELD:
			serverPanel.requestFocus(0);
			break;
		default:
			break;
		}
	}

	/**
	 * Selects all of the entries in a field so that they can easily be deleted
	 * or changed. Does nothing if the field will not accept a selection.
	 * 
	 * @param field
	 *            The field for which all entries will be selected.
	 */
	public void selectAll(int field) {
		// Only FIRST_FIELD is handled; any other value does nothing.
		switch (field) {
		case FIRST_FIELD:
			serverPanel.selectAll(0);
			break;
		default:
			break;
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// The following set of methods set and get the configuration information
	// displayed in this frame. They provide a common interface for the
	// Name Server object to communicate with.
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * Gets the list of Name Servers for this Name Server frame.
	 * 
	 * @return The list of Name Server objects.
	 */
	public NameAndIpAddressList getServerList() {
		return serverPanel.getNameAndIPList();
	}

	/**
	 * Used by the Name Server object to set the list of Name Servers
	 * <p>
	 * 
	 * @param list
	 *            The list of Name Server objects
	 */
	public void setServerList(NameAndIpAddressList list) {
		// Cleared first so the new list replaces the old entries rather than extending them; a
		// null list leaves the panel empty. checkOK then updates OK and the title for the new
		// contents.
		serverPanel.removeAll();
		if (list != null)
			serverPanel.setNameAndIPList(list);
		checkOK();
	}

	/**
	 * Gets the Name Server object specified in this frame.
	 * <p>
	 * 
	 * @return The Name Server object specified in this frame.
	 */
	public NameAndIpAddress getServer() {
		return serverPanel.getNameAndIP();
	}

	/**
	 * Used by the Name Server object to set the Name Server object.
	 * <p>
	 * 
	 * @param server
	 *            The name server object
	 */
	public void setServer(NameAndIpAddress server) {
		// A null server is ignored and the current entry is kept.
		if (server != null)
			serverPanel.setNameAndIP(server);
	}

	/**
	 * Gets the list of Root Name Servers for this Name Server frame.
	 * <p>
	 * 
	 * @return The list of Root Name Server objects.
	 */
	public NameAndIpAddressList getRootServerList() {
		return rootServPanel.getNameAndIPList();
	}

	/**
	 * Used by the Root Name Server object to set the list of Root Name Servers
	 * <p>
	 * 
	 * @param list
	 *            The list of Root Name Server objects
	 */
	public void setRootServerList(NameAndIpAddressList list) {
		// Cleared first; a null list leaves the panel empty. Root servers do not affect the OK
		// button.
		rootServPanel.removeAll();
		if (list != null)
			rootServPanel.setNameAndIPList(list);
	}

	/**
	 * Gets the Root Name Server object specified in this frame.
	 * <p>
	 * 
	 * @return The Root Name Server object specified in this frame.
	 */
	public NameAndIpAddress getRootServer() {
		return rootServPanel.getNameAndIP();
	}

	/**
	 * Used by the Root Name Server object to set the Root Name Server object.
	 * <p>
	 * 
	 * @param server
	 *            The Root Name Server object
	 */
	public void setRootServer(NameAndIpAddress server) {
		if (server != null)
			rootServPanel.setNameAndIP(server);
	}

	/**
	 * Returns the state of the logDebugMessages checkbox.
	 * 
	 * @return true if the checkbox is highlighted.
	 */
	public boolean getLogDebugMessagesState() {
		return logPanel.getLogDebugMessagesState();
	}

	/**
	 * Sets the state of the logDebugMessages checkbox.
	 * 
	 * @param state
	 *            true to highlight the logDebugMessages checkbox.
	 *
	 */
	public void setLogDebugMessagesState(boolean state) {
		logPanel.setLogDebugMessagesState(state);
	}

	/**
	 * Gets the number of log files to be kept by the DNS for this Name Server
	 * frame.
	 * <p>
	 * 
	 * @return The number of log files to be kept by the DNS
	 */
	public int getNumLogFiles() {
		return logPanel.getNumLogFiles();
	}

	/**
	 * Used by the Name Server object to set the number of log files to be kept
	 * by the DNS.
	 * 
	 * @param num
	 *            The number of log files to be kept by the DNS.
	 */
	public void setNumLogFiles(int num) {
		logPanel.setNumLogFiles(num);
	}

	/**
	 * Gets the size of the DNS log files to be used for this Name Server frame.
	 * <p>
	 * 
	 * @return The size of the DNS log files
	 */
	public int getLogFileSize() {
		return logPanel.getFileSize();
	}

	/**
	 * Used by the Name Server object to set the size of the DNS log files.
	 * <p>
	 * 
	 * @param num
	 *            The size of the DNS log files
	 */
	public void setLogFileSize(int num) {
		logPanel.setFileSize(num);
	}

	/**
	 * Gets the name of the DNS log file to be used for this Name Server frame.
	 * <p>
	 * 
	 * @return The name of the DNS log file
	 */
	public String getLogFileName() {
		return logPanel.getLogFileName();
	}

	/**
	 * Used by the Name Server object to set the name of the DNS log file.
	 * <p>
	 * 
	 * @param name
	 *            The name of the DNS log file
	 */
	public void setLogFileName(String name) {
		if (name != null)
			logPanel.setLogFileName(name);
	}

	/**
	 * Sets the etc path shown in the boot file instructions and passes it on
	 * to the log panel.
	 * 
	 * @param etcPath
	 *            The etc path directory
	 */
	public void setEtcPath(String etcPath) {
		Object args[];

		// A null argument keeps the previous path, but the text and logPanel are still refreshed.
		// Surrounding blanks are trimmed, so " /etc " becomes "/etc".
		if (etcPath != null)
			this.etcPath = new String(etcPath.trim());

		args = new Object[1];
		args[0] = this.etcPath;

		// ETC_PATH_TEXT is a MessageFormat pattern: {0} is replaced by the path, and single quotes
		// in the pattern act as quoting.
		bootFileText.relayoutText(resources.getString("BOOT_FILE_TEXT")
				+ "  "
				+ MessageFormat.format(resources.getString("ETC_PATH_TEXT"),
						args));

		logPanel.setEtcPath(this.etcPath);
	}

	/**
	 * Gets the name of the DNS cache file to be used for this Name Server frame.
	 * <p>
	 * 
	 * @return The name of the DNS cache file
	 */
	public String getCacheFileName() {
		// Trimmed, so a name of only blanks reads as "".
		return cacheFileName.getText().trim();
	}

	/**
	 * Used by the Name Server object to set the name of the DNS cache file.
	 * <p>
	 * 
	 * @param name
	 *            The name of the DNS cache file
	 */
	public void setCacheFileName(String name) {
		// A null name leaves the field unchanged; otherwise the trimmed name is shown.
		if (name != null)
			cacheFileName.setText(name.trim());
	}

	/**
	 * Gets the name of the DNS boot file to be used for this Name Server frame.
	 * <p>
	 * 
	 * @return The name of the DNS boot file
	 */
	public String getBootFileName() {
		return bootFileName.getText().trim();
	}

	/**
	 * Used by the Name Server object to set the name of the DNS boot file.
	 * <p>
	 * 
	 * @param name
	 *            The name of the DNS boot file
	 */
	public void setBootFileName(String name) {
		if (name != null)
			bootFileName.setText(name.trim());
	}

	/**
	 * Returns the state of the slaveServer checkbox.
	 * <p>
	 * 
	 * @return true if the checkbox is highlighted.
	 */
	public boolean getSlaveServerState() {
		return slaveServer.getState();
	}

	/**
	 * Used by the Name Server object to set the state of the slaveServer
	 * checkbox.
	 * <p>
	 * 
	 * @param state
	 *            true to highlight the slaveServer checkbox.
	 */
	public void setSlaveServerState(boolean state) {
		slaveServer.setState(state);
	}

	/**
	 * Gets the list of IP addresses for Servers specified by the user to which
	 * queries may be forwarded by this Name Server. The user may leave this
	 * list empty.
	 * <p>
	 * 
	 * @return The list of IP addresses to forward requests to.
	 */
	public String[] getForwardServerList() {
		return (forwardServersPanel.getIPAddrList());
	}

	/**
	 * Used by the Name Server object to set the list of IP addresses for Servers
	 * specified by the user to which queries may be forwarded by this Name
	 * Server.
	 * <p>
	 * 
	 * @param list
	 *            The list of IP addresses to forward requests to.
	 */
	public void setForwardServerList(String[] list) {
		// Cleared first; a null list leaves the forwarder list empty, which is allowed.
		forwardServersPanel.removeAll();
		if (list != null)
			forwardServersPanel.setIPAddrList(list);
	}

	/**
	 * Set the enabled state of all fields in this frame to match the state
	 * passed in.
	 */
	public void setEnabled(boolean state) {
		// Disables only the four content panels, not the frame or its buttons. setEnabledButtons
		// handles the buttons.
		serverCfgPanel.setEnabled(state);
		logPanel.setEnabled(state);
		filePanel.setEnabled(state);
		forwardPanel.setEnabled(state);
	}

	/**
	 * Set the enabled state of the OK, Cancel, and Help buttons in this frame
	 * to match the state passed in.
	 */
	public void setEnabledButtons(boolean state) {
		if (state) {
			// Re-enabling goes through checkOK, so OK stays disabled while the server list is
			// empty.
			checkOK();
			enableCancel();
			enableHelp();
		} else {
			disableOK();
			disableCancel();
			disableHelp();
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// Support Methods
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * Add component to a container using GridBagLayout.
	 */
	private void add(Component c, GridBagLayout gbl, GridBagConstraints gbc,
			int x, int y, int w, int h) {
		// Adds c to the frame itself. constrain below only sets constraints and leaves adding to
		// the caller's container.
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = w;
		gbc.gridheight = h;
		gbl.setConstraints(c, gbc);
		this.add(c);
	}

	/**
	 * Sets the constraints for a component to be laid out using GridBagLayout.
	 */
	private void constrain(Component c, GridBagLayout gbl,
			GridBagConstraints gbc, int x, int y, int w, int h) {
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = w;
		gbc.gridheight = h;
		gbl.setConstraints(c, gbc);
	}

	/**
	 * Creates and initializes the components to be used in this frame.
	 */
	private void initComponents() {
		serverCfgPanel = new Panel();
		serverPanel =
				new NameAndIPListPanel(this, resources,
						resources.getString("NAME_SERVER_PANEL_LABEL"),
						NUM_LIST_ROWS, resources.getString("NAME_SERVER_TEXT"));

		logPanel = new LogPanel(this, resources);

		// Must run before anything calls checkOK or the enable/disable helpers, since they read
		// buttonPanel.
		initButtonPanel();

		filePanel = new Panel();

		bootFilePanel =
				new BorderPanel(resources.getString("BOOT_FILE_LABEL"));

		Object args[] = new Object[1];
		args[0] = etcPath;
		bootFileText =
				new WrappedTextPanel(resources.getString("BOOT_FILE_TEXT")
						+ MessageFormat.format(
								resources.getString("ETC_PATH_TEXT"), args));
		bootFileLabel =
				new Label(resources.getString("NSF_FILE_NAME_LABEL"),
						Label.LEFT);
		bootFileName = new TextField("", NUM_TEXT_COLUMNS);
		// Rebuilds the boot file instructions with a two-space separator and passes the path to
		// logPanel, so this call must stay after both logPanel and bootFileText have been created.
		setEtcPath("");

		cacheFilePanel =
				new BorderPanel(resources.getString("CACHE_FILE_LABEL"));

		cacheFileText =
				new WrappedTextPanel(resources.getString("CACHE_FILE_TEXT"));
		cacheFileLabel =
				new Label(resources.getString("NSF_FILE_NAME_LABEL"),
						Label.LEFT);
		cacheFileName = new TextField("", NUM_TEXT_COLUMNS);

		cacheFileImportButton =
				new Button(resources.getString("IMPORT_BUTTON_TEXT"));
		cacheFileImportButton.addActionListener(this);
		cacheFileImportButton.addKeyListener(this);

		forwardPanel = new Panel();

		rootServPanel =
				new NameAndIPListPanel(this, resources,
						resources.getString("ROOT_SERVER_PANEL_LABEL"),
						NUM_LIST_ROWS, resources.getString("ROOT_SERVER_TEXT"));

		forwardServersPanel =
				new IPListPanel(this, resources, resources.getString("FORWARD_SERVER_PANEL_LABEL"), NUM_LIST_ROWS, resources.getString("FORWARDERS_TEXT"));
		forwardServersPanel.setInvalidAddrText(resources.getString("INVALID_IP_ADDR_TEXT"));

		slaveServer = new Checkbox(resources.getString("SLAVE_SERVER_LABEL"));
		// Starts disabled. handleSlaveServerBox enables it once the forwarder list has an entry.
		slaveServer.setEnabled(false);

		// Width and height are parsed from resource strings. A missing key or a non-integer value
		// throws, and the frame is not built.
		tabView =
				new TabView(new Point(0, 0), new Dimension(Integer
						.parseInt(resources.getString("NSF_TABVIEW_WIDTH")),
						Integer.parseInt(resources
								.getString("NSF_TABVIEW_HEIGHT"))),
						ffcFont, cfcColor, null, 1);
		tabView.addTabViewEventListener(this);
		// createTabs must run before addComponentsToGrid, whose addTabs fills these nodes, and
		// before selectFirstTab is used.
		createTabs();

		this.addWindowListener(this);
	}

	/**
	 * Prepares the GridBagConstraints and GridBagLayout for use to layout out
	 * this frame.
	 */
	private void addComponentsToGrid() {
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		this.setLayout(gbl);

		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1;
		gbc.weighty = 1;

		// One GridBagLayout and one constraints object are reused for all five inner panels.
		// setConstraints stores a copy per component, so later changes to gbc2 leave components
		// that are already constrained unchanged.
		GridBagLayout gbl2 = new GridBagLayout();
		// Cloned so the inner panels inherit weightx and weighty of 1 without sharing fields with
		// gbc.
		GridBagConstraints gbc2 = (GridBagConstraints) gbc.clone();
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		gbc2.anchor = GridBagConstraints.NORTH;
		serverCfgPanel.setLayout(gbl2);
		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so serverPanel takes the whole row.
		constrain(serverPanel, gbl2, gbc2, 0, 0, 0, 1);
		serverCfgPanel.add(serverPanel);

		gbc2.fill = GridBagConstraints.NONE;
		gbc2.anchor = GridBagConstraints.WEST;
		bootFilePanel.setLayout(gbl2);
		gbc2.fill = GridBagConstraints.BOTH;
		// The instructions span three columns and two rows. The label sits in column 0 of row 2,
		// and the name field fills columns 1 and 2.
		constrain(bootFileText, gbl2, gbc2, 0, 0, 3, 2);
		bootFilePanel.add(bootFileText);
		gbc2.fill = GridBagConstraints.NONE;
		constrain(bootFileLabel, gbl2, gbc2, 0, 2, 1, 1);
		bootFilePanel.add(bootFileLabel);
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		constrain(bootFileName, gbl2, gbc2, 1, 2, 2, 1);
		bootFilePanel.add(bootFileName);
		gbc2.fill = GridBagConstraints.NONE;
		gbc2.anchor = GridBagConstraints.WEST;

		cacheFilePanel.setLayout(gbl2);
		gbc2.fill = GridBagConstraints.BOTH;
		constrain(cacheFileText, gbl2, gbc2, 0, 0, 3, 2);
		cacheFilePanel.add(cacheFileText);
		gbc2.fill = GridBagConstraints.NONE;
		constrain(cacheFileLabel, gbl2, gbc2, 0, 2, 1, 1);
		cacheFilePanel.add(cacheFileLabel);
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		// The cache name takes only column 1, leaving column 2 for the import button.
		constrain(cacheFileName, gbl2, gbc2, 1, 2, 1, 1);
		cacheFilePanel.add(cacheFileName);
		gbc2.fill = GridBagConstraints.NONE;
		gbc2.anchor = GridBagConstraints.CENTER;
		constrain(cacheFileImportButton, gbl2, gbc2, 2, 2, 1, 1);
		cacheFilePanel.add(cacheFileImportButton);
		gbc2.fill = GridBagConstraints.BOTH;
		gbc2.anchor = GridBagConstraints.WEST;

		filePanel.setLayout(gbl2);
		gbc2.fill = GridBagConstraints.HORIZONTAL;
		constrain(bootFilePanel, gbl2, gbc2, 0, 0, 2, 2);
		filePanel.add(bootFilePanel);
		constrain(cacheFilePanel, gbl2, gbc2, 0, 2, 2, 2);
		filePanel.add(cacheFilePanel);

		forwardPanel.setLayout(gbl2);
		gbc2.fill = GridBagConstraints.BOTH;
		constrain(rootServPanel, gbl2, gbc2, 0, 0, 1, 1);
		forwardPanel.add(rootServPanel);
		constrain(forwardServersPanel, gbl2, gbc2, 0, 1, 1, 1);
		forwardPanel.add(forwardServersPanel);
		gbc2.fill = GridBagConstraints.NONE;
		gbc2.anchor = GridBagConstraints.WEST;
		constrain(slaveServer, gbl2, gbc2, 0, 2, 1, 1);
		forwardPanel.add(slaveServer);

		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.CENTER;
		// Width 0 (REMAINDER) puts the tab view alone on row 0.
		add(tabView, gbl, gbc, 0, 0, 0, 1);

		addTabs();

		// Called only after addTabs has given all four nodes to the tab view.
		tabView.committ();

		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.EAST;
		// Width and height 0 (REMAINDER) make the button panel the last cell, anchored to the
		// right below the tab view.
		add(buttonPanel, gbl, gbc, 0, 1, 0, 0);
	}

	/**
	 * Init the Buttons to be used in this frame.
	 */
	private void initButtonPanel() {
		buttonLabels = new String[NUM_BUTTONS];
		buttonLabels[OK_BUTTON] = resources.getString("BUTTON_PANEL_OK");
		buttonLabels[CANCEL_BUTTON] =
				resources.getString("BUTTON_PANEL_CANCEL");
		buttonLabels[HELP_BUTTON] = resources.getString("BUTTON_PANEL_HELP");

		buttons = new Button[buttonLabels.length];

		for (int i = 0; i < buttonLabels.length; i++) {
			buttons[i] = new Button(buttonLabels[i]);
			buttons[i].addActionListener(this);
			buttons[i].addKeyListener(this);
		}
		buttonPanel = new ButtonPanel(this, buttons);
		// OK starts disabled. checkOK enables it once the server list has an entry.
		disableOK();
	}

	/**
	 * This method is called when the user presses one of the buttons that have
	 * been added to this frame.
	 * 
	 * @param buttonPressed
	 *            The button that was pressed.
	 */
	public void handleButton(Button buttonPressed) {

		// SaveAndExit is reached only when every check in validateFields passes; otherwise the
		// frame stays open on the tab holding the error.
		if (buttonPressed == buttons[OK_BUTTON])
			if (validateFields())
				parent.SaveAndExit();

		if (buttonPressed == buttons[CANCEL_BUTTON])
			parent.CancelAndExit();

		if (buttonPressed == buttons[HELP_BUTTON]) {
			// Node ids come from createTabs, which gives each node its index, so they compare
			// directly with the TABVIEW constants.
			if (tabView.getSelectedTab().getId() == TABVIEW_SERVERS_INDEX)
				parent.MyParent.handleHelp("ddscnbns.htm#HDRNBNTS");
			else if (tabView.getSelectedTab().getId() == TABVIEW_LOGGING_INDEX)
				parent.MyParent.handleHelp("ddscnbnl.htm#HDRNBNTL");
			else if (tabView.getSelectedTab().getId() == TABVIEW_FILES_INDEX)
				parent.MyParent.handleHelp("ddscnbnf.htm#HDRNBNTF");
			else if (tabView.getSelectedTab().getId() == TABVIEW_ROOTS_AND_FORWARDERS_INDEX)
				parent.MyParent.handleHelp("ddscnbnr.htm#HDRNBNTR");
			else
				parent.MyParent.handleHelp("ddscnbn.htm#HDRNBN");
		}

		if (buttonPressed == cacheFileImportButton)
			parent.requestImport();

		// Adding or removing a name server re-evaluates the OK button and the title.
		if (buttonPressed == serverPanel.getAddButton())
			checkOK();

		if (buttonPressed == serverPanel.getRemoveButton())
			checkOK();

		// Only the add and remove buttons of the forwarder list update the slave server box.
		if ((buttonPressed == forwardServersPanel.getAddButton())
				|| (buttonPressed == forwardServersPanel.getRemoveButton()))
			handleSlaveServerBox();
	}

	/**
	 * Checks to see if the OK button should be enabled or disabled.
	 */
	private void checkOK() {
		NameAndIpAddress nameServer;

		// getAPair(0) is read only when the list has an entry. The title becomes the frame name,
		// then " -- ", then the fully qualified name of the first server.
		if (serverPanel.getItemCount() > 0) {
			nameServer = serverPanel.getNameAndIPList().getAPair(0);
			setTitle(resources.getString("NS_FRAME_NAME") + " -- "
					+ nameServer.getFqName());
			enableOK();
		} else {
			setTitle(resources.getString("NS_FRAME_NAME"));
			disableOK();
		}
	}

	/**
	 * Enables the OK button.
	 */
	private void enableOK() {
		// The index assumes getButtons returns the buttons in the order built by initButtonPanel.
		Button buttons[] = buttonPanel.getButtons();
		buttonPanel.setEnabled(true, buttons[OK_BUTTON]);
	}

	/**
	 * Disables the OK button.
	 */
	private void disableOK() {
		Button buttons[] = buttonPanel.getButtons();
		buttonPanel.setEnabled(false, buttons[OK_BUTTON]);
	}

	/**
	 * Enables the Cancel button.
	 */
	private void enableCancel() {
		Button buttons[] = buttonPanel.getButtons();
		buttonPanel.setEnabled(true, buttons[CANCEL_BUTTON]);
	}

	/**
	 * Disables the Cancel button.
	 */
	private void disableCancel() {
		Button buttons[] = buttonPanel.getButtons();
		buttonPanel.setEnabled(false, buttons[CANCEL_BUTTON]);
	}

	/**
	 * Enables the Help button.
	 */
	private void enableHelp() {
		Button buttons[] = buttonPanel.getButtons();
		buttonPanel.setEnabled(true, buttons[HELP_BUTTON]);
	}

	/**
	 * Disables the Help button.
	 */
	private void disableHelp() {
		Button buttons[] = buttonPanel.getButtons();
		buttonPanel.setEnabled(false, buttons[HELP_BUTTON]);
	}

	/**
	 * Enables/Disables the Slave Server check box depending on the number of
	 * forwarding servers currently entered.
	 * 
	 */
	private void handleSlaveServerBox() {
		// With no forwarders the box is unchecked before it is disabled, so removing the last
		// forwarder also clears the slave setting.
		if (forwardServersPanel.getItemCount() > 0) {
			slaveServer.setEnabled(true);
		} else {
			setSlaveServerState(false);
			slaveServer.setEnabled(false);
		}
	}

	/**
	 * Validates the fields in this Frame. If there is any invalid data then an
	 * error message is displayed and false is returned.
	 * 
	 * @return true if all data entered is valid, otherwise false.
	 */
	private boolean validateFields() {
		String logFile;
		// Checks run in a fixed order (log size, number of log files, boot file, cache file, log
		// file name) and stop at the first failure, so one press of OK shows at most one dialog.
		boolean value = true;

		// Validate the Log File Size
		if (!logPanel.validateLogFileSize()) {
			// The flag is set before selectTab so postTabSelected skips its default focus move and
			// the focus set below on the invalid field is kept; postTabSelected clears the flag
			// again.
			selectTabForError = true;
			tabView.selectTab(tabNodes[TABVIEW_LOGGING_INDEX]);

			logFileSizeBox =
					new msgBox(resources, resources.getString("NS_FRAME_NAME"),
							resources.getString("INVALID_LOG_FILE_SIZE_TEXT"),
							1, true, this);

			// Field 0 of logPanel is the log file size entry. Fields 1 and 2 below are the number
			// of log files and the log file name, as these checks use them.
			logPanel.selectAll(0);
			logPanel.requestFocus(0);
			value = false;
		}

		// Validate the Number of Log Files
		else if (!logPanel.validateNumLogFiles()) {
			selectTabForError = true;
			tabView.selectTab(tabNodes[TABVIEW_LOGGING_INDEX]);

			numLogFilesBox =
					new msgBox(
							resources,
							resources.getString("NS_FRAME_NAME"),
							resources.getString("INVALID_NUM_LOG_FILES_TEXT"),
							1, true, this);

			logPanel.selectAll(1);
			logPanel.requestFocus(1);
			value = false;
		}

		// Validate the Boot File Name
		// The boot file name is accepted only if it has no drive delimiter
		// and is not blank.
		else if (!DDNSUtility.hasDriveDelimiter(getBootFileName())
				&& (getBootFileName().compareTo("") != 0)) {

			// Validate the Cache file name: a full path, with a drive or from the root
			if (!DDNSUtility.hasDriveDelimiter(getCacheFileName())
					&& !getCacheFileName().startsWith(MainFrame.theFileSeparator)) {
				selectTabForError = true;
				tabView.selectTab(tabNodes[TABVIEW_FILES_INDEX]);

				invalidFileNameBox =
						new msgBox(
								resources,
								resources.getString("NS_FRAME_NAME"),
								resources
										.getString("INVALID_CACHE_FILE_NAME_TEXT"),
								1, true, this);

				bootFileName.select(0, 0);
				cacheFileName.selectAll();
				cacheFileName.requestFocus();
				value = false;
			}

			// Validate the Log file name
			else {
				// The log file name is rejected if it contains either a drive delimiter or a file
				// extension delimiter.
				logFile = getLogFileName();
				if (DDNSUtility.hasDriveDelimiter(logFile)
						|| DDNSUtility.hasFileExtensionDelimiter(logFile)) {
					selectTabForError = true;
					tabView.selectTab(tabNodes[TABVIEW_LOGGING_INDEX]);

					invalidFileNameBox =
							new msgBox(
									resources,
									resources.getString("NS_FRAME_NAME"),
									resources
											.getString("INVALID_LOG_FILE_NAME_TEXT"),
									1, true, this);

					logPanel.selectAll(2);
					logPanel.requestFocus(2);

					bootFileName.select(0, 0);
					cacheFileName.select(0, 0);
					value = false;
				}
			}
		} else {
			// Reached when the trimmed boot file name is blank (a name of only spaces counts as
			// blank) or contains a drive delimiter. The cache and log name checks are not reached
			// until the boot file name passes.
			selectTabForError = true;
			tabView.selectTab(tabNodes[TABVIEW_FILES_INDEX]);

			invalidFileNameBox =
					new msgBox(resources, resources.getString("NS_FRAME_NAME"),
							resources
									.getString("INVALID_BOOT_FILE_NAME_TEXT"),
							1, true, this);
			value = false;
		}
		return value;
	}

	/**
	 * Creates and initializes the tabNodes objects.
	 */
	private void createTabs() {
		int i;

		tabNodes = new TabViewNode[NUM_TABS];
		for (i = 0; i < NUM_TABS; i++) {
			tabNodes[i] = new TabViewNode();
			tabNodes[i].setColors(cfcColor);
			tabNodes[i].setFonts(ffcFont);
			tabNodes[i].setImage(null);
			// The id equals the array index; handleButton uses it to pick the help page.
			tabNodes[i].setId(i);
		}
	}

	/**
	 * Adds the main panels to the TabViewNode's that will be used in the
	 * tabView object.
	 */
	private void addTabs() {
		tabNodes[TABVIEW_SERVERS_INDEX].setText(resources
				.getString("TABVIEW_SERVERS_LABEL"));
		tabNodes[TABVIEW_SERVERS_INDEX].setPanel(serverCfgPanel);

		tabNodes[TABVIEW_ROOTS_AND_FORWARDERS_INDEX].setText(resources
				.getString("TABVIEW_ROOTS_AND_FORWARDERS_LABEL"));
		tabNodes[TABVIEW_ROOTS_AND_FORWARDERS_INDEX].setPanel(forwardPanel);

		tabNodes[TABVIEW_LOGGING_INDEX].setText(resources
				.getString("TABVIEW_LOGGING_LABEL"));
		tabNodes[TABVIEW_LOGGING_INDEX].setPanel(logPanel);

		tabNodes[TABVIEW_FILES_INDEX].setText(resources
				.getString("TABVIEW_FILES_LABEL"));
		tabNodes[TABVIEW_FILES_INDEX].setPanel(filePanel);

		// Added in index order, after every node has been given its text and panel above.
		for (int i = 0; i < NUM_TABS; i++)
			tabView.addTab(tabNodes[i]);
	}

	// ///////////////////////////////////////////////////////////////////////
	// Event Handlers
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * Invoked when an action has occurred.
	 * 
	 * @param The
	 *            ActionEvent object that describes the event.
	 */
	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();

		// Only Button sources are handled; other action sources are ignored.
		if (object instanceof Button) {
			handleButton((Button) object);
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// WindowListener Event Handlers
	// ///////////////////////////////////////////////////////////////////////

	public void windowOpened(WindowEvent event) {
	}

	public void windowClosing(WindowEvent event) {
		// Closing the window is handled the same way as Cancel.
		parent.CancelAndExit();
	}

	public void windowClosed(WindowEvent event) {
	}

	public void windowIconified(WindowEvent event) {
	}

	public void windowDeiconified(WindowEvent event) {
	}

	public void windowActivated(WindowEvent event) {
	}

	public void windowDeactivated(WindowEvent event) {
	}

	// ///////////////////////////////////////////////////////////////////////
	// TabViewEventListener Event Handlers
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * Invoked when a node is about to be selected. Selection is always
	 * allowed.
	 * <p>
	 * 
	 * @param tabView
	 *            the tabView who's node changed.
	 * @param node
	 *            the node which is about to be selected.
	 * @return <code>true</code> to allow selection.
	 */
	public boolean preTabSelected(TabView tabView, TabViewNode node) {
		return true;
	}

	/**
	 * Invoked after a node is selected. Sets the focus on the first field of
	 * the selected panel, unless the tab was selected to report an invalid
	 * field.
	 * 
	 * @param tabview
	 *            the tabView who's node changed.
	 * @param node
	 *            the node which was just selected.
	 */
	public void postTabSelected(TabView tabView, TabViewNode node) {
		// Skips the default focus once when validateFields switched the tab, then resets the flag
		// so later tab clicks move focus again.
		if (!selectTabForError) {
			if (node == tabNodes[TABVIEW_FILES_INDEX]) {
				bootFileName.selectAll();
				bootFileName.requestFocus();
			} else if (node == tabNodes[TABVIEW_ROOTS_AND_FORWARDERS_INDEX]) {
				rootServPanel
						.selectAll(0);
				rootServPanel
						.requestFocus(0);
			} else if (node == tabNodes[TABVIEW_LOGGING_INDEX]) {
				logPanel.selectAll(0);
				logPanel.requestFocus(0);
			} else if (node == tabNodes[TABVIEW_SERVERS_INDEX]) {
				selectAll(FIRST_FIELD);
				requestFocus(FIRST_FIELD);
			} else {
				selectAll(FIRST_FIELD);
				requestFocus(FIRST_FIELD);
			}
		} else
			selectTabForError = false;
	}

	// ///////////////////////////////////////////////////////////////////////
	// KeyListener Event Handlers
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * Invoked when a key has been typed.
	 * 
	 * @param KeyEvent
	 *            The event that describes the key typed.
	 */
	public void keyTyped(KeyEvent event) {
	}

	/**
	 * Invoked when a key is pressed. Checks for Enter key, and then handles
	 * the button the key was pressed on.
	 * 
	 * @param KeyEvent
	 *            The event that describes the key pressed.
	 */
	public void keyPressed(KeyEvent event) {
		Object source = event.getSource();

		// if pressed key was enter, handle the corresponding button selection
		if ((event.getKeyCode() == KeyEvent.VK_ENTER)
				&& (source instanceof Button)) {
			// Enter on a focused button acts as a click. In this file, the frame buttons and the
			// import button register this listener.
			handleButton((Button) source);
		}
	}

	/**
	 * Invoked when a key is released.
	 * 
	 * @param KeyEvent
	 *            The event that describes the key released.
	 */
	public void keyReleased(KeyEvent event) {
	}

}
