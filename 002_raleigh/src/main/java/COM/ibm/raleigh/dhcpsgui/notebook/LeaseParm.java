/*
 * Builds and reads back a panel for one lease timing value, made of a text field, an optional
 * units menu and an optional checkbox that stands for the infinite value. layoutPanel must run
 * before populate or updateField, because it creates tf, unitsChoice and cb. populate pushes a
 * stored time and unit into these widgets. updateField reads them back and passes them to the
 * Lease setter picked by fieldName.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.Lease;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.TimeInterval;

import java.awt.Choice;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextField;

/**
 * Sub-panel that is used on the Lease panel to display/enter lease time
 * parameters:
 *  Lease Time Default
 *  Lease Expire Interval
 *  Reserved Time
 *  Used IP Address Expire Interval
 *  Statistic Snapshot Interval
 */
class LeaseParm extends BorderPanel implements SubPanel
{

    CheckboxWithAssociatedTextField cb;
    TextField                       tf;
    Choice                          unitsChoice;//seconds, minutes, etc.
    String                          fieldName;
    String                          checkBoxLabel;
    boolean                         unitsNeeded; //true if this chronological measure has units (statistic snapshot does not)
    /**
     * fieldName is handed to BorderPanel and is kept to choose the Lease setter in updateField and
     * the unit list in getUnits.
     */
    protected LeaseParm(String fieldName, String checkBoxLabel, boolean unitsNeeded)
    {
        super(fieldName);
        this.fieldName = fieldName;
        this.checkBoxLabel = checkBoxLabel;
        this.unitsNeeded = unitsNeeded;

    }

    public void layoutPanel(Font labelFont, Font textFont)
    {
        setTextFont(textFont);
        setFont(labelFont);
        GridBagConstraints c = new GridBagConstraints();
        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        c.weightx = c.weighty = 1.;    
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0,80,0,0);
        c.anchor = GridBagConstraints.WEST;
        tf = new TextField(9);
        NotebookPanel.add(this, tf, gbl, c, 
                          GridBagConstraints.RELATIVE, 
                          GridBagConstraints.RELATIVE, 
                          unitsNeeded ? GridBagConstraints.RELATIVE : 0 , 1);
        // When unitsNeeded is false, unitsChoice stays null, so fillTime, updateField and the
        // checkbox all skip units.
        if (unitsNeeded)
        {
            c.insets = new Insets(0,0,0,100);
            c.anchor = GridBagConstraints.WEST;
            NotebookPanel.add(this, 
                              unitsChoice=getUnits(), 
                              gbl, c, 
                              GridBagConstraints.RELATIVE, 
                              GridBagConstraints.RELATIVE, 
                              0, 1);
        }
        // The checkbox is built last, so it receives tf and the already created unitsChoice, which
        // may be null.
        if (this.checkBoxLabel != null)
        {
            c.insets = new Insets(0,0,0,0);    
            c.anchor = GridBagConstraints.NORTH; 
            cb  = new CheckboxWithAssociatedTextField(this.checkBoxLabel, tf, unitsChoice);
            NotebookPanel.add(this, 
                              cb, 
                              gbl, c, 
                              GridBagConstraints.RELATIVE, 
                              GridBagConstraints.RELATIVE, 
                              0, 1);
            
        }
    }

    /**
     * With no checkbox, the value is always written into the widgets, so INFINITY would appear as
     * plain text there.
     */
    void populate(String time, String units)
    {
        if (cb == null)
        {
            fillTime(time, units);
        }
        else
        {
            // "-1" is shown by checking the box instead of filling in a value
            if ((time!=null)&&(time.equals(TimeInterval.INFINITY)))  
            {
                cb.setState(true);
                tf.setText("");
            }
            else
            {
                cb.setState(false);
                fillTime(time, units);
            }
            // Runs in both branches after the state is set, so the associated field and menu
            // follow the new box state.
            cb.checkboxAction();
        }
    }

    private void fillTime(String time, String units)
    {
        tf.setText(time);
        if (unitsChoice != null)
        {
            unitsChoice.select(units);
        }        
    }

    /**
     * A checked box sends TimeInterval.INFINITY with null units. Otherwise the trimmed text is
     * sent, so " 30 " with Hours selected becomes "30" and Hours.
     */
    public Message updateField(Lease leaseBean)
    {
        String units = null;
        String chronologicalInterval=null;
        Message m;
        if (cb==null || cb.getState()==false)
        {
            chronologicalInterval = tf.getText().trim();
            // Units are read only for non-blank text, so an empty field sends an empty string with
            // null units.
            if (unitsChoice!= null && !chronologicalInterval.equals("")) 
                units = unitsChoice.getSelectedItem();
        }
        else
            chronologicalInterval=TimeInterval.INFINITY;

        
        // The statistic snapshot setter takes no units. Any name not matched by the first four
        // tests falls through to the used IP address setter.
        if (fieldName.equals(LeasePanel.LEASE_TIME_DEFAULT))
            m = leaseBean.setLeaseTimeDefault(chronologicalInterval, units);
        else if (fieldName.equals(LeasePanel.LEASE_EXPIRE_INTERVAL))
            m = leaseBean.setLeaseExpireInterval(chronologicalInterval, units);
        else if (fieldName.equals(LeasePanel.STATISTIC_SNAPSHOT_INTERVAL))
            m = leaseBean.setStatisticSnapshotInterval(chronologicalInterval);
        else if (fieldName.equals(LeasePanel.LEASE_RESERVED_TIME))
            m = leaseBean.setReservedTime(chronologicalInterval, units);
        else
            m = leaseBean.setUsedIpAddressExpireInterval(chronologicalInterval, units);

        // A returned Message gets fieldName as its location, and a null result is returned
        // unchanged.
        if (m != null)
            m.setLocation(fieldName);
        return m;
    }
    private Choice getUnits()
    {
        Choice units = new Choice();
        units.addItem(TimeInterval.SECONDS);
        units.addItem(TimeInterval.MINUTES);
        units.addItem(TimeInterval.HOURS);
        // The test uses != on String references, so it matches only when the very same constant
        // object was passed to the constructor. Lease Expire Interval then offers only seconds,
        // minutes and hours.
        if (fieldName != LeasePanel.LEASE_EXPIRE_INTERVAL)
        {   //if not Lease Expire Interval
            units.addItem(TimeInterval.DAYS);
            units.addItem(TimeInterval.MONTHS);
            units.addItem(TimeInterval.YEARS);
        }
        return units;
    }
}
