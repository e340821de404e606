/*
 * Notebook page that chooses how a subnet group assigns addresses, either in order or balanced,
 * using two radio buttons in one CheckboxGroup. initializePanel stores the group, layoutPanel
 * builds the buttons, populatePanel checks the button that matches the group's stored order
 * string, and saveState writes the matching string back. Pressing Enter on a focused button flips
 * its state.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class PriorityPanel extends NotebookPanel implements KeyListener
{
  private static final String COPYRIGHT =
    "(C) Copyright Example Ltd. 1997, 1998.  All rights reserved.\n";

  private static final String TEXT_SUBNET_GROUP_ASSIGN_ADDRESSES =
    DHCPServerGUI.getResourceString("TEXT_SUBNET_GROUP_ASSIGN_ADDRESSES");

  private static final String TEXT_SUBNET_GROUP_INORDER =
    DHCPServerGUI.getResourceString("TEXT_SUBNET_GROUP_INORDER");

  private static final String TEXT_SUBNET_GROUP_BALANCE =
    DHCPServerGUI.getResourceString("TEXT_SUBNET_GROUP_BALANCE");

  private CheckboxGroup radiobuttons;
  private Checkbox inOrderCb;
  private Checkbox balanceCb;

  private SubnetGroup subnetGroup;


  public void initializePanel(ConfigItem ci, NotebookFrame parentFrame)
  {
    super.initializePanel(ci, parentFrame);
    subnetGroup = (SubnetGroup)ci;
  }


  public void populatePanel()
  {
    // Only the exact strings "inOrder:" and "balance:" are recognised, and any other stored order
    // throws ShouldNotOccurException. These strings must match the ones saveState writes. Because
    // the buttons share a CheckboxGroup, checking one clears the other.
    if (subnetGroup.getOrder().equals("inOrder:"))
      inOrderCb.setState(true);
    else if (subnetGroup.getOrder().equals("balance:"))
      balanceCb.setState(true);
    else
      throw new ShouldNotOccurException();
  }


  public boolean saveState()
  {
    // Any state other than in-order checked saves "balance:", including the case where neither
    // button is checked. The method always returns true.
    if (inOrderCb.getState())
      subnetGroup.setOrder("inOrder:");
    else
      subnetGroup.setOrder("balance:");
    return true;
  }


  public void layoutPanel(Font titleFont, Font labelFont)
  {
    this.setFont(titleFont);
    GridBagLayout outerGbl = new GridBagLayout();
    this.setLayout(outerGbl);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;

    Label l1 = new Label(TEXT_SUBNET_GROUP_ASSIGN_ADDRESSES);
    radiobuttons = new CheckboxGroup();
    inOrderCb = new Checkbox(TEXT_SUBNET_GROUP_INORDER,radiobuttons,false);
    inOrderCb.setBackground(Color.lightGray);
    inOrderCb.addKeyListener(this);
    balanceCb = new Checkbox(TEXT_SUBNET_GROUP_BALANCE,radiobuttons,false);
    balanceCb.addKeyListener(this);
    balanceCb.setBackground(Color.lightGray);

    // The anchor and fill are set again here before anything is added, so these values and the
    // 5-pixel insets are the ones used for all three components.
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.NONE;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.insets = new Insets(5,5,5,5);

    // The label and the two buttons are added with the same settings and differ only in the fifth
    // argument: 0, 1 and 2.
    add(l1,outerGbl,gbc,0,0,0,1);

    gbc.anchor = GridBagConstraints.NORTHWEST;
    add(inOrderCb,outerGbl,gbc,0,1,0,1);

    gbc.anchor = GridBagConstraints.NORTHWEST;
    add(balanceCb,outerGbl,gbc,0,2,0,1);
  }


  /**
   * This method is called when a keyboard key is pressed.
   */

  public void keyPressed(KeyEvent e)
  {
    // Enter acts like a click. Setting a radio button to true selects it and clears the other
    // button in the group.
    Object source=e.getSource();
    if (e.getKeyCode()==KeyEvent.VK_ENTER && source instanceof Checkbox)
    {
      Checkbox cb=(Checkbox)source;
      cb.setState(!cb.getState());
    }
  }

  /**
   * This method is called when a keyboard key is released.
   */

  public void keyReleased(KeyEvent e) {}

  /**
   * This method is called when a keyboard key is typed.
   */

  public void keyTyped(KeyEvent e) {}
}
