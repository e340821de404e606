package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.PXEOptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;

import java.util.Vector;

/**
 * Cross reference of one option: every configuration item that defines a value for the option
 * chosen in the option view, with that value.
 */
public class CrossRefView extends ListView implements View {

	private static final String TEXT_XREF_VIEW_HEADING = DHCPServerGUI.getResourceString("TEXT_XREF_VIEW_HEADING");
	private static final String TEXT_XREF_ITEM_NAME = DHCPServerGUI.getResourceString("TEXT_XREF_ITEM_NAME");
	private static final String TEXT_XREF_OPTION_VALUE = DHCPServerGUI.getResourceString("TEXT_XREF_OPTION_VALUE");
	private static final String TEXT_XREF_ROOT_NAME = DHCPServerGUI.getResourceString("TEXT_XREF_ROOT_NAME");
	private static final String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");

	/** the option whose definitions are listed; null until setCurrentItem */
	private CommonOption currentOption;

	public CrossRefView(Configuration root, ViewUser user) {
		super(root, user, 2, TEXT_XREF_VIEW_HEADING, TEXT_XREF_ROOT_NAME);
		int widths[] = {170, 180};
		Vector labels = new Vector();
		labels.addElement(TEXT_XREF_ITEM_NAME);
		labels.addElement(TEXT_XREF_OPTION_VALUE);
		addLabels(labels, widths);
	}

	/** Sets the option whose definitions are listed. */
	public void setCurrentItem(ConfigItem option) {
		currentOption = (CommonOption) option;
		updateLabel(TEXT_XREF_VIEW_HEADING + " " + currentOption.getTag() + " " + ((Option) option).getBriefDescription());
	}

	/** The item the option is defined in, and the option's value. */
	protected Vector getListData(ConfigItem item) {
		Vector list = new Vector();
		CommonOption option = (CommonOption) item;
		list.addElement(item.getParent().getName());
		String value;
		if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
			value = PXEOptionSkeletonManager.getOptionSkeleton(option.getTag()).getDisplayableValue(option.getValue());
		else
			value = OptionSkeletonManager.getOptionSkeleton(option.getTag()).getDisplayableValue(option.getValue());
		list.addElement(value);
		return list;
	}

	/** Options with the current option's tag, except those of a vendor. */
	public Object meetsCriteria(ConfigItem item) {
		if (currentOption != null && (item instanceof Option)
			&& !(item.getParent() instanceof Vendor)
			&& ((CommonOption) item).getTag().equals(currentOption.getTag()))
			return item;
		return null;
	}

	protected Object meetsObserverCriteria(ConfigItem item) {
		return null;
	}
}
