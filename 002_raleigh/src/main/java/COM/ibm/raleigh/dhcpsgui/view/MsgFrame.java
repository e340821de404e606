/*
 * Shows a message dialog with a single OK button, which may be modal or not. Each constructor lays
 * out the text and shows the dialog at once, so no extra call is needed to display it. A click on
 * the button, or Enter while the button has focus, disposes of the dialog.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.awtExt.MultiLineLabel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class MsgFrame extends Dialog implements ActionListener, KeyListener {
	private static final String copyrightNotice =
		"(c) Copyright Example Vendor 1997. All rights reserved.\n";

	static final String TEXT_INFO_TITLE =
		DHCPServerGUI.getResourceString("TEXT_DHCP_GUI_TITLE");

	static final String TEXT_BUTTON_OK =
		DHCPServerGUI.getResourceString("TEXT_BUTTON_OK");
	Button buttonOK;
	MultiLineLabel infoText;
	Label blankLabel = new Label(" ");
	static Font textFont =
		new Font("sansserif", Font.PLAIN, DDNSUtility.getCountryFontSize());

	public MsgFrame(Frame parent, String text) {
		super(parent, TEXT_INFO_TITLE);
		// This constructor always makes a non-modal dialog, so it returns as soon as the dialog is
		// shown.
		setModal(false);
		setFont(textFont);
		layoutFrame(text);
		// For a modal dialog, AWT blocks this call until the dialog is closed, so the constructor
		// returns only after the user dismisses it.
		setVisible(true);
	}

	public MsgFrame(Frame parent, String text, boolean modal) {
		super(parent, TEXT_INFO_TITLE);
		setModal(modal);
		setFont(textFont);
		layoutFrame(text);
		setVisible(true);
	}
	private void layoutFrame(String text) {
		setLayout(new BorderLayout());
		Panel centerPanel = new Panel();
		Container buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout());
		// Only two components are added, so the grid keeps an empty third row and the text takes
		// the top third.
		centerPanel.setLayout(new GridLayout(3, 1));
		setBackground(Color.lightGray);
		infoText = new MultiLineLabel(text);
		centerPanel.add(infoText);
		centerPanel.add(blankLabel);
		add("Center", centerPanel);
		buttonOK = new Button(TEXT_BUTTON_OK);
		buttonOK.addActionListener(this);
		buttonOK.addKeyListener(this);
		buttonPanel.add(buttonOK);
		add("South", buttonPanel);
 
	}

	/*
		Sets the size of the dialog to 350 x 350,
		places it at 100, 100 and shows or hides it.
	*/
	public void setVisible(boolean visibility) {
		// Size and position are forced on every call, including when hiding.
		setSize(350, 350);
		setLocation(100,100);
		super.setVisible(visibility);
	}

	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		if (source instanceof Button) {
			// Dispose frees the dialog rather than hiding it, so it cannot be shown again.
			dispose();
		}
	}

	/**
	 * do nothing
	 */
	public void keyTyped(KeyEvent event) {
	}
	/**
	 * press the button or enter and exit.
	 */
	public void keyPressed(KeyEvent event) {
		Object source = event.getSource();
		int code = event.getKeyCode();
		if (code == KeyEvent.VK_ENTER && source instanceof Button) {
			dispose();
		}
	}
	public void keyReleased(KeyEvent event) {
	}

}
