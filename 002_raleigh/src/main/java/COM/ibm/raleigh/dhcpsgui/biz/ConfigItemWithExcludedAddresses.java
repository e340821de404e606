package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

/**
 * Base for items that keep single excluded addresses. These are written out as client lines with
 * id type and value 0.
 */
public abstract class ConfigItemWithExcludedAddresses
	extends ConfigItem

{
	public static final String COPYRIGHT =
		"(C) Copyright Example Company 1997, 1998.  All rights reserved.\n";

	private static final String ERROR_INVALID_SUBNET =
		DHCPServerGUI.getResourceString("ERROR_INVALID_SUBNET");
	private static final String ATTN_LIST_TOO_BIG =
		DHCPServerGUI.getResourceString("ATTN_LIST_TOO_BIG");

	// Subnet definition used when checking ranges of excluded addresses.
	protected IPSubnetAddress address;
	protected IPSubnetMask mask;
	protected boolean validsubnet = false;

	// Holds IPAddress objects.
	private Vector excludedAddresses;
	private AddressRange temprange;
	ConfigItemWithExcludedAddresses()
	{
		excludedAddresses = new Vector();
		temprange = new AddressRange();
	}
	/**
	 * With store false the address is only validated. Range checks use this to test both ends
	 * before anything is stored.
	 */
	public Message addExcludedAddress(String addr, boolean store)
	{
		IPAddress ip_addr = new IPAddress();
		Message msg;

		if ((msg = ip_addr.setIPAddress(addr)) == null)
		{
			if  ((msg = validateExcludedAddress(ip_addr)) == null)
			{
				if (!store)
					return null;
				this.excludedAddresses.addElement(ip_addr);
				return null;
			}
			return msg;
		}
		return msg;
	}

	public Message addExcludedAddress(String addr)
	{
		return addExcludedAddress(addr,true);
	}

	public Message addExcludedAddresses(String minaddr, String maxaddr)
	{
		Message msg;

		if (this.validsubnet)
		{
			// The reusable range is reset and bound to this item's subnet before its ends are set.
			this.temprange.initRange();
			this.temprange.setSubnetDefinition(this.address,this.mask);
		}
		else
			return new Message(ERROR_INVALID_SUBNET);

			// Both ends are validated and the range is checked before any address is added.
			msg = addExcludedAddress(minaddr,false);
			if (msg != null)
				return msg; // NOT_IN_SUBNET, INVALID_IPADDRESS_UNAVAILABLE_FOR_ANY_USE, already assigned

			msg = temprange.setAddressRangeStart(minaddr);
			if (msg != null)
				return msg; // can't have msg != null that includes success of setIPAddress *and* fail of addAddress

			msg = addExcludedAddress(maxaddr,false);
			if (msg != null)
				return msg; // NOT_IN_SUBNET, INVALID_IPADDRESS_UNAVAILABLE_FOR_ANY_USE, already assigned

			msg = temprange.setAddressRangeEnd(maxaddr);
			if (msg != null)
				return msg; // can't have msg != null that includes success of setIPAddress *and* fail of addAddress

			msg = temprange.validateAddressRange();
			if (msg != null)
				return msg;

			Enumeration addrs = temprange.getAllAddresses();
			while (addrs.hasMoreElements())
			{
				String next = (String) addrs.nextElement();
				// A failure here returns at once, and the addresses already added stay in the
				// list.
				msg =  addExcludedAddress(next);
				if (msg != null)
					return msg;
			}
			// The list is kept even when it exceeds 10 entries. The message only reports the size.
			if (this.excludedAddresses.size() > 10)
			{
				msg = new Message(ATTN_LIST_TOO_BIG);
				return msg;
			}

		return null;
	}

	/**
	 * This method is defined as abstract, rather than implemented in Subnetwork,
	 * because ConfigItemWithExcludedAddresses is the superclass of Subnetwork *and* Global.
	 * If validateExcludedAddress were not abstract in ConfigItemWithExcludedAddresses, it would be
	 * implemented in Global as something that always returns null.
	 */
	public abstract Message validateExcludedAddress(IPAddress addr);

	public Message deleteExcludedAddress(String str)
	{
		// Only the first matching address is removed. An unknown address is ignored, and the
		// result is always null.
		for (int i=0; i < this.excludedAddresses.size(); i++)
		{
			IPAddress temp = (IPAddress) this.excludedAddresses.elementAt(i);
			if (temp.toString().equals(str.trim()) == true)
			{
				this.excludedAddresses.removeElementAt(i);
				break;
			}
		}
		return null;
	}


	public Enumeration getExcludedAddresses()
	{
		return this.excludedAddresses.elements();
	}


	/**
	 * Returns an empty string; the excluded addresses are written by writeScopedItems().
	 */
	String formatExcludedAddressesAsClients(Object level)
	{
		StringBuffer sb = new StringBuffer();
		return sb.toString();
	}


	/**
	 * Writes each excluded address as a client line with id type and value 0,
	 * then the scoped items.
	 **/


	protected void writeScopedItems(java.util.Stack scope, StringBuffer output)
	{
		Enumeration em = getExcludedAddresses();
		while (em.hasMoreElements())
		{
			String clientstr = "\n" + scope.peek() + "client" + " 0 0 " + ((IPAddress) em.nextElement()).toString();
			output.append(clientstr);
		}
		super.writeScopedItems(scope, output);
	}


	public Object itemClone()
	{
		ConfigItemWithExcludedAddresses item = (ConfigItemWithExcludedAddresses) super.itemClone();
		// Each address is cloned, so the copy's list and its entries are independent of the
		// original.
		item.excludedAddresses = new Vector(this.excludedAddresses.size());
		for (int i=0; i < this.excludedAddresses.size(); i++)
		{
			item.excludedAddresses.addElement(((IPAddress) this.excludedAddresses.elementAt(i)).clone());
		}
		fieldClone(item);
		return item;
	}

	private void fieldClone(ConfigItemWithExcludedAddresses item)
	{
		if (this.temprange==null)
			item.temprange=null;
		else
			item.temprange=(AddressRange)this.temprange.clone();


		if (this.address==null)
			item.address=null;
		else
			item.address=(IPSubnetAddress)this.address.clone();

		if (this.mask==null)
			item.mask=null;
		else
			item.mask=(IPSubnetMask)this.mask.clone();

		item.validsubnet=this.validsubnet;
	}

	public Object replacementClone()
	{
		// Only the subnet fields and the range are copied here. The excluded list is whatever
		// super.replacementClone() gives.
		ConfigItemWithExcludedAddresses item = (ConfigItemWithExcludedAddresses) super.replacementClone();
		this.fieldClone(item);
		return item;
	}



	/**
	 * Finds Client object with this ConfigItem as a parent, whose address matches
	 * <code>addrToMatch</code>.
	 *
	 * @return Client object matching the specified address, or <code>null</code> if no Client object
	 * with this ConfigItem as a parent, has the specified address.
	 */
	public Object getClientWithIPAddress(String addrToMatch)
	{
		Enumeration clients = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Client", true);
		while (clients.hasMoreElements())
		{
			Client c = (Client) clients.nextElement();
			if (c.getAddress().equals(addrToMatch))
				return c;
		}
		return null;
	}


	public Object getClientWithMacAddress(String type, int idTypeToMatch, String idValueToMatch)
	{
		Enumeration clients = getConfigItems(type, true);
		while (clients.hasMoreElements())
		{
			CommonClient c = (CommonClient) clients.nextElement();
			// Only the argument is trimmed before comparing. The id type must match as well.
			if (c.getIdValue().equals(idValueToMatch.trim()))
			{
			if (c.getIdTypeAsInteger() == idTypeToMatch)
			{
				return c;
			}
		}

	}
	return null;
	}





	/**
		 * Verifies whether the specified <code>String</code> is in this ConfigItem's
		 * excluded addresses, or in the excluded addresses of any child subnetwork; if not, returns null.
		 *
		 * @return <code>ConfigItem</code> in which the specified <code>String</code> is excluded, if any, else null.
		 */
	public Object verifyAddressExcluded(String addrToCheck)
	{
		Enumeration excadrs = getExcludedAddresses();
		while (excadrs.hasMoreElements())
		{
			if (excadrs.nextElement().toString().equals(addrToCheck.trim()))
				return this;
		}

		// This item's own list is checked first, then each child Subnetwork. The first holder
		// found is returned.
		Enumeration subns = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Subnetwork", true);
		while (subns.hasMoreElements())
		{
			ConfigItemWithExcludedAddresses subn = (Subnetwork) subns.nextElement();
			excadrs = subn.getExcludedAddresses();
			while (excadrs.hasMoreElements() == true)
			{
				if (excadrs.nextElement().toString().equals(addrToCheck.trim()) == true)
					return subn;
			}
		}
		return null;
	}


}
