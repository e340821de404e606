/*
 * Holds the settings of one LAN or loopback interface and moves them between three forms:
 * OOCKeyword trees read and written by the load and save methods, a flat tagged string built by
 * toString and read back by fromString, and plain getters and setters. Loading reads raw keyword
 * text into String fields, then turns exact "Y" text into booleans and decimal text into ints;
 * saving goes the other way and creates any keyword it needs that is missing. When DHCP is on,
 * most per-interface options are read from and written to the DHCP keyword instead of the LAN
 * keyword, and saving removes the copy from the keyword not in use. The loopback methods handle
 * only the enabled flag, address and netmask. The boolean and int fields are the state these paths
 * share, so the DHCP flag must hold its final value before a save, because it decides which
 * keyword receives the options.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConfiguration;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCConstants;
import COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCKeyword;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;

/**
 * The helpers hasValue, isUpdated and setUpdated used below come from NotebookData. An object
 * starts either from loadInit defaults (the no-argument and String constructors) or from a
 * ParsedVector; the load methods then overwrite fields from keywords, and the save methods push
 * the fields back out.
 */
public class LanInterface extends NotebookData implements CloneableItem, OOCConstants
{
    private static final String cStmt1 = new String("(c) Copyright Example Corp 1997. All rights reserved.\n");

    //--------------------------------------------------------------
    // Begin variable declarations.                                 
    //--------------------------------------------------------------
    private static final String myDHCPState_tag = new String("DHCP_yn");
    private static final String myDDNSState_tag = new String("DDNS_yn");
    private static final String myUpdatedState_tag = new String("updated_yn");
    private static final String myEnabledState_tag = new String("enab_yn");
    private static final String myAllrsState_tag = new String("allrs_yn");
    private static final String myArpState_tag = new String("arp_yn");
    private static final String myCanonicalState_tag = new String("canon_yn");
    private static final String myEthernetProtocolState_tag = new String("ether_yn");
    private static final String myICMPState_tag = new String("ICMP_yn");
    private static final String myManualState_tag = new String("manual_yn");
    private static final String mySupportState_tag = new String("support_yn");
    private static final String myFormatState_tag = new String("format_yn");
    private static final String myMobileState_tag = new String("mobile_yn");
    private static final String myEncapsulationState_tag = new String("encaps_yn");
    private static final String myInterface_tag = new String("interface");
    private static final String myIPaddress_tag = new String("ipaddr");
    private static final String mySubnetMask_tag = new String("subnet");
    private static final String myMetric_tag = new String("metric");
    private static final String myMTU_tag = new String("MTU");
    private static final String myBroadcastAddr_tag = new String("broadAddr");
    private static final String myDestinationAddr_tag = new String("destAddr");
    /**
     * Markers that toString puts first and last in the flat string. They are public, unlike the
     * field tags, so code outside this class can refer to them.
     */
    public static final String BLA_tag = new String("Bla");
    public static final String ELA_tag = new String("Ela");
    
