package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * One exported directory with its path, alias, comment, access flags, and its read and read-write
 * host lists. It is serialized between Bnd and End.
 */
public class NFSDirEntry extends NotebookData implements CloneableItem {

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All" + " rights reserved.\n";

	// The begin and end tag for the class which indicate
	// the boundary of this class.
	// These variables are public so that ajacent class
	// can get its value
	public static final String BND_tag = new String("Bnd");
	public static final String END_tag = new String("End");

	// Tags that are used by this class
	// NFS Read Host Count tag

	private static final String myReadHostCount_tag = new String("Rcnt");

	// NFS Read Host tag
	private static final String myReadHost_tag = new String("Rlist");

	// NFS Dir Read Write Count
	private static final String myReadWriteHostCount_tag = new String("RWcnt");

	// NFS ReadWrite Host tag
	private static final String myReadWriteHost_tag = new String("RWlist");

	// NFS Enabled State tag
	private static final String myEnabledState_tag = new String("Est_yn");

	// NFS Updated State tag
	private static final String myUpdatedState_tag = new String("updated_yn");

	// NFS Directory tag
	private static final String myDirectory_tag = new String("Dir");

	// NFS Alias tag
	private static final String myAlias_tag = new String("Alias");

	// NFS Comments tag
	private static final String myComments_tag = new String("com");

	// NFS Public State Tag
	private static final String myPublicState_tag = new String("pub_yn");

	// NFS Specify State Tag
	private static final String mySpecifyState_tag = new String("spec_yn");

	// NFS ReadOnly State Tag
	private static final String myReadOnlyState_tag = new String("ro_yn");

	// NFS Read/Write State Tag
	private static final String myReadWriteState_tag = new String("rw_yn");

	// Error list controller used for displaying error messages
	ErrorListController myErrorListController;

	// The resource bundle for this class
	private ResourceBundle myBundle;

	// True when tracing is turned on
	private boolean myTrace = false;

	// The global Variables used by this class
	// This is a vector of strings containing the
	// host(s) information for the read requests.
	// A default of zero elements is allowed
	private Vector myReadHostList;

	// This is a vector of strings containing the
	// host(s) information for the read-write requests.
	// A default of zero elements is allowed
	private Vector myReadWriteHostList;

	// The number of string objects in the myReadHostList Variable
	private int myReadHostCount;

	// The number of string objects in the myReadWriteHostList Variable
	private int myReadWriteHostCount;

	// myPublicState can be T or F
	// when T indicates that the dir will have public access
	private boolean myPublicState = false;

	// mySpecifyState can be T or F
	// when T indicates that the dir will have access for
	// only the give list of host(s)
	private boolean mySpecifyState = true;

	// myReadOnlyState can be T or F
	// when T indicates that the dir will be set to be read
	// only for only the give list of host(s)
	private boolean myReadOnlyState = false;

	// myReadWriteState can be T or F
	// when T indicates that the dir will be set to be read-Write
	// for only the give list of host(s)
	private boolean myReadWriteState = false;

	// The NFS Directory for this object
	private String myDirectory;

	// The NFS Directory Alias name for this object
	private String myAlias;

	// The NFS Directory Comment for this object
	private String myComments;

	// Used to tell if this NFS Directory entry is on (true)
	// or off (false)
	private boolean myEnabledState = false;

	/**
	 * Constructor for NFSDirEntry object
	 * 
	 */
	public NFSDirEntry() {

		myTrace = Utility.isTraceOn();

		if (myTrace)
			System.out.println("in NFSDirEntry() constructor");

		// Default initialization
		loadInit();

	}

	/**
	 * A Constructor for NFSDirEntry Object where you can pass in the directory
	 * in which this object is to be initzlized to
	 * 
	 * @param dir
	 *            - A string containing the directory for this object
	 */
	public NFSDirEntry(String dir) {
		// loadInit runs first, and then the given directory replaces its empty default.
		myTrace = Utility.isTraceOn();

		if (myTrace)
			System.out.println("in NFSDirEntry(String) constructor2");

		// Default initialization
		loadInit();

		// save the direcotory
		myDirectory = dir;
	}

	/**
	 * Second Constructor for NFSDirEntry object Populates an NFSDirEntry object
	 * with the contesnt of the parameter which is prepresented by a Parsed
	 * Vector object
	 * @param toParse The ParsedVector object
	 */
	public NFSDirEntry(ParsedVector toParse) {

		// This constructor skips loadInit, so the flags keep their field defaults. Each host list
		// is created only when its count tag appears in toParse.
		myTrace = Utility.isTraceOn();

		if (myTrace)
			System.out.println("@@@@@@@@@ CONSRUCTING DirectRouteEntry from a ParsedVector");

		fromString(toParse);
	}

