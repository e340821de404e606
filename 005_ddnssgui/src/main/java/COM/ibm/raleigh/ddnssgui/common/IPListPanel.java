package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

/**
 * The interface to a multiple field list panel is specialized to accept
 * an IP address string that is validated locally. The entire list of
 * valid addresses is available.
 */
public class IPListPanel extends ListPanel {

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";


	private static final int NUM_LABELS = 1;
	private static final int IP_ADDR_FIELD = 0;

	private ListPanelUser parent;
	private ResourceBundle resources;
	private String invalidAddrText;
	private msgBox invalidAddrBox;

	/**
	 * Adds IP address checking to ListPanel. Only the Add button validates its input.
	 */
	public IPListPanel(ListPanelUser parent, ResourceBundle resources, String inputLabel, int numItems) {

		// The parent must also be a Container, or this cast throws ClassCastException.
		super((Container) parent, resources, inputLabel, "", numItems);

		this.parent = parent;
		// resources must be assigned before the next two calls, since both read from it.
		this.resources = resources;
		setFieldLabels();
		// null selects the default message from the resource bundle.
		setInvalidAddrText(null);
	}

	public IPListPanel(ListPanelUser parent, ResourceBundle resources, String inputLabel, int numItems, String togetherText) {

		super((Container) parent, resources, inputLabel, "", numItems, togetherText);

		this.parent = parent;
		this.resources = resources;
		setFieldLabels();
		setInvalidAddrText(null);
	}

	public void actionPerformed(ActionEvent evt) {
		Object ctl = evt.getSource();

		if (ctl instanceof Button) {
			handleButton((Button) ctl);
			// This panel acts first, so the owner sees the list after the add or remove. The owner
			// is told about every button, not just Add and Remove.
			parent.handleButton((Button) ctl);	// notify owner some button was hit
		}
	}

	public String getIPAddr() {
		return getFirstTextField();
	}

	public void setIPAddr(String addr) {
		setFirstTextField(addr);
	}

	public String[] getIPAddrList() {
		return super.getItemList();
	}

	/**
	 * Appends to the items already listed; it does not clear them. A null or empty array does
	 * nothing.
	 */
	public void setIPAddrList(String[] addrList) {
		if ((addrList != null) && (addrList.length > 0)) {
			for (int i = 0; i < addrList.length; i++) {
				super.addItem(addrList[i]);
			}	// for
		}	// null check
	}

	public void setInvalidAddrText(String text) {
		if ((text != null) && (text.length() > 0))
			invalidAddrText = new String(text);
		else
			invalidAddrText = new String(resources.getString("INVALID_IP_ADDR_TEXT"));
	}

	/*----------------------------------------------------------------- 
 	 * Handle a button event by delegating it to a button specific
 	 * call.
 	 *----------------------------------------------------------------*/
	private void handleButton(Button ctl) {
		if (ctl == super.getAddButton())
			handleAdd();
		else if (ctl == super.getRemoveButton())
			super.handleRemove();
	}

	/*----------------------------------------------------------------
	 * Handle a press on the ADD button. 
	 * Overrides the ListPanel behavior to validate the IP addresses
	 * locally.
 	 *----------------------------------------------------------------*/
	protected void handleAdd() {

		boolean shouldAdd = true;

		// On an invalid address the item is not added, and the field text is selected and focused
		// so the user can retype it.
		if (!TcpipValidation.IsValidTcpipAddr(new String(getIPAddr()))) {
			invalidAddrBox = new msgBox(resources, resources.getString("APP_TITLE"), invalidAddrText, 1, true);
			this.selectAll(IP_ADDR_FIELD);
			this.requestFocus(IP_ADDR_FIELD);
			shouldAdd = false;
		}

		if (shouldAdd == true)
			super.handleAdd();
	}

	private void setFieldLabels() {
		String fieldLabels[] = new String[NUM_LABELS];

		fieldLabels[IP_ADDR_FIELD] = new String(resources.getString("IP_ADDRESS_FIELD_LABEL"));

		super.setFieldLabels(fieldLabels);
	}

	public void keyTyped(KeyEvent evt) {
		return;
	}

	public void keyPressed(KeyEvent evt) {
		Object ctl = evt.getSource();

		// Enter on a focused button acts like a click.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (ctl instanceof Button) {
				handleButton((Button) ctl);
				parent.handleButton((Button) ctl); // notify owner some button
												   // was hit
			}
		}
	}

	public void keyReleased(KeyEvent evt) {
		return;
	}
} /*class IPListPanel*/
