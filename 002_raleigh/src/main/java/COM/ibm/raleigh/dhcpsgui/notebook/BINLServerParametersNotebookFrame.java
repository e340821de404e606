/*
 * Opens a notebook window for a BINL server parameters item with a single log page, and calls
 * setupNotebook only after that page is added. Help shows a topic only while the log tab is
 * current. Backup and restore pass straight through to the item.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.BINLServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class BINLServerParametersNotebookFrame extends NotebookFrame{

    public static final String s =
	"(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

    private BINLServerParameters serverParms;

    // Resource strings
    private String TAB_LOG = DHCPServerGUI.getResourceString("TEXT_TAB_LOG");

    private String BINL_SERVER_PARMS_NOTEBOOK_TITLE =
               DHCPServerGUI.getResourceString("TEXT_BINL_SERVER_PARMS_NOTEBOOK_TITLE");

    public BINLServerParametersNotebookFrame(){
      super( 1, 580, 320, 50, 25);
      NotebookPanel ntb;
      ntb = new LogPanel();
      super.addPage(ntb, TAB_LOG);
      
      super.setupNotebook(BINL_SERVER_PARMS_NOTEBOOK_TITLE);
    }


    public void handleHelp(){
      super.setBanner(helpInstructions);
      if (currentTabName.equals(TAB_LOG)){
           helpFrame.showHelp("DHBCNSP.HTM#HDRNSP");
      }
      processTabSwitch(null);
    }

    /**
     * Casts the inherited item, so this frame must be given a BINLServerParameters item.
     */
    public void backupItem(){
        ((BINLServerParameters)item).backup();
    }

    public void restoreItem(){
        ((BINLServerParameters)item).restore();
    }
}
