/*
 * Offers three mutually exclusive checkboxes that pick the PXE mode, mapped to "pxedhcp",
 * "pxeproxy" or "dhcp". The chosen string is kept in serverType, and saveState writes it into the
 * item's server type. setStates syncs the boxes to a string and enables or disables the optional
 * image-server and PXE options panels together. The expected order is initializePanel, then
 * layoutPanel (which creates the checkboxes), then populatePanel; itemStateChanged updates
 * serverType as the user clicks.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

	/**
	*	This panel defines the server type that performs BOOTP server function, 
	* 	combining DHCP & PROXY server.
 	*/
public class ServerTypePanel extends NotebookPanel implements ItemListener {

	public static final String s = "(C) Copyright Example Corp. 1997, 1998.  " +
		"All rights reserved.\n";

    private static final String TEXT_PXE_GROUP_LABEL              = COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI.getResourceString("TEXT_PXE_GROUP_LABEL");

    private static final String TEXT_PXE_DISABLE_LABEL            = COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI.getResourceString("TEXT_PXE_DISABLE_LABEL");
	private static final String TEXT_PXE_ENABLE_WITHDHCP_LABEL    = COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI.getResourceString("TEXT_PXE_ENABLE_WITHDHCP_LABEL");
    private static final String TEXT_PXE_ENABLE_NODHCP_LABEL      = COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI.getResourceString("TEXT_PXE_ENABLE_NODHCP_LABEL");
      
    private NotebookFrame         parentFrame;
    private NotebookPanel         info;
    /**
     * Holds the selected mode string. It can be null before population or when an event comes from
     * an unknown source.
     */
    private String                serverType;
	private ServerParameters      cfgItem;

    private Checkbox              pxeEnableWithDhcp;
    private Checkbox              pxeEnableNoDhcp;
    private Checkbox              pxeDisable;
    private CheckboxGroup         pxeCheckBoxGroup;
    private BorderPanel           pxeGroupPanel;

    private Font                  theTextFont;
    private Font                  theTitleFont;

	private ImageServerPanel      imageServerPanel = null;
	private PXEOptionsPanel       pxeOptionsPanel = null;

    public ServerTypePanel() {
    }
    
    /**
     * The linked panels are null when the no-argument constructor is used, and setStates then
     * skips enabling or disabling them.
     */
    public ServerTypePanel(ImageServerPanel imgPnl, PXEOptionsPanel pxePnl) {
		imageServerPanel = imgPnl;
		pxeOptionsPanel = pxePnl;
    }

    public void initializePanel(ConfigItem item, NotebookFrame p)
    {
		setCfgItem((ServerParameters)item);
        setParentFrame(p);
    }

    public void setCfgItem(ServerParameters item)
    {
        cfgItem = item;
    }

    public ConfigItem getCfgItem()
    {
        return cfgItem;
    }

    public void setParentFrame(NotebookFrame p)
    {
        parentFrame = p;
    }

    public NotebookFrame getParentFrame()
    {
        return parentFrame;
    }

    public void setServerType(String serverType)
    {
        this.serverType = serverType;
    }

    public String getServerType()
    {
        return serverType;
    }

    public boolean saveState() 
    {
        // Writes whatever serverType holds, even null, and always reports success.
        cfgItem.getServerType().setValue(getServerType());
        return true;
    }

    public void layoutPanel(Font textFont, Font boldFont)
	{
        theTextFont = textFont;
        theTitleFont = boldFont;
        initComponents();
		addComponentsToGrid();
    }

	public void itemStateChanged (ItemEvent Event) {
        // Records the new mode first, then re-applies it so the linked panels' enabled state
        // follows the click.
        setServerType(getStates(Event));
		setStates(getServerType());
    }

    public String getStates(ItemEvent Event) {
        // Stays null when the event source is none of the three checkboxes.
        String ServerType = null;
        ItemSelectable Item = Event.getItemSelectable();
        if (Item == pxeEnableWithDhcp) {
            ServerType =   "pxedhcp";
        }
        else if (Item == pxeEnableNoDhcp) {
            ServerType =   "pxeproxy";
        }    
        else if (Item == pxeDisable) {
            ServerType =   "dhcp";
        }
        return (ServerType);
    }

