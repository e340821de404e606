/*
 * Groups the log settings into two titled sub-panels: the category checkboxes first, then the file
 * name, count and size fields, each titled by a localized resource string.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class LogPanel
    extends NotebookPanel
{
   public static final String s =
   "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n"; 

   static final String  BOX_LOGGING_CATEGORIES = DHCPServerGUI.getResourceString("TEXT_BOX_LOGGING_CATEGORIES");
   static final String  BOX_LOGGING_PARMS      = DHCPServerGUI.getResourceString("TEXT_BOX_LOGGING_PARMS");

   public LogPanel()
   {  
      addSubPanel(new LogItemsPanel(), BOX_LOGGING_CATEGORIES);
      addSubPanel(new LogParmPanel  (), BOX_LOGGING_PARMS);
   }
}
