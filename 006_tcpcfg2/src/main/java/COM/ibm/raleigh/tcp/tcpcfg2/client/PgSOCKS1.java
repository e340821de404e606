package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SocksData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * The Class representing the first page of SOCKS configuration.
 *
 */
public class PgSOCKS1 extends BasePage implements ActionListener, MulColumnCallback,  DialogListener, MessageListener
{
    private ResourceBundle myBundle;              // resource bundle I18N

    private final static int MAX_USERID_SIZE = 75;

    //User Id and Password
    private Label lblPageTitle;
    private Label lblUserId;
    private Label lblPassword;
    private Label lblVerifyPW;

    private MulColumn DomainList;
    private MulColumn DNSList;

    private Panel centerPanel;
    private Panel topPanel;

    private TextField antfUserId;
    private TextField antfPassword;
    private TextField antfVerifyPW;
    private Checkbox cbEnableSOCKS;

    private ButtonPanel myButtonPanel = null;

    private static final String[] buttonLabels = { null, null, null, null };

    private final static int ADD_BUTTON = 0;
    private final static int CHANGE_BUTTON = 1;
    private final static int DELETE_BUTTON = 2;
    private final static int UNDO_BUTTON = 3;

    private int   dialogCommand = -1;
    private byte [] myEncryptedPw;

    /**
     * This starts as an empty string rather than null. toStringSocks always yields at least the
     * flag and a space, e.g. "f ", so a setDataFromGUI before any setGUIfromData always sees a
     * difference and marks the data updated.
     */
    private String originalSocksString = new String();
    private boolean undoTheUpdate = true;

    private SocksData mySocksData;
    private BaseProxy myServerProxy;

    GridBagLayout gridBag = new GridBagLayout();
    private boolean myTrace = false;

    private static final int MAX_BUTTONS_IN_ROW = 5;
    private static final int DOMAIN_LIST_MAX_COLUMNS = 1;
    private static final int NAME_SERVER_LIST_MAX_COLUMNS = 1;

    private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  /**
   * The Constructor.
   *
   * @param myOwner The Notebook that holds this page.
   */
    public PgSOCKS1(Notebook myOwner)
  {
        this.myOwner = myOwner;

        myTrace = Utility.isTraceOn();      // true if TCPTRACE is on...

        myBundle = ClientMsg.getBundle();   // I18N resource bundle

        createMyPage();
  }

  /**
   * Makes a ButtonPanel.
   *
   * @param gridX The starting position of the GUI on the screen - X position.
   * @param gridY The starting position of the GUI on the screen - Y Position.
   * @param buttonsPerRow number of buttons per row
   */
  private void addButtonGUI (int gridX, int gridY, int buttonsPerRow)
  {
        // buttonLabels is static, shared by every instance. Its indexes follow ADD_BUTTON through
        // UNDO_BUTTON, which handleButton uses to pick buttons back out of getButtons().
        buttonLabels[ADD_BUTTON]    = myBundle.getString("GLO_ADD");    // I18N resource bundle
        buttonLabels[CHANGE_BUTTON] = myBundle.getString("GLO_CHANGE");
        buttonLabels[DELETE_BUTTON] = myBundle.getString("GLO_DELETE");
        buttonLabels[UNDO_BUTTON]   = myBundle.getString("GLO_UNDO");


        // handleButton compares against this page's panel.
        myButtonPanel = new ButtonPanel(this, buttonLabels, buttonsPerRow);
        Utility.constrain(this, myButtonPanel, gridX, gridY,0, 1, 2, 10, 1.0, 0.0, 0, 0, 0, 0);
        listenToButtons(myButtonPanel);


  }

