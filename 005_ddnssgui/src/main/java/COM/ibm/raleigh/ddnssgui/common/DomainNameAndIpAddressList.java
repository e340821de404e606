package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.Vector;

/**
 *	This class is a wrapper class around a vector of DomainNameAndIpAddress objects.
 */
public class DomainNameAndIpAddressList {
	/**
	 * Holds only DomainNameAndIpAddress objects, since get and delete cast every element to that
	 * type.
	 */
	private Vector theList;

	private static final String	cStmt1 =
		"(c) Copyright IBM Corp 1997. All rights reserved.\n";

	private static final String numPair_tag = "NumPair";

/**
	Default Constructor - Constructs an empty DomainNameAndIpAddressList.
 */
	public DomainNameAndIpAddressList()
	{
		theList = new Vector();
	}


/**
	Constructor - Constructs a DomainNameAndIpAddressList object with a deep-copy
	of the passed-in DomainNameAndIpAddressList object.

	@param		src the list to copy
	@throws		None
 */
	public DomainNameAndIpAddressList(DomainNameAndIpAddressList src)
	{
		theList = new Vector();
		DomainNameAndIpAddress newObj;

		// A null or empty source gives an empty list, and null entries are skipped.
		if (src != null && !src.isEmpty ())
		{
			for (int i = 0; i < src.size (); i++)
			{
				newObj = src.get (i);
				if (newObj != null)
				{
					// Re-adding through add creates a new object for each entry, so the copy
					// shares no entries with src.
					this.add (newObj.getFqName (), newObj.getIpAddress (), newObj.getDomainName ());
				}
			}
		}
	}

	public Enumeration elements()
	{
		return theList.elements();
	}

	public int size()
	{
		return theList.size();
	}

	public boolean isEmpty()
	{
		return theList.isEmpty();
	}


/**
	This method adds three strings for fqName and ipAddress,
	and a domainName to a list.

	@param		The fqName, the ipAddress and a domainName
	@return		None
	@throws		None
 */
	public void add(String dn, String ia, String dom)
	{
		DomainNameAndIpAddress NewObj = new DomainNameAndIpAddress(dn, ia, dom);
		theList.addElement(NewObj);
	}

/**
	This method removes every item with the given fqName from the list.

	@param		The fqName to be deleted
	@return		None
	@throws		None
 */
    public void delete(String fqToBeDeleted)
    {
		DomainNameAndIpAddress thisItem;

		// walk backwards so removals don't skip the following element
		for (int i = theList.size() - 1; i >= 0; i--)
		{
			thisItem = (DomainNameAndIpAddress) theList.elementAt(i);
			// Names match regardless of case. A null argument matches nothing.
			if (thisItem.getFqName().equalsIgnoreCase(fqToBeDeleted))
			{
				theList.removeElementAt(i);
			}
		}
	}


/**
	This method returns a DomainNameAndIpAddress object.

	@param		The index of interest in the list
	@return		If successful, returns a DomainNameAndIpAddress object, otherwise null is returned.
	@throws		None
 */
	public DomainNameAndIpAddress get(int i)
	{
		DomainNameAndIpAddress retObj = new DomainNameAndIpAddress();

		try
		{
			// Returns the stored object itself, so changes made through it alter the list. A
			// negative index or one of size() or more gives null.
			retObj = (DomainNameAndIpAddress)theList.elementAt(i);
		}
		catch (ArrayIndexOutOfBoundsException iobE)
		{
			return null;
		}

		return retObj;
	}


}
