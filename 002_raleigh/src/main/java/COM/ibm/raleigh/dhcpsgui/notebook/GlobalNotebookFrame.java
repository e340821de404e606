/*
 * Global settings notebook with three pages: excluded addresses, the shared options panel from
 * ArchOptionsPanel and a miscellaneous page. Help opens a page chosen by the current tab.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class GlobalNotebookFrame extends NotebookFrameWithOptionsPanel {
	public final static String s = "(C) Copyright Sample Software Inc. 1997, 1998.  All rights reserved.\n";

	// Resources
	private static final String TEXT_GLOBAL_NOTEBOOK_TITLE = DHCPServerGUI.getResourceString("TEXT_GLOBAL_NOTEBOOK_TITLE"); 
	private static final String TEXT_TAB_MISC = DHCPServerGUI.getResourceString("TEXT_TAB_MISC");
	private static final String TEXT_TAB_EXCLUDED_ADDRESSES = DHCPServerGUI.getResourceString("TEXT_TAB_EXCLUDED_ADDRESSES");
	
	public GlobalNotebookFrame() {
		super(3, 640,430,100,75);

        addPage(new GlobalDefinitionPanel(), TEXT_TAB_EXCLUDED_ADDRESSES);
		addPage(ArchOptionsPanel.getOptionsPanel(), TEXT_TAB_OPTIONS);
		addPage(new MiscellaneousPanel(false, this), TEXT_TAB_MISC);
		setupNotebook(TEXT_GLOBAL_NOTEBOOK_TITLE);

	}

	public void handleHelp() {
		super.setBanner(helpInstructions);
		// Tabs are matched by their display text. The excluded-addresses tab, and any tab not
		// listed, falls through to the last help page.
		if (currentTabName.equals(TEXT_TAB_OPTIONS)) {
			helpFrame.showHelp("DHSCNBZO.HTM#HDRDHOPT01");
		}
		else if (currentTabName.equals(TEXT_TAB_MISC)) {
			helpFrame.showHelp("DHSCNBZM.HTM#HDRDDNSBOO");
		}
		else {
			helpFrame.showHelp("DHSCNBG.HTM#HDRGLOBAL");
		}
		processTabSwitch(null);
	}
}
