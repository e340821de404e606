package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A CNAME alias for a host. Its state travels in the tagged ALIAS…EALIAS string form and is
 * written to the zone file as a CNAME line plus SIG and KEY lines.
 */
public class AliasHostObject extends HostOrAlias {
  /** Notice text */
  private static final String cStmt1 = "(c) Copyright Examplesoft 1997. All rights reserved.\n";

  /**
   * Tags used in the string form of this object.
   */

  public static final String ALIAS_tag = "ALIAS";
  public static final String EALIAS_tag = "EALIAS";

  private static final String realName_tag = "RealName";
  private static final String ttl_tag = "ttl";
  private static final String base_tag = "super";

  private String realHostName;
  private int cNAMEttl;

  /**
   * <pre>
   * Handles the given alias command from the client and returns the response
   * String prefixed with the return code.
   *
   * PRE  t2 a ParsedVector for this AliasHostObject
   *      t3 a ParsedObject (should have field type name with a parameter which designates action)
   *      response String
   * POST returns the response string; the configuration may be modified based on
   *      the action requested (add/delete/modify/link/get)
   * </pre>
   */

  public static String handleAliasActions(ParsedVector t2, ParsedObject t3, String response,ConfigurationManager data) {
    // The reply is "RC=ACK," or "RC=NACK," followed by the caller's response text. GET replaces
    // that text with the alias's own string form.
    StringBuffer missive = new StringBuffer(response);
    boolean OK=false;

    ParsedObject pObj;
    String domName;

    // All calls ADD,MOD,DEL,LNK,GET are expected to have a domain name called "dname"
    pObj = t2.getElement("dname");
    // A request without "dname" runs against an empty domain name.
    if (pObj != null) {
      domName = new String ((String)pObj.getValue());
    } else domName = new String("");

    // based on the action, do something
    if (t3.getValue().equals("ADD")) {
      // This adds a new name and returns the modified response
      OK = data.giveAHost(new AliasHostObject(t2),domName);

    } else if (t3.getValue().equals("MOD")) {
      // This adds a change to an existing host name

     OK = data.updateAHost(new AliasHostObject(t2),domName,t2);

    } else if (t3.getValue().equals("DEL")) {
      // This deletes a host name ...

      pObj = t2.getElement("name");
      if (pObj != null) {
        OK = data.deleteAHost((String)pObj.getValue(),domName);

      }
    } else if (t3.getValue().equals("LNK")) {
      // This links an existing host name ...

     HostOrAlias tempObj = (HostOrAlias)data.getAHost((new AliasHostObject(t2)).getHostName(),domName);
     // LNK always answers ACK, even when no host of that name exists and nothing is linked.
     if (tempObj != null) data.linkHost(tempObj,domName);
     OK=true;

    } else if (t3.getValue().equals("GET")) {
     // returns the alias with the given name

      pObj = t2.getElement("name");
      if (pObj != null) {
        // The cast assumes the stored entry under this name is an alias. Any other HostOrAlias
        // subtype raises ClassCastException.
        AliasHostObject tempObj = (AliasHostObject)data.getAHost((String)pObj.getValue(),domName);
        if (tempObj != null) {
          missive = new StringBuffer(tempObj.toString("GET"));
          OK=true;
        } else OK=false;
      } else OK=false;

    }
    if (OK) {
      try {
        missive.insert(0,"RC=ACK,");
      } catch (StringIndexOutOfBoundsException e) {}
    }
    else {
      try {
        missive.insert(0,"RC=NACK,");
      } catch (StringIndexOutOfBoundsException e) {}
    }

    return missive.toString();
  }

  public AliasHostObject(String hostName, String realHostName) {
    super();
    this.hostName = hostName;
    this.realHostName = realHostName;
    // -1 means the alias has no TTL of its own, and the CNAME line is then written without one.
    cNAMEttl = -1;
  }

  /**
   * Constructor. Member values are set from the given parsed vector.
   */
  public AliasHostObject(ParsedVector t) {
    super();

    cNAMEttl = -1;

    fromString(t);
  }

  public AliasHostObject(String hostName, String realHostName, boolean dynamicData) {
    super(dynamicData);
    this.hostName = hostName;
    this.realHostName = realHostName;
    cNAMEttl = -1;
  }

  public AliasHostObject() {
    super();
    realHostName = new String();
    cNAMEttl = -1;
  }


  /**
   * Constructor. Host name record is copied as well as optional records.
   */
  public AliasHostObject(HostOrAlias hostOrAlias) {
    super();

    realHostName = new String();
    cNAMEttl = -1;

    hostName = hostOrAlias.getHostName();
    dynamicData = hostOrAlias.isDynamic();

	// copy optional records from param hostOrAlias
    String[] theOptional = hostOrAlias.getKEYRecs();
    // KEY, SIG and other records are all copied, but writeDataRecords emits only SIG and KEY
    // lines.
    for (int i=0; i<theOptional.length; i++) {
      kEYRecords.addElement(theOptional[i]);
    }
	theOptional = hostOrAlias.getSIGRecs();
    for (int i=0; i<theOptional.length; i++) {
      sIGRecords.addElement(theOptional[i]);
    }
    theOptional = hostOrAlias.getOtherRecs();
    for (int i=0; i<theOptional.length; i++) {
      otherRecords.addElement(theOptional[i]);
    }
  }

