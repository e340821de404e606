package COM.ibm.raleigh.ddnssgui.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The CacheFile class is responsible for parsing and loading
 * data for a Domain Name System cache file.
 */

public class CacheFile extends DDNSfile {
    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    private static final String CLASS_NAME = "CacheFile";
    /**
     * The root zone is named by a single dot, so only NS records whose owner is exactly "." count
     * as root server records.
     */
    private static final String ROOT_SERVER_INDICATOR      = ".";
    /**
     * Appended to a server name on output, e.g. "ns1.example" is written as "ns1.example.".
     */
    private static final String FULLY_QUALIFIED_INDICATOR  = ".";

    // TTL written on the root server NS and A records
    private static final int ROOT_SERVER_TTL_VALUE = 99999999;

    private TraceClient tracer;
    private String cacheOrigin;					//the origin from cache file
    private Vector cacheFileItemList;			//valid cache file items
    private Vector invalidCacheFileItemList;	//invalid cache file items
    /**
     * Holds each server whose NS record went out during the current write. The root list has one
     * pair per address, so this keeps each server to one NS record and one copy of its comments.
     */
    private Vector nameServersWritten;			//names of the name servers whose NS records were written

    /**
	 * Constructs a CacheFile object and all private vectors
	 *
	 * @param tc     a reference to the TraceClient object (used for reporting errors that are not handled elsewhere)
     * @param theResourceBundle a reference to the resource bundle for the required locale that has all the display text
	 */

    public CacheFile(TraceClient tc, ResourceBundle theResourceBundle) {
		super(theResourceBundle);
		tracer = tc;
		cacheFileItemList = new Vector();
		invalidCacheFileItemList = new Vector();
		nameServersWritten = new Vector();

		setTrace(tracer,CLASS_NAME);

    }

    /**
	 * Public method for reading the cache file
	 *
	 * @param fileName name of the cache file that is going to be processed
	 * @param theNameServer a reference to the name server object that is used for maintaing the name server data (i.e. names, ipaddresses, domains etc.)

	 * @return true if the file could be read or false otherwise
	 */

    public boolean readFile(String fileName, NameServerObject theNameServer) {

		boolean readFileOK = false;
		String theProcess = new String("readFile");

		// read in file
		readFileOK = buildFileVector(fileName);

		// parse file
		if (readFileOK == true) {
			// Parsing and loading run only when the read returned true: the file opened and at
			// least one line came before the first blank line.
			parseFileVector();

			// load file
			loadDataModel(theNameServer);
		}

		return readFileOK;

    }

    /**
	 * Public method for writing the cacheFile
	 *
	 * @param fileName name of the cache file that is going to be written
	 * @param theNameServer a reference to the name server object that is used for maintaing the name server data (i.e. names, ipaddresses, domains etc.)
	 * @param writeInvalidItems boolean that indicates whether or not the invalid cache items be written to the file (comments at the end of the file)

	 * @return true if the file could be written or false otherwise
	 */

    public boolean writeFile(String fileName, NameServerObject theNameServer, boolean writeInvalidItems) {

		boolean writeFileOK = false;
		Object fileVectorObject = null;
		String theProcess = new String("writeFile");

		// write out file
    	if (theNameServer != null && fileName != null && fileName.length() > 0) {
	    	// NS and A records come from the name server's current root list, not from the items
	    	// parsed at read time; parsed items supply only the comments.
	    	writeFileOK = writeCacheFile(fileName, theNameServer.getRootServers(),writeInvalidItems);
	    	// Emptied here so the next write starts with no server marked as written and emits
	    	// every NS record again.
	    	clearNameServersWritten();				//clear the list of written ns records
	    	// If nothing reached the file, it is removed rather than left empty on disk.
	    	deleteZeroLengthFile(fileName);			//Delete the file in case it has zero length
    	} else {
    		tracer.traceTime(CLASS_NAME,theProcess,theStrings.getString("CACHE_FILE_NULL"));
    	}

		return writeFileOK;

    }

