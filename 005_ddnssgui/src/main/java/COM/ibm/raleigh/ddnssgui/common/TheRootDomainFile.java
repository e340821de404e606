package COM.ibm.raleigh.ddnssgui.common;

import java.io.BufferedWriter;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/******************************************************************************/
/*  The Root Domain file reader, parser and writer                            */
/*   This class extends TheDomainFile for root domain special handling.       */
/*   Although we try to parse the root domain file(s) just like non-root      */
/*   domain files, root is so special that we need to treat it a little       */
/*   differently here.                                                        */
/******************************************************************************/

public class TheRootDomainFile extends TheDomainFile {

  private static final String cStmt1 = "(c) Copyright Sample Vendor 1997. All rights reserved.\n";

  /****************************************************************************/
  /*    special values                                                        */
  /****************************************************************************/

  public static final String ROOT_DOMAIN_REPLACEMENT_STRING = "123-ROOT-321";
  /**
   * Keeps the domain name as passed in, before theDomain may be replaced by the placeholder. The
   * $ORIGIN handling tests it for ".".
   */
  String originalDomainName;

  /****************************************************************************/
  /*    methods                                                               */
  /****************************************************************************/

  // constructor

  public TheRootDomainFile(String theFileName, TraceClient theClient, 
                           ResourceBundle theBundle){

	super(theFileName, theClient, theBundle);
	originalDomainName = new String(theDomain);
	// theDomain comes from the superclass constructor. A root domain "." is held as
	// ROOT_DOMAIN_REPLACEMENT_STRING from here on; originalDomainName still shows whether this is
	// the root file.
	if (theDomain.equals("."))
	  theDomain = new String(ROOT_DOMAIN_REPLACEMENT_STRING);
  }



 
  /****************************************************************************/
  /*  Parsing Methods section                                                 */
  /****************************************************************************/


  //main parsing method

  @Override
public String processLineFromFile(String stringFromFile, 
                        String theOrigin,
                        String incFileName){

    // The returned origin applies to the lines that follow. Only $INCLUDE and $ORIGIN lines change
    // it; every other line returns it unchanged.
    String newOrigin = theOrigin;  //need for recursion   

    RootDomainFileEntry myEntry;

    myEntry = new RootDomainFileEntry(stringFromFile, newOrigin, theStrings);

    if (myEntry.getRecType().equals("$INCLUDE")){
      // An include name that isUniqueIncludeFileName rejects is not read again. Its $INCLUDE line
      // goes to the error list instead.
      if (isUniqueIncludeFileName (myEntry.getRecordData(), incFileName)){
     
        addIncl(myEntry.getRecordData());
	// The include file is read with the origin taken from the $INCLUDE record, and that origin is
	// also returned for the following lines.
	newOrigin = myEntry.getOriginFromInclude(newOrigin);

        AnIncludeFile inclFile = new AnIncludeFile(theDomain, theTrace, 
                                                   this, theStrings);

        // A failed include read puts the $INCLUDE entry on the error list, but parsing of this
        // file goes on.
        boolean readOK = inclFile.readFile(DDNSUtility.stripFileName(myEntry.getRecordData()), 
                                           newOrigin);
        if (!readOK)
          addErrors(myEntry);

      }
      else
        addErrors(myEntry);     // include file name is not unique
    }

    else if (myEntry.getRecType().equals("$ORIGIN")){
      // In the root file, a current origin of "." becomes the placeholder and the record data is
      // not consulted. Otherwise the record data becomes the origin and is checked for "." once
      // more below.
      if (newOrigin.equals(".") && originalDomainName.equals("."))
	newOrigin = new String(ROOT_DOMAIN_REPLACEMENT_STRING);
      else
	newOrigin = myEntry.getRecordData();

      // repeat now that newOrigin may have been taken from the record

      if (newOrigin.equals(".") && originalDomainName.equals("."))
	newOrigin = new String(ROOT_DOMAIN_REPLACEMENT_STRING);

      // "@" stands for this domain, so in the root file it becomes "123-ROOT-321.".
      if (newOrigin.equals("@"))
	newOrigin = new String(theDomain + ".");
      } // end of where we are processing $ORIGIN special line

     else if (myEntry.areErrors()){
         
       // we hit some error while trying to construct FileEntry.
       // No point parsing further; just add to error list.

       addErrors(myEntry);
       }

     else {          // if there are no errors yet, we can process
	 addToFile(myEntry.getRecType(), myEntry);

       }


    return newOrigin;
  }

