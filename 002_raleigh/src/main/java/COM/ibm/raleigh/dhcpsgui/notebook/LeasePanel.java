/*
 * Edits the server-wide lease settings held in a Lease object through six sub panels: five
 * LeaseParm rows and one PingTime row. The constructor puts them into subPanels in a fixed order,
 * and that order drives both the layout sequence and the save sequence, where the first failing
 * row stops the save. initializePanel must run before populatePanel or saveState, because it
 * supplies the Lease and the frame that shows errors.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Lease;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

public class LeasePanel extends NotebookPanel
{
  public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

  static final String LEASE_TIME_DEFAULT = DHCPServerGUI.getResourceString("TEXT_LEASE_TIME_DEFAULT");
  static final String LEASE_EXPIRE_INTERVAL = DHCPServerGUI.getResourceString("TEXT_LEASE_EXPIRE_INTERVAL");
  /**
   * This label, IP_ADDRESS_EXPIRE and PING_TIME are each two resource strings joined with no
   * separator.
   */
  static final String STATISTIC_SNAPSHOT_INTERVAL = new StringBuffer(String.valueOf(DHCPServerGUI.getResourceString("TEXT_STATISTIC_SNAPSHOT_INTERVAL_A"))).append(DHCPServerGUI.getResourceString("TEXT_STATISTIC_SNAPSHOT_INTERVAL_B")).toString();
  static final String LEASE_RESERVED_TIME = DHCPServerGUI.getResourceString("TEXT_LEASE_RESERVED_TIME");
  static final String IP_ADDRESS_EXPIRE = new StringBuffer(String.valueOf(DHCPServerGUI.getResourceString("TEXT_IP_ADDRESS_EXPIRE_A"))).append(DHCPServerGUI.getResourceString("TEXT_IP_ADDRESS_EXPIRE_B")).toString();
  static final String PING_TIME = new StringBuffer(String.valueOf(DHCPServerGUI.getResourceString("TEXT_PING_TIME_A"))).append(DHCPServerGUI.getResourceString("TEXT_PING_TIME_B")).toString();

  static final String NEVER_EXPIRE = DHCPServerGUI.getResourceString("TEXT_NEVER_EXPIRE");
  static final String HOLD_INDEFINITELY = DHCPServerGUI.getResourceString("TEXT_HOLD_INDEFINITELY");

  /**
   * Holds every row as a SubPanel so layoutPanel and saveState can treat them alike; filled once
   * in the constructor.
   */
  private Vector subPanels = new Vector(6);

  // these instance variables define a Lease panel which is used to update the Lease object
  private Lease lease;

  /**
   * The second argument is the resource text for the never-expire or hold-indefinitely case, or
   * null where a row has none; the third is false only for the statistic snapshot row.
   */
  private LeaseParm leaseTimeDefault = new LeaseParm(LEASE_TIME_DEFAULT, NEVER_EXPIRE, true);
  private LeaseParm leaseExpireInterval = new LeaseParm(LEASE_EXPIRE_INTERVAL, null, true);
  private LeaseParm statisticSnapshotInterval = new LeaseParm(STATISTIC_SNAPSHOT_INTERVAL, null, false);
  private LeaseParm reservedTime = new LeaseParm(LEASE_RESERVED_TIME, HOLD_INDEFINITELY, true);
  private LeaseParm usedIpAddressExpireInterval = new LeaseParm(IP_ADDRESS_EXPIRE, HOLD_INDEFINITELY, true);
  private PingTime pingTime = new PingTime(PING_TIME);
  private NotebookFrame callingNotebook;

  // Initialize a new Panel object
  public LeasePanel()
  {
    subPanels.addElement(leaseTimeDefault);
    subPanels.addElement(leaseExpireInterval);
    subPanels.addElement(statisticSnapshotInterval);
    subPanels.addElement(reservedTime);
    subPanels.addElement(usedIpAddressExpireInterval);
    subPanels.addElement(pingTime);
  }

  public void layoutPanel(Font font, Font boldFont)
  {
    setFont(font);
    GridBagLayout g = new GridBagLayout();
    setLayout(g);
    GridBagConstraints c = new GridBagConstraints();

    c.weightx = 1.0;
    c.weighty = 1.0;
    c.insets = new Insets(0, 3, 0, 3);
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.BOTH;
    SubPanel subPanel;
    for (Enumeration e = subPanels.elements(); e.hasMoreElements(); )
    {
      subPanel = (SubPanel)e.nextElement();
      // Each sub panel lays out its own widgets with the fonts before being added to this panel's
      // grid with the shared constraints.
      subPanel.layoutPanel(font, boldFont);
      add(this, (Component)subPanel, g, c, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1);
    }
  }

  public void initializePanel(ConfigItem item, NotebookFrame p)
  {
    // The item must be the ServerParameters object or the cast fails; its Lease is the object this
    // panel reads and updates.
    lease = ((ServerParameters)item).getLease();
    callingNotebook = p;
  }

  public void populatePanel()
  {
    leaseTimeDefault.populate(lease.getLeaseTimeDefault(), lease.getLeaseTimeDefaultUnits());
    leaseExpireInterval.populate(lease.getLeaseExpireInterval(),
                                 lease.getLeaseExpireIntervalUnits());
    // The snapshot interval is populated without units.
    statisticSnapshotInterval.populate(lease.getStatisticSnapshotInterval(), null);
    reservedTime.populate(lease.getReservedTime(),
                          lease.getReservedTimeUnits());
    usedIpAddressExpireInterval.populate(lease.getUsedIpAddressExpireInterval(),
                                         lease.getUsedIpAddressExpireIntervalUnits());
    pingTime.populate(lease.getPingTime());
  }

  /**
   * Asks each sub panel in order to write its value into the Lease. The first non-null Message is
   * shown and false returned, so rows already processed keep their written values while later rows
   * are never written.
   */
  public boolean saveState()
  {
    Message message;
    // Move values from each Sub Panel into its appropriate parameter
    for (Enumeration e = subPanels.elements(); e.hasMoreElements(); )
    {
      if ((message = ((SubPanel)e.nextElement()).updateField(lease)) != null)
      {
        callingNotebook.displayError(message);
        return false;
      }
    }
    return true;
  }
}
