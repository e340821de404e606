package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.tcp.tcpcfg2.client.ClientMsg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <b> Description: </b><br>
 * This file contains data and methods used by both applet and application
 * versions of the client code.
 */
public class Utility implements Cfg2Defines {
	public static final int TRACE_PORT = 15223;
	public static final int PORT_NUMBER = 5223;
	public static final int AUTHORIZATION_PORT = 11223;
	public static final Color NOTEBOOK_COLOR = new Color(204, 204, 204);
	public static final Color TEXT_COLOR = Color.black;
	public static final Color HIGHLIGHT_COLOR = Color.black;
	public static final int PAUSE = 5000;
	public static final int SECONDS_30 = 30000;
	public static final int IP_ADDRESS_CLASS_A = 0;
	public static final int IP_ADDRESS_CLASS_B = 1;
	public static final int IP_ADDRESS_CLASS_C = 2;
	public static final int IP_ADDRESS_CLASS_D = 3;
	public static final int IP_ADDRESS_CLASS_E = 4;
	public static final int IP_ADDRESS_OUT_OF_RANGE = 5;
	public static final String IP_ADDRESS_DELIM = ".";
	public static final int SIZE_NOTEBOOK = 0;
	public static final int SIZE_SMALL = 1;
	public static final int SIZE_MEDIUM = 2;
	public static final int SIZE_LARGE = 3;
	private static int SMALL_WIDTH = 280;
	private static int SMALL_HEIGHT = 165;
	private static int MEDIUM_WIDTH = 365;
	private static int MEDIUM_HEIGHT = 350;
	private static int LARGE_WIDTH = 528;
	private static int LARGE_HEIGHT = 415;
	private static int NOTEBOOK_WIDTH = 658;
	private static int NOTEBOOK_HEIGHT = 705;
	public static int MEDIUM_MULTI_WIDTH = 315;
	public static int MEDIUM_MULTI_HEIGHT = 235;
	public static final double TWO_THIRDS = 0.6666666667;
	public static final double ONE_THIRD = 0.33333333330000003;
	public static final int MAX_USER_STREAM_COUNT = 50;
	private static boolean IgnoreLanNsError = false;
	private static boolean IgnoreNoRouteError = false;
	private static boolean traceFlag = false;
	/**
	 * Starts in applet mode. Code that must not run inside an applet checks this through
	 * isRunningAsApplet until setAppletState changes it.
	 */
	private static boolean appletState = true;
	private static boolean myLocal = true;
	private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
	public static final int NOT_FOUND = -1;
	public static boolean daemon = true;

	/**
	 * Transforms two integers representing a byte's high and low value, into a
	 * byte.
	 * 
	 * @param theHigh
	 * @param theLow
	 * @return
	 */
	public static byte byteFromInt(int theHigh, int theLow) {
		// Only the low 8 bits survive the narrowing to byte. For example, high 15 and low 15 give
		// 255, which becomes byte -1.
		int i = theHigh * 16 + theLow;
		Integer x = new Integer(i);
		return (x.byteValue());
	}

	/**
	 * This method is used to build a byte (byte[] really) from a vector of high
	 * and a vector of low values.
	 * 
	 * @param highVector
	 * @param lowVector
	 * @return
	 */
	public static byte[] byteFromVector(Vector highVector, Vector lowVector) {
		byte[] myBytes = new byte[highVector.size()];
		Enumeration highEnum = highVector.elements();
		Enumeration lowEnum = lowVector.elements();
		Integer highInt, lowInt;
		String tmp;
		int i = 0;
		// The loop ends on the first exhausted enumeration. If lowVector is shorter, the remaining
		// bytes of the array, which is sized from highVector, stay 0; extra low values are
		// ignored. Each element must be a String holding a decimal integer, or the cast or parse
		// throws out of the method.
		while (true) {
			try {
				tmp = (String) highEnum.nextElement();
				highInt = new Integer(tmp);
				tmp = (String) lowEnum.nextElement();
				lowInt = new Integer(tmp);
				myBytes[i] = byteFromInt(highInt, lowInt);
				i++;
			} catch (NoSuchElementException e) {
				break;
			}
		}
		return myBytes;
	}

