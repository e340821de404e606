/*
 * Builds a dialog that shows an explanatory text and a list of the domain names passed in, with
 * one OK button that closes it. The constructor takes the owner frame and the resource bundle from
 * the MainFrame. initComponents then creates every widget and layout object, and
 * addComponentsToGrid places them, so those two calls must stay in that order. The explanation and
 * the list sit in an inner panel with its own GridBagLayout, and that panel and the button panel
 * sit in the dialog's grid.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

class CreateDomainDialog extends Dialog implements ActionListener, KeyListener {
   private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";    

   private final static int NUM_BUTTONS = 1;
   /**
    * Never assigned, so it keeps the int default 0 and indexes the only slot of the one-element
    * label and button arrays.
    */
   private int OK_BUTTON;
   private final static int NUM_TEXT_FIELD_COLUMNS = 40;

   private MainFrame parent;
   private ResourceBundle resources;
   private WrappedTextPanel explanation;
   private List domList;
   private Panel createDomainPanel;
   private Button[] buttons;
   private String[] buttonLabels;
   private ButtonPanel buttonPanel;

   private GridBagLayout gridBag;
   private GridBagConstraints constraints;
   
   private GridBagLayout gridBagPanel;
   private GridBagConstraints constraintsPanel;

   public CreateDomainDialog(MainFrame parent, String title, String[] 
	 possibleDomains) {
      super(parent.getFrame(),title);
      this.parent = parent;

      // Shared with the parent; initComponents reads the explanation and OK labels from it, so it
      // must be set before that call.
      resources = this.parent.clientResources;

      setBackground(DDNSUtility.BACKGROUND_COLOR);

      initComponents(possibleDomains);
      addComponentsToGrid();
   }

   /**
    * pack() lays the dialog out first, so the reported minimum reflects the components' real
    * preferred sizes.
    */
   public Dimension getMinSize() {
      pack();
      return (getLayout()).minimumLayoutSize(this);
   }

   /**
    * GridBagLayout.setConstraints stores a copy, so later edits to the shared constraints object
    * do not move components already placed; unlike constrain, this also adds the component to the
    * dialog itself.
    */
   private void add(Component component, GridBagLayout layout, 
	 GridBagConstraints constraints, int x, int y, int width, int height) {
      constraints.gridx = x;
      constraints.gridy = y;
      constraints.gridwidth = width;
      constraints.gridheight = height;
      layout.setConstraints(component, constraints);
      add(component);
   }

   /**
    * Registers constraints without adding, so the caller can add the component to the inner panel
    * whose layout they were registered with.
    */
   private void constrain(Component component, GridBagLayout layout, 
	 GridBagConstraints constraints, int x, int y, int width, int height) {
      constraints.gridx = x;
      constraints.gridy = y;
      constraints.gridwidth = width;
      constraints.gridheight = height;
      layout.setConstraints(component, constraints);
   }

   private void initComponents(String[] possibleDomains) {
      createDomainPanel = new Panel();
      explanation = new WrappedTextPanel(resources.getString(
	    "CREATE_DOMAIN_EXPLAINATION_LABEL"));

      domList = new List();
      // Items appear in array order; an empty array gives an empty list, and a null array throws
      // when its length is read.
      for (int i = 0; i < possibleDomains.length; i++) {
	 domList.addItem(possibleDomains[i]);
      }

      initButtonPanel();

      gridBag = new GridBagLayout();
      constraints = new GridBagConstraints();
      
      gridBagPanel = new GridBagLayout();
      constraintsPanel = new GridBagConstraints();
   }

   private void addComponentsToGrid() {
      setLayout(gridBag);

      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1;
      constraints.weighty = 1;
      
      constraintsPanel.fill = GridBagConstraints.HORIZONTAL;
      constraintsPanel.anchor = GridBagConstraints.CENTER;
      constraintsPanel.weightx = 1;
      constraintsPanel.weighty = 1;

      createDomainPanel.setLayout(gridBagPanel);
      constrain(explanation, gridBagPanel, constraintsPanel, 0, 0, 
	    GridBagConstraints.REMAINDER, 1);
      ( createDomainPanel ).add(explanation);

      constrain(domList, gridBagPanel, constraintsPanel, 0, 2, 
	    GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER);
      ( createDomainPanel ).add(domList);

      add(createDomainPanel, gridBag, constraints, 0, 0, 
	    GridBagConstraints.REMAINDER, 1);

      // Only the button panel gets the new fill and anchor, because the earlier registrations
      // copied the old values.
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.EAST;

      // Width and height 0 equal GridBagConstraints.REMAINDER, so the button panel ends its row
      // and column and is right-aligned by the EAST anchor.
      add(buttonPanel, gridBag, constraints, 0, 1, 0, 0);
   }

   private void initButtonPanel() {
      buttonLabels = new String[NUM_BUTTONS];

      buttonLabels[OK_BUTTON] = resources.getString("BUTTON_PANEL_OK");

      buttons = new Button[buttonLabels.length];
      for ( int i = 0; i < buttonLabels.length; i++ ) {	       
	 buttons[i] = new Button(buttonLabels[i]);
	 ( buttons[i] ).addActionListener(this);
	 ( buttons[i] ).addKeyListener(this);
      }
      buttonPanel = new ButtonPanel(this, buttons);
   }	 

   private void handleButton(Button button) {
      // The dialog is disposed rather than hidden, and focus is handed back to the parent.
      if( button == buttons[OK_BUTTON] ) {
	 dispose();
	 ( parent ).requestFocus();
	 return;
      }
   }

   /* ActionListener */  
   public void actionPerformed(ActionEvent event) {
      Object source = event.getSource();

      if ( source instanceof Button ) {
	 handleButton( (Button)source );
      }
   }

   /* KeyListener */

   public void keyTyped(KeyEvent event) {
   }
   
   public void keyPressed(KeyEvent event) {
      int key = event.getKeyCode();

      Object source = event.getSource();
      // Enter on a focused button acts like a click; other keys and sources are ignored.
      if (key == KeyEvent.VK_ENTER && source instanceof Button) {
	 handleButton( (Button) source);
      }
   }

   public void keyReleased(KeyEvent event) {
   }
}
