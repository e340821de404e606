package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NFSData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NFSDirEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

/**
 * Class PgNFS1
 * Manage Networking File System (NFS).
 */
public class PgNFS1 extends BasePage implements  ActionListener,
                                                DialogListener,
                                                MessageListener,
                                                ItemListener,
                                                MouseListener
{
    private ResourceBundle myBundle;
    private Label 	lblPageTitle;
    private PgNFS1s 	pgNFS1s;  // host list component
    private MulColumn 	lDir;     // listbox of Directories available
    private Panel       dirPanel;
    private BorderPanel hostPanel;
    private Panel       choicePanel;
    private ButtonPanel myButtonPanel = null;
    private Checkbox 	cbMakePublic;
    private Checkbox 	cbSpecifyHost;
    private Checkbox 	cbReadOnly;
    private Checkbox 	cbReadWrite;
    private CheckboxGroup cbg;

	/**
	 * Filled from the resource bundle in addButtonGUI; slot order must match the ADD..UNDO
	 * constants.
	 */
	private static final String[] buttonLabels =
    {
        null,
        null,
        null,
        null
    };
    /**
     * These index both buttonLabels and the array from getButtons, so the order must not change.
     */
    private static final int ADD_BUTTON      = 0;
    private static final int CHANGE_BUTTON   = 1;
    private static final int DELETE_BUTTON   = 2;
    private static final int UNDO_BUTTON     = 3;

    // command passed to the ACD dialog
    private int 	dialogCommand = -1; //  "No Command "

    /**
     * Baseline from toStringNFS, reset on load and on undo; used only in trace output.
     */
    private String 	originalNFSString =	new String();
    /**
     * True until commit or a validated update, and it is never set back to true in this class.
     */
    private boolean 	undoTheUpdate =		true;
    private NFSDirEntry	myNFSDirEntry;
    private NFSData	myNFSData;
    private BaseProxy   myServerProxy;

    GridBagLayout   		gridBag = new GridBagLayout();

    private static final int MAX_BUTTONS_IN_ROW       = 5;
    private static final int NFS_LIST_MAX_COLUMNS     = 3;    // Directory, Alias, Comments

    private DlgNFS1ACD 		nfsDialog;
    /**
     * Index of the row whose checkboxes and host list are on screen. It is written back to
     * myNFSData before another row is loaded. It stays -1 until setGUIfromData or loadGuiPage sets
     * it.
     */
    int prevSel = -1;

    private boolean myTrace = false;
    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";


    public PgNFS1( Notebook aParent ) {

		// myOwner must be set before createMyPage, which builds the host list component with it.
		myOwner = aParent;
		myTrace = Utility.isTraceOn();

		// The bundle must be loaded before createMyPage reads any labels.
		myBundle = ClientMsg.getBundle();

		// create guts of the page
		createMyPage();
    }

    // Private methods

    private void addButtonGUI(int gridX, int gridY, int buttonsPerRow) {
		// The labels must be filled before the ButtonPanel is built from them.
		buttonLabels[ADD_BUTTON]       = myBundle.getString("GLO_ADD");
		buttonLabels[CHANGE_BUTTON]    = myBundle.getString("GLO_CHANGE");
		buttonLabels[DELETE_BUTTON]    = myBundle.getString("GLO_DELETE");
		buttonLabels[UNDO_BUTTON]      = myBundle.getString("GLO_UNDO");

		myButtonPanel = new ButtonPanel( this, buttonLabels, buttonsPerRow);

		// Button panel spans the entire gridwidth.

		// panel,   comp,     gX,  gY  cN  rN   fill   anch wX   wY   insets (top, left, bottom, right)
		Utility.constrain( this, myButtonPanel,	  gridX, gridY, 0,  1,  2,  GridBagConstraints.CENTER, 1.0, 0, 0, 0, 0, 0 );

		// add listener(s)
		listenToButtons(myButtonPanel);
    }


    private void createMyPage(){

		setBackground(Utility.NOTEBOOK_COLOR);
		lblPageTitle = new Label(myBundle.getString("PF1_TITLE"));

		pgNFS1s     = new PgNFS1s(myOwner);
		hostPanel   = new BorderPanel(myBundle.getString("PSC3_HOST_LIST"));
		hostPanel.setLayout(gridBag);
		dirPanel    = new Panel();
		dirPanel.setLayout(gridBag);
		choicePanel = new Panel();
        choicePanel.setLayout(gridBag);
		cbMakePublic  = new Checkbox(myBundle.getString("PF1_MAKE_PUBLIC"));
		cbSpecifyHost = new Checkbox(myBundle.getString("PF1_SPECIFY_HOSTS"));
		cbReadOnly    = new Checkbox(myBundle.getString("PF1_ALL_HOSTS_READ_ONLY"));
		cbReadWrite   = new Checkbox(myBundle.getString("PF1_ALL_HOSTS_READ_WRITE"));
		cbg = new CheckboxGroup();
		// groups checkboxes
		cbSpecifyHost.setCheckboxGroup(cbg);
		cbReadOnly.setCheckboxGroup(cbg);
		cbReadWrite.setCheckboxGroup(cbg);

		// Specify Hosts is the default choice of the group. Make Public is outside the group and
		// toggles on its own.
		cbSpecifyHost.setState(true);

		cbMakePublic.addItemListener(this);
		cbSpecifyHost.addItemListener(this);
		cbReadOnly.addItemListener(this);
		cbReadWrite.addItemListener(this);

		cbMakePublic.addKeyListener(this);
		cbSpecifyHost.addKeyListener(this);
		cbReadOnly.addKeyListener(this);
		cbReadWrite.addKeyListener(this);

		String[] headings = new String[] {
			myBundle.getString("DSC3ACD_DIRECTORY"),     // Directory
			myBundle.getString("PH2_ALIAS"),             // Alias
			myBundle.getString("PH2_COMMENTS")           // Comments
		};
		// Column widths in percent; they sum to 100.
		int[] widths = new int[] { 30, 30, 40};                // %
		lDir = new MulColumn( headings, widths );
		lDir.addMouseListener(this);

		/* Page Layout

		   0    lblPageTitle
		   1    hostPanel
		   2    choicePanel
		   3    dirPanel
		   4    ---- Buttons ----
		*/

		this.setLayout(gridBag);
		// panel,   comp,          gX, gY cN  rN   fill   anch wX   wY   insets (top, left, bottom, right)

		Utility.constrain(this, lblPageTitle,	0, 0, 0,  1,  0, GridBagConstraints.CENTER, 1.0, 0.2, 0, 0, 0, 0);

		// Directory List
		Utility.constrain(dirPanel, lDir, 0, 0, GridBagConstraints.RELATIVE, 1, 1, GridBagConstraints.CENTER, 1.0, 1.0, 0, 5, 0, 5);

		// Host Panel -- RESIZING ok
		Utility.constrain(hostPanel, pgNFS1s, 0, 0, 0, 1, 1, GridBagConstraints.CENTER, 1.0, 1.0, 0, 5, 0, 5);

		// choices
		Utility.constrain(choicePanel, cbMakePublic, 0, 0, 1, 1, 2, GridBagConstraints.EAST, 1.0, 1.0, 0, 10, 0, 0);
		Utility.constrain(choicePanel, cbSpecifyHost, 1, 0, 1, 1, 2, GridBagConstraints.EAST, 1.0, 1.0, 0, 10, 0, 0);
		Utility.constrain(choicePanel, cbReadOnly, 0, 1, 1, 1, 2,    GridBagConstraints.EAST, 1.0, 1.0, 0, 10, 0, 0);
		Utility.constrain(choicePanel, cbReadWrite, 1, 1, 1, 1, 2,   GridBagConstraints.EAST, 1.0, 1.0, 0, 10, 0, 0);
		Utility.constrain(this, hostPanel,			0,1,0,1,1,GridBagConstraints.CENTER,1.0,1.0,0,0,5,0);

		// directory list, vertical weight 2
		Utility.constrain(this, dirPanel,	0, 3, 0, 1, 1, GridBagConstraints.CENTER, 1.0, 2.0, 5, 10, 10, 10);

		// access choices
		Utility.constrain(this, choicePanel,	0, 2, 0, 1, 2, GridBagConstraints.CENTER, 1.0, 0.0, 10, 10, 0, 0);

		// buttons
		addButtonGUI(0, 4, MAX_BUTTONS_IN_ROW);

    } // createMyPage

    /**
     * Undo the changes by restoring the committed data
     */
    private void doUndoButton()
    {
        // deCommit must run before setGUIfromData, which rebuilds the page from myNFSData.
        myNFSData.deCommit(); // deCommit and get lists again

        setGUIfromData();

        // Only while undoTheUpdate holds is the baseline reset and the updated flag cleared. After
        // commit or a validated update, the flag stays set so the data is still synchronized.
        if (undoTheUpdate)
        {
            // reset original to current values
            originalNFSString = toStringNFS();
            myNFSData.setUpdated(false);
        }
    }

    private void doHelpButton()
    {
    // Place holder
    }

    /**
     * Commit all the data to the TCPData
     */
    public void commit()
    {
        // commit from NFSData to TCPData
	myNFSData.commit();

        // Don't UndoUpdates after commit.
        undoTheUpdate = false;
    }

    /**
     * loadData - gets the NFSData handle from the server proxy.
     */
    public void loadData( BaseProxy aServerProxy)
    {
	myServerProxy = aServerProxy;
	// Must be called before any method that reads myNFSData.
	myNFSData = myServerProxy.getNotebookProfileDataHandle().getNFSDataHandle();
    }

    /**
     *  loadGuiPage - loads the host list and checkboxes for the directory entry
     *  at the given index and makes it the current selection.
     */
    public void loadGuiPage(int aDirection)
    {

		if (myTrace)
			System.out.println("in PgNFS1.loadGuiPage()");

		// get the correct NFSDirEntry to load into panels
		// no index checking because always called from index.
		NFSDirEntry	aNFSDirEntry;
		// aDirection is a list index; the rows and entries share indices.
		aNFSDirEntry = myNFSData.getNFSDirEntry(aDirection);

		// The host list is filled only when the entry has hosts; otherwise it is cleared and
		// adding stays allowed.
		if ((aNFSDirEntry.getReadHostListSize() > 0) || (aNFSDirEntry.getReadWriteHostListSize() > 0) )
		{
			pgNFS1s.setGUIfromData(aNFSDirEntry);
		} else {
			// no read or read/write hosts, clear out the host list
			pgNFS1s.setEmptyList();
			pgNFS1s.okToAdd(true);
		}


		cbMakePublic.setState(aNFSDirEntry.isPublic());
		cbSpecifyHost.setState(aNFSDirEntry.isSpecifyHosts());
		cbReadOnly.setState(aNFSDirEntry.isReadOnly());
		cbReadWrite.setState(aNFSDirEntry.isReadWrite());

		prevSel = aDirection; 	// set as new baseline

		// update host panel title with directory
		String[] newAddArray = new String[NFS_LIST_MAX_COLUMNS];
		// Only the directory column is used here.
		newAddArray[0] = aNFSDirEntry.getDirectory();
		hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + newAddArray[0]);

		// reset the original string for the new selection
		originalNFSString = toStringNFS();

		if (myTrace)
			System.out.println("PgNFS1 Original string = " +originalNFSString);

	} // loadGuiPage

    /**
     * Copies the list row and the page values into the NFSDirEntry at the given index
     */
    private void saveListSelection(int aPrev)
    {
		if (myTrace)
			System.out.println("in PgNFS1.saveListSelection()");

        NFSDirEntry aNFSDirEntry;

		// set values of the list row and checkboxes into NFSDirEntry object
		String[] addArray = lDir.getItem(aPrev);
		// List rows and myNFSData entries are kept in the same order, so aPrev indexes both; add,
		// delete and undo all preserve that alignment.
		aNFSDirEntry = myNFSData.getNFSDirEntry(aPrev);
		aNFSDirEntry.setDirectory(addArray[0]);
		aNFSDirEntry.setAlias(addArray[1]);
		aNFSDirEntry.setComments(addArray[2]);

		aNFSDirEntry.setPublic(cbMakePublic.getState());
		aNFSDirEntry.setSpecifyHosts(cbSpecifyHost.getState());
		aNFSDirEntry.setReadOnly(cbReadOnly.getState());
		aNFSDirEntry.setReadWrite(cbReadWrite.getState());

		// Copies the host list shown on the page into the same entry.
		pgNFS1s.setDataFromGUI(aNFSDirEntry);

		if (myTrace)
		{
			System.out.println("PgNFS1 COMPARING Original string = "+originalNFSString);
			System.out.println("PgNFS1 COMPARING Current  string = "+toStringNFS());
		}

			// The comparison strings are only printed; the updated flag is set on every save.
			if (myTrace)
				System.out.println("PgNFS1 NFSData has changed!!!");
			// mark the data as changed
			myNFSData.setUpdated(true);

    } // saveListSelection

    /**
     * Set the data based on the gui
     */
    public void setDataFromGUI()
    {
		if (myTrace)
			System.out.println("in PgNFS1.setDataFromGUI()");

		// check if there are entries in list to save
		if (!isNoEntries(lDir))
		{
			// hosts and perm sync back up from the gui to the object

			int iIndex = lDir.getSelectedIndex();
			// only the selected entry is saved
			saveListSelection(iIndex);

		}

		// Once data is updated, Undo no longer clears the updated flag.
		if (myNFSData.isUpdated())
		{
			if (myTrace)
			{
				System.out.println("PgNFS1 NFSData been UPDATED! - setting undoUpdated to false");
			}
			undoTheUpdate = false;
		}
    }

    /**
     * Set the gui based on the data
     */

    public void setGUIfromData()
    {
	int i;
	String[] addArray = new String[NFS_LIST_MAX_COLUMNS];

        if (myTrace)
            System.out.println("in PgNFS1.setGUIfromData()");

	// clear out list
	lDir.removeAll();

        // Change, Delete and Undo are enabled first; the empty branch disables Change and Delete
        // again, while Undo always stays enabled.
        Button[] buttons = myButtonPanel.getButtons();
	// enable Change, Delete and Undo buttons
	buttons[CHANGE_BUTTON].setEnabled(true);
	buttons[DELETE_BUTTON].setEnabled(true);
	buttons[UNDO_BUTTON].setEnabled(true);

        int numNFSDirs = myNFSData.getNFSDirEntryListSize();

        if (numNFSDirs >= 1)
        {
	    for (i = 0; i < numNFSDirs; i++)
	    {
		NFSDirEntry aNFSDirEntry = myNFSData.getNFSDirEntry(i);
		addArray[0] = aNFSDirEntry.getDirectory();
		addArray[1] = aNFSDirEntry.getAlias();
		addArray[2] = aNFSDirEntry.getComments();

		lDir.add(addArray);

		// initialize page for the first entry
		if (i == 0)
		{
		    pgNFS1s.setGUIfromData(aNFSDirEntry);

		    cbMakePublic.setState(aNFSDirEntry.isPublic());
		    cbSpecifyHost.setState(aNFSDirEntry.isSpecifyHosts());
		    cbReadOnly.setState(aNFSDirEntry.isReadOnly());
		    cbReadWrite.setState(aNFSDirEntry.isReadWrite());
		}

	    } // setup GUI

	    // update host panel title with the first directory
	    NFSDirEntry aNFSDirEntry = myNFSData.getNFSDirEntry(0);
	    String[] firstArray = new String[NFS_LIST_MAX_COLUMNS];
	    firstArray[0] = aNFSDirEntry.getDirectory();
	    hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + firstArray[0]);
        }
        else
        {
            // Placeholder row at index 0; isNoEntries recognizes it, and the next Add removes it.
            addArray[0] = myBundle.getString("GLO_NO_ENTRIES");
            addArray[1] = "";
            addArray[2] = "";
            lDir.add(addArray);
            lblPageTitle.setText(myBundle.getString("PF1_TITLE"));

	    cbMakePublic.setState(false);
		cbSpecifyHost.setState(true);

	    pgNFS1s.setEmptyList();
	    // With no directory, hosts cannot be added.
	    pgNFS1s.okToAdd(false);

	    buttons[CHANGE_BUTTON].setEnabled(false);   // change
	    buttons[DELETE_BUTTON].setEnabled(false);   // delete
	    hostPanel.setText(myBundle.getString("PSC3_HOST_LIST"));
        }

	// highlight 0th entry
	lDir.select(0);
	// prevSel is 0 even for the placeholder; mouseReleased skips saving while the placeholder is
	// shown.
	prevSel = 0;
    }

    /**
     * Check that the data in the page is OK
     *    @return boolean true if so, false otherwise
     */
    public boolean validatePage()
    {
        String[] addArray = new String[NFS_LIST_MAX_COLUMNS];

	// selected row must have a directory if hosts are entered
	int iIndex = lDir.getSelectedIndex();
	// Checks the selected row from the list itself, because the data entry is saved only after
	// validation passes.
	String dDir = lDir.getItem(iIndex)[0];

	// Hosts entered on a row with no directory, or on the placeholder row, is an error.
	if( (!Utility.hasValue(dDir) || isNoEntries(lDir)) && pgNFS1s.hasEntries() )
	{
	    // no Directory entry selected!
	    showMessageDialog( myBundle.getString("PF1_DIRECTORY_REQUIRED"),this );

	    return(false);
	}

	// save the selected entry
	if (!isNoEntries(lDir))
	{
	    saveListSelection(lDir.getSelectedIndex());
	}
	else
	{
	    // An empty list still marks the data updated, so deletion of every entry is synchronized.
	    myNFSData.setUpdated(true);   // need to process NFSData synch
	}

	int j, l;
	l = myNFSData.getNFSDirEntryListSize();
	if ( l > 0 )
	{

	    // check the other entries for hosts without a directory
	    for(j = 0; j < l; j++)
	    {
		// Skip the selected one, already checked above.
		if (j == iIndex)
			continue;   // skip over it and go on

		NFSDirEntry aNFSDirEntry;
		aNFSDirEntry = myNFSData.getNFSDirEntry(j);

		// hosts entered but no directory
		if ( (!Utility.hasValue(aNFSDirEntry.getDirectory()) &&
		      ((aNFSDirEntry.getReadHostListSize() > 0) || (aNFSDirEntry.getReadWriteHostListSize() > 0))) )
		{
		    // On failure the offending entry becomes the selection and is loaded. The previously
		    // selected row was already saved above, so nothing is lost.
		    lDir.select(j);
		    prevSel=j;
		    loadGuiPage(j);
		    showMessageDialog( myBundle.getString("PF1_DIRECTORY_REQUIRED"), this );
		    return(false);
		}

	    } //  for all NFSDirEntrys skipping selected element

	}

	return(true);

    } // validatePage

         /**
	  * doOKdlgACDadd is the only method that adds a line
	  */
    private void doOKdlgACDadd()
    {
	// if first Add (ie. Current List IS EMPTY) remove the "no entries" line
	if (isNoEntries(lDir))
	{
	    // The placeholder row is removed first so the new row's index equals the index the entry
	    // gets from addNFSDirEntry.
	    lDir.remove(0);
	    Button[] buttons = myButtonPanel.getButtons();
	    // when add entry, restore buttons
	    buttons[CHANGE_BUTTON].setEnabled(true);   // change
	    buttons[DELETE_BUTTON].setEnabled(true);   // delete
	}
	else // EXISTS so have a selected entry
	{
	    // save the current selection before adding
	    saveListSelection(lDir.getSelectedIndex());
	}

	// add a fresh NFSDirEntry to the Directory list
	String[] newAddArray = new String[NFS_LIST_MAX_COLUMNS];
	newAddArray[0] = nfsDialog.getDirectory();
	newAddArray[1] = nfsDialog.getAlias();
	newAddArray[2] = nfsDialog.getComments();

	// add entry and highlight it
	lDir.add(newAddArray);
	// Selects the row just appended; with 3 rows this is index 2, the same index the entry takes
	// in myNFSData below.
	lDir.select(lDir.getItemCount()-1);  // 0 based

	// update to prevSel
	prevSel = lDir.getItemCount()-1;

	// add NFSDirEntry with default values
	NFSDirEntry newNFSDirEntry = new NFSDirEntry();

	newNFSDirEntry.setDirectory(newAddArray[0]);
	newNFSDirEntry.setAlias(newAddArray[1]);     // alias
	newNFSDirEntry.setComments(newAddArray[2]);   // Comments

	// set the checkboxes from the new entry's defaults
	cbMakePublic.setState(newNFSDirEntry.isPublic());
	cbSpecifyHost.setState(newNFSDirEntry.isSpecifyHosts());
	cbReadOnly.setState(newNFSDirEntry.isReadOnly());
        cbReadWrite.setState(newNFSDirEntry.isReadWrite());

	// Appended last, matching the row appended to lDir above.
	myNFSData.addNFSDirEntry(newNFSDirEntry);

	// update host panel title
	hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + newAddArray[0]);
	// blank host list for the new entry
	pgNFS1s.setEmptyList();
	pgNFS1s.okToAdd(true);

	// go home
	nfsDialog.dispose();

    } // doOKdlgACDadd

    /**
     * doOKdlgACDchange changes the selected line from the dialog values
     */
    private void doOKdlgACDchange()
    {
	// Change edits only directory, alias and comments; the checkboxes and host list are left as
	// they are.
	int iIndex = lDir.getSelectedIndex();

	// change directory name, alias and comments
	String[] addArray = lDir.getItem(iIndex);
	addArray[0] = nfsDialog.getDirectory();
	addArray[1] = nfsDialog.getAlias();
	addArray[2] = nfsDialog.getComments();

	// replace item in list
	lDir.replaceItem(addArray, iIndex);
	lDir.select(iIndex);  	// still highlighting this line

	// get the correct NFSDirEntry to change
	NFSDirEntry aNFSDirEntry = myNFSData.getNFSDirEntry(iIndex);
	aNFSDirEntry.setDirectory(addArray[0]);
	aNFSDirEntry.setAlias(addArray[1]);
	aNFSDirEntry.setComments(addArray[2]);

	// update host panel title
	hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + addArray[0]);

	// go home
	nfsDialog.dispose();

    } // doOKdlgACDchange

    /**
     * doOKdlgACDdelete deletes entry
     */
    private void doOKdlgACDdelete()
    {
	int iIndex = lDir.getSelectedIndex();
	// Row and entry are removed at the same index to keep the list and the data aligned.
	lDir.remove(iIndex);

	myNFSData.deleteNFSDirEntry(iIndex);

	// if list is now empty, show "no entries"
	if (lDir.getItemCount() < 1)
	{
	    String[] newAddArray = new String[NFS_LIST_MAX_COLUMNS];
	    newAddArray[0] = myBundle.getString("GLO_NO_ENTRIES");
	    newAddArray[1] = "";
	    newAddArray[2] = "";

	    // reset Checkboxes to defaults
	    cbMakePublic.setState(false);
	    cbSpecifyHost.setState(true);
	    cbReadOnly.setState(false);
	    cbReadWrite.setState(false);

	    lDir.add(newAddArray);
	    lDir.select(0);

	    hostPanel.setText(myBundle.getString("PSC3_HOST_LIST"));

	    // disable Change and Delete buttons
	    Button[] buttons = myButtonPanel.getButtons();
	    buttons[CHANGE_BUTTON].setEnabled(false);    // change
	    buttons[DELETE_BUTTON].setEnabled(false);   // delete

	    // clear out host list
	    pgNFS1s.setEmptyList();
	    pgNFS1s.okToAdd(false);
	}
	else
	{
	    // select previous (if exists)
	    if (iIndex > 0)
	    {
		// Selects the previous row; deleting index 2 of 4 selects 1, while deleting index 0 keeps
		// 0, now the old second row. The deleted row's screen values are not saved.
		iIndex--;
	    }
	    lDir.select(iIndex);

	    // load gui for new selection
	    loadGuiPage(iIndex);
	}

    } // doOKdlgACDdelete

    /**
     * populateDlgACD - fill out dialog values based on CURRENT highlighted selection
     */
    private void populateDlgACD()
    {
	int iIndex = lDir.getSelectedIndex();
	String[] addArray = lDir.getItem(iIndex);

	// populate dialog with current Directory
	nfsDialog.setDirectory(addArray[0]);
	nfsDialog.setAlias(addArray[1]);
	nfsDialog.setComments(addArray[2]);

    }  // populateDlgACD

    /**
     * showACDdialog - add, change, delete dialog.  0 = add, 1 = change, 2 = delete
     */
    private void showACDdialog(int command)
    {
        // Commands match dialogCommand: 0 add, 1 change, 2 delete; any other value opens an add
        // dialog. Change and delete prefill from the selected row.
        switch (command)
        {
          case 0 :
	    nfsDialog = new DlgNFS1ACD(0, this, lDir);
            break;

          case 1:
	    nfsDialog = new DlgNFS1ACD(1, this, lDir);
	    populateDlgACD();
            break;

          case 2:
	    nfsDialog = new DlgNFS1ACD(2, this, lDir);
	    populateDlgACD();
            break;

          default:  // catch-all
	    nfsDialog = new DlgNFS1ACD(0, this, lDir);
        }

        ((Component)myOwner).setEnabled( false );

	// The notebook stays disabled until dialogFinished or messageFinished enables it again.
	nfsDialog.setVisible(true);

    } //showACDdialog


    public void mouseClicked  (MouseEvent e) {}
    public void mouseEntered  (MouseEvent e) {}
    public void mouseExited   (MouseEvent e) {}
    public void mousePressed  (MouseEvent e) {}
    /**
     * mouseReleased - saves the previous selection and loads the newly selected directory.
     */
    public void mouseReleased(MouseEvent event)
    {
	Object object = event.getSource();

        // Only clicks on the directory list change the selection.
        if (object instanceof MulColumn && (object == lDir))
	{
	    int iIndex = 0;
	    iIndex = lDir.getSelectedIndex();
	    // Clicking the already selected row, or the placeholder, saves and loads nothing.
	    if ((prevSel != iIndex) && !isNoEntries(lDir))
	    {
		String[] addArray = lDir.getItem(iIndex);

		// update host panel title
		hostPanel.setText(myBundle.getString("PSC3_HOST_LIST_FOR") + addArray[0]);

		// Save before load: loadGuiPage overwrites the checkboxes and host list, so reversing
		// these calls would lose the edits made to the previous row.
		saveListSelection(prevSel);
		loadGuiPage(iIndex);

		prevSel = iIndex; 	// set as new baseline
	    }
        }
    }

    /**
     *  Re-enable the notebook after a message box closes
     */
    public void messageFinished( int reason )
    {
        ((Component)myOwner).setEnabled(true);
	((Component)myOwner).requestFocus();
        requestFocus();
    }

    /**
     *  handle the result of the ACD dialog (add/change/delete)
     */
    public void dialogFinished(int reason)
    {
        // Reason 0 is OK; any other reason only re-enables the notebook.
        if (reason == 0)
        {
	    // 0 on OK
	    if (dialogCommand == 1)
	    {
		doOKdlgACDchange();
	    }
	    else if (dialogCommand == 2)
	    {
		doOKdlgACDdelete();
	    }
            else if (dialogCommand == 0)
	    {
		doOKdlgACDadd();
	    }
        }

        ((Component)myOwner).setEnabled(true);
	((Component)myOwner).requestFocus();
        requestFocus();
    }

    // Listeners interface methods
    public void itemStateChanged(ItemEvent e)
    {
        Object object = e.getSource();

        if (object instanceof Checkbox)
        {
	    handleCheckbox((Checkbox)object);
	}
    }


    //  -------------------------------------------------------------------------------
    //  handleCheckbox
    //  -------------------------------------------------------------------------------
    public void handleCheckbox (Checkbox aCheckBox)
    {
	// no checkbox-specific handling
    }

    /**
     * Handle the dialog buttons
     */
    public void handleButton( Button theButton )
    {
        Button[] buttons = myButtonPanel.getButtons();

        if (theButton == buttons[ADD_BUTTON] )  //   0
        {
            dialogCommand = 0;       // add
            showACDdialog(dialogCommand);
        }
	// Change and Delete need to have an entry selected
        else if (theButton == buttons[CHANGE_BUTTON] )  //  1
	{
	    // Change and Delete need a real selected row; isChangeDeleteOk decides and reports
	    // otherwise.
	    boolean retval = isChangeDeleteOk(lDir, this);
	    if (retval == true)
	    {
		dialogCommand = 1;  //  change
		showACDdialog(dialogCommand);
	    }
	}
        else if (theButton == buttons[DELETE_BUTTON] )  //   2
        {
	    boolean retval = isChangeDeleteOk(lDir, this);
	    if (retval == true)
	    {
		dialogCommand = 2;    // delete
		showACDdialog(dialogCommand);
	    }
        }
        else if (theButton == buttons[UNDO_BUTTON] )  //   3
        {
	    boolean retval = isUndoConfirmed(this);
	    if (retval == true)
		doUndoButton();
        }
    } // handleButton

    /**
     * toStringNFS - return string built from the directory list and the host list
     */
    public String toStringNFS()
    {
        // Each column value is followed by one space, then the host list text. For example, a row
        // "/u", "pub", "" gives "/u pub  ".
        StringBuffer aString = new StringBuffer();
        String[] addArray = new String[NFS_LIST_MAX_COLUMNS];

	int i = lDir.getItemCount();

	for (int j = 0; j < i; j++)
	{
	    addArray = lDir.getItem(j);
	    aString.append(addArray[0] + " ");
	    aString.append(addArray[1] + " ");
	    aString.append(addArray[2] + " ");
	}

	// Get the host list
	aString.append(pgNFS1s.toStringNFS1s());

	return (aString.toString());

    }

}
