package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.util.StringTokenizer;

/**
 *<H2>SPEC</H2>
 *<P><B>Description:</B> This is a base class used to validate IP addresses of <code>Subnets</code>,
 *<code>ActiveNodes</code> and <code>Hosts</code>.
 *</P>
 */
public abstract class Address implements Cloneable {
    public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

  /**
   * Messages are looked up once, when the class is loaded.
   */
  protected static final String ERROR_MISSING_ADDRESS = DHCPServerGUI.getResourceString("ERROR_MISSING_ADDRESS");
  protected static final String ERROR_OCTET_NUMBER = DHCPServerGUI.getResourceString("ERROR_OCTET_NUMBER");
  protected static final String ERROR_OCTET_RANGE = DHCPServerGUI.getResourceString("ERROR_OCTET_RANGE");
  protected static final String ERROR_TWO_DOTS = DHCPServerGUI.getResourceString("ERROR_TWO_DOTS");
  protected static final String ERROR_START_OR_END_DOT = DHCPServerGUI.getResourceString("ERROR_START_OR_END_DOT");
  protected static final String ERROR_VALUE_IS_OCTAL = DHCPServerGUI.getResourceString("ERROR_VALUE_IS_OCTAL");
  protected static final String ERROR_NON_DECIMAL_OCTET = DHCPServerGUI.getResourceString("ERROR_NON_DECIMAL_OCTET");


  protected String address;

  protected int intAddress;
  protected boolean valid;

public Address()
   {
     initAddress();
   }


/**
* This method will translate an dotted decimal IP address into an 32 bit integer.
* No validation of the address occurs.
*/
public static int dottedTo32BitAddress(String spString)
   {
     // 0 is returned for null, a wrong octet count or a parse failure, the same as for 0.0.0.0.
     int address;
     if (spString == null)
       return 0;
     StringTokenizer parser = new StringTokenizer(spString, ".");
     if (parser.countTokens() != 4)
       return 0;
     try {
       address = Integer.parseInt(parser.nextToken());
       for (int i = 1; i < 4; i++)
         address = (address << 8) + Integer.parseInt(parser.nextToken());
       return (address);
     }
     catch (Exception e) {
     }
     return 0;
   }


/**
* Use this to translate a integerAddress into a dotted
* decimal IP address for display purposes.
*/
public static final String integerToDottedDecimal(int input)
   {
     int[] octets = new int[4];
     // Fills from the lowest octet. The unsigned shift keeps negative input from sign-extending,
     // so 0xC0A80001 gives 192.168.0.1.
     for (int ii = 3; ii >= 0; ii--)
       {
         octets[ii] = input & 0x000000ff;
         input = input >>> 8;
       }
     return (new StringBuffer().append(octets[0]).append(".")
       .append(octets[1]).append(".").append(octets[2]).append(".")
       .append(octets[3]).toString());
   }


/**
* This will be used to determine the subnet bits given the subnet mask.
* It will return -1 if the mask does not contain any 1's.
*/
public static int lsbFromDottedDecimal(String spString)
   {
     if (spString == null)
       return -1;
     int address = dottedTo32BitAddress(spString.trim());
     boolean foundOddOne = false;
     int ii;
     for (ii = 0; ii < 32; ii++)
       if ((address & (1 << ii)) != 0)
         {
           foundOddOne = true;
           break;
         }
     return (foundOddOne)? 32 - ii : -1;
   }


protected static Message validateAddress(String spString)
   {
     return validateAddressFormat(spString);
   }


public Message setAddress(String spString)
   {
     if (spString == null)
       return new Message(ERROR_MISSING_ADDRESS);
     Message reason;

     // On success the trimmed text and its integer form are stored together. On failure the state
     // is reset and the reason is returned.
     if ((reason = validateAddressFormat(spString)) == null)
       {
       address = spString.trim();
       intAddress = dottedTo32BitAddress(address);
       valid = true;
         return null;
       }
     initAddress();
     return reason;
   }


/**
* This method returns true if <I>setAddress</I> was successful in extracting the the parameters.
*/
public final boolean isValid()
   {
     return valid;
   }


public final String getAddress()
   {
     return getStringAddress();
   }


/**
* This will return a <i>null<i> if not able to set the name.
*/
public String getStringAddress()
   {
     if (!valid)
       return null;
     return address;
   }


/**
* This is used when displaying the <code>Hosts</code> in <code>GUI</code>.
*/
public final String toString()
   {
     // Returns null while the address is invalid.
     return getStringAddress();
   }


public final int getIntegerAddress()
   {
     if (!valid)
       return 0;
     return intAddress;
   }


public final void initAddress()
   {
     valid = false;
     intAddress = 0;
   }


public Object clone()
   {
     Address clone;
     try {
       clone = (Address) super.clone();
     }
     catch (CloneNotSupportedException e) {
       throw new ShouldNotOccurException( new StringBuffer().append("Address caught ").append(e).append(" when trying to clone ").append(address).toString());
     }
     clone.intAddress = this.intAddress;
     clone.valid = this.valid;
     return clone;
   }


protected static Message validateAddressFormat(String in)
   {
     if (in == null)
       return new Message(ERROR_MISSING_ADDRESS);
     in = in.trim();
     if (in.length() == 0)
       return new Message(ERROR_MISSING_ADDRESS);
       // Only digits and dots are allowed, so blanks anywhere in the trimmed text are rejected
       // here.
       char cChar[] = in.toCharArray();
       for (int i=0; i<in.length(); i++)
         {
           if (!Character.isDigit(cChar[i]))
           {
             // They can have a non-digit character, only if it's the period.
             if (cChar[i] != '.')
               return new Message(ERROR_NON_DECIMAL_OCTET);
           }
         }
     // Check to see if a period is just sitting out in front or at the end.
     if ((in.indexOf('.') == 0) || (in.lastIndexOf('.') == in.length()-1))
       return new Message(ERROR_START_OR_END_DOT);
     // StringTokenizer merges adjacent dots, so this check must come before the octets are
     // counted.
     if (in.indexOf("..") != -1)
       return new Message(ERROR_TWO_DOTS);

     StringTokenizer octets = new StringTokenizer(in, ".");
     if (octets.countTokens() != 4)
       return new Message(ERROR_OCTET_NUMBER);
     for (int ii = 0; ii < 4; ii++)
       {
         String sTmp = octets.nextToken();
         String sNoBlank = sTmp.trim();
         // They can't have spaces in the middle of octets!
         if (!sNoBlank.equals(sTmp))
           return new Message(ERROR_NON_DECIMAL_OCTET);
         try
         {
         // Digit strings too long for an int fail here and are reported as non-decimal.
         int iValue = Integer.parseInt(sNoBlank);
        // A leading zero such as 010 is rejected as octal, while a single 0 is accepted.
        if ((sNoBlank.length()>1) && (sNoBlank.charAt(0) == '0'))
       return new Message(ERROR_VALUE_IS_OCTAL);
         if ((iValue > 255) || (iValue < 0))
           return new Message(ERROR_OCTET_RANGE);
         }
         catch(NumberFormatException e)
         {
           return new Message(ERROR_NON_DECIMAL_OCTET);
         }
       }
     // null means the format is valid.
     return null;
   }


} // class