	/**
	 * This method is used to get the high or low value of a byte..
	 * 
	 * @param theByte
	 * @param high
	 *            If true this method returns the high value (value / 16),
	 *            otherwise the low value (value % 16).
	 * @return
	 */
	public static int byteHighLowValue(byte theByte, boolean high) {
		Byte tmp = new Byte(theByte);
		int lowerValue = tmp.intValue() & 0xff;
		int returnInt;
		if (high) {
			// For 0x5A (90) this gives 5 for high and 10 for low.
			returnInt = lowerValue / 16;
		} else {
			returnInt = lowerValue % 16;
		}
		return returnInt;
	}

	/**
	 * This method is used to transform a hex character string back into a
	 * regular string. This method requires the string length to be an even
	 * number, that way there will be an even number of hex characters. It will
	 * discard the last character if it isn't even.
	 * 
	 * @param theString
	 * @return
	 */
	public static String EString2String(String theString) {
		StringBuffer returnEBuffer;
		int i = 0;
		int highByte;
		char myNewChar;
		byte[] tmpBytes = theString.getBytes();
		int stringLength = theString.length();
		returnEBuffer = new StringBuffer();
		// Two hex characters build one char from 0 to 255. For example, "0A" gives char 10. An odd
		// trailing character is never read, because i + 1 must stay below the length.
		for (i = 0; i + 1 < stringLength; i += 2) {
			new Byte(tmpBytes[i]);
			highByte = (E2int(theString.charAt(i))) * 16;
			highByte += E2int(theString.charAt(i + 1));
			myNewChar = (char) highByte;
			returnEBuffer.append(myNewChar);
		}
		return returnEBuffer.toString();
	}

	/**
	 * This method is used to transform one hex character (0-9, A-F) into its
	 * value.
	 * 
	 * @param theChar
	 * @return
	 */
	public static int E2int(char theChar) {
		int i = 0;
		switch (theChar) {
		case 0x41:
			i = 0x0a;
			break;

		case 0x42:
			i = 0x0b;
			break;

		case 0x43:
			i = 0x0c;
			break;

		case 0x44:
			i = 0x0d;
			break;

		case 0x45:
			i = 0x0e;
			break;

		case 0x46:
			i = 0x0f;
			break;

		case 0x30:
			i = 0x00;
			break;

		case 0x31:
			i = 0x01;
			break;

		case 0x32:
			i = 0x02;
			break;

		case 0x33:
			i = 0x03;
			break;

		case 0x34:
			i = 0x04;
			break;

		case 0x35:
			i = 0x05;
			break;

		case 0x36:
			i = 0x06;
			break;

		case 0x37:
			i = 0x07;
			break;

		case 0x38:
			i = 0x08;
			break;

		case 0x39:
			i = 0x09;
			break;

		// Any character other than '0'-'9' and upper-case 'A'-'F' prints this message and falls
		// through to return 0, so lower-case hex digits also count as 0.
		default:
			System.out.println("***** PROGRAM ERROR *****");
			break;
		}
		return i;
	}

