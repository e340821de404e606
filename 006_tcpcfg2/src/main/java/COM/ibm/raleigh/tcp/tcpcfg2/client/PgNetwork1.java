/*
 * Shows and edits the per-interface LAN settings held in a SetupData: a one-column list of
 * interfaces on the left and, on the right, enable, DHCP, mobile, DDNS and manual options with IP
 * address and subnet mask fields, plus an Undo button. loadData must run first to fetch the
 * SetupData from the proxy. setGUIfromData then fills the list and copies the selected interface
 * into the controls through loadGuiPage. The controls show one interface at a time, so a list
 * change (mouseReleased), setDataFromGUI and validatePage each write the controls back into the
 * LanInterface for the previous or current selection. A text snapshot from toStringSetup is
 * compared on each save to raise the data's updated flag, and DHCP_Checked with checkedLi stops
 * DHCP being offered on other interfaces once one uses it.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.LanInterface;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SetupData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Listens to its own checkboxes (item and key events), to the interface list (mouse release) and
 * to the Undo button; messageFinished returns focus after a dialog.
 */
public class PgNetwork1 extends BasePage implements ActionListener, ItemListener, MouseListener, MessageListener {
	// GUI Components
	private ResourceBundle myBundle;
	private Label lblPageTitle, lblInterface, lblOptions, lblEnable, lblIPaddress,
			lblSubnetMask;
	private MulColumn lInterface; // Our tabular multi column list
	private Checkbox cbEnableInterface, cbUsingDHCP, cbMobile, cbUsingDDNS, cbManual;
	private CheckboxGroup cbg;
	private TextField itfIPAddress, tfSubnetMask;
	private ButtonPanel myButtonPanel = null;
	/**
	 * Static, so the Undo label written by addButtonGUI lands in one slot shared by every
	 * instance; UNDO_BUTTON indexes both this array and the buttons that ButtonPanel returns.
	 */
	private static final String[] buttonLabels = {
			null };
	private static final int UNDO_BUTTON = 0;
	/**
	 * Passed to ButtonPanel as the most buttons per row.
	 */
	private static final int MAX_BUTTONS_IN_ROW = 2;

	private Panel leftPanel, rightPanel;
	private BorderPanel configurePanel;

	/**
	 * Text form of the controls from toStringSetup, taken when an interface is loaded or the page
	 * is saved; saveListSelection marks the data updated when the current text differs from it.
	 */
	private String originalSetupString = new String();

	/**
	 * True until commit, or a setDataFromGUI that finds the data updated, clears it; while true,
	 * Undo also resets the snapshot and clears the data's updated flag.
	 */
	private boolean undoTheUpdate = true;

	// User Data
	private SetupData mySetupData;
	private BaseProxy myServerProxy;

	// For rearranging the GridBag:
	GridBagLayout gridBag = new GridBagLayout();

	/**
	 * Set by setGUIfromData for the first interface using DHCP, or by choosing DHCP; cleared when
	 * Manual is chosen on checkedLi. While set, loadGuiPage disables DHCP on every other
	 * interface.
	 */
	private boolean DHCP_Checked = false;
	private LanInterface checkedLi;// ensure that only one DHCP interface is
									// enabled

	private int prevSel = -1;

	private static final int INTERFACE_LIST_MAX_COLUMNS = 1;
	/**
	 * Stored as the IP address when the field is left empty, and shown again as an empty field on
	 * load.
	 */
	private static final String NOIP = "nil";

	private boolean myTrace = false;

	private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

	/**
	 * mySetupData stays null until loadData, so setGUIfromData and the handlers that read it
	 * depend on loadData having run first.
	 */
	public PgNetwork1(Notebook myOwner) {
		this.myOwner = myOwner;
		myTrace = Utility.isTraceOn();
		myBundle = ClientMsg.getBundle();
		createMyPage();
	} // PgNetwork1

