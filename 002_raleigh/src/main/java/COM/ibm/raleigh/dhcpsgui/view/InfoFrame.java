/*
 * Shows a small window with a configuration item's name and a one-line description, or a fixed
 * "nothing on the clipboard" text when no item is given, above an OK button. Each constructor
 * builds the widgets through layoutFrame, and setItem or setText then change the labels. Pressing
 * OK, by click or by Enter on the button, hides the frame and calls the ErrorReporter if one was
 * supplied. It also disposes of the frame when disposeOfMyself is set. Closing the window hides it
 * and disposes of it under the same flag.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.awtExt.MultiLineLabel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.io.ErrorReporter;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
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
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;

public class InfoFrame
	extends Frame
	implements WindowListener, ActionListener, KeyListener {
	private static final String copyrightNotice =
		"(c) Copyright Example Vendor 1997. All rights reserved.\n";

	static final String TEXT_NO_ITEM_ON_CLIPBOARD =
		DHCPServerGUI.getResourceString("TEXT_NO_ITEM_ON_CLIPBOARD");
	static final String TEXT_BUTTON_OK =
		DHCPServerGUI.getResourceString("TEXT_BUTTON_OK");

	Button buttonOK;
	MultiLineLabel infoText;
	MultiLineLabel infoDesc;
	/**
	 * Spacer that fills the middle row of the three-row grid, between infoText and infoDesc.
	 */
	Label blankLabel = new Label(" ");
	static Font textFont =
		new Font("sansserif", Font.PLAIN, DDNSUtility.getCountryFontSize());
	/**
	 * When true, the frame is released after OK or close rather than only hidden, so it cannot be
	 * shown again.
	 */
	boolean disposeOfMyself = false;
	/**
	 * Optional callback target; when it is null, pressing OK only hides the frame.
	 */
	ErrorReporter parent;

	public InfoFrame(String title) {
		super(title);
		setFont(textFont);
		layoutFrame();
		parent = null;
	}
	public InfoFrame(boolean dispose, String title) {
		super(title);
		setFont(textFont);
		layoutFrame();
		disposeOfMyself = true;
		// Runs after layoutFrame has set white, so these frames end up light gray.
		setBackground(Color.lightGray);
		parent = null;
	}

	public InfoFrame(boolean dispose, ErrorReporter parent, String title) {
		super(title);
		setFont(textFont);
		layoutFrame();
		disposeOfMyself = true;
		setBackground(Color.lightGray);
		this.parent = parent;
	}

	private void layoutFrame() {
		setLayout(new BorderLayout());
		Panel centerPanel = new Panel();
		Container buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout());
		// Three stacked rows: the name or message, a blank spacer, and the description.
		centerPanel.setLayout(new GridLayout(3, 1));
		setBackground(Color.white);
		infoText = new MultiLineLabel(TEXT_NO_ITEM_ON_CLIPBOARD);
		infoDesc = new MultiLineLabel(" ");
		centerPanel.add(infoText);
		centerPanel.add(blankLabel);
		centerPanel.add(infoDesc);
		add("Center", centerPanel);
		buttonOK = new Button(TEXT_BUTTON_OK);
		buttonOK.setBackground(Color.lightGray);

		buttonOK.addActionListener(this);
		buttonOK.addKeyListener(this);
		buttonPanel.add(buttonOK);
		add("South", buttonPanel);
		addWindowListener(this);
	}
	/*
		Sets the size of the frame to 350 x 150
		and shows or hides it.
	*/
	public void setVisible(boolean visibility) {
		// The size is reset on every call, including hide, so any resizing by the user is lost the
		// next time the frame is shown.
		setSize(350, 150);
		super.setVisible(visibility);
	}
	public void setItem(ConfigItem item) {
		if (item == null) {
			infoText.setLabel(TEXT_NO_ITEM_ON_CLIPBOARD);
			infoDesc.setLabel(" ");
		} else {
			String str = "";
			Enumeration e = item.getOneLineDescription();
			// The first element is dropped. The enumeration must hold at least one element, or
			// this call throws NoSuchElementException.
			e.nextElement();
			while (e.hasMoreElements()) {
				// The remaining elements are joined with two spaces and no trailing separator,
				// e.g. A, B, C gives "B  C".
				str = str + (String) e.nextElement();
				if (e.hasMoreElements())
					str = str + "  ";
			}
			infoText.setLabel(item.getName());
			infoDesc.setLabel(str);
		}

	}
	public void setText(String text) {
		infoText.setLabel(text);
	}
	/**
	 * Closing the window hides it, and disposes of it when disposeOfMyself is set.
	 */
	public void windowClosing(WindowEvent event) {
		setVisible(false);
		if (disposeOfMyself)
			dispose();
	}
	public void windowActivated(WindowEvent event) {
	}
	public void windowDeactivated(WindowEvent event) {
	}
	public void windowOpened(WindowEvent event) {
	}
	public void windowClosed(WindowEvent event) {
	}
	public void windowDeiconified(WindowEvent event) {
	}
	public void windowIconified(WindowEvent event) {
	}
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		if (source instanceof Button)
			handleButton((Button) source);
	}
	private void handleButton(Button button) {
		// The button is recognised by its label text, which is the same localized string given to
		// buttonOK.
		if (button.getLabel().equals(TEXT_BUTTON_OK)) {
			setVisible(false);
			if (parent != null) {
				// Passes the OK label as the action name so the reporter knows which choice was
				// made.
				parent.takeErrorAction(TEXT_BUTTON_OK);
			}
		}
		// Runs for any button passed in, not only a matching OK.
		if (disposeOfMyself)
			dispose();
	}
	/**
	 * do nothing
	 */
	public void keyTyped(KeyEvent event) {
	}
	/**
	 * Enter on the button acts like pressing it.
	 */
	public void keyPressed(KeyEvent event) {
		Button button;
		Object source = event.getSource();
		int code = event.getKeyCode();
		// Enter takes the same path as a click, so hiding, the callback and disposal all behave
		// the same way.
		if (code == KeyEvent.VK_ENTER && source instanceof Button) {
			button = (Button) source;
			handleButton(button);
		}
	}
	public void keyReleased(KeyEvent event) {
	}

}
