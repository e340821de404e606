package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.BootImage;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.TFTPServer;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

//
// This class is the panel containing the TFTP and Boot Image inherited fields.
//

public class TFTPInheritedPanel extends NotebookPanel implements ItemListener
{
    // Copyright notice.
    public static final String s = "(C) Copyright Example Corp. " +
	"1997, 1998.  All rights reserved.\n";

    // Labels.
    private static final String TEXT_TFTP_SERVER_INHBOX_LABEL   =
	DHCPServerGUI.getResourceString("TEXT_TFTP_SERVER_INHBOX_LABEL");
    private static final String TEXT_TFTP_INHERITED_BOX_LABEL		  =
	DHCPServerGUI.getResourceString("TEXT_TFTP_INHERITED_BOX_LABEL");
    private static final String TEXT_BOOT_IMAGE_INHBOX_LABEL =
	DHCPServerGUI.getResourceString("TEXT_BOOT_IMAGE_INHBOX_LABEL");
    private static final String TEXT_USE_DEFAULT	  =
	DHCPServerGUI.getResourceString("TEXT_USE_DEFAULT");
    private static final String TEXT_SPECIFY_LOCAL	  =
	DHCPServerGUI.getResourceString("TEXT_SPECIFY_LOCAL");
    
    // No Inherited Value
    private static final String TEXT_NO_INHERITED_VALUE			  =
		DHCPServerGUI.getResourceString("TEXT_NO_INHERITED_VALUE");

    // Components:
    private NotebookFrame       parentFrame;    // parent frame 
    private NotebookPanel	info;
    private TextField		tftpServerField;// field containing tftp field
    private BorderPanel		tftpServerPanel;// panel containing tftp field
    private Checkbox		tftpServerLocal;// radio button for tftp server
    private Checkbox		tftpServerInherited;// radio button for inherited
    private CheckboxGroup	tftpServerGroup;// group the above buttons
    private TextField		bootImageField; // field containing boot image name
    private BorderPanel		bootImagePanel; // panel containing boot image name
    private Checkbox		bootImageLocal; // radio button for local boot image
    private Checkbox		bootImageInherited;// radio button for inherited
    private CheckboxGroup	bootImageGroup;	// group the above buttons

    private WrappedTextPanel    infoLabel; 	// a message box for the info label
    private Panel               bothPanels;     // panel containing both other panels
    // Temporary Storage for fonts since initPanel(), populatePanel() and layoutPanel()
    // are called in different methods.
    private Font theTextFont;
    private Font theTitleFont;
    
    
    // The ConfigItem whose tftp and bpname keywords are edited by this panel.
    private ConfigItem cfgItem;
    private ConfigItem parentItem;
    private String tftpServer, bootImage;

    /**
     * Sets up the panel.
     *
     * @param cfgItem The configuration item whose TFTP server and boot image information
     *   will be used to initialize the fields in this panel.
     */

    public void initializePanel(ConfigItem cfgItem, NotebookFrame parentFrame)
    {
        this.parentFrame = parentFrame;
        this.cfgItem = cfgItem;
        // When cfgItem has no parent, the frame's item parent is used instead, so inherited values
        // can still be looked up. populatePanel reads parentItem without a null check, so this
        // method must run first.
        this.parentItem = this.cfgItem.getParent();
        if ( parentItem == null )
            parentItem = this.parentFrame.getItemParent();
    }
    
