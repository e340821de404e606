/*
 * Shows and edits a subnet's name, address, mask and address-pool range in five text fields laid
 * out on a grid. initializePanel must run first: it stores the Subnetwork and the owning notebook,
 * and records whether the subnet and its pool range are already valid. populatePanel then copies
 * the subnet's values into the fields, using an empty string for any null value. saveState writes
 * the fields back into the subnet in a fixed order: alias, address, mask, combined subnet check,
 * pool start, pool end and pool check. It stops at the first failure and reports it through the
 * notebook, labelled with the field at fault.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.text.MessageFormat;

public class SubnetInfoPanel
  extends NotebookPanel
{
  public static final String s =
    "(C) Copyright Sample Software Ltd. 1997, 1998.  All rights reserved.\n";

  private static final String 
    TEXT_SUBNET_NAME = DHCPServerGUI.getResourceString( "TEXT_SUBNET_NAME" );
  private static final String 
    TEXT_SUBNET_ADDR = DHCPServerGUI.getResourceString( "TEXT_SUBNET_ADDR" );
  private static final String 
    TEXT_SUBNET_MASK = DHCPServerGUI.getResourceString( "TEXT_SUBNET_MASK" );  
  private static final String 
    TEXT_RANGE = DHCPServerGUI.getResourceString( "TEXT_RANGE" );
  private static final String 
    TEXT_FROM = DHCPServerGUI.getResourceString( "TEXT_FROM" );
  private static final String 
    TEXT_TO = DHCPServerGUI.getResourceString( "TEXT_TO" );
  private static final String
    ERROR_GENERATED_SUBNET_MASK = 
      DHCPServerGUI.getResourceString( "ERROR_GENERATED_SUBNET_MASK" );
  private static final String
    TEXT_INVALID_CHAR = 
      DHCPServerGUI.getResourceString("TEXT_INVALID_CHAR");
  private TextField name = new TextField( 16 );
  private TextField address = new TextField( 16 );
  private TextField mask = new TextField( 16 );
  private TextField poolstart = new TextField( 16 );
  private TextField poolend = new TextField( 16 );
  /**
   * These flags hold the outcome of the last check. initializePanel sets them, and validateSubnet
   * and validateRange update them.
   */
  private boolean validsubnet;
  private boolean validrange;

  public SubnetInfoPanel()
  {
  }

  public void initializePanel( ConfigItem newSubnet,
                               NotebookFrame notebook )
  {
    // The cast requires newSubnet to be a Subnetwork. populatePanel, saveState and both validators
    // dereference subnet and parentFrame, so they must not run before this.
    subnet = (Subnetwork)newSubnet;
    parentFrame = notebook;
    
    if ( !subnet.isValidSubnet() )
    {
      validsubnet = false;
      validrange = false;
    }
    else
    {
      validsubnet = true;
      
      if ( subnet.isPoolRangeValid() )
        validrange = true;
    }
  }
  
  public void populatePanel()
  {
    if ( subnet.getAlias() != null )
      name.setText( subnet.getAlias() );
    else
      name.setText( "" );
    
    if ( subnet.getAddress() != null )
      address.setText( subnet.getAddress() );
    else
      address.setText( "" );
    
    if ( subnet.getSubnetMask() != null )
      mask.setText( subnet.getSubnetMask() );
    else
      mask.setText( "" );
    
    if ( subnet.getPoolRangeStart() != null )
      poolstart.setText( subnet.getPoolRangeStart() );
    else
      poolstart.setText( "" );
    
    if ( subnet.getPoolRangeEnd() != null )
      poolend.setText( subnet.getPoolRangeEnd() );
    else
      poolend.setText( "" );
     
  }

  public void setExcludedPanel( NotebookPanel panel )
  { 
    excluded = panel;
  }

  public boolean saveState()
  {
    boolean rc = false;

    // The alias is set first. A non-null Message means the setter rejected it, and the remaining
    // checks are then skipped, so only one error is shown at a time.
    Message msg = ((ConfigItem)subnet).setAlias( name.getText() );

    if ( msg != null )
    {
      msg.setLocation( TEXT_SUBNET_NAME + " " );
      parentFrame.displayError( msg );
    }

    // check if we have a # in the alias field
    
    else if ( name.getText().indexOf( "#" ) != -1 ) {
    	
    	System.out.println("error with alias");
    	
    	// MessageFormat replaces {0} in the localized template with the name label and {1} with
    	// "#".
    	Object[] keywords = {TEXT_SUBNET_NAME, "#"};
      parentFrame.displayError( new Message(MessageFormat.format( TEXT_INVALID_CHAR, keywords )) );
    }
    
    else
    {
      rc = validateSubnet();
      
      // The pool range is checked only after the address and mask are accepted; otherwise rc stays
      // false.
      if ( rc != false )
        rc = validateRange();
    }

    return rc;
  }

  public boolean validateSubnet()
  {
    // The notebook is notified of a change before any check runs, so the notification happens
    // whether or not validation passes.
    parentFrame.somethingChanged();
    
    // Reset up front so that every failure path leaves validsubnet false; only the final success
    // branch sets it to true.
    validsubnet = false;
    
    Message msg = subnet.setAddress( address.getText() );

    if ( msg != null )
    {
      msg.setLocation( TEXT_SUBNET_ADDR );
      parentFrame.displayError( msg );
    }
    else
    {
      msg = subnet.setSubnetMask( mask.getText() );

      if ( msg != null )
      {
        // When the mask setter returns the generated-mask message, both fields are reloaded from
        // the subnet so they show the values it now holds. The message is still displayed and
        // false is still returned.
        if ( msg.getText().equals( ERROR_GENERATED_SUBNET_MASK ) )
        {
          address.setText( subnet.getAddress() );
          mask.setText( subnet.getSubnetMask() );
        }
        
        msg.setLocation( TEXT_SUBNET_MASK );
        parentFrame.displayError( msg );
      }
      else
      {
        // The address and mask were each accepted on their own; this checks them together. A
        // failure here is reported against the mask field.
        msg = subnet.validateSubnet();

        if ( msg != null )
        {
          msg.setLocation( TEXT_SUBNET_MASK );
          parentFrame.displayError( msg );
        }
        else
        {
          validsubnet = true;
          return true;
        }
      }
    }
    
    return false;
  }
  
  public boolean validateRange()
  {
    parentFrame.somethingChanged();
    // Each step returns at the first failure and sets validrange to false. Because the order is
    // start, end, then validatePool, the pool check runs only once both endpoints are accepted.
    Message msg = subnet.setPoolRangeStart( poolstart.getText() );
    
    if ( msg != null )
    {
      msg.setLocation( TEXT_FROM );
      parentFrame.displayError( msg );
      validrange = false;
      return false;
    }
   
    msg = subnet.setPoolRangeEnd( poolend.getText() );

    if ( msg != null )
    {
      msg.setLocation( TEXT_TO );
      parentFrame.displayError( msg );
      validrange = false;
      return false;
    }

    msg = subnet.validatePool();
     
    if ( msg != null )
    {
      msg.setLocation( TEXT_RANGE );
      parentFrame.displayError( msg );
      validrange = false;
      return false;
    }
    else
    {
      validrange = true;
      return true;
    }
  }

  /**
   * The single GridBagConstraints object is reused, so each setting carries over until it is
   * changed. Rows 0 to 2 put a right-aligned label in column 0 and a left-aligned field from
   * column 2 to the row end. Row 3 places the range label, the From label, the start field, the To
   * label and the end field from left to right.
   */
  public void layoutPanel( Font buttonFont, Font simpleFont )
  {
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    Label l;

    setFont( buttonFont );
    setLayout( gridbag );

    l = new Label( TEXT_SUBNET_NAME );
    Label a = new Label( TEXT_SUBNET_ADDR );
    Label s = new Label( TEXT_SUBNET_MASK );
          
    //Now we need to lay out and position the fields based
    // on a GridBag Layout      
            
    // Subnet name
    
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.insets = new Insets( 1, 1, 1, 1 );
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.anchor = GridBagConstraints.NORTHEAST;
    
    gridbag.setConstraints( l, c );
    add( l );
    
    c.gridx = 2;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHWEST;
    
    gridbag.setConstraints( name, c );
    add( name );
    
    // Subnet address
    
    c.gridx = 0;
    c.gridy = 1;
    c.gridwidth = 1;
    c.anchor = GridBagConstraints.NORTHEAST;
    
    gridbag.setConstraints( a, c );
    add( a );
    
    c.gridx = 2;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHWEST;
    
    gridbag.setConstraints( address, c );
    add( address );
    
    // Subnet mask
    
    c.gridx = 0;
    c.gridy = 2;
    c.gridwidth = 1;
    c.anchor = GridBagConstraints.NORTHEAST;
    
    gridbag.setConstraints( s, c );
    add( s );
    
    c.gridx = 2;     
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHWEST;
    
    gridbag.setConstraints( mask, c );
    add( mask );

    // Pool range header

    l = new Label( TEXT_RANGE + " " );

    c.gridx = 0;
    c.gridy = 3;
    c.gridwidth = 1;
    c.anchor = GridBagConstraints.NORTHEAST;

    gridbag.setConstraints( l, c );
    add( l );
    
    // Pool range start

    l = new Label( TEXT_FROM + " " );

    // RELATIVE places each following component just after the previous one in row 3. gridwidth
    // stays 1 until the end field, which takes REMAINDER to close the row.
    c.gridx = GridBagConstraints.RELATIVE;
    c.anchor = GridBagConstraints.NORTHEAST;

    gridbag.setConstraints( l, c );
    add( l );

    c.anchor = GridBagConstraints.NORTHWEST;

    gridbag.setConstraints( poolstart, c );
    add( poolstart );

    // Pool range end 

    l = new Label( TEXT_TO + " " );

    c.anchor = GridBagConstraints.NORTHEAST;

    gridbag.setConstraints( l, c );
    add( l );

    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHWEST;

    gridbag.setConstraints( poolend, c );
    add( poolend );

  }

  private Subnetwork subnet = null;
  private NotebookFrame parentFrame = null;
  private NotebookPanel excluded;
}
