/*
 * Builds an AWT window where the user picks a domain from a drop-down and assembles a list of
 * hosts, then hands the result to its AddHostMgr owner on OK or backs out on Cancel. The
 * constructor creates every component in initComponents before addComponentsToGrid lays them out,
 * so the layout code depends on those fields already existing. Clicks and Enter key presses on
 * buttons both go through handleButton, which forwards OK, Cancel and Help to the owner and
 * handles the host panel's own buttons. The OK button starts disabled, and checkOK re-derives it
 * from the host count after each change to the list.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.DomainNameAndIpAddress;
import COM.ibm.raleigh.ddnssgui.common.DomainNameAndIpAddressList;
import COM.ibm.raleigh.ddnssgui.common.ListPanelGrid;
import COM.ibm.raleigh.ddnssgui.common.ListPanelUser;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.BitSet;
import java.util.ResourceBundle;

/**
 * The Add Host window: a wizard panel with info text, a domain name choice and a host list,
 * followed by OK, Cancel and Help buttons.
 */
class AddHostFrame extends Frame implements WindowListener, ActionListener, ItemListener, ListPanelUser, KeyListener {
	private static final String COPYRIGHT_STATEMENT = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
	
	private static final int WRAPPED_TEXT_WIDTH = 100;
	private static final int NUM_ROWS_VISIBLE = 8;
	private static final int NUM_TEXT_FIELD_COLUMNS = 10;
	private static final int NUM_BUTTONS = 3;
	/**
	 * Indexes into buttons follow the order of buttonLabels in initButtonPanel: 0 is OK, 1 is
	 * Cancel, 2 is Help; the Cancel index is also written as a literal 1 elsewhere, so reordering
	 * labels means updating both.
	 */
	private int OK_BUTTON = 0;
	private final int CANCEL_BUTTON = 1;
	private final int HELP_BUTTON = 2;
	private final String FULLY_QUALIFIED_DELIMITER = ".";
	private static final int LIST_ROWS = 2;
	private static final int LIST_COLUMNS = 2;
	private AddHostMgr parent;
	private ResourceBundle resources;
	private Panel wizardPanel;
	private WrappedTextPanel wizardInfoPanel;
	private Label domainNameLabel;
	private Choice domainName;
	private DomainNameAndIPListPanel hostPanel;
	private Button[] buttons;
	private String[] buttonLabels;
	private ButtonPanel buttonPanel;
	private msgBox invalidBox;
	
	/**
	 * Resources are taken from the owner's MyParent before initComponents runs, because every
	 * label, title and button text is looked up through them.
	 */
	public AddHostFrame(AddHostMgr addHostMgr) {
		this.setResizable(false);
		this.parent = addHostMgr;
		this.resources = this.parent.MyParent.clientResources;
		this.setTitle(this.resources.getString("ADD_HOSTS_FRAME_NAME"));
		this.setBackground(DDNSUtility.BACKGROUND_COLOR);
		this.initComponents();
		this.addComponentsToGrid();
	}
	
	public Dimension getMinSize() {
		// pack is called first so the components have been realized and sized before the layout
		// computes its minimum.
		this.pack();
		return this.getLayout().minimumLayoutSize(this);
	}
	
	public String getFullyQualifiedDomainName() {
		return this.domainName.getSelectedItem().trim();
	}
	
	public void setFullyQualifiedDomainName(String fullyQualifiedDomainName) {
		if (fullyQualifiedDomainName != null && fullyQualifiedDomainName.length() > 0) {
			this.domainName.select(fullyQualifiedDomainName.trim());
		}
	}
	
	public String[] getFullyQualifiedDomainNameList() {
		int itemCount = this.domainName.getItemCount();
		String[] fullyQualifiedDomainNameList = new String[itemCount];
		for (int i = 0; i < itemCount; i++) {
			fullyQualifiedDomainNameList[i] = new String(this.domainName.getItem(i).trim());
		}
		return fullyQualifiedDomainNameList;
	}
	
	public void setFullyQualifiedDomainNameList(String[] fullyQualifiedDomainNameList) {
		if (fullyQualifiedDomainNameList == null) {
			return;
		}
		// Names are appended to whatever the choice already holds rather than replacing it.
		for (int i = 0; i < fullyQualifiedDomainNameList.length; i++) {
			this.domainName.addItem(fullyQualifiedDomainNameList[i].trim());
		}
		// The choice is enabled when it offers more than one domain; with zero or one name its
		// enabled state is left unchanged.
		if (fullyQualifiedDomainNameList.length > 1) {
			this.domainName.setEnabled(true);
		}
	}
	
