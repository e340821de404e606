/*
 * Gathers the int codes passed to and returned from the native OOC methods, plus a few string
 * keyword names, as compile-time constants grouped under the section headings. Values restart at 0
 * in most groups, so one number means different things in different groups, and nothing in the
 * types stops a value from one group being passed where another is expected. For example,
 * OOC_FILEOPENMODE_OPEN_READONLY and OOC_VALIDATIONLEVEL_INTERKEYWORD are both 3. The constants
 * are inlined into callers at compile time, so changing a number here needs every user recompiled.
 * Classes that implement the interface, as OOCKeyword does, use the names unqualified.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.OOC;

/** All OOC constants are defined in this interface.
 *
 * @see        COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword
 * @see        COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration
 * @see        COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCMessageQueue
 * @see        COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCProductInfo
 */

public interface OOCConstants {

   ////////////////////////////////////////////////////////////////////////
   // Error Levels for Messages
   ////////////////////////////////////////////////////////////////////////
   final public static int OOC_ERRORLEVEL_NOERROR            = 0;
   /**
    * Levels run from 0 to 4 with no gaps. The 0 here equals OOC_NO_ERROR below, so a zero from
    * either group reads the same.
    */
   final public static int OOC_ERRORLEVEL_INFORMATIONAL      = 1;
   final public static int OOC_ERRORLEVEL_WARNING            = 2;
   final public static int OOC_ERRORLEVEL_ERROR              = 3;
   final public static int OOC_ERRORLEVEL_SEVEREERROR        = 4;

   ////////////////////////////////////////////////////////////////////////
   // Return Codes
   ////////////////////////////////////////////////////////////////////////
   final public static int OOC_NO_ERROR                      = 0;
   /**
    * Codes run from 0 to 25 in steps of one, and only OOC_NO_ERROR is 0, so a test against 0
    * separates success from every other code.
    */
   final public static int OOC_ERR_OUT_OF_MEMORY             = 1;
   final public static int OOC_ERR_OPEN_FILE                 = 2;
   final public static int OOC_ERR_OPEN_OUTPUT_FILE          = 3;
   final public static int OOC_EOF_SYNTAX_ERR                = 4;
   final public static int OOC_INVALID_SYNTAX_ERR            = 5;
   final public static int OOC_INTERNAL_ERR                  = 6;
   final public static int OOC_OUTPUT_ERR                    = 7;
   final public static int OOC_INPUT_ERR                     = 8;
   final public static int OOC_INVALID_PARM_ERR              = 9;
   final public static int OOC_VALIDATION_ERR                = 10;
   final public static int OOC_PREVIOUS_IGNORE_ERR           = 11;
   final public static int OOC_KEY_CHANGE_ERR                = 12;
   final public static int OOC_PARSING_INFO_NOT_FOUND        = 13;
   final public static int OOC_ERR_INCLUDE_FILE              = 14;
   final public static int OOC_ERR_COPY_SRC_NOT_FOUND        = 15;
   final public static int OOC_ERR_BAD_DAT_FILE              = 16;
   final public static int OOC_NO_DAT_FILE                   = 17;
   final public static int OOC_REQUIRED_KW_ERR               = 18;
   final public static int OOC_PREVIOUS_ERR                  = 19;
   /**
    * Codes 20 and 21 share the numbering of the errors around them, so a range test on 1 to 25
    * catches them too.
    */
   final public static int OOC_INFO_BEGIN_FILE               = 20;
   final public static int OOC_INFO_END_FILE                 = 21;
   final public static int OOC_UNDEFINED_KW_ERR              = 22;
   final public static int OOC_READ_ONLY_KW_ERR              = 23;
   final public static int OOC_MAX_NUM_KW_ERR                = 24;
   final public static int OOC_CONFIG_NOT_VALID              = 25;

   ////////////////////////////////////////////////////////////////////////
   // OOC Warning returns are actually positive values.  Add to this list
   // as needed.
   ////////////////////////////////////////////////////////////////////////
   final public static int OOC_EMPTY_SUB_COLL                = 2000;
   /**
    * These are spaced in steps of ten from 2000, clear of the 0 to 25 return codes, so a value
    * such as 2010 can be told apart from any code above by its range alone.
    */
   final public static int OOC_KW_DELETED                    = 2010;
   final public static int OOC_PARAMETER_CHECK               = 2020;

   /////////////////////////////////////////////////////////////////////////
   // Values for setFileOpenMode methods (opening a file)
   /////////////////////////////////////////////////////////////////////////
   final public static int OOC_FILEOPENMODE_CREATE_NEW       = 0;
   /**
    * Open modes run from 0 to 4, and each is a whole choice. They cannot be combined with |,
    * because 1 | 2 gives 3, which is another mode.
    */
   final public static int OOC_FILEOPENMODE_CREATE_ALWAYS    = 1;
   final public static int OOC_FILEOPENMODE_OPEN_EXISTING    = 2;
   final public static int OOC_FILEOPENMODE_OPEN_READONLY    = 3;
   final public static int OOC_FILEOPENMODE_OPEN_ALWAYS      = 4;

   /////////////////////////////////////////////////////////////////////////
   // Values for setConfigOpenOption methods (opening a config file)
   /////////////////////////////////////////////////////////////////////////
   final public static int OOC_CFGOPENACTION_PROCEED_IF_NOT_VALID = 1;
   /**
    * Listed with 1 before 0. FAIL_IF_NOT_VALID is the zero value of the pair.
    */
   final public static int OOC_CFGOPENACTION_FAIL_IF_NOT_VALID    = 0;

