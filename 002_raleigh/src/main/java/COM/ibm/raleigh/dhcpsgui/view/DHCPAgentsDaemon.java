package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.io.DHCPCommandServer;
import COM.ibm.raleigh.dhcpsgui.io.DHCPNcodNetworkHandler;
import COM.ibm.raleigh.dhcpsgui.io.DHCPParameterSet;
import COM.ibm.raleigh.dhcpsgui.io.DHCPRemoteFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPServer;

import com.ibm.eNetwork.onDemand.common.nativecode.NTRegistry;
import com.ibm.eNetwork.onDemand.common.nativecode.RegistryValue;
import com.ibm.eNetwork.onDemand.config.agents.BaseDaemon;
import com.ibm.eNetwork.onDemand.config.agents.Daemon;
import com.ibm.eNetwork.onDemand.config.agents.Host;
import com.ibm.eNetwork.onDemand.config.agents.NTBaseDaemon;
import com.ibm.eNetwork.onDemand.config.agents.NTRegistryUser;
import com.ibm.eNetwork.onDemand.config.agents.ParameterSet;

import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Agents daemon for the DHCP server configuration.
 *
 */
public class DHCPAgentsDaemon extends NTBaseDaemon implements NTRegistryUser
{
	public static final String      cStmt1 = "Licensed Materials - Property of Acme \n " +
                                                      "Acme TCP/IP for OS/2 \n " +
                                                      "(c) Copyright Acme Corp 1997. " +
                                                      "All rights reserved.\n";
	public static final String	cStmt2 = "US Government Users Restricted Rights - " + 
														"Use, Duplication or\n disclosure restricted by " +
														"GSA ADP Schedule Contract with Acme Corp.";       

	public static String DAEMON_ID = "DHCP";

	public static final int DHCPNetworkRequest     = 400;
	public static final int AppletcationSaveOid          = 401;
	public static final int getParameterSetWithFilenameOid = 402;
	public static final int SaveOid = 403;

	DHCPServer theMgr; 
	Daemon dadminDaemon;
	/**        
	* Creates the daemon and its DHCP server manager, using the ETC
	* directory from the system registry.
	*/       
	public DHCPAgentsDaemon()
	{
		super("DHCPSD");                                
		
		// Load the resource bundle for the default locale.
		ResourceBundle bundle = ResourceBundle.getBundle("COM.ibm.raleigh.ddnssgui.common.DDNSserverResources", Locale.getDefault());
		
		//Now get the System Registry Information.
		NTRegistry theReg = new NTRegistry();
		RegistryValue regValue = new RegistryValue();
		
		regValue.Key = "SOFTWARE\\IBM\\eNetwork On-Demand Server\\CurrentVersion";
		regValue.Name = "ETC";
		regValue.Type = 4;
		regValue.Value = null;
		
		RegistryValue outValue = theReg.getOneValue(regValue);
		if (outValue != null && outValue.Value != null)
			theMgr = new DHCPServer((String)outValue.Value);
		else
			theMgr = new DHCPServer("NO_ETC_VALUE");
	}       

	/**        
	* Returns the simple, human readable name for this daemon.        
	* @return the name of this daemon as a string 
	*/       
	public String getLabel()
	{
		return("DHCP");
	}       

	/**        
	* Sets the host that owns this daemon.
	* @param host The Host configuration that owns this daemon        
	*/       
	public void setHost(Host host)
	{
		super.setHost(host);
	}       

	/**
	* Writes the parameter set and its option files
	* to the configuration files on the host.
	*/       
	public void setParameterSet(ParameterSet ps)
	{
		writeFile("dhcpsd.cfg", (DHCPParameterSet) ps);
		writeFile("dhcpext.cfg", (DHCPParameterSet)((DHCPParameterSet) ps).getOptionFile());
		writeFile("pxeext.cfg", (DHCPParameterSet)((DHCPParameterSet) ps).getPXEOptionFile());
	}       

	/**
	* This returns the parameter set, with the option files setParameterSet writes.
	* The set is kept as the current one, which the GUI edits and AppletcationSave writes.
	*/       
	public ParameterSet getParameterSet()
	{
		DHCPParameterSet ps = readFile("dhcpsd.cfg");
		ps.setOptionFile(readFile("dhcpext.cfg"));
		ps.setPXEOptionFile(readFile("pxeext.cfg"));
		CurrentParameterSet = ps;
		return ps;
	}       

