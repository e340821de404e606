/*
 * Parses and serializes secondary domain records and carries out requested actions on them.
 * handleSecondaryDomainActions picks an action from a tag value (ADD, MOD, DEL, LNK, GET), works
 * through a ConfigurationManager, and prefixes its reply with RC=ACK or RC=NACK. fromString loads
 * the nested "super" vector into the base DomainObject and reads the NumMast count plus that many
 * master names. The toString methods write the same layout back out, ending with the ESDOM tag.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Vector;

/**
 * Describes a Secondary DOMain document in DNS
 * Format:
 *	SDOM=<tag>,SuperClass,NumMast=2,Mast=aaa.example,Mast=bbb.example,ESDOM,
 */
public class SecondaryDomain extends DomainObject {
  private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n"; 
 
  public static final String SDOM_tag = "SDOM";
  public static final String ESDOM_tag = "ESDOM";

  private static final String numMast_tag = "NumMast";
  private static final String mast_tag = "Mast";
  private static final String base_tag = "super";

  /**
   * Returns theReturnCode prefixed by the status, so an unknown action gives "RC=NACK," plus the
   * code. ADD always acks. A successful GET replaces the code with the serialized domain, e.g.
   * "RC=ACK,SDOM=GET,super,...".
   */
  public static String handleSecondaryDomainActions(ParsedVector pvObj, ParsedObject tagKey,
                                                    String theReturnCode, ConfigurationManager cmObj) {
    
    String currentKey;
    SecondaryDomain secDomain = null;
    boolean returnStatus=false;
    StringBuffer returnKey = new StringBuffer(theReturnCode);

    // Determine the action requested:
    // For a secondary domain, there are add, modify, link, get, and delete
    if (tagKey.getValue().equals("ADD")) {
      // create and add a secondary domain
      secDomain = new SecondaryDomain(pvObj);
      cmObj.giveADomain(secDomain);
      returnStatus=true;
    }
    else if (tagKey.getValue().equals("MOD")) {
      // The object built here is used only to get the key; the update itself receives the raw
      // parsed vector.
      secDomain = new SecondaryDomain(pvObj);
      currentKey = secDomain.getDomName();
      returnStatus=cmObj.updateADomain(currentKey,pvObj);
    }
    else if (tagKey.getValue().equals("DEL")) {
      ParsedObject po1 = pvObj.getElement("name");
      if (po1 != null) {
        currentKey = (String) po1.getValue();
        returnStatus=cmObj.deleteADomain(currentKey);
      }
    }
    else if (tagKey.getValue().equals("LNK")) {
      ParsedObject po1 = pvObj.getElement("NameServ");
      NameServerObject nsObj = null;
      String aNsKey;
      if (po1 != null) {
        aNsKey = new String((String)po1.getValue());
      }
      else {
        // A missing NameServ entry is looked up as an empty key. If no server comes back, the
        // domain is still built but nothing is linked and the reply is NACK.
        aNsKey = new String("");
      }
      nsObj = cmObj.getANameServer(aNsKey);

      secDomain = new SecondaryDomain(pvObj);
      if (nsObj != null) {
        cmObj.linkDomain(secDomain,nsObj);
        returnStatus = true;
      }
    }
    else if (tagKey.getValue().equals("GET")) {
      ParsedObject po1 = pvObj.getElement("name");
      if (po1 != null) {
        currentKey = (String) po1.getValue();
        // If the stored domain is some other DomainObject subtype, this cast throws
        // ClassCastException.
        secDomain = (SecondaryDomain) cmObj.getADomain(currentKey);
        if (secDomain != null) {
          returnKey = new StringBuffer(secDomain.toString("GET"));
          returnStatus = true;
        }
      }
    }

    if (returnStatus == true)
      try {
        returnKey.insert(0, "RC=ACK,");
      } catch(java.lang.StringIndexOutOfBoundsException e) {}
    else
      try {
        returnKey.insert(0, "RC=NACK,");
      } catch(java.lang.StringIndexOutOfBoundsException e) {}

    return returnKey.toString();
  }

  public SecondaryDomain() {
  }

