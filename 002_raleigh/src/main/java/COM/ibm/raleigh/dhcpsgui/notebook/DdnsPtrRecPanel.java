/*
 * Notebook page that stacks two sub-panels, a PtrRecordPanel and a PtrPoolsPanel, each added
 * through addSubPanel under a title looked up from the GUI's resource strings.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class DdnsPtrRecPanel extends NotebookPanel {

   public static final String s =
     "(C) Copyright Sample Networks 1997, 1998.  All rights reserved.\n" ;

   private String BOX1TITLE
        = DHCPServerGUI.getResourceString( "TEXT_TITLE_PTR_REC_PANEL");

   private String BOX2TITLE
        = DHCPServerGUI.getResourceString("TEXT_CREATE_PTR_REC_KEYS") ;

   public DdnsPtrRecPanel() {
        addSubPanel(new PtrRecordPanel(), BOX1TITLE);
        addSubPanel(new PtrPoolsPanel(), BOX2TITLE);

   }
}
