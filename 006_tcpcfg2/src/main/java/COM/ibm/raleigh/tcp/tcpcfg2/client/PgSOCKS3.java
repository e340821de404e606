/*
 * A notebook page that edits server entries: a server, a destination IP address, a subnet mask, a
 * user ID and a password, kept in a six-column list and copied to and from the shared SocksData.
 * Column 4 holds a password typed in the dialog and column 5 the password loaded from SocksData;
 * setGUIfromData fills only column 5, and add and change fill only column 4. setDataFromGUI picks
 * one of the two per row and passes a flag saying which, then marks the data updated when
 * toStringSocks differs from the snapshot taken at load. Buttons open a modal DlgSOCKS3ACD,
 * dialogCommand records the action, and dialogFinished applies it only when the dialog returns 0.
 * loadData must run before any data transfer.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SocksData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SocksServerEntry;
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
 * The page itself listens to its buttons, its edit dialog and message boxes.
 */
public class PgSOCKS3 extends BasePage implements ActionListener, DialogListener, MessageListener {

	private ResourceBundle myBundle;

	private java.awt.Label  lblPageTitle       = null;

	private Panel centerPanel;
	private MulColumn myList;
	
	private DlgSOCKS3ACD socksServersDialog;
	/**
	 * Per instance, so handleButton compares against the panel built for this page.
	 */
	private ButtonPanel myButtonPanel = null;
	
	/**
	 * Static, so shared across instances; addButtonGUI fills it right before building each
	 * ButtonPanel, in ADD_BUTTON to UNDO_BUTTON order.
	 */
	private static final String [] buttonLabels = { null, null, null, null };
	private static final int ADD_BUTTON = 0;
	private static final int CHANGE_BUTTON = 1;
	private static final int DELETE_BUTTON = 2;
	private static final int UNDO_BUTTON = 3;
	/**
	 * -1 until a button opens a dialog; then 0 is add, 1 is change and 2 is delete, as read by
	 * dialogFinished.
	 */
	private int dialogCommand = -1;
	
	/**
	 * List text at the last load or save, compared in setDataFromGUI to decide whether SocksData
	 * changed.
	 */
	private String originalSocksString = new String();
	/**
	 * Goes false once SocksData is seen as updated and is never set true again here; from then on
	 * undo keeps the updated flag.
	 */
	private boolean undoTheUpdate = true;

	private SocksData mySocksData;
	private BaseProxy myServerProxy;

	GridBagLayout gridBag = new GridBagLayout();

	private boolean myTrace = false;

	private static final int MAX_BUTTONS_IN_ROW = 5;
	/**
	 * Columns 0 to 3 are server, IP address, subnet mask and user ID; columns 4 and 5 hold the
	 * typed and the stored password.
	 */
	private static final int SOCKS_SERVER_LIST_MAX_COLUMNS = 6;
	
	/**
	 * Set for each row in setDataFromGUI and passed to SocksServerEntry; afterwards it holds the
	 * value for the last row.
	 */
	boolean myPasswordChange = false;
	
    private static final String cStmt1 = "(c) Copyright Example Systems 1997. All rights reserved.\n";

	//*****************************************************************************************
	public PgSOCKS3( Notebook theOwner ) {
		
		super();
		myOwner = theOwner;
		myTrace = Utility.isTraceOn();

		myBundle = ClientMsg.getBundle();

		// Needs myBundle, which it reads for every label and heading.
		createMyPage();

	}

	
	//*****************************************************************************************
	private void addButtonGUI(int gridX, int gridY, int gridColumns) 
	{
		buttonLabels[0] = myBundle.getString("GLO_ADD" );
		buttonLabels[1] = myBundle.getString("GLO_CHANGE" );
		buttonLabels[2] = myBundle.getString("GLO_DELETE" );
		buttonLabels[3] = myBundle.getString("GLO_UNDO" );
		
		// handleButton compares identities against this panel's getButtons() to tell which button
		// was clicked.
		myButtonPanel = new ButtonPanel(this, buttonLabels, gridColumns);
		Utility.constrain(this, myButtonPanel, gridX, gridY, 
							      GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, 10, 1.0, 0, 
						      0, 0, 0, 0);
		listenToButtons(myButtonPanel);
	}

	
	//*****************************************************************************************
	private void createMyPage() {

		setBackground( Utility.NOTEBOOK_COLOR );
		
		lblPageTitle               = new Label( myBundle.getString("PS3_TITLE" ) );

		centerPanel = new Panel();
		centerPanel.setLayout( gridBag );
		
		String [] colHeadings = { myBundle.getString("PS3_SOCKS_SERVER" ), myBundle.getString("PS3_DEST_IP_ADDR" ), myBundle.getString("PS3_SUBNET_MASK" ), myBundle.getString("PS3_USER_ID" ), " "," " };
		// The two blank-headed password columns get the smallest share of the width.
		int [] colPercents = { 33, 33, 34, 33, 1, 1 };
		
		// now create the list control with the appropriate headings
		myList = new MulColumn( colHeadings, colPercents );
		
		setLayout( gridBag );
		
		Utility.constrain(this, lblPageTitle,     0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, 10, 1.0, 0.2, 0, 0, 0, 0);		
		Utility.constrain(centerPanel, myList, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, 10, 1.0, 1, 10, 10, 10, 10);
		Utility.constrain(this, centerPanel, 0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, 10, 1.0, 1.0, 0, 0, 0, 0);
		
		// The buttons sit in grid row 2, under the list panel in row 1.
		addButtonGUI(0,2,MAX_BUTTONS_IN_ROW);


	}
	

