package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.text.MessageFormat;

/**
* This class is a container to hold a time interval, and to provide general interface functions so that 
* users of this class don't depend on subtle components of the underlying implementation.
*/
public class TimeInterval 
{
  public static final String COPYRIGHT = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";
  public static final String ERROR_NOT_AN_INTEGER            = DHCPServerGUI.getResourceString("ERROR_NOT_AN_INTEGER");
  public static final String ERROR_INTEGER_OVERFLOW          = DHCPServerGUI.getResourceString("ERROR_INTEGER_OVERFLOW");
  public static final String ERROR_OUT_OF_RANGE              = DHCPServerGUI.getResourceString("ERROR_OUT_OF_RANGE");
  public static final String ERROR_INVALID_UNIT_TYPE         = DHCPServerGUI.getResourceString("ERROR_INVALID_UNIT_TYPE");
  public static final String INFINITY  = "-1";
  public static final int    INT_INFINITY = -1;
  public static final String SECONDS                         = DHCPServerGUI.getResourceString("TEXT_SECONDS");
  public static final String MINUTES                         = DHCPServerGUI.getResourceString("TEXT_MINUTES");
  public static final String HOURS                           = DHCPServerGUI.getResourceString("TEXT_HOURS");
  public static final String DAYS                            = DHCPServerGUI.getResourceString("TEXT_DAYS");
  public static final String MONTHS                          = DHCPServerGUI.getResourceString("TEXT_MONTHS");
  public static final String YEARS                           = DHCPServerGUI.getResourceString("TEXT_YEARS");
  private static final String ENGLISH_SECONDS  = "Seconds";
  private static final String ENGLISH_MINUTES  = "Minutes";
  private static final String ENGLISH_HOURS    = "Hours";
  private static final String ENGLISH_DAYS     = "Days";
  private static final String ENGLISH_MONTHS   = "Months";
  private static final String ENGLISH_YEARS    = "Years";

  private int years;
  private int months;
  private int days;
  private int hours;
  private int minutes;
  private int seconds;

  private static final int[] CONVERTER = 
  {
    12,        // there are 12 months per year
    30,        // there are 30 days per month
    24,        // there are 24 hours per day
    60,        // there are 60 minutes per hour
    60         // there are 60 seconds per minute
  };

  /**
   * These limits replace the configured maximum in the out-of-range message when maxVal exceeds
   * them or is infinite. For example, 69 years is 69 * 31,104,000 = 2,146,176,000 seconds, which
   * is just under Integer.MAX_VALUE.
   */
  private static final String MAX_INT_YEARS   = "69";
  private static final String MAX_INT_MONTHS  = "828";
  private static final String MAX_INT_DAYS    = "24855";
  private static final String MAX_INT_HOURS   = "596523";
  private static final String MAX_INT_MINUTES = "35791394";
  private static final int INT_YEARS   = 69;
  private static final int INT_MONTHS  = 828;
  private static final int INT_DAYS    = 24855;
  private static final int INT_HOURS   = 596523;
  private static final int INT_MINUTES = 35791394;
  
  private int minimumValueInSeconds = 0;
  private int maximumValueInSeconds;
  int minVal;        // A convenience for the UI
  String minUnits;   // A convenience for the UI
  int maxVal;        // A convenience for the UI
  String maxUnits;   // A convenience for the UI
  private int defaultVal = 0;
  private String defaultUnits;
  private boolean useDefault = false;
  private int nonNormalizedValue;
  private String nonNormalizedUnits;
  private boolean hasValue;


  /**
  * Construct an empty TimeInterval. 
  */
  public TimeInterval ()
  {
  }


  /**
  * Construct a time interval, with the constraint that the minimum allowable value is denoted by min, 
  * and the maximum is denoted by max.  min and max are also used by the UI to communicate acceptable
  * ranges of intervals to users.<br><br>
  *
  * For example, an interval can be described as a minimum of 5 minutes and a maximum of 30 days.<br><br>
  *
  * Valid units are the national language versions of Seconds, Minutes, Hours, Days, Months, Years.
  */
  public TimeInterval (int minVal, String minUnits, int maxVal, String maxUnits)
  {
    this();
    // Both units must be one of the national-language unit strings, or getTotalSecondsFromUnits
    // throws ShouldNotOccurException. A value of -1 gives a bound of Integer.MAX_VALUE.
    minimumValueInSeconds = getTotalSecondsFromUnits (minVal, minUnits);
    maximumValueInSeconds = getTotalSecondsFromUnits (maxVal, maxUnits);
    this.minVal = minVal;
    this.minUnits = minUnits;
    this.maxVal = maxVal;
    this.maxUnits = maxUnits;
    hasValue = false;
  }


