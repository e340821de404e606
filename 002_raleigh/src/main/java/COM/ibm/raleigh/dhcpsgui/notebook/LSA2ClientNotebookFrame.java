/*
 * Builds the notebook window for an LSA2 client with three pages in order: client definition,
 * inherited TFTP parameters and PXE vendor options. The tab labels registered by the constructor
 * are the same constants that handleHelp compares against the current tab name, so each page's
 * help entry follows its label rather than its position. The banner is set to the help
 * instructions before any help page is shown.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class LSA2ClientNotebookFrame extends NotebookFrameWithOptionsPanel
{
    public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

   /********************************************
    *** constant Definitions                  ***
    *********************************************/
    private static final String TEXT_LSA2_CLIENT_NOTEBOOK_TITLE =
        DHCPServerGUI.getResourceString("TEXT_LSA2_CLIENT_NOTEBOOK_TITLE");
    private static final String TEXT_TAB_TFTP_PARAMETERS =
        DHCPServerGUI.getResourceString("TEXT_TAB_TFTP_PARAMETERS");
    private static final String TEXT_TAB_BINL_CLIENT2_DEFINITION =
        DHCPServerGUI.getResourceString("TEXT_TAB_BINL_CLIENT2_DEFINITION");

    /**
     * Constructor for the LSA2ClientNotebookFrame
     *
     */
    public LSA2ClientNotebookFrame() {
        super(3, 600, 400, 100, 75, 3);
        addPage(new BINLClientInfoPanel(), TEXT_TAB_BINL_CLIENT2_DEFINITION);
        addPage(new TFTPInheritedPanel(), TEXT_TAB_TFTP_PARAMETERS);
        // Unlike the other two pages, the options page is fetched from
        // BINLOptionsPanel.getOptionsPanel() instead of built with new, and its label comes from
        // the parent class constant.
        addPage(BINLOptionsPanel.getOptionsPanel(), NotebookFrameWithOptionsPanel.TEXT_TAB_PXEVENDOR_OPTIONS);
        setupNotebook(TEXT_LSA2_CLIENT_NOTEBOOK_TITLE);
    }

    public void handleHelp() {
        super.setBanner(super.helpInstructions);
        if (super.currentTabName.equals(TEXT_TAB_BINL_CLIENT2_DEFINITION)) {
            super.helpFrame.showHelp("DHBCNCLD.HTM#HDRNCLD");
        } else // assume 2nd tab
        if (super.currentTabName.equals(TEXT_TAB_TFTP_PARAMETERS)) {
            super.helpFrame.showHelp("DHBCNZZT.HTM#HDRNZZT");
        } else // 3rd tab
        if (super.currentTabName.equals(NotebookFrameWithOptionsPanel.TEXT_TAB_PXEVENDOR_OPTIONS)) {
            super.helpFrame.showHelp("DHBCNZZO.HTM#HDRNZZO");
        }
        processTabSwitch(null);
    }
}
