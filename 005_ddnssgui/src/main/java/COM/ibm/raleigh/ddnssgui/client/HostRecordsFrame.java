package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.AliasHostObject;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.DomainObject;
import COM.ibm.raleigh.ddnssgui.common.HostObject;
import COM.ibm.raleigh.ddnssgui.common.NameAndIpAddress;
import COM.ibm.raleigh.ddnssgui.common.NameAndIpAddressList;
import COM.ibm.raleigh.ddnssgui.common.NameServerObject;
import COM.ibm.raleigh.ddnssgui.common.PrimaryDomain;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.ReservedName;
import COM.ibm.raleigh.ddnssgui.common.ReverseHost;
import COM.ibm.raleigh.ddnssgui.common.SecondaryDomain;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This frame displays data records from the Name Server. It displays
 * SOA, A Record, NS, MX, CNAME, RP, MB, or PTR data records.
 *
 * @see Frame
 */
class HostRecordsFrame extends Frame implements WindowListener, ActionListener, KeyListener {

    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    private static final int NUM_BUTTONS = 1;
    /**
     * Index into buttons; initButtonPanel builds exactly NUM_BUTTONS entries.
     */
    private int OK_BUTTON = 0;
    private String[] txtData = null;
    RecordsPanel theTextArea;
    private String SingletxtData = null;
    private Button[] buttons = null;
    private String[] buttonLabels = null;
    private ButtonPanel buttonPanel;


    private ResourceBundle resources;


    /**
     * Constructor for HostRecordsFrame
     *
     * @param r ResourceBundle
     */
    public HostRecordsFrame(ResourceBundle r) {

        // Builds no components; the show methods fill txtData and create the components later.
        resources = r;
        setTitle(resources.getString("APP_TITLE"));
        setBackground(DDNSUtility.BACKGROUND_COLOR);

    }

    /**
     * Constructor for HostRecordsFrame
     *
     * @param r ResourceBundle
     * @param t Text for display
     */
    public HostRecordsFrame(ResourceBundle r, String[] t) {

        resources = r;
        setTitle(resources.getString("APP_TITLE"));
        // Components are built here, but the caller must still pack and show the frame.
        txtData = t;

        setBackground(DDNSUtility.BACKGROUND_COLOR);
        initComponents();
        this.addComponentsToGrid();

    }

    /**
     * Constructor for HostRecordsFrame
     *
     * @param r ResourceBundle
     * @param t Text for display
     */
    public HostRecordsFrame(ResourceBundle r, String t) {

        resources = r;
        setTitle(resources.getString("APP_TITLE"));
        SingletxtData = t;

        setBackground(DDNSUtility.BACKGROUND_COLOR);
        initComponents2();
        this.addComponentsToGrid();

    }

    /**
     * Get the SOA data.
     *
     * @param domainName The name of the domain.
     * @param mainframe The main class.
     * @param nsname The name of the name server.
     */
    public void showPrimarySOAData(String domainName, MainFrame mainframe, String nsname) {

        String[] formatName = {domainName};
        this.setTitle( MessageFormat.format(resources.getString("DOMAIN_DATA_FRAME_NAME"), formatName) );

        /* get domain */
        mainframe.dataOut.sendToServer("PDOM" + "=GET," + "name" + "=" + domainName + "," + "EPDOM" + "," );
        // Each request's reply is read before the next request is sent, so replies pair with
        // requests in order.
        DDNSNetworkStringParser dataIn = mainframe.dataOut.receiveFromServer();
        PrimaryDomain dom = new PrimaryDomain(dataIn.getParsed());

        /* get NS */
        mainframe.dataOut.sendToServer("NSO" + "=GET," + "name" + "=" + nsname + "," + "ENSO" + "," );
        dataIn = mainframe.dataOut.receiveFromServer();
        NameServerObject ns = new NameServerObject(dataIn.getParsed());

        /* write the soa */
        txtData = dom.writeSOARec(mainframe.getNameServerName(), false);

        /* initialize components */
        this.initComponents();

        /*this writes the A Records if there are any */
        String[] temp = dom.writeDynamicRecs();
        if (temp != null) {
            // addMoreText needs theTextArea, so appending can only happen after initComponents.
            addMoreText(temp);
        }

        /* write the records */
        temp = writeDomainData(dom, ns.firstName(), ns.getJustFQNames(), mainframe);
        if (temp != null) {
            addMoreText(temp);
        }

        /*set frame information */
        this.addComponentsToGrid();
        // Packs after all text is added, so the frame is sized to the full record list.
        this.pack();
        this.setVisible(true);

    }


