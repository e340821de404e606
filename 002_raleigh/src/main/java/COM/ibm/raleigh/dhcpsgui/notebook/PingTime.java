/*
 * A bordered sub-panel that edits a lease's ping time in seconds with a spin button. layoutPanel
 * must run before populate or updateField, because it creates the spin button they both use.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.awtExt.SpinButton;
import COM.ibm.raleigh.dhcpsgui.biz.Lease;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.TimeInterval;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;

class PingTime extends BorderPanel implements SubPanel
{
  String fieldName;
  SpinButton seconds;

  protected PingTime(String fieldName)
  {
    super(fieldName);
    this.fieldName=fieldName;
  }

  public void layoutPanel(Font titleFont, Font labelFont)
  {
    setTextFont(labelFont);
    this.setFont(titleFont);

    setLayout(new FlowLayout());
    setBackground(Color.lightGray);

    seconds = new SpinButton(5,false);
    seconds.setBackground(Color.lightGray);
    // The limits come from Lease, so the spin button only offers values inside the lease's
    // ping-time bounds.
    seconds.setRange(Lease.PING_TIME_MIN_VALUE,Lease.PING_TIME_MAX_VALUE);
    seconds.setEnabled(true);
    add(seconds);
    add(new Label(TimeInterval.SECONDS));
  }
  void populate(String value)
  {
    // Integer.parseInt throws NumberFormatException for a non-numeric string.
    seconds.setValue(Integer.parseInt(value));
  }
  public Message updateField(Lease network)
  {
    Message msg=null;
    int val=seconds.intValue();
    msg=network.setPingTime(Integer.toString(val),TimeInterval.SECONDS);
    // A non-null message from the lease is tagged with this panel's field name so it points at
    // this field; null is returned unchanged.
    if (msg!=null)
      msg.setLocation(fieldName);
    return msg;
  }
}