  /**
   * Make the page.
   */
    private void createMyPage()
  {
        final String[] domainHeader;
        final String[] dnsHeader;

        final int[]  domainWidths;
        final int[]  dnsWidths;

        this.setBackground(Utility.NOTEBOOK_COLOR);

        lblPageTitle = new Label(myBundle.getString("PS1_TITLE"));    // I18N resource bundle


        centerPanel = new Panel();
        centerPanel.setLayout(gridBag);

        topPanel = new Panel();
        topPanel.setLayout(gridBag);


    //Domain List MulColumn configuration
        domainHeader = new String[DOMAIN_LIST_MAX_COLUMNS];
        domainWidths = new int[DOMAIN_LIST_MAX_COLUMNS];
        domainHeader[0]=myBundle.getString("PS1_DOMAIN");
        domainWidths[0]=100;

        DomainList = new MulColumn(domainHeader, domainWidths, this);

    //Name Server List configuration
        dnsHeader = new String[NAME_SERVER_LIST_MAX_COLUMNS];
        dnsWidths = new int[NAME_SERVER_LIST_MAX_COLUMNS];
        dnsHeader[0]=myBundle.getString("PS1_NAMESERVER");
        dnsWidths[0]=100;

        DNSList = new MulColumn(dnsHeader, dnsWidths, this);

    //ListSelector tracks which of the Domain and DNS lists is the active one.
        myListSelector = new ListSelector(DomainList, DNSList);
    //Button panel
        myButtonPanel = new ButtonPanel(this, buttonLabels);

    //Labels and text fields for User Id and Password
        lblUserId = new Label(myBundle.getString("PS1_USERID"));    // I18N resource bundle
        lblPassword = new Label(myBundle.getString("PS1_PASSWORD"));
        lblVerifyPW = new Label(myBundle.getString("PS1_VERIFYPW"));
        cbEnableSOCKS = new Checkbox(myBundle.getString("PS1_ENABLE"));
        cbEnableSOCKS.addKeyListener(this);

        antfUserId = new TextField();
        antfPassword = new TextField();
        antfPassword.setEchoChar('*');     //mask user input
        antfVerifyPW = new TextField();
        antfVerifyPW.setEchoChar('*');     //mask user input

        this.setLayout(gridBag);
        Utility.constrain(this, lblPageTitle, 0, 0, 0, 1, 0, 10, 1.0, 0.2, 0, 0, 0, 0);
        Utility.constrain(topPanel, cbEnableSOCKS, 0, 0, 0, 1, 0, 10, 1.0, 0.5, 0, 0, 0, 0);        //Userid, row 1
        Utility.constrain(topPanel, this.lblUserId, 0, 1, -1, 1, 0, 13, 1.0, 1.0, 0, 0, 0, 0);
        Utility.constrain(topPanel, this.antfUserId, 1, 1, 0, 1, 2, 17, 1.0, 1.0, 0, 0, 0, 10);

        //Password, masked, row 2
        Utility.constrain(topPanel, this.lblPassword, 0, 2, -1, 1, 0, 13, 1.0, 1.0, 0, 0, 0, 0);
        Utility.constrain(topPanel, this.antfPassword, 1, 2, 0, 1, 2, 17, 1.0, 1.0, 0, 0, 0, 10);
        //Verify Password, masked, row 3
        Utility.constrain(topPanel, this.lblVerifyPW, 0, 3, -1, 1, 0, 13, 1.0, 1.0, 0, 0, 0, 0);
        Utility.constrain(topPanel, this.antfVerifyPW, 1, 3, 0, 1, 2, 17, 1.0, 1.0, 0, 0, 0, 10);


        Utility.constrain(centerPanel, DomainList, 0, 4, -1, 1, 1, 10, 1.0, 1.0, 0, 10, 0, 15);
        Utility.constrain(centerPanel, DNSList, 1, 4, 0, 1, 1, 10, 1.0, 1.0, 0, 15, 0, 10);

        Utility.constrain(this, topPanel, 0, 1, 0, 1, 1, 10, 1.0, 1.0, 0, 0, 0, 0);
        Utility.constrain(this, centerPanel, 0, 2, 0, 1, 1, 10, 1.0, 1.0, 0, 0, 0, 0);

        // The buttons sit below both lists at row 5. The four buttons fit within
        // MAX_BUTTONS_IN_ROW, so they share one row.
        addButtonGUI (0, 5, MAX_BUTTONS_IN_ROW);

  }

