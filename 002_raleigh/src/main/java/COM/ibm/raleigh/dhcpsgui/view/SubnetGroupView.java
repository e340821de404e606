package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;

import com.ibm.eNetwork.onDemand.common.gui.treeView.TreeView;
import com.ibm.eNetwork.onDemand.common.gui.treeView.TreeViewEventListener;
import com.ibm.eNetwork.onDemand.common.gui.treeView.addableToTreeView;

import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/** SubnetGroupView:   Wrapper for FlatTree for SubnetGroup view
 *
 **/
public class SubnetGroupView extends HierarchicalView implements View, Observer, TreeViewEventListener {   
  private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
  static final String TEXT_SUBNET_GROUP_VIEW_HEADING =         DHCPServerGUI.getResourceString("TEXT_SUBNET_GROUP_VIEW_HEADING"); 

  ConfigItemShadow viewRoot;
  ConfigItem configRoot;

  ConfigItem lastSelectedItem;
  Vector mswLabelSet;

  Vector relevantSubnets;
  Vector relevantSubnetGroups;


    /** Create and initialize the view areas and structures
     * @Param treeRoot - Root Of Treee
     * @Param user - User to notify
     * @Exception - None
     */

    public  SubnetGroupView ( ConfigItem treeRoot, ViewUser user  )
    {
      // The cast requires treeRoot to be a Configuration. Registering as an observer means later
      // changes to the configuration reach update().
      super( (Configuration) treeRoot, user, TEXT_SUBNET_GROUP_VIEW_HEADING );
      configRoot = treeRoot;
      ((Observable)configRoot).addObserver(this);
    }

    /** Initialize the underlying structures for the view and set attributes
     * @Param None
     * @Exception - None
     */
    public void loadView () {

      // The shadow root wraps configRoot with no parent and is passed to super.loadView. The
      // listener is added only after super.loadView has run.
      viewRoot = new ConfigItemShadow(configRoot,null);
      super.loadView ( viewRoot ); 
      tv.addTreeViewEventListener( this ); 
    }

    /**
     * Initialize the underlying structures for the view and recreate the tree of nodes
     *
     * @return none
     * @exception none
     */
    public void rebuildTree(){
      // Old shadow nodes are discarded below. Clearing this lets selectItem reselect an item whose
      // node was rebuilt, instead of returning early.
      lastSelectedItem = null;

      // Force Refresh of Tree
      viewRoot.clear();

      // Attach ConfigItem to all selectable nodes
      Enumeration e = configRoot.getConfigItems( "COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup"
                                                , true  );
      ConfigItem lastCreatedItem = null;
      ConfigItemShadow ci = null;

      while (e.hasMoreElements()) {
        lastCreatedItem = (SubnetGroup) e.nextElement();
        ci = new ConfigItemShadow ( lastCreatedItem, viewRoot );        
        viewRoot.addChild(ci); // Add the subnet group to the view        

        Enumeration es = lastCreatedItem.getConfigItems( "COM.ibm.raleigh.dhcpsgui.biz.Subnetwork", false );

        while (es.hasMoreElements()) {
          lastCreatedItem = (Subnetwork) es.nextElement();          
          ci.addChild( new ConfigItemShadow ( lastCreatedItem, ci ) );          
        }
      }

      // The tree is kept fully expanded; collapseAll does nothing to undo this.
      expandAll();
      allExpanded = true;

    }

    /**
     * Select a particular node in the tree.
     *  Trust that it has been initialized and inserted before attempting
     * to select it.
     * @param ConfigItem - Node to select
     * @return none
     * @exception none
     */
    protected void selectItem( ConfigItem ci ) {

      // Selecting the item that is already selected does nothing.
      if ( ci == lastSelectedItem ) return;

      // Search for matching subgroup.. It should always be found
      boolean found = false;

      // Only subnetworks and subnet groups are searched for. Any other item leaves the selection
      // and lastSelectedItem unchanged.
      if (ci instanceof COM.ibm.raleigh.dhcpsgui.biz.Subnetwork || ci instanceof COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup ) 
      {
        ConfigItemShadow fltSelected = null;
        Enumeration e = viewRoot.getChildren();

        while ( e.hasMoreElements() && !found ) {
          ConfigItemShadow ci2 = ( ConfigItemShadow ) e.nextElement();
          // Matching is by identity, not equals(). The break also ends the outer loop, because
          // found is tested there.
          if ( ci == ci2.getConfigItem() ) { fltSelected = ci2; found = true; break; }

          // Second-level nodes hold only subnetworks, so they are searched only when a subnetwork
          // is wanted.
          if ( ci instanceof COM.ibm.raleigh.dhcpsgui.biz.Subnetwork ) {
            Enumeration e2 = ci2.getChildren();

            while ( e2.hasMoreElements() && !found ) {
              ConfigItemShadow fltSelected2 = ( ConfigItemShadow ) e2.nextElement();
              if ( ci == fltSelected2.getConfigItem() ) 
              {
                fltSelected = fltSelected2;
                found = true;
                break;
              } 
            }
          }
        }

        // If no node wraps ci, neither the tree selection nor lastSelectedItem changes.
        if ( found ) {
          lastSelectedItem = ci;
          tv.selectTreeViewNode ( fltSelected ); 
        } 
      }
    }