    /**
     * Handles to keywords fetched or created while loading or saving. Each is overwritten when its
     * keyword is next looked up; the handles whose names start with kwDHCP point into the DHCP
     * keyword, and most of the others point into the LAN, loopback or configuration keyword.
     */
    private OOCKeyword kwLanInterface, kwLoopbackInterface, kwInterfaceNum, kwEnableInterface, kwEnableDHCPInterface,
               kwAutoDHCP, kwDHCPMobile, kwDHCPCDMobile, kwUseDDNS,  kwUpdateDNS, kwIPaddress, kwSubnetMask, kwBroadcastAddr,
               kwDestinationAddr, kwMetricCount, kwMTUSize, kwEnableAllRoutesBroadcast, kwDHCPEnableAllRoutesBroadcast, 
               kwDisableArpMapping, kwDHCPDisableArpMapping, kwAddRoutesICMPRedirects, kwDHCPAddRoutesICMPRedirects,
               kwDisableSnapFormatHeaders, kwDHCPDisableSnapFormatHeaders, kwDisableRoutingFieldSupport, 
               kwDHCPDisableRoutingFieldSupport, kwEnableTrailerEncapsulation, kwDHCPEnableTrailerEncapsulation, 
               kwEnable802Protocol, kwDHCPEnable802Protocol, kwCanonicalFormat, kwDHCPCanonicalFormat, 
               kwLoopbackEnableInterface, kwLoopbackIPAddr, kwDHCPInterface, kwUseDNSEnabled;
    /**
     * Raw keyword text as read from or written to the configuration, such as "Y", "N" or a decimal
     * number; the parsed values live in the boolean and int fields below. myEnableInterface and
     * myAutoDHCP start as "N" until a load replaces them, and loadInit does not reset any of these
     * text fields.
     */
    private String myInterface, myIPaddress, mySubnetMask, myInterfaceNum, myEnableInterface = "N", myAutoDHCP = "N", 
                   myBroadcastAddr, myDestinationAddr, myMetricCount, myMTUSize, myEnableAllRoutesBroadcast, 
                   myDisableArpMapping, myAddRoutesICMPRedirects, myDisableSnapFormatHeaders,
                   myDisableRoutingFieldSupport, myEnableTrailerEncapsulation, myEnable802Protocol, myCanonicalFormat;
    /**
     * These initializers give DHCP off and mobile on before any constructor body runs. loadInit
     * sets the same values again, but the ParsedVector constructor skips loadInit and relies on
     * these initializers for any tag the vector lacks.
     */
    private boolean myDHCPState = false, myMobileState = true;
    /**
     * The Arp, Support and Format states are true when their feature is disabled, matching
     * keywords named disable_...; the other states here are true when their feature is enabled or
     * in use. Manual starts true, which agrees with DHCP starting false.
     */
    private boolean myDDNSState = false, myEnabledState = false, myAllrsState = false, myArpState = false, myCanonicalState = false, 
                    myEthernetProtocolState = false, myICMPState = false, myManualState = true, mySupportState = false, 
                    myFormatState = false, myEncapsulationState = false;
    /**
     * No initializer, so both are 0 in an object built from a ParsedVector that lacks the metric
     * or MTU tag; loadInit sets them to 1 and 1500.
     */
    private int myMetric, myMTU;
    private NativeData myNativeData;
    /**
     * Read from Utility.isTraceOn in the constructors; when true, the methods print their steps
     * and values to standard output. It gates only that output and changes no results.
     */
    private boolean myTrace = false;
    //--------------------------------------------------------------
    // Beginning of constuctor(s).
    //--------------------------------------------------------------
    // LanInterface () constructor
	LanInterface()
	{
		// Package-private, so only this package can create an interface with no name. loadInit
		// supplies defaults: DHCP off, manual and mobile on, empty strings, metric 1 and MTU 1500.
		super();
		myTrace = Utility.isTraceOn();
		if (myTrace)
		{
			System.out.println("in LanInterface() constructor");
		}
		this.loadInit();
	} // end of LanInterface() constructor
    //--------------------------------------------------------------
    // LanInterface () constructor
	public LanInterface(String intface)
	{
		super();
		myTrace = Utility.isTraceOn();
		if (myTrace)
		{
			System.out.println("in LanInterface() constructor2");
		}
		// loadInit must run before the name is stored, because it resets myInterface to an empty
		// string; swapping these two steps would lose the name.
		this.loadInit();
		myInterface = intface;
	} // end of LanInterface() constructor
    //-------------------------------------------------------------------------
    // LanInterface(ParsedVector v): this constructor creates a LanInterface
    // from a ParsedVector
    //-------------------------------------------------------------------------
    public LanInterface(ParsedVector v)
	{
		super();
		myTrace = Utility.isTraceOn();
		if (myTrace)
		{
			System.out.println("@@@@@@@@@ CONSRUCTING LanInterface from a ParsedVector");
		}
		// loadInit is not called here, so any field whose tag is absent from the vector keeps its
		// Java or initializer default: the strings stay null, metric and MTU stay 0, and manual
		// and mobile stay true.
		fromString(v);
	} // end of LanInterface(ParsedVector v)
    //--------------------------------------       End of constuctor(s).
    //--------------------------------------------------------------
    // Beginning of public methods.                                 
    //--------------------------------------------------------------
    // clone() method
	public Object clone()
	{
		// Builds the copy through the String constructor, which runs loadInit, then copies state
		// across through the setters. New strings are built for the name, IP address and mask; the
		// broadcast and destination strings are passed as they are. The updated flag, interface
		// number and raw keyword text are not copied, so the clone keeps loadInit values for the
		// fields that method sets and whatever NotebookData starts with for the updated flag.
		LanInterface li = new LanInterface((new StringBuffer(myInterface)).toString());
		li.setAllrsEnabled(myAllrsState);
		li.setArpDisabled(myArpState);
		li.setCanonical(myCanonicalState);
		li.setEnabled(myEnabledState);
		li.setEthernetProtocolEnabled(myEthernetProtocolState);
		li.setICMP(myICMPState);
		li.setManual(myManualState);
		li.setIPaddress((new StringBuffer(myIPaddress)).toString());
		li.setMetric(myMetric);
		li.setMTU(myMTU);
		li.setRoutingFieldSupportDisabled(mySupportState);
		li.setSendingSnapFormatDisabled(myFormatState);
		li.setMobile(myMobileState);
		li.setSubnetMask((new StringBuffer(mySubnetMask)).toString());
		li.setUsingDDNS(myDDNSState);
		li.setUsingDHCP(myDHCPState);
		li.setTrailerEncapsulationEnabled(myEncapsulationState);
		li.setBroadcastAddr(myBroadcastAddr);
		li.setDestinationAddr(myDestinationAddr);
		return li;
	} // end of clone() method
    //--------------------------------------------------------------
	public String getBroadcastAddr()
	{
		// Comes from the DHCP keyword when DHCP was on at load time and from the LAN keyword
		// otherwise; it is an empty string after loadInit.
		return myBroadcastAddr;
	}
    //--------------------------------------------------------------
	public String getDestinationAddr()
	{
		return myDestinationAddr;
	}
    //--------------------------------------------------------------
	public String getIPaddress()
	{
		// After loadInterfaceFromOOCS this is either an address that passed TcpipValidation or an
		// empty string; the setter and fromString store any text without that check.
		return myIPaddress;
	}
    //--------------------------------------------------------------
	public String getInterfaceName()
	{
		return myInterface;
	}
    //--------------------------------------------------------------
	public int getMetric()
	{
		// 1 after loadInit. saveInterfaceToOOCS writes it only when it is at least 1 and otherwise
		// deletes metric_count.
		return myMetric;
	}
    //--------------------------------------------------------------
	public int getMTU()
	{
		// 1500 after loadInit. Like the metric, it is saved only when at least 1.
		return myMTU;
	}
    //--------------------------------------------------------------
	public String getSubnetMask()
	{
		// Read from the netmask keyword as stored, without the validation the IP address gets at
		// load.
		return mySubnetMask;
	}
    //--------------------------------------------------------------
	public boolean isEnabled()
	{
		// True when enable_interface was exactly "Y" at load; the save methods write it back as
		// "Y" or "N".
		return myEnabledState;
	}
    //--------------------------------------------------------------
	public boolean isAllrsEnabled()
	{
		return myAllrsState;
	}
    //--------------------------------------------------------------
	public boolean isArpDisabled()
	{
		// True means ARP mapping is disabled: it mirrors disable_arp_mapping being "Y".
		return myArpState;
	}
    //--------------------------------------------------------------
	public boolean isCanonical()
	{
		return myCanonicalState;
	}
	//--------------------------------------------------------------
	public boolean isEthernetProtocolEnabled()
	{
		return myEthernetProtocolState;
	}
    //--------------------------------------------------------------
	public boolean isICMP()
	{
		return myICMPState;
	}
    //--------------------------------------------------------------
	public boolean isManual()
	{
		// After loadInterfaceFromOOCS this is the opposite of isUsingDHCP, but the two setters
		// change them separately, and the save methods read only the DHCP flag.
		return myManualState;
	}
    //--------------------------------------------------------------
	public boolean isMobile()
	{
		// Loaded from the caller's argument rather than from a keyword, and saved as dhcp_mobile
		// on the DHCP keyword whether DHCP is on or off.
		return myMobileState;
	}
    //--------------------------------------------------------------
	public boolean isRoutingFieldSupportDisabled()
	{
		// True means routing field support is disabled, mirroring disable_routing_field_support
		// being "Y".
		return mySupportState;
	}
    //--------------------------------------------------------------
	public boolean isSendingSnapFormatDisabled()
	{
		// True means SNAP format headers are disabled, mirroring disable_snap_format_headers being
		// "Y".
		return myFormatState;
	}
    //--------------------------------------------------------------
	public boolean isTrailerEncapsulationEnabled()
	{
		return myEncapsulationState;
	}
    //--------------------------------------------------------------
	public boolean isUsingDDNS()
	{
		// At load this is true only when the caller asked for DDNS and DHCP was on; the save
		// writes it both to the configuration-wide update_dns keyword and to the interface's own
		// update_dns.
		return myDDNSState;
	}
    //--------------------------------------------------------------
	public boolean isUsingDHCP()
	{
		// In the load and save methods this flag picks whether most options are read from and
		// written to the DHCP keyword or the LAN keyword.
		return myDHCPState;
	}
	//--------------------------------------------------------------
    private void loadInit()
	{
		// Resets the settings that toString writes to their defaults. The raw keyword text, the
		// interface number and the keyword handles are left as they are, and the updated flag held
		// by NotebookData is not touched.
		myDHCPState = false;
		myDDNSState = false;
		myEnabledState = false;
		myAllrsState = false;
		myArpState = false;
		myCanonicalState = false;
		myEthernetProtocolState = false;
		myICMPState = false;
		myManualState = true;
		mySupportState = false;
		myFormatState = false;
		myMobileState = true;
		myEncapsulationState = false;
		// Empty rather than null, so a freshly built interface writes tag= with nothing after it
		// for these fields in toString.
		myInterface = new String("");
		myIPaddress = new String("");
		mySubnetMask = new String("");
		myBroadcastAddr = new String("");
		myDestinationAddr = new String("");
		// Metric 1 and MTU 1500 both pass the at-least-1 checks in saveInterfaceToOOCS, so a fresh
		// interface that is saved writes metric_count "1" and mtu_size "1500".
		myMetric = 1;
		myMTU = 1500;

	}
    //--------------------------------------       End of public methods.
	//--------------------------------------------------------------
    // Beginning of set() methods.
    //--------------------------------------------------------------
    public void setAllrsEnabled( boolean state )
	{
		// True makes the next save write enable_all_routes_broadcast as "Y"; false makes it delete
		// that keyword.
		myAllrsState = state;
	}
    //--------------------------------------------------------------
    public void setArpDisabled( boolean state )
	{
		// Pass true to disable ARP mapping; the field holds the reverse of whether the feature is
		// on.
		myArpState = state;
	}
    //--------------------------------------------------------------
    public void setBroadcastAddr( String broadcastAddr )
	{
		// Stored without validation. A value that hasValue rejects makes saveInterfaceToOOCS
		// delete broadcast_address from the keyword for the current mode instead of writing it.
		myBroadcastAddr = broadcastAddr;
	}
    //--------------------------------------------------------------
    public void setDestinationAddr( String destinationAddr )
	{
		// Only a manual (non-DHCP) interface keeps this on save; with DHCP on, destination is
		// removed from the LAN keyword.
		myDestinationAddr = destinationAddr;
	}
    //--------------------------------------------------------------
    public void setCanonical( boolean state )
	{
		myCanonicalState = state;
	}
    //--------------------------------------------------------------
    public void setEnabled( boolean state )
	{
		myEnabledState = state;
	}
    //--------------------------------------------------------------
    public void setEthernetProtocolEnabled( boolean state )
	{
		myEthernetProtocolState = state;
	}
    //--------------------------------------------------------------
    public void setICMP( boolean state )
	{
		myICMPState = state;
	}
    //--------------------------------------------------------------
    public void setIPaddress( String addr )
	{
		// Stored as given; only loadInterfaceFromOOCS checks the address with TcpipValidation.
		myIPaddress = addr;
	}
    //--------------------------------------------------------------
    public void setManual( boolean state )
	{
		// Separate from setUsingDHCP; nothing in this class keeps the manual and DHCP flags
		// opposite after a setter call.
		myManualState = state;
	}
    //--------------------------------------------------------------
    public void setMetric( int metric )
	{
		// Values below 1 are not rejected here, but saveInterfaceToOOCS then deletes metric_count
		// instead of writing it.
		myMetric = metric;
	}
    //--------------------------------------------------------------
    public void setMobile( boolean state )
	{
		myMobileState = state;
	}
    //--------------------------------------------------------------
    public void setMTU(int mtu )    	
	{
		// As with the metric, a value below 1 is accepted here and makes the next save delete
		// mtu_size.
		myMTU = mtu;
	}                 
    //--------------------------------------------------------------
    public void setRoutingFieldSupportDisabled( boolean state )
	{
		mySupportState = state;
	}
    //--------------------------------------------------------------
    public void setSendingSnapFormatDisabled( boolean state )
	{
		myFormatState = state;
	}
    //--------------------------------------------------------------
    public void setSubnetMask( String mask )
	{
		mySubnetMask = mask;
	}
    //--------------------------------------------------------------
    public void setUsingDDNS( boolean state )
	{
		// True makes the next save set enabled to "Y" under the configuration-wide update_dns
		// keyword and the LAN keyword's update_dns to "Y"; false writes "N" to both.
		myDDNSState = state;
	}
    //--------------------------------------------------------------
    public void setUsingDHCP( boolean state )
	{
		// Changing this before a save moves the DHCP-dependent options: they are written into the
		// DHCP keyword and removed from the LAN keyword, or the reverse.
		myDHCPState = state;
	}
    //--------------------------------------------------------------
    public void setTrailerEncapsulationEnabled( boolean state )
	{
		// True makes the next save write enable_trailer_encapsulation as "Y"; false makes it
		// delete that keyword from the current mode's keyword.
		myEncapsulationState = state;
	}
    //--------------------------------------       End of set methods.
    //----------------------------------------------------------------
    // Beginning of load/save methods                                 
    //----------------------------------------------------------------
	public void loadLoopbackInterfaceFromOOCS(OOCKeyword kwLoopbackInterface) 
	{
		// Reads only the enabled flag, IP address and netmask of the loopback keyword; every other
		// field keeps its current value.
		if (myTrace)
		{
		    System.out.println("(LanInterface.loadLoopbackInterfaceFromOOCS) .....just entered");
		}
		myEnableInterface = kwLoopbackInterface.getValueOf("enable_interface");
		// A missing enable_interface value is created as an empty child keyword and the interface
		// is treated as enabled, so a loopback entry with no flag loads as enabled.
		if (!hasValue(myEnableInterface))
		{
			// The new keyword is created with an empty value; only the field is set to "Y", and
			// the keyword itself stays empty until saveLoopbackInterfaceToOOCS writes "Y" or "N"
			// into it.
			kwEnableInterface = kwLoopbackInterface.createKeyword(1, "enable_interface", "", null);
			myEnableInterface = "Y";
		}
		
		// Only an exact "Y" enables; "y", "N" or other text disables. The address and mask are
		// read the same way in both branches, so only the enabled flag depends on the value.
		if(myEnableInterface.equals("Y"))
		{
		    myEnabledState = true;
		    myIPaddress = kwLoopbackInterface.getValueOf("ip_addr");
		    mySubnetMask = kwLoopbackInterface.getValueOf("netmask");
		}
		else
		{
		    myEnabledState = false;
		    myIPaddress = kwLoopbackInterface.getValueOf("ip_addr");
		    mySubnetMask = kwLoopbackInterface.getValueOf("netmask");
		}  
		
		if (myTrace)
		{
			System.out.println("(LanInterface.loadLoopbackInterfaceFromOOCS) myEnabledState = " + myEnabledState);
			System.out.println("(LanInterface.loadLoopbackInterfaceFromOOCS) myIPaddress = " + myIPaddress);
			System.out.println("(LanInterface.loadLoopbackInterfaceFromOOCS) mySubnetMask = " + mySubnetMask);
		}
	}
    //----------------------------------------------------------------
    public void loadInterfaceFromOOCS(OOCKeyword kwLanInterface, OOCKeyword kwDHCPInterface, boolean useDDNS, boolean mobileState) 
	{
		// Fills this object from the interface's LAN keyword and its DHCP keyword, using the
		// caller's DDNS and mobile choices. auto_dhcp is decided first, because each later
		// DHCP-dependent field picks its source keyword from myDHCPState. The IP address, netmask,
		// destination and interface number always come from the LAN keyword. kwDHCPInterface is
		// read only when auto_dhcp is not "N".
		if (myTrace)
		{
		    System.out.println("(LanInterface.loadInterfaceFromOOCS) .....just entered");
		}
		// keyword 'set interface_num'
		myInterfaceNum = kwLanInterface.getValueOf("interface_num");
		// The interface number is kept as text and not parsed. saveInterfaceToOOCS reads it again
		// from the LAN keyword before copying it into the DHCP keyword, so the save does not use
		// the value stored here.
		if (myTrace)
		{
			System.out.println("***************" + "(LanInterface.loadFromOOCS) myInterfaceNum = " + myInterfaceNum);
		}
		// keyword 'set enable_interface'
		myEnableInterface = kwLanInterface.getValueOf("enable_interface");
		// Only an exact "Y" enables the interface. Unlike the loopback load, no default keyword is
		// created when enable_interface is absent.
		if(myEnableInterface.equals("Y"))
		{
		    myEnabledState = true;
		}
		else
		{
		    myEnabledState = false;
		}  
		if (myTrace)
		{
		    System.out.println("(LanInterface.loadInterfaceFromOOCS) myEnableInterface = " + myEnableInterface);
		    System.out.println("(LanInterface.loadInterfaceFromOOCS) myEnabledState = " + myEnabledState);
		}
		//---------------------------------------------------------------
		// keyword 'set auto_dhcp'
		//---------------------------------------------------------------
		myAutoDHCP = kwLanInterface.getValueOf("auto_dhcp");
		// When auto_dhcp has no value a child keyword is created and the interface is treated as
		// manual, so a configuration without that keyword loads with DHCP off.
		if (!hasValue(myAutoDHCP))
		{
			kwAutoDHCP = kwLanInterface.createKeyword(1, "auto_dhcp", "", null);
			myAutoDHCP = "N";
		}
		// "N" means manual addressing; any other value, including "Y" or unexpected text, turns
		// DHCP on and manual off. Example: auto_dhcp = "Y" gives myDHCPState true, and the rest of
		// this method then reads its options from kwDHCPInterface.
		if (myAutoDHCP.equals("N"))
		{
			myManualState = true;
			myDHCPState = false;
		}
		else
		{
			myManualState = false;
			myDHCPState = true;
		}
		if (myTrace)
		{
			System.out.println("(LanInterface.loadInterfaceFromOOCS) myAutoDHCP = " + myAutoDHCP);
			System.out.println("(LanInterface.loadInterfaceFromOOCS) myDHCPState = " + myDHCPState);
		}
		//---------------------------------------------------------------
		// DDNS is used only when it is requested and DHCP is on
		//------------------------------------------------------------------
		if((useDDNS)&&myDHCPState)
		{
			// Example: useDDNS true with auto_dhcp "N" leaves myDDNSState false, so the DDNS
			// request is dropped for a manual interface.
			myDDNSState = true;
		}
		else
		{
			myDDNSState = false;
		}
		if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) myDDNSState = " + myDDNSState); }
		//---------------------------------------------------------------
		// mobile state is passed in by the caller
		//---------------------------------------------------------------
		myMobileState = mobileState;
		if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) myMobileState = "+ myMobileState); }
		myIPaddress = kwLanInterface.getValueOf("ip_addr");
		// An address that fails TcpipValidation.IsValidTcpipAddr is replaced by an empty string,
		// so a bad stored address loads as blank instead of reaching the getters.
		if(!TcpipValidation.IsValidTcpipAddr( myIPaddress)) 
		{
			if (myTrace) { System.out.println("Bad IP Address found making it Null string"); }	
			myIPaddress = "";
		}
		if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) myIPaddress = " + myIPaddress ); }
		//--------------------------------------------------------------
		mySubnetMask = kwLanInterface.getValueOf("netmask");
		// The netmask is taken as stored, without the validation the IP address gets.
		if (myTrace) { System.out.println( "(LanInterface.loadInterfaceFromOOCS) mySubnetMask = " + mySubnetMask ); }
		//---------------------------------------------------
		if (myDHCPState)
		{
			// The broadcast address is read from the DHCP keyword for DHCP interfaces and from the
			// LAN keyword otherwise; saveInterfaceToOOCS writes it back to the matching keyword
			// and removes it from the other.
			myBroadcastAddr = kwDHCPInterface.getValueOf("broadcast_address");
			if (myTrace) { System.out.println( "(LanInterface.loadInterfaceFromOOCS) DHCP broadcast address = "+ myBroadcastAddr )  ; }
		}
		else
		{
			myBroadcastAddr = kwLanInterface.getValueOf("broadcast_address");
		}
		if (myTrace) { System.out.println( "(LanInterface.loadInterfaceFromOOCS) myBroadcastAddr = " + myBroadcastAddr ); }
		//---------------------------------------------------
		myDestinationAddr = kwLanInterface.getValueOf("destination");
		// The destination is always read from the LAN keyword, while saveInterfaceToOOCS keeps it
		// only for non-DHCP interfaces.
		if (myTrace) { System.out.println( "(LanInterface.loadInterfaceFromOOCS) myDestinationAddr = " + myDestinationAddr ); }
		//---------------------------------------------------
		if (myDHCPState)
		{
			// In DHCP mode the metric text comes from the DHCP keyword; in manual mode it comes
			// from the LAN keyword.
			myMetricCount = kwDHCPInterface.getValueOf("metric_count");
			
			if (hasValue(myMetricCount))
			{
			    myMetric = (Integer.parseInt(myMetricCount));
			}
			if (myTrace) { System.out.println( "(LanInterface.loadInterfaceFromOOCS) DHCP metric count = "+ myMetricCount ); }
		}
		else
		{
			myMetricCount = kwLanInterface.getValueOf("metric_count");
		}
		// When the metric text has a value it replaces myMetric; otherwise myMetric keeps its
		// earlier value, 1 after loadInit. Example: metric_count "3" gives 3. Text that is not a
		// decimal integer makes Integer.parseInt throw NumberFormatException, which this method
		// does not catch.
		if (hasValue(myMetricCount))
		{
			myMetric = (Integer.parseInt(myMetricCount));
		}
		if (myTrace) 
		{ 
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myMetric = " + myMetric );
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myMetricCount = " + myMetricCount );
		}
		//---------------------------------------------------
		if (myDHCPState)
		{
			// The MTU follows the same source rule as the metric: DHCP keyword when DHCP is on,
			// LAN keyword otherwise.
			myMTUSize = kwDHCPInterface.getValueOf("mtu_size");
			if (myTrace) { System.out.println( "(LanInterface.loadInterfaceFromOOCS) DHCP mtu size = "+myMTUSize ); }
		}
		else
		{
			myMTUSize = kwLanInterface.getValueOf("mtu_size");
		}
		// Missing MTU text keeps the earlier value, 1500 after loadInit; "576" would set 576, and
		// non-numeric text throws NumberFormatException from Integer.parseInt.
		if (hasValue(myMTUSize))
		{
			myMTU = (Integer.parseInt(myMTUSize));
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myMTU = " + myMTU );
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myMTUSize = " + myMTUSize );
		}
		//--------------------------------------------------------------
		if (myDHCPState)
		{
			// The eight option flags from here on follow one pattern: read the text from the DHCP
			// or LAN keyword according to myDHCPState, then set the boolean true only for an exact
			// "Y". Example: DHCP on and enable_all_routes_broadcast = "Y" in the DHCP keyword sets
			// myAllrsState true even if the LAN keyword says "N".
			if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) kwDHCPInterface =" + kwDHCPInterface ); }
			myEnableAllRoutesBroadcast = kwDHCPInterface.getValueOf("enable_all_routes_broadcast");
			if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) DHCP allrs = "+myEnableAllRoutesBroadcast  ); }
		}
		else
		{
			myEnableAllRoutesBroadcast = kwLanInterface.getValueOf("enable_all_routes_broadcast");	
		}
		// The text is compared with equals, so "y" or "yes" count as not set.
		if(myEnableAllRoutesBroadcast.equals("Y"))
		{
			myAllrsState = true;
		}
		else
		{
			myAllrsState = false;
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myEnableAllRoutesBroadcast = " + myEnableAllRoutesBroadcast);
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myAllrsState = " + myAllrsState);
		}
		//---------------------------------------------------
		if (myDHCPState)
		{
			myDisableArpMapping = kwDHCPInterface.getValueOf("disable_arp_mapping");
			if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) Setting arp from DHCP" ); }
		}
		else
		{
			myDisableArpMapping = kwLanInterface.getValueOf("disable_arp_mapping");
		}
		// True here means ARP mapping is disabled, since the keyword is disable_arp_mapping.
		if(myDisableArpMapping.equals("Y"))
		{
			myArpState = true;
		}
		else
		{
			myArpState = false;
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myDisableArpMapping = " + myDisableArpMapping);
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myArpState = " + myArpState);
		}
		//---------------------------------------------------
		if (myDHCPState)
		{
			myAddRoutesICMPRedirects = kwDHCPInterface.getValueOf("add_routes_icmp_redirects");
			if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) Setting icmpred from DHCP" ); }
		}
		else
		{
			myAddRoutesICMPRedirects = kwLanInterface.getValueOf("add_routes_icmp_redirects");
		}
		// An exact "Y" sets the ICMP redirect flag; any other text clears it.
		if(myAddRoutesICMPRedirects.equals("Y"))
		{
			myICMPState = true;
		}
		else
		{
			myICMPState = false;
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myAddRoutesICMPRedirects = " + myAddRoutesICMPRedirects);
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myICMPState = " + myICMPState);
		}
		//---------------------------------------------------
		if (myDHCPState)
		{
			myDisableSnapFormatHeaders = kwDHCPInterface.getValueOf("disable_snap_format_headers");
			if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) Setting snap from DHCP" ); }
		}
		else
		{
			myDisableSnapFormatHeaders = kwLanInterface.getValueOf("disable_snap_format_headers");
		}
		// True here means SNAP format headers are disabled.
		if(myDisableSnapFormatHeaders.equals("Y"))
		{
			myFormatState = true;
		}
		else
		{
			myFormatState = false;
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myDisableSnapFormatHeaders = " + myDisableSnapFormatHeaders);
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myFormatState = " + myFormatState);
		}
		//---------------------------------------------------
		if (myDHCPState)
		{
			myDisableRoutingFieldSupport = kwDHCPInterface.getValueOf("disable_routing_field_support");
			if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) Setting bridge from DHCP" ); }
		}
		else
		{
			myDisableRoutingFieldSupport = kwLanInterface.getValueOf("disable_routing_field_support");
		}
		// True here means routing field support is disabled.
		if(myDisableRoutingFieldSupport.equals("Y"))
		{
			mySupportState = true;
		}
		else
		{
			mySupportState = false;
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myDisableRoutingFieldSupport = "+ myDisableRoutingFieldSupport);
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) mySupportState = " + mySupportState);
		}
		//---------------------------------------------------
		if (myDHCPState)
		{
			myEnableTrailerEncapsulation = kwDHCPInterface.getValueOf("enable_trailer_encapsulation");
			if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) Setting trailers from DHCP" ); }
		}
		else
		{
			myEnableTrailerEncapsulation = kwLanInterface.getValueOf("enable_trailer_encapsulation");
		}
		// An exact "Y" turns trailer encapsulation on; any other text turns it off.
		if(myEnableTrailerEncapsulation.equals("Y"))
		{
			myEncapsulationState = true;
		}
		else
		{
			myEncapsulationState = false;
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myEnableTrailerEncapsulation = "+ myEnableTrailerEncapsulation);
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myEncapsulationState = " + myEncapsulationState);
		}
		//---------------------------------------------------
		if (myDHCPState)
		{
			myEnable802Protocol = kwDHCPInterface.getValueOf("enable_802.3_protocol");
			if (myTrace) { System.out.println("(LanInterface.loadInterfaceFromOOCS) Setting 802.3 from DHCP" ); }
		}
		else
		{
			myEnable802Protocol = kwLanInterface.getValueOf("enable_802.3_protocol");
		}
		// The 802.3 keyword sets the field named for the Ethernet protocol; only an exact "Y" sets
		// it.
		if(myEnable802Protocol.equals("Y"))
		{
			myEthernetProtocolState = true;
		}
		else
		{
			myEthernetProtocolState = false;
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myEnable802Protocol = " + myEnable802Protocol);
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myEthernetProtocolState = " + myEthernetProtocolState);
		}
		//---------------------------------------------------
		if (myDHCPState)
		{
			myCanonicalFormat = kwDHCPInterface.getValueOf("canonical_format");
			if (myTrace) { System.out.println( "(LanInterface.loadInterfaceFromOOCS) Setting canonical from DHCP" ); }
		}
		else
		{
			myCanonicalFormat = kwLanInterface.getValueOf("canonical_format");
		}
		// An exact "Y" sets the canonical format flag, the last option this method loads.
		if(myCanonicalFormat.equals("Y"))
		{
			myCanonicalState = true;
		}
		else
		{
			myCanonicalState = false;
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.loadInterfaceFromOOCS) myCanonicalFormat = "+  myCanonicalFormat);
            System.out.println( "(LanInterface.loadInterfaceFromOOCS) myCanonicalState = "+ myCanonicalState);
		}
	}
	//-----------------------------------------------------------------------
	public void saveLoopbackInterfaceToOOCS(OOCKeyword kwLoopbackInterface) 
	{
		// Writes the loopback enabled flag, address and netmask into kwLoopbackInterface.
		// enable_interface and ip_addr are fetched with get and written directly, while netmask is
		// created when absent and written only when the mask has a value, so an empty mask leaves
		// any stored netmask unchanged.
		if (myTrace)
		{
		    System.out.println("(LanInterface.saveLoopbackInterfaceFromOOCS) .....just entered");
		}
		kwEnableInterface = kwLoopbackInterface.get("enable_interface","");
		
		if(this.myEnabledState)
		{
			// The boolean is stored as "Y" or "N", the text loadLoopbackInterfaceFromOOCS reads
			// back, where only "Y" means enabled.
			kwEnableInterface.setValue("Y");
		}
		else
		{
			kwEnableInterface.setValue("N");
		}
		kwIPaddress = kwLoopbackInterface.get("ip_addr","");
		// The address is written as held, with no validation.
		kwIPaddress.setValue(myIPaddress);

		if(NotebookData.hasValue(mySubnetMask))
		{
		    kwSubnetMask = kwLoopbackInterface.get("netmask","");
		    if (kwSubnetMask == null)
			{
			    kwSubnetMask = kwLoopbackInterface.createKeyword(1, "netmask","", null);
			}
		    kwSubnetMask.setValue(mySubnetMask);
		}
		if (myTrace)
		{
			System.out.println("(LanInterface.loadLoopbackInterfaceFromOOCS) myEnabledState = " + myEnabledState);
			System.out.println("(LanInterface.loadLoopbackInterfaceFromOOCS) myIPaddress = "+ myIPaddress );
			System.out.println("(LanInterface.loadLoopbackInterfaceFromOOCS) mySubnetMask = "+ mySubnetMask);
		}
	}
	//-----------------------------------------------------------------------
	public void saveInterfaceToOOCS(OOCConfiguration oocConfiguration, OOCKeyword kwLanInterface, OOCKeyword kwDHCPInterface, 
	                                LanInterface li, boolean myUsingDNS, boolean myUsingOwnDNS ) 
	{
		if (myTrace) { System.out.println( "****** in LanInterface.saveInterfaceToOOCS" ); }
		// keyword 'set interface_num'
		myInterfaceNum = kwLanInterface.getValueOf("interface_num");
		// interface_num is read back from the LAN keyword rather than taken from a field, and is
		// copied into the DHCP keyword below in both DHCP and manual mode.
		if (myTrace) { System.out.println( "(LanInterface.saveInterfaceToOOCS) myInterfaceNum = " + myInterfaceNum ); }
		//-----------------------------------------------------------------------------------------
		// keyword 'set auto_dhcp'
		//-----------------------------------------------------------------------------------------
		kwAutoDHCP = kwLanInterface.get("auto_dhcp","");
		// auto_dhcp is created on demand and set to "Y" or "N" from myDHCPState, the same text
		// loadInterfaceFromOOCS compares against "N".
		if (this.myDHCPState)
		{
			if(kwAutoDHCP == null)
			{
				kwAutoDHCP = kwLanInterface.createKeyword(1, "auto_dhcp","", null);
			}
			kwAutoDHCP.setValue("Y");
			// The value is read back only for the trace output.
			String test_auto_dhcp = kwLanInterface.getValueOf("auto_dhcp");
			if (myTrace) { System.out.println( "(LanInterface.saveInterfaceToOOCS) value of kwAutoDHCP = "+test_auto_dhcp); }
			//-------------------------------------------------------------------------------------
			// put the interface_num in the DHCP keyword
			//-------------------------------------------------------------------------------------
			kwInterfaceNum = kwDHCPInterface.get("interface_num","");
			if(kwInterfaceNum == null)
			{
				kwInterfaceNum = kwDHCPInterface.createKeyword(1, "interface_num","", null);
			}
			kwInterfaceNum.setValue(myInterfaceNum);
		}
		else
		{
			if(kwAutoDHCP == null)
			{
				kwAutoDHCP = kwLanInterface.createKeyword(1, "auto_dhcp","", null);
			}
			kwAutoDHCP.setValue("N");
			String test_auto_dhcp = kwLanInterface.getValueOf("auto_dhcp");
			if (myTrace) { System.out.println( "(LanInterface.saveInterfaceToOOCS) value of kwAutoDHCP = "+test_auto_dhcp); }
			//-------------------------------------------------------------------------------------
			// the interface_num goes in the DHCP keyword here as well
			//-------------------------------------------------------------------------------------
			kwInterfaceNum = kwDHCPInterface.get("interface_num","");
			if(kwInterfaceNum == null)
			{
				kwInterfaceNum = kwDHCPInterface.createKeyword(1,"interface_num", "", null);
			}
			kwInterfaceNum.setValue(myInterfaceNum);
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myDHCPState = " + myDHCPState);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myAutoDHCP = " + myAutoDHCP);
		}
		//-----------------------------------------------------------------------------------------
		// keyword set 'enable_interface'
		//-----------------------------------------------------------------------------------------
		kwEnableInterface = kwLanInterface.get("enable_interface","");
		// enable_interface is created if missing and set to "Y" or "N" from the enabled flag.
		if(kwEnableInterface == null)
		{
			kwEnableInterface = kwLanInterface.createKeyword(1, "enable_interface","", null);
		}
		if(this.myEnabledState)
		{
			kwEnableInterface.setValue("Y");
		}
		else
		{
			kwEnableInterface.setValue("N");
		}
		if (myTrace) { System.out.println( "(LanInterface.saveInterfaceToOOCS) myEnabledState = " + myEnabledState); }
		//-----------------------------------------------------------------------------------------
		// keyword 'set dhcp_mobile'
		//-----------------------------------------------------------------------------------------
		kwDHCPMobile = kwDHCPInterface.get("dhcp_mobile","");
		// dhcp_mobile is written to the DHCP keyword in both modes, so the mobile choice is kept
		// across a switch to manual addressing.
		if(kwDHCPMobile == null)
		{
			kwDHCPMobile = kwDHCPInterface.createKeyword(1, "dhcp_mobile","", null);
		}
		if(myMobileState)
		{
			kwDHCPMobile.setValue("Y");
		}
		else
		{
			kwDHCPMobile.setValue("N");
		}
		// Read back only for the trace output.
		String test_dhcp_mobile = kwDHCPInterface.getValueOf("dhcp_mobile");
		if (myTrace) 
		{
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myMobileState = " + myMobileState);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) value stored in kwDHCPMobile = "+ test_dhcp_mobile);
		}
		//-----------------------------------------------------------------------------------------
		// keyword 'update_dns'
		//-----------------------------------------------------------------------------------------
		if(myDDNSState)
		{
			// With DDNS on, two keywords change: the configuration's update_dns gets an enabled
			// child set to "Y", and the LAN keyword gets its own update_dns set to "Y". Each is
			// created when absent.
			kwUpdateDNS = oocConfiguration.get("update_dns","");
			if(kwUpdateDNS == null)
			{
				kwUpdateDNS = oocConfiguration.createKeyword(0,"update_dns","", null);
			}
			kwUseDNSEnabled = kwUpdateDNS.get("enabled","");
			if(kwUseDNSEnabled == null)
			{
				kwUseDNSEnabled = kwUpdateDNS.createKeyword(1, "enabled","", null);
			}
			kwUseDNSEnabled.setValue("Y");
			//-----------------------------------------------------------------------------------------
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) kwUseDDNS (before get) = " + kwUseDDNS);
			}
			kwUseDDNS = kwLanInterface.get("update_dns","");
			// These getValueOf calls before and after creation feed only the trace output.
			String test_with_no_create_kwusedns = kwLanInterface.getValueOf("update_dns");
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) value stored in kwUseDDNS before create = " + test_with_no_create_kwusedns); 
				System.out.println( "(LanInterface.saveInterfaceToOOCS) kwUseDDNS (after get) = " + kwUseDDNS);
			}
			if(kwUseDDNS == null)
			{
				kwUseDDNS = kwLanInterface.createKeyword(1, "update_dns", "", null);
			}
			String test_use_dns = kwLanInterface.getValueOf("update_dns");
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) value stored in kwUseDDNS after create = "+ test_use_dns);
			}
			kwUseDDNS.setValue("Y");
		}
		else if(!(myDDNSState))
		{
			// The same two keywords get "N" when DDNS is off. Because the configuration-wide
			// enabled value is overwritten on every call, it ends up holding the state of the most
			// recently saved interface.
			kwUpdateDNS = oocConfiguration.get("update_dns","");
			if(kwUpdateDNS == null)
			{
				kwUpdateDNS = oocConfiguration.createKeyword(0,"update_dns","", null);
			}
			kwUseDNSEnabled = kwUpdateDNS.get("enabled","");
			if(kwUseDNSEnabled == null)
			{
				kwUseDNSEnabled = kwUpdateDNS.createKeyword(1, "enabled","", null);
			}
			kwUseDNSEnabled.setValue("N");
			//-----------------------------------------------------------------
			kwUseDDNS = kwLanInterface.get("update_dns","");
			if(kwUseDDNS == null)
			{
				kwUseDDNS = kwLanInterface.createKeyword(1, "update_dns","", null);
			}
			kwUseDDNS.setValue("N");
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myDDNSState = " + myDDNSState);
		}
		//-----------------------------------------------------------------------------------------
		// keyword 'set ip_addr'
		//-----------------------------------------------------------------------------------------
		kwIPaddress = kwLanInterface.get("ip_addr","");
		// ip_addr is written when the address has a value and removed from the LAN keyword
		// otherwise.
		if (hasValue(myIPaddress))
		{
			if (kwIPaddress == null)
			{
				kwIPaddress = kwLanInterface.createKeyword(1, "ip_addr", "", null);
			}
			kwIPaddress.setValue(myIPaddress);
		}
		else
		{
			kwLanInterface.deleteKeyword("ip_addr", "");
		}
		if (myTrace) { System.out.println( "(LanInterface.saveInterfaceToOOCS) myIPaddress = " + myIPaddress); }
		//-----------------------------------------------------------------------------------------
		// keyword 'set netmask'
		//-----------------------------------------------------------------------------------------
		kwSubnetMask = kwLanInterface.get("netmask","");
		// The netmask keyword is fetched or created first; when the mask has no value it is then
		// removed by name from the LAN keyword.
		if(kwSubnetMask == null)
		{
			kwSubnetMask = kwLanInterface.createKeyword(1, "netmask","", null);
		}
		if (hasValue(mySubnetMask))
		{
			kwSubnetMask.setValue(mySubnetMask);
		}
		else
		{
			kwLanInterface.deleteKeyword("netmask", "");
		}
		if (myTrace) { System.out.println( "(LanInterface.saveInterfaceToOOCS) mySubnetMask = " + mySubnetMask); }
		//-----------------------------------------------------------------------------------------
		// keyword 'set broadcast_address'
		//-----------------------------------------------------------------------------------------
		if (hasValue(myBroadcastAddr))
		{
			// With a value, broadcast_address goes to the DHCP keyword for DHCP interfaces and to
			// the LAN keyword otherwise, and is deleted from the other, so only one copy remains.
			// The trace text names the DHCP keyword's target dhcpcd.cfg and the LAN keyword's
			// setup.cmd.
			if(this.myDHCPState)
			{
				kwBroadcastAddr = kwDHCPInterface.get("broadcast_address","");
				if(kwBroadcastAddr == null)
				{
					kwBroadcastAddr = kwDHCPInterface.createKeyword(1, "broadcast_address","", null);
				}
				kwBroadcastAddr.setValue(myBroadcastAddr);
				kwLanInterface.deleteKeyword("broadcast_address","");
				if (myTrace) 
				{
					System.out.println( "(LanInterface.saveInterfaceToOOCS) Setting broadcast address in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwBroadcastAddr = kwLanInterface.get("broadcast_address","");
				if(kwBroadcastAddr == null)
				{
					kwBroadcastAddr = kwLanInterface.createKeyword(1, "broadcast_address","", null);
				}
				kwBroadcastAddr.setValue(myBroadcastAddr);
				kwDHCPInterface.deleteKeyword("broadcast_address","");
				if (myTrace) 
				{
					System.out.println( "(LanInterface.saveInterfaceToOOCS) Setting broadcast address in setup.cmd"); 
				}
			}
		}
		else if(this.myDHCPState)
		{
			// Without a value, only the keyword for the current mode loses broadcast_address.
			// Example: DHCP on and no broadcast address deletes the DHCP copy, and a value stored
			// earlier in the LAN keyword stays.
			kwDHCPInterface.deleteKeyword("broadcast_address","");
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) Deleting broadcast address from dhcpcd.cfg"); 
			}
		}
		else
		{
			kwLanInterface.deleteKeyword("broadcast_address","");
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) Deleting broadcast address from setup.cmd"); 
			}
		}
		if (myTrace) { System.out.println( "(LanInterface.saveInterfaceToOOCS) myBroadcastAddr = " + myBroadcastAddr); }
		//-----------------------------------------------------------------------------------------
		// keyword 'set destination'
		//-----------------------------------------------------------------------------------------
		if ((hasValue(myDestinationAddr)) && (!this.myDHCPState))
		{
			// destination is kept only for a manual interface that has a value; for a DHCP
			// interface it is removed from the LAN keyword even when a value is held.
			kwDestinationAddr = kwLanInterface.get("destination","");
			if(kwDestinationAddr == null)
			{
				kwDestinationAddr = kwLanInterface.createKeyword(1, "destination","", null);
			}
			kwDestinationAddr.setValue(myDestinationAddr);
		}
		else
		{
			kwLanInterface.deleteKeyword("destination", "");
		}
		if (myTrace) { System.out.println( "(LanInterface.saveInterfaceToOOCS) myDestinationAddr = " + myDestinationAddr); }
		//-----------------------------------------------------------------------------------------
		// keyword 'set metric_count'
		//-----------------------------------------------------------------------------------------
		myMetricCount = Integer.toString(myMetric);
		// The metric is converted to text first; a value of at least 1 is written to the keyword
		// for the current mode and removed from the other. Example: metric 2 with DHCP off writes
		// metric_count "2" to the LAN keyword and deletes it from the DHCP keyword; metric 0 with
		// DHCP off deletes it from the LAN keyword and leaves the DHCP keyword alone.
		if (myMetric >= 1)
		{
			if (myDHCPState)
			{
				kwMetricCount = kwDHCPInterface.get("metric_count","");
				if(kwMetricCount == null)
				{
					kwMetricCount = kwDHCPInterface.createKeyword(1, "metric_count","", null);
				}
				kwMetricCount.setValue(myMetricCount);
				kwLanInterface.deleteKeyword("metric_count","");
				if (myTrace) 
				{
					System.out.println( "(LanInterface.saveInterfaceToOOCS) Setting metric count in dhcpcd.cfg");
				}
			}
			else
			{
				kwMetricCount = kwLanInterface.get("metric_count","");
				if(kwMetricCount == null)
				{
					kwMetricCount = kwLanInterface.createKeyword(1, "metric_count","", null);
				}
				kwMetricCount.setValue(myMetricCount);
				kwDHCPInterface.deleteKeyword("metric_count","");
				if (myTrace) 
				{	
					System.out.println( "(LanInterface.saveInterfaceToOOCS) Setting metric count in setup.cmd"); 
				}
			}
		}
		else if (myDHCPState)
		{
			kwDHCPInterface.deleteKeyword("metric_count", "");
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) Deleting metric count from dhcpcd.cfg");
			}
		}
		else
		{
			kwLanInterface.deleteKeyword("metric_count", "");
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) Deleting metric count from setup.cmd"); 
			}
		}
		if (myTrace) 
		{
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myMetricCount = " + myMetricCount);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myMetric = " + myMetric);
		}
		//-----------------------------------------------------------------------------------------
		// keyword set 'mtu_size'
		//-----------------------------------------------------------------------------------------
		myMTUSize = Integer.toString(myMTU);
		// The MTU uses the same rule. Example: the default 1500 with DHCP on is written as
		// mtu_size "1500" to the DHCP keyword and removed from the LAN keyword.
		if (myMTU >= 1)
		{
			if (myDHCPState)
			{
				kwMTUSize = kwDHCPInterface.get("mtu_size","");
				if(kwMTUSize == null)
				{
					kwMTUSize = kwDHCPInterface.createKeyword(1, "mtu_size","", null);
				}
				kwMTUSize.setValue(myMTUSize);
				kwLanInterface.deleteKeyword("mtu_size","");
				if (myTrace) 
				{
					System.out.println( "(LanInterface.saveInterfaceToOOCS) Setting mtu in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwMTUSize = kwLanInterface.get("mtu_size","");
				if(kwMTUSize == null)
				{
					kwMTUSize = kwLanInterface.createKeyword(1, "mtu_size","", null);
				}
				kwMTUSize.setValue(myMTUSize);
				kwDHCPInterface.deleteKeyword("mtu_size","");
				if (myTrace) 
				{	
					System.out.println( "(LanInterface.saveInterfaceToOOCS) Setting mtu in setup.cmd"); 
				}
			}
		}
		else if (myDHCPState)
		{
			kwDHCPInterface.deleteKeyword("mtu_size", "");
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) Deleting mtu from dhcpcd.cfg"); 
			}
		}
		else
		{
			kwLanInterface.deleteKeyword("mtu_size", "");
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) Deleting mtu from setup.cmd"); 
			}
		}	
		if (myTrace) 
		{
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myMTU = " + myMTU);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myMTUSize = " + myMTUSize);
		}
		//-----------------------------------------------------------------------------------------
		// keyword set 'enable_all_routes_broadcast'
		//-----------------------------------------------------------------------------------------
		if (myAllrsState)
		{
			// The eight option flags are saved with one pattern: true writes "Y" to the keyword
			// for the current mode and deletes it from the other; false deletes it from the
			// current mode's keyword only. No "N" is written for these flags, so a cleared flag
			// shows up as a missing keyword.
			if (myDHCPState)
			{
				kwDHCPEnableAllRoutesBroadcast = kwDHCPInterface.get("enable_all_routes_broadcast","");
				if(kwDHCPEnableAllRoutesBroadcast == null)
				{
					kwDHCPEnableAllRoutesBroadcast = kwDHCPInterface.createKeyword(1, "enable_all_routes_broadcast","", null);
				}
				kwDHCPEnableAllRoutesBroadcast.setValue("Y");
				// Deleting the LAN copy keeps the option from sitting in both keywords after a
				// switch to DHCP.
				kwLanInterface.deleteKeyword("enable_all_routes_broadcast","");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting allrs in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwEnableAllRoutesBroadcast = kwLanInterface.get("enable_all_routes_broadcast","");
				if(kwEnableAllRoutesBroadcast == null)
				{
					kwEnableAllRoutesBroadcast = kwLanInterface.createKeyword(1, "enable_all_routes_broadcast","", null);
				}
				kwEnableAllRoutesBroadcast.setValue("Y");
				kwDHCPInterface.deleteKeyword("enable_all_routes_broadcast","");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting allrs in setup.cmd"); 
				}
			}
		}
		else
		{	
			// A cleared flag leaves any copy in the other keyword in place. Example: with DHCP on,
			// a "Y" left in the LAN keyword stays there until a save in manual mode with the flag
			// cleared removes it.
			if (myDHCPState)
			{
				kwDHCPInterface.deleteKeyword("enable_all_routes_broadcast", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting allrs from dhcpcd.cfg"); 
				}
			}
			else
			{
				kwLanInterface.deleteKeyword("enable_all_routes_broadcast", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting allrs from setup.cmd"); 
				}
			}
			
			if (myTrace) 
			{
				System.out.println( "(LanInterface.saveInterfaceToOOCS) myAllrsState = " + myAllrsState);
			}
		}
		if (myTrace) 
		{
			// The raw text printed here comes from the last load, not from the value just written.
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myEnableAllRoutesBroadcast = "+ myEnableAllRoutesBroadcast);
		}
		//-----------------------------------------------------------------------------------------
		// keyword set disable_arp_mapping
		//-----------------------------------------------------------------------------------------
		if (myArpState)
		{
			// True means ARP mapping is disabled, so "Y" is written to disable_arp_mapping.
			if (myDHCPState)
			{
				kwDHCPDisableArpMapping = kwDHCPInterface.get("disable_arp_mapping","");
				if(kwDHCPDisableArpMapping == null)
				{
					kwDHCPDisableArpMapping = kwDHCPInterface.createKeyword(1, "disable_arp_mapping","", null);
				}
				kwDHCPDisableArpMapping.setValue("Y");
				kwLanInterface.deleteKeyword("disable_arp_mapping","");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting arp in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwDisableArpMapping = kwLanInterface.get("disable_arp_mapping","");
				if(kwDisableArpMapping == null)
				{
					kwDisableArpMapping = kwLanInterface.createKeyword(1, "disable_arp_mapping","", null);
				}
				kwDisableArpMapping.setValue("Y");
				kwDHCPInterface.deleteKeyword("disable_arp_mapping","");
				if (myTrace) 
				{	
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting arp in setup.cmd"); 
				}
			}
		}
		else
		{	
			if (myDHCPState)
			{
				kwDHCPInterface.deleteKeyword("disable_arp_mapping", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting arp from dhcpcd.cfg"); 
				}
			}
			else
			{
				kwLanInterface.deleteKeyword("disable_arp_mapping", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting arp from setup.cmd"); 
				}
			}
		}
		if (myTrace) 
		{	
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myArpState = " + myArpState);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myDisableArpMapping = "+ myDisableArpMapping);
		}
		//-----------------------------------------------------------------------------------------
		// keyword set add_routes_icmp_redirects
		//-----------------------------------------------------------------------------------------
		if (myICMPState)
		{
			// The ICMP redirect flag follows the same write-or-delete pattern.
			if (myDHCPState)
			{
				kwDHCPAddRoutesICMPRedirects = kwDHCPInterface.get("add_routes_icmp_redirects","");
				if(kwDHCPAddRoutesICMPRedirects == null)
				{
					kwDHCPAddRoutesICMPRedirects = kwDHCPInterface.createKeyword(1, "add_routes_icmp_redirects","", null);
				}
				kwDHCPAddRoutesICMPRedirects.setValue("Y");
				kwLanInterface.deleteKeyword("add_routes_icmp_redirects","");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting arp in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwAddRoutesICMPRedirects = kwLanInterface.get("add_routes_icmp_redirects","");
				if(kwAddRoutesICMPRedirects == null)
				{
					kwAddRoutesICMPRedirects = kwLanInterface.createKeyword(1, "add_routes_icmp_redirects","", null);
				}
				kwAddRoutesICMPRedirects.setValue("Y");
				kwDHCPInterface.deleteKeyword("add_routes_icmp_redirects","");
				if (myTrace) 
				{	
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting icmpred in setup.cmd"); 
				}
			}
		}
		else
		{	
			if (myDHCPState)
			{
				kwDHCPInterface.deleteKeyword("add_routes_icmp_redirects", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting icmpred from dhcpcd.cfg"); 
				}
			}
			else
			{
				kwLanInterface.deleteKeyword("add_routes_icmp_redirects", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting icmpred from setup.cmd"); 
				}
			}
		}
		if (myTrace) 
		{	
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myICMPState = " + myICMPState);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myAddRoutesICMPRedirects = "+ myAddRoutesICMPRedirects );
		}
		//-----------------------------------------------------------------------------------------
		// keyword set disable_snap_format_headers
		//-----------------------------------------------------------------------------------------
		if (this.myFormatState)
		{
			// True means SNAP format headers are disabled, written as disable_snap_format_headers
			// "Y".
			if (this.myDHCPState)
			{
				kwDHCPDisableSnapFormatHeaders = kwDHCPInterface.get("disable_snap_format_headers","");
				if(kwDHCPDisableSnapFormatHeaders == null)
				{
					kwDHCPDisableSnapFormatHeaders = kwDHCPInterface.createKeyword(1, "disable_snap_format_headers","", null);
				}
				kwDHCPDisableSnapFormatHeaders.setValue("Y");
				kwLanInterface.deleteKeyword("disable_snap_format_headers","");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting snap in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwDisableSnapFormatHeaders = kwLanInterface.get("disable_snap_format_headers","");
				if(kwDisableSnapFormatHeaders == null)
				{
					kwDisableSnapFormatHeaders = kwLanInterface.createKeyword(1, "disable_snap_format_headers","", null);
				}
				kwDisableSnapFormatHeaders.setValue("Y");
				kwDHCPInterface.deleteKeyword("disable_snap_format_headers","");
				if (myTrace) 
				{	
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting snap in setup.cmd"); 
				}
			}
		}
		else
		{	
			if (this.myDHCPState)
			{
				kwDHCPInterface.deleteKeyword("disable_snap_format_headers", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting snap from dhcpcd.cfg"); 
				}
			}
			else
			{
				kwLanInterface.deleteKeyword("disable_snap_format_headers", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting snap from setup.cmd"); 
				}
			}
		}
		if (myTrace) 
		{	
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myFormatState = " + myFormatState);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myDisableSnapFormatHeaders = "+ myDisableSnapFormatHeaders);
		}
		//-----------------------------------------------------------------------------------------
		// keyword set disable_routing_field_support
		//-----------------------------------------------------------------------------------------
		if (this.mySupportState)
		{
			// True means routing field support is disabled, written as
			// disable_routing_field_support "Y".
			if (this.myDHCPState)
			{
				kwDHCPDisableRoutingFieldSupport = kwDHCPInterface.get("disable_routing_field_support","");
				if(kwDHCPDisableRoutingFieldSupport == null)
				{
					kwDHCPDisableRoutingFieldSupport = kwDHCPInterface.createKeyword(1, "disable_routing_field_support","", null);
				}
				kwDHCPDisableRoutingFieldSupport.setValue("Y");
				kwLanInterface.deleteKeyword("disable_routing_field_support","");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting bridge in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwDisableRoutingFieldSupport = kwLanInterface.get("disable_routing_field_support","");
				if(kwDisableRoutingFieldSupport == null)
				{
					kwDisableRoutingFieldSupport = kwLanInterface.createKeyword(1, "disable_routing_field_support","", null);
				}
				kwDisableRoutingFieldSupport.setValue("Y");
				kwDHCPInterface.deleteKeyword("disable_routing_field_support","");
				if (myTrace) 
				{	
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting bridge in setup.cmd"); 
				}
			}
		}
		else
		{	
			if (this.myDHCPState)
			{
				kwDHCPInterface.deleteKeyword("disable_routing_field_support", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting bridge from dhcpcd.cfg"); 
				}
			}
			else
			{
				kwLanInterface.deleteKeyword("disable_routing_field_support", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting bridge from setyo,cnd"); 
				}
			}
		}
		if (myTrace) 
		{	
			System.out.println( "(LanInterface.saveInterfaceToOOCS) mySupportState = " + mySupportState);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myDisableRoutingFieldSupport = "+ myDisableRoutingFieldSupport);
		}
		//-----------------------------------------------------------------------------------------
		// keyword set enable_trailer_encapsulation
		//-----------------------------------------------------------------------------------------
		if (this.myEncapsulationState)
		{
			// Trailer encapsulation follows the same pattern, keyed on myEncapsulationState.
			if (this.myDHCPState)
			{
				kwDHCPEnableTrailerEncapsulation = kwDHCPInterface.get("enable_trailer_encapsulation","");
				if(kwDHCPEnableTrailerEncapsulation == null)
				{
					kwDHCPEnableTrailerEncapsulation = kwDHCPInterface.createKeyword(1, "enable_trailer_encapsulation","", null);
				}
				kwDHCPEnableTrailerEncapsulation.setValue("Y");
				kwLanInterface.deleteKeyword("enable_trailer_encapsulation","");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting trailers in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwEnableTrailerEncapsulation = kwLanInterface.get("enable_trailer_encapsulation","");
				if(kwEnableTrailerEncapsulation == null)
				{
					kwEnableTrailerEncapsulation = kwLanInterface.createKeyword(1, "enable_trailer_encapsulation","", null);
				}
				kwEnableTrailerEncapsulation.setValue("Y");
				kwDHCPInterface.deleteKeyword("enable_trailer_encapsulation","");
				if (myTrace) 
				{	
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting trailers in setup.cmd"); 
				}
			}
		}
		else
		{	
			if (this.myDHCPState)
			{
				kwDHCPInterface.deleteKeyword("enable_trailer_encapsulation", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting trailers from dhcpcd.cfg"); 
				}
			}
			else
			{
				kwLanInterface.deleteKeyword("enable_trailer_encapsulation", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting trailers from setup.cmd"); 
				}
			}
		}
		if (myTrace) 
		{	
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myEncapsulationState = " + myEncapsulationState);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myEnableTrailerEncapsulation " + myEnableTrailerEncapsulation);
		}
		//-----------------------------------------------------------------------------------------
		// keyword set enable_802.3_protocol
		//-----------------------------------------------------------------------------------------
		if (this.myEthernetProtocolState)
		{
			// The Ethernet protocol flag is stored under the enable_802.3_protocol keyword.
			if (this.myDHCPState)
			{
				kwDHCPEnable802Protocol = kwDHCPInterface.get("enable_802.3_protocol","");
				if(kwDHCPEnable802Protocol == null)
				{
					kwDHCPEnable802Protocol = kwDHCPInterface.createKeyword(1, "enable_802.3_protocol","", null);
				}
				kwDHCPEnable802Protocol.setValue("Y");
				kwLanInterface.deleteKeyword("enable_802.3_protocol","");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting 802.3 in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwEnable802Protocol = kwLanInterface.get("enable_802.3_protocol","");
				if(kwEnable802Protocol == null)
				{
					kwEnable802Protocol = kwLanInterface.createKeyword(1, "enable_802.3_protocol","", null);
				}
				kwEnable802Protocol.setValue("Y");
				kwDHCPInterface.deleteKeyword("enable_802.3_protocol","");
				if (myTrace) 
				{	
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting 802.3 in setup.cmd"); 
				}
			}
		}
		else
		{	
			if (this.myDHCPState)
			{
				kwDHCPInterface.deleteKeyword("enable_802.3_protocol", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting 802.3 from dhcpcd.cfg"); 
				}
			}
			else
			{
				kwLanInterface.deleteKeyword("enable_802.3_protocol", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting 802.3 from setup.cmd"); 
				}
			}
		}
		if (myTrace) 
		{	
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myEthernetProtocolState = "+ myEthernetProtocolState);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myEnable802Protocol " + myEnable802Protocol);
		}
		//-----------------------------------------------------------------------------------------
		// keyword set canonical_format
		//-----------------------------------------------------------------------------------------
		if (this.myCanonicalState)
		{
			// The canonical format flag is the last option written; the mode-dependent keyword
			// again receives "Y" or loses the keyword.
			if (this.myDHCPState)
			{
				kwDHCPCanonicalFormat = kwDHCPInterface.get("canonical_format","");
				if(kwDHCPCanonicalFormat == null)
				{
					kwDHCPCanonicalFormat = kwDHCPInterface.createKeyword(1, "canonical_format","", null);
				}
				kwDHCPCanonicalFormat.setValue("Y");
				kwLanInterface.deleteKeyword("canonical_format","");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting canonical in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwCanonicalFormat = kwLanInterface.get("canonical_format","");
				if(kwCanonicalFormat == null)
				{
					kwCanonicalFormat = kwLanInterface.createKeyword(1, "canonical_format","", null);
				}
				kwCanonicalFormat.setValue("Y");
				kwDHCPInterface.deleteKeyword("canonical_format","");
				if (myTrace) 
				{	
					System.out.println( "LanInterface.saveInterfaceToOOCS) Setting canonical in setup.cmd"); 
				}
			}
		}
		else
		{	
			if (this.myDHCPState)
			{
				kwDHCPInterface.deleteKeyword("canonical_format", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting canonical in dhcpcd.cfg"); 
				}
			}
			else
			{
				kwLanInterface.deleteKeyword("canonical_format", "");
				if (myTrace) 
				{
					System.out.println( "LanInterface.saveInterfaceToOOCS) Deleting canonical in setup.cmd"); 
				}
			}
		}
		if (myTrace) 
		{	
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myCanonicalState = " + myCanonicalState);
			System.out.println( "(LanInterface.saveInterfaceToOOCS) myCanonicalFormat " + myCanonicalFormat);
		}
	}
    //--------------------------------------       End of load/save methods
	//----------------------------------------------------------------
	// fromString()
	//----------------------------------------------------------------
	public void fromString(ParsedVector vec)
	{
		// Reads fields from a ParsedVector by walking its keys and, for each key that matches a
		// known tag, fetching that element's value as a String. Keys that match no tag are
		// ignored, and fields whose tag is absent keep their current values, so calling this on an
		// object already set up by loadInit changes only the tags present.
		String[] keys = vec.getKeys();
		int i = 0;
		int length = keys.length;
		for (i = 0; i < length; i++)
		{
			if (keys[i].equals(myDHCPState_tag))
			{
				String str = (String) vec.getElement(myDHCPState_tag).getValue();
				if (str != null)
				{
					// Flag tags hold integer text: "0" clears the flag and any other integer, such
					// as "1" or "2", sets it. A null value leaves the flag unchanged; non-numeric
					// text makes Integer.valueOf throw NumberFormatException, which reaches the
					// caller.
					if (Integer.valueOf(str).intValue() == 0)
					{
						myDHCPState = false;
					}
					else
					{
						myDHCPState = true;
					}
				}
			}
			else if (keys[i].equals(myUpdatedState_tag))
			{
				// The updated tag goes to setUpdated on NotebookData instead of a field of this
				// class.
				String str = (String) vec.getElement(myUpdatedState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						setUpdated(false);
					}
					else
					{
						setUpdated(true);
					}
				}
			}
			else if (keys[i].equals(myDDNSState_tag))
			{
				String str = (String) vec.getElement(myDDNSState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						myDDNSState = false;
					}
					else
					{
						myDDNSState = true;
					}
				}
			}
			else if (keys[i].equals(myEnabledState_tag))
			{
				String str = (String) vec.getElement(myEnabledState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						myEnabledState = false;
					}
					else
					{
						myEnabledState = true;
					}
				}
			}
			else if (keys[i].equals(myAllrsState_tag))
			{
				String str = (String) vec.getElement(myAllrsState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						myAllrsState = false;
					}
					else
					{
						myAllrsState = true;
					}
				}
			}
			else if (keys[i].equals(myArpState_tag))
			{
				String str = (String) vec.getElement(myArpState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						myArpState = false;
					}
					else
					{
						myArpState = true;
					}
				}
			}
			else if (keys[i].equals(myCanonicalState_tag))
			{
				String str = (String) vec.getElement(myCanonicalState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						myCanonicalState = false;
					}
					else
					{
						myCanonicalState = true;
					}
				}
			}
			else if (keys[i].equals(myEthernetProtocolState_tag))
			{
				String str = (String) vec.getElement(myEthernetProtocolState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						myEthernetProtocolState = false;
					}
					else
					{
						myEthernetProtocolState = true;
					}
				}
			}
			else if (keys[i].equals(myICMPState_tag))
			{
				String str = (String) vec.getElement(myICMPState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						myICMPState = false;
					}
					else
					{
						myICMPState = true;
					}
				}
			}
			else if (keys[i].equals(myManualState_tag))
			{
				String str = (String) vec.getElement(myManualState_tag).getValue();
				if (str != null)
				{
					// The manual and DHCP tags are read separately, so a vector can set both true
					// or both false.
					if (Integer.valueOf(str).intValue() == 0)
					{
						myManualState = false;
					}
					else
					{
						myManualState = true;
					}
				}
			}
			else if (keys[i].equals(mySupportState_tag))
			{
				String str = (String) vec.getElement(mySupportState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						mySupportState = false;
					}
					else
					{
						mySupportState = true;
					}
				}
			}
			else if (keys[i].equals(myFormatState_tag))
			{
				String str = (String) vec.getElement(myFormatState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						myFormatState = false;
					}
					else
					{
						myFormatState = true;
					}
				}
			}
			else if (keys[i].equals(myMobileState_tag))
			{
				String str = (String) vec.getElement(myMobileState_tag).getValue();
				if (str != null)
				{
					// The mobile flag starts true, so a vector without this tag leaves mobile on.
					if (Integer.valueOf(str).intValue() == 0)
					{
						myMobileState = false;
					}
					else
					{
						myMobileState = true;
					}
				}
			}
			else if (keys[i].equals(myEncapsulationState_tag))
			{
				String str = (String) vec.getElement(myEncapsulationState_tag).getValue();
				if (str != null)
				{
					if (Integer.valueOf(str).intValue() == 0)
					{
						myEncapsulationState = false;
					}
					else
					{
						myEncapsulationState = true;
					}
				}
			}
			else if (keys[i].equals(myInterface_tag))
			{
				// String tags copy the text into a new String; a null value becomes an empty
				// string rather than keeping the old value, unlike the flag and number tags.
				String str = (String) vec.getElement(myInterface_tag).getValue();
				if (str != null)
				{
					myInterface = new String(str);
				}
				else
				{
					myInterface = new String("");
				}
			}
			else if (keys[i].equals(myIPaddress_tag))
			{
				String str = (String) vec.getElement(myIPaddress_tag).getValue();
				if (str != null)
				{
					myIPaddress = new String(str);
				}
				else
				{
					myIPaddress = new String("");
				}
			}
			else if (keys[i].equals(myBroadcastAddr_tag))
			{
				String str = (String) vec.getElement(myBroadcastAddr_tag).getValue();
				if (str != null)
				{
					myBroadcastAddr = new String(str);
				}
				else
				{
					myBroadcastAddr = new String("");
				}
			}
			else if (keys[i].equals(myDestinationAddr_tag))
			{
				String str = (String) vec.getElement(myDestinationAddr_tag).getValue();
				if (str != null)
				{
					myDestinationAddr = new String(str);
				}
				else
				{
					myDestinationAddr = new String("");
				}
			}
			else if (keys[i].equals(mySubnetMask_tag))
			{
				String str = (String) vec.getElement(mySubnetMask_tag).getValue();
				if (str != null)
				{
					mySubnetMask = new String(str);
				}
				else
				{
					mySubnetMask = new String("");
				}
			}
			else if (keys[i].equals(myMetric_tag))
			{
				String str = (String) vec.getElement(myMetric_tag).getValue();
				// Metric and MTU are parsed as integers; a null value keeps the current number,
				// and text such as "1500" yields 1500. Non-numeric text throws
				// NumberFormatException.
				if (str != null)
				{
					myMetric = Integer.valueOf(str).intValue();
				}
			}
			else if (keys[i].equals(myMTU_tag))
			{
				String str = (String) vec.getElement(myMTU_tag).getValue();
				if (str != null)
				{
					myMTU = Integer.valueOf(str).intValue();
				}
			}
		}
	} // end fromString( ParsedVector vec)
