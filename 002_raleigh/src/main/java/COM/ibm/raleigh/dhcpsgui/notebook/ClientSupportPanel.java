/*
 * Notebook page that edits how unlisted clients are supported for any item implementing
 * ClientSupportPanelUser. initializePanel binds the item and the frame; populatePanel rebuilds the
 * inherited-unlisted subpanel from the item and lays it out; saveState copies the support type and
 * inherited flag back and always returns true.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public class ClientSupportPanel extends NotebookPanel {

	public static final String s=
		"(C) Copyright Sample Systems 1997, 1998.  All rights reserved.\n";

    private static final Font textFont =
        new Font ("sansserif", Font.PLAIN, DDNSUtility.getCountryFontSize());
    private static final Font titleFont =
        new Font ("sansserif", Font.BOLD, DDNSUtility.getCountryFontSize());

    InheritedUnlistedClientPanel unlistedPanel =
    	new InheritedUnlistedClientPanel();

    ClientSupportPanelUser user;
    NotebookFrame parentFrame;

	public ClientSupportPanel() {
	}

    public void initializePanel(ConfigItem curItem, NotebookFrame parent) {
        // The item must implement ClientSupportPanelUser, or this cast throws ClassCastException.
        user = (ClientSupportPanelUser) curItem;
        parentFrame = parent; 
    }

	public void populatePanel() 
	{
    	// Populate object data
		
		remove(unlistedPanel); unlistedPanel = null;
		unlistedPanel = new InheritedUnlistedClientPanel();
	
		unlistedPanel.setUnlistedClientSupportType(
		       user.getUnlistedClientSupportType());
		unlistedPanel.setInherited(user.isUnlistedInherited());
		// The inherited type and location are looked up relative to the frame's parent item, not
		// the edited item itself.
		ConfigItem item = parentFrame.getItemParent();
		unlistedPanel.setInheritedLabel(
			user.getInheritedClientSupportType(item),
			user.getInheritedClientSupportLocation(item)
		);
		
		layoutPanel(textFont, titleFont);
	}

	public boolean saveState() {
		user.setUnlistedClientSupportType(
		          unlistedPanel.getUnlistedClientSupportType());
		user.setUnlistedInherited(unlistedPanel.isInherited());
        return true;
	}


	public void layoutPanel (Font textFont, Font titleFont) {
		
		// A new layout is created per call because populatePanel re-runs this method on every
		// population.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(gbl);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = 1.0f;
		gbc.weighty = 1.0f;
		add(unlistedPanel, gbl, gbc, 0,0,0,0);
	}
}
