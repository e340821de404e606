package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Validation;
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
 * DlgSecurity2ACD displays the Dialog for adding, changing and displaying 
 *   host, domain and user security entries
 **/
public class DlgSecurity2ACD extends BaseDialog implements java.awt.event.ActionListener, MessageListener { 

  private  ResourceBundle myBundle;
  private MulColumn myList;

  private Label lblHostname;
  private Label lblDomainname;
  private Label lblUser;
  
  private TextField htfHostname;
  private TextField tfDomainname;
  private TextField tfUser;

  private java.awt.Panel centerPanel;

  // Buttons - the button panel is a subclass of panel with
  // methods to set the # of buttons per line and to
  // take in the button labels (a string array) so it can
  // "create itself".

  // We add a reference to 'myButtonPanel' so that we can reference
  //  it in this class (ex. to disable the buttons during
  // a send command)
  private ButtonPanel myButtonPanel = null;

  private static final String[] buttonLabels = {
    null,  // OK
    null,  // Cancel
    null}; // Help

  // Position of/index into button array - keep
  // a constant if possible
  private static final int OK_BUTTON     = 0;
  private static final int CANCEL_BUTTON = 1;
  private static final int HELP_BUTTON   = 2;

  // # of buttons to display on a line
  private static final int MAX_BUTTONS_IN_ROW = 5;

  private java.awt.Component myOwner;
  private GridBagLayout gridBag = new GridBagLayout();

  /**
   * ctor for ADD and CHANGE --
   * Constructs a non-modal dialog
   * @param status - status that dialog was invoked in 
   *          ADD or CHG
   * @param myOwner - parent on whose behalf this dialog works
   * @param list - list of the existing entries, used for the duplicate check
   */
  public DlgSecurity2ACD(int status, Container myOwner, MulColumn list) {
    // false  = non-modal
    super((java.awt.Frame)new Frame(), "", false, (java.awt.Container)myOwner);

    // myOwner has to implement 'dialogFinished' method
    setReason(status);
    // The bundle and the reason must be set before createGUI, which reads labels from the bundle
    // and checks getReason().
    myBundle = ClientMsg.getBundle();
    this.myOwner = myOwner;
    this.myList = list;

    // "create" the GUI
    createGUI();

    setSize(Utility.getDimension(Utility.SIZE_MEDIUM));

  }

  /**
   * ctor for DISPLAY --
   * @param status - status that dialog was invoked in 
   * @param myOwner - parent on whose behalf this dialog works
   * */
  public DlgSecurity2ACD(int status, Container myOwner) {
     
    // false  = non-modal
    super((java.awt.Frame)new Frame(), "", false, (java.awt.Container)myOwner);

    // myOwner has to implement 'dialogFinished' method
    this.setReason(status);
    // This constructor leaves myList null. validateDialog returns before isDuplicate when reason
    // is 2, but calling isDuplicate on a dialog built here would throw NullPointerException.
    myBundle = ClientMsg.getBundle();
    this.myOwner = myOwner;

    // "create" the GUI
    createGUI();

    setSize(Utility.getDimension(Utility.SIZE_MEDIUM));

  } 

  /**
   * Adds the ButtonPanel to the main panel
   */
  private void addButtonGUI(int gridx, int gridy, int buttonsInRow) {  

    buttonLabels[OK_BUTTON]     = myBundle.getString("GLO_OK");
    buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
    buttonLabels[HELP_BUTTON]   = myBundle.getString("GLO_HELP");

    myButtonPanel = new ButtonPanel(this, buttonLabels, buttonsInRow);

    Utility.constrain(this, myButtonPanel, gridx, gridy,
        GridBagConstraints.REMAINDER,
        1,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
        1.0, 0.0,  // wtx, wty
        0,0,0,0); // top, left, bottom, right

    // Listen to the buttons
    this.listenToButtons(myButtonPanel);


  }

