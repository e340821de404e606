package COM.ibm.raleigh.tcp.tcpcfg2.OOC;

/*
 * This class corresponds to the opaque data type OOCMessageQueue
 */
public class OOCMessageQueue extends OOCObject {

   /////////////////////////////////////////////////////////////////////
   // CONSTRUCTORS
   /////////////////////////////////////////////////////////////////////
   /*
    * Constructor to initialize object handle
    */
   public OOCMessageQueue() {
      // Starts with handle 0, the same as the field default.
      objectHandle = 0;
   }

   /**
    * Wraps an existing handle unchecked. getStaticMsgQ needs no instance at all.
    */
   public OOCMessageQueue(int objHandle) {
      objectHandle = objHandle;
   }

   /////////////////////////////////////////////////////////////////////
   // NATIVE METHODS
   /////////////////////////////////////////////////////////////////////
   /*
    * getStaticMsgQ
    */
   native public static OOCMessageQueue getStaticMsgQ();

   /*
    * clearQueue
    */
   native public int clearQueue();

   /*
    * get
    */
   native public OOCKeyword get();

   /*
    * getErrNumOfHighestSev
    */
   native public int getErrNumOfHighestSev();

   /*
    * getHighestSeverity
    */
   native public int getHighestSeverity();

   /*
    * logQueue
    */
   native public int logQueue();

   /*
    * numberOf
    */
   native public int numberOf();

   /*
    * replaceLogFile
    */
   native public int replaceLogFile(int setting);

   /*
    * setLogFileName
    */
   native public int setLogFileName(String filename);

   /*
    * setLogOption
    */
   native public int setLogOption(int option);


   static {                                  // static initializer to load ...
      // Loads tcpoocsj for this class's native methods. A repeat load of the same library name is
      // ignored.
      System.loadLibrary("tcpoocsj");        // ... shared library tcpoocsj
   }
}
