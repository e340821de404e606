package COM.ibm.raleigh.ddnssgui.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *
 * The DDNSfile class is a base class with methods to save and restore DDNS
 * data to/from a file.
 *
 */

public class DDNSfile {
	
	private static final String cStmt1 = "(c) Copyright Acme Ltd 1997. All rights reserved.\n";
	
    // tag names
	public static final String cmt_tag = "CMT";
 	public static final String ign_tag = "IGN";
  	public static final String err_tag = "ERR";
	
	/**
	 * Static and not final, so a change applies to every DDNSfile.
	 */
	public static String COMMENT_DELIMITER = ";";
	
	/**
	 * the ParsedVector that holds the data read from the file
	 */
	protected ParsedVector theFileData;
	
	/**
	 * the Vector that holds BufferedReaders opened during a DDNSfile session
	 */
	private Vector inputStreamVector;
	
	/**
	 * the Vector that holds BufferedWriter opened during a DDNSfile session
	 */
	private Vector outputStreamVector;
	
	/**
	 * the trace client
	 */
	private TraceClient outToTrace;

	/**
	 * Stays "DDNSfile" until setTrace names the files.
	 */
	private String fileNameToTrace;
	
	/**
	 * the locale specific strings
	 */
	protected ResourceBundle theStrings;
	
	 /**
     * Constructor for a DDNSfile.
     * @param theStrings the ResourceBundle with locale specific strings
     */
	public DDNSfile(ResourceBundle theStrings) {
		theFileData = new ParsedVector();
		inputStreamVector = new Vector();
		outputStreamVector = new Vector();
		fileNameToTrace = "DDNSfile";
		this.theStrings = theStrings;
	}
	
	 /**
     * Sets the trace client.
	 * @param outToTrace TraceClient for trace output
     * @param fileNameToTrace  The base name of files to appear in trace output.
     */
	public final void setTrace(TraceClient outToTrace, String fileNameToTrace) {
		// The error paths call outToTrace without a null check, so this must be set before any
		// file operation that can fail.
		this.outToTrace = outToTrace;
		this.fileNameToTrace = fileNameToTrace;
	}

	/**
     * Reads the specified file.  The default implementation returns false.
	 * @param  theFile name of file to read.
	 * @return <code>true</code> if the file was read without error.
     */
	public boolean readFile(String theFile) {
		// Subclasses override this; the base class reads nothing.
		return false;
	}

	/**
     * Writes to the specified file.  The default implementation returns false.
	 * @param theFile name of file to write.
	 * @return <code>true</code> if the file was written without error.
	 */
	public boolean writeFile(String theFile){
		return false;
	}
	
  	/**
     * Adds a key/value pair to the file data.
	 * @param key key token
	 * @param data value token
	 * @return <code>true</code> if the data was added
	 */
	public final boolean addToFile(String key, String data) {
		ParsedObject po;
		po = new ParsedObject(key, data);
		// Entries are appended in call order; duplicate keys are kept, and the result is always
		// true.
		theFileData.append(po);
		return true;
	}

	/**
     * Adds a key/value pair to the file data.
	 * @param key key token
	 * @param data value token
	 * @return <code>true</code> if the data was added
	 */
	public final boolean addToFile(String key, Object data) {
		ParsedObject po;
		po = new ParsedObject(key,data);
		theFileData.append(po);
		return true;
	}
	
	/**
     * Sets up the a BufferedWriter to write to a file.  All BufferedWriters
     * opened with this method should be closed with <code>closeOutput()</code>
     * when writing to the file is finished.
	 * @param outPath fully qualified pathname of the file to write to
	 * @return a BufferedWriter or <code>null</code> if error opening the file
	 */
	public final BufferedWriter setOutputFile(String outPath) {
		BufferedWriter writeOut;
		File outFile;
		String theDir;
		File finalDir;
		
		if(outPath == null) {
			return null;
		}
		
		outFile = new File(outPath);
		
		// Missing parent directories are created only for a new file; a mkdirs failure surfaces as
		// the FileWriter error below.
		if(!outFile.exists()) {
			theDir = outFile.getParent();
			// a bare file name has no parent directory to create
			if(theDir != null) {
				finalDir = new File(theDir);
				finalDir.mkdirs();
			}
		} 

		try {
			// FileWriter truncates an existing file. The writer is recorded so closeOutput can
			// close it.
			writeOut = new BufferedWriter(new FileWriter(outFile));
			outputStreamVector.addElement(writeOut);
			return writeOut;

		} catch(IOException ioe) {
			outToTrace.traceTime(fileNameToTrace, theStrings.getString("FILE_OUTPUT_ERROR"));
			return null;
		}
	}

