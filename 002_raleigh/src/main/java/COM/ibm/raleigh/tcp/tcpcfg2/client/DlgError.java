/*
 * Shows one TcpError in a dialog: a heading picked by the error's type, the error text inside a
 * bordered panel, and two buttons, OK plus either "OK to All" or Cancel. A caller can step through
 * a series of errors by calling setError and then setCurrentNumShown or setTotalNumShown, which
 * rebuild the heading with an "n of m" count. Pressing either button hides the dialog and stores
 * which one was hit, read back through getStatus. Each call to setVisible re-centres the dialog on
 * the screen at the medium size.
 */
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
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * Error Dialog
 */
public class DlgError extends BaseDialog implements ActionListener {

	private ResourceBundle myBundle;
	
	private static final Font DEFAULT_FONT =
		new Font("TimesRoman", Font.BOLD, 12);

	// GUI components
	private MultiLineLabel lblError;
	private Label lblErrorTitle;
	
	private TcpError myError;
	
	/**
	 * Used only by resetTitle to build the count in the heading; both counts stay 0 until their
	 * setters are called.
	 */
	private int myCurrentNumShown;
	private int myTotalNumShown;


	private Panel centerPanel;
	private BorderPanel errorPanel;
	
	private Frame myFrame;

	private ButtonPanel myButtonPanel = null;
	private String[] buttonLabels = { null, null };
	/**
	 * Chooses the label of the second button; it must be set before createGUI runs, because
	 * addButtonGUI reads it there.
	 */
	private boolean makeItAcancelButton = false;
		
	private final int MAX_BUTTONS_IN_ROW = 5;


	// Possible hit values for the buttons
	private static final int OK_BUTTON = 0;
	/**
	 * Index into buttonLabels and the button array, not the value stored in myStatus.
	 */
	private static final int OK_TO_ALL_BUTTON = 1;  	
	/**
	 * Values stored in myStatus; the second one is also stored when the second button is labelled
	 * Cancel.
	 */
	public static final int OK_BUTTON_HIT = 0;
	public static final int OK_TO_ALL_BUTTON_HIT = 1;  

	// The status variable that will hold the button hit
	private int myStatus;

	private Container myOwner;
	
	private GridBagLayout gridBag = new GridBagLayout();

	private final static String cStmt1 =
		"(c) Copyright Example Corp 1997. All rights reserved.\n";


	DlgError(TcpError error, Frame parent) {
		super(parent, "", true);
		myFrame = parent;
		myBundle = ClientMsg.getBundle();
		myError = error;
		createGUI(); 
		setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
	}
	
	/**
	 * Same as the Frame constructor, but first finds the enclosing Frame of any container and uses
	 * it as the parent.
	 */
	DlgError(TcpError error, Container parent) {
		super(Utility.getFrame(parent), "", true);
		myFrame =  Utility.getFrame(parent);
		myBundle = ClientMsg.getBundle();
		myError = error;
		createGUI(); 
		setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
	}
	
	
	/**
	 * When makeItAcancelButton is set, the second button is Cancel instead of OK to All.
	 */ 
	DlgError(TcpError error, Container parent, boolean makeItAcancelButton) {
		super(Utility.getFrame(parent), "", true);
		// Assigned before createGUI so that the Cancel label is used when the buttons are built.
		this.makeItAcancelButton = makeItAcancelButton;
		myFrame =  Utility.getFrame(parent);
		myBundle = ClientMsg.getBundle();
		myError = error;
		createGUI(); 
		setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
	}
	
	/**
	 * Calls pack first, which lays out and resizes the dialog, then asks the layout for the
	 * minimum size of the current contents.
	 */
	private Dimension getMinSize() {
		
		super.pack();
		
		LayoutManager lm = this.getLayout();
		return lm.minimumLayoutSize(this);
	}



	/**
	 *  Add the OK and the OK to All (or Cancel) buttons.
	 */
	private void addButtonGUI(int x, int y, int buttonsInRow) {

		// The labels are filled in before the ButtonPanel is built; index 1 becomes Cancel or "OK
		// to All" depending on makeItAcancelButton.
		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
		if (makeItAcancelButton) 
			buttonLabels[OK_TO_ALL_BUTTON] = myBundle.getString("GLO_CANCEL");
		else
			buttonLabels[OK_TO_ALL_BUTTON] = myBundle.getString("DLGERROR_OK_TO_ALL");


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

		if (Utility.isTraceOn()) 
			System.out.println("in DlgError.createGUI(), myError.getText() = " + myError.getText());
		
		setBackground(Utility.NOTEBOOK_COLOR);
		setTitle(myBundle.getString("DLGERROR_TITLE"));


		lblError =
			new MultiLineLabel(myError.getText(), 0);
			
		// Any type other than the four listed falls back to the information heading.
		switch (myError.getType()) {
			case TcpError.SEVERE_ERROR	:
				lblErrorTitle = new Label(myBundle.getString("DLGERROR_SEVERE_ERROR"));	
				break;
			case TcpError.WARNING_ERROR	:
				lblErrorTitle = new Label(myBundle.getString("DLGERROR_WARNING_ERROR"));	
				break;
			case TcpError.INFORMATION_ERROR :
				lblErrorTitle = new Label(myBundle.getString("DLGERROR_INFORMATION_ERROR"));	
				break;
			case TcpError.FATAL_ERROR :
				lblErrorTitle = new Label(myBundle.getString("DLGERROR_FATAL_ERROR"));	
				break;
			default :
				lblErrorTitle = new Label(myBundle.getString("DLGERROR_INFORMATION_ERROR"));
				break;
		}	
		
		errorPanel = new BorderPanel();
		
			
		centerPanel = new Panel();
		
		/* apply layout managers */
		this.setLayout(gridBag);
		errorPanel.setLayout(gridBag);
		centerPanel.setLayout(gridBag);
		
		/* Put the whole thing together */
		Utility.constrain(
			this,
			lblErrorTitle,
			0,
			0,
			GridBagConstraints.REMAINDER, //gridwidth
			1, //gridheight
			GridBagConstraints.NONE,
			GridBagConstraints.CENTER,
			1.0,
			1.0,
			0,
			0,
			0,
			0);
		
		Utility.constrain(
		    errorPanel,
		    lblError,
		    0,
		    0,
		    GridBagConstraints.REMAINDER, //gridwidth
		    1, //gridheight
		    GridBagConstraints.BOTH,
		    GridBagConstraints.CENTER,
		    1.0,
		    1.0,
		    0,
		    0,
		    0,
		    0);
		    
		Utility.constrain(
		    this,
		    errorPanel,
		    0,
		    1,
		    GridBagConstraints.REMAINDER, //gridwidth
		    1, //gridheight
		    GridBagConstraints.BOTH,
		    GridBagConstraints.CENTER,
		    1.0,
		    1.0,
		    0,
		    0,
		    0,
		    0);

		// add the buttons
		this.addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);


