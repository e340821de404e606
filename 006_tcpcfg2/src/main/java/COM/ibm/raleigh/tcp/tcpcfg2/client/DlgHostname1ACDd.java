/*
 * Shows a small dialog with one text field for a LAN domain name, used to add, update or delete an
 * entry of a MulColumn list that the caller owns. The constructor records the reason and the
 * owner, then builds a label, the field and OK/Cancel/Help buttons. In delete mode the field is
 * disabled. Pressing OK runs validateDialog; any failed check disables the controls and shows an
 * error dialog with this dialog as its listener, and messageFinished turns the controls back on.
 * On a passing OK, or on Cancel, the status is set and the owner, cast to DialogListener, is told
 * through dialogFinished.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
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

public class DlgHostname1ACDd extends BaseDialog implements ActionListener, MessageListener 
{
    /**
     * Comes from ClientMsg.getBundle(); every title, label and error text in this dialog is looked
     * up here by key.
     */
    private ResourceBundle myBundle;

    /**
     * The caller's list of existing entries; isDuplicate compares column 0 of each row with the
     * typed domain.
     */
    private MulColumn domainList;

// controls for panel0
    private Label    lblLanDomain;
    private TextField  tfLanDomain;

    private Panel centerPanel;

//buttons
    private ButtonPanel myButtonPanel = null;
    /**
     * Static, so every instance shares one array; addButtonGUI fills it again from the bundle each
     * time a dialog is built.
     */
    private static final String buttonLabels[] = {null, null, null};

    /**
     * Positions in buttonLabels and in the array from getButtons(); handleButton identifies the
     * pressed button by these indexes.
     */
    private static final int OK_BUTTON = 0;
    private static final int CANCEL_BUTTON = 1;
    private static final int HELP_BUTTON = 2;

    private static final int MAX_BUTTONS_IN_ROW = 5;

    /**
     * The owner passed to the constructor; it is cast to Container for centering and to
     * DialogListener when a button ends the dialog.
     */
    private Component myOwner;

    private GridBagLayout gridBag    = new GridBagLayout();

    private static final String cStmt1 = "(c) Copyright Sample Works 1997. All rights reserved.\n" ;

    public DlgHostname1ACDd(int reason, Container owner, MulColumn List)
    {
        super(new Frame(), "", false, owner);
        // The reason must be set before createGUI, because createGUI reads getReason to decide on
        // delete mode; setSize runs only after the components exist.
        setReason(reason); 
        myOwner = owner;
        domainList = List;
        myBundle = ClientMsg.getBundle();
        createGUI();
        setSize( Utility.getDimension(Utility.SIZE_SMALL) );
    }

    private void addButtonGUI(int gridx, int gridy, int maxButtonsInRow)
    {
        buttonLabels[OK_BUTTON] = myBundle.getString ("GLO_OK");
        buttonLabels[CANCEL_BUTTON] = myBundle.getString ("GLO_CANCEL");
        buttonLabels[HELP_BUTTON] = myBundle.getString ("GLO_HELP");

        // The buttons go into grid row gridy of the dialog itself, under centerPanel, which sits
        // in row 0.
        myButtonPanel = new ButtonPanel ( this, buttonLabels, maxButtonsInRow);
        Utility.constrain (this, myButtonPanel, gridx, gridy, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0,0,0,0,0);
        listenToButtons (myButtonPanel);
    }

    private void createGUI()
    {
        int reason = 0;


        // Starts with the update title; the delete branch below replaces it.
        setTitle(myBundle.getString ("DHD1_UPDATE_TITLE") );

        tfLanDomain  = new TextField ("");
        lblLanDomain = new Label(myBundle.getString("DHD1_LAN_DOMAIN"));

        centerPanel = new Panel();

        centerPanel.setLayout(gridBag);
        this.setLayout(gridBag);    

        // The label goes in row 1 and the field in row 2 of centerPanel.
        Utility.constrain(centerPanel, lblLanDomain, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0,0,0,0,0);
        Utility.constrain(centerPanel, tfLanDomain, 0, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0,0,0,0,0);

    addButtonGUI(0, 3, MAX_BUTTONS_IN_ROW);
    Utility.constrain(this, centerPanel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0,0,10,0,10);

    reason = this.getReason();

    // reason 2: delete
    if (reason == 2)
    {
        // Disabling the field and its label shows the entry without letting the user edit it.
        tfLanDomain.setEnabled(false);
        setTitle(myBundle.getString("DHD1_DELETE_TITLE"));
        lblLanDomain.setEnabled(false);
    }

    setCursorFocus(tfLanDomain);
    }

    /**
     * Turns every button and the text field on or off together, while the label keeps its state.
     * validateDialog passes false before it shows an error, and messageFinished passes true
     * afterwards.
     */
    public void enableGUI(boolean bAbleFlag)
    {
// enable or disable buttons and text field
        Button[] buttons = myButtonPanel.getButtons();

        for (int i=0; i<buttons.length; i++)
            buttons[i].setEnabled(bAbleFlag);

        tfLanDomain.setEnabled(bAbleFlag);

    }

    private void doHelpButton()
    {
        getHelp("TCNBCSDN.htm");
    }

public String getLanDomain() 
{
    return tfLanDomain.getText();
}

