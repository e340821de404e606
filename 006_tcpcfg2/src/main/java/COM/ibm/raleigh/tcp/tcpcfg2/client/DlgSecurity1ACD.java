/*
 * Builds a dialog for adding, changing or deleting one user entry, made of a user name, a comment,
 * a password with its confirmation, and a home directory. The constructor stores the reason, the
 * owner and the MulColumn list of existing users, then createGUI lays out rows of label and field
 * beside each other, with the button panel below them. Pressing OK runs validateDialog, which
 * trims the user name, applies password rules that depend on the reason and on whether the name is
 * anonymous, and rejects a name already in column 0 of the list. Only after that is the owner told
 * through DialogListener.dialogFinished. Failed checks disable the controls before an error
 * dialog, and messageFinished enables them again.
 */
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
 * DlgSecurity1ACD class holds Dialog to update User Names and Passwords.
 */

public class DlgSecurity1ACD extends BaseDialog implements ActionListener, MessageListener {

    /**
     * Localized strings for the title, labels, buttons and messages; loaded in the constructor
     * before createGUI needs them.
     */
    private ResourceBundle myBundle;

    private Label       lblUserName;
    private Label       lblComment;
    private Label       lblPassword;
    private Label       lblVerifyPW;
    private Label       lblHomeDir;

    private TextField tfUserName;
    private TextField tfComment;
    private TextField tfPassword;
    private TextField tfVerifyPW;
    private TextField tfHomeDir;

    private Panel       centerPanel;
    /**
     * Built by addButtonGUI during createGUI; enableGUI and handleButton both index its buttons,
     * so neither can run before createGUI has.
     */
    private ButtonPanel    myButtonPanel = null;
    /**
     * Static, so every instance of this dialog shares the label array that addButtonGUI fills from
     * the bundle.
     */
    private static final String   buttonLabels[]   = new String[] { null, null, null};
    /**
     * The button indices must match their positions in buttonLabels. MAX_COL_SIZE is the width, in
     * columns, given to every text field.
     */
    private static final int      OK_BUTTON        = 0,
                                  CANCEL_BUTTON    = 1,
                                  HELP_BUTTON      = 2,
                                  MAX_BUTTONS_IN_ROW = 5,
                                  MAX_COL_SIZE     = 25;

    /**
     * Existing users; validateDialog compares column 0 of each row with the trimmed user name, and
     * on change it uses the selected index.
     */
    private MulColumn     myList;
    /**
     * Used both for centering in setVisible and, cast to DialogListener, to report OK and Cancel;
     * an owner of any other type throws ClassCastException.
     */
    private Component      myOwner;
    /**
     * The dialog and centerPanel share this one layout, which keeps its constraints per component.
     */
    private GridBagLayout gridBag = new GridBagLayout();

    private static final String cStmt1 =
     "(c) Copyright Sample Company 1997. All rights reserved.\n";



    /***************************** Constructor ***********************************/
    public DlgSecurity1ACD (int reason, Container owner,MulColumn list) {
        super (new Frame(), "", false, owner);

        // The reason is stored before createGUI, which reads it to disable everything for a
        // delete.
        setReason(reason);
        myOwner = owner;
        myList = list;

        myBundle       = ClientMsg.getBundle();
        createGUI();
        // The size is fixed after the layout is built, and setVisible centers the dialog using
        // this size.
        setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
    }

