package COM.ibm.raleigh.ddnssgui.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class for handling a DNS data file.
 *
 */
public class TheDomainFile extends DDNSfile {
    private final static String cStmt1 = "(c) Copyright Sample Vendor 1997. "
        + "All rights reserved.\n";

    //
    // Keywords in the file
    //
    private static final String DOMAIN_FILE_ORIGIN_STMT = "$ORIGIN ";
    private static final String DOMAIN_FILE_INCLUDE_STMT = "$INCLUDE ";
    protected static final String DOMAIN_FILE_NO_ADDRESS = "-";

    //
    // These objects are used for setting up the data model.
    //
    String theCurrentName;
    Object theCurrentObject;
    String theDomain;
    Vector ignoredLines;
    Vector errorLines;
    Vector pendingComments; // for keeping the comments that occur at the 
													 // beginning of a block.
    Vector pendingObjects; // for SIG and KEY records.
    Vector nameServerRecords;
    Vector dottedNames;
    Vector includeFileNames;

    TheDomainFile parent;

    TraceClient theTrace;

    /**
     * Constructor
     * @param theDomain domain name data to use for file.
     * @param theTrace TraceClient for logging.
     */
    public TheDomainFile(String theDomain, TraceClient theTrace,
												 ResourceBundle theStrings) {
				super(theStrings);

        //
        // Set up the objects that we need for maintaining the file read.
        //
        this.theDomain = new String(theDomain);
        // pendingComments is not created here. The load methods create it, and giveCommentsToEntry
        // needs it.
        ignoredLines = new Vector();
        errorLines = new Vector();
        pendingObjects = new Vector();
        dottedNames = new Vector();
        nameServerRecords = new Vector();
        includeFileNames = new Vector();

        this.theTrace = theTrace;
        setTrace(theTrace, "TheDomainFile");
    }

    /**
     * Get the static include file name from the list.
     *
     */
    public String getStaticIncludeFileName() {
        // Returns the first name recorded by addIncl, in its stripped form, or null when the file
        // had no accepted $INCLUDE.
        if (includeFileNames.isEmpty()) {
            return null;
        } else {
            String includeNames[] = new String[includeFileNames.size()];
            includeFileNames.copyInto(includeNames);
            return includeNames[0];
        }
    }

    /**
     * Add an entry to the list of dotted names.  Record the error if
     * the address is bad.
     * @param theEntry full entry to add to collection.
     */
    public void addDotted(FileEntry theEntry) {
        if (theEntry.getRecType() == "A") {
            if (TcpipValidation.IsValidTcpipAddr(theEntry.getRecordData())) {
                dottedNames.addElement(theEntry);
            } else {
                //
                // The ip address is bad.  Record an error.
                //
                addErrors(theEntry);
            }
        } else {
            dottedNames.addElement(theEntry);
        }
    }

    /**
     * Add an ignored line to the collection.
     * @param theEntry FileEntry to add.
     */
    public void addIgnored(FileEntry theEntry) {
        ignoredLines.addElement(theEntry);
    }

    /**
     * Add an error line to the collection.
     * @param theEntry FileEntry to add.
     */
    public void addErrors(FileEntry theEntry) {
        errorLines.addElement(theEntry);
    }

    /**
     * Add a name server record to the collection.
     * @param theEntry FileEntry to add.
     */
    public void addNSRec(FileEntry theEntry) {
        nameServerRecords.addElement(theEntry);
    }

    /**
     * Add a pending object to the collection.
     * @param theEntry FileEntry to add.
     */
    public void addPendingO(FileEntry theEntry) {
        pendingObjects.addElement(theEntry);
    }

    /**
     * Add a new include file name to the collection, stripping off
     * the file name from the directory name.
     * @param theIncludeFileName include file name to add.
     */
    public void addIncl(String theIncludeFileName) {
        includeFileNames.addElement(DDNSUtility.stripFileName
																		(theIncludeFileName));
    }

    /**
     * readFile This will read in a DNS data file and copy the data
     * to internal collections.
     * @param theFileName file name to read.
     */
    public boolean readFile(String theFileName) {
        // The default origin is theDomain with a trailing dot, for example "example.com" becomes
        // "example.com.".
        return readFile(theFileName, new StringBuffer(theDomain).append
																				(".").toString());
    }

    /**
     * readFile This will read in a DNS data file and copy the data
     * to internal collections.
     * @param theFileName file name to read.
     * @param theDefaultDomain default domain name (used when "$ORIGIN"
     * is not listed in the file).
     */
    public boolean readFile(String theFileName, String theDefaultDomain) {
        //
        // Initialize things.
        //
        String theLine;
        File tempFile;
        boolean isGood = false;
        tempFile = new File(theFileName);
        // currentDomain is carried from line to line. processLineFromFile returns it changed after
        // an $ORIGIN or $INCLUDE line, and the change holds for every later line of this file.
        String currentDomain = theDefaultDomain;

        //
        // Set the file as an input file, making sure it is okay.
        //
        BufferedReader theInput = setInputFile(theFileName);
        if (theInput != null) {
            //
            // Get the first line.
            //
            theLine = getNextLine(theInput);

            // Lines starting with the comment-block line, the file header or the invalid-items
            // header are the ones the write methods emit themselves. They are dropped here so they
            // are not read back as pending comments and written out again on the next save.
            while (theLine != null) {
                //
                // Go thru each line and see what we have.
                //
                if (! theLine.startsWith(new StringBuffer(COMMENT_DELIMITER).
																append(theStrings.getString
																			 ("COMMENT_BLOCK_LINE")).
																toString()) && 
                    ! theLine.regionMatches(0, new StringBuffer(COMMENT_DELIMITER).
																append(theStrings.getString
																			 ("FILE_HEADER")).
																toString(), 0, 20) && 
                    ! theLine.startsWith(new StringBuffer(COMMENT_DELIMITER).
																append
                                             (theStrings.getString
                                              ("INVALID_ITEMS_HEADER")).
																toString())) {
                    //
                    // This is neither a comment block line, a file comment
                    // header, nor an invalid file lines comment header
                    // so process it.
                    //

                    currentDomain = processLineFromFile(theLine, currentDomain,
																							theFileName);
                }

                theLine = getNextLine(theInput);
                // isGood becomes true only once a line has been read, so a file that opens but
                // holds no lines returns false, just like one that cannot be opened.
                isGood = true;
            }
            closeInput();
        } else {
            //
            // The file could not be opened.  Log a message.
            //
            theTrace.traceTime("TheDomainFile", new StringBuffer(theStrings.
																getString
                                             ("FILE_NOT_FOUND_ERROR")).
																append(theFileName).toString());
        }

        return isGood;
    }

    /**
     * processLineFromFile Process one line from the file.
     * @param theLine line from file.
     * @param inDomain domain name to use as default.
     * @param theFileName file name being read.
     */
    public String processLineFromFile(String theLine, String inDomain, 
																		 String theFileName) {
        // Strip to get entry.
        //
        String currentDomain = inDomain;
        FileEntry theEntry = new FileEntry(theLine, currentDomain, theStrings);

        // An $INCLUDE naming this same file, or a name already included, is recorded as an error
        // and is not read.
        if (theEntry.getRecType().equals("$INCLUDE")) {
            //
            // We have a new file to process.
            //
            if (isUniqueIncludeFileName(theEntry.getRecordData(),
                                        theFileName)) {
                //
                // This looks like a good name.
                //
                addIncl(theEntry.getRecordData());

                // The origin taken from the $INCLUDE line is used to read the included file. It is
                // also returned, so it stays in effect for the lines after the $INCLUDE here.
                currentDomain = theEntry.getOriginFromInclude(currentDomain);

                //
                // Go recursive and process the include file.
                //
                AnIncludeFile nextIncludeFile =
                    new AnIncludeFile(theDomain, theTrace, this,theStrings);

                // The path is cut down with stripFileName before reading, the same form addIncl
                // records.
                if (!nextIncludeFile.readFile(DDNSUtility.
																			stripFileName(theEntry.
																										getRecordData()), 
																			currentDomain)) {
                    //
                    // The include file could not be read.  Save the line for
                    // the next file save.
                    //
                    addErrors(theEntry);
                }
            } else {
                // 
                // The file name in the $INCLUDE statement is not unique.  Flag
                // this as an error.
                //
                addErrors(theEntry);
            }
        } else {
            //
            // See what we have here.  First check for a new current domain.
            //
            if (theEntry.getRecType().equals("$ORIGIN")) {
                //
                // We have a new default domain name.
                //
                currentDomain = theEntry.getRecordData();
                // "@" as $ORIGIN data stands for theDomain with a trailing dot.
                if (currentDomain.equals("@")) {
                    currentDomain = new String(new StringBuffer(theDomain).
																			            append(".").toString());
                }
            } else {
                // Entries with parse errors go only to errorLines; the rest are filed under their
                // record type by addToFile.
                if (theEntry.areErrors()) {
                    //
                    // This is a bad entry.  Save it.
                    //
                    addErrors(theEntry);
                } else {
                    //
                    // Add it to the data.
                    //
                    addToFile(theEntry.getRecType(), theEntry);
                }
            }
        }
        return currentDomain;
    }

    /**
     * loadDataModel This will read thru the lines in memory that were
     * read from the data file and pass them to the correct objects for
     * loading them into the data model.
     * @param mainConfig ConfigurationManager for keeping track of config file
     * data.
     */
    public boolean loadDataModel(ConfigurationManager mainConfig) {
        DomainObject ourDomain;
        HostOrAlias hostItem;
        ParsedObject parObj;

        //
        // Initialize the vector that will hold our comment lines.
        //
        pendingComments = new Vector();

        //
        // Check if we are dealing with a reverse file.
        //
        boolean isReverseFile = theDomain.toLowerCase().endsWith("in-addr.arpa");

        //
        // See what we have in memory from the file.
        //
        if (! theFileData.isEmpty()) {
            // The reverse check ignores case. loadDataModelFromPTRs runs finishResolving and
            // clears theFileData itself, so returning straight away skips nothing.
            if (isReverseFile) {
                //
                // Handle this as if it were a reverse file.
                //
                return loadDataModelFromPTRs(mainConfig);
            }
            Enumeration myEnum = theFileData.elements();
            FileEntry theEntry = null;
            while (myEnum.hasMoreElements()) {
                try {
                    //
                    // Attempt to get the next line.
                    //
                    parObj = (ParsedObject)myEnum.nextElement();
                    // Comment lines wait in pendingComments until the next stored item takes them
                    // through giveCommentsToEntry.
                    if (parObj.getKey().equals("CMT")) {
                        //
                        // This is just a comment.  Store it as pending for the 
												// next block read.
                        //
                        theEntry = (FileEntry)parObj.getValue();
                        pendingComments.addElement(theEntry.getRecordData());
                    } else {
                        //
                        // This is not a comment.  If it is a PTR, flag as an
                        // ignored line, otherwise, process the item.
                        //
                        if (parObj.getKey().equals("PTR")) {
                            //
                            // This is a PTR in a non-reverse file.  Attach any
														// pending comments and save.
                            //
                            theEntry = (FileEntry)parObj.getValue();
                            giveCommentsToEntry(theEntry, null);
                            addIgnored(theEntry);
                        } else {
                            //
                            // This is not a PTR, so process it.
                            //
                            theEntry = (FileEntry)parObj.getValue();

                            if (theEntry.doesSpanLines()) {
                                //
                                // This item extends over several lines.  Attempt 
                                // to parse it.
                                //
                                theEntry = handleMultLines(myEnum, theEntry);
                            }

                            if (theEntry != null){
                                //
                                // Get the unqualified owner name, it should match 
                                // the domain.
                                //
                                String hostName = theEntry.getUnqualifiedOwnerName
																									(theDomain);
                                // An owner outside the domain is dropped here only for non-A
                                // records. An A record with such an owner falls through to the
                                // dotted list below, where finishResolving can use it as the
                                // address of an NS record.
                                if (hostName == null && ! parObj.getKey().
																		equals("A")) {
                                    //
                                    // This is a bad name.  Put on the ignored list 
																	  // and exit.
                                    //
                                    addIgnored(theEntry);
                                    giveCommentsToEntry(theEntry, null);
                                    continue;
                                }

                                //
                                // Look up the host name, if we have a host name.
                                //
                                int hostTTL = theEntry.getTTL();
                                // The lookup runs before the record type is checked, so existing
                                // hosts, aliases and reverse entries are all found. parseRecord
                                // decides what a type clash means.
                                hostItem = (HostOrAlias)mainConfig.getAHost
																							(hostName, theDomain);

                                if (hostName != null && 
																														 (hostName.indexOf(".") < 0 || 
																															hostName.equals(theDomain))) {
                                    //
                                    // This item is for the domain.  See what we 
																		// have in the item.
                                    //
                                    if (theEntry.getRecType().equals("SOA")) {
                                        //
                                        // This is a SOA record.  Make sure we 
																				// are in the right file.
                                        //
                                        if (hostName.equals(theDomain) || 
                                            hostName.equals(new StringBuffer
																												(theDomain).append(".").
																												toString())) {
                                            //
                                            // This is the correct domain, so save 
																						// everything.
                                            //
                                            ourDomain = mainConfig.getADomain
																								(theDomain);

                                            //
                                            // Parse the SOA lines.
                                            //
                                            parseSOA(myEnum, theEntry, ourDomain);

                                            //
                                            // Save the SOA info.
                                            //
                                            giveCommentsToEntry(ourDomain, theEntry);

                                        } else {
                                            //
                                            // Domain names do not match.  Make 
																						// this an error.
                                            //
                                            giveCommentsToEntry(theEntry, null);
                                            addErrors(theEntry);
                                        }
                                    } else {
                                        //
                                        // Parse the record.
                                        //
                                        parseRecord(hostName, theEntry, 
																								mainConfig, hostItem, hostTTL);
                                    }
                                } else {
                                    //
                                    // Host name is dotted.
                                    //
                                    giveCommentsToEntry(theEntry, null);
                                    addDotted(theEntry);
                                }
                            }
                        }
                    }
                } catch (NoSuchElementException nsee1) {
                    //
                    // The entry was not found.  Log this error.
                    //
                    theTrace.traceTime("TheDomainFile", new StringBuffer
																			 (theStrings.getString
																				("DOMAIN_FILE_LOAD_ERROR")).
																			 append(theDomain).toString());
                }
            }
        } else {
            //
            // We do not have any data for this file.  Write a message to the log 
						// and exit.
            //
            theTrace.traceTime("TheDomainFile", new StringBuffer
																 (theStrings.getString
																	("DOMAIN_DATA_NOT_FOUND_ERROR")).
																 append(theDomain).toString());
        }

        //
        // Do finish processing.
        //
        finishResolving(mainConfig);

        //
        // Remove the top level entries in the data so we can do 
        // the garbage collection.
        //
        theFileData.removeAllElements();
        // theFileData is null afterwards, so each read supports a single load. A second call
        // without reading again throws NullPointerException at the isEmpty check.
        theFileData = null;

        return true;
    }