	// UNDO
	// Set fields back to current checkpoint data	
	private void doUndoButton() {
		// Reloads the rows from SocksData, which holds the last saved values, and clears the
		// updated flag only while undoTheUpdate is still true.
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

		// mySocksData is null until this runs, so loading or saving earlier throws
		// NullPointerException.
		myServerProxy = serverProxy;
		
		// use local reference for easier typing
		mySocksData = myServerProxy.getNotebookProfileDataHandle().getSocksDataHandle();
	}

	
	//*****************************************************************************************
	public void setDataFromGUI() { // no validation!

		SocksServerEntry socksServerEntry;
		String [] theRow;
		String [] savedRow = null;
		
		// The server entry list is rebuilt in full from the rows, so rows deleted in the list are
		// dropped from the data.
		mySocksData.deleteSocksServerEntryList();

		int i = 0;
		int count = 0;	
		if (isNoEntries(myList)) {
			// When only the placeholder is present, the list is emptied and count stays 0, so the
			// placeholder is re-added below and nothing is stored for it.
			myList.removeAll();
		} else {
			count = myList.getItemCount();
		}

		theRow = new String[SOCKS_SERVER_LIST_MAX_COLUMNS];
		savedRow = theRow;

		// Put the <no entries> row back when the list is empty
		if (count == 0) {
			theRow = new String[SOCKS_SERVER_LIST_MAX_COLUMNS];
			theRow[0] = myBundle.getString("GLO_NO_ENTRIES" );
			theRow[1] = "";
			theRow[2] = "";
			theRow[3] = "";
			theRow[4] = "";
			theRow[5] = "";
			myList.add( theRow );
		}
		// An empty column 4 means the password was not entered, so the stored one in column 5 is used
		for ( i=0;i<count;i++ ) {
			theRow = myList.getItem( i );
			if (theRow[4] == "") {
				myPasswordChange = false;
				// The stored password is passed with a false flag; the else branch passes the
				// typed one with true.
				socksServerEntry = new SocksServerEntry(theRow[0], theRow[1], theRow[2], theRow[3], theRow[5], myPasswordChange);
			} else {
				myPasswordChange = true;
				socksServerEntry = new SocksServerEntry(theRow[0], theRow[1], theRow[2], theRow[3], theRow[4], myPasswordChange);
			}
			mySocksData.addSocksServerEntry(socksServerEntry);
		}

		// DEBUGGING
		if (myTrace) {
			System.out.println("PgSocks3 COMPARING Original string = " + originalSocksString);
			System.out.println("PgSocks3 COMPARING Current  string = " + toStringSocks());
		}
		// Has anything changed ?????
		if (originalSocksString.compareTo(toStringSocks()) != 0) {
			if (myTrace)
				System.out.println("PgSocks3 SocksData has changed!!!");
			mySocksData.setUpdated(true);
		} else {
			if (myTrace)
				System.out.println("PgSocks3 SocksData has NOT changed!!!");
		}	
		// The values just written, until setGUIfromData or undo takes a new snapshot.
		originalSocksString = toStringSocks();
		
		// Has it been updated already ???
		if (mySocksData.isUpdated()) {
			if (myTrace) 
				System.out.println("PgSocks3 SocksData been UPDATED! - setting undoUpdated to false");
			// Once the data has been flagged, later undos leave the flag set.
			undoTheUpdate = false;
		}
	}

