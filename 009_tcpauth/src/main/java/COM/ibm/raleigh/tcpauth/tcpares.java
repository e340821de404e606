/*
 * Supplies the English strings for the administrator password dialog through ListResourceBundle,
 * which looks up each key in the table returned by getContents.
 */
package COM.ibm.raleigh.tcpauth;

import java.util.ListResourceBundle;

public class tcpares extends ListResourceBundle{

	private final String copyright1 = "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";
	/**
	 * Returns the shared static table itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Pairs each key with its text: the dialog title, the button labels, prompts, the 5-character
	 * minimum rule, and the progress and error messages for creating the password files.
	 */
	static final Object[][] contents = {
		{ "title", "Example TCP/IP Administrator Password" },
		{"OK", "OK" },
		{"Cancel", "Cancel" },
		{"msg1", "Administrator Password" },
		{"msg2", "Re-enter the password for verification" },
		{"msg3", "The TCP/IP Administrator Password is needed for remote configuration of TCP/IP functions and for configuration of the Dynamic IP servers.  The password may contain any characters, but it is case sensitive and must contain at least 5 characters." },
		{"msg4", "The password must be at least 5 characters long." },
		{"msg5", "The two passwords entered did not match."},
		{"msg6", "The administrator password files are being created.  Please wait." },
		{"msg7", "A system error has occurred.  The password files could not be created." },
		{"msg8", "The administrator password has been created." }
	};
}
