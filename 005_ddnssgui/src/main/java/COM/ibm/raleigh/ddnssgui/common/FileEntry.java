package COM.ibm.raleigh.ddnssgui.common;

import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Class FileEntry represents one entry in the DNS file.
 *
 * An entry is a resource record that is a single BIND entry. It is an object that has the ownername,
 * TTL value, if exists, record data, and comment as its attributes. TTL always has a default of -1.
 *
 * A comment line consists of having the ownername, TTL value, and record data attributes as blank.
 */
public class FileEntry extends FileItem
{
  private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
  public static final String fe_tag = "FE"; // a file entry
  public static final String A_REC = "A";
  public static final String CNAME_REC = "CNAME";
  public static final String HINFO_REC ="HINFO";
  public static final String WKS_REC = "WKS";
  public static final String MX_REC = "MX";
  public static final String NS_REC = "NS";
  public static final String TXT_REC = "TXT";
  public static final String SIG_REC = "SIG";
  public static final String KEY_REC = "KEY";
  public static final String SOA_REC = "SOA";
  public static final String PTR_REC = "PTR";
  public static final String OTHER_REC = "OTHER";
  //$ keywords
  public static final String ORIGIN_REC = "$ORIGIN";
  public static final String INCLUDE_REC = "$INCLUDE";
  //comments
  public static final String COMMENT_REC = "CMT";
  public static final String RECORD_SEPARATOR = "  ";
  public static final String INTERNET_CLASS = "IN";

