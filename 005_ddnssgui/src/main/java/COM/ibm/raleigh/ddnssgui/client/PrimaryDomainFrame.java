package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.DrawableObject;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.ChildNameServerListPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.ListPanelGrid;
import COM.ibm.raleigh.ddnssgui.common.ListPanelUser;
import COM.ibm.raleigh.ddnssgui.common.MailExchangeListPanel;
import COM.ibm.raleigh.ddnssgui.common.NameAndIPListPanel;
import COM.ibm.raleigh.ddnssgui.common.NameAndIpAddress;
import COM.ibm.raleigh.ddnssgui.common.NameAndIpAddressList;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
* PrimaryDomainFrame -- Dynamic DNS Server Definition GUI
*/
class PrimaryDomainFrame
extends Frame
implements WindowListener, ActionListener, ItemListener, TabViewEventListener,
           ListPanelUser, KeyListener {

    static final private String cStmt1 =
        "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    // field identifiers used by requestFocus() and selectAll()
    static public final int FIRST_FIELD = 0;
    /**
     * Field ids for requestFocus and selectAll; any other value is ignored. DOMAIN_NAME_FIELD is
     * passed straight to the config panel, so its 0 must mean the name field there too.
     */
    static public final int DOMAIN_NAME_FIELD = 0;
    static public final int DOMAIN_FILE_NAME_FIELD = 1;
    static public final int STATIC_FILE_NAME_FIELD = 2;

    // statically defined constants
    final static private int TABVIEW_DOMAIN_INDEX = 0;
    final static private int TABVIEW_FIRST_INDEX = TABVIEW_DOMAIN_INDEX;
    final static private int TABVIEW_NAME_SERVERS_INDEX =
        TABVIEW_DOMAIN_INDEX + 1;
    final static private int TABVIEW_NOTIFY_SERVERS_INDEX =
        TABVIEW_NAME_SERVERS_INDEX + 1;
    final static private int TABVIEW_CHILD_SERVERS_INDEX =
        TABVIEW_NOTIFY_SERVERS_INDEX + 1;
    final static private int TABVIEW_OPTIONS_INDEX =
        TABVIEW_CHILD_SERVERS_INDEX + 1;
    final static private int TABVIEW_MAIL_INDEX =
        TABVIEW_OPTIONS_INDEX + 1;
    final static private int TABVIEW_FILES_INDEX =
        TABVIEW_MAIL_INDEX + 1;
    final static private int TABVIEW_TTL_INDEX =
        TABVIEW_FILES_INDEX + 1;
    /**
     * The indices chain from 0 to 7, so NUM_TABS is 8. A new tab must join this chain, the
     * createTabs and addTabs order, and the help lookup in handleButton.
     */
    final static private int NUM_TABS = TABVIEW_TTL_INDEX + 1;
    final static private int CHILD_ROWS = 2;
    final static private int CHILD_COLUMNS = 2;
    final static private int NUM_LIST_ROWS = 4;  // Num rows in a simple list
    final static private int NUM_BUTTONS = 3;
    final static private int NUM_TEXT_COLUMNS = 20;

    // statically defined constants that index the buttons
    private int OK_BUTTON = 0;
    /**
     * Button indices are 0, 1 and 2 for OK, Cancel and Help. NUM_BUTTONS (3) must cover them,
     * since the label array is sized by it.
     */
    private final int CANCEL_BUTTON = OK_BUTTON + 1;
    private final int HELP_BUTTON = CANCEL_BUTTON + 1;

    // object level variables

    // the DomainObjectMgr
    private DomainObjectMgr parent = null;

    // the client resources
    private ResourceBundle resources = null;

    // internal use flags
    private boolean selectTabForError = false;

    // the configuration panel
    private DomainCfgPanel cfgPanel;

    // the name servers panel
    private NameAndIPListPanel nameServersPanel;

    // the notify servers panel
    private PrimaryNotifyServersPanel notifyServersPanel;

    // the child name server list panel
    private ChildNameServerListPanel childServersPanel;

    // the options panel
    private DomainOptionsPanel optionsPanel;

    // the mail exchange panel
    private MailExchangeListPanel mailExchangePanel;

    // the files panel
    private Panel filePanel;
    private WrappedTextPanel domainFileTextPanel;
    private Label domainFileLabel;
    private TextField domainFileName;
    private Checkbox separateData;
    private Label staticFileLabel;
    private TextField staticFile;

    // the TTL panel
    private Panel ttlPanel;
    private WrappedTextPanel ttlExplanation;
    private Label domainDefaultLabel;
    private TTLPanel soaTTLPanel;
    private TTLPanel nsTTLPanel;
    private TTLPanel mxTTLPanel;

    // the button panel and buttons
    private Button buttons[];
    private String buttonLabels[];
    private ButtonPanel buttonPanel;

    // the main tab view
    private TabView tabView;
    private TabViewNode tabNodes[];
    private FontsForCanvas ffcFont;
    private ColorsForCanvas cfcColor;

    // message boxes shown to the user
    private msgBox requiredBox;
    private msgBox invalidDomainNameBox;
    private msgBox invalidOptionBox;

    /**
     * Constructs an instance of this class.
     */
    public PrimaryDomainFrame(DomainObjectMgr parent) {
        this.setResizable(false);
        this.parent = parent;
        // parent and its MyParent must be set before construction. The resource bundle comes from
        // them, and every label lookup depends on it.
        resources = this.parent.MyParent.clientResources;
        setTitle(resources.getString("PRIMARY_DOMAIN_FRAME_NAME"));
        // Construct frame
        ffcFont = new FontsForCanvas(new Font("Helvetica", Font.PLAIN, 12),
                                     new Font("Helvetica", Font.BOLD, 12));
        cfcColor = new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR,
                                       DDNSUtility.TEXT_COLOR,
                                       DDNSUtility.HIGHLIGHT_COLOR);
        setBackground(DDNSUtility.BACKGROUND_COLOR);
        // initComponents must run first, because addComponentsToGrid lays out the components and
        // tab nodes it creates.
        initComponents();
        addComponentsToGrid();
        selectTabForError = false;
    }

    /**
     * Returns the minimum size of this frame.
     */
    public Dimension getMinSize() {
        // pack() runs first so the layout has been computed for the current components before
        // minimumLayoutSize is read.
        pack();
        return getLayout().minimumLayoutSize(this);
    }

    /**
     * Selects the first tab
     */
    public void selectFirstTab() {
        // Does nothing before the tab view exists.
        if (tabView != null)
           tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
    }

    /**
     * Selects the Domain Options tab
     */
    public void selectDomainOptionsTab() {
        if (tabView != null)
           tabView.selectTab(tabNodes[TABVIEW_OPTIONS_INDEX]);
    }

    /**
     * Changes focus to specified field
     */
    public void requestFocus(int field) {
        switch (field) {
            case DOMAIN_NAME_FIELD:
                cfgPanel.requestFocus(DOMAIN_NAME_FIELD);
                break;
            case DOMAIN_FILE_NAME_FIELD:
                domainFileName.requestFocus();
                break;
            case STATIC_FILE_NAME_FIELD:
                staticFile.requestFocus();
                break;

        }
    }

    /**
     * Selects text in specified field
     */
    public void selectAll(int field) {
        switch (field) {
            case DOMAIN_NAME_FIELD:
                cfgPanel.selectAll(DOMAIN_NAME_FIELD);
                break;
            case DOMAIN_FILE_NAME_FIELD:
                domainFileName.selectAll();
                break;
            case STATIC_FILE_NAME_FIELD:
                staticFile.selectAll();
                break;
        }
    }

    /**
     * Returns the FQDN from the name field on the config panel
     */
    public String getFullyQualifiedDomainName() {
        return cfgPanel.getFullyQualifiedDomainName();
    }

    /**
     * Sets the FQDN in the name field on the config panel
     */
    public void setFullyQualifiedDomainName(String domainName) {
        if (domainName != null) {
            cfgPanel.setFullyQualifiedDomainName(domainName);
            // The name is read back from the panel so the title and the child panel use it as the
            // panel holds it. A null name leaves everything unchanged.
            String fqdn = getFullyQualifiedDomainName();
            setTitle(resources.getString("PRIMARY_DOMAIN_FRAME_NAME") +
                     " -- " + fqdn);
            childServersPanel.setDomainName(fqdn);
        }
    }

    /**
     * Sets the domain name field status on the config panel
     */
    public void setEnabledDomainName(boolean status) {
        cfgPanel.setEnabledDomainName(status);
    }

    /**
     * Returns the domain type field on the config panel
     */
    public int getDomainType() {
        return cfgPanel.getDomainType();
    }

    /**
     * Sets the domain type field on the config panel
     */
    public void setDomainType(int domainType) {
        cfgPanel.setDomainType(domainType);
    }

    /**
     * Changes any appropriate settings resulting from a change in domain type. 
     */
    public void handleDomainType() {
        // Type 1 enables the dynamic notify options and the separate data checkbox, and re-enables
        // the static file field only if that box is already checked. Type 2 disables both and
        // clears the box, which also disables the static file field. Any other value changes
        // nothing.
        int domainType = getDomainType();
        // change in domain type will affect both notify servers
        // and separate data fields on separate tabs.
        if (domainType == 1) {
            notifyServersPanel.setEnabledDynamicNotifyOptions(true);
            separateData.setEnabled(true);
            if (getSeparateDataState())
                setEnabledStaticFile(true);
        } else if (domainType == 2) {
            notifyServersPanel.setEnabledDynamicNotifyOptions(false);
            separateData.setEnabled(false);
            setSeparateDataState(false);
        }
    }

    /**
     * Returns the admin mail address string from the config panel
     */
    public String getAdminMailAddress() {
        return cfgPanel.getAdminMailAddress();
    }

    /**
     * Sets the admin mail address string in the config panel
     */
    public void setAdminMailAddress(String address) {
        if (address != null) {
            cfgPanel.setAdminMailAddress(address);
        }
    }

    /**
     * Returns the selected name server in the name servers list
     */
    public NameAndIpAddress getNameServer() {
        return nameServersPanel.getNameAndIP();
    }

    /**
     * Sets the selected name server in the name servers list
     */
    public void setNameServer(NameAndIpAddress ni) {
        if (ni != null)
           nameServersPanel.setNameAndIP(ni);
    }

    /**
     * Returns the name server list
     */
    public NameAndIpAddressList getNameServerList() {
        return nameServersPanel.getNameAndIPList();
    }

    /**
     * Sets the name server list
     */
    public void setNameServerList(NameAndIpAddressList sl) {
        // The list is cleared first, so a null list leaves it empty.
        nameServersPanel.removeAll();
        if (sl != null)
           nameServersPanel.setNameAndIPList(sl);
    }

    /**
     * Returns the state of the notify checkbox
     */
    public boolean getNotify() {
        return notifyServersPanel.getNotifyState();
    }

    /**
     * Sets the state of the notify checkbox
     */
    public void setNotify(boolean status) {
        notifyServersPanel.setNotifyState(status);
    }

    /**
     * Returns notify server currently entered in the edit field
     */
    public String getNotifyServer() {
        return notifyServersPanel.getNotifyServer();
    }

    /**
     * Sets notify server currently entered in the edit field
     */
    public void setNotifyServer(String address) {
        if (address != null)
           notifyServersPanel.setNotifyServer(address);
    }

    /**
     * Returns notify server list
     */
    public String[] getNotifyServerList() {
        return notifyServersPanel.getNotifyServerList();
    }

    /**
     * Sets notify server list
     */
    public void setNotifyServerList(String ntfySrvrList[]) {
        notifyServersPanel.setNotifyServerList(ntfySrvrList);
    }

    /**
     * Returns notify retry time integer value
     */
    public int getNotifyRetryTime() {
        return notifyServersPanel.getRetryTime();
    }

    /**
     * Sets notify retry time integer value
     */
    public void setNotifyRetryTime(int retryTime) {
        notifyServersPanel.setRetryTime(retryTime);
    }

    /**
     * Returns notify num retries integer value
     */
    public int getNotifyNumRetries() {
        return notifyServersPanel.getNumRetries();
    }

    /**
     * Sets notify num retries integer value
     */
    public void setNotifyNumRetries(int numRetries) {
        notifyServersPanel.setNumRetries(numRetries);
    }

    /**
     * Returns notify delay time integer value
     */
    public int getNotifyDelayTime() {
        return notifyServersPanel.getDelayTime();
    }

    /**
     * Sets notify delay time integer value
     */
    public void setNotifyDelayTime(int delayTime) {
        notifyServersPanel.setDelayTime(delayTime);
    }

    /**
     * Returns the state of the automatic IN-ADDR.ARPA generation checkbox
     */
    public boolean getAutoReverseMapState() {
        return optionsPanel.getAutoReverseMapState();
    }

    /**
     * Sets the state of the automatic IN-ADDR.ARPA generation checkbox
     */
    public void setAutoReverseMapState(boolean status) {
        optionsPanel.setAutoReverseMapState(status);
    }

    /**
     * Returns the late update time for a dynamic domain
     */
    public int getUpdateTime() {
        return notifyServersPanel.getUpdateTime();
    }

    /**
     * Sets the late update time for a dynamic domain
     */
    public void setUpdateTime(int updateTime) {
        notifyServersPanel.setUpdateTime(updateTime);
    }

    /**
     * Returns the number of late updates for a dynamic domain
     */
    public int getUpdateCount() {
        return notifyServersPanel.getUpdateCount();
    }

    /**
     * Sets the number of late updates for a dynamic domain
     */
    public void setUpdateCount(int updateCount) {
        notifyServersPanel.setUpdateCount(updateCount);
    }

    /**
     * Sets the SOA serial number
     */
    public void setSerialNumber(int serialNumber) {
        optionsPanel.setSerialNumber(serialNumber);
    }

    /**
     * Returns the refresh rate integer value
     */
    public int getRefreshRate() {
        return optionsPanel.getRefreshRate();
    }

    /**
     * Sets the refresh rate integer value
     */
    public void setRefreshRate(int refreshRate) {
        optionsPanel.setRefreshRate(refreshRate);
    }

    /**
     * Returns the retry interval integer value
     */
    public int getRetryInterval() {
        return optionsPanel.getRetryInterval();
    }

    /**
     * Sets the retry interval integer value
     */
    public void setRetryInterval(int retryInterval) {
        optionsPanel.setRetryInterval(retryInterval);
    }

    /**
     * Returns the expire time integer value
     */
    public int getExpireTime() {
        return optionsPanel.getExpireTime();
    }

    /**
     * Sets the expire time integer value
     */
    public void setExpireTime(int expireTime) {
        optionsPanel.setExpireTime(expireTime);
    }

    /**
     * Returns the default TTL integer value
     */
    public int getDefaultTTL() {
        return optionsPanel.getDefaultTTL();
    }

    /**
     * Sets the default TTL integer value
     */
    public void setDefaultTTL(int defaultTTL) {
        optionsPanel.setDefaultTTL(defaultTTL);
        // Refreshes the TTL tab's label. If the value is invalid and the options tab is not
        // showing, this also shows an error box.
        handleDefaultTTL();
    }

    /**
     * Returns the domain file name
     */
    public String getDomainFileName() {
        return domainFileName.getText().trim();
    }

    /**
     * Sets the domain file name
     */
    public void setDomainFileName(String fileName) {
        if (fileName != null)
           domainFileName.setText(fileName.trim());
    }

    /**
     * Returns the state of the separate data checkbox on the files tab
     */
    public boolean getSeparateDataState() {
        return separateData.getState();
    }

    /**
     * Sets the state of the separate data checkbox on the files tab
     */
    public void setSeparateDataState(boolean status) {
        separateData.setState(status);
        checkStaticFileEnablement();
    }

    /**
     * Returns the static file name
     */
    public String getStaticFileName() {
        return staticFile.getText().trim();
    }

    /**
     * Sets the static file name
     */
    public void setStaticFileName(String fileName) {
        // fileName must not be null, since it is trimmed without a check. Enablement follows the
        // trimmed value, so a nonblank name keeps the field usable even with separate data clear.
        staticFile.setText(fileName.trim());
        checkStaticFileEnablement(getStaticFileName());
    }

    /**
     * Returns the mail host
     */
    public String getMailHost() {
        return mailExchangePanel.getMailHost();
    }

    /**
     * Sets the mail host
     */
    public void setMailHost(String mailHost) {
        mailExchangePanel.setMailHost(mailHost);
    }

    /**
     * Returns the mail preference
     */
    public int getMailPreference() {
        return mailExchangePanel.getMailPreference();
    }

    /**
     * Sets the mail preference
     */
    public void setMailPreference(String mailPref) {
        mailExchangePanel.setMailPreference(mailPref);
    }

    /**
     * Returns the mail list string
     */
    public String[] getMailList() {
        return mailExchangePanel.getMailList();
    }

    /**
     * Sets the mail list string
     */
    public void setMailList(String mailList[]) {
        // The list is cleared first, so the new list replaces the old contents instead of adding
        // to them.
        mailExchangePanel.removeAll();
        mailExchangePanel.setMailList(mailList);
    }

    /**
     * Returns the SOA TTL value
     */
    public int getSOATTL() {
        return soaTTLPanel.getTTL();
    }

    /**
     * Sets the SOA TTL value
     */
    public void setSOATTL(int value) {
        soaTTLPanel.setTTL(value);
    }

    /**
     * Returns the NS TTL value
     */
    public int getNSTTL() {
        return nsTTLPanel.getTTL();
    }

    /**
     * Sets the NS TTL value
     */
    public void setNSTTL(int value) {
        nsTTLPanel.setTTL(value);
    }

    /**
     * Returns the MX TTL value
     */
    public int getMXTTL() {
        return mxTTLPanel.getTTL();
    }

    /**
     * Sets the MX TTL value
     */
    public void setMXTTL(int value) {
        mxTTLPanel.setTTL(value);
    }

    // routines for accessing child local names server list field on
    // PrimaryDomainFrame
    // -------------------------------------------------------------------

    /**
     * Returns the contents of the child local name server list.
     */
    public Enumeration getChildNameServers() {
        return childServersPanel.getServerList();
    }

    /**
     * Sets the contents of the child local name server list.
     */
    public void setChildNameServers(Enumeration enumeration) {
        childServersPanel.setServerList(enumeration);
    }

    /*
     * Routines for enabling/disabling controls on PrimaryDomainFrame
     */

    /**
     * Enables and disables all the controls on the frame
     */

    public void setEnabled(boolean status) {
        // Overrides setEnabled without calling the inherited version. Only the eight tab panels
        // change; the frame, the tab view and the button panel stay enabled. Use setEnabledButtons
        // for the buttons.
        cfgPanel.setEnabled(status);
        nameServersPanel.setEnabled(status);
        notifyServersPanel.setEnabled(status);
        childServersPanel.setEnabled(status);
        optionsPanel.setEnabled(status);
        mailExchangePanel.setEnabled(status);
        filePanel.setEnabled(status);
        ttlPanel.setEnabled(status);
    }

    /**
     * Enables and disables the buttons on the button panel
     */
    public void setEnabledButtons(boolean status) {
        if (status == true) {
            enableOK();
            enableCancel();
            enableHelp();
        } else {
            disableOK();
            disableCancel();
            disableHelp();
        }
    }

    /**
     * Adds component to supplied location in the layout. 
     */
    private void add(Component c, GridBagLayout gbl, GridBagConstraints gbc,
                     int col, int row, int colSpan, int rowSpan) {
       // Sets position and span on the shared gbc, registers the constraints with gbl, and adds c
       // to this frame itself.
       gbc.gridx = col;
       gbc.gridy = row;
       gbc.gridwidth = colSpan;
       gbc.gridheight = rowSpan;
       gbl.setConstraints(c, gbc);
       add(c);
    }

    /**
     * Adds constrain for the supplied component 
     */
    private void constrain(Component c, GridBagLayout gbl,
                           GridBagConstraints gbc, int col, int row,
                           int colSpan, int rowSpan) {
       gbc.gridx = col;
       gbc.gridy = row;
       gbc.gridwidth = colSpan;
       gbc.gridheight = rowSpan;
       gbl.setConstraints(c, gbc);
    }

    /**
     * Initializes all the components for the frame
     */
    private void initComponents() {

        // create the various components.  Note that tabs are not added
        // till addTabs.

        // config panel
        cfgPanel = new DomainCfgPanel(this, resources);

        // name servers
        nameServersPanel = new NameAndIPListPanel(this, resources,
                                  resources.getString("NAME_SERVERS_TITLE"),
                                  NUM_LIST_ROWS,
                                  resources.getString("NAME_SERVERS_TEXT"));
        nameServersPanel.setMultipleMode(false);

        // notify servers
        notifyServersPanel = new PrimaryNotifyServersPanel(this, resources);

        // child servers
        BitSet bs = new BitSet(4);
        bs.set(0);
        bs.set(2);
        bs.set(3);
        ListPanelGrid lpg = new ListPanelGrid(CHILD_ROWS, CHILD_COLUMNS, bs);
        childServersPanel = new ChildNameServerListPanel(this, resources,
                                                         NUM_LIST_ROWS, lpg);

        // mail exchange list
        mailExchangePanel =
            new MailExchangeListPanel(this, resources,
                               resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                               NUM_LIST_ROWS);

        // domain options
        optionsPanel = new DomainOptionsPanel(this, resources);

        // files
        filePanel = new Panel();
        domainFileTextPanel =
            new WrappedTextPanel(resources.getString("DOMAIN_FILE_EXPLANATION"));
        domainFileLabel = new Label(resources.getString("DOMAIN_FILE_LABEL"),
                                    Label.LEFT);
        domainFileName = new TextField("", NUM_TEXT_COLUMNS);
        separateData = new Checkbox(resources.getString("SEPARATE_DATA_LABEL"));
        // Registered for both item and key events, so a mouse click and Enter both reach
        // handleCheckbox.
        separateData.addItemListener(this);
        separateData.addKeyListener(this);
        staticFileLabel =
            new Label(resources.getString("STATIC_FILE_LABEL"),
                      Label.LEFT);

        staticFile = new TextField("", NUM_TEXT_COLUMNS);
        // Must follow creation of staticFileLabel and staticFile, because it disables both. The
        // static file field therefore starts disabled with the checkbox clear.
        setSeparateDataState(false);

        // ttl
        ttlPanel = new Panel();
        ttlExplanation =
            new WrappedTextPanel(resources.getString("PDF_TTL_EXPLANATION_LABEL"));
        Object valueArgs[] = new Object[1];
        // Placeholder until setDefaultTTL supplies the real value. Until then the label reads with
        // -1 in place of the value.
        valueArgs[0] = (new Integer(-1));
        domainDefaultLabel =
            new Label(MessageFormat.format(
                          resources.getString("DOMAIN_DEFAULT_TTL_VALUE_LABEL"),
                                           valueArgs), Label.LEFT);
        // initialize TTL Panels
        soaTTLPanel = new TTLPanel(resources,
                                   resources.getString("SOA_TTL_LABEL"));
        nsTTLPanel = new TTLPanel(resources,
                                  resources.getString("NS_TTL_LABEL"));
        mxTTLPanel = new TTLPanel(resources,
                                  resources.getString("MX_TTL_LABEL"));

        // create the button panel
        initButtonPanel();

        // create the tab view
        tabView =
           new TabView(new Point(0, 0), new Dimension(
               Integer.parseInt(resources.getString("PDF_TABVIEW_WIDTH")),
               Integer.parseInt(resources.getString("PDF_TABVIEW_HEIGHT"))),
                       ffcFont, cfcColor, null, 1);
        // The view was sized from PDF_TABVIEW_WIDTH and PDF_TABVIEW_HEIGHT. Both must parse as
        // integers, or construction fails with NumberFormatException. This frame then receives the
        // pre and post selection callbacks.
        tabView.addTabViewEventListener(this);

        // create the tab nodes
        createTabs();

        // register window listeners
        addWindowListener(this);
    } // end of initComponents

    /**
     * Arranges the components in the frame
     */
    private void addComponentsToGrid() {
        int column;
        int row;
        int width;
        int height;

        int domainNumLines = domainFileTextPanel.getNumDividedTextLines();

        int ttlNumLines = ttlExplanation.getNumDividedTextLines();

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setLayout(gbl);

        // add components

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        // file panel

        GridBagLayout fgbl = new GridBagLayout();
        // A copy, so changes made while laying out the file and TTL panels do not leak into the
        // frame's own constraints, which are still used for the tab view and the button panel.
        GridBagConstraints fgbc = (GridBagConstraints)gbc.clone();
        filePanel.setLayout(fgbl);

        row = 0;
        width = 0;
        // The explanation spans one grid row per wrapped text line, and row advances by that count
        // so the next component sits below it. A width of 0 is GridBagConstraints.REMAINDER, so
        // the component ends its row.
        height = domainNumLines;
        constrain(domainFileTextPanel, fgbl, fgbc, 0, row, width, height);
        filePanel.add(domainFileTextPanel);
        row += height;

        width = 1;
        height = 1;
        constrain(domainFileLabel, fgbl, fgbc, 0, row, width, height);
        filePanel.add(domainFileLabel);
        fgbc.fill = GridBagConstraints.HORIZONTAL;
        width = 1;
        height = 1;
        constrain(domainFileName, fgbl, fgbc, 1, row, width, height);
        filePanel.add(domainFileName);
        row += height;
        fgbc.fill = GridBagConstraints.NONE;
        width = 0;
        height = 1;
        constrain(separateData, fgbl, fgbc, 0, row, width, height);
        filePanel.add(separateData);
        row += height;

        // static file
        fgbc.fill = GridBagConstraints.NONE;
        fgbc.anchor = GridBagConstraints.EAST;
        width = 1;
        height = 1;
        constrain(staticFileLabel, fgbl, fgbc, 0, row, width, height);
        filePanel.add(staticFileLabel);
        row += height;
        fgbc.anchor = GridBagConstraints.WEST;
        fgbc.fill = GridBagConstraints.HORIZONTAL;
        width = 0;
        height = 1;
        // row was already advanced past the label, so row - 1 puts the field in column 1 on the
        // same row as the static file label.
        constrain(staticFile, fgbl, fgbc, 1, row-1, width, height);
        filePanel.add(staticFile);
        row += height;
        fgbc.anchor = GridBagConstraints.WEST;
        fgbc.fill = GridBagConstraints.NONE;


        // ttl panel (shares the file panel's layout and constraints)
        ttlPanel.setLayout(fgbl);
        row = 0;
        width = 0;
        // As on the file panel, one grid row per wrapped line of the TTL explanation.
        height = ttlNumLines;
        constrain(ttlExplanation, fgbl, fgbc, 0, row, width, height);
        ttlPanel.add(ttlExplanation);
        row += height;

        fgbc.fill = GridBagConstraints.HORIZONTAL;
        width = 0;
        height = 1;
        constrain(domainDefaultLabel, fgbl, fgbc, 0, row, width, height);
        ttlPanel.add(domainDefaultLabel);
        row += height;

        width = 0;
        height = 1;
        constrain(soaTTLPanel, fgbl, fgbc, 0, row, width, height);
        ttlPanel.add(soaTTLPanel);
        row += height;

        width = 0;
        height = 1;
        constrain(nsTTLPanel, fgbl, fgbc, 0, row, width, height);
        ttlPanel.add(nsTTLPanel);
        row += height;

        width = 0;
        height = 1;
        constrain(mxTTLPanel, fgbl, fgbc, 0, row, width, height);
        ttlPanel.add(mxTTLPanel);

        // tab view

        column = 0;
        row = 0;
        width = 0;
        height = 1;
        constrain(tabView, gbl, gbc, column, row, width, height);
        add(tabView);

        // The button panel goes in the row after the tab view. The tabs are added and the view
        // sized before the button panel is placed.
        row += height;

        // add tabs to tab view
        addTabs();

        // get the tab view to calculate its size
        tabView.committ();

        // button panel
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.EAST;
        width = 0;
        height = 1;
        constrain(buttonPanel, gbl, gbc, column, row, width, height);
        add(buttonPanel);

    } // end of addComponentsToGrid

    /**
     * Checks to see that all required fields are entered
     */
    private boolean checkRequiredFields() {
        // Only a name of length greater than zero passes here. Its form is checked later by
        // validateFields.
        boolean status = false;
        String domainName = new String(getFullyQualifiedDomainName());
        if ((domainName != null) && (domainName.length() > 0))
            status = true;
        return status;
    }

    /**
     * Enables the OK button
     */
    private void enableOK() {
        buttonPanel.setEnabled(true, buttons[OK_BUTTON]);
    }

    /**
     * Disables the OK button
     */
    private void disableOK() {
        buttonPanel.setEnabled(false, buttons[OK_BUTTON]);
    }

    /**
     * Enables the Cancel button
     */
    private void enableCancel() {
        buttonPanel.setEnabled(true, buttons[CANCEL_BUTTON]);
    }

    /**
     * Disables the Cancel button
     */
    private void disableCancel() {
        buttonPanel.setEnabled(false, buttons[CANCEL_BUTTON]);
    }

    /**
     * Enables the Help button
     */
    private void enableHelp() {
        buttonPanel.setEnabled(true, buttons[HELP_BUTTON]);
    }

    /**
     * Disables the Help button
     */
    private void disableHelp() {
        buttonPanel.setEnabled(false, buttons[HELP_BUTTON]);
    }

    /**
     * Handles button pressed.
     */
    public void handleButton(Button button) {
        // test general frame buttons
        boolean status;
        // The required name is checked before validateFields. A missing name gets its own message
        // on the first tab, and validation only runs when a name is present. Each failing
        // validation shows its own message and keeps the frame open.
        if (button == buttons[OK_BUTTON]) {
            status = checkRequiredFields();
            if (status && validateFields())
                parent.SaveAndExit(this);
            else if (!status) {
                tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
                requiredBox =
                    new msgBox(resources,
                               resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                               resources.getString("REQUIRED_BOX_TEXT"),
                               1, true, this);
            }
        }
        if (button == buttons[CANCEL_BUTTON]) {
            parent.CancelAndExit(this);
        }
        if (button == buttons[HELP_BUTTON]) {
           // Tab ids were set equal to their array index in createTabs, so they compare directly
           // with the TABVIEW_*_INDEX constants. Any other id falls through to the general help
           // page.
           int index = tabView.getSelectedTab().getId();
           if (index == TABVIEW_DOMAIN_INDEX)
               parent.MyParent.handleHelp("ddscnbpc.htm#HDRNBPTC");
           else if (index == TABVIEW_NAME_SERVERS_INDEX)
               parent.MyParent.handleHelp("ddscnbps.htm#HDRNBPTS");
           else if (index == TABVIEW_NOTIFY_SERVERS_INDEX)
               parent.MyParent.handleHelp("ddscnbpn.htm#HDRNBPTN");
           else if (index == TABVIEW_CHILD_SERVERS_INDEX)
               parent.MyParent.handleHelp("ddscnbph.htm#HDRNBPTH");
           else if (index == TABVIEW_OPTIONS_INDEX)
               parent.MyParent.handleHelp("ddscnbpo.htm#HDRNBPTO");
           else if (index == TABVIEW_MAIL_INDEX)
               parent.MyParent.handleHelp("ddscnbpm.htm#HDRNBPTM");
           else if (index == TABVIEW_FILES_INDEX)
               parent.MyParent.handleHelp("ddscnbpf.htm#HDRNBPTF");
           else if (index == TABVIEW_TTL_INDEX)
               parent.MyParent.handleHelp("ddscnbpt.htm#HDRNBPTT");
           else
               parent.MyParent.handleHelp("ddscnbp.htm#HDRNBP");
        }
        if (button == cfgPanel.getDynamicOptionsButton()) {
            parent.DynamicOptionsSelected();
        }
        // adjust notify servers when name servers change.
        if (button == nameServersPanel.getAddButton()) {
            // The add button appends, so the last entry (index getItemCount() - 1) is taken as the
            // server just added, and its address also becomes a notify server. With three entries,
            // index 2 is read.
            NameAndIpAddress ni = nameServersPanel.getNameAndIP(
                                      nameServersPanel.getItemCount() - 1);
            notifyServersPanel.addNotifyServer(ni.getIpAddress());
        }
        if (button == nameServersPanel.getRemoveButton()) {
            NameAndIpAddress ni = nameServersPanel.getRemovedNameAndIP();
            // Several name servers can share one address. The notify entry is removed only when no
            // remaining name server still uses the removed address.
            if (nameServersPanel.getNumDuplicateAddrs(ni) < 1)
                notifyServersPanel.removeNotifyServer(ni.getIpAddress());
        }

    } // end of handleButton

    /**
     * Handles checkbox selected.
     */
    private void handleCheckbox(Checkbox checkbox) {
        boolean status = checkbox.getState();
        // enable / disable separate static data file
        if (checkbox == separateData) {
            // Unchecking goes through setSeparateDataState, which disables the static file field.
            // The state is already false, so only enablement changes.
            if (status)
                setEnabledStaticFile(true);
            else
                setSeparateDataState(false);
        }
    } // end of handleCheckbox


    /**
     * Call validation routines on important textfields before returning.
     */
    private boolean validateFields() {
        // The checks run in a fixed order, and every later check is guarded by status, so only the
        // first failure is reported: one message box, one tab shown, one field selected.
        // Reordering the checks changes which error the user sees first.
        boolean status = true;
        if (!TcpipValidation.IsValidFQTcpipName(getFullyQualifiedDomainName())) {
           // Set before selectTab so postTabSelected leaves focus on the field chosen below
           // instead of the tab's first field.
           selectTabForError = true;
           tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
           invalidDomainNameBox =
                new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                                 resources.getString("INVALID_DOMAIN_NAME_TEXT"),
                                 1, true, this);
           selectAll(DOMAIN_NAME_FIELD);
           requestFocus(DOMAIN_NAME_FIELD);
           status = false;
        }
        // make sure refresh rate is valid integer value and within range
        if (status && !optionsPanel.validateRefreshRate()) {
           selectTabForError = true;
           tabView.selectTab(tabNodes[TABVIEW_OPTIONS_INDEX]);
           invalidOptionBox =
                new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                              resources.getString("INVALID_REFRESH_RATE_TEXT"),
                                 1, true, this);
           // The number names a field in the options panel's own numbering and must match it. The
           // same holds for the notify and TTL panel calls below.
           optionsPanel.selectAll(1);
           optionsPanel.requestFocus(1);
           status = false;
        }
        // make sure retry interval is valid integer value and within range
        if (status && !optionsPanel.validateRetryInterval()) {
           selectTabForError = true;
           tabView.selectTab(tabNodes[TABVIEW_OPTIONS_INDEX]);
           invalidOptionBox =
                new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                              resources.getString("INVALID_RETRY_INTERVAL_TEXT"),
                                 1, true, this);
           optionsPanel.selectAll(2);
           optionsPanel.requestFocus(2);
           status = false;
        }
        // make sure expire time is valid integer value and within range
        if (status && !optionsPanel.validateExpireTime()) {
           selectTabForError = true;
           tabView.selectTab(tabNodes[TABVIEW_OPTIONS_INDEX]);
           invalidOptionBox =
                new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                              resources.getString("PDF_INVALID_EXPIRE_TIME_TEXT"),
                                 1, true, this);
           optionsPanel.selectAll(3);
           optionsPanel.requestFocus(3);
           status = false;
        }
        // make sure default TTL is valid integer value and within range

        if (status && !optionsPanel.validateDefaultTTL()) {
            // The helper sets the error flag, shows the options tab and message, and selects the
            // field itself.
            informUserOfInvalidDefaultTTL();
            status = false;
        }

        // if notify is enabled, validate notify fields
        if (getNotify()) {
            // make sure retry time is valid integer value and within range
            if (status && !notifyServersPanel.validateRetryTime()) {
               // Notify fields are checked only while notify is on, and the late update fields
               // below only for domain type 1.
               selectTabForError = true;
               tabView.selectTab(tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX]);
               invalidOptionBox =
                    new msgBox(resources,
                               resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                               resources.getString("INVALID_RETRY_TIME_TEXT"),
                               1, true, this);
               notifyServersPanel.selectAll(2);
               notifyServersPanel.requestFocus(2);
               status = false;
            }
            // make sure number of retries is valid integer value and within range
            if (status && !notifyServersPanel.validateNumRetries()) {
               selectTabForError = true;
               tabView.selectTab(tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX]);
               invalidOptionBox =
                    new msgBox(resources,
                               resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                               resources.getString("INVALID_NUM_RETRIES_TEXT"),
                               1, true, this);
               notifyServersPanel.selectAll(3);
               notifyServersPanel.requestFocus(3);
               status = false;
            }
            // make sure delay time is valid integer value and within range
            if (status && !notifyServersPanel.validateDelayTime()) {
               selectTabForError = true;
               tabView.selectTab(tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX]);
               invalidOptionBox =
                    new msgBox(resources,
                               resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                               resources.getString("INVALID_DELAY_TIME_TEXT"),
                               1, true, this);
               notifyServersPanel.selectAll(4);
               notifyServersPanel.requestFocus(4);
               status = false;
            }
            // if domain type is DDNS, validate late update time and late
            // update count
            if (getDomainType() == 1) {
                // make sure update time is valid integer value and within
                // range
                if (status && !notifyServersPanel.validateUpdateTime()) {
                   selectTabForError = true;
                   tabView.selectTab(tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX]);
                   invalidOptionBox =
                        new msgBox(resources,
                                   resources.getString(
                                   "PRIMARY_DOMAIN_FRAME_NAME"),
                                   resources.getString("INVALID_UPDATE_TIME_TEXT"),
                                   1, true, this);
                   notifyServersPanel.selectAll(5);
                   notifyServersPanel.requestFocus(5);
                   status = false;
                }
                // make sure late update count is valid integer value and
                // within range
                if (status && !notifyServersPanel.validateUpdateCount()) {
                   selectTabForError = true;
                   tabView.selectTab(tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX]);
                   invalidOptionBox =
                        new msgBox(resources,
                                   resources.getString(
                                   "PRIMARY_DOMAIN_FRAME_NAME"),
                                   resources.getString("INVALID_UPDATE_COUNT_TEXT"),
                                   1, true, this);
                   notifyServersPanel.selectAll(6);
                   notifyServersPanel.requestFocus(6);
                   status = false;
                }
            }
        }
        // make sure all fields on ttl panels are valid.
        if (status && !soaTTLPanel.isValidTTL()) {
           selectTabForError = true;
           tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
           invalidOptionBox =
                new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                              resources.getString("INVALID_SOA_TTL_TEXT"),
                                 1, true, this);
           soaTTLPanel.selectAll(0);
           soaTTLPanel.requestFocus(0);
           status = false;
        }
        if (status && !nsTTLPanel.isValidTTL()) {
           selectTabForError = true;
           tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
           invalidOptionBox =
                new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                              resources.getString("INVALID_NS_TTL_TEXT"),
                                 1, true, this);
           nsTTLPanel.selectAll(0);
           nsTTLPanel.requestFocus(0);
           status = false;
        }
        if (status && !mxTTLPanel.isValidTTL()) {
           selectTabForError = true;
           tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
           invalidOptionBox =
                new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                              resources.getString("INVALID_MX_TTL_TEXT"),
                                 1, true, this);
           mxTTLPanel.selectAll(0);
           mxTTLPanel.requestFocus(0);
           status = false;
        }

        // check file fields on files tab
        if (status && !validateDomainFileName()) {
           selectTabForError = true;
           tabView.selectTab(tabNodes[TABVIEW_FILES_INDEX]);
           invalidOptionBox =
                new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                              resources.getString("INVALID_DOMAIN_FILE_NAME_TEXT"),
                                 1, true, this);
           selectAll(DOMAIN_FILE_NAME_FIELD);
           requestFocus(DOMAIN_FILE_NAME_FIELD);
           status = false;
        }

        // The static file name is required only when separate data is checked.
        if (status && getSeparateDataState()) {
          if (!validateStaticFileName()) {
             selectTabForError = true;
             tabView.selectTab(tabNodes[TABVIEW_FILES_INDEX]);
             invalidOptionBox =
                  new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                              resources.getString("INVALID_STATIC_FILE_NAME_TEXT"),
                                 1, true, this);
             selectAll(STATIC_FILE_NAME_FIELD);
             requestFocus(STATIC_FILE_NAME_FIELD);
             status = false;
          }

        }

        return status;
    } // end of validateFields

    /**
     * Converts string representing integer value to an actual integer
     * and returns it.  If string does not represent an integer value,
     * returns MIN_VALUE.
     */
    private int getNumber(String numString) {
        // Integer.MIN_VALUE is the "not a number" result. It is returned for text the range check
        // rejects or that Integer cannot parse, so callers must test for it before using the
        // value.
        int number = Integer.MIN_VALUE;
        if (TcpipValidation.IsLessThanMaxIntegerValue(numString)) {
           try {
              Integer numInt = new Integer(numString);
              number = numInt.intValue();
           }
           catch (NumberFormatException e) {
           }
        }
        return number;
    } // end of getNumber

    /**
     * Informs user of invalid Default TTL entry and moves focus back to
     * Default TTL text field.
     */
     private void informUserOfInvalidDefaultTTL() {
           // Shared by validateFields and handleDefaultTTL. The flag is set before selectTab for
           // the same reason as on the other error paths.
           selectTabForError = true;
           tabView.selectTab(tabNodes[TABVIEW_OPTIONS_INDEX]);
           invalidOptionBox =
                      new msgBox(resources,
                              resources.getString("PRIMARY_DOMAIN_FRAME_NAME"),
                              resources.getString("INVALID_DEFAULT_TTL_TEXT"),
                              1, true, this);
           optionsPanel.selectAll(4);
           optionsPanel.requestFocus(4);
    }

    /**
     * Handles situation where default TTL was altered.
     */
    private void handleDefaultTTL() {
        // The label on the TTL tab shows the default TTL only while it is valid. MessageFormat
        // formats the Integer with the default locale's number format, so 86400 shows as "86,400"
        // in an English locale. An invalid value warns the user only when the options tab is not
        // already showing, so switching tabs does not pop a box over the field being edited.
        if (optionsPanel.validateDefaultTTL()) {
            int value = getDefaultTTL();
            Object valueArgs[] = new Object[1];
            valueArgs[0] = (new Integer(value));
            domainDefaultLabel.setText(MessageFormat.format(
                               resources.getString("DOMAIN_DEFAULT_TTL_VALUE_LABEL"),
                               valueArgs));
        }
        // only inform the user when the options tab is not already showing
        else if (tabView.getSelectedTab().getId() != TABVIEW_OPTIONS_INDEX)
            informUserOfInvalidDefaultTTL();
    }

    /**
     * Validates domain file name field.  If the field is empty, then returns
     * false; otherwise true.
     */
     private boolean validateDomainFileName() {
           boolean status = true;
           // getDomainFileName trims the text, so a name of only blanks, such as "   ", also
           // fails.
           if (getDomainFileName().compareTo("") == 0) {
               status = false;
           }
           return status;
    }

    /**
     * Validates static file name field.  If the field is empty, then
     * returns false; otherwise true.
     */
     private boolean validateStaticFileName() {
           boolean status = true;
           if (getStaticFileName().compareTo("") == 0) {
               status = false;
           }
           return status;
    }

    /**
     * Asks the parent DomainObjectMgr to update its notify server list.
     */
    protected void setNotifyList() {
        parent.setNotifyList();
    }

    /**
     * Check if the file name field for the static file should be enabled
     * or disabled, based on whether separate data was selected.
     */
    private void checkStaticFileEnablement() {
        // enable if separate data box is checked, disable otherwise.
        if (!getSeparateDataState())
           setEnabledStaticFile(false);
        else
            setEnabledStaticFile(true);
    }

    /**
     * Check if the file name field for the static file should be enabled
     * or disabled, based on whether supplied static file name was empty.
     * Method is used to avoid continually checking getStaticFileName()
     * when it has already been retrieved.
     */
    private void checkStaticFileEnablement(String filename) {
        // if separate data box is not checked check if supplied file
        // name is for static data ... if so enable, if not disable.
        if (!getSeparateDataState()) {
            // With the box clear, an empty name disables the field, and any other value, including
            // null, enables it. For example, "" disables and "x.db" enables. A checked box always
            // enables it.
            if ((filename != null) && (filename.compareTo("") == 0))
               setEnabledStaticFile(false);
            else
               setEnabledStaticFile(true);
        }
        // otherwise, enable since separate data box is checked
        else
            setEnabledStaticFile(true);
    }

    /**
     * Enables/disables static file name label and edit field.
     */
    private void setEnabledStaticFile(boolean status) {
        staticFileLabel.setEnabled(status);
        staticFile.setEnabled(status);
        // The background is set in both directions so the field's colour always matches its
        // enabled state.
        if (status == false)
           staticFile.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
        // set background correctly when enabling
        else
           staticFile.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
    }

    /**
     * Creates the tabs for the tab view
     */
    private void createTabs() {
        // Each node's id is its index, 0 to NUM_TABS - 1 (0 to 7). handleButton and
        // handleDefaultTTL compare ids with the TABVIEW_*_INDEX constants, so ids and array
        // positions must stay equal.
        tabNodes = new TabViewNode[NUM_TABS];
        for (int tab=0; tab<NUM_TABS; tab++) {
            tabNodes[tab] = new TabViewNode();
            tabNodes[tab].setColors(cfcColor);
            tabNodes[tab].setFonts(ffcFont);
            tabNodes[tab].setImage(null);
            tabNodes[tab].setId(tab);
        }
    } // end of createTabs

    /**
     * Adds the tabs to the tab view
     */
    private void addTabs() {
        // Labels and panels are assigned by position, so both lists must follow the
        // TABVIEW_*_INDEX order: domain, name servers, notify, child servers, options, mail,
        // files, TTL.
        int tabNode = 0;
        tabNodes[tabNode++].setText(resources.getString("TABVIEW_DOMAIN_CFG_LABEL"));
        tabNodes[tabNode++].setText(resources.getString("TABVIEW_NAME_SERVERS_LABEL"));
        tabNodes[tabNode++].setText(resources.getString("TABVIEW_NOTIFY_SERVERS_LABEL"));
        tabNodes[tabNode++].setText(resources.getString("TABVIEW_CHILD_SERVERS_LABEL"));
        tabNodes[tabNode++].setText(resources.getString("TABVIEW_OPTIONS_LABEL"));
        tabNodes[tabNode++].setText(resources.getString("TABVIEW_MAIL_LABEL"));
        tabNodes[tabNode++].setText(resources.getString("TABVIEW_FILES_LABEL"));
        tabNodes[tabNode++].setText(resources.getString("PDF_TABVIEW_TTL_LABEL"));

        tabNode = 0;
        tabNodes[tabNode++].setPanel(cfgPanel);
        tabNodes[tabNode++].setPanel(nameServersPanel);
        tabNodes[tabNode++].setPanel(notifyServersPanel);
        tabNodes[tabNode++].setPanel(childServersPanel);
        tabNodes[tabNode++].setPanel(optionsPanel);
        tabNodes[tabNode++].setPanel(mailExchangePanel);
        tabNodes[tabNode++].setPanel(filePanel);
        tabNodes[tabNode++].setPanel(ttlPanel);
        for (int index=0; index<NUM_TABS; index++)
            tabView.addTab(tabNodes[index]);
    } // end of addTabs

    /**
     * Creates the buttons for the button panel
     */
    private void initButtonPanel() {
        // buttons
        buttonLabels = new String[NUM_BUTTONS];
        // Array positions follow the button index constants. handleButton identifies a button by
        // comparing it with these entries. Each button also gets the key listener, so Enter works
        // on it.
        buttonLabels[OK_BUTTON] = resources.getString("BUTTON_PANEL_OK");
        buttonLabels[CANCEL_BUTTON] = resources.getString("BUTTON_PANEL_CANCEL");
        buttonLabels[HELP_BUTTON] = resources.getString("BUTTON_PANEL_HELP");
        buttons = new Button[buttonLabels.length];
        for (int i=0; i<buttonLabels.length; i++) {
            buttons[i] = new Button(buttonLabels[i]);
            buttons[i].addActionListener(this);
            buttons[i].addKeyListener(this);
        }
        buttonPanel = new ButtonPanel(this, buttons);
    } // end of initButtonPanel

