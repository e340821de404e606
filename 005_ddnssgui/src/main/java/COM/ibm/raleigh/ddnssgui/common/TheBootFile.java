package COM.ibm.raleigh.ddnssgui.common;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads and writes the name server boot configuration file.
 */
public class TheBootFile extends DDNSfile {
    private static final String cStmt1 = "(c) Copyright Sample Vendor 1997. All rights reserved.\n";
    private static final String COMMENT_DELIMITER = ";" ;  // comment identifier in file
    private TraceClient theTrace;
	/**
	 * Filled by readFile and never cleared here, so a second read on the same object adds to the
	 * earlier lines.
	 */
	Vector errorLines = new Vector(); // list of invalid lines found in boot file
    /**
     * Set by readFile and writeFile. The BootFileEntry forms of makePrimaryBootFileEntry and
     * makeSecondaryBootFileEntry look domains up here, so one of those two methods must have run
     * first.
     */
    ConfigurationManager theMgr;

   /**
    * Constructs a TheBootFile object.
    * @param t - the trace client
    * @param theStrings - the i18n strings
    */
    public TheBootFile(TraceClient t, ResourceBundle theStrings) {
         super(theStrings);
  		 theTrace = t;
		 setTrace(theTrace , "TheBootFile" );		 
   }

  /**
   * Reads a boot file into the given configuration.
   *
   * @param fileName - the boot file to read
   * @param theMgr - the current configuration
   * @return success
   */  
    public boolean readFile(String fileName, ConfigurationManager theMgr) {
        this.theMgr = theMgr; 
		boolean bReturn = false; // assume failure
        String theLine;
        String theDirectory = null; // directory for boot filename
        NameServerObject theNS = new NameServerObject(theMgr.getETCpath()); // new name server object we are reading in
 
 		//	add the local host names and addresses
		try {
			// Each local address is recorded on the new name server before the file is opened. A
			// lookup failure ends the read with false, and the boot file is never opened.
			InetAddress[] theAddresses = InetAddress.getAllByName(InetAddress.getLocalHost().getHostAddress());
	 		for ( int k = 0; k < theAddresses.length; k++ ) {
				StringTokenizer st = new StringTokenizer ( theAddresses[k].getHostName() + "/" + theAddresses[k].getHostAddress(), "/");
				String theIPaddress = st.nextToken();
				String theHostName = st.nextToken();
				theNS.addFQName(theIPaddress, theHostName) ; // add FQ name
			}
		} catch (UnknownHostException UHE) {
			theTrace.traceTime("unknown host");
			return bReturn;		
		}  
	
        // A null reader means the file could not be opened. The method then returns false, and the
        // name server is not given to the manager.
        BufferedReader theInputFile = setInputFile(fileName);

        if (theInputFile != null) { // if file found

	    //******** start to parse the boot file ***********//
     
            theMgr.giveANameServer(theNS); // add the name server to the gui

			theNS.setBootFileName(DDNSUtility.stripFileName(fileName)); // set the bootfile name

            theLine = getNextLine(theInputFile); // get the next line      

            while (theLine != null) { 

                // Lines the writer produces itself are skipped and never stored: the comment block
                // line, a line whose first 20 characters are those of ";" plus FILE_HEADER, and empty lines.
                // Because they are not stored, writeFile writes a fresh header instead of copying
                // the old one. A file holding only such lines still reads as successful.
                if ((theLine.startsWith(";" + theStrings.getString("COMMENT_BLOCK_LINE")))  
                    || (theLine.regionMatches(0, ";" + theStrings.getString("FILE_HEADER"), 0, 20)) || (theLine.equals(""))) { // skip comments
                   bReturn = true; // mark as successful
                   theLine = getNextLine(theInputFile); // get next line
                } else {

		
					try {
						BootFileEntry theEntry = new BootFileEntry(theLine, theStrings); // create a new file entry for this line

						if (theEntry.getRecType().equals("PRI")) { // if primary server line
							// The first line for a domain wins. A later primary or secondary line
							// for a domain the manager already holds becomes an IGN entry.
							// getInvalidLines lists it, and it is written back, commented out,
							// only when errors are included.
							if (theMgr.getADomain(theEntry.getDomainName()) == null) {
								PrimaryDomain theDom = makeNewPrimaryDomain(theEntry, theDirectory);
								theMgr.giveADomain(theDom, "from file");                              
								theMgr.linkDomain(theDom, theNS, this);
                        
							} else {
								theEntry.setRecType("IGN"); // mark as ignored
								errorLines.addElement(";" + theStrings.getString("FILE_IGNORED") + theEntry.getRecordData());	
							}
						} else if (theEntry.getRecType().equals("SEC")) { // if secondary server line
                            if (theMgr.getADomain(theEntry.getDomainName()) == null) {
								SecondaryDomain theDom = makeNewSecondaryDomain(theEntry, theDirectory);
							    theMgr.giveADomain(theDom);                                     
								theMgr.linkDomain(theDom, theNS, this);
                            } else {
								theEntry.setRecType("IGN"); // mark as ignored
								errorLines.addElement(";" + theStrings.getString("FILE_IGNORED") + theEntry.getRecordData());	
                            }
                        
						} else if (theEntry.getRecType().equals("FOR")) { // if forwarders line
							readForwarders(theEntry, theNS);
                        
						} else if (theEntry.getRecType().equals("CAC")) { // if cache line
							readCache(theEntry, theNS, theDirectory);
                        
						} else if (theEntry.getRecType().equals("SLA")) { // if slave line
                            theNS.setSlaveNameServer(true); // make this a slave name server
                    
                        } else if (theEntry.getRecType().equals("DIR")) { // if directory line
							// A directory line affects only the primary, secondary and cache lines
							// after it, because theDirectory is read as each later line is
							// handled.
							theDirectory = theEntry.getPathName();
							
						} else if (theEntry.getRecType().equals("ERR")) { // if error line
							errorLines.addElement(";" + theStrings.getString("FILE_ERROR") + theEntry.getRecordData());
						
						} else if (theEntry.getRecType().equals("IGN")) { // if ignored line
							errorLines.addElement(";" + theStrings.getString("FILE_IGNORED") + theEntry.getRecordData());
						} 
							
						// Every entry is stored under its final record type, after a duplicate
						// domain has been relabelled IGN, and stays in file order. writeFile and
						// writeFileToDisplay replay the entries in that order.
						addToFile(theEntry.getRecType(), theEntry); // add to the parsed file data

					} catch (StringIndexOutOfBoundsException e) { // catch any array indexing errors
							theTrace.traceTime("TheBootFile", theStrings.getString("BOOT_FILE_ARRAY_ERROR") + fileName);
							closeInput();
							return bReturn; // boot file containes errors
					}

                    theLine = getNextLine(theInputFile); // get the next line
                    bReturn = true; // mark as successful
                }
            } // end parsing

            closeInput();

        } // end of if (theInputFile != null)    

        return bReturn;

    } // end of readFile method

