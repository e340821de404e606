package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/**
 * Single-tab notebook for a Comment.
 */
public class CommentNotebookFrame extends NotebookFrame {
/**
 * Provides the main window of support for the
 * comment object notebook.
 */

    public static final String s = 
	"(C) Copyright Sample Systems 1997, 1998.  All rights reserved.\n";
	private static final String TEXT_COMMENT_NOTEBOOK_TITLE =
	  DHCPServerGUI.getResourceString("TEXT_COMMENT_NOTEBOOK_TITLE");
	private static final String TEXT_TAB_LABEL_COMMENT =
	  DHCPServerGUI.getResourceString("TEXT_TAB_LABEL_COMMENT");
	private static final String TEXT_BINL_SERVER =
	  DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");

	public CommentNotebookFrame () {
        // base class setup for a single tab notebook frame

        super (1, 600, 250, 40, 40);
        // commentEntry is declared below, but field initializers run right after super() returns,
        // so it is already set here.
        super.addPage (commentEntry, TEXT_TAB_LABEL_COMMENT);
        super.setupNotebook(TEXT_COMMENT_NOTEBOOK_TITLE);
    }

    private CommentEntryPanel commentEntry = new CommentEntryPanel();   // tab contents
	/**
	 * Displays help frames for the comment object notebook
	 */	
    public void handleHelp () {
        // BINL server configurations get their own comment help topic. All others get the DHCP
        // one.
        super.setBanner (helpInstructions);

        // Display appropriate help frames

        if (Configuration.currentConfiguration.
            getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
        	super.helpFrame.showHelp ("DHBCNCO.HTM#HDRNCO");    
        else super.helpFrame.showHelp ("DHSCNBC.HTM#HDRCMMENT");
    }
}
