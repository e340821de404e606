/*
 * Holds a directory listing as four parallel arrays of name, directory flag, length and
 * last-modified time. The listing is filled either from a local directory or from a parsed
 * message. toString writes the arrays as tagged text that fromString reads back in the same order.
 * When built from a message, the entries are also turned into FileInfo objects whose dates are
 * formatted text.
 */
package COM.ibm.raleigh.ddnssgui.common;

import com.ibm.eNetwork.onDemand.common.remoteFile.api.FTPFilename;
import com.ibm.eNetwork.onDemand.common.remoteFile.api.FileInfo;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * List of remote files.
 */

public class RemoteFileList {
	/**
	 * These tags are written by toString and matched by fromString.
	 */
	public static final String
	RFILELIST_tag		= "RFileList",
	ERFILELIST_tag		= "eRFileList",

	FLISTLEN_tag		= "FListLen",
	FILEITEM_tag			= "FileItem",
	ISDIR_tag			= "IsDir",
	FLENGTH_tag			= "FLength",
	LASTMODIFIED_tag		= "LastMod";

	/**
	 * Only the ParsedVector constructor fills this; after the File constructor it stays null.
	 */
	private FileInfo[]
	theFileInfo;
	/**
	 * Entry i of each of the four arrays describes the same file.
	 */
	private String[]
	theFileList;
	private boolean[]
	theIsDirectory;
	private Long[]
	theFileLength;
	private Long[]
	theLastModified;

	public RemoteFileList(File theFile) {
		fillFromFile(theFile);
	}

	/**
	 * fromString must run first because fillFileInfo reads the arrays it allocates.
	 */
	public RemoteFileList(ParsedVector theVector,String thePath) {
		fromString(theVector);
		fillFileInfo(thePath);
	}

	public String[] getList() {
		return(theFileList);
	}

	public FileInfo[] getFileInfo() {
		return(theFileInfo);
	}

	public String toString() {
		StringBuffer	toReturn	= new StringBuffer(RFILELIST_tag);

		// With no list, only the start and end tags are written, e.g. "RFileList,eRFileList".
		if(theFileList != null) {
			toReturn.append(","+FLISTLEN_tag+"="+String.valueOf(theFileList.length));

			for(int i=0; i<theFileList.length; i++) {
				toReturn.append(","+FILEITEM_tag+"="+theFileList[i]);
				if(theIsDirectory[i])
					toReturn.append(","+ISDIR_tag+"=t");
				else
					toReturn.append(","+ISDIR_tag+"=f");
				toReturn.append(","+FLENGTH_tag+"="+theFileLength[i].toString());
				toReturn.append(","+LASTMODIFIED_tag+"="+theLastModified[i].toString());
			}
		}

		toReturn.append(","+ERFILELIST_tag);
		return(toReturn.toString());
	}


