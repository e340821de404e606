/*
 * Shows a modal dialog that lists configuration errors and warnings, each in its own text area
 * under an explanation. The explanation wording depends on whether the current configuration item
 * is a BINL server. The constructor builds the components and then lays them out, in that order,
 * because the layouts are created during building. askUserWhatToDo packs and shows the dialog,
 * then blocks. It returns when a button click, or Enter on a focused button, reaches handleButton,
 * which stores the choice in takeAction as a localized resource string and hides the dialog.
 */
package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

class ShowAllErrors extends Dialog
    implements  ActionListener, KeyListener
{
   /**
     * @directed
     * @nocinit
     * @label copyright */
   private static final String copyrightNotice = "(c) Copyright Example Corp 1997. All rights reserved.\n";

   /*
    * messages extracted from resource file so it can be NLV
    */
   private static final String TEXT_ERROR_EXPLANATION =
      DHCPServerGUI.getResourceString("TEXT_ERROR_EXPLANATION");
   private static final String TEXT_WARNING_EXPLANATION =
      DHCPServerGUI.getResourceString("TEXT_WARNING_EXPLANATION");
   private static final String TEXT_BINL_SERVER =
      DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");
   private static final String TEXT_ERROR_EXPLANATION_BINL =
      DHCPServerGUI.getResourceString("TEXT_ERROR_EXPLANATION_BINL");
   private static final String TEXT_WARNING_EXPLANATION_BINL =
      DHCPServerGUI.getResourceString("TEXT_WARNING_EXPLANATION_BINL");

   // buttons:  How many, and their action
   private static final int NUM_BUTTONS = 2;
   /**
    * YES_BUTTON is never assigned, so it keeps the int default 0 and indexes the first slot of
    * buttonLabels and buttons, with NO_BUTTON at 1; NUM_BUTTONS must stay 2 so both indexes fit.
    */
   private int YES_BUTTON;
   private final int NO_BUTTON =     1;

   // textfield size
   private static final int NUM_TEXT_FIELD_COLUMNS = 40;

   // Constituent components, etc.
   private WrappedTextPanel explanation;
   private TextArea  errList;
   private Panel theErrorsPanel;
   /**
    * Holds the resource string recorded by handleButton and stays null until a button has been
    * handled.
    */
   private String takeAction;

   private WrappedTextPanel warningExplanation;
   private TextArea  warningList;

   private Button [] buttons;
   private String [] buttonLabels;
   private ButtonPanel buttonPanel;

   private GridBagLayout gridBag;
   private GridBagConstraints constraints;
   private GridBagLayout gridBagPanel;
   private GridBagConstraints constraintsPanel;

   /*
    * GUI things
    */
   public ShowAllErrors(Frame theFrame, Vector err, Vector warn)
   {
      // The final true makes the dialog modal, which is what lets askUserWhatToDo block inside
      // setVisible until a choice is made.
      super(theFrame, DHCPServerGUI.getResourceString("TEXT_DHCP_GUI_TITLE"), true); // MODAL
      setBackground(Color.lightGray);

      // initComponents must run first because it creates the layout and constraints objects that
      // addComponentsToGrid reads.
      initComponents(err, warn);
      addComponentsToGrid();
   }

   public String askUserWhatToDo()
   {
      pack();
      // On a modal dialog this call does not return until handleButton calls setVisible(false), so
      // takeAction is read only after the user has chosen.
      setVisible(true);
      // when this method unblocks, user has made choice.  Tell them what it is
      return takeAction;
   }

   // helper method to set the constraints of a component and add it
   private void add(Component comp, GridBagLayout gbl, GridBagConstraints constrt, int x, int y, int width, int height)
   {
      // The same constraints object is reused across calls, so fill, anchor and weights set
      // earlier carry over to every later component.
      constrt.gridx = x;
      constrt.gridy = y;
      constrt.gridwidth = width;
      constrt.gridheight = height;
      // GridBagLayout stores its own copy of the constraints, so later edits to constrt do not
      // change what comp already received.
      gbl.setConstraints(comp, constrt);
      add(comp);
   }

   // same, but don't actually add component to the container
   private void constrain(Component comp, GridBagLayout gbl, GridBagConstraints constrt, int x, int y, int width, int height)
   {
      constrt.gridx = x;
      constrt.gridy = y;
      constrt.gridwidth = width;
      constrt.gridheight = height;
      gbl.setConstraints(comp, constrt);
   }

   private void initComponents(Vector err, Vector warn)
   {
      theErrorsPanel = new Panel();
      // The item type is compared case-insensitively with the localized BINL server label, and the
      // same test picks the BINL wording for both explanations.
      if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
      {
         explanation = new WrappedTextPanel(TEXT_ERROR_EXPLANATION_BINL);
      }else {
         explanation = new WrappedTextPanel(TEXT_ERROR_EXPLANATION);
      }
      errList = new TextArea();
      errList.addKeyListener(this);

      if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
      {
         warningExplanation = new WrappedTextPanel(TEXT_WARNING_EXPLANATION_BINL);
      }else{
         warningExplanation = new WrappedTextPanel(TEXT_WARNING_EXPLANATION);
      }
      warningList = new TextArea();
      warningList.addKeyListener(this);

      // Every element must be a String or the cast fails; for example "bad option" is appended as
      // "bad option\n" while "x\n" is appended as is, so each message starts on its own line.
      for (Enumeration e = err.elements() ;e.hasMoreElements() ;)
      {
         String x = (String)e.nextElement();
         // make sure the message ends with a newline!
         if (x.endsWith("\n"))
            errList.append(x);
         else
            errList.append(x + "\n");
      }
      for (Enumeration f = warn.elements() ;f.hasMoreElements() ;)
      {
         String y = (String)f.nextElement();
         // make sure the message ends with a newline!
         if (y.endsWith("\n"))
            warningList.append(y);
         else
            warningList.append(y + "\n");
      }

      initButtonPanel();

      // Layout managers
      gridBag = new GridBagLayout();
      constraints = new GridBagConstraints();
      gridBagPanel = new GridBagLayout();
      constraintsPanel = new GridBagConstraints();
   }

   private void addComponentsToGrid()
   {
      setLayout(gridBag);

      // control resize of container
      constraints.fill = GridBagConstraints.BOTH;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1.0;
      constraints.weighty = 1.0;

      constraintsPanel.fill = GridBagConstraints.HORIZONTAL;
      constraintsPanel.anchor = GridBagConstraints.CENTER;
      constraintsPanel.weightx = 1.0;
      constraintsPanel.weighty = 1.0;

      theErrorsPanel.setLayout(gridBagPanel);
      // A width of 0 equals GridBagConstraints.REMAINDER, so each of the four components fills its
      // own row, rows 0 to 3 from top to bottom.
      constrain(explanation, gridBagPanel, constraintsPanel, 0, 0, 0, 1);
      theErrorsPanel.add(explanation);
      constrain(errList, gridBagPanel, constraintsPanel, 0, 1, 0, 1);
      theErrorsPanel.add(errList);
      constrain(warningExplanation, gridBagPanel, constraintsPanel, 0, 2, 0, 1);
      theErrorsPanel.add(warningExplanation);
      constrain(warningList, gridBagPanel, constraintsPanel, 0, 3, 0, 1);
      theErrorsPanel.add(warningList);
      // insert the entire panel into the grid
      add(theErrorsPanel, gridBag, constraints, 0, 0, 0, 4);

      // Switching fill to HORIZONTAL keeps the button panel at its preferred height in row 4 while
      // it still widens with the dialog.
      constraints.fill = GridBagConstraints.HORIZONTAL;
      add(buttonPanel, gridBag, constraints, 0, 4, 0, 0);
   } //end addComponentsToGrid

   private void initButtonPanel()
   {
      buttonLabels = new String[NUM_BUTTONS];
      // Labels are placed by index, so buttons[0] becomes discard-and-continue and buttons[1]
      // becomes cancel.
      buttonLabels[YES_BUTTON]   = DHCPServerGUI.getResourceString("TEXT_BUTTON_DISCARD_CONTINUE");
      buttonLabels[NO_BUTTON]    = DHCPServerGUI.getResourceString("TEXT_BUTTON_CANCEL");
      buttons = new Button[buttonLabels.length];
      for(int i=0; i < buttonLabels.length; i++)
      {
         buttons[i] = new Button(buttonLabels[i]);
         buttons[i].setBackground(Color.lightGray);
         buttons[i].addActionListener(this);
         // The key listener lets Enter on a focused button act like a click through keyPressed.
         buttons[i].addKeyListener(this);
      }
      buttonPanel = new ButtonPanel(this, buttons);
   }

   // pre: must already know which button was pressed!
   private void handleButton(Button buttonPressed)
   {
      // The two checks are independent; a button matching neither would leave takeAction unchanged
      // but would still hide the dialog.
      if (buttonPressed == buttons[YES_BUTTON])
      {
         takeAction = DHCPServerGUI.getResourceString("ERROR_RECOVERY_DELETE_LINE");
      }
      if (buttonPressed == buttons[NO_BUTTON])
      {
         takeAction = DHCPServerGUI.getResourceString("ERROR_RECOVERY_QUIT");
      }
      // get rid of ourselves, releasing askUserWhatToDo()
      setVisible(false);
   }

   /*
    * when user picks a button
    */
   public void actionPerformed(ActionEvent e)
   {
      Object source = e.getSource();
      // Only Button sources are acted on, since the text areas register key listeners but no
      // action listeners.
      if (source instanceof Button)
      {
         handleButton( (Button) source);
      }
   }

   public void keyTyped(KeyEvent theKey)
   {
   }

   // Enter activates the focused button; Tab moves focus out of a text area
   public void keyPressed(KeyEvent theKey)
   {
      Object source = theKey.getSource();
      if (theKey.getKeyCode() == KeyEvent.VK_ENTER)
      {
         if (source instanceof Button)
            handleButton( (Button) source);
      }else if (theKey.getKeyCode() == KeyEvent.VK_TAB) {
         // Tab inside a TextArea moves focus to the next component instead of being left to the
         // text area, so keyboard users can reach the buttons.
         if (source instanceof TextArea)
         {
            TextArea t = (TextArea)source;
            t.transferFocus();
         }
      }
   }
   public void keyReleased(KeyEvent theKey)
   {
   }

}
