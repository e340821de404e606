/*
 * Dispatches text requests from the configuration notebook to handlers and builds the
 * comma-separated replies. recFromNetwork parses a request and uses the key of its first parsed
 * item to pick notebook, security or connection-status handling; the reply is kept in lastAction.
 * Load requests build data objects, keep them in fields and send their text back. Later save
 * requests feed parsed data into those same objects through fromString and saveToOOCS, so each
 * kind of data must be loaded before it is saved. User entries travel in chunks of at most 50.
 * initSelf drops the held state and, once a reboot was requested, reboots the server.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.server;

import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.ddnssgui.common.TraceClient;
import COM.ibm.raleigh.ddnssgui.common.TraceServer;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Authorize;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ConfigData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ConnectionStatus;
import COM.ibm.raleigh.tcp.tcpcfg2.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ErrorListController;
import COM.ibm.raleigh.tcp.tcpcfg2.common.HostsData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NFSData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NotebookProfile;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ResolvData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ServerProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SetupData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SocksData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TcpError;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TcpstartData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TimedData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.UserData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;

/**
ServerDaemon

Receives the requests sent to the server and builds the responses.

*/
public class ServerDaemon
{

	public final static String 	cStmt1 				= 
		new String ( "Licensed Materials = Property of IBM \n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1997. All rights reserved.\n" );
	public final static String	cStmt2 				= 
		new String ( "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with IBM Corp." );
	public final static String 	appVersion 			= 
		new String ( "TCP/IP Configuration Notebook Tcpcfg2 version 1.0" );	
	public final static String 	modVersion 			= 
		new String ( "This Class Version 1.0" );

   	/**
   	 * Reply body for requests whose value starts with "SAVE_" and for reboot requests. It is
   	 * framed by the begin and end notebook tags, with a trailing comma, like the load replies.
   	 */
   	public final static String  RESPOND_TO_SAVE 	= new String(  ServerProxy.BNB_tag + "," +
		   																"SAVE_FINISHED" + "," +
   																		ServerProxy.ENB_tag + "," );
   																		
   	/**
   	 * Passed to TraceServer together with the trace file name; TraceServer decides what the number
   	 * limits.
   	 */
   	public final static int		TRACE_FILE_SIZE		= 1000000;
   	
   	/**
   	 * Set from NativeData in the constructor and used as the prefix of the trace file name.
   	 * saveNotebookPassword reads the etc path from NativeData again instead of using this field.
   	 */
   	private String 				theETCpath;
   	private String				traceFileName;

   	private final static String TCPCFG2_TRACE_FILE_NAME 	= "tcpcfg2";

	/**
	 * Key that the first parsed item of a request must have for recFromNetwork to route it to
	 * handleNotebookActions.
	 */
	private final static String Notebook_BNB_tag = "Bnb";
	
	/**
	 * The data objects below are created by the load methods and reused by fromString on save, so
	 * they stay null until the matching load request arrives.
	 */
	private ServerProxy  		myServerProxy;
	private NotebookProfile 	myNotebookProfile;
	private SetupData  			mySetupData;
	private SocksData  			mySocksData;
	private ConfigData  		myConfigData;
	private ResolvData  		myResolvData;
	private HostsData  			myHostsData;
	private TcpstartData  		myTcpstartData;
	private UserData  			myUserData;
	private NFSData				myNFSData;
	private TimedData  			myTimedData;

   	/**
   	 * Shared with every data object the load methods create, so errors found while loading or
   	 * saving collect in one list that getErrorList sends back.
   	 */
   	private ErrorListController myErrorListController;
	private ResourceBundle 		myBundle;
   	/**
   	 * Reply built for the most recent request that recFromNetwork could route; it is emptied by
   	 * initSelf.
   	 */
   	private String				lastAction;
   	private Authorize			myAuthorize;
   	private ConnectionStatus	myConnectionStatus;

   	private boolean          	authRequired = true;
   	/**
   	 * Set by a reboot request and read by initSelf, which performs the reboot.
   	 */
   	private boolean				rebootServer = false;

