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
 * This dialog collects an IP address or host name from the user and
 * creates the default network route for it, based on the default route
 * found in the routing list.
 *	
 */

public class DlgCreateRoute extends BaseDialog implements ActionListener, MessageListener {
	private ResourceBundle myBundle;
	private MulColumn myList;
	
	/**
	 * Layout: [0] "net", [1] network part of the resolved address, [2] and [3] copied from the
	 * "default" row of myList, [4] "". If no "default" row exists, [2] and [3] stay null.
	 */
	private String [] netRouteArray;
	private String myIPaddress;
	/**
	 * Set by createDefRoute and never cleared afterwards, so it stays true after a later failed
	 * validation.
	 */
	private boolean defNetRouteCreated =  false; // Check if netRouteArray is valid.
	
	// GUI objects.
	private Panel centerPanel;
	private MultiLineLabel lblSubTitle;
	private TextField metfIPaddress;

	// Instantiate the button panel class.
	private ButtonPanel myButtonPanel = null;

	// Define the label for each of the three buttons in the button panel.
	private static final String [] buttonLabels = {null, null, null};
	/**
	 * Indices into buttonLabels and into the array returned by getButtons, in display order.
	 * OK_BUTTON is also the status passed to setStatus and dialogFinished.
	 */
	private static final int	OK_BUTTON 	 = 0,
					CANCEL_BUTTON 	 = 1,
					HELP_BUTTON	 = 2,
					MAX_BUTTONS_IN_ROW	= 5;   // maximum buttons to put in one row

	private Component	myOwner;

	private GridBagLayout    gridBag = new GridBagLayout();

