/*
 * Holds the server's lease timing settings: five time intervals, each kept as a value plus units,
 * and a statistics snapshot count. initialize gives each one its allowed range and default.
 * setParameter splits one configuration value into a number and an optional unit word, then passes
 * them by keyword to the matching setter. toString writes the stored settings back out as keyword
 * lines. validateLeaseValue is a static check of a bare number against the lease bounds and does
 * not touch any instance.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.BoundedInteger;

import java.text.MessageFormat;
import java.util.StringTokenizer;

public class Lease
{
  public static final String COPYRIGHT = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n" ;

  // NLS text localization
  private static final String ERROR_INVALID_UNIT_TYPE = DHCPServerGUI.getResourceString("ERROR_INVALID_UNIT_TYPE") ;
  private static final String ERROR_LEASE_INVALID = DHCPServerGUI.getResourceString("ERROR_LEASE_INVALID") ;
  private static final String ERROR_LEASE_VALUE_REQUIRED = DHCPServerGUI.getResourceString("ERROR_LEASE_VALUE_REQUIRED") ;

  private TimeInterval leaseExpireInterval ;
  private TimeInterval leaseTimeDefault ;
  private TimeInterval pingTime ;
  private TimeInterval reservedTime ;
  private TimeInterval usedIpAddressExpireInterval ;
  private BoundedInteger statisticSnapshotInterval ;

  // dhcpsd NLS statements
  static final String KEYWORD_LEASE_EXPIRE_INTERVAL = "leaseExpireInterval" ;
  static final String KEYWORD_LEASE_TIME_DEFAULT = "leaseTimeDefault" ;
  static final String KEYWORD_PING_TIME = "pingTime" ;
  static final String KEYWORD_RESERVED_TIME = "reservedTime" ;
  static final String KEYWORD_USED_IP_ADDRESS_EXPIRE_INTERVAL = "usedIPAddressExpireInterval" ;
  static final String KEYWORD_STATISTIC_SNAPSHOT_INTERVAL = "statisticSnapshot" ;

  
  /**
   * These lease bounds drive validateLeaseValue: any number from 180 up passes, and -1 passes as a
   * separate accepted value.
   */
  static final int LEASE_MIN_VALUE = 180 ;
  static final String LEASE_MIN_UNIT = TimeInterval.SECONDS ;
  static final int LEASE_MAX_VALUE = -1 ;
  static final String LEASE_MAX_UNIT = null ;
  
  /**
   * These are public, so other code can reuse the ping bounds; initialize applies both in seconds.
   */
  public static final int PING_TIME_MIN_VALUE = 1 ;
  public static final int PING_TIME_MAX_VALUE = 30 ;



  public Lease()
  {
    // Every new Lease starts from the defaults below, not from empty values.
    initialize() ;
  }


  /**
   * Each field is replaced with a new object here, so calling this again throws away every earlier
   * setting. Each range is set in the constructor first, and the default is set after it.
   */
  void initialize()
  {
    // Default values for Dhcpsd
    leaseExpireInterval = new TimeInterval(15, TimeInterval.SECONDS, 12, TimeInterval.HOURS) ;
    leaseExpireInterval.setDefault(1, TimeInterval.MINUTES) ;

    leaseTimeDefault = new TimeInterval(LEASE_MIN_VALUE, LEASE_MIN_UNIT, LEASE_MAX_VALUE, LEASE_MAX_UNIT) ;
    leaseTimeDefault.setDefault(24, TimeInterval.HOURS) ;

  
    pingTime = new TimeInterval(PING_TIME_MIN_VALUE, TimeInterval.SECONDS,
				PING_TIME_MAX_VALUE, TimeInterval.SECONDS) ;
    pingTime.setDefault(1, TimeInterval.SECONDS) ;
    
    
    // Both reserved and used-address times have no finite upper unit: the maximum is INT_INFINITY
    // and its unit is null.
    reservedTime = new TimeInterval(30, TimeInterval.SECONDS, TimeInterval.INT_INFINITY, null) ;
    reservedTime.setDefault(5, TimeInterval.MINUTES) ;
    
    usedIpAddressExpireInterval = new TimeInterval(30, TimeInterval.SECONDS, TimeInterval.INT_INFINITY, null) ;
    usedIpAddressExpireInterval.setDefault(1000, TimeInterval.SECONDS) ;
    
    // Default values for dhcpsd and Binls
    statisticSnapshotInterval = new BoundedInteger() ;
    // The snapshot count accepts 1 through Integer.MAX_VALUE, so setStatisticSnapshotInterval
    // rejects zero and negative values.
    statisticSnapshotInterval.setRange(1, Integer.MAX_VALUE) ;
    statisticSnapshotInterval.setDefault(1) ;
  }


  /**
   *  Returns null if the value is a valid lease time, otherwise an error message.
   */
  public static Message validateLeaseValue(String value)
  {
    Message message ;
    
    // Integer test.
    if (( message = TimeInterval.isValidInteger(value)) != null)
    {
      return(message) ;
    }

    int actualValue = Integer.parseInt(value) ;
     
    // Examples: "200" and "-1" return null, while "179" or "0" build an ERROR_LEASE_INVALID
    // message naming the value.
    if (actualValue >= LEASE_MIN_VALUE || actualValue == LEASE_MAX_VALUE)
    {
      return(null) ;
    }
    else
    {
      Object[] arguments = { new String(value)} ;

      message = new Message(MessageFormat.format(ERROR_LEASE_INVALID, arguments)) ;
      return(message) ;
    }
  }





  /**
   * Each time setting is written only when its value getter returns non-null. Its units pass
   * through unitsToEnglish, and a null result becomes an empty string, so that line ends with a
   * trailing space. Every line begins with "\n", so the result starts with a newline.
   */
  public String toString()
  {
    String s ;
    StringBuffer string = new StringBuffer() ;
    String units ;
    
    if ((s = getLeaseExpireInterval()) != null)
    {
      units = TimeInterval.unitsToEnglish(getLeaseExpireIntervalUnits()) ;
      
      if (units == null)
      {
	units = new String("") ;
      }      
      string.append(new StringBuffer("\n" + KEYWORD_LEASE_EXPIRE_INTERVAL + " " + s + " " + units).toString()) ;
    }
    if ((s = getLeaseTimeDefault()) != null)
    {
      units = TimeInterval.unitsToEnglish(getLeaseTimeDefaultUnits()) ;
      
      if (units == null)
      {
	units = new String("") ;
      }
      string.append(new StringBuffer("\n" + KEYWORD_LEASE_TIME_DEFAULT + " " + s + " " + units).toString()) ;
    }
    if ((s = getPingTime()) != null)
    {
      units = TimeInterval.unitsToEnglish(getPingTimeUnits()) ;
      
      if (units == null)
      {
	units = new String("") ;
      }
      string.append(new StringBuffer("\n" + KEYWORD_PING_TIME + " " + s + " " + units).toString()) ;
    }
    if ((s = getReservedTime()) != null)
    {
      units = TimeInterval.unitsToEnglish(getReservedTimeUnits()) ;
     
      if (units == null)
      {
	units = new String("") ;
      }
      string.append(new StringBuffer("\n" + KEYWORD_RESERVED_TIME + " " + s + " " + units).toString()) ;
    }
    if ((s = getUsedIpAddressExpireInterval()) != null)
    {
      units = TimeInterval.unitsToEnglish(getUsedIpAddressExpireIntervalUnits()) ;
      
      if (units == null)
      {
	units = new String("") ;
      }
      string.append(new StringBuffer("\n" + KEYWORD_USED_IP_ADDRESS_EXPIRE_INTERVAL + " " + s + " " + units).toString()) ;
    }
    // The snapshot count has no units and is left out only when its value is the empty string.
    if ((s = getStatisticSnapshotInterval()).equals("") == false)
    {
      string.append(new StringBuffer("\n" + KEYWORD_STATISTIC_SNAPSHOT_INTERVAL + " " + s).toString()) ;
    }
    return(string.toString()) ;
  }


  /**
   * Each setter hands the value and unit strings to its TimeInterval and passes back that object's
   * Message unchanged. The matching getters return the value and units exactly as stored.
   */
  public Message setLeaseExpireInterval(String value, String units)
  {
    return (leaseExpireInterval.setTimeIntervalNonNormalized(value, units)) ;
  }
    
    
  public String getLeaseExpireInterval()
  {
    return(leaseExpireInterval.getNonNormalizedValue()) ;
  }
    
  public String getLeaseExpireIntervalUnits()
  {
    return(leaseExpireInterval.getNonNormalizedUnits()) ;
  }

  
  /**
   * The snapshot count is checked against the 1 to Integer.MAX_VALUE range set in initialize.
   */
  public Message setStatisticSnapshotInterval(String value)
  {
    return(statisticSnapshotInterval.setValue(value)) ;
  }
    
    
  public String getStatisticSnapshotInterval()
  {
    return(statisticSnapshotInterval.getValue()) ;
  }



  public Message setLeaseTimeDefault(String value, String units)
  {
    return (leaseTimeDefault.setTimeIntervalNonNormalized(value, units)) ;
  }
    
    
  public String getLeaseTimeDefault()
  {
    return(leaseTimeDefault.getNonNormalizedValue()) ;
  }

  public String getLeaseTimeDefaultUnits()
  {
    return(leaseTimeDefault.getNonNormalizedUnits()) ;
  }
  


  public Message setPingTime(String value, String units)
  {
    return (pingTime.setTimeIntervalNonNormalized(value, units)) ;
  }
    
    
  public String getPingTime()
  {
    return(pingTime.getNonNormalizedValue()) ;
  }

  public String getPingTimeUnits()
  {
    return(pingTime.getNonNormalizedUnits()) ;
  }
  
  
  public Message setReservedTime(String value, String units)
  {
    return (reservedTime.setTimeIntervalNonNormalized(value, units)) ;
  }
    
    
  public String getReservedTime()
  {
    return(reservedTime.getNonNormalizedValue()) ;
  }

  public String getReservedTimeUnits()
  {
    return(reservedTime.getNonNormalizedUnits()) ;
  }
  
  
  public Message setUsedIpAddressExpireInterval(String value, String units)
  {
    return (usedIpAddressExpireInterval.setTimeIntervalNonNormalized(value, units)) ;
  }
    
    
  public String getUsedIpAddressExpireInterval()
  {
    return(usedIpAddressExpireInterval.getNonNormalizedValue()) ;
  }

  public String getUsedIpAddressExpireIntervalUnits()
  {
    return(usedIpAddressExpireInterval.getNonNormalizedUnits()) ;
  }
  



  /**
   * Reads one configuration entry. The first whitespace token is the number, and an optional
   * second token is an English unit word. For example, "30 seconds" gives "30" with the converted
   * unit, while a bare "5" means 5 minutes. It returns a Message for a missing value, an unknown
   * unit or extra tokens; otherwise it returns whatever the chosen setter returns.
   */
  public Message setParameter(String name, String value)
  {
    // Set the parameter.
    StringTokenizer tokenizer = new StringTokenizer(value) ;
    Message message ;

    if (tokenizer.hasMoreElements())
    {
      String intervalValue = (String)tokenizer.nextElement() ;
      String intervalUnits ;

      // Units default to minutes when none are given.
      if (tokenizer.hasMoreElements())
      {
        // englishToNlsUnits returns null for a word it does not recognize, and the next check
        // turns that null into an error.
        intervalUnits = TimeInterval.englishToNlsUnits((String)tokenizer.nextElement()) ;
      }
      else
      {
        intervalUnits = TimeInterval.MINUTES ;
      }

      // The unit is checked before the keyword, so an unknown keyword with a bad unit word returns
      // a message instead of throwing.
      if (intervalUnits == null)
      {
        Object[] arguments = { value } ;
	message = new Message(MessageFormat.format(ERROR_INVALID_UNIT_TYPE, arguments)) ;
      }
      else if (tokenizer.hasMoreElements() == true)
      {
        // A third token is rejected. This text is literal English rather than a resource string.
        message = new Message("Illegal characters at the end of the line") ;
      }
      else
      {
	// set the variable value according to the keys.
        name = name.trim() ;
	
        if (name.equalsIgnoreCase(KEYWORD_RESERVED_TIME))
	{
	  message = setReservedTime(intervalValue, intervalUnits) ;
	}
	else if (name.equalsIgnoreCase(KEYWORD_LEASE_TIME_DEFAULT))
	{
	  message = setLeaseTimeDefault(intervalValue, intervalUnits) ;
	}
	else if (name.equalsIgnoreCase(KEYWORD_LEASE_EXPIRE_INTERVAL))
	{
	  message = setLeaseExpireInterval(intervalValue, intervalUnits) ;
	}
	else if (name.equalsIgnoreCase(KEYWORD_USED_IP_ADDRESS_EXPIRE_INTERVAL))
	{
	  message = setUsedIpAddressExpireInterval(intervalValue, intervalUnits) ;
	}
	else if (name.equalsIgnoreCase(KEYWORD_PING_TIME))
	{
	  message = setPingTime(intervalValue, intervalUnits) ;
	}
	else if (name.equalsIgnoreCase(KEYWORD_STATISTIC_SNAPSHOT_INTERVAL))
	{
	  // For statisticSnapshot, any unit word must still be valid, but it is then discarded.
	  message = setStatisticSnapshotInterval(intervalValue) ;
	}
        else
        {
	  // An unknown keyword throws instead of returning a Message, so callers must send only the
	  // six lease keywords here.
	  throw new IllegalArgumentException() ;
        }     
      }
    }
    else
    {
      // This branch is reached when the value is empty or only whitespace. The message names the
      // keyword.
      Object[] arguments = {new String(name)} ;
      message = new Message(MessageFormat.format(ERROR_LEASE_VALUE_REQUIRED, arguments)) ;
    }
    return(message) ;
  }
}