    /**
     * loadDataModelFromPTRs     * This is a method to specifically handle reading thru the lines
     * in memory that were read from a data file and that are processed 
     * exclusively as reverse lines.  The file is loaded into  
     * the data model by passing the individual lines to the objects 
     * in the data model.
     * @param mainConfig ConfigurationManager for keeping track of config file
     * data.
     */
    public boolean loadDataModelFromPTRs(ConfigurationManager mainConfig) {
        DomainObject ourDomain;
        FileItem hostItem;
        ParsedObject parObj;

        //
        // Initialize the vector that will hold our comment lines.
        //
        pendingComments = new Vector();

        //
        // See what we have in memory from the file.
        //
        if (! theFileData.isEmpty()) {
					Enumeration myEnum = theFileData.elements();
            FileEntry theEntry = null;
            String lastHostName = "";
            while (myEnum.hasMoreElements()) {
              try {
								//
								// Attempt to get the next line.
								//
								parObj = (ParsedObject)myEnum.nextElement();
								if (parObj.getKey().equals("CMT")) {
									//
									// This is just a comment.  Store it as pending for the 
									// next block read.
									//
									theEntry = (FileEntry)parObj.getValue();
									pendingComments.addElement(theEntry.getRecordData());
								} else {
									//
									// We have something other than a comment.  See what 
									// we have in the item.
									//
									theEntry = (FileEntry)parObj.getValue();

									if (theEntry.doesSpanLines()) {
											//
											// This item extends over several lines.  Attempt 
											// to parse it.
											//
											theEntry = handleMultLines(myEnum, theEntry);
									}

									if (theEntry != null) {
										//
										// Get the unqualified owner name, it should match 
										// the domain.
										//
										String hostName = theEntry.getUnqualifiedOwnerName
																											(theDomain);
										// In a reverse file, an owner outside the domain is kept
										// only for an A record, in dottedNames. Other types go to
										// ignoredLines.
										if (hostName == null && ! parObj.getKey().equals("A")) {
												//
												// This is a bad name.  Put on the ignored list 
																			// and exit.
												//
												addIgnored(theEntry);
												giveCommentsToEntry(theEntry, null);
												continue;
										} else if (hostName == null && parObj.getKey().equals("A")) {
												//
												// This is a dotted entry.  Add it to the 
												// list.
												//
												giveCommentsToEntry(theEntry, null);
												addDotted(theEntry);
												continue;
										}

										//
										// Look up the host name, if we have a host name.
										//
										int hostTTL = theEntry.getTTL();
										// Reverse entries are looked up by the address that
										// ReverseHost.getAddressFromHostName builds from owner and
										// domain, not by the owner name.
										hostItem = (ReverseHost)mainConfig.getAHost
																										(ReverseHost.getAddressFromHostName
																										 (hostName, theDomain), 
																										 theDomain);

										//
										// Handle the record according to the type of record.
										//
										if (parObj.getKey().equals("SOA")) {
												//
												// This is an SOA record.  See if the owner name 
																//  matches the domain.
												//
												if (hostName.equals("")) {
														// An empty unqualified owner is the domain itself,
														// so it is compared as theDomain.
														hostName = new String(theDomain);
												}
												if (hostName.equals(theDomain) || 
														hostName.equals(new StringBuffer(theDomain).
																										append(".").toString())) {
														//
														// The owner name matches the domain.  Parse 
														// the fields.
														//
														ourDomain = mainConfig.getADomain
																								(theDomain);

														//
														// Parse the SOA lines.
														//
														parseSOA(myEnum, theEntry, ourDomain);

												} else {
														//
														// The owner name does not match the base 
														// domain.  Report an error.
														//
														giveCommentsToEntry(theEntry, null);
														addErrors(theEntry);
												}
										} else if (parObj.getKey().equals("A")) {
												//
												// Do not expect to find an A entry in a 
												// reverse file.  Flag as error.
												//
												giveCommentsToEntry(theEntry, null);
												addErrors(theEntry);
										} else if (parObj.getKey().equals("MX")) {
												//
												// This is an MX record.  Handle for the 
														//  appropriate level.
												//
												if (hostName.equals(theDomain) || 
														hostName.equals(new StringBuffer(theDomain).
																										append(".").toString())) {
														//
														// This is for the domain level.
														//
														ourDomain = mainConfig.getADomain
																								(theDomain);
														if (ourDomain != null) {
																ourDomain.addMailExchange(theEntry.getRecordData
																													());
																ourDomain.setGreaterMailTTL(hostTTL);
																giveCommentsToEntry(ourDomain, theEntry);
														}

												} else {
														//
														// This is not a domain entry.  Ignore it.
														//
														giveCommentsToEntry(theEntry, null);
														addIgnored(theEntry);
												}
										} else if (parObj.getKey().equals("CNAME") || 
															parObj.getKey().equals("HINFO") || 
															parObj.getKey().equals("WKS") || 
															parObj.getKey().equals("TXT")) {
												//
												// We can not have CNAMEs, HINFOs, WKSs or TXTs 
														//  in a reverse file.
												giveCommentsToEntry(theEntry, null);
												addIgnored(theEntry);
										} else if (parObj.getKey().equals("NS")) {
												//
												// This is a name server record.
												//
												giveCommentsToEntry(theEntry, null);
												// NS records are kept for finishResolving, which
												// needs the complete NS list and the dotted A
												// entries.
												addNSRec(theEntry);
										} else if (parObj.getKey().equals("SIG")) {
												//
												// This is a SIG record.
												//
												if (hostItem == null) {
														//
														// With no host, add to pending.
														//
														giveCommentsToEntry(theEntry, null);
														// SIG or KEY lines that arrive before their owner
														// are resolved in finishResolving, which also marks
														// the owner dynamic.
														addPendingO(theEntry);
												} else {
														//
														// Add SIG list attached to host.
														//
														((ReverseHost)hostItem).addSIGRec
																										(theEntry.getRecordData());
														giveCommentsToEntry(hostItem, theEntry);
												}
										} else if (parObj.getKey().equals("KEY")) {
												//
												// This is a KEY record.
												//
												if (hostItem == null) {
														//
														// With no host, add to pending.
														//
														giveCommentsToEntry(theEntry, null);
														addPendingO(theEntry);
												} else {
														//
														// Add KEY list attached to host.
														//
														((ReverseHost)hostItem).addKEYRec
																										(theEntry.getRecordData());
														giveCommentsToEntry(hostItem, theEntry);
												}
										} else if (parObj.getKey().equals("OTHER")) {
												//
												// This is something we do not know.  If it is 
														//  is associated with an address, treat it as normal.
												//
												if (! (hostItem instanceof ReverseHost)) {
														//
														// This is not an address.  Flag it 
																		// as an error.
														//
														giveCommentsToEntry(theEntry, null);
														addErrors(theEntry);
														continue;
												} else if (hostItem == null) {
														//
														// The address has not yet been found, so 
																		// create one.
														//
														ReverseHost newHost = new ReverseHost
																										(ReverseHost.getAddressFromHostName
																										(hostName, theDomain), 
																							theEntry.getRecordData(), theDomain);

														if (mainConfig.giveAHost(newHost, theDomain, "TheDomainFile")) {
																//
																// There is no overflow, so link 
																// the host item.
																//
																mainConfig.linkHost(newHost, theDomain);
														}

														//
														// Apply the comments to the host.
														//
														giveCommentsToEntry(hostItem, theEntry);
												} else {
														((ReverseHost)hostItem).addOtherRec
																										(theEntry.getRecordData());
														giveCommentsToEntry(hostItem, theEntry);
												}
										} else if (parObj.getKey().equals("PTR")) {
												//
												// We expect that this is the usual condition, 
														//  to have a name to resolve.
												//
												if (hostItem == null) {
														//
														// We need to add a new record.
														//
														String hostNameForRecord = theEntry.
																															getRecordData();
														// A new reverse entry is made only when the PTR data
														// is a valid fully qualified name; otherwise the
														// line is an error.
														if (TcpipValidation.IsValidFQTcpipName
																							 (hostNameForRecord)) {
																//
																// The name is valid.  Create a name.
																//
																ReverseHost newHost = new ReverseHost
																										(ReverseHost.getAddressFromHostName
																										(hostName, theDomain), 
																							hostNameForRecord, theDomain);

																//
																// Flag the TTL.
																//
																newHost.setGreaterPTRttl(hostTTL);

																//
																// We have a new reverse item. 
																// Add it to the data model.
																//
																if (mainConfig.giveAHost(newHost, theDomain, "TheDomainFile")) {
																		//
																		// There is no overflow, so 
																		// link the host item.
																		//
																		mainConfig.linkHost(newHost, theDomain);
																}
																// Comments go to the new entry whether or not
																// giveAHost let it be linked.
																giveCommentsToEntry(newHost, theEntry);

														} else {
																//
																// The PTR name is bad.  Record 
																// the error in
																// the main config.
																//
																giveCommentsToEntry(theEntry, null);
																addErrors(theEntry);
														}
												} else {
														//
														// The host already exists.
														//
														if (hostItem instanceof ReverseHost) {
																//
																// The host is a reverse host, 
																// so save the name.
																//
																if (TcpipValidation.IsValidFQTcpipName
																									(theEntry.getRecordData())) {
																		((ReverseHost)hostItem).setPTRhostname
																																(theEntry.getRecordData());

																		//
																		// Flag the TTL.
																		//
																		((ReverseHost)hostItem).setGreaterPTRttl(hostTTL);

																		//
																		// Apply the comments to the host.
																		//
																		giveCommentsToEntry(hostItem, theEntry);
																} else {
																		//
																		// The PTR name is bad.  Record 
																		// the error in the main config.
																		//
																		giveCommentsToEntry(theEntry, null);
																		addErrors(theEntry);
																}
														} else {
																//
																// This is not a reverse host.  
																// Skip the item.
																//
																giveCommentsToEntry(theEntry, null);
																addErrors(theEntry);
														}
												}
										}
									}
								}
              } catch (NoSuchElementException nsee1) {
                  //
                  // The entry was not found.  Log this error.
                  //
                  theTrace.traceTime("TheDomainFile", new StringBuffer
																			 (theStrings.getString
																				("DOMAIN_FILE_LOAD_ERROR")).
																			 append(theDomain).toString());
              }
            }
        } else {
            //
            // We do not have any data for this file.  Write a message to the log 
						// and exit.
            //
            theTrace.traceTime("TheDomainFile", new StringBuffer
																 (theStrings.getString
																	("DOMAIN_DATA_NOT_FOUND_ERROR")).
																 append(theDomain).toString());
        }

        //
        // Do finish processing.
        //
        finishResolving(mainConfig);

        //
        // Remove the top level entries in the data so we can do the garbage collection.
        //
        theFileData.removeAllElements();
        theFileData = null;

        return true;
    }

