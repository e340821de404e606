package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The RequestList is sent from the GUI to the server in response to a
  * request for information: for example, the gui might
  * ask for the names of  all the primary domains, so the gui can display  them
  * in its working area. The response to this request is a RequestList
  * that contains the names of all the primary domains.  While the
  * request can be identified by number, all answers are going to be the
  * same "shape", that is, vectors and arrays of strings. Some of these
  * answers be fairly large in size which may require multiple 
  * RequestList.  So, we send the vector or array elements in chunks, a RequestList
  * carrying so many elements. When there are more elements 
  * to be sent, we indacte this with the Boolean, more.
 **/

public class RequestList {
	
  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  // TAG for my class in the DataStream
  public static final String REQLIST_tag = "REQLIST";
  public static final String EREQLIST_tag = "EREQLLIST";
  
  // Identifiers for the data I send
  public static final String reqNum_tag = "ReqNum";	// Request Number

  // Request numbers
  public static final int rl_AllPriDoms = 1;         // All primary domains
  public static final int rl_AllSecDoms = 2;         // All secondary domains
  public static final int rl_AllForPriDoms = 3;      // All forward primary domains
  public static final int rl_HostsForDomain = 4;           // Hosts for a given domain
  public static final int rl_NameServerNames = 5;          // Name of the first name server
  public static final int rl_StaticHostNamesForDomain = 6; // All static host names for a domain
  public static final int rl_DynamicHostNamesForDomain = 7;// All dynamics for a domain 
  public static final int rl_ReservedNamesForDomain = 8;   // All reserved names for a domain 
  public static final int rl_BootFileErrors = 9;           // All errors in boot file
  public static final int rl_CacheFileErrors = 10;          // All errors in cache file
  public static final int rl_FileErrorsForDomain = 11;     // All errors for a domain
  public static final int rl_NextData = 12;                // Next hunk of data in a previous request
  public static final int rl_FilesOverwritten = 13;          // List of files
  public static final int rl_DynamicPrimaryDomains = 14;    // List of dynamic primary domains
  public static final int rl_importedFromCacheFile = 15;    // Import a cache file
  public static final int rl_DynamicNonSepDomains = 16;     // List of dynamic but not separated domains
  public static final int rl_BootFileData = 17;    	     // Data from the Boot file
 
  // More information follows request
  private static final String numStrs_tag = "NumStr";
  private static final String aStr_tag = "AStr";
  private static final String name_tag = "name";
  private static final String more_tag = "More";