  /**
   * Do Help Button.
   */
    private void doHelpButton()
  {
  }


  /**
   * Do the undo button.
   */
    private void doUndoButton()
  {
        // Reloads every field from SocksData, discarding GUI edits not yet stored. The updated
        // flag is cleared only while no store has marked the data updated.
        setGUIfromData();

        if (undoTheUpdate == true)
        {
            originalSocksString = toStringSocks();
            mySocksData.setUpdated(false);
        }
  }

  /**
   * Gets the SOCKS data handle from the server proxy.
   *
   */
  public void loadData(BaseProxy myServerProxy)
  {
        // Must be called before setGUIfromData, setDataFromGUI or validateMajorTab, which all read
        // mySocksData.
        this.myServerProxy = myServerProxy;
        this.mySocksData = this.myServerProxy.getNotebookProfileDataHandle().getSocksDataHandle();


  }

  /**
   * Gets the GUI data and sets objects.
   *
   */
  public void setDataFromGUI()
  {
        int   itemCount;
        String [] item;

        mySocksData.setEnabled(cbEnableSOCKS.getState());
        mySocksData.setUserID(antfUserId.getText());

        // setGUIfromData blanks both password fields, so an empty field means keep the stored
        // password. Only typed text replaces it, which means a stored password is never cleared
        // through this page.
        if ( !Utility.isEmptyTextField (antfPassword) )
        {
           mySocksData.setmyPasswordChanged(true);
           mySocksData.setPassword(antfPassword.getText());
        }

        //Empty out the lists so the arraylists can be refilled from the GUI...
        mySocksData.deleteDomainList();
        if (isNoEntries(DomainList) == false)
            {
                itemCount = DomainList.getItemCount();
                for (int i = 0; i < itemCount; i++)
                {
                    item = DomainList.getItem(i);
                    mySocksData.addDomain(item[0]);
                }
            }

        mySocksData.deleteNameserverList();
        if (isNoEntries(DNSList)  == false)
        {
            itemCount = DNSList.getItemCount();
            for (int i = 0; i < itemCount; i++)
            {
                item = DNSList.getItem(i);
                mySocksData.addNameserver(item[0]);
            }
        }

        if (myTrace)
        {
            // the state strings hold the password, so they are not printed
            System.out.println("PgSocks1 COMPARING Original string with Current string");
        }
        // The snapshot is the whole page as text, so any edit to the user id, either password
        // field, the checkbox or either list since the last setGUIfromData marks the data updated.
        // An edit reverted by hand before leaving compares equal and is not reported.
        if (originalSocksString.compareTo(this.toStringSocks()) != 0 )
        {
            if (myTrace)
                System.out.println("PgSocks1 SocksData has changed!!!");
            mySocksData.setUpdated(true);
        }
        else
            if (myTrace)
            System.out.println("PgSocks1 SocksData has NOT changed!!!");

        // The snapshot becomes the values just written, until setGUIfromData or the undo button
        // retakes it.
        originalSocksString = toStringSocks();   // leave undoTheUpdate alone

        if (mySocksData.isUpdated())
        {
            if (myTrace)
                System.out.println("PgSocks1 SocksData been UPDATED! - setting undoUpdated to false");
            // Nothing on this page sets undoTheUpdate back to true. Once the data is marked
            // updated, undo only reloads the GUI and leaves the updated flag set.
            undoTheUpdate = false;   // means don't nuke SocksData
        }
  }

