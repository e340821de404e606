/*
 * Shows a small dialog with one field for a name server address, used to add, update or delete an
 * entry in the caller's MulColumn list. The reason given to the constructor chooses update or
 * delete mode, and in delete mode the field and label are disabled. OK runs validateDialog, which
 * requires a non-empty address that passes IsValidTcpipAddr and is not already in the list. A
 * failed check disables the controls until messageFinished turns them back on. On a passing OK, or
 * on Cancel, the owner, cast to DialogListener, receives dialogFinished with the index of the
 * button pressed.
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

public class DlgHostname1ACDn extends BaseDialog implements ActionListener, MessageListener 
{
/**
 * The message bundle from ClientMsg; every title, label and error text is fetched by key.
 */
private ResourceBundle myBundle;

    /**
     * Rows already configured; column 0 of each row is what isDuplicate compares with the field.
     */
    private MulColumn  myList;

// controls for panel0
    private Label    lblNameServer;
    private TextField    tfNameServer;

    private Panel centerPanel;

//buttons
    private ButtonPanel myButtonPanel = null;
    /**
     * One static array is shared by all instances and is refilled with localized labels whenever
     * addButtonGUI runs.
     */
    private static final String buttonLabels[] = {null, null, null};

    /**
     * These indexes match both buttonLabels and getButtons(), and handleButton relies on them to
     * tell the buttons apart.
     */
    private static final int OK_BUTTON = 0;
    private static final int CANCEL_BUTTON = 1;
    private static final int HELP_BUTTON = 2;

    private static final int MAX_BUTTONS_IN_ROW = 5;

    /**
     * The owner from the constructor; handleButton casts it to DialogListener and setVisible casts
     * it to Container.
     */
    private Component myOwner;

    private GridBagLayout gridBag    = new GridBagLayout();

    private static final String cStmt1 = "(c) Copyright Sample Works 1997. All rights reserved.\n" ;

    public DlgHostname1ACDn(int reason, Container owner, MulColumn List)
    {
        super(new Frame(), "", false, owner);
        // The reason is stored before createGUI runs, because createGUI branches on getReason.
        setReason(reason); 
        myOwner = owner;
        myList = List;
        myBundle = ClientMsg.getBundle();
        createGUI();
        setSize( Utility.getDimension(Utility.SIZE_SMALL) );
    }

    private void addButtonGUI(int gridx, int gridy, int maxButtonsInRow)
    {
        buttonLabels[OK_BUTTON] = myBundle.getString ("GLO_OK");
        buttonLabels[CANCEL_BUTTON] = myBundle.getString ("GLO_CANCEL");
        buttonLabels[HELP_BUTTON] = myBundle.getString ("GLO_HELP");

        myButtonPanel = new ButtonPanel ( this, buttonLabels, maxButtonsInRow);
        Utility.constrain (this, myButtonPanel, gridx, gridy, 0, 1, GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER, 1.0, 0.0,0,0,0,0);
        listenToButtons (myButtonPanel);
    }

    private void createGUI()
    {
        int reason = 0;

        // Sets the update title first; the branch below sets the title again by reason.
        setTitle(myBundle.getString ("DHN1_UPDATE_TITLE") );

        tfNameServer  = new TextField ("");
        lblNameServer = new Label(myBundle.getString("DHN1_NAME_SERVER"));

        centerPanel = new Panel();

        centerPanel.setLayout(gridBag);
        this.setLayout(gridBag);    

        // The label is placed in row 1 of centerPanel and the text field in row 2.
        Utility.constrain(centerPanel, lblNameServer, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0,0,0,0,0);

        Utility.constrain(centerPanel, tfNameServer, 0, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0,0,0,0,0);

        // The buttons take row 3 of the dialog, and centerPanel is placed at row 0 just after.
        addButtonGUI(0, 3, MAX_BUTTONS_IN_ROW);

        Utility.constrain(this, centerPanel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0,0,10,0,10);

        reason = this.getReason();

        // reason 2: delete
        if (reason == 2)
        {
            // In delete mode the entry is shown read-only: both field and label are disabled.
            tfNameServer.setEnabled(false);
            setTitle(myBundle.getString("DHN1_DELETE_TITLE"));
            lblNameServer.setEnabled(false);
        }
        else
            setTitle(myBundle.getString ("DHN1_UPDATE_TITLE") );

        setCursorFocus(tfNameServer);
    }

    /**
     * Switches all buttons and the name server field together. The false call comes from
     * validateDialog before an error, and the true call from messageFinished.
     */
    public void enableGUI(boolean bAbleFlag)
    {
// enable or disable buttons and text field
        Button[] buttons = myButtonPanel.getButtons();

        for (int i=0; i<buttons.length; i++)
            buttons[i].setEnabled(bAbleFlag);

        tfNameServer.setEnabled(bAbleFlag);
    }

    private void doHelpButton()
    {
        getHelp("TCNBCSDN.htm");
    }

    public String getNameServer() 
    {
        return tfNameServer.getText();
    }

    public void setNameServer(String newNameServer) 
    {
        tfNameServer.setText(newNameServer);
    }

