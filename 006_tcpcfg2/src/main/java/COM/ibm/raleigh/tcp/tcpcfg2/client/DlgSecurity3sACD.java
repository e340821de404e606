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
 * NetAccess server security dialog. 
 * It collects:
 *  Host Name
 *
 * This serves to:
 *  1. Build GUI
 *  2. Validates data
 *  3. Returns the entered data through its getters
 *
 */
public class DlgSecurity3sACD
extends BaseDialog
implements ActionListener, MessageListener
{
	//str Externalize Bundle
	private ResourceBundle myBundle;


	//COMPORABLES...
	private Label lblHost;
	private TextField tfHost;
	private Panel centerPanel;
	/**
	 * Each instance has its own panel, which handleButton and enableGUI use.
	 */
	private ButtonPanel myButtonPanel = null;
	private static final String[] buttonLabels = {null, null, null};
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;
	private MulColumn myList;
	private GridBagLayout gridBag = new GridBagLayout();
	private Component myOwner;
	static final private String cStmt1  = "(c) Copyright Sample Vendor 1997. All rights reserved.\n";

	/* -------------------------- */
	/* C O N S T R U C T O R S ... */
	/* -------------------------- */
	public DlgSecurity3sACD(int reason, Container myOwner, MulColumn myList) {
		super(new Frame(), "", false, myOwner);

		// The reason must be set before createGUI, which disables the host field for reason 2.
		setReason(reason);

		// The bundle must be loaded before createGUI reads the title and labels.
		this.myBundle = ClientMsg.getBundle();

		this.myOwner = myOwner;
		// myList must be non-null, because isDuplicate reads it on OK when the reason is not 2.
		this.myList = myList;

		//Build GUI
		createGUI();

		this.setSize(Utility.getDimension(Utility.SIZE_SMALL));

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



	/*-------------------------*/
	/*  T C P G U I    M T H O D S   ... */
	/*-------------------------*/
	private void createGUI() {

		//Add Title  
		this.setTitle(myBundle.getString("DSC3SACD_TITLE"));

		// Add folder UI
		tfHost = new TextField();
		
		lblHost = new Label((myBundle.getString("DSC3SACD_HOST")));

		// reason 2: view only
		if (getReason() == DELETE_DIALOG) {
			tfHost.setEnabled(false);	
			lblHost.setEnabled(false);
		}

		// Add UI to center panel
		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);
    	
		//create constraints
		Utility.constrain(centerPanel, lblHost,
		0, 0,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST,
		1.0, 0.0,
		30,0,0,0);              		
		
		Utility.constrain(centerPanel, tfHost,
		0, 1,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST,
		1.0, 1.0,
		0,0,0,10);              		

     	this.setLayout(gridBag);
  		
		// The centre panel sits in row 1 and the buttons in row 2, leaving row 0 empty.
		Utility.constrain(this, centerPanel,
		0, 1,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.BOTH, GridBagConstraints.CENTER,
		1.0, 1.0,
		0,10,0,0);
    
      
       
		// Add button UI
		addButtonGUI(0, 2,	MAX_BUTTONS_IN_ROW);     

		//set Cursor focus
		setCursorFocus(tfHost);

	}

	/** Disable or enable my GUI */
	public void enableGUI(boolean isEnabled) {
		Button[] buttons = myButtonPanel.getButtons();         
		for (int index = 0; index < buttons.length; ++index ) {
			buttons[index].setEnabled(isEnabled);
		}

		// Only the text field is toggled; the label keeps whatever state createGUI gave it.
		tfHost.setEnabled(isEnabled);

	}

	private void doHelpButton() {
		this.getHelp("TCNBCTS.htm");
	}

	/* ---------------------------------------*/
	/*  P U B L I C   M E T H O D S  ... */
	/* ---------------------------------------*/
	public String getHost() {
		return tfHost.getText();
	}

	public void setHost(String data) {
		tfHost.setText(data);
	}

		/*  Validate the dialogs input data */
	private boolean validateDialog() {

		// View-only mode: nothing is checked, so OK is always accepted.
		if (getReason() == DELETE_DIALOG) {
			return true;	
		}

		//validate
		if (Utility.isEmptyTextField(tfHost)) {
			// Checks run in this order: host present, "no entries", then duplicate. The first
			// failure disables the GUI until messageFinished enables it again.
			this.enableGUI(false);
			showErrorDialog( myBundle.getString("DSC3SACD_FIELDS_RQD" )
			, true, this );
			setCursorFocus( tfHost );
			return false;
		}
		// The GLO_NO_ENTRIES text is the single argument formatted into GLO_BAD_NO_ENTRIES.
		if (Utility.isNoEntries(tfHost)) {
                        Object[] messageArguments = {
                           myBundle.getString("GLO_NO_ENTRIES")
                        };
                        MessageFormat formatter = new MessageFormat(myBundle.getString("GLO_BAD_NO_ENTRIES"));
                        String output = formatter.format(messageArguments);
                        this.enableGUI(false);
			showErrorDialog(output, true, this);
                        setCursorFocus(tfHost);
                        return false;
                }
		if(this.isDuplicate())
		{
			this.enableGUI(false);
			showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"), true, this);
			setCursorFocus(tfHost );		
			return false;
		}

		//Checked Ok
		return true;
	}


	/** Checks whether the entered host already appears in the list */
	public boolean isDuplicate() {

		boolean isDup = false;
		
		int Count = myList.getItemCount();

		for (int index = 0; index < Count; index++) {
			String[] fields = myList.getItem(index);

			// Only column 0 is compared. The match is exact and case-sensitive, so "Host" and
			// "host" both pass.
			if (fields[0].compareTo(tfHost.getText()) == 0) 
			{
			  //checked by ALL items in list.
				isDup = true;
				break;
			}
		}
		return isDup;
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


		// Centring example: a parent 800x600 at (100,50) with a 400x300 dialog gives (300,200),
		// using integer division.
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
				// OK reports status 0 and Cancel reports 1; myOwner must implement DialogListener.
				setStatus(OK_BUTTON);
				((DialogListener)myOwner).dialogFinished(OK_BUTTON);
				// A view-only dialog is disposed; an editable one is hidden so the same instance
				// can be shown again.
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