   	private TraceClient			myServerTraceClient;
   	private TraceServer			myTraceServer;
   	private boolean				myTrace = false;		

 
	/**
	 * Order matters here: paths are read before initTrace because the trace file name is built
	 * from theETCpath. initSelf runs first while every field is still null, so it only resets
	 * state; the error controller it creates is then replaced by the one made below.
	 */
	public ServerDaemon ( ResourceBundle bundle )
	{
		initSelf();
		
		myBundle 						= bundle;
	   	// Read after initSelf has run, so initSelf's own trace output is off during construction.
	   	myTrace 						= Utility.isTraceOn();		
		
		NativeData.getPaths();
		NativeData.getLprPortdPorts();
		theETCpath						= NativeData.getEtcPath();

		// Needs theETCpath, which is set just above.
		initTrace();
		
   		myErrorListController			= new ErrorListController();
   		myErrorListController.setLoadMessages( true );
	}

	/**
	 * Closes the OOCS handles of the setup, socks, config, resolv, hosts, tcpstart and user data
	 * objects, then drops references so a later save needs a fresh load first. Returns false only
	 * when a reboot was requested, after calling NativeData.rebootServer; otherwise returns true.
	 */
	public boolean initSelf()
	{
		//close all OOCS files
		if ( mySetupData != null )
			mySetupData.closeOOCS();
			
		if ( mySocksData != null )
			mySocksData.closeOOCS();

		if ( myConfigData != null )
			myConfigData.closeOOCS();
			
		if ( myResolvData != null )
			myResolvData.closeOOCS();

		if ( myHostsData != null )
			myHostsData.closeOOCS();

		if ( myTcpstartData != null )
			myTcpstartData.closeOOCS();

		if ( myUserData != null )
			myUserData.closeOOCS();
   		
   		if ( myServerProxy != null )
			myServerProxy = null;
		if ( myNotebookProfile != null )
			myNotebookProfile = null;
		if ( mySetupData != null )
			mySetupData = null;
		if ( mySocksData != null )
			mySocksData = null;
		if ( myConfigData != null )
			myConfigData = null;
		if ( myResolvData != null )
			myResolvData = null;
		if ( myHostsData != null )
			myHostsData = null;
		if ( myTcpstartData != null )
			myTcpstartData = null;
		if ( myUserData != null )
			myUserData = null;
		if ( myAuthorize != null )
			myAuthorize = null;
		if ( myConnectionStatus != null )
			myConnectionStatus = null;
			
			
   		// A fresh controller with load messages on means the next save request clears the error
   		// list once more.
   		myErrorListController			= new ErrorListController();
   		myErrorListController.setLoadMessages(true);
   		
   		lastAction						= new String( "" );
   		
		// The flag is not cleared here, so every later call to initSelf takes this branch again.
		if ( rebootServer ) {
			if ( myTrace ) {
				System.out.println("REBOOT SERVER CALL - ServerDaemon.initSelf() - CALL setBoot()");
			}
			NativeData.rebootServer();
			return false;
		}						
		
		return true;
	}

    /**
     * The trace file name is the etc path with "tcpcfg2" appended and no separator added, so a
     * path ending in "etc/" gives "etc/tcpcfg2". The trace server is started before the client is
     * built, since the client uses the same port.
     */
    private void initTrace()
    {
    	traceFileName					= new String( theETCpath + TCPCFG2_TRACE_FILE_NAME );
    	myTraceServer					= new TraceServer(Utility.TRACE_PORT, traceFileName, TRACE_FILE_SIZE );
        myTraceServer.start();   	
      	
      	//note - the host name is null, meaning local host has trace socket connection        
        myServerTraceClient			= new TraceClient( "ServerDaemon",
													"In constructor - Setting up TraceClient",
													false,
													Utility.TRACE_PORT,
													null );
    }


	/**
	 * Hands the text straight to the local request handling; the reply is not returned, but
	 * getLastAction gives it.
	 */
	public void sendAcrossNetwork( String send )
	{
		recFromNetwork( send );
	}
	

	public String getLastAction(  )
	{
		return lastAction;
	}

	/**
	 * Always returns true, whatever authRequired holds.
	 */
	public boolean isAuthorizationRequired(  )
	{
		return true;
	}

	/**
	 * Null until a connection-status request has been handled, and again after initSelf.
	 */
	public ConnectionStatus getConnectionStatusHandle()
	{
		return myConnectionStatus;
	}

