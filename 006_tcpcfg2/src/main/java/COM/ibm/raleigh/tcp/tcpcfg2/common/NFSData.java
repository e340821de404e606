package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;
import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds the NFS export list as NFSDirEntry objects plus an enabled flag. It converts that data to
 * and from the Bno...Eno text stream. A saved copy of the list backs commit and deCommit.
 */
public class NFSData extends NotebookData {

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All" + " rights reserved.\n";

	// The begin and end tag for the class which indicate
	// the boundary of this class.
	// These variables are public so that ajacent class
	// can get its value
	public static final String BNO_tag = new String("Bno");
	public static final String ENO_tag = new String("Eno");

	// An object identifier string for this class
	public static final String DATA_ID = new String("NFSDATA");

	// Request identifier for saving the NFS data
	public static final String SAVE_ID = new String("SAVE_NFS_DATA");

	// Request identifier for loading the NFS data
	public static final String LOAD_ID = new String("LOAD_NFS_DATA");

	// Tags that are used by this class
	// Tag used for NFS Dir Entry updated status
	private static final String myUpdatedState_tag = new String("updated_yn");

	// Tag used for NFS Dir Entry list count
	private static final String myNFSDirEntryCount_tag = new String("Ncnt");

	// Tag used for an NFS Dir Entry in list
	private static final String myNFSDir_tag = new String("EMBEDDED_BND_BELONGS_TO_BNO");

	// Tag used for NFS enabled state
	private static final String myEnabledState_tag = new String("Est_yn");

	// The global Variables used by this class
	// A List of NFS Directory Entry objects
	private Vector myNFSDirEntryList;

	// A List of saved NFS Directory Entry objects
	private Vector mySavedNFSDirEntryList;

	// The number of NFS Directory Entry objects
	private int myNFSDirEntryCount;

	// Used to tell if NFS is on (true)
	// or off (false)
	private boolean myEnabledState = false;

	// The path of the etc directory
	private String myEtcPath;

	// For native data
	private NativeData myNativeData;

	// Error list controller used for displaying error messages
	ErrorListController myErrorListController;

	// The resource bundle for this class
	private ResourceBundle myBundle;

	// local class for saving to/loading from the
	// exports file
	private ExportsDataLoader myExportsDataLoader;

	// True when tracing is turned on
	private boolean myTrace = false;

	/**
	 * Constructor for NFSData object
	 * 
	 */
	NFSData() {

		// Read before loadInit so that the trace output in loadInit follows the current setting.
		myTrace = Utility.isTraceOn();

		if (myTrace)
			System.out.println("in NFSData() constructor");

		// Default initialization
		loadInit();

		myBundle = ServerMsg.getBundle();

	}

	/**
	 * A Constructor for NFSData
	 * 
	 * @param load
	 *            - If load is true then call LoadFromOOCS()
	 * @param errorCntrl
	 *            - The error list controller
	 */
	public NFSData(boolean load, ErrorListController errorCntrl) {
		myTrace = Utility.isTraceOn();

		if (myTrace)
			System.out.println("in NFSData() constructor");

		// Default initialization
		loadInit();

		myBundle = ServerMsg.getBundle();

		// Assigned after loadInit, because loadInit resets the controller to null. It must also
		// come before loadFromOOCS, which passes it to the loader.
		myErrorListController = errorCntrl;

		if (load)
			loadFromOOCS();
	}

	/**
	 * Second Constructor for NFSData object Populates an NFSData object with
	 * the contesnt of the parameter which is prepresented by a Parsed Vector
	 * object
	 * 
	 * @param toParse
	 *            - The parsed vecotr used to initialize the object
	 */
	public NFSData(ParsedVector toParse) {

		// This constructor skips loadInit, so the bundle and the error controller stay unset. The
		// entry list is created only when toParse carries the Ncnt key. fromString then sets up
		// the saved list through initCommit.
		myTrace = Utility.isTraceOn();

		if (myTrace)
			System.out.println("@@@@@@@@@ CONSRUCTING NFSData from a ParsedVector");

		fromString(toParse);
	}

