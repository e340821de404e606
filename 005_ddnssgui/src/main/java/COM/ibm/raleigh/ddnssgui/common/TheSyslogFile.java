package COM.ibm.raleigh.ddnssgui.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * Reads and writes syslog.cnf under the namedb directory. The log settings go to and come from the
 * first name server.
 */
public class TheSyslogFile extends DDNSfile {

  private static final String cStmt1 = "(c) Copyright Sample Vendor 1997. All rights reserved.\n";

  private static final String COMMENT_DELIMITER = "#";

  private static final String syslogFileName = "syslog.cnf";

  ConfigurationManager theMgr;
  String myFileName;
  TraceClient theTraceClient;

  public TheSyslogFile(ConfigurationManager mgr, TraceClient theTraceClient, 
                       ResourceBundle theBundle){
	super(theBundle);
	theMgr = mgr;
	setTrace(theTraceClient, "TheSyslogFile");
	this.theTraceClient = theTraceClient;
  }



  /**
   * With etcDir "/etc" and "/" as separator the file is "/etc/namedb/syslog.cnf".
   */
  public void setETCvariable(String etcDir){
	// Set the file name from the etcDir for all future calls.
	// The syslog.cnf file is put in namedb.
    
	myFileName = new String (etcDir + File.separator + "namedb" + File.separator + 
		       syslogFileName);

  }




public String getFileName(){
	return myFileName;
  }


  /****************************************************************************/
  /* read in the file                                                         */

  public boolean readFile(String theFileName){

	// Let's set the name for the file, assuming we're opening it
	boolean rv = false;
	// readFile sets myFileName from its argument, replacing any value set by setETCvariable.
	// writeFile uses whichever was set last.
	myFileName = new String(theFileName + File.separator + "namedb" + 
				File.separator + syslogFileName);

	SyslogFileEntry myEntry;        //used for parsing/placing in vectors
	String stringFromFile; //pulled whole string in from file

	// Without a name server nothing is read and false is returned.
	NameServerObject nameSvr = theMgr.getFirstNameServer();
	if (nameSvr == null)
	  return false;

	BufferedReader thisFile = setInputFile(myFileName);
	if (thisFile != null){
	  stringFromFile = getNextLine(thisFile);
	  while (stringFromFile != null){
       
	    // check to see it's not one of our special comment blocks
	    if (!stringFromFile.startsWith(COMMENT_DELIMITER
					   + theStrings.getString("COMMENT_BLOCK_LINE"))
		&& !stringFromFile.regionMatches(0, COMMENT_DELIMITER + theStrings.getString(
										       "FILE_HEADER"), 0, 20)) {

	      // main logic after we're happy here. into parsing methods now
	      try {
		myEntry = new SyslogFileEntry(stringFromFile, theStrings);
		// Every parsed line, comments and error entries included, is stored in file order.
		// writeFile replays the lines in that order.
		addToFile(myEntry.getRecType(), myEntry);

		if (myEntry.getRecType().equals("CMT") || 
		    myEntry.getRecType().equals("ERR_ENTRY")){
		  // nothing to assign it to
		}
		else if (myEntry.getRecType().equals("numLogFiles"))
		  nameSvr.setLogFileNum(getIntValue(myEntry));
		else if (myEntry.getRecType().equals("logFileSize"))
		  nameSvr.setSizeOfLogFile(getIntValue(myEntry));
		else if (myEntry.getRecType().equals("logFileName")){
		  // A trailing dot is dropped: "named." becomes "named".
		  String tempString = myEntry.getRecordData();
		  if (tempString.endsWith("."))
		    nameSvr.setNameOfLogFile(tempString.substring(0, tempString.length()-1));
		  else
		    nameSvr.setNameOfLogFile(tempString);
		}
		else if (myEntry.getRecType().equals("logItem"))
		  if (nameSvr != null)
		    if (myEntry.getRecordData().equals("LOG_DEBUG"))
		      nameSvr.setDebugLevel(true);
	      }
	      catch (StringIndexOutOfBoundsException e){
		// An index error stops reading, and the result so far is returned.
		theTraceClient.traceTime(" config file array error");
		closeInput();
		return (rv);
	      }
	      stringFromFile = getNextLine(thisFile);
	      rv = true;
	    }
	    else   // we got one of our special comment lines
	      // don't need the comment, just moving past it
	      stringFromFile = getNextLine(thisFile);
	    rv = true;
       

	  } // end of while not null line
	  closeInput();
	} // end of trying to read non-null line
	return (rv);

  }