    /**
     * This method returns a String[] of the invalid cache file items in the raw format.
     * Each item comes with an explanation.
     */
    public String[] getInvalidCacheItems() {
	String retval[] = null;
	Vector tempList = new Vector();
	String temp = null;

	// With no invalid items the result is the single NO_INVALID_ITEMS message, never null or an
	// empty array.
	if (invalidCacheFileItemList != null && !invalidCacheFileItemList.isEmpty() && invalidCacheFileItemList.size() != 0) {
		for (int i = 0; i < invalidCacheFileItemList.size(); i++) {
			temp = invalidEntryToString((InvalidCacheFileItem) invalidCacheFileItemList.elementAt(i));
			if (temp != null && temp.trim().compareTo("") != 0) {
				tempList.addElement(new String(temp));
			}
		}
	}else{
		tempList.addElement(theStrings.getString("NO_INVALID_ITEMS"));
	}

	// Items with blank data render as null and are skipped, e.g. the holder for leftover comments.
	// If every item was skipped, the same single message is returned.
	if (!tempList.isEmpty()) {
		retval = new String [tempList.size()];
		for (int j = 0; j < tempList.size(); j++) {
			retval[j] = new String((String) tempList.elementAt(j));
		}
		return retval;
	}else{
		retval = new String [1];
		retval[0] = theStrings.getString("NO_INVALID_ITEMS");
		return retval;
	}
    }

    /**
	 * Method for creating the vector containing entries where each entry
	 * maps to rec type containing a list of file records for that rec type. The rec type is used as a key
	 * to storing the list in a hashtable.
	 *
	 * @param fileName name of the cache file that is going to be processed
	 * @return false if the file could not be loaded
	 */

    private boolean buildFileVector(String fileName) {

		boolean buildFileVectorOK = false;
		BufferedReader inputStream = null;
		String inputLine = null;
		String theProcess = "buildFileVector";
		FileEntry theFileEntry = null;

		Integer errorType = null;

		// Reset for each read so a $ORIGIN from an earlier file never applies to this one.
		cacheOrigin = null;
		theFileData.removeAllElements();
		cacheFileItemList.removeAllElements();
		invalidCacheFileItemList.removeAllElements();

		// Prepare input file for reading
		inputStream = setInputFile(fileName);

		if (inputStream != null) {

			inputLine = getNextLine(inputStream);
			// Reading stops at end of file or at the first blank or whitespace-only line; nothing
			// after a blank line is read.
			while (inputLine != null && inputLine.trim().compareTo("") != 0) {
			   try {
				inputLine = inputLine.trim();

				// Each entry is built against the latest $ORIGIN above it, so lines before any
				// $ORIGIN get a null origin.
				theFileEntry = new FileEntry(inputLine, cacheOrigin, theStrings);

				if (!theFileEntry.areErrors()) {

					//remember the origin given by an origin record
					if (theFileEntry.getRecType().equals("$ORIGIN")) {
						cacheOrigin = new String(theFileEntry.getRecordData());
					}

					super.addToFile(theFileEntry.getRecType(), theFileEntry);

				} else {
					// Lines that fail to parse are kept as type 1 and written with FILE_ERROR;
					// type 0 is written with FILE_IGNORED.
					if (errorType == null) errorType = new Integer(1);
					InvalidCacheFileItem invalidItem = new InvalidCacheFileItem(inputLine, errorType);
					invalidCacheFileItemList.addElement(invalidItem);
				}

			   } catch (StringIndexOutOfBoundsException fnfe) {
				// A line that overruns its string ends the whole read. The input is closed and
				// false returned, so nothing is parsed or loaded even if earlier lines were fine.
				tracer.traceTime(CLASS_NAME,theProcess,theStrings.getString("ARRAY_ERROR_EXCEPTION"));
				closeInput();
				return buildFileVectorOK;
			   }
				inputLine = getNextLine(inputStream);
				// Set only after a line was processed, so an empty file, or one that starts with a
				// blank line, reads as a failure.
				buildFileVectorOK = true;
			}

			closeInput();

		} else {
			tracer.traceTime(CLASS_NAME,theProcess,theStrings.getString("FILE_NOT_FOUND_EXCEPTION") + fileName);
		}

		return buildFileVectorOK;

    }

    /**
	 * Sorts the file entries into valid cache file items and invalid items,
	 * attaching preceding comments to each item
	 */

