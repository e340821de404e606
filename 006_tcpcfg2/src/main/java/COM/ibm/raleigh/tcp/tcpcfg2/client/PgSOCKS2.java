/*
 * A notebook page that edits a list of route entries, each a destination IP address and a subnet
 * mask, in a two-column list and copies them to and from the shared SocksData. loadData must run
 * first to bind mySocksData. setGUIfromData then fills the list and snapshots its text with
 * toStringSocks. setDataFromGUI rebuilds the entry list from the rows and marks the data updated
 * when the text differs from that snapshot. The Add, Change and Delete buttons open a modal
 * DlgSOCKS2ACD, with dialogCommand recording which one, and dialogFinished edits the list only
 * when the dialog returns 0.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SocksData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SocksRouteEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * The page is its own listener for its buttons, for the edit dialog it opens and for message
 * boxes.
 */
public class PgSOCKS2 extends BasePage implements ActionListener, DialogListener, MessageListener {

	private ResourceBundle myBundle;

	private java.awt.Label  lblPageTitle       = null;
	private java.awt.Label  lblDestIPaddress   = null;

	private Panel centerPanel;
	private MulColumn myList;
	
	private DlgSOCKS2ACD directRoutesDialog;
	/**
	 * Per instance, so handleButton compares against the panel built for this page.
	 */
	private ButtonPanel myButtonPanel = null;
	
	/**
	 * Shared by every instance because it is static; addButtonGUI refills it from the bundle just
	 * before building each panel. Its slots line up with ADD_BUTTON through UNDO_BUTTON.
	 */
	private static final String [] buttonLabels = { null, null, null, null };
	private static final int ADD_BUTTON = 0;
	private static final int CHANGE_BUTTON = 1;
	private static final int DELETE_BUTTON = 2;
	private static final int UNDO_BUTTON = 3;
	/**
	 * Stays -1 until a button opens a dialog; 0 is add, 1 is change, 2 is delete. dialogFinished
	 * reads it to choose which list edit to apply.
	 */
	private int dialogCommand = -1;
	
	/**
	 * Text of the list from toStringSocks as last loaded or saved; setDataFromGUI compares against
	 * it to detect edits.
	 */
	private String originalSocksString = new String();
	/**
	 * Starts true and is set false once SocksData is seen as updated; nothing shown sets it back.
	 * While it is false, undo no longer clears the updated flag.
	 */
	private boolean undoTheUpdate = true;

	private SocksData mySocksData;
	private BaseProxy myServerProxy;

	GridBagLayout gridBag = new GridBagLayout();

	private boolean myTrace = false;

	private static final int MAX_BUTTONS_IN_ROW = 5;
	/**
	 * Row width: column 0 is the IP address and column 1 is the subnet mask.
	 */
	private static final int SOCKS_ROUTE_LIST_MAX_COLUMNS = 2;
	
    private static final String cStmt1 = "(c) Copyright Example Systems 1997. All rights reserved.\n";

	//*****************************************************************************************
	public PgSOCKS2( Notebook theOwner ) {
		
		super();
		// myOwner is cast to Component so the whole notebook can be disabled while a dialog is
		// open.
		myOwner = theOwner;
		myTrace = Utility.isTraceOn();
		myBundle = ClientMsg.getBundle();

		// Must come after myBundle is set, since every label and heading is read from it.
		createMyPage();
	}
	
	//*****************************************************************************************
	private void addButtonGUI(int gridX, int gridY, int gridColumns) {

		buttonLabels[0] = myBundle.getString("GLO_ADD" );
		buttonLabels[1] = myBundle.getString("GLO_CHANGE" );
		buttonLabels[2] = myBundle.getString("GLO_DELETE" );
		buttonLabels[3] = myBundle.getString("GLO_UNDO" );
		
		// handleButton matches clicks by comparing identities against this panel's getButtons(),
		// in the same order as the labels.
		myButtonPanel = new ButtonPanel(this, buttonLabels, gridColumns);
		Utility.constrain(this, myButtonPanel, gridX, gridY, 
							      GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, 10, 1.0, 0, 
						      0, 0, 0, 0);
		listenToButtons(myButtonPanel);
	}
	

