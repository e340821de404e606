/*
 * Stand-in for the outside GUI library (not available) under its later package name: the listener of a TreeView, as in COM.ibm.eNetwork.jdi.gui.treeView.TreeViewEventListener,
 * with the types of this package.
 */
package com.ibm.eNetwork.onDemand.common.gui.treeView;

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
