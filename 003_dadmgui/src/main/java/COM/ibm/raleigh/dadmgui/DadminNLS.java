/*
 * Gives localized message text from one list resource bundle, which nlsSetup loads and which must
 * be loaded before nls can return any translation. A missing key falls back to the key itself. The
 * one- and two-argument forms fill the {0} and {1} placeholders with MessageFormat, and return the
 * unformatted text if formatting throws.
 */
package COM.ibm.raleigh.dadmgui;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DadminNLS {

  /**
   * The shared static bundle; it stays null until nlsSetup succeeds.
   */
  static ListResourceBundle nlsMessages = null;
  public static String nls(String key) {
	try {
		return nlsMessages.getString(key);
	} catch (MissingResourceException mre) {
		// The key doubles as its own default text, e.g. nls("Courier") gives "Courier" if the
		// bundle has no such key.
		return key;
	}
  }

	public static String nls(String key, String s1) {
		// get the message text from the message file
		String msgtext = nls(key);
		Object[ ] params = new Object[1];
		params[0] = s1;
		// now produce the message
		try {
			// E.g. text "host {0}" with s1 "a" gives "host a".
			return MessageFormat.format(msgtext,params);
		} catch (Exception e) {
			return msgtext;
		}
	}

	public static String nls(String key, String s1, String s2) {
		// get the message text from the message file
		String msgtext = nls(key);
		Object[ ] params = new Object[2];
		params[0] = s1;
		params[1] = s2;
		// now produce the message
		try {
			return MessageFormat.format(msgtext,params);
		} catch (Exception e) {
			return msgtext;
		}
	}

  /**
   * A null locale uses the JVM default locale. The cast requires the loaded bundle to be a
   * ListResourceBundle. Returns false when no bundle is found.
   */
  public static boolean nlsSetup(Locale locale) {
    try {
      if (locale !=null)
	  nlsMessages = (ListResourceBundle) ResourceBundle.getBundle(
		    "COM.ibm.raleigh.dadmgui.dadmgui", locale);
      else
	    nlsMessages =
	      (ListResourceBundle)ResourceBundle.getBundle(
		    "COM.ibm.raleigh.dadmgui.dadmgui"
		);
      return true;
    } catch (MissingResourceException e) {
	e.printStackTrace();
	System.out.println(e);
      return false;
    }
  }

}
