/*
 * Declares the contract through which IO code reports progress to whoever started it. An
 * implementer receives updateIOStatus calls carrying a file name, a localized message and one of
 * the integer indicator codes below. The message texts are looked up by key through
 * DHCPServerGUI.getResourceString, so an event code and its user-facing text can be sent together
 * from the reading or saving side to the display side.
 */
package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/**
Package:   	 COM.ibm.raleigh.dhcpsgui.io
Class:     IOUser

<BR>

This Interface  - specifies an interface that must be exposed by any IO User <BR>
							- is a generic way to handle informing the user of what is going on. <BR>
*/
public interface IOUser
{
	public static final String s = "(c) Copyright Example Software 1997. " +
													"All rights reserved.\n";

	/**
	 * Indicator codes passed as the third argument of updateIOStatus. Values run from 0 to 14 with
	 * 11 unused, so a new code must not reuse an existing number or receivers will confuse the two
	 * events.
	 */
	public static final int NONE = 0;
	public static final int SAVE_CANCELLED = 1;
	public static final int SAVE_COMPLETE = 2;
	public static final int SAVE_STARTED = 3;
	public static final int READ_CANCELLED = 4;
	public static final int READ_COMPLETE = 5;
	public static final int READ_DELETE = 6;
	public static final int READ_QUIT = 7;
	public static final int SAVE_FILE_NAME_DISCOVERED = 8;
	public static final int EXIT_APPLICATION = 9;
	public static final int FILE_NOT_FOUND = 10;
	public static final int RETURN_TO_CONFIG = 12;
	public static final int READ_FILE_NAME_DISCOVERED = 13;
	public static final int ABORT_CONFIGURATION = 14;

	/**
	 * Each message text is fetched by key once, when the interface is first initialized, so a
	 * later change to what getResourceString returns does not reach these constants.
	 */
	public static final String TEXT_MESSAGE_SAVE_FAILED =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_SAVE_FAILED");

	public static final String TEXT_MESSAGE_FILE_NOT_THERE =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_FILE_NOT_THERE");

	public static final String TEXT_MESSAGE_READ_CANCELLED =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_READ_CANCELLED");
								
	public static final String TEXT_MESSAGE_SAVE_REMOTELY =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_SAVE_REMOTELY");
								
	public static final String TEXT_MESSAGE_READ_FILE_CANNOT_BE_OPENED =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_READ_FILE_CANNOT_BE_OPENED");
								
	public static final String TEXT_MESSAGE_SAVE_CANCELLED =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_SAVE_CANCELLED");
								
	public static final String TEXT_MESSAGE_FILE_CLOSED =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_FILE_CLOSED");
								
	public static final String TEXT_MESSAGE_SAVED_TO =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_SAVED_TO");
								
	public static final String TEXT_MESSAGE_SAVE_COMPLETE =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_SAVE_COMPLETE");
								
	public static final String TEXT_MESSAGE_LOADING_NEW =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_LOADING_NEW");

	public static final String TEXT_MESSAGE_QUIT =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_QUIT");

	public static final String TEXT_MESSAGE_READY =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_READY");

	public static final String TEXT_MESSAGE_DELETE_LINE =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_DELETE_LINE");

	public static final String TEXT_MESSAGE_CONFIGURATION_LOST =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_CONFIGURATION_LOST");

	public static final String TEXT_MESSAGE_FIX_PROBLEMS =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_FIX_PROBLEMS");

	public static final String TEXT_MESSAGE_NO_CONNECT_TO_SERVER =
								DHCPServerGUI.getResourceString("TEXT_MESSAGE_NO_CONNECT_TO_SERVER");


	/**
	 * Implementers receive the file involved, a message such as one of the constants above, and an
	 * indicator code; the parameter is a plain int, so nothing limits callers to the listed codes.
	 */
	public void updateIOStatus(	String fileName,
								String message,
								int indicator);

} // interface definition IOUser
