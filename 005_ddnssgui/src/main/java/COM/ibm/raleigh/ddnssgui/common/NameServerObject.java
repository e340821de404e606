package COM.ibm.raleigh.ddnssgui.common;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

/** The class which represents the NameServerObject object
 * A NameServerObject is all of the data associated with a nameserver as they pertain to this program.
 */
public class NameServerObject extends FileItem {

  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  public static final String NSO_tag="NSO";
  public static final String ENSO_tag="ENSO"; /* END of NameServerObject */
  public static final int NUM_LOG_LEVELS=8;
  public static final int SYS_UNUSABLE=0;
  public static final int IMMEDIATE=1;
  public static final int CRITICAL=2;
  public static final int ERROR=3;         //  coincide
  public static final int WARNING=4;       //  with
  public static final int NORMAL=5;        //  the
  public static final int INFORM=6;        //  levels of syslog
  public static final int DEBUG=7;         //
  private static final String numOfDoms_tag="NumOfDoms";
  private static final String names_tag="Names";
  private static final String dbgLevel_tag="DbgLevel";
  private static final String roots_tag="Roots";
  private static final String numLogFile_tag="NumLogFile";
  private static final String logSize_tag="LogSize";
  private static final String logFile_tag="LogFile";
  private static final String cacheFile_tag="CacheFile";
  private static final String bootFile_tag="BootFile";
  private static final String slave_tag="Slave";
  private static final String numForward_tag="NumForward";
  private static final String forward_tag="Forward";
  private static final String rootTTL_tag="RootTTL";

  private Hashtable myKnownDomains;
  private NameAndIpAddressList fQNameAndIpAddresses;  // They might have more than one network interface, therefore
                                      // more than one fqname
  private boolean debugLevel;
  private NameAndIpAddressList rootServerNamesAndIpAddresses;  // Each name may again have more than one
                                                    // IP address
  private int noOfLogFiles;
  private int sizeOfLogFile;
  private String nameOfLogFile;
  private String cacheFileName;
  private String bootFileName;
  private boolean slaveNameServer;
  private Vector forwardersIpAddresses; // I think this is an IPaddr list, not the fully qualified names.
  private int rootNSTTL;
  private NameAndIpAddressList initialMyNames;


  /** Constructor based on a directory.
   * The constructor which initializes the object from a directory where the backup files live.
   */
  public NameServerObject(String s) {

  setDefaults();
  
  // setDefaults must run first, because the default cache file name is used to build this path.
  // For example, a directory "/backup" on a system using "/" gives "/backup/namedb/named.ca".
  cacheFileName = new String(s + File.separator + "namedb" + File.separator + cacheFileName);
  
  // The boot file path is built the same way, giving "/backup/namedb/named.bt" for that directory.
  bootFileName = new String(s + File.separator + "namedb" + File.separator + bootFileName);
  
  return;

  }

  /**
   * This constructor makes a name server object from its parsed representation.
   * @param configurationInfo It becomes a name server object from a Vector of ParsedObjects.
   */
  public NameServerObject(ParsedVector configurationInfo) {
  // Defaults come first, so any key missing from the parsed input keeps its default value.
  setDefaults();
  fromString(configurationInfo);
  }
  
