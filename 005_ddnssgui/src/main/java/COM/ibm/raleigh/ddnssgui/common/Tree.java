/*
 * Keeps an ordered list of child TreeNodes under one parent TreeNode and links them both ways. The
 * constructor attaches the tree as the parent's child, and addNode points each added node back at
 * the tree. TreeNode walks siblings through getIndexOfNode and getNodeAt, and looks children up by
 * their sText through getNode.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Holds branches of a tree
 */ 

public class Tree
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

   TreeNode tnParent;
   Vector vNodes;

	public Tree ( TreeNode Parent )
		{
		vNodes = new Vector(30);
      tnParent = Parent;	// Uplink to the parent tree node
      // Parent must be non-null; a later Tree built for the same parent replaces this one as its
      // child.
      tnParent.addChild(this);	// Downlink to the new tree
		}  // Tree


	public TreeNode addNode ( TreeNode tnChild )
		{
		if ( tnChild != null )
		   {
		   vNodes.addElement(tnChild);
		   tnChild.setParent(this);
		   return tnChild ;
      	}
		return null;
		}


	public void removeAllNodes()
		{
		// Removed nodes keep their parent link to this tree.
		vNodes = new Vector(30);

		return;
		}  // removeAllNodes




	public void traverse ( int numTabs )
		{
		return;
		}




	public int size()
		{
		return vNodes.size() ;

		}


	/**
	 * Out-of-range indexes give null; with three nodes, getNodeAt(3) is null, which ends a sibling
	 * walk from the last node.
	 */
	public TreeNode getNodeAt( int i )
		{
		try{
			return ( TreeNode )vNodes.elementAt(i) ;
			}
		catch ( ArrayIndexOutOfBoundsException e)
			{
			return null;
			}

		}


	public TreeNode getParentTreeNode  (  )
		{
		return tnParent ;

		}


	public int getIndexOfNode( TreeNode tn )
		{
		return vNodes.indexOf(tn) ;

		}


	public TreeNode getFirstNode()
		{
		if ( vNodes.isEmpty())
			{
			return null;
			}
		else
			{
			return (TreeNode)vNodes.elementAt(0) ;
			}
		}


	public TreeNode getNode(String sNode)
		{
		Enumeration e = vNodes.elements();
		TreeNode tmpTN;
		while ( e.hasMoreElements() )
			{
			try
				{
				tmpTN=(TreeNode)(e.nextElement());
				}
			catch  ( NoSuchElementException nse  )
				{
				break;
				}
			// Returns the first match only; sNode must be non-null.
			if (sNode.equals(tmpTN.sText))
				{
				return tmpTN;
				}
			}
		return null;
		}



	public void removeNode(String sNode)
		{
		Enumeration e = vNodes.elements();
		TreeNode tmpTN;
		while ( e.hasMoreElements() )
			{
			try
				{
				tmpTN=(TreeNode)(e.nextElement());
				}
			catch  ( NoSuchElementException nse  )
				{
				break;
				}
			if (sNode.equals(tmpTN.sText)) {
				vNodes.removeElement( tmpTN );
				return;
				}
			}
		return;
		}




}
