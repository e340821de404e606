package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A SubnetGroup represents a 'subnet-group' in a DHCP configuration file.
 * 
 *
 */


public class SubnetGroup extends ConfigItem {

	/** The copyright notice. */
	public static final String s = "(C) Copyright Example Company 1997, 1998.  All rights reserved.\n";

	private final static String ERROR_MALFORMED_LABEL = DHCPServerGUI.getResourceString ("ERROR_MALFORMED_LABEL");
	private final static String ERROR_BAD_PRIORITY = DHCPServerGUI.getResourceString ("ERROR_BAD_PRIORITY");
	private final static String ERROR_INVALID_SUBNETGROUP_NAME = DHCPServerGUI.getResourceString ("ERROR_INVALID_SUBNETGROUP_NAME");
	private final static String TEXT_CONTAINS_SUBNETS = DHCPServerGUI.getResourceString ("TEXT_CONTAINS_SUBNETS");
	private final static String TEXT_NETWORK_GROUP = DHCPServerGUI.getResourceString ("TEXT_NETWORK_GROUP");

	// Keywords:
	public static final String KEYWORD_BALANCE = "balance:";
	public static final String KEYWORD_INORDER = "inOrder:";
	public static final String KEYWORD_SUBNET = "subnet:";	
	/**
	 * Prefix of the group tag on a subnet line. parse matches it case-insensitively, and
	 * toString(Subnetwork) writes it.
	 */
	private static final String LABEL = "label:";

	/** The low-level representation of priority.  A priority of **
	 ** 1 is higher than a priority of 3.  (Neg priorities allowed.) **/
	private static final int NO_PRIORITY_SPECIFIED = 0x7fffffff;

	/** The natural name of this network group.*/
	private String groupName = ""; // (for the display name of the node)

	/**
	 * A SubnetGroup enabled, is different from a Subnetwork's enabled in that the enabledness of
	 * subnetworks is implied by the subnetwork's state file (but not confirmed in the
	 * Subnetwork class).  SubnetGroups being enabled is a secondary thing, which requires
	 * additional dialogue.
	 */
	private boolean enabled = false;
	
	/** Means "inOrder:" or "balance:".  **/
	private String order = KEYWORD_INORDER;

	/**
	 * Replaces the subnetworks of this group with those in the vector submitted.
	 * @return boolean always true
	 */
	public boolean replaceSubnetworks (Vector subnetworks) {
		// Iterates over a clone because removeSubnet deletes from children during the loop. Every
		// non-Comment child is treated as a Subnetwork and moved to the group's parent. The
		// Subnetwork elements of the vector are then appended in vector order, and other element
		// types are ignored.
		Enumeration subnets = ((Vector)children.clone ()).elements ();
		Object subnet;

		while (subnets.hasMoreElements ()) {
			if (! ((subnet = subnets.nextElement ()) instanceof Comment)) {
				removeSubnet ((Subnetwork) subnet);
			}
		}
		
		for (int i = 0; i < subnetworks.size (); i++) {
			if (subnetworks.elementAt (i) instanceof Subnetwork) {
				addSubnet ((Subnetwork) subnetworks.elementAt (i));
			}
		}
		
		return true;
	}

	/**
	 * No ordering is done at the physical level.  A subnetwork is added at the end, if
	 * added at all.
	 */
	public void addSubnet (Subnetwork subnet) {
		// A subnet already in the group is left in place. Otherwise it is detached from its old
		// parent first, so it has only one parent, and appended at the end.
		if (! children.contains (subnet)) {
			if (subnet.getParent () != null) {
				subnet.getParent ().deleteChild (subnet);
			}
			subnet.commit (this);
		}
		
	}
	/**
     * Ensure priority is globally maintained in the physical ordering in
     * children vector.
     */
    protected void addSubnet (Subnetwork subnetwork, int priority) {
	    // Keeps children sorted by ascending priority, where lower numbers come first and Comments
	    // are skipped. A new subnet goes ahead of the first subnet whose priority is equal or
	    // larger. commitAt receives the last lower-priority subnet, or null when the new one comes
	    // first.
	    Subnetwork anchorSubnet = null;
		Subnetwork nextSubnet;
	
	    for (int j = 0; j < children.size (); j++) {
	    	if (! (children.elementAt (j) instanceof Comment)) {
				nextSubnet = ((Subnetwork)children.elementAt (j));
				if (priority <= nextSubnet.priority) {
					subnetwork.commitAt (this, anchorSubnet);
					subnetwork.priority = priority;
					return;
				}  
				anchorSubnet = nextSubnet;
	    	}
	    }
		// No subnet has an equal or larger priority, so the new subnet is appended.
		addSubnet (subnetwork);
		subnetwork.priority = priority;
	}
	/**
     * Moves a subnetwork out of this group to the group's parent.
     */
	private void removeSubnet (Subnetwork subnetwork) {
		// Only a current child is moved. It goes to the group's parent, which parentTypeIsValid
		// requires to be a Global.
		if (children.contains (subnetwork)) {
			this.deleteChild (subnetwork);
			subnetwork.commit (getParent ());
		}
	}

