package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Ordered list of NameAndIpAddress pairs backed by a Vector, with a flat, tagged string form.
 * Duplicates are allowed.
 */
public class NameAndIpAddressList
{
	//--------------------------------------------------------------------------
	//
	// Begin Class Data Declarations
	//
	//--------------------------------------------------------------------------
	private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
	
	//--------------------------------------------------------------------------
	//
	// Begin String Translation Constants
	//
	//--------------------------------------------------------------------------
	public static final String	NAIL_tag		= "NAIL";
	public static final String ENAIL_tag		= "ENAIL";
	private static final String numPair_tag	= "NumPair";
	
	//--------------------------------------------------------------------------
	//
	// Begin Instance Data Declarations
	//
	//--------------------------------------------------------------------------
	private	Vector theList = new Vector();
	//--------------------------------------------------------------------------
	//
	// Begin Public Functions
	//
	//--------------------------------------------------------------------------
	public NameAndIpAddressList()
	{
	}
	
	//--------------------------------------------------------------------------
	//
	// Construct a NameAndIpAddressList from a ParsedVector.
	//
	//--------------------------------------------------------------------------
	public NameAndIpAddressList(ParsedVector sourceVector)
	{
		// Only NAI groups create entries; the NumPair value is neither used to size the list nor
		// checked against it.
		fromString(sourceVector);
	}

	//--------------------------------------------------------------------------
	//
	// Construct a NameAndIpAddressList from another NameAndIpAddressList.
	//
	//--------------------------------------------------------------------------
	public NameAndIpAddressList(NameAndIpAddressList src)
	{
		NameAndIpAddress aIP;

			// A null or empty source gives an empty list. Each pair is rebuilt as a new object, so
			// the copy does not share pair objects with the source.
			if ((src == null) || src.isEmpty()) return;

			// copy elements
		for (int i=0; i < src.size(); i ++)
		{
			aIP = src.getAPair(i);

			if (aIP != null)
				addAPair(aIP.getFqName(), aIP.getIpAddress());
		}
	}
	
	//--------------------------------------------------------------------------
	//
	// NameAndIpAddressList Functions
	//
	//--------------------------------------------------------------------------
	public Enumeration elements()
	{
		return theList.elements();
	}

	//--------------------------------------------------------------------------
	//
	// Test if two NameAndIpAddressLists hold the same pairs, ignoring order,
	// duplicates and case. For example:
	//  A1, A2, B1 is equal to A2, A1, B1
	//  A1, A2, B1 is not equal to A2, A1, Q1
	//  A1, A2, B1, A1 is equal to A2, A1, B1
	//
	//--------------------------------------------------------------------------
	public boolean	equals(NameAndIpAddressList otherList)
	{
		Enumeration	elements;

		// otherList must not be null. Two empty lists are equal.
		if (isEmpty() && otherList.isEmpty()) return true;
		if (isEmpty() && !otherList.isEmpty()) return false;
		if (!isEmpty() && otherList.isEmpty()) return false;

			// check for each element present in otherList having a matching element in this object
		elements = otherList.elements();
		while (elements.hasMoreElements())
			if (!hasAPairLike((NameAndIpAddress) elements.nextElement())) return false;

			// check for each element present in this object having a matching element in otherList
		elements = elements();
		while (elements.hasMoreElements())
			if (!otherList.hasAPairLike((NameAndIpAddress) elements.nextElement())) return false;

		return true;
	}

	//--------------------------------------------------------------------------
	//
	// See if the current list has a pair that matches a to-be-added pair. This is
	// not a basic equality test; names and addresses are compared ignoring case.
	//
	//--------------------------------------------------------------------------
	public boolean hasAPairLike(NameAndIpAddress newIP)
	{
		NameAndIpAddress aIP;
		Enumeration elements;

		if (isEmpty()) return false;

			// loop thru current list, look for matching pair
		elements = elements();
		while (elements.hasMoreElements())
		{
			aIP = (NameAndIpAddress) elements.nextElement();

			// Both the name and the address must match, each ignoring case.
			if
			(
				newIP.getFqName().equalsIgnoreCase(aIP.getFqName()) &&
				newIP.getIpAddress().equalsIgnoreCase(aIP.getIpAddress())
			)
				return true;
		}

			// no match found
		return false;
	}

