/*
 * Holds one fully qualified name and IP address pair as strings, and copies the strings both when
 * storing and when returning them. toString flattens the pair as tagged key=value entries between
 * NAI and ENAI markers. fromString reads the same keys back from parallel key and value arrays
 * starting at a given index. It returns how many entries it consumed, and
 * NameAndIpAddressList.fromString uses that count to step past the pair.
 */
package COM.ibm.raleigh.ddnssgui.common;

public class NameAndIpAddress {
    private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    //--------------------------------------------------------------------------
    //
    // Begin String Translation Constants
    //
    //--------------------------------------------------------------------------
    public static final String NAI_tag  = new String("NAI");
    /**
     * Written by toString, but fromString never reads it, so the caller's own loop step skips it.
     */
    public static final String ENAI_tag = new String("ENAI");
	
    // tags for data fields
    private static final String fQName_tag = new String("FQName");
    private static final String addr_tag   = new String("Addr");


    private String              fQName;
    private String              iPaddress;
   
    //--------------------------------------------------------------------------
    //
    // Begin Public Interface Methods
    //
    //--------------------------------------------------------------------------
    public NameAndIpAddress()
    {
	// Empty strings rather than nulls, so the getters and the flattening methods work on a new
	// object.
	fQName = new String();
	iPaddress = new String();
    }

    public NameAndIpAddress(String s1, String s2)
    {
	fQName = new String(s1);
	iPaddress = new String(s2);
    }

    public String getFqName()
    {
	return new String(fQName);
    }

    public String getIpAddress()
    {
	return new String(iPaddress);
    }

    public void setFqName(String s1)
    {
	fQName = new String(s1);
    }

    public void setIpAddress(String s1)
    {
	iPaddress = new String(s1);
    }

    public void setNameAndIpAddr(String s1, String s2)
    {
	fQName = new String(s1);
	iPaddress = new String(s2);
    }

    public String getNameAndIpAddr()
    {
	return new String(fQName + " " + iPaddress);
    }

    public String getNameAndIpAddr(String textSeparator)
    {
	// The separator is inserted as given; NameAndIPListPanel builds its list rows with this
	// method.
	return new String(fQName + textSeparator + iPaddress);
    }

    //--------------------------------------------------------------------------
    //
    // Begin flattening methods
    //
    //--------------------------------------------------------------------------
    public String toString()
    {
	StringBuffer s = new StringBuffer(NAI_tag);

	// flatten fQName
        s.append(new StringBuffer(",").append(fQName_tag).append("=")
							.append(fQName).toString());

	// flatten iPaddress
	s.append(new StringBuffer(",").append(addr_tag).append("=")
							.append(iPaddress).toString());
	s.append(new StringBuffer(",").append(ENAI_tag).toString());
	return s.toString();
    }

    public int fromString(String[] keys, Object[] values, int frompos)
    {
	int	init_frompos = frompos;

	// Returns 0 and leaves the fields unchanged if the entry at frompos is not NAI. With keys NAI,
	// FQName, Addr, ENAI from index 0, it returns 3, and the caller's loop increment then moves
	// past ENAI. A missing FQName key keeps the old name, and a null Addr value becomes an empty
	// address.
	if (keys[frompos].equals(NAI_tag)) {
	    frompos ++;

	    // Parse fQName
	    if (keys[frompos].equals(fQName_tag))
		fQName = new String((String)values[frompos++]);

	    // Parse iPaddress
	    if (keys[frompos].equals(addr_tag)) {
		if (values[frompos] == null) {
		    iPaddress = new String("");
		    frompos++;
		}
		else
		        iPaddress = new String((String)values[frompos++]);
	    }
	}
	return frompos-init_frompos;
    }
    /**
     * Takes a NameAndIpAddress rather than Object, so it overloads Object.equals instead of
     * replacing it. It compares both fields exactly with case significant, unlike
     * NameAndIpAddressList.hasAPairLike, which ignores case.
     */
    public boolean equals(NameAndIpAddress that)
    {
	boolean result = false;
	if (this.getFqName().equals(that.getFqName()) && this.getIpAddress().equals(that.getIpAddress())) {
	    result = true;
	}
	return result;
    }
}
