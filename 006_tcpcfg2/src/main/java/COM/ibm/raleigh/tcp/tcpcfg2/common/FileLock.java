package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCProductInfo;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;

import java.io.File;

/**
 * Locks out concurrent configuration by opening a dummy lock file.
 * getLock returns true if the lock file could be opened, false otherwise.
 *
 * @see OOCProductInfo
 * @see OOCConfiguration
 */
public class FileLock implements OOCConstants
    {
    private OOCProductInfo myProductInfo;
    private OOCConfiguration myConfiguration;
    private boolean myLockState = false;
    private String myEtcPath;
    private String datFile;
    private String logFile;
    private String lockFile;
    private static final String parseRules = "LOCKFILE";
    private boolean myTrace =  false; // set to true for debugging

    /**
     * Returns true only when lock.dat is created through OOCProductInfo and the lock file then
     * opens through OOCConfiguration. myLockState is set to the same result.
     */
    public boolean getLock() 
    {
    if ( myTrace ) System.out.println ("***** in getLock() of FileLock");

    // The etc path is joined to the file names below with no separator added, so it must end with
    // one; "X/etc/" gives "X/etc/dat/lock.dat" and "X/etc/tcpcfg2.lck".
    myEtcPath = NativeData.getEtcPath();
    if (myEtcPath == "")
      {
      NativeData.getPaths();
      myEtcPath = NativeData.getEtcPath();
      }

    //  PATH/TCPCFG2/etc/dat/lock.dat
    datFile = myEtcPath+"dat"+File.separator+"lock.dat";
    // dummy file used to lock out configuration
    lockFile = myEtcPath+"tcpcfg2.lck";

    if ( myTrace ) 
      {
      System.out.println("(FileLock.getlock) myProductInfo datFile = "+datFile);
      System.out.println("(FileLock.getLock) myConfiguration dummy locked file = "+lockFile);
      }

    // create object, if lock file found, continue
    myProductInfo = new OOCProductInfo();
    if (myProductInfo.create( datFile ) == 0)
      {
      // set file open and share modes
      myProductInfo.setFileOpenMode(4);
      myProductInfo.setFileShareMode(3);

      myConfiguration = new OOCConfiguration();
      int open_return = myConfiguration.open(myProductInfo, lockFile);

      if ( myTrace ) System.out.println("(FileLock.getLock) myConfiguration open returncode = "+open_return);
      // The product info is closed whatever open returned. Only myConfiguration stays open,
      // holding the lock until releaseLock.
      myProductInfo.close();

      // lock file opened successfully: lock state is true
      if (open_return == 0)
        {
        myLockState = true;
        if ( myTrace ) 
          {
          System.out.println("(FileLock.getLock) File not locked...allow configuration");
          System.out.println("(FileLock.getLock) myLockState = "+myLockState);
          }
        return true;
        }
      else 
        {
        myLockState = false;
        if ( myTrace ) 
          {
          System.out.println("(FileLock.getLock) File locked...disallow configuration");
          System.out.println("(FileLock.getLock) myLockState = "+myLockState);
          }
        return false;
        }
      }
    else
      {
      if ( myTrace )
        {
        System.out.println("(FileLock.getLock) ERROR: myProductInfo.create failed...\\etc\\dat\\lock.dat not found!!!");
        System.out.println("(FileLock.getLock) myLockState = "+myLockState);
        }
      myLockState = false;
      return false;
      }
    }

    /**
     * True only when the last getLock call succeeded.
     */
    public boolean isLocked() 
      {
      return myLockState;
	  }

    /**
     * Calling this before getLock reaches the open call throws NullPointerException, since
     * myConfiguration is still null.
     */
    public void releaseLock() 
      {
      myConfiguration.close();
	  }
    }