	/**
	 * Requests whose first key matches none of the three tags leave lastAction unchanged, so the
	 * previous reply is returned again.
	 */
	public String recFromNetwork( String receive )
	{
        ParsedVector 	vect 				= new DDNSNetworkStringParser( receive, myServerTraceClient ).getParsed();
        ParsedObject	firstItem			= vect.getFirstElement();
        
       	if ( firstItem.getKey().equals( Notebook_BNB_tag ) ) {
       		if ( myTrace ) {
				System.out.println("in ServerDaemon.recFromNetwork - calling handleNotebookActions");
       		}       		
       		lastAction = handleNotebookActions( vect, firstItem, receive );
		} else if ( firstItem.getKey().equals( Authorize.BDS_tag ) ) {
       		lastAction = handleSecurityActions( vect, firstItem, receive );
       	} else if ( firstItem.getKey().equals( ConnectionStatus.BCS_tag ) ) {
       		lastAction = handleConnectionStatus( vect, firstItem, receive );
		} else { 
			if ( myTrace ) {
				System.out.println("POSSIBLE ERROR - ServerDaemon recFromNetwork() - Key is " + firstItem.getKey() );
			}       		
		}

		return lastAction;
	}
	

	/**
	 * The reply starts as an echo of the request. When the value is the connection-status data id,
	 * the reply is replaced by the new status text and marked ACK. Any other value gives NACK
	 * followed by the echo, so request "abc" returns "RC=NACK,abc".
	 */
	private String handleConnectionStatus( ParsedVector vect, ParsedObject pObj, String receive )
	{
	   	StringBuffer    rtnString 				= new StringBuffer( receive );
	   	boolean 		retCode 				= false;	

		if ( pObj.getValue().equals( ConnectionStatus.DATA_ID ) ) 
			{
				rtnString = setConnectionStatus( vect );
				retCode = true;
			} 

		if ( retCode ) {
			try {
				rtnString.insert( 0, "RC=ACK," );
			} catch ( StringIndexOutOfBoundsException err2 ) {
			}			
		} else {
			try {
				rtnString.insert( 0, "RC=NACK," );
			} catch ( StringIndexOutOfBoundsException err2 ) {
			}
		}

		return rtnString.toString();
	}
 
 
	/**
	 * Same pattern as connection status: only the password save id is handled, returning "RC=ACK,"
	 * plus the authorization text. Any other value returns "RC=NACK," plus the echoed request.
	 */
	private String handleSecurityActions( ParsedVector vect, ParsedObject pObj, String receive )
	{
	   	StringBuffer    rtnString 				= new StringBuffer( receive );
	   	boolean 		retCode 				= false;	

		if ( pObj.getValue().equals( Authorize.SAVE_ID ) ) {
			rtnString = saveNotebookPassword( vect );
			retCode = true;
		} 

		if ( retCode ) {
			try {
				rtnString.insert( 0, "RC=ACK," );
			} catch ( StringIndexOutOfBoundsException err2 ) {
			}			
		} else {
			try {
				rtnString.insert( 0, "RC=NACK," );
			} catch ( StringIndexOutOfBoundsException err2 ) {
			}
		}

		return rtnString.toString();
	}


