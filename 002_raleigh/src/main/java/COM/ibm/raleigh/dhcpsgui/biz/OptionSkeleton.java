package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.util.Enumeration;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Instances of this class are used to denote all forms of data values that can be
 * defined to DHCP and to store all information about each data value that is needed
 * to display information about it.
 *
 * The tag and datatype are required fields, whereas the following fields are
 * optional and may be null.<br>
 * This data includes:
 *	briefDescription
 *	longDescription
 *	choiceValues (optional only if datatype is not CHOICE)
 *	dataMinimum
 *	dataMaximum
 *	choiceNames
 */
public class OptionSkeleton extends Observable implements Cloneable
{
	/**
	*  This class stores the definition of each individual option supported by the
	*  DHCPS daemon.
	**/
	public static final String COPYRIGHT = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";
  	/**
  	 * The manager's resource loop stops below this value, and 255 is also a reserved tag.
  	 */
  	public static final int maxOptionTagValue = 255;
	public static final String FORMAT_BOOLEAN = "Boolean";	
	public static final String FORMAT_TIME = "Time";
	public static final String FORMAT_TIME_SHORT = "Time short";
	public static final String FORMAT_INTEGER_LIST = "Integer list";
	public static final String FORMAT_INTEGER = "Integer";
	public static final String FORMAT_IP_ADDRESS = "IP address";
	public static final String FORMAT_IP_ADDRESS_LIST = "IP addresses";
 	public static final String FORMAT_IP_PAIR_ADDRESS_LIST = "IP address pairs";
  	public static final String FORMAT_STRING = "String";
	public static final String FORMAT_DISABLED_FIELD = "Disabled field";
	public static final String FORMAT_CHOICE = "Choice";
	public static final String FORMAT_MASK = "Mask in either Integer or IP address format";
	public static final String FORMAT_BROADCAST = "Broadcast IP address";
	public static final String FORMAT_IP_PAIR_WITH_MASK = "IP address pairs with mask";
 	public static final String FORMAT_MULTICAST_IP_ADDRESS = "Multicast IP address";
	static final String TEXT_STRING = "String";
    public static final String FORMAT_DISCOVERY_CONTROL = "Discovery Control";
    public static final String FORMAT_BOOTSERVERS = "Boot Servers";
	public static final String FORMAT_BOOTMENU = "Boot Menu";
	public static final String FORMAT_MENUPROMPT = "Menu Prompt";
    
	
	// The following constants are used when parsing the attributes
	// of selected option types.
	private static final String MINIMUM = "Minimum"; // at least this many
	private static final String MAXIMUM = "Maximum"; // no more than this many
	
	private String tag; // for example 127
	private String briefDescription; // for example, 'BOOTP parameters'
	private String longDescription;
	private String datatype; // for example Integer
	private String userType; 	// This is a more detailed description of the datatype for when it is a general type, such as STRING (User sees HOSTNAME).
	private String displayLabel;

	private boolean RFC_architected;	// Used to determine if this is an RFC architected option
										// rather than a user defined one.
	
	private Integer dataMinimum = new Integer(0);
	/**
	 * Defaults used when an Integer datatype gives no bound: 0 up to Integer.MAX_VALUE.
	 */
	private Integer dataMaximum = new Integer(Integer.MAX_VALUE);
	private Vector choiceValues; 	// the possible file values of the option
	private Vector choiceNames;
		

	// Constructor for the RFC architected options read from the resource bundle at startup.
	protected OptionSkeleton(String t, String s, 
				String d, String datatype, String label, String usertype) {
		create(t,s,d,datatype,label);
		userType = usertype;
		RFC_architected = true;
	}
	
	// Constructor for user defined options (the datatype also serves as the user type).
	protected OptionSkeleton(String t, String s, 
				String d, String d2, String label) {
		create(t,s,d,d2,label);
		userType = d2;
		RFC_architected = false;
	}
	
	// Sets the fields common to both constructors.
	private void create(String t, String s,
		String d, String datatype, String label) {
	
		tag = t;
		briefDescription = s;
		longDescription = d;
		setDatatype(datatype);
			setDataLabel(label);
	}
	
