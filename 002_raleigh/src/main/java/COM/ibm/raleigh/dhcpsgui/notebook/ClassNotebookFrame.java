package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class ClassNotebookFrame extends NotebookFrameWithOptionsPanel {
    public static final String s = "(C) Copyright Example Vendor 1997, 1998.  All rights reserved.\n";

    /**
     * This must match the four addPage calls below.
     */
    private static final int NUM_TABS = 4;

    private static final String TEXT_TAB_CLASS_DEFINITION =
        DHCPServerGUI.getResourceString("TEXT_TAB_CLASS_DEFINITION");
    private static final String TEXT_TAB_MISC =
        DHCPServerGUI.getResourceString("TEXT_TAB_MISC");

    private static final String TEXT_NAME_CLASS =
        DHCPServerGUI.getResourceString("TEXT_NAME_CLASS");
    private static final String TEXT_TAB_CLIENT_SUPPORT =
        DHCPServerGUI.getResourceString("TEXT_TAB_CLIENT_SUPPORT");

    /**
     * Constructor for ClassNotebookFrame.
     */
    public ClassNotebookFrame() {
        super(NUM_TABS, 640, 430, 50, 25);

		super.addPage(new ClassDefinitionPanel(), TEXT_TAB_CLASS_DEFINITION);
        super.addPage(ArchOptionsPanel.getOptionsPanel(), NotebookFrameWithOptionsPanel.TEXT_TAB_OPTIONS);
        super.addPage(new MiscellaneousPanel(false, this), TEXT_TAB_MISC);
		super.addPage(new ClientSupportPanel(), TEXT_TAB_CLIENT_SUPPORT);

        // Called only after all pages have been added.
        setupNotebook(TEXT_NAME_CLASS);
    }


    /**
     * The help topic is chosen by comparing currentTabName with the tab labels. Any tab that
     * matches none of them, including the class definition tab, gets the class definition topic.
     */
    public void handleHelp() {
        // Check which pane is currently visible and inform help frame
        // of the currently displayed pane
        
        // set the message to the help field
        super.setBanner(helpInstructions);
        if (currentTabName.equals(NotebookFrameWithOptionsPanel.TEXT_TAB_OPTIONS)){
            helpFrame.showHelp("DHSCNBZO.HTM#HDRDHOPT01");
        } else if (currentTabName.equals(TEXT_TAB_MISC)) {
            helpFrame.showHelp("DHSCNBZM.HTM#HDRDDNSBOO");
        } else if (currentTabName.equals(TEXT_TAB_CLIENT_SUPPORT)) {
        	helpFrame.showHelp("DHSCNBZC.HTM#HDRCLNTSUP");
		} else { // the default is the class definition pane
            helpFrame.showHelp("DHSCNBGC.HTM#HDRDHCLA01");
        }
        
       processTabSwitch(null); // clear the newpane so we know that it hasn't changed
    }

}
