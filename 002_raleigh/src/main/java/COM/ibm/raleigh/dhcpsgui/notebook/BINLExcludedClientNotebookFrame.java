package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/**
 * BINLExcludedClientNotebookFrame holds the notebook used to edit the
 * fields of a BINL excluded client.
 *
 */

public class BINLExcludedClientNotebookFrame extends NotebookFrame {

    public static final String s =
        "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

    private static final String TEXT_TAB_XCLIENT_DEFINITION =
        DHCPServerGUI.getResourceString("TEXT_TAB_XCLIENT_DEFINITION");

    private static final String TEXT_XCLIENT_NOTEBOOK_TITLE_BINL =
        DHCPServerGUI.getResourceString("TEXT_XCLIENT_NOTEBOOK_TITLE_BINL");

   /**
     * Constructor BINLExcludedClientNotebookFrame places the excluded
     * client definition panel on the notebook.
     */
    public BINLExcludedClientNotebookFrame() {
        super(1,630,250,20,20);
        // definition is already set here: field initializers run after super() returns and before
        // the rest of the constructor body.
        super.addPage(definition,TEXT_TAB_XCLIENT_DEFINITION);
        this.setupNotebook(TEXT_XCLIENT_NOTEBOOK_TITLE_BINL);
    }

    private BINLExcludedClientPanel definition = new BINLExcludedClientPanel();

    /**
     * handleHelp uses the helpFrame to view help specific to the 
     * selected notebook panel
     */
    public void handleHelp() {

        super.setBanner(super.helpInstructions);
        // A single help topic serves the whole frame, since it has only the definition page.
        super.helpFrame.showHelp("DHBCNCX.HTM#HDRNCX");

    }

}
