package COM.ibm.raleigh.ddnssgui.common;

import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 *
 * RootDomainFileEntry is an extension of FileEntry. It has
 * most of the behavior of a FileEntry, but it adds the ability
 * to break down the Domain file entry into the hostname and its
 * record data at the unqualified level.
 */
public class RootDomainFileEntry extends FileEntry
{
    private static final String cStmt1 = "(c) Copyright Example Systems 1997. All rights reserved.\n";
    /**
     * Constructor
     * @param origin   the origin of the entry.
     * @param fName    the file name.
     * @param lang     resource bundle with the message strings.
     */
    public RootDomainFileEntry( String origin, String fName,
                                ResourceBundle lang )
    {
        super( origin, fName, lang );
    }

    /**
     * Trims the record data and strips a trailing dot from CNAME, NS, PTR and MX data. It also
     * notes whether the data opens or closes a parenthesised multi-line record.
     */
    protected void buildRecordData(String record)
    {
        recordData = new String(record.trim());

        // we need to trim short names for CNAME, NS, PTR, & MX recs
        if ( ((theRecType == "CNAME")||
              (theRecType == "NS")||
              (theRecType == "PTR")||
              (theRecType == "MX")) &&
             (recordData.endsWith(".")) )
        {
            recordData =
                new String(recordData.substring(0,(recordData.length()-1)));
        }

        // theTTL 3600, theRecord "TXT" and data "abc" give " 3600 IN TXT abc". A negative TTL
        // gives "  IN TXT abc".
        if ( theRecType == "OTHER" )
        {
            // prefix the TTL, class and record type to the data
            StringBuffer rec;
            if (theTTL >= 0)
            {
                rec = new StringBuffer(" ");
                rec.append(theTTL).append(" IN ").append(theRecord);
            }
            else
            {
                rec = new StringBuffer("  IN ").append(theRecord);
            }

            rec.append(" ").append(recordData);
            recordData = new String(rec.toString());
        }

        // A single line holding both "(" and ")" sets both flags. Neither flag is cleared here.
        if (recordData.indexOf("(") >= 0)
        {
            spanMultipleLines = true;
        }
        if (recordData.indexOf(")") >= 0)
        {
            endOfMultLines = true;
        }
    }

    /**
     * Parse the ownerName out of invoking parameter.  A trailing
     * dot is removed and the name is checked to be a valid fully
     * qualified name; a valid name is stored lower-cased in
     * theOwnerName, otherwise an error is recorded.
     * @param logEntry    String containing the logEntry.
     * @returns    String    The next field after the owner name,
     *                  or null if there is none.
     */
    protected String parseOwnerName(String logEntry)
    {
        // An empty entry has no owner name
        if ((logEntry == null) || logEntry.equals(""))
        {
            theOwnerName = null;
            return logEntry;
        }

        // A line starting with whitespace carries no owner name. As with an empty entry, the whole
        // entry is returned unchanged rather than the next field.
        if (Character.isWhitespace(logEntry.charAt(0)))
        {
            theOwnerName = null;
            return logEntry;
        }
        // OK, this log has a name in it, peel it out
        String theRec = null;

        Object nextExpectedField;
        StringTokenizer fields = new StringTokenizer( logEntry );
        if (fields.hasMoreElements())
        {
            try
            {
                nextExpectedField = fields.nextElement();
                String ownerName = (String)nextExpectedField;

                // the owner may be given as @
                if (!ownerName.equals("@"))
                {
                    // An unqualified name is an error when there is
                    // no origin; a trailing dot is stripped.
                    if (!ownerName.equals("."))
                    {
                        if (!ownerName.endsWith("."))
                        {
                            // The error is only recorded. The name still goes through validation
                            // below and may be stored.
                            if (theOrigin.equals(""))
                            {
                                addError(theStrings.getString("UNQUAL_NAME"));
                            }
                        }
                        else
                        {
                            // Only one trailing dot is removed.
                            ownerName = new
                                String(ownerName.
                                       substring(0,(ownerName.length()-1)));
                        }
                    }
                    // "." is accepted for the root without validation. On an invalid name,
                    // theOwnerName keeps whatever it held before.
                    if (TcpipValidation.IsValidFQTcpipName(ownerName)||
                        ownerName.equals("."))
                    {
                        theOwnerName =
                            new String(ownerName.toLowerCase());
                    }
                    else
                    {
                        addError(theStrings.getString("INVAL_NAME") +
                                 logEntry);
                    }
                }
                else
                {
                    theOwnerName = new String("@");
                }
            }
            catch (NoSuchElementException nsee)
            {
                addError(theStrings.getString("ERR_DOMAIN_PARSE") + logEntry);
            }
        }
        // Only the field right after the owner name is returned, and later fields are not
        // examined. The result is null when the entry holds only the owner.
        if (fields.hasMoreElements())
        {
            try
            {
                theRec = (String)fields.nextElement();
            }
            catch (NoSuchElementException nsee)
            {
                addError(theStrings.getString("ERR_DOMAIN_PARSE") + logEntry);
            }
        }

        return theRec;
    }

    public String getUnqualifiedOwnerName( String zoneName )
    {
        if (theOwnerName.equals("@"))
        {
            return zoneName;
        }
        else
        {
            int namePos = zoneSuffixPos(theOwnerName, zoneName.toLowerCase());
            if (namePos < 0)
            {
                if ( theOwnerName.equals(".") )
                {
                    // Fixed marker text returned for the root owner ".".
                    return "123-ROOT-321";
                }
                else if ( theOwnerName.endsWith(".") )
                {
                    return new String(theOwnerName.substring(0,theOwnerName.length()-1));
                }
                else
                {
                    // return the complete name, and take it for what its worth
                    return theOwnerName;
                }
            }
            else if (namePos == 0)
            {
                // An owner equal to the zone name is the zone itself.
                return zoneName;
            }
            else
            {
                return new String(theOwnerName.substring(0,(namePos-1)));
            }
        }
    }

    /**
     * Works like getUnqualifiedOwnerName, but the match is case sensitive, and data equal to the
     * zone gives "" instead of zoneName. "mail.example.com" in zone "example.com" gives
     * "mail".
     */
    public String getUnqualifiedRecordData( String zoneName )
    {
        if (recordData.equals("@"))
        {
            return zoneName;
        }
        else
        {
            int namePos = zoneSuffixPos(recordData, zoneName);
            if (namePos < 0)
            {
                if ( recordData.endsWith(".") )
                {
                    return new String(recordData.substring(0,recordData.length()-1));
                }
                // return the complete name, and take it for what its worth
                return recordData;
            }
            else if (namePos == 0)
            {
                return new String("");
            }
            else
            {
                return new String(recordData.substring(0,(namePos-1)));
            }
        }
    }

    /**
     * Returns 0 when name (less one trailing dot) equals zone, the start of zone when it is the
     * trailing domain after a dot, and -1 otherwise.
     */
    private static int zoneSuffixPos( String name, String zone )
    {
        String base = (name.endsWith(".") && !name.equals(".")) ?
            name.substring(0, name.length()-1) : name;
        if (base.equals(zone))
        {
            return 0;
        }
        if (base.endsWith("." + zone))
        {
            return base.length() - zone.length();
        }
        return -1;
    }
}