//----------------------------------------------------------------------
// toString()
//----------------------------------------------------------------------
	public String toString()
	{
		// Builds one line that starts with BLA_tag, then comma-separated tag=value pairs, and ends
		// with ",Ela". Flags are written as 1 or 0 and strings and numbers as their text, the form
		// fromString reads back. Example, with loadInit defaults:
		// Bla,DHCP_yn=0,manual_yn=1,DDNS_yn=0,... then
		// interface=,ipaddr=,subnet=,metric=1,MTU=1500,Ela.
		StringBuffer mySB = new StringBuffer(this.BLA_tag);
		/* ---------- */
		if (myDHCPState)
		{
			// Each pair is built in its own StringBuffer with a leading comma and then appended.
			// fromString matches pairs by tag, not by position.
			mySB.append((new StringBuffer(",")).append(myDHCPState_tag).append(
					"=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myDHCPState_tag).append(
					"=").append(0).toString());
		}
		/* ---------- */
		if (myManualState)
		{
			mySB.append((new StringBuffer(",")).append(myManualState_tag)
					.append("=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myManualState_tag)
					.append("=").append(0).toString());
		}
		/* ---------- */
		if (myDDNSState)
		{
			mySB.append((new StringBuffer(",")).append(myDDNSState_tag).append(
					"=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myDDNSState_tag).append(
					"=").append(0).toString());
		}
		/* ---------- */
		if (isUpdated())
		{
			// The updated flag comes from NotebookData's isUpdated, the counterpart of the
			// setUpdated call in fromString.
			mySB.append((new StringBuffer(",")).append(myUpdatedState_tag)
					.append("=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myUpdatedState_tag)
					.append("=").append(0).toString());
		}
		/* ---------- */
		if (myEnabledState)
		{
			mySB.append((new StringBuffer(",")).append(myEnabledState_tag)
					.append("=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myEnabledState_tag)
					.append("=").append(0).toString());
		}
		/* ---------- */
		if (myAllrsState)
		{
			mySB.append((new StringBuffer(",")).append(myAllrsState_tag)
					.append("=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myAllrsState_tag)
					.append("=").append(0).toString());
		}
		/* ---------- */
		if (myArpState)
		{
			mySB.append((new StringBuffer(",")).append(myArpState_tag).append(
					"=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myArpState_tag).append(
					"=").append(0).toString());
		}
		/* ---------- */
		if (myCanonicalState)
		{
			mySB.append((new StringBuffer(",")).append(myCanonicalState_tag)
					.append("=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myCanonicalState_tag)
					.append("=").append(0).toString());
		}
		/* ---------- */
		if (myEthernetProtocolState)
		{
			mySB.append((new StringBuffer(",")).append(
					myEthernetProtocolState_tag).append("=").append(1)
					.toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(
					myEthernetProtocolState_tag).append("=").append(0)
					.toString());
		}
		/* ---------- */
		if (myICMPState)
		{
			mySB.append((new StringBuffer(",")).append(myICMPState_tag).append(
					"=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myICMPState_tag).append(
					"=").append(0).toString());
		}
		/* ---------- */
		if (myICMPState)
		{
			mySB.append((new StringBuffer(",")).append(myICMPState_tag).append(
					"=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myICMPState_tag).append(
					"=").append(0).toString());
		}
		/* ---------- */
		if (mySupportState)
		{
			mySB.append((new StringBuffer(",")).append(mySupportState_tag)
					.append("=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(mySupportState_tag)
					.append("=").append(0).toString());
		}
		/* ---------- */
		if (myFormatState)
		{
			mySB.append((new StringBuffer(",")).append(myFormatState_tag)
					.append("=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myFormatState_tag)
					.append("=").append(0).toString());
		}
		/* ---------- */
		if (myMobileState)
		{
			mySB.append((new StringBuffer(",")).append(myMobileState_tag)
					.append("=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myMobileState_tag)
					.append("=").append(0).toString());
		}
		/* ---------- */
		if (myEncapsulationState)
		{
			mySB.append((new StringBuffer(",")).append(myEncapsulationState_tag)
					.append("=").append(1).toString());
		}
		else
		{
			mySB.append((new StringBuffer(",")).append(myEncapsulationState_tag)
					.append("=").append(0).toString());
		}
		/* ---------- */
		mySB.append((new StringBuffer(",")).append(myBroadcastAddr_tag)
				.append("=").append(myBroadcastAddr).toString());

		// The text fields follow the flags; fields left empty by loadInit appear as tag= with
		// nothing after the equals sign.
		mySB.append((new StringBuffer(",")).append(myDestinationAddr_tag)
				.append("=").append(myDestinationAddr).toString());

		mySB.append((new StringBuffer(",")).append(myInterface_tag).append("=")
				.append(myInterface).toString());

		mySB.append((new StringBuffer(",")).append(myIPaddress_tag).append("=")
				.append(myIPaddress).toString());

		mySB.append((new StringBuffer(",")).append(mySubnetMask_tag).append("=")
				.append(mySubnetMask).toString());

		// Numbers are appended as decimal text, for example metric=1 and MTU=1500 for the
		// defaults, which fromString parses with Integer.valueOf.
		mySB.append((new StringBuffer(",")).append(myMetric_tag).append("=")
				.append(myMetric).toString());

		mySB.append((new StringBuffer(",")).append(myMTU_tag).append("=")
				.append(myMTU).toString());

		// The record ends with a comma and ELA_tag, mirroring BLA_tag at the start.
		mySB.append((new StringBuffer(",")).append(ELA_tag).toString());
		return (mySB.toString());
	}
	
} // end of class LanInterface
