package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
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
 * Edits one directory entry with an alias and comments. Reason 2 is a delete: the fields are shown
 * read-only and validation is skipped.
 */
public class DlgNFS1ACD extends BaseDialog implements ActionListener, MessageListener
{

	/*****************************************
	*                                        *
	*             member variables           *
	*                                        *
	*****************************************/
	private ResourceBundle myBundle;

	private Label lblDirectory;
	private Label lblAlias;
	private Label lblComments;

    private TextField tfDirectory;
    private TextField tfAlias;
    private TextField tfComments;
    private CheckboxGroup cbGroup;
    private Checkbox cbReadOnly;
    private Checkbox cbReadWrite;
    private MulColumn myList;

	private Panel     centerPanel;
	/**
	 * Each instance keeps its own panel, used by its handleButton and enableGUI.
	 * buttonLabels is static and is refilled per instance.
	 */
	private ButtonPanel myButtonPanel = null;

	// identifiers for the various buttons
	private final static String buttonLabels[] = {null, null, null};
	private static final int OK_BUTTON  = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private final static int MAX_BUTTONS_IN_ROW = 5; //on one row or in a column
	private GridBagLayout gridBag = new GridBagLayout();

	private Component myOwner;

	private static final String cStmt1 = "(c) Copyright Sample Systems 1997. All rights reserved.\n";



	/*****************************************
	*                                        *
	*              constructor               *
	*                                        *
	*****************************************/
	public DlgNFS1ACD(int reason, Container owner, MulColumn list)
	{

		// The new Frame is only the AWT parent. Positioning and notifications use owner.
		super(new Frame(), "", false,owner);

		setReason(reason);

		myBundle = ClientMsg.getBundle();

		myList = list;
		myOwner = owner;

		// create the outer GUI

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

	    // create the TextFields
		tfDirectory   = new TextField();
	    tfAlias   = new TextField();
	    tfComments   = new TextField();
	    cbGroup              		= new CheckboxGroup();


		setTitle(myBundle.getString("DF1_UPDATE_TITLE"));

	    // get Strings for labels

		lblDirectory = new Label(myBundle.getString("DSC3ACD_DIRECTORY"));
		lblAlias = new Label(myBundle.getString("PH2_ALIAS"));
		lblComments = new Label(myBundle.getString("PH2_COMMENTS"));

		// a delete only shows the entry
		if (getReason()== DELETE_DIALOG)
		{
		    tfDirectory.setEnabled(false);
		    tfAlias.setEnabled(false);
		    tfComments.setEnabled(false);

			lblDirectory.setEnabled(false);
			lblAlias.setEnabled(false);
			lblComments.setEnabled(false);
		}

		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);

	    setLayout(gridBag);


		// Labels sit in column 0 with weight 1 and fields in column 1 with weight 2, so extra
		// width splits 1:2. For example, 300 spare pixels give 100 to labels and 200 to fields.
		Utility.constrain(
		centerPanel,  lblDirectory,
		//  x, y
		0, 0,
		//  refx, refy
		GridBagConstraints.RELATIVE, 1, 2, GridBagConstraints.WEST,
		1.0, 1.0,
		//left, top, bottom, right
		0, 0, 0, 0);
		Utility.constrain(
		centerPanel,  tfDirectory,
		//  x, y
		1, 0,
		//  refx, refy
		0, 1, 2, GridBagConstraints.WEST,
		2.0, 1.0,
		//left, top, bottom, right
		0, 0, 0, 10);

		Utility.constrain(
		centerPanel,  lblAlias,
		//  x, y
		0, 1,
		//  refx, refy
		GridBagConstraints.RELATIVE, 1, 2, GridBagConstraints.WEST,
		1.0, 1.0,
		//left, top, bottom, right
		0, 0, 0, 0);
		Utility.constrain(
		centerPanel,  tfAlias,
		//  x, y
		1, 1,
		//  refx, refy
		0, 1, 2, GridBagConstraints.WEST,
		2.0, 1.0,
		//left, top, bottom, right
		0, 0, 0, 10);

		Utility.constrain(
		centerPanel,  lblComments,
		//  x, y
		0, 2,
		//  refx, refy
		GridBagConstraints.RELATIVE, 1, 2, GridBagConstraints.WEST,
		1.0, 1.0,
		//left, top, bottom, right
		0, 0, 0, 0);
		Utility.constrain(
		centerPanel,  tfComments,
		//  x, y
		1, 2,
		//  refx, refy
		0, 1, 2, GridBagConstraints.WEST,
		2.0, 1.0,
		//left, top, bottom, right
		0, 0, 0, 10);



