package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.notebook.ClientSupportPanelUser;
import COM.ibm.raleigh.dhcpsgui.notebook.InheritedUnlistedClientPanel;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.Parsing;

import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A subnet scope in the server configuration. The pool range can only be set after validateSubnet
 * has accepted the address and mask, because the pool setters check validsubnet first.
 */
public class Subnetwork extends ConfigItemWithExcludedAddresses implements SupportsScopedKeywords, SupportsLeaseDuration, ClientSupportPanelUser, Validatable {
public static final String COPYRIGHT = "(C) Copyright Example Systems 1997, 1998.  All rights reserved.\n";

// Error Messages
private static final String ERROR_SUBNET_ADDRESS_NOT_IN_VALID_CLASS = DHCPServerGUI.getResourceString("ERROR_SUBNET_ADDRESS_NOT_IN_VALID_CLASS");
private static final String ERROR_SUBNET_ADDRESS_REQUIRED_TO_GENERATE_MASK = DHCPServerGUI.getResourceString("ERROR_SUBNET_ADDRESS_REQUIRED_TO_GENERATE_MASK");
private static final String ERROR_GENERATED_SUBNET_MASK = DHCPServerGUI.getResourceString("ERROR_GENERATED_SUBNET_MASK");
private static final String ERROR_TOKENS_MISSING = DHCPServerGUI.getResourceString("ERROR_TOKENS_MISSING");
private static final String ERROR_RANGE_MISSING = DHCPServerGUI.getResourceString("ERROR_RANGE_MISSING");
private static final String ERROR_RANGE_NOT_DEFINED = DHCPServerGUI.getResourceString("ERROR_RANGE_NOT_DEFINED");
private static final String ERROR_NO_SUBNET_DEFINITION = DHCPServerGUI.getResourceString("ERROR_NO_SUBNET_DEFINITION");
private static final String ERROR_SUBNET_NOT_VALID = DHCPServerGUI.getResourceString("ERROR_SUBNET_NOT_VALID");
private static final String ERROR_ADDRESS_NOT_IN_SUBNET = DHCPServerGUI.getResourceString("ERROR_ADDRESS_NOT_IN_SUBNET");

// Text Constants
private static final String TEXT_SUBNET_ADDR = DHCPServerGUI.getResourceString("TEXT_SUBNET_ADDR");
private static final String TEXT_SUBNET_MASK = DHCPServerGUI.getResourceString("TEXT_SUBNET_MASK");
private static final String TEXT_RANGE = DHCPServerGUI.getResourceString("TEXT_RANGE");
private static final String TEXT_ADDRESSES = DHCPServerGUI.getResourceString("TEXT_ADDRESSES");
private static final String TEXT_NAME_SUBNET = DHCPServerGUI.getResourceString("TEXT_NAME_SUBNET");

private static final String DDNS_PTR_KEYWORD = "DDNSServer=";

// Keyword Constants
public static final String KEYWORD_SUBNET = "subnet";

//fields specific to the Subnet class
private AddressRange pool;
private DomainOrAddress primaryDDNSServer;

protected int priority;
private UnlistedClient unlistedClient;


/*************************
* Creates a new object
*/
public Subnetwork()
{
	super();
	address = new IPSubnetAddress();
	mask = new IPSubnetMask();
	validsubnet = false;
	pool = new AddressRange();
	primaryDDNSServer = new DomainOrAddress();
	unlistedClient = new UnlistedClient();
}

/**********************************************************
 * Given a String object, parse through it to set the process parameters. Create a new Subnet
 * if no parsing errors are encountered.
 */
public static Object parse(ConfigItem parent, String inString)
{
	String tv;

	// Returns either a new Subnetwork or a Message describing the first error. The input is the
	// line after the "subnet" keyword: an address, an optional mask, a range written as
	// "start-end", an optional group, and an optional "(alias=... DDNSServer=..." list.
	Subnetwork saddr = new Subnetwork();
	Message rc = null;
	if (!saddr.parentTypeIsValid(parent))
	{
		return new Message(ERROR_WRONG_SCOPE);
	}

	StringTokenizer st = new StringTokenizer(inString, " ");
	int ntokens = st.countTokens();
	if (ntokens < 2)
		return new Message(ERROR_TOKENS_MISSING);

	// We don't need to process the subnet with the word subnet in front of it.
	//	We will assume that it starts with the potential IP subnet address.

	// The first token is the subnet address
	if ((rc = saddr.setAddress(st.nextToken())) != null)
	{
		return rc;
	}

	// Get the subnet mask itself, or the pool range.
	tv = st.nextToken();
	String potentialPoolRange = null;
	// A second token containing "-" is taken as the range. In that case no mask was written, and
	// one is generated from the address.
	if (tv.indexOf("-") < 0)
	{
		// If we don't have a pool range defined next to the subnet address, it is
		//	probabaly defined subnet mask, but not always.  So we have to look for the range later.
		rc = saddr.setSubnetMask(tv);
		// A generated-mask message is a notice, not a failure. It is kept on the item and parsing
		// goes on.
		if ((rc == null) || (rc.getText().equals(ERROR_GENERATED_SUBNET_MASK)))
		{
			// That's okay, we might have generated a subnet mask and set it for the subnet.
			if (rc != null)
			{
				saddr.addMessage(rc);
			}
		}
		else
		{
			return rc;
		}
	}
	else
	{
		// No mask given, so try to generate one from the subnet address.
		rc = saddr.setSubnetMask(null);
		if ((rc == null) || (rc.getText().equals(ERROR_GENERATED_SUBNET_MASK)))
		{
			// That's okay, we might have generated a subnet mask and set it for the subnet.
			if (rc != null)
			{
				saddr.addMessage(rc);
			}
		}
		else
		{
			return rc;
		}
		// Save the string for after we can validate our subnet.
		potentialPoolRange = tv;
	}

	// See if we have a valid subnet now, with either the given or the generated mask.
	rc = saddr.validateSubnet();
	if (rc != null)
	{
		return rc;
	}

	// When a mask was given, the range is the third token.
	if (potentialPoolRange == null)
	{
		// We do not have a potential pool range, so we had a mask.
		potentialPoolRange = st.hasMoreTokens() ? st.nextToken() : "";
	}
	// The dash must come after at least one character, so a token such as "-x" is rejected as a
	// missing range.
	if ((potentialPoolRange.length() > 0) && (potentialPoolRange.indexOf("-") > 0))
	{
		if ((rc = saddr.setPoolRange(potentialPoolRange)) != null)
		{
			return rc;
		}

		// See if we have a subnet group definition next to our subnetwork definition
		//	on the line.  This could start with a "(", or with the name of the group.
		//	First we try to handle the case where the group is included in the scope,
		//	the name followed by an open paren.
		if (st.hasMoreTokens())
		{
			// Without "(", everything after the range is treated as the group. With "(", the group
			// is the text between the range and "(", and the option list follows "(".
			if (inString.indexOf("(") == -1)
			{
				tv = Parsing.getAllAfter(inString, potentialPoolRange);
				if (tv != null)
				{
					rc = SubnetGroup.parse(tv, saddr, parent);
					if (rc != null)
					{
						return rc;
					}
				}
			}
			else
			{
				tv = Parsing.getAllBetween(inString, potentialPoolRange, "(");
				if (tv != null)
				{
					rc = SubnetGroup.parse(tv, saddr, parent);
					if (rc != null)
					{
						return rc;
					}
				}

				// Now, see if we have a list of values for the Subnetwork, alias or DDNSServer values.
				tv = Parsing.getAllAfter(inString, "(");
				if ((tv != null) && (tv.trim().length() > 0))
				{
					// The alias runs up to DDNSServer= when both are present, otherwise to the
					// end. The alias must therefore come first, which matches the order toString
					// writes.
					String alias_value = Parsing.getAllBetween(tv, "alias=", DDNS_PTR_KEYWORD);
					if (alias_value == null)
					{
						alias_value = Parsing.getAllAfter(tv, "alias=");
					}
					if ((alias_value != null) && (alias_value.trim().length() > 0))
					{
						saddr.setAlias(alias_value);
					}

					String ddns_value = Parsing.getAllAfter(tv, DDNS_PTR_KEYWORD);
					if ((ddns_value != null) && (ddns_value.trim().length() > 0))
					{
						rc = saddr.setDDNSServer(ddns_value);
						if (rc != null)
						{
							return rc;
						}
					}
				}
			}
		}

		// If the subnet already has a parent at this point, it is returned as is. Otherwise it is
		// committed under the given parent, and a refused commit is reported as a wrong scope.
		if (saddr.getParent() == null)
		{
			if (saddr.commit(parent))
			{
				return saddr;
			}
			else
			{
				return new Message(ERROR_WRONG_SCOPE);
			}
		}
		else
		{
			return saddr;
		}
	}
	else
	{
		return new Message(ERROR_RANGE_MISSING);
	}
}

public String toString()
{
	// The output follows the layout parse reads: subnet, address, optional mask, range, group,
	// then the option list.
	StringBuffer buf = new StringBuffer(KEYWORD_SUBNET + " " + getAddress());
	if (getSubnetMask() != null)
	{
		buf.append(" " + getSubnetMask());
	}
	buf.append(" " + getPoolRange());
	// If we have a group, print it.
	if (getParent() instanceof SubnetGroup)
	{
		buf.append(((SubnetGroup)getParent()).toString(this));
	}

	boolean has_alias = !getAlias().equals("");
	boolean has_ddns_ptr = !(primaryDDNSServer.get() == null);

	if (has_ddns_ptr || has_alias)
	{
		buf.append(" (");
		if (has_alias)
		{
			// Place the alias in quotes
			buf.append("alias=" + getAliasWithQuotes());
		}
		if (has_ddns_ptr)
		{
			buf.append(" " + DDNS_PTR_KEYWORD + primaryDDNSServer.get());
		}
	}
	return buf.toString();
}

/*****************************************************************
 * Sets the "address" field with the address for this subnetwork.
 */
public Message setAddress(String addr)
{
	return super.address.setAddress(addr);
}

public String getAddress()
{
	return super.address.getIPAddress();
}

/**
 * getAddressObject.
 */
public final IPSubnetAddress getAddressObject()
{
	return super.address;
}

/*****************************************************************
 * Sets the "mask" field with the mask of this subnetwork.
 */
public Message setSubnetMask(String maskString)
{
	// A null or blank mask means a class mask is generated from the address. The address is then
	// truncated to that mask length. This requires a valid address.
	if (maskString == null || maskString.trim().length() == 0)
	{
		//generate mask from subnet address
		if (super.address != null && super.address.isValid())
		{
			String generatedMask = IPSubnetMask.generateClassMask(getAddress());
			super.mask.setMask(generatedMask);

			if (generatedMask != null)
			{
				//fix up the subnet address
				setAddress(IPSubnetAddress.truncateAddressToMaskLength(getAddress(), generatedMask));
				// parse treats this message as success.
				return new Message(ERROR_GENERATED_SUBNET_MASK);
			}
			else
			{
				return new Message(ERROR_SUBNET_ADDRESS_NOT_IN_VALID_CLASS);
			}
		}
		else
		{
			//subnet address must be valid to generate a mask for it
			return new Message(ERROR_SUBNET_ADDRESS_REQUIRED_TO_GENERATE_MASK);
		}
	}
	return super.mask.setMask(maskString.trim());
}

/*****************************************************************
 * Checks to see if the subnetwork is valid.
 */
public Message validateSubnet()
{
	Message rc = null;
	// On failure the pool's subnet definition is invalidated, so pool checks never use a stale
	// address and mask.
	if ((rc = IPSubnetMask.isValidMaskForAddress(super.address.getAddress(), super.mask.getAddress())) == null)
	{
		super.validsubnet = true;
		pool.setSubnetDefinition(super.address, super.mask);
	}
	else
	{
		pool.invalidateSubnetDefinition();
		super.validsubnet = false;
	}

	return rc;
}

public String getSubnetMask()
{
	return super.mask.getMask();
}

/**
 * getMaskObject.
 */
public IPSubnetMask getMaskObject()
{
	return super.mask;
}

public boolean isValidSubnet()
{
	return super.validsubnet;
}

/*****************************************************************
 * Sets the "pool" field with the pool range.
 */
public Message setPoolRange(String inAddresses)
{
	Message rc = null;
	//check if subnet has been previously defined
	if (super.validsubnet)
	{
		rc = pool.setAddressRange(inAddresses);
		return rc;
	}
	else
		return new Message(ERROR_NO_SUBNET_DEFINITION);
}

public String getPoolRange()
{
	return pool.getAddressRange();
}

/**
 * getPoolRangeObject.
 */
public final AddressRange getPoolRangeObject()
{
	return pool;
}

public boolean isPoolRangeValid()
{
	return pool.isValidRange();
}

public Message setPoolRangeStart(String inAddress)
{
	//check if subnet has been previously defined
	if (super.validsubnet)
	{
		return pool.setAddressRangeStart(inAddress);
	}
	else
		return new Message(ERROR_NO_SUBNET_DEFINITION);
}

public String getPoolRangeStart()
{
	return pool.getAddressRangeStart();
}

public Message setPoolRangeEnd(String inAddress)
{
	//check if subnet has been previously defined
	if (super.validsubnet)
	{
		return pool.setAddressRangeEnd(inAddress);
	}
	else
		return new Message(ERROR_NO_SUBNET_DEFINITION);
}

public String getPoolRangeEnd()
{
	return pool.getAddressRangeEnd();
}

/*****************************************************************
 * Checks to see if the pool range is valid.
 */
public Message validatePool()
{
	if (super.validsubnet)
		return pool.validateAddressRange();
	else
		return new Message(ERROR_NO_SUBNET_DEFINITION);
}

/*****************************************************************
 * Validates any address added to the exclusion list.
 */
public Message validateExcludedAddress(IPAddress excludedAddress)
{
	// Excluded addresses are checked against the pool range, not the whole subnet.
	return validateAddressIsInPool(excludedAddress);
}

/*****************************************************************
* Validates IPAddresses relative to their subnet.
*/
public Message validateAddressIsInSubnet(IPAddress aie)
{
	Message rc = null;
	if (super.validsubnet)
		rc = checkMembership(aie);
	else
		return new Message(ERROR_SUBNET_NOT_VALID);

	return rc;
}

/*****************************************************************
* Validates address exclusions relative to their address pool.
*/
public Message validateAddressIsInPool(IPAddress adr)
{
	Message rc = null;
	// Without a valid range every address is rejected with ERROR_RANGE_NOT_DEFINED.
	if (pool.isValidRange())
		rc = pool.isInTheRange(adr);
	else
		return new Message(ERROR_RANGE_NOT_DEFINED);

	return rc;
}

/***************************************************
* Convenience method for getting the DDNSServer String
*/
public String getDDNSServer()
{
	return primaryDDNSServer.get();
}

/***************************************************
* Convenience method for setting the DDNSServer String
*/
public Message setDDNSServer(String ddns)
{
	return primaryDDNSServer.set(ddns);
}

/********************************************************************
 * Subnet is valid only as part of a global config or a subnet group.
 */
public boolean parentTypeIsValid(ConfigItem requestedParent)
{
	if (requestedParent instanceof Global || requestedParent instanceof SubnetGroup)
	{
		return true;
	}
	return false;
}

String getTypeSpecificScheme()
{
	return "DHCP Pool";
}

/**
* This method returns a String denoting the name of this ConfigItem:
* the item type followed by the alias, or by the address if there is no alias.
*/
public String getName()
{
	String displayName = "";
	String name = getAlias();
	// The alias is preferred. The address is used only when the alias is empty.
	if (!name.equals(""))
	{
		displayName = getItemType() + " " + name;
	}
	else
	{
		displayName = getItemType() + " " + getAddress();
	}
	return displayName;
}

public Enumeration getOneLineDescription()
{
	Vector returnElements = new Vector();
	returnElements.addElement((getItemType() + " " + getAlias()));
	returnElements.addElement(TEXT_SUBNET_ADDR + " " + getAddress());
	returnElements.addElement(TEXT_SUBNET_MASK + " " + getSubnetMask());
	// The range and its size are listed only when a range string exists.
	if (getPoolRange() != null)
	{
		returnElements.addElement(TEXT_RANGE + " " + getPoolRange());
		returnElements.addElement(pool.getSize() + " " + TEXT_ADDRESSES);
	}

	return returnElements.elements();
}

/*****************************************************************
* Accessor method returns the type of the declaring object.
*/
public String getItemType()
{
	return TEXT_NAME_SUBNET;
}

/**************************************************************************
 * This method must be implemented by ConfigItems that are composed of mutable
 * other objects.  It should be overrridden so that the clone call is forwarded
 * to all mutable fields--effectively returning a deep clone of the configItem.
 */
public Object itemClone()
{
	//call ancestor clone
	Subnetwork newobj = (Subnetwork) super.itemClone();

	//perform independent cloning on private data members
	newobj.pool = (AddressRange) pool.clone();
	newobj.primaryDDNSServer = (DomainOrAddress) primaryDDNSServer.clone();
	newobj.unlistedClient = new UnlistedClient();
	newobj.unlistedClient.setUnlistedClientSupportType(unlistedClient.getUnlistedClientSupportType());
	newobj.unlistedClient.setInherited(unlistedClient.isInherited());

	return newobj;
}

private Message checkMembership(IPAddress addr)
{
	int l_add, s_add;
	if (super.validsubnet)
	{
		//Convert the tested address and the subnet address to integers for faster comparison
		l_add = addr.getIntegerAddress();
		s_add = super.address.getIntegerAddress();

		//Apply subnet mask to address being tested for membership
		int chkAdd = l_add & super.mask.getIntegerAddress();

		if (chkAdd != s_add)
			return new Message(ERROR_ADDRESS_NOT_IN_SUBNET);
	}
	else
	{
		return new Message(ERROR_SUBNET_NOT_VALID);
	}
	return null;
}

/******************************************
 * Validate all excluded addresses.
 */
public Message validateAllExcludedAddresses()
{
	Message rc = null;
	Enumeration excludedaddresses = getExcludedAddresses();
	while (excludedaddresses.hasMoreElements())
	{
		IPAddress ea = (IPAddress) excludedaddresses.nextElement();
		// Stops at the first failing address. Returns null when the list is empty or all addresses
		// pass.
		if ((rc = validateExcludedAddress(ea)) != null)
		{
			return rc;
		}
	}
	// Everything is fine.
	return null;
}

public Message validate()
{
	//check all subordinate objects for validation
	//specifically, all dhcpclass objects must be validated
	Message messages = new Message();

	// The type is named by a string, so it must follow DHCPClass's package and name.
	Enumeration classes = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.DHCPClass", false);
	while (classes.hasMoreElements())
	{
		messages.concat(((DHCPClass) classes.nextElement()).validate());
	}

	// Only DHCPClass children are checked. Their messages are combined, and null means all passed.
	if (messages.isEmpty())
	{
		return null;
	}
	else
	{
		return messages;
	}
}

/*********************************************************************
 * Method to satisfy ClientSupportPanelUser interface
 */
public void parseUnlistedClientSupport(String segment, String value)
{
	unlistedClient.parseValue(segment, value);
}

/********************************************************************************** 
 * Method to satisfy ClientSupportPanelUser interface
 */
public int getUnlistedClientSupportType()
{
	return unlistedClient.getUnlistedClientSupportType();
}

/********************************************************************************** 
 * Method to satisfy ClientSupportPanelUser interface
 */
public void setUnlistedClientSupportType(int arg)
{
	unlistedClient.setUnlistedClientSupportType(arg);
}

/********************************************************************************** 
 * Method to satisfy ClientSupportPanelUser interface
 */
public boolean isUnlistedInherited()
{
	return unlistedClient.isInherited();
}

/********************************************************************************** 
 * Method to satisfy ClientSupportPanelUser interface
 */
public void setUnlistedInherited(boolean arg)
{
	unlistedClient.setInherited(arg);
}

/********************************************************************************** 
 * Method to satisfy ClientSupportPanelUser interface
 */
public int getInheritedClientSupportType(ConfigItem dummy)
{
	// The argument is passed on as the starting point for the Configuration search.
	return this.getServerParameters(dummy).getUnlistedClientSupportType();
}

/********************************************************************************** 
 * Method to satisfy ClientSupportPanelUser interface
 */
public String getInheritedClientSupportLocation(ConfigItem dummy)
{
	return new String(InheritedUnlistedClientPanel.TEXT_DHCP_SERVER);
}

/*************************************************************************************
* method for writing out the scoped items of the Subnetwork
*/
protected void writeScopedItems(Stack scout, StringBuffer out)
{
	//output unlisted client support entry, if applicable

	if (!isUnlistedInherited())
	{
		// Written only when this subnet sets its own unlisted-client support. It is prefixed with
		// the top entry of scout and placed before the inherited scoped items.
		out.append("\n" + scout.peek() + unlistedClient.toString());
	}

	super.writeScopedItems(scout, out);
}

/*************************************************************************************
 * Looks up the server parameters of the enclosing Configuration.
 */
public ServerParameters getServerParameters(ConfigItem outOfScopeItem)
{
	Configuration config;
	ServerParameters rc = null;
	ConfigItem start_temp = null;

	// We'll use the parameter passed, unless it wasn't defined, then we'll
	//	start from the parent.
	if (outOfScopeItem != null)
	{
		start_temp = outOfScopeItem;
	}
	else
		start_temp = getParent();

	while (start_temp != null)
	{
		if (start_temp instanceof Configuration)
		{
			config = (Configuration) start_temp;
			rc = config.getServerParameters();
			break;
		}
		start_temp = start_temp.getParent();
	}

	return rc;
}
}