	/**
	 * This method creates a copy of this object and returns a pointer to it.
	 * @return Copy of this object
	 */
	public Object clone() {

		// Copies the directory, alias, comments, access flags, updated state and both host lists
		// into a fresh entry. The hosts
		// are copied as new String objects into the new entry's own Vectors, so no list is shared
		// with this entry.
		NFSDirEntry entry = new NFSDirEntry();

		entry.setPublic(myPublicState);

		entry.setSpecifyHosts(mySpecifyState);

		entry.setReadOnly(myReadOnlyState);

		entry.setReadWrite(myReadWriteState);

		entry.setUpdated(isUpdated());

		entry.setDirectory(new String(myDirectory));

		entry.setAlias(new String(myAlias));

		entry.setComments(new String(myComments));

		int size = getReadHostListSize();
		for (int i = 0; i < size; i++)
			entry.addReadHost(new String(getReadHost(i)));

		size = getReadWriteHostListSize();
		for (int i = 0; i < size; i++)
			entry.addReadWriteHost(new String(getReadWriteHost(i)));

		return entry;
	}

	/**
	 * This method adds a host to the read host list if it is not already there
	 * @param host The new host name
	 */
	public void addReadHost(String host) {
		if (myTrace) {
			System.out.println(new StringBuffer("in NFSDirEntry.addReadHost, host = ").append(host).toString());
		}

		// A duplicate host is ignored, using an exact, case-sensitive comparison. A host that
		// Utility.hasValue rejects is reported as absent, so it is still appended.
		if (!isHostInList(host, true)) {
			myReadHostList.addElement(host);

			// The count is refreshed only when a host was actually added.
			myReadHostCount = getReadHostListSize();
		}

	}

	/**
	 * This method adds a host to the read-write host list if it is not
	 * already there
	 * 
	 * @param host
	 *            - The host that will be allow Read-Write access for this dir
	 */
	public void addReadWriteHost(String host) {
		if (myTrace) {
			System.out.println(new StringBuffer("in NFSDirEntry.addReadWriteHost, host = ").append(host).toString());
		}

		// Follows the same rule as addReadHost, but checks the read-write list.
		if (!isHostInList(host, false)) {
			myReadWriteHostList.addElement(host);

			myReadWriteHostCount = getReadWriteHostListSize();
		}
	}

	/**
	 * This method deletes the list of hosts for the Read operation
	 * 
	 */
	public void deleteReadHostList() {
		myReadHostList.removeAllElements();
		myReadHostCount = getReadHostListSize();
	}

	/**
	 * This method deletes the list of hosts for the ReadWrite operation
	 * 
	 */
	public void deleteReadWriteHostList() {
		myReadWriteHostList.removeAllElements();
		myReadWriteHostCount = getReadWriteHostListSize();
	}

	/**
	 * This method returns the NFS Directory name
	 * @return The directory name
	 */
	public String getDirectory() {
		return myDirectory;
	}

	/**
	 * This method returns the Alias for the NFS Directory
	 * 
	 * @return The Alias name
	 */
	public String getAlias() {
		return myAlias;
	}

	/**
	 * This method returns the comments for the NFS Directory
	 * @return The comments for this dir entry
	 */
	public String getComments() {
		return myComments;
	}

	/**
	 * This method returns a particular Read host host
	 * 
	 * @param which
	 *            - The number requested
	 * @return The read host name
	 */
	public String getReadHost(int which) {
		if (myTrace) {
			if (myReadHostList == null)
				System.out.println("In NFSDirEntry, getReadHost()  myReadHostList == null");
			else
				System.out.println("In NFSDirEntry, getReadHost()  myReadHostList != null");
		}
		// which must be in 0..size-1, or Vector throws ArrayIndexOutOfBoundsException.
		return (String) myReadHostList.elementAt(which);
	}

	/**
	 * This method returns a particular Read Write host host
	 * 
	 * @param which
	 *            - The number requested
	 * @return - The read write host name
	 */
	public String getReadWriteHost(int which) {
		return (String) myReadWriteHostList.elementAt(which);
	}

	/**
	 * Returns the size of the read host list
	 * 
	 * @return - The size of the read host list
	 */
	public int getReadHostListSize() {
		return myReadHostList.size();
	}

