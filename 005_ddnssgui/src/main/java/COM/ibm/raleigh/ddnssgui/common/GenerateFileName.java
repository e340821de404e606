package COM.ibm.raleigh.ddnssgui.common;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/** 
 * This class is used to generate unique file names for the DNS Data files.
 *<P>
 *<PRE>
 * To use just create a variable of this GenerateFileName.  After creating the variable
 * call the following method with the directory where DNS data files are to be placed.
 *
 *      - setDefaultDirectory()
 * 
 * After specifying the file path, call one of the following methods
 * to obtain a file name for each DNS Data file.
 *
 *      - getDomFileName()
 *      - getReverseFileName()
 *      - getStaticFileName()
 * 
 * A file name is considered available if no file of that name exists in the
 * directory and no domain known to the ConfigurationManager uses it.
 *
 *</PRE>
 */

public class GenerateFileName {

	private static final
	String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * Counters are static, so every instance shares one sequence per suffix whatever its
	 * directory. They start at 0, so the first name tried is dnsf0000.
	 */
	protected static int	lastDomFile;
	protected static int	lastRevFile;
	protected static int	lastStaticFile;

	protected static	String filePrefix = new String("dnsf");
	protected static	String domFilePostfix = new String(".dom");
	protected static	String revFilePostfix = new String(".rev");
	protected static	String staFilePostfix = new String(".sta");
				
	protected	String  defaultDirectory;
	protected	ConfigurationManager theMgr;

/**
 * Constructor
 *
 * @param s -- default directory to place database files in.
 */

	public GenerateFileName(String s, ConfigurationManager m) {
		// If s is null, defaultDirectory stays unset until setDefaultDirectory is called.
		if (s != null)
			defaultDirectory = new String(s);

		theMgr = m;
	}

/**
 * Sets the default user directory for placing database files
 *
 */