	/**
	 * This method is used to return which of the classes an IP address
	 * belongs... Note this is done by resolving the first octet.
	 * 
	 * PRE: The address passed to this method is either a valid IP address or a
	 * link local address.
	 * 
	 * @param theAddress
	 *            This is the address in x.x.x.x where x is a byte.
	 * @return This is one of the constants represented above.
	 */
	public static int getClassRange(String theAddress) {
		String myOctet = getOctet(1, theAddress);
		// getOctet returns null when the address holds no token, so an empty string is reported as
		// out of range here.
		if (myOctet == null) {
			return IP_ADDRESS_OUT_OF_RANGE;
		}
		Integer myInt = null;
		int firstOctet;
		try {
			myInt = new Integer(myOctet);
		} catch (NumberFormatException e) {
			// if you couldn't convert it there was a bad character in the
			// string
			return IP_ADDRESS_OUT_OF_RANGE;
		}
		// if the value was valid check current values.
		firstOctet = myInt.intValue();
		// The thresholds apply to the first octet only: below 128 is class A, below 192 B, below
		// 224 C, below 240 D, below 248 E, and anything higher is out of range.
		if (firstOctet < 128)
			return IP_ADDRESS_CLASS_A;
		if (firstOctet < 192)
			return IP_ADDRESS_CLASS_B;
		if (firstOctet < 224)
			return IP_ADDRESS_CLASS_C;
		if (firstOctet < 240)
			return IP_ADDRESS_CLASS_D;
		if (firstOctet < 248)
			return IP_ADDRESS_CLASS_E;
		return IP_ADDRESS_OUT_OF_RANGE;
	}

	/**
	 * This method will return only the digits in the string.
	 * 
	 * @param TheString
	 * @return The string will only contain digits, 0-9. Returns a null if
	 *         theString is null or theString's length is zero.
	 */
	public static String getDigits(String TheString) {
		String returnString = null;
		if (TheString == null || TheString.length() <= 0) {
			return returnString;
		}
		int j;
		StringBuffer myBuffer = new StringBuffer();
		char tmpChar1 = 0;
		for (j = 0; j < TheString.length(); j++) {
			tmpChar1 = TheString.charAt(j);
			boolean isADigit = Character.isDigit(tmpChar1);
			if (isADigit) {
				myBuffer.append(tmpChar1);
			}
		}
		returnString = new String(myBuffer.toString());
		return returnString;
	}

	/**
	 * This method returns the panel size corresponding to one of the size
	 * constants.
	 * 
	 * @param theSize
	 *            This is one of the constants in Utility.
	 * @return
	 */
	public static Dimension getDimension(int theSize) {
		// notebook is the default.
		switch (theSize) {
		case SIZE_NOTEBOOK:
			return new Dimension(NOTEBOOK_WIDTH, NOTEBOOK_HEIGHT);
		case SIZE_SMALL:
			return new Dimension(SMALL_WIDTH, SMALL_HEIGHT);
		case SIZE_MEDIUM:
			return new Dimension(MEDIUM_WIDTH, MEDIUM_HEIGHT);
		case SIZE_LARGE:
			return new Dimension(LARGE_WIDTH, LARGE_HEIGHT);
		default:
			return new Dimension(NOTEBOOK_WIDTH, NOTEBOOK_HEIGHT);
		}

	}

	public static Frame getFrame(Container theContainer) {
		if (theContainer instanceof Frame) {
			return (Frame) theContainer;
		}
		// Walks up the parents until a Frame is found. It returns null when no ancestor is a
		// Frame.
		Component tmp = theContainer.getParent();
		while ((tmp != null) && (!(tmp instanceof Frame))) {
			tmp = tmp.getParent();
		}
		if (tmp == null) {
			return null;
		}
		return (Frame) tmp;
	}

	public static boolean getIgnoreNoRouteError() {
		return IgnoreNoRouteError;
	}

	public static boolean getIgnoreLanNsError() {
		return IgnoreLanNsError;
	}

	public static String getJDKlevel() {
		return System.getProperty("java.version");
	}