  // called after all includes read in and resolved.
  // See TheDomainFile for details.

  public void finishResolving(ConfigurationManager theMgr){

	FileItem currentFileItem;

	String ownerName=null;
	boolean rvFromSet=false;
	int i=0;
	FileEntry tempEntry;
	HostOrAlias currentHost;
	String hostFqName=null;
	String hostUnqualifiedName=null;
	int intValue=-1;
	int dotIndex=-1;
	String possDomain=null;
	Vector vect;
	String nsAddress=null;
	// theMgr must already hold theDomain and a first name server. currentDomain and me are used
	// below without a null check.
	DomainObject currentDomain = theMgr.getADomain(theDomain);
	NameServerObject me = theMgr.getFirstNameServer();




    /*****************************/
    /* ns records (dflt to root) */
    /*****************************/


    if (!nameServerRecords.isEmpty()){
      // Four cases follow for each NS record. Either the name server is a single word, or it is
      // dotted and the target is or is not a child domain, with or without A records found in this
      // file.
      for (i=0; i < nameServerRecords.size(); i++){
	tempEntry = (FileEntry)nameServerRecords.elementAt(i);


	/**********************************/
	/*  pull the info out of the FE   */
	/**********************************/

	hostFqName = tempEntry.getRecordData();       // ns alias (hostname)
	// The name is made relative to theDomain so that a server inside this domain counts as a
	// single word.
	hostUnqualifiedName = tempEntry.getUnqualifiedRecordData(theDomain);
	                                                      // unqual name
	ownerName = tempEntry.getOwnerName();         //domain

	// in case we got "." root referred to., change it to real root domain
	if (ownerName.equals("."))
	  ownerName = ROOT_DOMAIN_REPLACEMENT_STRING;

	intValue = tempEntry.getTTL();                  //ttl

	/***************************************/
	/* Now determine if dotted name or not */
	/***************************************/
	    
	if (hostUnqualifiedName.indexOf(".") < 0){    // single word name      

	  /*****************************/
	  /* we have a single word ns  */
	  /*****************************/

	  currentHost = (HostOrAlias)theMgr.getAHost(hostFqName);
	  // "-" is the address recorded when the host is unknown or is an alias rather than a
	  // HostObject.
	  nsAddress = "-";  // dummy value
	  if (currentHost == null)
	    addErrors(tempEntry);     // name server is not on the host list
	  else if (currentHost instanceof HostObject)
	    nsAddress = ((HostObject)currentHost).getAnIpAddress();

	  // An owner other than this domain or "@" is a delegation. The server is then recorded as a
	  // child name server with its comments; otherwise it serves this domain. The same test recurs
	  // in every branch below.
	  if (!theDomain.equals(ownerName) && !ownerName.equals("@")){   // def to RR
	    currentDomain.addChildNameServer(hostFqName, nsAddress,
					     ownerName, tempEntry.getAllComments());
	    currentDomain.setGreaterNameServerTTL(intValue);
	  }
	  else {
	    // This server's own name is not added to its own name server list.
	    if (!me.isMyNameServerName(hostFqName))
	      currentDomain.addNameServerforDomain(hostFqName, nsAddress);
	    currentDomain.setGreaterNameServerTTL(intValue);
	  }

	} // end of where ns name is single word

	else {   //we have a dotted name
	  dotIndex = hostUnqualifiedName.lastIndexOf(".");
	  // dotIndex 0 means the name starts with a dot, as in ".edu", which has no label before the
	  // dot.
	  if (dotIndex <= 0)  // not a TcpipValidation valid dotted name
	    addErrors(tempEntry);
	  else {
	    // For "ns1.edu" the word right of the last dot is "edu", which is then tested as a child
	    // domain.
	    possDomain = hostUnqualifiedName.substring(dotIndex + 1);
	    vect = findCorrespondingA(hostFqName);

	    // is word to right of "." domain already a child domain?
	    // or is it defined later in this file?
	    rvFromSet = currentDomain.isAChildDomain(possDomain) ||
	        isLaterInList(possDomain + "." +  theDomain);

	    // vect holds the address strings found for hostFqName. It is empty when none are found.
	    if (!rvFromSet && !vect.isEmpty()){

	      /*****************************************************************/
	      /*  we have a name server that is a dotted name, its A records   */
	      /*  are VERIFIED and no child is defined for it.                 */
	      /*****************************************************************/

	      for (int j=0; j < vect.size(); j++){                 
		// The host is looked up again for each address, and every address found is added to it.
		currentHost = (HostOrAlias)theMgr.getAHost(hostFqName);
		if (currentHost instanceof HostObject)
		  ((HostObject)currentHost).addIpAddress((String)vect.elementAt(j));
		else {

		  // get here if we haven't seen the A entries yet
		  HostObject temp = new HostObject();
		  temp.setHostName(hostUnqualifiedName);
		  temp.addIpAddress((String)vect.elementAt(j));
		}
		if (!theDomain.equals(ownerName) && !ownerName.equals("@")){ // def to RR
		  currentDomain.addChildNameServer(hostFqName, 
						   (String)vect.elementAt(j), ownerName, tempEntry.getAllComments());
		}
		else {
		  if (!me.isMyNameServerName(hostFqName))
	            currentDomain.addNameServerforDomain(hostFqName, 
						     (String)vect.elementAt(j));
		}
		currentDomain.setGreaterNameServerTTL(intValue);
	      } // after loop thru Alist 
	    } // end of where have dotted NS & no child

	    else if (!rvFromSet){

	      /****************************************************************/
	      /* we have a DOTTED NAMESERVER whose A record is NOT YET SEEN   */
	      /* and no child is defined for it.                              */
	      /* WE TAKE A KNOWN ADDRESS IF POSSIBLE, ELSE A DUMMY VALUE      */
	      /****************************************************************/

	          nsAddress = currentDomain.getNameServerAddrFor(hostFqName);
		  // Fallback order: this domain's name server address, then a child name server address,
		  // then the "-" placeholder.
		  if (nsAddress == null)
		    nsAddress = currentDomain.getChildNameServerAddrFor(hostFqName);
		  if (nsAddress == null)
		    nsAddress = "-";

		if (!theDomain.equals(ownerName) && !ownerName.equals("@")){ // def to RR
		  currentDomain.addChildNameServer(hostFqName, 
						   nsAddress, ownerName, tempEntry.getAllComments());
		}
		else {
		  if (!me.isMyNameServerName(hostFqName)) 
		    currentDomain.addNameServerforDomain(hostFqName, 
						     nsAddress);
		}
	      currentDomain.setGreaterNameServerTTL(intValue);
	    } // end of where nameserver is dotted & no child & not yet ip addr

	    else if (!vect.isEmpty()){

	      /*******************************************************************/
	      /* we have a name server that is a dotted name, its A records are */
	      /* VERIFIED and there IS a child defined for it.                  */
	      /*******************************************************************/

	      for (int j=0; j < vect.size(); j++){  
		if (!theDomain.equals(ownerName) && !ownerName.equals("@")){ // def to RR
		  currentDomain.addChildNameServer(hostFqName, 
						   (String)vect.elementAt(j), ownerName, tempEntry.getAllComments());
		}
		else{
		  if (!me.isMyNameServerName(hostFqName)) 
		    currentDomain.addNameServerforDomain(hostFqName, 
						     (String)vect.elementAt(j));
		}
		
		currentDomain.setGreaterNameServerTTL(intValue);
	      } // after loop thru Alist 
	    } // end of where have dotted NS & a child 

	    else {
	      /****************************************************************/
	      /* we have a name server that is a dotted name with a child     */
	      /* defined, whose A record is NOT YET SEEN.                     */
	      /*   WE GET THE ADDRESS FROM A PRIOR CHILD IF POSSIBLE          */
	      /****************************************************************/

	      nsAddress = currentDomain.getNameServerAddrFor(hostFqName);
	      // With a child domain defined there is no "-" fallback. An address found nowhere makes
	      // the NS record an error.
	      if (nsAddress == null)
		nsAddress = currentDomain.getChildNameServerAddrFor(hostFqName);
	      if (nsAddress == null)
		addErrors(tempEntry);
	      else {
		if (!theDomain.equals(ownerName) && !ownerName.equals("@")){ // def to RR
		  currentDomain.addChildNameServer(hostFqName, 
						   nsAddress, ownerName, tempEntry.getAllComments());
		}
		else{
		  if (!me.isMyNameServerName(hostFqName))
		    currentDomain.addNameServerforDomain(hostFqName, 
							 nsAddress);
		}
		currentDomain.setGreaterNameServerTTL(intValue);
	      }
	    } // end of where nameserver is dotted & a child & not yet ip addr
	  }
	} // end of dottedName parsing of nameserver         

      } // end of FOR loop within nameserver recs
    }   // end of where we get to resolve nameservers





    /*******************************/
    /*  pending objects (not host) */
    /*******************************/

    //  Don't forget to add any comments associated with the entry.

  if (!pendingObjects.isEmpty()){
    // SIG and KEY entries that parseRecord could not attach to an item are resolved here, once all
    // hosts are known.
    for (i=0; i < pendingObjects.size(); i++){

      tempEntry = (FileEntry)pendingObjects.elementAt(i);
      hostFqName = tempEntry.getRecordData();
      hostUnqualifiedName = tempEntry.getUnqualifiedOwnerName(theDomain);

      // The comparison ignores case, so an owner written in other case still counts as the domain.
      if (hostUnqualifiedName.equalsIgnoreCase(theDomain)){    //  its on domain 

	currentDomain = theMgr.getADomain(theDomain);
	if (currentDomain == null)  // should be there, quick sanity check
	  addErrors(tempEntry);
	else {         // do SIGs, KEYs on the domain
      	  pendingComments = new Vector();
	  giveCommentsToEntry(currentDomain, tempEntry);
	  if (tempEntry.getRecType().equals("SIG"))
	    currentDomain.addSIGRec(hostFqName);
	  else if (tempEntry.getRecType().equals("KEY"))
	    currentDomain.addKEYRec(hostFqName);

          // Any SIG or KEY on the domain marks the domain's data as dynamic.
          currentDomain.setDataDynamic(true);

	} // end of where we had dynamic data on the domain
      }                   // end of where we had domain-wide dynamic data

      else {                  // not on root domain


	/* Is it on a Host file? */

	currentFileItem = (HostOrAlias)theMgr.getAHost(hostUnqualifiedName, theDomain);
	// An owner that is not yet a known host gets a reserved name carrying the SIG or KEY. The
	// reserved name is linked only if giveAHost accepts it.
	if (currentFileItem == null){      // not known yet, so we add a reserved name
	  ReservedName temp = new ReservedName(hostUnqualifiedName);
	  temp.setDataDynamic(true);

	  if (tempEntry.getRecType().equals("SIG"))
	    temp.addSIGRec(hostFqName);
	  else if (tempEntry.getRecType().equals("KEY"))
	    temp.addKEYRec(hostFqName);
          
	  if (theMgr.giveAHost(temp, theDomain, "TheDomainFile"))
	    theMgr.linkHost(temp, theDomain);

	  pendingComments = new Vector();
	  giveCommentsToEntry(temp, tempEntry);
	}

	else {


	  /* already known, so we add the dynamic data to it */

	  currentFileItem.setDataDynamic(true);

	  if (tempEntry.getRecType().equals("SIG"))
	    currentFileItem.addSIGRec(hostFqName);
	  else if (tempEntry.getRecType().equals("KEY"))
	    currentFileItem.addKEYRec(hostFqName);

      	  pendingComments = new Vector();
	  // Add any pending comments 
	  giveCommentsToEntry(currentFileItem, tempEntry);

        }
      }

    } // end of FOR loop thru non-alias, non-nameservers
  }   // end of where get to resolve pending objects not aliases 




    /***********************************/
    /*  any dotted A's not yet handled */
    /***********************************/

  if (!dottedNames.isEmpty()){
    // Dotted names still left are reported as ignored rather than as errors.
    for (i=0; i < dottedNames.size(); i++)
        addIgnored((FileEntry)dottedNames.elementAt(i));
  } // ignore - there not host names anyway

} //end of method