  /**
   * Sets the GUI from the internal data structure.
   *
   */
  public void setGUIfromData()
  {
        int i, domainListSize, nameserverListSize;

        domainListSize = mySocksData.getDomainListSize();
        nameserverListSize = mySocksData.getNameserverListSize();

        DomainList.removeAll();
        DNSList.removeAll();

        cbEnableSOCKS.setState(mySocksData.isEnabled());
        this.antfUserId.setText(mySocksData.getUserID());

        // Passwords are never displayed; the fields are blanked out.
        antfPassword.setText("");
        antfVerifyPW.setText("");

        String[] domainRow = new String[1];

        if (domainListSize != 0)
        {
           for (i = 0; i < domainListSize; i++)
           {
             domainRow[0] = mySocksData.getDomain(i);
             DomainList.add(domainRow);
           }
        }
        else
        {
             // An empty list still gets one placeholder row, so select(0) below and the change and
             // delete handlers always have a row to act on. Callers check isNoEntries before using
             // list contents.
             domainRow[0] = myBundle.getString("GLO_NO_ENTRIES");    // I18N resource bundle
             DomainList.add(domainRow);
        }

        String[] dnsRow = new String[1];

        if (nameserverListSize != 0)
        {
            for (i = 0; i < nameserverListSize; i++)
            {
                dnsRow[0] = mySocksData.getNameserver(i);
                DNSList.add (dnsRow);
            }
        }
        else
        {
             dnsRow[0] = myBundle.getString("GLO_NO_ENTRIES");    // I18N resource bundle
             DNSList.add(dnsRow);
        }

        //Select the first row of the active list...
        if (myListSelector.isSelected(DNSList))
            DNSList.select(0);
        else
            DomainList.select(0);

    //This code keeps track of what the Socks page initially looked like
    //so that it can be compared with the current state of that page later...
        originalSocksString = toStringSocks();
        // The snapshot just taken includes the placeholder rows and the blanked password fields.
        // Those are the baseline setDataFromGUI compares against.
        if (myTrace)
            System.out.println("PgSocks1 Original string recorded");

        // Data already marked updated by an earlier store stays marked when undo is used later.
        if (mySocksData.isUpdated())
          undoTheUpdate = false;         // means don't nuke SocksData

  }


  // checks for all required data being present on this page

     /**
      * validates the data on the page. All required data must be present.  If messages are to be
      * displayed, they are displayed here.
      *
      * @return true if the data on the page is OK, false if not.
      *
      */
    public boolean validatePage()
    {

		// If user has checked SOCKS enabled, will not allow nameserver list to go empty...
        if (( cbEnableSOCKS.getState() == true ) && ( isNoEntries(DNSList) == true ))
        {
            // Enabling SOCKS requires at least one name server. A list holding only the
            // placeholder row counts as empty.
            showMessageDialog( myBundle.getString("PS1_ENABLED_NO_NS"),
                                     this);




                return false;
        }

        // The fields are compared exactly as typed. Both empty passes, and setDataFromGUI treats
        // that as keeping the stored password.
        if (!antfPassword.getText().equals(antfVerifyPW.getText()))
        {
            showMessageDialog( myBundle.getString("PS1_PASSWORD_MATCH_ERROR"),
                                     this);




                return false;
        }


        return true;
    }

 /**
  * validates the data on the page. All required data must be present.  If messages are to be
  * displayed, they are displayed here.
  *
  * @return true if the data on the page is OK, false if not.
  *
  */
    public boolean validateMajorTab()
    {
	int socksServerEntryListSize;

    // Check for no Socks Application Servers configured in the SOCKSified Apps page...
      socksServerEntryListSize = mySocksData.getSocksServerEntryListSize();
      // This reads the stored server entry list rather than this page's fields. A missing server
      // blocks leaving the tab even when everything shown here is filled in.
      if (( cbEnableSOCKS.getState() == true ) && ( socksServerEntryListSize == 0 ))
      {
        showMessageDialog( myBundle.getString("PS1_ENABLED_NO_SS"), this);
        return false;
      }

      if (!antfPassword.getText().equals(antfVerifyPW.getText()))
      {
             showMessageDialog(
             myBundle.getString("PS1_PASSWORD_MATCH_ERROR"), this);
             return false;
      }
      return true;
    }

  // ====================================================================================================================
  // ===== MODAL DIALOG Support for 3 modes of operation (Add, Change, or Delete) for both Domains and Name Servers ======
  // ====================================================================================================================