	/**
	 * This method is used to get one of the octets from an IP address.
	 * 
	 * PRE: The address passed to this method is either a valid IP address or a
	 * link local address.
	 * 
	 * @param itsLevel
	 *            This is the address level 1-4
	 * @param itsContainer
	 *            This is the address
	 * @return
	 */
	public static String getOctet(int itsLevel, String itsContainer) {
		String tmp = null;
		// Levels outside 1-4 and addresses with fewer tokens than the level return null rather
		// than throwing. StringTokenizer skips empty tokens, so "1..2.3" yields "2" as level 2.
		if ((itsLevel > 4) || (itsLevel < 1)) {
			return tmp;
		}
		StringTokenizer tokens = new StringTokenizer(itsContainer,
				IP_ADDRESS_DELIM);
		if (itsLevel > tokens.countTokens()) {
			return tmp;
		}
		// skip the octets before the requested one.

		for (int i = 1; i < itsLevel; i++) {
			tokens.nextToken();
		}
		return tokens.nextToken();
	}

	/**
	 * This method is used to determine if there is a value in the text field
	 * passed to this method or is just all space.
	 * 
	 * @param theTextField
	 * @return
	 */
	public static boolean hasValue(String theTextField) {
		// The text counts as having a value only when it sorts after this blank constant. An
		// all-space string no longer than the constant gives false, and so does text whose first
		// non-space character sorts below a space, such as a tab. A null argument throws.
		if (theTextField.compareTo("                                                                                                                            ") > 0) {
			return true;
		}
		return false;
	}

	/**
	 * This method is used to determine if the string passed to this method has
	 * a space in it.. This will check for a space ' ' ascii char 32. Please
	 * note that the difference between this method and the hasValue is that
	 * hasValue considers any blanks to follow the last valid character to be
	 * trailing blanks and safe to strip out, while this isn't safe, thats why
	 * we won't do it.
	 * 
	 * @param theString
	 * @return true if the string passed to this method contains a space
	 *         character.
	 */
	public static boolean hasSpace(String theString) {
		if (theString == null) {
			return false;
		}
		// Only the ASCII space (32) is looked for. Tabs and other whitespace give false.
		int tmp = theString.indexOf(32);
		if (tmp >= 0) {
			return true;
		}
		// if the method fell through to here there is no space.
		return false;
	}

	/**
	 * This method is used to determine if the string passed to this method has
	 * a pound in it.. This will check for a pound. Please note that the
	 * difference between this method and the hasValue is that hasValue
	 * considers any blanks to follow the last valid character to be trailing
	 * blanks and safe to strip out, while this isn't safe, thats why we won't
	 * do it.
	 * 
	 * @param theString
	 * @return true if the string passed to this method contains a pound
	 *         character between other characters.
	 */
	public static boolean hasPound(String theString) {
		if (theString == null) {
			return false;
		}
		// A '#' only counts when text lies on both sides of it. "a#b" gives true, while "#abc",
		// "abc#" and "#" each give one token or none and return false.
		StringTokenizer tmp = new StringTokenizer(theString, "#");
		if (tmp.countTokens() > 1) {
			return true;
		}
		// if the method fell through to here there is no pound.
		return false;
	}

	/**
	 * This method is used to transform a value % 16 into its hex character
	 * (0-9, A-F) in ASCII
	 * 
	 * @param theInt
	 * @return
	 */
	public static char int2E(int theInt) {
		char returnChar = ' ';
		switch (theInt) {
		case 0x00:
			returnChar = 0x30;
			break;
		case 0x01:
			returnChar = 0x31;
			break;
		case 0x02:
			returnChar = 0x32;
			break;
		case 0x03:
			returnChar = 0x33;
			break;
		case 0x04:
			returnChar = 0x34;
			break;
		case 0x05:
			returnChar = 0x35;
			break;
		case 0x06:
			returnChar = 0x36;
			break;
		case 0x07:
			returnChar = 0x37;
			break;
		case 0x08:
			returnChar = 0x38;
			break;
		case 0x09:
			returnChar = 0x39;
			break;
		case 0x0a:
			returnChar = 0x41;
			break;
		case 0x0b:
			returnChar = 0x42;
			break;
		case 0x0c:
			returnChar = 0x43;
			break;
		case 0x0d:
			returnChar = 0x44;
			break;
		case 0x0e:
			returnChar = 0x45;
			break;
		case 0x0f:
			returnChar = 0x46;
			break;

		// Values outside 0-15 print this message and return the initial space character.
		default:
			System.out.println("***** PROGRAM ERROR *****" + "   theInt = "
					+ theInt);

		}
		return returnChar;
	}

