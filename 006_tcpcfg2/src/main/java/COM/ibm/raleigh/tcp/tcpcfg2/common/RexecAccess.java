package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

/** This class models the REXECD keyword.

<BR>

myEnabledState:  Specifies whether or not REXECD is active.

The parsable form of a RexecAccess begins with the BRA tag
and ends with the ERA tag.  Between them the enabled state is
written as a tag=value pair, the value being 0 or 1.

<PRE>
Bra=start,raEnab_yn=value,Era=end

Bra         begin data tag
raEnab_yn   field label     (myEnabledState)
value       State of myEnabledState   (0/1)
Era         end data tag
</PRE>

For example, a disabled RexecAccess:

Bra=start,raEnab_yn=0,Era=end
*/
public class RexecAccess extends NotebookData
		implements Cloneable, CloneableItem, OOCConstants {
	/**
	 * This file's notice string is never read by the code shown; it only sits in the class.
	 */
	private static final String cStmt1="(c) Copyright Example Co 1997. " +
			"All rights reserved.\n";
	// *************************************************************
	// string constants
	// *************************************************************
	/** Begin data */
	public static final String BRA_tag = new String("Bra");
	/** End data */
	public static final String ERA_tag = new String("Era");
	/** Enabled State */
	public static final String myEnabledState_tag = new String("raEnab_yn");
	// *************************************************************
	// attributes
	// *************************************************************
	private boolean myEnabledState = false;
	private OOCKeyword kwActive;
	/** turn trace on or off */
	private boolean myTrace = false;
	// *********************************************************
	// begin methods
	// *********************************************************
	/** Contructor with no parameters */
	RexecAccess() {
		// The trace flag is read only in the constructors, so each object keeps the setting that
		// was in force when it was built.
		myTrace = Utility.isTraceOn();
		if (myTrace) {
			System.out.println("in RexecAccess constructor");
		}
		loadInit();
	}

	/**
	* Constructor primed by ParsedVector
	* @param myVector ParsedVector
	*/
	public RexecAccess(ParsedVector myVector) {
		// trace
		myTrace = Utility.isTraceOn();
		if (myTrace) {
			System.out.println("@@@@@@@@@ CONSRUCTING RexecAccess from a ParsedVector");
		}
		fromString(myVector);
	}

	/**
	* Defines how a RexecAccess is cloned
	* @return Object Cloned RexecAccess object.
	*/
	public Object clone() {
		if (myTrace) {
			System.out.println("in RexecAccess.clone()");
		}
		// Only the enabled state is copied. The clone's kwActive starts null, so its first save
		// goes through the create branch.
		RexecAccess clone = new RexecAccess();
		clone.setEnableUser(this.myEnabledState);
		return clone;
	}

	/** get the enable/disable state */
	public boolean getEnableUser() {
		return myEnabledState;
	}

	// *************************************************
	// RexecAccess instance methods
	// *************************************************
	/** Load initial default values */
	private void loadInit() {
		if (myTrace) {
			System.out.println("in loadInit() of RexecAccess");
		}
	myEnabledState=false;
	}

	/** method to set myEnabledState */
	public void setEnableUser(boolean st) {
		myEnabledState = st;
	}

	/**
	* Indicates whether or not the feature is enabled.
	* @return boolean
	*/
	public boolean isConfigured() {
		if (myEnabledState == true) {
			return true;
		} else {
			return false;
		}
	}

	/**
	* Sets the contents of this RexecAccess object from the ParsedVector
	* referenced by myVector.
	* @param myVector
	*/
	public void fromString(ParsedVector myVector) {
		// parse ParsedVector, breaking out String keys
		String[] keys = myVector.getKeys();
		String value;
		for (int i = 0; i < keys.length; i++) {
			// Only raEnab_yn is read; Bra, Era and any other keys are skipped. If the tag is
			// absent the state keeps its field default of false.
			if (keys[i].equals(myEnabledState_tag)) {
				value = (String)myVector.getElement(
					myEnabledState_tag).getValue();
				if (value != null) {
					// A value that is not a number throws NumberFormatException. Any nonzero
					// number enables, so "2" or "-1" both give true.
					int flag = Integer.valueOf(value).intValue();

					if (flag == 0) {
						myEnabledState = false;
					} else {
						myEnabledState = true;
					}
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
			System.out.println("in UserEntry.toString() ");
		}
	// Enabled gives "Bra=start,raEnab_yn=1,Era=end", which fromString reads back to the same
	// state.
	StringBuffer sb = new StringBuffer(BRA_tag);

	sb.append("=start");
	if (myEnabledState == true) {
		sb.append("," + myEnabledState_tag+"="+1);
	} else {
		sb.append("," + myEnabledState_tag+"="+0);
	}
	sb.append("," + ERA_tag);
	sb.append("=end");
	return sb.toString();
	}

	//*************************************************
	// config files load and save
	//*************************************************
	/**
	* loading data from config file
	*/
	public void loadRexecAccessFromOOCS(OOCKeyword kwRexecGlobal) {
		String temp;
		if (myTrace) {
			System.out.println("***** in RexecAccess.loadRexecAccessFromOOCS");
		}
		// read rexecd
		temp = kwRexecGlobal.getValueOf("active");
		// Only the exact text "1" enables; "true", " 1" or "01" all load as disabled.
		if (temp.equals("1")) {
			myEnabledState = true;
		} else {
			myEnabledState = false;
		}
		if (myTrace) {
			System.out.println(
				"(RexecAccess.loadRexecAccessFromOOCS) " +
				"myEnabledState = " + myEnabledState);
	}
}

	/**
	* saving data to config file
	*/
	public void saveRexecAccessToOOCS(OOCKeyword kwConfig, OOCKeyword kwRexecd) {
		if (myTrace) {
			System.out.println("***** in RexecAccess.saveRexecAccessToOOCS");
			System.out.println("(RexecAccess.saveRexecAccessToOOCS) " +
				"kwRexecd = " + kwRexecd);
		}
		// create the REXECD keyword if it is missing
		if (kwRexecd == null) {
			kwRexecd = kwConfig.createKeyword(0,"rexecd","",null);
			if (myTrace) {
				System.out.println("(RexecAccess.saveRexecAccessToOOCS) " +
				"created new REXECD keyword = " + kwRexecd);
			}
		}
		// create (or get) the ACTIVE keyword
		if (kwActive == null) {
			// The first save on this object creates "active"; later saves look it up under
			// kwRexecd by name instead of adding a second one.
			kwActive = kwRexecd.createKeyword(1,"active","",null);
		} else {
			kwActive = kwRexecd.get("active","");
		}
		if (myEnabledState == true) {
			// Written as "1" or "0", the same text that loadRexecAccessFromOOCS compares against.
			kwActive.setValue("1");
		} else {
			kwActive.setValue("0");
		}
		if (myTrace) {
			System.out.println("(RexecAccess.saveRexecAccessToOOCS) " +
				"myEnabledState = " + myEnabledState);
		}
	}
}
