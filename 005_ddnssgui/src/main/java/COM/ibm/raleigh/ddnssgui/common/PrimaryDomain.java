/*
 * Holds the settings of a primary DNS domain on top of the SOA, name-server and mail data that
 * DomainObject keeps: dynamic-update options, the static file name, the administrator email,
 * reverse mapping and a list of host key names. The static handlePrimaryDomainActions reads an
 * action value (ADD, MOD, DEL, LNK, GET, GENKEY) and passes the work to a ConfigurationManager,
 * then puts RC=ACK or RC=NACK in front of the reply. toString writes the object as comma-separated
 * tag=value pairs between PDOM and EPDOM, and fromString reads a parsed key list of that form back
 * in, so both sides must use the same tags. saveInitialDynamicData takes a snapshot that the four
 * ...HasChanged methods compare against, so it must run before them because the snapshot fields
 * are only filled there.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.Vector;

public class PrimaryDomain extends DomainObject
{
  //----------------------------------------------------------
  //----------- define tags for building strings

  public static final String PDOM_tag = "PDOM";
  public static final String EPDOM_tag = "EPDOM";

  /**
   * fromString matches each of these tags with exact, case-sensitive equals, and buildRestOfString
   * writes the same tags, so renaming one on only one side loses that field when the data is read
   * back.
   */
  private static final String pMode_tag       = "PMode";        
  private static final String noKey_tag       = "NoKey";        
  private static final String updT_tag        = "UpdT";         
  private static final String maxUpdt_tag     = "MaxUpdt";      
  private static final String backup_tag      = "Backup";       
  private static final String sepDyn_tag      = "SepDyn";       
  private static final String delSig_tag      = "DelSig";       
  private static final String whenDel_tag     = "WhenDel";      
  private static final String clTimeSync_tag  = "ClTimeSync";   
  private static final String fwdTime_tag     = "FwdTime";      
  private static final String oTTL_tag        = "OTTL";         
  private static final String tTLVal_tag      = "TTLVal";       
  private static final String dynDom_tag      = "DynDom";       
  private static final String admin_tag       = "Admin";        
  private static final String staticFile_tag  = "StaticFile";   
  /**
   * Marks where DomainObject's own serialized data sits; fromString passes the nested vector found
   * under it to super.fromString.
   */
  private static final String base_tag         = "super";        
  private static final String rMap_tag        = "RMap";         
  private static final String cNS_tag         = "CNS";
  /**
   * iHostList carries a count, and that many iHostKey pairs follow it directly in the string.
   */
  private static final String iHostKey_tag    = "iHostKey";
  private static final String iHostList_tag   = "iHostList";
  
  //----------------------------------------------------------
  //----------- start domain specific portion of DomainObject

  private boolean presecuredMode;

  private boolean doNotSendKeysToSec;

  private int     updateTime;

  private int     maximumNumberOfUpdates;

  private boolean backupDynData;

  private boolean separateDynAndStatic;

  private boolean deleteSigRecords;

  private int     whenToDeleteSigRecords; 

  private boolean clientTimeSync;

  private boolean forwardTime;

  private boolean overrideTTL;

  private int     tTLOverrideValue;

  private boolean dynamicDomain;  // dynamic vs static

  private String  staticFileName;

  private boolean createReverseMapping;

  /**
   * The initial* fields are a snapshot taken by saveInitialDynamicData and are read only by the
   * ...HasChanged methods.
   */
  private String  initialAdminEmail;
  private int     initialRefreshRate;
  private int     initialRetryInterval;
  private int     initialExpirationTime;
  private int     initialTimeToLive;
  private NameAndIpAddressList initialNameServersForDomain;
  private String[]  initialMailExchange;
  private boolean   initialSeparateDynAndStatic;
  private String  initialSepFileName;

  /**
   * Set only by setReadFromFile and cleared by setDefaults; toString does not write it.
   */
  private boolean readFromFile = false;

  /**
   * Host key names, filled by fromString, getReturnedList, setHostKey and setHostKeys, and written
   * out by buildRestOfString as an iHostList count followed by iHostKey pairs.
   */
  private Vector  reInitHostKeys = new Vector();

  //------------------------------------------------------------
  //-----------------  request handling  -----------------------

  /**
   * handle a primary domain request and build the reply,
   * prefixed with RC=ACK or RC=NACK
   */

  public static String handlePrimaryDomainActions(ParsedVector vect, ParsedObject action,
                                                  String reply, ConfigurationManager cm)
  {
    // The reply starts as the caller's text; only GET and GENKEY replace it, while every other
    // action keeps it and only gains the RC prefix.
    StringBuffer temp = new StringBuffer(reply);
    boolean ok = false;

    // An action that matches none of these branches leaves ok false, so the reply is marked
    // RC=NACK.
    if (action.getValue().equals("ADD"))
    {
      // ADD builds the domain from the vector, hands it to the manager, and for a dynamic domain
      // (the default) also creates an admin key under its name; ADD always answers ACK.
      PrimaryDomain dom = new PrimaryDomain(vect);
      cm.giveADomain(dom);
      if (dom.isDynamic())
      {
        cm.createDomainAdminKey(dom.getDomName());
      }
      ok = true;
    }
    else if (action.getValue().equals("MOD"))
    {
      // The vector is parsed here only to find the domain name; the manager gets the raw vector
      // and applies it itself.
      ok = cm.updateADomain(new PrimaryDomain(vect).getDomName(), vect);
    }
    else if (action.getValue().equals("DEL"))
    {
      // Without a name element nothing is deleted and the reply is NACK.
      ParsedObject pop = vect.getElement("name");
      if (pop != null)
      {
        ok = cm.deleteADomain((String) pop.getValue());
      }
    }
    else if (action.getValue().equals("LNK"))
    {
      // A missing NameServ element leads to a lookup with an empty name, and the reply is ACK only
      // when the manager returns a server.
      ParsedObject pop = vect.getElement("NameServ");
      String serverName;
      if (pop != null)
        serverName = new String((String) pop.getValue());
      else
        serverName = new String("");

      NameServerObject server = cm.getANameServer(serverName);
      PrimaryDomain dom = new PrimaryDomain(vect);
      if (server != null)
      {
        cm.linkDomain(dom, server);
        ok = true;
      }
    }
    else if (action.getValue().equals("GET"))
    {
      ParsedObject pop = vect.getElement("name");
      if (pop != null)
      {
        // The cast expects the manager to hold a PrimaryDomain under this name; on success the
        // caller's reply text is dropped and replaced by the domain's GET string.
        PrimaryDomain dom = (PrimaryDomain) cm.getADomain((String) pop.getValue());
        if (dom != null)
        {
          temp = new StringBuffer(dom.toString("GET"));
          ok = true;
        }
      }
    }
    else if (action.getValue().equals("GENKEY"))
    {
      // When the manager returns a host list, the reply becomes that list and is marked NACK; when
      // it returns null, the caller's reply is kept and marked ACK. Example: hosts {"h1","h2"}
      // give "RC=NACK,PDOM=GENKEY,host=h1,host=h2,EPDOM,".
      String[] hosts = cm.doGenerateKeys(vect);
      if (hosts != null)
      {
        ok = false;
        StringBuffer keyList = new StringBuffer(PDOM_tag + "=GENKEY,");
        for (int i = 0; i < hosts.length; i++)
        {
          keyList.append("host=" + hosts[i] + ",");
        }
        keyList.append(EPDOM_tag + ",");
        temp = keyList;
      }
      else
      {
        ok = true;
      }
    }

    if (ok)
    {
      try
      {
        // Offset 0 is always valid for StringBuffer.insert, so the prefix ends up at the very
        // front of the reply.
        temp.insert(0, "RC=ACK,");
      }
      catch (StringIndexOutOfBoundsException e)
      {
      }
    }
    else
    {
      try
      {
        temp.insert(0, "RC=NACK,");
      }
      catch (StringIndexOutOfBoundsException e)
      {
      }
    }
    return temp.toString();
  }

  //------------------------------------------------------------
  //-----------------  constructor methods  --------------------

  public PrimaryDomain()
  {
    setDefaults();
  }

  public PrimaryDomain(ParsedVector vect)
  {
    // Defaults are set first because fromString only overwrites fields whose tags appear in the
    // vector; every absent tag keeps its default.
    setDefaults();
    fromString(vect);
  }

  //------------------------------------------------------------
  //------ methods to set and return specific field values

  public DynamicOptionsObject getDynOpts() 
  {
    // Packs nine dynamic-option fields in this fixed order; updateTime, maximumNumberOfUpdates and
    // the static-data settings are not part of the object.
    return new DynamicOptionsObject(presecuredMode,
                                    doNotSendKeysToSec,  
                                    backupDynData,       
                                    deleteSigRecords,    
                                    whenToDeleteSigRecords,
                                    clientTimeSync,      
                                    forwardTime,         
                                    overrideTTL,         
                                    tTLOverrideValue     
                                    );
  }

  /**
   * save the dynamic options settings
   * to the fields in this class
   */

  public void setDynOpts(DynamicOptionsObject dop) 
  {
    // Reads the same nine values straight from the object's public fields, which reverses
    // getDynOpts.
    presecuredMode          = dop.Dy_PresecuredMode;
    doNotSendKeysToSec      = dop.Dy_DoNotSendKeysToSec;
    backupDynData           = dop.Dy_BackupDynData;
    deleteSigRecords        = dop.Dy_DeleteSigRecords;
    whenToDeleteSigRecords  = dop.Dy_WhenToDeleteSigRecords;
    clientTimeSync          = dop.Dy_ClientTimeSync;
    forwardTime             = dop.Dy_ForwardTime;
    overrideTTL             = dop.Dy_OverrideTTL;
    tTLOverrideValue        = dop.Dy_TTLOverrideValue;
  }

  public void  setUpdateTime(int ut) 
  {
    updateTime = ut;
  }

  public int  getUpdateTime() 
  {
    return updateTime;
  }

  public boolean getTimeSync()
  {
    return clientTimeSync;
  }

  public void setTimeSync(boolean f) 
  {
    clientTimeSync = f;
  }

  public boolean getForwardTime()
  {
    return forwardTime;
  }

  public void setForwardTime(boolean f) 
  {
    forwardTime = f;
  }

  public boolean getBackupData() 
  {
    return backupDynData;
  }

  public void setBackupData(boolean f) 
  {
    backupDynData = f;
  }

  public boolean getDeleteSigs()
  {
    return deleteSigRecords;
  }

  public void setDeleteSigs(boolean f) 
  {
    deleteSigRecords = f;
  }

  public boolean getOverwriteTTL()
  {
    return overrideTTL;
  }

  public void setOverwriteTTL(boolean f) 
  {
    overrideTTL = f;
  }

  /**
   * Returns doNotSendKeysToSec as stored, without inverting it, and setSendKeyToSec writes the
   * same field.
   */
  public boolean getSendKeyToSec()
  {
    return doNotSendKeysToSec;
  }

  public void setSendKeyToSec(boolean f) 
  {
    doNotSendKeysToSec = f;
  }

  public int getTTLOverwriteValue()
  {
    return tTLOverrideValue;
  }

  public void setTTLOverwriteValue(int nv) 
  {
    tTLOverrideValue = nv;
  }

  public int getSigDeletionTime() 
  {
    return whenToDeleteSigRecords;
  }

  public void setSigDeletionTime(int num) 
  {
    whenToDeleteSigRecords = num;
  }

  public int getNoOfUpds()
  {
    return maximumNumberOfUpdates;
  }

  public void setNoOfUpds(int num) 
  {
    maximumNumberOfUpdates = num;
  }

  /**
   * setPresecured and setSecured both write the single presecuredMode flag: true and false.
   */
  public void setPresecured() 
  {
    presecuredMode = true;
  }

  public boolean isPresecured()
  {
    return presecuredMode;
  }

  public void setSecured()
  {
    presecuredMode = false;
  }

  public void setStaticFileName(String fileName)
  {
    // The String copy constructor throws NullPointerException on null, so callers must pass a
    // non-null name, using "" for none.
    staticFileName = new String(fileName);
  }

  public String getStaticFileName()
  {
    return staticFileName;
  }

  /**
   * Stores the caller's Vector itself, so later changes made through either reference show up in
   * both; copyInto hands its own vector over this way.
   */
  public void setHostKeys(Vector keyNames) 
  {
    reInitHostKeys = keyNames;
  }

  public String[] getHostKeys()
  {
    // Returns a fresh array, so changing the array does not touch the stored host keys.
    String[] list = new String[reInitHostKeys.size()];

    reInitHostKeys.copyInto(list);

    return list;
  }

  public void setHostKey(String key) 
  {
    reInitHostKeys.addElement(key);
  }

  public void removeHostKeys()     // doesn't remove keys directly,
  {                                // but resets the host key list
    reInitHostKeys = new Vector();
  }

  public void setSeparateDynStatData(boolean f)
  {
    separateDynAndStatic = f;
  }
  
  public boolean getSeparateDynStatData() 
  {
      return separateDynAndStatic;
  }

  public void makeDynamic()
  {
    dynamicDomain = true;
  }

  public boolean isDynamic()
  {
    return dynamicDomain;
  }

  public void makeStatic()
  {
    dynamicDomain = false;
  }

  public void setAdminEmail(String address)
  {
    // Null is stored as "" so that toString writes "Admin=" and the field never holds null.
    if (address != null)
      administratorEmail = address;
    else
      administratorEmail = new String("");
  }

  public String getAdminEmail()
  {
    return administratorEmail;
  }

  public void setReverseMappingState(boolean f)
  {
    createReverseMapping = f;
  }

  public boolean getReverseMappingState()
  {
    return createReverseMapping;
  }

  //------------------------------------------------------------
  //--------------- do methods

  public void copyInto(PrimaryDomain to)
  {
    //---- copy primary specific ----
    to.setUpdateTime(updateTime);
    // Copies through the target's setters; the name-server list is wrapped in a new
    // NameAndIpAddressList, the notify set and mail exchange go over as arrays, the child servers
    // as an Enumeration, and the host key Vector is shared rather than copied.
    to.setTimeSync(clientTimeSync);
    to.setForwardTime(forwardTime);
    to.setBackupData(backupDynData);
    to.setDeleteSigs(deleteSigRecords);
    to.setOverwriteTTL(overrideTTL);
    to.setSendKeyToSec(doNotSendKeysToSec);
    to.setTTLOverwriteValue(tTLOverrideValue);
    to.setSigDeletionTime(whenToDeleteSigRecords);
    to.setNoOfUpds(maximumNumberOfUpdates);
    // There is no boolean setter for presecuredMode, so the flag is mapped to one of its two
    // setters.
    if (presecuredMode) 
      to.setPresecured(); 
    else 
      to.setSecured();
    to.setStaticFileName(staticFileName);
    to.setSeparateDynStatData(separateDynAndStatic);
    if (dynamicDomain)
      to.makeDynamic();
    else
      to.makeStatic();
    to.setAdminEmail(administratorEmail);
    to.setReverseMappingState(createReverseMapping);
    to.setOverwriteTTL(overrideTTL);

    //--- copy common items

    to.setDomName(fQDomainName);

    //----SOA variables

    to.setNameServerSetforDomain(new NameAndIpAddressList(nameServersForDomain));
    // Vectors are turned into arrays because these setters take String arrays.
    String[] tempSet = new String[notifySetForDomain.size()];
    notifySetForDomain.copyInto(tempSet);
    to.setNotifySetforDomain(tempSet);
    to.setChildNameServers(childServers.elements());
    String[] tempExchange = new String[mailExchange.size()];
    mailExchange.copyInto(tempExchange);
    to.setMailExchange(tempExchange);
    to.setNotify(notifyOrNot);
    to.setNotifyDelayTime(notifyDelayTime);
    to.setNotifyRetryTime(notifyRetryTime);
    to.setNotifyRetryNum(notifyRetryNum);

    //---- other zone-like stuff

    to.setMailTTL(mailTTL);
    to.setNameServerTTL(nameServerTTL);
    to.setSoaTTL(domainSoaTTL);
    to.setDataFileName(domainDataFile);
    to.setRefreshRt(refreshRate);
    to.setSerialNo(domainSerialNumber);
    to.setRetryInterval(retryInterval);
    to.setExpirationTime(expirationTime);

    //--- other stuff
    to.setHostKeys(reInitHostKeys);
  }

  // does nothing

  public void Dump()
  {
  }

  /**
   * construct a String of this object's data suitable
   * for sending across the connection
   * @return the String representing this object's data
   */
  
  public String toString(String   prefix)
  {
    // Output has the form "PDOM=<prefix>,super,<DomainObject data>,PMode=t,...,EPDOM,"; for
    // example, GET gives "PDOM=GET,super,...".
    StringBuffer temp = new StringBuffer(PDOM_tag + "=" + prefix);

    temp.append("," + base_tag + "," + super.toString());

    temp.append(buildRestOfString());

    temp.append("," + EPDOM_tag + ",");  

    return temp.toString();
  }

  // builds the string with an extra tag after the prefix

  public String toString(String prefix, String tag) 
  {
    // Same layout as toString(prefix), with the extra tag placed between the prefix and "super".
    StringBuffer temp = new StringBuffer(PDOM_tag + "=" + prefix);

    temp.append("," + tag + "," + base_tag + "," + super.toString());

    temp.append(buildRestOfString());

    temp.append("," + EPDOM_tag + ",");

    return temp.toString();
  }

  public void fromString(ParsedVector vect)
  {
    // Walks the keys in order and handles only the tags it knows, ignoring any other key. Each
    // value is fetched again by its tag name, flags are true only for "t", and numbers go through
    // Integer.valueOf, so non-numeric text throws NumberFormatException out of this method.
    String[] keys   = vect.getKeys();
    String   stemp;
    ParsedVector tvect;

    for (int n = 0; n < keys.length; n++) 
    {
      if ( keys[n].equals(base_tag)) 
      {
        // The value under "super" is a nested ParsedVector rather than a String.
        tvect = (ParsedVector) (vect.getElement(base_tag)).getValue();
        if (tvect != null)
        {
          super.fromString(tvect);
        }
      } 
      else if (keys[n].equals(cNS_tag)) 
      {
        // The child name-server section is a nested vector; getChildNSList replaces the whole
        // child list from it.
        tvect = (ParsedVector) (vect.getElement(cNS_tag)).getValue();
        if (tvect != null)
        {
          getChildNSList(tvect);
        }
      }

      else if (keys[n].equals(pMode_tag)) 
      {
        stemp = (String) (vect.getElement(pMode_tag)).getValue();
        if (stemp != null) 
        {
          presecuredMode = isStringTrue(stemp);
        }
      } 
      else if (keys[n].equals(noKey_tag)) 
      {
        stemp = (String) (vect.getElement(noKey_tag)).getValue();
        if (stemp != null) 
        {
          doNotSendKeysToSec = isStringTrue(stemp);
        }
      }
      else if (keys[n].equals(backup_tag)) 
      {
        stemp = (String) (vect.getElement(backup_tag)).getValue();
        if (stemp != null) 
        {
          backupDynData = isStringTrue(stemp);
        }
      }
      else if (keys[n].equals(sepDyn_tag)) 
      {
        stemp = (String) (vect.getElement(sepDyn_tag)).getValue();
        if (stemp != null) 
        {
          separateDynAndStatic = isStringTrue(stemp);
        }
      }
      else if (keys[n].equals(delSig_tag)) 
      {
        stemp = (String) (vect.getElement(delSig_tag)).getValue();
        if (stemp != null) 
        {
          deleteSigRecords = isStringTrue(stemp);
        }
      }
      else if (keys[n].equals(clTimeSync_tag)) 
      {
        stemp = (String) (vect.getElement(clTimeSync_tag)).getValue();
        if (stemp != null) 
        {
          clientTimeSync = isStringTrue(stemp);
        }
      }
      else if (keys[n].equals(fwdTime_tag)) 
      {
        stemp = (String) (vect.getElement(fwdTime_tag)).getValue();
        if (stemp != null) 
        {
          forwardTime = isStringTrue(stemp);
        }
      }
      else if (keys[n].equals(oTTL_tag)) 
      {
        stemp = (String) (vect.getElement(oTTL_tag)).getValue();
        if (stemp != null) 
        {
          overrideTTL = isStringTrue(stemp);
        }
      }
      else if (keys[n].equals(dynDom_tag)) 
      {
        stemp = (String) (vect.getElement(dynDom_tag)).getValue();
        if (stemp != null) 
        {
          dynamicDomain = isStringTrue(stemp);
        }
      }
      else if (keys[n].equals(rMap_tag)) 
      {
        stemp = (String) (vect.getElement(rMap_tag)).getValue();
        if (stemp != null) 
        {
          createReverseMapping = isStringTrue(stemp);
        }
      }
      else if (keys[n].equals(maxUpdt_tag)) 
      {
        // read as number
        stemp = (String) (vect.getElement(maxUpdt_tag)).getValue();
        if (stemp != null) 
        {
          // Integer.valueOf returns an Integer, which is unboxed into the int field.
          maximumNumberOfUpdates = Integer.valueOf(stemp);
        }
      }
      else if (keys[n].equals(updT_tag)) 
      {
        // read as number
        stemp = (String)(vect.getElement(updT_tag)).getValue();
        if (stemp != null) 
        {
          updateTime = Integer.valueOf(stemp);
        }
      }
      else if (keys[n].equals(whenDel_tag)) 
      {
        // read as number
        stemp = (String) (vect.getElement(whenDel_tag)).getValue();
        if (stemp != null) 
        {
          whenToDeleteSigRecords = Integer.valueOf(stemp);
        }
      }
      else if (keys[n].equals(tTLVal_tag)) 
      {
        // read as number
        stemp = (String) (vect.getElement(tTLVal_tag)).getValue();
        if (stemp != null) 
        {
          tTLOverrideValue = Integer.valueOf(stemp);
        }
      }
      else if (keys[n].equals(admin_tag)) 
      {
        // A null value is stored as "", so the email field stays non-null after parsing.
        stemp = (String) (vect.getElement(admin_tag)).getValue();
        if (stemp != null) 
        {
          administratorEmail = new String(stemp);
        }
        else
        {
          administratorEmail = new String("");
        }
      }
      else if (keys[n].equals(staticFile_tag)) 
      {
        stemp = (String) (vect.getElement(staticFile_tag)).getValue();
        if (stemp != null) 
        {
          staticFileName = new String(stemp);
        } 
        else
        {
          staticFileName = new String("");
        }
      } 
      else if (keys[n].equals(iHostList_tag)) // set of initial hosts
      {
        // Reads the count, then takes each following iHostKey entry by position with vect.get(n),
        // moving n forward so the outer loop does not see those entries again. Reading stops at
        // the count or at the first key that is not iHostKey. Example: a count of 2 followed by
        // two iHostKey keys loads both, and a count of 0 empties the list.
        stemp = (String) (vect.getElement(iHostList_tag)).getValue();
        if (stemp != null) 
        {
          Integer temp = Integer.valueOf(stemp);
          if (temp.intValue() != 0) 
          {
            int num = temp.intValue();   // how many hosts returned
            reInitHostKeys = new Vector();
            for (int i = 0;
                 (i < num) && (keys[n + 1].equals(iHostKey_tag)); i++)
            {
              n++;  // move to next pair
              ParsedObject pop = vect.get(n);   
              reInitHostKeys.addElement((String) pop.getValue());
            }
          } 
          else
          {
            reInitHostKeys = new Vector();
          }
        }
      }
    } // end for loop

  } // end fromString

  public void saveInitialDynamicData()
  {
     // Strings and the name-server list are copied so that later edits to the live fields leave
     // the baseline unchanged.
     initialAdminEmail        = new String(administratorEmail);
     initialRefreshRate       = refreshRate;
     initialRetryInterval     = retryInterval;
     initialExpirationTime    = expirationTime;
     initialTimeToLive        = timeToLive;
     initialNameServersForDomain = new NameAndIpAddressList(nameServersForDomain);
     initialSeparateDynAndStatic = separateDynAndStatic;
     initialSepFileName      = new String(staticFileName);
     
     // copy vector to string array
     initialMailExchange = new String[mailExchange.size()];
     // The mail exchange Vector is frozen into an array for mailExchangeDataHasChanged to compare
     // against.
     mailExchange.copyInto(initialMailExchange);
  }

  public boolean soaDataHasChanged()
  {
     // Reports a change when the admin email differs ignoring case, or when any of refresh, retry,
     // expiration or time-to-live differs from the snapshot; name servers and mail exchange are
     // checked separately.
     if ( 
         (initialAdminEmail.equalsIgnoreCase(administratorEmail))
         && ( initialRefreshRate == refreshRate)  
         && ( initialRetryInterval == retryInterval)  
         && ( initialExpirationTime == expirationTime)  
         && ( initialTimeToLive == timeToLive)  
        )
     {
       return false;
     }
     else
     {
       return true;
     }
  }

  public boolean nameServerDataHasChanged()
  {
     // The result rests entirely on NameAndIpAddressList.equals.
     if (!initialNameServersForDomain.equals(nameServersForDomain)) 
       return true;
     else
       return false;
  }

  public boolean separateDynDataHasChanged()
  {
     // Either a different separate-data flag or a different file name, compared ignoring case,
     // counts as a change.
     if (
         (initialSeparateDynAndStatic == separateDynAndStatic )
          && (initialSepFileName.equalsIgnoreCase(staticFileName))
        )
     {
       return false;
     }
     else
     {
       return true;
     }
  }

  public boolean mailExchangeDataHasChanged() 
  {
    // The comparison ignores order: the lists count as unchanged when they have the same length
    // and each current entry equals some snapshot entry. Example: {"a","b"} against {"b","a"}
    // gives false, and so does {"a","a"} against {"a","b"}, because entries are only checked for
    // presence.
    String[] newString = new String[mailExchange.size()];
    mailExchange.copyInto(newString);
    int count = 0;
    boolean notFound = false;

    // The three empty-list branches give the same results as the length check that follows them.
    if ((newString.length == 0) && (initialMailExchange.length == 0))
    {
      return false;
    }
    else if ((newString.length == 0) && (initialMailExchange.length != 0))
    {
      return true;
    }
    else if ((newString.length != 0) && (initialMailExchange.length == 0))
    {
      return true;
    }
    else if (newString.length != initialMailExchange.length)
    {
      return true;
    }
    else
    {
      for (int x = 0;  x < newString.length; x++)
      {
        notFound = false;
        // notFound turns true when a match is found, and that ends the inner search for this
        // entry.
        for (count = 0; 
             (count < initialMailExchange.length) && (notFound == false);
             count++)
        {
          if (newString[x].equals(initialMailExchange[count]))
          {
            notFound = true;
          }
        }
        // A current entry that is absent from the snapshot means the list changed.
        if (notFound == false)
        {
          return true;            
        }
      }         
    }
    return false;
  }

  public void setReadFromFile()
  {
    readFromFile = true;
  }

  public boolean didReadDataFromFile()
  {
    return readFromFile;
  }

  /**
   * collect the host names in the returned list and keep
   * them as the host key list.
   * @return the host names, or null if there are none
   */

  public String[] getReturnedList(ParsedVector vect) 
  {
    // Collects the value of every key named exactly "host", in key order, and stores them as the
    // new host key list; the returned array and the stored Vector hold the same strings.
    Vector      temp = new Vector();

    String[] keys = vect.getKeys();
    for (int i = 0; i < keys.length; i++) 
    {
      if (keys[i].equals("host"))
      {
        ParsedObject pop = vect.get(i);
        if (pop != null) 
        {
          temp.addElement((String) pop.getValue());
        }
      }
    }

    // With no hosts the stored list is cleared and null is returned, not an empty array.
    if (temp.isEmpty())
    {
      reInitHostKeys = new Vector();
      return null;
    }
    else                           // copy vector to string array
    {
      String[] out = new String[temp.size()];
      temp.copyInto(out);
      reInitHostKeys = temp;
      return out;
    }

  }  // end getReturnedList

  //------------------------------------------------------------
  //------------- private methods

  private void setDefaults() 
  {
    // Starting values: not presecured, keys not sent, updateTime 300, up to 100 updates, backup
    // on, signature deletion off with value 2, time sync and forwarding on, no TTL override,
    // dynamic, reverse mapping on, and "" for the email and the file name.
    presecuredMode           = false;
    doNotSendKeysToSec       = true;
    updateTime               = 300;
    maximumNumberOfUpdates   = 100;
    backupDynData            = true;
    separateDynAndStatic     = false;
    deleteSigRecords         = false;
    whenToDeleteSigRecords   = 2;
    clientTimeSync           = true;
    forwardTime              = true;
    overrideTTL              = false;
    tTLOverrideValue         = 0;
    dynamicDomain            = true;
    administratorEmail       = new String("");
    staticFileName           = new String("");
    createReverseMapping     = true;
    readFromFile             = false;
  }

  private String buildRestOfString()
  {
    StringBuffer temp = new StringBuffer();

    // Flags are written as "t" or "f", the only forms isStringTrue tells apart.
    if (presecuredMode) 
      temp.append("," + pMode_tag + "=t");
    else
      temp.append("," + pMode_tag + "=f");

    if (doNotSendKeysToSec) 
     temp.append("," + noKey_tag + "=t");
    else 
      temp.append("," + noKey_tag + "=f");

    if (backupDynData) 
     temp.append("," + backup_tag + "=t");
    else 
      temp.append("," + backup_tag + "=f");

    if (separateDynAndStatic) 
      temp.append("," + sepDyn_tag + "=t");
    else 
      temp.append("," + sepDyn_tag + "=f");

    if (deleteSigRecords) 
      temp.append("," + delSig_tag + "=t");
    else 
      temp.append("," + delSig_tag + "=f");

    if ( clientTimeSync) 
      temp.append("," + clTimeSync_tag + "=t");
    else 
      temp.append("," + clTimeSync_tag + "=f");

    if ( forwardTime) 
      temp.append("," + fwdTime_tag + "=t");
    else 
      temp.append("," + fwdTime_tag + "=f");

    if ( overrideTTL) 
      temp.append("," + oTTL_tag + "=t");
    else 
      temp.append("," + oTTL_tag + "=f");

    if ( dynamicDomain) 
      temp.append("," + dynDom_tag + "=t");
    else 
      temp.append("," + dynDom_tag + "=f");

    if ( createReverseMapping) 
      temp.append("," + rMap_tag + "=t");
    else 
      temp.append("," + rMap_tag + "=f");

    temp.append("," + updT_tag + "=" + String.valueOf(updateTime));

    temp.append(
                "," + maxUpdt_tag + "=" + String.valueOf(maximumNumberOfUpdates)
                );

    temp.append(
                "," + whenDel_tag + "=" + String.valueOf(whenToDeleteSigRecords)
                );

    temp.append(
                "," + tTLVal_tag + "=" + String.valueOf(tTLOverrideValue)
                );

    temp.append("," + staticFile_tag + "=" + staticFileName);

    temp.append("," + admin_tag + "=" + administratorEmail);

    // An empty list still writes "iHostList=0", so reading the string back empties the receiver's
    // list.
    if (!reInitHostKeys.isEmpty()) 
    {
      temp.append("," + iHostList_tag + "=" + String.valueOf(reInitHostKeys.size()));

      for (int i = 0; i < reInitHostKeys.size(); i++) 
      {
        temp.append("," + iHostKey_tag + "=" + (String) reInitHostKeys.elementAt(i));
      }
    } 
    else
    {
      temp.append("," + iHostList_tag + "=" + 0);
    }

    //------- get child name server list

    Enumeration chds = getChildNameServers();

    // The child list is written only when getChildNameServers returns non-null, as
    // "CNS,CHILDL,<child>...,ECHILDL".
    if (chds != null) 
    {
      temp.append("," + cNS_tag);
      temp.append(",CHILDL");
        
      while (chds.hasMoreElements()) 
         temp.append("," + ((ChildNameServer) chds.nextElement()).toString());
        
      temp.append(",ECHILDL");
    }
    return temp.toString();
  }

  private boolean isStringTrue(String stemp)
  {
    // Only the exact lowercase "t" counts as true; "T", "true" or any other text gives false.
    if (stemp.equals("t"))
      return true;
    else
      return false;
  }

  private void getChildNSList(ParsedVector vect)
  {
    // The existing child list is cleared first, so after parsing it holds only the children found
    // in this vector.
    setChildNameServers(null);

    String[] keys   = vect.getKeys();
 
    for (int n = 0; n < keys.length; n++) 
    {
      if (keys[n].equals("CHILD")) 
      {
        ChildNameServer tempNS = new ChildNameServer();

        // Each "CHILD" key starts a ChildNameServer, which reads the full key and value arrays
        // from position n.
        tempNS.fromString(keys,
                          vect.getValues(),
                          n);

        addChildNameServer(tempNS);
      }
    }
  }

} // end PrimaryDomain
