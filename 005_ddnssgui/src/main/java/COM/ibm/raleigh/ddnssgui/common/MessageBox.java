/*
 * Builds an AWT dialog that shows wrapped message text above either one OK button or a Yes/No
 * pair, and reports the user's choice to a msgBox owner through userPressed. The constructor lays
 * out the content with buildDialogBox and wires all three buttons to this object as action and key
 * listener. It then sizes the dialog from the layout's minimum size and places it relative to the
 * calling frame. A click, or Enter pressed while a button has focus, maps that button to selOK,
 * selYes or selNo.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

public class MessageBox extends Dialog implements ActionListener, KeyListener
{
	//--------------------------------------------------------------------------
	//
	// Begin Class Data Declarations
	//
	//--------------------------------------------------------------------------
	private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

	// dialog button set types
	public static final int	mbOK		= 1;
	/**
	 * buildDialogBox tests only for mbOK, so this value and any other non-mbOK value produce the
	 * Yes/No pair.
	 */
	public static final int	mbYesNo	= 2;
	
	// dialog mode types
	public static final boolean mbModal	= true;
	/**
	 * Passed straight through as the modal argument of the Dialog constructor.
	 */
	public static final boolean mbNotModal	= false;
	
	// return values
	public static final int	selOK		= 1;
	/**
	 * These codes are what parent.userPressed receives, one per button.
	 */
	public static final int	selYes	= 2;
	public static final int	selNo		= 3;
	
	/**
	 * Must be non-null before any button is used, because both listener paths call it without a
	 * check.
	 */
	msgBox parent;
	
	// the dialog box buttons
	Button b1, b2, b3;
	
	// the resource bundle
	private ResourceBundle resources;
	//--------------------------------------------------------------------------
	//
	// Begin Private Functions
	//
	//--------------------------------------------------------------------------
	private void buildDialogBox(int buttonSet, String message)
	{
	    GridBagLayout gridbag = new GridBagLayout();
	    GridBagConstraints c = new GridBagConstraints();

		setLayout(gridbag);

		// Takes the whole first grid row above the buttons.
		WrappedTextPanel	messageBoxText = new WrappedTextPanel(message, 40);
	       Panel buttonPanel = new Panel();
		
		// All three buttons are created whatever the set, so the constructor can attach listeners
		// to each one without null checks; only the buttons added to buttonPanel are shown.
		b1 = new Button(resources.getString("BUTTON_PANEL_OK"));
		b2 = new Button(resources.getString("YES_BUTTON"));
		b3 = new Button(resources.getString("NO_BUTTON"));
		
		// add all Buttons
		if (buttonSet == mbOK)
		   buttonPanel.add(b1);
		else
		{
		     // Reached for any buttonSet other than mbOK, including mbYesNo.
		     buttonPanel.add(b2);
		     buttonPanel.add(b3);
		}
		
		// add the message text panel
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.CENTER;
	       // Non-zero weights let the cells share extra space when the dialog is larger than its
	       // minimum, which it always is after the constructor's padding.
	       c.weightx = 1.0; 
	       c.weighty = 1.0;
		c.gridx = 0;
		c.gridy = 0;
		// REMAINDER ends row 0, so the button panel below starts a new row.
		c.gridwidth = GridBagConstraints.REMAINDER;		//end row
		c.gridheight = 1;
		gridbag.setConstraints(messageBoxText, c);
		add(messageBoxText);

		// add the button panel
		c.fill = GridBagConstraints.BOTH;
		c.gridy = 1;
		c.gridheight = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(buttonPanel, c);
		add(buttonPanel);
	}	 


	//--------------------------------------------------------------------------
	//
	// Constructor
	//
	//--------------------------------------------------------------------------
	public MessageBox(ResourceBundle resources, String Title, String message, int Set,
					  boolean Modal, Frame caller, msgBox parent)
	{
		super(caller, Title, Modal);
		
		Dimension minSize;
		this.parent = parent;
		this.resources = resources;
		
		// Must run before the listener wiring below, because it creates b1, b2 and b3.
		buildDialogBox(Set, message);
	
		b1.addActionListener(this);
		b2.addActionListener(this);
		b3.addActionListener(this);
		
		b1.addKeyListener(this);
		b2.addKeyListener(this);
		b3.addKeyListener(this);
		
		minSize = getMinSize();
		// Adds 25 pixels each way to the layout minimum; for example, a 200x100 minimum gives a
		// 225x125 dialog.
		setSize((minSize.width + 25), (minSize.height + 25));

		// caller must be non-null; the dialog opens 50 pixels right of and below the caller's
		// top-left corner.
		Point loc = caller.getLocation();
		setLocation(loc.x + 50, loc.y + 50);
	}

	public Dimension getMinSize()
	{
		// pack makes the dialog displayable and lays it out first; the value returned is the
		// layout's minimum size, not the packed size.
		pack();
		return getLayout().minimumLayoutSize(this);
	}

	//--------------------------------------------------------------------------
	//
	// Action listener methods
	//
	//--------------------------------------------------------------------------
	// handle button callbacks
	public void actionPerformed(ActionEvent e)
	{
		// Buttons are matched by identity against the three fields.
		if (e.getSource() == b1)
			parent.userPressed(selOK);
		else if (e.getSource() == b2)
			parent.userPressed(selYes);
		else if (e.getSource() == b3)
			parent.userPressed(selNo);
	}
	//--------------------------------------------------------------------------
	//
	//  Implementation for the key listener interface
	//
	//--------------------------------------------------------------------------
	public void keyTyped(KeyEvent e)
	{
		// not used
	}

	public void keyPressed(KeyEvent e)
	{
		// Enter on a focused button acts like a click; every other key is ignored.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() == b1)
				parent.userPressed(selOK);
			else if (e.getSource() == b2)
				parent.userPressed(selYes);
			else if (e.getSource() == b3)
				parent.userPressed(selNo);
		}
		
	}

	public void keyReleased(KeyEvent e)
	{
		// not used
	}

}