	/**
	 * This method adds an NFS dir entry to the list
	 * 
	 * @param newNFSDirEntry
	 *            - The new nfs dir entry
	 */
	public void addNFSDirEntry(NFSDirEntry newNFSDirEntry) {
		myNFSDirEntryList.addElement(newNFSDirEntry);

		// The count field mirrors the list size after every add or delete. toString writes the
		// list size itself, not this field.
		myNFSDirEntryCount = getNFSDirEntryListSize();
	}

	/**
	 * Commit this object
	 * 
	 */
	public void commit() {
		if (myTrace) {
			System.out.println(" in PgNFS1.commit()");
		}

		mySavedNFSDirEntryList.removeAllElements();
		// Vector.clone copies only references, so both lists hold the same NFSDirEntry objects
		// until cloneVectorContents runs with the live list as its source.
		mySavedNFSDirEntryList = (Vector) myNFSDirEntryList.clone();

		cloneVectorContents(myNFSDirEntryList, mySavedNFSDirEntryList);
	}

	/**
	 * Initiate commit for this object
	 * 
	 */
	public void initCommit() {
		// commit calls removeAllElements on the saved list, so that list must exist before commit
		// runs.
		mySavedNFSDirEntryList = new Vector();
		commit();
	}

	/**
	 * Decommit this object
	 * 
	 */
	public void deCommit() {
		if (myTrace) {
			System.out.println(" in PgNFS1.deCommit()");
		}

		if (myNFSDirEntryList.size() > 0)
			myNFSDirEntryList.removeAllElements();

		// The working list becomes a copy of the saved one, which drops any edits made since the
		// last commit.
		myNFSDirEntryList = (Vector) mySavedNFSDirEntryList.clone();

		cloneVectorContents(mySavedNFSDirEntryList, myNFSDirEntryList);
	}

	/**
	 * This method deletes NFS Dir Entry information
	 * 
	 * @param index
	 *            - The index of the entry which will be deleted.
	 */
	public void deleteNFSDirEntry(int index) {
		// index must be in 0..size-1, or Vector throws ArrayIndexOutOfBoundsException.
		myNFSDirEntryList.removeElementAt(index);

		myNFSDirEntryCount = getNFSDirEntryListSize();
	}

	/**
	 * Deletes the list of NFS Dir Entries
	 * 
	 */
	public void deleteNFSDirEntryList() {
		myNFSDirEntryList.removeAllElements();
		myNFSDirEntryCount = getNFSDirEntryListSize();
	}

	/**
	 * This method returns a pointer to a particular nfs dir entry
	 * 
	 * @param index
	 *            - The index to the entry
	 * @return - A handle to a NFSDirEntry object
	 */
	public NFSDirEntry getNFSDirEntry(int index) {
		return (NFSDirEntry) myNFSDirEntryList.elementAt(index);
	}

	/**
	 * This method returns the size of the list of NFS dir entries
	 * 
	 * @return - The size of the entry list
	 */
	public int getNFSDirEntryListSize() {
		if (myTrace) {
			if (myNFSDirEntryList == null)
				System.out.println("myNFSDirEntryList == null");
			else
				System.out.println("myNFSDirEntryList != null");
		}
		return myNFSDirEntryList.size();
	}

	/**
	 * This method determines if the requested dir has been create or not
	 * 
	 * @param dirname
	 *            - The dir name requested for create
	 * @return - The corresponding index for the dir or -1 for not found
	 */
	public int isDirCreated(String dirname) {

		// A name that Utility.hasValue rejects is reported as not found.
		if (!Utility.hasValue(dirname))
			return -1;

		int size = getNFSDirEntryListSize();

		for (int i = 0; i < size; i++) {
			NFSDirEntry entry = (NFSDirEntry) myNFSDirEntryList.elementAt(i);

			// The match is exact and case-sensitive, and the first matching index is returned.
			if (entry.getDirectory().compareTo(dirname) == 0) {
				return i;
			}
		}

		return -1;

	}