  /**
   * Returns the reply string for a request; list replies are sent in
   * chunks of 200 strings, the rest being kept for rl_NextData requests.
   */
  private static String[] theCurrentList;
  private static int nextIndexToSend;
  public static String getResponse(ParsedVector pvRequest, 
    ParsedObject poWhatWasRequested, String communication,
      ConfigurationManager theDynamicOne)
  {
    String[] theList = null;
    ParsedObject po;
    int requestNum = 0;
      
    // Get the number that is the request.
    po = pvRequest.getElement(reqNum_tag);
    if (po != null) {
      String str = (String)po.getValue();
      if (str != null) {
        Integer temp = Integer.valueOf(str);
        requestNum = temp.intValue();
      }
    }
    
    RequestList requester = new RequestList(requestNum);
    switch (requestNum) {
      case rl_AllPriDoms:
        theList = theDynamicOne.getAllPrimaryDomainNames();
        break;
        
      case rl_AllSecDoms:
        theList = theDynamicOne.getAllSecondaryDomainNames();
        break;
        
      case rl_AllForPriDoms:
        theList = theDynamicOne.getAllForwardPrimaryDomainNames();
        break;

      case rl_HostsForDomain:
        {
          po = pvRequest.getElement(name_tag);
          if (po != null) {
            String domainName = (String)po.getValue();
            if (domainName != null) {
              Vector vTreeNodes = theDynamicOne.getHostsForDomain(domainName);
              if (!vTreeNodes.isEmpty()) {
                StringBuffer sb = new StringBuffer("HLIST,numNodes=" 
                  + vTreeNodes.size());
                Enumeration nodes = vTreeNodes.elements();
                while (nodes.hasMoreElements()) {
                  TreeNode tn = (TreeNode)nodes.nextElement();
                  sb.append(",node=" + tn.toNetString());
                }
                sb.append(",EHLIST,");
                return sb.toString();
              }
            }
          }
          StringBuffer sb = new StringBuffer("HLIST,numNodes=0,EHLIST,");
          return sb.toString();
        }
      case rl_NameServerNames:
        {
          NameServerObject nso = theDynamicOne.getFirstNameServer();
          RequestList rl = new RequestList(rl_NameServerNames, nso.firstName());
          return rl.toString();
        }
          
      case rl_StaticHostNamesForDomain:
        po = pvRequest.getElement(name_tag);
        if (po != null) {
          String domainName = (String)po.getValue();
          if (domainName != null) {
            theList = theDynamicOne.getAllStaticHostNamesForDomain(domainName);
          }
        }
        break;

      case rl_DynamicHostNamesForDomain:
        po = pvRequest.getElement(name_tag);
        if (po != null) {
          String domainName = (String)po.getValue();
          if (domainName != null) {
            theList = theDynamicOne.getAllDynamicHostNamesForDomain(domainName);
          }
        }
        break;

      case rl_ReservedNamesForDomain:
        po = pvRequest.getElement(name_tag);
        if (po != null) {
          String domainName = (String)po.getValue();
          if (domainName != null) {
            theList = theDynamicOne.getAllReservedNamesForDomain(domainName);
          }
        }
        break;

      case rl_BootFileErrors:
        theList = theDynamicOne.getBootFileErrors();
        break;

      case rl_CacheFileErrors:
        theList = theDynamicOne.getCacheFileErrors();
        break;
      case rl_BootFileData:
        theList = theDynamicOne.getBootFileData();
        break;
        

      case rl_FileErrorsForDomain:
       po = pvRequest.getElement(name_tag);
       if (po != null) {
         String domainName = (String)po.getValue();
         if (domainName != null) {
           theList = theDynamicOne.getFileErrorsForDomain(domainName);
         }
       }
       break;

      case rl_NextData:
        if (theCurrentList == null) {
          requester.haveMoreData(false);
          return requester.toString(0);
        }
        if ((nextIndexToSend + 200) > theCurrentList.length) {
          int numLeft = theCurrentList.length - nextIndexToSend;
          String[] theSmallList = new String[numLeft];
          for (int ii = 0; ii < numLeft; ii++) {
            theSmallList[ii] = theCurrentList[nextIndexToSend + ii];
          }
          requester.haveMoreData(false);
          return requester.toString(theSmallList);
        }
        else {
          // Send another batch
          String[] theSmallList = new String[200];
          for (int ii = 0; ii < 200; ii++) {
            theSmallList[ii] = theCurrentList[nextIndexToSend + ii];
          }
          requester.haveMoreData(true);
          nextIndexToSend += 200;
          return requester.toString(theSmallList);
        }

      case rl_FilesOverwritten:
        theList = theDynamicOne.getListOfFiles();
        break;
        
      case rl_DynamicPrimaryDomains:
        theList = theDynamicOne.getAllDynamicPrimaryDomainNames();
        break;
        
      case rl_DynamicNonSepDomains:
        theList = theDynamicOne.getUnseparatedDynamicDomains();
        break;
      case rl_importedFromCacheFile:
        po = pvRequest.getElement(name_tag);
        if (po != null) {
          String fileName = (String)po.getValue();
          if (fileName != null) {
            theList = theDynamicOne.importCacheFile(fileName);
          }
        }
        break;
      }
      
      if (theList != null && theList.length > 0)
      {
        if (theList.length > 200) {
          String[] theSmallList = new String[200];
          for (int ii = 0; ii < 200; ii++) {
            theSmallList[ii] = theList[ii];
          }
          theCurrentList = theList;
          nextIndexToSend = 200;
          requester.haveMoreData(true);
          return requester.toString(theSmallList);
        }
        else {
          return requester.toString(theList);
        }
      }
      else
      {
        return requester.toString(0);
      }
  }

  private int requestNum;
  private String name; // Optional
  private boolean moreDataAvailable;

  public RequestList(int reqNum) {
    this.requestNum = reqNum;
    this.name = null;
    this.moreDataAvailable = false;
  }

  public RequestList(int reqNum, String name) {
    this.requestNum = reqNum;
    this.name = new String(name);
    this.moreDataAvailable = false;
  }

  public void haveMoreData (boolean more) {
    this.moreDataAvailable = more;
  }

  public boolean isMoreDataAvailable() {return this.moreDataAvailable;}

  public String toString() {
    StringBuffer sb = new StringBuffer(REQLIST_tag);
    String theString = ",ReqNum=" + String.valueOf(requestNum);
    sb.append(theString);
    if (name != null) {
      theString = ",name=" + name;
      sb.append(theString);
    }
    sb.append(",EREQLLIST,");
    return sb.toString();
  }

