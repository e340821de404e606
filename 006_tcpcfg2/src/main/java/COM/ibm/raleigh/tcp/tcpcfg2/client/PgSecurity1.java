/*
 * Builds a notebook page that lists the user entries of the shared UserData model and lets the
 * user add, change, delete, copy and undo them, and set each user's ftpd, telnetd, rexecd and NFS
 * access in separate dialogs. The constructor lays out the AWT controls, loadData must then attach
 * the model, and setGUIfromData fills the list and loads the first entry. List row i stands for
 * model entry i, and loadGuiPage stores the chosen row as the model's selected index, which every
 * populate and OK method reads. handleButton records the action in dialogCommand and opens a fresh
 * dialog with the notebook disabled; dialogFinished enables it again and, on status 0, applies the
 * dialog's values. commit and the Undo button pair with the model's commit and deCommit, with
 * undoTheUpdate deciding whether undo clears the updated flag.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.FtpAccess;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NfsAccess;
import COM.ibm.raleigh.tcp.tcpcfg2.common.RexecAccess;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TelnetAccess;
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

/**
 * One object takes the button, list mouse, dialog-close and message-close callbacks, so all page
 * state is kept in the fields below.
 */
public class PgSecurity1 extends BasePage implements ActionListener, MouseListener, DialogListener, MessageListener, Cfg2Defines {

   private ResourceBundle myBundle;

   // GUI
   private Label lblPageTitle;
   private Label lblServerAuth;

   private Button bFtpd;
   private Button bTelnetd;
   private Button bRexecd;
   private Button bNFSD;

   /**
    * Rows are kept in the same order as the model's user entries; when there are no users it holds
    * one placeholder row instead.
    */
   private MulColumn myList;
   /**
    * Holds only the Copy button, read back as getButtons()[0].
    */
   private ButtonPanel myButtons1;

   // buttons in button Panels
   private static String [] buttonLabels1 = {
      null,
   };// buttonLabels1

   /**
    * Per instance, built by addButtonGUI; the static label arrays hold the labels written last.
    */
   private ButtonPanel myButtonPanel = null;
   private static final String [] buttonLabels = {
      null,
      null,
      null,
      null
   };// buttonLabels

   /**
    * These index both buttonLabels and the array returned by myButtonPanel.getButtons(); ADD,
    * CHANGE and DELETE are also passed as the dialog type and stored in dialogCommand.
    */
   private static final int ADD_BUTTON    = 0;
   private static final int CHANGE_BUTTON = 1;
   private static final int DELETE_BUTTON = 2;
   private static final int UNDO_BUTTON   = 3;
   private int COPY_BUTTON;

   private Label lblFtpdStatus;
   private Label lblTelnetdStatus;
   private Label lblRexecdStatus;
   private Label lblNFSDStatus;

   private Panel leftPanel;
   private Panel rightPanel;

   private BorderPanel ftpdPanel;
   private BorderPanel telnetdPanel;
   private BorderPanel rexecdPanel;
   private BorderPanel tcpcfg2dPanel;

   /**
    * Kept apart from the button indexes 0 to 3 so that dialogCommand can hold either kind of code
    * without a clash.
    */
   private static final int FTP_DIALOG = 990;
   private static final int TELNET_DIALOG = 991;
   private static final int REXEC_DIALOG = 992;
   private static final int COPY_USER_DIALOG = 993;
   private static final int NFS_DIALOG = 994;

   // Dialogs
   private DlgSecurity1ACD securityDialog;
   private DlgFtpd configureFtpdDialog;
   private DlgTelnetd configureTelnetdDialog;
   private DlgRexecd configureRexecdDialog;
   private DlgNFSD configureNFSDialog;
   /**
    * Set by handleButton before a dialog opens and read by dialogFinished to choose the OK
    * handler; it stays -1 until the first button press.
    */
   private int dialogCommand = -1;
   /**
    * Starts true and becomes false after commit or once setGUIfromData finds the model already
    * updated; doUndoButton clears the model's updated flag only while it is still true.
    */
   private boolean undoTheUpdate = true;

   // Data Elements
   private UserData myUserData;
   private BaseProxy myServerProxy;
   private static final int MAX_BUTTONS_IN_ROW = 5;
   /**
    * Row last loaded into the status labels; mouseReleased compares against it so a click on the
    * same row does not reload.
    */
   int prevSel = -1;

   /**
    * One GridBagLayout serves as layout for the page and all six panels, which works because
    * GridBagLayout keeps constraints per component.
    */
   GridBagLayout gridBag = new GridBagLayout();

   private boolean myTrace = false;

   private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

   /**
    * The trace flag and bundle are set before createMyPage because building the page reads labels
    * from myBundle; no model is attached until loadData.
    */
   public PgSecurity1 (Notebook myOwner) {
      super();
      this.myOwner = myOwner;
      myTrace = Utility.isTraceOn();
      myBundle = ClientMsg.getBundle();
      createMyPage();
   }

