/*
 * Holds the DNS data of one host (addresses, CPU/OS platforms, mail exchange names, text strings
 * and a TTL for each record type) on top of the name and the other, SIG and KEY record lists it
 * inherits from HostOrAlias. handleHostActions takes a parsed request, builds or looks up a
 * HostObject and hands it to a ConfigurationManager according to the action value, then prefixes
 * the reply with an ACK or NACK code. Data comes in through fromString from a keyed ParsedVector.
 * It goes out either as the tagged comma-separated string made by toString and buildRestOfString,
 * or as zone file lines from writeDataRecords. Both constructors run setDefaults first, so each
 * list exists and each TTL starts at -1 before any data is read.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Vector;

public class HostObject extends HostOrAlias
{
  //****** Class Variables ******
  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  /**
   * HOST_tag opens and EHOST_tag closes a host in the strings built by both toString methods.
   */
  static public final String HOST_tag  = "HOST";
  static public final String EHOST_tag = "EHOST";

  /**
   * Keys shared by buildRestOfString (writing) and fromString (reading): XTTL carries the MX TTL,
   * HTTL the HINFO TTL and TTTL the TXT TTL. The Addr, MX and TXT keys are only written;
   * fromString reads those values by position after their count key.
   */
  private static final String numAddr_tag = "NumAddr";
  private static final String addr_tag    = "Addr";
  private static final String cPU_tag     = "CPUL";
  private static final String numMx_tag   = "NumMx";
  private static final String mX_tag      = "MX";
  private static final String numTxt_tag  = "NumTxt";
  private static final String tXT_tag     = "TXT";
  private static final String aTTL_tag    = "ATTL";
  private static final String pTRTTL_tag  = "PTRTTL";
  private static final String xTTL_tag    = "XTTL";
  private static final String hTTL_tag    = "HTTL";
  private static final String tTTL_tag    = "TTTL";
  /**
   * Key of the nested section that carries the superclass state, written from super.toString() and
   * read back through super.fromString().
   */
  private static final String base_tag    = "super";

  /**
   * Vectors stay non-null after setDefaults; the setters and fromString replace them with new
   * vectors rather than setting them to null.
   */
  private Vector ipAddress;             // of String(s)
  private PlatformList cPUtypeAndOpSys; // of Platform(s)
  private Vector mailExchange;          // of String(s)
  private Vector textEntryField;        // of String(s)

  /**
   * A negative TTL (the default -1) means writeDataRecords writes that record type without a TTL
   * column; buildRestOfString sends the value as it is.
   */
  private int arecTTL;
  private int pTRrecTTL;
  private int mXrecTTL;
  private int hINFOrecTTL;
  private int tXTrecTTL;

  /**
   * Reads the zone from the "dname" element and dispatches on the action value. ADD and MOD build
   * a HostObject from the request, DEL and GET use its "name" element, and LNK links an existing
   * host. The reply is valid prefixed with "RC=ACK," or "RC=NACK,", except that a successful GET
   * replaces valid with the host's string.
   */
  public static String handleHostActions(ParsedVector rcvdObject, ParsedObject action, String valid, ConfigurationManager myManager)
  {
    ParsedObject zoneObject;
    String zone;
    StringBuffer rtnString = new StringBuffer (valid);
    boolean result = false;

    zoneObject = rcvdObject.getElement("dname");

    // With no "dname" element the manager is called with an empty zone name rather than skipping
    // the call.
    if (zoneObject != null)
    {
      zone = new String( (String) zoneObject.getValue() );
    }
    else {
      zone = new String("");
    }

    if (action.getValue().equals("ADD"))
    {
      HostObject holder = new HostObject(rcvdObject);
      result = myManager.giveAHost(holder, zone);
    }
    else if (action.getValue().equals("MOD"))
    {
      // MOD also passes the raw request to the manager along with the rebuilt host.
      HostObject holder = new HostObject(rcvdObject);

      result = myManager.updateAHost(holder, zone, rcvdObject);
    }
    else if (action.getValue().equals("DEL"))
    {
      // Without a "name" element nothing is deleted and result stays false, so the reply is a
      // NACK.
      ParsedObject name = rcvdObject.getElement("name");

      if (name != null)
      {
        result = myManager.deleteAHost((String) name.getValue(), zone);
      }
    }
    else if (action.getValue().equals("LNK"))
    {
      // LNK uses the request only to get a host name, links the host the manager already holds
      // under that name, and reports success even when no such host exists.
      HostObject holder = new HostObject(rcvdObject);
      String hostname = holder.getHostName();
      HostOrAlias link = (HostOrAlias) myManager.getAHost(hostname, zone);

      if (link != null)
      {
        myManager.linkHost(link, zone);
      }
      result = true;
    }
    else if (action.getValue().equals("GET"))
    {
      ParsedObject name = rcvdObject.getElement("name");

      if (name != null)
      {
        // The cast assumes the manager returns a HostObject for this name; an entry of another
        // HostOrAlias type would throw ClassCastException here.
        HostObject tmp = (HostObject) myManager.getAHost((String) name.getValue(), zone);
        if (tmp != null)
        {
          // The reply becomes the host's tagged string with "GET" as the HOST value, discarding
          // the incoming valid text.
          rtnString = new StringBuffer (tmp.toString("GET"));
          result = true;
        }
      }
    }

    // An unrecognised action leaves result false. For example valid "X" with a failed DEL returns
    // "RC=NACK,X", and with a successful ADD "RC=ACK,X".
    if(result)
    {
      try {
        rtnString.insert(0, "RC=ACK,");
      }
      catch (StringIndexOutOfBoundsException e)
      {}
    }
    else
    {
      try {
        rtnString.insert(0, "RC=NACK,");
      }
      catch (StringIndexOutOfBoundsException e)
      {}
    }

    return rtnString.toString();
  }

  //****** Public Methods ******
  public HostObject()
  {
    this.setDefaults();
  }

  /**
   * Defaults are set before parsing, so any key absent from tmp leaves an empty list or a -1 TTL.
   */
  public HostObject(ParsedVector tmp)
  {
    this.setDefaults();
    this.fromString(tmp);
  }

  public void addIpAddress(String ip)
  {
    ipAddress.addElement(ip);
  }

  /**
   * Replaces the whole address list with this one address, unlike addIpAddress, which appends.
   */
  public void setIpAddress(String ip)
  {
    ipAddress = new Vector();
    ipAddress.addElement(ip);
  }

  /**
   * Returns the first stored address, or null when there is none.
   */
  public String getAnIpAddress()
  {
    if (!ipAddress.isEmpty())
    {
      return ((String)ipAddress.elementAt(0));
    }
    else {
      return (null);
    }
  }

  /**
   * Replaces the existing list rather than adding to it; the new vector is sized to the array.
   */
  public void addAllIpAddresses (String [] ip)
  {
    ipAddress = new Vector(ip.length);
    for (int i = 0; i < ip.length; i++)
    {
      ipAddress.addElement (ip[i]);
    }
  }

  public void addCpuOpSys(String cpu, String os)
  {
    cPUtypeAndOpSys.addPlatform(new Platform(cpu, os));
  }

  public void addCpuOpSys(Platform tmp)
  {
    cPUtypeAndOpSys.addPlatform(tmp);
  }

  /**
   * Stores a new PlatformList built from list instead of holding list itself.
   */
  public void setCpuOpSys(PlatformList list)
  {
    cPUtypeAndOpSys = new PlatformList(list);
  }

  /**
   * Stores the names exactly as given, so unlike addMailExchange a trailing dot is kept and
   * writeDataRecords will then add a second one.
   */
  public void setMailExchange (String [] mX)
  {
    mailExchange = new Vector(mX.length);
    for (int i = 0; i < mX.length; i++)
    {
      mailExchange.addElement (mX[i]);
    }
  }

  /**
   * Strips one trailing dot, for example "mx1." is stored as "mx1"; writeDataRecords appends the
   * dot again when writing the zone line.
   */
  public void addMailExchange (String ip)
  {
    if (ip.endsWith("."))
      mailExchange.addElement(ip.substring(0, ip.length() -1));
    else
      mailExchange.addElement(ip);
  }

  public void setTextEntry (String [] text)
  {
    textEntryField = new Vector(text.length);
    for (int i = 0; i < text.length; i++)
    {
      textEntryField.addElement (text[i]);
    }
  }

  public void addTextEntry (String text)
  {
    textEntryField.addElement(text);
  }

  /**
   * Returns null, not an empty array, when there are no addresses; the same holds for
   * getMailExchange and getTextEntry.
   */
  public String[] getAllIpAddresses()
  {
    String [] temp = null;

    if (ipAddress.isEmpty())
    {
      return (null);
    }
    else {
      temp = new String[ipAddress.size()];
    }

    ipAddress.copyInto(temp);
    return(temp);
  }

  /**
   * Returns the held list itself, so changes made by the caller change this host.
   */
  public PlatformList getCpuOpSys()
  {
    return (cPUtypeAndOpSys);
  }

  public String[] getMailExchange()
  {
    String [] temp = null;

    if (mailExchange.isEmpty())
    {
      return (null);
    }
    else {
      temp = new String [mailExchange.size()];
    }

    mailExchange.copyInto(temp);
    return (temp);
  }

  public String[] getTextEntry()
  {
    String [] temp = null;

    if (textEntryField.isEmpty())
    {
      return (null);
    }
    else {
      temp = new String [textEntryField.size()];
    }

    textEntryField.copyInto(temp);
    return (temp);
  }

  public void setATTL(int number)
  {
    arecTTL = number;
  }
  /**
   * Only ever raises the TTL: from -1, a call with 300 sets 300 and a later call with 100 leaves
   * 300. The other setGreater methods work the same way for their record types.
   */
  public void setGreaterATTL(int number)
  {
    if (arecTTL < number)
      arecTTL = number;
  }
  public int getATTL()
  {
    return (arecTTL);
  }

  public void setPTRTTL(int number)
  {
    pTRrecTTL = number;
  }
  public void setGreaterPTRTTL(int number)
  {
    if (pTRrecTTL < number)
      pTRrecTTL = number;
  }
  public int getPTRTTL()
  {
    return (pTRrecTTL);
  }

  public void setTXTTTL(int number)
  {
    tXTrecTTL = number;
  }
  public void setGreaterTXTTTL(int number)
  {
    if (tXTrecTTL < number)
      tXTrecTTL = number;
  }
  public int getTXTTTL()
  {
    return (tXTrecTTL);
  }

  public void setMXTTL(int number)
  {
    mXrecTTL = number;
  }
  public void setGreaterMXTTL(int number)
  {
    if (mXrecTTL < number)
      mXrecTTL = number;
  }
  public int getMXTTL()
  {
    return (mXrecTTL);
  }

  public void setHINFOTTL(int number)
  {
    hINFOrecTTL = number;
  }
  public void setGreaterHINFOTTL(int number)
  {
    if (hINFOrecTTL < number)
      hINFOrecTTL = number;
  }
  public int getHINFOTTL()
  {
    return (hINFOrecTTL);
  }

  // Builds the zone file lines for this host: the first line starts with the
  // host name, every later line is indented by a spacer of the same width.
  public String[] writeDataRecords()
  {
    // added is shared by every section below. Only the first line produced for the host, whatever
    // its record type, starts with the host name, and each later line starts with the spacer.
    Vector results = new Vector();
    boolean added = false;
    // The spacer is one space longer than the host name, for example 4 spaces for "www", so it is
    // as wide as "www " on the first line.
    StringBuffer spacer = new StringBuffer(" ");
    for (int i = 0; i < this.hostName.length(); i++)
    {
      spacer.append(" ");
    }

    //address records
    if (!ipAddress.isEmpty())
    {
      for (int index = 0; index < ipAddress.size(); )
      {
        StringBuffer name;
        StringBuffer spacing;

        if (arecTTL >= 0)
        {
          name = new StringBuffer(this.hostName + " " +
                                  String.valueOf(arecTTL) +
                                  " IN    A   ");
          spacing = new StringBuffer(spacer.toString() + String.valueOf(arecTTL) +
                                     " IN    A   ");
        }
        else {
          name = new StringBuffer(this.hostName + " IN    A   ");
          spacing = new StringBuffer(spacer.toString() + " IN    A   ");
        }
        StringBuffer combine;
        String addr = new String();

        try {
          addr = (String)ipAddress.elementAt(index);
          if (!added)
          {
            combine = name.append(addr);
            added = true;
          }
          else {
            combine = spacing.append(addr);
          }
          results.addElement(combine.toString());
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          // An index past the end of the vector ends this section early instead of failing the
          // whole method.
          break;
        }
        index++;
      }
    }

    //cputype,operating system
    if (!cPUtypeAndOpSys.isEmpty())
    {
      StringBuffer name;
      StringBuffer spacing;

      // The HINFO prefixes are built once; each platform line copies one of them so appending
      // never alters the prefix.
      if (hINFOrecTTL >= 0)
      {
        spacing = new StringBuffer(spacer.toString() + String.valueOf(hINFOrecTTL) +
                                   " IN    HINFO   ");
        name = new StringBuffer(this.hostName + " " +
                                String.valueOf(hINFOrecTTL) +
                                " IN    HINFO   ");
      }
      else {
        spacing = new StringBuffer(spacer.toString() + " IN    HINFO   ");
        name = new StringBuffer(this.hostName + " IN    HINFO   ");
      }
      for (int index = 0; index < cPUtypeAndOpSys.size(); )
      {
        StringBuffer combine;

        if (added)
        {
          combine = new StringBuffer(spacing.toString());
        }
        else {
          combine = new StringBuffer(name.toString());
        }
        String holder = new String();

        try {
          Platform zWork = cPUtypeAndOpSys.getPlatform(index);
          // CPU and OS are each put in double quotes with two spaces between them, for example
          // "\"x86\"  \"Linux\"".
          combine = combine.append(new String("\"" +
                                              zWork.getCPU() + "\"" +
                                              "  " +
                                              "\"" +
                                              zWork.getOS() +
                                              "\""));
          if (!added)
          {
            spacing = new StringBuffer(spacing.toString());
            added = true;
          }
          else {
            //you've already created the spacing one
          }

          results.addElement(combine.toString());
          added = true;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          break;
        }
        index++;
      }
    }

    //mail exchange
    if (!mailExchange.isEmpty())
    {
      StringBuffer spacing;
      StringBuffer name;

      if (mXrecTTL >= 0)
      {
        spacing = new StringBuffer(spacer.toString() + String.valueOf(mXrecTTL) +
                                   " IN    MX   ");
        name = new StringBuffer(this.hostName + " " +
                                String.valueOf(mXrecTTL) +
                                " IN    MX   ");
      }
      else {
        spacing = new StringBuffer(spacer.toString() + " IN    MX   ");
        name = new StringBuffer(this.hostName + " IN    MX   ");
      }

      String holder = new String();

      // Each MX line is the prefix plus the stored name plus a trailing dot.
      for (int index = 0; index < mailExchange.size(); )
      {
        StringBuffer combine;

        if (added)
        {
          combine = new StringBuffer(spacing.toString());
        }
        else {
          combine = new StringBuffer(name.toString());
        }

        holder = new String();
        try {
          holder = (String) mailExchange.elementAt(index);
          combine = combine.append(new StringBuffer(holder + "."));
          if (!added)
          {
            spacing = new StringBuffer(spacing.toString());
            added = true;
          }

          results.addElement(combine.toString());
          added = true;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          break;
        }
        index++;
      }
    }

    //text entry field
    if (!textEntryField.isEmpty())
    {
      StringBuffer spacing;
      StringBuffer name;

      if (tXTrecTTL >= 0)
      {
        spacing = new StringBuffer(spacer.toString() + String.valueOf(tXTrecTTL) +
                                   " IN    TXT   ");
        name = new StringBuffer(this.hostName + " " +
                                String.valueOf(tXTrecTTL) +
                                " IN    TXT   ");
      }
      else {
        spacing = new StringBuffer(spacer.toString() + " IN    TXT   ");
        name = new StringBuffer(this.hostName + " IN    TXT   ");
      }

      String holder = new String();

      for (int index = 0; index < textEntryField.size(); )
      {
        StringBuffer combine;

        if (added)
        {
          combine = new StringBuffer(spacing.toString());
        }
        else {
          combine = new StringBuffer(name.toString());
        }

        holder = new String();
        try {
          holder = (String) textEntryField.elementAt(index);
          DDNSStringTranslator tt = new DDNSStringTranslator(holder);
          // A text with no space is written as the translator's escaped form alone. A text
          // containing a space is put in double quotes, with no opening quote added if it already
          // starts with backslash-quote and no closing quote added if it already ends with one.
          if (holder.indexOf(" ") < 0)
          {
            combine = combine.append(tt.toEscapedString());
          }
          else {
            if (!holder.startsWith("\\\""))
            {
              combine = combine.append(new StringBuffer("\"" + tt.toEscapedString()));
            }
            else {
              combine = combine.append(tt.toEscapedString());
            }
            if (!holder.endsWith("\\\""))
            {
              combine.append("\"");
            }
          }

          if (!added)
          {
            spacing = new StringBuffer(spacing.toString());
            added = true;
          }
          else {
            //you've already made the spacing one
          }

          results.addElement(combine.toString());
          added = true;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          break;
        }
        index++;
      }
    }

    //other records (an open field)
    if (!otherRecords.isEmpty())
    {
      // Other records are written as stored. On the first line the host name is joined to the
      // record with no space between them, while the SIG and KEY sections below add a space. Note
      // that the buffer named spacing holds the host name and the one named name holds the spacer.
      for (int index = 0; index < otherRecords.size(); )
      {
        StringBuffer spacing = new StringBuffer(this.hostName);
        StringBuffer name = new StringBuffer(spacer.toString());

        StringBuffer combine;

        String holder = new String();
        try {
          holder = (String) otherRecords.elementAt(index);
          if (!added)
          {
            combine = spacing.append(holder);
            added = true;
          }
          else {
            combine = name.append(holder);
          }
          
          results.addElement(combine.toString());
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          break;
        }
        index++;
      }
    }

    //sigrecords
    if (!sIGRecords.isEmpty())
    {
      // SIG records reuse the same first-line rule, so they carry the host name only when no
      // earlier section wrote a line.
      for (int index = 0; index < sIGRecords.size(); )
      {
        StringBuffer spacing = new StringBuffer(this.hostName + " ");
        StringBuffer name = new StringBuffer(spacer.toString());

        StringBuffer combine;

        String holder = new String();
        try {
          holder = (String) sIGRecords.elementAt(index);
          if (!added)
          {
            combine = spacing.append(holder);
            added = true;
          }
          else {
            combine = name.append(holder);
          }
          
          results.addElement(combine.toString());
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          break;
        }
        index++;
      }
    }

    //keyrecords
    if (!kEYRecords.isEmpty())
    {
      // KEY records are the last section, so they carry the host name only when the host has no
      // other records at all.
      for (int index = 0; index < kEYRecords.size(); )
      {
        StringBuffer spacing = new StringBuffer(this.hostName + " ");
        StringBuffer name = new StringBuffer(spacer.toString());

        StringBuffer combine;

        String holder = new String();
        try {
          holder = (String) kEYRecords.elementAt(index);
          if (!added)
          {
            combine = spacing.append(holder);
            added = true;
          }
          else {
            combine = name.append(holder);
          }
          
          results.addElement(combine.toString());
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          break;
        }
        index++;
      }
    }

    // Returns null rather than an empty array when the host has nothing to write.
    if (results.isEmpty())
    {
      return (null);
    }

    String [] rtnResults = new String[results.size()];
    results.copyInto(rtnResults);
    return (rtnResults);
  }

  public void Dump() {}

  /**
   * Produces "HOST=<name>" followed by the rest of the fields and ",EHOST,". handleHostActions
   * passes "GET" as the name for a GET reply.
   */
  public String toString(String name)
  {
    StringBuffer rtnString = new StringBuffer(HostObject.HOST_tag + '=' + name);

    rtnString.append(this.buildRestOfString());

    rtnString.append(',' + HostObject.EHOST_tag + ',');
    return(rtnString.toString());
  }

  /**
   * Same as toString(name), but inserts extra as one more comma-separated item right after the
   * HOST item.
   */
  public String toString(String name, String extra)
  {
    StringBuffer rtnString = new StringBuffer(HostObject.HOST_tag + '=' + name);

    rtnString.append(',' + extra);

    rtnString.append(this.buildRestOfString());

    rtnString.append(',' + HostObject.EHOST_tag + ',');
    return(rtnString.toString());
  }

  /**
   * Walks the keys in order and fills only the fields whose keys appear, so when called on an
   * existing object any field without a key keeps its old value. A count key (NumAddr, NumTxt,
   * NumMx) takes the next n elements by position whatever their keys. When the loop reaches those
   * elements their keys match no branch, so they are skipped. A TTL value that is not a number
   * makes Integer.valueOf throw NumberFormatException, which reaches the caller.
   */
  public void fromString(ParsedVector location)
  {
    ParsedVector tempVector;
    String[] keyLocs = location.getKeys();

    for (int i = 0; i < keyLocs.length; i++)
    {
      if (keyLocs[i].equals(HostObject.base_tag))
      {
        // The "super" element's value is expected to be a nested ParsedVector, which is handed to
        // the superclass parser.
        tempVector = (ParsedVector)location.getElement(HostObject.base_tag).getValue();
        if (tempVector != null)
        {
          super.fromString(tempVector);
        }
      }
      else
      {
        if (keyLocs[i].equals(HostObject.aTTL_tag))
        {
          String tempString = (String)location.getElement(HostObject.aTTL_tag).getValue();
          if (tempString != null)
          {
            arecTTL = (Integer.valueOf(tempString)).intValue();
          }
        }
        else {
          if (keyLocs[i].equals(HostObject.pTRTTL_tag))
          {
            String tempString = (String)location.getElement(HostObject.pTRTTL_tag).getValue();
            if (tempString != null)
            {
              pTRrecTTL = (Integer.valueOf(tempString)).intValue();
            }
          }
          else {
            if(keyLocs[i].equals(HostObject.xTTL_tag))
            {
              String tempString = (String)location.getElement(HostObject.xTTL_tag).getValue();
              if (tempString != null)
              {
                mXrecTTL = (Integer.valueOf(tempString)).intValue();
              }
            }
            else {
              if(keyLocs[i].equals(HostObject.hTTL_tag))
              {
                String tempString = (String)location.getElement(HostObject.hTTL_tag).getValue();
                if (tempString != null)
                {
                  hINFOrecTTL = (Integer.valueOf(tempString)).intValue();
                }
              }
              else {
                if (keyLocs[i].equals(HostObject.tTTL_tag))
                {
                  String tempString = (String)location.getElement(HostObject.tTTL_tag).getValue();
                  if (tempString != null)
                  {
                    tXTrecTTL = (Integer.valueOf(tempString)).intValue();
                  }
                }
                else {
                  if (keyLocs[i].equals(HostObject.numAddr_tag))
                  {
                    String tempString = (String)location.getElement(HostObject.numAddr_tag).getValue();
                    if (tempString != null)
                    {
                      // The count is capped to the elements after the key. For example NumAddr=3
                      // at position 5 of 7 keys reads only the single element at position 6.
                      int numTransfers = followingCount((Integer.valueOf(tempString)).intValue(), i, keyLocs.length);
                      if (numTransfers > 0)
                      {
                        ipAddress = new Vector(numTransfers);
                        for (int j = 1; j <= numTransfers; j++)
                        {
                          tempString = (String)location.get(i + j).getValue();
                          if (tempString != null)
                          {
                            ipAddress.addElement(new String(tempString));
                          }
                        }
                      }
                      else {
                        // A count of zero or less gives an empty list instead of keeping the old
                        // one.
                        ipAddress = new Vector();
                      }
                    }
                    else {
                      ipAddress = new Vector();
                    }
                  }
                  else {
                    if (keyLocs[i].equals(HostObject.cPU_tag))
                    {
                      tempVector = (ParsedVector)location.getElement(HostObject.cPU_tag).getValue();
                      if (tempVector != null)
                      {
                        // The CPUL element's value is a nested ParsedVector that PlatformList
                        // parses; with no value the list is set empty.
                        cPUtypeAndOpSys = new PlatformList(tempVector);
                      }
                      else {
                        cPUtypeAndOpSys = new PlatformList();
                      }
                    }
                    else {
                      if (keyLocs[i].equals(HostObject.numTxt_tag))
                      {
                        String tempString = (String)location.getElement(HostObject.numTxt_tag).getValue();
                        if (tempString != null)
                        {
                          int numTransfers = followingCount((Integer.valueOf(tempString)).intValue(), i, keyLocs.length);
                          if (numTransfers > 0)
                          {
                            textEntryField = new Vector(numTransfers);
                            for (int j = 1; j <= numTransfers; j++)
                            {
                              tempString = (String)location.get(i + j).getValue();
                              if (tempString != null)
                              {
                                textEntryField.addElement(new String(tempString));
                              }
                            }
                          }
                          else {
                            textEntryField = new Vector();
                          }
                        }
                        else {
                          textEntryField = new Vector();
                        }
                      }
                      else {
                        if (keyLocs[i].equals(HostObject.numMx_tag))
                        {
                          String tempString = (String)location.getElement(HostObject.numMx_tag).getValue();
                          if (tempString != null)
                          {
                            int numTransfers = followingCount((Integer.valueOf(tempString)).intValue(), i, keyLocs.length);
                            if (numTransfers > 0)
                            {
                              // Mail exchange names go through addMailExchange, so a trailing dot
                              // on each received name is stripped.
                              mailExchange = new Vector(numTransfers);
                              for (int j = 1; j <= numTransfers; j++)
                              {
                                tempString = (String)location.get(i + j).getValue();
                                if (tempString != null)
                                {
                                  addMailExchange(new String(tempString));
                                }
                              }
                            }
                            else {
                              mailExchange = new Vector();
                            }
                          }
                          else {
                            mailExchange = new Vector();
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  // Limits a received count to the number of elements that follow its key.
  private static int followingCount(int count, int index, int total)
  {
    // For example total 10 and index 4 leave 5 elements after the key, so a count of 7 becomes 5.
    // A negative count is returned as it is, and the callers then treat it as empty.
    int available = total - index - 1;
    return (count > available) ? available : count;
  }

  private void setDefaults()
  {
    ipAddress = new Vector();
    cPUtypeAndOpSys = new PlatformList();
    mailExchange = new Vector();
    textEntryField = new Vector();

    // -1 marks every TTL as unset.
    arecTTL = -1;
    pTRrecTTL = -1;
    tXTrecTTL = -1;
    mXrecTTL = -1;
    hINFOrecTTL = -1;
  }

  private String buildRestOfString()
  {
    StringBuffer rtnString = new StringBuffer();

    rtnString.append(',' + HostObject.base_tag + ',' + super.toString());

    rtnString.append(',' + HostObject.aTTL_tag + '=' + String.valueOf(arecTTL));
    rtnString.append(',' + HostObject.pTRTTL_tag + '=' + String.valueOf(pTRrecTTL));
    rtnString.append(',' + HostObject.xTTL_tag + '=' + String.valueOf(mXrecTTL));
    rtnString.append(',' + HostObject.hTTL_tag + '=' + String.valueOf(hINFOrecTTL));
    rtnString.append(',' + HostObject.tTTL_tag + '=' + String.valueOf(tXTrecTTL));

    if (!ipAddress.isEmpty())
    {
      // The count written equals the number of Addr items that follow, which is what fromString
      // relies on to read them by position.
      rtnString.append(',' + HostObject.numAddr_tag + '=' + String.valueOf(ipAddress.size()));

      for (int i = 0; i < ipAddress.size(); )
      {
        try {
          String tempString = (String)ipAddress.elementAt(i);
          rtnString.append(',' + HostObject.addr_tag + '=' + tempString);
          i++;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          break;
        }
      }
    }
    else {
      rtnString.append(',' + HostObject.numAddr_tag + '=' + "0");
    }

    // The CPUL key is always written; the platform list's own string follows it only when the list
    // is not empty.
    if (!cPUtypeAndOpSys.isEmpty())
    {
      rtnString.append(',' + HostObject.cPU_tag);
      rtnString.append(',' + cPUtypeAndOpSys.toString());
    }
    else {
      rtnString.append(',' + HostObject.cPU_tag);
    }

    if (!mailExchange.isEmpty())
    {
      rtnString.append(',' + HostObject.numMx_tag + '=' + String.valueOf(mailExchange.size()));

      for (int i = 0; i < mailExchange.size(); )
      {
        try {
          String tempString = (String)mailExchange.elementAt(i);
          rtnString.append(',' + HostObject.mX_tag + '=' + tempString);
          i++;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          break;
        }
      }
    }
    else {
      rtnString.append(',' + HostObject.numMx_tag + '=' + "0");
    }

    if (!textEntryField.isEmpty())
    {
      rtnString.append(',' + HostObject.numTxt_tag + '=' + String.valueOf(textEntryField.size()));

      for (int i = 0; i < textEntryField.size(); )
      {
        try {
          String tempString = (String)textEntryField.elementAt(i);

          // Each text is written in double quotes, and the quotes are added even if the text
          // already contains quotes.
          rtnString.append(',' + HostObject.tXT_tag + "=\"" + tempString + "\"");
          i++;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
          break;
        }
      }
    }
    else {
      rtnString.append(',' + HostObject.numTxt_tag + '=' + "0");
    }

    return(rtnString.toString());
  }

} //end of HostObject