  /**
   * Carries out an ADD, MOD, DEL or GET action on the name servers of a configuration manager.
   * @param configurationInfo The parsed name server information the action works on.
   * @param action The action to carry out.
   * @param message The text returned, unless a GET replaces it.
   * @param theConfigurationManager The "home" of this name server.
   * @return The message prefixed with "RC=ACK," or "RC=NACK,".
   */
  public static String handleActions(ParsedVector configurationInfo, ParsedObject action, String message, ConfigurationManager theConfigurationManager){
    StringBuffer     logs               = new StringBuffer(message);
    NameServerObject serviceInQuestion   = null;
    boolean          doneToMyLiking     = false;

    // Only ADD, MOD, DEL and GET are recognised. Any other action leaves doneToMyLiking false, so
    // the reply is a NACK.
    if(action.getValue().equals("ADD")){
      serviceInQuestion = new NameServerObject(configurationInfo);
      theConfigurationManager.giveANameServer(serviceInQuestion);
      doneToMyLiking = true;
    }else if(action.getValue().equals("MOD")){
      // Input may be a complete ddnss.db set of name server information
      // or it may just be a name server name.
      serviceInQuestion = new NameServerObject(configurationInfo);
      // The incoming data is parsed only to get its names. This is null when no names were given,
      // so the loop below is skipped and the reply is a NACK.
      String[] theNames = serviceInQuestion.getJustFQNames();
      // Reset so that failing to find a stored server leaves this null.
      serviceInQuestion = null;

      if(theNames!=null){
        for(int i=0; i<theNames.length; i++){
          // The first incoming name that matches a stored server selects it. The remaining names
          // are not looked at.
          serviceInQuestion = theConfigurationManager.getANameServer(theNames[i]);
          if(serviceInQuestion!=null)
            break;
        }
      }
      
      if(serviceInQuestion!=null){
        // The update is keyed by the stored server's first name, which may differ from the name
        // that matched.
        doneToMyLiking = theConfigurationManager.updateANameServer(serviceInQuestion.firstName(),
                                              configurationInfo);
      }
    }else if(action.getValue().equals("DEL")){
      // Input should only be name server name
      ParsedObject theNameObject = configurationInfo.getElement("name");
      if(theNameObject!=null){
        // The reply is an ACK whenever a name was given, whether or not such a server existed.
        theConfigurationManager.removeANameServer((String)theNameObject.getValue());
        doneToMyLiking = true;
      }
    }else if(action.getValue().equals("GET")){
      // Input should only be name server name
      ParsedObject theNameObject = configurationInfo.getElement("name");
      if(theNameObject!=null){
        serviceInQuestion = theConfigurationManager.getANameServer((String)theNameObject.getValue());
        if(serviceInQuestion!=null){
          // For GET, the caller's message is dropped and replaced by the serialized server.
          logs = new StringBuffer(serviceInQuestion.toString("GET"));
          doneToMyLiking = true;
        }
      }
    }

    // Every reply starts with "RC=ACK," or "RC=NACK," so the server can tell the outcome before
    // parsing the rest.
    if(doneToMyLiking){
      try{
        // Let the server know it went ok.
        logs.insert(0, "RC=ACK,");
      }catch(StringIndexOutOfBoundsException e){
      }
    }else{
      try{
        // Inform the server that something is amiss.
        logs.insert(0, "RC=NACK,");
      }catch(StringIndexOutOfBoundsException e){
      }
    }
    return logs.toString();
  }

  
  /** 
   * This method extends the list of fully qualified names for this nameserver object, by adding another name. 
   * @param theName The fully qualified name being added to the list of names.
   * @param theIpAddr The IP address which is equivalent to this name server.
   */
  public void addFQName(String theName, String theIpAddr){
    // A pair with either part null is dropped without notice.
    if(theName!=null && theIpAddr!=null) fQNameAndIpAddresses.addAPair(theName, theIpAddr);
  }
    

      /**
       * Add a fully qualified root server name and its corresponding IP address to that list. 
       * @param theName The name of a root nameserver.
       * @param theIpAddr The IP address corresponding to the name.
       */
  public void addRootServer(String theName, String theIpAddr){
    if(theName!=null && theIpAddr!=null) rootServerNamesAndIpAddresses.addAPair(theName, theIpAddr);
  }

      /**
       * This method sets the debug level of the name server.
       */
  public void setDebugLevel(boolean b){
  debugLevel = b;
  }

      /**
       * This method returns the debug level of the name server.
       */
  public boolean getDebugLevel(){
  return debugLevel;
  }

      /**
       * This compares the name with the acceptable nameserver names.
       * It will be true if it a determination can be made that the name is a name of this nameserver.
       * @param s The true name of the target DNS server.
       */
  public boolean isMyNameServerName(String s){
  NameAndIpAddress tempVectElement;
  Enumeration tempVectEnum;

  // When any names are held, s must not be null. Matching ignores case.
  if(fQNameAndIpAddresses.isEmpty()) return false;

  tempVectEnum = fQNameAndIpAddresses.elements();  
  while(true){
  if(!tempVectEnum.hasMoreElements())
    return false;
  else{
    tempVectElement = (NameAndIpAddress)tempVectEnum.nextElement();
    if(s.equalsIgnoreCase(tempVectElement.getFqName()))
      return true;  
  }
  }
  }