	/**
	 * Works in two stages. First, a value starting with "SAVE_" presets the reply to
	 * RESPOND_TO_SAVE, and the first such save since the last reset empties the error list. Then
	 * the value is matched against each load, save, error and control id. Load and error ids
	 * replace the reply, while save ids keep whatever the first stage set. "DISCONNECT" has no
	 * "SAVE_" prefix, so its reply stays null, becomes empty, and returns "RC=ACK,". Unmatched
	 * values get NACK.
	 */
	private String handleNotebookActions( ParsedVector vect, ParsedObject pObj, String receive )
	{
	   	StringBuffer    rtnString = null;	
	   	boolean 		retCode = false;	
	   	String saveTag = new String( "SAVE_" );
	   	
	   	String value = (String)pObj.getValue();
	 	
	   	try {
	   		if ( myTrace ) {
	   			System.out.println ( "Serverdaemon.handleNotebookActions - substring = " +   				
	   		value.substring( 0, 5 ) );
	   		}
	   		// A value shorter than five characters makes substring throw, and the catch leaves an
	   		// empty reply. The trace line above sits in the same try, so it fails the same way.
	   		if ( value.substring( 0, 5 ).equals( saveTag ) ) {
	   			if ( myTrace ) {
	   				System.out.println( "in ServerDaemon.handleNotebookActions - save tag" );
	   			}
	   			rtnString = new StringBuffer( RESPOND_TO_SAVE );
	   			//a save empties the error list the data objects hold
	   			if ( myErrorListController.isLoadMessages() ) {
	   				myErrorListController.loadInit();
   					myErrorListController.setLoadMessages( false );
	   			}
	   		} 
	   	} catch ( StringIndexOutOfBoundsException err1 ) {
	   		rtnString = new StringBuffer();
	   	}
	   	
	   	if ( myTrace ) {
	   		if ( rtnString == null ) {
	   			System.out.println( "in ServerDaemon.handleNotebookActions - rtnString is null" );
	   		} else {
	   			System.out.println( "in ServerDaemon.handleNotebookActions - rtnString is not null = " + rtnString.toString() );
	   		}
	   	}
	   	
		// The first id that equals the value wins, so ids must be distinct for each branch to be
		// reachable.
		if ( pObj.getValue().equals( SetupData.LOAD_ID ) ) {
			rtnString = loadSetupData(  );
			retCode = true;
		} else if ( pObj.getValue().equals( SocksData.LOAD_ID ) ) {
			rtnString = loadSocksData(  );
			retCode = true;
		} else if ( pObj.getValue().equals( ConfigData.LOAD_ID ) ) {
			rtnString = loadConfigData(  );
			retCode = true;
		} else if ( pObj.getValue().equals( ResolvData.LOAD_ID ) ) {
			rtnString = loadResolvData(  );
			retCode = true;
		} else if ( pObj.getValue().equals( HostsData.LOAD_ID ) ) {
			rtnString = loadHostsData(  );
			retCode = true;
		} else if ( pObj.getValue().equals( TcpstartData.LOAD_ID ) ) {
			rtnString = loadTcpstartData(  );
			retCode = true;
		} else if ( pObj.getValue().equals( UserData.LOAD_ID ) ) {
			rtnString = loadUserData(  );
			retCode = true;
		} else if ( pObj.getValue().equals( NFSData.LOAD_ID ) ) {
			rtnString = loadNFSData(  );
			retCode = true;
		} else if ( pObj.getValue().equals( TimedData.LOAD_ID ) ) {
			rtnString = loadTimedData(  );
			retCode = true;
		} else if ( pObj.getValue().equals(ConfigData.SAVE_ID)) {
			// All save ids end in the same fromString, which chooses the target object by the data
			// tags inside the request, not by this id.
			fromString( vect );
			retCode = true;
		} else if ( pObj.getValue().equals(SetupData.SAVE_ID)) {
			fromString( vect );
			retCode = true;
		} else if ( pObj.getValue().equals(SocksData.SAVE_ID)) {
			fromString( vect );
			retCode = true;
		} else if ( pObj.getValue().equals(ResolvData.SAVE_ID)) {
			fromString( vect );
			retCode = true;
		} else if ( pObj.getValue().equals(HostsData.SAVE_ID)) {
			fromString( vect );
			retCode = true;
		} else if ( pObj.getValue().equals(TcpstartData.SAVE_ID)) {
			fromString( vect );
			retCode = true;
		} else if ( pObj.getValue().equals(UserData.SAVE_ID)) {
			if ( myTrace ) {
				System.out.println("ServerDaemon.handleNotebookActions - tag is UserData.SAVE_ID");
			}
			fromString( vect );
			retCode = true;
		} else if ( pObj.getValue().equals(NFSData.SAVE_ID)) {
			System.out.println("tag in ServerDaemon is NFSData.SAVE_ID");			
			fromString( vect );
			retCode = true;
		} else if ( pObj.getValue().equals(TimedData.SAVE_ID)) {
			System.out.println("tag in ServerDaemon is TimedData.SAVE_ID");			
			fromString( vect );
			retCode = true;
		} else if ( pObj.getValue().equals( ErrorListController.PROCESS_ID ) ) {
			rtnString = processErrorList(  );
			retCode = true;
		} else if ( pObj.getValue().equals( ErrorListController.GET_ID ) ) {
			rtnString = getErrorList(  );
			retCode = true;
		} else if ( pObj.getValue().equals( ServerProxy.REBOOT_tag ) ) {
			// Only sets the flag and answers like a save; the reboot itself happens in the next
			// initSelf call.
			rtnString = new StringBuffer( RESPOND_TO_SAVE );
			rebootServer = true;
			retCode = true;
		} else if ( pObj.getValue().equals( "DISCONNECT" ) ) {
			//nothing is done on disconnect
			retCode = true;
		}

		if ( myTrace ) {
			if ( rtnString == null ) {
				System.out.println( "finishing ServerDaemon.handleNotebookActions - rtnString is null" );
			} else {
				System.out.println( "finishing ServerDaemon.handleNotebookActions - rtnString is not null = " + rtnString.toString() );
			}
		}

		// Ensures the ACK or NACK prefix has a buffer to go into when no branch set a reply.
		if ( rtnString == null ) {
			rtnString = new StringBuffer();
		}

		if ( retCode ) {
			try {
				rtnString.insert( 0, "RC=ACK," );
			} catch ( StringIndexOutOfBoundsException err2 ) {
			}
		} else {
			try {
				rtnString.insert( 0, "RC=NACK," );
			} catch ( StringIndexOutOfBoundsException err2 ) {
			}
		}

		return  rtnString.toString();
	}


