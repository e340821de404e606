/*
 * Declares a boolean-result file contract; close, readLine and writeLine take no file name, so
 * they act on whatever file open last selected.
 */
package COM.ibm.raleigh.dhcpsgui.io;

public interface DHCPFile {
	public static final String s =
		"(c) Copyright Example Corp 1997. All rights reserved.\n";

	public static final String READ  = "Read";
	public static final String WRITE = "Write";


	public boolean connect();

	public boolean exists(String fileName);

	public boolean create(String fileName, String mode);

	public boolean delete(String fileName);

	public boolean open(String fileName, String mode);

	public boolean close();

	/**
	 * Returns Object rather than String, so callers must check the result's type before using it.
	 */
	public Object readLine();

	public boolean writeLine(String theLine);
}
