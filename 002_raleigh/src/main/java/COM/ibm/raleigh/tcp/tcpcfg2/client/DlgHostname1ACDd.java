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
 * Dialog to update or delete a LAN domain name of a list.
 * Input fields include: the LAN domain name.
 *
 ********************************************************************
 ********************************************************************
 */

public class DlgHostname1ACDd extends BaseDialog
							  implements ActionListener,
										 MessageListener {

    /**
     * Reason 2 puts the dialog in delete mode: the field is disabled, validation is skipped and OK
     * disposes the dialog. Every other reason gets the update behaviour.
     */
    private ResourceBundle  myBundle;

    private MulColumn domainList;

    private Label           lblLanDomain;

    private TextField       tfLanDomain;

    private Panel			centerPanel;
	private ButtonPanel myButtonPanel = null;
	private static final String[] buttonLabels = {null,
												  null,
												  null};
	/**
	 * These indices must follow the order of buttonLabels, because handleButton and
	 * messageFinished pick buttons by their position in getButtons().
	 */
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;
	/**
	 * The owner is cast to DialogListener when a button is handled, so the Container passed in
	 * must also implement DialogListener.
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

    public DlgHostname1ACDd(int dialogReason, Container owner,
                             MulColumn domainList) {

        super(new Frame(), "", false, owner);

        // The reason is stored before createGUI runs, because createGUI reads it to choose the
        // title and to disable the field for delete.
        setReason(dialogReason);
        myOwner = owner;
        this.domainList = domainList;
        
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
   
   		// The bundle must already be loaded here. The constructor sets it before createGUI, which
   		// calls this method.
   		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
   		
   		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
  
   		buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");

    	myButtonPanel = new ButtonPanel(this, buttonLabels, rowSize);

		Utility.constrain(this, myButtonPanel, x, y, 0, 1, 2,
				  	GridBagConstraints.CENTER, 1.0, 0.0, 0,0,0,0);

    	listenToButtons(myButtonPanel);

	}

	/**
	 * Builds the centre panel, with the label above the text field, at the top of the dialog and
	 * the buttons at grid row 3. It then adjusts title and fields when deleting.
	 */
	private void createGUI() {

        ///////////////////////////////////////////////////////////////
        // set the dialog title
        ///////////////////////////////////////////////////////////////

        setTitle(myBundle.getString("DHD1_UPDATE_TITLE"));

        ///////////////////////////////////////////////////////////////
        // create the text field and set its default
        ///////////////////////////////////////////////////////////////

        tfLanDomain = new TextField("");

        // create labels to be associated with input fields

        lblLanDomain = new Label(myBundle.getString("DHD1_LAN_DOMAIN"));

        ///////////////////////////////////////////////////////////////
        // add all items to the panel so they all pop or all pop out
        ///////////////////////////////////////////////////////////////

        centerPanel = new Panel();
        centerPanel.setLayout(gridBag);
        setLayout(gridBag);

		// label in first row of the panel

     	Utility.constrain(centerPanel, lblLanDomain, 0, 1, 0, 1, 2,
               		GridBagConstraints.WEST, 1.0, 1.0, 0,0,0,0);

        // text field in second row of the panel

    	Utility.constrain(centerPanel, tfLanDomain, 0, 2, 0, 1, 2,
              		GridBagConstraints.WEST, 1.0, 1.0, 0,0,0,0);

		// add buttons at bottom of dialog

		addButtonGUI(0,3, MAX_BUTTONS_IN_ROW);

		Utility.constrain(this, centerPanel, 0, 0, 1, 1, 2,
              		GridBagConstraints.WEST, 1.0, 1.0, 0,10,0,10);

        ///////////////////////////////////////////////////////////////
        // end of adding items to the dialog
        ///////////////////////////////////////////////////////////////

        if (getReason() == DELETE_DIALOG) {

        	// for delete turn on/off appropriate fields

        	tfLanDomain.setEnabled(false);
        	
        	setTitle(myBundle.getString("DHD1_DELETE_TITLE"));

        	lblLanDomain.setEnabled(false);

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

		// Every button and the text field follow the state while an error dialog is up. The label
		// is left as it is.
		for(int i = 0; i < b.length; i++) {

			b[i].setEnabled(state);
		}

		tfLanDomain.setEnabled(state);
		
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

    public String getLanDomain() {

        return tfLanDomain.getText();
    }

    ///////////////////////////////////////////////////////////////
    //
    // Methods to set panel values
    //
    ///////////////////////////////////////////////////////////////

    public void setLanDomain(String domainName) {

    	tfLanDomain.setText(domainName);
    }

    ///////////////////////////////////////////////////////////////
    //
    // validate the dialog
    //
    ///////////////////////////////////////////////////////////////

    private boolean validateDialog() {	
    
    	// if deleting do not validate

    	if (getReason() == DELETE_DIALOG) return true;

        // Delete returns above before any check. So no error dialog appears, and messageFinished
        // never re-enables the fields that were disabled for delete.
        String dialogMsg = null;

		Object obj[];

        ///////////////////////////////////////////////////////////////
        // all highlighted fields require perform the validation
        ///////////////////////////////////////////////////////////////

        if (Utility.isNoEntries(tfLanDomain)) {

        	// Checks run in a fixed order and stop at the first failure. Each failure disables the
        	// dialog, and this dialog, passed as listener, re-enables itself in messageFinished.
        	obj = new Object[1];

 			obj[0] = myBundle.getString("GLO_NO_ENTRIES");

			// Any {0} in the GLO_BAD_NO_ENTRIES pattern is replaced by the GLO_NO_ENTRIES text.
			dialogMsg = MessageFormat.format(
						myBundle.getString("GLO_BAD_NO_ENTRIES"),
						obj);

        	enableGUI(false);

        	showErrorDialog(dialogMsg, true, this);

        	return false;
        }

        // perform the validation of the input fields

        if (Utility.isEmptyTextField(tfLanDomain)) {

        	enableGUI(false);

        	showErrorDialog(myBundle.getString(
                             "DHD1_ENTER_LAN_DOMAIN"), true, this);

        	return false;
        }

        // check if duplicate

        if (isDuplicate()) {

        	enableGUI(false);

        	showErrorDialog(myBundle.getString(
                           "GLO_DUPLICATE_ENTRY") , true, this);

        	return false;
        }
        // is this a valid TCPIP domain name
        
        if (!TcpipValidation.IsValidNonFQTcpipName(tfLanDomain.getText())) {
        	
   	 		enableGUI(false);
   	 	
   	 		showErrorDialog(myBundle.getString(
    		                 "DOMAIN_INVALID"), true, this);
    
    		return false;   	
        }
        
        // is this a  valid IP address, if so, invalid.
        
   		if (Utility.isValidIPAddress(tfLanDomain.getText())) {
   	 
			// Text that is a valid IP address is refused even though it passed the name check
			// above.
			enableGUI(false);
	 	
   			showErrorDialog(myBundle.getString("DOMAIN_INVALID"),
      										true, this);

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

        // Each row's column 0 is compared exactly and case-sensitively with the field text. An
        // empty list gives false.
        int cnt = domainList.getItemCount();

        for (int i = 0; i < cnt; i++) {

            items = domainList.getItem(i);

            if (items[0].compareTo(tfLanDomain.getText()) == 0) {

                found = true;
                break;
            }
        }

        return found;
    }

    public void messageFinished(int status) {
    
    	// Called when the error dialog closes. It restores the controls disabled by validateDialog
    	// and moves focus to the first button, OK.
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
    	// Example: a 600x400 frame at (100,50) and a 300x200 dialog give offsets 150 and 100, so
    	// the dialog lands at (250,150). A dialog larger than the frame gets negative offsets and
    	// starts above or left of the frame.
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

                // The status is recorded before the owner is notified.
                setStatus(OK_BUTTON);

                ((DialogListener) myOwner).dialogFinished(OK_BUTTON);

                // Delete disposes the dialog. Update only hides it, so the instance and its field
                // value remain.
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

            // Cancel disposes in either mode and runs no validation.
            dispose();
        }

		else if (button == b[HELP_BUTTON])

   			doHelpButton();
	}
}
