/*
 * Edits one excluded client's name, hardware type, client ID, scope and comment on a notebook
 * page. layoutPanel builds the controls and the shared grid constraints once. Each time the frame
 * opens an item, initializePanel binds the client, reads its parent and global settings from the
 * frame and records whether the client is new. populatePanel then copies the client's values into
 * the controls and builds a fresh scope choice, and saveState validates the values and writes them
 * back. The parent settled on here is handed back to the frame through setItemParent.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.CommonClient;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Choice;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class ExcludedClientDefinitionPanel extends NotebookPanel   
	implements KeyListener
{
	public final static String s = "(C) Copyright Sample Software Inc. 1997, 1998.  All rights reserved.\n";

	// Resources
	private static final String TEXT_CLIENTNAME = DHCPServerGUI.getResourceString("TEXT_CLIENTNAME");
	private static final String TEXT_ID = DHCPServerGUI.getResourceString("TEXT_ID");
	private static final String TEXT_TYPE = DHCPServerGUI.getResourceString("TEXT_TYPE");
	private static final String TEXT_ID_AND_TYPE = DHCPServerGUI.getResourceString("TEXT_ID_AND_TYPE");
	private static final String TEXT_SCOPE = DHCPServerGUI.getResourceString("TEXT_SCOPE");
	private static final String TEXT_COMMENT = DHCPServerGUI.getResourceString("TEXT_COMMENT");

	private ExcludedClient client = null;
	private NotebookFrame parentFrame = null;

	private ConfigItem parent;
	private Global global;

	private TextFieldWithTab name;
	private TextFieldWithTab clientID;
	private Choice scope;
	private Choice hwtype;
	private TextArea comment;

	/**
	 * True when the frame is editing an existing client. In that case saveState keeps the current
	 * parent instead of taking one from the scope choice.
	 */
	private boolean existingClient;

	/**
	 * Kept as fields rather than locals because populatePanel reuses them to place the scope
	 * choice it recreates.
	 */
	private GridBagLayout gbl = new GridBagLayout();
	private GridBagConstraints gbc = new GridBagConstraints();

	public ExcludedClientDefinitionPanel()
	{
	}

	public void initializePanel(ConfigItem item, NotebookFrame parentFrame)
	{
		client = (ExcludedClient)item;
		this.parentFrame = parentFrame;

		// Read here so that populatePanel has the parent and global settings when it fills the
		// scope choice.
		parent = this.parentFrame.getItemParent();
		global = this.parentFrame.getGlobal();

		// Drop the previous scope choice; populatePanel() builds a new one
		remove(scope);
		scope = null;

		// Cleared here because populatePanel writes the comment only when the client has one.
		// Without this, a client with no comment would show the previous client's text.
		comment.setText("");

		if (this.parentFrame.isNewItem()) {
			// add client
			existingClient = false;
		}
		else {
			// edit client
			existingClient = true;
		}
	}

	public void populatePanel()
	{
		// A null alias or ID becomes an empty field, so values from the client shown before do not
		// linger.
		if (((ConfigItem)client).getAlias() != null) {
			name.setText(((ConfigItem)client).getAlias());
		}
		else {
			name.setText("");
		}

		if (((CommonClient)client).getIdValue() != null) {
			clientID.setText(((CommonClient)client).getIdValue());
		}
		else {
			clientID.setText("");
		}

		hwtype.select(((CommonClient)client).getIdType());

		scope = new Choice();

		// A true result from filling the choice records the current parent on the frame. The new
		// choice is then given the row 3, column 2 grid position.
		if (populateScopeChoice(scope, global, client, parent, existingClient) == true)
			parentFrame.setItemParent(parent);

		gbc.gridx = 2;
		gbc.gridy = 3;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(scope, gbc);

		String commentString = ((ConfigItem)client).getComment();
		if (commentString != null) {
			comment.setText(commentString);
		}
	}

	public boolean saveState() 
	{
		Message m;
 
		// An existing client keeps its parent; a new one takes its parent from the scope choice
		// through getScopeParent. Reading the value back from the frame makes parent match what
		// the frame stored, and validateIDAndType checks against that parent.
		if (existingClient == true)
			parentFrame.setItemParent(parent);
		else
			parentFrame.setItemParent(getScopeParent());
		parent = parentFrame.getItemParent();

		// Checks run in order: alias, ID value, ID type, then ID and type together against the
		// parent. The first message returned is shown with its field label and stops the save.
		// Setters that already ran keep their new values, and the comment is stored only when all
		// four checks pass.
		m = ((ConfigItem)client).setAlias(name.getText());
		if (m != null) {
			m.setLocation(TEXT_CLIENTNAME);
			parentFrame.displayError(m);
			return false;
		}

		m = ((CommonClient)client).setIdValue(clientID.getText());
		if (m != null) {
			m.setLocation(TEXT_ID);
			parentFrame.displayError(m);
			return false;
		}

		// The selected index lines up with the order of CommonClient.getTypeList, which
		// layoutPanel used to fill this choice.
		m = ((CommonClient)client).setIdTypeUsingIndex(hwtype.getSelectedIndex());
		if (m != null) {
			m.setLocation(TEXT_TYPE);
			parentFrame.displayError(m);
			return false;
		}

		m = ((CommonClient)client).validateIDAndType(parent);
		if (m != null) {
			m.setLocation(TEXT_ID_AND_TYPE);
			parentFrame.displayError(m);
			return false;
		}

		((ConfigItem)client).setComment(comment.getText());

		return true;
	}

	/**
	 * Places labels in column 0 and controls in column 2, one per row: name, hardware type and
	 * client ID, with row 3 set aside for the scope choice. The comment area goes in row 4,
	 * stretched horizontally. The comment area reports its keys to this panel so Tab can be
	 * handled there.
	 */
	public void layoutPanel(Font font, Font textFont)
	{
		this.setFont(font);
		this.setLayout(gbl);

		name = new TextFieldWithTab(15);
		clientID = new TextFieldWithTab(15);
		comment = new TextArea("", 3, 60);
		comment.addKeyListener(this);

		hwtype = new Choice();
		scope = new Choice();
		String[] typeItems = CommonClient.getTypeList();

		for (int i = 0; i < typeItems.length; i++) {
			hwtype.addItem(typeItems[i]);
		}

		Label nameLbl = new Label(TEXT_CLIENTNAME);
		Label idLbl = new Label(TEXT_ID);
		Label typeLbl = new Label(TEXT_TYPE);
		Label scopeLbl = new Label(TEXT_SCOPE);
		Label commentLbl = new Label(TEXT_COMMENT);

		gbc.fill = GridBagConstraints.NONE;

		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(2,2,2,2);
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHEAST;

		gbl.setConstraints(nameLbl, gbc);
		this.add(nameLbl);

		gbc.gridx = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(name, gbc);
		this.add(name);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHEAST;

		gbl.setConstraints(typeLbl, gbc);
		this.add(typeLbl);

		gbc.gridx = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(hwtype, gbc);
		this.add(hwtype);

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHEAST;

		gbl.setConstraints(idLbl, gbc);
		this.add(idLbl);

		gbc.gridx = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;

		gbl.setConstraints(clientID, gbc);
		this.add(clientID);

		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHEAST;

		gbl.setConstraints(scopeLbl, gbc);
		gbc.gridx = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;

		gbl.setConstraints(scope, gbc);

		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.NORTHEAST;

		gbl.setConstraints(commentLbl, gbc);
		this.add(commentLbl);

		gbc.gridx = GridBagConstraints.RELATIVE;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbl.setConstraints(comment,gbc);
		this.add(comment);
	}

	public void keyTyped(KeyEvent e)
	{
	}

	public void keyPressed(KeyEvent event)
	{
		Object attr = null;

		attr = event.getSource();

		// Tab inside the comment area moves focus on from this panel through transferFocus; other
		// keys and sources are ignored.
		if (event.getKeyCode() == KeyEvent.VK_TAB) {
			if (attr instanceof TextArea) {
				this.transferFocus();
			}
		}
	}

	public void keyReleased(KeyEvent event)
	{
	}

}
