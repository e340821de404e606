/*
 * Builds a settings dialog in AWT with an enable switch, read and write directory fields that each
 * have a deny checkbox, a numeric timeout, and logging options that include a grid of eight
 * per-command checkboxes. The owning component fills and reads the controls through the public
 * getter and setter pairs and shows the dialog with setVisible, which centers it on the owner's
 * frame. Pressing OK runs validateDialog. On an error, enableGUI(false) greys out the controls and
 * an error box opens with this dialog as its MessageListener, and messageFinished restores them.
 * When validation passes, or on Cancel, the status is recorded, the owner is told through
 * DialogListener.dialogFinished, and the dialog disposes itself.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Validation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

////////////////////////////////////////////////////////////////////////////////
//
//    CLASS: DlgFtpd
//
//    Purpose: Display Ftp Dialog and abstract functionality
////////////////////////////////////////////////////////////////////////////////
public class DlgFtpd extends BaseDialog implements ActionListener, MessageListener, KeyListener, ItemListener
{
    /**
     * Every label, title, button caption and error text comes from this bundle. The constructor
     * fetches it before createGUI runs, and createGUI reads it from its first line.
     */
    private ResourceBundle myBundle;

    // GUI fields
    private Label lblPageTitle;
    private Label lblShell, lblRead, lblWrite, lblTimeout;
    private Label lblLog;
    /**
     * Free-text fields: two directory paths and the timeout, which getTimeout parses and
     * validateDialog range-checks.
     */
    private TextField tfRead, tfWrite, tfTimeout;
    private Checkbox cbEnable;
    private Checkbox cbDenyRead;
    private Checkbox cbDenyWrite;
    private Checkbox cbLogAll;
    private Checkbox cbDbg;
    /**
     * Per-command logging switches. They are greyed out while cbLogAll is checked (see
     * handleCheckbox and setLogAll), and each has its own getter and setter.
     */
    private Checkbox cbCd, cbMd, cbRd, cbDir, cbDel, cbGet, cbPut, cbRen;
    /**
     * directoryPanel stacks the read and write bordered panels, timeoutPanel puts the timeout
     * caption and field on one row, logPanel holds the debug and log-all switches and the command
     * grid, and centerPanel stacks all of these under the title.
     */
    private Panel directoryPanel;
    private Panel timeoutPanel;
    private BorderPanel logPanel;
    private BorderPanel bpReadPanel;
    private BorderPanel bpWritePanel;
    private Panel centerPanel;
    /**
     * Each instance has its own panel, which enableGUI and handleButton read from.
     */
    private ButtonPanel myButtonPanel = null;
    /**
     * Static, so all instances share it. addButtonGUI writes its three slots from the bundle in
     * OK, Cancel, Help order just before building each new ButtonPanel from it.
     */
    private static final String buttonLabels[] = {null, null, null};

    // Button constants
    private static final int OK_BUTTON = 0;
    /**
     * These indices, with OK_BUTTON above, address both buttonLabels and the array from
     * myButtonPanel.getButtons(). OK_BUTTON and CANCEL_BUTTON are also the status values given to
     * setStatus and dialogFinished.
     */
    private static final int CANCEL_BUTTON = 1;
    private static final int HELP_BUTTON = 2;

    // Button properties
    private static final int MAX_BUTTONS_IN_ROW = 5;

    /**
     * Inclusive bounds for a non-empty timeout in validateDialog: 30 and 7200 pass, while 29 and
     * 7201 are rejected. Nothing else in this class applies them.
     */
    private static final int MIN_FTP_TIMEOUT = 30;
    private static final int MAX_FTP_TIMEOUT = 7200;

    private static final String cStmt1 = "(c) Copyright Example Systems 1997. All rights reserved.\n";

    // Dialog instance variables
    private Component myOwner;

    /**
     * One GridBagLayout object is set on the dialog and on each of its panels in createGUI.
     * getMinSize also falls back to it when the dialog has no layout.
     */
    private GridBagLayout gridBag = new GridBagLayout();

    /**
     * One hidden Frame serves as the owner of every instance of this dialog.
     */
    private static final Frame ownerFrame = new Frame();

