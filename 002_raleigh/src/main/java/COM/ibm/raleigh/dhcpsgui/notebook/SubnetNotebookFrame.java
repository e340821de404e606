/*
 * Builds a four-page subnet notebook with definition, options, miscellaneous and client-support
 * tabs in that order, then runs the shared setup titled with the subnet-name text. The options
 * page comes from ArchOptionsPanel.getOptionsPanel() instead of a new instance, and the
 * miscellaneous page is given this frame. handleHelp picks a help topic by matching the current
 * tab name against each page title, falling back to the definition topic, and then calls
 * processTabSwitch with null.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class SubnetNotebookFrame
  extends NotebookFrameWithOptionsPanel
{
  public  static final String s =
    "(C) Copyright Sample Software Ltd. 1997, 1998.  All rights reserved.\n";

  /**
   * Equals the four addPage calls below and is passed to the superclass constructor as its first
   * argument.
   */
  private static final int NUM_TABS = 4;
  
  private static final String TEXT_TAB_SUBNET_DEFINITION = 
    DHCPServerGUI.getResourceString( "TEXT_TAB_SUBNET_DEFINITION" );
  private static final String TEXT_TAB_MISC = 
    DHCPServerGUI.getResourceString( "TEXT_TAB_MISC" );
  private static final String TEXT_NAME_SUBNET = 
    DHCPServerGUI.getResourceString( "TEXT_NAME_SUBNET" );
  private static final String TEXT_TAB_CLIENT_SUPPORT = 
    DHCPServerGUI.getResourceString( "TEXT_TAB_CLIENT_SUPPORT" );
  
  public SubnetNotebookFrame()
  {
    super( NUM_TABS, 640, 430, 0, 20 );
      
    // add Subnet Definition panel
    
    super.addPage( new SubnetDefinitionPanel(), TEXT_TAB_SUBNET_DEFINITION );
      
    // add Options panel

    super.addPage( ArchOptionsPanel.getOptionsPanel(), NotebookFrameWithOptionsPanel.TEXT_TAB_OPTIONS );

    // add Miscellaneous panel

    super.addPage( new MiscellaneousPanel( true, this ), TEXT_TAB_MISC );

    // add Client Support panel

    super.addPage( new ClientSupportPanel(), TEXT_TAB_CLIENT_SUPPORT );
    
    // set up the rest of this notebook in the usual way
 
    setupNotebook( TEXT_NAME_SUBNET );
  }

 
  public void handleHelp()
  {
    super.setBanner( super.helpInstructions );

    if ( super.currentTabName.equals( NotebookFrameWithOptionsPanel.TEXT_TAB_OPTIONS ) )

      super.helpFrame.showHelp( "DHSCNBZO.HTM#HDRDHOPT01" );

    else if ( super.currentTabName.equals( TEXT_TAB_MISC ) )

      super.helpFrame.showHelp( "DHSCNBZM.HTM#HDRDDNSBOO" );

    else if ( super.currentTabName.equals( TEXT_TAB_CLIENT_SUPPORT ) )

      super.helpFrame.showHelp( "DHSCNBZC.HTM#HDRCLNTSUP" );

    else 

      super.helpFrame.showHelp( "DHSCNBGS.HTM#HDRDHPUL01" );

    super.processTabSwitch( null );
  }

}
