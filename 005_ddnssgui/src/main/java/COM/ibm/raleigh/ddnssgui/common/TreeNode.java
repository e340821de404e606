package COM.ibm.raleigh.ddnssgui.common;

import COM.ibm.eNetwork.jdi.gui.common.Scheme;
import COM.ibm.eNetwork.jdi.gui.common.Text;
import COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView;

import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Holds a node in a tree
 */ 


public class TreeNode implements addableToTreeView, Comparable
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * Opening and closing tags of the record built by toNetString.
	 */
	public static final String TND_tag = "TND";
	public static final String ETND_tag = "ETND";

	private static final String numSch_tag = "NumSch";
	private static final String sch_tag = "Sch";
	private static final String numTxt_tag = "NumTxt";
	private static final String txt_tag = "Txt";
	
	private static int someNum = 0;
	
   Tree tChild;
   Tree tParent;
	public Object oState;
	public DDNSTreeViewScheme myScheme;
	public String sText;

	public Text theText;	// Holds Strings around and gives easy Accessor functions.



/**
 * Constructor which sets the DDNSTreeView specific parameters
 * @param sText String to add (usually for display in a TreeView)
 * @param tvsScheme DDNSTreeViewScheme for the new tree node
 */
public TreeNode ( String sText, DDNSTreeViewScheme tvsScheme )
	{
	this.setScheme(tvsScheme);
	// theText must exist before setText, which writes into it.
	theText = new Text(); // has it's own contructor
	this.setText(sText);
	}

/**
 * Constructor which sets the DDNSTreeView specific parameters
 * @param name String to add as the first line of text
 * @param imaddress String to add as the second line of text
 * @param sSchemeName String which represents the scheme name for the new tree node
 */

public TreeNode ( String name, String imaddress, String sSchemeName )
	{
	this.setScheme(new DDNSTreeViewScheme(sSchemeName));
	theText = new Text(); // has it's own contructor
	this.setText(name);	// do not fritz with this, it sets the this.sText
	this.addText(1,imaddress);
	}

/**
 * Scheme and text come from the parsed record; if it has no Sch key, myScheme stays null.
 */
public TreeNode ( ParsedVector pv , Hashtable htSchemes)
	{
	theText = new Text(); // has it's own contructor
	this.fromNetString(pv, htSchemes);
	}

public void setText(String sText)
	{
	// Line 0 of theText and sText are kept equal; lookups and compareTo use sText.
	theText.addText( sText, 0 ) ; // we need  to put the sText into the Text
	this.sText = sText;		//and remember this as our recieved string
	}

public void addText( int lineNo, String sText )
	{
	// Only line 0 is mirrored in sText.
	if ( lineNo == 0 )this.sText = sText;
	theText.addText( sText, lineNo );
	}  // addText



/**
 * The array index is the line number. A null array is ignored, and null elements are passed on as
 * they are.
 */
public void addText( String sText[] )
	{
	if ( sText != null )
		{
		for ( int i=0 ; i < sText.length ; i++ )
			{
			this.addText(i, sText[  i  ]  ) ;
			}
		}
	}


public Text getText(){
	return (theText);
	}

public void setScheme(DDNSTreeViewScheme tvsNewScheme)
	{
	myScheme = tvsNewScheme;
	return;
	}

public Scheme getScheme()
	{
	return myScheme;
	}

public boolean hasChild()
	{
	if (tChild != null)
		{
		return true;
		}
	else
		{
		return false;
		}
	}

public Tree getChild()
	{
	if (this.hasChild())
		{
		return tChild;
		}
	else
		{
		return (Tree) null;
		}
	}

/**
 * A null tree is ignored; otherwise it replaces the current child tree.
 */
public void addChild(Tree tNewTree)
	{
	if (tNewTree != null )
		{
		tChild = tNewTree;
		}
	return;
	}


/**
 * Returns the node that owns the tree containing this node, or null when the node is in no tree.
 */