      /**
       * This method returns all the name server's fully qualified names as a strings.
       * @return  The list of fully qualified names being managed. Some nameservers may have more than one "real" name, and a "real" name might
       * change over time.
       */
  public String[] getJustFQNames(){

  NameAndIpAddress tempVect;
  String[] result;

  // An empty list gives null, not an empty array, so callers must check for null.
  result = new String[fQNameAndIpAddresses.size()];

  if(fQNameAndIpAddresses.isEmpty()) return null;

  for (int i=0; i<fQNameAndIpAddresses.size(); i++){
    tempVect = fQNameAndIpAddresses.getAPair(i);
    result[i] = new String(tempVect.getFqName());
  }
  return result;
  }

  /**
   * Returns the held list itself rather than a new one, so changes the caller makes reach this
   * object. Returns null when the list is empty.
   */
  public NameAndIpAddressList getFQNames(){
  if( fQNameAndIpAddresses.isEmpty() ) return null;
  else return fQNameAndIpAddresses;
  }

      /**
       * Methods for manipulation of the list of fully qualified names.
       * @param theNameAndIpAddresses The new list of names.
       */
  public void setFQNames(NameAndIpAddressList theNameAndIpAddresses){
  // A null or empty argument installs a new empty list, so the field is never left null.
  if(theNameAndIpAddresses==null || theNameAndIpAddresses.isEmpty()) 
    fQNameAndIpAddresses = new NameAndIpAddressList();
  else
    fQNameAndIpAddresses = new NameAndIpAddressList(theNameAndIpAddresses);
  }

  /**
   * Methods for manipulation of the list of fully qualified name server root names
   * @return  The list of fully qualified root names being managed, or null if there are none.
   */
  public NameAndIpAddressList getRootServers(){
  // Unlike getFQNames, this hands out a new list built from the held one.
  if(rootServerNamesAndIpAddresses.isEmpty()) return null;
  else return new NameAndIpAddressList(rootServerNamesAndIpAddresses);
  }

  public void setFQNames(String[] theNames, String[] theIpAddresses){
  // Unlike the list overload, null arrays leave the current names unchanged instead of clearing
  // them.
  if(theNames==null || theIpAddresses==null)
    return;
  fQNameAndIpAddresses = makeVectorOfStrings(theNames, theIpAddresses);
  }

      /**
       * Methods for manipulation of the list of fully qualified root server names and their IP addresses.
       * @param r The updated list of names.
       */
  public void setRootNames(NameAndIpAddressList r){
    // A null or empty argument installs a new empty list, so the field is never left null.
    if((r==null)||(r.isEmpty())) rootServerNamesAndIpAddresses = new NameAndIpAddressList();
    else rootServerNamesAndIpAddresses = new NameAndIpAddressList(r);
    }

      /**
       * Methods for manipulation of the list of fully qualified root server names and their IP addresses.
       * @param theNames The root server names.
       * @param theIpAddresses The IP addresses matching the names.
       */
  public void setRootNames(String[] theNames, String[] theIpAddresses){
    // Null arrays leave the current roots unchanged.
    if(theNames==null || theIpAddresses==null)
      return;

    rootServerNamesAndIpAddresses = makeVectorOfStrings(theNames, theIpAddresses);
  }

  /**
   * This method tells the "first" name associated with this nameserver. 
   * Sometimes there can be more than one name associated with one nameserver, but this method returns only one of the name/IP address pairs.
   * It happens to be the first one placed in the vector of names.
   */
  public String firstName(){
  // Returns null when no names are held.
  if(fQNameAndIpAddresses.isEmpty()) return null;
  NameAndIpAddress vector = fQNameAndIpAddresses.getAPair(0);
  return new String(vector.getFqName());
  }

  /**
   * Start managing this domain for this nameserver.
   * @param myNewMeisterDomain A Domain Object.
   */
  public void addDomainToNS(DomainObject myNewMeisterDomain){
    // Domains are keyed by name, so adding a second domain with the same name replaces the first.
    myKnownDomains.put(myNewMeisterDomain.getDomName(), myNewMeisterDomain);
  }

  /**
   * Forget any information that there used to be a domain.
   * @param s The name of a domain which was being managed.
   */
  public void removeDomainFromNS(String s){
    myKnownDomains.remove(s);
  }
  
  /**
   * @return All the current server's domains as an enumeration. 
   */
  public Enumeration getMyDomains(){
    return myKnownDomains.elements();
  }