    /**
     * Get the SOA data.
     *
     * @param domainName The name of the domain.
     * @param mainframe The main class.
     * @param nsname The name of the name server.
     */
    public void showSecondarySOAData(String domainName, MainFrame mainframe, String nsname) {

        String[] formatName = {domainName};
        this.setTitle( MessageFormat.format(resources.getString("DOMAIN_DATA_FRAME_NAME"), formatName) );

        /* get domain */
        mainframe.dataOut.sendToServer("SDOM" + "=GET," + "name" + "=" + domainName + "," + "ESDOM" + "," );
        DDNSNetworkStringParser dataIn = mainframe.dataOut.receiveFromServer();
        DomainObject dom = new SecondaryDomain(dataIn.getParsed());

        /* get NS */
        mainframe.dataOut.sendToServer("NSO" + "=GET," + "name" + "=" + nsname + "," + "ENSO" + "," );
        dataIn = mainframe.dataOut.receiveFromServer();
        NameServerObject ns = new NameServerObject(dataIn.getParsed());

        /* write the soa */
        txtData = dom.writeSOARec(mainframe.getNameServerName(), false);

        /* initialize components */
        this.initComponents();

        /*this writes the A Records if there are any */
        String[] temp = dom.writeDynamicRecs();
        if (temp != null) {
            addMoreText(temp);
        }

        /*set frame information */
        this.addComponentsToGrid();
        this.pack();
        this.setVisible(true);

    }

    /**
     * Get the boot file data.
     *
     * @param name Boot root server name
     * @param mainframe The main class.
     */
    public void showBootFileData(String name, MainFrame mainframe) {

        String[] formatName = {name};
        this.setTitle( MessageFormat.format(resources.getString("BOOT_FILE_DATA_FRAME_NAME"), formatName) );

        RequestList temp = new RequestList(RequestList.rl_BootFileData);
        txtData = temp.getReturnedList(resources, mainframe.dataOut);

        // A null or empty reply is replaced by one message line, so the area is never empty.
        if ( (txtData == null) || (txtData.length == 0) ) {
            txtData = new String[1];
            txtData[0] = resources.getString("NO_BOOT_FILE_DATA");
        }

        /* initialize components */
        this.initComponents();
        this.addComponentsToGrid();

        this.pack();
        this.setVisible(true);

    }

    /**
     * Get the cache data.
     *
     * @param name The name of the name server.
     * @param mainframe The main class.
     */
    public void showCacheFileData(String name, MainFrame mainframe) {
        String[] formatName = {name};
        this.setTitle( MessageFormat.format(resources.getString("ROOT_SERVER_DATA_FRAME_NAME"), formatName) );

        /* get NS */
        mainframe.dataOut.sendToServer("NSO" + "=GET," + "name" + "=" + name + "," + "ENSO" + "," );
        DDNSNetworkStringParser dataIn = mainframe.dataOut.receiveFromServer();
        NameServerObject ns = new NameServerObject(dataIn.getParsed());

        NameAndIpAddressList temp = ns.getRootServers();
        NameAndIpAddress aName;

        Vector data = new Vector();
        String ttl;
        int tempTTL = ns.getRootNSTTL();
        // A negative TTL means none is set, and the TTL column is left blank.
        if (tempTTL < 0) {
            ttl = " ";
        }
        else {
            ttl = String.valueOf(tempTTL);
        }

        if (temp != null) {
            Enumeration e = temp.elements();
            while (e.hasMoreElements()) {
                aName= (NameAndIpAddress)e.nextElement();
                // Each root server gives an NS line for the root "." and then an A line. For
                // example, TTL 3600 and name a.example give ".  3600 IN  NS  a.example."
                data.addElement( (".") + "  " + ttl + " IN  NS  " + aName.getFqName()+ ".");
                data.addElement( (aName.getFqName()) + "." + "  " + ttl + " IN  A  " + aName.getIpAddress());
            }
        }

        // Falls back to a message line when there are no root servers.
        if (! data.isEmpty()) {
            txtData = new String[data.size()];
            data.copyInto(txtData);
        }
        else {
            txtData = new String[1];
            txtData[0] = resources.getString("NO_ROOT_SERVER_DATA");
        }

        /* initialize components */
        this.initComponents();
        this.addComponentsToGrid();

        this.pack();
        this.setVisible(true);

    }

