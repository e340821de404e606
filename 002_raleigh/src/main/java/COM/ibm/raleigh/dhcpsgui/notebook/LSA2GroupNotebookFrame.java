package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/**
 * Notebook for editing an LSA2 group.
 */
//  THREE TABS - LSA2Group Definition
//				- TFTP Parameters
//				- PXE vendor options


public class LSA2GroupNotebookFrame extends NotebookFrameWithOptionsPanel {

	public static final String s = "(C) Copyright Example Systems 1997, 1998.  All rights reserved.\n";

	private static final String TEXT_LSA2_GROUP_NOTEBOOK_TITLE  = DHCPServerGUI.getResourceString("TEXT_LSA2_GROUP_NOTEBOOK_TITLE");
	private static final String TEXT_TAB_BINL_PARAMETERS       = DHCPServerGUI.getResourceString("TEXT_TAB_BINL_PARAMETERS");
	private static final String TEXT_TAB_TFTP_PARAMETERS        = DHCPServerGUI.getResourceString("TEXT_TAB_TFTP_PARAMETERS");
	private static final String TEXT_TAB_LSA2_GROUP_DEFINITION = DHCPServerGUI.getResourceString("TEXT_TAB_LSA2_GROUP_DEFINITION");
	

	/**

		 * Constructs/initializes the LSA2 group notebook:
		 */
		public LSA2GroupNotebookFrame() {
			super(3, 600, 400, 100, 75, 3);

			// Page order sets the tab order: definition, TFTP, PXE vendor options.
			addPage(new LSA2GroupDefinitionPanel(),         TEXT_TAB_LSA2_GROUP_DEFINITION);
			addPage(new TFTPInheritedPanel(),               TEXT_TAB_TFTP_PARAMETERS);
			addPage(BINLOptionsPanel.getOptionsPanel(),     
				  TEXT_TAB_PXEVENDOR_OPTIONS);		
			setupNotebook(TEXT_LSA2_GROUP_NOTEBOOK_TITLE);
		}

		/**
		 * Displays help on the currently selected notebook panel:
		 */
		public void handleHelp() {

			// Display a simple banner notifying
			// the user that help is being displayed:

			super.setBanner(helpInstructions);

			// Help is chosen by comparing the current tab name with the same strings used as tab
			// titles in the constructor, so a title change must be made in both. A tab name that
			// matches none shows the banner but no help page.
			if (currentTabName.equals(TEXT_TAB_LSA2_GROUP_DEFINITION))
				helpFrame.showHelp("DHBCNL2D.HTM#HDRNL2D");
			else
				if(currentTabName.equals(TEXT_TAB_TFTP_PARAMETERS))
					helpFrame.showHelp("DHBCNZZT.HTM#HDRNZZT");
				else if(currentTabName.equals(TEXT_TAB_PXEVENDOR_OPTIONS)) {
					helpFrame.showHelp("DHBCNZZO.HTM#HDRNZZO");
}

			// Process the tab switch, as if the tab switched:

			processTabSwitch(null);
		}


}
