package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;

/**@private
 * Very trivial frame showing a "please wait" text while a lengthy operation runs.
 */
public class BusyWaitFrame extends Frame
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
	Label waitText;
	Frame theDisplay;

/**
 * Creates the frame with its wait text.
 */
	public BusyWaitFrame()
	{
		// The title and the wait text come from the resource bundle, so they follow the GUI's
		// locale.
		super(DHCPServerGUI.getResourceString("TEXT_DHCP_GUI_TITLE"));
		setLayout(new FlowLayout(FlowLayout.LEFT));
		this.setBackground(Color.lightGray);
		waitText = new Label(DHCPServerGUI.getResourceString("BUSY_WAIT_PLEASE"));
		this.add(waitText);
	}
}
