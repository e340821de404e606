package COM.ibm.raleigh.ddnssgui.common;

import java.util.StringTokenizer;

// NetworkStringParser class
//
// Parses network related strings, which are structured in a
//        regular "tag=value" field fashion delimited with commas and if
//        any of the fields have embedded commas in the value, quotes
//        are used around the value, and if any of the fields have
//        embedded quotes, the quotes are escaped with backslashes,
//        IE. \" is a quoted quote.  If there are no commas or quotes or
//        backslashes embedded in the value field, then it will NOT be
//        surrounded by quotes. The parser is passed a string in the
//        appropriate syntax, and will parse it into a ParsedVector
//        of key/value objects in the order they appear.

public class NetworkStringParser
{
	private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

    private static final String EQUALS_DELIMITER = "=";
    private static final String COMMA_DELIMITER = ",";
    private static final String DELIMITERS = "=,";
    private static final String QUOTE_DELIMITER = "\"";
    private static final String BACKSLASH_DELIMITER = "\\";
    private static final boolean RETURN_TOKENS = true;

	// Stores the parsed data as a ParsedVector.
	private ParsedVector networkVector;

    // Work string used during parsing.
    private String workString;
    private String commaString = new String(",");
    private String equalsString = new String("=");
    private String quoteString = new String("\"");
    private String backslashString = new String("\\");

    // intialize instance variables
	public NetworkStringParser(String networkString)
	{
		// A null string leaves networkVector null, so getParsed() then returns null rather than an
		// empty vector.
		if (networkString != null)
		{
			// Create a new Vector to store the parsed data.
			networkVector = new ParsedVector();

			// Parse the input string into keys and values.
			parseString(networkString);
		}
	}

	public ParsedVector getParsed()
	{
        // Return the parsed data.
		return(networkVector);
	}

	private void parseString(String networkString)
	{
		String returnKey = null;
		String returnValue = null;
		String returnDelimiter = null;

        ParsedObject newObject;

		if (networkString != null)
		{
	        // Allocate the workString here, and let the allocations of the
	        // substrings occur on getKey, getValue and getDelimeter.
			workString = new String(networkString);
			// Each pass consumes one field: the key, the delimiter after it, then any value and
			// the comma that ends it. Example: for PF,cpu=x86,os=AIX the first passes yield (PF,
			// null) and then (cpu, x86).
			do
			{
				// grab the key
				returnKey = getKey();
				returnDelimiter = getDelimiter();
				returnValue = getValue(returnDelimiter);
				newObject = new ParsedObject(returnKey, returnValue);
				networkVector.append(newObject);
			} while (workString != null);
		}
	}

    // Removes and returns the first character of the work string.
	private String getDelimiter()
	{
		String returnDelimiter = null;

		if (workString != null)
		{
			// Grab delimiter.
			returnDelimiter = workString.substring(0, 1);

			// A one-character remainder sets workString to null, which ends the parse loop.
			if (workString.length() > 1)
			{
				workString = workString.substring(1, workString.length());
			}
			else
			{
				workString = null;
			}
		}

		return(returnDelimiter);
	}

	private String getKey()
	{
		String returnString = null;
		String newString = null;
		int delimiterPos = -1;
		int commaPos = -1;
		int equalsPos = -1;

		if (workString != null)
		{
    		// String may have a null value delimiter, a comma or both.
			equalsPos = workString.indexOf(equalsString, 0);
			commaPos = workString.indexOf(commaString, 0);

			// Find out which of these guys came first.
			if (equalsPos != -1 &&
               equalsPos < commaPos)
			{
				delimiterPos = equalsPos;
			}
			else
			{
				if (commaPos != -1)
				{
					delimiterPos = commaPos;
				}
				else if (equalsPos != -1)
				{
					delimiterPos = equalsPos;
				}
			}

			// No key is taken when neither delimiter exists or the string starts with one, and
			// workString is then left unchanged. The delimiter itself stays at the front for
			// getDelimiter().
			if (delimiterPos != -1 &&
			   delimiterPos > 0)
			{
				// create a new String for returnval to the element before the insertion position
				// and grab the key.
				newString = workString.substring(0, delimiterPos);

				// create a new String for returnstring to the element from the insertion position to
				// the end.
				workString = workString.substring(delimiterPos, workString.length());
			    returnString = newString;
   			}
		} // end "if workString != null"
		return(returnString);
	}

