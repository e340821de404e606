/*
 * Holds the common settings of a DNS domain: its name, name servers, notify set and NOTIFY timing,
 * SOA timers, per-record-type TTLs, hosts, MX entries and subdomain name servers. Both
 * constructors run setDefaults first so every collection exists before anything else touches it.
 * fromString then walks the keys of a ParsedVector and overwrites only the fields whose tags it
 * finds, and toString writes the same tags back as one comma-separated line bracketed by DOM and
 * EDOM. writeSOARec and writeDynamicRecs turn the state into zone-file lines, while the two notify
 * comparison methods match notify addresses against the name servers' IPs. getNotifySetforDomain,
 * getMailExchange and those comparison methods return null instead of an empty array.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The "base class" for domain objects such as PrimaryDomain, holding the
 * attributes the domain kinds have in common.
 */

public class DomainObject extends FileItem {
   
   private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n" ;

   //Literals for external representation of a DomainObject
   public static final String DOM_tag = "DOM" ;
   public static final String EDOM_tag = "EDOM" ;
   /**
    * NSetL and ENSetL bracket the run of NotifyIp=address entries that toString writes after the
    * NSet tag; fromString reads that run back through the nested ParsedVector value of NSet, via
    * getNotifyAddrs.
    */
   public static final String nSetl_tag = "NSetL" ;
   public static final String enSetl_tag = "ENSetL" ;
   private static final String fQDN_tag = "FQDN" ;
   private static final String servers_tag = "Servers" ;
   private static final String notify_tag = "Notify" ;
   private static final String nSet_tag = "NSet" ;
   private static final String serialNo_tag = "SerialNo" ;
   private static final String rRate_tag = "RRate" ;
   private static final String retry_tag = "Retry" ;
   private static final String exTime_tag = "ExTime" ;
   private static final String tTL_tag = "TTL" ;
   private static final String domFile_tag = "DomFile" ;
   private static final String numHosts_tag = "NumHosts" ;
   private static final String hosts_tag = "Hosts" ;
   private static final String nRetry_tag = "NotRetry" ;
   private static final String nDelay_tag = "NotDelay" ;
   private static final String retryNum_tag = "RetryNum" ;
   private static final String numMx_tag = "NumMx" ;
   /**
    * Written once per MX entry right after NumMx; fromString has no branch for this tag and
    * instead takes the values by position, counting NumMx entries after the NumMx key.
    */
   private static final String mX_tag = "MX";
   private static final String mTTL_tag = "MTTL" ;
   private static final String sOAttl_tag = "SOAttl";
   private static final String nSttl_tag = "NSttl";
   private static final String notifyIP_tag = "NotifyIp" ;

   //Attributes of the DomainObject

   protected String fQDomainName;
   /**
    * Name-and-IP pairs of the domain's own name servers; the notify comparisons below match
    * against the IP half only.
    */
   protected NameAndIpAddressList nameServersForDomain;
   protected boolean notifyOrNot;
   /**
    * Notify target IP addresses as Strings, in insertion order, with duplicates allowed.
    */
   protected Vector notifySetForDomain;
   /**
    * Written into the SOA record; writeSOARec puts out this value plus one for a master
    * PrimaryDomain without storing the increment.
    */
   protected int domainSerialNumber;
   protected int refreshRate;
   protected int retryInterval;
   protected int expirationTime;
   protected int timeToLive;
   protected Hashtable myHosts; //hosts and aliases in this domain, keyed by host name
   protected String domainDataFile;
   protected Vector childServers; //NS servers for subdomains
   /**
    * Set by storeFile; getInvalidFileLines returns null while this is null.
    */
   protected TheDomainFile fileReadIn;
   /**
    * Mailbox column of the SOA line; the empty default makes writeSOARec leave it out.
    */
   protected String administratorEmail;

   /** Delay before sending NOTIFY.
   */
    protected int notifyDelayTime;

    /** Time to wait before resending NOTIFY.
   */
   protected int notifyRetryTime;

   /** Number of retries to send NOTIFY.
   */
   protected int notifyRetryNum;

    /** MX entries for this domain, kept as strings.
     */
   protected Vector mailExchange; //MX record for this domain; optional

   //TTL for different resource record types; -1 means no TTL, so "off"
   protected int mailTTL; //for MX records
   protected int nameServerTTL; //for NS records
   /**
    * Any negative value, as the -1 default, makes writeSOARec leave the TTL column out of the SOA
    * line; toString still writes the number.
    */
   protected int domainSoaTTL; //SOA record for this domain


