/*
 * Holds ParsedObject key/value pairs in the order they were appended, and wraps the inherited
 * Vector calls so that elements come back already cast to ParsedObject. getKeys and getValues copy
 * the keys and values into parallel arrays with matching indices, so position i in one array pairs
 * with position i in the other. Both return null rather than an empty array when the vector is
 * empty. getElement finds an entry by key.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Vector;

// A ParsedVector class that holds zero or more objects of ParsedObject
//        class.

public class ParsedVector extends Vector
{
    private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

    // defines the first element index of the vector.
    private static final int FIRST_ELEMENT_INDEX = 0;

    public ParsedVector()
    {
        super();
    }

    public ParsedVector(int initialCapacity)
    {
        super(initialCapacity);
    }

    public ParsedVector(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity, capacityIncrement);
    }

    public void set(ParsedObject element, int index)
    {
        setElementAt(element, index);
    }

    public void append(ParsedObject element)
    {
        addElement(element);
    }

    /**
     * An element added through an inherited Vector method that is not a ParsedObject makes this
     * cast throw ClassCastException.
     */
    public ParsedObject get(int index)
    {
        return((ParsedObject)elementAt(index));
    }

    public String parsedVectorToString()
    {
        StringBuffer returnString = new StringBuffer();

        // Two entries give "\n  ParsedObject(0)-->key=a,value=1 \n
        // ParsedObject(1)-->key=b,value=null ".
        for (int count=0; count<super.size(); count++)
        {
            returnString.append(new String("\n" + "  ParsedObject(" + count + ")-->" +
                               get(count).toString() + " "));
        }

        return(returnString.toString());
    }

    public String[] getKeys()
    {
        String returnKeys[] = null;
        int count = 0;

        // An empty vector yields null here, not a zero-length array, so callers must test for null
        // before reading length.
        if (isEmpty() == false)
        {
            count = size();
            returnKeys = new String[count];

            ParsedObject workObject = null;

            for (int index = 0; index < count; index++)
            {
                workObject = get(index);
                // Every element needs a non-null key at this point.
                returnKeys[index] = new String(workObject.getKey());
            }
        }

        return(returnKeys);
    }

    public Object[] getValues()
    {
        Object returnValues[] = null;
        int count = 0;

        if (isEmpty() == false)
        {
            count = size();
            returnValues = new Object[count];

            ParsedObject workObject = null;

            for (int index = 0; index < count; index++)
            {
                workObject = get(index);
                returnValues[index] = workObject.getValue();
            }
        }

        return(returnValues);
    }

    public ParsedObject getElement(String key)
    {
        ParsedObject returnObject = null;
        ParsedObject workObject = null;
        boolean valueFound = false;

        // getKeys() is null exactly when the vector is empty, so this test skips the scan for an
        // empty list.
        if (key != null &&
            getKeys() != null)
        {
            // The scan stops at the first match, so with duplicate keys the earliest entry is
            // returned.
            for (int index = 0; index < this.size() && valueFound == false; index++)
            {
                workObject = get(index);

                if (key.equals(workObject.getKey()))
                {
                    returnObject = workObject;
                    valueFound = true;
                }
            }
        }

        return(returnObject);
    }

    public ParsedObject getFirstElement()
   {
        // On an empty vector elementAt(0) throws ArrayIndexOutOfBoundsException.
        return(get(FIRST_ELEMENT_INDEX));
    }
}