 	/**
 	 * Replaces any held status with one built from the request, gives it this platform's file
 	 * separator and echoes it back as the reply body.
 	 */
 	private 	StringBuffer setConnectionStatus( ParsedVector vect ) 
   	{
		myConnectionStatus = new ConnectionStatus( vect );
		String fileSeparator = System.getProperty("file.separator");
		myConnectionStatus.setFileSeparator( fileSeparator );
		return new StringBuffer( myConnectionStatus.toString() );
	}

 
 	/**
 	 * Writes the public and private password bytes from the request into two files in the etc
 	 * directory, each file overwritten. If writing fails, a severe error from the bundle is added
 	 * to the error list, and the authorization text is still returned. The finally block closes
 	 * the second stream again; a close that fails there is ignored.
 	 */
 	private StringBuffer saveNotebookPassword( ParsedVector vect ) 
   	{
		myAuthorize = new Authorize( vect );		
		String etcPath = NativeData.getEtcPath();

		//here we write the admin password into the pvt and pub files
		String path = new String( etcPath + File.separator + "adminpw.pub" );
		String path2 = new String( etcPath + File.separator + "adminpw.pvt" );						
		FileOutputStream ous = null;
		
		try {
			ous = new FileOutputStream( path );
			ous.write( myAuthorize.getPubPw() );
			ous.close();
			ous = new FileOutputStream( path2 );
			ous.write( myAuthorize.getPvtPw() );
			ous.close();
		} catch (IOException err ) {
		    TcpError anError = new TcpError(myBundle.getString("ERROR_WRITING_PASSWORD"), TcpError.SEVERE_ERROR);
			myErrorListController.addError(anError);
		} finally {
			if ( ous != null ) {
				try {
					ous.close();
				} catch ( IOException err3 ) {
				}
			}
		}
		
	    return new StringBuffer( myAuthorize.toString() );
	}
	  

 	/**
 	 * Frames the error controller's text between the notebook tags with its data id, in the same
 	 * layout as the load replies.
 	 */
 	private StringBuffer getErrorList( ) 
   	{
	   	return new StringBuffer( ServerProxy.BNB_tag + "," +
									ErrorListController.DATA_ID + "," +
									myErrorListController.toString() + "," + 
									ServerProxy.ENB_tag + "," );    	
	}
	

	/**
	 * Returns an empty body, so the reply to this request is just "RC=ACK,".
	 */
	private StringBuffer processErrorList( ) 
	{
		return new StringBuffer();
	}
	

