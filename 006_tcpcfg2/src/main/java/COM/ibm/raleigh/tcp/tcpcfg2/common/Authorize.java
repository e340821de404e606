package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcpauth.client_admin_auth;
import COM.ibm.raleigh.tcpauth.create_admin_pw;

/**
 * Holds the public and private password bytes for the notebook record. Each byte travels as a high
 * and a low integer in two separate lists, which fromString pairs back up by index.
 */
public class Authorize
	extends NotebookData
{
	// Begin Class Constants
	// Begin public static final variables
	/** tag for indicating start of authorization record data */
	public static final String BDS_tag = new String("Bds");
	/** tag for indicating end of authorization record data */
	public static final String EDS_tag = new String("Eds");
	/** an ID to be used by objects external to this class to help them determine what type of data they are processing */
	public static final String DATA_ID = new String("AUTH");
	/** an ID to be used by objects external to this class to help them determine what type of data they are processing */
	public static final String SAVE_ID = new String("SAVE_AUTHORIZE");
	// End public static final variables

	// Begin private static final variables
	/** tag to indicate a field has added or changed */
	private static final String myUpdated_tag = new String("up_yn");

	/** tag representing the number of high-order values in the public password array */
	private static final String myNumPubHigh_tag = new String("nPbH");
	/** tag representing the number of low-order values in the public password array */
	private static final String myNumPubLow_tag = new String("nPbl");

	/** tag representing the number of high-order values in the private password array */
	private static final String myNumPvtHigh_tag = new String("nPvH");
	/** tag representing the number of low-order values in the private password array */
	private static final String myNumPvtLow_tag = new String("nPvl");

	/** tag for passing public passwords */
	private static final String myPubHigh_tag = new String("pbH");
	/**
	 * Value entries carry no index; only their place right after the count entry orders them.
	 */
	private static final String myPubLow_tag = new String("pbl");
	/** tag for passing private passwords */
	private static final String myPvtHigh_tag = new String("pvH");
	private static final String myPvtLow_tag = new String("pvl");

	// End private static final variables

	// End Class Constants

	// Begin private variables
	private boolean myTrace = false;
	/** the public password */
	private byte[] myPubPw;
	/** the private password */
	private byte[] myPvtPw;
	// End private variables

	private static final String cStmt1 = "(c) Copyright Example Systems 1997. All rights reserved.\n";

	// Begin Methods

	// Begin constructor(s)
	public Authorize()
	{
		// Trace is sampled once, at construction.
		myTrace = Utility.isTraceOn();
		if (myTrace)
			System.out.println("in Authorize() constructor");


		loadInit();

	}

	/**
	 * Does not call loadInit; both passwords start as null until fromString rebuilds them.
	 */
	public Authorize(ParsedVector p)
	{
		myTrace = Utility.isTraceOn();
		if (myTrace)
			System.out.println("@@@@@@@@@ CONSRUCTING Authorize from a ParsedVector");

		fromString(p);
	}
	// End constructor(s)

	// Begin public methods
	public byte[] getPubPw()
	{
		// Returns the stored array itself, not a copy, so a caller's changes alter this object.
		if (myTrace)
			System.out.println("in Authorize.getPubPw  myPubPw = " + myPubPw);
		return myPubPw;
	}
	public byte[] getPvtPw()
	{
		if (myTrace)
			System.out.println("in Authorize.getPvtPw  myPvtPw = " + myPvtPw);

		return myPvtPw;
	}

	private void loadInit()
	{
		myPubPw = null;
		myPvtPw = null;
	}

	public void setPassword(String pw, client_admin_auth clientAdmin)
	{
		if (pw == null)
		{
			myPubPw = null;
			myPvtPw = null;
			return;
		}

		create_admin_pw admin_pw = new create_admin_pw(pw);

		setPubPw(admin_pw.get_pub());
		setPvtPw(admin_pw.get_pvt());
	}

	/**
	 * Keeps the caller's array reference, not a copy.
	 */
	public void setPubPw(byte[] key)
	{
		if (myTrace)
			System.out.println("in Authorize.setPubPw() key = " + key);

		myPubPw = key;
	}
	public void setPvtPw(byte[] key)
	{
		if (myTrace)
			System.out.println("in Authorize.setPvtPw() key = " + key);

		myPvtPw = key;
	}

	// Begin NoteBookData interface methods
	// Begin required methods
	public void fromString(ParsedVector p)
	{
		int[] myPubHigh = null;
		int[] myPubLow = null;
		int[] myPvtHigh = null;
		int[] myPvtLow = null;

		String[] keys = p.getKeys();

		// Only the count tags are matched; the value entries after them fall through every branch
		// and are skipped.
		for (int i = 0; i < keys.length; i++)
		{
			if (keys[i].equals(myUpdated_tag))
			{
				String temp = (String) p.getElement(myUpdated_tag).getValue();
				if (temp != null)
				{
					// Any nonzero number marks the record updated; a non-numeric value makes
					// Integer.valueOf throw NumberFormatException.
					int itemp = Integer.valueOf(temp).intValue();
					if (itemp == 0)
						setUpdated(false);
					else
						setUpdated(true);
				}
			}
			else
			if (keys[i].equals(myNumPubHigh_tag))
			{
				String temp = (String) p.getElement(myNumPubHigh_tag).getValue();
				if (temp != null)
				{
					int itemp = Integer.valueOf(temp).intValue();
					if (itemp > 0)
					{
						// the values follow the count entry in the vector
						myPubHigh = new int[itemp];
						// Values are read by position: the count at key index i is followed by its
						// values at i+1 .. i+count, so keys and vector positions must line up.
						// With nPbH=2 the values sit at i+1 and i+2. A null value leaves 0 in that
						// slot.
						for (int ii = 1; ii <= itemp; ii++)
						{
							String ttemp = (String) p.get(i + ii).getValue();
							if (ttemp != null)
								myPubHigh[ii - 1] = Integer.valueOf(ttemp).intValue();
						}
					}
					else
					{
						// A count of zero or less means no list, so this password is not rebuilt
						// below.
						myPubHigh = null;
					}
				}
				else
				{
					myPubHigh = null;
				}
			}
			else
			if (keys[i].equals(myNumPubLow_tag))
			{
				String temp = (String) p.getElement(myNumPubLow_tag).getValue();
				if (temp != null)
				{
					int itemp = Integer.valueOf(temp).intValue();
					if (itemp > 0)
					{
						myPubLow = new int[itemp];
						for (int ii = 1; ii <= itemp; ii++)
						{
							String ttemp = (String) p.get(i + ii).getValue();
							if (ttemp != null)
								myPubLow[ii - 1] = Integer.valueOf(ttemp).intValue();
						}
					}
					else
					{
						myPubLow = null;
					}
				}
				else
				{
					myPubLow = null;
				}
			}
			else
			if (keys[i].equals(myNumPvtHigh_tag))
			{
				String temp = (String) p.getElement(myNumPvtHigh_tag).getValue();
				if (temp != null)
				{
					int itemp = Integer.valueOf(temp).intValue();
					if (itemp > 0)
					{
						myPvtHigh = new int[itemp];
						for (int ii = 1; ii <= itemp; ii++)
						{
							String ttemp = (String) p.get(i + ii).getValue();
							if (ttemp != null)
								myPvtHigh[ii - 1] = Integer.valueOf(ttemp).intValue();
						}
					}
					else
					{
						myPvtHigh = null;
					}
				}
				else
				{
					myPvtHigh = null;
				}
			}
			else
			if (keys[i].equals(myNumPvtLow_tag))
			{
				String temp = (String) p.getElement(myNumPvtLow_tag).getValue();
				if (temp != null)
				{
					int itemp = Integer.valueOf(temp).intValue();
					if (itemp > 0)
					{
						myPvtLow = new int[itemp];
						for (int ii = 1; ii <= itemp; ii++)
						{
							String ttemp = (String) p.get(i + ii).getValue();
							if (ttemp != null)
								myPvtLow[ii - 1] = Integer.valueOf(ttemp).intValue();
						}
					}
					else
					{
						myPvtLow = null;
					}
				}
				else
				{
					myPvtLow = null;
				}
			}
			// end if
		// end for
		}

		// The updated flag is tested after the whole loop, so up_yn may appear anywhere in the
		// record. When it is 0, both passwords keep whatever value they already had.
		if (isUpdated())
		{
			// process pub keys
			if (myTrace)
				System.out.println("int Authorize.fromString() - recreating pub and pvt keys");

			// A password is rebuilt only when both its lists are present and equally long;
			// otherwise its current value is kept.
			if (myPubHigh != null && myPubLow != null
				&& myPubHigh.length == myPubLow.length)
			{
				int iii = myPubHigh.length;
				myPubPw = new byte[iii];
				for (int ii = 0; ii < iii; ii++)
				{
					byte tpub = Utility.byteFromInt(myPubHigh[ii], myPubLow[ii]);
					myPubPw[ii] = tpub;
				}
			}
			// process pvt keys
			if (myPvtHigh != null && myPvtLow != null
				&& myPvtHigh.length == myPvtLow.length)
			{
				int iii = myPvtHigh.length;
				myPvtPw = new byte[iii];
				for (int ii = 0; ii < iii; ii++)
				{
					byte tpvt = Utility.byteFromInt(myPvtHigh[ii], myPvtLow[ii]);
					myPvtPw[ii] = tpvt;
				}
			}
		}
		if (myTrace)
			System.out.println("leaving Authorize.fromString()");
	}

	public String toString()
	{
		if (myTrace)
			System.out.println("in Authorize.tostring()");

		// The header is SAVE_ID for an updated record and DATA_ID otherwise, e.g.
		// "Bds=AUTH,up_yn=0,nPbH=2,pbH=..,pbH=..,nPbl=2,pbl=..,pbl=..,...,Eds,".
		StringBuffer returnBuf = new StringBuffer(BDS_tag);
		if (isUpdated())
			returnBuf.append(new StringBuffer("=")
				.append(SAVE_ID).toString());
		else
			returnBuf.append(new StringBuffer("=")
				.append(DATA_ID).toString());
		if (isUpdated())
			returnBuf.append(
				new StringBuffer(",").append(myUpdated_tag)
					.append("=").append(1).toString());
		else
			returnBuf.append(
				new StringBuffer(",").append(myUpdated_tag)
					.append("=").append(0).toString());

		// A password that is not set is written with a count of zero.
		// The same count is written for the high and low lists, which fromString needs to pair
		// them.
		int iii = (myPubPw == null) ? 0 : myPubPw.length;

		returnBuf.append(
			new StringBuffer(",").append(myNumPubHigh_tag)
				.append("=").append(iii).toString());
		for (int ii = 0; ii < iii; ii++)
			returnBuf
				.append(new StringBuffer(",").append(myPubHigh_tag)
					.append("=")
					.append(Utility.byteHighLowValue(myPubPw[ii], true))
					.toString());

		returnBuf.append(
			new StringBuffer(",").append(myNumPubLow_tag)
				.append("=").append(iii).toString());
		for (int ii = 0; ii < iii; ii++)
			returnBuf
				.append(new StringBuffer(",").append(myPubLow_tag)
					.append("=")
					.append(Utility.byteHighLowValue(myPubPw[ii], false))
					.toString());
		
		
		int iiii = (myPvtPw == null) ? 0 : myPvtPw.length;
		returnBuf.append(
			new StringBuffer(",").append(myNumPvtHigh_tag)
				.append("=").append(iiii).toString());
		for (int ii = 0; ii < iiii; ii++)
			returnBuf
				.append(new StringBuffer(",").append(myPvtHigh_tag)
					.append("=")
					.append(Utility.byteHighLowValue(myPvtPw[ii], true))
					.toString());

		returnBuf.append(
			new StringBuffer(",").append(myNumPvtLow_tag)
				.append("=").append(iiii).toString());
		for (int ii = 0; ii < iiii; ii++)
			returnBuf
				.append(new StringBuffer(",").append(myPvtLow_tag)
					.append("=")
					.append(Utility.byteHighLowValue(myPvtPw[ii], false))
					.toString());


		returnBuf.append(new StringBuffer(",").append(EDS_tag).append(',').toString());

		return returnBuf.toString();
	}

	// End required methods
	// End NoteBookData interface methods

	// End public methods

	// End Methods
}
