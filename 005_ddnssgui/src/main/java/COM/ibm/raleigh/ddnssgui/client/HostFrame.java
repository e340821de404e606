package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSStringTranslator;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.IPListPanel;
import COM.ibm.raleigh.ddnssgui.common.ListPanel;
import COM.ibm.raleigh.ddnssgui.common.ListPanelUser;
import COM.ibm.raleigh.ddnssgui.common.MailExchangeListPanel;
import COM.ibm.raleigh.ddnssgui.common.Platform;
import COM.ibm.raleigh.ddnssgui.common.PlatformList;
import COM.ibm.raleigh.ddnssgui.common.PlatformListPanel;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
 * Host frame for the IBM DDNS configuration GUI.
 */
class HostFrame extends Frame implements WindowListener, ActionListener,
                                                             TabViewEventListener, ListPanelUser, KeyListener {
    /** Copyright statement */
    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    /**
     * Identifier of the first field of the panel.
     */
    public static final int FIRST_FIELD = 0;
    /**
     * Identifier of the host name field of the panel.
     */
    public static final int HOST_NAME_FIELD = 0;
    /**
     * Identifier of the IP Address field of the panel.
     */
    public static final int IP_ADDRESS_FIELD = 1;
    /**
     * Identifier of the TTL Host name field of the panel.
     */
    public static final int TTL_HOST_NAME_FIELD = 2;
    /**
     * Identifier of the TTL IP Address field of the panel.
     */
    public static final int TTL_IP_ADDR_FIELD = 3;
    /**
     * Identifier of the TTL Text field of the panel.
     */
    public static final int TTL_TEXT_FIELD = 4;
    /**
     * Identifier of the TTL Mail field of the panel.
     */
    public static final int TTL_MAIL_FIELD = 5;
    /**
     * Identifier of the TTL Platform field of the panel.
     */
    public static final int TTL_PLATFORM_FIELD = 6;
    /**
     * Index of the Host Cfg tabview tab.
     */
    private static final int TABVIEW_HOST_CFG_INDEX = 0;
    /**
     * selectFirstTab uses this alias. It does not set selectTabForError, so postTabSelected then
     * focuses the host name.
     */
    private static final int TABVIEW_FIRST_INDEX = TABVIEW_HOST_CFG_INDEX;
    /**
     * Index of the Text tabview tab.
     */
    private static final int TABVIEW_TEXT_INDEX = 1;
    /**
     * Index of the Mail tabview tab.
     */
    private static final int TABVIEW_MAIL_PANEL_INDEX = 2;
    /**
     * Index of the Platform tabview tab.
     */
    private static final int TABVIEW_PLATFORM_INDEX = 3;
    /**
     * Index of the TTL tabview tab.
     */
    private static final int TABVIEW_TTL_INDEX = 4;
    /**
     * Index of the Comments tabview tab.
     */
    private static final int TABVIEW_COMMENTS_INDEX = 5;
    /**
     * Index of the Signature and Key tabview tab.
     */
    private static final int TABVIEW_SIG_KEY_INDEX = 6;
    /**
     * Index of the Other Records tabview tab.
     */
    private static final int TABVIEW_OTHER_RECORDS_INDEX = 7;
    /**
     * Number of tabs in the TabView.
     */
    private static final int NUM_TABS = 8;
    /**
     * Number of rows to be (partially) displayed at once by the lists contained
     * in the panel.
     */
    private static final int NUM_ROWS_VISIBLE = 4;
    /**
     * Number of time ranges to be included in the TTL panels.
     */
    private static final int NUM_TEXT_TIME_RANGES = 6;
    /**
     * Number of columns for each text field.
     */
    private static final int NUM_TEXT_FIELD_COLUMNS = 10;
    /**
     * Number of rows to be (partially) displayed at once by the text list
     * contained in the panel.
     */
    private static final int NUM_TEXT_LIST_ROWS = 10;
    /**
     * Number of buttons include in the button panel at the bottom of the frame.
     */
    private static final int NUM_BUTTONS = 3;
    /**
     * Index of the OK button in the buttons array.
     */
    private int OK_BUTTON = 0;
    /**
     * Index of the Cancel button in the buttons array.
     */
    private final int CANCEL_BUTTON = 1;
    /**
     * Index of the Help button in the buttons array.
     */
    private final int HELP_BUTTON = 2;
    /**
     * Reference to the parent DDNSManager object.
     */
    private DDNSManager parent = null;
    /**
     * Resource bundle for this frame.
     */
    private ResourceBundle resources = null;
    /**
     * True if tab selection was forced to highlight an error field, false
     * otherwise.
     */
    private boolean selectTabForError = false;
    /**
     * Host tabview panel.
     */
    private Panel hostPanel = null;
    /**
     * Host configuration panel.
     */
    private HostCfgPanel cfgPanel;
    /**
     * IP Address panel.
     */
    private Panel addrPanel;
    /**
     * IP Address list panel.
     */
    private IPListPanel ipPanel;
    /**
     * Text tabview panel.
     */
    private Panel textPanel;
    /**
     * Text list panel.
     */
    private ListPanel textListPanel;
    /**
     * Mail exchange panel.
     */
    private MailExchangeListPanel mailPanel;
    /**
     * Platform panel.
     */
    private PlatformListPanel platformPanel;
    /**
     * TTL tabview panel.
     */
    private Panel ttlPanel;
    /**
     * TTL panel.
     */
    private WrappedTextPanel ttlExplanation;
    /**
     * TTL panel for the host name.
     */
    private TTLPanel ttlHostNamePanel;
    /**
     * TTL panel for the IP Address list.
     */
    private TTLPanel ttlIPAddrPanel;
    /**
     * TTL panel for the text record.
     */
    private TTLPanel ttlTextPanel;
    /**
     * TTL panel for the mail exchange list.
     */
    private TTLPanel ttlMailPanel;
    /**
     * TTL panel for the platform record.
     */
    private TTLPanel ttlPlatformPanel;
    /**
     * Comments tabview panel.
     */
    private RecordsPanel commentsPanel;
    /**
     * Signature and Key tabview panel.
     */
    private RecordsPanel sigAndKeyPanel;
    /**
     * Other Records tabview panel.
     */
    private RecordsPanel otherRecordsPanel;
    /**
     * Buttons at the bottom of the frame.
     */
    private Button[] buttons;
    /**
     * Labels of the buttons.
     */
    private String[] buttonLabels;
    /**
     * Panel containing the buttons at the bottom of the frame.
     */
    private ButtonPanel buttonPanel;
    /**
     * Warning message dialog containing message to highlight entries in a text
     * field.
     */
    private msgBox okBox = null;
    /**
     * Warning message dialog containing message to highlight invalid entires.
     */
    private msgBox invalidBox = null;
    /**
     * Tab view control at the top of the frame.
     */
    private TabView tabView;
    /**
     * Tab view nodes.
     */
    private TabViewNode[] tabNodes;
    /**
     * Fonts used in the panel.
     */
    private FontsForCanvas ffcFont = new FontsForCanvas(new Font("Helvetica", Font.PLAIN, 12), new Font("Helvetica",
            Font.BOLD, 12));
    /**
     * Colors used in the panel.
     */
    private ColorsForCanvas cfcColor = new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR, DDNSUtility.TEXT_COLOR,
            DDNSUtility.HIGHLIGHT_COLOR);

    /**
     * Constructs a host frame.
     *
     * @param
     *            parent the parent DDNSManager object
     */
    public HostFrame(DDNSManager
            parent) {
        super();
        this.setResizable(false);
        this.parent = parent;
        // The resources must be set before initComponents, which reads all labels and the tab view
        // size from this bundle.
        resources = this.parent.MyParent.clientResources;
        this.setTitle(resources.getString("HOST_FRAME_NAME"));
        this.setBackground(DDNSUtility.BACKGROUND_COLOR);
        // The components must exist before addComponentsToGrid places them, and the button panel
        // and tab nodes are created in initComponents.
        initComponents();
        addComponentsToGrid();
        // Construction ends in the non-error state, so the next tab change focuses that tab's
        // first field.
        selectTabForError = false;
    }

    /**
     * Returns the minimum size of the panel.
     *
     * @return Dimension containing the minimum size required to display all
     *   fields
     */
    public Dimension getMinSize() {
        // pack lays out the frame and sizes its children before minimumLayoutSize is asked.
        // Without it the children may not yet report real sizes.
        this.pack();
        return this.getLayout().minimumLayoutSize(this);
    }

    /**
     * Selects the first tab.
     */
    public void selectFirstTab() {
        if (tabView != null) {
            tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
        }
    }

    /**
     * Requests focus to the specified field.
     *
     * @param
     *            field number of the field
     */
    public void requestFocus(int field) {

        // Field ids not listed here are ignored. Index 0 asks each sub-panel for its first field.
        switch (field) {
            case HOST_NAME_FIELD:
                cfgPanel.requestFocus(0);
                break;
            case IP_ADDRESS_FIELD:
                ipPanel.requestFocus(0);
                break;
            case TTL_HOST_NAME_FIELD:
                ttlHostNamePanel.requestFocus(0);
                break;
            case TTL_IP_ADDR_FIELD:
                ttlIPAddrPanel.requestFocus(0);
                break;
            case TTL_TEXT_FIELD:
                ttlTextPanel.requestFocus(0);
                break;
            case TTL_MAIL_FIELD:
                ttlMailPanel.requestFocus(0);
                break;
            case TTL_PLATFORM_FIELD:
                ttlPlatformPanel.requestFocus(0);
                break;
        }
    }

    /**
     * Selects all items in a field.
     *
     * @param
     *            field number of the field
     */
    public void selectAll(int field) {

        // Same field mapping as requestFocus. Unknown ids do nothing.
        switch (field) {
            case HOST_NAME_FIELD:
                cfgPanel.selectAll(0);
                break;
            case IP_ADDRESS_FIELD:
                ipPanel.selectAll(0);
                break;
            case TTL_HOST_NAME_FIELD:
                ttlHostNamePanel.selectAll(0);
                break;
            case TTL_IP_ADDR_FIELD:
                ttlIPAddrPanel.selectAll(0);
                break;
            case TTL_TEXT_FIELD:
                ttlTextPanel.selectAll(0);
                break;
            case TTL_MAIL_FIELD:
                ttlMailPanel.selectAll(0);
                break;
            case TTL_PLATFORM_FIELD:
                ttlPlatformPanel.selectAll(0);
                break;
        }
    }

    /**
     * Returns the host name entered by the user.
     *
     * @return host name
     */
    public String getHostName() {
        return cfgPanel.getHostName();
    }

    /**
     * Sets the host name field to the specified text.
     *
     * @param
     *            name host name
     */
    public void setHostName(String name) {
        if (name != null) {
            cfgPanel.setHostName(name);

            // A name that is blank after trimming gives the bare frame name as the title.
            // Otherwise the title is "<frame name> -- <host name>", using the value read back from
            // the panel. A null name leaves both the field and the title unchanged.
            if (name.trim().compareTo("") == 0) {
                this.setTitle(resources.getString("HOST_FRAME_NAME"));
            } else {
                this.setTitle(resources.getString("HOST_FRAME_NAME") + " -- "
                        + getHostName());
            }
        }
    }

    /**
     * Returns the fully qualified domain name entered by the user.
     *
     * @return FQDN
     */
    public String getFullyQualifiedDomainName() {
        return cfgPanel.getFullyQualifiedDomainName();
    }

    /**
     * Sets the FQDN field to the specified text.
     *
     * @param
     *            name FQDN
     */
    public void setFullyQualifiedDomainName(String name) {
        if (name != null) {
            cfgPanel.setFullyQualifiedDomainName(name);
        }
    }

    /**
     * Returns the fully qualified domain name(s) entered by the user.
     *
     * @return String array containing the FQDN(s)
     */
    public String[] getFullyQualifiedDomainNameList() {
        return cfgPanel.getFullyQualifiedDomainNameList();
    }

    /**
     * Sets the FQDN(s) field to the specified value(s).
     *
     * @param
     *            names String array containing the FQDN(s)
     */
    public void setFullyQualifiedDomainNameList(String[] names) {
        if (names != null) {
            cfgPanel.setFullyQualifiedDomainNameList(names);
        }
    }

    /**
     * Returns the items in the IP Address list entered by the user.
     *
     *
     * @return IP Address list
     */
    public String[] getIPAddrList() {
        return ipPanel.getItemList();
    }

    /**
     * Sets the IP Address list to the specified values.
     *
     *
     * @param
     *            addresses IP Address list
     */
    public void setIPAddrList(String[] addresses) {
        // The list is cleared even when addresses is null, so null leaves the IP list empty. The
        // comment and record setters below do the opposite: they ignore null and keep the old
        // contents.
        ipPanel.removeAll();
        if (addresses != null) {
            for (int i = 0; i < addresses.length; i++) {
                ipPanel.addItem(addresses[i]);
            }
        }
    }

    /**
     * Returns the platform record entered by the user.
     *
     *
     * @return platform record
     */
    public Platform getPlatform() {
        return platformPanel.getPlatform();
    }

    /**
     * Sets the platform record to the specified value.
     *
     *
     * @param
     *            platform platform record
     */
    public void setPlatform(Platform platform) {
        platformPanel.setPlatform(platform);
    }

    /**
     * Returns the platform record(s) entered by the user.
     *
     *
     * @return PlatformList object
     */
    public PlatformList getPlatformList() {
        return platformPanel.getPlatformList();
    }

    /**
     * Sets the platform record(s) to the specified values.
     *
     *
     * @param
     *            list PlatformList object
     */
    public void setPlatformList(PlatformList list) {
        platformPanel.setPlatformList(list);
    }

    /**
     * Returns the mail exchange host entered by the user.
     *
     *
     * @return mail exchange host
     */
    public String getMailHost() {
        return mailPanel.getMailHost();
    }

    /**
     * Sets the mail exchange host to the specified value.
     *
     *
     * @param
     *            host mail exchange host
     */
    public void setMailHost(String host) {
        mailPanel.setMailHost(host);
    }

    /**
     * Returns the mail preference entered by the user.
     *
     *
     * @return mail preference
     */
    public int getMailPreference() {
        return mailPanel.getMailPreference();
    }

    /**
     * Sets the mail preference to the specified value.
     *
     *
     * @param
     *            preference mail preference
     */
    public void setMailPreference(String preference) {
        mailPanel.setMailPreference(preference);
    }

    /**
     * Returns the items in the mail exchange list entered by the user.
     *
     *
     * @return mail exchange list
     */
    public String[] getMailList() {
        return mailPanel.getMailList();
    }

    /**
     * Sets the mail list to the specified values.
     *
     *
     * @param
     *            mails mail exchange list
     */
    public void setMailList(String[] mails) {
        // The mail list is cleared first, and then mails is passed on as given, including null.
        mailPanel.removeAll();
        mailPanel.setMailList(mails);
    }

    /**
     * Returns the items in the text list entered by the user.
     *
     *
     * @return text list
     */
    public String[] getHostTextList() {
        // The loop is bounded by getItemCount rather than the array length. The entries are
        // replaced in place with their escaped form, while the list itself keeps showing the
        // unescaped text.
        String[] itemList = textListPanel.getItemList();
        int itemCount = textListPanel.getItemCount();

        if (itemCount > 0) {
            DDNSStringTranslator ddns = null;
            for (int i = 0; i < itemCount; i++) {
                ddns = new DDNSStringTranslator(itemList[i]);
                itemList[i] = new String(ddns.toEscapedString());
            }
        }
        return itemList;
    }

    /**
     * Sets the text list to the specified values.
     *
     *
     * @param
     *            texts text list
     */
    public void setHostTextList(String[] texts) {
        textListPanel.removeAll();
        if (texts != null) {
            DDNSStringTranslator ddns = null;
            for (int i = 0; i < texts.length; i++) {
                // Each entry is trimmed and then unescaped for display. getHostTextList escapes it
                // again on the way out, so leading and trailing spaces are not kept through a load
                // and get.
                ddns = new DDNSStringTranslator(texts[i].trim());
                textListPanel.addItem(ddns.fromEscapedString());
            }
        }
    }

    /**
     * Returns the TTL for host names entered by the user.
     *
     *
     * @return TTL for host names
     */
    public int getTTLForHostName() {
        return ttlHostNamePanel.getTTL();
    }

    /**
     * Sets the TTL for host names to the specified value.
     *
     *
     * @param
     *            ttl TTL for host names
     *
     */
    public void setTTLForHostName(int ttl) {
        ttlHostNamePanel.setTTL(ttl);
    }

    /**
     * Returns the TTL for IP Addresses entered by the user.
     *
     *
     * @return TTL for IP Addresses
     */
    public int getTTLForIPAddr() {
        return ttlIPAddrPanel.getTTL();
    }

    /**
     * Sets the TTL for IP Address to the specified value.
     *
     *
     * @param
     *            ttl TTL for IP Addresses
     */
    public void setTTLForIPAddr(int ttl) {
        ttlIPAddrPanel.setTTL(ttl);
    }

    /**
     * Returns the TTL for text records entered by the user.
     *
     *
     * @return TTL for text records
     */
    public int getTTLForText() {
        return ttlTextPanel.getTTL();
    }

    /**
     * Sets the TTL for text records to the specified value.
     *
     *
     * @param
     *            ttl TTL for text records
     */
    public void setTTLForText(int ttl) {
        ttlTextPanel.setTTL(ttl);
    }

    /**
     * Returns the TTL for mail exchange information entered by the user.
     *
     *
     * @return TTL for mail exchange information
     */
    public int getTTLForMail() {
        return ttlMailPanel.getTTL();
    }

    /**
     * Sets the TTL for mail exchange information to the specified value.
     *
     *
     * @param
     *            ttl TTL for mail exchange information
     */
    public void setTTLForMail(int ttl) {
        ttlMailPanel.setTTL(ttl);
    }

    /**
     * Returns the TTL for platform records entered by the user.
     *
     *
     * @return TTL for platform records
     */
    public int getTTLForPlatform() {
        return ttlPlatformPanel.getTTL();
    }

    /**
     * Sets the TTL for platform records to the specified value.
     *
     *
     * @param
     *            ttl TTL for platform records
     */
    public void setTTLForPlatform(int ttl) {
        ttlPlatformPanel.setTTL(ttl);
    }

    /**
     * Returns the comment records entered by the user.
     *
     *
     * @return comment records
     */
    public String[] getComments() {
        return commentsPanel.getRecords();
    }

    /**
     * Sets the comment records to the specified values.
     *
     *
     * @param
     *            records comment records
     */
    public void setComments(String[] records) {
        // A null array leaves the existing records unchanged.
        if (records != null) {
            commentsPanel.setRecords(records);
        }
    }

    /**
     * Enables/disables the comment records to the specified value.
     *
     *
     * @param
     *            enabled true, if the comment records are enabled, false
     *            otherwise
     */
    public void setEnabledComments(boolean enabled) {
        commentsPanel.setEnabled(enabled);
    }

    /**
     * Returns the signature and key records entered by the user.
     *
     *
     * @return signature and key records
     */
    public String[] getSigAndKeyRecords() {
        return sigAndKeyPanel.getRecords();
    }

    /**
     * Sets the signature and key records to the specified values.
     *
     *
     * @param
     *            records signature and key records
     */
    public void setSigAndKeyRecords(String[] records) {
        if (records != null) {
            sigAndKeyPanel.setRecords(records);
        }
    }

    /**
     * Returns other records entered by the user.
     *
     *
     * @return other records
     */
    public String[] getOtherRecords() {
        return otherRecordsPanel.getRecords();
    }

    /**
     * Sets other records to the specified values.
     *
     *
     * @param
     *            records other records
     */
    public void setOtherRecords(String[] records) {
        if (records != null) {
            otherRecordsPanel.setRecords(records);
        }
    }

    /**
     * Enables/disables the other records to the specified value.
     *
     *
     * @param
     *            enabled true, if other records are enabled, false otherwise
     */
    public void setEnabledOtherRecords(boolean enabled) {
        otherRecordsPanel.setEnabled(enabled);
    }

    /**
     * Enables/disables all panels to the specified value.
     *
     *
     * @param
     *            enabled true, if the panel is enabled, false otherwise
     */
    public void setEnabled(boolean enabled) {
        // This overrides Component.setEnabled without calling super, so only the child panels
        // change, not the frame itself. The buttons are handled separately by setEnabledButtons.
        hostPanel.setEnabled(enabled);
        cfgPanel.setEnabled(enabled);
        addrPanel.setEnabled(enabled);
        ipPanel.setEnabled(enabled);
        textPanel.setEnabled(enabled);
        textListPanel.setEnabled(enabled);
        mailPanel.setEnabled(enabled);
        platformPanel.setEnabled(enabled);
        ttlPanel.setEnabled(enabled);
        ttlExplanation.setEnabled(enabled);
        ttlHostNamePanel.setEnabled(enabled);
        ttlIPAddrPanel.setEnabled(enabled);
        ttlTextPanel.setEnabled(enabled);
        ttlMailPanel.setEnabled(enabled);
        ttlPlatformPanel.setEnabled(enabled);

        setEnabledComments(enabled);
        setEnabledOtherRecords(enabled);
        // The sig and key panel is disabled in initComponents and is only ever disabled again
        // here. Enabling the frame never enables it.
        if (!enabled) {
            /* sig and key panel is disabled always */
            sigAndKeyPanel.setEnabled(false);
        }
    }

    /**
     * Enables/disables all buttons to the specified value.
     *
     * @param
     *            enabled true, if the buttons are enabled, false otherwise
     */
    public void setEnabledButtons(boolean enabled) {
        // Cancel and Help are switched together with OK, so disabling leaves no working button.
        if (enabled) {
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
     * Adds a component to the panel. Adds the component using the grid bag
     * layout and grid bag constraints.
     *
     * @param
     *            comp component to be added
     * @param
     *            gbl grid bag layout to be used
     * @param
     *            gbc grid bag constraints to be used
     * @param
     *            gridx x-location of the component
     * @param
     *            gridy y-location of the component
     * @param
     *            gridwidth width of the component
     * @param
     *            gridheight height of the component
     */
    private void add(Component comp, GridBagLayout gbl,
            GridBagConstraints gbc, int gridx, int gridy, int gridwidth,
            int gridheight) {
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbl.setConstraints(comp, gbc);
        // With one argument this resolves to Container.add(Component), not this helper. The grid
        // values written into gbc stay set for the caller's next use.
        this.add(comp);
    }

    /**
     * Configures the specified grid bag constraints for the specified
     * component. Constraints should be re-initialized the first time they are
     * used, but do not need to be reinitialized after that, unless they are
     * being used for other items that should have different constraints.
     *
     * @param
     *            comp component to be configured
     * @param
     *            gbl grid bag layout to be used
     * @param
     *            gbc grid bag constraints to be used
     * @param
     *            gridx x-location of the component
     * @param
     *            gridy y-location of the component
     * @param
     *            gridwidth width of the component
     * @param
     *            gridheight height of the component
     */
    private void constrain(Component comp, GridBagLayout gbl,
            GridBagConstraints gbc, int gridx, int gridy, int gridwidth,
            int gridheight) {
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        // This only registers constraints. The caller must still add comp to its container.
        gbl.setConstraints(comp, gbc);
    }

    /**
     * Initializes components of the frame.
     */
    private void initComponents() {
        /* Host Configuration */
        hostPanel = new Panel();
        cfgPanel = new HostCfgPanel(this, this.resources);
        /* Address */
        addrPanel = new Panel();
        ipPanel = new IPListPanel(this, this.resources, this.resources.getString("IP_PANEL_LABEL"), NUM_ROWS_VISIBLE, this.resources.getString("IP_PANEL_TEXT"));
        ipPanel.setInvalidAddrText(this.resources.getString("INVALID_IP_ADDR_TEXT"));
        /* Text */
        textPanel = new Panel();
        textListPanel = new ListPanel(this, this.resources, "", this.resources.getString("TEXT_LABEL"), NUM_TEXT_LIST_ROWS, this.resources.getString("TEXT_EXPLANATION_LABEL"));
        /* Mail Exchange */
        mailPanel = new MailExchangeListPanel(this, this.resources, this.resources.getString("HOST_FRAME_NAME"), NUM_ROWS_VISIBLE);
        /* Platform */
        platformPanel = new PlatformListPanel(this, this.resources, NUM_ROWS_VISIBLE);
        /* TTL */
        ttlPanel = new Panel();
        ttlExplanation = new WrappedTextPanel(this.resources.getString("HF_TTL_EXPLANATION_LABEL"));
        ttlHostNamePanel = new TTLPanel(this.resources, this.resources.getString("TTL_HOST_NAME_LABEL"));
        ttlIPAddrPanel = new TTLPanel(this.resources, this.resources.getString("TTL_IP_ADDR_LABEL"));
        ttlTextPanel = new TTLPanel(this.resources, this.resources.getString("TTL_TEXT_LABEL"));
        ttlMailPanel = new TTLPanel(this.resources, this.resources.getString("TTL_MAIL_LABEL"));
        ttlPlatformPanel = new TTLPanel(this.resources, this.resources.getString("TTL_PLATFORM_LABEL"));
        /* Comments */
        commentsPanel = new RecordsPanel(this.resources.getString("HF_COMMENTS_EXPLANATION_LABEL"));
        /* Signature and Key */
        sigAndKeyPanel = new RecordsPanel(this.resources.getString("HF_SIG_KEY_EXPLANATION_LABEL"));
        // Created disabled. setEnabled(true) never enables it later.
        sigAndKeyPanel.setEnabled(false);
        /* Other Records */
        otherRecordsPanel = new RecordsPanel(this.resources.getString("HF_OTHER_RECORDS_EXPLANATION_LABEL"));
        /* Button panel */
        initButtonPanel();

        // The tab view size comes from the HF_TABVIEW_WIDTH and HF_TABVIEW_HEIGHT resource
        // strings. Integer.parseInt throws NumberFormatException if either is not a plain integer.
        tabView = new TabView(new Point(0, 0), new Dimension(Integer.parseInt(this.resources.getString("HF_TABVIEW_WIDTH")), Integer.parseInt(this.resources.getString("HF_TABVIEW_HEIGHT"))), ffcFont,
                cfcColor, null, 1);
        tabView.addTabViewEventListener(this);
        // The tab nodes are created here, but their text and panels are set in addTabs during
        // addComponentsToGrid.
        createTabs();
        this.addWindowListener(this);
    }

    /**
     * Adds the components to the grid bag.
     */
    private void addComponentsToGrid() {
        int numDividedTextLines = ttlExplanation.getNumDividedTextLines();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        /* Use a grid bag layout */

        this.setLayout(gbl);

        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        // One layout object is shared by addrPanel, hostPanel, textPanel and ttlPanel. This works
        // because GridBagLayout keys its constraints by component.
        GridBagLayout gblocal = new GridBagLayout();
        // The local constraints start as a copy of the frame's constraints: fill BOTH, CENTER,
        // weights 1.0. GridBagLayout.setConstraints stores its own copy, so this one object can be
        // edited and reused for each component below.
        GridBagConstraints gbclocal = (GridBagConstraints) gbc.clone();

        /* IP Addresses */
        addrPanel.setLayout(gblocal);
        // A gridwidth or gridheight of 0 is GridBagConstraints.REMAINDER, so the component is the
        // last one in its row and column.
        constrain(ipPanel, gblocal, gbclocal, 0, 0, 0, 0);
        addrPanel.add(ipPanel);

        /* Host Configuration tabs */
        hostPanel.setLayout(gblocal);
        constrain(cfgPanel, gblocal, gbclocal, 0, 0, 1, 1);
        hostPanel.add(cfgPanel);

        constrain(addrPanel, gblocal, gbclocal, 0, 1, 0, 0);
        hostPanel.add(addrPanel);

        /* Text */
        gbclocal.fill = GridBagConstraints.BOTH;
        gbclocal.anchor = GridBagConstraints.CENTER;
        // fill and anchor are set again above so that the text panel gets BOTH/CENTER whatever
        // earlier sections changed.
        textPanel.setLayout(gblocal);
        constrain(textListPanel, gblocal, gbclocal, 0, 0, 0, 0);
        textPanel.add(textListPanel);

        /* TTL panel */
        gbclocal.anchor = GridBagConstraints.WEST;
        gbclocal.fill = GridBagConstraints.NONE;
        ttlPanel.setLayout(gblocal);
        // The explanation text takes one grid row per wrapped line. The TTL rows are placed after
        // those rows. For example, with 3 wrapped lines the five TTL panels go in rows 3 to 7.
        constrain(ttlExplanation, gblocal, gbclocal, 0, 0, 0,
                numDividedTextLines);
        ttlPanel.add(ttlExplanation);

        // HORIZONTAL fill stretches each TTL row to the panel width. The WEST anchor set above
        // still applies.
        gbclocal.fill = GridBagConstraints.HORIZONTAL;
        constrain(ttlHostNamePanel, gblocal, gbclocal, 0, numDividedTextLines,
                0, 1);
        ttlPanel.add(ttlHostNamePanel);
        constrain(ttlIPAddrPanel, gblocal, gbclocal, 0, 1 + numDividedTextLines,
                0, 1);
        ttlPanel.add(ttlIPAddrPanel);
        constrain(ttlTextPanel, gblocal, gbclocal, 0, 2 + numDividedTextLines,
                0, 1);
        ttlPanel.add(ttlTextPanel);
        constrain(ttlMailPanel, gblocal, gbclocal, 0, 3 + numDividedTextLines,
                0, 1);
        ttlPanel.add(ttlMailPanel);
        constrain(ttlPlatformPanel, gblocal, gbclocal, 0,
                4 + numDividedTextLines, 0, 1);
        ttlPanel.add(ttlPlatformPanel);

        /* Add tab view */
        add(tabView, gbl, gbc, 0, 0, GridBagConstraints.REMAINDER, 1);
        // Tabs must be added before committ. createTabs, called from initComponents, must have run
        // first so that tabNodes is filled.
        addTabs();
        tabView.committ();

        // NONE fill with an EAST anchor keeps the buttons at their natural size, against the right
        // edge. gridheight 0 (REMAINDER) puts the panel in the last row.
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.EAST;
        add(buttonPanel, gbl, gbc, 0, 1, GridBagConstraints.REMAINDER, 0);
    }

    /**
     * Initializes the button panel.
     */
    private void initButtonPanel() {
        /* Button panel */
        buttonLabels = new String[NUM_BUTTONS];
        // These indices must lie in 0..NUM_BUTTONS-1. The buttons array takes its order from the
        // labels, so buttons[OK_BUTTON] is the OK button.
        buttonLabels[OK_BUTTON] = resources.getString("BUTTON_PANEL_OK");
        buttonLabels[CANCEL_BUTTON] = resources.getString("BUTTON_PANEL_CANCEL");
        buttonLabels[HELP_BUTTON] = resources.getString("BUTTON_PANEL_HELP");

        buttons = new Button[buttonLabels.length];

        for (int i = 0; i < buttonLabels.length; i++) {
            buttons[i] = new Button(buttonLabels[i]);
            buttons[i].addActionListener(this);
            // The key listener lets Enter on a focused button trigger it through keyPressed, in
            // addition to the normal action event.
            buttons[i].addKeyListener(this);
        }
        buttonPanel = new ButtonPanel(this, buttons);
    }

    /**
     * Checks the required fields. If all required fields are okay, returns
     * true. Otherwise, highlights the required field and returns false.
     *
     * @return true, if all required fields are entered correctly.
     */
    private boolean checkRequiredFields() {
        // An empty host name fails here. No trim is done, so a name of spaces passes this check
        // and is left to the host name validation in validateFields.
        boolean valid = false;
        String s1 = new String(getHostName());

        if ((s1 != null) && s1.length() > 0) {
            valid = true;
        } else {
            /* Host name is required; select the tab and the host name. */
            selectTabForError = true;
            tabView.selectTab(tabNodes[TABVIEW_HOST_CFG_INDEX]);
            okBox = new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                    resources.getString("HOST_NAME_REQUIRED_TEXT"),
                    1, true, this);
            selectAll(HOST_NAME_FIELD);
            requestFocus(HOST_NAME_FIELD);
        }

        /* At least one entry must be present. */
        if ((valid) && (ipPanel.getItemCount() == 0)
                && (textListPanel.getItemCount() == 0)
                && (mailPanel.getItemCount() == 0)
                && (platformPanel.getItemCount() == 0)
                && (otherRecordsPanel.isEmpty())) {
            selectTabForError = true;
            tabView.selectTab(tabNodes[TABVIEW_HOST_CFG_INDEX]);
            okBox = new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                    resources.getString("AT_LEAST_ONE_REQUIRED_TEXT"),
                    1, true, this);
            selectAll(IP_ADDRESS_FIELD);
            requestFocus(IP_ADDRESS_FIELD);
            valid = false;
        }
        return valid;
    }

    /**
     * Enable the OK button.
     */
    private void enableOK() {
        buttonPanel.setEnabled(true, buttons[OK_BUTTON]);
    }

    /**
     * Disable the OK button.
     */
    private void disableOK() {
        buttonPanel.setEnabled(false, buttons[OK_BUTTON]);
    }

    /**
     * Enable the Cancel button.
     */
    private void enableCancel() {
        buttonPanel.setEnabled(true, buttons[CANCEL_BUTTON]);
    }

    /**
     * Disable the Cancel button.
     */
    private void disableCancel() {
        buttonPanel.setEnabled(false, buttons[CANCEL_BUTTON]);
    }

    /**
     * Enable the Help button.
     */
    private void enableHelp() {
        buttonPanel.setEnabled(true, buttons[HELP_BUTTON]);
    }

    /**
     * Disable the Help button.
     */
    private void disableHelp() {
        buttonPanel.setEnabled(false, buttons[HELP_BUTTON]);
    }

    /**
     * Validates all input fields. If all fields are valid, returns true.
     * Otherwise, highlights the field in error and returns false.
     *
     * @return true if all fields are valid, false otherwise
     */
    private boolean validateFields() {
        boolean valid = true;

        // TTLs are checked only when the host name is valid, so only the first error is reported.
        if (!TcpipValidation.IsValidFQTcpipName(getHostName())) {
            selectTabForError = true;
            tabView.selectTab(tabNodes[TABVIEW_HOST_CFG_INDEX]);
            invalidBox = new msgBox(resources, resources.getString("INVALID_HOST_NAME_TITLE"),
                    resources.getString("INVALID_HOST_NAME_TEXT"), 1, true,
                    this);

            selectAll(HOST_NAME_FIELD);
            requestFocus(HOST_NAME_FIELD);
            valid = false;
        } else {
            // The TTL result becomes the overall result once the host name is valid.
            valid = validateTTLs();
        }
        return valid;
    }

    /**
     * Validates the TTL fields. If all of them are valid, returns true.
     * Otherwise, highlights the first field in error and returns false.
     *
     * @return true if all TTL fields are valid, false otherwise
     */
    private boolean validateTTLs() {
        // Each later check is guarded by valid, so only the first bad TTL is reported. The checks
        // run in the same order as the TTL rows: host name, IP address, text, mail, platform.
        boolean valid = true;

        if (!ttlHostNamePanel.isValidTTL()) {
            selectTabForError = true;
            tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
            invalidBox = new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                    resources.getString("INVALID_HOST_TTL_TEXT"),
                    1, true, this);

            selectAll(TTL_HOST_NAME_FIELD);
            requestFocus(TTL_HOST_NAME_FIELD);
            valid = false;
        }

        if ((valid) && (!ttlIPAddrPanel.isValidTTL())) {
            selectTabForError = true;
            tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
            invalidBox = new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                    resources.getString("INVALID_IP_ADDR_TTL_TEXT"),
                    1, true, this);

            selectAll(TTL_IP_ADDR_FIELD);
            requestFocus(TTL_IP_ADDR_FIELD);
            valid = false;
        }

        if ((valid) && (!ttlTextPanel.isValidTTL())) {
            selectTabForError = true;
            tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
            invalidBox = new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                    resources.getString("INVALID_TEXT_TTL_TEXT"),
                    1, true, this);

            selectAll(TTL_TEXT_FIELD);
            requestFocus(TTL_TEXT_FIELD);
            valid = false;
        }

        if ((valid) && (!ttlMailPanel.isValidTTL())) {
            selectTabForError = true;
            tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
            invalidBox = new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                    resources.getString("INVALID_MAIL_TTL_TEXT"),
                    1, true, this);

            selectAll(TTL_MAIL_FIELD);
            requestFocus(TTL_MAIL_FIELD);
            valid = false;
        }

        if ((valid) && (!ttlPlatformPanel.isValidTTL())) {
            selectTabForError = true;
            tabView.selectTab(tabNodes[TABVIEW_TTL_INDEX]);
            invalidBox = new msgBox(resources, resources.getString("HOST_FRAME_NAME"),
                    resources.getString("INVALID_PLATFORM_TTL_TEXT"),
                    1, true, this);

            selectAll(TTL_PLATFORM_FIELD);
            requestFocus(TTL_PLATFORM_FIELD);
            valid = false;
        }

        return valid;
    }

    /**
     * Create all tabs for the tab view.
     */
    private void createTabs() {
        // Both arrays are sized by NUM_TABS, which must be one more than the highest TABVIEW_*
        // index (7 + 1 = 8).
        tabNodes = new TabViewNode[NUM_TABS];
        for (int i = 0; i < NUM_TABS; i++) {
            tabNodes[i] = new TabViewNode();
            tabNodes[i].setColors(cfcColor);
            tabNodes[i].setFonts(ffcFont);
            tabNodes[i].setImage(null);
            // Each tab's id equals its array index. handleButton reads the id back to choose the
            // help page, so ids must stay in step with the TABVIEW_* constants.
            tabNodes[i].setId(i);
        }
    }

    /**
     * Adds all tabs to the tab view.
     */
    private void addTabs() {
        /* Host Configuration */
        tabNodes[TABVIEW_HOST_CFG_INDEX].setText(resources.getString("TABVIEW_HOST_CFG_LABEL"));
        tabNodes[TABVIEW_HOST_CFG_INDEX].setPanel(hostPanel);
        /* Text */
        tabNodes[TABVIEW_TEXT_INDEX].setText(resources.getString("TABVIEW_TEXT_LABEL"));
        tabNodes[TABVIEW_TEXT_INDEX].setPanel(textPanel);
        /* Mail Exchange */
        tabNodes[TABVIEW_MAIL_PANEL_INDEX].setText(resources.getString("TABVIEW_MAIL_PANEL_LABEL"));
        tabNodes[TABVIEW_MAIL_PANEL_INDEX].setPanel(mailPanel);
        /* Platform */
        tabNodes[TABVIEW_PLATFORM_INDEX].setText(resources.getString("TABVIEW_PLATFORM_LABEL"));
        tabNodes[TABVIEW_PLATFORM_INDEX].setPanel(platformPanel);
        /* TTL */
        tabNodes[TABVIEW_TTL_INDEX].setText(resources.getString("HF_TABVIEW_TTL_LABEL"));
        tabNodes[TABVIEW_TTL_INDEX].setPanel(ttlPanel);
        /* Comments */
        tabNodes[TABVIEW_COMMENTS_INDEX].setText(resources.getString("TABVIEW_COMMENTS_LABEL"));
        tabNodes[TABVIEW_COMMENTS_INDEX].setPanel(commentsPanel);
        /* Signature and Key */
        tabNodes[TABVIEW_SIG_KEY_INDEX].setText(resources.getString("TABVIEW_SIG_KEY_LABEL"));
        tabNodes[TABVIEW_SIG_KEY_INDEX].setPanel(sigAndKeyPanel);
        /* Other Records */
        tabNodes[TABVIEW_OTHER_RECORDS_INDEX].setText(resources.getString("TABVIEW_OTHER_RECORDS_LABEL"));
        tabNodes[TABVIEW_OTHER_RECORDS_INDEX].setPanel(otherRecordsPanel);

        // Tabs are added in index order, so their display order follows the TABVIEW_* values.
        for (int i = 0; i < NUM_TABS; i++) {
            tabView.addTab(tabNodes[i]);
        }
    }

    /**
     * Handles the activity at the frame level.
     *
     * @param
     *            event action event
     */
    public void actionPerformed(ActionEvent event) {
        Object object = event.getSource();
        // Only button sources are acted on. handleButton then matches the exact Button instance.
        if (object instanceof Button) {
            handleButton((Button) object);
        }
    }

    /**
     * Processes the window open event.
     *
     *
     * @param
     *            event window event
     */
    public void windowOpened(WindowEvent event) {
    }

    /**
     * Processes the window closing event.
     *
     *
     * @param
     *            event window event
     */
    public void windowClosing(WindowEvent event) {
        // Closing the window behaves the same as pressing Cancel.
        parent.CancelAndExit(this);
    }

    /**
     * Processes the window closed event.
     *
     *
     * @param
     *            event window event
     */
    public void windowClosed(WindowEvent event) {
    }

    /**
     * Processes the window iconified event.
     *
     *
     * @param
     *            event window event
     */
    public void windowIconified(WindowEvent event) {
    }

    /**
     * Processes the window deiconified event.
     *
     *
     * @param
     *            event window event
     */
    public void windowDeiconified(WindowEvent event) {
    }

    /**
     * Processes the window activated event.
     *
     *
     * @param
     *            event window event
     */
    public void windowActivated(WindowEvent event) {
    }

    /**
     * Processes the window deactivated event.
     *
     *
     * @param
     *            event window event
     */
    public void windowDeactivated(WindowEvent event) {
    }

    /**
     * Processes the before tab selected event. Updates the title with the
     * current host name.
     *
     * @param
     *            view tab view
     * @param
     *            node previously selected tab view node
     *
     * @return true if the currently selected tab should be altered, false
     *   otherwise.
     */
    public boolean preTabSelected(TabView view, TabViewNode node) {

        /* If host name is not empty, display host name in the title */
        String hostName = getHostName();
        // Unlike setHostName, no trim is done here, so a name of only spaces still gets the " -- "
        // suffix.
        if (hostName.compareTo("") == 0) {
            this.setTitle(resources.getString("HOST_FRAME_NAME"));
        } else {
            this.setTitle(resources.getString("HOST_FRAME_NAME") + " -- "
                    + hostName);
        }

        // Always true, so tab changes are never vetoed.
        return true;
    }

    /**
     * Processes the after tab selected event. Selects the first field in the
     * selected panel.
     *
     * @param
     *            view tab view
     * @param
     *            node previously selected tab view node
     */
    public void postTabSelected(TabView view, TabViewNode node) {
        // The flag is set by the validation paths just before they call selectTab. While it is
        // set, the usual "focus the first field of the new tab" step is skipped, so the field in
        // error keeps the selection and focus. The flag is consumed here, so it only affects one
        // tab change.
        if (!selectTabForError) {
            if (node == tabNodes[TABVIEW_HOST_CFG_INDEX]) {
                selectAll(HOST_NAME_FIELD);
                requestFocus(HOST_NAME_FIELD);
            } else if (node == tabNodes[TABVIEW_TEXT_INDEX]) {
                textListPanel.selectAll(0);
                textListPanel.requestFocus(0);
            } else if (node == tabNodes[TABVIEW_MAIL_PANEL_INDEX]) {
                mailPanel.selectAll(0);
                mailPanel.requestFocus(0);
            } else if (node == tabNodes[TABVIEW_PLATFORM_INDEX]) {
                platformPanel.selectAll(0);
                platformPanel.requestFocus(0);
            } else if (node == tabNodes[TABVIEW_TTL_INDEX]) {
                ttlHostNamePanel.selectAll(0);
                ttlHostNamePanel.requestFocus(0);
            } else if ((node == tabNodes[TABVIEW_COMMENTS_INDEX])
                    || (node == tabNodes[TABVIEW_SIG_KEY_INDEX])
                    || (node == tabNodes[TABVIEW_OTHER_RECORDS_INDEX])) {
                /* records panels need no initial selection */
            } else {
                // Fallback for any tab not listed above: focus goes to the host name.
                selectAll(HOST_NAME_FIELD);
                requestFocus(HOST_NAME_FIELD);
            }
        } else {
            selectTabForError = false;
        }
    }

    /* KeyListener methods */
    /**
     * Defines behavior when the key is typed.
     *
     *
     * @param
     *            event KeyEvent object
     */
    public void keyTyped(KeyEvent event) {
    }

    /**
     * Defines behavior when the key is pressed. If the key event source is a
     * button and the enter key is pressed, handles the button action.
     *
     *
     * @param
     *            event KeyEvent object
     */
    public void keyPressed(KeyEvent event) {
        Object source = event.getSource();

        // Only Enter on one of the frame's buttons is handled. Other keys and sources are ignored.
        if ((event.getKeyCode() == KeyEvent.VK_ENTER) && (source instanceof Button)) {
            handleButton((Button) source);
        }
    }

    /**
     * Defines behavior when the key is released.
     *
     *
     * @param
     *            event KeyEvent object
     */
    public void keyReleased(KeyEvent event) {
    }

    /**
     * Handles the button action.
     */
    public void handleButton(Button button) {
        // The && chain short-circuits. Field validation runs only after the required-field check
        // passes, and SaveAndExit runs only when both return true. Each check can show at most one
        // message box, so the user sees one problem at a time.
        if ((button == buttons[OK_BUTTON]) && checkRequiredFields() && validateFields()) {
            parent.SaveAndExit(this);
        }
        if (button == buttons[CANCEL_BUTTON]) {
            parent.CancelAndExit(this);
        }
        if (button == buttons[HELP_BUTTON]) {
            // The help page is chosen by the selected tab's id, which createTabs sets equal to the
            // tab index. An unknown id falls back to the general page.
            int n = tabView.getSelectedTab().getId();
            if (n == TABVIEW_HOST_CFG_INDEX) {
                parent.MyParent.handleHelp("ddscnbhc.htm#HDRNBHTC");
            } else if (n == TABVIEW_TEXT_INDEX) {
                parent.MyParent.handleHelp("ddscnbhy.htm#HDRNBHTY");
            } else if (n == TABVIEW_MAIL_PANEL_INDEX) {
                parent.MyParent.handleHelp("ddscnbhm.htm#HDRNBHTM");
            } else if (n == TABVIEW_PLATFORM_INDEX) {
                parent.MyParent.handleHelp("ddscnbhp.htm#HDRNBHTP");
            } else if (n == TABVIEW_TTL_INDEX) {
                parent.MyParent.handleHelp("ddscnbht.htm#HDRNBHTT");
            } else if (n == TABVIEW_COMMENTS_INDEX) {
                parent.MyParent.handleHelp("ddscnbhx.htm#HDRNBHTX");
            } else if (n == TABVIEW_SIG_KEY_INDEX) {
                parent.MyParent.handleHelp("ddscnbhk.htm#HDRNBHTK");
            } else if (n == TABVIEW_OTHER_RECORDS_INDEX) {
                parent.MyParent.handleHelp("ddscnbhr.htm#HDRNBHTR");
            } else {
                parent.MyParent.handleHelp("ddscnbh.htm#HDRNBH");
            }
        }
    }

}
