/*
 * Notebook page whose only content, added at construction, is an ARecordDomainsPanel shown under a
 * localized title.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class DdnsARecPanel extends NotebookPanel {

	/**
	 * Notebook panel holding the A-record domains subpanel
	 */
	
	public static final String s = 
			"(C) Copyright Sample Systems 1997, 1998.  All rights reserved.\n" ;

	static final String TITLE_AREC_DOMAINS_PANEL = 
			DHCPServerGUI.getResourceString("TEXT_TITLE_AREC_DOMAINS_PANEL");


	public DdnsARecPanel() {

		addSubPanel(new ARecordDomainsPanel(),TITLE_AREC_DOMAINS_PANEL);
	}

}
