/*
 * AWT dialog window for entering or editing one reverse-lookup (PTR) host record inside a reverse
 * zone, with four tabs for address and host name, PTR TTL, comment records and signature/key
 * records, plus an OK/Cancel/Help button row. The constructor splits the zone name into leading
 * address parts, and that count decides how many editable octet fields appear and how the address
 * is assembled. HostObjectMgr owns the frame: it fills it through the setters and receives it back
 * through SaveAndExit after OK, or CancelAndExit after Cancel or a window close. OK runs a
 * required-field check and then a format check. Each failure switches to the offending tab, shows
 * a message box and focuses the field. The selectTabForError flag stops the tab listener from
 * moving focus again.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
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
import java.util.ResourceBundle;
import java.util.StringTokenizer;

class ReverseHostFrame extends Frame 
					implements WindowListener, ActionListener, TabViewEventListener, KeyListener {
	// Constants
	private static final String	cStmt1						= "(c) Copyright Example Corp 1997. All rights reserved.\n";
	// The following constants are used for focus and/or select arguments
	public static final int		FIRST_FIELD				= 0;
	/**
	 * Field selectors accepted by requestFocus and selectAll; IP_ADDR_FIELD always means the first
	 * editable octet field, whatever the layout.
	 */
	public static final int		IP_ADDR_FIELD			= 0;
	public static final int		HOST_NAME_FIELD		= 1;
	public static final int		TTL_PTR_FIELD			= 2;
	// Index values for tabs.
	private static final int	TABVIEW_REVM_CFG_INDEX	= 0;
	/**
	 * Tab indexes double as node ids: createTabs gives each node its array index as id, and
	 * handleButton compares the selected node's id against these values to pick a help page.
	 */
	private static final int	TABVIEW_FIRST_INDEX	= TABVIEW_REVM_CFG_INDEX;
	private static final int	TABVIEW_TTL_INDEX		= 1;	
	private static final int	TABVIEW_COMMENTS_INDEX	= 2;	
	private static final int	TABVIEW_SIG_KEY_INDEX	= 3;
	private static final int	NUM_TABS				= 4;
	private static final int	NUM_BUTTONS				= 3;
	
	private int				OK_BUTTON				= 0;
	private final int			CANCEL_BUTTON			= 1;
	private final int			HELP_BUTTON			= 2;
	private static final int	NUM_TEXT_FIELD_COLUMNS = 20;
	private static final int	NUM_ADDR_FIELD_COLUMNS	= 3;
	/**
	 * Owner that receives the save and cancel requests and supplies the shared resource bundle and
	 * help handler through its MyParent.
	 */
	private HostObjectMgr		parent;
	private ResourceBundle	resources;
	/**
	 * Set just before an error handler selects a tab, so that postTabSelected leaves the error's
	 * own field focus alone; postTabSelected clears it again on the next tab selection.
	 */
	private boolean			selectTabForError = false;
	// Panel for fields found on main page.
	private Panel				cfgPanel;
	// Labels and fields for reverse address fields found on main page.
	private Label				addressLabel;
	/**
	 * Shows the fixed leading octets taken from the zone name, ending in a dot (for example
	 * "192.168.20."), ahead of the editable fields.
	 */
	private Label				addressPrefix;
	private TextField			ipAddress;			// first ip address field
	private TextField			ipAddress2;			// second ip address field
	private TextField			ipAddress3;			// third ip address field
	private Label				hostNameLabel;
	private TextField			hostName;
	// Panel for PTR ttl.
	private Panel				ttlPanel;
	private WrappedTextPanel	ttlExplanation;
	private TTLPanel			ttlPtrPanel;
	// parts of the address taken from the reverse zone name.
	private String[]				theAddressParts = new String[4];
	/**
	 * Starts at the field default 0 and is incremented by setAddressParts, so that method must run
	 * exactly once, before initComponents reads it. 3 means one editable octet, 2 means two, 1
	 * means three.
	 */
	int						numOfPartsFound;		// Number of address parts
												// taken from the reverse
												// zone name
	// Panel for PTR TXT records.
	private Label				dotLabel;
	private Label				dotLabel2;
	private RecordsPanel		commentsPanel;
	// Panel for PTR NXT,SIG,KEY records.
	private RecordsPanel		sigAndKeyPanel;
	// Button controls.
	private Button[]			buttons;
	private String[]			buttonLabels;
	private ButtonPanel		buttonPanel;
	
	private msgBox				okBox;
	// Tab control.
	private TabView			tabView;
	private TabViewNode[]		tabNodes;
	
	// Fonts and colors
	private FontsForCanvas	ffcFont = new FontsForCanvas(new Font("Helvetica", Font.PLAIN, 12), new Font("Helvetica", Font.BOLD, 12));
	private ColorsForCanvas 	cfcColor = new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR, DDNSUtility.TEXT_COLOR, DDNSUtility.HIGHLIGHT_COLOR);

	// Layout fields and methods.
	private GridBagLayout				gridBag;
	private GridBagConstraints 		constraints;
	private GridBagLayout				gridBagPanel;
	private GridBagConstraints 		constraintsPanel;
	private msgBox					invalidBox;
	
	/**
	 * setAddressParts must run before initComponents, because the prefix label and the field
	 * layout depend on numOfPartsFound and theAddressParts.
	 */
	public ReverseHostFrame(HostObjectMgr refDialog, String reverseAddress) {
		// Initialize the window.
		setResizable(false);
		parent	 = refDialog;
		resources = parent.MyParent.clientResources;
		setTitle(resources.getString("REVERSE_HOST_FRAME_NAME"));
		setBackground(DDNSUtility.BACKGROUND_COLOR);
		// Intialize various fields.
		setAddressParts(reverseAddress);
		initComponents();
		addComponentsToGrid();
		selectTabForError = false;
	}
	
	/**
	 * Locks the address, TTL and comment panels but leaves the buttons active, so the user can
	 * still cancel or get help.
	 */
	public void noModificationsAllowed() {
		cfgPanel.setEnabled(false);
		ttlPanel.setEnabled(false);
		commentsPanel.setEnabled(false);
	}
	
	public Dimension  getMinSize() {
		// pack() runs first so the components have sizes before the layout's minimum size is
		// measured.
		pack();
		return getLayout().minimumLayoutSize(this);
	}

	public void selectFirstTab() {
		if (tabView != null) {
			tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
		}
	}
	
	public void requestFocus(int whichOne) {
		switch(whichOne) {
			case IP_ADDR_FIELD:
				ipAddress.requestFocus();
				break;				
			case HOST_NAME_FIELD:
				hostName.requestFocus();
				break;
			case TTL_PTR_FIELD:
				// The TTL panel addresses its own inner field by index; 0 is passed as the first
				// one. Any selector not listed here is ignored.
				ttlPtrPanel.requestFocus(0);
				break;
		}
	} // End requestFocus
	
	public void selectAll(int whichOne) {
		switch(whichOne) {
			case IP_ADDR_FIELD:
				// Disabled address or host fields are not selected, because a locked address keeps
				// its text and should not look editable.
				if (ipAddress.isEnabled()) {
					ipAddress.selectAll();
				}
				break;	
			case HOST_NAME_FIELD:
				if (hostName.isEnabled()) {
					hostName.selectAll();
				}
				break;
			case TTL_PTR_FIELD:
				ttlPtrPanel.selectAll(0);
				break;
		}
	} // End selectAll
	
	/**
	 * Returns the editable octets in PTR-name order, last octet first. With two parts and fields
	 * "3" and "5" the result is "5.3"; with one part, "c.b.a" for fields a, b, c. If every field
	 * is empty only the dots remain ("." or ".."), so an empty string is returned instead, and
	 * checkToDisableNames relies on that to tell "no address".
	 */
	public String getIPaddress() {
		StringBuffer ipField = new StringBuffer();
		if (numOfPartsFound == 3) {
			ipField = new StringBuffer(ipAddress.getText().trim());
		}
		if (numOfPartsFound == 2) {
			ipField = new StringBuffer(new StringBuffer(ipAddress2.getText().trim()).append(".").append(ipAddress.getText().trim()).toString()); 
		}
		if (numOfPartsFound == 1) {
			ipField = new StringBuffer(new StringBuffer(ipAddress3.getText().trim()).append(".").append(ipAddress2.getText().trim()).append(".").append(ipAddress.getText().trim()).toString());
		}
		if (!ipField.toString().equals(".") && !ipField.toString().equals("..")) {
			return ipField.toString();
		}
		return "";
	}
	
	public String getFqIPaddress() {
		StringBuffer ipField = new StringBuffer(new StringBuffer(addressPrefix.getText()).append(ipAddress.getText().trim()).toString());	
		if (numOfPartsFound == 2) {
			ipField.append(new StringBuffer(".").append(ipAddress2.getText().trim()).toString());	
		}
		if (numOfPartsFound == 1) {
			ipField.append(new StringBuffer(".").append(ipAddress2.getText().trim()).append(".").append(ipAddress3.getText().trim()).toString());
		}
		return ipField.toString();
	}
	
	/**
	 * Inverse of getIPaddress: tokens arrive last octet first, so token 0 goes into the rightmost
	 * field. For "5.3" with two parts, ipAddress becomes "3" and ipAddress2 "5". A non-empty
	 * address also locks those fields and puts the full address in the title, so an existing
	 * record's address cannot be changed.
	 */
	public void setIPaddress(String ptrAddress) {
		if (numOfPartsFound == 2) {
			String [] ipTokens = new String[2];
			int i = 0;
			if (ptrAddress != null) {
				StringTokenizer st = new StringTokenizer(ptrAddress, ".", false);
				while (st.hasMoreTokens()) {
					String parsedString = st.nextToken();
					ipTokens[i++] = parsedString;
				}
				// Set the variable text fields.
				ipAddress.setText(ipTokens[1]);
				ipAddress2.setText(ipTokens[0]);
			}
		}
		else if (numOfPartsFound == 1) {
			String [] ipTokens = new String[3];
			int i = 0;
			if (ptrAddress != null) {
				StringTokenizer st = new StringTokenizer(ptrAddress, ".", false);
				while (st.hasMoreTokens()) {
					String parsedString = st.nextToken();
					ipTokens[i++] = parsedString;
				}
				ipAddress.setText(ipTokens[2]);
				ipAddress2.setText(ipTokens[1]);
				ipAddress3.setText(ipTokens[0]);
			}
		}
		else {
			// Covers the three-part layout, where the whole value belongs in the single field.
			ipAddress.setText(ptrAddress);
		}
		if (ptrAddress != null && !ptrAddress.equals("")) {
			ipAddress.setEnabled(false);
			if (numOfPartsFound <= 2) {
				ipAddress2.setEnabled(false);
			}
			if (numOfPartsFound == 1) {
				ipAddress3.setEnabled(false);
			}
			setTitle(new StringBuffer(resources.getString("REVERSE_HOST_FRAME_NAME")).append(" -- ").append(getFqIPaddress()).toString());
		}
		else {
			ipAddress.setEnabled(true);
			if (numOfPartsFound <= 2) {
				ipAddress2.setEnabled(true);
			}
			if (numOfPartsFound == 1) {
				ipAddress3.setEnabled(true);
			}
		}
	} // End setIPaddress
		
	public String getHostName() {
		return hostName.getText();
	}

	public void setHostName(String value) {
		// A null value keeps the current text rather than clearing it; the comment and signature
		// setters below follow the same rule.
		if (value != null) {hostName.setText(value);}
	}

	public String[] getComments() {
		return commentsPanel.getRecords();
	}

	public void setComments(String[] value) {
		if (value != null) {commentsPanel.setRecords(value);}
	}
	
	public void setEnabledComments(boolean value) {
		commentsPanel.setEnabled(value);
	}
	
	public String[] getSigAndKeyRecords() {
		return sigAndKeyPanel.getRecords();
	}

	public void setSigAndKeyRecords(String[] value) {
		if (value != null) {sigAndKeyPanel.setRecords(value);}
	}

	public int getPtrTTL() {
		return ttlPtrPanel.getTTL();
	}

	public void setPtrTTL(int value) {
		ttlPtrPanel.setTTL(value);
	}

	/**
	 * Re-enabling calls checkToDisableNames afterwards, so a record that already has an address
	 * gets its octet fields locked again. The signature/key panel can be disabled here but is
	 * never enabled.
	 */
	public void setEnabled(boolean value) {
		cfgPanel.setEnabled(value);
		ipAddress.setEnabled(value);
		ipAddress2.setEnabled(value);
		ipAddress3.setEnabled(value);
		hostName.setEnabled(value);
		ttlPanel.setEnabled(value);
		ttlExplanation.setEnabled(value);
		ttlPtrPanel.setEnabled(value);
		setEnabledComments(value);
		if (value) {checkToDisableNames();}
		if (!value) {sigAndKeyPanel.setEnabled(false);}
	}

	/**
	 * Only a true value has any effect. It unlocks every address field whether or not an address
	 * is present, while the signature/key panel stays disabled.
	 */
	public void setEnabledAll(boolean value) {
		if (value) {
			cfgPanel.setEnabled(true);
			ipAddress.setEnabled(true);
			ipAddress2.setEnabled(true);
			ipAddress3.setEnabled(true);
			hostName.setEnabled(true);
			ttlPanel.setEnabled(true);
			ttlExplanation.setEnabled(true);
			ttlPtrPanel.setEnabled(true);
			setEnabledComments(true);
			sigAndKeyPanel.setEnabled(false);
		}
	}

	public void setEnabledButtons(boolean value) {
		if (value) {
			enableOK();
			enableCancel();
			enableHelp();
		}
		else {
			disableOK();
			disableCancel();
			disableHelp();
		}
	}
			
	// Methods to add components to the grid.
	private void add(Component component, GridBagLayout gridbag, GridBagConstraints c, int x, int y, int w, int h) {
		// gridx and gridy pick the cell and gridwidth and gridheight its span. A width of 0 equals
		// GridBagConstraints.REMAINDER, which makes the component the last in its row. The shared
		// constraints object is only a template: setConstraints stores a copy for the component.
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = w;
		c.gridheight = h;
		gridbag.setConstraints(component, c);
		add(component);
	}
	
	/**
	 * Same as add but only records the constraints; the caller adds the component to a panel
	 * itself.
	 */
	private void constrain(Component component, GridBagLayout gridbag, GridBagConstraints c, int x, int y, int w, int h) {
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = w;
		c.gridheight = h;
		gridbag.setConstraints(component, c);
	}
	
	private void initComponents () {
		cfgPanel				= new Panel();
		addressLabel 			= new Label(resources.getString("RHF_ADDRESS_LABEL"),Label.LEFT);
		ipAddress    			= new TextField("", NUM_ADDR_FIELD_COLUMNS);
		ipAddress2    			= new TextField("", NUM_ADDR_FIELD_COLUMNS);
		ipAddress3   			= new TextField("", NUM_ADDR_FIELD_COLUMNS);
		dotLabel					= new Label(".",Label.LEFT);
		dotLabel2				= new Label(".",Label.LEFT);
		// The prefix repeats the zone labels in reverse, back in forward octet order. Zone labels
		// "168","192" give "192.168."; "20","168","192" give "192.168.20.". The final else also
		// covers any other count and then uses the first three slots.
		if (numOfPartsFound == 2) {
			addressPrefix			= new Label(new StringBuffer(theAddressParts[1]).append(".").append(theAddressParts[0]).append(".").toString());
		}
		else if (numOfPartsFound == 1) {
			addressPrefix			= new Label(new StringBuffer(theAddressParts[0]).append(".").toString());
		}
		else {
			addressPrefix			= new Label(new StringBuffer(theAddressParts[2]).append(".").append(theAddressParts[1]).append(".").append(theAddressParts[0]).append(".").toString());
		}
		hostNameLabel        = new Label(resources.getString("HOST_NAME_LABEL"),Label.LEFT);
		hostName    			= new TextField("", NUM_TEXT_FIELD_COLUMNS);
		ttlPanel				= new Panel();
		ttlExplanation   		= new WrappedTextPanel(resources.getString("RHF_TTL_EXPLANATION_LABEL"));
		ttlPtrPanel 			= new TTLPanel(resources, resources.getString("PTR_TTL_LABEL"));
		commentsPanel			= new RecordsPanel(resources.getString("RHF_COMMENTS_EXPLANATION_LABEL"));
		sigAndKeyPanel			= new RecordsPanel(resources.getString("RHF_SIG_KEY_EXPLANATION_LABEL"));
		// The signature/key tab starts disabled, and no method in this frame enables it.
		sigAndKeyPanel.setEnabled(false);
		initButtonPanel();
		// The tab area size comes from the resource bundle, so parseInt throws if either value is
		// missing or not a whole number.
		tabView 					= new TabView(new Point(0,0),
												new Dimension(Integer.parseInt(resources.getString("RHF_TABVIEW_WIDTH")),
																Integer.parseInt(resources.getString("RHF_TABVIEW_HEIGHT"))),
																ffcFont, cfcColor, null, 1);
		tabView.addTabViewEventListener(this);
		createTabs();
		
		// Create the layout.
		gridBag 				= new GridBagLayout();
		constraints		= new GridBagConstraints();
		gridBagPanel 		= new GridBagLayout();
		constraintsPanel	= new GridBagConstraints();

		// Add the window listener.
		addWindowListener(this);
	} // End initComponents	

	/**
	 * The two tab panels are laid out before addTabs attaches them to tab nodes, and committ is
	 * called only after all four tabs have been added.
	 */
	private void addComponentsToGrid() {
		// Layout the window.
		setLayout(gridBag);

		// Don't need to fill in cell.
		constraints.fill  	= GridBagConstraints.NONE;
		constraints.anchor   = GridBagConstraints.CENTER;
		constraints.weightx  = 1;
		constraints.weighty  = 1;
		
		// Layout the fields onto the Panels.
		layoutCfgPanel();
		layoutTTLPanel();

		// Add the Panel.
		add(tabView ,gridBag, constraints, 0, 0, 0, 1);
		addTabs();
		tabView.committ();

		// Add the ButtonPanel.
		constraints.fill 	= GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.EAST;
		add(buttonPanel   ,gridBag, constraints, 0, 1, 0, 0);
	} // End addComponentsToGrid
	
	
	/**
	 * Button indexes match the OK, CANCEL and HELP constants. Each button gets this frame as
	 * action and key listener, so both a click and the Enter key reach handleButton.
	 */
	private void initButtonPanel() {
		buttonLabels   = new String[NUM_BUTTONS];
		buttonLabels[OK_BUTTON]	   = resources.getString("BUTTON_PANEL_OK");
		buttonLabels[CANCEL_BUTTON]    = resources.getString("BUTTON_PANEL_CANCEL");
		buttonLabels[HELP_BUTTON]	   = resources.getString("BUTTON_PANEL_HELP");

		buttons = new Button[buttonLabels.length];
		for (int i = 0; i < buttonLabels.length; i++) {
			buttons[i]= new Button(buttonLabels[i]);
			buttons[i].addActionListener(this);
			buttons[i].addKeyListener(this);
		}
		buttonPanel = new ButtonPanel(this,buttons);
	}
	
	// Determines whether all required feilds have data.
	private boolean checkRequiredFields() {
		boolean válid = true;
		String pTR1Str = new String(ipAddress.getText().trim());
		String hostNameStr = new String(getHostName());
		if (pTR1Str != null && pTR1Str.length() > 0) {
			if (numOfPartsFound <= 2) {
				String pTR2Str = new String(ipAddress2.getText().trim());
				if (!(pTR2Str != null && pTR2Str.length() > 0)) {
					selectTabForError = true;
					// Select the first tab.
					tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
	
					okBox = new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"), resources.getString("ADDRESS_REQUIRED_TEXT"), 1, true, this);
					
					selectAll(IP_ADDR_FIELD);
					requestFocus(IP_ADDR_FIELD);
	
					válid = false;
				}
			}
			if (numOfPartsFound == 1) {
				String pTR3Str = new String(ipAddress3.getText().trim());
				if (!(pTR3Str != null && pTR3Str.length() > 0)) {
					selectTabForError = true;
					// Select the first tab.
					tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
					
					okBox = new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"), resources.getString("ADDRESS_REQUIRED_TEXT"), 1, true, this);
					
					selectAll(IP_ADDR_FIELD);
					requestFocus(IP_ADDR_FIELD);
	
					válid = false;
				}
			}
			if (!(hostNameStr != null && hostNameStr.length() > 0)) {
				selectTabForError = true;
				// Select the first tab.
				tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
				
				okBox = new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"), resources.getString("HOST_NAME_REQUIRED_TEXT"), 1, true, this);
					
				selectAll(HOST_NAME_FIELD);
				requestFocus(HOST_NAME_FIELD);
	
				válid = false;
			}
		}
		else {
			selectTabForError = true;
			// Select the first tab.
			tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
				
			okBox = new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"), resources.getString("ADDRESS_REQUIRED_TEXT"), 1, true, this);
					
			selectAll(IP_ADDR_FIELD);
			requestFocus(IP_ADDR_FIELD);
	
			válid = false;
		}
		return(válid);
	} // End checkRequiredFields
	
	// Lays out the configuration panel.
	private void layoutCfgPanel() {
		// Don't need to fill in cell.
		constraintsPanel.fill  	= GridBagConstraints.NONE;
		constraintsPanel.anchor   = GridBagConstraints.CENTER;
		constraintsPanel.weightx  = 1;
		constraintsPanel.weighty  = 1;

		// Add the Address label.
		cfgPanel.setLayout(gridBagPanel);
		
		constrain(addressLabel , gridBagPanel, constraintsPanel, 0, 0, 1, 1);
		cfgPanel.add(addressLabel);

		// Add the Address fields. As a little hack against the layout manager
		// (which allocates it's space based on the preferred size), I set the
		// width of the last component added a little wider than necessary so
		// it grows a little.  This allows the text box to be longer.		
		constraintsPanel.fill  	= GridBagConstraints.HORIZONTAL;
		constrain(addressPrefix , gridBagPanel, constraintsPanel, 1, 0, 1, 1);
		cfgPanel.add(addressPrefix);
		
		// The last octet field gets width 0 (REMAINDER) so it closes the row and takes up the
		// extra width described above. Dot labels sit between the fields, and the fields grow
		// rightward in display order: ipAddress, then ipAddress2, then ipAddress3.
		if (numOfPartsFound == 3) {
			constrain(ipAddress ,    gridBagPanel, constraintsPanel, 2, 0, 0, 1);
			cfgPanel.add(ipAddress);
		}
		else if (numOfPartsFound == 2) {
			constrain(ipAddress ,    gridBagPanel, constraintsPanel, 2, 0, 1, 1);
			cfgPanel.add(ipAddress);
			constrain(dotLabel , gridBagPanel, constraintsPanel, 3, 0, 1, 1);
			cfgPanel.add(dotLabel);
			constrain(ipAddress2 ,gridBagPanel, constraintsPanel, 4, 0, 0, 1);
			cfgPanel.add(ipAddress2);
		}
		else {
			constrain(ipAddress ,    gridBagPanel, constraintsPanel, 2, 0, 1, 1);
			cfgPanel.add(ipAddress);
			constrain(dotLabel , gridBagPanel, constraintsPanel, 3, 0, 1, 1);
			cfgPanel.add(dotLabel);
			constrain(ipAddress2 , gridBagPanel, constraintsPanel, 4, 0, 1, 1);
			cfgPanel.add(ipAddress2);
			constrain(dotLabel2 , gridBagPanel, constraintsPanel, 5, 0, 1, 1);
			cfgPanel.add(dotLabel2);
			constrain(ipAddress3 ,gridBagPanel, constraintsPanel, 6, 0, 0, 1);
			cfgPanel.add(ipAddress3);
		}

		// Add the Host Name fields
		// Don't want the fields to fill in both vertical and horizontal directions.
		constraintsPanel.fill  	= GridBagConstraints.NONE;
		constrain(hostNameLabel , gridBagPanel, constraintsPanel, 0, 1, 1, 1);
		cfgPanel.add(hostNameLabel);

		// Want to fill in horizonal.
		constraintsPanel.fill  	= GridBagConstraints.HORIZONTAL;
		// Host name starts in column 1 under the prefix and runs to the end of the row.
		constrain(hostName , gridBagPanel, constraintsPanel, 1, 1, 0, 1);
		cfgPanel.add(hostName);
	} // End layoutCfgPanel	
	
	private void layoutTTLPanel() {
		// Want each component to not fill in the cell.
		int i = ttlExplanation.getNumDividedTextLines();
		constraintsPanel.fill  		= GridBagConstraints.NONE;
		constraintsPanel.anchor  	= GridBagConstraints.CENTER;
		constraintsPanel.weightx  	= 1;
		constraintsPanel.weighty  	= 1;

		// Add the text.
		constraintsPanel.anchor 	= GridBagConstraints.WEST;
		constraintsPanel.fill  		= GridBagConstraints.NONE;
		ttlPanel.setLayout(gridBagPanel);
		constrain(ttlExplanation, gridBagPanel, constraintsPanel, 0, 0, 0, i);
		ttlPanel.add(ttlExplanation);

		// Add the TTL fields.  
		constraintsPanel.fill  = GridBagConstraints.HORIZONTAL;
		constrain(ttlPtrPanel, gridBagPanel, constraintsPanel, 0, i, 0, 1);
		ttlPanel.add(ttlPtrPanel);
	} // End layoutTTLPanel

	/**
	 * Maps text to a TTL: an empty string gives -1, and a value that is too large or not numeric
	 * gives Integer.MIN_VALUE. Callers can therefore tell "no value" from "bad value".
	 */
	private int getTTLValue(String value) {
		if (!value.equals("")) {
			if (TcpipValidation.IsLessThanMaxIntegerValue(value)) {
				try {
					return(new Integer(value).intValue());
				}
				catch (NumberFormatException e) {return(Integer.MIN_VALUE);}
			}
			else {
				return(Integer.MIN_VALUE);
			}
		}
		else {
			return (-1);
		}
	} // End getTTLValue

	/**
	 * Reverse of getTTLValue: any negative value, such as the -1 for "no value", is shown as an
	 * empty field.
	 */
	private void setTTLValue(int value, TextField textField) {
		if (value > -1) {
			// convert value to text and set the text field.
			textField.setText(Integer.toString(value));
		}
		else {
			textField.setText("");
		}
	} // End setTTLValue
	
	private void handleButton(Button src) {	
		// Because of the short-circuit, the required-field check runs only for OK, and
		// validateFields runs only when every required field is present. On success the owner
		// takes over with SaveAndExit.
		if (src == buttons[OK_BUTTON] && checkRequiredFields()) {
			if (validateFields()) {parent.SaveAndExit(this);}
		}
		if (src == buttons[CANCEL_BUTTON]) {
			parent.CancelAndExit(this);
		}
		if (src == buttons[HELP_BUTTON]) {
			// The help page follows the tab currently shown. An id outside the four tab indexes
			// falls back to a general page.
			TabViewNode temp = tabView.getSelectedTab();
			int tabId = temp.getId();
			if (tabId == TABVIEW_FIRST_INDEX)
				parent.MyParent.handleHelp("ddscnbrc.htm#HDRNBATC");
			else if (tabId == TABVIEW_TTL_INDEX)
				parent.MyParent.handleHelp("ddscnbrt.htm#HDRNBATT");
			else if (tabId == TABVIEW_COMMENTS_INDEX)
				parent.MyParent.handleHelp("ddscnbrx.htm#HDRNBATX");
			else if (tabId == TABVIEW_SIG_KEY_INDEX)
				parent.MyParent.handleHelp("ddscnbrk.htm#HDRNBATK");
			else
				parent.MyParent.handleHelp("ddscnbr.htm#HDRNBR");
		}
	} // End handleButton
	
	/**
	 * Checks stop at the first failure, in this order: full dotted address, host name as a fully
	 * qualified name, then PTR TTL. The first two errors open the first tab; a TTL error opens the
	 * TTL tab.
	 */
	private boolean validateFields() {
		boolean válid = true;
			// Verify the values in the fields.
			if (!TcpipValidation.IsValidTcpipAddr(getFqIPaddress())) {
				selectTabForError = true;
				// Select the first tab.
				tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
			
				invalidBox = new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"), resources.getString("INVALID_IP_ADDR_TEXT"), 1, true, this);
			
				selectAll(IP_ADDR_FIELD);
				requestFocus(IP_ADDR_FIELD);
	
				válid = false;
			}
			else if (!TcpipValidation.IsValidFQTcpipName(getHostName())) {
				selectTabForError = true;
				// Select the first tab.
				tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
			
				invalidBox = new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"), resources.getString("INVALID_HOST_NAME_TEXT"), 1, true, this);
			
				selectAll(HOST_NAME_FIELD);
				requestFocus(HOST_NAME_FIELD);
	
				válid = false;
			}
			else if (!TcpipValidation.IsValidTTL(getPtrTTL(),-1)) {
				selectTabForError = true;
				// Select the TTL tab.
				tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
		
				invalidBox = new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"), resources.getString("INVALID_PTR_TTL_TEXT"), 1, true, this);
				
				selectAll(TTL_PTR_FIELD);
				requestFocus(TTL_PTR_FIELD);
	
				válid = false;
			}
		return(válid);
	} // End validateFields	
	
	// Separates the address into the basic components.
	private void setAddressParts(String theCurrentHostName) {
		// Set address parts for the currently selected revmNode.
		String NewHostNameP = theCurrentHostName.substring(0, theCurrentHostName.length() - 12 );
		StringTokenizer st = new StringTokenizer (NewHostNameP, ".", false);
		String parsedString;
		while (st.hasMoreTokens()) {
			parsedString = st.nextToken();
			theAddressParts[numOfPartsFound++] = parsedString;
		}
		for (int i=numOfPartsFound; i<4; i++) {
			theAddressParts[i] = "0";
		}
	} // End setAddressParts
	
	// Enables/Disables the OK button.
	private void enableOK() {
		buttonPanel.setEnabled(true,buttons[OK_BUTTON]);
	}
	
	private void disableOK() {
		buttonPanel.setEnabled(false,buttons[OK_BUTTON]);
	}
	
	// Enables/Disables the Cancel button.
	private void enableCancel() {
		buttonPanel.setEnabled(true,buttons[CANCEL_BUTTON]);
	}
	
	private void disableCancel() {
		buttonPanel.setEnabled(false,buttons[CANCEL_BUTTON]);
	}
	
	// Enables/Disables the Help button.
	private void enableHelp() {
		buttonPanel.setEnabled(true,buttons[HELP_BUTTON]);
	}
	
	private void disableHelp() {
		buttonPanel.setEnabled(false,buttons[HELP_BUTTON]);
	}
	
	// Changes the accessability of the address fields based on whether the
	// ip address is filled in.
	private void checkToDisableNames() {
		// A non-empty editable address (see getIPaddress) locks the octet fields used by the
		// current layout; an empty one unlocks them. This mirrors the locking in setIPaddress.
		if (!(getIPaddress().compareTo("") == 0)) {
			ipAddress.setEnabled(false);
			if (numOfPartsFound <= 2) {
				ipAddress2.setEnabled(false);
			}
			if (numOfPartsFound == 1) {
				ipAddress3.setEnabled(false);
			}
		}
		else {
			ipAddress.setEnabled(true);
			if (numOfPartsFound <= 2) {
				ipAddress2.setEnabled(true);
			}
			if (numOfPartsFound == 1) {
				ipAddress3.setEnabled(true);
			}	
		}
	} // End checkToDisableNames

	// Initializes the tab information.
	private void createTabs() {
		// Nodes carry only id, colors and font at this point; their text and panels are attached
		// later by addTabs.
		tabNodes = new TabViewNode[NUM_TABS];

		for (int i = 0; i < tabNodes.length; i++) {
			tabNodes[i] = new TabViewNode();
			tabNodes[i].setColors(cfcColor);
			tabNodes[i].setFonts(ffcFont);
			tabNodes[i].setImage(null);
			tabNodes[i].setId(i);
		}
	}
	
	// Adds the panels to the tabs.
	private void addTabs() {
		// Each node is paired with its panel by the same index constants used for selection and
		// help, so adding a tab means updating NUM_TABS, these pairings and handleButton together.
		tabNodes[TABVIEW_REVM_CFG_INDEX].setText(resources.getString("TABVIEW_REVM_CFG_LABEL"));
		tabNodes[TABVIEW_REVM_CFG_INDEX].setPanel(cfgPanel);

		tabNodes[TABVIEW_TTL_INDEX].setText(resources.getString("TABVIEW_RHF_TTL_LABEL"));
		tabNodes[TABVIEW_TTL_INDEX].setPanel(ttlPanel);
						
		tabNodes[TABVIEW_COMMENTS_INDEX].setText(resources.getString("TABVIEW_RHF_COMMENTS_LABEL"));
		tabNodes[TABVIEW_COMMENTS_INDEX].setPanel(commentsPanel);

		tabNodes[TABVIEW_SIG_KEY_INDEX].setText(resources.getString("TABVIEW_RHF_SIG_KEY_LABEL"));
		tabNodes[TABVIEW_SIG_KEY_INDEX].setPanel(sigAndKeyPanel);

		for (int i = 0; i < tabNodes.length; i++) {
			tabView.addTab(tabNodes[i]);
		}
	} 

	// Action performed method.
	public void actionPerformed(ActionEvent evt) {
		// The event source is one of the buttons, we hope.
		Object src = evt.getSource();
		// Only buttons are registered with this listener, but the type check keeps other event
		// sources out of handleButton.
		if (src instanceof Button) {
			// Process buttons.
			handleButton((Button)src);
		}
	} // End actionPerformed

	// Window listeners.	
	public void windowOpened(WindowEvent event) {}
	public void windowClosing(WindowEvent event) {
		// Closing the window is treated exactly like pressing Cancel.
		parent.CancelAndExit(this);
	}
	public void windowClosed(WindowEvent event) {}
	public void windowIconified(WindowEvent event) {}
	public void windowDeiconified(WindowEvent event) {}
	public void windowActivated(WindowEvent event) {}
	public void windowDeactivated(WindowEvent event) {}

	public boolean preTabSelected(TabView tabView, TabViewNode nodeToSelect) {
		// Runs before every tab switch to refresh the title with the address typed so far.
		// Returning true always allows the switch.
		String ipAddr = getFqIPaddress();
		if (!(ipAddr.compareTo("") == 0)) {
			setTitle(new StringBuffer(resources.getString("REVERSE_HOST_FRAME_NAME")).append(" -- ").append(ipAddr).toString());
		}
		else {
			setTitle(resources.getString("REVERSE_HOST_FRAME_NAME"));
		}

		return(true);
	}

	public void postTabSelected(TabView tabView, TabViewNode newlySelectedNode) {
		// On a normal switch, focus moves to the first field of the address or TTL tab. The
		// comment and signature tabs set no focus. After an error-driven switch the flag is only
		// cleared, so the field the error handler chose keeps the focus.
		if (!selectTabForError) {
			if (newlySelectedNode == tabNodes[TABVIEW_REVM_CFG_INDEX]) {
				selectAll(IP_ADDR_FIELD);
				requestFocus(IP_ADDR_FIELD);
			}
			else if (newlySelectedNode == tabNodes[TABVIEW_TTL_INDEX]) {
				ttlPtrPanel.selectAll(0);
				ttlPtrPanel.requestFocus(0);
			}
			else if (newlySelectedNode == tabNodes[TABVIEW_COMMENTS_INDEX]) {
			}
			else if (newlySelectedNode == tabNodes[TABVIEW_SIG_KEY_INDEX]) {
			}
			else {
				selectAll(IP_ADDR_FIELD);
				requestFocus(IP_ADDR_FIELD);
			}
	
		}
		else {
			selectTabForError = false;
		}
		
	}	

	// KeyListener methods.
	public void keyTyped(KeyEvent evt){}

	public void keyPressed(KeyEvent evt){
		// If the ENTER key is pressed, handle it as if the focused button was pushed.
		Object src = evt.getSource();
		// Pressing Enter on a focused button acts the same as clicking it, since the key listener
		// is attached only to the three buttons.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER && src instanceof Button) {
			// Process buttons.
			handleButton((Button)src);
		}
	}

	public void keyReleased(KeyEvent evt){}
}