   /**
    * Returns invalid lines found in the boot file.
    *
    * @return array of invalid lines in the boot file
    */  
	public String[] getInvalidLines() {

	    // Never returns an empty array. With no invalid lines, the single element is the
	    // BOOT_FILE_NO_ERROR text, so a length of 1 does not mean there is one error.
	    if (errorLines.isEmpty()) {
	    	String theLines[] = new String[1];
	    	theLines[0] = theStrings.getString("BOOT_FILE_NO_ERROR");
	    	return theLines;
	    } else {
			String theLines[] = new String[errorLines.size()];
			errorLines.copyInto(theLines);
			return theLines;
	    }
	} // end of getInvalidLines method

   /**
    * Writes a boot file.
    *
    * @param theMgr - the current configuration
    * @param theNS - the name server object being written to file
    * @param bIncludeErrors - true will include invalid lines found in the input file
    * @return success 
    */
    public boolean writeFile(ConfigurationManager theMgr, NameServerObject theNS, boolean bIncludeErrors) {
        this.theMgr = theMgr;  	
        int iCounter = 0;
        boolean bReturn = false; // assume failure
        boolean bSlave = false; // flag to indicate if we have written the slave file line yet
		boolean bForwarders = false; // flag to indicate if we have written the forwarders line yet
		boolean bCache = false; // flag to indicate if we have written the cache line yet

        BufferedWriter theOutputFile = setOutputFile(theNS.getBootFileName());

        if ( (theNS != null) && (theOutputFile != null) ) { // if file is open
	
			// write the header info to file
			writeOutput(theOutputFile, ";" + theStrings.getString("COMMENT_BLOCK_LINE")); // write comment block line to file
		 	// The header is stamped with the current date each time the file is written.
		 	Object theArgs[] = { new Date() }; // get todays date
	     	writeOutput(theOutputFile, ";" + MessageFormat.format(theStrings.getString("FILE_HEADER"), theArgs)); // write opening lines to file
			writeOutput(theOutputFile, ";" + theStrings.getString("COMMENT_BLOCK_LINE"));

			String theKeys[] = theFileData.getKeys(); // get the keys

			if (theKeys != null) { // if keys found
			    for (int i = 0; i < theKeys.length; i++) { // loop through the objects
					ParsedObject theObj = theFileData.get(i);
					String theName = theObj.getKey(); // get the key name

					// Record types not handled below, including DIR, produce no output. Domain and
					// cache file names read after a directory line already carry that directory,
					// so no directory line is needed.
					if (!theName.equals("PDOM") && !theName.equals("SDOM")) { // skip Domains

						if (theName.equals("CMT")) { // if comment
							writeOutput(theOutputFile, ((BootFileEntry)theObj.getValue()).getRecordData());
					 
						} else if (theName.equals("PRI")) { // if primary domain
							// A stored domain line is rebuilt from the manager's current domain
							// when there is one, so changes made in the gui reach the file.
							writeOutput(theOutputFile, makePrimaryBootFileEntry((BootFileEntry)theObj.getValue()));
                        
						} else if (theName.equals("SEC")) { // if secondary domain
							writeOutput(theOutputFile, makeSecondaryBootFileEntry((BootFileEntry)theObj.getValue()));

						} else if (theName.equals("SOR")) { // if sortlist line
							writeOutput(theOutputFile, ((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("INC")) { // if include line
							writeOutput(theOutputFile, ((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("STU")) { // if scavenging line
							writeOutput(theOutputFile, ((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("OPT")) { // if zeroavg line
							writeOutput(theOutputFile, ((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("LIM")) { // if limit line
							writeOutput(theOutputFile, ((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("XRF")) { // if xfer line
							writeOutput(theOutputFile, ((BootFileEntry)theObj.getValue()).getRecordData()); 
                        
                        } else if (theName.equals("BOG")) { // if bogus lines
                            writeOutput(theOutputFile, ((BootFileEntry)theObj.getValue()).getRecordData()); 
                            
                        } else if (theName.equals("CHE")) { // if check lines
                            writeOutput(theOutputFile, ((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("CAC")) { // if cache line
							writeOutput(theOutputFile, makeCacheBootFileEntry((BootFileEntry)theObj.getValue(), theNS));
							// These flags tell writeBootFileData which of the cache, forwarders
							// and slave lines came from stored records, so that none is written
							// twice.
							bCache = true;

						} else if (theName.equals("FOR")) { // if forwarders line
							String theLine =  makeForwardersBootFileEntry((BootFileEntry)theObj.getValue(), theNS);
							if (theLine != null) {
								writeOutput(theOutputFile, theLine);
							}
							// This is set even when no line was written, so no forwarders line is
							// appended at the end either.
							bForwarders = true;

						} else if (theName.equals("SLA")) { // if slave line
							writeOutput(theOutputFile, makeSlaveBootFileEntry((BootFileEntry)theObj.getValue(), theNS));
							bSlave = true;
							 
						} else if ((theName.equals("ERR") || theName.equals("IGN")) && (bIncludeErrors)){ // if error line
							writeOutput(theOutputFile, makeErrBootFileEntry((BootFileEntry)theObj.getValue()));
					  	} 
                         
					} else { // if domain object
		    				// PDOM and SDOM entries hold only a domain name. The current domain is
		    				// fetched from the manager, and nothing is written if the manager no
		    				// longer has it.
		    				DomainObject theDom = theMgr.getADomain((String)theObj.getValue()); // get the domain object
		    				if (theDom != null) {
								if (theDom instanceof PrimaryDomain) { 
									writeOutput(theOutputFile, makePrimaryBootFileEntry((PrimaryDomain)theDom));
								} else if (theDom instanceof SecondaryDomain) {
									writeOutput(theOutputFile, makeSecondaryBootFileEntry((SecondaryDomain)theDom));
                        		}
							}
					} // end of handling objects
					
				} // end of handling keys

				// The generated cache, forwarders and slave lines come after every stored record.
				writeBootFileData(theNS, theOutputFile, bForwarders, bSlave, bCache);

				closeOutput();

			} else { // if keys not found
				writeBootFileData(theNS, theOutputFile, bForwarders, bSlave, bCache);
				closeOutput(); // close the output file
			}
			bReturn = true; // mark as successful
		} else {
			theTrace.traceTime("TheBootFile", theStrings.getString("BOOT_FILE_NS_NOT_FOUND_ERROR"));
		}

        return bReturn;
    } // end of writeFile method

   /**
    * Writes a boot file to the display
    *
    * @param theMgr - the current configuration
    * @param theNS - the name server object being written to file
    * @return array containing the contents of the boot file
    */
	public String[] writeFileToDisplay(ConfigurationManager theMgr, NameServerObject theNS) {
        int iCounter = 0;
        boolean bSlave = false; // flag to indicate if we have written the slave file line yet
		boolean bForwarders = false; // flag to indicate if we have written the forwarders line yet
		boolean bCache = false; // flag to indicate if we have written the cache line yet
		Vector theVec = new Vector(); // new display vector
		String[] theLines = null;
        String[] theBootData = null; // boot file data

        // Without a name server the result is null.
        if (theNS != null) { // if name server given
		
			String theKeys[] = theFileData.getKeys(); // get the keys

			if (theKeys == null) {
				// With nothing stored, the result is only the generated cache, forwarders and
				// slave lines, or null if none applies.
				theBootData = getBootFileData(theNS, false, false, false);
				return theBootData;
			} else {
					
			    for (int i = 0; i < theKeys.length; i++) { // loop through the objects
					ParsedObject theObj = theFileData.get(i);
					String theName = theObj.getKey(); // get the key name

					// Unlike writeFile, the display leaves out the header, comment records and
					// error or ignored lines.
					if (!theName.equals("PDOM") && !theName.equals("SDOM")) { // skip Domains

						if (theName.equals("PRI")) { // if primary domain
							theVec.addElement(makePrimaryBootFileEntry((BootFileEntry)theObj.getValue()));
                        
						} else if (theName.equals("SEC")) { // if secondary domain
							theVec.addElement(makeSecondaryBootFileEntry((BootFileEntry)theObj.getValue()));

						} else if (theName.equals("CAC")) { // if cache line
							theVec.addElement(makeCacheBootFileEntry((BootFileEntry)theObj.getValue(), theNS));
							bCache = true;

						} else if (theName.equals("FOR")) { // if forwarders line
							String theLine =  makeForwardersBootFileEntry((BootFileEntry)theObj.getValue(), theNS);
							if (theLine != null) {
								theVec.addElement(theLine);
							}
							bForwarders = true;

						} else if (theName.equals("SLA")) { // if slave line
							theVec.addElement(makeSlaveBootFileEntry((BootFileEntry)theObj.getValue(), theNS));
							bSlave = true;
							 
						} else if (theName.equals("SOR")) { // if sortlist line
							theVec.addElement(((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("INC")) { // if include line
							theVec.addElement(((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("STU")) { // if scavenging line
							theVec.addElement(((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("OPT")) { // if zeroavg line
							theVec.addElement(((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("LIM")) { // if limit line
							theVec.addElement(((BootFileEntry)theObj.getValue()).getRecordData());

						} else if (theName.equals("XRF")) { // if xfer line
							theVec.addElement(((BootFileEntry)theObj.getValue()).getRecordData()); 
                        
                        } else if (theName.equals("BOG")) { // if bogus lines
                            theVec.addElement(((BootFileEntry)theObj.getValue()).getRecordData()); 
                            
                        } else if (theName.equals("CHE")) { // if check lines
                            theVec.addElement(((BootFileEntry)theObj.getValue()).getRecordData());
                        } 
					} else { // if domain object
		    			DomainObject theDom = theMgr.getADomain((String)theObj.getValue()); // get the domain object
		    			if (theDom != null) {
							if (theDom instanceof PrimaryDomain) { 
								theVec.addElement(makePrimaryBootFileEntry((PrimaryDomain)theDom));
							} else if (theDom instanceof SecondaryDomain) {
								theVec.addElement(makeSecondaryBootFileEntry((SecondaryDomain)theDom));
                        	}
						}
					} // end of handling objects				
				} // end of handling keys

				// now get missing boot file params

			  	theBootData = getBootFileData(theNS, bForwarders, bSlave, bCache);

  				int iSize = theVec.size();
              
              	if (theBootData != null) {
				 	iSize += theBootData.length;
				}
              
              	// Stored lines come first, then the generated ones. For example, 3 stored lines
              	// and 2 generated lines give an array of 5, with the generated lines at indices 3
              	// and 4.
              	theLines = new String[iSize];
              
              	// append defaults to the display vector
			    theVec.copyInto(theLines);           
              	int j = 0;
			    for (int i = theVec.size(); i < iSize; i++) {
			       theLines[i] = theBootData[j++];
			    }
  				return theLines;
			}
		} 
		return theLines;
	} // end of writeFileToDisplay method

  /**
   * Constructs a primary domain from a boot file entry.
   *
   * @param theEntry - the BootFileEntry object with the primary domain
   * @param theDirectory - the directory for the primary domain data file
   * @return PrimaryDomain
   */  
    private PrimaryDomain makeNewPrimaryDomain(BootFileEntry theEntry, String theDirectory) {
        PrimaryDomain theDom = new PrimaryDomain();
        theDom.setDomName(theEntry.getDomainName());
        if (theDirectory != null) {
			// The data file name from the entry is joined to the stripped directory with the
			// platform separator.
			theDom.setDataFileName(DDNSUtility.stripFileName(theDirectory) + File.separator + theEntry.getFileName());
        } else {
			theDom.setDataFileName(theEntry.getFileName());
		}
        // A dynamic domain is either presecured or secured. Any other domain is made static.
        if (theEntry.isDomainDynamic()) {
            theDom.makeDynamic();
            if (theEntry.isDomainPresecured()) {
                theDom.setPresecured();
            } else {
                theDom.setSecured();
            }
        } else {
            theDom.makeStatic();
        }
        return theDom; 	
    } // end of makeNewPrimaryDomain method

  /**
   * Constructs a secondary domain from a boot file entry.
   *
   * @param theEntry - the BootFileEntry object with the secondary domain
   * @param theDirectory - the directory for the secondary domain data file
   * @return SecondaryDomain
   */  
    public SecondaryDomain makeNewSecondaryDomain(BootFileEntry theEntry, String theDirectory) {	
        SecondaryDomain theDom = new SecondaryDomain();
        theDom.setDomName(theEntry.getDomainName());
        String theLines[] = theEntry.getDataList();
        // Master servers are set only when the line listed some.
        if (theLines != null) {
            theDom.setMasterServersforDomain(theLines);
        }
        if (theDirectory != null) {
			theDom.setDataFileName(DDNSUtility.stripFileName(theDirectory) + File.separator + theEntry.getFileName());
        } else {
			theDom.setDataFileName(theEntry.getFileName());
		}
        return theDom;        
    } // end of makeNewSecondaryDomain method

   /**
    * Writes unavailable boot file parameters to the boot file.
    *
    * @param theNS - the name server object being written to file
    * @param theOutputFile - the boot file buffer
    */  
	public void writeBootFileData(NameServerObject theNS, BufferedWriter theOutputFile, boolean bForwarders, boolean bSlave, boolean bCache ) {
    	String theLines[] = null;

	  	theLines = getBootFileData(theNS, bForwarders, bSlave, bCache);
	  	
	  	if (theLines != null) {
	       for (int k = 0; k < theLines.length; k++) { // loop through all the lines
	          writeOutput(theOutputFile, theLines[k]);
	       }
	    }
	} // end of writeBootFileData method

   /**
    * Returns unavailable boot file parameters.
    *
    * @param theNS - the name server object being written to file
    * @return array of unavailable boot file parameters
    */  
	public String[] getBootFileData(NameServerObject theNS, boolean bForwarders, boolean bSlave, boolean bCache ) {
	  	Vector theNSdata = new Vector(); // vector for name server file data
        String theForwarders = null; // string for forwarders line
        String theLines[] = null; // array for forwarders IP addresses
        
		// When no cache line was stored, one is always generated, so the output always has a cache
		// line.
		if (!bCache) {
			theNSdata.addElement(new String("cache . " + DDNSUtility.padFileName(theNS.getCacheFileName())));
		}
        
		if (!bForwarders) {
            theLines = theNS.getForwardIp();

            // An empty or missing forwarders list produces no line.
            if ((theLines != null) && (theLines.length > 0)) {
                StringBuffer theLine = new StringBuffer("forwarders ");
                for (int k = 0; k < theLines.length; k++) {
                    theLine.append(theLines[k] + " ");
                }
                theNSdata.addElement(theLine.toString());
            }
        }
        
		if ((!bSlave) && (theNS.getSlaveNameServer() == true)) {
			theNSdata.addElement("slave");
		}

        // Returns null rather than an empty array when nothing is missing, and callers test for
        // null.
        if (theNSdata.isEmpty()) {
        	return null;
        } else {
        	String[] theStrings = new String[theNSdata.size()];
        	theNSdata.copyInto (theStrings);
        	return theStrings;
        }
	} // end of getBootFileData
 
   /**
    * Constructs a primary domain boot file entry
    *
    * @param theDom - the PrimaryDomain object
    * @return String replresentation of the boot file entry
    */  
    public String makePrimaryBootFileEntry(PrimaryDomain theDom) {
        // Layout is "primary", three spaces, the domain name, a space and the padded data file
        // name, then the dynamic option after two spaces and at most one comment.
        StringBuffer theLine = new StringBuffer("primary   " + theDom.getDomName() + " " + DDNSUtility.padFileName(theDom.getDataFileName()));
         
        if (theDom.isDynamic()) {
            if (theDom.isPresecured()) {
                theLine.append("  " + "dynamic presecured");
            } else {
                theLine.append("  " + "dynamic secured");
            }
        }
        
        String[] theComments = theDom.getBootComments();
        
        if (theComments != null) {
                // Only the first boot comment is kept, and any further ones are dropped.
                theLine.append(" " + theComments[0]); // we are only expecting one comment line for now
        }
         
    return theLine.toString();
    } // end of makePrimaryBootFileEntry method

   /**
    * Constructs a primary domain boot file entry
    *
    * @param theEntry - the BootFileEntry object representing the primary domain
    * @return String replresentation of the boot file entry
    */  
    public String makePrimaryBootFileEntry(BootFileEntry theEntry) {
		// The manager's copy takes precedence over the parsed entry. If the domain is now
		// secondary there, a secondary line is produced instead. Any domain that is not a
		// PrimaryDomain is treated as a SecondaryDomain.
		DomainObject theDom = theMgr.getADomain(theEntry.getDomainName()); // check if we have this domain in the gui
		if (theDom != null) {
    		if (theDom instanceof PrimaryDomain) {
				return makePrimaryBootFileEntry((PrimaryDomain)theDom); 
    		} else {
				return makeSecondaryBootFileEntry((SecondaryDomain)theDom); 
		   }
		}
	
		// build the line from the entry
        StringBuffer theLine = new StringBuffer("primary   " + theEntry.getDomainName()+ " " + DDNSUtility.padFileName(theEntry.getFileName()));
         
        if (theEntry.isDomainDynamic()) {
            if (theEntry.isDomainPresecured()) {
                theLine.append("  " + "dynamic presecured");
            } else {
                theLine.append("  " + "dynamic secured");
            }
        }
        
        String[] theComments = theEntry.getComments(); 
        
        if (theComments != null) {
                theLine.append(" " + theComments[0]); // we are only expecting one comment line for now
        }
         
    return theLine.toString();
    } // end of makePrimaryBootFileEntry method

   /**
    * Constructs a invalid line from a boot file entry
    *
    * @param theEntry - the BootFileEntry object representing the invalid line
    * @return String replresentation of the invalid line
    */  
	public String makeErrBootFileEntry(BootFileEntry theEntry) {

		StringBuffer theLine = null;
		// Any record type other than IGN is labelled as an error.
		if (theEntry.getRecType().equals("IGN")) { // if ignored line
			theLine = new StringBuffer(";" + theStrings.getString("FILE_IGNORED") + theEntry.getRecordData() );
		} else {
			theLine = new StringBuffer(";" + theStrings.getString("FILE_ERROR") + theEntry.getRecordData() );
		}
		return theLine.toString();
	} // end of makeErrBootFileEntry

   /**
    * Constructs a secondary domain boot file entry
    *
    * @param theDom - the SecondaryDomain object
    * @return String replresentation of the boot file entry
    */  
    public String makeSecondaryBootFileEntry(SecondaryDomain theDom) {
        // Master server addresses go between the domain name and the data file name, each followed
        // by a space.
        StringBuffer theLine = new StringBuffer("secondary " + theDom.getDomName() + " ");
 
        if (theDom.areMasterServers()) {
            String theLines[] = theDom.getMasterServersforDomain();
            for (int k = 0; k < theLines.length; k++) {// for all lines
                theLine.append(theLines[k] + " ");
            }
        }
 
        theLine.append(DDNSUtility.padFileName(theDom.getDataFileName()));

        String[] theComments = theDom.getBootComments();
        
        if (theComments != null) {
                theLine.append(" " + theComments[0]); // we are only expecting one comment line for now
        }
         
    return theLine.toString();
    } // end of makeSecondaryBootFileEntry method

   /**
    * Constructs a secondary domain boot file entry
    *
    * @param theEntry - the BootFileEntry object representing the secondary domain
    * @return String replresentation of the boot file entry
    */  
    public String makeSecondaryBootFileEntry(BootFileEntry theEntry) {
		// Same precedence as the primary form, so a domain whose type changed is written with its
		// new type.
		DomainObject theDom = theMgr.getADomain(theEntry.getDomainName()); // check if we have this domain in the gui
		if (theDom != null) {
    		if (theDom instanceof PrimaryDomain) {
				return makePrimaryBootFileEntry((PrimaryDomain)theDom); 
    		} else {
				return makeSecondaryBootFileEntry((SecondaryDomain)theDom); 
		   }
		}

		// build the line from the entry
    	StringBuffer theLine = new StringBuffer("secondary " + theEntry.getDomainName() + " ");
 
        String theLines[] = theEntry.getDataList();
        if (theLines != null) {
            for (int k = 0; k < theLines.length; k++) {// for all lines
                theLine.append(theLines[k] + " ");
            }
        }
        theLine.append(DDNSUtility.padFileName(theEntry.getFileName()));

        String[] theComments = theEntry.getComments();
         
        if (theComments != null) {
                theLine.append(" " + theComments[0]); // we are only expecting one comment line for now
        }
         
    return theLine.toString();
    } // end of makeSecondaryBootFileEntry method

   /**
    * Constructs a cache line boot file entry
    *
    * @param theEntry - the BootFileEntry object representing the cache file
    * @param theNS - the current name server object
    * @return String replresentation of the boot file entry
    */  
	public String makeCacheBootFileEntry(BootFileEntry theEntry, NameServerObject theNS) {
		// The file name comes from the name server, not the entry, so a cache file changed in the
		// gui is what gets written. Only the entry's comment is kept.
		StringBuffer theLine = new StringBuffer("cache . " + DDNSUtility.padFileName(theNS.getCacheFileName()));
		String[] theComments = theEntry.getComments();
        
		 if (theComments != null) {
				theLine.append(" " + theComments[0]); // we are only expecting one comment line for now
		 }
          
		return theLine.toString();
	} // end of makeCacheBootFileEntry method

   /**
    * Constructs a slave line boot file entry
    *
    * @param theEntry - the boot file entry for this domain
    * @param theNS - the current NS object for this domain
    * @return String replresentation of the boot file entry
    */  
	public String makeSlaveBootFileEntry(BootFileEntry theEntry, NameServerObject theNS) {

      // Returns null when the name server is not a slave, so a stored slave line is not carried
      // over.
      if (theNS.getSlaveNameServer()) {
        StringBuffer theLine = new StringBuffer("slave");          
		String[] theComments = theEntry.getComments();
         
        if (theComments != null) {
                theLine.append(" " + theComments[0]); // we are only expecting one comment line for now
        }
          
		return theLine.toString();
      } 
      
      return null;
	} // end of makeSlaveBootFileEntry method

   /**
    * Constructs a forwarders line boot file entry
    *
    * @param theEntry - the boot file entry for this domain
    * @param theNS - the current NS object for this domain
    * @return String replresentation of the boot file entry
    */  
	public String makeForwardersBootFileEntry(BootFileEntry theEntry, NameServerObject theNS) {
		StringBuffer theLine = new StringBuffer("forwarders ");
		String[] theForwarders = theNS.getForwardIp();
		// Only a null list gives null. An empty array still yields the bare "forwarders " keyword.
		if (theForwarders == null) { // if no forwarders
			return null; // return
		}
          
		for (int i=0; i < theForwarders.length; i++) { // loop through the forwarders
			theLine.append(theForwarders[i] + " "); // add the forwarder
		}

		String[] theComments = theEntry.getComments();
        
		 if (theComments != null) {
				theLine.append(" " + theComments[0]); // we are only expecting one comment line for now
		 }

		return theLine.toString();
	} // end of makeForwardersBootFileEntry method

   /**
    * Sets the name servers FORWARDERS field
    *
    * @param theEntry - the boot file entry for this domain
    * @param theNS - the current NS object for this domain
    */  
	public void readForwarders(BootFileEntry theEntry, NameServerObject theNS) {
		String theLines[] = theEntry.getDataList(); // get list of forwarders
		// A forwarders line with no addresses leaves the earlier forwarders in place.
		if (theLines != null) { // if forwarders were found
			theNS.setForwardIp(theLines); // set this as forwarder field
		}
	} // end of readForwarders method

   /**
    * Sets the name servers CACHE field
    *
    * @param theEntry - the boot file entry for this domain
    * @param theNS - the current NS object for this domain
    * @param theDirectory - the directory name 
    */  
	public void readCache(BootFileEntry theEntry, NameServerObject theNS, String theDirectory) {
		if (theDirectory != null) {
			// The directory and the file name are joined before stripFileName is applied to the
			// whole path.
			theNS.setCacheFileName(DDNSUtility.stripFileName(theDirectory + File.separator + theEntry.getFileName()));
		} else {
			theNS.setCacheFileName(DDNSUtility.stripFileName(theEntry.getFileName()));
		}
	} // end of readCache

   /**
    * Removes a domain object from the list of parsed objects
    *
    * @param theName - name of the domain to remove
    */  
    public void removeDomainFromFile(String theName) {
		Enumeration elements = theFileData.elements();
		boolean bFound = false;
		ParsedObject theObj = null;
      // Stops at the first match, so only one entry is removed even if a domain appears more than
      // once. Names are compared ignoring case, and no match leaves the data unchanged.
      while (elements.hasMoreElements() && (bFound == false)) {
			ParsedObject zOb = (ParsedObject)elements.nextElement();
         if (((zOb.getKey().equals("PDOM")) || (zOb.getKey().equals("SDOM"))) && (theName.equalsIgnoreCase((String)zOb.getValue()))) {
			  bFound = true; // match on dom key
			  theObj = zOb;
         }
			
			if (((zOb.getKey().equals("PRI")) || (zOb.getKey().equals("SEC"))) && (theName.equalsIgnoreCase(((BootFileEntry)zOb.getValue()).getDomainName()))) {
				bFound = true; // match on dom key
			  	theObj = zOb;
			}
		} // end of elements.HasMoreElements()

		if (bFound) { // if domain found
			theFileData.removeElement(theObj); // remove it

		} // if bFound

    } // end of removeDomainFromFile method
 
} // end of TheBootFile Class
