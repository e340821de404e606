/*
 * Builds the notebook window for editing an LSA1 group, holding a group-definition page followed
 * by an inherited TFTP-parameters page, and picks a help page from whichever tab is current. The
 * constructor registers both pages under localized tab labels before setupNotebook receives the
 * title. handleHelp later recognizes the current tab by comparing its name with those same label
 * constants.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class LSA1GroupNotebookFrame extends NotebookFrame {
    public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

    /********************************************
    *** constant Definitions                  ***
    *********************************************/
    private static final String TEXT_LSA1_GROUP_NOTEBOOK_TITLE =
        DHCPServerGUI.getResourceString("TEXT_LSA1_GROUP_NOTEBOOK_TITLE");
    private static final String TEXT_TAB_BINL_PARAMETERS =
        DHCPServerGUI.getResourceString("TEXT_TAB_BINL_PARAMETERS");
    private static final String TEXT_TAB_TFTP_PARAMETERS =
        DHCPServerGUI.getResourceString("TEXT_TAB_TFTP_PARAMETERS");
    private static final String TEXT_TAB_LSA1_GROUP_DEFINITION =
        DHCPServerGUI.getResourceString("TEXT_TAB_LSA1_GROUP_DEFINITION");

    /**
     * Constructor for the LSA1GroupNotebookFrame
     *
     */
    public LSA1GroupNotebookFrame() {
        super(2, 600, 300, 100, 75 );
        addPage(new LSA1GroupDefinitionPanel(), TEXT_TAB_LSA1_GROUP_DEFINITION);
        addPage(new TFTPInheritedPanel(), TEXT_TAB_TFTP_PARAMETERS);
        setupNotebook(TEXT_LSA1_GROUP_NOTEBOOK_TITLE);
    }

    public void handleHelp() {
        super.setBanner(super.helpInstructions);
        // Matching uses equals against the labels passed to addPage, so each tab keeps its help
        // page only while both places use one constant; a tab matching neither shows no help.
        if (super.currentTabName.equals(TEXT_TAB_LSA1_GROUP_DEFINITION)) {
            super.helpFrame.showHelp("DHBCNL1D.HTM#HDRNL1D");
        } else // assume 2nd tab
        if (super.currentTabName.equals(TEXT_TAB_TFTP_PARAMETERS)) {
            super.helpFrame.showHelp("DHBCNZZT.HTM#HDRNZZT");
        }
        processTabSwitch(null);
    }
}