  //---- Instance data
  protected String theOwnerName;
  /**
   * -1 means no TTL was given; toString and the KEY/SIG prefix only use values of 0 or more.
   */
  protected int theTTL = -1;
  protected String theRecType;
  protected String recordData;
  protected boolean spanMultipleLines = false;
  protected boolean endOfMultLines = false;
  protected String theOrigin;
  /**
   * Static and shared by every entry: a line without an owner takes the owner of the last line
   * parsed with one, so entries must be built in file order. If no earlier entry set it, new
   * String(null) throws NullPointerException.
   */
  protected	static String lastRecordOwner = null;
  /**
   * Static: setRecordType sets it and buildRecordData reads it for OTHER_REC, so both calls must
   * run for the same entry in that order.
   */
  protected static String theRecord;
  protected String originOnInclude;
  protected ResourceBundle theStrings;
  /**
   * Parses one line of a zone file.
   *
   * The origin domain is used to qualify names that do not end with a '.'.
   */
  public FileEntry(String recordLine, String origDomain, ResourceBundle theStrings)
  {
    this.theStrings = theStrings;
    // intialize the origin domain
    if (origDomain != null)
    {
      theOrigin = origDomain.trim();
      if (theOrigin.endsWith("."))
      {
        // Drops one trailing dot, e.g. "example.com." becomes "example.com", so that appending "."
        // + theOrigin gives no double dot.
        theOrigin = theOrigin.substring(0, theOrigin.length()-1);
      }
    }
    else
    {
      theOrigin = new String("");
    }
    // if a record is a comment line, there are no other parts to it
    if (recordLine.trim().equals(""))// blank line
    {
      // A blank line is kept as a comment whose data is ";", so toString writes ";" for it.
      theRecType = COMMENT_REC;
      recordData = new String(";");
      return;
    }
    else if (isComment(recordLine))
    {
      //recordData holds the comment
    }
    else if(isOrigin(recordLine))
    {
      // $ORIGIN and $INCLUDE lines return before owner parsing, so lastRecordOwner is left
      // unchanged.
      return;
    }
    else if(isInclude(recordLine))
    {
      return;
    }
    else
    {
      //note that the following assumes that comments are placed only at the end
      // All comments have a LEADING ';'
      String ownerrest = null;
      ownerrest = stripComment(recordLine);
      // Owner part is the text before the first "IN", minus one separator character: "www 300 IN A
      // x" gives "www 300". It is null when there is no "IN".
      String ownerDomain = getStartOfData(ownerrest);
      //create a record type flag so that later on what can be done with the data
      String domainrest = getEndOfData(ownerrest.trim());
      if(domainrest != null)
      {
        recordData = setRecordType(domainrest.trim());
        // The type must be set before this call, because buildRecordData qualifies names according
        // to theRecType.
        buildRecordData(recordData);
      }
      else
      {
        // Without "IN" the whole trimmed line becomes the record data. The type is set only
        // afterwards, so buildRecordData applies none of its type-specific changes.
        buildRecordData(ownerrest.trim());
        theRecType = OTHER_REC;
      }
      // Returns the second token of the owner part, normally the TTL, or the whole text when the
      // owner was omitted.
      ownerrest = parseOwnerName(ownerDomain);
      // After an error, neither owner inheritance nor TTL parsing happens.
      if (!areErrors() && !theRecType.equals(COMMENT_REC))
      {
        if (theOwnerName == null)
        {
          theOwnerName = new String(lastRecordOwner);
        }
        else
        {
          lastRecordOwner = new String(theOwnerName);
        }
        if (ownerrest != null)
        {
          parseTTLval(ownerrest);
        }
        if (theRecType == OTHER_REC && domainrest != null && theTTL >= 0)
        {
          // buildRecordData ran before the TTL was known, so the TTL goes in front now.
          recordData = new String(" " + theTTL + recordData);
        }

        // if ttl is defined then u have to append it to the front with record data, else just store record data
        if((theTTL >= 0) &&
           (theRecType.equals(KEY_REC) || theRecType.equals(SIG_REC)))
        {
          //append ttl value and in field accordingly
          //should be stored as strings
          recordData = new String(Integer.toString(theTTL) +
                                  RECORD_SEPARATOR + INTERNET_CLASS + " " +
                                  theRecType + " " + recordData);
          return;
        }
        // Without a TTL the data starts with the separator, e.g. "  IN SIG d".
        if ((theRecType.equals(KEY_REC) || theRecType.equals(SIG_REC)) )
        {
            //then need to append the internet class
            recordData = new String(RECORD_SEPARATOR + INTERNET_CLASS + " " +
                                theRecType + " " + recordData);
        }
      }// no errors
    }// not a comment at start
  }
  //---- Accessors
  /**
   * Fetches the entry's reference name
   */
  public String getOwnerName()
  {
    return theOwnerName;
  }
  /**
   * Set the entry's reference name
   */
  public void setOwnerName(String ownerName)
  {
    // Owner names are always stored lowercased; getUnqualifiedOwnerName relies on this.
    theOwnerName = new String(ownerName.toLowerCase());
  }
  /**
   * Retrieves the resource record's TTL value, -1 if none was given.
   */
  public int getTTL()
  {
    return theTTL;
  }
  /**
   * Retrieves this resource record's type
   */
  public String getRecType()
  {
    return theRecType;
  }
  /**
   * Retrieves this resource record's data
   */
  public String getRecordData()
  {
    return recordData;
  }
  /**
   * Sets the recordData attribute of the FileEntry object
   */
  public void setRecordData(String recData)
  {
    // Null is ignored and the old data is kept.
    if(recData != null)
    {
      recordData = recData;
    }
  }
  /**
   *	Returns TRUE if entry spans multiple lines
   */
  public boolean doesSpanLines()
  {
    return spanMultipleLines;
  }
  /**
   *	Sets whether the entry spans multiple lines
   */
  public void setSpanLines(boolean value)
  {
    spanMultipleLines = value;
  }
  /**
   * Returns TRUE if end of multiple lines text
   */
  public boolean isEndOfMultLines()
  {
    return endOfMultLines;
  }
  /**
   * Returns TRUE if line is a comment.
   */
  private boolean isComment(String domainLine)
  {
    // Only a ';' in the first column counts; a line with leading whitespace before ';' is parsed
    // as a record.
    if (domainLine == null || domainLine.equals(""))
    {
      theRecType = COMMENT_REC;
      recordData = new String(";");
      return true;
    }
    try
    {
      if (domainLine.charAt(0) == ';')
      {
        theRecType = COMMENT_REC;
        recordData = new String(domainLine.trim());
        return true;
      }
    }
    catch (java.lang.StringIndexOutOfBoundsException exc)
    {
      addError(theStrings.getString("ERROR_PARSE_COMMENT") + domainLine);
    }
    return false;
  }
  private boolean isOrigin(String domainLine)
  {
    if (domainLine.startsWith(ORIGIN_REC))
    {
      theRecType = ORIGIN_REC;
      recordData = new String(domainLine.substring(ORIGIN_REC.length()));
      recordData = recordData.trim();
      return true;
    }
    return false;
  }
  /**
   * If there was an include statement in this file then this method
   * will return the origin specified on the include line if there was one
   */
  public String getOriginFromInclude(String original)
  {
    if(originOnInclude != null)
    {
      return originOnInclude;
    }
    return original;
  }