  /**
   * The GUI for the host name, domain name and user fields
   */
  private void createGUI() {

    this.setTitle(myBundle.getString("DSC2ACD_TITLE"));

    htfHostname = new TextField();
    tfDomainname = new TextField();
    tfUser = new TextField();

    lblHostname = new Label(myBundle.getString("DSC2ACD_HOST_NAME"));
    lblDomainname = new Label(myBundle.getString("DSC2ACD_DOMAIN_NAME"));
    lblUser = new Label(myBundle.getString("DSC2ACD_USER"));



    // If DISPLAY...
    if (getReason() == DELETE_DIALOG) {
      // In display mode (reason 2), the fields and labels are grayed out. validateDialog accepts
      // everything in this mode.
      htfHostname.setEnabled(false);
      tfDomainname.setEnabled(false);
      tfUser.setEnabled(false);
      
      lblHostname.setEnabled(false);
      lblDomainname.setEnabled(false);
      lblUser.setEnabled(false);

    } 

    centerPanel = new Panel();
    centerPanel.setLayout(gridBag);

    this.setLayout(gridBag);

    // This is a single column with each label on its own row above its field. Labels get weighty 0
    // and fields weighty 1.0, so extra height goes to the fields.
    Utility.constrain(centerPanel, lblHostname, 0, 1, GridBagConstraints.REMAINDER, 
    		1, 2, java.awt.GridBagConstraints.WEST, 1.0, 0.0, 0, 10, 0, 0);
    Utility.constrain(centerPanel, htfHostname, 0, 2, 
    		GridBagConstraints.REMAINDER, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
    Utility.constrain(centerPanel, lblDomainname, 0, 3, GridBagConstraints.REMAINDER, 
    		1, 2, java.awt.GridBagConstraints.WEST, 1.0, 0.0, 0, 10, 0, 0);
    Utility.constrain(centerPanel, tfDomainname, 0, 4, 
    		GridBagConstraints.REMAINDER	, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
    Utility.constrain(centerPanel, lblUser, 0, 5, GridBagConstraints.REMAINDER	, 
    		1, 2, java.awt.GridBagConstraints.WEST, 1.0, 0.0, 0, 10, 0, 0);
    Utility.constrain(centerPanel, tfUser, 0, 6, 
    		GridBagConstraints.REMAINDER	, 1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);


	// The center panel sits at row 0 and the buttons at row 1.
	Utility.constrain(this, centerPanel, 0, 0, GridBagConstraints.REMAINDER, 
    		1, 2, java.awt.GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);

    // Add the buttons below the fields
    addButtonGUI(0, 1, MAX_BUTTONS_IN_ROW);

  }


  /**
   * Given a boolean, disable all the visual components, or enable all.  
   * The user may not change anything (entry fields, buttons) while an error
   * message is displayed
   * @param enable  boolean value - if true, enable (make active) all
   *    components, if false, disable (make grayed out) all components
   **/
  public void enableGUI(boolean enable) {

    // Labels are not touched here, only the buttons and the three entry fields.
    Button[] buttons = myButtonPanel.getButtons();

    for (int i=0; i<buttons.length; i++) {
      buttons[i].setEnabled(enable);
    }

    htfHostname.setEnabled(enable);
    tfDomainname.setEnabled(enable);
    tfUser.setEnabled(enable);

  }


  /**
   * The help button was pressed, show the help page.
   **/
  private void doHelpButton() {
    HelpHandle.getHelp("TCNBCRS.htm");

  }

  public String getDomainname() {
    return tfDomainname.getText();
  }

  public void setDomainname(String domainname) {
    tfDomainname.setText(domainname);
  }

  public String getHostname() {
    return htfHostname.getText();
  }

  public void setHostname(String hostname) {
    htfHostname.setText(hostname);
  }

  public String getUser() {
    return tfUser.getText();
  }

  public void setUser(String user) {
    tfUser.setText(user);
  }


  /** 
   * Validation, called when the user hits the OK button.
   *
   * @return boolean   true if the dialog has valid values otherwise false
   */
   private boolean validateDialog() {

	String report;

    // Skip validation for DISPLAY mode
    if (getReason() == DELETE_DIALOG) {
      return true;
    }

    // Is the host name or domain name field empty??
    if (Utility.isEmptyTextField(htfHostname) || 
        Utility.isEmptyTextField(tfDomainname)) {

      // Popup an error message - halt any sending
      enableGUI(false);

      // One message covers a blank host or a blank domain. The user field is not required.
      report = myBundle.getString("DSC2ACD_FIELDS_RQD");
      showErrorDialog(report, true, this);

      return false;
    }
	  
	// Checks run in order: required fields, host syntax, domain syntax, duplicate, then bad
	// strings. The first failure shows its message and stops.
	if (Cfg2Validation.IsValidHost_IPName(htfHostname.getText()) == false) {
		enableGUI (false);	
		report = myBundle.getString("HOST_INVALID");
        showErrorDialog(report, true, this);
		return false;
	}

	if (Cfg2Validation.IsValidDomain_IPName(tfDomainname.getText()) == false) {
		enableGUI (false);	
		report = myBundle.getString("DOMAIN_INVALID");
        showErrorDialog(report, true, this);
		return false;
	} 

    // Check the existing list entries for this new entry 
    if (isDuplicate()) {
      enableGUI(false);

      report = myBundle.getString("GLO_DUPLICATE_ENTRY");
      showErrorDialog(report, true, this);

      return false;
    }


    //  Bad strings
    boolean isNoBlank = Utility.isNoEntries(htfHostname);
    		
    // Only the host name field goes through this check.
    if (isNoBlank) {
		
		Object[] args = { myBundle.getString("GLO_NO_ENTRIES")
						};

		  // The GLO_NO_ENTRIES text fills the {0} slot of the GLO_BAD_NO_ENTRIES pattern.
		  MessageFormat fmtStatus = 
			new MessageFormat (myBundle.getString ( "GLO_BAD_NO_ENTRIES" ));

		  String message = fmtStatus.format(args);

      
		  enableGUI(false);
		  // and actually 'display' the error in a popup dialog  
		  showErrorDialog(message, true, this);

		  return false;
    }


    return(true);

  }


 /**
 *  The error message has finished, we can now enable the GUI again and
 * give the focus back to the OK button.
 *
 * @param status  finish status of the message.  
 */
  public void messageFinished(int status) {
    enableGUI(true);
    requestFocus(); 
    // This is called when an error popup from validateDialog closes. It undoes the
    // enableGUI(false) made before each popup.
    myButtonPanel.getButtons()[OK_BUTTON].requestFocus();
  }

  /**
   * Overide from Dialog - put the dialog in the center of it's parent
   */
  public void setVisible(boolean visible) {
    // Every call, including setVisible(false), re-centers the dialog on the owner's frame.
    java.awt.Component frame = Utility.getFrame((java.awt.Container) myOwner);
    java.awt.Dimension dim = frame.getSize();
    java.awt.Point loc = frame.getLocation();
    java.awt.Dimension dlgDim = this.getSize();
    this.setBounds(loc.x + dim.width / 2 - dlgDim.width / 2,
    		loc.y + dim.height / 2 - dlgDim.height / 2, dlgDim.width,
    		dlgDim.height);
    super.setVisible(visible);
	
	FocusKeeper.setFocusWindow(this);
	
  }

  /**
   * Iterates through the list to determine whether this is a duplicate entry
   *
   * @return boolean true if duplicate found otherwise false
   */
  public boolean isDuplicate() {
    String[] entry;

    // isNew becomes true when a duplicate is found. A row counts as a duplicate only if columns 0,
    // 1 and 2 (host, domain, user) all match exactly and case-sensitively. The same host and
    // domain with another user is not a duplicate.
    boolean isNew = false;
    int totalEntries = myList.getItemCount();

    for (int i = 0; i < totalEntries; i++) {

      entry = myList.getItem(i);

    	if ((entry[0].compareTo(htfHostname.getText()) == 0 ) && (entry[1].compareTo(tfDomainname.getText()) == 0 ) && (entry[2].compareTo(tfUser.getText()) == 0 )) {
			isNew = true;
			break;
      }
    }

    return isNew;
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

      // Validate the values
      if (validateDialog() == true) {

        this.setStatus(OK_BUTTON);


        // myOwner MUST implement DialogListener which allows this to call the
        // 'dialogFinished' method on its Owner (usually parent) passing it the
        // button (int) constant pressed.
        ((DialogListener) myOwner).dialogFinished(OK_BUTTON);

        // The owner is told before the dialog is hidden or disposed, so it can still read the
        // fields through the getters. Display disposes the dialog, while add and change only hide
        // it.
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
