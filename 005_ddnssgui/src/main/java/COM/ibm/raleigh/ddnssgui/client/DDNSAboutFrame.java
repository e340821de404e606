package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

class DDNSAboutFrame extends Frame implements WindowListener, ActionListener,
                                              KeyListener {
                                                  
   public static final String cStmt1 = " Licensed Materials - Property of IBM " 
         + "\n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp. 1997. " +
         "All rights reserved.  \n ";

   public static final String cStmtTaligent = 
         "(c) Copyright Taligent, Inc. 1996.  All rights reserved.";

   public static final String cStmt2 = "US Government Users Restricted " +
         "Rights - Use, Duplication or \n disclosure restricted by GSA " +
         "ADP Schedule Contract with IBM Corp.";
   
   private final static int NUM_BUTTONS = 1;
   /**
    * Index of the OK button in buttons and buttonLabels, and the only value requestFocus(int) acts
    * on.
    */
   public final static int OK_BUTTON = 0;

   private MainFrame parent;
   private Label titleLabel;
   private Label versionLabel;
    private WrappedTextPanel copyrightInfo;

    
   private Button[] buttons;
   private String[] buttonLabels;
   private ButtonPanel buttonPanel;  

   public DDNSAboutFrame(MainFrame p) {
      setResizable(false);

      parent = p;
      setTitle( parent.clientResources.getString( "DDNS_ABOUT_FRAME_NAME" ) );
      setBackground(DDNSUtility.BACKGROUND_COLOR);

      initComponents();
      addComponentsToGrid();
   }

   /**
    * pack() runs first so the reported minimum reflects the laid-out preferred sizes.
    */
   public Dimension getMinSize() {
      pack();
      return (getLayout()).minimumLayoutSize(this);
   }

   /**
    * Moves keyboard focus to the matching button through the button panel; any value other than
    * OK_BUTTON does nothing.
    */
   public void requestFocus(int button) {
      switch (button) {
      case OK_BUTTON:
         buttonPanel.requestFocus(buttons[OK_BUTTON]);
         break;
      }
   }

   /**
    * GridBagLayout keeps a copy of the constraints, so callers may change the shared object after
    * each call without affecting components already added.
    */
   private void add(Component component, GridBagLayout layout, 
                    GridBagConstraints constraints, int x, int y,
                    int width, int height) {
      constraints.gridx = x;
      constraints.gridy = y;
      constraints.gridwidth = width;
      constraints.gridheight = height;
      layout.setConstraints(component, constraints);
      add(component);
   }

   private void initComponents() {
      titleLabel = new Label( parent.clientResources.getString(
                              "DDNS_ABOUT_FRAME_NAME" ), Label.CENTER );
      
      versionLabel = new Label( parent.clientResources.getString(
                                "DDNS_ABOUT_VERSION_LABEL" ), Label.CENTER );
                    
      StringBuffer copyString = new StringBuffer();
      // cStmt1 ends in a newline, so the second notice starts on its own line in the joined text.
      copyString.append( cStmt1 );
      copyString.append( cStmtTaligent );
                              
      copyrightInfo = new WrappedTextPanel( copyString.toString() );
           
      initButtonPanel();

      addWindowListener(this);
   }

   private void addComponentsToGrid() {
       
      int numTextLines = copyrightInfo.getNumDividedTextLines();

      GridBagLayout gridBag = new GridBagLayout();
      GridBagConstraints constraints = new GridBagConstraints();
      setLayout(gridBag);

      constraints.fill = GridBagConstraints.BOTH;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1;
      constraints.weighty = 1;
      // Width 0 is GridBagConstraints.REMAINDER, so each label fills a whole row.
      add( titleLabel, gridBag, constraints, 0, 0, 0, 1);

      add( versionLabel, gridBag, constraints, 0, 1, 0, 1);

      constraints.fill = GridBagConstraints.NONE;
      add( copyrightInfo, gridBag, constraints, 0, 2, 0, numTextLines );

      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.EAST;
      add( buttonPanel, gridBag, constraints, 0, numTextLines + 3 + 8, 0, 1);
   }

   private void handleButton(Button button) {
      if( button == buttons[OK_BUTTON] ) {
         // Hidden rather than disposed, so the same frame can be shown again later.
         setVisible(false);
         ( parent ).requestFocus();
         return;
      }
     
   }

   private void initButtonPanel() {
      
      buttonLabels = new String[NUM_BUTTONS];

      buttonLabels[OK_BUTTON] = parent.clientResources.getString
         ( "BUTTON_PANEL_OK" );

      buttons = new Button[buttonLabels.length];
      for ( int i = 0; i < buttonLabels.length; i++ ) {
         buttons[i] = new Button(buttonLabels[i]);
         ( buttons[i] ).addActionListener(this);
         ( buttons[i] ).addKeyListener(this);
      }
      buttonPanel = new ButtonPanel(this, buttons);
   }

   /* ActionListener */
   public void actionPerformed(ActionEvent event) {
      Object source = event.getSource();

      if ( source instanceof Button ) {
         handleButton( (Button)source );
      }
   }

   /* WindowListener */
   public void windowOpened(WindowEvent event) {
   }
   
   /**
    * Closing the window behaves like OK: the frame is hidden, not disposed, and focus returns to
    * the parent.
    */
   public void windowClosing(WindowEvent event) {
      setVisible(false);

      ( parent ).requestFocus();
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

   /* KeyListener */

   public void keyTyped(KeyEvent event) {
   }
   
   public void keyPressed(KeyEvent event) {
      int key = event.getKeyCode();

      Object source = event.getSource();
      // Enter on a focused button acts like a click; other keys are ignored.
      if (key == KeyEvent.VK_ENTER && source instanceof Button) {
         handleButton( (Button) source);
      }
   }

   public void keyReleased(KeyEvent event) {
   }
}
