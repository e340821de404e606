/*
 * Models a configured client that has either a fixed IP address or the ANY wildcard. The address
 * lives in an IPAddress object, and the any flag takes priority over it whenever the address is
 * read or checked. setAddress is called first, and validateAddress then checks the stored address
 * against a Subnetwork parent. getName and getOneLineDescription build display text from the
 * alias, type, ID and address, and itemClone gives each copy its own address object.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.util.Enumeration;
import java.util.Vector;

public class Client extends CommonClient
  implements SupportsScopedKeywords, SupportsLeaseDuration
{
 //--------------------------------------------------------------------------
 // Errors and resource strings
 //--------------------------------------------------------------------------

private static final String ERROR_INVALID_SCOPE = DHCPServerGUI.getResourceString ("ERROR_INVALID_SCOPE");
private static final String ERROR_MISSING_ADDRESS = DHCPServerGUI.getResourceString ("ERROR_MISSING_ADDRESS");
private static final String TEXT_NAME_CLIENT = DHCPServerGUI.getResourceString ("TEXT_NAME_CLIENT");
private static final String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString ("TEXT_BINL_SERVER");

 //--------------------------------------------------------------------------
 // Constants
 //--------------------------------------------------------------------------

public static final String KEYWORD_CLIENT = "client";
/**
 * Matched in setAddress after trimming and uppercasing. getAddress returns it in place of the
 * stored address while the flag is set.
 */
public static final String ANY = "ANY";

 //--------------------------------------------------------------------------
 // Private variables
 //--------------------------------------------------------------------------

private IPAddress address = new IPAddress ();
/**
 * While true, the IPAddress object keeps whatever it last held, but getAddress and validateAddress
 * ignore it.
 */
private boolean any = false;

 //--------------------------------------------------------------------------
 // Address handling
 //--------------------------------------------------------------------------

  //------------------------------------------------------------------------
  // Returns the client's address as a String
  //------------------------------------------------------------------------

public String getAddress ()
{
  if (any)
    return ANY;
  return address.getIPAddress();
}

  //------------------------------------------------------------------------
  // Sets the client's address.
  //------------------------------------------------------------------------

public Message setAddress (String value)
{
 if (value == null)
 {
   return new Message (ERROR_MISSING_ADDRESS);
 }

 // For example, " any " trims and uppercases to "ANY", so the flag is set, the address is left
 // untouched and null (no error) is returned.
 if (value.trim().toUpperCase ().equals (ANY))
 {
   any = true;
   return null;
 }

 // The flag is cleared before parsing, so a value that IPAddress rejects still leaves the client
 // in address mode. The rejection Message is passed back unchanged.
 any = false;
 return address.setIPAddress (value);
}

  //------------------------------------------------------------------------
  // Validates the client's Address
  //------------------------------------------------------------------------

public Message validateAddress (ConfigItem parent)
{
 Message result = null;
 
 // Only a Subnetwork parent limits the address. ANY clients and clients under any other kind of
 // parent pass with null.
 if (!any && parent instanceof Subnetwork)
 {
   result = ((Subnetwork) parent).validateAddressIsInSubnet (address);
 }

 return result;
}

 //--------------------------------------------------------------------------
 // Return client name.
 //--------------------------------------------------------------------------

public String getName ()
{
 String val = getAlias ();

 if (val.equals (""))
 {
   val = getAddress ();
   if (val == null || val.equals (ANY))
     val = getItemType () + " ";
   else
     val = getItemType () + " " + val;
 }
 else
   val = getItemType() + " " + val;

 return val;
}

 //--------------------------------------------------------------------------
 // Returns the item type.
 //--------------------------------------------------------------------------

public String getItemType ()
{
 return TEXT_NAME_CLIENT;
}

String getTypeSpecificScheme ()
{
 return "DHCP Client";
}

  //------------------------------------------------------------------------
  // Returns the contents of a single line description of a Client
  //------------------------------------------------------------------------

public Enumeration getOneLineDescription ()
{
 Vector el = new Vector(4);
 el.addElement (getItemType () + " " + getAlias ());
 el.addElement (TEXT_ID + getIdValue ());
 el.addElement (TEXT_TYPE + " " + getTypeDescription ());
 // Client lines in BINL server configurations carry no address, so the address line is left out
 // there.
 if (!Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
   el.addElement (TEXT_IP_ADDRESS + getAddress ());

 return el.elements ();
}

  //------------------------------------------------------------------------
  // Returns a clone of the Client Config Item
  //------------------------------------------------------------------------

public Object itemClone ()
{
 Client ci = (Client) super.itemClone ();
 // Clones the address so that editing the copy's address does not change this client's IPAddress
 // object.
 ci.address = (IPAddress) address.clone ();

 return ci;
}

}