	/**
     * Sets up the a BufferedReader to read from a file.  All BufferedReaders
     * opened with this method should be closed with <code>closeInput()</code>
     * when reading from this file is finished.
	 * @param inPath fully qualifed pathname of the file to read
	 * @return a BufferedReader or <code>null</code> if error opening the file
	 */
	public final BufferedReader setInputFile(String inPath) {
		BufferedReader readIn;

		if(inPath == null) {
			return null;
		}

		try {
			readIn = new BufferedReader(new FileReader(inPath));
			// Recorded so closeInput can close it.
			inputStreamVector.addElement(readIn);
			return readIn;
		} catch(java.lang.NullPointerException npe) {	
			outToTrace.traceTime(fileNameToTrace, new StringBuffer().append(theStrings.getString("FILE_NOT_FOUND_ERROR")).append(inPath).toString());
			return null;
		} catch(FileNotFoundException fnf) {
			outToTrace.traceTime(fileNameToTrace, new StringBuffer().append(theStrings.getString("FILE_NOT_FOUND_ERROR")).append(inPath).toString());
			return null;
		}
	}

	/**
     * Output a String to the output file.  <code>close</code> must be called
     * on the <code>BufferedWriter</code> to close the stream.
	 * @param outStream BufferedWriter obtained from <code>setOutputFile</code>
	 * @param outString value String to write to the output file
	 * @return void
	 */
	public final void writeOutput(BufferedWriter outStream, String outString) {
		if(outString != null) {
			try {
				// A newline is added unless the text already ends with one, so x and x\n both
				// write one line.
				if(!outString.endsWith("\n")) {
					outStream.write(new StringBuffer().append(outString).append("\n").toString());
				} else {
					outStream.write(outString);
				}	
			} catch(IOException ioe) {
				outToTrace.traceTime(fileNameToTrace, theStrings.getString("FILE_IO_ERROR"));
			}    
		}
	}

	/**
     * Output a String[] to the output file.  <code>close</code> must be called
     * on the <code>BufferedWriter</code> to close the stream.
	 * @param outStream BufferedWriter obtained from <code>setOutputFile</code>
	 * @param outString value Strings to write to the output file
	 * @return void
	 */
	public final void writeOutput(BufferedWriter outStream, String[] outString) {
		if(outString != null) {
			try {
				for(int i = 0; i < outString.length; i++) {
					// Null entries are skipped; the first IOException stops the remaining entries.
					if(outString[i] == null) {
						continue;
					}
					if(!outString[i].endsWith("\n")) {
						outStream.write(new StringBuffer().append(outString[i]).append("\n").toString());
					} else {
						outStream.write(outString[i]);
					}	
				}
			} catch(IOException ioe) {
				outToTrace.traceTime(fileNameToTrace, theStrings.getString("FILE_IO_ERROR"));
			}    
		}
	}

	/**
     * Gets the next line of the input file.
	 * @param inStream BufferedReader obtained with <code>setInputFile</code>.
     * @return String - the next line from the BufferedReader
     */
	public final String getNextLine(BufferedReader inStream) {
		String retStr = null;
		
		try {
			// Returns null both at end of stream and after a read error.
			retStr = inStream.readLine();
		} catch(IOException ioe) {
			outToTrace.traceTime(fileNameToTrace, theStrings.getString("FILE_READ_ERROR"));
		}
		return retStr;
	}

	/**
     * Closes up the input file readers.
	 * @return void
	 */
	public final void closeInput() {
		BufferedReader bread;

		// Closes every reader opened through setInputFile. The vector is never emptied, so later
		// calls close them again; close errors are ignored.
		Enumeration btor = inputStreamVector.elements();

		while(btor.hasMoreElements()) {
			bread = (BufferedReader)btor.nextElement();
			try {
				bread.close();
			} catch(IOException ioe) {
			}
		}
	}

	/**
     * Closes up the output file writers.
     * @return void
     */
	public final void closeOutput() {
		BufferedWriter bwrite;

		// Buffered output reaches the file only when its writer is flushed or closed here; a
		// failed close is reported to the trace.
		Enumeration btow = outputStreamVector.elements();

		while(btow.hasMoreElements()) {
			bwrite = (BufferedWriter)btow.nextElement();
			try {
				bwrite.close();
			} catch(IOException ioe) {
				outToTrace.traceTime(fileNameToTrace, theStrings.getString("FILE_IO_ERROR"));
			}
		}
	}
}