//----------------------------------------------------------------------------
// Constructor
//----------------------------------------------------------------------------
    public DlgFtpd(Container parent)
    {
        // The dialog is non-modal, with a shared hidden Frame as its owner. The title is empty
        // here, and createGUI sets it from the bundle.
        super(ownerFrame, "", false, parent);

        // Kept for centering in setVisible and cast to DialogListener in handleButton, so the
        // parent passed in must also implement DialogListener, or OK and Cancel throw
        // ClassCastException.
        myOwner = parent;
        myBundle = ClientMsg.getBundle();

        // createGUI must run before getMinSize so that the measurement covers the finished
        // component tree.
        createGUI();
        // AWT's setSize goes through setBounds, so this first sizing also passes through the
        // height trimming in the setBounds override below.
        setSize(getMinSize());
    }
    /**
     * Returns the smallest size the layout allows for the current contents. pack() runs first so
     * the dialog is displayable and its components are sized. The null-layout branch installs
     * gridBag, so a size is still returned if this is called before any layout was set.
     */
    private Dimension getMinSize()
    {
        Dimension size;

        super.pack();
        LayoutManager layout = getLayout();
        if (layout == null)
        {
            setLayout(gridBag);
            layout = getLayout();
        }
        size = layout.minimumLayoutSize(this);

        return size;
    } // end getMinSize
    /**
     * Places the OK/Cancel/Help row on the dialog itself, not on centerPanel, at column x and row
     * y. It spans the rest of the row and stretches horizontally but has no vertical weight, so
     * extra height goes to centerPanel. createGUI passes row 5.
     */
    private void addButtonGUI(int x, int y, int maxButtonsInRow)
    {
        buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
        buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
        buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");

        // Must be assigned before enableGUI or handleButton is called, since both read it without
        // a null check.
        myButtonPanel = new ButtonPanel(this, buttonLabels, maxButtonsInRow);
        Utility.constrain(this, myButtonPanel,
                x, y, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
        listenToButtons(myButtonPanel);

    } //end addButtonGUI()
//----------------------------------------------------------------------------
// Setup GUI elements for this Page
//----------------------------------------------------------------------------
    private void createGUI()
    {
        // Starting values. Each placement below resets the values it uses, and fill and anchor
        // carry over into later calls that pass them.
        double weightx = 1.0;
        double weighty = .2;

        int fill = GridBagConstraints.HORIZONTAL;
        int anchor = GridBagConstraints.WEST;
        int gridwidth = GridBagConstraints.REMAINDER;
        int gridheight = 1;

        // The same DF_TITLE string is used for the window title and for lblPageTitle at the top of
        // centerPanel.
        setTitle(myBundle.getString("DF_TITLE"));
        logPanel = new BorderPanel(myBundle.getString("DF_LOG_HEAD"));
        directoryPanel = new Panel();
        timeoutPanel = new Panel();
        bpReadPanel = new BorderPanel(myBundle.getString("DF_READ"));
        bpWritePanel = new BorderPanel(myBundle.getString("DF_WRITE"));

        logPanel.setLayout(gridBag);
        directoryPanel.setLayout(gridBag);
        timeoutPanel.setLayout(gridBag);
        bpReadPanel.setLayout(gridBag);
        bpWritePanel.setLayout(gridBag);

        lblPageTitle = new Label(myBundle.getString("DF_TITLE"));
        lblLog = new Label(myBundle.getString("DF_LOG_HEADING"));
        lblShell = new Label(myBundle.getString("DF_SHELL"));
        lblRead = new Label(myBundle.getString("DF_READ_NOTE"));
        lblWrite = new Label(myBundle.getString("DF_WRITE_NOTE"));
        lblTimeout = new Label(myBundle.getString("DF_TIMEOUT"));
        tfRead = new TextField();
        tfWrite = new TextField();
        tfTimeout = new TextField();
        cbLogAll = new Checkbox(myBundle.getString("DF_LOG_ALL"));
        cbDbg = new Checkbox(myBundle.getString("DF_DBG"));
        cbEnable = new Checkbox(myBundle.getString("DF_ENABLE"));
        cbDenyRead = new Checkbox(myBundle.getString("DF_DENYREAD"));
        cbDenyWrite = new Checkbox(myBundle.getString("DF_DENYWRITE"));
        cbCd = new Checkbox(myBundle.getString("DF_CD"));
        cbMd = new Checkbox(myBundle.getString("DF_MD"));
        cbRd = new Checkbox(myBundle.getString("DF_RD"));
        cbDir = new Checkbox(myBundle.getString("DF_DIR"));
        cbDel = new Checkbox(myBundle.getString("DF_DEL"));
        cbGet = new Checkbox(myBundle.getString("DF_GET"));
        cbPut = new Checkbox(myBundle.getString("DF_PUT"));
        cbRen = new Checkbox(myBundle.getString("DF_REN"));

        // Both deny boxes start unchecked. An owner that wants them set calls setDenyRead or
        // setDenyWrite after construction.
        cbDenyRead.setState(false);
        cbDenyWrite.setState(false);

        // All thirteen checkboxes report to itemStateChanged. handleCheckbox acts only when the
        // source is cbLogAll, so changes to the other twelve have no effect here.
        cbLogAll.addItemListener(this);
        cbDbg.addItemListener(this);
        cbEnable.addItemListener(this);
        cbCd.addItemListener(this);
        cbMd.addItemListener(this);
        cbRd.addItemListener(this);
        cbDir.addItemListener(this);
        cbDel.addItemListener(this);
        cbGet.addItemListener(this);
        cbPut.addItemListener(this);
        cbRen.addItemListener(this);
        cbDenyRead.addItemListener(this);
        cbDenyWrite.addItemListener(this);

        // The same thirteen checkboxes also have this dialog as their KeyListener. The three text
        // fields are not registered.
        cbLogAll.addKeyListener(this);
        cbDbg.addKeyListener(this);
        cbEnable.addKeyListener(this);
        cbCd.addKeyListener(this);
        cbMd.addKeyListener(this);
        cbRd.addKeyListener(this);
        cbDir.addKeyListener(this);
        cbDel.addKeyListener(this);
        cbGet.addKeyListener(this);
        cbPut.addKeyListener(this);
        cbRen.addKeyListener(this);
        cbDenyRead.addKeyListener(this);
        cbDenyWrite.addKeyListener(this);

        centerPanel = new Panel();
        centerPanel.setLayout(gridBag);

        // The dialog uses gridBag too, holding centerPanel at row 0 and the button panel at row 5.
        setLayout(gridBag);

        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, which makes the component the last
        // in its row. centerPanel's rows are 0 title, 1 enable switch, 2 directories, 3 timeout
        // and 4 logging.
        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = .2;
        // Fill NONE keeps the title at its natural width, centered. Its weighty of .2, against .8
        // for the directory and log panels, gives it a small share of any extra height.
        Utility.constrain(centerPanel, lblPageTitle,
                0, 0, gridwidth, gridheight, GridBagConstraints.NONE, GridBagConstraints.CENTER, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.WEST;
        Utility.constrain(centerPanel, cbEnable,
                0, 1, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 10, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.EAST;
        // Inside each directory panel the rows are text field (0), deny checkbox (1) and note
        // label (2), and each fills the panel's width.
        Utility.constrain(bpReadPanel, tfRead,
                0, 0, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.EAST;
        Utility.constrain(bpReadPanel, cbDenyRead,
                0, 1, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.EAST;
        Utility.constrain(bpReadPanel, lblRead,
                0, 2, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.EAST;
        Utility.constrain(bpWritePanel, tfWrite,
                0, 0, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.EAST;
        Utility.constrain(bpWritePanel, cbDenyWrite,
                0, 1, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.EAST;
        Utility.constrain(bpWritePanel, lblWrite,
                0, 2, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.CENTER;
        Utility.constrain(directoryPanel, bpReadPanel,
                0, 0, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.CENTER;
        Utility.constrain(directoryPanel, bpWritePanel,
                0, 1, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        fill = GridBagConstraints.HORIZONTAL;
        anchor = GridBagConstraints.CENTER;
        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = .8;
        // Passes NONE instead of the fill variable, so directoryPanel keeps its preferred width
        // rather than stretching across centerPanel.
        Utility.constrain(centerPanel, directoryPanel,
                0, 2, gridwidth, gridheight, GridBagConstraints.NONE, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 1;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.CENTER;
        // The caption takes one column. The field at column 1 with REMAINDER fills the rest of the
        // same row. These are the only two components in timeoutPanel, so row 4 is just their
        // shared row.
        Utility.constrain(timeoutPanel, lblTimeout,
                0, 4, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.WEST;
        Utility.constrain(timeoutPanel, tfTimeout,
                1, 4, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 0, 0, 0);

        anchor = GridBagConstraints.CENTER;
        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        // BOTH lets the timeout row fill its cell in centerPanel in both directions.
        Utility.constrain(centerPanel, timeoutPanel,
                0, 3, gridwidth, gridheight, GridBagConstraints.BOTH, anchor, weightx, weighty, 0, 0, 0, 10);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        anchor = GridBagConstraints.WEST;
        // logPanel rows: 0 debug, 1 log all, 2 heading. Rows 3 and 4 then hold four command
        // checkboxes each, in columns 0 to 3.
        Utility.constrain(logPanel, cbDbg,
                0, 0, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        Utility.constrain(logPanel, cbLogAll,
                0, 1, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        Utility.constrain(logPanel, lblLog,
                0, 2, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 1;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        // cbCd and cbDel, which open rows 3 and 4, get a 40 in the spacing arguments that the
        // other command checkboxes lack, so the first column of both rows is offset the same way.
        Utility.constrain(logPanel, cbCd,
                0, 3, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 40, 0, 0);

        gridwidth = 1;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        Utility.constrain(logPanel, cbMd,
                1, 3, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 0, 0, 0);

        // RELATIVE makes cbRd next-to-last in its row, and the REMAINDER on cbDir closes the row.
        // Row 4 repeats the pattern with cbPut and cbRen.
        gridwidth = GridBagConstraints.RELATIVE;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        Utility.constrain(logPanel, cbRd,
                2, 3, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        Utility.constrain(logPanel, cbDir,
                3, 3, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 1;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        Utility.constrain(logPanel, cbDel,
                0, 4, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 40, 0, 0);

        gridwidth = 1;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        Utility.constrain(logPanel, cbGet,
                1, 4, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = GridBagConstraints.RELATIVE;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        Utility.constrain(logPanel, cbPut,
                2, 4, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 0, 0, 0);

        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = 1.0;
        Utility.constrain(logPanel, cbRen,
                3, 4, gridwidth, gridheight, GridBagConstraints.HORIZONTAL, anchor, weightx, weighty, 0, 0, 0, 0);

        fill = GridBagConstraints.HORIZONTAL;
        anchor = GridBagConstraints.CENTER;
        gridwidth = 0;
        gridheight = 1;
        weightx = 1.0;
        weighty = .8;
        Utility.constrain(centerPanel, logPanel,
                0, 4, gridwidth, gridheight, fill, anchor, weightx, weighty, 0, 0, 0, 0);

        // Fills buttonLabels and creates myButtonPanel. From here on, enableGUI and handleButton
        // can run.
        addButtonGUI(0, 5, MAX_BUTTONS_IN_ROW);

        // centerPanel goes at row 0 of the dialog above the buttons and takes the full vertical
        // weight of 1.0, while the button row has none.
        Utility.constrain(this, centerPanel,
                0, 0, GridBagConstraints.REMAINDER, gridheight, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                1.0, 1.0, 0, 0, 0, 0);
        // Marks tfRead for the cursor focus. setVisible and messageFinished call getCursorFocus
        // later, and validateDialog changes the mark to whichever field failed.
        setCursorFocus(tfRead);

    } //end createGUI()
//----------------------------------------------------------------------------
// Enable or Disable the GUI elements for this Page
//----------------------------------------------------------------------------
    public void enableGUI(boolean state)
    {
        // Every button on the panel is enabled or disabled along with the fields.
        Button tmp[] = myButtonPanel.getButtons();

        for (int i = 0; i < tmp.length; i++)
        {
            tmp[i].setEnabled(state);
        }

        // The eight command checkboxes are set to the given state even while cbLogAll is checked.
        // A caller passing true must reapply the log-all rule afterwards, as messageFinished does.
        cbLogAll.setEnabled(state);
        cbCd.setEnabled(state);
        cbMd.setEnabled(state);
        cbRd.setEnabled(state);
        cbDir.setEnabled(state);
        cbDel.setEnabled(state);
        cbGet.setEnabled(state);
        cbPut.setEnabled(state);
        cbRen.setEnabled(state);
        cbDbg.setEnabled(state);
        cbEnable.setEnabled(state);
        cbDenyRead.setEnabled(state);
        cbDenyWrite.setEnabled(state);

        // The text fields are disabled too, so nothing is editable while an error box from
        // validateDialog is open.
        tfRead.setEnabled(state);
        tfWrite.setEnabled(state);
        tfTimeout.setEnabled(state);

    } //end enableGUI()
//----------------------------------------------------------------------------
// Display the help for this page
//----------------------------------------------------------------------------
    private void doHelpButton()
    {
        // The help page name goes unchanged to the inherited getHelp.
        getHelp("TCNBCUS.htm");

    } //end doHelpButton()
//----------------------------------------------------------------------------
// Services - GUI field accessors
//----------------------------------------------------------------------------
    public boolean getEnableUser()
    {
        return cbEnable.getState();
    }
    public void setEnableUser(boolean value)
    {
        cbEnable.setState(value);
    }
    /**
     * Returns the raw text with no trimming or checking. validateDialog only checks it when OK is
     * pressed.
     */
    public String getRead()
    {
        return tfRead.getText();
    }
    public void setRead(String value)
    {
        tfRead.setText(value);
    }
    public String getWrite()
    {
        return tfWrite.getText();
    }
    public void setWrite(String value)
    {
        tfWrite.setText(value);
    }
    public boolean getDenyRead()
    {
        return cbDenyRead.getState();
    }
    public void setDenyRead(boolean value)
    {
        cbDenyRead.setState(value);
    }
    public boolean getDenyWrite()
    {
        return cbDenyWrite.getState();
    }
    public void setDenyWrite(boolean value)
    {
        cbDenyWrite.setState(value);
    }
    public int getTimeout()
    {
        // Stays 0 when the text is not a valid int, for example empty, "abc" or a number beyond
        // int range, so 0 comes back both for a bad entry and for an entered 0. No range check is
        // made: "10" returns 10, though validateDialog rejects it.
        int value = 0;

        try
        {
            value = Integer.parseInt(tfTimeout.getText());
        }
        catch (NumberFormatException e)
        {
        } //bad value from field

        return value;
    }
    public void setTimeout(int value)
    {
        // Writes the decimal form, so setTimeout(120) shows "120". No range check is made here.
        tfTimeout.setText(String.valueOf(value));
    }
    public boolean getCd()
    {
        return cbCd.getState();
    }
    public void setCd(boolean value)
    {
        cbCd.setState(value);
    }
    public boolean getMd()
    {
        return cbMd.getState();
    }
    public void setMd(boolean value)
    {
        cbMd.setState(value);
    }
    public boolean getRd()
    {
        return cbRd.getState();
    }
    public void setRd(boolean value)
    {
        cbRd.setState(value);
    }
    public boolean getDir()
    {
        return cbDir.getState();
    }
    public void setDir(boolean value)
    {
        cbDir.setState(value);
    }
    public boolean getDbg()
    {
        return cbDbg.getState();
    }
    public void setDbg(boolean value)
    {
        cbDbg.setState(value);
    }
    public boolean getLogAll()
    {
        return cbLogAll.getState();
    }
    public void setLogAll(boolean value)
    {
        // setState on an AWT Checkbox fires no ItemEvent, so this method greys out the commands
        // itself instead of relying on itemStateChanged.
        cbLogAll.setState(value);

        // Unlike handleCheckbox, a false value leaves the command checkboxes enabled or disabled
        // as they already were.
        if (value)
        {
            cbCd.setEnabled(false);
            cbMd.setEnabled(false);
            cbRd.setEnabled(false);
            cbDir.setEnabled(false);
            cbDel.setEnabled(false);
            cbGet.setEnabled(false);
            cbPut.setEnabled(false);
            cbRen.setEnabled(false);
        }

    } //end setLogAll()
    public boolean getDel()
    {
        return cbDel.getState();
    }
    public void setDel(boolean value)
    {
        cbDel.setState(value);
    }
    public boolean getGet()
    {
        return cbGet.getState();
    }
    public void setGet(boolean value)
    {
        cbGet.setState(value);
    }
    public boolean getPut()
    {
        return cbPut.getState();
    }
    public void setPut(boolean value)
    {
        cbPut.setState(value);
    }
    public boolean getRen()
    {
        return cbRen.getState();
    }
    public void setRen(boolean value)
    {
        cbRen.setState(value);
    }
//----------------------------------------------------------------------------
// Run necessary validation for this dialog page
//----------------------------------------------------------------------------
    private boolean validateDialog()
    {
        // This check runs on the raw text before the empty test. Whatever IsValidNumeric returns
        // for an empty field therefore decides whether an empty timeout gets past this point.
        if (!Cfg2Validation.IsValidNumeric(tfTimeout.getText()))
        {
            // Each failure follows the same order: disable the controls, open the error box with
            // this dialog as listener, record the bad field for focus, and return false.
            // messageFinished later turns the controls back on.
            enableGUI(false);
            showErrorDialog(myBundle.getString("DF_BAD_TIMEOUT"), true, (MessageListener) this);
            setCursorFocus(tfTimeout);
            return false;
        }

        if (!Utility.isEmptyTextField(tfTimeout))
        {
            if (!Cfg2Validation.IsValidNumeric(tfTimeout.getText()))
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("DF_BAD_TIMEOUT"), true, (MessageListener) this);
                setCursorFocus(tfTimeout);
                return false;
            }

            // Parsed only after the numeric checks, then tested against the inclusive range. For
            // example, 29 or 7201 fails, while 30, 600 or 7200 passes.
            int value = Integer.parseInt(tfTimeout.getText());
            if (value < MIN_FTP_TIMEOUT || value > MAX_FTP_TIMEOUT)
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("DF_BAD_TIMEOUT"), true, (MessageListener) this);
                setCursorFocus(tfTimeout);
                return false;
            }
        }

        // Directory fields are optional. An empty read or write field is accepted, and a non-empty
        // one must pass IsValidDirectory. Checks run in the order timeout, read, write, so only
        // the first bad field is reported.
        if (!Utility.isEmptyTextField(tfRead))
        {
            String value = tfRead.getText();
            if (!Cfg2Validation.IsValidDirectory(value))
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("GLO_BAD_DIRECTORY"), true, (MessageListener) this);
                setCursorFocus(tfRead);
                return false;
            }
        }

        if (!Utility.isEmptyTextField(tfWrite))
        {
            String value = tfWrite.getText();
            if (!Cfg2Validation.IsValidDirectory(value))
            {
                enableGUI(false);
                showErrorDialog(myBundle.getString("GLO_BAD_DIRECTORY"), true, (MessageListener) this);
                setCursorFocus(tfWrite);
                return false;
            }
        }

        // all OK - return true
        return true;

    } //end validateDialog()

    /**
     * Receives events from all thirteen checkboxes registered in createGUI. The instanceof test
     * guards the cast, so an event from any other source is ignored.
     */
    public void itemStateChanged(ItemEvent event)
    {
        // Get instance of checkbox that generated the event
        Object object = event.getSource();
        if (object instanceof Checkbox)
            handleCheckbox((Checkbox) object);
    }

    /**
     * Runs when the error box opened by validateDialog closes. The clicked button is ignored, and
     * the dialog returns to editing with getCursorFocus, after validateDialog recorded the failed
     * field through setCursorFocus.
     */
    public void messageFinished(int buttonClicked)
    {
        // Undoes the enableGUI(false) done in validateDialog; the command checkboxes stay greyed
        // out while log-all is checked.
        enableGUI(true);
        handleCheckbox(cbLogAll);
        requestFocus();
        getCursorFocus();
    }
//----------------------------------------------------------------------------
// Shrink the dialog and its panels when it is taller than the allowed size
//----------------------------------------------------------------------------
    public void setBounds(int x, int y, int width, int height)
    {
        // The requested bounds are applied first. A second setBounds call happens only when the
        // height is over the limit.
        super.setBounds(x, y, width, height);

        Dimension dialogSize = Utility.getDimension(Utility.SIZE_LARGE);
        // Trims the dialog to the height from Utility.getDimension(Utility.SIZE_LARGE) and removes the same amount
        // from the two stretchable panels. For example, a requested height of 600 against a limit
        // of 500 gives extraHeight 100, so each panel loses 50. With an odd excess such as 101,
        // integer division gives 50 each, and one pixel is not taken from either panel.
        int extraHeight = height - dialogSize.height;
        if (extraHeight > 0)
        {
            super.setBounds(x, y, width, height - extraHeight);

            Dimension dirSize = directoryPanel.getSize();
            Dimension logSize = logPanel.getSize();
            int eh = extraHeight / 2;

            directoryPanel.setSize(dirSize.width, dirSize.height - eh);
            logPanel.setSize(logSize.width, logSize.height - eh);

            // The owner container is invalidated and the dialog revalidated so the layout is
            // redone at the trimmed size.
            Container parent = getParent();
            parent.invalidate();
            validate();
        }
    }
//----------------------------------------------------------------------------
// Center the dialog over the owner's frame before showing it
//----------------------------------------------------------------------------
    public void setVisible(boolean value)
    {
        // myOwner must lie inside a frame that Utility.getFrame can find, and the dialog is
        // centered on that frame. Example: a frame at (100, 50) of 800 by 600 with a 400 by 300
        // dialog gives x = 100 + 400 - 200 = 300 and y = 50 + 300 - 150 = 200.
        Component frame = Utility.getFrame((Container) myOwner);
        Dimension frameDim = frame.getSize();
        Point frameLoc = frame.getLocation();
        Dimension thisSize = getSize();

        // Centering runs whether value is true or false. Because it goes through the setBounds
        // override, an over-tall dialog is trimmed here as well.
        setBounds(
                frameLoc.x + frameDim.width / 2 - thisSize.width / 2,
                frameLoc.y + frameDim.height / 2 - thisSize.height / 2,
                thisSize.width, thisSize.height);

        // FocusKeeper is given this window before the super call changes visibility.
        // getCursorFocus runs after it, once the dialog is shown.
        FocusKeeper.setFocusWindow(this);
        super.setVisible(value);
        getCursorFocus();
    }
//----------------------------------------------------------------------------
// Handle Checkbox events for this page
//----------------------------------------------------------------------------
    public void handleCheckbox(Checkbox cb)
    {
        // Only cbLogAll has a rule. Checked disables all eight command checkboxes and unchecked
        // enables them all, overriding whatever enableGUI or setLogAll set before. Any other
        // checkbox passes through with no effect.
        if (cb == cbLogAll)
        {
            if (cbLogAll.getState())
            {
                cbCd.setEnabled(false);
                cbMd.setEnabled(false);
                cbRd.setEnabled(false);
                cbDir.setEnabled(false);
                cbDel.setEnabled(false);
                cbGet.setEnabled(false);
                cbPut.setEnabled(false);
                cbRen.setEnabled(false);
            }
            else
            {
                cbCd.setEnabled(true);
                cbMd.setEnabled(true);
                cbRd.setEnabled(true);
                cbDir.setEnabled(true);
                cbDel.setEnabled(true);
                cbGet.setEnabled(true);
                cbPut.setEnabled(true);
                cbRen.setEnabled(true);
            }
        }
    }
//----------------------------------------------------------------------------
// Handle button events for this dialog
//----------------------------------------------------------------------------
    public void handleButton(Button btn)
    {
        // Buttons are matched by identity against the panel's array, indexed by the button
        // constants.
        Button tmp[] = myButtonPanel.getButtons();

        if (btn == tmp[OK_BUTTON]) // OK
        {
            // On a failed check validateDialog has already shown the error box and disabled the
            // controls, and the dialog stays open.
            if (validateDialog())
            {
                // The status is stored before the owner is notified, and dispose comes last.
                setStatus(OK_BUTTON);
                ((DialogListener) myOwner).dialogFinished(OK_BUTTON);
                dispose();
            }
        }
        else if (btn == tmp[CANCEL_BUTTON]) // Cancel
        {
            // Cancel skips validation, so whatever was typed is left in the fields unchecked.
            setStatus(CANCEL_BUTTON);
            ((DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);
            dispose();
        }
        else if (btn == tmp[HELP_BUTTON])  // Help
        {
            doHelpButton();
        }
    }

} //end DlgFtpd
