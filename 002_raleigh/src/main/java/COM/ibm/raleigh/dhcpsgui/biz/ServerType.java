package COM.ibm.raleigh.dhcpsgui.biz;

import java.text.MessageFormat;

/**
 * The ServerType class contains the current serverType configuration.
 *
 * @see COM.ibm.raleigh.dhcpsgui.biz.ServerParameters
 *
 */

public class ServerType extends Keyword {
	/** The copyright notice. */
	public static final String s = "(C) Copyright Example Company 1997, 1998.  All rights reserved.\n";
	// Keyword constants.
	public static final String KEYWORD_SERVERTYPE = "servertype";
	public static final String KEYWORD_VALUE_DHCP_ONLY = "dhcp";
	public static final String KEYWORD_VALUE_PXE_ONLY = "pxeproxy";
	public static final String KEYWORD_VALUE_DHCP_PXE = "pxedhcp";
	private String serverType;

	public ServerType (ConfigItem parent) {
		super (KEYWORD_SERVERTYPE, parent);
	}

	/**
	 * Resets the server type to "dhcp".
	 */
	protected void initialize () {
		setValue (KEYWORD_VALUE_DHCP_ONLY);
	}
	public String getValue () {
		// An unset type reads as "dhcp".
		if (serverType == null) {
			serverType = KEYWORD_VALUE_DHCP_ONLY; 
		}
		return serverType;
	}
	/**
	 * Set the name of the type of server that is requested.
	 * @param value The name of the type of server that is requested.
	 */
	public Message setValue (String value) {
		// Matching is case-insensitive, and the stored value is always one of the three lowercase
		// constants. The literal "null" also maps to "dhcp". An invalid value leaves the current
		// type unchanged and returns a message listing the allowed values.
		String newValue = value.trim ();

		if (newValue.equalsIgnoreCase (KEYWORD_VALUE_DHCP_ONLY)) {
			serverType = KEYWORD_VALUE_DHCP_ONLY;
		} else if (newValue.equalsIgnoreCase (KEYWORD_VALUE_PXE_ONLY)) {
			serverType = KEYWORD_VALUE_PXE_ONLY;
		} else if (newValue.equalsIgnoreCase (KEYWORD_VALUE_DHCP_PXE)) {
			serverType = KEYWORD_VALUE_DHCP_PXE;
		} else if (newValue.equalsIgnoreCase ("null")) {
			serverType = KEYWORD_VALUE_DHCP_ONLY;
		} else {
			Object [] subTextArgs = {keyword, "{"
				+ KEYWORD_VALUE_DHCP_ONLY
				+ ", "
				+ KEYWORD_VALUE_PXE_ONLY
				+ ", "
				+ KEYWORD_VALUE_DHCP_PXE
				+ "}"};

			return new Message (MessageFormat.format (ERROR_INVALID_VALUE_FOR_KEYWORD, subTextArgs));
		}

		return null;
	}
	/**
	 * Return a String representing the keyword.
	 */
	public String toString () {
		return (KEYWORD_SERVERTYPE + " " + getValue ());
	}
	/**
	 *
	 * @return Object The cloned object.
	 */
	public Object clone () {
		return (ServerType)super.clone ();
	}
}
