package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * Message box with OK and Cancel buttons. The choice is reported to the MessageListener owner
 * through messageFinished.
 */
public class DlgMessage extends BaseDialog implements ActionListener, Cfg2Defines
{
	/*****************************************
	*                                        *
	*             member variables           *
	*                                        *
	*****************************************/
	private ResourceBundle myBundle;
	private MultiLineLabel lblMessage;
	private Panel messagePanel;
	private MessageListener myOwner;
	private String myMessage;
	private String buttonLabels[] = {null, null};
	private ButtonPanel myButtonPanel;
	/**
	 * OK_BUTTON indexes both buttonLabels and the button array, so it and CANCEL_BUTTON must stay
	 * 0 and 1 to fit the two slots.
	 */
	private int OK_BUTTON  = 0;
	private final int CANCEL_BUTTON  = 1;
	private GridBagLayout gridBag = new GridBagLayout();

	private final int MAX_BUTTONS_IN_ROW = 5; //on one row or in a column

	private static final String cStmt1 = "(c) Copyright Sample Systems 1997. All rights reserved.\n";

	/*****************************************
	*                                        *
	*              constructor               *
	*                                        *
	*****************************************/
	DlgMessage(String msg, MessageListener owner)
	{
		//use the constructor that takes a frame
	    	this(new Frame(), msg, true, owner);
		// Runs after the delegated constructor has built the GUI and set the size.
		setResizable(false);
	}
	DlgMessage(boolean modal, String msg, MessageListener owner)
	{
		//use the constructor that takes a frame
	    	this(new Frame(), msg, modal, owner);
		setResizable(false);
	}

	DlgMessage(Frame fram, String msg, boolean modal, MessageListener owner)
	{
		super(fram, "", modal);
		myMessage = msg;
		myOwner = owner;

		myBundle = ClientMsg.getBundle();

		createGUI();

		//get the size for the dialog
		Dimension dialogSize = Utility.getDimension(Utility.SIZE_MEDIUM);
		setSize(dialogSize);
	}

	DlgMessage(Frame owner, String msg)
	{
		super(owner, "", true);
		myMessage = msg;

		myBundle = ClientMsg.getBundle();

		createGUI();

		//get the size for the dialog
		Dimension dialogSize = Utility.getDimension(Utility.SIZE_MEDIUM);
		setSize(dialogSize);

	}

	DlgMessage(String msg, Frame fram)
	{
		super(fram, "", true);
		myMessage = msg;

		myBundle = ClientMsg.getBundle();

		createGUI();

		//get the size for the dialog
		Dimension dialogSize = Utility.getDimension(Utility.SIZE_MEDIUM);
		setSize(dialogSize);
	}
	/*****************************************
	*                                        *
	*                 methods                *
	*                                        *
	*****************************************/
	private void addButtonGUI(int x, int y, int maxButtonsInRow)
	{
		buttonLabels[OK_BUTTON]     = myBundle.getString("GLO_OK");
		buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");

		//add a panel for the action buttons
		myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtonsInRow);

		// Puts the buttons on row y across the remaining columns. Weight y is 0 so extra height
		// goes to the message label.
		Utility.constrain(
		messagePanel,  myButtonPanel,
		x, y, GridBagConstraints.REMAINDER,
		1, 2, GridBagConstraints.CENTER,
		1.0, 0.0, //weight
		0, 0,     //left, top
		0, 0); //bottom, right

		//let this dialog listen for the button actions
		listenToButtons(myButtonPanel);
	}

	private void createGUI()
	{
		setTitle(myBundle.getString("DM_TITLE"));
		setBackground(Utility.NOTEBOOK_COLOR);
		messagePanel = new java.awt.Panel();

		//initialize the layout for the Panel
		messagePanel.setLayout(gridBag);

		lblMessage   = new MultiLineLabel(myMessage);

		Utility.constrain(
		messagePanel, lblMessage,
		//  x, y
		0, 0,
		//  refx, refy
		GridBagConstraints.REMAINDER, 1, 2,
		GridBagConstraints.CENTER,
		1.0, 1.0,
		//left, top, bottom, right
		0, 10, 0, 10);

		//message Panel already has grid layout so add the buttons below the message
		addButtonGUI(0, 1, MAX_BUTTONS_IN_ROW);
		//add the messagePanel - all the buttons are within this panel
		add("Center", messagePanel);

	}

	public void setMessage(String msg)
	{
		lblMessage.setLabel(msg);
	}

	/**
	 * The dialog is disposed before the owner is told, so the owner can take focus back in
	 * messageFinished. The NFS dialogs re-enable their GUI there.
	 */
	public void handleButton(Button source)
	{
		Button[] myButtons = myButtonPanel.getButtons();

		if(source == myButtons[OK_BUTTON])
		{
			setStatus(OK_BUTTON);

			dispose();
			if(myOwner != null)
				myOwner.messageFinished(OK_BUTTON);
		}
		else if(source == myButtons[CANCEL_BUTTON])
		{
			setStatus(CANCEL_BUTTON);

			dispose();
			if(myOwner != null)
				myOwner.messageFinished(CANCEL_BUTTON);
		}
	}

	/**
	 * Centers on the parent before showing or hiding. With the parent at (100,50) and 800x600 and
	 * the dialog at 300x200, the origin is (100+400-150, 50+300-100) = (350,250).
	 */
	public void setVisible(boolean flag)
	{
		Dimension sizeParent    = null;
		Point locationParent    = null;
		Component compParent = null;
		//calculate displacement of this dialogs top,left
		//corner and this will depend on regular application/applet
		//or a DLG with parent
		if(myOwner instanceof Applet)
		{
			Toolkit tk = Toolkit.getDefaultToolkit();

			sizeParent     = tk.getScreenSize();
			locationParent = new Point(0, 0);
		}
		else if(myOwner instanceof Dialog)
		{
			sizeParent   = ((Component)myOwner).getSize();
			locationParent  = ((Component)myOwner).getLocation();
		}
		else //Applications and Frames
		{
			compParent = (myOwner == null) ? getParent() : Utility.getFrame((Container)myOwner);

			sizeParent      = compParent.getSize();
			locationParent  = compParent.getLocation();
		}
		//get the dialog size
		Dimension sizeDlg    = this.getSize();

		//center this dialog with its parent frame
		this.setBounds(locationParent.x +
		sizeParent.width/2 - sizeDlg.width/2,
		locationParent.y +
		sizeParent.height/2 - sizeDlg.height/2,
		sizeDlg.width, sizeDlg.height);

		//work on this dialog's computed bounds
		super.setVisible(flag);
	}
}