    /**
     * Splits a datatype such as "Integer $ Minimum=1 $ Maximum=255" into datatype "Integer",
     * dataMinimum 1 and dataMaximum 255. Names other than Minimum and Maximum are ignored, and a
     * bound that is not given keeps its earlier value.
     */
    private void parseIntegerConstraints() {
        StringTokenizer fields = null;
		String s = null;
		String v = null;
		StringTokenizer aType = new StringTokenizer(datatype,"$");
		datatype = aType.nextToken().trim();
		while (aType.hasMoreTokens())  {
			s = aType.nextToken();
			fields = new StringTokenizer(s, "=");
			s = fields.nextToken().trim(); 
			// A Minimum or Maximum with no "=value" leaves v null. Integer.valueOf rejects that,
			// so it ends in ShouldNotOccurException just like a non-numeric value.
			if (fields.hasMoreTokens())  {
				v = fields.nextToken().trim();
			}
			else v = null;
			
			try {
			if (s == null) break;
			if (s.equals(MINIMUM)) {
				// if we exceed the maximum size of an integer an exception will occur.
				dataMinimum = Integer.valueOf(v);
			}
			else if  (s.equals(MAXIMUM)) {
				// if we exceed the maximum size of an integer an exception will occur.
				dataMaximum = Integer.valueOf(v);
			}
			
			} catch (NumberFormatException e)
			{throw new ShouldNotOccurException("The data " + s + " in the .pii file is not an integer");}
			
		}

    }


// FUNCTION:	initVector
/**
*	When reusing an existing vector to parse options, clears 
*	the old values.  If no vector has yet been allocated, allocates
* 	a new one.
**/
//===========================================================================
private Vector initVector (Vector v) {
	if (v == null) v = new Vector();
	else v.removeAllElements();
	return v;
}

	public String getTag() {
		return tag;
	}
	public String getDatatype() {
		return datatype;
	}
	
	public String getDisplayableDatatype() {
		// RFC options show their resource user type, and user defined ones show the datatype with
		// its "$" part already removed.
		if (isRFC_architected()) return userType;
		else return getDatatype();
	}
	

	
	public String getBriefDescription() {
		return briefDescription;
	}
	public String getLongDescription() {
		return longDescription;
	}
	public Vector getChoiceValues() {
		//This is a unique copy of the vector of 'file' values.
		return (Vector) choiceValues.clone();
	}
	

	public Enumeration getLabelSet() {
		// returns all the displayable labels
		return choiceNames.elements();
	}
	
	public Enumeration getDisplayableValues() {
		return new DisplayableNamesEnumeration(choiceNames, choiceValues, this);
	}
	
	public Integer getDataMinimum() {
		//No copy is necessary
		return dataMinimum;
	}
	
	public Integer getDataMaximum() {
		// No copy is necessary
		return dataMaximum;
	}
		
	public String getDataLabel() {
		return displayLabel;
	}
	
	// Maps a displayable (panel) value back to its file value.
	public String getFileValue(String displayable) {
		Enumeration displayables = getDisplayableValues();
		
		// index counts positions in the displayable enumeration and is used directly as an index
		// into choiceValues, so both must keep the same order. Example: names [On, Off] and values
		// [1, 0] map "Off" to "0".
		int index = 0;
		while (displayables.hasMoreElements()) {
			if (displayable.equals((String) displayables.nextElement())) {
				if (choiceValues == null) throw new ShouldNotOccurException("OptionSkeleton " +
								 "getFileValue():   No file value for selected panel value.");
				if (choiceValues.size() <= index) return displayable; // This else should NEVER occur !!!
				else return (String) choiceValues.elementAt(index);
			}
			else ++index; 
		}
		return displayable; // If it cannot be found then return it unchanged.
	}
	
	/**
	 * getDisplayableValue (String)
	 * If the string is not one of the choice values of this option, it is
	 * returned unchanged.
	 * 
	 * If it is found and this is an RFC option of the "CHOICE" type, the matching
	 * choice name is returned.  For all other cases, the file value is appended so that when
	 * the user sees the panel value they know both the displayable value and the value that will
	 * be configured when the configuration is applied.
	 */
	public String getDisplayableValue(String value) {
		
		// Example with names [On, Off] and values [1, 0]: "1" becomes "On" for an RFC Choice
		// option and "On (1)" for any other, while "7" is returned as is.
		if (choiceValues == null) return value;
		// indexOf finds the first match, so a file value that appears twice always shows the name
		// at its first position.
		int x = choiceValues.indexOf(value);
		if (x == -1) return value;
		
		// Otherwise we know we need to format a displayable value.
		if (choiceNames == null) throw new ShouldNotOccurException("OptionSkeleton " +
								 "getDisplayableValue():   No displayable value for selected file value.");
		if (choiceNames.size() <= x) return value; // This else should NEVER occur !!!
		
		// And now for the special case:  If this is an RFC option and it is a CHOICE type,
		// then return the choice name we found.
		if (isRFC_architected()) {
			// datatype holds only the part before the first "$", so an exact match with "Choice"
			// works here.
			if (getDatatype().equals(OptionSkeleton.FORMAT_CHOICE))
				return (String) choiceNames.elementAt(x);
		}
		
		// And finally, this is for the general case.  Append file value to the displayable value so that the 
		// user will know all things about what value will be configured.  That is, if the choice is
		// on/off, the user should know on is 1 off is 0.
		return ((String) choiceNames.elementAt(x))+" ("+choiceValues.elementAt(x)+")";
	}
	
	
	public boolean isRFC_architected () {
		return RFC_architected;
	}
		