	/**
	 * Modify the whether to load balance subnets when they
	 * want to supply a client.
	 * @param order  order must be "balance:" or "inOrder:".
	 */
	public void setOrder (String order) {
		// The match is exact and case-sensitive and includes the colon, so "inorder:" throws
		// IllegalArgumentException.
		if (order.equals (KEYWORD_INORDER) || order.equals (KEYWORD_BALANCE)) {
			this.order = order;
		} else {
			throw new IllegalArgumentException ();
		}
	}
	/**
	 * Get the network group&apos;s order (balance: or inorder:).
	 * @return String 
	 */
	public String getOrder () {
		return order;
	}
	/**
	 * Get the name of the network group. 
	 * @return String 
	 */
	public String getGroupName () {
		return groupName; 
	}
	/**
	 * Set the name of the network group. 
	 * Name may not contain:
	 * <ul>
	 * <li>spaces<li>.
	 * <li>a # sign<li>
	 * </ul>
	 * @param newName The name of the network group. 
	 * @return Message null if valid, otherwise a message
	 * specifying the problem encountered.
	 */
	public Message setGroupName (String newName) {
		// After trimming, the name must have 1 to 64 characters, contain no space or "#", and not
		// begin with "subnet", "inOrder" or "balance" in any case. The prefix check drops each
		// keyword's colon, so "Subnets1" is rejected and "net1" is accepted. A rejected name
		// leaves groupName unchanged.
		String name = newName.trim ();
		if (name == null
				|| name.length () == 0 
				|| name.length () > 64
				|| name.indexOf (" ") !=  -1
				|| name.indexOf ("#") !=  -1
				|| (name.regionMatches (true, 0, SubnetGroup.KEYWORD_SUBNET, 0, SubnetGroup.KEYWORD_SUBNET.length () - 1))
				|| (name.regionMatches (true, 0, SubnetGroup.KEYWORD_INORDER, 0, SubnetGroup.KEYWORD_INORDER.length () - 1))
				|| (name.regionMatches (true, 0, SubnetGroup.KEYWORD_BALANCE, 0, SubnetGroup.KEYWORD_BALANCE.length () - 1))) {

			Object [] errorArgs = {name};
			return new Message (MessageFormat.format (ERROR_INVALID_SUBNETGROUP_NAME, errorArgs));
		} else {
			groupName = name;
		}
		return null;
	}
	/**
	 * Overridden to express any type restrictions on your parent.
	 * @return boolean true iff the ConfigItem passed in is considered
	 * a valid parent.  For example, for a Subnetwork, true is returned
	 * only if the ConfigItem passed in is a Global.
	 * @param ConfigItem to check
	 */
	public boolean parentTypeIsValid (ConfigItem parent) {
		if (parent instanceof Global) {
			return true;
		}
		return false;
	}
	/**
	 * @return String A String representing the iconScheme the 
	 * View should use for this node, depending on whether the
	 * group is enabled.
	 * @see COM.ibm.raleigh.dhcpsgui.view.hierarchicalcomponent.Node
	 */
	String getTypeSpecificScheme () {
		// setEnabledState calls updateScheme so the view picks up the icon change.
		if (getEnabledState ()) {
			return "DHCP MSW";
		} else {
			return "DHCP MSWD";
		}
	}
	/**
	 * Overridden to express the label for this composite.
	 * @return String A String representing the name 
	 * of this object.
	 */
	public String getName () {
		return getItemType () + " " + getGroupName ();
	}
	/**
	 * Returns a String representation of this SubnetGroup in the 
	 * format needed to be associated with actual subnetworks.
	 * @return String A String representing this SubnetGroup 
	 * @param sub Subnetwork The subnet we want the label for
	 * @see Subnetwork#toString()
	 */
	public String toString (Subnetwork sub) {
		StringBuffer workStringBuffer = new StringBuffer ();
		
		// Produces " label:<name>/<n>", where n is the 1-based index of sub among all children,
		// Comments included. For example, sub at index 2 in group "g1" gives " label:g1/3". A
		// subnet that is not a child gives "/0".
		workStringBuffer.append (" " + SubnetGroup.LABEL + getGroupName ());
		
		String priorityString = Integer.toString (children.indexOf (sub) +1);
		if (priorityString != null) {
			workStringBuffer.append ("/" + priorityString);
		}
		return workStringBuffer.toString ();
	}
	/**
     * Return a String representation of this SubnetGroup in the 
     * syntax needed to actually be stored in a configuration 
     * file.  Subnetworks have their own toString methods which
     * override this one.
     * @return String A String representing this SubnetGroup 
     */
	public String toString () {
		// The group writes no line of its own and appears in the file only through
		// toString(Subnetwork) on its member subnets.
		return "";
	}
	public Enumeration getOneLineDescription () {
		Vector oneLine = new Vector ();
		oneLine.addElement (getItemType() + ":  " + getGroupName ());
		// The count includes every child, Comments too.
		Object [] subTextArgs = {new Integer (children.size ())};
		oneLine.addElement (" " + MessageFormat.format (TEXT_CONTAINS_SUBNETS, subTextArgs));
		return oneLine.elements ();
	}
	public Vector getSubnets () {
		Vector subVector;
		subVector = new Vector (children.size ());
		ConfigItem item;
		for (Enumeration e = getChildren (); e.hasMoreElements ();) {
			item = (ConfigItem)e.nextElement ();
			if (item instanceof Subnetwork) {
				subVector.addElement (item);
			}
		}
	   return subVector;
	}
	/**
	 * Returns the text name of this item.  For example, "Encapsulated Vendor Class Option Set".
	 * @return String A textual representation of the type.
	 */
	public String getItemType () {
		return TEXT_NETWORK_GROUP;
	}
	/**
	 *
	 * @return Object The cloned object.
	 */
	public Object itemClone () {
		SubnetGroup subnetGroup = (SubnetGroup)super.itemClone ();
		subnetGroup.enabled = enabled;
		return subnetGroup;
	}
	/**
     * Create an instance of this component by parsing a configuration file
     * line.
     * @return Message null if no errors found, a message otherwise
     */
    static Message parse (String line, Subnetwork nextSubnet, ConfigItem parent) {
        // The line must start with "label:" in any case, followed by "<name>[/<priority>]".
        // "label:g1/2" gives group "g1" with priority 2. "label:g1" and "label:g1/" get
        // NO_PRIORITY_SPECIFIED (Integer.MAX_VALUE), so those subnets sort after every numbered
        // one. Negative priorities parse. A non-integer priority returns ERROR_BAD_PRIORITY, and
        // parent must be a Global.
        Message message = null;

        line = line.trim ();
        if (! (line.toUpperCase ().startsWith (SubnetGroup.LABEL.toUpperCase ()))) {
            Object [] errorArgs = {SubnetGroup.LABEL};
            return new Message (MessageFormat.format (ERROR_MALFORMED_LABEL, errorArgs));
        }
        line = line.substring (SubnetGroup.LABEL.length ());
        String groupName;
        int priority;

        int divisionPoint = line.indexOf ('/');
        if (divisionPoint != -1) {
            if (divisionPoint + 1 < line.length ()) { // something follows '/'
                try {
                    priority = Integer.parseInt (line.substring (divisionPoint + 1));
                } catch (NumberFormatException e) { // not a valid integer
                	return new Message (ERROR_BAD_PRIORITY);
                }
            } else {
                priority = SubnetGroup.NO_PRIORITY_SPECIFIED;
            }
            groupName = line.substring (0, divisionPoint);
        } else {
            groupName = line;
            priority = SubnetGroup.NO_PRIORITY_SPECIFIED;
        }

		Global global = (Global)parent;
        return global.addSubnetToGroup (groupName, nextSubnet, priority);
    }
	/**
	 * @return boolean iff the component and its subcomponents should be
	 * sent to dhcp.conf during the writeConfiguration process. Defaults 
	 * to FALSE.
	 */
	public boolean getEnabledState () {
		return enabled;
	}
	/**
	 *
	 * @param state iff the component and its subcomponents should be
	 * sent to dhcp.conf during the writeConfiguration process. 
	 */
	public void setEnabledState (boolean state) {
		enabled = state;
		updateScheme ();
	}
}