   /**
    * Fills the shared label arrays from the bundle, then places the Copy panel and, one y1 step
    * below it, the Add/Change/Delete/Undo panel, and registers both with listenToButtons.
    */
   private void addButtonGUI(int x1, int y1, int y1Grid) {
      // Add the button panel
     
      // add the "Copy" button
      buttonLabels1[0] = myBundle.getString("PSC1_COPY");
      // add the rest of the buttons
      buttonLabels[ADD_BUTTON]    = myBundle.getString("GLO_ADD");
      buttonLabels[CHANGE_BUTTON] = myBundle.getString("GLO_CHANGE");
      buttonLabels[DELETE_BUTTON] = myBundle.getString("GLO_DELETE");
      buttonLabels[UNDO_BUTTON]   = myBundle.getString("GLO_UNDO");
      
      myButtons1 = new ButtonPanel(this, buttonLabels1);      
      Utility.constrain(this, myButtons1,
                x1, y1, 0, 1, 2, GridBagConstraints.CENTER, 1.0, 0,
                0, 0, 0, 0);
      listenToButtons(myButtons1); 
     
      // Moves the second panel one y1 step below the Copy panel so the two don't overlap.
      y1++; 
      myButtonPanel = new ButtonPanel(this, buttonLabels);
      Utility.constrain(this, myButtonPanel,
                x1, y1, 0, 1, 2, GridBagConstraints.CENTER, 1.0, 0,
                0, 0, 0, 0);
      listenToButtons(myButtonPanel);  
   }

   /**
    * Builds every control, with the user list on the left and one bordered panel per service on
    * the right; each panel holds a configure button and a status label.
    */
   private void createMyPage() {
      // create page with GUI controls
      setBackground(Utility.NOTEBOOK_COLOR);//set the bg color

      lblPageTitle = new Label(myBundle.getString("PSC1_TITLE"));
      leftPanel = new Panel();
      rightPanel = new Panel();
      ftpdPanel = new BorderPanel(myBundle.getString("PSC1_FTP"));
      telnetdPanel = new BorderPanel(myBundle.getString("PSC1_TELNETD"));
      rexecdPanel = new BorderPanel(myBundle.getString("PSC1_REXEC"));
      tcpcfg2dPanel = new BorderPanel(myBundle.getString("PSC1_NFS"));

      lblServerAuth = new Label(myBundle.getString("PSC1_SERVER_AUTH"));
      // Each status label starts with the not-configured text and is replaced by loadGuiPage or by
      // the empty-list path of setGUIfromData.
      lblFtpdStatus = new Label(myBundle.getString("PSC1_NOT_CONFIGURED"));
      lblTelnetdStatus = new Label(myBundle.getString("PSC1_NOT_CONFIGURED"));
      lblRexecdStatus = new Label(myBundle.getString("PSC1_NOT_CONFIGURED"));
      lblNFSDStatus = new Label(myBundle.getString("PSC1_NOT_CONFIGURED"));

      String [] columnNames = { myBundle.getString("PSC1_USER_ID"),
                                myBundle.getString("PSC1_COMMENTS") };
      int [] columnWidths = { 45, 55 };
      myList = new MulColumn(columnNames, columnWidths);
      // Only mouseReleased acts; it changes the status labels when a click selects a different
      // user.
      myList.addMouseListener(this);

      bFtpd = new Button(myBundle.getString("PSC1_C_FTPD"));
      bTelnetd = new Button(myBundle.getString("PSC1_C_TELNETD"));
      bRexecd = new Button(myBundle.getString("PSC1_C_REXECD"));
      bNFSD = new Button(myBundle.getString("PSC1_C_TCPCFG2D"));

      bFtpd.addActionListener(this);
      bTelnetd.addActionListener(this);
      bRexecd.addActionListener(this);
      bNFSD.addActionListener(this);

      bFtpd.addKeyListener(this);
      bTelnetd.addKeyListener(this);
      bRexecd.addKeyListener(this);
      bNFSD.addKeyListener(this);

      myButtons1 = new ButtonPanel(this, buttonLabels1);
      // gridbag it
      this.setLayout(gridBag);
      leftPanel.setLayout(gridBag);
      rightPanel.setLayout(gridBag);
      ftpdPanel.setLayout(gridBag);
      telnetdPanel.setLayout(gridBag);
      rexecdPanel.setLayout(gridBag);
      tcpcfg2dPanel.setLayout(gridBag);

      // page title
      Utility.constrain(this, lblPageTitle, 0, 0, 0, 1, 0,
         GridBagConstraints.CENTER, 1.0, 0.2,
         0, 0, 0, 0);

      // list o users
      Utility.constrain(leftPanel, myList, 0, 0, 0, 1, 1,
                GridBagConstraints.CENTER, 1.0, 1.0,
                10, 10, 10, 0);

      // configure ftpd
      Utility.constrain(ftpdPanel, bFtpd, 0, 0, -1, 2, 2,
         GridBagConstraints.WEST, 1.0, 0.2,
         0, 0, 0, 0);
      Utility.constrain(ftpdPanel, lblFtpdStatus, 1, 0, 0, 1, 0,
         GridBagConstraints.WEST, 1.0, 0,
         0, 5, 0, 0);
      Utility.constrain(rightPanel, ftpdPanel, 0, 1, 0, 1, 2,
         GridBagConstraints.EAST, 1.0, 1.0,
         5, 5, 10, 5);

      // configure telnetd
      Utility.constrain(telnetdPanel, bTelnetd, 0, 0, -1, 2, 2,
         GridBagConstraints.WEST, 1.0, 0.2,
         0, 0, 0, 0);
      Utility.constrain(telnetdPanel, lblTelnetdStatus, 1, 0, 0, 1, 0,
         GridBagConstraints.WEST, 1.0, 0,
         0, 5, 0, 0);
      Utility.constrain(rightPanel, telnetdPanel, 0, 2, 0, 1, 2,
         GridBagConstraints.EAST, 1.0, 1.0,
         0, 5, 10, 5);

      // configure rexecd
      Utility.constrain(rexecdPanel, bRexecd, 0, 0, -1, 2, 2,
         GridBagConstraints.WEST, 1.0, 0.2,
         0, 0, 0, 0);
      Utility.constrain(rexecdPanel, lblRexecdStatus, 1, 0, 0, 1, 0,
         GridBagConstraints.WEST, 1.0, 0,
         0, 5, 0, 0);
      Utility.constrain(rightPanel, rexecdPanel, 0, 3, 0, 1, 2,
         GridBagConstraints.EAST, 1.0, 1.0,
         0, 5, 10, 5);
      // configure nfsd 
      Utility.constrain(tcpcfg2dPanel, bNFSD, 0, 0, -1, 2, 2,
         GridBagConstraints.WEST, 1.0, 0.2,
         0, 0, 0, 0);
      Utility.constrain(tcpcfg2dPanel, lblNFSDStatus, 1, 0, 0, 1, 0,
         GridBagConstraints.WEST, 1.0, 0,
         0, 5, 0, 0);
      Utility.constrain(rightPanel, tcpcfg2dPanel, 0, 4, 0, 1, 2,
         GridBagConstraints.EAST, 1.0, 1.0,
         0, 5, 10, 5);

      Utility.constrain(this, leftPanel, 0, 1, -1, 1, 1,
         GridBagConstraints.CENTER, 3.0, 1.0,
         0, 5, 0, 0);

      Utility.constrain(this, rightPanel, 1, 1, 0, 1, 3,
         GridBagConstraints.CENTER, 1.0, 0,
         0, 0, 0, 5);

      // Placed last so the two button panels sit below the list row.
      addButtonGUI(0, 2, 5);

   } // createMyPage

