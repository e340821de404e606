package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.LSA1Group;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.NetworkInterfaceType;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

/**
 * Notebook page that edits an LSA1 group's alias, network interface and comment. The interface is
 * held as a 1-based number in string form.
 */
public class LSA1GroupDefinitionPanel extends NotebookPanel
implements KeyListener, ItemListener
{
    public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

    /********************************************
    *** NLS String Definitions                ***
    *********************************************/
    private static final String TEXT_LSA1_GROUPNAME_LABEL =
        DHCPServerGUI.getResourceString("TEXT_LSA1_GROUPNAME_LABEL");
    private static final String TEXT_LSA1_GROUPNAME_BOX_LABEL =
        DHCPServerGUI.getResourceString("TEXT_LSA1_GROUPNAME_BOX_LABEL");
    private static final String TEXT_NETWORK_INTERFACE_LABEL =
        DHCPServerGUI.getResourceString("TEXT_NETWORK_INTERFACE_LABEL");
    private static final String TEXT_COMMENT =
        DHCPServerGUI.getResourceString("TEXT_COMMENT");
    private static final String TEXT_DUPLICATE_LSA1GROUP =
        DHCPServerGUI.getResourceString("TEXT_DUPLICATE_LSA1GROUP");

    ////////////////////////////////////////////
    // Class Members
    ////////////////////////////////////////////
    private NotebookFrame parentFrame;
    private NotebookPanel info;
    private WrappedTextPanel infoPanel;
    private TextField LSA1GroupNameField;
    private Label LSA1GroupNameLabel;
    private Panel LSA1GroupNamePanel;
    private Choice NITChoice;
    private Label NITLabel;
    private Font theTextFont;
    private Font theTitleFont;
    private TextArea comment;
    private Label commentLabel;
    private LSA1Group lsa1Group;
    private NetworkInterfaceType nitType;
    private String nic;
    private BINLGlobal glob;

    /**
    * Constructor for the LSA1GroupDefinitionPanel.
    *
    */
    public LSA1GroupDefinitionPanel() {
        lsa1Group = null;
        nitType = new NetworkInterfaceType();
        // A new group starts on the first interface; an existing one gets its own in populatePanel.
        nic = String.valueOf(1);        // default to the first network interface
    }

    /**
    * initializePanel - this method initializes the panel data values and gets
    * the associated configuration data values. The frame parent who hosts the
    * panel is set so that the panel can notify the host of any errors.
    * @param item ConfigItem
    * @param frame NotebookFrame
    */
     public void initializePanel(ConfigItem item, NotebookFrame frame) {
        parentFrame = frame;
        lsa1Group = (LSA1Group)item;
        // The panel object is reused across groups, and populatePanel only writes a non-null
        // comment. Without this reset, the previous group's comment would carry over. Requires
        // layoutPanel to have run first, since that is where comment is created.
        comment.setText("");    // must reset comment string
        glob = parentFrame.getBINLGlobal();
    }

    /**
    * populatePanel - this puts the data fields into the components.
    */
    public void populatePanel() {
        if (lsa1Group.getAlias() != null)
            LSA1GroupNameField.setText(lsa1Group.getAlias());
        else
            LSA1GroupNameField.setText("");            // blank out if value is null
        if (lsa1Group.getNic() != null) {
            // Choice indexes are 0-based and interface numbers are 1-based, so interface 3 selects
            // item 2. The number must lie between 1 and the item count, or select throws
            // IllegalArgumentException.
            NITChoice.select(lsa1Group.getNicAsInt() - 1);
            nic = lsa1Group.getNic();
        }
        String text = lsa1Group.getComment();
        if (text != null) comment.setText(text);
    }

    /**
    * itemStateChanged - called when the selection in the choice object changes
    * @param itemevent ItemEvent
    */
    public void itemStateChanged(ItemEvent itemevent) {
        // Converts back to a 1-based number: item 0 becomes "1".
        nic = String.valueOf(((Choice)itemevent.getItemSelectable()).getSelectedIndex()
                             + 1);
    }

    /**
    * saveState saves the user's entered data.
    * @return true if the data is correctly saved; otherwise - false.
    */
    public boolean saveState() {
        // Steps run in order and stop at the first error. A failure here or later leaves the alias
        // already applied. The comment is stored only when every check passes.
        Message theMsg = lsa1Group.setAlias(LSA1GroupNameField.getText());
        if (theMsg != null) {
            theMsg.setLocation(TEXT_LSA1_GROUPNAME_LABEL);
            parentFrame.displayError(theMsg);
            return false;
            }
        // The duplicate check runs before setNic, so a group whose interface is already used by
        // another group keeps its old interface.
        if (lsa1Group.getADuplicateLSA1Group(glob,nic) != null) { // duplicate nic
            theMsg = new Message(TEXT_DUPLICATE_LSA1GROUP);
            theMsg.setLocation(TEXT_NETWORK_INTERFACE_LABEL);
            parentFrame.displayError(theMsg);
            return false;
        }
        theMsg = lsa1Group.setNic(nic);
        if (theMsg != null) {
            theMsg.setLocation(TEXT_NETWORK_INTERFACE_LABEL);
            parentFrame.displayError(theMsg);
            return false;
            }
        lsa1Group.setComment(comment.getText());
        return true;
    }

    /**
    * layoutPanel - this lays out the panel using GridBagLayout
    *
    * @param textFont  The font to be used for all the text
    * @param titleFont The font to be used for all the titles
    */
    public void layoutPanel(Font textFont, Font titleFont) {
        theTextFont = textFont;
        theTitleFont = titleFont;
        // Components must exist before they are placed in the grid.
        initComponents();
        addComponentsToGrid();
    }

    /**
    * initComponents - this initializes the components on the panel.
    */
    private void initComponents() {
        infoPanel = new WrappedTextPanel(TEXT_LSA1_GROUPNAME_BOX_LABEL);
        LSA1GroupNameField = new TextField(25);
        LSA1GroupNameLabel = new Label(TEXT_LSA1_GROUPNAME_LABEL);
        LSA1GroupNamePanel = new Panel();
        NITChoice = new Choice();
        NITLabel = new Label(TEXT_NETWORK_INTERFACE_LABEL);
        comment = new TextArea("", 5, 60);
        commentLabel = new Label(TEXT_COMMENT);

        // A TextArea treats Tab as text, so keyPressed moves focus on instead.
        comment.addKeyListener(this);           // to catch tab key
        NITChoice.addItemListener(this);
    }

    /**
    * addComponentsToGrid - this adds the components to the panel and aligns
    * them in a grid
    */
    private void addComponentsToGrid() {
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        // The grid rows start below the number of wrapped lines in the info text.
        int lines = infoPanel.getNumDividedTextLines();

        setLayout(gridbag);
        setFont(theTextFont);

        /********************************************
        *** Panel:  LSA1GroupDefinitionPanel      ***
        ***        Display LSA1 group name,       ***
        ***        network interface and comment  ***
        *********************************************/
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.weightx = 1.0;
        c.weighty = 1.0;

        LSA1GroupNamePanel.setLayout(gridbag);

        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.NORTHWEST;
        constrain(LSA1GroupNameLabel, gridbag, c,
                  0, lines, 1, 1);
        LSA1GroupNamePanel.add(LSA1GroupNameLabel);
        constrain(LSA1GroupNameField, gridbag, c,
                  1, lines, 1, 1);
        LSA1GroupNamePanel.add(LSA1GroupNameField);
        constrain(NITLabel, gridbag, c,
                  0, lines+1, 1, 1);
        LSA1GroupNamePanel.add(NITLabel);
        constrain(NITChoice, gridbag, c,
                  1, lines+1, 1, 1);
        LSA1GroupNamePanel.add(NITChoice);
        c.anchor = GridBagConstraints.WEST;
        constrain(commentLabel, gridbag, c,
                  0, lines+2, 1, 1);
        LSA1GroupNamePanel.add(commentLabel);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        // With RELATIVE x and a width of 0 (REMAINDER), the comment area fills the rest of the row
        // after its label.
        constrain(comment, gridbag, c,
                  GridBagConstraints.RELATIVE, lines+2, 0, 1);
        LSA1GroupNamePanel.add(comment);
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        // setConstraints stores a copy of c, so this padding and these insets apply only to the
        // inner panel, not to the components already placed.
        c.ipady = 40;
        c.insets = new Insets(10,10,0,0);
        constrain(LSA1GroupNamePanel, gridbag, c, 0, 0, 1, 1);

        add(LSA1GroupNamePanel);

        // populate the NICs
        Vector nitTypes = nitType.getAllNITTypes();
		String no;
		int i;

		// Item i stands for interface i+1, matching the index arithmetic above. nitTypes must hold
		// at least numberOfNITTypes entries.
		for (i = 0; i < NetworkInterfaceType.numberOfNITTypes; i++) {
			// Single digits get extra padding so labels line up: "(  9)  " versus "(10)  ".
			if (i < 9)
				no = "(  " + (i+1) + ")  ";
			else
				no = "(" + (i+1) + ")  ";
			NITChoice.addItem(no + (String)nitTypes.elementAt(i));
		}
    }

    public void keyTyped(KeyEvent e) { }
    public void keyPressed(KeyEvent e) {
        Object w = e.getSource();
        if (e.getKeyCode() == KeyEvent.VK_TAB) {
            if (w instanceof TextArea) {
                transferFocus();
            }
        }
    }
    public void keyReleased(KeyEvent e) { }

    /**
     * Sets the grid cell and span on the shared constraints object, then registers a copy of it
     * for comp.
     */
    private void constrain(Component comp, GridBagLayout gridbag,
                           GridBagConstraints c, int x, int y, int w, int h) {
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.gridheight = h;
        gridbag.setConstraints(comp, c);
    }
}
