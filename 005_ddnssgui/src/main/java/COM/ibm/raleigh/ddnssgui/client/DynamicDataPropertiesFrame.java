package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.DrawableObject;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
 * 
 * Frame for editing the expiration and extension times of dynamic data.
 */

class DynamicDataPropertiesFrame extends Frame implements WindowListener, ActionListener, KeyListener {

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	// Enumerate the TTL panels
	//
	public static final int FIRST_FIELD = 0;
	public static final int EXPIRATION_TIME_FIELD = 0;
	public static final int EXTENSION_TIME_FIELD = 1;

	// The tabView enumeration and number used to create it
	//
	private static final int TABVIEW_DYNAMIC_DATA_PROPERTIES_INDEX = 0;
	private static final int TABVIEW_FIRST_INDEX = TABVIEW_DYNAMIC_DATA_PROPERTIES_INDEX;
	private static final int NUM_TABS = TABVIEW_DYNAMIC_DATA_PROPERTIES_INDEX + 1;

	// The buttons used by the frame
	//
	private static final int NUM_BUTTONS = 3;

	// The first of which is ok
	//
	private int OK_BUTTON = 0;

	// The index of the cancel buttons
	//
	private final int CANCEL_BUTTON = 1;

	// And the index of the help
	//
	private final int HELP_BUTTON = 2;

	private static final int NUM_TEXT_FIELD_COLUMNS = 16;

	private static final int TTL_TEXT_LINE_LENGTH = 75;

	private MainFrame parent;
	private ResourceBundle resources;

	// The panel into which the ttl panels are places
	//
	private Panel ttlPanel;

	// The TTL panels themselves ...
	//
	private TTLPanel expirationPanel;
	private TTLPanel extensionPanel;

	// The buttons of this frames button panel
	//
	private Button[] buttons;

	// The labels for those buttons
	//
	private String[] buttonLabels;

	// The actual button panel
	//
	private ButtonPanel buttonPanel;

	// The tabview
	//
	private TabView tabView;

	// The contents of each tab of the tabview
	//
	private TabViewNode[] tabNodes;