   // Button Event Methods
   private void doUndoButton() {
      // Uses the same 2 as commit, so undo rolls back to the state left by the last commit of this
      // page.
      myUserData.deCommit(2);
      // The updated flag is cleared only when nothing was committed or already updated since the
      // page was loaded; otherwise that earlier change must stay flagged. It is cleared before the
      // rebuild, which would otherwise take this page's own undone change for an earlier one.
      if (undoTheUpdate == true)
      myUserData.setUpdated(false);
      // Rebuilds the list and status labels from the rolled-back model and reloads the first
      // entry.
      setGUIfromData();
   } // doUndoButton

   private void doHelpButton() {
   } // doHelpButton

   // OK button on the various dialogs
   private void doOKDlgFtpd() {
      // Writes to the entry at the model's selected index, the one populateDlgFtpd read when the
      // dialog opened; values are set on the object that getUserEntry returns and no separate
      // store call follows.
      UserEntry myUserEntry = myUserData.getUserEntry(myUserData.getUserSelectedIndex());
      FtpAccess myFtpAccess = myUserEntry.getFtpAccess();

      myFtpAccess.setReadDirectories(configureFtpdDialog.getRead());
      myFtpAccess.setWriteDirectories(configureFtpdDialog.getWrite());

      myFtpAccess.setLogCd(configureFtpdDialog.getCd());
      myFtpAccess.setLogDebug(configureFtpdDialog.getDbg());
      myFtpAccess.setLogAll(configureFtpdDialog.getLogAll());
      myFtpAccess.setLogDel(configureFtpdDialog.getDel());
      myFtpAccess.setLogDir(configureFtpdDialog.getDir());
      myFtpAccess.setLogGet(configureFtpdDialog.getGet());
      myFtpAccess.setLogMd(configureFtpdDialog.getMd());
      myFtpAccess.setLogPut(configureFtpdDialog.getPut());
      myFtpAccess.setLogRd(configureFtpdDialog.getRd());
      myFtpAccess.setLogRen(configureFtpdDialog.getRen());
      // The dialog's deny-read and deny-write values go to the read and write flags, the same
      // pairing populateDlgFtpd uses in the other direction, so a round trip keeps them unchanged.
      myFtpAccess.setRead(configureFtpdDialog.getDenyRead());
      myFtpAccess.setWrite(configureFtpdDialog.getDenyWrite());
      myFtpAccess.setIdleTimeout(configureFtpdDialog.getTimeout());
      myFtpAccess.setEnableUser(configureFtpdDialog.getEnableUser());

      // Refreshes the ftpd status label at once, so no reload of the page is needed after OK.
      lblFtpdStatus.setText(getConfiguredState(myFtpAccess.isConfigured(), myFtpAccess.getEnableUser()));
   }

   private void doOKDlgTelnetd() {
      UserEntry myUserEntry = myUserData.getUserEntry(myUserData.getUserSelectedIndex());
      TelnetAccess myTelnetAccess = myUserEntry.getTelnetAccess();

      // Shell program, parameters and the disconnect setting are stored on the UserEntry itself;
      // only the enable flag belongs to TelnetAccess.
      myUserEntry.setShellProgram(configureTelnetdDialog.getShellProgram());
      myUserEntry.setShellParameters(configureTelnetdDialog.getShellParameters());
      myUserEntry.setConnectedAfterExit(configureTelnetdDialog.getDisconnect());
      myTelnetAccess.setEnableUser(configureTelnetdDialog.getEnableUser());

      lblTelnetdStatus.setText(getConfiguredState(myTelnetAccess.isConfigured(), myTelnetAccess.getEnableUser()));
   }

