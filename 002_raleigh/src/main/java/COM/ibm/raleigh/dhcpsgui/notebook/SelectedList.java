/*
 * AWT list that shows a subnet group's member subnets by name and keeps them in step with a vector
 * of Subnetwork objects, so that row i names vector element i. populate loads the vector, the edit
 * methods change the rows and the vector together, and saveState hands the vector to the group.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;

import java.awt.List;
import java.util.Vector;

public class SelectedList extends List
{
  public static final String s =
    "(C) Copyright Example Ltd. 1997, 1998.  All rights reserved.\n";

  Vector selected;
  Configuration conf;
  SubnetGroup group;

  SelectedList(int rows)
  {
    super(rows,false);
  }


  void populate(Configuration config, SubnetGroup subnetGroup)
  {
    group = subnetGroup;
    conf = config;


    removeAll();
    // Edits act on whatever vector getSubnets returned, until saveState passes it to
    // replaceSubnetworks.
    selected = group.getSubnets();
    Subnetwork s;
    for (int i = 0;i<selected.size();i++)
    {
      s = (Subnetwork) selected.elementAt(i);
      addItem(s.getName());
    }
  }


  boolean saveState()
  {
    return group.replaceSubnetworks(selected);
  }



  Subnetwork remove()
  {
    int sel;
    Subnetwork s;
    if ((sel = getSelectedIndex())!=-1)
    {
      // The element is read before the row and vector entry are deleted, and it is returned so the
      // caller can insert it elsewhere.
      s = (Subnetwork) selected.elementAt(sel);
      delItem(sel);
      selected.removeElementAt(sel);
      return s;
    }
    return null;
  }


  void add(Subnetwork s)
  {
    insertAt(s, getItemCount());
  }



  void insertAt(Subnetwork s, int index)
  {
    addItem(s.getName(),index);
    selected.insertElementAt(s, index);
  }

  void moveUp()
  {
    int sel = getSelectedIndex();
    Subnetwork s;
    // sel < 1 covers both no selection (-1) and the first row. For example, moving row 2 removes
    // it, reinserts it at index 1 and reselects it there.
    if (sel < 1)
      return;
    if ((s = remove()) != null)
    {
      insertAt(s, sel - 1);
      select(sel - 1);
    }
  }
  void moveDown()
  {
    int sel = getSelectedIndex();
    Subnetwork s;
    // The move is skipped when nothing is selected or the last row is selected. For example, in a
    // 3-row list row 1 moves to row 2.
    if (sel == -1 || sel >= getItemCount() - 1)
      return;
    if ((s = remove()) != null)
    {
      insertAt(s, sel + 1);
      select(sel + 1);
    }
  }
}
