/*
 * Chooses which settings appear on the miscellaneous notebook page, and MiscNotebookPanel lays
 * them out as stacked bordered boxes. The constructor only adds sub-panels. The set depends on
 * whether DDNS is installed, which notebook calls it and whether the server is primary.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.view.DHCPNcodServerGUIApplet;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class MiscellaneousPanel extends MiscNotebookPanel
{
   static final String TEXT_AUTO_UPDATES           = DHCPServerGUI.getResourceString("TEXT_AUTO_UPDATES");
   static final String TEXT_IP_ADDRESS_OR_HOSTNAME = DHCPServerGUI.getResourceString("TEXT_IP_ADDRESS_OR_HOSTNAME");

   private static final String TEXT_APPEND_DOMAIN_NAME = DHCPServerGUI.getResourceString("TEXT_APPEND_DOMAIN_NAME");
   static final String TEXT_BOOTSTRAP_SERVER           = DHCPServerGUI.getResourceString("TEXT_BOOTSTRAP_SERVER");
   private static final String TEXT_DDNS_SERVER_DBP    = DHCPServerGUI.getResourceString("TEXT_DDNS_SERVER_DBP");
                                                
   private static final String TEXT_CANONICAL          = DHCPServerGUI.getResourceString("TEXT_CANONICAL");

   private ConfigItem curItem;

   public MiscellaneousPanel(boolean isPrimary, NotebookFrame callingNotebook)
   {
      // With DDNS installed, the automatic-update and append-domain-name widgets come first,
      // giving two to five sub-panels in all. For example, without DDNS, outside the global
      // notebook and not primary, only the canonical checkbox and the bootstrap field with default
      // appear.
      if (DHCPNcodServerGUIApplet.DDNSINSTALLED)
      {
         addSubPanel(new ProxyARecWidget("proxyARec", TEXT_AUTO_UPDATES), TEXT_AUTO_UPDATES);
         addSubPanel(new BooleanWidget("appendDomainName", TEXT_APPEND_DOMAIN_NAME), TEXT_APPEND_DOMAIN_NAME );
      }
      addSubPanel(new BooleanWidget("canonical", TEXT_CANONICAL), TEXT_CANONICAL);

      if ( callingNotebook instanceof GlobalNotebookFrame )
      {
         // The global notebook gets the bootstrap field without a default; every other notebook
         // gets the variant with one.
         addSubPanel(new TextFieldWithoutDefault("bootstrapServer", TEXT_BOOTSTRAP_SERVER), 
                     TEXT_BOOTSTRAP_SERVER);
      }
      else
      {
         addSubPanel(new TextFieldWithDefault("bootstrapServer", TEXT_BOOTSTRAP_SERVER), 
                     TEXT_BOOTSTRAP_SERVER);
      }

      if (isPrimary == true)
      {
         addSubPanel(new TextFieldWithoutDefault(TEXT_DDNS_SERVER_DBP), TEXT_DDNS_SERVER_DBP);
      }

   }

   public static String Copyright()
   {
     return(s);
   }
}
