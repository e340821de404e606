package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DomainNameAndIpAddress;
import COM.ibm.raleigh.ddnssgui.common.DomainNameAndIpAddressList;
import COM.ibm.raleigh.ddnssgui.common.ListPanel;
import COM.ibm.raleigh.ddnssgui.common.ListPanelGrid;
import COM.ibm.raleigh.ddnssgui.common.ListPanelUser;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * List panel whose rows each hold host name, domain and optional IP address joined by the list's
 * text separator. Converts between those rows and DomainNameAndIpAddress objects.
 */
public class DomainNameAndIPListPanel extends ListPanel
{

   private static final String cStmt1 =
   "(c) Copyright Acme Ltd 1997. All rights reserved.\n";


   /**
    * Returned by getHostListIndex when no row matches.
    */
   public static final int NOT_FOUND = -1;
   /**
    * Modes for isInList. Any other mode makes it return false.
    */
   public static final int CHECK_ALL = 0;
   public static final int NO_ADDRESS_CHECK = 1;

   /**
    * Placeholders needed by the super constructor, which runs before the resources field is set.
    * setFieldLabels replaces them.
    */
   private static final String[] labels =
   {
      "",
      "",
      ""
   };

   private static final int THREE_FIELDS = 3;
   private static final int NUM_LABELS = 3;
   //  All field numbers are numbered from zero.
   public static final int DOMAIN_FIELD = 0;
   public static final int HOST_FIELD = 1;
   public static final int IP_ADDR_FIELD = 2;

   private ListPanelUser parent;
   private ResourceBundle resources;
   private msgBox invalidHostBox;
   private msgBox invalidAddrBox;

    public DomainNameAndIPListPanel( ListPanelUser parent, ResourceBundle rb,
                                     String listName, int listSize, String instructions,
                                     ListPanelGrid lgb, String helpFileName )
    {
       // The parent must also be a Container, or the cast throws ClassCastException.
       super( ( Container )parent, rb, listName, labels, listSize, instructions, lgb, helpFileName );
       this.parent = parent;
       resources = rb;
       // Has to follow the resources assignment because the labels come from the bundle.
       setFieldLabels( );
       super.setMultipleMode( false );
    }


   public DomainNameAndIpAddress getDomainNameAndIP()
   {
     return( new DomainNameAndIpAddress( getHostName(),
                                         getIPAddr(),
                                         getDomainName( ) ) );
   }

   //+------------------------------------------------------------------
   //|  Sets the host, IP address and domain.
   //+------------------------------------------------------------------

   public void setDomainNameAndIP( DomainNameAndIpAddress address )
   {
     // Host and domain are stored lower-case. The address is stored as given.
     setHostName( address.getFqName().toLowerCase() );
     setIPAddr( address.getIpAddress() );
     setDomainName( address.getDomainName().toLowerCase() );
   }

   //+------------------------------------------------------------------
   //|   Given a string in the format returned by the ListPanel
   //|      handle it for the HostEntry in the format.
   //+------------------------------------------------------------------

   public DomainNameAndIpAddress getDomainNameAndIP( int where )
   {
      DomainNameAndIpAddress domainAndIP;
      StringTokenizer st;
      String defaultString = new String( "" );
      String fqName = null;
      String domainName = null;
      String ipAddr = null;

      // Each row needs at least two tokens, host then domain, or nextToken throws
      // NoSuchElementException. StringTokenizer merges consecutive separators, so an empty piece
      // does not produce a token.
      st = new StringTokenizer( super.getItem( where ), super.getTextSeparator( ) );

      fqName = new String( st.nextToken().toLowerCase() );
      domainName = new String( st.nextToken().toLowerCase() );

      // Rows without a third token yield an address of "".
      if ( st.hasMoreTokens( ) ) // IP address may not yet have been obtained.
        ipAddr = new String( st.nextToken() );
      else
        ipAddr = defaultString;

      domainAndIP = new DomainNameAndIpAddress( fqName,
                                                ipAddr,
                                                domainName );

      return( domainAndIP );
   }

   //+------------------------------------------------------------------
   //|   Returns all the host's current domain and name addresses into
   //|     a list object.
   //+------------------------------------------------------------------