	//--------------------------------------------------------------------------
	//
	// Returns NumPairs (size) for the given NameAndIpAddressList
	//
	//--------------------------------------------------------------------------
	public int size()
	{
		return theList.size();
	}

	//--------------------------------------------------------------------------
	//
	// returns true if there are no elements in NameAndIpAddressList
	//
	//--------------------------------------------------------------------------
	public boolean isEmpty()
	{
		return theList.isEmpty();
	}

	//--------------------------------------------------------------------------
	//
	// Add an element
	//
	//--------------------------------------------------------------------------
	public void addAPair(String s1, String s2)
	{
		// No duplicate check is made here; hasAPairLike can be used beforehand.
		NameAndIpAddress p1 = new NameAndIpAddress(s1, s2);

		theList.addElement(p1);
	}

	//--------------------------------------------------------------------------
	//
	// Delete the elements with the given fully qualified name
	//
	//--------------------------------------------------------------------------
	public void deleteAPair(String s1)
	{
		Enumeration pairs = theList.elements();
		NameAndIpAddress curPair;

			// find pair by fully qualified name
		while (pairs.hasMoreElements())
		{
			curPair = (NameAndIpAddress) pairs.nextElement();

			// Matches the name ignoring case; the address is not compared.
			if (curPair.getFqName().equalsIgnoreCase(s1))
			{
				theList.removeElement(curPair);
				pairs = theList.elements();
			}
		}
	}

	//--------------------------------------------------------------------------
	//
	// Get a NameAndIpAddress object from given NameAndIpAddressList
	// indexed from 0
	//
	//--------------------------------------------------------------------------
	public NameAndIpAddress getAPair(int index)
	{
		// Returns null instead of throwing when the index is out of range.
		NameAndIpAddress tempNAIP = new NameAndIpAddress();

		try
			{ tempNAIP = (NameAndIpAddress) theList.elementAt(index); }
		catch (ArrayIndexOutOfBoundsException e)
			{ tempNAIP = null; }

		return tempNAIP;
	}

	//--------------------------------------------------------------------------
	//
	// convert a NameAndIpAddressList to a string
	//
	//--------------------------------------------------------------------------
	public String toString()
	{
		StringBuffer stringified = new StringBuffer(NAIL_tag);
		Enumeration pairs;
		try
		{
			stringified.append(new StringBuffer(",").append(numPair_tag).append("=").append(String.valueOf(theList.size())).toString());
			// flatten each pair
			pairs = theList.elements();

			while (pairs.hasMoreElements())
			{
				NameAndIpAddress curPair = (NameAndIpAddress)pairs.nextElement();

				// add current pair at the tail
				stringified.append(new StringBuffer(",").append(curPair.toString()).toString());
			}
		}
		catch (NoSuchElementException e) { };

		// add the END_FLAG
		stringified.append(new StringBuffer(",").append(ENAIL_tag).toString());
		return stringified.toString();
	}


	//--------------------------------------------------------------------------
	//
	// construct a NameAndIpAddressList from ParsedVector
	//
	//--------------------------------------------------------------------------
	public void fromString(ParsedVector sourceVector)
	{
		// Keys and values are parallel arrays. Pairs are appended in the order their NAI groups
		// appear, so calling this twice accumulates entries. Unrecognised keys are skipped one at
		// a time.
		String theKeys[] = sourceVector.getKeys();
		Object theValues[] = sourceVector.getValues();


		for (int frompos = 0; frompos < theKeys.length; frompos ++)
		{
			if (theKeys[frompos].equals(numPair_tag)){}

				// check if it's a NameAndIpAddress tag
			else if (theKeys[frompos].equals(NameAndIpAddress.NAI_tag))
			{
					// add an element to theList
				NameAndIpAddress new_IP = new NameAndIpAddress();


					// skip past the entries consumed by this pair
				frompos += new_IP.fromString(theKeys, theValues, frompos);

				theList.addElement(new_IP);
			}
		}
	}
}
