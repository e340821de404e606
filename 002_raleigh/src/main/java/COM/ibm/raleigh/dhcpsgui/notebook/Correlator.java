package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;

/**
 * Pairs a display name with its ConfigItem. Both are stored as given and never change after
 * construction.
 */
public class Correlator {
/**
 * Utility class used for correlation of entries for use in
 * notebook panels.
 */

	public static final String s =
	  "(C) Copyright Sample Systems 1997, 1998.  All rights reserved.\n";
	private String name;
	private ConfigItem item;
	public Correlator (String name, ConfigItem item) {
	    this.name = name;
	    this.item = item;
	}
	
	/**
	 * Getter to return the name of the item
	 * @return String name
	 */
	public String getName() {
	    return name;
	}
	
	/**
	 * Getter to return the value of the item
	 * @return ConfigItem item
	 */
	public ConfigItem getItem() {
	    return item;
	}
}
