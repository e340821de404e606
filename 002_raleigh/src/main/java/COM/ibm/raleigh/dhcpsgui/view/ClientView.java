package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.LSA1Group;
import COM.ibm.raleigh.dhcpsgui.biz.LSA2Group;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;

import java.util.Vector;

/**
* This class displays a summary of all clients for a given TreeNode.
* That is, it gets all items below a given subnet, net, global, etc.
*/
public class ClientView extends ListView implements View {

	private static final String copyrightNotice = 
		"(c) Copyright Acme Corp 1997. " +
		"All rights reserved.\n";

	private static final String TEXT_CLIENT_VIEW_HEADING =	DHCPServerGUI.getResourceString("TEXT_CLIENT_VIEW_HEADING");
	private static final String TEXT_CLIENT_COLUMN_HEADING = DHCPServerGUI.getResourceString("TEXT_CLIENT_COLUMN_HEADING");
	private static final String TEXT_CLIENT_ROOT_NAME =      	DHCPServerGUI.getResourceString("TEXT_CLIENT_ROOT_NAME");
	private static final String TEXT_LABEL_IN =		             DHCPServerGUI.getResourceString("TEXT_LABEL_IN");

    public ClientView(Configuration root, ViewUser user)
	{
		super(root, user, 2, TEXT_CLIENT_VIEW_HEADING, TEXT_CLIENT_ROOT_NAME);

		int widths[] = {190, 160};

		Vector columnHeadings = new Vector();
		columnHeadings.addElement(TEXT_CLIENT_COLUMN_HEADING);
		columnHeadings.addElement(TEXT_COLUMN_WHERE_DEFINED);
		addLabels(columnHeadings, widths);

		refresh();
	}
	/**
	* This method returns a vector of strings that correspond
	* to the columns in the list view
	*/
	protected Vector getListData(ConfigItem item)
	{
		Vector list = new Vector();

		ConfigItem parent = item.getParent();
		String where = parent.getName();

		while (!(parent instanceof Global) && !(parent instanceof BINLGlobal))
		{
			parent = parent.getParent();
			if ((parent instanceof Global) || (parent instanceof BINLGlobal))
				continue;
			where += TEXT_LABEL_IN + parent.getName();
		}

		list.addElement(item.getName());
		list.addElement(where);
		return list;
	}

	/**
	* This method returns a ConfigItem only if it meets
	* the criteria for inclusion
	*/
	public Object meetsCriteria(ConfigItem node)
	{
		if ((node instanceof Client) || (node instanceof ExcludedClient))
			return node;
		return null;
	}

	/**
	* This method returns a ConfigItem only if it meets the
	* criteria set forth as observed changes
	*/
	protected Object meetsObserverCriteria(ConfigItem node)
	{
		if( (node instanceof Global) ||
			(node instanceof Subnetwork) ||
			(node instanceof Client) ||
			(node instanceof ExcludedClient) || 
			(node instanceof BINLGlobal) || 
			(node instanceof LSA1Group) ||
			(node instanceof LSA2Group) )
			return node;
		return null;
	}

}
