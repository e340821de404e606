package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.BINLServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.ListCriteria;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.VendorOption;

import com.ibm.eNetwork.onDemand.common.gui.common.ColorsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.treeView.TreeView;
import com.ibm.eNetwork.onDemand.common.gui.treeView.TreeViewEventListener;
import com.ibm.eNetwork.onDemand.common.gui.treeView.addableToTreeView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Observable;

/**
 * HierarchicalView is a class that all TreeViews extend.
 */
public class HierarchicalView extends Panel implements View, ListCriteria, 
TreeViewEventListener 
{
  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
  
  static final String HIERARCHICAL_VIEW_NAME = "Hierarchical View";
  /**
   * structureChanged makes refresh rebuild the tree and do a full commit. After each refresh it
   * goes back to false, and resetTop goes back to true.
   */
  boolean structureChanged = true; // committ(true)
  boolean allExpanded = true; // collapse or expand
  boolean resetTop = true; // scroll back top
  ViewUser userToBeNotified;
  String viewName = HIERARCHICAL_VIEW_NAME;
  Configuration configToDisplay;
  ConfigItem currentItemSelected;
  ViewIcons vIcons;
  ViewSchemes vSchemes;
  TreeView tv;
  addableToTreeView theRoot;
  /**
   * These are the preferred tree sizes passed to TreeView.
   */
  static final int WIDTH = 300;
  static final int HEIGHT = 300;

  // The following color scheme is defined by default!  It can be configured
  // after the loadView() method is called!
  //
  ColorsForCanvas cfcColor = new ColorsForCanvas( 
    Color.white, // The background color
    Color.black, // The regular color used to draw lines/text
    Color.yellow ); // The highlight color 
    
  /**
   * Creates an Hierarchical View to display the Configuration Tree and ConfigItems with Options.
   * @param The Configuration view to be displayed.
   * @param The ViewUser interested in updates.
   */
  public HierarchicalView( Configuration configToDisplay, ViewUser userToBeNotified)
  {
    this.userToBeNotified = userToBeNotified;
    this.configToDisplay = configToDisplay;
  }
  
  /**
   * Creates an Hierarchical View to display the Configuration Tree.
   * @param The Configuration view to be displayed.
   * @param The ViewUser interested in updates.
   * @param the View Name
   */
  public HierarchicalView( Configuration configToDisplay, ViewUser userToBeNotified, String viewName)
  {
    this( configToDisplay, userToBeNotified);
    this.viewName = viewName;
  }

  /**
   * Load\reloads the view from the Configuration passed in in the constructor.
   */
  public void loadView()
  {
    loadView( configToDisplay);
  }

  /**
   * Do a real forced requestFocus()
   */
  public void requestFocus()
  {
    ((Component) tv).requestFocus() ;
  }

  /**
   * Select the root
   */
  public void selectRoot()
  {
    tv.selectTreeViewNode( theRoot);
    tv.showTreeViewNode( theRoot);
    ((Component) tv).requestFocus() ;
  }

  /**
   * This must run before selectRoot, refresh, expandAll or the node events, because they all use
   * tv, which is only created here.
   */
  protected void loadView( addableToTreeView theRoot)
  {
    vIcons = ViewIcons.getViewIcons( this);
    vSchemes = ViewSchemes.getViewSchemes( vIcons);
    this.theRoot = theRoot;    // The root of the tree to display.

    tv = new TreeView( this.theRoot,
                       new Dimension( WIDTH, HEIGHT), 
                       cfcColor,
                       null, // The font family
                       null, // The font style
                       vIcons.getIcon( "plus.gif"), // The expand or collapse icon
                       vIcons.getIcon( "minus.gif") );// The expand or collapse icon
  
    // This view receives the tree's selection and expand events and passes selections on to the
    // ViewUser.
    tv.addTreeViewEventListener( this);

    // Layout Tree view
    setLayout(new BorderLayout());
    add("Center", tv);
  }
  
  /**
   * This registers as an observer on every non-option item the configuration returns for this
   * view. It then expands the whole tree and forces a rebuilding refresh.
   */
  public void initializeView()
  {
    Enumeration items = configToDisplay.getConfigItems( this, true).elements();
    while ( items.hasMoreElements() )
    {
      ((ConfigItem) items.nextElement()).addObserver( this);
    }
    expandAll();
    refresh( true);
  }
  
   /**
   * Checks a particular Config Item to determine if it meets the Views criteria.
   * This method returns the Config Item or null if meets criteria, respectively. This method is
   * used by getConfigItems() to determine if a particular Config Item should be returned to its
   * caller. <BR> <BR>
   * Presently, the HierarchicalView will return the Config Item in all cases. <BR>
   * 1. If the item passed in is null. <BR>
   * 2. If the item is not an Option or Vendor Option.
   * @param the Config Item to be checked.
   * @return the Config Item passed in if it meets the views criteria, otherwise return null. 
   */
  public Object meetsCriteria( ConfigItem itemToCheck)
  {
    // return the item unless it is null, an Option, or a Vendor Option.
    return (itemToCheck instanceof Option || itemToCheck instanceof VendorOption)? null : itemToCheck;
  }

  public void refresh( boolean structureChanged)
  {
    this.structureChanged = structureChanged;
    this.resetTop = true;
    refresh();
  }

  public void refresh( boolean structureChanged, boolean resetTop)
  {
    this.structureChanged = structureChanged;
    this.resetTop = resetTop;
    refresh();
  }

  /**
   * The order matters. Rebuild first, then select, then commit, because selectItem sets
   * structureChanged when the selection changes, so the commit gets that change too.
   */
  public void refresh()
  {
    // If structure changes rebuild tree before displaying changes
    if ( structureChanged ) 
      rebuildTree();
    // Make the node selected in the tree view the one selected in IMR.
    selectItem( userToBeNotified.getNodeSelected() );
    // Server-level items scroll the view to the configuration root rather than to themselves.
    // Scrolling is skipped while the tree is collapsed.
    tv.committ( structureChanged);
    // If the top should be reset...
    if (    resetTop
         && currentItemSelected != null // Not initially set.
         && allExpanded )       // If items are collpsed then controlling view should handle refresh.
      if (    currentItemSelected instanceof Configuration
           || currentItemSelected instanceof ServerParameters
           || currentItemSelected instanceof Global
           || currentItemSelected instanceof BINLServerParameters
           || currentItemSelected instanceof BINLGlobal)
        tv.showTreeViewNode( configToDisplay);
      else
        tv.showTreeViewNode( currentItemSelected);
    // The defaults are restored so a plain refresh() won't rebuild unless something sets
    // structureChanged again.
    resetTop = true;
    structureChanged = false;
  }

  /**
   * Rebuilds Tree Display (Extenders of HierarchicalView should override this method. TreeView does
   * not support removing Tree Objects.
   */
  public void rebuildTree()
  {
  }

  /**
   * Inform the View that the Config Object and ViewUser pair is selected and that the 
   * ViewUser wishes to be updated.
   * @param ConfigItem to be selected.
   */
  protected void selectItem( ConfigItem item)
  {
    // This is an identity test, so reselecting the same item leaves the tree and the flags
    // unchanged.
    if( item != currentItemSelected )
    {
      structureChanged = true;
      tv.selectTreeViewNode( item);
      currentItemSelected = item;
    }      
  }

  /**
   * Unselects the currently selected node
   */
  public void unselect()
  {
    tv.unSelectTreeViewNode();
  } 

  /**
   * Returns the View Name.
   * @return the ViewName
   */
  public String getViewName()
  {
    return viewName;
  }

  /**
   * There is no commit here. The flag that is set makes the next refresh commit the expansion.
   */
  public void expandAll()
  {
    structureChanged = true;
    expandAll( configToDisplay, true);
    allExpanded = true;
  }

  public void collapseAll()
  {
    structureChanged = true;
    expandAll( configToDisplay, false);
    allExpanded = false;
  }
  
  //Don't need to committ to widget here as the structureChanged flag state set in the two public
  // methods will insure committ in refresh()
  private void expandAll( ConfigItem root, boolean foldNode)
  {
    // check to see if the node should be displayed in the Tree View.
    if ( root instanceof Option || root instanceof VendorOption )
      return;
      
    // Check to see if the Item should be expanded
    if( !root.hasChildren() )
      return;
      
    // Expand\Collapse current ConfigItem.
    tv.expandTreeViewNode( root, foldNode, false);
    
    // Recursion stops at leaves and at Options and VendorOptions, which the tree never shows.
    Enumeration children = root.getChildren();
    
    // Expand all children of the ConfigNode.
    while ( children.hasMoreElements() )
      expandAll( (ConfigItem)children.nextElement(), foldNode);
  }
  
  /**
   * Option and VendorOption changes are ignored because those items are not in the tree. A null
   * argument, such as when a Client is cleared, marks a change without growing the subtree.
   */
  public void update( Observable anOptions, Object afterOption )
  {
    // If no new Option is created or a deleted Option then handle mod
    if (!(afterOption instanceof Option)) 
       if (!(afterOption instanceof VendorOption)) 
       {
         // Checked because could be called from clearing a Client
         // (i.e. afterOption == null) and don't want to grow the subtree
         if( afterOption != null)
           tv.expandTreeViewNode( (addableToTreeView)anOptions, allExpanded, false );
         // This is set so the next refresh rebuilds the tree.
         structureChanged = true; 
         tv.committ( false); // It seems that the event handler from TreeView wants this
       }
  }

  public void postNodeSelected( TreeView source, addableToTreeView anItem)
  {    
    // A selection made in the tree is passed to the ViewUser with this view as its source.
    currentItemSelected = (ConfigItem)anItem;
    userToBeNotified.setNodeSelected( currentItemSelected, this);
  }

  public boolean preNodeSelected( TreeView source, addableToTreeView anItem)
  {
    return true; // Don't do anything before a Config Item has been selected!
  }

  public void postNodeExpanded( TreeView source, addableToTreeView anItem)
  {
    // Don't do anything at all after an item has been expanded!
  }

  public boolean preNodeExpanded( TreeView source, addableToTreeView anItem)
  {
    return true; // Don't do anything before a Config Item has been expanded!
  }

  public void postNodeCollapsed( TreeView source, addableToTreeView anItem)
  {
    // Don't do anything at all after the Config Item has been collapsed!
  }

  public boolean preNodeCollapsed( TreeView source, addableToTreeView anItem)
  {
    return true; // Don't do anything before the Config Item has been collapsed!
  }

  public void nodeDoubleClicked( TreeView source, addableToTreeView anItem)
  {    
    // A double click also becomes the current selection before the ViewUser is told.
    currentItemSelected = (ConfigItem)anItem;
    userToBeNotified.doubleClickOn( currentItemSelected, this);
  }
}