	/**
	 * This method returns the value of myEnabledState of the NFSData object.
	 * Returns true if enabled and false otherwise
	 * 
	 * @return - The value for myEnabledState
	 */
	public boolean isEnabled() {
		return myEnabledState;
	}

	/**
	 * This method sets the class' global variables to their initial values
	 * 
	 */
	private void loadInit() {
		if (myTrace) {
			System.out.println("in loadInit() of NFSData");
		}
		// NFS Directory Entry initialization
		myNFSDirEntryList = new Vector();

		mySavedNFSDirEntryList = new Vector();

		myNFSDirEntryCount = 0;

		myEnabledState = false;

		// Error controller pointer initialization
		myErrorListController = null;
	}

	/**
	 * This method replaces an existing nfs dir entry in the list
	 * 
	 * @param entry
	 *            - The nfs dir entry to be replace
	 * @param index
	 *            - The index of the dir which will be replace
	 */
	public void replaceNFSDirEntry(NFSDirEntry entry, int index) {
		// The size does not change, so the count field needs no update. index must name an
		// existing position.
		myNFSDirEntryList.removeElementAt(index);
		myNFSDirEntryList.insertElementAt(entry, index);
	}

	/**
	 * This method sets the myEnabledState true the param value is true and
	 * false otherwise
	 * 
	 * @param state
	 *            - which is either true or false
	 */
	public void setEnabled(boolean state) {
		myEnabledState = state;
	}

	/**
	 * This method loads the data for this class from the operating system The
	 * variables will be initialized with the corresponding values from the
	 * exports file using the ExportsDataLoader class.
	 * 
	 */
	private void loadFromOOCS() {

		if (myTrace) {
			System.out.println("in loadFromOOCS() of NFSData");
		}

		// Determine the directory where the exports file resides
		myEtcPath = NativeData.getEtcPath();
		// No separator is added between the path and the file name, so getEtcPath must end with
		// one. For example, "/etc/" gives "/etc/exports".
		String fileName = new StringBuffer(String.valueOf(myEtcPath)).append("exports").toString();

		// instantiate a exportsfileDataLoader and send it a
		// message to load the data from the file, but be sure
		// to pass a ptr to this object so the file load can
		// call back to initialize the variables with the correct
		// values
		myExportsDataLoader = new ExportsDataLoader(fileName, this, myErrorListController);
		myExportsDataLoader.loadNFS();
	}

	/**
	 * This method saves the data in this class to the operating system by
	 * writing the exports file using the ExportsDataLoader class.
	 * 
	 */
	public void saveToOOCS() {
		if (myTrace) {
			System.out.println("in saveToOOCS() of NFSData");
		}

		// Determine the directory where the exports file resides
		myEtcPath = NativeData.getEtcPath();
		String fileName = new StringBuffer(String.valueOf(myEtcPath)).append("exports").toString();

		// instantiate a exportsfileDataLoader and send it a
		// message to save the data to the file, passing a ptr
		// to this object so the loader can read the values
		myExportsDataLoader = new ExportsDataLoader(fileName, this, myErrorListController);
		myExportsDataLoader.saveNFS();
	}

