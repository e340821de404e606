package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.awtExt.SpinButton;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.biz.TimeInterval;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A panel laid out and formatted for entry of amounts of time, defined in terms
 * of years, months, days, hours, minutes, and seconds.  The panel contains either
 * a title label or a set of choice checkboxes, then one label each for the
 * time units shown, plus a spin button for each of those units.
 * <p>
 * The general layout of the panel is a title line above an array of fields
 * with which to enter the time to be displayed.
 *
 * @see		COM.ibm.raleigh.dhcpsgui.biz.TimeInterval
 */
public class TimeEntryPanel extends Panel implements OptionInputPanel, KeyListener {

	   public static final String copyright = "(C) Copyright Example Vendor 1997, 1998.  All rights reserved.\n";

    /**
     * The text for the title label.
     */
    static final String TEXT_LABEL_TIME_ENTRY;

    /**
     * These checkbox labels are used only when the Infinite or Default choices are requested.
     */
    static final String TEXT_CHECKBOX_LABEL_INFINITE;
    static final String TEXT_CHECKBOX_LABEL_DEFAULT;
    static final String TEXT_CHECKBOX_LABEL_ENTER_TIME;

    /**
     * The text for the label next to the years field.
     */
     static final String TEXT_YEARS;

    /**
     * The text for the label next to the months field.
     */
    static final String TEXT_MONTHS;

    /**
     * The text for the label next to the Days field.
     */
    static final String TEXT_DAYS;

    /**
     * The text for the label next to the Hours field.
     */
   static final String TEXT_HOURS;

    /**
     * The text for the label next to the minutes field.
     */
    static final String TEXT_MINUTES;

    /**
     * The text for the label next to the seconds field.
     */
    static final String TEXT_SECONDS;

    /**
     * Initialize static fields.
     */
    static {
        TEXT_LABEL_TIME_ENTRY = DHCPServerGUI.getResourceString("TEXT_LABEL_TIME_ENTRY");

        TEXT_CHECKBOX_LABEL_INFINITE = DHCPServerGUI.getResourceString("TEXT_CHECKBOX_LABEL_INFINITE");
        TEXT_CHECKBOX_LABEL_DEFAULT = DHCPServerGUI.getResourceString("TEXT_CHECKBOX_LABEL_DEFAULT");
        TEXT_CHECKBOX_LABEL_ENTER_TIME = DHCPServerGUI.getResourceString("TEXT_CHECKBOX_LABEL_ENTER_TIME");

        TEXT_YEARS = DHCPServerGUI.getResourceString("TEXT_YEARS");
        TEXT_MONTHS = DHCPServerGUI.getResourceString("TEXT_MONTHS");
        TEXT_DAYS = DHCPServerGUI.getResourceString("TEXT_DAYS");
        TEXT_HOURS = DHCPServerGUI.getResourceString("TEXT_HOURS");
        TEXT_MINUTES = DHCPServerGUI.getResourceString("TEXT_MINUTES");
        TEXT_SECONDS = DHCPServerGUI.getResourceString("TEXT_SECONDS");
    }

    /**  Titles of fields on the panel */
    Label timeEntryLabel;

    /** Info/Default/Time checkbox */
    CheckboxGroup timeChoices;
	Checkbox infiniteTime;
	Checkbox defaultTime;
	Checkbox enterTime;

    /** Text entry fields */
    SpinButton  inputYears;
    SpinButton  inputMonths;
    SpinButton  inputDays;
    SpinButton  inputHours;
    SpinButton  inputMinutes;
    SpinButton  inputSeconds;

    /** Layout: number of rows and number of time fields shown */
    int			numberOfRows;
    /**
     * More than 3 fields adds years, months and days to hours, minutes and seconds. With 2 rows,
     * each half gets its own label row and input row.
     */
    int         numberOfFields ;

    /** The TimeInterval object being changed */
    TimeInterval timeValue  = new TimeInterval();

    /** The dialog that displays this panel */
    private Panel parent;


    /**
     * Each flag adds its own checkbox ahead of the Enter time choice.
     */
    boolean askInfinite;
    boolean askDefault;

	/**
     * Construct and display the panel, with a specified layout.  This
     * constructor is needed by the toolbar.
     */

