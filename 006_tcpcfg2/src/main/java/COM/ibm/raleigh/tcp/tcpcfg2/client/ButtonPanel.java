package COM.ibm.raleigh.tcp.tcpcfg2.client;

import java.awt.Button;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * A row (or rows) of push buttons made from a list of labels. The buttons are
 * handed back by getButtons() in the order of the labels, and can be enabled or
 * disabled by their label.
 */
public class ButtonPanel extends Panel {

   private Container myParent;       // the Frame, Dialog or page holding the buttons
   private Button[] myButtons;

   /**
    * All buttons in one row.
    * @param parent The container the panel is placed in.
    * @param labels The button labels.
    */
   public ButtonPanel(Container parent, String[] labels) {
      this(parent, labels, labels.length);
   }

   /**
    * The buttons in rows of at most buttonsPerRow.
    * @param parent The container the panel is placed in.
    * @param labels The button labels.
    * @param buttonsPerRow The most buttons in one row.
    */
   public ButtonPanel(Container parent, String[] labels, int buttonsPerRow) {
      myParent = parent;
      if (buttonsPerRow < 1) {
         buttonsPerRow = 1;
      }
      GridBagLayout gridbag = new GridBagLayout();
      GridBagConstraints c = new GridBagConstraints();
      setLayout(gridbag);
      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.CENTER;
      c.weightx = 1.0;
      c.weighty = 0.0;
      c.insets = new Insets(2, 4, 2, 4);

      myButtons = new Button[labels.length];
      for (int i = 0; i < labels.length; i++) {
         myButtons[i] = new Button(labels[i]);
         c.gridx = i % buttonsPerRow;
         c.gridy = i / buttonsPerRow;
         gridbag.setConstraints(myButtons[i], c);
         add(myButtons[i]);
      }
   }

   /**
    * @return The buttons, in the order of the labels.
    */
   public Button[] getButtons() {
      return myButtons;
   }

   /**
    * Enables the button with this label.
    */
   public void enable(String label) {
      setEnabled(label, true);
   }

   /**
    * Disables the button with this label.
    */
   public void disable(String label) {
      setEnabled(label, false);
   }

   private void setEnabled(String label, boolean state) {
      for (int i = 0; i < myButtons.length; i++) {
         if (myButtons[i].getLabel().equals(label)) {
            myButtons[i].setEnabled(state);
         }
      }
   }
}
