package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Asks for a positive whole number of hosts on a single tab and passes it to the parent on OK.
 */
class SetNoHostsFrame extends Frame implements WindowListener,ActionListener,KeyListener {
  private static final String cStmt1 = "(c) Copyright Northwind Systems 1997. All rights reserved.\n";
  public  static final int FIRST_FIELD  = 0;
  public  static final int NUMBER_FIELD = 0;
  private static final int TABVIEW_NUMBER_HOSTS_INDEX= 0;
  private static final int TABVIEW_FIRST_INDEX       = 0;
  private static final int NUM_TABS                  = 1;
  private static final int NUM_BUTTONS               = 3;
  /**
   * The indices 0, 1 and 2 are derived from TABVIEW_FIRST_INDEX. They index buttons and
   * buttonLabels and must stay below NUM_BUTTONS.
   */
  private        int OK_BUTTON                = TABVIEW_FIRST_INDEX;
  private final  int CANCEL_BUTTON            = TABVIEW_FIRST_INDEX + 1;
  private final  int HELP_BUTTON              = TABVIEW_FIRST_INDEX + 2;
  private static final int NUM_TEXT_FIELD_COLUMNS   = 5;
  /**
   * This is static, so every instance shares it. It holds the last value read by getTheNumber and
   * seeds the field of the next frame. Its starting value 0 is rejected by checkRequiredFields, so
   * pressing OK on an unchanged first dialog shows the invalid-number message.
   */
  public  static int       lastNumberUsed         = 0;
  
