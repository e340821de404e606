/*
 * Edits the excluded IP addresses of a configuration item on a notebook page. It works in one of
 * two modes, chosen by whether the To field is editable: range mode uses From and To,
 * single-address mode uses one field. layoutPanel must run first, because initializePanel,
 * enableRange and disableRange use the fields it creates. Clicks on Add or Remove, or Enter on
 * those buttons, reach handleButton, and additions go through processAddButton into the item.
 * After each change, refreshList rebuilds the visible list from the item and empties the input
 * fields. saveState commits any pending input, then runs the subnet overlap check.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItemWithExcludedAddresses;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;

public class ExcludedAddrPanel extends NotebookPanel  
	implements ActionListener, KeyListener
{
	public final static String s = "(C) Copyright Sample Software Inc. 1997, 1998.  All rights reserved.\n";

	// Resources
	private static final String TEXT_EXCLUDED_ADDRESS_RANGE = DHCPServerGUI.getResourceString("TEXT_EXCLUDED_ADDRESS_RANGE");
	private static final String TEXT_EXCLUDED_ADDRESS = DHCPServerGUI.getResourceString("TEXT_EXCLUDED_ADDRESS");
	private static final String TEXT_FROM = DHCPServerGUI.getResourceString("TEXT_FROM");
	private static final String TEXT_ENTER_IP_ADDRESS = DHCPServerGUI.getResourceString("TEXT_ENTER_IP_ADDRESS");
	private static final String TEXT_TO = DHCPServerGUI.getResourceString("TEXT_TO");
	private static final String TEXT_EXCLUSION_LIST = DHCPServerGUI.getResourceString("TEXT_EXCLUSION_LIST");
	private static final String TEXT_ADD = DHCPServerGUI.getResourceString("TEXT_BUTTON_ADD");
	private static final String TEXT_REMOVE = DHCPServerGUI.getResourceString("TEXT_BUTTON_REMOVE");

	private Button buttonAdd;
	private Button buttonRemove;
	private List exclusionList;
	private IPAddressField excludeFrom;
	private IPAddressField excludeTo;
	private Label excludeFromLabel;
	private Label excludeToLabel;

	/**
	 * The item whose excluded addresses are edited; the visible list is rebuilt from it after each
	 * add or remove.
	 */
	private ConfigItemWithExcludedAddresses item;
	private NotebookFrame parentFrame;
	/**
	 * Optional panel given through setInfoPanel. When it is present, its saveState must succeed
	 * before a range-mode add goes ahead, and validsubnet keeps that last result.
	 */
	private NotebookPanel info;
	private boolean validsubnet = false;

	/**
	 * The cast means a ConfigItem without excluded addresses fails with ClassCastException. The
	 * panel starts in range mode; a caller that wants single addresses calls disableRange
	 * afterwards, as the global page does.
	 */
	public void initializePanel(ConfigItem item, NotebookFrame parentFrame)
	{
		this.item = (ConfigItemWithExcludedAddresses)item;

		this.parentFrame = parentFrame;
        enableRange();
	}

	public void populatePanel()
	{
		refreshList();
	}

	public void setInfoPanel(NotebookPanel info)
	{
		this.info = info;
	}

	/**
	 * Switches to single-address mode. It hides the To field and makes it non-editable, which is
	 * the flag processAddButton tests, and relabels the From field as a plain address prompt.
	 */
	public void disableRange()
	{
		excludeFrom.setEditable(true);
		excludeFromLabel.setText(TEXT_ENTER_IP_ADDRESS);
		excludeToLabel.setVisible(false);
		excludeTo.setVisible(false);
		excludeTo.setEditable(false);
	}

	private void enableRange()
	{
		excludeFrom.setEditable(true);
		excludeFromLabel.setText(TEXT_FROM);
		excludeToLabel.setVisible(true);
		excludeTo.setVisible(true);
		excludeTo.setEditable(true);
	}

	/**
	 * Clears both input fields, then refills the list with the toString form of each excluded
	 * address. These strings are what Remove later passes back to deleteExcludedAddress.
	 */
	private void refreshList()
	{
		excludeFrom.setText("");
		excludeTo.setText("");

		exclusionList.removeAll();

		Enumeration addrList = item.getExcludedAddresses();
		while (addrList.hasMoreElements()) {
			exclusionList.addItem(addrList.nextElement().toString());
		}	
	}

	/**
	 * This method validates the current addresses to be sure that 
	 * the overlaps don't exist.
	 * @return boolean true if the data is good
	 */
	public boolean saveState()
	{
		// Commits any address still typed in the fields, so leaving the page without pressing Add
		// does not lose it. Because refreshList empties the fields after an add, a repeated call
		// finds nothing more to add.
		processAddButton();

		// Only subnetworks get the whole-list overlap check; any other item type passes. A
		// returned message is shown with the exclusion list as its location and stops the save.
		if (item instanceof Subnetwork) {
			Message m = ((Subnetwork)item).validateAllExcludedAddresses();
			if (m != null) {
				m.setLocation(TEXT_EXCLUSION_LIST);
				parentFrame.displayError(m);
				return false;
			}
		}
		return true;
	}

	public void processAddButton()
	{
		Message m;
		
		// Marks the notebook as changed on every call, even when both fields are empty and nothing
		// gets added.
		parentFrame.somethingChanged();

		// subnet tabpanel --- adding a range
		if (excludeTo.isEditable()) {
			if (info != null) {
				// A failed info-panel check aborts the add before refreshList, so the typed text
				// stays in the fields.
				validsubnet = info.saveState();
				if (!validsubnet) return;
			}
			if (!(excludeFrom.getText().equals("")) && excludeTo.getText().equals(excludeFrom.getText())) {
				m = item.addExcludedAddress(excludeFrom.getText());
				if (m != null) {
					m.setLocation(TEXT_EXCLUDED_ADDRESS);
					parentFrame.displayError(m);
				}
				refreshList();
			}
			else if (!(excludeFrom.getText().equals("")) && !(excludeTo.getText().equals(""))) {
				m = item.addExcludedAddresses(excludeFrom.getText(), excludeTo.getText());
				if (m != null) {
					m.setLocation(TEXT_EXCLUDED_ADDRESS_RANGE);
					parentFrame.displayError(m);
				}
				refreshList();
			}
			else if (!(excludeFrom.getText().equals("")) && (excludeTo.getText().equals(""))) {
				m = item.addExcludedAddress(excludeFrom.getText());
				if (m != null) {
					m.setLocation(TEXT_EXCLUDED_ADDRESS);
					parentFrame.displayError(m);
				}
				refreshList();
			}
			else if ((excludeFrom.getText().equals("")) && !(excludeTo.getText().equals(""))) {
				m = item.addExcludedAddress(excludeTo.getText());
				if (m != null) {
					m.setLocation(TEXT_EXCLUDED_ADDRESS);
					parentFrame.displayError(m);
				}
				refreshList();
			}
		}
		// global tab panel - can only add a single ip address
		else {
			if (!(excludeFrom.getText().equals(""))) {
				m = item.addExcludedAddress(excludeFrom.getText());
				if (m != null) {
					m.setLocation(TEXT_EXCLUDED_ADDRESS);
					parentFrame.displayError(m);
				}
				refreshList();
			}
		} 
	}

	/**
	 * Builds a two-row grid. Row 0 holds the From label, From field, To label, To field and the
	 * Add button stretched to the row end. Row 1 holds the list label, the list spanning three
	 * columns and the Remove button. Both buttons report clicks and keys to this panel.
	 */
	public void layoutPanel(Font font, Font textFont)
	{
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		this.setLayout(gbl);

		// build the main panel that is attached to the tabs

		excludeFromLabel = new Label(TEXT_FROM);
		excludeToLabel = new Label(TEXT_TO);
		Label excludeListLabel = new Label(TEXT_EXCLUSION_LIST);

		excludeFrom = new IPAddressField();
		excludeTo = new IPAddressField();

		buttonAdd = new Button(TEXT_ADD);
		buttonAdd.setBackground(Color.lightGray);

		buttonRemove = new Button(TEXT_REMOVE);
		buttonRemove.setBackground(Color.lightGray);

		exclusionList = new List(3, false);

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(1,1,1,1);

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHEAST;

		gbl.setConstraints(excludeFromLabel, gbc);
		this.add(excludeFromLabel);

		// RELATIVE places each following component just right of the one added before it.
		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(excludeFrom, gbc);
		this.add(excludeFrom);

		gbc.anchor = GridBagConstraints.NORTHEAST;
		gbl.setConstraints(excludeToLabel, gbc);
		this.add(excludeToLabel);

		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(excludeTo, gbc);
		this.add(excludeTo);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbl.setConstraints(buttonAdd, gbc);
		buttonAdd.addActionListener(this);
		buttonAdd.addKeyListener(this);
		this.add(buttonAdd);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(excludeListLabel, gbc);
		this.add(excludeListLabel);

		gbc.gridx = GridBagConstraints.RELATIVE;
		// span three(3) columns
		gbc.gridwidth = 3;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbl.setConstraints(exclusionList, gbc);
		this.add(exclusionList);

		gbc.gridy = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(buttonRemove, gbc);
		buttonRemove.addActionListener(this);
		buttonRemove.addKeyListener(this);
		this.add(buttonRemove);
	}

	/**
	 * Buttons are told apart by identity against the two button fields, so any other button source
	 * does nothing.
	 */
	private void handleButton(Button b)
	{
		if (b == buttonAdd) {
			processAddButton();
		}
		else if (b == buttonRemove) {
			// nothing to remove unless an entry is selected
			if (exclusionList.getSelectedIndex() != -1) {
				parentFrame.somethingChanged();
				item.deleteExcludedAddress(exclusionList.getSelectedItem());
				refreshList();
			}
		}
	}

	/**
	 * Only Button sources are passed on; handleButton decides which action applies.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Object b = event.getSource();

		if (b instanceof Button)
			handleButton((Button)b);
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent k)
	{
		Object port = null;

		port = k.getSource();

		// Enter on a focused Add or Remove button acts like a click, taking the same path through
		// handleButton.
		if (k.getKeyCode() == KeyEvent.VK_ENTER) {
			if (port instanceof Button) {
				handleButton((Button)port);
			}
		}
	}

	public void keyReleased(KeyEvent k) {
	}
}
