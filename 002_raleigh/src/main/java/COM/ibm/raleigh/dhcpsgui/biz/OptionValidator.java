package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.BoundedInteger;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class validates option data.
 */
public class OptionValidator {
	private static final String
		COPYRIGHT_NOTICE =
			"(C) Copyright Sample Works 1997, 1998.  All rights reserved.\n";
	private static final String
		ERROR_NOT_AN_INTEGER = DHCPServerGUI.getResourceString(
			"ERROR_NOT_AN_INTEGER"),
		ERROR_TIME_NOT_INTEGER = DHCPServerGUI.getResourceString(
			"ERROR_TIME_NOT_INTEGER"),
		ERROR_BAD_BOOLEAN = DHCPServerGUI.getResourceString("ERROR_BAD_BOOLEAN"),
		ERROR_BAD_CHOICE = DHCPServerGUI.getResourceString("ERROR_BAD_CHOICE"),
		ERROR_OUT_OF_ORDER = DHCPServerGUI.getResourceString("ERROR_OUT_OF_ORDER"),
		ERROR_NOT_INTEGER_IN_LIST =
			DHCPServerGUI.getResourceString("ERROR_NOT_INTEGER_IN_LIST"),
		ERROR_EMPTY_LIST = DHCPServerGUI.getResourceString("ERROR_EMPTY_LIST"),
		ERROR_NO_MATE = DHCPServerGUI.getResourceString("ERROR_NO_MATE"),
		ERROR_NO_MATE_MASK = DHCPServerGUI.getResourceString("ERROR_NO_MATE_MASK"),
		ERROR_NOT_SUPPOSED_TO_BE_ADDRESS =
			DHCPServerGUI.getResourceString("ERROR_NOT_SUPPOSED_TO_BE_ADDRESS");
	private static final String
		TEXT_LIST_LOCATION = DHCPServerGUI.getResourceString("TEXT_LIST_LOCATION"),
		TEXT_FULL_VALUE = DHCPServerGUI.getResourceString("TEXT_FULL_VALUE"),
		TEXT_BINL_SERVER = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");
	// Special option value indicating that the user
	// wants to delete the option from the configuration.
	public static final String DELETE_OPTION = "Delete option";
	private static String dataLabel = null;
	private static Integer
		dataMinimum = null,
		dataMaximum = null;
	private static String dataType = null;
	/**
	 * The fields tag, dataType, theVendorName and msg are shared by every check. Each
	 * validateOption call overwrites them before dispatching, and the private checks read them
	 * instead of taking parameters. A check called without that setup uses whatever the previous
	 * validation left behind.
	 */
	private static String tag = null;
	private static Message msg = null;
	private static String theVendorName = null; // Vendor name. Null for standard options

/**
 * Check various types of data (simple, list, address, etc.) for
 * adherence to specs.  Returns either null (OK),
 * a String (DELETE_OPTION for a zero time value), or a message.
 *
 * @param option The option's tag.
 * @param value The option's value.
 * @param item The configuration item
 * @return An object representing the validation.
 */
public static Object validateOption(
	String option,
	String value,
	ConfigItem item) {
	String valueData;
	OptionSkeleton skeleton = null;
	// tag has to be set here, before the skeleton lookup and before any check runs. The range and
	// choice lookups read it.
	tag = option;
	// Get the right skeletons from the right skeleton manager.
	if (item instanceof Vendor)
	{
		theVendorName = ((Vendor)item).getVendorName();
	}
	else if ( ((Configuration.currentConfiguration.getItemType())
		 .equalsIgnoreCase(OptionValidator.TEXT_BINL_SERVER)))
	{
		theVendorName = "PXEClient"; // to differentiate BINL SERVERS
	}else
	
	{
		theVendorName = null; // for standard options
	}
	// A vendor name of "PXEClient", compared without regard to case, selects the PXE skeleton
	// manager. Null or any other vendor name uses the standard manager. choiceCheck and
	// integerCheck repeat this same choice, so the lookups must stay in step.
	if(theVendorName == null)
	{
		skeleton =  OptionSkeletonManager.getOptionSkeleton(tag);
	}
	else if((theVendorName.equalsIgnoreCase("PXEClient")))
	{
		skeleton = PXEOptionSkeletonManager.getOptionSkeleton(tag);
	}
	else
		skeleton = OptionSkeletonManager.getOptionSkeleton(tag);

	if (skeleton == null)
		throw new ShouldNotOccurException(
			"OptionSkeleton does not exist for option with tag = "
				+ tag);
	dataType = skeleton.getDatatype();
	if (dataType == null)
		throw new ShouldNotOccurException(
			"OptionValidator validateOption():  DHCP option tag exists but its data type is null.");
	// This reset is required, not tidy-up. alphaNumCheck(HexString) reads msg to decide whether to
	// set the display value, so a message left over from an earlier call would stop it.
	msg = null;
	// Get right check, passing it the data value.  If no check
	// is required, return a null.
	valueData = value.trim();
	// do special stuff for lease time override
	if (tag.equals(ConfigItem.LEASE_TIME_OPTION_TAG)) {
		// Tag 51 is routed by tag before the data-type dispatch, so its skeleton type is never
		// used. Under the PXE manager it is accepted without any check.
		if(theVendorName == null)
		{
			return Lease.validateLeaseValue(valueData);
		}
		else if((theVendorName.equalsIgnoreCase("PXEClient")))
		{
			//Return no error for now
			return null;
		}
		else
			return Lease.validateLeaseValue(valueData);
			
	}
	
	if (dataType.equals("Boolean") || dataType.equals("Choice"))
		return choiceCheck(valueData);
	else if (dataType.equals("Integer"))
		return integerCheck(valueData);
	else if (dataType.equals("Time"))
		return timeCheck(valueData);
	else if (dataType.equals("Time short"))
		return shortTimeCheck(valueData);
	else if (dataType.equals("Integer list"))
		return integerListCheck(valueData);
	else if (dataType.equals("IP address"))
		return addressCheck(valueData);
	else if (dataType.equals("Multicast IP address"))
		return multicastAddressCheck(valueData);
	else if (dataType.equals("IP addresses"))
		return addressListCheck(valueData);
	else if (dataType.equals("IP address pairs"))
		return addressPairCheck(valueData, false);
	else if (dataType.equals("String"))
		return alphaNumCheck(valueData);
	else if (dataType.equals("Mask in either Integer or IP address format"))
		return maskCheck(valueData);
	else if (dataType.equals("Broadcast IP address"))
		return broadcastCheck(valueData);
	else if (dataType.equals("IP address pairs with mask"))
		return addressPairCheck(valueData, true);
	else if (dataType.equals("Menu Prompt")) { 
		// Only the part before the first space is checked as an integer.
		int i = valueData.indexOf(" ");

		// valueData is already trimmed, so a space can never be at index 0. With no space, indexOf
		// gives -1 and the whole value is checked.
		if (i > 0) {
			return integerCheck(valueData.substring(0, i));
		} else {

		return integerCheck(valueData);
		}
	} else
		return null;

}
/**
 * This method is passed the input HexString and passes it along to the
 * appropriate validation method.
 */
public static Object validateOption(
		String option,
		HexString value,
		ConfigItem item) {
	OptionSkeleton skeleton = null;
	if (item instanceof Vendor)
	{
		theVendorName = ((Vendor)item).getVendorName();
	}
	else if ( ((Configuration.currentConfiguration.getItemType())
		 .equalsIgnoreCase(OptionValidator.TEXT_BINL_SERVER)))
	{
		theVendorName = "PXEClient"; // to differentiate BINL SERVERS
	}else
	{
		theVendorName = null; // for standard options
	}
	tag = option;
	
		if(theVendorName == null)
		{
			skeleton = OptionSkeletonManager.getOptionSkeleton(tag);
		}
		else if((theVendorName.equalsIgnoreCase("PXEClient")))
		{
			skeleton = PXEOptionSkeletonManager.getOptionSkeleton(tag);
		}
		else
			skeleton = OptionSkeletonManager.getOptionSkeleton(tag);
	
	if (skeleton == null)
		throw new ShouldNotOccurException(
			"OptionSkeleton does not exist for option with tag = "
				+ tag);
	dataType = skeleton.getDatatype();
	if (dataType == null)
		throw new ShouldNotOccurException(
			"OptionValidator validateOption():  DHCP option tag exists but its data type is null.");
	// As in the String overload, this reset lets alphaNumCheck(HexString) always set the display
	// value.
	msg = null;
	// Check the data.  OK if returned value is null.
	if (dataType.equals("Boolean") || dataType.equals("Choice"))
		return choiceCheck(value);
	else if (dataType.equals("Integer"))
		return integerCheck(value);
	else if (dataType.equals("Time"))
		return timeCheck(value);
	else if (dataType.equals("IP address"))
		return addressCheck(value);
	else if (dataType.equals("IP addresses"))
		return addressListCheck(value);
	else if (dataType.equals("String"))
		return alphaNumCheck(value);
	else
		// Don't do a lengthy ShouldNotOccur.  Return a normal one.
		return null;
}
/**
 * A common method for checking the string representation
 * of a choice or boolean.  Sets up the
 * user warning string.
 */
private static Message choiceCheck(String valueData) {
	Vector choices;
	if(theVendorName == null)
			choices = OptionSkeletonManager.getChoiceValues(tag);
	else if((theVendorName.equalsIgnoreCase("PXEClient")))
			choices = PXEOptionSkeletonManager.getChoiceValues(tag);
	else
			choices = OptionSkeletonManager.getChoiceValues(tag);

	if (choices.indexOf(valueData) >= 0)
		return null;
	else {
		if (dataType == "Boolean")
			return new Message(ERROR_BAD_BOOLEAN + valueData);
		else // Is option choice type
			return new Message(ERROR_BAD_CHOICE + valueData);
	}
}
/**
 * A common method for checking the string representation
 * of a choice or boolean.  Sets up the
 * user warning string.
 */
private static Message choiceCheck(HexString valueData) {
	int temp;
	String valueString;

	try {
		// The hex digits are read as one number and compared as a decimal string, because the
		// choice values are held as decimal strings. For example, "0A" becomes "10".
		valueString = valueData.getCompressedHexString();
		temp = Integer.parseInt(valueString, 16);
	} catch (NumberFormatException ee) {
		Object obs[] = { valueData.toString()};
		return new Message(
			MessageFormat.format(ERROR_NOT_AN_INTEGER, obs));
	}
	valueString = String.valueOf(temp);
	msg = choiceCheck(valueString);
	if (msg == null) {
		// The display value changes to the decimal form only when the value is accepted.
		valueData.setDisplayValue(valueString);
	}
	return msg;
}
/**
 * A common method for checking the string representation
 * of an integer.  Sets up the user
 * warning string.
 */
private static Message integerCheck(String valueData) {
	if(theVendorName == null)
	{
		dataMinimum = OptionSkeletonManager.getDataMinimum(tag);
		dataMaximum = OptionSkeletonManager.getDataMaximum(tag);
	}
	else if((theVendorName.equalsIgnoreCase("PXEClient")))
	{
		dataMinimum = PXEOptionSkeletonManager.getDataMinimum(tag);
		dataMaximum = PXEOptionSkeletonManager.getDataMaximum(tag);
	}
	else
	{
		dataMinimum = OptionSkeletonManager.getDataMinimum(tag);
		dataMaximum = OptionSkeletonManager.getDataMaximum(tag);
	}

	return BoundedInteger.isIntegerWithinSpecifiedRange(
		valueData,
		dataMinimum,
		dataMaximum);
}
/**
 * A common method for checking the string representation
 * of an integer.  Sets up the user
 * warning string.
 */
private static Message integerCheck(HexString valueData) {
	int temp;
	String valueString;

	try {
		valueString = valueData.getCompressedHexString();
		// A value above 7FFFFFFF does not fit an int, so it lands in the not-an-integer branch
		// rather than in the range check.
		temp = Integer.parseInt(valueString, 16);
	} catch (NumberFormatException ee) {
		Object obs[] = { valueData.toString()};
		return new Message(
			MessageFormat.format(ERROR_NOT_AN_INTEGER, obs));
	}
	valueString = String.valueOf(temp);
	// The range check uses the minimum and maximum of the current tag.
	msg = integerCheck(valueString);
	if (msg == null) {
		valueData.setDisplayValue(valueString);
	}
	return msg;
}
/**
 * A common method for checking the string representation
 * of a short time value.  Sets up the user warning string.
 */
private static Object shortTimeCheck(String valueData) {
	// Only an exact "0" is the delete request. Every other value must lie in 1..255.
	if (valueData.trim().equals("0")) {
		return DELETE_OPTION;
	} else {
		return BoundedInteger.isIntegerWithinSpecifiedRange(
			valueData,
			1,
			255);
	}
}
/**
 * A common method for checking the string representation
 * of a time value.  Sets up the user warning string.
 * Returns DELETE_OPTION for a zero value.
 */
private static Object timeCheck(String valueData) {
	Integer timeValue;
	try {
		timeValue = Integer.valueOf(valueData);
	} catch (NumberFormatException ee) {
		return new Message(
			ERROR_TIME_NOT_INTEGER + valueData);
	}
	// Zero returns the DELETE_OPTION string instead of a Message, so callers have to tell the two
	// apart. Any other value that parses as an int is accepted.
	if (timeValue.intValue() == 0) {
		return DELETE_OPTION;
	}
	return null;
}
/**
 * A common method for checking the string representation
 * of a time value.  Sets up the user warning string.
 */
private static Object timeCheck(HexString valueData) {
	int temp;
	String valueString;

	try {
		valueString = valueData.getCompressedHexString();
		temp = Integer.parseInt(valueString, 16);
	} catch (NumberFormatException ee) {
		Object obs[] = { valueData.toString()};
		return new Message(
			MessageFormat.format(ERROR_NOT_AN_INTEGER, obs));
	}
	valueString = String.valueOf(temp);
	Object object = timeCheck(valueString);
	if (object == null) {
		valueData.setDisplayValue(valueString);
	}
	return object;
}
/**
 * A common method for checking all elements
 * in a string representation of a space-delimited 
 * integer list.  Generates a user warning message if any element is
 * illegal.
 */
private static Message integerListCheck(String valueData) {
	StringTokenizer value =
		new StringTokenizer(valueData, " ");
	int next;
	Vector nextData = new Vector();
	// An empty or all-space value is an error, not an empty list.
	if (!value.hasMoreTokens())
		return new Message(ERROR_EMPTY_LIST);
	while (value.hasMoreTokens()) {
		String nextString = value.nextToken();
		// Each element must parse and lie within the tag's own minimum and maximum.
		Message nextMsg = integerCheck(nextString);
		if (nextMsg != null)
			return nextMsg;
			// The integer check above guarantees that this parses.
		next = Integer.parseInt(nextString);
		if (nextData.isEmpty())
			nextData.addElement(new Integer(next));
		else {
			Integer formerInteger =
				(Integer) nextData.lastElement();
			if (formerInteger != null) {
				// Values must not decrease, but repeats are allowed. "1 3 3 5" passes and "3 1"
				// fails. Only the last accepted value is compared.
				if (next < formerInteger.intValue())
					return new Message(
						ERROR_OUT_OF_ORDER + valueData);
				else
					nextData.addElement(new Integer(next));
			}
		}
	}
	return null;
}
/**
 * A common method for checking the string representation
 * of an address, issuing a warning if the check fails.
 * Sets up the user warning string.
 */
private static Message addressCheck(String valueData) {
	msg = IPAddress.validateAddress(valueData);
	if (msg != null)
		msg.setOtherData(TEXT_FULL_VALUE + valueData);
	return msg;
}

private static Message multicastAddressCheck(String valueData) {
	msg = IPMulticastAddress.validateAddress(valueData);
	if (msg != null)
		msg.setOtherData(TEXT_FULL_VALUE + valueData);
	return msg;
}
/**
 * A common method for checking the string representation
 * of an address, issuing a warning if the check fails.
 * Sets up the user warning string.
 */
private static Message addressCheck(HexString valueData) {
	String valueString = valueData.getCompressedHexString();
	// The hex form must be a whole number of 16-bit groups before it is decoded.
	if ((valueString.length()) % 4 != 0)
		return new Message(
			TEXT_LIST_LOCATION + valueData.toString());

	int temp;
	try {
		temp = Integer.parseUnsignedInt(valueString, 16);
	} catch (NumberFormatException ee) {
		Object obs[] = { valueData.toString()};
		return new Message(
			MessageFormat.format(ERROR_NOT_AN_INTEGER, obs));
	}
	valueString = Address.integerToDottedDecimal(temp);
	msg = addressCheck(valueString);
	if (msg == null)
		valueData.setDisplayValue(valueString);
	return msg;
}
/**
 * A common method for checking all elements
 * in a string representation of a space-delimited
 * address list.  Generates a user warning message if any element is
 * illegal.
 */
private static Message addressListCheck(String valueData) {
	StringTokenizer value =
		new StringTokenizer(valueData, " ");
	String nextString;
	if (!value.hasMoreTokens())
		return new Message(ERROR_EMPTY_LIST);
	while (value.hasMoreTokens()) {
		nextString = value.nextToken();
		msg = IPAddress.validateAddress(nextString);
		if (msg != null) {
			msg.setOtherData(
				TEXT_LIST_LOCATION + valueData);
			return msg;
		}
	}
	return null;
}
/**
 * A common method for checking all elements
 * in a string representation of a space-delimited
 * address list.  Generates a user warning message if any element is
 * illegal.
 */
private static Message addressListCheck(HexString valueData) {
	StringBuffer newString = new StringBuffer();
	String valueString = valueData.getCompressedHexString();
	if ((valueString.length()) % 8 != 0)
		return new Message(
			TEXT_LIST_LOCATION + valueData.toString());
	int temp;

	int valueLength = valueString.length();
	// Each address is 8 hex digits.
	for (int i = 0; i < valueLength; i += 8) {
		temp = Integer.parseUnsignedInt(
			valueString.substring(i, i + 8),
			16);
		newString.append(
			Address.integerToDottedDecimal(temp)
				+ " ");
	}
	valueString = newString.toString();
	// The decoded list goes through the same checks as typed input, and the display value is set
	// only if it passes.
	msg = addressListCheck(valueString);
	if (msg == null)
		valueData.setDisplayValue(valueString);
	return msg;
}
/**
 * A common method for checking the string representation
 * of an address pair , issuing a warning if the check fails.
 * Sets up the user warning string.
 */
private static Message addressPairCheck(
	String valueData,
	boolean mask) {
	StringTokenizer value =
		new StringTokenizer(valueData, " ");
	StringTokenizer next;
	String nextString;
	// Every space-separated token must have the form "first:second". When mask is true, the second
	// part is checked as a subnet mask instead of an address.
	if (!value.hasMoreTokens())
		return new Message(ERROR_EMPTY_LIST + valueData);
	while (value.hasMoreTokens()) {
		nextString = value.nextToken();
		// Only the first two ":" parts are read. Any further parts are ignored.
		next = new StringTokenizer(nextString, ":");
		nextString = next.nextToken();
		msg = IPAddress.validateAddress(nextString);
		if (msg == null) {
			// A valid first address with nothing after it gets a missing-mate error. Which message
			// is used depends on whether a mask was expected.
			if (!next.hasMoreTokens()) {
				if (!mask)
					return new Message(
						ERROR_NO_MATE + valueData);
				else
					return new Message(
						ERROR_NO_MATE_MASK + valueData);
			}
			nextString = next.nextToken();
			if (!mask)
				msg = IPAddress.validateAddress(nextString);
			else
				msg = IPSubnetMask.validateAddress(nextString);
		}
		// Whichever part failed, the message carries the whole list so the user can find the pair.
		if (msg != null) {
			msg.setOtherData(
				TEXT_LIST_LOCATION + valueData);
			return msg;
		}
	}
	return null;
}
/**
 * String data option validator.  Currently, there are no tests available
 * for string data, so just return a null.
 */
private static Message alphaNumCheck(String valueData) {
	return null;
}
/**
 * String data option validator.  Currently, there are no tests available
 * for string data, so just return a null.
 */
private static Message alphaNumCheck(HexString valueData) {
	// msg was reset by validateOption, so the display value is always set to the raw string form.
	if (msg == null) {
		valueData.setDisplayValue(valueData.toString());
	}
	return null;
}

/**
 * A common method for checking the string representation
 * of a mask , issuing a warning if the check fails.
 */
private static Message maskCheck(String valueData) {
	msg = IPSubnetMask.validateAddress(valueData);
	if (msg != null)
		msg.setOtherData(TEXT_FULL_VALUE + valueData);
	return msg;
}

/**
 * A common method for checking the string representation
 * of a broadcast address , issuing a warning if the check fails.
 */
private static Message broadcastCheck(String valueData) {
	msg = IPBroadcastAddress.validateAddress(valueData);
	if (msg != null)
		msg.setOtherData(TEXT_FULL_VALUE + valueData);
	return msg;
}
}