    private DlgSOCKS1ACDn nameserverDialog;
    private DlgSOCKS1ACDd domainDialog;
    private ListSelector myListSelector;


  private void doOKdlgACDadd ()
  {
    String[] row1;

    int selectedRow;

    if (myListSelector.isSelected(DomainList))
    {
       // The placeholder row must go before the first real entry is added, or it would remain as a
       // row beside the new entry.
       if (isNoEntries(DomainList))
           removeNoEntries(DomainList);
       row1 = new String[1];
       row1[0] = domainDialog.getDomain();
       DomainList.add(row1);
       // The new entry is appended last and selected. For example, with 2 domains listed the new
       // one becomes row 2.
       selectedRow = DomainList.getItemCount() - 1;
       DomainList.select (selectedRow);
       domainDialog.dispose ();
       return;
    }

    if (isNoEntries(DNSList))
       removeNoEntries (DNSList);

    row1 = new String[1];
    row1[0] = nameserverDialog.getNameServer();
    DNSList.add(row1);
    selectedRow = DNSList.getItemCount()-1;
    DNSList.select (selectedRow);
    nameserverDialog.dispose ();
  }

  // Editing is currently unsorted...
  private void doOKdlgACDchange ()
  {
    String [ ] row1;

    int selectedRow;

    if (myListSelector.isSelected(DomainList))
    {
       selectedRow = DomainList.getSelectedIndex ();
       // -1 means nothing is selected. The list is then left as is and the dialog still closes.
       if (selectedRow != -1)                //though should not be poss.
       {
           row1 = new String[1];
           row1[0] = domainDialog.getDomain();
           DomainList.replaceItem(row1, selectedRow);
           DomainList.select (selectedRow);
        }

        domainDialog.dispose ();
        return;
     }

    selectedRow = DNSList.getSelectedIndex ();
    if (selectedRow != -1)   //though should not be poss.
    {
        row1 = new String[1];
        row1[0] = nameserverDialog.getNameServer();
        DNSList.replaceItem(row1, selectedRow);
        DNSList.select (selectedRow);
    }
    nameserverDialog.dispose ();
  }

  private void doOKdlgACDdelete ()
  {
    int selectedRow;
    String[] row1;

    if (myListSelector.isSelected(DomainList))
    {
       // After removal the row above is selected. Deleting row 2 of 4 selects row 1, and deleting
       // row 0 keeps 0, which is now the former row 1. A list emptied this way gets the
       // placeholder row back.
       selectedRow = DomainList.getSelectedIndex ();
       DomainList.remove(selectedRow);

       if (DomainList.getItemCount() < 1)
       {
           // we at least need "no entries"...
           row1 = new String[1];
           row1[0] = myBundle.getString("GLO_NO_ENTRIES");
           DomainList.add(row1);
           selectedRow = 0;
       }
       else if (selectedRow > 0)
           selectedRow--;

       DomainList.select (selectedRow);
       return;
    }

    selectedRow = DNSList.getSelectedIndex ();
    DNSList.remove(selectedRow);
    if (DNSList.getItemCount() < 1)
    {
        // we at least need "no entries"...
        row1 = new String[1];
        row1[0] = myBundle.getString("GLO_NO_ENTRIES");
        DNSList.add(row1);
        selectedRow = 0;
    }
    else if (selectedRow > 0)
        selectedRow--;

    DNSList.select (selectedRow);
  }


  private void populateDlgACDd ()
  {
    String[] item;
    int selectedItem;

    // With only the placeholder row present, the dialog gets an empty string instead of the
    // placeholder text.
    if ( isNoEntries(DomainList) )
    {
       domainDialog.setDomain ("");
       return;
    }

    selectedItem = DomainList.getSelectedIndex();
    item = DomainList.getItem(selectedItem);
    domainDialog.setDomain (item[0]);
 }

 private void populateDlgACDn ()
 {

    String[] item;
    int selectedItem;

    if ( isNoEntries(DNSList) )
    {
       nameserverDialog.setNameServer ("");
       return;
    }

    selectedItem = DNSList.getSelectedIndex();
    item = DNSList.getItem(selectedItem);
    nameserverDialog.setNameServer(item[0]);
 }

