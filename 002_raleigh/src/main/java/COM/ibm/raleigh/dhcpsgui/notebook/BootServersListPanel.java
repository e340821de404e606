package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.IPAddress;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

/**
 * A Panel to collect the list of PXE boot servers (option 8): each entry is a server type
 * followed by the IP addresses of the servers of that type. In the option value the entries
 * follow each other, a type being a number and an address having dots: 0 10.1.1.1 10.1.1.2 3 10.1.1.9
 * The boot menu panel's layout (server type, IP address, Add, list, Remove), labels and Remove
 * serve here too; the text field takes an address.
 */
public class BootServersListPanel extends BootMenuListPanel
{
    private static final String ERROR_REQUIRED_FIELDS =
    DHCPServerGUI.getResourceString("ERROR_REQUIRED_FIELDS");

    /**
     * Fills the list from an option value: a token without a dot starts a new server type, and
     * the addresses after it belong to that type.
     */
    public void populate(String optionData)
    {
        resetFields();
        StringBuffer entry = null;
        StringTokenizer st = new StringTokenizer(optionData.trim(), " ");
        while (st.hasMoreTokens())
        {
            String token = st.nextToken();
            if (token.indexOf('.') < 0)
            {
                if (entry != null)
                    bootMenuList.addItem(entry.toString());
                entry = new StringBuffer(token);
            } else if (entry != null)
            {
                entry.append(" " + token);
            }
        }
        if (entry != null)
            bootMenuList.addItem(entry.toString());
    }

    /**
     * Builds the option value from the entries of the list, each as the server type followed by
     * its addresses.
     */
    public String getUserInput()
    {
        StringBuffer buf = new StringBuffer();
        for (int j = 0; j < bootMenuList.getItemCount(); j++)
        {
            buf.append(bootMenuList.getItem(j) + " ");
        }
        return buf.toString();
    }

    public void resetFields()
    {
        super.resetFields();
        selectedIndex = -1;
    }

    public void actionPerformed(ActionEvent ae)
    {
        if (ae.getSource() == buttonAdd)
            addServer();
        else
            super.actionPerformed(ae);
    }

    public void keyPressed(KeyEvent ke)
    {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER && ke.getSource() == buttonAdd)
            addServer();
        else
            super.keyPressed(ke);
    }

    /**
     * Adds the address to the entry of the chosen server type, making the entry if there is none.
     * Choice index 0 to 8 is the server type itself; index 9 stands for 65535.
     */
    private void addServer()
    {
        String addr = newDescription.getText().trim();
        if (addr.length() == 0)
        {
            Object[] nlsArgs = {getResourceString("OPT8LL2")};
            callingNotebook.displayError(new Message(java.text.MessageFormat.format(ERROR_REQUIRED_FIELDS, nlsArgs)));
            return;
        }
        Message msg = IPAddress.validateAddress(addr);
        if (msg != null)
        {
            msg.setLocation(getResourceString("OPT8LL2"));
            callingNotebook.displayError(msg);
            return;
        }
        int type = newServerType.getSelectedIndex();
        if (type == 9)
            type = 65535;
        String typeString = Integer.toString(type);
        for (int j = 0; j < bootMenuList.getItemCount(); j++)
        {
            String item = bootMenuList.getItem(j);
            if (new StringTokenizer(item, " ").nextToken().equals(typeString))
            {
                bootMenuList.replaceItem(item + " " + addr, j);
                newDescription.setText("");
                return;
            }
        }
        bootMenuList.addItem(typeString + " " + addr);
        newDescription.setText("");
    }
}
