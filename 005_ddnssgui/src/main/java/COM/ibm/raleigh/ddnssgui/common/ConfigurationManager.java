/*
 * Holds the in-memory model of a DNS server's configuration (name servers, primary and secondary
 * domains, and every host, alias, reverse host and reserved name) in three hash tables, and moves
 * it to and from the boot, cache, domain, config and syslog files. Text requests from the network
 * enter through recFromNetwork, which hands the parsed request to the handler named by its first
 * key. Those handlers call back into the add, update, delete and lookup methods here. Changes to
 * dynamic records are sent to the running server by building nsupdate command lines and running
 * them as external processes, and the tables change only when such a process exits with code zero.
 * Many methods assume getFirstNameServer returns a name server, so one must be registered through
 * giveANameServer before they run. writeConfig can stop the server through nssig, write all files
 * and restart named, using a name-server lock to tell whether the server was running.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/* 
This class contains the primitives for loading and saving domains to the Domain Name server.
The nsupdate facility is used to load all Dynamic Domains. nsupdate is run through calls to
the runtime class.
*/
public class ConfigurationManager
{
	private static final String cStmt1 = "(c) Copyright Example Works 1997. All rights reserved.\n";
	// Directory in which DNS resides.
	public static final String DNS_DIRECTORY = "namedb";
	/**
	 * Port shared by the TraceServer started in the constructor and the TraceClient that sends it
	 * messages.
	 */
	public static final int    TRACE_PORT    = 7463;

	/**
	 * Results of doExistCheck and reverseDomExist; addReverseMapping takes one of them as
	 * doMakeStaticDomain to choose between creating a reverse domain, using an existing one, or
	 * giving up.
	 */
	public static final int REVERSE_DOM_EXISTS = 0;
	public static final int REVERSE_DOM_IS_SECONDARY = 1;
	public static final int REVERSE_DOM_NOT_EXIST = 2;

	// Keys for Rendered Nodes
	private static final String DYHOSTSCH    = "dynhostscheme";
	/**
	 * Each scheme key is passed as the third TreeNode argument by getHostsForDomain, picked by
	 * record kind and by whether the entry sits in a primary domain (dynamic or static) or a
	 * secondary one.
	 */
	private static final String DYALIASSCH   = "dynaliasscheme";
	private static final String STHOSTSCH    = "stahostscheme";
	private static final String STALIASSCH   = "staaliasscheme";
	private static final String SECHOSTSCH   = "sechostscheme";
	private static final String SECALIASSCH  = "secaliasscheme";
	private static final String DYREVSCH     = "dynrevscheme";
	private static final String SECREVSCH    = "secrevscheme";
	private static final String STREVSCH     = "starevscheme";
	private static final String RESNMSCH     = "reservnamscheme";
	private static final String SECRESNSCH   = "secreservnscheme";
	private static final String RRESNMSCH    = "revrsrvnamscheme";

	// Trace file settings
	private static final String DDNS_TRACE_FILE_NAME = "ddnssgui";
	/**
	 * Size passed to TraceServer together with the trace file path built from the ETC path, namedb
	 * and DDNS_TRACE_FILE_NAME.
	 */
	private static final int TRACE_FILE_SIZE = 500000;

	/**
	 * Name Server Objects that contain all of the Configuration files and accessors
	 **/
	Hashtable theNameServers;

	/**
	 * Domain Objects that contain all of the domain data and accessors
	 **/
	Hashtable theDomains;

	/**
	 * all hosts known by the cfgMgr including reservedNames, Aliases, RevHosts and HostObjects
	 **/
	Hashtable theHosts;

	// Counts the total number of primary and secondary domains that are arround.
	int noOfPriDom;
	/**
	 * These counters size the arrays in getAllPrimaryDomainNames and getAllSecondaryDomainNames,
	 * so every put into or removal from theDomains must adjust them to match.
	 */
	int noOfSecDom;
	/**
	 * Result string of the most recent recFromNetwork dispatch; a request with an unknown key
	 * returns it again unchanged, and clearConfig resets it to empty.
	 */
	String lastAction;

	// Used to Trace the Behaviour of the DDNSS Server.
	private TraceClient traceClient;
	/**
	 * Base for the nsupdate path, the namedb directory, ddns.dat and the fallback bin directory.
	 */
	private String theETCpath; // path to ddns files

	// The objects that abstract each file and handle file I/O
	private TheBootFile bootFile;
	private CacheFile cacheFile;
	private TraceServer trace;
	private TheConfigFile configFile;
	private TheSyslogFile syslogFile;

	// GenerateFileName is used to generate unique names for new domains.
	public GenerateFileName theFileGenerator;

	// Should Error information be placed in Files.
	private boolean writeErrorsToFile;
	/**
	 * Lease time and pad value appended after "s;" in every nsupdate script built here; initSelf
	 * loads the GuiUserSettings defaults and setDynamicValues replaces them.
	 */
	private int leaseTimeForDyn;
	private int padFactor;
	/**
	 * getNameServerLock returning nonzero means this process got the lock, which serverIsUp reads
	 * as the server being down.
	 */
	private LockOutNameServer lsn = new LockOutNameServer();
	private GuiUserSettings userSettings;
	private ResourceBundle theServerResources;
    /**
     * Nonzero while this manager holds the name-server lock; set by serverIsUp and stopServer, and
     * checked by writeConfig and restartServer before releasing.
     */
    private int os2SemHandle;
	/**
	 * Directory holding nssig.exe and named.exe, fixed once by getDirectory in the constructor.
	 */
	private String theDirectory;

	/**
	 * Starts the trace server only when it reports error code 0, otherwise prints the localized
	 * TRACE_SERVER_ERROR message with the code. The trace client is built with false as its state
	 * flag, which startTrace later sets to true. theDirectory is computed before initSelf because
	 * getDirectory needs only theETCpath; initSelf then builds the empty tables and file objects.
	 */
	public ConfigurationManager(String theETCpath, ResourceBundle theServerResources)
	{
		super();

		this.theETCpath = theETCpath;
		this.theServerResources = theServerResources;

		// start tracing
		String traceFilePath = new String(theETCpath + File.separator + DNS_DIRECTORY + File.separator + DDNS_TRACE_FILE_NAME);
		TraceServer server = new TraceServer(
			TRACE_PORT, 
			traceFilePath, 
			TRACE_FILE_SIZE);

		int errorCode = server.getErrorCode();

		if (errorCode == 0)
		{
			server.start();
		}
		else {
			Object[] messageArgs = {new Integer(errorCode)};
			System.out.println(MessageFormat.format(theServerResources.getString("TRACE_SERVER_ERROR"),messageArgs));
			System.out.flush();
		}

		traceClient = new TraceClient(
			"ConfigurationManager",
			theServerResources.getString("cfgMgr_ConstructTrace"),
			false,
			TRACE_PORT,
			null);

		theDirectory = getDirectory();
		initSelf();
	}

	/**
	 * Keyed by firstName(); a second server with the same first name replaces the earlier one.
	 */
	public void giveANameServer(NameServerObject theNameServer)
	{
		theNameServers.put(theNameServer.firstName(), theNameServer);
	}

	public String[] getBootFileErrors()
	{
		return bootFile.getInvalidLines();
	}

	public String[] getCacheFileErrors()
	{
		return cacheFile.getInvalidCacheItems();
	}

	public void startTrace()
	{
		traceClient.setTraceState(true);
	}

	public void traceThis(String msg) {
		traceClient.traceTime("ConfigurationManager", msg);
	}