  /**
   * Show the Add, Change or Delete dialog.
   *
   * @param command One of ADD_BUTTON, CHANGE_BUTTON or DELETE_BUTTON
   *
   */
  private void showACDdialog(int command)
  {

    // dialog modes: 0 = add, 1 = change, 2 = delete
    switch (command)
    {
       // Change and delete dialogs are filled from the selected row, while the add dialog opens
       // without a value.
       case  ADD_BUTTON:
             if ( myListSelector.isSelected(DomainList))
                 domainDialog = new DlgSOCKS1ACDd (0, this, DomainList);
             else
                 nameserverDialog = new DlgSOCKS1ACDn (0, this, DNSList);

             break;
        case  CHANGE_BUTTON:
              if (myListSelector.isSelected(DomainList))
              {
                 domainDialog = new DlgSOCKS1ACDd (1, this, DomainList);
                 populateDlgACDd ( );
              }
              else
              {
                 nameserverDialog = new DlgSOCKS1ACDn (1, this, DNSList);
                 populateDlgACDn ( );
              }
              break;
         case DELETE_BUTTON:
              if (myListSelector.isSelected(DomainList))
              {
                 domainDialog = new DlgSOCKS1ACDd (2, this, DomainList);
                 populateDlgACDd ( );
              }
              else
              {
                 nameserverDialog = new DlgSOCKS1ACDn (2, this, DNSList);
                 populateDlgACDn( );
              }

              break;
         // Any other command opens the dialog in add mode.
         default :
              if (myListSelector.isSelected(DomainList))
                   domainDialog = new DlgSOCKS1ACDd (0, this, DomainList);
              else
                   nameserverDialog = new DlgSOCKS1ACDn (0, this, DNSList);
              break;
      }

    // The notebook stays disabled while the dialog is up. dialogFinished re-enables it whatever
    // the result.
    if ( myListSelector.isSelected(DomainList))
    {
           ((Component)myOwner).setEnabled(false);
           domainDialog.setVisible(true);
     }
     else
     {
           ((Component)myOwner).setEnabled(false);
           nameserverDialog.setVisible(true);
     }

  }

  /**
   * Makes the clicked list (DNS list or Domain list) the active one, so that
   * the buttons act upon the last used list.
   *
   * @param column The column that was clicked.
   * @param row The row that was clicked.
   */
  public void singleClick(MulColumn column, int row)
  {
      // Single and double clicks act the same way: they only switch which list the buttons act on.
      if (column == DomainList)
            myListSelector.selectList(DomainList);

      if (column == DNSList)
            myListSelector.selectList(DNSList);
  }
  /**
   * Makes the clicked list (DNS list or Domain list) the active one, so that
   * the buttons act upon the last used list.
   *
   * @param column The column that was clicked.
   * @param row The row that was clicked.
   */
  public void doubleClick(MulColumn column, int row)
  {
      if (column == DomainList)
          myListSelector.selectList(DomainList);

      if (column == DNSList)
          myListSelector.selectList(DNSList);

  }

  /**
   * This is the callback function used by the MessageDialog when it finishes.
   *
   * @param result The result of the message dialog.
   */
  public void messageFinished(int result)
  {
        ((Component)myOwner).setEnabled(true);
        ((Component)myOwner).requestFocus();
        // Focus goes to this page last, after the notebook has been re-enabled.
        this.requestFocus();
  }

   /**
    * Called by the dialog when the dialog is completed.  Handles the various dialog commands, and
    * re-enables the parent regardless of the result.
    *
    * @param userAction The action taken by the user; 0 means OK.
    */
  public void dialogFinished(int userAction)
  {

        if (myTrace)
            System.out.println("In PgSocks1.dialogFinished() - userAction="+userAction);

        // Any value other than 0 is a cancel and leaves both lists untouched.
        if (userAction == 0)    // OK button
        {
         if (dialogCommand == CHANGE_BUTTON)
             doOKdlgACDchange();
         else
         if (dialogCommand == DELETE_BUTTON)
             doOKdlgACDdelete();
         else
         if (dialogCommand == ADD_BUTTON)
             doOKdlgACDadd();
        }
        // else - no cancel processing needed

        ((Component)myOwner).setEnabled(true);
        ((Component)myOwner).requestFocus();

        this.requestFocus();
   }