    public void setStates(String ServerType) {
        // The check is on the serverType field, not the argument. When it is null, or the argument
        // is "dhcp", the PXE-disabled state is shown. Example: "pxeproxy" with the field set
        // checks the proxy box and enables both linked panels. A non-null value other than the
        // three strings changes nothing.
        if (!"dhcp".equals(ServerType) && serverType != null) {
            if ("pxeproxy".equals(ServerType)) {
                pxeEnableNoDhcp.setState(true);
                pxeDisable.setState(false);
                if (imageServerPanel != null) {
                    imageServerPanel.setEnabled(true);
                }
                if (pxeOptionsPanel != null) {
                    pxeOptionsPanel.setEnabled(true);
                }
            } 
            else if ("pxedhcp".equals(ServerType)) {
                pxeEnableWithDhcp.setState(true);
                pxeDisable.setState(false);
                if (imageServerPanel != null) {
                    imageServerPanel.setEnabled(true);
                }
                if (pxeOptionsPanel != null) {
                    pxeOptionsPanel.setEnabled(true);
                }
            }
        } 
        else {
            pxeEnableWithDhcp.setState(false);
            pxeEnableNoDhcp.setState(false);
            pxeDisable.setState(true);
            if (imageServerPanel != null) {
                imageServerPanel.setEnabled(false);
            }
            if (pxeOptionsPanel != null) {
                pxeOptionsPanel.setEnabled(false);
            }
        }
    }

	public void populatePanel() {
		// Clearing all three first means that a stored value matching none of the modes leaves no
		// box checked after setStates.
		pxeDisable.setState(false);
		pxeEnableWithDhcp.setState(false);
		pxeEnableNoDhcp.setState(false);
		setServerType(cfgItem.getServerType().getValue());
		setStates(getServerType());
   }

    private void initComponents() 
	{    
		pxeGroupPanel = new BorderPanel(TEXT_PXE_GROUP_LABEL);
        pxeCheckBoxGroup = new CheckboxGroup();
               
        // Sharing one CheckboxGroup makes the three boxes mutually exclusive.
        pxeEnableWithDhcp = new Checkbox(TEXT_PXE_ENABLE_WITHDHCP_LABEL, false,
                                    pxeCheckBoxGroup);
        // These boxes are added again in addComponentsToGrid after their constraints are set.
        // Re-adding a component already in this container moves it to the end of the component
        // list.
        add(pxeEnableWithDhcp);
        pxeEnableWithDhcp.addItemListener(this);
        
        pxeEnableNoDhcp = new Checkbox(TEXT_PXE_ENABLE_NODHCP_LABEL, false,
                                    pxeCheckBoxGroup);
        add(pxeEnableNoDhcp);
        pxeEnableNoDhcp.addItemListener(this);
        
        pxeDisable = new Checkbox(TEXT_PXE_DISABLE_LABEL, false, pxeCheckBoxGroup);
        add(pxeDisable);
        pxeDisable.addItemListener(this);
    }

    private void addComponentsToGrid() 
	{
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(gbl);

        setFont(theTextFont);
              
        // No fill, so the checkboxes keep their preferred size, pinned to the top-left of their
        // cells.
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        pxeGroupPanel.setLayout(gbl);
        gbc.insets = new Insets(10,0,0,0);
        constrain(pxeEnableWithDhcp, gbl, gbc, 0, 1, 1, 1);
        add(pxeEnableWithDhcp);
        constrain(pxeEnableNoDhcp, gbl, gbc, 0, 2, 1, 1);
        add(pxeEnableNoDhcp); 
        // A width and height of 0 equal GridBagConstraints.REMAINDER, so the last checkbox takes
        // the rest of its row and column.
        constrain(pxeDisable, gbl, gbc, 0, 3, 0, 0);
        add(pxeDisable);    
	}

    /**
     * Sets only the grid position and size on the reused constraints; setConstraints keeps its own
     * copy.
     */
    private void constrain(Component c, GridBagLayout gbl,
                          GridBagConstraints gbc, int x, int y, 
                          int xsize, int ysize)
	{
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = xsize;
        gbc.gridheight = ysize;

        gbl.setConstraints(c, gbc);
    }
}