  // NumMast=2,Mast=aaa.example,Mast=bbb.example,
  private Vector masterServersForDomain = new Vector();
  public SecondaryDomain(ParsedVector pv) {
    fromString(pv);
  }
  public void addMasterServer(String masterServer) {
    // Null names are dropped silently.
    if (masterServer != null)
      masterServersForDomain.addElement(masterServer);
  }
  public boolean areMasterServers() {
    if (masterServersForDomain.isEmpty() == true)
      return false;
    return true;
  }
  /**
   * A null array resets the list to empty. Otherwise a new Vector replaces the old one, so earlier
   * masters are discarded.
   */
  public void setMasterServersforDomain(String masterServersForDomain[]) {
    int i;
    if (masterServersForDomain != null) {
      this.masterServersForDomain = new Vector(masterServersForDomain.length);
      for (i=0; i<masterServersForDomain.length; i++) {
        this.masterServersForDomain.addElement(masterServersForDomain[i]);
      }
    }
    else {
      this.masterServersForDomain = new Vector();
    }
  }
  /**
   * Returns null rather than an empty array when there are no masters.
   */
  public String[] getMasterServersforDomain() {
    String ret[] = null;
    int i=0;

    if (masterServersForDomain.isEmpty() == true)
      return null;
    ret = new String[masterServersForDomain.size()];
    i = 0;
    while (i < masterServersForDomain.size()) {
      try {
      ret[i] = (String)masterServersForDomain.elementAt(i++);
      } catch(java.lang.ArrayIndexOutOfBoundsException e) {break;}
    }
    return ret;
  }
  /**
   * Yields "SDOM=" + returnCode + ",super," + base fields, then the master list from
   * buildRestOfString.
   */
  public String toString(String returnCode) {
    StringBuffer sb = new StringBuffer(SDOM_tag+"="+returnCode);

    sb.append(","+base_tag+","+super.toString());
    sb.append(this.buildRestOfString());
    return sb.toString();
  }
  /**
   * Same as the single-argument form, but domName is placed between the return code and the super
   * tag.
   */
  public String toString(String returnCode,String domName) {
    StringBuffer sb = new StringBuffer(SDOM_tag+"="+returnCode);

    sb.append(","+domName+","+base_tag+","+super.toString());
    sb.append(this.buildRestOfString());
    return sb.toString();
  }
  /**
   * Two masters give ",NumMast=2,Mast=aaa.example,Mast=bbb.example,ESDOM,". No masters gives
   * ",NumMast=0,ESDOM,".
   */
  private String buildRestOfString() {
    int i;
    StringBuffer sb = new StringBuffer();

    if (masterServersForDomain.isEmpty() != true) {
      sb.append(","+numMast_tag+"="+String.valueOf(masterServersForDomain.size()));
      i = 0;
      while (i < masterServersForDomain.size()) {
        try {
        sb.append(","+mast_tag+"="+(String)masterServersForDomain.elementAt(i++));
        } catch(java.lang.ArrayIndexOutOfBoundsException e) {break;}
      }
    }
    else
      sb.append(","+numMast_tag+"=0");
  //  ESDOM,
    sb.append(","+ESDOM_tag+",");

    return sb.toString();
  }
  /**
   * Keys other than super and NumMast are skipped; Mast values are consumed by position after
   * NumMast.
   */
  public void fromString(ParsedVector pv) {
    int i;
    String key[] = pv.getKeys();
    for (i=0; i<key.length; i++) {
      if (key[i].equals(base_tag) == true) {
	ParsedVector jj = (ParsedVector) pv.getElement(base_tag).getValue();
        if (jj != null)
	  super.fromString(jj);
      }
      else if (key[i].equals(numMast_tag) == true) {
        String numServ = (String)pv.getElement(numMast_tag).getValue();
        if (numServ != null) {
	  // A non-numeric count throws NumberFormatException out of this method.
	  int numOfServ = Integer.valueOf(numServ).intValue();
          if (numOfServ>0) {
	    String servName;
	    int j;
	    masterServersForDomain = new Vector(numOfServ);
	    // Starting after the the key[i] value
	    // pull numServ number of mast_tag values
	    for (j=1; j<=numOfServ; j++) {
              // Reads entries i+1 through i+numOfServ by position, not by key. For example,
              // NumMast=2 at index 3 takes its names from entries 4 and 5. Null values are
              // skipped, so the list can end up shorter than the count.
              servName = (String)pv.get(i+j).getValue();
              if (servName != null) {
                masterServersForDomain.addElement(new String(servName));
              }
	    }
          }
          else {
	    // A zero or negative count clears the master list.
	    masterServersForDomain = new Vector();
          }
        }
      }
    }
  }
}
