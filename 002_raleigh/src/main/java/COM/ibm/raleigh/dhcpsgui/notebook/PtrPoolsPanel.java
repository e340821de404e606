package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.util.Enumeration;

/**
 * Panel telling which keys for PTR record updates are created when the configuration is saved:
 * one set for the address ranges of every subnet that names a DDNS server, listed here with that
 * server.
 */
class PtrPoolsPanel extends NotebookPanel
{
  private ConfigItem serverParms;
  private List pools;

  public void initializePanel(ConfigItem ci, NotebookFrame parentFrame)
  {
    serverParms = ci;
    super.initializePanel(ci, parentFrame);
  }

  public void layoutPanel(Font titleFont, Font labelFont)
  {
    this.setFont(titleFont);
    GridBagLayout gbl = new GridBagLayout();
    this.setLayout(gbl);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.WEST;
    this.add(new Label(DHCPServerGUI.getResourceString("TEXT_KEYS_WILL_BE_CREATED")), gbl, gbc, 0, 0, 0, 1);
    this.add(new Label(DHCPServerGUI.getResourceString("TEXT_PTR_REC_KEYS_HEADING")), gbl, gbc, 0, 1, 0, 1);
    pools = new List(4, false);
    this.add(pools, gbl, gbc, 0, 2, 0, 1);
  }

  /** Lists each subnet that has a DDNS server, with the server. */
  public void populatePanel()
  {
    pools.removeAll();
    Enumeration e = serverParms.getParent().getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Subnetwork", true);
    while (e.hasMoreElements())
    {
      Subnetwork subnet = (Subnetwork)e.nextElement();
      if (subnet.getDDNSServer() != null)
        pools.add(subnet.getAddress() + "   " + subnet.getDDNSServer());
    }
  }

  public boolean saveState()
  {
    return true;
  }
}