		// The fields go on row 1 of the dialog and the buttons on row 2.
		Utility.constrain(
				this,  centerPanel,
				//  x, y
				0, 1,
				//  refx, refy
				GridBagConstraints.REMAINDER, 1, 1, GridBagConstraints.CENTER,
                		//weight x, y
				1.0, 1.0,
				//left, top, bottom, right
				0, 10, 0, 0);

		addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);

		setCursorFocus(tfDirectory);

	}

    	/**
    	 * Turns the buttons and the directory field off while an error dialog is up.
    	 * messageFinished turns them back on.
    	 */
    	public void enableGUI(boolean enable)
    	{
        	//enable or disable the buttons and the directory field

		Button myButtons[] = myButtonPanel.getButtons();

		for(int i = 0; i < myButtons.length; i++)
		{
			myButtons[i].setEnabled(enable);
		}

		tfDirectory.setEnabled(enable);
    	}

	private void doHelpButton()
	{
		getHelp("TCNBNFST.htm");
	}

    public String getAlias()
    {
        return tfAlias.getText();
    }
    public String getComments()
    {
        return tfComments.getText();
    }
    public String getDirectory()
    {
        return tfDirectory.getText();
    }
    public void setAlias(String s)
    {
        tfAlias.setText(s);
    }
    public void setComments(String s)
    {
        tfComments.setText(s);
    }
    public void setDirectory(String s)
    {
        tfDirectory.setText(s);
    }

	/**
	 * Checks run in order and stop at the first failure. Each failure puts the cursor on the field
	 * to correct.
	 */
	private boolean validateDialog()
	{
		//nothing to validate for a delete
		if(getReason() == DELETE_DIALOG)
			return true;

		// don't allow an alias without a directory
		if(!Utility.isEmptyTextField(tfAlias) && Utility.isEmptyTextField(tfDirectory))
        {
			enableGUI(false);
			showErrorDialog(myBundle.getString("DNF_FIELDS_RQD"),true, this);

		        setCursorFocus(tfDirectory);
			return false;
		}

		// The alias must be a single word. " a " passes but "a b" fails.
		if(!Utility.isEmptyTextField(tfAlias) &&
			getAlias().trim().indexOf(" ") > -1)
		{
			showErrorDialog(myBundle.getString("DNF_SINGLE_ALIAS"),true, this);

	        setCursorFocus(tfAlias);
			return false;
		}


		// Side effect: a comment without the marker is saved with it, even if a later check fails.
		// "abc" becomes "# abc" and "# abc" is left alone.
		if(!Utility.isEmptyTextField(tfComments) && !getComments().trim().startsWith("# "))
		{
			setComments (new StringBuffer("# ").append(getComments()).toString());
		}

		//at least one field must be filled out
		if(Utility.isEmptyTextField(tfAlias) && Utility.isEmptyTextField(tfComments) && Utility.isEmptyTextField(tfDirectory))
		{
			enableGUI(false);
			showErrorDialog(myBundle.getString("DNF_FIELDS_RQD"),true, this);

			setCursorFocus(tfDirectory);

			return false;
		}

		myList.getItemCount();

		if(Utility.isNoEntries(tfDirectory))
		{
			// The GLO_NO_ENTRIES text is passed as argument {0} of the GLO_BAD_NO_ENTRIES pattern.
			Object[] messArgs = {myBundle.getString("GLO_NO_ENTRIES")};
			MessageFormat formatter = new MessageFormat("");
			formatter.applyPattern(myBundle.getString("GLO_BAD_NO_ENTRIES"));
			String strNoEntriesErrorMessage = formatter.format(messArgs);

			enableGUI(false);
			showErrorDialog(strNoEntriesErrorMessage, true,this);

			setCursorFocus(tfDirectory);
			return false;
		}

		return true;
	}


	/**
	 * Called when the error dialog closes. It undoes enableGUI(false) and restores focus to the
	 * field set by setCursorFocus.
	 */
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
	    Component compParent = Utility.getFrame((Container)myOwner);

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
	 * Owner must implement DialogListener. It is notified after the status is set and before the
	 * dialog is hidden or disposed, so the fields can still be read.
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

		       // A delete disposes the dialog. Other reasons only hide it so the same instance can
		       // be shown again.
		       if(getReason() == DELETE_DIALOG)
                    dispose();
		       else
	  	       //dont destroy this dialog
	  	           setVisible(false);
			}
		}
		else if(source == myButtons[CANCEL_BUTTON])
		{
		    //let the users of this class know from here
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
    public void handleCheckbox(Checkbox box) { }


}
