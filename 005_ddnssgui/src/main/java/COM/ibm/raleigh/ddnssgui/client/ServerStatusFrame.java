package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.Question;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Shows whether the server is up and offers one button to stop or start it, plus OK and Help.
 */
class ServerStatusFrame extends Frame implements WindowListener,ActionListener,KeyListener {
  public    static final String cStmt1 = "Licensed Materials - Property of Northwind Systems \n Northwind Systems TCP/IP for OS/2 \n (c) Copyright Northwind Systems 1997. All rights reserved.\n";
  public    static final String cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
  public    static final String appVersion = "Dynamic Ip Version 1.0";
  public    static final String modVersion = "This Class Version 1.0";
  /**
   * FIRST_FIELD and ACTION_BUTTON are both 0. requestFocus(0) focuses the start/stop button, not
   * buttons[0].
   */
  public static final int FIRST_FIELD    = 0;  
  public static final int ACTION_BUTTON  = 0;
  private static final int NUM_BUTTONS            = 2;
  /**
   * OK_BUTTON and HELP_BUTTON index buttons and buttonLabels and must stay below NUM_BUTTONS.
   */
  private        int OK_BUTTON              = 0;
  private final  int HELP_BUTTON            = 1;
  private static final int NUM_TEXT_FIELD_COLUMNS = 40;
  
  private MainFrame         parent;
  private Label             statusLabel;
  private Panel             dataPanel;
  private Button            actionButton;
  private Button[]          buttons;
  private String[]          buttonLabels;
  private ButtonPanel       buttonPanel;
  private GridBagLayout     gridBag;
  private GridBagConstraints constraints;
  private GridBagLayout     gridBagPanel;
  private GridBagConstraints constraintsPanel;

  //-------------------------------------------------------
  //
  // C O N S T R U C T O R
  //
  //-------------------------------------------------------
  
  public ServerStatusFrame(MainFrame parent) {
    setResizable(false);
    this.parent = parent;
    this.setTitle(this.parent.clientResources.getString("SERVER_STATUS_FRAME_NAME"));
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
    pack();
    return(getLayout().minimumLayoutSize(this));
  }

  //-------------------------------------------------------
  //
  // R E Q U E S T   F O C U S   F O L L O W I N G
  // B U T T O N   P R E S S
  //
  //-------------------------------------------------------
  
  public void requestFocus(int field) {
    // Only ACTION_BUTTON is handled. Other values do nothing.
    switch (field) {
     case ACTION_BUTTON:
       actionButton.requestFocus();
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
    
    // The shared constraints object is copied by setConstraints, so reusing it for the next
    // component is harmless.
    constraints.gridx      = gridx;
    constraints.gridy      = gridy;
    constraints.gridwidth  = gridwidth;
    constraints.gridheight = gridheight;
    layout.setConstraints(component, constraints);
    add(component);
    
  } //end add()

  private void constrain(Component component, 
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
    
  } //end constrain()
  
  //-------------------------------------------------------
  //
  // I N I T   C O M P O N E N T S 
  //
  //-------------------------------------------------------
    
  private void initComponents() {
    
// Initialize the data panel first
// -------------------
    dataPanel      = new Panel();
    // The server state is read once, here. The label and button text show the state when the frame
    // opened and are not refreshed while it stays open.
    Question q     = new Question(Question.q_ServerIsUp);
    if(q.getReturnedTrueOrFalse(parent.dataOut)) {
      statusLabel  = new Label(parent.clientResources.getString("SERVER_UP"));
      // The button label is the only record of which action the button performs. handleButton
      // reads it back.
      actionButton = new Button(parent.clientResources.getString("STOP_SERVER"));
    } else {
      statusLabel  = new Label(parent.clientResources.getString("SERVER_DOWN"));
      actionButton = new Button(parent.clientResources.getString("START_SERVER"));
    }
    
    // actionButton is not in buttons, so it needs its own listeners for clicks and for Enter.
    actionButton.addActionListener(this);
    actionButton.addKeyListener(this);
      
    initButtonPanel();
    gridBag          = new GridBagLayout();
    constraints      = new GridBagConstraints();
    gridBagPanel     = new GridBagLayout();
    constraintsPanel = new GridBagConstraints();
    addWindowListener(this);        
  }

  //-------------------------------------------------------
  //
  // A D D   C O M P O N E N T S   T O   G R I D
  //
  //-------------------------------------------------------

  private void addComponentsToGrid() {
    
    setLayout(gridBag);
    constraints.fill    = GridBagConstraints.HORIZONTAL;
    constraints.anchor  = GridBagConstraints.CENTER;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;   
    constraintsPanel.fill    = GridBagConstraints.HORIZONTAL;
    constraintsPanel.anchor  = GridBagConstraints.CENTER;
    constraintsPanel.weightx = 1.0;
    constraintsPanel.weighty = 1.0;
    
    // Add the data  panel first
    // --------------
    dataPanel.setLayout(gridBagPanel);
    // A gridwidth of 0 (REMAINDER) puts the label and the action button on separate rows.
    constrain(statusLabel,  gridBagPanel, constraintsPanel, 0, 0, 0, 1);
    dataPanel.add(statusLabel);      
    constrain(actionButton, gridBagPanel, constraintsPanel, 0, 2, 0, 1);
    dataPanel.add(actionButton);
    // The data panel is placed before fill and anchor change below, and its stored copy keeps
    // HORIZONTAL fill.
    add(dataPanel, gridBag, constraints, 0, 0, 0, 1);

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
    buttonLabels[OK_BUTTON]   = parent.clientResources.getString("BUTTON_PANEL_OK");
    buttonLabels[HELP_BUTTON] = parent.clientResources.getString("BUTTON_PANEL_HELP");
    buttons                   = new Button[buttonLabels.length];
    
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

    // The label is compared with the same resource string used in initComponents. The START_SERVER
    // and STOP_SERVER texts must therefore differ, or both states would take the start branch.
    if(theButton == actionButton) {
      // the button label tells whether the server is to be started or stopped
      if(theButton.getLabel().equals(parent.clientResources.getString("START_SERVER")))
        parent.startTheServer();
      else
        parent.stopTheServer();
      
      // After either action the frame closes. The new state is shown only when the frame is opened
      // again.
      dispose();
      parent.requestFocus();
    } //end if
    
    if(theButton == buttons[OK_BUTTON]) {
      dispose();
      parent.requestFocus();
    } //end if
    
    if(theButton == buttons[HELP_BUTTON]) {
      // Help opens the topic and leaves this frame open.
      parent.handleHelp("ddscwnn.htm#HDRWNN");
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
   * Closing the window acts like OK.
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
    
    // Enter on a focused button, including the start/stop button, acts like a click.
    if(ke.getKeyCode() == KeyEvent.VK_ENTER) {
      
      if(source instanceof Button) {
	handleButton((Button) source);  
      } //end if
      
    } //end if
    
  } //end keyPressed()
    
}
