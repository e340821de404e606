/*
 * Declares the Java side of a configuration held in native code: opening one from a product-info
 * object and a file name, looking up, creating, copying, counting and deleting keywords,
 * validating, writing to a file, closing and migrating between two configurations. Every method is
 * native with no Java body, so each call goes straight into the shared library loaded by the
 * static block. Nothing in the Java code here holds state, checks arguments or enforces an order
 * of calls.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.OOC;

/*
 * This class corresponds to the opaque data type OOCConfiguration
 */
public class OOCConfiguration extends OOCObject {

   /////////////////////////////////////////////////////////////////////
   // NATIVE METHODS
   /////////////////////////////////////////////////////////////////////
   /*
    * open
    */
   native public int open(OOCProductInfo pInfo,
                          String          filename);

   /*
    * get
    */
   native public OOCKeyword get(String keyword,
                                String subCollectionHandle);

   /*
    * getMsgQ
    */
   native public OOCMessageQueue getMsgQ();

   /*
    * write
    */
   native public int write(String filename,
                           int    fileOpenMode,
                           int    fileShareMode,
                           int    fileAccessMode,
                           int    cfgWriteAction,
                           String parsingInfo);

   /*
    * createKeyword
    */
   native public OOCKeyword createKeyword(int         kwType,
                                          String      keyword,
                                          String      value,
                                          OOCKeyword  stmtAfter);

   /*
    * copyKeyword
    */
   native public OOCKeyword copyKeyword(OOCKeyword configuration,
                                        String     keyword,
                                        OOCKeyword copyAfter);

   /*
    * deleteKeyword
    */
   native public int deleteKeyword(String keyword,
                                   String subCollectionHandle);

   /*
    * deleteThisKeyword
    */
   native public int deleteThisKeyword(OOCKeyword keyword);

   /*
    * numberOf
    */
   native public int numberOf(String subCollectionHandle);

   /*
    * validate
    */
   native public int validate(int msgOption,
                              int errOption);

   /*
    * close
    */
   native public int close();

   /*
    * migrate
    */
   native public int migrateTo(OOCConfiguration fromConfig,
                               OOCConfiguration toConfig);


   static {                                  // static initializer to load ...
      // Runs once, when the class is initialized and before any native method here can be bound.
      // The name is turned into a platform file name such as libtcpoocsj.so or tcpoocsj.dll and
      // searched for on java.library.path. If it is not found, UnsatisfiedLinkError is thrown and
      // the class cannot be used.
      System.loadLibrary("tcpoocsj");        // ... shared library tcpoocsj
   }
}
