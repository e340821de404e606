/*
 * Shows a medium-size dialog for one host entry, made of an IP address, a host name, an alias and
 * a comment, used to add, change or delete a row in the caller's MulColumn list. The constructor
 * records the reason and owner and builds a two-column grid of labels and fields; in delete mode
 * every field and label is disabled. OK runs validateDialog, which requires address and host name,
 * checks their syntax, and rejects an IP address already present in another row. The owner is then
 * told through dialogFinished. Getters and setters read and write the four fields directly.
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
import java.util.ResourceBundle;

public class DlgHostname2ACD extends BaseDialog implements ActionListener, MessageListener 
{
    /**
     * This bundle comes from ClientMsg and supplies the title, label and message texts.
     */
    private ResourceBundle myBundle;

    /**
     * The caller's rows; column 0 is matched against the IP address field, and the selected index
     * marks the row being changed.
     */
    private MulColumn nameserverList;

/* define static controls for panel0 */    
    private Label  lblIPAddress;
    private Label  lblHostname;
    private Label  lblAlias;
    private Label  lblComment;

    private TextField tfIPAddress;
    private TextField tfHostname;
    private TextField tfAlias;
    private TextField tfComment;

    private Panel centerPanel;

//buttons
    private ButtonPanel myButtonPanel = null;
    /**
     * Static and shared by all instances; addButtonGUI writes localized labels into it every time.
     */
    private static final String buttonLabels[] = {null, null, null};

    /**
     * These indexes are used both for buttonLabels and for the getButtons() array that
     * handleButton compares against.
     */
    private static final int OK_BUTTON = 0;
    private static final int CANCEL_BUTTON = 1;
    private static final int HELP_BUTTON = 2;

    private static final int MAX_BUTTONS_IN_ROW = 5;

    /**
     * Width in columns for the alias and comment fields; the IP address and host name fields keep
     * their default width.
     */
    private static final int MAX_COL_SIZE = 25;

    private GridBagLayout gridBag    = new GridBagLayout();

    /**
     * The owner, cast to Container when centering and to DialogListener when reporting the button
     * pressed.
     */
    private Component myOwner;

    private static final String cStmt1 = "(c) Copyright Sample Works 1997. All rights reserved.\n" ;

    public DlgHostname2ACD(int reason, Container owner, MulColumn List)
    {
        super(new Frame(), "", false, owner);
        // The reason must be set before createGUI, which reads it to choose delete mode; the
        // medium size is applied after building.
        setReason(reason); 
        myOwner = owner;
        nameserverList = List;
        myBundle = ClientMsg.getBundle();
        createGUI();
        setSize( Utility.getDimension(Utility.SIZE_MEDIUM) );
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

        setTitle(myBundle.getString ("DH2_UPDATE_TITLE"));
        
        tfIPAddress  = new TextField ("");
        tfHostname   = new TextField ("");
        tfAlias      = new TextField ("");
        tfAlias.setColumns(MAX_COL_SIZE);
        tfComment    = new TextField ("");
        tfComment.setColumns(MAX_COL_SIZE);

        lblIPAddress = new Label(myBundle.getString("PH2_IP_ADDRESS"));
        lblHostname  = new Label(myBundle.getString("PH2_HOST_NAME"));
        lblAlias     = new Label(myBundle.getString("PH2_ALIAS"));
        lblComment   = new Label(myBundle.getString("PH2_COMMENTS"));

        centerPanel = new Panel();

        centerPanel.setLayout(gridBag);
        this.setLayout(gridBag);   

        // Labels go in column 0 and fields in column 1, rows 1 to 4, so each label lines up with
        // its field.
        Utility.constrain(centerPanel, lblIPAddress, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0, 0, 30, 10, 0);

        Utility.constrain(centerPanel, tfIPAddress, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 10, 30);

        Utility.constrain(centerPanel, lblHostname, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0, 0, 30, 10, 0);            

        Utility.constrain(centerPanel, tfHostname, 1, 2, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0,0, 0, 10, 30);

        Utility.constrain(centerPanel, lblAlias, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0, 0, 30, 10, 0);

        Utility.constrain(centerPanel, tfAlias, 1, 3, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 10, 30);

        Utility.constrain(centerPanel, lblComment, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0, 0, 30, 10, 0);

        Utility.constrain(centerPanel, tfComment, 1, 4, 1, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 10, 30);        

        // Buttons sit in row 5 of the dialog itself, below centerPanel, which occupies row 0.
        addButtonGUI(0, 5, MAX_BUTTONS_IN_ROW);

        Utility.constrain(this, centerPanel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0 ,0 );

        reason = this.getReason();

        // reason 2: delete
        if (reason == 2)
        {
            // Delete mode shows all four values but disables every field and label so none can be
            // edited.
            tfIPAddress.setEnabled(false);
            tfHostname.setEnabled(false);
            tfAlias.setEnabled(false);
            tfComment.setEnabled(false);

            setTitle(myBundle.getString("DH2_DELETE_TITLE"));

            lblIPAddress.setEnabled(false);
            lblHostname.setEnabled(false);
            lblAlias.setEnabled(false);
            lblComment.setEnabled(false);
        }

        setCursorFocus(tfIPAddress);
    }

    /**
     * Sets every button and all four fields to the same enabled state, while labels are left
     * alone. This is used to lock the dialog while an error message is shown and to unlock it in
     * messageFinished.
     */
    public void enableGUI(boolean bAbleFlag)
    {
        Button[] buttons = myButtonPanel.getButtons();

        for (int i=0; i<buttons.length; i++)
            buttons[i].setEnabled(bAbleFlag);

        tfIPAddress.setEnabled(bAbleFlag);
        tfHostname.setEnabled(bAbleFlag);
        tfAlias.setEnabled(bAbleFlag);
        tfComment.setEnabled(bAbleFlag);

    }

    private void doHelpButton()
    {
        // Calls the static HelpHandle.getHelp with this dialog's help page.
        HelpHandle.getHelp("TCNBCSD2.htm");
    }

    public String getIPAddress() 
    {
        return tfIPAddress.getText();
    }

    public String getHostname() 
    {
        return tfHostname.getText();
    }

    public String getAlias() 
    {
        return tfAlias.getText();
    }

    public String getComment() 
    {
        return tfComment.getText();
    }

    public void setIPAddress(String address) 
    {
        tfIPAddress.setText(address);
    }

    public void setHostname(String hostname) 
    {
        tfHostname.setText(hostname);
    }
  
    public void setAlias(String alias) 
    {
        tfAlias.setText(alias);
    }

    public void setComment(String comment) 
    {
        tfComment.setText(comment);
    }


