/*
 * Turns a series of tag and value pairs into UserData content, with processTag called once per
 * pair. An end tag creates a fresh entry or access object in a field, the value tags fill that
 * object through its setters, and the matching begin tag attaches it to the shared UserData
 * (users, TFTP and rsh entries) or to the current UserEntry (FTP, Telnet, rexec and tcpcfg2
 * access). The fields keep this parse state between calls, so the pairs must come in that order; a
 * value tag that arrives before its end tag reaches a field that is null or still holds the
 * previous object. Password bytes are gathered across calls and applied when the user's begin tag
 * arrives.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import java.util.Vector;

/**
 * Gets the byte string from the data stream and converts it to calls to methods in the UserData base class.
 */
public class UserDataStreamProcessor implements Cfg2Defines {


    /**
     * Objects under construction; each one is replaced when its end tag arrives and is handed on
     * at its begin tag.
     */
    private UserEntry myUserEntry;
    private TftpEntry myTftpEntry;
    private RshEntry myRshEntry;
    private FtpAccess myFtpAccess;
    private TelnetAccess myTelnetAccess;
    private RexecAccess myRexecAccess;
    private Tcpcfg2Access myTcpcfg2Access;
    /**
     * Hold the password's high and low parts as strings, one element per byte tag, from the length
     * tag until the user's begin tag; null when no password is being collected.
     */
    private Vector pwHiIntVector;
    private Vector pwLowIntVector;
    /**
     * Receives the finished user, TFTP and rsh entries.
     */
    private UserData myUserData;
    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    UserDataStreamProcessor(UserData aUserData)
    {
       myUserData = aUserData;
    }


    /**
     * Parses a decimal integer; a non-numeric value, including the empty string that a null field
     * is turned into, throws NumberFormatException out of processTag.
     */
    private int convertToInt(String aField){
        return Integer.valueOf(aField).intValue();
    }

    /**
     * Runs at each new user so that a user with no FTP block, for example, gets a null access
     * rather than the previous user's object; TFTP and rsh entries are left alone because they are
     * added to UserData, not to a user.
     */
    private void setNull()
    {
        myUserEntry = null;
        myFtpAccess = null;
        myTelnetAccess = null;
        myRexecAccess = null;
		    myTcpcfg2Access = null;
    }

	/**
	 * Only the number 1 counts as true: "1" gives true, while "0" or "2" give false, and a
	 * non-numeric value throws.
	 */
	private boolean isTrue(String aField)
	{
		if (convertToInt(aField) == 1)
			return true;
		else
			return false;
	}


