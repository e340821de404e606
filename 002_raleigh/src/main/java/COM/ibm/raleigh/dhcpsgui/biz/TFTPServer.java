/*
 * Holds one tftp keyword value, a domain name or address, for its declaring config item and writes
 * it back as the keyword, a space and that value.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

/********************************************************************************************
 * Parameter sets the TFTP Server
 */
public class TFTPServer extends Keyword
{

public static final String COPYRIGHT = "(C) Copyright Example Systems 1997, 1998.  All rights reserved.\n";

public static final String KEYWORD_TFTPSERVER = "tftp";

private DomainOrAddress tftpServer;

public TFTPServer(ConfigItem declaringObject)
{
	super(KEYWORD_TFTPSERVER, declaringObject);
}

protected void initialize()
{
	tftpServer = new DomainOrAddress();
}

public String getValue()
{
	if (tftpServer != null)
		return tftpServer.get();
	return null;
}

public Message setValue(String intValue)
{
	// A null argument throws NullPointerException here.
	String val = intValue.trim();

	// The previous value is dropped before set is tried, whatever Message it returns.
	tftpServer = new DomainOrAddress();
	return tftpServer.set(val);
}

public String toString()
{
	// Yields null rather than text when no value is held.
	if (getValue() != null)
		return KEYWORD_TFTPSERVER + " " + getValue();
	else
		return null;
}

public Object clone()
{
	TFTPServer tServer = (TFTPServer) super.clone();
	// Gives the clone its own DomainOrAddress copy.
	if (tftpServer != null)
	{
		tServer.tftpServer = (DomainOrAddress) (tftpServer.clone());
	}

	return tServer;
}
}
