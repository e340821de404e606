/*
 * Holds one set of resolver settings: a local domain, a list of search domains and a list of name
 * servers. It moves them between the resolv2 configuration file, read and written through the OOC
 * classes, and a comma-separated tagged record. With loadFromFile true, the second constructor
 * calls loadFromOOCS, which opens the file, writes a backup and copies keyword values into the
 * lists. saveToOOCS turns the lists back into keywords, writes the file and a DOS copy, then
 * closes. toString and fromString carry the same state as a Bre...Ere record. saveToOOCS reuses
 * the configuration and kwLocalDomain set by loadFromOOCS, so a save needs a prior successful
 * load.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCMessageQueue;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCProductInfo;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;
import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;

import java.io.File;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Vector;

public class ResolvData extends 
					COM.ibm.raleigh.tcp.tcpcfg2.common.NotebookData implements OOCConstants
{
	private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

	/**
	 * toString starts the record with BRE_tag and ends it with ERE_tag.
	 */
	public final static String BRE_tag = new String("Bre");
	public final static String ERE_tag = new String("Ere");
	public final static String DATA_ID = new String("RESOLVDATA");
	public final static String SAVE_ID = new String("SAVE_RESOLV_DATA");
	public final static String LOAD_ID = new String("LOAD_RESOLV_DATA");

	// tags used when serializing to and from a string
	private final static String myLocalDomain_tag = new String("RLD");
	/**
	 * toString writes this tag's value as 1 or 0; fromString treats any nonzero number as updated.
	 */
	private final static String myUpdatedState_tag = new String("updated_yn");
	/**
	 * toString writes one RNSL entry per name server, right after the RNSLCnt entry; fromString
	 * finds the values by their position after the count, not by this tag.
	 */
	private final static String myNameServerList_tag = new String("RNSL");
	private final static String myNameServerListCnt_tag = new String("RNSLCnt");
	private final static String mySearchDomainList_tag = new String("RLDL");
	private final static String mySearchDomainListCnt_tag = new String("RLDLCnt");
	
	/**
	 * Set only in loadFromOOCS; they remain null for objects built without loading.
	 */
	private OOCProductInfo myProductInfo;
    private OOCConfiguration myConfiguration; 
    private OOCMessageQueue myMessageQueue; 

	/**
	 * Scratch holders for the value being handled in the load and save loops; they carry no state
	 * between calls.
	 */
	private String mySearchDomain;
	private String mySearchDomain1;
	private String mySearchDomain2;
	private String mySearchDomain3;
	private String mynameServer;
	private String mynameServer1;
	private String mynameServer2;
	private String mynameServer3;

    /**
     * Filled by loadFromOOCS and reused by saveToOOCS; kwLocalDomain in particular is not fetched
     * again before setValue.
     */
    OOCKeyword kwLocalDomain;
    OOCKeyword kwSearchDomain;
    OOCKeyword kwDomain;
    OOCKeyword kwnameServers;
    OOCKeyword kwnameServer;

	private NativeData myNativeData;
	private String myEtcPath;

	/**
	 * All four paths are built from the etc path inside loadFromOOCS.
	 */
	private String datFile;
	private String logFile;
	private String bakFile;
	private String configFile;

	/**
	 * Parsing rule name given to setParsingInfo and to every write of the configuration.
	 */
	private final static String parseRules = "RESOLV2_RULES";
	private String dosFile;
	private String mydosEtcPath;
	
    private String myLocalDomain;
    private Vector myNameServerList;
	private Vector mySearchDomainList;
	/**
	 * Kept equal to the list sizes by the add and delete methods; toString writes size() rather
	 * than these fields.
	 */
	private int myNameServerListCnt;
	private int mySearchDomainListCnt;

	/**
	 * noProductInfo makes saveToOOCS and closeOOCS return at once; already_closed makes closeOOCS
	 * run only once.
	 */
	private boolean noExistingData = false;
    private boolean noProductInfo = false;
    private boolean already_closed = false;

    ErrorListController myErrorListController;

	private ResourceBundle myBundle;
    private boolean myTrace = false;


    // constructors
    public ResolvData()
    {
    	// Builds an empty object with no file access and no error controller.
    	super();
		myTrace = Utility.isTraceOn();
		if (myTrace)
			System.out.println("in ResolvData() constructor");
		loadInit();
		myBundle = ServerMsg.getBundle();
    }

    // constructor to use when needing to load from OOC settings
    //   when false creating an empty object with nothing set
    public ResolvData(boolean loadFromFile, ErrorListController myErrorListController)
    {
		super();
		myTrace = Utility.isTraceOn();
		if (myTrace)
			System.out.println("in ResolvData() constructor2");
		// loadInit clears myErrorListController, so the controller must be assigned after it, and
		// before loadFromOOCS, which may report a warning through it.
		loadInit();
		myBundle = ServerMsg.getBundle();
		this.myErrorListController = myErrorListController;
		if (loadFromFile)
			loadFromOOCS();
    }

    // constructor that hydrates from a BRE = ERE
    public ResolvData(ParsedVector newRec)
    {
		// Sets only the fields whose tags appear in the record; loadInit is not called, and no
		// bundle or error controller is assigned.
		super();
		myTrace = Utility.isTraceOn();
		if (myTrace)
			System.out.println("@@@@@@@@@ CONSRUCTING ResolvData from a ParsedVector");
		fromString(newRec);
	}

	// ----- perform actual data updates that modify this object ------

	public void addSearchDomain(String add)
	{
		mySearchDomainList.addElement(add);
		// The count is read back from the Vector after each change, so it always matches the list
		// size.
		mySearchDomainListCnt = getSearchDomainListSize();
	}
	public void addNameServer(String add)
	{
		myNameServerList.addElement(add);
		myNameServerListCnt = getNameServerListSize();
	}

	public void deleteSearchDomainList()
	{
		mySearchDomainList.removeAllElements();
		mySearchDomainListCnt = getSearchDomainListSize();
	}
	public void deleteNameServerList()
	{
		myNameServerList.removeAllElements();
		myNameServerListCnt = getNameServerListSize();
	}

	// -----  read only methods that do not modify this object ------

	public String getLocalDomain()
	{
		return myLocalDomain;
	}

	public String getSearchDomain(int i)
	{
		// elementAt throws ArrayIndexOutOfBoundsException when i is outside 0 to size minus one.
		return (String)mySearchDomainList.elementAt(i);
	}

	public int getSearchDomainListSize()
	{
		return mySearchDomainList.size();
	}
	public String getNameServer(int i)
	{
		return (String)myNameServerList.elementAt(i);
	}

	public int getNameServerListSize()
	{
		return myNameServerList.size();
	}

	// resets the local domain and the empty name server and search domain lists
	private void loadInit()
	{
		if (myTrace)
			System.out.println("in loadInit() of ResolvData");
		// Starts from an empty domain and empty lists, so a load that finds no keywords leaves
		// zero entries.
		myLocalDomain= new String("");
		myNameServerList = new Vector();
		mySearchDomainList = new Vector();
		myNameServerListCnt = 0;
		mySearchDomainListCnt = 0;
		myErrorListController = null;
	}

	public void setLocalDomain(String aValue)
	{
		myLocalDomain=aValue;
	}

	private void loadFromOOCS()
	{
		if (myTrace)
			System.out.println("***** in loadFromOOCS() of ResolvData");
		myEtcPath = NativeData.getEtcPath();
		// Takes the first two characters of the etc path, such as a drive "D:", so "D:\X\ETC\"
		// gives "D:\TCPIP\DOS\ETC\".
		mydosEtcPath = new StringBuffer(myEtcPath.substring(0,2)).append("\\TCPIP\\DOS\\ETC\\").toString();
		// The etc path is used as a prefix with no separator added, so it must already end in one;
		// "C:\E\" gives "C:\E\dat\toxreslv.dat" when File.separator is a backslash.
		datFile = new StringBuffer(myEtcPath).append("dat").append(File.separator).append("toxreslv.dat").toString();
		logFile = new StringBuffer(myEtcPath).append("tcpcfg2.log").toString(); 
		configFile = new StringBuffer(myEtcPath).append("resolv2").toString(); 
		bakFile = new StringBuffer(myEtcPath).append("resolv2.nbk").toString(); 
		dosFile = new StringBuffer(mydosEtcPath).append("resolv").toString();
       
        myProductInfo = new OOCProductInfo(); 
		if (myTrace)
			System.out.println("(ResolvData.loadFromOOCS) myProductInfo datFile = " + datFile);

        // dat file that registers this product with the ToX 
        if (myProductInfo.create(datFile) == 0) 
        { 
			if (myTrace)
				System.out.println("(ResolvData.loadFromOOCS) myProductInfo.create successful");
            myProductInfo.setFileOpenMode(3);
            myProductInfo.setFileShareMode(0);
            myProductInfo.setProcessingOptions(1, 1, 1);
            myProductInfo.setParsingInfo(parseRules);

            // create the mySetupConfiguration object containing the TCP Config file
            myConfiguration = new OOCConfiguration(); // to hold the config file contents

			if (myTrace)
				System.out.println("(ResolvData.loadFromOOCS) mySetupConfiguration configFile = " + configFile);
            // A return code of 2 is treated as "no file yet", and the object is reopened with an
            // empty name to get an empty configuration.
            if (myConfiguration.open(myProductInfo, configFile) == 2) 
            { 
				myConfiguration.open(myProductInfo, ""); // create empty data object
				if (myTrace)
					System.out.println("(ResolvData.loadFromOOCS) myConfiguration.create successful...no preexisting file");
				noExistingData = true;
            } 
			if (myTrace)
				System.out.println("(ResolvData.loadFromOOCS) myConfiguration.create successful");
            // The backup is written right after opening and before any change, so the .nbk file
            // holds the settings as they were loaded.
            myConfiguration.write(bakFile, 1,1,1,0,parseRules);

            // Messages queued during open and backup are written to tcpcfg2.log at this point.
            myMessageQueue = myConfiguration.getMsgQ(); 
            myMessageQueue.replaceLogFile(0); 
            myMessageQueue.setLogFileName(logFile); 
            myMessageQueue.setLogOption(1); 
            myMessageQueue.logQueue(); // log the messages queued so far
            // Product info is closed here, but the configuration stays open until closeOOCS.
            myProductInfo.close();
     
 			// When no domain keyword exists, an empty DOMAIN keyword is created, so kwLocalDomain
 			// is never null after a successful load.
 			kwLocalDomain = myConfiguration.get("domain", "");
 			if (kwLocalDomain != null)
 			{
	            myLocalDomain = new String(kwLocalDomain.getValue());	
			}
			else
            	kwLocalDomain = myConfiguration.createKeyword(1, "DOMAIN", "", null);
			if (myTrace)
				System.out.println("(ResolvData.loadFromOOCS) myLocalDomain = " + myLocalDomain);
            // Only non-empty sub-values are added, in order; domain1 "a", domain2 "" and domain3
            // "b" give the list [a, b] with a count of 2.
            kwSearchDomain = myConfiguration.get("lan_search_domains", "");
            if (kwSearchDomain!= null)
            {
            	mySearchDomain1 = 
					kwSearchDomain.getValueOf("domain1");
            	mySearchDomain2 = 
					kwSearchDomain.getValueOf("domain2");
            	mySearchDomain3 = 
					kwSearchDomain.getValueOf("domain3");
            	if (! mySearchDomain1.equals(""))
				{
					addSearchDomain(mySearchDomain1);
					if (myTrace)
						System.out.println("(ResolvData.loadFromOOCS) Search Domain1 = " + mySearchDomain1);
            	}
            	if (! mySearchDomain2.equals(""))
				{
					addSearchDomain(mySearchDomain2);
					if (myTrace)
						System.out.println("(ResolvData.loadFromOOCS) Search Domain2 = " + mySearchDomain2);
            	}
            	if (! mySearchDomain3.equals(""))
				{
					addSearchDomain(mySearchDomain3);
					if (myTrace)
						System.out.println("(ResolvData.loadFromOOCS) Search Domain3 = " + mySearchDomain3);
            	}
			}
			if (myTrace)
				System.out.println("The number of search domains is: " + mySearchDomainListCnt);
			// Name servers follow the same rule as search domains: nameserver1 to nameserver3,
			// with empty values skipped.
			kwnameServers = myConfiguration.get("nameservers", "");
            if (kwnameServers != null)
            {
            	mynameServer1 = 
					kwnameServers.getValueOf("nameserver1");
            	mynameServer2 = 
					kwnameServers.getValueOf("nameserver2");
            	mynameServer3 = 
					kwnameServers.getValueOf("nameserver3");
            	if (! mynameServer1.equals(""))
				{
					addNameServer(mynameServer1);
					if (myTrace)
						System.out.println("(ResolvData.loadFromOOCS) mynameServer1 = " + mynameServer1);
            	}
            	if (! mynameServer2.equals(""))
				{
					addNameServer(mynameServer2);
					if (myTrace)
						System.out.println("(ResolvData.loadFromOOCS) mynameServer2 = " + mynameServer2);
            	}
            	if (! mynameServer3.equals(""))
				{
					addNameServer(mynameServer3);
					if (myTrace)
						System.out.println("(ResolvData.loadFromOOCS) mynameServer3 = " + mynameServer3);
            	}
			}
			if (myTrace)
				System.out.println("(ResolvData.loadFromOOCS) The number of nameservers is: " + myNameServerListCnt);
        }
        else
		{
			// Setting this flag blocks saveToOOCS and closeOOCS. The warning needs a non-null
			// myErrorListController, which only the second constructor sets.
			noProductInfo = true;
			if (myTrace)
				System.out.println("(ResolvData.loadFromOOCS) ERROR: myProductInfo.create failed");
        	Object[] lFormat = {datFile,"resolv2"} ;
			TcpError error = new TcpError(MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_FOUND"), lFormat), TcpError.WARNING_ERROR);
			myErrorListController.addError(error);
			// No configuration message queue exists on this path, so the static queue is logged.
			OOCMessageQueue msgQ = OOCMessageQueue.getStaticMsgQ(); 
            msgQ.replaceLogFile(0); 
            msgQ.setLogFileName(logFile); 
            msgQ.setLogOption(2); 
            msgQ.logQueue(); // log message queue contents 
			if (myTrace)
				System.out.println("(SetupData.loadFromOOCS) Messages were logged to filename " + logFile);
        }	
	
	}

	public void saveToOOCS()
	{
		if (myTrace)
			System.out.println("***** in saveToOOCS() of ResolvData");
		// Without product info there is no configuration to write, so the in-memory values are
		// left as they are.
		if (noProductInfo) return;
		int i = 0;
		
		// An empty local domain removes the DOMAIN keyword instead of writing an empty value.
		if (NotebookData.hasValue(myLocalDomain))
		{
			kwLocalDomain.setValue(myLocalDomain);
		}
		else
			myConfiguration.deleteKeyword("DOMAIN", "");
		if (myTrace)
			System.out.println("(ResolvData.saveToOOCS) myLocalDomain = " + myLocalDomain);
		// All three sub-keys are deleted before being rebuilt from the list, so an entry removed
		// in memory does not stay in the file.
		kwSearchDomain = myConfiguration.get("lan_search_domains", "");
		if (kwSearchDomain!= null)
		{
            kwSearchDomain.deleteKeyword("domain1", "");
			kwSearchDomain.deleteKeyword("domain2", "");
            kwSearchDomain.deleteKeyword("domain3", "");
		}
		int totalSearchDoms = getSearchDomainListSize();
		if (myTrace)
			System.out.println("(ResolvData.saveToOOCS) totalSearchDoms = " + totalSearchDoms); 
		if (totalSearchDoms > 0)
		{
			if (kwSearchDomain == null)
            	kwSearchDomain = myConfiguration.createKeyword(0, "lan_search_domains", "", null);
            // Only list positions 0 to 2 map to domain1 to domain3; a fourth or later entry hits
            // the default branch and is not written.
            for (i = 0; i < totalSearchDoms; i++)
			{
				mySearchDomain = getSearchDomain(i);
				switch (i)
				{
					case 0 : 
						kwDomain = kwSearchDomain.createKeyword(1, "domain1", "", null);
						kwDomain.setValue(mySearchDomain);
						if (myTrace)
							System.out.println("(ResolvData.saveToOOCS) myDomain1 = " + mySearchDomain);
						break;
					case 1 : 
						kwDomain = kwSearchDomain.createKeyword(1, "domain2", "", null);
						kwDomain.setValue(mySearchDomain);
						if (myTrace)
							System.out.println("(ResolvData.saveToOOCS) myDomain2 = " + mySearchDomain);
						break;
					case 2 : 
						kwDomain = kwSearchDomain.createKeyword(1, "domain3", "", null);
						kwDomain.setValue(mySearchDomain);
						if (myTrace)
							System.out.println("(ResolvData.saveToOOCS) myDomain3 = " + mySearchDomain);
						break;
					default : break;
				}
			}
		}
		// Name servers use the same delete-then-recreate order, so the file ends up matching the
		// list.
		kwnameServers = myConfiguration.get("nameservers", "");
		if (kwnameServers != null)
		{
			kwnameServers.deleteKeyword("nameserver1", "");
			kwnameServers.deleteKeyword("nameserver2", "");
			kwnameServers.deleteKeyword("nameserver3", "");
		}
		int totalNameservers = getNameServerListSize();
		if (myTrace)
			System.out.println("(ResolvData.saveToOOCS) totalNameservers = " + totalNameservers);
        if (totalNameservers > 0)
		{
			if (kwnameServers == null)
				kwnameServers = 
					myConfiguration.createKeyword(0, "nameservers", "", null);
            // Only the first three servers are written, as nameserver1 to nameserver3; the loop
            // passes over the rest.
            for (i = 0; i < totalNameservers; i++)
			{
				if (myTrace)
					System.out.println("(ResolvData.saveToOOCS) loop = " + i);
				mynameServer = getNameServer(i);
				if (i == 0)
				{
				kwnameServer = kwnameServers.createKeyword(1, "nameserver1", "", null);
				kwnameServer.setValue(mynameServer);
				if (myTrace)
					System.out.println("(ResolvData.saveToOOCS) nameServer1 = " + mynameServer);
				}
				if (i == 1)
				{
				kwnameServer = kwnameServers.createKeyword(1, "nameserver2", "", null);
				kwnameServer.setValue(mynameServer);
				if (myTrace)
					System.out.println("(ResolvData.saveToOOCS) nameServer2 = " + mynameServer);
				}
				if (i == 2)
				{
				kwnameServer = kwnameServers.createKeyword(1, "nameserver3", "", null);
				kwnameServer.setValue(mynameServer);
				if (myTrace)
					System.out.println("(ResolvData.saveToOOCS) mynameServer3 = " + mynameServer);
				}
			}
		}

        // if can't write out actual config file, error
        if (myConfiguration.write(configFile, 1,1,1,0,parseRules) == 1)
        {
            if (myTrace)
				System.out.println("(ResolvData.saveToOOCS) Successful write to resolv2");
        }
        else 
        {
			if (myTrace)
				System.out.println("(ResolvData.saveToOOCS) Unsuccessful write to resolv2");
			Object[] lFormat = {"resolv2"} ;
			TcpError error = new TcpError(MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_WRITTEN"), lFormat), TcpError.WARNING_ERROR);
			myErrorListController.addError(error);
            myMessageQueue.logQueue();	
        }
        
		// The DOS copy is written whatever the result above, and its return code is ignored.
		myConfiguration.write(dosFile, 1,1,1,0,parseRules);

		// Every save ends by closing the configuration, so one loaded object supports one save.
		closeOOCS();
	}

	public void closeOOCS()
	{
		// Repeat calls and objects without product info return without touching the configuration.
		if (already_closed || noProductInfo) return; // was previously closed. Done!
		already_closed = true;
		int rc = myConfiguration.close();
		if (myTrace)
			System.out.println("(ResolvData.closeOOCS) rc from myConfiguration.close = " + rc);
	}

    /**
     * Keys are scanned in order. Each count tag reads the count's values from the positions just
     * after it, via get(i+cnt); those value keys match no branch when the loop reaches them. For
     * example, keys RLD, updated_yn, RNSLCnt, RNSL, RNSL place the count at index 2, so elements 3
     * and 4 are read. A null value is skipped, so a list can end up shorter than its stored count.
     */
    public void fromString(ParsedVector newRec)
    {
		String[] keys = newRec.getKeys();
		String tempValue;
		
		for (int i=0; i<keys.length; i++)
		{
			if (keys[i].equals(myLocalDomain_tag))
			{
				tempValue = (String)newRec.getElement(myLocalDomain_tag).getValue();
				if (tempValue != null)
				{
					myLocalDomain = new String(tempValue);
				}
				else
					myLocalDomain = new String("");
			}
			else if (keys[i].equals(myUpdatedState_tag))
			{
				tempValue = (String)newRec.getElement(myUpdatedState_tag).getValue();
				if (tempValue != null)
				{
					// Integer.valueOf throws NumberFormatException when the value is not a decimal
					// number; the same holds for both count tags.
					if (Integer.valueOf(tempValue).intValue()==0)
						setUpdated(false);
					else
						setUpdated(true);
				}
			}
			else if (keys[i].equals(myNameServerListCnt_tag))
			{
				tempValue =
					(String)newRec.getElement(myNameServerListCnt_tag).getValue();
				if (tempValue != null)
				{
				myNameServerListCnt = Integer.valueOf(tempValue).intValue();
				if (myNameServerListCnt > 0)
				{
					// The list is replaced rather than appended to, so values from an earlier call
					// are dropped.
					myNameServerList = new Vector(myNameServerListCnt);
					for (int cnt=1; cnt<=myNameServerListCnt; cnt++)
					{
						tempValue = (String)newRec.get(i+cnt).getValue();
						if (tempValue != null)
						{
							myNameServerList.addElement(new String(tempValue));
						}
					}
				}
				else
					myNameServerList = new Vector();
				}
				else 
					myNameServerList = new Vector();
			}
			else if (keys[i].equals(mySearchDomainListCnt_tag))
			{
				tempValue = (String)newRec.getElement(mySearchDomainListCnt_tag).getValue();
				if (tempValue != null)
				{
					mySearchDomainListCnt = Integer.valueOf(tempValue).intValue();
					if (mySearchDomainListCnt > 0)
					{
						mySearchDomainList = new Vector(mySearchDomainListCnt);
						for (int cnt=1; cnt<=mySearchDomainListCnt; cnt++)
						{
							tempValue = (String)newRec.get(i+cnt).getValue();
							if (tempValue != null)
							{
								mySearchDomainList.addElement(new String(tempValue));
							}
						}
					}
					else
						mySearchDomainList = new Vector();
				}
				else 
					mySearchDomainList = new Vector();
			}
		}
		
    }

    public String toString()
    {
		Enumeration enumeration;
		String tempStr;
		
		StringBuffer returnValue = new StringBuffer(BRE_tag);
		returnValue.append(new StringBuffer(",")
		.append(myLocalDomain_tag).append("=")
		.append(myLocalDomain).toString());
		if (isUpdated())
			returnValue.append(new StringBuffer(",")
				.append(myUpdatedState_tag).append("=")
				.append(1).toString());
		else
			returnValue.append(new StringBuffer(",")
				.append(myUpdatedState_tag).append("=")
				.append(0).toString());
		// The count is written before its values, because fromString reads the values by their
		// offset from the count key.
		returnValue.append(new StringBuffer(",")
			.append(myNameServerListCnt_tag).append("=")
			.append(String.valueOf(myNameServerList.size())).toString());
		enumeration = myNameServerList.elements();
		while (enumeration.hasMoreElements() == true)
		{
			try
			{
				tempStr = (String)enumeration.nextElement();
				returnValue.append(new StringBuffer(",")
					.append(myNameServerList_tag).append("=")
					.append(tempStr).toString());

			}
			catch (NoSuchElementException nsee)
			{
				// hasMoreElements is checked before each read, so this catch only ends the loop
				// early.
				break;
			}
		}
		// Search domains follow the same layout as name servers: the RLDLCnt entry, then one RLDL
		// entry per domain.
		enumeration = mySearchDomainList.elements();
		returnValue.append(new StringBuffer(",")
				.append(mySearchDomainListCnt_tag).append("=")
				.append(String.valueOf(mySearchDomainList.size())).toString());
		while (enumeration.hasMoreElements() == true)
		{
			try
			{
				tempStr = (String)enumeration.nextElement();
				returnValue.append(new StringBuffer(",")
				.append(mySearchDomainList_tag).append("=")
				.append(tempStr).toString());

			}
			catch (NoSuchElementException nsee)
			{
				break;
			}
		}
		// ERE_tag closes the record after both lists.
		returnValue.append(new StringBuffer(",")
		.append(ERE_tag).toString());

		return returnValue.toString();
    }
}