    /**
     * Always returns true, and a tag that matches no branch is silently ignored.
     */
    public boolean processTag(String aTag, String aField) {
        // The stream is read back to front: an end tag starts a new object,
        // and the matching begin tag hands the finished object to its owner.

        // Process the User tags:
         if (aTag.equals(UserEntry.EUE_tag)){
            setNull();
            myUserEntry = new UserEntry();
            return true;
        }
        if (aTag.equals(TftpEntry.ETF_tag)){
            myTftpEntry = new TftpEntry();
            return true;
        }
        if (aTag.equals(RshEntry.ERS_tag)){
            myRshEntry = new RshEntry();
            return true;
        }
        if (aTag.equals(FtpAccess.EFT_tag)){
            myFtpAccess = new FtpAccess();
            return true;
        }
        if (aTag.equals(TelnetAccess.ETA_tag)){
            myTelnetAccess = new TelnetAccess();
            return true;
        }
        if (aTag.equals(RexecAccess.ERA_tag)){
            myRexecAccess = new RexecAccess();
            return true;
        }
  		  if (aTag.equals(Tcpcfg2Access.ET2_tag)){
            myTcpcfg2Access = new Tcpcfg2Access();
            return true;
        }

        // The value can be null if this is a BEGIN or END tag:
        if (aField == null)
            aField = new String("");

        // The password is set only when a length tag started both vectors, so a user without one
        // keeps its existing password. The vectors are then cleared so the next user cannot pick
        // up these bytes.
        if (aTag.equals(UserEntry.BUE_tag)) {
            if ((pwLowIntVector != null) && (pwHiIntVector != null))
              myUserEntry.setPassword (Utility.byteFromVector(pwHiIntVector,pwLowIntVector));
            myUserData.addUserEntry(myUserEntry);
            pwHiIntVector = null;
            pwLowIntVector = null;
             return true;
        }
        if (aTag.equals(TftpEntry.BTF_tag)) {
            myUserData.addTftpEntry(myTftpEntry);
            return true;
        }
        if (aTag.equals(RshEntry.BRS_tag)) {
            myUserData.addRshEntry(myRshEntry);
            return true;
        }
        // Attaches to the current user; if no FTP end tag came after that user's end tag, null is
        // passed because setNull cleared the field.
        if (aTag.equals(FtpAccess.BFT_tag)) {
            myUserEntry.setFtpAccess(myFtpAccess);
            return true;
        }
        if (aTag.equals(TelnetAccess.BTA_tag)) {
            myUserEntry.setTelnetAccess(myTelnetAccess);
            return true;
        }
        if (aTag.equals(RexecAccess.BRA_tag)) {
            myUserEntry.setRexecAccess(myRexecAccess);
             return true;
        }
  		if (aTag.equals(Tcpcfg2Access.BT2_tag)) {
            myUserEntry.setTcpcfg2Access(myTcpcfg2Access);
            return true;
        }


        if (aTag.equals(UserEntry.myUserName_tag))
            myUserEntry.setUserName(aField);
        else if ((aTag.equals(UserEntry.myPwLength_tag)) || (aTag.equals(UserEntry.myHiByte_tag)) || (aTag.equals(UserEntry.myLowByte_tag))) {
          // The length only sets each vector's initial capacity, so a count that differs from the
          // byte tags received does not fail here. It must come before the byte tags, which
          // otherwise add to null vectors; bytes are kept in arrival order.
          if (aTag.equals(UserEntry.myPwLength_tag)) {
            pwLowIntVector = new Vector(convertToInt(aField));
            pwHiIntVector = new Vector(convertToInt(aField));
          }    
          else if (aTag.equals(UserEntry.myHiByte_tag)) 
            pwHiIntVector.addElement(aField);
            else if (aTag.equals(UserEntry.myLowByte_tag)) 
              pwLowIntVector.addElement(aField);
        }    
        else  if (aTag.equals(UserEntry.myComment_tag))
            myUserEntry.setComment(aField);
        else if (aTag.equals(UserEntry.myHomeDir_tag))
            myUserEntry.setHomeDir(aField);
        else if (aTag.equals(UserEntry.myUserId_tag))
            myUserEntry.setUserId(convertToInt(aField));
        else if (aTag.equals(UserEntry.myGroupId_tag))
            myUserEntry.setGroupId(convertToInt(aField));
        else if (aTag.equals(UserEntry.myShellProgram_tag))
            myUserEntry.setShellProgram(aField);
        else if (aTag.equals(UserEntry.myShellParameters_tag))
            myUserEntry.setShellParameters(aField);
        else if (aTag.equals(UserEntry.myConnectState_tag))
            myUserEntry.setConnectedAfterExit(isTrue(aField));

        else if (aTag.equals(TftpEntry.myDirectory_tag))
            myTftpEntry.setDirectory(aField);
        else if (aTag.equals(TftpEntry.myDirAccess_tag))
            myTftpEntry.setDirAccess(aField);
        else if (aTag.equals(TftpEntry.myHost_tag))
            myTftpEntry.addHost(aField);
        else if (aTag.equals(RshEntry.myHostname_tag))
            myRshEntry.setHostname(aField);
        else if (aTag.equals(RshEntry.myDomainName_tag))
            myRshEntry.setDomainName(aField);
        else if (aTag.equals(RshEntry.myUser_tag))
            myRshEntry.setUser(aField);
        else if (aTag.equals(FtpAccess.myReadDirectories_tag))
            myFtpAccess.setReadDirectories(aField);
        else if (aTag.equals(FtpAccess.myWriteDirectories_tag))
            myFtpAccess.setWriteDirectories(aField);
        else if (aTag.equals(FtpAccess.myEnabledState_tag))
            myFtpAccess.setEnableUser(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogAllState_tag))
            myFtpAccess.setLogAll(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogCdState_tag))
			 myFtpAccess.setLogCd(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogDebugState_tag))
			 myFtpAccess.setLogDebug(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogDelState_tag))
			 myFtpAccess.setLogDel(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogDirState_tag))
			 myFtpAccess.setLogDir(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogGetState_tag))
			 myFtpAccess.setLogGet(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogMdState_tag))
			 myFtpAccess.setLogMd(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogPutState_tag))
			 myFtpAccess.setLogPut(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogRdState_tag))
			 myFtpAccess.setLogRd(isTrue(aField));
		else if (aTag.equals(FtpAccess.myLogRenState_tag))
			 myFtpAccess.setLogRen(isTrue(aField));
		else if (aTag.equals(FtpAccess.myReadState_tag))
			 myFtpAccess.setRead(isTrue(aField));
		else if (aTag.equals(FtpAccess.myWriteState_tag))
			 myFtpAccess.setWrite(isTrue(aField));
        else if (aTag.equals(FtpAccess.myIdleTimeout_tag))
            myFtpAccess.setIdleTimeout(convertToInt(aField));
        else if (aTag.equals(TelnetAccess.myEnabledState_tag))
            myTelnetAccess.setEnableUser(isTrue(aField));
        else if (aTag.equals(RexecAccess.myEnabledState_tag))
            myRexecAccess.setEnableUser(isTrue(aField));
		else if (aTag.equals(Tcpcfg2Access.myEnabledState_tag))
            myTcpcfg2Access.setEnableUser(isTrue(aField));

 	  return true;
    }
}