    /**
     * The defaults are the whole state of a fresh domain, so every collection exists before any
     * setter is called.
     */
    public DomainObject () {
        setDefaults();
    }

    public DomainObject (ParsedVector _props) {
        // Defaults must come first: fromString only overwrites fields whose tags appear in the
        // input, so any attribute missing from the parsed form keeps its setDefaults value.
        setDefaults() ;
        fromString(_props) ;
    }

    //access methods for attributes
    public String getDomName() {
        return fQDomainName;
    }

    //null becomes the empty string
    public void setDomName(String s) {
        if (s != null)
            fQDomainName = s;
        else
            fQDomainName = new String("");
    }

    /**
     * Replaces the notify set with a fresh Vector holding the array's entries in order; a null or
     * empty array leaves the set empty rather than null, which the other notify methods rely on
     * when they enumerate it.
     */
    public void setNotifySetforDomain(String[] notifySet) {
        notifySetForDomain = new Vector();

        if ((notifySet != null) && (notifySet.length > 0)) {
            for (int i = 0; i < notifySet.length; i++)
                notifySetForDomain.addElement(notifySet[i]);
        }
        return ;
    }

    /**
     * Returns a new array copied from the set, so a caller editing it does not change the domain;
     * an empty set gives null, not a zero-length array.
     */
    public String[] getNotifySetforDomain() {
        String[] notifySet = null;

        if (notifySetForDomain.isEmpty())
            return null;

        notifySet = new String[notifySetForDomain.size()];
        notifySetForDomain.copyInto(notifySet);

        return notifySet;
    }

    /**
     * Stores the given list object itself, so later changes made through that reference show up in
     * this domain; null installs an empty list instead.
     */
    public void setNameServerSetforDomain(NameAndIpAddressList nServers) {
        if (nServers != null) {
            nameServersForDomain = nServers;
        } else { //default
            nameServersForDomain = new NameAndIpAddressList();
        }
        return ;
    }

    public void addNameServerforDomain(String serverName, String serverIP) {
        nameServersForDomain.addAPair(serverName, serverIP); //no duplicate check here
    }

    /**
     * Returns the stored list object, not a copy, or null when it has no entries; callers must
     * test for null before enumerating.
     */
    public NameAndIpAddressList getNameServerSetforDomain() {
        if (nameServersForDomain.isEmpty())
            return null;

        return nameServersForDomain;
    }

    public boolean getNotify() {
        return notifyOrNot;
    }

    public void setNotify(boolean n) {
       notifyOrNot = n;
    }

    /**
     * Hosts are keyed by host name, so adding a second host with the same name replaces the first;
     * a null host, or one whose name is null, raises NullPointerException inside the try and is
     * dropped without notice.
     */
    public void addHostToDomain(HostOrAlias h) {
        try {
		    myHosts.put(h.getHostName(), h);
        } catch (NullPointerException _e) {
            return; //a null host is ignored
        }
    }

    //use when deleting a host
    public void removeHostFromDomain(String hostName) {
       myHosts.remove(hostName);
    }

    /** Returns true if host is already in our list;
     * use when creating a host
     */
    public boolean isHostInDomain(String testHost) {
	   // Lookup is by exact, case-sensitive host name, the same key addHostToDomain stores under.
	   if ( myHosts.get(testHost) == null )
		   return false;
	   else
		   return true;
    }

    public void setNotifyDelayTime (int nDelay) {
        notifyDelayTime = nDelay;
        return ;
    }

    public int getNotifyDelayTime () {
        return notifyDelayTime;
    }

    public void setNotifyRetryTime (int nRetry) {
        notifyRetryTime = nRetry;
    }

    public int getNotifyRetryTime () {
        return notifyRetryTime;
    }

    public void setNotifyRetryNum (int nRetryNum) {
        notifyRetryNum = nRetryNum;
    }

    public int getNotifyRetryNum () {
        return notifyRetryNum;
    }

    //the time to live for the mail records of this domain
    public void setMailTTL (int ttl) {
        mailTTL = ttl;
    }

    /** set mail ttl equal to the greater of current value and the given parameter
     */
    public void setGreaterMailTTL ( int ttl) {
        // Only raises the value: from the -1 default, calls with 300 then 200 leave 300, and
        // passing -1 can never turn the mail TTL back off; setMailTTL is the way to lower it.
        if (mailTTL < ttl) mailTTL = ttl;
    }