   private void doOKDlgRexecd() {
      UserEntry myUserEntry = myUserData.getUserEntry(myUserData.getUserSelectedIndex());
      RexecAccess myRexecAccess = myUserEntry.getRexecAccess();

      myRexecAccess.setEnableUser(configureRexecdDialog.getEnableUser());

      lblRexecdStatus.setText(getConfiguredState(myRexecAccess.isConfigured(), myRexecAccess.getEnableUser()));
   }

   private void doOKDlgNFSD() {
      UserEntry myUserEntry = myUserData.getUserEntry(myUserData.getUserSelectedIndex());
      NfsAccess myTcpcfg2dAccess = myUserEntry.getNfsAccess();

      myTcpcfg2dAccess.setEnableUser(configureNFSDialog.getEnableUser());
      // UID and GID go to both NfsAccess and UserEntry; populateDlgNFSD reads them back from
      // UserEntry, so both places stay equal on this path.
      myTcpcfg2dAccess.setUID(configureNFSDialog.getUID());
      myTcpcfg2dAccess.setGID(configureNFSDialog.getGID());
      myUserEntry.setUID(configureNFSDialog.getUID());
      myUserEntry.setGID(configureNFSDialog.getGID());

      lblNFSDStatus.setText(getConfiguredState(
         myTcpcfg2dAccess.isConfigured(),
         myTcpcfg2dAccess.getEnableUser()));
   }

   /**
    * Commits the model at level 2 and stops a later undo from clearing the updated flag.
    */
   public void commit() {
      myUserData.commit(2);
      undoTheUpdate = false;
   } // commit()

   /**
    * Only stores the model handle; setGUIfromData must run afterwards to show it.
    */
   public void loadData(BaseProxy serverProxy) {
      myServerProxy = serverProxy;
      myUserData = myServerProxy.getNotebookProfileDataHandle().getUserDataHandle();
   } // loadData(...)

   /**
    * Makes the given row current: stores it as the model's selected index and in prevSel, sets the
    * four configure buttons and fills the four status labels from that entry.
    */
   private void loadGuiPage(int userSelectedIndex) {
      myUserData.setUserSelectedIndex(userSelectedIndex);
      // keep the list click tracking in step with the loaded entry
      prevSel = userSelectedIndex;
      UserEntry tmpUserEntry = myUserData.getUserEntry(userSelectedIndex);
      // All four are enabled first, so leaving an anonymous user does not keep three of them
      // disabled.
      bFtpd.setEnabled(true);
      bTelnetd.setEnabled(true);
      bRexecd.setEnabled(true);
      bNFSD.setEnabled(true);
      // special case anonymous - Telnetd, Rexecd, NFSD disabled
      if (tmpUserEntry.getUserName().compareTo("anonymous") == 0) {
         bTelnetd.setEnabled(false);
         bRexecd.setEnabled(false);
         bNFSD.setEnabled(false);
      }

      FtpAccess tmpFtpAccess = tmpUserEntry.getFtpAccess();
      lblFtpdStatus.setText(getConfiguredState(tmpFtpAccess.isConfigured(), tmpFtpAccess.getEnableUser()));

      TelnetAccess tmpTelnetAccess = tmpUserEntry.getTelnetAccess();
      lblTelnetdStatus.setText(getConfiguredState(tmpTelnetAccess.isConfigured(), tmpTelnetAccess.getEnableUser()));

      RexecAccess tmpRexecAccess = tmpUserEntry.getRexecAccess();
      lblRexecdStatus.setText(getConfiguredState(tmpRexecAccess.isConfigured(), tmpRexecAccess.getEnableUser()));

      NfsAccess tmpTcpcfg2dAccess = tmpUserEntry.getNfsAccess();
      lblNFSDStatus.setText(getConfiguredState(tmpTcpcfg2dAccess.isConfigured(), tmpTcpcfg2dAccess.getEnableUser()));
   }

   /**
    * Maps the two flags to one of four bundle texts; for example configured true and enabled false
    * gives PSC1_CONFIGURED_DISABLED, and false, false is what the empty-list paths show.
    */
   private String getConfiguredState (boolean configured, boolean enabled) {
      String tmpString = "";

      if (configured) {
         if (enabled) {
            tmpString = myBundle.getString("PSC1_CONFIGURED_ENABLED");
         } else {
            tmpString = myBundle.getString("PSC1_CONFIGURED_DISABLED");
         }
      } else {
         if (enabled) {
            tmpString = myBundle.getString("PSC1_NOT_CONFIGURED_ENABLED");
         } else {
            tmpString = myBundle.getString("PSC1_NOT_CONFIGURED_DISABLED");
         }
      }
      return tmpString;
   } // getConfiguredState

   public void setDataFromGUI() {
      // really not used for this page
   } // setDataFromGUI