    private void parseFileVector() {

		FileEntry theFileEntry = null;
		String theDomain = null;
		String theType = null;
		String currentOwnerName = null;
		Vector commentVector = new Vector();		//comments preceding a valid file entry
		String theData = null;
		int cacheFileItemIndex = 0;

		Integer errorType = null;

		// Order matters. Comments gather until the next record claims them, and an A record can
		// only join a root server whose NS record came earlier in the file.
		for (int x = 0; x < theFileData.size(); x++) {

			boolean isValidEntry = false;

			errorType = null;

			theFileEntry = (FileEntry) theFileData.get(x).getValue();
			theType = theFileEntry.getRecType();

			// Comments are held back until the next valid or invalid item takes them over.
			if (isValidEntry == false && theType.equals("CMT")) {
				commentVector.addElement(theFileEntry);
				isValidEntry = true;
			}

			//remove cache origin record from valid list
			if (isValidEntry == false && theType.equals("$ORIGIN")) {
				isValidEntry = true;
			}

			if (isValidEntry == false && theType.equals("NS")) {
				theDomain = theFileEntry.getOwnerName();
				// The server name comes from the record data, not from the owner, which must be
				// the root.
				if (theDomain.equals(ROOT_SERVER_INDICATOR)) {

					CacheFileItem cacheFileItem = new CacheFileItem(theFileEntry.getRecordData());
					cacheFileItem.setRootServerFlag(true);
					addComments(commentVector, cacheFileItem);
					cacheFileItemList.addElement(cacheFileItem);

					isValidEntry = true;
				} else {
					//NS record that is not for the root domain
					errorType = new Integer(0);
					// Non-root NS records are kept as type 0 and written back as ignored entries
					// rather than errors.
					isValidEntry = false;
				}
			}

			if (isValidEntry == false && theType.equals("A")) {
				currentOwnerName = theFileEntry.getOwnerName();
				// The A record's owner must equal the NS record's data exactly, so a trailing dot
				// on one and not the other leaves the A record unmatched.
				cacheFileItemIndex = getCacheFileItemIndex(currentOwnerName);
				if (cacheFileItemIndex != -1) {

					CacheFileItem theCurrentCacheFileItem = (CacheFileItem) cacheFileItemList.elementAt(cacheFileItemIndex);

					if (theCurrentCacheFileItem != null) {
						theCurrentCacheFileItem.addIPAddress(theFileEntry.getRecordData());
					}

					// Pending comments move to this server's item and the vector is emptied, as in
					// addComments.
					if (!commentVector.isEmpty()) {
						for (int commentCount = 0; commentCount < commentVector.size(); commentCount++) {
							theData = ((FileEntry) commentVector.elementAt(commentCount)).getRecordData();
							theCurrentCacheFileItem.AddComment(theData);
						}
						//clear comment vector
						commentVector.removeAllElements();
					}

					isValidEntry = true;
				} else {
					//A record without a matching root name server
					errorType = new Integer(0);
					isValidEntry = false;
				}
			}

			if (isValidEntry == false) {

				//invalid cache record for one the reasons above or record type was not recognized
				if (errorType == null) errorType = new Integer(1);
				// Every type other than CMT, $ORIGIN, NS and A ends up here as type 1. The item
				// keeps the entry's text and takes the pending comments.
				InvalidCacheFileItem invalidItem = new InvalidCacheFileItem(theFileEntry.toString(), errorType);
				addComments(commentVector, invalidItem);
				invalidCacheFileItemList.addElement(invalidItem);

			}
		}

		//If there is left over comments that were not used then they go in the invalid items list
		if (!commentVector.isEmpty()) {
			// Comments after the last record go on an item with empty data, so only the comments
			// themselves are written back.
			InvalidCacheFileItem invalidItem = new InvalidCacheFileItem("", 0);
			addComments(commentVector, invalidItem);
			invalidCacheFileItemList.addElement(invalidItem);
		}

    }

