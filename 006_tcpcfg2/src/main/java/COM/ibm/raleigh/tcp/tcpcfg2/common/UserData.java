/*
 * Keeps four lists in memory: user entries, rhosts (rsh) entries, tftp access entries and tftpa
 * entries. It loads them from four OOC configuration files, writes them back to those files, and
 * turns them into a tagged comma-separated string and back. Each list has a saved twin. commit
 * copies a list into its twin and deCommit copies the twin back, so edits can be undone. The
 * loading constructor runs loadFromOOCS, which fills the lists through the add methods. saveToOOCS
 * replaces each file's keywords with the current lists, writes the files and then closes them. The
 * restoring constructor passes a ParsedVector to fromString, which reads the format toString
 * produces and ends by committing every list.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCMessageQueue;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCProductInfo;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;
import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;

import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The four entry kinds are told apart by the int ids declared below. commit and deCommit take
 * those ids, and the other methods each work on one kind by name. All state sits in instance
 * fields and is changed in place by the add, change and delete methods.
 */
public class UserData extends NotebookData implements OOCConstants {
    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    // The following tags are used for serialization:
    public static final String BUD_tag = new String("Bud");
    public static final String EUD_tag = new String("Eud");

    public static final String DATA_ID = new String("USERDATA");
    public static final String SAVE_ID = new String("SAVE_USER_DATA");
    public static final String LOAD_ID = new String("LOAD_USER_DATA");
    // Selected index tags
    // UserEntry
    private static final String myUserEntrySelectedIndex_tag = new String("usrSel");
    // TftpEntry
    private static final String myTftpEntrySelectedIndex_tag = new String("tftpSel");
    // TftpaEntry
    private static final String myTftpaEntrySelectedIndex_tag = new String("tftpaSel");
    // RshEntry
    private static final String myRshEntrySelectedIndex_tag = new String("rshSel");
    // List and count tags
    // UserEntry
    private static final String myUserEntryListCnt_tag = new String("numUent");
    private static final String myUserEntryList_tag
            = new String("EMBEDDED_BUE_BELONGS_TO_BUD");
    public static final String myRshEntryList_tag = new String("ueRshSrvr");
    public static final String myTftpaEntryList_tag = new String("ueTftpaAuth");
    // TftpEntry
    public static final String myTftpEntryList_tag
            = new String("EMBEDDED_BTF_BELONGS_TO_BUE");
    // RshEntry
    public static final String myRshEntryListCnt_tag = new String("ueRshCnt");
    /**
     * The count tags are written by toString with the list's real size. fromString reads them to
     * make a new, empty list before that list's entries arrive.
     */
    public static final String myTftpaEntryListCnt_tag = new String("ueTftpaCnt");
    public static final String myTftpEntryListCnt_tag = new String("ueTftpCnt");

    /**
     * ueTot carries myUsersOnDiskCnt through serialization, and ueLastCnt carries
     * myLastUserLoadedCnt.
     */
    public static final String myUsersOnDiskCnt_tag = new String("ueTot");
    public static final String myLastUserLoadedCnt_tag = new String("ueLastCnt");
    // Exception Strings
    public static final String COMMIT_EXCEPTION = new String("Bad vector identifier passed to UserData.commit(int)");
    /**
     * Message text of the same exception from deCommit. Its text names decommit, while the method
     * is spelled deCommit.
     */
    public static final String DECOMMIT_EXCEPTION = new String("Bad vector identifier passed to UserData.decommit(int)");
    // private fields to store info from notebookpages
    private Vector myUserEntryList;
    /**
     * Saved twins hold the last committed copy of each list. deCommit rebuilds the current list
     * from them.
     */
    private Vector mySavedUserEntryList;
    private Vector myRshEntryList;
    private Vector myTftpEntryList;
    private Vector myTftpaEntryList;
    private Vector mySavedRshEntryList;
    private Vector mySavedTftpEntryList;
    private Vector mySavedTftpaEntryList;
    /**
     * After every add or delete, each count field equals its list's size. deCommit and the change
     * methods do not touch the counts, and toString writes list sizes rather than these fields.
     */
    private int myRshEntryListCnt;
    private int myTftpEntryListCnt;
    /**
     * Used by getTftpSelectedIndex and setTftpSelectedIndex. It is a separate field from
     * myTftpEntrySelectedIndex, which is the one toString and fromString carry under tftpSel.
     */
    private int myTftpSelectedIndex;
    private int myTftpaEntryListCnt;
    /**
     * Used by getTftpaSelectedIndex and setTftpaSelectedIndex. It is a separate field from
     * myTftpaEntrySelectedIndex, which is the one serialized under tftpaSel.
     */
    private int myTftpaSelectedIndex;
    /**
     * Selected row of the user list. getUserSelectedIndex and setUserSelectedIndex use it, and it
     * is serialized under usrSel.
     */
    private int myUserEntrySelectedIndex;
    private int myTftpEntrySelectedIndex;
    private int myTftpaEntrySelectedIndex;
    private int myRshEntrySelectedIndex;
    private int myUserEntryListCnt;
    /**
     * Set to the user list size at the end of loadFromOOCS, or from ueTot when restored.
     * saveToOOCS does not change it.
     */
    private int myUsersOnDiskCnt;
    /**
     * Changed only by setLastUserLoadedCnt and by fromString reading ueLastCnt. Nothing here
     * derives it from the lists.
     */
    private int myLastUserLoadedCnt;
    // oocs
    private OOCProductInfo myUserDataProductInfo;
    /**
     * Each product info is created from one .dat file and then drives the parsing of one
     * configuration. It is closed as soon as that configuration is open.
     */
    private OOCProductInfo myRshDataProductInfo;
    private OOCProductInfo myTftpDataProductInfo;
    private OOCProductInfo myTftpaDataProductInfo;
    /**
     * Configurations stay open after loading so saveToOOCS can edit their keywords in place. One
     * stays null when its product info could not be created.
     */
    private OOCConfiguration myUserDataConfiguration;
    private OOCConfiguration myRshDataConfiguration;
    private OOCConfiguration myTftpDataConfiguration;
    private OOCConfiguration myTftpaDataConfiguration;
    /**
     * Replaced by the queue of each configuration that opens, so it ends as the queue of the last
     * one opened. saveToOOCS writes only when all four opened, so there it is the tftpa
     * configuration's queue.
     */
    private OOCMessageQueue myMessageQueue;
    /**
     * Keyword cursors, reused by the load loops in loadFromOOCS and by the delete and create
     * passes in saveToOOCS.
     */
    private OOCKeyword kwSrvrusr;
    private OOCKeyword kwRshUser;
    private OOCKeyword kwTftpDir;
    private OOCKeyword kwTftpUser;
    private OOCKeyword kwTftpaAuthorization;
    private NativeData myNativeData;
    /**
     * All file names are built in loadFromOOCS from the etc path. Until then they are null. The
     * .dat files feed the product infos, the other names are the configuration files, and the .nbk
     * names are the backups.
     */
    private String userdataDatFile;
    private String userdataConfigFile;
    private String userdatabakFile;
    private String rshdataDatFile;
    private String rshdataConfigFile;
    private String rshdatabakFile;
    private String tftpdataDatFile;
    private String tftpdataConfigFile;
    private String tftpdatabakFile;
    private String tftpadataDatFile;
    private String tftpadataConfigFile;
    private String tftpadatabakFile;
    /**
     * One log file shared by every message queue set up in loadFromOOCS.
     */
    private String logFile;
    /**
     * Each rule-set name goes to setParsingInfo when loading and to write when saving, so a file
     * is read and written with the same rules.
     */
    private static final String userdataParseRules = "TCPNBK_PARSING";
    private static final String rshdataParseRules = "RHOSTS_RULES";
    private static final String tftpdataParseRules = "TFPATH_RULES";
    private static final String tftpadataParseRules = "TFTPA_RULES";
    /**
     * Set when the configuration file gave result 2 on open and an empty configuration was opened
     * in its place.
     */
    private boolean noExistingUserdata = false;
    private boolean noExistingRshdata = false;
    private boolean noExistingTftpdata = false;
    private boolean noExistingTftpadata = false;
    /**
     * If any of these is true, saveToOOCS returns at once without writing a file.
     */
    private boolean noUserProductInfo = false;
    private boolean noRshProductInfo = false;
    private boolean noTftpProductInfo = false;
    private boolean noTftpaProductInfo = false;
    /**
     * Guards closeOOCS so the configurations are closed at most once per object.
     */
    private boolean already_closed = false;

