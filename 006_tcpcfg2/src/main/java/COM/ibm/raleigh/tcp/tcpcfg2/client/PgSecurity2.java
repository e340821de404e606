package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.RshEntry;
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

//******************************************************************************
//
//                ==> Security Rshell Allowed Activate Page <==
//
//  The page handles add, change and delete on the rsh list.
//
//------------------------------------------------------------------------------
public class PgSecurity2 extends BasePage
                        implements ActionListener,
                        DialogListener,
                        MessageListener
{
 private java.util.ResourceBundle myBundle;

 private Label lblPageTitle; //Page title
 private MulColumn myList;   //List box
 private Panel RSHPanel;     //FOR the list box
 private ButtonPanel myButtonPanel;

 /**
  * Static and shared by every page instance; it is refilled from the bundle each time addButtonGUI
  * runs.
  */
 private static final String buttonLabels[] ={null, null, null, null};  //page buttons

 private static final int ADD_BUTTON = 0;
 private static final int CHANGE_BUTTON = 1;
 private static final int DELETE_BUTTON = 2;
 private static final int UNDO_BUTTON = 3;

 private static final int MAX_BUTTONS_IN_ROW = 5;

 /**
  * Holds 0, 1 or 2, matching ADD_BUTTON, CHANGE_BUTTON and DELETE_BUTTON. It is set before the
  * dialog opens so dialogFinished knows which action to apply, and is -1 until the first button
  * press.
  */
 private int dialogCommand = -1;  //Add-Change-Delete dialog self-identification

//Original values for later compare
 private String originalUserString = new String();
 /**
  * Starts true and only ever turns false, once the user data reports an update. After that, undo
  * restores the entries but leaves the updated flag set.
  */
 private boolean undoTheUpdate = true;

 private UserEntry myUserEntry;
 private UserData myUserData;
 private BaseProxy myServerProxy;


//~/~/~/~/~/Layout for the page, the list and the buttons
  GridBagLayout gridBag = new GridBagLayout();


 private boolean myTrace = false;
//-----------------------------------------------END GLOBALS

 private static final int RSH_LIST_MAX_COLUMNS = 3;
  //user defined dialog boxes
  private DlgSecurity2ACD rshServerDialog;

  private static final  String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

//******************************************************************************
//
//                             --  Constructor  --
//
//------------------------------------------------------------------------------
    public PgSecurity2 (Notebook myOwner)
    {
        this.myOwner = myOwner;

        myTrace = Utility.isTraceOn();
        myBundle = ClientMsg.getBundle();

        // Must run after myBundle is set, since every label comes from it.
        createMyPage();
       }
//******************************************************************************
//
//                             --  Methods  --
//
//------------------------------------------------------------------------------
//LOCAL: Create the button array GUI
  private void addButtonGUI(int currentX, int currentY, int maxInRow) {
                 // Create Button Panel
                     buttonLabels[0]= myBundle.getString("GLO_ADD");
                     // The order must match ADD_BUTTON, CHANGE_BUTTON, DELETE_BUTTON and
                     // UNDO_BUTTON, since handleButton finds buttons by these indexes.
                     buttonLabels[1]= myBundle.getString("GLO_CHANGE");
                     buttonLabels[2]= myBundle.getString("GLO_DELETE");
                     buttonLabels[3]= myBundle.getString("GLO_UNDO");
                     myButtonPanel = new ButtonPanel (this, buttonLabels, maxInRow);
                       Utility.constrain (this, myButtonPanel, currentX, currentY,
                             0, 1,               //gridwidth, gridheight
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,  //fill, anchor
                             1.0, 0.00,          //weightx, weighty
                             0, 0, 0, 0);        //insets top, left, bottom, right
                       listenToButtons(myButtonPanel);
  }
//------------------------------------------------------------------------------
//LOCAL: create the page
   private void createMyPage()
   {
    this.setBackground(Utility.NOTEBOOK_COLOR);

    lblPageTitle = new Label(myBundle.getString("PSC2_TITLE"));

    //Setup the layout for the list
               RSHPanel = new Panel();
              // One GridBagLayout serves both this page and RSHPanel. It keeps constraints per
              // component, so sharing it works.
              RSHPanel.setLayout(gridBag);
             String[] colTitles  = {myBundle.getString("PSC2_HOSTNAME"),
                                    myBundle.getString("PSC2_DOMAINNAME"),
                                    myBundle.getString("PSC2_USER")};
                     int[] colWidths = {33, 33, 33};
                myList = new MulColumn(colTitles, colWidths);

                  this.setLayout(gridBag);

    //Layout the page with the bag
       Utility.constrain (this, lblPageTitle, 0, 0,
                         0, 1,
                           GridBagConstraints.NONE, GridBagConstraints.CENTER,
                             1.0, 0.20,
                             0, 0, 0, 0);
    //
       Utility.constrain (RSHPanel, myList, 0, 0,
                         0, 1,
                           GridBagConstraints.BOTH, GridBagConstraints.CENTER,
                             1.0, 1.0,
                             10, 0, 10, 0);
    //now the rsh panel
       Utility.constrain (this, RSHPanel, 0, 1,
                         0, 1,
                         GridBagConstraints.BOTH, GridBagConstraints.CENTER,
                         1.0, 1.00,
                         0, 10, 5, 10);

    //Finally the button panel
     addButtonGUI (0,2, MAX_BUTTONS_IN_ROW);
   }



///////////////////////////////////////////////////////////////////////////
//LOCAL: invoked by the method that listens to the button panel
private void doUndoButton() {
 // Return the data to the original values!
                myUserData.deCommit(1);  //deCommit
                // This must run before the check below because it can clear undoTheUpdate. Undo
                // takes a new baseline and clears the updated flag only while no update has been
                // recorded.
                setGUIfromData(); //reload the original data
                if (undoTheUpdate) {
                                     originalUserString = toStringUser();
                                     myUserData.setUpdated(false);
                }
     }


///////////////////////////////////////////////////////////////////////////
//LOCAL: invoked by the method that listens to the button panel
   private void doHelpButton () {
	}

//------------------------------------------------------------------------------
//INTERFACE: commit the page data
   public void commit() {
            // Same argument as the deCommit call in doUndoButton.
            myUserData.commit(1);
   }

///////////////////////:: ^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v
   public void loadData(BaseProxy myServerProxy) {
         this.myServerProxy = myServerProxy;
         myUserData = this.myServerProxy.
                                         getNotebookProfileDataHandle().
                                           getUserDataHandle();
/////////////////////////////////////////////////////////////////////////
   if (myUserData.getUserEntryListSize() > 0) {
               // Only read when there is at least one user entry; otherwise myUserEntry keeps its
               // previous value.
               int index =  myUserData.getUserSelectedIndex();
              myUserEntry = myUserData.getUserEntry(index); //get the User entry
   }

   }

///////////////////////:: ^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v
  public void setDataFromGUI() {

///////////////////////////////////////////////////////////// list box
    //De-all the rsh entries
        myUserData.deleteRshEntryList();
     //get the list box and store it
       boolean pushRshEntryList = true;
       // When only the 'No Entries' row is shown, nothing is stored and the rsh entry list stays
       // empty.
       if (isNoEntries (myList))
         pushRshEntryList = false;

       if (pushRshEntryList) {

        int max= myList.getItemCount();
        String[] rshItems = new String[RSH_LIST_MAX_COLUMNS];
        String[] rshNullItems = null;
                 for (int x = 0; x<max; x++) {
                               rshItems= myList.getItem (x);
                               RshEntry myRshEntry = new RshEntry (rshItems[0],
                                                                   rshItems[1],
                                                                   rshItems[2]);
                                      myUserData.addRshEntry (myRshEntry);
                }
       } // pushRshEntryList
   ///////////////////////////////////////////////////////////// list box



  if (myTrace) {
       System.out.println("PgSecurity2 COMPARING Original string = " + originalUserString);
       System.out.println("PgSecurity2 COMPARING Current  string = " + toStringUser());
   }
    // A change is found by comparing the space-joined list text with the baseline taken when the
    // page was filled. A row that is added and then deleted compares equal and does not mark an
    // update.
    if (originalUserString.compareTo(toStringUser()) != 0 ) {
          if (myTrace) {System.out.println("PgSecurity2 UserData has changed!!!");}
             // The flag is only set here, never cleared, so an update recorded earlier is kept
             // even when this page shows no change.
             myUserData.setUpdated(true);
                             } else {

         if (myTrace) {System.out.println("PgSecurity2 UserData has NOT changed!!!");}
    }
   //saved original user info becomes the values just written
           originalUserString = toStringUser();


   //Protect the one way change of the flag (true state on change)
           if (myUserData.isUpdated()) {
                    if (myTrace) {
                          System.out.println("PgSecurity2 UserData been UPDATED!" +
                                             " - setting undoUpdated to false");
             }
                   undoTheUpdate = false;
           }

   } //end setDataFromGUI

//------------------------------------------------------------------------------
//INTERFACE: called from Notebook to format data for display on each page
  public void setGUIfromData()  {
                String[] rshEntries = new String[RSH_LIST_MAX_COLUMNS];


                   myList.removeAll();  //clean the slate
         Button[] myButtons     = myButtonPanel.getButtons();
              // Enabled by default; turned off below only when the placeholder row is shown.
              myButtons[1].setEnabled (true); //Change
              myButtons[2].setEnabled (true); //Delete

 /////////////////////////////////////////////////// rsh list box
      RshEntry myRshEntry = null;
      int size = myUserData.getRshEntryListSize();
      if (size > 0) {
                // Rows are added in backing-data order, so row x shows getRshEntry(x).
                for (int x = 0; x<size; x++) {
                              myRshEntry = myUserData.getRshEntry(x);
                                      rshEntries[0] = myRshEntry.getHostname();
                                      rshEntries[1] = myRshEntry.getDomainName();
                                      rshEntries[2] = myRshEntry.getUser();
                             myList.add (rshEntries);
                }
         } else {
                                     //Setup 'No Entries' for the list
                                     rshEntries[0] = myBundle.getString("GLO_NO_ENTRIES");
                                     rshEntries[1] = "";
                                     rshEntries[2] = "";

                             myList.add (rshEntries);

         //Turn off buttons for bad results
                             myButtons[1].setEnabled (false); //Change
                             myButtons[2].setEnabled (false); //Delete
     } //end size <= 0
      // Row 0 always exists here, either a real entry or the placeholder.
      myList.select(0); //Set to first entry

   //Save original user info for later compare
      originalUserString = toStringUser();
      if (myTrace) {
          System.out.println("PgSecurity2 Original string = " +
                              originalUserString);
     }
   //Protect the one way change of the flag
    if (myUserData.isUpdated()) undoTheUpdate = false;

  } //end setGUIfromData

///////////////////////:: ^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v^v
//Validation check for the page
  public boolean validatePage() {
         // This page has no checks, so it always validates.
         boolean result = true;
   return result;
  }

/////////////////////////////////////
//The list box is changing - add the dialog's entry
private void doOKdlgACDadd() {
         String[]  result = new String[RSH_LIST_MAX_COLUMNS];
                   result[0] = rshServerDialog.getHostname();
                   result[1] = rshServerDialog.getDomainname();
                   result[2] = rshServerDialog.getUser();

 //If 'No Entries' detected then replace it
       if (isNoEntries (myList)) {
                         // The placeholder row is removed first, so the new entry takes row 0 and
                         // the list lines up with the rsh entries again.
                         myList.remove(0);  //Remove 'No Entries'
          //Change button turn on
             Button[] myButtons     = myButtonPanel.getButtons();
              myButtons[1].setEnabled (true); //Change
              myButtons[2].setEnabled (true); //Delete
       }

       myList.add (result);   //Add the new entry
   //Set the list box to the new entry
       myList.select(myList.getItemCount()-1);

  //Also have to add to the rsh object

           RshEntry newRsh = new RshEntry();
           newRsh.setHostname(result[0]);
           newRsh.setDomainName(result[1]);
           newRsh.setUser(result[2]);
           // The backing data is updated at once so that list row i and getRshEntry(i) stay the
           // same entry. Change and delete look up the backing entry by the list index.
           myUserData.addRshEntry(newRsh);

       rshServerDialog.dispose(); //destroy window object
} //end doOKdlgACDadd
//////////////////////// ^  ^  ^  ^  ^  ^  ^
private void doOKdlgACDchange() {
  //Change the rsh listbox and then the backing data
  int index = myList.getSelectedIndex();

           String[] item = myList.getItem(index); //get old value and replace
           item[0] = rshServerDialog.getHostname();
           item[1] = rshServerDialog.getDomainname();
           item[2] = rshServerDialog.getUser();

           // The same index is used, so the selection and the backing entry stay on the edited
           // row.
           myList.replaceItem (item, index);  //Change & keep selection
           myList.select(index);

      //Change the 'rshEntry' in the user object
           RshEntry myRshEntry = myUserData.getRshEntry(index);
           myRshEntry.setHostname(item[0]);
           myRshEntry.setDomainName(item[1]);
           myRshEntry.setUser(item[2]);
   rshServerDialog.dispose(); //destroy the dialog object
} //end doOKdlgACDchange
/////////////////////////
//^  ^  ^  ^  ^  ^  ^
private void doOKdlgACDdelete() {
 // get rid of the selected item
 int index = myList.getSelectedIndex();

           myList.remove(index);
              // The row and its backing entry are removed at the same index to keep the two in
              // step.
              myUserData.deleteRshEntry(index);  //remove backing object

      //If last item allow 'No Entries' and exit

      if (myList.getItemCount() < 1 ) {

         // With the last row gone, the placeholder is shown so the list never becomes empty.
         String[] noEntries = {myBundle.getString("GLO_NO_ENTRIES"), "", ""};
              //turn off buttons - empty list
              Button[] myButtons     = myButtonPanel.getButtons();
                       myButtons[1].setEnabled (false); //Change
                       myButtons[2].setEnabled (false); //Delete
         myList.add (noEntries);
       // Select the 'No Entries' entry
           myList.select(0);
       return;
      }

       //Select the item above this one or first if deleting first
       if (index > 0) {index--;} //nothing above first!
          myList.select(index);
}

//^  ^  ^  ^  ^  ^  ^
//Setup the dialog from the selected list box entry
  private void populateDlgACD() {
         int index = myList.getSelectedIndex();
          String[] newArray = myList.getItem (index);
          rshServerDialog.setHostname (newArray[0]);
          rshServerDialog.setDomainname (newArray[1]);
          rshServerDialog.setUser (newArray[2]);
  }
 //------------------------------------------------------------------------------
 //LOCAL: Display the properly looking dialog
 private void showACDdialog (int command) {
           switch (command) {
                   case ADD_BUTTON:
                        // The first argument takes the same 0/1/2 code as dialogCommand. An
                        // unknown command falls back to the add form.
                        rshServerDialog = new DlgSecurity2ACD(0,this, myList); break;
                   case CHANGE_BUTTON:
                           rshServerDialog = new DlgSecurity2ACD(1,this, myList);
                             populateDlgACD();  //setup the dialog
                          break;
                   case DELETE_BUTTON:
                           rshServerDialog = new DlgSecurity2ACD(2,   this);
                              populateDlgACD();  //setup the dialog
                          break;
                   default: rshServerDialog = new DlgSecurity2ACD(0,this, myList);
                 }
           ((Component)myOwner).setEnabled(false);

           // The owner stays disabled until dialogFinished or messageFinished enables it again.
           rshServerDialog.setVisible(true);
 }
 //------------------------------------------------------------------------------
public void messageFinished (int buttonPressed) {
      ((Component)myOwner).setEnabled(true);
      ((Component)myOwner).requestFocus();
      requestFocus();
  }

 //Dialog calls back the interface with the button that worked (0=ok)
public void dialogFinished (int buttonPressed) {
         // Only button 0 applies the action. Any other result just gives control back to the
         // owner.
         if (buttonPressed==0) {
                if (dialogCommand== 1)  doOKdlgACDchange();
                else if (dialogCommand==2)  doOKdlgACDdelete();
                else if (dialogCommand==0) doOKdlgACDadd();
          }

        ((Component)myOwner).setEnabled(true);
        ((Component)myOwner).requestFocus();
        requestFocus();
  }

//-------------------------------------------------------------- Dialogs <<
//Only take care of OUR buttons - ignore the rest
public void handleButton (Button b) {
 Button [] buttons = myButtonPanel.getButtons();

 if (b==buttons[ADD_BUTTON]) {
             dialogCommand = 0;
             showACDdialog(0);
         }

 else if (b==buttons[CHANGE_BUTTON]) {
         // Change and Delete go ahead only when isChangeDeleteOk agrees, and dialogCommand is set
         // before the dialog shows.
         if (isChangeDeleteOk(myList, this) ) {
             dialogCommand = 1;
             showACDdialog(1);
         }
       }

 else if (b==buttons[DELETE_BUTTON]) {
           if (isChangeDeleteOk(myList, this) ) {
                dialogCommand = 2;
                showACDdialog(2);
            }
       }

       else if (b==buttons[UNDO_BUTTON] ) {
                   if (isUndoConfirmed(this) ) doUndoButton();
       }
}

///////////////////////////////////////////////////////////////////////
//LOCAL: create a string of the user stuff
   public String toStringUser() {
        // Each row adds its three columns, each followed by a space. Rows (h1,d1,u1) and
        // (h2,d2,u2) give "h1 d1 u1 h2 d2 u2 ". The 'No Entries' row is included when the list is
        // empty.
        StringBuffer result = new StringBuffer();
        String[] list = new String[3];
       //Now add the list entries to the string
           int max= myList.getItemCount();
                  for (int x = 0; x<max; x++) {
                                list= myList.getItem (x);
                                result.append (list[0] + " ");
                                result.append (list[1] + " ");
                                result.append (list[2] + " ");
                  }
   return result.toString();
   }


} //end class PgSecurity2
