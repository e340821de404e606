package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.CommonClient;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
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
import java.util.Vector;

/**
 * 
 * BINLClientInfoPanel allows the client name, ID, type and comment to be set.
 *
 */
public class BINLClientInfoPanel extends NotebookPanel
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
    private static final String TEXT_CLIENT_INFO_BOX_LABEL
     = DHCPServerGUI.getResourceString("TEXT_CLIENT_INFO_BOX_LABEL");

    private TextFieldWithTab name;
    private TextFieldWithTab clientID;
    private Choice hwtype;
    private Choice scope;
    private Label nameLabel, idLabel, typeLabel, scopeLabel;
    private WrappedTextPanel infoLabel;
    private Panel clientPanel;
    private Font theTextFont;
    private Font theTitleFont;
    private TextArea comment;
    private java.awt.Label commentLabel;

    private ConfigItem parent = null;

    public BINLClientInfoPanel()
    {
        parentFrame = null;
        scopeObjects = new Vector();
    }

    private Client client = null;
    private NotebookFrame parentFrame;
    private java.util.Vector scopeObjects;
    private boolean existingClient;
    private BINLGlobal global;

    /**
     * initializePanel does any work after the panel has been created and before
     * the super.populatePanel method is called.
     * @param item the existing client or the new client being created
     * @param parentFrame the parent notebook frame
     * @see BINLClientInfoPanel#saveState
     */
    public void initializePanel(ConfigItem item, NotebookFrame parentFrame)
    {
        // The item must be a Client; any other ConfigItem throws ClassCastException here.
        client = (Client) item;
        this.parentFrame = parentFrame;
        // The parent is captured once here. populatePanel passes it to populateScopeChoice, and
        // saveState keeps it for an existing client.
        parent = this.parentFrame.getItemParent();
        global = this.parentFrame.getBINLGlobal();
        // remove so we can link with the scope associated with this client
        this.remove(scope);
        // Set to null so populatePanel builds a new scope Choice for this client.
        scope = null;
        // Needs layoutPanel to have run first, or comment is null. The area is cleared because
        // populatePanel sets text only when the client has a comment, so a previous client's text
        // would otherwise stay.
        comment.setText("");

        // is the item already in the database?
        if (this.parentFrame.isNewItem())
        {
            // In saveState a new item takes its parent from the selected scope, while an existing
            // one keeps the parent captured above.
            existingClient = false;
        } else
        {
            existingClient = true;
        }

    }

    /**
     * populatePanel sets the names and values of the components on the
     * panel.
     */
    public void populatePanel()
    {
        // Set the client name value
        if (((ConfigItem) client).getAlias() != null)
        {
            name.setText(((ConfigItem) client).getAlias());
        } else
        {
            name.setText("");
        }

        // Set the client ID value
        if (((CommonClient) client).getIdValue() != null)
        {
            clientID.setText(((CommonClient) client).getIdValue());
        } else
        {
            clientID.setText("");
        }

        // Set the client type
        hwtype.select(((CommonClient) client).getIdType());

        // A fresh Choice is built on every populate. When populateScopeChoice returns true, the
        // frame's item parent is reset to the parent captured in initializePanel.
        scope = new Choice();
        if (populateScopeChoice(scope, global, client, parent, existingClient))
        {
            parentFrame.setItemParent(parent);
        }

        // This local shadows the comment TextArea field, hence this.comment below. A null comment
        // leaves the area as cleared in initializePanel.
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
    public boolean saveState()
    {
                                            
        // The item parent is settled before any field is set. parent is then re-read so
        // validateIDAndType checks against the parent actually held by the frame.
        if(existingClient)
        {
            // Special code to remove the item from it's old parent
            parentFrame.setItemParent(parent);
        }
        else 
            parentFrame.setItemParent(getScopeParent());
            
        parent = parentFrame.getItemParent();
        Message returncode;

        // set the client name
        returncode = ((ConfigItem) client).setAlias(name.getText());
        // Fields are set in the order name, ID, type, and the first failure stops the save. Values
        // set before it are not rolled back.
        if (returncode != null)
        {
            returncode.setLocation(TEXT_CLIENTNAME);
            parentFrame.displayError(returncode);
            return false;
        }

        // set the client ID
        returncode = ((CommonClient) client).setIdValue(clientID.getText());
        if (returncode != null)
        {
            returncode.setLocation(TEXT_ID);
            parentFrame.displayError(returncode);
            return false;
        }

        // set the client type
        returncode = ((CommonClient) client)
               .setIdTypeUsingIndex(hwtype.getSelectedIndex());
        if (returncode != null)
        {

            returncode.setLocation(TEXT_TYPE);
            parentFrame.displayError(returncode);
            return false;
        }

        // ID and type are checked together, and only after both setters succeed, against the
        // parent settled above.
        returncode = ((CommonClient) client).validateIDAndType(parent);
        if (returncode != null)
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
     * layoutPanel places panel elements on the screen using a GridBagLayout.
     * init components must be run before any other method.
     * @see BINLClientInfoPanel#addComponentsToGrid
     * @see BINLClientInfoPanel#initComponents
     */
    public void layoutPanel(Font theTextFont, Font theTitleFont)
    {
        this.theTextFont = theTextFont;
        this.theTitleFont = theTitleFont;
        // initComponents must run first: addComponentsToGrid uses the components it creates, and
        // initializePanel needs the comment area.
        initComponents();
        addComponentsToGrid();
    }

    /**
     * initComponents initializes the components and should be called before
     * any other methods.
     * @see BINLClientInfoPanel#addComponentsToGrid
     * @see BINLClientInfoPanel#layoutPanel
     */
    public void initComponents()
    {

        infoLabel = new WrappedTextPanel(TEXT_CLIENT_INFO_BOX_LABEL,110);

        nameLabel = new Label(TEXT_CLIENTNAME);
        idLabel = new Label(TEXT_ID);
        typeLabel = new Label(TEXT_TYPE);
        scopeLabel = new Label(TEXT_SCOPE);

        name = new TextFieldWithTab(17);
        clientID = new TextFieldWithTab(17);
       
        hwtype = new Choice();
        
        scope = new Choice();

        clientPanel = new Panel();

        comment = new TextArea("",5,60);
        // Listened to so that Tab in the comment area moves focus on (see keyPressed).
        comment.addKeyListener(this);
        commentLabel = new Label(TEXT_COMMENT);
    }

    /**
     * addComponentsToGrid adds all components to the panel using a
     * GridBagLayout.
     * @see BINLClientInfoPanel#layoutPanel
     */
    public void addComponentsToGrid()
    {
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        infoLabel.getNumDividedTextLines();
        this.setFont(theTextFont);
        this.setLayout(gridBag);

        // need to fill the choice with string values
        String[] list = CommonClient.getTypeList();
        // Items follow getTypeList order, so the index saveState passes to setIdTypeUsingIndex
        // maps back to the same type.
        for(int i=0;i<list.length;i++)
            hwtype.addItem(list[i]);

        // place clients panels on the screen with a GridBagLayout
        clientPanel.setLayout(gridBag);
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;

        constrain(nameLabel, gridBag, constraints, 0, 0, 1, 1);
        clientPanel.add(nameLabel);

        constrain(name, gridBag, constraints, 1, 0, 1, 1);
        clientPanel.add(name);

        constrain(typeLabel, gridBag, constraints, 0, 1, 1, 1);
        clientPanel.add(typeLabel);

        constrain(hwtype, gridBag, constraints, 1, 1, 1, 1);
        clientPanel.add(hwtype);

        constrain(idLabel, gridBag, constraints, 0, 2, 1, 1);
        clientPanel.add(idLabel);

        constrain(clientID, gridBag, constraints, 1, 2, 1, 1);
        clientPanel.add(clientID);

       
        constrain(commentLabel, gridBag, constraints, 0, 3, 1, 1);
        clientPanel.add(commentLabel);
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // RELATIVE puts the area right after the comment label in row 3. A gridwidth of 0 is
        // GridBagConstraints.REMAINDER, so the area takes the rest of the row.
        constrain(comment, gridBag, constraints,
          GridBagConstraints.RELATIVE, 3, 0, 1);
        clientPanel.add(comment);
        
        // These settings reach only clientPanel, because each earlier setConstraints call kept its
        // own copy. ipady makes it at least 40 pixels taller than its minimum, and the insets add
        // 10 pixels above and to the left.
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.ipady = 40;
        constraints.insets = new Insets(10,10,0,0);
        // Width and height 0 (REMAINDER) let clientPanel take the rest of its row and column from
        // row 1.
        constrain(clientPanel,gridBag,constraints,0,1,0,0);
        this.add(clientPanel);

    }

    /**
     * Only position and span are set here. Fill, anchor, weights, ipady and insets carry over from
     * whatever the caller last left in the shared constraints.
     */
    private void constrain(Component component, GridBagLayout layout, 
        GridBagConstraints constraints, int gridx, int gridy, int gridwidth,
        int gridheight)
    {
        constraints.gridx=gridx;
        constraints.gridy=gridy;
        constraints.gridwidth=gridwidth;
        constraints.gridheight=gridheight;
        layout.setConstraints(component,constraints);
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
