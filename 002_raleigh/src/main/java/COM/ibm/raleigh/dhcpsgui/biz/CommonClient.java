/*
 * Base for client entries in the DHCP or BINL configuration tree. It holds a hardware ID type and
 * an ID value and turns a config-file client line into a Client, an ExcludedClient or an excluded
 * address on the parent. parse splits the line, picks the kind of item, then sets the type and the
 * value, validates the pair, sets the alias and finally commits to the parent, in that order.
 * Validation and duplicate lookups go through the nearest Global or BINLGlobal ancestor. Many
 * steps branch on whether the current configuration's item type is a BINL server.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.Parsing;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class CommonClient extends ConfigItem
{
 //--------------------------------------------------------------------------
 // Errors and resource strings
 //--------------------------------------------------------------------------

private static final String ERROR_INCOMPLETE_CLIENT = DHCPServerGUI.getResourceString ("ERROR_INCOMPLETE_CLIENT");
private static final String ERROR_CLASS_PARENT = DHCPServerGUI.getResourceString ("ERROR_CLASS_PARENT");
private static final String ERROR_WRONG_PARENT = DHCPServerGUI.getResourceString ("ERROR_WRONG_PARENT");
private static final String ERROR_CLIENTID_TYPE0 = DHCPServerGUI.getResourceString ("ERROR_CLIENTID_TYPE0");
private static final String ERROR_CLIENTID_TOO_LONG = DHCPServerGUI.getResourceString ("ERROR_CLIENTID_TOO_LONG");
private static final String ERROR_CLIENTID_BAD_HEX = DHCPServerGUI.getResourceString ("ERROR_CLIENTID_BAD_HEX");
private static final String ERROR_MISSING_CLIENTID = DHCPServerGUI.getResourceString ("ERROR_MISSING_CLIENTID");
private static final String ERROR_IS_EXCLUDED_ADDR = DHCPServerGUI.getResourceString ("ERROR_IS_EXCLUDED_ADDR");
private static final String ERROR_TYPE_INVALID = DHCPServerGUI.getResourceString ("ERROR_TYPE_INVALID");
private static final String ERROR_INVALID_ID_IN_SUBNET = DHCPServerGUI.getResourceString ("ERROR_INVALID_ID_IN_SUBNET");
private static final String ERROR_INVALID_ID_AT_GLOBAL = DHCPServerGUI.getResourceString ("ERROR_INVALID_ID_AT_GLOBAL");
private static final String ERROR_INVALID_ID_IN_LSA1GROUP = DHCPServerGUI.getResourceString ("ERROR_INVALID_ID_IN_LSA1GROUP");
private static final String ERROR_INVALID_ID_IN_LSA2GROUP = DHCPServerGUI.getResourceString ("ERROR_INVALID_ID_IN_LSA2GROUP");

protected static final String TEXT_IP_ADDRESS = DHCPServerGUI.getResourceString ("TEXT_IP_ADDRESS");;
protected static final String TEXT_ID = DHCPServerGUI.getResourceString ("TEXT_ID");
protected static final String TEXT_TYPE = DHCPServerGUI.getResourceString ("TEXT_TYPE");

private static final String TEXT_ID_TYPE = DHCPServerGUI.getResourceString ("TEXT_ID_TYPE");;
private static final String TEXT_ID_VALUE = DHCPServerGUI.getResourceString ("TEXT_ID_VALUE");;
private static final String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString ("TEXT_BINL_SERVER");
private static final String TEXT_ILLEGAL_CHARS = DHCPServerGUI.getResourceString ("TEXT_ILLEGAL_CHARS");

 //--------------------------------------------------------------------------
 // Constants
 //--------------------------------------------------------------------------

public static final String KEYWORD_CLIENT = "client";
/**
 * In BINL configurations this word as the third token marks an excluded client, and toString
 * writes it back.
 */
public static final String TEXT_EXCLUDE = "exclude";

 //--------------------------------------------------------------------------
 // Private variables
 //--------------------------------------------------------------------------

