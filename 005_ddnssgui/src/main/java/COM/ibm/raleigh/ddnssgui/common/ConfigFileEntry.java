/*
 * Classifies one line of the server configuration file into a record type and its data. The
 * constructor trims the line, then isComment marks a blank line as IGNORED_REC and a line starting
 * with ';' as COMMENT_REC. Any other line has a trailing ';' comment split off and stored through
 * AddComment. parseLine then decides whether the line starts a section, ends one or holds a
 * keyword=value setting. Keyword lines are mapped by setRecType to a keyword with standard
 * spelling, and reSetRecordData can later turn the data back into keyword=value text.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.ResourceBundle;

public class ConfigFileEntry extends COM.ibm.raleigh.ddnssgui.common.FileItem {

    private static final String cStmt1 =
        "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    public static final String fe_tag = "FE";

    // Record type constants
    public static final String COMMENT_REC = "CMT";
    public static final String DOMAIN_START = "DOM_ENTRY";
    public static final String DOMAIN_END = "DOM_END";
    public static final String USER_SETTINGS_START = "GUI_ENTRY";
    /**
     * Has the same value as DOMAIN_END, so the closing ')' of the settings section and of a domain
     * give the same record type.
     */
    public static final String USER_SETTINGS_END = "DOM_END";
    public static final String IGNORED_REC = "IGN_ENTRY";
    public static final String ERROR_REC = "ERR_ENTRY";

    // Keyword constants
    public static final String timeSync = "timeSync";
    public static final String toSecondaries = "timeSync.toSecondaries";
    public static final String notify = "notify";
    public static final String notifyAdd = "notify.add";
    public static final String notifyRem = "notify.remove";
    public static final String notifyDel = "notify.delayTime";
    public static final String notifyRet = "notify.retryTime";
    public static final String notifyNum = "notify.retryNumber";
    public static final String safeWrite = "safeWrite";
    public static final String sigDel = "sigDel";
    public static final String sigTime = "sigDel.time";
    public static final String ttlSet = "ttlSet";
    public static final String ttlVal = "ttlSet.value";
    public static final String defUpd = "deferUpdCnt";
    public static final String incrTime = "incrTime";
    public static final String keyToSec = "keyToSec";
    public static final String sepDyn = "sepDynStatic";
    public static final String userExit = "userExit";
    public static final String wins = "winsLookup";
    public static final String addReverse = "reverseMapping";
    
    public static final String YES = "yes";
    public static final String NO = "no";
    // GUI settings keywords
    public static final String gui_warn = "gui.warn";
    public static final String gui_write = "gui.write";
    public static final String gui_num = "gui.num";
    public static final String gui_lease = "gui.lease";
    public static final String gui_pad = "gui.pad";
    public static final String gui_reinit = "gui.reinit";
    public static final String gui_sepdta = "gui.sepdata";

    /**
     * A section whose name is exactly this string holds GUI settings rather than a domain.
     */
    public static final String theGUIentry = "DDNSAdministratorClient";


    public static final String ReInitHostKey = "ReInitHostKey";

    // Record type and record data variables
    protected String theRecType;
    /**
     * Holds the value part of a setting, the section name of a start record, the full line for
     * comments and ignored lines, or an empty string for an end record.
     */
    protected String recordData;
    private ResourceBundle theStrings;


    public ConfigFileEntry(String text, ResourceBundle strings){
        super();
        theStrings = strings;

        // isComment sees the trimmed text, so a ';' after leading spaces still marks a comment.
        String workText = new String(text.trim());

        if(!isComment(workText)) {
            parseLine(stripComment(workText).trim());
        }
    }   
    

    public String getRecType() {
        return theRecType;
    }


    public String getRecordData() {
        return recordData;
    }

    /**
     * Prefixes a record's data with its type: type safeWrite with data yes becomes safeWrite=yes.
     * Section starts and ends get the prefix too, and each call adds another prefix.
     */
    public void reSetRecordData() {
	if ((theRecType.equals(IGNORED_REC) == false) &&
	    (theRecType.equals(COMMENT_REC) == false) &&
	    (theRecType.equals(ERROR_REC) == false)) {
	    recordData = new String(theRecType + "=" + recordData);
	}
    }

    // Mark blank lines as ignored and lines starting with ';' as comments.
    private boolean isComment(String workText) {
        // Empty or null text becomes an ignored record and also returns true, so the constructor
        // skips parsing.
        if ((workText != null) && (!workText.equals(""))) {
            boolean isCmt = false;

            try {
                if(workText.charAt(0) == ';') {
                    // Process Comment Record
                    theRecType = COMMENT_REC;
                    recordData = workText.trim();
                    isCmt = true;
                }
            }
            catch(StringIndexOutOfBoundsException e) {
                addError(theStrings.getString("ERROR_PARSE_COMMENT") + workText);
            }
            return isCmt;
        }
        theRecType = IGNORED_REC;
        recordData = "";
        return true;
    }

    // Strip comment from data record
    private String stripComment(String workText) {

        // A ';' at position 0 never reaches here, so only a later ';' is treated as a trailing
        // comment.
        int cComment = workText.indexOf(";");

        if(cComment > 0){ 
            // Example: "safeWrite=yes ; note" keeps "; note" as a comment and returns
            // "safeWrite=yes ", which the caller trims.
            AddComment(new String(workText.substring(cComment))); 

            try {
                workText = workText.substring(0, cComment);
            }
            catch(StringIndexOutOfBoundsException e){
                addError(theStrings.getString("ERROR_STRIP_COMMENT") + workText);
            }
        }
        return workText;
    }

    // Parse text line
    private void parseLine(String workText){

        // "name (...)" starts a domain or the GUI settings section,
        // a lone ")" ends it, anything else is "keyword=value".
        int first_paren = workText.indexOf("(");

        // When there is no '(', a ')' anywhere on the line marks a section end, even after other
        // text.
        if(first_paren < 0) {
            int last_paren = workText.indexOf(")");
            if(last_paren < 0) {
                int equalsPos = workText.indexOf("=");
                // equalsPos must be above 0 so that a key exists. A line that starts with '=' or
                // has no '=' is ignored, with its text kept.
                if (equalsPos > 0) {
                    try {
                        setRecType(workText.substring(0,equalsPos).trim());
                        // Unknown keywords keep the whole line as data rather than just the value.
                        if (theRecType.equals(IGNORED_REC)) {
                            recordData = new String(workText.trim());
                        }
                        else {
                            recordData = new String(workText.substring(equalsPos+1).trim());
                        }
                    }
                    catch(StringIndexOutOfBoundsException e) {
                        addError(theStrings.getString("NO_KEY") + workText);
                        recordData = new String(workText.trim());
                    }
                }
                else {
                    theRecType = new String(IGNORED_REC);
                    recordData = new String(workText.trim());
                }
            }
            else {
                theRecType = ConfigFileEntry.DOMAIN_END;
                recordData = new String("");
            }
        }
        else if(first_paren == 0) {
            // A line that begins with '(' has no section name and is ignored.
            theRecType = new String(IGNORED_REC);
            recordData = new String(workText.trim());
        }
        else {
            // Example: "mydomain (" gives data mydomain and type DOMAIN_START, while
            // "DDNSAdministratorClient (" gives USER_SETTINGS_START.
            recordData = new String(workText.substring(0,first_paren).trim());
            if(recordData.equals(theGUIentry)){
                theRecType = USER_SETTINGS_START;
            }
            else {
                theRecType = DOMAIN_START;
            }
        }
    }

    /**
     * Matches the key without regard to case and stores the standard spelling, so SAFEWRITE=yes is
     * recorded as safeWrite. The userExit and winsLookup keys are not in this chain, so those
     * keys, like any key not listed, become IGNORED_REC.
     */
    public void setRecType(String tagString) {
        if (tagString.equalsIgnoreCase(timeSync) == true) {
            theRecType = new String(timeSync);
        }
        else if (tagString.equalsIgnoreCase(toSecondaries)) {
            theRecType = new String(toSecondaries);
        }
        else if (tagString.equalsIgnoreCase(notify)) {
            theRecType = new String(notify);
        }
        else if (tagString.equalsIgnoreCase(notifyAdd)) {
            theRecType = new String(notifyAdd);
        }
        else if (tagString.equalsIgnoreCase(notifyRem)) {
            theRecType = new String(notifyRem);
        }
        else if (tagString.equalsIgnoreCase(notifyDel)) {
            theRecType = new String(notifyDel);
        }
        else if (tagString.equalsIgnoreCase(notifyRet)) {
            theRecType = new String(notifyRet);
        }
        else if (tagString.equalsIgnoreCase(notifyNum)) {
            theRecType = new String(notifyNum);
        }
        else if (tagString.equalsIgnoreCase(safeWrite)) {
            theRecType = new String(safeWrite);
        }
        else if (tagString.equalsIgnoreCase(sigDel)) {
            theRecType = new String(sigDel);
        }
        else if (tagString.equalsIgnoreCase(sigTime)) {
            theRecType = new String(sigTime);
        }
        else if (tagString.equalsIgnoreCase(ttlSet)) {
            theRecType = new String(ttlSet);
        }
        else if (tagString.equalsIgnoreCase(ttlVal)) {
            theRecType = new String(ttlVal);
        }
        else if (tagString.equalsIgnoreCase(defUpd)) {
            theRecType = new String(defUpd);
        }
        else if (tagString.equalsIgnoreCase(incrTime)) {
            theRecType = new String(incrTime);
        }
        else if (tagString.equalsIgnoreCase(keyToSec)) {
            theRecType = new String(keyToSec);
        }
        else if (tagString.equalsIgnoreCase(sepDyn)) {
            theRecType = new String(sepDyn);
        }
        else if (tagString.equalsIgnoreCase(addReverse)) {
            theRecType = new String(addReverse);
        }
        else if (tagString.equalsIgnoreCase(gui_warn)) {
            theRecType = new String(gui_warn);
        }
        else if (tagString.equalsIgnoreCase(gui_write)) {
            theRecType = new String(gui_write);
        }
        else if (tagString.equalsIgnoreCase(gui_num)) {
            theRecType = new String(gui_num);
        }
        else if (tagString.equalsIgnoreCase(gui_lease)) {
            theRecType = new String(gui_lease);
        }
        else if (tagString.equalsIgnoreCase(gui_pad)) {
            theRecType = new String(gui_pad);
        }
        else if (tagString.equalsIgnoreCase(gui_reinit)) {
            theRecType = new String(gui_reinit);
        }
        else if (tagString.equalsIgnoreCase(gui_sepdta)) {
            theRecType = new String(gui_sepdta);
        }
        else if (tagString.equalsIgnoreCase(ReInitHostKey)) {
            theRecType = new String(ReInitHostKey);
        }
	else {
            theRecType = new String(IGNORED_REC);
        }
    }
}