	/**
   	 * Discover whether this server knows this domain.
	 */
  public boolean isDomainOf(String s){
  // s must not be null, because Hashtable.get throws NullPointerException on a null key.
  if ((DomainObject)myKnownDomains.get(s)==null) return false; else return true;
  }

  
  /**
   * The number of log files associated with this name server.
   * @param b The number of log files.
   */
  public void setLogFileNum(int b){
  noOfLogFiles = b;
  }


  public int getLogFileNum(){
  return noOfLogFiles;
  }

  /**
   * The size of the log files.
   * @param b The size of the "files", not of all of them together. So "total size" would be NumLogFile*LogSize.
   */
  public void setSizeOfLogFile(int b){
  sizeOfLogFile = b;
  }

  /**
   * The size of the log files.
   * @return The size of the "files", not of all of them together. So "total size" would be NumLogFile*LogSize.
   */
  public int getSizeOfLogFile(){
  return sizeOfLogFile;
  }

  /**
   * Tell the name of the log file used by this name server,
   * @param b The name of the name server's log file.
   */
  public void setNameOfLogFile(String b){
  // Null is stored as "", so these setters never leave the field null.
  if(b!=null)
    nameOfLogFile = new String(b);
  else
    nameOfLogFile = new String("");
  }


  /**
   * Get the name of the log file used by this name server,
   * @return The name of the name server's log file.
   */
  public String getNameOfLogFile(){
  if (nameOfLogFile!=null)
    return new String(nameOfLogFile);
  else
    return null;
  }


  /**
   * The name of the nameserver cache initialization file.
   * @param b The name of the file.
   */
  public void setCacheFileName(String b){
  if(b!=null)
    cacheFileName = new String(b);
  else
    cacheFileName = new String("");
  }

  /**
   * The name of the nameserver cache initialization file.
   * @return The name of the file.
   */
  public String getCacheFileName(){
  if(cacheFileName!=null)
    return new String(cacheFileName);
  else
    return null;
  }

  /**
   * The name of the BIND-style name server boot file.
   * @param b The name of the boot file.
   */
  public void setBootFileName(String b){
  if(b!=null)
    bootFileName = new String(b);
  else
    bootFileName = new String("");
  }
  
  /**
   * The name of the BIND-style name server boot file.
   * @return The name of the boot file.
   */
  public String getBootFileName(){
  if(bootFileName!=null)
    return new String(bootFileName);
  else
    return null;
  }

  /**
   * For name servers which are either masters or slaves.
   * @param t If false, this is a master name server. If true, it is a slave name server.
   */
  public void setSlaveNameServer(boolean t){
  slaveNameServer = t;
  }

  /**
   * For name servers which are either masters or slaves.
   * @return If false, this is a master name server. If true, it is a slave name server.
   */
  public boolean getSlaveNameServer(){
  return slaveNameServer;
  }

  /**
   * Should make copies of strings when adding to this "internal" structure.
   * @param ipAddr The ipaddress to be added to the (internal) forwarders list.
   */
  public void addForwarder(String ipAddr){
  forwardersIpAddresses.addElement(ipAddr);
  }

  public void setForwardIp(String[] b){
  if (b!=null){
      forwardersIpAddresses = new Vector(b.length);
    for (int i=0; i<b.length; i++){
      // Each element must be non-null, because new String(null) throws NullPointerException.
      forwardersIpAddresses.addElement(new String(b[i]));
    }
  }else
    forwardersIpAddresses = new Vector();
  }

  public String[] getForwardIp(){

  // An empty list gives null, not an empty array.
  String[] result = new String[forwardersIpAddresses.size()];
  if (forwardersIpAddresses.isEmpty()) return null;

  forwardersIpAddresses.copyInto(result);
  return result;
  }
  
  /**
   * This method defines the amount of time to cache information from other name servers.
   * Applies to all name servers, but particularly important to root servers.
   * @param b The default TTL value configured.
   */
  public void setRootNSTTL(int b){
  rootNSTTL = b;
  }

  /**
   * This method defines the amount of time to cache information from other name servers.
   * Applies to all name servers, but particularly important to root servers.
   * @return The default TTL value configured.
   */
  public int getRootNSTTL(){
  return rootNSTTL;
  }

  /**
   * Determine if the name server names have changed since they were last saved.
   * @return false if the names have not changed. true if they have.
   */
  public boolean nameServerNamesHaveChanged(){
  // Compares against the snapshot taken by saveInitialNameServerNames. Until that is called, the
  // snapshot is the empty list from setDefaults.
  if(initialMyNames.equals(fQNameAndIpAddresses))
      return false;
  else
      return true;
  }

