package COM.ibm.raleigh.dhcpsgui.biz;

/**
 * An interface which all server parameter keyword classes must implement
 * in order to be recognized by the parent class as being
 * server parameter keyword classes.
 *
 * @see ServerParameters
 * @see Keyword
 *
 */

public interface ServerParametersKeyword {
	/** The copyright notice. */
	public static final String s = "(C) Copyright Example Company 1997, 1998.  All rights reserved.\n";

	/**
	 * ServerParameters skips an entry whose toString returns null.
	 */
	public String toString ();
	/**
	 * Receives the trimmed value after the keyword; returns null when it is accepted, otherwise a
	 * Message.
	 */
	public Message process (String string);
}