    /*
     * A utility to search the cacheFileItemList for a root server item with a matching name server name
     * @param currentNameServerName the name to match
     * @return index of the cache file item with that name, or -1 if not found
     */
    private int getCacheFileItemIndex(String currentNameServerName) {

		// Returns the first root item whose name matches. A null name or no match gives -1, and
		// the caller then treats the A record as having no root server.
		int matchingItemIndex = -1;
		boolean matchingItemFound = false;

		CacheFileItem theCurrentCacheFileItem = null;

		if (cacheFileItemList != null && currentNameServerName != null) {
	    	for (int f = 0; (f < cacheFileItemList.size()) && (matchingItemFound == false); f++) {

		    	theCurrentCacheFileItem = (CacheFileItem) cacheFileItemList.elementAt(f);
		    	if ((currentNameServerName.equalsIgnoreCase(theCurrentCacheFileItem.getNameServerName())) && theCurrentCacheFileItem.isRootServer()) {
		    		matchingItemIndex = f;
		    		matchingItemFound = true;
		    	}
	    	}
		}
		return matchingItemIndex;

    }

    /**
     * This method assigns values to a nameserverobject data model
     * @param theNameServerObject object containing model data
     */

    private void loadDataModel(NameServerObject theNameServerObject) {

		CacheFileItem theCacheFileItem = null;
		String theFullyQualifiedServer = null;
		String[] theIPaddressArray;
		InvalidCacheFileItem badCacheItem = null;
		String theProcess = "loadDataModel";
		if (theNameServerObject != null) {

			//For every cache item in the cacheFileItemList
			for (int currentIndexOfCacheFileItem = 0; currentIndexOfCacheFileItem < cacheFileItemList.size(); currentIndexOfCacheFileItem++) {

				theCacheFileItem = (CacheFileItem) cacheFileItemList.elementAt(currentIndexOfCacheFileItem);

				theFullyQualifiedServer = theCacheFileItem.getNameServerName();
				//if cache item is a root server
				if(theFullyQualifiedServer != null && theCacheFileItem.isRootServer()) {
					//getIPAddressList returns null if there are no addresses
					theIPaddressArray = theCacheFileItem.getIPAddressList();

					//If the ip addresses are not null then add them and the server to roots list
					if(theIPaddressArray != null) {

						for (int currentAddress = 0; currentAddress < theIPaddressArray.length; currentAddress++) {

						   // One call per address, so a server with two A records is added twice,
						   // once with each address.
						   theNameServerObject.addRootServer(theFullyQualifiedServer, theIPaddressArray[currentAddress]);

						}//end for loop that adds addresses to a rootserver

					} else {
						//create invalid item no ip
						badCacheItem = new InvalidCacheFileItem(
											buildFileEntryLine(
													ROOT_SERVER_INDICATOR,
													Integer.toString(ROOT_SERVER_TTL_VALUE),
													"NS",
													theFullyQualifiedServer + FULLY_QUALIFIED_INDICATOR)
											, 1);
						// A root server with no A record becomes a type 1 invalid item. It is
						// rebuilt as its NS line and keeps the comments gathered for it.
						badCacheItem.setComments(theCacheFileItem.getComments());

						tracer.traceTime(CLASS_NAME,theProcess,theStrings.getString("INVAL_CACHE_ITEM") + badCacheItem.toString());

						// The item also stays in cacheFileItemList, so writeComments can still
						// find its comments by name.
						invalidCacheFileItemList.addElement(badCacheItem);

					}
				} //end if theFullyQualifiedServer != null

			}

		} //end if theNameServerObject != null

    } //end loadDataModel

    /**
	 * Writes the root servers to the specified file
	 *
	 * @param fileName name of the file to write
	 * @param theRootServers the root server list
	 * @param writeInvalidItems true if the invalid cache items are written as well
	 * @return result of the last write step
	 */