//----------------------------------------------------------------------------
// The following methods implement the various event listener interfaces
//----------------------------------------------------------------------------

    /**
     * Invoked when an action occurs.
     */
    public void actionPerformed(ActionEvent event) {
           // Only buttons raise actions here; other sources are ignored.
           Object source = event.getSource();
           if (source instanceof Button) {
               handleButton((Button)source);
           }
    }

    /**
     * Invoked when an item has been selected or deselected.
     */
    public void itemStateChanged(ItemEvent event) {
           // Checkbox, Choice, CheckboxMenuItem
           ItemSelectable itemSelectable = event.getItemSelectable();
           // Only checkbox item events are handled; other item selectables are ignored.
           if (itemSelectable instanceof Checkbox) {
               handleCheckbox((Checkbox)itemSelectable);
           }
    }

    /**
     * Invoked when a window has been opened.
     */
    public void windowOpened(WindowEvent evt) {
    }

    /**
     * Invoked when a window is in the process of being closed.
     * The close operation can be overridden at this point.
     */
    public void windowClosing(WindowEvent evt) {
        // Closing the window is treated the same as Cancel.
        parent.CancelAndExit(this);
    }

    /**
     * Invoked when a window has been closed.
     */
    public void windowClosed(WindowEvent evt) {
    }

    /**
     * Invoked when a window is iconified.
     */
    public void windowIconified(WindowEvent evt) {
    }

    /**
     * Invoked when a window is deiconified.
     */
    public void windowDeiconified(WindowEvent evt) {
    }

    /**
     * Invoked when a window is activated.
     */
    public void windowActivated(WindowEvent evt) {
    }

    /**
     * Invoked when a window is de-activated.
     */
    public void windowDeactivated(WindowEvent evt) {
    }

    /**
     * Invoked prior to selecting the tab passed.
     */
    public boolean preTabSelected(TabView source, TabViewNode tab) {
        // re-applies the auto reverse map state on the options panel
        optionsPanel.setAutoReverseMapState(
                            optionsPanel.getAutoReverseMapState());
        // Runs before every tab switch, so the title and the child server panel always carry the
        // name as last typed. An empty name leaves the bare frame name as the title. Returning
        // true lets the switch go ahead.
        String domainName = getFullyQualifiedDomainName();
        if (domainName.compareTo("") == 0)
           setTitle(resources.getString("PRIMARY_DOMAIN_FRAME_NAME"));
        else
           setTitle(resources.getString("PRIMARY_DOMAIN_FRAME_NAME")
                          + " -- " + domainName);
        childServersPanel.setDomainName(domainName);
        childServersPanel.setSubdomainName(domainName);
        return true;

    }

    /**
     * Invoked when a tab has been selected.
     */
    public void postTabSelected(TabView source, TabViewNode tab) {
        // selectTabForError is set just before the validation code calls selectTab. When it is
        // set, this handler does not move focus to the tab's first field, so the invalid field
        // keeps the focus and selection that validation gave it. The flag is cleared only on that
        // path, so it suppresses exactly one tab selection.
        if (!selectTabForError) {
            if (tab == tabNodes[TABVIEW_DOMAIN_INDEX]) {
                selectAll(DOMAIN_NAME_FIELD);
                requestFocus(DOMAIN_NAME_FIELD);
            } else if (tab == tabNodes[TABVIEW_NAME_SERVERS_INDEX]) {
                nameServersPanel.selectAll(0);
                nameServersPanel.requestFocus(0);
            } else if (tab == tabNodes[TABVIEW_NOTIFY_SERVERS_INDEX]) {
                notifyServersPanel.selectAll(0);
                notifyServersPanel.requestFocus(0);
            } else if (tab == tabNodes[TABVIEW_CHILD_SERVERS_INDEX]) {
                childServersPanel.requestFocus(0);
            } else if (tab == tabNodes[TABVIEW_OPTIONS_INDEX]) {
                optionsPanel.selectAll(0);
                optionsPanel.requestFocus(0);
            } else if (tab == tabNodes[TABVIEW_MAIL_INDEX]) {
                mailExchangePanel.selectAll(0);
                mailExchangePanel.requestFocus(0);
            } else if (tab == tabNodes[TABVIEW_FILES_INDEX]) {
                domainFileName.selectAll();
                domainFileName.requestFocus();
            } else if (tab == tabNodes[TABVIEW_TTL_INDEX]) {

               soaTTLPanel.selectAll(0);
               soaTTLPanel.requestFocus(0);
            } else {
                selectAll(DOMAIN_NAME_FIELD);
                requestFocus(DOMAIN_NAME_FIELD);
            }
            return;
        }
        // unset for next select...
        selectTabForError = false;
    } // end of postTabSelected


    /**
     * Invoked when a key has been typed.
     */
    public void keyTyped(KeyEvent evt) {
    }

    /**
     * Invoked when a key has been pressed.
     */
    public void keyPressed(KeyEvent evt) {
        Object source = evt.getSource();
        // Enter on a button acts like a click, and Enter on a checkbox toggles it. Other keys and
        // other sources are ignored. Only components that registered this listener reach here: the
        // three buttons and the separate data checkbox.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (source instanceof Button) {
                handleButton((Button)source);
            } else if (source instanceof Checkbox) {
                Checkbox checkbox = (Checkbox)source;
                // AWT's setState does not send an ItemEvent, so after toggling from the keyboard
                // the handler is called directly.
                checkbox.setState(!checkbox.getState());
                handleCheckbox(checkbox);
            }
        }
    }

    /**
     * Invoked when a key has been released.
     */
    public void keyReleased(KeyEvent evt) {
    }

} // end of PrimaryDomainFrame class