    /** No operation, because everything will always be expanded.
     * @param None
     * @Exception none
     */
    public void collapseAll () {};


    /** Ensure that all nodes under this views control are expanded 
     * @Param None
     * @Exception None
     */
    public void expandAll () {
      // Expands every top-level node and flags the structure as changed.
      Enumeration e = viewRoot.getChildren();
      while ( e.hasMoreElements() )  {
        tv.expandTreeViewNode ( (addableToTreeView) e.nextElement(), true, false ) ; //all
      }
      structureChanged = true;
    }

    /** Observer handler for view.   Called by biz object indicating change
      * of internal data.  Notify viewUser that tree structure has changed
      * @param Observable - Biz object that was changed
      * @param Object - Nothing see docs
      * @Exception none
      */
    public void update(Observable o, Object data) {
      // This only marks the structure as changed. The tree is not rebuilt here.
      structureChanged = true;
    }


    /** Event handler for view.   Called by TreeView object indicating that a node
      * has been selected.
      * @param TreeView - tree that generated it
      * @param addableToTreeView - Node selected in tree
      * @Exception none
      */
    public void postNodeSelected(TreeView tv,addableToTreeView n) {

      // The cast holds because rebuildTree adds only ConfigItemShadow nodes.
      ConfigItemShadow selectedNode = ( ConfigItemShadow ) n;
      ConfigItem userSelectedObject = selectedNode.getConfigItem();
      userToBeNotified.setNodeSelected ( userSelectedObject, this);
    }

    /** Event handler for view.   Called by TreeView object indicating that a node
      * has been double-clicked.
      * @param TreeView - tree that generated it
      * @param addableToTreeView - Node double-clicked in tree
      * @Exception none
      */
    public void nodeDoubleClicked(TreeView tv,addableToTreeView n) {

      ConfigItemShadow selectedNode = ( ConfigItemShadow ) n;
      ConfigItem userSelectedObject = selectedNode.getConfigItem();
     userToBeNotified.doubleClickOn ( userSelectedObject, this);

    }


    /** Event handler for view.   Required method to meet TreeViewEventListener.
      * @param TreeView - tree that generated it
      * @param addableToTreeView - Node selected in tree
      * @Exception none
      */
    public boolean preNodeSelected(TreeView tv,addableToTreeView n) {
      // Always true; this view places no condition on selection.
      return true;
    }

    /** Event handler for view.   Required method to meet TreeViewEventListener.
      * @param TreeView - tree that generated it
      * @param addableToTreeView - Node selected in tree
      * @Exception none
      */
    public void postNodeExpanded(TreeView tv,addableToTreeView n){};

    /** Event handler for view.   Required method to meet TreeViewEventListener.
      * @param TreeView - tree that generated it
      * @param addableToTreeView - Node selected in tree
      * @Exception none
      */
    public boolean preNodeExpanded(TreeView tv,addableToTreeView n) {
      // Always true; this view places no condition on expansion.
      return true;
    }

    /** Event handler for view.   Required method to meet TreeViewEventListener.
      * @param TreeView - tree that generated it
      * @param addableToTreeView - Node selected in tree
      * @Exception none
      */
    public void postNodeCollapsed(TreeView tv,addableToTreeView n){}

    /** Event handler for view.   Required method to meet TreeViewEventListener.
      * @param TreeView - tree that generated it
      * @param addableToTreeView - Node selected in tree
      * @Exception none
      */
    public boolean preNodeCollapsed(TreeView tv,addableToTreeView n) 
    { 
      // Always true; this view places no condition on collapse.
      return true; 
    }

  }
