package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.BoundedInteger;
import COM.ibm.raleigh.utilExt.Filename;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * LogFile.java
 * 
 * The LogFile class performs the following functions:
 *	1. Maintains and queries the storage of the logfile description.  A set of supporting classes holds the log file items.
 *	2. provides isLogStateValid method which tells if the state of this object is valid enough for the server to run and log events.
 */

public class LogFile
{
public final static String COPYRIGHT = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n" ;

  // NLS text.
  private final static String TEXT_DESCRIPTION_LOG_SYSTEM_ERRORS = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_SYSTEM_ERRORS") ;
  private final static String TEXT_DESCRIPTION_LOG_ACCOUNTING = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_ACCOUNTING") ;
  private final static String TEXT_DESCRIPTION_LOG_OBJECT_ERRORS = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_OBJECT_ERRORS") ;
  private final static String TEXT_DESCRIPTION_LOG_EVENTS = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_EVENTS") ;
  private final static String TEXT_DESCRIPTION_LOG_PROTOCOL_ERRORS = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_PROTOCOL_ERRORS") ;
  private final static String TEXT_DESCRIPTION_LOG_WARNINGS = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_WARNINGS") ;
  private final static String TEXT_DESCRIPTION_LOG_INFORMATION = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_INFORMATION") ;
  private final static String TEXT_DESCRIPTION_LOG_TRACE = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_TRACE") ;
  private final static String TEXT_DESCRIPTION_LOG_SERVER_ACTIONS = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_SERVER_ACTIONS") ;
  private final static String TEXT_DESCRIPTION_LOG_STATISTICS = DHCPServerGUI.getResourceString("TEXT_DESCRIPTION_LOG_STATISTICS") ;
  private final static String TEXT_WILL_NOT_LOG = DHCPServerGUI.getResourceString("TEXT_WILL_NOT_LOG") ;
  private final static String ERROR_KEYWORD_NOT_VALID = DHCPServerGUI.getResourceString("ERROR_KEYWORD_NOT_VALID") ;
  private final static String ERROR_INVALID_FILENAME = DHCPServerGUI.getResourceString("ERROR_INVALID_FILENAME") ;
  private final static String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER") ;
  private final static String TEXT_INVALID_BINL_LOGFILE = DHCPServerGUI.getResourceString("TEXT_INVALID_BINL_LOGFILE") ;
  private final static String TEXT_INVALID_DHCP_LOGFILE = DHCPServerGUI.getResourceString("TEXT_INVALID_DHCP_LOGFILE") ;


  // Members
  private Filename logFileName ;
  /**
   * The BoundedInteger ranges are set in the constructor before any value is stored.
   */
  private BoundedInteger logFileSize = new BoundedInteger() ;
  private BoundedInteger numLogFiles = new BoundedInteger() ;
  private Vector logItems ;
  /**
   * Set by the first logItem line read after initialize, which clears the default items.
   */
  private boolean logItemRead ;
  
  /**
   * An empty string marks a value that is not set, in toString and isLogStateValid.
   */
  private final static String NONE = "" ;

  // dhcpsd NLS statements
  public static final String KEYWORD_NUM_LOG_FILES = "numLogFiles" ;
  public static final String KEYWORD_LOG_FILE_SIZE = "logFileSize" ;
  public static final String KEYWORD_LOG_FILE_NAME = "logFileName" ;  
  

  // Dhcpsd Functions bools.
  public final static String KEYWORD_LOG_SYSTEM_ERRORS = "SYSERR" ;
  public final static String KEYWORD_LOG_ACCOUNTING = "ACNTING" ;
  public final static String KEYWORD_LOG_OBJECT_ERRORS = "OBJERR" ;
  public final static String KEYWORD_LOG_EVENTS = "EVENT" ;
  public final static String KEYWORD_LOG_PROTOCOL_ERRORS = "PROTERR" ;
  public final static String KEYWORD_LOG_WARNINGS = "WARNING" ;
  public final static String KEYWORD_LOG_INFORMATION = "INFO" ;
  public final static String KEYWORD_LOG_TRACE = "TRACE" ;
  public final static String KEYWORD_LOG_SERVER_ACTIONS = "ACTION" ;
  public final static String KEYWORD_LOG_STATISTICS = "STAT" ;
  
