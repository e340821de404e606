package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.AliasHostObject;
import COM.ibm.raleigh.ddnssgui.common.BusyWaitFrame;
import COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.HostObject;
import COM.ibm.raleigh.ddnssgui.common.ParsedObject;
import COM.ibm.raleigh.ddnssgui.common.PrimaryDomain;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.ReservedName;
import COM.ibm.raleigh.ddnssgui.common.ReverseHost;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Drives the host, alias and reverse host edit frames, one object at a time. All server traffic
 * goes through MyParent.dataOut, and every sendToServer is followed by a receiveFromServer before
 * the next request.
 */
public class HostObjectMgr extends DDNSManager {
    private static final String	cStmt1 =	"(c) Copyright Example Corp 1997. All rights reserved.\n";

    private static final int	HOST	=	1;
    private static final int	ALIAS	=	2;
    private static final int	REVERSE	=	3;

    private ResourceBundle resources;

    /**
     * During an edit, exactly one of these three is non-null. The save, cancel and message methods
     * all branch on which one it is.
     */
    private HostObject	HostObj;
    private AliasHostObject AliasHost;
    private ReverseHost	revHost;

    /**
     * SaveAndExit picks ADD+LNK when NewObject is set, otherwise convert when convertingObject is
     * set, otherwise MOD.
     */
    private boolean		NewObject;
    private String		OwningDomainName;

    private HostFrame		myHostPanel;
    private AliasHostFrame	myAliasPanel;
    private ReverseHostFrame	myReversePanel;
    private PrimaryDomain	pDom;

    private boolean		convertingObject;
    private ReservedName	saveReservedName;

    /**
     * When true, SaveAndExit disposes the frame without sending anything.
     */
    private boolean		haveSecDomain	=	false;

    /**
    * Constructor for an instance of this class.
    * @param w (MainFrame) - An instance of the control panel (Main Frame).
    */
    public HostObjectMgr(MainFrame w) {
        super(w);
        resources	=	w.clientResources;	// initialise frame kids can use
        OwningDomainName	=	null;
    }

    /**
    * Closes my panels if they are opened.
    */
    public void exit() {
        // cleanup code...
        if (myHostPanel != null)
            ((Frame)myHostPanel).dispose();
        if (myAliasPanel != null)
            ((Frame)myAliasPanel).dispose();
        if (myReversePanel != null)
            ((Frame)myReversePanel).dispose();
    }

    /**
    * Returns a flag indicating whether or not one of my panels are opened.
    * @returns true if one of my panels are opened.
    */
    public boolean isShowing() {
        if ((myHostPanel==null)&&(myAliasPanel==null)&&(myReversePanel==null)) {
            return false;
        }
        return true;
    }

    /**
    * Sets the focus to one of my frames.
    */
    public void requestFocus() {
        // Only the first open frame gets focus, checked in the order host, alias, reverse.
        if (myHostPanel != null) {
            ((Component)myHostPanel).requestFocus();
            myHostPanel.selectAll(0);
            myHostPanel.requestFocus(0);
        } else if (myAliasPanel != null) {
            ((Component)myAliasPanel).requestFocus();
            myAliasPanel.selectAll(0);
            myAliasPanel.requestFocus(0);
        } else if (myReversePanel != null) {
            ((Component)myReversePanel).requestFocus();
            myReversePanel.selectAll(0);
            myReversePanel.requestFocus(0);
        }
    }

    /**
    * Create a new host record with no default domain.
    */
    public void CreateNewHost() {
        // An empty domain means no permission or PDOM request is made and pDom stays null.
        CreateNewHost(new String(""));
    }

    /**
    * called to "convert" the passed in object from a reserved name to a reverse host.
    * @param name (String)    - the reserved name.
    * @param domain (String)- the domain from which to retieve the record.
    */
    public void convertToReverse(String name, String domain) {
        // NewObject false with convertingObject true selects the convert branch (DEL, ADD, LNK or
        // restore) in SaveAndExit.
        NewObject		=	false;
        convertingObject	=	true;
        haveSecDomain	=	false;

        HostObj			=	null;
        AliasHost		=	null;
        pDom			=	null;
        revHost			=	new ReverseHost();

        // Request format: "RN=GET,name=<name>,dname=<domain>,ERN,".
        MyParent.dataOut.sendToServer(
            new StringBuffer("RN=GET,name=").append(name).append(",").
            append("dname=").append(domain).append(",").
            append("ERN").append(",").toString()
        );
        DDNSNetworkStringParser couldBeError = MyParent.dataOut.receiveFromServer();

        // The parsed reply is kept so putReservedNameBack can restore it. Comments, SIG and KEY
        // records are copied only when present.
        saveReservedName	=	new ReservedName(couldBeError.getParsed());

        String[] tmpValue	=	saveReservedName.getComments();

        if (tmpValue != null)
            revHost.setComments(tmpValue);

        tmpValue		=	saveReservedName.getSIGRecs();
        if (tmpValue != null)
            revHost.setSIGRecs(tmpValue);

        tmpValue		=	saveReservedName.getKEYRecs();
        if (tmpValue != null)
            revHost.setKEYRecs(tmpValue);

        revHost.setHostName(saveReservedName.getHostName());
        // Marked dynamic; with NewObject false, InitReverseFrame then locks the comments.
        revHost.setDataDynamic(true);

        // domain must be non-null, since new String(domain) throws NullPointerException for null.
        OwningDomainName	=	new String(domain);

        myReversePanel	=	new ReverseHostFrame(this,OwningDomainName);

        InitReverseFrame();
    }

