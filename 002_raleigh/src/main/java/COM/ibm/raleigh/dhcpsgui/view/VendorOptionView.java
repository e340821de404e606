package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;
import COM.ibm.raleigh.dhcpsgui.biz.VendorOption;

import java.util.Enumeration;
import java.util.Vector;

/** VendorOptionView:  This class represents the wrapper for the listview for a 
 *             vendor option
 *
 **/
public class VendorOptionView extends ListView implements View {
  private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
  private static final String TEXT_VENDOR_OPTIONS_HEADING = DHCPServerGUI.getResourceString("TEXT_VENDOR_OPTIONS_HEADING");
  private static final String TEXT_VENDOR_OPTION_COLUMN_NAME = DHCPServerGUI.getResourceString("TEXT_VENDOR_OPTION_COLUMN_NAME");
  private static final String TEXT_VENDOR_OPTION_COLUMN_VALUE = DHCPServerGUI.getResourceString("TEXT_VENDOR_OPTION_COLUMN_VALUE");
  private static final String TEXT_VENDOR_OPTION_ROOT_NAME = DHCPServerGUI.getResourceString("TEXT_VENDOR_OPTION_ROOT_NAME");
  private static final String TEXT_VENDOR = DHCPServerGUI.getResourceString("TEXT_VENDOR");

  /** 
   * Create and initialize the vendor option view areas.
   * @param ConfigItem  - Top item to use for gui.
   * @param ViewUser - Interface to handle callbacks
   * @Exception - none
   *
   */
  public VendorOptionView( ConfigItem curItem, ViewUser user  ) {

    // The heading given here is replaced by the one setCurrentItem sets through updateLabel.
    super ( curItem, user, 2, curItem.getName() + " " + TEXT_VENDOR_OPTIONS_HEADING + "XXXXXXXXXXXXXXXXXXXXXXX", TEXT_VENDOR_OPTION_ROOT_NAME );

    // Set up list view labels
    int colWidths[] = new int[3];
      colWidths[0] = 160;
      colWidths[1] = 180;
      colWidths[2] = 10;

    Vector labels = new Vector();
      labels.addElement ( TEXT_VENDOR_OPTION_COLUMN_NAME );
      labels.addElement ( TEXT_VENDOR_OPTION_COLUMN_VALUE );
      labels.addElement ( " " );
    addLabels ( labels, colWidths );
  }

  ConfigItem curElement = null;  


  /**
   *  Set the top level item used for the data used to populate this view
   * @param dhcp - Top level server (can also be vendor)
   * @Exception - none
   */
  public void setCurrentItem( ConfigItem dhcp ) {
    // createFlatTree casts curElement to Vendor, so a Vendor must be set before the list is built.
    curElement = dhcp;
    super.updateLabel( (dhcp.getName() + " " + TEXT_VENDOR_OPTIONS_HEADING) );
  }
     
  ////////////////////////////////////////////////////////////////////
  //  Methods defined by listView abstract that are required to extend 
  ////////////////////////////////////////////////////////////////////

  /**
   * Create FlatTreeNodes from the options of the current vendor
   * @Exception - none
   */
  protected void createFlatTree() {
    // Cleared first so that a rebuild does not add rows twice.
    super.theRootNode.clear();

    ConfigItem ci;
    boolean pxeflag=false;
    Vector cols = new Vector();
    Enumeration e;
    //  User has selected one vendor, get the vendor options
    int i=0;
    // Only encapsulated-format vendors produce rows; otherwise the list stays empty. The PXEClient
    // vendor name is matched ignoring case and lists Option children; other vendors list
    // VendorOption children.
    if ( ( (Vendor) curElement).isEncapsulatedFormat() ) {
        if ( ( (Vendor) curElement).getVendorName().equalsIgnoreCase("PXEClient") ){
           pxeflag = true;
           e = curElement.getConfigItems ( "COM.ibm.raleigh.dhcpsgui.biz.Option", false );
        } else {
           e = curElement.getConfigItems ( "COM.ibm.raleigh.dhcpsgui.biz.VendorOption", false );
        }
      while ( e.hasMoreElements() ) {
        ci = (ConfigItem) e.nextElement();
          cols = getListData(ci); 
          // The ConfigItem is kept on the node, so a selected row maps back to its option.
          FlatTreeNode listitem = new FlatTreeNode ( cols, null, ci );
          listitem.setParent(super.theRootNode);
          super.theRootNode.addChild(listitem);
        }
    }
  }

  /**
   * Build the column data for an option node.
   * @param ConfigItem - Data for that node.
   * @return Vector - Column values for the node
   * @Exception - none
   */
  protected Vector getListData(ConfigItem d) {
    ConfigItem ci = null;
    Vector cols = new Vector();
    // The column format follows the parent's vendor name, so d's parent must be a Vendor. For
    // PXEClient, tag 43 with description "Boot" gives the name "43 Boot".
    ConfigItem perntci = d.getParent();
    String name;
    String value;
    String vendCol=TEXT_VENDOR;
     if ( ((Vendor) perntci).getVendorName().equalsIgnoreCase("PXEClient") ){
        Option op = (Option) d;
        name = ((CommonOption)op).getTag() + " " + op.getBriefDescription();
        value = ((CommonOption)op).getValue();
       cols.addElement ( name );
       cols.addElement ( value );
     }    else  {
        CommonOption vo = (VendorOption) d;
        cols.addElement ( vo.getTag() );
        cols.addElement ( vo.getValue() );      
     }
   return cols;  
  }

  /**
   * Find a particular configuration item that meets criteria  
   * This method useful in case immediate parent
   * @param ConfigItem - ConfigItem to search for in the items in view
   * @return Object - The vendor option, or the PXEClient vendor for a Global item; otherwise null
   * @exception none
   */
  public Object meetsCriteria( ConfigItem d ) {
    // A VendorOption is returned as itself while a vendor is shown. A Global item returns the
    // shown vendor only when it is PXEClient. Anything else gives null.
    Object retItem =  null;
     if( (curElement instanceof COM.ibm.raleigh.dhcpsgui.biz.Vendor)   &&
         (d instanceof COM.ibm.raleigh.dhcpsgui.biz.VendorOption) ) {
         retItem = d;
    }  else if( (curElement instanceof COM.ibm.raleigh.dhcpsgui.biz.Vendor)  &&
         (d instanceof COM.ibm.raleigh.dhcpsgui.biz.Global) ) {
         if ( ((Vendor) curElement).getVendorName().equalsIgnoreCase("PXEClient") ){
              retItem = curElement;
         }
    } 
      return retItem;
  }

  protected Object meetsObserverCriteria ( ConfigItem d ) {
        // Always null.
        return null;
  }
}