    /**
     * delimiterString must be non-null. After ',' the field had no value and workString already
     * starts at the next key. After '=' a missing value gives null, and the comma ending the
     * value is skipped. Any other delimiter drops one more character.
     */
    private String getValue(String delimiterString)
    {
        String returnString = null;
        int commaPos = -1;
        int increment = 0;

        if (delimiterString.compareTo(commaString) == 0)
        {
            // The value is empty, return null.
            returnString = null;
            increment = 0;
        }
        else if (delimiterString.compareTo(equalsString) == 0)
        {
            if (workString == null || workString.charAt(0) == commaString.charAt(0))
            {
                // The value is empty, return null.
                returnString = null;
                increment = commaString.length();
            }
            else if (workString.charAt(0) == quoteString.charAt(0))
            {
                // The value is a quoted string.
                returnString = getQuotedString();
                // advance past the comma, if necessary.
                if (workString != null && workString.length() > 0 &&
                    workString.charAt(0) == commaString.charAt(0))
                {
                    // advance past the comma string.
                    increment = commaString.length();
                }
            }
            else
            {
                // The value is one string.
                returnString = getUnquotedString();
                // advance past the comma, if necessary.
                if (workString != null && workString.charAt(0) == commaString.charAt(0))
                {
                    // advance past the comma string.
                    increment = commaString.length();
                }
            }
        }
        else
        {
            returnString = null;
            increment = 1;
        }

        if (workString != null)
        {
            workString = workString.substring(increment, workString.length());
            // a comma that ended the message leaves nothing more to parse
            if (workString.length() == 0)
            {
                workString = null;
            }
        }

        return(returnString);
    }

   /**
    * Returns the text up to the next comma and leaves that comma at the front of workString. With
    * no later comma it returns the rest of workString and sets workString to null.
    */
   private String getUnquotedString()
	{
		int commaPos;
		String returnString = null;

		if (workString != null)
		{
			commaPos = workString.indexOf(commaString, 0);

			if (commaPos != -1)
			{
			    returnString = new String(workString.substring(0, commaPos));
			    workString = workString.substring(commaPos, workString.length());
            }
            else
            {
                returnString = workString;
                workString = null;
            }
		} // end "if workString != null"

		return(returnString);
	}

    /**
     * Reads a value that starts with a quote and returns it without the outer quotes. Backslash
     * escapes inside are kept as they are.
     */
    private String getQuotedString()
    {
        String returnString = null;
        String newString = null;

        if (workString != null)
        {
            if (workString.charAt(0) == quoteString.charAt(0))
            {
                // Splitting on commas and rejoining lets a quoted value hold commas. For the input
                // "a,b",x=1 the tokens "a and the comma and b" are joined up to the token whose
                // final quote has no backslash before it. The value is a,b and workString becomes
                // ,x=1.
                StringTokenizer quoteTokenizer = new StringTokenizer(workString, commaString,
                                                                     RETURN_TOKENS);

                if (quoteTokenizer.countTokens() > 1)
                {
                    newString = new String(quoteTokenizer.nextToken());

                    StringBuffer stringBuffer = new StringBuffer();

                    // Join tokens until one ends with a quote that is not escaped.
                    while (newString != null)
                    {
                        if (newString.charAt(newString.length()-1) == quoteString.charAt(0) &&
                            newString.charAt(newString.length()-2) != backslashString.charAt(0))
                        {
                            break;
                        }
                        else
                        {
                            stringBuffer.append(newString);
                            newString = new String(quoteTokenizer.nextToken());
                        }
                    }

                    if (newString != null)
                    {
                        stringBuffer.append(newString);
                    }

                    newString = stringBuffer.toString();

                    returnString = newString.substring(1, newString.length()-1);
                    // Skip the value plus its two quotes, leaving the following comma first.
                    workString = workString.substring(returnString.length()+2, workString.length());
                }
                else
                {
                    // Last one.
                    returnString = new String(workString.substring(1, (workString.length()-1)));
                    // No comma follows, so this is the last field: its first and last characters
                    // are dropped as the quotes and workString is cleared.
                    workString = null;
                }
            }
        } // end "if workString != null"

        return(returnString);
    }

    private void nspTrace(String trace)
    {
    }
}