    /**
     * Directory prefix from NativeData.getEtcPath. All file names are appended to it directly.
     */
    private String myEtcPath;

    // member variables to indicate the type of data entry
    public static final int TFTP_ENTRY = 0;
    /**
     * Together with TFTP_ENTRY, these four values are the only vectorIds that commit and deCommit
     * accept. Any other value throws IllegalArgumentException.
     */
    public static final int RSH_ENTRY = 1;
    public static final int USER_ENTRY = 2;
    public static final int TFTPA_ENTRY = 3;
    /**
     * Receives the warnings for missing .dat files and failed writes. Only the loading constructor
     * sets it; the other two leave it null.
     */
    ErrorListController myErrorListController;
    /**
     * Bundle for the warning texts. Both the no-argument and the loading constructor set it; the
     * restoring constructor does not.
     */
    private ResourceBundle myBundle;

    /**
     * Read once per constructor from Utility.isTraceOn. When true, every method prints its
     * progress to standard output.
     */
    private boolean myTrace = false;

    /**
     * Starts with empty lists and saved twins and zero counts. It opens no configuration and sets
     * no error list controller.
     */
    public UserData() {
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("in UserData() constructor");
        }
        loadInit();
        myBundle = ServerMsg.getBundle();
    }

    /**
     * UserData constructor; loads the configuration files when load is true.
     */
    public UserData(boolean load, ErrorListController errorListController) {
        // Creates the lists first, then stores the controller and bundle, and only then loads if
        // asked.
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("in UserData() constructor2");
        }
        loadInit();
        // The controller and bundle must be in place before loadFromOOCS, which uses both when a
        // .dat file is missing.
        myErrorListController = errorListController;
        myBundle = ServerMsg.getBundle();
        if (load) {
            loadFromOOCS();
        }
    }

    /**
     * Restoration constructor
     **/
    public UserData(ParsedVector myInitData) {
        // Does not call loadInit. fromString creates each list when it meets that list's count
        // tag, and initCommit creates the saved twins at the end. myBundle and
        // myErrorListController stay null.
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("@@@@@@@@@ CONSRUCTING UserData from a ParsedVector");
        }
        fromString(myInitData);
    }

    public void addRshEntry(RshEntry myItem) {
        // Appends, then refreshes the count from the list size. loadFromOOCS goes through these
        // add methods so the counts match right after loading.
        myRshEntryList.addElement(myItem);
        myRshEntryListCnt = getRshEntryListSize();
    }

    public void addTftpEntry(TftpEntry myItem) {
        // Same append-and-recount rule as addRshEntry, for the tftp access list.
        myTftpEntryList.addElement(myItem);
        myTftpEntryListCnt = getTftpEntryListSize();

    }

    public void addTftpaEntry(TftpaEntry myItem) {
        // Same append-and-recount rule, for the tftpa list.
        myTftpaEntryList.addElement(myItem);
        myTftpaEntryListCnt = getTftpaEntryListSize();

    }

    public void addUserEntry(UserEntry myItem) {
        // The entry is appended before the trace lines, so the "about to add" message is printed
        // after the add and the size printed already includes the new entry.
        myUserEntryList.addElement(myItem);
        if (myTrace) {
            System.out.println(" in UserData.addUserEntry - about to add user");
            System.out.println(" in UserData.addUserEntry - user added, size = " + getUserEntryListSize());
        }
        myUserEntryListCnt = getUserEntryListSize();
    }

    public void changeRshEntry(RshEntry myItem, int index) {
        // Replaces the entry in place, so no recount is needed. Vector.setElementAt throws
        // ArrayIndexOutOfBoundsException for an index outside 0 to size-1. There is no
        // changeUserEntry.
        myRshEntryList.setElementAt(myItem, index);
    }

    public void changeTftpEntry(TftpEntry myItem, int index) {
        // In-place replacement with the same index range as changeRshEntry.
        myTftpEntryList.setElementAt(myItem, index);
    }

    public void changeTftpaEntry(TftpaEntry myItem, int index) {
        // In-place replacement with the same index range as changeRshEntry.
        myTftpaEntryList.setElementAt(myItem, index);
    }

    /**
     * Copies the current list identified by vectorId into its saved list.
     * @param vectorId int
     */
    public void commit(int vectorId) {
        if (myTrace) {
            System.out.println(" in UserData.commit()");
        }

        // Each case empties the old saved Vector object and points the saved field at a shallow
        // clone of the current list. It then passes both lists to cloneVectorContents. The current
        // list object is never replaced, so a caller holding it keeps seeing live data.
        switch (vectorId) {
            case TFTP_ENTRY:
                if (myTrace) {
                    System.out.println(" in UserData.commit() - TFTP_ENTRY");
                }
                // Emptying before reassigning also clears the old saved object for any other
                // holder of it. The clone that follows is a new Vector, so the emptied one is not
                // reused.
                mySavedTftpEntryList.removeAllElements();
                mySavedTftpEntryList = (Vector) myTftpEntryList.clone();
                cloneVectorContents(myTftpEntryList, mySavedTftpEntryList);
                break;
            case RSH_ENTRY:
                if (myTrace) {
                    System.out.println(" in UserData.commit() - RSH_ENTRY");
                }
                mySavedRshEntryList.removeAllElements();
                mySavedRshEntryList = (Vector) myRshEntryList.clone();
                cloneVectorContents(myRshEntryList, mySavedRshEntryList);
                break;
            case USER_ENTRY:
                if (myTrace) {
                    System.out.println(" in UserData.commit() - USER_ENTRY");
                }
                mySavedUserEntryList.removeAllElements();
                mySavedUserEntryList = (Vector) myUserEntryList.clone();
                cloneVectorContents(myUserEntryList, mySavedUserEntryList);
                break;
            case TFTPA_ENTRY:
                if (myTrace) {
                    System.out.println(" in UserData.commit() - TFTPA_ENTRY");
                }
                mySavedTftpaEntryList.removeAllElements();
                mySavedTftpaEntryList = (Vector) myTftpaEntryList.clone();
                cloneVectorContents(myTftpaEntryList, mySavedTftpaEntryList);
                break;
            default:
                // Reached for any vectorId other than the four ids. No list is touched before the
                // throw.
                throw new IllegalArgumentException(COMMIT_EXCEPTION);
        }
        if (myTrace) {
            System.out.println(" leaving UserData.commit()");
        }
    }

    /**
     * Restores the list identified by vectorId from its saved list.
     * @param vectorId int
     */
    public void deCommit(int vectorId) {
        if (myTrace) {
            System.out.println(" in UserData.deCommit()");
        }

        // Works like commit in reverse. The current list object is emptied and the field is then
        // pointed at a new clone of the saved twin. A caller still holding the old current Vector
        // sees it empty, and the count fields keep whatever they held before.
        switch (vectorId) {
            case TFTP_ENTRY:
                if (myTrace) {
                    System.out.println(" in UserData.deCommit() - TFTP_ENTRY");

                }
                // Emptying an already empty Vector would change nothing, so this size check only
                // skips a no-op call.
                if (myTftpEntryList.size() > 0) {
                    myTftpEntryList.removeAllElements();
                }
                myTftpEntryList = (Vector) mySavedTftpEntryList.clone();
                cloneVectorContents(mySavedTftpEntryList, myTftpEntryList);
                break;
            case RSH_ENTRY:
                if (myTrace) {
                    System.out.println(" in UserData.deCommit() - RSH_ENTRY");

                }
                if (myRshEntryList.size() > 0) {
                    myRshEntryList.removeAllElements();
                }
                myRshEntryList = (Vector) mySavedRshEntryList.clone();
                cloneVectorContents(mySavedRshEntryList, myRshEntryList);
                break;
            case USER_ENTRY:
                if (myTrace) {
                    System.out.println(" in UserData.deCommit() - USER_ENTRY");
                }
                if (myUserEntryList.size() > 0) {
                    myUserEntryList.removeAllElements();
                }
                myUserEntryList = (Vector) mySavedUserEntryList.clone();
                cloneVectorContents(mySavedUserEntryList, myUserEntryList);
                break;
            case TFTPA_ENTRY:
                if (myTrace) {
                    System.out.println(" in UserData.deCommit() - TFTPA_ENTRY");
                }
                if (myTftpaEntryList.size() > 0) {
                    myTftpaEntryList.removeAllElements();
                }
                myTftpaEntryList = (Vector) mySavedTftpaEntryList.clone();
                cloneVectorContents(mySavedTftpaEntryList, myTftpaEntryList);
                break;
            default:
                // Thrown for any id outside the four; both lists of every kind are left unchanged.
                throw new IllegalArgumentException(DECOMMIT_EXCEPTION);
        }
    }

    public void deleteRshEntry(int index) {
        // removeElementAt shifts later entries down by one. For example, deleting index 1 of [a,
        // b, c] leaves [a, c] with count 2. The selected-index fields are not adjusted.
        myRshEntryList.removeElementAt(index);
        myRshEntryListCnt = getRshEntryListSize();

    }

    public void deleteRshEntryList() {
        // Empties the list object in place and sets the count to 0. The saved twin is untouched,
        // so deCommit(RSH_ENTRY) brings back the committed entries.
        myRshEntryList.removeAllElements();
        myRshEntryListCnt = getRshEntryListSize();
    }

    public void deleteTftpEntry(int index) {
        // Same shift-and-recount behaviour as deleteRshEntry, for the tftp access list.
        myTftpEntryList.removeElementAt(index);
        myTftpEntryListCnt = getTftpEntryListSize();

    }

    public void deleteTftpEntryList() {
        // Clears the tftp access list in place. The committed copy stays in the saved twin.
        myTftpEntryList.removeAllElements();
        myTftpEntryListCnt = getTftpEntryListSize();
    }

    public void deleteTftpaEntry(int index) {
        // Same shift-and-recount behaviour as deleteRshEntry, for the tftpa list.
        myTftpaEntryList.removeElementAt(index);
        myTftpaEntryListCnt = getTftpaEntryListSize();

    }

    public void deleteTftpaEntryList() {
        // Clears the tftpa list in place and resets its count to 0.
        myTftpaEntryList.removeAllElements();
        myTftpaEntryListCnt = getTftpaEntryListSize();
    }

    public void deleteUserEntryList() {
        // Clears the user list in place. myUsersOnDiskCnt keeps its value, so it can differ from
        // the list size afterwards.
        myUserEntryList.removeAllElements();
        myUserEntryListCnt = getUserEntryListSize();
    }

    public void deleteUserEntry(int index) {
        // Removes one user and recounts. An index out of range throws
        // ArrayIndexOutOfBoundsException from Vector.
        myUserEntryList.removeElementAt(index);
        myUserEntryListCnt = getUserEntryListSize();
    }

    // getters and setters *******************************************************/

    public int getLastUserLoaded() {
        return myLastUserLoadedCnt;
    }

    public RshEntry getRshEntry(int index) {
        // The cast holds because only addRshEntry, changeRshEntry and deCommit's clone of the
        // saved twin put elements into this list.
        return (RshEntry) myRshEntryList.elementAt(index);
    }

    public TftpEntry getTftpEntry(int index) {
        return (TftpEntry) myTftpEntryList.elementAt(index);
    }

    public int getTftpSelectedIndex() {
        // Returns myTftpSelectedIndex, not myTftpEntrySelectedIndex, the field carried under
        // tftpSel.
        return myTftpSelectedIndex;
    }

    public TftpaEntry getTftpaEntry(int index) {
        return (TftpaEntry) myTftpaEntryList.elementAt(index);
    }

    public int getTftpaSelectedIndex() {
        return myTftpaSelectedIndex;
    }

    public int getRshEntryListSize() {
        // Each size getter reads the live Vector, so it is current even where a count field has
        // not been refreshed.
        return myRshEntryList.size();
    }

    public int getTftpEntryListSize() {
        return myTftpEntryList.size();
    }

    public int getTftpaEntryListSize() {
        return myTftpaEntryList.size();
    }

    public int getUserEntryListSize() {
        return myUserEntryList.size();
    }

    /**
     * Returns the value set at load time or restored from ueTot, not the current list size.
     */
    public int getUsersOnDiskCnt() {
        return myUsersOnDiskCnt;
    }

    public UserEntry getUserEntry(int index) {
        if (myTrace) {
            System.out.println("in UserData.getUserEntry()");

        }
        // elementAt throws ArrayIndexOutOfBoundsException when the index is not below
        // getUserEntryListSize().
        return (UserEntry) myUserEntryList.elementAt(index);
    }

    public int getUserSelectedIndex() {
        return myUserEntrySelectedIndex;
    }

    /**
     * Creates fresh saved lists and commits all current lists into them.
     */
    public void initCommit() {
        // New twins are made first because commit calls removeAllElements on the saved field.
        // Reached from the restoring constructor, that field would otherwise still be null.
        this.mySavedUserEntryList = new Vector<UserEntry>();
        this.mySavedRshEntryList = new Vector<RshEntry>();
        this.mySavedTftpEntryList = new Vector<TftpEntry>();
        this.mySavedTftpaEntryList = new Vector<TftpaEntry>();
        // After these four commits, each twin matches its current list, so a later deCommit
        // returns to this state.
        commit(USER_ENTRY);
        commit(RSH_ENTRY);
        commit(TFTP_ENTRY);
        commit(TFTPA_ENTRY);
    }

    /**
    * loadInit - initializes the entry lists and counters.
    */
    private void loadInit() {
        if (myTrace) {
            System.out.println("in loadInit() of UserData");
        }

        // Each list and each saved twin gets its own new Vector. Sharing one object would make
        // commit and deCommit clear the list they copy from.
        myUserEntryList = new Vector<UserEntry>();
        mySavedUserEntryList = new Vector<UserEntry>();
        mySavedRshEntryList = new Vector<RshEntry>();
        mySavedTftpEntryList = new Vector<TftpEntry>();
        mySavedTftpaEntryList = new Vector<TftpaEntry>();
        myRshEntryList = new Vector<RshEntry>();
        myTftpEntryList = new Vector<TftpEntry>();
        myTftpaEntryList = new Vector<TftpaEntry>();
        myUserEntryListCnt = 0;
        myRshEntryListCnt = 0;
        myTftpEntryListCnt = 0;
        myTftpaEntryListCnt = 0;
        // Of the selection fields, only myTftpSelectedIndex is reset here. The others keep Java's
        // default of 0 for int fields.
        myTftpSelectedIndex = 0;
        myUsersOnDiskCnt = 0;
        myLastUserLoadedCnt = 0;
    }

    public void setLastUserLoadedCnt(int Cnt) {
        // Stores the value as given, with no check against the list size.
        myLastUserLoadedCnt = Cnt;
    }

    public void setTftpSelectedIndex(int index) {
        // Range is not checked. Only getTftpSelectedIndex reads this value back.
        myTftpSelectedIndex = index;
    }

    public void setTftpaSelectedIndex(int index) {
        myTftpaSelectedIndex = index;
    }

    public void setUserSelectedIndex(int index) {
        // Stored without a range check. toString writes it under usrSel.
        myUserEntrySelectedIndex = index;
    }

    public void setUsersOnDiskCnt(int Cnt) {
        // Stored as given. loadFromOOCS also sets it to the loaded user count.
        myUsersOnDiskCnt = Cnt;
    }

    /**
     * Loads the user, rhosts, tftp and tftpa configuration files.
     */
    private void loadFromOOCS() {
        // get the etcPath to all our OOC tcp files.
        if (myTrace) {
            System.out.println("......in UserData.loadFromOOCS() of UserData");
        }

        // Each file name is appended to myEtcPath with no separator in between, so the path is
        // expected to end with one. For example, an etc path of /e/ gives /e/dat/tcpnbk.dat for
        // the user .dat file where File.separator is /.
        myEtcPath = NativeData.getEtcPath();
        // Set up file names used. (i.e., Absolute qualifier to *.lst files)
        userdataDatFile = myEtcPath + "dat" + File.separator + "tcpnbk.dat";
        userdataConfigFile = myEtcPath + "tcpnbk.lst";
        userdatabakFile = myEtcPath + "tcpnbk.nbk";
        rshdataDatFile = myEtcPath + "dat" + File.separator + "toxrhost.dat";
        rshdataConfigFile = myEtcPath + "rhosts";
        rshdatabakFile = myEtcPath + "rhosts.nbk";
        tftpdataDatFile = myEtcPath + "dat" + File.separator + "toxtftp.dat";
        tftpdataConfigFile = myEtcPath + "tftpauth";
        tftpdatabakFile = myEtcPath + "tftpauth.nbk";
        tftpadataDatFile = myEtcPath + "dat" + File.separator + "toxtftpa.dat";
        tftpadataConfigFile = myEtcPath + "tftpacc.ctl";
        tftpadatabakFile = myEtcPath + "tftpacc.nbk";
        // The same log file is given to every queue below, on both the success and the failure
        // path.
        logFile = myEtcPath + "tcpcfg2.log";
        // create OOCProductInfo objects.
        myUserDataProductInfo = new OOCProductInfo();
        // The four blocks below share one pattern. If create returns 0, the product info is
        // configured, the configuration opened (or replaced by an empty one), a .nbk backup
        // written, the queue set up and the product info closed. Otherwise a no-product-info flag
        // is set, a warning is queued and the static queue is logged.
        if (myTrace) {
            System.out.println("(UserData.loadFromOOCS) myUserDataProductInfo userdataDatFile = " + userdataDatFile);
        }

        // initialize the UserData product info first.
        if (myUserDataProductInfo.create(userdataDatFile) == 0) {
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myUserDataProductInfo.create successful");
            }

            // The same open, share and processing values are used for all four product infos. Only
            // the parsing rule set differs.
            myUserDataProductInfo.setFileOpenMode(3);
            myUserDataProductInfo.setFileShareMode(0);
            myUserDataProductInfo.setProcessingOptions(1, 1, 1);
            myUserDataProductInfo.setParsingInfo(userdataParseRules);
            // Create userdata OOCConfiguration. Try opening tcpnbk.lst,
            // if it cannot be opened then open an empty configuration.
            myUserDataConfiguration = new OOCConfiguration();
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myUserDataConfiguration userdataConfigFile = " + userdataConfigFile);
            }

            // A result of 2 from open is handled as a missing file: the configuration is reopened
            // with an empty name and noExistingUserdata is set. Any other result goes on with
            // whatever open loaded.
            if (myUserDataConfiguration.open(myUserDataProductInfo, userdataConfigFile) == 2) {
                myUserDataConfiguration.open(myUserDataProductInfo, "");
                if (myTrace) {
                    System.out.println("(UserData.loadFromOOCS) myUserDataConfiguration.create successful...no preexisting file");
                }

                // There was no preexisting tcpnbk.lst.
                noExistingUserdata = true;
            }
            // The loaded content is written to tcpnbk.nbk next, before any edit. The backup
            // therefore holds the file as it was read, or an empty configuration when none
            // existed.
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myUserDataConfiguration.create successful");
            }

            // Create a back up file for recovery from corruption of tcpnbk.lst
            myUserDataConfiguration.write(userdatabakFile, 1, 1, 1, 0, userdataParseRules);
            // Set up the messageQueue
            myMessageQueue = myUserDataConfiguration.getMsgQ();
            // This queue belongs to the configuration just opened and logs with option 1. The
            // failure branch uses the static queue with option 2 instead.
            myMessageQueue.replaceLogFile(0);
            myMessageQueue.setLogFileName(logFile);
            myMessageQueue.setLogOption(1);
            myMessageQueue.logQueue();
            // void the product info after loading the userdata file.
            myUserDataProductInfo.close();
        } else {
            // No configuration is created on this path. myUserDataConfiguration stays null, the
            // srvrusr loop below is skipped and saveToOOCS will not write.
            noUserProductInfo = true;
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) ERROR: myUserDataProductInfo.create failed");
            }

            // display error message
            Object[] arg = { userdataDatFile, "tcpnbk.lst" };
            // The warning's two MessageFormat arguments are the .dat path that failed and the
            // configuration file it serves. myErrorListController must be non-null here, which
            // only the loading constructor ensures.
            TcpError nfError = new TcpError(
                    MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_FOUND"),
                            arg),
                    1);
            myErrorListController.addError(nfError);
            // Use the OOC-wide static message queue.
            OOCMessageQueue myOOCMessageQueue = OOCMessageQueue.getStaticMsgQ();
            myOOCMessageQueue.replaceLogFile(0);
            myOOCMessageQueue.setLogFileName(logFile);
            myOOCMessageQueue.setLogOption(2);
            myOOCMessageQueue.logQueue();
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) Messages were logged to filename " + logFile);
            }

        }
        // Same pattern for the rhosts file, with RHOSTS_RULES and rhosts.nbk as the backup.
        myRshDataProductInfo = new OOCProductInfo();
        if (myTrace) {
            System.out.println("(UserData.loadFromOOCS) myRshDataProductInfo rshdataDatFile = " + rshdataDatFile);
        }

        // initialize the rhosts product info first.
        if (myRshDataProductInfo.create(rshdataDatFile) == 0) {
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myRshDataProductInfo.create successful");
            }

            myRshDataProductInfo.setFileOpenMode(3);
            myRshDataProductInfo.setFileShareMode(0);
            myRshDataProductInfo.setProcessingOptions(1, 1, 1);
            myRshDataProductInfo.setParsingInfo(rshdataParseRules);
            // Create rhost OOCConfiguration. Try opening rhosts,
            // if it cannot be opened then open an empty configuration.
            myRshDataConfiguration = new OOCConfiguration();
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myRshDataConfiguration rshdataConfigFile = " + rshdataConfigFile);
            }

            // Result 2 falls back to an empty rhosts configuration and sets noExistingRshdata.
            if (myRshDataConfiguration.open(myRshDataProductInfo, rshdataConfigFile) == 2) {
                myRshDataConfiguration.open(myRshDataProductInfo, "");
                if (myTrace) {
                    System.out.println("(UserData.loadFromOOCS) myRshDataConfiguration.create successful...no preexisting file");
                }

                // There was no preexisting rhosts.
                noExistingRshdata = true;
            }
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myRshDataConfiguration.create successful");
            }

            // Create a back up file for recovery from corruption of rhosts
            myRshDataConfiguration.write(rshdatabakFile, 1, 1, 1, 0, rshdataParseRules);
            // Set up the messageQueue
            myMessageQueue = myRshDataConfiguration.getMsgQ();
            myMessageQueue.replaceLogFile(0);
            myMessageQueue.setLogFileName(logFile);
            myMessageQueue.setLogOption(1);
            myMessageQueue.logQueue();
            // void the product info after loading the rshdata file.
            myRshDataProductInfo.close();
        } else {
            // No rhosts configuration exists on this path, so the rsh_user loop below is skipped.
            noRshProductInfo = true;
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) ERROR: myRshDataProductInfo.create failed");
            }

            // display error message
            Object[] arg = { rshdataDatFile, "rhosts" };
            TcpError nfError = new TcpError(
                    MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_FOUND"),
                            arg),
                    1);
            myErrorListController.addError(nfError);
            // Use the OOC-wide static message queue.
            OOCMessageQueue myOOCMessageQueue = OOCMessageQueue.getStaticMsgQ();
            myOOCMessageQueue.replaceLogFile(0);
            myOOCMessageQueue.setLogFileName(logFile);
            myOOCMessageQueue.setLogOption(2);
            myOOCMessageQueue.logQueue();
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) Messages were logged to filename " + logFile);
            }

        }
        // Same pattern for tftpauth, with TFPATH_RULES and tftpauth.nbk.
        myTftpDataProductInfo = new OOCProductInfo();
        if (myTrace) {
            System.out.println("(UserData.loadFromOOCS) myTftpDataProductInfo tftpdataDatFile = " + tftpdataDatFile);
        }

        // initialize the tftpdata product info first.
        if (myTftpDataProductInfo.create(tftpdataDatFile) == 0) {
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myTftpDataProductInfo.create successful");
            }

            myTftpDataProductInfo.setFileOpenMode(3);
            myTftpDataProductInfo.setFileShareMode(0);
            myTftpDataProductInfo.setProcessingOptions(1, 1, 1);
            myTftpDataProductInfo.setParsingInfo(tftpdataParseRules);
            // Create tftpdata OOCConfiguration. Try opening tftpauth,
            // if it cannot be opened then open an empty configuration.
            myTftpDataConfiguration = new OOCConfiguration();
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myTftpDataConfiguration tftpdataConfigFile = " + tftpdataConfigFile);
            }

            // Result 2 falls back to an empty tftpauth configuration and sets noExistingTftpdata.
            if (myTftpDataConfiguration.open(myTftpDataProductInfo, tftpdataConfigFile) == 2) {
                myTftpDataConfiguration.open(myTftpDataProductInfo, "");
                if (myTrace) {
                    System.out.println("(UserData.loadFromOOCS) myTftpDataConfiguration.create successful...no preexisting file");
                }

                // There was no preexisting tftpauth.
                noExistingTftpdata = true;
            }
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myTftpDataConfiguration.create successful");
            }

            // Create a back up file for recovery from corruption of tftpauth
            myTftpDataConfiguration.write(tftpdatabakFile, 1, 1, 1, 0, tftpdataParseRules);
            // Set up the messageQueue
            myMessageQueue = myTftpDataConfiguration.getMsgQ();
            myMessageQueue.replaceLogFile(0);
            myMessageQueue.setLogFileName(logFile);
            myMessageQueue.setLogOption(1);
            myMessageQueue.logQueue();
            // void the product info after loading the tftpdata file.
            myTftpDataProductInfo.close();
        } else {
            // No tftpauth configuration exists on this path, so the tftp_access loop below is
            // skipped.
            noTftpProductInfo = true;
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) ERROR: myTftpDataProductInfo.create failed");
            }

            // display error message
            Object[] arg = { tftpdataDatFile, "tftpauth" };
            TcpError nfError = new TcpError(
                    MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_FOUND"),
                            arg),
                    1);
            myErrorListController.addError(nfError);
            // Use the OOC-wide static message queue.
            OOCMessageQueue myOOCMessageQueue = OOCMessageQueue.getStaticMsgQ();
            myOOCMessageQueue.replaceLogFile(0);
            myOOCMessageQueue.setLogFileName(logFile);
            myOOCMessageQueue.setLogOption(2);
            myOOCMessageQueue.logQueue();
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) Messages were logged to filename " + logFile);
            }

        }
        // Same pattern for tftpacc.ctl, with TFTPA_RULES and tftpacc.nbk.
        myTftpaDataProductInfo = new OOCProductInfo();
        if (myTrace) {
            System.out.println("(UserData.loadFromOOCS) myTftpaDataProductInfo tftpadataDatFile = " + tftpadataDatFile);
        }

        // initialize the tftpadata product info first.
        if (myTftpaDataProductInfo.create(tftpadataDatFile) == 0) {
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myTftpaDataProductInfo.create successful");
            }

            myTftpaDataProductInfo.setFileOpenMode(3);
            myTftpaDataProductInfo.setFileShareMode(0);
            myTftpaDataProductInfo.setProcessingOptions(1, 1, 1);
            myTftpaDataProductInfo.setParsingInfo(tftpadataParseRules);
            // Create tftpadata OOCConfiguration. Try opening tftpacc.ctl,
            // if it cannot be opened then open an empty configuration.
            myTftpaDataConfiguration = new OOCConfiguration();
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myTftpaDataConfiguration tftpadataConfigFile = " + tftpadataConfigFile);
            }

            // Result 2 falls back to an empty tftpa configuration and sets noExistingTftpadata.
            if (myTftpaDataConfiguration.open(myTftpaDataProductInfo, tftpadataConfigFile) == 2) {
                myTftpaDataConfiguration.open(myTftpaDataProductInfo, "");
                if (myTrace) {
                    System.out.println("(UserData.loadFromOOCS) myTftpaDataConfiguration.create successful...no preexisting file");
                }

                // There was no preexisting tftpacc.ctl.
                noExistingTftpadata = true;
            }
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) myTftpaDataConfiguration.create successful");
            }

            // Create a back up file for recovery from corruption of tftpacc.ctl
            myTftpaDataConfiguration.write(tftpadatabakFile, 1, 1, 1, 0, tftpadataParseRules);
            // Set up the messageQueue
            myMessageQueue = myTftpaDataConfiguration.getMsgQ();
            myMessageQueue.replaceLogFile(0);
            myMessageQueue.setLogFileName(logFile);
            myMessageQueue.setLogOption(1);
            myMessageQueue.logQueue();
            // void the product info after loading the tftpadata file.
            myTftpaDataProductInfo.close();
        } else {
            // No tftpa configuration exists on this path, so the tftpa_entry loop below is
            // skipped.
            noTftpaProductInfo = true;
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) ERROR: myTftpaDataProductInfo.create failed");
            }

            // display error message
            Object[] arg = { tftpadataDatFile, "tftpacc.ctl" };
            TcpError nfError = new TcpError(
                    MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_FOUND"),
                            arg),
                    1);
            myErrorListController.addError(nfError);
            // Use the OOC-wide static message queue.
            OOCMessageQueue myOOCMessageQueue = OOCMessageQueue.getStaticMsgQ();
            myOOCMessageQueue.replaceLogFile(0);
            myOOCMessageQueue.setLogFileName(logFile);
            myOOCMessageQueue.setLogOption(2);
            myOOCMessageQueue.logQueue();
            if (myTrace) {
                System.out.println("(UserData.loadFromOOCS) Messages were logged to filename " + logFile);
            }

        }
        // load up the UserEntry objects from the "srvrusr" keywords
        // of the OOCConfiguration object.
        kwSrvrusr = (myUserDataConfiguration != null) ? myUserDataConfiguration.get("srvrusr", "") : null;
        // get yields the first srvrusr keyword or null, and nextOf moves to the next one. Each
        // keyword becomes a UserEntry appended through addUserEntry, so file order becomes list
        // order and the count follows the size.
        while (kwSrvrusr != null) {
            // transform the OOCKeyword in userEntry to a UserEntry object
            // that contains the same information
            UserEntry myUserEntry = new UserEntry();
            myUserEntry.loadUserEntryFromOOCS(kwSrvrusr);
            // add the myUserEntry to our vector of UserEntry items
            addUserEntry(myUserEntry);
            // get the next occurrence of srvrusr in the OOCConfiguration
            kwSrvrusr = kwSrvrusr.nextOf();
        }
        // load up the RshEntry objects from the "rsh_user" keywords
        // of the rhosts OOCConfiguration object.
        kwRshUser = (myRshDataConfiguration != null) ? myRshDataConfiguration.get("rsh_user", "") : null;
        // Same walk over rsh_user keywords. Each one becomes an RshEntry through
        // loadRshAccessFromOOCS.
        while (kwRshUser != null) {
            // transform the OOCKeyword in rhostsEntry to a RshEntry object
            // that contains the same information
            RshEntry myRshEntry = new RshEntry();
            myRshEntry.loadRshAccessFromOOCS(kwRshUser);
            // add the myRshEntry to our vector of RshEntry items
            addRshEntry(myRshEntry);
            // get the next occurrence of rsh_user in the OOCConfiguration
            kwRshUser = kwRshUser.nextOf();
        }
        // load up the TftpEntry objects from the "tftp_access" keywords
        // of the tftpauth OOCConfiguration object.
        kwTftpDir = (myTftpDataConfiguration != null) ? myTftpDataConfiguration.get("tftp_access", "") : null;
        // Same walk over tftp_access keywords. Each one becomes a TftpEntry.
        while (kwTftpDir != null) {
            // transform the OOCKeyword in tftpdataEntry to a TftpEntry object
            // that contains the same information
            TftpEntry myTftpEntry = new TftpEntry();
            myTftpEntry.loadTftpAccessFromOOCS(kwTftpDir);
            // add the myTftpEntry to our vector of TftpEntry items
            addTftpEntry(myTftpEntry);
            // get the next occurrence of tftp_access in the OOCConfiguration
            kwTftpDir = kwTftpDir.nextOf();
        }
        // load up the TftpaEntry objects from the "tftpa_entry" keywords
        // of the tftpacc.ctl OOCConfiguration object.
        kwTftpaAuthorization = (myTftpaDataConfiguration != null) ? myTftpaDataConfiguration.get("tftpa_entry", "") : null;
        // Same walk over tftpa_entry keywords. Each one becomes a TftpaEntry.
        while (kwTftpaAuthorization != null) {
            // transform the OOCKeyword in tftpadataEntry to a TftpaEntry object
            // that contains the same information
            TftpaEntry myTftpaEntry = new TftpaEntry();
            myTftpaEntry.loadTftpaAccessFromOOCS(kwTftpaAuthorization);
            // add the myTftpaEntry to our vector of TftpaEntry items
            addTftpaEntry(myTftpaEntry);
            // get the next occurrence in the OOCConfiguration
            kwTftpaAuthorization = kwTftpaAuthorization.nextOf();
        }
        // The number saved on disk == the number we loaded into memory at startup.
        myUsersOnDiskCnt = getUserEntryListSize();
    }

    /**
     * saveToOOCS() - saves the configurations to tcpnbk.lst, rhosts, tftpauth and tftpacc.ctl.
     */
    public void saveToOOCS() {
        // Writes the four files in the order user, rhosts, tftpauth, tftpa. A failed write adds a
        // warning and the next file is still processed.
        if (myTrace) {
            System.out.println("in saveToOOCS() of UserData");
        }
        // Without all four product infos one of the configurations was never opened, so nothing
        // is saved.
        if (noUserProductInfo || noRshProductInfo || noTftpProductInfo || noTftpaProductInfo) {
            // On this early return the configurations are not closed, because closeOOCS is reached
            // only at the end of a full save.
            return;
        }
        // get the number of "srvrusr" entries currently on disk

        int numOOCSsrvrusrEntries = myUserDataConfiguration.numberOf("srvrusr");
        if (myTrace) {
            System.out.println("(UserData.saveToOOCS) numberOf(srvrusr) = " + numOOCSsrvrusrEntries);

        }

        // The srvrusr deletion runs once per keyword counted. Each deleteKeyword call names
        // srvrusr, and kwSrvrusr is stepped alongside but not passed to the delete. For example, 3
        // srvrusr keywords on disk give 3 deleteKeyword calls.
        if (numOOCSsrvrusrEntries > 0) {
            kwSrvrusr = myUserDataConfiguration.get("srvrusr", "");

            for (int i = 1; i <= numOOCSsrvrusrEntries; i++) {
                myUserDataConfiguration.deleteKeyword("srvrusr", "");
                kwSrvrusr = kwSrvrusr.nextOf();
            }
        }
        // After the deletions, the user entries are written from the in-memory list, so the file
        // ends up mirroring the list rather than what was loaded.
        int numberOfEntries = getUserEntryListSize();
        if (myTrace) {
            System.out.println("(UserData.saveToOOCS) numberOfEntries = " + numberOfEntries);

        }

        // get is called again after the deletions, and its result, possibly null, goes to every
        // saveUserEntryToOOCS call together with the configuration.
        kwSrvrusr = myUserDataConfiguration.get("srvrusr", "");
        for (int i = 0; i < numberOfEntries; i++) {
            getUserEntry(i).saveUserEntryToOOCS(myUserDataConfiguration, kwSrvrusr);
        }
        // write the userdata file

        if (myUserDataConfiguration.write(userdataConfigFile,
                1,
                1,
                1,
                0,
                userdataParseRules) == 1) {
            // write signals success with 1, while create on a product info signals success with 0.
            if (myTrace) {
                System.out.println("(UserData.saveToOOCS) Successful write to tcpnbk.lst");
            }

        } else {
            if (myTrace) {
                System.out.println("(UserData.saveToOOCS) Unsuccessful write to tcpnbk.lst");
            }

            // The warning names only the configuration file. The shared queue is logged so the OOC
            // messages reach tcpcfg2.log.
            Object[] arg = { "tcpnbk.lst" };
            TcpError nfError = new TcpError(
                    MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_WRITTEN"),
                            arg),
                    1);
            myErrorListController.addError(nfError);
            myMessageQueue.logQueue();

        }
        // Now that user entry stuff above is complete, repeat steps for rhosts

        int numOOCSrshEntries = myRshDataConfiguration.numberOf("rsh_user");
        if (myTrace) {
            System.out.println("(UserData.saveToOOCS) original rhosts entries = " + numOOCSrshEntries);

        }
        // Unlike the other three files, existing rsh_user keywords are kept. Only their hostname,
        // domain and username subkeywords are removed, and a new rsh_user keyword is then created
        // for each current RshEntry.
        if (numOOCSrshEntries > 0) {
            kwRshUser = myRshDataConfiguration.get("rsh_user", "");
            for (int i = 1; i <= numOOCSrshEntries; i++) {
                kwRshUser.deleteKeyword("hostname", "");
                kwRshUser.deleteKeyword("domain", "");
                kwRshUser.deleteKeyword("username", "");
                kwRshUser = kwRshUser.nextOf();
            }
        }
        // Now write out all the current RshEntries
        int numberOfRshEntries = getRshEntryListSize();
        if (myTrace) {
            System.out.println("(UserData.saveToOOCS) total RSHEntries = " + numberOfRshEntries);

        }
        if (numberOfRshEntries > 0) {
            for (int i = 0; i < numberOfRshEntries; i++) {
                // A fresh rsh_user keyword per entry, which the entry itself fills through
                // saveRshAccessToOOCS.
                kwRshUser = myRshDataConfiguration.createKeyword(0, "rsh_user", "", null);
                getRshEntry(i).saveRshAccessToOOCS(kwRshUser);
            }
        }

        //  write the rhosts file to disk
        if (myRshDataConfiguration.write(rshdataConfigFile,
                1,
                1,
                1,
                0,
                rshdataParseRules) == 1) {
            if (myTrace) {
                System.out.println("(UserData.saveToOOCS) Successful write to rhosts");
            }

        } else {
            if (myTrace) {
                System.out.println("(UserData.saveToOOCS) Unsuccessful write to rhosts");
            }

            // The failed rhosts write is reported and logged; the tftpauth pass still follows.
            Object[] arg = { "rhosts" };
            TcpError nfError = new TcpError(
                    MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_WRITTEN"),
                            arg),
                    1);
            myErrorListController.addError(nfError);
            myMessageQueue.logQueue();
        }
        // Now that rhosts stuff above is complete, repeat steps for tftpauth

        int numOOCStftpEntries = myTftpDataConfiguration.numberOf("tftp_access");
        if (myTrace) {
            System.out.println("(UserData.saveToOOCS) original TFTPAUTH entries= " + numOOCStftpEntries);

        }

        // The existing keywords are gathered into an array first and deleted with
        // deleteThisKeyword only afterwards. This way the nextOf walk ends before any keyword
        // leaves the chain.
        if (numOOCStftpEntries > 0) {
            // collect the existing keywords, then delete them
            OOCKeyword[] oocKeyword = new OOCKeyword[numOOCStftpEntries];
            kwTftpDir = myTftpDataConfiguration.get("tftp_access", "");
            oocKeyword[0] = kwTftpDir;
            for (int i = 1; i <= numOOCStftpEntries; i++) {
                kwTftpDir = kwTftpDir.nextOf();
                if (kwTftpDir != null) {
                    oocKeyword[i] = kwTftpDir;
                }
            }
            for (int i = 0; i < numOOCStftpEntries; i++) {
                myTftpDataConfiguration.deleteThisKeyword(oocKeyword[i]);
            }
        }
        // Now write out all the current TftpEntries
        int numberOfTftpEntries = getTftpEntryListSize();
        if (myTrace) {
            System.out.println("(UserData.saveToOOCS) total TFTPEntries = " + numberOfTftpEntries);

        }
        // With an empty list, no keyword is created and tftpauth is written with every tftp_access
        // entry removed.
        if (numberOfTftpEntries > 0) {
            for (int i = 0; i < numberOfTftpEntries; i++) {
                kwTftpDir = myTftpDataConfiguration.createKeyword(0, "tftp_access", "", null);
                getTftpEntry(i).saveTftpAccessToOOCS(kwTftpDir);
            }
        }
        // write the tftpauth file to disk
        if (myTftpDataConfiguration.write(tftpdataConfigFile,
                1,
                1,
                1,
                0,
                tftpdataParseRules) == 1) {
            if (myTrace) {
                System.out.println("(TftpData.saveToOOCS) Successful write to tftpauth");
            }

        } else {
            if (myTrace) {
                System.out.println("(TftpData.saveToOOCS) Unsuccessful write to tftpauth");
            }

            Object[] arg = { "tftpauth" };
            TcpError nfError = new TcpError(
                    MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_WRITTEN"),
                            arg),
                    1);
            myErrorListController.addError(nfError);
            myMessageQueue.logQueue();
        }
        // The tftpa pass repeats the tftpauth steps for tftpa_entry keywords.
        int numOOCStftpaEntries = myTftpaDataConfiguration.numberOf("tftpa_entry");
        if (myTrace) {
            System.out.println("(UserData.saveToOOCS) original TFTPA entries= " + numOOCStftpaEntries);

        }

        // Collect-then-delete, as for tftp_access, so the nextOf walk is not disturbed by
        // removals.
        if (numOOCStftpaEntries > 0) {
            // collect the existing keywords, then delete them
            OOCKeyword[] oocKeyword = new OOCKeyword[numOOCStftpaEntries];
            kwTftpaAuthorization = myTftpaDataConfiguration.get("tftpa_entry", "");
            oocKeyword[0] = kwTftpaAuthorization;
            for (int i = 1; i <= numOOCStftpaEntries; i++) {
                kwTftpaAuthorization = kwTftpaAuthorization.nextOf();
                if (kwTftpaAuthorization != null) {
                    oocKeyword[i] = kwTftpaAuthorization;
                }
            }
            for (int i = 0; i < numOOCStftpaEntries; i++) {
                myTftpaDataConfiguration.deleteThisKeyword(oocKeyword[i]);
            }
        }
        // Now write out all the current TftpaEntries
        int numberOfTftpaEntries = getTftpaEntryListSize();
        if (myTrace) {
            System.out.println("(UserData.saveToOOCS) total TFTPA = " + numberOfTftpaEntries);

        }
        // With an empty list, tftpacc.ctl is written with no tftpa_entry keywords.
        if (numberOfTftpaEntries > 0) {
            for (int i = 0; i < numberOfTftpaEntries; i++) {
                kwTftpaAuthorization = myTftpaDataConfiguration.createKeyword(0, "tftpa_entry", "", null);
                getTftpaEntry(i).saveTftpaAccessToOOCS(kwTftpaAuthorization);
            }
        }
        // write the tftpacc.ctl file to disk
        if (myTftpaDataConfiguration.write(tftpadataConfigFile,
                1,
                1,
                1,
                0,
                tftpadataParseRules) == 1) {
            if (myTrace) {
                System.out.println("(TftpaData.saveToOOCS) Successful write to tftpaauthorization");
            }

        } else {
            if (myTrace) {
                System.out.println("(TftpaData.saveToOOCS) Unsuccessful write to tftpaauthorization");
            }

            Object[] arg = { "tftpaauthorization" };
            TcpError nfError = new TcpError(
                    MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_WRITTEN"),
                            arg),
                    1);
            myErrorListController.addError(nfError);
            myMessageQueue.logQueue();
        }
        // close the associated OOCS data items
        closeOOCS();
    } // end saveToOOCS method

    public void closeOOCS() {
        // The flag is set before any close, so a later call returns at once. This includes the
        // call at the end of saveToOOCS after an earlier explicit close.
        if (already_closed) {
            return;
        }
        already_closed = true;
        // A configuration that was never opened counts as return code 0 without a call. The four
        // return codes are only printed when tracing.
        int rc_userdata_close = (myUserDataConfiguration == null) ? 0 : myUserDataConfiguration.close();
        int rc_rhost_close = (myRshDataConfiguration == null) ? 0 : myRshDataConfiguration.close();
        int rc_tftp_close = (myTftpDataConfiguration == null) ? 0 : myTftpDataConfiguration.close();
        int rc_tftpa_close = (myTftpaDataConfiguration == null) ? 0 : myTftpaDataConfiguration.close();

        if (myTrace) {
            System.out.println("(UserData.closeOOCS) rc from myUserDataConfiguration.close = " + rc_userdata_close);
            System.out.println("(UserData.closeOOCS) rc from myRshDataConfiguration.close = " + rc_rhost_close);
            System.out.println("(UserData.closeOOCS) rc from myTftpDataConfiguration.close = " + rc_tftp_close);
            System.out.println("(UserData.closeOOCS) rc from myTftpaDataConfiguration.close = " + rc_tftpa_close);
        }

    } // end closeOOCS method

    /**
     * Restores the state from a parsed vector, then commits all lists.
     */
    public void fromString(ParsedVector myParsedVector) {
        // Keys are walked from last to first. toString writes each list's entries last-to-first
        // and then its count tag. So, if getKeys keeps the written order, each count tag is met
        // before its list's entries, and those entries arrive in their original first-to-last
        // order.
        UserDataStreamProcessor myUserDataStreamProcessor = new UserDataStreamProcessor(this);
        String[] myParameterNames = myParsedVector.getKeys();
        for (int i = myParameterNames.length - 1; i >= 0; i--) {
            if (myParameterNames[i].equals(myUserEntryListCnt_tag)) {
                if (myTrace) {
                    System.out.println("tag = myUserEntryListCnt_tag");
                }
                // A count tag replaces the list with a new empty Vector, sized for the expected
                // entries. The count sets only capacity; the entries themselves are added when
                // their tags reach the stream processor.
                String s = (String) myParsedVector.getElement(myUserEntryListCnt_tag).getValue();
                if (s != null) {
                    // Integer.valueOf throws NumberFormatException for a value that is not a
                    // decimal int, and that ends the restore.
                    myUserEntryListCnt = (Integer.valueOf(s)).intValue();
                    // A count of 0 or less gets a default-capacity Vector, because a negative
                    // capacity would make the Vector constructor throw IllegalArgumentException.
                    if (myUserEntryListCnt > 0) {
                        if (myTrace) {
                            System.out.println("myUserEntryListCnt = " + myUserEntryListCnt);
                        }
                        myUserEntryList = new Vector<UserEntry>(myUserEntryListCnt);
                    } else {
                        myUserEntryList = new Vector<UserEntry>();
                    }
                } else {
                    myUserEntryList = new Vector<UserEntry>();
                }
            } else if (myParameterNames[i].equals(myUsersOnDiskCnt_tag)) {
                // ueTot restores the number of users that were on disk. Nothing checks it against
                // the list.
                String s = (String) myParsedVector.getElement(myUsersOnDiskCnt_tag).getValue();
                if (s != null) {
                    myUsersOnDiskCnt = (Integer.valueOf(s)).intValue();
                }
            } else if (myParameterNames[i].equals(myLastUserLoadedCnt_tag)) {
                // ueLastCnt restores myLastUserLoadedCnt unchanged.
                String s = (String) myParsedVector.getElement(myLastUserLoadedCnt_tag).getValue();
                if (s != null) {
                    myLastUserLoadedCnt = (Integer.valueOf(s)).intValue();
                }
            } else if (myParameterNames[i].equals(myUserEntrySelectedIndex_tag)) {
                String s = (String) myParsedVector.getElement(myUserEntrySelectedIndex_tag).getValue();
                if (s != null) {
                    myUserEntrySelectedIndex = (Integer.valueOf(s)).intValue();
                }
            } else if (myParameterNames[i].equals(myRshEntryListCnt_tag)) {
                if (myTrace) {
                    System.out.println("tag = myRshEntryListCnt_tag");
                }
                // Same count handling for the rhosts list under ueRshCnt.
                String s = (String) myParsedVector.getElement(myRshEntryListCnt_tag).getValue();
                if (s != null) {
                    myRshEntryListCnt = (Integer.valueOf(s)).intValue();
                    if (myRshEntryListCnt > 0) {
                        if (myTrace) {
                            System.out.println("myRshEntryListCnt = " + myRshEntryListCnt);
                        }
                        myRshEntryList = new Vector<RshEntry>(myRshEntryListCnt);
                    } else {
                        myRshEntryList = new Vector<RshEntry>();
                    }
                } else {
                    myRshEntryList = new Vector<RshEntry>();
                }
            } else if (myParameterNames[i].equals(myTftpEntryListCnt_tag)) {
                if (myTrace) {
                    System.out.println("tag = myTftpEntryListCnt_tag");
                }
                // Same count handling for the tftp access list under ueTftpCnt.
                String s = (String) myParsedVector.getElement(myTftpEntryListCnt_tag).getValue();
                if (s != null) {
                    myTftpEntryListCnt = (Integer.valueOf(s)).intValue();
                    if (myTftpEntryListCnt > 0) {
                        if (myTrace) {
                            System.out.println("myTftpEntryListCnt = " + myTftpEntryListCnt);
                        }
                        myTftpEntryList = new Vector<TftpEntry>(myTftpEntryListCnt);
                    } else {
                        myTftpEntryList = new Vector<TftpEntry>();
                    }
                } else {
                    myTftpEntryList = new Vector<TftpEntry>();
                }
            } else if (myParameterNames[i].equals(myTftpaEntryListCnt_tag)) {
                if (myTrace) {
                    System.out.println("tag = myTftpaEntryListCnt_tag");
                }
                // Same count handling for the tftpa list under ueTftpaCnt.
                String s = (String) myParsedVector.getElement(myTftpaEntryListCnt_tag).getValue();
                if (s != null) {
                    myTftpaEntryListCnt = (Integer.valueOf(s)).intValue();
                    if (myTftpaEntryListCnt > 0) {
                        if (myTrace) {
                            System.out.println("myTftpaEntryListCnt = " + myTftpaEntryListCnt);
                        }
                        myTftpaEntryList = new Vector<TftpaEntry>(myTftpaEntryListCnt);
                    } else {
                        myTftpaEntryList = new Vector<TftpaEntry>();
                    }
                } else {
                    myTftpaEntryList = new Vector<TftpaEntry>();
                }
            } else if (myParameterNames[i].equals(myUserEntrySelectedIndex_tag)) {
                String s = (String) myParsedVector.getElement(myUserEntrySelectedIndex_tag).getValue();
                if (s != null) {
                    myUserEntrySelectedIndex = (Integer.valueOf(s)).intValue();
                }
            } else if (myParameterNames[i].equals(myTftpEntrySelectedIndex_tag)) {
                // tftpSel fills myTftpEntrySelectedIndex, not the field behind
                // getTftpSelectedIndex.
                String s = (String) myParsedVector.getElement(myTftpEntrySelectedIndex_tag).getValue();
                if (s != null) {
                    myTftpEntrySelectedIndex = (Integer.valueOf(s)).intValue();
                }
            } else if (myParameterNames[i].equals(myRshEntrySelectedIndex_tag)) {
                String s = (String) myParsedVector.getElement(myRshEntrySelectedIndex_tag).getValue();
                if (s != null) {
                    myRshEntrySelectedIndex = (Integer.valueOf(s)).intValue();
                }
            } else if (myParameterNames[i].equals(myTftpaEntrySelectedIndex_tag)) {
                // tftpaSel fills myTftpaEntrySelectedIndex, the field toString writes under that
                // tag.
                String s = (String) myParsedVector.getElement(myTftpaEntrySelectedIndex_tag).getValue();
                if (s != null) {
                    myTftpaEntrySelectedIndex = (Integer.valueOf(s)).intValue();
                }
            } else {
                // Every other tag, including entry tags and the Bud and Eud markers, goes to the
                // stream processor built over this object. Its value is fetched by position i,
                // which matches the key at the same index.
                myUserDataStreamProcessor.processTag(myParameterNames[i], (String) myParsedVector.get(i).getValue());
            }
        }
        // The rebuilt lists become the committed state, and the saved twins are created here for
        // the first time on this path.
        initCommit();
    }

    public String toString() {
        if (myTrace) {
            System.out.println("in UserData.toString()");
        }
        // Result shape, traced for no entries and zero counters:
        // Bud,ueTot=0,ueLastCnt=0,numUent=0,usrSel=0,ueTftpCnt=0,tftpSel=0,ueRshCnt=0,rshSel=0,ueTftpaCnt=0,tftpaSel=0,Eud.
        StringBuffer result = new StringBuffer(BUD_tag);
        result.append(new StringBuffer(",").append(myUsersOnDiskCnt_tag).append("=").append(myUsersOnDiskCnt).toString());
        result.append(new StringBuffer(",").append(myLastUserLoadedCnt_tag).append("=").append(myLastUserLoadedCnt).toString());
        UserEntry anEntry;
        // Entries are written last-to-first so that fromString, which walks keys backwards, meets
        // them first-to-last after their count tag.
        for (int i = myUserEntryList.size() - 1; i >= 0; i--) {
            anEntry = (UserEntry) myUserEntryList.elementAt(i);
            result.append(new StringBuffer(",").append(anEntry.toString()).toString());
        }
        // The count written is the list's real size, not myUserEntryListCnt, so it is right even
        // after a deCommit.
        result.append(new StringBuffer(",").append(myUserEntryListCnt_tag).append("=").append(String.valueOf(myUserEntryList.size())).toString());
        result.append(new StringBuffer(",").append(myUserEntrySelectedIndex_tag).append("=").append(myUserEntrySelectedIndex).toString());
        TftpEntry TftpEntry;
        // Same reverse-order write for tftp access entries, then their count and selection.
        for (int i = myTftpEntryList.size() - 1; i >= 0; i--) {
            TftpEntry = (TftpEntry) myTftpEntryList.elementAt(i);
            result.append(new StringBuffer(",").append(TftpEntry.toString()).toString());
        }
        result.append(new StringBuffer(",").append(myTftpEntryListCnt_tag).append("=").append(String.valueOf(myTftpEntryList.size())).toString());
        result.append(new StringBuffer(",").append(myTftpEntrySelectedIndex_tag).append("=").append(myTftpEntrySelectedIndex).toString());
        RshEntry RshEntry;
        // Same reverse-order write for rhosts entries.
        for (int i = myRshEntryList.size() - 1; i >= 0; i--) {
            RshEntry = (RshEntry) myRshEntryList.elementAt(i);
            result.append(new StringBuffer(",").append(RshEntry.toString()).toString());
        }
        result.append(new StringBuffer(",").append(myRshEntryListCnt_tag).append("=").append(String.valueOf(myRshEntryList.size())).toString());
        result.append(new StringBuffer(",").append(myRshEntrySelectedIndex_tag).append("=").append(myRshEntrySelectedIndex).toString());
        TftpaEntry TftpaEntry;
        // Same reverse-order write for tftpa entries.
        for (int i = myTftpaEntryList.size() - 1; i >= 0; i--) {
            TftpaEntry = (TftpaEntry) myTftpaEntryList.elementAt(i);
            result.append(new StringBuffer(",").append(TftpaEntry.toString()).toString());
        }
        result.append(new StringBuffer(",").append(myTftpaEntryListCnt_tag).append("=").append(String.valueOf(myTftpaEntryList.size())).toString());
        result.append(new StringBuffer(",").append(myTftpaEntrySelectedIndex_tag).append("=").append(myTftpaEntrySelectedIndex).toString());
        // The closing marker is the last token, so a reader walking backwards meets it first.
        result.append(new StringBuffer(",").append(EUD_tag).toString());
        return result.toString();
    }
}