    /**
    * called to "convert" the passed in object from a reserved name to a host.
    * @param name (String)    - the reserved name.
    * @param domain (String)- the domain from which to retieve the record.
    */
    public void convertToHost(String name, String domain) {
        NewObject		=	false;
        convertingObject	=	true;
        haveSecDomain	=	false;

        HostObj			=	new HostObject();
        AliasHost		=	null;
        pDom			=	null;

        MyParent.dataOut.sendToServer(
            new StringBuffer("RN=GET,name=").append(name).append(",").
            append("dname=").append(domain).append(",").
            append("ERN").append(",").toString()
        );
        DDNSNetworkStringParser couldBeError	=	MyParent.dataOut.receiveFromServer();

        saveReservedName	=	new ReservedName(couldBeError.getParsed());

        String[] tmpValue	=	saveReservedName.getComments();

        if (tmpValue != null)
            HostObj.setComments(tmpValue);

        tmpValue		=	saveReservedName.getSIGRecs();
        if (tmpValue != null)
            HostObj.setSIGRecs(tmpValue);

        tmpValue		=	saveReservedName.getKEYRecs();
        if (tmpValue != null)
            HostObj.setKEYRecs(tmpValue);

        revHost			=	null;

        HostObj.setHostName(saveReservedName.getHostName());
        // Dynamic plus not new locks comments and other records in InitHostFrame, and keeps this
        // host out of reverse mapping in SaveAllData.
        HostObj.setDataDynamic(true);

        OwningDomainName	=	new String(domain);

        myHostPanel		=	new HostFrame(this);

        InitHostFrame();
    }

    /**
    * called to "convert" the passed in object from a reserved name to an alias host.
    * @param name (String)    - the reserved name.
    * @param domain (String)- the domain from which to retieve the record.
    */
    public void convertToAlias(String name, String domain) {
        NewObject		=	false;
        convertingObject	=	true;

        HostObj			=	null;
        AliasHost		=	new AliasHostObject();
        haveSecDomain	=	false;
        pDom			=	null;

        MyParent.dataOut.sendToServer(
            new StringBuffer("RN=GET,name=").append(name).append(",").
            append("dname=").append(domain).append(",").
            append("ERN").append(",").toString()
        );
        DDNSNetworkStringParser couldBeError	=	MyParent.dataOut.receiveFromServer();

        saveReservedName	=	new ReservedName(couldBeError.getParsed());

        String[] tmpValue	=	saveReservedName.getComments();

        if (tmpValue != null)
            AliasHost.setComments(tmpValue);

        tmpValue		=	saveReservedName.getSIGRecs();
        if (tmpValue != null)
            AliasHost.setSIGRecs(tmpValue);

        tmpValue		=	saveReservedName.getKEYRecs();
        if (tmpValue != null)
            AliasHost.setKEYRecs(tmpValue);

        revHost			=	null;

        AliasHost.setDataDynamic(true);
        AliasHost.setHostName(saveReservedName.getHostName());

        OwningDomainName	=	new String(domain);

        myAliasPanel	=	new AliasHostFrame(this);

        InitAliasFrame();
    }

    /**
    * Create a new reverse host record in the given domain.
    */
    public void CreateNewReverse(String TheDomain) {
        NewObject		=	true;
        convertingObject	=	false;
        haveSecDomain	=	false;

        HostObj			=	null;
        AliasHost		=	null;
        pDom			=	null;
        revHost			=	new ReverseHost();

        OwningDomainName	=	new String(TheDomain);

        myReversePanel	=	new ReverseHostFrame(this,OwningDomainName);

        InitReverseFrame();
    }

    /**
    * Creates a new Alias host with a null owning domain.
    */
    public void CreateNewAlias() {
        // OwningDomainName is "" until SaveAllData reads the panel's domain.
        CreateNewAlias(new String(""));
    }

    /**
    * Create a new host record with the given default domain.
    * @param TheDomain (String)    - the default owning domain.
    */
    public void CreateNewHost(String TheDomain) {
        NewObject		=	true;
        convertingObject	=	false;

        HostObj			=	new HostObject();
        AliasHost		=	null;
        revHost			=	null;

        OwningDomainName	=	TheDomain;

        // With a null or empty domain, no server requests are made and pDom stays null.
        if ((TheDomain == null) || (TheDomain.equals(""))) {
            pDom		=	null;
            haveSecDomain	=	false;
        } else {
            Question grantedRight =
                new Question(Question.q_DomainIsPrimary, TheDomain);

            boolean	temp =	grantedRight.getReturnedTrueOrFalse(MyParent.dataOut);

            // When permitted, the primary domain is loaded and the full domain list is offered.
            // Otherwise haveSecDomain makes InitHostFrame offer only this domain and makes
            // SaveAndExit discard edits.
            if (temp) {
                StringBuffer buildCmd	=	new StringBuffer("PDOM=GET,name=").
                                        append(TheDomain).append(",").
                                        append("EPDOM").append(",");

                MyParent.dataOut.sendToServer(buildCmd.toString());
                DDNSNetworkStringParser couldBeError =
                    MyParent.dataOut.receiveFromServer();

                pDom	=	new PrimaryDomain(couldBeError.getParsed());

                haveSecDomain		=	false;
            } else {
                pDom		=	null;
                haveSecDomain	=	true;
            }
        }
        myHostPanel	=	new HostFrame(this);

        InitHostFrame();
    }

    /**
    * Creates a new Alias host with the named domain as the owning domain.
    * @param TheDomain (String)    - the owning domain.
    */
    public void CreateNewAlias(String TheDomain) {
        NewObject		=	true;
        convertingObject	=	false;

        HostObj			=	null;
        pDom			=	null;
        revHost			=	null;
        AliasHost		=	new AliasHostObject();
        haveSecDomain	=	false;

        OwningDomainName	=	TheDomain;

        myAliasPanel	=	new AliasHostFrame(this);

        InitAliasFrame();
    }

