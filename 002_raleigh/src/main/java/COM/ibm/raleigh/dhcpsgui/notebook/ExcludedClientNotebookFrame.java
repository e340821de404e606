/*
 * Notebook frame for an excluded client, with a single definition page backed by
 * ExcludedClientDefinitionPanel and its own title and help page.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class ExcludedClientNotebookFrame extends NotebookFrame {
	public final static String s = "(C) Copyright Sample Software Inc. 1997, 1998.  All rights reserved.\n";

	private static final String TEXT_TAB_XCLIENT_DEFINITION  = DHCPServerGUI.getResourceString("TEXT_TAB_XCLIENT_DEFINITION");
	private static final String TEXT_XCLIENT_NOTEBOOK_TITLE = DHCPServerGUI.getResourceString("TEXT_XCLIENT_NOTEBOOK_TITLE");
	
	public ExcludedClientNotebookFrame() {
		super(1, 630, 350, 20, 20);

    	// The field initializer for definition runs after super returns and before this line, so
    	// the page added here is not null even though the field is declared below.
    	super.addPage(definition, TEXT_TAB_XCLIENT_DEFINITION);
		setupNotebook(TEXT_XCLIENT_NOTEBOOK_TITLE);
	}

    private ExcludedClientDefinitionPanel definition = new ExcludedClientDefinitionPanel();

	public void handleHelp() {
		super.setBanner(helpInstructions);
		helpFrame.showHelp("DHSCNBX.HTM#HDREXCLUC");
	}
}