	//*****************************************************************************************
	private void createMyPage() {

		setBackground( Utility.NOTEBOOK_COLOR );
		
		lblPageTitle               = new Label( myBundle.getString("PS2_TITLE" ) );
		
		centerPanel = new Panel();
		centerPanel.setLayout( gridBag );
		
		String [] colHeadings = { myBundle.getString("PS2_DEST_IP_ADDR" ), myBundle.getString("PS2_SUBNET_MASK" ) };
		// The two columns split the width equally.
		int [] colPercents = { 50, 50 };
		
		// now create the list control with the appropriate headings
		myList = new MulColumn( colHeadings, colPercents );
		
		setLayout( gridBag );
		
		Utility.constrain(this, lblPageTitle,     0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, 10, 1.0, 0.2, 0, 0, 0, 0);		
		Utility.constrain(centerPanel, myList, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, 10, 1.0, 1, 10, 10, 10, 10);
		Utility.constrain(this, centerPanel, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, 10, 0.5, 1.0, 0, 0, 0, 0); //Leave no gap between scrolling list & buttons
		
		// The buttons go in grid row 2, directly under the list panel in row 1.
		addButtonGUI(0,2,MAX_BUTTONS_IN_ROW);
		

	}
	
	// UNDO
	// Set fields back to current checkpoint data	
	private void doUndoButton() {
		// SocksData still holds the last values written by setDataFromGUI, so undo restores the
		// list to the last save or load. Only while undoTheUpdate is true does it also clear the
		// updated flag.
		setGUIfromData();
		if (undoTheUpdate) {
			originalSocksString = toStringSocks();
			mySocksData.setUpdated(false);
		}

	}
	
	// HELP
	private void doHelpButton() {
	}

	
	//*****************************************************************************************
	public void loadData( BaseProxy serverProxy ) {

		// Until this runs mySocksData is null, and setGUIfromData or setDataFromGUI would throw
		// NullPointerException.
		myServerProxy = serverProxy;
		
		// use local reference for easier typing
		mySocksData = myServerProxy.getNotebookProfileDataHandle().getSocksDataHandle();

	}

	
	//*****************************************************************************************
	public void setDataFromGUI() { // no validation!

		String [] theRow;
		String [] savedRow = null;
		
		// The entry list is rebuilt from scratch, so a row deleted from the list disappears from
		// the data as well.
		mySocksData.deleteSocksRouteEntryList();

		int i = 0;
		int count = 0;	
		// When isNoEntries reports the placeholder row, count stays 0 and no entry is stored for
		// it.
		if (isNoEntries(myList)) {
		} else {
			count = myList.getItemCount();
		}

		theRow = new String[SOCKS_ROUTE_LIST_MAX_COLUMNS];
		savedRow = theRow;

		// Get IP address and subnet mask for each row
		for ( i=0;i<count;i++ ) {
			theRow = myList.getItem( i );
			SocksRouteEntry socksRouteEntry = new SocksRouteEntry(theRow[0], theRow[1]);
			mySocksData.addSocksRouteEntry(socksRouteEntry);
		}

		// DEBUGGING
		if (myTrace) {
			System.out.println("PgSocks2 COMPARING Original string = " + originalSocksString);
			System.out.println("PgSocks2 COMPARING Current  string = " + toStringSocks());
		}
		
		// Has anything changed ?????
		if (originalSocksString.compareTo(toStringSocks()) != 0) {
			if (myTrace) 
				System.out.println("PgSocks2 SocksData has changed!!!");
			mySocksData.setUpdated(true);
		} else {
			if (myTrace) 
				System.out.println("PgSocks2 SocksData has NOT changed!!!");
		}
		// The values just written, until setGUIfromData or undo takes a new snapshot.
		originalSocksString = toStringSocks();
		// Has it been updated already ???
		if (mySocksData.isUpdated()) {
			if (myTrace) 
				System.out.println("PgSocks2 SocksData been UPDATED! - setting undoUpdated to false");
			// After a save that left the data flagged, later undos keep the updated flag set.
			undoTheUpdate = false;
		}	

	}

