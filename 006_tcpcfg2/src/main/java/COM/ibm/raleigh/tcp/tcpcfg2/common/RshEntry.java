package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

/**
 * This class models a client host allowed access via
 * the rsh command.
 *
 * <br> myHostname:  One of the client host's hostnames.
 * <br> myDomainName:  The domain segment of the client host name if the
 *                     host name is not fully-qualified.
 * <br> myUser:  The user identification of the client program on the client
 *               host.
 *
 * <p>
 * The parsable form of a RshEntry begins with the tag for an RshEntry
 * object and ends with the end tag.  The elements are tag/element
 * pairs that distinguish the data.  There are three data elements:
 * hostname, domain, and user.
 *
 * <pre>
 * Brs,TAG=element, ..., Ers
 *
 * Brs              Begin RshEntry object
 * TAG              field label
 * element          element contents or blank
 * Ers              End RshEntry tag (for differentiating from next object)
 * </pre>
 */
public class RshEntry extends NotebookData
implements Cloneable, OOCConstants, CloneableItem {
	/**
	 * This file's notice string is never read by the code shown; it only sits in the class.
	 */
	private static final String cStmt1="(c) Copyright Example Co 1997. " +
	"All rights reserved.\n";
	// *************************************************************
	// string constants
	// *************************************************************
	/** Begin data */
	public static final String BRS_tag = new String ("Brs");
	/** End data */
	public static final String ERS_tag = new String("Ers");
	/** myHostname models Remote Shell target hostname */
	public static final String myHostname_tag = new String ("rsHstName");
	/** myDomainName may be a sub-segment of the fully-qualified */
	/** hostname */
	public static final String myDomainName_tag = new String("rsDomName");
	/** myUser models the user identification of the shell program */
	/** on the client */
	public static final String myUser_tag = new String("rsUser");
	// *************************************************************
	// attributes
	// *************************************************************
	private String myHostname;
	private String myDomainName;
	private String myUser;
	private OOCKeyword kwRshUser;
	private OOCKeyword kwHostname;
	private OOCKeyword kwDomainName;
	private OOCKeyword kwUser;

	/** turn trace on or off */
	private boolean myTrace = false;
	// *********************************************************
	// begin methods
	// *********************************************************
	/** Contructor with no parameters */
	public RshEntry() {
		// trace
		myTrace = Utility.isTraceOn();
		// The trace flag is fixed per object at construction; later changes to the trace setting
		// do not reach existing entries.
		if (myTrace) {
			System.out.println("in RshEntry() constructor");
		}
		loadInit();
	}

	/** Constructor with three parm list */
	/** @param aHostname client hostname */
	/** @param aDomainName client domain */
	/** @param aUser client user id */
	public RshEntry(String aHostname,
			String aDomainName,
			String aUser) {
		// trace
		myTrace = Utility.isTraceOn();
		if (myTrace) {
			System.out.println("in RshEntry() constructor2");
		}
		// loadInit is not called, so null arguments stay null and toString prints "null" for them.
		myHostname = aHostname;
		myDomainName = aDomainName;
		myUser = aUser;
	}

	/**
	* Constructor primed by ParsedVector
	* @param myVector ParsedVector
	*/
	public RshEntry(ParsedVector myVector) {
		// trace
		myTrace = Utility.isTraceOn();
		if (myTrace) {
			System.out.println("@@@@@@@@@ CONSRUCTING RshEntry from a ParsedVector");
		}
		// Fields whose tags are missing from the vector stay null, not "".
		fromString(myVector);
	}

	/**
	* Defines how a RshEntry is cloned
	* @return Object Cloned RshEntry object.
	*/
	public Object clone() {
		// The clone is built with the no-argument constructor and then the three fields are set.
		// Sharing the String references is enough because String is immutable.
		RshEntry clone = new RshEntry();
		clone.setHostname(this.myHostname);
		clone.setDomainName(this.myDomainName);
		clone.setUser(this.myUser);
		return clone;
	}

	/** get the client host name */
	public String getHostname() {
		return myHostname;
	}

	/** get the client domain found */
	public String getDomainName() {
		return myDomainName;
	}

	/** get the client user key */
	public String getUser() {
		return myUser;
	}

	/**
	* Initialize my variables to default values
	*/
	private void loadInit() {
		if (myTrace) {
			System.out.println("in loadInit() of RshEntry");
		}
		myHostname = new String("");
		myDomainName = new String("");
		myUser = new String("");
	}

	/** set the client host name */
	public void setHostname(String aHostname) {
		this.myHostname = aHostname;
	}

	/** set the client domain found */
	public void setDomainName(String aDomainName) {
		this.myDomainName = aDomainName;
	}

	/** set the client user key */
	public void setUser(String aUser) {
		this.myUser = aUser;
	}

	//*************************************************
	// config files load and save
	//*************************************************
	/**
	* Load RSH access data from OOCS
	*/
	public void loadRshAccessFromOOCS(OOCKeyword  myKwRexecGlobal) {
		{
			// read hostname
			myHostname = myKwRexecGlobal.getValueOf("hostname");
			// read domain
			myDomainName = myKwRexecGlobal.getValueOf("domain");
			// read user
			myUser = myKwRexecGlobal.getValueOf("username");
			// The three values are kept exactly as getValueOf returns them, with no fallback to ""
			// as in loadInit.
			if (myTrace) {
				System.out.println("(RshEntry.loadRshAccessFromOOCS) myHostname = " + myHostname);
				System.out.println("(RshEntry.loadRshAccessFromOOCS) myDomainName = " + myDomainName);
				System.out.println("(RshEntry.loadRshAccessFromOOCS) myUser = " + myUser);
			}
		}
	}

	/**
	* Save RSH user data to config file
	*/
	public void saveRshAccessToOOCS(OOCKeyword  kwConfig) {
		// save hostname
		if (hasValue(myHostname)) {
			// Each field is written only when it has a value, so an empty field adds no keyword. A
			// new keyword is created on every save, and the kw fields keep only the last ones.
			kwHostname = kwConfig.createKeyword(1,"hostname", "", null);
			kwHostname.setValue(myHostname);
		}
		// save domain
		if (hasValue(myDomainName)) {
			kwDomainName = kwConfig.createKeyword(1,"domain","", null);
			kwDomainName.setValue( myDomainName);
		}
		// save user
		if (hasValue(myUser)) {
			kwUser = kwConfig.createKeyword(1,"username", "", null);
			kwUser.setValue(myUser);
		}
		if (myTrace) {
			System.out.println("(RshEntry.saveRshAccessToOOCS) myHostname = " + myHostname);
			System.out.println("(RshEntry.saveRshAccessToOOCS) myDomainName = " +  myDomainName);
			System.out.println("(RshEntry.saveRshAccessToOOCS) myUser = " + myUser);
		}
	}

	/**
	* Load myself from the contents of a ParsedVector.
	* @param myVector parsed vector of RshEntry characteristics
	*/
	public void fromString(ParsedVector myVector) {
		String value;
		if (myTrace) {
			System.out.println("RshEntry.fromString()");
		}
		// parse ParsedVector, breaking out String keys
		String[] keys = 	myVector.getKeys();
		for (int i=0; i < keys.length; i++) {
			// Brs, Ers and unknown keys are ignored. A null value resets the matching field to "".
			if (keys[i].equals(myHostname_tag)) {
				value = (String)myVector.getElement(myHostname_tag).getValue();
				if (value != null) {
					myHostname   = new String(value);
				}
				else {
					myHostname   =  new String("");
				}
			}
			else if (keys[i].equals(myDomainName_tag)) {
				value = (String)myVector.getElement(myDomainName_tag).getValue();
				if (value != null) {
					myDomainName = new String(value);
				}
				else {
					myDomainName = new String("");
				}
			}
			else if (keys[i].equals(myUser_tag)) {
				value = (String)myVector.getElement(myUser_tag).getValue();
				if (value != null) {
					myUser       = new String(value);
				}
				else {
					myUser       = new String("");
				}
			}
		}
	}

	/**
	* Returns a parsable textual version of this object.
	* @return String
	*/
	public String toString() {
		if (myTrace) {
			System.out.println("in RshEntry.toString() ");
		}

		// A fresh entry gives "Brs,rsHstName=,rsDomName=,rsUser=,Ers", which fromString reads back
		// as three empty strings.
		StringBuffer sb = new StringBuffer(BRS_tag);
		sb.append("," + myHostname_tag + "=" + myHostname);
		sb.append("," + myDomainName_tag + "=" + myDomainName);
		sb.append("," + myUser_tag + "=" + myUser);
		sb.append("," + ERS_tag);
		return sb.toString();
	}

}