  /**
  * Normalize the specified interval and store it in this object.
  */
  public Message setTimeInterval (String seconds)
  {
    Message validCheck;
    // The integer is validated first, so the parseInt below cannot throw.
    if ((validCheck = isValidInteger(seconds)) != null)
      return validCheck;
    timeFromSeconds (Integer.parseInt(seconds));
    return null;
  }


  public static Message isValidInteger (String value)
  {
    // A string that fails this range check is reported as an overflow, capped at
    // Integer.MAX_VALUE. Text within range that still fails parseInt is reported as not an
    // integer.
    if (TcpipValidation.IsLessThanMaxIntegerValue(value))
    {
      try { Integer.parseInt(value); }
      catch (NumberFormatException e)
      {
        Object[] args = { value };
        return new Message(MessageFormat.format(ERROR_NOT_AN_INTEGER, args));
      }
      return null;
    }
    else
    {
      Integer maxAllowed = new Integer(Integer.MAX_VALUE);
      Object[] args = { maxAllowed };
      return new Message(MessageFormat.format(ERROR_INTEGER_OVERFLOW, args));
    }
  }

  
  /**
  * Set the default time interval.
  */
  public Message setDefault (int defaultVal, String defaultUnits)
  {
    Message result;
    Object d = null;
    // The default goes through the same validation as a user value. It is stored and enabled only
    // when that validation succeeds.
    if ((result = this.setTimeIntervalNonNormalized (Integer.toString(defaultVal), defaultUnits)) == null)
    {
      this.defaultVal = defaultVal;
      this.defaultUnits = defaultUnits;
      useDefault = true;
    }
    return result;
  }


