/*
 * Notebook window for a client with three pages: client definition, the architecture options page
 * from ArchOptionsPanel, and miscellaneous settings. handleHelp chooses a help page from the
 * current tab's name, then calls processTabSwitch with null.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class ClientNotebookFrame extends NotebookFrameWithOptionsPanel {
	/**
	 * Provides the main window of support for the
	 * client object notebook.
	 */
	
	public static final String s = "(C) Copyright Sample Systems 1997, 1998.  All rights reserved.\n";    
	private static final String TEXT_TAB_CLIENT_DEFINITION =
	     DHCPServerGUI.getResourceString("TEXT_TAB_CLIENT_DEFINITION");
	private static final String TEXT_TAB_MISC =
	     DHCPServerGUI.getResourceString("TEXT_TAB_MISC");
	private static final String TEXT_NAME_CLIENT =
	     DHCPServerGUI.getResourceString("TEXT_NAME_CLIENT");

	public ClientNotebookFrame () {
	    super(3, 640, 430, 100, 75);
	    addPage(new ClientDefinitionPanel(), TEXT_TAB_CLIENT_DEFINITION);
	    addPage(ArchOptionsPanel.getOptionsPanel(), TEXT_TAB_OPTIONS);
	    addPage(new MiscellaneousPanel(false, this), TEXT_TAB_MISC);
	    setupNotebook(TEXT_NAME_CLIENT);
	}

	/**
	 * Displays help frames for the client object notebook
	 */	

	public void handleHelp() {
		setBanner (helpInstructions);
		// Tabs are matched by their displayed names; any tab other than options and miscellaneous,
		// including the definition tab, gets the general client help page.
		if (currentTabName.equals(TEXT_TAB_OPTIONS)) {
			helpFrame.showHelp ("DHSCNBZO.HTM#HDRDHOPT01");
		} else if (currentTabName.equals(TEXT_TAB_MISC)) {
			helpFrame.showHelp ("DHSCNBZM.HTM#HDRDDNSBOO");
		} else {
			helpFrame.showHelp ("DHSCNBGL.HTM#HDRDHCLI01");
		}
		processTabSwitch (null);
	}
}