    /**
     * writeOneDomainFile writes a name server data file.
     *
     * @param mainConfig Main configuration manager with data to be written.
     * @param fileName file name to write data to.
     * @param domainName name of domain to write.
     * @return boolean success flag
     */
    public boolean writeOneDomainFile(ConfigurationManager mainConfig, 
																				 String fileName, String domainName, 
																				 boolean addInvalidComments) { 
        // Output order: header, $ORIGIN, SOA with the first server's NS lines, the domain's other
        // NS lines, glue A lines, child delegations, and all hosts. Error and ignored lines follow
        // as comments when addInvalidComments is true, and comments that never reached a record
        // come last.
        PrimaryDomain domObject;
        BufferedWriter outFile;
        Enumeration hosts;
        NameServerObject nameServer;

        //
        // Get the domain, name servers and hosts.
        //
        domObject = (PrimaryDomain)mainConfig.getADomain(domainName);
        nameServer = mainConfig.getFirstNameServer();
        hosts = domObject.getHosts();

        //
        // Get the origin for this domain.
        //
        String owner;
    if (!domainName.equals(".")) {
            owner = new String("$ORIGIN " + domainName + ".");
    } else {
        owner = new String("$ORIGIN " + domainName);
    }

        //
        // Set up the initial file data.
        //
        HostOrAlias theItem = null;
        Vector invalidItems = null;
        boolean validDomain = false;
        Object[] holdIts = { new Date() };
        String fileHeader[] = {
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (MessageFormat.format
						   (theStrings.getString("FILE_HEADER"), 
						    holdIts)).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString() };
        boolean fileWritten = false;
        boolean invalidCommentWritten = false;

        //
        // Open the output file.
        //
        outFile = setOutputFile(fileName);
        if (outFile != null) {
            //
            // Write out the header.
            //
            writeOutput(outFile, fileHeader);

            //
            // Write out the $Origin info.
            //
            writeOutput(outFile, owner);

            //
            // Write out the SOA record.
            //
            writeDomainSOAdata(outFile, domObject, nameServer.firstName(), 
															 nameServer.getJustFQNames());

            //
            // Write out the name server data.
            //
            writeNameServersForDomain(outFile, domObject, mainConfig, 
																nameServer.getJustFQNames());

            //
            // Write the glue records for those name servers that are under our 
						// domain.
            //
            writeGlueForNameServersForDomain(outFile, domObject, mainConfig, 
																						nameServer);
            //
            // Write out the names and associated data for the domain.
            //
            writeChildNameServers(outFile, domObject, mainConfig);

            while (hosts.hasMoreElements()) {
            try {
                theItem = (HostOrAlias)hosts.nextElement();
                //
                // Write out the comments and records.
                //
                writeOutput(outFile, theItem.getComments());
                writeOutput(outFile, theItem.writeDataRecords());
            } catch (NoSuchElementException nsee1) {
                //
                // There are no more elements, so we can exit.
                //
            }
            }

            //
            // We have now written out the static file.
            //
            int loopX;
            String invalidLinesHeader[] = {
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("INVALID_ITEMS_HEADER")).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString() };

            // The invalid-items header is written once even when both error and ignored lines
            // follow; invalidCommentWritten carries that across the two blocks.
            if (! errorLines.isEmpty() && 
                (addInvalidComments == true)) {
                writeOutput(outFile, invalidLinesHeader);
                invalidCommentWritten = true;
                for (loopX = 0; loopX < errorLines.size(); loopX ++) {
                    FileEntry theEntry = (FileEntry)errorLines.elementAt(loopX);
                    writeOutput(outFile, theEntry.getComments());
                    // Error lines are written as comments, so the next read keeps them as comments
                    // instead of parsing them again.
                    writeOutput(outFile, new StringBuffer(COMMENT_DELIMITER).
																append(theStrings.getString("FILE_ERROR")).
																append(theEntry.toString()).toString());
                }
            }

            //
            // Add the ignored items, if they are to be included.
            //
            if (! ignoredLines.isEmpty() && (addInvalidComments == true)) {
                if (! invalidCommentWritten) {
                    writeOutput(outFile, invalidLinesHeader);
                }
                for (loopX = 0; loopX < ignoredLines.size(); loopX ++) {
                    FileEntry theEntry = (FileEntry)ignoredLines.
																			 elementAt(loopX);
                    writeOutput(outFile, theEntry.getComments());
                    writeOutput(outFile, new StringBuffer(COMMENT_DELIMITER).
																append(theStrings.getString("FILE_IGNORED")).
																append(theEntry.toString()).toString());
                }
            }

            //
            // If this runs, it means that either there were no records  
						// in the file, or there was a problem and the comment 
						// for incomplete was not 
						// attached to a record.  In that case, attach it directly.
            //
            if (pendingComments != null && ! pendingComments.isEmpty()) {
                // pendingComments holds comments met after the last record of the load, or ones a
                // record did not take.
                for (loopX = 0; loopX < pendingComments.size(); loopX ++) {
                    writeOutput(outFile, (String)pendingComments.
																				elementAt(loopX));
                }
            }
            closeOutput();
            fileWritten = true;
        }

