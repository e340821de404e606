/*
 * Lays out a panel's sub-panels as a vertical stack of titled bordered boxes, one full-width row
 * per sub-panel, in the order they were added. Each sub-panel is laid out first with the same
 * fonts. It is then wrapped in a BorderPanel titled with the name stored at the same index in
 * subPanelNames.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public abstract class  MiscNotebookPanel
    extends NotebookPanel
{
   public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

   public void layoutPanel(Font defaultFont, Font titleFont)
   {
      // With no sub-panels the method returns before setting any font or layout.
      if (subPanels == null || subPanels.size() == 0)
         return;

      int numSubpanels  = subPanels.size();

      setFont(defaultFont);

      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();

      setLayout(gbl);

      gbc.fill = GridBagConstraints.BOTH ;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.anchor = GridBagConstraints.WEST;
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      gbc.insets = new Insets(5, 20, 5, 20);

      for (int i = 0; i < subPanels.size(); i++)
      {
         NotebookPanel panel          = (NotebookPanel)subPanels.elementAt(i);
         String        subPanelName   = (String)subPanelNames.elementAt(i);

         panel.layoutPanel(defaultFont, titleFont);

         BorderPanel bPanel = new BorderPanel(subPanelName);

         GridBagLayout   tmpGBL = new GridBagLayout();
         GridBagConstraints tmpGBC = new GridBagConstraints();
         // Inside the border the sub-panel keeps its preferred size, aligned left, while the
         // border box itself fills its row through the outer BOTH constraints and 5/20 insets.
         tmpGBC.anchor = GridBagConstraints.WEST;
         tmpGBC.fill = GridBagConstraints.NONE;
         tmpGBC.weightx = 1.0;
         tmpGBC.weighty = 1.0;

         bPanel.setLayout(tmpGBL);
         bPanel.setTextFont(titleFont);

         tmpGBL.setConstraints(panel, tmpGBC);
         bPanel.add(panel);

         gbl.setConstraints(bPanel, gbc);
         NotebookPanel.add(this, bPanel, gbl, gbc,       0, i, GridBagConstraints.REMAINDER, 1);
      }
   }
}
