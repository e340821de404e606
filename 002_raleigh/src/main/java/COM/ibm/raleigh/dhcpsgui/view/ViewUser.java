package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;

/**
 * Callbacks from a View to the GUI that shows it: the item selected in the view, and a double
 * click on an item.
 */
public interface ViewUser {
	public void setNodeSelected(ConfigItem item, View view);
	public ConfigItem getNodeSelected();
	public void doubleClickOn(ConfigItem item, View view);
}
