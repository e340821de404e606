package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/** 
 * The BINLGlobal object is a wrapper class for top-level global parameters defined
 * in a Configuration object.  The BINLGlobal object contains LSA1 groups,
 * LSA2 groups, Client, and Option objects.
 */

public class BINLGlobal extends ConfigItemWithExcludedAddresses implements SupportsScopedKeywords
{
public static final String s= 
"(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

private static final String TEXT_GLOBAL = 
DHCPServerGUI.getResourceString ("TEXT_GLOBAL");

private static final String TEXT_BINL_GLOBAL_ONE_LINE_DESCRIPTION = 
DHCPServerGUI.getResourceString ("TEXT_BINL_GLOBAL_ONE_LINE_DESCRIPTION");

/**
 * BINLGlobal constructor creates an instance of the BINLGlobal object and
 * attaches it to the given parent as a child.
 *
 */
public BINLGlobal (ConfigItem parent)
{
	commit (parent);
}

/**
 * Adds a Comment to a BINLGlobal object. Calls the base class.
 *
 * @param Comment : A String representing the comment.
 * @return true if the comment was attached; false, otherwise.
 */
public boolean setComment (String Comment)
{
	// A null comment is refused without creating a Comment object.
	if (Comment == null) return false;

	return new Comment (Comment).commit (this);
}

/**
 * Adds a Comment to a BINLGlobal object. Calls the base class.
 *
 * @param cmnt : A Comment object.
 * @return true if the comment was attached; false, otherwise.
 */
public boolean setComment (Comment cmnt)
{
        // A null Comment throws.
        return cmnt.commit (this);
}

/**
 * validateExcludedAddress performs BINL-specific validations on IPAddress
 * parameters prior to setExcludedAddress.
 *
 * @param ipaddr : An IPAddress object.
 * @return null.
 */
public Message validateExcludedAddress (IPAddress ipaddr)
{
	// No BINL-specific restriction applies; every address is accepted.
	return null;
}

/** 
 * toString() method overrides java.lang.Object.
 * @return a string representation of a BINLGlobal object.
 */
public String toString()
{
	// Only a newline is written for this item itself.
	return "\n";
}

/**
 * getName overrides ConfigItem.getName.
 * @return the name of the Tree Node for this object.
 */
public String getName()
{
	return getItemType();
}

public boolean parentTypeIsValid (ConfigItem parent)
{
	if (parent instanceof Configuration) return true;
	return false;
}

String getTypeSpecificScheme ()
{
	return "DHCP Global";
}

public Enumeration getOneLineDescription()
{
        // Only direct children are counted; children of any other type are ignored.
        int	numLSA1Groups = 0, numLSA2Groups = 0, numClients = 0,
		numOptions = 0;
	Vector	ret_vec = new Vector ();

	Enumeration enum1 = getChildren();
	while (enum1.hasMoreElements())
	{
		ConfigItem item = (ConfigItem) enum1.nextElement ();
		if (item instanceof LSA1Group) numLSA1Groups++;
		else if (item instanceof LSA2Group) numLSA2Groups++;
		else if (item instanceof Client) numClients++;
		else if (item instanceof Option)
			numOptions++;
	}

	// The order must match placeholders {0} to {3} in TEXT_BINL_GLOBAL_ONE_LINE_DESCRIPTION.
	Object msgvect[] = new Object[4];
	msgvect[0] = new Integer (numLSA1Groups);
	msgvect[1] = new Integer (numLSA2Groups);
	msgvect[2] = new Integer (numClients);
	msgvect[3] = new Integer (numOptions);

	ret_vec.addElement (
		MessageFormat.format (TEXT_BINL_GLOBAL_ONE_LINE_DESCRIPTION, msgvect));
	return ret_vec.elements ();
}

public String getItemType ()
{
        return TEXT_GLOBAL;
}

}
