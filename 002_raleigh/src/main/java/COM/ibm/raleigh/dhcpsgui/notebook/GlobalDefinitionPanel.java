/*
 * Shows the global excluded-address page by wrapping one ExcludedAddrPanel in a titled border.
 * Initialize, populate and save calls pass straight through to that inner panel. Initialization
 * switches the inner panel to single-address mode, so only single addresses can be added here.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItemWithExcludedAddresses;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class GlobalDefinitionPanel extends NotebookPanel
{
	public final static String s = "(C) Copyright Sample Software Inc. 1997, 1998.  All rights reserved.\n";

	private static final String TEXT_TITLE_EXCLUDED_BOX = DHCPServerGUI.getResourceString("TEXT_TITLE_EXCLUDED_BOX");

	private ConfigItemWithExcludedAddresses item;

	private NotebookFrame parentFrame = null;

	private ExcludedAddrPanel excluded;

	public GlobalDefinitionPanel()
	{
		excluded = new ExcludedAddrPanel();
	}

	public void initializePanel(ConfigItem config, NotebookFrame parentFrame)
	{
		this.item = (ConfigItemWithExcludedAddresses)config;
		this.parentFrame = parentFrame;

		// Order matters: the inner initializePanel turns range mode on, so disableRange must come
		// after it. Both calls need the inner panel's fields, which its layoutPanel creates.
		excluded.initializePanel(item, parentFrame);

		excluded.disableRange();
	}

	public void populatePanel()
	{
		excluded.populatePanel();
	}

	public boolean saveState()
	{
		if (excluded.saveState() == true) {
			return true;
		}
		else { 
			return false;
		}

	}

	public void layoutPanel(Font font, Font textFont)
	{
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		this.setFont(font);
		this.setLayout(gbl);
		int gap;

		// build the main panel that is attached to the tabs
		gap = 0;
		// Laying out the inner panel here creates the fields that its initializePanel later relies
		// on.
		excluded.layoutPanel(font, textFont);
		BorderPanel askdnsPanel = new BorderPanel(TEXT_TITLE_EXCLUDED_BOX);
		askdnsPanel.setTextFont(textFont);
		askdnsPanel.setGap(gap);
		askdnsPanel.add(excluded);

		gbc.gridx = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(1,-0,1,-0);
		gbc.gridy =0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbl.setConstraints(askdnsPanel, gbc);
		this.add(askdnsPanel);
	}
}