   /**
   * Set the "original" list of name server names so it can be compared later, because at the moment the current names and
   * the original names are the same.
   */
  public void saveInitialNameServerNames(){
  initialMyNames= new NameAndIpAddressList(fQNameAndIpAddresses);
  }

  /**
   * Produces a comma-separated record that starts with "NSO=<mode>" and ends with "ENSO,". With
   * defaults and no names or forwarders, the end reads
   * "...NumLogFile=4,LogSize=20,LogFile=syslog,CacheFile=named.ca,BootFile=named.bt,Slave=f,NumForward=0,RootTTL=608000,ENSO,".
   */
  public String toString(String mode){
    StringBuffer     result    = new StringBuffer(NSO_tag+"="+mode);
    int              noOfForwarders;

    // Domains are not written, and the count is always 0.
    result.append(","+numOfDoms_tag+"="+String.valueOf(0));
    if(!fQNameAndIpAddresses.isEmpty()){
      // The Names tag is written bare either way. When there are names, the list's own text
      // follows it directly.
      result.append(","+names_tag);
      result.append(","+fQNameAndIpAddresses.toString());
    }else
      result.append(","+names_tag);

    if(debugLevel)
      result.append(","+dbgLevel_tag+"=t");
    else
      result.append(","+dbgLevel_tag+"=f");

    if(!rootServerNamesAndIpAddresses.isEmpty()){
      result.append(","+roots_tag);
      result.append(","+rootServerNamesAndIpAddresses.toString());
    }else
      result.append(","+roots_tag);

    result.append(","+numLogFile_tag+"="+String.valueOf(noOfLogFiles));

    result.append(","+logSize_tag+"="+String.valueOf(sizeOfLogFile));

    result.append(","+logFile_tag+"="+nameOfLogFile);

    result.append(","+cacheFile_tag+"="+cacheFileName);

    result.append(","+bootFile_tag+"="+bootFileName);

    if(slaveNameServer)
      result.append(","+slave_tag+"=t");
    else
      result.append(","+slave_tag+"=f");

    // The count must come immediately before the Forward entries, because fromString reads that
    // many entries by position right after the count.
    if(!forwardersIpAddresses.isEmpty()){
      noOfForwarders = forwardersIpAddresses.size();
      result.append(","+numForward_tag+"="+String.valueOf(noOfForwarders));
      Enumeration Ee = forwardersIpAddresses.elements();
      while (Ee.hasMoreElements()){
        try{
          result.append(","+forward_tag+"="+Ee.nextElement());
        } catch(NoSuchElementException err) {
          break;
        }
      }
    }else
      result.append(","+numForward_tag+"="+String.valueOf(0));

    result.append(","+rootTTL_tag+"="+String.valueOf(rootNSTTL));

    result.append(","+ENSO_tag+",");
    return result.toString();     
  }