	public static boolean isDoubleByteLocale() {
		String tmpString = TcpipLocale.getLocale().getLanguage();
		tmpString += "_";
		tmpString += TcpipLocale.getLocale().getCountry();

		// Only the exact pair ja_JP counts as double-byte. Other languages and other countries for
		// Japanese give false.
		if (tmpString.equals("ja_JP")) {
			return true;
		}
		return false;
	}

	/**
	 * This method is used to determine if the textfield is empty, that is
	 * contains white space and/or is all together empty
	 * 
	 * @param theField
	 *            This is the textfield to be checked.
	 * @return True if the textfield is empty.
	 */
	public static boolean isEmptyTextField(TextField theField) {
		if (hasValue(theField.getText())) {
			if (theField.getText().length() > 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * This method is used to compare the passed value to what the maximum
	 * length of a regular integer is. If the value is too large this is an
	 * error
	 * 
	 * @param theValue
	 * @return
	 */
	public static boolean IsLessThanMaxIntegerValue(String theValue) {
		boolean returnBoolean = true;
		// get the max length of the integer 2147483647
		String myString = new String(Integer.toString(Integer.MAX_VALUE));
		String digitsOnly = getDigits(theValue);

		if (digitsOnly != null) {
			int userIntLength = digitsOnly.length();
			int maxIntLength = myString.length();

			// Non-digits are stripped first, so a sign is ignored: "-2147483648" becomes ten
			// digits that exceed the maximum and gives false. Length is compared before value, so
			// leading zeros count toward the length. Null or empty input leaves the result true.
			if (userIntLength > maxIntLength) {
				// the value is larger
				returnBoolean = false;
			} else if (userIntLength == maxIntLength) {
				// the values are the same length, need to compare each digit.
				int i = 0;
				// With equal lengths the digits are compared left to right until they differ.
				// "2147483647" gives true, "2147483648" gives false at the last digit, and
				// "3000000000" gives false at the first.
				if (digitsOnly.charAt(i) > myString.charAt(i)) {
					returnBoolean = false;
				} else if (digitsOnly.charAt(i) == myString.charAt(i)) {
					// check each digit, when not equal see which is larger
					while (i < maxIntLength) {
						if (returnBoolean) {
							if (digitsOnly.charAt(i) > myString.charAt(i)) {
								returnBoolean = false;
							} else if (digitsOnly.charAt(i) < myString.charAt(i)) {
								break;
							}
						} else {
							break;
						}
						i++;
					}

				}
			}
		}
		return returnBoolean;
	}

	public static boolean isLocalConfig() {
		return myLocal;
	}

	/**
	 * Method used to determine if this textfield has been set to indicate no
	 * entries for a multi select field
	 * 
	 * @param theField
	 * @return
	 */
	public static boolean isNoEntries(TextField theField) {
		ResourceBundle myBundle = ClientMsg.getBundle();
		// The match is exact and case-sensitive against the bundle's GLO_NO_ENTRIES text, so the
		// field must hold that text as the bundle gives it.
		if (theField.getText().compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * This method is used to return the applet state of the client code.
	 * Whenever an applet uses code part of the code checks this boolean before
	 * allowing an action that an applet can't do.
	 * 
	 * @return
	 */
	public static boolean isRunningAsApplet() {
		return appletState;
	}

	public static boolean isSystemOS2() {
		String myOSString = System.getProperty("os.name");
		// The os.name property must equal "OS/2" exactly.
		if (myOSString.compareTo("OS/2") == 0) {
			return true;
		}
		return false;
	}

	public static boolean isTraceOn() {
		return traceFlag;
	}

	/**
	 * This method is used to validate an IP Address.
	 * 
	 * @param theAddress
	 *            This is the address in the form x.x.x.x where x can be up to
	 *            255
	 * @return True if the address is a valid IP address.
	 */
	public static boolean isValidIPAddress(String theAddress) {
		StringTokenizer tokens = new StringTokenizer(theAddress, "\t\n\r "
				+ IP_ADDRESS_DELIM);
		// check for exactly 4 identifiers
		if (tokens.countTokens() != 4) {
			return false;
		}
		// check for a period at the end or no address.
		if (theAddress.charAt(theAddress.length() - 1) == '.') {
			return false;
		}
		// The empty string yields no tokens and is turned away here, which is why this count check
		// has to come before the charAt call below; otherwise length() - 1 would be -1 and charAt
		// would throw.
		String addressCheck = null;

		int i = 1;
		while (i <= 4) {

			// Octets are taken with getOctet, which splits on '.' only, while the count above also
			// split on whitespace. Each octet must then parse as an integer from 0 to 255.
			addressCheck = getOctet(i, theAddress);

			// if a token isn't returned this is an error.

			if (addressCheck == null) {
				return false;
			}
			int myOctetValue;
			try {
				myOctetValue = Integer.parseInt(addressCheck);
			} catch (NumberFormatException e) {
				return false;
			}
			if (myOctetValue < 0 || myOctetValue > 255) {
				return false;
			}

			i++;
		}

		// if it fell through to here it checks out, don't indicate which
		// class.
		return true;
	}

	/**
	 * This method is used to set/reset the applet state. Applets have to be
	 * able to call some of the client GUI screens but can't do certain
	 * functions.
	 * 
	 * @param itsBoolean
	 */
	public static void setAppletState(boolean itsBoolean) {
		appletState = itsBoolean;
	}

	public static void setIgnoreLanNsError(boolean theError) {
		IgnoreLanNsError = theError;
	}

	public static void setIgnoreNoRouteError(boolean theError) {
		IgnoreNoRouteError = theError;
	}

	public static void setTrace(boolean theBoolean) {
		traceFlag = theBoolean;
	}

	public static void setLocalConfig(boolean theBoolean) {
		myLocal = theBoolean;
	}

	public static void setGraphicSizes(int localeWidth, int localeHeight) {
		ResourceBundle myBundle = ClientMsg.getBundle();
		// Any width other than 800 or 1024 loads the 640_480 keys. A missing key or a non-numeric
		// value throws part way through, leaving the sizes assigned before it already changed.
		switch (localeWidth) {
		case 640:
			SMALL_WIDTH = Integer.parseInt(myBundle
					.getString("SMALL_WIDTH_640_480"));
			SMALL_HEIGHT = Integer.parseInt(myBundle
					.getString("SMALL_HEIGHT_640_480"));
			MEDIUM_WIDTH = Integer.parseInt(myBundle
					.getString("MEDIUM_WIDTH_640_480"));
			MEDIUM_HEIGHT = Integer.parseInt(myBundle
					.getString("MEDIUM_HEIGHT_640_480"));
			LARGE_WIDTH = Integer.parseInt(myBundle
					.getString("LARGE_WIDTH_640_480"));
			LARGE_HEIGHT = Integer.parseInt(myBundle
					.getString("LARGE_HEIGHT_640_480"));
			NOTEBOOK_WIDTH = Integer.parseInt(myBundle
					.getString("NOTEBOOK_WIDTH_640_480"));
			NOTEBOOK_HEIGHT = Integer.parseInt(myBundle
					.getString("NOTEBOOK_HEIGHT_640_480"));
			MEDIUM_MULTI_WIDTH = Integer.parseInt(myBundle
					.getString("MEDIUM_MULTI_WIDTH_640_480"));
			MEDIUM_MULTI_HEIGHT = Integer.parseInt(myBundle
					.getString("MEDIUM_MULTI_HEIGHT_640_480"));
			break;
		case 800:
			SMALL_WIDTH = Integer.parseInt(myBundle
					.getString("SMALL_WIDTH_800_600"));
			SMALL_HEIGHT = Integer.parseInt(myBundle
					.getString("SMALL_HEIGHT_800_600"));
			MEDIUM_WIDTH = Integer.parseInt(myBundle
					.getString("MEDIUM_WIDTH_800_600"));
			MEDIUM_HEIGHT = Integer.parseInt(myBundle
					.getString("MEDIUM_HEIGHT_800_600"));
			LARGE_WIDTH = Integer.parseInt(myBundle
					.getString("LARGE_WIDTH_800_600"));
			LARGE_HEIGHT = Integer.parseInt(myBundle
					.getString("LARGE_HEIGHT_800_600"));
			NOTEBOOK_WIDTH = Integer.parseInt(myBundle
					.getString("NOTEBOOK_WIDTH_800_600"));
			NOTEBOOK_HEIGHT = Integer.parseInt(myBundle
					.getString("NOTEBOOK_HEIGHT_800_600"));
			MEDIUM_MULTI_WIDTH = Integer.parseInt(myBundle
					.getString("MEDIUM_MULTI_WIDTH_800_600"));
			MEDIUM_MULTI_HEIGHT = Integer.parseInt(myBundle
					.getString("MEDIUM_MULTI_HEIGHT_800_600"));
			break;
		case 1024:
			SMALL_WIDTH = Integer.parseInt(myBundle
					.getString("SMALL_WIDTH_1024_768"));
			SMALL_HEIGHT = Integer.parseInt(myBundle
					.getString("SMALL_HEIGHT_1024_768"));
			MEDIUM_WIDTH = Integer.parseInt(myBundle
					.getString("MEDIUM_WIDTH_1024_768"));
			MEDIUM_HEIGHT = Integer.parseInt(myBundle
					.getString("MEDIUM_HEIGHT_1024_768"));
			LARGE_WIDTH = Integer.parseInt(myBundle
					.getString("LARGE_WIDTH_1024_768"));
			LARGE_HEIGHT = Integer.parseInt(myBundle
					.getString("LARGE_HEIGHT_1024_768"));
			NOTEBOOK_WIDTH = Integer.parseInt(myBundle
					.getString("NOTEBOOK_WIDTH_1024_768"));
			NOTEBOOK_HEIGHT = Integer.parseInt(myBundle
					.getString("NOTEBOOK_HEIGHT_1024_768"));
			MEDIUM_MULTI_WIDTH = Integer.parseInt(myBundle
					.getString("MEDIUM_MULTI_WIDTH_1024_768"));
			MEDIUM_MULTI_HEIGHT = Integer.parseInt(myBundle
					.getString("MEDIUM_MULTI_HEIGHT_1024_768"));
			break;
		default:
			SMALL_WIDTH = Integer.parseInt(myBundle
					.getString("SMALL_WIDTH_640_480"));
			SMALL_HEIGHT = Integer.parseInt(myBundle
					.getString("SMALL_HEIGHT_640_480"));
			MEDIUM_WIDTH = Integer.parseInt(myBundle
					.getString("MEDIUM_WIDTH_640_480"));
			MEDIUM_HEIGHT = Integer.parseInt(myBundle
					.getString("MEDIUM_HEIGHT_640_480"));
			LARGE_WIDTH = Integer.parseInt(myBundle
					.getString("LARGE_WIDTH_640_480"));
			LARGE_HEIGHT = Integer.parseInt(myBundle
					.getString("LARGE_HEIGHT_640_480"));
			NOTEBOOK_WIDTH = Integer.parseInt(myBundle
					.getString("NOTEBOOK_WIDTH_640_480"));
			NOTEBOOK_HEIGHT = Integer.parseInt(myBundle
					.getString("NOTEBOOK_HEIGHT_640_480"));
			MEDIUM_MULTI_WIDTH = Integer.parseInt(myBundle
					.getString("MEDIUM_MULTI_WIDTH_640_480"));
			MEDIUM_MULTI_HEIGHT = Integer.parseInt(myBundle
					.getString("MEDIUM_MULTI_HEIGHT_640_480"));
			break;

		}
	}

	/**
	 * This method is used to transform a regular string into a hex character
	 * version. The string is transformed by taking the hex equivalent of the
	 * string's byte values and converting them into their hex characters
	 * (0-9, A-F).
	 * 
	 * @param theString
	 *            input string
	 * @return
	 */
	public static String String2EString(String theString) {
		StringBuffer returnEBuffer;
		int i = 0;
		int theInt, highByte, lowByte;
		char highChar, lowChar;
		byte[] tmpBytes = theString.getBytes();
		int stringLength = tmpBytes.length;
		returnEBuffer = new StringBuffer();
		for (i = 0; i < stringLength; i++) {
			Byte tmp = new Byte(tmpBytes[i]);
			theInt = tmp.intValue() & 0xff;
			highByte = 0;
			lowByte = 0;
			// Each byte becomes two upper-case hex characters, high digit first. For example, 'A'
			// (65) gives 65 / 16 = 4 and 65 % 16 = 1, so "41".
			highByte = theInt / 16;
			lowByte = theInt % 16;
			// in case they are a negative number, the following should be
			// done
			highByte = highByte & 0x0f;
			lowByte = lowByte & 0x0f;
			highChar = int2E(highByte);
			lowChar = int2E(lowByte);
			returnEBuffer.append(highChar);
			returnEBuffer.append(lowChar);
		}
		return returnEBuffer.toString();
	}

	/**
	 * This method is used to provide a nice constrain method for keeping the
	 * layout manager code minimal.
	 * 
	 * @param container
	 * @param component
	 * @param gridx
	 * @param gridy
	 * @param gridwidth
	 * @param gridheight
	 * @param fill
	 * @param anchor
	 * @param weightx
	 * @param weighty
	 * @param top
	 * @param left
	 * @param bottom
	 * @param right
	 */
	public static void constrain(Container container, Component component,
			int gridx, int gridy, int gridwidth, int gridheight, int fill,
			int anchor, double weightx, double weighty, int top, int left,
			int bottom, int right) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		// When all four insets sum to zero, the default insets of GridBagConstraints are kept.
		if (top + bottom + left + right > 0) {
			gbc.insets = new Insets(top, left, bottom, right);
		}
		((GridBagLayout) container.getLayout()).setConstraints(component, gbc);
		container.add(component);
	}

	/**
	 * This method is used to provide a nice constrain method for keeping the
	 * layout manager code minimal.
	 * 
	 * @param container
	 * @param component
	 * @param gridx
	 * @param gridy
	 * @param gridwidth
	 * @param gridheight
	 */
	public static void constrain(Container container, Component component,
			int gridx, int gridy, int gridwidth, int gridheight) {
		// Defaults are no fill, north-west anchor, zero weights and no insets.
		constrain(container, component, gridx, gridy, gridwidth, gridheight,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0, 0,
				0, 0, 0);
	}

	/**
	 * This method is used to provide a nice constrain method for keeping the
	 * layout manager code minimal.
	 * 
	 * @param container
	 * @param component
	 * @param gridx
	 * @param gridy
	 * @param gridwidth
	 * @param gridheight
	 * @param top
	 * @param left
	 * @param bottom
	 * @param right
	 */
	public static void constrain(Container container, Component component,
			int gridx, int gridy, int gridwidth, int gridheight, int top,
			int left, int bottom, int right) {
		// Same defaults as the shorter overload, but with caller-given insets.
		constrain(container, component, gridx, gridy, gridwidth, gridheight,
				GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0,
				top, left, bottom, right);
	}
}