   /**
    * Clears and refills the list from the model, enabling Change, Delete and Copy first and
    * disabling them with the configure buttons when there are no users.
    */
   public void setGUIfromData() {
      myList.removeAll();
      Button buttons[] = myButtonPanel.getButtons();
      buttons[ CHANGE_BUTTON].setEnabled(true);
      buttons[ DELETE_BUTTON].setEnabled(true);
      myButtonPanel.getButtons();
      myButtons1.getButtons()[0].setEnabled(true);

      int listSize = myUserData.getUserEntryListSize();
      String tmpString[] = new String[2];
      // Adds one row per entry in model order, which keeps row index and entry index the same.
      if (listSize >= 1 ) {
         for (int i = 0; i < listSize; i++) {
            UserEntry tmpUserEntry = myUserData.getUserEntry(i);
            tmpString[0] = tmpUserEntry.getUserName();
            tmpString[1] = tmpUserEntry.getComment();
            myList.add(tmpString);
         }
      // NO entries
      } else {
         // The placeholder row keeps the list from being empty; isNoEntries checks for it
         // elsewhere to block copy and to skip loading.
         tmpString[0] = myBundle.getString("GLO_NO_ENTRIES");
         tmpString[1] = "";
         myList.add(tmpString);
         buttons[ CHANGE_BUTTON].setEnabled(false);
         buttons[ DELETE_BUTTON].setEnabled(false);

         bFtpd.setEnabled(false);
         bTelnetd.setEnabled(false);
         bRexecd.setEnabled(false);
         bNFSD.setEnabled(false);

         myButtons1.getButtons()[0].setEnabled(false);
      }
      // set to first element

      myList.select(0);
      // Row 0 is selected in both cases, but only a real entry is loaded; with no users the labels
      // get the not-configured, disabled text.
      if (myUserData.getUserEntryListSize() > 0) {
         loadGuiPage(0);
      } else {
         lblFtpdStatus.setText(getConfiguredState(false, false));
         lblTelnetdStatus.setText(getConfiguredState(false, false));
         lblRexecdStatus.setText(getConfiguredState(false, false));
         lblNFSDStatus.setText(getConfiguredState(false, false));
      }
      prevSel = 0;
      // If the model already carries changes, a later undo must not clear that flag.
      if (myUserData.isUpdated()) {
         undoTheUpdate = false;
      }
   } // setGUIfromData


   public boolean validatePage() {
      return true;
   } // validatePage

   // copy the selected user entry
   private void doOKCopyUserAccess() {
      // Clones the selected entry so the new user inherits its ftpd, telnetd, rexecd and NFS
      // settings, then takes name, comment, password and home directory from the dialog; Copy is
      // only reached when handleButton found real entries, so no placeholder row needs removing.
      int userSelectedIndex = myUserData.getUserSelectedIndex();
      // clone this user's information
      UserEntry tmpUserEntry = (UserEntry)myUserData.getUserEntry(userSelectedIndex).clone();

      tmpUserEntry.setUserName(securityDialog.getUserName());
      tmpUserEntry.setComment(securityDialog.getComment());
      // Unlike add and change, the password is taken from the dialog as is, with no blank check.
      tmpUserEntry.setPassword(securityDialog.getPassword());
      tmpUserEntry.setHomeDir(securityDialog.getHomeDir());

      // Appended to the model first; the new row's index is then used as the entry index, so this
      // needs addUserEntry to place the entry last.
      myUserData.addUserEntry(tmpUserEntry);

      String tmpString[] = new String[2];
      tmpString[0] = tmpUserEntry.getUserName();
      tmpString[1] = tmpUserEntry.getComment();
      myList.add(tmpString);
      int addIndex = myList.getItemCount() - 1;
      myList.select(addIndex);
      loadGuiPage(addIndex);
   }

   // add user entry
   private void doOKdlgACDadd() {
      // Builds a new entry with default access settings from the dialog values; the password is
      // set only when the dialog has one.
      UserEntry tmpUserEntry = new UserEntry();
      tmpUserEntry.setUserName(securityDialog.getUserName());
      tmpUserEntry.setComment(securityDialog.getComment());

      // only set the passwd if it's not blank
      if (Utility.hasValue(securityDialog.getPassword())) {
         tmpUserEntry.setPassword(securityDialog.getPassword());
      }
      tmpUserEntry.setHomeDir(securityDialog.getHomeDir());

      // The model gets the entry before the list gets its row, so loadGuiPage below can find it at
      // the row index.
      myUserData.addUserEntry(tmpUserEntry);

      // remove the NO_ENTRIES msg
      if (isNoEntries(myList)) {
         // With the placeholder removed first, adding to an empty page gives item count 1 and
         // addIndex 0, which matches the model's only entry.
         myList.remove(0);
         Button buttons[] = myButtonPanel.getButtons();
         buttons[ CHANGE_BUTTON].setEnabled(true);
         buttons[ DELETE_BUTTON].setEnabled(true);
         bFtpd.setEnabled(true);
         bTelnetd.setEnabled(true);
         bRexecd.setEnabled(true);
         bNFSD.setEnabled(true);
         myButtons1.getButtons()[0].setEnabled(true);
      }

      String tmpString[] = new String[2];
      tmpString[0] = tmpUserEntry.getUserName();
      tmpString[1] = tmpUserEntry.getComment();
      myList.add(tmpString);

      // The last row is the one just added; selecting and loading it makes the new user current.
      int addIndex = myList.getItemCount() - 1;
      myList.select(addIndex);
      loadGuiPage(addIndex);
      securityDialog.dispose();
   } // doOKdlgACDadd

