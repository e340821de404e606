package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/** 
 * The second tab in the notebook used for 
 * defining a Subnet Group.
 *
 */
public class SubnetGroupPoolOrderPanel
  extends NotebookPanel
{
  private static final String COPYRIGHT =
    "(C) Copyright Sample Software Ltd. 1997, 1998.  All rights reserved.\n";
    
  private static final String TEXT_SUBNET_GROUP_POOL_ORDER =
    DHCPServerGUI.getResourceString( "TEXT_SUBNET_GROUP_POOL_ORDER" );
  
  private static final String TEXT_SUBNET_GROUP_ADDRESS_ASSIGNMENT =
    DHCPServerGUI.getResourceString( "TEXT_SUBNET_GROUP_ADDRESS_ASSIGNMENT" );
  
  private OrderPanel orderPanel;
  
  /**
   * orderPanel shares selectedList with the definition page's SelectPanel, so it orders the
   * subnets chosen there.
   */
  public SubnetGroupPoolOrderPanel( SelectedList selectedList )
  {
    super();

    // panel for ordering subnets in a subnet group
    
    orderPanel = new OrderPanel( selectedList );
    addSubPanel( orderPanel, TEXT_SUBNET_GROUP_POOL_ORDER );
 
    // panel for changing address assignment priority

	  addSubPanel( new PriorityPanel(), TEXT_SUBNET_GROUP_ADDRESS_ASSIGNMENT );
  }

  /**
   * Tab changes reach only orderPanel; the priority panel is not notified.
   */
  protected void tabDeselected()
  {
    orderPanel.tabDeselected();   
  }
  
  protected void tabSelected()
  {
    orderPanel.tabSelected();   
  }
  
}
