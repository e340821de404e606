package COM.ibm.raleigh.ddnssgui.common;

/**
	<p>DomainNameAndIpAddress is a class that houses a name, ip address, and its domain</p>
 */
public class DomainNameAndIpAddress extends NameAndIpAddress {


	//
	// Copyright Statement
	//
	private static final String cStmt1  = "(c) Copyright IBM Corp 1997. All rights reserved.\n";


	/** This field houses the domain name */
	private String domainName;


	/**
		Constructor - Instantiates a DomainNameAndIpAddress object.

		@param		none
		@throws		none
	 */
	public DomainNameAndIpAddress()
	{
		super();
		// Starts as an empty string, not null, so getDomainName and equals work on a default
		// object.
		domainName = new String();
	}


	/**
		Constructor - Instantiates a DomainNameAndIpAddress object with parameters.

		@param		An fqName, an ipAddress, and a domainName
		@throws		none
	 */
	public DomainNameAndIpAddress(String fqName,
								   String ipAddress,
								   String domainName)
	{
		super(fqName, ipAddress);
		// A null domainName throws NullPointerException here.
		this.domainName = new String(domainName);
	}


	/**
		This method returns the domainName.

		@param		none
		@return		The domainName
		@throws		none
	 */
	public String getDomainName()
	{
		return new String(domainName);
	}


	/**
		This method sets the domainName.

		@param		the domainName
		@return		none
		@throws		none
	 */
	public void setDomainName(String domainName)
	{
		this.domainName = new String(domainName);
	}


	/**
		Sets three fields fqName, ipAddress, and a domainName.

		@param      three strings, one for the fqName, one for ipAddress, and one for a domainName
		@return	    none
		@throws     none
	 */
	public void setDomainNameAndIpAddr (String fqName, String ipAddress, String domainName)
	{
		// The name and address are replaced first, so a null domainName throws only after they
		// have already changed.
		super.setNameAndIpAddr(fqName, ipAddress);
		this.domainName = new String(domainName);
	}


	/**
		Returns a string containing the three fields, fqName, ipAddress,
		and domainName (all separated by a single space ' ').

		@param      none
		@return	    the combined string
		@throws     none
	 */
	public String getNameIpAddrAndDomain()
	{
		return new String(super.getNameAndIpAddr() + " " + domainName);
	}


	/**
		Returns a string containing the three fields, fqName, ipAddress,
		and domainName separated by delimiter.

		@param      a delimiter used to delimit the three fields, fqName, ipAddress,
					and domainName
		@return	    the combined string
		@throws     none
	 */
	public String getNameIpAddrAndDomain(String delim)
	{
		return new String(super.getNameAndIpAddr(delim) + delim + domainName);
	}


	/**
		Returns a string containing the three fields, fqName, domainName, and ipAddress
		separated by delimiter.

		@param      A delimiter
		@return	    the combined string
		@throws     none
	 */
	public String getNameDomainAndIpAddr(String delim)
	{
		return new String(super.getFqName() + delim + getDomainName() + delim + super.getIpAddress());
	}


	/**
		Returns true if two object's values are equal, otherwise false.

		@param      A DomainNameAndIpAddress object
		@return	    true or false
		@throws     none
	 */
	public boolean equals(DomainNameAndIpAddress NewObj)
	{
		boolean retResult = false;

		// Domain names are compared case-sensitively, and then the name and address are compared
		// through super.equals. A null NewObj throws NullPointerException.
		if ( ((this.getDomainName().equals(NewObj.getDomainName()))) &&
		     (super.equals(NewObj))
		   )
		{
			retResult = true;
		}

		return retResult;
	}

}
