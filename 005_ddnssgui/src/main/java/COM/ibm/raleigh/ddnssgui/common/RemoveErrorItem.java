package COM.ibm.raleigh.ddnssgui.common;

/**
 * Object that will send a list of names, that a remove error occurred over
 * to the client.
 */

public class RemoveErrorItem {
	public static final String
	REI_tag				= "REI",
	EREI_tag			= "EREI",
	ERRORITEM_tag		= "errorITEM";
}
