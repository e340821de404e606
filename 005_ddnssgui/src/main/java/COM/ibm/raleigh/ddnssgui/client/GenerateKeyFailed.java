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
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Frame listing the hosts for which key generation failed.
 */


class GenerateKeyFailed extends Frame
                        implements WindowListener,
                                   ActionListener,
                                   KeyListener {

   private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

   private static final int NUM_BUTTONS = 2;
   private int EXIT_BUTTON;
   private final int BACK_BUTTON = 1;

   private static final int NUM_TEXT_FIELD_COLUMNS = 40;

   private DomainObjectMgr parent;
   private ResourceBundle resources;
   private WrappedTextPanel explanation;
   private List nameList;

   private Panel failedHostsPanel;

   private Button [] buttons;
   private String [] buttonLabels = {"Exit Notebook", "Return to Notebook"};
   private ButtonPanel buttonPanel;

   private GridBagLayout gridBag;
   private GridBagConstraints constraints;
   private GridBagLayout gridBagPanel;
   private GridBagConstraints constraintsPanel;

   /**
    * Builds the frame and its components.
    */
   public GenerateKeyFailed(DomainObjectMgr p,
                            String js,
                            String zone,
                            String [] hosts) {
      // The frame keeps the size that its layout packs to and cannot be resized.
      setResizable(false);
      parent = p;
      // This must be set before initComponents, which reads the explanation and button labels from
      // this bundle.
      resources = parent.MyParent.clientResources;

      setTitle(resources.getString("APP_TITLE"));
      setBackground(DDNSUtility.BACKGROUND_COLOR);

      // The order matters: initComponents creates the components and layout objects that
      // addComponentsToGrid then places. Swapping the two calls would hit null fields.
      initComponents(js, zone, hosts);
      addComponentsToGrid();
   }

   /**
    * Minimum size of the frame
    */
   public Dimension getMinSize() {
      // pack() makes the frame displayable and resizes it as a side effect, so the minimum size is
      // measured from realized components.
      pack();
      return getLayout().minimumLayoutSize(this);
   }

   /**
    * Adds the component to the grid and constrains it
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
      // The constraints object is shared and mutated for every component. This works because
      // GridBagLayout.setConstraints stores a copy of the constraints.
      constraints.gridx = x;
      constraints.gridy = y;
      constraints.gridwidth = width;
      constraints.gridheight = height;
      gridbag.setConstraints(c, constraints);
      add(c);
   }

   /**
    * Constrains a component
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
      // This is the same as add() but leaves adding to the caller, so the component can go into an
      // inner panel instead of the frame.
      constraints.gridx = x;
      constraints.gridy = y;
      constraints.gridwidth = width;
      constraints.gridheight = height;
      gridbag.setConstraints(c, constraints);
   }

   /**
    * Component initialization
    *
    * @param js First value formatted into the explanation.
    * @param zone Second value formatted into the explanation.
    * @param hosts The host names to list.
    */


   private void initComponents(String js,
                               String zone,
                               String [] hosts) {
      failedHostsPanel = new Panel();

      // js fills placeholder {0} and zone fills {1} in the explanation pattern.
      Object [] temp = {js, zone};
      explanation = new WrappedTextPanel(MessageFormat.format(
                                            resources.getString("GKFAIL_EXPLANATION_LABEL"), temp));

      nameList = new java.awt.List();
      // A null hosts array leaves the list empty instead of failing.
      if (hosts != null) {
         for (int i=0; i<hosts.length; i++) {
            nameList.addItem(hosts[i]);
         }
      }

      initButtonPanel();

      gridBag = new GridBagLayout();
      constraints = new GridBagConstraints();
      gridBagPanel = new GridBagLayout();
      constraintsPanel = new GridBagConstraints();
      addWindowListener(this);
   }

   /**
    * Component setup routine
    */
   private void addComponentsToGrid() {
      setLayout(gridBag);
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.CENTER;
      constraints.weightx = 1.0;
      constraints.weighty = 1.0;
      constraintsPanel.fill = GridBagConstraints.HORIZONTAL;
      constraintsPanel.anchor = GridBagConstraints.CENTER;
      constraintsPanel.weightx = 1.0;
      constraintsPanel.weighty = 1.0;

      failedHostsPanel.setLayout(gridBagPanel);
      // A width of 0 is GridBagConstraints.REMAINDER, so each component spans the rest of its row.
      constrain(explanation, gridBagPanel, constraintsPanel,
                0, 0, 0, 1);
      failedHostsPanel.add(explanation);

      // Row 1 is left empty and collapses. A height of 0 (REMAINDER) makes the list the last entry
      // in its column.
      constrain(nameList, gridBagPanel, constraintsPanel,
                0, 2, 0, 0);
      failedHostsPanel.add(nameList);

      add(failedHostsPanel, gridBag, constraints,
          0, 0, 0, 1);

      // The buttons keep their preferred size and sit at the right edge.
      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.EAST;
      add(buttonPanel, gridBag, constraints,
          0, 1, 0, 0);
   }

   private void initButtonPanel() {
      int i;
      // This replaces the field's default labels, so only the resource strings are shown.
      // handleButton relies on index 0 being exit and index 1 being return.
      buttonLabels = new String[NUM_BUTTONS];
      buttonLabels[0] = resources.getString("EXIT_NOTEBOOK_BUTTON");
      buttonLabels[1] = resources.getString("RETURN_NOTEBOOK_BUTTON");
      buttons = new Button[buttonLabels.length];
      for (i = 0; i < buttonLabels.length; i++) {
         buttons[i] = new Button(buttonLabels[i]);
         buttons[i].addActionListener(this);
         // The key listener lets Enter activate the focused button, through keyPressed.
         buttons[i].addKeyListener(this);
      }

      buttonPanel  = new ButtonPanel(this, buttons);
   }
   /**
    * Executes when button is pressed
    */
   private void handleButton(Button button) {
      // Exit Notebook button
      if (button == buttons[0]) {
         // Both buttons report to the parent before disposing, with false for exit and true for
         // return.
         parent.doneWithFailures(false);
         dispose();
      }

      // Return to Notebook button
      if (button == buttons[1]) {
         parent.doneWithFailures(true);
         dispose();
      }
   }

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
      // Closing the window disposes it without calling doneWithFailures.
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

   // KeyListener Methods
   public void keyTyped(KeyEvent event) {
   }

   public void keyPressed(KeyEvent event) {
      Object source = event.getSource();
      // Enter on a focused button acts the same as clicking it. Other keys and sources are
      // ignored.
      if (event.getKeyCode() == KeyEvent.VK_ENTER && source instanceof Button)
         handleButton((Button) source);
   }

   public void keyReleased(KeyEvent event) {
   }
}
