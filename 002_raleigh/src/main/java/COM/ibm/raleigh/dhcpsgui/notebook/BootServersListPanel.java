package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.IPAddress;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.StringTokenizer;

/**
 * A Panel to collect the list of PXE boot servers (option 8): each entry is a server type
 * followed by the IP addresses of the servers of that type. In the option value the entries
 * follow each other, a type being a number and an address having dots: 0 10.1.1.1 10.1.1.2 3 10.1.1.9
 */
public class BootServersListPanel extends Panel implements OptionInputPanel, ActionListener, ItemListener
{
    private static final String ERROR_REQUIRED_FIELDS =
    DHCPServerGUI.getResourceString("ERROR_REQUIRED_FIELDS");
    private static final String TEXT_BUTTON_ADD =
    DHCPServerGUI.getResourceString("TEXT_BUTTON_ADD");
    private static final String TEXT_BUTTON_REMOVE =
    DHCPServerGUI.getResourceString("TEXT_BUTTON_REMOVE");

    private OptionSkeleton skeleton;

    Label serverType, address;
    Choice newServerType;
    TextField newAddress;
    Button buttonAdd, buttonRemove;
    List bootServersList;
    /**
     * -1 means no row is selected; Remove then does nothing.
     */
    int selectedIndex = -1;

    NotebookFrame callingNotebook;

    public BootServersListPanel()
    {
        layoutPanel();
    }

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
                    bootServersList.addItem(entry.toString());
                entry = new StringBuffer(token);
            } else if (entry != null)
            {
                entry.append(" " + token);
            }
        }
        if (entry != null)
            bootServersList.addItem(entry.toString());
    }

    /**
     * Builds the option value from the entries of the list, each as the server type followed by
     * its addresses.
     */
    public String getUserInput()
    {
        StringBuffer buf = new StringBuffer();
        for (int j = 0; j < bootServersList.getItemCount(); j++)
        {
            buf.append(bootServersList.getItem(j) + " ");
        }
        return buf.toString();
    }

    public void resetFields()
    {
        bootServersList.removeAll();
        newServerType.select(0);
        newAddress.setText("");
        selectedIndex = -1;
    }

    /**
     * The first label of the skeleton's label set names the server-type column and the second the
     * address column. A missing label keeps the text loaded from the resources.
     */
    public void setFormat(OptionSkeleton optionBucket, Font defaultFont)
    {
        skeleton = optionBucket;
        Enumeration e = skeleton.getLabelSet();
        if (e.hasMoreElements())
        {
            serverType.setText((String) e.nextElement());
        }
        if (e.hasMoreElements())
        {
            address.setText((String) e.nextElement());
        }
    }

    public void setCaller(NotebookFrame myNotebook)
    {
        callingNotebook = myNotebook;
    }

    public void actionPerformed(ActionEvent ae)
    {
        if (ae.getSource() == buttonAdd)
            addServer();
        else if (ae.getSource() == buttonRemove && selectedIndex >= 0)
        {
            bootServersList.delItem(selectedIndex);
            selectedIndex = -1;
        }
    }

    public void itemStateChanged(ItemEvent ie)
    {
        if (ie.getSource() == bootServersList)
            selectedIndex = bootServersList.getSelectedIndex();
    }

    /**
     * Adds the address to the entry of the chosen server type, making the entry if there is none.
     * Choice index 0 to 8 is the server type itself; index 9 stands for 65535.
     */
    private void addServer()
    {
        String addr = newAddress.getText().trim();
        if (addr.length() == 0)
        {
            Object[] nlsArgs = {BootMenuListPanel.getResourceString("OPT8LL2")};
            callingNotebook.displayError(new Message(java.text.MessageFormat.format(ERROR_REQUIRED_FIELDS, nlsArgs)));
            return;
        }
        Message msg = IPAddress.validateAddress(addr);
        if (msg != null)
        {
            msg.setLocation(BootMenuListPanel.getResourceString("OPT8LL2"));
            callingNotebook.displayError(msg);
            return;
        }
        int type = newServerType.getSelectedIndex();
        if (type == 9)
            type = 65535;
        String typeString = Integer.toString(type);
        for (int j = 0; j < bootServersList.getItemCount(); j++)
        {
            String item = bootServersList.getItem(j);
            if (new StringTokenizer(item, " ").nextToken().equals(typeString))
            {
                bootServersList.replaceItem(item + " " + addr, j);
                newAddress.setText("");
                return;
            }
        }
        bootServersList.addItem(typeString + " " + addr);
        newAddress.setText("");
    }

    private void layoutPanel()
    {
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);

        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        serverType = new Label(BootMenuListPanel.getResourceString("OPT8LL1"));
        add(serverType, gbl, gbc, 0, 0, 1, 1);

        address = new Label(BootMenuListPanel.getResourceString("OPT8LL2"));
        add(address, gbl, gbc, 1, 0, 0, 1);

        // The same server types as the boot menu: 0 to 8, and 65535 last
        newServerType = new Choice();
        for (int i = 1; i < 10; i++)
            newServerType.add("(" + (i - 1) + ")" + BootMenuListPanel.getResourceString("OPT8L" + i));
        newServerType.add("(65535)" + BootMenuListPanel.getResourceString("OPT8L65535"));
        add(newServerType, gbl, gbc, 0, 1, 1, 1);

        newAddress = new TextField(15);
        add(newAddress, gbl, gbc, 1, 1, 0, 1);

        buttonAdd = new Button(TEXT_BUTTON_ADD);
        buttonAdd.setBackground(Color.lightGray);
        buttonAdd.addActionListener(this);
        add(buttonAdd, gbl, gbc, 0, 2, 0, 1);

        bootServersList = new List(3, false);
        bootServersList.addItemListener(this);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(bootServersList, gbl, gbc, 0, 3, 0, 2);

        gbc.fill = GridBagConstraints.NONE;
        buttonRemove = new Button(TEXT_BUTTON_REMOVE);
        buttonRemove.setBackground(Color.lightGray);
        buttonRemove.addActionListener(this);
        add(buttonRemove, gbl, gbc, 0, 5, 0, 0);
    }

    private void add(Component c, GridBagLayout gbl, GridBagConstraints gbc, int cell_x, int cell_y, int occup_x, int occup_y)
    {
        gbc.gridx = cell_x;
        gbc.gridy = cell_y;
        gbc.gridwidth = occup_x;
        gbc.gridheight = occup_y;
        gbl.setConstraints(c, gbc);
        add(c);
    }
}
