package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/** 
 * DlgSecurity1ACD displays the Dialog for adding, changing, and displaying 
 *   user security information
 **/
public class DlgSecurity1ACD extends BaseDialog implements java.awt.event.ActionListener, MessageListener {

	private ResourceBundle myBundle;

	private Label lblUserName;
	private Label lblComment;
	private Label lblPassword;
	private Label lblVerifyPW;
	private Label lblHomeDir;

	private TextField tfUserName;
	private TextField tfComment;
	private TextField tfPassword;
	private TextField tfVerifyPW;
	private TextField tfHomeDir;

	private java.awt.Panel centerPanel;

	// Buttons - the button panel is a subclass of panel with
	// methods to set the # of buttons per line and to
	// take in the button labels (a string array) so it can
	// "create itself".

	// We add a reference to 'myButtonPanel' so that we can reference
	//  it in this class (ex. to disable the buttons during
	// a send command)
	private ButtonPanel myButtonPanel = null;

	/**
	 * The labels are filled from the bundle in addButtonGUI. Their order must match OK_BUTTON,
	 * CANCEL_BUTTON and HELP_BUTTON, because handleButton finds the pressed button by these
	 * indices. With three buttons and MAX_BUTTONS_IN_ROW at 5, they fit on one row.
	 */
	private static final String[] buttonLabels = { null	// OK
		, null	// Cancel
		, null};	// Help

	// Position of/index into button array - keep
	// a constant if possible
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;

	// # of buttons to display on a line
	private static final int MAX_BUTTONS_IN_ROW = 5;

	// Match the # of chars in the textfields
	private static final int MAX_COL_SIZE = 25;

	private MulColumn myList;
	private java.awt.Component myOwner;
	private GridBagLayout gridBag = new GridBagLayout();

	/**
	 * DlgSecurity1ACD constructor - call into Super to construct a non-modal dialog
	 * 
	 * @param status -   
	 *          reason the dialog was invoked (0 = add, 1 = change, 2 = display)
	 * @param myOwner -
	 *          Who owns this dialog - that is who to send the messages to
	 *          indicating the button pressed by the user
	 * @param list -
	 *          list of the existing entries, used for the duplicate check
	 */
	public DlgSecurity1ACD(int status, Container myOwner, MulColumn list) {
		// false  = non-modal
		super(new Frame(), "", false, myOwner);

		// myOwner has to implement 'dialogFinished' method
		this.setReason(status);
		this.myOwner = myOwner;
		this.myList = list;

		// The bundle and the reason must both be set before createGUI, which reads every title and
		// label from the bundle and checks getReason() to disable the fields.
		myBundle = ClientMsg.getBundle();

		// "create" the GUI
		createGUI();

		// Sizing happens after createGUI, once every component exists.
		setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
		
	}

	/**
	 * Adds the ButtonPanel to main panel
	 */
	private void addButtonGUI(int gridx, int gridy, int buttonsInRow) {

		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
		buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");

		myButtonPanel = new ButtonPanel(this, buttonLabels, buttonsInRow);

		Utility.constrain(this, myButtonPanel, gridx, gridy, 
				GridBagConstraints.REMAINDER, 
			   1, 
			   GridBagConstraints.HORIZONTAL, 
			   GridBagConstraints.CENTER, 
			   1.0, 0.0,	// wtx, wty
		   0, 0, 0, 0);// top, left, bottom, right

		// Listen to the buttons
		this.listenToButtons(myButtonPanel);

	}

	/**
	 * The GUI for the UserName and Password Dialog
	 */
	private void createGUI() {

		this.setTitle(myBundle.getString("DSC1_TITLE"));

		tfUserName = new TextField();
		tfUserName.setColumns(MAX_COL_SIZE);

		tfComment = new TextField();
		tfComment.setColumns(MAX_COL_SIZE);

		tfPassword = new TextField();
		// Both password fields hide the typed characters behind '*'.
		tfPassword.setEchoChar('*');
		tfPassword.setColumns(MAX_COL_SIZE);

		tfVerifyPW = new TextField();
		tfVerifyPW.setEchoChar('*');
		tfVerifyPW.setColumns(MAX_COL_SIZE);

		tfHomeDir = new TextField();
		tfHomeDir.setColumns(MAX_COL_SIZE);

		lblUserName = new Label(myBundle.getString("DSC1_USER_NAME"));
		lblComment = new Label(myBundle.getString("DSC1_COMMENT"));
		lblPassword = new Label(myBundle.getString("DSC1_PASSWORD"));
		lblVerifyPW = new Label(myBundle.getString("DSC1_VERIFY_PW"));
		lblHomeDir = new Label(myBundle.getString("DSC1_HOME_DIR"));

		// If DISPLAY...
		if (this.getReason() == DELETE_DIALOG) {
			// In display mode (reason 2), the fields and labels are grayed out so the entry can
			// only be read. validateDialog also accepts everything in this mode.
			tfUserName.setEnabled(false);
			tfComment.setEnabled(false);
			tfPassword.setEnabled(false);
			tfVerifyPW.setEnabled(false);
			tfHomeDir.setEnabled(false);
			
			lblUserName.setEnabled(false);
			lblComment.setEnabled(false);
			lblPassword.setEnabled(false);
			lblVerifyPW.setEnabled(false);
			lblHomeDir.setEnabled(false);

		}

		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);