  /**
  * Set the time interval to be maintained in this object, without normalizing it.<br><br>
  *
  * Valid units are the national language versions of Seconds, Minutes, Hours, Days, Months, Years.
  * A value of -1 denotes an infinite interval; its units are ignored.
  * An empty value falls back to the default, if one was set.<br><br>
  *
  * A Message is returned if:<br>
  * - startVal is not an integer<br>
  * - startUnits is not a valid time unit<br>
  * - the interval is outside the allowed range
  *
  * @param startVal The Time Interval to be stored.
  * @param startUnits The unit in which the Time Interval value is defined. 
  * @return Message to indicate whether the Time Interval is a valid one
  */
  public Message setTimeIntervalNonNormalized (String startVal, String startUnits)
  {
    Message result;
    String actualTimeInterval = startVal.trim();  // No leading or trailing blanks
    if (actualTimeInterval == null || actualTimeInterval.length() == 0)
    {
      // This recursion ends after one step, because Integer.toString never yields an empty string.
      if (useDefault)
        return setTimeIntervalNonNormalized (Integer.toString(defaultVal), defaultUnits);
      else
      {
        hasValue = false;
        return null;
      }
    }
    if ((result = isValidInteger(actualTimeInterval)) != null)
      return result;
    int compareVal = Integer.parseInt(actualTimeInterval);

    // For -1 (infinite) the units are not examined. The seconds calculation returns
    // Integer.MAX_VALUE before it reads them.
    if (compareVal != INT_INFINITY)
    {
      startUnits = startUnits.trim ();              // No leading or trailing blanks
      if ( (result=validateUnits (startUnits) ) != null)
        return result;
    }

    // We now know that we have a valid integer, and a valid set of units.
    // We convert the input time to a single unit (seconds), then compare it to the bounds.
    int timeInSeconds = getTotalSecondsFromUnits (compareVal, startUnits);
    // Both bounds are inclusive. An infinite input passes only when the maximum is also infinite,
    // because both then equal Integer.MAX_VALUE.
    if (timeInSeconds >= minimumValueInSeconds && timeInSeconds <= maximumValueInSeconds)
    {
      hasValue = true;
      nonNormalizedValue = compareVal;
      // For an infinite value the previous units are kept. getNonNormalizedUnits returns "" in
      // that case anyway.
      if (nonNormalizedValue != INT_INFINITY)
        nonNormalizedUnits = startUnits;
      return null;
    }

    /*
    Output our error message, showing the allowed range.
    */
    String endValStr;
    String endStringStr;
    if (maxVal == INT_INFINITY)
    {
      endValStr = Integer.toString (Integer.MAX_VALUE);
      endStringStr = YEARS;
    }
    else
    {
      endValStr = Integer.toString (maxVal);
      endStringStr = maxUnits;
    }
    if (startUnits.equals(YEARS))
    {
      if (maxVal > INT_YEARS || maxVal == INT_INFINITY)
      {
        endValStr = MAX_INT_YEARS;
        endStringStr = startUnits;
      }
    }
    else if (startUnits.equals(MONTHS))
    {
      endStringStr = startUnits;
      if (maxVal > INT_MONTHS || maxVal == INT_INFINITY)
        endValStr = MAX_INT_MONTHS;
    }
    else if (startUnits.equals(DAYS))
    {
      endStringStr = startUnits;
      if (maxVal > INT_DAYS || maxVal == INT_INFINITY)
        endValStr = MAX_INT_DAYS;
    }
    else if (startUnits.equals(HOURS))
    {
      endStringStr = startUnits;
      if (maxVal > INT_HOURS || maxVal == INT_INFINITY)
        endValStr = MAX_INT_HOURS;
    }
    else if (startUnits.equals(MINUTES))
    {
      endStringStr = startUnits;
      if (maxVal > INT_MINUTES || maxVal == INT_INFINITY)
        endValStr = MAX_INT_MINUTES;
    }
    else if (startUnits.equals(SECONDS))
    {
      if (maxUnits != null)
        endStringStr = maxUnits;
      else
        endStringStr = startUnits;
    }

    String newStartVal, newStartUnits;
    // An infinite input is shown in the message as Integer.MAX_VALUE years.
    if (compareVal == INT_INFINITY)
    {
      newStartVal = Integer.toString (Integer.MAX_VALUE);
      newStartUnits = YEARS;
    }
    else
    {
      newStartVal = actualTimeInterval;
      newStartUnits = startUnits;
    }
    // The message arguments are, in order: value, units, minimum, minimum units, maximum, and
    // maximum units.
    Object [] args = { newStartVal, newStartUnits, Integer.toString(minVal), minUnits, endValStr, endStringStr };
    return new Message (MessageFormat.format(ERROR_OUT_OF_RANGE, args));
  }


  private static final Message validateUnits (String startUnits)
  {
    if (!(startUnits.equals(SECONDS) || startUnits.equals(MINUTES) || startUnits.equals(HOURS)
            || startUnits.equals(DAYS) || startUnits.equals(MONTHS) || startUnits.equals(YEARS)))
    {
      Object [] args = { startUnits };
      return new Message (MessageFormat.format(ERROR_INVALID_UNIT_TYPE, args));
    }
    return null;
  }


  public String getNonNormalizedValue ()
  {
    if (!hasValue)
      return null;
    return Integer.toString (nonNormalizedValue);
  }


  public String getNonNormalizedUnits ()
  {
    if (!hasValue || nonNormalizedValue == INT_INFINITY)
      return "";
    return nonNormalizedUnits;
  }

  
  /**
  * Set the time interval to be maintained in this object. No validation of the time
  * components is performed, therefore 60 seconds is valid as 0 years, 0 months, 0 days,
  * 0 hours, 0 minutes, 60 seconds.
  */
  public Message setTimeInterval(int controlVals[])
  {
    // The array must hold at least 6 elements, in the order years, months, days, hours, minutes,
    // seconds. hasValue is not changed here.
    years = controlVals[0];
    months = controlVals[1];
    days = controlVals[2];
    hours = controlVals[3];
    minutes = controlVals[4];
    seconds = controlVals[5];
    return (null);
  }


  private void timeFromSeconds (int timeInSeconds)
  {
    // Months count as 30 days and years as 360 days. For example, 90061 seconds gives 1 day, 1
    // hour, 1 minute and 1 second, with all larger units at 0.
    years = timeInSeconds / (12 * 30 * 24 * 60 * 60);
    timeInSeconds -= years * (12 * 30 * 24 * 60 * 60);
    months = timeInSeconds / (30 * 24 * 60 * 60);
    timeInSeconds -= months * (30 * 24 * 60 * 60);
    days = timeInSeconds / (24 * 60 * 60);
    timeInSeconds -= days * (24 * 60 * 60);
    hours = timeInSeconds / (60 * 60);
    timeInSeconds -= hours * (60 * 60);
    minutes = timeInSeconds / 60;
    timeInSeconds -= minutes * 60;
    seconds = timeInSeconds;
  }