	public DomainNameAndIpAddressList getHostList() {
		return this.hostPanel.getDomainNameAndIPList();
	}
	
	public void setHostList(DomainNameAndIpAddressList domainNameAndIPList) {
		// The panel is cleared first, so a null list leaves it empty; checkOK then matches the OK
		// button to the new count, for example disabling it when the list is null.
		this.hostPanel.removeAll();
		if (domainNameAndIPList != null) {
			this.hostPanel.setDomainNameAndIPList(domainNameAndIPList);
		}
		this.checkOK();
	}
	
	public DomainNameAndIpAddress getHost() {
		return this.hostPanel.getDomainNameAndIP();
	}
	
	public void setHost(DomainNameAndIpAddress domainNameAndIP) {
		if (domainNameAndIP != null) {
			this.hostPanel.setDomainNameAndIP(domainNameAndIP);
		}
	}
	
	/**
	 * Overrides Frame.setEnabled without calling the superclass; re-enabling does not force OK on
	 * but re-derives it from the host count, while disabling turns off OK and Cancel. The Help
	 * button is not touched in either case.
	 */
	public void setEnabled(boolean status) {
		this.wizardInfoPanel.setEnabled(status);
		this.domainNameLabel.setEnabled(status);
		this.domainName.setEnabled(status);
		this.hostPanel.setEnabled(status);
		this.wizardPanel.setEnabled(status);
		if (status) {
			this.checkOK();
			this.enableCancel();
		}
		if (!status) {
			this.disableOK();
			this.disableCancel();
		}
	}
	
	public boolean isInList(DomainNameAndIpAddress dnip, int ListsLocalRemote) {
		return this.hostPanel.isInList(dnip, ListsLocalRemote);
	}
	
	public void addToList(DomainNameAndIpAddress dnip) {
		this.hostPanel.addToDomainNameAndIPList(dnip);
		this.checkOK();
	}
	
	public void replaceHostInList(DomainNameAndIpAddress dnip) {
		if (dnip != null) {
			// The entry is replaced only when the panel already finds it (index not -1); checkOK
			// still runs for any non-null argument.
			if (this.hostPanel.getHostListIndex(dnip) != -1) {
				this.hostPanel.replaceHostInList(dnip);
			}
			this.checkOK();
		}
	}
	
	public boolean isUniqueHostInDomain(String fq, String domain) {
		return this.parent.isUniqueHost(fq, domain);
	}
	
	/**
	 * Sets the grid position and span on the shared constraints object, which is mutated on each
	 * call, and adds the component to the frame itself.
	 */
	private void add(Component addComponent, GridBagLayout addGridBagLayout, GridBagConstraints addGridBagConstraints, int gridx, int gridy, int gridwidth, int gridheight) {
		addGridBagConstraints.gridx = gridx;
		addGridBagConstraints.gridy = gridy;
		addGridBagConstraints.gridwidth = gridwidth;
		addGridBagConstraints.gridheight = gridheight;
		addGridBagLayout.setConstraints(addComponent, addGridBagConstraints);
		this.add(addComponent);
	}
	
	/**
	 * Same as add but only registers constraints, for components placed in the nested wizardPanel,
	 * which the caller then adds there.
	 */
	private void constrain(Component component, GridBagLayout gridBagLayout, GridBagConstraints gridBagConstraints, int gridx, int gridy, int gridwidth, int gridheight) {
		gridBagConstraints.gridx = gridx;
		gridBagConstraints.gridy = gridy;
		gridBagConstraints.gridwidth = gridwidth;
		gridBagConstraints.gridheight = gridheight;
		gridBagLayout.setConstraints(component, gridBagConstraints);
	}
	