	/**
	 * This method initializes the NFSData object from the provided parsed
	 * vector argument. The toString method builds the same style of string,
	 * which is sent back to the native code.
	 * 
	 * @param toParse
	 *            - The parsed vecotr which is used to initilaize this object
	 */
	public void fromString(ParsedVector toParse) {
		NFSDirEntry nfsDirEntry;
		ParsedVector pvNFSDirEntry;
		String stemp;
		String[] keys = toParse.getKeys();

		// Keys may come in any order, and each known tag sets only its own field. Other keys,
		// including the embedded entry slots, are passed over.
		for (int i = 0; i < keys.length; i++) {
			if (keys[i].equals(myNFSDirEntryCount_tag)) // get ready for
			{ // embedded Bno's
				stemp = ((String) toParse.getElement(myNFSDirEntryCount_tag).getValue());

				if (stemp != null) {
					// new Integer throws NumberFormatException on a non-numeric count. A count of
					// zero or less gives an empty list.
					myNFSDirEntryCount = new Integer(stemp).intValue();
					if (myNFSDirEntryCount > 0) {
						// The parsed entries replace the whole list, so entries held before
						// fromString are dropped.
						myNFSDirEntryList = new Vector(myNFSDirEntryCount);
						for (int j = 1; j <= myNFSDirEntryCount; j++) {
							// Entries are found by position: for the Ncnt key at index i, they are
							// the values at i+1 through i+count. toString keeps this layout by
							// writing the count right before the entries. A null value is skipped,
							// so the list can end up shorter than the count field.
							pvNFSDirEntry = (ParsedVector) toParse.get(i + j).getValue();
							if (pvNFSDirEntry != null) {
								nfsDirEntry = new NFSDirEntry(pvNFSDirEntry);
								myNFSDirEntryList.addElement(nfsDirEntry);
							}
						}
					} else
						myNFSDirEntryList = new Vector();
				} else
					myNFSDirEntryList = new Vector();
			} else if (keys[i].equals(myUpdatedState_tag)) {
				stemp = ((String) toParse.getElement(myUpdatedState_tag).getValue());
				if (stemp != null) {
					// Any nonzero value means true, so "2" sets the flag just as "1" does.
					if (new Integer(stemp).intValue() == 0)
						setUpdated(false);
					else
						setUpdated(true);
				}
			} else if (keys[i].equals(myEnabledState_tag)) {
				stemp = ((String) toParse.getElement(myEnabledState_tag).getValue());
				if (stemp != null) {
					if (new Integer(stemp).intValue() == 0)
						myEnabledState = false;
					else
						myEnabledState = true;
				}
			}
		}

		// The parsed state becomes the baseline that deCommit returns to.
		initCommit();

	}

	/**
	 * This method returns the class serialize as a string object. The return
	 * string is set up as a native data stream.
	 * 
	 * @return - The serialzed version of this class.
	 */
	public String toString() {
		NFSDirEntry nfsDirEntry;

		StringBuffer builtString = new StringBuffer(BNO_tag);

		if (isUpdated())
			builtString.append(new StringBuffer(",").append(myUpdatedState_tag).append("=").append(1).toString());
		else
			builtString.append(new StringBuffer(",").append(myUpdatedState_tag).append("=").append(0).toString());

		// Example with one entry, not updated and enabled:
		// "Bno,updated_yn=0,Ncnt=1,EMBEDDED_BND_BELONGS_TO_BNO,Bnd,...,End,Est_yn=1,Eno".
		builtString.append(new StringBuffer(",").append(myNFSDirEntryCount_tag).append("=")
				.append(String.valueOf(myNFSDirEntryList.size())).toString());

		// embedded bno's
		Enumeration e = myNFSDirEntryList.elements();
		while (e.hasMoreElements()) {
			try {
				nfsDirEntry = (NFSDirEntry) e.nextElement();
				builtString.append(new StringBuffer(",").append(myNFSDir_tag).toString());
				builtString.append(new StringBuffer(",").append(nfsDirEntry.toString()).toString());
			} catch (NoSuchElementException ex) {
				// hasMoreElements already guards nextElement, so this catch only ends the loop.
				break;
			}
		}

		if (myEnabledState)
			builtString.append(new StringBuffer(",").append(myEnabledState_tag).append("=").append(1).toString());
		else
			builtString.append(new StringBuffer(",").append(myEnabledState_tag).append("=").append(0).toString());

		builtString.append(new StringBuffer(",").append(ENO_tag).toString());

		if (myTrace) {
			System.out.println(new StringBuffer("NFSData builtString =").append(builtString.toString()).toString());
		}

		return builtString.toString();
	}

}