  // ===========================================================================================================================================
  // =========================================== button and checkbox handling =================================================================
  // ===========================================================================================================================================

/**
 * Handles a button press from the button panel.
 *
 * @param button The button that had an action event occur.
 */
  public  void handleButton(Button button)
  {

        Button[]buttons;

        buttons = myButtonPanel.getButtons();

        // Change and delete need an existing entry. isChangeDeleteOk is checked on the active list
        // before any dialog opens.
        if ((button == buttons[CHANGE_BUTTON]) || (button == buttons[DELETE_BUTTON]))
        {
            if (myListSelector.isSelected(DomainList))
            {
               if (!isChangeDeleteOk(DomainList, this))
               {

                   return;
               }
            }
            else
            {
               if (!isChangeDeleteOk(DNSList, this))
               {

                   return;
               }
            }
         }

         if (button == buttons[ADD_BUTTON])
         {
            // Only the domain list is capped here, at 3 rows. Adding to the name server list is
            // not limited on this page.
            if ( ( myListSelector.isSelected(DomainList) ) &&
                 ( DomainList.getItemCount() == 3) )
            {

                 showMessageDialog(myBundle.getString("PH1_MAX_DOMAIN"),this );
                 return;
            }

            // dialogCommand must be set before the dialog opens, because dialogFinished uses it to
            // pick the OK handler.
            dialogCommand = ADD_BUTTON;
            showACDdialog (ADD_BUTTON);
            return;
        }
        else  if (button == buttons[CHANGE_BUTTON] )
        {
            dialogCommand = CHANGE_BUTTON;
            showACDdialog (CHANGE_BUTTON);
            return;
        }
        else  if (button == buttons[DELETE_BUTTON] )
        {
            dialogCommand = DELETE_BUTTON;
            showACDdialog (DELETE_BUTTON);
            return;
        }
        else  if (button == buttons[UNDO_BUTTON]  )
        {
            if (isUndoConfirmed(this) == true)
            {
                doUndoButton();
            }
        }
  }

    /**
  * Handles a checkbox event.
  *
  * @param checkbox The checkbox that had an action event occur.
  */
    public void handleCheckbox(Checkbox checkbox)
  {
        //Does nothing; a subsequent call to setGUIfromData () makes things right...
  }

  /**
   * This function returns a String version of the state of the Socks1 page.
   * <br>It's used for change tracking purposes.
   *
   * @return A string that represents the state of this page (in detail).
   */
  public String toStringSocks ()
  {
    int i, itemCount;
    String[] item;

    StringBuffer socksBuffer = new StringBuffer();


    // User id and both password fields are appended with no separator, then "t" or "f" for the
    // checkbox, and each list row is followed by a space. The result is only compared for
    // equality, never parsed.
    socksBuffer.append(antfUserId.getText());    // user id and password stuff...
    socksBuffer.append(antfPassword.getText());
    socksBuffer.append(antfVerifyPW.getText());
    if ( cbEnableSOCKS.getState() == true )
        socksBuffer.append("t");
    else
        socksBuffer.append("f");

    // Not checking for no-entries, for now...
    socksBuffer.append(" ");
    String[] domainRow = new String[1];
    itemCount = DomainList.getItemCount();
    for (i = 0; i < itemCount; i++)
    {
        item = DomainList.getItem(i);
        socksBuffer.append(item[0] + " ");
    }

    String[] dnsRow = new String[1];

    itemCount = DNSList.getItemCount();
    for (i = 0; i < itemCount; i++)
    {
       item = DNSList.getItem(i);
       socksBuffer.append(item[0] + " ");
    }
    return socksBuffer.toString();
  }

}