 	/**
 	 * Each load builds a new object, replacing the one held before, and frames its text as begin
 	 * tag, data id, data, end tag, each followed by a comma.
 	 */
 	private StringBuffer loadSetupData( ) 
   	{
   		mySetupData = new SetupData( true, myErrorListController );

	   	return new StringBuffer( ServerProxy.BNB_tag + "," +
									SetupData.DATA_ID + "," +
									mySetupData.toString() + "," +
									ServerProxy.ENB_tag + "," );    	
	}
	
   	
 	private StringBuffer loadSocksData( ) 
   	{
   		mySocksData = new SocksData( true, myErrorListController );
	   	return new StringBuffer( ServerProxy.BNB_tag + "," +
									SocksData.DATA_ID + "," +
									mySocksData.toString() + "," + 
									ServerProxy.ENB_tag + "," );    	
   	}


 	private StringBuffer loadConfigData( ) 
   	{
   		myConfigData = new ConfigData( true, myErrorListController );
	   	return new StringBuffer( ServerProxy.BNB_tag + "," +
									ConfigData.DATA_ID + "," +
									myConfigData.toString() + "," + 
									ServerProxy.ENB_tag + "," );    	
   	}


 	private StringBuffer loadResolvData( ) 
   	{
   		myResolvData = new ResolvData( true, myErrorListController );
	   	return new StringBuffer( ServerProxy.BNB_tag + "," +
									ResolvData.DATA_ID + "," +
									myResolvData.toString() + "," + 
									ServerProxy.ENB_tag + "," );    	
   	}

 	
 	private StringBuffer loadHostsData( ) 
   	{
   		myHostsData = new HostsData( true, myErrorListController );
	   	return new StringBuffer( ServerProxy.BNB_tag + "," +
									HostsData.DATA_ID + "," +
									myHostsData.toString() + "," + 
									ServerProxy.ENB_tag + "," );    	
   	}
	
	
 	private StringBuffer loadTcpstartData( ) 
   	{
   		myTcpstartData = new TcpstartData( true, myErrorListController );
	   	return new StringBuffer( ServerProxy.BNB_tag + "," +
									TcpstartData.DATA_ID + "," +
									myTcpstartData.toString() + "," + 
									ServerProxy.ENB_tag + "," );    	
   	}


 	private StringBuffer loadNFSData( ) 
   	{
   		myNFSData = new NFSData( true, myErrorListController );
	   	return new StringBuffer( 	ServerProxy.BNB_tag + "," +
										NFSData.DATA_ID + "," +
										myNFSData.toString() + "," + 
										ServerProxy.ENB_tag + "," );    	
   	}


 	private StringBuffer loadTimedData( ) 
   	{
   		myTimedData = new TimedData( true, myErrorListController );
	   	StringBuffer  returnStr = new StringBuffer(  ServerProxy.BNB_tag + "," +
													TimedData.DATA_ID + "," +
													myTimedData.toString() + "," + 
													ServerProxy.ENB_tag + "," );    	

		System.out.println("In ServerDaemon.loadTimedData - string = " + myTimedData.toString() );  	
		return returnStr;
	}


