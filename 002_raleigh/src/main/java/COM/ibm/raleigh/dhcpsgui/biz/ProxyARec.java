/*
 * Holds and checks the proxyARec keyword setting for a configuration item. It accepts protected,
 * standard or no in any letter case, stores each in its lowercase constant form, and treats an
 * empty setting as protected.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import java.text.MessageFormat;

public class ProxyARec extends  Keyword {

    public static final String s =
        "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";


    public static final String KEYWORD_ARec = "proxyARec";
    public static final String KEYWORD_VALUE_PROTECTED = "protected";
    public static final String KEYWORD_VALUE_STANDARD = "standard";
    public static final String KEYWORD_VALUE_NO = "no";

    /**
     * Null until setValue succeeds; after that, one of the three KEYWORD_VALUE constants.
     */
    private String ARecordSupport;


    public ProxyARec(ConfigItem home) {

        super(KEYWORD_ARec, home);

      }


    public String getValue() {

        return ARecordSupport;
    }

    /**
     * Returns null on success or an error message listing the allowed values; on error the stored
     * value is unchanged. The input is trimmed first, so a setting of only blanks counts as empty.
     */
    public Message setValue(String newSetting) {

    newSetting = newSetting.trim();

    if (newSetting.equalsIgnoreCase(KEYWORD_VALUE_PROTECTED)) {

          ARecordSupport = KEYWORD_VALUE_PROTECTED;
       }
       else
       if (newSetting.equalsIgnoreCase(KEYWORD_VALUE_STANDARD)) {
           ARecordSupport = KEYWORD_VALUE_STANDARD;
       }
       else
       if (newSetting.equalsIgnoreCase(KEYWORD_VALUE_NO)) {
           ARecordSupport = KEYWORD_VALUE_NO;
       }
       else
       if (newSetting.length() == 0) {
           ARecordSupport = KEYWORD_VALUE_PROTECTED;
       }
       else {

           Object[] msgParms =
               new Object[] {keyword,"{protected, standard, no}"};

           return new Message
              (MessageFormat.format(ERROR_INVALID_VALUE_FOR_KEYWORD, msgParms));
        }
        return null;
    }

 public String toString() {

     // For example, after setValue(" Standard ") this gives proxyARec standard.
     return (KEYWORD_ARec + " " + getValue());
 }

 public Object clone() {

    return (ProxyARec)super.clone();

  }
}
