package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/** 
 * Update or delete a host entry
 */
public class DlgNFS1sACDw extends BaseDialog implements ActionListener, MessageListener
{
    private ResourceBundle myBundle;

    // The owner's list, used for the duplicate check
    private MulColumn myList;

    // These are the components in the panel
    private Label lblHost;
    private TextField tfHost;

    private Panel centerPanel;

    /**
     * Each instance has its own panel, which enableGUI and handleButton read their buttons from.
     */
    private ButtonPanel myButtonPanel = null;
    /**
     * Static as well; addButtonGUI refills all three slots from the bundle before each ButtonPanel
     * is built.
     */
    private static final String[] buttonLabels = {null, null, null};
    private static final int OK_BUTTON = 0;
    private static final int CANCEL_BUTTON = 1;
    private static final int HELP_BUTTON = 2;
    private static final int MAX_BUTTONS_IN_ROW = 5;

    private Component myOwner;

    private GridBagLayout gridBag = new GridBagLayout ();
    private static final String cStmt1 =
       "(c) Copyright Example Corp 1997. All rights reserved.\n";

    /**
     * DlgNFS1sACDw - Construct the dialog and create the GUI.
     *
     * @param Reason  - Why the dialog is being used. Either update
     *                  or delete (2).
     * @param owner   - Either the MainBasePanel or the MulColumn container
     * @param List    - The MulColumn List
     */
    public DlgNFS1sACDw(int Reason, Container owner, MulColumn List)
    {
        // Non-modal dialog parented to a fresh Frame; the owner is passed separately for centering
        // and the dialogFinished callback.
        super (new Frame (), "", false, owner);

        // Must be set before createGUI, which reads getReason to switch to the delete layout.
        setReason(Reason);

        myOwner= owner;
        myList = List;

        myBundle = ClientMsg.getBundle();

        createGUI();

        // Sized after createGUI so the size is applied once the layout is built.
        setSize(Utility.getDimension(Utility.SIZE_SMALL));

        return;
    }

    /**
     * addButtonGUI  -    Add the buttons to the panel
     *                    for OK, Cancel, and Help
     *
     * @param col           - The parent's column number to be added to
     * @param row           - The parent's row number to be added to
     * @param buttonsPerRow - Maximum number of buttons in a row
     */
    private void addButtonGUI (int col, int row, int buttonsPerRow)
    {
        // Labels are indexed by the *_BUTTON constants, and handleButton relies on the same index
        // order to tell the buttons apart.
        buttonLabels[OK_BUTTON] = myBundle.getString ("GLO_OK");
        buttonLabels[CANCEL_BUTTON] = myBundle.getString ("GLO_CANCEL");
        buttonLabels[HELP_BUTTON] = myBundle.getString ("GLO_HELP");

        myButtonPanel = new ButtonPanel (this,
                                buttonLabels,
                                buttonsPerRow);

        // The button panel itself
        Utility.constrain (this, myButtonPanel, col, row, 0, 1, 2,
                           GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);

        // Only possible once myButtonPanel exists, so this must follow the panel's construction.
        listenToButtons (myButtonPanel);
        return;
    }

