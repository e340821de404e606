/*
 * Asks the user for a configuration file name in a fixed-size window with an explanation text, a
 * 40-column text field and OK, Cancel and Help buttons. The constructor builds the components and
 * layouts in initComponents and then places them in addComponentsToGrid, which relies on the
 * objects created first. OK checks that the trimmed name is not blank, showing a message box if it
 * is; otherwise it passes the name to the parent's readConfig, disposes the frame and returns
 * focus to the parent. Cancel and closing the window return focus and dispose, and Help opens a
 * help page.
 */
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

class FileOpenFrame extends Frame implements
            WindowListener,
            ActionListener,
            MsgBoxListener,
            KeyListener {


   private static final String cStmt1 = "(c) Copyright IBM Corp 1997."
                                        + " All rights reserved.\n";


   /**
    * Field ids for requestFocus(int) and selectAll(int); only the file name field exists, and any
    * other value does nothing.
    */
   public static final int FIRST_FIELD = 0;
   public static final int FILE_NAME_FIELD = 0;


   /**
    * Indexes into buttons and buttonLabels; NUM_BUTTONS must exceed the largest index.
    */
   private static final int NUM_BUTTONS = 3;
   private int OK_BUTTON = 0;
   private final int CANCEL_BUTTON = 1;
   private final int HELP_BUTTON = 2;


   /**
    * Visible width of the file name field in columns; it does not limit the text length.
    */
   private static final int NUM_TEXT_FIELD_COLUMNS = 40;

   private MainFrame parent;
   private TextField theFileName;
   private Panel fileNamePanel;
   private WrappedTextPanel fileExplanation;
   private Button[] buttons;
   private String[] buttonLabels;
   private ButtonPanel  buttonPanel;
   private msgBox okBox;
   /**
    * Kept as fields because initComponents creates them and addComponentsToGrid uses them.
    */
   private GridBagLayout        gridBag;
   private GridBagConstraints   constraints;
   private GridBagLayout        gridBagPanel;
   private GridBagConstraints   constraintsPanel;
   private msgBox invalidBox;



   public FileOpenFrame(MainFrame parent ) {

      setResizable(false);
      setTitle(parent.clientResources.getString("FILE_OPEN_FRAME_NAME"));
      this.parent = parent;
      setBackground(DDNSUtility.BACKGROUND_COLOR);
      initComponents();
      addComponentsToGrid();

   }

   public void requestFocus(int whichComponent) {

      switch (whichComponent) {

              case FILE_NAME_FIELD:
                 theFileName.requestFocus();
                 break;

              default:
                 break;
           }
   }

   public void selectAll(int whichComponent) {

      switch (whichComponent) {

              case FILE_NAME_FIELD:
                 theFileName.selectAll();
                 break;

              default:
                 break;
           }
   }

   public Dimension getMinSize() {

      pack();
      return getLayout().minimumLayoutSize(this);

   }

   /**
    * Returns the trimmed text, so a whitespace-only entry gives an empty string.
    */
   public String getFileName() {
      return theFileName.getText().trim();


   }


   // Helper method to add components to the grid
   //
   private void add(Component aComponent, GridBagLayout theGridBag,
                          GridBagConstraints theConstraints,
                              int theX, int theY, int theWidth, int theHeight) {

      // Sets cell and span, registers a copy of the constraints and adds the component to the
      // frame; a width or height of 0 means REMAINDER.
      theConstraints.gridx = theX;
      theConstraints.gridy = theY;
      theConstraints.gridwidth = theWidth;
      theConstraints.gridheight = theHeight;
      theGridBag.setConstraints(aComponent, theConstraints);
      add(aComponent);

   }


   // Helper method to perform constraint on grid bag
   //
   private void constrain(Component aComponent, GridBagLayout theGridBag,
                              GridBagConstraints theConstraints,
                                 int theX, int theY, int theWidth, int theHeight) {

      // Like add but leaves adding to the caller, which adds to fileNamePanel.
      theConstraints.gridx = theX;
      theConstraints.gridy = theY;
      theConstraints.gridwidth = theWidth;
      theConstraints.gridheight = theHeight;
      theGridBag.setConstraints(aComponent, theConstraints);
   }


   // Create the components
   //
   private void initComponents() {

      fileNamePanel = new Panel();
      fileExplanation = new WrappedTextPanel(parent.clientResources.getString("FILE_NAME_EXPLANATION_LABEL"));
      theFileName =  new TextField("", NUM_TEXT_FIELD_COLUMNS);
      initButtonPanel();
      gridBag = new GridBagLayout();
      constraints = new GridBagConstraints();
      gridBagPanel = new GridBagLayout();
      constraintsPanel = new GridBagConstraints();
      addWindowListener(this);

   }

   // Add the components to the grid
   //
   private void addComponentsToGrid() {

	   setLayout(gridBag);

       // Fill NONE with weights of 1 spreads extra space around the components instead of
       // stretching them.
       constraints.fill = GridBagConstraints.NONE;
       constraints.anchor = GridBagConstraints.CENTER;
       constraints.weightx = 1.0;
       constraints.weighty = 1.0;

       fileNamePanel.setLayout(gridBagPanel);
       // constraintsPanel keeps its default fill, anchor and weights; the explanation fills row 0
       // to the end of the row.
       constrain(fileExplanation,  gridBagPanel, constraintsPanel,  0, 0, 0, 1);
       fileNamePanel.add(fileExplanation);
       // The text field goes on row 1, last in both row and column, below the explanation.
       constrain(theFileName,  gridBagPanel, constraintsPanel,  0, 1, 0, 0);
       fileNamePanel.add(theFileName);

       // The whole name panel occupies row 0 of the frame.
       add(fileNamePanel, gridBag, constraints,  0, 0, 0, 1);

       constraints.fill = GridBagConstraints.NONE;
       // The button panel sits at its natural size on the right of row 1.
       constraints.anchor = GridBagConstraints.EAST;


       add(buttonPanel,   gridBag, constraints,  0,   1, 0, 0);

   }


   // Initialize the button panel
   //
   private void initButtonPanel() {
      //
      // Get the labels from the resource bundle
      //
      buttonLabels = new String[NUM_BUTTONS];
      // Labels are placed by the index constants so each button matches its handler check.
      buttonLabels[OK_BUTTON] = parent.clientResources.getString("BUTTON_PANEL_OK");
      buttonLabels[CANCEL_BUTTON] = parent.clientResources.getString("BUTTON_PANEL_CANCEL");
      buttonLabels[HELP_BUTTON] = parent.clientResources.getString("BUTTON_PANEL_HELP");

      //
      // Create the buttons
      //
      buttons = new Button[buttonLabels.length];

      // Each button gets action and key listeners so Enter on a focused button also reaches
      // handleButton.
      for (int i = 0; i < buttonLabels.length; i++) {

         buttons[i] = new Button(buttonLabels[i]);
         buttons[i].addActionListener(this);
         buttons[i].addKeyListener(this);

      }

      //
      // Add them to the button panel
      //
      buttonPanel =  new ButtonPanel(this, buttons);

   }


   /**
    * Example: input "   " trims to "", so a message box with NAME_REQUIRED_TEXT appears, the field
    * is selected and focused, and false is returned; "a.cfg" returns true with no dialog.
    */
   private boolean checkRequiredFields() {
      boolean isValid = true;


      //
      // Check the file name field and make sure
      // a name has been specified
      //
      String tempName = new String(theFileName.getText().trim());
      if ((tempName == null) ||
              (tempName.length() <= 0)) {
                 okBox = new msgBox(parent.clientResources,
                        parent.clientResources.getString("FILE_OPEN_FRAME_NAME"),
                   parent.clientResources.getString("NAME_REQUIRED_TEXT"),
                       1, true, this, this);
                 selectAll(FILE_NAME_FIELD);
                 requestFocus(FILE_NAME_FIELD);
                 isValid = false;
      }

      return isValid;
   }

   // Handles button choice
   //
   private void handleButton(Button b) {

      // The name is read and passed to readConfig only after validation; readConfig returns before
      // the frame is disposed.
      if ((b ==  buttons[OK_BUTTON]) &&
           (checkRequiredFields())) {
               //
               // read the configuration file
               //
               parent.readConfig(getFileName());


               //
               // We're done: Make sure we cleanup after ourselves
               //
               dispose();

               //
               //Let parent frame regain focus and exit the frame
               //
               parent.requestFocus();
      }

      // Cancel returns focus to the parent, then disposes the frame without reading anything.
      if (b == buttons[CANCEL_BUTTON]) {
         //
         // We're done: Make sure we cleanup after ourselves
         //
         parent.requestFocus();

         //
         // Exit the frame
         //
         dispose();
      }
      if (b ==  buttons[HELP_BUTTON]) {
         parent.handleHelp("ddscwno.htm#HDRWNO");
      }
   }

   // ActionListener method
   //
   public void actionPerformed(ActionEvent evt) {
      Object b = evt.getSource();
      if (b instanceof Button) {
         handleButton((Button) b);
      }
   }

   public void windowOpened(WindowEvent evt) {
   }

   /**
    * Closing the window behaves like Cancel.
    */
   public void windowClosing(WindowEvent evt) {
      //
      // Let parent frame regain focus and exit the frame
      //
      parent.requestFocus();
      dispose();
   }

   public void windowClosed(WindowEvent evt) {
   }

   public void windowIconified(WindowEvent evt) {
   }

   public void windowDeiconified(WindowEvent evt) {
   }

   public void windowActivated(WindowEvent evt) {
   }

   public void windowDeactivated(WindowEvent evt) {
   }

   /**
    * Any choice in the message box, whatever button or identifier, brings focus back to this frame
    * through the inherited no-argument requestFocus.
    */
   public void msgBoxSelection(int clickedButton, int identifier) {
      requestFocus();
   }

   public void keyTyped(KeyEvent evt) {
   }

   /**
    * Enter on a focused button acts like clicking it; other keys are ignored.
    */
   public void keyPressed(KeyEvent evt) {

      Object b = evt.getSource();

      if ((evt.getKeyCode() == KeyEvent.VK_ENTER) &&
          (b instanceof Button)) {
           handleButton((Button) b);
      }
   }

   public void keyReleased(KeyEvent evt) {
   }

}