private HardwareType hwtype = new HardwareType ();
/**
 * Stays null until setIdValue is given non-null input; stored trimmed.
 */
private String idValue;

/**
 * Cleared at the start of every validateIDAndType call and set only after all of its checks pass.
 */
private boolean validIDAndType = false;   // Has ID and type been validated yet?

 //--------------------------------------------------------------------------
 // Constructor.
 //--------------------------------------------------------------------------

public CommonClient ()
{
 super ();
}

 //--------------------------------------------------------------------------
 // Builds a client from a client line of the config file and commits it to
 // the given parent. Returns the new client, or a Message on error.
 //--------------------------------------------------------------------------

public static Object parse (ConfigItem parent, String line)
{
 String idType = null;
 String idValue = null;
 String type = null;
 String addressField;
 String potentialAlias = "";

 StringTokenizer st = new StringTokenizer (line, " ");

 if (st.hasMoreTokens ())
 {
   idType = st.nextToken ();
 }

 if (st.hasMoreTokens ())
 {
   idValue = st.nextToken ();
 }

 if (st.hasMoreTokens ())
 {
   type = st.nextToken ();
 }

 if (!Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
 {
   if (idType == null || idValue == null || type == null)
     return new Message (ERROR_INCOMPLETE_CLIENT);
   // Whatever follows the third token is kept as candidate alias text.
   addressField = Parsing.getAllAfter (line, type);
 }
 else
 {
   if (idType == null || idValue == null)
     return new Message (ERROR_INCOMPLETE_CLIENT);

   Parsing.getAllAfter(line, idValue);
      
   // In BINL mode the text after "exclude" is the alias candidate; otherwise it is the text after
   // the ID value.
   if (type == null)
     addressField = Parsing.getAllAfter(line, idValue);
   else if (type.equals(TEXT_EXCLUDE))
     addressField = Parsing.getAllAfter(line, type);
   else
     addressField = Parsing.getAllAfter(line, idValue);
 }
 
 // When nothing follows the fields, potentialAlias stays "".
 if (addressField != null)
 {
   addressField = addressField.trim ();
   if (addressField.length () > 0)    // If there's something after the address field...
   {
     potentialAlias = ConfigItem.breakOutAlias (addressField);  // Try to parse it out as Alias
     if (potentialAlias == null)      // If we can't parse it out, it must
       return new Message (TEXT_ILLEGAL_CHARS); // contain invalid characters.
   }
 }

 CommonClient newClientItem = null;

 if (type != null)            
 {
   // ID type "0" with value "0" lists an excluded address, not a client. The address is refused if
   // a client in the top-level scope already uses it; otherwise the parent's addExcludedAddress
   // result is returned directly, and no client is built or committed.
   if ( (idType.equals ("0")) && (idValue.equals ("0")))
   {
     if (parent instanceof ConfigItemWithExcludedAddresses)
     {
        ConfigItem temp = parent;
        // Walks up the parents until it reaches a Global or BINLGlobal, which is cast to
        // ConfigItemWithExcludedAddresses for configuration-wide lookups.
        while (!(temp instanceof Global) && !(temp instanceof BINLGlobal))
        {
          temp = temp.getParent ();
        }
        if (((ConfigItemWithExcludedAddresses)temp).getClientWithIPAddress(type)!=null)
          return new Message ("Another client with same IP Address");
        return ((ConfigItemWithExcludedAddresses) parent).addExcludedAddress (type);
     }
     else
       return new Message (ERROR_WRONG_PARENT);
   }
   else if (type.toUpperCase ().equals ("NONE") || type.equalsIgnoreCase (TEXT_EXCLUDE))
   {
     // "NONE" in any case, or "exclude", gives an ExcludedClient with no address.
     newClientItem = new ExcludedClient ();
   }
   else
   {
     newClientItem = new Client ();
     ConfigItem temp = parent;
     while (!(temp instanceof Global) && !(temp instanceof BINLGlobal))
     {
       temp = temp.getParent ();
     }

     // An address already on the top-level exclusion list cannot be given to a client.
     if (((ConfigItemWithExcludedAddresses)temp).verifyAddressExcluded(type) != null)
       return new Message ("This client has been excluded before");

     // In BINL mode the third token is not stored as an address.
     if (!Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
     {
       Message errMsg = ((Client) newClientItem).setAddress (type); 
       if (errMsg != null) 
          return errMsg;
       // Checks the address against the intended parent before the item is committed; only
       // Subnetwork parents restrict it.
       errMsg = ((Client) newClientItem).validateAddress (parent); 
       if (errMsg != null) 
          return errMsg;
     }

   }
 }
 else
 {
   // With no third token, a plain Client is built without an address.
   newClientItem = new Client ();

  	ConfigItem temp = parent;
    while (!(temp instanceof Global) && !(temp instanceof BINLGlobal))
    {
      temp = temp.getParent ();
    }

    if (((ConfigItemWithExcludedAddresses)temp).verifyAddressExcluded(type) != null)
      return new Message ("This client has been excluded before");
 }

 // The type and value must both be set before validateIDAndType, which returns null without
 // validating when idValue is null.
 Message errMsg = newClientItem.setIdType (idType); 
 if (errMsg != null) 
    return errMsg;

 errMsg = newClientItem.setIdValue (idValue);
 if (errMsg != null) 
    return errMsg;

 // Validation is given the top-level ancestor, not the direct parent.
 ConfigItem temp = parent;
 while (!(temp instanceof Global) && !(temp instanceof BINLGlobal))
 {
   temp = temp.getParent ();
 }
 errMsg = newClientItem.validateIDAndType (temp);
 if (errMsg != null) 
   return errMsg;

 if (potentialAlias != null)
 { 
   // An empty alias string is also passed to setAlias.
   errMsg = newClientItem.setAlias (potentialAlias);
   if (errMsg != null)
     return errMsg;
 }

 // commit decides whether the parent accepts the item; a refusal is reported as a wrong-scope
 // error.
 if (newClientItem.commit (parent))
   return newClientItem;
 else
 {
     return new Message (ConfigItem.ERROR_WRONG_SCOPE);
 }      
}

 //--------------------------------------------------------------------------
 // Client type handling. Entry by both name and index.
 //--------------------------------------------------------------------------

public Message setIdTypeUsingIndex (int index)
{
 // Index-based entry for list selections; the matching strings come from getTypeList.
 return hwtype.setIdTypeFromIndex (index);
}

public Message setIdType (String value)
{
 int num;

 try
 {
   // For example, "x1" throws NumberFormatException and gives ERROR_TYPE_INVALID; range checks are
   // left to HardwareType.
   num = Integer.parseInt (value);
 }
 catch (NumberFormatException e)
 {
   return new Message (ERROR_TYPE_INVALID);
 }

 return hwtype.setIdTypeFromInteger (num);
}

public Message setIdType (int type)
{
 return hwtype.setIdTypeFromInteger (type);
}

public String getTypeDescription ()
{
 return hwtype.getIdTypeDescription ();
}

public int getIdTypeAsIndex ()
{
 return hwtype.getIdTypeAsIndex ();
}

public String getIdTypeAsString ()
{
 return hwtype.getIdTypeAsString ();
}

public int getIdType ()
{
 // Returns the list index, the same as getIdTypeAsIndex, not the numeric type from
 // getIdTypeAsInteger.
 return hwtype.getIdTypeAsIndex ();
}

 //--------------------------------------------------------------------------
 // Client ID handling
 //--------------------------------------------------------------------------

public Message setIdValue (String value)
{
 if (value != null)
 {
   // The trimmed value is stored even when it is empty, so "   " leaves idValue as "" and still
   // returns the missing-ID error.
   idValue = value.trim ();
   if (idValue.length () != 0)
     return null;
 }

 return new Message (ERROR_MISSING_CLIENTID);
}

public String getIdValue ()
{
 return idValue;
}

  //------------------------------------------------------------------------
  // Validate if the id value and type pair is properly formatted
  //------------------------------------------------------------------------

public Message validateIDAndType (ConfigItem parent)
{
 // Cleared first so that every error return leaves it false; the early null return also leaves it
 // false.
 validIDAndType = false;
 if (idValue == null)  // Return if data isn't yet set up enough
   return null;

 int type = hwtype.getIdTypeAsInteger ();
 
 // Nonzero types need a hex ID: an optional "0x" prefix followed by at most 12 hex digits.
 // "0x0004AC123456" lowercases, strips to 12 digits and passes, while one more digit gives
 // ERROR_CLIENTID_TOO_LONG.
 if (type != 0)
 {
   String lcVal = idValue.toLowerCase ();
 
   if (lcVal.startsWith ("0x"))
   {
     if (lcVal.length () <= 2)
       return new Message (ERROR_CLIENTID_BAD_HEX);
     lcVal = lcVal.substring (2);
   }

   StringTokenizer st;
   // The delimiters are the hex digits, so any token left over is a run of non-hex characters. For
   // example, "00:a0" leaves ":" as one token and is rejected.
   st = new StringTokenizer (lcVal, "01234567890abcdef");
   int parts = st.countTokens ();
   if (parts != 0)
     return new Message (ERROR_CLIENTID_TYPE0);

   if (lcVal.length () > 12)
     return new Message (ERROR_CLIENTID_TOO_LONG);
 }
 else				// For ID type 0, an ID value of 0 denotes an excluded address
 {
   // Type 0 accepts any value except "0", which parse treats as an excluded address instead.
   if (idValue.equals("0"))
   	 return new Message (ERROR_IS_EXCLUDED_ADDR);	
 }
 
 ConfigItem temp = parent;
 while (!(temp instanceof Global) && !(temp instanceof BINLGlobal))
 {
   temp = temp.getParent ();
 }

 // Looks for another Client with the same type and ID anywhere under the top-level ancestor;
 // finding this same object is not a conflict.
 CommonClient compareClient = (CommonClient)((ConfigItemWithExcludedAddresses)temp).getClientWithMacAddress
                                       ("COM.ibm.raleigh.dhcpsgui.biz.Client", type, idValue);

 if ((compareClient!=null) && !(compareClient.equals(this)))
 {
   // A duplicate directly under Global or BINLGlobal always conflicts. Otherwise it conflicts only
   // when both clients sit in the same kind of container, so one in a Subnetwork and one in an
   // LSA1Group pass.
   if ( (compareClient.getParent () instanceof Global) ||
        (compareClient.getParent () instanceof BINLGlobal) )
     return new Message (ERROR_INVALID_ID_AT_GLOBAL);
   else if ((compareClient.getParent () instanceof LSA2Group) 
      && (this.getParent () instanceof LSA2Group))
     return new Message (ERROR_INVALID_ID_IN_LSA2GROUP);
   else if ((compareClient.getParent () instanceof LSA1Group) 
      && (this.getParent () instanceof LSA1Group))
     return new Message (ERROR_INVALID_ID_IN_LSA1GROUP);
   else if ((compareClient.getParent () instanceof Subnetwork) 
      && (this.getParent () instanceof Subnetwork))
     return new Message (ERROR_INVALID_ID_IN_SUBNET);
 }

 // Regular clients are also checked against excluded clients with the same ID, using the same
 // parent rules; excluded clients skip this second lookup.
 if (!(this instanceof ExcludedClient))
 { 
   compareClient = (CommonClient)((ConfigItemWithExcludedAddresses)temp).getClientWithMacAddress
                                       ("COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient", type, idValue);

   if ((compareClient!=null) && !(compareClient.equals(this)))
   {
     if ( (compareClient.getParent () instanceof Global) ||
          (compareClient.getParent () instanceof BINLGlobal) )
         return new Message (ERROR_INVALID_ID_AT_GLOBAL);
     else if ((compareClient.getParent () instanceof LSA2Group) 
      	  && (this.getParent () instanceof LSA2Group))
     	 return new Message (ERROR_INVALID_ID_IN_LSA2GROUP);
     else if ((compareClient.getParent () instanceof LSA1Group) 
      	  && (this.getParent () instanceof LSA1Group))
     	 return new Message (ERROR_INVALID_ID_IN_LSA1GROUP);
     else if ((compareClient.getParent () instanceof Subnetwork) 
        && (this.getParent () instanceof Subnetwork))
      	 return new Message (ERROR_INVALID_ID_IN_SUBNET);
   }
 }
  
 validIDAndType = true;
 return null;
}

// Returns a new Vector of the parent's excluded and regular clients,
// leaving out compareClient
public Vector buildClientVector (ConfigItem parent, CommonClient compareClient)
{
 // Excluded clients are added before regular ones, and compareClient is dropped by identity, not
 // by equals.
 Enumeration enumteElement1 = parent.getConfigItems ("COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient", false);
 Enumeration enumteElement2 = parent.getConfigItems ("COM.ibm.raleigh.dhcpsgui.biz.Client", false);

 Vector	temp = new Vector ();
 while (enumteElement1.hasMoreElements () )
 {
   Object element = enumteElement1.nextElement ();
   if (element!=compareClient)
     temp.addElement (element);
 }

 while (enumteElement2.hasMoreElements () )
 {
   Object element = enumteElement2.nextElement ();
   if (element!=compareClient)
     temp.addElement (element);
 }
 
 return temp;          
}


 //--------------------------------------------------------------------------
 // Determines if the ID and type pair have been validated.
 //--------------------------------------------------------------------------

public boolean isValidIDAndType ()
{
 return validIDAndType;
}

public static String[] getTypeList ()
{
 return HardwareType.getHWTypeStrings();
}

 //--------------------------------------------------------------------------
 // Verifies a parent that is passed in to see if it acceptable.
 //--------------------------------------------------------------------------

public boolean parentTypeIsValid (ConfigItem parent)
{
 // Only these five container kinds may hold a client.
 if ( (parent instanceof Global) ||
      (parent instanceof BINLGlobal) ||
      (parent instanceof LSA2Group) ||
      (parent instanceof LSA1Group) ||
      (parent instanceof Subnetwork))
 {
   return true;
 }

 return false;
}

 //--------------------------------------------------------------------------
 // Return client name.
 //--------------------------------------------------------------------------

public String getName ()
{
 // An empty alias gives the type with a trailing space.
 String val = getAlias ();

 if (val.equals (""))
   val = getItemType() + " ";
 else
   val = getItemType() + " " + val;

 return val;
}

  //------------------------------------------------------------------------
  // Returns the ID's address.
  //------------------------------------------------------------------------

abstract String getAddress ();

 //--------------------------------------------------------------------------
 // Return String representation of Client. 
 //--------------------------------------------------------------------------

public String toString ()
{
 StringBuffer dataBuf=new StringBuffer(KEYWORD_CLIENT+" ");

 if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
 {
   dataBuf.append(hwtype.getIdTypeAsString()+" "+getIdValue());
   if (this instanceof ExcludedClient)
    dataBuf.append(" " + TEXT_EXCLUDE);
 }
 else
 {
   dataBuf.append(hwtype.getIdTypeAsString()+" "+getIdValue()+" "+getAddress());
 }

 if (!getAlias ().equals (""))
   dataBuf.append(" (alias="+ getAliasWithQuotes());

 return dataBuf.toString();
}


  //------------------------------------------------------------------------
  // Returns an integer based on the HWType
  //------------------------------------------------------------------------

public int getIdTypeAsInteger ()
{
 return hwtype.getIdTypeAsInteger ();
}



  //------------------------------------------------------------------------
  // Returns a clone of the Client Config Item
  //------------------------------------------------------------------------

public Object itemClone ()
{
 CommonClient ci = (CommonClient) super.itemClone ();
 // Clones the hardware type so that changing the copy's type leaves this client's type unchanged.
 ci.hwtype = (HardwareType) hwtype.clone ();

 return ci;
}

}