    public int getMailTTL () {
        return mailTTL;
    }

    public void setNameServerTTL (int ttl) {
        nameServerTTL = ttl;
    }

    /** set name server ttl to the greater of current value and given parameter
     */
    public void setGreaterNameServerTTL (int ttl) {
        // Same raise-only rule as setGreaterMailTTL, applied to the TTL of the NS records.
        if (ttl > nameServerTTL) nameServerTTL = ttl;
    }

    public int getNameServerTTL () {
        return nameServerTTL;
    }

    public void setSoaTTL (int ttl) {
        domainSoaTTL = ttl;
    }

    public int getSoaTTL () {
        return domainSoaTTL;
    }

    /**
     * Enumerates the HostOrAlias values of the hash table, in no defined order.
     */
    public Enumeration getHosts() {
        return myHosts.elements();
    }

    /**
     * Replaces the MX list with the array's entries in order; null gives an empty list, so
     * getMailExchange then returns null and toString writes NumMx=0.
     */
    public void setMailExchange(String[] mx) {
        mailExchange = new Vector();

        if (mx != null) {       
            for (int i = 0; i < mx.length; i++)
                mailExchange.addElement(mx[i]);
        }
        
        return ;    
    }

    public void addMailExchange (String mx)
    {
        // Appends after the existing entries, so it is written last among the MX values and raises
        // by one the NumMx count that toString writes.
        mailExchange.addElement(mx) ;
    }

    /**
     * Same contract as getNotifySetforDomain: a fresh array copy, or null when the list is empty.
     */
    public String[] getMailExchange() {
        String[] mx = null;

        if (mailExchange.isEmpty())
            return null;

        mx = new String[mailExchange.size()];
        mailExchange.copyInto(mx);

        return mx;
    }
    
    /** Returns the addresses in the notify set that are not in the name servers list for the domain;
     * null if there are none
     */
    public String[] getNonSecondaryAddrsAddedToNotifyList() {
        
        Vector addrsAddedToNotifyList = new Vector();

        for (Enumeration e = notifySetForDomain.elements(); e.hasMoreElements();) {
            String testAddrInNotifyList = (String) e.nextElement();

            // Uses the NameAndIpAddressList overload, which compares only the IP half of each pair
            // and ignores case.
            if (!addrIsInList(nameServersForDomain, testAddrInNotifyList))
                addrsAddedToNotifyList.addElement(testAddrInNotifyList);
        }
        
        if (! (addrsAddedToNotifyList.isEmpty())) {
            String[] retAddrs = new String[addrsAddedToNotifyList.size()];
            addrsAddedToNotifyList.copyInto(retAddrs);
            return retAddrs;
        } else {
            return null;
        }
    }

    /** Returns the IP addresses in the name servers for domain list that are not in the notify set;
     * null if there are none
     */
    public String[] getSecondaryAddrsRemovedFromNotifyList() {
         Vector secondaryAddrsRemovedFromNotifyList = new Vector() ;

        for (Enumeration e = nameServersForDomain.elements(); e.hasMoreElements();) {
            NameAndIpAddress testName = (NameAndIpAddress) e.nextElement();

            // The Vector overload is picked because notifySetForDomain is declared as a Vector.
            if (!addrIsInList(notifySetForDomain, testName.getIpAddress()))
                secondaryAddrsRemovedFromNotifyList.addElement(testName.getIpAddress());
        }
        
        if (! (secondaryAddrsRemovedFromNotifyList.isEmpty())) {
            String[] retAddrs = new String[secondaryAddrsRemovedFromNotifyList.size()];
            secondaryAddrsRemovedFromNotifyList.copyInto(retAddrs) ;
            return retAddrs;
        } else {
            return null;
        }
    }

    /** Construct the string to write for this domain into the boot file;
     * subclasses override this
     */
    public String makeBootFileEntry() {
        // The base version ignores all domain state, so a usable boot-file line can only come from
        // an override.
        return "base class called" ;
    }

    public void addToNotifyList(String ipAddr) {
        // No duplicate check: adding an address already present stores it again, and
        // removeFromNotifyList then has to be called once per copy.
        notifySetForDomain.addElement(ipAddr);
    }

