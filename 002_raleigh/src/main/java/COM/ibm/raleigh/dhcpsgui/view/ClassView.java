package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;

import java.util.Vector;

/**
* This class displays a summary of all classes of the configuration,
* with the item each one is defined in.
*/
public class ClassView extends ListView implements View {

	private static final String TEXT_CLASS_VIEW_HEADING = DHCPServerGUI.getResourceString("TEXT_CLASS_VIEW_HEADING");
	private static final String TEXT_CLASS_COLUMN_HEADING = DHCPServerGUI.getResourceString("TEXT_CLASS_COLUMN_HEADING");
	private static final String TEXT_CLASS_ROOT_NAME = DHCPServerGUI.getResourceString("TEXT_CLASS_ROOT_NAME");

	public ClassView(Configuration root, ViewUser user)
	{
		super(root, user, 2, TEXT_CLASS_VIEW_HEADING, TEXT_CLASS_ROOT_NAME);
		int widths[] = {190, 160};
		Vector columnHeadings = new Vector();
		columnHeadings.addElement(TEXT_CLASS_COLUMN_HEADING);
		columnHeadings.addElement(TEXT_COLUMN_WHERE_DEFINED);
		addLabels(columnHeadings, widths);
		refresh();
	}

	/**
	* Returns the class name and the name of the item it is defined in.
	*/
	protected Vector getListData(ConfigItem item)
	{
		Vector list = new Vector();
		list.addElement(item.getName());
		list.addElement(item.getParent().getName());
		return list;
	}

	public Object meetsCriteria(ConfigItem node)
	{
		if (node instanceof DHCPClass)
			return node;
		return null;
	}

	protected Object meetsObserverCriteria(ConfigItem node)
	{
		if ((node instanceof Global) ||
			(node instanceof Subnetwork) ||
			(node instanceof DHCPClass))
			return node;
		return null;
	}
}
