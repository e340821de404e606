package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.NFSDirEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class PgNFS1s extends BasePage implements ActionListener, MulColumnCallback,
                                                        DialogListener, MessageListener {
  // Page object variables
  private ResourceBundle myBundle;

  // Panel (major) objects
  private Label lblPageTitle;
  private MulColumn lRead;
  private MulColumn lReadWrite;

  private Panel hostPanel;
  /**
   * One per page; each page builds its own panel and works only on its own buttons.
   */
  private ButtonPanel myButtonPanel = null;
  /**
   * Static; the labels are filled in again from the bundle each time a page builds its
   * buttons.
   */
  private static final String[] buttonLabels = {null, null, null};
  private static final int ADD_BUTTON = 0;
  private static final int CHANGE_BUTTON = 1;
  private static final int DELETE_BUTTON = 2;
  private int dialogCommand = -1;

  GridBagLayout gridBag = new GridBagLayout();

  private ListSelector myListSelector;
  private static final int MAX_BUTTONS_IN_ROW = 3;
  private static final int READ_HOST_LIST_MAX_COLUMNS = 1;
  private static final int WRITE_HOST_LIST_MAX_COLUMNS = 1;
 
  private DlgNFS1sACDr readDialog;
  private DlgNFS1sACDw writeDialog;

public static final String CStmt1= new String("Licensed Materials = Property of IBM \n" +
    " IBM TCP/IP for OS/2 \n" +
    " (c) Copyright IBM Corp 1997. All rights reserved.\n");
public static final String CStmt2= new String("US Government Users Restricted Rights - Use, Duplication or\n" +
    " disclosure restricted by GSA ADP Schedule Contract with IBM Corp.");

  public PgNFS1s (Notebook myOwner) {
    super();
    this.myOwner = myOwner;
    myBundle = ClientMsg.getBundle();
    createMyPage();
  }
  
  private void addButtonGUI(int gridx, int gridy, int maxButtonsInRow) {
    buttonLabels[ADD_BUTTON] = myBundle.getString("GLO_ADD");
    buttonLabels[CHANGE_BUTTON] = myBundle.getString("GLO_CHANGE");
    buttonLabels[DELETE_BUTTON] = myBundle.getString("GLO_DELETE");
    myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtonsInRow);
    Utility.constrain(
                      this, myButtonPanel,
                      gridx, gridy, GridBagConstraints.REMAINDER,
                      1, GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.CENTER,
                      1.0, 0.0,
                      0, 0, 0, 0);
    listenToButtons(myButtonPanel);
  }
  /**
   * Method creates my page layout and adds GUI elements.
   *
   */
  private void createMyPage() {
    this.setBackground(Utility.NOTEBOOK_COLOR);
  
    // hostPanel = Panel with lists
    hostPanel = new Panel();
    hostPanel.setLayout(gridBag);

    // scrolling list of read only hosts
    String[] rHeadings = {myBundle.getString("PF1S_READ_ONLY_HOSTS")}; 
    int[] rWidths = {100}; //one column should take up the whole width
    lRead = new MulColumn(rHeadings, rWidths, this);
    
    // scrolling list of read/write hosts
    String[] wHeadings = {myBundle.getString("PF1S_READ_WRITE_HOSTS")}; 
    int[] wWidths = {100}; //one column should take up the whole width
    lReadWrite = new MulColumn(wHeadings, wWidths, this);
   
    // ensure that only one list selected at a time
    myListSelector = new ListSelector(lRead, lReadWrite);
    
    // Page layout starts here
    this.setLayout(gridBag);
    
    // Both lists share one row with equal weights, so they split the width evenly.
    Utility.constrain(
                      hostPanel, lRead,
                      0, 0, GridBagConstraints.RELATIVE,
                      1, GridBagConstraints.BOTH,
                      GridBagConstraints.CENTER,
                      1.0, 1.0,
                      10, 0, 0, 5);
  
    Utility.constrain(
                      hostPanel, lReadWrite,
                      1, 0, GridBagConstraints.REMAINDER,
                      1, GridBagConstraints.BOTH,
                      GridBagConstraints.CENTER,
                      1.0, 1.0,
                      10, 5, 0, 0); 
    
    // Spans all columns except the last and takes all extra space, so the two lists grow as the
    // page grows.
    Utility.constrain(
                      this, hostPanel, 
                      0, 1, GridBagConstraints.RELATIVE,
                      1, GridBagConstraints.BOTH,
                      GridBagConstraints.CENTER,
                      2.0, 1.0,
                      0, 0, 0, 0);
    // The buttons take row 0 and the lists row 1, so the buttons appear above the lists even
    // though they are added last.
    addButtonGUI(0, 0, MAX_BUTTONS_IN_ROW);
  }
  private void doHelpButton() {
  }
  /**
   * Indicates whether either of the lists have entries.
   *
   * @return boolean
   */
  public boolean hasEntries(){
    // False only when both lists show the no-entries marker.
    boolean bReturn = true;
    if (isNoEntries(lRead) && isNoEntries(lReadWrite)) {
      bReturn = false;
    }
    return bReturn;
  }

  /**
   * Copies the hosts of both lists into the directory entry.
   */
  public void setDataFromGUI(NFSDirEntry dirEntry){
    // read hosts
    dirEntry.deleteReadHostList();
    // A list showing the marker contributes no hosts; only column 0 of each row is read. The
    // entry's host lists are always cleared first, so the entry ends up matching the page.
    if (!isNoEntries(lRead)) {
      int items = lRead.getItemCount();
      String [] row = new String[READ_HOST_LIST_MAX_COLUMNS];
      for (int item = 0; item < items; item++) {
        row = lRead.getItem(item);
        dirEntry.addReadHost(row[0]);
      }
    }
    
    // read/write hosts
    dirEntry.deleteReadWriteHostList();
    if (!isNoEntries(lReadWrite) ) {
      int items = lReadWrite.getItemCount();
      String [] row = new String[WRITE_HOST_LIST_MAX_COLUMNS];
      for (int item = 0; item < items; item++) {
        row = lReadWrite.getItem(item);
        dirEntry.addReadWriteHost(row[0]);
      }
    }        
  }
  /**
   * Fills both lists with the no-entries marker.
   */
  public void setEmptyList(){
    String [] row1 = new String[READ_HOST_LIST_MAX_COLUMNS];
    lRead.removeAll();
    row1[0] = myBundle.getString("GLO_NO_ENTRIES");
    lRead.add(row1);
    String [] row2 = new String[WRITE_HOST_LIST_MAX_COLUMNS];
    lReadWrite.removeAll();
    row2[0] = myBundle.getString("GLO_NO_ENTRIES");
    lReadWrite.add(row1);
        
    Button[] myButtons = myButtonPanel.getButtons();
    // disable change and delete buttons
    myButtons[CHANGE_BUTTON].setEnabled(false);
    myButtons[DELETE_BUTTON].setEnabled(false);
    // force selection of read list
    lRead.select(0);
    lReadWrite.select(-1);
  }
  /**
   * Fills one list with the no-entries marker.
   *
   * @param whichList true for the read only list, false for the read/write list
   */
  public void setEmptyList(boolean whichList) {
    if (whichList) {
      String [] row1 = new String[READ_HOST_LIST_MAX_COLUMNS];
      lRead.removeAll();
      row1[0] = myBundle.getString("GLO_NO_ENTRIES");
      lRead.add(row1);
      // this will avoid users trying to indicate which list
      // has focus
      lRead.select(0);
      lReadWrite.select(-1);
    } else {
      String [] row2 = new String[WRITE_HOST_LIST_MAX_COLUMNS];
      lReadWrite.removeAll();
      row2[0] = myBundle.getString("GLO_NO_ENTRIES");
      lReadWrite.add(row2);
      lReadWrite.select(0);
      lRead.select(-1);
    }
    Button[] myButtons = myButtonPanel.getButtons();
    // disable change and delete buttons
    myButtons[CHANGE_BUTTON].setEnabled(false);
    myButtons[DELETE_BUTTON].setEnabled(false);
  }
  /**
   * Displays the read and read/write hosts from the directory entry.
   *
   * @param dirEntry entry containing read and read/write host lists
   *
   */
  public void setGUIfromData(NFSDirEntry dirEntry) {
    lRead.removeAll();
    lReadWrite.removeAll();
    // A single row array is refilled and passed to add for every host.
    String [] row = new String[READ_HOST_LIST_MAX_COLUMNS];
    int readHostListSize = dirEntry.getReadHostListSize();
    int writeHostListSize = dirEntry.getReadWriteHostListSize();
    Button[] myButtons = myButtonPanel.getButtons();
    // enable change, delete and add buttons
    myButtons[ADD_BUTTON].setEnabled(true);
    myButtons[CHANGE_BUTTON].setEnabled(true);
    myButtons[DELETE_BUTTON].setEnabled(true);
    // populate read list
    if ( readHostListSize > 0 ) {
      for ( int item = 0; item < readHostListSize ; item++ ) {
        row[0] = dirEntry.getReadHost(item);
        lRead.add(row);
      }
    }
    if ( writeHostListSize > 0 ) {
      for ( int item = 0; item< writeHostListSize ; item++ ) {
        row[0] = dirEntry.getReadWriteHost(item);
        lReadWrite.add(row);
      }
    }
    // respect previous selection between lists
    if (myListSelector.isSelected(lRead)) {
      lRead.select(0);
      lReadWrite.select(-1);
    }else {
      lRead.select(-1);
      lReadWrite.select(0);
    }
    // check for no entries
    if ( readHostListSize < 1 && writeHostListSize < 1 ) {
      // This runs after buttons and selection are set, so any empty list ends with the marker
      // selected and change and delete disabled. For example, with 0 read hosts and 3 read/write
      // hosts the read list is selected even if read/write was selected before.
      setEmptyList();
    } else if ( readHostListSize < 1 ) {
      setEmptyList(true);
    } else if ( writeHostListSize < 1 ) {
      setEmptyList(false);
    }
  }
  /**
   * Enables or disables the add button.
   *
   * @param ok boolean
   */
  public void okToAdd(boolean ok) {
    // Only the add button is changed; change and delete keep their state.
    Button[] tmpButtons = myButtonPanel.getButtons();
    if (ok) {
      tmpButtons[ADD_BUTTON].setEnabled(true);
    } else {
      tmpButtons[ADD_BUTTON].setEnabled(false);
    }
  }
  /**
   * Method validates the page.
   *
   * @return boolean true if page is valid.
   */
  private boolean validatePage() {
    return true;
  }

  /**
   * Do definitive add action when ACD dialog OK-ed
   */
  private void doOKdlgACDadd(){
    if (myListSelector.isSelected(lRead)){
      // need to check entry before adding
      if (isNoEntries(lRead)) {
        // The marker is removed first so that it never sits beside real hosts and is never copied
        // out as a host.
        removeNoEntries(lRead);
      }
      String[] hostentry = new String[READ_HOST_LIST_MAX_COLUMNS];
      hostentry[0] = readDialog.getHost();
      lRead.add(hostentry);
      // The new host was appended, so it is the last row.
      lRead.select(lRead.getItemCount() - 1);
      lReadWrite.select(-1);
      readDialog.dispose();
    } else {
      // need to check entry before adding
      if (isNoEntries(lReadWrite)) {
        removeNoEntries(lReadWrite);
      }
      String[] hostentry = new String[WRITE_HOST_LIST_MAX_COLUMNS];
      hostentry[0] = writeDialog.getHost();
      lReadWrite.add(hostentry);
      lReadWrite.select(lReadWrite.getItemCount() - 1);
      lRead.select(-1);
      writeDialog.dispose();
    }
    // enable change and delete buttons when an entry is added
    Button[] myButtons = myButtonPanel.getButtons();
    myButtons[CHANGE_BUTTON].setEnabled(true);
    myButtons[DELETE_BUTTON].setEnabled(true);
  }
  /**
   * Do definitive change action when ACD dialog OK-ed
   */
  private void doOKdlgACDchange(){
    if (myListSelector.isSelected(lRead)) {
      int index = lRead.getSelectedIndex();
      // With no row selected nothing is replaced, but the dialog is still disposed.
      if (index != -1){
        String[] changedLine = new String[READ_HOST_LIST_MAX_COLUMNS];
        changedLine[0] = readDialog.getHost();
        lRead.replaceItem(changedLine, index);
        lRead.select(index);
        lReadWrite.select(-1);
      }
      readDialog.dispose();
    } else {
      int index = lReadWrite.getSelectedIndex();
      if (index != -1) {
        String[] changedLine = new String[WRITE_HOST_LIST_MAX_COLUMNS];
        changedLine[0] = writeDialog.getHost();
        lReadWrite.replaceItem(changedLine, index);
        lReadWrite.select(index);
        lRead.select(-1);
      }
      writeDialog.dispose();
    }
  }
  /**
   * Do definitive delete action when ACD dialog OK-ed
   */
  private void doOKdlgACDdelete(){
    int index, items;
    boolean addedEntry = false;
    if (myListSelector.isSelected(lRead)){
      index = lRead.getSelectedIndex();
      if (index != -1){
        lRead.remove(index);
        items = lRead.getItemCount();
        // if last item, add No Entry object
        if (items < 1) {
          String[] moz = new String[READ_HOST_LIST_MAX_COLUMNS];
          moz[0] = myBundle.getString("GLO_NO_ENTRIES");
          addedEntry = true;
          lRead.add(moz);
          // The list now holds only the no-entries marker, so select it at index 0 and let
          // addedEntry disable change and delete below.
          index = 0;
        } else {
          // if deleted entry is last, select next last entry
          if (index == items) index--;
        }
        // After a delete from the middle the same index selects the following row; from the end it
        // steps back, e.g. with 3 rows deleting index 2 leaves 2 rows and selects index 1.
        lRead.select(index);
        lReadWrite.select(-1);
      }
    } else {
      index = lReadWrite.getSelectedIndex();
      if (index != -1){
        lReadWrite.remove(index);
        items = lReadWrite.getItemCount();
        // if last item, add No Entry object
        if (items < 1) {
          String[] moz = new String[WRITE_HOST_LIST_MAX_COLUMNS];
          moz[0] = myBundle.getString("GLO_NO_ENTRIES");
          addedEntry = true;
          lReadWrite.add(moz);
          index = 0;
        } else {
          if (index == items) index--;
        }
        // Same end-of-list rule as the read only list: an index equal to the new count has been
        // stepped back by one.
        lReadWrite.select(index);
        lRead.select(-1);
      }
    }
    // if we added a no entry, disable the change and delete buttons
    if (addedEntry) {
      Button[] myButtons = myButtonPanel.getButtons();
      myButtons[CHANGE_BUTTON].setEnabled(false);
      myButtons[DELETE_BUTTON].setEnabled(false);
    }
  }
  
  /**
   * Inform caller whether the read only list has no entries.
   * @return boolean true if the read only list is empty
   */
  public boolean isEmptyList(){
    // Only the read only list is checked; the read/write list is ignored here.
    return isNoEntries(lRead);
  }
  /**
   * Fills the read only host dialog with the selected host.
   */
  private void populateDlgACDr() {
    // Only reached for change and delete, after handleButton has passed isChangeDeleteOk for this
    // list.
    int index = lRead.getSelectedIndex();
    String[] lineitem = lRead.getItem(index);
    readDialog.setHost(lineitem[0]);
  }
  
  private void populateDlgACDw() {
    int index = lReadWrite.getSelectedIndex();
    String[] lineitem = lReadWrite.getItem(index);
    writeDialog.setHost(lineitem[0]);
  }
  
  private void showACDdialog(int whichDialog) {
    // Both dialog fields are cleared, so only the dialog for the currently selected list exists;
    // the doOK methods pick their dialog from the same list selection, which therefore must not
    // change between showing and finishing.
    readDialog = null;
    writeDialog = null;
    switch (whichDialog) {
      case ADD_BUTTON:
        if (myListSelector.isSelected(lRead)) {
          readDialog = new DlgNFS1sACDr(ADD_BUTTON, this, lRead);
        } else {
          writeDialog = new DlgNFS1sACDw(ADD_BUTTON, this, lReadWrite);
        }
        break;
      case CHANGE_BUTTON:
        if (myListSelector.isSelected(lRead)) {
          readDialog = new DlgNFS1sACDr(CHANGE_BUTTON, this, lRead);
          populateDlgACDr();
        } else {
          writeDialog = new DlgNFS1sACDw(CHANGE_BUTTON, this, lReadWrite);
          populateDlgACDw();
        }
        break;
      case DELETE_BUTTON:
        if (myListSelector.isSelected(lRead)) {
          readDialog = new DlgNFS1sACDr(DELETE_BUTTON, this, lRead);
          populateDlgACDr();
        } else {
          writeDialog = new DlgNFS1sACDw(DELETE_BUTTON, this, lReadWrite);
          populateDlgACDw();
        }
        break;
      // An unknown command opens the dialog in add mode.
      default:
        if (myListSelector.isSelected(lRead)) {
          readDialog = new DlgNFS1sACDr(ADD_BUTTON, this, lRead);
        } else {
          writeDialog = new DlgNFS1sACDw(ADD_BUTTON, this, lReadWrite);
        }
        break;
    }
    // The owner stays disabled while the dialog is open; it is enabled again only in
    // dialogFinished or messageFinished.
    if (myListSelector.isSelected(lRead)) {
      ((Component) myOwner).setEnabled(false);
      readDialog.setVisible(true);
    } else {
      ((Component) myOwner).setEnabled(false);
      writeDialog.setVisible(true);
    }
  }
  
  public void messageFinished(int result) {
    ((Component) myOwner).setEnabled(true);
    ((Component) myOwner).requestFocus();
    this.requestFocus();
  }

  public void dialogFinished(int result) {
    // Zero is taken as OK; any other result only re-enables the owner. The action follows
    // dialogCommand, which stays -1 until the first button press, so that case does nothing.
    if (result == 0) {
      if (dialogCommand == CHANGE_BUTTON) {
        doOKdlgACDchange();
      } else if (dialogCommand == DELETE_BUTTON) {
        doOKdlgACDdelete();
      } else if (dialogCommand == ADD_BUTTON) {
        doOKdlgACDadd();
      }
    }
    ((Component) myOwner).setEnabled(true);
    ((Component) myOwner).requestFocus();
    this.requestFocus();
  }

   /* MulColumnCallback Methods ********************************/
  public void singleClick(MulColumn source, int index) {
    Button[] myButtons = myButtonPanel.getButtons();
    if (source == lRead) {
      myListSelector.selectList(lRead);
      // A click on the marker row disables change and delete, since there is no host to act on.
      if (isNoEntries(lRead)) {
        myButtons[CHANGE_BUTTON].setEnabled(false);
        myButtons[DELETE_BUTTON].setEnabled(false);
      } else {
        myButtons[CHANGE_BUTTON].setEnabled(true);
        myButtons[DELETE_BUTTON].setEnabled(true);
      }
    }
    if (source == lReadWrite) {
      myListSelector.selectList(lReadWrite);
      if (isNoEntries(lReadWrite)) {
        myButtons[CHANGE_BUTTON].setEnabled(false);
        myButtons[DELETE_BUTTON].setEnabled(false);
      } else {
        myButtons[CHANGE_BUTTON].setEnabled(true);
        myButtons[DELETE_BUTTON].setEnabled(true);
      }
    }

  }

  public void doubleClick(MulColumn source, int index) {
    if (source == lRead) {
      myListSelector.selectList(lRead);
    }
    if (source == lReadWrite) {
      myListSelector.selectList(lReadWrite);
    }
  }

  /* ActionListener Methods ***********************************/
  public void handleButton(Button source) {
    Button[] tmpButtons = myButtonPanel.getButtons();
    // The check runs before dialogCommand is set, so a refused change or delete leaves the
    // previous command in place and opens no dialog.
    if ((source == tmpButtons[CHANGE_BUTTON])||(source == tmpButtons[DELETE_BUTTON])) {
      if (myListSelector.isSelected(lRead)) {
        if (!isChangeDeleteOk(lRead, this)) {
          return;
        }
      } else {
        if (!isChangeDeleteOk(lReadWrite, this)) {
          return;
        }
      }
    }
    if (source == tmpButtons[ADD_BUTTON]) {
      dialogCommand = ADD_BUTTON;
      showACDdialog(ADD_BUTTON);
    } else if (source == tmpButtons[CHANGE_BUTTON]) {
      dialogCommand = CHANGE_BUTTON;
      showACDdialog(CHANGE_BUTTON);
    } else if (source == tmpButtons[DELETE_BUTTON]) {
      dialogCommand = DELETE_BUTTON;
      showACDdialog(DELETE_BUTTON);
    }
   }
/**
   * Returns the read only hosts, each followed by a space.
   */
  public String toStringNFS1s() {
    // Every row is taken as shown, each followed by a space, e.g. hosts a and b give "a b "; an
    // empty list gives its marker text.
    String s = "";
    StringBuffer sb = new StringBuffer();
    String [] row1 = new String[READ_HOST_LIST_MAX_COLUMNS];
    int READ_HOST_LIST_MAX_ENTRIES = lRead.getItemCount();
    for (int item = 0; item < READ_HOST_LIST_MAX_ENTRIES; item++) {
      row1 = lRead.getItem(item);
      sb.append(row1[0] + " ");
    }
    s = sb.toString();
    return s;
  }
}