	/**
	 * Returns the size of the read write host list
	 * 
	 * @return - The size of the read write host list
	 */
	public int getReadWriteHostListSize() {
		return myReadWriteHostList.size();
	}

	/**
	 * This method determines if the host in the list or not
	 * 
	 * @param host
	 *            - The host name to search for
	 * @param isRead
	 *            - True if look at the read list otherwise false
	 * @return True if found, false otherwise
	 */
	public boolean isHostInList(String host, boolean isRead) {
		// Empty or null input never matches, whatever the lists hold.
		if (!Utility.hasValue(host)) {
			return false;
		}

		// isRead selects the list: true searches the read hosts and false searches the read-write
		// hosts.
		if (isRead) {
			int size = getReadHostListSize();

			for (int i = 0; i < size; i++) {
				String item = (String) myReadHostList.elementAt(i);

				if (item.compareTo(host) == 0) {
					return true;
				}
			}
			return false;
		} else {
			int size = getReadWriteHostListSize();

			for (int i = 0; i < size; i++) {
				String item = (String) myReadWriteHostList.elementAt(i);
				if (item.compareTo(host) == 0)
					return true;
			}
			return false;
		}
	}

	/**
	 * This method returns the value of myEnabledState of the NFSDirEntry
	 * object. Returns true if enabled and false otherwise
	 * @return An indication if NFS dir entry is enabled or not
	 */
	public boolean isEnabled() {
		return myEnabledState;
	}

	/**
	 * This method returns the value of myPublicState of the NFSDirEntry object.
	 * 
	 * @return - An indication if NSF dir entry is public or not. T - public F -
	 *         not
	 */
	public boolean isPublic() {
		return myPublicState;
	}

	/**
	 * This method returns the value of mySpecifyState of the NFSDirEntry
	 * object.
	 * @return An indication if NFS dir entry is specify hosts or not. T -
	 *         specify hosts otherwise false
	 */
	public boolean isSpecifyHosts() {
		return mySpecifyState;
	}

	/**
	 * This method returns the value of myReadOnlyState of the NFSDirEntry
	 * object.
	 * @return An indication if NFS dir entry is read only or not. T - read
	 *         only otherwise false
	 */
	public boolean isReadOnly() {
		return myReadOnlyState;
	}

	/**
	 * This method returns the value of myReadWriteState of the NFSDirEntry
	 * object.
	 * @return An indication if NFS dir entry is read-write or not. T -
	 *         read-write otherwise false
	 */
	public boolean isReadWrite() {
		return myReadWriteState;
	}

	/**
	 * This method sets the class' global variables to their initial values
	 * 
	 */
	private void loadInit() {
		if (myTrace) {
			System.out.println("in loadInit() of NFSDirEntry");
		}
		// Read Host List Initialization
		myReadHostList = new Vector();

		// Read write host List initialization
		myReadWriteHostList = new Vector();

		// Read host List count initialization
		myReadHostCount = 0;

		// ReadWrite host List count initialization
		myReadWriteHostCount = 0;

		// Set the state for this NFS Directory
		// to be on or off
		myEnabledState = false;

		// Set the public state for this object to be
		// either true or false
		myPublicState = false;

		// Set the specify state for this object to be
		// either true or false
		mySpecifyState = true;

		// Set the read only state for this object to be
		// either true or false
		myReadOnlyState = false;

		// Set the read-write state for this object to be
		// either true or false
		myReadWriteState = false;

		// The Directory name initialize to an empty string
		myDirectory = new String("");

		// The Alias name initialize to an empty string
		myAlias = new String("");

		// The Comments initialize to an empty string
		myComments = new String("");

		// Error controller pointer initialization
		myErrorListController = null;
	}

	/**
	 * This method sets the public state of NFSDirEntry object
	 * 
	 * @param state
	 *            - True or False to indicate the Public state
	 */
	public void setPublic(boolean state) {
		myPublicState = state;
	}

	/**
	 * This method sets the specify state of NFSDirEntry object
	 * 
	 * @param state
	 *            - True or False to indicate the Specify state
	 */
	public void setSpecifyHosts(boolean state) {
		mySpecifyState = state;
	}

	/**
	 * This method sets the read only state of NFSDirEntry object
	 * 
	 * @param state
	 *            - True or False to indicate the Read Only state
	 */
	public void setReadOnly(boolean state) {
		myReadOnlyState = state;
	}

	/**
	 * This method sets the read-write state of NFSDirEntry object
	 * @param state True or False to indicate the Read Write
	 */
	public void setReadWrite(boolean state) {
		myReadWriteState = state;
	}