    /**
    * Gets a existing host record from the DDNS Server and fills it into the frame for editing.
    * @param name (String)    - the name of the host to get.
    * @param domain (String)- the domain from which to retieve the record.
    */
    public void UpdateExistingHost(String name, String domain) {
        StringBuffer	cmd	=	new StringBuffer("HOST=GET,name=").append(name).append(",").
                append("dname=").append(domain).append(",").
                append("EHOST").append(",");

        MyParent.dataOut.sendToServer(cmd.toString());
        DDNSNetworkStringParser couldBeError =	MyParent.dataOut.receiveFromServer();

        HostObj		=	new HostObject(couldBeError.getParsed());

        NewObject		=	false;
        convertingObject	=	false;

        pDom		=	null;
        AliasHost	=	null;
        revHost		=	null;

        OwningDomainName =	domain;

        myHostPanel	=	new HostFrame(this);

        InitHostFrame();

        Question grantedRight =
            new Question(Question.q_DomainIsPrimary, domain);

        boolean	temp =	grantedRight.getReturnedTrueOrFalse(MyParent.dataOut);

        // This permission check runs after InitHostFrame because that method ends with
        // setEnabled(true); checking first would have the frame re-enabled. A false answer leaves
        // the frame disabled and sets haveSecDomain, so SaveAndExit only disposes the frame.
        if (!temp) {
            myHostPanel.setEnabled(false);
            haveSecDomain		=	true;
        } else
            haveSecDomain		=	false;
    }

    /**
    * Gets a existing alias host record from the DDNS Server and fills it into the frame for editing.
    * @param name (String)    - the name of the Alias host to get.
    * @param domain (String)- the domain from which to retieve the record.
    */
    public void UpdateExistingAlias(String name, String domain) {
        StringBuffer	cmd	=	new StringBuffer("ALIAS=GET,name=").append(name).append(",").
                append("dname=").append(domain).append(",").
                append("EALIAS").append(",");

        MyParent.dataOut.sendToServer(cmd.toString());
        DDNSNetworkStringParser couldBeError 	=	MyParent.dataOut.receiveFromServer();

        AliasHost		=	new AliasHostObject(couldBeError.getParsed());

        HostObj			=	null;
        revHost			=	null;
        convertingObject	=	false;
        pDom			=	null;

        NewObject		=	false;

        OwningDomainName =	domain;

        myAliasPanel	=	new AliasHostFrame(this);

        InitAliasFrame();

        Question grantedRight =
            new Question(Question.q_DomainIsPrimary, domain);

        boolean	temp =	grantedRight.getReturnedTrueOrFalse(MyParent.dataOut);

        // Same order as for hosts: InitAliasFrame re-enables the frame, so the disable must come
        // after it. A false answer sets haveSecDomain.
        if (!temp) {
            myAliasPanel.setEnabled(false);
            haveSecDomain		=	true;
        } else
            haveSecDomain		=	false;
    }

    /**
    * Gets a existing reverse record from the DDNS Server and fills it into the frame for editing.
    * @param name (String)    - the name of the reverse host to get.
    * @param domain (String)- the domain from which to retieve the record.
    */
    public void UpdateExistingReverse(String name, String domain) {
        // The name is turned into the server's form by reverseAddr together with the domain before
        // it is sent.
        int	lastDot =	name.lastIndexOf(".");
        StringBuffer	cmd	=	new StringBuffer(String.valueOf(ReverseHost.REVH_tag)).append("=GET,").
                append("name=").append(ReverseHost.reverseAddr(name,domain)).append(",").
                append("dname=").append(domain).append(",").
                append(ReverseHost.EREVH_tag).append(",");

        MyParent.dataOut.sendToServer(cmd.toString());
        DDNSNetworkStringParser couldBeError	=	MyParent.dataOut.receiveFromServer();

        HostObj			=	null;
        convertingObject	=	false;

        NewObject		=	false;

        pDom			=	null;
        AliasHost		=	null;

        revHost			=	new ReverseHost(couldBeError.getParsed());

        OwningDomainName	=	domain;

        myReversePanel	=	new ReverseHostFrame(this,OwningDomainName);

        InitReverseFrame();

        Question grantedRight =
            new Question(Question.q_DomainIsPrimary, domain);

        boolean	temp =	grantedRight.getReturnedTrueOrFalse(MyParent.dataOut);

        // Also checked after InitReverseFrame, which re-enables the frame. Here
        // noModificationsAllowed is used instead of disabling the frame, and a false answer sets
        // haveSecDomain.
        if (!temp) {
            myReversePanel.noModificationsAllowed();
            haveSecDomain		=	true;
        } else
            haveSecDomain		=	false;
    }