	private static final String cStmt1 =	"(c) Copyright IBM Corp 1997. All rights reserved.\n";
/**
 * Instantiate DlgCreateRoute.
 * @param myOwner			Invoking owner.
 * @param myList			Provides access to the information contained within the Routing Tab.
 */
public DlgCreateRoute(Container myOwner, MulColumn myList) {
	// Non-modal dialog whose parent is a new, never-shown Frame. myOwner is kept separately for
	// centering and for the dialogFinished callback.
	super (new Frame(), "", false, myOwner);
		
	// Set internal variables
	this.myOwner = myOwner;
	this.myList = myList;
	

	// Instantiate the global messages resource bundle
	myBundle = ClientMsg.getBundle();
	
	// createGUI must run before setSize, because the overridden setSize resizes lblSubTitle, which
	// createGUI creates.
	createGUI();
	setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
}
/**
 * Construct/Add the bottom button panel gui object to the dialog screen.
 * @param  gridX int - column of grid to start.
 * @param  gridY int - row of grid to start.
 * @param  maxInRow int - max number of buttons to have on a single row.
 * @return void
 */
private void addButtonGUI(int gridX, int gridY, int maxInRow)
{
	// Define the buttons. Have them appear in the order:  OK, Cancel, and Help
	buttonLabels[OK_BUTTON]	    = myBundle.getString("GLO_OK");
	buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
	buttonLabels[HELP_BUTTON]   = myBundle.getString("GLO_HELP");
	myButtonPanel		    = new ButtonPanel(this, buttonLabels, maxInRow);

	// Add the button panel to the same layout as the main panel.
	Utility.constrain(this, myButtonPanel, gridX, gridY, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
	listenToButtons(myButtonPanel);

}
/**
 * Construct the GUI components for this dialog.
 * @return void
 */
private void createGUI() {
	// Start building the main GUI 
	setBackground(Utility.NOTEBOOK_COLOR);
	setTitle(myBundle.getString("DCR1_TITLE"));


	lblSubTitle = new MultiLineLabel(myBundle.getString("DCR1_SUBTITLE"));
	metfIPaddress = new TextField("");
	
	// Build the GUI components.
	centerPanel = new Panel();
	// One GridBagLayout serves both the dialog and centerPanel. Constraints are kept per
	// component, so sharing it works.
	setLayout(gridBag);
	centerPanel.setLayout(gridBag);
	
	// Start adding components.
	Utility.constrain(centerPanel, lblSubTitle, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.2, 0,30,0, 0);
	Utility.constrain(centerPanel, metfIPaddress, 0, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0, 0,40,0,40);
	// The button panel goes in row 3 of the dialog itself, below centerPanel in row 0, not inside
	// centerPanel.
	addButtonGUI(0,3, MAX_BUTTONS_IN_ROW);   // Add the main button panel.
	Utility.constrain(this, centerPanel, 0, 0, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);
	setCursorFocus(metfIPaddress);
}
/**
 * This method enables/disables the dialog fields. If enable flag set to true, then
 * dialog fields are enabled. Otherwise, the dialog fields are disabled.
 * @param  enabled boolean flag indicating the status of the dialog fields.
 * @return void
 */
public void enableGUI(boolean enabled) {
	// Get the list of buttons. Call the method in ButtonPanel which returns an 
	// array of Buttons
	Button [] buttons = myButtonPanel.getButtons();
	for (int i = 0; i < buttons.length; i++) buttons[i].setEnabled(enabled);
	metfIPaddress.setEnabled(enabled);
}
/**
 * This method is invoked If the help push button is clicked on
 * signalling a desire by the user for information.
 * @return void
 */
private void doHelpButton() {
	HelpHandle.getHelp("TCNBROUT.htm");
}
/**
 * Get the IP address that user set in the TextField.
 * @return String IP address
 */
public String getIPaddress() {
	return metfIPaddress.getText();
}
/**
 * Set the IP address to be displayed within the dialog panel.
 * @param  s String - IP address 
 * @return void
 */
public void setIPaddress(String s) {
	metfIPaddress.setText(s);
}

/**
 * Get a list of values required to build the default network route.
 * @return String[] Array containing the default route elements.
 */
public String [] getDefNetRoute() {
	return netRouteArray;
}
/**
 * It checks the status of the netRouteArray which determines whether the created
 * route is good or not.
 * @return boolean - true: netRouteArray good, false: netRouteArray, bad, not instantiated.
 */
public boolean isDefNetRouteCreated() {
	return defNetRouteCreated;
}
/**
 * Validate fields of dialog box
 * @return boolean true: all fields are correct, false: some fields are incorrect
 */
private boolean validateDialog() {
	// No input validation for reason 2.
	if (getReason() == DELETE_DIALOG) return true;
	
	if (Utility.isEmptyTextField(metfIPaddress)) {
		// Fields stay disabled while the error dialog is up. messageFinished re-enables them.
		enableGUI(false); 
		showErrorDialog(myBundle.getString("DCR1_ENTER_IP_ADDRESS"), true, this);
		setCursorFocus(metfIPaddress);
		return false;
	}
       else if (Cfg2Validation.IsValidHost_IPName(metfIPaddress.getText())==false) {
		enableGUI(false);
		showErrorDialog(myBundle.getString("DCR1_ENTER_IP_ADDRESS"), true, this);
		setCursorFocus(metfIPaddress);
		return false;
	}
    // We have a non-empty string, but it may be a domain name or a dotted
    // decimal address. Just because we have input in the field does not
    // mean it is valid.
    myIPaddress = metfIPaddress.getText();

    // Resolve the entered name or address prior to creating the default route.
    String inputDomainAddr = metfIPaddress.getText();
    InetAddress inetaddr;
    try {
        // A dotted address is parsed directly. A host name may need a lookup, which blocks the
        // event thread. Any failure is reported as an unknown host.
        inetaddr = InetAddress.getByName(inputDomainAddr);
    }
    catch (Exception e) {
        enableGUI(false);
        showErrorDialog(myBundle.getString("DCR1_UNKNOWN_HOST"), true, this, Utility.getDimension(Utility.SIZE_LARGE));
        setCursorFocus(metfIPaddress);
        return false;
    }

    // Keep only the resolved IP address.
    myIPaddress = inetaddr.getHostAddress();
    	
	// Must precede isDuplicate, which compares rows against netRouteArray.
	createDefRoute();
	if (isDuplicate()) { 
		enableGUI(false);
		showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"), true, this);
		setCursorFocus(metfIPaddress);
		return false;	
	}
		
	return true;
}
/**
 * Assuming the IP address field is correct, create a default network route
 * entry.
 * @return  void
 */
private void createDefRoute() {
	
	// First gather information from the Routing tab.
	// Create the default network route based on IP address fields above.
	
	int size = myList.getItemCount();
	// A fresh array on each call, so an array returned earlier by getDefNetRoute is left
	// unchanged.
	netRouteArray = new String [5];
	netRouteArray[0] = "net";
	netRouteArray[4] = "";
	for (int i = 0; i < size; i++) { 
			String [] tmpItem = new String[5];
			tmpItem = myList.getItem(i);
			
			// If several rows are "default", the last one wins.
			if (tmpItem[0].compareTo("default") == 0) {	
				netRouteArray[2] = tmpItem[2];
				netRouteArray[3] = tmpItem[3];
			}
	}
	
	// The network part depends on the address class range.
	switch(Utility.getClassRange(myIPaddress)) {
	case Utility.IP_ADDRESS_CLASS_A:
			netRouteArray[1] = Utility.getOctet(1, myIPaddress);
		break;
	case Utility.IP_ADDRESS_CLASS_B:
			netRouteArray[1] = Utility.getOctet(1, myIPaddress) + "." +
					   Utility.getOctet(2, myIPaddress); 
		break;
	case Utility.IP_ADDRESS_CLASS_C:
			netRouteArray[1] = Utility.getOctet(1, myIPaddress) + "." +
					   Utility.getOctet(2, myIPaddress) + "." +
					   Utility.getOctet(3, myIPaddress);
		break;

	case Utility.IP_ADDRESS_CLASS_D:
		netRouteArray[1] = Utility.getOctet(1, myIPaddress) + "." +
				   Utility.getOctet(2, myIPaddress) + "." +
				   Utility.getOctet(3, myIPaddress) + "." +
				   Utility.getOctet(4, myIPaddress);
		break;
	default:
			// Any other range leaves the network part empty, yet the route is still marked
			// created.
			netRouteArray[1] = "";
		break;
	}
	defNetRouteCreated = true;
}
/**
 * Checks there is any redundant/duplicate network route information.
 * @return boolean - true if a duplicate entry exists.
 */  
public boolean isDuplicate() {
	int i, size;
	boolean duplicate = false;

	size = myList.getItemCount();

	// compare the created net route entry with each defined net entry
	// already in the routing table

	for (i = 0; i < size; i++)
	{
		String [] tmpItem = new String[5];
		tmpItem = myList.getItem(i); 

		// First pass: the route counts as a duplicate only if all five columns match exactly.
		if ((tmpItem[2].equals(netRouteArray[2]))
		&& (tmpItem[0].compareTo(netRouteArray[0])     == 0)
		&& (tmpItem[1].compareTo(netRouteArray[1])     == 0)
		&& (tmpItem[3].equals(netRouteArray[3]))
		&& (tmpItem[4].compareTo(netRouteArray[4])     == 0)
		)
		{
			// duplicate entry found. Stop searching.
			return true;
		}
	}
	String tmpSubString = Utility.getOctet(1, myIPaddress);

	// Now check if a subnet defined for the IP address already exists.

	for (i = 0; i < size; i++)
	{
		String [] tmpItem = new String[5];
		tmpItem = myList.getItem(i); 

		if ((tmpItem[0].compareTo("net")     == 0)
		&& (tmpItem[1].compareTo(tmpSubString) == 0))
		{
			// duplicate entry found. Stop searching.
			duplicate = true;
			break;
		}
	}
	return duplicate;
}
/**
 * Determines which action caused this class to be invoked: OK, Cancel, or Help buttons.
 * @param  button AWT Button - the button it gives control to.
 * @return void
 */  
public void handleButton(Button button) { 
	// The getButtons method from the ButtonPanel class returns
	// the array of buttons in the panel.

	Button [] buttons = myButtonPanel.getButtons();
	if (button == buttons[OK_BUTTON]) {
		if (validateDialog()) {
			// The status is set before dialogFinished so the owner can read it in the callback.
			setStatus(OK_BUTTON);
			((DialogListener)myOwner).dialogFinished(OK_BUTTON);

			// For a reason equal to HELP_BUTTON (2) the dialog is disposed. Otherwise it is only
			// hidden, so the owner can still call getDefNetRoute.
			if (getReason() == HELP_BUTTON) {
				dispose();
				return;
			}

			setVisible(false);
			return;
		}
	}
	else if (button == buttons[CANCEL_BUTTON]) {
		setStatus(CANCEL_BUTTON);
		((DialogListener)myOwner).dialogFinished(CANCEL_BUTTON);
		// Cancel always disposes, without validating.
		dispose();
		return;
	}
	else if (button == buttons[HELP_BUTTON]) {
		setStatus(HELP_BUTTON);
		// Help leaves the dialog open with its state unchanged.
		doHelpButton();
	}
}
/**
 * Set the size of the object.
 * @param  dim Dimension The dimension object describing the size to use 
 * of the object.
 * @return void
 */
public void setSize (Dimension dim) {
	super.setSize(dim);
	// The subtitle gets 80% of the width and 50% of the height, e.g. 400x300 gives 320x150.
	int newWidth  = (int)(dim.width  *  0.8);
	int newHeight = (int)(dim.height *  0.5);
	lblSubTitle.setSize(newWidth, newHeight);
}
/**
 * Set the visibility of the object.
 * @param  visible boolean true means the object is displayed. If false, the
 * object is hidden.
 * @return void
 */
public void setVisible(boolean visible) {
	Component frame = Utility.getFrame((Container)myOwner);
	Dimension size = frame.getSize();
	Point position = frame.getLocation();
	Dimension dim = getSize();

	// Centers on the owner's frame. A frame at (100,50) of 800x600 and a 400x300 dialog give
	// (300,200). This runs on hide as well as on show.
	setBounds(position.x + size.width/2 - dim.width/2,
			position.y + size.height/2 - dim.height/2, 
			dim.width, dim.height );
	super.setVisible(visible);
	FocusKeeper.setFocusWindow(this);
	getCursorFocus();
}
/**
 * Called when an error dialog shown from validateDialog closes. It undoes enableGUI(false).
 */
public void messageFinished(int status) {
	enableGUI(true);
	this.requestFocus();
	getCursorFocus();
}
}