  /******************************************/
  /** get a numeric value from a FileEntry  */
  /******************************************/

  private int getIntValue(SyslogFileEntry entToGetValueFrom){
	// Missing or non-numeric data gives 0.
	if (entToGetValueFrom.getRecordData() != null)
	  try {
	    return (Integer.valueOf(entToGetValueFrom.getRecordData()).intValue());
	  }
	  catch (NumberFormatException e){
	    theTraceClient.traceTime(" config file number error");
	    return (0);  // flag error
	  }
	else
	  return (0);  // flag error
  }

  /**************************************************************************/
  /**                                writeFile                              */
  /**************************************************************************/

public boolean writeFile(){
	boolean rv = false;
	Enumeration enumer = theFileData.elements();
	SyslogFileEntry tempEntry = null;
	boolean sawNumLogFiles = false;
	boolean sawLogFileSize = false;
	boolean sawLogFileName = false;
	NameServerObject nameSvr = theMgr.getFirstNameServer();


	if (nameSvr == null)
	  return rv;
	BufferedWriter thisFileStream = setOutputFile(myFileName);
	if (thisFileStream == null){
	  return rv;
	}
	else {

	  /***************************************/
	  /*     Write standard file header      */
	  /***************************************/

	  writeOutput(thisFileStream,
		      COMMENT_DELIMITER + theStrings.getString("COMMENT_BLOCK_LINE"));

	  Object [] arguments = new Object[1];
	  arguments[0] = new Date();

	  writeOutput(thisFileStream, 
		      COMMENT_DELIMITER + MessageFormat.format(theStrings.getString(
										      "FILE_HEADER"), arguments));
	  writeOutput(thisFileStream, 
		      COMMENT_DELIMITER + theStrings.getString("COMMENT_BLOCK_LINE"));

	  while (enumer.hasMoreElements()){
	    // Settings lines are written from the name server's current values, at the place the
	    // original line held.
	    tempEntry = ((SyslogFileEntry)((ParsedObject)enumer.nextElement()).getValue());
	    if (tempEntry.getRecType().equals("CMT"))
	      writeOutput(thisFileStream, tempEntry.getRecordData());  // write comment
	    else if (tempEntry.getRecType().equals("numLogFiles")){
	      writeOutput(thisFileStream, "numLogFiles " + nameSvr.getLogFileNum());
	      sawNumLogFiles = true;
	    }
	    else if (tempEntry.getRecType().equals("logFileSize")){
	      writeOutput(thisFileStream, "logFileSize " + nameSvr.getSizeOfLogFile());
	      sawLogFileSize = true;
	    }
	    else if (tempEntry.getRecType().equals("logFileName")){
	      writeOutput(thisFileStream, "logFileName " + nameSvr.getNameOfLogFile());
	      sawLogFileName = true;
	    }
	    else if (tempEntry.getRecType().equals("logItem"))
	      if (!tempEntry.getRecordData().equals("LOG_DEBUG"))
		writeOutput(thisFileStream, "logItem " + tempEntry.getRecordData());
	  }

	  /************************************************************/
	  /*  Make sure the log options exist, then write LOG_DEBUG   */
	  /************************************************************/

	  if (!sawNumLogFiles)
	    writeOutput(thisFileStream, "numLogFiles " + nameSvr.getLogFileNum());
	  // Settings missing from the file are appended after the stored lines.
	  if (!sawLogFileSize)
	    writeOutput(thisFileStream, "logFileSize " + nameSvr.getSizeOfLogFile());
	  if (!sawLogFileName)
	    writeOutput(thisFileStream, "logFileName " + nameSvr.getNameOfLogFile());
	  if (nameSvr.getDebugLevel())
	    writeOutput(thisFileStream, "logItem LOG_DEBUG");
	  closeOutput();
	  rv = true;
	  return rv;
	}
  }
} // end of syslog file class