  /**
  * Return the time interval as an array of 6 integers: years, months, days, hours, minutes, seconds.
  */
  public int[] getTimeInterval() 
  {
    int [] retval = new int[6];
    retval[0] = years;
    retval[1] = months;
    retval[2] = days;
    retval[3] = hours;
    retval[4] = minutes;
    retval[5] = seconds;
    return (retval);
  }


  /**
  * Returns the interval as the total number of seconds in the interval.
  */
  public int getTotalSeconds()
  {
    return getTotalSecondsFromArray (getTimeInterval());
  }


  /**
   * The array is multiplied in place. getTotalSeconds passes a fresh copy, so the fields are left
   * unchanged.
   */
  private static int getTotalSecondsFromArray (int [] timeValues)
  {
    int sum = 0;
    for (int timeVth=0; timeVth<timeValues.length; timeVth++)
    {
      // Each slot is multiplied by every CONVERTER factor from its own index onward. Years are
      // scaled by 12*30*24*60*60 = 31,104,000, and seconds (index 5) are not scaled. The int
      // arithmetic wraps without error past Integer.MAX_VALUE.
      for (int timeConversionVth=timeVth; timeConversionVth<CONVERTER.length; timeConversionVth++)
        timeValues[timeVth] *= CONVERTER[timeConversionVth];
      sum += timeValues[timeVth];
    }
    return sum;
  }


  private static final int getTotalSecondsFromUnits (int num, String units)
  {
    int [] valueArray;
    // -1 means infinite and maps to the largest int, so it compares above every finite bound.
    if (num == INT_INFINITY)
      return (Integer.MAX_VALUE);
    valueArray = new int [6];
    
    if (units.equals(YEARS))
      valueArray[0] = num;
    else if (units.equals(MONTHS))
      valueArray[1] = num;
    else if (units.equals(DAYS))
      valueArray[2] = num;
    else if (units.equals(HOURS))
      valueArray[3] = num;
    else if (units.equals(MINUTES))
      valueArray[4] = num;
    else if (units.equals(SECONDS))
      valueArray[5] = num;
    else throw new ShouldNotOccurException();
    
    return getTotalSecondsFromArray(valueArray);
  }


  /**
   * The match ignores case and accepts the singular form, so "second" and "SECONDS" both give
   * SECONDS. Any other text gives null.
   */
  protected static final String englishToNlsUnits(String englishUnits)
  {
    if (unitMatches (englishUnits, ENGLISH_SECONDS))
      return SECONDS;
    if (unitMatches (englishUnits, ENGLISH_MINUTES))
      return MINUTES;
    if (unitMatches (englishUnits, ENGLISH_HOURS))
      return HOURS;
    if (unitMatches (englishUnits, ENGLISH_DAYS))
      return DAYS;
    if (unitMatches (englishUnits, ENGLISH_MONTHS))
      return MONTHS;
    if (unitMatches (englishUnits, ENGLISH_YEARS))
      return YEARS;
    return null;
  }
  
  private static final boolean unitMatches (String englishUnits, String nationalUnits)
  {
    if (englishUnits.equalsIgnoreCase(nationalUnits))
      return true;
    // The "s" is added to the input, not to the constant. This lets a singular unit name match the
    // plural constant.
    if ((englishUnits + "s").equalsIgnoreCase(nationalUnits))
      return true;
    return false;
  }
  

  /**
   * The comparison is by reference. Only the exact String instances held in the unit constants are
   * recognised, and equal text from any other source returns null.
   */
  public static final String unitsToEnglish(String nationalUnits)
  {
    if (nationalUnits == SECONDS)
      return ENGLISH_SECONDS;
    if (nationalUnits == MINUTES)
      return ENGLISH_MINUTES;
    if (nationalUnits == HOURS)
      return ENGLISH_HOURS;
    if (nationalUnits == DAYS)
      return ENGLISH_DAYS;
    if (nationalUnits == MONTHS)
      return ENGLISH_MONTHS;
    if (nationalUnits == YEARS)
      return ENGLISH_YEARS;
    return null;
  }

}
