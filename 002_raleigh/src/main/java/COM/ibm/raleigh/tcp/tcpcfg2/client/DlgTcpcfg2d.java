/*
 * Shows one checkbox that turns tcpcfg2 access on or off for the user selected in the UserData.
 * The caller seeds it with setEnableUser and reads it back with getEnableUser. validateDialog
 * refuses to clear the box when no other user entry has its access enabled, so at least one
 * enabled entry remains. OK and Cancel only record a status and dispose, with no callback to the
 * owner. An error disables the controls until messageFinished re-enables them.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.UserData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
  This tcpcfg2 dialog provides the user with the ability to 
  enable and disable the system administrator's access to
  tcpcfg2.
*/

public class DlgTcpcfg2d extends BaseDialog implements ActionListener, MessageListener, Cfg2Defines {
	private ResourceBundle myBundle;
	private UserData myUserData;
	private Label lblTcpcfg2d;
	private Checkbox cbEnable;
	private Panel centerPanel;
	private Panel basePanel;
	private ButtonPanel myButtonPanel = null;
	/**
	 * Static, so all instances share this array; addButtonGUI fills it with localized labels
	 * before each ButtonPanel is built.
	 */
	private static final String buttonLabels[] = { null, null, null };
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;
	private Component myOwner;
	private GridBagLayout gridBag = new GridBagLayout();

	static final private String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * With this constructor myUserData stays null, so validateDialog sees zero entries and refuses
	 * any attempt to clear the box.
	 */
	public DlgTcpcfg2d(Container argOwner) {
		super(new Frame(), "", true, argOwner);

		myOwner = argOwner;
		myBundle = ClientMsg.getBundle();
		createGUI();
		setSize(Utility.getDimension(Utility.SIZE_SMALL));	
	}

	public DlgTcpcfg2d(Container argOwner, UserData argUserData) {
		super(new Frame(), "", true, argOwner);
		myOwner = argOwner;
		myUserData = argUserData;
		myBundle = ClientMsg.getBundle();
		createGUI();
		setSize(Utility.getDimension(Utility.SIZE_SMALL));
	}

	private Dimension getMinSize() {
		super.pack();
		LayoutManager layout = getLayout();

		if (layout == null) {
		  setLayout(gridBag);
		  layout = getLayout();
		}

		return layout.minimumLayoutSize(this);
	}

	private void addButtonGUI(int x, int y, int maxButtonsInRow) {
		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
		buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");

		myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtonsInRow);
		Utility.constrain(this, myButtonPanel, x, y, GridBagConstraints.REMAINDER, 1, 
						 GridBagConstraints.HORIZONTAL, 
						 GridBagConstraints.CENTER, 
						 1.0, 0.0, 0, 0, 0, 0);    
		listenToButtons(myButtonPanel);
	}
	
	private void createGUI() {
		// set background and title
		setBackground(Utility.NOTEBOOK_COLOR);
		setTitle(myBundle.getString("DT2_TCPCFG2D_TITLE"));

		cbEnable = new Checkbox(myBundle.getString("DT2_ENABLE"));
		cbEnable.addKeyListener(this); 
		centerPanel = new Panel();
		// A fresh layout replaces the one from the field initializer, and this one object lays out
		// centerPanel, basePanel and the dialog itself; GridBagLayout keys constraints by
		// component, so the three containers do not clash.
		gridBag = new GridBagLayout();
		centerPanel.setLayout(gridBag);

		basePanel = new Panel();
		basePanel.setLayout(gridBag);

		setLayout(gridBag); // current dialog gets a gridBagLayout

		Utility.constrain(centerPanel, cbEnable, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, 
						  GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);

		Utility.constrain(basePanel, centerPanel, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH,
						  GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);

		// The checkbox sits in centerPanel, centerPanel sits in basePanel, and basePanel takes row
		// 1 of the dialog; the buttons go to row 2.
		Utility.constrain(this, basePanel, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, 
						  GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 0);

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
		// checkbox
		cbEnable.setEnabled(argEnabled);
	}

	private void doHelpButton() {
		HelpHandle.getHelp("TCNBCUS.htm");
	}
    
	public boolean getEnableUser() {
		return cbEnable.getState();
	}

	public void setEnableUser(boolean argEnable) {
		cbEnable.setState(argEnable);
	}

	private boolean validateDialog() {
		// prevent user from turning off all sys admins
		if (!getEnableUser()) {
			// see if there are any sys admins that are enabled, then we
			// know we are safe 
			int userEntryListSize = (myUserData == null) ? 0 : myUserData.getUserEntryListSize();
			// The selected user is skipped because its flag is the one being cleared. Example:
			// three entries with index 1 selected; if entries 0 and 2 are disabled, admin stays
			// false and OK is refused, but if entry 2 is enabled the loop stops there and OK
			// passes.
			boolean admin = false;
			String[] valid = new String[2];
			// iterate over each sys admin looking for an enabled one
			for (int i = 0; i < userEntryListSize; i++) {
				// skip the selected user and check for the first enabled
				// tcpcfg access
				if ((i != myUserData.getUserSelectedIndex()) &&
				     myUserData.getUserEntry(i).getTcpcfg2Access().getEnableUser()) {
					admin = true;
					break;
				}
			}

			// Only a cleared box can reach this; checking the box always passes validation.
			if (!admin) {
				enableGUI(false);
				showErrorDialog(myBundle.getString("DT2_NO_ADMIN"), false, this);
				return false;  // would leave no enabled sys admin
			}
		}
		return true;
	}

	/**
	 * Called when the error dialog is acknowledged; it re-enables the controls and returns focus
	 * to OK, ignoring the return code.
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
		// Centers the dialog on the owner's frame by offsetting the owner's center by half the
		// dialog's size.
		setBounds(dlg_pnt.x + dlg_dim.width / 2 - myDim.width / 2, dlg_pnt.y +
				 dlg_dim.height / 2 - myDim.height / 2,          
				 myDim.width, myDim.height);                     
		super.setVisible(argVisible); 
	}
	public void handleButton(Button button) {
		Button[] array = myButtonPanel.getButtons();
		if (button == array[OK_BUTTON]) {
			// On a refused OK the dialog stays open with its controls disabled until the error is
			// acknowledged; on a passing OK the status is recorded and the dialog is disposed.
			if (validateDialog()) {
				setStatus(OK_BUTTON);
				dispose();
			}
		} else if (button == array[CANCEL_BUTTON]) {
			// Cancel skips validation, records its status and disposes.
			setStatus(CANCEL_BUTTON);
			dispose();
		} else if (button == array[HELP_BUTTON]) {
			doHelpButton();
		}
	}
	public void handleCheckbox(Checkbox cb) {
	}
}
