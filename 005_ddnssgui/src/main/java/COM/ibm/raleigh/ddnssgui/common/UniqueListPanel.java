package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

//--------------------------------------------------------------------------------
// Class:	UniqueListPanel
// Function:	This is a widget that displays a label, accepts text input, and is 
//		placed on a Panel with a list box and associated buttons to input the
//		information typed by the user onto the list box. Also keeps track of
//		list box and does not allow for duplicate textfield input from user.
// Package:	COM.ibm.raleigh.ddnssgui.common
//--------------------------------------------------------------------------------
public class UniqueListPanel extends ListPanel implements MsgBoxListener
{
	private final static String cStmt1 = "(c) Copyright Sample Software 1997. All rights reserved.\n";
	/**
	 * Index of the name text field in ListPanel, used to select and focus it after a failed check.
	 */
	private final static int HOST_FIELD = 0;

	private ListPanelUser parent;
	private ResourceBundle resources;
	private String messageText;
	private msgBox okMsgBox, yNMsgBox;
	private String[] staticDupCheck;
	private String[] dynamicDupCheck;
	private String[] reservedDupCheck;

	//--------------------------------------------------------------------------
	//	UniqueListPanel(ListPanelUser, ResourceBundle, String, int)
	//	UniqueListPanel(ListPanelUser, ResourceBundle, String, int, String)
	//--------------------------------------------------------------------------

	public UniqueListPanel(ListPanelUser theParent, ResourceBundle resources, String title, int rows)
	{
		// The field label comes from the bundle; getString throws MissingResourceException if
		// NAME_FIELD_LABEL is absent.
		super((Container) theParent, resources, title, resources.getString("NAME_FIELD_LABEL"), rows);
		parent = theParent;
		this.resources = resources;
	}
	public UniqueListPanel(ListPanelUser theParent, ResourceBundle resources, String title, int rows, String errorText)
	{
		super((Container) theParent, resources, title, resources.getString("NAME_FIELD_LABEL"), rows, errorText);
		parent = theParent;
		this.resources = resources;
	}

	//--------------------------------------------------------------------------
	//	setStatic/Reserved/DynamicNameCheck(String[])
	//--------------------------------------------------------------------------

	public void setStaticNameCheck(String theDupCheck[])
	{	
		staticDupCheck = theDupCheck;
	}
	public void setDynamicNameCheck(String theDupCheck[])
	{	
		dynamicDupCheck = theDupCheck;
	}
	public void setReservedNameCheck(String theDupCheck[])
	{	
		reservedDupCheck = theDupCheck;
	}

	//--------------------------------------------------------------------------
	//	msgBoxSelection(int, int)	
	//--------------------------------------------------------------------------
	public void msgBoxSelection(int id, int userSelection)
	{
		// Only Yes adds. The name is read from the text field again when the answer arrives, so
		// the field's current content is what gets added. The id is ignored because this panel
		// opens only one kind of Yes/No box.
		if (userSelection == msgBox.selYes)
		{
			super.handleAdd(new String[] {getName()});
		}
	}

	//--------------------------------------------------------------------------
	//	getName()
	//--------------------------------------------------------------------------

	public String getName()
	{
		// Names are lowercased on the way in and out. The duplicate checks still compare ignoring
		// case, so mixed-case entries in the check arrays also match.
		return getFirstTextField().toLowerCase();
	}

	//--------------------------------------------------------------------------
	//	setName(String)
	//--------------------------------------------------------------------------

	public void setName(String theHostName)
	{
		setFirstTextField(theHostName.toLowerCase());
	}

	//--------------------------------------------------------------------------
	//	getNameList()
	//--------------------------------------------------------------------------

	public String[] getNameList()
	{
		return super.getItemList();
	}

	//--------------------------------------------------------------------------
	//	setNameList(string)
	//--------------------------------------------------------------------------

	public void setNameList(String theHostNameList[])
	{
		//---------------------------------------------
		//  Add the names in the list to the list box
		//---------------------------------------------

		if (theHostNameList == null || theHostNameList.length <= 0)
		{
			// A null or empty list leaves the list box as it is. This method only appends and
			// never clears or removes duplicates.
			return;
		}

		for (int i = 0; i < theHostNameList.length; i++)
		{
			// Every entry must be non-null, or toLowerCase throws NullPointerException.
			super.addItem(theHostNameList[i].toLowerCase());
		}
	}

