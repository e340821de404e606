package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

/**
 * This class is the NfsAccess which
 * contains information about the NFS access. It is derived from NotebookData.
 */

public class NfsAccess
	extends	NotebookData
	implements	Cloneable, CloneableItem, OOCConstants
	{
	private static	final	String	cStmt1	= "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/** open tag for bna object in string format */
	public static final String BNA_tag	= new String("Bna");
	/** close tag for bna object in string format */
	public static final String ENA_tag	= new String("Ena");

	public static final	String	myEnabledState_tag	= new String("naEnab_yn");
	public static final	String	myUIDvalue_tag	= new String("nauid");
	public static final	String	myGIDvalue_tag	= new String("nagid");

	private	boolean	myEnabledState	= false;
	private	static	final	boolean	myEnabledStateDefault	= false;
	private	static	final	String	myUIDDefault	= new String("");
	private	static	final	String	myGIDDefault	= new String("");
	private	String	myUIDvalue;
	private	String	myGIDvalue;

	private	OOCKeyword	kwActive;

	private	boolean	myTrace	= false;

	/**
	 * Runs loadInit so the enabled state, UID and GID start at their defaults and are never null;
	 * clone() builds its copy through this constructor.
	 */
	NfsAccess()
		{
		super();
		myTrace	= Utility.isTraceOn();
		if (myTrace)
			{
			System.out.println("in NfsAccess constructor");
			}
		loadInit();
		}

	/**
	 * loadInit is not called here, so a tag missing from parsedData leaves its field at its
	 * declaration value: disabled, and a null UID or GID.
	 */
	public	NfsAccess(ParsedVector parsedData)
		{
		super();
		myTrace	= Utility.isTraceOn();
		if (myTrace)
			{
			System.out.println("@@@@@@@@@ CONSRUCTING NfsAccess from a ParsedVector");
			}
		fromString(parsedData);
		}

	public Object clone()
		{
		if (myTrace)
			{
			System.out.println("in NfsAccess.clone()");
			}
		NfsAccess	na = new NfsAccess();
		na.setEnableUser(myEnabledState);
		if (myTrace)
			{
			System.out.println("(nfsaccess.clone) myUIDvalue is =" + myUIDvalue);
			System.out.println("(nfsaccess.clone) myGIDvalue is =" + myGIDvalue);
			}
		// new String(...) needs a non-null value, so a null UID or GID is copied as null.
		na.setUID(myUIDvalue == null ? null : new String(myUIDvalue));
		na.setGID(myGIDvalue == null ? null : new String(myGIDvalue));
		return na;
		}

	public boolean getEnableUser()
		{
		return myEnabledState;
		}

	public String getUID()
		{
		return myUIDvalue;
		}

	public String getGID()
		{
		return myGIDvalue;
		}

	private void loadInit()
		{
		if (myTrace)
			{
			System.out.println("in loadInit() of NfsAccess");
			}
		myEnabledState	= myEnabledStateDefault;
		myUIDvalue	= myUIDDefault;
		myGIDvalue	= myGIDDefault;
		}

	/**
	 * Set the enabled state variable
	 */
	public void setEnableUser(boolean enable)
		{
		myEnabledState	= enable;
		}

	public void setUID(String uid)
		{
		myUIDvalue	= uid;
		}

	public void setGID(String gid)
		{
		myGIDvalue	= gid;
		}

	/** 
	 * return true if any of the individual fields have been changed
	 * from their default or initial values.
	 */
	public	boolean	isConfigured()
		{
		// The object counts as unconfigured only while all three fields equal their defaults. A
		// null UID or GID counts as its default.
		if ((myEnabledState == false) && ((myUIDvalue == null) || (myUIDvalue.compareTo(myUIDDefault) == 0))
		&& ((myGIDvalue == null) || (myGIDvalue.compareTo(myGIDDefault) == 0)))
			{
			return	false;
			}
		return	true;
		}

	/**
	 * Load info from a ParsedVector
	 */
	public void fromString( ParsedVector parsedData )
		{
		String	mydata;
		String	mykey;

		// Get the keys contained in the vector.
		String[] keys=parsedData.getKeys() ;

		for (int ii=0;ii<keys.length;ii++)
			{
			mykey = keys[ii];
			if (mykey.equals(myEnabledState_tag))
				{
				mydata = (String)(parsedData.getElement(myEnabledState_tag).getValue());
				if (mydata != null)
					{
					// Integer.valueOf throws NumberFormatException on non-numeric text. Any
					// non-zero number enables, so "2" gives true. A null value leaves the current
					// state unchanged.
					if (Integer.valueOf(mydata).intValue() == 0)
						myEnabledState	= false;
					else
						myEnabledState	= true;
					}
				}
			else if (mykey.equals(myUIDvalue_tag))
				{
				// Unlike the enabled tag, a null value resets the UID to an empty string instead
				// of keeping the old one.
				mydata = (String)(parsedData.getElement(myUIDvalue_tag).getValue());
				if (mydata != null)
					{
					myUIDvalue	= new String(mydata);
					}
				else
					{
					myUIDvalue	= new String("");
					}
				}
			else if (mykey.equals(myGIDvalue_tag))
				{
				mydata = (String)(parsedData.getElement(myGIDvalue_tag).getValue());
				if (mydata != null)
					{
					myGIDvalue	= new String(mydata);
					}
				else
					{
					myGIDvalue	= new String("");
					}
				}
			}
		}


	/**
	 * Overides toString()in parent class, which dumps parts of this class
	 * into a String format.
	 * @return	SB	A String containing the toString info
	 */
	public String toString()
		{
		if (myTrace)
			System.out.println("in UserEntry.toString() ");
		// Writes the same tags fromString reads, so the output parses back. Enabled with UID "100"
		// and GID "10" gives "Bna=start,naEnab_yn=1,nauid=100,nagid=10,Ena=end".
		StringBuffer	SB	= new StringBuffer(BNA_tag);
		SB.append("=start");
		if (myEnabledState)
			SB.append(","+myEnabledState_tag+"="+1);
		else
			SB.append(","+myEnabledState_tag+"="+0);
		SB.append(","+myUIDvalue_tag+"="+myUIDvalue);
		SB.append(","+myGIDvalue_tag+"="+myGIDvalue);
		SB.append(","+ENA_tag);
		SB.append("=end");
		return SB.toString();
		}

	/**
	 * load the NfsAccess data from the OOC keyword into this object.
	 * @param nfsdKW NFSD keyword
	 */
	public	void	loadNfsAccessFromOOCS(OOCKeyword nfsdKW)
		{
		if (myTrace)
			System.out.println("***** in NfsAccess.loadNfsAccessFromOOCS");
		// Only the exact value "1" enables; anything else disables. UID and GID are not read from
		// the OOC keyword.
		if (nfsdKW.getValueOf("active").equals("1"))
			myEnabledState	= true;
		else
			myEnabledState	= false;
		if (myTrace)
			System.out.println("(NfsAccess.loadNfsAccessFromOOCS) myEnabledState = "+ myEnabledState);
		}

	/**
	 * Update the OOC keywords with information in this object.
	 * @param kwServer	Parent keyword, used to create the NFSD keyword if needed
	 * @param kwNfsd	NFSD Keyword
	 */
	public	void	saveNfsAccessToOOCS(OOCKeyword kwServer, OOCKeyword kwNfsd)
		{
		if (myTrace)
			{
			System.out.println("***** in NfsAccess.saveNfsAccessToOOCS");
			System.out.println("(NfsAccess.saveNfsAccessToOOCS) kwNfsd = " + kwNfsd);
			}

		// The nfsd keyword must exist before the active keyword can be created under it, so it is
		// made under kwServer first.
		if (kwNfsd == null)
			{
			kwNfsd	= kwServer.createKeyword(0,"nfsd","",null);
			if (myTrace)
				System.out.println("(NfsAccess.saveNfsAccessToOOCS) created new NFSD keyword = " + kwNfsd);
			}

		// kwActive is held per instance. The first save creates "active" under kwNfsd, and later
		// saves look it up there by name. Only the enabled state is written; UID and GID are not
		// saved.
		if (kwActive == null)
			{
			kwActive	= kwNfsd.createKeyword(1,"active","",null);
			}
		else
			{
			kwActive	= kwNfsd.get("active","");
			}

		if (myEnabledState)
			{
			kwActive.setValue("1");
			}
		else
			{
			kwActive.setValue("0");
			}
		if (myTrace)
			System.out.println("(NfsAccess.saveNfsAccessToOOCS) myEnabledState = "+ myEnabledState);
		}

	}