public TreeNode getParentTreeNode  (  )
	{
	if ( tParent == null)
		{
		return null ;
		}
	else
		{
		return tParent.getParentTreeNode ( ) ;
		}
	}



public void setParent( Tree tNewParent )
	{
	tParent = tNewParent;
	return;
	}


// returns the parent tree node for the tree view
public addableToTreeView getParentNode()
	{
	return this.getParentTreeNode();
	}

/**
 * Returns the following sibling, or null at the last node or when the node is in no tree.
 */
public TreeNode getNext()
	{
	int numCalled = 0;
	TreeNode rtnTN;
	if (tParent == null)
		{
		rtnTN = null;
		}
	else
		{
		int i = tParent.getIndexOfNode( this );
		rtnTN = tParent.getNodeAt( i+1 ) ;
		}
   return rtnTN;
   }

public Tree getParentTree()
	{
	return tParent;
	}

/**
 * Looks for toFind among this node and its direct children and returns the matching node's child
 * tree. Returns null when nothing matches or the match has no children.
 */
public Tree FindImmediateChild( String toFind )
	{
	Tree rtnT=null;
	if ( this.sText == toFind || ( this.sText != null && this.sText.equals(toFind)))
		{
		rtnT = this.getChild();
		}
	else
		{
		if ( this.hasChild())
			{
			TreeNode tmpTN = this.getChild().getNode(toFind);
			if ( tmpTN != null )
				{
				if ( tmpTN.hasChild())
					{
					rtnT = tmpTN.getChild();
					}
				else
					{
					rtnT = null;
					}
				}
			else
				{
				rtnT = null;
				}
			}
		else
			{
			rtnT = null;
			}
		}
	return rtnT;
	}


// returns the next sibling for the tree view
public addableToTreeView getNextNode()
	{
	return this.getNext();
	}



// returns the first child for the tree view
public addableToTreeView getChildNode()
	{
	addableToTreeView rtnATTV;
	if ( ! this.hasChild()){
		rtnATTV = null;
		}
	else{
		rtnATTV = this.tChild.getFirstNode();
		}
	return rtnATTV;
	}



public void setState ( Object newState)
	{
	oState = newState;
	}




