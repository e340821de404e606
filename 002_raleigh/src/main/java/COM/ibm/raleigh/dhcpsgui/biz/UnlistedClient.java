package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.text.MessageFormat;

/**
  * This class is used to hold the information associated with the keyword,
  * residing at the global level or at a subnet-level: 
  *
  *         {supportUnlistedClients}
  *
  */
  
public class UnlistedClient implements Cloneable 
{

  public static final String COPYRIGHT = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

  public static final int DHCP = 0;
  public static final int BOOTP = 1;
  public static final int BOTH = 2;
  public static final int NEITHER = 3;

  private static final String ERROR_KEYWORD_NOT_VALID  = DHCPServerGUI.getResourceString( "ERROR_KEYWORD_NOT_VALID");
  private static final String TEXT_SERVER_PARAMETERS   = DHCPServerGUI.getResourceString( "TEXT_SERVER_PARAMETERS");  
 
  private static final String KEYWORD_VALUE_DHCP = "dhcp";
  private static final String KEYWORD_VALUE_BOOTP = "bootp";
  private static final String KEYWORD_VALUE_BOTH = "both";

  /**
   * 2 is BOTH.
   */
  private int type = BOTH;
  private String keyword;  

  private boolean inherited = true;


  /**
   * Construct a UnlistedClient record with the default attribute values.
   */
  UnlistedClient ()
  {
    this( BOTH );
  }


  /**
   * Construct a UnlistedClient record with the specified type.
   */
  UnlistedClient (int code)
  {
    keyword = new String ("supportUnlistedClients");
    setUnlistedClientSupportType(code);
    setInherited (true);
  }


  /**
   * Construct a UnlistedClient record from the string passed as an argument
   */ 
  UnlistedClient ( String supportUnlistedClients_keyword, String value  )
  {
   
    // A parsed record takes its keyword from the input and is marked as not inherited.
    parseValue(supportUnlistedClients_keyword, value);
  }


  /**
   * Return a String containing a Unlisted Client Support parameter statement
   * that exactly matches the current settings for this UnlistedClient.
   */

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(keyword);
    sb.append(" ");
    // For example, the default record prints as "supportUnlistedClients both".
    sb.append(getTypeAsString(getUnlistedClientSupportType()));
    return (sb.toString());
  }

  public String getTypeAsString(int currType)
  {
    StringBuffer buf = new StringBuffer();

    switch (currType)
    {
      case DHCP:
        buf.append(KEYWORD_VALUE_DHCP);
        break;

      case BOOTP:
        buf.append(KEYWORD_VALUE_BOOTP);
        break;

      case BOTH:
        buf.append(KEYWORD_VALUE_BOTH);
        break;

      // NEITHER is written as "no", which parseValue reads back as NEITHER.
      case NEITHER:
        buf.append("no");
        break;

      // This is unreachable while type is set only through setUnlistedClientSupportType, which
      // maps anything else to BOTH.
      default:
        buf.append(KEYWORD_VALUE_BOTH);
        break;
    }
    return (buf.toString());
  }

  /**
   * Return support unlisted clients type.
   */
  public int getUnlistedClientSupportType()
  {
    return type;
  }


  /**
   * Set the unlisted client type.  An invalid value (< 0 or > 3) will result in
   * BOTH being set.
   */
  public void setUnlistedClientSupportType(int number)
  {
    switch (number)
    {
      case DHCP:
      case BOOTP:
      case BOTH:
      case NEITHER:
        type = number;
        break;
      default:
        type = BOTH;
    }
  }


  /**
   * Return an indication of whether this UnlistedClient was inherited from
   * a higher-level server configuration category (True) or was
   * created/modified at this level (False).
   */
  public boolean isInherited()
  {
    return inherited;
  }


  /**
   * Set an indication of whether this UnlistedClient was inherited from
   * a higher-level server configuration category.
   */
  public void setInherited (boolean howSet)
  {
    inherited = howSet;
  }
  
  /**
  * Parse and set the value of this UnlistedClient.
  * Set the value of the object to the value.  Value should be from the set
  * { yes no true false dhcp bootp both }.
  *
  * @return Message object containing the error that should be presented to the user.
  */
  public Message parseValue(String supportUnlistedClients_keyword, String str)
  {
    Message result = null;
    keyword = supportUnlistedClients_keyword;
    // Any parse attempt, even a failing one, marks the record as set at this level and replaces
    // the keyword.
    setInherited (false);
    // str must not be null. Matching below ignores case, and yes/true are synonyms for both, while
    // no/false are synonyms for NEITHER.
    str = str.trim();
    
    if (str.equalsIgnoreCase("yes")
      || str.equalsIgnoreCase("true")
      || str.equalsIgnoreCase("both"))
        result = setType(BOTH);

    else if (str.equalsIgnoreCase("bootp"))
      result = setType(BOOTP);

    else if (str.equalsIgnoreCase("dhcp"))
      result = setType(DHCP);
    
    else if (str.equalsIgnoreCase("no") || str.equalsIgnoreCase("false"))
      result = setType(NEITHER);

    else
    {
      // On an unrecognised value, type keeps its previous setting.
      Object args[] = { keyword, "{yes, no, dhcp, bootp, both}" };
      result = new Message (MessageFormat.format(Keyword.ERROR_INVALID_VALUE_FOR_KEYWORD, args));
    }
    
    return (result);
   
  }


  /**
   * Set the type of this UnlistedClient.  Valid values are {0,1,2,3};
   * any other value results in BOTH being set.
   */
  public Message setType (int typeVal)
  {
    setUnlistedClientSupportType( typeVal );
    return null;
  }
}
