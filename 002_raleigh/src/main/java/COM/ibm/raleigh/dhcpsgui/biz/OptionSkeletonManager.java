package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.dhcpsgui.io.DHCPFile;
import COM.ibm.raleigh.dhcpsgui.io.NetworkHandler;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.EnumerationSorter;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;
import COM.ibm.raleigh.utilExt.SortedHashtable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observer;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Manages a set of instances of OptionSkeleton.
 *
 * Also is responsible for ensuring that each tag is unique.
 */

public class OptionSkeletonManager {
	
	private static String etcDir;
	
	private static SortedHashtable tableOfOptionSkeletons;	// All the options

	private static UserDefinedOptionsSkeletonFile userDefinedOptionSkeletonsFile;
		
	// The observer attached to each user defined option skeleton when it is created.
	private static Observer observer = null;

	private static TcpipLocale thisLocale = DHCPServerGUI.getDHCPLocale();
	private static ResourceBundle thisBundle;
	private static final String bundleName = "COM.ibm.raleigh.dhcpsgui.resource.DHCPOptionResources";
	
	private static final String ERROR_DUPLICATE = DHCPServerGUI.getResourceString("ERROR_DUPLICATE");
	
	// Tags that cannot be used for new options
	private static int[] reservedTags = {0, 52, 53, 54, 55, 56, 57, 60, 81, 255};

	private static SortedHashtable unusedOptions;
	private static SortedHashtable usedOptions;
	private static EnumerationSorter alphaSet;
	
	public  static void initialize(NetworkHandler nh, String dirName,
					boolean exceptionHandling)
	{
		if (!initialized) {
				
				// Create the RFC dhcp descriptions
			createTable();
				// go read in the user defined ones from the file
				// If the file does not exist then none have been created
				// so nothing is to be done.
			userDefinedOptionSkeletonsFile = new 
				UserDefinedOptionsSkeletonFile(dirName+DHCPServerGUI.theFileSeparator+
								 "dhcpext.cfg",
										exceptionHandling, nh);
				
			// Runs after createTable so that a user option reusing an RFC or reserved tag is
			// refused as a duplicate; the returned message is dropped.
			loadUserDefinedOptions();

			// Later calls do nothing, even with another directory or file.
			initialized = true;
		}
	}
	
	// Overloaded method taking a DHCPFile
	public  static void initialize(NetworkHandler nh, String dirName, DHCPFile configFile)
	{
		if (!initialized)
		{
				// Create the RFC dhcp descriptions
			createTable();
				// go read in the user defined ones from the file
				// If the file does not exist then none have been created
				// so nothing is to be done.
			userDefinedOptionSkeletonsFile = new 
				UserDefinedOptionsSkeletonFile(dirName+DHCPServerGUI.theFileSeparator+
								 "dhcpext.cfg",
										configFile, nh);
				
			loadUserDefinedOptions();
			
			initialized = true;

		}
	}
	
	// Just insure that saveUserDefinedSkeletons is called before program termination.
	public static void terminate() {
		// Needs a prior initialize, since the file object is created there.
		saveUserDefinedSkeletons();
	}
	

