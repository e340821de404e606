package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * This class encapsulates those components used in the NoteBook
 * that hold end-user viewable/editable options reguarding this
 * class.
 */

public class ClassDefinitionPanel extends NotebookPanel {
    public static final String s = "(C) Copyright Example Vendor 1997, 1998.  All rights reserved.\n";

    private static final String TEXT_TITLE_NAME_AND_RANGE =
        DHCPServerGUI.getResourceString("TEXT_TITLE_NAME_AND_RANGE");
    private static final String TEXT_NAME =
        DHCPServerGUI.getResourceString("TEXT_NAME");
    private static final String TEXT_TITLE_LEASE_AND_COMMENT =
        DHCPServerGUI.getResourceString("TEXT_TITLE_LEASE_AND_COMMENT");

	private Font myTextFont;
	private Font myTitleFont;

    /**
     * Once set, layoutPanel no longer lays out clinfo and lease, so re-laying out the panel does
     * not clear their entries.
     */
    private boolean layoutCalled=false;
	/**
	 * The first populate uses the subpanels built earlier. Every later populate rebuilds them.
	 */
	private boolean firstTime = true;
    private BorderPanel clinfoBox;
    private BorderPanel leaseBox;
    private ClassInfoPanel clinfo;
    private LeaseAndCommentPanel lease;

    /**
     * Constructor for ClassDefinitionPanel.
     */
    public ClassDefinitionPanel() {
        clinfo = new ClassInfoPanel();
        lease = new LeaseAndCommentPanel();
    }

    /* Class from which to obtain fields
     */
    private DHCPClass cl = null;
    private NotebookFrame parentFrame = null;

    /**
     * layoutPanel must run first: clinfoBox is created there, and ClassInfoPanel.initializePanel
     * uses widgets created by its own layout.
     */
    public void initializePanel(ConfigItem item, NotebookFrame parentFrame) {
        cl = (DHCPClass) item;
        this.parentFrame = parentFrame;
        clinfo.initializePanel(item, parentFrame);
        lease.initializePanel(item, parentFrame);
        // The fonts are cached so populatePanel can lay out rebuilt subpanels the same way.
        myTextFont = this.parentFrame.getTextFont();
        myTitleFont = this.parentFrame.getTitleFont();

        /* Switch title depending on global or class */
        if (this.parentFrame.getItemParent() instanceof Global)
            clinfoBox.setText(TEXT_NAME);
        else
            clinfoBox.setText(TEXT_TITLE_NAME_AND_RANGE);
    }


    /**
     * From the second call on, the subpanels are discarded and rebuilt, so any unsaved entries in
     * the old ones are lost.
     */
    public void populatePanel() {
		if(!firstTime) {	// must remove and rebuild panels to allow changed panels to be updated
			removeAndRebuildPanels();	// we may have deleted panels, 
		}					// and panels might have changed for the class, so rebuild, ignore for rest of time
        clinfo.populatePanel();
        lease.populatePanel();
		if(!firstTime) {	// relayout and display the panel if parms have changed
			// This recreates clinfoBox with no title, so the title is set again below.
			// layoutCalled is already true, so it only wraps the new subpanels laid out in
			// removeAndRebuildPanels.
			layoutPanel(myTextFont, myTitleFont);	// layout the panel
			/* Switch title depending on global or class, only need to do this part if 
			   the parms have changed */
			if (parentFrame.getItemParent() instanceof Global)
				clinfoBox.setText(TEXT_NAME);
			else
				clinfoBox.setText(TEXT_TITLE_NAME_AND_RANGE);
		}
		firstTime=false;
    }
	/*
		called only if not intial build.  Sometimes panels get reused, sometimes they don't,
		so always rebuild them.
	*/
	private void removeAndRebuildPanels() {
			// The new subpanels are laid out here because layoutPanel will skip them. Layout comes
			// before initializePanel, which uses the widgets it creates.
			this.remove(clinfoBox);
			this.remove(leaseBox);
			clinfoBox = null;
			leaseBox = null;
			this.remove(clinfo);
			this.remove(lease);
			clinfo = null;
			lease =null;
			clinfo = new ClassInfoPanel();
			lease = new LeaseAndCommentPanel();
			clinfo.layoutPanel(myTextFont, myTitleFont);
			lease.layoutPanel(myTextFont, myTitleFont);
			clinfo.initializePanel(cl, parentFrame);
			lease.initializePanel(cl, parentFrame);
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

		int titleGap=0;

		if(!layoutCalled)	// only layout subpanels once to preserve user entries
	        clinfo.layoutPanel(textFont, titleFont);

        /* BorderPanel around the name and range group; title is set later */
        clinfoBox = new BorderPanel();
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
        // Each box spans the whole row and is stretched horizontally. gridy 0 and 1 stack them.
        c.gridwidth = GridBagConstraints.REMAINDER; 
        c.insets = new Insets( 2, 0, 2, 0 );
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
