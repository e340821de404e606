/*
 * Builds and runs an AWT dialog that adds, changes or deletes one SOCKS entry, made of a server
 * name, a destination IP address, a subnet mask, a user ID and a password. The constructor records
 * the reason, the owner and the MulColumn list of existing entries, then createGUI lays out the
 * form and the button panel. Setters and getters give access to each field's text. Pressing OK
 * runs validateDialog, which checks the fields in a fixed order and rejects a row already in the
 * list; only when every check passes is the owner told through DialogListener.dialogFinished. Each
 * failed check disables the controls before its error dialog, and messageFinished turns them back
 * on and restores the cursor field.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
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
 * DlgSOCKS3ACD class holds Dialog to update Socks3 permissions.
 */
public class DlgSOCKS3ACD extends BaseDialog implements ActionListener, MessageListener {

    /**
     * Localized strings for the title, labels, buttons and error messages; assigned in the
     * constructor before createGUI, which reads it.
     */
    private ResourceBundle myBundle;

    /**
     * Rows of existing entries; isDuplicate reads columns 0 to 2 of each row, and on change it
     * also uses the list's selected index.
     */
    private MulColumn     myList;
    private Label         lblSocksServer;
    private Label         lblIPaddress;
    private Label         lblSubnetMask;
    private Label         lblUserID;
    private Label         lblPassword;
    private Label         lblVerifyPW;

    /**
     * validateDialog checks the text of these fields as typed, with no trimming, and the getters
     * return that same text.
     */
    private TextField     tfSocksServer;
    private TextField     tfIPaddress;
    private TextField     tfSubnetMask;
    private TextField     tfUserID;
    private TextField     tfPassword;
    private TextField     tfVerifyPW;

    private Panel          centerPanel;
    /**
     * Held per instance; addButtonGUI builds it when the dialog is built, and enableGUI and
     * handleButton read this dialog's own panel.
     */
    private ButtonPanel     myButtonPanel = null;
    /**
     * Labels indexed by OK_BUTTON, CANCEL_BUTTON and HELP_BUTTON; addButtonGUI fills it from the
     * bundle, and because it is static, every instance of this dialog writes the same array.
     */
    private static final String buttonLabels[]   = new String[] { null, null, null };
    /**
     * handleButton picks the pressed button out of getButtons by these same indices, so they must
     * match the label positions in buttonLabels; MAX_BUTTONS_IN_ROW is passed to ButtonPanel as
     * maxButtons.
     */
    private static final int    OK_BUTTON        = 0,
                                CANCEL_BUTTON    = 1,
                                HELP_BUTTON      = 2,
                                MAX_BUTTONS_IN_ROW = 5;


    /**
     * The dialog is centered over this container's frame and reports OK and Cancel to it;
     * handleButton casts it to DialogListener, so an owner of any other type throws
     * ClassCastException.
     */
    private Component    myOwner;

    /**
     * GridBagLayout keeps its constraints per component, so the dialog and centerPanel can share
     * this one instance.
     */
    private GridBagLayout gridBag = new GridBagLayout();

    private static final String cStmt1 =
     "(c) Copyright Sample Company 1997. All rights reserved.\n";

    /***************************** Constructor ***********************************/
    public DlgSOCKS3ACD (int reason, Container owner,MulColumn list) {
        super (new Frame(), "", false, owner);

        // The reason must be set before createGUI, which reads getReason to disable fields and
        // switch to the delete title.
        setReason(reason);

        myOwner = owner;
        myList  = list;

        // The bundle must be loaded before createGUI, because every title, label and button text
        // comes from it.
        myBundle       = ClientMsg.getBundle();
        createGUI();
        // The fixed medium size is applied after the components exist; setVisible later centers
        // the dialog using this size.
        setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
    }

