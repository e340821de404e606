package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;

/**
 * Maintains a tcpcfg2 Access in memory.
 */
public class Tcpcfg2Access extends NotebookData implements Cloneable, CloneableItem {

    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    // Constants used by the config file processor.
    // To change the 'schema' of the TCP config file, just change these strings and the routines
    //     that process them, everything else should take care of itself.

    public static final String BT2_tag = new String("Bt2");
    /**
     * toString() emits these tags as "Bt2=start" and "Et2=end". UserDataStreamProcessor uses
     * ET2_tag to create an instance and BT2_tag to attach it to the current user.
     */
    public static final String ET2_tag = new String("Et2");

    // The rest are not so public.

    public static final String myEnabledState_tag = new String("t2enab_yn");

    // ---------------------------------------------------------------
    // Instance variables:
    // ---------------------------------------------------------------
    private String myUserId;
    private String myPassword;
    private String myConfirmPassword;
    /**
     * The field initializer covers constructors that skip loadInit(), so the state is false until
     * a tag or setter enables it.
     */
    private boolean myEnabledState = false;      // Disabled till enabled by user

    // ---------------------------------------------------------------
    // (Default) Class constants:
    // ---------------------------------------------------------------
    private static final boolean myEnabledStateDefault = false;

    private boolean myTrace = false;

    //-----------------------------------------------------------------------
    // contructor - NO parameters!
    //-----------------------------------------------------------------------
    Tcpcfg2Access() {
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("in Tcpcfg2Access constructor");
        }
        loadInit();
    }

    //-----------------------------------------------------------------------
    // Constructs an object using a ParsedVector object.
    //-----------------------------------------------------------------------
    public Tcpcfg2Access(ParsedVector aCmdLine) {
        myTrace = Utility.isTraceOn();
        if (myTrace) {
            System.out.println("@@@@@@@@@ CONSRUCTING Tcpcfg2Access from a ParsedVector");
        }
        // loadInit() is not called here. If the enable tag is absent, the state keeps its
        // initializer value of false.
        fromString(aCmdLine);
    }

    //-----------------------------------------------------------------------
    // Returns a duplicate of this class, cast as an Object.
    //-----------------------------------------------------------------------
    public Object clone() {
        if (myTrace)
            System.out.println("in Tcpcfg2Access.clone()");

        // Only the enabled state is copied. The copy is built with the no-arg constructor, so it
        // reads its own trace flag, and no CloneNotSupportedException can arise.
        Tcpcfg2Access returnObj = new Tcpcfg2Access();

        returnObj.setEnableUser(myEnabledState);

        return (Object) returnObj;
    }

    //-----------------------------------------------------------------------
    // Returns the state in the class.
    //-----------------------------------------------------------------------
    public boolean getEnableUser() {
        return myEnabledState;
    }

    //-----------------------------------------------------------------------
    // Returns if we are configured or not to start tcpcfg2 at the restart.
    //-----------------------------------------------------------------------
    public boolean isConfigured() {
        // This returns the same value as getEnableUser().
        if (myEnabledState == false)
            return false;
        return true;
    }

    //-----------------------------------------------------------------------
    // Initializes the class with default values.
    //-----------------------------------------------------------------------
    private void loadInit() {
        if (myTrace)
            System.out.println("in loadInit() of Tcpdfg2Access");
        myEnabledState = false;
    }

    //-----------------------------------------------------------------------
    // Sets the enable state variables.
    //-----------------------------------------------------------------------
    public void setEnableUser(boolean aEnabledState) {
        if (myTrace)
            System.out.println("in Tcpcfg2.setEnableUser()");
        myEnabledState = aEnabledState;
    }


    //-----------------------------------------------------------------------
    // Parses a ParsedVector object and loads into internal variables.
    //-----------------------------------------------------------------------
    public void fromString(ParsedVector aCmdLine) {
        String elementAsString;

        // Get all of the elements from the aCmdLine object.
        String[] elementKeys = aCmdLine.getKeys();

        // For each of the elements in aCmdLine that we find...
        for (int index = 0; index < elementKeys.length; index++) {
            // ...move them into the class variables.
            if (elementKeys[index].equals(myEnabledState_tag)) {
                // A non-numeric value throws NumberFormatException. Any nonzero number, such as
                // "2" or "-1", enables the state. A null value leaves the state unchanged.
                elementAsString = (String) aCmdLine.getElement(myEnabledState_tag).getValue();
                if (elementAsString != null)
                    if (Integer.valueOf(elementAsString).intValue() == 0)
                        myEnabledState = false;
                    else
                        myEnabledState = true;
            }
        }
    }

    //-----------------------------------------------------------------------
    // Converts the local variables to a string.
    //-----------------------------------------------------------------------
    public String toString() {
        if (myTrace)
            System.out.println("in Tcpcfg2Access.toString() ");
        StringBuffer returnStr;

        // Example: an enabled entry yields "Bt2=start,t2enab_yn=1,Et2=end", and a disabled one
        // yields the same string with "=0".
        returnStr = new StringBuffer(BT2_tag);
        returnStr.append("=start");

        if (myEnabledState)
            returnStr.append("," + myEnabledState_tag + "=" + 1);
        else
            returnStr.append("," + myEnabledState_tag + "=" + 0);

        returnStr.append("," + ET2_tag);
        returnStr.append("=end");

        return returnStr.toString();
    }

    //-----------------------------------------------------------------------
    // Loads the CfgAccess class attributes from a KEY_WORD object.
    //-----------------------------------------------------------------------
    public void loadCfgAccessFromOOCS(OOCKeyword kwCfgAccessValues) {

        // Only the exact string "1" enables the state here. This differs from fromString(), where
        // "2" would also enable it.
        if (kwCfgAccessValues.getValueOf("active").equals("1"))
            myEnabledState = true;
        else
            myEnabledState = false;

        if (myTrace) {
            System.out.println("(Tcpcfg2Access.loadCfgAccessFromOOCS) myEnabledState = " + myEnabledState);
        }
    }
}