	//*****************************************************************************************
	public void setGUIfromData() {

		SocksServerEntry socksServerEntry; 
		String [] theRow;

		int socksServerEntryListSize = mySocksData.getSocksServerEntryListSize();
		// The list is cleared before refilling so that reloads do not duplicate rows.
		myList.removeAll();

		// populate Socks Server entry list with data
		if (socksServerEntryListSize != 0) {
			for (int i=0; i<socksServerEntryListSize; i++) {
				socksServerEntry = mySocksData.getSocksServerEntry(i);
				theRow = new String[SOCKS_SERVER_LIST_MAX_COLUMNS];
				theRow[0] = socksServerEntry.getServer();
				theRow[1] = socksServerEntry.getIPaddress();
				theRow[2] = socksServerEntry.getSubnetMask();
				theRow[3] = socksServerEntry.getUserID();
				// Column 4 starts empty, so a save with no edit passes the stored password from
				// column 5 with a false flag.
				theRow[4] = "";
				theRow[5] = socksServerEntry.getPassword();
				myList.add( theRow );
			}
		} else {
			// add <no entries> in circumstance of empty list
			theRow = new String[SOCKS_SERVER_LIST_MAX_COLUMNS];
			theRow[0] = myBundle.getString("GLO_NO_ENTRIES" );
			theRow[1] = "";
			theRow[2] = "";			
			theRow[3] = "";
			theRow[4] = "";
			theRow[5] = "";
			myList.add( theRow );
		}
		// Row 0, real or placeholder, is selected so that Change and Delete have a target.
		myList.select(0);
	
		// Remember the current list contents for change detection
		originalSocksString = toStringSocks();
		if (myTrace)
			System.out.println("PgSocks3 Original string = " + originalSocksString);

		// Data already flagged updated, for example by an earlier save, is not cleared by a later
		// undo.
		if ( mySocksData.isUpdated() ) {
			undoTheUpdate = false;
		}

	}

	//*****************************************************************************************
	public boolean validatePage() {

		// Always accepts; no field checks are done before setDataFromGUI.
		return( true );
	}
		
	//*****************************************************************************************
	private void doOKdlgACDadd() {

		// The placeholder row is removed before adding the first real row.
		if (isNoEntries(myList)) {
			removeNoEntries(myList);				
		}

		String [] theRow = new String[ 6 ];

		// Socks Server
		theRow[ 0 ] = socksServersDialog.getSocksServer();

		// IP address 
		theRow[ 1 ] = socksServersDialog.getIPaddress();
				
		// Subnet Mask
		theRow[ 2 ] = socksServersDialog.getSubnetMask();

		// User ID
		theRow[ 3 ] = socksServersDialog.getUserID();

		// Password
		theRow[ 4 ] = socksServersDialog.getPassword();

		// No stored password
		theRow[ 5 ] = "";
		
		myList.add( theRow );
		// Rows are appended at the end, so index count-1 is the new row.
		myList.select( myList.getItemCount()  - 1);

		socksServersDialog.dispose();
		
	}
	
	//*****************************************************************************************
	private void doOKdlgACDchange() {

	    int index = myList.getSelectedIndex();

	    // -1 means no selection; the row is left alone and the dialog is still disposed.
	    if (index != -1) { 
			String [] theRow = new String[ 6 ];
			
			// Socks Server
			theRow[ 0 ] = socksServersDialog.getSocksServer();
			
			// IP address
			theRow[ 1 ] = socksServersDialog.getIPaddress();
			
			// subnet mask
			theRow[ 2 ] = socksServersDialog.getSubnetMask();
		        
			// User ID
			theRow[ 3 ] = socksServersDialog.getUserID();

			// Password
			theRow[ 4 ] = socksServersDialog.getPassword();
				   
			// No stored password
			theRow[ 5 ] = "";

			myList.replaceItem(theRow, index);
			myList.select(index);
		}
		
		socksServersDialog.dispose();

	}

	//*****************************************************************************************
	private void doOKdlgACDdelete() {

	    int index = myList.getSelectedIndex();
	    
	    if (index != -1) {
			// If the list ends up empty, the placeholder is re-added and selected. If the last row
			// was deleted, the new last row is selected: with 2 rows, deleting index 1 leaves
			// count 1, so index 0 is selected. Otherwise the row now at the same index is
			// selected.
			myList.remove(index);

			int count = myList.getItemCount();
			
			if (count < 1) {
				String [] theRow2 = new String[6];
				theRow2[0] = myBundle.getString("GLO_NO_ENTRIES" );
				theRow2[1] = "";
				theRow2[2] = "";			
				theRow2[3] = "";
				theRow2[4] = "";
				theRow2[5] = "";
				myList.add( theRow2 );
				index = 0;	
			} else if (index == count) {
				index--;
			}
	        
			myList.select( index );
	    }
	}

