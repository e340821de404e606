package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.MsgBoxListener;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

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

/**
 * Frame asking for the name of a file to import. OK passes the trimmed name to nsParent.doImport,
 * and Cancel calls nsParent.cancelImport. The button handlers never dispose this frame themselves.
 */
class PromptForImport extends Frame implements WindowListener,
                                               ActionListener,
                                               MsgBoxListener,
                                               KeyListener
{
   
   private static final String cStmt1 =
   "(c) Copyright Example Corp 1997. All rights reserved.\n";

   private static final int NUM_BUTTONS = 3;
   /**
    * Indices into buttons; they must match the label order set in initButtonPanel.
    */
   private int OK_BUTTON = 0;
   private final int CANCEL_BUTTON = 1;
   private final int HELP_BUTTON   = 2;

   private static final int NUM_TEXT_FIELD_COLUMNS = 40;
  
   //
   // GUI 
   //
   private NameServerMgr nsParent;       // Parent of this frame

   private TextField theFileName;        // The file name 
   private Panel fileNamePanel;          // Panel to hold the name 

   private WrappedTextPanel fileExplanation;

   String importExplanation;
   String importType;

   private Button[] buttons;             // Buttons shown at the bottom
   private String[] buttonLabels;        // labels for these buttons

   private ButtonPanel buttonPanel;      // Panel to hold the buttons

   private msgBox okBox;                 // Informs the user of errors

   //
   // Layout manager data
   //
   private GridBagLayout gridBag;         // The layout
   private GridBagConstraints constraints;

   private GridBagLayout gridBagPanel;    // The layout for the panel to hold 
   private GridBagConstraints constraintsPanel; // the explanation and the file name

   private msgBox invalidBox;

   //
   // Constructor
   //
   public PromptForImport(NameServerMgr parent, String explanation)
   {
      super();

      //
      // Make this non-resizable
      //
      setResizable(false);

      nsParent = parent;

      // nsParent.MyParent and its clientResources must already exist, because the constructor
      // reads them before any component is built.
      setTitle(nsParent.MyParent.clientResources.getString("IMPORT_CACHE_FRAME_NAME"));

      //
      // Set the background color
      //
      setBackground(DDNSUtility.BACKGROUND_COLOR);

      // Must be set before initComponents, which builds the WrappedTextPanel from it.
      importExplanation = explanation;

      initComponents();
      addComponentsToGrid();

   }// constructor


   //
   //  Pack the frame and return the minimum size of its layout
   //
   public Dimension getMinSize()
   {
      // Packing first gives the layout real component sizes before the minimum size is asked for.
      pack();

      return this.getLayout().minimumLayoutSize(this);
   }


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
      // Same as add but without adding the component; the caller adds it to its own panel.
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
      fileNamePanel      = new Panel();
      fileExplanation    = new WrappedTextPanel(importExplanation);
      theFileName        = new TextField("", NUM_TEXT_FIELD_COLUMNS);

      // Must come before addComponentsToGrid, which places buttonPanel.
      initButtonPanel();

      gridBag        = new GridBagLayout();
      constraints    = new GridBagConstraints();
      gridBagPanel   = new GridBagLayout();
      constraintsPanel = new GridBagConstraints();

      // Without this the close box would never reach windowClosing.
      addWindowListener(this);

   }

   
   private void addComponentsToGrid()
   {

      setLayout(gridBag);

      //
      // These are the constraints for the top level
      //
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.CENTER;
      // Weights of 1 spread spare space over both rows instead of bunching everything in the
      // centre.
      constraints.weightx = 1;
      constraints.weighty = 1;

      //
      // Set up the layout for the panel to hold the name and the explanation
      //
      fileNamePanel.setLayout(gridBagPanel);

      // 
      // Add pieces to the panel
      //
      constrain(fileExplanation,
                gridBagPanel,
                constraintsPanel,
                0,
                0,
                0,
                1);

      fileNamePanel.add(fileExplanation);

      // Width and height 0 are REMAINDER, so the text field ends both its row and its column in
      // the inner panel.
      constrain(theFileName,
                gridBagPanel,
                constraintsPanel,
                0,
                1,
                0,
                0);

      fileNamePanel.add(theFileName);

      //
      // Add the file name panel to the frame.
      //
      add(fileNamePanel,
          gridBag,
          constraints,
          0,
          0,
          0,
          1);

      constraints.fill = GridBagConstraints.NONE;
      // Pushes the button panel to the right edge of the frame.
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
      buttonLabels[0] = nsParent.MyParent.clientResources.getString("BUTTON_PANEL_OK");
      buttonLabels[1] = nsParent.MyParent.clientResources.getString("BUTTON_PANEL_CANCEL");
      buttonLabels[2] = nsParent.MyParent.clientResources.getString("BUTTON_PANEL_HELP");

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
    * Check for user press enter with no name
    *
    */
   private boolean checkRequiredFields()
   {

     boolean noError = true;

     // Trimmed, so a name made only of spaces counts as missing.
     String theName = new String(theFileName.getText().trim());

     if ( theName == null || theName.length() <= 0)
     {
        noError = false;

        // Modal message parented to this frame; dismissing it calls msgBoxSelection here.
        okBox = new msgBox(nsParent.MyParent.clientResources,
                             nsParent.MyParent.clientResources.getString("IMPORT_CACHE_FRAME_NAME"),
                              nsParent.MyParent.clientResources.getString("CACHE_FILE_NAME_REQUIRED_TEXT"),
                              1,
                              true,      // Make it modal
                              this,      // parent window
                              this);     // respond here
        
     }  // no name by the user

     return( noError );

   }


  /**
   * Handle end user button clicks.
   */
   private void handleButton(Button target)
   {
      // OK does nothing more than show the message box when the name is blank. Otherwise focus
      // returns to nsParent before the import starts.
      if( target == buttons[OK_BUTTON] && checkRequiredFields())
      {
         nsParent.requestFocus();

         //
         // Attempt to do the import
         //
         nsParent.doImport(theFileName.getText().trim());
      }

      if( target == buttons[CANCEL_BUTTON] )
      {
         nsParent.cancelImport();

         nsParent.requestFocus();
      }  // cancel

      if( target == buttons[HELP_BUTTON] )

      {
         nsParent.MyParent.handleHelp("ddscwni.htm#HDRWNI");

      }  // help button

   }   // end handleButton


   //-------------------------------------------------------------------------------
   //
   //  Handle button presses
   //
   //------------------------------------------------------------------------------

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
    * Handle window events
    */
    public void windowOpened(WindowEvent evt) {}

    /**
     * The close box only returns focus and disposes the frame; cancelImport is not called.
     */
    public void windowClosing(WindowEvent evt)
    {
       //////////
       // Leaving this frame 
       /////////

       nsParent.requestFocus();

       //
       // Get rid of this shell
       //
       dispose();


    }

    public void windowClosed(WindowEvent evt) {}

    public void windowIconified(WindowEvent evt) 
    {
    }

    public void windowDeiconified(WindowEvent evt) {}
    
    public void windowActivated(WindowEvent evt) {}

    public void windowDeactivated(WindowEvent evt) {}

   /**
    * Method to handle the end user pressing OK on the msgBox
    */
    public void msgBoxSelection(int selection ,
                                int source)
    {
       // Returns focus here after the message so the user can type the missing name.
       requestFocus();

   }

   /**
    * Key handling 
    */
   public void keyTyped(KeyEvent e) {}

   public void keyPressed(KeyEvent e) 
   {
     Object target = e.getSource();

     // Only Enter pressed on a button is handled, in the same way as a click; the text field has
     // no key listener, so Enter there does nothing here.
     if ((e.getKeyCode() == KeyEvent.VK_ENTER) && target instanceof Button) {
            Button button = (Button) target;

            handleButton(button);
     }
   }
   
   public void keyReleased(KeyEvent e) {}


}
