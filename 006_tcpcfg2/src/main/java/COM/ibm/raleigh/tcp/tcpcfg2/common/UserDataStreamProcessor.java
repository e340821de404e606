/*
 * Builds user configuration objects from a flat series of (tag, content) pairs and passes them to
 * a UserData. processTag is called once per pair. One set of tags creates a fresh UserEntry,
 * TftpEntry, TftpaEntry, RshEntry or access object, field tags fill in the object held at that
 * moment, and a matching set of tags hands the finished object on. Entries go to the UserData,
 * while FTP, Telnet, NFS and rexec access objects go to the current UserEntry. A creating tag must
 * therefore come before its field tags, and password bytes are gathered over several tags and
 * converted when the user record is stored.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import java.util.Vector;

public class UserDataStreamProcessor implements Cfg2Defines
{
   /*********************************************************
   * UserDataStreamProcessor builds user data entries from
   * tagged stream fields
   *********************************************************/

   /* Class variables */

   // Objects to contain user data
   private UserEntry myUserEntry;
   private TftpEntry myTftpEntry;
   private TftpaEntry myTftpaEntry;
   private RshEntry myRshEntry;
   private FtpAccess myFtpAccess;
   private TelnetAccess myTelnetAccess;
   private NfsAccess myNfsAccess;
   private RexecAccess myRexecAccess;

   // Vectors used to collect data from stream then stored
   //  in appropriate above object
   private Vector pwHiIntVector;
   /**
    * The high and low password byte contents are kept in arrival order. These vectors are null
    * until a password length tag is seen, and while they are null setPassword is skipped for that
    * user.
    */
   private Vector pwLowIntVector;

   // Calling UserData object
   private UserData myUserData;

   private static final String cStmt1 =
         "(c) Copyright Sample Corp 1997. All rights reserved.\n";

   /**
    * The UserData given here receives every finished entry as soon as its storing tag is
    * processed.
    */
   UserDataStreamProcessor(UserData userData)
   {
      myUserData = userData;       // Keep track of user data so
                                     // can add items as read
   }

   /**
    * Integer.valueOf parses decimal text, so "12" gives 12 and non-numeric text throws
    * NumberFormatException to the caller of processTag.
    */
   private int convertToInt(String value)
   {
      return(Integer.valueOf(value)).intValue();
   }

   /**
    * Clears the current user entry and the four access objects. The TFTP, TFTPA and RSH entries
    * and the password vectors are left as they are.
    */
   private void setNull()
   {
      myUserEntry = null;
      myFtpAccess = null;
      myTelnetAccess = null;
      myNfsAccess = null;
      myRexecAccess = null;
   }

   /**
    * Only the number 1 means true: "1" gives true, "0" or "2" gives false, and non-numeric text
    * throws NumberFormatException.
    */
   private boolean isTrue(String value)
   {
      if (convertToInt(value) == 1)
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * Returns true for every tag, including ones it does not recognise, so the return value never
    * signals a parse problem.
    */
   public boolean processTag(String tag,String content)
   {
      // Starting a user clears the old access objects, so their leftover values cannot be attached
      // to the new UserEntry.
      if (tag.equals(UserEntry.EUE_tag))
      {
         // Clear from previous use
         setNull();

         // Create new object to contain information
         myUserEntry = new UserEntry();

         // New record start
         return true;
      }
      if (tag.equals(TftpEntry.ETF_tag))
      {
         // Create new object to contain information
         myTftpEntry = new TftpEntry();

         // New record start
         return true;
      }
      if (tag.equals(TftpaEntry.ETA_tag))
      {
         // Create new object to contain information
         myTftpaEntry = new TftpaEntry();

         // New record start
         return true;
      }
      if (tag.equals(RshEntry.ERS_tag))
      {
         // Create new object to contain information
         myRshEntry = new RshEntry();

         // New record start
         return true;
      }

      if (tag.equals(FtpAccess.EFT_tag))
      {
         // New record start
         myFtpAccess = new FtpAccess();
         return true;
      }
      if (tag.equals(TelnetAccess.ETA_tag))
      {
         // Create new object to contain information
         myTelnetAccess = new TelnetAccess();

         // New record start
         return true;
      }
      if (tag.equals(NfsAccess.ENA_tag))
      {
         // Create new object to contain information
         myNfsAccess = new NfsAccess();

         // New record start
         return true;
      }
      if (tag.equals(RexecAccess.ERA_tag))
      {
         // Create new object to contain information
         myRexecAccess = new RexecAccess();

         // New record start
         return true;
      }

      // Creating tags are handled before this point and ignore content; from here on a null
      // content becomes an empty string, so string setters never receive null.
      if (content == null)
         content = new String("");

      // Stores the current UserEntry in the UserData, first converting the collected high and low
      // byte vectors into its password when both exist.
      if (tag.equals(UserEntry.BUE_tag))
      {
         // Handle password storage if found
         if (pwLowIntVector != null && pwHiIntVector != null)
         {
            // Convert vector to byte array
            byte[] jnk = Utility.byteFromVector(pwHiIntVector,pwLowIntVector);

            // Save byte array in UserEntry object
            myUserEntry.setPassword(jnk);
         }

         // Store UserEntry in UserData
         myUserData.addUserEntry(myUserEntry);

         // Clear vector references
         pwLowIntVector = null;
         // Both vectors are reset so that a following user with no password length tag does not
         // take this user's bytes.
         pwHiIntVector = null;
         return true;
      }
      if (tag.equals(TftpEntry.BTF_tag))
      {
         myUserData.addTftpEntry(myTftpEntry);

         return true;
      }
      if (tag.equals(TftpaEntry.BTA_tag))
      {
         myUserData.addTftpaEntry(myTftpaEntry);

         return true;
      }
      if (tag.equals(RshEntry.BRS_tag))
      {
         myUserData.addRshEntry(myRshEntry);

         return true;
      }

      // Access objects are attached to whichever UserEntry is current when their storing tag
      // arrives.
      if (tag.equals(FtpAccess.BFT_tag))
      {
         // Store FtpAccess in UserEntry
         myUserEntry.setFtpAccess(myFtpAccess);

         return true;
      }
      if (tag.equals(TelnetAccess.BTA_tag))
      {
         // Store TelnetAccess in UserEntry
         myUserEntry.setTelnetAccess(myTelnetAccess);

         return true;
      }
      if (tag.equals(NfsAccess.BNA_tag))
      {
         // Store NfsAccess data in UserEntry
         myUserEntry.setNfsAccess(myNfsAccess);

         return true;
      }
      if (tag.equals(RexecAccess.BRA_tag))
      {
         // Store RexecAccess in UserEntry
         myUserEntry.setRexecAccess(myRexecAccess);

         return true;
      }

      // The remaining tags set one field on the object currently open for their record type;
      // numeric and boolean fields go through convertToInt or isTrue.
      if (tag.equals(UserEntry.myUserName_tag))
      {
         myUserEntry.setUserName(content);
      }
      else if (tag.equals(UserEntry.myPwLength_tag) ||
            tag.equals(UserEntry.myHiByte_tag) ||
            tag.equals(UserEntry.myLowByte_tag))
      {
         // A length tag makes two new vectors sized to that length, for example "8" gives a
         // capacity of 8 each. Any bytes collected before it are dropped, and later high or low
         // byte tags append their content to the matching vector.
         if (tag.equals(UserEntry.myPwLength_tag))
         {
            // Length of byte array
            pwLowIntVector = new Vector<Object>(convertToInt(content));
            pwHiIntVector = new Vector<Object>(convertToInt(content));
         }
         else if (tag.equals(UserEntry.myHiByte_tag))
            pwHiIntVector.addElement(content);
         else
            pwLowIntVector.addElement(content);
      }
      else if (tag.equals(UserEntry.myComment_tag))
      {
         myUserEntry.setComment(content);
      }
      else if (tag.equals(UserEntry.myHomeDir_tag))
      {
         myUserEntry.setHomeDir(content);
      }
      else if (tag.equals(UserEntry.myUserId_tag))
      {
         // User and group IDs are parsed as integers here, while the UID and GID tags below are
         // stored as text.
         myUserEntry.setUserId(convertToInt(content));
      }
      else if (tag.equals(UserEntry.myGroupId_tag))
      {
         myUserEntry.setGroupId(convertToInt(content));
      }
      else if (tag.equals(UserEntry.myUID_tag))
      {
         myUserEntry.setUID(content);
      }
      else if (tag.equals(UserEntry.myGID_tag))
      {
         myUserEntry.setGID(content);
      }
      else if (tag.equals(UserEntry.myShellProgram_tag))
      {
         myUserEntry.setShellProgram(content);
      }
      else if (tag.equals(UserEntry.myShellParameters_tag))
      {
         myUserEntry.setShellParameters(content);
      }
      else if (tag.equals(UserEntry.myConnectState_tag))
      {
         // The connect state is stored as 1 or something else and mapped through isTrue.
         myUserEntry.setConnectedAfterExit(isTrue(content));
      }
      else if (tag.equals(TftpEntry.myDirectory_tag))
      {
         myTftpEntry.setDirectory(content);
      }
      else if (tag.equals(TftpEntry.myDirAccess_tag))
      {
         myTftpEntry.setDirAccess(content);
      }
      else if (tag.equals(TftpEntry.myHost_tag))
      {
         myTftpEntry.addHost(content);
      }
      else if (tag.equals(TftpaEntry.myAccess_tag))
      {
         myTftpaEntry.setAccess(content);
      }
      else if (tag.equals(TftpaEntry.myDirectory_tag))
      {
         myTftpaEntry.setDirectory(content);
      }
      else if (tag.equals(TftpaEntry.myAlias_tag))
      {
         myTftpaEntry.setAlias(content);
      }
      else if (tag.equals(RshEntry.myHostname_tag))
      {
         myRshEntry.setHostname(content);
      }
      else if (tag.equals(RshEntry.myDomainName_tag))
      {
         myRshEntry.setDomainName(content);
      }
      else if (tag.equals(RshEntry.myUser_tag))
      {
         myRshEntry.setUser(content);
      }
      else if (tag.equals(FtpAccess.myReadDirectories_tag))
      {
         myFtpAccess.setReadDirectories(content);
      }
      else if (tag.equals(FtpAccess.myWriteDirectories_tag))
      {
         myFtpAccess.setWriteDirectories(content);
      }
      else if (tag.equals(FtpAccess.myEnabledState_tag))
      {
         myFtpAccess.setEnableUser(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogAllState_tag))
      {
         myFtpAccess.setLogAll(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogCdState_tag))
      {
         myFtpAccess.setLogCd(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogDebugState_tag))
      {
         myFtpAccess.setLogDebug(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogDelState_tag))
      {
         myFtpAccess.setLogDel(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogDirState_tag))
      {
         myFtpAccess.setLogDir(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogGetState_tag))
      {
         myFtpAccess.setLogGet(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogMdState_tag))
      {
         myFtpAccess.setLogMd(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogPutState_tag))
      {
         myFtpAccess.setLogPut(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogRdState_tag))
      {
         myFtpAccess.setLogRd(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myLogRenState_tag))
      {
         myFtpAccess.setLogRen(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myReadState_tag))
      {
         myFtpAccess.setRead(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myWriteState_tag))
      {
         myFtpAccess.setWrite(isTrue(content));
      }
      else if (tag.equals(FtpAccess.myIdleTimeout_tag))
      {
         // The idle timeout is stored as a plain integer parsed from the content.
         myFtpAccess.setIdleTimeout(convertToInt(content));
      }
      else if (tag.equals(TelnetAccess.myEnabledState_tag))
      {
         myTelnetAccess.setEnableUser(isTrue(content));
      }
      else if (tag.equals(NfsAccess.myEnabledState_tag))
      {
         myNfsAccess.setEnableUser(isTrue(content));
      }
      else if (tag.equals(NfsAccess.myUIDvalue_tag))
      {
         myNfsAccess.setUID(content);
      }
      else if (tag.equals(NfsAccess.myGIDvalue_tag))
      {
         myNfsAccess.setGID(content);
      }
      else if (tag.equals(RexecAccess.myEnabledState_tag))
      {
         myRexecAccess.setEnableUser(isTrue(content));
      }
      // Tags that match none of the branches above are ignored.
      return true;
   }
}