    /************************ addButtonGUI **************************************/
    private void addButtonGUI(int left, int top, int maxButtons)
    {
      buttonLabels[OK_BUTTON]        = myBundle.getString("GLO_OK");
      buttonLabels[CANCEL_BUTTON]    = myBundle.getString ("GLO_CANCEL");
      buttonLabels[HELP_BUTTON]      = myBundle.getString("GLO_HELP");

      myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtons);
      // The button panel goes into row 13 of the dialog's own grid, below centerPanel, which
      // createGUI places at row 0.
      Utility.constrain(this, myButtonPanel, left, top, 0, 1, 2, GridBagConstraints.CENTER,1.0,0.0,0,0,0,0);
      listenToButtons(myButtonPanel);
    }

    /********************************* createGUI **********************************
     *  Contains the panel and components.
     *****************************************************************************/
    private void createGUI() {

        //read resources for title and labels
        setTitle(myBundle.getString("DS3_UPDATE_TITLE"));

        tfSocksServer = new TextField("");
        tfIPaddress   = new TextField("");
        tfSubnetMask  = new TextField("");
        tfUserID      = new TextField("");
        tfPassword    = new TextField("");
        // Both password fields echo '*'; getText still returns the real characters, which
        // validateDialog compares and measures.
        tfPassword.setEchoChar('*');
        tfVerifyPW    = new TextField("");
        tfVerifyPW.setEchoChar('*');

        //create labels using names from the resource bundle
        lblSocksServer = new Label(myBundle.getString("PS3_SOCKS_SERVER"));
        lblSubnetMask  = new Label(myBundle.getString("PS3_SUBNET_MASK"));
        lblIPaddress   = new Label(myBundle.getString("PS3_DEST_IP_ADDR"));
        lblUserID      = new Label(myBundle.getString("PS3_USER_ID"));
        lblPassword    = new Label(myBundle.getString("PS3_PASSWORD"));
        lblVerifyPW    = new Label(myBundle.getString("PS3_VERIFY_PW"));

        //create the panel for center text fields
        centerPanel = new Panel();
        centerPanel.setLayout(gridBag);
        setLayout(gridBag);

        //add labels and text fields to panel
        Utility.constrain(centerPanel, lblSocksServer, 0, 1, 0, 1, 2, GridBagConstraints.WEST, 1.0, 0.0, 0, 0, 0, 0);
        // Each label sits in column 0 directly above its field, filling rows 1 to 12 of
        // centerPanel in label-field pairs.
        Utility.constrain(centerPanel, tfSocksServer, 0, 2, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 10,10);

        Utility.constrain(centerPanel, lblIPaddress, 0, 3, 0, 1, 2, GridBagConstraints.EAST, 1.0, 0.0, 0, 0, 0, 0);
        Utility.constrain(centerPanel, tfIPaddress, 0, 4, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 10,10);

        Utility.constrain(centerPanel, lblSubnetMask, 0, 5, 0, 1, 2, GridBagConstraints.EAST, 1.0, 0.0, 0, 0, 0, 0);
        Utility.constrain(centerPanel, tfSubnetMask, 0, 6, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

        Utility.constrain(centerPanel, lblUserID, 0, 7, 0, 1, 2, GridBagConstraints.EAST, 1.0, 0.0, 0, 0, 0, 0);
        Utility.constrain(centerPanel, tfUserID, 0, 8, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

        Utility.constrain(centerPanel, lblPassword, 0, 9, 0, 1, 2, GridBagConstraints.EAST, 1.0, 0.0, 0, 0, 0, 0);
        Utility.constrain(centerPanel, tfPassword, 0,10, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

        Utility.constrain(centerPanel, lblVerifyPW, 0,11, 0, 1, 2, GridBagConstraints.EAST, 1.0, 0.0, 0, 0, 0, 0);
        Utility.constrain(centerPanel, tfVerifyPW, 0,12, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

        //Add the buttons
        addButtonGUI(0,13,MAX_BUTTONS_IN_ROW);
        // centerPanel takes row 0 of the dialog's grid, above the buttons already placed at row
        // 13.
        Utility.constrain(this, centerPanel, 0, 0, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);

        // reason 2 is delete
        if (getReason() == DELETE_DIALOG) {
            // For a delete, the server, address and mask fields and all six labels are disabled
            // and the delete title is used; the user ID and password fields keep their enabled
            // state, and validateDialog returns true without checking anything.
            tfSocksServer.setEnabled(false);
            tfIPaddress.setEnabled(false);
            tfSubnetMask.setEnabled(false);
            setTitle(myBundle.getString("DS3_DELETE_TITLE"));

            lblSocksServer.setEnabled(false);
            lblIPaddress.setEnabled(false);
            lblSubnetMask.setEnabled(false);
            lblUserID.setEnabled(false);
            lblPassword.setEnabled(false);
            lblVerifyPW.setEnabled(false);
        }

        // Marks the server field as the one that getCursorFocus restores later, from setVisible
        // and from messageFinished.
        setCursorFocus(tfSocksServer);

    } //end createGUI


    /******************************** enableGUI **********************************
     * enable or disable the GUI
     ******************************************************************************/
    public void enableGUI(boolean state) {
        // Toggles every button and all six text fields together, leaving the labels as they are;
        // it is called with false before each error dialog and with true from messageFinished.
        Button[] buttons = myButtonPanel.getButtons();

        for (int i=0;i<buttons.length;i++)
            buttons[i].setEnabled(state);

        tfSocksServer.setEnabled(state);
        tfIPaddress.setEnabled(state);
        tfSubnetMask.setEnabled(state);
        tfUserID.setEnabled(state);
        tfPassword.setEnabled(state);
        tfVerifyPW.setEnabled(state);

    } // end enableGUI

    /************************ doHelpButton ***************************************
     *  The help button has been pressed
     ******************************************************************************/
    private void doHelpButton(){

        getHelp("TCNBC3SO.htm");
    }

    /*********************************************************************/
    //get & set methods
    /*********************************************************************/
    public String getIPaddress(){
        // The getters return the raw field text, the same strings that validateDialog and
        // isDuplicate compared.
        return tfIPaddress.getText();
    }

    public void setIPaddress(String ipAddr){
        tfIPaddress.setText(ipAddr);
    }

    public String getSocksServer(){
        return tfSocksServer.getText();
    }

    public void setSocksServer(String name){
        tfSocksServer.setText(name);
    }

    public String getSubnetMask(){
        return tfSubnetMask.getText();
    }

    public void setSubnetMask(String subnetmask){
        tfSubnetMask.setText(subnetmask);
    }

    public String getUserID() {
        return tfUserID.getText();
    }

    public void setUserID(String userID) {
        tfUserID.setText(userID);
    }

    public String getPassword() {
        return tfPassword.getText();
    }

    public void setPassword(String password) {
        tfPassword.setText(password);
    }

    public String getVerifyPW(){
        return tfVerifyPW.getText();
    }

    public void setVerifyPW(String password){
        tfVerifyPW.setText(password);
    }

    /************************* validateDialog ***********************************
     * check if all required input positions for the dialog is okay
     *****************************************************************************/
    private boolean validateDialog()
    {
        // If the Status of the dialog is Delete, then skip the validation,
        // else if the dialog status is Add or Update, then validate the data.
        if (getReason() == DELETE_DIALOG) return true;

        // The server, destination address, user ID and mask must all be non-empty, or else the
        // else branch shows DS3_FIELDS_RQD. The password may be empty, and an empty pair also
        // passes the match check.
        if ( !( (Utility.isEmptyTextField(tfSocksServer)) ||
                (Utility.isEmptyTextField(tfIPaddress))   ||
                (Utility.isEmptyTextField(tfUserID))      ||
                (Utility.isEmptyTextField(tfSubnetMask)) ) )
        {
            // The checks run in a fixed order and stop at the first failure. Each one disables the
            // controls, shows its message with this dialog passed along, moves focus to the field
            // at fault and returns false, so OK goes no further.
            if (!Cfg2Validation.IsValidHost_IPName(tfSocksServer.getText()))
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("HOST_INVALID"), true, this);
                setCursorFocus(tfSocksServer);
                return false;
            }
            // The destination address and the subnet mask go through the same TCP/IP address
            // check, with different messages and focus targets.
            if (!TcpipValidation.IsValidTcpipAddr(tfIPaddress.getText()))
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("IP_INVALID"), true, this);
                setCursorFocus(tfIPaddress);
                return false;
            }
            if (!TcpipValidation.IsValidTcpipAddr(tfSubnetMask.getText()))
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("SUBNET_INVALID"), true, this);
                setCursorFocus(tfSubnetMask);
                return false;
            }
            // The comparison is exact and case-sensitive; on a mismatch, focus returns to the
            // first password field.
            if (!tfPassword.getText().equals(tfVerifyPW.getText()))
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("DS3_PASSWORD_MATCH_ERROR"), true, this);
                setCursorFocus(tfPassword);
                return false;
            }
            // Up to 254 characters pass and 255 fail. Only tfPassword is measured, because the
            // previous check has already made the two fields equal.
            if (tfPassword.getText().length() > 254)
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("DS3_PASSWORD_LENGTH_ERROR"), true, this);
                setCursorFocus(tfPassword);
                return false;
            }
            // The duplicate scan runs only after every field is well formed; on a match, focus
            // goes to the destination address field.
            if (isDuplicate())
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"), true, this);
                setCursorFocus(tfIPaddress);
                return false;
            }
            if (Utility.isNoEntries(tfSocksServer))
            {
                Object[] substitute = new Object[] { myBundle.getString("GLO_NO_ENTRIES") };
                // MessageFormat fills the placeholders of the GLO_BAD_NO_ENTRIES pattern with the
                // GLO_NO_ENTRIES text, giving one finished message.
                String msgFormat = MessageFormat.format(myBundle.getString("GLO_BAD_NO_ENTRIES"), substitute);

                enableGUI(false);
                showErrorDialog(msgFormat, true, this);
                setCursorFocus(tfSocksServer);
                return false;
            }
            // Reached only when every check above has passed.
            return true;
        } // end if -- tfSocksServer, etc...
        else
        {
            enableGUI(false);
            showErrorDialog(myBundle.getString("DS3_FIELDS_RQD"), true, this);
            setCursorFocus(tfSocksServer);
            return false;
        }
    } // end validateDialog()


    /********************************* isDuplicate ********************************
     * check for a duplicate
     ******************************************************************************/
    public boolean isDuplicate()

    {
      boolean result = false;
      // Columns 0, 1 and 2 hold the server, destination IP and mask. All three must match exactly,
      // with case and spaces counting. User ID and password play no part. On update the selected
      // row is the entry itself and is skipped; every other row is compared.
      int listSize = myList.getItemCount();
      String colValues[];

      for (int i = 0; i < listSize; i++)
      {
        if (getReason() == CHANGE_DIALOG && i == myList.getSelectedIndex()) continue;
        colValues = myList.getItem(i);
        if ( (colValues[1].compareTo(tfIPaddress.getText()) == 0) &&
             (colValues[0].compareTo(tfSocksServer.getText()) == 0) &&
             (colValues[2].compareTo(tfSubnetMask.getText()) == 0) )
          {
                result = true;
                // Stops at the first match; an empty list, or one whose only row is the selected
                // row on change, returns false.
                break;
          }
      }
      return (result);
    }


    /*************************** messageFinished ********************************
     * This dialog now has control
     ******************************************************************************/
    public void messageFinished(int status) {
        // Counterpart of the enableGUI(false) call made before each error dialog: it turns the
        // controls back on, asks focus for the dialog and restores the field chosen with
        // setCursorFocus.
        enableGUI(true);
        requestFocus();             // Requests this Dialog to get input focus.
        getCursorFocus();
    }

    /**************************** setVisible ************************************
     * Center the dialog over the owning frame and show or hide it.
     ****************************************************************************/
    public void setVisible(boolean visible) {
        Component ownerFrame;
        Dimension dim;
        Point     loc;
        Dimension dialogSize;

        // Get bounds of the owning Frame.
        ownerFrame = Utility.getFrame((Container) myOwner);
        dim = ownerFrame.getSize();
        loc = ownerFrame.getLocation();

        dialogSize = this.getSize();
        this.setBounds(loc.x+dim.width/2-dialogSize.width/2,
                       loc.y+dim.height/2-dialogSize.height/2,
                       dialogSize.width,
                       dialogSize.height);
        // Bounds are set before the dialog is shown, so it appears already centered; they are also
        // recomputed when it is hidden.
        super.setVisible(visible);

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

        // On OK, the owner hears of it only after validateDialog returns true, and the dialog is
        // then hidden, not disposed. On Cancel, the owner is told without any validation and the
        // dialog is disposed. In both cases setStatus runs before dialogFinished.
        if (button == buttons[OK_BUTTON]) {
            if (validateDialog()) {
                setStatus(OK_BUTTON);
                ( (DialogListener) myOwner).dialogFinished(OK_BUTTON);
                this.setVisible(false);
            }
        }
        else
        if (button == buttons[CANCEL_BUTTON]) {
            setStatus(CANCEL_BUTTON);
            ( (DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);
            this.dispose();
        }
        else
        if (button == buttons[HELP_BUTTON]) {
            doHelpButton();
        }
    }

} //end DlgSOCKS3ACD class
