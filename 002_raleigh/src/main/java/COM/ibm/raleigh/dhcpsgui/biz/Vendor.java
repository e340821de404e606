package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.Parsing;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* An object of this class describes a specific vendor, uniquely identified by its name.
*/
public class Vendor extends ConfigItem
{

  public static final String COPYRIGHT = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";
  public static final String TEXT_VENDOR = DHCPServerGUI.getResourceString( "TEXT_VENDOR");
  public static final String ERROR_DUPLICATE_NAME 		= DHCPServerGUI.getResourceString( "ERROR_DUPLICATE_NAME");
  public static final String ERROR_VENDOR_NAME_INCORRECT = DHCPServerGUI.getResourceString( "ERROR_VENDOR_NAME_INCORRECT");
  public static final String ERROR_KEYWORD_NOT_VALID = DHCPServerGUI.getResourceString( "ERROR_KEYWORD_NOT_VALID");
  public static final String KEYWORD_VENDOR = "vendor";

  private String localName = "";
  private boolean encapsulatedFormat = true;	// false = unencapsulated
  private HexString hexstring = new HexString ();


  public Vendor ()
  {}
  
  
  public static Object parse (ConfigItem parent, String theLine)
  {
    Vendor vendor = new Vendor ();
    theLine = theLine.trim ();
    // An empty or blank line gives no tokens and is rejected below.
    theLine = theLine + " ";
    StringTokenizer iter = new StringTokenizer (theLine, " ");

    if (iter.countTokens () == 0)
      return new Message (ERROR_VENDOR_NAME_INCORRECT);

    String name, remaining;
    // A quoted name runs to the next quote, so it may contain spaces. The rest of the line follows
    // the closing quote.
    if (theLine.charAt (0) == '\"')
    {
      name = Parsing.getAllBetween (theLine, "\"", "\"");
      remaining = Parsing.getAllAfter (theLine, name + "\"");
    }
    else
    {
      name = iter.nextToken ();
      remaining = Parsing.getAllAfter (theLine, name);
    }
    
    Message result = vendor.setName (name);
    if (result != null)
      return result;
    else // Check for vendor already used
      if (getADuplicateVendor (parent, vendor) != null)
      {
        Object [] args = { KEYWORD_VENDOR };
        return new Message (MessageFormat.format(ERROR_DUPLICATE_NAME, args));
      }

    // Setting the name of the vendor is not enough.
    // So we need to look at the remainder of the line:
    if (remaining == null || remaining.trim ().length () == 0)
    {
      // No properties specified. We will assume that this Vendor
      // is just a place holder and doesnt require any vendor specific information.
      vendor.setEncapsulatedFormat (true);
    }
    else
    {
      // The name is associated with unencapsulated info. 
      
      result = vendor.setHexStringAndValidate (remaining, true);
      if (result != null)
        return result;
      else
        vendor.setEncapsulatedFormat (false);
    }

    // commit fails unless the parent is Global; see parentTypeIsValid. The result is either this
    // Vendor or a Message.
    if (vendor.commit (parent))
      return (vendor);
    else
      return new Message (ConfigItem.ERROR_WRONG_SCOPE);
  }
  

  /**
  * name can be quoted, or not. If there are embbeded spaces in the name, then it should be quoted.
  *
  */
  public Message setName (String name)
  {
    // The 1 to 255 length limit is measured on the trimmed name and includes any quotes.
    if (name == null || name.trim().length () < 1 || name.trim().length () > 255)
      return new Message (ERROR_VENDOR_NAME_INCORRECT);
    
    String processed = name.trim ();
    int offset = 0;
    int length = processed.length ();
    // One leading quote and one trailing quote are removed independently of each other.
    if (processed.charAt (0) == '\"')
      offset = 1;
    if (processed.charAt (length-1) == '\"')
      length = length - 1;			// remove the ending quotes
    if (offset > length)
      return new Message (ERROR_VENDOR_NAME_INCORRECT);
    localName = processed.substring (offset, length);
    return null;
  }


  public String getVendorName () 
  { return localName; }


  /**
  * Indicates if a Vendor exists at the same scope with the same name as 'this'
  */
  public Vendor getADuplicateVendor (ConfigItem cfgItem)
  { return getADuplicateVendor (cfgItem, this); }


  private static Vendor getADuplicateVendor (ConfigItem parent, Vendor vendor)
  {
    Vendor result = null;
    Enumeration e = parent.getConfigItems ("COM.ibm.raleigh.dhcpsgui.biz.Vendor", false);
    while (e.hasMoreElements())
    {
      Vendor temp = (Vendor) e.nextElement();
      // The vendor itself is skipped, so an already committed vendor does not count as its own
      // duplicate.
      if (temp == vendor)
        continue;
      if (vendor.getVendorName().equalsIgnoreCase(temp.getVendorName()))
      {
        result = temp;
        break;
      }
    }
    return result;
  }
  
  
  /**
  * Sets the encapsulation flag of this vendor. 
  */
  public void setEncapsulatedFormat (boolean encap)
  { encapsulatedFormat = encap; }

  
  public boolean isEncapsulatedFormat ()
  { return encapsulatedFormat; }


  public Message setHexStringAndValidate (String str, boolean allowSpaces)
  { return hexstring.setHexStringAndValidate(str, allowSpaces); }


  public String getHexString () 
  { return hexstring.getHexString (); }


  
  public String getName ()
  {
    return (getItemType () + " " + localName);
  }


  /**
  * Return the String form of this object. 
  * For example:
  * vendor acme
  * vendor acme hex"FF"
  * if the name has any embedded spaces, then it prints out as
  * vendor "acme buffer"
  */
  public String toString ()
  {
    StringBuffer sBuff = new StringBuffer ();
    // A PXEClient vendor is written commented out with '#' when the server type is dhcp. Both
    // comparisons ignore case.
    if (Configuration.currentConfiguration.getServerParameters().getServerType().getValue().equalsIgnoreCase("dhcp") && localName.equalsIgnoreCase("PXEClient"))
    	sBuff.append('#');

    // A name containing an inner space is quoted, so that parse reads it back as one name.
    if (localName.trim().indexOf(" ") > 0)
      sBuff.append( KEYWORD_VENDOR + " \"" + localName + "\"");
    else	
      sBuff.append( KEYWORD_VENDOR + " " + localName);
    if (encapsulatedFormat == false)
      sBuff.append( " hex\"" + getHexString() + "\"");
    return sBuff.toString ();
  }


  protected void writeScopedItems (Stack blanks, StringBuffer buff)
  {
    // An unencapsulated vendor writes no nested items.
    if (encapsulatedFormat)
      super.writeScopedItems (blanks, buff);
  }


  /**
  * A vendor is valid only at the global level.
  */
  public boolean parentTypeIsValid (ConfigItem parent)
  {
    if (parent instanceof Global)
      return true;
    else
      return false;
  }


  protected String getTypeSpecificScheme ()
  { return "DHCP Vendor"; }


  public Enumeration getOneLineDescription ()
  {
    Vector des = new Vector ();
    des.addElement (getName ());
    return (des.elements ());
  }
  
  
  public String getItemType () 	// human understandable.
  { return (TEXT_VENDOR); }


  public Object clone ()
  {
    Vendor vendor = (Vendor) super.clone();
    // The hex string is copied, so the clone and the original do not share it.
    vendor.hexstring = (HexString) hexstring.clone ();
    return vendor;
  }
  

}