  /**
   * Only keys that are present overwrite fields. A non-numeric value for LogSize, NumLogFile,
   * NumForward or RootTTL throws NumberFormatException out of this method.
   */
  public void fromString(ParsedVector configurationInfo){
    String[] theKeys = configurationInfo.getKeys();
    int     theForwardersCount = 0;

    for(int i=0; i<theKeys.length; i++){
      if(theKeys[i].equals(logSize_tag)){
        String tempStrInt = (String)configurationInfo.getElement(logSize_tag).getValue();
        if(tempStrInt!=null)
          sizeOfLogFile = Integer.valueOf(tempStrInt).intValue();
      }else if(theKeys[i].equals(numLogFile_tag)){
        String tempStrInt = (String)configurationInfo.getElement(numLogFile_tag).getValue();
        if(tempStrInt!=null)
          noOfLogFiles = Integer.valueOf(tempStrInt).intValue();
        
      }else if(theKeys[i].equals(logFile_tag)){
        String tempStrInt = (String)configurationInfo.getElement(logFile_tag).getValue();
        if(tempStrInt!=null)
          nameOfLogFile = new String(tempStrInt);
        else
          nameOfLogFile = new String("");
  
      }else if(theKeys[i].equals(cacheFile_tag)){
        String tempStrInt = (String)configurationInfo.getElement(cacheFile_tag).getValue();
        if(tempStrInt!=null)
          cacheFileName = new String(tempStrInt);
        else
          cacheFileName = new String("");
  
      }else if(theKeys[i].equals(bootFile_tag)){
        String tempStrInt = (String)configurationInfo.getElement(bootFile_tag).getValue();
        if(tempStrInt!=null)
          bootFileName = new String(tempStrInt);
        else
          bootFileName = new String("");

      }else if(theKeys[i].equals(slave_tag)){
        String tempStrInt = (String)configurationInfo.getElement(slave_tag).getValue(); 
        if(tempStrInt!=null){
          // Any value other than "t" means a master server.
          if (tempStrInt.equals("t"))
            slaveNameServer = true;
          else
            slaveNameServer = false;
        }
  
      }else if(theKeys[i].equals(dbgLevel_tag)){
        String tempStrInt = (String)configurationInfo.getElement(dbgLevel_tag).getValue();
        if(tempStrInt!=null){
          // Any value other than "t" turns debugging off.
          if(tempStrInt.equals("t"))
            debugLevel=true;
          else
            debugLevel=false;
        }
  
      }else if(theKeys[i].equals(numForward_tag)){
        String tempStrInt = (String)configurationInfo.getElement(numForward_tag).getValue(); 
        if(tempStrInt!=null){
          theForwardersCount = Integer.valueOf(tempStrInt).intValue();      

          // A count of zero or less clears the forwarders list.
          if(theForwardersCount>0){
            forwardersIpAddresses = new Vector(theForwardersCount);
            // The forwarder entries follow the count entry.
            for (int k=1; k<=theForwardersCount; k++){
              // Entries are read by position, at i+1 through i+count, whatever their keys. The
              // Forward keys later met in the outer loop match no branch and are skipped.
              tempStrInt = (String)configurationInfo.get(i+k).getValue();
              if(tempStrInt!=null)
                forwardersIpAddresses.addElement(new String(tempStrInt));
            }
          }else{
            forwardersIpAddresses = new Vector();
          }
        }
  
      }else if(theKeys[i].equals(rootTTL_tag)){
        String tempStrInt = (String)configurationInfo.getElement(rootTTL_tag).getValue(); 
        if(tempStrInt!=null){
          rootNSTTL = Integer.valueOf(tempStrInt).intValue();
        }
  
      }else if(theKeys[i].equals(names_tag)){
        // The Names value is a nested ParsedVector of name and address entries, not a string.
        ParsedVector theNames = (ParsedVector)configurationInfo.getElement(names_tag).getValue();
        if(theNames!=null)
          fQNameAndIpAddresses = new NameAndIpAddressList(theNames);
        else
          fQNameAndIpAddresses = new NameAndIpAddressList();
  
      }else if(theKeys[i].equals(roots_tag)){
        ParsedVector theNames = (ParsedVector)configurationInfo.getElement(roots_tag).getValue();
        if(theNames!=null)
          rootServerNamesAndIpAddresses = new NameAndIpAddressList(theNames);
        else
          rootServerNamesAndIpAddresses = new NameAndIpAddressList();
      }
    }
    return;
  }

  private NameAndIpAddressList makeVectorOfStrings(String[] theNames, String[] theIpAddresses){
    // The address array must be at least as long as the name array, or
    // ArrayIndexOutOfBoundsException is thrown. No element may be null.
    int noOfStrings = theNames.length; 
    NameAndIpAddressList result = new NameAndIpAddressList();

    for (int i=0; i<noOfStrings; i++){
      result.addAPair(new String(theNames[i]),
                                     new String(theIpAddresses[i]));
    }
    return result;
  }

  /**
   * Every list and table starts empty, so no getter or toString meets a null collection. The log
   * defaults give a total size of 4*20 = 80, using the NumLogFile*LogSize formula.
   */
  private void setDefaults(){
    fQNameAndIpAddresses = new NameAndIpAddressList();
    rootServerNamesAndIpAddresses = new NameAndIpAddressList();
    debugLevel=false;
    myKnownDomains = new Hashtable();
    noOfLogFiles=4;
    sizeOfLogFile=20;
    nameOfLogFile = new String("syslog");
    cacheFileName = new String("named.ca");
    bootFileName = new String("named.bt");
    slaveNameServer = false;
    forwardersIpAddresses = new Vector();
    rootNSTTL = 608000;
    initialMyNames = new NameAndIpAddressList();
  }
}
