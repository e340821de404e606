/*
 * Holds one data object per configuration notebook (setup, socks, config, resolv, hosts, tcpstart,
 * user, NFS, timed) plus an Authorize object. The constructor fills every slot with a blank
 * object, so no handle is null. loadDataForLocalClient then rebuilds the notebook objects from the
 * OOCS, showing a status line before each. saveDataForLocalClient writes the two password files
 * when Authorize reports an update, then calls saveToOOCS on each notebook whose isUpdated is
 * true. fromString rebuilds only the notebooks named in a received ParsedVector.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.client.ClientMsg;
import COM.ibm.raleigh.tcp.tcpcfg2.client.Tcpcfg2;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ResourceBundle;

/**
 * This class holds the data objects of all the configuration notebooks.
 */

public	class	NotebookProfile
	implements	Cloneable
	{
	private	static	final	String	cStmt1	= "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * Open and close tags for a profile in string form; only the open tag is used in this class.
	 */
	public static final String BNP_tag = new String("Bnp");
	public static final String ENP_tag = new String("Enp");

	public static final String EMBEDDED_tag = new String("NBPROF");

	private static final String myProfileName_tag = new String("prfName");
	private static final String myLoadedState_tag = new String("loaded_yn");

	private boolean myLoadedState = false;

	private	String myProfileName;

	/**
	 * This flag is set to true when built.
	 */
	private	boolean	updated = true;



	/**
	 * Field initializers, including myBundle, run before this body, so the bundle is ready before
	 * loadInit fills the blank objects.
	 */
	public	NotebookProfile()
		{
		loadInit();
		}


	/**
	 * Message bundle used for every status line and error text shown by the load and save methods.
	 */
	private	ResourceBundle	myBundle	= ClientMsg.getBundle();


	/**
	 * Load, fromString and setUserDataHandle replace these objects rather than changing them, so a
	 * handle taken earlier from a getter still points to the old object after a reload.
	 */
	private	ConfigData	myConfigData;
	private	HostsData	myHostsData;
	private	ResolvData	myResolvData;
	private	SetupData	mySetupData;
	private	SocksData	mySocksData;
	private	TcpstartData	myTcpstartData;
	private	UserData	myUserData;
	private	NFSData	myNFSData;
	private	TimedData	myTimedData;
	private	Authorize	myAuthorize;

	/**
         * @param   tcpcfg2Frame            client's frame
         * @param   theErrorListController  error handler
	 *          Load data from the OOCS.
	 */
	public	boolean	loadDataForLocalClient(Tcpcfg2 tcpcfg2Frame, ErrorListController theErrorListController)
		{
		// The status dialog is updated before each constructor runs, so the message names the area
		// being loaded; only setup, tcpstart, user and NFS are followed by initCommit.
		tcpcfg2Frame.showStatusDialog(myBundle.getString("SP_LOADING_SETUP"));
		mySetupData	= new SetupData(true,theErrorListController);
		mySetupData.initCommit();

		tcpcfg2Frame.showStatusDialog(myBundle.getString("SP_LOADING_SOCKS"));
		mySocksData	= new SocksData(true,theErrorListController);
		tcpcfg2Frame.showStatusDialog(myBundle.getString("SP_LOADING_CONFIG"));
		myConfigData	= new ConfigData(true,theErrorListController);
		tcpcfg2Frame.showStatusDialog(myBundle.getString("SP_LOADING_RESOLV"));
		myResolvData	= new ResolvData(true,theErrorListController);
		tcpcfg2Frame.showStatusDialog(myBundle.getString("SP_LOADING_HOST"));
		myHostsData	= new HostsData(true,theErrorListController);
		tcpcfg2Frame.showStatusDialog(myBundle.getString("SP_LOADING_TCPSTART"));
		myTcpstartData	= new TcpstartData(true,theErrorListController);
		myTcpstartData.initCommit();
		tcpcfg2Frame.showStatusDialog(myBundle.getString("SP_LOADING_USER_ACCESS"));
		myUserData	= new UserData(true,theErrorListController);
		myUserData.initCommit();
		tcpcfg2Frame.showStatusDialog(myBundle.getString("SP_LOADING_NFS"));
		myNFSData	= new NFSData(true,theErrorListController);
		myNFSData.initCommit();
		tcpcfg2Frame.showStatusDialog(myBundle.getString("SP_LOADING_TIMED"));
		myTimedData	= new TimedData(true,theErrorListController);
		// Always returns true. myAuthorize is not reloaded here and keeps the blank object made by
		// loadInit.
		return	true;
		}

	/**
         * @param   aFrame                  client's frame
         * @param   theErrorListController  error handler
	 *          save data to the OOCS.
	 */
	public	boolean	saveDataForLocalClient(Tcpcfg2 aFrame, ErrorListController theErrorListController)
		{
		// myAuthorize is set in loadInit and no method here sets it to null, so this check is safe
		// to make after construction. The password files are written before any notebook is saved.
		if (myAuthorize.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_PASSWORD"));
			// Both files go in the directory from NativeData.getEtcPath; for a path P they are P +
			// separator + "adminpw.pub" and P + separator + "adminpw.pvt".
			String	myPath	= NativeData.getEtcPath();
			String	myPubFilename	= myPath + File.separator + "adminpw.pub";
			String	myPvtFilename	= myPath + File.separator + "adminpw.pvt";
			FileOutputStream	FOS	= null;
                        try
				{
				// The public file is written first; if it throws, control jumps to the catch, so
				// the private file is not attempted.
				FOS	= new FileOutputStream(myPubFilename);
				FOS.write(myAuthorize.getPubPw());
				FOS.close();
				FOS	= new FileOutputStream(myPvtFilename);
				FOS.write(myAuthorize.getPvtPw());
				FOS.close();
				}
			catch (IOException fioe)
				{
 				// A failure on either file becomes one SEVERE_ERROR entry; saving of the notebooks
 				// still goes ahead and the method still returns true.
 				theErrorListController.addError(new TcpError(myBundle.getString("ERROR_WRITING_PASSWORD"), TcpError.SEVERE_ERROR));
				}
			finally
				{
				// Closes a stream left open when write threw; after a normal run FOS is already
				// closed, and a second close has no effect.
				if (FOS != null)
					{
					try
						{
						FOS.close();
						}
					catch (IOException cioe)
						{
						}
					}
				}
			}
		// Each notebook is saved only when its updated flag is set; in NotebookData that flag
		// starts false and the base saveToOOCS does nothing, so an untouched notebook is skipped.
		if (mySetupData.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_SETUP"));
			mySetupData.saveToOOCS();
			}
		if (mySocksData.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_SOCKS"));
			mySocksData.saveToOOCS();
			}
		if (myConfigData.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_CONFIG"));
			myConfigData.saveToOOCS();
			}
		if (myResolvData.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_RESOLV"));
			myResolvData.saveToOOCS();
			}
		if (myHostsData.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_HOST"));
			myHostsData.saveToOOCS();
			}
		if (myTcpstartData.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_TCPSTART"));
			myTcpstartData.saveToOOCS();
			}
		if (myUserData.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_USER_ACCESS"));
			myUserData.saveToOOCS();
			}
		if (myNFSData.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_NFS"));
			myNFSData.saveToOOCS();
			}
		if (myTimedData.isUpdated())
			{
			aFrame.showStatusDialog(myBundle.getString("SP_SAVING_TIMED"));
			myTimedData.saveToOOCS();
			}
		// Returns true unconditionally; problems are only reported through the error controller.
		return	true;
		}

	/**
	 *          Get the handle to the associated data object.
	 */
	public	ConfigData	getConfigDataHandle()
		{
		// Getters return the live object held here, not a copy, so GUI edits made through it are
		// what saveDataForLocalClient later writes.
		return myConfigData;
		}

	/**
	 *          Get the handle to the associated data object.
	 */
	public	HostsData	getHostsDataHandle()
		{
		return	myHostsData;
		}

	/**
	 *          Get the handle to the associated data object.
	 */
	public	ResolvData	getResolvDataHandle()
		{
		return	myResolvData;
		}

	/**
	 *          Get the handle to the associated data object.
	 */
	public	SetupData	getSetupDataHandle()
		{
		return	mySetupData;
		}

	/**
	 *          Get the handle to the associated data object.
	 */
	public	SocksData	getSocksDataHandle()
		{
		return	mySocksData;
		}

	/**
	 *          Get the handle to the associated data object.
	 */
	public	TcpstartData	getTcpstartDataHandle()
		{
		return	myTcpstartData;
		}

	/**
	 *          Get the handle to the associated data object.
	 */
	public	UserData	getUserDataHandle()
		{
		return	myUserData;
		}

	/**
	 *          Get the handle to the associated data object.
	 */
	public	NFSData	getNFSDataHandle()
		{
		return	myNFSData;
		}

	/**
	 *          Get the handle to the associated data object.
	 */
	public	TimedData	getTimedDataHandle()
		{
		return	myTimedData;
		}

	/**
	 *          Get the handle to the Authorize object.
	 */
	public	Authorize	getAuthorizeHandle()
		{
		return	myAuthorize;
		}

	/**
	 *          Replace the handle to the UserData object with the passed one.
	 * @param theHandle the new UserData object
	 */
	public	void	setUserDataHandle(UserData theHandle)
		{
		// The next save uses this object's isUpdated and saveToOOCS in place of the old one's.
		myUserData	= theHandle;
		}

	/**
	 *          Initialize the objects (to blank items).
	 */
	private	void	loadInit()
		{
		// Each notebook is built with false and a null error controller as a blank placeholder;
		// Authorize is built with no arguments.
		mySetupData	= new SetupData(false,null);
		mySocksData	= new SocksData(false,null);
		myResolvData	= new ResolvData(false,null);
		myHostsData	= new HostsData(false,null);
		myConfigData	= new ConfigData(false,null);
		myTcpstartData	= new TcpstartData(false,null);
		myUserData	= new UserData(false,null);
		myNFSData	= new NFSData(false,null);
		myTimedData	= new TimedData(false,null);
		myAuthorize	= new Authorize();
		}

	/**
	 * Load info from a ParsedVector
	 */
	public void fromString( ParsedVector parsedData )
		{
                ParsedVector mydata;
		String key;
		// A bare reply (RC=ACK, to DISCONNECT or REBOOT) carries no data object.
		if (parsedData == null)
			return;
		// Get the keys contained in the vector.
		String[] keys=parsedData.getKeys() ;

		// Each key is compared against a data class's DATA_ID. Unknown keys are ignored, notebooks
		// absent from the vector keep their current objects, and myAuthorize is never touched. For
		// example, a vector holding only the hosts ID replaces myHostsData and leaves the other
		// eight notebooks as they were.
		for (int ii=0;ii<keys.length;ii++)
			{
			key = keys[ii];
			if (key.equals(SetupData.DATA_ID))
				{
				// Each notebook arrives as a nested ParsedVector under its DATA_ID; a null value
				// resets that notebook to a blank object instead of keeping the old one.
				mydata = (ParsedVector)(parsedData.getElement(SetupData.DATA_ID).getValue());
				if (mydata != null)
					{
					mySetupData = new SetupData(mydata);
					}
				else
					{
					mySetupData = new SetupData(false, null);
					}
				}
			else if (key.equals(SocksData.DATA_ID))
				{
				mydata = (ParsedVector)(parsedData.getElement(SocksData.DATA_ID).getValue());
				if (mydata != null)
					{
					mySocksData = new SocksData(mydata);
					}
				else
					{
					mySocksData = new SocksData(false, null);
					}
				}
			else if (key.equals(ConfigData.DATA_ID))
				{
				mydata = (ParsedVector)(parsedData.getElement(ConfigData.DATA_ID).getValue());
				if (mydata != null)
					{
					myConfigData = new ConfigData(mydata);
					}
				else
					{
					myConfigData = new ConfigData(false, null);
					}
				}
			else if (key.equals(ResolvData.DATA_ID))
				{
				mydata = (ParsedVector)(parsedData.getElement(ResolvData.DATA_ID).getValue());
				if (mydata != null)
					{
					myResolvData = new ResolvData(mydata);
					}
				else
					{
					myResolvData = new ResolvData(false, null);
					}
				}
			else if (key.equals(HostsData.DATA_ID))
				{
				mydata = (ParsedVector)(parsedData.getElement(HostsData.DATA_ID).getValue());
				if (mydata != null)
					{
					myHostsData = new HostsData(mydata);
					}
				else
					{
					myHostsData = new HostsData(false, null);
					}
				}
			else if (key.equals(TcpstartData.DATA_ID))
				{
				mydata = (ParsedVector)(parsedData.getElement(TcpstartData.DATA_ID).getValue());
				if (mydata != null)
					{
					myTcpstartData = new TcpstartData(mydata);
					}
				else
					{
					myTcpstartData = new TcpstartData(false, null);
					}
                                }

			else if (key.equals(UserData.DATA_ID))
				{
				mydata = (ParsedVector)(parsedData.getElement(UserData.DATA_ID).getValue());
				if (mydata != null)
					{
					myUserData = new UserData(mydata);
					}
				else
					{
					myUserData = new UserData(false, null);
					}
				}
			else if (key.equals(NFSData.DATA_ID))
				{
				mydata = (ParsedVector)(parsedData.getElement(NFSData.DATA_ID).getValue());
				if (mydata != null)
					{
					myNFSData = new NFSData(mydata);
					}
				else
					{
					myNFSData = new NFSData(false, null);
					}
				}
			else if (key.equals(TimedData.DATA_ID))
				{
				mydata = (ParsedVector)(parsedData.getElement(TimedData.DATA_ID).getValue());
				if (mydata != null)
					{
					myTimedData = new TimedData(mydata);
					}
				else
					{
					myTimedData = new TimedData(false, null);
					}
				}
			}// End of For Loop
		}


	/**
	 * Overides toString()in parent class, which dumps parts of this class
	 * into a String format.
	 * @return	SB	A String containing the toString info
	 */
	public String toString()
		{
		// The result is just the BNP_tag text "Bnp"; no notebook data is written into it.
		StringBuffer SB = new StringBuffer(BNP_tag);
		return SB.toString();
		}

	}
