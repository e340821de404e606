package COM.ibm.raleigh.ddnssgui.common;

import java.util.Vector;

/**
 * The CacheFileItem class is responsible for storing
 * one record in the DNS cache file.
 */
public class CacheFileItem extends FileItem {
    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    //variables
	String nameServerName;
	/**
	 * Defaults to false; CacheFile sets it only for items built from NS records owned by the root.
	 */
	boolean rootServerFlag = false;
	Vector ipAddressList;

    /**
     * Public constructor for the CacheFileItem class.  It sets
     * the name server portion of the item and constructs a vector
     * to hold all the ip addresses associated with the name.
     *
     * @param theName name of a name server
     */

    public CacheFileItem(String theName) {

		// A null name leaves nameServerName null, and such an item never matches a lookup by name.
		if (theName != null) {
			nameServerName = new String(theName);
		}
		ipAddressList = new Vector();

    }

    /**
	 * Gets the name server name
	 *
	 * @return name of the name server
	 */

    public String getNameServerName() {

		return nameServerName;

    }

    /**
     * Adds an IP address to the ip address vector
     * @param theIPAddress ip address to add
     */

    public void addIPAddress(String theIPAddress) {

		// Makes no duplicate check, so an address added twice is returned twice.
		ipAddressList.addElement(theIPAddress);

    }

    /**
	 * Public method for getting all IP addresses associated with a particular name server
	 *
	 * @return address array, or null if there are no addresses
	 */

    public String[] getIPAddressList( ) {

		String[] theAddresses = null;
		int currentListElement = 0;

		// Returns null rather than an empty array when no address was added; callers test for
		// null.
		if (!ipAddressList.isEmpty()) {

		    // construct a String array of addresses to be returned
		    theAddresses = new String[ipAddressList.size()];

	    	// copy addresses into the string array
		    for (int currentIPAddress = 0; currentIPAddress < ipAddressList.size(); currentIPAddress++) {
				currentListElement = currentIPAddress;
				try {
					// Each call builds a new array, so changing the result does not change the
					// stored list.
					theAddresses[currentIPAddress] = new String((String) ipAddressList.elementAt(currentIPAddress));
				} catch (ArrayIndexOutOfBoundsException f) {
					return theAddresses;
				}
		    }

		}
		
		return theAddresses;

    }

    /**
     * Sets the root server flag to indicate whether this
     * Cache File Item represents a root server
     * @param isRootServer true if this is a root server
     */
    public void setRootServerFlag(boolean isRootServer) {
		this.rootServerFlag = isRootServer;
    }

    /**
     * Gets the root server flag to indicate whether this
     * Cache File Item represents a root server
     */
    public boolean isRootServer() {
		return this.rootServerFlag;
    }

	/**
	 * Converts the object to a formatted string
	 *
	 * @return formatted string
	 */
	public String toString() {
		StringBuffer aS = new StringBuffer();
		String[] temp = getIPAddressList();
		String[] comments = super.getComments();

		aS.append("name = " + nameServerName + " ");
		aS.append("root = " + rootServerFlag + " ");
		if (temp != null && temp.length > 0) {
			aS.append("ipAddrs = ");
			for (int i = 0; i < temp.length; i++) {
				aS.append(temp[i] + " ");
			}
		} else {
			aS.append("no ipAddrs ");
		}
		if (comments != null && comments.length > 0) {
			aS.append("comMments = ");
			for (int i = 0; i < comments.length; i++) {
				aS.append("(" + i + ") "+comments[i]+" ");
			}
		} else {
			aS.append("no comments ");
		}
		return aS.toString();
	}

} // end of class CacheFileItem