    /**
     * createGUI  -    Create the GUI for the dialog
     */
    private void createGUI()
    {
        setTitle (myBundle.getString ("DF1S_UPDATE_TITLE"));

        // Host field
        tfHost = new TextField ("");
        lblHost = new Label(myBundle.getString ("DSC3SACD_HOST"));

        // Panel to hold the components - using GridBagLayout
        centerPanel = new Panel ();
        // One GridBagLayout serves both the panel and the dialog; GridBagLayout keeps constraints
        // per component, so the two containers do not clash.
        centerPanel.setLayout (gridBag);
        setLayout (gridBag );

        // Put in components centerPanel
        Utility.constrain (centerPanel, lblHost, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL,
                           GridBagConstraints.WEST, 1.0, 0.0, 0, 0, 0, 0);
        Utility.constrain (centerPanel, tfHost, 0, 2, 0, 1, GridBagConstraints.HORIZONTAL,
                           GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

        // The buttons
        addButtonGUI (0, 3, MAX_BUTTONS_IN_ROW);

        // Add the Basepanel
        Utility.constrain (this, centerPanel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER,
                           1.0, 1.0, 0, 10, 0, 0);

        // Reason 2 means the entry is being deleted
        if ( getReason() == DELETE_DIALOG )
        {
            // Reason 2 shows the entry read-only; validateDialog skips every check for this
            // reason.
            tfHost.setEnabled (false);
            setTitle (myBundle.getString ("DF1S_DELETE_TITLE"));
            lblHost.setEnabled (false);
        }

        // Focus goes to tfHost even in delete mode, where the field is disabled.
        setCursorFocus (tfHost);
    }

    /**
     * enableGUI  -   Enable or disable the GUI to
     *                simulate being modal
     *
     * @param sw      - enable if true, else disable
     */
    public void enableGUI(boolean sw)
    {
        // Called with false before each error dialog and with true from messageFinished, so the
        // dialog acts modal while a message is open.
        Button [] buttons = myButtonPanel.getButtons();

        for (int i = 0; i < buttons.length; i++)
        {
            buttons [i].setEnabled (sw);
        }
        tfHost.setEnabled (sw);
    }

    /**
     * doHelpButton - To provide help for the dialog.
     */
    private void doHelpButton ()
    {
        HelpHandle.getHelp ("TCNBNFST.htm");
        return;
    }

    /**
     * getHost  - return the entry from the dialog
     *
     * @return a string data item
     */
    public String getHost()
    {
        return  tfHost.getText ();
    }

    /**
     * setHost  - Set the initial data in the dialog
     *
     * @param datarg   - The item to be used for the entry.
     */
    public void setHost ( String datarg)
    {
        tfHost.setText( datarg);
    }

    /**
     * validateDialog - is done after the OK button is pushed.
     *                  to do all the entry validation.
     *
     * @return a boolean - true if valid, else false
     */
    private boolean validateDialog()
    {
        // A delete needs no input, so OK always passes here.
        if (getReason () == 2)
        {
            return true;
        }
        // The host entry can't be blank
        if (Utility.isEmptyTextField (tfHost))
        {
            // Disable first so the user cannot act on the dialog while the error shows; passing
            // this routes the close back to messageFinished.
            enableGUI (false);
            showErrorDialog (myBundle.getString ("PF1S_READ_WRITE_HOSTS"),
                             true, this);
            setCursorFocus (tfHost);
            return false;
        }
        if (isDuplicate())
        {
            enableGUI (false);
            showErrorDialog (myBundle.getString ("GLO_DUPLICATE_ENTRY"),
                             true, this);
            setCursorFocus (tfHost);
            return false;
        }
        if ( Utility.isNoEntries (tfHost))
        {
            // MessageFormat puts the GLO_NO_ENTRIES text into the {0} slot of GLO_BAD_NO_ENTRIES.
            Object MsgArgs[] = new Object [1];
            MsgArgs [0] = myBundle.getString ("GLO_NO_ENTRIES");
            String rep_text =
              MessageFormat.format (myBundle.getString ("GLO_BAD_NO_ENTRIES"),
                                    MsgArgs);
            enableGUI (false);
            showErrorDialog (rep_text, true, this);
            setCursorFocus (tfHost);
            return false;
        }
       return true;
    }

    /**
     * isDuplicate - checks the entry to see if it is a duplicate in
     *               the list
     *
     * @returns    - true if duplicate else false
     */
    public boolean isDuplicate()
    {
        // An empty list returns false.
        boolean found = false;
        int listSize = myList.getItemCount();
        for (int i=0; i< listSize; i++)
        {
            String[] rowData = myList.getItem (i);
            // Exact, case-sensitive match on the first column of each row only; no trimming is
            // done.
            if( rowData[0].compareTo(tfHost.getText()) == 0)
            {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * messageFinished - respond to the message window being finished
     *
     * @param res - result value
     */
    public void messageFinished( int res )    // MessageListener method
    {
        // Re-enables the controls that validateDialog disabled, then restores focus to the dialog
        // and its remembered field.
        enableGUI( true );
        requestFocus();
        getCursorFocus();
    }

    /**
     * setVisible - Start up the dialog
     *
     * @param reason - VISIBLE if true else not visible
     */
    public void setVisible( boolean reason )
    {
        // Center the dialog
        Component tmpFrame = Utility.getFrame ((Container)myOwner);


        // Centers on the owner's frame. Example: frame at (100,50) sized 800x600 and dialog
        // 400x300 give x = 100+400-200 = 300 and y = 50+300-150 = 200.
        Dimension  pSize = tmpFrame.getSize();
        Point      pLoc = tmpFrame.getLocation();
        Dimension  fSize = getSize();
        setBounds(pLoc.x + pSize.width/2 - fSize.width/2,
                  pLoc.y + pSize.height/2 - fSize.height/2,
                  fSize.width,
                  fSize.height);
        // Here the dialog is shown before FocusKeeper records it.
        super.setVisible( reason );
        FocusKeeper.setFocusWindow(this);
        getCursorFocus();
    }
    /**
     * handleButton  -    The central location for handling events
     *                    from the buttons in the panel
     *                    
     * @param button      - The button that was pushed.
    */
    public void handleButton(Button button)
    {
        Button [] buttons = myButtonPanel.getButtons();
        if (button == buttons[OK_BUTTON])
        {
            if (validateDialog() )
            {
                // The status is set before the owner is notified, so it is in place while
                // dialogFinished runs and can still read getHost.
                setStatus (OK_BUTTON);
                ((DialogListener) myOwner).dialogFinished (OK_BUTTON);
                // Delete disposes the dialog; update only hides it.
                if ( getReason() == DELETE_DIALOG )
                {
                    dispose();
                }
                else
                {
                    setVisible (false);
                }
                return;
            }
        }
        else if (button == buttons[CANCEL_BUTTON])
        {
            // Cancel always ends the dialog, with no validation.
            setStatus (CANCEL_BUTTON);
            ((DialogListener) myOwner).dialogFinished (CANCEL_BUTTON);

            dispose();
            return;
        }
        else if (button == buttons[HELP_BUTTON])
        {
            doHelpButton();
            return;
        }
        return;
    }

} // DlgNFS1sACDw