	/**
	 * This method sets the NFS Directory name
	 * @param dirname The directory name
	 */
	public void setDirectory(String dirname) {
		myDirectory = dirname;
	}

	/**
	 * This method sets the Alias name for NFSDiectory object
	 * 
	 * @param aliasName
	 *            - The Alias name for this NFSDirEntry
	 */
	public void setAlias(String aliasName) {
		myAlias = aliasName;
	}

	/**
	 * This method sets the Comments for NFSDirEntry object
	 * 
	 * @param com - The Comments for this NFSDirEntry
	 */
	public void setComments(String com) {
		myComments = com;
	}

	/**
	 * This method initializes the NFSDirEntry object from the provided parsed
	 * vector argument. The toString method builds the same style of string,
	 * which is sent back to the native code.
	 * @param toParse The ParsedVector 
	 */
	public void fromString(ParsedVector toParse) {

		String stemp;
		String[] keys = toParse.getKeys();

		// Keys may come in any order. The host value slots after a count key match no tag, so this
		// loop passes over them.
		for (int i = 0; i < keys.length; i++) {

			// A count tag replaces the whole list, so hosts added before fromString are dropped.
			if (keys[i].equals(myReadWriteHostCount_tag)) // get ready for
			{ // embedded rd-wrt hosts

				stemp = ((String) toParse.getElement(myReadWriteHostCount_tag).getValue());

				if (stemp != null) {
					// new Integer throws NumberFormatException if the count is not numeric. A
					// count of zero or less gives an empty list.
					myReadWriteHostCount = new Integer(stemp).intValue();
					if (myReadWriteHostCount > 0) {
						myReadWriteHostList = new Vector(myReadWriteHostCount);
						for (int j = 1; j <= myReadWriteHostCount; j++) {
							// For the count key at index i, the hosts are the values at i+1
							// through i+count. This matches toString, which writes for example
							// "RWcnt=2,RWlist=a,RWlist=b". A null value is skipped, so the list
							// can hold fewer hosts than the count field says.
							stemp = (String) toParse.get(i + j).getValue();
							if (stemp != null) {
								myReadWriteHostList.addElement(new String(stemp));
							}

						} // end for j
					} // end if > 0
					else
						myReadWriteHostList = new Vector();
				} // end stemp != null
				else
					myReadWriteHostList = new Vector();
			} else if (keys[i].equals(myReadHostCount_tag)) // get ready
			{ // for embedded rd hosts

				stemp = ((String) toParse.getElement(myReadHostCount_tag).getValue());

				if (stemp != null) {
					myReadHostCount = new Integer(stemp).intValue();
					if (myReadHostCount > 0) {
						myReadHostList = new Vector(myReadHostCount);
						for (int j = 1; j <= myReadHostCount; j++) {
							stemp = (String) toParse.get(i + j).getValue();
							if (stemp != null) {
								if (myTrace) {
									System.out.println("Adding host to myReadHostList in NFSDirEntry.FromString()");
								}
								myReadHostList.addElement(new String(stemp));
							}

						} // end for j
					} // end if > 0
					else
						myReadHostList = new Vector();
				} // end stemp != null
				else
					myReadHostList = new Vector();
			} else if (keys[i].equals(myUpdatedState_tag)) {
				stemp = ((String) toParse.getElement(myUpdatedState_tag).getValue());
				if (stemp != null) {
					if (new Integer(stemp).intValue() == 0)
						setUpdated(false);
					else
						setUpdated(true);
				}
			} else if (keys[i].equals(myDirectory_tag)) {
				stemp = ((String) toParse.getElement(myDirectory_tag).getValue());
				// A missing value becomes "", so toString never writes "null" for this field.
				if (stemp != null)
					myDirectory = new String(stemp);
				else
					myDirectory = new String("");
			} else if (keys[i].equals(myComments_tag)) {
				stemp = ((String) toParse.getElement(myComments_tag).getValue());
				if (stemp != null)
					myComments = new String(stemp);
				else
					myComments = new String("");
			} else if (keys[i].equals(myAlias_tag)) {
				stemp = ((String) toParse.getElement(myAlias_tag).getValue());
				if (stemp != null)
					myAlias = new String(stemp);
				else
					myAlias = new String("");
			} else if (keys[i].equals(myPublicState_tag)) {
				stemp = ((String) toParse.getElement(myPublicState_tag).getValue());
				if (stemp != null) {
					// Any nonzero number sets the flag, and only 0 clears it. The same rule
					// applies to the other state tags below.
					if (new Integer(stemp).intValue() == 0)
						myPublicState = false;
					else
						myPublicState = true;
				}
			} else if (keys[i].equals(mySpecifyState_tag)) {
				stemp = ((String) toParse.getElement(mySpecifyState_tag).getValue());
				if (stemp != null) {
					if (new Integer(stemp).intValue() == 0)
						mySpecifyState = false;
					else
						mySpecifyState = true;
				}
			} else if (keys[i].equals(myReadOnlyState_tag)) {
				stemp = ((String) toParse.getElement(myReadOnlyState_tag).getValue());
				if (stemp != null) {
					if (new Integer(stemp).intValue() == 0)
						myReadOnlyState = false;
					else
						myReadOnlyState = true;
				}
			} else if (keys[i].equals(myReadWriteState_tag)) {
				stemp = ((String) toParse.getElement(myReadWriteState_tag).getValue());
				if (stemp != null) {
					if (new Integer(stemp).intValue() == 0)
						myReadWriteState = false;
					else
						myReadWriteState = true;
				}
			}
		}
	}

