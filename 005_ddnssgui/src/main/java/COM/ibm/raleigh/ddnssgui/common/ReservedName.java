/*
 * A reserved name is a host entry whose data is marked not dynamic. getResponse runs an ADD, LNK,
 * DEL or GET request against the ConfigurationManager and returns the reply prefixed with RC=ACK
 * or RC=NACK. toString wraps the parent's serialization as RN=command,...,super,<parent>,ERN, and
 * fromString reverses it by handing the nested "super" vector to the parent. writeDataRecords
 * turns the inherited SIG and KEY lists into text lines, with the host name only on the first
 * line.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Vector;

public class ReservedName extends HostOrAlias
{
// PROCESSOR:
// The processor dispatches against this method when it finds a 
// command with a "RN" tag in the DataStream.

  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
  
  public static final String RN_tag = "RN";
  public static final String ERN_tag = "ERN";
  
  // "Super" is used when this is included in somebody else's String
  private static final String base_tag = "super";
  
  /**
   * Returns a String that is in fact a ReservedName.toString() string, and
   * the ResourceBundle should write its contents directly into the DataStream.
   */
  public static String getResponse(ParsedVector pvRequest, 
    ParsedObject poWhatWasRequested, String communication,
      ConfigurationManager theDynamicOne)
  {
    boolean success = false;
    // The reply starts as the incoming communication string, and success only decides which RC
    // prefix is put in front of it.
    StringBuffer result = new StringBuffer(communication);

    ParsedObject poDname = pvRequest.getElement("dname");
    String domName;
    // With no "dname" element the domain is an empty string, and that is what the manager calls
    // receive.
    if (poDname != null)
      domName = new String((String)poDname.getValue());
    else
      domName = new String("");
    
    if (poWhatWasRequested.getValue().equals("ADD"))
    {
      success = theDynamicOne.giveAHost(new ReservedName(pvRequest), domName, "noNSupdate");
    }
    // These checks are separate ifs, but DEL and GET are chained with else-if, so at most one of
    // those two runs.
    if (poWhatWasRequested.getValue().equals("LNK")) {
      ReservedName rn = new ReservedName(pvRequest);
      String hostName = rn.getHostName();
      HostOrAlias hoa = (HostOrAlias)theDynamicOne.getAHost(hostName, domName);
      if (hoa != null) {
        theDynamicOne.linkHost(hoa, domName);
      }
      // LNK is reported as a success even when no host of that name is found and nothing is
      // linked.
      success = true;
    }
    if (poWhatWasRequested.getValue().equals("DEL")) {
      // The request element is swapped for the "name" element only here, after the ADD and LNK
      // checks have used the command value.
      poWhatWasRequested = pvRequest.getElement("name");
      if (poWhatWasRequested != null) {
        String temp = (String)poWhatWasRequested.getValue();
        success = theDynamicOne.deleteAHost(temp, domName, "NoNsupdates");
      }
    } else if (poWhatWasRequested.getValue().equals("GET")) {
      // Get the name ...
      poWhatWasRequested = pvRequest.getElement("name");
      if (poWhatWasRequested != null) {
        // ... then get the RN
        String temp = (String)poWhatWasRequested.getValue();
        ReservedName rn = (ReservedName)theDynamicOne.getAHost(temp, domName);
        if (rn != null) {
          // A found GET replaces the communication string with the entry's own serialization, so
          // the reply reads "RC=ACK,RN=GET,super,...".
          result = new StringBuffer(rn.toString("GET"));
          success = true;
        }
      }
    }
    // For example, a communication of "X" gives "RC=ACK,X" on success and "RC=NACK,X" on failure.
    if (success)
    {
      try {
        result.insert(0, "RC=ACK,");
      } catch (StringIndexOutOfBoundsException sioobe) {/*Nothing*/} 
    }
    else
    {
      try {
        result.insert(0, "RC=NACK,");
      } catch (StringIndexOutOfBoundsException sioobe) {/*Nothing*/} 
    }
    
    return result.toString();
  }
  
  
  public ReservedName()
  {
   super();
   setDataDynamic(false);
  }

  public ReservedName(String hostName)
  {
   super(); 
   setDataDynamic(false);
   setHostName(hostName);
  }
  
  public ReservedName(ParsedVector pv) {
    super();
    setDataDynamic(false);
    this.fromString(pv);
  }
  
  public String toString(String theCommand)
  {
    StringBuffer sb = new StringBuffer(RN_tag+"="+theCommand);
    // Write "super" First!
    sb.append(","+base_tag+","+super.toString());
    sb.append(","+ERN_tag+",");
    
    return sb.toString();
  }
  
  // Use this one when the command is not a part of the notion
  public String toString (String theCommand, String theCP)
  {
    StringBuffer sb = new StringBuffer(RN_tag+"="+theCommand);
    // The extra text theCP goes between the command and the "super" section.
    sb.append(","+theCP);
    
    // Write "super" First!
    sb.append(","+base_tag+","+super.toString());
    sb.append(","+ERN_tag+",");

    return sb.toString();
  }
  
  public void fromString(ParsedVector pv)
  {
    // This is where I have to handle the recursive parse...
    String keys[] = pv.getKeys();
    
    // Only "super" keys are acted on, and getElement looks that tag up by name, so each match
    // parses the same nested vector.
    for (int on=0;on<keys.length;on++) {
     if (keys[on].equals(base_tag)) {
       ParsedObject po = pv.getElement(base_tag);
       ParsedVector thisPV = (ParsedVector)po.getValue();
       
       if (thisPV != null) {
         super.fromString(thisPV);
       }
     }
    }
    
      
  }
  
  
  public String[] writeDataRecords()
  {
    Vector vRecords = new Vector();
    String curHead;
    StringBuffer sBDataOnlyHdr;
    StringBuffer sBFullHdr;
    // Set to true once the host name has been written. It is shared by the SIG and KEY loops, so
    // when there are no SIG records the first KEY line gets the name.
    boolean firstTime=false;
    
    curHead = null;
    
    // Holds hostName.length()+1 spaces, the width of hostName plus its trailing space, so
    // continuation lines line up; host "ab" gives three spaces.
    StringBuffer undrscrs = new StringBuffer(" ");
    for (int ii=0;ii<hostName.length();ii++) undrscrs.append(" ");
     
    if (!sIGRecords.isEmpty())
    {
      int on=0;
      while (on<sIGRecords.size())
      {
        sBFullHdr = new StringBuffer(hostName+" ");
        sBDataOnlyHdr = new StringBuffer(undrscrs.toString());
        
        String sDataOnly = new String();
        try
        {
          sDataOnly = (String)sIGRecords.elementAt(on);
          // First one gets the hostname
          if (!firstTime)
          {
            sBFullHdr.append(sDataOnly);
            vRecords.addElement(sBFullHdr.toString());
            firstTime = true;
          }else
          {
            sBDataOnlyHdr.append(sDataOnly);
            vRecords.addElement(sBDataOnlyHdr.toString());
          }
          on++;
        } catch (ArrayIndexOutOfBoundsException aioobe) { break; }
        
      }
    }
    // Now add KEY records...
    if (!kEYRecords.isEmpty())
    {
      int on=0;
      while (on<kEYRecords.size())
      {
        sBFullHdr = new StringBuffer(hostName+" ");
        sBDataOnlyHdr = new StringBuffer(undrscrs.toString());
        
        String sDataOnly = new String();
        try
        {
          sDataOnly = (String)kEYRecords.elementAt(on);
          // First one gets the hostname
          if (!firstTime)
          {
            sBFullHdr.append(sDataOnly);
            vRecords.addElement(sBFullHdr.toString());
            firstTime = true;
          }else
          {
            sBDataOnlyHdr.append(sDataOnly);
            vRecords.addElement(sBDataOnlyHdr.toString());
          }
          on++;
        } catch (ArrayIndexOutOfBoundsException aioobe) { break; }
      
      } // while
    } // if not empty
    
    // An entry with neither SIG nor KEY records yields null, not an empty array.
    if (vRecords.isEmpty())
    {
      return null;
    }else
    {
      String sRecords[] = new String[vRecords.size()];
      vRecords.copyInto(sRecords);
    
      return sRecords;
    }
  }
  
}
