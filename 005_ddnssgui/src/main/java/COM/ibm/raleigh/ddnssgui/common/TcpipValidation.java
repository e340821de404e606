package COM.ibm.raleigh.ddnssgui.common;

import java.util.StringTokenizer;

public class TcpipValidation {
private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n"; 
 
   // Note: disallow "_"
   final static String IllegalCharacters = " \t\n!@#$%^&*()_+=~`{}[]|\\:;\"'<>?,/";
   /**
    * In addition to IllegalCharacters this removes '-' and ASCII letters, leaving digits and dots
    * for addresses.
    */
   final static String AddressIllegalCharacters = " \t\n!@#$%^&*-()_+=~`{}[]|\\:;\"'<>?,/abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

   // checks if a domain name is valid format as a name that contains at least one label, and no
   // domain name to be shorter than 255 bytes.  The identifier "." is defined as valid.
   //
   // should not have any invalid characters
   //
   // labels should be shorter than 64 bytes
   // labels beginning with a digit are only allowed when the last label contains a letter
   // or the name ends with "in-addr.arpa"
   //
   public static boolean IsValidFQTcpipName(String aDomain) {
     // aDomain must not be null. Rules: not empty, no leading or trailing dot, no "..", no illegal
     // characters, total length at most 255, each label at most 63.
     int domainLength = 0;
     String label = null;
     StringTokenizer st,st2;
     boolean lastLabelChecked = false;
     boolean validLastLabel   = false;

     if (aDomain.equals("")) return false;

     if (aDomain.equals(".")) return true;
     if (aDomain.endsWith(".")) return false;
     if (aDomain.startsWith(".")) return false;
     if (aDomain.indexOf("..") >= 0) return false;

     // check if there are any illegal characters
     st = new StringTokenizer(aDomain,IllegalCharacters,true);
     // With returnDelims true, the first token equals the whole input only when no illegal
     // character occurs. For "a b" the first token is "a".
     if (st.hasMoreTokens()) {
       label = st.nextToken();
       if (label == null || !label.equals(aDomain)) return false;
     }

     // check each label for valid lengths and valid characters
     st2 = new StringTokenizer(aDomain,".",false);
     label = null;
     if (st2.hasMoreTokens()) {
       label = st2.nextToken();
       // allow delimitting dots in a tcpip name
       while (label != null) {
         // Each label counts its length plus one for its dot, so "ab.cd" totals 6 against the
         // limit of 255.
         domainLength = domainLength+label.length()+1;
         if (domainLength > 255) return false;
         // label must not exceed 64 characters or 63 plus delimitting dot.
         if (label.length()>63) return false;
         try {
           // labels beginning with a digit need a valid last label
           if (Character.isDigit(label.charAt(0)) && !aDomain.endsWith("in-addr.arpa")) {
             if (!lastLabelChecked) {
               // Check if last label is valid
               validLastLabel = isValidLastLabel(aDomain);
               lastLabelChecked = true;
             }
             if (!validLastLabel) {
               return false;
             }
           }
         } catch (StringIndexOutOfBoundsException sie) {
           return true;
         }


         // run out of labels??
         if (!st2.hasMoreTokens()) return true;

         label = st2.nextToken();
       }

     } else {
       if (aDomain.equals(".")) {return false;}
       if (aDomain.indexOf("..") >= 0) return false;
       return true;
     }
     return true;
   }

   // checks if a domain name is valid format as a name that contains at least one label, and no
   // domain name to be shorter than 255 bytes.
   //
   // should not have any invalid characters
   //
   // labels should be shorter than 64 bytes
   public static boolean IsValidNonFQTcpipName(String aDomain) {
     // Unlike the fully qualified check, a trailing dot is accepted and labels may start with a
     // digit.
     int domainLength = 0;
     String label = null;
     StringTokenizer st,st2;

     if (aDomain.equals("")) return false;

     if (aDomain.startsWith(".")) return false;
     if (aDomain.indexOf("..") >= 0) return false;

     // check if there are any illegal characters
     st = new StringTokenizer(aDomain,IllegalCharacters,true);
     if (st.hasMoreTokens()) {
       label = st.nextToken();
       if (label == null || !label.equals(aDomain)) return false;
     }

     // check each label for valid lengths
     st2 = new StringTokenizer(aDomain,".",false);
     label = null;
     if (st2.hasMoreTokens()) {
       label = st2.nextToken();
       // allow delimitting dots in a tcpip name
       while (label != null) {
         domainLength = domainLength+label.length()+1;
         if (domainLength > 255) return false;
         // label must not exceed 64 characters or 63 plus delimitting dot.
         if (label.length()>63) return false;
         try {
           // an empty label ends the check
           label.charAt(0);
         } catch (StringIndexOutOfBoundsException sie) {
           return true;
         }


         // run out of labels??
         if (!st2.hasMoreTokens()) return true;

         label = st2.nextToken();
       }

     } else {
       if (aDomain.equals(".")) {return false;}
       if (aDomain.indexOf("..") >= 0) return false;
       return true;
     }
     return true;
   }

   // check domain for ip format

