/*
 * Runs the DHCP server editor as an applet, either in a browser or locally. init decides which
 * mode applies, checks for an installed DDNS daemon only in local mode, then creates a DHCPPanel,
 * adds it and initializes it. APPLETCATIONFLAG must be set before the panel is created, because
 * DHCPPanel reads it while building its File menu.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import com.ibm.eNetwork.onDemand.config.agents.BaseDetails;
import com.ibm.eNetwork.onDemand.config.agents.ClientNodeUser;
import com.ibm.eNetwork.onDemand.config.agents.Daemon;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Container;

/**
 * Applet entry point for the DHCP server GUI.
 */
public class DHCPNcodServerGUIApplet
	extends java.applet.Applet
	implements ClientNodeUser
{
	private static final String cStmt1 =
	    "Licensed Materials - Property of IBM \n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1997. All rights reserved.\n";
	private static final String cStmt2 =
	    "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static boolean APPLETCATIONFLAG = false;

	public static boolean DDNSINSTALLED = true;

	private DHCPPanel dmf;
	private AppletContext myContext;

	public void init()
	{
		myContext = getAppletContext();
		this.setLayout(new BorderLayout());
		// A document base without a host means the applet runs locally as an appletcation
		if (!APPLETCATIONFLAG && this.getDocumentBase() != null && this.getDocumentBase().getHost().equals(""))
			setAppletcation(true);
		if (APPLETCATIONFLAG)
		{
			// Outside local mode DDNSINSTALLED keeps its default of true.
			DDNSINSTALLED =
				((Daemon)BaseDetails.getNode(this)).getHost().isDaemonInstalled(
					"COM.ibm.raleigh.ddnssgui.client.DDNSconfiguratorDaemon");
			System.out.println("DDNS installed is " + DDNSINSTALLED);
		}
		dmf = new DHCPPanel(myContext, this, this.getCodeBase().getHost());
		this.add("Center", dmf);
		dmf.init();
	}

	public void setAppletcation(boolean applet)
	{
		APPLETCATIONFLAG = applet;
	}

	public void appletcationExit()
	{
		// The panel's exit handling runs before the JVM is stopped.
		dmf.appletcationWindowClosing();
		System.exit(0);
	}
	public String getAppletcationTitle()
	{
		return DHCPServerGUI.getResourceString("TEXT_DHCP_GUI_TITLE");
	}
	public String getNodeClassName()
	{
		return "COM.ibm.raleigh.dhcpsgui.view.DHCPAgentsDaemon";
	}
}
