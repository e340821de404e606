/*
 * Builds the first page of the subnet-group notebook from a name sub-panel and a selection
 * sub-panel that shares the notebook's SelectedList. Only the selection sub-panel is told when the
 * tab is selected or deselected.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/** 
 * The first tab in the notebook used for 
 * defining a Subnet Group.
 *
 */

public class SubnetGroupDefinitionPanel
  extends NotebookPanel
{
  private static final String COPYRIGHT =
    "(C) Copyright Sample Software Ltd. 1997, 1998.  All rights reserved.\n";
    
  private static final String TEXT_SUBNET_GROUP_BOX1TITLE =
    DHCPServerGUI.getResourceString( "TEXT_SUBNET_GROUP_BOX1TITLE" );

  private static final String TEXT_SUBNET_GROUP_BOX2TITLE =
    DHCPServerGUI.getResourceString( "TEXT_SUBNET_GROUP_BOX2TITLE" );
    
  private SelectPanel selectPanel;
  
  public SubnetGroupDefinitionPanel( SelectedList selectedList )
  {
    addSubPanel( new NamePanel(), TEXT_SUBNET_GROUP_BOX1TITLE );
    
    selectPanel = new SelectPanel( selectedList );

    addSubPanel( selectPanel, TEXT_SUBNET_GROUP_BOX2TITLE );
  }

  public boolean saveState()
  {
    boolean rc = super.saveState();

    // The item is reparented to the notebook's global item only when the base save reports
    // success. A failed save leaves setItemParent uncalled.
    if ( rc )
      callingNotebook.setItemParent( callingNotebook.getGlobal() );

    return rc;
  }

  protected void tabDeselected()
  {
    selectPanel.tabDeselected();
  }
  
  protected void tabSelected()
  {
    selectPanel.tabSelected();
  }

}