	//*****************************************************************************************
	public void setGUIfromData() {

		SocksRouteEntry socksRouteEntry; 
		String [] theRow;

		int socksRouteEntryListSize = mySocksData.getSocksRouteEntryListSize();
		// The list is cleared first so that repeated loads do not append duplicate rows.
		myList.removeAll();

		// populate Socks Route entry list with data
		if (socksRouteEntryListSize != 0) {
			for (int i=0; i<socksRouteEntryListSize; i++) {
				socksRouteEntry = mySocksData.getSocksRouteEntry(i);
				theRow = new String[SOCKS_ROUTE_LIST_MAX_COLUMNS];
				theRow[0] = socksRouteEntry.getIPaddress();
				theRow[1] = socksRouteEntry.getSubnetMask();
				myList.add( theRow );
			}
		} else {
			// add <no entries> in circumstance of empty list
			theRow = new String[SOCKS_ROUTE_LIST_MAX_COLUMNS];
			// The placeholder text goes in column 0 and the mask column is left empty; save and
			// the add dialog recognise this row through isNoEntries.
			theRow[0] = myBundle.getString("GLO_NO_ENTRIES" );
			theRow[1] = "";
			myList.add( theRow );
		}
		// Row 0, whether a real entry or the placeholder, is selected so that Change and Delete
		// have a target.
		myList.select(0);
		
		// Remember the current list contents for change detection
		originalSocksString = toStringSocks();
		if (myTrace)
			System.out.println("PgSocks2 Original string = " + originalSocksString);
		// Data already flagged updated, for instance by an earlier save, stops a later undo from
		// clearing the flag.
		if ( mySocksData.isUpdated() ) {
			undoTheUpdate = false;
		}
					

	}

	//*****************************************************************************************
	public boolean validatePage() {

		// Always returns true; setDataFromGUI copies the rows without further checks.
		return( true );
		
	}
		
	//*****************************************************************************************
	private void doOKdlgACDadd() {

		// The placeholder row is dropped before the first real row is added, so it never sits
		// beside real entries.
		if (isNoEntries(myList)) {
			removeNoEntries(myList);				
		}
		
		String [] theRow = new String[ 2 ];
		
		// IP address 
		theRow[ 0 ] = directRoutesDialog.getIPaddress();
				
		// Subnet Mask
		theRow[ 1 ] = directRoutesDialog.getSubnetMask();
		
		myList.add( theRow );
		// The new row is always appended last, so selecting index count-1 highlights it.
		myList.select( myList.getItemCount()  - 1);

		// The dialog's fields are read before it is disposed.
		directRoutesDialog.dispose();
		
	}
	
	//*****************************************************************************************
	private void doOKdlgACDchange() {

	    int index = myList.getSelectedIndex();

	    // With no selection the list is left unchanged, but the dialog is still disposed.
	    if (index != -1) { 
			String [] theRow = new String[ 2 ];
			
			// IP address
		   	theRow[ 0 ] = directRoutesDialog.getIPaddress();
			
			// subnet mask
		   	theRow[ 1 ] = directRoutesDialog.getSubnetMask();
		        
			myList.replaceItem(theRow, index);
			myList.select(index);
		}

		directRoutesDialog.dispose();

	}

	//*****************************************************************************************
	private void doOKdlgACDdelete() {

	    int index = myList.getSelectedIndex();
	    
	    if (index != -1) {
			// After the removal, an empty list gets the placeholder back at index 0. If the last
			// row was removed, the row before it is selected: with 3 rows, deleting index 2 leaves
			// count 2, index equals count, and index 1 is selected. Otherwise the row that moved
			// into the same index is selected.
			myList.remove(index);

			int count = myList.getItemCount();
			
			if (count < 1) {
				String [] theRow2 = new String[2];
				theRow2[0] = myBundle.getString("GLO_NO_ENTRIES" );
				theRow2[1] = "";
				myList.add( theRow2 );
				index = 0;	
			} else if (index == count) {
				index--;
			}
	        
			myList.select( index );
	    }

		directRoutesDialog.dispose();

	}

	 //*****************************************************************************************
	private void populateDlgACD() {

	    // Expects a selected row; handleButton only gets here after isChangeDeleteOk.
	    String theRow[] = myList.getItem( myList.getSelectedIndex() );
		directRoutesDialog.setIPaddress(theRow[0]);	
		directRoutesDialog.setSubnetMask(theRow[1]);
	}
	
