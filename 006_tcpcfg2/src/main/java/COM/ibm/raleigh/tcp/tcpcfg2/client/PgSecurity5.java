package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TftpaEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.UserData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.UserEntry;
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
 * Notebook page that lists TFTPA access entries (access, directory, alias) and edits them with
 * Add, Change, Delete and Undo. Row i of myList is expected to match TFTPA entry i in myUserData,
 * because change and delete use the selected list index for both.
 */
public class PgSecurity5 extends BasePage implements ActionListener, DialogListener, MessageListener
{
    private ResourceBundle myBundle;

    // page title...
    private Label   lblPageTitle;

    // Authorization/deny access
    private MulColumn myList;
    private Panel   TFTPAPanel;

    // The Button Panel
    private ButtonPanel myButtonPanel;
    /**
     * Static and shared by every instance; addButtonGUI fills it from the bundle before each
     * ButtonPanel is built. The slot order must match the *_BUTTON indexes below.
     */
    private static final String[] buttonLabels = {null, null, null, null};

    private static final int ADD_BUTTON = 0;
    private static final int CHANGE_BUTTON = 1;
    private static final int DELETE_BUTTON = 2;
    private static final int UNDO_BUTTON = 3;
    private static final int MAX_BUTTONS_IN_ROW = 5;    // Keep on a single line!

    // Indicate which command the dialog OK button is for
    private int dialogCommand = -1;

    // original string for UserData
    private String originalUserString = new String();
    private boolean undoTheUpdate = true;

    private UserEntry myUserEntry;
    private UserData myUserData;
    private BaseProxy myServerProxy;
    
    GridBagLayout gridBag = new GridBagLayout();
    
    private boolean myTrace = false;

    private static final int TFTPA_LIST_MAX_COLUMNS = 3;
    private DlgSecurity4ACD tftpaAuthorizationDialog;

    //(c) Copyright flag
    private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    
    public PgSecurity5(Notebook myOwner)
    {
        this.myOwner = myOwner;
        myTrace = Utility.isTraceOn();
        myBundle = ClientMsg.getBundle();

        createMyPage();
    }   

    private void addButtonGUI(int x, int y, int maxInRow)
    {
        // Assemble the button labels
        buttonLabels[ADD_BUTTON] = myBundle.getString("GLO_ADD");
        buttonLabels[CHANGE_BUTTON] = myBundle.getString("GLO_CHANGE");
        buttonLabels[DELETE_BUTTON] = myBundle.getString("GLO_DELETE");
        buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");

        // Add Row 2 Buttons
        myButtonPanel = new ButtonPanel(this, buttonLabels, maxInRow);
        Utility.constrain(
            this, myButtonPanel,
            x, y,
            GridBagConstraints.REMAINDER, 1,  
            GridBagConstraints.HORIZONTAL,
            GridBagConstraints.CENTER,
            1.0, 0.0,
            0, 0, 0, 0);
        listenToButtons(myButtonPanel);        
    }


