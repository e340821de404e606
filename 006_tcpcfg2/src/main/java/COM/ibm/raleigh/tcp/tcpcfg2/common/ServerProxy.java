package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.NetworkHandler;
import COM.ibm.raleigh.ddnssgui.common.NetworkHandlerUser;
import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.ddnssgui.common.TraceClient;
import COM.ibm.raleigh.tcp.tcpcfg2.client.ClientMsg;
import COM.ibm.raleigh.tcp.tcpcfg2.client.HelpHandle;
import COM.ibm.raleigh.tcp.tcpcfg2.client.Tcpcfg2;
import COM.ibm.raleigh.tcpauth.client_admin_auth;

import java.io.InterruptedIOException;
import java.util.ResourceBundle;

/**
 * This class is the client side representation of the server connection.
 * It handles the socket itself, and provides members that allow
 * the inside of the connection (the {@link NotebookProfile},
 * and others that make up the struct),
 * to be accessed from the 'outside world'.
 * It also manages starting, updating, and shutting down the trace
 * client element of the struct.
 */
public class ServerProxy extends BaseProxy
  implements NetworkHandlerUser
{

  private ResourceBundle myBundle;

  public static final String BNB_tag = new String("Bnb");
  public static final String ENB_tag = new String("Enb");
  private static final String DATA_tag = new String("DATA");
  public static final String REBOOT_tag = new String("REBOOT");

  public static final int INITIAL_LOAD = 1;
  public static final int SAVE_NOTEBOOK = 2;
  public static final int GET_LOAD_MESSAGES = 3;
  public static final int PROCESS_LOAD_MESSAGES = 4;
  public static final int DISCONNECT = 5;
  public static final int GET_SAVE_MESSAGES = 6;
  public static final int REBOOT_SERVER = 7;

  private String myHostName;
  private NotebookProfile myProfile;
  private ErrorListController myErrorListController;

 
  private client_admin_auth myClientAuth;

  private TraceClient myClientTraceClient;
  private NetworkHandler dataOut;

  private boolean myTrace = false;

  private Tcpcfg2 myOwner;

  /**
   * A flag that is set to true if a connection failure occurs.
   */
  private boolean connectionFailure = false;

  private static final String cStmt1 ="(c) Copyright Example Vendor 1997. All rights reserved.\n";

  /**
   * ServerProxy default constructor.
   * This constructor simply initializes a blank ServerProxy object, setting up
   * a blank notebook profile, and not much else.  No network activity is performed.
   */
  public ServerProxy()
  {
    // Only the profile and trace setting are set here. Host, owner, bundle and authorization stay
    // null, so connecting needs the three-argument constructor.
    super();
    myTrace = Utility.isTraceOn();
    myProfile = new NotebookProfile();
  }

  /**
   * This is the main constructor for this object.  It initializes the
   * ServerProxy object using a hostname, and authorization connection.
   * A copy of the the resource bundle for this session is also grabbed,
   * and connected to the local handle.
   * It also sets up the trace client for this host.
   * @param Owner The owner object for this object created from.
   * @param name The hostname that this object represents.
   * @param auth The Authorization object that will be used by this struct.
   */
  public ServerProxy(Tcpcfg2 Owner, String name, client_admin_auth auth)
  {
    super();
    myTrace = Utility.isTraceOn();
    myOwner = Owner;
    myHostName = name;
    myClientAuth = auth;
    myBundle = ClientMsg.getBundle();
    if (myTrace) System.out.println("In ServerProxy constructor - hostname = "
         + name);
    // In an applet the trace client is given the owner. As an application it gets a name instead
    // and no owner.
    if (Utility.isRunningAsApplet())
	{
	  myClientTraceClient = new TraceClient
	      ("In constructor - Setting up TraceClient", false, myOwner, Utility.TRACE_PORT,
	      myHostName);
	}
    else
	{
	  myClientTraceClient = new TraceClient("ServerProxy",
	      "In constructor - Setting up TraceClient", false, Utility.TRACE_PORT,
	      myHostName);
	}
  }

  /**
   * Try and make a connection to the server.  This function calls on a seperate
   * class to do the work, and returns whether a connection to the DDNSSNet
   * server has been established.
   */
  public boolean connectToServer()
  {
    final int numconnects = 6; // try connecting 6 times.
    int i;
    // Up to six attempts are made back to back. The first handler whose socket is created is kept;
    // if none is, dataOut holds the last failed one.
    for(i=0; i<numconnects; i++)
      {
        if (Utility.isRunningAsApplet())
       		{
	         dataOut =
	                new NetworkHandler(myOwner, this, Utility.PORT_NUMBER,
	                    myClientTraceClient, myHostName);
		}
        else
	        {
	          dataOut =
	                new NetworkHandler(null, this, Utility.PORT_NUMBER,
		                    myClientTraceClient, myHostName);
		}
        if (dataOut.socketCreated())
        	{
          		break;
	        }
       }
    if (dataOut.socketCreated())
    {
      // A fresh profile is created on every successful connect, so data from an earlier session is
      // discarded.
      myProfile = new NotebookProfile();
      return true;
    }
    // if we cannot connect, then we need to make sure the use knows all about it.
    else
	{
      // The flag is set before the dialog so that isConnectionFailure reads true while the user is
      // being told.
      connectionFailure = true;
      String error = myBundle.getString("TCPCFG2_CANNOT_CONNECT");
      myOwner.showMessageDialog(error);
      return false;
    }
  }

  /**
   * This function initializes the local handles
   * to protect them from accidental misuse later.
   */
  private void init()
  {
    myProfile       = null;
    myErrorListController  = null;
    myClientTraceClient     = null;
    dataOut     = null;
    myOwner     = null;
   }
  
  /**
   * Placeholder for initializing the trace engine; currently does nothing.
   */
  private void initTrace()
  {
  }

  /**
   * This function performs routines needed to take down the DDNS
   * connections, and deallocate the resources used by managing
   * classes.
   */
  private void doDropServer()
  {
    // Both checks allow this to run more than once, for example after a DISCONNECT followed by
    // shutdown.
    if( dataOut != null )
    {
		dataOut.closeStreams();
		dataOut = null;
    }
    if( myClientTraceClient != null )
    {
		// Tracing is switched off while the trace client still exists, because close and the null
		// assignment follow.
		stopTrace();
		myClientTraceClient.close();
		myClientTraceClient = null;
    }
  }

  /**
  * This method takes a input string, sends it to the server, and then immediatly waits for a return.
  * This has the effect of making sense only when the user knows that there is only one return
  * desired for the input string that was sent to the server.  This routine insures that the thread
  * waits on the receiveFromServer() until a response comes back or unless the server is terminated
  * by the other side, ie, it should not be used when multiple Strings are expected back.
  */
  private ParsedVector doStream( String putDataOnTheWire )
  {
    ParsedVector tempPV;
    // first send our data to the server.
    dataOut.sendToServer( putDataOnTheWire );
    // now, simply return a pointer to the parsed vector we built ourselves.
    tempPV = new DDNSNetworkStringParser( dataOut.receiveFromServer( true ), myClientTraceClient ).getParsed();
    return tempPV;
  } // end doStream()

  /**
   * This public method simply allows the ErrorListController to be accessed.
   * The return handle that is passed back is a handle to a local object, so any
   * changes that are made with this local object, will result in changes to
   * the local ErrorListController. MAJOR CAUTION!
   */
  public ErrorListController getErrorListControllerDataHandle()
  {
    return myErrorListController;
  }

   /**
   * This public method simply allows the Authorization class entry to be accessed.
   * The return handle that is passed back is a handle to a local object, so any
   * changes that are made with this local object, will result in changes
   * to the authorization class object.  CAUTION!
   */
  public client_admin_auth getClientAdminAuthHandle()
  {
    return myClientAuth;
  }

  /**
   * This is the call from the outside that will close the server down completly.
   * It closes the socket, and drops the networks.  At this time, it also
   * performs routines in disposing of the resources used by the server.
   */
  public void shutdown()
  {
    doDropServer();
  }


  public void sendConnectionStatus( ConnectionStatus connstat )
  {
      // The handshake waits at most 30 seconds for a reply. After it, the timeout is set back to
      // 0, which means reads block with no limit.
      dataOut.setSocketTimeout(Utility.SECONDS_30); /* 30 seconds */
      String send = connstat.toString();
      connstat.fromString( doStream( send ) );
      // The file separator is taken from the server's reply, after fromString has filled connstat.
      HelpHandle.setFileSeparator( connstat.getFileSeparator() );
      dataOut.setSocketTimeout(0); // no timeouts.
  }

  /**
   * Load or Save the contents of a Notebook. The load or save will be determined by the what action is.  If the
   * action is INITIAL_LOAD or SAVE_NOTEBOOK, then the function will do a load or save of the notebook.
   */
  public boolean talkToNetwork(int action)
  {
    UserData tmpUdata = null;
    Authorize tmpAuth = null;

    boolean userDataDone = false;
    switch (action)
    {
      case INITIAL_LOAD:
        ParsedVector tempPV;

        myOwner.showStatusDialog(myBundle.getString("SP_LOADING_SETUP"));
        // Every request is framed as "Bnb=<id>,Enb,". Saves place the section text between the id
        // and the closing tag.
        tempPV = doStream(new String(BNB_tag + "=" + SetupData.LOAD_ID + "," + ENB_tag + "," ));
        myProfile.fromString(tempPV);

        myOwner.showStatusDialog(myBundle.getString("SP_LOADING_SOCKS"));
        tempPV = doStream(new String(BNB_tag + "=" + SocksData.LOAD_ID + "," + ENB_tag + "," ));
        myProfile.fromString(tempPV);

        myOwner.showStatusDialog(myBundle.getString("SP_LOADING_CONFIG"));
        tempPV = doStream(new String(BNB_tag + "=" + ConfigData.LOAD_ID + "," + ENB_tag + "," ));
        myProfile.fromString(tempPV);

        myOwner.showStatusDialog(myBundle.getString("SP_LOADING_RESOLV"));
        tempPV = doStream(new String(BNB_tag + "=" + ResolvData.LOAD_ID + "," + ENB_tag + "," ));
        myProfile.fromString(tempPV);

        myOwner.showStatusDialog(myBundle.getString("SP_LOADING_HOST"));
        tempPV = doStream(new String(BNB_tag + "=" + HostsData.LOAD_ID + "," + ENB_tag + "," ));
        myProfile.fromString(tempPV);

       	myOwner.showStatusDialog(myBundle.getString("SP_LOADING_TCPSTART"));
        tempPV = doStream(new String(BNB_tag + "=" + TcpstartData.LOAD_ID + "," + ENB_tag + "," ));
        myProfile.fromString(tempPV);

       	myOwner.showStatusDialog(myBundle.getString("SP_LOADING_USER_ACCESS"));
        tempPV = doStream(new String(BNB_tag + "=" + UserData.LOAD_ID + "," + ENB_tag + "," ));
        myProfile.fromString(tempPV);
 
      /*
       * UserData is different from the other data in that it can be loaded
       * in many different chunks, so further chunks are requested until all
       * users on disk have been received.
       */
 
       tmpUdata = myProfile.getUserDataHandle();
       int numUsersOnDisk = tmpUdata.getUsersOnDiskCnt();
       if( myTrace )
          System.out.println("tmpUdata.getUserEntryListSize() = "+
                                         tmpUdata.getUserEntryListSize()+
                             " tmpUdata.getUsersOnDiskCnt() = "+
                                 tmpUdata.getUsersOnDiskCnt());
	   // The first load may return only part of the users. A difference between the entries
	   // received and the count the server reports on disk means more chunks must be requested.
	   if( tmpUdata.getUserEntryListSize() !=  numUsersOnDisk )
	   {
          //  The above condition indicates that the load we did returned only
	      //  part of the user data.
          UserData tmpUserData = new UserData();
          tmpUserData.setUsersOnDiskCnt(numUsersOnDisk);
	      // Entries from each chunk are copied into tmpUserData, and the loop ends only when that
	      // total equals the on-disk count. For example, 120 users sent as 50, 50 and 20 finish
	      // after the third pass.
	      while( !(userDataDone) )
	      {
	         // Each request below replaces the profile's user data with the next chunk, so the
	         // handle must be fetched again on every pass.
	         tmpUdata = myProfile.getUserDataHandle();
	         int numberOfUsers = tmpUdata.getUserEntryListSize();
	         for( int k=0; k<numberOfUsers; k++ )
	         {
	            UserEntry tmpUserEntry=tmpUdata.getUserEntry(k);
		        tmpUserData.addUserEntry(tmpUserEntry);
	         }
	         if( tmpUserData.getUserEntryListSize() != tmpUserData.getUsersOnDiskCnt() )
	         {
	            if( myTrace )
                   System.out.println("getting another chunk - "+
                                         "userChunk.getUserEntryListSize() = "+
                                         tmpUdata.getUserEntryListSize()+
                                         " userChunk.getUsersOnDiskCnt() = "+
                                         tmpUdata.getUsersOnDiskCnt());
                tempPV = doStream( new String( BNB_tag + "=" + UserData.LOAD_ID + "," + ENB_tag + "," ));
			    myProfile.fromString(tempPV);
	            if( myTrace )
                   System.out.println("got another chunk");
	         }
	         else
	         {
		        userDataDone = true;
	         }
	         if( myTrace )
             {
                if( userDataDone )
                { 
                   System.out.println("we are done");
                }
                else
                { 
                   System.out.println("we are not done");
                }
                System.out.println("Userdata has been loaded - "+
                                      "tmpUdata.getUserEntryListSize() = "+
                                      tmpUserData.getUserEntryListSize()+
                                      " tmpUdata.getUsersOnDiskCnt() = "+
                                      tmpUserData.getUsersOnDiskCnt());
	         }
          }
          // The accumulated copy takes the place of the last chunk, so the profile ends up holding
          // every user.
          myProfile.setUserDataHandle(tmpUserData);
       }

       myOwner.showStatusDialog(myBundle.getString("SP_LOADING_NFS"));
       tempPV = doStream(new String( BNB_tag + "=" + NFSData.LOAD_ID + "," + ENB_tag + "," ));
       myProfile.fromString(tempPV);

       myOwner.showStatusDialog(myBundle.getString("SP_LOADING_TIMED"));
       tempPV = doStream(new String( BNB_tag + "=" + TimedData.LOAD_ID + "," + ENB_tag + "," ));
       myProfile.fromString(tempPV);

       return true;
       // we are done!

      case SAVE_NOTEBOOK:
       if( myProfile.getSetupDataHandle().isUpdated() && myTrace )
	      System.out.println("in ServerProxy - SetupData has been updated!!");
       if( myProfile.getConfigDataHandle().isUpdated() && myTrace )
          System.out.println("in ServerProxy - ConfigData has been updated!!");
       if( myProfile.getTcpstartDataHandle().isUpdated() && myTrace )
	      System.out.println("in ServerProxy - TcpstartData has been updated!!");
       // Password changes are sent before any other section is saved.
       if( myProfile.getAuthorizeHandle().isUpdated() )
       {
	       myOwner.showStatusDialog(myBundle.getString("SP_SAVING_PASSWORD"));
	       tmpAuth = myProfile.getAuthorizeHandle();
           tmpAuth.fromString( doStream( tmpAuth.toString() ) );
       }

      if( myProfile.getSetupDataHandle().isUpdated())
      {
	      myOwner.showStatusDialog(myBundle.getString("SP_SAVING_SETUP"));
              myProfile.fromString( doStream( BNB_tag + "=" + SetupData.SAVE_ID + "," +
                      myProfile.getSetupDataHandle().toString() + "," + ENB_tag + "," ) );
      }

      if( myProfile.getSocksDataHandle().isUpdated())
      {
	      myOwner.showStatusDialog(myBundle.getString("SP_SAVING_SOCKS"));
              myProfile.fromString( doStream( BNB_tag + "=" + SocksData.SAVE_ID + "," +
                      myProfile.getSocksDataHandle().toString() + "," + ENB_tag + "," ) );
      }

      if( myProfile.getConfigDataHandle().isUpdated())
      {
	      myOwner.showStatusDialog(myBundle.getString("SP_SAVING_CONFIG"));
              myProfile.fromString( doStream( BNB_tag + "=" + ConfigData.SAVE_ID + "," +
                      myProfile.getConfigDataHandle().toString() + "," + ENB_tag + "," ) );
      }
      
      if( myProfile.getResolvDataHandle().isUpdated())
      {
	      myOwner.showStatusDialog(myBundle.getString("SP_SAVING_RESOLV"));
              myProfile.fromString( doStream( BNB_tag + "=" + ResolvData.SAVE_ID + "," +
                      myProfile.getResolvDataHandle().toString() + "," + ENB_tag + "," ) );
      }
      
      if( myProfile.getHostsDataHandle().isUpdated())
      {
	      myOwner.showStatusDialog(myBundle.getString("SP_SAVING_HOST"));
              myProfile.fromString( doStream( BNB_tag + "=" + HostsData.SAVE_ID + "," +
                      myProfile.getHostsDataHandle().toString() + "," + ENB_tag + "," ) );
      }
     
      if( myProfile.getTcpstartDataHandle().isUpdated())
      {
	      myOwner.showStatusDialog(myBundle.getString("SP_SAVING_TCPSTART"));
              myProfile.fromString( doStream( BNB_tag + "=" + TcpstartData.SAVE_ID + "," +
                      myProfile.getTcpstartDataHandle().toString() + "," + ENB_tag + "," ) );
      }
      
      if( myProfile.getUserDataHandle().isUpdated())
      {
        myOwner.showStatusDialog(myBundle.getString("SP_SAVING_USER_ACCESS"));
        tmpUdata = myProfile.getUserDataHandle();
	// The on-disk count is reset to the number of entries held locally, so the server receives
	// exactly what is in the list.
	tmpUdata.setUsersOnDiskCnt(tmpUdata.getUserEntryListSize());
	// Up to 50 users go in one message. Exactly 50 takes the single-message path, since the test
	// is strictly greater than.
	if(tmpUdata.getUsersOnDiskCnt()>50)  //Then we can save only 50 at a time
	{    
			userDataDone = false;
			UserData tmpUserData = null;
			// The cursor must start at zero because it drives the indexing of every chunk below.
			tmpUdata.setLastUserLoadedCnt(0);  // make sure we index at the beginning
			int	numberOfUsersToLoad = 0;
			int lastUserLoaded;
			while( !(userDataDone) )
			{
				int remainder;
				lastUserLoaded=tmpUdata.getLastUserLoaded();
				remainder   = tmpUdata.getUsersOnDiskCnt() - lastUserLoaded;
				// With 120 users the chunk sizes are 50, 50 and 20, and lastUserLoaded goes 0, 50,
				// 100, 120.
				if( remainder > 50 )
				{
					numberOfUsersToLoad = 50;
				}
				else
				{
					numberOfUsersToLoad = remainder;
				}
				tmpUserData = new UserData();
				if( myTrace )
					System.out.println("SAVE OPERATION remainder = "+
										remainder+" numberOfUsersToLoad = "+
										numberOfUsersToLoad+" lastUserLoaded = "+
										lastUserLoaded);
				for( int ii=0; ii<numberOfUsersToLoad; ii++ )
				{
					UserEntry tmpUserEntry=tmpUdata.getUserEntry(lastUserLoaded+ii);
					tmpUserData.addUserEntry(tmpUserEntry);
				}
				tmpUdata.setLastUserLoadedCnt(lastUserLoaded+numberOfUsersToLoad);
				// Every chunk carries the full total so the server can tell how many users to
				// expect across all chunks.
				tmpUserData.setUsersOnDiskCnt(tmpUdata.getUsersOnDiskCnt());
				myProfile.fromString( doStream( BNB_tag + "=" + UserData.SAVE_ID + "," +
						tmpUserData.toString() + "," + ENB_tag + "," ) );
				if( myTrace )
					System.out.println("SAVE OPERATION Creating user chunks from  UserData master - "+
										"tmpUserData.getLastUserLoaded() = "+tmpUdata.getLastUserLoaded()+
										" tmpUserData.getUsersOnDiskCnt() = "+tmpUdata.getUsersOnDiskCnt());
				// The loop ends when the cursor reaches the total exactly. The chunk size never
				// exceeds the remainder, so the cursor cannot pass it.
				if( tmpUdata.getLastUserLoaded() == tmpUdata.getUsersOnDiskCnt() )
				{
					userDataDone = true;
				}
				if( myTrace )
				{
					if( userDataDone )
					{ 
						System.out.println("SAVE OPERATION we are done");
					}
					else
					{
						System.out.println("SAVE OPERATION we are not done");
					}
				}
			}
		}
	else{
                myProfile.fromString( doStream( BNB_tag + "=" + UserData.SAVE_ID + "," +
                        myProfile.getUserDataHandle().toString() + "," + ENB_tag + "," ) );
	    }
      } // end of if( myProfile.getUserDataHandle().isUpdated()) 

      myOwner.showStatusDialog(myBundle.getString("SP_SAVING_NFS"));
      // NFS data is sent on every save, whether or not it was updated, unlike the sections around
      // it.
      myProfile.fromString( doStream( BNB_tag + "=" + NFSData.SAVE_ID + "," +
              myProfile.getNFSDataHandle().toString() + "," + ENB_tag + "," ) );

      if( myProfile.getTimedDataHandle().isUpdated())
      {
	      myOwner.showStatusDialog(myBundle.getString("SP_SAVING_TIMED"));
              myProfile.fromString( doStream( BNB_tag + "=" + TimedData.SAVE_ID + "," +
                      myProfile.getTimedDataHandle().toString() + "," + ENB_tag + "," ) );
      }
      return true;


      case GET_LOAD_MESSAGES:
       tempPV = doStream( new String( BNB_tag + "=" + ErrorListController.GET_ID + "," + ENB_tag + "," ) );
       errorListControllerfromString( tempPV );
       return true;

      case PROCESS_LOAD_MESSAGES:
       tempPV = doStream( new String( BNB_tag + "=" + ErrorListController.PROCESS_ID + "," +
                                  myErrorListController.toString() + "," + ENB_tag + "," ) );
       errorListControllerfromString( tempPV );
       return true;

       case GET_SAVE_MESSAGES:
       tempPV = doStream( new String( BNB_tag + "=" + ErrorListController.GET_ID + "," + ENB_tag + "," ) );
       errorListControllerfromString( tempPV );
       return true;


       case DISCONNECT:
       // a REBOOT request has already dropped the session
       if (dataOut == null)
         return true;
       tempPV = doStream( new String( BNB_tag + "=" + "DISCONNECT" + "," + ENB_tag + "," ) );
       // The reply is parsed before the drop because doDropServer sets dataOut to null. Any later
       // request would then fail.
       myProfile.fromString(tempPV);
       doDropServer();
       return true;

       case REBOOT_SERVER:
       tempPV = doStream( new String( BNB_tag + "=" + REBOOT_tag + "," + ENB_tag + "," ) );
       myProfile.fromString(tempPV);
       doDropServer();
       return true;
       // Default case we will get if action is not any of the case options above.
       default:
           return false;
    } // end of switch

  } // end of talkToNetwork

  /**
   * This method returns the string name of the network.
   */
  public String getHostName()
  {
    return myHostName;
  }
      
  /**
   * This method returns the whole notebook.
   */
  public NotebookProfile getNotebookProfileDataHandle()
  {
    return myProfile;
  }

  /**
   * This method sets the Trace Client state
   */

  public void setClientTraceState(boolean traceValue)
  { 
    // This and the other trace methods need the trace client. The trace client is null after
    // shutdown, and also after the no-argument constructor.
    myClientTraceClient.setTraceState(traceValue);
  }

  /**
   * This method returns the Client TraceClient handle.
   */
  public TraceClient getClientTraceClientHandle()
  {
    return myClientTraceClient;
  }

  /**
   * This method returns flag which tracks if we need to reboot the DDNSS server.
   * @returns true if the server needs to be rebooted. Otherwise returns false.
   */
  public boolean isRebootRequired()
  {
    // If the Setup, Config or Tcpstart data has been updated, then we need to
    // reboot the DDNSS server so that the new values will get into effect.
    return (myProfile.getSetupDataHandle().isUpdated() ||
            myProfile.getConfigDataHandle().isUpdated() ||(myProfile.getTcpstartDataHandle().isUpdated() )) ;
  }

  /**
   * This method starts the trace
   */
  public void startTrace()
  {
    myClientTraceClient.setTraceState(true);
  }

  /**
   * This method stops the trace
   */
  public void stopTrace()
  {
    myClientTraceClient.setTraceState(false);
  } 

  /**
   * This generic method calls the traceTime method in the tracing file object 
   */
  public void trace(String TClass, String TString)
  {
    myClientTraceClient.traceTime(TClass, TString);
  }

  /**
   * This method is called when a network exception occurs.
   */
  public void networkExceptionOccurred(Exception ex)
  {
    // handle the exception and inform the user.
    connectionFailure = true;
    // InterruptedIOException, which includes socket read timeouts, gets its own message. All other
    // exceptions get the general network error text.
    if( ex instanceof InterruptedIOException )
	myOwner.serverIsDown(myBundle.getString("TCPCFG2_CANNOT_CONNECT2"));
    else
	myOwner.serverIsDown(myBundle.getString("CONFIRM_NET_ERROR_EXPLANATION_TEXT"));
    if (myTrace)
    {
      System.out.println("in ServerProxy.networkExceptionOccured "+ex);
      System.out.println("in ServerProxy.networkExceptionOccured - calling shutdown");
    }
    
     // The flag is already set when the owner shuts down, so the owner can read it during
     // shutdown.
     myOwner.shutDown();
    
  }

  /**
   * Returns whether the connection failed or not.
   * @returns true if there was a connection failure. Otherwise false is returned.
   */
  public boolean isConnectionFailure()
  {
    return connectionFailure;
  }

  /**
   * This public method will pull the needed data from the input ParsedVector, and set the local
   * errorListController contained in this module.  In this case we only need to look for the
   * sub entries including the DATA_ID subheader.
   */
  public void errorListControllerfromString( ParsedVector tempPV )
  {
    String[] keys = tempPV.getKeys();
    for( int i=0; i<keys.length; i++)
    {
      // The controller is replaced only when the reply contains the DATA_ID key. Otherwise the
      // previous controller stays as it was.
      if( keys[i].equals(ErrorListController.DATA_ID) )
      {
	      ParsedVector tempNetDat = (ParsedVector)((tempPV.getElement(ErrorListController.DATA_ID)).getValue());
	      if( tempNetDat != null )
        {
	        myErrorListController = new ErrorListController(tempNetDat);
	      }
        else
        {
          // A DATA_ID entry with no value still yields an empty controller rather than null.
          myErrorListController = new ErrorListController();
        }
      }
    }
  }

} // end of class ServerProxy