   // change existing user
   private void doOKdlgACDchange() {
      // Changes the entry at the model's selected index in place and puts the new name and comment
      // into the same list row; a blank password keeps the old one.
      int userSelectedIndex = myUserData.getUserSelectedIndex();

      UserEntry tmpUserEntry = myUserData.getUserEntry(userSelectedIndex);

      // only set the passwd if it's not blank
      if (Utility.hasValue(securityDialog.getPassword())) {
         tmpUserEntry.setPassword(securityDialog.getPassword());
      }

      tmpUserEntry.setHomeDir(securityDialog.getHomeDir());
      tmpUserEntry.setUserName(securityDialog.getUserName());
      tmpUserEntry.setComment(securityDialog.getComment());

      String tmpString[] = new String [2];
      tmpString[0] = tmpUserEntry.getUserName();
      tmpString[1] = tmpUserEntry.getComment();

      // Replaces the row at the model's index, which is also the list's selected row because
      // loadGuiPage set both.
      myList.replaceItem(tmpString, userSelectedIndex);
      loadGuiPage(userSelectedIndex);
      securityDialog.dispose();
   } // doOKdlgACDchange

   /**
    * Deletes the list's selected row and the model entry at the same index, then selects a
    * neighbour; for example with rows 0, 1 and 2, deleting row 2 leaves rows 0 and 1 and selects
    * row 1.
    */
   private void doOKdlgACDdelete() {
      // remove from the UI
      int deleteIndex = myList.getSelectedIndex();
      // The row is removed before the entry; both use deleteIndex, so the two lists stay in step
      // only while they share an order.
      myList.remove(deleteIndex);
      // delete from the user data
      myUserData.deleteUserEntry(deleteIndex);

      // no users left - disable functionality
      if (myList.getItemCount() < 1) {
         // No users remain: show the placeholder, reset the status labels and disable every button
         // that needs a selected user.
         String tmpString[] = new String[2];
         tmpString[0] = myBundle.getString("GLO_NO_ENTRIES");
         tmpString[1] = "";
         myList.add(tmpString);
         lblFtpdStatus.setText(getConfiguredState(false, false));
         lblTelnetdStatus.setText(getConfiguredState(false, false));
         lblRexecdStatus.setText(getConfiguredState(false, false));
         lblNFSDStatus.setText(getConfiguredState(false, false));

         Button buttons[] = myButtonPanel.getButtons();
         buttons[ CHANGE_BUTTON].setEnabled(false);
         buttons[ DELETE_BUTTON].setEnabled(false);

         bFtpd.setEnabled(false);
         bTelnetd.setEnabled(false);
         bRexecd.setEnabled(false);
         bNFSD.setEnabled(false);
         myButtons1.getButtons()[0].setEnabled(false);

         myList.select(0);
         // Returns without loadGuiPage, since there is no entry to load.
         return;
      }

      // Moves to the row before the deleted one; deleting row 0 keeps index 0, which is now the
      // next user.
      if (deleteIndex > 0) {
         deleteIndex--;
      }
      myList.select(deleteIndex);
      loadGuiPage(deleteIndex);
   } // doOKdlgACDdelete

   /**
    * Used for both the change and the delete dialog; fills name, comment and home directory from
    * the selected entry but never the password.
    */
   private void populateDlgACD() {
      int userSelectedIndex = myUserData.getUserSelectedIndex();

      UserEntry tmpUserEntry = myUserData.getUserEntry(userSelectedIndex);
      securityDialog.setUserName(tmpUserEntry.getUserName());
      securityDialog.setComment(tmpUserEntry.getComment());

      // don't copy the password

      securityDialog.setHomeDir(tmpUserEntry.getHomeDir());

   } // populateDlgACD()

   /**
    * Starts the copy dialog with an empty user name so a new one must be entered, while the
    * comment and home directory come from the source user.
    */
   private void populateDlgCopyUser() {
      int userSelectedIndex = myUserData.getUserSelectedIndex();

      UserEntry tmpUserEntry = myUserData.getUserEntry(userSelectedIndex);
      securityDialog.setUserName("");
      securityDialog.setComment(tmpUserEntry.getComment());

      // don't copy the password

      securityDialog.setHomeDir(tmpUserEntry.getHomeDir());
   }

   /**
    * Loads every ftpd setting of the selected entry into the fresh dialog; doOKDlgFtpd writes the
    * same fields back.
    */
   private void populateDlgFtpd() {
      int userSelectedIndex = myUserData.getUserSelectedIndex();

      UserEntry myUserEntry = myUserData.getUserEntry(userSelectedIndex);
      FtpAccess myFtpAccess = myUserEntry.getFtpAccess();

      configureFtpdDialog.setRead(myFtpAccess.getReadDirectories());
      configureFtpdDialog.setWrite(myFtpAccess.getWriteDirectories());
      configureFtpdDialog.setEnableUser(myFtpAccess.getEnableUser());
      configureFtpdDialog.setCd(myFtpAccess.isLogCd());
      configureFtpdDialog.setDenyRead(myFtpAccess.isRead());
      configureFtpdDialog.setDenyWrite(myFtpAccess.isWrite());
      configureFtpdDialog.setTimeout(myFtpAccess.getIdleTimeout());
      configureFtpdDialog.setDel(myFtpAccess.isLogDel());
      configureFtpdDialog.setMd(myFtpAccess.isLogMd());
      configureFtpdDialog.setGet(myFtpAccess.isLogGet());
      configureFtpdDialog.setRd(myFtpAccess.isLogRd());
      configureFtpdDialog.setPut(myFtpAccess.isLogPut());
      configureFtpdDialog.setDir(myFtpAccess.isLogDir());
      configureFtpdDialog.setRen(myFtpAccess.isLogRen());
      configureFtpdDialog.setDbg(myFtpAccess.isLogDebug());
      configureFtpdDialog.setLogAll(myFtpAccess.isLogAll());
   } // populateDlgFtpd

