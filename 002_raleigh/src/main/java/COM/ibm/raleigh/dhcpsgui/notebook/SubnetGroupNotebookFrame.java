/*
 * Builds a two-page notebook window for a subnet group: a definition page and a pool-order page.
 * Both pages get the same SelectedList, so the subnets picked on one page are the ones the other
 * page orders. Before the generic initialization runs, that list is filled from the configuration
 * and the group being edited. On each real tab switch, the page being left is told it is
 * deselected before the page being shown is told it is selected. The help topic is chosen from the
 * current tab name.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.NotebookUser;

import com.ibm.eNetwork.onDemand.common.gui.tabView.TabView;
import com.ibm.eNetwork.onDemand.common.gui.tabView.TabViewNode;

import java.awt.Panel;

/** 
 * Displays a notebook with two pages used for 
 * defining a Subnet Group.
 *
 */

public class SubnetGroupNotebookFrame
  extends NotebookFrame
{
  private static final String COPYRIGHT =
    "(C) Copyright Sample Software Ltd. 1997, 1998.  All rights reserved.\n";
    
  protected static final String TEXT_SUBNET_GROUP_TAB_GROUP_DEFINITION =
    DHCPServerGUI.getResourceString( "TEXT_SUBNET_GROUP_TAB_GROUP_DEFINITION" );

  protected static final String TEXT_SUBNET_GROUP_TAB_SUBNET_ORDER =
    DHCPServerGUI.getResourceString( "TEXT_SUBNET_GROUP_TAB_SUBNET_ORDER" );

  protected static final String SUBNET_GROUP__NOTEBOOK_TITLE =
    DHCPServerGUI.getResourceString( "TEXT_SUBNET_GROUP_NOTEBOOK_TITLE" );

  private SubnetGroupDefinitionPanel definition;
  private SubnetGroupPoolOrderPanel order;

  /**
   * Created once here and handed to both pages, so changes made through one page are visible to
   * the other.
   */
  private SelectedList selectedList = new SelectedList( 5 );

  /**
   * Page shown last. It starts null, so the first preTabSelected call with a non-null page counts
   * as a switch.
   */
  private Panel currentPanel;
 
  public SubnetGroupNotebookFrame()
  {
    // call superclass constructor

    super( 2, 500, 400, 10, 10 );

    // construct the two notebook pages

    definition = new SubnetGroupDefinitionPanel( selectedList );
    order = new SubnetGroupPoolOrderPanel( selectedList );

    // add the two notebook pages to the notebook

    super.addPage( definition, TEXT_SUBNET_GROUP_TAB_GROUP_DEFINITION );
    super.addPage( order, TEXT_SUBNET_GROUP_TAB_SUBNET_ORDER );

    // set up the rest of the notebook

    setupNotebook( SUBNET_GROUP__NOTEBOOK_TITLE );

  }
  //---------------------------------------------------------------------
  public boolean initializeNotebook( ConfigItem item,
  																			ConfigItem groupItemElement,
                                        Configuration config,
                                        Global global,
                                        NotebookUser user, 
                                        boolean newNotebook )
  {
    // The cast requires groupItemElement to be a SubnetGroup; any other type throws
    // ClassCastException. The list is filled before super.initializeNotebook, so it is already
    // populated when the generic initialization runs.
    selectedList.populate( config, (SubnetGroup)groupItemElement );

    // initialize the notebook for the general stuff.

    return super.initializeNotebook( item, groupItemElement, config, global,
      user, newNotebook );
  }
  //-------------------------------------------------------------------------
  public void handleHelp()
  {
    super.setBanner( super.helpInstructions );

    if ( super.currentTabName.equals( TEXT_SUBNET_GROUP_TAB_SUBNET_ORDER ) )

      super.helpFrame.showHelp( "DHSCNBMO.HTM#HDRDHWR5B" );

    else

      super.helpFrame.showHelp( "DHSCNBMG.HTM#HDRDHWR1A" );

  }
  //---------------------------------------------------------------------
  public boolean preTabSelected( TabView tabView, TabViewNode nextNode )
  {
    Panel newPanel = nextNode.getPanel();

    // Selecting the tab already shown does nothing here, and pack and show run only on a real
    // change. The leaving page is always notified before the entering one.
    if ( newPanel != currentPanel )
    {
      if ( newPanel == order )
      {
        definition.tabDeselected();
        order.tabSelected();
      }
      else if ( newPanel == definition )
      {
        order.tabDeselected();
        definition.tabSelected();
      }

      currentPanel = newPanel;

      pack();
      show();
    }

    return super.preTabSelected( tabView, nextNode );
  }
}
