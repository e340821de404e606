/*
 * Stand-in for the outside GUI library (not available) under its later package name: COM.ibm.eNetwork.jdi.gui.treeView.TreeView, whose listeners here take
 * this package's types.
 */
package com.ibm.eNetwork.onDemand.common.gui.treeView;

import com.ibm.eNetwork.onDemand.common.gui.common.ColorsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.FontsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.ImagesForCanvas;

import java.awt.Dimension;
import java.awt.Image;

public class TreeView extends COM.ibm.eNetwork.jdi.gui.treeView.TreeView
{
  public TreeView(addableToTreeView root, Dimension size, ColorsForCanvas colors,
                  FontsForCanvas fonts, ImagesForCanvas images, Image plus, Image minus)
  {
    super(root, size, colors, fonts, images, plus, minus);
  }

  public void addTreeViewEventListener(final TreeViewEventListener l)
  {
    super.addTreeViewEventListener(new COM.ibm.eNetwork.jdi.gui.treeView.TreeViewEventListener() {
      public boolean preNodeSelected(COM.ibm.eNetwork.jdi.gui.treeView.TreeView s, COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView n)
      { return l.preNodeSelected((TreeView) s, (addableToTreeView) n); }
      public void postNodeSelected(COM.ibm.eNetwork.jdi.gui.treeView.TreeView s, COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView n)
      { l.postNodeSelected((TreeView) s, (addableToTreeView) n); }
      public boolean preNodeExpanded(COM.ibm.eNetwork.jdi.gui.treeView.TreeView s, COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView n)
      { return l.preNodeExpanded((TreeView) s, (addableToTreeView) n); }
      public void postNodeExpanded(COM.ibm.eNetwork.jdi.gui.treeView.TreeView s, COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView n)
      { l.postNodeExpanded((TreeView) s, (addableToTreeView) n); }
      public boolean preNodeCollapsed(COM.ibm.eNetwork.jdi.gui.treeView.TreeView s, COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView n)
      { return l.preNodeCollapsed((TreeView) s, (addableToTreeView) n); }
      public void postNodeCollapsed(COM.ibm.eNetwork.jdi.gui.treeView.TreeView s, COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView n)
      { l.postNodeCollapsed((TreeView) s, (addableToTreeView) n); }
      public void nodeDoubleClicked(COM.ibm.eNetwork.jdi.gui.treeView.TreeView s, COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView n)
      { l.nodeDoubleClicked((TreeView) s, (addableToTreeView) n); }
    });
  }
}
