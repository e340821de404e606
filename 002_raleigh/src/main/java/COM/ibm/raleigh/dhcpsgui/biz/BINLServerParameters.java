package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * The BINLServerParameters class represents the global server parameters,
 * including the parameters concerning log file generation.
 * BINLServerParameters is an attribute of a Configuration object and a
 * leaf in the configuration.
 * <br>
 */

public class BINLServerParameters extends ConfigItem
{
public static final String s= 
"(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

private static final String ERROR_KEYWORD_NOT_VALID = 
DHCPServerGUI.getResourceString ("ERROR_KEYWORD_NOT_VALID");

private static final String TEXT_SERVER_PARAMETERS = 
DHCPServerGUI.getResourceString ("TEXT_SERVER_PARAMETERS");

private static final String WARNING_KEYWORD_NO_VALUE = 
DHCPServerGUI.getResourceString ("WARNING_KEYWORD_NO_VALUE");

private String backupString;

private LogFile logFile;
private Hashtable keywordTable = new Hashtable();

/**
 * BINLServerParameters constructor creates an instance of BINLServerParameters
 *
 * @param parent : The ConfigItem object to which this BINLServerParameters object is
 *		  to be attached.
 */
BINLServerParameters (ConfigItem parent)
{
	logFile = new LogFile ();
	initialize ();
	commit (parent);
}

/**
 * Empty, so restore does not clear keywordTable; entries keep their current objects.
 */
private void initialize ()
{}

/**
 *setParameter validates and sets the value for either a logfile or a global
 * server parameter keyword.
 *
 * @param String : a string of form "<keyword> <value>".
 * @return Message : non-null if any value was invalid or caused risk of data loss.
 */
public Message setParameter (String line)
{
	Message msg;
	StringTokenizer tok = new StringTokenizer (line);

	// A blank line throws instead of returning a Message.
	if (! tok.hasMoreElements())
		throw new IllegalArgumentException();

	String keyword = (String) tok.nextElement();
	// The value is everything after the keyword and one separator, so inner spaces survive, e.g.
	// "logFileName a b" gives "a b".
	String value = tok.hasMoreElements () ?
			line.trim().substring (keyword.length()).trim() : "";

	// Ascertain whether the keyword is valid.
	if ((msg = isKeyword (keyword)) != null)
		return msg;

	// Ascertain whether the keyword has a value.
	if (value == "")
	{
		Message m = new Message ();
		m.addWarning (WARNING_KEYWORD_NO_VALUE);
		return (m);
	}

	if (keyword.equalsIgnoreCase ("updateDNS")) keyword = "updateDNSP";
	// Log file keywords are handled by the LogFile, matched without regard to case.
	if (keyword.equalsIgnoreCase ("numLogFiles") ||
	    keyword.equalsIgnoreCase ("logFileSize") ||
	    keyword.equalsIgnoreCase ("logFileName") ||
	    keyword.equalsIgnoreCase ("logItem") )
		return (getLogFile().setParameter(keyword, value));
	else if (keywordTable.containsKey (keyword.toUpperCase()))
		return ((ServerParametersKeyword)
			keywordTable.get (keyword.toUpperCase()))
				.process (value);
	else
		throw new ShouldNotOccurException();
}

/**
 * Determines whether the keyword is valid.
 *
 * @param String : a Keyword.
 * @return Message : a "keyword not valid" error, or null if the keyword is valid.
 */
public Message isKeyword (String keyword)
{
	// The four log file keywords and the registered keywords are accepted, in any case.
	if (keyword.equalsIgnoreCase ("numLogFiles") ||
	    keyword.equalsIgnoreCase ("logFileSize") ||
	    keyword.equalsIgnoreCase ("logFileName") ||
	    keyword.equalsIgnoreCase ("logItem") ||
	    keywordTable.containsKey (keyword.toUpperCase()) ||
	    (keyword.equalsIgnoreCase ("updateDNS") &&
	     keywordTable.containsKey ("UPDATEDNSP")) )
		return null;
	else
	{
		// The rejected keyword fills placeholder {0}.
		Object msgVect[] = {keyword};
		return new Message(MessageFormat.format (ERROR_KEYWORD_NOT_VALID,msgVect));
	}
}

/**
 * toString overrides java.lang.Object.  It generates the output which represents
 * the BINLServerParameters in a config file.
 * @return a string representing the BINLServerParameters object.
 */
public String toString()
{
	String temp;
	StringBuffer s = new StringBuffer();
	// Log file lines come first; keyword entries follow in Hashtable order, which is not fixed,
	// and entries whose toString is null are skipped.
	s.append (getLogFile().toString());

	Enumeration enum1 = keywordTable.elements();
	while (enum1.hasMoreElements())
		if ( (temp = ((ServerParametersKeyword) enum1.nextElement()).toString())
			!= null)
			s.append (temp);
	return (s.toString());
}

/** 
 * getName overrides ConfigItem.getName.
 */
public String getName()
{
	return getItemType ();
}

/** 
 * getLogFile returns the LogFile attribute of the BINLServerParameters object.
 * @return a LogFile object which is the LogFile attribute of the BINLServerParameters 
 *	  object.
 */
public LogFile getLogFile()
{
	return logFile;
}

/** 
 * parentTypeIsValid overrides COM.ibm.raleigh.dhcpsgui.biz.ConfigItem.parentTypeIsValid
 * and returns true if the parent object of the BINLServerParameters object is a 
 * Configuration object.
 * @return true if the parent object of the BINLServerParameters object is a
 * Configuration object, false otherwise.
 */
public boolean parentTypeIsValid (ConfigItem parent)
{
	if (parent instanceof Configuration) return true;
	else return false;
}

String getTypeSpecificScheme()
{
	return "DHCP No Icon";
}

public Enumeration getOneLineDescription()
{
	Vector v = new Vector();
	return v.elements();
}

public String getItemType()
{
	return TEXT_SERVER_PARAMETERS;
}

public void backup()
{
	// Saves the config-file text that restore replays.
	backupString = this.toString();
}

public void restore()
{
	// Resets the log file, then feeds each non-comment line back through setParameter. backup must
	// have run first. Tokens are never empty because consecutive newlines collapse, so
	// substring(0,1) always has a character.
	logFile.initialize();
	initialize();
	StringTokenizer lines = new StringTokenizer (backupString, "\n");
	while (lines.hasMoreTokens())
	{
		String thisLine = lines.nextToken();
		if (! thisLine.substring (0,1).equals("#"))
		{
			// The text came from toString, so any Message here is treated as an internal error.
			Message m = this.setParameter (thisLine);
			if (m != null)
				throw new ShouldNotOccurException 
					("ServerParameters restore():  error found in <" 
					+ thisLine + ">: " + m.getText());
		}
	}
}

/** 
 * Populates the keywordTable attribute with serverParametersKeywords.
 * 
 */
void addKeyword (String key, ServerParametersKeyword kywd)
{
	// setParameter looks keys up upper-cased, so a key must be stored in upper case to be found.
	keywordTable.put (key, kywd);
}
}
