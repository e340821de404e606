/*
 * An AWT window for viewing and editing one secondary domain's settings: a three-tab notebook
 * holds the domain name and master server list, the notify options, and the domain file name,
 * above a row of OK, Cancel and Help buttons. The owning DomainObjectMgr supplies the resource
 * bundle and uses the public getters and setters to load the form and read it back. OK is enabled
 * only while the master server list holds at least one entry. Pressing it runs a required-field
 * check and then a chain of validations before calling the parent's SaveAndExit; Cancel or closing
 * the window calls CancelAndExit. The selectTabForError flag is shared between validation and
 * postTabSelected so that the default focus chosen on a tab switch does not replace focus already
 * placed on a failing field.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.IPListPanel;
import COM.ibm.raleigh.ddnssgui.common.ListPanelUser;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

class SecondaryDomainFrame extends Frame implements WindowListener,
						    ActionListener, TabViewEventListener,
						    ListPanelUser, KeyListener
{
  private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    
  /**
   * Field ids accepted by requestFocus and selectAll; 0 picks the domain name text field and 1 the
   * domain file name text field, and any other value is ignored.
   */
  public static final int FIRST_FIELD = 0;          // Domain name
  public static final int DOMAIN_NAME_FIELD = 0;
  public static final int DOMAIN_FILE_NAME_FIELD = 1;

  // tabView indexes
  private static final int TABVIEW_DOMAIN_CFG_INDEX = 0;
  /**
   * Tab indexes double as the ids given to each TabViewNode in createTabs, so
   * getSelectedTab().getId() in handleButton can be compared directly against them.
   */
  private static final int TABVIEW_FIRST_INDEX = 0;
  private static final int TABVIEW_NOTIFY_SERVERS_INDEX = 1;
  private static final int TABVIEW_FILES_INDEX = 2;
  
  private static final int NUM_TABS = 3;
  /**
   * Number of visible rows requested for the master server list.
   */
  private static final int NUM_LIST_ROWS = 4;
  private static final int NUM_BUTTONS = 3;

  private static final int NUM_TEXT_COLUMNS = 20;

  // Button ids
  private int OK_BUTTON;
  /**
   * OK_BUTTON has no initializer, so it holds 0, and together with these two the ids 0, 1 and 2
   * index both buttonLabels and buttons.
   */
  private final int CANCEL_BUTTON = 1;
  private final int HELP_BUTTON = 2;
  
  // Parent that created me
  private DomainObjectMgr parent;
  private ResourceBundle resources;

  /**
   * Set just before a validation failure switches tabs; postTabSelected skips its default focus
   * placement while it is true and then clears it.
   */
  private boolean selectTabForError = false;

  private Panel cfgPanel;
  private WrappedTextPanel cfgTextPanel;
  private Label domainNameLabel;
  private TextField domainName;
  private IPListPanel masterServersPanel;
  private NotifyServersPanel notifyServersPanel;
  private Panel filePanel;
  private WrappedTextPanel domainFileTextPanel;
  private Label domainFileLabel;
  private TextField domainFileName;
  private Button buttons[];
  private String buttonLabels[];
  private ButtonPanel buttonPanel;
  
  // The tabbed notebook
  private TabView tabView;

  // Tab nodes
  private TabViewNode tabNodes[];

  // Fonts & colors
  private FontsForCanvas ffcFont = new FontsForCanvas(new Font("Helvetica",Font.PLAIN,12), new Font("Helvetica",Font.BOLD,12));
  private ColorsForCanvas cfcColor = new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR,
							 DDNSUtility.TEXT_COLOR,
							 DDNSUtility.HIGHLIGHT_COLOR);

  /**
   * Message boxes are only stored here after being created; the code does not read these fields
   * back.
   */
  private msgBox requiredBox;
  private msgBox invalidDomainNameBox;
  private msgBox invalidOptionBox;
  
  /**
   * Construction order matters: resources must be set before initComponents reads labels from it,
   * and components must exist before addComponentsToGrid lays them out.
   */
  public SecondaryDomainFrame(DomainObjectMgr parent)
  {
    this.setResizable(false);
    
    this.parent = parent;
    // Every label, title, size and message string in this frame comes from this bundle, taken from
    // the grandparent's clientResources.
    this.resources = this.parent.MyParent.clientResources;
    
    setTitle(resources.getString("SECONDARY_DOMAIN_FRAME_NAME"));
    
    this.setBackground(DDNSUtility.BACKGROUND_COLOR);
    
    initComponents();
    
    addComponentsToGrid();

    selectTabForError = false;
  }


  /**
   * pack() is called first so the layout has realized components before their minimum size is
   * measured.
   */
  public Dimension getMinSize()
  {
    pack();
    return getLayout().minimumLayoutSize(this);
  }


  /**
   * Does nothing if the notebook was never created.
   */
  public void selectFirstTab()
  {
    if (tabView != null)
	tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
  }
  

  public void requestFocus(int fieldId)
  {
    switch(fieldId)
    {
      case DOMAIN_NAME_FIELD: domainName.requestFocus(); break;
      case DOMAIN_FILE_NAME_FIELD: domainFileName.requestFocus(); break;
      default:
	break;
    }
  }
  

  /**
   * Only selects the text when the field is enabled, so a locked domain name field is left
   * unselected.
   */
  public void selectAll(int fieldId)
  {
    switch(fieldId)
    {
      case DOMAIN_NAME_FIELD:
	if (domainName.isEnabled() == true)
	    domainName.selectAll();
	break;
      case DOMAIN_FILE_NAME_FIELD:
	if (domainFileName.isEnabled() == true)
	    domainFileName.selectAll();
	break;
      default:
	break;
    }
  }
  
  
  /**
   * Returns the field's text trimmed and lower-cased, e.g. " Example.COM " gives "example.com"; an
   * empty field yields "".
   */
  public String getFullyQualifiedDomainName()
  {
    return domainName.getText().trim().toLowerCase();
  }

  
  /**
   * A null argument leaves the field, its enabled state and the title untouched.
   */
  public void setFullyQualifiedDomainName(String domainName)
  {
    if (domainName != null)
    {
      this.domainName.setText(domainName.trim().toLowerCase());

      // A non-empty name locks the field so an existing domain cannot be renamed; e.g. "
      // Sub.Example.COM " is stored as "sub.example.com", the field is disabled and the title ends
      // in " -- sub.example.com". An empty or blank name leaves the field editable for a new
      // entry.
      if (domainName.trim().toLowerCase().compareTo("") != 0)
	  this.domainName.setEnabled(false);
      else  // When name is not set, user is editting so do enable it
	  this.domainName.setEnabled(true);
      
      // Set title after domain name changes
      setTitle(resources.getString("SECONDARY_DOMAIN_FRAME_NAME") + " -- " + getFullyQualifiedDomainName());
    }
  }
  
  
  public String getMasterServer()
  {
    return masterServersPanel.getIPAddr();
  }

  
  /**
   * A null address is ignored rather than passed to the list panel.
   */
  public void setMasterServer(String masterServer)
  {
    if (masterServer != null)
    {
      masterServersPanel.setIPAddr(masterServer);
    }
  }
  
  
  public String[] getMasterServerList()
  {
    return masterServersPanel.getIPAddrList();
  }

  
  /**
   * Calls removeAll on the panel before loading the new addresses, so a null list reaches only
   * that call; the OK button is then re-evaluated from the resulting item count.
   */
  public void setMasterServerList(String masterServerList[])
  {
    masterServersPanel.removeAll();

    if (masterServerList != null)
	masterServersPanel.setIPAddrList(masterServerList);

    checkOK();
  }

  
  public boolean getNotify()
  {
    return notifyServersPanel.getNotifyState();
  }


  public void setNotify(boolean enable)
  {
    notifyServersPanel.setNotifyState(enable);
  }

  
  public String getNotifyServer()
  {
    return notifyServersPanel.getNotifyServer();
  }

  
  public void setNotifyServer(String notifyServer)
  {
    if (notifyServer != null)
    {
      notifyServersPanel.setNotifyServer(notifyServer);
    }
  }
  
  
  public String[] getNotifyServerList()
  {
    return notifyServersPanel.getNotifyServerList();
  }

  
  /**
   * Unlike the single-value setters, the list is passed through without a null check.
   */
  public void setNotifyServerList(String notifyServerList[])
  {
    notifyServersPanel.setNotifyServerList(notifyServerList);
  }

  
  public int getNotifyRetryTime()
  {
    return notifyServersPanel.getRetryTime();
  }

  
  public void setNotifyRetryTime(int notifyRetryTime)
  {
      notifyServersPanel.setRetryTime(notifyRetryTime);
  }

  
  public int getNotifyNumRetries()
  {
    return notifyServersPanel.getNumRetries();
  }

  
  public void setNotifyNumRetries(int notifyNumRetries)
  {
      notifyServersPanel.setNumRetries(notifyNumRetries);
  }

  
  public int getNotifyDelayTime()
  {
    return notifyServersPanel.getDelayTime();
  }

  
  public void setNotifyDelayTime(int notifyDelayTime)
  {
      notifyServersPanel.setDelayTime(notifyDelayTime);
  }

  
  /**
   * Returned untrimmed, so validateDomainFileName sees exactly what was typed.
   */
  public String getDomainFileName()
  {
      return domainFileName.getText();
  }

  
  /**
   * A null argument leaves the current text in place.
   */
  public void setDomainFileName(String domainFileName)
  {
    if (domainFileName != null)
    {
      this.domainFileName.setText(domainFileName);
    }
  }

  
  /**
   * Overrides Component.setEnabled without calling the superclass, so only the three tab panels
   * change; the frame itself and the buttons are handled separately through setEnabledButtons.
   */
  public void setEnabled(boolean enable)
  {
    cfgPanel.setEnabled(enable);
    notifyServersPanel.setEnabled(enable);
    filePanel.setEnabled(enable);
  }

  
  /**
   * Re-enabling goes through checkOK rather than enableOK, so OK stays disabled while the master
   * server list is empty.
   */
  public void setEnabledButtons(boolean enable)
  {
    if (enable == true)
    {
      checkOK();
      enableCancel();
      enableHelp();
    }
    else
    {
      disableOK();
      disableCancel();
      disableHelp();
    }
  }

  
  /**
   * Places a component on the frame's own grid: writes position and span into the shared
   * constraints object, registers them and adds the component to this frame.
   */
  private void add(Component componentToAdd, GridBagLayout gbl, GridBagConstraints gbc, int x, int y, int width, int height)
  {
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.gridwidth = width;
    gbc.gridheight = height;
    
    gbl.setConstraints(componentToAdd, gbc);
    add(componentToAdd);
  }

  
  /**
   * Like the add helper but only registers constraints, leaving the caller to add the component to
   * whichever panel it belongs to.
   */
  private void constrain(Component component, GridBagLayout gbl, GridBagConstraints gbc, int x, int y, int width, int height)
  {
    gbc.gridx = x;
    gbc.gridy = y;
    
    gbc.gridwidth = width;
    gbc.gridheight = height;
    
    // GridBagLayout stores its own copy of the constraints, so the caller may keep changing the
    // same GridBagConstraints object for the next component.
    gbl.setConstraints(component, gbc);
  }

  
  /**
   * Initializes the components that will be contained within this frame.
   */
  private void initComponents()
  {
    cfgPanel = new Panel();
    cfgTextPanel = new WrappedTextPanel(resources.getString("SDF_DOMAIN_CONFIGURATION_TEXT"));
    domainNameLabel = new Label(resources.getString("DOMAIN_NAME_LABEL"), Label.LEFT);
    domainName = new TextField("", NUM_TEXT_COLUMNS);
    // The list panel receives this frame as its ListPanelUser, and its Add and Remove buttons are
    // later compared against the clicked button in handleButton.
    masterServersPanel = new IPListPanel(this, resources, resources.getString("MASTER_SERVERS_TITLE"), NUM_LIST_ROWS, resources.getString("MASTER_SERVERS_TEXT"));
    masterServersPanel.setInvalidAddrText(resources.getString("INVALID_IP_ADDR_TEXT"));
    notifyServersPanel = new NotifyServersPanel(resources);
    filePanel = new Panel();
    domainFileTextPanel = new WrappedTextPanel(resources.getString("DOMAIN_FILE_EXPLANATION"));
    domainFileLabel = new Label(resources.getString("DOMAIN_FILE_LABEL"), Label.LEFT);
    domainFileName = new TextField("", NUM_TEXT_COLUMNS);
    
    // Buttons must exist before the layout step, which adds buttonPanel to the grid.
    initButtonPanel();

    // Width and height are read as strings from the bundle and parsed with Integer.parseInt, which
    // throws NumberFormatException if either entry is not an integer.
    tabView = new TabView(new Point(0,0),
			  new Dimension(Integer.parseInt(resources.getString("SDF_TABVIEW_WIDTH")),Integer.parseInt(resources.getString("SDF_TABVIEW_HEIGHT"))),
			  ffcFont, cfcColor, null, 1);
    tabView.addTabViewEventListener(this);
    // Only creates the tab nodes; their text and panels are attached later by addTabs, once the
    // panels have been laid out.
    createTabs();

    // The frame listens to its own window events so that the close box routes through
    // windowClosing to the parent's cancel handling.
    addWindowListener(this);
  }

  
  /**
   * Adds the components previously created to the grid.
   */
  private void addComponentsToGrid()
  {
    // The number of wrapped lines in each explanatory text sets how many grid rows it spans and so
    // the row where the label and field below it start; e.g. with 3 lines the label and field sit
    // on row 3.
    int cfgPanelLines = cfgTextPanel.getNumDividedTextLines();
    int filePanelLines = domainFileTextPanel.getNumDividedTextLines();
    
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    
    setLayout(gbl);

    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.insets = new Insets(3,3,3,3);
    
    GridBagLayout panelLayout = new GridBagLayout();
    // The panel constraints start as a clone of the frame-level defaults so that changes made for
    // panel contents do not alter gbc.
    GridBagConstraints panelConstraints = (GridBagConstraints)gbc.clone();
      
    cfgPanel.setLayout(panelLayout);
    // A grid width of 0 is GridBagConstraints.REMAINDER, making the text panel the last cell in
    // its row so it spans the full width.
    constrain(cfgTextPanel, panelLayout, panelConstraints, 0, 0, 0, cfgPanelLines);
    cfgPanel.add(cfgTextPanel);

    panelConstraints.fill = GridBagConstraints.NONE;
    constrain(domainNameLabel, panelLayout, panelConstraints, 0, cfgPanelLines, 1, 1);
    cfgPanel.add(domainNameLabel);
         
    panelConstraints.fill = GridBagConstraints.HORIZONTAL;      
    // Field starts in column 1 beside the label and takes the rest of the row; HORIZONTAL lets it
    // stretch while the label above kept its natural size with NONE.
    constrain(domainName, panelLayout, panelConstraints, 1, cfgPanelLines, 0, 1);
    cfgPanel.add(domainName);
    
    panelConstraints.fill = GridBagConstraints.BOTH;
    panelConstraints.anchor = GridBagConstraints.CENTER;
    // Width and height REMAINDER with BOTH fill make the master server list take every column and
    // the remaining rows below the name field.
    constrain(masterServersPanel, panelLayout, panelConstraints, 0, cfgPanelLines+1, 0, 0);
    cfgPanel.add(masterServersPanel);
    
    panelConstraints.fill = GridBagConstraints.HORIZONTAL;
    panelConstraints.anchor = GridBagConstraints.WEST;

    // The same GridBagLayout instance also manages filePanel; it keeps constraints per component,
    // so the two panels' children do not clash.
    filePanel.setLayout(panelLayout);
    constrain(domainFileTextPanel, panelLayout, panelConstraints, 0, 0, 0, filePanelLines);
    filePanel.add(domainFileTextPanel);

    constrain(domainFileLabel, panelLayout, panelConstraints, 0, filePanelLines, 1, 1);
    filePanel.add(domainFileLabel);
    
    constrain(domainFileName, panelLayout, panelConstraints, 1, filePanelLines, 0, 1);
    filePanel.add(domainFileName);

    // The notebook occupies row 0 across the whole frame; the button panel takes row 1.
    add(tabView, gbl, gbc, 0, 0, 0, 1);

    // Tabs are attached only after cfgPanel and filePanel have their layouts and children, and
    // before the notebook is committed.
    addTabs();
    tabView.committ();
    
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.EAST;
    
    // Fill NONE with EAST anchoring keeps the buttons at their natural size, aligned to the right
    // edge.
    add(buttonPanel, gbl, gbc, 0, 1, 0, 1);
  }
  
  
  /**
   * Only the domain name is required: it passes when the trimmed name has at least one character,
   * so "   " fails.
   */
  private boolean checkRequiredFields()
  {
    boolean fieldsFilledCorrectly = false;

    String domainNameWithDots = new String(getFullyQualifiedDomainName());
    
    if ((domainNameWithDots != null) && (domainNameWithDots.length() > 0))
        fieldsFilledCorrectly = true;

    return fieldsFilledCorrectly;
  }
  

  /**
   * Enables the OK button.
   */
  private void enableOK()
  {
    buttonPanel.setEnabled(true, buttons[OK_BUTTON]);
  }
 

  /**
   * Disables the OK button.
   */
  private void disableOK()
  {
    buttonPanel.setEnabled(false, buttons[OK_BUTTON]);
  }
 

  /**
   * Enables the Cancel button.
   */
  private void enableCancel()
  {
    buttonPanel.setEnabled(true, buttons[CANCEL_BUTTON]);
  }
 

  /**
   * Disables the Cancel button.
   */
  private void disableCancel()
  {
    buttonPanel.setEnabled(false, buttons[CANCEL_BUTTON]);
  }
 

  /**
   * Enables the Help button.
   */
  private void enableHelp()
  {
    buttonPanel.setEnabled(true, buttons[HELP_BUTTON]);
  }
 

  /**
   * Disables the Help button.
   */
  private void disableHelp()
  {
    buttonPanel.setEnabled(false, buttons[HELP_BUTTON]);
  }
 

  /**
   * Compares the clicked button by identity against the frame's own buttons and the master list
   * panel's Add and Remove buttons; Enter key presses on frame buttons are routed here too.
   */
  public void handleButton(Button clickedButton)
  {
    boolean passedValidation;
    
    if (clickedButton == buttons[OK_BUTTON])
    {
      // Validate required data is entered
      passedValidation = checkRequiredFields();

      // validateFields runs only when the required check passed, and it shows its own message on
      // failure, so no box is needed here for that case.
      if ((passedValidation == true) && validateFields())
        parent.SaveAndExit(this);
      else if (passedValidation == false)
      {
	// An empty domain name switches back to the first tab without setting selectTabForError, so
	// postTabSelected's default focus on the name field applies.
	tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
        requiredBox = new msgBox(resources, resources.getString("SECONDARY_DOMAIN_FRAME_NAME"), resources.getString("REQUIRED_BOX_TEXT"), 1, true, this);
      }
    }
    
    if (clickedButton == buttons[CANCEL_BUTTON])
    {
      parent.CancelAndExit(this);
    }
    
    if (clickedButton == buttons[HELP_BUTTON])
    {
      // The selected tab's id is its index from createTabs, which picks the help page for that
      // tab; an unmatched id falls back to the general page.
      int tabNum = tabView.getSelectedTab().getId();
      if( tabNum == TABVIEW_DOMAIN_CFG_INDEX)
	parent.MyParent.handleHelp("ddscnbsc.htm#HDRNBSTC");
      else if( tabNum == TABVIEW_NOTIFY_SERVERS_INDEX)
	parent.MyParent.handleHelp("ddscnbsn.htm#HDRNBSTN");
      else if( tabNum == TABVIEW_FILES_INDEX )
	parent.MyParent.handleHelp("ddscnbsf.htm#HDRNBSTF");
      else
	parent.MyParent.handleHelp("ddscnbs.htm#HDRNBS");
    }

    // Adding or removing a master server can change the item count, so the OK button state is
    // re-evaluated after either.
    if (clickedButton == masterServersPanel.getAddButton())
    {
      checkOK();
    }
    
    if (clickedButton == masterServersPanel.getRemoveButton())
    {
      checkOK();
    }
  }

  
  // Verify that data entered in panels is valid
  private boolean validateFields()
  {
    // Checks run in a fixed order and each later check runs only while all earlier ones passed, so
    // at most one message box is shown per OK press.
    boolean areAllFieldsValid = true;
    boolean areCurrentFieldsValid = true;
   
    // Validate domain name
    areCurrentFieldsValid = TcpipValidation.IsValidFQTcpipName(getFullyQualifiedDomainName());

    // On failure the frame switches to the tab holding the bad field, shows a message, then
    // selects and focuses that field.
    if (areCurrentFieldsValid == false)
    {
      selectTabForError = true;
      tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
      invalidDomainNameBox = new msgBox(resources, resources.getString("SECONDARY_DOMAIN_FRAME_NAME"), resources.getString("INVALID_DOMAIN_NAME_TEXT"), 1, true, this);
    
      selectAll(DOMAIN_NAME_FIELD);
      requestFocus(DOMAIN_NAME_FIELD);
      areAllFieldsValid = false;		
    }

    // If notify is on, then check dependent notify fields
    if (getNotify() == true)
    {
      if (areAllFieldsValid == true)
      {
	// The three notify values are only checked when notify is turned on; each failure selects and
	// focuses the matching NotifyServersPanel field, using ids 2, 3 and 4.
	areCurrentFieldsValid = notifyServersPanel.validateRetryTime();

	if (areCurrentFieldsValid == false)
	{
	  selectTabForError = true;
	  tabView.selectTab(tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX]);
	
	  invalidOptionBox = new msgBox(resources, resources.getString("SECONDARY_DOMAIN_FRAME_NAME"), resources.getString("INVALID_RETRY_TIME_TEXT"), 1, true, this);
      
	  notifyServersPanel.selectAll(2);
	  notifyServersPanel.requestFocus(2);
	  areAllFieldsValid = false;		
	}
      }
    
      if (areAllFieldsValid == true)
      {
	areCurrentFieldsValid = notifyServersPanel.validateNumRetries();

	if (areCurrentFieldsValid == false)
	{
	  selectTabForError = true;
	  tabView.selectTab(tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX]);
	
	  invalidOptionBox = new msgBox(resources, resources.getString("SECONDARY_DOMAIN_FRAME_NAME"), resources.getString("INVALID_NUM_RETRIES_TEXT"), 1, true, this);
      
	  notifyServersPanel.selectAll(3);
	  notifyServersPanel.requestFocus(3);
	  areAllFieldsValid = false;		
	}
      }
    
    if (areAllFieldsValid == true)
    {
      areCurrentFieldsValid = notifyServersPanel.validateDelayTime();

      if (areCurrentFieldsValid == false)
      {
	selectTabForError = true;
	tabView.selectTab(tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX]);
	
	invalidOptionBox = new msgBox(resources, resources.getString("SECONDARY_DOMAIN_FRAME_NAME"), resources.getString("INVALID_DELAY_TIME_TEXT"), 1, true, this);
      
	notifyServersPanel.selectAll(4);
	notifyServersPanel.requestFocus(4);
	areAllFieldsValid = false;		
      }
    }
  }

    // The domain file name is checked last, whether or not notify is on.
    if (areAllFieldsValid == true)
    {
      areCurrentFieldsValid = validateDomainFileName();

      if (areCurrentFieldsValid == false)
      {
	selectTabForError = true;
	tabView.selectTab(tabNodes[TABVIEW_FILES_INDEX]);
	
	invalidOptionBox = new msgBox(resources, resources.getString("SECONDARY_DOMAIN_FRAME_NAME"), resources.getString("INVALID_DOMAIN_FILE_NAME_TEXT"), 1, true, this);
      
	selectAll(DOMAIN_FILE_NAME_FIELD);
	requestFocus(DOMAIN_FILE_NAME_FIELD);
	areAllFieldsValid = false;		
      }
    }
 
    // True only if every check that ran succeeded.
    return areAllFieldsValid;
}