	private static void createTable() {
			// Declare the hash table of all possible codes/descriptions
			tableOfOptionSkeletons = new SortedHashtable(300);

			String kn; // keyname
			String t; // tag
			String s; // short descrip;
			String d; // long descrip
			String df; // data format
			String l; // label if needed
			String u; // user type

			// x only advances inside the body: by one after a complete option, or to the OPTxN
			// value when OPTxT is blank. Example: a blank OPT10T with OPT10N "12" skips tags 10
			// and 11. The N value must exceed x or the loop never ends.
			for (int x = 1; x < OptionSkeleton.maxOptionTagValue;) {
				
				
				// Get the option tag (if empty then skip to the tag given by the N entry)
				kn = "OPT"+x+"T";
				t = getResourceString(kn);
					if (t.trim().length() == 0) {
						kn = "OPT"+x+"N";
						t = getResourceString(kn);
						try {
							x = Integer.parseInt(t);
						} catch (NumberFormatException e) 
							{throw new ShouldNotOccurException("The value of OPT"+x+"N"+			" is invalid.  It must be an integer");}
						continue;
					}

				else {
					// Get the short description
					kn = "OPT"+x+"S";
					s = getResourceString(kn);
				

					// Get the long description
					kn = "OPT"+x+"D";
					d = getResourceString(kn);
					

					// Get the format 
					kn = "OPT"+x+"F";
					df = getResourceString(kn);
					// Boolean options become a two-value choice with file values 1 and 0, named by
					// the L label.
					if (df.equals(OptionSkeleton.FORMAT_BOOLEAN)) df = df+" $ 1 $ 0";
				
					kn = "OPT"+x+"L";
					l = getResourceString(kn);
										

					kn = "OPT"+x+"U";
					u = getResourceString(kn);
			
					createSkeleton(t,s,d, df, l, u);
					++x;
					
				}
			}
		}
		
		
	private static void loadUserDefinedOptions () {
		String t;
		if (userDefinedOptionSkeletonsFile.openForRead()) {
			
		// Each record is five attributes in the order tag, brief, long, format, label, matching
		// the T, S, D, F, L order written by saveUserDefinedSkeletons.
		try {
		while ((t=userDefinedOptionSkeletonsFile.readAttribute()) != null) {
			createSkeleton(t, 
					userDefinedOptionSkeletonsFile.readAttribute(), // brief
					userDefinedOptionSkeletonsFile.readAttribute(), // long
					userDefinedOptionSkeletonsFile.readAttribute(), // format
					userDefinedOptionSkeletonsFile.readAttribute()); // label
				}
		} finally {
			userDefinedOptionSkeletonsFile.close();
		}
		}
		else return;
	}
	
	private static Message createSkeleton(String t, String s, 
				String d, String df, String l, String u) {
			
		OptionSkeleton newOption = new OptionSkeleton(t, s, d, df, l, u);
		
		// Add to the lists
		return addOptionSkeleton(newOption);
	}

	public static Message createSkeleton(String t, String s, 
				String d, String df, String l) {
			
		OptionSkeleton newOption = new OptionSkeleton(t, s, d, df, l);
		
	
		// Add to the lists
		Message mesg = addOptionSkeleton(newOption);
		
		// Only an option that was actually added gets the observer. notifyObservers has effect
		// here because the constructor's setters already marked it changed.
		if (mesg == null && observer != null) {
			newOption.addObserver (observer);
			newOption.notifyObservers();
		}
		return mesg;
	}
	
	public static void addObserver (OptionSkeleton option) {	

		// setObserver must have been called first; Observable.addObserver throws
		// NullPointerException for a null observer.
		option.addObserver (observer);
	}
	
	private static void saveUserDefinedSkeletons() {
	
		OptionSkeleton skeleton;
		String t;
	
		if (userDefinedOptionSkeletonsFile.openForWrite()) {
			Enumeration e = getSkeletons();
			while (e.hasMoreElements()) {
				skeleton = (OptionSkeleton) e.nextElement();
				if (!skeleton.isRFC_architected()) {
					t = skeleton.getTag();

					// Keys are the tag plus a letter: tag "200" writes 200T, 200S, 200D, 200F and
					// 200L.
					userDefinedOptionSkeletonsFile.writeAttribute(t+
							"T",
								skeleton.getTag());
					userDefinedOptionSkeletonsFile.writeAttribute(t+
							"S",
								skeleton.getBriefDescription());				
					userDefinedOptionSkeletonsFile.writeAttribute(t+
							"D",
								skeleton.getLongDescription());
					userDefinedOptionSkeletonsFile.writeAttribute(t+
							"F",
								skeleton.getDatatypeWithValues());
					userDefinedOptionSkeletonsFile.writeAttribute(t+
							"L",
								skeleton.getDataLabel());
				}
			}
			userDefinedOptionSkeletonsFile.close();
		}
		return;
		
	}

	/*
	*	private method to obtain a locale specific string from the
	*	resource file
	*/
	private static String getResourceString (String key) {
		if (thisBundle == null) {
        		// Loaded once, on first use, for the locale current at that moment.
        		thisBundle = ResourceBundle.getBundle (bundleName, TcpipLocale.getLocale());
			if (thisBundle == null) throw new ShouldNotOccurException("The resource bundle for this locale cannot be found");
		}

		// Every key the loop asks for must exist in the bundle, even if blank. A missing key is
		// printed and ends in ShouldNotOccurException.
		try {
            		return thisBundle.getString (key);
		}
		catch (Exception e) {
			System.err.println ("OpSkel - getResourceString() for string "
						+ key 
						+ " -- exception is <" 
						+ e 
						+ ">");
            		throw new ShouldNotOccurException ();
		}

	}
	
		
//	 FUNCTION:	addOptionSkeleton
//	****************************************************************************
	/**
	*	Adds a new Option Skeleton to the table
	* 	@param OptionSkeleton - object to add to the Skeleton Table
	*	
	*	@returns a null or error Message
	**/