  /**
	 * Returns TRUE if line is an include statement.
	 */
	private boolean isInclude(String domainLine)
	{
		if (domainLine.startsWith(INCLUDE_REC))
		{
		  theRecType = INCLUDE_REC;
		  recordData = new String(domainLine.substring(INCLUDE_REC.length()));
		  recordData = recordData.trim();
		  // The first token becomes the file name and an optional second token becomes the include
		  // origin; any further tokens are dropped.
		  StringTokenizer includeParse = new StringTokenizer(recordData);
		  if(includeParse.hasMoreElements())
		  {
		    recordData = (String)includeParse.nextElement();
		    if(includeParse.hasMoreElements())
		    {
		      originOnInclude = (String)includeParse.nextElement();
		    }
		  }
		  return true;
		}
		return false;
	}
  /**
	 * Builds recordData values with the appropriate origins
	 */
  protected void buildRecordData(String recData)
  {
    recordData = new String(recData.trim());
    // Compares references, not contents. This works only while theRecType is assigned from these
    // constants themselves, never from equal strings built elsewhere.
    if ((theRecType == CNAME_REC) || (theRecType == NS_REC) || (theRecType == PTR_REC) ||
    (theRecType == MX_REC))
    {
      // A name with a trailing dot is absolute and loses the dot. Otherwise the origin is appended
      // to the whole data, e.g. "10 mail" with origin "example.com" becomes "10 mail.example.com".
      if (recordData.endsWith("."))
      {
        recordData = new String(recordData.substring(0, recordData.length()-1));
      }
      else
      {
        if (!theOrigin.equals(""))
        {
          recordData = new String(recordData + "." + theOrigin);
        }
      }
    }
    if (theRecType == OTHER_REC)
    {
      StringBuffer buf;
      // Inside the constructor theTTL is still -1 here, because parseTTLval runs later.
      if(theTTL >= 0)
        buf = new StringBuffer(" " + theTTL + " " + INTERNET_CLASS+ " "+ theRecord);
      else
        buf = new StringBuffer(RECORD_SEPARATOR + INTERNET_CLASS+ " "+ theRecord);
      buf.append(" " + recordData);
      recordData = new String(buf.toString());
    }
    // A line holding both "(" and ")" sets both flags.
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
   * Moves a trailing comment into the comment list and returns the rest of the line.
   */
  private String stripComment(String data)
  {
    int	offset1;
    String ownerrest = null;
    // Only the last ';' is considered. A ';' at index 0 or 1, or one preceded by '\', leaves the
    // line whole.
    offset1 = data.lastIndexOf(";");
    if (offset1 > 0)
    {
      if (((offset1 - 1) > 0) && data.charAt(offset1 - 1) != '\\')
      {
        AddComment(new String(data.substring(offset1)));
        try
        {
          ownerrest = new String(data.substring(0, offset1));
        }
        catch (java.lang.StringIndexOutOfBoundsException exc)
        {
          addError(theStrings.getString("ERROR_STRIP_COMMENT") + data);
          ownerrest = data;
        }
      }
      else
      {
        ownerrest = data;
      }
    }
    else
    {
      ownerrest = data;
    }
    return ownerrest;
  } // end of stripComment

  /**
   * Retrieves rest of record data that follows IN, if any exists.
   */
  private String getEndOfData(String data)
  {
    int inPositionOffset;
    String domainrest = null;

    inPositionOffset =  findClassOffset(data);
    if (inPositionOffset < 0)
    {
      return domainrest;
    }
    else if (inPositionOffset == 0)
    {
      domainrest = new String(data.substring(2));
    }
    else
    {
      domainrest = new String(data.substring(inPositionOffset+2));
    }
    return domainrest;
  }
  private String setRecordType(String data)
  {
    theRecord = null;
    // Types are matched by prefix in this order (A only as a whole word), so the first listed name
    // that begins the data wins; reordering changes classification.
    if (data.startsWith(SIG_REC))
    {
      theRecType = SIG_REC;
      theRecord = SIG_REC;
    }
    else if (data.startsWith(CNAME_REC))
    {
      theRecType = CNAME_REC;
      theRecord = CNAME_REC;
    }
    else if (data.startsWith(HINFO_REC))
    {
      theRecType = HINFO_REC;
      theRecord = HINFO_REC;
    }
    else if (data.startsWith(MX_REC))
    {
      theRecType = MX_REC;
      theRecord = MX_REC;
    }
    else if (data.startsWith(NS_REC))
    {
      theRecType = NS_REC;
      theRecord = NS_REC;
    }
    else if (data.startsWith(TXT_REC))
    {
      theRecType = TXT_REC;
      theRecord = TXT_REC;
    }
    else if (data.startsWith(KEY_REC))
    {
      theRecType = KEY_REC;
      theRecord = KEY_REC;
    }
    else if (data.startsWith(A_REC) &&
             (data.length() == A_REC.length() || Character.isWhitespace(data.charAt(A_REC.length()))))
    {
      theRecType = A_REC;
      theRecord = A_REC;
    }
    else if (data.startsWith(SOA_REC))
    {
      theRecType = SOA_REC;
      theRecord = SOA_REC;
    }
    else if (data.startsWith(PTR_REC))
    {
      theRecType = PTR_REC;
      theRecord = PTR_REC;
    }
    else
    {   // some other type!
      StringTokenizer parsecomp = new StringTokenizer(data);
      if (parsecomp.hasMoreElements())
      {
        try
        {
          theRecord = new String((String)parsecomp.nextElement());
        }
        catch(java.util.NoSuchElementException	exc)
        {
          addError(theStrings.getString("ERR_DOMAIN_PARSE") + data);
        }
      } else {
        theRecord = OTHER_REC;
      }
      theRecType = OTHER_REC;
    }
  int startOfData = data.indexOf(theRecord);
  // Returns the text after the type word, e.g. "MX 10 mail" gives " 10 mail".
  return new String(data.substring(startOfData + theRecord.length()));
  }
  /**
   * Retrieves ownername section of record data
   */
  private String getStartOfData(String data)
  {
    String ownerdom = null;
    int inPositionOffset =  findClassOffset(data);

    if (inPositionOffset < 0)
    {
      return ownerdom;
    }
    else if (inPositionOffset == 0)
    {
      return "";
    }
    else
    {
      try
      {
        ownerdom = data.substring(0, inPositionOffset - 1);
      }
      catch(java.lang.StringIndexOutOfBoundsException exc)
      {
        addError(theStrings.getString("ERR_DOMAIN_PARSE") + data);
      }
      return ownerdom;
    }

  }
  /**
   * Returns the offset of the class keyword standing as a whole word, or -1.
   */
  private int findClassOffset(String data)
  {
    int offset = data.indexOf(INTERNET_CLASS);
    while (offset >= 0 &&
           ((offset > 0 && !Character.isWhitespace(data.charAt(offset - 1))) ||
            (offset + INTERNET_CLASS.length() < data.length() &&
             !Character.isWhitespace(data.charAt(offset + INTERNET_CLASS.length())))))
    {
      offset = data.indexOf(INTERNET_CLASS, offset + 1);
    }
    return offset;
  }
  protected String parseOwnerName(String ownerdomain)
  {
    String domainname = null;
    String ownerrest = null;
    if (ownerdomain == null || ownerdomain.equals(""))
    {
      theOwnerName = null;
      return ownerdomain;
    }
    char c = ownerdomain.charAt(0);
    // A leading blank means the owner was omitted. The whole text is returned, so its first token
    // is read as the TTL.
    if (Character.isWhitespace(c))
    {
      theOwnerName = null;
      return ownerdomain;
    }
    StringTokenizer parsecomp = new StringTokenizer(ownerdomain);
    if (parsecomp.hasMoreElements())
    {
      try
      {
        domainname = (String)parsecomp.nextElement();
        // "@" is stored unqualified; getUnqualifiedOwnerName maps it back to the origin.
        if (domainname.equals("@"))
        {
          theOwnerName = new String("@");
        }
        else
        {
          if (domainname.equals("."))
          {
            domainname = new String(domainname);
          }
          else if (!domainname.endsWith("."))
          {
              // A relative name with no origin is an error, and theOwnerName is left unset.
              if (theOrigin.equals(""))
              {
                addError(theStrings.getString("UNQUAL_NAME"));
              }
              else
              {
                domainname = new String(domainname + "." + theOrigin);
              }
          }
          else
          {   // trim off trailing '.'
            domainname = new String(domainname.substring(0, domainname.length() - 1));
          }
          // "." is allowed even though it fails the name check.
          if (!TcpipValidation.IsValidFQTcpipName(domainname) && !domainname.equals("."))
          {
            addError(theStrings.getString("INVAL_NAME") + ownerdomain);
          }
          else
          {
            theOwnerName = new String(domainname.toLowerCase());
          }
        }
      }
      catch(java.util.NoSuchElementException exc)
      {
        addError(theStrings.getString("ERR_DOMAIN_PARSE") + ownerdomain);
      }
    }
    if (parsecomp.hasMoreElements())
    {
      try
      {
        ownerrest = (String)parsecomp.nextElement();
      }
      catch(java.util.NoSuchElementException exc)
      {
        addError(theStrings.getString("ERR_DOMAIN_PARSE") + ownerdomain);
      }
    }
    return ownerrest;
  }//end ParseOwnerName
  /**
   * Retrieves the owner name without the $origin, if it exists, at the end of
   * the owner-name.
   */
  public String getUnqualifiedOwnerName(String origin)
  {
    String original = null;
    if (theOwnerName.equals("@"))
    {
      return origin;
    }
    int strt = theOwnerName.indexOf(origin.toLowerCase());

    if (strt < 0)
    {
      return null;
    }
    else if (strt == 0)
    {
      original = new String(origin);
    }
    else
    {
      original = new String(theOwnerName.substring(0, strt-1));
    }
    return original;
  }

  /**
   * Retrieves the record data without the $origin, if it exists,
   * at the end of the record data.
   */
  public String getUnqualifiedRecordData(String origin)
  {
    String original = null;
    if (recordData.equals("@"))
    {
      return origin;
    }
    // Unlike the owner case, this match is case-sensitive, and data equal to the origin yields "".
    int strt = recordData.indexOf(origin);
    if (strt < 0)
    {
      return null;
    }
    else if (strt == 0)
    {
      original = new String("");
    }
    else
    {
      original = new String(recordData.substring(0,strt-1));
    }
    return original;
  }
  private void parseTTLval(String tokentok)
  {
    StringTokenizer parsecomp = new StringTokenizer(tokentok.trim());
    if (parsecomp.hasMoreElements())
    {
      try
      {
        String tmpname = (String)parsecomp.nextElement();
        // Only the first token is read, and it must begin with a digit. "1h" or a value too large
        // for an int raises NumberFormatException and is logged as INVAL_TTL.
        if (Character.isDigit(tmpname.charAt(0)))
        {
          try
          {
            theTTL = Integer.valueOf(tmpname).intValue();
          }
          catch(NumberFormatException exces)
          {
            addError(theStrings.getString("INVAL_TTL") + tmpname);
          }
        }
        else
        {
          addError(theStrings.getString("PARSE_TTL") + tokentok);
        }
      } // end try
      catch(java.util.NoSuchElementException exc)
      {
        addError(theStrings.getString("PARSE_TTL") + tokentok);
      }
    }
  }
  /**
   * Returns the entry as a line of the zone file.
   */
  public String toString()
  {
    StringBuffer  recordBuffer = new StringBuffer();
    //if comment line, no other parts but data
    if (theRecType.equals(COMMENT_REC))
    {
      recordBuffer.append(recordData);
    }
    //if origin
    else if(theRecType.equals(ORIGIN_REC))
    {
      recordBuffer.append(theRecType);
      recordBuffer.append(RECORD_SEPARATOR);
      recordBuffer.append(recordData);
    }
    //if an include line
    else if(theRecType.equals(INCLUDE_REC))
    {
      recordBuffer.append(theRecType);
      recordBuffer.append(RECORD_SEPARATOR);
      recordBuffer.append(recordData);
    }
    else if (theRecType.equals(OTHER_REC))
    {
      // Data parsed after the class starts with a blank and lacks the owner.
      if (theOwnerName != null && recordData.startsWith(" "))
      {
        recordBuffer.append(theOwnerName);
      }
      recordBuffer.append(recordData);
    }
    else if (theRecType.equals(KEY_REC) || theRecType.equals(SIG_REC))
    {
      // KEY and SIG data already holds any TTL, the class and the type.
      recordBuffer.append(theOwnerName);
      recordBuffer.append(RECORD_SEPARATOR);
      recordBuffer.append(recordData.trim());
    }
    else
    {
      // Output form is "owner  300  IN  A  data"; the TTL and its separator are left out when it
      // is -1.
      recordBuffer.append(theOwnerName);
      recordBuffer.append(RECORD_SEPARATOR);
      if (theTTL >= 0)
      {
        recordBuffer.append(theTTL);
        recordBuffer.append(RECORD_SEPARATOR);
      }
      recordBuffer.append(INTERNET_CLASS);
      recordBuffer.append(RECORD_SEPARATOR);
      recordBuffer.append(theRecType);
      recordBuffer.append(RECORD_SEPARATOR);
      recordBuffer.append(recordData);
    }
    return recordBuffer.toString();
  } // end toString
} //end FileEntry
