/*
 * Shows and edits four settings of the currently selected LAN interface (broadcast address,
 * destination address, metric count and MTU) on one notebook page with an Undo button. loadData
 * must run first so the page has the SetupData; setGUIfromData then fills the fields from the
 * selected LanInterface and takes a string snapshot of them with toStringSetup. setDataFromGUI
 * writes the fields back and marks SetupData updated when the fields no longer match that
 * snapshot. validatePage rejects bad addresses and out-of-range numbers with a message dialog. The
 * Undo button, once confirmed, reloads the fields from SetupData.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Validation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.LanInterface;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NotebookProfile;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SetupData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * TCPCFG - IPV4 Update Network TCP/IP settings 2: Broadcast Address Destination
 * Address Metric MCount Max Transmission Unit
 */
public class PgNetwork2 extends BasePage implements ActionListener,
		MessageListener {

	/**
	 * Supplies every label, button and message text; it is fetched in the constructor before
	 * createMyPage, which reads from it.
	 */
	private ResourceBundle myBundle;

	private Label lblPageTitle, lblBroadcastAddress, lblDestinationAddress,
			lblMetricCount, lblMTU;

	private TextField itfBroadcastAddress, itfDestinationAddress,
			ntfMetricCount, ntfMTU;

	private Panel centerPanel, leftPanel, rightPanel;

	/**
	 * Per instance, so handleButton compares against the panel built for this page.
	 */
	private ButtonPanel myButtonPanel = null;
	/**
	 * Static, so the array is shared by all instances; the slot at UNDO_BUTTON is filled in
	 * addButtonGUI just before the ButtonPanel is built from it.
	 */
	private static final String[] buttonLabels = { // order must match UNDO_BUTTON
			null }; // assigned in addButtonGUI from the resource bundle

	public static final int UNDO_BUTTON = 0;
	/**
	 * Passed to ButtonPanel as the number of buttons per row.
	 */
	public static final int MAX_BUTTONS_IN_ROW = 2;

	/**
	 * A metric of 0 counts as unset, which is why validatePage accepts it although it is below the
	 * minimum of 1.
	 */
	public static final int DUMMY_METRIC = 0;
	public static final int DUMMY_MTU = 0;
	public static final String DUMMY_METRIC_C = "0";
	public static final String DUMMY_MTU_C = "0";

	/**
	 * Snapshot of toStringSetup taken at the last load or write; setDataFromGUI compares against
	 * it to decide whether SetupData becomes updated.
	 */
	private String originalSetupString = new String();
	/**
	 * Starts true and becomes false once SetupData reports an update; while it stays true,
	 * doUndoButton clears the updated flag after reloading.
	 */
	private boolean undoTheUpdate = true;

	private NotebookProfile myNotebookProfile;
	private SetupData mySetupData;
	private BaseProxy myServerProxy;

	/**
	 * One GridBagLayout instance serves as the layout of the page and of all three inner panels.
	 */
	GridBagLayout gridBag = new GridBagLayout();

	private boolean myTrace = false;

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/** construct the TCP/IP - Page 2 panel and populate it with requested data **/
	// -------------------------------------------------------------------------
	public PgNetwork2(Notebook myOwner) {

		this.myOwner = myOwner;
		myTrace = Utility.isTraceOn();

		myBundle = ClientMsg.getBundle();

		// Must follow the bundle lookup, because building the page reads label texts from
		// myBundle.
		createMyPage();
	}

	private void addButtonGUI(int gridX, int gridY, int maxButtonsInRow) {
		// The label can only be set here, once the bundle is available at run time.
		buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");

		myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtonsInRow);

		// Places the buttons in row 2, below centerPanel in row 1, spanning the full width.
		Utility.constrain(this, myButtonPanel, gridX, gridY, GridBagConstraints.REMAINDER,
				1, 2, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);

		// button input listeners
		listenToButtons(myButtonPanel);
	}

	private void createMyPage() {
		setBackground(Utility.NOTEBOOK_COLOR);

		// The trailing spaces give the title label width before setGUIfromData replaces its text
		// with the interface name.
		lblPageTitle = new Label(myBundle.getString("PN2_TITLE")
				+ " -                                  ");

		lblBroadcastAddress = new Label(myBundle.getString("PN2_BROADCAST"));
		lblDestinationAddress = new Label(myBundle
				.getString("PN2_DESTINATION"));
		lblMetricCount = new Label(myBundle.getString("PN2_METRIC"));
		lblMTU = new Label(myBundle.getString("PN2_MTU"));

		itfBroadcastAddress = new TextField();
		itfDestinationAddress = new TextField();
		ntfMetricCount = new TextField();
		ntfMTU = new TextField();

		centerPanel = new Panel();
		leftPanel = new Panel();
		rightPanel = new Panel();

		setLayout(gridBag);
		centerPanel.setLayout(gridBag);
		leftPanel.setLayout(gridBag);
		rightPanel.setLayout(gridBag);

		Utility.constrain(this, lblPageTitle, 0, 0, GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.CENTER, 1.0, 0.2, 0, 0, 0, 0);

		// Labels sit in rows 0 to 3 of leftPanel, aligned EAST so they line up against the fields.
		Utility.constrain(leftPanel, lblBroadcastAddress, 0, 0, GridBagConstraints.REMAINDER, 1, 2,
				GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 0);
		Utility.constrain(leftPanel, lblDestinationAddress, 0, 1, GridBagConstraints.REMAINDER, 1, 2,
				GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 0);
		Utility.constrain(leftPanel, lblMetricCount, 0, 2, GridBagConstraints.REMAINDER, 1, 2,
				GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 0);
		Utility.constrain(leftPanel, lblMTU, 0, 3, GridBagConstraints.REMAINDER, 1, 2,
				GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 0);

		// Fields occupy rows 0 to 3 of rightPanel in the same order as the labels, so each label
		// shares a row with its field.
		Utility.constrain(rightPanel, itfBroadcastAddress, 1, 0, GridBagConstraints.REMAINDER, 1, 2,
				GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
		Utility.constrain(rightPanel, itfDestinationAddress, 1, 1, GridBagConstraints.REMAINDER, 1, 2,
				GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
		Utility.constrain(rightPanel, ntfMetricCount, 1, 2, GridBagConstraints.REMAINDER, 1, 2,
				GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
		Utility.constrain(rightPanel, ntfMTU, 1, 3, GridBagConstraints.REMAINDER, 1, 2,
				GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

		// leftPanel takes the RELATIVE width and rightPanel the REMAINDER, putting the label
		// column and the field column side by side in row 1.
		Utility.constrain(centerPanel, leftPanel, 0, 1,
				GridBagConstraints.RELATIVE, 1, 1, GridBagConstraints.CENTER, 1.0, 1.0, 0, 20, 0, 0);
		Utility.constrain(centerPanel, rightPanel, 1, 1, GridBagConstraints.REMAINDER, 1, 1,
				GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 0);

		Utility.constrain(this, centerPanel, 0, 1, GridBagConstraints.REMAINDER, 1, 1,
				GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);

		// Add the button panel
		addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);
	}

	// -------------------------------------------------------------------------
	private void doHelpButton() {

	}

	/**
	 * Reloads from SetupData, which discards any edits not yet written by setDataFromGUI.
	 */
	private void doUndoButton() {
		// request repopulation of the entire page's GUI from setupData object
		setGUIfromData();

		// The updated flag is cleared only when no write has marked SetupData updated; otherwise
		// the flag stays set after the reload.
		if (undoTheUpdate) {
			// set the overall screen modification flag to false
			// -------------------------------------------------
			originalSetupString = toStringSetup(); // reset current strings to
			// original, so not updated
			mySetupData.setUpdated(false);
		}

	}

	// Set the data
	public void loadData(BaseProxy serverProxy) {
		// Must be called before setGUIfromData or setDataFromGUI, both of which use mySetupData.
		myServerProxy = serverProxy;
		mySetupData = myServerProxy.getNotebookProfileDataHandle().getSetupDataHandle();
	}

	// Set the data
	public void setDataFromGUI() {

		// Writes go to whichever interface getLanSelectedIndex picks, the same one setGUIfromData
		// read from.
		LanInterface lanInterface = mySetupData.getLanInterface(mySetupData
				.getLanSelectedIndex());

		lanInterface.setBroadcastAddr(itfBroadcastAddress.getText());
		lanInterface.setDestinationAddr(itfDestinationAddress.getText());

		lanInterface.setBroadcastAddr(itfBroadcastAddress.getText());

		// An empty field leaves the stored value unchanged; non-numeric text would make new
		// Integer throw NumberFormatException, so validatePage is expected to pass first.
		if (!(Utility.isEmptyTextField(ntfMetricCount)))
			lanInterface.setMetric(new Integer(ntfMetricCount.getText()));

		if (!(Utility.isEmptyTextField(ntfMTU)))
			lanInterface.setMTU(new Integer(ntfMTU.getText()));

		if (myTrace) {
			System.out.println("PgNetwork2 COMPARING Original string = "
					+ originalSetupString);
			System.out.println("PgNetwork2 COMPARING Current  string = "
					+ toStringSetup());
		}

		if (originalSetupString.compareTo(toStringSetup()) != 0) {
			if (myTrace)
				System.out.println("PgNetwork2 SetupData has changed!!!");
			mySetupData.setUpdated(true);

		} else {
			if (myTrace)
				System.out.println("PgNetwork2 SetupData has NOT changed!!!");
		}

		// The snapshot becomes the values just written, until setGUIfromData retakes it.
		originalSetupString = toStringSetup();

		// Once updated, a later Undo reloads the fields but no longer clears the updated flag.
		if (mySetupData.isUpdated()) {
			if (myTrace)
				System.out
						.println("PgNetwork2 SetupData been UPDATED! - setting undoUpdated to false");
			undoTheUpdate = false;
		}

	}

	// load the GUI gadgets with data
	// ==============================
	public void setGUIfromData() {

		// Everything is re-enabled first, so fields disabled for a previously shown loopback or
		// DHCP interface do not stay disabled.
		itfDestinationAddress.setEnabled(true);
		lblDestinationAddress.setEnabled(true);
		itfBroadcastAddress.setEnabled(true);
		lblBroadcastAddress.setEnabled(true);
		lblMetricCount.setEnabled(true);
		ntfMetricCount.setEnabled(true);
		lblMTU.setEnabled(true);
		ntfMTU.setEnabled(true);

		LanInterface lanInterface = mySetupData.getLanInterface(mySetupData
				.getLanSelectedIndex());

		itfBroadcastAddress.setText(lanInterface.getBroadcastAddr());
		itfDestinationAddress.setText(lanInterface.getDestinationAddr());

		// Metric and MTU are shown as decimal text, so an unset value appears as "0".
		Integer metric = new Integer(lanInterface.getMetric());
		ntfMetricCount.setText(metric.toString());

		Integer mtu = new Integer(lanInterface.getMTU());
		ntfMTU.setText(mtu.toString());

		// DHCP disables only the two address fields; metric and MTU stay editable.
		if (lanInterface.isUsingDHCP()) {
			itfDestinationAddress.setEnabled(false);
			lblDestinationAddress.setEnabled(false);
			itfBroadcastAddress.setEnabled(false);
			lblBroadcastAddress.setEnabled(false);
		} else {
			itfDestinationAddress.setEnabled(true);
			lblDestinationAddress.setEnabled(true);
			itfBroadcastAddress.setEnabled(true);
			lblBroadcastAddress.setEnabled(true);
		}

		String interfaceName = lanInterface.getInterfaceName();
		lblPageTitle.setText(myBundle.getString("PN2_TITLE") + " - "
				+ interfaceName);

		// if loopback then disable all fields of the page
		if ((interfaceName.compareTo(Cfg2Defines.LOOPBACK_tag) == 0)) {
			itfDestinationAddress.setEnabled(false);
			lblDestinationAddress.setEnabled(false);
			itfBroadcastAddress.setEnabled(false);
			lblBroadcastAddress.setEnabled(false);
			lblMetricCount.setEnabled(false);
			ntfMetricCount.setEnabled(false);
			lblMTU.setEnabled(false);
			ntfMTU.setEnabled(false);
		}

		// re-layout and repaint the gadgets
		leftPanel.invalidate();
		// The parent is centerPanel; validating it lays out the panel again after the label texts
		// and enabled states change.
		leftPanel.getParent().validate();
		leftPanel.repaint();
		// Retaken after the fields are filled, so the freshly loaded values become the baseline
		// for the next comparison.
		originalSetupString = toStringSetup();

		if (myTrace)
			System.out.println("PgNetwork2 Original string = "
					+ originalSetupString);

		// check if the mySetupData has changed, if not, then may have to reset
		// the mySetupData.updated variable after a successful undo operation
		if (mySetupData.isUpdated()) {
			// Keeps a later Undo from clearing an update that has already been recorded.
			undoTheUpdate = false;
		}
	}

	// -------------------------------------------------------------------------
	public boolean validatePage() {

		Object msgDialog = null;

		// Both address fields are optional: empty passes, non-empty must pass IsValidTcpipAddr,
		// and the failing field's label text is formatted into IP_INVALID_SUB.
		if (!(Utility.isEmptyTextField(itfBroadcastAddress))) {
			if (!(TcpipValidation
					.IsValidTcpipAddr(itfBroadcastAddress.getText()))) {
				Object[] args = { this.lblBroadcastAddress.getText() };
				showMessageDialog(MessageFormat.format(
						(myBundle.getString("IP_INVALID_SUB")), args), this);
				return false;
			}
		}

		if (!(Utility.isEmptyTextField(itfDestinationAddress))) {
			if (!(TcpipValidation.IsValidTcpipAddr(itfDestinationAddress
					.getText()))) {
				Object[] args = { this.lblDestinationAddress.getText() };
				showMessageDialog(MessageFormat.format(
						(myBundle.getString("IP_INVALID_SUB")), args), this);
				return false;
			}
		}

		// Metric and MTU are required; an empty field fails here before any range check.
		if (Utility.isEmptyTextField(ntfMetricCount)) {
			showMessageDialog(
					(myBundle.getString("PN2_INVALID_METRIC_COUNT")), this);
			return false;
		}

		if (Utility.isEmptyTextField(ntfMTU)) {
			showMessageDialog(
					(myBundle.getString("PN2_INVALID_MTU")), this);
			return false;
		}

		// metric count must be 1...15, or 0 (unset)
		// -----------------------------------------
		if (!(Utility.isEmptyTextField(ntfMetricCount))) {
			if (!(Cfg2Validation.IsValidNumeric(ntfMetricCount.getText()))) {
				showMessageDialog(myBundle
						.getString("PN2_INVALID_METRIC_COUNT"), this);
				return false;
			} else {
				Integer metric = new Integer(ntfMetricCount.getText());
				// For example 16 is rejected; 0 (unset), 1 and 15 are accepted.
				if ((metric.intValue() < 1 && metric.intValue() != DUMMY_METRIC)
						|| metric.intValue() > 15) {
					showMessageDialog(myBundle
							.getString("PN2_INVALID_METRIC_COUNT"), this);
					return false;
				}
			}
		}
		// MTU must be 0...99999
		// ---------------------
		if (!(Utility.isEmptyTextField(ntfMTU))) {
			// A non-numeric MTU fails first; otherwise the range check accepts, for example, 1500
			// and rejects 100000.
			if (!(Cfg2Validation.IsValidNumeric(ntfMTU.getText()))) {
				showMessageDialog((myBundle
						.getString("PN2_INVALID_MTU")), this);
				return false;
			} else {
				Integer mtu = new Integer(ntfMTU.getText());
				if (mtu.intValue() < 0 || mtu.intValue() > 99999) {
					showMessageDialog((myBundle
							.getString("PN2_INVALID_MTU")), this);
					return false;
				}

			}
		}

		return true;
	}

	/**
	 * Returns focus to the owning notebook and then to this page once a message is dismissed.
	 */
	public void messageFinished(int messageId) {
		((Component) myOwner).requestFocus();
		requestFocus();
	}

	// Handle Button
	// -------------
	public void handleButton(Button buttonObject) {

		// Compares object identity with this page's own Undo button, so buttons of other pages do
		// not match.
		if (buttonObject == myButtonPanel.getButtons()[UNDO_BUTTON]) {
			if (isUndoConfirmed(this))
				doUndoButton();
		}
	}

	// low-level methods
	/**
	 * convert the page's fields into a single string, used to detect whether
	 * the data has changed
	 */

	public String toStringSetup() {
		// Joins broadcast, destination, metric and MTU in that fixed order with single spaces; the
		// result is used only for equality comparison.
		StringBuffer myResult = new StringBuffer();

		myResult.append(itfBroadcastAddress.getText() + " ");
		myResult.append(itfDestinationAddress.getText() + " ");
		myResult.append(ntfMetricCount.getText() + " ");
		myResult.append(ntfMTU.getText());

		return myResult.toString();

	}

}
