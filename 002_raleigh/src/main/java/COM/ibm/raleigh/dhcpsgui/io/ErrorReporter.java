package COM.ibm.raleigh.dhcpsgui.io;

/**
Package:   	 COM.ibm.raleigh.dhcpsgui.io
Generic:     ErrorReporter

<BR>

This Interface  - specifies a way for the error window
to comunicate with the user through the dialog
*/
public interface ErrorReporter
{
	public static final String s = "(c) Copyright Example Software 1997. " +
													"All rights reserved.\n";

	/**
	 * Receives the label of the selected recovery option from the error dialog.
	 */
	public void takeErrorAction(String commandIn);

} // interface definition ErrorReporter
