package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.EnumerationSorter;

import java.awt.List;
import java.awt.TextField;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * ChoiceListPanel is almost the same as StringListPanel.  It is used by the
 * TYPE_CHOICE Options.  It overrides populate() and getUserInput to 
 * interpret the option value string, in which '$' characters are
 * treated as blanks separating the choices.
 */
public class ChoiceListPanel extends ItemListPanel {
	public static final String s = "(C) Copyright Example Vendor 1997, 1998.  All rights reserved.\n";
    
    private static final String TEXT_OPTION_LABEL_CHOICE =
        DHCPServerGUI.getResourceString("TEXT_OPTION_LABEL_CHOICE");
    private static final String TEXT_OPTION_LABEL_CHOICE_2 =
        DHCPServerGUI.getResourceString("TEXT_OPTION_LABEL_CHOICE_2");

    private TextField newChoiceItem = new TextField(20); // modest default size
    private String currentText = "", tag = "";

    /**
     * Constructor
     */
    public ChoiceListPanel() {
        super(TEXT_OPTION_LABEL_CHOICE, TEXT_OPTION_LABEL_CHOICE_2);
        newChoiceItem = new TextField(20); // modest default size
        // Called here so layout happens only after newChoiceItem holds this constructor's field.
        super.layoutPanel(); // we can't do the constructor chaining for the parent class
    } // constructor
    

    /**
     * Create a ChoiceListPanel of a specified width
     *
     * @param columns the number of columns to set aside for text entry
     */
    public ChoiceListPanel(int columns){
        super(TEXT_OPTION_LABEL_CHOICE, TEXT_OPTION_LABEL_CHOICE_2);
        newChoiceItem = new TextField(columns);
        super.layoutPanel();
    }

    
    /**
     * Method that returns the TextField in which additions will be inserted.
     * This method is used by our inherited add() and delete() methods.
     * @return the TextField in which additions will be inserted
     */
    protected TextField getEntryField() {
        return newChoiceItem;
    }


    /**
     * Method that seperates a String of items into its component Strings, each
     * being added to the list in sorted order. '$' characters are treated
     * as blanks.
     *
     * @param value the String of whiteSpace seperated Strings.
     */
    public void populate(String value) {
        // The parent sees the raw string, with '$' still in it.
        super.populate(value);

        // swap out $'s with blanks
        value = value.replace('$',' ');
        // currentText keeps the blank-separated form, not the '$' form.
        currentText = value;
        itemList.removeAll();
        
        // An empty value leaves the list cleared.
        if (value.length() == 0)
            return;

        // StringTokenizer skips runs of blanks, so "a$$b" gives two items and never an empty one.
        // Duplicate items are kept.
        StringTokenizer tok = new StringTokenizer(value," ");
        Vector items = new Vector();
        while (tok.hasMoreTokens()) {
            items.addElement(tok.nextToken());
        }
        // sort first
        Enumeration en = new EnumerationSorter(items.elements()).elements();

        while( en.hasMoreElements() ) {
            itemList.addItem((String)en.nextElement());
        }
    } // populate


    /**
     * Clear the panel
     */
	public void resetFields() {
		super.resetFields();
		currentText = "";
	}

    /**
     * In concrete subclasses, subclasses call-back to this method to execute
     * theDelHandler
     *
     * @param index the index of the String to delete
     * @param list  the List from which to delete the String
     */
    protected void removeItemFromList(int index, List list) {
        list.delItem(selectedIndex);
        // super.getUserInput is the parent's version, not the blank-joined override in this class.
        currentText = super.getUserInput();
    }


    /**
     * return the user input as one String value
     *
     * @return the user input as one String value
     */
    public String getUserInput() {
        // Items are joined with single blanks and '$' is not restored. Populating with "a$b" gives
        // back "a b". An empty list gives "".
        String inputValue = "";

        int count = itemList.getItemCount();
        for (int cnt = 0; cnt < count; cnt++) {
            if (cnt > 0) {
                inputValue += " ";
            }
            inputValue += itemList.getItem(cnt);
        }
        
        return inputValue;    
    } // getUserInput

}