	public TimeEntryPanel(int numberOfFields, int numberOfRows, boolean aski, boolean askd) {
    	// layoutPanel reads all four fields, so they must be assigned before it is called.
    	this.numberOfRows = numberOfRows;
		this.numberOfFields = numberOfFields;
		this.askInfinite = aski;
		this.askDefault = askd;
		layoutPanel();
    }
	public TimeEntryPanel(int numberOfFields, int numberOfRows) {
		this (numberOfFields, numberOfRows, false, false);
	}

    /**
     * Construct and display the panel with default layout.
     */
    public TimeEntryPanel() {
        this(6,1, false, false);
    }

    /**
     * Construct the panel with specified layout.
     */
    private void layoutPanel() {
        setLayout(new BorderLayout());

        Panel p = new Panel();
        // The Enter time choice is always counted. When it is the only one, a plain title label
        // replaces a one-option checkbox group, and timeEntryLabel stays null whenever checkboxes
        // are shown.
        int totalChoices = 1;
        if (askDefault) totalChoices++;
        if (askInfinite) totalChoices++;
        p.setLayout(new GridLayout(1, totalChoices));
        if (totalChoices > 1) {
           timeChoices = new CheckboxGroup();
		   if (askInfinite) {
           		infiniteTime = new Checkbox(TEXT_CHECKBOX_LABEL_INFINITE, timeChoices, false);
           		infiniteTime.addKeyListener(this);
           		p.add(infiniteTime);
		   		}
		   if (askDefault) {
           		defaultTime = new Checkbox(TEXT_CHECKBOX_LABEL_DEFAULT, timeChoices, false);
           		defaultTime.addKeyListener(this);
           		p.add(defaultTime);
		   		}
           enterTime = new Checkbox(TEXT_CHECKBOX_LABEL_ENTER_TIME, timeChoices, false);
           enterTime.addKeyListener(this);
           p.add(enterTime);
          }
        else {
           timeEntryLabel = new Label(TEXT_LABEL_TIME_ENTRY);
           p.add(timeEntryLabel);
          }
		add("North", p);

        p = new Panel();
        // Each layout row takes a grid row of labels and one of inputs. For example, 6 fields in 2
        // rows gives a 4 x 3 grid (labels, inputs, labels, inputs), and 6 fields in 1 row gives a
        // 2 x 6 grid.
        int    numbColumns = (numberOfFields / numberOfRows);
        int gridRows = (numberOfRows * 2);
        int    initialValue = 0;
        p.setLayout(new GridLayout(gridRows, numbColumns));

        Label  hours  = new Label(TEXT_HOURS);
        Label  minutes  = new Label(TEXT_MINUTES);
        Label  seconds  = new Label(TEXT_SECONDS);

        // Hours, minutes and seconds always exist, capped at 23, 59 and 59.
        inputHours = new SpinButton(2, false);
        inputHours.setRange(0, 23);
        inputMinutes = new SpinButton(2, false);
        inputMinutes.setRange(0, 59);
        inputSeconds = new SpinButton(2, false);
        inputSeconds.setRange(0, 59);

        // The year, month and day spin buttons exist only above 3 fields and are otherwise null.
        // populate, getUserInput and resetFields touch them only when numberOfFields is exactly 6.
        if (numberOfFields > 3) {
            inputYears = new SpinButton(2, false);
            inputYears.setRange(0, 10);
            inputMonths = new SpinButton(2, false);
            inputMonths.setRange(0, 11);
            inputDays = new SpinButton(2, false);
            inputDays.setRange(0, 30);
          }

       if (numberOfFields > 3) {
            Label  years = new Label(TEXT_YEARS);
            Label  months = new Label(TEXT_MONTHS);
            Label  days = new Label(TEXT_DAYS);

            p.add(years);
			p.add(months);
			p.add(days);

            initialValue = initialValue + 3;
	    // With two layout rows, the year, month and day inputs sit directly under their labels.
	    if (numberOfRows == 2) {
			p.add(inputYears);
			p.add(inputMonths);
			p.add(inputDays);
			initialValue = initialValue + 3;
           }
       }

	p.add(hours);
	p.add(minutes);
	p.add(seconds);

        initialValue = initialValue + 3;

       // With one layout row (gridRows == 2), all labels come first and then all inputs. The year,
       // month and day inputs must be added here, before the hour, minute and second inputs, to
       // line up under their labels.
       if (( numberOfFields > 3) && (gridRows == 2)) {
			p.add(inputYears);
			p.add(inputMonths);
			p.add(inputDays);
			initialValue = initialValue + 3;
          }

	p.add(inputHours);
	p.add(inputMinutes);
	p.add(inputSeconds);
        initialValue = initialValue + 3;
		add("Center", p);

    }

