/*
 * Collects one SOCKS name server entry, a host name or IP address, for an owner that keeps the
 * existing entries in a MulColumn list. The constructor's reason selects add/update or delete
 * mode; in delete mode the field is read-only and validation is skipped. OK runs validateDialog,
 * whose failures disable the controls and show a message, and messageFinished re-enables them
 * afterwards. When the checks pass, the owner is notified through dialogFinished and reads the
 * value with getNameServer. setNameServer fills the field before the dialog is shown.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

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
 * This dialog gets a name server value from the user, used for SOCKS
 *  configuration.  Sets its position to the center of the owner's frame.
 */
public class DlgSOCKS1ACDn extends BaseDialog implements ActionListener,
  MessageListener {
  private ResourceBundle myBundle;
  /**
   * The owner's entry list; isDuplicate compares only column 0 of each row with the field.
   */
  private MulColumn myList;
  private Label lblNameServer;
  private TextField tfNameServer;
  private Panel centerPanel;
 private Frame myFrame;
  private ButtonPanel myButtonPanel = null;
  // For hooking up ok, cancel and help buttons.
  private static final String[] buttonLabels = new String[3];
  /**
   * These index both buttonLabels and the getButtons array, so handleButton assumes the two orders
   * match. The static label array is shared by every instance and rewritten by addButtonGUI.
   */
  private static final int OK_BUTTON = 0,  CANCEL_BUTTON = 1,  HELP_BUTTON = 2;
  private static final int MAX_BUTTONS_IN_ROW = 5;
  // Call by reference from client.
  private Component myOwner;
  // For GUI layout.
  private GridBagLayout gridBag = new GridBagLayout();
  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  /**
   * createGUI depends on setReason having run, because it checks getReason for delete mode.
   * myOwner is later cast to Container in setVisible and to DialogListener in handleButton, so it
   * must implement both.
   */
  public DlgSOCKS1ACDn(int reason, Container myOwner, MulColumn myList) {
    super(new Frame(), "", false,myOwner);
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
   * One GridBagLayout instance lays out both centerPanel, which holds the label and field, and the
   * dialog, which holds centerPanel above the button panel.
   */
  private void createGUI() {
    // Title.
    setTitle(myBundle.getString("DSN1_UPDATE_TITLE"));
    // Top.
    tfNameServer = new TextField("");
    lblNameServer = new Label(myBundle.getString("PS1_NAMESERVER"));
    // Center panel.
    centerPanel = new Panel();
    centerPanel.setLayout(gridBag);
    // Layout.
    setLayout(gridBag);
    // Add name server label and textfield.
    Utility.constrain(centerPanel, lblNameServer, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 0.0, 0, 0, 0, 0);
    Utility.constrain(centerPanel, tfNameServer, 0, 2, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
    // Add buttons.
    addButtonGUI(0, 3, MAX_BUTTONS_IN_ROW);
    // Add centerPanel.
    Utility.constrain(this, centerPanel, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);
    // Reason 2 is a delete request.
    if (getReason() == DELETE_DIALOG) {
      // The value put in by setNameServer stays shown but cannot be edited while deleting.
      tfNameServer.setEnabled(false);
      setTitle(myBundle.getString("DSN1_DELETE_TITLE"));
      lblNameServer.setEnabled(false);
    }
    // Set cursor focus on the text field.
    setCursorFocus(tfNameServer);
  }

  /**
   * Within this class only validateDialog calls this with false, and never in delete mode.
   */
  public void enableGUI(boolean flag) {
    Button[] buttons = myButtonPanel.getButtons();
    for (int i = 0; i < buttons.length; i++) {
      buttons[i].setEnabled(flag);
    }
    tfNameServer.setEnabled(flag);
  }

  private void doHelpButton() {
    // Help here goes through the inherited getHelp.
    getHelp("TCNBCSSO.htm");
  }

  public String getNameServer() {
    return tfNameServer.getText();
  }

  public void setNameServer(String ns) {
    tfNameServer.setText(ns);
  }

  /**
   * Returns false at the first failing check so the dialog stays open, in this order: empty field,
   * host-or-IP syntax, duplicate in myList, then Utility.isNoEntries. Each failure disables the
   * controls, shows the message with this dialog as listener, and refocuses the field.
   */
  private boolean validateDialog() {
    // Delete does not require validation.
    if (getReason() == DELETE_DIALOG) {
      return true;
    }
    // Check for empty fields.
    if (Utility.isEmptyTextField(tfNameServer)) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("DSN1_ENTER_NAME_SERVER"), true, this);
      setCursorFocus(tfNameServer);
      return false;
    }
    // Verify name server is ip addr or host name.
    if (!Cfg2Validation.IsValidHost_IPName(tfNameServer.getText())) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("IP_INVALID"), true, this);
      setCursorFocus(tfNameServer);
      return false;
    }
    // Check for duplicate.
    if (isDuplicate()) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"), true, this);
      setCursorFocus(tfNameServer);
      return false;
    }
    // Warn that there are no entries and let user decide.
    if (Utility.isNoEntries(tfNameServer)) {
      // MessageFormat substitutes the GLO_NO_ENTRIES text for {0} in the GLO_BAD_NO_ENTRIES
      // pattern.
      String nullString = myBundle.getString("GLO_NO_ENTRIES");
      String message = myBundle.getString("GLO_BAD_NO_ENTRIES");
      Object[] messageArguments = { nullString };
      MessageFormat formatter = new MessageFormat("");
      formatter.applyPattern(message);
      String output = formatter.format(messageArguments);
      enableGUI(false);
      showErrorDialog(output, true, this);
      setCursorFocus(tfNameServer);
      return false;
    }
    return true;
  }

  /**
   * Case-sensitive, untrimmed comparison with column 0, so "ns1" and "NS1" are not duplicates;
   * with no rows the loop does not run and the result is false.
   */
  public boolean isDuplicate() {
    boolean foundMatch = false;
    int itemCount = myList.getItemCount();
    String[] items;
    for (int i = 0; i < itemCount; i++) {
      items = myList.getItem(i);
      if (items[0].compareTo(tfNameServer.getText()) == 0) {
        foundMatch = true;
        break;
      }
    }
    return foundMatch;
  }

  /**
   * The choice is not used; this re-enables what validateDialog disabled before its message.
   */
  public void messageFinished(int choice) {
    enableGUI(true);
    requestFocus();
    getCursorFocus();
  }

  /**
   * Centering uses integer halves: for a frame at (0, 0) sized 801x601 and a 300x200 dialog, x = 0
   * + 400 - 150 = 250 and y = 0 + 300 - 100 = 200. This runs on hide as well as show.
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
        // Here OK only hides the dialog, even for a delete, so the owner can still call
        // getNameServer after dialogFinished(OK_BUTTON).
        setStatus(OK_BUTTON);
        ((DialogListener) myOwner).dialogFinished(OK_BUTTON);
        setVisible(false);
      }
    }
    else if (button == buttons[CANCEL_BUTTON]) {
      // Cancel never validates, and it disposes the dialog after notifying the owner.
      setStatus(CANCEL_BUTTON);
      ((DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);
      dispose();
    }
    else if (button == buttons[HELP_BUTTON]) {
      doHelpButton();
    }
  }
}