    /**
    * Initializes the Host Frame with data from the host record.
    * @precondition: the domain info is in the OwningDomainName string.
    */
    private void InitHostFrame() {
        // With haveSecDomain set, the list holds only OwningDomainName, which must be non-null
        // here. Otherwise the list is requested from the server.
        if (haveSecDomain) {
            String[]	allDomainNames =	new String[1];

            allDomainNames[0]	=	new String(OwningDomainName);
            myHostPanel.setFullyQualifiedDomainNameList(allDomainNames);
        } else {
            RequestList	requestedList	=	new RequestList(RequestList.rl_AllForPriDoms);
            myHostPanel.setFullyQualifiedDomainNameList(requestedList.getReturnedList(resources, MyParent.dataOut));
        }
        if (OwningDomainName != null)
            myHostPanel.setFullyQualifiedDomainName(OwningDomainName);

        myHostPanel.setHostName(HostObj.getHostName());

        myHostPanel.setIPAddrList(HostObj.getAllIpAddresses());

        myHostPanel.setPlatformList(HostObj.getCpuOpSys());

        myHostPanel.setMailList(HostObj.getMailExchange());

        myHostPanel.setHostTextList(HostObj.getTextEntry());

        myHostPanel.setTTLForHostName(HostObj.getATTL());

        myHostPanel.setTTLForIPAddr(HostObj.getPTRTTL());

        myHostPanel.setTTLForMail(HostObj.getMXTTL());

        myHostPanel.setTTLForPlatform(HostObj.getHINFOTTL());

        myHostPanel.setTTLForText(HostObj.getTXTTTL());

        myHostPanel.setComments(makeCommentsDisplayable(HostObj.getComments()));

        myHostPanel.setSigAndKeyRecords(HostObj.getKeyAndSigRecs());

        myHostPanel.setOtherRecords(HostObj.getOtherRecs());

        // Existing dynamic records, including converted ones, get comments and other records
        // locked; new objects keep them editable.
        if ((!NewObject) && (HostObj.isDynamic())) {
            myHostPanel.setEnabledComments(false);
            myHostPanel.setEnabledOtherRecords(false);
        }

        myHostPanel.getMinSize();

        myHostPanel.setEnabled(true);
        myHostPanel.setEnabledButtons(true);

        ((Window)myHostPanel).show();
        ((Component)myHostPanel).requestFocus();
    }

    /**
    * Initializes the Alias Host Frame with data from the host record.
    * @precondition: the domain info is in the OwningDomainName string.
    */
    private void InitAliasFrame() {
        if (haveSecDomain) {
            String[]	allDomainNames =	new String[1];

            allDomainNames[0]	=	new String(OwningDomainName);
            myAliasPanel.setFullyQualifiedDomainNameList(allDomainNames);
        } else {
            RequestList	requestedList	=	new RequestList(RequestList.rl_AllForPriDoms);
            myAliasPanel.setFullyQualifiedDomainNameList(requestedList.getReturnedList(resources, MyParent.dataOut));
        }
        if (OwningDomainName != null)
            myAliasPanel.setFullyQualifiedDomainName(OwningDomainName);

        myAliasPanel.setAliasName(AliasHost.getHostName());

        myAliasPanel.setHostName(AliasHost.getRealHostName());

        myAliasPanel.setAliasTTL(AliasHost.getCNAMEttl());

        myAliasPanel.setComments(makeCommentsDisplayable(AliasHost.getComments()));

        myAliasPanel.setSigAndKeyRecords(AliasHost.getKeyAndSigRecs());

        // Same lock rule as for hosts, but only comments are locked.
        if ((!NewObject) && (AliasHost.isDynamic()))
            myAliasPanel.setEnabledComments(false);

        myAliasPanel.getMinSize();

        myAliasPanel.setEnabled(true);
        myAliasPanel.setEnabledButtons(true);

        ((Window)myAliasPanel).show();
        ((Component)myAliasPanel).requestFocus();
    }

    /**
    * Initializes the Reverse Frame with data from the host record.
    */
    private void InitReverseFrame() {
        myReversePanel.setIPaddress(revHost.getHostName());

        myReversePanel.setHostName(revHost.getPTRhostname());

        myReversePanel.setPtrTTL(revHost.getPTRttl());

        myReversePanel.setComments(makeCommentsDisplayable(revHost.getComments()));

        myReversePanel.setSigAndKeyRecords(revHost.getKeyAndSigRecs());

        if ((!NewObject) && (revHost.isDynamic()))
            myReversePanel.setEnabledComments(false);

        myReversePanel.getMinSize();

        myReversePanel.setEnabled(true);
        myReversePanel.setEnabledButtons(true);

        ((Window)myReversePanel).show();
        ((Component)myReversePanel).requestFocus();
    }

    /**
    * Saves all the data in the current frame to the internal host object.
    * @returns true if the save succeeded, false if an error occured.
    */
    private boolean SaveAllData() {
        // At most one of the three objects is non-null, because every entry point sets the other
        // two to null. The branch order therefore does not matter.
        if (AliasHost != null) {
            myAliasPanel.setEnabled(false);
            myAliasPanel.setEnabledButtons(false);

            // The duplicate check runs only for new objects. A false answer shows the message,
            // re-enables the frame and returns false, so SaveAndExit sends nothing and the frame
            // stays open for correction.
            if (NewObject) {
                Question quest = new Question(Question.q_IsUniqueHostName, myAliasPanel.getAliasName(), myAliasPanel.getFullyQualifiedDomainName());

                if (!quest.getReturnedTrueOrFalse(MyParent.dataOut)) {
                    Object args[]	=	new Object[1];

                    args[0]		=	myAliasPanel.getAliasName();
                    new msgBox(resources, resources.getString("ALIAS_HOST_FRAME_NAME"),
                                    MessageFormat.format(resources.getString("DUP_ALIAS_MSG"),args), 1, true, myAliasPanel);

                    myAliasPanel.setEnabledAll(true);
                    myAliasPanel.setEnabledButtons(true);
                    return false;
                }
            }
            AliasHost.setRealHostName(myAliasPanel.getHostName());

            AliasHost.setHostName(myAliasPanel.getAliasName());

            // OwningDomainName is replaced by the panel's domain; SaveAndExit sends it as dname.
            OwningDomainName	=	myAliasPanel.getFullyQualifiedDomainName();

            AliasHost.setCNAMEttl(myAliasPanel.getAliasTTL());

            AliasHost.setComments(makeCommentsValid(myAliasPanel.getComments()));
        } else if (revHost != null) {
            myReversePanel.setEnabled(false);
            myReversePanel.setEnabledButtons(false);

            if (NewObject) {
                // The reverse panel's domain is not read back, so the duplicate check and all
                // later requests use the domain the frame was opened with.
                Question quest = new Question(Question.q_IsUniqueHostName, myReversePanel.getIPaddress(), OwningDomainName);

                if (!quest.getReturnedTrueOrFalse(MyParent.dataOut)) {
                    Object args[]	=	new Object[1];

                    args[0]		=	myReversePanel.getFqIPaddress();
                    new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"),
                                    MessageFormat.format(resources.getString("DUP_REV_MSG"),args), 1, true, myReversePanel);

                    myReversePanel.setEnabledAll(true);
                    myReversePanel.setEnabledButtons(true);
                    return false;
                }
            }

            revHost.setHostName(myReversePanel.getIPaddress());

            revHost.setPTRhostname(myReversePanel.getHostName());

            revHost.setPTRttl(myReversePanel.getPtrTTL());

            revHost.setComments(makeCommentsValid(myReversePanel.getComments()));
        } else if (HostObj != null) {
            myHostPanel.setEnabled(false);
            myHostPanel.setEnabledButtons(false);

            if (NewObject) {
                Question quest = new Question(Question.q_IsUniqueHostName, myHostPanel.getHostName(), myHostPanel.getFullyQualifiedDomainName());

                if (!quest.getReturnedTrueOrFalse(MyParent.dataOut)) {
                    Object args[]	=	new Object[1];

                    args[0]		=	myHostPanel.getHostName();
                    new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                                    MessageFormat.format(resources.getString("DUP_HOST_MSG"),args), 1, true, myHostPanel);

                    myHostPanel.setEnabled(true);
                    myHostPanel.setEnabledButtons(true);
                    return false;
                }
            }

