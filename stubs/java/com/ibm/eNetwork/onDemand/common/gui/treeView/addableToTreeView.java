/*
 * Stand-in for the outside GUI library (not available) under its later package name: a node a TreeView can show, as in COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView,
 * with the types of this package.
 */
package com.ibm.eNetwork.onDemand.common.gui.treeView;

import com.ibm.eNetwork.onDemand.common.gui.common.Scheme;
import com.ibm.eNetwork.onDemand.common.gui.common.Text;

public interface addableToTreeView extends COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView
{
  public Text getText();
  public Scheme getScheme();
  public addableToTreeView getParentNode();
  public addableToTreeView getNextNode();
  public addableToTreeView getChildNode();
}
