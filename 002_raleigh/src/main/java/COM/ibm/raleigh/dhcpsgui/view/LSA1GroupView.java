package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.LSA1Group;

import java.util.Vector;

/**
 * This is the View that lists the names of the LSA1 groups
 * and the item that they are defined in.
 */

public class LSA1GroupView extends ListView implements View {
	/**
	 * Lists LSA1 groups: one row per group, with its name and the name of the item it is defined
	 * in.
	 */
	private static final String copyrightNotice = "(c) Copyright Example Vendor 1998. All rights reserved.\n";
	static final String TEXT_LSA1GROUP_VIEW_HEADING = DHCPServerGUI.getResourceString("TEXT_LSA1GROUP_VIEW_HEADING");
	static final String TEXT_LSA1GROUP_COLUMN_HEADING = DHCPServerGUI.getResourceString("TEXT_LSA1GROUP_COLUMN_HEADING");
	static final String TEXT_LSA1GROUP_ROOT_NAME = DHCPServerGUI.getResourceString("TEXT_LSA1GROUP_ROOT_NAME");
	/**
	 * Column widths in label order (group name, where defined). There must be at least as many
	 * entries as labels.
	 */
	private static final int[] LABEL_WIDTHS = { 180,170 };

	public LSA1GroupView(Configuration rootNode, ViewUser userToBeNotified) {
		super(rootNode, userToBeNotified, 2, TEXT_LSA1GROUP_VIEW_HEADING, TEXT_LSA1GROUP_ROOT_NAME);
		Vector labels = new Vector();
		labels.addElement(TEXT_LSA1GROUP_COLUMN_HEADING);
		labels.addElement(TEXT_COLUMN_WHERE_DEFINED);
		addLabels(labels, LABEL_WIDTHS);
		refresh();
	}

	/**
	 * Assumes ci is an LSA1Group with a non-null parent, or the cast or getParent().getName()
	 * fails.
	 */
	protected Vector getListData(ConfigItem ci) {
		Vector data = new Vector();
		data.addElement(((LSA1Group)ci).getName());
		data.addElement(ci.getParent().getName());
		return data;
	}
	// Returns non null if this object satisfies criteria
	public Object meetsCriteria(ConfigItem ci) {
		if ( ci instanceof LSA1Group )
			return ci;
		else
			return null;
	}
	// Returns non null if this object satisfies criteria
	protected Object meetsObserverCriteria(ConfigItem ci) {
		// BINLGlobal items are observed as well as groups, so that changes they report reach
		// update().
		if ((ci instanceof BINLGlobal) || (ci instanceof LSA1Group))
			return ci;
		else
			return null;
	}
}
