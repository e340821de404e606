package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.BootImage;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.TFTPServer;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

//
// This class is the panel containing the TFTP and Boot Image fields.
//

public class TFTPParametersPanel extends NotebookPanel
{
    // Copyright notice.
    public static final String s = "(C) Copyright Example Corp. " +
	"1997, 1998.  All rights reserved.\n";

    // Labels.
    private static final String TEXT_TFTP_SERVER_LABEL   =
	DHCPServerGUI.getResourceString("TEXT_TFTP_SERVER_LABEL");
    private static final String TEXT_TFTP_SERVER_BOX_LABEL   =
	DHCPServerGUI.getResourceString("TEXT_TFTP_SERVER_BOX_LABEL");
    private static final String TEXT_BOOT_IMAGE_LABEL =
	DHCPServerGUI.getResourceString("TEXT_BOOT_IMAGE_LABEL");

    // Components:
    private NotebookFrame     parentFrame;        // parent frame 
    private NotebookPanel	 info;
    private TextField		 tftpServerField;    // field containing tftp field
    private Label		 tftpServerLabel;    // label for tftp server field
    private Panel		 tftpServerPanel;    // panel containing all fields
    private TextField		 bootImageField;     // field containing boot image name
    private Label		 bootImageLabel;     // label for boot image field
    private WrappedTextPanel     infoLabel;          // infoLabel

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
        // populatePanel reads parentItem without a null check, so this must run first. The frame's
        // item parent stands in when cfgItem has none.
        this.parentFrame = parentFrame;
        this.cfgItem = cfgItem;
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
        TFTPServer tftp  = (TFTPServer) cfgItem.getKeyword("tftp");
        TFTPServer appTFTP = (TFTPServer) parentItem.getApplicableKeyword("tftp");

        // Do the tftp server stuff here
        if ( tftp != null )
        {
            // The local keyword wins. Otherwise the inherited value is shown, and with neither the
            // field is empty.
            tftpServer = tftp.getValue();
        }
        else if ( appTFTP != null ) {
            tftpServer = appTFTP.getValue();
        }
        else
            tftpServer = "";
        // An inherited value shown here is written back by saveState as a local value on cfgItem,
        // since the field keeps no record of where its text came from.
        tftpServerField.setText( tftpServer);

        // Do the boot image stuff here
        BootImage bpname = (BootImage) cfgItem.getKeyword("bpname");
        BootImage appBootImage = (BootImage) parentItem.getApplicableKeyword("bpname");

        // bpname uses the same order of precedence.
        if ( bpname != null )
        {
            bootImage = bpname.getValue();
        }
        else if ( appBootImage != null ) {
            bootImage = appBootImage.getValue();
        }
        else
            bootImage = "";
        bootImageField.setText(bootImage);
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
        // Get TFTP name
        String tftpName = tftpServerField.getText();
        // Both fields are always written. The TFTP server is stored before the boot image is
        // checked, so a rejected boot image leaves the TFTP change on cfgItem.
        msg = cfgItem.setTFTPServer(tftpName);
        if ( msg != null )
        {
            // The field label is used as the location so the message points at the failing field.
            msg.setLocation(TEXT_TFTP_SERVER_LABEL);
            parentFrame.displayError(msg);
            return false;
        }

        // Get boot image name
        String bpname  = bootImageField.getText();
        msg = cfgItem.setBootImage(bpname);
        if ( msg != null )
        {
            msg.setLocation(TEXT_BOOT_IMAGE_LABEL);
            parentFrame.displayError(msg);
            return false;
        }
        return true;
    }



    /**
     * Stores the fonts, then creates and lays out the components of this panel.
     *
     * @param theTextFont the font to use for the text fields in this panel.
     * @param theTitleFont the font to use for the title fields in this panel.
     */            
    public void layoutPanel(Font theTextFont, Font theTitleFont)
    {
        this.theTextFont = theTextFont;
        this.theTitleFont = theTitleFont;
        // Components exist only after this, so layoutPanel must precede populatePanel and
        // saveState.
        initComponents();
        addComponentsToGrid();
    }              


    /**
     * Performs the straightforward initialization of the edit fields in this container.
     */
    private void initComponents()
    {

        tftpServerField = new TextField(50);        
        tftpServerLabel = new Label(TEXT_TFTP_SERVER_LABEL);
	// Despite its name, this panel holds the info label and both rows of fields.
	tftpServerPanel = new Panel();
        
        bootImageField = new TextField(50);
        bootImageLabel = new Label(TEXT_BOOT_IMAGE_LABEL);
        
        // . . . add info label
        infoLabel = new WrappedTextPanel(TEXT_TFTP_SERVER_BOX_LABEL,110);
        
    }

    
    /**
     * Adds components to a grid bag layout.
     */
    private void addComponentsToGrid()
    {
        // One layout serves this panel and tftpServerPanel. setConstraints keeps a copy per
        // component, so gbc can be changed between calls.
        GridBagLayout gbLayout = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setLayout(gbLayout);
        // Field rows start at 1+numLines. With 2 lines, the info label covers rows 0 and 1, row 2
        // stays empty and takes no space, the TFTP row is 3 and the boot image row is 4.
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
	
	// A width of 0 is GridBagConstraints.REMAINDER, so the label spans both columns.
	constrain(infoLabel, gbLayout, gbc,
		  0, 0, 0, numLines);
	tftpServerPanel.add(infoLabel);

        
	gbc.fill      = GridBagConstraints.NONE;
        gbc.anchor    = GridBagConstraints.WEST;
        
        // TFTP Server
        constrain(tftpServerLabel, gbLayout, gbc,
                  0, 1+numLines, 1, 1);
        tftpServerPanel.add(tftpServerLabel);
        constrain(tftpServerField, gbLayout, gbc,
                  1, 1+numLines , 1, 1);
        tftpServerPanel.add(tftpServerField);
              
        // Boot Image
        constrain(bootImageLabel, gbLayout, gbc,
                  0, 2+numLines , 1, 1);
        tftpServerPanel.add(bootImageLabel);
        constrain(bootImageField, gbLayout, gbc,
                  1, 2+numLines , 1, 1);
        tftpServerPanel.add(bootImageField);

        gbc.fill      = GridBagConstraints.HORIZONTAL;
        gbc.anchor    = GridBagConstraints.NORTHWEST;
        // ipady and these insets apply only to tftpServerPanel, the last component constrained.
        gbc.ipady     = 40;
        gbc.insets    = new Insets(10, 10, 0, 0);        
        constrain(tftpServerPanel, gbLayout, gbc,
                   0, 0 , 1, 1);
        this.add(tftpServerPanel);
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
        gbc.gridx         = gridx;
        gbc.gridy         = gridy;
        gbc.gridwidth     = gridwidth;
        gbc.gridheight    = gridheight;
        gbLayout.setConstraints(component, gbc);
    }
}