    /**
     * Get the A Records.
     *
     * @param hostname the name of the host for which to get an A Record list
     * @param mainframe The main class.
     * @param domname The domain name.
     */
    public void showHostRecords(String hostname, MainFrame mainframe, String domname) {

        String[] formatName = {hostname,domname};

        // The root domain "." appears as blank in the title instead of as a dot.
        if ( !(domname.equals(".")) ) {
            formatName[1] = domname;
        }
        else {
            formatName[1] = "";
        }

        this.setTitle( MessageFormat.format(resources.getString("RESOURCE_RECORD_FRAME_NAME"), formatName) );

        /* get the host */
        mainframe.dataOut.sendToServer("HOST" + "=GET," + "name" + "=" + hostname + "," + "dname" + "=" + domname + "," + "EHOST" + "," );
        DDNSNetworkStringParser dataIn = mainframe.dataOut.receiveFromServer();
        HostObject host = new HostObject(dataIn.getParsed());

        /* write the records */
        txtData = host.writeDataRecords();

        /* initialize components */
        this.initComponents();
        this.addComponentsToGrid();

        this.pack();
        this.setVisible(true);

    }

    /**
     * Get the alias records.
     *
     * @param hostname the name of the host for which to get an alias record list
     * @param mainframe The main class.
     * @param domname The domain name.
     */
    public void showAliasRecords(String hostname, MainFrame mainframe, String domname) {

        String[] formatName = {hostname,domname};

        if ( !(domname.equals(".")) ) {
            formatName[1] = domname;
        }
        else {
            formatName[1] = "";
        }

        this.setTitle( MessageFormat.format(resources.getString("RESOURCE_RECORD_FRAME_NAME"), formatName) );

        /* get the host */
        mainframe.dataOut.sendToServer("ALIAS" + "=GET," + "name" + "=" + hostname + "," + "dname" + "=" + domname + "," + "EALIAS" + "," );
        DDNSNetworkStringParser dataIn = mainframe.dataOut.receiveFromServer();
        AliasHostObject host = new AliasHostObject(dataIn.getParsed());

        /* write the records */
        txtData = host.writeDataRecords();

        /* initialize components */
        this.initComponents();
        this.addComponentsToGrid();

        this.pack();
        this.setVisible(true);

    }

    /**
     * Get the reverse host records.
     *
     * @param ipaddr the ip address of the host for which to get a reverse host list
     * @param mainframe The main class.
     * @param dname The domain name
     */
    public void showReverseRecords(String ipaddr, MainFrame mainframe, String dname) {
        String[] formatName = {ReverseHost.reverseAddr(ipaddr, dname)};

        this.setTitle( MessageFormat.format(resources.getString("REV_HOST_RESOURCE_RECORD_FRAME_NAME"), formatName) );

        /* get reverse host list */
        mainframe.dataOut.sendToServer(ReverseHost.REVH_tag + "=GET," + "name" + "=" + ReverseHost.reverseAddr(ipaddr, dname) + "," + "dname" + "=" + dname + "," + ReverseHost.EREVH_tag + "," );
        DDNSNetworkStringParser dataIn = mainframe.dataOut.receiveFromServer();
        ReverseHost host = new ReverseHost(dataIn.getParsed());

        /* write the records */
        txtData = host.writeDataRecords();

        /* initialize components */
        this.initComponents();
        this.addComponentsToGrid();

        this.pack();
        this.setVisible(true);

    }


    /**
     * Get the reserved names for an ipaddress.
     *
     * @param ipaddr The ipaddress to find reserved names for.
     * @param mainframe The main class.
     * @param dname The domain name.
     */
    public void showReverseReservedRecords(String ipaddr, MainFrame mainframe, String dname) {
        String[] formatName = {ipaddr, dname};

        this.setTitle( MessageFormat.format(resources.getString("RESOURCE_RECORD_FRAME_NAME"), formatName) );

        /* get the reserved name by reverse address */
        mainframe.dataOut.sendToServer("RN" + "=GET," + "name" + "=" + ReverseHost.reverseAddr(ipaddr, dname) + "," + "dname" + "=" + dname + "," + "ERN" + "," );
        DDNSNetworkStringParser dataIn = mainframe.dataOut.receiveFromServer();
        ReservedName rn = new ReservedName(dataIn.getParsed());

        txtData = rn.writeDataRecords();

        /* initialize components */
        this.initComponents();
        this.addComponentsToGrid();

        this.pack();
        this.setVisible(true);

    }

