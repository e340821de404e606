/*
 * Wraps a native keyword through a single handle. The constructors set objectHandle, inherited
 * from OOCObject. Every other method is native: reading the key, name and value as text or bytes,
 * stepping to neighbouring keywords, finding, creating, copying and deleting keywords below this
 * one, setting values, merging, counting and validating. Lookup and navigation results come back
 * as OOCKeyword values. Implementing OOCConstants puts kwType and the other codes in scope
 * unqualified.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.OOC;

/*
 * This class corresponds to the opaque data type OOCKeyword
 */
public class OOCKeyword extends OOCObject implements OOCConstants {

   /////////////////////////////////////////////////////////////////////
   // CONSTRUCTORS
   /////////////////////////////////////////////////////////////////////
   /*
    * Constructor to initialize object handle
    */
   public OOCKeyword() {
      // Sets the handle to 0 explicitly. No native call is made here, so the constructor does
      // nothing on the native side.
      objectHandle = 0;
   }

   /**
    * Adopts the given handle as it is, with no check. The int parameter limits it to 32 bits.
    */
   public OOCKeyword(int objHandle) {
      objectHandle = objHandle;
   }

   /////////////////////////////////////////////////////////////////////
   // NATIVE METHODS
   /////////////////////////////////////////////////////////////////////
   /*
    * isComplex
    */
   native public int isComplex();

   /*
    * getKey
    */
   native public String getKey();

   /*
    * getName
    */
   native public String getName();

   /*
    * getHexValue
    */
   native public int getHexValue(byte[] buffer,
                                 int    length);

   /*
    * getValue
    */
   native public String getValue();

   /*
    * getValueOf
    */
   native public String getValueOf(String keyword);

   /*
    * get
    */
   native public OOCKeyword get(String keyword,
                                String subCollectionHandle);

   /*
    * next
    */
   native public OOCKeyword next();

   /*
    * prev
    */
   native public OOCKeyword prev();

   /*
    * nextOf
    */
   native public OOCKeyword nextOf();

   /*
    * prevOf
    */
   native public OOCKeyword prevOf();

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
    * setValue
    */
   native public int setValue(String value);

   /*
    * setHexValue
    */
   native public int setHexValue(byte[] value,
                                 int    dataLength);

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
    * merge
    */
   native public int merge(OOCKeyword keyword);

   /*
    * numberOf
    */
   native public int numberOf(String subCollectionHandle);

   /*
    * validate
    */
   native public int validate(int msgOption,
                              int errOption);


   static {                                  // static initializer to load ...
      // The other OOC classes load the same library. A repeat load of a name already loaded in the
      // same class loader is ignored, so whichever class is initialized first does the actual
      // load.
      System.loadLibrary("tcpoocsj");        // ... shared library tcpoocsj
   }
}
