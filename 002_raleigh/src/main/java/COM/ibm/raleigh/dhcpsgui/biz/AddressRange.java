package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * AddressRange class represents range of Addresses
 * in particular it protects validity of address ranges to be used
 * to exlude address ranges from dhcp server pool 
 */


public class AddressRange implements Cloneable
{
public static final String s= 
"(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

private static final String ERROR_MISSING_ADDRESS_RANGE = 
DHCPServerGUI.getResourceString ("ERROR_MISSING_ADDRESS_RANGE");

private static final String ERROR_MISSING_ADDRESS_IN_RANGE = 
DHCPServerGUI.getResourceString ("ERROR_MISSING_ADDRESS_IN_RANGE");

private static final String ERROR_STARTING_ADDRESS = 
DHCPServerGUI.getResourceString ("ERROR_STARTING_ADDRESS");

private static final String ERROR_ENDING_ADDRESS = 
DHCPServerGUI.getResourceString ("ERROR_ENDING_ADDRESS");

private static final String ERROR_MISSING_SUBNET_DEFINITION = 
DHCPServerGUI.getResourceString ("ERROR_MISSING_SUBNET_DEFINITION");

private static final String ERROR_ADDRESS_NOT_IN_RANGE = 
DHCPServerGUI.getResourceString ("ERROR_ADDRESS_NOT_IN_RANGE");

private static final String ERROR_ADDRESS_NOT_IN_SUBNET = 
DHCPServerGUI.getResourceString ("ERROR_ADDRESS_NOT_IN_SUBNET");

private static final String ERROR_INVALID_RANGE = 
DHCPServerGUI.getResourceString ("ERROR_INVALID_RANGE");

private static final String ERROR_INVALID_PARENT_RANGE = 
DHCPServerGUI.getResourceString ("ERROR_INVALID_PARENT_RANGE");

private static final String ERROR_INVALID_SUBRANGE = 
DHCPServerGUI.getResourceString ("ERROR_INVALID_SUBRANGE");

private static final String ERROR_STARTING_ADDRESS_NOT_IN_SUBNET = 
DHCPServerGUI.getResourceString ("ERROR_STARTING_ADDRESS_NOT_IN_SUBNET");

private static final String ERROR_ENDING_ADDRESS_NOT_IN_SUBNET = 
DHCPServerGUI.getResourceString ("ERROR_ENDING_ADDRESS_NOT_IN_SUBNET");

private static final String ERROR_HOSTBITS_ALL_ZEROS = 
DHCPServerGUI.getResourceString ("ERROR_HOSTBITS_ALL_ZEROS");

private static final String ERROR_HOSTBITS_ALL_ONES = 
DHCPServerGUI.getResourceString ("ERROR_HOSTBITS_ALL_ONES");

private static final String ERROR_START_GREATER_THAN_END_ADDRESS = 
DHCPServerGUI.getResourceString ("ERROR_START_GREATER_THAN_END_ADDRESS");

