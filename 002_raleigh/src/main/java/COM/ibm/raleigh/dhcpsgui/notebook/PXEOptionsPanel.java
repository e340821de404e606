/*
 * Provides the notebook page for viewing and editing PXE option values held by a vendor item named
 * "PXEClient", and for creating, editing and deleting the option skeletons that describe them. One
 * shared instance is set up once by layoutPanel, which builds the widgets, and is then reset by
 * initializePanel each time a notebook opens it. initializePanel needs the widgets from
 * layoutPanel, so layoutPanel has to run first. Picking a list entry first saves the data entered
 * for the previous option, then finds the option's current value and shows the input card for its
 * datatype. Edits stay in a pending table until saveState commits them to the vendor, and skeleton
 * changes come back through the Observer callback to rebuild the list.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.OptionValidator;
import COM.ibm.raleigh.dhcpsgui.biz.PXEOptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;
import COM.ibm.raleigh.utilExt.SortedHashtable;

import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * Observes the PXE skeleton manager, listens to the option list and sort choice for item changes,
 * and listens to its buttons for both clicks and the Enter key.
 */
public class PXEOptionsPanel extends NotebookPanel implements
        Observer,
        ItemListener,
        ActionListener,
        KeyListener {

    public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";
    /**
     * Resource strings are read once when the class loads, so later resource changes are not seen
     * by this panel.
     */
    private final static String TEXT_OPTION_INSTRUCTIONS1 = DHCPServerGUI.getResourceString("TEXT_OPTION_INSTRUCTIONS");
    private final static String TEXT_OPTION_INSTRUCTIONS2 = DHCPServerGUI.getResourceString("TEXT_OPTION_INSTRUCTIONS_2");

    private final static String TEXT_USED = DHCPServerGUI.getResourceString("TEXT_USED");
    private final static String TEXT_ALPHA = DHCPServerGUI.getResourceString("TEXT_ALPHA");
    private final static String TEXT_BYTAG = DHCPServerGUI.getResourceString("TEXT_BYTAG");

    private final static String TEXT_BUTTON_DELETE_OPTION = DHCPServerGUI.getResourceString("TEXT_BUTTON_DELETE_OPTION");
    private final static String TEXT_BUTTON_NEW = DHCPServerGUI.getResourceString("TEXT_BUTTON_NEW");
    private final static String TEXT_BUTTON_EDIT = DHCPServerGUI.getResourceString("TEXT_BUTTON_EDIT");
    private final static String TEXT_BUTTON_DELETE = DHCPServerGUI.getResourceString("TEXT_BUTTON_DELETE");

    private final static String TEXT_LABEL_OPTION_DESCRIPTION = DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION_DESCRIPTION");
    private final static String TEXT_LABEL_OPTIONS_FOR = DHCPServerGUI.getResourceString("TEXT_LABEL_OPTIONS_FOR");
    private final static String TEXT_LABEL_DEFINE_OPTIONS = DHCPServerGUI.getResourceString("TEXT_LABEL_DEFINE_OPTIONS");
    private final static String TEXT_LABEL_AVAILABLE_OPTIONS = DHCPServerGUI.getResourceString("TEXT_LABEL_AVAILABLE_OPTIONS");
    private final static String TEXT_LABEL_INHERITED_FROM = DHCPServerGUI.getResourceString("TEXT_LABEL_INHERITED_FROM");
    private final static String TEXT_LABEL_NOT_DEFINED = DHCPServerGUI.getResourceString("TEXT_LABEL_NOT_DEFINED");
    private final static String TEXT_LABEL_DEFINED_LOCALLY = DHCPServerGUI.getResourceString("TEXT_LABEL_DEFINED_LOCALLY");
    private final static String TEXT_UNNAMED = DHCPServerGUI.getResourceString("TEXT_UNNAMED");
    private final static String TEXT_LABEL_OPTION = DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION");
    private final static String TEXT_LABEL_OPTION_SHORT = DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION_SHORT");
    private final static String TEXT_LABEL_FOR_DEFINING = DHCPServerGUI.getResourceString("TEXT_LABEL_FOR_DEFINING");

    protected final static String TEXT_LOCATION_FOR_OPTION = DHCPServerGUI.getResourceString("TEXT_LOCATION_FOR_OPTION");

    /**
     * These three texts are inserted as header rows in the "used" ordering, and
     * changeSelectedOption compares the selected row against them so a header never maps to a
     * skeleton.
     */
    private final static String TEXT_LIST_ITEM_USED_HERE = DHCPServerGUI.getResourceString("TEXT_LIST_ITEM_USED_HERE");
    private final static String TEXT_LIST_ITEM_USED_ELSEWHERE = DHCPServerGUI.getResourceString("TEXT_LIST_ITEM_USED_ELSEWHERE");
    private final static String TEXT_LIST_ITEM_UNUSED = DHCPServerGUI.getResourceString("TEXT_LIST_ITEM_UNUSED");

    private final static String ERROR_MODIFY_IN_USE = DHCPServerGUI.getResourceString("ERROR_MODIFY_IN_USE");
    private final static String ERROR_DELETE_IN_USE = DHCPServerGUI.getResourceString("ERROR_DELETE_IN_USE");

    private final static String TEXT_BOX_LABEL_ENTER_DATA = DHCPServerGUI.getResourceString("TEXT_BOX_LABEL_ENTER_DATA");
    private final static String TEXT_LABEL_VALUE = DHCPServerGUI.getResourceString("TEXT_LABEL_VALUE");
    private final static String TEXT_LABEL_STRING = DHCPServerGUI.getResourceString("TEXT_LABEL_STRING");

    /**
     * BLANK names the empty card in valueSpecs, and LABEL_BLANK is the text used to clear labels.
     */
    private final static String BLANK = "blank panel";
    private final static String LABEL_BLANK = "";

    private NotebookFrame callingNotebook;
    private ConfigItem curItem;
    private ConfigItem potentialParent;
    /**
     * Holder of realOption as found by changeSelectedOption, or null when the selected option is
     * not defined anywhere.
     */
    private ConfigItem optionParent;

    /**
     * Starts as TEXT_USED to match the sort choice's first selection; changeOrder skips the
     * rebuild when asked for this same order while currentVector is non-empty.
     */
    private String currentOrder = TEXT_USED;
    /**
     * Skeletons in the order they appear in the list, without header rows, so a list index can be
     * mapped back to a skeleton.
     */
    private Vector currentVector;
    private OptionSkeleton selectedOskel;
    /**
     * realOption is the option shown for the selected skeleton; explicitOption is true only when
     * it belongs to pxeVendor or is pending, which is what allows deleteOption to remove it.
     */
    private Option realOption;
    boolean explicitOption;
    /**
     * Options created or changed during this session, keyed by tag; saveState commits them to
     * pxeVendor.
     */
    private SortedHashtable newlyCreatedOptions;
    /**
     * Skeletons of the options currently held by pxeVendor, rebuilt by createUsedVectors for the
     * "used" ordering.
     */
    private Vector usedHere;
    private Global glob;
    /**
     * Either the existing vendor found in the global item or a new vendor that is not yet attached
     * to it.
     */
    private Vendor pxeVendor;

    private TextArea instructions;
    private Font textFont;
    private Font titleFont;

    private Button buttonNew;
    private Button buttonEdit;
    private Button buttonDelete;
    private Button buttonDeleteOption;

    private Choice sortChoice;
    private List availableOptions;
    /**
     * List index of the last entry that was selected successfully, put back when saving the
     * entered data fails.
     */
    private int selectedIndex;
    private Vector labelIndices = new Vector();

    private Panel rightTopPanel;

    private BorderPanel valueBox;
    private OptionInputPanel currentInputPanel;
    private Label currentOptionSpec = new Label(LABEL_BLANK);

    private Label currentOptionLocation;

    private CardLayout cLayout;

    private WrappedTextArea description;
    private Panel valueSpecs;

    private Label ins1;
    private Label ins2;
    private Label availableOptionsLabel;
    private Label descriptionLabel;

    /**
     * Parallel vectors: panelNames holds the datatype name of the card at the same index in
     * panelInstances.
     */
    private Vector panelNames = new Vector();
    private Vector panelInstances = new Vector();

    /**
     * The panel instance is shared, so this flag makes layoutPanel build the widgets only on its
     * first call.
     */
    private boolean panelLaidOut = false;
    /**
     * True during saveState so that notifications caused by committing options do not rebuild the
     * list.
     */
    private boolean closingNotebook = false;

    /**
     * Server parameters seen by the last populate; the used-sort is redone only when the
     * configuration returns a different object.
     */
    private ServerParameters savedPXE;

    /**
     * Cached shared instance handed out by getOptionsPanel.
     */
    private static PXEOptionsPanel currentPanel = null;

    /**
     * Registers this panel with the skeleton manager so skeleton changes arrive in update.
     */
    public PXEOptionsPanel() {

        currentVector = new Vector();
        PXEOptionSkeletonManager.setObserver( this );

    }

    /**
     * Creates the panel on first call and returns the same instance afterwards, so its layout and
     * listeners carry across notebook openings.
     */
    public static PXEOptionsPanel getOptionsPanel() {
        if (currentPanel == null) currentPanel = new PXEOptionsPanel();

        return currentPanel;
    }

    /**
     * Resets per-session state: no selected skeleton, an empty pending table and empty used list,
     * then finds or creates the vendor and rebuilds the option list.
     */
    public void initializePanel(ConfigItem curItem, NotebookFrame callingNotebook ) {

        selectedOskel = null;
        this.callingNotebook = callingNotebook;
        newlyCreatedOptions = new SortedHashtable();
        usedHere = new Vector();
        potentialParent = this.callingNotebook.getItemParent();
        this.curItem = curItem;

        // make sure that the vendor type PXEClient exists
        Vendor pxeVendor = new Vendor();
        pxeVendor.setName( "PXEClient" );

        glob = this.callingNotebook.getGlobal();
        // When the global item already has a vendor returned by getADuplicateVendor, that one is
        // edited; otherwise the fresh vendor stays unattached until saveState commits it with its
        // first pending option.
        this.pxeVendor = pxeVendor.getADuplicateVendor( glob );
        if (this.pxeVendor == null)
            this.pxeVendor = pxeVendor;

        // Emptying the vector forces changeOrder to rebuild, because its early return needs a
        // non-empty vector even when the order is unchanged.
        currentVector.removeAllElements();
        localPopulatePanel();

        // Runs after the list has been built, so the manager's backup reflects the skeletons at
        // the start of this session.
        PXEOptionSkeletonManager.backupSkeletons();

    }

    /**
     * Lays out a two-column grid: instructions, sort choice, option list and skeleton buttons on
     * the left; value box, description and delete-option button on the right.
     */
    public void layoutPanel(Font textFont, Font titleFont) {

        String title;

        if ( panelLaidOut )
            return;
        panelLaidOut = true;

        setFont( textFont );

        this.textFont = textFont;
        this.titleFont = titleFont;

        GridBagLayout g = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        GridBagLayout gbL = new GridBagLayout();
        this.setLayout(gbL);

        if (curItem != null) {  // from type panel

            Object[] messageArguments = { curItem.getName() };
            title = MessageFormat.format( TEXT_LABEL_OPTIONS_FOR, messageArguments );
        } else {
            title = TEXT_LABEL_DEFINE_OPTIONS;
        }
        Label options_for_label = new Label( title, Label.CENTER );
        options_for_label.setFont(titleFont);

        c.gridx = 0;
        c.gridy = 1;
        // The constraints object is reused for every component, so ipadx and ipady stay in force
        // for the following components until reset, as at the later lines that set them back to
        // zero.
        c.ipady = -4;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        ins1 = new Label(TEXT_OPTION_INSTRUCTIONS1);
        gbL.setConstraints(ins1, c);
        this.add(ins1);

        c.gridx = 0;
        c.gridy = 2;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        ins2 = new Label(TEXT_OPTION_INSTRUCTIONS2);
        gbL.setConstraints(ins2, c);
        this.add(ins2);

        availableOptionsLabel = new Label( TEXT_LABEL_AVAILABLE_OPTIONS, Label.CENTER);
        availableOptionsLabel.setFont(titleFont);
        c.gridx = 0;
        c.gridy = 3;
        c.ipady = 0;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        gbL.setConstraints(availableOptionsLabel, c);
        this.add(availableOptionsLabel);

        sortChoice = new Choice();
        sortChoice.addItemListener(this);
        sortChoice.addItem(TEXT_USED);
        sortChoice.addItem(TEXT_ALPHA);
        sortChoice.addItem(TEXT_BYTAG);
        sortChoice.select(TEXT_USED);

        c.gridx = 0;
        c.gridy = 4;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        gbL.setConstraints(sortChoice, c);
        this.add(sortChoice);

        // Shows 18 rows and allows one selection; the negative ipady lowers the list's preferred
        // height so it fits next to the right column.
        availableOptions = new List(18, false);
        availableOptions.addItemListener(this);
        c.gridx = 0;
        c.gridy = 5;
        c.ipadx = 150;
        c.ipady = -250;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 1;
        c.gridheight = 3;
        c.fill = GridBagConstraints.BOTH;
        gbL.setConstraints(availableOptions, c);
        this.add(availableOptions);

        Panel buttons = new Panel();
        buttons.setLayout(new FlowLayout());
        buttonNew = new Button(TEXT_BUTTON_NEW);
        buttonNew.setBackground(Color.lightGray);
        buttonNew.addActionListener(this);
        buttonNew.addKeyListener(this);
        buttons.add(buttonNew);        
        buttonEdit = new Button(TEXT_BUTTON_EDIT);
        buttonEdit.setBackground(Color.lightGray);
        buttonEdit.addActionListener(this);
        buttonEdit.addKeyListener(this);
        buttons.add(buttonEdit);        
        buttonDelete = new Button(TEXT_BUTTON_DELETE);
        buttonDelete.setBackground(Color.lightGray);
        buttonDelete.addActionListener(this);
        buttonDelete.addKeyListener(this);
        buttons.add(buttonDelete);        
        c.gridx = 0;
        c.gridy = 8;
        c.ipadx = 0;
        c.ipady = 0;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        gbL.setConstraints(buttons, c);
        this.add(buttons);

        // The value box has its own grid: row 0 the option heading, row 1 where the option comes
        // from, row 2 the card panel of input panels.
        valueBox = new BorderPanel( TEXT_BOX_LABEL_ENTER_DATA );
        valueBox.setTextFont(titleFont);
        valueBox.setLayout(g);
        valueBox.setThickness(1);

        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        g.setConstraints(currentOptionSpec, c);
        valueBox.add(currentOptionSpec);

        currentOptionLocation = new Label(LABEL_BLANK);

        c.gridx = 0;
        c.gridy = 1;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        g.setConstraints(currentOptionLocation, c);
        valueBox.add(currentOptionLocation);

        // Creates valueSpecs, so it has to run before the constraints for valueSpecs are set just
        // below.
        addInputPanels();

        c.gridx = 0;
        c.gridy = 2;
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        g.setConstraints(valueSpecs, c);
        valueBox.add(valueSpecs);

        c.gridx = 1;
        c.gridy = 3;
        c.ipady = -10;
        c.anchor = GridBagConstraints.EAST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 3;
        c.fill = GridBagConstraints.HORIZONTAL;
        gbL.setConstraints(valueBox, c);
        this.add(valueBox);

        descriptionLabel = new Label(TEXT_LABEL_OPTION_DESCRIPTION, Label.CENTER);
        descriptionLabel.setFont(titleFont);
        c.gridx = 1;
        c.gridy = 6;
        c.ipady = 0;
        c.anchor = GridBagConstraints.EAST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        gbL.setConstraints(descriptionLabel, c);
        this.add(descriptionLabel);

        // Read-only text area of 3 rows and 40 columns, starting with a single space.
        description = new WrappedTextArea( " ", 3, 40, textFont );
        description.setEditable( false );
        c.gridx = 1;
        c.gridy = 7;
        c.anchor = GridBagConstraints.EAST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        gbL.setConstraints(description, c);
        this.add(description);

        Panel buttons2 = new Panel();
        buttons2.setLayout(new FlowLayout());
        buttonDeleteOption = new Button(TEXT_BUTTON_DELETE_OPTION);
        buttonDeleteOption.setBackground(Color.lightGray);
        buttonDeleteOption.addActionListener(this);
        buttonDeleteOption.addKeyListener(this);
        buttons2.add(buttonDeleteOption);
        c.gridx = 1;
        c.gridy = 8;
        c.anchor = GridBagConstraints.EAST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        gbL.setConstraints(buttons2, c);
        this.add(buttons2);

    }

    /**
     * Clears the selection display, re-sorts the used skeletons only when the server parameters
     * object has changed, then rebuilds the list in the current order.
     */
    private void localPopulatePanel() {
        blankSelectedOption();

        ServerParameters currentPXE = Configuration.currentConfiguration
                .getServerParameters();
        // Compares references, so a new parameters object triggers the re-sort even if its content
        // is equal.
        if (savedPXE != currentPXE) {
            PXEOptionSkeletonManager.sortUsed();
            this.savedPXE = currentPXE;
        }
        changeOrder(currentOrder);

    } // localPopulatePanel

    /**
     * Enables or disables the list, labels, sort choice, New button and value box; the edit and
     * delete buttons are left to the selection logic. The value box border turns gray when
     * disabled and black when enabled.
     */
    public void setEnabled(boolean s) {

        availableOptions.setEnabled(s);
        ins1.setEnabled(s);
        ins2.setEnabled(s);
        availableOptionsLabel.setEnabled(s);
        sortChoice.setEnabled(s);
        buttonNew.setEnabled(s);
        valueBox.setEnabled(s);
        descriptionLabel.setEnabled(s);
        description.setEnabled(s);
        if (s == false) {
            valueBox.setColor(Color.gray);
        } else {
            valueBox.setColor(Color.black);
        }
    }

    /**
     * Adds one card per datatype name. The names must match OptionSkeleton.getDatatype values
     * exactly, or changeInputPanel throws, and each card is a separate instance so its fields keep
     * their own state.
     */
    private void addInputPanels() {

        cLayout = new CardLayout();
        valueSpecs = new Panel();
        valueSpecs.setLayout(cLayout);

        OptionInputPanel p1 = new OneValuePanel();
        addOnePanel("String", p1);

        OneValuePanel addr = new OneValuePanel();
        addOnePanel("IP address", addr);

        OneValuePanel broadcast = new OneValuePanel();
        addOnePanel("Broadcast IP address", broadcast);

        OneValuePanel integer = new OneValuePanel();
        addOnePanel("Integer", integer);

        OneValuePanel longVal = new OneValuePanel();
        addOnePanel("Mask in either Integer or IP address format", longVal);

        StatusPanel status = new StatusPanel();
        addOnePanel("Boolean", status);

        StatusPanel value = new StatusPanel();
        addOnePanel("Choice", value);

        // The blank card is added directly and is not in panelNames, so no datatype can select it.
        Panel p = new Panel();
        valueSpecs.add(BLANK, p);

        TimeEntryPanel timeEntry = new TimeEntryPanel( 6, 2 );
        addOnePanel("Time", timeEntry);

        AddrListPanel addrList = new AddrListPanel();
        addOnePanel("IP addresses", addrList);

        IntegerListPanel intList = new IntegerListPanel();
        addOnePanel("Integer list", intList);

        AddrPairListPanel addrPair = new AddrPairListPanel();
        addOnePanel("IP address pairs", addrPair);

        AddrPairListPanel addrMaskPair = new AddrPairListPanel();
        addOnePanel("IP address pairs with mask", addrMaskPair);

        OneValuePanel multicast = new OneValuePanel();
        addOnePanel("Multicast IP address", multicast);

        OptionInputPanel pdc = new PXEDiscoveryControlPanel();
        addOnePanel("Discovery Control", pdc);

        OptionInputPanel bsl = new BootServersListPanel();
        addOnePanel("Boot Servers", bsl);

        OptionInputPanel bml = new BootMenuListPanel();
        addOnePanel("Boot Menu", bml);

        OptionInputPanel tpp = new TimeOutPromptPanel();
        addOnePanel("Menu Prompt", tpp);

        NoValuePanel noValue = new NoValuePanel();
        // textFont is already set here because layoutPanel assigns it before calling
        // addInputPanels.
        noValue.setFont(textFont);
        addOnePanel("Disabled field", noValue);

        cLayout.show(valueSpecs, BLANK);

    }

    /**
     * Every OptionInputPanel given here has to be a Panel, because of the cast; otherwise a
     * ClassCastException is thrown.
     */
    private void addOnePanel(String pType, OptionInputPanel pInstance) {
        valueSpecs.add(pType, (Panel) pInstance );
        panelNames.addElement( pType );
        panelInstances.addElement( pInstance );
    }

    /**
     * Finds the card for the skeleton's datatype, formats it for that skeleton, gives it focus and
     * the notebook as caller, then shows it. An unknown datatype throws ShouldNotOccurException.
     */
    private void changeInputPanel( OptionSkeleton selection ) {
        String name = selection.getDatatype();
        int index = panelNames.indexOf(name);
        if (index < 0) {
            throw new ShouldNotOccurException("ArchOps changeInputPanel, panel name not recognized: <" + name + ">");
        }

        currentInputPanel = (OptionInputPanel) panelInstances.elementAt(index);
        currentInputPanel.setFormat(selection, titleFont);

        NotebookPanel.setFocus( (Panel) currentInputPanel );
        // Disabled fields take no value, so the "defined locally / inherited" text is cleared.
        if (name.equals("Disabled field")) {
            currentOptionLocation.setText(LABEL_BLANK);
        }

        currentInputPanel.setCaller(callingNotebook);
        cLayout.show(valueSpecs, name);
        this.validate();
    }

    /**
     * A list selection loads the chosen option; a sort choice change rebuilds the list in the new
     * order.
     */
    public void itemStateChanged(ItemEvent e) {

        if ( e.getSource() == availableOptions ) {

            processSelectedAvailableOption();

        } else if ( e.getSource() == sortChoice ) {

            String sorting = ((Choice) e.getSource()).getSelectedItem();
            changeOrder(sorting);

            this.validate();
        }
    } // itemStateChanged

    private void processSelectedAvailableOption() {

        if ( changeSelectedOption() )
            // remember the selection so it can be restored if saving the entered data fails
            selectedIndex = availableOptions.getSelectedIndex();
    }

    /**
     * Only buttons send actions here; the same handler is used by keyPressed for Enter.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if ( source instanceof Button)
            handleButton( (Button) source );
    }

    /**
     * Clears the display and drops the current input panel. With currentInputPanel null,
     * saveEnteredData returns true at once, so nothing left in the old fields is saved afterwards.
     */
    private void blankSelectedOption() {

        if (currentInputPanel != null)
            currentInputPanel.resetFields();
        currentOptionSpec.setText(LABEL_BLANK);
        currentOptionLocation.setText(LABEL_BLANK);
        cLayout.show(valueSpecs, BLANK);
        description.setText(" ");
        buttonDeleteOption.setEnabled(false);
        buttonEdit.setEnabled(false);
        buttonDelete.setEnabled(false);
        currentInputPanel = null;

    }

    /**
     * Selects the list row whose text matches the option's tag and brief description, then loads
     * it as if the user had clicked it. Both sides are trimmed, so the leading padding added by
     * buildOptionDescription does not affect the match.
     */
    public void selectOption(Option toSelect) {
        String[] entries = availableOptions.getItems();
        if (entries == null || entries.length <= 0) {
            return;
        }

        String desc = buildOptionDescription( ((CommonOption) toSelect).getTag(), toSelect.getBriefDescription());
        for (int i = 0; i < entries.length; i++) {
            String descr = entries[i];
            if (desc.trim().compareTo(descr.trim()) == 0) {
                availableOptions.select(i);
                processSelectedAvailableOption();
                break;
            }
        }
    }

    /**
     * Pads short tags so they line up: tag "7" with "Boot" gives five spaces then "7  Boot", tag
     * "43" gives three spaces then "43  Boot", and tag "128" gives one space then "128  Boot".
     */
    private String buildOptionDescription(String tag, String briefDescription) {
        String desc = " ";
        if (tag.length() == 1) {
            desc = "     ";
        } else if (tag.length() == 2) {
            desc = "   ";
        }
        desc = desc + tag + "  " + briefDescription;
        return desc;
    }

    /**
     * Saves the previous option's input first; if that fails, the previous row is selected again
     * and false is returned, so selectedIndex is not updated. Otherwise it maps the row to a
     * skeleton, finds its option and origin, and fills the input card.
     */
    private boolean changeSelectedOption() {

        if (currentInputPanel != null) {
            if (saveEnteredData() == false) {
                availableOptions.select(selectedIndex);
                return false;
            }
        }

        int index = availableOptions.getSelectedIndex();
        // Without header rows, the list index is also the index in currentVector.
        if ( ! currentOrder.equals( TEXT_USED ) ) {
            selectedOskel = (OptionSkeleton) currentVector.elementAt(index);
        } else {
            String selectedItem = availableOptions.getSelectedItem();
            if (selectedItem == TEXT_LIST_ITEM_USED_HERE || selectedItem == TEXT_LIST_ITEM_UNUSED) {
                blankSelectedOption();
                return true;
            }
            // In the used order the list is header, used-here rows, header, unused rows. With two
            // used skeletons, row 1 maps to vector 0 and row 2 to 1; row 3 is the header caught
            // above; row 4 maps to 4 - 2 = 2, the first unused skeleton.
            int bump = 0;
            if (index <= usedHere.size())
                bump = 1;
            else
                bump = 2;
            index = index - bump;
            if (index >= 0) {
                selectedOskel = (OptionSkeleton) currentVector
                        .elementAt(index);
            }
        }

        displayPrecis(selectedOskel);

        String tag = selectedOskel.getTag();

        Object[] messageArguments = { tag,
                selectedOskel.getBriefDescription() };
        currentOptionSpec.setText(MessageFormat.format( TEXT_LABEL_OPTION, messageArguments ));

        // Finds realOption, optionParent and explicitOption; each break leaves the block and skips
        // the final explicitOption = false.
        optionParent = null;
        pxemodified:
        {
            // check for newly created option
            realOption = (Option) newlyCreatedOptions.get( tag );
            // A pending option comes before the vendor's stored one, so values entered earlier in
            // the session are shown.
            if (realOption != null) {
                // This is a newly created option, so it is owned by the current vendor.
                optionParent = pxeVendor;
                explicitOption = true;
                break pxemodified;
            }

            realOption = pxeVendor.getOption( tag );
            if (realOption != null) {
                optionParent = ((ConfigItem) realOption).getParent();
                if ( optionParent == pxeVendor) {
                    // this is explicitly declared for the current vendor
                    explicitOption = true;
                    break pxemodified;
                } else {
                    // Inherited from another vendor
                    explicitOption = false;
                    break pxemodified;
                }
            } else {
                realOption = pxeVendor.getOption(tag);
                if (realOption != null)
                    if (((ConfigItem) realOption).getParent() != null)
                        optionParent = ((ConfigItem) realOption)
                                .getParent();
            }
            // Reached only when the vendor has no option for this tag, so nothing can be deleted
            // here.
            explicitOption = false;
        }

        // Builds the origin text: defined locally, using the unnamed text when curItem has no
        // parent; inherited from the holder's name; or not defined.
        String originMsg;
        if (optionParent != null) {
            if (optionParent == pxeVendor) {

                if ( ! (curItem.getParent() != null) ) {
                    // this is an new vendor
                    Object[] messageArgument1 = { TEXT_UNNAMED };
                    originMsg = MessageFormat.format( TEXT_LABEL_DEFINED_LOCALLY, messageArgument1 );
                } else {
                    Object[] messageArgument1 = { pxeVendor.getName() };
                    originMsg = MessageFormat.format( TEXT_LABEL_DEFINED_LOCALLY, messageArgument1 );
                }
            } else {
                Object[] messageArgument2 = { optionParent.getName() };
                originMsg = MessageFormat.format( TEXT_LABEL_INHERITED_FROM, messageArgument2 );
            }
        } else {
            originMsg = TEXT_LABEL_NOT_DEFINED;
        }
        currentOptionLocation.setText(originMsg);

        changeInputPanel(selectedOskel);
        if (realOption != null) {
            currentInputPanel.populate( ((CommonOption) realOption).getValue() );
        } else {
            if (currentInputPanel != null )
                currentInputPanel.resetFields();
        }

        this.validate();

        // Deleting an option is allowed only for one that exists and belongs to this vendor;
        // editing or deleting a skeleton only for skeletons that are not RFC-architected.
        buttonDeleteOption.setEnabled(realOption != null && explicitOption);
        buttonEdit.setEnabled( ! selectedOskel.isRFC_architected() );
        buttonDelete.setEnabled( ! selectedOskel.isRFC_architected() );

        return true;
    }

    /**
     * Returns false, leaving nothing committed, when pxeVendor is null or the current input fails
     * to save. closingNotebook is set back to false on every return after it is set, so
     * notifications resume.
     */
    public boolean saveState() {
        closingNotebook = true;
        if (pxeVendor == null)
            return false;
        if (currentInputPanel != null) {
            if (saveEnteredData() == false) {
                closingNotebook = false;
                return false;
            }
        }

        Enumeration optionList = newlyCreatedOptions.elements();
        // With no new options, an input panel still open and no option left in pxeVendor, the
        // empty vendor is removed from the global item instead of committing anything.
        if (optionList.hasMoreElements() == false
                && currentInputPanel != null
                && pxeVendor.getConfigItems( "COM.ibm.raleigh.dhcpsgui.biz.Option", false ).hasMoreElements() == false) {
            ((ConfigItem) this.glob).deleteChild(pxeVendor);
            currentInputPanel = null;
            closingNotebook = false;
            return true;
        }

        // Each pending option marks its skeleton as used and is then committed to pxeVendor. A
        // PXEClient vendor made for this notebook joins the global item with its first option.
        if (optionList.hasMoreElements() && pxeVendor.getParent() == null)
            pxeVendor.commit( glob );
        while (optionList.hasMoreElements()) {
            Option theOption = (Option) optionList.nextElement();
            PXEOptionSkeletonManager.setOptionSkeletonUsed(((CommonOption) theOption).getTag());
            ((ConfigItem) theOption).commit( pxeVendor );
        }
        // Clearing the input panel makes a later saveEnteredData a no-op until another option is
        // selected.
        currentInputPanel = null;
        closingNotebook = false;
        return true;
    }

    /**
     * Returns true when nothing is selected. Empty input deletes the option; otherwise the input
     * is validated, stored on the existing or a new option, and recorded as pending. Any error is
     * shown and false is returned.
     */
    private boolean saveEnteredData() {

        if (selectedOskel == null || currentInputPanel == null)
            return true;

        String tag = selectedOskel.getTag();
        String rawInput = currentInputPanel.getUserInput();
        if (rawInput != null)
            rawInput = rawInput.trim();
        Message errMsg = null;

        // somethingChanged is signalled only when an option already committed to this vendor is
        // being removed.
        if (rawInput == null || rawInput.length() == 0) {
            // user entered nothing -- be sure option is deleted (if
            // present)
            if (realOption != null && explicitOption && ((ConfigItem) realOption).getParent() != null)
                callingNotebook.somethingChanged();
            return deleteOption();
        } else {
            // The validator returns null when the input is accepted, a Message on error, or the
            // string "Delete option" to ask for the option to be removed.
            Object answer = OptionValidator.validateOption( tag, rawInput, pxeVendor);

            if (answer != null) {
                if (answer instanceof Message) {
                    errMsg = (Message) answer;
                    errMsg.setLocation(TEXT_LOCATION_FOR_OPTION + tag);
                    callingNotebook.displayError(errMsg);
                    return false;
                } else {
                    if ( answer instanceof String && ((String) answer).equals("Delete option") ) {
                        return deleteOption();
                    }
                }
            }

            // The option is changed in place only when it has no parent yet or belongs to
            // pxeVendor; an inherited option is left as it is, and a new Option with the same tag
            // is made for pxeVendor instead.
            if (realOption != null
                    && (((ConfigItem) realOption).getParent() == null || ((ConfigItem) realOption)
                    .getParent() == pxeVendor)) {
                errMsg = ((CommonOption) realOption).setValue(rawInput, pxeVendor);
                if (errMsg == null) {
                    newlyCreatedOptions.put(tag, realOption);
                    callingNotebook.somethingChanged();
                }
            } else {
                // setTag and setValue can each return an error; only when both succeed is the new
                // option added to the pending table.
                Option newRecord = new Option();
                realOption = newRecord;
                errMsg = newRecord.setTag( tag, pxeVendor);
                if ( errMsg == null ) {
                    errMsg = ((CommonOption)newRecord).setValue( rawInput, pxeVendor );
                    if ( errMsg == null ) {
                        newlyCreatedOptions.put( tag, newRecord );
                    }
                }
            }

            if (errMsg != null) {
                Object[] messageArguments = { tag, selectedOskel.getBriefDescription() };
                // The error gets the option heading, such as tag and brief description, as extra
                // data before it is shown.
                errMsg.setOtherData(MessageFormat.format( TEXT_LABEL_OPTION, messageArguments ));
                callingNotebook.displayError(errMsg);
                return false;
            }
            // Clears the fields only after a successful save and shows the stored value again. On
            // failure the user's input stays for correction.
            currentInputPanel.resetFields();
            currentInputPanel.populate( ((CommonOption) realOption).getValue() );
            return true;
        }
    }

    /**
     * Acts only on an option owned by this vendor or pending: it drops the option from the pending
     * table, marks its skeleton unused and detaches it from its parent if committed. It returns
     * true in every case.
     */
    private boolean deleteOption() {

        if ( realOption != null && explicitOption ) {
            newlyCreatedOptions.remove(((CommonOption) realOption).getTag());
            PXEOptionSkeletonManager.setOptionSkeletonUnUsed(((CommonOption) realOption).getTag());
            ConfigItem parent = ((ConfigItem) realOption).getParent();
            if (parent != null)
                parent.deleteChild(realOption);
        }
        return true;
    }

    /**
     * Shows the skeleton's long description; the caret is moved to the start only when the area is
     * displayable, so long text is shown from its first line.
     */
    private void displayPrecis(OptionSkeleton option) {

        if (option == null)
            return;

        String prec = option.getLongDescription();
        description.setText(prec);

        if ( description.isDisplayable() ) {
            description.setCaretPosition( 0 );
        }
    }

    /**
     * Keeps the currently selected skeleton highlighted after the rebuild.
     */
    private void changeOrder(String order) {
        changeOrder( order, selectedOskel );
    }

    /**
     * Clears and refills the list and currentVector in the given order, unless that order is
     * already shown with a non-empty vector.
     */
    private void changeOrder(String order, OptionSkeleton referenceSkeleton) { // referenceSkeleton indicates which option to highlight in list
        Enumeration optionList;

        Vector inPendingA = new Vector();

        if (order.equals(currentOrder) && currentVector.size() > 0)
            return;

        currentVector.removeAllElements();
        availableOptions.removeItemListener(this); // prevent order change from selecting first option.
        availableOptions.removeAll();
        availableOptions.addItemListener(this);

        // The used order lists the skeletons in use on this vendor, then unused skeletons whose
        // tags are 6 through 10. Each unused tag must parse as a decimal integer, or parseInt
        // throws NumberFormatException.
        if ( order.equals( TEXT_USED ) ) {
            createUsedVectors();
            availableOptions.addItem(TEXT_LIST_ITEM_USED_HERE);
            buildOptionList(usedHere.elements(), referenceSkeleton);
            optionList = PXEOptionSkeletonManager.getUnusedOptionSkeletons();
            while (optionList.hasMoreElements()) {
                OptionSkeleton unused = (OptionSkeleton) optionList.nextElement();
                int tag = Integer.parseInt(unused.getTag());
                if (tag >= 6 && tag <= 10)
                    inPendingA.addElement(unused);
            }
            Enumeration ipA = inPendingA.elements();
            availableOptions.addItem(TEXT_LIST_ITEM_UNUSED);
            buildOptionList(ipA, referenceSkeleton);
        } else if ( order.equals( TEXT_BYTAG ) ) {
            optionList = PXEOptionSkeletonManager.getOptionSkeletonsByTag();
            buildOptionList(optionList, referenceSkeleton);
        } else {
            optionList = PXEOptionSkeletonManager.getOptionSkeletonsByAlphabet();
            buildOptionList(optionList, referenceSkeleton);
        }
        // Set after the rebuild, so the early-return check compares against the order actually
        // shown.
        currentOrder = order;
    }

    /**
     * Fills usedHere with the skeleton of each option found on pxeVendor, in the order
     * getConfigItems returns them.
     */
    private void createUsedVectors() {
        Option option;
        OptionSkeleton skeleton;

        usedHere.removeAllElements();
        Enumeration inUseList = pxeVendor.getConfigItems( "COM.ibm.raleigh.dhcpsgui.biz.Option", false );
        if (pxeVendor != null) {
            while (inUseList.hasMoreElements()) {
                option = (Option) inUseList.nextElement();
                skeleton = PXEOptionSkeletonManager.getOptionSkeleton(((CommonOption) option).getTag());
                if (option != null) {
                    usedHere.addElement(skeleton);
                }
            }
        }
    }

    /**
     * Adds one row per skeleton and mirrors it into currentVector so indexes match. The
     * highlighted row is picked by reference equality, and a programmatic select raises no
     * ItemEvent, so nothing is loaded here.
     */
    private void buildOptionList(Enumeration optionList, OptionSkeleton referenceSkeleton) { // referenceSkeleton indicates which option to highlight in list
        OptionSkeleton option;

        while (optionList.hasMoreElements()) {
            option = (OptionSkeleton) optionList.nextElement();
            String description = buildOptionDescription(option.getTag(), option.getBriefDescription());
            availableOptions.addItem(description);
            if (referenceSkeleton == option) {
                // user was editing one of these
                availableOptions.select( availableOptions.getItemCount() - 1 );
            }
            currentVector.addElement(option);
        }
    }

    /**
     * Called by the skeleton manager. The observable is cast to OptionSkeleton and used as the row
     * to highlight; after blanking and rebuilding, that row is loaded. Blanking first means the
     * old input is not saved.
     */
    public void update(Observable obs, Object arg) {

        if (closingNotebook) {
            // ignore notifications while the notebook is closing
            return;
        }

        currentVector.removeAllElements();
        blankSelectedOption();
        changeOrder( currentOrder, (OptionSkeleton) obs );
        processSelectedAvailableOption();
    }

    /**
     * Handles deleting an option, creating or editing a skeleton in a DefineOptionFrame, and
     * deleting the selected skeleton.
     */
    private void handleButton(Button button) {
        if (button == buttonDeleteOption) { // delete option from vendor

            deleteOption();
            // After a delete, the used list is re-sorted and the list rebuilt so the option moves
            // out of the used-here section.
            if (realOption != null) {
                PXEOptionSkeletonManager.sortUsed();
                currentVector.removeAllElements();
                changeOrder(currentOrder);
                callingNotebook.somethingChanged();
            }
            currentInputPanel.resetFields();

        } else if (button == buttonNew) { // create option frame

            // save current screen buffer
            saveEnteredData();
            new DefineOptionFrame( callingNotebook,
                    textFont,
                    titleFont ).setVisible(true);

        } else if (button == buttonEdit) { // edit option frame

            if (selectedOskel != null) {
                String tag = selectedOskel.getTag();

                // Opens the frame on the selected skeleton for editing; changes come back through
                // update.
                DefineOptionFrame editFrame =
                        new DefineOptionFrame( callingNotebook, selectedOskel, textFont,
                                titleFont );
                editFrame.setVisible(true);
            }

        } else if (button == buttonDelete) { // delete option skeleton

            if (selectedOskel == null)
                return;
            String tag = selectedOskel.getTag();

            // Removes the skeleton from the manager, then blanks the display and rebuilds the list
            // without it.
            PXEOptionSkeletonManager.deleteOptionSkeleton( selectedOskel );
            currentVector.removeAllElements();
            blankSelectedOption();
            changeOrder(currentOrder);

        }
    }

    /**
     * True when the configuration reports the tag as used or it has a pending option in this
     * session.
     */
    private boolean optionDefined(String tag) {
        if (Configuration.currentConfiguration.getWhetherOptionUsed(tag) == false
                && newlyCreatedOptions.containsKey(tag) == false)
            return false;
        else
            return true;
    }

    public void keyTyped(KeyEvent e) {
    }

    /**
     * Enter on a focused button acts like a click, through the same handler as actionPerformed.
     */
    public void keyPressed(KeyEvent e) {
        Object source = e.getSource();
        if ( e.getKeyCode() == KeyEvent.VK_ENTER && source instanceof Button )
            handleButton( (Button) source );
    }

    public void keyReleased(KeyEvent e) {
    }

}