    /**
     * Get the reserved names for this domain.
     *
     * @param services The services node to find reserved names for.
     * @param mainframe The main class.
     * @param domain The domain name.
     */
    public void showReservedRecords(String services, MainFrame mainframe, String domain) {
        String[] formatName = {services ,domain};

        if ( !(domain.equals(".")) ) {
            formatName[1] = domain;
        }
        else {
            formatName[1] = "";
        }

        this.setTitle( MessageFormat.format(resources.getString("RESOURCE_RECORD_FRAME_NAME"), formatName) );

        /* get the reserved name */
        mainframe.dataOut.sendToServer("RN" + "=GET," + "name" + "=" + services + "," + "dname" + "=" + domain + "," + "ERN" + "," );
        DDNSNetworkStringParser dataIn = mainframe.dataOut.receiveFromServer();
        ReservedName rn = new ReservedName(dataIn.getParsed());

        txtData = rn.writeDataRecords();

        /* initialize components */
        this.initComponents();
        this.addComponentsToGrid();

        this.pack();
        this.setVisible(true);

    }


    /**
     * Get the minimum layout size.
     *
     * @return Minimum size layout
     */
    public Dimension getMinSize() {

        // Packing first makes the layout valid before its minimum size is measured.
        this.pack();
        return (this.getLayout().minimumLayoutSize(this));

    }

    /**
     * Initializes the components with the text lines.
     */
    private void initComponents() {


        initButtonPanel();

        theTextArea = new RecordsPanel();
        // Disabled so the records are display-only.
        theTextArea.setEnabled(false);
        if (txtData != null) {
            theTextArea.addRecords(txtData);
        }
        // Closing the window disposes the frame; see windowClosing.
        addWindowListener(this);

    }

    /**
     * Initializes the components with a single line of text.
     */
    private void initComponents2() {


        initButtonPanel();

        theTextArea = new RecordsPanel();
        theTextArea.setEnabled(false);
        theTextArea.addRecords(SingletxtData);
        addWindowListener(this);

    }


    /**
     * Null input is ignored. Call this only after initComponents has created theTextArea.
     */
    public void addMoreText(String[] more) {
        if (more != null) {
            theTextArea.addRecords(more);
        }
    }

    public void addMoreText(String more) {
        if (more != null) {
            theTextArea.addRecords(more);
        }
    }

    private void add(Component comp, GridBagLayout mygrid, GridBagConstraints constraints, int x, int y, int width, int height) {

        constraints.gridx = x;
        constraints.gridy = y;
        constraints.gridwidth = width;
        constraints.gridheight = height;
        mygrid.setConstraints(comp, constraints);
        add(comp);
    }

    /**
     * Add the components to the panel.
     *
     */
    private void addComponentsToGrid() {

        GridBagLayout gridBagLayout;
        GridBagConstraints constraints;

        // A fresh layout and constraints are built each time the grid is set up.
        gridBagLayout = new GridBagLayout();
        constraints = new GridBagConstraints();

        this.setLayout(gridBagLayout);

        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;

        // Width 0 (REMAINDER) gives the text area all of row 0.
        add(theTextArea, gridBagLayout, constraints, 0, 0, 0, 1);

        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.EAST;
        // Width and height 0 make the button panel take the rest of the frame, with EAST anchoring
        // it to the right.
        add(buttonPanel, gridBagLayout, constraints, 0, 1, 0, 0);

    }

    /**
     * Initializes the button panel.
     */
    private void initButtonPanel() {

        buttonLabels = new String[NUM_BUTTONS];
        buttonLabels[0] = resources.getString("BUTTON_PANEL_OK");

        buttons = new Button[buttonLabels.length];
        for (int i = 0; i < buttonLabels.length; i++) {

            buttons[i] = new Button(buttonLabels[i]);
            buttons[i].addActionListener(this);
            buttons[i].addKeyListener(this);

        }

        buttonPanel = new ButtonPanel(this, buttons);

    }


