/*
 * Edits a space-separated list of values with an entry field and Add button above a three-row list
 * and Remove button. A subclass supplies the entry field through getEntryField and may override
 * addItemToList and removeItemFromList to validate or reorder items. The constructor only stores
 * the label texts. layoutPanel must run before populate, resetFields, itemStateChanged or
 * getUserInput, since it creates itemList and fetches newItem. Clicks and Enter on either button
 * go through handleButton, the list's selection is tracked in selectedIndex, and getUserInput
 * joins the list items with any text still in the entry field.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.StringTokenizer;

/*
 * Base panel for entering a list of items: an entry field with an Add
 * button above a list with a Remove button. Subclasses supply the entry
 * field and may validate items before they are added.
 */
public abstract class ItemListPanel extends Panel implements OptionInputPanel,
    ActionListener, KeyListener, ItemListener {

    public static final String s = "(C) Copyright Sample Software 1997, 1998.  All rights reserved.\n";

    /* ---------- Resource Strings ------------*/
    private static final String TEXT_BUTTON_ADD =
                DHCPServerGUI.getResourceString("TEXT_BUTTON_ADD");
    private static final String TEXT_BUTTON_REMOVE =
                DHCPServerGUI.getResourceString("TEXT_BUTTON_REMOVE");
	private static final String TEXT_LIST =
		DHCPServerGUI.getResourceString("TEXT_LIST");


	/**
	 * Held until layoutPanel builds the labels from them.
	 */
	private String addLabelText;
	private String listLabelText;
    private Label itemListLabel;
    private Label itemLabel;
    private Button buttonAdd, buttonRemove;
    protected List itemList;
    private TextField newItem;
    /**
     * -1 means no selection; set from list item events and reset to -1 after a removal and in
     * resetFields.
     */
    int selectedIndex = -1;
	/**
	 * Set by setFormat; subclasses read it during add, so it is null until setFormat runs.
	 */
	protected OptionSkeleton oSkel;
    String dataType = "";
    protected NotebookFrame callingNotebook;

	public ItemListPanel(String addText, String listText) {
		super();
		addLabelText = addText;
		listLabelText = listText;
	}

	protected abstract TextField getEntryField();
    /**
     * The default accepts every value. A true result makes handleButton clear the entry field,
     * while false leaves the text for the user to correct.
     */
    protected boolean addItemToList(String value, List list) {
		list.addItem(value);
		return(true);
	}

	/**
	 * Clears the list first, then splits on spaces. StringTokenizer skips runs of spaces, so "a
	 * b" adds two items, and an empty value leaves the list empty.
	 */
	public void populate(String value) {
        resetFields();
		if (value.length() == 0) {
			return;
		}
		StringTokenizer tokenizer;
		tokenizer = new StringTokenizer(value, " ");
		while (tokenizer.hasMoreTokens()) {
            itemList.addItem(tokenizer.nextToken() );
		}
	}

	public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source instanceof Button) {
            handleButton((Button)source);
        }
    }

    public void itemStateChanged(ItemEvent e) {
        // getSelectedIndex returns -1 when nothing is selected, which disables Remove in
        // handleButton.
        selectedIndex = itemList.getSelectedIndex();
	}


    /**
     * Each list item is followed by a space, then the trimmed pending entry is appended. For
     * example, items "576" and "1500" with field " 9000 " give "576 1500 9000", and an empty field
     * gives "576 1500 " with a trailing space.
     */
    public String getUserInput() {
        StringBuffer retBuf;
        String value, item;
        int itemCount;
			retBuf = new StringBuffer();
        value = newItem.getText();
        itemCount = itemList.getItemCount();
        for (int i = 0; i < itemCount; i++ ) {
			item = itemList.getItem(i);
			retBuf.append(item + " ");
		}
		if (value.trim().length() > 0) {
			retBuf.append(value.trim());
        }
		return(retBuf.toString());
    }

    public void resetFields() {
        // The listener is detached while the list is cleared and reattached afterwards;
        // selectedIndex is reset explicitly instead.
        itemList.removeItemListener(this);
        itemList.removeAll();
        selectedIndex = -1;
        newItem.setText("");
        itemList.addItemListener(this);
    }

    public void setFormat(OptionSkeleton format, Font theTextFont) {
        // The skeleton supplies the tag that subclasses validate against, and its datatype is kept
        // in dataType.
        oSkel = format;
        dataType = format.getDatatype();
    }

    protected void removeItemFromList(int pos, List list) {
        list.delItem(pos);
	}

    public void setCaller(NotebookFrame theNotebook) {
        callingNotebook = theNotebook;
    }

    /**
     * Rows are: add label (0); entry field and Add (1); list label (2); list and Remove (3).
     * getEntryField is called here, so the subclass's field must already exist when this runs.
     */
    protected void layoutPanel() {
        GridBagLayout theLayout = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(theLayout);

        itemLabel = new Label(addLabelText);
        newItem = getEntryField();

		itemListLabel = new Label(listLabelText);
		itemList = new List(3, false);
        itemList.addItemListener(this);

        buttonAdd = new Button(TEXT_BUTTON_ADD);
        buttonAdd.setBackground(Color.lightGray);

        buttonRemove = new Button(TEXT_BUTTON_REMOVE);
        buttonRemove.setBackground(Color.lightGray);

        buttonAdd.addActionListener(this);
        buttonAdd.addKeyListener(this);
        buttonRemove.addActionListener(this);
        buttonRemove.addKeyListener(this);

        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(2,2,2,2);

        gbc.gridx = 0;
        gbc.gridy = 0;
        // The extra internal padding widens the label cell; it is set back to 0 for the entry
        // field.
        gbc.ipadx = 50;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        theLayout.setConstraints(itemLabel, gbc);
        add(itemLabel);


        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.ipadx = 0;
        gbc.gridwidth = 1;
        gbc.anchor = GridBagConstraints.WEST;
        theLayout.setConstraints(newItem, gbc);
        add(newItem);

        // One constraints object is reused, so the Add button keeps gridy 1 from the entry field
        // and only the changed members differ.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridx = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.BOTH;
        theLayout.setConstraints(buttonAdd, gbc);
        add(buttonAdd);

        // Fill goes back to NONE because the Add button used BOTH and the constraints are shared.
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.ipadx = 50;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.anchor = GridBagConstraints.WEST;
		theLayout.setConstraints(itemListLabel, gbc);
		add(itemListLabel);

        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 1;
        gbc.ipadx = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        theLayout.setConstraints(itemList, gbc);
        add(itemList);

        gbc.gridx = 1;
        gbc.gridy = 3;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        theLayout.setConstraints(buttonRemove, gbc);
        add(buttonRemove);
    }

/**** =============== Private Methods =============== ****/

    private void handleButton(Button theButton) {

		// Only clear the entry field once the item has been accepted.
		if (theButton == buttonAdd) {
			// The raw, untrimmed field text is offered to addItemToList, and the field is cleared
			// only if the item was accepted.
			if (addItemToList(newItem.getText(), itemList)) { 
				newItem.setText("");
			}
		} else if (theButton == buttonRemove) {
			// Remove acts only on a current selection, and selectedIndex is reset afterwards, so a
			// second press does nothing until the user selects again.
			if ((itemList != null) && (selectedIndex >= 0) )  {
				removeItemFromList(selectedIndex, itemList);
				selectedIndex = -1;
			}
		}
	}
    public void keyTyped(KeyEvent evt) {}
    /**
     * Enter on a focused Add or Remove button acts like a click.
     */
    public void keyPressed(KeyEvent evt) {
		Object	source;

        source = evt.getSource();
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (source instanceof Button) {
				handleButton((Button)source);
			}
		}
    }
    public void keyReleased(KeyEvent evt) {}
}
