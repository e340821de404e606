/*
 * Edits one directory access entry: a directory path plus a read-only or read-write choice made
 * with two checkboxes in one group. The constructor builds the form. The owner's list of existing
 * rows is consulted only when OK is pressed, where validateDialog rejects a blank path, a row with
 * the same access text and path, and the no-entries placeholder. Each rejection disables the
 * controls and opens an error dialog with this dialog as listener, and messageFinished turns them
 * back on. A passing OK calls the owner's dialogFinished, then hides the dialog, or disposes it
 * when the reason is DELETE_DIALOG.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
  Dialog used to modify the ACD. This dialog is
  used for adding new or modifying existing entries.
*/

public class DlgSecurity3ACD extends BaseDialog implements ActionListener, MessageListener {
	private ResourceBundle myBundle;
	// GUI components
	private Label lblDirectory;
	private TextField tfDirectory;
	/**
	 * Putting both checkboxes in this group makes them mutually exclusive, so selecting one clears
	 * the other; read-only starts selected.
	 */
	private CheckboxGroup cbGroup;
	private Checkbox cbReadOnly;
	private Checkbox cbReadWrite;
	// reference to main dialog data
	private MulColumn myList;
	private Panel centerPanel;
	// Buttons needed for this dialog
	private ButtonPanel myButtonPanel = null;
	/**
	 * Static, so every instance of this class shares the array; addButtonGUI writes the localized
	 * labels into it each time before the ButtonPanel is built from it, with positions matching
	 * OK_BUTTON, CANCEL_BUTTON and HELP_BUTTON.
	 */
	private static final String buttonLabels[] = { null, null, null };
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;
	// Layout
	private GridBagLayout gridBag = new GridBagLayout();
	private Component myOwner;

	static final private String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	  @param argReason dialog reason (2 shows the entry read-only)
	  @param owner Parent dialog (listener)
	  @param list list holding the existing entries
	*/
	public DlgSecurity3ACD(int argReason, Container owner, MulColumn list) {
		super(new Frame(), "", false, owner);
		setReason(argReason);
		myBundle = ClientMsg.getBundle();
		myList = list;
		myOwner = owner;
		// createGUI reads myBundle and the reason set by setReason, so both must be in place
		// before this call.
		createGUI();
		setSize(Utility.getDimension(Utility.SIZE_SMALL));
	}

	private void addButtonGUI(int x, int y, int maxButtonsInRow) {
		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
		buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");

		myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtonsInRow);
		// The button row spans the full width at row y, below the center panel, and stretches
		// sideways but takes no spare height.
		Utility.constrain(this, myButtonPanel, x, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
		listenToButtons(myButtonPanel);
	}

