package COM.ibm.raleigh.ddnssgui.common;

import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * One line of a syslog configuration file, typed by its first token and carrying its second token
 * as data.
 */
public class SyslogFileEntry extends FileItem {
  private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n"; 
  public static    final String fe_tag = "FE";
  public static    final String COMMENT_REC	= "CMT";
  public static    final String IGNORED_REC	= "IGN_ENTRY";
  public static    final String ERROR_REC	= "ERR_ENTRY";
  public static    final String number           = "numLogFiles";
  public static    final String size             = "logFileSize";
  public static    final String name             = "logFileName";
  public static    final String logItem          = "logItem";
  public static    final String logDebug         = "LOG_DEBUG";
  protected  String theRecType;
  protected  String recordData;
  private    ResourceBundle theStrings;


  /**
   * Constructor for this class.
   * Reads a single line from the input
   * file and creates this object.
   *
   * @param	record	The input line exactly as it was read.
   * @param	rb	resource bundle for messages
  */
  public SyslogFileEntry(String record, ResourceBundle rb) {
    theStrings = rb;
    // record must not be null. Trimming comes before the comment test, so an indented '#' line
    // still counts as a comment.
    String theLine = new String(record.trim());
    if (!isComment(theLine)) {
      parseLine(theLine);
    }
  }

  public String getRecType() {return theRecType;}
  public String getRecordData() {return recordData;}
  public void setRecordData(String data) {
    recordData = new String(data);
  }

  /**
   * Parses the line to find out if it is in fact a comment.
   * Comment lines begin with a '#' as their first character.
   * Empty lines are marked as ignored.
   *
   * @param	theLine	The actual line of data from the file.
   * @return	true iff the line is a comment or empty
  */
  private boolean isComment(String theLine) {
    if ( (theLine == null) || (theLine.equals("")) ) {
      theRecType = IGNORED_REC;
      recordData = "";
      return true;
    }
    else {
      try {
        if (theLine.charAt(0)=='#') {
          theRecType = COMMENT_REC;
          recordData = theLine.trim();
          return true;
        }
      } catch (StringIndexOutOfBoundsException e) {
      	 addError(theStrings.getString("ERROR_PARSE_COMMENT")+theLine);
      }
      return false;
    }
  }


  /**
   * Only the first two whitespace-separated tokens are used. A line with a single token becomes
   * IGNORED_REC and keeps the whole line as its data.
   */
  private void parseLine(String theLine) {
    String readType=null;
    StringTokenizer st = new StringTokenizer(theLine);
    if (st.hasMoreTokens()) {
      readType = st.nextToken();
    } else {
      setRecordData(theLine);
      setRecType(IGNORED_REC);
    }
    setRecType(readType);
    if (st.hasMoreTokens()) {
      setRecordData(st.nextToken());
    } else {
      setRecordData(theLine);
      setRecType(IGNORED_REC);
    }
  }


  /**
   * This method sets the record type of the
   * current object.
   *
   * @param	rec_type	The name of the record
  */
  public void setRecType(String rec_type) {
    //		The comparison ignores case, so we can allow
    //		different capitalization of the tag
    //		name in the input file.
    if (rec_type.equalsIgnoreCase(number)) {
      // Stores the constant's spelling, not the input's, so "NUMLOGFILES" becomes "numLogFiles".
      // Any tag not listed becomes IGNORED_REC.
      theRecType = new String(number);
    } else if (rec_type.equalsIgnoreCase(size)) {
      theRecType = new String(size);
    } else if (rec_type.equalsIgnoreCase(name)) {
      theRecType = new String(name);
    } else if (rec_type.equalsIgnoreCase(logItem)) {
      theRecType = new String(logItem);
    } else
      theRecType = new String(IGNORED_REC);

  }
}
