package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/**
 * BINLGlobalNotebookFrame defines the tabs of the Binl Global 
 * notebook.
 *
 */

public class BINLGlobalNotebookFrame extends NotebookFrameWithOptionsPanel {

    public static final String s =
        "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

    private static final String TEXT_BINL_GLOBAL_NOTEBOOK_TITLE =
        DHCPServerGUI.getResourceString("TEXT_BINL_GLOBAL_NOTEBOOK_TITLE");
    private static final String TEXT_TAB_TFTP_PARAMETERS =
        DHCPServerGUI.getResourceString("TEXT_TAB_TFTP_PARAMETERS");
    private static final String TEXT_TAB_BINL_PARAMETERS = 
        DHCPServerGUI.getResourceString("TEXT_TAB_BINL_PARAMETERS");

    /**
     * Constructor BINLGlobalNotebookFrame places the TFTP parameters,
     * BINL parameters and PXE vendor options pages on the notebook.
     */
    public BINLGlobalNotebookFrame() {    

        super(3,600,400,100,75,3);
        super.addPage(new TFTPParametersPanel(),TEXT_TAB_TFTP_PARAMETERS);
        super.addPage(new BINLParametersPanel(),TEXT_TAB_BINL_PARAMETERS);
        super.addPage(BINLOptionsPanel.getOptionsPanel(),
                      NotebookFrameWithOptionsPanel.TEXT_TAB_PXEVENDOR_OPTIONS);
        this.setupNotebook(TEXT_BINL_GLOBAL_NOTEBOOK_TITLE);

    }

    /**
     * handleHelp uses the helpFrame to view help specific to the 
     * selected notebook panel
     */
    public void handleHelp() {

        super.setBanner(super.helpInstructions);
        // Help is chosen by matching currentTabName against the same resource strings passed to
        // addPage, so the tab labels and these constants must stay identical. A tab with no match
        // shows no topic.
        if(currentTabName.equals(TEXT_TAB_TFTP_PARAMETERS)) {
            super.helpFrame.showHelp("DHBCNGPT.HTM#HDRNGPT");
        } else if(currentTabName.equals(TEXT_TAB_BINL_PARAMETERS)) {
            super.helpFrame.showHelp("DHBCNGPL.HTM#HDRNGPL");
        } else if (currentTabName.equals(NotebookFrameWithOptionsPanel.TEXT_TAB_PXEVENDOR_OPTIONS)) {
            super.helpFrame.showHelp("DHBCNZZO.HTM#HDRNZZO");
        }

        // Runs whatever tab is current, including when no topic matched.
        processTabSwitch(null);

    }

}