	private void createGUI() {
		tfDirectory = new TextField();
		cbGroup = new CheckboxGroup();
		setTitle(myBundle.getString("DSC3ACD_TITLE"));
		cbReadOnly = new Checkbox(myBundle.getString("DSC3ACD_READONLY"),
		                          cbGroup,
								  true);
		cbReadWrite =  new Checkbox(myBundle.getString("DSC3ACD_READWRITE"),
		                            cbGroup,
									false);
		cbReadOnly.addKeyListener(this);
		cbReadWrite.addKeyListener(this);
		lblDirectory = new Label(myBundle.getString("DSC3ACD_DIRECTORY"));

		// In a delete dialog every input, the label included, is greyed out, so the entry is only
		// displayed.
		if (getReason() == DELETE_DIALOG) {
			tfDirectory.setEnabled(false);
			cbReadOnly.setEnabled(false);
			cbReadWrite.setEnabled(false);
			lblDirectory.setEnabled(false);
		}
		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);
		setLayout(gridBag);
		Utility.constrain(centerPanel, lblDirectory, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 0.0, 0, 0, 0, 0);
		Utility.constrain(centerPanel, tfDirectory, 0, 2, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
		Utility.constrain(centerPanel, cbReadOnly, 0, 3, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0, 0, 10, 0, 10);
		Utility.constrain(centerPanel, cbReadWrite, 0, 4, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0, 0, 10, 0, 10);
		// The center panel fills row 1 of the dialog and takes spare space both ways; addButtonGUI
		// puts the buttons in row 2.
		Utility.constrain(this, centerPanel, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 0, 10, 0, 0);
		addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);
	}

	public void enableGUI(boolean argEnabled) {
		// This method will set the enabled argument for all components
		// in the GUI to argEnabled.
		// buttons
		Button[] array = myButtonPanel.getButtons();
		for (int i = 0; i < array.length; i++) {
			array[i].setEnabled(argEnabled);
		}
		// text fields
		tfDirectory.setEnabled(argEnabled);
		// checkboxes
		cbReadOnly.setEnabled(argEnabled);
		cbReadWrite.setEnabled(argEnabled);
	}

	private void doHelpButton() {
		HelpHandle.getHelp("TCNBCTS.htm");
	}

	public String getDirectory() {
		return tfDirectory.getText();
	}

	public void setDirectory(String argDirectory) {
		tfDirectory.setText(argDirectory);
	}

	public boolean isReadOnly() {
		return cbReadOnly.getState();
	}

	public void setReadOnly(boolean argReadOnly) {
		cbReadOnly.setState(argReadOnly);
	}

	public boolean isReadWrite() {
		return cbReadWrite.getState();
	}

	public void setReadWrite(boolean argReadWrite) {
		cbReadWrite.setState(argReadWrite);
	}

	private boolean validateDialog() {
		int itemCount;
		String accessType;
		String[] line;

		if (getReason() == DELETE_DIALOG) {
			// no need for validation
			return true;
		}
		// Check for blank fields
		if (Utility.isEmptyTextField(tfDirectory) == true) {
			// error - disable GUI & notify user when message acknowledged
			// the GUI will be re-enabled
			enableGUI(false);
			showErrorDialog(myBundle.getString("DSC3ACD_FIELDS_RQD"),
							true, this);
			return false;
		}
		// look for duplicate entries
		itemCount = myList.getItemCount();
		line = null;
		// The access column holds localized text, so the chosen checkbox is mapped to the same
		// bundle string before comparing.
		if (cbReadWrite.getState() == true) {
			accessType = myBundle.getString("GLO_READ_WRITE");
		} else {
			accessType = myBundle.getString("GLO_READ_ONLY");
		}
		// skip the duplicate check when the list shows no entries
		if (!(isNoEntries(myList, 1))) {
			if (myList.getItemCount() > 0) {
			for (int i = 0; i < itemCount; i++) {
				line = myList.getItem(i);
				// A duplicate needs both columns to match: with read-only chosen and "/home"
				// typed, a row with the GLO_READ_ONLY text and "/home" is rejected, but a
				// read-write row for "/home" is not. compareTo is exact and case-sensitive.
				if (line[0].compareTo(accessType) == 0 &&
				    line[1].compareTo(tfDirectory.getText()) == 0) {
					enableGUI(false);
					showErrorDialog(myBundle.getString("DSC3ACD_DUPLICATE_ENTRY"), true, this);
					return false;
				}
			}
			}
		}
		// check if user entered "No Entries"
		if (Utility.isNoEntries(tfDirectory)) {
			Object[] msgArgs = {myBundle.getString("GLO_NO_ENTRIES")};
			String errMsg = MessageFormat.format(myBundle.getString("GLO_BAD_NO_ENTRIES"), msgArgs);
			enableGUI(false);
			showErrorDialog(errMsg, true, this);
			return false;
		}
		return true;  // validation successful
	}

	/**
	 * Called when the error dialog is acknowledged; the return code is ignored, the controls are
	 * re-enabled and focus goes back to OK.
	 */
	public void messageFinished(int argReturnCode) {
		enableGUI(true);
		this.requestFocus();
		myButtonPanel.getButtons()[OK_BUTTON].requestFocus();
	}

	public void setVisible(boolean argVisible) {
		// center dialog over the owner's frame
		Component myDialogComponent = Utility.getFrame((Container)myOwner);
		Dimension dlg_dim = myDialogComponent.getSize(); // owner frame dimensions
		Point dlg_pnt = myDialogComponent.getLocation(); // upper left corner location
		Dimension myDim = this.getSize();
		// Centers on the owner's frame: an owner at (100,50) sized 600x400 with a 300x200 dialog
		// gives x = 100+300-150 = 250 and y = 50+200-100 = 150. This runs when hiding as well as
		// when showing.
		setBounds(dlg_pnt.x + dlg_dim.width / 2 - myDim.width / 2, dlg_pnt.y +
				 dlg_dim.height / 2 - myDim.height / 2,
				 myDim.width, myDim.height);
		super.setVisible(argVisible);
		FocusKeeper.setFocusWindow(this);
	}

	public void handleButton(Button button) {
		Button[] array = myButtonPanel.getButtons();
		if (button == array[OK_BUTTON]) {
			if (validateDialog()) {
				// The status is set before the owner is told, while the dialog still exists, so
				// dialogFinished can read the status and the field getters. myOwner must implement
				// DialogListener or this cast throws.
				setStatus(OK_BUTTON);
				// alert owner for processing
				((DialogListener)myOwner).dialogFinished(OK_BUTTON);
				if (getReason() == DELETE_DIALOG) {
					dispose();
					return;
				}
				// hide the dialog
				setVisible(false);
			}
		} else if (button == array[CANCEL_BUTTON]) {
			// Cancel skips validation, still notifies the owner, and always disposes.
			setStatus(CANCEL_BUTTON);
			// alert owner for processing
			((DialogListener)myOwner).dialogFinished(CANCEL_BUTTON);
			dispose();
		} else if (button == array[HELP_BUTTON]) {
			doHelpButton();
		}
	}
	public void handleCheckbox(Checkbox cb) {
	}
}
