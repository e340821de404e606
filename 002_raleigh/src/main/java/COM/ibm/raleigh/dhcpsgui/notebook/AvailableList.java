/*
 * Lists subnet names in an AWT list whose rows line up by index with the configuration's
 * available-subnet vector, so each row maps to one Subnetwork; populate must run before remove or
 * add.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;

import java.awt.List;
import java.util.Vector;

/**
 * This list shows the available subnet names and allows
 * for entries to be added/removed.
 */
class AvailableList extends List
   {

   Vector available;
   Configuration conf;
   SubnetGroup group;

   AvailableList(int lines)
      {
      super(lines, false);
      }

   void populate(Configuration c, SubnetGroup sg)
      {
      group = sg;
      conf = c;
      removeAll();
      available = c.getGlobal().getAvailableSubnets();
      // Rows are added in vector order, so row i names element i.
      for (int i=0; i<available.size(); i++)
         {
         Subnetwork subnet = (Subnetwork) available.elementAt(i);
         addItem(subnet.getName());
         }
      }

   Subnetwork remove()
      {
      Subnetwork out = null;
      int index = 0;
      // With no row selected this returns null; otherwise the element and the row are dropped at
      // the same index, keeping them aligned.
      if ((index =getSelectedIndex()) != -1)
         {
         out = (Subnetwork) available.elementAt(index);
         available.removeElementAt(index);
         delItem(index);
         }
      return out;
      }

   void add(Subnetwork s)
      {
      // Appending to both keeps rows and vector positions matched.
      addItem(s.getName());
      available.addElement(s);
      }

   }