	// ------------------------------------------------------------------
	// Add the button panel GUI components.
	// ------------------------------------------------------------------
	private void addButtonGUI(int column, int row, int maxPerRow) {
		// The label array must hold its text before ButtonPanel is built from it.
		buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");
		// Instantiate ButtonPanel
		myButtonPanel = new ButtonPanel(this, buttonLabels, maxPerRow);
		// Constrain constants
		double weightX = 1.0;
		double weightY = 0.0;
		int gridwidth = GridBagConstraints.REMAINDER;
		int gridheight = 1;
		int ANCHOR = GridBagConstraints.CENTER;
		int marginTop = 0, marginLeft = 0, marginBottom = 0, marginRight = 0;
		// Spans the rest of the row, centred, stretching only horizontally, with all margins zero.
		Utility.constrain(this, myButtonPanel, column, row, gridwidth,
				gridheight, GridBagConstraints.HORIZONTAL, ANCHOR, weightX, weightY,
				marginTop, marginLeft, marginBottom, marginRight);
		// Now tell the button panel to listen for button press events
		listenToButtons(myButtonPanel);
	} // addButtonGUI

	private void createMyPage() {
		setBackground(Utility.NOTEBOOK_COLOR);
		// Text labels placed to left of text or list fields.
		lblPageTitle = new Label(myBundle.getString("PN1_TITLE"));
		lblIPaddress = new Label(myBundle.getString("PN1_IP_ADDRESS"));
		lblSubnetMask = new Label(myBundle.getString("PN1_SUBNET_MASK"));

		String[] cols = {
				myBundle.getString("PN1_INTERFACE")};
		int[] widths = {
				100 };

		// One column, 100 wide, headed by the interface label; rows are added by setGUIfromData.
		lInterface = new MulColumn(cols, widths);
		lInterface.addMouseListener(this); // instead of addActionListener

		cbEnableInterface = new Checkbox(myBundle
				.getString("PN1_ENABLE_INTERFACE"));
		cbManual = new Checkbox(myBundle.getString("PN1_MANUAL"));
		cbUsingDHCP = new Checkbox(myBundle.getString("PN1_AUTOMATIC_DHCP"));
		cbMobile = new Checkbox(myBundle.getString("PN1_MOBILE"));
		cbUsingDDNS = new Checkbox(myBundle.getString("PN1_AUTOMATIC_DDNS"));
		// DHCP and Manual share this group, so at most one of them is checked; the enable, mobile
		// and DDNS boxes stay independent.
		cbg = new CheckboxGroup();
		cbUsingDHCP.setCheckboxGroup(cbg);
		cbManual.setCheckboxGroup(cbg);
		// Every checkbox reports to itemStateChanged, which hands it on to handleCheckbox.
		cbEnableInterface.addItemListener(this);
		cbManual.addItemListener(this);
		cbUsingDHCP.addItemListener(this);
		cbMobile.addItemListener(this);
		cbUsingDDNS.addItemListener(this);
		cbEnableInterface.addKeyListener(this);
		cbManual.addKeyListener(this);
		cbUsingDHCP.addKeyListener(this);
		cbMobile.addKeyListener(this);
		cbUsingDDNS.addKeyListener(this);
		// Enter fields
		itfIPAddress = new TextField();
		tfSubnetMask = new TextField();
		// Panels for organizing the GridBag
		leftPanel = new Panel();
		rightPanel = new Panel();
		configurePanel = new BorderPanel(myBundle.getString("PN1_OPTIONS"));
		// Manage the GridBag.
		setLayout(gridBag);
		leftPanel.setLayout(gridBag);
		rightPanel.setLayout(gridBag);
		configurePanel.setLayout(gridBag);

		// Arguments follow the order named in addButtonGUI: column, row, width, height, fill,
		// anchor, the two weights, then top, left, bottom and right margins.
		Utility.constrain(this, lblPageTitle, 0, 0, 0, 1, GridBagConstraints.NONE, 10,
				1.0, 0.2, 0, 0, 0, 0);
		Utility.constrain(leftPanel, lInterface, 0, 1, 0, 1,
				GridBagConstraints.BOTH, 10, 1.0, 1.0, 0, 10, 0, 5);
		Utility.constrain(this, leftPanel, 0, 1, -1, 1, GridBagConstraints.BOTH,
				10, 1.0, 1.0, 10, 0, 10, 0);
		Utility.constrain(configurePanel, cbEnableInterface, 0, 0, 0, 1,
				GridBagConstraints.HORIZONTAL, 13, 1.0, 1.0, 0, 10, 0, 0);
		Utility.constrain(configurePanel, cbUsingDHCP, 0, 1, 0, 1,
				GridBagConstraints.HORIZONTAL, 13, 1.0, 1.0, 0, 10, 0, 0);
		// A left margin of 50, against 10 for the DHCP box, indents the mobile and DDNS boxes
		// under it, as with the address labels and fields below.
		Utility.constrain(configurePanel, cbMobile, 0, 2, 0, 1,
				GridBagConstraints.HORIZONTAL, 13, 1.0, 1.0, 0, 50, 0, 0);
		Utility.constrain(configurePanel, cbUsingDDNS, 0, 3, 0, 1,
				GridBagConstraints.HORIZONTAL, 13, 1.0, 1.0, 0, 50, 0, 0);
		Utility.constrain(configurePanel, cbManual, 0, 4, 0, 1,
				GridBagConstraints.HORIZONTAL, 13, 1.0, 1.0, 0, 10, 0, 0);
		Utility.constrain(configurePanel, lblIPaddress, 0, 5, 0, 1,
				GridBagConstraints.HORIZONTAL, 10, 1.0, 1.0, 0, 50, 0, 0);
		Utility.constrain(configurePanel, itfIPAddress, 0, 6, 0, 1,
				GridBagConstraints.HORIZONTAL, 17, 1.0, 1.0, 0, 50, 0, 25);
		Utility.constrain(configurePanel, lblSubnetMask, 0, 7, 0, 1,
				GridBagConstraints.HORIZONTAL, 10, 1.0, 1.0, 0, 50, 0, 0);
		Utility.constrain(configurePanel, tfSubnetMask, 0, 8, 0, 1,
				GridBagConstraints.HORIZONTAL, 17, 1.0, 1.0, 0, 50, 0, 25);
		Utility.constrain(rightPanel, configurePanel, 0, 1, 0, 1,
				GridBagConstraints.BOTH, 10, 1.0, 1.0, 0, 0, 0, 0);
		// Column 1 beside the list, with half the list side's horizontal weight (0.5 against 1.0).
		Utility.constrain(this, rightPanel, 1, 1, 0, 1, GridBagConstraints.BOTH,
				10, 0.5, 1.0, 10, 0, 10, 0);
		// Buttons go in row 2, under both columns.
		addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);
		refreshContainer(configurePanel);
	} // createMyPage

	private void doHelpButton() {
		// not used here
	} // doHelpButton

	// ------------------------------------------------------------------
	// Undo panel button and change handler.
	// ------------------------------------------------------------------
	private void doUndoButton() {
		// deCommit comes before the reload so that setGUIfromData rebuilds the list and controls
		// from the restored values.
		mySetupData.deCommit(); // Got to undo what it has committed!
		setGUIfromData();
		// setGUIfromData already retook the snapshot through loadGuiPage; this branch also clears
		// the updated flag, which happens only while nothing has been committed or saved as
		// changed.
		if (undoTheUpdate) {
			originalSetupString = toStringSetup(); // restore the string
													// for the page
			mySetupData.setUpdated(false);
		}
	} // doUndoButton

	public void commit() {
		// After this, Undo no longer clears the updated flag.
		mySetupData.commit(); // Have the data commit the setupData
		undoTheUpdate = false; // Now when the user changes the page, it will
								// be "old"
	} // commit

	public void loadData(BaseProxy myServerProxy) {
		this.myServerProxy = myServerProxy;
		// Every later read and write of interface data goes through this handle.
		mySetupData = this.myServerProxy.getNotebookProfileDataHandle()
				.getSetupDataHandle();
	} // loadData

	/**
	 * The defaults set first (Manual on, address fields enabled, DDNS and mobile disabled) are
	 * overridden in turn by DHCP ownership, by the interface's own DHCP flag and, last, by the
	 * loopback rule.
	 */
	private void loadGuiPage(int index) {
		LanInterface li = mySetupData.getLanInterface(index);
		// Records the selection in the data so that setGUIfromData reselects it on the next
		// reload.
		mySetupData.setLanSelectedIndex(index);
		if (li.getIPaddress().compareTo(NOIP) == 0) {
			itfIPAddress.setText("");
		} else {
			itfIPAddress.setText(li.getIPaddress());
		}
		tfSubnetMask.setText(li.getSubnetMask());
		configurePanel.setText(myBundle.getString("PN1_OPTIONS")
				+ li.getInterfaceName());
		cbManual.setState(true);
		cbUsingDHCP.setState(false);
		lblIPaddress.setEnabled(true);
		lblSubnetMask.setEnabled(true);
		itfIPAddress.setEnabled(true);
		tfSubnetMask.setEnabled(true);
		cbUsingDDNS.setEnabled(false);
		cbMobile.setEnabled(false);
		// Example: with interfaces A (DHCP) and B, loading B takes the else branch, disabling
		// DHCP, mobile and DDNS and forcing Manual, so only A can hold DHCP.
		if (DHCP_Checked) {
			if (li == checkedLi) {
				cbUsingDHCP.setEnabled(true);
				cbUsingDDNS.setEnabled(true);
				cbMobile.setEnabled(true);
				cbUsingDHCP.setState(true);
				cbManual.setState(false);
			} else {
				cbUsingDHCP.setEnabled(false);
				cbMobile.setEnabled(false);
				cbUsingDDNS.setEnabled(false);
				cbManual.setEnabled(true);
				cbManual.setState(true);
			}
		} else {
			// No interface holds DHCP, so it is offered here.
			cbUsingDHCP.setState(false);
			cbUsingDHCP.setEnabled(true);
		}
		if (li.isEnabled()) {
			cbEnableInterface.setState(true);
		} else {
			cbEnableInterface.setState(false);
		}
		// Stored DHCP wins over the defaults above: the address fields are greyed and the
		// DHCP-only options opened.
		if (li.isUsingDHCP()) {
			cbUsingDHCP.setState(true);
			cbManual.setState(false);
			lblIPaddress.setEnabled(false);
			lblSubnetMask.setEnabled(false);
			itfIPAddress.setEnabled(false);
			tfSubnetMask.setEnabled(false);
			cbUsingDDNS.setEnabled(true);
			cbMobile.setEnabled(true);
		}
		if (li.isUsingDDNS()) {
			cbUsingDDNS.setState(true);
		} else {
			cbUsingDDNS.setState(false);
		}
		if (li.isMobile()) {
			cbMobile.setState(true);
		} else {
			cbMobile.setState(false);
		}
		// Loopback is always enabled and locked, cannot use DHCP, mobile or DDNS, and keeps its
		// subnet field editable.
		if (li.getInterfaceName().compareTo(Cfg2Defines.LOOPBACK_tag) == 0) {
			cbEnableInterface.setState(true);
			cbEnableInterface.setEnabled(false);
			tfSubnetMask.setEnabled(true);
			cbUsingDHCP.setEnabled(false);
			cbMobile.setEnabled(false);
			cbUsingDDNS.setEnabled(false);
			configurePanel.setText(myBundle.getString("PN1_OPTIONS")
					+ Cfg2Defines.LOOPBACK_tag);
		} else
			cbEnableInterface.setEnabled(true);
		refreshContainer(configurePanel);
		// Taken after every control is set, so an untouched interface compares equal later in
		// saveListSelection.
		originalSetupString = toStringSetup(); // Checkpoint the setup data
		if (myTrace)
			System.out.println("PgNetwork1 Original string = "
					+ originalSetupString);
	} // loadGuiPage

	/**
	 * index must be the interface the controls were loaded from; callers pass prevSel or the
	 * current selection accordingly.
	 */
	private void saveListSelection(int index) {
		/***** first save the modified stuff back into cfgData ****/
		lInterface.getItem(index);
		LanInterface li = mySetupData.getLanInterface(index);
		li.setEnabled(cbEnableInterface.getState());
		li.setUsingDHCP(cbUsingDHCP.getState());
		li.setUsingDDNS(cbUsingDDNS.getState());
		li.setMobile(cbMobile.getState());
		li.setUsingDDNS(cbUsingDDNS.getState());
		li.setManual(cbManual.getState());
		// if itfIPAddress is empty, set value to nil.
		if (!Utility.hasValue(itfIPAddress.getText())) {
			li.setIPaddress(NOIP);
		} else {
			li.setIPaddress(itfIPAddress.getText());
		}
		li.setSubnetMask(tfSubnetMask.getText());
		if (myTrace) {
			System.out
					.println("PgNetwork1 COMPARING Original string = "
							+ originalSetupString);
			System.out
					.println("PgNetwork1 COMPARING Current  string = "
							+ toStringSetup());
		}
		// Compares control text, not stored values; a difference only ever sets the flag and
		// nothing here clears it, so one changed interface keeps the page marked updated.
		if (originalSetupString.compareTo(toStringSetup()) != 0) {
			if (myTrace) {
				System.out.println("PgNetwork1 SetupData has changed!!!");
			}
			mySetupData.setUpdated(true);
		} else {
			if (myTrace) {
				System.out.println("PgNetwork1 SetupData has NOT changed!!!");
			}
	
		}
	} // saveListSelection

	// Saves the GUI state into the currently selected interface.
	private void saveListSelection() {
		saveListSelection(lInterface.getSelectedIndex());
	} // saveListSelection

	/**
	 * Writes the current selection, then stops Undo from clearing the updated flag once a change
	 * has been recorded.
	 */
	public void setDataFromGUI() {
		saveListSelection();
		if(mySetupData.isUpdated()){
			if (myTrace)
				System.out
						.println("PgNetwork1 SetupData been UPDATED! - setting undoUpdated to false");
			undoTheUpdate = false;
		}
		// saveListSelection compares against the values just written until loadGuiPage retakes
		// this snapshot.
		originalSetupString = toStringSetup();
	} // setDataFromGUI

	public void setGUIfromData() {
		addEntries:
		{
			String[] interfaceName;
			// Recomputed from the data on each reload, so a checkedLi left by earlier edits no
			// longer counts unless the loop sets it again.
			DHCP_Checked = false;
			LanInterface li;
			lInterface.removeAll();
			int index = mySetupData.getLanInterfaceListSize();
			interfaceName = new String[INTERFACE_LIST_MAX_COLUMNS];
			// With no interfaces the list gets one placeholder row and nothing is loaded into the
			// controls; mouseReleased then ignores clicks through isNoEntries.
			if (index == 0) {
				interfaceName[0] = myBundle.getString("GLO_NO_ENTRIES");
				lInterface.add(interfaceName);
			} else {
				int i;
				for (i = 0; i < index; i++) {
					li = mySetupData.getLanInterface(i);
					if (li.isUsingDHCP() && (DHCP_Checked == false)) {
						// remember the first interface using DHCP
						DHCP_Checked = true;
						checkedLi = li;
					}
					interfaceName[0] = li.getInterfaceName();
					lInterface.add(interfaceName);
				}
				// Runs after the loop, so DHCP_Checked and checkedLi already describe all
				// interfaces when the controls are set.
				loadGuiPage(mySetupData.getLanSelectedIndex());
			}
			lInterface.select(mySetupData.getLanSelectedIndex());
			// Keeps prevSel in step with the shown interface, so the next list click saves into
			// the right one.
			prevSel = mySetupData.getLanSelectedIndex();
		}
	} // setGUIfromData

	/**
	 * Returns false and shows one message at the first problem found. Order: at least one enabled
	 * interface; the shown interface's fields when it is enabled and manual; then every stored
	 * enabled manual interface, first for malformed, then for blank address and mask. Loopback may
	 * keep an empty or invalid mask and gets a different message for a missing address.
	 */
	public boolean validatePage() {
		int listItemID, listItemCount;
		String[] itemSpecificData;
		LanInterface li;
		listItemCount = lInterface.getItemCount();
		int enabledIfs = 0;
		// Saves first, so the stored data read by the loops below includes edits still held only
		// in the controls.
		saveListSelection(lInterface.getSelectedIndex());
		for (int i = 0; i < listItemCount; i++) {
			li = mySetupData.getLanInterface(i);
			if (li.isEnabled())
				enabledIfs++;
		}
		if (0 == enabledIfs) {
			showMessageDialog(myBundle
							.getString("PN1_INTERFACE_NOT_ENABLED"),this);
			return false;
		}
		if (cbEnableInterface.getState() && cbManual.getState()) {
			itemSpecificData = lInterface.getSelectedItem();
			if (!Utility.hasValue(itfIPAddress.getText())) {
				// Loopback gets IP_INVALID_SUB filled with the IP address label instead of the
				// general manual-address message.
				if (itemSpecificData[0].compareTo(Cfg2Defines.LOOPBACK_tag) != 0) {
					showMessageDialog(myBundle
									.getString("PN1_MANUAL_IP_REQ"),this);
					return false;
				}
				else {
					Object[] iplabel = {myBundle.getString("PN1_IP_ADDRESS") };
					String msg = MessageFormat.format(myBundle
							.getString("IP_INVALID_SUB"), iplabel);
					showMessageDialog(msg,this);
					return false;
				}
			}
			if (!Utility.hasValue(tfSubnetMask.getText())) {
				if (itemSpecificData[0].compareTo(Cfg2Defines.LOOPBACK_tag) != 0) {
					showMessageDialog(myBundle
							.getString("PN1_MANUAL_IP_REQ"),this);
					return false;
				}
			}
		}
		if (cbEnableInterface.getState() && cbManual.getState()) {
			// Reached only after the empty checks above passed, so the address text here is
			// non-empty.
			if (!TcpipValidation.IsValidTcpipAddr(itfIPAddress.getText())) {
				showMessageDialog(myBundle
						.getString("IP_INVALID"),this);
				return false;
			}
			itemSpecificData = lInterface.getSelectedItem();
			if (!TcpipValidation.IsValidTcpipAddr(tfSubnetMask.getText())) {
				if (itemSpecificData[0].compareTo(Cfg2Defines.LOOPBACK_tag) != 0) {
					showMessageDialog(myBundle
							.getString("SUBNET_INVALID"),this);
					return false;
				}

			}
		}
		//check for an invalid addr or subnet field for a manual entry
		for (listItemID = 0; listItemID < listItemCount; listItemID++) {
			li = mySetupData.getLanInterface(listItemID);
			if (li.isManual()  && li.isEnabled()){
				if(!TcpipValidation.IsValidTcpipAddr(li.getIPaddress())){
					// Switching the list and controls to the failing interface before the message
					// shows which entry to fix; prevSel moves too, so a later click saves into
					// that interface.
					lInterface.select(listItemID);
					prevSel = listItemID;
					loadGuiPage(listItemID);
					if (li.getInterfaceName().compareTo(Cfg2Defines.LOOPBACK_tag)
							!= 0) {
						showMessageDialog(myBundle
							.getString("PN1_MANUAL_IP_REQ"),this);
					}
					else {
						Object[] iplabel = {myBundle.getString("PN1_IP_ADDRESS") };
						String msg = MessageFormat.format(myBundle
							.getString("IP_INVALID_SUB"), iplabel);
						showMessageDialog(msg,this);
					}
					return false;
				}
				if (li.getInterfaceName().compareTo(Cfg2Defines.LOOPBACK_tag)
							!= 0) {
						if(!TcpipValidation.IsValidTcpipAddr(li.getSubnetMask())) {
							lInterface.select(listItemID);
							prevSel = listItemID;
							loadGuiPage(listItemID);
							showMessageDialog(myBundle
								.getString("PN1_MANUAL_IP_REQ"),this);
							return false;
						}
				}

			}
		}
		//now we check for blank valued addr or subnet when manual
		for (listItemID = 0; listItemID < listItemCount; listItemID++) {
			// Same switch-and-message pattern as the loop above, but for blank rather than
			// malformed values.
			li = mySetupData.getLanInterface(listItemID);
			if (li.isManual()  && li.isEnabled()){
				if(!Utility.hasValue(li.getIPaddress())){
					prevSel = listItemID;
					lInterface.select(listItemID);
					loadGuiPage(listItemID);
					if (li.getInterfaceName().compareTo(Cfg2Defines.LOOPBACK_tag)
							!= 0) {
						showMessageDialog(myBundle
							.getString("PN1_MANUAL_IP_REQ"),this);
					}
					else {
						Object[] iplabel = {myBundle.getString("PN1_IP_ADDRESS") };
						String msg = MessageFormat.format(myBundle
							.getString("IP_INVALID_SUB"), iplabel);
						showMessageDialog(msg,this);
					}
					return false;
				}
				if (li.getInterfaceName().compareTo(Cfg2Defines.LOOPBACK_tag)
							!= 0) {
						if(!Utility.hasValue(li.getSubnetMask())) {
							prevSel = listItemID;
							lInterface.select(listItemID);
							loadGuiPage(listItemID);
							showMessageDialog(myBundle
								.getString("PN1_MANUAL_IP_REQ"),this);
							return false;
						}
				}

			}
		}

		return true;
	} // validatePage

	public void itemStateChanged(ItemEvent e) {
		Object source = e.getSource();
		if (source instanceof Checkbox) {
			handleCheckbox((Checkbox) source);
		}
	} // itemStateChanged
	
	 // ------------------------------------------------------------------
	 // Implement the MouseListener interface.
	 // ------------------------------------------------------------------
	 public void mouseClicked( MouseEvent e ) {}
	 
	public void mouseEntered( MouseEvent e ) {
	 }
	 
	 public void mouseExited( MouseEvent e ) {
	 }
	 
	 public void mousePressed( MouseEvent e ) {
	 }
	 // Only let the update to previous selection occur if the LAN interface
	 // selection has changed
	 public void mouseReleased( MouseEvent e ) {
		 Object source = e.getSource( );
		 // Clicks on the placeholder row from setGUIfromData, or on the row already shown, are
		 // ignored.
		 if(source instanceof MulColumn){
			 if(source == lInterface &&
			    prevSel != lInterface.getSelectedIndex()  && !isNoEntries(lInterface) ) {
			     // Order matters: the controls still hold prevSel's values and must be written
			     // back before loadGuiPage replaces them; prevSel is -1 until setGUIfromData runs.
			     saveListSelection(prevSel);//save previous selection
			     loadGuiPage(lInterface.getSelectedIndex());
			     prevSel = lInterface.getSelectedIndex();//save new selection
			     return;
			 }
		 }
	 }
	 
	// ------------------------------------------------------------------
	// Implement the MessageListener interface.
	// ------------------------------------------------------------------
	public void messageFinished(int responseID) {
		((Component) myOwner).requestFocus();
		// After a message dialog closes, focus goes back to the notebook and then to this page.
		this.requestFocus();
	} // messageFinished

	// ------------------------------------------------------------------
	// Check box handler.
	// ------------------------------------------------------------------
	public void handleCheckbox(Checkbox aCheckbox) {
		// Choosing DHCP makes the selected interface the one holding DHCP and greys the address
		// fields; choosing Manual releases DHCP only if this interface held it.
		if (aCheckbox == cbUsingDHCP) {
			DHCP_Checked = true;
			checkedLi = mySetupData
					.getLanInterface(lInterface.getSelectedIndex());
			lblIPaddress.setEnabled(false);
			lblSubnetMask.setEnabled(false);
			itfIPAddress.setEnabled(false);
			tfSubnetMask.setEnabled(false);
			cbUsingDDNS.setEnabled(true);
			cbMobile.setEnabled(true);
		} else if (aCheckbox == cbManual) {
			if (DHCP_Checked == true
					&& checkedLi == mySetupData.getLanInterface(lInterface
							.getSelectedIndex())) {
				DHCP_Checked = false;
				checkedLi = null;
				cbUsingDHCP.setEnabled(true);
				cbUsingDDNS.setEnabled(true);
				cbMobile.setEnabled(true);
			}
			lblIPaddress.setEnabled(true);
			lblSubnetMask.setEnabled(true);
			itfIPAddress.setEnabled(true);
			tfSubnetMask.setEnabled(true);
			cbUsingDDNS.setEnabled(false);
			cbMobile.setEnabled(false);
			lblIPaddress.setEnabled(true);
			lblSubnetMask.setEnabled(true);

		}
		// The address fields are enabled again whenever Manual ends up checked.
		if ((aCheckbox == cbManual) && cbManual.getState()) {
			itfIPAddress.setEnabled(true);
			tfSubnetMask.setEnabled(true);
		}
		refreshContainer(configurePanel);
	}// handleCheckbox

	public void handleButton(Button aButton) {
		// The Undo button is found by its index among the panel's buttons, and undo runs only
		// after the user confirms.
		if (aButton == myButtonPanel.getButtons()[UNDO_BUTTON]) {
			// Undo will refresh the GUI with the data's values.
			if (isUndoConfirmed(this))
				doUndoButton();
		}
	} // handleButton

	// stringify setup
	public String toStringSetup() {
		StringBuffer tempBuf = new StringBuffer();
		if (cbEnableInterface.getState()) {
			tempBuf.append("t ");
		} else {
			tempBuf.append("f ");
		}
		if (cbUsingDHCP.getState()) {
			tempBuf.append("t ");
		} else {
			tempBuf.append("f ");
		}
		if (cbMobile.getState()) {
			tempBuf.append("t ");
		} else {
			tempBuf.append("f ");
		}
		if (cbUsingDDNS.getState()) {
			tempBuf.append("t ");
		} else {
			tempBuf.append("f ");
		}
		if (cbManual.getState()) {
			tempBuf.append("t ");
		} else {
			tempBuf.append("f ");
		}
		// a space separates the IP addr from the subnet mask
		tempBuf.append(itfIPAddress.getText() + " ");
		tempBuf.append(tfSubnetMask.getText());

		return tempBuf.toString();
	}// toStringSetup
} // PgNetwork1
