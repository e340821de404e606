/*
 * Composite notebook page that stacks the subnet info, excluded-address and lease/comment
 * sub-panels, each wrapped in a titled BorderPanel. Initialize, populate and save calls are passed
 * on to all three. The info and excluded panels hold references to each other. The first
 * populatePanel fills the existing sub-panels. Later calls discard all sub-panels and boxes, build
 * and initialize fresh ones, populate them and lay the page out again.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class SubnetDefinitionPanel extends NotebookPanel {

	public static final String s = "(C) " + "Copyright Example Corp. 1997, 1998.  " +
		"All rights reserved.\n";

    // start NLS Stuff
    private static final String TEXT_SUBNET_BOX1TITLE = COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI.getResourceString("TEXT_SUBNET_BOX1TITLE");
    private static final String TEXT_SUBNET_BOX2TITLE = COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI.getResourceString("TEXT_SUBNET_BOX2TITLE");
	private static final String TEXT_TITLE_LEASE_AND_COMMENT = COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI.getResourceString("TEXT_TITLE_LEASE_AND_COMMENT");
	// end NLS Stuff

	private Font myTextFont;
	private Font myTitleFont;
    private BorderPanel leaseBox;
    private BorderPanel sninfoBox;
    private BorderPanel excludedBox;
    /**
     * Becomes true after the first layout. Later layouts then skip the sub-panels' own layout,
     * since rebuilt sub-panels are laid out in removeAndRebuildPanels.
     */
    private boolean layoutCalled = false;
	/**
	 * Distinguishes the first populate, which reuses the constructor-built sub-panels, from later
	 * ones that rebuild them.
	 */
	private boolean firstTime = true;
    
	SubnetInfoPanel sninfo;
	ExcludedAddrPanel excluded;
	LeaseAndCommentPanel lease;
    
    public SubnetDefinitionPanel() {
		sninfo = new SubnetInfoPanel();
		excluded = new ExcludedAddrPanel();
		lease = new LeaseAndCommentPanel();

		// Link the info and excluded panels to each other
		sninfo.setExcludedPanel(excluded);
		excluded.setInfoPanel(sninfo);
	}

	/**
	 * Kept so that rebuilt sub-panels can be re-initialized with the same subnet and frame.
	 */
	Subnetwork sn = null;
	NotebookFrame parentFrame = null;

    public void initializePanel(ConfigItem item, NotebookFrame p)
    {
		sn = (Subnetwork)item;
		parentFrame = p;
        sninfo.initializePanel(sn, parentFrame);
        excluded.initializePanel(sn, parentFrame);
        lease.initializePanel(sn, parentFrame);
		// Fonts are cached for the re-layout during later populates, so initializePanel must run
		// before the second populatePanel.
		myTextFont = parentFrame.getTextFont();
		myTitleFont = parentFrame.getTitleFont();
    }
  
    public void populatePanel() {
		// At this point, we should de-populate and populate the pieces here.
		if (!firstTime)
			removeAndRebuildPanels();

        sninfo.populatePanel();
        excluded.populatePanel();
        lease.populatePanel();
		if (!firstTime)
			layoutPanel(myTextFont, myTitleFont);
		firstTime = false;
    }

	private void removeAndRebuildPanels() {

		// The boxes are removed and nulled so that layoutPanel can create and add new ones.
		remove(sninfoBox);
		remove(excludedBox);
		remove(leaseBox);
		sninfoBox = null;
		excludedBox = null;
		leaseBox = null;

		// Clean up old ones
		remove(lease);
		remove(sninfo);
		remove(excluded);
		lease = null;
		sninfo = null;
		excluded = null;

		// Replace them with new panels
		lease = new LeaseAndCommentPanel();
		sninfo = new SubnetInfoPanel();
		excluded = new ExcludedAddrPanel();

		// Link the info and excluded panels to each other
		sninfo.setExcludedPanel(excluded);
		// The fresh info and excluded panels must be linked again, because the old links pointed
		// at the discarded panels.
		excluded.setInfoPanel(sninfo);

		// Each sub-panel is laid out before it is initialized, and populated only after this
		// method returns.
		sninfo.layoutPanel(myTextFont, myTitleFont);
		excluded.layoutPanel(myTextFont, myTitleFont);
		lease.layoutPanel(myTextFont, myTitleFont);
        sninfo.initializePanel(sn, parentFrame);
        excluded.initializePanel(sn, parentFrame);
        lease.initializePanel(sn, parentFrame);

    }

    public boolean saveState()
    {
		// The && chain stops at the first sub-panel whose save fails, so later sub-panels are not
		// saved and the frame's item parent is left unchanged.
		if (sninfo.saveState() && 
			excluded.saveState() &&
			lease.saveState())
			{
			parentFrame.setItemParent(parentFrame.getGlobal());
			return true;
		}
		else
			return false;
    }

    public void layoutPanel(Font textFont, Font boldFont) 
    {
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		this.setFont(textFont);
		this.setLayout(gbl);
		// Zero gap for all three boxes.
		int gap = 0;

		if (!layoutCalled)
        // Construct First Panel
			sninfo.layoutPanel(textFont, boldFont);

        sninfoBox = new BorderPanel(TEXT_SUBNET_BOX1TITLE);
        sninfoBox.setTextFont(boldFont);
        sninfoBox.setGap(gap);
        sninfoBox.add(sninfo);
        sninfoBox.setThickness(1);

		if (!layoutCalled)
        // Construct Second Panel
			excluded.layoutPanel(textFont, boldFont);

        excludedBox = new BorderPanel(TEXT_SUBNET_BOX2TITLE);
        excludedBox.setTextFont(boldFont);
        excludedBox.setGap(gap);
        excludedBox.add(excluded);
        excludedBox.setThickness(2);

		if (!layoutCalled)
        // Construct lease & comment panel.
			lease.layoutPanel(textFont, boldFont);

        leaseBox = new BorderPanel(TEXT_TITLE_LEASE_AND_COMMENT);
        leaseBox.setTextFont(boldFont);
        leaseBox.setGap(gap);
        leaseBox.add(lease);
        leaseBox.setThickness(1);

        // Each box spans the full width on its own row (0, 1, 2). The horizontal fill set for the
        // first box stays in effect for the other two.
        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(0, 0, 0, 0);

        // Add first Panel
        gbc.gridy = 0;
     	gbc.fill = GridBagConstraints.HORIZONTAL;
        gbl.setConstraints(sninfoBox, gbc);
        add(sninfoBox);

        // Add second Panel
        gbc.gridy = 1;
      	gbl.setConstraints(excludedBox, gbc);
        add(excludedBox);

        // Add lease panel
        gbc.gridy = 2;
      	gbl.setConstraints(leaseBox, gbc);
        add(leaseBox);

		// Set last, so only the very first layout lays out the constructor-built sub-panels.
		layoutCalled = true;
     }
}
