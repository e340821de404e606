package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Color;
import java.io.File;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * The DDNSUtility class contains DDNS values and methods
 * shared by various DDNS GUI components.
 */
public class DDNSUtility {
	private static final String cStmt1 = "(c) Copyright Acme Ltd 1997. All rights reserved.\n";

		
	public static final String DRIVE_DELIMITER = ":";
	public static final String FILE_EXTENSION_DELIMITER = ".";
	
	/**
	 * cantainer domain for reverse domains
	 */
	public static final String REVERSE_DOMAIN = "in-addr.arpa";
	
	public static final String FULLY_QUALIFIED_DELIMITER = ".";
	public static final int NOT_FOUND = -1;
	public static final String DEFAULT_TEXT = "";
	public static final String FRAME_NAME_SEPARATOR = " -- ";
	
	// OS/2 TCPIP colors and fonts
	public static final Color BACKGROUND_COLOR = Color.lightGray;
	public static final Color TEXT_COLOR = Color.black;
	public static final Color TEXT_FIELD_DISABLE_COLOR = Color.gray;
	public static final Color TEXT_FIELD_ENABLE_COLOR = Color.white;
	public static final Color CHOICE_ENABLE_COLOR = Color.white;
	public static final Color HIGHLIGHT_COLOR = Color.black;
	public static final String SANS_SERIF_FONT = "sansserif";
	public static final String SERIF_FONT = "serif";
	public static final String COURIER_FONT = "monospaced";

	/**
     * Gets the font size for a given locale.
     * @return int - the font size
     */
	public static int getCountryFontSize() {
		// 12 points for Japanese, Korean or Chinese default locales, 10 otherwise.
		if (isDoubleByteLocale()) {
			return 12;
		} else {
			return 10;
		}
	}
	
	private static boolean isDoubleByteLocale() {
		// Uses the JVM default locale.
		String lang = Locale.getDefault().getLanguage();
		if((lang.equalsIgnoreCase("ja")) || (lang.equalsIgnoreCase("ko")) || (lang.equalsIgnoreCase("zh"))) { 
			return true;
		} else {
			return false;
		}
	} 

	/**
     * Determines if a given path name contains a drive delimiter.
     * If a drive delimiter is found, true is returned.
     * @return boolean
     */
	public static boolean hasDriveDelimiter(String pathName) {
		boolean hasDelimiter;
		int startingIndex = 0;
		// A colon anywhere in the name counts, not only after a drive letter.
		int driveDelimIndex = pathName.indexOf(DRIVE_DELIMITER, startingIndex);
		if(driveDelimIndex == -1) {
			hasDelimiter = false;
		} else {
			hasDelimiter = true;
		}
		return hasDelimiter;
	}

	/**
     * Determines if a given file name contains a file extension delimiter.
     * If a file extension delimiter is found, true is returned.
     * @return boolean
     */
	public static boolean hasFileExtensionDelimiter(String fileName) {
		boolean hasDelimiter;
		int startingIndex = 0;
		// A period anywhere in the name counts, including one in a directory name.
		int lastPeriodIndex = fileName.indexOf(FILE_EXTENSION_DELIMITER, startingIndex);
		if(lastPeriodIndex == -1) {
			hasDelimiter = false;
		} else {
			hasDelimiter = true;
		}
		return hasDelimiter;
	}	
	
	/**
     * Converts double file separator character to a single one.
     * @return String a well formed file name.
     */
	public static String stripFileName(String fileName) {
		// With / as separator, a//b//c becomes a/b/c and a// becomes a/. A name with no doubled
		// separator is returned unchanged, as is null.
		StringBuffer strippedName = new StringBuffer();

		int currentStart = 0;
		int pos = -1;
		
		if(fileName != null) {
			// Pairs are collapsed, not runs: a///b becomes a//b.
			while((pos = fileName.indexOf(new StringBuffer().append(File.separator).append(File.separator).toString(), currentStart)) >= 0) {
				try{
					strippedName.append(new StringBuffer().append(fileName.substring(currentStart, pos)).append(File.separator).toString());
					currentStart = pos + 2;
				} catch(StringIndexOutOfBoundsException siobe) {
				}
			}
			if((currentStart != 0) && (currentStart < fileName.length())) {
				strippedName.append(fileName.substring(currentStart));
			}
			if (strippedName.length() > 0) {
				fileName = strippedName.toString();
			}
		}
		return fileName;
	}
	
	/**
     * Converts a well formed file path into java format
     * @return String a well formed file name.
     */
	public static String padFileName(String fileName) {
		StringTokenizer st = null;
		String padIt = "";
		// Empty tokens are skipped, so repeated separators vanish; a leading one is kept doubled:
		// with / as separator, /a/b/ becomes //a//b.
		st = new StringTokenizer(fileName, File.separator, false);
		StringBuffer nameStrip = new StringBuffer(fileName.startsWith(File.separator) ? File.separator + File.separator : "");
		while (st.hasMoreTokens()) {
			nameStrip.append(new StringBuffer().append(st.nextElement()).append(File.separator).append(File.separator).toString());
		}
		padIt = nameStrip.toString();
		if (padIt.endsWith(new StringBuffer().append(File.separator).append(File.separator).toString())) {
			// Removes the trailing doubled separator; the 2 assumes a one-character
			// File.separator.
			padIt = padIt.substring(0, padIt.length()-2);
		}
		return padIt;
	}
}
