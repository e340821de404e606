/*
 * Shows, in a fixed-size tabbed window, the invalid records reported for the boot file, the cache
 * file and each primary domain. The constructor reads its text from the parent's resource bundle,
 * builds the panels and fills them by sending RequestList queries through the parent's data
 * stream, then lays everything out. initComponents must run before addComponentsToGrid, since the
 * layout places the panels and tab view it creates. On the domain tab a Choice selects which
 * domain's records are shown, and changing it triggers a fresh query behind a busy window. OK,
 * Enter on a button or closing the window hands focus back to the parent and disposes the frame,
 * while Help opens a page picked by the selected tab's id.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.BusyWaitFrame;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.RequestList;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

class FileErrorsFrame extends Frame implements
        WindowListener,
        ActionListener,
        ItemListener,
        KeyListener {

    public static final String cStmt1 = "Licensed Materials - Property of IBM \n" +
                                 " IBM TCP/IP for OS/2 \n" +
                                 " (c) Copyright IBM Corp 1997." +
                                 " All rights reserved.\n";
    public static final String cStmt2 = "US Government Users Restricted Rights -" +
                                 " Use, Duplication or\n disclosure restricted by GSA" +
                                 " ADP Schedule Contract with IBM Corp.";
    public static final String appVersion = "Dynamic IP Version 1.0";
    public static final String modVersion = "This Class Version 1.0";



    /**
     * Tab ids: createTabs gives each node its array index as id, so these constants are also the
     * ids handleButton compares with getSelectedTab().getId(); boot and first share 0, so
     * selectFirstTab shows the boot tab.
     */
    private static final int TABVIEW_BOOT_FILE_INDEX = 0;
    private static final int TABVIEW_FIRST_INDEX = 0;
    private static final int TABVIEW_CACHE_FILE_INDEX = 1;
    private static final int TABVIEW_DOMAIN_INDEX = 2;
    private static final int NUM_TABS = 3;
    private static final int NUM_BUTTONS = 2;
    /**
     * Indexes into buttons and buttonLabels; NUM_BUTTONS must exceed the largest index or
     * initButtonPanel throws ArrayIndexOutOfBoundsException.
     */
    private int OK_BUTTON = 0;
    private final int HELP_BUTTON = 1;


    private MainFrame parent;
    private ResourceBundle resources;
    private RecordsPanel bootFilePanel;
    private RecordsPanel cacheFilePanel;
    private Panel domainPanel;
    private Label domainLabel;
    private Choice domainName;
    private RecordsPanel domainRecordsPanel;
    private Button[] buttons;
    private String[] buttonLabels;


    private ButtonPanel  buttonPanel;

    private TabView tabView;
    private TabViewNode[] tabNodes;

    /**
     * One font pair and one color set are shared by the tab view and every tab node created in
     * createTabs.
     */
    private FontsForCanvas ffcFont = new FontsForCanvas(
                                         new Font("Helvetica", Font.PLAIN, 12),
                                         new Font("Helvetica", Font.BOLD, 12));
    private ColorsForCanvas cfcColor = new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR,
                                               DDNSUtility.TEXT_COLOR,
                                               DDNSUtility.HIGHLIGHT_COLOR);

    /**
     * parent must be non-null and its clientResources loaded, because every label and the tab view
     * size come from that bundle; a missing key makes getString throw MissingResourceException and
     * construction fails.
     */
    public FileErrorsFrame(MainFrame parent) {

        setResizable(false);
        this.parent  = parent;
        resources    = this.parent.clientResources;
        setTitle(resources.getString("FILE_ERRORS_FRAME_NAME"));
        setBackground(DDNSUtility.BACKGROUND_COLOR);
        initComponents();
        addComponentsToGrid();
    }

    /**
     * pack lays the frame out first so the layout manager reports a minimum size based on realized
     * component sizes.
     */
    public Dimension getMinSize() {
        pack();
        return getLayout().minimumLayoutSize(this);
    }


    /**
     * Selects the boot tab, since TABVIEW_FIRST_INDEX is 0 and tabNodes is indexed by id.
     */
    public void selectFirstTab() {
        if (tabView != null) {
            tabView.selectTab(tabNodes[TABVIEW_FIRST_INDEX]);
        }
    }

    /**
     * Null or empty names are ignored; the name is trimmed to match the trimmed entries added by
     * setFullyQualifiedDomainNameList, and a name not in the Choice leaves the selection
     * unchanged.
     */
    public void setFullyQualifiedDomainName(String theDomainName) {

        if ((theDomainName != null) &&
                (theDomainName.length() > 0)) {
            domainName.select(theDomainName.trim());
        }
    }

    /**
     * Items are appended, not replaced, so calling this twice lists each name twice; a null
     * element throws NullPointerException at trim. The list is enabled only when it holds more
     * than one name and is never disabled here.
     */
    public void setFullyQualifiedDomainNameList(String[] theFullyQualifiedDomainNames) {

        if (theFullyQualifiedDomainNames != null) {

            for (int i = 0; i < theFullyQualifiedDomainNames.length; i++) {
                domainName.addItem(theFullyQualifiedDomainNames[i].trim());

            }

            if (theFullyQualifiedDomainNames.length > 1) {
                domainName.setEnabled(true);
            }
        }
    }

    /**
     * A null list leaves the panel showing whatever records it already had.
     */
    public void setBootFileErrors(String[] theInvalidRecords) {
        if (theInvalidRecords != null) {
            bootFilePanel.setRecords(theInvalidRecords);
        }
    }

    public void setCacheFileErrors(String[] theInvalidRecords) {
        if (theInvalidRecords != null) {
            cacheFilePanel.setRecords(theInvalidRecords);
        }
    }

    /**
     * Used both at start-up and on each domain change; a null reply keeps the previous domain's
     * records visible.
     */
    public void setDomainErrors(String[] theInvalidRecords) {
        if (theInvalidRecords != null) {
            domainRecordsPanel.setRecords(theInvalidRecords);
        }
    }


    // Helper method to add components to the grid
    //
    private void add(Component aComponent, GridBagLayout theGridBag,
            GridBagConstraints theConstraints,
            int theX, int theY, int theWidth, int theHeight) {

        // Sets the grid cell and span, registers a copy of the constraints for the component and
        // adds it to the frame itself; a width or height of 0 equals GridBagConstraints.REMAINDER,
        // making the component last in its row or column. Because setConstraints stores a copy,
        // the caller can change and reuse the same constraints object.
        theConstraints.gridx = theX;
        theConstraints.gridy = theY;
        theConstraints.gridwidth = theWidth;
        theConstraints.gridheight = theHeight;
        theGridBag.setConstraints(aComponent, theConstraints);
        add(aComponent);

    }


    // Helper method to perform constraint on grid bag
    //
    private void constrain(Component aComponent, GridBagLayout theGridBag,
            GridBagConstraints theConstraints,
            int theX, int theY, int theWidth, int theHeight) {

        // Same as add but does not add the component, so the caller can add it to a sub-panel that
        // owns theGridBag.
        theConstraints.gridx = theX;
        theConstraints.gridy = theY;
        theConstraints.gridwidth = theWidth;
        theConstraints.gridheight = theHeight;
        theGridBag.setConstraints(aComponent, theConstraints);
    }





    // Create the components
    //
    private void initComponents() {
        //
        // Create the boot file panel; the records are filled in
        // further below in this method
        //
        bootFilePanel = new RecordsPanel(resources.getString("BOOT_FILE_ERRORS_LABEL"));
        bootFilePanel.setEnabled(false);

        //
        // Create the cache file errors panel; the records are filled in
        // further below in this method
        //
        cacheFilePanel = new RecordsPanel(resources.getString("CACHE_FILE_ERRORS_LABEL"));
        cacheFilePanel.setEnabled(false);

        //
        // Create the domain panel; can have a list of domain names to select from
        // and the records panel below it
        //
        domainPanel = new Panel();

        //
        // Create the domain name field label
        //
        domainLabel = new Label(resources.getString("DOMAIN_NAME_LABEL"), Label.LEFT);

        //
        // Create the choice list of domain names
        //
        domainName = new Choice();

        //
        // Add the item listener for the list for domains
        //
        domainName.addItemListener(this);

        //
        // Create the domain specific records panel for the records for the
        // currently selected domain
        //

        domainRecordsPanel = new RecordsPanel(resources.getString("DOMAIN_ERRORS_LABEL"));
        domainRecordsPanel.setEnabled(false);

        //
        // Initialize the button panel
        //
        initButtonPanel();

        // The tab view size comes from two resource strings parsed as integers; a non-numeric
        // value throws NumberFormatException and the frame is never built.
        tabView = new TabView(
                      new Point(0, 0),
                      new Dimension(
                          Integer.parseInt(resources.getString("FEF_TABVIEW_WIDTH")),
                              Integer.parseInt(resources.getString("FEF_TABVIEW_HEIGHT"))),
                              ffcFont, cfcColor, null, 1);
        //
        // Create the tab nodes; they are added to the tab view
        // in addTabs
        //
        createTabs();

        //
        // Fill in the Boot file errors and the cache file errors
        //
        setBootFileErrors(getAList(RequestList.rl_BootFileErrors));
        // Both file lists are fetched once here; nothing in this class refreshes them later.
        setCacheFileErrors(getAList(RequestList.rl_CacheFileErrors));

        //
        // Fill in the domain drop down list
        //
        String[] theDomainNames = getAList(RequestList.rl_AllPriDoms);
        // With no domain list the Choice is disabled and the domain records panel stays empty.
        if (theDomainNames != null) {
            //
            // Add the entries from the domain list
            //
            setFullyQualifiedDomainNameList(theDomainNames);

            //
            // Select the first domain name
            //
            int numNames = domainName.getItemCount();
            // An empty array skips the selection; the Choice is then empty, getSelectedItem
            // returns null and that null is passed as the query argument below.
            if ((theDomainNames != null) &&
                    (theDomainNames.length > 0)) {

                setFullyQualifiedDomainName(theDomainNames[0]);
            }


            // Example: for the list {"a.example.org", "b.example.org"} the first name is selected
            // and only its errors are queried; others are fetched when the user picks them.
            setDomainErrors(getAList(RequestList.rl_FileErrorsForDomain, domainName.getSelectedItem()));
        } else {
            domainName.setEnabled(false);
        }

        //
        // Add this object as the WindowListener
        //
        addWindowListener(this);
    }

    /**
     * Builds a RequestList of the given kind and returns the list it reads through the parent's
     * dataOut, waiting until getReturnedList returns; the result may be null, which each setter
     * treats as no change.
     */
    private String[] getAList(int listRequest) {

        RequestList rl = new RequestList(listRequest);
        String[] tempBuf = rl.getReturnedList(resources, parent.dataOut);


        return tempBuf;
    }

    /**
     * Same as the single-argument form, with moreInfo carried in the request; here it is always a
     * domain name.
     */
    private String[] getAList(int listRequest, String moreInfo) {

        RequestList rl = new RequestList(listRequest, moreInfo);
        String[] tempBuf = rl.getReturnedList(resources, parent.dataOut);

        return tempBuf;
    }

    // Add the components to the grid
    private void addComponentsToGrid() {
        //
        // Create grid adjustment objects for the main panel
        //
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();

        //
        // Add the layout manager
        //
        setLayout(gridBag);

        //
        // Add the prescribed constraints for the top level panel
        //
        constraints.fill = GridBagConstraints.BOTH;
        // Fill BOTH with weights of 1 lets the tab view take any extra space in the frame.
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;

        //
        // Create grid adjustment objects for the domain  panel
        //
        GridBagLayout gridBagDomain = new GridBagLayout();
        // A clone, so the domain panel's fill and anchor changes below do not alter the frame's
        // constraints.
        GridBagConstraints constraintsDomain = (GridBagConstraints)constraints.clone();

        domainPanel.setLayout(gridBagDomain);
        constraintsDomain.fill = GridBagConstraints.NONE;
        constraintsDomain.anchor = GridBagConstraints.WEST;
        // The label sits unstretched at row 0, column 0, anchored left.
        constrain(domainLabel, gridBagDomain, constraintsDomain, 0, 0, 1, 1);
        domainPanel.add(domainLabel);


        constraintsDomain.fill = GridBagConstraints.HORIZONTAL;
        // Width 0 (REMAINDER) lets the Choice fill the rest of row 0 horizontally.
        constrain(domainName, gridBagDomain, constraintsDomain, 1, 0, 0, 1);
        domainPanel.add(domainName);

        // The records panel takes row 1 across all columns and the remaining rows, still filled
        // horizontally because constraintsDomain is not reset.
        constrain(domainRecordsPanel, gridBagDomain, constraintsDomain, 0, 1, 0, 0);
        domainPanel.add(domainRecordsPanel);



        //
        // Add the tab view as column 0, rows 0
        //
        add(tabView, gridBag, constraints, 0, 0, 0, 1);

        //
        // Add the tabs
        //
        addTabs();

        //
        // Commit the nodes to be drawn
        //
        tabView.committ();

        //
        // Add the button panel as column 0, row 1
        //
        constraints.fill = GridBagConstraints.NONE;
        // Fill NONE and anchor EAST keep the button panel at its natural size on the right; this
        // applies only to the button panel because the tab view's constraints were already copied.
        constraints.anchor = GridBagConstraints.EAST;
        // Row 1, last in both directions, placing the buttons below the tab view; addTabs and
        // committ above must follow adding the tab view and precede this.
        add(buttonPanel, gridBag, constraints, 0, 1, 0, 0);

    }

    // Initialize the button panel
    //
    private void initButtonPanel() {
        //
        // Get the labels from the resource bundle
        //
        buttonLabels = new String[NUM_BUTTONS];
        // Labels are stored at the button index constants, so buttons[i] below gets the matching
        // label.
        buttonLabels[OK_BUTTON] = resources.getString("BUTTON_PANEL_OK");
        buttonLabels[HELP_BUTTON] = resources.getString("BUTTON_PANEL_HELP");

        //
        // Create the buttons
        //
        buttons = new Button[buttonLabels.length];

        // Each button gets both listeners so a click and Enter while it has focus both reach
        // handleButton.
        for (int i = 0; i < buttonLabels.length; i++) {

            buttons[i] = new Button(buttonLabels[i]);
            buttons[i].addActionListener(this);
            buttons[i].addKeyListener(this);

        }

        //
        // Add them to the button panel
        //
        buttonPanel =  new ButtonPanel(this, buttons);
    }

    // Handles button choice
    //
    private void handleButton(Button b) {

        // OK and Help are checked separately; a button can match only one, so at most one branch
        // runs.
        if (b == buttons[OK_BUTTON]) {
           exitFrame();
        }


        if (b == buttons[HELP_BUTTON]) {
            // The help page depends on the selected tab's id; an id other than the three known
            // ones falls back to a general page.
            int currTabID = tabView.getSelectedTab().getId();
            if (currTabID == TABVIEW_BOOT_FILE_INDEX) {
               parent.handleHelp("ddscnbvb.htm#HDRNBVTB");
            } else
            if (currTabID == TABVIEW_CACHE_FILE_INDEX) {
               parent.handleHelp("ddscnbvz.htm#HDRNBVTZ");
            } else
            if (currTabID == TABVIEW_DOMAIN_INDEX) {
               parent.handleHelp("ddscnbvd.htm#HDRNBVTD");
            } else {
               parent.handleHelp("ddscnbv.htm#HDRNBV");
            }
        }
    }


    /**
     * Focus is handed back to the parent before the frame is disposed.
     */
    private void exitFrame() {
        //
         // Let parent frame regain focus and exit the frame
        //
           parent.requestFocus();
           dispose();
    }


    // Create the tabs
    //
    private void createTabs() {
        // Creates the three nodes with the shared colors and fonts, no image, and id equal to
        // index; their text and panels are set later in addTabs.
        tabNodes = new TabViewNode[NUM_TABS];

        //
        // Fill in the common data
        //
        for (int i = 0; i < tabNodes.length; i++) {

            tabNodes[i] = new TabViewNode();
            tabNodes[i].setColors(cfcColor);
            tabNodes[i].setFonts(ffcFont);
            tabNodes[i].setImage(null);
            tabNodes[i].setId(i);
        }

    }


    // add tabs to the tabbed view
    //
    private void addTabs() {
        //
        // Set the data
        //
        tabNodes[TABVIEW_BOOT_FILE_INDEX].setText(resources.getString("TABVIEW_BOOT_FILE_LABEL"));
        // Each node is bound to its panel by the same index constants that serve as its id,
        // keeping ids and content in step.
        tabNodes[TABVIEW_BOOT_FILE_INDEX].setPanel(bootFilePanel);

        tabNodes[TABVIEW_CACHE_FILE_INDEX].setText(resources.getString("TABVIEW_CACHE_FILE_LABEL"));
        tabNodes[TABVIEW_CACHE_FILE_INDEX].setPanel(cacheFilePanel);

        tabNodes[TABVIEW_DOMAIN_INDEX].setText(resources.getString("TABVIEW_DOMAIN_LABEL"));
        tabNodes[TABVIEW_DOMAIN_INDEX].setPanel(domainPanel);

        //
        // Add the nodes
        //
        for (int i = 0; i < tabNodes.length; i++) {
            // Nodes are added in array order, so the tabs appear as boot file, cache file, domain.
            tabView.addTab(tabNodes[i]);
        }

    }

    // ActionListener method
    //
    public void actionPerformed(ActionEvent evt) {
        // Only Button sources are handled; the Choice reports through itemStateChanged instead.
        Object b = evt.getSource();
        if (b instanceof Button) {
            handleButton((Button) b);
        }
    }


    /**
     * Reacts only to the domain Choice; shows a 300 by 75 busy window whose message has the
     * selected domain substituted as argument 0, queries that domain's errors, then disposes the
     * busy window. The query runs on the event thread, so the frame does not respond until it
     * returns.
     */
    public void itemStateChanged(ItemEvent evt) {
         if (evt.getItemSelectable() == domainName) {

             String selectedDomain = domainName.getSelectedItem();

             //
             // Reflect a busy state
             //
              Object[] msgArgs = { selectedDomain };
              BusyWaitFrame busyFrame = new BusyWaitFrame(resources, MessageFormat.format(resources.getString("FILE_ERRORS_BUSY_WAIT"), msgArgs));
              busyFrame.setSize(300, 75);
              busyFrame.doLayout();
              busyFrame.show();
              busyFrame.repaint();

              // A null reply leaves the previous domain's records in the panel.
              setDomainErrors(getAList(RequestList.rl_FileErrorsForDomain, selectedDomain));

              //
              // release the busy frame
              //
              busyFrame.dispose();
          }
    }


    // Implement WindowListener
    //
    public void windowOpened(WindowEvent evt) {
    }

    /**
     * Closing the window takes the same path as OK.
     */
    public void windowClosing(WindowEvent evt) {
        exitFrame();
    }

    public void windowClosed(WindowEvent evt) {
    }

    public void windowIconified(WindowEvent evt) {
    }

    public void windowDeiconified(WindowEvent evt) {
    }

    public void windowActivated(WindowEvent evt) {
    }

    public void windowDeactivated(WindowEvent evt) {
    }

    public void keyTyped(KeyEvent evt) {
    }

    /**
     * Enter on a focused button acts like clicking it; all other keys and sources are ignored.
     */
    public void keyPressed(KeyEvent evt) {

        Object b = evt.getSource();

        if ((evt.getKeyCode() == KeyEvent.VK_ENTER) &&
            (b instanceof Button)) {
            handleButton((Button) b);
        }
    }

    public void keyReleased(KeyEvent evt) {
    }

}
