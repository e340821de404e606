package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/*
 * This class handles creating a dialog with a message and two
 * buttons (OK, CANCEL).
 */

public class DlgMessage extends BaseDialog implements ActionListener,
		Cfg2Defines {

	// Language-specific resource bundle
	private ResourceBundle myBundle;

	// GUI Components
	private MultiLineLabel lblMessage;
	private Panel messagePanel;
	private MessageListener myOwner;
	private String myMessage;
	private String buttonLabels[] = { null, null };
	private ButtonPanel myButtonPanel;
	/**
	 * Used both as the index into the button panel (matching the order of buttonLabels) and as the
	 * status passed to setStatus and messageFinished, so 0 means OK and 1 means Cancel.
	 */
	private int OK_BUTTON = 0;
	private final int CANCEL_BUTTON = 1;
	private GridBagLayout gridBag = new GridBagLayout();

	private final int MAX_BUTTONS_IN_ROW = 5;
	private static final String cStmt1 = "(c) Copyright Sample Vendor 1997. All rights reserved.\n";

	/**
	 * Opens modally over a new, empty Frame. The owner given here is later called on a button
	 * press and used for centering.
	 */
	DlgMessage(String message, MessageListener owner) {
		this(new Frame(), message, true, owner);
	}

	DlgMessage(boolean modal, String message, MessageListener owner) {
		this(new Frame(), message, modal, owner);
	}

	DlgMessage(Frame parent, String message, boolean modal,
			MessageListener owner) {

		super(parent, "", modal);

		myMessage = message;
		myOwner = owner;

		myBundle = ClientMsg.getBundle();

		createGUI();
		setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
	}

	DlgMessage(Frame parent, String message) {

		super(parent, "", true);

		myMessage = message;
		myBundle = ClientMsg.getBundle();

		createGUI();
		setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
	}

	DlgMessage(String message, Frame parent) {

		super(parent, "", true);

		myMessage = message;
		myBundle = ClientMsg.getBundle();

		createGUI();
		setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
	}

	private void addButtonGUI(int x, int y, int width) {

		buttonLabels[0] = myBundle.getString("GLO_OK");
		buttonLabels[1] = myBundle.getString("GLO_CANCEL");

		myButtonPanel = new ButtonPanel(this, buttonLabels, width);

		// A weight y of 0.0 keeps the button row at its natural height, so only the message row
		// above it takes extra vertical space.
		Utility.constrain(messagePanel, myButtonPanel, x, y,
				GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);

		listenToButtons(myButtonPanel);
	}

	private void createGUI() {
		setTitle(myBundle.getString("DM_TITLE"));
		setBackground(Utility.NOTEBOOK_COLOR);
		messagePanel = new Panel();
		messagePanel.setLayout(gridBag);
		lblMessage = new MultiLineLabel(myMessage);
		int yPos = 0;
		Utility.constrain(messagePanel, lblMessage, 0, yPos,
				GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);

		// The pre-increment puts the buttons in row 1, directly under the message in row 0.
		addButtonGUI(0, ++yPos, MAX_BUTTONS_IN_ROW);

		add("Center", messagePanel);

		lblMessage.setSize(Utility.MEDIUM_MULTI_WIDTH,
				Utility.MEDIUM_MULTI_HEIGHT);
	}

	//***************************************************
	// Set the value of the message displayed
	//***************************************************
	public void setMessage(String message) {
		lblMessage.setLabel(message);
	}

	//**************************************************
	// Public method to get button clicks
	//**************************************************
	public void handleButton(Button b) {

		Button[] buttons = myButtonPanel.getButtons();

		if (b == buttons[OK_BUTTON]) {
			setStatus(OK_BUTTON);

			// The dialog is disposed before the owner (if any) is told, so the owner's callback
			// runs with this dialog already closed.
			this.dispose();
			if (myOwner != null)
				myOwner.messageFinished(OK_BUTTON);
		} else if (b == buttons[CANCEL_BUTTON]) {
			setStatus(CANCEL_BUTTON);

			this.dispose();
			if (myOwner != null)
				myOwner.messageFinished(CANCEL_BUTTON);
		}
	}

	//********************************************************************
	// Center the Dialog on the screen if the invoker is an Applet, on
	// the invoking Dialog if it is a Dialog, and otherwise on the
	// invoker's Frame.
	//********************************************************************
	public void setVisible(boolean state) {
		Dimension compSize = null;
		Point loc = null;
		
		// An Applet owner, or none (the Frame constructors), centers the dialog on the whole
		// screen from the origin. Any other owner that is not a Dialog must be a Container.
		if (myOwner == null || myOwner instanceof Applet) {
			compSize = Toolkit.getDefaultToolkit().getScreenSize();
			loc = new Point(0, 0);
		} else if (myOwner instanceof Dialog) {
			compSize = ((Component) myOwner).getSize();
			loc = ((Component) myOwner).getLocation();
		} else {
			Component f = Utility.getFrame((Container) myOwner);
			compSize = f.getSize();
			loc = f.getLocation();
		}

		// GUI placement
		Dimension dSize = getSize();
		// Example: owner at x=100, 800 wide, dialog 300 wide gives x = 100 + 400 - 150 = 350. The
		// result goes negative when the dialog is larger than the owner.
		int x = loc.x + (compSize.width / 2) - (dSize.width / 2);
		int y = loc.y + (compSize.height / 2) - (dSize.height / 2);
		setBounds(x, y, dSize.width, dSize.height);
		super.setVisible(state);
	}
}
