package COM.ibm.raleigh.ddnssgui.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * <p>This class provides strict control over file I/O for the trace server classes.
 * The class also ensures that the size of the trace file does not grow beyond
 * a reasonable size; the trace is moved to a backup file when necessary.
 * <P>Note that any <code>TraceClient</code> of this class with an appropriate 
 * filename should be able to trace to a single file.
 */
public class TraceServerFile
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * Limit and default in characters as counted by String.length; line separators are not
	 * counted. With the limit of 1000000, a file is rotated after about a million characters of
	 * trace text.
	 */
	public static final int MAX_TRACE_FILE_SIZE = 1000000; // maximum allowable size for a trace file.  Defaults to 1 million characters.

	// used when printing and flushing entries to the trace file
	private static final boolean NO_AUTO_FLUSH = false;
	/**
	 * With automatic flushing, every println pushes its line through to fileOut.
	 */
	private static final boolean AUTO_FLUSH    = true;

	// trace file extensions
 	private static final String TRACE_EXTENSION  = ".trc";
	private static final String BACKUP_EXTENSION = ".bak";

	// types for instance data
	private PrintWriter out;

	private FileOutputStream fileOut;	// We need this to sync up with the PW

	private File traceFile;				// the actual trace file
	private String traceFileName;

	private File backupFile;			// the backup trace file
	private String backupFileName;

	private int maxTraceFileSize = MAX_TRACE_FILE_SIZE;
	private int numBytesWritten; // number of characters written to the file.

/**
 * Constructor
 * @param location path of the trace file, without its extension
 * @param maxFileSize maximum size of the trace file before it is moved to the backup file
 */
public TraceServerFile ( String location, int maxFileSize )
{
	// if a filename was specified, create and open the file
	if (location != null && location.length() > 0)
	{
		// location is a path without extension: "logs/ddns" gives "logs/ddns.trc" and
		// "logs/ddns.bak".
		traceFileName = location + TRACE_EXTENSION;
		backupFileName = location + BACKUP_EXTENSION;

		traceFile = new File(traceFileName);
		// Below, a non-empty trace file from an earlier run replaces any existing backup.
		// maxFileSize is used only when it lies in 1..MAX_TRACE_FILE_SIZE; otherwise the default
		// stays.
		backupFile = new File(backupFileName);

		// check all trace files and copy current trace to backup trace,
		// delete old backup
		boolean append = false;
		if (traceFile.exists() && traceFile.length() > 0)
		{
			// check if backup already exists, if so delete
			if ( backupFile.exists() )
				backupFile.delete();

			// copy current trace file into backup
			append = !traceFile.renameTo(backupFile);
		}

		// make sure max trace file size is within limit
		if ( maxFileSize > 0 && maxFileSize <= MAX_TRACE_FILE_SIZE )
			maxTraceFileSize = maxFileSize;

		// did we create a new trace file or is it already available
		if (traceFile.exists() == false)
		{
			// get parent directory
			String path = traceFile.getParent();

			// getParent is null for a bare file name, which is then created in the working
			// directory.
			if (path != null)
			{
				File f = new File(path);

				if (f.exists() == false)
					f.mkdirs();	// create directories
			}
		}

		// now, create file
		try
		{
			// Creates the file or truncates it, so each construction starts a fresh trace, unless the
			// previous trace could not be moved to the backup; then it is appended to.
			fileOut = new FileOutputStream(traceFileName, append);
			out = new PrintWriter ( fileOut, AUTO_FLUSH );
		}
		catch ( IOException exception )
		{
			exception.printStackTrace();
		}
	}  // if filename
	else
	{
		// In this branch out and fileOut stay null, so the object is usable only when a location
		// was given.
		System.err.println ( "Error in TraceServerFile:  unable to trace to file:  " + location );
		System.err.flush();
	}

}	// constructor




/******************************************************************************
 *
 * NAME:  getFileName
 *
 * FUNCTION:  Return the file name for this trace file.
 *
 * NOTES:  <none>
 *
 * INPUT:  none
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <String of the file name>
 *
 ******************************************************************************/
