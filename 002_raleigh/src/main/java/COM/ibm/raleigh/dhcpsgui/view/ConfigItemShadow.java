/*
 * Adapts configuration items to a tree view as nodes that know their parent, their ordered
 * children and a display state. A node either wraps a ConfigItem, whose text and scheme it passes
 * through, or holds one fixed text line with the "DHCP Global" scheme. The view walks the tree by
 * first child and then next sibling, and each sibling is found by asking the parent for the child
 * after this one.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;

import com.ibm.eNetwork.onDemand.common.gui.common.Scheme;
import com.ibm.eNetwork.onDemand.common.gui.common.Text;
import com.ibm.eNetwork.onDemand.common.gui.treeView.addableToTreeView;

import java.util.Enumeration;
import java.util.Vector;

public class ConfigItemShadow
   implements addableToTreeView
{
    private static final String copyrightNotice = 
		"(c) Copyright Acme Corp 1997. " +
        "All rights reserved.\n";


  private ConfigItem assocConfigItem;
  private Vector     descriptionVector;
  private Vector     schemeVector;
  private Vector     children;
  private ConfigItemShadow parent;
  private Object     state;
  
  Scheme theScheme;
  Text theText;

  /**
   * No parent is set here, so this node has no next sibling.
   */
  public ConfigItemShadow(ConfigItem item)
     {
        assocConfigItem  = item;
        children         = new Vector();
        theText = null;
        theScheme = null;
     } // end constructor

  public ConfigItemShadow(ConfigItem item, ConfigItemShadow parent)
     {
        this.assocConfigItem  = item;
        this.parent      = parent;
        children         = new Vector();
        theText = null;
        theScheme = null;
     } // end constructor
   /**
    * Text-only node: with no ConfigItem, getText and getScheme return the text and scheme built
    * here.
    */
   public ConfigItemShadow(String data, ConfigItemShadow parent)
	{           
		this.parent = parent;
		assocConfigItem = null;
        children         = new Vector();
		theText = new Text();
		theText.addText(data, 0);
		theScheme = ViewSchemes.getViewSchemes().getSchemeByName("DHCP Global");
	 }    

  /**
   * Removes only the child links; the wrapped item and the parent stay.
   */
  public void clear()
     {
        children.removeAllElements();
     } // end clear

  public ConfigItem getConfigItem()
     {
        return assocConfigItem;
     } // end getConfigItem

  public Enumeration getChildren()
     {
        return children.elements();
     } // end getChildren

  protected void addChild(ConfigItemShadow item)
     {
        children.addElement(item);
     } // end addChild

    public Text getText()
    {
    	if (assocConfigItem != null)
			return assocConfigItem.getText();
		return theText;
    }
    
	public Scheme getScheme()
	{
		if (assocConfigItem != null)
			return assocConfigItem.getScheme();
		return theScheme;
	}   
  /**
   * The state is kept for the tree view; this class never reads it.
   */
  public void setState(Object state)
     {
        this.state = state;
     } // end setState

  public Object getState()
     {
        return state;
     } // end getState

   public addableToTreeView getParentNode()
   {
     return parent;
   }
	
   public addableToTreeView getNextNode()
   {
   		if (parent == null)
			return null;
		return parent.getNextChild(this);
   }
  
   /**
    * Returns the first child by opening a fresh enumeration of the children, or null for a leaf.
    */
   public addableToTreeView getChildNode()
   {
   		if ( hasChildren() )
			return (addableToTreeView) getChildren().nextElement();
		return null;
   }

   
   /**
    * Returns the child after the given one, or null after the last: with three children, index 1
    * gives the child at 2 and index 2 gives null.
    */
   private addableToTreeView getNextChild(ConfigItemShadow node)
   {
	
		int i = children.indexOf(node);
		try
		{
			if (i < children.size()-1)
				return (addableToTreeView) children.elementAt(i + 1);
			return null;
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			return null;
		}
   }	
	
   private boolean hasChildren()
   {
   		if (children.isEmpty())
			return false;
		return true;
	}
} // end ConfigItemShadow Class