private boolean validateDomainFileName()
{
    boolean areFieldsValid = true;
    String fileName = getDomainFileName();

    // Only an exactly empty string is rejected; the name is not trimmed, so one made of spaces
    // passes.
    if (fileName.compareTo("") == 0)
	areFieldsValid = false;

    return areFieldsValid;
}

  
  /**
   * OK is enabled exactly when the master server list holds at least one item, e.g. 0 items
   * disables it and 1 or more enables it.
   */
  private void checkOK()
  {
    if (masterServersPanel.getItemCount() > 0)
	enableOK();
    else 
	disableOK();
  }

  
  private void createTabs()
  {
    int i;
    
    tabNodes = new TabViewNode[NUM_TABS];

    for (i=0; i<NUM_TABS; i++)
    {
      tabNodes[i] = new TabViewNode();
      tabNodes[i].setColors(cfcColor);
      tabNodes[i].setFonts(ffcFont);
      tabNodes[i].setImage(null);
      // Each node's id equals its array index, the value later read back through getId in
      // handleButton.
      tabNodes[i].setId(i);
    }
  }
  

  private void addTabs()
  {
    int i;
    
    tabNodes[TABVIEW_DOMAIN_CFG_INDEX].setText(resources.getString("TABVIEW_DOMAIN_CFG_LABEL"));
    tabNodes[TABVIEW_DOMAIN_CFG_INDEX].setPanel(cfgPanel);
    
    tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX].setText(resources.getString("TABVIEW_NOTIFY_SERVERS_LABEL"));
    tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX].setPanel(notifyServersPanel);

    tabNodes[TABVIEW_FILES_INDEX].setText(resources.getString("TABVIEW_FILES_LABEL"));
    tabNodes[TABVIEW_FILES_INDEX].setPanel(filePanel);
    
    // Tabs are added in index order, so notebook position matches the TABVIEW index constants.
    for (i = 0; i < NUM_TABS; i++)
	tabView.addTab(tabNodes[i]);
  }
  
  
  /**
   * Labels and buttons are indexed by the button id fields, so those ids must stay within 0 to
   * NUM_BUTTONS - 1.
   */
  private void initButtonPanel()
  {
    int i;
    
    // Set button labels
    
    buttonLabels = new String[NUM_BUTTONS];
    buttonLabels[OK_BUTTON] = resources.getString("BUTTON_PANEL_OK");
    buttonLabels[CANCEL_BUTTON] = resources.getString("BUTTON_PANEL_CANCEL");
    buttonLabels[HELP_BUTTON] = resources.getString("BUTTON_PANEL_HELP");
    
    buttons = new Button[buttonLabels.length];
    
    for (i=0; i<buttonLabels.length; i++)
    {
      buttons[i] = new Button(buttonLabels[i]);
      buttons[i].addActionListener(this);
      // The key listener lets keyPressed treat Enter on a focused button as a click.
      buttons[i].addKeyListener(this);
    }
    
    buttonPanel = new ButtonPanel(this, buttons);
    
    // OK starts disabled because the master server list is empty until filled.
    disableOK();
  }
  

  /**
   * Non-button sources are ignored; every button event goes through handleButton.
   */
  public void actionPerformed(ActionEvent evt)
  {
    Button selectedButton;
    Object actionSource = evt.getSource();
    
    if (actionSource instanceof Button)
    {
      selectedButton = (Button)actionSource;
      handleButton(selectedButton);
    }
  }

  public void windowOpened(WindowEvent evt)
  {
  }

  /**
   * Closing the window is handled the same as pressing Cancel.
   */
  public void windowClosing(WindowEvent evt)
  {
    parent.CancelAndExit(this);
  }

  public void windowClosed(WindowEvent evt)
  {
  }

  public void windowIconified(WindowEvent evt)
  {
  }

  public void windowDeiconified(WindowEvent evt)
  {
  }

  public void windowActivated(WindowEvent evt)
  {
  }

  public void windowDeactivated(WindowEvent evt)
  {
  }


  // ******** TabViewEventListener methods **********

  public boolean preTabSelected(TabView tabView, TabViewNode tabNode)
  {
    // Refreshes the title from the current text on every tab switch, so a name typed on the first
    // tab shows up in the title; an empty name shows the base title alone.
    String domainNameWithDots;

    // Set title after domain name changes
    domainNameWithDots = getFullyQualifiedDomainName();
    
    if (domainNameWithDots.compareTo("") == 0)
	setTitle(resources.getString("SECONDARY_DOMAIN_FRAME_NAME"));
    else
	setTitle(resources.getString("SECONDARY_DOMAIN_FRAME_NAME") + " -- " + domainNameWithDots);
    
    // Always returns true.
    return true;
  }
  

  public void postTabSelected(TabView tabView, TabViewNode tabNode)
  {
      // When not suppressed by a validation error, focus moves to the first entry field of the
      // newly shown tab with its text selected.
      if (!selectTabForError)
      {
	  // Set appropriate focus to first entry field selected
	  if (tabNode == tabNodes[TABVIEW_DOMAIN_CFG_INDEX])
	  {
	      selectAll(DOMAIN_NAME_FIELD);
	      requestFocus(DOMAIN_NAME_FIELD);
	  }
	  else if (tabNode == tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX])
	  {
	      notifyServersPanel.selectAll(0);
	      notifyServersPanel.requestFocus(0);
	  }
	  else if (tabNode == tabNodes[TABVIEW_FILES_INDEX])
	  {
	      // The file name field is selected directly here, without the enabled check that
	      // selectAll applies.
	      domainFileName.selectAll();
	      domainFileName.requestFocus();
	  }
	  else
	  {
	      // Should not get here -- use first field
	      selectAll(DOMAIN_NAME_FIELD);
	      requestFocus(DOMAIN_NAME_FIELD);
	  }
      }

      // Cleared after every tab switch so the suppression applies to that one switch only.
      selectTabForError = false;
  }
  

  // KeyListener methods
  public void keyTyped(KeyEvent e) {}
  
  public void keyPressed(KeyEvent e) 
  {
    Button selectedButton;    
    Object actionSource = e.getSource();
    
    // Only Enter on a button acts; other keys and sources are ignored.
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (actionSource instanceof Button)
      {
	selectedButton = (Button)actionSource;
	handleButton(selectedButton);
      }
    }
  }
  
  
  public void keyReleased(KeyEvent e) {}

  
}
