/*
 * Specializes the generic item list page to hold IP addresses: the entry is an address field, each
 * candidate is checked before it joins the list, and the list comes back as one space-separated
 * string.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.IPAddress;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.List;
import java.awt.TextField;

public class AddrListPanel extends ItemListPanel {

    public static final String 	COPYRIGHT_NOTICE = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";


    private final static String TEXT_LABEL_ADD_ADDRESS = DHCPServerGUI.getResourceString("TEXT_LABEL_ADD_ADDRESS");
    private final static String TEXT_LABEL_ADDR_LIST = DHCPServerGUI.getResourceString("TEXT_LABEL_ADDR_LIST");
    private final static String TEXT_LABEL_OPTION_ENTRY = DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION_ENTRY");



    private IPAddressField ipAddressItem = new IPAddressField();

    public AddrListPanel() {
	super(TEXT_LABEL_ADD_ADDRESS, TEXT_LABEL_ADDR_LIST);
	ipAddressItem = new IPAddressField();
	super.layoutPanel();
    }


    protected TextField getEntryField() {
	return ipAddressItem;
    }

    /**
     * IPAddress.validateAddress returns null for a valid address and a Message otherwise; an
     * invalid entry is shown through the notebook and left out, and false tells the caller so.
     * With no notebook set, ShouldNotOccurException is thrown instead.
     */
    protected boolean addItemToList(String item, List listField) {
        Message address = IPAddress.validateAddress(item);
        if (address != null) {
            if (callingNotebook == null)
                throw new ShouldNotOccurException("AddressListPanel, no Notebook -- no place to display error");
            address.setLocation(TEXT_LABEL_OPTION_ENTRY);
            callingNotebook.displayError(address);
            return false;
        } else {
            listField.addItem(item);
            return true;
        }
    }


    public String getUserInput() {
	StringBuffer itemString = new StringBuffer();
	int  itemCount = itemList.getItemCount();
	for (int i = 0; i < itemCount; i++)
	    itemString.append(itemList.getItem(i) + " ");

	return itemString.toString();
    }
}
