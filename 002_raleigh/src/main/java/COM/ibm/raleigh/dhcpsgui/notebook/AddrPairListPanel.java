/*
 * Provides an option input page for a list of IP address pairs, each kept as "first:second". The
 * constructor builds the layout, setFormat then supplies the option skeleton that names the two
 * fields and decides whether the second half is checked as a subnet mask, and setCaller supplies
 * the notebook that shows errors; both must precede any use of Add. populate loads pairs from a
 * space-separated string, the Add and Remove buttons edit the list, and getUserInput writes it
 * back in the same form.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.IPAddress;
import COM.ibm.raleigh.dhcpsgui.biz.IPSubnetMask;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class AddrPairListPanel extends Panel implements OptionInputPanel,
  										ActionListener, KeyListener, ItemListener {

    public static final String  COPYRIGHT_NOTICE = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";



    private final static String TEXT_LABEL_ADD_ADDRESS_PAIR = DHCPServerGUI.getResourceString("TEXT_LABEL_ADD_ADDRESS_PAIR");
    private final static String TEXT_LABEL_IP_ADDRESS_PAIRS = DHCPServerGUI.getResourceString("TEXT_LABEL_IP_ADDRESS_PAIRS");
    private final static String ERROR_REQUIRED_FIELDS = DHCPServerGUI.getResourceString("ERROR_REQUIRED_FIELDS");
    private final static String TEXT_LOCATION_FIRST_ADDRESS = DHCPServerGUI.getResourceString("TEXT_LOCATION_FIRST_ADDRESS");
    private final static String TEXT_LOCATION_SECOND_ADDRESS = DHCPServerGUI.getResourceString("TEXT_LOCATION_SECOND_ADDRESS");
    private final static String TEXT_BUTTON_ADD = DHCPServerGUI.getResourceString("TEXT_BUTTON_ADD");
    private final static String TEXT_BUTTON_REMOVE = DHCPServerGUI.getResourceString("TEXT_BUTTON_REMOVE");

    /**
     * Set in setFormat; its label set supplies the field headings and the text of the
     * missing-field error.
     */
    private OptionSkeleton		skeleton;
    Label addrPairListLabel;
    Label addAddrPair;
    Label addAddrPairMate;
    Button buttonAdd;
    Button buttonRemove;
    List   addrPairList;
    /**
     * Index of the selected row, kept by itemStateChanged and reset to -1 by resetFields and after
     * each removal.
     */
    int	selectedIndex = -1;
    IPAddressField newAddr;
    IPAddressField newAddrMate;
    /**
     * Copied from the skeleton; the exact value "IP address pairs with mask" switches second-half
     * validation to subnet masks.
     */
    String dataType;

    NotebookFrame callingNotebook;

    public AddrPairListPanel() {
	layoutPanel();
    }

    public void populate(String addrPairString) {
	resetFields();
	StringTokenizer addrPairSt = new StringTokenizer(addrPairString, " ");
	while (addrPairSt.hasMoreTokens())
	    addrPairList.addItem((String)addrPairSt.nextElement());
    }


    public void actionPerformed(ActionEvent e) {
	Object  source = e.getSource();
	if (source instanceof Button)
	    handleButton((Button)source);
    }

    public void itemStateChanged(ItemEvent e) {
	if (e.getSource() == addrPairList)
	    selectedIndex = addrPairList.getSelectedIndex();
    }

    public String getUserInput() {
	StringBuffer itemString = new StringBuffer();
	int  itemCount = addrPairList.getItemCount();
	for (int i = 0; i < itemCount; i++)
	    itemString.append(addrPairList.getItem(i) + " ");


	if ((newAddr.getText().length() > 0) && (newAddrMate.getText().length() > 0))
	    itemString.append(newAddr.getText() + ":" + newAddrMate.getText());

	return itemString.toString();
    }


    public void resetFields() {
    	addrPairList.removeAll();
    	selectedIndex = -1;
    	newAddr.setText("");
    	newAddrMate.setText("");
    }

    /**
     * The first two labels, when present, replace the two field headings, wrapped in parentheses;
     * any further labels are not used here.
     */
    public void setFormat(OptionSkeleton skeleton, Font labelFont) {
	this.skeleton = skeleton;
	dataType = skeleton.getDatatype();
	Enumeration labels = skeleton.getLabelSet();
	if (labels.hasMoreElements())
	    addAddrPair.setText("(" + (String)labels.nextElement() + ")");
	if (labels.hasMoreElements())
	    addAddrPairMate.setText("(" + (String)labels.nextElement() + ")");
    }

    public void setCaller(NotebookFrame caller) {
        callingNotebook = caller;
    }


    // Internal Methods

    private void layoutPanel() {
	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints constraints = new GridBagConstraints();

	setLayout(layout);


	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.CENTER;
	constraints.weightx = 1.0;
	constraints.weighty = 1.0;

	addAddrPair = new Label(TEXT_LABEL_ADD_ADDRESS_PAIR);
	add(addAddrPair, layout, constraints, 0,0,1,1);
	addAddrPairMate = new Label(TEXT_LABEL_ADD_ADDRESS_PAIR);
	// A width of 0 is GridBagConstraints.REMAINDER, making this the last cell of its row; the same
	// holds for each later width of 0, and the Remove button's height of 0 makes it last in its
	// column.
	add(addAddrPairMate, layout, constraints, 1,0,0,1);

	newAddr = new IPAddressField();
	add(newAddr, layout, constraints, 0,1,1,1);
	newAddrMate = new IPAddressField();
	add(newAddrMate, layout, constraints, 1,1,0,1);


	buttonAdd = new Button(TEXT_BUTTON_ADD);
	buttonAdd.setBackground(Color.lightGray);
	buttonAdd.addActionListener(this);
	buttonAdd.addKeyListener(this);
	constraints.anchor = GridBagConstraints.SOUTH;
	add(buttonAdd, layout, constraints, 0,2,0,1);

	constraints.anchor = GridBagConstraints.WEST;
	addrPairListLabel = new Label(TEXT_LABEL_IP_ADDRESS_PAIRS);
	constraints.anchor = GridBagConstraints.WEST;
	add(addrPairListLabel, layout, constraints, 0,3,0,1);

        addrPairList = new List(3, false);
	addrPairList.addItemListener(this);
	constraints.fill = GridBagConstraints.HORIZONTAL;
	// Spans two rows and stretches horizontally so the pair list takes the full width.
	add(addrPairList, layout, constraints, 0,4,0,2);


	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.CENTER;

	buttonRemove = new Button(TEXT_BUTTON_REMOVE);
	buttonRemove.setBackground(Color.lightGray);
	buttonRemove.addActionListener(this);
	buttonRemove.addKeyListener(this);
	add(buttonRemove, layout, constraints, 0,6,0,0);


    }



    /**
     * Sets the grid cell and span on the shared constraints, registers them for this component and
     * adds it; because the constraints object is reused, fill, anchor and weights carry over from
     * the caller's last change.
     */
    private void add(Component comp, GridBagLayout  layout,
						GridBagConstraints constraints,
						int x,int y,int w,int h)
    {
	constraints.gridx = x;
	constraints.gridy = y;
	constraints.gridwidth = w;
	constraints.gridheight = h;
	layout.setConstraints(comp,constraints);

	add(comp);
    }



    private void handleButton(Button b) {
	Message		err = null,
			    partial = null;
    	String			enterIPAddr,
			    enterMask;
    	int			enterIPAddrLength,
			    enterMaskLength;

	if (b == buttonAdd) {
	    enterIPAddr = newAddr.getText();
	    enterMask = newAddrMate.getText();
	    enterIPAddrLength = enterIPAddr.trim().length();
	    enterMaskLength = enterMask.trim().length();

	    // Both halves blank after trimming is treated as no action and shows no error.
	    if ((enterIPAddrLength == 0) && (enterMaskLength == 0))
		return;

	    // When only one half is filled, the error lists every skeleton label joined by ", " rather
	    // than naming the empty one.
	    if ((enterIPAddrLength == 0) || (enterMaskLength == 0)) {
		StringBuffer tagListString = new StringBuffer();
		Enumeration tagList = skeleton.getLabelSet();
		while (tagList.hasMoreElements()) {
		    tagListString.append((String)tagList.nextElement());
		    if (tagList.hasMoreElements())
			tagListString.append(", ");
		}

		Object fields[] = { tagListString.toString() };
		err = new Message(MessageFormat.format(ERROR_REQUIRED_FIELDS, fields));
	    } else {
		// let user know if either half is invalid
		partial = IPAddress.validateAddress(enterIPAddr);
		// Only the first failing half is reported, since the second half is checked only when the
		// first is valid.
		if (partial != null)
		    partial.setLocation(TEXT_LOCATION_FIRST_ADDRESS);
		else {
		    // Any other data type checks the second half as a plain address.
		    if (dataType.equals("IP address pairs with mask"))
			partial = IPSubnetMask.validateAddress(enterMask);
		    else
			partial = IPAddress.validateAddress(enterMask);
		    if (partial != null)
			partial.setLocation(TEXT_LOCATION_SECOND_ADDRESS);
		}
	    }
	    if (err != null) 
                callingNotebook.displayError(err);
	    else if (partial != null)
                callingNotebook.displayError(partial);
	    else {
		// Stored untrimmed as typed, joined by a colon, then both fields are cleared for the next
		// pair.
		addrPairList.addItem(enterIPAddr + ":" + enterMask);
		newAddr.setText("");
		newAddrMate.setText("");
	    }
	}	else if (b == buttonRemove) {
            // Needs a selection recorded by itemStateChanged; after deleting, the index is cleared
            // so a second press removes nothing.
            if (addrPairList != null && selectedIndex >= 0) {
		addrPairList.delItem(selectedIndex);
		selectedIndex = -1;
	    }
        }
    }


    public void keyTyped(KeyEvent e) {
    }


    /**
     * Enter on a focused button acts like a click.
     */
    public void keyPressed(KeyEvent e) {
	Object  source = e.getSource();
	if (e.getKeyCode() == KeyEvent.VK_ENTER && source instanceof Button)
	    handleButton((Button)source);
    }


    public void keyReleased(KeyEvent e) {
    }


}