 	/**
 	 * Unlike the other loads, the master UserData is built only once and kept, so repeated loads
 	 * page through it. Above 50 users on disk, each call sends the next chunk starting at
 	 * lastUserLoaded; for 120 users, calls send entries 0-49, 50-99 and 100-119, and a fourth call
 	 * finds a remainder of 0 and sends an empty chunk. With 50 or fewer, the whole master is sent
 	 * on every call. initSelf drops the master, which restarts paging.
 	 */
 	private StringBuffer loadUserData( ) 
   	{
   		if (myUserData == null) {
	  		if ( myTrace ) {
				System.out.println("ServerDaemon.loadUserData - first time, create UserData");
	  		}
   			myUserData = new UserData( true, myErrorListController );
	  		if ( myTrace ) {
				System.out.println("NEW UserData master - myUserData.getLastUserLoaded() = " + myUserData.getLastUserLoaded() +
									" myUserData.getUsersOnDiskCnt() = " + myUserData.getUsersOnDiskCnt() );
	  		}   			
   		}
   		
		StringBuffer  returnStr;
   		UserData	  anotherUserData = null;
   			
		//users are sent in chunks of at most 50
		if (myUserData.getUsersOnDiskCnt() > 50) {
			int remainder = 0;
			int numberOfUsersToLoad = 0;
			int cnt = 0;						
	
			cnt = myUserData.getLastUserLoaded();
			remainder = (myUserData.getUsersOnDiskCnt() - cnt);

			if (remainder > 50) {
				numberOfUsersToLoad = 50;
			} else {
				numberOfUsersToLoad = remainder;			
			}
			
			anotherUserData = new UserData();
		  	 
		  	if ( myTrace ) {
				System.out.println("remainder = " + remainder +
			  	" numberOfUsersToLoad = " + numberOfUsersToLoad +
			  	" lastUserLoaded = " + cnt);
		  	}
			
			for (int i = 0; i < numberOfUsersToLoad; i++ ) {
				anotherUserData.addUserEntry(myUserData.getUserEntry(cnt + i));
			}
			
			myUserData.setLastUserLoadedCnt(cnt + numberOfUsersToLoad);
			// Each chunk carries the total on-disk count, so the receiver knows how many entries
			// to expect.
			anotherUserData.setUsersOnDiskCnt(myUserData.getUsersOnDiskCnt());
			returnStr = new StringBuffer(
							ServerProxy.BNB_tag + "," +
							UserData.DATA_ID + "," +
							anotherUserData.toString() + "," +
							ServerProxy.ENB_tag + "," );									
	  		if ( myTrace ) {
				System.out.println("Creating user chunks from  UserData master - myUserData.getLastUserLoaded() = " + myUserData.getLastUserLoaded() +
									" myUserData.getUsersOnDiskCnt() = " + myUserData.getUsersOnDiskCnt() );
	  		}                            
		} else {
			returnStr = new StringBuffer(ServerProxy.BNB_tag + "," +
							UserData.DATA_ID + "," +
							myUserData.toString() + "," +
							ServerProxy.ENB_tag + "," );						
		}
		
		return returnStr;
	}
	    