    /**
     * Populate the panel from a string value.  The string is copied from the
     * TimeInterval value of the item.
     *
     * @param  v a  string representing the time interval.
     */

	public void populate(String v) {
	// An empty string leaves all six values at zero, so the panel shows a zero interval. Indexes 0
	// to 5 hold years, months, days, hours, minutes and seconds.
	int[]  values = new int [6];
	if (v.length() > 0 ) {
        // This replaces timeValue, which getUserInput later fills and reads again.
        timeValue = new TimeInterval();
	timeValue.setTimeInterval(v);
        values = timeValue.getTimeInterval();
	}
	int Hours = values[3];
	int Minutes = values[4];
	int Seconds = values[5];
     inputHours.setValue(Hours);
     inputMinutes.setValue(Minutes);
     inputSeconds.setValue(Seconds);
	 if (numberOfFields == 6) {
		inputYears.setValue(values[0]);
		inputMonths.setValue(values[1]);
        inputDays.setValue(values[2]);
		}

    validate();
    }

    /**
     * Get the integer value represented by the panel.  This sets the
     * interval, then returns the total value as a string to the
     * caller.
     *
     * @return string representation of the total interval.
     */

	public String getUserInput() {
		// Units not shown stay at zero. The result is the interval's total seconds as a decimal
		// string, not the unit breakdown.
		int[]  values = new int [6];
       	values[3] = inputHours.intValue();
     	values[4] = inputMinutes.intValue();
     	values[5] = inputSeconds.intValue();
		if (numberOfFields == 6) {
		values[0] = inputYears.intValue();
		values[1] = inputMonths.intValue();
        values[2] = inputDays.intValue();
		}

           timeValue.setTimeInterval(values);
	return(Integer.toString(timeValue.getTotalSeconds()));
    }
 /**
    * Clear the Spin Buttons attached to the panel.
    */

	public void resetFields () {
         	inputHours.setValue(0);
         	inputMinutes.setValue(0);
         	inputSeconds.setValue(0);
    	 if (numberOfFields == 6) {
   		 inputYears.setValue(0);
        inputMonths.setValue(0);
        inputDays.setValue(0);
   		 }
	// the title label only exists when no choice checkboxes are shown
	if (timeEntryLabel != null)
		timeEntryLabel.setText(TEXT_LABEL_TIME_ENTRY);
    }


    /**
     * Get information needed to format correctly from the OptionSkeleton item.
     * In this case, this resets the title label.
     *
     * @param os	   The base-level item representing all information known about an option.
     * @param font	The font to use when presenting the panel's output.
     */

	public void setFormat(OptionSkeleton os, Font font) {
		// The label exists only when no choice checkboxes are shown. os only has to be non-null,
		// and its content is not read.
		if (os != null && timeEntryLabel != null) {
      		timeEntryLabel.setText(TEXT_LABEL_TIME_ENTRY);
    	}
	}


    /**
     * Save a pointer to the Notebook that created the TimeEntryPanel pointer.
     * This method is meaningless for a TimeEntryPanel. This method exists to
     * make the TimeEntryPanel's interface consistent with that of other
     * option panels.
     *
     * @param b Pointer to the Notebook that created this item.
     */
    public void setCaller(NotebookFrame b){}

	/**
	 * keyTyped and keyReleased are empty and exist only to complete KeyListener.
	 */
	public void keyTyped(KeyEvent e) { };
	public void keyPressed(KeyEvent e) {
		Object o = e.getSource();
		// Key code 10 is Enter. Pressing Enter on a choice checkbox flips its state, so the
		// choices can be made from the keyboard.
		if (e.getKeyCode() == 10 && o instanceof Checkbox) {
			Checkbox c = (Checkbox) o;
			c.setState(!c.getState() );
			}
		}
	public void keyReleased(KeyEvent e) { };

}