    private boolean writeCacheFile(String fileName, NameAndIpAddressList theRootServers, boolean writeInvalidItems) {

		// The returned value reflects only the last step that ran. That is the header, then the A
		// records of the last server written, then the invalid items when requested.
		boolean writeCacheFileOK = true;
		BufferedWriter outputStream = null;
    	NameAndIpAddress theCurrentServer = null;
    	String theServerToWrite = null;

		// Prepare output file for writing
		outputStream = setOutputFile(fileName);
		writeCacheFileOK = (outputStream != null);

		if (writeCacheFileOK && outputStream != null) {

			writeCacheFileOK = writeCacheFileHeader(outputStream);

			//For every name server on the server list
			if (theRootServers != null) {
				for (int currentIndexOfRootServer = 0; currentIndexOfRootServer < theRootServers.size(); currentIndexOfRootServer++) {

			    	//If the name of the server is not null and the record has not been written
			    	theCurrentServer = theRootServers.getAPair(currentIndexOfRootServer);
			    	theServerToWrite = theCurrentServer.getFqName();
			    	// The same server name appears once per address in the root list; only its
			    	// first occurrence writes anything.
			    	if (theServerToWrite != null && !isNameServerRecordWritten(theServerToWrite)) {
			    		if (cacheFileItemList != null && theServerToWrite != null) {
							writeComments(outputStream, theServerToWrite);
						}

					  //write NS record
					  if (theServerToWrite != null) {
					  		writeNSRecord(outputStream, theServerToWrite);
						  }
			    		// One pass over the whole list writes every A record for this server, so
			    		// its addresses stay together under its NS record even when its pairs are
			    		// not adjacent.
			    		writeCacheFileOK = writeAllARecords(outputStream, theRootServers, theServerToWrite);
					} //end fqn != null

			    } //end for loop that walks root server list
			}

			// Invalid items always come after all root server records.
			if (writeInvalidItems) {
				//Writes all the invalid cacheFileItems that are in the invalidCacheItemList
				writeCacheFileOK = writeInvalidCacheItems(outputStream);
			}
		} //end outputstream != null

		// Runs whether or not the output file was opened.
		closeOutput();

		return writeCacheFileOK;

    } //end writeCacheFile

    /*
     * This method constructs a file entry line using values
     * of the parameters passed.
     */
    private String buildFileEntryLine(String domainName,String ttl,String type, String data) {
		StringBuffer aString = null;
		String retval = null;
		if (domainName != null && ttl != null && type != null && data != null) {
			aString = new StringBuffer();
			aString.append(domainName);
			aString.append("  ");
			aString.append(ttl);
			aString.append("  ");
			aString.append("IN");
			aString.append("  ");
			aString.append(type);
			aString.append("  ");
			aString.append(data);
			retval = new String(aString.toString());
		}
		return retval;
    }

    /**
     * This method adds the name of a name server that was written to the nameServersWritten vector
     * and then returns.
     * @param theNameServer name server string value
     */
    private void addNameServerRecordWritten(String theNameServer) {
		if (theNameServer != null) {
			// Makes no duplicate check; callers ask isNameServerRecordWritten first.
			nameServersWritten.addElement(theNameServer);
		}
    }

    /**
     * This method clears out the nameServersWritten vector
     */
    private void clearNameServersWritten() {
    	nameServersWritten.removeAllElements();
    }

    /**
     * Finds out if the name server record has been written
     * @param theNameServer name of the name server string value
     * @return true if the ns record was written or false if not
     */
    private boolean isNameServerRecordWritten(String theNameServer) {
		boolean found = false;
		String currentItem = null;

		if (theNameServer != null) {
			// Linear search that stops at the first exact, case-sensitive match.
			for (int count = 0; count < nameServersWritten.size() && !found; count++) {
				currentItem = (String) nameServersWritten.elementAt(count);
				if (currentItem.equals(theNameServer) ) {
					found = true;
				} else {
					found = false;
				}
			} //end for
		}

		return found;

    }

    /**
     * This method finds all the comments for a cache item and then writes them
     * @param outputStream writer
     * @param theNameServer name of the name server currently being written
     * @return true if writting was ok
     */
    private boolean writeComments(BufferedWriter outputStream, String theNameServer) {

		String[] comments = null;
		CacheFileItem theCurrentCacheFileItem = null;
		boolean writeOK = true;

		// Writes the comments of every parsed item with this name, in list order, so several items
		// sharing a name all contribute. Always returns true.
		for (int g = 0; g < cacheFileItemList.size(); g++) {

	    	theCurrentCacheFileItem = (CacheFileItem) cacheFileItemList.elementAt(g);
	    	if (theNameServer.equals(theCurrentCacheFileItem.getNameServerName()) ) {

	    		comments = theCurrentCacheFileItem.getComments();

	    		if (comments != null) {
						for (int h = 0; h < comments.length; h++) {
							// take out the old header if present
							if (comments[h].indexOf(theStrings.getString("PROGRAM_TITLE"), 0) == -1) {
								writeOutput(outputStream, comments[h]);
							}
						} //end for
	    		} //end if
	    	} // end if

		} //end for

		return writeOK;
    }

