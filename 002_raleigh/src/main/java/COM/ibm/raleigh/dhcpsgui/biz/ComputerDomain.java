/*
 * Holds the server's domain name and domain type, parsed by setValue from a "name type" string,
 * and writes them back as one serverdomainname line for the config file.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/**
 * This holds the Computer's Domain, for writing to a config file.
 */
public class ComputerDomain
	extends Keyword

{
	public static final String COPYRIGHT =
		"(C) Copyright Example Company 1997, 1998.  All rights reserved.\n";

	public static final String KEYWORD_DOMAINNAME = "serverdomainname";
	public static final String KEYWORD_DOMAINNAME_DOMAIN = "domain";
	public static final String KEYWORD_DOMAINNAME_WORKGROUP = "workgroup";
	public static final String ERROR_COMPUTER_DOMAIN_NO_VALUE = DHCPServerGUI.getResourceString("ERROR_COMPUTER_DOMAIN_NO_VALUE");

	private String domainName;
	private String domainType;


	public ComputerDomain(ConfigItem parent)
	{
		super(KEYWORD_DOMAINNAME, parent);
	}

	protected void initialize()
	{ }

	public String getValue()
	{
		return domainName;
	}
	public String getType()
	{
		return domainType;
	}
	public Message setValue(String computerdomain)
	{
		computerdomain = computerdomain.trim();
		// A bare "domain" or "workgroup", in any case, is accepted as it is: null is returned and
		// both fields keep their previous values.
		if (!computerdomain.equalsIgnoreCase(KEYWORD_DOMAINNAME_DOMAIN) && !computerdomain.equalsIgnoreCase(KEYWORD_DOMAINNAME_WORKGROUP))
		{
			int index = computerdomain.indexOf(' ');
			if (index == -1)
				return new Message(ERROR_COMPUTER_DOMAIN_NO_VALUE);
			// Splits at the first space, so "SALES workgroup" gives name "SALES" and type
			// "workgroup"; the type text itself is not checked.
			domainName = computerdomain.substring(0, index); // get the cd to the left of the space
			domainType = computerdomain.substring(index+1);
		}
		return null;
	}


	public String toString()
	{
		// The name is null until setValue has split a value once.
		if (getValue() != null)
			return KEYWORD_DOMAINNAME + " " + getValue() + " " + getType();
		else
			return null;
	}

	public Object clone()
	{
		return (ComputerDomain) super.clone();
	}
}
