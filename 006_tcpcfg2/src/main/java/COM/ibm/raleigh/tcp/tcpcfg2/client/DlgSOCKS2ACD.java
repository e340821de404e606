/*
 * Collects a SOCKS destination as an IP address and subnet mask pair, for an owner that holds
 * existing pairs in a MulColumn list. The constructor's reason chooses add/update or delete mode;
 * in delete mode both fields are read-only and OK skips validation. OK runs validateDialog, whose
 * failures disable the controls and show a message until messageFinished re-enables them. On
 * success the owner is notified through dialogFinished and the dialog is only hidden, so the owner
 * can read getIPaddress and getSubnetMask. Both fields are filled with the setters before showing.
 */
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
 * This dialog gets a destination IP address and subnet mask from the user,
 *  used for SOCKS configuration.  Sets its position to the center of the
 *  owner's frame.
 */
public class DlgSOCKS2ACD extends BaseDialog implements ActionListener,
  MessageListener {
  private ResourceBundle myBundle;
  /**
   * The owner's entry list; isDuplicate reads column 0 as the address and column 1 as the mask.
   */
  private MulColumn myList;
  private Label lblIPaddress;
  private Label lblSubnetMask;
  private TextField tfIPaddress;
  private TextField tfSubnetMask;
  private Panel centerPanel;
  private ButtonPanel myButtonPanel = null;
  // For hooking up ok, cancel and help buttons.
  private static final String[] buttonLabels = new String[3];
  /**
   * These index both buttonLabels and the getButtons array, so handleButton needs both in the same
   * order. The static label array is shared across instances and refilled by addButtonGUI.
   */
  private static final int OK_BUTTON = 0,  CANCEL_BUTTON = 1,  HELP_BUTTON = 2;
  private static final int MAX_BUTTONS_IN_ROW = 5;
  // Call by reference from client.
  private Component myOwner;
  // For GUI layout.
  private GridBagLayout gridBag = new GridBagLayout();
  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  /**
   * setReason comes first because createGUI reads getReason to build delete mode. myOwner is cast
   * to Container in setVisible and to DialogListener in handleButton, so it must be both.
   */
  public DlgSOCKS2ACD(int reason, Container myOwner, MulColumn myList) {
    super(new Frame(), "", false, myOwner);
    setReason(reason);
    this.myOwner = myOwner;
    this.myList = myList;
    myBundle = ClientMsg.getBundle();
    createGUI();
    setSize(Utility.getDimension(Utility.SIZE_SMALL));
  }

  private void addButtonGUI(int gridx, int gridy, int max_buttons_in_row) {
    // Buttons.
    buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
    buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
    buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");
    myButtonPanel = new ButtonPanel(this, buttonLabels, max_buttons_in_row);
    Utility.constrain(this, myButtonPanel, gridx, gridy, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
    super.listenToButtons(myButtonPanel);
  }

  /**
   * centerPanel holds the address label and field, then the mask label and field, one per row; the
   * dialog places centerPanel above the button panel. The same GridBagLayout instance is used by
   * both containers.
   */
  private void createGUI() {
    // Title.
    setTitle(myBundle.getString("DS2_UPDATE_TITLE"));
    // Top.
    tfIPaddress = new TextField("");
    tfSubnetMask = new TextField("");
    lblSubnetMask = new Label(myBundle.getString("PS2_SUBNET_MASK"));
    lblIPaddress = new Label(myBundle.getString("PS2_DEST_IP_ADDR"));
    // Center panel.
    centerPanel = new Panel();
    centerPanel.setLayout(gridBag);
    // Layout.
    setLayout(gridBag);
    // Add tcpipAddr/subnetMask textfields.
    Utility.constrain(centerPanel, lblIPaddress, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 0.0, 0, 0, 0, 0);
    Utility.constrain(centerPanel, tfIPaddress, 0, 2, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 10, 10);
    Utility.constrain(centerPanel, lblSubnetMask, 0, 3, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 0.0, 0, 0, 0, 0);
    Utility.constrain(centerPanel, tfSubnetMask, 0, 4, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
    // Add buttons.
    addButtonGUI(0, 5, MAX_BUTTONS_IN_ROW);
    // Add centerPanel.
    Utility.constrain(this, centerPanel, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);
    // Reason 2 is a delete request.
    if (getReason() == DELETE_DIALOG) {
      // The values from the setters stay visible but locked, showing which pair is being deleted.
      tfIPaddress.setEnabled(false);
      tfSubnetMask.setEnabled(false);
      setTitle(myBundle.getString("DS2_DELETE_TITLE"));
      lblIPaddress.setEnabled(false);
      lblSubnetMask.setEnabled(false);
    }
    // Set cursor focus on the IP address field.
    setCursorFocus(tfIPaddress);
  }

  /**
   * Both text fields are switched along with every button; in this class only validateDialog
   * passes false.
   */
  public void enableGUI(boolean flag) {
    Button[] buttons = myButtonPanel.getButtons();
    for (int i = 0; i < buttons.length; i++) {
      buttons[i].setEnabled(flag);
    }
    tfIPaddress.setEnabled(flag);
    tfSubnetMask.setEnabled(flag);
  }

  private void doHelpButton() {
    getHelp("TCNBC2SO.htm");
  }

  public String getIPaddress() {
    return tfIPaddress.getText();
  }

  public void setIPaddress(String ipAddr) {
    tfIPaddress.setText(ipAddr);
  }

  public String getSubnetMask() {
    return tfSubnetMask.getText();
  }

  public void setSubnetMask(String subnetMask) {
    tfSubnetMask.setText(subnetMask);
  }

  /**
   * Returns false at the first failed check so the dialog stays open. The order is: either field
   * empty, address syntax, mask syntax, duplicate pair, then Utility.isNoEntries on the address
   * field. Each failure disables the controls, shows the message with this dialog as listener, and
   * sets focus.
   */
  private boolean validateDialog() {
    // Delete does not require validation.
    if (getReason() == DELETE_DIALOG) {
      return true;
    }
    // Check for empty fields.
    if (Utility.isEmptyTextField(tfIPaddress) || Utility.isEmptyTextField(tfSubnetMask)) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("DS2_FIELDS_RQD"), true, this);
      setCursorFocus(tfIPaddress);
      return false;
    }
    // Make sure it is a valid IP address.
    if (!TcpipValidation.IsValidTcpipAddr(tfIPaddress.getText())) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("IP_INVALID"), true, this);
      setCursorFocus(tfIPaddress);
      return false;
    }
    // Make sure the subnet mask is correct.
    if (!(TcpipValidation.IsValidTcpipAddr(tfSubnetMask.getText()))) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("SUBNET_INVALID"), true, this);
      setCursorFocus(tfSubnetMask);
      return false;
    }
    // Check for duplicate.
    if (isDuplicate()) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"), true, this);
      setCursorFocus(tfIPaddress);
      return false;
    }
    // Warn that there are no entries and let user decide.
    if (Utility.isNoEntries(tfIPaddress)) {
      // The GLO_NO_ENTRIES text fills {0} in the GLO_BAD_NO_ENTRIES pattern before the message is
      // shown.
      String nullString = myBundle.getString("GLO_NO_ENTRIES");
      String message = myBundle.getString("GLO_BAD_NO_ENTRIES");
      Object[] messageArguments = { nullString };
      MessageFormat formatter = new MessageFormat("");
      formatter.applyPattern(message);
      String output = formatter.format(messageArguments);
      enableGUI(false);
      showErrorDialog(output, true, this);
      setCursorFocus(tfIPaddress);
      return false;
    }
    return true;
  }

  public boolean isDuplicate() {
    boolean foundMatch = false;
    int itemCount = myList.getItemCount();
    String[] items;
    for (int i = 0; i < itemCount; i++) {
      items = myList.getItem(i);
      if ((items[0].compareTo(tfIPaddress.getText()) == 0) && (items[1].compareTo(tfSubnetMask.getText()) == 0)) {
        foundMatch = true;
        break;
      }
    }
    return foundMatch;
  }

  /**
   * The choice is ignored; this reverses the enableGUI(false) done before each validation message.
   */
  public void messageFinished(int choice) {
    enableGUI(true);
    requestFocus();
    getCursorFocus();
  }

  /**
   * Integer centering example: a frame at (100, 50) sized 800x600 with a 300x200 dialog gives x =
   * 350 and y = 250. The bounds and focus calls run on hide too.
   */
  public void setVisible(boolean flag) {
    // Center the dialog on the frame.
    Component frame = Utility.getFrame((Container) myOwner);
    Dimension size = frame.getSize();
    Point point = frame.getLocation();
    Dimension dialogSize = getSize();
    setBounds(point.x + size.width / 2 - dialogSize.width / 2, point.y + size.height / 2 - dialogSize.height / 2, dialogSize.width, dialogSize.height);
    super.setVisible(flag);
    FocusKeeper.setFocusWindow(this);
    getCursorFocus();
  }

  public void handleButton(Button button) {
    Button[] buttons = myButtonPanel.getButtons();
    if (button == buttons[OK_BUTTON]) {
      if (validateDialog()) {
        // The status is stored and the owner notified before hiding. The dialog is not disposed,
        // even for a delete, so both getters still work afterward.
        setStatus(OK_BUTTON);
        ((DialogListener) myOwner).dialogFinished(OK_BUTTON);
        setVisible(false);
      }
    }
    else if (button == buttons[CANCEL_BUTTON]) {
      // Cancel skips every check and disposes the dialog after notifying the owner.
      setStatus(CANCEL_BUTTON);
      ((DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);
      dispose();
    }
    else if (button == buttons[HELP_BUTTON]) {
      doHelpButton();
    }
  }
}
