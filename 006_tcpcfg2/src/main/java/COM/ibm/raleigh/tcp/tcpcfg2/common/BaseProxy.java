/*
 * Default proxy behaviour that a concrete proxy overrides. Each operation here prints a reminder
 * to standard output and returns a neutral value: false, null, or true for connection failure.
 * shutdown does nothing. The int constants 1 to 7 are the request codes passed to talkToNetwork.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

//	Base Proxy
public class BaseProxy {
   public static final String BNB_tag = new String("Bnb");
   public static final String ENB_tag = new String("Enb");
   private static final String DATA_tag = new String("DATA");
   /**
    * Request codes for talkToNetwork. They must stay distinct because ClientProxy switches on
    * them, and any value outside 1..7 falls to that switch's default.
    */
   public static final int INITIAL_LOAD = 1;
   public static final int SAVE_NOTEBOOK = 2;
   public static final int GET_LOAD_MESSAGES = 3;
   public static final int PROCESS_LOAD_MESSAGES = 4;
   public static final int DISCONNECT = 5;
   public static final int GET_SAVE_MESSAGES = 6;
   public static final int REBOOT_SERVER = 7;
//                  ---------------------------------------------------------
   private static final String cStmt1  = "(c) Copyright Sample Corp 1997. All rights reserved.\n";
//---------------------------------------------------------------------------------
	public BaseProxy() {
	}
//---------------------------------------------------------------------------------
	public boolean connectToServer() {
		System.out.println("BaseProxy.connectToServer() Programmer error!! This needs to be overloaded!");
		// Returning false reports that no connection was made, so a proxy that lacks an override
		// shows up as a failed connect rather than an exception.
		return false;
	}
//---------------------------------------------------------------------------------
	public boolean isRebootRequired() {
		System.out.println("BaseProxy.isRebootRequired() Programmer error!! This needs to be overloaded!");
		return false;
	}
//---------------------------------------------------------------------------------
	public void shutdown() {
	}
//----------------------------------------------------------------------------------------
	public void sendConnectionStatus(ConnectionStatus cs) {
		System.out.println("BaseProxy.sendConnectionStatus() Programmer error!! This needs to be overloaded!");
	}
//----------------------------------------------------------------------------------------
	public boolean talkToNetwork(int type) {
		System.out.println("BaseProxy.talkToNetwork() Programmer error!! This needs to be overloaded!");
		return false;
	}
//----------------------------------------------------------------------------------------
	public NotebookProfile getNotebookProfileDataHandle() {
		System.out.println("BaseProxy.getNotebookProfileDataHandle() Programmer error!! This needs to be overloaded!");
		// Null here means a caller holding a plain BaseProxy gets no profile, so such callers must
		// check the handle before using it.
		return null;
	}
//----------------------------------------------------------------------------------------
	public ErrorListController getErrorListControllerDataHandle() {
		System.out.println("BaseProxy.getNotebookProfileDataHandle() Programmer error!! This needs to be overloaded!");
		return null;
	}
//---------------------------------------------------------------------------------
	public String getHostName() {
		System.out.println("BaseProxy.getHostName() Programmer error!! This needs to be overloaded!");
		return null;
	}
//----------------------------------------------------------------------------------------
	public boolean isConnectionFailure() {
		System.out.println("BaseProxy.isConnectionFailure() Programmer error!! This needs to be overloaded!");
		// Defaults to true, unlike the other boolean placeholders, so a proxy that does not
		// override it is treated as having lost its connection.
		return true;
	}
}