  private MainFrame               parent;
  private ResourceBundle          resources;
  private TextField               theNumber;
  private Panel                   numberPanel;
  private WrappedTextPanel        numberExplanation;
  private Button[]                buttons;
  private String[]                buttonLabels;
  private ButtonPanel             buttonPanel;
  private msgBox                  okBox;
  private TabView                 tabView;
  private TabViewNode[]           tabNodes;
  private FontsForCanvas          ffcFont       = new FontsForCanvas(new Font("Helvetica", Font.PLAIN, 12), new Font("Helvetica", Font.BOLD, 12));
  private ColorsForCanvas         cfcColor      = new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR, DDNSUtility.TEXT_COLOR, DDNSUtility.HIGHLIGHT_COLOR);
  private GridBagLayout           gridBag;
  private GridBagConstraints      constraints;
  private GridBagLayout           gridBagPanel;
  private GridBagConstraints      constraintsPanel;
  private msgBox                  invalidBox;

  //-------------------------------------------------------
  //
  // C O N S T R U C T O R
  //
  //-------------------------------------------------------
  
  public SetNoHostsFrame(MainFrame parent) {
    setResizable(false);

    this.parent    = parent;
    resources      = this.parent.clientResources;
    this.setTitle(resources.getString("SET_NO_HOSTS_FRAME_NAME"));
    setBackground(DDNSUtility.BACKGROUND_COLOR);
    initComponents();
    // theNumber exists only after initComponents, so the field is filled from lastNumberUsed after
    // both calls.
    addComponentsToGrid();
    
    // set the txt in the text fields
    // ----------------------------------
    theNumber.setText(String.valueOf(lastNumberUsed));
    
  } //end constructor

  //-------------------------------------------------------
  //
  // R E Q U E S T   F O C U S   F O L L O W I N G
  // B U T T O N   P R E S S
  //
  //-------------------------------------------------------
  
  public void requestFocus(int field) {
    // Only NUMBER_FIELD is handled. Other values do nothing.
    switch (field) {
     case NUMBER_FIELD:
       theNumber.requestFocus();
       break;
    } //end switch
  } //end requestFocus()
  
  //-------------------------------------------------------
  //
  // S E L E C T   A L L   S E L E C T   A L L   T E X T 
  //
  //-------------------------------------------------------

  public void selectAll(int field) {
    switch (field) {
     case NUMBER_FIELD:
       theNumber.selectAll();
       break;
    } //end switch
  } //end selectAll()

  //-------------------------------------------------------
  //
  // G E T   M I N I M U M   S I Z E
  //
  //-------------------------------------------------------

  public Dimension getMinSize() {
    pack();
    return(getLayout().minimumLayoutSize(this));
  }

  //-------------------------------------------------------
  //
  // G E T   T H E   N U M B E R 
  //
  //-------------------------------------------------------

  public int getTheNumber() { 
    // Throws NumberFormatException for text that is not an int, so call this only after
    // checkRequiredFields has passed. It also stores the value in lastNumberUsed.
    Integer temp = Integer.valueOf(theNumber.getText().trim());
    int theNumber = temp.intValue();
    lastNumberUsed = theNumber;
    return theNumber; 
  }

  //-------------------------------------------------------
  //
  // A D D   C O M P O N E N T   P R I V A T E   M E T H O D
  //
  //-------------------------------------------------------
  
  private void add(Component component, 
		   GridBagLayout layout, 
                   GridBagConstraints constraints, 
		   int gridx, 
		   int gridy, 
                   int  gridwidth, 
		   int  gridheight) { 
    
    constraints.gridx = gridx;
    constraints.gridy = gridy;
    constraints.gridwidth = gridwidth;
    constraints.gridheight = gridheight;
    layout.setConstraints(component, constraints);
    add(component);
    
  } //end add()

  private void constrain(Component component, 
			 GridBagLayout layout, 
                         GridBagConstraints constraints, 
			 int gridx, 
			 int gridy, 
                         int gridwidth, 
			 int gridheight) { 
    
    constraints.gridx = gridx;
    constraints.gridy = gridy;
    constraints.gridwidth = gridwidth;
    constraints.gridheight = gridheight;
    layout.setConstraints(component, constraints);
    
  } //end constrain()
  
  //-------------------------------------------------------
  //
  // I N I T   C O M P O N E N T S 
  //
  //-------------------------------------------------------
    
  private void initComponents() {
    
// Initialize the number panel first
// ---------------------
    numberPanel       = new Panel();
    numberExplanation = new WrappedTextPanel(resources.getString("SET_NO_HOSTS_EXPLANATION_LABEL"));
    // Five columns set the visible width only, not the number of digits allowed.
    theNumber         = new TextField("",NUM_TEXT_FIELD_COLUMNS);
    
    initButtonPanel();
    // The size comes from resources. getString throws MissingResourceException for an absent key,
    // and parseInt throws NumberFormatException if the text is not a whole number.
    tabView = new TabView(new Point(0,0), 
                          new Dimension(Integer.parseInt(resources.getString("SNHF_TABVIEW_WIDTH")), 
                                        Integer.parseInt(resources.getString("SNHF_TABVIEW_HEIGHT"))), 
                          ffcFont, 
                          cfcColor, 
                          null, 
                          1);
    // tabNodes must exist before addComponentsToGrid calls addTabs.
    createTabs();
    gridBag          = new GridBagLayout();
    constraints      = new GridBagConstraints();
    gridBagPanel     = new GridBagLayout();
    constraintsPanel = new GridBagConstraints();

    addWindowListener(this);        
  } //end initComponents()

  //-------------------------------------------------------
  //
  // A D D   C O M P O N E N T S   T O   G R I D
  //
  //-------------------------------------------------------

  private void addComponentsToGrid() {
    
    setLayout(gridBag);
    // With fill NONE the tab view keeps the width and height given to it above.
    constraints.fill   = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;   
    
    // Add the number panel first
    // -------------
    numberPanel.setLayout(gridBagPanel);

    // constraintsPanel is never configured in this class, so the explanation and field keep the
    // GridBagConstraints defaults: no fill, centred, zero weight.
    constrain(numberExplanation, gridBagPanel, constraintsPanel, 0, 0, 0, 1);
    numberPanel.add(numberExplanation);      
    constrain(theNumber, gridBagPanel, constraintsPanel, 0, 1, 0, 0);
    numberPanel.add(theNumber);

    // The tab view is placed before its tabs are added, and committ runs once, after every tab is
    // in.
    add(tabView, gridBag, constraints, 0, 0, 0, 1);
    addTabs();
    tabView.committ();

    // Add button panel
    // --------------
    constraints.fill   = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.EAST;
    add(buttonPanel, gridBag, constraints, 0, 1, 0, 0);
    
  } //end addComponentsToGrid()

  //-------------------------------------------------------
  //
  // I N I T   B U T T O N   P A N E L
  //
  //-------------------------------------------------------
  
  private void initButtonPanel() {
    
    buttonLabels = new String[NUM_BUTTONS];
    buttonLabels[OK_BUTTON]     = resources.getString("BUTTON_PANEL_OK");
    buttonLabels[CANCEL_BUTTON] = resources.getString("BUTTON_PANEL_CANCEL");
    buttonLabels[HELP_BUTTON]   = resources.getString("BUTTON_PANEL_HELP");
    buttons                     = new Button[buttonLabels.length];
    
    for(int i=0; i<buttonLabels.length; i++) {
      buttons[i] = new Button(buttonLabels[i]);
      buttons[i].addActionListener(this);
      buttons[i].addKeyListener(this);   
    } //end for
    
    buttonPanel = new ButtonPanel(this, buttons);
    
  } //end initButtonPanel()

  //-------------------------------------------------------
  //
  // C H E C K   R E Q U I R E D   F I E L D S
  //
  //-------------------------------------------------------

  private boolean checkRequiredFields() {
    boolean isOK = true;
    
    // Trimming makes " 12 " count as 12 and an all-blank entry count as empty.
    String  theStringNumber = new String(theNumber.getText().trim());
    if((theStringNumber != null) && (theStringNumber.length() > 0)) {
      int num;
      try {
        // Text that is not an int throws here and is treated as 0, so it falls into the invalid
        // branch. This includes values beyond Integer.MAX_VALUE such as 3000000000.
        num = Integer.valueOf(theStringNumber).intValue();
      } catch (NumberFormatException e) {
        // not a number, reported as invalid below
        num = 0;
      }
      // Only values of 1 and up pass. 0, negatives and unparsable text get the invalid message,
      // which is formatted with Integer.MAX_VALUE as its argument.
      if((num > 0) && (num <= Integer.MAX_VALUE))
        isOK = isOK && true;
      else {
        Object[] arg = { new Integer(Integer.MAX_VALUE) };
        okBox = new msgBox(resources, 
                           resources.getString("SET_NO_HOSTS_FRAME_NAME"), 
                           MessageFormat.format(resources.getString("NUMBER_HOSTS_INVALID_TEXT"), arg),
                           1, 
                           true, 
                           this);
        // The text is selected and focused so the user can type straight over the bad value.
        selectAll(NUMBER_FIELD);
        requestFocus(NUMBER_FIELD);
        isOK = isOK && false;
      }
    } else {
    // For an empty field the number tab is brought forward before the required-value message.
    tabView.selectTab(tabNodes[TABVIEW_NUMBER_HOSTS_INDEX]);
      okBox = new msgBox(resources, 
                         resources.getString("SET_NO_HOSTS_FRAME_NAME"), 
                         resources.getString("NUMBER_HOSTS_REQUIRED_TEXT"),
                         1, 
                         true, 
                         this);
      selectAll(NUMBER_FIELD);
      requestFocus(NUMBER_FIELD);
      isOK = isOK && false;      
    }
    return(isOK);
  }

  //-------------------------------------------------------
  //
  // H A N D L E   B U T T O N
  //
  //-------------------------------------------------------

  private void handleButton(Button theButton) {

    // OK closes the frame only when the value passes. Otherwise the frame stays open and the
    // message is shown.
    if(theButton == buttons[OK_BUTTON]) {
      if(checkRequiredFields()) {
        // checkRequiredFields has already parsed the same text, so this parse succeeds and also
        // updates lastNumberUsed.
        parent.setNumHosts(getTheNumber());
        dispose();
        parent.requestFocus();
      }
    } //end if
    
    // Cancel leaves lastNumberUsed and the parent unchanged.
    if(theButton == buttons[CANCEL_BUTTON]) {
      parent.requestFocus();
      dispose();
    } //end if
    
    if(theButton == buttons[HELP_BUTTON]) {
      parent.handleHelp("ddscnbx.htm#HDRNBX");
    } //end if

  } //end handleButton()

  /**
   * Each tab id equals its array index.
   */
  private void createTabs() {
    tabNodes = new TabViewNode[NUM_TABS];
    for(int i=0; i<tabNodes.length; i++) {
      tabNodes[i] = new TabViewNode();
      tabNodes[i].setColors(cfcColor);
      tabNodes[i].setFonts(ffcFont);
      tabNodes[i].setImage(null);
      tabNodes[i].setId(i);
    }
  } //end createTabs()

  private void addTabs() {
    tabNodes[TABVIEW_NUMBER_HOSTS_INDEX].setText(resources.getString("TABVIEW_NUMBER_HOSTS_LABEL"));
    tabNodes[TABVIEW_NUMBER_HOSTS_INDEX].setPanel(numberPanel);

    for(int i=0; i<tabNodes.length; i++)
      tabView.addTab(tabNodes[i]);
  } //end addTabs()
  
  //-------------------------------------------------------
  //
  // A C T I O N   P E R F O R M E D   I N T E R F A C E
  // I M P L E M E N T A T I O N
  //
  //-------------------------------------------------------
  
  public void actionPerformed(ActionEvent actionEvent) {
    
    Object source = actionEvent.getSource();
    
    if(source instanceof Button) {
      handleButton((Button) source);
    } //end if

  } //end actionPerformed()
  
  //-------------------------------------------------------
  //
  // W I N D O W   L I S T E N E R   I N T E R F A C E
  // I M P L E M E N T A T I O N
  //
  //-------------------------------------------------------

  public void windowOpened(WindowEvent we){};
  /**
   * Closing the window acts like Cancel.
   */
  public void windowClosing(WindowEvent we) {
    parent.requestFocus(); 
    dispose();
  } //end windowClosing()
  public void windowClosed(WindowEvent we){}; 
  public void windowIconified(WindowEvent we){};
  public void windowDeiconified(WindowEvent we){};
  public void windowActivated(WindowEvent we){};
  public void windowDeactivated(WindowEvent we){};
  
  //-------------------------------------------------------
  //
  // M S G   B O X    I N T E R F A C E
  // I M P L E M E N T A T I O N
  //
  //-------------------------------------------------------
    
  public void msgBoxSelection(msgBox box, int selection) {
    // msgBox calls this after the user answers. Focus returns to this frame whatever the selection
    // was.
    requestFocus();
  } //end msgBoxSelection()

  //-------------------------------------------------------
  //
  // K E Y   L I S T E N E R   I N T E R F A C E
  // I M P L E M E N T A T I O N
  //
  //-------------------------------------------------------

  public void keyTyped(KeyEvent ke) {};
  public void keyReleased(KeyEvent ke) {};
  public void keyPressed(KeyEvent ke) {
    
    Object source = ke.getSource();
    
    // Enter on a focused button acts like a click. Other keys and sources are ignored.
    if(ke.getKeyCode() == KeyEvent.VK_ENTER) {
      
      if(source instanceof Button) {
	handleButton((Button) source);  
      } //end if
      
    } //end if
    
  } //end keyPressed()
    
} //end class SetNoHostsFrame