  /**************************************/
  /* parse a record                     */
  /**************************************/

  @Override
protected void  parseRecord(String ownerName, FileEntry myEntry, 
		   ConfigurationManager theMgr, HostOrAlias theCurrentHost, 
		   int currentDomainTTL){
 
    // Dispatch on record type. A type that matches no branch below is dropped without error.
    if (myEntry.getRecType().equals("A")){

      /*  Case of A record  */
      if (notReverseOrAlias(theCurrentHost, myEntry)){

	// do quick validation of it's a TcpipValidation addr
	if (TcpipValidation.IsValidTcpipAddr(myEntry.getRecordData())){
	  theCurrentHost = 
	    findCorrespondingHost(ownerName, theDomain, theCurrentHost, theMgr);
	  ((HostObject)theCurrentHost).addIpAddress(myEntry.getRecordData());
	  ((HostObject)theCurrentHost).setGreaterATTL(currentDomainTTL);
	  giveCommentsToEntry(theCurrentHost, myEntry);
	}
	else {               // not valid
	  // An invalid address keeps its comments on the entry itself before it goes to the error
	  // list.
	  giveCommentsToEntry(myEntry, null);   //but we have comments
	  addErrors(myEntry);
	}
      }
    }

    else if (myEntry.getRecType().equals("CNAME")){  /* Case of alias record  */

      // use different call here since we are going to create an
      // alias object in not found case
      if (notReverseOrHost(theCurrentHost, myEntry)){
	theCurrentHost = findCorrespondingAlias(ownerName, theDomain, theCurrentHost,
	                                        theMgr);
	((AliasHostObject)theCurrentHost).setRealHostName(myEntry.getRecordData());
	((AliasHostObject)theCurrentHost).setGreaterCNAMEttl(currentDomainTTL);
	giveCommentsToEntry(theCurrentHost, myEntry);   //and we have comments
      }     //theCurrentHost is really from Alias list
    }
    else if (myEntry.getRecType().equals("HINFO")){  /* Case of HINFO record  */
      if (notReverseOrAlias(theCurrentHost, myEntry)){
	theCurrentHost = findCorrespondingHost(ownerName, theDomain, theCurrentHost,
	                                       theMgr);
	// HINFO data that validateHINFOrecord rejects (returns null) makes the entry an error.
	Platform tempPlatform = validateHINFOrecord(myEntry.getRecordData());
	if (tempPlatform != null){
	  ((HostObject)theCurrentHost).addCpuOpSys(tempPlatform);
	  ((HostObject)theCurrentHost).setGreaterHINFOTTL(currentDomainTTL);
	  giveCommentsToEntry(theCurrentHost, myEntry);   
	}
	else         //if tempPlat = null
	  addErrors(myEntry);
      } //end of where we think hostname could be reverse address
    }
 
   else if (myEntry.getRecType().equals("MX")){  /* Case of MX record  */

// check if record is either the domain itself, or a host
// then handle tacking it on either to domain or host as appropriate

     if (!ownerName.equals(theDomain) &&
         !ownerName.equals(theDomain + ".")) {
	// Owner matches the domain with or without the trailing dot, e.g. "123-ROOT-321" or
	// "123-ROOT-321.", so the MX goes on the domain. Any other owner puts it on a host.
	if (notReverseOrAlias(theCurrentHost, myEntry)){
	  theCurrentHost = findCorrespondingHost(ownerName, theDomain, theCurrentHost,
	                                         theMgr);
	  ((HostObject)theCurrentHost).addMailExchange(myEntry.getRecordData());
	  ((HostObject)theCurrentHost).setGreaterMXTTL(currentDomainTTL);
	  giveCommentsToEntry(theCurrentHost, myEntry);   //and we have comments
	}
      }
      else {
        // If the domain is not found, the MX record is dropped without an error.
        DomainObject temp = theMgr.getADomain(theDomain);
	// skipped if we couldn't find the domain
	if (temp != null){
	  temp.addMailExchange(myEntry.getRecordData());
	  temp.setGreaterMailTTL(currentDomainTTL);
	  giveCommentsToEntry(temp, myEntry);  
        }
      }

    } // end of MX


    else if (myEntry.getRecType().equals("NS")){
	// Name servers need special handling, so they are collected here
	// and resolved all at once in finishResolving.
      giveCommentsToEntry(myEntry, null);    //but we have comments
      addNSRec(myEntry);
    }

    else if (myEntry.getRecType().equals("TXT")){  /* Case of TXT record  */
      if (notReverseOrAlias(theCurrentHost, myEntry)){
    	String theText = null;
	// TXT data has its outer quotes stripped. It is kept only when escaping leaves the text
	// unchanged and it holds no newline.
	String unEscapedText = stripExteriorQuotes(myEntry.getRecordData().trim());
	if (unEscapedText != null)
	  theText = (new DDNSStringTranslator(unEscapedText)).toEscapedString();
	if ((unEscapedText != null) && (theText != null) &&
	    (theText.equals(unEscapedText)) && (theText.indexOf('\n') < 0)){

	  theCurrentHost = findCorrespondingHost(ownerName, theDomain, theCurrentHost,
                                                 theMgr);
	  ((HostObject)theCurrentHost).addTextEntry(theText);
	  ((HostObject)theCurrentHost).setGreaterTXTTTL(currentDomainTTL);
	  giveCommentsToEntry(theCurrentHost, myEntry);   //and we have comments
	}
	// text that is not properly quoted and escaped, or that holds
	// a newline, is erroneous
	else 
	  addErrors(myEntry);
      }
    } // end of TXT record 



    else if (myEntry.getRecType().equals("SIG")){  /* Case of SIG record  */
       
	// With no current host, a SIG owned by the domain goes to the domain item. Every other such
	// SIG is deferred to pendingObjects for finishResolving.
	if (theCurrentHost == null){		

	  if (ownerName.equals(theDomain)){
	    FileItem theDomainItem = theMgr.getADomain(theDomain);
	    if (theDomainItem != null){
	      theDomainItem.addSIGRec(myEntry.getRecordData());
	    }
	    else {
	      addPendingO(myEntry);
              //keep the comments on the entry since we are not creating a FileItem now
	      giveCommentsToEntry(myEntry, null);   
	    }
	  }
	  else {      // SIG for host that is not yet defined
      	    addPendingO(myEntry);
            //keep the comments on the entry since we are not creating a FileItem now
	    giveCommentsToEntry(myEntry, null);    
	  }
	}
	else{
	  theCurrentHost.addSIGRec(myEntry.getRecordData());
           giveCommentsToEntry(theCurrentHost, myEntry);      
	}	
    }

    else if (myEntry.getRecType().equals("KEY")){	  /* Case of KEY record  */
   
	if (theCurrentHost == null){

	  if (ownerName.equals(theDomain)){
	    FileItem theDomainItem = theMgr.getADomain(theDomain);
	    if (theDomainItem != null){
	      theDomainItem.addKEYRec(myEntry.getRecordData());
            }	
	    else {
	      addPendingO(myEntry);
	      giveCommentsToEntry(myEntry, null);
            }
          }
	  else {      // KEY for host that is not yet defined
      	    addPendingO(myEntry);
            //keep the comments on the entry since we are not creating a FileItem now
	    giveCommentsToEntry(myEntry, null);
	  }
	}
	else{
	  theCurrentHost.addKEYRec(myEntry.getRecordData());
	  giveCommentsToEntry(theCurrentHost, myEntry);
	}     
    }

      // bogus record type - still valid format
    else if ((myEntry.getRecType().equals("OTHER") && 
	      notReverseOrAlias(theCurrentHost, myEntry))){
	theCurrentHost = findCorrespondingHost(ownerName, theDomain, theCurrentHost,
	                                       theMgr);
	theCurrentHost.addOtherRec(myEntry.getRecordData());
	giveCommentsToEntry(theCurrentHost, myEntry);   
      }

  }  

