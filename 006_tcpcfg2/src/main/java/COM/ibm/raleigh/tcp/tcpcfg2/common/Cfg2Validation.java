package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;

/**
 * Static checks of the values the notebook pages and dialogs accept.
 */
public class Cfg2Validation {

   /**
    * Characters a base directory path may not hold (see GLO_BAD_DIRECTORY).
    */
   private static final String DIRECTORY_ILLEGAL_CHARACTERS = " .\"/[]*|<>+=;,?";

   /**
    * Characters besides letters and digits that a RSH/LPR user name may hold.
    */
   private static final String RSHLPR_CHARACTERS = "-_.$";

   /**
    * True when the text is a whole number of digits only, not larger than an int.
    * An empty text is not numeric.
    */
   public static boolean IsValidNumeric(String theValue) {
      if (theValue == null || theValue.length() == 0) {
         return false;
      }
      for (int i = 0; i < theValue.length(); i++) {
         if (!Character.isDigit(theValue.charAt(i))) {
            return false;
         }
      }
      return Utility.IsLessThanMaxIntegerValue(theValue);
   }

   /**
    * True when the text is a dotted IP address or a host name.
    */
   public static boolean IsValidHost_IPName(String theHost) {
      if (theHost == null || theHost.length() == 0) {
         return false;
      }
      if (Utility.isValidIPAddress(theHost)) {
         return true;
      }
      return !theHost.endsWith(".") && TcpipValidation.IsValidNonFQTcpipName(theHost);
   }

   /**
    * True when the text is a dotted IP address or a domain name.
    */
   public static boolean IsValidDomain_IPName(String theDomain) {
      if (theDomain == null || theDomain.length() == 0) {
         return false;
      }
      if (Utility.isValidIPAddress(theDomain)) {
         return true;
      }
      return TcpipValidation.IsValidNonFQTcpipName(theDomain);
   }

   /**
    * True when the directory holds none of the characters a base directory may not hold.
    */
   public static boolean IsValidDirectory(String theDirectory) {
      if (theDirectory == null || theDirectory.length() == 0) {
         return false;
      }
      for (int i = 0; i < theDirectory.length(); i++) {
         if (DIRECTORY_ILLEGAL_CHARACTERS.indexOf(theDirectory.charAt(i)) >= 0) {
            return false;
         }
      }
      return true;
   }

   /**
    * True when the RSH/LPR user name holds letters, digits and - _ . $ only.
    */
   public static boolean IsValidRshLprChar(String theName) {
      if (theName == null || theName.length() == 0) {
         return false;
      }
      for (int i = 0; i < theName.length(); i++) {
         char c = theName.charAt(i);
         if (!Character.isLetterOrDigit(c) && RSHLPR_CHARACTERS.indexOf(c) < 0) {
            return false;
         }
      }
      return true;
   }
}