    /**
     * Populates the panel.
     */
    public void populatePanel()
    {
        // Extract keyword
        TFTPServer tftp = (TFTPServer) cfgItem.getKeyword("tftp");
        // Extract APPLICABLE KEYWORD
		TFTPServer appTFTP = (TFTPServer) parentItem.getApplicableKeyword("tftp");
		
        // Do the tftp server stuff here
        if ( tftp != null )
        {
            // A local tftp keyword selects the local button and shows its value in an editable
            // field. Checkbox.setState fires no ItemEvent, so the field is enabled here rather
            // than by itemStateChanged.
            tftpServer = tftp.getValue();
            tftpServerInherited.setState(false);
            tftpServerLocal.setState(true);
            tftpServerField.setEnabled(true);
            tftpServerField.setText(tftpServer);
        }
		if ( appTFTP != null )
        {
			if ( tftp == null )
				tftpServer = appTFTP.getValue();
            // The inherited button is selected only when no local keyword exists, so a local value
            // keeps its selection.
            if ( tftp == null )
            {
	            tftpServerInherited.setState(true);
    	        tftpServerLocal.setState(false);
        	    tftpServerField.setEnabled(false);
            	tftpServerField.setText("");
            }
			// Fills the two arguments of the TEXT_USE_DEFAULT pattern: {0} is the name of the item
			// the inherited keyword comes from, {1} is its value.
			Object [] nameAndValue = new Object [2];
			nameAndValue[0] = appTFTP.getParent().getName();
			nameAndValue[1] = appTFTP.getValue();
			tftpServerInherited.setLabel(MessageFormat.format(TEXT_USE_DEFAULT,
                                                             nameAndValue));
        }
        else if ( tftp == null && appTFTP == null ) {
	        // With neither a local nor an inherited value, the inherited button is selected and
	        // the field is empty and disabled. tftpServer is reset so no value from an earlier
	        // call remains.
	        tftpServer = "";
			tftpServerField.setText("");
			tftpServerInherited.setState(true);
    	    tftpServerLocal.setState(false);
        	tftpServerField.setEnabled(false);
        }
        
        // This runs even when a local value exists, so the inherited button never keeps the raw
        // pattern it was created with.
        if ( appTFTP == null ) {
			Object[] nameAndValue = new Object[2];
			nameAndValue[0] = "(" + TEXT_NO_INHERITED_VALUE + ")";
            nameAndValue[1] = " ";
            tftpServerInherited.setLabel(MessageFormat.format(TEXT_USE_DEFAULT, nameAndValue));
        }

        // Do the boot image stuff here
        BootImage bpname = (BootImage) cfgItem.getKeyword("bpname");
        BootImage appBootImage = (BootImage) parentItem.getApplicableKeyword("bpname");
        // The bpname keyword follows the same rules as the TFTP server above.
        if ( bpname != null )
        {
            bootImage = bpname.getValue();
            bootImageInherited.setState(false);
            bootImageLocal.setState(true);
            bootImageField.setEnabled(true);
            bootImageField.setText(bootImage);
        }

        // If parent definition exists
        if ( appBootImage != null )
        {
            if ( bpname == null )
                bootImage = appBootImage.getValue();
			if ( bpname == null )
            {
	            bootImageInherited.setState(true);
    	        bootImageLocal.setState(false);
	            bootImageField.setEnabled(false);
    	        bootImageField.setText("");
            }
            Object [] nameAndValue = new Object [2];
            nameAndValue[0] = appBootImage.getParent().getName();
            nameAndValue[1] = appBootImage.getValue();
            bootImageInherited.setLabel(MessageFormat.format(TEXT_USE_DEFAULT,
                                                             nameAndValue));
        }
        else if ( bpname == null && appBootImage == null ) {
            bootImage = "";
            bootImageField.setText("");
            bootImageInherited.setState(true);
            bootImageLocal.setState(false);
            bootImageField.setEnabled(false);
        }
        
        if ( appBootImage == null ) {
            Object[] nameAndValue = new Object[2];
            nameAndValue[0] = "(" + TEXT_NO_INHERITED_VALUE + ")";
            nameAndValue[1] = " ";
            bootImageInherited.setLabel(MessageFormat.format(TEXT_USE_DEFAULT, nameAndValue));
        }
    }

    /**
     * Sets the TFTP server name.
     *
     * @param tftp the name of the TFTP server.
     */

    public void setTFTPServer(String tftp)
    {
         tftpServer = tftp;
    }

    /**
     * Gets the TFTP server name.
     *
     * @return the name of the TFTP server.
     */

    public String getTFTPServer()
    {
        return tftpServer;
    }


    /**
     * Sets the boot image.
     *
     * @param bi the new name of the boot image file found on the TFTP server.
     */
    public void setBootImage(String bi)
    {
        bootImage = bi;
    }


    /**
     * Gets the name of the boot image file on the TFTP server.
     *
     * @return the name of the boot image file.
     */
    public String getBootImage()
    {
        return bootImage;
    }

