package COM.ibm.raleigh.dhcpsgui.biz;

/** 
 * The BootstrapServer class represents the bootstrapServer keyword,
 * whose value is a domain or ip address.
 */

public class BootstrapServer extends Keyword
{
public static final String s= 
"(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

public static final String KEYWORD_BOOTSTRAP_SERVER = "bootstrapServer";

/**
 * BootstrapServer constructor is used by anyone referencing the BootstrapServer Keyword class.
 */
public BootstrapServer (ConfigItem parent)
{
	super (KEYWORD_BOOTSTRAP_SERVER, parent);
}


/** 
 * getValue is used to return the bootstrapServer object in a String representation.
 * @return String representing the bootstrapServer object.
*/
public String getValue()
{
	// server is null until setValue is called.
	if (server == null)
		return "";
	return server.get();
}


/** 
 * setValue is used to set the bootstrapServer  of an object.
 * @param s String representing a domain or ipaddress.
*/
public Message setValue(String s)
{
	s = s.trim();
	// The previous server is replaced before validation, even when set returns an error.
	server= new DomainOrAddress();
	return server.set (s);
}


/** 
 * toString is used to generate output in a configuration file
 */ 
public String toString()
{
	// Written as "bootstrapServer <value>".
	return KEYWORD_BOOTSTRAP_SERVER + " " + this.getValue();
}

/** 
 * clone method creates a deep copy of a BootstrapServer object.
 * @return an Object which is a deep copy of the BootstrapServer object.
 */
public Object clone()
{
	// server is cloned so the copy does not share it with this object.
	BootstrapServer bt = (BootstrapServer)super.clone();
	if(server!=null)
		bt.server = (DomainOrAddress)server.clone();
	return bt;
}

private DomainOrAddress server;
}
