/*
 * Holds an integer setting as text, checks new text against an inclusive minimum and maximum, and
 * builds localized error messages for text that fails. setValue runs the static range check and
 * stores the trimmed text only when it passes, while getValue falls back to the default. The
 * static check can also be called on its own, and getString loads the message bundle on first use
 * and keeps it for all later calls.
 */
package COM.ibm.raleigh.utilExt;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.dhcpsgui.biz.Message;

/**
 * An integer value kept within a range, with a default. Values come and go as text;
 * setValue returns null when the text is a valid integer in range, otherwise the message.
 */
public class BoundedInteger
{
  /**
   * Loaded lazily by getString, then shared by every instance and by other callers such as
   * Filename.
   */
  private static ResourceBundle bundle = null;

  /**
   * Until setRange is called, any int is accepted.
   */
  private int minimum = Integer.MIN_VALUE;
  private int maximum = Integer.MAX_VALUE;
  private String defaultValue = null;
  private String value = null;

  public BoundedInteger()
  {
  }

  public void setRange(int min, int max)
  {
    minimum = min;
    maximum = max;
  }

  public void setDefault(int d)
  {
    defaultValue = String.valueOf(d);
  }

  public Message setValue(String s)
  {
    Message m = isIntegerWithinSpecifiedRange(s, minimum, maximum);
    // On failure the old value is kept, so getValue still returns the previous text or the
    // default.
    if (m == null)
      value = s.trim();
    return m;
  }

  /**
   * The value, else the default, else "" when neither is set.
   */
  public String getValue()
  {
    if (value != null)
      return value;
    if (defaultValue != null)
      return defaultValue;
    return "";
  }

  public static Message isIntegerWithinSpecifiedRange(String s, Integer min, Integer max)
  {
    // A null bound means no limit on that side.
    return isIntegerWithinSpecifiedRange(s,
      (min == null) ? Integer.MIN_VALUE : min.intValue(),
      (max == null) ? Integer.MAX_VALUE : max.intValue());
  }

  public static Message isIntegerWithinSpecifiedRange(String s, int min, int max)
  {
    int i;
    try
    {
      // A null s throws inside the try and comes back as the not-an-integer message.
      i = Integer.parseInt(s.trim());
    }
    catch (Exception e)
    {
      Object[] args = { s };
      return new Message(MessageFormat.format(getString("ERROR_NOT_AN_INTEGER"), args));
    }
    // Both bounds are inclusive: with range 1..10, "10" passes and "11" gets the out-of-range
    // message with s, 1 and 10 as its arguments.
    if (i < min || i > max)
    {
      Object[] args = { s, Integer.valueOf(min), Integer.valueOf(max) };
      return new Message(MessageFormat.format(getString("ERROR_INTEGER_OUT_OF_RANGE"), args));
    }
    return null;
  }

  static String getString(String key)
  {
    if (bundle == null)
    {
      // When TcpipLocale gives no locale, the JVM default is used.
      Locale locale = TcpipLocale.getLocale();
      bundle = ResourceBundle.getBundle("COM.ibm.raleigh.dhcpsgui.resource.DHCPResources",
                                        (locale == null) ? Locale.getDefault() : locale);
    }
    return bundle.getString(key);
  }
}