    private void createMyPage()
    {
        setBackground(Utility.NOTEBOOK_COLOR);

        // Page Description
        lblPageTitle = new Label(myBundle.getString("PSC5_TITLE"));

        // Add the List
        // (Multi-column element, column text widths)
        TFTPAPanel = new Panel();
        TFTPAPanel.setLayout(gridBag);
        String[] columnLabels = {
                    myBundle.getString("PSC5_ACCESS"),
                    myBundle.getString("PSC5_DIRECTORY"),
                    myBundle.getString("PSC5_ALIAS")};
        int[] ColumnTextWidths = {23, 43, 33};
        myList = new MulColumn(
            columnLabels,
            ColumnTextWidths);

        setLayout(gridBag);

        // page title
        Utility.constrain(
            this, lblPageTitle,
            0, 0,
            GridBagConstraints.REMAINDER, 1,
            GridBagConstraints.NONE,
            GridBagConstraints.CENTER,
            1.0, 0.2,
            0,0, 0, 0);

        // Current Access List            
        Utility.constrain(
            TFTPAPanel, myList,
            0, 0,
            GridBagConstraints.REMAINDER, 1,
            GridBagConstraints.BOTH,
            GridBagConstraints.CENTER,
            1.0, 1.0,
            10, 0, 10, 0);
        Utility.constrain(
            this, TFTPAPanel,
            0, 1,
            GridBagConstraints.REMAINDER, 1,
            GridBagConstraints.BOTH,
            GridBagConstraints.CENTER,
            1.0, 1.0,
            0, 10, 5, 10); 

        // Add the buttons
        addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);

    }

    // Method to support undo buttons
    private void doUndoButton()
    {
        // Restores the TFTPA entries in myUserData first, so that setGUIfromData redraws the
        // restored list.
        myUserData.deCommit(3);     // TFTPA entries
        setGUIfromData();
        // While no update has been recorded, undo retakes the baseline and clears the updated
        // flag. Once setDataFromGUI has seen a change, undo only restores the rows.
        if (undoTheUpdate )
        {
            originalUserString = toStringUser();
            myUserData.setUpdated(false);
        }
    }

    // Method for help button
    private void doHelpButton()
    {
    }

    // Method to support commit/decommit
    public void commit()
    {
        myUserData.commit(3);       // TFTPA entries
    }
        
    // Method to load the data into the page when it is created
    public void loadData(BaseProxy myServerProxy)
    {
        this.myServerProxy = myServerProxy;
        myUserData =
            this.myServerProxy.getNotebookProfileDataHandle().getUserDataHandle();

        // get the current entry from the Notebook
        if (myUserData.getUserEntryListSize() > 0)
        {
            int userSelectedIndex = myUserData.getUserSelectedIndex();          // get the selected user position 
            myUserEntry = myUserData.getUserEntry(userSelectedIndex);           // get the selected user
        }
       
    }

    // Method to set the data from the GUI before it is saved
    public void setDataFromGUI()
    {
        // We're about to start over, so remove any old entries
        myUserData.deleteTftpaEntryList();

        // Walk the list, converting entries to TftpaEntries
        if (!isNoEntries(myList))
        {
            // Runs only when the list holds real rows, so the "no entries" placeholder row is
            // never stored. Any access label other than the localized Allow text is saved as DENY.
            int itemCount = myList.getItemCount();                // Get number of items in list
            String[] entryArray = new String[TFTPA_LIST_MAX_COLUMNS];   // Allocate entry string array
            TftpaEntry entry = null;
            for (int i = 0; i < itemCount; i++)
            {
                entryArray = myList.getItem(i);                   // Get an entry

                if (entryArray[0].equals(myBundle.getString("GLO_ALLOW")))
                    entryArray[0] = "ALLOW";
                else
                    entryArray[0] = "DENY";
                entry = new TftpaEntry(entryArray[0], entryArray[1], entryArray[2]);
                myUserData.addTftpaEntry(entry);          // Add it to userData
            }
        }

        //
        // Now determine if the TFTPA entries have changed
        //
        if (myTrace)
        {
            System.out.println("PgSecurity5 COMPARING Original string = "+originalUserString);
            System.out.println("PgSecurity5 COMPARING Current  string = "+toStringUser());
        }

        // Compares the list text with the baseline taken in setGUIfromData. A match leaves an
        // earlier updated flag as it was, because this never sets it back to false.
        if ( originalUserString.compareTo(toStringUser() ) != 0 )
        {
            if (myTrace)
            {
                System.out.println("PgSecurity5 UserData has changed!!!");
            }
            myUserData.setUpdated( true );
        }
        else
        {
            if (myTrace)
            {
                System.out.println("PgSecurity5 UserData has NOT changed!!!");
            }
        }

        // The baseline becomes the values just written, until setGUIfromData or undo sets it
        // again.
        originalUserString = toStringUser();

        if ( myUserData.isUpdated() )
        {
            if (myTrace)
            {
                System.out.println("PgSecurity5 UserData been UPDATED! - setting undoUpdated to false");
            }
            undoTheUpdate = false;
        }
    }

    // Method to get the data from the ...Data class and put it on the GUI.
    public void setGUIfromData()
    {
        // load the list box
        // Reconstruct list box item
        String[] entryArray = new String[TFTPA_LIST_MAX_COLUMNS];
        myList.removeAll();
        // Indexes 1 and 2 are CHANGE_BUTTON and DELETE_BUTTON. They are enabled here and disabled
        // again below when only the placeholder row is shown.
        Button bChangeButton = myButtonPanel.getButtons()[1];
        Button bDeleteButton = myButtonPanel.getButtons()[2];
        bChangeButton.setEnabled(true);
        bDeleteButton.setEnabled(true);
        int itemCount = myUserData.getTftpaEntryListSize();             // get number of items
        if (itemCount > 0)
        {
            for (int i = 0; i < itemCount; i++)
            {
                TftpaEntry entry = myUserData.getTftpaEntry(i);         // get specific entry
                // Any stored access other than "ALLOW" is shown as deny.
                if (entry.getAccess().equals("ALLOW"))                  // translate access
                    entryArray[0] = myBundle.getString("GLO_ALLOW");
                else
                    entryArray[0] = myBundle.getString("GLO_DENY");
                entryArray[1] = entry.getDirectory();                   // transfer directory
                entryArray[2] = entry.getAlias();                       // transfer alias
                myList.add(entryArray);
            }
        }
        else
        {
            // With no entries, one placeholder row keeps the list non-empty, so select(0) below
            // always has a row to select.
            entryArray[0]  = myBundle.getString("GLO_NO_ENTRIES");
            entryArray[1] = "";
            entryArray[2] = "";
            myList.add(entryArray);
            bChangeButton.setEnabled(false);
            bDeleteButton.setEnabled(false);
        }   // end of if (itemCount > 0)

        // make the first selection
        myList.select(0);

        // Save original string
        originalUserString = toStringUser();
        if (myTrace)
        {
            System.out.println("PgSecurity5 Original string = "+originalUserString);
        }

        // If the data was already marked updated, a later undo will not reset the baseline or the
        // flag.
        if ( myUserData.isUpdated() )
        {
            undoTheUpdate = false;
        }
    }

    // Method to validate the data upon leaving the page.
    public boolean validatePage()
    {
        return true;            // service provided
    }

    /**
     * Adds the dialog's entry as a new last row and as a new TFTPA entry. A denied entry gets a
     * single space as its alias. The access stored here is the localized label, and setDataFromGUI
     * later rebuilds every entry from the list rows.
     */
    private void doOKdlgACDadd()
    {

        String[] entryArray = new String[TFTPA_LIST_MAX_COLUMNS];   // Allocate entry string array

        if (tftpaAuthorizationDialog.isAllow() == true)
        {
            entryArray[0] = myBundle.getString("GLO_ALLOW");
            entryArray[2] = tftpaAuthorizationDialog.getAlias();
        }
        else
        {
            entryArray[0] = myBundle.getString("GLO_DENY");
            entryArray[2] = " ";
        }
        entryArray[1] = tftpaAuthorizationDialog.getDirectory();
        // The placeholder row is removed before the first real row goes in, so the new row takes
        // index 0 and matches TFTPA entry 0.
        if ( isNoEntries(myList))
        {
            myList.remove(0);
            Button bChangeButton = myButtonPanel.getButtons()[1];
            Button bDeleteButton = myButtonPanel.getButtons()[2];
            bChangeButton.setEnabled(true);
            bDeleteButton.setEnabled(true);
        }
        myList.add(entryArray);
        myList.select(myList.getItemCount() -1);

        // add to user data
        TftpaEntry entry = new TftpaEntry();
        entry.setAccess(entryArray[0]);
        entry.setDirectory(entryArray[1]);
        entry.setAlias(entryArray[2]);
        myUserData.addTftpaEntry(entry);

        // Kill dialog
        tftpaAuthorizationDialog.dispose();
    }


    /**
     * Edits the selected row in place and the TFTPA entry at the same index.
     */
    private void doOKdlgACDchange()
    {

        int selectItem = myList.getSelectedIndex();
        String[] entryArray = myList.getItem(selectItem);

        if (tftpaAuthorizationDialog.isAllow() == true)
        {
            entryArray[0] = myBundle.getString("GLO_ALLOW");
            entryArray[2] = tftpaAuthorizationDialog.getAlias();
        }
        else
        {
            entryArray[0] = myBundle.getString("GLO_DENY");
            entryArray[2] = " ";
        }
        entryArray[1] = tftpaAuthorizationDialog.getDirectory();
        myList.replaceItem(entryArray, selectItem);
        myList.select(selectItem);

        // change in user data

        TftpaEntry entry = myUserData.getTftpaEntry(selectItem);
        entry.setAccess(entryArray[0]);
        entry.setDirectory(entryArray[1]);
        entry.setAlias(entryArray[2]);

        // Kill dialog
        tftpaAuthorizationDialog.dispose();

    }                 /* end of doOKdlgACDchange */

    /**
     * Removes the selected row and the TFTPA entry at the same index. After that the previous row
     * is selected: deleting row 3 of 5 selects row 2, and deleting row 0 selects the new row 0.
     * Deleting the last row brings back the placeholder and disables Change and Delete.
     */
    private void doOKdlgACDdelete()
    {
        int selectItem = myList.getSelectedIndex();
        myList.remove(selectItem);
        myUserData.deleteTftpaEntry(selectItem);

        if (myList.getItemCount() < 1)
        {
            String[] entryArray = new String[TFTPA_LIST_MAX_COLUMNS];
            entryArray[0]  = myBundle.getString("GLO_NO_ENTRIES");
            entryArray[1] = "";
            entryArray[2] = "";

            Button bChangeButton = myButtonPanel.getButtons()[1];
            Button bDeleteButton = myButtonPanel.getButtons()[2];
            bChangeButton.setEnabled(false);
            bDeleteButton.setEnabled(false);

            myList.add(entryArray);
            myList.select(0);

        }
        else
        {
            if (selectItem >0)
            {
                selectItem--;
            }
            myList.select(selectItem);
        }

    }                 /* end of doOKdlgACDdelete */


    // Set up the data for dialog
    private void populateDlgACD()
    {
        int selectItem;
        String[] entryArray;

        selectItem = myList.getSelectedIndex();
        entryArray = myList.getItem(selectItem);
        if (entryArray[0].equals(myBundle.getString("GLO_ALLOW")))
        {
            tftpaAuthorizationDialog.setAllow(true);
            tftpaAuthorizationDialog.setCheckbox(true);
        }
        else
        {
            tftpaAuthorizationDialog.setDeny(true);
            tftpaAuthorizationDialog.setCheckbox(false);
        }
        tftpaAuthorizationDialog.setDirectory(entryArray[1]);
        tftpaAuthorizationDialog.setAlias(entryArray[2]);

    }   /* end of populateDlgACD */



    // dialogType: 0 = add, 1 = change, 2 = delete
    private void showACDdialog(int dialogType)
    {
        switch(dialogType)
        {
        case 0:
            tftpaAuthorizationDialog = new DlgSecurity4ACD(0, this, myList);
            break;

        case 1:
            tftpaAuthorizationDialog = new DlgSecurity4ACD(1, this, myList);
            populateDlgACD();
            break;
            
        case 2:
            tftpaAuthorizationDialog = new DlgSecurity4ACD(2, this, myList);
            populateDlgACD();
            break;
	      
        default:
            tftpaAuthorizationDialog = new DlgSecurity4ACD(0, this, myList);
            break;
        }

        // Disable parent
        ((Component)myOwner).setEnabled(false);

        // Display dialog
        tftpaAuthorizationDialog.setVisible(true);	
    }

    //
    // MessageListener Methods
    //
    // Invoked when user presses ok button in message dialog
    public void messageFinished(int code)
    {
        // Enable owner after dialog
        ((Component)myOwner).setEnabled(true);
        ((Component)myOwner).requestFocus();      
        requestFocus();
    }


    //
    // DialogListener methods
    //
    public void dialogFinished(int result)
    {
        // result 0 carries out the pending command
        if (result == 0)
        {
            // dialogCommand is set in handleButton just before the dialog opens. Any result other
            // than 0 changes nothing and only re-enables the owner.
            if (dialogCommand == 1)
                doOKdlgACDchange();
            else
            if (dialogCommand == 2)
                doOKdlgACDdelete();
            else
            if (dialogCommand == 0)
                doOKdlgACDadd();
        }
	
        // Enable owner after dialog
        ((Component)myOwner).setEnabled(true);
        ((Component)myOwner).requestFocus();

        requestFocus();
    }

    //
    // Button Events
    //
    public void handleButton(Button button)
    {          
        Button[] buttons = myButtonPanel.getButtons();          
        if (button == buttons[ADD_BUTTON])
        {
            // Dialog OK button is for add
            dialogCommand = 0;

            // Show proper dialog
            showACDdialog(0);
        }
        else if (button == buttons[CHANGE_BUTTON])
        {
            if (isChangeDeleteOk(myList, this))
            {
                // Dialog OK button is for change
                dialogCommand = 1;

                // Show proper dialog
                showACDdialog(1);
            }
        }
        else if (button == buttons[DELETE_BUTTON])
        {
            if (isChangeDeleteOk(myList, this))
            {
                // Dialog OK button is for delete
                dialogCommand = 2;

                // Show proper dialog
                showACDdialog(2);
            }
        }
        else if (button == buttons[UNDO_BUTTON])
        {
            if (isUndoConfirmed(this))
                doUndoButton();
        }
    }

    // Convert current data to a large string for testing
    // if the data has been changed by the user or not
    public String toStringUser()
    {

        // Joins every visible cell, each followed by a space, including the placeholder row. For
        // example, the rows (Allow, /tftp, boot) and (Deny, /tmp, " ") give "Allow /tftp boot Deny
        // /tmp   ".
        StringBuffer newString = new StringBuffer();
        String[] entryArray = new String[TFTPA_LIST_MAX_COLUMNS];

        int itemCount = myList.getItemCount();                  // get number of items
        for (int i = 0; i < itemCount; i++)
        {
            entryArray = myList.getItem(i);                     // Get an entry
            newString.append(entryArray[0] + " ");              // build access string
            newString.append(entryArray[1] + " ");              // build directory
            newString.append(entryArray[2] + " ");              // build alias
        }

        return newString.toString();
    }
} // end of PgSecurity5.java