		setLayout(gridBag);

		// Add the Labels and the textfields to the center panel
		Utility.constrain(centerPanel, lblUserName, 0, 1, -1, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);	// wtx, wty
		// Each row puts the label in column 0, with width RELATIVE (-1), and the field in column
		// 1, with width REMAINDER. Rows 1 to 5 hold name, comment, password, verify and home
		// directory.
		Utility.constrain(centerPanel, tfUserName, 1, 1, GridBagConstraints.REMAINDER, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);	// wtx, wty
		Utility.constrain(centerPanel, lblComment, 0, 2, -1, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);// top, left, bottom, right
		Utility.constrain(centerPanel, tfComment, 1, 2, GridBagConstraints.REMAINDER, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
		Utility.constrain(centerPanel, lblPassword, 0, 3, -1, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);// top, left, bottom, right
		Utility.constrain(centerPanel, tfPassword, 1, 3, GridBagConstraints.REMAINDER, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
		Utility.constrain(centerPanel, lblVerifyPW, 0, 4, -1, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);// top, left, bottom, right
		Utility.constrain(centerPanel, tfVerifyPW, 1, 4, GridBagConstraints.REMAINDER, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
		Utility.constrain(centerPanel, lblHomeDir, 0, 5, -1, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);// top, left, bottom, right
		Utility.constrain(centerPanel, tfHomeDir, 1, 5, GridBagConstraints.REMAINDER, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

		// The center panel fills and takes all the extra space (weights 1.0, 1.0). The button row
		// below it at row 6 has weighty 0, so it keeps its height.
		Utility.constrain(this, 
				centerPanel, 0, 1, GridBagConstraints.REMAINDER, 
			   1, 
			   GridBagConstraints.BOTH, 
			   GridBagConstraints.CENTER, 
			   1.0, 1.0,	// wtx, wty
		   0, 0, 0, 0);// top, left, bottom, right

		// Add the buttons below the fields
		this.addButtonGUI(0, 6, MAX_BUTTONS_IN_ROW);

	}


	/**
	 * Given a boolean, disable all the visual components, or enable all.  
	 * The user may not change anything (entry fields, buttons) while an error
	 * message is displayed
	 * @param enable  boolean value - if true, enable (make active) all
	 *    components, if false, disable (make grayed out) all components
	 **/
	public void enableGUI(boolean enable) {

		// Labels are not touched here, only the buttons and the entry fields.
		Button[] buttons = myButtonPanel.getButtons();

		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setEnabled(enable);
		}

		tfUserName.setEnabled(enable);
		tfComment.setEnabled(enable);
		tfPassword.setEnabled(enable);
		tfVerifyPW.setEnabled(enable);
		tfHomeDir.setEnabled(enable);

	}


	/**
	 * The help button was pressed, show the help page.
	 */
	private void doHelpButton() {
		HelpHandle.getHelp("TCNBCUS.htm");

	}

	/**
	 * Validation, called when the user hits the OK button.
	 *
	 * @return boolean true if the dialog has valid values otherwise false
	 */
	private boolean validateDialog() {

		boolean result = false;
		String report;

		String text = tfUserName.getText();
		// The trimmed name is written back into the field before any check. Later checks, the
		// duplicate search and getUserName() all see the trimmed value, and this happens in
		// display mode too.
		tfUserName.setText(text.trim());

		// Skip validation for DISPLAY mode
		if (this.getReason() == DELETE_DIALOG) {
			return true;
		} else {

	 		// Is the UserName field empty??
			System.out.println("tfUserName = " + tfUserName.getText());

			if (Utility.isEmptyTextField(tfUserName)) {

				// Popup an error message - halt any sending
				enableGUI(false);

				if (tfUserName.getText().compareTo("anonymous") != 0) {

					System.out.println("-- anonymous, tfUserName blank - fields reqd");
					report = myBundle.getString("DSC1_FIELDS_RQD");
					showErrorDialog(report, true, this);

				} else {

					System.out.println("-- not anonymous, tfUserName blank - fields reqd");
					report = myBundle.getString("DSC1_FIELDS_RQD1");
					showErrorDialog(report, true, this);

				}

				return false;

			}
			
 			System.out.println("tfUserName.getText() = " + tfUserName.getText());
			System.out.println("this.getReason()     = " + this.getReason());		


			// Is the PW field empty??  Skip if it's anonymous or a change
			if ((tfUserName.getText().compareTo("anonymous") != 0)
			    && (this.getReason() != CHANGE_DIALOG)							// not 'change'			
			    && Utility.isEmptyTextField(tfPassword) ) {
			    
				// This branch is reached only in add mode (reason 0), with a name other than
				// "anonymous" and a blank password.
				System.out.println("PW blank - not anonymous, not change");
				enableGUI(false);

				report = myBundle.getString("DSC1_FIELDS_RQD");
				showErrorDialog(report, true, this);

				return false;

			}

			// MATCHING check
			if (tfPassword.getText().equals(tfVerifyPW.getText()) == false) {

				// This check runs in every mode but display, so two blank password fields pass it.
				enableGUI(false);
				report = myBundle.getString("DSC1_PASSWORD_MATCH_ERROR");
				showErrorDialog(report, true, this);

				return false;
			}
		
			System.out.println("Skip validation for this User");

			// SIZE check of password length, unless a change leaves both password fields blank
			if ( (this.getReason() != CHANGE_DIALOG) // not 'change' 
			   || !Utility.isEmptyTextField(tfPassword) 
			   || !Utility.isEmptyTextField(tfVerifyPW)) {

				// Passwords must be 5 to 20 characters. For example, "abcd" (4) is rejected, 20
				// characters pass, and 21 are rejected. An empty password is not rejected by
				// length alone.
				text = tfPassword.getText();
				int max = 20;
				int min = 5;

				if ( (text.length() > 0) && (text.length() < min)) {

					enableGUI(false);
					report = myBundle.getString("DSC1_PASSWORD_LENGTH_ERROR");
					showErrorDialog(report, true, this);

					return false;

				} else if (text.length() > max) {

					enableGUI(false);
					report = myBundle.getString("DSC1_PASSWORD_LENGTH_ERROR");
					showErrorDialog(report, true, this);

					return false;
				}

			}


			// Does this exist within the current list of entries?
			// check ALL the list items (entries)
			int totalItems = myList.getItemCount();
			// Names are matched exactly and case-sensitively against column 0 of each list row.
			// Add rejects any match. Change rejects a match only when it is on a row other than
			// the selected one, so an entry keeps its own name.
			String userName = tfUserName.getText();

			for (int itemC = 0; itemC < totalItems; itemC++) {

				// If the name that was just typed is already in the users list

				if (userName.compareTo( ((MulColumn) (myList)).getItem(itemC)[0] ) == 0) {

					// if we are ADDing userName that is already in the list: NO WAY (not allowed)
					if (this.getReason() == ADD_DIALOG) {		// 0 = ADD, 1 = CHG

						enableGUI(false);

						// Show the error message
						report = myBundle.getString("DSC1_DUPLICATE_ENTRY");
						showErrorDialog(report, true, this);

						return false;

					} else if (this.getReason() == CHANGE_DIALOG) {	// = CHG

						int selected = ( (MulColumn) (myList)).getSelectedIndex();

						// if we are CHANGING to a username that is already in the list : NO WAY 
						// ** unless it is the currently selected index
						if (selected != itemC) {
							enableGUI(false);
							// Show the error message
							report = myBundle.getString("DSC1_DUPLICATE_ENTRY");
							showErrorDialog(report, true, this);

							return false;

						}
					}
				}

			}

			// Check the user name for bad strings
			if (Utility.isNoEntries(tfUserName)) {

				// The GLO_NO_ENTRIES text is put into the {0} slot of the GLO_BAD_NO_ENTRIES
				// pattern.
				Object[] args1 = {myBundle.getString("GLO_NO_ENTRIES") };
				String message = MessageFormat.format(myBundle.getString("GLO_BAD_NO_ENTRIES"), args1);

				// halt any sending
				enableGUI(false);

				// and actually 'display' the error in a popup dialog
				showErrorDialog(message, true, this);

				return false;
			}

			result = true;

		}	// if mode is display, else

		return result;

	}

	// ------ Bindings methods Gets or Sets values in the interface --------------

	/**
	 * Returns the Comment field
	 */
	public String getComment() {
		return tfComment.getText();
	}

	/**
	 * Returns the Home Directory field
	 */
	public String getHomeDir() {
		return tfHomeDir.getText();
	}

	/**
	 * Returns the Password field
	 */
	public String getPassword() {
		return tfPassword.getText();
	}

	/**
	 * Returns the User Name field
	 */
	public String getUserName() {
		return tfUserName.getText();
	}

	/**
	 * Returns the Verify password field
	 */
	public String getVerifyPW() {
		return tfVerifyPW.getText();
	}

	/**
	 * Sets the Comment field
	 */
	public void setComment(String value) {
		tfComment.setText(value);
	}

	/**
	 * Sets the Home Directory field
	 */
	public void setHomeDir(String value) {
		tfHomeDir.setText(value);
	}

	/**
	 * Sets the Password field
	 */
	public void setPassword(String value) {
		tfPassword.setText(value);
	}

	/**
	 * Sets the UserName field
	 */
	public void setUserName(String value) {
		tfUserName.setText(value);
	}

	/**
	 * Sets the Verify Password field
	 */
	 public void setVerifyPW(String value) {
		tfVerifyPW.setText(value);
	}

	/**
	 The error message has finished, we can now enable the GUI again and
	 give the focus back to the OK button.
	
	 @param status  finish status of the message.  
	 */
	public void messageFinished(int status) {
		// This is called when an error popup from validateDialog closes. It undoes the
		// enableGUI(false) made before each popup. Buttons index 0 is OK_BUTTON.
		enableGUI(true);
		requestFocus();
		myButtonPanel.getButtons()[OK_BUTTON].requestFocus();
	}

	/**
	 * Overide from Dialog - put the dialog in the center of it's parent
	 */
	public void setVisible(boolean visible) {
		// Every call, including setVisible(false), re-centers the dialog on the owner's frame. For
		// example, a frame at (100,50) sized 800x600 and a dialog of 400x300 give (100+400-200,
		// 50+300-150) = (300,200).
		java.awt.Component frame = Utility.getFrame((java.awt.Container) myOwner);
		java.awt.Dimension dim = frame.getSize();
		java.awt.Point loc = frame.getLocation();
		java.awt.Dimension dlgDim = this.getSize();
		this.setBounds(loc.x + dim.width / 2 - dlgDim.width / 2,
			   loc.y + dim.height / 2 - dlgDim.height / 2, 
				 dlgDim.width, dlgDim.height);
		super.setVisible(visible);
	
 		FocusKeeper.setFocusWindow(this);
 	}

	/**
	 * Listen to the button pressed on this interface - this is overriding
	 * 'handleButton' in this subclass of BaseDialog
	 *
	 * @param b Button that was pressed
	 */
	public void handleButton(Button b) {

		Button[] buttons = myButtonPanel.getButtons();

		// Which button was pressed
		if (b == buttons[OK_BUTTON]) {

			// The owner is told before the dialog is hidden or disposed, so it can still read the
			// fields through the getters. Display disposes the dialog, while add and change only
			// hide it.
			if (validateDialog() == true) {
				
				this.setStatus(OK_BUTTON);
				
				// myOwner MUST implement DialogListener which allows this to call the 
				// 'dialogFinished' method on its Owner (usually parent) passing it the
				// button (int) constant pressed.
				((DialogListener) myOwner).dialogFinished(OK_BUTTON);

				if (this.getReason() == DELETE_DIALOG) {
					this.dispose();
				} else {
					this.setVisible(false);
				}
			}

		} else if (b == buttons[CANCEL_BUTTON]) {
			this.setStatus(CANCEL_BUTTON);
	
			// myOwner MUST implement DialogListener which allows this to call the 
			// 'dialogFinished' method on its Owner (usually parent) passing it the
			// button (int) constant pressed.
			((DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);
			
			// Cancel always disposes the dialog, whatever the mode.
			this.dispose();

		} else if (b == buttons[HELP_BUTTON]) {
			this.doHelpButton();
		}
	}

}
