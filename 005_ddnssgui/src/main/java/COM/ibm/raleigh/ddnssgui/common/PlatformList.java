/*
 * An ordered list of Platform objects backed by a Vector. toString frames the entries between PFL
 * and EPFL markers after a NumEntries count, for example
 * "PFL,NumEntries=1,PF,cpu=x86,os=AIX,EPF,EPFL". fromString walks the parsed keys, passes each PF
 * position to Platform.fromString, and uses the count it returns to jump ahead.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

// The PlatformList class.
//
// The PlatformList class is a list of Platform objects.

public class PlatformList
{
	private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

	public static final String PFL_tag = new String("PFL");
    public static final String EPFL_tag = new String("EPFL");

    private static final String numEntries_tag = new String("NumEntries");

    private Vector theList;


    public PlatformList()
    {
		theList = new Vector();
    }


    public PlatformList(ParsedVector platformVector)
    {
        theList = new Vector();
        fromString(platformVector);
    }


    /**
     * Adds the same Platform references, not copies. A null or empty source gives an empty list.
     */
    public PlatformList(PlatformList other)
	{
		theList = new Vector();

		// Copy the elements of <other> into this list.
		Platform platform = null;

		if (other != null  &&
			other.isEmpty() == false)
		{
			for (int index = 0; index < other.size(); index++)
			{
				platform = other.getPlatform(index);
				if (platform != null)
				{
					addPlatform(platform);
				}
			} // end "for (int index.."
		} // end "if (other != null..."
	}


    public Enumeration elements()
    {
        return(theList.elements());
    }


    public int size()
    {
        return(theList.size());
    }


    public boolean isEmpty()
    {
        return(theList.isEmpty());
    }


    public void addPlatform(Platform thePlatform)
    {
        theList.addElement(thePlatform);
    }

    public void deletePlatform(Platform thePlatform)
    {
        // locate the requested element
        // by walking the list from the end
        Platform platformFromList;

        // Walking backward means a removal does not shift the indices still to be visited. Every
        // matching entry is removed, not only the first.
        for (int index = theList.size() - 1; index >= 0; index--)
        {
            platformFromList = (Platform)theList.elementAt(index);

            if (platformFromList.equals(thePlatform))
            {
                theList.removeElementAt(index);
            }

        } // end "for (int index..."
    }


    public void clearPlatformList()
    {
        theList.removeAllElements();
    }


    /**
     * An out-of-range index, negative or too large, gives null instead of an exception.
     */
    public Platform getPlatform(int index)
    {
        Platform returnPlatform = null;

        try
        {
            returnPlatform = (Platform)theList.elementAt(index);
        }
        catch (ArrayIndexOutOfBoundsException aioobe)
        {
            returnPlatform = null;
        }

        return(returnPlatform);
    }


	public String toString()
	{
        StringBuffer returnString = new StringBuffer(PFL_tag);
        // fromString ignores this count and adds one Platform for each PF key it finds.
        returnString.append(new String("," + numEntries_tag + "=" +
                                       String.valueOf(theList.size())));

		for ( Enumeration e = theList.elements() ; e.hasMoreElements() ; )
		{
            try
            {
                returnString.append(new String("," + ((Platform)e.nextElement()).toString()));
            }
            catch (NoSuchElementException nsee)
            {
                break;
            }

		} // end "for ( Enu..."

		returnString.append(new String("," + EPFL_tag));

		return(returnString.toString());
	}


    /**
     * New platforms are appended to any already held. The ParsedVector must be non-empty, since
     * getKeys returns null when it is empty.
     */
    public void fromString(ParsedVector platformStringList)
    {
        String keys[] = platformStringList.getKeys();
        Object values[] = platformStringList.getValues();

        for (int index = 0; index < keys.length; index++)
        {
            if (keys[index].equals(numEntries_tag))
            {
                continue;
            }

            if (keys[index].equals(Platform.PF_tag))
            {
                Platform newPlatform = new Platform();
                // Since PF matched, at least one entry is consumed. With keys [PFL, NumEntries,
                // PF, cpu, os, EPF, EPFL], index 2 becomes 5, and the loop increment then moves to
                // 6, skipping EPF.
                index += newPlatform.fromString(keys, values, index);
                theList.addElement(newPlatform);
            }
        }
    }
}