/**
 * Returns true when OK may proceed. Deletion skips all checks. Otherwise the first failure wins,
 * in this order: both required fields, IP syntax, host name syntax, then a duplicate IP. Alias and
 * comment are never checked.
 */
private boolean validateDialog()
{
    // nothing to validate when deleting
    if (getReason() == DELETE_DIALOG)
        return true;

//* *** check all values entered    
    if ( Utility.isEmptyTextField(tfIPAddress) || Utility.isEmptyTextField(tfHostname))
    {
        // One combined message covers either required field. This branch does not call
        // enableGUI(false), and it always moves focus to the IP field, even when only the host
        // name is missing.
        showErrorDialog(myBundle.getString("DH2_RQD_FIELDS"), true, this);
        setCursorFocus(tfIPAddress);
        return false;
    }
    //check ip
    if (Utility.isEmptyTextField(tfIPAddress) )
    {
        enableGUI(false);
        showErrorDialog(myBundle.getString("DH2_ENTER_IP_ADDR"), true, this);
        setCursorFocus(tfIPAddress);
        return false;

    }
    else if (!TcpipValidation.IsValidTcpipAddr(tfIPAddress.getText()) )
    {
        enableGUI(false);
        showErrorDialog(myBundle.getString("IP_INVALID"), true, this);
        setCursorFocus(tfIPAddress);
        return false;
    }
    else if ( !Utility.isEmptyTextField(tfHostname) &&  
    !TcpipValidation.IsValidNonFQTcpipName(tfHostname.getText()))
    {
        enableGUI(false);
        showErrorDialog(myBundle.getString("HOST_INVALID"), true, this);
        setCursorFocus(tfHostname);
        return false;
    }
    // check duplicate
    if (isDuplicate()) 
    {
        enableGUI(false);
        String msg = myBundle.getString("GLO_DUPLICATE_ENTRY");
        showErrorDialog(msg, true, this);
        setCursorFocus(tfIPAddress);
        return false;
    }

    return true;
}

    public boolean isDuplicate()
    {
        String itemName = null;
        boolean duplicate = false;
        boolean checkOwn = false;

        int currSelIdx = nameserverList.getSelectedIndex();
        int size = nameserverList.getItemCount();

        // when updating (reason 1), the selected entry itself is skipped
        if (getReason() == CHANGE_DIALOG)
            checkOwn = true;

        for ( int k = 0; k < size; k++)
        {
            // A row is compared unless it is the selected row during a change; with no selection
            // the index matches no row, so every row is checked.
            if ( ( (currSelIdx != k) || (!checkOwn) ) )
            {
                itemName = nameserverList.getItem(k)[0];

                if (itemName.compareTo( tfIPAddress.getText() ) == 0)
                {
                    duplicate = true;
                    break;
                }
            }
        }
        return duplicate;
    }

public void messageFinished (int status) 
{
    // This is the MessageListener callback; it re-enables the fields and buttons and restores the
    // focus.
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

        // Centers on the owner's frame, with integer division dropping halves. For example, an
        // owner at (0,0) sized 801x601 with a 400x300 dialog gives x = 400-200 = 200 and y =
        // 300-150 = 150.
        this.setBounds(ownerPoint.x + ownerDim.width / 2 - dialogDim.width / 2,
        ownerPoint.y + ownerDim.height / 2 - dialogDim.height / 2,
        dialogDim.width, dialogDim.height);
              
        // show it
        super.setVisible(show);
        // This runs for hide as well as show, because handleButton hides the dialog through
        // setVisible(false).
        FocusKeeper.setFocusWindow(this);
        getCursorFocus();
    }

 /**
 * Handle selection of a button.
 */
public void handleButton(java.awt.Button button) 
{
    Button buttons[] = myButtonPanel.getButtons();

    // The OK branch does nothing further unless validateDialog succeeds; a failed check keeps the
    // dialog open.
    if (button == buttons[OK_BUTTON])
    {
        if (validateDialog())
        {
            // The status is set before the owner is notified. Delete disposes the dialog, while
            // add or change only hides it, keeping the window and its field text.
            this.setStatus(OK_BUTTON);
            ((DialogListener)myOwner).dialogFinished(OK_BUTTON);
            if (getReason() == DELETE_DIALOG)
                 this.dispose();
            else
                this.setVisible(false);
        }
    }
    else if (button == buttons[CANCEL_BUTTON])
    {
        // Cancel bypasses validation, records its status, notifies the owner and disposes the
        // dialog.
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
