/*
 * Keeps a list of integer values shown in the order produced by IntegerSorter. currentText holds
 * every accepted item as one space-separated string, and populate and addItemToList rebuild the
 * AWT list from it each time by tokenizing on spaces and sorting the tokens. New entries are
 * checked by OptionValidator against the tag of the OptionSkeleton, so setFormat and setCaller
 * must have been called before the Add button is used.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.OptionValidator;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.IntegerSorter;

import java.awt.List;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class IntegerListPanel extends ItemListPanel {

    public static final String s = "(C) Copyright Sample Software 1997, 1998.  All rights reserved.\n";

	/**
	 * Both labels come from the MTU resource keys.
	 */
	private static final String TEXT_LABEL_ADD_INTEGER =
		DHCPServerGUI.getResourceString("TEXT_LABEL_ADD_MTU_SIZE");

    private static final String TEXT_LABEL_INTEGER_LIST =
		DHCPServerGUI.getResourceString("TEXT_LABEL_MTU_LIST");

	private TextField newIntegerItem = new TextField(20);
	private String currentText = "";
	private String tag = "";

	public IntegerListPanel() {
		super(TEXT_LABEL_ADD_INTEGER, TEXT_LABEL_INTEGER_LIST);
		newIntegerItem = new TextField(20);
		super.layoutPanel();
	}

	protected TextField getEntryField() {
		return(newIntegerItem);
	}

	/**
	 * The superclass call resets the fields and fills the list unsorted; the list is then cleared
	 * and refilled in sorted order. An empty value leaves the list empty, and "576 1500" yields
	 * the tokens "576" and "1500".
	 */
	public void populate(String value) {
		StringTokenizer tokenizer;
		Enumeration ordered;
		Vector intList;
		super.populate(value);
		currentText = value;
		itemList.removeAll();
		if (value.length() == 0) {
			return;
		}

		tokenizer = new StringTokenizer(value, " ");
		intList = new Vector();
		while (tokenizer.hasMoreTokens()) {
			intList.addElement(tokenizer.nextToken());
		}
		ordered = new IntegerSorter(intList.elements()).elements();
		while (ordered.hasMoreElements()) {
			itemList.addItem( (String)ordered.nextElement() );
		}
	}

	protected boolean addItemToList(String value, java.awt.List list) {
		StringTokenizer tokenizer;
		Enumeration ordered;
		Vector intList;
        Message msg;

        // A non-null Message means rejection: the error is located at the option tag and false is
        // returned, so the entry field keeps the text.
        msg = (Message) OptionValidator.validateOption(oSkel.getTag(), value, null);
        if (msg != null) {
            msg.setLocation(ArchOptionsPanel.TEXT_LOCATION_FOR_OPTION + oSkel.getTag());
            callingNotebook.displayError(msg);
            return (false);
        }
		
		// The new value is appended after a space, and the string is trimmed before tokenizing.
		// For example, "" + " " + "576" gives " 576", which trims to the single token "576".
		currentText = currentText + " " + value;
		if (value.length() == 0) {
			return(true);
		}

		list.removeAll();
		tokenizer = new StringTokenizer(currentText.trim(), " ");
		intList = new Vector();
		while (tokenizer.hasMoreTokens()) {
			intList.addElement(tokenizer.nextToken());
		}
		ordered = new IntegerSorter(intList.elements()).elements();
		while (ordered.hasMoreElements()) {
			list.addItem( (String)ordered.nextElement() );
		}
		return(true);
	}

    public void resetFields() {
        super.resetFields();
		currentText = "";
    }

    protected void removeItemFromList(int pos, java.awt.List list) {
        list.delItem(selectedIndex);
		// Recomputed from the remaining items.
		currentText = "";
		// currentText is rebuilt from the items left in the list, each prefixed by a space, so
		// later adds and sorts see only the remaining values.
		for (int i = 0; i < list.getItemCount(); i++) {
			currentText = currentText + " " + list.getItem(i);
		}
	}

}
