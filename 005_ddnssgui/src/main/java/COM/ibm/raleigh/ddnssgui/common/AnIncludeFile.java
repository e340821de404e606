package COM.ibm.raleigh.ddnssgui.common;

import java.io.BufferedReader;
import java.util.ResourceBundle;

/**
 * Class for reading in an include file.
 *<pre>
 * Class Name:      AnIncludeFile
 *
 * Base Classes:    DDNSfile - class that handles DDNS file I/O (as a DDNSfile)
 *</pre>
 */

public class AnIncludeFile extends DDNSfile {
  /** Notice text */
  private static final String cStmt1 = "(c) Copyright Examplesoft 1997. All rights reserved.\n";

  String theDomain;

  TraceClient theTrace;

  TheDomainFile parent;

  /**
  * Constructor.
  */
  public AnIncludeFile(String theDom, TraceClient theT, TheDomainFile parent,
    ResourceBundle r) {
    super(r);
    theDomain = new String(theDom);
    this.parent = parent;
    setTrace(theT,"AnIncludeFile");
  }

  /**
  * Obtains data records from the specified domain file.
  *<pre>
  * PRE:  fName is the domain file to read in
  * POST: If the file has been read, TRUE is returned; otherwise FALSE is returned.
  *</pre>
  * @param fName Input file whose contents are to be processed (stored in internal data structures)
  */
  public boolean readFile(String fName) {
    return readFile(fName,null);
  }

  /**
  *<pre>
  * PRE:  name is the domain file to read in and contains wellformatted data
  * POST: If the file has been read, TRUE is returned; otherwise FALSE is returned.
  *</pre>
  */
  public boolean readFile(String name, String theDomainName) {
    boolean successful = false;
    BufferedReader theFile;
    String inLine;
    // processLineFromFile returns the domain in effect for the next line, so the domain carries
    // from one line to the next.
    String currentDomain=theDomainName;

    theFile = setInputFile(name);

    if (theFile != null) {
      // TRUE means the file could be opened, not that every line was accepted.
      successful = true;
      inLine = getNextLine(theFile);

      while (inLine != null) {
        // Comment lines this program generates are skipped, not processed. The file-header text is
        // matched on its first 20 characters, before the date.
        if (!inLine.startsWith(COMMENT_DELIMITER+theStrings.getString("COMMENT_BLOCK_LINE")) &&
            !inLine.regionMatches(0, COMMENT_DELIMITER+theStrings.getString("FILE_HEADER"), 0, 20) &&
            !inLine.startsWith(COMMENT_DELIMITER+theStrings.getString("INVALID_ITEMS_HEADER"))) {
          currentDomain = parent.processLineFromFile(inLine,currentDomain,name);
          inLine = getNextLine(theFile);
        }
        else {	// skip generated comment lines
          inLine = getNextLine(theFile);
        }
      }
      closeInput();
    }

    return successful;
  }

}