   /**        
	* Returns the name of the HTML help page associated with this daemon.        
	* @return name of help page as string
	*/       
	public String getHtmlFile()
	{
		return "dhcpscp.htm";
    
	}       
    /**        
	* Returns the help topic for this daemon within the online help system.        
	* @return Properties containing the help topic as string in key "Contents"
	*/       
	public Properties getHelpProperties()
	{
		Properties ht = new Properties();
		ht.put("Contents", "dhsc3frm.htm");
		return(ht);      
	}       
	/**
	* Allows the daemon to provide special processing for
	* the save command. Perform the actual save here.
	*/       
	public void AppletcationSave(String fileName)
	{
		DHCPParameterSet theSet = (DHCPParameterSet) CurrentParameterSet;
		DHCPNcodNetworkHandler theHandler = new DHCPNcodNetworkHandler(this.getHost().getName(), this);
		DHCPRemoteFile theFile = new DHCPRemoteFile(theHandler);
		Object line = "";
		theFile.create(fileName, "Write");
		theFile.open(fileName, "Write");
		line = theSet.readLine();
		while (line instanceof String)
		{
			theFile.writeLine((String) line);
			line = theSet.readLine();
		}       
		theFile.close();
		writeFile("dhcpext.cfg", (DHCPParameterSet)theSet.getOptionFile());
		writeFile("pxeext.cfg", (DHCPParameterSet)theSet.getPXEOptionFile());
	}
	/**
	* Return the parameter set for a file specified in the parameter list.
	*/
	public ParameterSet getParameterSet (String fileName)
	{
		Object line = null;
		DHCPParameterSet ps;
		DHCPNcodNetworkHandler theHandler = new DHCPNcodNetworkHandler(this.getHost().getName(), this);
		DHCPRemoteFile theFile = new DHCPRemoteFile(theHandler);
		
		String tmp = fileName;
	

		String theFileName = new String(tmp);
		if (theFile.exists(theFileName))
		{
		  if (theFile.open(theFileName,"Read"))
		  {
			ps = new DHCPParameterSet();
			line = theFile.readLine();
			while (line instanceof String)
			{
			  ps.addALine((String) line);
			  line = theFile.readLine();
			}
			theFile.close();
			return ps;
		  }
		}
		ps = new DHCPParameterSet();
		return ps;
	}

	/**        
	* Replaces the current parameter set with an empty one.
	*/       
	private void createBlankParameterSet()
	{
		this.CurrentParameterSet = new DHCPParameterSet();
	}       
   /**
	* Reads the given file from the host's default directory into a
	* parameter set; returns an empty set if it can't be read.
	**/
	private DHCPParameterSet readFile(String fileName)
	{
		Object line = null;
		DHCPParameterSet ps;
		DHCPNcodNetworkHandler theHandler = new DHCPNcodNetworkHandler(this.getHost().getName(), this);
		DHCPRemoteFile theFile = new DHCPRemoteFile(theHandler);
		
		String tmp = theHandler.getDefaultDirectory();
		String fSep = theHandler.getFileSeparator();
		tmp += fSep + fileName;

		String theFileName = new String(tmp);
		if (theFile.exists(theFileName))
		{
		  if (theFile.open(theFileName,"Read"))
		  {
			ps = new DHCPParameterSet();
			line = theFile.readLine();
			while (line instanceof String)
			{
			  ps.addALine((String) line);
			  line = theFile.readLine();
			}
			theFile.close();
			return ps;
		  }
		}
		ps = new DHCPParameterSet();
		return ps;
	}       

	/**        
	* Writes the parameter set to the given file in the host's default directory.
	*/       
	private void writeFile(String fileName, DHCPParameterSet ps)
	{
		Object line = "";
		DHCPNcodNetworkHandler theHandler = new DHCPNcodNetworkHandler(this.getHost().getName(), this);
		DHCPRemoteFile theFile = new DHCPRemoteFile(theHandler);
		String tmp = theHandler.getDefaultDirectory();
		String fSep = theHandler.getFileSeparator();
		tmp += fSep + fileName; 
	
		String theFileName = new String(tmp);
		
		theFile.create(theFileName, "Write");
		theFile.open(theFileName, "Write");
		line = ps.readLine();
	 
		while (line instanceof String)       
		{
			theFile.writeLine((String)line);
			line = ps.readLine();
		}
		theFile.close();
	}

   /**
	* The configuration of this daemon is not validatable.
	**/
	public boolean isValidatable()
	{
		return false;
	}

	/**        
	* Sends a restart command for the DHCP daemon to the server.
	*/       
	public void restartDaemon()
	{
		DHCPNcodNetworkHandler theHandler = new DHCPNcodNetworkHandler(this.getHost().getName(), this);
		String line = "";
		
		line = new DHCPCommandServer(DHCPCommandServer.RESTART_SERVER).toString(); 
		theHandler.sendToServer(line);
		return;
	}       
	
	/**
	* Dispatches the DHCP specific operations; all others are
	* handled by the base class.
	*/
	public Object performOperation( int index, Object args )
	{       
		if (index == DHCPNetworkRequest) //receive from network
		{
		  return theMgr.recFromNetwork((String) args);
		}
		else if (index == AppletcationSaveOid)
		{
		  AppletcationSave ((String) args);
		  return null;
		}
		else if (index == getParameterSetWithFilenameOid)
		{
		// The named file's lines go into the current set, the one the GUI writes its edits
		// (and its option files) into, so that AppletcationSave writes them.
		((DHCPParameterSet) CurrentParameterSet).linesFromTheFile = ((DHCPParameterSet) getParameterSet((String)args)).linesFromTheFile;
		return CurrentParameterSet;
		}
		else if (index == SaveOid)
		{
		  // Nothing to do for save
		  return null;
		}
		else
		{
		  return super.performOperation( index, args );
		}
	}
}
