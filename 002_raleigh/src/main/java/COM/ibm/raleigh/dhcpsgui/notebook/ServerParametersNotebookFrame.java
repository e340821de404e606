/*
 * Builds the server-parameters notebook. The constructor reads localized tab labels and adds pages
 * in a fixed order: logging, leases, two DDNS record pages when DDNS is installed, miscellaneous
 * settings, then the PXE server type and PXE vendor options pages. It then calls setupNotebook
 * with the title. One PXE options panel is fetched and given both to the server-type page and to
 * the notebook as its own page, so both pages work on the same instance. handleHelp picks a help
 * topic from the current tab's label, and backupItem/restoreItem delegate to the inherited item
 * cast to ServerParameters.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPNcodServerGUIApplet;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class ServerParametersNotebookFrame extends NotebookFrameWithOptionsPanel {

    private ServerParameters  serverParms;

	public static final String s = "(C) " + "Copyright Example Corp. 1997, 1998.  " +
		"All rights reserved.\n";

	private String  TAB_LOG;
	private String  TAB_LEASE;
	private String  TAB_DDNS_PTR;
	private String  TAB_DDNS_AREC;

	private String  TAB_MISC;
	private String TEXT_TAB_SERVERTYPE;    
	private String TEXT_TAB_PXEVENDOR_OPTIONS;

    private int LEASE_PAGE_POSITION;

    private String SERVER_PARMS_NOTEBOOK_TITLE;

    /*
     * ** ** This is the constructor of ServerParametersNotebookFrame. **
     */
    public ServerParametersNotebookFrame(int whatPage) {

		super(whatPage, 640, 430, 50, 25, whatPage);

		TAB_LOG = DHCPServerGUI.getResourceString("TEXT_TAB_LOG");
		TAB_LEASE = DHCPServerGUI.getResourceString("TEXT_TAB_LEASE");
		TAB_DDNS_PTR = DHCPServerGUI.getResourceString("TEXT_TAB_DDNS_PTR");
		TAB_DDNS_AREC = DHCPServerGUI.getResourceString("TEXT_TAB_DDNS_AREC");

		TAB_MISC = DHCPServerGUI.getResourceString("TEXT_TAB_MISC");
		TEXT_TAB_SERVERTYPE = DHCPServerGUI.getResourceString("TEXT_TAB_SERVERTYPE");
		TEXT_TAB_PXEVENDOR_OPTIONS = DHCPServerGUI.getResourceString("TEXT_TAB_PXEVENDOR_OPTIONS");
		// Only selectLeaseTab reads this value. The lease page is the second page added below, so
		// reordering the addPage calls means this number must change too.
		LEASE_PAGE_POSITION = 2;
		SERVER_PARMS_NOTEBOOK_TITLE = DHCPServerGUI.getResourceString("TEXT_SERVER_PARMS_NOTEBOOK_TITLE");

		addPage(new LogPanel(),               TAB_LOG);
        addPage(new LeasePanel(),             TAB_LEASE);
		// The DDNS pages come after the lease page, so including or dropping them never moves the
		// lease page's position.
		if (DHCPNcodServerGUIApplet.DDNSINSTALLED)
		{
			addPage(new DdnsPtrRecPanel(),    TAB_DDNS_PTR);
			addPage(new DdnsARecPanel(),      TAB_DDNS_AREC);
		}
        addPage(new MiscellaneousServerParametersPanel(),    TAB_MISC);    
		// The same options panel instance is passed to the proxy-support page and also added as a
		// page, so the two pages share one object.
		PXEOptionsPanel optionsPanel = PXEOptionsPanel.getOptionsPanel();
		addPage(new PXEProxySupportPanel(optionsPanel), TEXT_TAB_SERVERTYPE);
		addPage(optionsPanel, TEXT_TAB_PXEVENDOR_OPTIONS);

		// Called only after every page has been added, so the notebook is set up with the full
		// page list.
		setupNotebook(SERVER_PARMS_NOTEBOOK_TITLE);

	}

    /**
     * overriding help method
     */
    public void handleHelp() 
    {
		super.setBanner(helpInstructions);
		// Tabs are matched on their localized label text, the same resource strings passed to
		// addPage. Any tab not listed, such as the miscellaneous tab, falls through to the last
		// help topic.
		if (currentTabName.equals(TAB_LOG))
		{
			helpFrame.showHelp("DHSCNBSL.HTM#HDRDHSRV04");
		}
		else if (currentTabName.equals(TAB_LEASE))
		{
			helpFrame.showHelp("DHSCNBSE.HTM#HDRDHSRV02");
		}
		else if (currentTabName.equals(TAB_DDNS_PTR))
		{
			helpFrame.showHelp("DHSCNBSP.HTM#HDRSRVPTRR");
		}
		else if (currentTabName.equals(TAB_DDNS_AREC))
		{
			helpFrame.showHelp("DHSCNBSA.HTM#HDRSRVAREC");
		}
		else if (currentTabName.equals(TEXT_TAB_SERVERTYPE))
		{
			helpFrame.showHelp("DHSCNSPP.HTM#HDRNSPP");
		}
		else if (currentTabName.equals(TEXT_TAB_PXEVENDOR_OPTIONS))
		{
			helpFrame.showHelp("DHSCNSPO.HTM#HDRNSPO");
		}
		else
		{
			helpFrame.showHelp("DHSCNBSM.HTM#HDRCLNTSUP");
		}
 	
		processTabSwitch(null);
    }

    // This is to backup the item...
    public void backupItem() 
    {
		((ServerParameters) item).backup();
    }

    // This is to restore the item...
    public void restoreItem() 
    {
	((ServerParameters) item).restore();
    }

    /**
     * Brings the lease page to the front by looking it up at LEASE_PAGE_POSITION.
     */
    public void selectLeaseTab() 
    {
		tabView.selectTab(super.getPage(LEASE_PAGE_POSITION));
    }

}
