package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.TftpEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/** Notebook page holding the list of TFTP hosts.
*  <P>This page contains several GUI components: <p>
*  <ul>
*    <li>A customized multi-column list for display of the hosts.
*    <li>A panel of action buttons (ButtonPanel): Add, Change, Delete.
*  </ul>
*
* <P>This page is instantiated by the Notebook class and uses
* several support classes.
* <ul>
*   <li>ButtonPanel.java, the panel that contains the action buttons.
*   <li>MulColumn.java, the customized list used to display the hosts.
*   <li>DlgSecurity3sACD.java, the dialog displayed when the user
*       selects the Add, Change or Delete action buttons.
* </ul>
*
*  @see        Notebook
*  @see        ButtonPanel
*  @see        MulColumn
*  @see        DlgSecurity3sACD
*  @see        ActionListener
*/
public class PgSecurity3s extends BasePage
      implements ActionListener,
                 DialogListener,
                 MessageListener {



    /**
     * Labels are read from this bundle; it is loaded in the constructor before the page is built.
     */
    private ResourceBundle myBundle;

    private Label lblPageTitle;
    private MulColumn lHost;

    private Panel hostPanel;

    private ButtonPanel myButtonPanel = null;

    /**
     * Indexed by ADD_BUTTON, CHANGE_BUTTON and DELETE_BUTTON; addButtonGUI fills it with localized
     * text before the panel is built.
     */
    private static final String[] buttonLabels = { null, null, null };

    // these labels must match the array above
    private static final int ADD_BUTTON = 0;
    private static final int CHANGE_BUTTON = 1;
    private static final int DELETE_BUTTON = 2;

    /**
     * Which dialog is open. It is -1 until the first button press, so an OK before then changes
     * nothing in dialogFinished.
     */
    private int dialogCommand = -1;

    // layout shared by the page and its host panel
    GridBagLayout gridBag = new GridBagLayout();

    /**
     * All three action buttons fit in one row.
     */
    private static final int MAX_BUTTONS_IN_ROW = 3;

    // number of columns in the host list.
    private static final int HOST_LIST_MAX_COLUMNS = 1;

    // designate the dialogs
    private DlgSecurity3sACD tftpDialog;

    public static final String CStmt1 = new String("Licensed Materials = Property of Example Corp \n Example TCP/IP for OS/2 \n (c) Copyright Example Corp 1997. All rights reserved.\n");
    public static final String CStmt2 = new String("US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Example Corp.");


    /** Create the notebook page.
    *
    */
    public PgSecurity3s(Notebook myOwner) {
        this.myOwner = myOwner;
        // Must come before createMyPage, which reads every label and column title from the bundle.
        myBundle = ClientMsg.getBundle();
        createMyPage();
    }

    /** Create and layout the button panel, add labels for
    *  the buttons, and create a list of buttons in the button panel
    *  object. Finally register 'this' class as the button listener.
    *
    * @param gridX  column location offset, in the gridbag system.
    * @param gridY  row location offset, in the gridbag system.
    * @param maxButtonsInRow how many buttons in each row.
    */
    private void addButtonGUI(int gridX, int gridY,
                              int maxButtonsInRow) {

        // localize these labels
        buttonLabels[ADD_BUTTON] = myBundle.getString("GLO_ADD");
        buttonLabels[CHANGE_BUTTON] = myBundle.getString("GLO_CHANGE");
        buttonLabels[DELETE_BUTTON] = myBundle.getString("GLO_DELETE");

        // The labels must already be localized here, because the panel is built from the array.
        myButtonPanel = new ButtonPanel(this, buttonLabels,
                                        maxButtonsInRow);

        // add button panel
        Utility.constrain(this,
                          myButtonPanel,
                          gridX,
                          gridY,
                          GridBagConstraints.REMAINDER,
                          1,
                          GridBagConstraints.HORIZONTAL,
                          GridBagConstraints.CENTER,
                          1.0,
                          0.0, 0, 0, 0, 0);

        listenToButtons(myButtonPanel);
    }


    /** Constructor calls this function to construct and layout
    *   all the controls within the view (GUI) of this page.
    *   Page layout uses java.awt.GridBagLayout.
    *
    * <ol>
    *   <li>Host panel containing the host list.
    *   <li>Button panel. Add, Change, Delete buttons.
    * </ol>
    */
    private void createMyPage() {
        setBackground(Utility.NOTEBOOK_COLOR);

        hostPanel = new Panel();
        hostPanel.setLayout(gridBag);

        // Construct the MulColumn list
        String[] columnlabels = {myBundle.getString("PSC3S_COLUMN_TITLE") };

        // One width per column label; the list has HOST_LIST_MAX_COLUMNS (1) column.
        int[] Iwidths = { 100 };

        lHost = new MulColumn( columnlabels, Iwidths);

        setLayout(gridBag);

        // add host list
        Utility.constrain(hostPanel,
                          lHost,
                          0,
                          0,
                          GridBagConstraints.REMAINDER,
                          1,
                          GridBagConstraints.BOTH,
                          GridBagConstraints.CENTER,
                          1.0, 1.0,
                          10, 0, 0, 0);

        // add host panel
        Utility.constrain(this,
                          hostPanel,
                          0,
                          1,
                          GridBagConstraints.RELATIVE,
                          1,
                          GridBagConstraints.BOTH,
                          GridBagConstraints.CENTER,
                          2.0, 1.0, 0, 0, 0, 0);

        // The button panel goes in row 0, above the host panel in row 1.
        addButtonGUI( 0, 0,
                      MAX_BUTTONS_IN_ROW);
    }




    /** Handle the Help button. */
    private void doHelpButton() {
        return;
    }


    /** Capture the hosts in the list into the specified TftpEntry
    *  object. Update <b>only</b> this object.
    *
    * @param tftpe  TftpEntry object to receive this page's data.
    */
    public void setDataFromGUI(TftpEntry tftpe) {
        String[] entry;
        // Cleared first so the data object holds exactly the listed hosts. If only the "no
        // entries" row is shown, it stays empty.
        tftpe.deleteHostList();

        if (!isNoEntries( lHost)) {
            int numitems = lHost.getItemCount();
            entry = new String[HOST_LIST_MAX_COLUMNS];
            for (int i = 0; (i < numitems); i++) {
                // Only the first column holds the host name.
                tftpe.addHost(lHost.getItem(i)[0]);
            }
        }
    }

    /** Reset the list to the default entry: no entries, and
     *  disable all buttons.
     */
    public void setEmptyList() {
        String[] entry;
        lHost.removeAll();
        // set the default to the empty list
        entry = new String[HOST_LIST_MAX_COLUMNS];
        // This placeholder row is what isNoEntries recognises; doOKdlgACDadd removes it before the
        // first real host goes in.
        entry[0] = myBundle.getString("GLO_NO_ENTRIES");
        lHost.add(entry);
        lHost.select(0);
            // disable the add button
            Button[] bb = myButtonPanel.getButtons();
            // All three buttons are disabled here, Add included; setGUIfromData enables Add again
            // after calling this.
            bb[0].setEnabled(false);
            // disable the Change button
            bb[1].setEnabled(false);
            // disable the delete button
            bb[2].setEnabled(false);
    }

    /** Fill the host list from the hosts in the data object.
    * @param tftpe --> the data object
    *
    */
    public void setGUIfromData( TftpEntry tftpe) {
        String[] entry;

        // remove all items from the Mulcolumn list object.
        lHost.removeAll();

        entry = new String[HOST_LIST_MAX_COLUMNS];

        int numitems = tftpe.getHostListSize();

        // enable all buttons
        Button[] bb = myButtonPanel.getButtons();
        // These are enabled for a non-empty list; the empty branch below limits them to Add only.
        bb[0].setEnabled(true);
        bb[1].setEnabled(true);
        bb[2].setEnabled(true);
        // if there are entries, add them
        if (numitems > 0) {
            for (int i = 0; (i < numitems); i++) {
                entry[0] = tftpe.getHost(i);
                lHost.add(entry);
            }
        } else {
            // if no items, set the default entry to the empty list
          setEmptyList();
          // add host
          bb[0].setEnabled(true);
          // change host
          bb[1].setEnabled(false);
          // delete host
          bb[2].setEnabled(false);
        }
      // Selects the first host, or the placeholder when the list is empty, so Change and Delete
      // have a row to act on.
      lHost.select(0);
    }

    /** Allow an 'action' initiated by another class (i.e.
    * by a dialog) to effect the enabled state (TRUE or FALSE)
    * of the 'Add' button on this notebook page.
    *
    * @param good  TRUE:  enable the button
    *              FALSE: disable the button
    */
    public void okToAdd(boolean good) {
        Button[] bb = myButtonPanel.getButtons();

        if (good) {
            // add host
            bb[0].setEnabled(true);
        } else {
            // add host
            bb[0].setEnabled(false);
        }
    }

    /** Validate the data inside the GUI for this page.
    *
    * @return always TRUE.
    */
    private boolean validatePage() {
        return true;
    }

    /** Handle the OK button within the host (add) dialog
    *
    */
    private void doOKdlgACDadd() {

        // drop the "no entries" record
        if (isNoEntries( lHost)) {
            // Row 0 is the placeholder. It is removed so the list holds only real hosts once one
            // is added.
            lHost.remove(0);
        }

        String[] entry = new String[HOST_LIST_MAX_COLUMNS];

        // Read from the dialog before it is disposed at the end of this method.
        entry[0] = tftpDialog.getHost();

        // add our new item to the end of the list
        lHost.add(entry);

        // select the last host added
        lHost.select(lHost.getItemCount() - 1);

        // enable the change button
        Button[] bb = myButtonPanel.getButtons();
        // With at least one real host, Change and Delete become usable.
        bb[1].setEnabled(true);

        // enable the delete button
        bb[2].setEnabled(true);
        tftpDialog.dispose();
    }

    /** Handle the OK button within the host (change) dialog
    *
    */
    private void doOKdlgACDchange() {

        // The same selected index that populateDlgACD used to fill the dialog.
        int row = lHost.getSelectedIndex();
        String[] entry = lHost.getItem(row);

        entry[0] = tftpDialog.getHost();
        // Replaced in place so the host keeps its position in the list.
        lHost.replaceItem(entry, row);
        lHost.select(row);
        tftpDialog.dispose();
    }

    /** Handle the OK button within the host (delete) dialog
    *
    */
    private void doOKdlgACDdelete() {
        int row = lHost.getSelectedIndex();

        // delete the record
        lHost.remove(row);

        // if the result is now an empty list, insert the
        // "no entries" record.
        if (lHost.getItemCount() < 1) {
            String[] entry = new String[HOST_LIST_MAX_COLUMNS];

            entry[0] = myBundle.getString("GLO_NO_ENTRIES");
            lHost.add(entry);
            lHost.select(0);

            // disable the change button
            Button[] bb = myButtonPanel.getButtons();
            // Only the placeholder remains, so Change and Delete are disabled; Add stays enabled.
            bb[1].setEnabled(false);

            // disable the delete button
            bb[2].setEnabled(false);
        } else {
            // Keeps a selection next to the removed row. For example, deleting row 3 selects row
            // 2, and deleting row 0 selects the new row 0.
            if (row == 0) {
                lHost.select(0);
            } else {
                lHost.select(row - 1);
            }
        }
    }


    /** Checks to see if the host list has 0 entries (no entries).
    *
    * @return boolean TRUE: list contains 0 entries.
    *                 FALSE: list contains 1 or more items
    */
    public boolean isEmptyList() {
        // A list showing only the placeholder row counts as empty.
        return isNoEntries( lHost);
    }

    /** Fill the dialog with the host currently selected in the
    *   host list control, for the change and delete dialogs.
    */
    private void populateDlgACD() {
        String[] entry;

        int row = lHost.getSelectedIndex();
        entry = lHost.getItem(row);
        tftpDialog.setHost(entry[0]);
    }

    /** Display the dialog box associated with each action
    *   button. Display the correct dialog box based on the input
    *   parameter.
    * <p>The change and delete dialogs get prepopulated with the
    *    currently selected item within the host list control.
    *    Add does not prepopulate.
    *
    * @param n a integer, either: ADD_BUTTON | CHANGE_BUTTON | DELETE_BUTTON
    */
    private void showACDdialog(int n) {

        // The dialog must exist before populateDlgACD writes the host into it.
        switch (n) {
            case ADD_BUTTON:
                tftpDialog = new DlgSecurity3sACD(ADD_BUTTON, this,
                                                lHost);
                break;
            case CHANGE_BUTTON:
                tftpDialog = new DlgSecurity3sACD(CHANGE_BUTTON,
                                                this, lHost);
                populateDlgACD();
                break;
            case DELETE_BUTTON:
                tftpDialog = new DlgSecurity3sACD(DELETE_BUTTON,
                                                this, lHost);
                populateDlgACD();
                break;
            default:
                // Unknown codes fall back to an Add dialog.
                tftpDialog = new DlgSecurity3sACD(ADD_BUTTON, this,
                                                lHost);
                break;
        };

        // disable the notebook while the dialog is shown
        ((Component)myOwner).setEnabled(false);
        // dialogFinished enables the notebook again, whether the user chose OK or cancel.
        tftpDialog.setVisible(true);
    }

    /** Handler for an informational message dialog. Called when the
    * user dismisses the message dialog.
    *
    *  -- implementation of the MessageListener interface.
    *
    * @param Reason  reason this message box is being sent to the user.
    */
    public void messageFinished(int Reason) {
        ((Component)myOwner).setEnabled(true);
        ((Component)myOwner).requestFocus();
        requestFocus();
    }




    /**  -- implementation of the DialogListener interface for the
    *      <b>DlgSecurity3sACD.java</b> dialog that manages the
    *      Add, Change and Delete actions.
    *
    * @param n OK or CANCEL of the action taken within the dialog.
    */
    public void dialogFinished(int n) {
        // handle the OK button
        if (n == 0) {
            // n == 0 is OK. Any other value closes without touching the list. dialogCommand was
            // set in handleButton before the dialog opened.
            if (dialogCommand == CHANGE_BUTTON) {
                doOKdlgACDchange();
            } else if (dialogCommand == DELETE_BUTTON) {
                doOKdlgACDdelete();
            } else if (dialogCommand == ADD_BUTTON) {
            doOKdlgACDadd();
          }
        }
        // re-enable the notebook
        ((Component)myOwner).setEnabled(true);
        ((Component)myOwner).requestFocus();
        requestFocus();
    }

    /** 
    * Perform the task belonging to the button pressed.
    *
    * @param b      the button to handle.
    */
    public void handleButton(Button b) {

        Button[] bb = myButtonPanel.getButtons();

        // Buttons are matched by identity against the array positions given by ADD_BUTTON,
        // CHANGE_BUTTON and DELETE_BUTTON.
        if (b == bb[ADD_BUTTON]) {
            dialogCommand = ADD_BUTTON;
            showACDdialog(ADD_BUTTON);

            // handle the CHANGE button
        } else if (b == bb[CHANGE_BUTTON]) {

            // only with a usable selected entry
            if (isChangeDeleteOk( lHost, this)) {
                // Set before the dialog opens so dialogFinished runs the matching OK handler.
                dialogCommand = CHANGE_BUTTON;
                showACDdialog(CHANGE_BUTTON);
            }
            // handle the DELETE button
        } else if (b == bb[DELETE_BUTTON]) {

            // only with a usable selected entry
            if (isChangeDeleteOk( lHost, this)) {
                dialogCommand = DELETE_BUTTON;
                showACDdialog(DELETE_BUTTON);
            }
        }
    }


    /** Return this page's host list as a String.
    */
    public String toStringUser() {
        // Each row is followed by one space. For example, hosts a and b give "a b ". An empty list
        // yields the placeholder text.
        StringBuffer outString = new StringBuffer();
        int i = 0, j;
        String[] tempString = new String[HOST_LIST_MAX_COLUMNS];

        for (i = 0, j = lHost.getItemCount(); i < j; i++) {
         tempString = lHost.getItem(i);
         outString.append(tempString[0]+" ");
        }
        return outString.toString();
    }
}