    /**
     * Saves the state of this panel by updating the fields in the ConfigItem.
     *
     * @return true if successful, false otherwise.
     */
    public boolean saveState()
    {
        Message msg;

        // The TFTP server is written before the boot image is checked. If the boot image is
        // rejected, the TFTP change has already been applied to cfgItem.
        if ( tftpServerLocal.getState() ) {
            // Get TFTP name
            String tftpName = tftpServerField.getText();
            msg = cfgItem.setTFTPServer(tftpName);
            if ( msg != null )
            {
                // The box label tells the error display which group the message belongs to.
                msg.setLocation(TEXT_TFTP_SERVER_INHBOX_LABEL);
                parentFrame.displayError(msg);
                return false;
            }
        }
        else {
            // Choosing the inherited button stores an empty TFTP server on cfgItem.
            cfgItem.setTFTPServer("");
        }

        if ( bootImageLocal.getState() ) {
            // Get boot image name
            String bpname  = bootImageField.getText();
            msg = cfgItem.setBootImage(bpname);
            if ( msg != null )
            {
                msg.setLocation(TEXT_BOOT_IMAGE_INHBOX_LABEL);
                parentFrame.displayError(msg);
                return false;
            }
        }
        else {
            cfgItem.setBootImage("");
        }
        return true;
    }


    /**
     * This is the ItemListener method implemented in this Panel.  It disables an edit
     * field when its inherited radio button is selected and enables it when its local
     * radio button is selected.
     *
     * @param e the event that occurred.
     */
    public void itemStateChanged(ItemEvent e)
    {
        // This only enables or disables a field. Text typed before switching to the inherited
        // button stays in the field, and saveState does not read it.
        if ( e.getItemSelectable() == tftpServerInherited ) {
            tftpServerField.setEnabled(false);
        }
        else if ( e.getItemSelectable() == tftpServerLocal )
            tftpServerField.setEnabled(true);
        else if ( e.getItemSelectable() == bootImageInherited ) {
            bootImageField.setEnabled(false);
        }
        else if ( e.getItemSelectable() == bootImageLocal )
            bootImageField.setEnabled(true);
    }


    /**
     * Stores the fonts, then creates and lays out the components of this panel.
     *
     * @param theTextFont the font to use for the text fields in this panel.
     * @param theTitleFont the font to use for the title fields in this panel.
     */            
    public void layoutPanel(Font theTextFont, Font theTitleFont)
    {
        // Kept in fields because addComponentsToGrid reads theTextFont.
        this.theTextFont = theTextFont;
        this.theTitleFont = theTitleFont;
        // The widgets are created here, so layoutPanel must run before populatePanel and
        // saveState.
        initComponents();
        addComponentsToGrid();
    }              


    /**
     * Performs the straightforward initialization of the edit fields in this container.
     */
    private void initComponents()
    {
        // Create border panels
        tftpServerField     = new TextField(40);
        tftpServerPanel     = new BorderPanel(TEXT_TFTP_SERVER_INHBOX_LABEL);
        
        bootImageField      = new TextField(40);
        bootImagePanel      = new BorderPanel(TEXT_BOOT_IMAGE_INHBOX_LABEL);
        
        // Create checkbox groups
        tftpServerGroup     = new CheckboxGroup();
        // Both buttons start unselected and populatePanel picks one. The inherited label is only
        // an unformatted pattern until populatePanel fills it in.
        tftpServerLocal     = new Checkbox(TEXT_SPECIFY_LOCAL,
                                           false, tftpServerGroup);
        tftpServerInherited = new Checkbox(TEXT_USE_DEFAULT,
                                           false, tftpServerGroup);
        
        bootImageGroup      = new CheckboxGroup();
        bootImageLocal      = new Checkbox(TEXT_SPECIFY_LOCAL,
                                           false, bootImageGroup);
        bootImageInherited  = new Checkbox(TEXT_USE_DEFAULT,
                                           false, bootImageGroup);
        
        // . . . add info label
        infoLabel = new WrappedTextPanel(TEXT_TFTP_INHERITED_BOX_LABEL, 110);
        
        //create container for both panels
        bothPanels = new Panel();
        
        // Set listeners
        tftpServerLocal.addItemListener(this);
        // One listener serves all four buttons; itemStateChanged tells them apart by source.
        tftpServerInherited.addItemListener(this);
        bootImageLocal.addItemListener(this);
        bootImageInherited.addItemListener(this);
    }

