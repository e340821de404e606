/*
 * Builds the miscellaneous server-parameters page from three fixed sub-panels: client support,
 * broadcasting and user-matches-vendor. MiscNotebookPanel stacks them as titled boxes in rows 0, 1
 * and 2, in the order added here.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class MiscellaneousServerParametersPanel extends MiscNotebookPanel
{
   private static final String COPYRIGHT = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";


   /**
    * Each title is a localized resource string looked up once when the class loads.
    */
   static final String TEXT_TITLE_CLIENT_SUPPORT       = DHCPServerGUI.getResourceString("TEXT_TITLE_CLIENT_SUPPORT");
   static final String TEXT_TITLE_BROADCASTING         = DHCPServerGUI.getResourceString("TEXT_TITLE_BROADCASTING");
   static final String TEXT_TITLE_USER_MATCHES_VENDOR  = DHCPServerGUI.getResourceString("TEXT_TITLE_USER_MATCHES_VENDOR");

   public MiscellaneousServerParametersPanel()
   {
      super.addSubPanel(new ServerParmsClientSupportPanel(), TEXT_TITLE_CLIENT_SUPPORT);
      super.addSubPanel(new BroadcastingPanel()            , TEXT_TITLE_BROADCASTING);
      super.addSubPanel(new UserMatchesVendorPanel()       , TEXT_TITLE_USER_MATCHES_VENDOR);
   }
}
