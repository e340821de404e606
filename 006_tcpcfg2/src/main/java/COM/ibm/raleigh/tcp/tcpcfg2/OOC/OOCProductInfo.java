package COM.ibm.raleigh.tcp.tcpcfg2.OOC;

/*
 * This class corresponds to the opaque data type OOCProductInfo
 */
public class OOCProductInfo extends OOCObject {

   /////////////////////////////////////////////////////////////////////
   // NATIVE METHODS
   /////////////////////////////////////////////////////////////////////
   /*
    * close
    */
   native public int close();

   /*
    * create
    */
   native public int create(String productCode);

   /*
    * setConfigOpenOption
    */
   native public int setConfigOpenOption(int option);

   /*
    * setFileAccessMode
    */
   native public int setFileAccessMode(int fileAccessMode);

   /*
    * setFileOpenMode
    */
   native public int setFileOpenMode(int fileOpenMode);

   /*
    * setFileShareMode
    */
   native public int setFileShareMode(int fileShareMode);

   /*
    * setParsingInfo
    */
   native public int setParsingInfo(String parsingInfo);

   /*
    * setProcessingOptions
    */
   native public int setProcessingOptions(int typingOption,
                                           int defaultingOption,
                                           int logOption);


   static {                                  // static initializer to load ...
      // This class declares no constructor, so objectHandle starts at 0 until set elsewhere. The
      // library must load before create or any setter can be called.
      System.loadLibrary("tcpoocsj");        // ... shared library tcpoocsj
   }
}
