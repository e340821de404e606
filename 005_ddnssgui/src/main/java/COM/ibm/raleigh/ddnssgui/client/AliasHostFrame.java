package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.DrawableObject;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
 * The class corresponding to the Alias Host Properties window in DDNS Service.
 */
class AliasHostFrame extends Frame implements WindowListener,
  ActionListener, ItemListener, TabViewEventListener, KeyListener
{
  private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

  /**
   * Useful in setting the initial focus to the first input field.
   */
  public static final int FIRST_FIELD = 0;

  /**
   * Useful in setting the focus when there is a field wrong field specification.
   */
  public static final int HOST_NAME_FIELD = 0;
  
  /**
   * Useful in setting the focus when there is a field wrong field specification.
   */
  public static final int ALIAS_NAME_FIELD = 1;
  
  /**
   * Useful in setting the focus when there is a field wrong field specification.
   */
  public static final int TTL_ALIAS_FIELD = 2;

  private static final int TABVIEW_ALIAS_CFG_INDEX = 0;
  private static final int TABVIEW_FIRST_INDEX = 0;
  private static final int TABVIEW_TTL_INDEX = 1;
  private static final int TABVIEW_COMMENTS_INDEX = 2;
  private static final int TABVIEW_SIG_KEY_INDEX = 3;

  private static final int NUM_TABS = 4;

  private static final int NUM_BUTTONS = 3;
  
  /**
   * This field is never assigned, so it keeps the int default of 0. That matches buttonLabels[0],
   * the OK label in initButtonPanel.
   */
  private int OK_BUTTON;
  private final int CANCEL_BUTTON = 1;
  private final int HELP_BUTTON = 2;
  
  private static final int NUM_TEXT_FIELD_COLUMNS = 16;
  
  private HostObjectMgr parent;
  private ResourceBundle resources;

  /**
   * Set just before an error makes the code select a tab, so postTabSelected leaves focus on the
   * field in error instead of moving it to the tab's first field. postTabSelected clears it again.
   */
  private boolean selectTabForError = false;
  
  private Panel cfgPanel;
  private Label aliasNameLabel;
  private TextField aliasName;
  private Label hostNameLabel;
  private TextField hostName;
  private Label fullyQualifiedLabel;
  private Label domainNameLabel;
  private Choice domainName;
  private Panel ttlPanel;
  private WrappedTextPanel ttlExplanation;
  private TTLPanel ttlAliasPanel;
  private RecordsPanel commentsPanel;
  private RecordsPanel sigAndKeyPanel;
  private Button[] buttons;
  private String[] buttonLabels;
  private ButtonPanel buttonPanel;
  private msgBox okBox;
  
  private TabView tabView;
  private TabViewNode[] tabNodes;

  private FontsForCanvas ffcFont =
    new FontsForCanvas(new Font("Helvetica", Font.PLAIN, 12),
                       new Font("Helvetica", Font.BOLD, 12));
  private ColorsForCanvas cfcColor =
    new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR, DDNSUtility.TEXT_COLOR,
                        DDNSUtility.HIGHLIGHT_COLOR);

  private msgBox invalidBox;
 
  /**
   * Constructor creating a <code>AliasHostFrame</code>
   *
   * @param parent the <code>HostObjectMgr</code> associated with this
   *               <code>AliasHostFrame</code>
   */
  public AliasHostFrame(HostObjectMgr parent)
  {
    // Fixed size. getMinSize gives the size the layout needs.
    this.setResizable(false);
    
    this.parent = parent;
    // parent and its MyParent must already hold the client resources. Every label and title below
    // is read from them.
    resources = this.parent.MyParent.clientResources;
    
    this.setTitle(resources.getString("ALIAS_HOST_FRAME_NAME"));
    this.setBackground(DDNSUtility.BACKGROUND_COLOR);

    initComponents();
    addComponentsToGrid();

    selectTabForError = false;
  }

  /**
   * Return the minimum size at which the <code>AliasHostFrame</code> can
   * be sized.
   *
   * @return the minimum size of the window
   */
  public Dimension getMinSize()
  {
    // pack runs first so the layout measures components at their real sizes.
    this.pack();
    return this.getLayout().minimumLayoutSize(this);
  }

  /**
   * Have the first tab of the properties window be the selected tab.
   */
  public void selectFirstTab()
  {
    // tabView is null only before initComponents has run.
    if (tabView != null)
      tabView.selectTab(tabNodes[0]);
  }
  
  /**
   * Requests the focus for the component in the <code>AliasHostFrame</code>'s
   * field array at index <code>fieldIndex</code>.
   *
   * @param fieldIndex index of a field in in the <code>AliasHostFrame</code>'s
   *                   field array
   */
  public void requestFocus(int fieldIndex)
  {
    // Indexes other than the three field constants are ignored. TTL_ALIAS_FIELD maps to entry 0 of
    // the TTL panel.
    switch (fieldIndex) {
      case HOST_NAME_FIELD:
        hostName.requestFocus();
        break;
      case ALIAS_NAME_FIELD:
        aliasName.requestFocus();
        break;
      case TTL_ALIAS_FIELD:
        ttlAliasPanel.requestFocus(0);
        break;
    }
  }

  /**
   * Selects all the text in the component in the <code>AliasHostFrame</code>'s
   * field array at index <code>fieldIndex</code>.
   *
   * @param fieldIndex index of a field in in the <code>AliasHostFrame</code>'s
   *                   field array
   */
  public void selectAll(int fieldIndex)
  {
    switch (fieldIndex) {
      case HOST_NAME_FIELD:
        hostName.selectAll();
        break;
      case ALIAS_NAME_FIELD:
        aliasName.selectAll();
        break;
      case TTL_ALIAS_FIELD:
        ttlAliasPanel.selectAll(0);
        break;
    }
  }

  /**
   * Return the contents of the Alias Name text field.
   *
   * @return a copy of the <code>String</code> representing
   *          the value in the Alias Name text field
   */
  public String getAliasName()
  {
    // Trimmed and lower-cased, so "  WWW " reads as "www" and a blank field reads as "". Callers
    // compare names case-insensitively in effect.
    return aliasName.getText().trim().toLowerCase();
  }

  /**
   * Set the contents of the Alias Name text field with a copy of the
   * the specified <code>String</code>.
   *
   * @param value the representation of the Alias Name field value
   */
  public void setAliasName(String value)
  {
    if (value != null) {
      aliasName.setText(value.trim().toLowerCase());
      checkToDisableNames();
      // The title shows the alias only when one is set, for example "<frame name> -- www".
      if (getAliasName().compareTo("") == 0)
        this.setTitle(resources.getString("ALIAS_HOST_FRAME_NAME"));
      else
        this.setTitle(resources.getString("ALIAS_HOST_FRAME_NAME") + " -- " +
          getAliasName());
      return;
    }
  }

  /**
   * Return the contents of the Host Name text field.
   *
   * @return a copy of the <code>String</code> representing
   *          the value in the Host Name text field
   */
  public String getHostName()
  {
    return hostName.getText().trim().toLowerCase();
  }

  /**
   * Set the contents of the Host Name text field with a copy of the
   * the specified <code>String</code>.
   *
   * @param value the representation of the Host Name field value
   */
  public void setHostName(String value)
  {
    if (value != null) {
      hostName.setText(value.trim().toLowerCase());
    }
  }

  /**
   * Return the fully qualified domain name of this host's domain
   * from the Domain Name choice.
   *
   * @return a copy of the <code>String</code> representing the
   *         fully qualified name of this Host's domain
   */
  public String getFullyQualifiedDomainName()
  {
    // The domain choice must hold at least one item. With none, getSelectedItem gives null and
    // trim cannot be applied.
    return domainName.getSelectedItem().trim().toLowerCase();
  }

  /**
   * Select the specified domain name in the domain name choice.
   *
   * @param value the fully qualified name of the selected domain from
   *              the domain name choice
   */
  public void setFullyQualifiedDomainName(String value)
  {
    if (value == null || value.length() <= 0)
      return;
    domainName.select(value.trim().toLowerCase());
    checkToDisableNames();
  }
  
  /**
   * Return fully qualified domain names in the Domain Name choice.
   *
   * @return an <code>String[]</code> representing the valid fully qualified
   *         names from which this host's domain can be selected;
   *         empty if none are currently in the Domain Name choice
   */
  public String[] getFullyQualifiedDomainNameList()
  {
    // An empty choice yields a zero-length array, not null.
    int numDomains = domainName.getItemCount();
    String[] domains = new String[numDomains];

    for (int i = 0; i < numDomains; i++)
      domains[i] = new String(domainName.getItem(i).trim().toLowerCase());
    
    return domains;
  }

  /**
   * Support the initialization of the domain name choice.
   *
   * @param value an array of <code>String</code>s representing
   *              the valid fully qualified names from which this host's
   *              domain can be selected
   */
  public void setFullyQualifiedDomainNameList(String[] value)
  {
    if (value != null) {
      // Items are appended to whatever the choice already holds. Calling this twice lists each
      // domain twice.
      for (int i=0; i < value.length; i++)
        domainName.addItem(value[i].trim().toLowerCase());
      // The choice is enabled here only when there is more than one domain. checkToDisableNames
      // runs afterwards, and its enable or disable decision is the one that stays.
      if (value.length>1) domainName.setEnabled(true);
      checkToDisableNames();
    }

    return;
  }

  /**
   * Return the value of the Alias TTL field.
   *
   * @return the value in the Alias TTL field
   */
  public int getAliasTTL()
  {
    return ttlAliasPanel.getTTL();
  }

  /**
   * Set the value of the Alias TTL field.
   *
   * @param value the Alias TTL field value
   */
  public void setAliasTTL(int value)
  {
    ttlAliasPanel.setTTL(value);
  }

  /**
   * Returns the <code>String</code> array of comments for an alias from 
   * the comments panel.
   *
   * @return a <code>String[]</code> representing the comments
   */
  public String[] getComments()
  {
    return commentsPanel.getRecords();
  }

  /**
   * Loads the <code>String</code> array of comments for an alias into 
   * the comments panel.
   *
   * @param comments a <code>String[]</code> representing the comments; 
   *                 null is ignored
   */
  public void setComments(String[] comments)
  {
    if (comments != null)
      commentsPanel.setRecords(comments);

    return;
  }

  /**
   * Set the enabled property of the comments panel. 
   *
   * @param value a <code>boolean</code> indicating whether the comments
   *              are enabled
   */
  public void setEnabledComments(boolean value)
  {
    commentsPanel.setEnabled(value);
    return;
  }

  /**
   * Returns the <code>String</code> array of SIG or KEY resource records for 
   * an alias from the SIG or KEY resource records panel.
   *
   * @return a <code>String[]</code> representing the SIG or KEY resource records
   */
  public String[] getSigAndKeyRecords()
  {
    return sigAndKeyPanel.getRecords();
  }

  /**
   * Loads the <code>String</code> array of SIG or KEY records for an alias into 
   * the SIG or KEY sources records panel.
   *
   * @param records a <code>String[]</code> representing the SIG or KEY records; 
   *                null is ignored
   */
  public void setSigAndKeyRecords(String[] records)
  {
    if (records != null)
      sigAndKeyPanel.setRecords(records);

    return;
  }

  /**
   * Set the enabled property of the Alias Host Properties Frame 
   *
   * @param value a <code>boolean</code> indicating whether the panel is enabled
   */
  public void setEnabled(boolean value)
  {
    cfgPanel.setEnabled(value);
    aliasNameLabel.setEnabled(value);
    aliasName.setEnabled(value);
    hostNameLabel.setEnabled(value);
    hostName.setEnabled(value);
    fullyQualifiedLabel.setEnabled(value);
    domainNameLabel.setEnabled(value);
    domainName.setEnabled(value);
    ttlPanel.setEnabled(value);
    ttlExplanation.setEnabled(value);
    ttlAliasPanel.setEnabled(value);
    setEnabledComments(value);
    // Enabling reapplies the alias lock after everything was switched on. Disabling skips it,
    // since every field is already off.
    if (value) checkToDisableNames(); 

    // The SIG/KEY panel is only ever switched off here. It starts disabled in initComponents, and
    // no method shown enables it.
    if (!value) {
      sigAndKeyPanel.setEnabled(false);
    }
  }


  /**
   * Set the enabled property of the Alias Host Properties Frame 
   *
   * @param value a <code>boolean</code> indicating whether the panel is enabled
   */
  public void setEnabledAll(boolean value)
  {
    // Passing false does nothing. Unlike setEnabled, this does not reapply the alias lock, so the
    // alias name and domain choice end up enabled even when an alias is set.
    if (value) {
      cfgPanel.setEnabled(true);
      aliasNameLabel.setEnabled(true);
      aliasName.setEnabled(true);
      hostNameLabel.setEnabled(true);
      hostName.setEnabled(true);
      fullyQualifiedLabel.setEnabled(true);
      domainNameLabel.setEnabled(true);
      domainName.setEnabled(true);
      ttlPanel.setEnabled(true);
      ttlExplanation.setEnabled(true);
      ttlAliasPanel.setEnabled(true);
      setEnabledComments(true);
      sigAndKeyPanel.setEnabled(false);
    }
  }

  /**
   * Set the enabled property of the properties window buttons
   *
   * @param value a <code>boolean</code> indicating whether the panel is enabled
   */
  public void setEnabledButtons(boolean value)
  {
    if (value) {
      enableOK();
      enableCancel();
      enableHelp();
    }
    else {
      disableOK();
      disableCancel();
      disableHelp();
    }
  }

  /**
   * Utility method for adding components into a frame kept in GridBag layout.
   */
  private void add(Component child, GridBagLayout gbag,
   GridBagConstraints gbc, int gridx, int gridy, int gridw, int gridh)
  {
    gbc.gridx=gridx;
    gbc.gridy=gridy;
    gbc.gridwidth=gridw;
    gbc.gridheight=gridh;
    gbag.setConstraints(child,gbc);
    // This calls the one-argument Container.add, not this seven-argument helper, so there is no
    // recursion.
    this.add(child);
  }

  /**
   * Utility method for constraining components (not adding them) into a panel
   * kept in GridBag layout.
   */
  private void constrain(Component child, GridBagLayout gbag,
    GridBagConstraints gbc, int gridx, int gridy, int gridw, int gridh)
  {
    gbc.gridx=gridx;
    gbc.gridy=gridy;
    gbc.gridwidth=gridw;
    gbc.gridheight=gridh;
    gbag.setConstraints(child,gbc);
  }

  /**
   * Instantiate and initialize components for use in the window.
   */
  private void initComponents()
  {
    cfgPanel = new Panel();
    
    aliasNameLabel = new Label(resources.getString("ALIAS_NAME_LABEL"), Label.LEFT);
    aliasName = new TextField("", NUM_TEXT_FIELD_COLUMNS);
    
    hostNameLabel =
      new Label(resources.getString("ALIAS_HOST_NAME_LABEL"), Label.LEFT);
    hostName = new TextField("", NUM_TEXT_FIELD_COLUMNS);
    
    fullyQualifiedLabel =
      new Label(resources.getString("FULLY_QUALIFIED_LABEL"), Label.LEFT);

    domainNameLabel = new Label(resources.getString("DOMAIN_NAME_LABEL"), Label.LEFT);
    domainName = new Choice();
    domainName.addItemListener(this);
    
    ttlPanel = new Panel();
    ttlExplanation = new WrappedTextPanel(
      resources.getString("TTL_EXPLANATION_LABEL"));
    ttlAliasPanel = new TTLPanel(parent.MyParent.clientResources,
      resources.getString("TTL_ALIAS_LABEL"));

    commentsPanel = new RecordsPanel(
      resources.getString("ALIAS_COMMENTS_EXPLANATION_LABEL"));

    sigAndKeyPanel = new RecordsPanel(
      resources.getString("ALIAS_SIG_KEY_EXPLANATION_LABEL"));
    // The SIG/KEY tab is created disabled. setEnabled and setEnabledAll both keep it that way.
    sigAndKeyPanel.setEnabled(false);

    initButtonPanel();

    // The tab view size comes from the resource bundle. Non-numeric values there make parseInt
    // throw NumberFormatException during construction.
    tabView = new TabView(new Point(0, 0), new Dimension(
      Integer.parseInt(resources.getString("AHF_TABVIEW_WIDTH")),
      Integer.parseInt(resources.getString("AHF_TABVIEW_HEIGHT"))),
      ffcFont, cfcColor, null, 1);
    tabView.addTabViewEventListener(this);
    createTabs();

    this.addWindowListener(this);
  }

  /**
   * Add components to the window and further initialize those components.
   */
  private void addComponentsToGrid()
  {
    GridBagLayout gbag = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    this.setLayout(gbag);

    // Set the default constraints for all components layed out within
    // the frame
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.weightx =1.0;
    gbc.weighty =1.0;

    layoutCfgPanel(gbc);
    layoutTTLPanel(gbc);

    // Both panels are laid out before addTabs hands them to the tab nodes. The tabs must be added
    // before committ is called.
    add(tabView, gbag, gbc, 0, 0, GridBagConstraints.REMAINDER, 1);
    addTabs();
    tabView.committ();
    
    // GridBagLayout.setConstraints stores a copy, so changing gbc now affects only components
    // constrained after this point.
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.EAST;

    // gridheight 0 is GridBagConstraints.REMAINDER, so the button panel occupies the last row
    // below the tab view. Fill NONE with anchor EAST keeps it at its preferred size on the right.
    add(buttonPanel, gbag, gbc, 0, 1, GridBagConstraints.REMAINDER, 0);
  }
  
  /**
   * Initialize <code>Button</code>s and the <code>ButtonPanel</code>.
   */
  private void initButtonPanel()
  {
    buttonLabels = new String[NUM_BUTTONS]; 
    buttonLabels[0] = resources.getString("BUTTON_PANEL_OK");
    buttonLabels[1] = resources.getString("BUTTON_PANEL_CANCEL");
    buttonLabels[2] = resources.getString("BUTTON_PANEL_HELP");
    
    
    // Buttons are created in label order, so indexes 0, 1 and 2 line up with OK_BUTTON,
    // CANCEL_BUTTON and HELP_BUTTON.
    buttons = new Button[buttonLabels.length];

    for (int i = 0; i < buttonLabels.length; i++) {
      buttons[i] = new Button(buttonLabels[i]);
      buttons[i].addActionListener(this);
      // Key listeners are attached only to the buttons. Enter on a focused button therefore acts
      // like a click, through keyPressed.
      buttons[i].addKeyListener(this);
    }
    
    buttonPanel = new ButtonPanel(this, buttons);
  }

  /**
   * Handles a button press: the button is checked against each of the
   * buttons used in the panel and the appropriate action is taken.
   *
   * @param button the pressed <code>Button</code>
   */
  private void handleButton(Button button)
  {
    // The && chain runs checkRequiredFields first and validateFields only when both names are
    // present, so at most one message box appears per press. SaveAndExit is reached only when both
    // checks pass.
    if (button == buttons[OK_BUTTON] && checkRequiredFields() && validateFields())
      parent.SaveAndExit(this);
    if (button == buttons[CANCEL_BUTTON])
      parent.CancelAndExit(this);
    // show the help page for the currently selected tab
    
    if (button == buttons[HELP_BUTTON]) {
      // The help page is chosen by comparing the selected tab's text with the same resource
      // strings addTabs used for the labels. A tab whose text matches none of them gets the
      // general page.
      String selectedLabel =
        ((DrawableObject)tabView.getSelectedTab()).getText();
      if (selectedLabel.equals(resources.getString("TABVIEW_ALIAS_CFG_LABEL")))
        parent.MyParent.handleHelp("ddscnbac.htm#HDRNBATC");
      else if (selectedLabel.equals(resources.getString("TABVIEW_TTL_LABEL")))
        parent.MyParent.handleHelp("ddscnbat.htm#HDRNBATT");
      else if (selectedLabel.equals(
        resources.getString("TABVIEW_COMMENTS_LABEL")))
        parent.MyParent.handleHelp("ddscnbax.htm#HDRNBATX");
      else if (selectedLabel.equals(resources.getString("TABVIEW_SIG_KEY_LABEL")))
        parent.MyParent.handleHelp("ddscnbak.htm#HDRNBATK");
      else 
        parent.MyParent.handleHelp("ddscnba.htm#HDRNBA");
    }
  }

  /**
   * Checks that the minimum required fields of alias name and host name 
   * have been specified before leaving the dialog when OK is selected.
   *
   * @return a <code>boolean</code> indicating whether the required fields are filled.
   */
  private boolean checkRequiredFields()
  {
    boolean required = true;
    // A field of only spaces trims to "" and is treated as missing.
    String processedAlias = new String(getAliasName());
    String processedHost = new String(getHostName());
   
    if (processedAlias == null || processedAlias.length()<=0) {
        selectTabForError = true;
        tabView.selectTab(tabNodes[TABVIEW_ALIAS_CFG_INDEX]);
        okBox = new msgBox(resources, resources.getString("ALIAS_HOST_FRAME_NAME"),
          resources.getString("ALIAS_NAME_REQUIRED_TEXT"), 1, true, this);
        selectAll(ALIAS_NAME_FIELD);
        requestFocus(ALIAS_NAME_FIELD);
        required = false;
    } 
    else if (processedHost == null || processedHost.length()<=0) {
        selectTabForError = true;
        tabView.selectTab(tabNodes[TABVIEW_ALIAS_CFG_INDEX]);
        okBox = new msgBox(resources, resources.getString("ALIAS_HOST_FRAME_NAME"),
          resources.getString("HOST_NAME_REQUIRED_TEXT"), 1, true, this);
        selectAll(HOST_NAME_FIELD);
        requestFocus(HOST_NAME_FIELD);
        required = false;
    }

    return required;
  }
  
  /**
   * Utility method to enable the OK button.
   */
  private void enableOK()
  {
    buttonPanel.setEnabled(true, buttons[OK_BUTTON]);
  }

  /**
   * Utility method to disable the OK button.
   */
  private void disableOK()
  {
    buttonPanel.setEnabled(false, buttons[OK_BUTTON]);
  }
  
  /**
   * Utility method to enable the Cancel button.
   */
  private void enableCancel()
  {
    buttonPanel.setEnabled(true, buttons[CANCEL_BUTTON]);
  }
  
  /**
   * Utility method to disable the Cancel button.
   */
  private void disableCancel()
  {
    buttonPanel.setEnabled(false, buttons[CANCEL_BUTTON]);
  }
  
  /**
   * Utility method to enable the Help button.
   */
  private void enableHelp()
  {
    buttonPanel.setEnabled(true, buttons[HELP_BUTTON]);
  }
  
  /**
   * Utility method to disable the Help button.
   */
  private void disableHelp()
  {
    buttonPanel.setEnabled(false, buttons[HELP_BUTTON]);
  }
  
  /**
   * Layout the components of the cfgPanel.
   *
   * @param gbc the settings for the <code>GridBagConstraints</code>
   */
  private void layoutCfgPanel(GridBagConstraints gbc)
  {
    GridBagLayout gridbag = new GridBagLayout();
    // Works on a clone so these panel settings do not leak into the frame's own constraints.
    GridBagConstraints c = (GridBagConstraints) gbc.clone();

    // Set the default constraints for all components layed out within
    // the panel
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.WEST;
    c.weightx =1.0;
    c.weighty =1.0;

    cfgPanel.setLayout(gridbag);
    
    // hostNameLabel, hostName, fullyQualifiedLabel on first line; 
    // aliasNameLabel, aliasName, domainNameLabel, domainName on second

    c.fill = GridBagConstraints.NONE;
    constrain(hostNameLabel, gridbag, c, 0, 0, 1, 1);
    cfgPanel.add(hostNameLabel); 
    constrain(hostName, gridbag, c, 1, 0, 1, 1);
    cfgPanel.add(hostName); 
    constrain(fullyQualifiedLabel, gridbag, c, 2, 0, GridBagConstraints.REMAINDER, 1);
    cfgPanel.add(fullyQualifiedLabel); 

    constrain(aliasNameLabel, gridbag, c, 0, 1, 1, 1);
    cfgPanel.add(aliasNameLabel); 
    constrain(aliasName, gridbag, c, 1, 1, 1, 1);
    cfgPanel.add(aliasName); 

    c.fill = GridBagConstraints.NONE;
    constrain(domainNameLabel, gridbag, c, 2, 1, 1, 1);
    cfgPanel.add(domainNameLabel); 
    c.fill = GridBagConstraints.HORIZONTAL;
    // The domain choice takes the remaining columns and rows of the second line. It is the only
    // cell here that stretches horizontally.
    constrain(domainName, gridbag, c, 3, 1, GridBagConstraints.REMAINDER,
      GridBagConstraints.REMAINDER);
    cfgPanel.add(domainName); 

  } 
  
  /**
   * Layout the components of the ttlPanel.
   *
   * @param gbc the settings for the <code>GridBagConstraints</code>
   */
  private void layoutTTLPanel(GridBagConstraints gbc)
  {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = (GridBagConstraints) gbc.clone();
    
    // The explanation spans one grid row per wrapped line, and the TTL field goes in the row after
    // it. With 3 lines the text uses rows 0 to 2 and the TTL panel row 3.
    int numDividedTextLines = ttlExplanation.getNumDividedTextLines();
    
    c.weightx= 1.000;
    c.weighty= 1.000;
    c.anchor=GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;

    ttlPanel.setLayout(gridbag);
    constrain(ttlExplanation, gridbag, c, 0, 0, 
      GridBagConstraints.REMAINDER, numDividedTextLines);

    ttlPanel.add(ttlExplanation);  
    c.fill = GridBagConstraints.HORIZONTAL;
    constrain(ttlAliasPanel, gridbag, c, 0, numDividedTextLines, 
      GridBagConstraints.REMAINDER, 1);
    ttlPanel.add(ttlAliasPanel);  
  }

  /**
   * Validates the fields of the alias (Alias Name, Host Name, Alias TTL)
   *
   * @return a <code>boolean</code> indicating if the fields are valid
   */
  private boolean validateFields()
  {
    boolean valid = true;
    // check if valid alias name; if not, put up message box, reset panels,
    // and return
    if(!TcpipValidation.IsValidNonFQTcpipName(getAliasName())){
      selectTabForError = true;
      tabView.selectTab(tabNodes[TABVIEW_ALIAS_CFG_INDEX]);
      invalidBox = new msgBox(resources, resources.getString("ALIAS_HOST_FRAME_NAME"),
        resources.getString("INVALID_ALIAS_NAME_TEXT"), 1, true, this);
      selectAll(ALIAS_NAME_FIELD);
      requestFocus(ALIAS_NAME_FIELD);
      valid = false;
       // check if valid host name; if not, put up message box, reset panels,
    // and return
    } else if (!TcpipValidation.IsValidFQTcpipName(getHostName())){
      selectTabForError = true;
      tabView.selectTab(tabNodes[TABVIEW_ALIAS_CFG_INDEX]);
      invalidBox = new msgBox(resources, resources.getString("ALIAS_HOST_FRAME_NAME"),
        resources.getString("INVALID_HOST_NAME_TEXT"), 1, true, this);
      selectAll(HOST_NAME_FIELD);
      requestFocus(HOST_NAME_FIELD);
      valid = false;
     // check if valid alias ttl; if not, put up message box, reset panels,
    // and return
    } else {
      // The TTL is read before asking the panel whether it holds a valid value. A failure switches
      // to the TTL tab, not the configuration tab.
      getAliasTTL();
      if(!ttlAliasPanel.isValidTTL()) {
        selectTabForError = true;
        tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
        invalidBox = new msgBox(resources, resources.getString("ALIAS_HOST_FRAME_NAME"),
          resources.getString("INVALID_ALIAS_TTL_TEXT"), 1, true, this);
        selectAll(TTL_ALIAS_FIELD);
        requestFocus(TTL_ALIAS_FIELD);
        valid = false;
      }
    }
    return valid;
  }

  /**
   * Disables the alias name and domain name fields of the Main
   * Properties tab when an alias name is present, and enables
   * them otherwise.
   */
  private void checkToDisableNames()
  {
    // Any non-empty alias locks the alias name and domain choice. Loading an existing alias
    // through setAliasName therefore makes both read-only, and clearing the text unlocks them. The
    // empty branch enables the domain choice whatever its item count.
    if (getAliasName().compareTo("") != 0) {
      aliasNameLabel.setEnabled(false);
      aliasName.setEnabled(false);
      aliasName.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
      domainNameLabel.setEnabled(false);
      domainName.setEnabled(false);
      domainName.setBackground(DDNSUtility.BACKGROUND_COLOR);
    } else {
      aliasNameLabel.setEnabled(true);
      aliasName.setEnabled(true);
      aliasName.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
      domainNameLabel.setEnabled(true);
      domainName.setEnabled(true);
      domainName.setBackground(Color.white);
    }
  }

  /**
   * Constructs an array of <code>TabViewNode</code>s to be displayed by
   * the <code>TabView</code>.
   */
  private void createTabs()
  {
    // Each node's id equals its array index, so ids match the TABVIEW_*_INDEX constants.
    tabNodes = new TabViewNode[NUM_TABS];

    for (int i = 0; i < NUM_TABS; i++) {
      tabNodes[i] = new TabViewNode();
      tabNodes[i].setColors(cfcColor);
      tabNodes[i].setFonts(ffcFont);
      tabNodes[i].setImage(null);
      tabNodes[i].setId(i);
    }
  }

  /**
   * Initializes and adds <code>TabViewNode</code>s to the <code>TabView</code>.
   */
  private void addTabs()
  {
    tabNodes[TABVIEW_ALIAS_CFG_INDEX].setText(resources.getString("TABVIEW_ALIAS_CFG_LABEL"));
    tabNodes[TABVIEW_ALIAS_CFG_INDEX].setPanel(cfgPanel);
    
    tabNodes[TABVIEW_TTL_INDEX].setText(resources.getString("TABVIEW_TTL_LABEL"));
    tabNodes[TABVIEW_TTL_INDEX].setPanel(ttlPanel);
    
    tabNodes[TABVIEW_COMMENTS_INDEX].setText(resources.getString("TABVIEW_COMMENTS_LABEL"));
    tabNodes[TABVIEW_COMMENTS_INDEX].setPanel(commentsPanel);
    
    tabNodes[TABVIEW_SIG_KEY_INDEX].setText(resources.getString("TABVIEW_SIG_KEY_LABEL"));
    tabNodes[TABVIEW_SIG_KEY_INDEX].setPanel(sigAndKeyPanel);

    // Tabs are added in index order, which is their display order. selectFirstTab relies on
    // tabNodes[0] being the configuration tab.
    for (int j = 0; j < NUM_TABS; j++)
      tabView.addTab(tabNodes[j]);
  }

  /**
   * Handles action events in the Alias Host Properties Frame.  If
   * a button press event is received, the handleButton method is
   * called.
   *
   * @param anEvent the associated action event
   */
  public void actionPerformed(ActionEvent anEvent)
  {
    Object target = anEvent.getSource();

    if (target instanceof Button) {
      handleButton((Button) target);
    } 
  }

  /**
   * Re-selects the chosen domain name when a domain name is picked
   * from the domain name choice list.
   *
   * @param iEvent the associated item event
   */
  public void itemStateChanged(ItemEvent iEvent)
  {
    if (iEvent.getItemSelectable() == domainName) {
      // Re-selects the item already chosen. No other state changes on a domain pick.
      domainName.select(domainName.getSelectedItem());
    }
  }

  /**
   * Ignores the event.
   *
   * @param wEvent the associated window event
   */
  public void windowOpened(WindowEvent wEvent) {}

  /**
   * Handles system menu close event by invoking parent.CancelAndExit.
   *
   * @param wEvent the associated window event
   */
  public void windowClosing(WindowEvent wEvent)
  {
    // Closing the window from the system menu is handled exactly like Cancel.
    parent.CancelAndExit(this);
  }

  /**
   * Ignore the event.
   *
   * @param wEvent the associated window event
   */
  public void windowClosed(WindowEvent wEvent) {}

  /**
   * Ignore the event.
   *
   * @param wEvent the associated window event
   */
  public void windowIconified(WindowEvent wEvent) {}

  /**
   * Ignore the event.
   *
   * @param wEvent the associated window event
   */
  public void windowDeiconified(WindowEvent wEvent) {}

  /**
   * Ignore the event.
   *
   * @param wEvent the associated window event
   */
  public void windowActivated(WindowEvent wEvent) {}

  /**
   * Ignore the event.
   *
   * @param wEvent the associated window event
   */
  public void windowDeactivated(WindowEvent wEvent) {}

  /** 
   * Updates the window title with the alias name before a tab
   * is selected.
   *
   * @param tabView the associated <code>TabView</code> 
   * @param tabViewNode the associated <code>TabViewNode</code> 
   * @return a <code>boolean</code> tab will be selected if true
   */
  public boolean preTabSelected(TabView tabView, TabViewNode tabViewNode)
  {
    // The title is refreshed on every tab switch, so an alias typed since the last switch appears
    // there. Returning true never vetoes a selection.
    String theAlias = getAliasName();
      if(theAlias.compareTo("") == 0)
        this.setTitle(resources.getString("ALIAS_HOST_FRAME_NAME"));
      else
        this.setTitle(resources.getString("ALIAS_HOST_FRAME_NAME") + " -- " +
          theAlias);

    return true;
  }

  /** 
   * Sets focus to the first text field of the tab when the tab 
   * becomes the current tab, unless the tab was selected to show an error
   *
   * @param tabView the associated <code>TabView</code> 
   * @param tabViewNode the associated <code>TabViewNode</code> 
   */
  public void postTabSelected(TabView tabView, TabViewNode tabViewNode)
  {
    // Only one selection at a time consumes the error flag. The flag is reset here, and later tab
    // changes move focus again.
    if (!selectTabForError) {
      if (tabViewNode == tabNodes[TABVIEW_ALIAS_CFG_INDEX]) {
        selectAll(HOST_NAME_FIELD);
        requestFocus(HOST_NAME_FIELD);
      } else if (tabViewNode == tabNodes[TABVIEW_TTL_INDEX]) {
        // Entry 0 is the only TTL field this frame addresses.
        ttlAliasPanel.selectAll(0);
        ttlAliasPanel.requestFocus(0);
      } else if (tabViewNode == tabNodes[TABVIEW_COMMENTS_INDEX]) {
      } else if (tabViewNode == tabNodes[TABVIEW_SIG_KEY_INDEX]) {
      } else {
        selectAll(HOST_NAME_FIELD);
        requestFocus(HOST_NAME_FIELD);
      }
    }
    else 
      selectTabForError = false;
  }

  /**
   * Ignore the event.
   *
   * @param keyEvent the associated key event
   */
  public void keyTyped(KeyEvent keyEvent) {}
  
  /**
   * Handles processing of VK_ENTER key events generated if the user
   * presses the Enter key after tabbing to a button.
   *
   * @param keyEvent the associated key event
   */
  public void keyPressed(KeyEvent keyEvent)
  {
    Object target = keyEvent.getSource();

    // Only Enter on a button is handled. Other keys and sources pass through unchanged.
    if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER && target instanceof Button) {
      handleButton((Button) target);
    }
  }
  
  /**
   * Ignores the event.
   *
   * @param keyEvent the associated key event
   */
  public void keyReleased(KeyEvent keyEvent) {} 

}
