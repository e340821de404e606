/*
 * Holds the timed service settings: server port, network byte order flag, adjust-to-local-time
 * flag, and the updated flag inherited from NotebookData. A TimedDataLoader fills the object from
 * the etc-path file "timed" and writes it to "timed.out", reporting through the error list
 * controller. fromString and toString move the settings through a tag=value form in which flags
 * are written as 1 or 0.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;
import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;

import java.util.ResourceBundle;

public class TimedData extends NotebookData {
    private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    public static final String BTD_tag = new String("Btd");
    public static final String ETD_tag = new String("Etd");
    public static final String DATA_ID = new String("TIMEDDATA");
    public static final String SAVE_ID = new String("SAVE_TIMED_DATA");
    public static final String LOAD_ID = new String("LOAD_TIMED_DATA");

    private static final String myServerPort_tag = new String("sPort");
    private static final String myUpdatedState_tag = new String("updated_yn");
    private static final String myNetworkByteOrderState_tag = new String("nbo");
    private static final String myAdjustToLocalTimeState_tag = new String("adj_yn");

    /**
     * The default port is 37; loadInit sets it again, and the ParsedVector constructor relies on
     * this initializer because it does not call loadInit.
     */
    private int myServerPort = 37;
    private boolean myNetworkByteOrderState = false;
    private boolean myAdjustToLocalTimeState = false;

    private NativeData myNativeData;
    private String myEtcPath;
    /**
     * Package-visible so that it can be handed to the loader; loadInit resets it to null.
     */
    ErrorListController myErrorListController;
    private TimedDataLoader myTimedDataLoader;
    private ResourceBundle myBundle;

    private boolean myTrace = false;

    public TimedData() {
	myTrace = Utility.isTraceOn();
	if (myTrace) System.out.println("in ConfigData() constructor");
	loadInit();
	myBundle = ServerMsg.getBundle();
    }

    /**
     * loadInit runs before the controller is assigned, because it clears the controller; reversing
     * the order would pass a null controller to the loader.
     */
    public TimedData(boolean doLoad, ErrorListController myErrorListController) {
	myTrace = Utility.isTraceOn();
	if (myTrace) System.out.println("in ConfigData() constructor2");
	loadInit();
	myBundle = ServerMsg.getBundle();
	this.myErrorListController = myErrorListController;
	if (doLoad) loadFromOOCS();
    }

    /**
     * Skips loadInit and the bundle, so settings whose tags are absent keep their field
     * initializers and myBundle stays null.
     */
    public TimedData(ParsedVector netData) {
	myTrace = Utility.isTraceOn();
	if (myTrace) System.out.println("@@@@ CONSRUCTING TimedData from a ParsedVector");
	fromString(netData);
    }

    public int getServerPort() {
	return myServerPort;
    }

    public boolean isNetworkByteOrder() {
	return myNetworkByteOrderState;
    }

    public boolean isAdjustToLocalTime() {
	return myAdjustToLocalTimeState;
    }

    private void loadInit() {
	if (myTrace) System.out.println("in loadInit() of TimedData");
	myServerPort = 37;
	myNetworkByteOrderState = false;
	myAdjustToLocalTimeState = false;
	myErrorListController = null;
    }
    public void setServerPort(int portArg) {
	myServerPort = portArg;
    }

    public void setNetworkByteOrder(boolean state) {
	myNetworkByteOrderState = state;
    }

    public void setAdjustToLocalTime(boolean state) {
	myAdjustToLocalTimeState = state;
    }    

    /**
     * Builds the input path by plain concatenation, so the path from getEtcPath has to end with a
     * separator to name a file called "timed" inside it.
     */
    private void loadFromOOCS() {
	if (myTrace) System.out.println("***** in loadFromOOCS() of TimedData");
	myEtcPath = NativeData.getEtcPath();
	String timedFile = myEtcPath + "timed";
	myTimedDataLoader = new TimedDataLoader(timedFile, this, myErrorListController);
	myTimedDataLoader.loadTimed(); // parse the timed file into this object
    }

    public void saveToOOCS() {	
	if (myTrace) System.out.println("***** in saveToOOCS() of TimedData");
	myEtcPath = NativeData.getEtcPath();
	// Saves go to "timed.out" rather than back over "timed", using a new loader each time.
	String timedFile = myEtcPath + "timed.out";
	myTimedDataLoader = new TimedDataLoader(timedFile, this, myErrorListController);
	myTimedDataLoader.saveTimed(); // write this object out to timed.out
    }    

    // fills this TimedData from the given ParsedVector of tagged data
    public void fromString(ParsedVector netData) {
       String [] keys;
       String str;
       keys = netData.getKeys();
       for(int lcv = 0; lcv < keys.length; lcv++) {
	    if(keys[lcv].equals(myServerPort_tag)) {
		str = (String) netData.getElement(myServerPort_tag).getValue();
		if( str != null) {
		    // The port must be a decimal string; Integer.valueOf throws NumberFormatException
		    // otherwise.
		    myServerPort = Integer.valueOf(str).intValue();
		}
	    } else if (keys[lcv].equals(myNetworkByteOrderState_tag)) {
		str = (String) netData.getElement(myNetworkByteOrderState_tag).getValue();
                if( str != null) {
		    // Any nonzero number turns the flag on; "0" turns it off, and "2" or "-1" both count
		    // as true.
		    if (Integer.valueOf(str).intValue() == 0) {
			setNetworkByteOrder(false);
		    } else {
			setNetworkByteOrder(true);
		    }
                }
	    } else if (keys[lcv].equals(myAdjustToLocalTimeState_tag)) {
		str = (String) netData.getElement(myAdjustToLocalTimeState_tag).getValue();
                if( str != null) {
		    if (Integer.valueOf(str).intValue() == 0) {
			setAdjustToLocalTime(false);
		    } else {
			setAdjustToLocalTime(true);
		    }
                }
	    } else if (keys[lcv].equals(myUpdatedState_tag)) {
		str = (String) netData.getElement(myUpdatedState_tag).getValue();
                if( str != null) {
		    if (Integer.valueOf(str).intValue() == 0) {
			setUpdated(false);
		    } else {
			setUpdated(true);
		    }
                }
	    }
       }
    }

    /**
     * Unlike the entry classes, this writes no "=start" or "=end"; the defaults give
     * "Btd,nbo=0,adj_yn=0,updated_yn=0,sPort=37,Etd".
     */
    public String toString() {
       StringBuffer aDT = new StringBuffer(BTD_tag);

       if (myNetworkByteOrderState == true) {
           aDT.append(","+myNetworkByteOrderState_tag+"="+1);
       } else {
           aDT.append(","+myNetworkByteOrderState_tag+"="+0);
       }

       if (myAdjustToLocalTimeState == true) {
           aDT.append(","+myAdjustToLocalTimeState_tag+"="+1);
       } else {
           aDT.append(","+myAdjustToLocalTimeState_tag+"="+0);
       }

       if (isUpdated() == true) {
           aDT.append(","+myUpdatedState_tag+"="+1);
       } else {
           aDT.append(","+myUpdatedState_tag+"="+0);
       }

       aDT.append(","+myServerPort_tag+"="+String.valueOf(myServerPort));
       aDT.append(","+ETD_tag);
       return aDT.toString();
    }
}
