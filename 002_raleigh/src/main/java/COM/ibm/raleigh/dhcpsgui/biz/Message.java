package COM.ibm.raleigh.dhcpsgui.biz;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Provides a class for returning messages not halting exceptions. Most of the
 * methods used compare well to RuntimeException methods, except we use this
 * class for error and warning conditions that do not warrent halting. This
 * class has constructors and methods to aid in processing the various messages
 * and message types useful to the business logic. This class has the following
 * interface:
 * <pre>
 * Interface Message
 * Methods
 *  concat      () - concatenates a Message onto the current text
 *  getText     () - returns the text
 *  setLocation () - sets the tag location identifier
 *  getLocation () - gets the location identifier
 *  setOtherData() - sets data specific to the location
 *  getOtherData() - gets data specific to the location
 *  isEmpty     () - tells if the stored text is empty
 *
 * Warning methods
 *    public boolean checkWarnings();
 *    public boolean checkErrors();
 *    public Enumeration extractWarnings();
 *    public void clearWarnings();
 *    public void addWarning(String s);
 * </pre>
 */
public class Message
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

    /** The text storage */
    private StringBuffer text;

    /** The location (or tag) of the message */
    private String location;

    /** The description of the message */
    private String description;
    /**
     * This stays null until the first addWarning call, and checkWarnings depends on that.
     */
    private Vector warnings;	// created in addWarning

    // Create an empty message.
    public Message()
    {
	text = new StringBuffer();
    }// Constructor;

    // create and store a message.
    public Message(String _text)
    {
	// _text must not be null, because StringBuffer(String) throws NullPointerException on null.
	text = new StringBuffer(_text);
    }// Constructor;

    public Message(String _text, String alocation)
    {
	this(_text);
	location = alocation;
    }// Constructor;

    // Add an error message.
    public void concat(Message m)
    {
	// A null message is ignored. Each added text follows a newline, so concatenating "a" onto an
	// empty Message gives "\na".
	if (m != null)
	{
	    text.append(new StringBuffer("\n" + m.getText()).toString());
	}// if
    }// concat

    // get the text storage.
    public String getText()
    {
	return text.toString();
    }

    // locator tag for popup help or tracing.
    public String getLocation()
    {
	return location;
    }

    public void setLocation(String _location)
    {
	location = _location;
    }

    // store the additionally information for the tag.
    public String getOtherData()
    {
	return description;
    }

    public void setOtherData(String _description)
    {
	description = _description;
    }

    public boolean isEmpty()
    {
	// Only the text counts here; added warnings do not make a Message non-empty.
	if( getText().length() != 0 ) {
	    return(false) ;
	}
	return(true) ;
    }// isEmpty

    /**
     * A manual check that prints "<jh>" and does not print "empty".
     */
    public static void main(String args[])
    {
	Message um = new Message();
	Message hm = new Message("jh");
	System.out.println(new StringBuffer("<").append(hm.getText()).append(">").toString());
	if (hm.isEmpty())
	{
	    System.out.println("empty");
	}
    }

    /**
     * Return true if any warnings have been added to this message.
     *
     * @return true if any warnings have been added to this message
     */
    public boolean checkWarnings()
    {
	// This is false after clearWarnings, which empties the Vector but keeps it.
	if (warnings == null || warnings.isEmpty())
	{
	    return false;
	}
	return true;
    }

    /**
     * Return true if the message contains any errors.
     *
     * @return true if any errors are contained in this message
     */
    public boolean checkErrors()
    {
	// Any stored text at all counts as an error.
	if (getText().length() == 0)
	{
	    return false;
	}
	else
	{
	    return true;
	}
    }

    /**
     * Return an enumeration of all currently contained warnings.  The
     * enumerator will only contain Strings.
     *
     * @return an enumeration of warnings
     */
    public Enumeration extractWarnings()
    {
	// The Vector is passed as it is, and is null if no warning was ever added.
	return new WarningEnumeration(warnings);
    }

    /**
     * Reset (empty) all of the warnings that are currently held in
     * this Message.
     */
    public void clearWarnings()
    {
	if (warnings != null)
	{
	    warnings.removeAllElements();
	}
    }

    /** 
     * Add a warning to the current list of warnings.  The new warning
     * will be added as the final warning that occurred.
     *
     * @param newWarning the new warning to add as the final warning
     */
    public void addWarning(String newWarning)
    {
	if (warnings == null)
	{
	    warnings = new Vector();
	}
	warnings.addElement(newWarning);
    }
}// Message