	/**
	 * Parses the text into a ParsedVector and dispatches on the key of its first element. Each
	 * handler receives the parsed data, the entry element, the raw text and this manager, and its
	 * returned string becomes lastAction. An unrecognized key runs no handler and returns the
	 * previous lastAction.
	 */
	public String recFromNetwork(String whatFromNetwork)
	{
		DDNSNetworkStringParser theParser = new DDNSNetworkStringParser(whatFromNetwork, traceClient);
		ParsedVector theFinalForm = theParser.getParsed();
		ParsedObject theEntryPoint = theFinalForm.getFirstElement();

		if (theEntryPoint.getKey().equals("NSO"))
		{
			// state change to a NameServerObject instance
			lastAction = NameServerObject.handleActions(theFinalForm, theEntryPoint, whatFromNetwork, this);

		}
		else if (theEntryPoint.getKey().equals("PDOM"))
		{
			lastAction = PrimaryDomain.handlePrimaryDomainActions(theFinalForm, theEntryPoint, whatFromNetwork, this);

		}
		else if (theEntryPoint.getKey().equals("SDOM"))
		{
			lastAction = SecondaryDomain.handleSecondaryDomainActions(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: SecondaryDomain
		else
		if (theEntryPoint.getKey().equals("HOST"))
		{
			lastAction = HostObject.handleHostActions(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: Host
		else
		if (theEntryPoint.getKey().equals("ALIAS"))
		{
			lastAction = AliasHostObject.handleAliasActions(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: Alias
		else
		if (theEntryPoint.getKey().equals(ReverseHost.REVH_tag))
		{

			lastAction = ReverseHost.handleRevHostActions(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: RevHost
		else
		if (theEntryPoint.getKey().equals("QUEST"))
		{

			lastAction = Question.getResponse(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: DDNSQuestion
		else
		if (theEntryPoint.getKey().equals("CMDSRVR"))
		{
			lastAction = CommandServer.handleCommand(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: CMDSRVR
		else
		if (theEntryPoint.getKey().equals("REQLIST"))
		{

			lastAction = RequestList.getResponse(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: ReqList
		else
		if (theEntryPoint.getKey().equals("RN"))
		{

			lastAction = ReservedName.getResponse(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: rN
		else
		if (theEntryPoint.getKey().equals(HostList.HLIST_tag))
		{

			lastAction = HostList.handleReqForHostList(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: HOSTLIST
		else
		if (theEntryPoint.getKey().equals("USRSET"))
		{

			lastAction = GuiUserSettings.handleActions(theFinalForm, theEntryPoint, whatFromNetwork, this);

		} // end condition: USRSET
		return lastAction;
	}

	public void removeANameServer(String whichName)
	{
		theNameServers.remove(whichName);
	}

	/**
	 * Applies the parsed changes to the stored object in place; false only when no server has that
	 * name.
	 */
	public boolean updateANameServer(String whichName, ParsedVector whatWeNeedToChange)
	{
		NameServerObject tmp = (NameServerObject) theNameServers.get(whichName);

		if (tmp != null)
		{
			tmp.fromString(whatWeNeedToChange);
			return (true);
		}
		return (false);
	}

	public boolean updateADomain(
		String whichDomain, ParsedVector fromThis)
	{

		// Same pattern as updateANameServer: the stored DomainObject is changed in place, so no
		// counters or boot-file entries change.
		DomainObject tmp = (DomainObject) theDomains.get(whichDomain);
		if (tmp != null)
		{
			tmp.fromString(fromThis);
			return (true);
		}
		else
		{
			return (false);
		}
	}

	/**
	 * Looks up the stored entry by host.domain, or by the bare host name for the root ".", and
	 * fails when it is absent. For a stored entry that is dynamic, the new record in whichHost is
	 * first pushed with nsupdate, and the stored object takes the parsed changes only if those
	 * calls succeed, so a failed update leaves both the server and the table as they were. Static
	 * entries skip nsupdate and are always updated.
	 */
	public boolean updateAHost(
		HostOrAlias whichHost,
		String ownerDomain,
		ParsedVector fromThis)
	{
		boolean nsupdatesok = true;

		HostOrAlias tmp;

		if (!ownerDomain.equals("."))
			tmp =
				(HostOrAlias) theHosts.get(
					whichHost.getHostName() + "." + ownerDomain);
		else
			tmp = (HostOrAlias) theHosts.get(whichHost.getHostName());

		if (tmp != null)
		{
			// The type of the new object, not of the stored one, picks which nsupdate script is
			// built.
			if (whichHost instanceof HostObject && tmp.isDynamic())
				nsupdatesok =
					doNsupdatesForHost((HostObject) whichHost, ownerDomain);
			else if (
				whichHost instanceof AliasHostObject && tmp.isDynamic())
				nsupdatesok =
					doNsupdatesForAlias(
						(AliasHostObject) whichHost,
						ownerDomain);
			else if (whichHost instanceof ReverseHost && tmp.isDynamic())
				nsupdatesok =
					doNsupdatesForReverse(
						(ReverseHost) whichHost,
						ownerDomain);

			if (nsupdatesok)
				tmp.fromString(fromThis);

			return (nsupdatesok);
		}
		else
			return (false);

	}

	public NameServerObject getANameServer(String whichName)
	{
		return ((NameServerObject) theNameServers.get(whichName));
	}

	public boolean isANameServer(String check)
	{
		return ((NameServerObject) theNameServers.get(check) != null);
	}

	/**
	 * Returns whichever server the Hashtable enumerates first, which with a single registered
	 * server is that server; null when none is registered.
	 */
	public NameServerObject getFirstNameServer()
	{
		Enumeration temp = theNameServers.keys();
		if (temp.hasMoreElements())
			return ((NameServerObject) theNameServers.get(
					temp.nextElement()));
		return (null);
	}

	/**
	 * Registers a domain and increments the matching counter. For a primary domain it also adds
	 * the name servers' own host or reverse records to it and creates glue records between it and
	 * any parent or child domain already known. The domain is not linked to a name server or the
	 * boot file here; callers follow with linkDomain.
	 */
	public void giveADomain(DomainObject whichDomain)
	{
		theDomains.put(whichDomain.getDomName(), whichDomain);
		if (whichDomain instanceof PrimaryDomain)
		{
			noOfPriDom++;
			checkForNameServerNames(whichDomain.getDomName());
			// prim dom is being made known to the system after being read from the cfg file
			checkForChildDomains(whichDomain.getDomName());
		}
		else
			noOfSecDom++;

	}

	/**
	 * Same as giveADomain but without adding name-server host records; used when the domain's
	 * contents come from its data file (createNewDomainFromFile) or from a merge.
	 */
	public void giveADomain(DomainObject whichDomain, String source)
	{
		theDomains.put(whichDomain.getDomName(), whichDomain);
		if (whichDomain instanceof PrimaryDomain)
		{
			noOfPriDom++;

			checkForChildDomains(whichDomain.getDomName());
		}
		else
			noOfSecDom++;

	}

	/**
	 * Builds a primary domain around an existing data file. It registers the domain, links it to
	 * the first name server (which adds a PDOM boot entry) and reads the file, using the
	 * root-domain reader when the name is ".". It then keeps the reader on the domain for later
	 * writes, snapshots its dynamic data and marks it as read from file, which
	 * shouldWriteDynamicFile and writeConfig test.
	 */
	public void createNewDomainFromFile(String fileName, String domName)
	{
		PrimaryDomain newDom = new PrimaryDomain();

		newDom.setDomName(domName);
		newDom.setDataFileName(fileName);

		giveADomain(newDom, "from file");
		linkDomain(newDom, getFirstNameServer());
		TheDomainFile tdf;
		if (!newDom.getDomName().equals("."))
			tdf =
				new TheDomainFile(
					newDom.getDomName(),
					traceClient,
					theServerResources);
		else
			tdf =
				new TheRootDomainFile(
					newDom.getDomName(),
					traceClient,
					theServerResources);

		tdf.readFile(newDom.getDataFileName());
		tdf.loadDataModel(this);
		newDom.storeFile(tdf);
		newDom.saveInitialDynamicData();
		newDom.setReadFromFile();
	}

	/**
	 * Secondary domains count as static; only a primary flagged dynamic is non-static, and an
	 * unknown name gives false, the same answer as a dynamic one.
	 */
	public boolean domainIsStatic(String whichDomain)
	{
		DomainObject tmp = (DomainObject) theDomains.get(whichDomain);

		if (tmp != null)
		{
			if (tmp instanceof PrimaryDomain)
			{
				if (((PrimaryDomain) tmp).isDynamic())
					return (false);
				else
					return (true);
			}
			else
				return (true);
		}

		return (false);
	}

	public boolean domainIsPrimary(String whichDomain)
	{
		DomainObject tmp = (DomainObject) theDomains.get(whichDomain);

		if (tmp != null)
		{
			if (tmp instanceof PrimaryDomain)
				return (true);
			else
				return (false);
		}

		return (false);
	}

	/**
	 * Packs five yes/no answers into decimal digits: 1 SOA changed, 10 name servers changed, 100
	 * separateDynDataHasChanged, 1000 dynamic and static data not kept separate, 10000 mail
	 * exchange changed. For example, a domain read from file whose SOA and MX changed and whose
	 * data is separated gives 1 + 10000 = 10001. Secondary, unknown or never-read domains give 0.
	 */
	public int shouldWriteDynamicFile(String whichDomain)
	{
		DomainObject tmp = (DomainObject) theDomains.get(whichDomain);
		int writeAction = 0;

		if (tmp != null)
		{
			if (tmp instanceof PrimaryDomain)
			{
				PrimaryDomain tmpPriDom = (PrimaryDomain) tmp;

				if (tmpPriDom.didReadDataFromFile())
				{
					if (tmpPriDom.soaDataHasChanged())
						writeAction += 1;
					if (tmpPriDom.nameServerDataHasChanged())
						writeAction += 10;
					if (tmpPriDom.separateDynDataHasChanged())
						writeAction += 100;
					if (!tmpPriDom.getSeparateDynStatData())
						writeAction += 1000;
					if (tmpPriDom.mailExchangeDataHasChanged())
						writeAction += 10000;
				}
			}
		}

		return (writeAction);
	}

	public boolean domainExists(String whichDomain)
	{
		return ((DomainObject) theDomains.get(whichDomain)) != null;
	}

	/**
	 * Callers must pass the full table key (host.domain, or a bare name under the root); true only
	 * when the entry under that key is a HostObject.
	 */
	public boolean hostExists(String whichHost)
	{
		HostOrAlias tmp = (HostOrAlias) theHosts.get(whichHost);
		if ((tmp != null) && (tmp instanceof HostObject))
			return (true);

		return (false);
	}

	/**
	 * Like hostExists, but requires an AliasHostObject under the key.
	 */
	public boolean aliasExists(String whichAlias)
	{
		HostOrAlias tmp = (HostOrAlias) theHosts.get(whichAlias);

		if ((tmp != null) && (tmp instanceof AliasHostObject))
			return (true);

		return (false);
	}

	/**
	 * Like hostExists, but requires a ReverseHost under the key.
	 */
	public boolean revHostExists(String whichHost)
	{
		HostOrAlias tmp = (HostOrAlias) theHosts.get(whichHost);
		if ((tmp != null) && (tmp instanceof ReverseHost))
			return (true);

		return (false);

	} 

	public void setUserSettings(GuiUserSettings uss)
	{

		userSettings = uss;

	}

	public GuiUserSettings getUserSettings()
	{
		return (userSettings);
	}

	/**
	 * The name 123-ROOT-321 is accepted as another spelling of the root domain "."; any other name
	 * is looked up as given.
	 */
	public DomainObject getADomain(String whichDomain)
	{
		if (whichDomain.equals("123-ROOT-321"))
			return ((DomainObject) theDomains.get("."));
		else
			return ((DomainObject) theDomains.get(whichDomain));
	}

	// returns wether the domain name is unique
	public boolean isUniqueDomainName(String whichDomain)
	{
		boolean nameIsUnique = true;
		if (theDomains.get(whichDomain) != null)
			nameIsUnique = false;

		return nameIsUnique;
	}

	// deletes a domain. Returns wether successful
	public boolean deleteADomain(String whichDomain)
	{
		// check to see if theDomain exists
		DomainObject tmpDom = (DomainObject) theDomains.get(whichDomain);
		// Removes every host of the domain from theHosts, keying each as host.domain unless the
		// host name itself is ".". It then removes the domain and its boot-file entry and
		// decrements the matching counter. No nsupdate is issued for the domain's dynamic hosts.
		if (tmpDom != null)
		{
			Enumeration e = tmpDom.getHosts();
			while (e.hasMoreElements())
			{
				HostOrAlias tmpHost = (HostOrAlias) e.nextElement();
				String key;
				if (!tmpHost.getHostName().equals("."))
					key =
						new String(
							tmpHost.getHostName() + "." + whichDomain);
				else
					key = new String(tmpHost.getHostName());

				theHosts.remove(key);
			}
			theDomains.remove(tmpDom.getDomName());
			bootFile.removeDomainFromFile(tmpDom.getDomName());

			if (tmpDom instanceof PrimaryDomain)
				noOfPriDom--;
			else
				noOfSecDom--;
			return true;
		}// end if not null

		else
		{// didn't exist in the table
			return false;
		}
	}

	public Enumeration getAllDomains()
	{
		return theDomains.elements();
	}

	/**
	 * Fills an array of exactly noOfPriDom slots with the names of primary domains in table order,
	 * so the counter must match the table.
	 */
	public String[] getAllPrimaryDomainNames()
	{
		int aVeryBadThingToDo = 0;
		Enumeration temp = null;
		temp = theDomains.elements();

		String[] all = new String[noOfPriDom];

		while (temp.hasMoreElements())
		{
			try
			{
				DomainObject current = (DomainObject) temp.nextElement();
				if (current instanceof PrimaryDomain)
				{
					all[aVeryBadThingToDo] = new String(current.getDomName());
					aVeryBadThingToDo++;
				}
				else
					continue;
			}
			catch (NoSuchElementException nse)
			{
				continue;
			}
		}
		return (all);
	}

	/**
	 * Collects absolute paths of the files that exist, in this order: boot file, cache file (its
	 * name first passed through DDNSUtility.stripFileName), config file, syslog file, then each
	 * primary domain's data file followed by its static file when the domain keeps dynamic and
	 * static data apart. Files missing on disk are left out. Needs a registered name server.
	 */
	public String[] getListOfFiles()
	{
		Vector lof = new Vector();
		String fileName = null;

		NameServerObject tempNS = getFirstNameServer();

		File tempFile = new File(tempNS.getBootFileName());
		if (tempFile.exists())
		{
			fileName = tempFile.getAbsolutePath();
			lof.addElement(fileName);
		}

		tempFile = new File(DDNSUtility.stripFileName(tempNS.getCacheFileName()));
		if (tempFile.exists())
		{
			fileName = tempFile.getAbsolutePath();
			lof.addElement(fileName);
		}

		tempFile = new File(configFile.getFileName());
		if (tempFile.exists())
		{
			fileName = tempFile.getAbsolutePath();
			lof.addElement(fileName);
		}

		tempFile = new File(syslogFile.getFileName());
		if (tempFile.exists())
		{
			fileName = tempFile.getAbsolutePath();
			lof.addElement(fileName);
		}

		String[] pdnames = getAllPrimaryDomainNames();
		for (int i = 0; i < pdnames.length; i++)
		{
			PrimaryDomain current = (PrimaryDomain) this.getADomain(pdnames[i]);
			tempFile = new File(current.getDataFileName());
			if (tempFile.exists())
			{
				fileName = tempFile.getAbsolutePath();
				lof.addElement(fileName);
			}

			if (current.getSeparateDynStatData())
			{
				tempFile = new File(current.getStaticFileName());
				if (tempFile.exists())
				{
					fileName = tempFile.getAbsolutePath();
					lof.addElement(fileName);
				}
			}
		}

		String[] retVal = new String[lof.size()];
		lof.copyInto(retVal);

		return retVal;
	}

	/**
	 * Secondary or unknown domains give null rather than an empty array.
	 */
	public String[] getFileErrorsForDomain(String domainName)
	{
		DomainObject dom = getADomain(domainName);

		if (dom != null && !(dom instanceof SecondaryDomain))
		{
			return dom.getInvalidFileLines();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Returns null, not an empty array, when no primary domain is dynamic.
	 */
	public String[] getAllDynamicPrimaryDomainNames()
	{
		Enumeration temp = null;
		Vector dicKs = new Vector();
		temp = theDomains.elements();

		while (temp.hasMoreElements())
		{
			try
			{
				DomainObject current = (DomainObject) temp.nextElement();
				String thisDomain = new String(current.getDomName());

				if (current instanceof PrimaryDomain)
				{
					PrimaryDomain tmpDom = (PrimaryDomain) current;
					if (tmpDom.isDynamic())
						dicKs.addElement(thisDomain);
				}
			}
			catch (NoSuchElementException nse){}
		}

		String[] dNames;
		if (!dicKs.isEmpty())
		{
			dNames = new String[dicKs.size()];
			dicKs.copyInto(dNames);
			return (dNames);
		}
		else
			return (null);
	}

	/**
	 * Forward domains are the primary ones whose lower-cased name does not end in in-addr.arpa;
	 * null when there are none.
	 */
	public String[] getAllForwardPrimaryDomainNames()
	{
		Enumeration temp = null;
		Vector dicKs = new Vector();
		temp = theDomains.elements();

		while (temp.hasMoreElements())
		{
			try
			{
				DomainObject current = (DomainObject) temp.nextElement();
				String thisDomain = new String(current.getDomName());

				if (current instanceof PrimaryDomain)
				{
					if (!thisDomain.toLowerCase().endsWith("in-addr.arpa"))
						dicKs.addElement(thisDomain);

				}
			}
			catch (NoSuchElementException nse){}
		}

		String[] dNames;
		if (!dicKs.isEmpty())
		{
			dNames = new String[dicKs.size()];
			dicKs.copyInto(dNames);
			return (dNames);
		}
		else
			return (null);
	}

	/**
	 * Mirror of getAllPrimaryDomainNames, sized by noOfSecDom.
	 */
	public String[] getAllSecondaryDomainNames()
	{
		int aVeryBadThingToDo = 0;
		Enumeration temp = null;
		temp = theDomains.elements();

		String[] all = new String[noOfSecDom];
		while (temp.hasMoreElements())
		{
			try
			{
				DomainObject current = (DomainObject) temp.nextElement();
				if (current instanceof SecondaryDomain)
				{
					all[aVeryBadThingToDo] = new String(current.getDomName());
					aVeryBadThingToDo++;
				}
				else
					continue;
			}
			catch (NoSuchElementException nse)
		{
		}
		}
		return (all);
	}

	/**
	 * Attaches the domain to the name server and records it in the boot file under PDOM or SDOM.
	 */
	public void linkDomain(
		DomainObject obj,
		NameServerObject whichNameServer)
	{
		whichNameServer.addDomainToNS(obj);
		if (obj instanceof PrimaryDomain)
		{
			bootFile.addToFile("PDOM", obj.getDomName());
		}
		else {
		bootFile.addToFile("SDOM", obj.getDomName());
		}
	}

	/**
	 * Attaches the domain to the name server without touching the boot file.
	 */
	public void linkDomain(
		DomainObject obj,
		NameServerObject whichNameServer,
		TheBootFile whichFile)
	{
		whichNameServer.addDomainToNS(obj);
	}

	public boolean giveAHost(HostOrAlias whichHostObject, String whichDomain)
	{
		boolean nsupdatesok = true;
		String key;
		if (whichDomain.equals(".") || whichDomain.equals("123-ROOT-321"))
			key = new String(whichHostObject.getHostName());
		else
			key = new String(whichHostObject.getHostName() + "." + whichDomain);

		if (whichHostObject.isDynamic())
		{
			if (whichHostObject instanceof AliasHostObject)
				nsupdatesok =
					doNsupdatesForAlias(
						(AliasHostObject) whichHostObject,
						whichDomain);
			else if (whichHostObject instanceof HostObject)
				nsupdatesok =
					doNsupdatesForHost(
						(HostObject) whichHostObject,
						whichDomain);
			else if (whichHostObject instanceof ReverseHost)
				nsupdatesok =
					doNsupdatesForReverse(
						(ReverseHost) whichHostObject,
						whichDomain);
		}
		if (nsupdatesok)
			theHosts.put(key, whichHostObject);

		return (nsupdatesok);

	}

	// adds the host to the lookup table without issuing any nsupdates
	public boolean giveAHost(
		HostOrAlias whichHostObject,
		String whichDomain,
		String keyAlgorithm)
	{

		// The third argument only selects this overload and its value is not read; used where the
		// server already holds the records, as after key generation or deleteDynamic.
		String key;

		if (whichDomain.equals(".") || whichDomain.equals("123-ROOT-321"))
			key = new String(whichHostObject.getHostName());
		else
			key = new String(whichHostObject.getHostName() + "." + whichDomain);

		theHosts.put(key, whichHostObject);

		return (true);

	}

	// returns wether the Host name is Unique
	public boolean isUniqueHostName(
		String whichHost,
		String whichDomain)
	{
		// Uses the same keys as giveAHost, except that only "." marks the root.
		boolean nameIsUnique = true;

		String key;
		if (!whichDomain.equals("."))
			key = new String(whichHost + "." + whichDomain);
		else
			key = new String(whichHost);

		if (theHosts.get(key) != null)
			nameIsUnique = false;

		return (nameIsUnique);

	}

	/**
	 * For a domain ending in in-addr.arpa, the given address is first turned into the host label
	 * with ReverseHost.reverseAddr. The entry is removed from the table before anything else. A
	 * dynamic entry then has its records deleted by nsupdate and is put back if that fails, while
	 * a static entry is also removed from its domain object. Returns false when no entry had that
	 * key.
	 */
	public boolean deleteAHost(String whichHost, String whichDomain)
	{
		boolean nsupdatesok = true;
		String myHost;
		if (whichDomain.toLowerCase().endsWith("in-addr.arpa"))
			myHost = new String(ReverseHost.reverseAddr(whichHost, whichDomain));
		else
			myHost = new String(whichHost);
		String key;

		if (!whichDomain.equals("."))
			key = new String(myHost + "." + whichDomain);
		else
			key = new String(myHost);
		HostOrAlias tmpHost = (HostOrAlias) theHosts.remove(key);

		if (tmpHost != null)
		{
			if (tmpHost.isDynamic())
			{
				nsupdatesok = deleteDynamic(key, tmpHost, whichDomain);
				if (nsupdatesok == false)
					theHosts.put(key, tmpHost);
			}
			else
			{
				DomainObject theDomain = getADomain(whichDomain);
				theDomain.removeHostFromDomain(myHost);
			}

			return (nsupdatesok);
		}
		else
			return (false);
	}

	/**
	 * Removes the entry from the table and from its domain with no nsupdate, whatever the entry's
	 * type; keyAlgorithm only selects this overload.
	 */
	public boolean deleteAHost(
		String whichHost,
		String whichDomain,
		String keyAlgorithm)
	{
		String myHost;
		if (whichDomain.toLowerCase().endsWith("in-addr.arpa"))
			myHost = new String(ReverseHost.reverseAddr(whichHost, whichDomain));
		else
			myHost = new String(whichHost);
		String key;

		if (!whichDomain.equals("."))
			key = new String(myHost + "." + whichDomain);
		else
			key = new String(myHost);
		HostOrAlias tmpHost = (HostOrAlias) theHosts.remove(key);

		if (tmpHost != null)
		{
			DomainObject theDomain = getADomain(whichDomain);
			theDomain.removeHostFromDomain(myHost);
			return (true);
		}
		else
			return (false);
	}

	/**
	 * Accepts 123-ROOT-321 as the root, like giveAHost.
	 */
	public Object getAHost(String whichHost, String whichDomain)
	{
		if (whichDomain.equals(".") || whichDomain.equals("123-ROOT-321"))
			return (theHosts.get(whichHost));
		else
			return (theHosts.get(whichHost + "." + whichDomain));
	}

	/**
	 * whichHost must already be the full table key.
	 */
	public Object getAHost(String whichHost)
	{
		return (theHosts.get(whichHost));
	}

	/**
	 * The domain must already be registered; 123-ROOT-321 is mapped to the root domain.
	 */
	public void linkHost(HostOrAlias whichEntry, String whichDomain)
	{
		DomainObject towhichDomain;
		if ((whichDomain.equals("123-ROOT-321")))
			towhichDomain = getADomain(".");
		else
			towhichDomain = getADomain(whichDomain);

		towhichDomain.addHostToDomain(whichEntry);
	}

	/**
	 * Lists host names, not table keys, of entries that are neither reserved names nor dynamic;
	 * null when the domain is unknown or has none.
	 */
	public String[] getAllStaticHostNamesForDomain(String whichDomain)
	{
		DomainObject ftmp = (DomainObject) theDomains.get(whichDomain);
		Vector dicKs = new Vector();
		String[] foo = null;

		if (ftmp != null)
		{
			Enumeration ftmpEnum = ftmp.getHosts();
			while (ftmpEnum.hasMoreElements())
			{
				HostOrAlias disc = (HostOrAlias) ftmpEnum.nextElement();
				if (!(disc instanceof ReservedName)
					&& !(disc.isDynamic()))
					dicKs.addElement(disc.getHostName());
			}

			if (dicKs.size() > 0)
			{
				foo = new String[dicKs.size()];
				dicKs.copyInto(foo);
			}
			return (foo);
		}
		else
			return (foo);
	}

	/**
	 * Same as the static list, but for dynamic entries other than reserved names.
	 */
	public String[] getAllDynamicHostNamesForDomain(String whichDomain)
	{
		DomainObject ftmp = (DomainObject) theDomains.get(whichDomain);
		Vector dicks = new Vector();
		String[] foo = null;

		if (ftmp != null)
		{
			Enumeration ftmpEnum = ftmp.getHosts();
			while (ftmpEnum.hasMoreElements())
			{
				HostOrAlias disc = (HostOrAlias) ftmpEnum.nextElement();
				if (!(disc instanceof ReservedName)
					&& disc.isDynamic())
					dicks.addElement(disc.getHostName());
			}

			if (dicks.size() > 0)
			{
				foo = new String[dicks.size()];
				dicks.copyInto(foo);
			}

			return (foo);
		}
		else
			return (foo);
	}

	// gets all reserved names for domain.
	public String[] getAllReservedNamesForDomain(String whichDomain)
	{
		DomainObject ftmp = (DomainObject) theDomains.get(whichDomain);
		Vector dicks = new Vector();
		String[] foo = null;

		if (ftmp != null)
		{
			Enumeration ftmpEnum = ftmp.getHosts();
			while (ftmpEnum.hasMoreElements())
			{
				HostOrAlias disc = (HostOrAlias) ftmpEnum.nextElement();
				if ((disc instanceof ReservedName))
					dicks.addElement(disc.getHostName());
			}

			if (dicks.size() > 0)
			{
				foo = new String[dicks.size()];
				dicks.copyInto(foo);
			}

			return (foo);
		}
		else
			return (foo);
	}

	// returns a Vector of DDNSS_Gui treeNodes
	// to be used to populate the Gui tree
	public Vector getHostsForDomain(String ofName)
	{
		// Each entry becomes a TreeNode of label, detail and scheme key, with the scheme chosen by
		// record kind and by whether the domain is primary (dynamic or static entry) or secondary.
		// Returns null for an unknown domain.
		Vector retVal = new Vector();
		TreeNode addMe = null;
		DomainObject ftmp = (DomainObject) theDomains.get(ofName);
		if (ftmp != null)
		{
			Enumeration ftmpEnum = ftmp.getHosts();
			while (ftmpEnum.hasMoreElements())
			{
				Object temp = ftmpEnum.nextElement();
				if (temp instanceof HostObject)
				{
					HostObject tmp = (HostObject) temp;

					// display the multitude of host Data
					String[] ipRay = tmp.getAllIpAddresses();
					// Addresses are joined with a trailing space each, so addresses A and B give
					// "A B "; a host with no addresses shows a single space.
					String manyIpAddrs = new String(" ");
					if (ipRay != null)
					{
						StringBuffer mIP = new StringBuffer();
						for (int j = 0; j < ipRay.length; j++)
							mIP.append(ipRay[j] + " ");

						manyIpAddrs = mIP.toString();
					}

					if (ftmp instanceof PrimaryDomain)
						if (tmp.isDynamic())
							addMe = new TreeNode(tmp.getHostName(), manyIpAddrs, DYHOSTSCH);
						else
							addMe = new TreeNode(tmp.getHostName(), manyIpAddrs, STHOSTSCH);
					else {
					if (ftmp instanceof SecondaryDomain)
						addMe = new TreeNode(tmp.getHostName(), manyIpAddrs, SECHOSTSCH);
					}
					retVal.addElement(addMe);
				}
				else if (temp instanceof AliasHostObject)
				{
					AliasHostObject tmp = (AliasHostObject) temp;

					if (ftmp instanceof PrimaryDomain)
						if (tmp.isDynamic())
							addMe =
								new TreeNode(
									tmp.getHostName(),
									tmp.getRealHostName(),
									DYALIASSCH);
						else
							addMe =
								new TreeNode(
									tmp.getHostName(),
									tmp.getRealHostName(),
									STALIASSCH);
					else {
					if (ftmp instanceof SecondaryDomain)
						addMe =
							new TreeNode(
								tmp.getHostName(),
								tmp.getRealHostName(),
								SECALIASSCH);
					}
					retVal.addElement(addMe);
				}
				else if (temp instanceof ReverseHost)
				{
					ReverseHost tmp = (ReverseHost) temp;
					// Reverse hosts are labelled with the address rebuilt from the host label and
					// the reverse domain name, and detailed with their PTR target.
					String domname = new String(ftmp.getDomName());
					String thename =
						new String(
							ReverseHost.getAddressFromHostName(
								tmp.getHostName(),
								domname));

					if (ftmp instanceof PrimaryDomain)
						if (tmp.isDynamic())
							addMe =
								new TreeNode(
									thename,
									tmp.getPTRhostname(),
									DYREVSCH);
						else
							addMe =
								new TreeNode(
									thename,
									tmp.getPTRhostname(),
									STREVSCH);
					else {
					if (ftmp instanceof SecondaryDomain)
						addMe =
							new TreeNode(
								thename,
								tmp.getPTRhostname(),
								SECREVSCH);
					}
					retVal.addElement(addMe);
				}
				else if (temp instanceof ReservedName)
				{
					HostOrAlias tmp = (HostOrAlias) temp;

					// Reserved names in a primary forward domain and in a secondary domain show
					// the plain name; the remaining case, a primary in-addr.arpa domain, shows the
					// rebuilt address.
					if (ftmp instanceof PrimaryDomain
						&& !ftmp.getDomName().toLowerCase().endsWith("in-addr.arpa"))
						addMe =
							new TreeNode(
								tmp.getHostName(),
								"",
								RESNMSCH);
					else if (ftmp instanceof SecondaryDomain)
						addMe = new TreeNode(tmp.getHostName(), "", SECRESNSCH);
					else
						addMe =
							new TreeNode(
								ReverseHost.getAddressFromHostName(tmp.getHostName(), ftmp.getDomName()),
								"",
								RRESNMSCH);

					retVal.addElement(addMe);
				}
			}
			return (retVal);
		}
		else
			return (null);
	}

	/**
	 * Tries the class C reverse domain of the address, then class B, then class A, stopping at the
	 * first one registered. It returns that check's result, or REVERSE_DOM_NOT_EXIST when none is
	 * registered.
	 */
	public int reverseDomExist(String hostName)
	{

		int foo = REVERSE_DOM_NOT_EXIST;
		foo = doExistCheck(ReverseHost.reverseDomainFromAddrClassC(hostName));
		if (foo == REVERSE_DOM_NOT_EXIST)
		{
			foo =
				doExistCheck(
					ReverseHost.reverseDomainFromAddrClassB(hostName));

			if (foo == REVERSE_DOM_NOT_EXIST)
			{
				foo =
					doExistCheck(
						ReverseHost.reverseDomainFromAddrClassA(hostName));
			}
		}

		return (foo);
	}

	/**
	 * A null name counts as not existing; a registered secondary domain gives
	 * REVERSE_DOM_IS_SECONDARY and any other registered domain gives REVERSE_DOM_EXISTS.
	 */
	public int doExistCheck(String whichDomain)
	{
		if (whichDomain != null)
		{
			if (theDomains.containsKey(whichDomain))
			{
				DomainObject dum =
					(DomainObject) theDomains.get(whichDomain);

				if (dum instanceof SecondaryDomain)
					return (REVERSE_DOM_IS_SECONDARY);
				else
					return (REVERSE_DOM_EXISTS);
			}
			else
				return (REVERSE_DOM_NOT_EXIST);
		}

		else
			return (REVERSE_DOM_NOT_EXIST);
	}

	/**
	 * Adds a PTR mapping from hostName (an address) to ptrName and returns the reverse domain that
	 * received it, or null. dataFile is a domain name looked up in theDomains. It must be a
	 * primary domain when doMakeStaticDomain is REVERSE_DOM_NOT_EXIST, since its dynamic flag
	 * decides the kind of new reverse domain. REVERSE_DOM_IS_SECONDARY, or any other value, gives
	 * null.
	 */
	public String addReverseMapping(
		String hostName,
		String ptrName,
		int doMakeStaticDomain,
		String dataFile,
		int ttl)
	{
		DomainObject domDom = (DomainObject) theDomains.get(dataFile);

		if (domDom == null)
			return (null);

		else if (doMakeStaticDomain == REVERSE_DOM_NOT_EXIST)
		{
			// A static source domain yields a static class C reverse domain; a dynamic one yields
			// a dynamic reverse domain with separate dynamic and static files and its own admin
			// key made through nsupdate.
			if (!((PrimaryDomain) domDom).isDynamic())
			{
				PrimaryDomain tmpDom = new PrimaryDomain();
				tmpDom.setDataFileName(theFileGenerator.getReverseFileName());
				tmpDom.setStaticFileName(theFileGenerator.getStaticFileName());
				tmpDom.makeStatic();
				tmpDom.setDomName(ReverseHost.reverseDomainFromAddrClassC(hostName));
				giveADomain(tmpDom);
				linkDomain(tmpDom, getFirstNameServer());
				// The reverse host is linked into the domain only when giveAHost accepted it; the
				// domain name is returned either way.
				ReverseHost tempRevHost = new ReverseHost(hostName, ptrName, tmpDom.getDomName());
				tempRevHost.setPTRttl(ttl);
				if (giveAHost(tempRevHost, tmpDom.getDomName()))
					linkHost(tempRevHost, tmpDom.getDomName());

				return (tmpDom.getDomName());
			}
			else
			{
				PrimaryDomain tmpDom = new PrimaryDomain();
				tmpDom.setDataFileName(theFileGenerator.getReverseFileName());
				tmpDom.setStaticFileName(theFileGenerator.getStaticFileName());
				tmpDom.setDomName(ReverseHost.reverseDomainFromAddrClassC(hostName));
				tmpDom.setSeparateDynStatData(true);
				giveADomain(tmpDom);
				linkDomain(tmpDom, getFirstNameServer());
				// The key is created after giveADomain registers the domain, since
				// createDomainAdminKey looks the domain up to attach the KEY record.
				createDomainAdminKey(tmpDom.getDomName());
				ReverseHost tempRevHost = new ReverseHost(hostName, ptrName, tmpDom.getDomName());
				tempRevHost.setPTRttl(ttl);
				if (giveAHost(tempRevHost, tmpDom.getDomName()))
					linkHost(tempRevHost, tmpDom.getDomName());
				return (tmpDom.getDomName());

			}
		}
		else if (doMakeStaticDomain == REVERSE_DOM_EXISTS)
		{
			// Uses the most specific registered reverse domain, class C before B before A,
			// matching the search order of reverseDomExist.
			DomainObject tmpDom =
				(DomainObject) theDomains.get(
					ReverseHost.reverseDomainFromAddrClassC(hostName));
			if (tmpDom == null)
				tmpDom =
					(DomainObject) theDomains.get(
						ReverseHost.reverseDomainFromAddrClassB(hostName));
			if (tmpDom == null)
				tmpDom =
					(DomainObject) theDomains.get(
						ReverseHost.reverseDomainFromAddrClassA(hostName));

			if (tmpDom == null)
				return (null);

			ReverseHost tempRevHost = new ReverseHost(hostName, ptrName, tmpDom.getDomName());
			tempRevHost.setPTRttl(ttl);
			// An existing reverse entry for the same address is not overwritten; null is returned
			// instead.
			if (isUniqueHostName(tempRevHost.getHostName(), tmpDom.getDomName()))
			{
				if (giveAHost(tempRevHost, tmpDom.getDomName()))
					linkHost(tempRevHost, tmpDom.getDomName());
				return (tmpDom.getDomName());
			}
			else
				return (null);

		}
		else
			return (null);

	}

	// these are here to faciliate the setting of etc variable before the initself call
	public void setETCpath(String newPath)
	{
		// Only the file generator picks up the new path here. The config and syslog files get it
		// at the next clearConfig, and theDirectory keeps the value computed in the constructor.
		theETCpath = new String(newPath);
		if (theFileGenerator != null)
		{
			theFileGenerator.setDefaultDirectory(theETCpath + File.separator + DNS_DIRECTORY);
		}
	}

	public String getETCpath()
	{
		return (theETCpath);
	}

	/**
	 * The array is sized from the table itself, so it does not depend on the domain counters.
	 */
	public String[] getListOfDomains()
	{
		String[] dNames;
		String xyz;
		Enumeration enk;
		enk = theDomains.elements();

		dNames = new String[theDomains.size()];
		DomainObject xyzdom;
		int i = 0;
		while (enk.hasMoreElements())
		{
			xyzdom = (DomainObject) enk.nextElement();
			xyz = xyzdom.getDomName();
			dNames[i++] = new String(xyz);
		}
		return (dNames);
	}

	/**
	 * Reads a cache file into a throwaway NameServerObject and returns each root server as
	 * fqname;address. The cacheFile field is replaced by the reader used here, so
	 * getCacheFileErrors reports this file's invalid items afterwards. Returns null when the file
	 * yields no root server list.
	 */
	public String[] importCacheFile(String fromFile)
	{

		String[] temp = null;
		NameServerObject tempNO = new NameServerObject(theETCpath);

		tempNO.setCacheFileName(fromFile);

		cacheFile = new CacheFile(traceClient, theServerResources);
		cacheFile.readFile(fromFile, tempNO);

		NameAndIpAddressList rootServers = tempNO.getRootServers();

		int i = 0;
		if (rootServers != null)
		{
			temp = new String[rootServers.size()];

			Enumeration e = rootServers.elements();
			while (i < rootServers.size())
			{
				NameAndIpAddress xnai = (NameAndIpAddress) e.nextElement();
				temp[i++]
					= new String(
						xnai.getFqName() + ";" + xnai.getIpAddress());
			}
			return (temp);
		}

		return (null);
	}

	/**
	 * Rebuilds the whole model from usingPath. Tables and file objects are reset, then the boot
	 * file is read, and only when that succeeds are the cache file and every domain file read and
	 * the config file loaded. The syslog file is read regardless, and every primary domain's
	 * dynamic data is snapshotted so later writes can tell what changed. Returns the boot-file
	 * result.
	 */
	public boolean readConfig(String usingPath)
	{

		clearConfig();

		boolean noErrors = true;
		noErrors = bootFile.readFile(usingPath, this);

		if (noErrors) // successfully read bootfile
		{
			NameServerObject ns = getFirstNameServer();
			// correct boot file name (if necessary )
			File bootFile = new File(ns.getBootFileName());
			// The name server's boot-file path is moved into ETC/namedb when its parent directory
			// differs, ignoring case; for example, a boot file in some other folder named
			// named.boot becomes ETC/namedb/named.boot.
			String parent = bootFile.getParent();
			String etcDir = new String(theETCpath + File.separator + DNS_DIRECTORY);
			if (!parent.equalsIgnoreCase(etcDir))
			{// boot file is not in the DNS directory.. lets correct it

				String newFileName = etcDir + File.separator + bootFile.getName();
				ns.setBootFileName(newFileName);

			}

			String fileName = ns.getCacheFileName();
			cacheFile.readFile(fileName, ns);

		}

		if (noErrors)
			readDomFiles();

		// Without a readable boot file, only the ETC variable is set on the config file object.
		if (noErrors)
			configFile.readFile(theETCpath);
		else
			configFile.setETCvariable(theETCpath);

		// read the syslog file (always)
		syslogFile.readFile(theETCpath);

		saveInitialDomainData();
		NameServerObject nsb = getFirstNameServer();
		if (nsb != null)
			nsb.saveInitialNameServerNames();

		return noErrors;
	}

	/**
	 * Writes the boot file, the cache file, every primary domain file, then the config and syslog
	 * files. With doTheHardStuff, the server is killed before any file is written and afterwards
	 * restarted only if it was running; otherwise the lock taken by stopServer is released. The
	 * return value is the boot-file write result.
	 */
	public boolean writeConfig(boolean doTheHardStuff)
	{

		// stopServer at first
		boolean serviceStarted = serverIsUp();
		// serviceStarted is sampled before this stop, because afterwards the lock check would
		// always see a stopped server.
		if (doTheHardStuff)
			stopServer(true);

		// write bootfile
		NameServerObject nameServer = getFirstNameServer();
		boolean retVal = bootFile.writeFile(this, nameServer, writeErrorsToFile);

		// write cache file
		String cachefileName = nameServer.getCacheFileName();
		cacheFile.writeFile(cachefileName, nameServer, writeErrorsToFile);

		// write Domain Files
		// get a list of domains and write to files
		String[] listOfDomains = getAllPrimaryDomainNames();
		TheDomainFile theDomainFile;

		for (int i = 0; i < listOfDomains.length; i++)
		{
			PrimaryDomain ourDomain = (PrimaryDomain) getADomain(listOfDomains[i]);

			theDomainFile = ourDomain.getStoredFile();
			// A domain created in memory, or loaded without a data file, has no stored reader, so
			// a fresh one is made, using the root-domain writer for ".".
			if (theDomainFile == null) // stored domain file doesn't exist
				// possible if manually created prim. domains or domains without domain files are loaded
			{
				if (!ourDomain.getDomName().equals("."))
					theDomainFile =
						new TheDomainFile(
							ourDomain.getDomName(),
							traceClient,
							theServerResources);
				else
					theDomainFile =
						new TheRootDomainFile(
							ourDomain.getDomName(),
							traceClient,
							theServerResources);
			}

			if (ourDomain.isDynamic())
			{
				PrimaryDomain tobesaved; // domain to be saved (depends on state of file)
				// A dynamic domain read from file is first rebuilt by mergeDomainFileData, taking
				// dynamic records from its data file and static ones from memory, and that new
				// object is what gets written.
				if (ourDomain.didReadDataFromFile())
					tobesaved = mergeDomainFileData(ourDomain);
				else
					tobesaved = ourDomain;

				if (tobesaved.getSeparateDynStatData())
				{

					// When dynamic and static data are separate, a soft write of a domain read
					// from file rewrites only the static file and leaves the dynamic file
					// untouched; a hard write, or a domain never read, writes both.
					if ((!doTheHardStuff) && tobesaved.didReadDataFromFile())
					{
						theDomainFile.writeStaticDomainFileOnly(
							this,
							tobesaved.getDataFileName(),
							listOfDomains[i],
							writeErrorsToFile);
					}
					else
					{
						theDomainFile.writeTwoDomainFiles(
							this,
							tobesaved.getDataFileName(),
							listOfDomains[i],
							writeErrorsToFile);

					}
				}
				else
				{
					theDomainFile.writeOneDomainFile(
						this,
						tobesaved.getDataFileName(),
						listOfDomains[i],
						writeErrorsToFile);

				}
			}
			else
				theDomainFile.writeOneDomainFile(
					this,
					ourDomain.getDataFileName(),
					listOfDomains[i],
					writeErrorsToFile);

		}

		configFile.writeFile();
		syslogFile.writeFile();

		if (doTheHardStuff)
		{
			if (serviceStarted)
				restartServer(true);
			else if (os2SemHandle != 0)
				lsn.releaseNameServerLock(os2SemHandle);
		}

		return (retVal);
	}

	public void setWriteErrorsToFile(boolean trueORfalse)
	{
		writeErrorsToFile = trueORfalse;
	}

	public void setDynamicValues(
		int whatLeaseTime,
		int whatPadValue)
	{
		leaseTimeForDyn = whatLeaseTime;
		padFactor = whatPadValue;
	}

	/**
	 * For every element keyed "host" in the request, runs nsupdate twice: first with -g to
	 * generate a key into dir/root.key, then with -a, the ddns.dat file and the same key file to
	 * add a KEY record for the host. The key file root is the host name cut to its first seven
	 * characters when it has eight or more, so workstation1 gives worksta. A host whose calls both
	 * succeed is recorded as a ReservedName without further nsupdate. Failed host names are
	 * returned, or null when all succeed.
	 */
	public String[] doGenerateKeys(ParsedVector dataToGenkeys)
	{
		String[] theKeys = dataToGenkeys.getKeys();
		Vector tmpKeys = new Vector();
		NameServerObject nameServer = getFirstNameServer();
		String tmpHost = null;
		String tmpDom = null;
		Vector failures = new Vector();

		// The output directory is created, with any missing parents, before any key is written.
		String outputLoc = (String) dataToGenkeys.getElement("dir").getValue();
		File keyDir = new File(outputLoc);
		keyDir.mkdirs();
		tmpDom = (String) dataToGenkeys.getElement("name").getValue();
		PrimaryDomain tmpPubDom = (PrimaryDomain) getADomain(tmpDom);

		for (int i = 0; i < theKeys.length; i++)
		{
			if (theKeys[i].equals("host"))
			{
				Vector theCall = new Vector();
				theCall.addElement(getNSupdateCmd() + " ");
				theCall.addElement("-d " + tmpDom + " ");
				theCall.addElement("-p " + nameServer.firstName() + " ");
				theCall.addElement("-g ");

				tmpHost = (String) dataToGenkeys.get(i).getValue();
				theCall.addElement("-h " + tmpHost + " ");

				String fileRoot = null;
				if (tmpHost.length() >= 8)
					fileRoot = new String(tmpHost.substring(0, 7));
				else
					fileRoot = new String(tmpHost);

				if (!outputLoc.endsWith(File.separator))
					theCall.addElement(
						"-k "
							+ outputLoc
							+ File.separator
							+ fileRoot
							+ ".key");
				else
					theCall.addElement(
						"-k " + outputLoc + fileRoot + ".key");

				// The second call runs only if the key was generated, and callSuccess then holds
				// its result, so a failure of either marks the host as failed.
				boolean callSuccess = issueNsupdate(theCall, true);

				if (callSuccess)
				{
					theCall = new Vector();
					theCall.addElement(getNSupdateCmd() + " ");
					theCall.addElement("-a -d " + tmpDom + " ");
					theCall.addElement(
						"-x " + theETCpath + File.separator + "ddns.dat ");
					theCall.addElement("-p " + nameServer.firstName() + " ");
					theCall.addElement("-h " + tmpHost + " ");

					if (!outputLoc.endsWith(File.separator))
						theCall.addElement(
							"-k "
								+ outputLoc
								+ File.separator
								+ fileRoot
								+ ".key");
					else
						theCall.addElement(
							"-k "
								+ outputLoc
								+ fileRoot
								+ ".key");

					theCall.addElement(
						"-s"
							+ "\""
							+ "a;KEY;s;"
							+ leaseTimeForDyn
							+ ";"
							+ padFactor
							+ ";"
							+ "q"
							+ "\"");

					callSuccess = issueNsupdate(theCall, true);
					if (callSuccess)
					{
						// at this point we should add the key as a reserved name to dm
						ReservedName presegrate =
							new ReservedName(tmpHost);
						if (giveAHost(
							presegrate,
							tmpDom,
							"PresecuredName"))
							linkHost(presegrate, tmpDom);
					}
				}

				if (!callSuccess)
					failures.addElement(tmpHost);

				theCall = new Vector();
			}
		}
		if (!failures.isEmpty())
		{
			String[] errors = new String[failures.size()];
			failures.copyInto(errors);
			return errors;
		}
		return null;
	}

	/**
	 * Generates a key for the domain itself into ETC/ddns.dat through nsupdate -g, ignoring the
	 * exit result. It then reads that file back with setDomainKey to attach a KEY record to the
	 * domain when a matching line is found.
	 */
	public void createDomainAdminKey(String forWhichDom)
	{
		Vector theCall = new Vector();
		NameServerObject nameServer = getFirstNameServer();

		String outputLoc =
			theETCpath + File.separator + "ddns.dat";

		theCall.addElement(getNSupdateCmd() + " ");
		theCall.addElement("-h " + forWhichDom + " ");
		theCall.addElement("-p " + nameServer.firstName() + " ");
		theCall.addElement("-g");
		theCall.addElement(" -k " + outputLoc);

		issueNsupdate(theCall, true);

		PrimaryDomain domain =
			(PrimaryDomain) getADomain(forWhichDom);
		if (domain != null)
			setDomainKey(domain, outputLoc, nameServer.firstName());
	}

	/**
	 * initSelf method comment. This method is called on startup by the constructor
	 * in order to clear and set default values.
	 */
	public void initSelf()
	{
		clearConfig();
		// The file generator names new files inside ETC/namedb.
		theFileGenerator = new GenerateFileName(theETCpath + File.separator + DNS_DIRECTORY, this);

		writeErrorsToFile = true;
		leaseTimeForDyn = GuiUserSettings.DEFAULT_SIGNATURE_TTL;
		padFactor = GuiUserSettings.DEFAULT_EXTENSION_TTL;

	}

	/**
	 * Lists dynamic primary domains whose dynamic and static data still share one file; null when
	 * there are none.
	 */
	public String[] getUnseparatedDynamicDomains()
	{
		Enumeration e = theDomains.elements();
		Vector v = new Vector();
		while (e.hasMoreElements())
		{
			DomainObject temp = (DomainObject) e.nextElement();
			if (temp instanceof PrimaryDomain)
			{
				PrimaryDomain temp2 = (PrimaryDomain) temp;
				if (temp2.isDynamic() && !temp2.getSeparateDynStatData())
					v.addElement(temp.getDomName());
			}
		}

		if (v.isEmpty())
			return null;

		String[] retVal = new String[v.size()];

		v.copyInto(retVal);

		return retVal;
	}

	/**
	 * Gives each such domain a generated static file name and switches it to separate data; the
	 * next writeConfig then takes the separate-files branch for it.
	 */
	public void separateDynamicDomains()
	{
		String[] names = getUnseparatedDynamicDomains();

		if (names != null)
		{
			for (int i = 0; i < names.length; i++)
			{
				PrimaryDomain tmpDom = (PrimaryDomain) getADomain(names[i]);
				if (tmpDom != null)
				{
					tmpDom.setStaticFileName(theFileGenerator.getStaticFileName());
					tmpDom.setSeparateDynStatData(true);
				}
			}
		}
		else
			return;
	}

	/**
	 * Returns the boot-file lines built from the current model for the first name server.
	 */
	public String[] getBootFileData()
	{
		String[] lineInDataModel =
			bootFile.writeFileToDisplay(this, getFirstNameServer());
		return lineInDataModel;
	}

	/**
	 * Resets the tables, counters and lastAction, and recreates every file object; the config and
	 * syslog objects get the current ETC path. User settings are dropped too, while the trace
	 * client and file generator are kept.
	 */
	public void clearConfig()
	{
		theNameServers = new Hashtable();
		theDomains = new Hashtable();
		theHosts = new Hashtable();
		noOfPriDom = 0;
		noOfSecDom = 0;
		lastAction = "";
		bootFile = new TheBootFile(traceClient, theServerResources);
		cacheFile = new CacheFile(traceClient, theServerResources);
		configFile = new TheConfigFile(this, traceClient, theServerResources);
		configFile.setETCvariable(theETCpath);
		syslogFile = new TheSyslogFile(this, traceClient, theServerResources);
		syslogFile.setETCvariable(theETCpath);
		userSettings = null;
	}

	/**
	 * Infers the server state from the name-server lock. If this process can take the lock,
	 * nothing else holds it, so the server is down and the lock is released at once; a zero handle
	 * means another holder, read as the server running.
	 */
	public boolean serverIsUp()
	{
		os2SemHandle = lsn.getNameServerLock();
		if (os2SemHandle != 0)
		{
			// server is down
			lsn.releaseNameServerLock(os2SemHandle);
			os2SemHandle = 0;
			return (false);
		}
		else
		{
			// server is up (lock is already taken)
			return (true);
		}
	}

	/**
	 * Runs nssig with -KILL and waits for it, ignoring launch and wait failures. With
	 * weHaveSemHand it then takes the lock, which writeConfig later releases or restartServer
	 * gives up.
	 */
	public void stopServer(boolean weHaveSemHand)
	{
		Runtime runtime = Runtime.getRuntime();
		String[] args = new String[2];

		args[0] = new String(getNSsigCmd().toString());
		args[1] = new String(" -KILL");

		try
		{
			Process p = runtime.exec(args);
			try
			{
				int exitValue = p.waitFor();
			}
			catch (InterruptedException e)
			{
			}
		}

		catch (IOException eio)
		{
		}

		if (weHaveSemHand)
			os2SemHandle = lsn.getNameServerLock();
	}

	/**
	 * Releases any held lock first, then, only when the flag is set, launches named with the boot
	 * file and does not wait for it.
	 */
	public void restartServer(boolean weHaveSemaphoreHandle)
	{
		if (os2SemHandle != 0)
			lsn.releaseNameServerLock(os2SemHandle);

		if (weHaveSemaphoreHandle)
		{
			Runtime runtime = Runtime.getRuntime();

			String[] args = new String[2];

			NameServerObject ns =
				getFirstNameServer();

			args[0] = new String(getNamedCmd().toString());
			// The option and the path form a single argument element, "-b " followed by the boot
			// file path.
			args[1] = new String("-b ");
			args[1] = args[1] + ns.getBootFileName();

			try
			{
				Process p = runtime.exec(args);
			}
			catch (IOException eio)
			{
			}
		}
	}

	/**
	 * Sends -HUP through nssig and waits; launch and wait failures are ignored.
	 */
	public void reinitServer()
	{
		Runtime runtime = Runtime.getRuntime();
		String[] args = new String[2];

		args[0] = new String(getNSsigCmd().toString());
		args[1] = new String(" -HUP");

		try
		{
			Process p = runtime.exec(args);
			try
			{
				int exitValue = p.waitFor();
			}
			catch (InterruptedException e)
			{
			}
		}
		catch (IOException eio)
		{
		}
	}

	/**
	 * Reads each registered domain's data file, using the root reader for ".", and keeps the
	 * reader on the domain. For primaries it also snapshots dynamic data and marks the domain as
	 * read from file. Always returns true.
	 */
	private boolean readDomFiles()
	{
		// get a instance of all of the domains and populate dM
		Enumeration temp = getAllDomains();
		TheDomainFile tdf;
		DomainObject DO;

		while (temp.hasMoreElements())
		{
			try
			{
				DO = (DomainObject) temp.nextElement();

				if (!DO.getDomName().equals("."))
					tdf =
						new TheDomainFile(
							DO.getDomName(),
							traceClient,
							theServerResources);
				else
					tdf =
						new TheRootDomainFile(
							DO.getDomName(),
							traceClient,
							theServerResources);
				
				tdf.readFile(DO.getDataFileName());
				tdf.loadDataModel(this);
				DO.storeFile(tdf);

				if (DO instanceof PrimaryDomain)
				{
					((PrimaryDomain) DO).saveInitialDynamicData();
					((PrimaryDomain) DO).setReadFromFile();
				}

			}
			catch (NoSuchElementException nse)
				//this shouldn't ever happen
			{
				traceClient.traceTime("error reading domain file");
			}
		}
		return (true);
	}

	/**
	 * Runs after all files are read, so every primary domain, including one without a data file,
	 * gets a baseline for the hasChanged checks.
	 */
	private void saveInitialDomainData()
	{
		Enumeration temp = getAllDomains();
		DomainObject DO;

		while (temp.hasMoreElements())
		{
			DO = (DomainObject) temp.nextElement();

			if (DO instanceof PrimaryDomain)
			{
				((PrimaryDomain) DO).saveInitialDynamicData();
				((PrimaryDomain) DO).setReadFromFile();
			}
		}
	}

	// called from deletaHost() to remove a host from a domain by calling NSUPDATE
	private boolean deleteDynamic(
		String key,
		HostOrAlias tmpHost,
		String whichDomain)
	{
		// Deletes every MX, TXT, CNAME, PTR, A and HINFO record of the full name key in one
		// nsupdate script ending with the lease and pad values. On success the host is recreated
		// as a ReservedName carrying over its comments and SIG and KEY records, then stored and
		// linked without further nsupdate, so the name stays in the model.
		NameServerObject nameServer = getFirstNameServer();
		boolean response = true;

		Vector theCall = new Vector();

		theCall.addElement(getNSupdateCmd() + " ");
		theCall.addElement(" -h " + key + " ");
		theCall.addElement(" -p " + nameServer.firstName() + " -a" + " ");
		theCall.addElement(
			" -s"
				+ "\""
			+ "d;MX;"
				+ "*;"
			+ "d;TXT;"
				+ "*;"
			+ "d;CNAME;"
				+ "*;"
			+ "d;PTR;"
				+ "*;"
			+ "d;A;"
				+ "*;"
			+ "d;HINFO;"
				+ "*" +
			";" +
			"s;"
				+ leaseTimeForDyn
				+ ";"
				+ padFactor
				+ ";"
			+ "q" +
			"\"");

		response = issueNsupdate(theCall, true);

		if (response)
		{
			// if successful, the tmpHost object passed will be no good.. must reinstantiate
			ReservedName tmpHost2
				= new ReservedName(tmpHost.getHostName());

			tmpHost2.setComments(tmpHost.getComments());
			tmpHost2.setSIGRecs(tmpHost.getSIGRecs());
			tmpHost2.setKEYRecs(tmpHost.getKEYRecs());

			if (giveAHost(tmpHost2, whichDomain, "noNsupdatesNeeded"))
				linkHost(tmpHost2, whichDomain);

		}

		return (response);

	}

	/**
	 * Takes the parent of the ETC path and appends bin/nsupdate.exe, so an ETC path root/etc gives
	 * root/bin/nsupdate.exe; a path with no separator gets the bin part appended to the whole
	 * path.
	 */
	private String getNSupdateCmd()
	{
		int pos = theETCpath.lastIndexOf(File.separator);
		StringBuffer tmpBin;
		if (pos >= 0)
			tmpBin = new StringBuffer(theETCpath.substring(0, pos));

		else
			tmpBin = new StringBuffer(theETCpath);

		tmpBin.append(File.separator + "bin" + File.separator + "nsupdate.exe");
		return (tmpBin.toString());
	}

	/**
	 * Both external tools are looked for in theDirectory, unlike nsupdate, which is found beside
	 * the ETC path.
	 */
	private String getNSsigCmd()
	{
		StringBuffer tempBin =
			new StringBuffer(theDirectory + File.separator + "nssig.exe");

		return (tempBin.toString());
	}

	private String getNamedCmd()
	{
		StringBuffer tempBin =
			new StringBuffer(theDirectory + File.separator + "named.exe");

		return (tempBin.toString());
	}

	/**
	 * Prefers the bin directory beside the ddnssgui.jar found on the class path, matched ignoring
	 * case. The fallback ETC/../bin is used when the jar is absent, the class path cannot be read,
	 * or the jar entry has nothing before its name.
	 */
	private String getDirectory()
	{
		//1. get the class path
		//2. find position of the ddnssgui.jar file
		//3. return the bin directory next to it

		StringBuffer sb = new StringBuffer(getETCpath());
		sb.append(File.separator);
		StringBuffer sb2
			= new StringBuffer(".." + File.separator + "bin");
		sb.append(sb2.toString());

		String pathSep = "";
		String cp = "";
		String guiString = "ddnssgui.jar";

		try
		{
			cp = System.getProperty("java.class.path");
			pathSep = System.getProperty("path.separator");

			StringTokenizer st =
				new StringTokenizer(cp, pathSep, false);

			String foo;
			while (st.hasMoreElements())
			{
				foo = (String) st.nextElement();
				if (foo.toLowerCase().endsWith(guiString))
				{
					// For an entry lib/ddnssgui.jar, loc is 4 and the text before the separator is
					// lib, giving lib/../bin; an entry of just ddnssgui.jar makes the end index
					// negative and falls back.
					int loc = foo.toLowerCase().lastIndexOf(guiString);

					try
					{
						foo =
							foo.substring(0, loc - 1) + File.separator + ".." + File.separator + "bin";
						return (foo);
					}
					catch (StringIndexOutOfBoundsException ex)
					{
						return (sb.toString());
					}
				}
			}

		}
		catch (SecurityException e)
		{
			return (sb.toString());
		}

		// jar not found on the class path
		return (sb.toString());
	}

	/**
	 * Sends four separate nsupdate scripts for the host, in the order MX, HINFO, A and TXT; after
	 * the first failure the rest are skipped and false is returned. Each script deletes all
	 * records of its type, sets the stored TTL with t; when it is zero or more, adds one record
	 * per value, and ends with s;lease;pad;q. For example, addresses A1 and A2 with no stored TTL
	 * give -s"d;A;*;a;A;A1;a;A;A2;s;L;P;q".
	 */
	private boolean doNsupdatesForHost(
		HostObject toWhichObject,
		String whichDomain)
	{
		boolean response = true;
		NameServerObject nameServer = getFirstNameServer();
		Vector theCall;
		StringBuffer tempBuff;
		PlatformList platList;

		// establish a vector with name of NSUPDATE
		theCall = new Vector();
		theCall.addElement(getNSupdateCmd() + " ");
		theCall.addElement("-d " + whichDomain + " ");
		theCall.addElement(" -h " + toWhichObject.getHostName() + " ");
		theCall.addElement(" -p " + nameServer.firstName() + " -a" + " ");

		// delete any MX records of the host

		tempBuff = new StringBuffer("");

		int ttlMx = toWhichObject.getMXTTL();

		if (ttlMx < 0)
			tempBuff.append(" -s" + "\"" + "d;MX;" + "*;");
		else
			tempBuff.append(
				" -s" + "\"" + "d;MX;" + "*;" + "t;" + ttlMx + ";");

		String[] mailExchange = toWhichObject.getMailExchange();
		if (mailExchange != null && mailExchange.length > 0)
		{
			for (int i = 0; i < mailExchange.length; i++)
			{
				StringBuffer tempX = new StringBuffer("a;MX;");
				// Each mail exchange string is split on whitespace and its first two tokens become
				// fields, so "10 mail.example.com" gives a;MX;10;mail.example.com;.
				StringTokenizer xyzz = 
					new StringTokenizer(mailExchange[i]);
				if (xyzz.hasMoreElements())
				{
					tempX.append(xyzz.nextToken() + ";");
				}
				if (xyzz.hasMoreElements()) // again
				{
					tempX.append(xyzz.nextToken() + ";");
				}

				tempBuff.append(tempX.toString());
			}
		}

		tempBuff.append(
			"s;" + leaseTimeForDyn + ";" + padFactor + ";" + "q" + "\"");

		theCall.addElement(tempBuff.toString());

		// The MX call always runs; each later call first checks response.
		response = issueNsupdate(theCall, true);

		// add the platform list and delete

		theCall = new Vector();
		theCall.addElement(getNSupdateCmd() + " ");
		theCall.addElement("-d " + whichDomain + " ");
		theCall.addElement(" -h " + toWhichObject.getHostName() + " ");
		theCall.addElement(" -p " + nameServer.firstName() + " -a" + " ");

		int ttlHINFO = toWhichObject.getHINFOTTL();

		tempBuff = new StringBuffer("");
		if (ttlHINFO < 0)
			tempBuff.append(" -s" + "\"" + "d;HINFO;" + "*;");
		else
			tempBuff.append(
				" -s"
					+ "\""
					+ "d;HINFO;"
					+ "*;"
					+ "t;"
					+ ttlHINFO
					+ ";");

		platList = toWhichObject.getCpuOpSys();
		if (platList != null && platList.size() > 0)
		{
			for (int i = 0; i < platList.size(); i++)
			{
				StringBuffer tempX = new StringBuffer("a;HINFO;");
				Platform xyzz = platList.getPlatform(i);

				tempX.append(xyzz.getCPU() + ";");
				tempX.append(xyzz.getOS() + ";");

				tempBuff.append(tempX.toString());
			}
		}

		tempBuff.append(
			"s;" + leaseTimeForDyn + ";" + padFactor + ";" + "q" + "\"");

		theCall.addElement(tempBuff.toString());

		if (response == true)
			response = issueNsupdate(theCall, true);

		// add the a record

		theCall = new Vector();
		theCall.addElement(getNSupdateCmd() + " ");
		theCall.addElement("-d " + whichDomain + " ");
		theCall.addElement(" -h " + toWhichObject.getHostName() + " ");
		theCall.addElement(" -p " + nameServer.firstName() + " -a" + " ");

		int ttlA = toWhichObject.getATTL();

		tempBuff = new StringBuffer("");
		if (ttlA < 0)
			tempBuff.append(" -s" + "\"" + "d;A;" + "*;");
		else
			tempBuff.append(
				" -s" + "\"" + "d;A;" + "*;" +	"t;" + ttlA + ";");

		String[] addrRecs = toWhichObject.getAllIpAddresses();
		if (addrRecs != null && addrRecs.length > 0)
		{
			for (int i = 0; i < addrRecs.length; i++)
			{
				StringBuffer tempX = new StringBuffer("a;A;");

				tempX.append(addrRecs[i] + ";");

				tempBuff.append(tempX.toString());
			}
		}

		tempBuff.append(
			"s;" + leaseTimeForDyn + ";" + padFactor + ";" +	"q" + "\"");

		theCall.addElement(tempBuff.toString());

		if (response == true)
			response = issueNsupdate(theCall, true);

		// add the texts

		theCall = new Vector();
		theCall.addElement(getNSupdateCmd() + " ");
		theCall.addElement("-d " + whichDomain + " ");
		theCall.addElement(" -h " + toWhichObject.getHostName() + " ");
		theCall.addElement(" -p " + nameServer.firstName() + " -a" + " ");

		int ttlTEXT = toWhichObject.getTXTTTL();

		tempBuff = new StringBuffer("");
		if (ttlTEXT < 0)
			tempBuff.append(" -s" + "\"" + "d;TXT;" + "*;");
		else
			tempBuff.append(
				" -s" + "\"" + "d;TXT;" + "*;" + "t;" + ttlTEXT + ";");

		String[] textRecs = toWhichObject.getTextEntry();
		if (textRecs != null && textRecs.length > 0)
		{
			for (int i = 0; i < textRecs.length; i++)
			{
				StringBuffer tempX = new StringBuffer("a;TXT;");

				tempX.append(textRecs[i] + ";");

				tempBuff.append(tempX.toString());
			}
		}

		tempBuff.append(
			"s;" + leaseTimeForDyn + ";" + padFactor + ";"	+ "q" + "\"");

		theCall.addElement(tempBuff.toString());

		if (response == true)
			response = issueNsupdate(theCall, true);

		return (response);
	}

	/**
	 * Runs the assembled command through Runtime.exec, with each vector element as a separate
	 * argument, and logs the whole line to the trace. When waiting, success means exit code 0; an
	 * interrupted wait leaves the code at -1 and so reports failure. Without waiting, success only
	 * means the process started. An empty call or a launch IOException gives false.
	 */
	private boolean issueNsupdate(Vector theCall, boolean doWaitFor)
	{
		Runtime runtime = Runtime.getRuntime();
		int exitValue;
		exitValue = -1;

		if (theCall == null || theCall.isEmpty())
			return (false);

		try
		{
			String[] callRay = new String[theCall.size()];
			theCall.copyInto(callRay);
			// The program name is followed by a space; exec takes it as a file name, so the space goes.
			callRay[0] = callRay[0].trim();

			StringBuffer traceMsg = new StringBuffer("");
			for (int i = 0; i < callRay.length; i++)
			{
				traceMsg.append(" " + callRay[i]);
			}

			traceClient.traceTime(
				"issuing nsupdate command: " + traceMsg.toString());

			Process p = runtime.exec(callRay);

			if (doWaitFor)
			{
				try
				{
					exitValue = p.waitFor();
				}
				catch (InterruptedException ex)
				{
				}

				try
				{
					if (exitValue != 0)
					{
						traceClient.traceTime(
							"return code from nsupdate is " + exitValue);
						return (false);
					}
					else
					{
						return (true);
					}
				}
				catch (IllegalThreadStateException e)
				{
					return (false);
				}
			}
			return (true);
		}
		catch (IOException ex)
		{
		}
		return (false);
	}

	private boolean doNsupdatesForAlias(
		AliasHostObject toWhichObject,
		String whichDomain)
	{

		NameServerObject nameServer = getFirstNameServer();
		Vector theCall = new Vector();
		theCall.addElement(getNSupdateCmd() + " ");
		theCall.addElement("-d " + whichDomain);
		theCall.addElement(" -h " + toWhichObject.getHostName());
		theCall.addElement(" -p " + nameServer.firstName() + " -a");

		StringBuffer tempBuff = new StringBuffer(" -s"	+ "\"" + "d;CNAME;" + "*;");

		int ttlCNAME = toWhichObject.getCNAMEttl();

		// if lease time for populated data = -1 (invalid) use the global setting
		// for those items that are covered by
		// the saved lease time use the lease time as stored in data.
		if (ttlCNAME < 0)
		{
			tempBuff.append(
				"a;CNAME;"
				 + toWhichObject.getRealHostName()
				+ "."
				+ ";"
				 + "s;"
				 + leaseTimeForDyn
				 + ";"
				 + padFactor
				+ ";"
				 + "q"
				+ "\"");
		}
		else
		{
			tempBuff.append(
				"t;" +
				 +ttlCNAME
				 + ";"
				 + "a;CNAME;"
				 + toWhichObject.getRealHostName()
				+ "."
				 + ";"
				+ "s;"
				 + leaseTimeForDyn
				 + ";"
				 + padFactor + ";" + "q" + "\"");
		}
		theCall.addElement(tempBuff.toString());

		return (issueNsupdate(theCall, true));

	}

	/**
	 * Targets the name with -r and the address rebuilt from the reverse host label and domain. It
	 * deletes all PTR records and adds one to the PTR target with a trailing dot, using the same
	 * TTL rule as the alias script.
	 */
	private boolean doNsupdatesForReverse(
		ReverseHost toWhichObject,
		String whichDomain)
	{
		String ptrName =
			new String(
				ReverseHost.getAddressFromHostName(toWhichObject.getHostName(), whichDomain));

		// object instance of reverse host
		NameServerObject nameServer = getFirstNameServer();
		Vector theCall = new Vector();
		theCall.addElement(getNSupdateCmd() + " ");
		theCall.addElement("-d " + whichDomain);
		theCall.addElement("-r " + ptrName);
		theCall.addElement("-p " + nameServer.firstName() + " -a");

		StringBuffer tempBuff = new StringBuffer("-s" + "\"" + "d;PTR;" + "*;");

		int ttlPTR = toWhichObject.getPTRttl();
		// if lease time for populated data = -1 (invalid) use the global setting
		// for those items that are covered by
		// the saved lease time use the lease time as stored in data.
		if (ttlPTR < 0)
		{
			tempBuff.append(
				 "a;PTR;"
				+ toWhichObject.getPTRhostname()
				 + "."
				 + ";"
				 + "s;"
				+ leaseTimeForDyn
				 + ";"
				 + padFactor
				 + ";"
				 + "q"
				+ "\"");
		}

		else
		{
			tempBuff.append(
				"t;"
				 + ttlPTR
				 + ";"
				 + "a;PTR;"
				 + toWhichObject.getPTRhostname()
				+ "."
				 + ";"
				 + "s;"
				 + leaseTimeForDyn
				 + ";"
				 + padFactor
				 + ";"
				+ "q"
				+ "\"");
		}
		theCall.addElement(tempBuff.toString());

		return (issueNsupdate(theCall, true));

	}

	/**
	 * Method checkForNameServerNames.
	 * Checks for name server names in newly created domains. THis may occur if a domain
	 * is created before the Def Name Server, or in case of a bootfile import with missing NAMESSELF entries
	 * in the BootFile.
	 * @param domainName
	 */
	private void checkForNameServerNames(String domainName)
	{
		NameServerObject nsto = getFirstNameServer();
		NameAndIpAddressList names = nsto.getFQNames();

		// get a list of name server names
		Enumeration e = names.elements();

		// For a reverse domain, each name server's address is matched against its class C, then B,
		// then A reverse domain, and a ReverseHost is added on the first match.
		if (domainName.toLowerCase().endsWith("in-addr.arpa"))
		{ //check for name server entries
			while (e.hasMoreElements())
			{
				NameAndIpAddress addr = (NameAndIpAddress) e.nextElement();
				String ipAddr = addr.getIpAddress();
				String domNamStat =
					ReverseHost.reverseDomainFromAddrClassC(ipAddr);
				if (!domNamStat.equalsIgnoreCase(domainName))
				{
					domNamStat =
						ReverseHost.reverseDomainFromAddrClassB(ipAddr);
				}
				if (!domNamStat.equalsIgnoreCase(domainName))
				{
					domNamStat =
						ReverseHost.reverseDomainFromAddrClassA(ipAddr);
				}
				if (domNamStat.equalsIgnoreCase(domainName))
				{ // make the host known to domii
					ReverseHost newOne = new ReverseHost(
						ipAddr,
						addr.getFqName(),
						domainName);

					if (giveAHost(newOne, domainName))
					{
						linkHost(newOne, domainName);
					}
				}
			} // end while more form names in rev check
		}
		else
		{ // begin fwd check
			while (e.hasMoreElements())
			{
				NameAndIpAddress addr = (NameAndIpAddress) e.nextElement();
				String fqName = addr.getFqName();
				// A name server whose name contains the domain gets a host record for the label
				// before it: ns1.example.com in example.com gives pos 4 and label ns1. Labels with
				// further dots are skipped, and a name that starts with the domain (pos 0) is
				// ignored.
				int pos = fqName.indexOf(domainName);
				if (pos > 0)
				{
					String tmpHostName = fqName.substring(0, pos - 1);
					if (tmpHostName.indexOf(".") < 0)
					{// the name server is not an alias
						HostObject ho = new HostObject();
						ho.setHostName(tmpHostName);
						ho.setIpAddress(addr.getIpAddress());
						if (giveAHost(ho, domainName))
							linkHost(ho, domainName);

					}

					// Whether or not a host record was added, when reverse mapping is on for the
					// domain and no reverse domain covers the address, a new reverse domain and
					// PTR are created for it.
					PrimaryDomain pdTemp = (PrimaryDomain) getADomain(domainName);
					if (pdTemp != null
						&& pdTemp.getReverseMappingState()
						&& (reverseDomExist(addr.getIpAddress()) == REVERSE_DOM_NOT_EXIST))
					{
						// name server is being added to fwd domain after reverse domain exists
						// add a rev host for the name server (if necessary)

						addReverseMapping(
							addr.getIpAddress(),
							fqName,
							REVERSE_DOM_NOT_EXIST,
							domainName,
							pdTemp.getTTL());
					}
				}
			}
		}
	}

	/**
	 * checkForChildDomains
	 * Checks to see if other domains know of aquired domain.
	 * If so creates necessary glue records in those domains
	 * @param domainName
	 */
	private void checkForChildDomains(String domainName)
	{
		NameAndIpAddressList names = getFirstNameServer().getFQNames();
		Enumeration e = theDomains.elements();

		// first
		while (e.hasMoreElements())
		{
			DomainObject tmpDom = (DomainObject) e.nextElement();

			// The first pass finds registered parents of the new domain. sales.example.com with
			// example.com present gives pos 5 and label sales, so the parent gets glue for the
			// child; a.b.example.com is not a direct child because its label a.b has a dot, and
			// the domain itself gives pos -1.
			if (domainName.endsWith(tmpDom.getDomName()))
			{
				int pos =	domainName.lastIndexOf("." + tmpDom.getDomName());
				if (pos > 0)
				{
					String tmp = domainName.substring(0, pos);
					if (tmp.indexOf(".") < 0)
						addChildNameServerToDomain(
							tmpDom.getDomName(),
							domainName,
							names);
				}
			}

		}

		// The second pass works the other way: every registered direct child of the new domain
		// gets glue added to the new domain.
		Enumeration e2 = theDomains.elements();
		while (e2.hasMoreElements())
		{
			DomainObject tmpDom = (DomainObject) e2.nextElement();

			if (tmpDom.getDomName().endsWith(domainName))
			{
				int pos =
					tmpDom.getDomName().lastIndexOf(
						"." + domainName);
				if (pos > 0)
				{
					String tmp = tmpDom.getDomName().substring(0, pos);
					if (tmp.indexOf(".") < 0)
						addChildNameServerToDomain(
							domainName,
							tmpDom.getDomName(),
							names);
				}

			}
		}
	}

	/**
	 * Adds one ChildNameServer per name server in names to the parent, each tagged with the child
	 * domain. It is skipped for secondary or unknown parents and when the parent already has an
	 * entry for that child, so repeated calls do not duplicate glue.
	 */
	private void addChildNameServerToDomain(
		String whichDomain,
		String childName,
		NameAndIpAddressList names)
	{

		DomainObject tmp = getADomain(whichDomain);

		if (tmp != null && !(tmp instanceof SecondaryDomain))
		{
			// don't want to add child if name already exists
			if (tmp.getChildNameServerAddrFor(childName)
				== null)
			{
				Enumeration e = names.elements();
				NameAndIpAddress tmpNai = null;
				while (e.hasMoreElements())
				{
					tmpNai = (NameAndIpAddress) e.nextElement();
					tmp.addChildNameServer(
						new ChildNameServer(
							tmpNai.getFqName(),
							tmpNai.getIpAddress(),
							childName));
				}
			}
		}

	}

	// rebuilds the domain from its data file and merges the in-memory static hosts back in
	private PrimaryDomain mergeDomainFileData(PrimaryDomain sqlData)
	{
		// Static entries are collected from memory before the domain is dropped, because
		// deleteDomainForMerge removes its hosts from theHosts.
		Vector staticDomData = new Vector();
		Enumeration e = sqlData.getHosts();

		// collect the static data
		while (e.hasMoreElements())
		{
			HostOrAlias tmp = (HostOrAlias) e.nextElement();
			if (!tmp.isDynamic())
			{
				staticDomData.addElement(tmp);
			}
		}

		// The old domain is removed, and a new PrimaryDomain filled by copyInto is registered and
		// linked, adding a fresh PDOM boot entry, before its data file is loaded through this
		// manager.
		deleteDomainForMerge(sqlData);
		PrimaryDomain newToSql = new PrimaryDomain();
		sqlData.copyInto(newToSql);
		giveADomain(newToSql, "merge");
		linkDomain(newToSql, getFirstNameServer());

		TheDomainFile tdf;
		if (!newToSql.getDomName().equals("."))
			tdf = new TheDomainFile(newToSql.getDomName(), traceClient, theServerResources);
		else tdf = new TheRootDomainFile(newToSql.getDomName(), traceClient, theServerResources);

		tdf.readFile(newToSql.getDataFileName());
		tdf.loadDataModel(this);

		// first avoide any static hosts that exist in domain file
		e = newToSql.getHosts();
		// Static entries that came from the file are dropped so the in-memory static set wins;
		// dynamic entries from the file stay.
		while (e.hasMoreElements())
		{
			HostOrAlias tmp = (HostOrAlias) e.nextElement();
			if (!tmp.isDynamic())
			{
				deleteAHostForMerge(tmp.getHostName(), newToSql.getDomName());
			}
		}

		// Static entries are re-added only under keys not already taken, so a dynamic record from
		// the file with the same name is kept.
		e = staticDomData.elements();
		while (e.hasMoreElements())
		{ // now merge in static data
			HostOrAlias tmp = (HostOrAlias) e.nextElement();
			if (!theHostNowExists(tmp.getHostName(), newToSql.getDomName()))
			{
				if (giveAHost(tmp, newToSql.getDomName()))
					linkHost(tmp, newToSql.getDomName());
			}
		}

		// SOA timers, name servers, admin mail, mail exchange and child name servers are copied
		// from the in-memory domain, and the fresh reader is stored for the writes that follow.
		newToSql.setNameServerTTL(sqlData.getNameServerTTL());
		newToSql.setSoaTTL(sqlData.getSoaTTL());
		newToSql.setRefreshRt(sqlData.getRefreshRt());
		newToSql.setRetryInterval(sqlData.getRetryInterval());
		newToSql.setExpirationTime(sqlData.getExpirationTime());
		newToSql.setNameServerSetforDomain(
			new NameAndIpAddressList(sqlData.getNameServerSetforDomain()));
		newToSql.setAdminEmail(sqlData.getAdminEmail());
		newToSql.setMailExchange(sqlData.getMailExchange());
		newToSql.storeFile(tdf);
		newToSql.setChildNameServers(sqlData.getChildNameServers());

		// save the data in order to write the file at some later point
		newToSql.saveInitialDynamicData();
		newToSql.setReadFromFile();
		return newToSql;
	}

	/**
	 * Removes the domain's hosts, the domain and its boot entry without nsupdate, and always
	 * decrements the primary counter, so it must only be given primary domains.
	 */
	public void deleteDomainForMerge(DomainObject whichDomain)
	{

		Enumeration e = whichDomain.getHosts();
		String key;
		// first delete all of the hosts and remove the hosts from domIi's lookup table
		while (e.hasMoreElements())
		{
			HostOrAlias tmpHost = (HostOrAlias) e.nextElement();
			if (!whichDomain.getDomName().equals("."))
				key =
					new String(
						tmpHost.getHostName() + "." + whichDomain.getDomName());
			else
				key = new String(tmpHost.getHostName());

			theHosts.remove(key);
		}
		theDomains.remove(whichDomain.getDomName());
		bootFile.removeDomainFromFile(whichDomain.getDomName());

		noOfPriDom--;

	}

	/**
	 * Removes from the table and the domain without nsupdate, keyed like isUniqueHostName.
	 */
	public boolean deleteAHostForMerge(String whichHost, String whichDomain)
	{
		String key;

		if (!whichDomain.equals("."))
			key = new String(whichHost + "." + whichDomain);
		else
			key = new String(whichHost);
		HostOrAlias tmpHost = (HostOrAlias) theHosts.remove(key);

		if (tmpHost != null)
		{
			DomainObject theDomain = getADomain(whichDomain);
			theDomain.removeHostFromDomain(whichHost);
			return (true);
		}
		else
			return (false);
	}

	/**
	 * Same key rule as isUniqueHostName, with the opposite answer.
	 */
	public boolean theHostNowExists(String whichHost, String whichDomain)
	{

		String key;

		if (!whichDomain.equals("."))
			key = new String(whichHost + "." + whichDomain);
		else
			key = new String(whichHost);

		if (theHosts.get(key) != null)
			return true;
		else
			return false;
	}

	/**
	 * Scans the key file line by line for space-separated fields: domain, server, a tag, then the
	 * key. A line whose domain and server match (ignoring case) and that has all four fields
	 * yields the record "80 0 1 " plus the key; with only three fields, the third is taken as the
	 * tag and no key is found. A later matching line overrides an earlier one. A missing file adds
	 * nothing; otherwise the domain gets " IN KEY " followed by the record.
	 */
	private void setDomainKey(
		PrimaryDomain whichDomain,
		String keyFileName,
		String nameServer)
	{
		String keyRecord = null;

		try
		{
			String aLine = null;

			BufferedReader bReader = new BufferedReader(new FileReader(keyFileName));

			try
			{
				aLine = bReader.readLine();
				while (aLine != null)
				{
					StringTokenizer stLine = new StringTokenizer(aLine, " ");

					if (stLine.hasMoreTokens())
					{
						String domName = stLine.nextToken();
						if (whichDomain.getDomName().equalsIgnoreCase(domName))
						{
							// this key is for the right domain
							if (stLine.hasMoreTokens())
							{
								// the next token is the name server
								String serverName = stLine.nextToken();
								// if the server is correct, get the key
								if (nameServer.equalsIgnoreCase(serverName))
								{ 
									// assert: server is same as dns topNS
									if (stLine.hasMoreTokens())
									{
										// if key tag is present, we can use it,
										//but need to consume the token anyway if present
										String keyTag = stLine.nextToken();
									}
									if (stLine.hasMoreTokens())
									{
										// there are more tokens

										String theKey = stLine.nextToken();
										StringBuffer keyRec = new StringBuffer("80 0 1 ");
										keyRec.append(theKey);
										keyRecord = keyRec.toString();
									}
								}
							}
						}
					}
					aLine = bReader.readLine();
				}
			}
			catch (IOException ioe)
			{
			}
			finally
			{
				try
				{
					bReader.close();
				}
				catch (IOException ce)
				{
				}
			}

		}
		catch (NullPointerException e)
		{
		}
		catch (FileNotFoundException e)
		{
		}

		if (keyRecord != null)
		{
			keyRecord = " IN KEY " + keyRecord;
			whichDomain.addKEYRec(keyRecord);
		}				
	}	
}