    /**
     * Write the rest of the domain data.
     *
     * @param mainframe The main class.
     * @return Text
     */
    private String[] writeDomainData(PrimaryDomain pd, String ns, String[] NS, MainFrame mainframe) {

        Vector data = new Vector();
        String[] tempData;


        // "@" is the zone-file shorthand for the current origin. For example, ns1.example gives "@
        // IN    NS  ns1.example."
        if (NS != null) {
            for (int i = 0; i < NS.length; i++) {
                data.addElement( ("@") + "     IN    NS  " + NS[i] +".");
            }
        }


        String [] temp = pd.getMailExchange();
        if (temp != null) {
            for (int i = 0; i< temp.length; i++) {

                // The root "." gets no extra dot, while other domains get a trailing dot. For
                // example, example.com with TTL 3600 and mail.example gives "example.com.  3600 IN
                // MX   mail.example."
                int tempTTL = pd.getMailTTL();

                if (! pd.getDomName().equals(".") ) {
                    if (tempTTL < 0) {
                        data.addElement( pd.getDomName()+"." + " IN MX   " + temp[i] + ".");
                    }
                    else {
                        data.addElement( pd.getDomName()+"." + "  " + tempTTL + " IN MX   " + temp[i] + ".");
                    }
                }
                else {
                    if (tempTTL < 0) {
                        data.addElement(pd.getDomName() + " IN MX   " + temp[i] + ".");
                    }
                    else {
                        data.addElement(pd.getDomName() + "  " + tempTTL + " IN MX   " + temp[i] + ".");
                    }
                }

            }
        }

        /* add name servers not already written */

        NameAndIpAddressList temp2 = pd.getNameServerSetforDomain();
        if (temp2 != null) {
            NameAndIpAddress aName;
            Enumeration e = temp2.elements();
            while (e.hasMoreElements()) {
                aName=(NameAndIpAddress)e.nextElement();
                String fullName = aName.getFqName();

                if (! alreadyWritten(NS, fullName)) {

                    int tempTTL = pd.getNameServerTTL();
                    if (! pd.getDomName().equals(".")) {
                        if (tempTTL < 0) {
                            data.addElement(pd.getDomName()+"." + "   IN NS   " + fullName + ".");
                        }
                        else {
                            data.addElement(pd.getDomName()+"." + "   " + tempTTL + " IN NS   " + fullName + ".");
                        }
                    }
                    else {
                        if (tempTTL < 0) {
                            data.addElement(pd.getDomName() + "   IN NS   " + fullName+ ".");
                        }
                        else {
                            data.addElement(pd.getDomName() + "   " + tempTTL + " IN NS   " + fullName+ ".");
                        }
                    }

                    // An address of "-" means none is known, so no A line is written.
                    if (! ((aName.getIpAddress()).equals("-")) ) {
                        if (tempTTL < 0) {
                            data.addElement((fullName) + "."+ " IN A   " + aName.getIpAddress());
                        }
                        else {
                            data.addElement((fullName) + "."+ "   " + tempTTL + " IN A   " + aName.getIpAddress());
                        }
                    }
                }
            }
        }

        // Always returns an array, empty when there is nothing to write, never null.
        tempData = new String[data.size()];
        data.copyInto(tempData);
        return tempData;

    }

    private boolean alreadyWritten(String[] list, String compareMe) {

        // A null or empty list means nothing was written yet. Matching ignores case.
        if ( (list == null) || (list.length == 0) ) {
            return false;
        }
        else {
            for (int i = 0; i< list.length; i++) {
                if (compareMe.equalsIgnoreCase(list[i])) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Implements the actionPerformed method of the ActionListener Interface.
     *
     * @param evt ActionEvent
     */
    public void actionPerformed(ActionEvent evt) {

        Object whoActed = evt.getSource();

        // Only the OK button is handled; clicking it disposes the frame.
        if (whoActed instanceof Button) {

            Button clicked = (Button)whoActed;

            if (clicked == buttons[OK_BUTTON]) {

                dispose();

            }

        }


    }


    public void windowOpened(WindowEvent evt) { }

    /**
     * Closing the window disposes the frame; the other window events are ignored.
     */
    public void windowClosing(WindowEvent evt) {
        dispose();
    }
    public void windowClosed(WindowEvent evt) { }
    public void windowIconified(WindowEvent evt) { }
    public void windowDeiconified(WindowEvent evt) { }
    public void windowActivated(WindowEvent evt) { }
    public void windowDeactivated(WindowEvent evt) { }

    /**
     * Implements the keyTyped method of the KeyListener class.
     *
     * @param e The KeyEvent which caused the keyTyped method to be called.
     */
    public void keyTyped(KeyEvent e) {}

    /**
     * Implements the keyPressed method of the KeyListener class.
     * This method looks for the keyPressed input.
     *
     * @param e The KeyEvent which cause the keyPressed method to be called.
     */
    public void keyPressed(KeyEvent e) {

        Object whoActed = e.getSource();
        // Enter on the focused OK button closes the frame just as a click does.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (whoActed instanceof Button) {

                Button clicked = (Button)whoActed;

                if (clicked == buttons[OK_BUTTON]) {
                    dispose();
                }

            }
        }
    }


    /**
     * Implements the keyReleased method of the KeyListener class.
     *
     * @param e The KeyEvent which caused the keyReleased method to be called.
     */
    public void keyReleased(KeyEvent e) {}



}