            HostObj.setHostName(myHostPanel.getHostName());

            HostObj.addAllIpAddresses(myHostPanel.getIPAddrList());

            // From here on, OwningDomainName is the panel's domain. The PDOM request below and the
            // dname of ADD, LNK and MOD in SaveAndExit all use it.
            OwningDomainName	=	myHostPanel.getFullyQualifiedDomainName();

            HostObj.setCpuOpSys(myHostPanel.getPlatformList());

            HostObj.setMailExchange(myHostPanel.getMailList());

            HostObj.setTextEntry(myHostPanel.getHostTextList());

            HostObj.setATTL(myHostPanel.getTTLForHostName());

            HostObj.setPTRTTL(myHostPanel.getTTLForIPAddr());

            HostObj.setMXTTL(myHostPanel.getTTLForMail());

            HostObj.setHINFOTTL(myHostPanel.getTTLForPlatform());

            HostObj.setTXTTTL(myHostPanel.getTTLForText());

            HostObj.setComments(makeCommentsValid(myHostPanel.getComments()));

            HostObj.setOtherRecs(myHostPanel.getOtherRecords());

            // get the primary domain object...
            StringBuffer cmd =
                new StringBuffer("PDOM=GET,name=").append(OwningDomainName).
                append(",").append("EPDOM").append(",");

            MyParent.dataOut.sendToServer(cmd.toString());
            DDNSNetworkStringParser couldBeError =
                MyParent.dataOut.receiveFromServer();

            // The primary domain is fetched again for the domain now selected in the panel,
            // replacing any pDom from CreateNewHost. Here it is only consulted for its reverse
            // mapping state.
            pDom	=	new PrimaryDomain(couldBeError.getParsed());
            // end pdom mess so we can create a Question to see if ok to add pointer records.