public void setLanDomain(String newLanDomain) 
{
    tfLanDomain.setText(newLanDomain);
}

/**
 * Returns true when OK may close the dialog. Checks run in this order and stop at the first
 * failure: no entries, empty field, duplicate, name syntax, and finally a rule that the text must
 * not be an IP address.
 */
private boolean validateDialog()
{
Object constraint0 = null;

    // nothing to validate when deleting
    if (this.getReason() == DELETE_DIALOG)
        return true;

    if (Utility.isNoEntries(tfLanDomain))
    {    
        Object[] msgArgs = {myBundle.getString("GLO_NO_ENTRIES")};

        // Builds the message by formatting the GLO_BAD_NO_ENTRIES pattern with the GLO_NO_ENTRIES
        // text as its argument.
        String fmtMsg = MessageFormat.format(myBundle.getString("GLO_BAD_NO_ENTRIES"), msgArgs);
        enableGUI(false);
        // Passes this dialog as the MessageListener, so its messageFinished can re-enable what
        // enableGUI(false) just disabled.
        showErrorDialog(fmtMsg, true, this);
        setCursorFocus(tfLanDomain);
        return false;
    }    
//*  check all require values entered     
    if ( Utility.isEmptyTextField(tfLanDomain) )
    {
        enableGUI(false);
        showErrorDialog(myBundle.getString("DHD1_ENTER_LAN_DOMAIN"), true, this);
        setCursorFocus(tfLanDomain);
        return false;
    }

    // Duplicates are tested before syntax, so a malformed name that is already in the list is
    // reported as a duplicate.
    if (isDuplicate())
    {      
        enableGUI(false);
        String msg = myBundle.getString ( "GLO_DUPLICATE_ENTRY");
        showErrorDialog(msg, true, this);
        setCursorFocus(tfLanDomain);
        return false;
    }
    else if (!TcpipValidation.IsValidNonFQTcpipName(tfLanDomain.getText()))
    {
        enableGUI(false);
        String msg = myBundle.getString ( "DOMAIN_INVALID" );
        showErrorDialog(msg, true, this);
        setCursorFocus(tfLanDomain);
        return false;
    }
    else if (Utility.isValidIPAddress(tfLanDomain.getText()))
    {
        enableGUI(false);
        String msg = myBundle.getString ( "DOMAIN_INVALID" );
        showErrorDialog(msg, true, this);
        setCursorFocus(tfLanDomain);
        return false;
    }

    return true;
}

    /**
     * Does an exact, case-sensitive match of the field text against column 0 of each row and stops
     * at the first hit; an empty list gives false. For example, with rows "lan1" and "lan2", the
     * text "lan2" returns true at k=1, while "LAN2" returns false.
     */
    public boolean isDuplicate()
    {
    String itemName = null;
    boolean duplicate = false;

    int size = domainList.getItemCount();

    for ( int k = 0; k < size; k++)
    {
        itemName = domainList.getItem(k)[0];

        if (itemName.compareTo( tfLanDomain.getText() ) == 0)
        {
            duplicate = true;
            break;
        }
    }
    return duplicate;
}

public void messageFinished (int status) 
{
    // This is the MessageListener callback; it restores the controls and focus after an error
    // message.
    enableGUI(true);
    requestFocus();
    getCursorFocus();
}
/**
 * Override for placement
 */
    public void setVisible(boolean show)
    {
        // Position the dialog at the center of owner.
        Component owner = Utility.getFrame((Container)myOwner);
        Dimension ownerDim = owner.getSize();
        Point ownerPoint = owner.getLocation();
        Dimension dialogDim = getSize();

        // Centers the dialog on the owner's frame using integer division. For example, an owner at
        // (100,50) sized 800x600 with a 300x200 dialog gives x = 100+400-150 = 350 and y =
        // 50+300-100 = 250.
        this.setBounds(ownerPoint.x + ownerDim.width / 2 - dialogDim.width / 2,
        ownerPoint.y + ownerDim.height / 2 - dialogDim.height / 2,
        dialogDim.width, dialogDim.height);
              
        // show it
        super.setVisible(show);
        // This also runs when the dialog is hidden, because handleButton hides it through this
        // method.
        FocusKeeper.setFocusWindow(this);
        getCursorFocus();
    }

 /**
 * Handle selection of a button.
 */
public void handleButton(java.awt.Button button) 
{
    Button buttons[] = myButtonPanel.getButtons();

    // OK closes the dialog only when validateDialog passes; a failed check leaves it open for
    // correction.
    if (button == buttons[OK_BUTTON])
    {
        if (validateDialog())
        {
            // The status is recorded before the owner is notified. Delete disposes the dialog,
            // while add or update only hides it, leaving the window and its field text in place.
            this.setStatus(OK_BUTTON);
            ((DialogListener)myOwner).dialogFinished(OK_BUTTON);
            if (this.getReason() == DELETE_DIALOG)
                this.dispose();
            else
                this.setVisible(false);
        }
    }
    else if (button == buttons[CANCEL_BUTTON])
    {
        // Cancel skips validation and always disposes the dialog.
        this.setStatus(CANCEL_BUTTON);
        ((DialogListener)myOwner).dialogFinished(CANCEL_BUTTON);
        this.dispose();
    }
    else if (button == buttons[HELP_BUTTON])
    {
        doHelpButton();
    }
}
}
