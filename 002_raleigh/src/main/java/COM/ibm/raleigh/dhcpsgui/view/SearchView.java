package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.ListCriteria;

import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

/**
 * Implementation of a view that allows the user to search for configuration items based on a string.
 *    The user makes a selection from the Search dialog, which
 *    invokes the initializeView method of this class. refresh performs the logic of building the
 *    list, and the labels are presented.
 *
 */
public class SearchView extends ListView implements View, ListCriteria {

    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    private static final String TEXT_SEARCH_ROOT_NAME = DHCPServerGUI.getResourceString("TEXT_SEARCH_ROOT_NAME");
    private static final String TEXT_SEARCH_VIEW_HEADING = DHCPServerGUI.getResourceString("TEXT_SEARCH_VIEW_HEADING");
    private static final String TEXT_COLUMN_MATCHING_ELEMENTS = DHCPServerGUI.getResourceString("TEXT_COLUMN_MATCHING_ELEMENTS");

    /**
     * matchString is null until initializeView runs, and meetsCriteria dereferences it, so the
     * list must not be built before then.
     */
    private String matchString;
    private boolean ignoreCase = false;
    private String target;

    /**
     * Constructs a SearchView
     *
     * @param r The root of the data structure
     * @param v The user of the view
     */
    public SearchView(Configuration r, ViewUser v) {
        // Two columns: the matching item and its parent's name.
        super(r, v, 2, TEXT_SEARCH_VIEW_HEADING + "XXXXXXXXXXXXXXXXXX", TEXT_SEARCH_ROOT_NAME); //$NON-NLS-1$

        int widths[] = {180,170};

        Vector labels = new Vector();
        labels.addElement(TEXT_COLUMN_MATCHING_ELEMENTS);
        labels.addElement(ListView.TEXT_COLUMN_WHERE_DEFINED);
        super.addLabels(labels, widths);
    }

    /**
     * Initializes the view with the string to match on, what should be searched, and whether
     *    case should be ignored.
     *
     * @param str The string to find
     * @param whatToSearch The search target passed to the configuration when collecting items
     * @param ignoreCase Whether the case should be ignored in the search
     */
    public void initializeView(String str, String whatToSearch, boolean ignoreCase) {
        // The heading shows the search string after the localized title.
        super.updateLabel(TEXT_SEARCH_VIEW_HEADING + str);
        this.matchString = str;
        target = whatToSearch;
        this.ignoreCase = ignoreCase;
        // Passing true forces a rebuild with the new criteria.
        super.refresh(true);
    }

    /**
     * Retrieves all matching configuration items and creates the flat tree nodes
     *
     */
    protected void createFlatTree() {
        // Get rid of the old one right away
        super.theRootNode.clear();

        Enumeration e = ((Configuration)super.rootBusinessItem).getConfigItems(target, true);

        ConfigItem businessItem;
        FlatTreeNode flatTreeNode;
        Vector headers;

        while (e.hasMoreElements()) {
            businessItem = (ConfigItem)e.nextElement();

            // Items returned for the target are still filtered by the match string.
            if (meetsCriteria(businessItem) != null) {
                headers = getListData(businessItem);
                flatTreeNode = new FlatTreeNode(headers, null, businessItem);
                if (businessItem == super.currentItemSelected) {
                    super.tv.selectTreeViewNode(flatTreeNode);
                    super.tv.showTreeViewNode(flatTreeNode);
                }
                flatTreeNode.setParent(theRootNode);
                theRootNode.addChild(flatTreeNode);
            }
        }
    }

    /**
     * Gets the labels for the columns: the name and the parent of the object.
     *
     * @param businessItem The ConfigItem for which operational data is requested
     * @return A Vector of labels
     */
    protected Vector getListData(ConfigItem businessItem) {
        Vector icon_headers = new Vector();
        // The item's parent must not be null.
        String name = businessItem.getParent().getName();

        icon_headers.addElement(businessItem.getName());
        icon_headers.addElement(name);

        return icon_headers;
    }

    /**
     * Helper method used to determine whether a configuration item meets the criteria for the list.
     *    In this case, if the ConfigItem's attribute matches the string, then the ConfigItem is returned
     *    to the caller. Returns null otherwise.
     *
     * @param businessItem The ConfigItem object that is being tested
     * @return The ConfigItem object or null
     */
    public Object meetsCriteria(ConfigItem businessItem) {
        String searchTarget;
        String searchString;

        // Upper-casing both sides makes the comparison ignore case. The match is tested against
        // toString(), not getName().
        if (ignoreCase) {
            searchTarget = businessItem.toString().toUpperCase();
            searchString = matchString.toUpperCase();
        }
        else {
            searchTarget = businessItem.toString();
            searchString = matchString;
        }

        // A plain substring test, matching anywhere in the text.
        if (searchTarget.indexOf(searchString) > -1) {
            return businessItem;
        }
        else {
            return null;
        }
    }

    /**
     * @inheritDoc
     * @see ListView#meetsObserverCriteria
     */
    protected Object meetsObserverCriteria(ConfigItem businessItem) {
        return null;
    }

    /**
     * Marks the list as needing to be rebuilt.
     */
    public void update(Observable o, Object arg) {
        // Only flags the list. The rebuild happens on the next refresh.
        super.conditionsChanged = true;
    }

}
