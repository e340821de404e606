package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

/**
 * A keyword found in a DHCP server configuration file.
 *
 */

public abstract class Keyword implements Cloneable {

    /**
     * The parent of this keyword.
     */
    protected ConfigItem parent;

    /**
     * The name of the keyword.
     */
    protected String keyword;

    /**
     * Public so keyword subclasses share one message text, looked up once when the class is
     * initialized.
     */
    public static final String ERROR_INVALID_VALUE_FOR_KEYWORD =
	DHCPServerGUI.getResourceString("ERROR_INVALID_VALUE_FOR_KEYWORD");

    /**
     * Create a keyword that knows its keyword name and its parent.
     *
     * @param s The keyword name
     * @param parent The parent configuration item
     */
    public Keyword( String s, ConfigItem parent ) {
        // Name and parent are stored as given, without checks.
        keyword = s;
	this.parent = parent;
    }

    /**
     * Generate the string representation of the stored keyword and value.
     */
    public abstract String toString();

    /**
     * Return the associated parent configuration item.
     *
     * @return the parent configuration item for this keyword.
     */
    public ConfigItem getParent() {
	return( parent );
    }
    
    /**
     * Return the keyword name
     *
     * @return the keyword for this keyword
     */
    public String getKeyword() {
	return( keyword );
    }
    /**
     * Get a copy of this object.
     *
     * @return a copy of this object.
     */
    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares parent and the keyword string with the
            // original.
            Keyword k = (Keyword) super.clone();
	    return (k);
        } catch( CloneNotSupportedException e ) {
            // Keyword implements Cloneable, so this branch is not reached through this class.
            throw new ShouldNotOccurException();
        }
    }
} // end of Keyword class