	// The fonts and colors used by the tab view
	//
	private FontsForCanvas ffcFont = new FontsForCanvas(new Font("Helvetica", Font.PLAIN, 12), new Font("Helvetica", Font.BOLD, 12));
	private ColorsForCanvas cfcColor = new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR, DDNSUtility.TEXT_COLOR, DDNSUtility.HIGHLIGHT_COLOR);

	private msgBox okBox, invalidBox = null;

	/*
	 **********************************************************************************
	 **********************************************************************************
	 **********************************************************************************
	 */

	/**
	 *
	 * Constructor for DynamicDataPropertiesFrame
	 *
	 */
	public DynamicDataPropertiesFrame(MainFrame parent) {
		setResizable(false);

		this.parent = parent;
		this.resources = this.parent.clientResources;

		// Put the correct text into the frames name
		//
		setTitle(this.resources.getString("DDPF_FRAME_NAME"));

		// Set the colors of the frames background
		//
		setBackground(DDNSUtility.BACKGROUND_COLOR);

		// Populate the frame with its child components
		//
		initComponents();

		// Plug all of those components into the grid
		//
		addComponentsToGrid();
	}

	/**
	 *
	 * Calculate the minimum required size for this frame.
	 *
	 * @returns the dimensions of the required frame
	 */
	public Dimension getMinSize() {
		// pack() lays the frame out and resizes it first, so the minimum layout size is computed
		// from real component sizes. Calling this resizes the frame as a side effect.
		pack();
		return getLayout().minimumLayoutSize(this);
	}

	/**
	 * Select the first tab within the tabview
	 */
	public void selectFirstTab() {
		if (tabView != null)
			tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
	}

	/**
	 * Request the focus of one of the TTL panels
	 *
	 * @param field The panel whose focus is to be requested
	 */
	public void requestFocus(int field) {
		// Only EXPIRATION_TIME_FIELD (0) and EXTENSION_TIME_FIELD (1) are acted on. Any other
		// value is silently ignored.
		switch (field) {

			case EXPIRATION_TIME_FIELD:
				expirationPanel.requestFocus(0);
				break;

			case EXTENSION_TIME_FIELD:
				extensionPanel.requestFocus(0);
				break;

			default:
				break;
		}
	}

	/**
	 * Select all of the text within one of the TTL panels
	 *
	 * @param field The panel whose text is to be selected
	 */
	public void selectAll(int field) {
		switch (field) {
			case EXPIRATION_TIME_FIELD:
				expirationPanel.selectAll(0);
				break;

			case EXTENSION_TIME_FIELD:
				extensionPanel.selectAll(0);
				break;

			default:
				break;
		}
	}

	/**
	 * Extract the expiration time off of its panel, and default it if necessary
	 *
	 * @return the expiration time
	 */
	public int getExpirationTime() {
		// Only -1 is replaced by the default of 3600. Any other value the panel returns, including
		// zero, is passed through unchanged.
		int ttl = expirationPanel.getTTL();
		// -1 means the field was not filled in
		if (ttl == -1)
			ttl = 3600;

		return ttl;
	}

	/**
	 * Place the given expiration (if any) into its panel
	 *
	 * @param ttl the time to place on the panel
	 */
	public void setExpirationTime(int ttl) {
		expirationPanel.setTTL(ttl);
	}

	/**
	 * Extract the extension time off of its panel, and default it if necessary
	 *
	 * @return the extension time
	 */
	public int getExtensionTime() {
		// Only -1 is replaced by the default of 3110400. Any other value the panel returns is
		// passed through unchanged.
		int ttl = extensionPanel.getTTL();
		// -1 means the field was not filled in
		if (ttl == -1)
			ttl = 3110400;

		return ttl;
	}

	/**
	 * Place the given extension time into its panel
	 *
	 * @param ttl the time to place on the panel
	 */
	public void setExtensionTime(int ttl) {
		extensionPanel.setTTL(ttl);
	}

	/**
	 *
	 * Enable/Disable the panels of this frame
	 *
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {

		// This overrides Frame.setEnabled without calling super, so the frame itself stays
		// enabled. Only the TTL container and its two panels change. Buttons are handled
		// separately by setEnabledButtons.
		ttlPanel.setEnabled(enabled);
		expirationPanel.setEnabled(enabled);
		extensionPanel.setEnabled(enabled);
	}

	/**
	 * Used to enable or disable the ok cancel and help buttons whilst or after a request is made
	 *
	 * @param enabled should the button be formed or grayed out
	 */

	public synchronized void setEnabledButtons(boolean enabled) {

		if (enabled) {

			enableOK();
			enableCancel();
			enableHelp();

		} else {

			disableOK();
			disableCancel();
			disableHelp();
		}
	}

	/*
	 **********************************************************************************
	 **********************************************************************************
	 **********************************************************************************
	 */

	/**
	 *
	 * Add a component to the grid constraining it as per the given parameters
	 *
	 * @param component
	 * @param theGridBag
	 * @param constraints
	 * @param gridX
	 * @param gridY
	 * @param gridWidth
	 * @param gridHeight
	 */
	private void add(Component component, GridBagLayout theGridBag, GridBagConstraints constraints, int gridX, int gridY,
		int gridWidth, int gridHeight) {

		// This mutates the caller's constraints object. GridBagLayout.setConstraints stores its
		// own copy, so the same object can be reused for the next component.
		constraints.gridx = gridX;
		constraints.gridy = gridY;
		constraints.gridwidth = gridWidth;
		constraints.gridheight = gridHeight;
		theGridBag.setConstraints(component, constraints);
		add(component);
	}

	/**
	 *
	 * Constrain a component on the grid as per the given parameters, without adding it
	 *
	 * @param component
	 * @param theGridBag
	 * @param constraints
	 * @param gridX
	 * @param gridY
	 * @param gridWidth
	 * @param gridHeight
	 */
	private void constrain(Component component, GridBagLayout theGridBag, GridBagConstraints constraints, int gridX, int gridY,
		int gridWidth, int gridHeight) {

		constraints.gridx = gridX;
		constraints.gridy = gridY;
		constraints.gridwidth = gridWidth;
		constraints.gridheight = gridHeight;
		// This only registers constraints. The caller must still add the component to the
		// container that uses theGridBag.
		theGridBag.setConstraints(component, constraints);
	}

	/*
	 **********************************************************************************
	 **********************************************************************************
	 **********************************************************************************
	 */

	/**
	 *
	 * Create the ttl panels, the button panel and the tab view.
	 *
	 */
	private void initComponents() {

		ttlPanel = new Panel();

		expirationPanel = new TTLPanel(resources, resources.getString("DYNAMIC_DATA_EXPIRATION_TIME_LABEL"), false,
			resources.getString("DYNAMIC_DATA_EXPIRATION_INFO_TEXT"), TTL_TEXT_LINE_LENGTH);

		extensionPanel = new TTLPanel(resources, resources.getString("DYNAMIC_DATA_EXTENSION_TIME_LABEL"), false,
			resources.getString("DYNAMIC_DATA_EXTENSION_INFO_TEXT"), TTL_TEXT_LINE_LENGTH);

		// The button panel must exist before addComponentsToGrid runs, because that method adds
		// buttonPanel to the frame.
		initButtonPanel();

		// Create this dialogs tab view, and put it in the indicated place
		//
		tabView = new TabView(new Point(0, 0),
			new Dimension(Integer.parseInt(resources.getString("DDPF_TABVIEW_WIDTH")), Integer.parseInt(resources.getString("DDPF_TABVIEW_HEIGHT"))),
			ffcFont, cfcColor, null, 1);

		// Create the nodes for the tab view and plug them in at this point
		// we do not yet populate them
		//
		createTabs();
	}

	/**
	 * Add all of the components to the grid.
	 */
	private void addComponentsToGrid() {
		GridBagLayout gridBag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();

		setLayout(gridBag);

		// BOTH with weights of 1.0 lets the tab view take all spare space. These settings are
		// copied when tabView is added, so changing fill and anchor at 401 does not affect it.
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;

		// Lay each of the panels onto its grid
		//
		layoutTTLPanel(constraints);

		// Now on the grid itself
		//
		add(tabView, gridBag, constraints, 0, FIRST_FIELD, 0, 1);

		// Add the tabs to the tab view
		//
		addTabs();

		// Commit the tab manager now that the tabs are in it
		//
		tabView.committ();

		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		// Row 1 sits below the tab view. A gridwidth and gridheight of 0
		// (GridBagConstraints.REMAINDER) make the button panel the last cell in its row and
		// column.
		add(buttonPanel, gridBag, constraints, 0, 1, 0, 0);

		// Register this as a window listener
		//
		this.addWindowListener(this);
	}

	/**
	 * Initalise the button panel and its buttons
	 *
	 */
	private void initButtonPanel() {

		// The label order must match OK_BUTTON, CANCEL_BUTTON and HELP_BUTTON (0, 1, 2), since
		// handleButton compares against buttons at those indices.
		buttonLabels = new String[NUM_BUTTONS];
		buttonLabels[0] = resources.getString("BUTTON_PANEL_OK");
		buttonLabels[1] = resources.getString("BUTTON_PANEL_CANCEL");
		buttonLabels[2] = resources.getString("BUTTON_PANEL_HELP");

		buttons = new Button[buttonLabels.length];

		// Create the buttons needed initialise them and register as its listener.
		//
		for (int index = FIRST_FIELD; index < buttonLabels.length; index++) {
			buttons[index] = new Button(buttonLabels[index]);
			// The key listener is added alongside the action listener so that pressing Enter on a
			// focused button acts as a click (see keyPressed).
			buttons[index].addActionListener(this);
			buttons[index].addKeyListener(this);
		}

		buttonPanel = new ButtonPanel(this, buttons);
	}

	/**
	 *
	 * Set the OK button to be clickable.
	 *
	 */
	private void enableOK() {
		// FIRST_FIELD is 0, the same index as OK_BUTTON.
		buttonPanel.setEnabled(true, buttons[FIRST_FIELD]);
	}

	/**
	 *
	 * Disable the OK button so that it will not respond to keys or mouse clicks.
	 *
	 */
	private void disableOK() {
		buttonPanel.setEnabled(false, buttons[FIRST_FIELD]);
	}

	/**
	 *
	 * Set the CANCEL button to be clickable.
	 *
	 */
	private void enableCancel() {
		buttonPanel.setEnabled(true, buttons[CANCEL_BUTTON]);
	}

	/**
	 *
	 * Disable the CANCEL button so that it will not respond to keys or mouse clicks.
	 *
	 */
	private void disableCancel() {
		buttonPanel.setEnabled(false, buttons[CANCEL_BUTTON]);
	}

	/**
	 *
	 * Set the Help button to be clickable.
	 *
	 */
	private void enableHelp() {
		buttonPanel.setEnabled(true, buttons[HELP_BUTTON]);
	}

	/**
	 *
	 * Disable the Help button so that it will not respond to keys or mouse clicks.
	 *
	 */
	private void disableHelp() {
		buttonPanel.setEnabled(false, buttons[HELP_BUTTON]);
	}

	/**
	 * Pack the expiration and extension TTL panels into their container panel.
	 */
	private void layoutTTLPanel(GridBagConstraints constraints) {

		// The grid bag for the entire tab view tab
		//
		GridBagLayout theGridBag = new GridBagLayout();

		// The constraints on the panel for this tabs grid view
		//
		GridBagConstraints ttlConstraints = (GridBagConstraints) constraints.clone();
		// The caller's constraints are cloned so the changes made here do not leak back into the
		// frame's own grid settings.
		ttlConstraints.weightx = 1.0;
		ttlConstraints.weighty = 1.0;
		ttlConstraints.anchor = GridBagConstraints.WEST;
		ttlConstraints.fill = GridBagConstraints.NONE;

		// A panel on the grid bag (using gridbag layout)
		ttlPanel.setLayout(theGridBag);

		// Installing the TTL panels onto their respective grids
		//
		ttlConstraints.fill = GridBagConstraints.HORIZONTAL;
		// A gridwidth of 0 (REMAINDER) gives each TTL panel a full row: expiration in row 0 and
		// extension in row 1.
		constrain(expirationPanel, theGridBag, ttlConstraints, 0, 0, 0, 1);
		ttlPanel.add(expirationPanel);

		constrain(extensionPanel, theGridBag, ttlConstraints, 0, 1, 0, 1);
		ttlPanel.add(extensionPanel);
	}

	/**
	 * Handle a button press on this dialog
	 *
	 * @param button The origin of the press.
	 */
	private void handleButton(Button button) {

		// First ok button....
		//
		if (button == buttons[OK_BUTTON]) {

			// If validation fails, the frame stays open and the parent is not updated. Only valid
			// values reach setDynamicDataProperties.
			if (validateFields()) {

				// Save the currently entered
				// expiration time and extension time
				//
				parent.setDynamicDataProperties(getExpirationTime(), getExtensionTime());

				// Return focus to the mainframe and then dispose of
				// this frame.
				//
				parent.requestFocus();
				dispose();
			}
		}

		// ... and now cancel
		//
		if (button == buttons[CANCEL_BUTTON]) {
			// Cancel disposes the frame without validating or saving any entered values.
			parent.requestFocus();
			dispose();
		}

		// ... and finally help
		//
		if (button == buttons[HELP_BUTTON]) {
			parent.handleHelp("ddscnbt.htm#HDRNBT");
		}
	}

	/**
	 * Validate the currently displayed fields.
	 *
	 * @return true if all fields valid, false otherwise.
	 */
	private boolean validateFields() {

		// Validation stops at the first invalid field, with expiration checked before extension.
		// At most one message box is raised per press of OK.
		boolean isValid = true;

		// Validate the expiration time
		if (isValid) {
			isValid = expirationPanel.isValidTTL();
			if (!isValid) {

				// The tab is selected before the text is selected and focused, so the bad field is
				// visible when it gets focus.
				tabView.selectTab(tabNodes[TABVIEW_DYNAMIC_DATA_PROPERTIES_INDEX]);

				invalidBox = new msgBox(resources, resources.getString("DDPF_FRAME_NAME"), resources.getString("INVALID_EXPIRATION_TIME_TEXT"),
					1, true, this);
				selectAll(EXPIRATION_TIME_FIELD);
				requestFocus(EXPIRATION_TIME_FIELD);
			}
		}

		// Validate the extension time
		if (isValid) {

			isValid = extensionPanel.isValidTTL();
			if (!isValid) {

				tabView.selectTab(tabNodes[TABVIEW_DYNAMIC_DATA_PROPERTIES_INDEX]);

				invalidBox = new msgBox(resources, resources.getString("DDPF_FRAME_NAME"), resources.getString("INVALID_EXTENSION_TIME_TEXT"),
					1, true, this);
				selectAll(EXTENSION_TIME_FIELD);
				requestFocus(EXTENSION_TIME_FIELD);
			}
		}

		return isValid;
	}

	/**
	 *
	 * Create the nodes that are used in the tabview later on.
	 *
	 */
	private void createTabs() {

		// Create them ...
		//
		tabNodes = new TabViewNode[NUM_TABS];

		// ... fill out and populate them
		//
		for (int index = FIRST_FIELD; index < NUM_TABS; index++) {
			// The id of each node equals its array index, for example 0 for the dynamic data
			// properties tab.
			tabNodes[index] = new TabViewNode();
			((DrawableObject) tabNodes[index]).setColors(cfcColor);
			((DrawableObject) tabNodes[index]).setFonts(ffcFont);
			((DrawableObject) tabNodes[index]).setImage(null);
			tabNodes[index].setId(index);
		}
	}

	/**
	 * Add the tab nodes to the tabview and populate them with data
	 */
	private void addTabs() {

		// Fill out the dynamic data properties tab itself
		//
		((DrawableObject) tabNodes[TABVIEW_DYNAMIC_DATA_PROPERTIES_INDEX]).setText(resources.getString("TABVIEW_DYNAMIC_DATA_PROPERTIES_LABEL"));
		// The tab shows ttlPanel, which layoutTTLPanel has already filled, so that call must come
		// before this one.
		tabNodes[TABVIEW_DYNAMIC_DATA_PROPERTIES_INDEX].setPanel(ttlPanel);

		// Actually add them to the tabview
		for (int i = FIRST_FIELD; i < NUM_TABS; i++) {
			tabView.addTab(tabNodes[i]);
		}
	}

	/*
	 ******************************************************************************************************
	 ******************************************************************************************************
	 ******************************************************************************************************
	 */

	// ActionListener interface implementation
	//
	public void actionPerformed(ActionEvent event) {
		// Action events from sources that are not buttons are ignored.
		Object who = event.getSource();

		if (who instanceof Button) {
			handleButton((Button) who);
		}
	}

	// WindowListener interface implementation
	//
	public void windowOpened(WindowEvent evt) {
		// No action we're done
	}

	/**
	 * Destroy this dialog and relinquish the focus (frame was a parented window).
	 */
	public void windowClosing(WindowEvent evt) {
		// Closing from the window frame behaves like Cancel: nothing is passed back to the parent.
		parent.requestFocus();
		dispose();
	}

	public void windowClosed(WindowEvent evt) {
		// No action we're done
	}

	public void windowIconified(WindowEvent evt) {
		// No action we're done
	}

	public void windowDeiconified(WindowEvent evt) {
		// No action we're done
	}

	public void windowActivated(WindowEvent evt) {
		// No action we're done
	}

	public void windowDeactivated(WindowEvent evt) {
		// No action we're done
	}

	// KeyListener interface implementation
	//
	public void keyTyped(KeyEvent event) {
		// No action we're done
	}

	public void keyPressed(KeyEvent event) {
		Object who = event.getSource();

		// Only Enter on a button is handled. Other keys, and key events from other sources, are
		// ignored.
		if (event.getKeyCode() == KeyEvent.VK_ENTER && who instanceof Button) {
			handleButton((Button) who);
		}
	}

	public void keyReleased(KeyEvent event) {
		// No action we're done
	}
}
