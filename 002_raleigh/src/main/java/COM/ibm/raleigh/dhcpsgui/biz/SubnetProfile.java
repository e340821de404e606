/*
 * Collects the subnets that share one network address and keeps each subnet's address range in a
 * parallel list, so index i in both lists refers to the same subnet. Callers add subnets with
 * addSubnet and then call validRanges, which compares every pair of ranges by their host parts
 * under the stored mask and reports the first overlap it finds. In the shown code, SubnetValidator
 * takes these profiles per mask length from its tree nodes and calls validRanges on each.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.io.ErrorFrame;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Frame;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds a list of all subnets having the same network address.
 */
public class SubnetProfile
{
	public final static String s = "(C) Copyright Example Systems 1997, 1998.  All rights reserved.\n";

	private static String ERROR_OVERLAP = DHCPServerGUI.getResourceString("ERROR_OVERLAP");
	private static String ERROR_LOCATION_SUBNET = DHCPServerGUI.getResourceString("ERROR_LOCATION_SUBNET");
	private String address;
	private int intaddress;
	/**
	 * Each addSubnet call overwrites this, so it holds the mask of the most recently added subnet,
	 * and validRanges applies that one mask to every range.
	 */
	private int mask;
	private Vector ranges = new Vector();
	private Vector subnets = new Vector();
	
	public SubnetProfile (String address)
	{
		this.address = address;
		intaddress = Address.dottedTo32BitAddress(this.address);
	}
	
	public void addSubnet (Subnetwork subnet, AddressRange range)
	{
		ranges.addElement(range);
		subnets.addElement(subnet);
		mask = Address.dottedTo32BitAddress(subnet.getSubnetMask());
	}
	
	public String getAddress ()
	{
		return address;
	}
	
	/**
	 * Checks that the address ranges do not overlap.
	 * Returns true if no ranges overlap; at the first overlap found, shows it and returns false.
	 */
	public boolean validRanges (boolean chooseDumpOrFix, Frame frame, ErrorFrame errorFrame)
	{
		int base, start, end, nextbase, nextstart, nextend;
		Subnetwork subnet, nextsubnet;
		String err = null;
		String ref = null;
		Message message;
		
		int size = ranges.size();
		if (size > 1)
		{
			for (int i = 0; i < size; i++)
			{
				AddressRange range = (AddressRange) ranges.elementAt(i);
				start = Address.dottedTo32BitAddress(range.getAddressRangeStart());
				end = Address.dottedTo32BitAddress(range.getAddressRangeEnd());
				base = start & ~mask;
				end = end & ~mask;
				for (int j = i+1; j < size; j++)
				{
					nextsubnet = (Subnetwork) subnets.elementAt(j);
					range = (AddressRange) ranges.elementAt(j);
					nextstart = Address.dottedTo32BitAddress(range.getAddressRangeStart());
					nextend = Address.dottedTo32BitAddress(range.getAddressRangeEnd());
					nextbase = nextstart  & ~mask;
					nextend = nextend  & ~mask;
					// Two closed intervals overlap when each one ends at or after the other's
					// start; 10-50 against 40-60 gives 50>=40 and 60>=10, which is an overlap,
					// while 10-50 against 51-60 fails the first test.
					if (end >= nextbase && nextend >= base)
					{
						subnet = (Subnetwork) subnets.elementAt(i);
						// Each description is the address, mask and pool range, with the alias
						// added in parentheses only when it is non-blank after trimming.
						err = subnet.getAddress()+" "+subnet.getSubnetMask()+" "+subnet.getPoolRange();
						String alias = ((ConfigItem)subnet).getAlias();
						if(alias != null)
							{
								alias = alias.trim();
								if(alias.length() > 0)
									err += " ("+alias+")";
							}
						ref = nextsubnet.getAddress()+" "+nextsubnet.getSubnetMask()+" "+nextsubnet.getPoolRange();
						alias = ((ConfigItem)nextsubnet).getAlias();
						if(alias != null)
							{
								alias = alias.trim();
								if(alias.length() > 0)
									ref += " ("+alias+")";
							}
						Object[] objs = new Object[1];
						message = new Message(ERROR_OVERLAP);
						objs[0] = err;
						message.setLocation("\n--"+MessageFormat.format(ERROR_LOCATION_SUBNET,objs));
						objs[0] = ref;
						message.setOtherData("--"+MessageFormat.format(ERROR_LOCATION_SUBNET,objs));
						
						// When chooseDumpOrFix is true, errorFrame must be non-null; otherwise a
						// validation warning frame is fetched for frame.
						if (chooseDumpOrFix)
						{
						    errorFrame.show(message); 
						}
						else
						{
						    ErrorFrame.getValidationWarningFrame(frame).show(message);
						}
						// Returning here stops at the first overlapping pair, so each call shows
						// at most one message.
						return false;
					}
				}
			}
			return true;
		}
		else
			return true;
	}
	
	/**
	 * Returns an enumeration of subnet ranges
	 */
	public Enumeration getRanges ()
	{
		return ranges.elements();
	}
	
	/**
	 * Returns an enumeration of subnets
	 */
	public Enumeration getSubnets ()
	{
		return subnets.elements();
	}
	

}
