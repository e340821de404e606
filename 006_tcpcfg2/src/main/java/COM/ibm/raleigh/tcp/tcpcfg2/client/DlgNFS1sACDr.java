package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Edits a single host entry. Reason 2 is a delete: the field is read-only, the title changes and
 * validation is skipped.
 */
public class DlgNFS1sACDr extends BaseDialog implements ActionListener, MessageListener
{

	/*****************************************
	*                                        *
	*             member variables           *
	*                                        *
	*****************************************/
	private ResourceBundle myBundle;

	private MulColumn myList;
	private Label lblHost;
	private TextField tfHost;

	private Panel     centerPanel;

	/**
	 * Per instance: each dialog's handleButton and enableGUI use its own panel.
	 */
	private ButtonPanel myButtonPanel = null;
	// identifiers for the various buttons
	private final static String buttonLabels[] = {null, null, null};
	private static final int OK_BUTTON  = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private final static int MAX_BUTTONS_IN_ROW = 5; //on one row or in a column
	private Component myOwner;
	private GridBagLayout gridBag = new GridBagLayout();

	private static final String cStmt1 = "(c) Copyright Sample Systems 1997. All rights reserved.\n";

	/*****************************************
	*                                        *
	*              constructor               *
	*                                        *
	*****************************************/
	public DlgNFS1sACDr(int reason, Container owner, MulColumn list)
	{

	    super(new Frame(), "", false,owner);
	    setReason(reason);

		myOwner = owner;

		myList = list;

		myBundle = ClientMsg.getBundle();

		createGUI();
		//set the default size for the dialog
		setSize(Utility.getDimension(Utility.SIZE_SMALL));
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
		buttonLabels[HELP_BUTTON]   = myBundle.getString("GLO_HELP");

		//add a panel for the action buttons

		myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtonsInRow);

		Utility.constrain(
		this,  myButtonPanel,
		//  x, y
		x, y,
		//  refx, refy
		GridBagConstraints.REMAINDER, 1,
		2, GridBagConstraints.CENTER,
		//weight x, y
		1.0, 0.0,
		//left, top, bottom, right
		0, 0, 0, 0);

