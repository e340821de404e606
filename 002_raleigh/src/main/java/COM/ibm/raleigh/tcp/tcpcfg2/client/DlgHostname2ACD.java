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
import java.util.ResourceBundle;

/**
 ********************************************************************
 ********************************************************************
 * 
 * Dialog to update or delete an external host of a list.
 * Input fields include: IP address, host name, alias and comment.
 *
 ********************************************************************
 ********************************************************************
 */

public class DlgHostname2ACD extends BaseDialog
							  implements ActionListener,
										 MessageListener {

    /**
     * Reason 2 is delete: all four fields are disabled, nothing is validated and OK disposes the
     * dialog. Reason 1 additionally changes the duplicate search.
     */
    private ResourceBundle  myBundle;

    private MulColumn nameserverList;

    private Label 			lblIPAddress,
                            lblHostname,
                            lblAlias,
                            lblComment;

    private TextField 		tfIPAddress,
							tfHostname,
							tfAlias,
							tfComment;

    private Panel			centerPanel;
	private ButtonPanel myButtonPanel = null;
	private static final String[] buttonLabels = {null,
												  null,
												  null};
	/**
	 * Must match the order of buttonLabels, because handleButton and messageFinished select
	 * buttons by index in getButtons().
	 */
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;
	private static final int MAX_COL_SIZE = 25;

    private GridBagLayout   gridBag = new GridBagLayout();
	/**
	 * The owner is cast to DialogListener in handleButton, so it must implement that interface as
	 * well as being a Container.
	 */
	private Component myOwner;

 	private static final String cStmt1 = "(c) Copyright " +
		"Example Vendor 1997." +
		" All rights reserved.\n";
 
 	///////////////////////////////////////////////////////////////
 	//
 	// constructor for the dialog
 	//
 	///////////////////////////////////////////////////////////////

    public DlgHostname2ACD(int dialogReason, Container owner,
                             MulColumn nameserverList) {

        super(new Frame(), "", false, owner);

        // Stored before createGUI, which disables the fields and sets the delete title when the
        // reason is 2.
        setReason(dialogReason);
        myOwner = owner;
        this.nameserverList = nameserverList;
                
        // load the resource bundle
        
        myBundle = ClientMsg.getBundle();

        ///////////////////////////////////////////////////////////////
        // create the GUI
        ///////////////////////////////////////////////////////////////

        createGUI();

        ///////////////////////////////////////////////////////////////
        // set the size of the dialog
        ///////////////////////////////////////////////////////////////

        setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
    }

    ///////////////////////////////////////////////////////////////
    //
    // Add the buttons to the dialog
    //
    ///////////////////////////////////////////////////////////////

	private void addButtonGUI(int x, int y, int rowSize) {
   
   		// Needs myBundle, which the constructor loads before createGUI calls this method.
   		buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
   		
   		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
  
   		buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");

    	myButtonPanel = new ButtonPanel(this, buttonLabels, rowSize);

		Utility.constrain(this, myButtonPanel, x, y, 0, 1, 2,
				  	GridBagConstraints.CENTER, 1.0, 0.0, 0,0,0,0);

    	listenToButtons(myButtonPanel);

	}

	/**
	 * Four label and field pairs fill rows 1 to 4 of the centre panel, labels in column 0 and
	 * fields in column 1. The buttons go at grid row 5.
	 */
	private void createGUI() {

        ///////////////////////////////////////////////////////////////
        // set the dialog title
        ///////////////////////////////////////////////////////////////

        setTitle(myBundle.getString("DH2_UPDATE_TITLE"));

        ///////////////////////////////////////////////////////////////
        // create the text fields and set their defaults
        ///////////////////////////////////////////////////////////////

        tfIPAddress = new TextField("");
        tfHostname = new TextField("");
        tfAlias = new TextField("");
        // Alias and comment get a preferred width of 25 columns. The IP address and host name
        // fields keep the default width.
        tfAlias.setColumns(MAX_COL_SIZE);
        tfComment = new TextField("");
        tfComment.setColumns(MAX_COL_SIZE);

        // create labels to be associated with input fields

        lblIPAddress = new Label(myBundle.getString("PH2_IP_ADDRESS"));
        lblHostname = new Label(myBundle.getString("PH2_HOST_NAME"));
        lblAlias = new Label(myBundle.getString("PH2_ALIAS"));
        lblComment = new Label(myBundle.getString("PH2_COMMENTS"));

        ///////////////////////////////////////////////////////////////
        // add all items to the panel so they all pop or all pop out
        ///////////////////////////////////////////////////////////////

        centerPanel = new Panel();
        centerPanel.setLayout(gridBag);
        setLayout(gridBag);

		// first column in first row

     	Utility.constrain(centerPanel, lblIPAddress, 0, 1, 1, 1, 2,
               		GridBagConstraints.CENTER, 1.0, 1.0, 0,30,10, 0);

        // second column in first row

    	Utility.constrain(centerPanel, tfIPAddress, 1, 1, 1, 1, 2,
              		GridBagConstraints.WEST, 1.0, 1.0, 0,0,10,30);

		// first column in second row

     	Utility.constrain(centerPanel, lblHostname, 0, 2, 1, 1, 2,
               		GridBagConstraints.CENTER, 1.0, 1.0, 0, 30,10, 0);

        // second column in second row

    	Utility.constrain(centerPanel, tfHostname, 1, 2, 1, 1, 2,
              		GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 10, 30);

		// first column in third row

     	Utility.constrain(centerPanel, lblAlias, 0, 3, 1, 1, 2,
               		GridBagConstraints.CENTER, 1.0, 1.0, 0, 30, 10, 0);

        // second column in third row

    	Utility.constrain(centerPanel, tfAlias, 1, 3, 1, 1, 2,
              		GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 10, 30);

		// first column in fourth row

     	Utility.constrain(centerPanel, lblComment, 0, 4, 1, 1, 2,
               		GridBagConstraints.CENTER, 1.0, 1.0, 0, 30, 10, 0);

        // second column in fourth row

    	Utility.constrain(centerPanel, tfComment, 1, 4, 1, 1, 2,
              		GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 10, 30);

		// add buttons at bottom of dialog

		addButtonGUI(0,5, MAX_BUTTONS_IN_ROW);

		Utility.constrain(this, centerPanel, 0, 0, 0, 1, 2,
              		GridBagConstraints.WEST, 1.0, 1.0, 0,0,0,0);

        ///////////////////////////////////////////////////////////////
        // end of adding items to the dialog
        ///////////////////////////////////////////////////////////////

        if (getReason() == DELETE_DIALOG) {

        	// for delete turn on/off appropriate fields

        	tfIPAddress.setEnabled(false);
        	tfHostname.setEnabled(false);
        	tfAlias.setEnabled(false);
        	tfComment.setEnabled(false);
        	setTitle(myBundle.getString("DH2_DELETE_TITLE"));

        	lblIPAddress.setEnabled(false);
        	lblHostname.setEnabled(false);
        	lblAlias.setEnabled(false);
        	lblComment.setEnabled(false);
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

		// All buttons and the four text fields follow the state while an error dialog is open.
		// Labels are not changed.
		for(int i = 0; i < b.length; i++) {

			b[i].setEnabled(state);
		}

		tfIPAddress.setEnabled(state);
		tfHostname.setEnabled(state);
		tfAlias.setEnabled(state);
		tfComment.setEnabled(state);
	}

    ///////////////////////////////////////////////////////////////
    //
    // Method to handle the help button
    //
    ///////////////////////////////////////////////////////////////

    private void doHelpButton() {

    	HelpHandle.getHelp("TCNBCSD2.htm");
    
    }

    ///////////////////////////////////////////////////////////////
    //
    // Methods to get panel values
    //
    ///////////////////////////////////////////////////////////////

    public String getIPAddress() {

        return tfIPAddress.getText();
    }


    public String getHostname() {

        return tfHostname.getText();
    }


    public String getAlias() {

        return tfAlias.getText();
    }


    public String getComment() {

        return tfComment.getText();
    }

    ///////////////////////////////////////////////////////////////
    //
    // Methods to set panel values
    //
    ///////////////////////////////////////////////////////////////

    public void setIPAddress(String theIPAddress) {

    	tfIPAddress.setText(theIPAddress);
    }


    public void setHostname(String theHostname) {

    	tfHostname.setText(theHostname);
    }


    public void setAlias(String theAlias) {

    	tfAlias.setText(theAlias);
    }


    public void setComment(String theComment) {

    	tfComment.setText(theComment);
    }

    ///////////////////////////////////////////////////////////////
    //
    // validate the dialog
    //
    ///////////////////////////////////////////////////////////////

    private boolean validateDialog() {	
 	
    	// if deleting do not validate

    	if (getReason() == DELETE_DIALOG) return true;

        // perform the validation of the input fields

        if (Utility.isEmptyTextField(tfIPAddress) ||
            Utility.isEmptyTextField(tfHostname)) {

                showErrorDialog(myBundle.getString(
                             "DH2_RQD_FIELDS"), true, this);

                return false;
        }

        if (Utility.isEmptyTextField(tfIPAddress)) {

        	enableGUI(false);
        	
        	showErrorDialog(myBundle.getString(
                             "DH2_ENTER_IP_ADDR"), true, this);

        	return false;
        }
        // Only the IP address is checked for format here. Host name, alias and comment are checked
        // further down or not at all.
        if (!TcpipValidation.IsValidTcpipAddr(tfIPAddress.getText())) {

        	enableGUI(false);
	 	
   			showErrorDialog(myBundle.getString("IP_INVALID"),
      										true, this);

   		 	return false;
   		}
        
        // The host name is validated only when it is not empty.
        if ((!Utility.isEmptyTextField(tfHostname) &&
        	(!TcpipValidation.IsValidNonFQTcpipName(tfHostname.getText())))) {
			enableGUI(false);
	 	
   			showErrorDialog(myBundle.getString("HOST_INVALID"),
      										true, this);
			return false;
   		}
        
        
        // check for duplicate

        if (isDuplicate()) {

        	enableGUI(false);

        	showErrorDialog(myBundle.getString(
                           "GLO_DUPLICATE_ENTRY") , true, this);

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

        // this function determines whether the entered item is duplicated in the
        // list

        boolean found = false;
        String[] items;

        // With reason 1 the selected row is left out of the comparison, so an edited entry does
        // not match itself. For any other reason every row is compared.
        int selectIndex = nameserverList.getSelectedIndex();
        int cnt = nameserverList.getItemCount();
        boolean skipIndex;
        
        // for reason 1 the selected entry itself is not compared
        
        if (getReason() == CHANGE_DIALOG) {

        	skipIndex = true;
        
        } else {
        	
        	skipIndex = false;
        }
        
        // search list for duplicates

        for (int i = 0; i < cnt; i++) {

            if ((selectIndex != i) || (!skipIndex)) {

                items = nameserverList.getItem(i);

                // Only the IP address is compared, exactly and case-sensitively, with column 0 of
                // each row. An empty list gives false.
                if (items[0].compareTo(tfIPAddress.getText()) == 0) {

                    found = true;
                    break;
                }
            }
        }

        return found;
    }

	public void messageFinished(int status) {

		// Runs when the error dialog closes. It re-enables the controls and focuses the first
		// button, OK.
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
    	// Example: a 600x400 frame at (100,50) with a 300x200 dialog gives offsets 150 and 100, so
    	// the dialog is placed at (250,150). A dialog wider or taller than the frame gets a
    	// negative offset.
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

                // Delete disposes the dialog. Update only hides it, so the four field values stay
                // on the instance.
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

            // Cancel runs no validation and disposes in either mode.
            dispose();
        }

		else if (button == b[HELP_BUTTON])

   			doHelpButton();
	}
}