    //removes the first matching entry only
    public void removeFromNotifyList(String ipAddr) {
        String tester = null ;

        if (notifySetForDomain != null) {
            for (Enumeration e = notifySetForDomain.elements(); e.hasMoreElements();) {
                tester = (String) e.nextElement() ;

                // String equals is exact and case-sensitive here, unlike the case-insensitive
                // comparisons in addrIsInList; a null ipAddr matches nothing.
                if (tester.equals(ipAddr)) {
                   // Removing while enumerating works only because the method returns right after,
                   // before the enumeration is advanced again.
                   notifySetForDomain.removeElement(tester);
                   return;
                }
            }
        } //domain has no notify list
        return;
    }

    public String getNameServerAddrFor (String serverName) {
        NameAndIpAddress tempName = null; 
        String ans = null ;

        // Names match ignoring case and the first matching server wins; null comes back when none
        // matches, and serverName must not be null once the list has entries.
        for (Enumeration e = nameServersForDomain.elements(); e.hasMoreElements();) {
            tempName = (NameAndIpAddress) e.nextElement();

            if (serverName.equalsIgnoreCase(tempName.getFqName())) {
                ans = tempName.getIpAddress();
                break;
            }  //else keep looking till end of list
        }

        return ans;
    }

    public String getChildNameServerAddrFor (String serverName) {
        ChildNameServer tempName = null; 
        String ans = null ;

        // Same first-match, case-insensitive search as getNameServerAddrFor, over the child name
        // servers kept for subdomains.
        for (Enumeration e = childServers.elements(); e.hasMoreElements() ;) {
            tempName = (ChildNameServer) e.nextElement();

            if (serverName.equalsIgnoreCase(tempName.getServerName())) {
                ans = tempName.getServerIPaddress();
                break;
            }  //else keep looking till end of list
        }

        return ans;
    }

    /* Builds the lines of the SOA record; the serial number is incremented
     * for a primary domain when isMaster is set
     */
    public String[] writeSOARec(String primaryServer, boolean isMaster) {
        StringBuffer soaRec = null ;

        // A negative SOA TTL drops the TTL column: with TTL -1, server ns1.example.com and an
        // empty mailbox, the first line is '@     IN     SOA ns1.example.com.  (' ; with TTL 3600
        // it starts '@     3600 IN     SOA '.
        if (domainSoaTTL < 0) {
            soaRec = new StringBuffer("@     IN     SOA ").append(primaryServer) ;
            soaRec = new StringBuffer(soaRec.toString()).append(". ");
        } else {
            soaRec = new StringBuffer("@     ").append(domainSoaTTL).append(" IN     SOA ") ;
            soaRec = new StringBuffer(soaRec.toString()).append(primaryServer).append(". ") ;
        }

        Vector anSOATransaction = new Vector();
        String[] retSOARecord = new String[1];
        StringBuffer spaceBuff = new StringBuffer("     ");
        // Continuation lines are indented by five spaces plus one per character of the domain
        // name; for example.com, 11 characters, that is 16 spaces.
        for (int i = 0; i< fQDomainName.length(); i++) spaceBuff.append(" ");

        // The mailbox is written as stored with one trailing dot added and no other change.
        if (! (administratorEmail.equals(""))) {
            soaRec.append(new StringBuffer(administratorEmail).append(".").toString()) ;
        } //no else needed
        soaRec.append (" (") ;

        anSOATransaction.addElement(soaRec.toString());

        // Only a master PrimaryDomain gets the bumped serial: with domainSerialNumber 5 it writes
        // 6, yet the field stays 5 after the call.
        if (this instanceof PrimaryDomain && isMaster) {
            int temp = domainSerialNumber + 1;
            soaRec = new StringBuffer(spaceBuff.toString()).append(temp) ;
        } else { 
            soaRec = new StringBuffer(spaceBuff.toString()).append(String.valueOf(domainSerialNumber)) ;
        }

        anSOATransaction.addElement(soaRec.toString());

        // Refresh, retry, expire and TTL follow the serial in that fixed order, one per line; the
        // last line closes the parenthesis, giving six lines in all.
        soaRec = new StringBuffer(spaceBuff.toString()).append(String.valueOf(refreshRate)) ;
        anSOATransaction.addElement(soaRec.toString()) ;

        soaRec = new StringBuffer(spaceBuff.toString()).append(String.valueOf(retryInterval)) ;
        anSOATransaction.addElement(soaRec.toString()) ;

        soaRec = new StringBuffer(spaceBuff.toString()).append(String.valueOf(expirationTime)) ;
        anSOATransaction.addElement(soaRec.toString()) ;

        soaRec = new StringBuffer(spaceBuff.toString()).append(String.valueOf(timeToLive)) ;
        soaRec = new StringBuffer(soaRec.toString()).append(" )") ;
        anSOATransaction.addElement(soaRec.toString()) ;

        if(! (anSOATransaction.isEmpty()) ) {
            retSOARecord = new String[anSOATransaction.size()];
            anSOATransaction.copyInto(retSOARecord);
            return retSOARecord;

        } else {
            return null;
        }
    }

