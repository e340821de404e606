package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.LSA2Group;
import COM.ibm.raleigh.dhcpsgui.biz.Lease;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.PXEOptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;

import java.util.Enumeration;
import java.util.Vector;

/**
 *	View that shows the Options that affect the currently selected item.<br>
 *	Implements the View interface.
 */
public class OptionsForItemView extends ListView implements View {
    private static final String cStmt1 =
        "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

    private static final String TEXT_OPTIONS_FOR_ITEM_VIEW_HEADING =
        DHCPServerGUI.getResourceString("TEXT_OPTIONS_FOR_ITEM_VIEW_HEADING");
    private static final String TEXT_OPTION_COLUMN_NAME =
        DHCPServerGUI.getResourceString("TEXT_OPTION_COLUMN_NAME");
    private static final String TEXT_OPTION_COLUMN_VALUE =
        DHCPServerGUI.getResourceString("TEXT_OPTION_COLUMN_VALUE");
    private static final String TEXT_OPTION_ROOT_NAME =
        DHCPServerGUI.getResourceString("TEXT_OPTION_ROOT_NAME");
    private static final String TEXT_NAME_GLOBAL = DHCPServerGUI.getResourceString("TEXT_NAME_GLOBAL");
    private static final String TEXT_NAME_SUBNET = DHCPServerGUI.getResourceString("TEXT_NAME_SUBNET");
    private static final String TEXT_NAME_CLASS = DHCPServerGUI.getResourceString("TEXT_NAME_CLASS");
    private static final String TEXT_NAME_CLIENT = DHCPServerGUI.getResourceString("TEXT_NAME_CLIENT");
    private static final String LEASE_TIME_DEFAULT = DHCPServerGUI.getResourceString("TEXT_LEASE_TIME_DEFAULT");
    private static final String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");

    //shown in the where-defined column when the option is defined on the current item
    private static final String TEXT_NAME_HERE = "";

    /**
     *	Creates an OptionsForItemView and sets the root, title, and viewUser.<br>
     *
     *	@param	r	ConfigItem:	The root of the data structure.
     *	@param	u	ViewUser:	The user of the View.
    */
    public OptionsForItemView(ConfigItem r, ViewUser u) {
        // Three columns. The heading is replaced with the current item's name in setCurrentItem.
        super(r, u, 3, r.getName() + " " + TEXT_OPTIONS_FOR_ITEM_VIEW_HEADING + "XXXXXXXXXXXXXXXXXXXXXXX", TEXT_OPTION_ROOT_NAME); //$NON-NLS-1$ //$NON-NLS-2$

        // Widths are for the name, where-defined and value columns, in that order.
        int widths[] = {160,65,130};
        Vector labels = new Vector();
        labels.addElement(TEXT_OPTION_COLUMN_NAME);
        labels.addElement(ListView.TEXT_COLUMN_WHERE_DEFINED);
        labels.addElement(TEXT_OPTION_COLUMN_VALUE);
        super.addLabels(labels, widths);
    }

    /**
     * curElement is null until setCurrentItem is called. createFlatTree and getListData
     * dereference it, so setCurrentItem must run before any rebuild.
     */
    ConfigItem curElement = null;
    public void setCurrentItem(ConfigItem r){
        curElement = r;
        super.updateLabel(r.getName() + " " + TEXT_OPTIONS_FOR_ITEM_VIEW_HEADING); //$NON-NLS-1$
    }

