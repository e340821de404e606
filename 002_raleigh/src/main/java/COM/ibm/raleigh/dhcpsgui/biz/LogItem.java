package COM.ibm.raleigh.dhcpsgui.biz;

/**
 * LogItem.java
 * 
 * The LogItem class performs the following actions: 1. storage of an item with
 * two strings describing it. One string is the English language keyword and the
 * other is a longer English description of the keyword.
 */

public class LogItem
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

    // Descriptive name of the log item.
    String name;

    // State if valid selected for logging.
    boolean state;

    // short name as used by dhcpsd.
    String keyword;

    // dhcpsd NLS statements
    static final String KEYWORD_LOGITEM = "logItem";


    // Initialize the instances of the objects.
    LogItem(String name, String keyword)
    {
	this.name = name;
	this.keyword = keyword;
	// New items start unselected; LogFile.initialize turns the defaults on.
	state = false;
    }


    // Get the descriptive name of a log message selection.
    public String getName()
    {
	return (name);
    }


    // Get the state of a selected value.
    public boolean getState()
    {
	return (state);
    }


    // Get the keyword of the item.
    String getKeyword()
    {
	return (keyword);
    }


    // Returns in string format the information about this item to be
    // written to the cfg file.
    public String toString()
    {
	// It is easier on the file size if only write the selected items to
	// the configuration file.
	if (state)
	{
	    // A selected item writes a line such as "\nlogItem SYSERR", the form LogFile.setParameter
	    // reads back.
	    return (new StringBuffer("\n" + KEYWORD_LOGITEM + " ").append(keyword).toString());
	}
	else
	{
	    // An unselected item gives an empty string, so LogFile.toString can append every item
	    // without testing it.
	    return ("");
	}
    }


    // set the state of the item.
    public void setState(boolean state)
    {
	this.state = state;
    }
}