   /////////////////////////////////////////////////////////////////////////
   // Values for setFileShareMode methods (opening a file)
   /////////////////////////////////////////////////////////////////////////
   final public static int OOC_FILESHAREMODE_SREAD             = 0;
   /**
    * Reading and writing together have their own value, 2. SREAD | SWRITE gives 0 | 1 = 1, which
    * is SWRITE alone.
    */
   final public static int OOC_FILESHAREMODE_SWRITE            = 1;
   final public static int OOC_FILESHAREMODE_SREAD_SWRITE      = 2;
   final public static int OOC_FILESHAREMODE_NO_SREAD_NO_SWRITE= 3;

   ///////////////////////////////////////////////////////////////////////////
   // Values for setFileAccessMode methods
   ///////////////////////////////////////////////////////////////////////////
   final public static int OOC_FILEACCESSMODE_READ       = 0;
   /**
    * READ | WRITE is 0 | 1 = 1, the same as WRITE alone, so read-and-write access needs READ_WRITE
    * (2).
    */
   final public static int OOC_FILEACCESSMODE_WRITE      = 1;
   final public static int OOC_FILEACCESSMODE_READ_WRITE = 2;

   ///////////////////////////////////////////////////////////////////////////
   // Values for the validation level of the validate methods
   ///////////////////////////////////////////////////////////////////////////
   final public static int OOC_VALIDATIONLEVEL_NONE            = 0;
   final public static int OOC_VALIDATIONLEVEL_SYNTAX          = 1;
   final public static int OOC_VALIDATIONLEVEL_INTRAKEYWORD    = 2;
   final public static int OOC_VALIDATIONLEVEL_INTERKEYWORD    = 3;
   final public static int OOC_VALIDATIONLEVEL_FULL            = 4;

   ///////////////////////////////////////////////////////////////////////////
   // Values for setProcessingOptions
   ///////////////////////////////////////////////////////////////////////////
   final public static int OOC_TYPINGOPTION_NOTYPES        = 0;
   /**
    * Each option pair uses 0 and 1, so typing, defaulting and merging values are interchangeable
    * as ints. OOCProductInfo.setProcessingOptions takes typing, defaulting and log values in that
    * order and has no merging parameter.
    */
   final public static int OOC_TYPINGOPTION_TYPES          = 1;
   final public static int OOC_DEFAULTINGOPTION_NODEFAULTS = 0;
   final public static int OOC_DEFAULTINGOPTION_CREATEDEFAULTS = 1;
   final public static int OOC_LOGOPTION_NOMESSAGES        = 0;
   final public static int OOC_LOGOPTION_ERRORSONLY          = 1;
   /**
    * The log option is the only one here with a third value, 2.
    */
   final public static int OOC_LOGOPTION_ALLMESSAGES       = 2;
   final public static int OOC_MERGINGOPTION_NOMERGE       = 0;
   final public static int OOC_MERGINGOPTION_MERGE         = 1;

   ///////////////////////////////////////////////////////////////////////////
   // Values for the cfgWriteAction parameter of the configuration write
   // method.
   ///////////////////////////////////////////////////////////////////////////
   final public static int OOC_CFGWRITEACTION_FAIL_IF_EXISTS = 0;
   /**
    * Passed as the cfgWriteAction argument of OOCConfiguration.write, next to the file open, share
    * and access modes above.
    */
   final public static int OOC_CFGWRITEACTION_REPL_IF_EXISTS = 1;
   final public static int OOC_CFGWRITEACTION_APPEND         = 2;

   ///////////////////////////////////////////////////////////////////////////
   // Values for the kwType parameter of the createKeyword method
   ///////////////////////////////////////////////////////////////////////////
   final public static int OOC_KWTYPE_COMPLEX = 0;
   /**
    * Taken by createKeyword on both OOCConfiguration and OOCKeyword. COMPLEX is 0 and SIMPLE is 1.
    */
   final public static int OOC_KWTYPE_SIMPLE  = 1;

   ///////////////////////////////////////////////////////////////////////////
   // Definitions of boolean values
   ///////////////////////////////////////////////////////////////////////////
   final public static int OOC_BOOLEAN_TRUE = 1;
   /**
    * Booleans are given as the ints 1 and 0 rather than as Java boolean.
    */
   final public static int OOC_BOOLEAN_FALSE = 0;

   final public static String NullString = "";

   /////////////////////////////////////////////////////////////////////////
   // INTERNAL KEYWORDS
   /////////////////////////////////////////////////////////////////////////
   final public static String OOC_MSGQKW_ERR_OBJ = "ERROR_OBJECT";
   /**
    * Unlike the groups above, these are String keyword names. As constants they are interned, so
    * equal literals share one instance, but equals is still the sound comparison for strings built
    * at run time.
    */
   final public static String OOC_MSGQKW_ERR_NUMBER = "ERROR_NUMBER";
   final public static String OOC_MSGQKW_ERR_SUBTYPE_NUM = "ERROR_SUBTYPE_NUMBER";
   final public static String OOC_MSGQKW_ERR_SEVERITY = "ERROR_SEVERITY";
   final public static String OOC_MSGQKW_ERR_ORIG_ID = "ERROR_ORIGINATION_ID";
   final public static String OOC_MSGQKW_ERR_TEXT = "ERROR_TEXT";
   final public static String OOC_MSGQKW_ERR_INFO = "ERROR_INFO";

}
