package COM.ibm.raleigh.tcp.tcpcfg2.client;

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

/*
 * This class handles user input for REXECD Configuration.
 * 
 */

public class DlgRexecd extends BaseDialog implements ActionListener,
		MessageListener {

	// Language-specific resource bundle
	private ResourceBundle myBundle;

	// Configuration parameters for REXECD
	private Checkbox cbEnable; // Enable or Disable Service

	// GUI components.
	private Label lblRexecd;
	private Panel centerPanel;

	// Data members for Control Buttons
	private ButtonPanel myButtonPanel = null;
	private final static String buttonLabels[] = { null, null, null };
	private final static int OK_BUTTON = 0;
	private final static int CANCEL_BUTTON = 1;
	private final static int HELP_BUTTON = 2;
	private final static int MAX_BUTTONS_IN_ROW = 5;

	// Misc.
	private Component myOwner;
	private static final String cStmt1 = "(c) Copyright Sample Vendor 1997. All rights reserved.\n";
	private GridBagLayout gridBag = new GridBagLayout();

	public DlgRexecd(java.awt.Container owner) {
		super(new Frame(), "", false, owner);

		myOwner = owner;
		myBundle = ClientMsg.getBundle();
		createGUI();
		setSize(Utility.getDimension(Utility.SIZE_SMALL));
	}

	private Dimension getMinSize() {
		// pack() runs first so the components are sized before the minimum is measured. If no
		// layout is set, gridBag is installed and used.
		super.pack();
		LayoutManager lm = getLayout();

		if (lm == null) {
			setLayout(gridBag);
			lm = getLayout();
		}
		return (lm.minimumLayoutSize(this));
	}

	//**************************************************
	// Add the control buttons
	//**************************************************
	private void addButtonGUI(int x, int y, int width) {
		buttonLabels[0] = myBundle.getString("GLO_OK");
		buttonLabels[1] = myBundle.getString("GLO_CANCEL");
		buttonLabels[2] = myBundle.getString("GLO_HELP");
		myButtonPanel = new ButtonPanel(this, buttonLabels, width);

		Utility.constrain(this, myButtonPanel, x, y, GridBagConstraints.REMAINDER,
						  1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
						  1.0, 0.0, 0, 0, 0, 0);

		listenToButtons(myButtonPanel);
	}

	//**************************************************
	// Create the GUI for the panel
	//**************************************************
	private void createGUI() {
		int yPos = 0;

		setTitle(myBundle.getString("DRX_TITLE"));

		cbEnable = new Checkbox(myBundle.getString("DRX_ENABLE"));
		cbEnable.addKeyListener(this);

	    //*************************************************************
        // Create the center panel
	    //*************************************************************
		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);
		// The dialog and centerPanel share one GridBagLayout, which keeps its constraints per
		// component.
		setLayout(gridBag);

		Utility.constrain(centerPanel, cbEnable, 0, 1,
						  GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
						  GridBagConstraints.WEST,
						  1.0, 1.0, 0, 10, 0, 0);

		// The pre-increment makes the center panel row 1 of the dialog and the buttons row 2,
		// leaving row 0 empty.
		Utility.constrain(this, centerPanel, 0, ++yPos,
						  GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH,
						  GridBagConstraints.CENTER,
						  1.0, 1.0, 0, 0, 0, 0);


		addButtonGUI(0, ++yPos, MAX_BUTTONS_IN_ROW);
	}

	/*
	 * Enable the GUI for this panel
	 */
	public void enableGUI(boolean value) {
		Button[] buttons = myButtonPanel.getButtons();

		for (int i = 0; i < buttons.length; i++) {
			// Help is disabled along with OK and Cancel, so nothing in the dialog responds until
			// this is called with true.
			buttons[i].setEnabled(value);
		}
		cbEnable.setEnabled(value);
	}

	//******************************************************
	// Pop up the appropriate help page for this panel
	//*******************************************************
	private void doHelpButton() {
		HelpHandle.getHelp("TCNBCUS.htm");
	}
	
	//***********************************************
	// Get the enable user value
	//***********************************************
	public boolean getEnableUser() {
		return cbEnable.getState();
	}

	//***********************************************
	// Set the enable user value
	//***********************************************
	public void setEnableUser(boolean state) {
		cbEnable.setState(state);
	}

	//*******************************************
	// Validates the user input for this dialog
	//
	// Returns true if the information is valid, false otherwise
	//*******************************************
	private boolean validateDialog() {
		return true;
	}

	/*
	 * This method is called when the message dialog finished
	 */
	public void messageFinished(int buttonClicked) {
		// Runs when a message dialog closes. It re-enables the controls and returns focus to the
		// OK button, at index 0.
		enableGUI(true);
		this.requestFocus();
		myButtonPanel.getButtons()[OK_BUTTON].requestFocus();
	}

	public void setVisible(boolean state) {
		// GUI placement
		Component f = Utility.getFrame((Container)myOwner);
		Dimension myFrameSize = f.getSize();
		Point loc = f.getLocation();

		// GUI placement
		Dimension dSize = getSize();
		int x = loc.x + (myFrameSize.width / 2) - (dSize.width / 2);
		int y = loc.y + (myFrameSize.height / 2) - (dSize.height / 2);
		setBounds(x, y, dSize.width, dSize.height);

		super.setVisible(state);

		FocusKeeper.setFocusWindow(this);
	}

	//**************************************************
	// Public method to get button clicks
	//**************************************************
	public void handleButton(Button b) {
		Button[] buttons = myButtonPanel.getButtons();

		if (b == buttons[OK_BUTTON]) {
			// OK closes the dialog only when validation passes. Since validateDialog always
			// returns true, OK always closes.
			if (validateDialog()) {
				setStatus(OK_BUTTON);
				((DialogListener)myOwner).dialogFinished(OK_BUTTON);
				this.dispose();
			}
		} else if (b == buttons[CANCEL_BUTTON]) {
			setStatus(CANCEL_BUTTON);
			((DialogListener)myOwner).dialogFinished(CANCEL_BUTTON);
			this.dispose();
		} else if (b == buttons[HELP_BUTTON]) {
			doHelpButton();
		}
	}

	/*
	 * This method is called when a checkbox is checked/unchecked
	 */
	public void handleCheckbox(Checkbox cb) {

	}
}
