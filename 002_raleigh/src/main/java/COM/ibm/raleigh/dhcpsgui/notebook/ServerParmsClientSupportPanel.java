/*
 * Holds a BOOTP-support checkbox above an unlisted-client sub-panel, and moves both values between
 * the widgets and a ServerParameters item. initializePanel stores the item, and layoutPanel
 * creates the checkbox. Both must run before populatePanel or saveState, because those dereference
 * the checkbox and the item. Pressing Enter on the checkbox flips its state.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class ServerParmsClientSupportPanel extends MiscNotebookPanel implements KeyListener
{
	private static final String s = "(C) " + "Copyright Example Corp. 1997, 1998.  " +
		"All rights reserved.\n";

	private Checkbox        cbSupportBOOTP;
	private Checkbox        cbSupportUnlistedClients;

    static final String TEXT_CHECKBOX_SUPPORT_BOOTP = DHCPServerGUI.getResourceString("TEXT_CHECKBOX_SUPPORT_BOOTP");
    static final String TEXT_CHECKBOX_SUPPORT_UNLISTED = DHCPServerGUI.getResourceString("TEXT_CHECKBOX_SUPPORT_UNLISTED");

	private NotebookFrame caller;
    private ServerParameters miscInfo;
    /**
     * Created with the panel, unlike the checkbox, which only exists after layoutPanel.
     */
    private UnlistedClientPanel  unlistedPanel = new UnlistedClientPanel ();

    public void layoutPanel(Font textFont, Font boldFont) 
    {
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		this.setFont(textFont);
		this.setLayout(gbl);

		// General Layout Construction

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.ipady = 5;
		// The one constraints object is reused for both rows, so this 3-pixel top inset applies
		// only until it is reset below.
		gbc.insets = new Insets(3, 0, 0, 0);

		// Create and add the checkbox to the panel

   	    cbSupportBOOTP = new Checkbox(TEXT_CHECKBOX_SUPPORT_BOOTP);
        cbSupportBOOTP.setBackground(Color.lightGray);
		constrain(cbSupportBOOTP, gbl, gbc, 0, 0, 1, 1);
		add(cbSupportBOOTP);

		// Resets the inset so only the checkbox row gets the top gap.
		gbc.insets = new Insets(0, 0, 0, 0);

	    constrain(unlistedPanel, gbl, gbc, 0, 1, 1, 1);
		add(unlistedPanel);
		// The key listener is attached only to the BOOTP checkbox, so the Enter toggle applies to
		// it alone.
		cbSupportBOOTP.addKeyListener(this);
	}

	public void initializePanel(ConfigItem item, NotebookFrame caller)
    {
		// Throws ClassCastException if the item is not a ServerParameters.
		miscInfo = (ServerParameters) item;
		this.caller = caller;
    }

	public void populatePanel() {
		cbSupportBOOTP.setState(miscInfo.getSupportBOOTP().getValue());
		unlistedPanel.setUnlistedClientSupportType(miscInfo.getUnlistedClientSupportType());
	}

	/**
	 * Copies both widget values back into the item and reports success unconditionally.
	 */
	public boolean saveState() {

		miscInfo.getSupportBOOTP().setValue(cbSupportBOOTP.getState());
		miscInfo.setUnlistedClientSupportType(unlistedPanel.getUnlistedClientSupportType());

		return true;

    }

	public void keyTyped(KeyEvent evt) { 
	}
	
	public void keyPressed(KeyEvent evt) { 
		Object keypressedObj = evt.getSource();
		// Example: a checked box receiving Enter becomes unchecked, and a second Enter checks it
		// again.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER &&
			keypressedObj instanceof Checkbox) 
			{
			Checkbox temp_cb = (Checkbox)keypressedObj;
			temp_cb.setState(!(temp_cb.getState()));
		}
	}  

	public void keyReleased(KeyEvent evt) { 
    }

    /**
     * Overwrites only the grid position and size on the shared constraints.
     * GridBagLayout.setConstraints stores a copy, so later changes do not affect components
     * already constrained.
     */
    private void constrain(Component component, GridBagLayout glayout,
			   GridBagConstraints gc, int x, int y, int width,
			   int height)
    {
		gc.gridx = x; gc.gridy = y; 
		gc.gridwidth = width; gc.gridheight = height;
		glayout.setConstraints(component, gc);
    }
                                  
}
