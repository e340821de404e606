package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is used to keep track of excluded client item in the dhcpconf structure.
 * It extends the CommonClient class and modifies the methods which are specific to
 * the excluded type.
 * 
 * @see CommonClient
 * 
 */

public class ExcludedClient extends CommonClient {
    public final static String COPYRIGHT =
    "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";


    static private final String TEXT_EXCLUDED_CLIENT = DHCPServerGUI.getResourceString("TEXT_EXCLUDED_CLIENT");
    static private final String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");
    
    
    static public final String NONE = "NONE";


    public String getItemType() {
        return TEXT_EXCLUDED_CLIENT;
    }

    /**
     * Stands in for an address with the constant NONE.
     */
    String getAddress() {
        return NONE;
    }
    
    String getTypeSpecificScheme() {
        return "DHCP Excluded Client";
    }

    public Enumeration getOneLineDescription()
    {
        Vector one = new Vector();
        one.addElement(getItemType() + " " + this.getAlias());
		one.addElement(TEXT_ID + " " + getIdValue());
		one.addElement(TEXT_TYPE + " " + getTypeDescription());
		// The "exclude" line appears only when the current configuration's item type matches the
		// BINL server text. currentConfiguration must be set.
		if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
			one.addElement("exclude");
        return one.elements();

    }

    /**
     * Always empty, so no inherited options are listed for an excluded client.
     */
    public Enumeration getInheritedOptions() {
    	Hashtable h = new Hashtable();
        return h.elements();
    }
    
    public Object itemClone() {
        // No fields of its own are copied beyond what the superclass clone does.
        ExcludedClient client = (ExcludedClient)super.itemClone();
        return client;
	
    }    

}