    /*
     * This method uses a File object to access
     * a file and delete it if it has zero length
     */
    private void deleteZeroLengthFile(String fileName) {
		File file = null;
		String theProcess = "deleteZeroLengthFile";


		file = new File(fileName);
		if (file != null) {
			// Only an existing file of zero length is removed. A failed delete is traced, not
			// returned.
			if (file.exists() && file.length() == 0) {
				if (!file.delete()) {
					tracer.trace(CLASS_NAME,theProcess,theStrings.getString("COULD_NOT_REMOVE_ZERO_LENGTH_FILE"));
				}
			}
		}

    }

    /**
     * Writes the NS record for a name server to a cache file
     * @param outputStream writer
     * @param theNameServer name of the name server that is currently being written
     * @return true if writting was ok
     */
    private boolean writeNSRecord(BufferedWriter outputStream, String theNameServer) {

		boolean writeNSRecordOK = true;

		//If the NS record has not been written yet
		if (!isNameServerRecordWritten(theNameServer)) {
		  // The owner is the root and the data is the server name with a trailing dot, e.g. ".
		  // 99999999  IN  NS  ns1.example.".
		  writeOutput(outputStream, buildFileEntryLine(
									  ROOT_SERVER_INDICATOR,
									  Integer.toString(ROOT_SERVER_TTL_VALUE),
									  "NS",
									  theNameServer + FULLY_QUALIFIED_INDICATOR));

		  addNameServerRecordWritten(theNameServer);
		}
		return writeNSRecordOK;

    }

    /**
     * Writes out all A records associated with the current name server
     * @param outputStream writer
     * @param theRootServers the root server list
     * @param theCurrentNameServer name of the name server currently being written to a file
     * @return true if writting was ok
     */
    private boolean writeAllARecords(BufferedWriter outputStream, NameAndIpAddressList theRootServers, String theCurrentNameServer) {

		boolean ok = true;

    	NameAndIpAddress aPair = null;
    	String theFQName = null;
    	String theIPAddress = null;

	    for (int i = 0; i < theRootServers.size(); i++) {
    		aPair = theRootServers.getAPair(i);
    		theFQName = aPair.getFqName();
    		theIPAddress = aPair.getIpAddress();
	    	// Pairs with a null name or a null address are skipped; names are compared exactly.
	    	if (theFQName != null && theFQName.equals(theCurrentNameServer) && theIPAddress != null) {
		    	// if there is a nameServer value then an A record needs to be written
				    writeOutput(outputStream, buildFileEntryLine(
										  theCurrentNameServer + FULLY_QUALIFIED_INDICATOR,
										  Integer.toString(ROOT_SERVER_TTL_VALUE),
										  "A",
										  theIPAddress));
	    	}

	    } //end for loop rootserverlist has no more contents

	    return ok;

    }

    /**
     * Adds the comments to a FileItem and clears the comment vector
     * @param theCommentVector the vector of comments
     * @param theItem the file item that receives the comments
     */
    private void addComments(Vector theCommentVector, FileItem theItem) {

    	String theData = null;

    	// Comments are moved, not copied. The vector is emptied afterwards even when theItem is
    	// null, so each comment belongs to at most one item.
    	if (theCommentVector != null && !theCommentVector.isEmpty()) {

			for (int commentCount = 0; commentCount < theCommentVector.size(); commentCount++) {

				theData = ((FileEntry) theCommentVector.elementAt(commentCount)).getRecordData();
				if (theItem != null) theItem.AddComment(theData);

			} //end for

	    	//clear comment vector
			theCommentVector.removeAllElements();
		} //end if

    } //end addComments