		// Sizes the error label explicitly to the medium multi-line width and height, so its size
		// does not depend on the length of the text.
		lblError.setSize(Utility.MEDIUM_MULTI_WIDTH, Utility.MEDIUM_MULTI_HEIGHT);
		
	}


	private void doHelpButton() {
		
		HelpHandle.getHelp("TCNBSTAR.htm");
	
	}


	public void setCurrentNumShown(int currentNumShown) {
		myCurrentNumShown = currentNumShown;
		resetTitle();
	}
	
	/**
	 * Changes only the error text; the heading keeps the old type until resetTitle runs, so call
	 * setCurrentNumShown or setTotalNumShown after this when the new error has a different type.
	 */
	public void setError(TcpError error) {
		myError = error;
		lblError.setLabel(myError.getText());
	}


	public void setTotalNumShown(int totalNumShown) {
		myTotalNumShown = totalNumShown;
		resetTitle();
	}
	
	/**
	 * Builds the heading as the type text, the current number, the "of" text and the total. For
	 * example, a warning with current 2 and total 5 gives the warning text, 2, the "of" text, then
	 * 5, with any spacing coming from the bundle strings.
	 */
	private void resetTitle() {
		switch (myError.getType()) {
		case TcpError.SEVERE_ERROR	:
			lblErrorTitle.setText(myBundle.getString("DLGERROR_SEVERE_ERROR") + myCurrentNumShown + myBundle.getString("DLGERROR_OF") + myTotalNumShown);
			break;
		case TcpError.WARNING_ERROR	:
			lblErrorTitle.setText(myBundle.getString("DLGERROR_WARNING_ERROR") + myCurrentNumShown + myBundle.getString("DLGERROR_OF") + myTotalNumShown);
			break;
		case TcpError.INFORMATION_ERROR :	
			lblErrorTitle.setText(myBundle.getString("DLGERROR_INFORMATION_ERROR") + myCurrentNumShown + myBundle.getString("DLGERROR_OF") + myTotalNumShown);
			break;
		case TcpError.FATAL_ERROR :	
			lblErrorTitle.setText(myBundle.getString("DLGERROR_FATAL_ERROR") + myCurrentNumShown + myBundle.getString("DLGERROR_OF") + myTotalNumShown);
			break;
		default :
			lblErrorTitle.setText(myBundle.getString("DLGERROR_INFORMATION_ERROR") + myCurrentNumShown + myBundle.getString("DLGERROR_OF") + myTotalNumShown);
			break;
		}
	} 

	/**
	 * Returns the button hit.
	 */
	public int getStatus() {
		if (Utility.isTraceOn()) 
			System.out.println("In DlgError.getStatus() = " + myStatus);
		return myStatus;
	}
	
	
	/**
	* Now implement setvisible so that we can center the dialog
	*/
	public void setVisible(boolean state) {

		// Centers on the screen and resets the size to Utility.getDimension(Utility.SIZE_MEDIUM) each time it is
		// shown. With a 1024x768 screen and a 400x300 size, the dialog sits at 312, 234.
		Dimension size = Utility.getDimension(Utility.SIZE_MEDIUM);
		// The position is derived from the whole screen, not from the parent frame, so the dialog
		// always opens in the centre of the screen.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		setBounds(
			(screenSize.width / 2 - size.width / 2),
			(screenSize.height / 2 - size.height / 2),
			size.width,
			size.height);
		super.setVisible(state);

	}



	/**
	 * Both branches hide the dialog and then return; a button that matches neither branch leaves
	 * myStatus unchanged, which starts at 0, the same value as OK_BUTTON_HIT.
	 */
	public void handleButton(Button whichButton) {

		Button[] buttons = myButtonPanel.getButtons();

		if (whichButton == buttons[OK_BUTTON]) {
			this.setVisible(false);
			if (Utility.isTraceOn()) 
				System.out.println("Setting status to  OK_BUTTON_HIT = " + OK_BUTTON_HIT);
			// Set after the dialog is hidden, so a caller should read getStatus only once this
			// handler has finished.
			myStatus = OK_BUTTON_HIT;
			
			return;
		} else if (whichButton == buttons[OK_TO_ALL_BUTTON]) {
			if (Utility.isTraceOn()) 
				System.out.println("Setting status to  OK_TO_ALL_BUTTON_HIT = " + OK_TO_ALL_BUTTON_HIT);
		    this.setVisible(false);
			myStatus = OK_TO_ALL_BUTTON_HIT;

			return;
		}
		
		
	}
	
	
}
