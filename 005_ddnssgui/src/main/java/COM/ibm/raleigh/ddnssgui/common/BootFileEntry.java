/*
 * Parses one boot file line into a record type plus the fields that type uses: domain, file, path
 * or an address list. The constructor strips a trailing comment and splits the rest on whitespace.
 * It maps the first word to a type through the keyword table, then hands the remaining words to
 * the parser for that type. Any problem goes through setError, which records a localized message
 * followed by the raw line and turns the type into ERR. Types with no parser here keep their code
 * and only the raw line.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * One line of the name server boot file, typed by its keyword.
 *
 * The record type is one of CMT, PRI, SEC, DIR, CAC, FOR, SLA, SOR, INC, STU, OPT, LIM, XRF,
 * BOG, CHE, ERR (a known keyword with missing or bad data) or IGN (an unknown keyword).
 * The line as read is kept as the record data; a trailing ';' comment goes to the comments.
 */
public class BootFileEntry extends FileItem {
  /**
   * Matching ignores case; xfrnets and tcplist both map to XRF.
   */
  private static final String keywords[][] = {
    { "primary", "PRI" }, { "secondary", "SEC" }, { "directory", "DIR" }, { "cache", "CAC" },
    { "forwarders", "FOR" }, { "slave", "SLA" }, { "sortlist", "SOR" }, { "include", "INC" },
    { "stub", "STU" }, { "options", "OPT" }, { "limit", "LIM" }, { "xfrnets", "XRF" },
    { "tcplist", "XRF" }, { "bogusns", "BOG" }, { "check-names", "CHE" } };

  protected String theRecType;
  protected String recordData;
  protected String theDomainName;
  protected String theFileName;
  protected String thePathName;
  protected String theDataList[];
  protected boolean domainDynamic = false;
  protected boolean domainPresecured = false;
  private ResourceBundle theStrings;

  /**
   * Parses one line of the boot file.
   *
   * @param	record	the line exactly as it was read
   * @param	rb	resource bundle for messages
   */
  public BootFileEntry(String record, ResourceBundle rb) {
    theStrings = rb;
    recordData = record;
    String theLine = record.trim();
    // Blank lines and lines whose first non-blank character is ';' are comments and keep only the
    // raw line.
    if (theLine.equals("") || theLine.charAt(0) == ';') {
      theRecType = "CMT";
      return;
    }
    int cComment = theLine.indexOf(";");
    // A ';' at position 0 was handled above, so this only cuts a trailing comment; the comment
    // with its ';' goes to AddComment and the rest is trimmed again.
    if (cComment > 0) {
      AddComment(theLine.substring(cComment));
      theLine = theLine.substring(0, cComment).trim();
    }
    StringTokenizer st = new StringTokenizer(theLine);
    // At least one token exists, because the line is non-blank and the cut keeps its first
    // non-blank character.
    String keyword = st.nextToken();
    Vector rest = new Vector();
    while (st.hasMoreTokens()) {
      rest.addElement(st.nextToken());
    }
    theRecType = "IGN";
    for (int i = 0; i < keywords.length; i++) {
      if (keywords[i][0].equalsIgnoreCase(keyword)) {
        theRecType = keywords[i][1];
      }
    }
    if (theRecType.equals("PRI")) {
      parsePrimary(rest);
    } else if (theRecType.equals("SEC")) {
      parseSecondary(rest);
    } else if (theRecType.equals("DIR")) {
      if (rest.isEmpty()) {
        setError("BOOT_FILE_NAME_ERROR");
      } else {
        thePathName = (String)rest.elementAt(0);
      }
    } else if (theRecType.equals("CAC")) {
      if (rest.size() < 2) {
        setError("BOOT_FILE_NO_CACHE_ERROR");
      } else if (!rest.elementAt(0).equals(".")) {
        setError("BOOT_FILE_CACHE_ERROR");
      } else {
        theDomainName = ".";
        theFileName = DDNSUtility.stripFileName((String)rest.elementAt(1));
      }
    } else if (theRecType.equals("FOR")) {
      if (rest.isEmpty()) {
        setError("BOOT_FILE_FORWARD_ERROR");
        return;
      }
      // The first bad address stops parsing, leaving no list stored.
      for (int i = 0; i < rest.size(); i++) {
        if (!TcpipValidation.IsValidTcpipAddr((String)rest.elementAt(i))) {
          setError("BOOT_FILE_INVALID_FORWARD_ERROR");
          return;
        }
      }
      theDataList = new String[rest.size()];
      rest.copyInto(theDataList);
    }
  }

  // primary <domain> <file> [dynamic [secured|presecured]]
  private void parsePrimary(Vector rest) {
    if (rest.isEmpty()) {
      setError("BOOT_FILE_DOM_NAME_ERROR");
      return;
    }
    // The domain stays set even if a later check fails.
    theDomainName = stripDot((String)rest.elementAt(0));
    if (rest.size() < 2) {
      setError("BOOT_FILE_NAME_ERROR");
      return;
    }
    theFileName = DDNSUtility.stripFileName((String)rest.elementAt(1));
    // Words after the file: "dynamic" sets the flag, and "secured" or "presecured" pass only after
    // it; anything else is an error. So "primary a.com db dynamic presecured" sets both flags,
    // while "primary a.com db secured" is an error.
    for (int i = 2; i < rest.size(); i++) {
      String opt = (String)rest.elementAt(i);
      if (opt.equalsIgnoreCase("dynamic")) {
        domainDynamic = true;
      } else if (opt.equalsIgnoreCase("presecured") && domainDynamic) {
        domainPresecured = true;
      } else if (!opt.equalsIgnoreCase("secured") || !domainDynamic) {
        setError("BOOT_FILE_DYNAMIC_ERROR");
        return;
      }
    }
  }

  // secondary <domain> <master address>... [<file>]
  private void parseSecondary(Vector rest) {
    if (rest.isEmpty()) {
      setError("BOOT_FILE_DOM_NAME_ERROR");
      return;
    }
    theDomainName = stripDot((String)rest.elementAt(0));
    rest.removeElementAt(0);
    if (!rest.isEmpty() && !TcpipValidation.IsValidTcpipAddr((String)rest.lastElement())) {
      theFileName = DDNSUtility.stripFileName((String)rest.lastElement());
      rest.removeElementAt(rest.size() - 1);
    }
    // At least one master address must remain.
    if (rest.isEmpty()) {
      setError("BOOT_FILE_MASTER_ERROR");
      return;
    }
    theDataList = new String[rest.size()];
    rest.copyInto(theDataList);
  }

  private String stripDot(String name) {
    // Drops one trailing dot but leaves the root alone: "a.com." becomes "a.com", and "." stays
    // ".".
    if (name.length() > 1 && name.endsWith(".")) {
      return name.substring(0, name.length() - 1);
    }
    return name;
  }

  private void setError(String key) {
    // The message is the bundle text followed directly by the raw line; a missing key makes the
    // bundle throw MissingResourceException.
    addError(theStrings.getString(key) + recordData);
    theRecType = "ERR";
  }

  public String getRecType() { return theRecType; }
  public void setRecType(String recType) { theRecType = recType; }
  public String getRecordData() { return recordData; }
  public String getDomainName() { return theDomainName; }
  public String getFileName() { return theFileName; }
  public String getPathName() { return thePathName; }
  public String[] getDataList() { return theDataList; }
  public boolean isDomainDynamic() { return domainDynamic; }
  public boolean isDomainPresecured() { return domainPresecured; }
}
