package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.TcpError;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * This class displays a dialog which shows an error message together with
 * its type: severe, warning, information or fatal.
 *	
 */

public class DlgError extends BaseDialog implements ActionListener {

	// Instantiate the global resource bundle
	private ResourceBundle myBundle;
	private static final Font DEFAULT_FONT = new Font ("TimesRoman", Font.BOLD, 12);

	private MultiLineLabel lblError;
	private Label lblErrorTitle;
	private TcpError myError;
	/**
	 * Counts appear in the title only after setCurrentNumShown or setTotalNumShown. createGUI
	 * shows the bare type label.
	 */
	private int myCurrentNumShown; 
	private int myTotalNumShown;
	
	private Panel centerPanel;
	private BorderPanel errorPanel;
	
	private Frame myFrame;

	// Instantiate the button panel class.
	private ButtonPanel myButtonPanel = null;

	// Define the label for each of the two buttons in the button panel.
	private String [] buttonLabels = {null, null};
	/**
	 * Chooses the label of the second button only. The status it reports is OK_TO_ALL_BUTTON_HIT
	 * either way.
	 */
	private boolean makeItAcancelButton = false;
	private final int MAX_BUTTONS_IN_ROW = 5;

	private static final int	OK_BUTTON	   = 0,
					OK_TO_ALL_BUTTON	=  1;

	/**
	 * Public values returned by getStatus. myStatus starts at 0, so it reads
	 * OK_BUTTON_HIT before any button is hit.
	 */
	public static final int	OK_BUTTON_HIT		=  0,
					OK_TO_ALL_BUTTON_HIT	=  1;

	// Used to determine which button was hit by the user.
	
	private int	myStatus;

	private Container		myOwner;

	// Used to position the gui objects on the screen. Also used to position
	// the children.

	private GridBagLayout    gridBag = new GridBagLayout();

