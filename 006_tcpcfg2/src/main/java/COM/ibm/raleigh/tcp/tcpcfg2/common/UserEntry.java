/*
 * UserEntry holds one server user account: name, SHA-hashed password, comment, home directory,
 * numeric and string ids, a shell command line, and four per-service access objects for FTP,
 * Telnet, Rexec and NFS. loadUserEntryFromOOCS fills the fields from a "srvrusr" keyword and its
 * children, and saveUserEntryToOOCS writes them back, creating child keywords as needed. toString
 * flattens the same data into comma-separated tag=value pairs. Both constructors set up the shared
 * MessageDigest before any password is hashed. The kw* fields cache keywords between saves, so the
 * first save creates children and later saves look them up by name and update them in place.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.StringTokenizer;

/**
 * The inherited loaded flag is set by loadInit, and updated is set only by the shell-program,
 * shell-parameter, UID and GID setters; the other setters leave it unchanged.
 */
public class UserEntry extends NotebookData
	implements Cloneable, OOCConstants, CloneableItem
{
	// misc tag and resource strings
	public static final String BUE_tag = new String("Bue");
	public static final String EUE_tag = new String("Eue");
	public static final String myUserName_tag = new String("ueUname");
	public static final String myPassword_tag = new String("uePw");
	public static final String myComment_tag = new String("ueCom");
	public static final String myHomeDir_tag = new String("ueHDir");
	public static final String myShellProgram_tag = new String("taShPgm");
	public static final String myShellParameters_tag = new String("taShParm");
	public static final String myConnectState_tag =
		new String("taConnect_yn");
	public static final String myUserId_tag = new String("ueUid");
	public static final String myGroupId_tag = new String("ueGid");
	/**
	 * These three tags carry the password hash in toString: one pwHi and one pwLo entry per byte,
	 * then the byte count.
	 */
	public static final String myPwLength_tag = new String("pwLen");
	public static final String myHiByte_tag = new String("pwHi");
	public static final String myLowByte_tag = new String("pwLo");
	public static final String myFtpAccess_tag =
		new String("EMBEDDED_BFT_BELONGS_TO_BUE");
	public static final String myTelnetAccess_tag =
		new String("EMBEDDED_BTA_BELONGS_TO_BUE");
	public static final String myRexecAccess_tag =
		new String("EMBEDDED_BRA_BELONGS_TO_BUE");
	public static final String myUID_tag = new String("UID");
	public static final String myGID_tag = new String("GID");
	public static final String myNfsAccess_tag =
		new String("EMBEDDED_BNA_BELONGS_TO_BUE");

	/**
	 * This default comes only from loadInit; loading a user with no shell value sets the program
	 * to "" instead.
	 */
	private static final String myShellProgramDefault =
		new String("telnetd.cmd");
	private static final String myShellParametersDefault = new String("");
	private static final boolean myConnectStateDefault = false;

	private String myUserName;
	/**
	 * This field is only ever set to "" by loadInit; passwords are kept solely as the hash in
	 * myEncryptedPw.
	 */
	private String myPassword;
	private String myComment;
	private String myHomeDir;
	private int myUserId;
	private int myGroupId;
	private String myShellProgram;
	private String myShellParameters;
	private boolean myConnectState =
		UserEntry.myConnectStateDefault;
	/**
	 * Holds the password digest, or null when the user has no password; a value loaded from
	 * configuration is always exactly 20 bytes.
	 */
	private byte[] myEncryptedPw;
	private FtpAccess myFtpAccess;
	private TelnetAccess myTelnetAccess;
	private RexecAccess myRexecAccess;
	private NfsAccess myNfsAccess;
	private String myUID; // unique identifier for NFS
	private String myGID; // Group identifier belonging to group

	/**
	 * These keyword handles are null until this object first saves. A save then creates each one
	 * under kwSrvrusr, and later saves fetch it again by name and set its value.
	 */
	private OOCKeyword kwUserid;
	private OOCKeyword kwPassword;
	private OOCKeyword kwComment;
	private OOCKeyword kwHomeDir;
	private OOCKeyword kwFtpd;
	private OOCKeyword kwTelnetd;
	private OOCKeyword kwRexecd;
	private OOCKeyword kwNfsd;
	private OOCKeyword kwUID;
	private OOCKeyword kwGID;
	private OOCKeyword kwShellProgram;
	private OOCKeyword kwShellParameters;
	private OOCKeyword kwDisconnect;

	//  Add the SHA message digest mechanism
	private MessageDigest messDigest;

	private boolean myTrace = false;

	private static final String cStmt1 =
		"(c) Copyright Example Corp 1997. All rights reserved.\n";

	/**
	 * initSHA must run before loadInit so that a password set later can be hashed; loadInit then
	 * gives every field an empty or default value.
	 */
	public UserEntry() {
		super();
		this.myTrace = Utility.isTraceOn();
		if (myTrace)
			System.out.println("in UserEntry() constructor");
		initSHA();
		loadInit();
	}

	/**
	 * This constructor skips loadInit, so only the fields that fromString assigns are filled.
	 */
	public UserEntry(ParsedVector pv) {
		super();
		this.myTrace = Utility.isTraceOn();
		if (myTrace)
			System.out.println(
				"@@@@@@@@@ CONSRUCTING UserEntry from a ParsedVector");
		initSHA();
		fromString(pv);
	}

	/**
	 * The copy starts from a freshly built entry, so it has its own digest and defaults. Strings
	 * are copied with new String, which throws NullPointerException if any source string is null.
	 * The password array is copied byte by byte so the two entries never share it. Each access
	 * object is cloned. The cached keywords are not copied, so the clone's first save creates its
	 * own. The shell, UID and GID setters also mark the clone as updated.
	 */
	public Object clone() {
		if (myTrace)
			System.out.println("in UserEntry.clone()");
		UserEntry newUserEntry = new UserEntry();
		newUserEntry.setUserName(new String(myUserName));
		if (myEncryptedPw != null) {
			int i = myEncryptedPw.length;
			byte[] newEncrypt = new byte[i];
			for (int j = 0; j < i; j++) {
				newEncrypt[j] = myEncryptedPw[j];
			}
			newUserEntry.setPassword(newEncrypt);
		}
		newUserEntry.setComment(new String(myComment));
		newUserEntry.setHomeDir(new String(myHomeDir));
		newUserEntry.setUserId(myUserId);
		newUserEntry.setGroupId(myGroupId);
		newUserEntry.setShellProgram(
			new String(myShellProgram));
		newUserEntry.setUID(new String(myUID));
		newUserEntry.setGID(new String(myGID));
		newUserEntry.setShellParameters(
			new String(myShellParameters));
		newUserEntry.setConnectedAfterExit(
			myConnectState);
		newUserEntry.setFtpAccess((FtpAccess) myFtpAccess.clone());
		newUserEntry.setTelnetAccess((TelnetAccess) myTelnetAccess.clone());
		newUserEntry.setRexecAccess((RexecAccess) myRexecAccess.clone());
		newUserEntry.setNfsAccess((NfsAccess) myNfsAccess.clone());
		return newUserEntry;
	}

	/**
	 * This method takes String pass wordString and encrypts it
	 * using SHA (Secure Hashing Algorithm). The result is stored
	 * in myEncryptedPw byte array  and returned.
	 * Note: This is a secure hashing algorithm and cannot be decoded
	 */
	private byte[] encryptPW(String wordString) {

		// messDigest must already be set by initSHA. getBytes uses the platform default charset.
		// The digest is both stored in myEncryptedPw and returned, so setPassword's assignment
		// stores the same array again.
		if (myTrace)
			System.out.println(
				"UserEntry.encryptPW()  -- Password in");
		//  get message digest for this String and clear it
		byte[] encryptedPW = messDigest.digest(wordString.getBytes());
		messDigest.reset();
		myEncryptedPw = encryptedPW;
		if (myTrace)
			System.out.println(
				"UserEntry.encryptPW() myEncryptedPw = "
					+ myEncryptedPw
					+ " messagedigest length = "
					+ myEncryptedPw.length);
		return myEncryptedPw;
	}

	/**
	 * Inits the SHA message digest (Secure Hashing Algorithm).
	 * It is obtained by an instance of MessageDigest and saved
	 * in messDigest for use by UserEntry to hash passwords.
	 */
	public void initSHA() {
		try {
			// The "SHA" name gives SHA-1, whose 20-byte digests match the 20 bytes read and
			// written by the load and save methods.
			messDigest = MessageDigest.getInstance("SHA");
			if (myTrace)
				System.out.println(
					"UserEntry.initSHA()- Got message digest");
		} catch (NoSuchAlgorithmException nsae) {
			if (myTrace)
				System.out.println("UserEntry.initSHA()");
			// On this path messDigest is left unset and the failure is only traced; hashing a
			// password afterwards would throw.
			return;
		}
	}

	/**
	 * @return String
	 */
	public String getComment() {
		return myComment;
	}

	/**
	 * @return FtpAccess
	 */
	public FtpAccess getFtpAccess() {
		return myFtpAccess;
	}

	/**
	 * @return int
	 */
	public int getGroupId() {
		return myGroupId;
	}

	/**
	 * @return String
	 */
	public String getHomeDir() {
		return myHomeDir;
	}

	public String getShellProgram() {
		return myShellProgram;
	}

	public String getUID() {
		return myUID;
	}

	public String getGID() {
		return myGID;
	}

	public String getShellParameters() {
		return myShellParameters;
	}

	public boolean isConnectedAfterExit() {
		return myConnectState;
	}

	/**
	 * @return RexecAccess
	 */
	public RexecAccess getRexecAccess() {
		return myRexecAccess;
	}

	/**
	 * @return NfsAccess
	 */
	public NfsAccess getNfsAccess() {
		return myNfsAccess;
	}

	/**
	 * @return TelnetAccess
	 */
	public TelnetAccess getTelnetAccess() {
		return myTelnetAccess;
	}

	/**
	 * @return int
	 */
	public int getUserId() {
		return myUserId;
	}

	/**
	 * @return String
	 */
	public String getUserName() {
		return myUserName;
	}

	/**
	 * Restores a blank account: empty strings, the shell defaults, fresh access objects and no
	 * password, then marks the data as loaded.
	 */
	private void loadInit() {
		if (myTrace)
			System.out.println("in loadInit() of UserEntry");

		myUserName = new String("");
		myPassword = new String("");
		myComment = new String("");
		myHomeDir = new String("");
		myUserId = 0;
		myGroupId = 0;
		myShellProgram = myShellProgramDefault;
		myShellParameters = myShellParametersDefault;
		myConnectState = myConnectStateDefault;
		myFtpAccess = new FtpAccess();
		myTelnetAccess = new TelnetAccess();
		myRexecAccess = new RexecAccess();
		myNfsAccess = new NfsAccess();
		myUID = new String("");
		myGID = new String("");
		myEncryptedPw = null;
		loaded = true;
	}

	/**
	 * @param string
	 */
	public void setComment(String string) {
		myComment = string;
	}

	/**
	 * @param access
	 */
	public void setFtpAccess(FtpAccess access) {
		myFtpAccess = access;
	}

	/**
	 * @param i
	 */
	public void setGroupId(int i) {
		myGroupId = i;
	}

	public void setHomeDir(String string) {
		myHomeDir = string;
	}

	/**
	 * Only the hash is kept; the plain text is never stored in this object.
	 */
	public void setPassword(String string) {
		myEncryptedPw = encryptPW(string);
		if (myTrace)
			System.out.println(
				"in setPassword, String pass, encrypted = "
					+ myEncryptedPw);
	}
	/**
	 * The caller's array is stored without a copy, so later changes to it show here; clone passes
	 * in a fresh copy for this reason.
	 */
	public void setPassword(byte[] encPass) {
		myEncryptedPw = encPass;
		if (myTrace)
			System.out.println(
				"in setPassword, byte pass = "
					+ encPass
					+ " encrypted = "
					+ myEncryptedPw);
	}

	public void setRexecAccess(RexecAccess access) {
		myRexecAccess = access;
	}

	public void setNfsAccess(NfsAccess access) {
		myNfsAccess = access;
	}

	/**
	 * @param access
	 */
	public void setTelnetAccess(TelnetAccess access) {
		myTelnetAccess = access;
	}

	/**
	 * @param i
	 */
	public void setUserId(int i) {
		myUserId = i;
	}

	/**
	 * @param string
	 */
	public void setUserName(String string) {
		myUserName = string;
	}

	public void setConnectedAfterExit(boolean b) {
		myConnectState = b;
	}

	public void setShellProgram(String string) {
		myShellProgram = string;
		updated = true;
	}

	public void setUID(String string) {
		myUID = string;
		updated = true;
	}

	public void setGID(String string) {
		myGID = string;
		updated = true;
	}

	public void setShellParameters(String string) {
		myShellParameters = string;
		updated = true;
	}

	/**
	 * This method will load from the parsed UserEntries passed in.
	 * Assumptions on data validity are made at this level.
	 */
	public void loadUserEntryFromOOCS(OOCKeyword kwSrvrusr) {

		if (myTrace)
			System.out.println(
				"***** in UserEntry.loadUserEntryFromOOCS");
		int telnetTokens = 0;
		// obtain name of user
		myUserName = kwSrvrusr.getValueOf("userid");
		if (myTrace) {
			System.out.println(
				"(UserEntry.loadUserEntryFromOOCS) myUserName = "
					+ myUserName);
			System.out.println(
				"attempting - String tmpPassword = kwSrvrusr.getValueOf(=password=)");
		}
		// obtain password
		String tmpPassword = kwSrvrusr.getValueOf("password");
		// This check and the one after it test the same value. The first only traces it, and the
		// second decides whether the password keyword is fetched at all.
		if (hasValue(tmpPassword)) {
			if (myTrace)
				System.out.println(
					"tmpPassword has a value = " + tmpPassword);
		} else {
			if (myTrace)
				System.out.println(
					"tmpPassword does not have a value = "
						+ tmpPassword);
		}

		if (hasValue(tmpPassword)) {
			kwPassword =
				kwSrvrusr.get("password", "");
			if (myTrace) {
				System.out.println(
					"attempting - kwPassword = kwSrvrusr.get(=password=, NullString)");
				System.out.println(
					"DONE - kwPassword = kwSrvrusr.get(=password=, NullString) = "
						+ kwPassword);
			}
		} else {
			kwPassword = null;
		}
		if (kwPassword == null) {
			if (myTrace)
				System.out.println("kwPassword is NULL");
			myEncryptedPw = null;
		} else {
			if (myTrace) {
				System.out.println("kwPassword is not null");
				System.out.println(
					"attempting - kwPassword.getHexValue(myEncryptedPw, 20)");
			}
			// Decodes the keyword's hex text into a new 20-byte array, which is the SHA-1 digest
			// length. An empty or missing value leaves myEncryptedPw null instead.
			myEncryptedPw = new byte[20];
			kwPassword.getHexValue(myEncryptedPw, 20);
			if (myTrace)
				System.out.println(
					"DONE - kwPassword.getHexValue(myEncryptedPw, 20)");
		}
		// uid and gid are stored exactly as getValueOf returns them. Comment and homedir below
		// fall back to "" when they have no value.
		myUID = kwSrvrusr.getValueOf("uid");
		if (myTrace)
			System.out.println(
				"(UserEntry.loadUserEntryFromOOCS) myUID = "
					+ myUID);
		myGID = kwSrvrusr.getValueOf("gid");
		if (myTrace)
			System.out.println(
				"(UserEntry.loadUserEntryFromOOCS) myGID = "
					+ myGID);
		myComment = kwSrvrusr.getValueOf("comment");
		if (!hasValue(myComment))
			myComment = "";
		if (myTrace)
			System.out.println(
				"(UserEntry.loadUserEntryFromOOCS) myComment = "
					+ myComment);
		myHomeDir = kwSrvrusr.getValueOf("homedir");
		if (!hasValue(myHomeDir))
			myHomeDir = "";
		if (myTrace)
			System.out.println(
				"(UserEntry.loadUserEntryFromOOCS) myHomeDir = "
					+ myHomeDir);
		String tmpShell = kwSrvrusr.getValueOf("shell");

		if (hasValue(tmpShell)) {
			if (myTrace)
				System.out.println(
					"(UserEntry.loadUserEntryFromOOCS) shell = "
						+ tmpShell);
			// The shell value is split on whitespace. A leading "/C" sets the connect flag and
			// leaves telnetTokens at 0, so the next token becomes the program; any other first
			// token is the program itself. Once the program is found, every remaining token is
			// joined with single spaces into the parameters. For example, "/C telnetd.cmd -a -b"
			// gives connect=true, program telnetd.cmd and parameters "-a -b", while "cmd.exe /k"
			// gives connect=false, program cmd.exe and parameters "/k". A bare "/C" leaves the
			// program at its previous value.
			StringTokenizer st = new StringTokenizer(tmpShell);
			String tt = st.nextToken();
			// get connect state
			if (tt.equals("/C")) {
				myConnectState = true;
			} else {
				myConnectState = false;
				myShellProgram = tt;
				++telnetTokens;
			}
			myShellParameters = "";
			while (st.hasMoreTokens()) {
				tt = st.nextToken();
				if (telnetTokens == 1) {
					myShellParameters =
						myShellParameters.length() == 0
							? tt
							: myShellParameters + " " + tt;
				} else {
					myShellProgram = tt;
					++telnetTokens;
				}
			}

		} else {
			// With no shell value, the program becomes "" rather than the telnetd.cmd default.
			myConnectState = false;
			myShellProgram = "";
			myShellParameters = "";
		}
		if (myTrace) {
			System.out.println(
				"(TelnetAccess.loadTelnetAccessFromOOCS) myConnectState = "
					+ myConnectState);
			System.out.println(
				"(TelnetAccess.loadTelnetAccessFromOOCS) myShellProgram = "
					+ myShellProgram);
			System.out.println(
				"(TelnetAccess.loadTelnetAccessFromOOCS) myShellParameters = "
					+ myShellParameters);
		}

		// obtain ftp data
		kwFtpd = kwSrvrusr.get("ftpd", "");
		myFtpAccess = new FtpAccess();
		myFtpAccess.loadFtpAccessFromOOCS(kwFtpd);
		// obtain telnet data
		kwTelnetd = kwSrvrusr.get("telnetd", "");
		myTelnetAccess = new TelnetAccess();
		myTelnetAccess.loadTelnetAccessFromOOCS(kwTelnetd);
		// obtain rexec deamon
		kwRexecd = kwSrvrusr.get("rexecd", "");
		myRexecAccess = new RexecAccess();
		myRexecAccess.loadRexecAccessFromOOCS(kwRexecd);

		// obtain NFS data
		kwNfsd = kwSrvrusr.get("nfsd", "");
		myNfsAccess = new NfsAccess();
		myNfsAccess.loadNfsAccessFromOOCS(kwNfsd);
		// The NFS object also receives the user-level uid and gid, read again from kwSrvrusr.
		myNfsAccess.setUID(kwSrvrusr.getValueOf("uid"));
		myNfsAccess.setGID(kwSrvrusr.getValueOf("gid"));

	}

	/**
	 * This method will save the input UserEntry to the configuration.
	 * Assumptions on data validity are made at this level.
	 */
	public void saveUserEntryToOOCS(
		OOCConfiguration myOOCConfiguration,
		OOCKeyword kwSrvrusr) {
		if (myTrace)
			System.out.println(
				"***** in UserEntry.saveUserEntryToOOCS");
		String tempConnect = "";
		String tempShell = "";
		// obtain name of user
		if (kwSrvrusr == null)
			kwSrvrusr =
				myOOCConfiguration.createKeyword(
					0,
					"srvrusr",
					myUserName,
					null);

		// The first save creates the userid child. Later saves fetch it again by name from the
		// kwSrvrusr passed in and overwrite its value.
		if (kwUserid == null)
			kwUserid =
				kwSrvrusr.createKeyword(
					1,
					"userid",
					myUserName,
					null);
		else {
			kwUserid = kwSrvrusr.get("userid", "");
			kwUserid.setValue(myUserName);
		}
		if (myTrace)
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) myUserName = "
					+ myUserName);

		// obtain password
		if (myEncryptedPw != null) {
			if (myTrace)
				System.out.println(
					"In UserEntry.saveToOOCS, myEncryptedPw != null, = "
						+ myEncryptedPw);
		} else {
			if (myTrace)
				System.out.println(
					"In UserEntry.saveToOOCS, myEncryptedPw == null, = "
						+ myEncryptedPw);

		}
		if (kwPassword != null) {
			if (myTrace)
				System.out.println(
					"In UserEntry.saveToOOCS, kwPassword != null, = "
						+ kwPassword);
		} else {
			if (myTrace)
				System.out.println(
					"In UserEntry.saveToOOCS, kwPassword == null, = "
						+ kwPassword);
		}

		// A password keyword with an empty value is created on every save, before the hash is
		// checked, so kwPassword is already set when the branches below run.
		kwPassword =
			kwSrvrusr.createKeyword(
				1,
				"password",
				"",
				null);
		// With a hash, all 20 bytes are written as hex.
		if (myEncryptedPw != null) {
			if (kwPassword == null) {
				kwPassword =
					kwSrvrusr.createKeyword(
						1,
						"password",
						"",
						null);
				kwPassword.setHexValue(myEncryptedPw, 20);
			} else {
				kwPassword.setHexValue(myEncryptedPw, 20);
			}

			if (myTrace)
				System.out.println(
					"myEncryptedPw != null (UserEntry.saveUserEntryToOOCS) myPassword = "
						+ myEncryptedPw);
		} else {
			// Without a hash, a scratch 20-byte array is written with a length of 0, so no bytes
			// reach the keyword. The field is then set back to null, and the entry still has no
			// password.
			myEncryptedPw = new byte[20];
			if (kwPassword == null) {
				kwPassword =
					kwSrvrusr.createKeyword(
						1,
						"password",
						"",
						null);
				kwPassword.setHexValue(myEncryptedPw, 0);
			} else {
				kwPassword = kwSrvrusr.get("password", "");
				kwPassword.setHexValue(myEncryptedPw, 0);
			}
			myEncryptedPw = null;
			if (myTrace)
				System.out.println(
					"myEncryptedPw == null (UserEntry.saveUserEntryToOOCS) myPassword = "
						+ myEncryptedPw);

		}

		if (kwComment == null)
			kwComment =
				kwSrvrusr.createKeyword(
					1,
					"comment",
					myComment,
					null);
		else {
			kwComment = kwSrvrusr.get("comment", "");
			kwComment.setValue(myComment);
		}
		if (myTrace) {
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) myComment = "
					+ myComment);
		}
		if (kwUID == null)
			kwUID =
				kwSrvrusr.createKeyword(
					1,
					"uid",
					myUID,
					null);
		else {
			kwUID = kwSrvrusr.get("uid", "");
			kwUID.setValue(myUID);
		}
		if (myTrace) {
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) myUID = "
					+ myUID);
		}
		if (kwGID == null)
			kwGID =
				kwSrvrusr.createKeyword(
					1,
					"gid",
					myGID,
					null);
		else {
			kwGID = kwSrvrusr.get("gid", "");
			kwGID.setValue(myGID);
		}
		if (myTrace) {
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) myGID = "
					+ myGID);
		}

		// The shell keyword is created empty only on the first save. It is fetched again by name
		// on the next step either way and always gets the rebuilt value.
		if (kwShellProgram == null)
			kwShellProgram =
				kwSrvrusr.createKeyword(
					1,
					"shell",
					"",
					null);
		if (myTrace) {
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) myConnectState = "
					+ myConnectState);
		}
		if (myConnectState) {
			tempConnect = "/C";

		} else {
			tempConnect = "";
		}
		kwShellProgram = kwSrvrusr.get("shell", "");
		// The value is the connect prefix, program and parameters joined by single spaces. For
		// example, connect=true, program telnetd.cmd and no parameters give "/C telnetd.cmd ", and
		// connect=false gives " telnetd.cmd ". The tokenizer in loadUserEntryFromOOCS drops the
		// extra spaces, so the value reads back as the same three fields.
		tempShell =
			tempConnect
				+ " "
				+ myShellProgram
				+ " "
				+ myShellParameters;
		kwShellProgram.setValue(tempShell);
		if (myTrace) {
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) myConnectState = "
					+ myConnectState);
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) tempConnect = "
					+ tempConnect);
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) myShellProgram = "
					+ myShellProgram);
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) myShellParameters = "
					+ myShellParameters);
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) tempShell = "
					+ tempShell);
		}
		if (kwHomeDir == null)
			kwHomeDir =
				kwSrvrusr.createKeyword(
					1,
					"homedir",
					myHomeDir,
					null);
		else {
			kwHomeDir = kwSrvrusr.get("homedir", "");
			kwHomeDir.setValue(myHomeDir);
		}
		if (myTrace) {
			System.out.println(
				"(UserEntry.saveUserEntryToOOCS) myHomeDir = "
					+ myHomeDir);
		}
		// save ftp data
		kwFtpd = kwSrvrusr.get("ftpd", "");
		getFtpAccess().saveFtpAccessToOOCS(kwSrvrusr, kwFtpd);

		// save telnet data
		kwTelnetd = kwSrvrusr.get("telnetd", "");
		getTelnetAccess().saveTelnetAccessToOOCS(
			kwSrvrusr,
			kwTelnetd);
		// save rexecd data
		kwRexecd = kwSrvrusr.get("rexecd", "");
		getRexecAccess().saveRexecAccessToOOCS(kwSrvrusr, kwRexecd);
		// save nfsd data
		kwNfsd = kwSrvrusr.get("nfsd", "");
		getNfsAccess().saveNfsAccessToOOCS(kwSrvrusr, kwNfsd);
	}
	public void fromString(ParsedVector pv) {
	}

	/**
	 * Serializes this entry as comma separated tag=value pairs,
	 * from Bue=start to Eue=end.
	 */
	public String toString() {
		if (myTrace)
			System.out.println("in UserEntry.toString() ");
		// The output has the form
		// "Bue=start,ueUname=user1,ueCom=...,ueHDir=...,ueUid=0,ueGid=0,taShPgm=...,taShParm=...,UID=...,GID=...,taConnect_yn=0,<ftp>,<telnet>,<rexec>,<nfs>,Eue=end".
		// Each access object supplies its own text.
		StringBuffer tempBuf = new StringBuffer(BUE_tag);
		tempBuf.append("=start");
		tempBuf.append(
			new StringBuffer(",").append(myUserName_tag).append(
				"=").append(
				myUserName).toString());
		tempBuf.append(
			new StringBuffer(",").append(myComment_tag).append("=").append(
				myComment).toString());
		tempBuf.append(
			new StringBuffer(",").append(myHomeDir_tag).append("=").append(
				myHomeDir).toString());
		tempBuf.append(
			new StringBuffer(",").append(myUserId_tag).append("=").append(
				myUserId).toString());
		tempBuf.append(
			new StringBuffer(",").append(myGroupId_tag).append("=").append(
				myGroupId).toString());
		tempBuf.append(
			new StringBuffer(",").append(myShellProgram_tag).append(
				"=").append(
				myShellProgram).toString());
		tempBuf.append(
			new StringBuffer(",").append(myShellParameters_tag).append(
				"=").append(
				myShellParameters).toString());
		tempBuf.append(
			new StringBuffer(",").append(myUID_tag).append("=").append(
				myUID).toString());
		tempBuf.append(
			new StringBuffer(",").append(myGID_tag).append("=").append(
				myGID).toString());
		// The connect flag is written as 1 or 0, not true or false.
		if (myConnectState) {
			tempBuf.append(
				new StringBuffer(",").append(myConnectState_tag).append(
					"=").append(
					1).toString());
		} else {
			tempBuf.append(
				new StringBuffer(",").append(myConnectState_tag).append(
					"=").append(
					0).toString());
		}
		tempBuf.append(
			new StringBuffer(",").append(myFtpAccess.toString()).toString());
		tempBuf.append(
			new StringBuffer(",").append(myTelnetAccess.toString()).toString());
		tempBuf.append(
			new StringBuffer(",").append(myRexecAccess.toString()).toString());
		tempBuf.append(
			new StringBuffer(",").append(myNfsAccess.toString()).toString());

		// Password bytes are written from last to first: first every high value, then every low
		// value, then the length. For a two-byte hash [a, b], the order is pwHi(b), pwHi(a),
		// pwLo(b), pwLo(a), pwLen=2. With no hash, no password tags are written at all.
		if (myEncryptedPw != null) {
			int pwLen = myEncryptedPw.length - 1;
			// save in last to first order
			for (int i = pwLen; i >= 0; i--) {
				tempBuf.append(
					new StringBuffer(",").append(myHiByte_tag).append(
						"=").append(
						Utility.byteHighLowValue(myEncryptedPw[i], true)).toString());
			}
			for (int i = pwLen; i >= 0; i--) {
				tempBuf.append(
					new StringBuffer(",").append(myLowByte_tag).append(
						"=").append(
						Utility.byteHighLowValue(myEncryptedPw[i], false)).toString());
			}
			tempBuf.append(
				new StringBuffer(",").append(myPwLength_tag).append("=").append(
					myEncryptedPw.length).toString());
		}
		// The closing tag is always last, giving ",Eue=end" whether or not a password was written.
		tempBuf.append(
			new StringBuffer(",").append(EUE_tag).toString());
		tempBuf.append("=end");

		if (myTrace)
			System.out.println(
				"UserEntry.toString() = "
					+ tempBuf.toString());
		return tempBuf.toString();
	}

}