	//--------------------------------------------------------------------------
	//	setMessageText(String)
	//--------------------------------------------------------------------------

	public void setMessageText(String theMessage)
	{
		if (theMessage == null || theMessage.length() <= 0)
		{	
			// A null or empty message falls back to the invalid host name text.
			messageText = new String(resources.getString("INVALID_HOST_NAME_TEXT"));
		}
		else
		{
			messageText = new String(theMessage);
		}
	}

	//--------------------------------------------------------------------------
	//	handleButton(Button)
	//--------------------------------------------------------------------------

	private void handleButton(Button whichButton)
	{
		if (whichButton == super.getAddButton())
		{
			handleAdd();
		}
		else if (whichButton == super.getRemoveButton())
		{
			super.handleRemove();
		}
	}

	//--------------------------------------------------------------------------
	//	handleAdd()
	//--------------------------------------------------------------------------

	protected void handleAdd()
	{
		// The first three checks run even after one fails, and each failure opens its own box;
		// the overwrite question is asked only when all three pass.
		// Constructing a msgBox shows it at once, so several boxes can appear, in the order the
		// checks are written.
		boolean error = false; //assume valid name and validate

		String theHostName = new String(getName());

		if (!TcpipValidation.IsValidNonFQTcpipName(theHostName))
		{
			//-------------------------------------------------------------------
			//  If invalid, error msg bbox must be displayed
			//-------------------------------------------------------------------

			setMessageText(resources.getString("INVALID_HOST_NAME_TEXT"));
			okMsgBox = new msgBox(resources, resources.getString("GKF_FRAME_NAME"), messageText, msgBox.mbOK, msgBox.mbModal);
			error = true;
		}
		//-------------------------------------------------------------------------
		// Verify that the name is unique to this page
		//-------------------------------------------------------------------------
		if ( !isUniqueName(theHostName) )
		{
			setMessageText(resources.getString("ULP_DUPLICATE_TEXT"));
			okMsgBox = new msgBox(resources, resources.getString("GKF_FRAME_NAME"), messageText, msgBox.mbOK, msgBox.mbModal);
			error = true;
		}
		//-------------------------------------------------------------------------
		// Verify that the name is unique to the static page
		//-------------------------------------------------------------------------
		if ( !isUniqueNameOfStaticList(theHostName) )
		{
			setMessageText(resources.getString("ULP_STATIC_TEXT"));
			okMsgBox = new msgBox(resources, resources.getString("GKF_FRAME_NAME"), messageText, msgBox.mbOK, msgBox.mbModal);
			error = true;
		}
		//-------------------------------------------------------------------------
		// Verify that the name is unique in the list of dynamic host names
		//-------------------------------------------------------------------------
		if (!error && ((!isUniqueNameOfDynamicList(theHostName)) || !isUniqueNameOfReservedList(theHostName)))
		{
			setMessageText(resources.getString("ULP_OVERWRITE_TEXT"));
			// This Yes/No box lists this panel as listener. The add is not done here; error stays
			// true, and the name is added later in msgBoxSelection if the user answers Yes.
			yNMsgBox = new msgBox(resources, resources.getString("GKF_FRAME_NAME"), messageText, msgBox.mbYesNo, msgBox.mbModal, this);
			error = true;
		}
		//-------------------------------------------------------------------------
		// set the textfield to inverse video if any errors
		//-------------------------------------------------------------------------
		if (error)
		{
			// Select the text and focus the field so the user can type over the rejected name.
			super.selectAll(HOST_FIELD);
			super.requestFocus(HOST_FIELD);
		}
		//-------------------------------------------------------------------------
		//  If valid, add to list of host names
		//-------------------------------------------------------------------------
		if (!error)
		{
			super.handleAdd(new String[] {getName()});
		}
	}

