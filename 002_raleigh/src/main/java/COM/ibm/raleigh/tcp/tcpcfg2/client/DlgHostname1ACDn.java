package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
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
 ********************************************************************
 ********************************************************************
 * 
 * Dialog to update or delete a domain name server of a list.
 * Input fields include: the name server address.
 *
 ********************************************************************
 ********************************************************************
 */

public class DlgHostname1ACDn extends BaseDialog
							  implements ActionListener,
										 MessageListener {

    /**
     * Reason 2 means delete: the field is disabled, nothing is validated and OK disposes the
     * dialog. Any other reason is handled as an update.
     */
    private ResourceBundle  myBundle;

    private MulColumn myList;

    private Label lblNameServer;

    private TextField tfNameServer;

    private Panel			centerPanel;

	private ButtonPanel myButtonPanel = null;
	private static final String[] buttonLabels = {null,
												  null,
												  null};
	/**
	 * The order must match buttonLabels, since buttons are identified by their index in
	 * getButtons().
	 */
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;
	/**
	 * This owner must implement DialogListener, because handleButton casts it to report the
	 * result.
	 */
	private Component myOwner;

    private GridBagLayout   gridBag = new GridBagLayout();

 	private static final String cStmt1 = "(c) Copyright " +
		"Example Vendor 1997." +
		" All rights reserved.\n";
 
 	///////////////////////////////////////////////////////////////
 	//
 	// constructor for the dialog
 	//
 	///////////////////////////////////////////////////////////////

    public DlgHostname1ACDn(int dialogReason, Container owner,
                             MulColumn list) {

        super(new Frame(), "", false, owner);

        // Set before createGUI, which reads the reason to pick the title and disable the field.
        setReason(dialogReason);
        myOwner = owner;
        myList = list;
         
        // load the resource bundle
        
        myBundle = ClientMsg.getBundle();
        
        ///////////////////////////////////////////////////////////////
        // create the GUI
        ///////////////////////////////////////////////////////////////

        createGUI();

        ///////////////////////////////////////////////////////////////
        // set the size of the dialog
        ///////////////////////////////////////////////////////////////

        setSize(Utility.getDimension(Utility.SIZE_SMALL));
    }

    ///////////////////////////////////////////////////////////////
    //
    // Add the buttons to the dialog
    //
    ///////////////////////////////////////////////////////////////

	private void addButtonGUI(int x, int y, int rowSize) {
   
   		// Relies on myBundle, which the constructor loads before calling createGUI.
   		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
   		
   		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
  
   		buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");

    	myButtonPanel = new ButtonPanel(this, buttonLabels, rowSize);

		Utility.constrain(this, myButtonPanel, x, y, 0, 1, 2,
				  	GridBagConstraints.CENTER, 1.0, 0.0, 0,0,0,0);

    	listenToButtons(myButtonPanel);

	}

	/**
	 * Lays out the label over the text field in the centre panel and the buttons at grid row 3.
	 * The title is then chosen by reason.
	 */
	private void createGUI() {

        ///////////////////////////////////////////////////////////////
        // set the dialog title
        ///////////////////////////////////////////////////////////////

        setTitle(myBundle.getString("DHN1_UPDATE_TITLE"));

        ///////////////////////////////////////////////////////////////
        // create the text field and set its default
        ///////////////////////////////////////////////////////////////

        tfNameServer = new TextField("");

        // create labels to be associated with input fields

        lblNameServer = new Label(myBundle.getString(
                                  "DHN1_NAME_SERVER"));

        ///////////////////////////////////////////////////////////////
        // add all items to the panel so they all pop or all pop out
        ///////////////////////////////////////////////////////////////

        centerPanel = new Panel();
        centerPanel.setLayout(gridBag);
        setLayout(gridBag);

		// label in first row of the panel

     	Utility.constrain(centerPanel, lblNameServer, 0, 1, 0, 1, 2,
               		GridBagConstraints.WEST, 1.0, 1.0, 0,0,0,0);

        // text field in second row of the panel

    	Utility.constrain(centerPanel, tfNameServer, 0, 2, 0, 1, 2,
              		GridBagConstraints.WEST, 1.0, 1.0, 0,0,0,0);

		// add buttons at bottom of dialog

		addButtonGUI(0,3, MAX_BUTTONS_IN_ROW);

		Utility.constrain(this, centerPanel, 0, 0, 0, 1, 2,
              		GridBagConstraints.WEST, 1.0, 1.0, 0,10,0,10);

        ///////////////////////////////////////////////////////////////
        // end of adding items to the dialog
        ///////////////////////////////////////////////////////////////

        if (getReason() == DELETE_DIALOG) {

        	// for delete turn on/off appropriate fields

        	tfNameServer.setEnabled(false);
        	
        	setTitle(myBundle.getString("DHN1_DELETE_TITLE"));

        	lblNameServer.setEnabled(false);

        } else {
        	
        	setTitle(myBundle.getString("DHN1_UPDATE_TITLE"));
        }
    }

    ///////////////////////////////////////////////////////////////
    //
    // Turn on/off GUI conditinally
    //
    ///////////////////////////////////////////////////////////////

	public void enableGUI(boolean state) {

       	// states are true for on and false for off

		Button[] b = myButtonPanel.getButtons();

		// Buttons and the text field are switched together while an error dialog is showing. The
		// label is not changed.
		for(int i = 0; i < b.length; i++) {

			b[i].setEnabled(state);
		}

		tfNameServer.setEnabled(state);
	}

    ///////////////////////////////////////////////////////////////
    //
    // Method to handle the help button
    //
    ///////////////////////////////////////////////////////////////

    private void doHelpButton() {

    	HelpHandle.getHelp("TCNBCSDN.htm");
    
    }

    ///////////////////////////////////////////////////////////////
    //
    // Methods to get panel values
    //
    ///////////////////////////////////////////////////////////////

    public String getNameServer() {

        return tfNameServer.getText();
    }

    ///////////////////////////////////////////////////////////////
    //
    // Methods to set panel values
    //
    ///////////////////////////////////////////////////////////////

    public void setNameServer(String theNS) {

    	tfNameServer.setText(theNS);
    }

    ///////////////////////////////////////////////////////////////
    //
    // validate the dialog
    //
    ///////////////////////////////////////////////////////////////

    private boolean validateDialog() {	

 		// Delete returns before any check. Validation stops at the first failure, disables the
 		// dialog and waits for messageFinished to re-enable it.
 		Object obj[] = null;
 		
    	// if deleting do not validate

    	if (getReason() == DELETE_DIALOG) return true;

        // perform the validation of the input fields

        if (Utility.isEmptyTextField(tfNameServer)) {

        	enableGUI(false);

        	showErrorDialog(myBundle.getString(
                             "DHN1_ENTER_NAME_SERVER"), true, this);

        	return false;
        }
        
        // An empty field is caught first, so this check only sees text that is not empty.
        if (Utility.isNoEntries(tfNameServer)) {

        	obj = new Object[1];
  
 			obj[0] = myBundle.getString("GLO_NO_ENTRIES");

			// Any {0} in the GLO_BAD_NO_ENTRIES pattern receives the GLO_NO_ENTRIES text.
			String s = MessageFormat.format(
						myBundle.getString("GLO_BAD_NO_ENTRIES"),
						obj);

        	enableGUI(false);

        	showErrorDialog(s, true, this);

        	return false;
        }
        
        // check if duplicate

        if (isDuplicate()) {

        	enableGUI(false);

        	showErrorDialog(myBundle.getString(
                           "GLO_DUPLICATE_ENTRY") , true, this);

        	return false;
        }
        
        // does it look like a valid TCPIP address
    
    	if (!TcpipValidation.IsValidTcpipAddr(tfNameServer.getText())) {
    
    		enableGUI(false);
    
    		showErrorDialog(myBundle.getString("IP_INVALID"), true, this);
    		
    		return false;
    	}

        return true;
    }

    ///////////////////////////////////////////////////////////////
    //
    // check if duplicate entry
    //
    ///////////////////////////////////////////////////////////////

    public boolean isDuplicate() {

        boolean found = false;
        String[] items;

        // The field text is matched exactly and case-sensitively against column 0 of every row. An
        // empty list gives false.
        int cnt = myList.getItemCount();

        for (int i = 0; i < cnt; i++) {

            items = myList.getItem(i);

            if (items[0].compareTo(tfNameServer.getText()) == 0) {

                found = true;
                break;
            }
        }

        return found;
    }

    public void messageFinished(int status) {
    
    	// Runs when the error dialog is dismissed. It restores the controls and gives focus to the
    	// first button, OK.
    	enableGUI(true);
		requestFocus();
		myButtonPanel.getButtons()[OK_BUTTON].requestFocus();
    }

    ///////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////
    //
    // override setVisible method so we can set the location of
    // the dialog inside of the owner frame that created it.
    //
    ///////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////

	public void setVisible(boolean state) {

    	Dimension jrme, az;
    	Point     daLoc;
    	int       h, w, x, y;

    	//- COMPUTING POSITION FOR DIALOG
    	
    	Component frame = Utility.getFrame((Container) myOwner);
    	jrme  = frame.getSize();
    	daLoc = frame.getLocation();
    	az    = this.getSize();
    	w     = jrme.width;
    	h     = jrme.height;
    	// Example: a frame of 600x400 at (100,50) and a dialog of 300x200 give offsets 150 and
    	// 100, placing the dialog at (250,150). Integer division drops a half pixel on odd sizes.
    	x     = (w/2) - (az.width/2);     // offset that centres the dialog in the frame
    	y     = (h/2) - (az.height/2);

    	setBounds(daLoc.x + x, daLoc.y + y, az.width, az.height);
    
    	super.setVisible(state);

		FocusKeeper.setFocusWindow(this);
	}

    ///////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////
    //
    // handle button events from the button panel
    //
    ///////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////

    public void handleButton(Button button) {

		Button[] b = myButtonPanel.getButtons();

		// if select ok report to the owner

		if (button == b[OK_BUTTON]) {

			// validate entries before reporting to the owner

			if (validateDialog()) {

                // The status is stored before the owner's callback runs.
                setStatus(OK_BUTTON);

                ((DialogListener) myOwner).dialogFinished(OK_BUTTON);

                // After delete the dialog is disposed. After update it is only hidden, keeping the
                // instance and its text.
                if (getReason() == DELETE_DIALOG) {

                	dispose();

                }else {

                	setVisible(false);
                }
            }

   		} else if (button == b[CANCEL_BUTTON]) {

            // report cancel and exit the dialog

            setStatus(CANCEL_BUTTON);

            ((DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);

            // Cancel skips validation and disposes in both modes.
            dispose();
        }

		else if (button == b[HELP_BUTTON])

   			doHelpButton();
	}
}
