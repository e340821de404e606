package COM.ibm.raleigh.ddnssgui.common;

/**
 *
 *  This class provides a lock that secures the sensitive ddns files
 */


class LockOutNameServer{
  static private final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

  static{ 
    // Runs once at class initialization. A missing lockddns library throws UnsatisfiedLinkError.
    System.loadLibrary("lockddns");
  }

  public LockOutNameServer()
  {}

  public native int getNameServerLock();
  public native void releaseNameServerLock(int lock_fd);


}