    /***************************** addButtonGUI *******************************/
    private void addButtonGUI(int left, int top, int maxButtons)
    {
        buttonLabels[OK_BUTTON]        = myBundle.getString("GLO_OK");
        buttonLabels[CANCEL_BUTTON]    = myBundle.getString ("GLO_CANCEL");
        buttonLabels[HELP_BUTTON]      = myBundle.getString("GLO_HELP");

        myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtons);
        Utility.constrain(this, myButtonPanel, left, top, 0, 1, 2, GridBagConstraints.CENTER,1.0,0.0,0,0,0,0);
        listenToButtons(myButtonPanel);
    }

    /********************************* createGUI **********************************
     *  Contains the panel and components.
     *****************************************************************************/
    private void createGUI() {

        //read resources for title and labels
        setTitle(myBundle.getString("DSC1_TITLE"));

        tfUserName = new TextField();
        // All five fields get the same 25-column preferred width, so they line up in column 1.
        tfUserName.setColumns(MAX_COL_SIZE);

        tfComment = new TextField();
        tfComment.setColumns(MAX_COL_SIZE);

        tfPassword = new TextField();
        // The password pair echoes '*'; getText still returns the real characters for the match
        // and length checks.
        tfPassword.setEchoChar('*');
        tfPassword.setColumns(MAX_COL_SIZE);

        tfVerifyPW = new TextField();
        tfVerifyPW.setEchoChar('*');
        tfVerifyPW.setColumns(MAX_COL_SIZE);

        tfHomeDir = new TextField();
        tfHomeDir.setColumns(MAX_COL_SIZE);

        //create labels using names from the resource bundle
        lblUserName = new Label(myBundle.getString("DSC1_USER_NAME"));
        lblComment  = new Label(myBundle.getString("DSC1_COMMENT"));
        lblPassword = new Label(myBundle.getString("DSC1_PASSWORD"));
        lblVerifyPW = new Label(myBundle.getString("DSC1_VERIFY_PW"));
        lblHomeDir  = new Label(myBundle.getString("DSC1_HOME_DIR"));

        // reason 2 is delete
        if (getReason() == DELETE_DIALOG) {
            // For a delete, all five fields and labels are disabled before layout. Only the
            // buttons stay usable, and validateDialog returns true without checking anything.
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

        //create the panel for center text fields
        centerPanel = new Panel();
        centerPanel.setLayout(gridBag);
        setLayout(gridBag);

        //add labels and text fields to panel
        Utility.constrain(centerPanel, lblUserName, 0, 1, -1, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 10, 0, 0);
        Utility.constrain(centerPanel, tfUserName, 1, 1, 0, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 0, 0, 10);

        Utility.constrain(centerPanel, lblComment,  0, 2, -1, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 10, 0, 0);
        Utility.constrain(centerPanel, tfComment,  1, 2, 0, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 0, 0, 10);

        Utility.constrain(centerPanel, lblPassword, 0, 3, -1, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 10, 0, 0);
        Utility.constrain(centerPanel, tfPassword, 1, 3, 0, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 0, 0, 10);

        Utility.constrain(centerPanel, lblVerifyPW, 0,4, -1, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 10, 0, 0);
        Utility.constrain(centerPanel, tfVerifyPW, 1,4, 0, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 0, 0, 10);

        Utility.constrain(centerPanel, lblHomeDir, 0, 5, -1, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 10, 0, 0);
        Utility.constrain(centerPanel, tfHomeDir, 1, 5, 0, 1, 2, GridBagConstraints.WEST, 1.0,1.0,0, 0, 0, 10);

        // centerPanel takes row 1 of the dialog's grid, and addButtonGUI puts the buttons in row 6
        // below it.
        Utility.constrain(this, centerPanel, 0,1,0,1,1,GridBagConstraints.WEST,1.0,1.0,0,0,0,0);
        addButtonGUI(0,6,MAX_BUTTONS_IN_ROW);

        // The user name field is the one that getCursorFocus restores from setVisible and
        // messageFinished.
        setCursorFocus(tfUserName);

    } //end createGUI


    /******************************** enableGUI **********************************
     * enable or disable the GUI
     ******************************************************************************/
    public void enableGUI(boolean state) {
        // Toggles every button and all five fields at once; the labels are not touched.
        Button[] buttons = myButtonPanel.getButtons();

        for (int i=0;i<buttons.length;i++)
            buttons[i].setEnabled(state);

        tfUserName.setEnabled(state);
        tfComment.setEnabled(state);
        tfPassword.setEnabled(state);
        tfVerifyPW.setEnabled(state);
        tfHomeDir.setEnabled(state);
    } // end enableGUI

    /************************ doHelpButton ***************************************
     *  The help button has been pressed
     ******************************************************************************/
    private void doHelpButton(){

        getHelp("TCNBCUS.htm");
    }

    /************************* validateDialog ***********************************
     * check if all required input positions for the dialog is okay
     *****************************************************************************/
    private boolean validateDialog() {

        // The name is trimmed and written back before the delete check, so even a delete leaves "
        // bob  " as "bob", and getUserName returns the trimmed form.
        String procString = tfUserName.getText();
        tfUserName.setText(procString.trim());

        // If the Status of the dialog is Delete, then skip the validation rules.
        if (getReason() == DELETE_DIALOG) { return true; }

        // An empty name fails first; the text is compared with anonymous to choose between two
        // required-field messages.
        if (Utility.isEmptyTextField(tfUserName)) {
            enableGUI(false);
            if ( tfUserName.getText().compareTo("anonymous") != 0)
                showErrorDialog(myBundle.getString("DSC1_FIELDS_RQD"), true, this);
            else
                showErrorDialog(myBundle.getString("DSC1_FIELDS_RQD1"), true, this);
            
            setCursorFocus(tfUserName);
            return false;
        } 

        // A password is required only when the name is not anonymous and the reason is not change.
        // On change an empty password is accepted, and anonymous never needs one.
        if (tfUserName.getText().compareTo("anonymous") != 0) 
        {
          if (getReason() != CHANGE_DIALOG)
          {
            if (Utility.isEmptyTextField(tfPassword)) 
            {
              enableGUI(false);
              showErrorDialog(myBundle.getString("DSC1_FIELDS_RQD"), true, this);
              setCursorFocus(tfPassword);
              return false;
            }
          }
        }
        
        // The fields must match exactly, and two empty fields count as a match; on a mismatch,
        // focus goes to the confirmation field.
        if (!(tfPassword.getText().equals(tfVerifyPW.getText()))) 
            
        {
            enableGUI(false);
            showErrorDialog(myBundle.getString("DSC1_PASSWORD_MATCH_ERROR"), true, this);

            setCursorFocus(tfVerifyPW);
            return false;
        }

        // On update, empty password fields skip the length check.
        if ((getReason() != CHANGE_DIALOG) ||
            !(Utility.isEmptyTextField(tfPassword)) ||
            !(Utility.isEmptyTextField(tfVerifyPW)))
        {
            // Only tfPassword is measured, because the two fields are equal by now. Length 0
            // passes, 1 to 4 fail (for example "abc"), 5 to 20 pass, and 21 or more fail, all with
            // the same message.
            int length = tfPassword.getText().length();
       
            if (length > 0) {
                if (length < 5) {
                    enableGUI(false);
                    showErrorDialog(myBundle.getString("DSC1_PASSWORD_LENGTH_ERROR"), true, this);
                    setCursorFocus(tfPassword);
                    return false;
                }
                if (length > 20) {
                    enableGUI(false);
                    showErrorDialog(myBundle.getString("DSC1_PASSWORD_LENGTH_ERROR"), true, this);
                    setCursorFocus(tfPassword);
                    return false;
                }
            }
        }

        // The scan looks for an exact, case-sensitive match on column 0. On add, any match fails;
        // on change, a match fails only when it is not the selected row, which is the entry being
        // edited.
        int size = myList.getItemCount();
        String colValues[] = null;

        for (int i = 0; i < size; i++) {
            colValues = myList.getItem(i);
           if (colValues[0].compareTo(tfUserName.getText()) == 0)
               {
                   if (getReason() == ADD_DIALOG) {
                       enableGUI(false);
                       showErrorDialog(myBundle.getString("DSC1_DUPLICATE_ENTRY"), true, this);

                       setCursorFocus(tfUserName);
                       return false;
                   }
                   else
                       if ((getReason() == CHANGE_DIALOG) &&
                           (myList.getSelectedIndex() != i)) {
                       enableGUI(false);
                       showErrorDialog(myBundle.getString("DSC1_DUPLICATE_ENTRY"), true, this);

                       setCursorFocus(tfUserName);
                       return false;
                   }
               }

        }

        // verify tfUserName has valid data...

        if (Utility.isNoEntries(tfUserName)) {
            Object[] substitute = new Object[] { myBundle.getString("GLO_NO_ENTRIES") };
            // MessageFormat fills the placeholders of the GLO_BAD_NO_ENTRIES pattern with the
            // GLO_NO_ENTRIES text.
            String msgFormat = MessageFormat.format(myBundle.getString("GLO_BAD_NO_ENTRIES"), substitute);

            enableGUI(false);
            showErrorDialog(msgFormat, true, this);
            setCursorFocus(tfUserName);

            return false;
            
        }
         // Reached only when every check has passed.
         return true;
    } // end validateDialog()


    /*********************************************************************/
    //get & set methods
    /*********************************************************************/

    public String getComment(){
        // The getters return the field text as it stands; after OK has passed, the user name is
        // already trimmed.
        return tfComment.getText();
    }
    
    public String getHomeDir() {
        return tfHomeDir.getText();
    }

    public String getPassword(){
        return tfPassword.getText();
    }

    public String getUserName() {
        return tfUserName.getText();
    }

     public String getVerifyPW() {
        return tfVerifyPW.getText();
    }
    
    public void setComment(String text){
        tfComment.setText(text);
    }

    public void setHomeDir(String homeDir) {
        tfHomeDir.setText(homeDir);
    }

    public void setPassword(String password) {
        tfPassword.setText(password);
    }

    public void setUserName(String name){
        tfUserName.setText(name);
    }

     public void setVerifyPW(String password) {
        tfVerifyPW.setText(password);
    }

    /*************************** messageFinished ********************************
     * This dialog now has control
     ******************************************************************************/
    public void messageFinished(int status) {
        // Undoes the enableGUI(false) call made before each error dialog, then asks focus for the
        // dialog and restores the remembered field.
        enableGUI(true);
        requestFocus();             // Requests this Dialog to get input focus.
        getCursorFocus();
    }

    /**************************** setVisible ************************************
     * Center the dialog over the owning frame and show or hide it.
     ****************************************************************************/
    public void setVisible(boolean visibility) {

        Component ownerFrame;
        Dimension dim;
        Point     loc;
        Dimension dialogSize;

        // Get bounds of the owning Frame.
        ownerFrame = Utility.getFrame((Container)myOwner);
        dim = ownerFrame.getSize();
        loc = ownerFrame.getLocation();

        dialogSize = this.getSize();
        this.setBounds(loc.x+dim.width/2-dialogSize.width/2,
                       loc.y+dim.height/2-dialogSize.height/2,
                       dialogSize.width,
                       dialogSize.height);
        super.setVisible(visibility);

        // After showing or hiding, the dialog registers itself with FocusKeeper and restores its
        // cursor field.
        FocusKeeper.setFocusWindow(this);
        this.getCursorFocus();

    } //end setVisible

    /************************** handleButton ************************************
     * handle a pressed button
     ****************************************************************************/
    public void handleButton(Button button) {
        Button[] buttons = myButtonPanel.getButtons();

        // On OK, once validation passes, the status is set and the owner is told; a delete then
        // disposes the dialog, while add and change only hide it. On Cancel, the owner is always
        // told and the dialog is disposed, without any validation.
        if (button == buttons[OK_BUTTON]) {
            if (validateDialog())
            {
                setStatus(OK_BUTTON);
                ((DialogListener)myOwner).dialogFinished(OK_BUTTON);
                // Dispose the dialog if the status is delete...
                if (getReason() == DELETE_DIALOG) this.dispose();
                else this.setVisible(false);
            }
        }
        else
            if (button == buttons[CANCEL_BUTTON]) {
            setStatus(CANCEL_BUTTON);
            ((DialogListener)myOwner).dialogFinished(CANCEL_BUTTON);
            this.dispose();
        }
        else
            if (button == buttons[HELP_BUTTON]) {
            doHelpButton();
        }
    }//end event

} //end DlgSecurity1ACD class