/**
 * Returns true if OK may proceed. The first failing check wins, in this order: empty field, no
 * entries, duplicate, then address syntax. Each failure disables the controls, shows a message and
 * moves focus to the field.
 */
private boolean validateDialog()
{
Object constraint0 = null;

    // nothing to validate when deleting
    if (this.getReason() == DELETE_DIALOG)
        return true;

//* *** check all values entered 	
    if ( Utility.isEmptyTextField(tfNameServer) )
    {
        enableGUI(false);
        showErrorDialog(myBundle.getString("DHN1_ENTER_NAME_SERVER"), true, this);
        setCursorFocus(tfNameServer);
        return false;
    }

    if (Utility.isNoEntries(tfNameServer))
    {
        Object[] msgArgs = {myBundle.getString("GLO_NO_ENTRIES")};
        // Inserts the GLO_NO_ENTRIES text as the argument of the GLO_BAD_NO_ENTRIES pattern.
        String fmtMsg = MessageFormat.format(myBundle.getString("GLO_BAD_NO_ENTRIES"), msgArgs);
        enableGUI(false);
        // This dialog is the MessageListener for the error, so messageFinished re-enables the
        // controls afterwards.
        showErrorDialog(fmtMsg, true, this);
        setCursorFocus(tfNameServer);
        return false;
    }

    // Because the duplicate test comes first, an invalid address that is already listed is
    // reported as a duplicate.
    if (isDuplicate())
    {
        enableGUI(false);
        String msg = myBundle.getString ("GLO_DUPLICATE_ENTRY"); 
        showErrorDialog(msg, true, this);
        setCursorFocus(tfNameServer);
        return false;
    }
    else if (!TcpipValidation.IsValidTcpipAddr(tfNameServer.getText()))
    {
        enableGUI(false);
        String msg = myBundle.getString ("IP_INVALID") ;
        showErrorDialog(msg, true, this);
        setCursorFocus(tfNameServer);
        return false;
    }
    return true;
}

    /**
     * Returns true at the first row whose column 0 equals the field text exactly (case-sensitive);
     * with no rows the loop never runs and the result is false. For example, rows "a" and "b" with
     * text "b" give true at k=1.
     */
    public boolean isDuplicate()
    {
        String itemName = null;
        boolean duplicate = false;

        int size = myList.getItemCount();

        for ( int k = 0; k < size; k++)
        {
            itemName = myList.getItem(k)[0];

            if (itemName.compareTo( tfNameServer.getText() ) == 0)
            {
                duplicate = true;
                break;
            }
        }
        return duplicate;
    }

    public void messageFinished (int status) 
    {
        // This is the callback after an error message; it enables the controls again and refocuses
        // the dialog.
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

        // Centers on the owner's frame with integer division. For example, an owner at (0,0) sized
        // 640x480 with a 250x150 dialog gives x = 320-125 = 195 and y = 240-75 = 165.
        this.setBounds(ownerPoint.x + ownerDim.width / 2 - dialogDim.width / 2,
        ownerPoint.y + ownerDim.height / 2 - dialogDim.height / 2,
        dialogDim.width, dialogDim.height);
              
        // show it
        super.setVisible(show);
        // Runs for hiding as well as showing, since handleButton calls setVisible(false).
        FocusKeeper.setFocusWindow(this);
        getCursorFocus();
    }

 /**
 * Handle selection of a button.
 */
public void handleButton(java.awt.Button button) 
{
    Button buttons[] = myButtonPanel.getButtons();

    // OK acts only after validateDialog succeeds; otherwise the dialog stays open with the error
    // handling above.
    if (button == buttons[OK_BUTTON])
    {
        if (validateDialog())
        {
            // The status is set before dialogFinished is called. A delete is disposed, while other
            // reasons are only hidden, so the window and field text remain.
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
        // Cancel needs no validation and disposes the dialog.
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