   /**
    * Shell settings come from UserEntry and the enable flag from TelnetAccess, matching where
    * doOKDlgTelnetd stores them.
    */
   private void populateDlgTelnetd() {
      int userSelectedIndex = myUserData.getUserSelectedIndex();

      UserEntry myUserEntry = myUserData.getUserEntry(userSelectedIndex);
      TelnetAccess myTelnetAccess = myUserEntry.getTelnetAccess();
      if (myTrace) {
         System.out.println("populating the telnetd dialog");
      }

      configureTelnetdDialog.setShellProgram(myUserEntry.getShellProgram());
      configureTelnetdDialog.setShellParameters(myUserEntry.getShellParameters());
      configureTelnetdDialog.setDisconnect(myUserEntry.isConnectedAfterExit());
      configureTelnetdDialog.setEnableUser(myTelnetAccess.getEnableUser());
   } // populateDlgTelnetd

   private void populateDlgRexecd() {
      int userSelectedIndex = myUserData.getUserSelectedIndex();

      UserEntry myUserEntry = myUserData.getUserEntry(userSelectedIndex);
      RexecAccess myRexecAccess = myUserEntry.getRexecAccess();

      configureRexecdDialog.setEnableUser(myRexecAccess.getEnableUser());
   } // populateDlgRexecd

   /**
    * UID and GID are read from UserEntry, not from NfsAccess, while the enable flag comes from
    * NfsAccess.
    */
   private void populateDlgNFSD() {
      if (myTrace) {
         System.out.println("populating the nfsd dialog");
      }
      int userSelectedIndex = myUserData.getUserSelectedIndex();

      UserEntry myUserEntry = myUserData.getUserEntry(userSelectedIndex);
      NfsAccess myTcpcfg2dAccess = myUserEntry.getNfsAccess();

      configureNFSDialog.setEnableUser(myTcpcfg2dAccess.getEnableUser());
      configureNFSDialog.setUID(myUserEntry.getUID());
      configureNFSDialog.setGID(myUserEntry.getGID());
      if (myTrace) {
         System.out.println("uid is" + myUserEntry.getUID() + "and gid is:" + myUserEntry.getGID());
      }
   } // populateDlgNFSD

   /**
    * Creates a new dialog on each call and fills it from the selected entry; the result comes back
    * through dialogFinished, which dispatches on dialogCommand.
    */
   private void showACDdialog(int typeOfDialog) {
      switch (typeOfDialog) {
         // add, change, delete buttons
         case ADD_BUTTON:
            securityDialog = new DlgSecurity1ACD(typeOfDialog, this, myList);
            break;
         case CHANGE_BUTTON:
            securityDialog = new DlgSecurity1ACD(typeOfDialog, this, myList);
            populateDlgACD();
            break;
         case DELETE_BUTTON:
            securityDialog = new DlgSecurity1ACD(typeOfDialog, this, myList);
            populateDlgACD();
            break;
          // configure ftpd
         case FTP_DIALOG:
            configureFtpdDialog = new DlgFtpd(this);
            populateDlgFtpd();
            break;
         // configure telnetd
         case TELNET_DIALOG:
            configureTelnetdDialog = new DlgTelnetd(this);
            populateDlgTelnetd();
            break;
         // configure rexecd
         case REXEC_DIALOG:
            configureRexecdDialog = new DlgRexecd(this);
            populateDlgRexecd();
            break;
         case COPY_USER_DIALOG:
            // The copy dialog is built as an add dialog, but dialogCommand holds COPY_USER_DIALOG,
            // so OK goes to doOKCopyUserAccess instead of doOKdlgACDadd.
            securityDialog = new DlgSecurity1ACD(ADD_BUTTON, this, myList);
            populateDlgCopyUser();
            break;
          // configure nfsd 
         case NFS_DIALOG:
            configureNFSDialog = new DlgNFSD(this);
            populateDlgNFSD();
            break;
         // default
         default:
            // Any other code falls back to an empty add dialog.
            securityDialog = new DlgSecurity1ACD(ADD_BUTTON, this, myList);
            break;
      }
      ((Component)myOwner).setEnabled(false);
      // The notebook was disabled just above so it can't be used while the dialog is up; only the
      // dialog made in the switch is shown.
      if (typeOfDialog == FTP_DIALOG) {
         configureFtpdDialog.setVisible(true);
      } else if (typeOfDialog == TELNET_DIALOG) {
         configureTelnetdDialog.setVisible(true);
      } else if (typeOfDialog == REXEC_DIALOG) {
         configureRexecdDialog.setVisible(true);
      } else if (typeOfDialog == NFS_DIALOG) {
         configureNFSDialog.setVisible(true);
      } else {
         securityDialog.setVisible(true);
      }
   } // showACDdialog