	private static final String cStmt1 =	"(c) Copyright IBM Corp 1997. All rights reserved.\n";
/**
 * Used to create a dialog which conveys system errors back to the user.
 * @param TcpError	This class object contains the error message to display. The error message
 * describes the type of error. Sample error types: Severe, Warning, Fatal, etc.
 * @param Frame		A frame object which invokes this class.
 */
	
DlgError(TcpError error, Frame frame) {
	// Modal, so setVisible(true) blocks the caller until a button hides the dialog. The caller
	// then reads getStatus.
	super (frame, "", true);
	myFrame = frame;
			
	// Instantiate the global messages resource bundle
	myBundle = ClientMsg.getBundle();
	
	this.myError = error;
	
	createGUI();
	setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
}
/**
 * Used to create a dialog which conveys system errors back to the user.
 * @param TcpError	This class object contains the error message to display. The error message
 * describes the type of error. Sample error types: Severe, Warning, Fatal, etc.
 * @param Container	A container object which invokes this class.
 */
	
DlgError(TcpError error, Container owner) {
	// A plain Container owner is replaced by its enclosing Frame as the dialog parent.
	super (Utility.getFrame((Container)owner), "", true);
	myFrame = Utility.getFrame((Container)owner);
			
	// Instantiate the global messages resource bundle
	myBundle = ClientMsg.getBundle();
	
	this.myError = error;
	
	createGUI();
	setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
}
/**
 * Used to create a dialog which conveys system errors back to the user.
 * @param TcpError	This class object contains the error message to display. The error message
 * describes the type of error. Sample error types: Severe, Warning, Fatal, etc.
 * @param Container     The entity who instantiated this class.
 * @param boolean	True: second button is Cancel, false: second button is OK to All (default).
 */
	
DlgError(TcpError error, Container owner, boolean makeItAcancelButton) {
	super (Utility.getFrame((Container)owner), "", true);
	
	this.makeItAcancelButton = makeItAcancelButton;
	myFrame = Utility.getFrame((Container)owner);
			
	// Instantiate the global messages resource bundle
	myBundle = ClientMsg.getBundle();
	
	this.myError = error;
	
	createGUI();
	setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
}
/**
 * Used to create a dialog which conveys system errors back to the user.
 * @param TcpError	This class object contains the error message to display. The error message
 * describes the type of error. Sample error types: Severe, Warning, Fatal, etc.
 * @param Container 	The entity who instantiated this class.
 * @param boolean	True: second button is Cancel, false: second button is OK to All (default).
 * @param Dimension     Not used; the dialog is sized with Utility.getDimension(Utility.SIZE_LARGE).
 */
	
DlgError(TcpError error, Container owner, boolean makeItAcancelButton, Dimension dim) {
	// dim is ignored. The getDimension(Utility.SIZE_MEDIUM) size set by the delegated constructor is replaced by
	// getDimension(Utility.SIZE_LARGE).
	this(error, owner, makeItAcancelButton);
	setSize(Utility.getDimension(Utility.SIZE_LARGE));
}
/**
 * Determine minimum required size for the dialog in order to display components.
 * @return Dimension	Required size for the dialog.
 */
private Dimension getMinSize() {
	// pack first so components have their preferred sizes before the layout is measured. This also
	// resizes the dialog.
	pack();
	return getLayout().minimumLayoutSize(this);
}
/**
 * Construct/Add the bottom button panel gui object to the dialog screen.
 * @param  gridX 	int - column of grid to start.
 * @param  gridY 	int - row of grid to start.
 * @param  maxInRow     int - max number of buttons to have on a single row.
 * @return void
 */
private void addButtonGUI(int gridX, int gridY, int maxInRow)
{
	// Define the buttons. Have them appear in the order:  OK, then Cancel or OK to All
	buttonLabels[OK_BUTTON]	   	 = myBundle.getString("GLO_OK");
	if (makeItAcancelButton)
		buttonLabels[OK_TO_ALL_BUTTON]  = myBundle.getString("GLO_CANCEL");
	else
		buttonLabels[OK_TO_ALL_BUTTON]  = myBundle.getString("DLGERROR_OK_TO_ALL");
	myButtonPanel		    	= new ButtonPanel(this, buttonLabels, maxInRow);
	
	// Add the button panel to the same layout as the main panel.
	Utility.constrain(this, myButtonPanel, gridX, gridY, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
	listenToButtons(myButtonPanel);
	// Initial focus goes to the first button, OK.
	setCursorFocus(myButtonPanel.getButtons()[OK_BUTTON]);
}
/**
 * Construct the GUI components for this dialog.
 * @return void
 */
private void createGUI() {
	if (Utility.isTraceOn())
		System.out.println(new StringBuffer("in DlgError.createGUI(), myError.getText() = ").append(myError.getText()).toString());
	// Start building the main GUI 
	setBackground(Utility.NOTEBOOK_COLOR);
	setTitle(myBundle.getString("DLGERROR_TITLE"));
	
	// Error types: 0 severe, 1 warning, 2 information, 3 fatal. Any other value is shown as
	// information.
	lblError = new MultiLineLabel(myError.getText());
	// Error types: 0 severe, 1 warning, 2 information, 3 fatal.
	switch (myError.getType()) 
		{
		case TcpError.SEVERE_ERROR:
			lblErrorTitle = new Label(myBundle.getString("DLGERROR_SEVERE_ERROR"));
			break;
		case TcpError.WARNING_ERROR:
			lblErrorTitle = new Label(myBundle.getString("DLGERROR_WARNING_ERROR"));
			break;
		case TcpError.INFORMATION_ERROR:
			lblErrorTitle = new Label(myBundle.getString("DLGERROR_INFORMATION_ERROR"));
			break;
		case TcpError.FATAL_ERROR:
			lblErrorTitle = new Label(myBundle.getString("DLGERROR_FATAL_ERROR"));
			break;
		default:
			lblErrorTitle = new Label(myBundle.getString("DLGERROR_INFORMATION_ERROR"));
			break;
		}

	errorPanel = new BorderPanel();
	errorPanel.setLayout(gridBag);
	centerPanel = new Panel();
	centerPanel.setLayout(gridBag);
	setLayout(gridBag);
	
	// Start adding components.
	Utility.constrain(this,   	  lblErrorTitle, 0, 0, 0, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);
	Utility.constrain(errorPanel, lblError, 0, 0, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);
	Utility.constrain(this, errorPanel, 0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);
	addButtonGUI(0,2, MAX_BUTTONS_IN_ROW);
	// Sets a fixed size for the error text.
	lblError.setSize(Utility.MEDIUM_MULTI_WIDTH, Utility.MEDIUM_MULTI_HEIGHT);

}
/**
 * This method is invoked If the help push button is clicked on
 * signalling a desire by the user for information.
 * @return void
 */
private void doHelpButton() {
	getHelp("TCNBSTAR.htm");
}
/**
 * Set the value of the current number of error messages shown in the dialog title field.
 * @param  i int - The system may generate more messages than can be shown in one dialog.
 * The i value represents the current number shown in the dialog.
 * @return void
 */
public void setCurrentNumShown(int i) {
	myCurrentNumShown = i;
	resetTitle();
}
/**
 * This is a simple setter method for passing the error message to the object.
 * @param  error TcpError - Holds the error message.
 * @return void
 */
public void setError(TcpError error) {
	myError = error;
	// Only the text changes. The title keeps the previous type until a count setter calls
	// resetTitle.
	lblError.setLabel(myError.getText());
}
/**
 * Set the value of the total number of error messages shown in the dialog title field.
 * @param  i int - The system may generate more messages than can be shown in one dialog.
 * The i value represents the total number shown in the dialog.
 * @return void
 */
public void setTotalNumShown(int i) {
	myTotalNumShown = i;
	resetTitle();
}
/**
 * Reset the dialog title.
 * @return void
 */
private void resetTitle() {
	// Create a dialog title which informs the user of the current total number error messages
	// produced by the system.
	
	switch (myError.getType()) 
		{
		case TcpError.SEVERE_ERROR:
			// The title is the type label, the current number, the "of" text and the total, e.g.
			// severe label, 2, "of" text, 5.
			lblErrorTitle.setText(new StringBuffer(myBundle.getString("DLGERROR_SEVERE_ERROR")).append(myCurrentNumShown).append(myBundle.getString("DLGERROR_OF")).append(myTotalNumShown).toString());
			break;
		case TcpError.WARNING_ERROR:
			lblErrorTitle.setText(new StringBuffer(myBundle.getString("DLGERROR_WARNING_ERROR")).append(myCurrentNumShown).append(myBundle.getString("DLGERROR_OF")).append(myTotalNumShown).toString());
			break;
		case TcpError.INFORMATION_ERROR:
			lblErrorTitle.setText(new StringBuffer(myBundle.getString("DLGERROR_INFORMATION_ERROR")).append(myCurrentNumShown).append(myBundle.getString("DLGERROR_OF")).append(myTotalNumShown).toString());
			break;
		case TcpError.FATAL_ERROR:
			lblErrorTitle.setText(new StringBuffer(myBundle.getString("DLGERROR_FATAL_ERROR")).append(myCurrentNumShown).append(myBundle.getString("DLGERROR_OF")).append(myTotalNumShown).toString());
			break;
		default:
			lblErrorTitle.setText(new StringBuffer(myBundle.getString("DLGERROR_INFORMATION_ERROR")).append(myCurrentNumShown).append(myBundle.getString("DLGERROR_OF")).append(myTotalNumShown).toString());
			break;
		}
}
/**
 * Returns which button the user hit last: OK_BUTTON_HIT or OK_TO_ALL_BUTTON_HIT.
 * @return int - status value of the last button hit.
 */
public int getStatus() {
	if (Utility.isTraceOn())
		System.out.println(new StringBuffer("In DlgError.getStatus() = ").append(myStatus).toString());
	// Returns the last button hit in this DlgError.
	return myStatus;
}
/**
 * Sets the visibility of this dialog.
 * @return void
 */
public void setVisible(boolean visible) {
	
	// Calculate Position Of Dialog

	Dimension size = Utility.getDimension(Utility.SIZE_MEDIUM);
	// Centers on the screen, not on the owner. It always uses getDimension(Utility.SIZE_MEDIUM), so the
	// getDimension(Utility.SIZE_LARGE) size from the four-argument constructor is replaced each time the dialog is
	// shown or hidden.
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	setBounds(screenSize.width/2 - size.width/2,
             	screenSize.height/2  - size.height/2,
		size.width, size.height);
	super.setVisible(visible);
	
	getCursorFocus();
}
/**
* This method is invoked when a button is clicked: OK, or the second
* button (OK to All or Cancel).
* @return void
*/
public void handleButton(Button button) {
	// The getButtons method from the ButtonPanel class returns
	// the array of buttons in the panel.
	Button [] buttons = myButtonPanel.getButtons();
	if (button == buttons[OK_BUTTON]) {
		// Both buttons hide the modal dialog, which ends the caller's wait, and record which
		// button was hit.
		setVisible(false);
		if (Utility.isTraceOn())
			System.out.println(new StringBuffer("Setting status to  OK_BUTTON_HIT = ").append(OK_BUTTON_HIT).toString());
		myStatus=OK_BUTTON_HIT;
	}
	else if (button == buttons[OK_TO_ALL_BUTTON]) {
		if (Utility.isTraceOn())
			System.out.println(new StringBuffer("Setting status to  OK_TO_ALL_BUTTON_HIT = ").append(OK_TO_ALL_BUTTON_HIT).toString());
		setVisible(false);
		myStatus = OK_TO_ALL_BUTTON_HIT;
	}
}
}
