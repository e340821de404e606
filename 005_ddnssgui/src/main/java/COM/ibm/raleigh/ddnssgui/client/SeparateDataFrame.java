package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
 * Frame that lists the domains the server returned and asks the user to confirm with Yes or No.
 * Help leaves it open.
 */
class SeparateDataFrame extends Frame implements WindowListener,ActionListener,KeyListener{
  private static final String cStmt1 = "(c) Copyright Northwind Systems 1997. All rights reserved.\n";
  /**
   * The three button indices below are positions in buttons and buttonLabels, so they must stay
   * distinct and below NUM_BUTTONS.
   */
  private static final int NUM_BUTTONS = 3;
  public static final int YES_BUTTON   = 0;
  public static final int NO_BUTTON    = 1;
  public static final int HELP_BUTTON  = 2;
  private static final int NUM_TEXT_FIELD_COLUMNS = 40;
  
  private MainFrame               parent;
  private ResourceBundle          resources;
  private WrappedTextPanel        explanation;
  private List                    domList;
  private Panel                   separateDataPanel;
  private Button[]                buttons;
  private String[]                buttonLabels;
  private ButtonPanel             buttonPanel;
  private GridBagLayout           gridBag;
  private GridBagConstraints      constraints;
  private GridBagLayout           gridBagPanel;
  private GridBagConstraints      constraintsPanel;
  
  //-------------------------------------------------------
  //
  // C O N S T R U C T O R
  //
  //-------------------------------------------------------
  
  public SeparateDataFrame(MainFrame parent) {
    // resources is set before initComponents, which reads every label through it.
    // addComponentsToGrid needs the components and layouts that initComponents creates, so these
    // calls keep this order.
    setResizable(false);
    this.parent = parent;
    resources = this.parent.clientResources;
    this.setTitle(resources.getString("SEPARATE_DATA_FRAME_NAME"));
    setBackground(DDNSUtility.BACKGROUND_COLOR);
    initComponents();
    addComponentsToGrid();
  }

  //-------------------------------------------------------
  //
  // G E T   M I N I M U M   S I Z E
  //
  //-------------------------------------------------------

  public Dimension getMinSize() {
    // pack() sizes the window to its preferred size so the layout can measure the components.
    // Calling this method therefore also resizes the frame.
    pack();
    return(getLayout().minimumLayoutSize(this));
  }

  public boolean anyDomainsExist() {
    // False when no list came back or the list was empty, since nothing is added to domList then.
    if(domList.getItemCount() > 0)
      return true;
    else
      return false;                      
  } //end anyDomainsExist()
  
  //-------------------------------------------------------
  //
  // R E Q U E S T   F O C U S   F O L L O W I N G
  // B U T T O N   P R E S S
  //
  //-------------------------------------------------------
  
  public void requestFocus(int field) {
    // Field values match YES_BUTTON, NO_BUTTON and HELP_BUTTON. Any other value does nothing.
    switch (field) {
     case 0:
       buttonPanel.requestFocus(buttons[0]);
       break;
     case 1:
       buttonPanel.requestFocus(buttons[1]);
       break;
     case 2:
       buttonPanel.requestFocus(buttons[2]);
       break;
    } //end switch
  } //end requestFocus()
  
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
    
    // One constraints object is reused for every component. GridBagLayout.setConstraints stores a
    // copy, so later changes do not move components already placed.
    constraints.gridx = gridx;
    constraints.gridy = gridy;
    constraints.gridwidth = gridwidth;
    constraints.gridheight = gridheight;
    layout.setConstraints(component, constraints);
    // Adds to this frame, unlike constrain(), which only records the constraints and leaves adding
    // to the caller.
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
    
// Initialize the separate data panel first
// -------------------
    separateDataPanel = new Panel();
    explanation       = new WrappedTextPanel(resources.getString("SEPARATE_DATA_EXPLANATION_LABEL"));
    domList           = new List();
    RequestList rList = new RequestList(RequestList.rl_DynamicNonSepDomains);
    // A null result leaves the domain list empty, and anyDomainsExist() then returns false.
    String[]    allDomains = rList.getReturnedList(resources,parent.dataOut);
    if(allDomains != null) {
      for (int i = 0; i < allDomains.length; i++) {
        domList.addItem(allDomains[i]);
      }
    }
        
    initButtonPanel();
    gridBag             = new GridBagLayout();
    constraints         = new GridBagConstraints();
    gridBagPanel        = new GridBagLayout();
    constraintsPanel    = new GridBagConstraints();
    addWindowListener(this);        
  } //end initComponents()

  //-------------------------------------------------------
  //
  // A D D   C O M P O N E N T S   T O   G R I D
  //
  //-------------------------------------------------------

  private void addComponentsToGrid() {
    
    setLayout(gridBag);
    constraints.fill   = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;   
    constraintsPanel.fill   = GridBagConstraints.HORIZONTAL;
    constraintsPanel.anchor = GridBagConstraints.CENTER;
    constraintsPanel.weightx = 1.0;
    constraintsPanel.weighty = 1.0;
    
    // Add the separate data  panel first
    // --------------
    separateDataPanel.setLayout(gridBagPanel);
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each component ends its row and the
    // next one starts below it.
    constrain(explanation, gridBagPanel, constraintsPanel, 0, 0, 0, 1);
    separateDataPanel.add(explanation);      
    // A gridheight of 0 (REMAINDER) also makes the list the last row of the panel.
    constrain(domList,     gridBagPanel, constraintsPanel, 0, 2, 0, 0);
    separateDataPanel.add(domList);
    add(separateDataPanel, gridBag, constraints, 0, 0, 0, 1);

    // Add button panel
    // --------------
    constraints.fill   = GridBagConstraints.NONE;
    // Fill and anchor change only after the data panel was added, so it keeps its horizontal fill
    // while the button panel stays at its own size against the right edge.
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
    buttonLabels[YES_BUTTON]   = resources.getString("YES_BUTTON");
    buttonLabels[NO_BUTTON]    = resources.getString("NO_BUTTON");
    buttonLabels[HELP_BUTTON]  = resources.getString("BUTTON_PANEL_HELP");
    buttons                    = new Button[buttonLabels.length];
    
    for(int i=0; i<buttonLabels.length; i++) {
      buttons[i] = new Button(buttonLabels[i]);
      buttons[i].addActionListener(this);
      buttons[i].addKeyListener(this);   
    } //end for
    
    buttonPanel = new ButtonPanel(this, buttons);
    
  } //end initButtonPanel()

  //-------------------------------------------------------
  //
  // H A N D L E   B U T T O N
  //
  //-------------------------------------------------------

  private void handleButton(Button theButton) {

    if(theButton == buttons[YES_BUTTON]) {
      // The parent separates the data before this frame is disposed.
      parent.separateDomainData();
      dispose();
      parent.requestFocus();
    } //end if
    
    if(theButton == buttons[NO_BUTTON]) {
      parent.requestFocus();
      dispose();
    } //end if
    
    if(theButton == buttons[HELP_BUTTON]) {
      // Help opens the topic and leaves this frame open.
      parent.handleHelp("ddscwnd.htm#HDRWND");
    } //end if

  } //end handleButton()
  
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
   * Closing the window acts like No: the frame goes away and nothing is done.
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
    
} //end class SeparateDataFrame