   public DomainNameAndIpAddressList getDomainNameAndIPList()
   {
      String fullList[ ] = null;
      DomainNameAndIpAddressList domainAndIPList = null;
      StringTokenizer st;
      String fqName = null;
      String domainName = null;
      String ipAddr = null;
      String defaultString = new String( "" );

      // No rows gives null, not an empty list. Every caller in this class checks for null.
      int numItems = getItemCount();

      if ( numItems > 0 )
      {
        domainAndIPList = new DomainNameAndIpAddressList();
        fullList = new String[numItems];
        fullList = super.getItemList();

        for ( int i = 0; i < numItems; i++ )
        {
          st = new StringTokenizer( fullList[ i ], super.getTextSeparator() );
          fqName = new String( st.nextToken().toLowerCase() );
          domainName = new String( st.nextToken().toLowerCase() );
          if ( st.hasMoreTokens( ) ) // IP address may not yet have been obtained.
            ipAddr = new String( st.nextToken() );
          else
            ipAddr = defaultString;
          domainAndIPList.add( fqName, ipAddr, domainName );
        }
      }

      return( domainAndIPList );
   }

   //+------------------------------------------------------------------
   //|    Sets the host's current  domain and ip addresses
   //|     from a list object.
   //+------------------------------------------------------------------

   public void setDomainNameAndIPList( DomainNameAndIpAddressList domainAndIPList )
   {
      // Null or empty input adds nothing. Existing rows are kept, and new entries are appended
      // after them.
      if ( domainAndIPList != null )
      {
        if ( !domainAndIPList.isEmpty() )
        {
          for ( int i = 0; i < domainAndIPList.size(); i++ )
            super.addItem( domainAndIPList.get( i ).getNameDomainAndIpAddr(
                                                 super.getTextSeparator() ) );
        }
      }
   }

   //+------------------------------------------------------------------
   //|    Adds a domain address for a particular host.
   //+------------------------------------------------------------------

   public void addToDomainNameAndIPList( DomainNameAndIpAddress domainAndIP )
   {
      // The three input fields are cleared after the add so the next entry starts blank.
      super.addItem( domainAndIP.getNameDomainAndIpAddr( super.getTextSeparator() ) );

      setDomainName("");
      setHostName("");
      setIPAddr("");

   }

   //+------------------------------------------------------------------
   //|    Replaces the list entry of a particular host.
   //+------------------------------------------------------------------

   public void replaceHostInList( DomainNameAndIpAddress domainAndIP )
   {
      // Matching is by host and domain ignoring case, so the address in the row can be replaced.
      int where = getHostListIndex( domainAndIP );

      super.replaceItem( domainAndIP.getNameDomainAndIpAddr( super.getTextSeparator() ), where );

   }

   //+------------------------------------------------------------------
   //|   Returns true when the Host field is empty
   //+------------------------------------------------------------------

   public boolean isHostNameEmpty( )
   {
      return( super.isTextFieldEmpty( HOST_FIELD ) );
   }

   //+------------------------------------------------------------------
   //|   Returns true when the domain field is empty
   //+------------------------------------------------------------------

   public boolean isDomainNameEmpty( )
   {
      return( super.isTextFieldEmpty( DOMAIN_FIELD ) );
   }


   //+------------------------------------------------------------------
   //|   Returns true when the ip address field is empty
   //+------------------------------------------------------------------

   public boolean isIPAddressEmpty( )
   {
      return( super.isTextFieldEmpty( IP_ADDR_FIELD ) );
   }

   //+------------------------------------------------------------------
   //|   Given a particular host address, search the list of addresses
   //|   for that host, and return the index in the list, if found.
   //|   If not found return a -1. The find involves both the domainName
   //|   and the hostname qualified.
   //+------------------------------------------------------------------

   public int getHostListIndex( DomainNameAndIpAddress host )
   {
      // Matching ignores case and the IP address. The first matching row's index is returned.
      int retValue = NOT_FOUND;
      int numHosts = 0;
      DomainNameAndIpAddressList dnipList;
      String hostName = null;
      String domainName = null;

      if ( host != null )
      {
        hostName = host.getFqName().toLowerCase();
        domainName = host.getDomainName().toLowerCase();

        dnipList = getDomainNameAndIPList();

        if ( dnipList != null )
          numHosts = dnipList.size();

        for ( int i = 0; ( i < numHosts ) && ( retValue == NOT_FOUND ); i++ )
        {
           if (( dnipList.get(i).getDomainName().toLowerCase().compareTo( domainName ) == 0 ) &&
               ( dnipList.get(i).getFqName().toLowerCase().compareTo( hostName ) == 0 ))
              retValue = i;
        }

      }

      return( retValue );
   }

   //+------------------------------------------------------------------
   //|   Given a particular host address, search the list of hosts
   //|   for that host, and return true or false.
   //|
   //|   @param  mode  The input flags to indicate whether to check for
   //|                 just the domain and name, or to check for the
   //|                 address as well. The domain and host is
   //|                 still searched for regardless.
   //+------------------------------------------------------------------