  /** Set real host name */
  public void setRealHostName(String name) {
    realHostName = name;
  }

  /** Get real host name */
  public String getRealHostName() {
    return realHostName;
  }

  /** Set TTL for alias */
  public void setCNAMEttl(int cNAMEttl1) {
    cNAMEttl = cNAMEttl1;
  }

  /**
   * Sets greater of current TTL and given TTL
   *<pre>
   * PRE:  TRUE
   * POST: if cNAMEttl > current TTL value, sets TTL to cNAMEttl
   *</pre>
   */
   public void setGreaterCNAMEttl(int cNAMEttl1) {
     // This only raises the TTL. Starting from -1, a value of 300 gives 300, and a later 100
     // leaves it at 300.
     if (cNAMEttl < cNAMEttl1) {
       cNAMEttl = cNAMEttl1;
     }
   }

  /** Get TTL for alias */
  public int getCNAMEttl() {
    return cNAMEttl;
  }

  public String[] writeDataRecords() {
    String[] optionalRecords = null;
    Vector v = new Vector();

    // With TTL 3600 this writes "www 3600 IN    CNAME host." The trailing dot makes the target an
    // absolute name in zone-file syntax.
    if (cNAMEttl >= 0) {
      v.addElement(
        new String(hostName+" "+Integer.toString(cNAMEttl)+" IN    CNAME "+realHostName+"."));
    }
    else {
      v.addElement(
        new String(hostName+" IN    CNAME "+realHostName+"."));
    }


    // SIG lines go before KEY lines. Leading blanks mark each as belonging to the same owner as
    // the CNAME line above.
    if (!sIGRecords.isEmpty()) {
      for (Enumeration theMembers=sIGRecords.elements(); theMembers.hasMoreElements();) {
        try {
          v.addElement(new String("     "+(String)theMembers.nextElement()));
        }
        catch (NoSuchElementException exc) {
          break;
        }
      }
    }

    if (!kEYRecords.isEmpty()) {
      for (Enumeration theMembers=kEYRecords.elements(); theMembers.hasMoreElements();) {
        try {
          v.addElement(new String("     "+(String)theMembers.nextElement()));
        }
        catch (NoSuchElementException exc) {
          break;
        }
      }
    }

    // v always holds the CNAME line, so this method never returns null.
    if (!v.isEmpty()) {
      optionalRecords = new String[v.size()];
      v.copyInto(optionalRecords);
    }

    return optionalRecords;
  }

  public String toString (String aliasName) {
    // The result looks like "ALIAS=a,super,<base form>,ttl=-1,RealName=h,EALIAS," with a trailing
    // comma. The ttl and RealName tags must match the ones fromString looks for.
    StringBuffer totalBuf = new StringBuffer(ALIAS_tag+"="+aliasName);
    totalBuf.append(","+base_tag+","+super.toString());
    totalBuf.append(","+ttl_tag+"="+String.valueOf(cNAMEttl));
    totalBuf.append(","+realName_tag+"="+realHostName);
    totalBuf.append(","+EALIAS_tag+",");
    return totalBuf.toString();
  }

  public String toString (String aliasName, String dateString) {
     StringBuffer totalBuf = new StringBuffer(ALIAS_tag+"="+aliasName);
    totalBuf.append(","+dateString);
    totalBuf.append(","+base_tag+","+super.toString());
    totalBuf.append(","+ttl_tag+"="+String.valueOf(cNAMEttl));
    totalBuf.append(","+realName_tag+"="+realHostName);
    totalBuf.append(","+EALIAS_tag+",");
    return totalBuf.toString();
  }

  /**
   * Unknown keys are ignored, and absent keys leave the constructor's values. A ttl value that is
   * not a number throws NumberFormatException from Integer.valueOf.
   */
  public void fromString(ParsedVector t1) {
    String[] keys = t1.getKeys();

    for (int i=0;i<keys.length;i++) {
      if (keys[i].equals(base_tag)) {
      // set the base class
        ParsedVector tempVec = (ParsedVector)t1.getElement(base_tag).getValue();
        if (tempVec != null) super.fromString(tempVec);
      }
      else if (keys[i].equals(ttl_tag)) {
        // ttl value
        String tempStr = (String)t1.getElement(ttl_tag).getValue();
        if (tempStr != null) cNAMEttl = Integer.valueOf(tempStr).intValue();
      }
      else if (keys[i].equals(realName_tag)) {
        // real name
        String tempStr = (String)t1.getElement(realName_tag).getValue();
        if (tempStr != null) realHostName = new String(tempStr);
        else realHostName = new String("");
      }
    }
  }
}