	/**
	 * Walks the keys in order. A FListLen key allocates the arrays and restarts filling at slot 0.
	 * Each FileItem key fills the next slot and takes IsDir, FLength and LastMod only if they
	 * follow at once in that order. For example, FListLen=1, FileItem=a, IsDir=t, FLength=10,
	 * LastMod=5 gives slot 0 = a, true, 10, 5.
	 */
	private void fromString(ParsedVector vector) {
		String[]		theKeyArray			= vector.getKeys();
		Object[]		theValueArray		= vector.getValues();
		String			fileListLen			= null;
		int				whichTag			= 0;

		for(int i=0; i<theKeyArray.length; i++) {
			if(theKeyArray[i].equals(FLISTLEN_tag)) {
				fileListLen = (String) theValueArray[i];
				if(fileListLen != null) {
					// A value that is not a number makes Integer.valueOf throw
					// NumberFormatException.
					int listLength = Integer.valueOf(fileListLen);
					// Each entry needs at least one key, so a count that is negative or larger
					// than the number of keys is ignored.
					if(listLength < 0 || listLength > theKeyArray.length)
						continue;
					theFileList = new String[listLength];
					theIsDirectory = new boolean[listLength];
					theFileLength = new Long[listLength];
					theLastModified = new Long[listLength];
					whichTag = 0;
				}
			} else if(theKeyArray[i].equals(FILEITEM_tag)) {
				fileListLen = (String) theValueArray[i];
				if(fileListLen != null) {
					// Items before any accepted FListLen, or beyond the declared count, are
					// skipped.
					if(theFileList == null || whichTag >= theFileList.length)
						continue;
					theFileList[whichTag] = fileListLen;
					if(i+1 < theKeyArray.length && theKeyArray[i+1].equals(ISDIR_tag)) {
						i++;
						String isDir = (String)theValueArray[i];
						if(isDir != null) {
							if(isDir.equals("t"))
								theIsDirectory[whichTag] = true;
							else
								theIsDirectory[whichTag] = false;
						}
					}
					if(i+1 < theKeyArray.length && theKeyArray[i+1].equals(FLENGTH_tag)) {
						i++;
						String len = (String)theValueArray[i];
						if(len != null) {
							Long l = Long.valueOf(len);
							theFileLength[whichTag] = l;
						}
					}
					if(i+1 < theKeyArray.length && theKeyArray[i+1].equals(LASTMODIFIED_tag)) {
						i++;
						String len = (String)theValueArray[i];
						if(len != null) {
							Long l = Long.valueOf(len);
							theLastModified[whichTag] = l;
						}
					}
					whichTag++;
				}
			}
		}
	}

	private void fillFileInfo(String thePath) {
		File				theFile				= null;
		DateFormat			dateFormat			= null;
		Date				theDate				= null;
		TimeZone			theTimeZone			= null;
		String				dateString			= null;

		// The pattern gives two-digit month, day and year, a 12-hour time and an AM/PM marker, in
		// the default time zone.
		dateFormat = new SimpleDateFormat("MM/dd/yy hh:mmaaa");
		theTimeZone = TimeZone.getDefault();
		theDate = null;
		dateFormat.setTimeZone(theTimeZone);

		if(theFileList != null) {
			theFileInfo = new FileInfo[theFileList.length];
			for(int i=0; i<theFileList.length; i++) {
				FTPFilename	theFileName		= new FTPFilename(thePath,theFileList[i]);
				theFileName.setDirectory(theIsDirectory[i]);
				// The stored last-modified value is treated as milliseconds since the epoch.
				theDate = new Date(theLastModified[i].longValue());
				theFileInfo[i] = new FileInfo(theFileName,theFileLength[i],
						dateFormat.format(theDate));
			}
		} else
			System.out.println("theFileList = null in fillFileInfo");
	}

	private void fillFromFile(File theFile) {
		File			tempFile		= null;

		try {
			// Only directories are listed; for anything else every array stays null.
			if(theFile.isDirectory()) {
				// File.list returns null on an I/O error, and then the other arrays are never
				// allocated.
				theFileList = theFile.list();
				if(theFileList != null) {
					String tempPath = theFile.getPath();
					tempFile = null;

					theIsDirectory = new boolean[theFileList.length];
					theFileLength = new Long[theFileList.length];
					theLastModified = new Long[theFileList.length];
					for(int i=0; i<theFileList.length; i++) {
						// The child path is the directory path, the platform separator and the
						// entry name.
						tempFile = new File(tempPath+File.separator+theFileList[i]);
						if(tempFile != null) {
							theIsDirectory[i] = tempFile.isDirectory();
							theFileLength[i] = new Long(tempFile.length());
							theLastModified[i] = new Long(tempFile.lastModified());
						}
					}
				}
			}
		} catch (Exception e) {
			// Only the message is printed; arrays already allocated keep any entries filled before
			// the failure.
			System.out.println(e.getMessage());
		}
	}
}