        return fileWritten;
    }


    /**
     * writeStaticDomainFileOnly writes a name server data file 
		 * with only the contents of the static file.
     *
     * @param mainConfig Main configuration manager with data to be written.
     * @param fileName file name to write data to.
     * @param domainName name of domain to write.
     * @return boolean success flag
     */
    public boolean writeStaticDomainFileOnly(ConfigurationManager mainConfig, 
																				 String fileName, String domainName, 
																				 boolean addInvalidComments) { 
        // Output goes to domObject.getStaticFileName(). Only the static part is written: no SOA or
        // domain NS lines, and hosts marked dynamic are left out. This matches the static file
        // that writeTwoDomainFiles produces.
        PrimaryDomain domObject;
        BufferedWriter outFile;
        Enumeration hosts;
        NameServerObject nameServer;

        //
        // Get the domain, name servers and hosts.
        //
        domObject = (PrimaryDomain)mainConfig.getADomain(domainName);
        nameServer = mainConfig.getFirstNameServer();
        hosts = domObject.getHosts();

        //
        // Get the origin for this domain.
        //
        String owner;
				if (!domainName.equals(".")) {
					owner = new String("$ORIGIN " + domainName + ".");
				} else {
					owner = new String("$ORIGIN " + domainName);
				}

        //
        // Set up the initial file data.
        //
        HostOrAlias theItem = null;
        Vector invalidItems = null;
        boolean validDomain = false;
        Object[] holdIts = { new Date() };
        String fileHeader[] = {
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (MessageFormat.format
						   (theStrings.getString("FILE_HEADER"), 
						    holdIts)).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString() };
        boolean fileWritten = false;
        boolean invalidCommentWritten = false;

        //
        // Open the output file.
        //
        outFile = setOutputFile(domObject.getStaticFileName());
        if (outFile != null) {
            //
            // Write out the header.
            //
            writeOutput(outFile, fileHeader);

            //
            // Write out the $Origin info.
            //
            writeOutput(outFile, owner);

            //
            // Write the glue records for those name servers that are under our 
						// domain.
            //
            writeGlueForNameServersForDomain(outFile, domObject, mainConfig, 
																						nameServer);
            //
            // Write out the names and associated data for the domain.
            //
            writeChildNameServers(outFile, domObject, mainConfig);

            while (hosts.hasMoreElements()) {
            try {
                theItem = (HostOrAlias)hosts.nextElement();
								//
								// Write out the comments and records if the item 
								// is not marked as dynamic.
								//
								if (! theItem.isDynamic()) {
									writeOutput(outFile, theItem.getComments());
									writeOutput(outFile, theItem.writeDataRecords());
								}
            } catch (NoSuchElementException nsee1) {
                //
                // There are no more elements, so we can exit.
                //
            }
            }

            //
            // We have now written out the static file.
            //
            int loopX;
            String invalidLinesHeader[] = {
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("INVALID_ITEMS_HEADER")).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString() };

            if (! errorLines.isEmpty() && 
                (addInvalidComments == true)) {
                writeOutput(outFile, invalidLinesHeader);
                invalidCommentWritten = true;
                for (loopX = 0; loopX < errorLines.size(); loopX ++) {
                    FileEntry theEntry = (FileEntry)errorLines.elementAt(loopX);
                    writeOutput(outFile, theEntry.getComments());
                    writeOutput(outFile, new StringBuffer(COMMENT_DELIMITER).
																append(theStrings.getString("FILE_ERROR")).
																append(theEntry.toString()).toString());
                }
            }

            //
            // Add the ignored items, if they are to be included.
            //
            if (! ignoredLines.isEmpty() && (addInvalidComments == true)) {
                if (! invalidCommentWritten) {
                    writeOutput(outFile, invalidLinesHeader);
                }
                for (loopX = 0; loopX < ignoredLines.size(); loopX ++) {
                    FileEntry theEntry = (FileEntry)ignoredLines.
																			 elementAt(loopX);
                    writeOutput(outFile, theEntry.getComments());
                    writeOutput(outFile, new StringBuffer(COMMENT_DELIMITER).
																append(theStrings.getString("FILE_IGNORED")).
																append(theEntry.toString()).toString());
                }
            }
            //
            // If this runs, it means that either there were no records  
						// in the file, or there was a problem and the comment 
						// for incomplete was not 
						// attached to a record.  In that case, attach it directly.
            //
            if (pendingComments != null && ! pendingComments.isEmpty()) {
                for (loopX = 0; loopX < pendingComments.size(); loopX ++) {
                    writeOutput(outFile, (String)pendingComments.
																				elementAt(loopX));
                }
            }

            closeOutput();
        }

        return fileWritten;
    }
    /**
     * writeTwoDomainFiles writes a name server data file.
     *
     * @param mainConfig Main configuration manager with data to be written.
     * @param fileName file name to write data to.
     * @param domainName name of domain to write.
     * @return boolean success flag
     */
    public boolean writeTwoDomainFiles(ConfigurationManager mainConfig, 
																				 String fileName, String domainName, 
																				 boolean addInvalidComments) { 
        // Splits the zone in two. fileName gets the header, $ORIGIN, SOA, domain NS lines, an
        // $INCLUDE of the static file and the dynamic hosts. The static file gets the header,
        // $ORIGIN, glue, child delegations, static hosts, leftover comments and invalid lines.
        PrimaryDomain domObject;
        BufferedWriter outFile;
        Enumeration hosts;
        NameServerObject nameServer;

        //
        // Get the domain, name servers and hosts.
        //
        domObject = (PrimaryDomain)mainConfig.getADomain(domainName);
        nameServer = mainConfig.getFirstNameServer();
        hosts = domObject.getHosts();

        //
        // Get the origin for this domain.
        //
        String owner;
				if (!domainName.equals(".")) {
					owner = new String("$ORIGIN " + domainName + ".");
				} else {
					owner = new String("$ORIGIN " + domainName);
				}

        //
        // Set up the initial file data.
        //
        HostOrAlias theItem = null;
        Vector invalidItems = null;
        boolean validDomain = false;
        Object[] holdIts = { new Date() };
        String fileHeader[] = {
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (MessageFormat.format
						   (theStrings.getString("FILE_HEADER"), 
						    holdIts)).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString() };
        boolean fileWritten = false;
        boolean invalidCommentWritten = false;

        //
        // Open the output file.
        //
        outFile = setOutputFile(fileName);
        if (outFile != null) {
            //
            // Write out the header.
            //
            writeOutput(outFile, fileHeader);

            //
            // Write out the $Origin info.
            //
            writeOutput(outFile, owner);

            //
            // Write out the static header.
            //
						BufferedWriter staticFile = setOutputFile(domObject.
																											getStaticFileName());
						writeOutput(staticFile, fileHeader);
            writeOutput(staticFile, owner);

            //
            // Write out the SOA record.
            //
            writeDomainSOAdata(outFile, domObject, nameServer.firstName(), 
															 nameServer.getJustFQNames());

            //
            // Write out the name server data.
            //
            writeNameServersForDomain(outFile, domObject, mainConfig, 
																nameServer.getJustFQNames());

            //
            // Write the glue records for those name servers that are under our 
						// domain.
            //
            writeGlueForNameServersForDomain(staticFile, domObject, mainConfig, 
																						nameServer);

            //
            // Write out the file to be included with records for the static part.
            //
						writeOutput(outFile, 
												new String(DOMAIN_FILE_INCLUDE_STMT + 
																	 DDNSUtility.padFileName
																	 (domObject.getStaticFileName())));

            //
            // Write out the names and associated data for the domain.
            //
            writeChildNameServers(staticFile, domObject, mainConfig);

            // Each host goes to exactly one of the two files, chosen by isDynamic.
            while (hosts.hasMoreElements()) {
            try {
                theItem = (HostOrAlias)hosts.nextElement();

								//
								// We now need to determine if we write out the data 
								// that is dynamic or static.
								//
                if (theItem.isDynamic()) {
									//
									// The item is a dynamic entry.  Write out to 
									// the dynamic file.
									//
									writeOutput(outFile, theItem.getComments());
									writeOutput(outFile, theItem.writeDataRecords());
								} else {
									//
									// The item is a static entry.  Write out to the 
									// static file.
									//
                  writeOutput(staticFile, theItem.getComments());
                  writeOutput(staticFile, theItem.writeDataRecords());
								}
            } catch (NoSuchElementException nsee1) {
                //
                // There are no more elements, so we can exit.
                //
            }
            }

            //
            // Check for any items that were not
            // readable.
            //
						//
						// If this runs, it means that either there were no records  
						// in the file, or there was a problem and the comment 
						// for incomplete was not 
						// attached to a record.  In that case, attach it directly.
						//
            int loopX;
            // Here leftover comments are written before the invalid lines, the reverse of the
            // single-file writers.
            if (pendingComments != null && ! pendingComments.isEmpty()) {
                for (loopX = 0; loopX < pendingComments.size(); loopX ++) {
                    writeOutput(staticFile, (String)pendingComments.
																				elementAt(loopX));
                }
            }
            String invalidLinesHeader[] = {
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString(),
            new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("INVALID_ITEMS_HEADER")).toString(),
						new StringBuffer(COMMENT_DELIMITER).append
						  (theStrings.getString("COMMENT_BLOCK_LINE")).toString() };
            if (! errorLines.isEmpty() && 
                (addInvalidComments == true)) {
                writeOutput(staticFile, invalidLinesHeader);
                invalidCommentWritten = true;
                for (loopX = 0; loopX < errorLines.size(); loopX ++) {
                    FileEntry theEntry = (FileEntry)errorLines.elementAt(loopX);
                    writeOutput(staticFile, theEntry.getComments());
                    writeOutput(staticFile, 
																new StringBuffer(COMMENT_DELIMITER).
																append(theStrings.getString("FILE_ERROR")).
																append(theEntry.toString()).toString());
                }
            }

            //
            // Add the ignored items, if they are to be included.
            //
            if (! ignoredLines.isEmpty() && (addInvalidComments == true)) {
                if (! invalidCommentWritten) {
                    writeOutput(staticFile, invalidLinesHeader);
                }
                for (loopX = 0; loopX < ignoredLines.size(); loopX ++) {
                    FileEntry theEntry = (FileEntry)ignoredLines.
																			 elementAt(loopX);
                    writeOutput(staticFile, theEntry.getComments());
                    writeOutput(staticFile, 
																new StringBuffer(COMMENT_DELIMITER).
																append(theStrings.getString("FILE_IGNORED")).
																append(theEntry.toString()).toString());
                }
            }
            closeOutput();
            fileWritten = true;
        }

        return fileWritten;
    }

    /**
     * parseSOA This is a method for handling SOA data found in a file and parsing 
		 * the information
     * for one name server.
     * @param iterator Enumeration of lines taken from file.
     * @param currentLine first SOA line.
     * @param domObj DomainObject with parsed data.
     */
    private void parseSOA(Enumeration iterator, FileEntry currentLine, 
													DomainObject domObj) {
        //
        // Get the first line.
        //
        String soaData = currentLine.getRecordData();

        //
        // Parse the SOA lines.
        //
        examineSOAfields(soaData, domObj);

        //
        // If we are dealing with a primary domain and we found an @ sign in 
        // the admin email field we log that as an error.
        //
        if (domObj instanceof PrimaryDomain) {
            // An "@" in the stored mailbox puts the SOA line on errorLines. The values
            // examineSOAfields stored are kept.
            if (((PrimaryDomain)domObj).getAdminEmail().indexOf("@") >= 0) {
                //
                // Found an @ in the admin email field.. flag as error.
                //
                addErrors(currentLine);
            }
        }

        // The SOA TTL is the line's own TTL, separate from the minimum TTL field that
        // examineSOAfields stores with setTTL.
        domObj.setSoaTTL(currentLine.getTTL());
    }

    /**
     * examineSOAfields takes the fields in an SOA line and puts them into the 
		 * data model.
     * @param instr SOA line from file.
     * @param domObj DomainObject to install into the data model.
     */
    private void examineSOAfields(String instr, DomainObject domObj) {
        //
        // Parse the string into records.
        //
        StringTokenizer fields = new StringTokenizer(instr);
        // Fields are read in this order: primary server, an optional admin mailbox, then serial,
        // refresh, retry, expire and minimum TTL, then two optional values. Those two are stored
        // only for dynamic primary domains. -1 marks a value that was not found, and only values
        // of 0 or more are stored. Example: "ns1.example.com. admin.example.com. 5 3600 600 86400
        // 300" stores admin "admin.example.com", serial 5, refresh 3600, retry 600, expire 86400
        // and TTL 300.
        String mailName = null;
        String currentString;
        int serNum = -1;
        int refreshRt = -1;
        int retryInterval = -1;
        int expirationTime = -1;
        int minTTL = -1;
        int updateTime = -1;
        int noOfUpds = -1;

        //
        // Go thru the records and save the data.
        //
        if (fields.hasMoreElements()) {
            // If the line ends early, nextElement throws NoSuchElementException. Values parsed
            // before that point keep their values and are still stored below.
            try {
                //
                // Get the first element, if it exists.
                //
                String  primaryServer = (String)fields.nextElement();

                //
                // Get the next field.
                //
                if (fields.hasMoreElements()) {
                    // The second field is taken as the mailbox when it does not start with a digit
                    // or when it ends with "." Otherwise it is the serial and there is no mailbox.
                    currentString = (String)fields.nextElement();
                    //
                    // This may be the mail name or the serial number.
                    //
                    if (! Character.isDigit(currentString.charAt(0)) || 
                         currentString.endsWith(".")) {
                        //
                        // Need to flag the data.  For now, grab it.
                        //
                        mailName = currentString;

                        //
                        // Get a new string.
                        //
                        if (fields.hasMoreElements()) {
                            currentString = (String)fields.nextElement();
                        } else {
                            currentString = null;
                        }
                    }
                    if (currentString != null) {
                        //
                        // Process the next set of elements.
                        //
                        serNum = Integer.valueOf(currentString).intValue();
                        refreshRt = Integer.valueOf((String)fields.
																				nextElement()).intValue();
                        retryInterval = Integer.valueOf((String)fields.
																				nextElement()).intValue();
                        expirationTime = Integer.valueOf((String)fields.
																						 nextElement()).
																					 intValue();

                        //
                        // Get the mininum TTL, which could be the last element.
                        //
                        minTTL = Integer.valueOf((String)fields.
															nextElement()).intValue();

                        //
                        // Look for two more values.
                        //
                        if (fields.hasMoreElements()) {
                            updateTime = Integer.valueOf((String)fields.
																						 nextElement()).
																					 intValue();
                        }
                        if (fields.hasMoreElements()) {
                            noOfUpds = Integer.valueOf((String)fields.
																					 nextElement()).intValue();
                        }
                    }
                }
            } catch (NoSuchElementException | NumberFormatException nsee1) {
                //
                // The element that was retrieved does not exist, or a timer
                // field is not a plain number.  Log an Error.
                //
                theTrace.traceTime("TheDomainFile", new StringBuffer
																	 (theStrings.getString
																		("DOMAIN_FILE_SOA_ERROR")).
																	 append(theDomain).toString());
            }
        }

        //
        // Save whatever we found in the DomainObject.
        //
        if (domObj instanceof PrimaryDomain) {
            //
            // For a primary domain, we can store other items.
            //
            if (mailName != null) {
                // A trailing dot is dropped before storing, so "admin.example.com." is kept as
                // "admin.example.com".
                if (mailName.endsWith(".")) {
                    ((PrimaryDomain)domObj).setAdminEmail(mailName.substring
                                                          (0, mailName.length() -1));
                } else {
                    ((PrimaryDomain)domObj).setAdminEmail(mailName);
                }
            }
            if (((PrimaryDomain)domObj).isDynamic()) {
                if (updateTime >= 0) {
                    ((PrimaryDomain)domObj).setUpdateTime(updateTime);
                }
                if (noOfUpds >= 0) {
                    ((PrimaryDomain)domObj).setNoOfUpds(noOfUpds);
                }
            }
        }
        if (serNum >= 0) {
            domObj.setSerialNo(serNum);
        }
        if (refreshRt >= 0) {
            domObj.setRefreshRt(refreshRt);
        }
        if (retryInterval >= 0) {
            domObj.setRetryInterval(retryInterval);
        }
        if (expirationTime >= 0) {
            domObj.setExpirationTime(expirationTime);
        }
        if (minTTL >= 0) {
            domObj.setTTL(minTTL);
        }
    }

    /**
     * findCorrespondingHost     * This method is used for locating the HostOrAlias item that matches the item's name.
     * If there is no corresponding object and the hostItem is null, 
     * a new HostObject is created and returned.  Otherwise hostItem is returned.
     * @param name name of host name to retrieve (may be unqualified).
     * @param domain domain name for host search.
     * @param hostItem object to return if hostItem not null.
     * @param mainConfig Main configuration for keeping track 
     * of dynamic items.
     */
    protected HostOrAlias findCorrespondingHost
				(String name, String domain, HostOrAlias hostItem, 
				 ConfigurationManager mainConfig) {
        // An existing item is returned as it is; only a null one is replaced by a new HostObject
        // named name. When giveAHost returns false, the new host is not linked but is still
        // returned, so the caller's record still lands on it.
        if (hostItem == null) {
            hostItem = new HostObject();
            hostItem.setHostName(name);
            //
            // Add the item to the configuration.  If there is an overflow area, 
						// the item is not linked.
            //
            if (mainConfig.giveAHost(hostItem, domain, "TheDomainFile")) {
                //
                // There is no overflow, so link the host item.
                //
                mainConfig.linkHost(hostItem, domain);
            }
        }
        return hostItem;
    }


    /**
     * findCorrespondingAlias     * This method is used for locating the HostOrAlias item that matches the item's name.
     * If there is no corresponding object and the hostItem is null, 
     * a new AliasHostObject is created and returned.  Otherwise hostItem is returned.
     * @param name name of alias name to retrieve (may be unqualified).
     * @param domain domain name for alias search.
     * @param hostItem object to return if hostItem not null.
     * @param mainConfig Main configuration for keeping track 
     * of dynamic items.
     */
    protected HostOrAlias findCorrespondingAlias
				(String name, String domain, HostOrAlias hostItem, 
				 ConfigurationManager mainConfig) {
        // Same rule as findCorrespondingHost, but the new item is an AliasHostObject.
        if (hostItem == null) {
            hostItem = new AliasHostObject();
            hostItem.setHostName(name);
            //
            // Add the item to the configuration.  If there is an overflow area, 
						// the item is not linked.
            //
            if (mainConfig.giveAHost(hostItem, domain, "TheDomainFile")) {
                //
                // There is no overflow, so link the host item.
                //
                mainConfig.linkHost(hostItem, domain);
            }
        }
        return hostItem;
    }

    /**
     * giveCommentsToEntry    Transfers pending collected details to the appropriate entry.
     * @param theLine item to store the comments in.
     * @param currentLine file entry being readied for processing.
     */
    protected void giveCommentsToEntry(FileItem theLine, FileEntry currentLine) {
        // The entry's own comments are appended after the ones gathered from earlier lines, so the
        // target gets them in file order. With currentLine null this just hands over what is
        // pending. pendingComments must already exist: the load methods create it, and
        // finishResolving resets it before each call it makes.
        if (currentLine != null) {
            String[] oldCmts = currentLine.getComments();
            if (oldCmts != null) {
                for (int loopX = 0; loopX < oldCmts.length; loopX ++) {
                    pendingComments.addElement(oldCmts[loopX]);
                }
            }
        }
        theLine.addComments(pendingComments);
        // A new Vector is made instead of clearing the old one, so the Vector just passed to
        // addComments is not emptied afterwards.
        pendingComments = new Vector();
    }


    /**
     * notReverseOrAlias This is a method that will determine if the host entry is an
     * alias (CNAME) or reverse (PTR) entry so that the entry may be ignored.
     * @param hostItem HostOrAlias entry to check for alias or reverse type.
     * @param currentLine current line of data.
     */
    protected boolean notReverseOrAlias(HostOrAlias hostItem, 
																				FileEntry currentLine) {
        //
        // Check if the item is not an AliasHostObject or ReverseHost.
        //
        if (! (hostItem instanceof AliasHostObject) && 
            ! (hostItem instanceof ReverseHost)) {
            //
            // Not an alias or reverse.
            //
            return true;
        } else {
            //
            // This was an alias or reverse.  Ignore the item.
            //
            giveCommentsToEntry(currentLine, null);
            // The clashing line takes the pending comments and goes to ignoredLines, so it is
            // written back as an ignored-item comment rather than lost. A null hostItem never gets
            // here, since instanceof is false for null, and the caller may then create a new host.
            addIgnored(currentLine);
            return false;
        }
    }

    /**
     * notReverseOrHost This is a method that will determine if the host entry is an
     * HostObject or reverse (PTR) entry so that the entry may be ignored.
     * @param hostItem HostOrAlias entry to check for host or reverse type.
     * @param currentLine current line of data.
     */
    protected boolean notReverseOrHost(HostOrAlias hostItem, 
																			 FileEntry currentLine) {
        //
        // Check if the item is not a HostObject or ReverseHost.
        //
        if (! (hostItem instanceof HostObject) && 
            ! (hostItem instanceof ReverseHost)) {
            //
            // Not a host or reverse.
            //
            return true;
        } else {
            //
            // This was a host or reverse.  Ignore the item.
            //
            giveCommentsToEntry(currentLine, null);
            // Mirror of notReverseOrAlias for CNAME lines: an existing host or reverse entry of
            // the same name is kept, and the CNAME line is ignored.
            addIgnored(currentLine);
            return false;
        }
    }

    /**
     * isUniqueIncludeFileName This is a method used for determining if the include file 
     * name that is specified in the $INCLUDE statement is unique.  
     * It is unique if the name is different from our file name and if 
     * it has not been used in a $INCLUDE already encountered in our 
     * file read.
     * @param fileName file name to look up.
     * @param currentFileName file we are currently reading.
     */
    protected boolean isUniqueIncludeFileName(String fileName, String currentFileName) {
        // Both names go through stripFileName before this comparison, the same form addIncl
        // stores.
        if (DDNSUtility.stripFileName(fileName).
						equals(DDNSUtility.stripFileName(currentFileName))) {
            return false;
        }
        if (includeFileNames != null) {
            for (int loopX = 0; loopX < 
							 includeFileNames.size(); loopX ++) {
                if (((String)includeFileNames.elementAt(loopX)).
																equals(DDNSUtility.stripFileName(fileName))) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * finishResolving This is a method for finishing adding records.  This will 
		 * dump the
     * collected items from individual files into the data model.
     * @param mainConfig ConfigurationManager for keeping track of config file
     * data.
     */
    public void finishResolving(ConfigurationManager mainConfig) {
        // Runs after all lines are loaded, in three passes whose order matters. NS records come
        // first, because findCorrespondingA takes the glue A entries it uses out of dottedNames.
        // Next come SIG and KEY records that found no owner during loading. The dotted names left
        // over are applied last.
        FileItem hostItem;

        //
        // Go through each collected item and process it.
        //
        DomainObject ourDomain = mainConfig.getADomain(theDomain);
        NameServerObject firstNameServer = mainConfig.getFirstNameServer();

        //
        // Get the NS records for the domain.
        //
        if (! nameServerRecords.isEmpty()) {
            for (int loopX = 0; 
								 loopX < nameServerRecords.size(); loopX ++) {
                FileEntry theEntry = 
										(FileEntry)nameServerRecords.elementAt(loopX);
                //
                // Get the domain name and the name server.
                //
                String nameServer = theEntry.getRecordData();
                String unqualHostName = theEntry.getUnqualifiedRecordData
																	 (theDomain);
                String ownerName = theEntry.getOwnerName();
                int priority = theEntry.getTTL();

                // A value without a dot is handled as one label below our domain. null is a name
                // that could not be unqualified against it. A dotted value lies two or more levels
                // down.
                if (unqualHostName != null && unqualHostName.indexOf(".") < 0) {
                    //
                    // This name server is one level down in our domain.
                    //
                    hostItem = (HostOrAlias)mainConfig.getAHost(nameServer);
                    // nsIpAddr stays "-" when no host is found or the host is not a HostObject;
                    // the writers leave out glue A lines for that value.
                    String nsIpAddr = DOMAIN_FILE_NO_ADDRESS;
                    if (hostItem == null) {
                        //
                        // The entry was not found.  Log an error.
                        //
                        addErrors(theEntry);
                    } else if (hostItem instanceof HostObject) {
                        //
                        // Save the IP address of this host.
                        //
                        nsIpAddr = ((HostObject)hostItem).getAnIpAddress();
                    }

                    // An owner of "@" or theDomain makes this an NS record of our own domain; any
                    // other owner makes it a delegation stored as a child name server.
                    if (theDomain.equals(ownerName) || 
                        ownerName.equals("@")) {
                        //
                        // This is for our domain.
                        //

                        //
                        // Save this name server for the domain if != first 
												// name server.
                        //
                        if (! firstNameServer.isMyNameServerName
							   (nameServer)) {
                            //
                            // Not the first name server, so save it.
                            //
                            ourDomain.addNameServerforDomain(nameServer, 
																				     nsIpAddr);
                        }
                        ourDomain.setGreaterNameServerTTL(priority);
                    } else {
                        //
                        // Save this as a child name server.
                        //
                        ourDomain.addChildNameServer(nameServer, 
																			  nsIpAddr, ownerName, 
																			  theEntry.
																			  getAllComments());
                        ourDomain.setGreaterNameServerTTL(priority);
                    }
                } else if (unqualHostName == null) { 
                    //
                    // This name server could not be unqualified against 
                    // our domain.
                    //

                    //
                    // Get the IP address.  It would have preceded
                    // the NS record in the data file.
                    //
					String nsIpAddr = DOMAIN_FILE_NO_ADDRESS;
                    Vector tempHostItem = findCorrespondingA(nameServer);
                    if (! tempHostItem.isEmpty()) {
                        nsIpAddr = (String)tempHostItem.elements().nextElement();
                    }

                    //
                    // Look up the host name.
                    //
                    hostItem = (HostOrAlias)mainConfig.getAHost(nameServer);
                    if (hostItem instanceof HostObject) {
                        //
                        // The entry was found.  Set the IP address.
                        //
                        nsIpAddr = ((HostObject)hostItem).getAnIpAddress();
                    }

                    if (theDomain.equals(ownerName) || 
                         ownerName.equals("@")) {
                        //
                        // This is for our domain.
                        //

                        //
                        // Save this name server for the domain if != first name server.
                        //
                        if (! firstNameServer.isMyNameServerName(nameServer)) {
                            //
                            // Not the first name server, so save it.
                            //
                            ourDomain.addNameServerforDomain(nameServer, nsIpAddr);
                        }
                        ourDomain.setGreaterNameServerTTL(priority);
                    } else {
                        //
                        // Save this as a child name server
                        //
                        ourDomain.addChildNameServer(nameServer, nsIpAddr, ownerName,
                                          theEntry.getAllComments());
                        ourDomain.setGreaterNameServerTTL(priority);
                    }
                } else {
                    //
                    // This name server is two or more levels down.  It is a child name server.
                    //
                    int nextDotIndex = unqualHostName.lastIndexOf(".");
                    // Example: unqualHostName "ns1.eng" gives index 3 and childDomain "eng";
                    // ".eng" gives 0 and is recorded as an error.
                    if (nextDotIndex <= 0) {
                        //
                        // This should have a minimum of two labels.  Log an error.
                        //
                        addErrors(theEntry);
                    } else {
                        //
                        // See if one of our child domain names matches the last part of
                        // the NS record.
                        //
                        String childDomain = unqualHostName.substring(nextDotIndex + 1);

                        //
                        // Get the IP address.  It would have preceded the NS record in 
                        // the data file.
                        //
                        Vector theIPAddresses = findCorrespondingA(nameServer);

                        if (! ourDomain.isAChildDomain(childDomain) && 
                              ! isLaterInList(new StringBuffer(childDomain).append(".").
																			                  append(theDomain).toString())) {
                            //
                            // We have an entry for a child name server, but the domain is not here yet.
                            // The domain may be way later in the file.
                            //

                            //
                            // See if we found anything by trawling thru the dotted name entries.
                            //
                            if (! theIPAddresses.isEmpty()) {
                                //
                                // We apparently found one or more entries in the dotted name list.  Process each one.
                                //
                                for (int loopY = 0; loopY < theIPAddresses.size(); 
																														loopY ++) {

                                    //
                                    // Look up the host.
                                    //
                                    hostItem = (HostOrAlias)mainConfig.getAHost(nameServer);
                                    if (hostItem != null) {
                                        //
                                        // The entry was found.  Set the IP address.
                                        //
                                        ((HostObject)hostItem).addIpAddress((String)theIPAddresses.
																																			elementAt(loopY));
                                    } else {
                                        //
                                        // The entry was not found.  Build a host entry.
                                        //
                                        HostObject newHost = new HostObject();

                                        //
                                        // Set the name and IP address.
                                        //
                                        newHost.setHostName(unqualHostName);
                                        newHost.addIpAddress((String)theIPAddresses.
																														 elementAt(loopY));
                                    }

                                    //
                                    // Put the info on the config file.
                                    //
                                    if (theDomain.equals(ownerName) || 
                                         ownerName.equals("@")) {
                                        //
                                        // This is for our domain.
                                        //

                                        //
                                        // Save this name server for the domain.
                                        //
                                        if (! firstNameServer.isMyNameServerName(nameServer)) {
                                            //
                                            // Not the first name server, so save it.
                                            //
                                            ourDomain.addNameServerforDomain(nameServer, 
																																		 (String)theIPAddresses.
																																		 elementAt
																																		 (loopY));
                                        }
                                    } else {
                                        //
                                        // Save this as a child name server
                                        //
                                        ourDomain.addChildNameServer(nameServer, 
																																		 (String)theIPAddresses.
																																		 elementAt
																																		 (loopY), 
																																		 ownerName, 
																																		 theEntry.
																																		 getAllComments());
                                    }
                                    ourDomain.setGreaterNameServerTTL(priority);
                                }
                            } else {
                                //
                                // We may not have an IP address.  Check the list for a name server.
                                //
                                String requestIP = ourDomain.getNameServerAddrFor(nameServer);
                                if (requestIP == null) {
                                    //
                                    // See if we have an entry in the child name server list.
                                    //
                                    requestIP = ourDomain.getChildNameServerAddrFor(nameServer);
                                }
                                if (requestIP == null) {
                                    //
                                    // We have no associated IP address.  Log an error.
                                    //
                                    addErrors(theEntry);
                                } else {
                                    //
                                    // Put the info on the config file.
                                    //
                                    if (theDomain.equals(ownerName) || 
                                         ownerName.equals("@")) {
                                        //
                                        // This is for our domain.
                                        //

                                        //
                                        // Save this name server for the domain.
                                        //
                                        if (! firstNameServer.isMyNameServerName(nameServer)) {
                                            //
                                            // Not the first name server, so save it.
                                            //
                                            ourDomain.addNameServerforDomain(nameServer, requestIP);
                                        }
                                    } else {
                                        //
                                        // Save this as a child name server
                                        //
                                        ourDomain.addChildNameServer(nameServer, requestIP, ownerName, 
                                                          theEntry.getAllComments());
                                    }
                                    ourDomain.setGreaterNameServerTTL(priority);
                                }
                            }
                        } else {
                            //
                            // Our domain may contain a list of the DNS addresses for the child names.
                            //

                            //
                            // See if our domain has any IP addresses for the name servers found.
                            //
                            if (! theIPAddresses.isEmpty()) {
                                //
                                // We apparently found one or more entries in the dotted name list.  Process each one.
                                //
                                for (int loopY = 0; 
																												loopY < theIPAddresses.size(); 
																												loopY ++) {
                                    //
                                    // Put the info on the config file.
                                    //
                                    if (theDomain.equals(ownerName) || 
                                         ownerName.equals("@")) {
                                        //
                                        // This is for our domain.
                                        //

                                        //
                                        // Save this name server for the domain.
                                        //
                                        if (! firstNameServer.isMyNameServerName(nameServer)) {
                                            //
                                            // Not the first name server, so save it.
                                            //
                                            ourDomain.addNameServerforDomain(nameServer, 
																													(String)theIPAddresses.
																													elementAt(loopY));
                                        }
                                    } else {
                                        //
                                        // Save this as a child name server
                                        //
                                        ourDomain.addChildNameServer(nameServer, 
																														(String)theIPAddresses.
																														elementAt(loopY), 
																														ownerName, theEntry.
																														getAllComments());
                                    }
                                    ourDomain.setGreaterNameServerTTL(priority);
                                }
                            } else {
                                //
                                // We may not have an IP address.  Check the list for a name server.
                                //
                                String requestIP = ourDomain.getNameServerAddrFor(nameServer);
                                if (requestIP == null) {
                                    //
                                    // See if we have an entry in the child name server list.
                                    //
                                    requestIP = ourDomain.getChildNameServerAddrFor(nameServer);
                                }
                                if (requestIP == null) {
                                    //
                                    // We have no associated IP address.  Log an error.
                                    //
                                    addErrors(theEntry);
                                } else {
                                    //
                                    // Put the info on the config file.
                                    //
                                    if (theDomain.equals(ownerName) || 
                                         ownerName.equals("@")) {
                                        //
                                        // This is for our domain.
                                        //
                                        //
                                        // Save this name server for the domain.
                                        //
                                        if (! firstNameServer.isMyNameServerName(nameServer)) {
                                            //
                                            // Not the first name server, so save it.
                                            //
                                            ourDomain.addNameServerforDomain(nameServer, requestIP);
                                        }
                                    } else {
                                        //
                                        // Save this as a child name server
                                        //
                                        ourDomain.addChildNameServer(nameServer, requestIP, ownerName, 
                                                          theEntry.getAllComments());
                                    }
                                    ourDomain.setGreaterNameServerTTL(priority);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (! pendingObjects.isEmpty()) {
            //
            // There is something we could not save, such as SIG or KEY records.
            //
            for (int loopX = 0; 
							 loopX < pendingObjects.size(); loopX ++) {
                FileEntry tempEntry = (FileEntry)pendingObjects.elementAt(loopX);
                String theInfo = tempEntry.getRecordData();
                String domName = tempEntry.getUnqualifiedOwnerName
									 (theDomain);
                // An unqualified owner equal to theDomain, ignoring case, attaches the record to
                // the domain. Otherwise it goes to the named host, or to a new ReservedName when
                // there is none. Either way the owner is marked dynamic.
                if (domName.equalsIgnoreCase(theDomain)) {
                    //
                    // This item is for the domain.
                    //
                    hostItem = mainConfig.getADomain(theDomain);
                    if (hostItem != null) {
                        //
                        // The entry was found.  Add the info from the file.
                        //
                        pendingComments = new Vector();
                        giveCommentsToEntry(hostItem, tempEntry);

                        if (tempEntry.getRecType().equals("SIG")) {
                            ((DomainObject)hostItem).addSIGRec(theInfo);
                        } else if (tempEntry.getRecType().equals("KEY")) {
                            ((DomainObject)hostItem).addKEYRec(theInfo);
                        }
                        hostItem.setDataDynamic(true);
                    } else {
                        //
                        // The domain was not found Log an error.
                        //
                        addErrors(tempEntry);
                    }
                } else {
                    //
                    // This is not a domain entry.
                    //
                    hostItem = (HostOrAlias)mainConfig.getAHost(domName, theDomain);

                    if (hostItem == null) {
                        //
                        // We have not found it yet, so create a new entry and set to 
												// dynamic.
                        //
                        ReservedName newEntry = new ReservedName(domName);
                        newEntry.setDataDynamic(true);

                        if (tempEntry.getRecType().equals("SIG")) {
                            newEntry.addSIGRec(theInfo);
                        } else if (tempEntry.getRecType().equals("KEY")) {
                            newEntry.addKEYRec(theInfo);
                        }

                        if (mainConfig.giveAHost(newEntry, theDomain, "TheDomainFile")) {
                            //
                            // There is no overflow, so link the new entry.
                            //
                            mainConfig.linkHost(newEntry, theDomain);
                        }

                        //
                        // Save the comments.
                        //
                        pendingComments = new Vector();
                        giveCommentsToEntry(newEntry, tempEntry);
                    } else {
                        //
                        // We have found it.  Set for dynamic and add the appropriate
												// record.
                        //
                        hostItem.setDataDynamic(true);

                        if (tempEntry.getRecType().equals("SIG")) {
                            hostItem.addSIGRec(theInfo);
                        } else if (tempEntry.getRecType().equals("KEY")) {
                            hostItem.addKEYRec(theInfo);
                        }
                        //
                        // Save the comments.
                        //
                        pendingComments = new Vector();
                        giveCommentsToEntry(hostItem, tempEntry);
                    }
                }
            }
        }

        //
        // Apply the saved dotted names.
        //
        if (! dottedNames.isEmpty()) {
            for (int loopX = 0; loopX < dottedNames.size(); loopX ++) {
                FileEntry theEntry = (FileEntry)dottedNames.elementAt(loopX);
                String currentEntry = theEntry.getOwnerName();

                //
                // Unqualify the name.
                //
                currentEntry = theEntry.getUnqualifiedOwnerName(theDomain);
                // Owners that cannot be unqualified against the domain are ignored.
                if (currentEntry == null) {
                    addIgnored(theEntry);
                    continue;
                }
                int nextDotIndex = currentEntry.lastIndexOf(".");
                if (nextDotIndex <= 0) {
                    //
                    // This should have a minimum of two labels.  Log an error.
                    //
                    addErrors(theEntry);
                } else {
                    //
                    // See if one of our child domain names matches the last part of
                    // the NS record.
                    //
                    currentEntry = currentEntry.substring(nextDotIndex + 1);
                    if (! ourDomain.isAChildDomain(currentEntry)) {
                        //
                        // This entry is not a duplicate child domain record.  Check if
												// it is a host or this is a reverse record.
                        //
                        hostItem = 
														(HostOrAlias)mainConfig.getAHost(theEntry.getUnqualifiedOwnerName
																										 (theDomain), 
																										 theDomain);
                        // In a reverse domain a dotted owner becomes a reverse entry built from
                        // its PTR data. Elsewhere it goes through parseRecord like any other
                        // record.
                        if (theDomain.endsWith("in-addr.arpa")) {
                            //
                            // We have found a PTR entry for a reverse lookup.
                            //
                            if (hostItem == null) {
                                //
                                // We need to add a new record.
                                //
								String hostNameForRecord = theEntry.getRecordData();
                                if (TcpipValidation.IsValidFQTcpipName
																	 (hostNameForRecord)) {
                                    //
                                    // The name is valid.  Create a name.
                                    //
                                    ReverseHost newHost;
                                    newHost = new ReverseHost
										(ReverseHost.getAddressFromHostName
											(theEntry.getUnqualifiedOwnerName
												(theDomain),
												theDomain),
										theEntry.getRecordData(),
										theDomain);

                                    //
                                    // Flag the TTL.
                                    //
                                    newHost.setGreaterPTRttl(theEntry.getTTL());
                                    newHost.setPTRhostname(theEntry.getRecordData());

                                    //
                                    // We have a new reverse item.  Add it to the data model.
                                    //
                                    if (mainConfig.giveAHost(newHost, theDomain, "TheDomainFile")) {
                                          //
                                          // There is no overflow, so link the host item.
                                          //
                                          mainConfig.linkHost(newHost, theDomain);
                                    }
                                } else {
                                    //
                                    // The PTR name is bad.  Record the error.
                                    //
                                    addErrors(theEntry);
                                }
                            } else {
                                //
                                // The host already exists.
                                //
                                if (TcpipValidation.IsValidFQTcpipName(theEntry.getRecordData())) {
                                    ((ReverseHost)hostItem).setPTRhostname(theEntry.getRecordData());
                                } else {
                                    //
                                    // The PTR name is bad.  Record the error.
                                    //
                                    addErrors(theEntry);
                                }
                            }
                        } else {
                            //
                            // Parse the record.
                            //
                            parseRecord(theEntry.getUnqualifiedOwnerName
																	(theDomain), 
																	theEntry, 
																	mainConfig, 
																	(HostOrAlias)hostItem, 
																	theEntry.getTTL());
                        }
                    } else {
                        //
                        // This entry is a duplicate child domain record.  Ignore it.
                        //
                        addIgnored(theEntry);
                    }
                }
            }
        }

        return;
    }

    /**
     * getInvalidLines     * This method assembles and returns a vector containing the error and ignored lines
     * found in the domain file read.
     */
    public Vector getInvalidLines() {
        // Ignored lines come first, then errors, each as a quoted comment line. When both lists
        // are empty the result holds one quoted NO_DOMAIN_FILE_ERRORS message, so it is never
        // empty.
        Vector theErrors = new Vector();
        if (! ignoredLines.isEmpty()) {
            Enumeration ignored = ignoredLines.elements();
            while (ignored.hasMoreElements()) {
                theErrors.addElement(new StringBuffer("\"").append(
																	 COMMENT_DELIMITER).append(theStrings.
																														 getString("FILE_IGNORED")).
																		 append(((FileEntry)ignored.nextElement()).
																						toString()).append("\"").toString());
            }
        }
        if (! errorLines.isEmpty()) {
            Enumeration errors = errorLines.elements();
            while (errors.hasMoreElements()) {
                theErrors.addElement(new StringBuffer("\"").append(
																	 COMMENT_DELIMITER).append(theStrings.
																														 getString("FILE_ERROR")).
																		 append(((FileEntry)errors.nextElement()).
																						toString()).append("\"").toString());
            }

        }
        if (theErrors.isEmpty()) {
            theErrors.addElement(new StringBuffer("\"").
																 append(theStrings.
																				getString
																				("NO_DOMAIN_FILE_ERRORS")).
																 append("\"").toString());
        }
        return theErrors;
    }

    /**
     * isLaterInList This returns true if a particular name server occurs later in the
     * file as a name server for the domain being dealt with.
     * @param checkHostName name of host to search for.
     */
    protected boolean isLaterInList(String checkHostName) {
        // The whole NS list is searched, whatever the position. Every NS record of the file was
        // collected before finishResolving runs, so this also finds delegations further down the
        // file. checkHostName is matched against owner names, for example "eng.example.com".
        Enumeration nameServers = nameServerRecords.elements();
        boolean foundIt = false;
        while (nameServers.hasMoreElements() && ! foundIt) {
            FileEntry checkEntry = (FileEntry)nameServers.nextElement();
            if (checkHostName.equals(checkEntry.getOwnerName())) {
                //
                // We found a matching name server that occurs later
                // in the file.
                //
                foundIt = true;
            }
        }
        return foundIt;
    }

    /**
     * findCorrespondingA   * This method is used for locating the host IP address that matches the object being read.
     * @param hostName name of host to locate.
     */
    protected Vector findCorrespondingA(String hostName) {
        // Matching A entries are returned as addresses and removed from dottedNames. The later
        // dotted-name pass in finishResolving therefore does not also turn that glue address into
        // a host of its own.
        Enumeration dottedEntries = ((Vector)dottedNames.clone()).elements();
        Vector theResults = new Vector();
        while (dottedEntries.hasMoreElements()) {
            FileEntry checkEntry = (FileEntry)dottedEntries.nextElement();
            if (hostName.equals(checkEntry.getOwnerName())) {
                //
                // The entries match.  Confirm that we have an A record.
                //
                if (checkEntry.getRecType().equals("A")) {
                    //
                    // We have the entry, so grab our IP address and remove the 
										// original item.
                    //
                    theResults.addElement(checkEntry.getRecordData());
                    dottedNames.removeElement(checkEntry);
                }
            }
        }
        return theResults;
    }

    /**
     * parseRecord     * This method is used for parsing the records found a data file and for saving
     * the items into the main data model in memory.
     * @param hostName name of the host for this record.
     * @param theEntry FileEntry for record gathered from file.
     * @param mainConfig ConfigurationManager for keeping track of config file
     * data.
     * @param hostItem HostOrAlias object used for storing the entry
     * from the file.
     * @param hostTTL minimum TTL for entries.
     */
    protected void parseRecord(String hostName, FileEntry theEntry, ConfigurationManager mainConfig, 
													 HostOrAlias hostItem, int hostTTL) {
        if (theEntry.getRecType().equals("A")) {
            //
            // For the A record, check to see if our host item is not an
            // alias or reverse.
            //
            if (notReverseOrAlias(hostItem, theEntry)) {
                //
                // We have an address type, so use it.
                //
                if (TcpipValidation.IsValidTcpipAddr(theEntry.getRecordData())) {
                    //
                    // The ip address is valid.  See if we have a valid host item.
                    //
                    hostItem = findCorrespondingHost(hostName, theDomain, hostItem, mainConfig);
                    ((HostObject)hostItem).addIpAddress(theEntry.getRecordData());
                    //
                    // Flag the TTL.
                    //
                    ((HostObject)hostItem).setGreaterATTL(hostTTL);

                    //
                    // Save the comments for the object.
                    //
                    giveCommentsToEntry(hostItem, theEntry);
                } else {
                    //
                    // The ip address is bad.  Record an error.
                    //
                    giveCommentsToEntry(theEntry, null);
                    addErrors(theEntry);
                }
            }
        } else if (theEntry.getRecType().equals("CNAME")) {
            //
            // For the CNAME record, check to see if our host item is not an
            // host or reverse.
            //
            if (notReverseOrHost(hostItem, theEntry)) {
                //
                // We have a CNAME type.
                //

                //
                // See if we have a valid host item.
                //
                hostItem = findCorrespondingAlias(hostName, theDomain, hostItem, mainConfig);
                ((AliasHostObject)hostItem).setRealHostName(theEntry.getRecordData());
                //
                // Flag the TTL.
                //
                ((AliasHostObject)hostItem).setGreaterCNAMEttl(hostTTL);

                //
                // Save the comments for the object.
                //
                giveCommentsToEntry(hostItem, theEntry);
            }
        } else if (theEntry.getRecType().equals("HINFO")) {
            //
            // For the HINFO record, check to see if our host item is not an
            // alias or reverse.
            //
            if (notReverseOrAlias(hostItem, theEntry)) {
                //
                // We have a HINFO type.
                //

                //
                // See if we have a valid host item.
                //
                hostItem = findCorrespondingHost(hostName, theDomain, hostItem, mainConfig);

                //
                // Validate the HINFO record.
                //
                Platform validHInfo = validateHINFOrecord(theEntry.getRecordData());
                if (validHInfo != null) {
                    ((HostObject)hostItem).addCpuOpSys(validHInfo);
                    //
                    // Flag the TTL.
                    //
                    ((HostObject)hostItem).setGreaterHINFOTTL(hostTTL);

                    //
                    // Save the comments for the object.
                    //
                    giveCommentsToEntry(hostItem, theEntry);
                } else {
                    //
                    // The HINFO entry is bad.  Record an error.
                    //
                    addErrors(theEntry);
                }
            }
        } else if (theEntry.getRecType().equals("MX")) {
            //
            // Check for the mail record.
            //
            if (hostName.equals(theDomain) || 
                  hostName.equals(new StringBuffer(theDomain).append(".").toString())) {
                //
                // This is a MX entry and it is for the domain level.  Save the entry.
                //
                DomainObject ourDomain = mainConfig.getADomain(theDomain);
                if (ourDomain != null) {
                    ourDomain.addMailExchange(theEntry.getRecordData());
                    ourDomain.setGreaterMailTTL(hostTTL);
                    //
                    // Save the comments for the object.
                    //
                    giveCommentsToEntry(ourDomain, theEntry);
                }
            } else {
                //
                // This is a MX entry and it is for a lower level.
                //
                //
                // For the MX record, check to see if our host item is not an alias 
								// or reverse.
                //
                if (notReverseOrAlias(hostItem, theEntry)) {
                    //
                    // We have a MX type.
                    //

                    //
                    // See if we have a valid host item.
                    //
                    hostItem = findCorrespondingHost(hostName, theDomain, hostItem, mainConfig);

                    ((HostObject)hostItem).addMailExchange(theEntry.getRecordData());
                    //
                    // Flag the TTL.
                    //
                    ((HostObject)hostItem).setGreaterMXTTL(hostTTL);

                    //
                    // Save the comments for the object.
                    //
                    giveCommentsToEntry(hostItem, theEntry);
                }
            }
        } else if (theEntry.getRecType().equals("NS")) {
            //
            // This is a name server record.
            //
            giveCommentsToEntry(theEntry, null);
            addNSRec(theEntry);
        } else if (theEntry.getRecType().equals("TXT")) {
            //
            // For the TXT record, check to see if our host item is not an
            // alias or reverse.
            //
            if (notReverseOrAlias(hostItem, theEntry)) {
                //
                // We have a TXT type.
                //

                String txtEntry = null;
                // Quoted text loses its outer quotes; unquoted text containing a space gives null
                // and is recorded as an error.
                String rawText = stripExteriorQuotes(((theEntry.getRecordData()).
																								trim()));
                if (rawText != null) {
                    txtEntry = new DDNSStringTranslator(rawText).
																		toEscapedString();
                }
                // The text is kept only when toEscapedString leaves it unchanged and it holds no
                // newline character (10).
                if (rawText != null && txtEntry != null && 
                     txtEntry.equals(rawText) && 
                     txtEntry.indexOf((char) 10) < 0) {
                    //
                    // We have a TXT list.
                    //

                    //
                    // See if we have a valid host item.
                    //
                    hostItem = findCorrespondingHost(hostName, theDomain, hostItem, mainConfig);
                    //
                    // We have text, so record it.
                    //
                    ((HostObject)hostItem).addTextEntry(txtEntry);
                    //
                    // Flag the TTL.
                    //
                    ((HostObject)hostItem).setGreaterTXTTTL(hostTTL);

                    //
                    // Save the comments for the object.
                    //
                    giveCommentsToEntry(hostItem, theEntry);
                } else {
                    //
                    // The TXT line was garbaged.  Log an error.
                    //
                    addErrors(theEntry);
                }
            }
        } else if (theEntry.getRecType().equals("SIG")) {
            //
            // This is a SIG record.
            //
            if (hostItem == null) {
                //
                // Check if we have info for the domain.
                //
                if (hostName.equals(theDomain)) {
                    //
                    // This is for the domain, so add in the entry.
                    //
                    DomainObject ourDomain = mainConfig.getADomain(theDomain);
                    if (ourDomain != null) {
                        //
                        // Set up the entry.
                        //
                        ourDomain.addSIGRec(theEntry.getRecordData());
                    } else {
                        //
                        // Host item not found.  Add to pending until we locate it later.
                        //
                        addPendingO(theEntry);
                        giveCommentsToEntry(theEntry, null);
                    }
                } else {
                    //
                    // Host item not found.  Add to pending until we locate it later.
                    //
                    addPendingO(theEntry);
                    giveCommentsToEntry(theEntry, null);
                }
            } else {
                //
                // Host is there, so add in the SIG record..
                //
                hostItem.addSIGRec(theEntry.getRecordData());
                giveCommentsToEntry(hostItem, theEntry);
            }
        } else if (theEntry.getRecType().equals("KEY")) {
            //
            // This is a KEY record.
            //
            if (hostItem == null) {
                //
                // Check if we have info for the domain.
                //
                if (hostName.equals(theDomain)) {
                    //
                    // This is for the domain, so add in the entry.
                    //
                    DomainObject ourDomain = mainConfig.getADomain(theDomain);
                    if (ourDomain != null) {
                        //
                        // Set up the entry.
                        //
                        ourDomain.addKEYRec(theEntry.getRecordData());
                    } else {
                        //
                        // Host item not found.  Add to pending until we locate it later.
                        //
                        addPendingO(theEntry);
                        giveCommentsToEntry(theEntry, null);
                    }
                } else {
                    //
                    // Host item not found.  Add to pending until we locate it later.
                    //
                    addPendingO(theEntry);
                    giveCommentsToEntry(theEntry, null);
                }
            } else {
                //
                // Host is there, so add in the KEY record..
                //
                hostItem.addKEYRec(theEntry.getRecordData());
                giveCommentsToEntry(hostItem, theEntry);
            }
        } else if (theEntry.getRecType().equals("OTHER")) {
            //
            // This is something we do not understand.  We can accept it for 
						// a host item.
            //
            if (notReverseOrAlias(hostItem, theEntry)) {
                //
                // This is not an alias or reverse type, so have a host item.
                //
                hostItem = findCorrespondingHost(hostName, theDomain, hostItem, mainConfig);
                hostItem.addOtherRec(theEntry.getRecordData());
                giveCommentsToEntry(hostItem, theEntry);
            }
        }
    }

    /**
     * handleMultLines   * This method is used for merging lines that span multiple lines with text 
     * enclosed in parenthesis.
     * @param theIter Enumeration of iterators to process.
     * @param firstEntry first FileEntry to process.
     * @return merged FileEntry, or null if the lines could not be merged.
     */
    private FileEntry handleMultLines(Enumeration theIter, FileEntry firstEntry) {
        // Continuation lines are taken from the same enumeration the caller is walking, so the
        // caller's loop does not see them again. Only the first comment of each line is kept as
        // pending. If the data ends without a closing line, the first entry goes on errorLines and
        // null is returned; callers then store nothing.
        boolean endFound;
        ParsedObject currentEntry;
        StringBuffer newText;
        String updatedRec;
        String updatedData;
        String[] moreComments;

        //
        // Get the first line, making sure it has the nested fields.
        //
        endFound = false;
        newText = new StringBuffer();
        String[] oldCmts = firstEntry.getComments();
        if (oldCmts != null) {
            //
            // There are comments, so pick them up and flag as
            // pending.
            //
            pendingComments.addElement(oldCmts[0]);
        }
        // Parentheses are blanked rather than removed, so neighbouring fields stay apart. Example:
        // data "ns1. admin. ( 5" followed by "3600 600 86400 300 )" merges to "ns1. admin.   5
        // 3600 600 86400 300  ".
        updatedRec = firstEntry.getRecordData().replace('(', ' ');

        if (firstEntry.isEndOfMultLines()) {
            //
            // This is the final line.
            //
            updatedRec = updatedRec.replace(')', ' ');
            endFound = true;
        }
        newText.append(updatedRec);

        //
        // Go thru the remaining fields.
        //
        while (! endFound) {
            //
            // We should not reach the end of collection because there should be a
										// line with the right parenthesis marked.
            //
            if (theIter.hasMoreElements()) {
                try {
                    currentEntry = (ParsedObject)theIter.nextElement();

                    //
                    // Get the full entry, the data.
                    //
                    FileEntry moreLinesEntry = (FileEntry)currentEntry.getValue();
                    updatedData = moreLinesEntry.getRecordData();
                    moreComments = moreLinesEntry.getComments();
                    if (moreComments != null) {
                        //
                        // Got a comment.  Add it to the vector.
                        //
                        pendingComments.addElement(moreComments[0]);
                    }

                    if (moreLinesEntry.isEndOfMultLines()) {
                        //
                        // This is the end of the multiple lines.  
												// Roll up the string.
                        //
                        updatedData = updatedData.replace(')', ' ');
                        endFound = true;
                    }

                    //
                    // Add to the string.
                    //
                    newText.append(new StringBuffer(" ").append
																 (updatedData).toString());
                } catch (NoSuchElementException nsee1) {
                    //
                    // The element was not found.  Log the error and return null.
                    //
                    theTrace.traceTime("TheDomainFile",
																			 new StringBuffer(theStrings.getString
																												("DOMAIN_FILE_MULT_LINES_ERROR")).
																			 append(firstEntry).toString());
                    return null;
                }
            } else {
                //
                // We have come to the end of the collection and the end of 
								// the multiple lines was never recorded.
                //
                errorLines.addElement(firstEntry);
                return null;
            }
        }

        if (endFound) {
            //
            // We have the full record, so put the entry into the
            // string, then assign the new data.
            //

            //
            // Add in the final string, then roll up the spaces and
            // assign the line.
            //
            if (endFound) {
                // The merged entry no longer spans lines, so a later doesSpanLines check does not
                // try to merge it again.
                firstEntry.setRecordData(newText.toString());
                firstEntry.setSpanLines(false);
            }
            return firstEntry;
        } else {
            return null;
        }
    }

    /**
     * stripInteriorQuotes Processes a TXT entry and strips out unescaped quotes not at the
     * ends.
     * @param instr string to process.
     * @return modified String.
     */
    private String stripInteriorQuotes(String instr) {
        //
        // If there are rightful quotes, strip all but the first and last 
        // quotes out.
        //
        if (instr.indexOf('"', 1) < 0) {
            //
            // There are no inner quotes, so allow.
            //
            return instr;
        }
        if (instr.indexOf('"', 1) == instr.length() - 1) {
            //
            // The only quote after the first character is the last one, so 
            // the item is okay.
            //
            return instr;
        }
        StringBuffer newString = new StringBuffer();
        char strArr[] = instr.toCharArray();
        newString.append(strArr[0]);

        //
        // Go thru each character and accept all but the interior quote.
        //
        for (int loopX = 1; loopX < strArr.length; loopX ++) {
            if (strArr[loopX] == '"' && loopX < strArr.length - 1) {
                //
                // We have quotes.  If there is a preceding escape, allow.
                //
                if (strArr[loopX - 1] == '\\') {
                    newString.append(strArr[loopX]);
                }
            } else {
                newString.append(strArr[loopX]);
            }
        }
        return newString.toString();
    }

    /**
     * stripExteriorQuotes If the input string is surrounded by quotes, they are 
     * stripped from the result.  If there are interior spaces without quotes, a null value is 
     * returned.
     *
     * @param instr string to process.
     * @return modified String.
     */
    protected String stripExteriorQuotes(String instr) {
        //
        // Check for spaces in the output.
        //
        if (instr.startsWith("\"") && instr.endsWith("\"")) {
            // Examples: "\"a b\"" gives "a b", "ab" stays "ab", and "a b" gives null because
            // unquoted text may not contain a space.
            return (instr.substring(1, instr.length() -1));
        } else if (instr.indexOf(" ") >= 0) {
            return null;
        } else {
            return instr;
        }
    }

    /**
     * writeDomainSOAdata    * This is a method for writing out a string that contains data for the 
		 * SOA lines in the domain.
     * We are here because we had an SOA record in the file read, or we 
     * created the record for the domain line.
     * @param outFile output file to write to.
     * @param domObject DomainObject containing data for this domain.
     * @param nameServer name of primary name server.
     */
    private void writeDomainSOAdata(BufferedWriter outFile, PrimaryDomain domObject,
																		 String nameServer, 
																		 String[] allNsNames) {
        // Writes the domain's comments, the SOA record and its dynamic records. Then come one "@
        // IN NS" line for each name of the first name server, and the domain's MX lines.
        Vector dataLines = new Vector();

        //
        // Write out the comments and dynamic info for the domain.
        //
        writeOutput(outFile, domObject.getComments());
        writeOutput(outFile, domObject.writeSOARec(nameServer, true));
        writeOutput(outFile, domObject.writeDynamicRecs());

        //
        // Write out the name server data.
        //
				if (allNsNames != null) {
					for (int allLoop = 0; allLoop < allNsNames.length; allLoop ++) {
						dataLines.addElement(new StringBuffer("@     IN    NS  ").
																 append(allNsNames[allLoop]).append(".").toString());
					}
				}

				String[] mailArray = domObject.getMailExchange();

				if (mailArray != null) {
					for (int loopX = 0; loopX < mailArray.length; loopX ++) {
						int ttlForEntry = domObject.getMailTTL();
						// A negative mail TTL leaves out the TTL column. Example: domain
						// "example.com", TTL 3600 and exchange "mx1.example.com" give
						// "example.com.  3600 IN MX   mx1.example.com.".
						if (ttlForEntry < 0) {
							dataLines.addElement(new StringBuffer(theDomain).
																	 append(".")
																	 .append(" IN MX   ").
																	 append(mailArray[loopX]).
																	 append(".").toString());
						} else {
							dataLines.addElement(new StringBuffer(theDomain).
																	 append(".")
																	 .append("  ").
																	 append(ttlForEntry).append(" IN MX   ").
																	 append(mailArray[loopX]).
																	 append(".").toString());
						}
					}
				}
        String[] holdIt = new String[dataLines.size()];
        dataLines.copyInto(holdIt);
        writeOutput(outFile, holdIt);
    }

	/**
	 * alreadyWritten This method checks to see if the collected items have already been written.
	 * @param doneNsList names that were already written out.
	 * @param nsToCheck name to see if already written.
	 */
	protected boolean alreadyWritten(String[] doneNsList, String nsToCheck) {
		// Names are compared ignoring case, and a null or empty list never matches.
		if (doneNsList == null || doneNsList.length == 0) {
			return false;
		}
        	for (int loopX = 0; loopX < doneNsList.length; loopX ++) {
			if (nsToCheck.equalsIgnoreCase(doneNsList[loopX])) {
				return true;
			}
		}
		return false;
	}
    /**
     * writeNameServersForDomain     * This is a method for writing out the name servers for a domain.
     *
     * @param outFile output file to write to.
     * @param domObject DomainObject containing data for this domain.
     * @param mainConfig Main Configuration object with data.
     */
    protected void writeNameServersForDomain(BufferedWriter outFile, PrimaryDomain domObject, 
																					 ConfigurationManager mainConfig, 
																					 String[] allNameServers) {
        Vector dataLines = new Vector();

        //
        // Get the name servers.
        //
        NameAndIpAddressList theNs = 
										domObject.getNameServerSetforDomain();

        if (theNs != null) {
            Enumeration theNsEnum = theNs.elements();
            while (theNsEnum.hasMoreElements()) {
                NameAndIpAddress tempNs = (NameAndIpAddress)theNsEnum.
																		nextElement();
				String nsName = tempNs.getFqName();
				// Names in allNameServers were already written as "@ IN NS" lines by
				// writeDomainSOAdata, so they are skipped here. The writers must call
				// writeDomainSOAdata before this method.
				if (! alreadyWritten(allNameServers, nsName)) { 
					int ttlForEntry = domObject.getNameServerTTL();
					if (ttlForEntry < 0) {
							dataLines.addElement(new StringBuffer(theDomain).append(".")
																	 .append("   IN NS   ").
																	 append(nsName).
																	 append(".").toString());
					} else {
							dataLines.addElement(new StringBuffer(theDomain).append(".")
																	 .append("   ").append(ttlForEntry).
																	 append(" IN NS   ").append(nsName).
																	 append(".").toString());
					}
				} 
            }
            String[] holdIt = new String[dataLines.size()];
            dataLines.copyInto(holdIt);
            writeOutput(outFile, holdIt);
        }
    }

    /**
     * writeGlueForNameServersForDomain     * This is a method for writing out the GLUE records for the  
     * name servers for a domain.  The NS list for the first name server  
     * is followed by one for the domain if any entries exist.
     *
     * @param outFile output file to write to.
     * @param domObject DomainObject containing data for this domain.
     * @param mainConfig Main Configuration object with data.
     */
    private void writeGlueForNameServersForDomain(BufferedWriter outFile, 
																									PrimaryDomain domObject, 
																									ConfigurationManager mainConfig, 
																									NameServerObject firstNameServer) {
				//
				// Do the following procedure twice.  First do the name 
				// list for the first name server if it is not null.
				// Then if there is a name list for the domain, do it. 
        //
				String[] theString = null;
				NameAndIpAddressList theInfo;
				boolean gotGlue = false;
				int tempInt = 1;
				//
				// Get the FQ name of the first name server to include in the list.
				//
				theInfo = firstNameServer.getFQNames();

				if (theInfo != null) {
					writeARecordForGlue(outFile, domObject, mainConfig, firstNameServer, theInfo, true);
				}

				//
				// Get the name server names for the list for the domain.
				//
				theInfo = domObject.getNameServerSetforDomain();

				if (theInfo != null) {
					writeARecordForGlue(outFile, domObject, mainConfig, firstNameServer, theInfo, false);
				}
	}

	private void writeARecordForGlue(BufferedWriter outFile, PrimaryDomain domObject, 
																					 ConfigurationManager mainConfig, 
																					 NameServerObject firstNameServer,
																					 NameAndIpAddressList theInfo, boolean forFirstServer) {
        Vector dataLines = new Vector();
				int tempInt = 1;
				Enumeration theNsEnum;
				String currentHost;
				HostOrAlias theHostItem;

				theNsEnum = theInfo.elements();

				while (theNsEnum.hasMoreElements()) {
					//
					// Get the host name to find.
					//
					NameAndIpAddress theNsItem = (NameAndIpAddress)theNsEnum.
																							nextElement();
					currentHost = theNsItem.getFqName();
					// For the domain's list, names already in the first name server's list are
					// skipped, because the first call wrote their glue.
					if (! forFirstServer && alreadyWritten(firstNameServer.getJustFQNames(), currentHost)) {
						//
						// We checked for this record already.
						//
						continue;
					}
					//
					// Check if there is a host item for this name server.
					//
					theHostItem = (HostOrAlias)mainConfig.getAHost(currentHost);

					//
					// Get the ttl for the name server list entry.
					//
					int ttlForEntry = domObject.getNameServerTTL();
					//
					// Check that we do not have the IP address defined by the DOMAIN 
					// list.  Defining this again would be an error.
					//
					boolean writeIt = true;
					if (theHostItem != null) {
						String hostNumber;
						currentHost = theNsItem.getFqName();
						// hostNumber is what follows the host's own name and a dot; for
						// "ns1.example.com" with host name "ns1" it is "example.com". When it
						// equals the domain, the name is a host of this domain whose records are
						// written with the hosts, so no glue line is added.
						hostNumber = 
								currentHost.substring((theHostItem.getHostName()).length() + 1, 
										currentHost.length());
						if (hostNumber.equals(domObject.getDomName())) {
							//
							// The name matches the domain, so don't print it.
							//
							writeIt = false;
						}
					}

					// An address of "-" means none is known, so no A line is written. A negative
					// TTL leaves out the TTL column.
					if (! theNsItem.getIpAddress().equals(DOMAIN_FILE_NO_ADDRESS) && writeIt) {
						if (ttlForEntry < 0) {
								dataLines.addElement(new StringBuffer(currentHost).append(".").
																		 append(" IN A   ").
																		 append(theNsItem.getIpAddress()).toString());
						} else {
								dataLines.addElement(new StringBuffer(currentHost).append(".").
																		 append("   ").
																		 append(ttlForEntry).append(" IN A   ").
																		 append(theNsItem.getIpAddress()).toString());
						}
					}
				}
        String[] theLines = new String[dataLines.size()];
        dataLines.copyInto(theLines);
        writeOutput(outFile, theLines);
	}

    /**
     * writeChildNameServers     * This is a method for writing out the child name servers for a domain.
     *
     * @param outFile output file to write to.
     * @param domObject DomainObject containing data for this domain.
     * @param mainConfig Main Configuration object with data.
     */
    private void writeChildNameServers(BufferedWriter outFile, PrimaryDomain domObject, 
																			ConfigurationManager mainConfig) {
        Vector dataLines = new Vector();

        //
        // Get the name servers.
        //
        Enumeration theNs = 
					domObject.getChildNameServers();

        if (theNs != null) {
            while (theNs.hasMoreElements()) {
                ChildNameServer tempNs = 
																								(ChildNameServer)theNs.
																								nextElement();
                int ttlForEntry = domObject.getNameServerTTL();
                if (ttlForEntry < 0) {
                    dataLines.addElement(new StringBuffer(tempNs.
																												getDomForNameServer()).
																				 append(".")
																				 .append("   IN NS   ").
																				 append(tempNs.getServerName()).
																				 append(".").toString());
                } else {
                    dataLines.addElement(new StringBuffer(tempNs.
																												getDomForNameServer()).
																				 append(".")
																				 .append("   ").append(ttlForEntry).
																				 append(" IN NS   ").append(tempNs.getServerName()).
																				 append(".").toString());
                }
                //
                // Add the glue record if it is not already there and 
								// the adress is not -.
                //
                String nsAddr = tempNs.getServerIPaddress();
                String nsName = tempNs.getServerName();
                HostOrAlias tempHostItem = 
																			(HostOrAlias)mainConfig.getAHost(nsName);
                // A glue A line is added only when the server name has no host in the
                // configuration and its address is not "-".
                if (tempHostItem == null && 
                    ! tempNs.getServerIPaddress().equals
										(DOMAIN_FILE_NO_ADDRESS)) {
                    //
                    // Write the A record.
                    //
                    if (ttlForEntry < 0) {
                        dataLines.addElement(new StringBuffer(nsName).append
																						 (".")
																						 .append(" IN A   ").
																						 append(nsAddr).
																						 toString());
                    } else {
                        dataLines.addElement(new StringBuffer(nsName).append
																						 (".")
																						 .append("   ").
                                             append(ttlForEntry).append(" IN A   ").
																						 append(nsAddr).
																						 toString());
                    }
                }
            }
            String[] holdIt = new String[dataLines.size()];
            dataLines.copyInto(holdIt);
            writeOutput(outFile, holdIt);
        }
    }

    /**
     * getNextHinfoString   * This is a method for getting the next HINFO string from the record being processed.
     * @param instr HINFO string to process.
     * @param theData StringBuffer to store the verbatim output.
     */
    private int getNextHinfoString(StringBuffer theData, String instr) {
        // Copies one HINFO field into theData and returns the index where the next field starts.
        // Quote characters are dropped, a space inside quotes is kept, and a backslash is kept
        // together with the character after it. Example: for "\"Intel PC\" UNIX", theData gets
        // "Intel PC" and 11 is returned. With no closing space the full length is returned.
        boolean exitLoop = false;
        boolean lastCharBackSlash = false;
        boolean inQuotedString = false;
        int strLoop;
        char[] strArr = instr.toCharArray();

        //
        // We may have an embedded quoted string.  Get it all.
        //
        for (strLoop = 0; ! exitLoop && strLoop < strArr.length; strLoop ++) {
            //
            // Check for a quoted string.
            //
            if (strArr[strLoop] == '"' && ! lastCharBackSlash) {
                //
                // This is a quoted string.  Turn on/off the flag.
                //
                if (! inQuotedString) {
                    inQuotedString = true;
                } else {
                    inQuotedString = false;
                }
            } else if (strArr[strLoop] == '\\') {
                //
                // Add the backslash and turn the flag on.
                //
                theData.append(strArr[strLoop]);
                lastCharBackSlash = true;
            } else if (lastCharBackSlash) {
                //
                // Add the character and turn off the flag.
                //
                lastCharBackSlash = false;
                theData.append(strArr[strLoop]);
            } else if (strArr[strLoop] == ' ') {
                if (! inQuotedString) {
                    //
                    // Not in a quoted string, so have the end of the entry.
                    //
                    exitLoop = true;
                } else {
                    //
                    // We are in a quoted string, so add this and keep going.
                    //
                    theData.append(strArr[strLoop]);
                }
            } else {
                //
                // This is a plain character, so add it to the string.
                //
                theData.append(strArr[strLoop]);
            }
        }
        // The loop increment runs once more after the terminating space, so the returned index
        // points just past that space.
        return strLoop;
    }

    /**
     * validateHINFOrecord provides a method to check if an HINFO record is valid or not. 
		 * If the item is valid, an object
     * containing the HINFO data is returned, otherwise null is 
     * returned.
     * @param instr HINFO string to process.
     */
    protected Platform validateHINFOrecord(String instr) {
        String cpu = null;
        String op = null;
        String extraData = null;
		StringBuffer tempString = new StringBuffer();
		String cpuVal;
		String opVal;

        //
        // Get the next string.
        //
        int nextPos = getNextHinfoString(tempString, instr);
		cpuVal = tempString.toString();
        extraData = instr.substring(nextPos).trim();
		tempString = new StringBuffer();

        //
        // Get the second entry.
        //
        nextPos = getNextHinfoString(tempString, extraData);
		opVal = tempString.toString();
        extraData = extraData.substring(nextPos).trim();

        // Exactly two fields are accepted: the second must be non-empty and nothing may follow it.
        // Each field must also come back unchanged from toEscapedString. Example: "\"Intel PC\"
        // UNIX" gives cpu "Intel PC" and OS "UNIX", while "PC UNIX extra" leaves "extra" behind
        // and null is returned.
        if (cpuVal != null && opVal != null && 
            ! opVal.equals("") && extraData.equals("")) {
            //
            // We have entries.
            //
            String cpuData = new DDNSStringTranslator(cpuVal).toEscapedString();
            if (cpuData.equals(cpuVal)) {
                String opData = new DDNSStringTranslator(opVal).toEscapedString();
                if (opData.equals(opVal)) {
                    // Return the valid data we found.
                    return new Platform(cpuVal, opVal);
                }
            }
        }

        //
        // We have come to the point that we can not parse this.
        //
        return null;
    }
}
