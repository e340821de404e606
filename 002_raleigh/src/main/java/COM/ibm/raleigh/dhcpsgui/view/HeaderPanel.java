/*
 * Shows one line of text in a bordered panel, and the text can be replaced later. The constructor
 * creates the label first and then lays it out in a GridBagLayout that stretches it over the whole
 * panel.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.notebook.BorderPanel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;

public class HeaderPanel extends BorderPanel {

    private static final String cStmt1 =
    "(c) Copyright Example Corp 1997. All rights reserved.\n";

   private Label textPanel;

   public HeaderPanel(String text) {

      super(0, 1);
      // The label must exist before addComponentsToGrid runs, or a null component would be handed
      // to the layout.
      initComponents(text);
      addComponentsToGrid();

   }

  public void setLabelText(String textString) {

     textPanel.setText(textString);

  }


  private void addComponentsToGrid() {

      GridBagLayout gbLayout = new GridBagLayout();
      GridBagConstraints gbConstraints = new GridBagConstraints();

      this.setLayout(gbLayout);

      gbConstraints.fill = GridBagConstraints.BOTH;

      gbConstraints.anchor = GridBagConstraints.WEST;
                                         
      // Weights of 1.0 in both directions, together with BOTH fill, give the label all spare space
      // as the panel grows.
      gbConstraints.weightx = 1.0;
      gbConstraints.weighty = 1.0;

      // Cell 0,0 with width and height 0, which is GridBagConstraints.REMAINDER, so the label ends
      // both its row and its column.
      add(textPanel, gbLayout, gbConstraints, 0, 0, 0, 0); 

   }

   private void add(final Component _component,
                  final GridBagLayout _gbLayout,
                  final GridBagConstraints _gbConstraints,
                  final int _gbXPosition,
                  final int _gbYPosition,
                  final int _gbWidth,
                  final int _gbHeight) {

    _gbConstraints.gridx = _gbXPosition;
    _gbConstraints.gridy = _gbYPosition;
    _gbConstraints.gridwidth = _gbWidth;
    _gbConstraints.gridheight = _gbHeight;

    _gbLayout.setConstraints(_component, _gbConstraints);

    this.add(_component);
  }

   private void initComponents(String text) {

      textPanel = new Label(text);

   }
	  

}
