/*
 * Notebook page for editing one client's alias, identifier, identifier type and address, where the
 * address is either "any" or a specific IP address. layoutPanel creates the widgets and must run
 * before initializePanel and populatePanel, which use them. initializePanel binds the client and
 * the owning frame and records the parent item, the global item and whether the client is new.
 * populatePanel copies the client into the widgets, and saveState writes them back field by field,
 * stopping at the first error, which the frame displays. The two radio buttons switch the address
 * field between read-only and editable, by click or by Enter.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.CommonClient;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

public class ClientInfoPanel extends NotebookPanel implements
  ItemListener, KeyListener {
/**
 * Informational panel used to enter client ID information
 */

	public static final String s = "(C) Copyright Sample Systems 1997, 1998.  All rights reserved.\n";

	/**
	 * Shared constraint object reused for every component in layoutPanel; each setConstraints call
	 * takes whatever values the preceding steps left, so reordering those steps changes the
	 * layout.
	 */
	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	private static final String TEXT_CLIENTNAME =
	  DHCPServerGUI.getResourceString("TEXT_CLIENTNAME");
	private static final String TEXT_ID =
	  DHCPServerGUI.getResourceString("TEXT_ID");
	private static final String TEXT_TYPE =
	  DHCPServerGUI.getResourceString("TEXT_TYPE");
	private static final String TEXT_ID_AND_TYPE =
	  DHCPServerGUI.getResourceString("TEXT_ID_AND_TYPE");
	private static final String TEXT_SCOPE =
	  DHCPServerGUI.getResourceString("TEXT_SCOPE");
	private static final String TEXT_ADDRESS =
	  DHCPServerGUI.getResourceString("TEXT_ADDRESS");
	private static final String TEXT_ASSIGN_ANY =
	  DHCPServerGUI.getResourceString("TEXT_ASSIGN_ANY");
	private static final String TEXT_ASSIGN_ADDR =
	  DHCPServerGUI.getResourceString("TEXT_ASSIGN_ADDR");

	private TextFieldWithTab name, clientID;
	private Choice hwtype, scope;
	private IPAddressField address;
	private Checkbox anyRadiobutton, assignRadiobutton;
	private CheckboxGroup radiobuttons;
	private ConfigItem parent;
	private Client client;
	private NotebookFrame parentFrame;
	private Vector scopeObjects;
	/**
	 * True when the frame is editing an existing client; saveState uses it to choose which parent
	 * the client is validated against.
	 */
	private boolean existingClient;
	private Global global;

	public ClientInfoPanel() {
		client = null;
		parent = null;
		parentFrame = null;
		scopeObjects = new Vector();
	}

	/**
	 * Performs any initialization required by this panel.
	 * @param curItem instance of ConfigItem being updated
	 */

	public void initializePanel(ConfigItem curItem, NotebookFrame parent) {
		client = (Client) curItem;
		parentFrame = parent;
		this.parent = parentFrame.getItemParent();
		this.global = parentFrame.getGlobal();
		// The scope Choice built in layoutPanel is dropped here; populatePanel creates a new one
		// each time it runs.
		remove(scope);
		this.scope = null;
		if (parentFrame.isNewItem()) {
			this.existingClient = false;
		} else {
			this.existingClient = true;
		}
	}

	/**
	 * Populates the fields in the panel from the client, selecting the
	 * radiobutton that matches its address
	 */

	public void populatePanel() {
		String tempAddress;
		// A null alias or ID is shown as an empty field, so text from an earlier population is
		// overwritten.
		if ((((ConfigItem) client).getAlias()) != null) {
			name.setText(((ConfigItem) client).getAlias());
		} else {
			name.setText("");
		}
		if (((CommonClient) client).getIdValue() != null) {
			clientID.setText(((CommonClient) client).getIdValue());
		} else {
			clientID.setText("");
		}
		hwtype.select(((CommonClient) client).getIdType());
		tempAddress = client.getAddress();
		if (tempAddress == null) {
			address.setText("");
			radiobuttons.setSelectedCheckbox(anyRadiobutton);
			address.setEditable(false);
		} else {
			if (tempAddress.equals("ANY")) {
				address.setText("");
				radiobuttons.setSelectedCheckbox(anyRadiobutton);
				address.setEditable(false);
			} else {
				radiobuttons.setSelectedCheckbox(assignRadiobutton);
				address.setEditable(true);
				address.setText(tempAddress);
			}
		}
		scope = new Choice();
		// When populateScopeChoice returns true, the frame's item parent is reset to the parent
		// recorded in initializePanel.
		if (populateScopeChoice(scope, global,
		                         client, parent, existingClient)) {
			parentFrame.setItemParent(parent);
		}
	}

	public void itemStateChanged(ItemEvent evt) {
		Object source = evt.getSource();
		if (source instanceof Checkbox) {
			handleCheckbox((Checkbox) source);
		}
	}

	/**
	 * Saves and validates the user-supplied data.
	 * Note that this method stores "ANY" as the address in case the
	 * "any address" radiobutton is selected.
	 * @return boolean (true = save/validate successful, false= save/validate
	 *         not successful)
	 */

	public boolean saveState() {
		Message msg;
		// An existing client keeps the parent captured at initialization, while a new client takes
		// getScopeParent; the field is then re-read from the frame so the ID and address checks
		// below validate against that same item.
		if (existingClient == true) {
			parentFrame.setItemParent(parent);
		} else {
			parentFrame.setItemParent(getScopeParent());
		}
		parent = parentFrame.getItemParent();
		// Each setter returns a Message on failure, which is tagged with the matching field label,
		// shown by the frame, and ends the save with false; values already written to the client
		// stay set, and later fields are not touched.
		msg = ((ConfigItem) client).setAlias(name.getText());
		if (msg != null) {
			msg.setLocation(TEXT_CLIENTNAME);
			parentFrame.displayError(msg);
			return false;
		}
		msg = ((CommonClient) client).setIdValue(clientID.getText());
		if (msg != null) {
			msg.setLocation(TEXT_ID);
			parentFrame.displayError(msg);
			return false;
		}
	    // The type is stored by its position in the Choice, which layoutPanel filled in
	    // CommonClient.getTypeList order.
	    msg = ((CommonClient) client).setIdTypeUsingIndex(
		  hwtype.getSelectedIndex());
		if (msg != null) {
			msg.setLocation(TEXT_TYPE);
			parentFrame.displayError(msg);
			return false;
		}
		// Runs only after both ID and type are stored, because it checks the pair against the
		// parent item.
		msg = ((CommonClient) client).validateIDAndType(parent);
		if (msg != null) {
			msg.setLocation(TEXT_ID_AND_TYPE);
			parentFrame.displayError(msg);
			return false;
		}
		// Any-address mode stores the literal "ANY", which populatePanel maps back to this button.
		if (radiobuttons.getSelectedCheckbox() == anyRadiobutton) {
			msg = client.setAddress("ANY");
			if (msg != null) {
				msg.setLocation(TEXT_ASSIGN_ANY);
				parentFrame.displayError(msg);
				return false;
			}
		} else {
			msg = client.setAddress(address.getText());
			// validateAddress runs only if setAddress accepted the text, so just one message is
			// reported.
			if (msg == null) {
				msg = client.validateAddress(parent);
			}
			if (msg != null) {
				msg.setLocation(TEXT_ASSIGN_ADDR);
				parentFrame.displayError(msg);
				return false;
			}
		}
		return true;
	}

	/**
	 * Lays out the GUI components for this panel
	 * @param textFont  Font to use for general labels, text fields, etc.
	 * @param titleFont Font used for titles
	 */

	public void layoutPanel (Font textFont, Font titleFont) {
		setFont(textFont);
		setLayout(gbl);
		Label clientname = new Label(TEXT_CLIENTNAME);
		Label idlabel = new Label(TEXT_ID);
		Label typelabel = new Label(TEXT_TYPE);
		Label scopelabel = new Label(TEXT_SCOPE);
		Label addrlabel = new Label(TEXT_ADDRESS);
		name = new TextFieldWithTab(15);
		clientID = new TextFieldWithTab(15);
		address = new IPAddressField();
		hwtype = new Choice();
		scope = new Choice();
		String[] list = CommonClient.getTypeList();
		for(int i = 0; i < list.length; i++) {
			hwtype.addItem(list[i]);
		}
		radiobuttons = new CheckboxGroup();
		anyRadiobutton = new Checkbox (TEXT_ASSIGN_ANY,
			radiobuttons, true);
		anyRadiobutton.setBackground(Color.lightGray);
		anyRadiobutton.addItemListener(this);
		anyRadiobutton.addKeyListener(this);
		assignRadiobutton = new Checkbox (TEXT_ASSIGN_ADDR,
			radiobuttons, false);
		assignRadiobutton.addItemListener(this);
		assignRadiobutton.addKeyListener(this);
		assignRadiobutton.setBackground(Color.lightGray);
		// Labels go in column 0 anchored right, and fields start at column 2 anchored left and
		// span to the row end; rows 0 to 4 hold name, type, ID, the any-address button, then the
		// assign button with the address field.
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.insets = new Insets(2,2,2,2);
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth =  1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbl.setConstraints(clientname, gbc);
		add(clientname);
		gbc.gridx = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(name, gbc);
		add(name);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbl.setConstraints(typelabel, gbc);
		add(typelabel);
		gbc.gridx = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(hwtype, gbc);
		add(hwtype);
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbl.setConstraints(idlabel, gbc);
		add(idlabel);
		gbc.gridx = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(clientID, gbc);
		add(clientID);
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth =  1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.insets = new Insets(2,2,2,2);
		gbl.setConstraints(addrlabel, gbc);
		this.add(addrlabel);
		gbc.gridx = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(anyRadiobutton, gbc);
		this.add(anyRadiobutton);
		gbc.gridx = 2;
		gbc.gridy = 4;
		gbc.gridwidth = 1;
		gbl.setConstraints(assignRadiobutton, gbc);
		this.add(assignRadiobutton);
		// RELATIVE places the address field right after the assign button on row 4, taking the
		// rest of the row.
		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbl.setConstraints(address, gbc);
		this.add(address);
	}

	/** private routines  **/

	private void handleCheckbox(Checkbox checkbox) {
		// Acts on which button is passed, not on its state, so "any" always locks the address
		// field and "assign" always unlocks it.
		if (checkbox == anyRadiobutton)
			address.setEditable(false);
		else if (checkbox == assignRadiobutton)
			address.setEditable(true);
	}

	/** KeyListener event handlers **/

	public void keyTyped(KeyEvent evt) {}

	public void keyPressed(KeyEvent evt) {
		Object source = evt.getSource();
		// Enter on a radio button flips its state and then sets the address field's editability
		// according to which button received the key.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (source instanceof Checkbox) {
				Checkbox cb = (Checkbox) source;
				cb.setState(!cb.getState());
				handleCheckbox(cb);
			}
		}
	}

	public void keyReleased(KeyEvent evt) {}
}
