package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * This class represents a vendor option in BINL configuration files.
 *
 * @see ConfigItem
 */
public class VendorOption extends CommonOption {

	/** Copyright */
	public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

	/** Displayed type of config item */
	private static final String TEXT_VENDOR_OPTION = DHCPServerGUI.getResourceString("TEXT_VENDOR_OPTION");


	/** Error messages */
	private static final String ERROR_VENDOR_TAG_MISSING = DHCPServerGUI.getResourceString("ERROR_VENDOR_TAG_MISSING");
	private static final String ERROR_VENDOR_VALUE_MISSING = DHCPServerGUI.getResourceString("ERROR_VENDOR_VALUE_MISSING");
	private static final String ERROR_VENDOR_VALUE_TOO_LONG = DHCPServerGUI.getResourceString("ERROR_VENDOR_VALUE_TOO_LONG");


	/** 
	 * Default constructor.
	 */
	public VendorOption() {
		// Field initializers run before this body even though schemeVector is declared below, so
		// the vector already exists here. It holds the same name that getTypeSpecificScheme
		// returns.
		schemeVector.addElement("DHCP Vendor Options");
	}
	/**
	 * Each instance gets its own vector, holding one scheme name once constructed.
	 */
	Vector schemeVector = new Vector();

	/** 
	 * Sets the tag for this Option instance.  A tag is required.  The tag must contain
	 * unique data within the parent vendor name.  Case is significant.  
	 *
	 * @param newTag tag String which will be copied
	 * @param parent config item which is going to be placed under option
	 */
	public Message setTag(String newTag, ConfigItem parent) {
		// Null and empty are rejected before trimming, so a tag of only spaces gets past this
		// check and reaches isValidTag as an empty string.
		if(newTag == null || newTag.length() == 0) {
			return new Message(ERROR_VENDOR_TAG_MISSING);
		}
		else {
			newTag = newTag.trim();

			// The tag is stored only when isValidTag returns null. On any error the previous tag
			// is kept.
			Message error = isValidTag(newTag);
			if(error == null) {
				this.tag = newTag;
			}

			// Null means the tag was accepted. Otherwise the validation message is passed back.
			return error;
		}
	}

	/** 
	 * Parses a single line from the config file to create a new option instance.
	 *
	 * @param parent containing config item
	 * @param optionString string representation of the option
	 * @return Object the object created, or a message if appropriate
	 */
	public static Object parse(ConfigItem parent, String optionString) {

		return commonParse(new VendorOption(), parent, optionString);

	}


	/** 
	 * Returns the config file line for this option, or an empty string if
	 * there is nothing to write.
	 */
	public String toString() {
        // Without a tag no line is written, so an untagged option drops out of the file.
        if (tag == null){
            return "";
        }
		// A hex value is written bare, never quoted.
		if(hexformat) {
			String hexval = hexstring.toString();
			if( hexval != null) 
		  	  return new StringBuffer("option ").append(this.getTag()).append(" ").append(hexval).toString();
			else 
		  	   return "";
		}
		else {
            if(value != null) {
                //if there are spaces in the value, wrap it in quotes
                if(value.trim().indexOf(" ") > 0) {
				    return new StringBuffer("option ").append(this.getTag()).append(" \"").append(this.getValue()).append("\"").toString();	
                }
                else {
	                return new StringBuffer("option ").append(this.getTag()).append(" ").append(this.getValue()).toString();
                }
		    }
		    else {
            	return "";
            }
		}
	}

    /** 
     * Returns a name for this configuration item.
     *
     * @return name of the config item
     */
    public String getName() {
	    // This reads the field directly, so before a tag is set the name ends in "null".
	    return new StringBuffer().append(this.getItemType()).append(" ").append(this.tag).toString();
    }
	
	/** 
	 * Retruns type string for a display name.
	 *
	 * @return type string
	 */
	public String getItemType() {
		return TEXT_VENDOR_OPTION;
	}

	/** 
	 * Returns boolean checker for valid parent.
	 *
	 * @param parent node we want to be child of
	 * @return true if type is matching, false otherwise
	 */
	public boolean parentTypeIsValid(ConfigItem parent) {
		// Only a Vendor may hold a vendor option.
		if(parent instanceof Vendor) {
			return true;
		} else {
			return false;
		}
	}


	/** 
	 * Returns scheme specified at this node's level.
	 *
	 * @return scheme vector
	 */
	public Vector getNodeScheme() {
		return schemeVector;
	}

	/** 
	 * Returns scheme name matching this node's type.
	 *
	 * @return name of type-specific scheme
	 */
	public String getTypeSpecificScheme() {
		return "DHCP Vendor Options";
	}

	/** 
	 * Retruns true or false if passed in object meets criteria for merging.
	 *
	 * @return True if matching false otherwise
	 */
	public boolean meetsCriteria(ConfigItem mergingData) {
		// Any VendorOption qualifies for merging, whatever its tag or value.
		if(mergingData instanceof VendorOption) {
			return true;
		}
		return false;
	}



    /** 
     * Returns a one line description of this Vendor option object.
     *
     * @return enumeration of one line description
     */
    public Enumeration getOneLineDescription() {
        Vector description = new Vector();
	    description.addElement((new StringBuffer().append(this.getItemType()).append(" ").append(this.getTag()).toString()));
        if(hexformat) {
	        description.addElement(new StringBuffer().append("  Value=").append(hexstring.toString()).toString());
        }
        else {
	        description.addElement(new StringBuffer().append("  Value=").append(this.getValue()).toString());
        }
	    return description.elements();   
    }

	/** 
	 * Returns copy of this node with all its parameters in a clone.
	 *
	 * @return copy of this node and parameters
	 */
	public Object clone() {
		return (VendorOption) super.clone();
	}


}
