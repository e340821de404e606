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
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Frame asking whether to reinitialize the server. Yes calls restartTheServer and No calls
 * checkToExit; both dispose the frame, and Help leaves it open.
 */
class PromptForReinitFrame extends Frame implements WindowListener,
                                                    ActionListener,
                                                    KeyListener
{
   
   public static final String cStmt1 =
   "Licensed Materials - Property of Example \n"+
   " Example TCP/IP for OS/2 \n"+
   " (c) Copyright Example Corp 1997. All rights reserved.\n";

   public static final String cStmt2 =
   "US Government Users Restricted Rights - Use, Duplication or\n"+
   " disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


   public static final String appVersion = "Dynamic Ip Version 1.0";
   public static final String modVersion = "This Class Version 1.0";

   private static final int NUM_BUTTONS = 3;
   /**
    * Public ids used both as slots in buttons and as the field argument of requestFocus(int).
    */
   public  static final int YES_BUTTON  = 0;
   public  static final int NO_BUTTON   = 1;
   public  static final int HELP_BUTTON = 2;

   private static final int NUM_TEXT_FIELD_COLUMNS = 40;

   private MainFrame parent;            // Parent of this frame

   private WrappedTextPanel reinitExplanation;
   private Panel serverReinitPanel;
   private Button[] buttons;             // Buttons shown at the bottom
   private String[] buttonLabels;        // labels for these buttons
   private ButtonPanel buttonPanel;      // Panel to hold the buttons

   //
   // Layout manager data
   //
   private GridBagLayout gridBag;         // The layout
   private GridBagConstraints constraints;

   private GridBagLayout gridBagPanel;    // The layout for the panel to hold 
   private GridBagConstraints constraintsPanel; // the explanation

   //
   // Constructor
   //
   public PromptForReinitFrame(MainFrame parent)
   {
      super();

      this.parent = parent;

      // parent.clientResources must be ready; the title and every label are read from it during
      // construction.
      setTitle(parent.clientResources.getString("REINIT_FRAME_NAME"));

      //
      // Set the background color
      //
      setBackground(DDNSUtility.BACKGROUND_COLOR);

      initComponents();
      addComponentsToGrid();

   }// constructor


   //
   //  Pack the frame and return the minimum size of its layout
   //
   public Dimension getMinSize()
   {
      pack();

      // Packing first gives the layout real component sizes before the minimum size is asked for.
      return this.getLayout().minimumLayoutSize(this);
   }


   //-------------------------------------------------------------------------
   //
   //  Put the focus on the given button
   //
   //-------------------------------------------------------------------------

   public void requestFocus(int field)
   {

      // Ids other than the three button ids are ignored.
      switch(field)
      {
         case YES_BUTTON:        buttonPanel.requestFocus(buttons[YES_BUTTON]);
                                 break;
         case NO_BUTTON:         buttonPanel.requestFocus(buttons[NO_BUTTON]);
                                 break;
         case HELP_BUTTON:       buttonPanel.requestFocus(buttons[HELP_BUTTON]);
                                 break;
                                 
         default: 

                                 break;

      }  // switch
   }   // requestFocus

   //-------------------------------------------------------------------------
   //
   //  add a component to the grid.
   //
   //-------------------------------------------------------------------------
   private void add(Component component,
                    GridBagLayout gbag,
                    GridBagConstraints constraints,
                    int grid_x,
                    int grid_y,
                    int grid_width,
                    int grid_height)
   {
      // The same constraints object is reused for every component; setConstraints keeps its own
      // copy, so later changes do not move components already placed.
      constraints.gridx      = grid_x;
      constraints.gridy      = grid_y;
      constraints.gridwidth  = grid_width;
      constraints.gridheight = grid_height;

      // Tell the layout manager about the component

      gbag.setConstraints(component, constraints);

      // Add this component to this frame

      add(component);

   }   // add


   //-------------------------------------------------------------------------
   //
   //    Register this component with this layout and constraints
   //    without adding it to this frame.
   //
   //-------------------------------------------------------------------------

   private void constrain(Component component,
                          GridBagLayout gbag,
                          GridBagConstraints constraints,
                          int grid_x,
                          int grid_y,
                          int grid_width,
                          int grid_height )

   {
      // Same as add but without adding the component; the caller adds it to serverReinitPanel.
      constraints.gridx      = grid_x;
      constraints.gridy      = grid_y;
      constraints.gridwidth  = grid_width;
      constraints.gridheight = grid_height;

      // Tell the layout manager about the component

      gbag.setConstraints(component, constraints);

   }  // constrain


  /**
   * Initialize the components of this frame
   */
   private void initComponents()
   {
      serverReinitPanel = new Panel();

      //
      // Get the explanation and wrap if necessary
      //
      reinitExplanation = new WrappedTextPanel(parent.clientResources.getString("REINIT_EXPLANATION_LABEL"));

      // Must come before addComponentsToGrid, which places buttonPanel.
      initButtonPanel();

      gridBag        = new GridBagLayout();
      constraints    = new GridBagConstraints();
      gridBagPanel   = new GridBagLayout();
      constraintsPanel = new GridBagConstraints();

      // Without this the close box would never reach windowClosing.
      addWindowListener(this);

   }

   
  /**
   * Add the GUI components to the grid.
   *
   */
   private void addComponentsToGrid()
   {

      setLayout(gridBag);

      //
      // These are the constraints for the top level
      //
      constraints.fill    = GridBagConstraints.HORIZONTAL;
      // Horizontal fill with weight 1 lets the explanation panel stretch across the frame's width.
      constraints.anchor  = GridBagConstraints.CENTER;
      constraints.weightx = 1;
      constraints.weighty = 1;

      // The inner constraints match the outer ones so the wrapped text also fills its panel's
      // width.
      constraintsPanel.fill    = GridBagConstraints.HORIZONTAL;
      constraintsPanel.anchor  = GridBagConstraints.CENTER;
      constraintsPanel.weightx = 1;
      constraintsPanel.weighty = 1;

      //
      // Set up the layout for the panel to hold the explanation
      //
      serverReinitPanel.setLayout(gridBagPanel);

      // 
      // Add pieces to the panel
      //

      constrain(reinitExplanation,
                gridBagPanel,
                constraintsPanel,
                0,
                0,
                0,
                1);

      serverReinitPanel.add(reinitExplanation);

      //
      // Add the explanation panel to the frame.
      //
      add(serverReinitPanel,
          gridBag,
          constraints,
          0,
          0,
          0,
          1);

      // The buttons keep their natural size and sit at the right edge of the frame.
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.EAST;

      //
      // Add the buttons to the display
      //
      add(buttonPanel,
          gridBag,
          constraints,
          0,
          1,
          0,
          0);
   }

   //-------------------------------------------------------------------------
   //
   //  Initialize the the button panel.
   //
   //-------------------------------------------------------------------------
   private void initButtonPanel()
   {
      int i;

      // Create an array strings for the button labels

      buttonLabels = new String[NUM_BUTTONS];
      // Slots are indexed by the button constants, so label order always matches the ids used in
      // handleButton and requestFocus.
      buttonLabels[YES_BUTTON]  = parent.clientResources.getString("YES_BUTTON");
      buttonLabels[NO_BUTTON]   = parent.clientResources.getString("NO_BUTTON");
      buttonLabels[HELP_BUTTON] = parent.clientResources.getString("BUTTON_PANEL_HELP");


      buttons = new Button[buttonLabels.length];

      for (i = 0; i < buttonLabels.length; i++)
      {
            // create a button

            buttons[i] = new Button(buttonLabels[i]);

            //------------------------------------------------------------------------
            //
            //  We will make THIS frame the action listener.
            //  This will call the method actionPerformed below.
            //
            //------------------------------------------------------------------------

            buttons[i].addActionListener(this);
            // Lets Enter on a focused button act as a click (see keyPressed).
            buttons[i].addKeyListener(this);

      }  // for


      //--------------------------------------------------------------------------------
      //
      //  Construct the button panel which consists the buttons defined above.
      //  The buttons make up the button panel.
      //
      //  The buttons must be read in the context of this instance of this class.
      //  Note that we are passing in this class. This is so that the
      //  button pressed is reported here (this class) in the
      //  method: actionPerformed( ActionEvent event ) below
      //
      //--------------------------------------------------------------------------------

      buttonPanel = new ButtonPanel( this, buttons );


   }   // initButtonPanel


   /**
    * Handle the end user pressing a button
    *
    * @param target The button pressed
    *
    */
   private void handleButton(Button target)
   {

      if( target == buttons[YES_BUTTON] )
      {

         // Yes restarts first, then disposes this frame, then returns focus to the main frame.
         parent.restartTheServer();

         // Get out of here

         dispose();

         parent.requestFocus();

      }  // yes

      if( target == buttons[NO_BUTTON] )
      {
         // No hands control to checkToExit, and focus goes back to the main frame before this
         // frame is disposed.
         parent.checkToExit();

         // set focus back to the main frame

         parent.requestFocus();

         dispose();
      }  // no 

      // Help opens the help topic and leaves this frame open.
      if( target == buttons[HELP_BUTTON] )

      {
         //
         // Show the help panel
         //

         parent.handleHelp("ddscwnz.htm#HDRWNZ");

      }  // help button

   }   // end handleButton


   /**
    * Accepts a target(Button) and calls attendant method to handle
    * it. 
    *
    * @param event The user selected action 
    */

   public void actionPerformed( ActionEvent event )
   {
      Object source = event.getSource();

      if( source instanceof Button)
      {
         Button target = ( Button )(source);

         //
         // handle the button's logic
         //

         handleButton(target);

      }  // Button

   }   // actionPerformed


   /**
    * Handle windowed events 
    *
    * This must be declared but we won't implement the body of 
    * these methods. 
    *
    * @param evt The window event
    */
    public void windowOpened(WindowEvent evt) {}

    /**
     * The close box neither restarts the server nor calls checkToExit; it only returns focus and
     * disposes the frame.
     */
    public void windowClosing(WindowEvent evt)
    {
       //////////
       // Leaving this frame with the close X
       /////////

       parent.requestFocus();

       //
       // Get rid of this shell
       //
       dispose();


    }

    public void windowClosed(WindowEvent evt) {}

    public void windowIconified(WindowEvent evt) { }

    public void windowDeiconified(WindowEvent evt) {}
    
    public void windowActivated(WindowEvent evt) {}

    public void windowDeactivated(WindowEvent evt) {}


   /**
    * Key handling 
    * 
    * @param e The event
    */
   public void keyTyped(KeyEvent e) {}


   /**
    * Key handling 
    * 
    * @param e The event
    */
   public void keyPressed(KeyEvent e) 
   {
     Object target = e.getSource();

     // Only Enter pressed on a button is handled, in the same way as a click.
     if ((e.getKeyCode() == KeyEvent.VK_ENTER) && target instanceof Button) {
            Button button = (Button) target;

            handleButton(button);
     }
   }


   /**
    * Key handling 
    * 
    * @param e The event
    */
   public void keyReleased(KeyEvent e) {}
}