	private void initComponents() {
		this.wizardPanel = new Panel();
		this.wizardInfoPanel = new WrappedTextPanel(this.resources.getString("ADD_HOSTS_INFO_LABEL"), WRAPPED_TEXT_WIDTH);
		this.domainNameLabel = new Label(this.resources.getString("DOMAIN_NAME_LABEL"), Label.LEFT);
		this.domainNameLabel.setEnabled(true);
		this.domainName = new Choice();
		this.domainName.addItemListener(this);
		BitSet bitSet = new BitSet(4);
		bitSet.set(0);
		bitSet.set(1);
		ListPanelGrid listPanelGrid = new ListPanelGrid(2, 2, bitSet, 1);
		this.hostPanel = new DomainNameAndIPListPanel(this, this.resources, this.resources.getString("HOST_PANEL_LABEL"), NUM_ROWS_VISIBLE, "", listPanelGrid, this.resources.getString("DETAILS_BUTTON_LABEL"));
		// Single selection keeps getSelectedIndex in handleDetailsButton pointing at one entry.
		this.hostPanel.setMultipleMode(false);
		this.initButtonPanel();
		this.addWindowListener(this);
	}
	
	private void addComponentsToGrid() {
		this.wizardInfoPanel.getNumDividedTextLines();
		GridBagLayout gridBagLayout = new GridBagLayout();
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		this.setLayout(gridBagLayout);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		GridBagLayout gridBagLayout2 = new GridBagLayout();
		// A clone is used so the fill and anchor changes for the wizard panel's children do not
		// alter the constraints later used to place wizardPanel and buttonPanel in the frame.
		GridBagConstraints clone = (GridBagConstraints) gridBagConstraints.clone();
		this.wizardPanel.setLayout(gridBagLayout2);
		clone.fill = GridBagConstraints.NONE;
		clone.anchor = GridBagConstraints.WEST;
		// A span of 0 equals GridBagConstraints.REMAINDER: the info text fills the rest of row 0,
		// the label sits at (0,1) with the choice taking the rest of row 1, and the host panel
		// takes the remaining rows and columns from row 2.
		this.constrain(this.wizardInfoPanel, gridBagLayout2, clone, 0, 0, 0, 1);
		this.wizardPanel.add(this.wizardInfoPanel);
		this.constrain(this.domainNameLabel, gridBagLayout2, clone, 0, 1, 1, 1);
		this.wizardPanel.add(this.domainNameLabel);
		clone.fill = GridBagConstraints.HORIZONTAL;
		this.constrain(this.domainName, gridBagLayout2, clone, 1, 1, 0, 1);
		this.wizardPanel.add(this.domainName);
		this.constrain(this.hostPanel, gridBagLayout2, clone, 0, 2, 0, 0);
		this.wizardPanel.add(this.hostPanel);
		this.add(this.wizardPanel, gridBagLayout, gridBagConstraints, 0, 0, 0, 1);
		// The button panel goes below the wizard panel at its natural size, pushed to the right
		// edge.
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		this.add(this.buttonPanel, gridBagLayout, gridBagConstraints, 0, 1, 0, 0);
	}
	
	private void checkOK() {
		if (this.hostPanel.getItemCount() > 0) {
			this.enableOK();
		} else {
			this.disableOK();
		}
	}
	
	private void enableOK() {
		this.buttonPanel.setEnabled(true, this.buttons[this.OK_BUTTON]);
	}
	
	private void disableOK() {
		this.buttonPanel.setEnabled(false, this.buttons[this.OK_BUTTON]);
	}
	
	private void enableCancel() {
		this.buttonPanel.setEnabled(true, this.buttons[1]);
	}
	
	private void disableCancel() {
		this.buttonPanel.setEnabled(false, this.buttons[1]);
	}
	