    /**
     *	Creates new flat tree using collected data and getListData.<br>
     */
    protected void createFlatTree() {
        // Get rid of the old one right away
        super.theRootNode.clear();

        Vector filteredItems = new Vector();
        ConfigItem businessItem;
        FlatTreeNode flatTreeNode;


        // Rows come straight from the inherited options, without being passed through
        // meetsCriteria.
        Enumeration e = curElement.getInheritedOptions();
        while(e.hasMoreElements())
        {
            businessItem = (ConfigItem)e.nextElement();

            Vector headers = getListData(businessItem);
            flatTreeNode = new FlatTreeNode(headers, getSchemeName(businessItem), businessItem);

            flatTreeNode.setParent(theRootNode);
            theRootNode.addChild(flatTreeNode);
        }
        // Configurations that are not BINL servers also get a lease-time row.
        if (!Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
            addDefaultLeaseTime();
    }

    //adds Option51 (default lease time) for display if not on the current item
    private void addDefaultLeaseTime() {
        //look for Option 51 in items options
        if (curElement.getOption(ConfigItem.LEASE_TIME_OPTION_TAG) == null) {
            ServerParameters params = Configuration.currentConfiguration.getServerParameters();
            Lease lease = params.getLease();

            Vector headers = new Vector();
            headers.addElement(LEASE_TIME_DEFAULT);
            headers.addElement(params.getName());
            // The value is the default lease time and its units, separated by a space.
            headers.addElement(lease.getLeaseTimeDefault() + " " + lease.getLeaseTimeDefaultUnits()); //$NON-NLS-1$

            FlatTreeNode flatTreeNode = new FlatTreeNode(headers, getSchemeName(params), params);

            flatTreeNode.setParent(theRootNode);
            theRootNode.addChild(flatTreeNode);
        }
    }


    /**
     * Returns a Vector whose elements are the labels that appear in the columns.
     *
     *	@param	businessItem	ConfigItem:	The ConfigItem for which presentation data is requested
     *	@return The column data in the form of a vector
     */
    protected Vector getListData(ConfigItem businessItem) {
        Vector listData = new Vector();
        Option option;
        String hereOrFromParentName = null;
        String valueString = null;
        ConfigItem parent = businessItem.getParent();

        // This is an identity test: options owned directly by the current item show
        // TEXT_NAME_HERE, and inherited ones show their owner's item type. parent must not be
        // null.
        if (parent == curElement) {
            hereOrFromParentName = TEXT_NAME_HERE;
        }
        else {
            hereOrFromParentName = parent.getItemType();
        }
        option = (Option)businessItem;

        // The first column joins tag and description with a space.
        listData.addElement(((CommonOption)option).getTag() + " " + option.getBriefDescription()); //$NON-NLS-1$
        listData.addElement(hereOrFromParentName);

        //BINL servers use the PXE option skeletons
        if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER)) {
            valueString = PXEOptionSkeletonManager.getOptionSkeleton(
                    ((CommonOption)option).getTag()).getDisplayableValue(((CommonOption)option).getValue());
        }
        else {
            valueString = OptionSkeletonManager.getOptionSkeleton(((CommonOption)option).getTag()).getDisplayableValue(((CommonOption)option).getValue());
        }
        listData.addElement(valueString);

        return listData;
    }

    /**
     * Helper method used to determine whether a configuration item meets the criteria for the list.
     *    Must override this in all subclasses.
     *
     *	@param	businessItem	ConfigItem:	The ConfigItem object that is being tested
     *	@return	Object			The ConfigItem object or null
     */
    public Object meetsCriteria(ConfigItem businessItem) {
        if (businessItem instanceof Option) {
            return businessItem;
        }
        return null;
    }

    /**
     * Maps the owner's type to a scheme name. BINLGlobal counts as global, LSA2Group counts as a
     * pool, and any other owner gets "DHCP No Icon".
     */
    private String getSchemeName(ConfigItem businessItem) {
        String schemeName = null;
        ConfigItem pItem = businessItem.getParent();
        if ((pItem instanceof Global) || (pItem instanceof BINLGlobal))
            schemeName = "DHCP Global Options";
        else if ((pItem instanceof Subnetwork) || (pItem instanceof LSA2Group))
            schemeName = "DHCP Pool Options";
        else if (pItem instanceof DHCPClass)
            schemeName = "DHCP Class Options";
        else if (pItem instanceof Client)
            schemeName = "DHCP Client Options";
        else
            schemeName = "DHCP No Icon";
        return schemeName;
    }

    /**
     * @see ListView#meetsObserverCriteria
     */
    protected Object meetsObserverCriteria(ConfigItem businessItem) {
        // Matches no item.
        return null;
    }

    /**
     *	Calls refresh.<br>
     *
     *	@param	needsRebuilding	boolean:	Indicates whether rebuilding is needed.
     */
    public void refresh(boolean needsRebuilding) {
        this.conditionsChanged = needsRebuilding;

        refresh();
    }

    /**
     * refresh - the second parameter is ignored
     *
     * @param needsRebuilding Indicates whether rebuilding is needed.
     */
    public void refresh(boolean needsRebuilding, boolean ignored2) {
        this.conditionsChanged = needsRebuilding;

        refresh();
    }

    /**
     *	Updates the selection and rebuilds the list when conditions have changed.
     */
    public void refresh() {
        //the user may have moved from one global to another...
        ConfigItem userToBeNotified = super.userToBeNotified.getNodeSelected();

        // Compared by identity.
        if (userToBeNotified != super.currentItemSelected) {
            if (meetsCriteria(userToBeNotified) != null) {
                super.needsRepaint = true;
                super.currentItemSelected = userToBeNotified;

                // When a rebuild is pending, highlighting waits until the new nodes exist.
                if (!conditionsChanged) {
                    super.highlightItem(super.currentItemSelected);
                }
            }
            else if (super.currentItemSelected != null) {
                super.needsRepaint = true;

                if (!conditionsChanged) {
                    super.tv.unSelectTreeViewNode();
                }
                super.currentItemSelected = null;
            }
        }

        if (super.conditionsChanged) {
            createFlatTree();
        }

        if (super.conditionsChanged || super.needsRepaint) {
            // Runs again after a rebuild, because the old nodes were discarded.
            if (userToBeNotified instanceof Option) {
                super.highlightItem(userToBeNotified);
            }
            else {
                super.tv.unSelectTreeViewNode();
            }
            super.tv.committ(super.conditionsChanged);
        }

        // Both flags are reset so that the next refresh redraws only if something has changed.
        super.conditionsChanged = false;
        super.needsRepaint = false;
    }
}
