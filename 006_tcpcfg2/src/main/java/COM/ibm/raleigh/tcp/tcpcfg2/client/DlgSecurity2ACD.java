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
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * NetAccess server security dialog. 
 * It collects:
 *  Host Name , Domain Name and User
 *
 * This serves to:
 *  1. Build GUI
 *  2. Validates data
 *  3. Returns the entered data through its getters
 *
 */
public class DlgSecurity2ACD
extends BaseDialog
implements ActionListener, MessageListener
{
	//str Externalize Bundle
	private ResourceBundle myBundle;

	// the list of items to search
	private MulColumn myList;

	//COMPORABLES...
	private Label lblHostname;
	private Label lblDomainname;
	private Label lblUser;
	private TextField htfHostname;
	private TextField tfDomainname;
	private TextField tfUser;
	private Panel centerPanel;
	/**
	 * Each instance has its own panel; handleButton and enableGUI use the panel built by this
	 * dialog.
	 */
	private ButtonPanel myButtonPanel = null;
	/**
	 * The slots are filled from the bundle each time the buttons are built. The index order must
	 * stay OK_BUTTON, CANCEL_BUTTON, HELP_BUTTON, because handleButton picks buttons by these
	 * indexes.
	 */
	private static final String[] buttonLabels = {null, null, null};
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;

	//Component to set the modality stuff
	private Component myOwner;

	private GridBagLayout gridBag = new GridBagLayout();
	/** One hidden Frame serves as the owner of every instance of this dialog. */
	private static final Frame ownerFrame = new Frame();
    static final private String cStmt1  = "(c) Copyright Sample Vendor 1997. All rights reserved.\n";

	/* -------------------------- */
	/* C O N S T R U C T O R S ... */
	/* -------------------------- */
	public DlgSecurity2ACD(int reason, Container myOwner) {
		super(ownerFrame, "", false, myOwner);
		// The reason must be set before createGUI, which reads getReason() to disable every field
		// for reason 2.
		setReason(reason);
		// The bundle must be loaded before createGUI, because every title, label and button text
		// comes from it.
		this.myBundle = ClientMsg.getBundle();

	
		this.myOwner = myOwner;

		//Build GUI
		createGUI();
		
		// The size is fixed only after the GUI is built; setVisible centres the dialog using this
		// size.
		this.setSize(Utility.getDimension(Utility.SIZE_MEDIUM));

	}
	
		// Public Constructor
	public DlgSecurity2ACD(int reason, Container myOwner, MulColumn myList) {
		super(ownerFrame, "", false, myOwner);
		setReason(reason);
		this.myBundle = ClientMsg.getBundle();

		this.myOwner = myOwner;
		// Only this constructor sets myList, and isDuplicate uses it on OK when the reason is not
		// 2.
		this.myList = myList;

		//Build GUI
		createGUI();
		this.setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
	}

	/* ------------------------- */
	/*  B U T T O N   G U I ... */
	/* ------------------------- */
	/** Add the buttons  */
	private void addButtonGUI(int gridX, int gridY,	int buttonsPerRow) {

		// Create the buttons and the buttonPanel
	buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
	buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
	buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");

		myButtonPanel = new ButtonPanel(this,buttonLabels,buttonsPerRow);

		// Add the buttonPanel to the dialog            
		Utility.constrain(this, myButtonPanel,
						  gridX, gridY,
						  GridBagConstraints.REMAINDER,	1,
						  GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
						  1.0, 0.0,
						  0,0,0,0);

		// XXX PLEASE make this automatic
		listenToButtons(myButtonPanel);

	}



    /*-----------------------------------*/
	/*  T C P G U I    M T H O D S   ... */
	/*-----------------------------------*/
	private void createGUI() {
		
		//Add Title  
		this.setTitle(myBundle.getString("DSC2ACD_TITLE"));

		// Add folder UI
		htfHostname = new TextField();
		tfDomainname = new TextField();
		tfUser = new TextField();
		
		lblHostname = new Label(myBundle.getString("DSC2ACD_HOST_NAME"));
		lblDomainname = new Label(myBundle.getString("DSC2ACD_DOMAIN_NAME"));
		lblUser = new Label(myBundle.getString("DSC2ACD_USER"));

		// reason 2: view only
		if (getReason() == DELETE_DIALOG) {
			// View-only mode: all fields and labels are greyed out, and validateDialog accepts OK
			// without checking.
			htfHostname.setEnabled(false);
			tfDomainname.setEnabled(false);
			tfUser.setEnabled(false);
			lblHostname.setEnabled(false);
			lblDomainname.setEnabled(false);
			lblUser.setEnabled(false);			
		}
		
		
		// Add UI to center panel
		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);

     	this.setLayout(gridBag);
  		
		//create constraints
		Utility.constrain(centerPanel, lblHostname,
		0, 1,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
		1.0, 0.00,
		0,10,0,0);              		
		
		Utility.constrain(centerPanel, htfHostname,
		0, 2,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
		1.0, 1.0,
		0,0,0,10);              		
		
		Utility.constrain(centerPanel, lblDomainname,
		0, 3,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
		1.0, 0.00,
		0,10,0,0);              		
		
		Utility.constrain(centerPanel, tfDomainname,
		0, 4,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
		1.0, 1.0,
		0,0,0,10);              		

		Utility.constrain(centerPanel, lblUser,
		0, 5,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
		1.0, 0.00,
		0,10,0,0);              		

		Utility.constrain(centerPanel, tfUser,
		0, 6,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
		1.0, 1.0,
		0,0, 0, 10);              		


		// The centre panel sits in row 0 of the dialog, and addButtonGUI puts the buttons in row 1
		// below it.
		Utility.constrain(this, centerPanel,
		0, 0,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
		1.0, 1.0,
		0,10,0,0);
          
		// Add button UI
		addButtonGUI(0, 1,	MAX_BUTTONS_IN_ROW);     
				
		//set Cursor focus
		setCursorFocus(htfHostname);
		
	}

	/** Disable or enable my GUI */
	public void enableGUI(boolean isEnabled) {
		// The labels are left unchanged. Called with true, this enables the text fields again,
		// even after createGUI disabled them for reason 2.
		Button[] buttons = myButtonPanel.getButtons();         
		for (int index = 0; index < buttons.length; ++index ) {
			buttons[index].setEnabled(isEnabled);
		}

		htfHostname.setEnabled(isEnabled);
		tfDomainname.setEnabled(isEnabled);
		tfUser.setEnabled(isEnabled);
	}

	private void doHelpButton() {
		this.getHelp("TCNBCRS.htm");
	}


	public String getDomainname() {
		return tfDomainname.getText();
	}

	public void setDomainname(String data) {
		tfDomainname.setText(data);
	}

	public String getHostname() {
		return htfHostname.getText();
	}

	public void setHostname(String data) {
		htfHostname.setText(data);
	}

	public String getUser() {
		return tfUser.getText();
	}

	public void setUser(String data) {
		tfUser.setText(data);
	}

		/*  Validate the dialogs input data */
	private boolean validateDialog() {

		// View-only mode: nothing is checked, so OK is always accepted.
		if (getReason() == DELETE_DIALOG) {
			return true;	
		}
	
		//validate
		if (Utility.isEmptyTextField(htfHostname) || Utility.isEmptyTextField(tfDomainname)) {
			// Checks run in this order: host and domain present, host syntax, domain syntax,
			// duplicate, then "no entries". The first failure stops the rest. The user field may
			// be empty. Each failure disables the dialog before the error is shown, and
			// messageFinished enables it again.
			this.enableGUI(false);
			showErrorDialog(myBundle.getString("DSC2ACD_FIELDS_RQD"), true, this);
			setCursorFocus(htfHostname);		
			return false;
		}

		if(!Cfg2Validation.IsValidHost_IPName(htfHostname.getText()))
		{
			enableGUI(false);
			showErrorDialog( myBundle.getString("HOST_INVALID")
			, true, this );
			setCursorFocus(htfHostname );
			return false;
		}
		
		if (!Cfg2Validation.IsValidDomain_IPName(tfDomainname.getText())) {
			this.enableGUI(false);
			showErrorDialog(myBundle.getString("DOMAIN_INVALID"), true, this);
			setCursorFocus(tfDomainname );		
			return false;
		}
		if(this.isDuplicate())
		{
			this.enableGUI(false);
			showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"), true, this);
			setCursorFocus(htfHostname );		
			return false;
		}
		// The GLO_NO_ENTRIES text is the single argument formatted into the GLO_BAD_NO_ENTRIES
		// pattern.
		if (Utility.isNoEntries(htfHostname)) {
			Object[] messageArguments = {
				myBundle.getString("GLO_NO_ENTRIES")
			};
			MessageFormat formatter = new MessageFormat(myBundle.getString("GLO_BAD_NO_ENTRIES"));
			String output = formatter.format(messageArguments);
			this.enableGUI(false);
			showErrorDialog(output, true, this);
			setCursorFocus(htfHostname);
			return false;		
		}
		
		
		//Cheked Ok
		return true;
	}
	
	// If message dialogs are finished, set focus to the last guy
	public void messageFinished(int pResponse) {
		// Re-enable myself
		enableGUI(true);        
		// pResponse is ignored; any answer from the message dialog re-enables the GUI.
		this.requestFocus();        
		this.getCursorFocus();
	}
	
	public void setVisible(boolean showit) {
		//Get frame              
		Component  frame = Utility.getFrame((Container)myOwner);

		//Get the center of the parent window
		Dimension  dim   = frame.getSize();
		Point      pt    = frame.getLocation();
		
		// Centring uses integer division. Example: a parent 800x600 at (100,50) with a 400x300
		// dialog gives x = 400-200+100 = 300 and y = 300-150+50 = 200.
		Dimension  myDim = this.getSize();
			
		//Center yourself
		this.setBounds( ((dim.width / 2) - (myDim.width / 2)) + pt.x,
		((dim.height / 2) - (myDim.height / 2)) + pt.y,
		myDim.width,
		myDim.height
		);
		
		super.setVisible(showit);

		FocusKeeper.setFocusWindow(this);

		this.getCursorFocus();
	}	

	/** Checks whether host, domain and user already appear together in the list */
	public boolean isDuplicate() {

		boolean isDup = false;
	
		// Without a list nothing is a duplicate. Every list item needs at least three fields.
		int Count = (myList == null) ? 0 : myList.getItemCount();
	
		for (int index = 0; index < Count; index++) {
			// The match is exact and case-sensitive on all three columns, so the same host and
			// domain with a different user is not a duplicate.
			String[] fields = myList.getItem(index);

			//checked by ALL items in list.
			if (fields[0].compareTo(htfHostname.getText()) == 0 && fields[1].compareTo(tfDomainname.getText()) == 0 && fields[2].compareTo(tfUser.getText()) == 0) {
				isDup = true;
				break;
			}
		}
		return isDup;
	}

	/*---------------------------------------*/
	/*  P U B L I C   M E T H O D S  ...     */
	/*---------------------------------------*/
	/** Event listener for each Button */
	//hope this gets called in listener base class.    
	public void handleButton(Button button)
	{
		Button buttons[] = myButtonPanel.getButtons();
		if (button == buttons[OK_BUTTON]) {
			if (validateDialog()) {
				// OK reports status 0 and Cancel reports 1. myOwner must implement DialogListener,
				// or the cast throws ClassCastException.
				setStatus(OK_BUTTON);
				((DialogListener)myOwner).dialogFinished(OK_BUTTON);
				// A view-only dialog is disposed. An editable one is only hidden, so the same
				// instance can be shown again.
				if (this.getReason() == DELETE_DIALOG) {
					this.dispose();	
				} else {
					this.setVisible(false);		
				}
			}
		} else if (button == buttons[CANCEL_BUTTON]) {
			setStatus(CANCEL_BUTTON);
			//Tell parent I'm done.            
			((DialogListener)myOwner).dialogFinished(CANCEL_BUTTON);
			// Cancel disposes the dialog in every mode, without validating.
			this.dispose();
		} else if (button == buttons[HELP_BUTTON]) {
			doHelpButton();
		}
	}
}
