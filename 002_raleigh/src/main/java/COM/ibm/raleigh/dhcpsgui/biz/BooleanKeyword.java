package COM.ibm.raleigh.dhcpsgui.biz;

import java.text.MessageFormat;

/** 
 * Boolean objects are used for the on/off DHCP and BOOTP keywords. The value is stored as
 * a boolean, with 'true' representing 'yes' and 'false' representing 'no'.
 * However, for user input, a range of strings are mapped to these values.
 * "yes" and "true" are mapped to 'true'. "no" and "false" are mapped to 'false'.
 * Case is ignored for comparisons. For displaying strings, "yes" <br>
 * is used for 'true' and "no" is used for false .
 *<br> <br>
 */

public class BooleanKeyword extends Keyword implements Cloneable
{
public static final String s= 
"(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

public final static String KEYWORD_VALUE_YES = "yes";
public final static String KEYWORD_VALUE_NO = "no";

/**
 * BooleanKeyword constructor creates a BooleanKeyword with the given name and parent.
 */
public BooleanKeyword (String name, ConfigItem parent)
{
	super (name, parent); 
}

/**
 * BooleanKeyword constructor creates a BooleanKeyword with the given value
 * and no parent.
 */
public BooleanKeyword(String key, boolean value)
{
	// Creates the keyword with no parent.
	this(key,null);
	setValue (value);
}

/**
 * BooleanKeyword constructor creates a BooleanKeyword with the given name,
 * parent and value.
 */
public BooleanKeyword (String name, ConfigItem parent, boolean value)
{
	this (name, parent);
	setValue(value);
}

/** 
 * toString method is used to generate the output in a configuration file
 */
public String toString()
{
	// Written as "<keyword> yes" or "<keyword> no".
	return keyword +" "+ mapBooleanKeyword (getValue());
}

/** 
 * getValue method returns the BooleanKeyword of the object as a boolean.
 * @return boolean representing the BooleanKeyword
 */
public boolean getValue()
{
	return value;
}

/** 
 * getValueAsString method returns the BooleanKeyword of the object
 * as a String ("yes" or "no").
 * @return String representing the BooleanKeyword
 */
public String getValueAsString()
{
	return mapBooleanKeyword(value);
}

/** 
 * setValue method is used to set boolean values.
 * @param String representing the BooleanKeyword
 */
public Message setValue(String startup)
{
	// Accepts yes, true, no or false in any case after trimming; anything else leaves the value
	// unchanged and returns an error naming the keyword. A null argument throws on trim.
	startup = startup.trim();
	if (startup.equalsIgnoreCase (KEYWORD_VALUE_YES) ||
	    startup.equalsIgnoreCase ("true"))
		return  setValue (true);
	else
		if (startup.equalsIgnoreCase (KEYWORD_VALUE_NO) ||
		    startup.equalsIgnoreCase ("false"))
			return setValue (false);
		else
		{
                	Object [] msgvect ={keyword, "{yes, no}"};
			return new Message (MessageFormat.format(
			    ERROR_INVALID_VALUE_FOR_KEYWORD,msgvect));
		}
}

/** 
 * setValue method is used to set boolean values.
 * @param boolean representing the BooleanKeyword
 */
public Message setValue(boolean startup)
{
	// A boolean is always valid, so the result is always null.
	value = startup;
	return null;
}

public final static String mapBooleanKeyword(boolean bool)
{
	if (bool)
		return KEYWORD_VALUE_YES;
	else
		return KEYWORD_VALUE_NO;
}

/** 
 * clone method creates a copy of a Boolean object.
 * @return an Object which is a copy of the BooleanKeyword object.
 */
public Object clone()
{
	return (BooleanKeyword) super.clone();
}


/**
 * False until a value is set.
 */
private boolean value;
}
