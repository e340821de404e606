package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Validation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.util.ResourceBundle;

/**
 * Dialog to create Default Network Routes
 */
public class DlgCreateRoute extends BaseDialog
	implements ActionListener, MessageListener {

	private ResourceBundle myBundle;

	private MulColumn myList;

	private String[] netRouteArray;
	private String myIPaddress;

	private boolean defNetRouteCreated = false;


	// GUI components
	private Panel centerPanel;
	private MultiLineLabel lblSubTitle;
	private TextField metfIPaddress;
	
	private ButtonPanel myButtonPanel = null;
	private static final String[] buttonLabels = { null, null, null };
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;

	private Component myOwner;
	
	private GridBagLayout gridBag = new GridBagLayout();

	private final static String cStmt1 =
		"(c) Copyright Example Corp 1997. All rights reserved.\n";


	public DlgCreateRoute(Container owner, MulColumn List) {
		super(new Frame(), "", false, owner);
		myOwner = owner;
		myList = List;
		myBundle = ClientMsg.getBundle();
		// createGUI must run before setSize, because this class's setSize sizes lblSubTitle.
		createGUI(); 
		setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
	}



	/**
	 *  Add the ok, cancel, and Help buttons.
	 */
	private void addButtonGUI(int x, int y, int buttonsInRow) {

		// Labels go in the order of the OK, CANCEL and HELP indexes, since handleButton tells
		// buttons apart by those positions.
		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
		buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");


		myButtonPanel = new ButtonPanel(this, buttonLabels,
			buttonsInRow);
		Utility.constrain(this,
			myButtonPanel,
			x,
			y,
			GridBagConstraints.REMAINDER, //gridwidth
			1, //gridheight
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.CENTER,
			1.0,
			0.0,
			0,
			0,
			0,
			0);

		listenToButtons(myButtonPanel);

	}


	/**
	 * GUI creation
	 */
	private void createGUI() {

		setBackground(Utility.NOTEBOOK_COLOR);
		setTitle(myBundle.getString("DCR1_TITLE"));

		lblSubTitle =
			new MultiLineLabel(myBundle.getString("DCR1_SUBTITLE"));
			
		metfIPaddress = new TextField("");
			
		centerPanel = new Panel();
		
		/* apply layout managers */
		setLayout(gridBag);
		centerPanel.setLayout(gridBag);
		
		/* Put the whole thing together */
		/* set in subtitle */
		Utility.constrain(
			centerPanel,
			lblSubTitle,
			0,
			1,
			GridBagConstraints.REMAINDER,
			1,
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.CENTER,
			1.0,
			0.2,
			0,
			30,
			0,
			0);
		//set in IPaddres textfield
		Utility.constrain(
			centerPanel,
			metfIPaddress,
			0,
			2,
			GridBagConstraints.REMAINDER, //gridwidth
			1, //gridheight
			GridBagConstraints.HORIZONTAL,
			GridBagConstraints.CENTER,
			1.0,
			1.0,
			0,
			40,
			0,
			40);

		// add OK, Cancel, and Help buttons
		this.addButtonGUI(0, 3, MAX_BUTTONS_IN_ROW);

		Utility.constrain(
			this,
			centerPanel,
			0,
			0,
			GridBagConstraints.REMAINDER,
			1,
			GridBagConstraints.BOTH,
			GridBagConstraints.CENTER,
			1.0,
			1.0,
			0,
			0,
			0,
			0);

	}


	public void enableGUI(boolean enabled) {

		// enable or disable the buttons on the panel
		Button[] buttons = myButtonPanel.getButtons();
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setEnabled(enabled);
		}

		// enable or disable the TextField
		metfIPaddress.setEnabled(enabled);

	}

	private void doHelpButton() {
		HelpHandle.getHelp("TCNBROUT.htm");
	}	

	public String getIPaddress() {
		return metfIPaddress.getText();
	}
	
	public void setIPaddress(String IPaddress) {
		metfIPaddress.setText(IPaddress);
	}

	public String[] getDefNetRoute() {
		return netRouteArray;
	}


	public boolean isDefNetRouteCreated() {
		return defNetRouteCreated;
	}

	/**
	 * Determines if the input is valid. If valid returns true; otherwise false.
	 */
	private boolean validateDialog() {

		// If Help button pressed, input is valid.
		if( this.getReason() == DELETE_DIALOG ) {
			// A reason of 2 skips every check and leaves netRouteArray as it was.
			return true;
		}		
		
		if ( Utility.isEmptyTextField(metfIPaddress) ){
			// Each failed check disables the dialog before showing its message. messageFinished
			// enables it again.
			enableGUI(false);
			this.showErrorDialog(myBundle.getString("DCR1_ENTER_IP_ADDRESS"),true, this);
			return false;
		}
		
		// check if valid host/ipname
		if (!Cfg2Validation.IsValidHost_IPName(metfIPaddress.getText())) {
			enableGUI(false);
			this.showErrorDialog(myBundle.getString("DCR1_ENTER_IP_ADDRESS"),true, this);
			return false;
		}
			
		myIPaddress = metfIPaddress.getText();
	
		{
			// resolve the entered name to an IP address
			String strIP = metfIPaddress.getText();
			InetAddress addr;	
			try {
				addr = java.net.InetAddress.getByName(strIP);
			} catch (Exception ex) {
				enableGUI(false);
				this.showErrorDialog(myBundle.getString("DCR1_UNKNOWN_HOST"),true, this);
				return false;
			}

			// From here on myIPaddress holds the resolved dotted address, while the text field
			// still holds what was typed, which may be a host name.
			myIPaddress = addr.getHostAddress();
		}

		// createDefRoute must run before isDuplicate, which compares list rows against
		// netRouteArray. It marks the route as created even when the duplicate check then rejects
		// it.
		createDefRoute();
		
		// call the isDuplicate method to verify entry is not a duplicate
		if (isDuplicate()) {
			enableGUI(false);
			this.showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"),true, this);
			return false;
		} else
			return true;
	}


	/**
	 * Create a default network route based on the address class
	 */
	private void createDefRoute() {
		int count = myList.getItemCount();
		netRouteArray = new String[5];
		netRouteArray[0] = "net";
		netRouteArray[4] = "";

		// Copy columns 2 and 3 from the existing default route
		for (int i = 0; i < count; i++) {
			String[] item = new String[5];
			item = myList.getItem(i);
			// Columns 2 and 3 come from the last row whose first column is "default", since the
			// loop never stops early. With no such row they stay null.
			if (item[0].compareTo("default") == 0) {
				netRouteArray[2] = item[2];
				netRouteArray[3] = item[3];
			}
		}

		switch (Utility.getClassRange(myIPaddress)) {
			case Utility.IP_ADDRESS_CLASS_A :
				netRouteArray[1] = Utility.getOctet(1, myIPaddress);
				break;
			case Utility.IP_ADDRESS_CLASS_B :
				netRouteArray[1] =
					Utility.getOctet(1, myIPaddress)
						+ "."
						+ Utility.getOctet(2, myIPaddress);
				break;
			case Utility.IP_ADDRESS_CLASS_C :
				netRouteArray[1] =
					Utility.getOctet(1, myIPaddress)
						+ "."
						+ Utility.getOctet(2, myIPaddress)
						+ "."
						+ Utility.getOctet(3, myIPaddress);
				break;
			case Utility.IP_ADDRESS_CLASS_D :
				netRouteArray[1] =
					Utility.getOctet(1, myIPaddress)
						+ "."
						+ Utility.getOctet(2, myIPaddress)
						+ "."
						+ Utility.getOctet(3, myIPaddress)
						+ "."
						+ Utility.getOctet(4, myIPaddress);
				break;
			default :
				netRouteArray[1] = "";
				break;
		}

		defNetRouteCreated = true;
	}


	/**
	 * Check if the default route to be added already exists.
	 */
	public boolean isDuplicate() {
		// check for duplicate default route existence
		int count = myList.getItemCount();
	
		for (int i = 0; i < count; i++) {
		    String[] route = myList.getItem(i);
			// First check: a row equal to the new route in all five columns.
			if (  (route[2].equals(netRouteArray[2]))
				&&(route[0].compareTo(netRouteArray[0]) == 0)	
				&&(route[1].compareTo(netRouteArray[1]) == 0)
				&&(route[3].equals(netRouteArray[3]))
				&&(route[4].compareTo(netRouteArray[4]) == 0)) {
		
				return true; 
			}
        }

		// Checks if the route list already contains a net route
		// to the first octet entered
		String strIP = Utility.getOctet(1, myIPaddress);

		for (int i = 0; i < count; i++) {
			String[] route = myList.getItem(i);
			if ( (route[0].compareTo("net") == 0)
				&& (route[1].compareTo(strIP) == 0))
					return true;
		}

		return false;

	}
	
	
	public void handleButton(Button whichButton) {
	    
		// populate the child array
		Button[] buttons = myButtonPanel.getButtons();

		// the OK button has been pressed
		if (whichButton == buttons[OK_BUTTON]) {
			// OK tells the owner with status 0 before the dialog goes away. For reason 2 the
			// dialog is disposed; otherwise it is only hidden, so the caller can still read
			// getDefNetRoute.
			if (validateDialog()) {
				this.setStatus(OK_BUTTON);
				((DialogListener) myOwner).dialogFinished(OK_BUTTON);
				if( this.getReason() == DELETE_DIALOG ) {
					this.dispose();
				}
				else {
					this.setVisible(false);
				}
			}
		}

		// The Cancel button has been pressed
		else if (whichButton == buttons[CANCEL_BUTTON]) {
			this.setStatus(CANCEL_BUTTON);
			((DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);
			// Cancel always disposes the dialog, while Help leaves it open.
			this.dispose();
		}

		// The Help button has been pressed
		else if (whichButton == buttons[HELP_BUTTON]) {
			this.setStatus(HELP_BUTTON);
			doHelpButton();
		}

	}
	
	
	public void setSize(Dimension size) {
		super.setSize(size);
		// Since size is known, set the size of smaller components
		int subTitleWidth = (int) (size.width * .8);
		int subTitleHeight = (int) (size.height * .5);
		lblSubTitle.setSize(subTitleWidth, subTitleHeight);
	}


	/**
	 * The message dialog is finished.  Enable the GUI.
	 */
	public void messageFinished(int status) {
		this.enableGUI(true);
		this.requestFocus();
		Button buttons[] = myButtonPanel.getButtons();
		// Focus returns to the first button, OK.
		buttons[OK_BUTTON].requestFocus();
	}
	
	/**
	 * Now implement setvisible so that we can center the dialog.   
	*/
	public void setVisible(boolean state) {

		Component parent = Utility.getFrame((Container) myOwner);

		Dimension parentSize = parent.getSize();
		Point parentOrigin = parent.getLocation();

		Dimension size = this.getSize();

		// Centers on the owner's frame with integer division. A frame at x 100 that is 800 wide,
		// with a 400-wide dialog, gives x 300.
		setBounds(
			parentOrigin.x + parentSize.width/2 - size.width/2,
			parentOrigin.y + parentSize.height/2 - size.height/2,
			size.width,
			size.height);
		super.setVisible(state);
		
		FocusKeeper.setFocusWindow(this);
	}
}
