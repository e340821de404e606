package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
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
 * NetAccess directory dialog: collects a directory and its
 * read-only or read/write access.
 */
public class DlgSecurity3ACD
extends BaseDialog
implements ActionListener, MessageListener
{
		//str Externalize Bundle
		private ResourceBundle myBundle;

		//COMPORABLES...
		private Label lblDirectory;
		private TextField tfDirectory;
		private CheckboxGroup cbGroup;
		/**
		 * Both boxes share cbGroup, so selecting one clears the other. Read-only starts selected.
		 */
		private Checkbox cbReadOnly;
		private Checkbox cbReadWrite;
		private MulColumn myList;
		private Panel centerPanel;
		/**
		 * Each instance has its own panel; handleButton and enableGUI use this dialog's buttons.
		 */
		private ButtonPanel myButtonPanel = null;
		private static final String[] buttonLabels = {null, null, null};
		private static final int OK_BUTTON = 0;
		private static final int CANCEL_BUTTON = 1;
		private static final int HELP_BUTTON = 2;
		private static final int MAX_BUTTONS_IN_ROW = 5;
		
		private GridBagLayout gridBag = new GridBagLayout();
		
		private Component myOwner;
		static final private String cStmt1  = "(c) Copyright Sample Vendor 1997. All rights reserved.\n";

		// Public Constructor
		public DlgSecurity3ACD(int reason, Container myOwner, MulColumn myList) {
				super(new Frame(), "", false, myOwner);
				// The reason and the bundle must be set before createGUI, which reads both.
				setReason(reason);
				this.myBundle = ClientMsg.getBundle();

				// myList must be non-null, because validateDialog reads its item count on OK when
				// the reason is not 2.
				this.myList = myList;

				this.myOwner = myOwner;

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

				tfDirectory = new TextField();
				cbGroup = new CheckboxGroup();
				
				//Add Title  
				this.setTitle(myBundle.getString("DSC3ACD_TITLE"));

				// Add folder UI
		cbReadOnly = new Checkbox(myBundle.getString("DSC3ACD_READONLY"), cbGroup, true);
		cbReadWrite = new Checkbox(myBundle.getString("DSC3ACD_READWRITE"), cbGroup, false);
        // Key events from both checkboxes go to this dialog.
        cbReadOnly.addKeyListener(this);
        cbReadWrite.addKeyListener(this);
        
		lblDirectory = new Label(myBundle.getString("DSC3ACD_DIRECTORY"));

				// reason 2: view only
				if (getReason() == DELETE_DIALOG) {
						tfDirectory.setEnabled(false);
						cbReadOnly.setEnabled(false);
						cbReadWrite.setEnabled(false);
						lblDirectory.setEnabled(false);			
				}

		// Add UI to center panel
		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);
     //create constraints
		Utility.constrain(centerPanel, lblDirectory,
		0, 1,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
		1.0, 0.0,
		0,0,0,0);              		
		
		Utility.constrain(centerPanel, tfDirectory,
		0, 2,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
		1.0, 1.0,
		0,0,0,10);              		
		
		Utility.constrain(centerPanel, cbReadOnly,
		0, 3,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
		1.0, 1.0,
		0,10,0,10);              		
		
		Utility.constrain(centerPanel, cbReadWrite,
		0, 4,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
		1.0, 1.0,
		0,10,0,10);              		

     	this.setLayout(gridBag);
  		  
		// The centre panel sits in row 1 and the buttons in row 2; row 0 of the dialog stays
		// empty.
		Utility.constrain(this, centerPanel,
		0, 1,
		GridBagConstraints.REMAINDER, 1,
		GridBagConstraints.BOTH, GridBagConstraints.CENTER,
		1.0, 1.0,
		0,10,0,0
		);



				// Add button UI
				addButtonGUI(0, 2,	MAX_BUTTONS_IN_ROW);     

				//set Cursor focus
				setCursorFocus(tfDirectory);

		}

		/** Disable or enable my GUI */
		public void enableGUI(boolean isEnabled) {
				Button[] buttons = myButtonPanel.getButtons();         
				for (int index = 0; index < buttons.length; ++index ) {
						buttons[index].setEnabled(isEnabled);
				}

				tfDirectory.setEnabled(isEnabled);
				// Enabling with true also turns the checkboxes back on after view-only mode
				// disabled them; the label is left unchanged.
				cbReadOnly.setEnabled(isEnabled);
				cbReadWrite.setEnabled(isEnabled);
		}

		private void doHelpButton() {
    this.getHelp("TCNBCTS.htm");
		}

		/* ---------------------------------------*/
		/*  P U B L I C   M E T H O D S  ... */
		/* ---------------------------------------*/

		public String getDirectory() {
				return tfDirectory.getText();
		}

		public void setDirectory(String data) {
				tfDirectory.setText(data);
		}

		public boolean isReadOnly() {
				return cbReadOnly.getState();
		}

		/**
		 * setState(true) on one grouped checkbox clears the other, so callers should set the one
		 * that is true.
		 */
		public void setReadOnly(boolean data) {
				cbReadOnly.setState(data);
		}

		public boolean isReadWrite() {
			return cbReadWrite.getState();
		}

		public void setReadWrite(boolean data) {
				cbReadWrite.setState(data);
		}

		/*  Validate the dialogs input data */
		/** Validate MY data */
		private boolean validateDialog() {


				// View-only mode: nothing is checked, so OK is always accepted.
				if (getReason() == DELETE_DIALOG) {
						return true;	
				}

				//validate
				if (Utility.isEmptyTextField(tfDirectory)) {	
						this.enableGUI(false);
						showErrorDialog(myBundle.getString("DSC3ACD_FIELDS_RQD"), true, this);
						setCursorFocus(tfDirectory);
						return false;
				}

				String actionText;

				// Checks run in this order: directory present, duplicate, then "no entries". The
				// first failure disables the GUI until messageFinished runs.
				int Count = myList.getItemCount();
		String dupName = null;
		
		// The access text is the localized bundle string, so it matches list column 0 only when
		// the list was filled from the same bundle.
		if (cbReadWrite.getState())
		  actionText = myBundle.getString("GLO_READ_WRITE");
		else
		  actionText = myBundle.getString("GLO_READ_ONLY");
		
		 //check for duplicates only when the list holds real entries
                if( !isNoEntries(myList,1) && ( myList.getItemCount() > 0 ) )
		{
			for (int index = 0; index < Count; index++) 
			{
				// The match is exact and case-sensitive on access and directory. The same
				// directory with the other access is allowed.
				String[] fields = myList.getItem(index);

				//same access and same directory
				if (fields[0].compareTo(actionText) == 0 && fields[1].compareTo(tfDirectory.getText()) == 0)
				{
		                    enableGUI(false);
				    showErrorDialog(myBundle.getString("DSC3ACD_DUPLICATE_ENTRY"), true, this);
				    setCursorFocus(tfDirectory);
				    return false;
				}
			}		
		}	

                // Check for valid "no entries"
		if (Utility.isNoEntries(tfDirectory)) {
			// The GLO_NO_ENTRIES text is the single argument formatted into GLO_BAD_NO_ENTRIES.
			Object[] messageArguments = {
				myBundle.getString("GLO_NO_ENTRIES")
			};
			MessageFormat formatter = new MessageFormat(myBundle.getString("GLO_BAD_NO_ENTRIES"));
			String output = formatter.format(messageArguments);
			this.enableGUI(false);
			showErrorDialog(output, true, this);
			setCursorFocus(tfDirectory);
			return false;		
		}

				//Cheked Ok
				return true;
		}

		// If message dialogs are finished, set focus to the last guy
		public void messageFinished(int pResponse) {
				// Re-enable myself
				enableGUI(true);        

				this.requestFocus();        
				this.getCursorFocus();
		}

	
		public void setVisible(boolean showit) {

				//Get frame              
				Component  frame = Utility.getFrame((Container)myOwner);

				//Get the center of the parent window
				Dimension  dim   = frame.getSize();
				Point      pt    = frame.getLocation();


				// Centring example: a parent 800x600 at (100,50) with a 400x300 dialog gives
				// (300,200); the division truncates.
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

		
		/** Event listener for each Button */
		public void handleButton(Button button)
		{
			Button buttons[] = myButtonPanel.getButtons();
			if (button == buttons[OK_BUTTON]) {
				if (validateDialog()) {
					// OK reports status 0 and Cancel reports 1. myOwner must implement
					// DialogListener.
					setStatus(OK_BUTTON);
					((DialogListener)myOwner).dialogFinished(OK_BUTTON);
					// A view-only dialog is disposed; an editable one is hidden so it can be
					// reused.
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

		/** Event listener for each Checkbox */
		public void handleCheckbox(Checkbox button)
		{
		}
}