	private void setTag(String t) {
		tag = t;
	}
	
	public void setLongDescription (String ld) {
		longDescription = ld;
		// setChanged only marks the option. Observers hear of it at the next notifyObservers call,
		// which these setters never make.
		setChanged();
	}
	
	public void setBriefDescription (String bd) {
		briefDescription = bd;
		setChanged();
	}
	

	public void setDatatype(String t) {
		datatype = t;
		// A datatype without "$" drops the choice values. Callers of getChoiceValues need a
		// datatype that carried "$" values.
		if (datatype != null && datatype.indexOf("$")>= 0) parseType();
 		else choiceValues = null; // If no datatype constraints, then null the choice values
		setChanged();
	}
	
	/**
	 * Returns the datatype followed by its choice values, as stored in the
	 * user defined options file.
	 */
	protected String getDatatypeWithValues() {
		
		// Rebuilds the form that setDatatype parses back: datatype "Choice" with values ["1", "0"]
		// gives "Choice $ 1 $ 0". Minimum and Maximum are not written, so only choice values
		// survive this round trip.
		StringBuffer thisDatatype = new StringBuffer(getDatatype());
		if (choiceValues != null) {
			for (Enumeration e = choiceValues.elements();e.hasMoreElements();) 
				thisDatatype.append(" $ "+(String) e.nextElement());
		}
		return thisDatatype.toString();
	}
	
	/**
	* Method to split the datatype and the set of allowable values.
	* OR in case of integer, the set of allowable integer ranges.
	*/
	private void parseType ()  {
		StringTokenizer aType = new StringTokenizer(datatype,"$");
		
		// Any datatype containing "Integer" takes this path, including "Integer list" and the Mask
		// format. Their "$" parts are read as Minimum/Maximum settings rather than choice values,
		// and choiceValues is left as it was.
		if (datatype.indexOf(OptionSkeleton.FORMAT_INTEGER) >= 0) {
			parseIntegerConstraints();
			return;
		}
		
		// Example: "Choice $ 1 $ 0" leaves datatype "Choice" and choiceValues ["1", "0"].
		datatype = aType.nextToken().trim(); // Get rid of leading/trailing whitespace
		
		// The rest of the tokens are the choice values;  store them in a vector		
		String nextToken;
		
		choiceValues = initVector(choiceValues);
		
		while (aType.hasMoreTokens())  {
			nextToken = aType.nextToken().trim();
			choiceValues.addElement(nextToken);
		}
	}
		
	public void setDataLabel(String sl) {
		displayLabel = sl;
		if (displayLabel != null && displayLabel.indexOf("$") >= 0) parseLabel();
 		else choiceNames = null; 
		setChanged();
	}
	
	
	/**
	 * Unlike the datatype, every token of the label is a name, the first one included: "On $ Off"
	 * gives choiceNames ["On", "Off"]. Position i of choiceNames names position i of choiceValues.
	 */
	private void parseLabel() {
		StringTokenizer aLabel = new StringTokenizer(displayLabel,"$");
		
		choiceNames = initVector(choiceNames);
		
		String nextToken;
		while (aLabel.hasMoreTokens())  {
			nextToken = aLabel.nextToken().trim(); 
			choiceNames.addElement(nextToken);
		}
	}

	

	public String toString() {
		return briefDescription;
	}
	public	Object clone() {
		try	{
			OptionSkeleton copy = (OptionSkeleton)super.clone();
			// The vectors are copied because parseType and parseLabel empty and refill them in
			// place. Without the copies a backup would change along with the original.
			if (choiceNames != null) copy.choiceNames = (Vector) choiceNames.clone();
			if (choiceValues != null) copy.choiceValues = (Vector) choiceValues.clone();
			return copy;
		}
		catch (CloneNotSupportedException e)
		{	//the cloning interface has been implemented
			// so this should never occur
			throw new ShouldNotOccurException();
		}
	}

}
