/*
 * Stand-in for the outside GUI library (not available): the listener of a DetailsView gets the
 * same calls as that of a TreeView.
 */
package COM.ibm.eNetwork.jdi.gui.detailsView;

import COM.ibm.eNetwork.jdi.gui.treeView.TreeViewEventListener;

public interface DetailsViewEventListener extends TreeViewEventListener
{
}