  // Initialize the instances of the objects.
  public LogFile()
  {
    // The log file size must be at least 1, but numLogFiles may be 0, and 0 keeps isLogStateValid
    // from ever warning.
    logFileSize.setRange(1, Integer.MAX_VALUE) ;
    numLogFiles.setRange(0, Integer.MAX_VALUE) ;
 
    // The order of adding fixes the order in which toString writes the selected items.
    logItems = new Vector(10) ;

    // Initialize the class entries with both descriptions and keywords.
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_SYSTEM_ERRORS, KEYWORD_LOG_SYSTEM_ERRORS)) ;    
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_ACCOUNTING, KEYWORD_LOG_ACCOUNTING)) ;
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_OBJECT_ERRORS, KEYWORD_LOG_OBJECT_ERRORS)) ;
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_EVENTS, KEYWORD_LOG_EVENTS)) ;
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_PROTOCOL_ERRORS, KEYWORD_LOG_PROTOCOL_ERRORS)) ;
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_WARNINGS, KEYWORD_LOG_WARNINGS)) ;
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_INFORMATION, KEYWORD_LOG_INFORMATION)) ;
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_TRACE, KEYWORD_LOG_TRACE)) ;
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_SERVER_ACTIONS, KEYWORD_LOG_SERVER_ACTIONS)) ;
    logItems.addElement(new LogItem(TEXT_DESCRIPTION_LOG_STATISTICS, KEYWORD_LOG_STATISTICS)) ;
    // This must run after the items exist, because it selects them by keyword lookup.
    initialize() ;
  }


  // The initialize method.
  protected void initialize()
  {
    clearLogItems() ;
    logItemRead = false ;
    
    // Set intial values for possible reconfiguring.
    logFileSize.setValue("100") ;
    numLogFiles.setValue("10") ;
    setLogItemState(LogFile.KEYWORD_LOG_SYSTEM_ERRORS, true) ;
    setLogItemState(LogFile.KEYWORD_LOG_OBJECT_ERRORS, true) ;
    setLogItemState(LogFile.KEYWORD_LOG_WARNINGS, true) ;
    setLogItemState(LogFile.KEYWORD_LOG_INFORMATION, true) ;
  }


  // Clear the log items.
  private void clearLogItems()
  {
    for (int i = logItems.size() - 1 ; i >= 0 ; i--)
    {
      ((LogItem)logItems.elementAt(i)).setState(false) ;
    }
  }

  
  // Set the specific parameters
  public Message setParameter(String keyword, String value)
  {
    // Keywords match case-insensitively. An unknown keyword throws IllegalArgumentException
    // instead of returning a Message.
    if (keyword.equalsIgnoreCase(KEYWORD_NUM_LOG_FILES) == true)
    {
      return(setNumLogFiles(value)) ;
    }
    else if (keyword.equalsIgnoreCase(KEYWORD_LOG_FILE_SIZE) == true)
    {
      return(setLogFileSize(value)) ;
    }
    else if (keyword.equalsIgnoreCase(KEYWORD_LOG_FILE_NAME) == true)
    {
      return(setLogFileName(value)) ;
    }
    else if (keyword.equalsIgnoreCase(LogItem.KEYWORD_LOGITEM) == true)
    {
      // The logItem lines read are the items selected: the first one clears the defaults.
      if (logItemRead == false)
      {
        clearLogItems() ;
        logItemRead = true ;
      }
      return(setLogItemState(value, true)) ;
    }
    else
    {
	throw new IllegalArgumentException() ;
    }
  }



  // Returns the specific info about this log as strings in the file format.
  public String toString()
  {
    // Writes the name, size and count lines when they are not empty, then each selected item.
    StringBuffer string = new StringBuffer() ;

    // This is the preceeding keyword of a group of dhcpsd keywords.
    String s ;
   
    if ((s = getLogFileName()).equals(NONE) == false)
    {
      string.append(new StringBuffer("\n" + KEYWORD_LOG_FILE_NAME + " " + s).toString()) ;
    }
    if ((s = getLogFileSize()).equals(NONE) == false)
    {
      string.append(new StringBuffer("\n" + KEYWORD_LOG_FILE_SIZE + " " + s).toString()) ;      
    }
    if ((s = getNumLogFiles()).equals(NONE) == false)
    {
      string.append(new StringBuffer("\n" + KEYWORD_NUM_LOG_FILES + " " + s).toString()) ;
    }

    // Iterate through the vector writing out each of the log items.
    Enumeration items = getLogItems() ;

    while (items.hasMoreElements())
    {
      string.append(((LogItem)items.nextElement()).toString()) ;
    }
    return(string.toString()) ;
  }


  
  // Returns null if the information in setting is valid for a logging purpose
  // and an error message if the information is not valid.
  public Message isLogStateValid()
  {
    // The warning is returned only when numLogFiles is 1 or more and no item is selected, or the
    // name or size is empty. For example a count of "0" always gives null. parseInt relies on the
    // stored count being numeric.
    if (
      getNumLogFiles().equals(NONE) == false &&
      Integer.parseInt(getNumLogFiles()) >= 1 &&
      (
        getLogItemCount() == 0 ||
        getLogFileName().equals(NONE) ||
	getLogFileSize().equals(NONE) ||
	getNumLogFiles().equals(NONE)
      )
    )
    {
      return(new Message(TEXT_WILL_NOT_LOG)) ;
    }
    else
    {
      return(null) ;
    }
  }
  

  // Provides error handling and accept and sets the information.
  public Message setLogFileName(String value)
  {
    // The name is trimmed so surrounding spaces do not defeat the checks or end up in the stored
    // name.
    value = value.trim() ;

    // Verify that the filename was chosen consistently with the configuration.
    if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(LogFile.TEXT_BINL_SERVER) == true)
    {
      if (value.equalsIgnoreCase("dhcpsd.log"))
      {
        return(new Message(LogFile.TEXT_INVALID_BINL_LOGFILE)) ;
      }
    }
    else if (value.equalsIgnoreCase("binlsd.log"))
    {
      return(new Message(LogFile.TEXT_INVALID_DHCP_LOGFILE)) ;
    }
    
    // Initialze the filename if needed.
    if (logFileName == null)
    {
      logFileName = new Filename(value) ;
    }
    return(logFileName.setFilename(value)) ;
  }


  /**
   * The default name is picked from the configuration type on first use only. A later change of
   * type keeps the name already created.
   */
  public String getLogFileName()
  {
    // Initialize the filename if needed.
    if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(LogFile.TEXT_BINL_SERVER) == true)
    {
      if (logFileName == null)
      {
        logFileName = new Filename("binlsd.log")  ;
      }
    }
    else 
    {
      if (logFileName == null)
      {
        logFileName = new Filename("dhcpsd.log") ;
      }
    }
    return(logFileName.getFilename()) ;
  }



  public Message setLogFileSize(String value)
  {
    return(logFileSize.setValue(value)) ;
  }


  public String getLogFileSize()
  {
    return(logFileSize.getValue()) ;
  }



  public Enumeration getLogItems()
  {
    return(logItems.elements()) ;
  } 
  

  public Message setNumLogFiles(String value)
  {
    return(numLogFiles.setValue(value)) ;
  }

  public String getNumLogFiles()
  {
    return(numLogFiles.getValue()) ;
  }

 
  /**
   * Only the first case-insensitive keyword match changes. This returns null on success and
   * ERROR_KEYWORD_NOT_VALID when nothing matches.
   */
  public Message setLogItemState(String keyword, boolean state)
  {
    for (int i = 0 ; i < logItems.size() ; i++)
    {
      LogItem item = (LogItem)logItems.elementAt(i) ;
      
      if (item.getKeyword().equalsIgnoreCase(keyword) == true)
      {
        item.setState(state) ;
	return(null) ;
      }
    }
    Object[] arguments = { keyword } ;
    
    return(new Message(MessageFormat.format(ERROR_KEYWORD_NOT_VALID, arguments))) ;
  }
 
 
  /**
   * A count of zero is one of the cases in which isLogStateValid warns.
   */
  public int getLogItemCount()
  {
    int count = 0 ;

    for (int index = 0 ; index < logItems.size() ; index++)
    {
      if (((LogItem)logItems.elementAt(index)).getState() == true)
      {
        count++ ;
      }
    }
    return(count) ;
  }
}