    /**
     * Adds components to a grid bag layout.
     */
    private void addComponentsToGrid()
    {
        // One GridBagLayout instance serves this panel and all three inner panels. Constraints are
        // kept per component, so each component is constrained before it is added.
        GridBagLayout gbLayout = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setLayout(gbLayout);
        // Rows below the info label are offset by this count. With 3 lines, the label covers rows
        // 0 to 3, the TFTP box sits in row 4 and the boot image box in row 5.
        int numLines = infoLabel.getNumDividedTextLines();
        // =============================================================
        //
        // Add the selection objects.
        //
        // =============================================================

        setFont(theTextFont);
        // Setup constraints
        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.anchor    = GridBagConstraints.NORTHWEST;
        gbc.weightx   = 1;
        gbc.weighty   = 1;
        
        tftpServerPanel.setLayout(gbLayout);
	    tftpServerPanel.setFont(theTextFont);
	    
	    bothPanels.setLayout(gbLayout);
	    gbc.insets    = new Insets(0, 0, 0, 0);
	    
	    // A grid width of 0 is GridBagConstraints.REMAINDER, so the label fills the rest of its
	    // row.
	    constrain(infoLabel, gbLayout, gbc,
		      0, 0, 0, numLines+1);
	    bothPanels.add(infoLabel);

        
	    gbc.fill      = GridBagConstraints.NONE;
        gbc.anchor    = GridBagConstraints.WEST;
        gbc.insets    = new Insets(0, 0, 0, 0);
        
        // TFTP Server
        gbc.fill      = GridBagConstraints.HORIZONTAL;
        // The inherited button takes a whole row; the local button and its field share the next
        // row.
        constrain(tftpServerInherited, gbLayout, gbc,
                  0, 0, 0, 1);
        tftpServerPanel.add(tftpServerInherited);

        gbc.fill      = GridBagConstraints.NONE;
        constrain(tftpServerLocal, gbLayout, gbc,
            0, 1, 1, 1);
        tftpServerPanel.add(tftpServerLocal);
        constrain(tftpServerField, gbLayout, gbc,
                  1, 1, 0, 1);
        tftpServerPanel.add(tftpServerField);
              
        // Boot Image
        bootImagePanel.setLayout(gbLayout);
	    bootImagePanel.setFont(theTextFont);
        
        gbc.fill      = GridBagConstraints.HORIZONTAL;
        constrain(bootImageInherited, gbLayout, gbc,
                  0, 0, 0, 1);
        bootImagePanel.add(bootImageInherited);
        gbc.fill      = GridBagConstraints.NONE;
        constrain(bootImageLocal, gbLayout, gbc,
            0, 1, 1, 1);
        bootImagePanel.add(bootImageLocal);
        constrain(bootImageField, gbLayout, gbc,
                  1, 1, 1, 1);
        bootImagePanel.add(bootImageField);

        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.anchor    = GridBagConstraints.NORTHWEST;
        // The ipady value and the 10-pixel top and left insets stay in gbc for both boxes and for
        // bothPanels itself.
        gbc.ipady     = 30;
        gbc.insets    = new Insets(10, 10, 0, 0);
                
        constrain(tftpServerPanel, gbLayout, gbc,
                   0, 1+numLines, 1, 1);
        bothPanels.add(tftpServerPanel);
              
        constrain(bootImagePanel, gbLayout, gbc,
                   0, 2+numLines, 1, 1);
        bothPanels.add(bootImagePanel);

        constrain(bothPanels, gbLayout, gbc,
                   0, 0, 1, 1);
        this.add(bothPanels);

    }

    /**
     * Local method to set the constraints of a component in the grid bag layout
     * before it is added.  Used to make adding objects easier.
     *
     * @param component A reference to the Component to add.
     * @param gbLayout  The layout for the Component.
     * @param gbc       The constraints for this component in the layout.
     * @param gridx     the x way the grid this component is in.
     * @param gridy     the y way the grid this component is in.
     * @param gridwidth the number of grid positions for this component's width.
     * @param gridheight the number of grid positions for this component's height.
     */
    private void constrain(Component component,
                           GridBagLayout gbLayout,
                           GridBagConstraints gbc,
                           int gridx, int gridy,
                           int gridwidth, int gridheight)
    {
        // setConstraints stores a copy, so gbc can be changed and reused for the next component.
        // Only position and size are overwritten; fill, anchor, insets and ipady carry over from
        // earlier calls.
        gbc.gridx         = gridx;
        gbc.gridy         = gridy;
        gbc.gridwidth     = gridwidth;
        gbc.gridheight    = gridheight;
        gbLayout.setConstraints(component, gbc);
    }
}