	private void handleDetailsButton() {
		boolean useCurrentData = false;
		DomainNameAndIpAddress dnip = null;
		// The panel's domain is set to the selected domain first so the emptiness checks and
		// getHost below see the current choice.
		this.hostPanel.setDomainName(this.getFullyQualifiedDomainName());
		// When host name, domain and IP fields are all filled the typed entry is used; otherwise
		// the selected row of the list is used, and with no selection a message box is shown and
		// dnip stays null so nothing else happens.
		if (!this.hostPanel.isHostNameEmpty() && !this.hostPanel.isDomainNameEmpty() && !this.hostPanel.isIPAddressEmpty()) {
			dnip = this.getHost();
			useCurrentData = true;
		} else {
			int lastIndex = this.hostPanel.getSelectedIndex();
			if (lastIndex >= 0 && this.hostPanel.getItemCount() > 0) {
				dnip = this.hostPanel.getDomainNameAndIP(lastIndex);
			} else {
				dnip = null;
				this.invalidBox = new msgBox(this.resources, this.resources.getString("ADD_HOSTS_FRAME_NAME"), this.resources.getString("INVALID_DETAILS_BUTTON_DATA_TEXT"), 1, true, this);
				useCurrentData = false;
			}
		}
		// A typed entry already in the list triggers a duplicate message and puts selection and
		// focus on field 1 for correction; otherwise details open only if the fields validate and
		// the owner reports the host as unique in its domain.
		if (useCurrentData == true && this.hostPanel.isInList(dnip, 1) == true) {
			this.invalidBox = new msgBox(this.resources, this.resources.getString("APP_TITLE"), this.resources.getString("DUPLICATE_HOST_NAME_TEXT"), 1, true);
			this.hostPanel.selectAll(1);
			this.hostPanel.requestFocus(1);
		} else if (dnip != null && this.hostPanel.validateFields(dnip.getFqName(), dnip.getIpAddress()) && this.isUniqueHostInDomain(dnip.getFqName(), dnip.getDomainName())) {
			this.parent.doDetails(dnip);
		}
	}
	
	private void initButtonPanel() {
		this.buttonLabels = new String[NUM_BUTTONS];
		this.buttonLabels[0] = this.resources.getString("BUTTON_PANEL_OK");
		this.buttonLabels[1] = this.resources.getString("BUTTON_PANEL_CANCEL");
		this.buttonLabels[2] = this.resources.getString("BUTTON_PANEL_HELP");
		this.buttons = new Button[this.buttonLabels.length];
		for (int buttonCounter = 0; buttonCounter < this.buttonLabels.length; buttonCounter++) {
			this.buttons[buttonCounter] = new Button(this.buttonLabels[buttonCounter]);
			this.buttons[buttonCounter].addActionListener(this);
			this.buttons[buttonCounter].addKeyListener(this);
		}
		this.buttonPanel = new ButtonPanel(this, this.buttons);
		// OK starts disabled because the host list is empty when the window is built.
		this.disableOK();
	}
	
	public void actionPerformed(ActionEvent ae) {
		Object obj = ae.getSource();
		if (obj instanceof Button) {
			this.handleButton((Button) obj);
		}
	}
	
	public void itemStateChanged(ItemEvent ie) {
		if (ie.getItemSelectable() == this.domainName) {
			this.domainName.select(this.domainName.getSelectedItem());
		}
	}
	
	public void windowOpened(WindowEvent e) {
	}
	
	public void windowClosing(WindowEvent e) {
		// Closing the window is handled the same as pressing Cancel.
		this.parent.CancelAndExit();
	}
	
	public void windowClosed(WindowEvent e) {
	}
	
	public void windowIconified(WindowEvent e) {
	}
	
	public void windowDeiconified(WindowEvent e) {
	}
	
	public void windowActivated(WindowEvent e) {
	}
	
	public void windowDeactivated(WindowEvent e) {
	}
	
	public void handleButton(Button button) {
		// Each button is compared by identity in separate checks; the host panel's Add and Remove
		// buttons rerun checkOK so OK tracks the new count, and its optional button opens the
		// details step.
		if (button == this.buttons[this.OK_BUTTON]) {
			this.parent.SaveAndExit(this.getHostList());
		}
		if (button == this.buttons[1]) {
			this.parent.CancelAndExit();
		}
        if (button == this.buttons[this.HELP_BUTTON]) {
            this.parent.MyParent.handleHelp("ddscwnh.htm#HDRWNH");
        }
		if (button == this.hostPanel.getAddButton()) {
			this.checkOK();
		}
		if (button == this.hostPanel.getRemoveButton()) {
			this.checkOK();
		}
		if (button == this.hostPanel.getOptionalButton()) {
			this.handleDetailsButton();
		}
	}
	
	public void keyTyped(KeyEvent ke) {
	}
	
	public void keyPressed(KeyEvent ke) {
		Object obj = ke.getSource();
		// Key code 10 is KeyEvent.VK_ENTER, so pressing Enter on a focused button acts like
		// clicking it.
		if (ke.getKeyCode() == 10 && (obj instanceof Button)) {
			this.handleButton((Button) obj);
		}
	}
	
	public void keyReleased(KeyEvent ke) {
	}
}