    public String[] writeDynamicRecs () {
        Vector dynamicTransactions = new Vector();
        String recToWriteOut = null;

        // Each SIG record string is prefixed with the owner name: domain example.com and record
        // 'SIG ...' become 'example.com. SIG ...'; for the root domain '.' no second dot is added,
        // giving '. SIG ...'.
        if ( ! (sIGRecords.isEmpty()) ) {
            for (int i = 0; i < sIGRecords.size(); i++) {
                try {
                    recToWriteOut = (String) sIGRecords.elementAt(i);

                    if (!getDomName().equals("."))
                        recToWriteOut = new StringBuffer(getDomName()).append(".").append(" ").append(recToWriteOut).toString();
                    else
                        recToWriteOut = new StringBuffer(getDomName()).append(" ").append(recToWriteOut).toString();

                    dynamicTransactions.addElement(recToWriteOut);
                } catch (ArrayIndexOutOfBoundsException e) {
                    break;
                }
            }
        } //no sig records to write out for this entity

        // KEY records follow all SIG records in the output, using the same prefixing rule.
        if (! (kEYRecords.isEmpty()) ) {
            for (int i = 0; i < kEYRecords.size(); i++) {
                try {
                   recToWriteOut = (String) kEYRecords.elementAt(i);
                    if (!getDomName().equals("."))
                        recToWriteOut = new StringBuffer(getDomName()).append(".").append(" ").append(recToWriteOut).toString();
                    else
                        recToWriteOut = new StringBuffer(getDomName()).append(" ").append(recToWriteOut).toString();

                    dynamicTransactions.addElement(recToWriteOut);
                } catch (ArrayIndexOutOfBoundsException e) {
                    break;
                }
            }
        } //no key records to write out for this entity

        // Null, not an empty array, when the domain has neither SIG nor KEY records.
        if ( ! (dynamicTransactions.isEmpty()) ) {
            String[] retDynamicRecs = new String[dynamicTransactions.size()];
            dynamicTransactions.copyInto(retDynamicRecs);

            return retDynamicRecs;
        } else {
                return null;
        }
    }

    public void setDataFileName(String dFileName) {
        // Null becomes the empty string, replacing the named.dom default.
        if (dFileName != null)
            domainDataFile = dFileName;
        else
            domainDataFile = new String("");
    }

    public String getDataFileName() {
        return domainDataFile;
    }

    public int getSerialNo() {
        return domainSerialNumber;
    }