   public boolean isInList( DomainNameAndIpAddress host, int mode )
   {
      boolean retValue = false;
      int numHosts = 0;
      DomainNameAndIpAddressList dnipList;
      String hostName = null;
      String domainName = null;

      // A null host always gives false.
      if ( host != null )
      {
        dnipList = getDomainNameAndIPList();

        hostName = host.getFqName().toLowerCase();
        domainName = host.getDomainName().toLowerCase();

        if ( dnipList != null )
          numHosts = dnipList.size();

        // CHECK_ALL relies on DomainNameAndIpAddress.equals, so any address difference counts.
        // NO_ADDRESS_CHECK compares only host and domain, ignoring case.
        if ( mode == CHECK_ALL )
        {
           for ( int i = 0; ( i < numHosts ) && ( retValue != true ); i++ )
           {
              if ( dnipList.get(i).equals( host ) )
                 retValue = true;
           }

        } else if ( mode == NO_ADDRESS_CHECK ) {

           for ( int i = 0; ( i < numHosts ) && ( retValue != true ); i++ )
           {
               if (( dnipList.get(i).getDomainName().toLowerCase().compareTo( domainName ) == 0 ) &&
                   ( dnipList.get(i).getFqName().toLowerCase().compareTo( hostName ) == 0 ))
                  retValue = true;
           }
        }
      }

      return( retValue );
   }

   //+------------------------------------------------------------------
   //|  Do field validation of the current fields.
   //+------------------------------------------------------------------
   public boolean validateFields( String host, String address )
   {
     boolean validStatus = true;

     // The host is checked first. Only the first failing field gets a message, selection and
     // focus.
     if ( !TcpipValidation.IsValidFQTcpipName( host ) )
     {
        invalidHostBox = new msgBox( resources, resources.getString( "APP_TITLE" ),
                                      resources.getString("INVALID_HOST_NAME_TEXT"),
                                      1, true );
        selectAll( DomainNameAndIPListPanel.HOST_FIELD );
        requestFocus( DomainNameAndIPListPanel.HOST_FIELD );
        validStatus = false;
     } else if ( !TcpipValidation.IsValidTcpipAddr( address ) ) {
        invalidAddrBox = new msgBox( resources, resources.getString( "APP_TITLE" ),
                                      resources.getString("INVALID_IP_ADDR_TEXT"),
                                      1, true );
        selectAll( DomainNameAndIPListPanel.IP_ADDR_FIELD );
        requestFocus( DomainNameAndIPListPanel.IP_ADDR_FIELD );
        validStatus = false;
     }

     return( validStatus );
   }


   //+------------------------------------------------------------------
   //|  Local routine to handle the events from a button.
   //+------------------------------------------------------------------

   private void handleButton( Button source )
   {
      //  React to various buttons.
      if (source == super.getAddButton()) //  Handle the add button event.
      {
         handleAdd();
      } else if (source == super.getRemoveButton()) { //  Handle the remove button event.

         super.handleRemove();
      }
   }

   //+------------------------------------------------------------------
   //|   Local routine to validate and add the hostName and domain
   //|   to the list if fields can pass validation checks.
   //+------------------------------------------------------------------

   protected void handleAdd()
   {
     boolean valid = true;
     int oneField = 1;
     int whereField = 1;
     String hostNameText;
     String domainText;
     String addrText;
     boolean mode = true;

     hostNameText = new String( getHostName().toLowerCase() );
     addrText = new String( getIPAddr() );

     // Validation runs before the domain lookup; a name that fails it is not sent to the server
     // for the uniqueness check. The duplicate check below runs either way for other parents.
     valid = validateFields( hostNameText, addrText );

     domainText = new String( getDomainName() );
     // For an AddHostFrame parent, the frame's domain replaces whatever was typed in the domain
     // field. For other parents, domainText is the typed domain field.
     if ( parent instanceof AddHostFrame )
     {
        setDomainName( ((AddHostFrame)parent).getFullyQualifiedDomainName().toLowerCase() );
        domainText = new String( getDomainName() );
        // When the frame reports the host as not unique in the domain, nothing is added and no
        // message is shown here.
        mode =  valid && ((AddHostFrame)parent).isUniqueHostInDomain( hostNameText, domainText );
     }

     if ( mode )
     {
        if ( !isDuplicateHost( hostNameText, domainText ) )
        {
          if ( valid )
          {
              // Order host, domain, address matches how rows are parsed back in
              // getDomainNameAndIP.
              String[] newItem = new String[ 3 ];
              newItem[0] = new String( hostNameText );
              newItem[1] = new String( domainText );
              newItem[2] = new String( addrText );

              //  Allow the parent class to handle the rest.
              super.handleAdd( newItem );  //  Add to the list.
          }
        } else {
          //  Duplicate host name in the domain.
          invalidHostBox = new msgBox( resources, resources.getString( "APP_TITLE" ),
                                        resources.getString("DUPLICATE_HOST_NAME_TEXT"), 1, true );
          selectAll( DomainNameAndIPListPanel.HOST_FIELD );
          requestFocus( DomainNameAndIPListPanel.HOST_FIELD );
        }
     }
   }