 /**
 * AddressRange constructor used to create empty range
 */
public AddressRange()
{
 	initRange();
}


private IPAddress start = new IPAddress();
private IPAddress end = new IPAddress();

private int snmask;
private int snaddr;
private int size;

private boolean validrange;
private boolean validsubnet;


/** 
 * setAddressRange method used to set AddressRange
 * @param arange a String representing address range, example : "203.0.113.0-203.0.113.255"
 */ 
public Message setAddressRange(String arange)
{
	Message m;
	String sstart;
	String send;

	if (arange == null)
		return new Message(ERROR_MISSING_ADDRESS_RANGE);
	try
	{
		// Consecutive dashes collapse and tokens after the second are ignored; an empty string or
		// a single address throws NoSuchElementException, which is reported as a missing address.
		StringTokenizer st = new StringTokenizer(arange.trim(),"-");
		sstart = st.nextToken().trim();
		send = st.nextToken().trim();
	}
	catch (  NoSuchElementException e)
	{
		return new Message(ERROR_MISSING_ADDRESS_IN_RANGE);
	}

	// Start is assigned before end is parsed, so start keeps its new value even when the end
	// address is rejected.
	if ( (m = start.setAddress (sstart)) != null)
	{
		validrange = false;
		return new Message(ERROR_STARTING_ADDRESS + sstart + "   " + m.getText());
	}

	if ( (m = end.setAddress (send)) != null)
	{
		validrange = false;
		return new Message(ERROR_ENDING_ADDRESS + send + "   " + m.getText());
	}

	int istart = start.getIntegerAddress();
	int iend = end.getIntegerAddress();

	// With no subnet definition the addresses are stored but not checked, validrange is left as it
	// was, and null is returned; validateAddressRange must run once a subnet is set.
	if (validsubnet)
	{

		if( (m = checkRange(istart,iend,snaddr,snmask))==null)
		{
			size = (iend - istart + 1);
			validrange = true;
		}
		else
			validrange = false;
		return m;
	}

	return null;
}


/** 
 * setAddressRangeStart method used to set the starting address of an AddressRange
 * @param sstart a String representing the starting address of the address range, example : "203.0.113.0"
 */ 
public Message setAddressRangeStart (String sstart)
{
	// Only the address changes; validrange and size stay stale until validateAddressRange is
	// called. A null argument throws on trim.
	return  start.setAddress (sstart.trim());
}

/** 
 * setAddressRangeEnd method used to set the ending address of an AddressRange
 * @param send a String representing the ending address of the address range, example : "203.0.113.255"
 */ 
public Message setAddressRangeEnd (String send)
{
	return  end.setAddress (send.trim());
}

/** 
 * setSubnetDefinition method used to set the subnet definition for  an AddressRange
 * @param snadd an IPSubnetAddress representing the subnet address
 * @param sn_mask an IPSubnetMask representing the subnet mask
 */ 
public void setSubnetDefinition(IPSubnetAddress snadd, IPSubnetMask sn_mask)
{
	// Marks the subnet usable but does not re-check the current range.
	snaddr = snadd.getIntegerAddress();
	snmask = sn_mask.getIntegerAddress();
	validsubnet = true;
}

/** 
 * invalidateSubnetDefinition method marks the subnet definition of an AddressRange as not valid
 */ 
public final void invalidateSubnetDefinition( )
{
	validsubnet = false;
}

/** 
 * setSubnetDefinition method used to set the subnet definition for  an AddressRange
 * @param snadd a String representing the subnet address , example : "203.0.113.0"
 * @param sn_mask a String representing the subnet mask , example : "255.255.255.0"
 */ 
public void setSubnetDefinition(String snadd, String sn_mask)
{
	snaddr = Address.dottedTo32BitAddress(snadd.trim());
	snmask = Address.dottedTo32BitAddress(sn_mask.trim());
	validsubnet = true;
}


/** 
 * validateAddressRange method is used to validate the subnet address, subnetmask, and 
 *  the address range
 */
public Message validateAddressRange()
{
	// Recomputes size and validrange from the current start, end and subnet.
	Message m;
	if (!validsubnet)
		return new Message(ERROR_MISSING_SUBNET_DEFINITION);

	int sstart = start.getIntegerAddress();
	int send = end.getIntegerAddress();

	if( (m = checkRange(sstart,send,snaddr,snmask))==null)
	{
		size = (send - sstart + 1);
		validrange = true;
	}
	else
		validrange = false;
	return m;
}

/** 
 * validateAddressRange method is used to validate the subnet address, subnetmask, and 
 *  the address range
 * @param sn_add a String representing the subnet address , example : "203.0.113.0"
 * @param sn_m a String representing the subnet mask , example : "255.255.255.0"
 * @param sstart a String representing the starting address of the address range , example : "203.0.113.5"
 * @param send a String representing the ending address of the address range , example : "203.0.113.10"
*/
public static Message validateAddressRange( String sn_add,  String sn_m, String sstart, String send)
{
	// Checks the strings only and never changes any AddressRange state.
	int snaddr = Address.dottedTo32BitAddress(sn_add.trim());
	int snmask = Address.dottedTo32BitAddress(sn_m.trim());
	int isstart = Address.dottedTo32BitAddress(sstart.trim());
	int isend = Address.dottedTo32BitAddress(send.trim());

	return checkRange(isstart,isend,snaddr,snmask);
}

/** 
 * isValidRange method is used to find if AddressRange is a valid address range
 */
public final  boolean isValidRange()
{
	if (validrange)
		return true;
	else
		return false;
}

/** 
 * isValidSubnet method is used to find if AddressRange has a valid subnet definition
 */
public final  boolean isValidSubnet()
{
	if (validsubnet)
		return true;
	else
		return false;
}

/** 
 * lowestAddressInSubnet method is used to return the lowest available address in a subnet
 * @param snadd a String representing the subnet address , example : "203.0.113.0"
 * @param sn_m a String representing the subnet mask , example : "255.255.255.0"
 */
static public String lowestAddressInSubnet(String snadd , String sn_m)
{
	int snaddr = Address.dottedTo32BitAddress(snadd.trim());
	int snmask = Address.dottedTo32BitAddress(sn_m.trim());
	// A zero mask or zero subnet address yields the string "0", not an address.
	if( (snmask == 0) || (snaddr==0) )
		return "0";
	return ( Address.integerToDottedDecimal ( (snaddr & snmask) + 1 ));
}

/** 
 * highestAddressInSubnet method is used to return the highest available Address in a subnet
 * @param snadd a String representing the subnet address , example : "203.0.113.0"
 * @param sn_m a String representing the subnet mask , example : "255.255.255.0"
 */
static public String highestAddressInSubnet(String snadd , String sn_m)
{
	int snaddr = Address.dottedTo32BitAddress(snadd.trim());
	int snmask = Address.dottedTo32BitAddress(sn_m.trim());
	if( (snmask == 0) || (snaddr==0) )
		return "0";
	return ( Address.integerToDottedDecimal ( (snaddr | (snmask^0xFFFFFFFF)) - 1 ));
}

/** 
 * isInTheRange method is used to find if a given IPAddress is in the given AddressRange 
 * @param ipa a given IPAddress
 */
public Message isInTheRange(IPAddress ipa)
{
	int id = ipa.getIntegerAddress();
	if (validrange)
	{
		// This matches only if snaddr has no host bits set.
		if( ( id & snmask) == snaddr)
		{
			// Addresses are compared as signed ints; inside one subnet whose mask covers the top
			// bit they all share a sign, so the ordering holds.
			if(  
			    (id <= end.getIntegerAddress()) &&  
			    (id >= start.getIntegerAddress())
			  )
				return null;
			else
				return new Message(ERROR_ADDRESS_NOT_IN_RANGE); 
		}
		else
			return new Message(ERROR_ADDRESS_NOT_IN_SUBNET); 
	}
	else
		return new Message(ERROR_INVALID_RANGE);
}

/** 
 * isSubRange method is used to find if the current AddressRange 
 *	is a subrange of a given AddressRange (if the given AddressRange is not valid it returns an error Message)
 * @param superrange a given AddressRange
 */
public Message isSubRange(AddressRange superrange)
{

	int s;
	int e;

	// Only the parent's validity is checked; this range is compared by its stored addresses even
	// if it is not valid.
	if (!superrange.isValidRange())
		return new Message(ERROR_INVALID_PARENT_RANGE); 


	s = start.getIntegerAddress();
	e = end.getIntegerAddress();

	if(  
	    (superrange.end.getIntegerAddress() >= end.getIntegerAddress()) &&  
	    (superrange.start.getIntegerAddress() <= start.getIntegerAddress()) 
	  )
		return null;
	else
		return new Message(ERROR_INVALID_SUBRANGE); 

}

/** 
 * getAllAddresses method used to return an Enumeration of all the IPAddresses from an AddressRange
 */ 
public Enumeration getAllAddresses() 
{
	if(validrange)
	{
		// Returns null rather than an empty enumeration when the range is not valid.
		Vector v = new Vector(size);
		int istart = start.getIntegerAddress();
		int i;
		for (i=0 ; i < size ; i++)
		{
			v.addElement(Address.integerToDottedDecimal(istart));
			istart++;
		}
		return v.elements();
	}
	else
		return  null;
}
/** 
 * getSize returns the number of IPAddresses in an AddressRange
 */
public final int  getSize()
{
	if (validrange)
		return size;
	else
	return 0;
}

/** 
 * getAddressRange method used to return a String representing an AddressRange
 */
public String getAddressRange()
{
	// Null when the range is not valid, so toString can return null.
	if (validrange)
		return start.toString()+'-'+ end.toString();
	else
		return null;
}

/** 
 * getAddressRangeStart method used to return a String representing the starting address
 *	of an AddressRange
 */
public String getAddressRangeStart()
{
	if (validrange)
		return start.toString();
	else
		return null;
}

/** 
 * getAddressRangeEnd method used to return a String representing the ending address
 *	of an AddressRange
 */
public String getAddressRangeEnd()
{
	if (validrange)
		return end.toString();
	else
		return null;
}

/** 
 * toString overrides the toString method of java.lang.Object, returns a String 
 * representing the AddressRange 
 */
public String toString()
{
	return getAddressRange();
}

/**
 * initRange method used to set all members in its initial state
 */
public final void initRange()
{
	snmask = 0;
	snaddr = 0;
	size = 0;
	// Both flags drop together; setSubnetDefinition and a successful validation must run again
	// before the getters return values.
	validsubnet = validrange = false;
	start.initAddress();
	end.initAddress();
}

/** 
 * clone method used to create a deep copy of an AddressRange
 */
public Object clone()
{
	// Start and end are replaced with clones so the copy shares no IPAddress with this range.
	AddressRange newAddressRange = new AddressRange() ;
	if (start == null )
		return null;
	newAddressRange.start = (IPAddress)start.clone();
	newAddressRange.end = (IPAddress)end.clone();

	newAddressRange.snmask = snmask;
	newAddressRange.snaddr = snaddr;
	newAddressRange.size = size;
	newAddressRange.validsubnet = validsubnet;
	newAddressRange.validrange = validrange;

	return newAddressRange;
}

private final int highestAddressInSubnet()
{
	if( (snmask == 0) || (snaddr==0) )
		return 0;
	return  ((snmask^0xFFFFFFFF) - 1) + snmask;
}

private final int lowestAddressInSubnet()
{
	if( (snmask == 0) || (snaddr==0) )
		return 0;
	return 1 + snmask;
}

static private Message checkRange(int ss,int ee, int aa,int mm)
{
	//startAddress is not in the subnet
        if( (ss & mm) != aa )
		return new Message(ERROR_STARTING_ADDRESS_NOT_IN_SUBNET);

	//endAddress is not in the subnet
        if( (ee & mm) != aa )
		return new Message(ERROR_ENDING_ADDRESS_NOT_IN_SUBNET);

	//Host bits of startAddress or endAddress are all zeros
	if( ( (ss & (mm^0xFFFFFFFF)) == 0 )  ||  
	    ( (ee & (mm^0xFFFFFFFF)) == 0 ) )
		return new Message(ERROR_HOSTBITS_ALL_ZEROS);

	//Host bits of startAddress or endAddress are all ones
	if( ( (ss & (mm^0xFFFFFFFF)) == (mm^0xFFFFFFFF) )  ||  
	    ( (ee & (mm^0xFFFFFFFF)) == (mm^0xFFFFFFFF) ) )
		return new Message(ERROR_HOSTBITS_ALL_ONES);

	//Start greater than or equal to end address
	if( ss >= ee)
		return new Message(ERROR_START_GREATER_THAN_END_ADDRESS);

	return null;
}



}
