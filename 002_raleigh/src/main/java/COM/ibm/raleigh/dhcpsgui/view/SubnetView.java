package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;

import java.util.Vector;

/** View listing the subnets of the configuration and where each is defined. */
public class SubnetView extends ListView
	implements View{
	
	private final static String COPYRIGHT =  "(c) Copyright Example Works 1997. All rights reserved.\n";
	final static String TEXT_SUBNET_VIEW_HEADING      = DHCPServerGUI.getResourceString(
										"TEXT_SUBNET_VIEW_HEADING");
	final static String TEXT_SUBNET_COLUMN_HEADING    = DHCPServerGUI.getResourceString(
										"TEXT_SUBNET_COLUMN_HEADING");
	final static String TEXT_SUBNET_ROOT_NAME         = DHCPServerGUI.getResourceString(
										"TEXT_SUBNET_ROOT_NAME");
										

	/** create a list of the subnets in the configuration
	 @param root the configuration being viewed.
	 @param notify the object to be notified about selecting items in this view
	 */
	public SubnetView(
		Configuration root,  
		ViewUser notify) {
		super(
			root, 
			notify,
			2, 
			TEXT_SUBNET_VIEW_HEADING,
			TEXT_SUBNET_ROOT_NAME);
		
		int [] widths = {180,170};
		Vector Labels = new Vector();
		Labels.addElement(TEXT_SUBNET_COLUMN_HEADING);
		Labels.addElement(TEXT_COLUMN_WHERE_DEFINED);
		addLabels ( Labels, widths );
		// Filled at once, since the criteria (being a subnet) never change.
		refresh();
	}
	
	/** determine column data of one item
	@param theElement the configitem to return data for
	 @return the Vector of values pertinent to the data element passed
    */
	protected Vector getListData(ConfigItem theElement) {
		Vector colData	 = new Vector();
		// The cast holds because meetsCriteria admits only Subnetwork items.
		colData.addElement(((Subnetwork)theElement).getName());
		
		// The second column is the name of the item the subnet is defined under.
		ConfigItem parent = theElement.getParent();
		colData.addElement(parent.getName());
		
		return colData;
	}
	
	/**  meeting the criteria is being a subnet
	@return the item, if it is a subnet, otherwise null
	*/
	public Object meetsCriteria(ConfigItem item) {
	  	
	  	if (item instanceof Subnetwork) {
	  	    return item;
		} else {
			return null;
		}
	}
	
	/** return those items of interest to the configuration Observable
	 *
	 */
	protected Object meetsObserverCriteria (ConfigItem item) {
		// Globals and subnet groups are passed on as well as subnets, because the rows show
		// subnets together with the items holding them.
		if ((item instanceof Global ) |
		    (item instanceof SubnetGroup ) |
			(item instanceof Subnetwork ) ){
			return item;
		} else {
			return null;
		}
    }
	
} // SubnetView
