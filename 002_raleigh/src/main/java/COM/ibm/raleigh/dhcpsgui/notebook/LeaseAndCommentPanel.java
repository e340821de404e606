/*
 * Edits the lease interval of one ConfigItem and, unless built with noComment set, its free-text
 * comment. layoutPanel must run first because it creates the checkboxes, label, LeaseEntryPanel
 * and comment area that the other methods use. After that, initializePanel binds the item and
 * frame and clears the widgets, populatePanel fills them, and saveState writes them back. Three
 * grouped checkboxes choose between the inherited default, a finite interval typed into the
 * LeaseEntryPanel, and an infinite lease; only the finite choice leaves the entry fields enabled.
 * Checkbox clicks and Enter keys both go through handleCheckbox, so the field state follows the
 * selection.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Lease;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.TimeInterval;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class LeaseAndCommentPanel extends NotebookPanel implements ItemListener, KeyListener
{
  public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

  /**
   * Display texts looked up once, at class load, from the GUI's resource strings; the singular and
   * plural unit names feed the default-lease description built in populateDefault.
   */
  private static final String TEXT_COMMENT_LABEL = DHCPServerGUI.getResourceString("TEXT_COMMENT_LABEL");
  private static final String TEXT_FINITE_LABEL = DHCPServerGUI.getResourceString("TEXT_FINITE_LABEL");
  private static final String TEXT_DEFAULT_LABEL = DHCPServerGUI.getResourceString("TEXT_DEFAULT_LABEL");
  private static final String TEXT_INFINITE_LABEL = DHCPServerGUI.getResourceString("TEXT_INFINITE_LABEL");
  private static final String TEXT_LOCATION_FINITE_LABEL = DHCPServerGUI.getResourceString("TEXT_LOCATION_FINITE_LABEL");
  private static final String TEXT_LOCATION_DEFAULT_LABEL = DHCPServerGUI.getResourceString("TEXT_LOCATION_DEFAULT_LABEL");
  private static final String TEXT_LOCATION_INFINITE_LABEL = DHCPServerGUI.getResourceString("TEXT_LOCATION_INFINITE_LABEL");
  private static final String TEXT_NO_DEFAULT_LABEL = DHCPServerGUI.getResourceString("TEXT_NO_DEFAULT_LABEL");
  private static final String TEXT_INFINITE_DEFAULT_LABEL = DHCPServerGUI.getResourceString("TEXT_INFINITE_DEFAULT_LABEL");
  private static final String TEXT_YEARS = DHCPServerGUI.getResourceString("TEXT_YEARS");
  private static final String TEXT_MONTHS = DHCPServerGUI.getResourceString("TEXT_MONTHS");
  private static final String TEXT_DAYS = DHCPServerGUI.getResourceString("TEXT_DAYS");
  private static final String TEXT_HOURS = DHCPServerGUI.getResourceString("TEXT_HOURS");
  private static final String TEXT_MINUTES = DHCPServerGUI.getResourceString("TEXT_MINUTES");
  private static final String TEXT_SECONDS = DHCPServerGUI.getResourceString("TEXT_SECONDS");
  private static final String TEXT_YEAR = DHCPServerGUI.getResourceString("TEXT_YEAR");
  private static final String TEXT_MONTH = DHCPServerGUI.getResourceString("TEXT_MONTH");
  private static final String TEXT_DAY = DHCPServerGUI.getResourceString("TEXT_DAY");
  private static final String TEXT_HOUR = DHCPServerGUI.getResourceString("TEXT_HOUR");
  private static final String TEXT_MINUTE = DHCPServerGUI.getResourceString("TEXT_MINUTE");
  private static final String TEXT_SECOND = DHCPServerGUI.getResourceString("TEXT_SECOND");

  /**
   * Created in layoutPanel; its six spin fields hold a typed interval and are enabled only while
   * the finite box is selected.
   */
  private LeaseEntryPanel leaseEntryPanel;
  /**
   * Null when noComment is true, since layoutPanel returns before creating it; every use of it is
   * guarded by a noComment check.
   */
  private TextArea comment;
  /**
   * Groups the three checkboxes so exactly one is selected; saveState decides what to write from
   * getSelectedCheckbox.
   */
  private CheckboxGroup leaseGroup;
  private Checkbox finitebox;
  private Checkbox defaultbox;
  private Checkbox infinitebox;
  /**
   * Describes the inherited default lease next to the default checkbox; its text is replaced by
   * populateDefault.
   */
  private Label leaseDefaultLabel;
  
  //Constructors
  public LeaseAndCommentPanel()
  {
  }

  // Instance variables
  private ConfigItem item = null;
  private NotebookFrame parentFrame = null;
  /**
   * Set only through the one-argument constructor; when true the panel has no comment area and
   * never reads or writes the item's comment.
   */
  boolean noComment = false;

  public LeaseAndCommentPanel(boolean nc)
  {
    this();
    noComment = nc;
  }

  /**
   * Binds the item and frame that populatePanel and saveState dereference, and clears the default
   * text, entry fields and comment so values from a previously shown item don't linger. Needs
   * layoutPanel to have run, since the widgets it clears are created there.
   */
  public void initializePanel(ConfigItem i, NotebookFrame p)
  {
    item = i;
    parentFrame = p;

    leaseDefaultLabel.setText("");
    leaseEntryPanel.resetFields();
    if (!noComment)
      comment.setText("");
  }

  /**
  *populatePanel method(Panel method)
  *<p>
  *Shows the inherited default lease.  If a lease value has been explicitly set for this scope level, that lease
  *value is read from the ConfigItem object and displayed in the leaseEntryPanel.
  *      <br>
  *@param none
  *@return void
  */
  public void populatePanel()
  {
    // Order matters: populateDefault selects the default checkbox and disables the fields, then
    // populateLocal overrides that selection only when the item has its own lease option.
    populateDefault();
    populateLocal();
    if (noComment) return;
    // A null comment leaves the area empty, as initializePanel left it.
    String c = item.getComment();
    if (c != null) comment.setText(c);
  }

  /**
   * Describes the lease this item would inherit: the parent item's lease option if it has one,
   * otherwise the server-wide default from the root's Lease. The parent's option value is a
   * seconds count, which TimeInterval splits into year, month, day, hour, minute and second
   * fields.
   */
  private void populateDefault()
  {
    CommonOption option = parentFrame.getItemParent().getOption(ConfigItem.LEASE_TIME_OPTION_TAG);
    if (option == null)
    {
      // The parent has no lease option, so the server parameters' default is used, shown with its
      // own units; a null default and the infinity marker each get a fixed text instead.
      Lease lease = parentFrame.getRoot().getServerParameters().getLease();
      String def = lease.getLeaseTimeDefault();
      if (def == null)
        leaseDefaultLabel.setText(TEXT_NO_DEFAULT_LABEL);
      else if (def.equals(TimeInterval.INFINITY))
        leaseDefaultLabel.setText(TEXT_INFINITE_DEFAULT_LABEL);
      else
        leaseDefaultLabel.setText(def + " " + lease.getLeaseTimeDefaultUnits());
    }
    else
    {
      // Trimmed so surrounding spaces don't keep the infinity marker from matching.
      String value = option.getValue().trim();
      if (!value.equals(TimeInterval.INFINITY))
      {
        TimeInterval timeIntervalItem = new TimeInterval();
        int[] time = new int[6];
        String SecondsTime;

        String TimeArrayLabelsPlural[] = {TEXT_YEARS, TEXT_MONTHS, TEXT_DAYS, TEXT_HOURS, TEXT_MINUTES, TEXT_SECONDS};
        String TimeArrayLabelsSingular[] = {TEXT_YEAR, TEXT_MONTH, TEXT_DAY, TEXT_HOUR, TEXT_MINUTE, TEXT_SECOND};
        StringBuffer NVCombinedTime = new StringBuffer();
        timeIntervalItem.setTimeInterval(value);
        time = timeIntervalItem.getTimeInterval();           // returns in Y-M-D-H-M-S
        // Zero fields are skipped, 1 takes the singular unit name and larger counts the plural,
        // and each piece starts with a space. For example, if the split gives {0, 0, 2, 1, 0, 0}
        // for value 176400, the label reads " 2 <days> 1 <hour> (176400 <seconds>)", with the unit
        // words taken from the resource strings.
        for (int x=0; x<6; x++)
        {
          if (time[x] == 1)
            NVCombinedTime.append(new StringBuffer(" ").append(time[x]).append(" ").append(TimeArrayLabelsSingular[x]).toString());
          if (time[x] > 1)
            NVCombinedTime.append(new StringBuffer(" ").append(time[x]).append(" ").append(TimeArrayLabelsPlural[x]).toString());
        }
        SecondsTime = new StringBuffer(NVCombinedTime.toString()).append(" ").append("(").append(value).append(" ").append(TEXT_SECONDS).append(")").toString();
        leaseDefaultLabel.setText(SecondsTime);
      }
      else
        leaseDefaultLabel.setText(TEXT_INFINITE_DEFAULT_LABEL);
    }
    // Runs after every branch above: the default choice is selected and the entry fields locked
    // until populateLocal or the user picks otherwise.
    leaseGroup.setSelectedCheckbox(defaultbox);
    leaseEntryPanel.disableFields();
  }

  /**
   * Applies the lease option set directly on this item, if any. Infinity selects the infinite box
   * and keeps the fields disabled; any other value enables the fields, loads the seconds value
   * into them and selects the finite box. With no explicit option, the default selection made by
   * populateDefault stays.
   */
  public void populateLocal()
  {
    CommonOption option = item.getExplicitOption(ConfigItem.LEASE_TIME_OPTION_TAG);
    if (option != null)
    {
      if (option.getValue().trim().equals(TimeInterval.INFINITY))
      {
        leaseGroup.setSelectedCheckbox(infinitebox);
        leaseEntryPanel.disableFields();
        return;
      }
      leaseEntryPanel.enableFields();
      leaseEntryPanel.populate(option.getValue());
      leaseGroup.setSelectedCheckbox(finitebox);
    }
  }

  /**
   * Keeps the entry fields in step with the chosen box: finite enables them with their current
   * values; default and infinite zero and disable them, so no stale interval is shown under a
   * choice that ignores it.
   */
  private void handleCheckbox(Checkbox c)
  {
    if (c == finitebox)
      leaseEntryPanel.enableFields();
    else if (c == defaultbox || c == infinitebox)
    {
      leaseEntryPanel.resetFields();
      leaseEntryPanel.disableFields();
    }
  }

  public void itemStateChanged(ItemEvent event)
  {
    // This local item is the event source and shadows the ConfigItem field within this method.
    Object item = event.getSource();

    if (item instanceof Checkbox)
      handleCheckbox((Checkbox)item);
  }

  /**
  *saveState method(Notebook method)
  *<p>
  *Writes the selected lease interval and, unless noComment is set, the comment to the ConfigItem object.
  *If the item rejects the lease interval, the error is displayed and false is returned.
  *      <br>
  *@param none
  *@return boolean
  */
  public boolean saveState()
  {
    Message message;

    // Each choice passes a different value to setLeaseInterval: the infinity marker, the entry
    // panel's seconds total as a string, or null for the default. The location text set on a
    // returned Message names the choice that failed, so the frame's error display points the user
    // at it.
    if (leaseGroup.getSelectedCheckbox() == infinitebox)
    {
      if ((message = item.setLeaseInterval(TimeInterval.INFINITY)) != null)
      {
        message.setLocation(TEXT_LOCATION_INFINITE_LABEL);
        parentFrame.displayError(message);
        return false;
      }
    }
    else if (leaseGroup.getSelectedCheckbox() == finitebox)
    {
      // getUserInput folds the six spin fields into one seconds total through TimeInterval and
      // returns it as a decimal string.
      String interval = leaseEntryPanel.getUserInput();
      message = item.setLeaseInterval(interval);
      if (message != null)
      {
        message.setLocation(TEXT_LOCATION_FINITE_LABEL);
        parentFrame.displayError(message);
        return false;
      }
    }
    else
    {
      message = item.setLeaseInterval(null);
      if (message != null)
      {
        message.setLocation(TEXT_LOCATION_DEFAULT_LABEL);
        parentFrame.displayError(message);
        return false;
      }
    }
    // Reached only when the lease was accepted, so a rejected lease leaves the item's comment
    // unchanged.
    if (!noComment)
      item.setComment(comment.getText());
    return true;
  }

  /**
  *layoutPanel method
  *<p>
  *This method creates the default, finite and infinite lease checkboxes, the <code>LeaseEntryPanel</code> and,
  *unless noComment is set, the comment area, and places them in a <code>GridBagLayout</code>.
  *      <br>
  *@param f the font
  *@param boldF the bold font
  *@return void
  */
  public void layoutPanel(Font f, Font boldF)
  {
    // One GridBagConstraints object is reused and mutated for every component, so each setting
    // carries over until changed; for example fill stays NONE for the lease box and becomes
    // HORIZONTAL only for the comment rows.
    GridBagLayout g = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    setLayout(g);
    Label commentLabelDefault = new Label();    // empty label for spacing
    Label commentLabel = new Label(new StringBuffer(String.valueOf(TEXT_COMMENT_LABEL)).append(" ").toString());

    // Starts with the no-default text until populateDefault replaces it.
    leaseDefaultLabel = new Label(TEXT_NO_DEFAULT_LABEL);
    leaseEntryPanel = new LeaseEntryPanel();

    leaseGroup = new CheckboxGroup();

    // The default box is created selected, matching the state populateDefault restores. Each of
    // the three boxes reports clicks to itemStateChanged and keys to keyPressed.
    defaultbox = new Checkbox(new StringBuffer(String.valueOf(TEXT_DEFAULT_LABEL)).append(" ").toString(), leaseGroup, true);
    defaultbox.setBackground(Color.lightGray);
    defaultbox.addItemListener(this);
    defaultbox.addKeyListener(this);

    finitebox = new Checkbox(new StringBuffer(String.valueOf(TEXT_FINITE_LABEL)).append(" ").toString(), leaseGroup, false);
    finitebox.setBackground(Color.lightGray);
    finitebox.addItemListener(this);
    finitebox.addKeyListener(this);

    infinitebox = new Checkbox(new StringBuffer(String.valueOf(TEXT_INFINITE_LABEL)).append(" ").toString(), leaseGroup, false);
    infinitebox.setBackground(Color.lightGray);
    infinitebox.addItemListener(this);
    infinitebox.addKeyListener(this);

    // Inner grid: row 0 holds the default box and its description, row 1 the finite box and the
    // entry panel, and row 2 the infinite box alone.
    Panel leaseBox = new Panel();
    GridBagLayout lbg = new GridBagLayout();

    leaseBox.setLayout(lbg);

    c.gridwidth = 1;
    c.gridheight = 1;
    c.anchor = GridBagConstraints.NORTHEAST;
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.insets = new Insets(0, 0, 0, 0);

    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = GridBagConstraints.RELATIVE;
    c.anchor = GridBagConstraints.NORTHWEST;
    lbg.setConstraints(defaultbox, c);
    leaseBox.add(defaultbox);

    c.gridx = GridBagConstraints.RELATIVE;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHWEST;
    lbg.setConstraints(leaseDefaultLabel, c);
    leaseBox.add(leaseDefaultLabel);

    c.gridy = 1;
    c.gridwidth = GridBagConstraints.RELATIVE;
    c.anchor = GridBagConstraints.SOUTHWEST;
    lbg.setConstraints(finitebox, c);
    leaseBox.add(finitebox);

    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHWEST;
    lbg.setConstraints(leaseEntryPanel, c);
    leaseBox.add(leaseEntryPanel);

    c.gridy = 2;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHWEST;
    lbg.setConstraints(infinitebox, c);
    leaseBox.add(infinitebox);

    // The whole lease box occupies row 0 of this panel.
    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHWEST;
    g.setConstraints(leaseBox, c);
    add(leaseBox);

    // Without a comment nothing more is laid out, and comment stays null.
    if (noComment) return;

    // Two visible rows, 65 columns.
    comment = new java.awt.TextArea("", 2, 65);
    comment.addKeyListener(this);

    // Row 1 is an empty label used as a spacer; row 2 holds the comment label and then the text
    // area, which fills the rest of the row horizontally.
    c.gridx = 0;
    c.gridy = 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHEAST;
    c.fill = GridBagConstraints.HORIZONTAL;
    g.setConstraints(commentLabelDefault, c);
    add(commentLabelDefault);

    c.gridx = GridBagConstraints.RELATIVE;
    c.gridy = 2;
    c.gridwidth = GridBagConstraints.RELATIVE;
    c.anchor = GridBagConstraints.NORTHEAST;
    g.setConstraints(commentLabel, c);
    add(commentLabel);

    c.gridx = GridBagConstraints.RELATIVE;
    c.gridwidth = GridBagConstraints.REMAINDER;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    g.setConstraints(comment, c);
    add(comment);
  }

  public void keyTyped(KeyEvent event)
  {
  }

  /**
   * Enter on a checkbox flips its state and calls handleCheckbox directly, because a programmatic
   * setState raises no ItemEvent. Tab pressed in the comment area hands focus to the next
   * component.
   */
  public void keyPressed(KeyEvent event)
  {
    Object item = event.getSource();

    if (event.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (item instanceof Checkbox)
      {
        Checkbox c = (Checkbox)item;
        c.setState(!c.getState());
        handleCheckbox(c);
        return;
      }
    }
    else if (event.getKeyCode() == KeyEvent.VK_TAB)
      if (item instanceof TextArea)
        ((TextArea)item).transferFocus();
  }

  public void keyReleased(KeyEvent event)
  {
  }

}
