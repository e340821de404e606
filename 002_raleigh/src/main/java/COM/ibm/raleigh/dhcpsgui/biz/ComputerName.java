/*
 * Holds the server's computer name, stored trimmed by setValue, and writes it as a servername
 * line; toString returns null until a name is set.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

/**
 * This holds the Computer's Name, for writing to a config file.
 */
public class ComputerName
	extends Keyword

{
	public static final String COPYRIGHT =
		"(C) Copyright Example Company 1997, 1998.  All rights reserved.\n";

	public static final String KEYWORD_COMPUTERNAME = "servername";

	private String computerName;

	public ComputerName(ConfigItem parent)
	{
		super(KEYWORD_COMPUTERNAME, parent);
	}

	protected void initialize()
	{ }


	public String getValue()
	{
		return computerName;
	}
	public Message setValue(String computername)
	{
		// Accepts any text, including an empty one, and never reports an error.
		this.computerName = computername.trim();
		return null;
	}


	public String toString()
	{
		if (getValue() != null)
			return KEYWORD_COMPUTERNAME + " " + getValue();
		else
			return null;
	}

	public Object clone()
	{
		return (ComputerName) super.clone();
	}
}
