package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Authorize;
import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.UserData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;
import COM.ibm.raleigh.tcpauth.client_admin_auth;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * Notebook page for entering a password twice. The stored password is never shown in the fields;
 * it is written to the Authorize object only after validatePage marks it updated.
 */
public class PgSecurity4 extends BasePage
                            implements ActionListener,
                             MessageListener {
  

  private ResourceBundle myBundle;
       
  private Label lblPageTitle;
  private Label lblPassword;
  private Label lblVerifyPW;
  private TextField tfPassword;
  private TextField tfVerifyPW;
  private Panel centerPanel;

  private ButtonPanel myButtonPanel = null;
 
  /**
   * Only the Undo button, at index UNDO_BUTTON.
   */
  private static final String[] buttonLabels = { null };

  // these labels must match the array above
  private static final int UNDO_BUTTON = 0;

  // layout shared by the page and its center panel
  GridBagLayout gridBag = new GridBagLayout();

  /**
   * Room for two buttons per row, although only Undo is defined.
   */
  private static final int MAX_BUTTONS_IN_ROW = 2;

  // handles to the shared data objects of the notebook profile
  private UserData myUserData;
  private Authorize myAuthorize;
  // proxy for the server this client works with
  private BaseProxy myServerProxy;

  private client_admin_auth myClientAuth;

  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  /** Create the notebook page.
  *
  */
  public PgSecurity4(Notebook myOwner) {
      this.myOwner = myOwner;
      // Must come before createMyPage, which reads every label from the bundle.
      myBundle = ClientMsg.getBundle();  
      createMyPage();
  }

 
  /** Create and layout the button panel, add labels for
  *  the buttons, and create a list of buttons in the button panel
  *  object. Finally register 'this' class as the button listener.
  *
  * @param gridX  column location offset, in the gridbag system.
  * @param gridY  row location offset, in the gridbag system.
  * @param maxButtonsInRow how many buttons in each row.
  */
  private void addButtonGUI(int gridX, int gridY,
                            int maxButtonsInRow) {

    // localize these labels
    buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");

    myButtonPanel = new ButtonPanel(this, buttonLabels,
                                    maxButtonsInRow);

    // add button panel
    Utility.constrain(this,
                      myButtonPanel,
                      gridX,
                      gridY,
                      GridBagConstraints.REMAINDER,
                      1,
                      GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.CENTER,
                      1.0,
                      0.0, 0, 0, 0, 0);

    listenToButtons(myButtonPanel);
  }


  /** Constructor calls this function to construct and layout
  *   all the controls within the view (GUI) of this page.
  *   Page layout uses java.awt.GridBagLayout.
  *
  * <ol>
  *   <li>Page title.
  *   <li>Center panel containing the password and verify
  *       password labels and fields.
  *   <li>Button panel. Undo button.
  * </ol>
  */
  private void createMyPage() {
      setBackground(Utility.NOTEBOOK_COLOR);

      // Add a label at the top of the notebook page
      lblPageTitle = new Label(myBundle.getString("PSC4_TITLE"));
      lblPassword = new Label(myBundle.getString("PSC4_PASSWORD"));
      lblVerifyPW = new Label(myBundle.getString("DSC1_VERIFY_PW"));
      tfPassword = new TextField();
      // Both fields echo '*' so the typed password is not displayed.
      tfPassword.setEchoChar('*');
      tfVerifyPW = new TextField();
      tfVerifyPW.setEchoChar('*');

      // let the page know what the layout is
      this.setLayout( gridBag);

      // start the Center Panel
      centerPanel = new Panel();
      centerPanel.setLayout( gridBag);

      // add page title
      Utility.constrain(this,
                        lblPageTitle,
                        0,
                        0,
                        GridBagConstraints.REMAINDER,
                        1,
                        GridBagConstraints.NONE,
                        GridBagConstraints.CENTER,
                        1.0, 0.2, 0, 0, 0, 0);
      // add lblPassword
      Utility.constrain(centerPanel,
                        lblPassword,
                        0,
                        1,
                        GridBagConstraints.RELATIVE,
                        1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        1.0, 1.0,
                        20, 10, 
                        0, 0);
      // add tfPassword
      Utility.constrain(centerPanel,
                        tfPassword,
                        1,
                        1,
                        GridBagConstraints.REMAINDER,
                        1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        1.0, 1.0,
                        20, 0, 0, 10);
      // add lblVerifyPW
      Utility.constrain(centerPanel,
                        lblVerifyPW,
                        0,
                        2,
                        GridBagConstraints.RELATIVE,
                        1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        1.0, 1.0,
                        20, 10, 
                        0, 0);
      // add tfVerifyPW
      Utility.constrain(centerPanel,
                        tfVerifyPW,
                        1,
                        2,
                        GridBagConstraints.REMAINDER,
                        1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        1.0, 1.0,
                        20, 0, 0, 10);


      // add the panel center to the screen
      Utility.constrain(this,
                        centerPanel,
                        0,
                        1,
                        0,
                        1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.CENTER,
                        1.0, 1.0, 10, 
                              20, 0, 0);

      // add the button panel
      addButtonGUI( 0, 2,
                    MAX_BUTTONS_IN_ROW);
      
      
  }

  


  /** Handle the Help button. */
  private void doHelpButton() {

    return;
  }

  /** Handle the Undo button. Discards the pending password
  *   change and clears the entry fields.
  *
  */
  private void doUndoButton() {

    // Must provide password each time.  Reset the
    // authorization values via setUpdated, setPassword
    myAuthorize.setUpdated(false);
    // With the flag cleared above, setDataFromGUI writes nothing until validatePage accepts a
    // non-empty password again.
    myAuthorize.setPassword( null, null);
    // Empties both fields.
    setGUIfromData();

  }



  /** Load the variables of this notebook page with the
  *  actual handles to data objects.
  *
  * @param proxy the server proxy that this client holds.
  */
  public void loadData( BaseProxy proxy) {
    // Must be called before setDataFromGUI, validatePage or Undo, since they all use myAuthorize.
    myServerProxy = proxy;
    myUserData = myServerProxy.getNotebookProfileDataHandle().getUserDataHandle();
    myAuthorize = myServerProxy.getNotebookProfileDataHandle().getAuthorizeHandle();
    
  }





  /** Capture the password from the page into the Authorize
  *  data object, if it has been changed.
  * 
  */
  public void setDataFromGUI() {
    // If there's any change of the password,
    // then update this data.  Otherwise don't.
    if( myAuthorize.isUpdated()) {
      // When validatePage set the flag, this text has passed its match and length checks.
      myAuthorize.setPassword( tfPassword.getText(), myClientAuth);
    }
    
  }

  /** Clear the password fields; the password must be
  *   provided again each time.
  */
  public void setGUIfromData() {
    // reset password, password2
    tfPassword.setText("");
    // The fields are always cleared here. The password is entered fresh rather than loaded from
    // data.
    tfVerifyPW.setText("");
  }


  /** Validate the data inside the GUI for this page.
  *  If any data is incorrect, present the viewer
  *  with an appropriate error message by calling
  *  <b>showMessageDialog</b>.
  *
  * @return TRUE: only if the data is correct.
  */
  public boolean validatePage() {

    // password min = 5 characters, max=20
    // if password does not match password2, generate error. 
    if(Utility.isEmptyTextField(tfPassword) && Utility.isEmptyTextField(tfVerifyPW)) {
      // Both fields empty means no change. The page is valid and the updated flag is left as it
      // was.
      return true;
    }

    // Checked before length, so a mismatch reports the match error. A single filled field also
    // fails here.
    if( !tfPassword.getText().equals(tfVerifyPW.getText())) {
      showMessageDialog( myBundle.getString("DSC1_PASSWORD_MATCH_ERROR"), this);
      return false;
    }
    // The accepted length is 5 to 20 characters inclusive: 4 fails here, and 21 fails below.
    if( !Utility.isEmptyTextField(tfPassword) && tfPassword.getText().length()<5) {
      showMessageDialog( myBundle.getString("DSC1_PASSWORD_LENGTH_ERROR"), this);
      return false;
    }
    if( !Utility.isEmptyTextField(tfPassword) && tfPassword.getText().length()>20) {
      showMessageDialog( myBundle.getString("DSC1_PASSWORD_LENGTH_ERROR"), this);
      return false;
    }

    // The password is marked for saving only after every check above has passed.
    if( !Utility.isEmptyTextField(tfPassword)) {
      myAuthorize.setUpdated(true);
    }

    return true;
  }

  /** Handler for an informational message dialog. Called when the
  * user dismisses the message dialog.
  * 
  *  -- implementation of the MessageListener interface.
  *
  * @param Reason  reason this message box is being sent to the user.
  */
  public void messageFinished(int Reason) {
    ((Component)myOwner).setEnabled(true);
    ((Component)myOwner).requestFocus();
    requestFocus();
}

  


  /** 
  * Perform the task belonging to the button pressed.
  *
  * @param b      the button to handle.
  */
  public void handleButton(Button b) {

    Button[] bb = myButtonPanel.getButtons();

    if (b == bb[UNDO_BUTTON]) {
      // Undo runs only when the user confirms it.
      if( isUndoConfirmed( this)) {
        doUndoButton();
      }
    } 

    return;
  }


}
