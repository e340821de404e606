package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * This class encapsulates those components used in the NoteBook
 * that hold end-user viewable/editable options reguarding this
 * client.
 */

public class ClientDefinitionPanel extends NotebookPanel {
    public static final String s = "(C) Copyright Example Vendor 1997, 1998.  All rights reserved.\n";

    private static final String TEXT_NAME =
        DHCPServerGUI.getResourceString("TEXT_NAME");
    private static final String TEXT_TITLE_LEASE_AND_COMMENT =
        DHCPServerGUI.getResourceString("TEXT_TITLE_LEASE_AND_COMMENT");

	private Font myTextFont;
	private Font myTitleFont;

    private boolean layoutCalled=false;
	private boolean firstTime = true;
    private BorderPanel clinfoBox;
    private BorderPanel leaseBox;
    private ClientInfoPanel clinfo;
    private LeaseAndCommentPanel lease;

    /**
     * Constructor for ClientDefinitionPanel.
     */
    public ClientDefinitionPanel() {
        clinfo = new ClientInfoPanel();
        lease = new LeaseAndCommentPanel();
    }

    /* Client from which to obtain fields
     */
    private Client client = null;
    private NotebookFrame parentFrame = null;
    
    /**
     * The fonts are cached so populatePanel can lay out rebuilt subpanels the same way. The box
     * titles are fixed in layoutPanel, so nothing else is set here.
     */
    public void initializePanel(ConfigItem item, NotebookFrame parentFrame) {
        client = (Client) item;
        this.parentFrame = parentFrame;
        clinfo.initializePanel(item, this.parentFrame);
        lease.initializePanel(item, this.parentFrame);
        myTextFont = this.parentFrame.getTextFont();
        myTitleFont = this.parentFrame.getTitleFont();
    }


    /**
     * From the second call on, the subpanels are discarded and rebuilt, so any unsaved entries in
     * the old ones are lost. The rebuilt clinfoBox gets its title when it is created, so no title
     * reset is needed.
     */
    public void populatePanel() {
		if(!firstTime) {	// must remove and rebuild panels to allow changed panels to be updated
			removeAndRebuildPanels();
		}										// ignore for rest of time
        clinfo.populatePanel();
        lease.populatePanel();
		if(!firstTime) {
			layoutPanel(myTextFont, myTitleFont);	// layout the panel
		}
		firstTime=false;
    }

	/*
		called only if not intial build.  Sometimes panels get reused, sometimes they don't,
		so always rebuild them.
	*/
	private void removeAndRebuildPanels() {
			// New subpanels are laid out here because layoutCalled makes layoutPanel skip them.
			// Layout comes before initializePanel.
			this.remove(clinfoBox);
			this.remove(leaseBox);
			clinfoBox = null;
			leaseBox = null;
			this.remove(clinfo);
			this.remove(lease);
			clinfo = null;
			lease =null;
			clinfo = new ClientInfoPanel();
			lease = new LeaseAndCommentPanel();
			clinfo.layoutPanel(myTextFont, myTitleFont);
			lease.layoutPanel(myTextFont, myTitleFont);
			clinfo.initializePanel(client, parentFrame);
			lease.initializePanel(client, parentFrame);
	}		



    public boolean saveState() {
        // This short-circuits: if clinfo fails, lease is neither validated nor saved.
        if (clinfo.saveState() && lease.saveState())
            return true;
        else
            return false;
    }

    /**
     * Method layoutpanel.
     * @param textFont Font
     * @param titleFont Font
     */
    public void layoutPanel(Font textFont, Font titleFont) {
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        this.setFont(textFont);
        this.setLayout(gridbag);

		int titleGap=0;	// pretty critical to get gap=0 in first groupbox as sometimes
						// other boxes come after in various dialogs

		if(!layoutCalled)	// only layout subpanels once to preserve user entries
	        clinfo.layoutPanel(textFont, titleFont);

        /* BorderPanel around the client name group */
        clinfoBox = new BorderPanel(TEXT_NAME);
        clinfoBox.setTextFont(titleFont);
		clinfoBox.setGap(titleGap);	// remove gap around title
        clinfoBox.add(clinfo);

		if(!layoutCalled)	// only layout subpanels once to preserve user entries
        	lease.layoutPanel(textFont, titleFont);
        leaseBox = new BorderPanel(TEXT_TITLE_LEASE_AND_COMMENT);
        leaseBox.setTextFont(titleFont);
		leaseBox.setGap(titleGap);	// remove gap around title
        leaseBox.add(lease);
        
        c.gridx = 0;
        c.anchor= GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER; 
        // Each box gets 10 pixels above and below, spans the whole row, and is stretched
        // horizontally.
        c.insets = new Insets( 10, 0, 10, 0 );
        c.gridy = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints( clinfoBox, c );
        this.add( clinfoBox );
        c.gridy=1;
        gridbag.setConstraints( leaseBox, c );
        this.add( leaseBox );
		layoutCalled=true;
    } // layoutpanel
}
