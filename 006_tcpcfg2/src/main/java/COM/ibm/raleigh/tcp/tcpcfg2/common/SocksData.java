/*
 * Holds one set of SOCKS client settings for a notebook page: an enabled flag, a user ID and
 * password, up to three domains and three nameservers, a list of direct-route entries and a list
 * of sockd server entries. loadFromOOCS reads these from socks.env and socks.cfg through OOC
 * configuration objects and caches the keyword handles it finds. saveToOOCS later reuses those
 * handles, rebuilds the keywords from the in-memory lists, writes both files and closes them, so a
 * save only works on an instance built with loadFromFile true. toString and fromString carry the
 * same settings, except the password, as a comma-separated tagged string, and each add or delete
 * method keeps the matching count field equal to its list size.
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
import java.security.MessageDigest;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The updated flag used by toString and fromString is kept by NotebookData through isUpdated and
 * setUpdated; constants such as file modes come in through OOCConstants.
 */
public class SocksData
    extends NotebookData
    implements OOCConstants
{

    /**
     * SocksData constructors
     */
    SocksData()
    {
        myTrace = Utility.isTraceOn();
        if (myTrace)
        System.out.println("in SocksData() constructor");
        loadInit();
        myBundle = ServerMsg.getBundle();
    }

    /**
     * The error controller is stored before loadFromOOCS runs because the load's failure branches
     * add their file-not-found warnings to it; with loadFromFile false the instance keeps the
     * loadInit defaults.
     */
    public SocksData(boolean loadFromFile, ErrorListController errorController)
    {
        myTrace = Utility.isTraceOn();
        if (myTrace)
        System.out.println("in SocksData() constructor");
        loadInit();
        myBundle = ServerMsg.getBundle();
        myErrorListController = errorController;
        if (loadFromFile)
            loadFromOOCS();
    }

    /**
     * Rebuilds an instance from a parsed tagged string; loadInit is not called here, so every
     * field comes either from fromString or from its declaration.
     */
    public SocksData(ParsedVector parsedSocksData)
    {
        myTrace = Utility.isTraceOn();
        if (myTrace)
            System.out.println("@@@@@@@@@ CONSRUCTING SocksData from a ParsedVector");
        fromString(parsedSocksData);
    }
    
    /**
     * The count is recomputed from the list size rather than incremented, so it always equals the
     * list length after the call.
     */
    public void addDomain(String aString)
    {
        myDomainList.addElement(aString);
        myDomainCount = getDomainListSize();
    }
    
    /**
     * Same pattern as addDomain: append, then resynchronise the nameserver count from the list
     * size.
     */
    public void addNameserver(String aString)
    {
        myNameserverList.addElement(aString);
        myNameserverCount = getNameserverListSize();
    }
    
    /**
     * Entries are appended in order; saveToOOCS writes them back in this same order.
     */
    public void addSocksRouteEntry(SocksRouteEntry aSocksRouteEntry)
    {
        mySocksRouteEntryList.addElement(aSocksRouteEntry);
        mySocksRouteEntryCount = getSocksRouteEntryListSize();
    }

    public void addSocksServerEntry(SocksServerEntry aSocksServerEntry)
    {
        mySocksServerEntryList.addElement(aSocksServerEntry);
        mySocksServerEntryCount = getSocksServerEntryListSize();
    }

    /**
     * Empties the whole domain list; after this the count reads 0 and a later save deletes the
     * socks_domain keyword without recreating it.
     */
    public void deleteDomainList()
    {
        myDomainList.removeAllElements();
        myDomainCount = getDomainListSize();
    }
    
    public void deleteNameserverList()
    {
        myNameserverList.removeAllElements();
        myNameserverCount = getNameserverListSize();
    }
    
    /**
     * Vector.removeElementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size
     * minus 1, and later entries shift down by one.
     */
    public void deleteSocksRouteEntry(int index)
    {
        mySocksRouteEntryList.removeElementAt(index);
        mySocksRouteEntryCount = getSocksRouteEntryListSize();
    }
    
    public void deleteSocksRouteEntryList()
    {
        mySocksRouteEntryList.removeAllElements();
        mySocksRouteEntryCount = getSocksRouteEntryListSize();
    }

    public void deleteSocksServerEntry(int index)
    {
        mySocksServerEntryList.removeElementAt(index);
        mySocksServerEntryCount = getSocksServerEntryListSize();
    }
    
    /**
     * Sets the count straight to 0, which matches the size of the list just emptied.
     */
    public void deleteSocksServerEntryList()
    {
        mySocksServerEntryList.removeAllElements();
        mySocksServerEntryCount = 0;
    }

    /**
     * Casts the stored element back to String; only addDomain and fromString fill this list, and
     * both add strings.
     */
    public String getDomain(int index)
    {
        return (String)myDomainList.elementAt(index);
    }

    public int getDomainListSize()
    {
        return myDomainList.size();
    }
    
    public String getNameserver(int index)
    {
        return (String)myNameserverList.elementAt(index);
    }

    public int getNameserverListSize()
    {
        return myNameserverList.size();
    }
    
    /**
     * Returns the live entry object, so changes made to it by a caller show up in the next save
     * and toString.
     */
    public SocksRouteEntry getSocksRouteEntry(int index)
    {
        return (SocksRouteEntry)mySocksRouteEntryList.elementAt(index);
    }

    public int getSocksRouteEntryListSize()
    {
        return mySocksRouteEntryList.size();
    }

    public SocksServerEntry getSocksServerEntry(int index)
    {
        return (SocksServerEntry)mySocksServerEntryList.elementAt(index);
    }

    public int getSocksServerEntryListSize()
    {
        return mySocksServerEntryList.size();
    }
    
    public String getUserID()
    {
        return myUserID;
    }
    
    public String getPassword()
    {
        return myPassword;
    }

    public boolean isEnabled()
    {
        return myEnabledState;
    }
    
    /**
     * Resets every list to a new empty Vector and every scalar to its empty or false value; both
     * loading constructors call it before anything else so the lists are never null on those
     * paths.
     */
    private void loadInit()
    {
        if (myTrace)
            System.out.println("in loadInit() of SocksData");
            
        myDomainList = new Vector();
        myNameserverList = new Vector();
        mySocksRouteEntryList = new Vector();
        mySocksServerEntryList = new Vector();
        myUserID = new String("");
        myPassword = new String("");
        myEncryptedPw = null;
        myPasswordChanged = false;
        myDomainCount = 0;
        myNameserverCount = 0;
        mySocksRouteEntryCount = 0;
        mySocksServerEntryCount = 0;
        myEnabledState = false;
        myErrorListController = null;
    }
    
    /**
     * Removing and inserting at the same index keeps list order and size unchanged, which is why
     * the count field is not touched here.
     */
    public void replaceSocksRouteEntry(SocksRouteEntry aSocksRouteEntry, int index)
    {
        mySocksRouteEntryList.removeElementAt(index);
        mySocksRouteEntryList.insertElementAt(aSocksRouteEntry, index);
    }

    /**
     * Same in-place replacement as for route entries; the index must already exist or
     * removeElementAt throws.
     */
    public void replaceSocksServerEntry(SocksServerEntry aSocksServerEntry, int index)
    {
        mySocksServerEntryList.removeElementAt(index);
        mySocksServerEntryList.insertElementAt(aSocksServerEntry, index);
    }

    /**
     * Changes only the counter, not the list; toString writes the list size, so this value does
     * not reach the serialized form.
     */
    public void setDomainCount(int domainCount)
    {
        myDomainCount = domainCount;
    }

    public void setEnabled(boolean flag)
    {
        myEnabledState = flag;
    }
    
    public void setUserID(String userID)
    {
        myUserID = userID;
    }
    
    public void setPassword(String password)
    {
        myPassword = password;
    }

    /**
     * Callers mark a user-edited password with this flag; loadFromOOCS resets it to false once the
     * stored password has been read.
     */
    public void setmyPasswordChanged( boolean yn )
    {
        myPasswordChanged = yn;
    }

    public boolean getmyPasswordChanged()
    {
        return myPasswordChanged;
    }
    
    /**
     * Opens socks.env and socks.cfg as OOC configurations, writes a backup of each, then copies
     * their keywords into the fields and lists; either file's setup may fail independently, and
     * every later lookup checks its configuration for null.
     */
    private void loadFromOOCS()
    {
        if (myTrace)
            System.out.println("in loadFromOOCS() of SocksData");

        myEtcPath = NativeData.getEtcPath();
        
        // All paths hang off the etc path as returned; for an etc path of E/ this gives
        // E/dat/toxsxenv.dat for the env descriptor and E/socks.env for the config file, so the
        // etc path must already end in a separator.
        socksenvDatFile    = new StringBuffer(String.valueOf(myEtcPath)).append("dat").append(File.separator).append("toxsxenv.dat").toString();
        sockscfgDatFile    = new StringBuffer(String.valueOf(myEtcPath)).append("dat").append(File.separator).append("toxsxcfg.dat").toString();
        socksenvConfigFile = new StringBuffer(String.valueOf(myEtcPath)).append("socks.env").toString();
        sockscfgConfigFile = new StringBuffer(String.valueOf(myEtcPath)).append("socks.cfg").toString();
        socksenvbakFile = new StringBuffer(String.valueOf(myEtcPath)).append("socksenv.nbk").toString();
        sockscfgbakFile = new StringBuffer(String.valueOf(myEtcPath)).append("sockscfg.nbk").toString();
        logFile = new StringBuffer(String.valueOf(myEtcPath)).append("tcpcfg2.log").toString();

        
        // create returns 0 on success; any other value sends control to the else branch, leaving
        // mySocksEnvConfiguration null.
        mySocksEnvProductInfo = new OOCProductInfo();
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksEnvProductInfo socksenvDatFile = ").append(socksenvDatFile).toString());
        if (mySocksEnvProductInfo.create(socksenvDatFile) == 0)
        {
            if (myTrace)
                System.out.println("(SocksData.loadFromOOCS) mySocksEnvProductInfo.create successful");
            
            // Open mode, share mode, processing options and the named parse rules are applied to
            // the product info before open, which reads the file under those settings.
            mySocksEnvProductInfo.setFileOpenMode(3);
            mySocksEnvProductInfo.setFileShareMode(0);
            mySocksEnvProductInfo.setProcessingOptions(1, 1, 1);
            mySocksEnvProductInfo.setParsingInfo(socksenvParseRules);
            
            mySocksEnvConfiguration = new OOCConfiguration();
            if (myTrace)
                System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksEnvConfiguration socksenvConfigFile = ").append(socksenvConfigFile).toString());
            // A return of 2 from open leads to a second open with an empty file name, giving an
            // empty configuration to fill; noExistingEnvData records that case.
            if (mySocksEnvConfiguration.open(mySocksEnvProductInfo, socksenvConfigFile) == 2)
            {
                mySocksEnvConfiguration.open(mySocksEnvProductInfo, "");
                if (myTrace)
                    System.out.println("(SetupData.loadFromOOCS) mySocksEnvConfiguration.create successful...no preexisting file");
                noExistingEnvData = true;
            }
            
            if (myTrace)
                System.out.println("(SetupData.loadFromOOCS) mySocksEnvConfiguration.create successful");
            
            // The backup is written right after loading and before any field is changed, so the
            // .nbk copy holds the file as it stood on disk.
            mySocksEnvConfiguration.write(socksenvbakFile, 1, 1, 1, 0, socksenvParseRules);  // backup copy
            // The configuration's message queue is logged to tcpcfg2.log with option 1; when both
            // files load, the field ends up holding the socks.cfg queue, which saveToOOCS later
            // logs on write failure.
            myMessageQueue = mySocksEnvConfiguration.getMsgQ();

            // initialize message queue logger members

            myMessageQueue.replaceLogFile(0);
            myMessageQueue.setLogFileName(logFile);
            myMessageQueue.setLogOption(1);
            myMessageQueue.logQueue();
            mySocksEnvProductInfo.close();
        }
        else
        {
            // This flag makes saveToOOCS return at once; the configuration field stays null, so
            // the keyword lookups below yield null and the defaults from loadInit remain.
            noSocksEnvProductInfo = true;
            if (myTrace)
                System.out.println("(SockspData.loadFromOOCS) ERROR: mySocksEnvProductInfo.create failed");
            
            Object[] args = { socksenvDatFile, "socks.env" };
            TcpError error = new TcpError (MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_FOUND"), args), TcpError.WARNING_ERROR);
            // myErrorListController must be non-null here, which the two-argument constructor
            // provides before calling this method.
            myErrorListController.addError(error);
            
            // With no configuration there is no instance queue, so the static OOC queue is logged
            // instead, with log option 2 rather than 1.
            OOCMessageQueue staticQ = OOCMessageQueue.getStaticMsgQ();
            staticQ.replaceLogFile(0);
            staticQ.setLogFileName(logFile);
            staticQ.setLogOption(2);
            staticQ.logQueue();
            if (myTrace)
               System.out.println(new StringBuffer ("(SocksData.loadFromOOCS) Messages were logged to filename ").append(logFile).toString());
        }


        // Repeats the env-file sequence for socks.cfg, with its own descriptor, parse rules,
        // backup file and failure flag.
        mySocksCfgProductInfo = new OOCProductInfo();
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksfgProductInfo sockscfgDatFile = ").append(sockscfgDatFile).toString());
        if (mySocksCfgProductInfo.create(sockscfgDatFile) == 0)
        {
            if (myTrace)
                System.out.println("(SocksData.loadFromOOCS) mySocksCfgProductInfo.create successful");
            
            mySocksCfgProductInfo.setFileOpenMode(3);
            mySocksCfgProductInfo.setFileShareMode(0);
            mySocksCfgProductInfo.setProcessingOptions(1, 1, 1);
            mySocksCfgProductInfo.setParsingInfo(sockscfgParseRules);
            
            mySocksCfgConfiguration = new OOCConfiguration();
            if (myTrace)
                System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksCfgConfiguration sockscfgConfigFile = ").append(sockscfgConfigFile).toString());
            // As for socks.env, a return of 2 is followed by opening an empty configuration, and
            // noExistingCfgData is set.
            if (mySocksCfgConfiguration.open(mySocksCfgProductInfo, sockscfgConfigFile) == 2)
            {
                mySocksCfgConfiguration.open(mySocksCfgProductInfo, "");
                if (myTrace)
                    System.out.println("(SetupData.loadFromOOCS) mySocksCfgConfiguration.create successful...no preexisting file");
                noExistingCfgData = true;
            }
            
            if (myTrace)
                System.out.println("(SetupData.loadFromOOCS) mySocksCfgConfiguration.create successful");
            
            mySocksCfgConfiguration.write(sockscfgbakFile, 1, 1, 1, 0, sockscfgParseRules);  // backup copy
            myMessageQueue = mySocksCfgConfiguration.getMsgQ();
            
            // initialize message queue logger members
            
            myMessageQueue.replaceLogFile(0);
            myMessageQueue.setLogFileName(logFile);
            myMessageQueue.setLogOption(1);
            myMessageQueue.logQueue();
            mySocksCfgProductInfo.close();
        }
        else
        {
            // Failure of the cfg descriptor alone still blocks any later save, because saveToOOCS
            // checks both flags.
            noSocksCfgProductInfo = true;
            if (myTrace)
                System.out.println("(SockspData.loadFromOOCS) ERROR: mySocksCfgProductInfo.create failed");
            
            Object[] args = { sockscfgDatFile, "socks.cfg" };
            TcpError error = new TcpError (MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_FOUND"), args), TcpError.WARNING_ERROR);
            myErrorListController.addError(error);
            
            OOCMessageQueue staticQ = OOCMessageQueue.getStaticMsgQ();
            staticQ.replaceLogFile(0);
            staticQ.setLogFileName(logFile);
            staticQ.setLogOption(2);
            staticQ.logQueue();
            if (myTrace)
               System.out.println(new StringBuffer ("(SocksData.loadFromOOCS) Messages were logged to filename ").append(logFile).toString());
        }

        // get initial socks.env data from OOC and store in GUI fields and objects
        
        kwEnable = (mySocksEnvConfiguration == null) ? null : mySocksEnvConfiguration.get("enable_socks", "");
        // kwEnable is null either when socks.env could not be set up or when the file has no
        // enable_socks keyword; in both cases myEnabledState keeps its false default.
        if (kwEnable != null)
        {
            String temp = kwEnable.getValue();
            if (myTrace)
                System.out.println(new StringBuffer("(SocksData.loadFromOOCS) temp = ").append(temp).toString());
            // Only the exact value Y enables SOCKS; y, N, an empty string or any other text all
            // give false.
            if (temp.equals("Y"))
                myEnabledState = true;
            else
                myEnabledState = false;
            if (myTrace)
                System.out.println(new StringBuffer("(SocksData.loadFromOOCS) myEnabledState = ").append(myEnabledState).toString());
        }
        
        kwUserID = (mySocksEnvConfiguration == null) ? null : mySocksEnvConfiguration.get("socks_userid", "");
        if (kwUserID != null)
        {
            // The user ID is taken as stored; when the keyword is missing, myUserID stays the
            // empty string set by loadInit.
            myUserID = kwUserID.getValue();
        }
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mUserID = ").append(myUserID).toString());
        
        kwPassword = (mySocksEnvConfiguration == null) ? null : mySocksEnvConfiguration.get("socks_password", "");
        if (kwPassword != null)
        {
            myPassword = kwPassword.getValue();
        }

        // Reading the stored password counts as no change, so the flag starts false after every
        // load.
        setmyPasswordChanged( false );
        
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.loadFromOOCS) myPassword = ").append("********").toString());
        
        // The three domain slots are subkeys domain1 to domain3 of socks_domain; their raw values
        // are also kept in mySocksDomain1 to mySocksDomain3.
        kwSocksDomain = (mySocksEnvConfiguration == null) ? null : mySocksEnvConfiguration.get("socks_domain", "");
        if (kwSocksDomain != null)
        {
            mySocksDomain1 = kwSocksDomain.getValueOf("domain1");
            mySocksDomain2 = kwSocksDomain.getValueOf("domain2");
            mySocksDomain3 = kwSocksDomain.getValueOf("domain3");
            
            // Empty slots are skipped but order is kept, so domain1 a, domain2 empty and domain3 c
            // give the list [a, c].
            if (!mySocksDomain1.equals(""))
            {
                addDomain(mySocksDomain1);
                if (myTrace)
                    System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksDomain1 = ").append(mySocksDomain1).toString());
            }
            
            if (!mySocksDomain2.equals(""))
            {
                addDomain(mySocksDomain2);
                if (myTrace)
                    System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksDomain2 = ").append(mySocksDomain2).toString());
            }
            
            if (!mySocksDomain3.equals(""))
            {
                addDomain(mySocksDomain3);
                if (myTrace)
                    System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksDomain3 = ").append(mySocksDomain3).toString());
            }    
        }
            
        // Nameserver slots are read from subkeys that are also named domain1 to domain3, under
        // socks_nameserver; saveToOOCS writes them back under the same names.
        kwSocksNS = (mySocksEnvConfiguration == null) ? null : mySocksEnvConfiguration.get("socks_nameserver", "");
        if (kwSocksNS != null)
        {
            mySocksNS1 = kwSocksNS.getValueOf("domain1");
            mySocksNS2 = kwSocksNS.getValueOf("domain2");
            mySocksNS3 = kwSocksNS.getValueOf("domain3");
            
            // Empty nameserver slots are skipped as with domains, so the list holds from zero to
            // three entries.
            if (!mySocksNS1.equals(""))
            {
                addNameserver(mySocksNS1);
                if (myTrace)
                    System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksNS1 = ").append(mySocksNS1).toString());
            }
            
            if (!mySocksNS2.equals(""))
            {
                addNameserver(mySocksNS2);
                if (myTrace)
                    System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksNS2 = ").append(mySocksNS2).toString());
            }
            
            if (!mySocksNS3.equals(""))
            {
                addNameserver(mySocksNS3);
                if (myTrace)
                    System.out.println(new StringBuffer("(SocksData.loadFromOOCS) mySocksNS3 = ").append(mySocksNS3).toString());
            }    
        }

        // get initial sockscfg data from OOC and store in GUI objects
        kwDirect = (mySocksCfgConfiguration == null) ? null : mySocksCfgConfiguration.get("direct_routes", "");
        
        // Walks the chain of direct_routes keywords with nextOf until it returns null, turning
        // each keyword into one SocksRouteEntry in file order.
        while (kwDirect != null)
        {
            SocksRouteEntry sre = new SocksRouteEntry();
            sre.loadDirectRouteFromOOCS(kwDirect);
            addSocksRouteEntry(sre);
            
            kwDirect = kwDirect.nextOf();
        }

        // Same chain walk for sockd_server keywords, each becoming a SocksServerEntry; the walk
        // leaves kwSockd null when it ends.
        kwSockd = (mySocksCfgConfiguration == null) ? null : mySocksCfgConfiguration.get("sockd_server", "");
        
        while (kwSockd != null)
        {
            SocksServerEntry sse = new SocksServerEntry();
            sse.loadSockdServerFromOOCS(kwSockd);
            addSocksServerEntry(sse);

            kwSockd = kwSockd.nextOf();
        }
    }
    
    /**
     * Copies the fields and lists back into the two configurations, writes socks.env and then
     * socks.cfg, reports a failed write as a warning and always closes the configurations at the
     * end unless it returned early.
     */
    public void saveToOOCS()
    {
        if (myTrace)
            System.out.println("in saveToOOCS() of SocksData");
            
        // Without both product infos no configuration was opened for one of the files, so
        // nothing is saved.
        if (noSocksEnvProductInfo || noSocksCfgProductInfo)
            return;

        if ( !myEnabledState && myEnabledState )
        {
            if ( (!hasValue(myUserID)) && (!hasValue(myPassword)) &&
                 (!hasValue(mySocksDomain1)) && (!hasValue(mySocksDomain2)) && (!hasValue(mySocksDomain3)) &&
                 (!hasValue(mySocksNS1)) && (!hasValue(mySocksNS2)) && (!hasValue(mySocksNS3)) )
            {
                if ( !hasValue(myDomain) && !hasValue(myNameserver) )
                {
                    closeOOCS();
                    return;
                }
            }
        }
        
        // The keyword is created only when the file had none; otherwise the handle cached by
        // loadFromOOCS is updated in place.
        if (kwEnable ==  null)
        {
            kwEnable = mySocksEnvConfiguration.createKeyword(1, "enable_socks", "", null);
        }
        // Writes Y or N, the form loadFromOOCS reads back, where only Y counts as enabled.
        if (myEnabledState)
            kwEnable.setValue("Y");
        else
            kwEnable.setValue("N");
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.saveToOOCS) myEnabledState = ").append(myEnabledState).toString());
        
        if (kwUserID ==  null)
        {
            kwUserID = mySocksEnvConfiguration.createKeyword(1, "socks_userid", "", null);
        }
        // The user ID and, below, the password are written as plain field values, including the
        // empty string when nothing was entered.
        kwUserID.setValue(myUserID);
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.saveToOOCS) mUserID = ").append(myUserID).toString());

        if (kwPassword ==  null)
        {
            kwPassword = mySocksEnvConfiguration.createKeyword(1, "socks_password", "", null);
        }
        kwPassword.setValue(myPassword);
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.saveToOOCS) myPassword = ").append("********").toString());
        
        // The old domain subkeys and the socks_domain keyword are removed first so the keyword is
        // rebuilt only from the current list, and a removed domain does not linger in the file.
        if (kwSocksDomain != null)
        {
            kwSocksDomain.deleteKeyword("domain1", "");
            kwSocksDomain.deleteKeyword("domain2", "");
            kwSocksDomain.deleteKeyword("domain3", "");
            mySocksEnvConfiguration.deleteKeyword("socks_domain", "");
        }

        // With zero domains nothing is recreated, so socks_domain is absent from the written file.
        int numberSocksDomain = getDomainListSize();
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.saveToOOCS) number of socks domains = ").append(numberSocksDomain).toString());
        if (numberSocksDomain > 0)
        {

            kwSocksDomain = mySocksEnvConfiguration.get("socks_domain", "");
            if (kwSocksDomain == null)
            {
                kwSocksDomain = mySocksEnvConfiguration.createKeyword(0, "socks_domain", "", null);
            }
            
            // Only indexes 0 to 2 have a slot; with four domains in the list the loop runs four
            // times but the fourth value is never written.
            for (int ii = 0; ii < numberSocksDomain; ii++)
            {
                myDomain = getDomain(ii);
                if (ii == 0)
                {
                    if (kwSocksDomain1 == null)
                    {
                        kwSocksDomain1 = kwSocksDomain.createKeyword(1, "domain1", "", null);
                    }
                    kwSocksDomain1.setValue(myDomain);
                    if (myTrace)
                        System.out.println(new StringBuffer("(SocksData.saveToOOCS) myDomain1 = ").append(myDomain).toString());
                }
                if (ii == 1)
                {
                    if (kwSocksDomain2 == null)
                    {
                        kwSocksDomain2 = kwSocksDomain.createKeyword(1, "domain2", "", null);
                    }
                    kwSocksDomain2.setValue(myDomain);
                    if (myTrace)
                        System.out.println(new StringBuffer("(SocksData.saveToOOCS) myDomain2 = ").append(myDomain).toString());
                }
                if (ii == 2)
                {
                    if (kwSocksDomain3 == null)
                    {
                        kwSocksDomain3 = kwSocksDomain.createKeyword(1, "domain3", "", null);
                    }
                    kwSocksDomain3.setValue(myDomain);
                    if (myTrace)
                        System.out.println(new StringBuffer("(SocksData.saveToOOCS) myDomain3 = ").append(myDomain).toString());
                }
            }
        }
        
        // Nameservers follow the domain pattern: delete the old subkeys and parent keyword, then
        // rebuild from the list.
        if (kwSocksNS != null)
        {
            kwSocksNS.deleteKeyword("domain1", "");
            kwSocksNS.deleteKeyword("domain2", "");
            kwSocksNS.deleteKeyword("domain3", "");

            mySocksEnvConfiguration.deleteKeyword("socks_nameserver", "");
        }

        int numberSocksNS = getNameserverListSize();
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.saveToOOCS) number of socks nameservers = ").append(numberSocksNS).toString());
        if (numberSocksNS > 0)
        {
            kwSocksNS = mySocksEnvConfiguration.get("socks_nameserver", "");
            if (kwSocksNS == null)
            {
                kwSocksNS = mySocksEnvConfiguration.createKeyword(0, "socks_nameserver", "", null);
            }
                            
            // The parent keyword is fetched again after the create above, and the subkeys are then
            // attached to that handle.
            kwSocksNS = mySocksEnvConfiguration.get("socks_nameserver", "");
            for (int ii = 0; ii < numberSocksNS; ii++)
            {
                myNameserver = getNameserver(ii);
                // Index 0, 1 and 2 map to subkeys domain1, domain2 and domain3; any further
                // nameservers in the list are not written.
                if (ii == 0)
                {
                    if (kwSocksNS1 == null)
                    {
                        kwSocksNS1 = kwSocksNS.createKeyword(1, "domain1", "", null);
                    }
                    kwSocksNS1.setValue(myNameserver);
                    if (myTrace)
                        System.out.println(new StringBuffer("(SocksData.saveToOOCS) myNameserver1 = ").append(myNameserver).toString());
                }
                if (ii == 1)
                {
                    if (kwSocksNS2 == null)
                    {
                        kwSocksNS2 = kwSocksNS.createKeyword(1, "domain2", "", null);
                    }
                    kwSocksNS2.setValue(myNameserver);
                    if (myTrace)
                        System.out.println(new StringBuffer("(SocksData.saveToOOCS) myNameserver2 = ").append(myNameserver).toString());
                }
                if (ii == 2)
                {
                    if (kwSocksNS3 == null)
                    {
                        kwSocksNS3 = kwSocksNS.createKeyword(1, "domain3", "", null);
                    }
                    kwSocksNS3.setValue(myNameserver);
                    if (myTrace)
                        System.out.println(new StringBuffer("(SocksData.saveToOOCS) myNameserver3 = ").append(myNameserver).toString());
                }
            }
        }

        // process socks.cfg direct routes
        
        int numberDirect = mySocksCfgConfiguration.numberOf("direct_routes");
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.saveToOOCS) number of OOCS direct routes = ").append(numberDirect).toString());

        // Existing direct_routes keywords are collected into an array first and deleted in a
        // second pass, so the walk along nextOf is finished before any keyword is removed; the GUI
        // list then replaces them all.
        if (numberDirect > 0)
        {
            OOCKeyword kwDirectArray[] = new OOCKeyword[numberDirect];
            kwDirect = mySocksCfgConfiguration.get("direct_routes", "");
            kwDirectArray[0] = kwDirect;
            for (int ii = 1; ii <= numberDirect; ii++)
            {
                kwDirect = kwDirect.nextOf();
                if (kwDirect != null)
                    kwDirectArray[ii] = kwDirect;
            }
            
            for (int ii = 0; ii < numberDirect; ii++)
            {
                mySocksCfgConfiguration.deleteThisKeyword(kwDirectArray[ii]);
            }
        }

        // loop to write all GUI direct route data objects into OOC native data
        int numberDirectGUI = getSocksRouteEntryListSize();
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.saveToOOCS) number of GUI direct route entries = ").append(numberDirectGUI).toString());

        // Each route entry writes itself into the cfg configuration; kwDirect is passed as left by
        // the walk above.
        if (numberDirectGUI > 0)
        {
            for (int ii = 0; ii < numberDirectGUI; ii++)
            {
                getSocksRouteEntry(ii).saveDirectRouteToOOCS(mySocksCfgConfiguration, kwDirect);
            }
        }

        // process socks.cfg sockd servers
        
        int numberSockd = mySocksCfgConfiguration.numberOf("sockd_server");
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.saveToOOCS) number of OOCS sockd entries = ").append(numberSockd).toString());

        // Existing sockd_server keywords are gathered and then deleted in the same two-pass way
        // before the GUI entries are written back.
        if (numberSockd > 0)
        {
            OOCKeyword kwSockdArray[] = new OOCKeyword[numberSockd];
            kwSockd = mySocksCfgConfiguration.get("sockd_server", "");
            kwSockdArray[0] = kwSockd;
            for (int ii = 1; ii <= numberSockd; ii++)
            {
                kwSockd = kwSockd.nextOf();
                if (kwSockd != null)
                    kwSockdArray[ii] = kwSockd;
            }
            
            for (int ii = 0; ii < numberSockd; ii++)
            {
                mySocksCfgConfiguration.deleteThisKeyword(kwSockdArray[ii]);
            }
        }

        // loop to write all GUI sockd objects into OOC native data
        int numberSockdGUI = getSocksServerEntryListSize();
        if (myTrace)
            System.out.println(new StringBuffer("(SocksData.saveToOOCS) number of GUI sockd entries = ").append(numberSockdGUI).toString());

        // Each server entry saves itself through the cfg configuration in list order, so file
        // order follows the GUI list.
        if (numberSockdGUI > 0)
        {
            for (int ii = 0; ii < numberSockdGUI; ii++)
            {
                getSocksServerEntry(ii).saveSockdServerToOOCS(mySocksCfgConfiguration, kwSockd);
            }
        }

        // Here write returns 1 on success, unlike create, where success is 0; the same parse rules
        // used for reading are passed again.
        int retCode = mySocksEnvConfiguration.write( socksenvConfigFile, 
                                                     1, 
                                                     1, 
                                                     1, 
                                                     0, 
                                                     socksenvParseRules );

        if ( retCode == 1 )
        {
            if (myTrace)
                System.out.println("(SocksData.saveToOOCS) Successful write to socks.env");
        }
        else
        {
            if (myTrace)
                System.out.println("(SocksData.saveToOOCS) Unsuccessful write to socks.env");

            Object[] args = { "socks.env" };
            TcpError error = new TcpError (MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_WRITTEN"), args), TcpError.WARNING_ERROR);
            // A failed write is reported as a warning and does not stop the socks.cfg write below;
            // the message queue is also logged to the log file.
            myErrorListController.addError(error);
            myMessageQueue.logQueue();
        }
        
        retCode = mySocksCfgConfiguration.write( sockscfgConfigFile, 
                                                 1, 
                                                 1, 
                                                 1, 
                                                 0, 
                                                 sockscfgParseRules );

        if ( retCode == 1 )
        {
            if (myTrace)
                System.out.println("(SocksData.saveToOOCS) Successful write to socks.cfg");
        }
        else
        {
            if (myTrace)
                System.out.println("(SocksData.saveToOOCS) Unsuccessful write to socks.cfg");

            Object[] args = { "socks.cfg" };
            TcpError error = new TcpError (MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_WRITTEN"), args), TcpError.WARNING_ERROR);
            myErrorListController.addError(error);
            myMessageQueue.logQueue();
        }
        
        // Closing here releases both configurations; a later closeOOCS call returns at once
        // because already_closed is set.
        closeOOCS();
    }
    
    /**
     * Closes both configurations at most once per instance; the flag is set before closing, so
     * even a second call made during a close does nothing.
     */
    public void closeOOCS()
    {
        if (already_closed)
            return;   // already been closed
        already_closed = true;
            
        // A configuration that was never opened reports 0 so the trace output stays uniform; the
        // return codes are only traced, not acted on.
        int rc1 = (mySocksEnvConfiguration == null) ? 0 : mySocksEnvConfiguration.close();
        int rc2 = (mySocksCfgConfiguration == null) ? 0 : mySocksCfgConfiguration.close();
        
        if (myTrace) {
          System.out.println(new StringBuffer ("(SocksData.closeOOCS) rc from mySocksEnvConfiguration.close = ").append(rc1).toString());
          System.out.println(new StringBuffer ("(SocksData.closeOOCS) rc from mySocksCfgConfiguration.close = ").append(rc2).toString());
        }

    }

    
    /**
     * Walks the parsed keys in order and sets a field for each known tag; tags it does not know,
     * including the per-item tags that follow a count, are skipped on their own pass through the
     * loop.
     */
    public void fromString(ParsedVector parsedSocksDataVector)
    {
        String[] keys;
        keys = parsedSocksDataVector.getKeys();

        for (int index = 0; index < keys.length; index++)
        {
            if ( keys[index].equals(myDomainCount_tag) )
            {
                // A count tag is followed by its items, so for Dcnt=2 at key index 5 the domains
                // are read from positions 6 and 7; this only works when the vector keeps the order
                // written by toString.
                String stringCount = (String)parsedSocksDataVector.getElement(myDomainCount_tag).getValue();
                if (stringCount != null)
                {
                    // Integer.valueOf throws NumberFormatException for a non-numeric count, and
                    // that exception leaves fromString.
                    myDomainCount = Integer.valueOf(stringCount).intValue();
                    if (myDomainCount > 0)
                    {
                        // A new list replaces the old one, so parsing replaces any earlier domains
                        // rather than adding to them; null items are skipped, which can leave the
                        // list shorter than the count.
                        myDomainList = new Vector(myDomainCount);
                        for (int subIndex = 1; subIndex <= myDomainCount; subIndex++)
                        {
                            String domain_entry = (String)parsedSocksDataVector.get(index + subIndex).getValue();
                            if (domain_entry != null)
                                myDomainList.addElement(new String(domain_entry)); 
                        }
                    }
                    else
                        myDomainList = new Vector();
                }
                else
                    myDomainList = new Vector();
            }
            else if ( keys[index].equals(myUserID_tag) )
            {
                // A missing user ID value becomes the empty string rather than null, matching
                // loadInit.
                String cargo = (String)parsedSocksDataVector.getElement(myUserID_tag).getValue();
                if (cargo != null)
                    myUserID = new String(cargo);
                else
                    myUserID = new String("");
            }
            else if ( keys[index].equals(myNameserverCount_tag) )
            {
                // Nameservers use the same count-then-items layout as domains, starting one
                // position after the DNScnt key.
                String stringCount = (String)parsedSocksDataVector.getElement(myNameserverCount_tag).getValue();
                if (stringCount != null)
                {
                    myNameserverCount = Integer.valueOf(stringCount).intValue();
                    if (myNameserverCount > 0)
                    {
                        myNameserverList = new Vector(myNameserverCount);
                        for (int subIndex = 1; subIndex <= myNameserverCount; subIndex++)
                        {
                            String nameserver_entry = (String)parsedSocksDataVector.get(index + subIndex).getValue();
                            if (nameserver_entry != null)
                                myNameserverList.addElement(new String(nameserver_entry)); 
                        }
                    }
                    else
                        myNameserverList = new Vector();
                }
                else
                    myNameserverList = new Vector();
            }
            else if ( keys[index].equals(myRouteEntryCount_tag) )
            {
                if (myTrace)
                    System.out.println("tag = myRouteEntryCount_tag");
                String routeEntryCount = (String)parsedSocksDataVector.getElement(myRouteEntryCount_tag).getValue();
                if (routeEntryCount != null)
                {
                    mySocksRouteEntryCount = Integer.valueOf(routeEntryCount).intValue();
                    if (mySocksRouteEntryCount  > 0)
                    {
                        if (myTrace)
                            System.out.println(new StringBuffer("mySocksRouteEntryCount = ").append(mySocksRouteEntryCount).toString());
                        mySocksRouteEntryList = new Vector(mySocksRouteEntryCount);
                        for (int subIndex = 1; subIndex <= mySocksRouteEntryCount; subIndex++)
                        {
                            // Each embedded route item is expected to arrive as a nested
                            // ParsedVector; one that is null is traced and then skipped instead of
                            // building an entry.
                            ParsedVector imbeddedObjectVector = (ParsedVector)parsedSocksDataVector.get(index + subIndex).getValue();
                            if (imbeddedObjectVector != null)
                            {
                                if (myTrace)
                                    System.out.println("imbeddedObjectVector != null");
                            }
                            else
                            {
                                if (myTrace)
                                    System.out.println("imbeddedObjectVector == null");
                            }
                            
                            if (imbeddedObjectVector != null)
                                mySocksRouteEntryList.addElement(new SocksRouteEntry(imbeddedObjectVector)); 
                        }
                    }
                    else
                        mySocksRouteEntryList = new Vector();
                }
                else
                    mySocksRouteEntryList = new Vector();
            }
            else if ( keys[index].equals(myUpdatedState_tag) )
            {
                // 0 clears the inherited updated flag and any other number sets it; a null value
                // leaves the flag as it was.
                String cargo = (String)parsedSocksDataVector.getElement(myUpdatedState_tag).getValue();
                if (cargo != null)
                {
                    Integer UpdatedState = Integer.valueOf(cargo); 
                    if (UpdatedState.intValue() == 0)
                        setUpdated(false);
                    else
                        setUpdated(true);
                }
            }
            else if ( keys[index].equals(myServerEntryCount_tag) )
            {
                // Server entries are rebuilt from nested ParsedVectors in the positions after the
                // SEcnt key, in the same way as route entries.
                String serverEntryCount = (String)parsedSocksDataVector.getElement(myServerEntryCount_tag).getValue();
                if (serverEntryCount != null)
                {
                    mySocksServerEntryCount = Integer.valueOf(serverEntryCount).intValue();
                    if (mySocksServerEntryCount  > 0)
                    {
                        mySocksServerEntryList = new Vector(mySocksServerEntryCount);
                        for (int subIndex = 1; subIndex <= mySocksServerEntryCount; subIndex++)
                        {
                            ParsedVector imbeddedObjectVector = (ParsedVector)parsedSocksDataVector.get(index + subIndex).getValue();
                            if (imbeddedObjectVector != null)
                                mySocksServerEntryList.addElement(new SocksServerEntry(imbeddedObjectVector)); 
                        }
                    }
                    else
                        mySocksServerEntryList = new Vector();
                }
                else
                    mySocksServerEntryList = new Vector();
            }
            else if ( keys[index].equals(myEnabledState_tag) )
            {
                // 0 means disabled and any other number enabled, the reverse of what toString
                // writes for false and true.
                String cargo = (String)parsedSocksDataVector.getElement(myEnabledState_tag).getValue();
                if (cargo != null)
                {
                    Integer enabledState = Integer.valueOf(cargo); 
                    if (enabledState.intValue() == 0)
                        myEnabledState = false;
                    else
                        myEnabledState = true;
                }
            }
        }

    }
    
    /**
     * Builds the tagged string read by fromString: Bso, updated flag, domain count and items, user
     * ID, nameserver count and items, route count and entries, server count and entries, enabled
     * flag and Eso, each joined by commas.
     */
    public String toString()
    {
        // With one domain a, user u, no nameservers, routes or servers, not updated and disabled,
        // the result is
        // Bso,updated_yn=0,Dcnt=1,Dlist=a,Duid=u,DNScnt=0,Rcnt=0,SEcnt=0,Est_yn=0,Eso.
        StringBuffer stringBuffer = new StringBuffer(BSO_tag);

        if (isUpdated())
        {
            stringBuffer.append(new StringBuffer(",").append(myUpdatedState_tag).append("=").append(1).toString());
        }
        else
        {
            stringBuffer.append(new StringBuffer(",").append(myUpdatedState_tag).append("=").append(0).toString());
        }

        // The count is taken from the list size, not from myDomainCount, so it always matches the
        // number of items that follow.
        stringBuffer.append(new StringBuffer(",").append(myDomainCount_tag).append("=").append(String.valueOf(myDomainList.size())).toString());

        Enumeration socksDomainLists = myDomainList.elements();
        // The loop has no condition; it ends when nextElement throws NoSuchElementException after
        // the last element, so an empty list adds nothing.
        while (true)
        {
            try
            {
                String thisSocksDomainEntry = (String)socksDomainLists.nextElement();
                stringBuffer.append(new StringBuffer(",").append(myDomain_tag).append("=").append(thisSocksDomainEntry).toString());
            }
            catch (NoSuchElementException e)
            {
                break;
            }
        }

        // The password is not part of this string, so an instance rebuilt through fromString has
        // only its declared default password.
        stringBuffer.append(new StringBuffer(",").append(myUserID_tag).append("=").append(myUserID).toString());
        
        stringBuffer.append(new StringBuffer(",").append(myNameserverCount_tag).append("=").append(String.valueOf(myNameserverList.size())).toString());
        
        socksDomainLists = myNameserverList.elements();
        while (true)
        {
            try
            {
                String thisNameserverEntry = (String)socksDomainLists.nextElement();
                stringBuffer.append(new StringBuffer(",").append(myNameserver_tag).append("=").append(thisNameserverEntry).toString());
            }
            catch (NoSuchElementException e)
            {
                break;
            }
        }

        stringBuffer.append(new StringBuffer(",").append(myRouteEntryCount_tag).append("=").append(String.valueOf(mySocksRouteEntryList.size())).toString());

        socksDomainLists = mySocksRouteEntryList.elements();
        while (true)
        {
            try
            {
                SocksRouteEntry thisSocksRouteEntry = (SocksRouteEntry)socksDomainLists.nextElement();
                // Each route entry is written as a marker tag followed by the entry's own
                // serialized form, which fromString expects to receive as a nested ParsedVector.
                stringBuffer.append(new StringBuffer(",").append(myRouteEntry_tag).toString());
                stringBuffer.append(new StringBuffer(",").append(thisSocksRouteEntry.toString()).toString());
            }
            catch (NoSuchElementException e)
            {
                break;
            }
        }
        
        stringBuffer.append(new StringBuffer(",").append(myServerEntryCount_tag).append("=").append(String.valueOf(mySocksServerEntryList.size())).toString());

        socksDomainLists = mySocksServerEntryList.elements();
        while (true)
        {
            try
            {
                SocksServerEntry thisSocksServerEntry = (SocksServerEntry)socksDomainLists.nextElement();
                stringBuffer.append(new StringBuffer(",").append(myServerEntry_tag).toString());
                stringBuffer.append(new StringBuffer(",").append(thisSocksServerEntry.toString()).toString());
            }
            catch (NoSuchElementException e)
            {
                break;
            }
        }
        
        // The enabled flag is written as 1 or 0, which fromString turns back into true or false.
        if (myEnabledState)
        {
            stringBuffer.append(new StringBuffer(",").append(myEnabledState_tag).append("=").append(1).toString());
        }
        else
        {
            stringBuffer.append(new StringBuffer(",").append(myEnabledState_tag).append("=").append(0).toString());
        }

        // The closing tag ends the object so a parser can find where this object's fields stop.
        stringBuffer.append(new StringBuffer(",").append(ESO_tag).toString());
        return stringBuffer.toString();
    }
    
    private static final String    cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    /**
     * Opening and closing markers of a serialized SocksData; toString starts with BSO_tag and ends
     * with ESO_tag.
     */
    public static final String     BSO_tag  = new String("Bso");
    public static final String     ESO_tag  = new String("Eso");
    public static final String     DATA_ID = new String("SOCKSDATA");
    public static final String     SAVE_ID = new String("SAVE_SOCKS_DATA");
    public static final String     LOAD_ID = new String("LOAD_SOCKS_DATA");
    /**
     * Keys written by toString and matched by fromString; the two methods must use the same tag
     * for each field.
     */
    private static final String    myUpdatedState_tag = new String("updated_yn");
    private static final String    myUserID_tag = new String("Duid");
    private static final String    myDomainCount_tag = new String("Dcnt");
    private static final String    myDomain_tag = new String("Dlist");
    private static final String    myRouteEntryCount_tag = new String("Rcnt");
    private static final String    myRouteEntry_tag = new String("EMBEDDED_BDE_BELONGS_TO_BSO");
    private static final String    myNameserverCount_tag = new String("DNScnt");
    private static final String    myNameserver_tag = new String("DNS");
    private static final String    myServerEntryCount_tag = new String("SEcnt");
    private static final String    myServerEntry_tag = new String("EMBEDDED_BEE_BELONGS_TO_BSO");
    private static final String    myEnabledState_tag = new String("Est_yn");
    private static final String    myPassword_tag = new String("password");
    /**
     * Live lists edited by the GUI methods and rebuilt by fromString; loadFromOOCS fills them and
     * saveToOOCS writes them back.
     */
    private Vector    myDomainList;
    private Vector    myNameserverList;
    private Vector    mySocksRouteEntryList;
    private Vector    mySocksServerEntryList;
    private String    myUserID;
    private String    myPassword;
    /**
     * Counts kept in step with the list sizes by each add and delete method; setDomainCount can
     * set the domain count apart from the list.
     */
    private int       myDomainCount;
    private int       myNameserverCount;
    private int       mySocksRouteEntryCount;
    private int       mySocksServerEntryCount;
    private boolean   myEnabledState = false;
    
    /**
     * Set by loadFromOOCS when a config file could not be opened and an empty configuration was
     * used instead.
     */
    private boolean   noExistingCfgData = false;
    private boolean   noExistingEnvData = false;
    /**
     * Set when a descriptor failed to load; either one being true makes saveToOOCS return without
     * writing.
     */
    private boolean   noSocksEnvProductInfo = false;
    private boolean   noSocksCfgProductInfo = false;

    private OOCProductInfo             mySocksEnvProductInfo;
    private OOCProductInfo             mySocksCfgProductInfo;
    /**
     * Null whenever the matching descriptor failed or no load ran, which is why every lookup in
     * loadFromOOCS checks them.
     */
    private OOCConfiguration           mySocksEnvConfiguration;
    private OOCConfiguration           mySocksCfgConfiguration;
    private OOCMessageQueue            myMessageQueue;

    /**
     * Raw slot values read from socks.env; they stay null when the parent keyword is missing.
     */
    private String                     mySocksDomain1;
    private String                     mySocksDomain2;
    private String                     mySocksDomain3;
    private String                     mySocksNS1;
    private String                     mySocksNS2;
    private String                     mySocksNS3;
    /**
     * Last domain and nameserver value written by saveToOOCS.
     */
    private String                     myDomain;
    private String                     myNameserver;

    private String                     myEtcPath;
    
    private NativeData myNativeData;
    /**
     * Full file paths built once in loadFromOOCS from the etc path and reused by saveToOOCS for
     * the final writes.
     */
    private String socksenvDatFile;
    private String sockscfgDatFile;
    private String socksenvConfigFile;
    private String sockscfgConfigFile;
    private String sockscfgbakFile;
    private String socksenvbakFile;
    private String logFile;

    /**
     * Names of the parse-rule sets passed to setParsingInfo when loading and to write when saving,
     * so both directions parse the files the same way.
     */
    private static final String     socksenvParseRules = "SOCKS_ENV_RULES";
    private static final String     sockscfgParseRules = "SOCKS_CFG_RULES";
    
    /**
     * Guard that makes closeOOCS run its closes only on the first call.
     */
    private boolean                 already_closed = false;
    
    /**
     * Keyword handles cached by loadFromOOCS and reused by saveToOOCS; a null handle means the
     * keyword was absent, and save creates it.
     */
    private OOCKeyword              kwEnable;
    private OOCKeyword              kwUserID;
    private OOCKeyword              kwSocksDomain;
    private OOCKeyword              kwSocksNS;
    private OOCKeyword              kwDirect;
    private OOCKeyword              kwSockd;
        
    /**
     * Subkey handles for domain and nameserver slots, created by saveToOOCS only when still null.
     */
    private OOCKeyword              kwSocksDomain1;
    private OOCKeyword              kwSocksDomain2;
    private OOCKeyword              kwSocksDomain3;
    private OOCKeyword              kwSocksNS1;
    private OOCKeyword              kwSocksNS2;
    private OOCKeyword              kwSocksNS3;
    private OOCKeyword              kwPassword;
    /**
     * Receives warnings from the load and save paths; it is null until the two-argument
     * constructor sets it.
     */
    ErrorListController            myErrorListController;

    /**
     * Message bundle from ServerMsg holding the warning texts formatted with MessageFormat.
     */
    private ResourceBundle         myBundle;


    private byte[]             myEncryptedPw;
    private MessageDigest      messDigest;
    
    /**
     * True once a caller reports an edited password; reset to false by loadFromOOCS.
     */
    private boolean myPasswordChanged = false;
    private boolean myTrace = false;
}