		//let this dialog listen for the button actions
		listenToButtons(myButtonPanel);
	}

	private void createGUI()
	{
		setTitle(myBundle.getString("DF1S_UPDATE_TITLE"));

		tfHost      = new TextField("");

		lblHost     = new Label     (myBundle.getString("DSC3SACD_HOST"));

		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);

		setLayout(gridBag);

		// Row 0 of centerPanel is left empty; the label goes on row 1 and the field on row 2.
		Utility.constrain(
		centerPanel,  lblHost,
		//  x, y
		0, 1,
		// refx, refy
		0, 1, 2, GridBagConstraints.WEST,
		// weight x, y
		1.0, 0.0,
		//left, top, bottom, right
		0, 0, 0, 0);
		Utility.constrain(
		centerPanel,  tfHost,
		//  x, y
		0, 2,
		// refx, refy
		0, 1, 2, GridBagConstraints.WEST,
		// weight x, y
		1.0, 1.0,
		//left, top, bottom, right
		0, 0, 0, 10);

		// The buttons go on row 3 of the dialog, below centerPanel on row 0.
		addButtonGUI(0, 3, MAX_BUTTONS_IN_ROW);

		Utility.constrain(
		this,  centerPanel,
		//  x, y
		0, 0,
		//  refx, refy
		0, 1, 2, GridBagConstraints.CENTER,
		//weight x, y
		1.0, 1.0,
		//left, top, bottom, right
		0, 10, 0, 0);
		// Runs after the layout is built. For a delete it overrides the update title set at the
		// start.
		if(getReason() == DELETE_DIALOG)
		{
		    //a delete only shows the entry
		    tfHost.setEnabled(false);

			setTitle(myBundle.getString("DF1S_DELETE_TITLE"));

            lblHost.setEnabled(false);
        }



	    //set the cursor focus to the TextField
	    setCursorFocus(tfHost);
	}

    public void enableGUI(boolean enable)
    {
        //enable or disable the buttons and the host field

		Button myButtons[] = myButtonPanel.getButtons();

		for(int i = 0; i < myButtons.length; i++)
		{
			myButtons[i].setEnabled(enable);
		}

		tfHost.setEnabled(enable);
    }

	private void doHelpButton()
	{
		HelpHandle.getHelp("TCNBNFST.htm");
	}

	public String getHost()
	{
		return tfHost.getText();
	}

	public void setHost(String s)
	{
		tfHost.setText(s);
	}

	/**
	 * Order: empty host, then duplicate, then the no-entries check. The first failure disables the
	 * GUI until the error dialog reports back.
	 */
	private boolean validateDialog()
	{
		//nothing to validate for a delete
		if(getReason() == DELETE_DIALOG)
			return true;

		if(Utility.isEmptyTextField(tfHost))
		{
			enableGUI(false);
			showErrorDialog(myBundle.getString("PF1S_READ_ONLY_HOSTS"),true, this);

	        setCursorFocus(tfHost);
			return false;
		}

		if(isDuplicate())
		{
			enableGUI(false);
			showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"), true,this);

	        setCursorFocus(tfHost);
			return false;
		}

		if(Utility.isNoEntries(tfHost))
		{
			Object[] messArgs = {myBundle.getString("GLO_NO_ENTRIES")};
			MessageFormat formatter = new MessageFormat("");
			formatter.applyPattern(myBundle.getString("GLO_BAD_NO_ENTRIES"));
			String strNoEntriesErrorMessage = formatter.format(messArgs);

			enableGUI(false);
			showErrorDialog(strNoEntriesErrorMessage, true,this);

			setCursorFocus(tfHost);
			return false;
		}

		return true;
	}


	/**
	 * Compares column 0 of each row with the untrimmed field text, exactly and case-sensitively.
	 * "Host" does not match "host", and " host" does not match "host". An empty list gives false.
	 */
	public boolean isDuplicate()
	{
		int numItems    = 0;

		//make sure we are not trying to add an already existing entry
		boolean isEntryInList = false;

		numItems = myList.getItemCount();


		for(int i = 0; i < numItems; i++)
		{
			if((myList.getItem(i))[0].compareTo(tfHost.getText()) == 0)
			{
				isEntryInList = true;

				break;
			}
		}

		return isEntryInList;
	}

	public void messageFinished(int status)
	{
		enableGUI(true);
		this.requestFocus();
		getCursorFocus();

	}

	/**
	 * Owner must be a Container inside a frame. Hiding also recenters and re-registers with
	 * FocusKeeper.
	 */
	public void setVisible(boolean flag)
	{
		//the parent for this dialog is always a frame

		Component compParent = Utility.getFrame((Container)myOwner);


		//calculate displacement of this dialogs top,left
		//corner and this will depend on regular application/applet
		//or a DLG with parent
		Dimension sizeParent    = compParent.getSize();
		Point locationParent    = compParent.getLocation();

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
		FocusKeeper.setFocusWindow(this);
		getCursorFocus();
	}

	/**
	 * Owner must implement DialogListener. It is notified after setStatus and before the dialog is
	 * hidden or disposed.
	 */
	public void handleButton(Button source)
	{
		Button[] myButtons = myButtonPanel.getButtons();

		if(source == myButtons[OK_BUTTON])
		{
			if(validateDialog())
			{
				setStatus(OK_BUTTON);

				//let the users of this class know from here
				((DialogListener)myOwner).dialogFinished(OK_BUTTON);

				// A delete disposes the dialog. Other reasons only hide it for reuse.
				if(getReason() == DELETE_DIALOG)
					dispose();
				else
					//dont destroy this dialog
					setVisible(false);
			}
		}
		else if(source == myButtons[CANCEL_BUTTON])
		{
			setStatus(CANCEL_BUTTON);

			//let the users of this class know from here
			((DialogListener)myOwner).dialogFinished(CANCEL_BUTTON);

			dispose();
		}
		else if(source == myButtons[HELP_BUTTON])
		{
			doHelpButton();
		}
	}


}
