package COM.ibm.raleigh.ddnssgui.common;

import java.util.StringTokenizer;

/**
 * The DDNSStringTranslator class has methods for converting Strings with escape (backslash)
 * characters to escaped strings and vice-versa.
 */
public class DDNSStringTranslator {
	private static final String cStmt1 = "(c) Copyright Acme Ltd 1997. All rights reserved.\n";
	
	public static final String QUOTE_DELIMITER = "\"";
	private static final String BACKSLASH_DELIMITER = "\\";
	private static final String SEMICOLON_DELIMITER = ";";
	private static final boolean RETURN_TOKENS = true;
	public static final String DEFAULT_ESCAPE_SET = QUOTE_DELIMITER+SEMICOLON_DELIMITER;
	
	private String originalString;
	private String escapeSet;
	private String workString;
	private String quoteString = new String(QUOTE_DELIMITER);
	private String backslashString = new String(BACKSLASH_DELIMITER);
	private String semicolonString = new String(SEMICOLON_DELIMITER);

    /**
     * Constructor for a DDNSStringTranslator.
     * @param toTranslate String to translate between escaped and a normal String.
     */
	public DDNSStringTranslator(String toTranslate) {
		// A null input leaves originalString null, and both conversions call indexOf on it.
		if(toTranslate != null) {
			originalString = new String(toTranslate);
		}
		escapeSet = new String(DEFAULT_ESCAPE_SET);
	}
	
    /**
     * Changes a normal String into an escaped String.  The function is the
     * opposite of fromEscapedString.
     * @return String af the escaped String
     */
	public String toEscapedString() {
		String escapedString = null;
				
		// Input without a quote or semicolon is returned as it is.
		if (!((originalString.indexOf(quoteString) == -1) && 
			(originalString.indexOf(semicolonString) == -1))) {
			StringBuffer escapedStringBuffer = new StringBuffer();
			// Delimiters come back as one-character tokens, so each quote or semicolon is seen
			// alone.
			StringTokenizer tokenizer = new StringTokenizer(originalString, escapeSet, RETURN_TOKENS);
			char delimit_char = BACKSLASH_DELIMITER.charAt(0);
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				int tokenLength = token.length();
				if ((tokenLength > 1) && (token.charAt(tokenLength-1) != delimit_char)) {
					if ((token.compareTo(quoteString) == 0) || 
						(token.compareTo(semicolonString) == 0)) {
						escapedStringBuffer.append(backslashString);
					}
				} else {
					// A delimiter gets a backslash unless the output so far ends in one, so
					// already escaped text is not escaped twice: a"b becomes a\"b, and a\"b stays
					// as is.
					if (tokenLength == 1) {
						if ((token.compareTo(quoteString) == 0) || 
							(token.compareTo(semicolonString) == 0)) {										
							// see if a backslash (escape char) precedes token
							int strLength = escapedStringBuffer.length();
							if ((strLength > 0) && (escapedStringBuffer.charAt(strLength-1) != delimit_char)) {
								escapedStringBuffer.append(backslashString);								
							} else if (strLength == 0) {
								escapedStringBuffer.append(backslashString);
							}
						}
					}
				}
				escapedStringBuffer.append(token);
			}
			if (escapedStringBuffer.toString().length() > 0)
				escapedString = escapedStringBuffer.toString();
		} else {
			escapedString = originalString;
		}
		return escapedString;
	}
	
    /**
     * Changes an escaped String into an normal String.  The function is the
     * opposite of toEscapedString().
     * @return String the normal String
     */
	public String fromEscapedString() {
		StringBuffer normalStringBuffer = null;
		
		if ((originalString.indexOf(quoteString) == -1) && 
			(originalString.indexOf(semicolonString) == -1)) {
			// just copy string to output
			return originalString;
		} else {
			normalStringBuffer = new StringBuffer();
			int i = -1;
			workString = new String(originalString);
			
			int numOfDelimiters = escapeSet.length();
			int pos = 0;
			
			// look for delimiters in escapeSet string
			for(int j = 0; j < numOfDelimiters; j++) {
				// now check to see if any delimiters are present
				while (workString != null) {
					pos = workString.indexOf(escapeSet.charAt(j), 0);
					if (pos != -1) {
						if (pos >= 1) {
							// is previous char \ (backslash)?
							if (workString.charAt(pos-1) == backslashString.charAt(0)) {
								// skip over delimiter by taking part prior to delimiter
								normalStringBuffer.append(workString.substring(0, pos-1));
							} else {
								normalStringBuffer.append(workString.substring(0, pos));
							}
							// The remainder keeps the delimiter at position 0, so the next loop
							// copies it through the branch below.
							workString = workString.substring(pos, workString.length());
						} else if (pos == 0) {
							// yep, delimiter is going to be the first char
							// we want to keep it since it is an actual part of data
							normalStringBuffer.append(workString.substring(0, pos+1));
							workString = workString.substring(pos+1, workString.length());
						}
					} else {
						// no delimiters found...append the rest of the string
						normalStringBuffer.append(workString);
						workString = null;
					}
				}
				workString = normalStringBuffer.toString();
				// The last pass's buffer is not replaced, since it holds the result.
				if((j+1) < numOfDelimiters) { 	// still have more delimiters to parse?
					normalStringBuffer = new StringBuffer();
				}
			}
			return normalStringBuffer.toString();
		}
	}
}
