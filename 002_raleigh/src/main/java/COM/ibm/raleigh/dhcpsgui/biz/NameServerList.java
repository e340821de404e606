package COM.ibm.raleigh.dhcpsgui.biz;

import java.util.Vector;

/**
 * subnetList and namesServerList are parallel: index i of each belongs to the same subnet. They
 * are only ever appended together.
 */
public class NameServerList
{


  public static final String COPYRIGHT = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n" ;
  
  private Vector subnetList = new Vector() ;
  private Vector namesServerList = new Vector() ;
  

  public void add(Subnetwork nameServerElt)
  {
    // A change here must be paired with one in check().
    String aSubnet = getNSSubnet(nameServerElt) ;

    // Add subnets that have name servers.
    if (nameServerElt.getDDNSServer() != null)
    {
      // Only the first name server seen for a subnet is kept; check reports a later one that
      // differs.
      if (subnetList.contains(aSubnet) == false)
      {
	subnetList.addElement(aSubnet) ;
	namesServerList.addElement(nameServerElt.getDDNSServer()) ;
      }
    }
  }
  

  public boolean check(Subnetwork nameServerElt)
  {
    // A change here must be paired with one in add().
    String aSubnet = getNSSubnet(nameServerElt) ;

    // If it's not already here than accept it.
    if (subnetList.contains(aSubnet) == false)
    {
      return(true) ;
    }

    // Lookup the name server associated with this network address.
    int index = subnetList.indexOf(aSubnet) ;  // assuming SET characteristics (unique elts)
    String aSubnetMask = (String)subnetList.elementAt(index) ;
    String aNameServer = (String)namesServerList.elementAt(index) ;
    
    if (aNameServer.equals(nameServerElt.getDDNSServer()) == false)
    {
      return(false) ;
    }
    else
    {
      return(true) ;
    }
  }
  


  public String getDefaultNS(Subnetwork nameServerElt)
  {	
    // A change here must be paired with one in check().
    String aSubnet = getNSSubnet(nameServerElt) ;
    
    // The subnet must have been added first. Otherwise indexOf gives -1 and elementAt throws
    // ArrayIndexOutOfBoundsException.
    int index = subnetList.indexOf(aSubnet) ;
    String aNameServer = (String)namesServerList.elementAt(index) ;   
   
    return(aNameServer) ;
  }
  

  
  public  String getNSSubnet(Subnetwork aSubnet)
  {
    String range = aSubnet.getPoolRange(), defaultSubnet = "" ;
    // Parse the pool range so that we can determine the subnet address of the range.
    
    defaultSubnet = range.substring (0 , range.indexOf('-') - 1) ;
    defaultSubnet = defaultSubnet.substring(0, defaultSubnet.lastIndexOf('.')) ;
    
    return(defaultSubnet) ;
  }
}