	//*****************************************************************************************
	private void showACDdialog( int action ) {
  		
		// Actions 0, 1 and 2 open the add, change or delete dialog; change and delete are
		// prefilled from the selected row, and any other value opens an add dialog.
		directRoutesDialog = null;

		switch( action ) {

			case 0:

				// open dialog for add action
				directRoutesDialog = new DlgSOCKS2ACD( 0, this, myList);
				break;
						
			case 1:

				// open dialog for change action, populate it first
				// with data from the list!
				directRoutesDialog = new DlgSOCKS2ACD( 1, this, myList );
				populateDlgACD();
				break;
				
			case 2:
				
				// open dialog for delete action, populate it first
				// with data from the list!
				directRoutesDialog = new DlgSOCKS2ACD( 2, this, myList );
				populateDlgACD();
				break;
			
			default:

				// oh well, do the add...
				directRoutesDialog = new DlgSOCKS2ACD( 0, this, myList );
				break;
		}
		
		((Component)(myOwner)).setEnabled( false );
		// The owner stays disabled until dialogFinished re-enables it.
		directRoutesDialog.setVisible( true );
	}
	


	//===================================================================
	// Implementation of the MessageListener interface.
	//===================================================================

	//*****************************************************************************************
	public void messageFinished( int action ) {

		((Component)(myOwner)).setEnabled( true );
		((Component)(myOwner)).requestFocus( );
		// After a message box closes, control and focus go back to the notebook and this page.
		requestFocus();

	}
	
	//===================================================================
	// Implementation of the DialogListener interface.
	//===================================================================
		
	//*****************************************************************************************
	public void dialogFinished( int action ) {

		if (myTrace)
			System.out.println("In PgHostname1.dialogFinished() - userAction=" + action);

		// any action other than 0 followed by add, change, delete is a cancel...
		if ( action == 0 ) {
			// Action 0 is confirmation; any other value leaves the list as it was.
			if ( dialogCommand == 1 ) {
				doOKdlgACDchange();
			} else if ( dialogCommand == 2 ) {
 				doOKdlgACDdelete();
			} else if ( dialogCommand == 0 ) {
 				doOKdlgACDadd();
			}
			
		}

		// Activate the main notebook
		((Component)(myOwner)).setEnabled( true );
		((Component)(myOwner)).requestFocus( );
		// Focus ends on this page, after the owner, once the dialog is done.
		requestFocus();
	}
	
	//
	//=========================================================
	// Implementation of the ActionListener interface
	// (button pressed)
	//=========================================================
	//

	//*****************************************************************************************
	public void handleButton(Button button) {
		
		//-----------------------------------------------------------------------------
		// The button may be ADD, CHANGE, DELETE or UNDO. Handle each possibility individually...
		//----------------------------------------------------------------------------- 
		Button [] myButtons = myButtonPanel.getButtons();

		 // A click on Change or Delete that isChangeDeleteOk refuses matches none of the later
		 // checks, so nothing happens.
		 if (button == myButtons[ADD_BUTTON]) {
			dialogCommand = 0;
			showACDdialog( 0 );
			return;
		} 
			
		if (button == myButtons[CHANGE_BUTTON]) {

 			if (isChangeDeleteOk(myList, this)) {
				dialogCommand = 1;
				showACDdialog( 1 );
				return;
			}
		} 
			
		if (button == myButtons[DELETE_BUTTON]) {

			if (isChangeDeleteOk(myList, this)) {
				dialogCommand = 2;
				showACDdialog( 2 );
				return;
			}
				
		}

		if (button == myButtons[UNDO_BUTTON]) {
			// Undo runs only after the user confirms it.
			if (isUndoConfirmed(this)) {
				doUndoButton();
			}
			return;
		}

	}
	

	public String toStringSocks() {

		StringBuffer tmpString = new StringBuffer();

		String [] theRow;
		theRow = new String[2];
		int itemCount = myList.getItemCount();
		
		for ( int i=0 ; i<itemCount ; i++) {

			theRow = myList.getItem( i );

			tmpString.append(theRow[0] + " ");
			tmpString.append(theRow[1] + " ");
		}
		
		return(tmpString.toString());

	}

}
