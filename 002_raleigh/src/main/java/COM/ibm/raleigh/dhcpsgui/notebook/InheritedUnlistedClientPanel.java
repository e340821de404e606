/*
 * Adds to the unlisted-client panel a checkbox that marks the settings as inherited from another
 * server. The checkbox is built in the superclass group cbg, so it acts as one more radio choice
 * beside the superclass's boxes. Item events and the Enter key both route to handleCheckbox, which
 * tracks the inherited flag: the inherited box sets it from its state, and any other box clears it
 * before the superclass handles that box. setInheritedLabel relabels the box from a service code
 * and a server name.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.UnlistedClient;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;

public class InheritedUnlistedClientPanel extends UnlistedClientPanel {

    public static final String s = "(C) Copyright Sample Software 1997, 1998.  All rights reserved.\n";

    /**
     * Each of the four label patterns is formatted by MessageFormat with a one-element argument
     * array holding a server name.
     */
    public static final String TEXT_LABEL_UNLISTED_CLIENT_INHERITED_DHCP =
        DHCPServerGUI.getResourceString(
            "TEXT_LABEL_UNLISTED_CLIENT_INHERITED_DHCP");

    public static final String TEXT_DHCP_SERVER =
        DHCPServerGUI.getResourceString("TEXT_DHCP_SERVER");

    private static final String TEXT_LABEL_UNLISTED_CLIENT_INHERITED_BOOTP =
    DHCPServerGUI.getResourceString(
        "TEXT_LABEL_UNLISTED_CLIENT_INHERITED_BOOTP");

    private static final String TEXT_LABEL_UNLISTED_CLIENT_INHERITED_BOTH =
        DHCPServerGUI.getResourceString(
            "TEXT_LABEL_UNLISTED_CLIENT_INHERITED_BOTH");

    private static final String TEXT_LABEL_UNLISTED_CLIENT_INHERITED_NEITHER =
        DHCPServerGUI.getResourceString(
            "TEXT_LABEL_UNLISTED_CLIENT_INHERITED_NEITHER");


    private Checkbox inheritedBox;
    /**
     * Mirrors the checkbox state; starts true, so the box begins selected.
     */
    private boolean inherited;

	public InheritedUnlistedClientPanel()
	{
        // This must precede initComponents, which creates the checkbox with inherited as its
        // initial state.
        inherited = true;

        initComponents();
        addComponentsToGrid();
	}
	
    public boolean isInherited() {
        return (inherited);
    }
    public void setInherited(boolean inherited) {
        this.inherited = inherited;
        // The flag and the box are updated together so isInherited always matches what the box
        // shows after this call.
        inheritedBox.setState(this.inherited);
    }

    /**
     * The service code picks the pattern, and any code other than BOOTP, BOTH or NEITHER falls to
     * the DHCP pattern. For example, BOOTP with server name "hostA" formats the BOOTP pattern with
     * the argument array {"hostA"}.
     */
    public void setInheritedLabel(int service, String server) {

        Object[] args = {server};
        StringBuffer buf = new StringBuffer();

        switch (service) {
        case UnlistedClient.BOOTP :
            buf.append(TEXT_LABEL_UNLISTED_CLIENT_INHERITED_BOOTP);
            break;
        case UnlistedClient.BOTH :
            buf.append(TEXT_LABEL_UNLISTED_CLIENT_INHERITED_BOTH);
            break;
        case UnlistedClient.NEITHER :
            buf.append(TEXT_LABEL_UNLISTED_CLIENT_INHERITED_NEITHER);
            break;
        default:
            buf.append(TEXT_LABEL_UNLISTED_CLIENT_INHERITED_DHCP);
            break;
		}
        inheritedBox.setLabel(MessageFormat.format(buf.toString(), args));
    }

    private void initComponents() {

        // Until setInheritedLabel is called, the label uses the DHCP pattern filled with the
        // generic DHCP server text.
        Object[] args = {TEXT_DHCP_SERVER};

		inheritedBox = new Checkbox(MessageFormat.format(TEXT_LABEL_UNLISTED_CLIENT_INHERITED_DHCP, args), cbg, inherited);
        inheritedBox.setBackground(Color.lightGray);
        inheritedBox.addItemListener(this);
        inheritedBox.addKeyListener(this);
    }

    private void addComponentsToGrid() {
        setLayout(gridBag);

        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;

		// Moves one row past the last row the superclass laid out, so the box sits below its
		// components.
		lastGridPositionY++;
        add(inheritedBox, gridBag, constraints, 0, lastGridPositionY, 0, 0);
    }
	protected void handleCheckbox(Checkbox cb) {
		boolean newState;
 
 		newState = cb.getState();
		if (cb == inheritedBox) {
			this.setInherited(newState);
		} else {
			// Choosing any other box means the settings are no longer inherited, so the flag is
			// cleared before the superclass handles that box.
			this.setInherited(false);
			super.handleCheckbox(cb);
		}
	}

    public void itemStateChanged(ItemEvent evt) {
        ItemSelectable source = evt.getItemSelectable();

		if (source instanceof Checkbox) {
			handleCheckbox((Checkbox)source);
		}
	}

    public void keyTyped(KeyEvent evt) {}

    /**
     * Enter flips the focused checkbox by hand and then calls handleCheckbox directly, because a
     * programmatic setState does not fire an ItemEvent.
     */
    public void keyPressed(KeyEvent evt) {
        Checkbox cb;
		Object	source;

        source = evt.getSource();
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (source instanceof Checkbox) {
				cb = (Checkbox)source;
				cb.setState(!cb.getState());
				handleCheckbox(cb);
			}
		}
    }
    public void keyReleased(KeyEvent evt) {}

}