    /**
	 * Writes the invalid items to the specified file
	 *
	 * @param outputStream writer
	 * @return result of writing the invalid items header
	 */
    private boolean writeInvalidCacheItems(BufferedWriter outputStream) {

    	InvalidCacheFileItem theCurrentCacheFileItem = null;
    	String[] comments = null;
		boolean writeOK = true;
		String theInvalidEntry = null;
		int itemCount = 0;

		itemCount = invalidCacheFileItemList.size();
		// write out the invalid items lines
		if (itemCount > 0) {
		   // The header is written only when there is at least one invalid item, and its result is
		   // what this method returns.
		   writeOK = writeInvalidItemsHeader(outputStream);
		   for (int currentItemCount = 0; currentItemCount < itemCount; currentItemCount++){

		    	theCurrentCacheFileItem = (InvalidCacheFileItem) invalidCacheFileItemList.elementAt(currentItemCount);
    			comments = theCurrentCacheFileItem.getComments();

    			if (comments != null) {
					for (int currentCommentCount = 0; currentCommentCount < comments.length; currentCommentCount++) {
							// take out the old header if present
							if (comments[currentCommentCount].indexOf(theStrings.getString("PROGRAM_TITLE"), 0) == -1) {
								writeOutput(outputStream, comments[currentCommentCount]);
							}
					}
    			}
				// An item with blank data, such as the holder for leftover comments, writes only
				// its comments.
				theInvalidEntry = invalidEntryToString(theCurrentCacheFileItem);
				if (theInvalidEntry != null && theInvalidEntry.trim().compareTo("") != 0) {
					writeOutput(outputStream, theInvalidEntry);
				}

			} //for
		} // if

		return writeOK;

    } //end writeInvalidCacheItems

    /*
     * This method writes out a header to the file
     */
    private boolean writeCacheFileHeader(BufferedWriter aStream) {
		String line = null;
		boolean ok = true;
		//Create an object to be used to display the current date in the header
		Object[] messageArguments = {new Date()};

		//Opening line of the comment block
		line = DDNSfile.COMMENT_DELIMITER + theStrings.getString("COMMENT_BLOCK_LINE");
		// The date placed in FILE_HEADER is the time of this write.
		writeOutput(aStream, line);

		//Header text with the current date
		line = DDNSfile.COMMENT_DELIMITER + MessageFormat.format(theStrings.getString("FILE_HEADER"),messageArguments);
		writeOutput(aStream, line);

		//Closing line of the comment block
		line = DDNSfile.COMMENT_DELIMITER + theStrings.getString("COMMENT_BLOCK_LINE");
		writeOutput(aStream, line);

		return ok;
    }

    /*
     * This method writes out a header for invalid items
     */
    private boolean writeInvalidItemsHeader(BufferedWriter aStream) {
		String line = null;
		boolean ok = true;

		//Opening line of the comment block
		line = DDNSfile.COMMENT_DELIMITER + theStrings.getString("COMMENT_BLOCK_LINE");
		writeOutput(aStream, line);

		//Print a short header for the invalid items
		line = DDNSfile.COMMENT_DELIMITER + theStrings.getString("INVALID_ITEMS_HEADER");
		writeOutput(aStream, line);

		//Closing line of the comment block
		line = DDNSfile.COMMENT_DELIMITER + theStrings.getString("COMMENT_BLOCK_LINE");
		writeOutput(aStream, line);

		return ok;
    }

    /*
     * This method generates a string representation of an invalid entry
     */
    private String invalidEntryToString(InvalidCacheFileItem theInvalidEntry) {
		String retval = null;
		StringBuffer aString = new StringBuffer();
		String invalidData = null;

		if (theInvalidEntry != null) {
			invalidData = theInvalidEntry.getInvalidCacheData();

			// Blank data gives null, which callers skip.
			if (invalidData != null && invalidData.trim().compareTo("") != 0) {
				if (theInvalidEntry.getInvalidType() == 0) {
					//the entry was ignored
					aString.append(DDNSfile.COMMENT_DELIMITER + theStrings.getString("FILE_IGNORED"));
				} else {
					//something is wrong with the invalid entry
					aString.append(DDNSfile.COMMENT_DELIMITER + theStrings.getString("FILE_ERROR"));
				}
				// The text is trimmed and ends with a newline, after a FILE_IGNORED prefix for
				// type 0 or a FILE_ERROR prefix for any other type.
				aString.append(invalidData.trim());
				aString.append("\n");
				retval = new String(aString.toString());
			}
		}
		return retval;
    }

}//end class