	 //*****************************************************************************************
	private void populateDlgACD( DlgSOCKS3ACD socksServersDialog ) {

	    // Expects a selection, which handleButton makes sure of through isChangeDeleteOk. The
	    // password field is cleared rather than filled from either password column.
	    String theRow[] = myList.getItem( myList.getSelectedIndex() );
		socksServersDialog.setSocksServer(theRow[0]);
		socksServersDialog.setIPaddress(theRow[1]);
		socksServersDialog.setSubnetMask(theRow[2]);
		socksServersDialog.setUserID(theRow[3]);
		socksServersDialog.setPassword("");
	}
	
	//*****************************************************************************************
	private void showACDdialog( int action ) {
  		
		// Actions 0, 1 and 2 map to add, change and delete; change and delete are prefilled from
		// the selected row, and other values fall back to add.
		socksServersDialog = null;

		switch( action ) {

			case 0:

				// open dialog for add action
				socksServersDialog = new DlgSOCKS3ACD( 0, this, myList);
				break;
						
			case 1:
				// open dialog for change action, populate it first
				// with data from the list!
				socksServersDialog = new DlgSOCKS3ACD( 1, this, myList );
				populateDlgACD( socksServersDialog );
				break;
				
			case 2:
				
				// open dialog for delete action, populate it first
				// with data from the list!
				socksServersDialog = new DlgSOCKS3ACD( 2, this, myList );
				populateDlgACD( socksServersDialog );
				break;
			
			default:
				// oh well, do the add...
				socksServersDialog = new DlgSOCKS3ACD( 0, this, myList );
				break;
		}
		
		((Component)(myOwner)).setEnabled( false );
		// The notebook stays disabled until dialogFinished or messageFinished enables it again.
		socksServersDialog.setVisible( true );

	}

	//===================================================================
	// Implementation of the MessageListener interface.
	//===================================================================

	//*****************************************************************************************
	public void messageFinished( int action ) {

		((Component)(myOwner)).setEnabled( true );
		((Component)(myOwner)).requestFocus( );
		// Returns control and focus to the notebook and this page after a message box.
		requestFocus();

	}
	
	//===================================================================
	// Implementation of the DialogListener interface.
	//===================================================================
		
	//*****************************************************************************************
	public void dialogFinished( int action ) {

		if (myTrace)
			System.out.println("In PgSOCKS3.dialogFinished() - userAction=" + action);

		// any action other than 0 followed by add, change, delete is a cancel...
		if ( action == 0 ) {
			// Reached only on action 0; any other result leaves the list unchanged.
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
		// This page takes focus last, after the owner.
		requestFocus();
	}

	//
	//=========================================================
	// Implementation of the ActionListener interface
	//=========================================================
	//

	//*****************************************************************************************
	public void handleButton(Button button) {
		
		//-----------------------------------------------------------------------------
		// The button may be ADD, CHANGE, DELETE or UNDO. Handle each possibility individually...
		//----------------------------------------------------------------------------- 
		Button [] myButtons = myButtonPanel.getButtons();

		 if (button == myButtons[ADD_BUTTON]) {
			dialogCommand = 0;
			showACDdialog( 0 );
			return;
		} 
			
		if (button == myButtons[CHANGE_BUTTON]) {

 			// If isChangeDeleteOk refuses, the later checks do not match this button and the click
 			// does nothing.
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
			// Undo needs the user's confirmation first.
			if (isUndoConfirmed(this)) {
				doUndoButton();
			}
			return;
		}
	}
	

	public String toStringSocks() {

		StringBuffer tmpString = new StringBuffer();

		String [] theRow;
		theRow = new String[6];
		int itemCount = myList.getItemCount();
		
		for ( int i=0 ; i<itemCount ; i++) {
			theRow = myList.getItem(i);
			tmpString.append(theRow[0] + " ");
			tmpString.append(theRow[1] + " ");
			tmpString.append(theRow[2] + " ");
			tmpString.append(theRow[3] + " ");
			tmpString.append(theRow[4] + " ");
			tmpString.append(theRow[5] + " ");
		}

		return(tmpString.toString());
	}

}