public String getFileName ( )
{
	return traceFileName;

}	// getFileName

/******************************************************************************
 *
 * NAME:  println
 *
 * FUNCTION:  Writes a line to the trace file.  Builds back up file as necessary.
 *
 * NOTES:  <none>
 *
 * INPUT:  Line to trace
 *
 * OUTPUT:  Line is written to the trace file.
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public synchronized void println ( String line )
{
	// ensure line can be traced
	checkLength ( line );

	// write data to the trace file, if it could be opened
	if (out != null)
		out.println ( line );

}	// println




/******************************************************************************
 *
 * NAME:  flush
 *
 * FUNCTION:  Make sure all data is written to the disk
 *
 * NOTES:  <none>
 *
 * INPUT:  none
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public void flush ( )
{
	// The PrintWriter is flushed first so its buffered characters reach fileOut before that stream
	// is flushed.
	out.flush();
	try
	{
		fileOut.flush();
	}
	catch (IOException ioe)
	{
		ioe.printStackTrace();
	}
}




/******************************************************************************
 *
 * NAME:  close
 *
 * FUNCTION:  Shut down this trace file
 *
 * NOTES:  <none>
 *
 * INPUT:  none
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
public void close ( )
{
	out.close();
	try
	{
		fileOut.close();
	}
	catch (IOException ioe)
	{
		ioe.printStackTrace();
	}
}




/******************************************************************************
 *
 * NAME:  checkLength
 *
 * FUNCTION:  Counts the length of the string about to be written.  Builds back up file as necessary.
 *
 * NOTES:  <none>
 *
 * INPUT:  string about to be traced
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
private void checkLength ( String traceString )
{
	int stringLength = 0;

	// A null line counts as zero characters, though PrintWriter writes it as "null".
	if (traceString != null)
		stringLength = traceString.length();

	// Example: with the limit 1000000 and 999990 written, a 20-character line gives 1000010, so
	// the file is rotated first and the count restarts at 20. Reaching the limit exactly also
	// rotates. The line that triggered rotation is the first in the new file.
	if ( (numBytesWritten + stringLength) >= maxTraceFileSize )
	{
		// copy trace to backup
		copyTraceToBackup();

		// restart the count for the new trace file
		numBytesWritten = 0;
	}  // if over maxTraceFileSize

	// count the number of characters written to permanent storage
	numBytesWritten += stringLength;

}	// checkLength




/******************************************************************************
 *
 * NAME:  copyTraceToBackup
 *
 * FUNCTION:  Moves the data in the trace file to the backup
 * 			  file and creates a new trace file.
 *
 * NOTES:  <none>
 *
 * INPUT:  none
 *
 * OUTPUT:  none
 *
 * EXIT-NORMAL:  <none>
 *
 * EXIT-ERROR:  <none>
 *
 * EFFECTS:  no side effects
 *
 * RETURNS:  <none>
 *
 ******************************************************************************/
private void copyTraceToBackup ()
{
	// ensure there is a trace file before copying it to backup file
	if (traceFile.exists())
	{
		// check if BAK file name already exists
		if ( backupFile.exists() )
			backupFile.delete();
		
		// All buffered data must be on disk and the file closed before the rename, so the backup
		// is complete.
		flush();
		close();	// no more out of trace

		boolean moved = traceFile.renameTo(backupFile);	// copy current data to backup
		// After a successful rename nothing is left at this path; the stream below recreates it.
		if (moved)
			traceFile.delete();	// delete trace to restart it

		// replace PrintWriter with another to the new trace file
		try
		{
			// Reopened under the same name, so traceFile keeps describing the current file.
			fileOut = new FileOutputStream(traceFileName, !moved);
		}
		catch ( IOException exception )
		{
			exception.printStackTrace();
		}
		out = new PrintWriter ( fileOut, AUTO_FLUSH );
	}

}	// copyTraceToBackup

}
