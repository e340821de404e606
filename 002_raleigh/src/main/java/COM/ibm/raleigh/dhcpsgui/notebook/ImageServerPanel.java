/*
 * Edits the image server address of a server configuration on one notebook page. initializePanel
 * stores the ServerParameters item and the owning NotebookFrame, and layoutPanel builds a label
 * above a 50-column text field in a two-row grid. populatePanel copies the item's ImageServer
 * value into the field, and saveState writes the field text back through ImageServer.setValue,
 * sending any returned Message to the frame. initializePanel and layoutPanel must both run before
 * populatePanel or saveState, because those two dereference cfgItem, imageServerField and
 * parentFrame.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ImageServer;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;

/* The GridBagLayout is used for this panel. There are two components 
presented on the server notebook page in this panel.  
They are shown as follows:

			TITLE : IMAGE SERVER ATTRIBUTE
		+------------------------------------+
		|	Image Server IP Address		 |
		|	[___________________________]	 |	
		+------------------------------------+
		
*/
public class ImageServerPanel extends NotebookPanel {

	public static final String s = "(C) Copyright Sample Software 1997, 1998.  All rights reserved.\n";

    /* ---------- Resource Strings -----------*/
    private static final String TEXT_IMAGE_SERVER_LABEL =
        DHCPServerGUI.getResourceString("TEXT_IMAGE_SERVER_LABEL");
    private static final String TEXT_IMAGE_SERVER_GROUP_LABEL =
        DHCPServerGUI.getResourceString("TEXT_IMAGE_SERVER_GROUP_LABEL");

    /**
     * Frame that shows validation errors from saveState; it stays null until initializePanel or
     * setParentFrame sets it.
     */
    private NotebookFrame parentFrame;
    private NotebookPanel info;
    private ServerParameters cfgItem;
    /**
     * Panel-side copy of the address, set from the item in populatePanel and from the field text
     * in saveState.
     */
    private String  imageServer;
    private TextField imageServerField;
    private Label	imageServerLabel;
    private BorderPanel groupPanel;
    private Font theTextFont, theTitleFont;

    /**
     * The cast means a ConfigItem that is not a ServerParameters fails here with
     * ClassCastException.
     */
    public void initializePanel(ConfigItem cfgItem, NotebookFrame parent) {
        setCfgItem( (ServerParameters)cfgItem);
        setParentFrame(parent);
    }

    public void setCfgItem(ServerParameters item) {
        this.cfgItem = item;
    }

    public ConfigItem getCfgItem() {
        return(cfgItem);
    }
    public void setParentFrame(NotebookFrame parentFrame) {
        this.parentFrame = parentFrame;
    }

    public NotebookFrame getParentFrame() {
        return(parentFrame);
    }

    public void setImageServer(String v) {
        imageServer = v;
    }

    public String getImageServer() {
        return (imageServer);
    }

    public void populatePanel() {
		ImageServer imgSrvr;

        // The result of getImageServer is dereferenced without a check, so the item must hold a
        // non-null ImageServer.
        imgSrvr = cfgItem.getImageServer();
        this.imageServer = imgSrvr.getValue();
        imageServerField.setText(imageServer);
    }

    public boolean saveState() {
        Message msg;
        ImageServer imgSrvr = cfgItem.getImageServer();
		// The field text is stored and passed on untrimmed; ImageServer.setValue decides validity
		// and returns a Message only on rejection.
		this.setImageServer(imageServerField.getText());
		msg = imgSrvr.setValue(this.getImageServer());
        if (msg != null) {
			// The group label becomes the error's location, so the displayed message names this
			// page section.
			msg.setLocation(TEXT_IMAGE_SERVER_GROUP_LABEL);
			parentFrame.displayError(msg);
			return(false);
		}
		return(true);
    }
    public void layoutPanel(Font textFont, Font titleFont ) {
        theTextFont = textFont;
		theTitleFont = titleFont;
        // Creation must come before gridding, since addComponentsToGrid constrains and adds the
        // components that initComponents creates.
        initComponents();
        addComponentsToGrid();
    }
    private void initComponents() {
        groupPanel = new BorderPanel(TEXT_IMAGE_SERVER_GROUP_LABEL);
        imageServerLabel = new Label(TEXT_IMAGE_SERVER_LABEL);
        imageServerField = new TextField(50);
    }

    private void addComponentsToGrid() {
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gc = new GridBagConstraints();

        this.setLayout(grid);
        this.setFont(theTextFont);
        // NONE keeps each component at its preferred size, and the 1.0 weights hand extra space to
        // the cells, so NORTHWEST pins both to the top-left.
        gc.fill = GridBagConstraints.NONE;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.weightx = 1.0;
        gc.weighty = 1.0;

        // The label goes in column 0 row 0 and the field in column 0 row 1, one cell each.
        constrain(imageServerLabel, grid, gc, 0,0,1,1);
        this.add(imageServerLabel);
        constrain(imageServerField, grid, gc, 0,1,1,1);
        this.add(imageServerField);
    }
    /**
     * Only the label and field change state; the panel's own enabled flag is not passed to super.
     * It must follow layoutPanel, or both references are null.
     */
    public void setEnabled(boolean value) {
        imageServerLabel.setEnabled(value);
        imageServerField.setEnabled(value);
	}	
    /**
     * Reusing one GridBagConstraints works because GridBagLayout.setConstraints stores a copy, so
     * later edits to gc do not affect components already constrained.
     */
    private void constrain(Component comp, GridBagLayout grid,
        GridBagConstraints gc,
        int gridx, int gridy, int gridwidth, int gridheight) {
        gc.gridx = gridx;
        gc.gridy = gridy;
        gc.gridwidth = gridwidth;
        gc.gridheight = gridheight;
        grid.setConstraints(comp, gc);
    }
}
