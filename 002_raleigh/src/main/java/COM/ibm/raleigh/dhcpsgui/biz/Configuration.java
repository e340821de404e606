/*
 * Forms the root of the server configuration tree and chooses between a BINL and a DHCP layout by
 * its server type. initializeItem() discards all children and creates a matching server-parameters
 * and global pair. initializeItem(DHCPFile) calls it first, then lets the matching tree builder
 * fill that pair from the file and records the outcome in isValid. The typed getters find that
 * pair by class name and insist on exactly one of each, and validate() walks every Validatable
 * descendant and merges their messages.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.io.BINLTreeBuilder;
import COM.ibm.raleigh.dhcpsgui.io.DHCPFile;
import COM.ibm.raleigh.dhcpsgui.io.TreeBuilder;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;
import COM.ibm.raleigh.utilExt.SortedHashtable;

import java.util.Enumeration;
import java.util.Vector;

public class Configuration extends ConfigItem implements Validatable
{
	public static final String COPYRIGHT =
		"(C) Copyright Example Company 1997, 1998.  All rights reserved.\n";

	/**
	 * Filter for validate(): returning the item keeps it in the list and returning null drops it,
	 * so only Validatable items are kept.
	 */
	private class Eval implements ListCriteria
	{
		public Object meetsCriteria(ConfigItem c)
		{
			if (c instanceof Validatable)
				return c;
			else
				return null;
		}
	}

	private static final String TEXT_DHCP_SERVER= DHCPServerGUI.getResourceString("TEXT_DHCP_SERVER");
	private static final String TEXT_BINL_SERVER= DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");


	public static Configuration currentConfiguration;
	private IPAddress address;
	private TreeBuilder tb;
	private BINLTreeBuilder tbBinl;
	private boolean isValid;
	/**
	 * Compared case-insensitively with TEXT_BINL_SERVER and must be non-null when initializeItem()
	 * runs; any other value gives the DHCP layout.
	 */
	private String serverType;

	public Configuration(String serverType)
	{
		this.isValid = true;
		this.setItemType(serverType);
		// The most recently constructed Configuration becomes the static current one.
		// initializeItem() reads the server type from this instance.
		this.currentConfiguration=this;
	}

	public boolean initializeItem()
	{
		// Must remove objects so their observers will be removed:
		Enumeration em = children.elements();
		while (em.hasMoreElements() == true)
			((ConfigItem) em.nextElement()).removeAllObservers();
			// Despite its indentation this runs once, after every child has dropped its observers;
			// everything below is outside the loop too.
			children.removeAllElements();

			if (this.getItemType().equalsIgnoreCase(Configuration.TEXT_BINL_SERVER))
			{
				// Each new child is given this as its constructor argument and no reference is
				// kept here, so the getters below find them again through getConfigItems.
				new BINLServerParameters(this);
				new BINLGlobal(this);
			}

			else
			{	new ServerParameters(this);
				new Global(this);
			}

			// Cleared so getName() falls back to the bare server type.
			address=null;
			return true;
	}

	/**
	 * Keeps the builder in tb or tbBinl so that wereErrorsInFile() can ask it later; the returned
	 * success is also stored as isValid.
	 */
	public boolean initializeItem(DHCPFile f)
	{
		// Call initializeItem() to ensure that Global and ServerParams elements exist:
		this.initializeItem();

		boolean success;
		if (this.getItemType().equalsIgnoreCase(Configuration.TEXT_BINL_SERVER))
		{
			tbBinl=BINLTreeBuilder.getTreeBuilder(f);
			success=tbBinl.buildConfigTree(this.getBINLServerParameters(), this.getBINLGlobal());
			this.setIsValid(success);
			return success;
		}
		else
		{
			tb = TreeBuilder.getTreeBuilder(f);
			success = tb.buildConfigTree(this.getServerParameters(), this.getGlobal());
			this.setIsValid(success);
			return success;
		}
	}

	/**
	 * @return an Enumeration holding the name of this configuration
	 */
	public  Enumeration getOneLineDescription()
	{
		Vector v = new Vector();
		v.addElement(getName());
		return v.elements();
	}

	public boolean getIsValid()
	{
		return this.isValid;
	}
	public void setIsValid(boolean b)
	{
		this.isValid = b;
	}

	public boolean wereErrorsInFile()
	{
		// Reports errors when no file has been read through either builder.
		if (this.tb != null)
		{
			// tb is checked first, so if both builders have been set the DHCP builder's answer
			// wins.
			return tb.wereErrorsInFile();
		}
		else if (this.tbBinl != null)
		{
			return tbBinl.wereErrorsInFile();
		}
		else
		{
			return true;
		}
	}

	public String getAddress()
	{
		if (address != null)
			return address.getIPAddress();
		else
			return null;
	}

	public String toString()
	{
		return "";
	}

	public Message setAddress(String addr)
	{
		// The old address is replaced before the new text is checked, so a rejected input still
		// discards it.
		address = new IPAddress();
		return address.setIPAddress(addr);
	}


	public String getName()
	{
		String name;
		String address = getAddress();
		if (address != null)
			name = getItemType() + " " + address;
		else
			name = getItemType();
		return name;
	}


	public Global getGlobal()
	{
		// Exactly one match is required: none, or a second one, throws ShouldNotOccurException.
		Enumeration em = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Global", false);
		if (em.hasMoreElements())
		{
			Global global = (Global) em.nextElement();
			if (em.hasMoreElements() == true)
			{
				throw new ShouldNotOccurException("Configuration has more than one Global element.");
			}
			return global;
		}
		else
		{
			throw new ShouldNotOccurException("Configuration doesn't have a Global object");
		}
	}

	public BINLGlobal getBINLGlobal()
	{
		// Same single-match rule as getGlobal(), with the same exception texts.
		Enumeration em = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal", false);
		if (em.hasMoreElements())
		{
			BINLGlobal global = (BINLGlobal) em.nextElement();
			if (em.hasMoreElements() == true)
			{
				throw new ShouldNotOccurException("Configuration has more than one Global element.");
			}
			return global;
		}
		else
		{
			throw new ShouldNotOccurException("Configuration doesn't have a Global object");
		}
	}

	public ServerParameters getServerParameters()
	{
		Enumeration em = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.ServerParameters", false);
		if (em.hasMoreElements())
		{
			ServerParameters sp = (ServerParameters) em.nextElement();
			if (em.hasMoreElements() == true)
			{
				throw new ShouldNotOccurException("Configuration has more than one ServerParameters element.");
			}
			return sp;
		}
		else
		{
			throw new ShouldNotOccurException("Configuration doesn't have a ServerParameters object");
		}
	}

	public BINLServerParameters getBINLServerParameters()
	{
		Enumeration em = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.BINLServerParameters", false);
		if (em.hasMoreElements())
		{
			BINLServerParameters sp = (BINLServerParameters) em.nextElement();
			if (em.hasMoreElements() == true)
			{
				throw new ShouldNotOccurException("Configuration has more than one ServerParameters element.");
			}
			return sp;
		}
		else
		{
			throw new ShouldNotOccurException("Configuration doesn't have a ServerParameters object");
		}
	}


	/**
	 * This <code>ConfigItem</code> can have no parent.
	 *
	 * @return <code>true</code> only if <code>parent</code> is <code>null</code>.
	 */
	public boolean parentTypeIsValid(ConfigItem parent)
	{
		if (parent == null)
			return true;
		else
			return false;
	}



	String getTypeSpecificScheme()
	{
		return "DHCP Server ";
	}


	/**
	 * @return <code>SortedHashtable</code> whose keys are the tags of the options that have been used
	 * anywhere in the tree, and whose values are <code>CommonOption</code> objects.
	 */
	public SortedHashtable getUsedOptions()
	{
		SortedHashtable usedOptions = new SortedHashtable();
		// Options are visited in getConfigItems order and only the first with each tag is kept, so
		// two options tagged "3" yield one entry holding the earlier one.
		Enumeration em = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Option", true);
		while (em.hasMoreElements())
		{
			CommonOption o = (Option) em.nextElement();
			String tag = o.getTag();
			if (usedOptions.containsKey(tag) == false)
			{
				usedOptions.put(tag, o);
			}
		}
		return usedOptions;
	}


	/*
	Written to allow user defined options panel to know whether an option was
	already used
	*/
	public boolean getWhetherOptionUsed(String tag)
	{
		// Rebuilds the whole table on each call, walking every Option in the tree.
		SortedHashtable usedOptions = getUsedOptions();
		if (usedOptions.containsKey(tag) == true)
		{
			return true;
		}
		else
			return false;
	}

	public String getItemType()
	{
		return this.serverType;
	}

	public void setItemType(String itemType)
	{
		this.serverType=itemType;
	}


	/**
	 * Validate every validatable item in the tree.
	 * @return Message if error, or <code>null</code> if no error.
	 */
	public Message validate()
	{
		// Stays null while no item fails; later failures are passed to concat on the first
		// failure's message, and that message object is returned.
		Message m = null;
		ListCriteria lc = new Eval();
		// The local name children shadows the inherited field here.
		Enumeration children = getConfigItems(lc, true).elements();
		while (children.hasMoreElements())
		{
			Validatable v = (Validatable) children.nextElement();
			Message m2 = v.validate();
			if (m2 != null)
			{
				if (m == null)
				{
					m = m2;
				}
				else
				{
					m.concat(m2);
				}
			}
		}
		return m;
	}
}
