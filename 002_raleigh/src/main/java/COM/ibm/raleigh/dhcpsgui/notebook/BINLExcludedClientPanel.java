package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.CommonClient;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * 
 * BINLExcludedClientPanel is responsible for editing the name, type, ID
 * and comment of an excluded client.
 *
 */
public class BINLExcludedClientPanel  extends NotebookPanel
    implements KeyListener
{

    public static final String s =
     "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

    private static final String TEXT_CLIENTNAME
     = DHCPServerGUI.getResourceString("TEXT_CLIENTNAME");
    private static final String TEXT_ID
     = DHCPServerGUI.getResourceString("TEXT_ID");
    private static final String TEXT_TYPE
     = DHCPServerGUI.getResourceString("TEXT_TYPE");
    private static final String TEXT_ID_AND_TYPE
     = DHCPServerGUI.getResourceString("TEXT_ID_AND_TYPE");
    private static final String TEXT_SCOPE
     = DHCPServerGUI.getResourceString("TEXT_SCOPE");
    private static final String TEXT_COMMENT
     = DHCPServerGUI.getResourceString("TEXT_COMMENT");
    private static final String TEXT_BINL_EXCLUDED_CLIENT_LABEL
     = DHCPServerGUI.getResourceString("TEXT_BINL_EXCLUDED_CLIENT_LABEL");

    private ExcludedClient client = null;
    private NotebookFrame parentFrame = null;
    private ConfigItem parent;
    // global object is needed to fill the scope choice
    private BINLGlobal global;

    private TextFieldWithTab name;
    private TextFieldWithTab clientID;  
    private Choice scope;
    private Choice hwtype;
    private TextArea comment;

    private boolean existingClient;

    private WrappedTextPanel infoLabel;
    private Panel excludedPanel;
    private Font theTextFont;
    private Font theTitleFont;
    private java.awt.Label nameLabel, idLabel, scopeLabel, commentLabel;
    private java.awt.Label typeLabel;
    /**
     * Both are fields because populatePanel reuses them to place the scope Choice after
     * addComponentsToGrid. Any settings left in constraints carry over between the two methods.
     */
    private GridBagLayout gridBag = new GridBagLayout();
    private GridBagConstraints constraints = new GridBagConstraints();


    /**
     * Constructor BINLExcludedClientPanel creates the panel without a
     * client or parent frame.
     */
    public BINLExcludedClientPanel() 
    {
        client = null;
        parentFrame = null;
    }

    /**
     * initializePanel does any work after the panel has been created and before
     * the super.populatePanel method is called.
     * @param item the existing client or the new client being created
     * @param parentFrame the parent notebook frame
     * @see BINLExcludedClientPanel#saveState
     */
    public void initializePanel(ConfigItem item, NotebookFrame parentFrame) {

        // The item must be an ExcludedClient; any other ConfigItem throws ClassCastException here.
        client = (ExcludedClient)item;
        this.parentFrame = parentFrame;
        // Captured once here. populatePanel passes it to populateScopeChoice, and saveState keeps
        // it for an existing client.
        parent = this.parentFrame.getItemParent();
        global = this.parentFrame.getBINLGlobal();
        // remove so we can link with the scope
        // associated with this client
        this.remove(scope); 
        // Set to null so populatePanel builds a new scope Choice for this client.
        scope = null;
        // Needs layoutPanel to have run first. The area is cleared because populatePanel sets text
        // only for a non-null comment.
        comment.setText("");

        // is the item already in the database?
        if (this.parentFrame.isNewItem()) {
            // In saveState a new item takes its parent from the selected scope, while an existing
            // one keeps the parent captured above.
            existingClient = false;
        } else {
            existingClient = true;
        }

    }

    /**
     * populatePanel sets the names and values of the components on the
     * panel.
     */
    public void populatePanel() {

        // Set the client name value
        if (((ConfigItem) client).getAlias() != null) {
            name.setText(((ConfigItem) client).getAlias());
        } else {
            name.setText("");
        }

        if (((CommonClient) client).getIdValue() != null) {
           clientID.setText(((CommonClient) client).getIdValue());
        } else {
            clientID.setText("");
        }

        // Set the client type
         hwtype.select(((CommonClient) client).getIdType());

        scope = new Choice();
        // When this returns true, the frame's item parent is reset to the parent captured in
        // initializePanel.
        if (populateScopeChoice(scope,global, client, parent,
          existingClient))
        {
            parentFrame.setItemParent(parent);
        }
        // Scope goes at column 2, row 3, to the end of the row. The ipady of 40, the insets and
        // the height of 1 left from addComponentsToGrid still apply to it.
        constraints.gridx = 2;
        constraints.gridy = 3;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.NONE;
        gridBag.setConstraints(scope, constraints);
    
        // This local shadows the comment TextArea field, hence this.comment below.
        String comment = ((ConfigItem)client).getComment();
        if (comment != null)
        {
            this.comment.setText(comment);
        }

    }

    /**
     * saveState sets the client name, ID, type and comment from the panel
     * fields.  If any field fails, an error is displayed and the method
     * returns.
     * @return true if all fields were set
     * @return false if a field failed
     */
    public boolean saveState() {

       // The item parent is settled first, then re-read so validateIDAndType checks against it.
       if(existingClient)
       {
            // Special code to remove the item from it's old parent
            parentFrame.setItemParent(parent);
       } else
            parentFrame.setItemParent(getScopeParent());

        parent = parentFrame.getItemParent();
        Message returncode;

        // set the client name
        returncode = ((ConfigItem) client).setAlias(name.getText());
        // Fields are set in the order name, ID, type, and the first failure stops the save.
        // Earlier values are not rolled back.
        if (returncode != null) {
            returncode.setLocation(TEXT_CLIENTNAME);
            parentFrame.displayError(returncode);
            return false;
        }

        // set the client ID
        
        returncode = ((CommonClient) client).setIdValue(clientID.getText());
        if (returncode != null) {
            returncode.setLocation(TEXT_ID);
            parentFrame.displayError(returncode);
            return false;
        }

        // set the client type
        returncode = ((CommonClient) client).setIdTypeUsingIndex(hwtype.getSelectedIndex());
        if (returncode != null) {
            returncode.setLocation(TEXT_TYPE);
            parentFrame.displayError(returncode);
            return false;
        }
        
        // ID and type are checked together only after both setters succeed.
        returncode = ((CommonClient)client).validateIDAndType(parent);
        if(returncode != null)
        {
            returncode.setLocation(TEXT_ID_AND_TYPE);
            parentFrame.displayError(returncode);
            return false;
        }

        ((ConfigItem)client).setComment(comment.getText());

        // The comment is stored only once every check has passed.
        return true;
    }

   /**
    * layoutPanel creates and places panel elements on the screen.
    * InitComponents must be run first!
    * @see BINLExcludedClientPanel#initComponents
    */
    public void layoutPanel(Font theTextFont, Font theTitleFont) {

        this.theTextFont = theTextFont;
        this.theTitleFont = theTitleFont;
        // initComponents must run first, since addComponentsToGrid uses the components it creates.
        initComponents();
        addComponentsToGrid();

    }

    /**
     * initComponents initializes the panel elements.
     * @see DHCPServerGUI#getResourceString
     * @see BINLExcludedClientPanel#layoutPanel
     */

    public void initComponents() {

        name = new TextFieldWithTab(17);
        clientID = new TextFieldWithTab(17);
        comment = new TextArea("",5,60);
        // Listened to so that Tab in the comment area moves focus on (see keyPressed).
        comment.addKeyListener(this);
        hwtype = new Choice();
        scope = new Choice();
        nameLabel = new Label(TEXT_CLIENTNAME);
        idLabel = new Label(TEXT_ID);
        typeLabel = new Label(TEXT_TYPE);
        scopeLabel = new Label(TEXT_SCOPE);
        commentLabel = new Label(TEXT_COMMENT);
        infoLabel = new WrappedTextPanel(TEXT_BINL_EXCLUDED_CLIENT_LABEL,110);
        excludedPanel = new Panel();

    }

    /**
     * addComponentsToGrid fills the hwtype choice and places the name,
     * type, ID and comment elements on the excludedPanel, which is then
     * added to this panel.
     */

    public void addComponentsToGrid() {

        this.setFont(theTextFont);
        this.setLayout(gridBag);

        infoLabel.getNumDividedTextLines();

        // fill the hwtype choice with string values
        String[] list = CommonClient.getTypeList();
        // Items follow getTypeList order, so the selected index passed to setIdTypeUsingIndex maps
        // back to the same type.
        for(int i=0;i<list.length;i++)
            hwtype.addItem(list[i]);

        // this panel has name, id, and type data
        excludedPanel.setLayout(gridBag);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;

        constrain(nameLabel, gridBag, constraints, 0, 0, 1, 1);
        excludedPanel.add(nameLabel);
        // Input fields sit in column 2 and take the rest of the row (gridwidth 0 is REMAINDER).
        // Labels stay in column 0.
        constrain(name, gridBag, constraints, 2, 0, 0, 1);
        excludedPanel.add(name);
        constrain(typeLabel, gridBag, constraints, 0, 1, 1, 1);
        excludedPanel.add(typeLabel);
        constrain(hwtype, gridBag, constraints, 2, 1, 0, 1);
        excludedPanel.add(hwtype);
        constrain(idLabel, gridBag, constraints, 0, 2, 1, 1);
        excludedPanel.add(idLabel);
        constrain(clientID, gridBag, constraints, 2, 2, 0, 1);
        excludedPanel.add(clientID);
        constrain(commentLabel, gridBag, constraints, 0, 3, 1, 1);
        excludedPanel.add(commentLabel);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constrain(comment, gridBag, constraints,
          GridBagConstraints.RELATIVE, 3, 0, 1);
        excludedPanel.add(comment);

        // These settings reach excludedPanel, and later the scope Choice in populatePanel.
        // Components constrained earlier keep their own copies.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.ipady = 40;
        constraints.insets = new Insets(10,10,0,0);
        constrain(excludedPanel,gridBag,constraints,0,0,1,1);
        this.add(excludedPanel);

    }

    /**
     * Only position and span are set here. Fill, anchor, weights, ipady and insets carry over from
     * the shared constraints.
     */
    private void constrain(Component component,
        GridBagLayout layout, GridBagConstraints constraints, int gridx,
        int gridy, int gridwidth, int gridheight)
    {
        constraints.gridx = gridx;
        constraints.gridy = gridy;
        constraints.gridwidth = gridwidth;
        constraints.gridheight = gridheight;
        layout.setConstraints(component, constraints);
    }

    public // override the key typed method
    void keyTyped(KeyEvent evt)
    {
    }

    public // override the key pressed method
    void keyPressed(KeyEvent evt)
    {
        Object src = evt.getSource();
        
        // if the TAB key was pressed and it is a textarea
        if(evt.getKeyCode() == KeyEvent.VK_TAB &&
           src instanceof java.awt.TextArea)
        {
            // Called on this panel, so focus moves on as if the panel, not the text area, held it.
            transferFocus();
        }
    }

    public // override the key released method
    void keyReleased(KeyEvent evt)
    {
    }


}
