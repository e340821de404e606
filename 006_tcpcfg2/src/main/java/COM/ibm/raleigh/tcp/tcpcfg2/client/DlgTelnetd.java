/*
 * Lets the user edit the telnet daemon settings: a shell program, its parameters and two separate
 * on-or-off options. The owner must be a DialogListener; OK and Cancel both notify it through
 * dialogFinished and then dispose the dialog, and the owner reads the values through the getters.
 * validateDialog accepts everything, so OK always closes. All controls and the button panel sit
 * inside telnetPanel, the dialog's only child.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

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
import java.util.ResourceBundle;

/**
 * Dialog for the telnet daemon user settings: shell program, shell parameters,
 * enable and disconnect options.
 */

public class DlgTelnetd extends BaseDialog
        implements
        ActionListener, MessageListener {

    private ResourceBundle myBundle;

    private Label lblProgramName;
    private Label lblParameters;
    private Label lblShell;
    private Checkbox cbEnable;
    private Checkbox cbDisconnect;
    private TextField tfProgramName;
    private TextField tfParameters;

    private Panel telnetPanel;

    // Panel with action buttons
    private ButtonPanel myButtonPanel = null;
    /**
     * Static, so one array is shared by every instance; addButtonGUI refills it from the bundle
     * before each ButtonPanel is built.
     */
    static private final String buttonLabels[] = { null, null, null }; // Set in addButtonGUI
    /**
     * Indexes into both the labels and getButtons(), and also the status values sent to setStatus
     * and dialogFinished.
     */
    static private final int OK_BUTTON = 0;
    static private final int CANCEL_BUTTON = 1;
    static private final int HELP_BUTTON = 2;
    static private final int MAX_BUTTONS_IN_ROW = 5;

    /**
     * Used to center the dialog over its frame and, cast to DialogListener, to report which button
     * closed it.
     */
    private Component myOwner;
    private GridBagLayout gridBag = new GridBagLayout();
    private static final String cStmt1 = "(c) Copyright Sample Software 1997. All rights reserved.\n";

    /**
     * Constructor method.
     */
    public DlgTelnetd(Container owner) {
        // The new Frame is only a parent; the owner is passed separately.
        super(new Frame(), "", false, owner); // no title; non-modal; owner
        this.myOwner = owner;
        myBundle = ClientMsg.getBundle();
        createGUI();
        setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
    }

    private Dimension getMinSize() {
        // Pack first so the layout values are known
        super.pack();
        LayoutManager lm = getLayout();

        if (lm == null) { // No Layout Manager set
            setLayout(gridBag);
            lm = getLayout();
        }

        // Ask LayoutManager for the minimum size of the whole thing
        return lm.minimumLayoutSize(this);
    }

    /**
     * Add the button panel.
     */
    private void addButtonGUI(int gridx, int gridy, int maxNumberPerRow) {
        buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
        buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
        buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");
        // Labels are in OK, Cancel, Help order, which handleButton relies on when it picks buttons
        // by index.
        myButtonPanel = new ButtonPanel(this, buttonLabels, maxNumberPerRow);

        // The button panel goes into telnetPanel at the given row, not into the dialog itself.
        Utility.constrain(telnetPanel, myButtonPanel, gridx, gridy, GridBagConstraints.REMAINDER,
                1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
        listenToButtons(myButtonPanel);
    }

    private void createGUI() {
        setBackground(Utility.NOTEBOOK_COLOR);
        setTitle(myBundle.getString("DT_TITLE"));

        // Panels
        telnetPanel = new Panel(); // Center panel
        // Replaces the field's initial layout; this one is then set on both the dialog and
        // telnetPanel.
        gridBag = new GridBagLayout();

        lblProgramName = new Label(myBundle.getString("DT_PROGRAM"));
        lblParameters = new Label(myBundle.getString("DT_PARAMETERS"));
        tfProgramName = new TextField();
        tfParameters = new TextField();
        cbDisconnect = new Checkbox(myBundle.getString("DT_DISCONNECT"));
        cbEnable = new Checkbox(myBundle.getString("DT_ENABLE"));

        cbDisconnect.addKeyListener(this);
        cbEnable.addKeyListener(this);
        this.setLayout(gridBag);
        telnetPanel.setLayout(gridBag);

        // A width of 0 equals GridBagConstraints.REMAINDER, so the enable checkbox has row 0 to
        // itself; rows 1 to 4 hold the label and field pairs.
        Utility.constrain(telnetPanel, cbEnable, 0, 0, 0, 1, GridBagConstraints.BOTH,
                GridBagConstraints.WEST, 1.0, 1.0, 10, 10, 0, 0);
        Utility.constrain(telnetPanel, lblProgramName, 0, 1, GridBagConstraints.RELATIVE, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1.0, 0.0, 0, 0, 0, 0);
        Utility.constrain(telnetPanel, tfProgramName, 0, 2, GridBagConstraints.REMAINDER, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 10);
        Utility.constrain(telnetPanel, lblParameters, 0, 3, GridBagConstraints.REMAINDER, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
        Utility.constrain(telnetPanel, tfParameters, 0, 4, GridBagConstraints.REMAINDER, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

        Utility.constrain(telnetPanel, cbDisconnect, 0, 5, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.WEST,
                1.0, 1.0, 10, 10, 10, 0);

        // Buttons take row 6, just below the disconnect checkbox in row 5.
        addButtonGUI(0, 6, MAX_BUTTONS_IN_ROW);

        // telnetPanel sits in the dialog's top-left cell, filled horizontally.
        Utility.constrain(this, telnetPanel, 0, 0, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0,
                0, 10, 0, 0);
        setCursorFocus(tfProgramName);
    }

    /**
     * Turns every button and input on or off together; messageFinished calls it with true.
     */
    public void enableGUI(boolean f) {
        Button b[] = myButtonPanel.getButtons();

        for (int i = 0; i < b.length; i++) {
            b[i].setEnabled(f);
        }

        tfProgramName.setEnabled(f);
        tfParameters.setEnabled(f);
        cbEnable.setEnabled(f);
        cbDisconnect.setEnabled(f);
    }

    /**
     * The user clicked on the help button. Show the help for this dialog.
     */
    private void doHelpButton() {
        getHelp(HelpFiles.SECURITY1_HELP);
    }

    /**
     * Accessors for the values entered in this dialog.
     */
    public String getShellProgram() {
        return tfProgramName.getText();
    }

    public void setShellProgram(String s) {
        tfProgramName.setText(s);
    }

    public String getShellParameters() {
        return tfParameters.getText();
    }

    public void setShellParameters(String s) {
        tfParameters.setText(s);
    }

    /**
     * The two options are separate checkboxes with no group, so both may be on at once.
     */
    public boolean getEnableUser() {
        return (cbEnable.getState());
    }

    public void setEnableUser(boolean f) {
        cbEnable.setState(f);
    }

    public boolean getDisconnect() {
        return (cbDisconnect.getState());
    }

    public void setDisconnect(boolean f) {
        cbDisconnect.setState(f);
    }

    /**
     * Perform rules checking on the data. Everything is accepted.
     */
    private boolean validateDialog() {
        // Always true, so pressing OK never leaves the dialog open.
        return true;
    }

    /**
     * Runs when a message closes: re-enables the inputs, then returns focus to this dialog.
     */
    public void messageFinished(int status) {
        enableGUI(true);
        requestFocus();
        getCursorFocus();
    }

    /**
     * Center the dialog over the owner's frame before showing it.
     */
    public void setVisible(boolean f) {
        // Centers on the owner's frame. Example: a frame at (0, 0) sized 1000 by 700 with this
        // dialog 500 by 350 gives x = 0 + 500 - 250 = 250 and y = 0 + 350 - 175 = 175.
        Component myFrame = Utility.getFrame((Container) myOwner);
        Dimension frameSize = myFrame.getSize();
        Point frameLoc = myFrame.getLocation();
        Dimension mySize = getSize();
        this.setBounds(frameLoc.x + (frameSize.width / 2) - (mySize.width / 2), frameLoc.y + (frameSize.height / 2)
                - (mySize.height / 2), mySize.width, mySize.height);
        super.setVisible(f);
        FocusKeeper.setFocusWindow(this);
        getCursorFocus();
    }

    public void handleButton(Button actionButton) {
        Button myButtons[] = myButtonPanel.getButtons();

        if (actionButton == myButtons[OK_BUTTON]) {
            if (validateDialog()) {
                // Status is set before dialogFinished, so it is in place when the owner's handler
                // runs; the dialog is disposed afterwards.
                setStatus(OK_BUTTON);
                ((DialogListener) myOwner).dialogFinished(OK_BUTTON);
                dispose();
            }
        }

        else if (actionButton == myButtons[CANCEL_BUTTON]) {
            // Cancel follows the same order with CANCEL_BUTTON and skips validation.
            setStatus(CANCEL_BUTTON);
            ((DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);
            dispose();
        }

        else if (actionButton == myButtons[HELP_BUTTON]) {
            doHelpButton();
        }
    }

    /**
     * Empty: this class registers no item listener on its checkboxes, and nothing shown here calls
     * it.
     */
    public void handleCheckbox(Checkbox myCheckbox) {
    }
}
