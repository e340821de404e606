package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Validation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ConfigData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ResolvData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * PgHostname1
 * 
 */
public class PgHostname1 extends BasePage
  implements ActionListener, MulColumnCallback, DialogListener, MessageListener, Cfg2Defines
{
  private ResourceBundle       myBundle;
  private Label                lblPageTitle, lblThisMachine, lblLocalDomain,
		               lblLanNameServer;
  private BorderPanel          bottomPanel;
  private MulColumn            nameserverList, lLanDomain;
  private TextField            tfHostname, tfLocalDomain;
  /**
   * Per instance, so handleButton reads the panel built for this page.
   */
  private ButtonPanel   myButtonPanel = null;
  /**
   * Static and shared by every PgHostname1. addButtonGUI fills it with localized labels in the
   * order of the index constants below.
   */
  private final static String [] buttonLabels = {null, null, null, null};
  private final static int ADD_BUTTON     = 0;
  private final static int CHANGE_BUTTON  = 1;
  private final static int DELETE_BUTTON  = 2;
  private final static int UNDO_BUTTON    = 3;
  private int                  dialogCommand;         // remember if add, change or delete is in progress
  private String               originalConfigString;
  private String               originalResolvString;
  private boolean              undoTheUpdate, undoTheResolvUpdate;
  private ConfigData           myConfigData;         // set in loadData()
  private ResolvData           myResolvData;         // set in loadData()
  private BaseProxy            myServerProxy;
  GridBagLayout                gridBag = new GridBagLayout();
  private final static int     MAX_BUTTONS_IN_ROW = 5; // maximum number of buttons in a row
  private final static int     NAME_SERVER_LIST_MAX_COLUMNS = 1;
  private final static int     LAN_DOMAIN_LIST_MAX_COLUMNS = 1;

  private ListSelector	       myListSelector;
  private DlgHostname1ACDn      nameServerDialog;
  private DlgHostname1ACDd    lanDomainDialog;
  private static boolean       validateNsLanError;
  private boolean              myTrace = false;
  final private static String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

  /**
   * PgHostname1 constructor - PgHostname1 Panel
   */
  public PgHostname1(Notebook myOwner) {
    // -1 means no add, change or delete has been started.
    dialogCommand = -1;
    // Empty until setGUIfromData builds the first snapshots.
    originalConfigString = new String();
    originalResolvString = new String();
    // Undo clears the updated flags only while these stay true. setDataFromGUI sets them false
    // once a change is recorded.
    undoTheUpdate = true;
    undoTheResolvUpdate = true;

    this.myOwner = myOwner;
    myBundle = ClientMsg.getBundle(); // retrieve localized message bundle
    myTrace = Utility.isTraceOn();
    // create the GUI
    createMyPage();
  } // public PgHostname1

  /*
   *Add the button GUI
   */
  private void addButtonGUI(int gridX, int gridY, int maxButtons) {
    // set up button information, localize button labels
    buttonLabels[ADD_BUTTON]    = myBundle.getString("GLO_ADD");
    buttonLabels[CHANGE_BUTTON] = myBundle.getString("GLO_CHANGE");
    buttonLabels[DELETE_BUTTON] = myBundle.getString("GLO_DELETE");
    buttonLabels[UNDO_BUTTON]   = myBundle.getString("GLO_UNDO");
    // create the button panel
    myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtons);
    // constrain it on the parent container
    Utility.constrain(this, myButtonPanel,
          gridX, gridY, GridBagConstraints.REMAINDER, 1,
         GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
         1.0, 0.0, 0, 0, 0, 0);
    // attach listeners
    listenToButtons(myButtonPanel);
  } // addButtonGUI

  /**
   * Create this object's GUI
   */
  private void createMyPage() {

    this.setBackground(Utility.NOTEBOOK_COLOR);

    // create the label
    lblPageTitle = new Label(myBundle.getString("PH1_TITLE"));
    // create the nameserver list
    String[] nameserverColumnNames = {myBundle.getString("PH1_SERVER_ADDRESS")};
    int[] nameserverColumnWidths = {100};
    nameserverList = new MulColumn(nameserverColumnNames, nameserverColumnWidths, this);

    String[] lanDomainColumnNames = {myBundle.getString("PH1_DOMAIN_SEARCH")};
    int[] lanDomainColumnWidths = {100};
    lLanDomain = new MulColumn(lanDomainColumnNames, lanDomainColumnWidths, this);
    // Tracks which of the two lists the buttons act on.
    myListSelector = new ListSelector(nameserverList, lLanDomain);
    // create the rest of the labels and fields
    lblThisMachine  = new Label(myBundle.getString("PH1_THIS_MACHINE"));
    lblLocalDomain  = new Label(myBundle.getString("PH1_LOCAL_DOMAIN"));
    lblLanNameServer = new Label(myBundle.getString("PH1_SERVER_CONFIG"));

    // the bottom panel holds both lists
    bottomPanel = new BorderPanel(myBundle.getString("PH1_SERVER_CONFIG"));

    tfHostname     = new TextField();
    tfLocalDomain  = new TextField();

    // need to setup the gridBagLayout and gridBag objects!
    setLayout(gridBag);
    // Sharing one GridBagLayout works because it keeps constraints per component.
    bottomPanel.setLayout(gridBag);

    Utility.constrain(this, lblPageTitle,
        0, 0, GridBagConstraints.REMAINDER, 1,
       GridBagConstraints.NONE, GridBagConstraints.CENTER,
       1.0, 0.2, 0, 0, 0, 0);

    Utility.constrain(this, lblThisMachine,
          0, 1, GridBagConstraints.RELATIVE, 1,
         GridBagConstraints.NONE, GridBagConstraints.EAST,
        1.0, 0.0, 0, 0, 10, 0);

    Utility.constrain(this, tfHostname,
          1, 1, GridBagConstraints.REMAINDER, 1,
         GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
        1.0, 0.0, 0, 0, 10, 10);

    // constrain"Local domain name:" label
    Utility.constrain(this, lblLocalDomain,
          0, 2, GridBagConstraints.RELATIVE, 1,
         GridBagConstraints.NONE, GridBagConstraints.EAST,
         1.0, 0.0, 0, 0, 0, 0);

    // constrain textfield for "Local domain name"
    Utility.constrain(this, tfLocalDomain,
          1, 2, GridBagConstraints.REMAINDER, 1,
          GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
         1.0, 0.0, 0, 0, 0, 10);

    // constrain nameserver list on bottomPanel
    Utility.constrain(bottomPanel, nameserverList,
          0, 1, GridBagConstraints.RELATIVE, 1,
         GridBagConstraints.BOTH, GridBagConstraints.CENTER,
         1.0, 1.0, 0, 10, 0, 15);

    // constrain lan domain list on bottomPanel
    Utility.constrain(bottomPanel, lLanDomain,
	  1, 1, GridBagConstraints.REMAINDER, 1,
	 GridBagConstraints.BOTH, GridBagConstraints.CENTER,
         1.0, 1.0, 0, 15, 0, 10);

    // constrain bottomPanel (with nameserver & lan domain list)
    Utility.constrain(this, bottomPanel,
	  0, 3, GridBagConstraints.REMAINDER, 1,
          GridBagConstraints.BOTH, GridBagConstraints.CENTER,
          1.0, 1.0, 0, 0, 0, 0);

    // constrain the graphical button panel in row 4
    addButtonGUI(0, 4, MAX_BUTTONS_IN_ROW);

    // put an initial entry in the nameserver list
    String[] entry = new String[NAME_SERVER_LIST_MAX_COLUMNS];

    // Each list starts with one row. setGUIfromData removes all rows before filling the lists from
    // data.
    entry[0] = myBundle.getString("GLO_NO_ENTRIES");
    nameserverList.add(entry);
    entry[0] = "lan domain";
    lLanDomain.add(entry);
  } // private void createMyPage


  private void doUndoButton() {
    // Restores the fields from the data objects, which also rebuilds both snapshots. The updated
    // flags are then cleared only for data that setDataFromGUI has never marked as changed.
    setGUIfromData();
    // untouch the untouched flags
    if (undoTheUpdate)
    {
      originalConfigString = toStringConfig();
      myConfigData.setUpdated(false);
    }

    if (undoTheResolvUpdate) {
    originalResolvString = toStringResolv();
    myResolvData.setUpdated(false);
    }
  } // doUndoButton

  /*
   * Put Help stuff here when ready.
   */

  private void doHelpButton() {
  } // doHelpButton

  /**
   * Get the config and resolv data handles from the proxy.
   * @param      pageProxy
   */
  public void loadData(BaseProxy pageProxy) {
    myServerProxy = pageProxy;
    myConfigData = myServerProxy.getNotebookProfileDataHandle().getConfigDataHandle();
    myResolvData = myServerProxy.getNotebookProfileDataHandle().getResolvDataHandle();
  } // public void loadData

  /**
   * Set the config and resolv data from the GUI fields and mark them updated
   * when they differ from the original values.
   */
  public void setDataFromGUI() {
    myConfigData.setHostname(tfHostname.getText());

    myResolvData.setLocalDomain(tfLocalDomain.getText());
    // The list is rebuilt from the GUI rows in display order, so deletions and edits reach the
    // data.
    myResolvData.deleteNameServerList();  // start fresh with a new list

    int nameServerCount = 0;
    // The placeholder row shown in an empty list is not a name server, so it must not reach the
    // resolv data.
    if (isNoEntries(nameserverList)) {
      nameServerCount = 0;      //nameserverList is empty - the String "No entries" does not count
    } else {
      nameServerCount = nameserverList.getItemCount();
    }
    for (int index = 0; index < nameServerCount; index++) {
      String[] item = nameserverList.getItem(index); // get an item from the list
      myResolvData.addNameServer(item[0]);
    }
    myResolvData.deleteSearchDomainList();
    int lanDomainCount = 0;
    if (isNoEntries(lLanDomain)) {
      lanDomainCount = 0;  //lan domain is empty - the String "No entries" does not count
    } else {
      lanDomainCount = lLanDomain.getItemCount();
    }
    for (int index = 0; index < lanDomainCount; index++) {
      String[] item = lLanDomain.getItem(index); // get an item from the list
      myResolvData.addSearchDomain(item[0]);
    }

    if (myTrace)System.out.println("PgHostname1 COMPARING Original Config string = " + originalConfigString);
    if (myTrace)System.out.println("PgHostname1 COMPARING Current  Config string = " + toStringConfig());

    // The snapshot is built from the GUI in setGUIfromData, so both sides are made the same way.
    // This only ever sets the updated flag and never clears it.
    if (originalConfigString.compareTo(toStringConfig()) != 0) {
      if (myTrace)System.out.println("PgHostname1 config.sys has changed!!!");
      myConfigData.setUpdated(true);    // a change has been made
    } else {
      if (myTrace)System.out.println("PgHostname1 config.sys has NOT changed!!!");
    }

    // The snapshot becomes the values just written, so a later call only sees newer changes.
    originalConfigString = toStringConfig();

    if (myConfigData.isUpdated()) {
      if (myTrace)System.out.println("PgHostname1 config.sys been UPDATED! - setting undoUpdated to false");
      // Once a change has been recorded, undo no longer clears the updated flag, so the change
      // survives a later undo.
      undoTheUpdate = false;
    }

    if (myTrace)System.out.println("PgHostname1 COMPARING Original Resolv string = " + originalResolvString);
    if (myTrace)System.out.println("PgHostname1 COMPARING Current  Resolv string = " + toStringResolv());

    // Both strings include whatever rows the lists show, placeholder included. An empty list
    // therefore matches its own snapshot, and a change shows once a real entry replaces the
    // placeholder.
    if (originalResolvString.compareTo(toStringResolv()) != 0) {
     if (myTrace)  System.out.println("PgHostname1 resolv has changed!!!");
      myResolvData.setUpdated(true);    // a change has been made
    } else {
      if (myTrace)System.out.println("PgHostname1 resolv has NOT changed!!!");
    }

    originalResolvString = toStringResolv();
    if (myResolvData.isUpdated()) {
      if (myTrace)System.out.println("PgHostname1 resolv been UPDATED! - setting undoUpdated to false");
      undoTheResolvUpdate = false;
    }
  } // public void setDataFromGUI

  /**
   * Updates the GUI with this object's values.
  */
   public void setGUIfromData() {
    if (myTrace)  System.out.println("In the code. PgHostname1 setGUIfromData");
    tfHostname.setText(myConfigData.getHostname());
    tfLocalDomain.setText(myResolvData.getLocalDomain());

    String[] entry = new String[NAME_SERVER_LIST_MAX_COLUMNS];
    nameserverList.removeAll();
    int nameServerListSize = myResolvData.getNameServerListSize();
    if (nameServerListSize != 0) {  // do we have name server data?
      for (int index = 0; index < nameServerListSize; index++) {
        entry[0] = myResolvData.getNameServer(index);
        nameserverList.add(entry);
      }
    } else { // no, we have no name server entries
      entry[0] = myBundle.getString("GLO_NO_ENTRIES");
      nameserverList.add(entry);
    }

    String[] lanEntry = new String[LAN_DOMAIN_LIST_MAX_COLUMNS];
    lLanDomain.removeAll();
    int searchDomainListSize = myResolvData.getSearchDomainListSize();
    if (searchDomainListSize != 0) {  // do we have lan domain data?
      for (int index = 0; index < searchDomainListSize; index++) {
        lanEntry[0] = myResolvData.getSearchDomain(index);
        lLanDomain.add(lanEntry);
      }
    } else { // no, we have no lan domain entries
      lanEntry[0] = myBundle.getString("GLO_NO_ENTRIES");
      lLanDomain.add(lanEntry);
    } // end else

    // Row 0 always exists, because an empty list gets the placeholder, so one row stays selected
    // in the list the buttons act on.
    if (myListSelector.isSelected(lLanDomain)) { // which list has the focus?
      lLanDomain.select(0);       // selects the top (first) entry
    } else {
      nameserverList.select(0);      // selects the top (first) entry
    }

    // set the original string
    originalConfigString = toStringConfig();

    if (myTrace)   System.out.println("PgHostname1 Original string = " + originalConfigString);
    // A change recorded by an earlier setDataFromGUI keeps undo from clearing it.
    if (myConfigData.isUpdated())
      undoTheUpdate = false;

    // Taken after both lists are filled, so it equals what toStringResolv builds later if nothing
    // is edited.
    originalResolvString = toStringResolv();

    if (myTrace)   System.out.println("PgHostname1 Original resolv string = " + originalResolvString);
    if (myResolvData.isUpdated())
      undoTheResolvUpdate = false;

  } // public void setGUIfromData

  /**
   * Validate this page's input
   * @return boolean
   */
   public boolean validatePage() {
    // Static, so shared by all pages. It tells messageFinished whether the message being answered
    // is the PH1_NOT_BOTH one.
    validateNsLanError = false;
		// all edit fields on the current page are validated here

    if (Utility.isEmptyTextField(tfHostname) &&
        !Utility.isEmptyTextField(tfLocalDomain)) {
      // A domain name is accepted only together with a hostname.
      showMessageDialog(myBundle.getString("PH1_DOMAIN_NO_HOST"), this,
                            Utility.getDimension(Utility.SIZE_LARGE));
      return false;
    }

    // A local domain and a search list together are rejected unless the user has chosen to ignore
    // this. That choice is recorded in messageFinished.
    if (Utility.getIgnoreLanNsError()==false &&
        Utility.isEmptyTextField(tfLocalDomain)==false && isNoEntries(lLanDomain)==false) {
      validateNsLanError = true;
      showMessageDialog(myBundle.getString("PH1_NOT_BOTH"), this,
          Utility.getDimension(Utility.SIZE_LARGE));
      return false;
    }

    //validate local domain name
    if (!Utility.isEmptyTextField(tfLocalDomain) && !TcpipValidation.IsValidNonFQTcpipName(tfLocalDomain.getText())) {
      showMessageDialog(myBundle.getString("DOMAIN_INVALID"), this);
      return false;
    }
    if (!Utility.isEmptyTextField(tfHostname) && !Cfg2Validation.IsValidHost_IPName(tfHostname.getText()))    {
      showMessageDialog(myBundle.getString("HOST_INVALID"), this);
      return false;
    }
    // A local domain that parses as an IP address is rejected even though it passed the name check
    // above.
    if (!Utility.isEmptyTextField(tfLocalDomain) && Utility.isValidIPAddress(tfLocalDomain.getText())) {
      showMessageDialog(myBundle.getString("DOMAIN_INVALID"), this);
      return false;
    }
		return true;
	  } // public boolean validatePage

  private void doOKdlgACDadd() {
    if (myListSelector.isSelected(nameserverList)) {
      if (isNoEntries(nameserverList)) {
        // The placeholder is removed first so it is not kept as a real entry beside the new one.
        removeNoEntries(nameserverList);
      }
      String[] entry = new String[NAME_SERVER_LIST_MAX_COLUMNS];
      entry[0] = nameServerDialog.getNameServer();
      nameserverList.add(entry);
      // The new row is appended, so its index is the item count minus one.
      nameserverList.select(nameserverList.getItemCount() - 1);
      nameServerDialog.dispose();  // destroy the dialog
    } else {
      if (isNoEntries(lLanDomain)) {
        removeNoEntries(lLanDomain);
      }
      String[] entry = new String[LAN_DOMAIN_LIST_MAX_COLUMNS];
      entry[0] = lanDomainDialog.getLanDomain();
      lLanDomain.add(entry);
      lLanDomain.select(lLanDomain.getItemCount() - 1);
      lanDomainDialog.dispose();  // destroy the dialog
    }
  }

  private void doOKdlgACDchange() {
    int selectedIndex;
    if (myListSelector.isSelected(nameserverList)) {
      selectedIndex = nameserverList.getSelectedIndex();
      // -1 means no row is selected; the dialog is disposed either way.
      if (selectedIndex != -1) {
        String[] entry = new String[NAME_SERVER_LIST_MAX_COLUMNS];
        entry[0] = nameServerDialog.getNameServer();
        nameserverList.replaceItem(entry, selectedIndex);
        nameserverList.select(selectedIndex);
      }
      nameServerDialog.dispose();  // destroy the dialog
    } else {
      selectedIndex = lLanDomain.getSelectedIndex();
      if (selectedIndex != -1) {
        String[] entry = new String[LAN_DOMAIN_LIST_MAX_COLUMNS];
        entry[0] = lanDomainDialog.getLanDomain();
        lLanDomain.replaceItem(entry, selectedIndex);
        lLanDomain.select(selectedIndex);
      }
      lanDomainDialog.dispose();  // destroy the dialog
    }
  }

  private void doOKdlgACDdelete() {
    int selectedIndex, itemCount;
    // Sized by the lan domain constant but used for both lists; both constants are 1.
    String[] entry = new String[LAN_DOMAIN_LIST_MAX_COLUMNS];
    if (myListSelector.isSelected(nameserverList)) {
      selectedIndex = nameserverList.getSelectedIndex();
      if (selectedIndex != -1) {
        nameserverList.remove(selectedIndex);   // removes the item from selectedIndex
        itemCount = nameserverList.getItemCount();
        // An emptied list gets the placeholder back, and row 0 is selected.
        if (itemCount < 1) {    // no more entries?
          entry[0] = myBundle.getString("GLO_NO_ENTRIES");   // provide some feedback before they add an entry
          nameserverList.add(entry);
          selectedIndex = 0;
        } else {
          // Selection moves to the row that took the deleted one's place, or up one when the last
          // row was deleted. Example: with three rows, deleting index 2 leaves two, so index 1 is
          // selected.
          if (selectedIndex == itemCount) {   // selected last item?
            selectedIndex--;               // select item one shy of that one
          }
        }
        nameserverList.select(selectedIndex);
      }
    } else {
      selectedIndex = lLanDomain.getSelectedIndex();
      if (selectedIndex != -1) {
        lLanDomain.remove(selectedIndex);   // removes the item from selectedIndex
        itemCount = lLanDomain.getItemCount();
        if (itemCount < 1) {    // no more entries?
          entry[0] = myBundle.getString("GLO_NO_ENTRIES");   // provide some feedback before they add an entry
          lLanDomain.add(entry);
          selectedIndex = 0;
        } else {
          if (selectedIndex == itemCount) {   // selected last item?
            selectedIndex--;               // select item one shy of that one
          }
        }
        lLanDomain.select(selectedIndex);
      }
    }
  }

  /**
   * Fills the dialog from the selected row. A list holding only the placeholder gives an empty
   * field, so the placeholder text is never edited as an address.
   */
  private void populateDlgACDn() {
    // Display the selected item in the change or delete dialogs
    if (isNoEntries(nameserverList))
      nameServerDialog.setNameServer("");
    else {
      String[] item = nameserverList.getItem(nameserverList.getSelectedIndex()); // get an item from the list
      nameServerDialog.setNameServer(item[0]);        // string from the list to the dialog-box
    }
  }

  /**
   * Same rule as populateDlgACDn, for the search domain list.
   */
  private void populateDlgACDd() {
    // Display the selected item in the change or delete dialogs
    if (isNoEntries(lLanDomain))
      lanDomainDialog.setLanDomain("");
    else {
      String[] item = lLanDomain.getItem(lLanDomain.getSelectedIndex()); // get an item from the list
      lanDomainDialog.setLanDomain(item[0]);        // string from the list to the dialog-box
    }
  }

  /**
   * show the add/change/delete dialog selected by <b>DialogName</b>
   *
   * @param   DialogName
   */
  private void showACDdialog(int DialogName) {
    // Both references are cleared so only the dialog for the list with the focus is set. The OK
    // handlers pick the dialog by asking the same list selector again.
    nameServerDialog = null;
    lanDomainDialog = null;
    switch(DialogName) {
      case ADD_BUTTON: //user hit ADD
       if (myListSelector.isSelected(nameserverList)) { // which list has the focus?
          nameServerDialog = new DlgHostname1ACDn(ADD_BUTTON, this, nameserverList);
        } else {
          lanDomainDialog = new DlgHostname1ACDd(ADD_BUTTON, this, lLanDomain);
        }
        break;
      case CHANGE_BUTTON: //user hit CHANGE
        if (myListSelector.isSelected(nameserverList)) { // which list has the focus?
          nameServerDialog = new DlgHostname1ACDn(CHANGE_BUTTON, this, nameserverList);
          populateDlgACDn();
        } else {
          lanDomainDialog = new DlgHostname1ACDd(CHANGE_BUTTON, this, lLanDomain);
          populateDlgACDd();
        }
        break;
      case DELETE_BUTTON:
        if (myListSelector.isSelected(nameserverList)) { // which list has the focus?
          nameServerDialog = new DlgHostname1ACDn(DELETE_BUTTON, this, nameserverList);
          populateDlgACDn();
        } else {//lan domain
          lanDomainDialog = new DlgHostname1ACDd(DELETE_BUTTON, this, lLanDomain);
          populateDlgACDd();
        }
        break;
      // Any other value opens an add dialog.
      default: //treated as ADD
        if (myListSelector.isSelected(nameserverList)) { // which list has the focus?
          nameServerDialog = new DlgHostname1ACDn(ADD_BUTTON, this, nameserverList);
        } else {
          lanDomainDialog = new DlgHostname1ACDd(ADD_BUTTON, this, lLanDomain);
        }
        break;
    }
    // The notebook stays disabled while the dialog is open; dialogFinished enables it again.
    if (myListSelector.isSelected(nameserverList)) { // which list has the focus?
      ((Component) myOwner).setEnabled(false);
      nameServerDialog.setVisible(true);
   } else {
      ((Component) myOwner).setEnabled(false);
      lanDomainDialog.setVisible(true);
   }
  } // showACDdialog

  /**
   * MulColumn performed a button single click on the item i of the column.
   * @param        MulColumn callerColumn column of the multi column
   * @param        int       index of the item that was clicked on
   */
  public void	singleClick(MulColumn callerColumn, int index) {
    // make the clicked list the selected one
    if (callerColumn == nameserverList) {
      // The clicked list becomes the one that Add, Change and Delete act on.
      myListSelector.selectList(nameserverList);
    }
    if (callerColumn == lLanDomain) {
      myListSelector.selectList(lLanDomain);
    }
  }
  /**
   * MulColumn performed a button double click on the item i of the column.
   *
   * @param        MulColumn callerColumn column of the multi column
   * @param        int       index of the selected (and requested) item
   */
  public void	doubleClick(MulColumn callerColumn, int index) {
    if( callerColumn == nameserverList) {
      myListSelector.selectList(nameserverList);
    }
    if (callerColumn == lLanDomain) {
      myListSelector.selectList(lLanDomain);
    }
  }

  // MessageListener
  public void messageFinished(int userAction) {
    // Only the answer to the PH1_NOT_BOTH message changes the ignore setting. Action 0 sets it,
    // action 1 clears it, and any other action leaves it.
    if (validateNsLanError) {
      if (userAction == 0) {
         Utility.setIgnoreLanNsError(true);
      }
      else if (userAction == 1) {
         Utility.setIgnoreLanNsError(false);
      }
    }
    ((Component) myOwner).setEnabled(true);
    ((Component) myOwner).requestFocus();
    // Focus goes back to this page after the notebook is re-enabled.
    requestFocus();
  }

  // DialogListener
  /**
   * Called from a modal dialog upon completion
   * @param       int
   */
  public void dialogFinished(int userAction) {
    if (myTrace) System.out.println("In PgHostname1.dialogFinished() - userAction=" + userAction);
    // what button was clicked during the modal dialog-box?
    if (userAction == 0) {
      // Action 0 is the dialog's OK; any other action closes the dialog without changing the
      // lists. dialogCommand picks which list operation applies.
      if (dialogCommand == CHANGE_BUTTON)   doOKdlgACDchange();
      else if (dialogCommand == DELETE_BUTTON)   doOKdlgACDdelete();
      else if (dialogCommand == ADD_BUTTON)      doOKdlgACDadd();
    }
    ((Component) myOwner).setEnabled(true);
    ((Component) myOwner).requestFocus();
    requestFocus();
  }

  /**
   * Handles a click on one of the button panel's buttons.

   * @param         Button   Add, Change, Delete, or Undo button that was clicked
   */
  public void handleButton(Button whichButton) {
    // Buttons are matched by identity against the panel's array, indexed by the button constants.
    Button [] buttonArray = myButtonPanel.getButtons();
    if (whichButton == buttonArray[CHANGE_BUTTON] ||
        whichButton == buttonArray[DELETE_BUTTON]) {
      if (myListSelector.isSelected(nameserverList)) {
        // Change and delete go ahead only when isChangeDeleteOk accepts the list that has the
        // focus.
        if (!isChangeDeleteOk(nameserverList, this)) {
          return;
        }
      } else {
        if (!isChangeDeleteOk(lLanDomain, this)) {
          return;
        }
      }
    }

    if (whichButton == buttonArray[ADD_BUTTON]) {
      if (myTrace) System.out.println("ADD button hit");
      dialogCommand = ADD_BUTTON;

      if (myListSelector.isSelected(nameserverList)) { // which list has the focus?
        // Each list is capped at three rows. An empty list holds only the placeholder, so the cap
        // still counts real entries.
        if (nameserverList.getItemCount() == 3) {
          showMessageDialog(myBundle.getString("PH1_MAX_NAME_SERVER"), this);
          return;
        }
      } else {
        if (lLanDomain.getItemCount() == 3) {
          showMessageDialog(myBundle.getString("PH1_MAX_DOMAIN"), this);
          return;
        }
      }
      showACDdialog(ADD_BUTTON);
    }
    else if (whichButton == buttonArray[CHANGE_BUTTON]) {
      if (myTrace) System.out.println("EDIT button hit");
      showACDdialog(CHANGE_BUTTON);
      dialogCommand = CHANGE_BUTTON;
    }
    else if (whichButton == buttonArray[DELETE_BUTTON]) {
      if (myTrace) System.out.println("DELETE button hit");
      dialogCommand = DELETE_BUTTON;
      showACDdialog(DELETE_BUTTON);
    }
    else if (whichButton == buttonArray[UNDO_BUTTON]) {
      if (isUndoConfirmed(this))
        doUndoButton();
    }
  }

  /**
   * Builds the string used to detect changes to the config.sys data.
   *
   * @return the entire string
   */
  public String toStringConfig() {
    StringBuffer buffer = new StringBuffer();

    // Only the hostname belongs to the config.sys data, so only it is compared.
    buffer.append(tfHostname.getText());

    return buffer.toString();
  }

  /**
   * Builds the string used to detect changes to the resolv data.
   *
   * @return the entire string
   */
  public String toStringResolv() {
    StringBuffer buffer = new StringBuffer();

    buffer.append(tfLocalDomain.getText());

    String [] nameServerItems = new String[NAME_SERVER_LIST_MAX_COLUMNS];
    int numberOfItems = nameserverList.getItemCount();

    for (int i = 0; i < numberOfItems; i++) {
      String[] item = nameserverList.getItem(i); // get an item from the list
      buffer.append(item[0] + " "); //space to enter next data element
    }

    String [] lanDomainItems = new String[LAN_DOMAIN_LIST_MAX_COLUMNS];
    numberOfItems = lLanDomain.getItemCount();

    for (int i = 0; i < numberOfItems; i++) {
      String[] item = lLanDomain.getItem(i);
      buffer.append(item[0] + " "); //space to enter next data element
    }

    return buffer.toString();
  }

} // class PgHostname1