   public static boolean IsValidTcpipAddr(String aDomain) {
     int labelCtr = 0;
     String label = null;
     StringTokenizer st,st2;

     if (aDomain.equals("")) return false;

     if (aDomain.endsWith(".")) return false;
     if (aDomain.startsWith(".")) return false;
     if (aDomain.indexOf("..") >= 0) return false;

     // Check for illegal characters
     st = new StringTokenizer(aDomain,AddressIllegalCharacters,true);
     if (st.hasMoreTokens()) {
       label = st.nextToken();
       if (label == null || !label.equals(aDomain)) return false;
     }

     // check each label for a value from 0 to 255
     st2 = new StringTokenizer(aDomain,".",false);
     label = null;
     if (st2.hasMoreTokens()) {
       label = st2.nextToken();
       // allow delimitting dots in a tcpip name
       while (label != null) {
         labelCtr++;
         // Labels cannot be empty because ".." and edge dots were rejected. A label too large for
         // int is rejected.
         int labelValue;
         try {
           labelValue = (new Integer(label)).intValue();
         } catch (NumberFormatException nfe) {
           return false;
         }
         if (labelValue < 0 || labelValue > 255 || labelCtr > 4) return false;
         if (!st2.hasMoreTokens()) break;
         label = st2.nextToken();
       }
     } else {
       if (aDomain.equals(".")) {return false;}
       if (aDomain.indexOf("..") >= 0) return false;
     }
     if (labelCtr != 4) return false;
     return true;
   }

   // Checks if a time-to-live value is valid and not
   // less than zero
   public static boolean IsValidTTL(int theTTL) {
     // An int cannot exceed Integer.MAX_VALUE, so only negative values fail.
     boolean returnStatus = true;

     if (theTTL > Integer.MAX_VALUE || theTTL < 0)
       returnStatus = false;
     return returnStatus;
   }

   // check to see if a time-to-live value is valid
   public static boolean IsValidTTL(int theTTL,int theOriginalTTL) {
     boolean returnStatus = true;

     if (theTTL > Integer.MAX_VALUE) {returnStatus = false;}
     else if ( (theTTL < 0) && (theTTL != theOriginalTTL) ) {returnStatus=false;}

     return returnStatus;
   }

   // check to see if a value is less than the maximum integer
   public static boolean IsLessThanMaxIntegerValue(String aValue) {
     // Compares the digits only, so signs and other characters are ignored. "2147483647" passes,
     // "2147483648" and "02147483647" fail, and "-5" is read as "5". Null or empty input passes.
     boolean returnStatus = true;
     String maxInt = new String(Integer.toString(Integer.MAX_VALUE));
     String aStringValue = getDigits(aValue);

     if (aStringValue != null) {
       int aLen = aStringValue.length();  // length of string to check
       int maxLen = maxInt.length();  // length of the maximum integer

       if (aLen > maxLen) {
         returnStatus = false;
       } else if (aLen == maxLen) {
         if (aStringValue.charAt(0) > maxInt.charAt(0)) {
           returnStatus = false;
          } else if (aStringValue.charAt(0) == maxInt.charAt(0)) {
             int currIndex=0;
             // Equal lengths are compared digit by digit from the left. The first smaller digit
             // decides true, the first larger one decides false.
             while (currIndex<maxLen && returnStatus) {
             if (aStringValue.charAt(currIndex) > maxInt.charAt(currIndex)) {
               returnStatus = false;
             } else if (aStringValue.charAt(currIndex) < maxInt.charAt(currIndex)) {
               return returnStatus;
             }
             currIndex++;
          }
       }
     }
   }
   return returnStatus;
  }

   /**
    * Keeps only digit characters: "12a3" gives "123" and "abc" gives "". Null or empty input gives
    * null.
    */
   public static String getDigits(String source) {
      String aReturnValue = null;
      if (source != null && source.length() > 0) {
        StringBuffer aStringBuffer = new StringBuffer();
        char aChar;
        for (int i=0; i<source.length(); i++) {
          aChar = source.charAt(i);
          if (Character.isDigit(aChar)) aStringBuffer.append(aChar);
        }
        aReturnValue = new String(aStringBuffer.toString());
      }
      return aReturnValue;
   }

   // Determine if a given value is a valid integer
   public static boolean validateInteger(int value) {
     boolean returnStatus = true;

     if ((value > Integer.MAX_VALUE) || (value < 0))
      returnStatus = false;

     return returnStatus;
   }   

  // Invoked by IsValidFQTcpipName()
  // Assumption:  input is a String representing a host name or domain name
  // Task:  return true if last label of host/domain name contains
  // at least one letter.
  // Note:  is used to check if IP address results from an invalid domain name
  private static boolean isValidLastLabel(String aString) {
    // True when the text after the last dot has at least one letter. The dot is kept in the
    // substring but isLetter ignores it, so "1.2.com" checks ".com".
    String aLastLabel;
    int lastLabelPos;
    int aStringLen;
    boolean returnStatus = false;
    
    if (aString != null) {
      aStringLen = aString.length();
      if (aStringLen > 0) {
        // get last label
        lastLabelPos = aString.lastIndexOf(".",aStringLen);
        if (lastLabelPos != -1) {
          // get last label
          aLastLabel = aString.substring(lastLabelPos,aStringLen);
        } else {
          // there is just one label, so it is the last one
          aLastLabel = aString;
        }
  
        if (aLastLabel != null) {
          // determine if there is a letter
          for (int i=0;i<aLastLabel.length() && !returnStatus;i++) {
            if (Character.isLetter(aLastLabel.charAt(i))) returnStatus = true;
          }
        }
      }
    }
    return returnStatus;
  }
}
