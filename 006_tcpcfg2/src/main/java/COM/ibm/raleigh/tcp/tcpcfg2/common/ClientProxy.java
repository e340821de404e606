/*
 * Serves the configuration notebook from the local machine. Instead of a network link, it holds a
 * NotebookProfile and an ErrorListController itself and drives loads, saves and reboots through
 * NativeData. The constructor fetches native paths and LPR port data; talkToNetwork then
 * dispatches on BaseProxy's request codes, passing the owning Tcpcfg2 and the shared error
 * controller into the profile. connectToServer replaces both objects, so it must come before
 * INITIAL_LOAD or it discards loaded data. isRebootRequired reads the update flags that the
 * profile's data objects keep.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.tcp.tcpcfg2.client.ClientMsg;
import COM.ibm.raleigh.tcp.tcpcfg2.client.HelpHandle;
import COM.ibm.raleigh.tcp.tcpcfg2.client.Tcpcfg2;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;
import COM.ibm.raleigh.tcpauth.client_admin_auth;

import java.util.ResourceBundle;

//	Client Proxy
public class ClientProxy extends BaseProxy {
	private ResourceBundle myBundle;
   private String theETCpath;
   private String myHostName;
   private NotebookProfile myProfile;
   private ErrorListController myErrorListController;
   private client_admin_auth myClientAuth;
   /**
    * Copied from Utility.isTraceOn once in the constructor, so later changes to the trace setting
    * are not seen by this proxy.
    */
   private boolean myTrace = false;
   private Tcpcfg2 myOwner;
//             ---------------------------------------------------------
   private static final String cStmt1  = "(c) Copyright Sample Corp 1997. All rights reserved.\n";
//---------------------------------------------------------------------------------
	public ClientProxy(Tcpcfg2 owner, String hostName) {
		myTrace = Utility.isTraceOn();
		myOwner = owner;
		myHostName = hostName;
		myBundle = ClientMsg.getBundle();
		myProfile = new NotebookProfile();
		myErrorListController = new ErrorListController();
		// The native path and port lookups run before the etc path is read into theETCpath.
		NativeData.getPaths();
		NativeData.getLprPortdPorts();
		theETCpath = NativeData.getEtcPath();
   		HelpHandle.setFileSeparator(System.getProperty("file.separator"));
		if (myTrace)
			System.out.println(new StringBuffer("In ClientProxy constructor - hostname = ").append(myHostName).toString());
   }
//---------------------------------------------------------------------------------
	public boolean connectToServer() {
		// The fresh objects drop anything loaded or edited before this call. The call cannot fail
		// and always returns true.
		myProfile = new NotebookProfile();
		myErrorListController = new ErrorListController();
		return(true);
	}
//---------------------------------------------------------------------------------
	private void init() {
		myErrorListController = null;
		myProfile = null;
		myOwner = null;
	}
//---------------------------------------------------------------------------------
	private void initTrace() {
	}
//------------------------------------------------------------------------------------
   public boolean isRebootRequired() {
      // True if any of the setup, config or tcpstart data has changed. myProfile must be non-null,
      // which holds from construction onward.
      if (myProfile.getSetupDataHandle().isUpdated() ||
         myProfile.getConfigDataHandle().isUpdated() ||
         myProfile.getTcpstartDataHandle().isUpdated()) {
         return(true);
      }
      return(false);
   }
//---------------------------------------------------------------------------------
	private void doDropServer() {
	}
//---------------------------------------------------------------------------------------
	public ErrorListController getErrorListControllerDataHandle() {
		return(myErrorListController);
	}
//---------------------------------------------------------------------------------
	public void shutdown() {
	}
//---------------------------------------------------------------------------------------
	public boolean talkToNetwork(int type) {
		switch(type) {
			case INITIAL_LOAD:
				myProfile.loadDataForLocalClient(myOwner, myErrorListController);
				break;
			case SAVE_NOTEBOOK:
				// the data objects hold this controller: it is emptied for the save's messages
				myErrorListController.loadInit();
				myProfile.saveDataForLocalClient(myOwner, myErrorListController);
				break;
			case GET_LOAD_MESSAGES:
				// These codes have no local work and still report success by falling through to
				// return true.
				break;
			case PROCESS_LOAD_MESSAGES:
				break;
			case DISCONNECT:
				break;
			case GET_SAVE_MESSAGES:
				break;
			case REBOOT_SERVER:
				NativeData.rebootServer();
				break;
			default:
				// Only codes outside 1 to 7 reach this point, and they return false.
				return(false);
		}
		return(true);
	}
//---------------------------------------------------------------------------------
	public String getHostName() {
		return(myHostName);
	}
//---------------------------------------------------------------------------------------
	public NotebookProfile getNotebookProfileDataHandle() {
		return(myProfile);
	}
//----------------------------------------------------------------------------------------
	public void networkExceptionOccurred(Exception e) {
		if (myTrace)
			System.out.println("in ClientProxy.networkExceptionOccured - calling shutdown");
		// The exception is not inspected: any network failure shuts down the owning Tcpcfg2, so
		// myOwner must be set.
		myOwner.shutDown();
	}
}
