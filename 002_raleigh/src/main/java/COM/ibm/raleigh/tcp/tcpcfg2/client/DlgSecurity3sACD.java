/*
 * Edits one host entry held in a single text field and checks it against the first column of the
 * owner's list of existing rows. OK runs validateDialog, which rejects a blank host, then the
 * no-entries placeholder, then a host already present. Each rejection disables the controls and
 * opens an error dialog whose acknowledgement comes back through messageFinished. A passing OK
 * tells the owner through dialogFinished and then hides the dialog, or disposes it when the reason
 * is DELETE_DIALOG; Cancel tells the owner and always disposes.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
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
  Dialog used to modify the SACD. This dialog is
  used for adding new or modifying existing entries.
*/

public class DlgSecurity3sACD extends BaseDialog implements ActionListener, MessageListener {
	private ResourceBundle myBundle;
	private Label lblHost;
	private TextField tfHost;
	private Panel centerPanel;
	private ButtonPanel myButtonPanel = null;
	/**
	 * Static, so all instances share this array; addButtonGUI refills it with localized labels
	 * before each ButtonPanel is built, and its positions match the button index constants.
	 */
	private static final String buttonLabels[] = { null, null, null };
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;
	// reference to main dialog data
	private MulColumn myList;
	private GridBagLayout gridBag = new GridBagLayout();
	private Component myOwner;

	static final private String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	  @param argReason dialog reason (2 shows the entry read-only)
	  @param owner Parent dialog (listener)
	  @param list list holding the existing entries
	*/
	public DlgSecurity3sACD(int argReason, Container owner, MulColumn list) {
		super(new Frame(), "", false, owner);
		setReason(argReason);
		myBundle = ClientMsg.getBundle();
		myOwner = owner;
		myList = list;
		// createGUI uses the reason and myBundle, so setReason and the bundle lookup must come
		// first.
		createGUI();
		setSize(Utility.getDimension(Utility.SIZE_SMALL));
	}

	private void addButtonGUI(int x, int y, int maxButtonsInRow) {
		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
		buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");

		myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtonsInRow);
		Utility.constrain(this, myButtonPanel, x, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
		listenToButtons(myButtonPanel);
	}

	private void createGUI() {
		setTitle(myBundle.getString("DSC3SACD_TITLE"));

		tfHost = new TextField();

		lblHost = new Label(myBundle.getString("DSC3SACD_HOST"));

		// A delete dialog greys out the host field and its label, so the entry is only displayed.
		if (getReason() == DELETE_DIALOG) {
			tfHost.setEnabled(false);
			lblHost.setEnabled(false);
		}

		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);
		setLayout(gridBag);
		Utility.constrain(centerPanel, lblHost, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1.0, 0.0, 30, 0, 0, 0);
		Utility.constrain(centerPanel, tfHost, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 10);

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
		tfHost.setEnabled(argEnabled);
	}

	private void doHelpButton() {
		HelpHandle.getHelp("TCNBCTS.htm");
	}

	public String getHost() {
		return tfHost.getText();
	}

	public void setHost(String argHost) {
		tfHost.setText(argHost);
	}



	private boolean validateDialog() {
		if (getReason() == DELETE_DIALOG) {
			// no need for validation
			return true;
		}
		// Check for blank fields
		if (Utility.isEmptyTextField(tfHost) == true) {
			// error - disable GUI & the GUI will be re-enabled
			enableGUI(false);
			showErrorDialog(myBundle.getString("DSC3SACD_FIELDS_RQD"), true, this);
			return false;
		}
		// user entered "No Entries"
		if (Utility.isNoEntries(tfHost)) {
			Object[] msgArgs = {myBundle.getString("GLO_NO_ENTRIES")};
			String errMsg = MessageFormat.format(myBundle.getString("GLO_BAD_NO_ENTRIES"), msgArgs);
			enableGUI(false);
			showErrorDialog(errMsg, true, this);
			return false;
		}
		// The duplicate check comes last, so text equal to the placeholder is reported as a bad
		// entry even if a list row holds it.
		if ( isDuplicate()) {
			enableGUI( false);
			showErrorDialog( myBundle.getString( "GLO_DUPLICATE_ENTRY"), true, this);
			return false;
		}
		return true;  // validation successful
	}
	/**
	 * Scans the rows in order and stops at the first whose column 0 equals the typed host exactly;
	 * compareTo is case-sensitive and nothing is trimmed, so "hostA" and "HostA" differ. An empty
	 * list returns false.
	 */
	public boolean isDuplicate() {
		boolean dup = false;
		String[] x;
		int itemCount = myList.getItemCount();
		for (int i = 0; i < itemCount; i++) {
			x = myList.getItem(i);
			if (x[0].compareTo( tfHost.getText()) == 0) {
				dup = true;
				break;
			}
		}
		return dup;
	}

	/**
	 * Runs when the error dialog is acknowledged: it re-enables the controls and puts focus back
	 * on OK, ignoring the return code.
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
		// Centers the dialog on the owner's frame, for example x = 100 + 600/2 - 300/2 = 250 for
		// an owner at x 100 with width 600 and a dialog 300 wide.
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
				// The status is set and the owner notified while the dialog is still alive, so
				// dialogFinished can call getHost; myOwner must implement DialogListener for this
				// cast.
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
			// Cancel skips validation, notifies the owner and always disposes.
			setStatus(CANCEL_BUTTON);
			// alert owner for processing
			((DialogListener)myOwner).dialogFinished(CANCEL_BUTTON);
			dispose();
		} else if (button == array[HELP_BUTTON]) {
			doHelpButton();
		}
	}
}