	/**
	 * This method returns the class serialize as a string object. The return
	 * string is set up as a native data stream.
	 * 
	 * @return The serialized verion of this object
	 */
	public String toString() {
		// Example with the loadInit defaults when not updated, Dir "/u" and one read host "hostA":
		// "Bnd,updated_yn=0,pub_yn=0,spec_yn=1,ro_yn=0,rw_yn=0,Dir=/u,Alias=,com=,Rcnt=1,Rlist=hostA,RWcnt=0,End".
		StringBuffer builtString = new StringBuffer(BND_tag);

		if (isUpdated())
			builtString.append(new StringBuffer(",").append(myUpdatedState_tag).append("=").append(1).toString());
		else
			builtString.append(new StringBuffer(",").append(myUpdatedState_tag).append("=").append(0).toString());

		if (isPublic())
			builtString.append(new StringBuffer(",").append(myPublicState_tag).append("=").append(1).toString());
		else
			builtString.append(new StringBuffer(",").append(myPublicState_tag).append("=").append(0).toString());

		if (isSpecifyHosts())
			builtString.append(new StringBuffer(",").append(mySpecifyState_tag).append("=").append(1).toString());
		else
			builtString.append(new StringBuffer(",").append(mySpecifyState_tag).append("=").append(0).toString());

		if (isReadOnly())
			builtString.append(new StringBuffer(",").append(myReadOnlyState_tag).append("=").append(1).toString());
		else
			builtString.append(new StringBuffer(",").append(myReadOnlyState_tag).append("=").append(0).toString());

		if (isReadWrite())
			builtString.append(new StringBuffer(",").append(myReadWriteState_tag).append("=").append(1).toString());
		else
			builtString.append(new StringBuffer(",").append(myReadWriteState_tag).append("=").append(0).toString());

		builtString.append(new StringBuffer(",").append(myDirectory_tag).append("=").append(myDirectory).toString());

		builtString.append(new StringBuffer(",").append(myAlias_tag).append("=").append(myAlias).toString());

		builtString.append(new StringBuffer(",").append(myComments_tag).append("=").append(myComments).toString());

		String str;

		Enumeration e = myReadHostList.elements();
		// The count is written just before its hosts, because fromString finds the hosts by their
		// position after the count.
		builtString.append(new StringBuffer(",").append(myReadHostCount_tag).append("=")
				.append(String.valueOf(myReadHostList.size())).toString());

		while (e.hasMoreElements()) {
			try {
				str = (String) e.nextElement();
				builtString.append(new StringBuffer(",").append(myReadHost_tag).append("=").append(str).toString());
			} catch (NoSuchElementException ex) {
				// hasMoreElements already guards nextElement, so this catch only stops the loop.
				break;
			}
		}

		e = myReadWriteHostList.elements();
		builtString.append(new StringBuffer(",").append(myReadWriteHostCount_tag).append("=")
				.append(String.valueOf(myReadWriteHostList.size())).toString());

		while (e.hasMoreElements()) {
			try {
				str = (String) e.nextElement();
				builtString.append(new StringBuffer(",").append(myReadWriteHost_tag).append("=").append(str)
						.toString());
			} catch (NoSuchElementException ex) {
				break;
			}
		}

		builtString.append(new StringBuffer(",").append(END_tag).toString());

		return builtString.toString();
	}
}
