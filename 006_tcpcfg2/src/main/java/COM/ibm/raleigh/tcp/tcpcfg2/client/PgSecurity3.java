/*
 * Provides a notebook page for editing a list of TFTP directory entries (access mode and
 * directory) and, through the embedded PgSecurity3s panel, the host list of the selected entry.
 * loadData must run first: it binds the UserData that setGUIfromData, loadGuiPage and the dialog
 * handlers all read and write. The MulColumn rows are kept index-aligned with the TftpEntry list,
 * so row i always edits getTftpEntry(i). When the selection moves, the page writes the previous
 * row back with saveListSelection, then shows the new row with loadGuiPage. Add, Change and Delete
 * each open a DlgSecurity3ACD dialog, and dialogFinished applies the result according to
 * dialogCommand.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TftpEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.UserData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.UserEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

public class PgSecurity3 extends BasePage
		implements ActionListener, DialogListener, MessageListener, MouseListener {
	private ResourceBundle myBundle;
	private Label lblPageTitle;
	private PgSecurity3s pgSecurity3s;
	private MulColumn lTFTP;
	private Panel tftpPanel;
	private BorderPanel hostPanel;
	/**
	 * The panel is per instance; the labels are static, and each page that is built writes them
	 * again.
	 */
	private ButtonPanel myButtonPanel = null;
	private static final String[] buttonLabels = { null, null, null, null };
	private static final int ADD_BUTTON = 0;
	private static final int CHANGE_BUTTON = 1;
	private static final int DELETE_BUTTON = 2;
	private static final int UNDO_BUTTON = 3;
	/**
	 * Pending dialog action: 0 add, 1 change, 2 delete, -1 none yet. handleButton sets it before
	 * the dialog opens, and dialogFinished reads it to pick the handler.
	 */
	private int dialogCommand = -1;
	/**
	 * Snapshot of toStringUser taken when an entry is loaded or undone. saveListSelection compares
	 * it with the current text to decide whether to mark UserData as updated.
	 */
	private String originalUserString = new String();
	/**
	 * Starts true and is cleared by commit or by setDataFromGUI once data is updated. While it is
	 * true, undo also resets the snapshot and clears the updated flag.
	 */
	private boolean undoTheUpdate = true;
	private UserEntry myUserEntry;
	private UserData myUserData;
	private BaseProxy myServerProxy;
	/**
	 * One layout instance is installed on this page, tftpPanel and hostPanel.
	 */
	GridBagLayout gridBag = new GridBagLayout();
	private static final int MAX_BUTTONS_IN_ROW = 5;
	private static final int TFTP_LIST_MAX_COLUMNS = 2;
	private DlgSecurity3ACD tftpDialog;
	/**
	 * Row whose hosts pgSecurity3s currently shows, so the next selection change can save that row
	 * before loading another.
	 */
	int prevSel = -1;
	private boolean myTrace;
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * Builds the widgets only; no data is bound until loadData is called.
	 */
	public PgSecurity3(Notebook area) {
		myTrace = false;
		myOwner = area;
		myTrace = Utility.isTraceOn();
		myBundle = ClientMsg.getBundle();
		createMyPage();
	}

	/**
	 * Fills the shared labels in ADD..UNDO order, so the button array indexes match the constants
	 * that handleButton and the other handlers use.
	 */
	private void addButtonGUI(int row, int col, int numPerRow) {
		buttonLabels[ADD_BUTTON] = myBundle.getString("GLO_ADD");
		buttonLabels[CHANGE_BUTTON] = myBundle.getString("GLO_CHANGE");
		buttonLabels[DELETE_BUTTON] = myBundle.getString("GLO_DELETE");
		buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");
		myButtonPanel = new ButtonPanel(this, buttonLabels, numPerRow);
		Utility.constrain(this, myButtonPanel, row, col, 0, 1, 2, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
		listenToButtons(myButtonPanel);
	}

	/**
	 * Places the title at the top, the TFTP list panel and the host panel side by side below it,
	 * and the button row last.
	 */
	private void createMyPage() {
		setBackground(Utility.NOTEBOOK_COLOR);
		lblPageTitle = new Label(myBundle.getString("PSC3_TITLE"));
		pgSecurity3s = new PgSecurity3s(myOwner);
		hostPanel = new BorderPanel(myBundle.getString("PSC3_HOST_LIST"));
		hostPanel.setLayout(gridBag);
		tftpPanel = new Panel();
		tftpPanel.setLayout(gridBag);
		final String[] tftpColumns = { myBundle.getString("PSC3_ACCESS"), myBundle.getString("PSC3_DIRECTORY") };
		final int[] colWidths = { 20, 80 };
		lTFTP = new MulColumn(tftpColumns, colWidths);
		lTFTP.addMouseListener(this);
		setLayout(gridBag);
		Utility.constrain(this, lblPageTitle, 0, 0, 0, 1, 0, GridBagConstraints.CENTER, 1.0, 0.2, 0, 0, 0, 0);
		Utility.constrain(tftpPanel, lTFTP, 0, 0, -1, 1, 1, GridBagConstraints.CENTER, 1.0, 1.0, 0, 5, 0, 5);
		Utility.constrain(hostPanel, pgSecurity3s, 0, 0, 0, 1, 1, GridBagConstraints.CENTER, 1.0, 1.0, 0, 5, 0, 5);
		Utility.constrain(this, tftpPanel, 0, 1, -1, 1, 1, GridBagConstraints.CENTER, 3.0, 1.0, 0, 0, 0, 0);
		Utility.constrain(this, hostPanel, 1, 1, 0, 1, 1, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
		addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);
	}

	/**
	 * deCommit(0) restores the stored data before the GUI is rebuilt from it. When nothing has
	 * been committed or updated yet, the snapshot is taken again so the restored state counts as
	 * unchanged.
	 */
	private void doUndoButton() {
		myUserData.deCommit(0);
		setGUIfromData();
		if (undoTheUpdate) {
			originalUserString = toStringUser();
			myUserData.setUpdated(false);
		}
	}

	private void doHelpButton() {
	}

	/**
	 * After a commit, undo no longer resets the updated flag.
	 */
	public void commit() {
		myUserData.commit(0);
		undoTheUpdate = false;
	}

	/**
	 * myUserEntry is fetched only when the user list is non-empty; otherwise it keeps its previous
	 * value.
	 */
	public void loadData(BaseProxy serverIn) {
		myServerProxy = serverIn;
		myUserData = myServerProxy.getNotebookProfileDataHandle().getUserDataHandle();
		if (myUserData.getUserEntryListSize() > 0) {
			int selected = myUserData.getUserSelectedIndex();
			myUserEntry = myUserData.getUserEntry(selected);
		}
	}

	/**
	 * index must name an existing entry. An entry with no hosts gets an empty list with adding
	 * enabled. The snapshot is taken last, so any edits made later on this row show up as
	 * differences.
	 */
	public void loadGuiPage(int index) {
		if (myTrace)
			System.out.println("in PgSecurity3.loadGuiPage()");
		TftpEntry myEntry = myUserData.getTftpEntry(index);
		if (myEntry.getHostListSize() > 0)
			pgSecurity3s.setGUIfromData(myEntry);
		else {
			pgSecurity3s.setEmptyList();
			pgSecurity3s.okToAdd(true);
		}
		prevSel = index;
		String[] line = new String[TFTP_LIST_MAX_COLUMNS];
		line[0] = myEntry.getDirectory();
		hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + line[0]);
		originalUserString = toStringUser();
		if (myTrace)
			System.out.println("PgSecurity3 Original string = " + originalUserString);
	}

	/**
	 * Copies the row's text back into its TftpEntry. Any access text other than the read/write
	 * string, including an empty cell, is stored as read-only. The host list is saved next, and
	 * only then is the current text compared with the snapshot.
	 */
	private void saveListSelection(int row) {
		if (myTrace)
			System.out.println("in PgSecurity3.saveListSelection()");
		String[] line = lTFTP.getItem(row);
		TftpEntry userEntry = myUserData.getTftpEntry(row);
		if (line[0].compareTo(myBundle.getString("GLO_READ_WRITE")) == 0)
			userEntry.setDirAccess(myBundle.getString("GLO_READ_WRITE"));
		else
			userEntry.setDirAccess(myBundle.getString("GLO_READ_ONLY"));
		userEntry.setDirectory(line[1]);
		pgSecurity3s.setDataFromGUI(userEntry);
		if (myTrace)
			System.out.println("PgSecurity3 COMPARING Original string = " + originalUserString);
		if (myTrace)
			System.out.println("PgSecurity3 COMPARING Current  string = " + toStringUser());
		if (originalUserString.compareTo(toStringUser()) != 0) {
			if (myTrace)
				System.out.println("PgSecurity3 UserData has changed!!!");
			myUserData.setUpdated(true);
		} else if (myTrace)
			System.out.println("PgSecurity3 UserData has NOT changed!!!");
	}

	/**
	 * Saves the selected row unless isNoEntries reports the list empty, then disables undo's flag
	 * reset if anything changed.
	 */
	public void setDataFromGUI() {
		if (myTrace)
			System.out.println("in PgSecurity3.setDataFromGUI()");
		if (!isNoEntries(lTFTP, 1))
			saveListSelection(lTFTP.getSelectedIndex());
		if (myUserData.isUpdated()) {
			if (myTrace)
				System.out.println("PgSecurity3 UserData been UPDATED! - setting undoUpdated to false");
			undoTheUpdate = false;
		}
	}

	/**
	 * Rebuilds the list from UserData and shows the first entry's hosts. With no entries it shows
	 * a single placeholder row and disables Change and Delete. Row 0 is selected in both cases. No
	 * new snapshot is taken here.
	 */
	public void setGUIfromData() {
		if (myTrace)
			System.out.println("in PgSecurity3.setGUIfromData()");
		lTFTP.removeAll();
		Button[] buttons = myButtonPanel.getButtons();
		buttons[CHANGE_BUTTON].setEnabled(true);
		buttons[DELETE_BUTTON].setEnabled(true);
		String[] line = new String[TFTP_LIST_MAX_COLUMNS];
		int numEntries = myUserData.getTftpEntryListSize();
		if (numEntries >= 1) {
			for (int index = 0; index < numEntries; index++) {
				TftpEntry tftpEntry = myUserData.getTftpEntry(index);
				line[0] = tftpEntry.getDirAccess();
				line[1] = tftpEntry.getDirectory();
				lTFTP.add(line);
				if (index == 0)
					pgSecurity3s.setGUIfromData(tftpEntry);
			}
			TftpEntry myEntry = myUserData.getTftpEntry(0);
			String[] hostLine = new String[TFTP_LIST_MAX_COLUMNS];
			hostLine[0] = myEntry.getDirectory();
			hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + hostLine[0]);
		} else {
			line[0] = "";
			line[1] = myBundle.getString("GLO_NO_ENTRIES");
			lTFTP.add(line);
			lblPageTitle.setText(myBundle.getString("PSC3_TITLE"));
			pgSecurity3s.setEmptyList();
			buttons[CHANGE_BUTTON].setEnabled(false);
			buttons[DELETE_BUTTON].setEnabled(false);
			hostPanel.setText(myBundle.getString("PSC3_HOST_LIST"));
		}
		lTFTP.select(0);
		prevSel = 0;
	}

	/**
	 * Fails in two cases. The first is when the displayed host list is empty. The second is when,
	 * after the current row is saved, some entry has zero hosts. In that case the first such entry
	 * is loaded and selected. For example, if entries 0 and 2 both lack hosts, entry 0 is
	 * reported.
	 */
	public boolean validatePage() {
		boolean isValid = true;
		if (!isNoEntries(lTFTP, 1) && pgSecurity3s.isEmptyList()) {
			showMessageDialog(myBundle.getString("PSC3_HOST_NAME_REQUIRED"), this);
			isValid = false;
		} else if (!isNoEntries(lTFTP, 1)) {
			isValid = true;
			setDataFromGUI();
			int numEntries = myUserData.getTftpEntryListSize();
			for (int i = 0; i < numEntries; i++) {
				TftpEntry tftp = myUserData.getTftpEntry(i);
				int hostCount = tftp.getHostListSize();
				if (hostCount == 0) {
					// select the entry without hosts and make the user add one
					loadGuiPage(i);
					lTFTP.select(i);
					showMessageDialog(myBundle.getString("PSC3_HOST_NAME_REQUIRED"), this);
					isValid = false;
					break;
				}
			}
		}
		return isValid;
	}

	// User has entered data from Add dialog, now put it in the LIST and ProfileData
	private void doOKdlgACDadd() {
		// The placeholder row is removed and the buttons are re-enabled. Otherwise the current row
		// is saved first, because the host panel is about to be cleared for the new entry and its
		// edits would be lost.
		if (isNoEntries(lTFTP, 1)) {
			lTFTP.remove(0);
			Button[] buttons = myButtonPanel.getButtons();
			buttons[CHANGE_BUTTON].setEnabled(true);
			buttons[DELETE_BUTTON].setEnabled(true);
		} else {
			// save previous selection.
			saveListSelection(lTFTP.getSelectedIndex());
		}
		String[] line = new String[TFTP_LIST_MAX_COLUMNS];
		line[1] = tftpDialog.getDirectory();
		if (tftpDialog.isReadWrite())
			line[0] = myBundle.getString("GLO_READ_WRITE");
		else
			line[0] = myBundle.getString("GLO_READ_ONLY");
		lTFTP.add(line);
		// The new row is last, so its index is count-1: with 3 existing rows it becomes row 3,
		// matching the position of the entry addTftpEntry appends.
		lTFTP.select(lTFTP.getItemCount() - 1);
		prevSel = lTFTP.getItemCount() - 1;
		myUserData.setTftpSelectedIndex(lTFTP.getItemCount() - 1);
		TftpEntry myEntry = new TftpEntry();
		myEntry.setDirectory(line[1]);
		if (tftpDialog.isReadWrite())
			myEntry.setDirAccess(myBundle.getString("GLO_READ_WRITE"));
		else
			myEntry.setDirAccess(myBundle.getString("GLO_READ_ONLY"));
		myUserData.addTftpEntry(myEntry);
		hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + line[1]);
		pgSecurity3s.setEmptyList();
		pgSecurity3s.okToAdd(true);
		tftpDialog.dispose();
	}

	/**
	 * Edits the selected row and its entry in place; the entry's hosts are left untouched.
	 */
	private void doOKdlgACDchange() {
		int currentRow = lTFTP.getSelectedIndex();
		String[] line = lTFTP.getItem(currentRow);
		line[1] = tftpDialog.getDirectory();
		if (tftpDialog.isReadWrite())
			line[0] = myBundle.getString("GLO_READ_WRITE");
		else
			line[0] = myBundle.getString("GLO_READ_ONLY");
		lTFTP.replaceItem(line, currentRow);
		lTFTP.select(currentRow);
		myUserData.setTftpSelectedIndex(currentRow);
		TftpEntry myEntry = myUserData.getTftpEntry(currentRow);
		myEntry.setDirectory(line[1]);
		if (tftpDialog.isReadWrite())
			myEntry.setDirAccess(myBundle.getString("GLO_READ_WRITE"));
		else
			myEntry.setDirAccess(myBundle.getString("GLO_READ_ONLY"));
		hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + line[1]);
		tftpDialog.dispose();
	}

	/**
	 * Removes the row and the entry at the same index to keep them aligned. When the list becomes
	 * empty, the placeholder returns and adding hosts is disabled.
	 */
	private void doOKdlgACDdelete() {
		int currentRow = lTFTP.getSelectedIndex();
		lTFTP.remove(currentRow);
		myUserData.deleteTftpEntry(currentRow);
		if (lTFTP.getItemCount() < 1) {
			String[] line = new String[TFTP_LIST_MAX_COLUMNS];
			line[0] = "";
			line[1] = myBundle.getString("GLO_NO_ENTRIES");
			lTFTP.add(line);
			lTFTP.select(0);
			pgSecurity3s.okToAdd(false);
			hostPanel.setText(myBundle.getString("PSC3_HOST_LIST"));
			Button[] buttons = myButtonPanel.getButtons();
			buttons[CHANGE_BUTTON].setEnabled(false);
			buttons[DELETE_BUTTON].setEnabled(false);
			pgSecurity3s.setEmptyList();
		} else {
			// Selects the preceding row: deleting row 2 selects row 1, while deleting row 0 keeps
			// index 0, which now holds the former row 1.
			if (currentRow > 0)
				currentRow--;
			lTFTP.select(currentRow);
			loadGuiPage(currentRow);
		}
	}

	private void populateDlgACD() {
		int index = lTFTP.getSelectedIndex();
		String[] line = lTFTP.getItem(index);
		tftpDialog.setDirectory(line[1]);
		if (line[0].compareTo(myBundle.getString("GLO_READ_WRITE")) == 0)
			tftpDialog.setReadWrite(true);
		else
			tftpDialog.setReadWrite(false);
	}

	/**
	 * Codes 1 and 2 prefill the dialog from the selected row, and any unknown code falls back to
	 * add. The owner stays disabled until dialogFinished or messageFinished re-enables it.
	 */
	private void showACDdialog(int dialog) {
		switch (dialog) {
		case 0:
			tftpDialog = new DlgSecurity3ACD(0, this, lTFTP);
			break;
		case 1:
			tftpDialog = new DlgSecurity3ACD(1, this, lTFTP);
			populateDlgACD();
			break;
		case 2:
			tftpDialog = new DlgSecurity3ACD(2, this, lTFTP);
			populateDlgACD();
			break;
		default:
			tftpDialog = new DlgSecurity3ACD(0, this, lTFTP);
			break;
		}
		((Component) myOwner).setEnabled(false);
		tftpDialog.setVisible(true);
	}

	/// MouseListener interface
	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	/**
	 * Acts only when the selection actually moved. The old row must be saved before the new one
	 * loads, because pgSecurity3s still holds the old row's hosts.
	 */
	public void mouseReleased(MouseEvent e) {
		Object obj = e.getSource();
		if (obj instanceof MulColumn) {
			MulColumn list = (MulColumn) obj;
			if (list == lTFTP) {
				if (prevSel != lTFTP.getSelectedIndex()) {
					if (!isNoEntries(list)) {
						int currentRow = list.getSelectedIndex();
						myUserData.setTftpSelectedIndex(currentRow);
						String[] line = list.getItem(currentRow);
						hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + line[1]);
						saveListSelection(prevSel);
						loadGuiPage(currentRow);
						prevSel = currentRow;
					}
				}
			}
		}
	}

	/**
	 * Re-enables the owner that was disabled while the message was shown.
	 */
	public void messageFinished(int id) {
		((Component) myOwner).setEnabled(true);
		((Component) myOwner).requestFocus();
		requestFocus();
	}

	/**
	 * Only id 0 applies the pending command, but the owner is re-enabled for any id.
	 */
	public void dialogFinished(int id) {
		if (id == 0) {
			if (dialogCommand == 1)
				doOKdlgACDchange();
			else if (dialogCommand == 2)
				doOKdlgACDdelete();
			else if (dialogCommand == 0)
				doOKdlgACDadd();
		}
		((Component) myOwner).setEnabled(true);
		((Component) myOwner).requestFocus();
		requestFocus();
	}

	/**
	 * Change and Delete open their dialog only when isChangeDeleteOk passes, and Undo runs only
	 * after the user confirms it.
	 */
	public void handleButton(Button button) {
		Button[] buttons = myButtonPanel.getButtons();
		if (button == buttons[ADD_BUTTON]) {
			dialogCommand = 0;
			showACDdialog(0);
		} else if (button == buttons[CHANGE_BUTTON]) {
			if (isChangeDeleteOk(lTFTP, this)) {
				dialogCommand = 1;
				showACDdialog(1);
			}
		} else if (button == buttons[DELETE_BUTTON]) {
			if (isChangeDeleteOk(lTFTP, this)) {
				dialogCommand = 2;
				showACDdialog(2);
			}
		} else if (button == buttons[UNDO_BUTTON]) {
			if (isUndoConfirmed(this)) {
				doUndoButton();
			}
		}
	}

	/**
	 * Builds a fingerprint of the page from each row's two cells followed by the host panel's own
	 * text. For example, a row with access A and directory D contributes "A D ".
	 */
	public String toStringUser() {
		StringBuffer text = new StringBuffer();
		String[] line = new String[TFTP_LIST_MAX_COLUMNS];
		int numberRows = lTFTP.getItemCount();
		for (int i = 0; i < numberRows; i++) {
			line = lTFTP.getItem(i);
			text.append(line[0] + " ");
			text.append(line[1] + " ");
		}
		text.append(pgSecurity3s.toStringUser());
		return text.toString();
	}
}