	public void setDefaultDirectory(String s) {
		defaultDirectory = new String(s);
	}

/**
 * Method returns a non-existing, non-reserved file name of the form dnsf????.dom
 *
 * File names are maintained internally in the following ordered fashion.
 *    - lastDomFile - holds the next file number to try.
 * 
 */
public String getDomFileName() {
	String 	s = null;
	String	s2;

	/* just return the next file name if it is available
	 */
	if (lastDomFile < 9999) {
		// The fast path tries only the current number, and stops below 9999 so names keep four
		// digits.
		s = concatFileName(lastDomFile, domFilePostfix);
		// The used-name list is rebuilt on every check, so domains added since the last call are
		// counted.
		if (isAvailable(s, getListOfUsedNames())) {
			lastDomFile++;
			s2 = new String(defaultDirectory +File.separator +s);
			return s2;
		}
	}

	/*	otherwise search the following numbers for a file name that does not
	 *	exist and is not used by a domain.
	 */
	s = findAvailableFileName(lastDomFile, domFilePostfix);
	if (s == null)
		return null;
	// The counter moves past the number that was found, so the next call starts after it.
	lastDomFile = Integer.parseInt(s.substring(filePrefix.length(), s.length() - domFilePostfix.length())) + 1;
	s2 = new String(defaultDirectory +File.separator +s);
	return s2;
}

/**
 * Method returns a non-existing, non-reserved file name of the form dnsf????.rev
 *
 * File names are maintained internally in the following ordered fashion.
 *    - lastRevFile - holds the next file number to try.
 * 
 */
public String getReverseFileName() {
	String 	s = null;
	String	s2;

	/* just return the next file name if it is available
	 */
	if (lastRevFile < 9999) {
		s = concatFileName(lastRevFile, revFilePostfix);
		if (isAvailable(s, getListOfUsedNames())) {
			lastRevFile++;
			s2 = new String(defaultDirectory +File.separator +s);
			return s2;
		}
	}

	/*	otherwise search the following numbers for a file name that does not
	 *	exist and is not used by a domain.
	 */
	s = findAvailableFileName(lastRevFile, revFilePostfix);
	lastRevFile++;
	s2 = new String(defaultDirectory +File.separator +s);
	return s2;
}


/**
 * Method returns a non-existing, non-reserved file name of the form dnsf????.sta
 *
 * File names are maintained internally in the following ordered fashion.
 *    - lastStaticFile - holds the next file number to try.
 * 
 */
public String getStaticFileName() {
	String 	s = null;
	String	s2; 

	/* just return the next file name if it is available
	 */
	if (lastStaticFile < 9999) {
		s = concatFileName(lastStaticFile, staFilePostfix);
		if (isAvailable(s, getListOfUsedNames())) {
			lastStaticFile++;
			s2 = new String(defaultDirectory +File.separator +s);
			return s2;
		}
	}

	/*	otherwise search the following numbers for a file name that does not
	 *	exist and is not used by a domain.
	 */
	s = findAvailableFileName(lastStaticFile, staFilePostfix);
	if (s == null)
		lastStaticFile++;
	else
		lastStaticFile = Integer.parseInt(s.substring(filePrefix.length(), s.length() - staFilePostfix.length())) + 1;
	s2 = new String(defaultDirectory +File.separator +s);
	return s2;
}

/**
 * A utility method to generate array of strings containing all of the files in use
 */
private String[] getListOfUsedNames(){
	// Each domain gives its data file name, and a PrimaryDomain also gives its static file name.
	// All suffixes share this one list.
	Enumeration e = theMgr.getAllDomains();
	DomainObject  nextDom;
	Vector v = new Vector();

	while (e.hasMoreElements()){
		nextDom = (DomainObject)e.nextElement();

		v.addElement(nextDom.getDataFileName());
		if (nextDom instanceof PrimaryDomain){
			v.addElement(((PrimaryDomain)nextDom).getStaticFileName());
		}
	}

	String[] s = new String[v.size()];
	v.copyInto(s);
	return s;
}


/**
 * Takes the number and returns the file names
 */
private String concatFileName(int number, String postfix){

	// Zero-pads to four digits: 7 -> dnsf0007.dom, 42 -> dnsf0042.dom, 123 -> dnsf0123.dom. From
	// 1000 upward the number is used as is.
	if (number < 10){
		return new String(filePrefix +"000" +number +postfix);
	}
	else if ((number < 100) && (number > 9)) {
		return new String(filePrefix +"00" +number +postfix);
	}	
	else if ((number < 1000) && (number > 99)) {
		return new String(filePrefix +"0" +number +postfix);
	}
	else {
		return new String(filePrefix +number +postfix);
	}
}


/**
 * Check the availability of a particular file name
 *
 * @param S -- the string containing the file name
 * @param usedFname -- array of used strings
 * 
 *  @return true if available , false if not
 */
private boolean isAvailable(String s, String[] usedFname){
		
	String s2;
	boolean found = false;

	// Used names are compared as full paths built the same way, ignoring case. A name stored in a
	// different path form will not match.
	s2 = new String(defaultDirectory +File.separator +s);
	for (int j=0; j<usedFname.length; j++){
		if ( s2.equalsIgnoreCase(usedFname[j])){
			found = true;
		}
	}
	// The disk is checked only when no domain claims the name, so a reserved name is refused even
	// if no file exists yet.
	if ( found == false){
		File   aFile = new File(defaultDirectory, s);

		if (aFile.exists()){
			/* If the file exists there is no point in going further :-(
			 */
			return false;
		}
		else {
			// the file is not is use... yet!
			return true;
		}
	}
	return false;
}	


/**
 * Runs through the file names trying to come up with a one that is not a
 * file that exists and is not already being used.
 *
 * @param  startNum -- place to start loop
 * @param postfix of sought file
 * @return available file name or null
 */
private String findAvailableFileName(int startNum, String postfix){
	int ending = startNum;
	String s;

	// Starts one past startNum, since the caller has already tried that number. Returns null when
	// every number up to 9998 is taken.
	for (int i=startNum+1; (i < 9999) && (i != ending); i++){
		s = concatFileName(i, postfix);
		if (isAvailable(s, getListOfUsedNames())){
			return	s;
		}
	}

	return null;
}

	
}
