/*
 * Collects one SOCKS domain entry, a domain name or IP address, for an owner that keeps the
 * existing entries in a MulColumn list. The reason given to the constructor selects add/update or
 * delete mode; in delete mode the field is read-only and OK skips validation. On OK,
 * validateDialog either fails, disabling the controls until messageFinished re-enables them, or
 * passes, and the owner is told through dialogFinished before the dialog is hidden or disposed.
 * The owner fills the field with setDomain before showing and reads it back with getDomain.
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

public class DlgSOCKS1ACDd extends BaseDialog implements ActionListener,
  MessageListener {
  private ResourceBundle myBundle;
  /**
   * The owner's list of existing entries; isDuplicate reads only the first column of each row.
   */
  private MulColumn myList;
  private Label lblDomain;
  private TextField tfDomain;
  private Panel centerPanel;
  private ButtonPanel myButtonPanel = null;
  // For hooking up ok, cancel and help buttons.
  private static final String[] buttonLabels = new String[3];
  /**
   * These are positions both in buttonLabels and in the array returned by getButtons, so
   * handleButton relies on the two having the same order. The static label array is shared by all
   * instances and refilled by addButtonGUI.
   */
  private static final int OK_BUTTON = 0,  CANCEL_BUTTON = 1,  HELP_BUTTON = 2;
  private static final int MAX_BUTTONS_IN_ROW = 5;
  // Call by reference from client.
  private Component myOwner;
  // For GUI layout.
  private GridBagLayout gridBag = new GridBagLayout();
  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  /**
   * setReason must run before createGUI, which reads getReason to switch to delete mode. myOwner
   * must be a Container, for setVisible, and a DialogListener, for handleButton, or those casts
   * throw ClassCastException.
   */
  public DlgSOCKS1ACDd(int reason, Container myOwner, MulColumn myList) {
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
   * The single GridBagLayout instance is set on both centerPanel and the dialog; the label and
   * field go into centerPanel, which sits above the button panel.
   */
  private void createGUI() {
    // Title.
    setTitle(myBundle.getString("DSD1_UPDATE_TITLE"));
    // Top.
    tfDomain = new TextField("");
    lblDomain = new Label(myBundle.getString("PS1_DOMAIN"));
    // Center panel.
    centerPanel = new Panel();
    centerPanel.setLayout(gridBag);
    // Layout.
    setLayout(gridBag);
    // Add domain label and textfield.
    Utility.constrain(centerPanel, lblDomain, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 0.0, 0, 0, 0, 0);
    Utility.constrain(centerPanel, tfDomain, 0, 2, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
    // Add buttons.
    addButtonGUI(0, 3, MAX_BUTTONS_IN_ROW);
    // Add centerPanel.
    Utility.constrain(this, centerPanel, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0, 0, 10, 0, 0);
    // Reason 2 is a delete request.
    if (getReason() == DELETE_DIALOG) {
      // The field keeps the text from setDomain, so the entry being deleted stays visible but
      // cannot be edited.
      tfDomain.setEnabled(false);
      setTitle(myBundle.getString("DSD1_DELETE_TITLE"));
      lblDomain.setEnabled(false);
    }
    // Set cursor focus on the text field.
    setCursorFocus(tfDomain);
  }

  /**
   * In this class only validateDialog disables the controls, and it returns before that in delete
   * mode.
   */
  public void enableGUI(boolean flag) {
    Button[] buttons = myButtonPanel.getButtons();
    for (int i = 0; i < buttons.length; i++) {
      buttons[i].setEnabled(flag);
    }
    tfDomain.setEnabled(flag);
  }

  private void doHelpButton() {
    // Do help properties.
    HelpHandle.getHelp("TCNBCSSO.htm");
  }

  public String getDomain() {
    return tfDomain.getText();
  }

  public void setDomain(String domain) {
    tfDomain.setText(domain);
  }

  /**
   * Stops at the first failed check and returns false, which leaves the dialog open. The checks
   * run in order: empty field, domain or IP syntax, duplicate in myList, then Utility.isNoEntries.
   * Each failure disables the controls, shows a message with this dialog as listener, and puts
   * focus back on the field.
   */
  private boolean validateDialog() {
    // Delete does not require validation.
    if (getReason() == DELETE_DIALOG) {
      return true;
    }
    // Check for empty fields.
    if (Utility.isEmptyTextField(tfDomain)) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("DSD1_ENTER_DOMAIN"), true, this);
      setCursorFocus(tfDomain);
      return false;
    }
    // Verify domain name or ip addr
    if (!Cfg2Validation.IsValidDomain_IPName(tfDomain.getText())) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("DOMAIN_INVALID"), true, this);
      setCursorFocus(tfDomain);
      return false;
    }
    // Check for duplicate.
    if (isDuplicate()) {
      enableGUI(false);
      showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"), true, this);
      setCursorFocus(tfDomain);
      return false;
    }
    // Warn that there are no entries and let user decide.
    if (Utility.isNoEntries(tfDomain)) {
      // The GLO_NO_ENTRIES text is argument {0} for the GLO_BAD_NO_ENTRIES pattern; a pattern "{0}
      // is not allowed" would start its output with that text.
      String nullString = myBundle.getString("GLO_NO_ENTRIES");
      String message = myBundle.getString("GLO_BAD_NO_ENTRIES");
      Object[] messageArguments = { nullString };
      MessageFormat formatter = new MessageFormat("");
      formatter.applyPattern(message);
      String output = formatter.format(messageArguments);
      enableGUI(false);
      showErrorDialog(output, true, this);
      setCursorFocus(tfDomain);
      return false;
    }
    return true;
  }

  /**
   * The match is exact and case-sensitive, with no trimming, so "a.com", "A.com" and "a.com "
   * count as three different values. An empty list gives false.
   */
  public boolean isDuplicate() {
    boolean foundMatch = false;
    int itemCount = myList.getItemCount();
    String[] items;
    for (int i = 0; i < itemCount; i++) {
      items = myList.getItem(i);
      if ((items[0].compareTo(tfDomain.getText()) == 0)) {
        foundMatch = true;
        break;
      }
    }
    return foundMatch;
  }

  /**
   * The choice is ignored; this undoes the enableGUI(false) done before each error message.
   */
  public void messageFinished(int choice) {
    enableGUI(true);
    requestFocus();
    getCursorFocus();
  }

  /**
   * Integer centering example: a frame at (100, 50) sized 800x600 and a 300x200 dialog give x =
   * 100 + 400 - 150 = 350 and y = 50 + 300 - 100 = 250. The bounds and focus calls also run when
   * hiding.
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
        // The status is set and the owner notified before the dialog is disposed or hidden, so the
        // owner can still read getDomain while handling dialogFinished.
        setStatus(OK_BUTTON);
        ((DialogListener) myOwner).dialogFinished(OK_BUTTON);
        if (getReason() == DELETE_DIALOG) {
          dispose();
        }
        else {
          setVisible(false);
        }
      }
    }
    else if (button == buttons[CANCEL_BUTTON]) {
      // Cancel skips validation and always disposes the dialog.
      setStatus(CANCEL_BUTTON);
      ((DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);
      dispose();
    }
    else if (button == buttons[HELP_BUTTON]) {
      doHelpButton();
    }
  }
}