  /****************************************************************************/
  /*  Writing part from here on.                                              */
  /****************************************************************************/


protected void writeNameServersForDomain(BufferedWriter theCurrentFileStream,
						PrimaryDomain theCurrentDomainInfo,
						ConfigurationManager theMgr,
						String [] thisFileOrigin){

	int ttl=-1;
	NameAndIpAddressList tempNamesList;
	NameAndIpAddress tempIp=null;
	Enumeration enumer;
	String fullyQualName=null;
	// Lines are gathered and written in one writeOutput call.
	Vector tempV = new Vector();

	tempNamesList = theCurrentDomainInfo.getNameServerSetforDomain();
	if (tempNamesList != null){
	  enumer = tempNamesList.elements();
	  while (enumer.hasMoreElements()){
	    tempIp = (NameAndIpAddress)enumer.nextElement();
	    fullyQualName = tempIp.getFqName();
	    // A name server already written for this file's origin is not written twice.
	    if (!alreadyWritten(thisFileOrigin, fullyQualName)){
	      ttl = theCurrentDomainInfo.getNameServerTTL();
	      // A negative TTL omits the TTL field. TTL -1 gives ".   IN NS   ns.example.", while 3600
	      // gives ".   3600 IN NS   ns.example.". The owner is always ".".
	      if (ttl < 0)
		tempV.addElement(".   IN NS   " + fullyQualName + ".");
	      else  
		tempV.addElement(".   " + ttl + " IN NS   " + 
				 fullyQualName + ".");
	    }
	  }  // end of while loop through name servers

	  // If every name was already written, an empty array is passed to writeOutput.
	  String [] tempOutArray = new String[tempV.size()];
	  tempV.copyInto(tempOutArray);
	  writeOutput(theCurrentFileStream, tempOutArray);
	} // end of where we have a tempNamesList
  } // end of writeNameServersForDomain 
} // end of class declaration