   // Start - MouseListener Methods
   /* we only process the mouseReleased event on the list */
   public void mouseClicked(MouseEvent mEvent) {
   } // mouseClicked

   public void mouseEntered(MouseEvent mEvent) {
   } // mouseEntered

   public void mouseExited(MouseEvent mEvent) {
   } // mouseExited

   public void mousePressed(MouseEvent mEvent) {
   } // mousePressed

   /**
    * Loads a user only when a click on the list changes the selection and the list does not show
    * the placeholder, so repeated clicks on one row cost nothing.
    */
   public void mouseReleased(MouseEvent mEvent) {
      Object source = mEvent.getSource();
      if (source instanceof MulColumn) {
         if ((source == myList) && (prevSel != myList.getSelectedIndex())) {
            if (!isNoEntries(myList)) {
               loadGuiPage(myList.getSelectedIndex());
               prevSel = myList.getSelectedIndex();
            }
         }
      }
   } // mouseReleased
   // End - MouseListener Methods

   // processing for MessageDialogClosed
   public void messageFinished(int status) {
      ((Component)myOwner).setEnabled(true);
      ((Component)myOwner).requestFocus();
      // Closing a message dialog enables the notebook again and gives focus back to the page.
      requestFocus();
   } // messageFinished

   // start - DialogListener processing
   public void dialogFinished(int status) {
      // Status 0 means the user accepted; any other status only enables the notebook again.
      if (myTrace) {
         System.out.println("In PgHostname1.dialogFinished() - userAction=" + status);
      }
      // the user hit the OK button, do processing
      if (status == 0) {
         // The model is flagged updated before the handler runs, so even a change that writes the
         // same values counts as an update.
         myUserData.setUpdated(true);
         if (dialogCommand == CHANGE_BUTTON) {
            doOKdlgACDchange();
         } else if (dialogCommand == DELETE_BUTTON) {
            doOKdlgACDdelete();
         } else if (dialogCommand == ADD_BUTTON) {
            doOKdlgACDadd();
         } else if (dialogCommand == FTP_DIALOG) {
            doOKDlgFtpd();
         } else if (dialogCommand == TELNET_DIALOG) {
            doOKDlgTelnetd();
         } else if (dialogCommand == REXEC_DIALOG) {
            doOKDlgRexecd();
         } else if (dialogCommand == NFS_DIALOG) {
            doOKDlgNFSD();
         } else if (dialogCommand == COPY_USER_DIALOG) {
            doOKCopyUserAccess();
         }
      }
      ((Component)myOwner).setEnabled(true);
      ((Component)myOwner).requestFocus();
      requestFocus();
   }// dialogFinished()

   // user hit a button
   public void handleButton(Button buttonHit) {
      // The Copy button lives in its own panel, so it is checked first; an empty list shows a
      // message in place of the dialog.
      if (buttonHit == myButtons1.getButtons()[0]) {
         if (isNoEntries(myList)) {
            showMessageDialog(myBundle.getString("GLO_EMPTY_LIST") ,this);
            return;
         }
         dialogCommand = COPY_USER_DIALOG;
         showACDdialog(dialogCommand);
         return;
      }

      Button buttons[] = myButtonPanel.getButtons();
      // Add needs no selection; Change and Delete below open their dialogs only when
      // isChangeDeleteOk allows it.
      if (buttonHit == buttons[ ADD_BUTTON]) {
         dialogCommand = ADD_BUTTON;
         showACDdialog(dialogCommand);
         return;
      } else if (buttonHit == buttons[ CHANGE_BUTTON]) {
         // If the check fails, no dialog opens and dialogCommand keeps its previous value.
         if (isChangeDeleteOk(myList, this)) {
            dialogCommand = CHANGE_BUTTON;
            showACDdialog(dialogCommand);
            return;
         }
      } else if (buttonHit == buttons[ DELETE_BUTTON]) {
         if (isChangeDeleteOk(myList, this)) {
            dialogCommand = DELETE_BUTTON;
            showACDdialog(dialogCommand);
            return;
         }
      } else if (buttonHit == buttons[ UNDO_BUTTON]) {
         // Undo runs only after the user confirms it and opens no dialog, so dialogCommand is left
         // as it was.
         if (isUndoConfirmed(this)) {
            doUndoButton();
            return;
         }
      } else if (buttonHit == bFtpd) { // Configure Ftpd
         // The four configure buttons each open their service dialog for the currently selected
         // user.
         dialogCommand = FTP_DIALOG;
         showACDdialog(dialogCommand);
         return;
      } else if (buttonHit == bTelnetd) { // Configure Telnetd
         dialogCommand = TELNET_DIALOG;
         showACDdialog(dialogCommand);
         return;
      } else if (buttonHit == bRexecd) { // Configure Rexecd
         dialogCommand = REXEC_DIALOG;
         showACDdialog(dialogCommand);
         return;
      } else if (buttonHit == bNFSD) { // Configure nfsd 
         dialogCommand = NFS_DIALOG;
         showACDdialog(dialogCommand);
      }
   } // handleButton
   // end - ButtonListener methods

} // end class PgSecurity1
