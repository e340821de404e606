/*
 * Stand-in for the outside GUI library (not available): told of what the user does in a
 * TreeView. A pre call returning false stops the selection, expansion or collapse.
 */
package COM.ibm.eNetwork.jdi.gui.treeView;

public interface TreeViewEventListener
{
  public boolean preNodeSelected(TreeView source, addableToTreeView node);
  public void postNodeSelected(TreeView source, addableToTreeView node);
  public boolean preNodeExpanded(TreeView source, addableToTreeView node);
  public void postNodeExpanded(TreeView source, addableToTreeView node);
  public boolean preNodeCollapsed(TreeView source, addableToTreeView node);
  public void postNodeCollapsed(TreeView source, addableToTreeView node);
  public void nodeDoubleClicked(TreeView source, addableToTreeView node);
}
