package COM.ibm.raleigh.dhcpsgui.biz;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/** 
 * This class is a one-time use enumeration for only the warnings items
 * in a configuration file.  
 */
class WarningEnumeration implements java.util.Enumeration {
    /**
     * Starts at 0 and only moves forward, so each instance can be walked once.
     */
    private int index;
    private Vector warnings;
	/**
     * Constructor for warning enumeration.  Should be created with a vector
     * of warning messages to enumerate.
     *
     * @param warnings vector of warning messages
	 */
    public WarningEnumeration(Vector warnings) {
        this.warnings = warnings;
    }
	/**
     * Returns whether there are any more warning elements in this list.
	 */
    public boolean hasMoreElements() {
        // A null vector is treated as an empty list.
        if((warnings == null) ||(index >= warnings.size())) {
            return false;
        }
        return true;
    }
	/**
	 * Returns the next warning element if there are some.
	 *
     * @throws NoSuchElementException if there is no next element
	 */
    public Object nextElement() {
        if(index < warnings.size()) {
            // The index advances only when an element is actually returned.
            return warnings.elementAt(index++);
        }
        else {
            throw new NoSuchElementException("extractWarningsEnumerator");
        }
    }
}