  public String toString(String[] theStrings) {
    StringBuffer sb = new StringBuffer(REQLIST_tag);

    String theString = ",ReqNum=" + String.valueOf(requestNum);
    sb.append(theString);

    if (theStrings != null) {
      theString = ",NumStr=" + String.valueOf(theStrings.length);
      sb.append(theString);
      for (int ii = 0; ii < theStrings.length; ii++) {
        theString = ",AStr=" + theStrings[ii];
        sb.append(theString);
      }
    } else {
      theString = ",NumStr=0";
      sb.append(theString);
    }

    if (moreDataAvailable) {
      theString = (",More=t");
    } else {
      theString = (",More=f");
    }
    sb.append(theString);

    sb.append(",EREQLLIST,");
    return sb.toString();
  }

  public String toString (int nData) {
    StringBuffer sb = new StringBuffer(REQLIST_tag);

    String theString = ",ReqNum=" + String.valueOf(requestNum);
    sb.append(theString);

    theString = ",NumStr=" + String.valueOf(nData);
    sb.append(theString);

    if (moreDataAvailable) {
      theString = (",More=t");
      sb.append(theString);
    }

    sb.append(",EREQLLIST,");
    return sb.toString();
  }

  /*
   * Fills this RequestList from a parsed DataStream
   */
  public void fromString(ParsedVector pv) {
    String scs = (String)pv.getElement(numStrs_tag).getValue();
    if (scs != null) {
      Integer temp = Integer.valueOf(scs);
      if (temp.intValue() == 0) {
        return;
      }
    }

    String[] keys  = pv.getKeys();

    // Vector of strings... fill it up with the Data in the DataStream
    for (int ii = 0; ii < keys.length; ii++) {

      if (keys[ii].equals(aStr_tag)) {
        String aString = (String)(pv.get(ii)).getValue();
        if (aString != null) 
          aVectorOfTheStuff.addElement(aString);
      } else if (keys[ii].equals(more_tag)) {
        String sMore = (String)(pv.get(ii)).getValue();
        if (sMore != null) {
          if (sMore.equals("t")) 
            moreDataAvailable = true;
          else
            moreDataAvailable = false;
        }
      }
    }
  }
  
  public void fromString(ParsedVector pv, Vector v) {
    String scs = (String)pv.getElement(numStrs_tag).getValue();
    if (scs != null) {
      Integer temp = Integer.valueOf(scs);
      if (temp.intValue() == 0) {
        return;
      }
    }

    String[] keys  = pv.getKeys();

    // Vector of strings... fill it up with the Data in the DataStream
    for (int ii = 0; ii < keys.length; ii++) {

      if (keys[ii].equals(aStr_tag)) {
        String aString = (String)(pv.get(ii)).getValue();
        if (aString != null) 
          v.addElement(aString);
      } else if (keys[ii].equals(more_tag)) {
        String sMore = (String)(pv.get(ii)).getValue();
        if (sMore != null) {
          if (sMore.equals("t")) 
            moreDataAvailable = true;
          else
            moreDataAvailable = false;
        }
      }
    }
  }

  public String getName(ParsedVector pv) {
    ParsedObject po = pv.getElement(name_tag);
    String temp = (String)po.getValue();
    if (temp != null)
    {
      String result = new String(temp);
      return result;
    }
    else
      return null;
  }

  // Mother utility
  Vector aVectorOfTheStuff;
  public String[] getReturnedList(ResourceBundle rb, NetworkHandler nh)
  {
    aVectorOfTheStuff = new Vector();

    // Use the mother for sending me!
    nh.sendToServer(this.toString());

    // Now receive the reply as a DataStream and make a RequestList from it
    DDNSNetworkStringParser dsReply = nh.receiveFromServer();
    ParsedVector pvReply = dsReply.getParsed();
    this.fromString(pvReply);
    
    // If this continues, we are going to throw up a "please wait"
    // window
    boolean done=false;
    
    // The server can send this in chunks, so I have to pull them
    // back in a repeat-until loop.
    if (this.isMoreDataAvailable())
    {
      // Open the window here.
      BusyWaitFrame bw = new BusyWaitFrame(rb, "Please wait while the server is contacted ...");
      bw.setSize(300, 75);
      bw.doLayout();
      bw.show();
      bw.repaint();
      
      while (!done) {
        RequestList nextRL = new RequestList(rl_NextData);
  
        nh.sendToServer(nextRL.toString());
  
        // Now receive the reply as a DataStream and make a RequestList from it
        dsReply = nh.receiveFromServer();
        pvReply = dsReply.getParsed();
        nextRL.fromString(pvReply, aVectorOfTheStuff);
        done = !(nextRL.isMoreDataAvailable());
      }
      
      bw.dispose();
    }

    // We have all the stuff... make an array
    if (!aVectorOfTheStuff.isEmpty())
    {
      int temp = aVectorOfTheStuff.size();
      String[] theStuff = new String[temp];
      aVectorOfTheStuff.copyInto(theStuff);
      return theStuff;
    }
    else
      return null;
  }
}
