package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.util.StringTokenizer;

/**
 * This class provides supports for hex strings,
 * validates the hex string and converts the hex string to a form
 * supported by the DHCPD configuration file.
*/
public class HexString implements Cloneable {

   public static final String COPYRIGHT =
      "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

   private static final String ERROR_MISSING_HEX_PREFIX_OR_QUOTES = DHCPServerGUI.getResourceString("ERROR_MISSING_HEX_PREFIX_OR_QUOTES");
   private static final String ERROR_HEX_PAIRS = DHCPServerGUI.getResourceString("ERROR_HEX_PAIRS");
   private static final String ERROR_HEX_DIGITS = DHCPServerGUI.getResourceString("ERROR_HEX_DIGITS");
   private static final String ERROR_MISSING_HEX_STRING = DHCPServerGUI.getResourceString("ERROR_MISSING_HEX_STRING");

   /**
    * Holds raw input until validate succeeds. After that it holds the canonical form, with byte
    * pairs separated by single spaces.
    */
   private String hexstring;
   private String displayvalue;
   /**
    * Only a successful validate sets this to true. setHexString clears it.
    */
   private boolean valid;

   /**
    * Constructs a hex-string object with undefined state.
   */
   public HexString() {
      valid = false;
   }

   /**
    * Constructs a hex-string object with no prefix or double-quotes.
    * @param hexvalue the string to be used in the hex-string
   */
   public HexString (String hexvalue) {
      // The value stays invalid, so the getters return null until setHexStringAndValidate
      // succeeds.
      setHexString(hexvalue);
   }

   /**
    * Returns hex as a string of format hex"...." or null if not valid.
    * @return a string of the format hex"...."
   */
   public String toString() {
      String result = null;
      if (valid)
         result = "hex\"" + hexstring + "\"" ;
      return result;
   }

   /**
    * Returns only the hex value of the hex string,
    * or null if the hex string is invalid or if it hasn't been set.
    * @return the hex-string without prefix or double-quotes
   */
   public String getHexString() {
      String result = null;
      if (valid)
         result = hexstring;
      return result;
   }


   public String getDisplayValue() {
      return displayvalue;
   }


   /**
    * Returns the hex-string in a compressed form without prefix or double-quotes,
    * or null if the hex-string is invalid or if it hasn't been set.
    * @return the hex-string without prefix or double-quotes
   */
   public String getCompressedHexString() {
      String result = null;
      if (valid)
         result = toCompressedString(hexstring);
      return result;
   }


   /**
    * Sets the value of the hex-string without prefix or double-quotes.
    * No validation of the string is done.
    * @param hexstring the hex-string to set
   */
   public void setHexString (String hexstring) {
      this.hexstring = hexstring;
      this.valid = false;
   }


   public void setDisplayValue (String displayvalue) {
      this.displayvalue = displayvalue;
   }


   /**
    * Sets and validates a hex-string to a canonical form.
    *
    * A hex-string is represented by pairs of hexadecimal digits
    * which can be separated by spaces or unseparated.
    * Each pair represents a byte.  Examples:
    *    A203   3D  ac       12D     7AC
    *
    * @param hexstring the string to be validated
    * @param prefixFormat if true, validates the string as "hex"...." or represents an empty string
    * @return null if the string is valid, otherwise an error message
   */
   public Message setHexStringAndValidate(String hexstring, boolean prefixFormat) {
      // The input is stored before it is checked. After a failure, hexstring may hold partly
      // stripped text and valid is false.
      this.hexstring = hexstring;
      return validate(prefixFormat);
   }


   /**
    * Validates and converts the input data to a canonical form.
    * @param prefixFormat if true, validates the string as "hex"...." or represents an empty string
    * @return null if data is valid, otherwise an error message
   */
   private Message validate(boolean prefixFormat) {
      valid = false;

      if ( hexstring == null || hexstring.equals("") )
         return new Message(ERROR_MISSING_HEX_STRING);

      hexstring = hexstring.trim();
      if (prefixFormat) {
         // In prefix format the text must start with "hex" in any case and have more after it. For
         // example, hex"A2 03" becomes A2 03.
         if ( !hexstring.toLowerCase().startsWith("hex") ||
              !(hexstring.length() > 3) )
            return new Message(ERROR_MISSING_HEX_PREFIX_OR_QUOTES);
           hexstring = hexstring.substring(3).trim();
           if ( (hexstring.length() > 0) &&
                (!hexstring.startsWith("\"")))
              return new Message(ERROR_MISSING_HEX_PREFIX_OR_QUOTES);
           // Both quotes are needed here. Text that is blank after the prefix also fails with the
           // digits error.
           if ( (hexstring.length() < 2) ||
                (! hexstring.endsWith("\"")) )
              return new Message(ERROR_HEX_DIGITS);
           // Removing the quotes from hex"" leaves nothing, and that is rejected below.
           hexstring = hexstring.substring(1,(hexstring.length() - 1));
      }
      else
      if (hexstring.length() > 2 &&
          hexstring.startsWith("\"") &&
          hexstring.endsWith("\"") )
         hexstring = hexstring.substring(1,(hexstring.length() - 1));
      if (hexstring.length() == 0)
	 return new Message(ERROR_MISSING_HEX_STRING);
      // Spaces are removed before the digit check, so "A2 03" is checked as "A203". Only spaces
      // separate pairs; a tab counts as a bad character.
      hexstring = toCompressedString(hexstring);
      // Hex digits are the delimiters, so any token left over means some other character is
      // present.
      if ( (new StringTokenizer(hexstring, "ABCDEFabcdef0123456789")).countTokens() != 0)
         return new Message(ERROR_HEX_DIGITS);
      // An odd number of digits, such as three, is rejected.
      if ((hexstring.length()) % 2 != 0)
         return new Message(ERROR_HEX_PAIRS);
      // For example, "A2033D" becomes "A2 03 3D".
      hexstring = toCanonicalForm(hexstring);
      valid = true;
      return null;
   }

   public Object clone() {
      try {
         return (HexString) super.clone();
      }
      catch (CloneNotSupportedException e) {
         throw new ShouldNotOccurException("HexString caught " + e
            + " when trying to clone itself" );
      }
   }

   /**
    * The caller must pass an even number of digits, at least two, once spaces are removed.
    * validate ensures this before calling.
    */
   static String toCanonicalForm(String string) {
      String compressedString = toCompressedString(string);
      StringBuffer innerString = new StringBuffer();
      int length = compressedString.length();
      innerString.append(compressedString.substring(0, 2));
      for (int i = 2; i < length; i += 2) {
         innerString.append(" ");
         innerString.append(compressedString.substring(i, i + 2));
      }
      return innerString.toString();
   }

   /**
    * Removes every space. A string of only spaces has no tokens and is returned unchanged.
    */
   static String toCompressedString(String string) {
      StringTokenizer st = new StringTokenizer(string, " ");
      if (st.countTokens() > 0) {
         StringBuffer innerString = new StringBuffer();
         while(st.hasMoreTokens())
            innerString = innerString.append(st.nextToken());
         return innerString.toString();
      }
      else
         return string;
   }

}
