/*
 * Lets the user enter or view one access entry: a directory, an alias and an allow-or-deny choice
 * made with two grouped checkboxes. The constructor stores the reason before createGUI, which
 * reads it to lock the inputs of a delete dialog. OK runs validateDialog, and most of its error
 * messages disable the dialog until messageFinished turns it back on. Toggling the checkboxes,
 * through itemStateChanged and handleCheckbox, enables the alias field only while allow is
 * selected. The owner must be a DialogListener: it is told OK or Cancel through dialogFinished and
 * reads the values back with the getters.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Dialog for editing an access control entry: a directory, an alias and an
 * allow/deny choice.
 */

public class DlgSecurity4ACD extends BaseDialog
        implements
        ActionListener, ItemListener, MessageListener {

    /**
     * Message bundle from ClientMsg; every title, label and error text in this dialog is looked up
     * in it by key.
     */
    private ResourceBundle myBundle;

    private Label lblDirectory;
    private Label lblAlias;
    private TextField tfDirectory;
    private TextField tfAlias;
    private CheckboxGroup cbGroup;
    private Checkbox cbAllow;
    private Checkbox cbDeny;
    /**
     * List supplied by the caller; it is only read here, during validation.
     */
    private MulColumn myList;

    private Panel centerPanel;

    /**
     * Each instance has its own button panel, which handleButton and enableGUI read.
     */
    private ButtonPanel myButtonPanel = null;
    /**
     * Static, so one array is shared by every instance; addButtonGUI refills it from the bundle
     * each time a button panel is built.
     */
    static private final String buttonLabels[] = { null, null, null }; // Set in addButtonGUI
    /**
     * These indexes pick both a label and the matching button from getButtons(), and are also the
     * status values passed to setStatus and dialogFinished.
     */
    static private final int OK_BUTTON = 0;
    static private final int CANCEL_BUTTON = 1;
    static private final int HELP_BUTTON = 2;
    static private final int MAX_BUTTONS_IN_ROW = 5;
    /**
     * One layout serves both the dialog and centerPanel; GridBagLayout keeps constraints per
     * component, so the two sets of children do not mix.
     */
    private GridBagLayout gridBag = new GridBagLayout();
    /**
     * Used to center the dialog over its frame and, cast to DialogListener, to report which button
     * closed it.
     */
    private Component myOwner;
    private static final String cStmt1 = "(c) Copyright Sample Software 1997. All rights reserved.\n";

    public DlgSecurity4ACD(int reason, Container owner, MulColumn myList) {
        // The new Frame is only a parent for the dialog; the real owner goes in as a separate
        // argument.
        super(new Frame(), "", false, owner); // no title; non-modal; owner
        // Must come before createGUI, which checks the reason to disable the inputs of a delete
        // dialog.
        setReason(reason);
        myBundle = ClientMsg.getBundle();
        this.myList = myList;
        this.myOwner = owner;
        createGUI();

        // Sized after the controls exist; setVisible keeps this size and only moves the dialog.
        setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
    }

    /**
     * Add the button panel.
     */
    private void addButtonGUI(int gridx, int gridy, int maxNumberPerRow) {
        buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
        buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
        buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");
        // handleButton picks buttons from getButtons() by index, so the labels must stay in OK,
        // Cancel, Help order.
        myButtonPanel = new ButtonPanel(this, buttonLabels, maxNumberPerRow);
        // Full-width row with no vertical weight, so extra height goes to the center panel above
        // it.
        Utility.constrain(this, myButtonPanel, gridx, gridy, GridBagConstraints.REMAINDER, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
        listenToButtons(myButtonPanel);
    }

    private void createGUI() {
        tfDirectory = new TextField();
        tfAlias = new TextField();
        cbGroup = new CheckboxGroup();

        setTitle(myBundle.getString("DSC4ACD_TITLE"));

        cbAllow = new Checkbox(myBundle.getString("DSC4ACD_ALLOW"), cbGroup, true);
        cbDeny = new Checkbox(myBundle.getString("DSC4ACD_DENY"), cbGroup, false);

        cbAllow.addKeyListener(this);
        cbDeny.addKeyListener(this);

        cbAllow.addItemListener(this);
        cbDeny.addItemListener(this);

        lblDirectory = new Label(myBundle.getString("DSC4ACD_DIRECTORY"));
        lblAlias = new Label(myBundle.getString("DSC4ACD_ALIAS"));

        // Reason 2: just display information - do not let user change
        if (getReason() == DELETE_DIALOG) {
            tfDirectory.setEnabled(false);
            tfAlias.setEnabled(false);
            cbAllow.setEnabled(false);
            cbDeny.setEnabled(false);
            lblDirectory.setEnabled(false);
        }

        //
        // Add all controls to panel
        //
        centerPanel = new Panel();
        centerPanel.setLayout(gridBag);
        setLayout(gridBag);

        // A width argument of 0 equals GridBagConstraints.REMAINDER, so each label, field and
        // checkbox ends its row and they stack in rows 1 to 6.
        Utility.constrain(centerPanel, lblDirectory, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0,
                0.0, 0, 0, 0, 0);
        Utility.constrain(centerPanel, tfDirectory, 0, 2, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0,
                1.0, 0, 0, 0, 10);
        Utility.constrain(centerPanel, lblAlias, 0, 3, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0,
                0.0, 0, 0, 0, 0);
        Utility.constrain(centerPanel, tfAlias, 0, 4, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0,
                0, 0, 0, 10);

        Utility.constrain(centerPanel, cbAllow, 0, 5, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0,
                0, 10, 0, 10);
        Utility.constrain(centerPanel, cbDeny, 0, 6, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0, 0,
                10, 0, 10);

        Utility.constrain(this, centerPanel, 0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0,
                1.0, 0, 10, 0, 0);
        addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);
        setCursorFocus(tfDirectory);
    }

    /**
     * Turns every button and input on or off together. With true it also enables the alias field
     * whatever the checkboxes say, which is why messageFinished corrects that field afterwards.
     */
    public void enableGUI(boolean f) {
        Button b[] = myButtonPanel.getButtons();
        for (int i = 0; i < b.length; i++) {
            b[i].setEnabled(f);
        }

        tfDirectory.setEnabled(f);
        tfAlias.setEnabled(f);
        cbAllow.setEnabled(f);
        cbDeny.setEnabled(f);
    }

    /**
     * The user clicked on the help button. Show the help for this dialog.
     */
    private void doHelpButton() {
        getHelp(HelpFiles.SECURITY5_HELP);
    }

    /**
     * Accessors for the values entered in this dialog.
     */
    public String getDirectory() {
        return tfDirectory.getText();
    }

    public void setDirectory(String directory) {
        tfDirectory.setText(directory);
    }

    public String getAlias() {
        return tfAlias.getText();
    }

    public void setAlias(String hostname) {
        tfAlias.setText(hostname);
    }

    public boolean isAllow() {
        return cbAllow.getState();
    }

    /**
     * Both boxes share a CheckboxGroup, so setting allow to true clears deny. setState raises no
     * ItemEvent, so the alias field keeps its enabled state; callers can adjust it with
     * setCheckbox.
     */
    public void setAllow(boolean allow) {
        cbAllow.setState(allow);
    }

    public boolean isDeny() {
        return cbDeny.getState();
    }

    /**
     * Setting deny to true clears allow through the group; as with setAllow, no ItemEvent follows.
     */
    public void setDeny(boolean deny) {
        cbDeny.setState(deny);
    }

    /**
     * Perform rules checking on the data.
     */
    private boolean validateDialog() {
        // No validation for reason 2 (display only)
        if (getReason() == DELETE_DIALOG)
            return true;

        // If no directory field, show warning
        if (Utility.isEmptyTextField(tfDirectory)) {
            // Inputs are disabled before the error dialog opens; messageFinished enables them
            // again.
            enableGUI(false);
            showErrorDialog(myBundle.getString("DSC4ACD_FIELDS_RQD"), true, this);
            setCursorFocus(tfDirectory);
            return false;
        }

        int itemCount = myList.getItemCount();
        String[] data = null;
        String accessString;

        if (cbAllow.getState()) { // Allow checkbox selected?
            accessString = myBundle.getString("GLO_ALLOW");
        }

        else { // Deny checkbox selected.
            accessString = myBundle.getString("GLO_DENY");
        }

        // Walk the list entries if the list is not empty
        if (!isNoEntries(myList, 1)) {
            if (myList.getItemCount() > 0) {
                for (int i = 0; i < itemCount; i++) {
                    data = myList.getItem(i);
                }
            }
        }

        // Directory field has no entries: show message
        if (Utility.isNoEntries(tfDirectory)) {
            String[] resourceValues = { myBundle.getString("GLO_NO_ENTRIES") };
            // MessageFormat puts the GLO_NO_ENTRIES text in place of {0} in the GLO_BAD_NO_ENTRIES
            // pattern.
            String badBundle = MessageFormat.format(myBundle.getString("GLO_BAD_NO_ENTRIES"), resourceValues);
            enableGUI(false);
            showErrorDialog(badBundle, true, this);
            setCursorFocus(tfDirectory);
            return false;
        }

        // The alias must be a single word
        if (getAlias().trim().indexOf(" ") > -1) {
            // The alias is trimmed first, so " docs " passes while "my docs" ends up here.
            showErrorDialog(myBundle.getString("DSC4ACD_SINGLE_ALIAS"), true, this);
            setCursorFocus(tfAlias);
            return false;
        }

        return true;
    }

    /**
     * Runs when the error message closes: everything is re-enabled, then the alias field is set
     * back to follow the allow checkbox.
     */
    public void messageFinished(int status) {
        enableGUI(true);
        tfAlias.setEnabled(cbAllow.getState());
        requestFocus();
        getCursorFocus();
    }

    /**
     * Center the dialog over the owner's frame before showing it.
     */
    public void setVisible(boolean f) {
        // Centers on the owner's frame. Example: a frame at (100, 50) sized 800 by 600 with this
        // dialog 400 by 300 gives x = 100 + 400 - 200 = 300 and y = 50 + 300 - 150 = 200. This
        // also runs when hiding.
        Component myFrame = Utility.getFrame((Container) myOwner);
        Dimension frameSize = myFrame.getSize();
        Point frameLoc = myFrame.getLocation();
        Dimension mySize = getSize();
        this.setBounds(frameLoc.x + (frameSize.width / 2) - (mySize.width / 2), frameLoc.y + (frameSize.height / 2)
                - (mySize.height / 2), mySize.width, mySize.height);
        super.setVisible(f);
        // FocusKeeper remembers this dialog both when it is shown and when it is hidden.
        FocusKeeper.setFocusWindow(this);
        getCursorFocus();
    }

    public void handleButton(Button actionButton) {
        Button myButtons[] = myButtonPanel.getButtons();

        // OK closes only when validateDialog passes; otherwise the dialog stays open with focus on
        // the field at fault.
        if (actionButton == myButtons[OK_BUTTON]) {
            if (validateDialog()) {
                // Status is set before dialogFinished, so it is in place when the owner's handler
                // runs.
                setStatus(OK_BUTTON);
                ((DialogListener) myOwner).dialogFinished(OK_BUTTON);

                // A delete dialog is disposed; for any other reason the dialog is only hidden.
                if (getReason() == DELETE_DIALOG)
                    dispose();

                else
                    setVisible(false);
            }
        }

        else if (actionButton == myButtons[CANCEL_BUTTON]) {
            // Cancel skips validation and always disposes, whatever the reason.
            setStatus(CANCEL_BUTTON);
            ((DialogListener) myOwner).dialogFinished(CANCEL_BUTTON);
            dispose();
        }

        else if (actionButton == myButtons[HELP_BUTTON]) {
            doHelpButton();
        }
    }

    /**
     * The alias field is only enabled while allow is selected.
     */
    public void handleCheckbox(Checkbox myCheckbox) {
        // Clicking Deny, for example, arrives here as cbDeny with state true, which disables the
        // alias field.
        if (myCheckbox == cbAllow) { // Allow radio button changed
            if (cbAllow.getState()) { // allow is selected
                tfAlias.setEnabled(true);
            }

            else {
                tfAlias.setEnabled(false);
            }
        }

        else { // cbDeny
            if (cbDeny.getState()) { // deny is selected
                tfAlias.setEnabled(false);
            }

            else {
                tfAlias.setEnabled(true);
            }
        }
    }

    /**
     * Implement ItemListener interface method. This method handles checkbox events.
     */
    public void itemStateChanged(ItemEvent ie) {
        Object obj = ie.getSource();

        // Only cbAllow and cbDeny register this listener; the type check guards the cast.
        if (obj instanceof Checkbox) {
            handleCheckbox((Checkbox) obj);
        }
    }

    /**
     * Enable or disable the alias field.
     */
    public void setCheckbox(boolean status) {
        // Either branch leaves the alias field enabled exactly when status is true.
        if (status == true) {
            tfAlias.setEnabled(status);
        }

        else {
            tfAlias.setEnabled(status);
        }
    }
}
