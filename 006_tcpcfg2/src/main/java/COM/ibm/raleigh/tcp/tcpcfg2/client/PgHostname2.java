/*
 * Shows and edits a hosts table with IP address, host name, alias and comment columns, along with
 * one config flag that turns on searching the hosts list. loadData fetches the config and hosts
 * data objects from the proxy, and it must run before any other data method. setGUIfromData fills
 * the widgets and records baseline strings. Add, change and delete go through a DlgHostname2ACD
 * dialog whose result comes back in dialogFinished. setDataFromGUI writes the widgets back and
 * marks each data object updated when its serialized string differs from the baseline. Undo
 * reloads the widgets from the data objects.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ConfigData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.HostsData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.HostsEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class PgHostname2
	extends BasePage
	implements ActionListener, DialogListener, MessageListener {

	// Bundle
	private ResourceBundle myBundle;

	private Label lblPageTitle;
	private Label lblListTitle;

	private BorderPanel bottomPanel;
	private MulColumn lHostname;
	private Checkbox cbSearchHostsList;

	private ButtonPanel myButtons1;
	private ButtonPanel myButtonPanel = null;
	/**
	 * This array is static, so every instance shares it, and each page construction overwrites its
	 * entries with the current bundle's text; its slots follow the ADD, CHANGE, DELETE and UNDO
	 * index constants below.
	 */
	private static final String[] buttonLabels =
		{
			null, // translated at run time
			null, null, null };
	private static final int ADD_BUTTON = 0;
	private static final int CHANGE_BUTTON = 1;
	private static final int DELETE_BUTTON = 2;
	private static final int UNDO_BUTTON = 3;
	/**
	 * Records which dialog operation is pending, using the button index values 0 to 2, so
	 * dialogFinished knows what to apply; it stays -1 until the first button press.
	 */
	private int dialogCommand = -1;
	private boolean myTrace = false;
	/**
	 * Baselines from toStringConfig and toStringHosts; setDataFromGUI compares the current strings
	 * against them to decide whether anything changed.
	 */
	private String originalConfigString = new String();
	private String originalHostsString = new String();
	/**
	 * Starts true and is only ever set to false here, so once a change has been recorded, undo
	 * stops clearing the updated flag for the rest of this page's life.
	 */
	private boolean undoTheUpdate = true;
	private boolean undoTheHostsUpdate = true;

	private BaseProxy myServerProxy;
	private ConfigData myConfigData;
	private HostsData myHostsData;

	GridBagLayout gridBag = new GridBagLayout();
	/**
	 * Passed to ButtonPanel as the most buttons it places on one row.
	 */
	private static final int MAX_BUTTONS_IN_ROW = 5;
	/**
	 * Every list record has four slots: IP address, host name, alias and comment, at indexes 0 to
	 * 3.
	 */
	private static final int HOSTNAME_LIST_MAX_COLUMNS = 4;
	private DlgHostname2ACD nameResDialog;

	// =====================================

	public PgHostname2(Notebook myOwner) {
		// The owner is cast to Component later so it can be disabled while a dialog is open.
		this.myOwner = myOwner;
		// if tracing was on, turn option on here
		myTrace = Utility.isTraceOn();
		myBundle = ClientMsg.getBundle();

		// Runs after the bundle is fetched, because every label on the page comes from it.
		createMyPage();
	}
	// =====================================
	// addButtonGUI
	// =====================================

	private void addButtonGUI(
		int gridX,
		int gridY,
		int maxButtonsInRow) {
		// The labels must be filled before the ButtonPanel is built from the array.
		buttonLabels[ADD_BUTTON] = myBundle.getString("GLO_ADD");
		buttonLabels[CHANGE_BUTTON] = myBundle.getString("GLO_CHANGE");
		buttonLabels[DELETE_BUTTON] = myBundle.getString("GLO_DELETE");
		buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");

		myButtonPanel =
			new ButtonPanel(this, buttonLabels, maxButtonsInRow);

		// Puts the buttons on row gridY, spanning all remaining columns and stretching
		// horizontally but not vertically.
		Utility.constrain(
			this,
			myButtonPanel,
			gridX,
			gridY,
			GridBagConstraints.REMAINDER,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.CENTER,
			1.0,
			0.0,
			0,
			0,
			0,
			0);
		// Enable the listener for each button on the component/panel.
		listenToButtons(myButtonPanel);
	}

	// =====================================
	// createMyPage
	// =====================================
	private void createMyPage() {
		setBackground(Utility.NOTEBOOK_COLOR);
		// Create the objects
		lblPageTitle =
			new Label(myBundle.getString("PH2_TITLE"));

		String[] headings = {
			myBundle.getString("PH2_IP_ADDRESS"),
			myBundle.getString("PH2_HOST_NAME"),
			myBundle.getString("PH2_ALIAS"),
			myBundle.getString("PH2_COMMENTS")
		};
		// Column widths, in the same order as the headings above.
		int[] items = { 18, 30, 15, 37 };
		lHostname = new MulColumn(headings, items);

		bottomPanel =
			new BorderPanel(myBundle.getString("PH2_HOSTNAME_CONFIG"));

		cbSearchHostsList =
			new Checkbox(myBundle.getString("PH2_HOSTS_LIST"));

		cbSearchHostsList.addKeyListener(this);
		// The page and the bordered panel share one GridBagLayout instance; constraints are set
		// per component through Utility.constrain.
		setLayout(gridBag);
		bottomPanel.setLayout(gridBag);

		Utility.constrain(
			this,
			lblPageTitle,
			0,
			0,
			GridBagConstraints.REMAINDER,
			1,
			GridBagConstraints.NONE,
			GridBagConstraints.CENTER,
			1.0,
			0.2,
			0,
			0,
			0,
			0);
		// Anchor 10 is the value of GridBagConstraints.CENTER; the list fills both ways with
		// weight 1.0, so it takes the spare space inside the panel.
		Utility.constrain(
			bottomPanel,
			lHostname,
			0,
			1,
			GridBagConstraints.REMAINDER,
			1,
			GridBagConstraints.BOTH,
			10,
			1.0,
			1.0,
			0,
			10,
			0,
			10);
		Utility.constrain(
			bottomPanel,
			cbSearchHostsList,
			0,
			2,
			GridBagConstraints.REMAINDER,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.WEST,
			1.0,
			0,
			0,
			10,
			0,
			0);

		// The bordered panel sits on row 1 of the page, between the title on row 0 and the buttons
		// on row 2.
		Utility.constrain(
			this,
			bottomPanel,
			0,
			1,
			GridBagConstraints.REMAINDER,
			1,
			GridBagConstraints.BOTH,
			10,
			1.0,
			1.0,
			0,
			0,
			0,
			0);

		addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);

	}

	// =====================================
	// doUndoButton
	// =====================================
	private void doUndoButton() {
		// Rebuilds the widgets from the data objects, which discards any edits not yet written by
		// setDataFromGUI.
		setGUIfromData();
		// reset the original string.
		if (undoTheUpdate) {
			originalConfigString = this.toStringConfig();
			// back to square 1
			myConfigData.setUpdated(false);
		}
		if (undoTheHostsUpdate) {
			originalHostsString = this.toStringHosts();
			// back to square 1
			myHostsData.setUpdated(false);
		}
	}

	// =====================================
	private void doHelpButton() {
	}

	// =====================================
	// loadData, setDataFromGUI, setGUIfromData
	// =====================================
	public void loadData(BaseProxy myServerProxy) {
		// All the other data methods dereference the two handles stored here, so this call has to
		// come first.
		this.myServerProxy = myServerProxy;
		myConfigData =
			this
				.myServerProxy
				.getNotebookProfileDataHandle()
				.getConfigDataHandle();
		myHostsData =
			this
				.myServerProxy
				.getNotebookProfileDataHandle()
				.getHostsDataHandle();
	}

	// =====================================
	public void setDataFromGUI() {
		// config.sys processing
		// cbSearchHostsList & lHostname
		myConfigData.setSearchHostsListState(cbSearchHostsList.getState());

		// The hosts list is rebuilt from scratch, so the list order on screen becomes the stored
		// order.
		myHostsData.deleteHostsList();

		// The "no entries" placeholder row is not a real host entry
		int recordCount = 0;
		if (isNoEntries(lHostname))
			recordCount = 0;
		else
			recordCount = lHostname.getItemCount();
		for (int i = 0; i < recordCount; i++) {
			// Record slots map to the HostsEntry arguments in the same order that setGUIfromData
			// reads them back.
			String[] record = lHostname.getItem(i);
			HostsEntry myHostsEntry =
				new HostsEntry(
					record[0],
					record[1],
					record[2],
					record[3]);
			myHostsData.addHostsEntry(myHostsEntry);
		}

		String currentConfigString = null;
		currentConfigString = this.toStringConfig();

		if (myTrace) {
			System.out.println(
				"PgHostname2 COMPARING Original Config string = "
					+ originalConfigString);
			System.out.println(
				"PgHostname2 COMPARING Current  Config string = "
					+ this.toStringConfig());
		}

		// For example, a baseline of "f " and a now checked box give "t ", the strings differ, and
		// the data is marked updated; nothing here sets the flag back to false.
		if (originalConfigString.compareTo(currentConfigString) != 0) {
			if (myTrace)
				System.out.println(
					"PgHostname2 config.sys has changed!!!");
			// the config string has been updated
			myConfigData.setUpdated(true);
		} else {
			if (myTrace)
				System.out.println(
					"PgHostname2 config.sys has NOT changed!!!");
		}
		// The baseline becomes the values just written, so a later call only sees newer changes.
		originalConfigString = this.toStringConfig();

		// Something changed! Cannot undo anything.
		if (myConfigData.isUpdated()) {
			if (myTrace)
				System.out.println(
					"PgHostname2 config.sys been UPDATED! - setting undoUpdated to false");
			undoTheUpdate = false;
		}

		// hosts processing
		String currentHostsString = null;
		currentHostsString = this.toStringHosts();

		if (myTrace) {
			System.out.println(
				"PgHostname1 COMPARING Original Hosts string = "
					+ originalHostsString);
			System.out.println(
				"PgHostname1 COMPARING Current  Hosts string = "
					+ this.toStringHosts());
		}

		// When the list is empty, both strings hold the placeholder row, so they compare equal and
		// no update is flagged.
		if (originalHostsString.compareTo(currentHostsString) != 0) {
			if (myTrace)
				System.out.println("PgHostname1 hosts has changed!!!");
			myHostsData.setUpdated(true); // the hosts string has been updated
		} else {
			if (myTrace)
				System.out.println(
					"PgHostname1 hosts has NOT changed!!!");
		}
		// The baseline is moved forward, as for the config string above.
		originalHostsString = this.toStringHosts();

		if (myHostsData.isUpdated()) {
			if (myTrace)
				System.out.println(
					"PgHostname1 hosts been UPDATED! - setting undoUpdated to false");
			undoTheHostsUpdate = false; // Something changed! Cannot undo.
		}
	}

	// =====================================
	public void setGUIfromData() {
		// config.sys processing
		// cbSearchHostsList
		cbSearchHostsList.setState(myConfigData.getSearchHostsListState());

		// hosts processing
		int guiListCnt = myHostsData.getHostsEntryListSize();
		// lHostname
		lHostname.removeAll();
		String[] record = new String[HOSTNAME_LIST_MAX_COLUMNS];

		if (guiListCnt != 0) {
			for (int i = 0; i < guiListCnt; i++) {
				HostsEntry myHostsEntry = myHostsData.getHostsEntry(i);
				record[0] = myHostsEntry.getIPAddress();
				record[1] = myHostsEntry.getHostname();
				record[2] = myHostsEntry.getAlias();
				record[3] = myHostsEntry.getComment();
				lHostname.add(record);
			}
		} else {
			// With no stored entries, one placeholder row is shown so the list is never empty and
			// select(0) has a row to pick; isNoEntries detects this row elsewhere.
			record[0] = myBundle.getString("GLO_NO_ENTRIES");
			record[1] = "";
			record[2] = "";
			record[3] = "";
			lHostname.add(record);
		}
		lHostname.select(0);
		// This is the copy of our original record for later comparison
		originalConfigString = this.toStringConfig();
		if (myTrace)
			System.out.println(
				"PgHostname2 Original config string = "
					+ originalConfigString);
		// If the data was already marked updated before this load, undo can no longer clear that
		// flag.
		if (myConfigData.isUpdated()) {
			undoTheUpdate = false;
		}

		originalHostsString = this.toStringHosts();
		if (myTrace)
			System.out.println(
				"PgHostname2 Original hosts string = "
					+ originalHostsString);
		if (myHostsData.isUpdated()) {
			undoTheHostsUpdate = false;
		}
	}

	// =====================================
	public boolean validatePage() {

		// Turning the search option on requires at least one real host row; the page fails
		// validation after showing a message.
		if (cbSearchHostsList.getState()) {
			if (isNoEntries(lHostname)) {
				showMessageDialog(
					myBundle.getString("PH2_ENTER_A_HOST"),
					this);
				return false;
			}
		}
		return true;
	}

	// =====================================
	// handlers for the various dialogs
	// =====================================

	// =====================================
	private void doOKdlgACDadd() {

		// The placeholder row is removed before the first real row is appended, so it never mixes
		// with real entries.
		if (isNoEntries(lHostname))
			removeNoEntries(lHostname);

		// ADD
		String[] record = new String[HOSTNAME_LIST_MAX_COLUMNS];
		record[0] = nameResDialog.getIPAddress();
		record[1] = nameResDialog.getHostname();
		record[2] = nameResDialog.getAlias();
		record[3] = nameResDialog.getComment();

		lHostname.add(record);
		// Select the newly added item at the end
		lHostname.select(lHostname.getItemCount() - 1);
		nameResDialog.dispose();
	}
	// =====================================
	private void doOKdlgACDchange() {

		// Change overwrites the selected row in place and keeps the same row selected.
		int current = lHostname.getSelectedIndex();
		String[] record = new String[HOSTNAME_LIST_MAX_COLUMNS];
		record[0] = nameResDialog.getIPAddress();
		record[1] = nameResDialog.getHostname();
		record[2] = nameResDialog.getAlias();
		record[3] = nameResDialog.getComment();

		lHostname.replaceItem(record, current);
		lHostname.select(current);
		nameResDialog.dispose();
	}
	// ===================================== 
	private void doOKdlgACDdelete() {

		// Example: with 3 rows, deleting index 2 leaves a count of 2, current equals 2, and the
		// selection moves to 1; deleting index 0 keeps index 0, now the next row; deleting the
		// only row puts the placeholder back.
		int current = lHostname.getSelectedIndex();
		lHostname.remove(current);
		int itemCount2 = lHostname.getItemCount();
		if (itemCount2 < 1) {
			String[] record = new String[HOSTNAME_LIST_MAX_COLUMNS];
			record[0] = myBundle.getString("GLO_NO_ENTRIES");
			record[1] = "";
			record[2] = "";
			record[3] = "";

			// Nothing left, put back an empty one
			lHostname.add(record);
			current = 0;
		} else {
			if (current == itemCount2)
				--current;
		}
		lHostname.select(current);
	}
	// =====================================
	// Method common to Change and Delete operations
	private void populateDlgACD() {
		// This relies on a real row being selected, which handleButton checks with
		// isChangeDeleteOk before opening the dialog.
		String[] hostnameRecord = lHostname.getSelectedItem();
		nameResDialog.setIPAddress(hostnameRecord[0]);
		nameResDialog.setHostname(hostnameRecord[1]);
		nameResDialog.setAlias(hostnameRecord[2]);
		nameResDialog.setComment(hostnameRecord[3]);
	}
	// ===================================== 
	private void showACDdialog(int operation) {
		// A new dialog is built for each operation; mode 0 is add, 1 is change and 2 is delete,
		// and any other value falls back to add.
		nameResDialog = null;

		switch (operation) {
			case 0 : // Add
				nameResDialog =
					new DlgHostname2ACD(
						0,
						this,
						lHostname);
				break;
			case 1 : // Change
				nameResDialog =
					new DlgHostname2ACD(
						1,
						this,
						lHostname);
				populateDlgACD();
				break;
			case 2 : // Delete
				nameResDialog =
					new DlgHostname2ACD(
						2,
						this,
						lHostname);
				populateDlgACD();
				break;
			default : // assume add
				nameResDialog =
					new DlgHostname2ACD(
						0,
						this,
						lHostname);
				break;
		}
		((Component) myOwner).setEnabled(false);
		nameResDialog.setVisible(true);
	}

	// =====================================
	// Events & interface methods
	// =====================================

	public void messageFinished(int result) {
		((Component) myOwner).requestFocus();
		// Returns focus to this page after a message dialog closes.
		this.requestFocus();
	}
	// =====================================
	public void dialogFinished(int result) {
		// Only a result of 0 applies the pending operation; any other result just re-enables the
		// owner and restores focus.
		if (result == 0) {
			if (dialogCommand == 1)
				doOKdlgACDchange();
			else if (dialogCommand == 2)
				doOKdlgACDdelete();
			else if (dialogCommand == 0)
				doOKdlgACDadd();
		}
		((Component) myOwner).setEnabled(true);
		((Component) myOwner).requestFocus();
		this.requestFocus();
	}

	// =====================================
	public void handleCheckbox(Checkbox cb) {
	}

	// =====================================
	public void handleButton(Button btn) {

		// Buttons are matched by identity against this page's panel, in the order of buttonLabels.
		Button[] myButtons = myButtonPanel.getButtons();
		if (btn == myButtons[ADD_BUTTON]) {
			dialogCommand = ADD_BUTTON;
			showACDdialog(0);
			return;

			// Check for user selected "No values defined" and do not
			// execute any more logic.
		} else if (btn == myButtons[CHANGE_BUTTON]) {
			// The checks shared with delete keep the placeholder row from being changed or
			// deleted.
			if (isChangeDeleteOk(lHostname, this)) {
				showACDdialog(1);
				dialogCommand = CHANGE_BUTTON;
			}
			return;
		} else if (btn == myButtons[DELETE_BUTTON]) {
			if (isChangeDeleteOk(lHostname, this)) {
				dialogCommand = DELETE_BUTTON;
				showACDdialog(2);
			}
			return;
		} else if (btn == myButtons[UNDO_BUTTON]) {
			// Undo asks for confirmation before discarding edits.
			if (isUndoConfirmed(this))
				doUndoButton();
			return;
		}

	}

	// =====================================
	public String toStringConfig() {
		// The config state is serialized as a single flag, "t " for checked and "f " for
		// unchecked.
		StringBuffer returnString = new StringBuffer();

		if (cbSearchHostsList.getState()) {
			returnString.append("t ");
		} else {
			returnString.append("f ");
		}

		return returnString.toString();
	}
	// =====================================
	public String toStringHosts() {
		StringBuffer returnString = new StringBuffer();

		String[] hostnameRecord = new String[HOSTNAME_LIST_MAX_COLUMNS];
		int itemsInList = lHostname.getItemCount();

		for (int i = 0; i < itemsInList; i++) {
			hostnameRecord = lHostname.getItem(i);
			returnString.append(hostnameRecord[0] + " ");
			returnString.append(hostnameRecord[1] + " ");
			returnString.append(hostnameRecord[2] + " ");
			returnString.append(hostnameRecord[3] + " ");

		}

		return returnString.toString();
	}

	// =====================================
	private final static String cStmt1 =
		"(c) Copyright Example Corp 1997. All rights reserved.\n";
}
