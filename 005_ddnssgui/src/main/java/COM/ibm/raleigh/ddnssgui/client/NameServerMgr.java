/*
 * Drives one name server configuration dialog. It either creates a new NameServerObject or fetches
 * an existing one from the server, copies its settings into a NameServerFrame and shows it. On
 * save it copies the frame's values back and sends them through MyParent.dataOut. CreateNameServer
 * or UpdateExistingNameServer must run first, because they set NewNameServer, the ETC paths and
 * OriginalhashedName, which SaveAndExit relies on. Each request sent to the server is followed by
 * one receiveFromServer call. A root server import from a cache file runs through requestImport,
 * then doImport or cancelImport, which share the pfi prompt.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.NameAndIpAddressList;
import COM.ibm.raleigh.ddnssgui.common.NameServerObject;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

public class NameServerMgr
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
	private static final String URL_DELIMITER	= "/";
	public static final String directoryName = "namedb";
	
	NameServerObject		NameServ;
	
	boolean					NewNameServer;
	NameServerFrame			nameServPanel;

	public MainFrame			MyParent;
	Applet					myApplet;
	String					OriginalhashedName;
	msgBox					okBox;
	String					ETCpathValue;
	PromptForImport			pfi;
	String					ETCplusNamedb;
	String					passedNameServerName;
	
	/**
	 * In applet mode the applet's code base host later supplies the default server list for a new
	 * name server.
	 */
	public NameServerMgr(MainFrame parent, Applet applet)
	{
		MyParent = parent;
		myApplet = applet;
		nameServPanel = new NameServerFrame(this);
		NameServ = new NameServerObject("");
	}
	
	/**
	 * In proxy mode nsname, if not null, replaces the local host as the default name server for a
	 * new entry.
	 */
	public NameServerMgr(MainFrame parent, String nsname)
	{
		MyParent = parent;
		myApplet = null;
		nameServPanel = new NameServerFrame(this);
		NameServ = new NameServerObject("");
		passedNameServerName = nsname;
	}
	
	public void exit()					{((Frame)nameServPanel).dispose();}
	
	public boolean isShowing()
	{
		if(((Window)nameServPanel).isShowing())
			return true;
		return false;
	}

	public void setVisible(boolean flag)	 { ((Component)nameServPanel).setVisible(flag); }
	
	/**
	 * Brings the window forward only when it is already showing, but always selects and focuses
	 * the frame's field 0.
	 */
	public void requestFocus()
	{
		if(((Window)nameServPanel).isShowing())
			((Component)nameServPanel).requestFocus();
		nameServPanel.selectAll(0);
		nameServPanel.requestFocus(0);
	}
	
	public void CreateNameServer()
	{	
		// The ETC path is asked of the server once and then kept for later calls. ETCplusNamedb
		// adds a separator only when the path lacks one; with "/" as separator, "/etc" and "/etc/"
		// both give "/etc/namedb".
		if (ETCpathValue == null)
		{
			ETCpathValue = getETCsetting();
		
			if (ETCpathValue != null)
				{
				if (ETCpathValue.endsWith(MainFrame.theFileSeparator)) 
					{
					ETCplusNamedb = new String(ETCpathValue + directoryName);
					}
				else
					{
    				ETCplusNamedb = new String(ETCpathValue + MainFrame.theFileSeparator + directoryName);
					}
				}
		}			

		NameServ = new NameServerObject(ETCpathValue);  // just create an empty one here
		NewNameServer = true;
		InitNameServerFrame();
	}

	public void UpdateExistingNameServer(String hashedName)
	{
		// The GET request names the entry by its hashed name, and the parsed reply becomes the
		// object the frame will show.
		MyParent.dataOut.sendToServer("NSO=GET,name=" + hashedName + "," + "ENSO" + ",");
		DDNSNetworkStringParser data = MyParent.dataOut.receiveFromServer();

        NameServ = new NameServerObject(data.getParsed());

		if (ETCpathValue == null)
		{
			ETCpathValue = getETCsetting();
			if (ETCpathValue != null) 									//catch error on server side
				{							
				if(ETCpathValue.endsWith(MainFrame.theFileSeparator)) 
					{
					ETCplusNamedb = new String(ETCpathValue+"namedb");
					}
				else
					{
    				ETCplusNamedb = new String(ETCpathValue+(MainFrame.theFileSeparator)+"namedb");
					}
				}
		}			

        NewNameServer = false;
		InitNameServerFrame();
		// Kept so SaveAndExit can tell whether the user renamed the server.
		OriginalhashedName = new String(hashedName);
	}
	
    /**
     * A new server gets a default server list resolved through DNS, while an existing one shows
     * its stored names. All other settings are then copied from NameServ and the frame is shown
     * and enabled.
     */
    private void InitNameServerFrame()
    {
		NameAndIpAddressList serverList		= null;
		
		if (NewNameServer)
		{	
			if (myApplet != null)			/* running as an applet */
			
			{								/* Find the Name server NSD is running on. This will  */
											/* be the default name server. NSD should be running */
											/* from the applets code base. */
				serverList = new NameAndIpAddressList();
				URL server = myApplet.getCodeBase();
				InetAddress[] nsdServerList = null;
			
				try
				{
					// Resolves every address of the host the applet was loaded from.
					nsdServerList = InetAddress.getAllByName(server.getHost());
					String[] nsdServerNames = new String[nsdServerList.length];
					String[] nsdIpAddress = new String[nsdServerList.length];
					StringTokenizer st = null;
			
					for (int i = 0; i < nsdServerList.length; i++)
					{
						nsdServerNames[i] = nsdServerList[i].getHostName();
						st = new StringTokenizer(nsdServerList[i].toString(), URL_DELIMITER);
						st.nextToken();
						nsdIpAddress[i] = st.nextToken();
						// Only names that pass the fully qualified check are added, so the list
						// can end up empty.
						if (TcpipValidation.IsValidFQTcpipName(nsdServerNames[i]))
							serverList.addAPair(nsdServerNames[i], nsdIpAddress[i]);
					}
					nameServPanel.setServerList(serverList);
				} catch (UnknownHostException e) {
					// If the lookup fails, the frame still gets a list, which is empty.
					nameServPanel.setServerList(serverList);
				}
			}
			else	// This is the PROXY Application
			{
				if (passedNameServerName == null)
				{
				/* The local host is the default name server. */
					serverList = new NameAndIpAddressList();
					InetAddress[] nsdServerList = null;

					try
					{
						// Resolving the local address again yields InetAddress objects whose
						// getHostName performs the reverse lookup that supplies each name.
						nsdServerList = InetAddress.getAllByName( InetAddress.getLocalHost().getHostAddress());
						StringTokenizer st = null;
						String nsdServerName;
						String nsdIpAddress;
						for (int i = 0; i < nsdServerList.length; i++)
						{
							// Name and address are joined with "/" and split again, giving the
							// same two tokens as the applet branch.
							st = new StringTokenizer(nsdServerList[i].getHostName() + URL_DELIMITER + nsdServerList[i].getHostAddress(), URL_DELIMITER);
							nsdServerName = st.nextToken();
							nsdIpAddress = st.nextToken();
							if (TcpipValidation.IsValidFQTcpipName(nsdServerName))
							{
								serverList.addAPair(nsdServerName, nsdIpAddress);
							}
						}
						nameServPanel.setServerList(serverList);
					} 
					catch (UnknownHostException e)
					{
						nameServPanel.setServerList(serverList);
					}
				}
				else  // A Specific name server was selected
				{
					serverList = new NameAndIpAddressList();
					InetAddress[] nsdServerList = null;

					try
					{
						// The passed name is reduced to its address first, so the names listed
						// come from a reverse lookup rather than from the text the user passed.
						nsdServerList =
							InetAddress.getAllByName(
								InetAddress.getByName(passedNameServerName).getHostAddress());
						StringTokenizer st = null;
						String nsdServerName;
						String nsdIpAddress;
						for (int i = 0; i < nsdServerList.length; i++)
						{
							st = new StringTokenizer(nsdServerList[i].getHostName() + URL_DELIMITER + nsdServerList[i].getHostAddress(), URL_DELIMITER);
							nsdServerName = st.nextToken();
							nsdIpAddress = st.nextToken();

							if (TcpipValidation.IsValidFQTcpipName(nsdServerName))
								serverList.addAPair(nsdServerName, nsdIpAddress);
						}
						nameServPanel.setServerList(serverList);
					} catch (UnknownHostException e) {
						nameServPanel.setServerList(serverList);
					}
				}
			}
		}
		else
		{
			nameServPanel.setServerList(NameServ.getFQNames());
		}
		
		nameServPanel.setRootServerList(NameServ.getRootServers());
		nameServPanel.setNumLogFiles(NameServ.getLogFileNum());
		nameServPanel.setLogFileSize(NameServ.getSizeOfLogFile());

		nameServPanel.setLogDebugMessagesState(NameServ.getDebugLevel());
		nameServPanel.setSlaveServerState(NameServ.getSlaveNameServer());
		nameServPanel.setForwardServerList(NameServ.getForwardIp());

		// The frame shows the full namedb directory, and the boot file is shown relative to it;
		// SaveAndExit prefixes it again with appendETCtoFileName.
		nameServPanel.setEtcPath(ETCplusNamedb);
		nameServPanel.setCacheFileName(NameServ.getCacheFileName());
		nameServPanel.setBootFileName(stripETCfromFileName(NameServ.getBootFileName()));
		nameServPanel.setLogFileName(NameServ.getNameOfLogFile());
		nameServPanel.getMinSize();

		nameServPanel.setVisible(true);
		nameServPanel.setEnabled(true);
		nameServPanel.setEnabledButtons(true);
		nameServPanel.requestFocus();
		nameServPanel.selectFirstTab();
    }

	public void SaveAndExit()
	{
		// The frame stays disabled during the server exchange and is hidden afterwards.
		nameServPanel.setEnabled(false);
		nameServPanel.setEnabledButtons(false);	
		
	/* Send the newly created or selected Name Server Object to NSD */
	
		/*write new data to NSO */

		NameServ.setFQNames(nameServPanel.getServerList());
		NameServ.setRootNames(nameServPanel.getRootServerList());
		NameServ.setLogFileNum(nameServPanel.getNumLogFiles());
		NameServ.setSizeOfLogFile(nameServPanel.getLogFileSize());
		NameServ.setNameOfLogFile(nameServPanel.getLogFileName());

		NameServ.setDebugLevel(nameServPanel.getLogDebugMessagesState());
		NameServ.setSlaveNameServer(nameServPanel.getSlaveServerState());
		NameServ.setForwardIp(nameServPanel.getForwardServerList());

		NameServ.setBootFileName(appendETCtoFileName(nameServPanel.getBootFileName()));
		NameServ.setCacheFileName(nameServPanel.getCacheFileName());
		
		//write out the changes done to the name server object
	
		if(NewNameServer)
		{
			// A new entry is sent as ADD.
			MyParent.dataOut.sendToServer(NameServ.toString("ADD"));
			MyParent.dataOut.receiveFromServer();
		}
		else if(!OriginalhashedName.equals(NameServ.firstName()))
		{
			//name has changed we need to delete old one and add new one
			MyParent.dataOut.sendToServer( "NSO=DEL,name="+OriginalhashedName+"," + "ENSO" + ",");
			MyParent.dataOut.receiveFromServer();
			MyParent.dataOut.sendToServer(NameServ.toString("ADD"));
			MyParent.dataOut.receiveFromServer();
		}
		else
		{
			// Same name, so the entry is modified in place.
			MyParent.dataOut.sendToServer(NameServ.toString("MOD")); 
 			MyParent.dataOut.receiveFromServer();
		}
		
		nameServPanel.setVisible(false);
		// The parent gets the possibly new first name so it can refresh its display.
		MyParent.changed(this,NameServ.firstName());
		MyParent.requestFocus();
	}
	
	public void CancelAndExit()
	{
		nameServPanel.setEnabled(false);
		nameServPanel.setEnabledButtons(false);
		
		// With no names in the object, nothing is configured; a message box appears and the parent
		// is told so instead of being sent a change.
		if(NameServ.getFQNames() == null)
		{
			okBox = new msgBox(MyParent.clientResources, MyParent.clientResources.getString("NSM_MSG_TITLE"),
					   MyParent.clientResources.getString("NSM_MSG_STRING"), 1, true,
					   MyParent.getFrame(), MyParent);
			MyParent.nothingConfigured();
		}
		else
		 MyParent.changed(this);
		
		nameServPanel.setVisible(false);
		MyParent.requestFocus();
	}

	public void requestImport()
	{
		nameServPanel.setEnabled(false);
			
		// The frame stays disabled until doImport or cancelImport enables it again.
		pfi = new PromptForImport(this,MyParent.clientResources.getString("NSM_CACHE_FILE_IMPORT_TEXT"));
		pfi.getMinSize();
		pfi.setVisible(true);
		pfi.requestFocus();
	}
	
	public void doImport(String file)
	{
		// create a request list object and pass it cache file name
		// receive list of items back
		// repeat addition of ip addresses.

		RequestList req = new RequestList(RequestList.rl_importedFromCacheFile,file);

		String returnedList[] = null;

		// A null result means no cache data was found. The prompt then stays open so the user can
		// try another file or cancel, and the frame is enabled again either way.
		returnedList = req.getReturnedList(MyParent.clientResources, MyParent.dataOut);

		if (returnedList != null)
		{
			nameServPanel.setRootServerList(makeListFromArray(returnedList));
			pfi.dispose();
		}
		else
			okBox = new msgBox(MyParent.clientResources, MyParent.clientResources.getString("NS_FRAME_NAME"),
						   MyParent.clientResources.getString("NSM_NO_CACHE_DATA_FOUND_TEXT"), 1,
						   true, MyParent.getFrame(), MyParent);
		nameServPanel.setEnabled(true);
	}	

	public void cancelImport()
	{
		nameServPanel.setEnabled(true);
		pfi.dispose();
	}
	
	private String getETCsetting()
	{
		//Retreives ETC setting from NSD through a question
		//NSD sends back valid file path

		Question ETCcheck = new Question(Question.q_ETCvariable);
		// Callers treat a null reply as a server-side error and leave ETCplusNamedb unset.
		return (ETCcheck.getStringFromString(MyParent.dataOut));
	}
	
	/**
	 * The prefix match ignores case. With "/etc/namedb", the name "/ETC/namedb/named.boot" becomes
	 * "/named.boot" and then "named.boot". A name exactly equal to the prefix is left whole.
	 */
	private String stripETCfromFileName(String fileName)
	{
		String temp = fileName.toLowerCase();
		String temp2 = new String(fileName);

		if(ETCplusNamedb != null && temp.startsWith(ETCplusNamedb.toLowerCase()))
		{
			int slen = ETCplusNamedb.length();

			if(slen < fileName.length())
				temp2 = fileName.substring(slen);
		}
		if(temp2.startsWith(MainFrame.theFileSeparator))
		{
			return temp2.substring(1);
		}
		else
		 return temp2;
	}
	
	/**
	 * Inverse of stripETCfromFileName: "named.boot" and "/named.boot" both become
	 * "/etc/namedb/named.boot" when ETCplusNamedb is "/etc/namedb".
	 */
	private String appendETCtoFileName(String fileName)
	{
		if(fileName.startsWith(MainFrame.theFileSeparator))
			return new String(ETCplusNamedb + fileName);
		else
			return new String(ETCplusNamedb+MainFrame.theFileSeparator+fileName);
	}	
	
	private NameAndIpAddressList makeListFromArray(String list[])
	{
		if (list == null)
			return null;

		int index = 0;
		NameAndIpAddressList result = new NameAndIpAddressList();
		for (int i = 0; i<list.length; i++)
		{
			index = list[i].indexOf(";");
			result.addAPair(list[i].substring(0,index),list[i].substring((index+1)));
		}
		return result;
	}
}
