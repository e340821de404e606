/*
 * Edits a subnet group's name and enabled flag. layoutPanel builds the name field and checkbox,
 * and initializePanel stores the group; populatePanel needs both before it copies the group's
 * values into them. saveState writes the name first, and if the group rejects it, shows the
 * message and returns false without touching the enabled flag. Otherwise it stores the checkbox
 * state.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class NamePanel
    extends NotebookPanel
    implements KeyListener
{
   private static final String COPYRIGHT = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n"; 
                                                                                        

   private static final String TEXT_SUBNET_GROUP_NAME = DHCPServerGUI.getResourceString("TEXT_SUBNET_GROUP_NAME");
   private static final String TEXT_SUBNET_GROUP_ENABLE_BOX = DHCPServerGUI.getResourceString("TEXT_SUBNET_GROUP_ENABLE_BOX");

   private TextField name;
   // widget to display this value
   private Checkbox  enableCheckbox;
   private SubnetGroup  subnetGroup;

   public NamePanel()
   {
   }

   public void layoutPanel(Font defaultFont, Font titleFont)
   {
      setFont(defaultFont);

      GridBagLayout gblo = new GridBagLayout();
      setLayout(gblo);
      GridBagConstraints gbc = new GridBagConstraints();

      Label nameLabel = new Label(TEXT_SUBNET_GROUP_NAME);
      Label enableLabel = new Label(TEXT_SUBNET_GROUP_ENABLE_BOX);

      name = new TextField(15);
      enableCheckbox = new Checkbox();
      // The panel listens to the checkbox's keys so that keyPressed can toggle it on Enter.
      this.enableCheckbox.addKeyListener(this);
      this.enableCheckbox.setBackground(Color.lightGray);

      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx=0.0; gbc.weighty=0.0;
      gbc.insets = new Insets(1,1,1,1);

      gbc.anchor = GridBagConstraints.NORTHWEST;
      add (nameLabel, gblo, gbc,     0, 0,     1, 1);
      gbc.anchor = GridBagConstraints.EAST;
      // The field is placed at column 2, leaving column 1 empty, and its width REMAINDER ends the
      // row; the checkbox row below uses the same columns.
      add (name, gblo, gbc,     2, 0,     GridBagConstraints.REMAINDER, 1);

      gbc.anchor = GridBagConstraints.NORTHWEST;
      add (enableLabel, gblo, gbc,     0, 1,     1, 1);
      gbc.anchor = GridBagConstraints.WEST;
      add (enableCheckbox, gblo, gbc,     2, 1,     GridBagConstraints.REMAINDER, 1);


   }

   public void initializePanel(ConfigItem cxInfo, NotebookFrame callingNotebook)
   {
      super.initializePanel(cxInfo, callingNotebook);

      // cxInfo must be a SubnetGroup here or the cast throws ClassCastException; the superclass
      // call comes first with the same arguments.
      this.subnetGroup = (SubnetGroup)cxInfo;
   }

   public void populatePanel()
   {
      name.setText(subnetGroup.getGroupName());
      enableCheckbox.setState(subnetGroup.getEnabledState());
   }

   public boolean saveState()
   {
      Message l = null;
      // A non-null Message means the name was refused; the error goes to the inherited
      // callingNotebook, and false is returned before the enabled flag is saved.
      if ( ( l = subnetGroup.setGroupName(name.getText())) != null)
      {
         callingNotebook.displayError(l);
         return(false);
      }

      subnetGroup.setEnabledState(enableCheckbox.getState());
      return(true);
   }


   public void keyTyped(KeyEvent e)
   {
   }

   public void keyPressed( KeyEvent e)
   {
      Object source = e.getSource();

      // Enter on any Checkbox source flips its state, as a mouse click would; other keys are left
      // alone.
      if ( (e.getKeyCode() == KeyEvent.VK_ENTER) &&
           (source instanceof Checkbox)
         )
      {
         Checkbox s = (Checkbox)source;
         s.setState(!s.getState());
      }
   }

   public void keyReleased( KeyEvent e)
   {
   }
}