	//------------------------------------------------------------------------
	//  isUniqueName(String)
	//-----------------------------------------------------------------------
	private boolean isUniqueName(String theName)
	{
		// Comparison ignores case. A null or empty list counts as unique, and a null entry throws
		// NullPointerException.
		String nameList[] = getNameList();
		if ( nameList!=null && nameList.length>0 ) { //if the name list isn't null
			for (int i=0; i<nameList.length; i++) {
				if ( nameList[i].equalsIgnoreCase( theName ) ) {
					return false; //must be unique
				}
			}
		}
		return true; //and if you can't verify everything is ok, then do nothing
	}    
	//------------------------------------------------------------------------
	//  isUniqueNameOfStaticList(String)
	//-----------------------------------------------------------------------
	private boolean isUniqueNameOfStaticList(String theName)
	{
		// Null or empty check arrays mean "no conflict", so a check array that was never set lets
		// every name pass.
		if ( staticDupCheck!=null && staticDupCheck.length>0 ) {
			for (int i=0; i<staticDupCheck.length; i++) {
				if ( staticDupCheck[i].equalsIgnoreCase(theName) ) {
					return false; //must be unique
				}
			}
		}
		return true; //and if you can't verify everything is ok, then do nothing
	}    
	//------------------------------------------------------------------------
	//  isUniqueNameOfDynamicList(String)
	//-----------------------------------------------------------------------
	private boolean isUniqueNameOfDynamicList(String theName)
	{
		if ( dynamicDupCheck!=null && dynamicDupCheck.length>0 ) {
			for (int i=0; i<dynamicDupCheck.length; i++) {
				if ( dynamicDupCheck[i].equalsIgnoreCase(theName) ) {
					return false; //must be unique
				}
			}
		}
		return true; //and if you can't verify everything is ok, then do nothing
	}    
	//------------------------------------------------------------------------
	//  isUniqueNameOfReservedList(String)
	//-----------------------------------------------------------------------
	private boolean isUniqueNameOfReservedList(String theName)
	{
		if ( reservedDupCheck!=null && reservedDupCheck.length>0 ) {
			for (int i=0; i<reservedDupCheck.length; i++) {
				if ( reservedDupCheck[i].equalsIgnoreCase(theName) ) {
					return false; //must be unique
				}
			}
		}
		return true; //and if you can't verify everything is ok, then do nothing
	}

	//--------------------------------------------------------------------------
	//	Interface ActionListener implementation
	//		public void actionPerformed(ActionEvent theEvent)
	//--------------------------------------------------------------------------

	public void actionPerformed(ActionEvent theAction)
	{
		Object source = theAction.getSource();

		// Only Button sources are handled. This panel acts first, so the parent is notified after
		// the list has changed. An add confirmed later through the Yes/No box goes through
		// msgBoxSelection, which does not call the parent.
		if (source instanceof Button)
		{
			//------------------------------------------------------------------
			//  Notifiy ourselves
			//------------------------------------------------------------------

			handleButton((Button)source);

			//------------------------------------------------------------------
			//  Notify the user Panel that this list was changed
			//------------------------------------------------------------------

			parent.handleButton((Button)source);
		}
	}

	//--------------------------------------------------------------------------
	//	Interface KeyListener implementation
	//		public void keyPressed(KeyEvent theKeyEvent)
	//		public void keyReleased(KeyEvent theKeyEvent)
	//		public void keyTyped(KeyEvent theKeyEvent)
	//--------------------------------------------------------------------------

	public void keyPressed(KeyEvent theKeyEvent)
	{
		Object source = theKeyEvent.getSource();

		// Enter on a focused button acts like a click; all other keys are ignored.
		if (theKeyEvent.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if (source instanceof Button)
			{
				//--------------------------------------------------------------
				//  Notifiy ourselves
				//--------------------------------------------------------------

				handleButton((Button)source);

				//--------------------------------------------------------------
				//  Notify the user Panel that this list was changed
				//--------------------------------------------------------------

				parent.handleButton((Button)source);
			}
		}
		return;
	}

	/**
	 * Does nothing; present to complete the KeyListener methods.
	 */
	public void keyReleased(KeyEvent theKeyEvent)
	{
		return;
	}

	public void keyTyped(KeyEvent theKeyEvent) 
	{
		return;
	}
}
