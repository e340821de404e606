/*
 * Stand-in for the outside GUI library (not available): a node that a TreeView can show. The
 * tree is walked through getChildNode (first child) and getNextNode (next sibling); the TreeView
 * keeps its per-node state (expanded or not) through setState/getState.
 */
package COM.ibm.eNetwork.jdi.gui.treeView;

import COM.ibm.eNetwork.jdi.gui.common.Scheme;
import COM.ibm.eNetwork.jdi.gui.common.Text;

public interface addableToTreeView
{
  public Text getText();
  public Scheme getScheme();
  public void setState(Object state);
  public Object getState();
  public addableToTreeView getParentNode();
  public addableToTreeView getNextNode();
  public addableToTreeView getChildNode();
}