	private static Message addOptionSkeleton (OptionSkeleton option) {
		//now make sure that this tag isn't reserved or already defined
		//if it is, it is a duplicate and this option will fail
		String tag =  option.getTag();
		if ( isDefined(tag) ) {
			return new Message(ERROR_DUPLICATE);
		}

		// The tag here is the key for the table
		tableOfOptionSkeletons.put(tag , option);
  		// Every add rebuilds the used and unused lists from Configuration.currentConfiguration, so
  		// that must be set before initialize runs createTable.
  		sortUsed();
  		// The alphabetical sorter holds a snapshot; dropping it makes the next
  		// getOptionSkeletonsByAlphabet sort again.
  		alphaSet = null;	// Force reset of alpha set
		return null;
	}
	

//	 FUNCTION:	deleteOption 
//	****************************************************************************
	/**
	*	Deletes an option skeleton from the table and notifies its observers.
	*	
	*	@return	nothing -- success is assumed.
 	**/
	
	public static void deleteOptionSkeleton (OptionSkeleton skel) {
		String tag = skel.getTag();
		// Removal is by tag, so skel's tag must be in the table, otherwise option is null and the
		// next line throws. The stored object, not skel, is the one notified.
		OptionSkeleton option = (OptionSkeleton) tableOfOptionSkeletons.remove(tag);
		
		
  		// Observers hear of it only if a setter marked the option changed since its last
  		// notification.
  		option.notifyObservers();
		
		sortUsed();
		alphaSet = null;
	}
	
//	 FUNCTION:	getOptionSkeletonsByTag
//	****************************************************************************
	/**
	*	Method to return the table of OptionSkeleton's by tag
	* 	@returns an Enumeration of OptionSkeleton objects
	**/
	
	public static Enumeration getOptionSkeletonsByTag() {	
			return tableOfOptionSkeletons.elements(); 
	}//getOptionSkeletonsByTag

// FUNCTION:	getOptionSkeletonsByAlphabet
//	****************************************************************************
	/**
	*	Method to return the table of OptionSkeleton's as an Enumeration.
	* 	
	*	@return an Enumeration of OptionSkeleton objects
	**/

	public static Enumeration getOptionSkeletonsByAlphabet() { 
		if (alphaSet == null)  {
		// Every time a new option is added to the system or existing set, then
		// a new EnumerationSorter is required.
		
 			alphaSet = new EnumerationSorter(tableOfOptionSkeletons.elements());
		}
 		return alphaSet.elements();
	} 

// FUNCTION:	getUsedOptionSkeletons
//	****************************************************************************
	/**
	*	Method to return a table of the used OptionSkeleton's as an Enumeration.
	*	
	* 	@return an Enumeration of the OptionSkeleton's in the used list.
	**/
	
	public static Enumeration getUsedOptionSkeletons() {
			
		sortUsed();
		return usedOptions.elements();	
	}
// FUNCTION:	getUnusedOptionSkeletons
//	****************************************************************************
	/**
	*	Method to return a table of the unused OptionSkeleton's as an Enumeration.
	*	
	* 	@return an Enumeration of the OptionSkeleton's in the unused list.
	**/
	
	public static Enumeration getUnusedOptionSkeletons() {
		sortUsed();
		return unusedOptions.elements();	
	}
 //	 FUNCTION:	setOptionSkeletonUsed
//	****************************************************************************
	/**
	*	Moves an option from the unused to the used list and notifies
	*	its observers.
	**/
	
	public static void setOptionSkeletonUsed (String tag) {
		OptionSkeleton os = getOptionSkeleton(tag);
		unusedOptions.remove(tag);
		// sortUsed rebuilds both lists from the configuration, so this move lasts only until the
		// next sortUsed unless the configuration lists the tag. An unknown tag leaves os null and
		// fails at notifyObservers.
		usedOptions.put(tag, os);
		os.notifyObservers();	// Propagate this addition to the controls that will add a reference.
	}

