/*
 * Notebook page for choosing which subnets belong to a subnet group. An available list, a selected
 * list, and add and remove buttons move one subnet at a time between the two lists. The selected
 * list is passed in rather than built here. It is added to this panel only while its tab is
 * selected and taken out again when the tab is deselected. Buttons are disabled on populate and
 * enabled by a selection in the matching list, and saveState passes the work to the selected list.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

class SelectPanel extends NotebookPanel implements ItemListener, KeyListener, ActionListener
{
  private static final String COPYRIGHT =
    "(C) Copyright Example Ltd. 1997, 1998.  All rights reserved.\n";

  private static final String TEXT_SUBNET_GROUP_AVAIL_POOLS =
    DHCPServerGUI.getResourceString("TEXT_SUBNET_GROUP_AVAIL_POOLS");

  private static final String TEXT_SUBNET_GROUP_SELECTED_POOLS =
    DHCPServerGUI.getResourceString("TEXT_SUBNET_GROUP_SELECTED_POOLS");

  private static final String TEXT_BUTTON_ADD =
    DHCPServerGUI.getResourceString("TEXT_BUTTON_ADD");

  private static final String TEXT_BUTTON_REMOVE =
    DHCPServerGUI.getResourceString("TEXT_BUTTON_REMOVE");

  GridBagLayout gbl = new GridBagLayout();
  GridBagConstraints gbc = new GridBagConstraints();
  AvailableList al;
  SelectedList  sl;
  Vector        available;
  Button        buttonAdd;
  Button        buttonRemove;

  SubnetGroup   subnetGroup;


  /**
   * sl.populate is not called in this class, so it must have run before saveState or a remove,
   * which both rely on its subnet vector.
   */
  public SelectPanel(SelectedList sl)
  {
    this.sl = sl;
  }



  public void layoutPanel(Font titleFont, Font labelFont)
  {
    this.setFont(titleFont);
    setLayout(gbl);
    String avStr = TEXT_SUBNET_GROUP_AVAIL_POOLS;
    String selStr = TEXT_SUBNET_GROUP_SELECTED_POOLS;
    String addStr = TEXT_BUTTON_ADD;
    String remStr = TEXT_BUTTON_REMOVE;

    Label l1 = new Label(avStr);
    Label l2 = new Label(selStr);
    al = new AvailableList(5);
    al.addItemListener(this);

    // The arrows show the direction each button moves a subnet.
    addStr = addStr + " >>>";
    remStr = "<<< " + remStr;

    buttonAdd = new Button(addStr);
    buttonAdd.addActionListener(this);
    buttonAdd.addKeyListener(this);
    buttonAdd.setBackground(Color.lightGray);

    buttonRemove = new Button(remStr);
    buttonRemove.addActionListener(this);
    buttonRemove.addKeyListener(this);
    buttonRemove.setBackground(Color.lightGray);

    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.insets = new Insets(5,5,5,5);


    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.NONE;
    add(l1, gbl, gbc, 0, 0, 1,1);
    gbc.anchor = GridBagConstraints.NORTHEAST;
    add(l2, gbl, gbc, 3, 0, 2,1);

    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    add(al, gbl, gbc, 0, 1, 2,2);

    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.SOUTH;
    // The add button is anchored to the bottom of its cell and the remove button to the top of its
    // own, so the pair meet between the two lists.
    add(buttonAdd, gbl, gbc, GridBagConstraints.RELATIVE, 1, 1,1);

    gbc.fill  = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.NORTH;
    add(buttonRemove, gbl, gbc, 2, 2, 1,1);


  }
  /**
   * Each time the tab is shown, the shared selected list is placed on the right and this panel
   * listens to its selections. tabDeselected reverses both steps so no stale listener stays
   * attached.
   */
  protected void tabSelected()
  {
    gbc.anchor = GridBagConstraints.NORTHEAST;
    gbc.fill  = GridBagConstraints.BOTH;
    add(sl, gbl, gbc, 3, 1, 2,2);
    sl.addItemListener(this);
  }
  protected void tabDeselected()
  {
    remove(sl);
    sl.removeItemListener(this);
  }
  public void initializePanel(ConfigItem ci, NotebookFrame parentFrame)
  {
    super.initializePanel(ci, parentFrame);
    subnetGroup = (SubnetGroup)ci;
  }




///Notebook Panel Interface methods



  public void populatePanel()
  {
    // Both buttons start disabled after every populate. Only a later selection event enables them
    // again.
    al.populate(callingNotebook.getRoot(), subnetGroup);
    buttonAdd.setEnabled(false);
    buttonRemove.setEnabled(false);
  }



  /**
   * Save GUI fields into the Configuration object.
   *
   * @return true if everything is ok, otherwise, return false
   */

  public boolean saveState()
  {
    return sl.saveState();
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();
    if (source instanceof Button)
    {
      Button b1 = (Button) source;
      handleButton(b1);
    }
  }

  private void handleButton(Button b1)
  {
    // remove returns null when its list has no selection, in which case nothing is added to the
    // other list, so a button pressed with nothing selected does nothing.
    if (b1 == buttonAdd)
    {
      Subnetwork s;
      if ((s = al.remove()) != null)
        sl.add(s);
    }
    else
      if (b1 == buttonRemove)
      {
        Subnetwork s;
        if ((s = sl.remove()) != null)
          al.add(s);
      }
  }


  public void itemStateChanged(ItemEvent e)
  {
    // Only SELECTED events from either list enable a button; a deselection does not disable it.
    if (e.getStateChange() == ItemEvent.SELECTED && e.getSource() == al)
      buttonAdd.setEnabled(true);
    else
      if (e.getStateChange() == ItemEvent.SELECTED && e.getSource() ==sl)
        buttonRemove.setEnabled(true);
  }

    /**
   * This method is called when a keyboard key is typed.
   */

  public void keyTyped(KeyEvent e) {}

  /**
   * This method is called when a keyboard key is pressed.
   */

  public void keyPressed(KeyEvent e)
  {
    // Enter on a focused button performs the same move as a click.
    Object source=e.getSource();
    if (e.getKeyCode()==KeyEvent.VK_ENTER && source instanceof Button)
      handleButton((Button) source);
  }

  /**
   * This method is called when a keyboard key is released.
   */

  public void keyReleased(KeyEvent e) {}
}