   private String getHostName()
   {
      return( getTextField( HOST_FIELD ).toLowerCase() );
   }

   private void setHostName( String hostName )
   {
      setTextField( HOST_FIELD, hostName.toLowerCase() );
   }

   private String getIPAddr()
   {
      return( getTextField( IP_ADDR_FIELD ) );
   }

   private void setIPAddr( String ipAddr )
   {
      setTextField( IP_ADDR_FIELD, ipAddr );
   }

   private String getDomainName()
   {
      return( getTextField( DOMAIN_FIELD ).toLowerCase( ) );
   }

   public void setDomainName( String domain )
   {
      setTextField( DOMAIN_FIELD, domain.toLowerCase() );
   }

   //+------------------------------------------------------------------
   //|   Iterates through the list, and returns true if this is a domain
   //|      and host name duplicate.
   //+------------------------------------------------------------------

   private boolean isDuplicateHost( String hostNameText, String domainText )
   {
      // Stored names are lower-cased before comparing. The arguments are already lower-case from
      // handleAdd.
      DomainNameAndIpAddressList dlist = getDomainNameAndIPList();
      DomainNameAndIpAddress host = null;
      boolean dupe = false;

      if ( dlist != null )
      {
         for ( int i = 0; (i < dlist.size()) && !dupe; i++ )
         {
           host = dlist.get(i);
           if ( host != null )
           {
              if ( (( host.getFqName().toLowerCase().compareTo( hostNameText ) ) == 0 ) &&
                   (( host.getDomainName().toLowerCase().compareTo( domainText ) ) == 0 ) )
                 dupe = true;
           }
         }
      }

      return( dupe );
   }

   //+------------------------------------------------------------------
   //|    Constructs the headers for the text fields.
   //+------------------------------------------------------------------

   private void setFieldLabels()
   {
      // Each entry is placed by its field constant, so labels follow the DOMAIN, HOST and IP_ADDR
      // indexes rather than this array's literal order.
      String[] fieldLabels =
      {
        "",
        "",
        ""
       };

       fieldLabels[DOMAIN_FIELD] = new String( resources.getString( "DOMAIN_LABEL" ) );
       fieldLabels[HOST_FIELD] = new String( resources.getString( "NAME_FIELD_LABEL" ) );
       fieldLabels[IP_ADDR_FIELD] = new String( resources.getString( "IP_ADDRESS_FIELD_LABEL" ) );

       super.setFieldLabels( fieldLabels );
   }

    //*******************************************************************
    // Interface support for click to buttons calls and Item Event Calls
    //*******************************************************************

   //+------------------------------------------------------------------
   //|  Local routine to handle button clicks, handled locally and
   //|    then forwarded to the parent.
   //+------------------------------------------------------------------

   public void actionPerformed ( ActionEvent event )
   {
       //  Determine which object caused the action.
       Object  source = event.getSource();

       //  Handle the control button click if that is what caused the event.
       if ( source instanceof Button )
       {
          // Local add or remove runs first, so the parent's handler sees the list after the
          // change.
          handleButton( ( Button )source );
          parent.handleButton( ( Button )source );
       }
   }

   //+------------------------------------------------------------------
   //|  Local routine to handle the events the key presses.
   //+------------------------------------------------------------------

   public void keyTyped( KeyEvent event )
   {
      ;
   }

   //+------------------------------------------------------------------
   //|  Local routine to handle the events the key presses.
   //+------------------------------------------------------------------

   public void keyPressed( KeyEvent event )
   {
      Object   source = event.getSource();

      // Enter on a button is treated like a click, reaching both the local and the parent handler.
      if ( event.getKeyCode() == KeyEvent.VK_ENTER )
      {
        if ( source instanceof Button ) {

          handleButton( ( Button )source );
          parent.handleButton( ( Button )source );
        }
      }
   }

   //+------------------------------------------------------------------
   //|  Local routine to handle the events the key presses.
   //+------------------------------------------------------------------

   public void keyReleased( KeyEvent event )
   {
      ;
   }


}
