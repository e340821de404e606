/*
 * Holds one user's FTP access settings and converts them between three forms: a ParsedVector of
 * tag/value pairs, a comma-separated tag=value string, and an OOCKeyword tree. The settings are
 * the read and write directory strings, an enabled flag, read and write flags, ten logging flags
 * and an idle timeout. fromString and toString use the same tags and write flags as 0/1, so one
 * reads what the other writes. loadFtpAccessFromOOCS and saveFtpAccessToOOCS also round-trip with
 * each other, but the canread and canwrite keywords store the read and write flags inverted. After
 * the first save, later saves reuse the keyword references that save cached in this object.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

import java.util.StringTokenizer;

public class FtpAccess implements Cloneable, OOCConstants, CloneableItem{

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	// The keys to identify FtpAccess items in the ParsedVector
   	public static final String BFT_tag = new String("Bft");
   	public static final String EFT_tag = new String("Eft");
	public static final String myReadDirectories_tag 		= new String ("ftReadDirs"); 
	public static final String myWriteDirectories_tag 		= new String ("ftWriteDirs");
	public static final String myEnabledState_tag	   		= new String ("ftEnab_yn");
	public static final String myLogAllState_tag	   		= new String ("ftLogAll_yn");
	public static final String myLogCdState_tag	 	    		= new String ("ftLogCd_yn");
	public static final String myLogDebugState_tag	   		= new String ("ftLogDbg_yn");
	public static final String myLogDelState_tag	   		= new String ("ftLogDel_yn");
	public static final String myLogDirState_tag	   		= new String ("ftLogDir_yn");
	public static final String myLogGetState_tag	   		= new String ("ftLogGet_yn");
	public static final String myLogMdState_tag	         	= new String ("ftLogMd_yn");
	public static final String myLogPutState_tag	   		= new String ("ftLogPut_yn");
	public static final String myLogRdState_tag	   		= new String ("ftLogRd_yn");
	public static final String myLogRenState_tag	   		= new String ("ftLogRen_yn");
	public static final String myReadState_tag	   		= new String ("ftRead_yn");
	public static final String myWriteState_tag	   		= new String ("ftWrite_yn");
	public static final String myIdleTimeout_tag 			= new String ("ftTOut");

	private String myReadDirectories;
	private String myWriteDirectories;
	/**
	 * Space-separated log tokens. loadFtpAccessFromOOCS fills it and saveFtpAccessToOOCS rebuilds
	 * it from the flags; toString, fromString and clone never touch it.
	 */
	private String myLogString = "";
	private boolean myEnabledState = false;
	private boolean myLogAllState = false;
	private boolean myLogCdState = false;
	private boolean myLogDebugState = false;
	private boolean myLogDelState = false;
	private boolean myLogDirState = false;
	private boolean myLogGetState = false;
	private boolean myLogMdState = false;
	private boolean myLogPutState = false;
	private boolean myLogRdState = false;
	private boolean myLogRenState = false;
	private boolean myReadState = false;
	private boolean myWriteState = false;
	
	/**
	 * These stay null until the first saveFtpAccessToOOCS, which creates each keyword and keeps
	 * it. Later saves see a non-null field and look the keyword up by name instead. clone does not
	 * copy them, so a clone creates its own keywords on its first save.
	 */
	private OOCKeyword kwActive =  null;
	private OOCKeyword kwReadDirs =  null;
	private OOCKeyword kwCanRead =  null;
	private OOCKeyword kwWriteDirs =  null;
	private OOCKeyword kwCanWrite =  null;
	private OOCKeyword kwLogString =  null;
	private OOCKeyword kwIdleTimeout =  null;
						
	/**
	 * Set to 900 by loadInit or by an OOC load with no idletimeout value. It stays 0 when the
	 * object is built from a ParsedVector without ftTOut, because that constructor skips loadInit.
	 */
	private int myIdleTimeout;

	// The defaults
	private static final String myReadDirDefault			= new String("");
	private static final String myWriteDirDefault			= new String(""); 
	private static final boolean myEnabledStateDefault	   		= false;
	private static final boolean myLogAllStateDefault	   		= false;
	private static final boolean myLogCdStateDefault 	    		= false;
	private static final boolean myLogDebugStateDefault	   		= false;
	private static final boolean myLogDelStateDefault	   		= false;
	private static final boolean myLogDirStateDefault	   		= false;
	private static final boolean myLogGetStateDefault	   		= false;
	private static final boolean myLogMdStateDefault	         	= false;
	private static final boolean myLogPutStateDefault	   		= false;
	private static final boolean myLogRdStateDefault	   		= false;
	private static final boolean myLogRenStateDefault	   		= false;
	private static final boolean myReadStateDefault	   		= false;
	private static final boolean myWriteStateDefault	   		= false;
	/**
	 * The literal 900 in loadFtpAccessFromOOCS and saveFtpAccessToOOCS repeats this value, so a
	 * change here must be made there as well.
	 */
	private static final int myIdleTimeoutDefault	 			= 900;

	/**
	 * Read from Utility once in each constructor; every trace print in this object tests this
	 * copy.
	 */
	private boolean myTrace = false;
		  
	// This class does not create a FTP record in the OOS3270.  Only
	// clients of this class should create one.
	FtpAccess()
	{
		// A later change to the global trace setting does not affect an instance that already
		// exists.
		myTrace = Utility.isTraceOn();
		if(myTrace)System.out.println("in FtpAccess constructor");
		loadInit();
	}

	public FtpAccess(ParsedVector v)
	{
		// loadInit is not called here, so any field v does not mention keeps its Java initial
		// value: null directories, false flags and a timeout of 0.
		myTrace = Utility.isTraceOn();
		if(myTrace)System.out.println("@@@@@@@@@ CONSRUCTING FtpAccess from a ParsedVector");
		fromString(v);
	}

	/**
	 * Builds the copy with the package-private constructor, which loads defaults, then overwrites
	 * each setting through its setter. The trace flag is the copy's own, and the cached keywords
	 * and myLogString are not carried over.
	 */
	public Object clone(){

		if(myTrace)System.out.println("in FtpAccess.clone()");

		FtpAccess tmpFtpAccess = new FtpAccess();

		//Create a new String for each... then attach it
		if(myTrace)System.out.println("(FtpAccess.clone) myReadDirectories = "+myReadDirectories);
		if(myTrace)System.out.println("(FtpAccess.clone) myWriteDirectories = "+myWriteDirectories);
		// Both directory strings must be non-null here, because new String(null) throws
		// NullPointerException. They can be null on an object built from a ParsedVector that
		// lacked ftReadDirs or ftWriteDirs.
		tmpFtpAccess.setReadDirectories(new String(myReadDirectories));
		tmpFtpAccess.setWriteDirectories(new String(myWriteDirectories));

		tmpFtpAccess.setEnableUser(myEnabledState );
		tmpFtpAccess.setLogCd(myLogCdState );

		tmpFtpAccess.setLogAll(myLogAllState );
		tmpFtpAccess.setLogDebug(myLogDebugState );
		tmpFtpAccess.setLogDel(myLogDelState );
		tmpFtpAccess.setLogDir(myLogDirState );
		tmpFtpAccess.setLogGet(myLogGetState );
		tmpFtpAccess.setLogMd(myLogMdState);
		tmpFtpAccess.setLogPut(myLogPutState);
		tmpFtpAccess.setLogRd(myLogRdState );
		tmpFtpAccess.setLogRen(myLogRenState );
		tmpFtpAccess.setRead(myReadState );
		tmpFtpAccess.setWrite(myWriteState );
		tmpFtpAccess.setIdleTimeout(myIdleTimeout );
		return tmpFtpAccess;
	}

	public boolean getEnableUser()
	{
		return myEnabledState;
	}

	public int getIdleTimeout()
	{
		return myIdleTimeout;
	}

	public String getReadDirectories()
	{
		return myReadDirectories;
	}
	
	public String getWriteDirectories()
	{
		return myWriteDirectories;
	}
	
	public boolean isRead(){
		return myReadState;
	}
	
	public boolean isWrite(){
		return myWriteState;
	}
	
	
	/*****************************
	 * isConfigured
	 *
	 * This method looks at the relevant data in order to determine
	 * if this FtpAccess is configured or not.
	 * IF ALL VALUES ARE DEFAULT
	 *		RETURN FALSE
	 * OTHERWISE THIS IS CONFIGURED
	 *		RETURN TRUE
	 *****************************/
	public boolean isConfigured()
	{
		// Only the flags and the timeout are compared; the directory strings are not. For example,
		// an object that differs from the defaults only in having timeout 600 reports true, while
		// one with directories set and every flag at its default and timeout 900 reports false.
		if(myEnabledState    == myEnabledStateDefault	&&   		       
	       myLogAllState     == myLogAllStateDefault      &&
		myLogCdState      == myLogCdStateDefault        &&
		myLogDebugState   == myLogDebugStateDefault    &&
		myLogDelState     == myLogDelStateDefault      &&
		myLogDirState     == myLogDirStateDefault      &&
		myLogGetState     == myLogGetStateDefault      &&
		myLogMdState     == myLogMdStateDefault     &&
		myLogPutState     == myLogPutStateDefault      &&
		myLogRdState     == myLogRdStateDefault      &&
		myLogRenState     == myLogRenStateDefault      &&
		myReadState      == myReadStateDefault       &&
		myWriteState      == myWriteStateDefault       &&
		myIdleTimeout == myIdleTimeoutDefault 
	)
			return false;
		else
			return true;
	}

	public boolean isLogAll()
	{
		return myLogAllState;
	}

	public boolean isLogCd()
	{
		return myLogCdState;
	}

	public boolean isLogDebug()
	{
		return myLogDebugState;
	}

	public boolean isLogDel()
	{
		return myLogDelState;
	}

	public boolean isLogDir()
	{
		return myLogDirState;
	}

	public boolean isLogGet()
	{
		return myLogGetState;
	}

	public boolean isLogMd()
	{
		return myLogMdState;
	}

	public boolean isLogPut()
	{
		return myLogPutState;
	}

	public boolean isLogRd()
	{
		return myLogRdState;
	}

	public boolean isLogRen()
	{
		return myLogRenState;
	}

	/**
	 * Used only by the package-private constructor. myLogAllState is not assigned here and keeps
	 * its field initializer, which equals its default.
	 */
	private void loadInit()
	{
		myReadDirectories		   = myReadDirDefault;
		myWriteDirectories		   = myWriteDirDefault;

		myEnabledState	   		= myEnabledStateDefault;
		myLogCdState	 	    		= myLogCdStateDefault;

		myLogDebugState	   		= myLogDebugStateDefault;
		myLogDelState	   		= myLogDelStateDefault;
		myLogDirState	   		= myLogDirStateDefault;
		myLogGetState	   		= myLogGetStateDefault;
		myLogMdState	         	= myLogMdStateDefault;
		myLogPutState	   		= myLogPutStateDefault;
		myLogRdState	   		= myLogRdStateDefault;
		myLogRenState	   		= myLogRenStateDefault;
		myReadState	   		= myReadStateDefault;
		myWriteState	   		= myWriteStateDefault;
		myIdleTimeout 			= myIdleTimeoutDefault;
		
	}

	public void setEnableUser(boolean pEnabledState)
	{
		myEnabledState = pEnabledState;
	}

	public void setIdleTimeout(int pIdleTimeout)
	{
		myIdleTimeout = pIdleTimeout;
	}
	
	public void setLogCd(boolean pLogCdState)
	{
		myLogCdState = pLogCdState;
	}

	public void setLogAll(boolean pLogAllState)
	{
		myLogAllState = pLogAllState;
	}

	public void setLogDebug(boolean pLogDebugState)
	{
		myLogDebugState = pLogDebugState;
	}

	public void setLogDel(boolean pLogDelState)
	{
		myLogDelState = pLogDelState;
	}

	public void setLogDir(boolean pLogDirState)
	{
		myLogDirState = pLogDirState;
	}

	public void setLogGet(boolean pLogGetState)
	{
		myLogGetState = pLogGetState;
	}

	public void setLogMd(boolean pLogMdState)
	{
		myLogMdState = pLogMdState;
	}

	public void setLogPut(boolean pLogPutState)
	{
		myLogPutState = pLogPutState;
	}

	public void setLogRd(boolean pLogRdState)
	{
		myLogRdState = pLogRdState;
	}

	public void setLogRen(boolean pLogRenState)
	{
		myLogRenState = pLogRenState;
	}
	
	 public void setRead(boolean pReadState)
        {
                myReadState = pReadState;
        }
        
         public void setWrite(boolean pWriteState)
        {
                myWriteState = pWriteState;
        }

	public void setReadDirectories(String pReadDirectories)
	{
		myReadDirectories = pReadDirectories;
	}
	
	public void setWriteDirectories(String pWriteDirectories)
	{
		myWriteDirectories = pWriteDirectories;
	}
	
	/****************************************
	 * fromString
	 *
	 * This method parses a ParsedVector and calls
	 * commands in order to fill the data in a FtpAccess 
	 * object
	 ****************************************/
	public void fromString(ParsedVector v)
	{
		// Walks the keys in the order getKeys returns them and dispatches each by exact,
		// case-sensitive match against the tag constants. Keys that match no tag are ignored.
		// Fields with no key in v keep their current values.
		String[] tmpKeys = v.getKeys();

		for( int i = 0; i < tmpKeys.length; i++)
		{		

			if(tmpKeys[i].equals(myReadDirectories_tag))
			{
				String tmpReadDirs = (String)(v.getElement(myReadDirectories_tag)).getValue();
				// A null value clears the directory string to "" instead of leaving it unchanged.
				if(tmpReadDirs != null)myReadDirectories = new String( tmpReadDirs);
				else myReadDirectories = new String("");
			}
			else if(tmpKeys [i].equals(myWriteDirectories_tag))
			{
				String tmpWriteDirs = (String)(v.getElement(myWriteDirectories_tag)).getValue();
				if(tmpWriteDirs != null)myWriteDirectories = new String(tmpWriteDirs);
				else myWriteDirectories = new String("");
			}
			else if(tmpKeys[i].equals(myEnabledState_tag))
			{
				String tmpEnabledState	   		= (String)(v.getElement(myEnabledState_tag)).getValue();	
				if(tmpEnabledState != null){ 
					// Any integer other than 0 counts as true, so "1" and "2" both set the flag. A
					// null value leaves the flag unchanged, and a non-numeric value makes
					// Integer.valueOf throw NumberFormatException out of fromString. The same
					// pattern repeats for each flag below.
					if(Integer.valueOf(tmpEnabledState).intValue() == 0)
					{ 
						myEnabledState = false;
					}
					else{
						myEnabledState = true;
					}
				}
			}
			else if(tmpKeys[i].equals(myLogAllState_tag))
			{
				String tmpLogAllState	   		= (String)(v.getElement(myLogAllState_tag)).getValue();	
				if(tmpLogAllState != null){ 
					if(Integer.valueOf(tmpLogAllState).intValue() == 0)
					{ 
						myLogAllState = false;
					}
					else{
						myLogAllState = true;
					}
				}
			}		
			else if(tmpKeys[i].equals(myLogCdState_tag))
			{
				String tmpLogCdState	 	    		= (String)(v.getElement(myLogCdState_tag)).getValue();
				if(tmpLogCdState != null){
					if(Integer.valueOf(tmpLogCdState).intValue() == 0)
					{
						myLogCdState = false;
					}
					else{
						myLogCdState = true;
					}
				}
			}
			else if(tmpKeys[i].equals(myLogDebugState_tag))
			{
				String tmpLogDebugState	   		= (String)(v.getElement(myLogDebugState_tag)).getValue();	
				if(tmpLogDebugState != null){ 
					if(Integer.valueOf(tmpLogDebugState).intValue() == 0)
					{ 
						myLogDebugState = false;
					}
					else{
						myLogDebugState = true;
					}
				}
			}		
			else if(tmpKeys[i].equals(myLogDelState_tag))
			{
				String tmpLogDelState	   		= (String)(v.getElement(myLogDelState_tag)).getValue();	
				if(tmpLogDelState != null){ 
					if(Integer.valueOf(tmpLogDelState).intValue() == 0)
					{ 
						myLogDelState = false;
					}
					else{
						myLogDelState = true;
					}
				}
			}		
			else if(tmpKeys[i].equals(myLogDirState_tag))
			{
				String tmpLogDirState	   		= (String)(v.getElement(myLogDirState_tag)).getValue();	
				if(tmpLogDirState != null){ 
					if(Integer.valueOf(tmpLogDirState).intValue() == 0)
					{ 
						myLogDirState = false;
					}
					else{
						myLogDirState = true;
					}
				}
			}		
			else if(tmpKeys[i].equals(myLogGetState_tag))
			{
				String tmpLogGetState	   		= (String)(v.getElement(myLogGetState_tag)).getValue();	
				if(tmpLogGetState != null){ 
					if(Integer.valueOf(tmpLogGetState).intValue() == 0)
					{ 
						myLogGetState = false;
					}
					else{
						myLogGetState = true;
					}
				}
			}		
			else if(tmpKeys[i].equals(myLogMdState_tag))
			{
				String tmpLogMdState	         		= (String)(v.getElement(myLogMdState_tag)).getValue();	
				if(tmpLogMdState != null){ 
					if(Integer.valueOf(tmpLogMdState).intValue() == 0)
					{ 
						myLogMdState = false;
					}
					else{
						myLogMdState = true;
					}
				}
			}		
			else if(tmpKeys[i].equals(myLogPutState_tag))
			{
				String tmpLogPutState	   		= (String)(v.getElement(myLogPutState_tag)).getValue();	
				if(tmpLogPutState != null){ 
					if(Integer.valueOf(tmpLogPutState).intValue() == 0)
					{ 
						myLogPutState = false;
					}
					else{
						myLogPutState = true;
					}
				}
			}		
			else if(tmpKeys[i].equals(myLogRdState_tag))
			{
				String tmpLogRdState	   		= (String)(v.getElement(myLogRdState_tag)).getValue();		
				if(tmpLogRdState != null){ 
					if(Integer.valueOf(tmpLogRdState).intValue() == 0)
					{ 
						myLogRdState = false;
					}
					else{
						myLogRdState = true;
					}
				}
			}		
			else if(tmpKeys[i].equals(myLogRenState_tag))
			{
				String tmpLogRenState	   		= (String)(v.getElement(myLogRenState_tag)).getValue();	
				if(tmpLogRenState != null){ 
					if(Integer.valueOf(tmpLogRenState).intValue() == 0)
					{ 
						myLogRenState = false;
					}
					else{
						myLogRenState = true;
					}
				}
			}		
			else if(tmpKeys[i].equals(myReadState_tag))
			{
				String tmpReadState	   		= (String)(v.getElement(myReadState_tag)).getValue();	
				if(tmpReadState != null){ 
					if(Integer.valueOf(tmpReadState).intValue() == 0)
					{ 
						myReadState = false;
					}
					else{
						myReadState = true;
					}
				}

			}		
			else if(tmpKeys[i].equals(myWriteState_tag))
			{
				String tmpWriteState	   		= (String)(v.getElement(myWriteState_tag)).getValue();	
				if(tmpWriteState != null){ 
					if(Integer.valueOf(tmpWriteState).intValue() == 0)
					{ 
						myWriteState = false;
					}
					else{
						myWriteState = true;
					}
				}
			}
			else if(tmpKeys[i].equals(myIdleTimeout_tag))
			{
				String tmpIdleTimeout	 			= (String)(v.getElement(myIdleTimeout_tag)).getValue();	
				// A null value keeps the current timeout; a non-numeric one throws
				// NumberFormatException.
				if(tmpIdleTimeout != null)myIdleTimeout = Integer.valueOf(tmpIdleTimeout).intValue();
			}
		}
	}

	public String toString()
	{
		if (myTrace) System.out.println("in FtpAccess.toString() ");
		// With default values this produces
		// "Bft=start,ftReadDirs=,ftWriteDirs=,ftEnab_yn=0,ftLogAll_yn=0,...,ftWrite_yn=0,ftTOut=900,Eft=end".
		// The directory strings are appended exactly as stored.
		StringBuffer s = new StringBuffer(BFT_tag);

		s.append("=start");
		s.append(","+myReadDirectories_tag+"="+myReadDirectories);
		s.append(","+myWriteDirectories_tag+"="+myWriteDirectories);
		
		if(myTrace) System.out.println("myreaddirectories = "+myReadDirectories);

		if(myEnabledState ){
			// Each flag is written as 1 or 0, which fromString reads back as true or false.
			s.append(","+myEnabledState_tag+"="+1);
		}
		else{
			s.append(","+myEnabledState_tag+"="+0);
		}
		if(myLogAllState ){
			s.append(","+myLogAllState_tag+"="+1);
		}
		else{
			s.append(","+myLogAllState_tag+"="+0);
		}
		if(myLogCdState ){
			s.append(","+myLogCdState_tag+"="+1);
		}
		else{
			s.append(","+myLogCdState_tag+"="+0);
		}

		if(myLogDebugState ){
			s.append(","+myLogDebugState_tag+"="+1);
		}
		else{
			s.append(","+myLogDebugState_tag+"="+0);
		}


		if(myLogDelState ){
			s.append(","+myLogDelState_tag+"="+1);
		}
		else{
			s.append(","+myLogDelState_tag+"="+0);
		}



		if(myLogDirState ){
			s.append(","+myLogDirState_tag+"="+1);
		}
		else{
			s.append(","+myLogDirState_tag+"="+0);
		}

		if(myLogGetState ){
			s.append(","+myLogGetState_tag+"="+1);
		}
		else{
			s.append(","+myLogGetState_tag+"="+0);
		}

		if(myLogMdState ){
			s.append(","+myLogMdState_tag+"="+1);
		}
		else{
			s.append(","+myLogMdState_tag+"="+0);
		}
		if(myLogPutState ){
			s.append(","+myLogPutState_tag+"="+1);
		}
		else{
			s.append(","+myLogPutState_tag+"="+0);
		}

		if(myLogRdState ){
			s.append(","+myLogRdState_tag+"="+1);
		}
		else{
			s.append(","+myLogRdState_tag+"="+0);
		}
		if(myLogRenState ){
			s.append(","+myLogRenState_tag+"="+1);
		}
		else{
			s.append(","+myLogRenState_tag+"="+0);
		}

		if(myReadState ){
			s.append(","+myReadState_tag+"="+1);
		}
		else{
			s.append(","+myReadState_tag+"="+0);
		}

		if(myWriteState ){
			s.append(","+myWriteState_tag+"="+1);
		}
		else{
			s.append(","+myWriteState_tag+"="+0);
		}
		// The timeout is written in decimal, for example 900 becomes "ftTOut=900".
		s.append (","+myIdleTimeout_tag+"="+myIdleTimeout);
		s.append (","+EFT_tag);
		s.append("=end");
		return s.toString();
	}

	/*****************************************************************************
	*  loadFtpAccessFromOOCS
	*
	* This method gets passed a OOCKeyword representing the FTPD tree in 
	* the OOS3270 resource file.  With it, it loads the ftpaccess object.
	*
	****************************************************************************/
	public void loadFtpAccessFromOOCS(OOCKeyword pFtpd)
	{

	// Only the exact string "1" enables the user; "0", "yes" or anything else disables it.
	if(pFtpd.getValueOf("active").equals("1"))
  		myEnabledState = true;
	else
		myEnabledState = false;

	if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) myEnabledState = "+myEnabledState);

	// The directory strings take whatever getValueOf returns, with no conversion of null to "" as
	// fromString does.
	myReadDirectories = pFtpd.getValueOf("read");

	if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) myReadDirectories = "+myReadDirectories);

	// The keyword holds the inverse of myReadState: canread "1" gives false and any other value
	// gives true. saveFtpAccessToOOCS writes "0" for true, so a load after a save returns the same
	// flag.
	if(pFtpd.getValueOf("canread").equals("1"))
		myReadState = false;
	else
		myReadState = true;

	if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) myReadState = "+myReadState);

	// Like the read flag above, the write flag is stored inverted: canwrite "1" gives false.
	myWriteDirectories = pFtpd.getValueOf("write");

	if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) myWriteDirectories = "+myWriteDirectories);

	if(pFtpd.getValueOf("canwrite").equals("1"))
		myWriteState = false;
	else
		myWriteState = true;


	if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) myWriteState = "+myWriteState);

	myLogString = pFtpd.getValueOf("log");

	if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) myLogString = "+myLogString);

	// The default StringTokenizer delimiters are space, tab, newline, carriage return and form
	// feed, so the trailing space that save appends yields no empty token.
	StringTokenizer tk1 = new StringTokenizer(myLogString);

	while(tk1.hasMoreTokens())
	{
		String logSubString = tk1.nextToken();
		
		if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) token = "+logSubString);
		// Tokens can only set flags to true; an unrecognised token is skipped. No flag is reset to
		// false here, so a flag already true on this object stays true even when its token is
		// absent. For example, "logcd logput" sets just those two flags.
		if(logSubString.equals("logall"))
		{
			myLogAllState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogAll true");
		}

		if(logSubString.equals("logcd"))
		{
			myLogCdState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogCdState true");
		}
		
		if(logSubString.equals("logdbg"))
		{
			myLogDebugState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogDebugState true");
		}

		if(logSubString.equals("logdel"))
		{
			myLogDelState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogDelState true");
		}

		if(logSubString.equals("logdir"))
		{
			myLogDirState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogDirState true");
		}

		if(logSubString.equals("logget"))
		{
			myLogGetState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogGetState true");
		}
		if(logSubString.equals("logmkd"))
		{
			myLogMdState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogMdState true");
		}

		if(logSubString.equals("logput"))
		{
			myLogPutState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogPutState true");
		}

		if(logSubString.equals("logrmd"))
		{
			myLogRdState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogRdState true");
		}

		if(logSubString.equals("logren"))
		{
			myLogRenState = true;
			if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) Setting myLogRenState true");
		}
	}

	// Get the idletimeout value
	String tmpIdleTimeout = pFtpd.getValueOf("idletimeout");

	// Without a value the timeout falls back to 900. A non-numeric value makes Integer.parseInt
	// throw NumberFormatException.
	if(Utility.hasValue(tmpIdleTimeout))
		myIdleTimeout = Integer.parseInt(tmpIdleTimeout);
	else
		myIdleTimeout = 900; // set to default

	if (myTrace) System.out.println("(FtpAccess.loadFtpAccessFromOOCS) myIdleTimeout = "+myIdleTimeout);

	} // end of loadFtpAccessFromOOCS 

	/******************************************************************************
	* save FTPAccessToOOCS 
	*
	* This method will save all the current settings for FTPAccess to the resource
	* file.  In order to do this, it needs the FTPD keyword in the resource file.
	*
	*****************************************************************************/
	public void saveFtpAccessToOOCS(OOCKeyword pFtpd, OOCKeyword pActive)
	{
		if(myTrace)System.out.println("***** in FtpAccess.saveFTPAccessToOOCS");
		if(myTrace)System.out.println("(FtpAccess.saveFTPAccessToOOCS) kwFtpd = "+pActive);

		// If the FTPD keyword (pActive) is null, then we create it under pFtpd
		if(pActive == null)
		{
			// The new ftpd keyword is created with first argument 0, while every child below is
			// created with 1.
			pActive = pFtpd.createKeyword(0, "ftpd", "", null);
        		if(myTrace)System.out.println("(FtpAccess.saveFtpAccessToOOCS) created new FTPD keyword = "+pActive);
		}
		
		// Each keyword is created the first time it is saved; after that the
		// existing keyword is looked up so its value can be changed.
		if(kwActive == null)
			kwActive = pActive.createKeyword(1, "active", "", null);
		else
			kwActive = pActive.get("active", "");

		if(myEnabledState)
		{
  			// The active keyword always ends with "1" or "0", matching the "1" test in
  			// loadFtpAccessFromOOCS.
  			kwActive.setValue("1");
		}	
		else
		{
			kwActive.setValue("0");
		}

		if (myTrace) System.out.println("(FtpAccess.saveFtpAccessToOOCS) myEnabledState = "+myEnabledState);

		// Whether the keyword was created or looked up, setValue below stores the current
		// directory string, so both paths end with the same value.
		if(kwReadDirs == null)
			kwReadDirs = pActive.createKeyword(1, "read", myReadDirectories, null);
		else
			kwReadDirs = pActive.get("read", "");

		kwReadDirs.setValue(myReadDirectories);

		if (myTrace) System.out.println("(FtpAccess.saveFtpAccessToOOCS) myReadDirectories = "+myReadDirectories);

		if(kwCanRead == null)
			kwCanRead = pActive.createKeyword(1, "canread", "", null);
		else
			kwCanRead = pActive.get("canread", "");

		// Stored inverted: a true read flag is written as "0", and loadFtpAccessFromOOCS maps "0"
		// back to true.
		if(myReadState)
			kwCanRead.setValue("0");
		else
			kwCanRead.setValue("1");

		if (myTrace) System.out.println("(FtpAccess.saveFtpAccessToOOCS) myReadState = "+myReadState);

		if(kwWriteDirs == null)
			kwWriteDirs = pActive.createKeyword(1, "write", myWriteDirectories, null);
		else
			kwWriteDirs = pActive.get("write", "");

		kwWriteDirs.setValue(myWriteDirectories);

		if (myTrace) System.out.println("(FtpAccess.saveFtpAccessToOOCS) myWriteDirectories = "+myWriteDirectories);

		if(kwCanWrite == null)
			kwCanWrite = pActive.createKeyword(1, "canwrite", "", null);
		else
			kwCanWrite = pActive.get("canwrite", "");

		// The write flag is inverted the same way as the read flag above.
		if(myWriteState)
			kwCanWrite.setValue("0");
		else
			kwCanWrite.setValue("1");

		if (myTrace) System.out.println("(FtpAccess.saveFtpAccessToOOCS) myWriteState = "+myWriteState);

		if(kwLogString == null)
			kwLogString = pActive.createKeyword(1, "log", "", null);
		else
			kwLogString = pActive.get("log", "");

		// Now set up myLogString based on member data
		myLogString = new String();
		// Tokens are added in a fixed order, each followed by a space. For example, with only
		// logAll and logPut set the value is "logall logput ", and with no flags set it is the
		// empty string. The token names match those loadFtpAccessFromOOCS checks, such as logmkd
		// for myLogMdState and logrmd for myLogRdState.
		if(myLogAllState){ myLogString += "logall ";}
		if (myTrace) System.out.println("(FtpAccess.saveFtpAccessToOOCS) myLogAllState = "+myLogAllState);
		if(myLogCdState){ myLogString += "logcd ";}
		if(myLogDebugState){ myLogString += "logdbg ";}
		if(myLogDelState){ myLogString += "logdel ";}
		if(myLogDirState){ myLogString += "logdir ";}
		if(myLogGetState){ myLogString += "logget ";}
		if(myLogMdState){ myLogString += "logmkd ";}
		if(myLogPutState){ myLogString += "logput ";}
		if(myLogRdState){ myLogString += "logrmd ";}
		if(myLogRenState){ myLogString += "logren ";}

		kwLogString.setValue(myLogString);

		if (myTrace) System.out.println("(FtpAccess.saveFtpAccessToOOCS) myLogString = "+myLogString);

		if(kwIdleTimeout == null)
			kwIdleTimeout = pActive.createKeyword(1, "idletimeout", "900", null);
		else
			kwIdleTimeout = pActive.get("idletimeout", "");

		// Converted in decimal, for example 1800 becomes "1800", which Integer.parseInt reads back
		// on the next load.
		String tmpIdleTimeout = Integer.toString(myIdleTimeout);

		kwIdleTimeout.setValue(tmpIdleTimeout);

		if (myTrace) System.out.println("(FtpAccess.saveFtpAccessToOOCS) myIdleTimeout = "+myIdleTimeout);

	} // end of saveFTPAccessToOOCS

}