public Object getState()
	{
	return oState;
	}




   public String toNetString ( )
      {
      // Example: scheme "abc" with lines "host" and "x" gives "TND,Sch=abc,Txt=host,Txt=x,ETND".
      // Only lines 0 and 1 are sent, and a null line is left out.
      StringBuffer sb = new StringBuffer ( TND_tag ) ;
      sb.append (","+ sch_tag + "=" + ((DDNSTreeViewScheme)this.getScheme()).getSchemeName() ) ;
      String theString = this.theText.getText(0);
      if ( theString != null)
      	{
      	sb.append (","+ txt_tag + "=" + theString);
      	}
      theString = this.theText.getText(1);
      if ( theString != null)
      	{
      	sb.append (","+ txt_tag + "=" + theString);
      	}
      sb.append( ","+ ETND_tag) ;
      return sb.toString();
      }




   public void fromNetString (ParsedVector pv, Hashtable schemes)
      {
      // Txt values are taken in order as lines 0 and 1, and a third Txt key would overflow this
      // array. A line with no Txt key stays null.
      String Texts[] = new String[2];	// Need to map two Texts in this TreeNode
      int i=0;

      String keys[] = pv.getKeys();

      for ( int j = 0 ; j < keys.length ; j++ )
         {
         if ( keys[j].equals(sch_tag) )
         	{
         	// Schemes are shared by name through the table; an unknown name gets a new scheme of
         	// its own.
         	String searchFor =(String) pv.get(j).getValue();
        		Object tmpObj = schemes.get(searchFor);
        		if ( tmpObj != null ){
        			this.myScheme = (DDNSTreeViewScheme) tmpObj ;
        			}
        		else
        			{
        			this.myScheme = new DDNSTreeViewScheme( searchFor );
        			}
         	}
         else if ( keys[j].equals(txt_tag) )
         	{
         	String sttmp= (String)pv.get(j).getValue();
         	if (sttmp!=null){
      		      // A null value becomes an empty line.
      		      Texts[i++]= new String(sttmp);
         		}
         	else
         		{
         		Texts[i++]= new String ("");
         		}
         	}
         }

       this.addText(Texts);
      }



	public String getJustText()
		{
		return this.sText;
		}

	public int compareTo(Comparable o)
		{
		// nodes of the reverse-lookup schemes are compared numerically,
		// one dotted component at a time; all others compare by text
			String myScheme = this.myScheme.getSchemeName();
			if ( myScheme.equals("dynrevscheme") ||
				  myScheme.equals("secrevscheme") ||
				  myScheme.equals("starevscheme") ||
				  myScheme.equals("revrsrvnamscheme")
			)
			{
			StringTokenizer myTokens = new StringTokenizer(this.sText, ".");
			StringTokenizer itsTokens = new StringTokenizer(((TreeNode)o).getJustText(), ".");
			try{
				String myNthToken= myTokens.nextToken();
				String itsNthToken= itsTokens.nextToken();
				if ( ! myNthToken.equals( itsNthToken ))
					{
					try
						{
						Integer comparor1 = new Integer( myNthToken );
						Integer comparor2 = new Integer( itsNthToken );
						if ( comparor1.intValue() < comparor2.intValue())
							{
							return -1;
							}
						else
							{
							return 1;
							}
						}
					catch (NumberFormatException nfe)
						{
						// A non-numeric differing component falls back to text order for the whole
						// string.
						return( this.sText.compareTo(((TreeNode)o).getJustText()) );
						}
					}

				myNthToken= myTokens.nextToken();
				itsNthToken= itsTokens.nextToken();
				if ( ! myNthToken.equals( itsNthToken ))
					{
					try
						{
						Integer comparor1 = new Integer( myNthToken );
						Integer comparor2 = new Integer( itsNthToken );
						if ( comparor1.intValue() < comparor2.intValue())
							{
							return -1;
							}
						else
							{
							return 1;
							}
						}
					catch (NumberFormatException nfe)
						{
						return( this.sText.compareTo(((TreeNode)o).getJustText()) );
						}
					}
	
				myNthToken= myTokens.nextToken();
				itsNthToken= itsTokens.nextToken();
				if ( ! myNthToken.equals( itsNthToken ))
					{
					try
						{
						Integer comparor1 = new Integer( myNthToken );
						Integer comparor2 = new Integer( itsNthToken );
						if ( comparor1.intValue() < comparor2.intValue())
							{
							return -1;
							}
						else
							{
							return 1;
							}
						}
					catch (NumberFormatException nfe)
						{
						return( this.sText.compareTo(((TreeNode)o).getJustText()) );
						}
					}
	
				myNthToken= myTokens.nextToken();
				itsNthToken= itsTokens.nextToken();
				if ( ! myNthToken.equals( itsNthToken ))
					{
					try
						{
						Integer comparor1 = new Integer( myNthToken );
						Integer comparor2 = new Integer( itsNthToken );
						if ( comparor1.intValue() < comparor2.intValue())
							{
							return -1;
							}
						else
							{
							return 1;
							}
						}
					catch (NumberFormatException nfe)
						{
						return( this.sText.compareTo(((TreeNode)o).getJustText()) );
						}
					}
			} catch ( NoSuchElementException ns )
				{
				// Running out of components before a difference also falls back to text order; for
				// equal texts that gives 0.
				return( this.sText.compareTo(((TreeNode)o).getJustText()) );
				}
			}
		else{
			return( this.sText.compareTo(((TreeNode)o).getJustText()) );
			}


		// Reached only when the first four components match. Any further components are ignored,
		// so "1.2.3.4.5" and "1.2.3.4.6" compare equal.
		return 0; // make it equal if we get here
		}

}