  	/**
  	 * Walks the request keys and, for each recognised data tag, fills the object made by the
  	 * earlier load from its parsed sub-vector and writes it out through saveToOOCS. Several tags
  	 * in one request are each saved in turn. A tag whose object was never loaded reaches a null
  	 * field, so loads must come first.
  	 */
  	public void fromString(ParsedVector vect) 
  	{
        String[] 		keys 			= vect.getKeys();

    	for (int x = 0; x < keys.length; ++x) 
    		{
    	  		if ( keys[x].equals(SetupData.BSE_tag ) ) 
    	  			{	
        				ParsedVector   dataString = ( ParsedVector )vect.getElement(SetupData.BSE_tag).getValue();
        		
        				if ( dataString != null ) 
        					{
		        				mySetupData.fromString( dataString );
		        				mySetupData.saveToOOCS();
    		    			}
    		    	}
    	  		else if ( keys[x].equals(SocksData.BSO_tag)) 
    	  			{
		        		ParsedVector   dataString = ( ParsedVector ) vect.getElement(SocksData.BSO_tag).getValue();
    		        
    		        	
        				if ( dataString != null ) 
        					{
		        				mySocksData.fromString( dataString );
		        				mySocksData.saveToOOCS();
    		    			}
    		    	}
    	  		else if ( keys[x].equals(ConfigData.BCO_tag)) 
    	  			{
    	  				ParsedVector   dataString = ( ParsedVector ) vect.getElement(ConfigData.BCO_tag).getValue();
						if ( dataString != null )
							{
		        				myConfigData.fromString( dataString );
		        				myConfigData.saveToOOCS();
    			  			}
    		    	}
    	  		else if ( keys[x].equals(ResolvData.BRE_tag) )
    	  			{
						ParsedVector   dataString = ( ParsedVector )vect.getElement(ResolvData.BRE_tag).getValue();
        	
						if ( dataString != null )
							{
		        				myResolvData.fromString( dataString );
		        				myResolvData.saveToOOCS();
    			  			}
    			  	}
    	  		else if ( keys[x].equals(HostsData.BHD_tag))
    	  			{
						ParsedVector   dataString = ( ParsedVector ) vect.getElement(HostsData.BHD_tag).getValue();
        				if ( dataString != null )
        					{
		        				myHostsData.fromString( dataString );
		        				myHostsData.saveToOOCS();
    			  			}
    			  	}
    	  		else if ( keys[x].equals(TcpstartData.BTC_tag))
    	  			{
						ParsedVector   dataString = ( ParsedVector ) vect.getElement(TcpstartData.BTC_tag).getValue();
        				if ( dataString != null )
        					{
		        				myTcpstartData.fromString( dataString );
		        				myTcpstartData.saveToOOCS();
    			  			}
    			  	}
    	  		else if ( keys[x].equals(NFSData.BNO_tag))
    	  			{
						ParsedVector   dataString = ( ParsedVector ) vect.getElement(NFSData.BNO_tag).getValue();
        				if ( dataString != null )
        					{
		        				myNFSData.fromString( dataString );
		        				myNFSData.saveToOOCS();
    			  			}
    			  	}
    	  		else if ( keys[x].equals(TimedData.BTD_tag))
    	  			{
						ParsedVector   dataString = ( ParsedVector ) vect.getElement(TimedData.BTD_tag).getValue();
        				if ( dataString != null )
        					{
		        				myTimedData.fromString( dataString );
		        				myTimedData.saveToOOCS();
    			  			}
    			  	}
    	  		else if ( keys[x].equals(UserData.BUD_tag)) 
    	  			{
    	  				if ( myTrace ) {
    	  					System.out.println("key = BUD_tag in ServerDaemon.fromString");
    	  				}
						ParsedVector   dataString = ( ParsedVector ) vect.getElement(UserData.BUD_tag).getValue();
						boolean myUserChunkFlag = false;
						// Rebuilds the user list from save chunks. When the master list is full,
						// meaning its size equals the on-disk count, this chunk starts a new save:
						// the list is cleared and refilled from it. Otherwise the chunk is
						// appended. For 120 users sent as 50, 50 and 20, the list grows 50, 100,
						// 120, and assuming the on-disk count stays 120, it is written only on the
						// last chunk. With 50 or fewer users, one chunk refills and saves at once.
						if (dataString != null) {
							if (myUserData != null) {
								if (myUserData.getUserEntryListSize() ==
										myUserData.getUsersOnDiskCnt()) {
									if ( myTrace ) {
										System.out.println("deleting user entry list in ServerDaemon.fromString");
									}
									myUserData.deleteUserEntryList();
									myUserData.fromString( dataString );	
									myUserChunkFlag = true;
								} else {
									myUserChunkFlag = false;
								}
							} else {
								myUserChunkFlag = false;
							}
							if ( myTrace ) {
			   					System.out.println("SAVE0 - user chunks from  UserData master - myUserData.getUserEntryListSize() = " + myUserData.getUserEntryListSize() +
												" myUserData.getUsersOnDiskCnt() = " + myUserData.getUsersOnDiskCnt() );
							}								
							//a further chunk of users is appended to the master list
							if (!myUserChunkFlag) {
								UserData anotherUserData = new UserData();
								anotherUserData.fromString(dataString);
								int mySize = anotherUserData.getUserEntryListSize();
								for (int i = 0; i < mySize; i++) {
									myUserData.addUserEntry(anotherUserData.getUserEntry(i));
								}
							}
							if ( myTrace ) {
								System.out.println("SAVE1 - user chunks from  UserData master - myUserData.getUserEntryListSize() = " + myUserData.getUserEntryListSize() +
												" myUserData.getUsersOnDiskCnt() = " + myUserData.getUsersOnDiskCnt() );
							}
							// Writing waits until every expected entry has arrived; a partial list
							// is kept in memory for the next chunk.
							if (myUserData.getUserEntryListSize() ==
								myUserData.getUsersOnDiskCnt()) {												
		    					myUserData.saveToOOCS();
							}											
    			  		}
    			  	}
  		}
 	}	
 	

	public String getETCpath()
	{
		return theETCpath;
	}


	/**
	 * Does not rebuild the trace file name, which initTrace already fixed in the constructor.
	 */
	public void setETCpath( String path )
	{
		theETCpath = new String(path);
	}


	/**
	 * The trace client was created with tracing off, so nothing is sent to the trace server until
	 * this is called.
	 */
	public void startTrace(  )
	{
		myServerTraceClient.setTraceState( true );
	}


	/**
	 * Sends the text to the trace server, tagged with this class name and a timestamp, through the
	 * shared trace client.
	 */
	public void traceThis( String data  )
	{
		myServerTraceClient.traceTime( "ServerDaemon", data );
	}

}