	// Splits all options into the used and unused lists of the current configuration.
	public static void sortUsed () {
		usedOptions = new SortedHashtable();
		unusedOptions = new SortedHashtable();
		Enumeration tags = tableOfOptionSkeletons.keys();
		Hashtable used = Configuration.currentConfiguration.getUsedOptions();
		String ws;
		OptionSkeleton os;
		while (tags.hasMoreElements()) {
			ws = (String) tags.nextElement();
			os = (OptionSkeleton) tableOfOptionSkeletons.get(ws);
			if (used.containsKey(ws)) usedOptions.put(ws, os);
			else unusedOptions.put(ws, os);
		}
	}
	
	public static void setObserver (Observer observer) {
		OptionSkeletonManager.observer = observer;
	}
		
//	 FUNCTION:	getOptionSkeleton
//	****************************************************************************
	/**
	*	Method used to obtain a skeleton, given its tag
	*	
	*	@param String - tag of the OptionSkeleton to be looked up
	*	@return OptionSkeleton, or null if there is none
	**/
	public static OptionSkeleton getOptionSkeleton (String tag) {
		return (OptionSkeleton) tableOfOptionSkeletons.get(tag);
	}
	
	private static boolean isDefined(String tag) {
		// Tags must be decimal integers or parseInt throws NumberFormatException. Reserved tags
		// are compared as numbers but the table by the raw string, so "07" and "7" are different
		// keys.
		int i = Integer.parseInt(tag);
		for (int x=0;x<reservedTags.length;x++) {
			if (reservedTags[x] == i) return true;
		}
		return tableOfOptionSkeletons.containsKey(tag);
	}
	
	
	public static String getBriefDescription(String tag) {
		OptionSkeleton os = getOptionSkeleton(tag);
		if (os == null) return null;
		else return os.getBriefDescription();
	}
	
	public static String getLongDescription(String tag) {
		OptionSkeleton os = getOptionSkeleton(tag);
		if (os == null) return null;
		else return os.getLongDescription();
	}
	
	public static Vector getChoiceValues(String tag) {
		OptionSkeleton os = getOptionSkeleton(tag);
		if (os == null) return null;
		else return os.getChoiceValues();
		
	}
	
	public static String getDisplayableDatatype(String tag) {
		OptionSkeleton os = getOptionSkeleton(tag);
		if (os == null) return null;
		else return os.getDisplayableDatatype();
	}

	public static Integer getDataMinimum(String tag) {
		OptionSkeleton os = getOptionSkeleton(tag);
		if (os == null) return null;
		else return os.getDataMinimum();
	}

	public static Integer getDataMaximum(String tag) {
		OptionSkeleton os = getOptionSkeleton(tag);
		if (os == null) return null;
		else return os.getDataMaximum();
	}


	private static	boolean initialized=false;

	public static Enumeration getSkeletons() {
		return tableOfOptionSkeletons.elements();
	}
	
	/** 
	 * Buffers for backing up and restoring the user defined skeletons.
	 */
	private static Vector backupTable = new Vector(20);
	private static Vector deleteList =  new Vector(20);
	
	public static void backupSkeletons () {
		
		// Replaces any earlier backup and keeps only user defined options, as clones.
		backupTable.removeAllElements(); // For now this is ok.
		Enumeration e = getSkeletons();
		OptionSkeleton os;
		while (e.hasMoreElements()) {
			os = (OptionSkeleton) e.nextElement();
			if (!os.isRFC_architected()) backupTable.addElement(os.clone());
		}
	}
		
	
	public static void restoreSkeletons () {
		

		deleteList.removeAllElements(); // For now this is ok.
		Enumeration e = getSkeletons();
		OptionSkeleton os;
		
		// Collected first and removed afterwards so the table is not changed while getSkeletons()
		// is being enumerated.
		while (e.hasMoreElements()) {
			os = (OptionSkeleton) e.nextElement();
			if (!os.isRFC_architected()) deleteList.addElement(os);
		}
		for (e = deleteList.elements();e.hasMoreElements();) {
			tableOfOptionSkeletons.remove((((OptionSkeleton) e.nextElement()).getTag()));
		}
		
		// Now put them all back to where they were.
		for (e = backupTable.elements();e.hasMoreElements();) {
			os = (OptionSkeleton) e.nextElement();
			// The backup objects themselves go into the table, with no duplicate check, so later
			// edits change the backup too. Call backupSkeletons again if a later restore should
			// return to this state.
			tableOfOptionSkeletons.put(os.getTag(),os);
		}
		sortUsed();
		alphaSet = null;
		
	}
}
