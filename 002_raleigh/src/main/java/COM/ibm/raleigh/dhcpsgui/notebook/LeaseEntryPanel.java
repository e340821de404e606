/*
 * Shows a lease interval as six spin fields, for years, months, days, hours, minutes and seconds,
 * and converts between them and a single seconds count through a TimeInterval. The constructor
 * builds the fields, so every public method can use them at once. populate fills them from a
 * seconds string and getUserInput turns them back into one. The enable, disable and reset methods
 * let the owning panel lock or clear all six together.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.awtExt.SpinButton;
import COM.ibm.raleigh.dhcpsgui.biz.TimeInterval;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class LeaseEntryPanel extends Panel
{
  public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

  private static final String TEXT_YEARS = DHCPServerGUI.getResourceString("TEXT_YEARS");
  private static final String TEXT_MONTHS = DHCPServerGUI.getResourceString("TEXT_MONTHS");
  private static final String TEXT_DAYS = DHCPServerGUI.getResourceString("TEXT_DAYS");
  private static final String TEXT_HOURS = DHCPServerGUI.getResourceString("TEXT_HOURS");
  private static final String TEXT_MINUTES = DHCPServerGUI.getResourceString("TEXT_MINUTES");
  private static final String TEXT_SECONDS = DHCPServerGUI.getResourceString("TEXT_SECONDS");

  private SpinButton inputYears;
  private SpinButton inputMonths;
  private SpinButton inputDays;
  private SpinButton inputHours;
  private SpinButton inputMinutes;
  private SpinButton inputSeconds;
  /**
   * Reused by getUserInput; populate replaces it with a fresh instance each time it gets a
   * non-empty value.
   */
  private TimeInterval timeValue = new TimeInterval();

  public LeaseEntryPanel()
  {
    super();
    layoutPanel();
  }

  //Time in Seconds String is submitted for conversion
  public void populate(String TimeInSeconds)
  {
    int[] time = new int[6];

    if (TimeInSeconds.length() > 0)
    {
      String tmpleaseTime = "(Y, M, D, H, MI, S = )";
      timeValue = new TimeInterval();
      timeValue.setTimeInterval(TimeInSeconds);
      time = timeValue.getTimeInterval();           //TimeInterval converts & sends time in Y-M-D-H-M-S format
      for (int i = 0; i < 6; i++)
        tmpleaseTime = new StringBuffer(tmpleaseTime).append(time[i]).append(" ").toString();
    }
    inputHours.setValue(time[3]);
    inputMinutes.setValue(time[4]);
    inputSeconds.setValue(time[5]);
    inputYears.setValue(time[0]);
    inputMonths.setValue(time[1]);
    inputDays.setValue(time[2]);
    validate();                                     // revalidate container after populating them
  }

  /**
   * Reads the six fields in year-to-second order into the array TimeInterval expects, and returns
   * its total seconds as a decimal string, the same form populate accepts.
   */
  public String getUserInput()
  {
    int[] timeUserEntered = new int[6];
    timeUserEntered[3] = inputHours.intValue();
    timeUserEntered[4] = inputMinutes.intValue();
    timeUserEntered[5] = inputSeconds.intValue();
    timeUserEntered[0] = inputYears.intValue();
    timeUserEntered[1] = inputMonths.intValue();
    timeUserEntered[2] = inputDays.intValue();
    timeValue.setTimeInterval(timeUserEntered);           //array is in Y-M-D-H-M-S order
    return Integer.toString(timeValue.getTotalSeconds());
  }

  public void disableFields()
  {
    inputHours.setEnabled(false);
    inputMinutes.setEnabled(false);
    inputSeconds.setEnabled(false);
    inputDays.setEnabled(false);
    inputMonths.setEnabled(false);
    inputYears.setEnabled(false);
  }

  public void enableFields()
  {
    inputHours.setEnabled(true);
    inputMinutes.setEnabled(true);
    inputSeconds.setEnabled(true);
    inputDays.setEnabled(true);
    inputMonths.setEnabled(true);
    inputYears.setEnabled(true);
  }

  /**
   * Zeroes the values without changing the enabled state; callers disable separately when needed.
   */
  public void resetFields()
  {
    inputHours.setValue(0);
    inputMinutes.setValue(0);
    inputSeconds.setValue(0);
    inputYears.setValue(0);
    inputMonths.setValue(0);
    inputDays.setValue(0);
  }

  /*=================== private methods below here ====================*/

  private void layoutPanel()
  {
    // Two rows of six cells: the first row gets the unit labels and the second the spin fields in
    // the same order, so each label sits above its field.
    setLayout(new GridLayout(2, 6));

    add(new Label(TEXT_YEARS));
    add(new Label(TEXT_MONTHS));
    add(new Label(TEXT_DAYS));
    add(new Label(TEXT_HOURS));
    add(new Label(TEXT_MINUTES));
    add(new Label(TEXT_SECONDS));

    inputYears = new SpinButton(2, false);
    // The ranges limit entry to 0 to 10 years, 0 to 11 months, 0 to 30 days, 0 to 23 hours and 0
    // to 59 minutes and seconds.
    inputYears.setRange(0,10);
    add(inputYears);

    inputMonths = new SpinButton(2, false);
    inputMonths.setRange(0,11);
    add(inputMonths);

    inputDays = new SpinButton(2, false);
    inputDays.setRange(0,30);
    add(inputDays);

    inputHours = new SpinButton(2, false);
    inputHours.setRange(0,23);
    add(inputHours);

    inputMinutes = new SpinButton(2, false);
    inputMinutes.setRange(0,59);
    add(inputMinutes);

    inputSeconds = new SpinButton(2, false);
    inputSeconds.setRange(0,59);
    add(inputSeconds);
  }
}
