package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.LSA1Group;
import COM.ibm.raleigh.dhcpsgui.biz.LSA2Group;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementation of a list view which presents the options used in the configuration,
 *    showing each option's tag and brief description.
 */
public class OptionView extends ListView implements View {

    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    private static final String OPTION_VIEW_HEADING = DHCPServerGUI.getResourceString("TEXT_OPTION_VIEW_HEADING"); //$NON-NLS-1$
    private static final String OPTION_COLUMN_HEADING = DHCPServerGUI.getResourceString("TEXT_OPTION_COLUMN_HEADING"); //$NON-NLS-1$
    private static final String OPTION_COLUMN_NAME = DHCPServerGUI.getResourceString("TEXT_OPTION_COLUMN_NAME"); //$NON-NLS-1$
    private static final String OPTION_SET_ROOT_NAME = DHCPServerGUI.getResourceString("TEXT_OPTION_SET_ROOT_NAME"); //$NON-NLS-1$

    ConfigItem configRoot;

    /**
     * Constructs an OptionView
     *
     * @param r The root of the data structure
     * @param v The user of the view
     */
    public OptionView(ConfigItem r, ViewUser v) {
        // Two columns: the tag and the brief description.
        super(r, v, 2, OPTION_VIEW_HEADING, OPTION_SET_ROOT_NAME);

        configRoot = r;
        // Widths are given in the same order as the labels below.
        int widths[] = {160,190};
        Vector labels = new Vector();
        labels.addElement(OPTION_COLUMN_HEADING);
        labels.addElement(OPTION_COLUMN_NAME);
        super.addLabels(labels, widths);
        // The list is built as soon as the view is constructed.
        super.refresh();
    }

    /**
     * Finds the row whose first column equals the target's tag. It stops at the first match and
     * returns that row's item, or null if none matches. Selection and focus change only on a
     * match. target must be a CommonOption.
     */
    public ConfigItem selectOptionNumber(Option target) {
        Enumeration treeViewerNodes = super.theRootNode.getChildren();
        FlatTreeNode treeViewerNode;
        ConfigItem configOption = null;
        boolean found = false;

        while (!found && treeViewerNodes.hasMoreElements()) {
            treeViewerNode = (FlatTreeNode)treeViewerNodes.nextElement();
            if (((CommonOption)target).getTag().equals(treeViewerNode.getText().getText(0))) {
                found = true;
                super.tv.selectTreeViewNode(treeViewerNode);
                super.tv.showTreeViewNode(treeViewerNode);
                super.tv.requestFocus();
                configOption = treeViewerNode.getConfigItem();
            }
        }
        return configOption;
    }

    /**
     * Lists every option in use except those whose parent is a Vendor. The previous selection is
     * re-selected by identity.
     */
    protected void createFlatTree() {
        // Get rid of the old one right away
        super.theRootNode.clear();

        Hashtable usedOptions = (((Configuration)super.rootBusinessItem).getUsedOptions());
        ConfigItem userToBeNotified;
        FlatTreeNode flatTreeNode;
        Vector headers;
		Enumeration e = usedOptions.elements();
        while (e.hasMoreElements()) {
            userToBeNotified = (ConfigItem)e.nextElement();
			ConfigItem f = userToBeNotified.getParent();
			// Vendor options are never listed
			if (f instanceof Vendor) {
				String tmps = ((Vendor)f).getVendorName();
				if (tmps.equalsIgnoreCase("PXEClient")) {
				}
				continue;
			}

            // Column 0 must stay the tag, because selectOptionNumber matches on it.
            headers = getListData(userToBeNotified);
            flatTreeNode = new FlatTreeNode(headers, null, userToBeNotified);

            if (userToBeNotified == super.currentItemSelected) {
                super.tv.selectTreeViewNode(flatTreeNode);
                super.tv.showTreeViewNode(flatTreeNode);
            }
            flatTreeNode.setParent(theRootNode);
            theRootNode.addChild(flatTreeNode);
        }
    }

    /**
     * Returns a Vector whose elements are the labels that appear in the columns.
     *
     * @param businessItem The ConfigItem for which presentation data is requested
     * @return The column data in the form of a vector
     */
    protected Vector getListData(ConfigItem businessItem) {
        Vector listData = new Vector();

        // The item must be both an Option and a CommonOption, or the casts throw.
        Option o = (Option)businessItem;
        listData.addElement(((CommonOption)o).getTag());
        listData.addElement(o.getBriefDescription());

        return listData;
    }

    /**
     * Helper method used to determine whether a configuration item meets the criteria for the list.
     *    In this case, if the ConfigItem is a an Option, returns the ConfigItem itself. Returns null if the ConfigItem does not meet the
     *    criteria.
     *
     * @param businessItem The ConfigItem that is being tested
     * @return The ConfigItem object or null
     */
    public Object meetsCriteria(ConfigItem businessItem) {
        //special case for Options...they are always represented

        if (businessItem instanceof Option) {
            return businessItem;
        }
        else {
            return null;
        }


    }

    /**
     * @see ListView#meetsObserverCriteria()
     */
    protected Object meetsObserverCriteria(ConfigItem businessItem) {
        // Rebuilds are triggered by options and by every item type that can own options here.
        if ((businessItem instanceof Global) || (businessItem instanceof Subnetwork) ||
                (businessItem instanceof DHCPClass) || (businessItem instanceof Client) ||
                (businessItem instanceof Option) || (businessItem instanceof BINLGlobal) ||
                (businessItem instanceof LSA1Group) || (businessItem instanceof LSA2Group)) {
            return businessItem;
        }
        else {
            return null;
        }
    }
}
