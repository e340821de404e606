package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.ListPanelUser;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.UniqueListPanel;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
 * The generate keys frame for Dynamic Ip: a key directory
 * and a list of host names to generate keys for.
 */
class GenerateKeysFrame extends Frame implements WindowListener,
                                ActionListener,
                                ListPanelUser,
                                KeyListener
{
  public static final String
     cStmt1 = "Licensed Materials - Property of IBM \n IBM TCP/IP for OS/2 \n " +
              "(c) Copyright IBM Corp 1997. All rights reserved.\n";

  public static final String
     cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n " +
              "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  public static final String appVersion = "Dynamic Ip Version 1.0";
  public static final String modVersion = "This Class Version 1.0";

  /**
   * FILE_NAME_FIELD and HOST_NAME_FIELD select the target field in requestFocus and selectAll.
   */
  public static final int FIRST_FIELD = 0;

  public static final int FILE_NAME_FIELD = 0;
  public static final int HOST_NAME_FIELD = 1;

  // Private Member Variables
  private         UniqueListPanel theList;
  private         GridBagLayout gridBag;
  private         GridBagConstraints constraints;
  private         GridBagLayout gridBagPanel;
  private           GridBagConstraints constraintsPanel;
  private         ButtonPanel     buttonPanel;
  private         String thisDomName;

  /**
   * These are indices into buttons and buttonLabels. handleButton compares against buttons[index],
   * so the order must match.
   */
  private static final int NUM_BUTTONS = 3;
  private static final int OK_BUTTON = 0;
  private static final int CANCEL_BUTTON = 1;
  private static final int HELP_BUTTON = 2;

  private         Button[] buttons;
  private         String[] buttonLabels;
  /**
   * This stays null until OK is pressed. reShow restores the list from it.
   */
  private         String[] saveList;
  private         String[] usedNames;
  private         DomainObjectMgr myParent;
  private         ResourceBundle resources;
  private         WrappedTextPanel instructions;
  private         WrappedTextPanel filePathLabel;
  private         TextField filePath;
  private         Panel theWholePanel;
  private         String directoryName;
  private         DynamicOptionsFrame myCaller;


  /**
   * Constructor initializes variables and builds the frame
   * for the given domain.
   */
  public GenerateKeysFrame(String domName,
                           DomainObjectMgr parent,
                           DynamicOptionsFrame theBoss) {
    super();
    myParent = parent;
    resources = myParent.MyParent.clientResources;
    setTitle(resources.getString("GKF_FRAME_NAME"));
    setBackground(DDNSUtility.BACKGROUND_COLOR);
    // A null domName throws a NullPointerException here.
    thisDomName = new String(domName);
    myCaller = theBoss;
    // initComponents reads thisDomName and resources, so both must be set first.
    initComponents();
    addComponentsToGrid();
  }

  /**
   * Constructor initializes variables and sets the initial
   * list of names.
   *
   * @param namesList Initial list of host names.
   */
  public GenerateKeysFrame(String[] namesList,
                           String domName,
                           DomainObjectMgr parent,
                           DynamicOptionsFrame theBoss) {
    // The base constructor builds the frame and its name checks before the initial names are
    // loaded.
    this(domName, parent, theBoss);
    theList.setNameList(namesList);
  }

  public void reShow() {
    // Before OK is first pressed, the list is left as is. After that, edits made since the last
    // OK, for example before a Cancel, are discarded.
    if (saveList != null) {
      theList.removeAll();
      theList.setNameList(saveList);
    }
    setVisible(true);
  }

  /**
   * Field values other than FILE_NAME_FIELD and HOST_NAME_FIELD are ignored.
   */
  public void requestFocus(int whichField) {
    switch (whichField) {
    case FILE_NAME_FIELD:
      filePath.requestFocus();
      break;
    case HOST_NAME_FIELD:
      theList.requestFocus(0);
      break;
    }
  }

  /**
   * Highlights the current text in the field passed.
   * Used for field validation error highlighting.
   *
   * @param whichField Current field being looked at.
   */
  public void selectAll(int whichField) {
    switch (whichField) {
    case FILE_NAME_FIELD:
      filePath.selectAll();
      break;
    case HOST_NAME_FIELD:
      theList.selectAll(0);
      break;
    }
  }

  /**
   * @return The list of host names.
   */
  public String[] getListOfNames() {
    return theList.getNameList();
  }

  /**
   * Sets the list of host names.
   *
   * @param names List of names to set.
   */
  public void setListOfNames(String[] names) {
    theList.setNameList(names);
  }

  /**
   * Gets the directory entered in the path field.
   *
   * @return Directory entered by the user.
   */
  public String getDirectory() {
    return filePath.getText();
  }

  /**
   * Sets the directory shown in the path field.
   *
   * @param directory Directory to display.
   */
  public void setDirectory(String directory) {
    filePath.setText(directory);
  }

  private void initComponents() {
    initButtonPanel();

    theList = new UniqueListPanel(this, resources,
                                  resources.getString("GKF_GENERATE_KEYS_LABEL"),
                                  10);

    gridBag = new GridBagLayout();
    constraints = new GridBagConstraints();
    gridBagPanel = new GridBagLayout();
    constraintsPanel = new GridBagConstraints();

    // Three lookups for this domain are made over dataOut while the frame is built, and each
    // result is handed to the list for its name checks.
    RequestList staticList = new RequestList(RequestList.rl_StaticHostNamesForDomain, thisDomName);
    theList.setStaticNameCheck(staticList.getReturnedList(resources, myParent.MyParent.dataOut));

    RequestList dynList = new RequestList(RequestList.rl_DynamicHostNamesForDomain, thisDomName);
    theList.setDynamicNameCheck(dynList.getReturnedList(resources, myParent.MyParent.dataOut));

    RequestList reservedList = new RequestList(RequestList.rl_ReservedNamesForDomain, thisDomName);
    theList.setReservedNameCheck(reservedList.getReturnedList(resources, myParent.MyParent.dataOut));

    instructions = new WrappedTextPanel(resources.getString("GKF_INSTRUCTIONS"));
    instructions.setFont(12);

    filePathLabel = new WrappedTextPanel(resources.getString("GKF_PATH_LABEL"));
    filePath = new TextField(30);
    theWholePanel = new Panel();

    // Default directory: <base>/namedb/ plus up to 8 non-dot characters of the domain name
    Question q = new Question(Question.q_ETCvariable);
    // Example: with a base of B and "/" as the separator, domain "my.dom.example" gives
    // "B/namedb/mydomexa", and domain "a.b" gives "B/namedb/ab".
    StringBuffer sbTemp = new StringBuffer(String.valueOf(q.getStringFromString(myParent.MyParent.dataOut))
    + MainFrame.theFileSeparator + "namedb"
    + MainFrame.theFileSeparator);
    char [] charTemp = thisDomName.toCharArray();
    // r walks the domain name, and s counts the characters kept. The loop stops at 8 kept
    // characters or at the end of the name.
    int r = 0, s = 0;

    while (s < 8 && r < charTemp.length) {
      if (charTemp[r] != '.') {
         sbTemp.append(charTemp[r]);
         s++;
      }
      r++;
    }
    // This is kept as the default that OK puts back when the path field is left blank.
    directoryName = sbTemp.toString();
    if (directoryName != null)
      filePath.setText(directoryName);

    addWindowListener(this);
  }

  /**
   * Adds the component to the grid and constraints it
   *
   * @param c Component to add.
   * @param gridbag GridBagLayout for component to use.
   * @param constraints Constraints for component to use.
   * @param x X coordinate for grid
   * @param y Y coordinate for grid
   * @param width Span of grid
   * @param height Span of grid
   */
  private void add(Component c,
                   GridBagLayout gridbag,
                   GridBagConstraints constraints,
                   int x, int y,
                   int width, int height) {
    constraints.gridx = x;
    constraints.gridy = y;
    constraints.gridwidth = width;
    constraints.gridheight = height;
    gridbag.setConstraints(c, constraints);
    add(c);
  }

  /**
   * Adds the component to the inner panel and constraints it
   *
   * @param c Component to add.
   * @param gridbag GridBagLayout for component to use.
   * @param constraints Constraints for component to use.
   * @param x X coordinate for grid
   * @param y Y coordinate for grid
   * @param width Span of grid
   * @param height Span of grid
   */
  private void panelAdd(Component c,
                        GridBagLayout gridbag,
                        GridBagConstraints constraints,
                        int x, int y,
                        int width, int height) {
    constraints.gridx = x;
    constraints.gridy = y;
    constraints.gridwidth = width;
    constraints.gridheight = height;
    gridbag.setConstraints(c, constraints);
    theWholePanel.add(c);
  }

  /**
   * Constrains a component without adding it
   *
   * @param c Component to constrain.
   * @param gridbag GridBagLayout for component to use.
   * @param constraints Constraints for component to use.
   * @param x X coordinate for grid
   * @param y Y coordinate for grid
   * @param width Span of grid
   * @param height Span of grid
   */
  private void constrain(Component c,
                   GridBagLayout gridbag,
                   GridBagConstraints constraints,
                   int x, int y,
                   int width, int height) {
    constraints.gridx = x;
    constraints.gridy = y;
    constraints.gridwidth = width;
    constraints.gridheight = height;
    gridbag.setConstraints(c, constraints);
  }

  private void addComponentsToGrid() {
    GridBagLayout subGridLayout;
    subGridLayout = new GridBagLayout();
    theWholePanel.setLayout(subGridLayout);
    constraints.fill = GridBagConstraints.BOTH;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;
    // The top inset of 5 stays set on the shared constraints for every later component, including
    // the button panel.
    constraints.insets.top = 5;

    // A width of 0 is REMAINDER, so each component takes a full row of the inner panel.
    panelAdd(instructions, subGridLayout, constraints,
          0, 0, 0, 1);

    constraints.fill = GridBagConstraints.HORIZONTAL;
    panelAdd(filePathLabel, subGridLayout, constraints,
          0, 1, 0, 1);
    panelAdd(filePath, subGridLayout, constraints,
          0, 2, 0, 1);

    constraints.fill = GridBagConstraints.BOTH;
    panelAdd(theList, subGridLayout, constraints,
          0, 3, 0, 1);

    // The frame's own layout reuses the same constraints object, so fill, anchor and weights are
    // reset here.
    setLayout(gridBag);
    constraints.fill = GridBagConstraints.BOTH;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;
    add(theWholePanel, gridBag, constraints,
          0, 0, 0, 1);

    constraints.fill = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.EAST;
    // A height of 0 is REMAINDER, so the buttons form the last row.
    add(buttonPanel, gridBag, constraints,
          0, 1, 0, 0);
  }

  /**
   * Minimum size of the frame
   */
  public Dimension getMinSize() {
    pack();
    return getLayout().minimumLayoutSize(this);
  }

  private void initButtonPanel() {
    int i;
    buttonLabels = new String[NUM_BUTTONS];
    buttonLabels[OK_BUTTON]       = resources.getString("BUTTON_PANEL_OK");
    buttonLabels[CANCEL_BUTTON]       = resources.getString("BUTTON_PANEL_CANCEL");
    buttonLabels[HELP_BUTTON]     = resources.getString("BUTTON_PANEL_HELP");
    buttons = new Button[buttonLabels.length];
    for (i = 0; i < buttonLabels.length; i++) {
      buttons[i] = new Button(buttonLabels[i]);
      buttons[i].addActionListener(this);
      buttons[i].addKeyListener(this);
    }

    buttonPanel = new ButtonPanel(this, buttons);
  }

  // ActionListener method
  public void actionPerformed(ActionEvent e) {
    Object o = e.getSource();
    if(o instanceof Button) {
      handleButton((Button)o);
    }
  }

  // WindowListener methods
  public void windowOpened(WindowEvent event) {
  }

  public void windowClosing(WindowEvent event) {
    // Closing the window disposes the frame, while OK and Cancel only hide it so reShow can show
    // it again.
    dispose();
  }

  public void windowClosed(WindowEvent event) {
  }

  public void windowIconified(WindowEvent event) {
  }

  public void windowDeiconified(WindowEvent event) {
  }

  public void windowActivated(WindowEvent event) {
  }

  public void windowDeactivated(WindowEvent event) {
  }

  public void handleButton(Button b) {
    // Okay button
    if (b == buttons[OK_BUTTON]) {
      // OK snapshots the names for reShow, refills a blank path with the default directory, hides
      // the frame and returns focus to the caller.
      saveList = theList.getNameList();
      if (filePath.getText().trim().equals("")) {
        filePath.setText(directoryName);
      }
      setVisible(false); 
      ((Component)myCaller).requestFocus();
    }
    // Cancel button
    if (b == buttons[CANCEL_BUTTON]) {
      // Cancel hides the frame without taking a snapshot. Edits stay in the list until reShow
      // restores the last OK'd names.
      setVisible(false);
      ((Component)myCaller).requestFocus();
    }
    // Help button
    if (b == buttons[HELP_BUTTON]) {
      // Help leaves this frame open.
      myParent.MyParent.handleHelp(HelpFiles.GENERATE_KEYS_HELP);
    }
  }

  // KeyListener Methods
  public void keyTyped(KeyEvent event) {
  }

  public void keyPressed(KeyEvent event) {
    Object source = event.getSource();
    if (event.getKeyCode() == KeyEvent.VK_ENTER && source instanceof Button)
       handleButton((Button)source);
  }

  public void keyReleased(KeyEvent event) {
  }

}