            if (pDom.getReverseMappingState() && (!HostObj.isDynamic())) {
                // Reverse records are written only when the primary domain has reverse mapping on
                // and the host is not dynamic. Hosts from convertToHost are set dynamic, so they
                // skip this step. The address list is read from the panel, and a null list writes
                // nothing.
                String      theAddrList[]	=	myHostPanel.getIPAddrList();
                if (theAddrList != null) {
                    Vector	reverseDomainsToCreate	=	new Vector();

                    for (int xxx = 0;xxx < theAddrList.length;++xxx) {
                        Question	ques =	new Question(Question.q_ReverseDomainExists, theAddrList[xxx]);

                        int	classType	=	ques.getIntFromString(MyParent.dataOut);

                        // The server classifies each address. A 1 skips the address. A 2 queues
                        // its reverse domain for the create dialog and sends MAP with state 2. Any
                        // other value sends MAP with state 0 and takes the reverse domain from the
                        // reply.
                        if (classType == 1)
                            continue;
                        else if (classType == 2) {
                            reverseDomainsToCreate.addElement(ReverseHost.reverseDomainFromAddrClassC(theAddrList[xxx]));

                            cmd = new StringBuffer(String.valueOf(ReverseHost.REVH_tag)).append("=MAP,").append("addr=").
                                    append(theAddrList[xxx]).append(",").append("name=").
                                    append(myHostPanel.getHostName()).append(",").
                                    append("state=").append(2).append(",").
                                    append("dname=").append(OwningDomainName).
                                    append(",").append("ptrttl=").
                                    append(myHostPanel.getTTLForIPAddr()).append(",").append(ReverseHost.EREVH_tag).
                                    append(",");

                            MyParent.dataOut.sendToServer(cmd.toString());
                            MyParent.dataOut.receiveFromServer();
                            // remember to put my changed object into the list for updates...
                            MyParent.changed(this, myHostPanel.getHostName(), ReverseHost.reverseDomainFromAddrClassC(theAddrList[xxx]));
                        } else {
                            // other address classes
                            String	whereToPutIt	=	"";
                            String	reverseDomain;

                            cmd = new StringBuffer(String.valueOf(ReverseHost.REVH_tag)).append("=MAP,").append("addr=").
                                    append(theAddrList[xxx]).append(",").append("name=").
                                    append(myHostPanel.getHostName()).append(",").
                                    append("state=").append(0).append(",").
                                    append("dname=").append(OwningDomainName).
                                    append(",").append("ptrttl=").
                                    append(myHostPanel.getTTLForIPAddr()).append(",").append(ReverseHost.EREVH_tag).
                                    append(",");

                            MyParent.dataOut.sendToServer(cmd.toString());
                            DDNSNetworkStringParser couldBeError2	=	MyParent.dataOut.receiveFromServer();

                            // For the refresh, the reply's dname is preferred. When the reply has
                            // none, the domain falls back to reverseDomainFromAddrClassC of the
                            // address.
                            ParsedObject	littleTemp	=	couldBeError2.getParsed().getElement("dname");

                            if (littleTemp != null)
                                reverseDomain	=	new String((String)(littleTemp.getValue()));
                            else
                                reverseDomain	=	ReverseHost.reverseDomainFromAddrClassC(theAddrList[xxx]);
                            // remember to put my changed object into the list for updates...
                            if (whereToPutIt != null)
                                MyParent.changed(this, myHostPanel.getHostName(), reverseDomain);
                        }
                    }
                    // The create dialog only opens when at least one address produced a queued
                    // reverse domain.
                    if (reverseDomainsToCreate.isEmpty() != true) {
                        String	domainsToCreate[]	=	new String[reverseDomainsToCreate.size()];

                        reverseDomainsToCreate.copyInto(domainsToCreate);

                        CreateDomainDialog	theListCreateDom =	new CreateDomainDialog(MyParent, resources.getString("APP_TITLE"), domainsToCreate);

                        theListCreateDom.getMinSize();
                        theListCreateDom.setVisible(true);
                    }
                }
            }
        } else {
            // Nothing is being edited, so false is returned and SaveAndExit does nothing.
            return false;
        }
        return true;
    }

    /**
    * If the SaveAndExit() is pressed, this method gets executed.  It performs different
    * actions according to the type of host.  If a reserved name is being converted, the
    * reserved name is deleted on the DDNS server and the new object is added and linked;
    * the reserved name is restored if the add fails.  If the host is new an ADD and a LNK
    * are sent to DDNS.  If it is an old host to be modified then a MOD is sent to DDNS.
    * After all these actions are processed this frame is disposed.
    */
    public void SaveAndExit(Object whence) {
        String		netReturnCode	=	null;
        BusyWaitFrame	bwf =	null;

// if we have a secondary domain, no changes are allowed.  Simply dispose the current frame.
        if (haveSecDomain) {
            // No SaveAllData call and no server request. The frame field is set to null after
            // dispose so that isShowing and requestFocus no longer see it.
            if (AliasHost != null) {
                ((Frame)myAliasPanel).dispose();
                myAliasPanel	=	null;
            } else if (HostObj != null) {
                ((Frame)myHostPanel).dispose();
                myHostPanel	=	null;
            } else if (revHost != null) {
                ((Frame)myReversePanel).dispose();
                myReversePanel	=	null;
            }
            MyParent.requestFocus();
            return;
        }

// there is a different command depending on alias host/host/reverse host, creation of a new object, conversion of a reserved name, modification of an existing object.

        if (SaveAllData()) {
            // SaveAllData returns true only when one object is non-null, so the final else branch
            // can use revHost without a null test.
            if (AliasHost != null) {
                // New object: ADD, then LNK, each under dname=OwningDomainName.
                if (NewObject) {
                    MyParent.dataOut.sendToServer(AliasHost.toString("ADD", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    MyParent.dataOut.receiveFromServer();

                    MyParent.dataOut.sendToServer(AliasHost.toString("LNK", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    MyParent.dataOut.receiveFromServer();
                } else if (convertingObject) {
                    // The busy frame (300 by 75) stays up for the whole DEL/ADD/LNK-or-restore
                    // sequence.
                    bwf =	new BusyWaitFrame(resources, resources.getString("CVT_WAIT_MESSAGE"));

                    bwf.setSize(300,75);
                    bwf.setVisible(true);

// first have to do a delete on the reserved name.
                    StringBuffer cmd =
                        new StringBuffer("RN=DEL,name=").append(AliasHost.getHostName()).
                        append(",").
                        append("dname=").append(OwningDomainName).append(",").
                        append("ERN").append(",");

                    // The reserved name is deleted before the ADD, and the DEL reply is consumed
                    // without being looked at. If the ADD's return code is rejected,
                    // putReservedNameBack re-creates the name from saveReservedName. Otherwise the
                    // new alias is linked.
                    MyParent.dataOut.sendToServer(cmd.toString());
                    MyParent.dataOut.receiveFromServer();
// now do the add
                    MyParent.dataOut.sendToServer(AliasHost.toString("ADD", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    DDNSNetworkStringParser couldBeError	=	MyParent.dataOut.receiveFromServer();

                    if (AliasHost.getReturnCode(couldBeError.getReturnCode())) {   // cvt succeeded
// do the link.
                        MyParent.dataOut.sendToServer(AliasHost.toString("LNK", new StringBuffer("dname=").append(OwningDomainName).toString()));

                        MyParent.dataOut.receiveFromServer();
                    } else { // cvt failed
                        tellUserConvertFailed();
                        putReservedNameBack();
                    }                   // restore the reserved name!
                    bwf.dispose();
                    bwf	=	null;
                } else {
                    // For modifications, the busy frame is only shown for dynamic objects. bwf
                    // stays null otherwise, hence the null test before dispose.
                    if (AliasHost.isDynamic()) {
                        bwf =	new BusyWaitFrame(resources, resources.getString("MOD_WAIT_MESSAGE"));

                        bwf.setSize(300,75);
                        bwf.setVisible(true);
                    }
                    MyParent.dataOut.sendToServer(AliasHost.toString("MOD", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    DDNSNetworkStringParser couldBeError	=	MyParent.dataOut.receiveFromServer();

                    if (!(AliasHost.getReturnCode(couldBeError.getReturnCode()))) {
                        tellUserModifyFailed();
                    }

                    if (bwf != null) {
                        bwf.dispose();
                        bwf	=	null;
                    }
                }
                // The parent is told of the change on every path, including a failed convert or
                // modify.
                MyParent.changed(this, AliasHost.getHostName(), OwningDomainName);

                ((Frame)myAliasPanel).dispose();
                myAliasPanel	=	null;

                MyParent.requestFocus();
            } else if (HostObj != null) {
                if (NewObject) {
                    MyParent.dataOut.sendToServer(HostObj.toString("ADD", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    MyParent.dataOut.receiveFromServer();

                    MyParent.dataOut.sendToServer(HostObj.toString("LNK", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    MyParent.dataOut.receiveFromServer();
                } else if (convertingObject) {
                    bwf =	new BusyWaitFrame(resources, resources.getString("CVT_WAIT_MESSAGE"));

                    bwf.setSize(300,75);
                    bwf.setVisible(true);

// first have to do a delete on the reserved name.
                    StringBuffer cmd =
                        new StringBuffer("RN=DEL,name=").append(HostObj.getHostName()).
                        append(",").
                        append("dname=").append(OwningDomainName).append(",").
                        append("ERN").append(",");

                    // Same convert sequence as for aliases: DEL the reserved name, ADD the host,
                    // then LNK on success or restore the reserved name on failure.
                    MyParent.dataOut.sendToServer(cmd.toString());
                    MyParent.dataOut.receiveFromServer();
// now do the add
                    MyParent.dataOut.sendToServer(HostObj.toString("ADD", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    DDNSNetworkStringParser couldBeError	=	MyParent.dataOut.receiveFromServer();

                    if (HostObj.getReturnCode(couldBeError.getReturnCode())) {   // cvt succeeded
// do the link.
                        MyParent.dataOut.sendToServer(HostObj.toString("LNK", new StringBuffer("dname=").append(OwningDomainName).toString()));

                        MyParent.dataOut.receiveFromServer();
                    } else { // cvt failed
                        tellUserConvertFailed();
                        putReservedNameBack();
                    }                   // restore the reserved name!
                    bwf.dispose();
                    bwf	=	null;
                } else {
                    if (HostObj.isDynamic()) {
                        bwf =	new BusyWaitFrame(resources, resources.getString("MOD_WAIT_MESSAGE"));

                        bwf.setSize(300,75);
                        bwf.setVisible(true);
                    }
                    MyParent.dataOut.sendToServer(HostObj.toString("MOD", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    DDNSNetworkStringParser couldBeError	=	MyParent.dataOut.receiveFromServer();

                    if (!(HostObj.getReturnCode(couldBeError.getReturnCode()))) {
                        tellUserModifyFailed();
                    }

                    if (bwf != null) {
                        bwf.dispose();
                        bwf	=	null;
                    }
                }
                MyParent.changed(this, HostObj.getHostName(), OwningDomainName);

                ((Frame)myHostPanel).dispose();
                myHostPanel	=	null;
                MyParent.requestFocus();
            } else {
// reverse host update...
                if (NewObject) {
                    // New reverse host: ADD, then LNK, as for hosts and aliases.
                    MyParent.dataOut.sendToServer(revHost.toString("ADD", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    MyParent.dataOut.receiveFromServer();

                    MyParent.dataOut.sendToServer(revHost.toString("LNK", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    MyParent.dataOut.receiveFromServer();
                } else if (convertingObject) {
                    bwf =	new BusyWaitFrame(resources, resources.getString("CVT_WAIT_MESSAGE"));

                    bwf.setSize(300,75);
                    bwf.setVisible(true);

// first have to do a delete on the reserved name.
                    StringBuffer cmd =
                        new StringBuffer("RN=DEL,name=").
                        append(ReverseHost.getAddressFromHostName(revHost.getHostName(), OwningDomainName)).
                        append(",").
                        append("dname=").append(OwningDomainName).append(",").
                        append("ERN").append(",");

                    // The reserved name is sent as the address built from revHost's host name (in
                    // zone order) and the owning reverse domain, the address the frame shows.
                    // Format: "RN=DEL,name=<addr>,dname=<domain>,ERN,".
                    MyParent.dataOut.sendToServer(cmd.toString());
                    MyParent.dataOut.receiveFromServer();
// now do the add
                    MyParent.dataOut.sendToServer(revHost.toString("ADD", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    DDNSNetworkStringParser couldBeError	=	MyParent.dataOut.receiveFromServer();

                    if (revHost.getReturnCode(couldBeError.getReturnCode())) {   // cvt succeeded
// do the link.
                        MyParent.dataOut.sendToServer(revHost.toString("LNK", new StringBuffer("dname=").append(OwningDomainName).toString()));

                        MyParent.dataOut.receiveFromServer();
                    } else { // cvt failed
                        tellUserConvertFailed();
                        putReservedNameBack();
                    }                   // restore the reserved name!
                    bwf.dispose();
                    bwf	=	null;
                } else {
                    if (revHost.isDynamic()) {
                        bwf =	new BusyWaitFrame(resources, resources.getString("MOD_WAIT_MESSAGE"));

                        bwf.setSize(300,75);
                        bwf.setVisible(true);
                    }
                    MyParent.dataOut.sendToServer(revHost.toString("MOD", new StringBuffer("dname=").append(OwningDomainName).toString()));

                    DDNSNetworkStringParser couldBeError	=	MyParent.dataOut.receiveFromServer();

                    if (!(revHost.getReturnCode(couldBeError.getReturnCode()))) {
                        tellUserModifyFailed();
                    }

                    if (bwf != null) {
                        bwf.dispose();
                        bwf	=	null;
                    }
                }

                MyParent.changed(this, revHost.getHostName(), OwningDomainName);

                ((Frame)myReversePanel).dispose();
                myReversePanel	=	null;
                MyParent.requestFocus();
            }
        }
    }

    /**
    * If the CancelAndExit() is pressed, this method gets executed.
    * After all these actions are processed the host object frame is
    * disposed.
    */
    public void CancelAndExit(Object whence) {
        if (AliasHost != null) {  // we cancelled an ahost.
            myAliasPanel.setEnabled(false);
            myAliasPanel.setEnabledButtons(false);

            ((Frame)myAliasPanel).dispose();
            myAliasPanel	=	null;
        } else if (HostObj != null) {  // we cancelled a host.
            myHostPanel.setEnabled(false);
            myHostPanel.setEnabledButtons(false);

            ((Frame)myHostPanel).dispose();
            myHostPanel	=	null;
        } else if (revHost != null) { // we cancelled a reverse host.
            myReversePanel.setEnabled(false);
            myReversePanel.setEnabledButtons(false);

            ((Frame)myReversePanel).dispose();
            myReversePanel	=	null;
        }
        // Unlike SaveAndExit, cancel notifies the parent without a name or domain.
        MyParent.changed(this);
        MyParent.requestFocus();
    }

    /**
    * Put a ';' preface on every comment line.
    * @param inArg (String[])    - The array of comments
    * @returns (String[])        - The array of valid comments.
    */
    private String[] makeCommentsValid(String inArg[]) {
        String[]	retnString	=	null;

        // Null or empty input returns null, not an empty array. Elements must be non-null because
        // startsWith is called on each. Example: {"a", ";b"} becomes {";a", ";b"}.
        if ((inArg != null) && (inArg.length > 0)) {
            retnString	=	new String[inArg.length];

            for (int xxx = 0;xxx < inArg.length;++xxx) {
                if (!(inArg[xxx].startsWith(";")))
                    retnString[xxx]	=	new String(new StringBuffer().append(";").append(inArg[xxx]).toString());
                else
                    retnString[xxx]	=	inArg[xxx];
            }
        }
        return retnString;
    }
    /**
    * Remove the ';' prefix from each comment line.
    * @param inArg (String[])    - The array of comments
    * @returns (String[])        - The array of displayable comments.
    */
    private String[] makeCommentsDisplayable(String inArg[]) {
        String[]	retnString	=	null;

        // Only one leading ';' is stripped. The same null and empty rules apply as in
        // makeCommentsValid. Example: ";;x" is shown as ";x", and makeCommentsValid leaves ";x"
        // unchanged on save.
        if ((inArg != null) && (inArg.length > 0)) {
            retnString	=	new String[inArg.length];

            for (int xxx = 0;xxx < inArg.length;++xxx) {
                if (!(inArg[xxx].startsWith(";")))
                    retnString[xxx]	=	inArg[xxx];
                else
                    retnString[xxx]	=	inArg[xxx].substring(1);
            }
        }
        return retnString;
    }

    /** Private method to inform the user that a modify error occured */
    private void tellUserModifyFailed() {
        // The message arguments are the display name of the object and the name server's name.
        String	serverName =	MyParent.getNameServerName();
        Object args[] = new Object[2];

        if (AliasHost != null) {
            args[0] = myAliasPanel.getAliasName();
            args[1]	=	serverName;
            new msgBox(resources, resources.getString("ALIAS_HOST_FRAME_NAME"),
                            MessageFormat.format(resources.getString("MOD_FAILED_MSG"),args), 1, true, myAliasPanel);
        } else if (HostObj != null) {
            args[0] = myHostPanel.getHostName();
            args[1]	=	serverName;
            new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                            MessageFormat.format(resources.getString("MOD_FAILED_MSG"),args), 1, true, myHostPanel);
        } else if (revHost != null) {
            args[0] = myReversePanel.getIPaddress();
            args[1]	=	serverName;
            new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"),
                            MessageFormat.format(resources.getString("MOD_FAILED_MSG"),args), 1, true, myReversePanel);
        }
    }

    /** Private method to inform the user that a convert error occured */
    private void tellUserConvertFailed() {
        // Convert failure messages take one argument: the alias name, host name or IP address
        // shown in the frame.
        Object args[] = new Object[1];

// error when converting object
        if (AliasHost != null) {
            args[0]	=	myAliasPanel.getAliasName();
            new msgBox(resources, resources.getString("ALIAS_HOST_FRAME_NAME"),
                            MessageFormat.format(resources.getString("CVT_ALIAS_FAILED_MSG"),args), 1, true, myAliasPanel);
        } else if (HostObj != null) {
            args[0]	=	myHostPanel.getHostName();
            new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                            MessageFormat.format(resources.getString("CVT_HOST_FAILED_MSG"),args), 1, true, myHostPanel);
        } else if (revHost != null) {
            args[0]	=	myReversePanel.getIPaddress();
            new msgBox(resources, resources.getString("REVERSE_HOST_FRAME_NAME"),
                            MessageFormat.format(resources.getString("CVT_REV_HOST_FAILED_MSG"),args), 1, true, myReversePanel);
        }
    }

    /** Restore the original values of the reserved name. */
    private void putReservedNameBack() {
        // Re-adds and re-links the copy kept at conversion time. It uses OwningDomainName as it
        // stands at save time; for hosts and aliases, SaveAllData has already replaced that value
        // with the domain chosen in the panel.
        StringBuffer cmd =	new StringBuffer("dname=").append(OwningDomainName);

        MyParent.dataOut.sendToServer(saveReservedName.toString("ADD", cmd.toString()));
        MyParent.dataOut.receiveFromServer();

        MyParent.dataOut.sendToServer(saveReservedName.toString("LNK", cmd.toString()));
        MyParent.dataOut.receiveFromServer();
    }
}