    public int getRefreshRt() {
        return refreshRate;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public int getTTL() {
        return timeToLive;
    }

    public void setSerialNo(int sNo) {
        domainSerialNumber = sNo;
    }

    public void setRefreshRt(int rRt) {
        refreshRate = rRt;
    }

    public void setRetryInterval(int rInterval) {
        retryInterval = rInterval;
    }

    public void setExpirationTime(int eTime) {
        expirationTime = eTime;
    }

    public void setTTL(int tTL) {
        timeToLive = tTL;
    }

    /*
     * debug fn
     */
    public void dump(){
        return;
    }

    /**
     * Builds the ChildNameServer from the parts and appends it; no check is made for an existing
     * entry with the same server or domain.
     */
    public void addChildNameServer (String servName, String ipAddr, String domainName, Vector nameServers) {
       childServers.addElement(new ChildNameServer(servName, ipAddr, domainName, nameServers));
       return;
    }

    public void addChildNameServer (ChildNameServer newChildNS) {
        childServers.addElement(newChildNS);
        return;
     }

    public Enumeration getChildNameServers () {
        return childServers.elements();
    }

    /**
     * Copies each element into a fresh Vector and so uses up the enumeration; null clears the
     * list. Elements must be ChildNameServer objects or the cast throws ClassCastException.
     */
    public void setChildNameServers (Enumeration childNS) {

        if (childNS != null) {
            ChildNameServer tren = null;

            childServers = new Vector();

            while (childNS.hasMoreElements()) {
               tren = (ChildNameServer) childNS.nextElement();
               childServers.addElement(tren);
            }
        } else //null enum
              childServers = new Vector();

        return;
     }

    public boolean isAChildDomain (String domName) {
        boolean found = false;

        // Stops at the first child server whose domain equals domName exactly, with case counted,
        // unlike the case-insensitive address lookups above.
        for (Enumeration e = childServers.elements(); !found && e.hasMoreElements(); ) {
            if (domName.equals(((ChildNameServer) e.nextElement()).getDomForNameServer())) {
                found = true;
            }
        }

        return found;
    }

    /**
    *  debug method
    */
    public void dumpMyHosts () {
       return ;
    }

    /** Write out a string representation of a domain
    */
    
    public String toString () {
        // With all defaults the result is
        // DOM,FQDN=,Servers,Notify=t,NSet,SerialNo=1,RRate=10800,Retry=3600,ExTime=604800,TTL=86400,DomFile=named.dom,NotRetry=30,NotDelay=60,RetryNum=3,SOAttl=-1,NSttl=-1,MTTL=-1,NumMx=0,EDOM.
        StringBuffer soutBuff = new StringBuffer(DOM_tag);
        soutBuff.append(new StringBuffer(",").append(fQDN_tag).append("=").append(fQDomainName).toString());

        // The Servers tag is written in both branches; the serialized server list follows it only
        // when there are entries.
        if (! (nameServersForDomain.isEmpty())) {
            soutBuff.append(new StringBuffer(",").append(servers_tag).toString());
            soutBuff.append(new StringBuffer(",").append(nameServersForDomain.toString()).toString());
        } else {
            soutBuff.append(new StringBuffer(",").append(servers_tag).toString());
        }
	    
        if (notifyOrNot)
            soutBuff.append(",Notify=t");
        else
            soutBuff.append(",Notify=f");

        // A notify set of a and b becomes NSet,NSetL,NotifyIp=a,NotifyIp=b,ENSetL; an empty set is
        // written as NSet alone.
        if (! notifySetForDomain.isEmpty()) {
            soutBuff.append(new StringBuffer(",").append(nSet_tag).toString()) ;
            soutBuff.append(new StringBuffer(",").append(nSetl_tag).toString()) ;

            for (Enumeration e3 = notifySetForDomain.elements(); e3.hasMoreElements();) {
                String tempNP = (String) e3.nextElement();
                soutBuff.append(new StringBuffer(",").append(notifyIP_tag).append("=").append(tempNP).toString());
            }
            soutBuff.append(new StringBuffer(",").append(enSetl_tag).toString());
        } else {
            soutBuff.append(new StringBuffer(",").append(nSet_tag).toString());
        }

        soutBuff.append(new StringBuffer(",").append(serialNo_tag).append("=").append(String.valueOf(domainSerialNumber)).toString()) ;
        soutBuff.append(new StringBuffer(",").append(rRate_tag).append("=").append(String.valueOf(refreshRate)).toString()) ;
        soutBuff.append(new StringBuffer(",").append(retry_tag).append("=").append(String.valueOf(retryInterval)).toString()) ;
        soutBuff.append(new StringBuffer(",").append(exTime_tag).append("=").append(String.valueOf(expirationTime)).toString());
        soutBuff.append(new StringBuffer(",").append(tTL_tag).append("=").append(String.valueOf(timeToLive)).toString());

        soutBuff.append(new StringBuffer(",").append(domFile_tag).append("=").append(domainDataFile).toString());

        soutBuff.append(new StringBuffer(",").append(nRetry_tag).append("=").append(String.valueOf(notifyRetryTime)).toString());
        soutBuff.append(new StringBuffer(",").append(nDelay_tag).append("=").append(String.valueOf(notifyDelayTime)).toString());
        soutBuff.append(new StringBuffer(",").append(retryNum_tag).append("=").append(String.valueOf(notifyRetryNum)).toString());

        soutBuff.append(new StringBuffer(",").append(sOAttl_tag).append("=").append(String.valueOf(domainSoaTTL)).toString());
        soutBuff.append(new StringBuffer(",").append(nSttl_tag).append("=").append(String.valueOf(nameServerTTL)).toString());
        soutBuff.append(new StringBuffer(",").append(mTTL_tag).append("=").append(String.valueOf(mailTTL)).toString());

        // MX entries are written right after NumMx because fromString reads them back by position
        // counted from that key.
        if (! mailExchange.isEmpty()) {
            soutBuff.append(new StringBuffer(",").append(numMx_tag).append("=").append(String.valueOf(mailExchange.size())).toString());

            //no nesting, just sequential MX entries
            for (int i = 0; i < mailExchange.size(); i++)
                try {
                    String temp = (String) mailExchange.elementAt(i);
                    soutBuff.append(new StringBuffer(",").append(mX_tag).append("=").append(temp).toString());
                } catch (ArrayIndexOutOfBoundsException e) {
                  break;
                }
        } else { //size is zero
            soutBuff.append(",NumMx=0");
        }		

        // The append adds the closing EDOM tag; the string made by the trailing toString call is
        // not used.
        soutBuff.append(",").append(EDOM_tag).toString() ;
        return soutBuff.toString();
    }

    /** Read in object from external form
    */
    public void fromString(ParsedVector _props) {
        String key = null;

        String attrValue = null;

        ParsedVector seqArray = null;
        ParsedVector p = null;

        // Keys are handled in their stored order, and a key with no branch below, such as DOM,
        // EDOM, MX or NSetL, is passed over.
        String[] keys = _props.getKeys();

        for (int i = 0; i < keys.length; i++) {
            key = keys[i];

            // An empty FQDN value is kept as the empty string, and a null value also becomes
            // empty.
            if (key.equals(fQDN_tag)) {
                attrValue = (String) _props.getElement(fQDN_tag).getValue();
                if (attrValue != null)
                    fQDomainName = new String(attrValue); //accepts empty string;
                else
                    fQDomainName = new String("");

            } else if (key.equals(servers_tag)) {
                seqArray = (ParsedVector) _props.getElement(servers_tag).getValue();

                if (seqArray != null) {
                    nameServersForDomain = new NameAndIpAddressList(seqArray);
                } else {
                    nameServersForDomain = new NameAndIpAddressList();
                }

            } else if (key.equals(notify_tag)) {
                // Only the exact lowercase value t turns notify on; any other value turns it off,
                // and a null value keeps the current setting.
                attrValue = (String) _props.getElement(key).getValue();

                if (attrValue != null) {
                    if (attrValue.equals("t"))
                        notifyOrNot = true;
                    else
                        notifyOrNot = false;
                } //no else needed - same as default
            } else if (key.equals(nSet_tag)) { //nested records
                // The NSet value is cast to a nested ParsedVector holding the NotifyIp entries;
                // getNotifyAddrs rebuilds the whole notify set from it.
                p = (ParsedVector) _props.getElement(key).getValue();

                getNotifyAddrs(p);
            } else if (key.equals(serialNo_tag)) {
                attrValue = (String) _props.getElement(key).getValue();

                if (attrValue != null) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric value, which
                    // ends fromString with the fields before this key already set; the same holds
                    // for each numeric tag below.
                    domainSerialNumber = (Integer.valueOf(attrValue)).intValue();
                }
            } else if (key.equals(rRate_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    refreshRate = (Integer.valueOf(attrValue)).intValue();
            } else if (key.equals(mTTL_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null) {
                    mailTTL = (Integer.valueOf(attrValue)).intValue();
                }
            } else if (key.equals(retry_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    retryInterval = (Integer.valueOf(attrValue)).intValue();
            } else if (key.equals(exTime_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    expirationTime = (Integer.valueOf(attrValue)).intValue();
            } else if (key.equals(tTL_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    timeToLive = (Integer.valueOf(attrValue)).intValue();		
            } else if (key.equals(sOAttl_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    domainSoaTTL = (Integer.valueOf(attrValue)).intValue();

            } else if (key.equals(nSttl_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    nameServerTTL = (Integer.valueOf(attrValue)).intValue();

            } else if (key.equals(nRetry_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    notifyRetryTime = (Integer.valueOf(attrValue)).intValue();

            } else if (key.equals(nDelay_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    notifyDelayTime = (Integer.valueOf(attrValue)).intValue();

            } else if (key.equals(retryNum_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    notifyRetryNum = (Integer.valueOf(attrValue)).intValue();

            } else if (key.equals(domFile_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null)
                    domainDataFile = new String(attrValue);
                else
                    domainDataFile = new String("");

            } else if (key.equals(numMx_tag)) {
                attrValue = (String) _props.getElement(key).getValue();
                if (attrValue != null) {
                    // Reads the howMany entries that follow position i by index, whatever their
                    // keys: with NumMx=2 at position 17, entries 18 and 19 become the MX list, and
                    // those MX keys are then met again by the outer loop and passed over.
                    int howMany = (Integer.valueOf(attrValue)).intValue();
                    if (howMany > 0) {
                        mailExchange = new Vector(howMany);
                        //the MX entries follow the NumMx entry
                        for (int n = 1; n<= howMany; n++ ) {
                            attrValue = (String) _props.get(i + n).getValue();
                            // Null values are skipped, so the list can end up shorter than the
                            // NumMx count.
                            if (attrValue != null) {
                                mailExchange.addElement(new String(attrValue));
                            }
                        }
                    } else { //size=0
                        // A zero or negative count empties the MX list, as does a null NumMx value
                        // below.
                        mailExchange = new Vector();
                    }
                } else {
                    mailExchange = new Vector();
                }

            }
        }
    }

    /* Sets the default values of all attributes
     */
    private void setDefaults() {
        // Default SOA timers are refresh 10800, retry 3600, expire 604800 and TTL 86400, written
        // into the SOA record as given; the serial starts at 1.
        fQDomainName = new String("") ;
        domainSerialNumber = 1 ;
        refreshRate = 10800 ;
        retryInterval = 3600 ;
        expirationTime = 604800 ;
        timeToLive = 86400 ;
        notifyOrNot = true ;
        myHosts = new Hashtable() ;

        domainDataFile = new String ("named.dom") ;
        nameServersForDomain = new NameAndIpAddressList() ;
        notifySetForDomain = new Vector() ;
        childServers = new Vector() ;
        administratorEmail = new String("") ;
        // NOTIFY defaults are 60 for the delay, 30 between retries and 3 retries; the three
        // record-type TTLs start at -1, meaning off.
        notifyDelayTime = 60 ;
        notifyRetryTime = 30 ;
        notifyRetryNum = 3 ;
        mailTTL = -1 ;
        nameServerTTL = -1 ;
        domainSoaTTL = -1 ;
        mailExchange = new Vector() ;
    }

    /** Stores the TheDomainFile object that was read in for this domain
    */
    public void storeFile(TheDomainFile f) {
        // Keeps the reference so getInvalidFileLines can report that file's invalid lines later.
        fileReadIn = f ;
    }

    public TheDomainFile getStoredFile() {
        return fileReadIn ;
    }

    /** For a domain object acquired from reading in a file, return an array of those lines in the read-in
    *   file(s) that did not contain a valid entity
    */
    public String[] getInvalidFileLines() {
        Vector bad = null;
        String[] invalids = null; //actually set below

        // Null means no file was stored; a stored file with no invalid lines gives an empty array
        // instead.
        if (fileReadIn == null)
            return null ;

        bad = fileReadIn.getInvalidLines();

        invalids = new String[bad.size()] ;
        bad.copyInto(invalids) ;
        return invalids ;
    }

    //called by getNonSecondaryAddrsAddedToNotifyList()
    private boolean addrIsInList (NameAndIpAddressList list, String testAddr) {
        for (Enumeration e = list.elements(); e.hasMoreElements();) {
            NameAndIpAddress n = (NameAndIpAddress) e.nextElement();

            // Matches the IP half of each pair ignoring case; the first match ends the scan.
            if ((n.getIpAddress()).equalsIgnoreCase(testAddr))
                return true;
        }

       return false;
   }

    //called by getSecondaryAddrsRemovedFromNotifyList()
    private boolean addrIsInList (Vector list, String testAddr) {

        for (Enumeration e = list.elements(); e.hasMoreElements();) {
            String testA = (String) e.nextElement();

            // Case-insensitive, so textual addresses that differ only in letter case count as
            // equal.
            if (testA.equalsIgnoreCase(testAddr))
                return true;
        }

        return false;
    }

    //method called by fromString
    private void getNotifyAddrs(ParsedVector _props) {

        String attr = null;        
        // The notify set is replaced, not merged: an NSet key with no nested entries leaves it
        // empty.
        notifySetForDomain = new Vector() ;

        if (_props != null) {

            String[] allkeys = _props.getKeys() ;

            for (int i = 0; i < allkeys.length; i++) {
                attr = allkeys[i];

                if (attr.equals(notifyIP_tag)) {

                    // Fetches by the same index as the key array, relying on getKeys listing keys
                    // in the order get(i) uses.
                    String addr = (String) _props.get(i).getValue();

                    if( addr != null) {
                        notifySetForDomain.addElement(addr);
                    }
                }
            }
        } //a null vector leaves the notify set empty
    }
}
