/*
 * Holds an ordered flat list of FlatTreeNode children under one root for a tree view. getChildNode
 * gives the first child and getNext gives each following sibling, so a view can reach every child
 * by chaining them. The anchor itself reports no parent and no sibling.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;

import com.ibm.eNetwork.onDemand.common.gui.treeView.addableToTreeView;

import java.util.Enumeration;
import java.util.Vector;

public class FlatTreeAnchor extends FlatTreeNode implements addableToTreeView{
  private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

	Vector children;
	/**
	 * Becomes true once any non-null child is added, and false again after clear.
	 */
	boolean hasChildren = false;

  public FlatTreeAnchor(Vector textStrings, String schemeName, ConfigItem bo){
  	super(textStrings, schemeName, bo);
	  children = new Vector();
  }

	public boolean hasChild(){
  	return hasChildren;
  }

	/**
	 * This does not set the child's parent. Callers must call setParent on the child, or its
	 * getNextNode fails.
	 */
	public void addChild(FlatTreeNode tn){
  	if (tn != null){
  		hasChildren = true;
  		children.addElement(tn);
    }
  }

	public void clear(){
  	hasChildren = false;
  	children.removeAllElements();
  }

	public addableToTreeView getParentNode(){
  	return null;
  }
	public FlatTreeNode getNext(FlatTreeNode child){
  	if(!hasChildren)
    	return null;

		try {
    	// indexOf uses equals, so with duplicates the first match decides. Example: for children
    	// [a, b, c], getNext(b) returns c and getNext(c) returns null.
    	int index = children.indexOf(child);

      if (index < 0){
        return null;
	 		}
	 		else { // the last child has no next sibling
	 	  	if (index < children.size() - 1)
	 				return (FlatTreeNode)(children.elementAt(index + 1));
	 			else
		 			return null;
      }
    }
    catch(Exception e){
    	return null;
    }
  }

	public addableToTreeView getNextNode(){
  	return null;
  }

	public addableToTreeView getChildNode(){
  	if (!hasChild())
    	return null;

    return (addableToTreeView)(children.elementAt(0));
  }

	protected Enumeration getChildren(){
  	return children.elements();
  }
}
