/*
 * Builds and runs a single-tab dialog for a domain's dynamic update options: a secured/presecured
 * mode choice with a key-generation button, several checkboxes, and two numeric fields. The owning
 * DomainObjectMgr fills the dialog through the public setters and reads it back through the
 * getters. Checkbox changes, whether clicked, toggled with Enter or set through a setter,
 * re-enable or disable the dependent fields so each field is editable only when its checkbox is
 * on. OK saves through the owner only after validateFields accepts the numeric entries. Cancel and
 * closing the window both hand the frame back through CancelAndExit. The key-generation frame is
 * created on first use, and its host list and directory are held here until it exists.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.BorderPanel;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Dynamic DNS Server Options Notebook Class
 */

class DynamicOptionsFrame extends Frame implements WindowListener,
                                          ActionListener, ItemListener,
                                          TabViewEventListener, KeyListener {

  private static final String cStmt1 =
  "(c) Copyright Example Corp 1997. All rights reserved.\n";

  /**
   * Values returned by getSecurityMode and accepted by setSecurityMode; setSecurityMode treats any
   * value other than PRESECURED as SECURED.
   */
  public static final int SECURED = 0;
  public static final int PRESECURED = 1;
  /**
   * Field numbers for requestFocus(int); only SECURED_FIELD maps to a component, and any other
   * number does nothing.
   */
  public static final int FIRST_FIELD = 0;
  public static final int SECURED_FIELD = FIRST_FIELD;

  /**
   * Inclusive hour range enforced both by setExpireTime, which ignores values outside it, and by
   * validateFields before saving.
   */
  private static final int SIG_EXPIRE_HOUR_MIN = 0;
  private static final int SIG_EXPIRE_HOUR_MAX = 23;

  private static final int BACKUP_COUNT_MIN = 0;
  private static final int BACKUP_COUNT_MAX = 10;

  private static final int NUM_TEXT_COLUMNS = 10;
  private static final int NUM_TEXT_FIELDS = 5;

  /**
   * Positions in tabNodes; with NUM_TABS at 1, the options tab is both the first and the only tab.
   */
  private static final int TABVIEW_DYNAMIC_OPTIONS_INDEX = 0;
  private static final int TABVIEW_FIRST_INDEX = 0;
  private static final int NUM_TABS = 1;

  /**
   * Number of buttons in the button panel.
   */
  private static final int NUM_BUTTONS = 3;

  /**
   * The location of the ok button in the buttons array.
   */
  private static final int OK_BUTTON = 0;

  /**
   * The location of the cancel button in the buttons array.
   */
  private static final int CANCEL_BUTTON = 1;

  /**
   * The location of the help button in the buttons array.
   */
  private static final int HELP_BUTTON = 2;

  /**
   * Owner that supplies the resource bundle and the current domain name and receives the save,
   * cancel and help requests.
   */
  private DomainObjectMgr               parent;
  private ResourceBundle                resources;

  private BorderPanel                   securityModePanel;
  /**
   * Last security mode set or read; getSecurityMode refreshes it from the checkbox group, so the
   * user's choice wins over the last setter call.
   */
  private int                           securityMode = SECURED;
  private CheckboxGroup                 cbgForSecurityMode;
  private Checkbox                      secured;
  private Checkbox                      preSecured;
  private Button                        generateKeysButton;
  private Checkbox                      noKeyToSec;
  private Checkbox                      backup;
  private Checkbox                      expiredSIG;
  private Label                         expiredSIGTimeLabel;
  private TextField                     expiredSIGTime;
  private Checkbox                      timeSync;
  private Checkbox                      forwardTime;
  private Checkbox                      override;
  private Label                         overrideTimeLabel;
  private TextField                     overrideTime;
  private Label                         timeRange;

  private Panel                         optionsPanel;

  /**
   * Created lazily the first time Generate Keys is pressed, then reused for later presses.
   */
  private GenerateKeysFrame             genKeys;

  private Button                        buttons[];
  private String                        buttonLabels[];
  private ButtonPanel                   buttonPanel;

  private TabView                       tabView;
  private TabViewNode                   tabNodes[];

  private FontsForCanvas                ffcFont =
                                      new FontsForCanvas(new Font("Helvetica", Font.PLAIN, 12),
                                                         new Font("Helvetica", Font.BOLD, 12));
  private ColorsForCanvas               cfcColor =
                                      new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR,
                                                          DDNSUtility.TEXT_COLOR,
                                                          DDNSUtility.HIGHLIGHT_COLOR);
  /**
   * Holds the most recent validation message box; each failed validation replaces it with a new
   * one.
   */
  private msgBox                        invalidFieldBox;
  /**
   * Pending host list and directory for key generation, kept until genKeys is created and then
   * passed to it in handleButton.
   */
  private String                        hostsForKeysList[];
  private String                        directoryForKeys;

  /**
   * Constructor
   *
   * @param p the domain object manager owning this frame
   */
  public DynamicOptionsFrame(DomainObjectMgr p) {
    super();

    setResizable(false);

    parent = p;
    // The bundle must be set before initComponents, because every label, button and tab size is
    // read from it.
    resources = parent.MyParent.clientResources;
    setTitle(resources.getString("DYNAMIC_OPTIONS_FRAME_NAME"));
    setBackground(DDNSUtility.BACKGROUND_COLOR);
    // Components are created first, then placed; addComponentsToGrid relies on every field, the
    // tab view and the button panel already existing.
    initComponents();
    addComponentsToGrid();
  }

  /**
   * Method to return the minimum size.
   */
  public Dimension getMinSize() {
    // pack lays out the frame so the layout manager can report a minimum size based on the
    // components' current preferred sizes.
    pack();
    return getLayout().minimumLayoutSize(this);
  }

  /**
   * Request focus based on field number specified.
   *
   * @param focusField the number of the field to get focus.
   */
  public void requestFocus(int focusField) {
         switch (focusField) {
           case SECURED_FIELD:
                secured.requestFocus();
                break;
           default:
                break;
    }
  }

  /**
   * Handle case where the first tab is desired to be made the top tab.
   */
  public void selectFirstTab() {
    if (tabView != null)
      tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
  }

  /**
   * Method to return backup state.
   */
  public boolean getBackupState() {
    return backup.getState();
  }

  /**
   * Method to set backup state.
   *
   * @param state the backup state to be set.
   */
  public void setBackupState(boolean state) {
    backup.setState(state);
  }

  /**
   * Get security mode.
   *
   * @return security mode.
   */
  public int getSecurityMode() {
    // If neither radio box is selected, as right after construction, the result is SECURED.
    if (cbgForSecurityMode.getSelectedCheckbox() == preSecured)
      securityMode = PRESECURED;
    else
      securityMode = SECURED;
    return securityMode;
  }

  /**
   * Set security mode.
   *
   * @param s security mode.
   */
  public void setSecurityMode(int s) {
    securityMode = s;
    // Generate Keys is enabled only in presecured mode and only for domains whose trimmed,
    // lower-cased name does not end in in-addr.arpa; for example "1.168.192.IN-ADDR.ARPA "
    // disables it.
    if (securityMode == PRESECURED) {
      cbgForSecurityMode.setSelectedCheckbox(preSecured);
      // Generate Keys is disabled for in-addr.arpa domains
      if (!parent.getCurrentDomainName().trim().toLowerCase().endsWith("in-addr.arpa"))
         generateKeysButton.setEnabled(true);
      else
         generateKeysButton.setEnabled(false);
    }
    else {
      cbgForSecurityMode.setSelectedCheckbox(secured);
      generateKeysButton.setEnabled(false);
    }
  }

  /**
   * Method to return expire SIG state.
   */
  public boolean getExpireTimeState() {
    return expiredSIG.getState();
  }

  /**
   * Method to set expire SIG state.
   *
   * @param state the expire SIG state to be set.
   */
  public void setExpireTimeState(boolean state) {
    expiredSIG.setState(state);
    // Checkbox.setState raises no item event, so the dependent time field is enabled or disabled
    // here directly.
    if (getExpireTimeState())
         setEnabledExpiredSIGTime(true);
    else
         setEnabledExpiredSIGTime(false);
  }

  /**
   * Method to return SIG expire time value.
   */
  public int getExpireTime() {
    // Returns Integer.MIN_VALUE when the text is not a usable number, which validateFields then
    // rejects as below the hour range.
    return getNumber(expiredSIGTime.getText().trim());
  }

  /**
   * Method to set SIG expire time value.
   *
   * @param hours the SIG expire time value (hours 0-23) to be set.
   */
  public void setExpireTime(int hours) {
    // Out-of-range values are ignored, leaving the field's previous text; for example 24 changes
    // nothing.
    if (hours < SIG_EXPIRE_HOUR_MIN || hours > SIG_EXPIRE_HOUR_MAX)
      return;
    expiredSIGTime.setText(Integer.toString(hours).trim());
  }

  /**
   * Method to return time sync state.
   */
  public boolean getTimeSyncState() {
    return timeSync.getState();
  }

  /**
   * Method to set time sync state.
   */
  public void setTimeSyncState(boolean state) {
    // As with the other setters, forwardTime's enabled state is synced here because setState
    // raises no item event.
    timeSync.setState(state);
    if (getTimeSyncState())
      forwardTime.setEnabled(true);
    else
      forwardTime.setEnabled(false);
  }

  /**
   * Method to return forward time updates state.
   */
  public boolean getForwardTimeState() {
    return forwardTime.getState();
  }

  /**
   * Method to set forward time updates state.
   */
  public void setForwardTimeState(boolean state) {
    forwardTime.setState(state);
  }

  /**
   * Method to return override TTL state.
   */
  public boolean getOverrideTTLState() {
    return override.getState();
  }

  /**
   * Method to set override TTL state.
   */
  public void setOverrideTTLState(boolean state) {
    override.setState(state);
    if (getOverrideTTLState())
      setEnabledOverrideTime(true);
    else
      setEnabledOverrideTime(false);
  }

  /**
   * Method to return Override TTL value.
   */
  public int getOverrideTTL() {
    // Returns Integer.MIN_VALUE for empty or non-numeric text, as getNumber does.
    return getNumber(overrideTime.getText().trim());
  }

  /**
   * Method to set Override TTL value.
   *
   * @param ttl the ttl value to be set.
   */
  public void setOverrideTTL(int ttl) {
    // A value that fails validateInteger leaves the field's previous text unchanged.
    if (TcpipValidation.validateInteger(ttl))
      overrideTime.setText(Integer.toString(ttl).trim());
  }

  /**
   * Method to return the no-key-to-secondaries state.
   */
  public boolean getSendKeyState() {
    return noKeyToSec.getState();
  }

  /**
   * Method to set the no-key-to-secondaries state.
   */
  public void setSendKeyState(boolean state) {
    noKeyToSec.setState(state);
  }

  /**
   * Method to return the genkey frame list of key names
   */
  public String []getGenKeyList() {
    // Returns null until the key-generation frame has been opened once, even if setGenKeyList
    // stored a pending list.
    if (genKeys != null)
        return genKeys.getListOfNames();
    else
        return null;
  }

  /**
   * Method to get initial directory for key generation
   */
  public String getDirectory() {
    if (genKeys != null)
      return genKeys.getDirectory();
    return null;
  }

  /**
   * Method to set initial directory for key generation
   */
  public void setDirectory(String s) {
    // The directory is always cached as well, so a frame created later on the first Generate Keys
    // press starts with it.
    if (genKeys != null)
      genKeys.setDirectory(s);
    directoryForKeys = s;
  }

  /**
   * Method to set genkey frame list of host names
   */
  public void setGenKeyList(String[] s) {
    // With the frame already open, the list goes straight to it and the pending copy is cleared so
    // it is not reused; otherwise the list waits for the frame's creation.
    if (genKeys != null) {
      genKeys.setListOfNames(s);
      hostsForKeysList = null;
    }
    else
      hostsForKeysList = s;
  }

  /**
   * Overridden Component method
   */
  public void setEnabled(boolean enable) {
    // Only the options panel is enabled or disabled; the tab strip and the OK, Cancel and Help
    // buttons keep their state, which setEnabledButtons controls.
    optionsPanel.setEnabled(enable);
  }

  /**
   * Enable / Disable buttons.
   *
   * @param enableDisable enable / disable.
   */
  public void setEnabledButtons(boolean enableDisable) {
    if (enableDisable) {
      enableOK();
      enableCancel();
      enableHelp();
    } else {
      disableOK();
      disableCancel();
      disableHelp();
    }
  }

  /******************** Begin Grid Bag Utility Methods ********************/

  private void add(Component c, GridBagLayout lam,
                                GridBagConstraints con,
                                int x, int y, int w, int h) {
    // Sets grid cell and span on the shared constraints object and adds the component to this
    // frame; the caller's constraints are changed in place.
    con.gridx = x;
    con.gridy = y;
    con.gridwidth = w;
    con.gridheight = h;
    lam.setConstraints(c, con);
    add(c);
  }

  /**
   * Like add, but only registers constraints; the caller must then add the component to the right
   * container itself.
   */
  private void constrain(Component c, GridBagLayout lam,
                                      GridBagConstraints con,
                                      int x, int y, int w, int h) {
    con.gridx = x;
    con.gridy = y;
    con.gridwidth = w;
    con.gridheight = h;
    lam.setConstraints(c, con);
  }

  /******************** End Grid Bag Utility Methods ********************/

  /**
   * Method to initialize AWT components
   */
  private void initComponents() {

    // Label shown after the override TTL field; it is enabled and disabled with that field.
    timeRange = new Label(resources.getString("SECONDS_LABEL"), Label.LEFT);

    securityModePanel = new
     BorderPanel(resources.getString("SECURITY_MODE_LABEL"));
    cbgForSecurityMode = new CheckboxGroup();
    // Both radio boxes start unselected, so until setSecurityMode is called getSecurityMode
    // reports SECURED.
    secured = new Checkbox(resources.getString("SECURED_LABEL"),
                           cbgForSecurityMode, false);
    secured.addItemListener(this);
    secured.addKeyListener(this);
    preSecured = new Checkbox(resources.getString("PRESECURED_LABEL"),
                              cbgForSecurityMode, false);
    preSecured.addItemListener(this);
    preSecured.addKeyListener(this);
    generateKeysButton = new Button(resources.getString("GENERATE_KEYS_BUTTON_LABEL"));
    generateKeysButton.addActionListener(this);
    generateKeysButton.addKeyListener(this);
    noKeyToSec = new Checkbox(resources.getString("NO_KEY_TO_SEC_LABEL"));
    noKeyToSec.addKeyListener(this);
    backup = new Checkbox(resources.getString("BACKUP_CHECKBOX_LABEL"));
    backup.addKeyListener(this);
    expiredSIG = new Checkbox(resources.getString("EXPIRED_SIG_LABEL"));
    expiredSIG.addItemListener(this);
    expiredSIG.addKeyListener(this);
    expiredSIGTimeLabel = new Label(resources.getString("EXPIRED_SIG_TIME_LABEL"),
                                    Label.LEFT);
    // Both numeric fields start disabled to match their unchecked checkboxes, and forwardTime
    // starts disabled to match timeSync.
    expiredSIGTime = new TextField("", NUM_TEXT_COLUMNS);
    setEnabledExpiredSIGTime(false);
    timeSync = new Checkbox(resources.getString("TIME_SYNC_LABEL"));
    timeSync.addItemListener(this);
    timeSync.addKeyListener(this);
    forwardTime = new Checkbox(resources.getString("FORWARD_TIME_LABEL"));
    forwardTime.addKeyListener(this);
    forwardTime.setEnabled(false);
    override = new Checkbox(resources.getString("OVERRIDE_CHECKBOX_LABEL"));
    override.addItemListener(this);
    override.addKeyListener(this);
    overrideTimeLabel = new Label(resources.getString("OVERRIDE_TIME_LABEL"),
                                  Label.LEFT);
    overrideTime = new TextField("", NUM_TEXT_COLUMNS);
    setEnabledOverrideTime(false);
    initButtonPanel();

    // The tab view's width and height come from resource strings; a missing or non-numeric entry
    // makes construction fail with an exception.
    tabView = new TabView(new Point(0, 0),
                          new Dimension(Integer.parseInt(
                                        resources.getString("DOF_TABVIEW_WIDTH")),
                                        Integer.parseInt(
                                        resources.getString("DOF_TABVIEW_HEIGHT"))),
                          ffcFont, cfcColor, null, 1);

    tabView.addTabViewEventListener(this);
    // Tab nodes are created now but filled and added later in addTabs, once optionsPanel exists.
    createTabs();

    addWindowListener(this);
  }

  /**
   * add components to the grid layout
   */
  private void addComponentsToGrid() {
    GridBagLayout lam = new GridBagLayout();
    GridBagConstraints con = new GridBagConstraints();
    setLayout(lam);

    con.fill = GridBagConstraints.NONE;
    con.anchor = GridBagConstraints.CENTER;
    // Non-zero weights let the frame's grid spread spare space among cells instead of bunching
    // components in the middle.
    con.weightx = 1.0;
    con.weighty = 1.0;

    GridBagLayout lam2 = new GridBagLayout();
    // A separate copy, so the insets and anchor changed below for the inner panels do not affect
    // the frame-level constraints in con.
    GridBagConstraints c1 = (GridBagConstraints)con.clone();
    optionsPanel = new Panel();
    optionsPanel.setLayout(lam2);

    c1.anchor = GridBagConstraints.WEST;
    // The same GridBagLayout serves both optionsPanel and securityModePanel; it keeps constraints
    // per component, so each component must be constrained before it is added to its container.
    securityModePanel.setLayout(lam2);

    c1.insets = new Insets(0, 25, 0, 0);
    // A gridwidth of 0 equals GridBagConstraints.REMAINDER, making secured the last cell of its
    // row so preSecured starts a new row.
    constrain(secured, lam2, c1, 0, 0, 0, 1);
    securityModePanel.add(secured);
    constrain(preSecured, lam2, c1, 0, 1, 1, 1);
    securityModePanel.add(preSecured);

    c1.insets = new Insets(0, 0, 0, 0);
    constrain(generateKeysButton, lam2, c1, 1, 1, 0, 1);
    securityModePanel.add(generateKeysButton);

    // The mode panel spans two rows in optionsPanel; the gaps in gridy values below add no space,
    // since empty rows have no height.
    constrain(securityModePanel, lam2, c1, 0, 0, 0, 2);
    optionsPanel.add(securityModePanel);
    constrain(noKeyToSec, lam2, c1, 0, 3, 0, 1);
    optionsPanel.add(noKeyToSec);
    constrain(backup, lam2, c1, 0, 4, 0, 1);
    optionsPanel.add(backup);

    c1.insets = new Insets(0, 0, 0, 0);
    constrain(expiredSIG, lam2, c1, 0, 8, 0, 1);
    optionsPanel.add(expiredSIG);
    // A 50-pixel left inset indents a label or dependent checkbox under the checkbox that controls
    // it.
    c1.insets = new Insets(0, 50, 0, 0);
    constrain(expiredSIGTimeLabel, lam2, c1, 0, 9, 1, 1);
    optionsPanel.add(expiredSIGTimeLabel);
    c1.insets = new Insets(0, 0, 0, 0);
    constrain(expiredSIGTime, lam2, c1, 1, 9, 1, 1);
    optionsPanel.add(expiredSIGTime);
    constrain(timeSync, lam2, c1, 0, 10, 0, 1);
    optionsPanel.add(timeSync);
    c1.insets = new Insets(0, 50, 0, 0);
    constrain(forwardTime, lam2, c1, 0, 11, 0, 1);
    optionsPanel.add(forwardTime);
    c1.insets = new Insets(0, 0, 0, 0);
    constrain(override, lam2, c1, 0, 12, 0, 1);
    optionsPanel.add(override);
    c1.insets = new Insets(0, 50, 0, 0);
    constrain(overrideTimeLabel, lam2, c1, 0, 13, 1, 1);
    optionsPanel.add(overrideTimeLabel);
    c1.insets = new Insets(0, 0, 0, 0);
    constrain(overrideTime, lam2, c1, 1, 13, 1, 1);
    optionsPanel.add(overrideTime);
    // Width and height 0 (REMAINDER) make the seconds label the last cell in its row and column.
    constrain(timeRange, lam2, c1, 2, 13, 0, 0);
    optionsPanel.add(timeRange);

    con.fill = GridBagConstraints.HORIZONTAL;
    con.anchor = GridBagConstraints.WEST;
    // The tab view must be in the frame before its tabs are added and committ is called.
    add(tabView, lam, con, 0, 0, GridBagConstraints.REMAINDER, 1);
    addTabs();
    tabView.committ();
    con.fill = GridBagConstraints.NONE;
    con.anchor = GridBagConstraints.EAST;
    // Height 0 (REMAINDER) places the button panel in the last row, right-aligned by the EAST
    // anchor.
    add(buttonPanel, lam, con, 0, 1, GridBagConstraints.REMAINDER, 0);
    secured.requestFocus();
  }

  /**
   * Method to handle button presses
   *
   * @param b  the Button that was pressed
   */
  private void handleButton(Button b) {
    // OK saves only when validation passes; on failure validateFields has already shown a message
    // and focused the bad field, and the frame stays open.
    if (b == buttons[OK_BUTTON] && validateFields())
      parent.SaveAndExit(this);
    if (b == buttons[CANCEL_BUTTON])
      parent.CancelAndExit(this);
    // Help passes a fixed page reference to the owner's help handler.
    if (b == buttons[HELP_BUTTON])
      parent.MyParent.handleHelp("ddscnbd.htm#HDRNBD");
    if (b == generateKeysButton) {
      // First press builds the frame, with the pending host list if one was stored, and applies
      // any cached directory before sizing and showing it.
      if (genKeys == null) {
        if (hostsForKeysList != null)
          genKeys = new GenerateKeysFrame(hostsForKeysList,
                                          parent.getCurrentDomName(),
                                          parent, this);
        else
          genKeys = new GenerateKeysFrame(parent.getCurrentDomName(),
                                          parent, this);
        if (directoryForKeys != null)
          genKeys.setDirectory(directoryForKeys);
        Dimension d = genKeys.getMinSize();
        genKeys.setSize(d);
        genKeys.setVisible(true);
      }
      else if (genKeys.isVisible()) {
        genKeys.requestFocus();
      } else {
        genKeys.reShow();
      }
      // In every case the frame ends with its first field selected and focused.
      genKeys.selectAll(0);
      genKeys.requestFocus(0);
    }
  }

  /**
   * Method to handle checkbox status changes
   *
   * @param c  the checkbox whose state changed
   */
  private void handleCheckbox(Checkbox c) {
    boolean status = c.getState();
    // The enabled state of Generate Keys is recomputed on every checkbox change, which covers the
    // radio boxes since their item events arrive here too; the in-addr.arpa rule matches
    // setSecurityMode.
    if (cbgForSecurityMode.getSelectedCheckbox() == preSecured) {
      // Generate Keys is disabled for in-addr.arpa domains
      if (!parent.getCurrentDomainName().trim().toLowerCase().endsWith("in-addr.arpa"))
         generateKeysButton.setEnabled(true);
      else
         generateKeysButton.setEnabled(false);
    }
    if (cbgForSecurityMode.getSelectedCheckbox() == secured) {
      generateKeysButton.setEnabled(false);
    }
    // Each dependent control follows its checkbox's new state; checkboxes with no dependent
    // control fall through with no further effect.
    if (c == expiredSIG) {
      if (status)
        setEnabledExpiredSIGTime(true);
      else
        setEnabledExpiredSIGTime(false);
    }
    if (c == timeSync) {
      if (status)
        forwardTime.setEnabled(true);
      else
        forwardTime.setEnabled(false);
    }
    if (c == override) {
      if (status)
        setEnabledOverrideTime(true);
      else
        setEnabledOverrideTime(false);
    }
  }

  /**
   * Method to perform field validation
   *
   * @return whether or not fields contain valid entries
   */
  private boolean validateFields() {
    // Checks run in order and stop at the first failure, so at most one message box appears and
    // focus lands on the first bad field.
    boolean bStatus = true;

    if (bStatus) {
      if (getExpireTimeState()) {
        int hours = getExpireTime();
        // An expire time must pass validateInteger and lie in 0 to 23; for example text "24" gives
        // 24 and fails, and "abc" gives Integer.MIN_VALUE and fails the lower bound.
        if (!TcpipValidation.validateInteger(hours) ||
            hours < SIG_EXPIRE_HOUR_MIN ||
            hours > SIG_EXPIRE_HOUR_MAX) {
          // The options tab is brought to the front so the highlighted field is visible under the
          // message.
          tabView.selectTab(tabNodes[TABVIEW_DYNAMIC_OPTIONS_INDEX]);
          // The range bounds fill the placeholders of the localized message text.
          Object args[] = {new Integer(SIG_EXPIRE_HOUR_MIN),
                           new Integer(SIG_EXPIRE_HOUR_MAX)};
          invalidFieldBox = new msgBox(resources,
            resources.getString("DYNAMIC_OPTIONS_FRAME_NAME"),
            MessageFormat.format(resources.getString("INVALID_EXPIRE_TIME_TEXT"),
                                 args),
            1, true, this);
          expiredSIGTime.selectAll();
          expiredSIGTime.requestFocus();
          bStatus = false;
        }
      }
    }

    if (bStatus) {
      // Only a checked override is validated; an unchecked one may hold any text and still passes.
      if (getOverrideTTLState()) {
        if (!TcpipValidation.validateInteger(getOverrideTTL())) {
          tabView.selectTab(tabNodes[TABVIEW_DYNAMIC_OPTIONS_INDEX]);
          invalidFieldBox = new msgBox(resources,
            resources.getString("DYNAMIC_OPTIONS_FRAME_NAME"),
            resources.getString("INVALID_OVERRIDE_TTL_TEXT"),
            1, true, this);
          overrideTime.selectAll();
          overrideTime.requestFocus();
          bStatus = false;
        }
      }
    }

    return bStatus;
  }

  /**
   * Method to get string as a number (or invalid number indicator)
   *
   * @return actual integer value for string, or Integer.MIN_VALUE
   */
  private int getNumber(String s) {
    // Strings rejected by IsLessThanMaxIntegerValue, and any that Integer cannot parse, both map
    // to Integer.MIN_VALUE, so one sentinel covers every unusable input.
    if (TcpipValidation.IsLessThanMaxIntegerValue(s)) {
      try {
        return new Integer(s).intValue();
      }
      catch (NumberFormatException except) {
        return Integer.MIN_VALUE;
      }
    }
    return Integer.MIN_VALUE;
  }

  /**
   * enable okay button
   */
  private void enableOK() {
    // Positions come from OK_BUTTON, CANCEL_BUTTON and HELP_BUTTON, the same order in which
    // initButtonPanel built the array given to the panel.
    Button b[] = buttonPanel.getButtons();
    buttonPanel.setEnabled(true, b[OK_BUTTON]);
  }

  /**
   * disable okay button
   */
  private void disableOK() {
    Button b[] = buttonPanel.getButtons();
    buttonPanel.setEnabled(false, b[OK_BUTTON]);
  }

  /**
   * enable cancel button
   */
  private void enableCancel() {
    Button b[] = buttonPanel.getButtons();
    buttonPanel.setEnabled(true, b[CANCEL_BUTTON]);
  }

  /**
   * disable cancel button
   */
  private void disableCancel() {
    Button b[] = buttonPanel.getButtons();
    buttonPanel.setEnabled(false, b[CANCEL_BUTTON]);
  }

  /**
   * enable help button
   */
  private void enableHelp() {
    Button b[] = buttonPanel.getButtons();
    buttonPanel.setEnabled(true, b[HELP_BUTTON]);
  }

  /**
   * disable help button
   */
  private void disableHelp() {
    Button b[] = buttonPanel.getButtons();
    buttonPanel.setEnabled(false, b[HELP_BUTTON]);
  }

  /**
   * Enable/disable SIG Expire time field.
   * Also, changes the field's color.
   *
   * @param enable enable/disable flag.
   */
  private void setEnabledExpiredSIGTime(boolean enable) {
    expiredSIGTimeLabel.setEnabled(enable);
    expiredSIGTime.setEnabled(enable);
    // Besides enabling, the background color changes so a disabled field looks inactive.
    if (!enable)
      expiredSIGTime.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
    else
      expiredSIGTime.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
   }

  /**
   * Enable/disable Override time field.
   * Also, changes the field's color.
   *
   * @param enable enable/disable flag.
   */
  private void setEnabledOverrideTime(boolean enable) {
    overrideTimeLabel.setEnabled(enable);
    overrideTime.setEnabled(enable);
    // The seconds label is included so the whole override row is enabled or disabled together.
    timeRange.setEnabled(enable);
    if (!enable)
      overrideTime.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
    else
      overrideTime.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
   }

  /**
   * Create the individual "TabViewNode"
   */
  private void createTabs() {
    tabNodes = new TabViewNode [NUM_TABS];
    for (int i = 0; i < NUM_TABS; ++i) {
      // Each node's id equals its array index.
      tabNodes[i] = new TabViewNode();
      tabNodes[i].setColors(cfcColor);
      tabNodes[i].setFonts(ffcFont);
      tabNodes[i].setImage(null);
      tabNodes[i].setId(i);
    }
  }

  /**
   * Populate the "TabView" with computed "TabViewNode"s
   */
  private void addTabs() {
    // Text and panel are set before the node is added to the tab view.
    tabNodes[TABVIEW_DYNAMIC_OPTIONS_INDEX].setText(
                                resources.getString("TABVIEW_DYNAMIC_OPTIONS_LABEL"));
    tabNodes[TABVIEW_DYNAMIC_OPTIONS_INDEX].setPanel(optionsPanel);
    for (int i = 0; i < NUM_TABS; ++i)
      tabView.addTab(tabNodes[i]);
  }

  /**
   * create the button panel
   */
  private void initButtonPanel() {
    buttonLabels = new String[NUM_BUTTONS];
    // The button index constants fix each label's slot, so the same constants find the buttons
    // again in handleButton and the enable/disable helpers.
    buttonLabels[OK_BUTTON] = resources.getString("BUTTON_PANEL_OK");
    buttonLabels[CANCEL_BUTTON] = resources.getString("BUTTON_PANEL_CANCEL");
    buttonLabels[HELP_BUTTON] = resources.getString("BUTTON_PANEL_HELP");
    buttons = new Button[buttonLabels.length];

    for(int i = 0; i < buttonLabels.length; i++) {
       buttons[i] = new Button(buttonLabels[i]);
       // Key events are also routed here so Enter can press a focused button in keyPressed.
       buttons[i].addActionListener(this);
       buttons[i].addKeyListener(this);
    }
    buttonPanel = new ButtonPanel(this, buttons);
  }

  /******************** Begin Interface Implementations ********************/

  /**
   * Implementation for ActionListener
   */
  public void actionPerformed(ActionEvent ae) {
    Object o = ae.getSource();
    // Both the button panel buttons and Generate Keys arrive here; handleButton tells them apart
    // by identity.
    if (o instanceof Button)
      handleButton((Button)o);
  }

  /**
   * Implementation for ItemListener
   */
  public void itemStateChanged(ItemEvent ie) {
    Object o = ie.getItemSelectable();
    if (o instanceof Checkbox)
      handleCheckbox((Checkbox)o);
  }

  /**
   * Implementation for WindowListener
   */
  public void windowOpened(WindowEvent e) {
  }

  /**
   * Implementation for WindowListener
   */
  public void windowClosing(WindowEvent e) {
    // Closing the window is treated the same as pressing Cancel.
    parent.CancelAndExit(this);
  }

  /**
   * Implementation for WindowListener
   */
  public void windowClosed(WindowEvent e) {
  }

  /**
   * Implementation for WindowListener
   */
  public void windowIconified(WindowEvent e) {
  }

  /**
   * Implementation for WindowListener
   */
  public void windowDeiconified(WindowEvent e) {
  }

  public void windowActivated(WindowEvent e) {
  }

  public void windowDeactivated(WindowEvent e) {
  }

  /**
   * Implementation for TabViewEventListener
   */
  public boolean preTabSelected(TabView tv, TabViewNode tvn) {
    // Returning true allows every tab switch without checks.
    return true;
  }

  /**
   * Implementation for TabViewEventListener
   */
  public void postTabSelected(TabView tv, TabViewNode tvn) {
  }

  /**
   * Implementation for KeyListener
   */
  public void keyTyped(KeyEvent e) {
  }

  /**
   * Implementation for KeyListener
   */
  public void keyPressed(KeyEvent e) {
    Object o = e.getSource();
    // Enter on a focused button acts like a click.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (o instanceof Button)
        handleButton((Button)o);
      else if (o instanceof Checkbox)
      {
         // Enter on a checkbox flips it by hand; setState raises no item event, so handleCheckbox
         // is called directly to update dependent fields.
         Checkbox c = (Checkbox)o;
         c.setState(!c.getState());
         handleCheckbox(c);
      }
    }
  }

  /**
   * Implementation for KeyListener
   */
  public void keyReleased(KeyEvent e) {
  }

  /******************** End Interface Implementations ********************/
}
