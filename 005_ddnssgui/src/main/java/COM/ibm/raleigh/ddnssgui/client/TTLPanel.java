package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.BorderPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
 * Panel in editor window that allows the user to enter a time-to-live
 * value for a domain or host. Users may specify a value by typing
 * one in or may choose to use the domain default value (if it exists
 * in the editor window).
 */
class TTLPanel extends BorderPanel
                                implements ItemListener, KeyListener {
  /** Notice text */
  private static final String cStmt1 = "(c) Copyright Examplesoft 1997. All rights reserved.\n";

  /****************************************************************************/
  // PUBLIC CONSTANTS
  /****************************************************************************/
  /** Value returned with getTTL if using domain default TTL */
  public static final int USE_DEFAULT_TTL = -1;

  /** Constructor parameter */
  public static final boolean DOMAIN_DEFAULT_TTL = true;
  /** Constructor parameter */
  public static final boolean NO_DOMAIN_DEFAULT_TTL = false;


  /** Value to use with requestFocus & selectAll */
  public static final int FIRST_FIELD = 0;

  /** Value to use with requestFocus & selectAll (same as FIRST_FIELD) */
  public static final int TTL_FIELD = FIRST_FIELD;

  /** Value to use with requestFocus */
  public static final int USE_DEFAULT_FIELD = 1;


  /****************************************************************************/
  // PRIVATE CONSTANTS
  /****************************************************************************/
   private static final int NUM_TEXT_COLUMNS = 8;

  /****************************************************************************/
  // MEMBERS
  /****************************************************************************/
  private ResourceBundle resources;
  private WrappedTextPanel textPanel;
  private TextField ttl;
  private Label timeRangeLabel;
  private Checkbox useDefaultTTL;

  /****************************************************************************/
  // PUBLIC METHODS
  /****************************************************************************/

  /**
   * Constructor.
   *<pre>
   * PRE:  resources is a resource bundle for the requestor component in which this TTL panel
   *       will be added
   * POST: a TTL panel has been constructed in which getTTL() will return a
   *       (possible default) TTL value
   *</pre>
   */
  public TTLPanel(ResourceBundle resources, String label) {
    // Uses the domain-default checkbox, no prompt text and a wrap width of 80 columns.
    this(resources, label, DOMAIN_DEFAULT_TTL, null,80);
  }

    /**
   * Constructor.
   *<pre>
   * PRE:  resources is a resource bundle for the requestor component in which this TTL panel
   *       will be added
   * POST: a TTL panel has been constructed in which getTTL() will return a
   *       (possible default) TTL value
   *</pre>
   */
  public TTLPanel(ResourceBundle resources, String label, boolean hasDefaultCheckbox) {
    this(resources, label, hasDefaultCheckbox, null,80);
  }

    /**
   * Constructor.
   *<pre>
   * PRE:  resources is a resource bundle for the requestor component in which this TTL panel
   *       will be added
   * POST: a TTL panel has been constructed in which getTTL() will return a
   *       (possible default) TTL value
   *</pre>
   */
  public TTLPanel(ResourceBundle resources, String label, boolean hasDefaultCheckbox, String text) {
    this(resources, label, hasDefaultCheckbox, text,80);
  }

  /**
   * Constructor. If hasDefaultCheckbox is DOMAIN_DEFAULT_TTL, then the panel will have
   * a checkbox for the user to indicate there value should be set to the domain's default;
   * the user may then optionally enter a TTL value in the text field to the left.
   * If hasDefaultCheckbox is NO_DOMAIN_DEFAULT_TTL, then there will not be a checkbox for
   * the TTL value;
   *<pre>
   * PRE:  resources is a resource bundle for the requestor component in which this TTL panel
   *       will be added
   * POST: a TTL panel has been constructed in which getTTL() will return a
   *       (possible default) TTL value
   *</pre>
   */
  public TTLPanel(ResourceBundle resources, String label, boolean hasDefaultCheckbox,
	String text,int columns) {
    // The order matters. initComponents creates the field, the label and the checkbox before its
    // setEnabled call reads them. addComponentsToGrid needs textPanel to size the prompt rows.
    super(label);
    setBackground(DDNSUtility.BACKGROUND_COLOR);
    this.resources = resources;

    initComponents(hasDefaultCheckbox, text,columns);
    addComponentsToGrid();
  }

  /**
   * Places focus in desired component.
   *<pre>
   * PRE:  fieldIndex is a valid index
   * POST: desired component is focus component in window
   *</pre>
   * @param fieldIndex Must be either TTL_FIELD or USE_DEFAULT_FIELD. If the
   *        desired component is not enabled, then focus will go to next valid
   *        component
   */
  public void requestFocus(int fieldIndex) {
    // USE_DEFAULT_FIELD, whether passed directly or reached from a disabled TTL field,
    // is ignored when the panel was built without the checkbox (useDefaultTTL is null).
    switch (fieldIndex) {
      case TTL_FIELD :
        if (ttl.isEnabled()) {
          ttl.requestFocus();
        }
        else {
          requestFocus(USE_DEFAULT_FIELD);
        }
        break;

      case USE_DEFAULT_FIELD :
        if (useDefaultTTL != null) {
          useDefaultTTL.requestFocus();
        }
        break;

      // Any other index is ignored.
      default :
        break;
    }
  }

  /**
   * Selects TTL value in TTL field (if it can have focus).
   *<pre>
   * PRE:  TRUE
   * POST: if TTL field is enabled and contains a TTL value, that value is
   *       selected
   *</pre>
   * @param fieldIndex Must be TTL_FIELD (included as a parameter only to be
   *        consistent with signature of RequestFocus )
   */
  public void selectAll(int fieldIndex) {
    switch (fieldIndex) {
      case TTL_FIELD :
        if (ttl.isEnabled()) {
          ttl.selectAll();
        }
        break;

      default :
        break;
    }
  }

  /**
   * Returns TTL value specified by user. A USE_DEFAULT_TTL value is
   * returned either if the user has specified it via the checkbox
   * (if it exists) or has left the text field blank.
   *<pre>
   * PRE:  TRUE
   * POST: Returns a USE_DEFAULT_TTL value if it is set or if there is
   *       no value entered in the text field; otherwise, the TTL value
   *       is returned without change
   *</pre>
   */
   public int getTTL() {
    // Surrounding blanks are trimmed, so " 300 " reads as 300 and an all-blank field reads as
    // USE_DEFAULT_TTL.
    return getTTLValue(ttl.getText().trim());
  }

  /**
   * Sets the TTL value for the host.
   *<pre>
   * PRE:  ttl is a USE_DEFAULT_TTL value or is an Integer whose minimum value is zero
   * POST: if ttl is USE_DEFAULT_TTL (or less), clears and disables the TTL field and
   *       sets checkbox to ON state if it exists; otherwise displays value in TTL field
   *       and sets checkbox to OFF state if it exists.
   *</pre>
   * @param ttl1 Should be either a USE_DEFAULT_TTL value or a valid TTL value to
   *        set the values in the user interface
   */

  public void setTTL(int ttl1) {
    setTTLValue(ttl1, ttl);
  }

  /**
   * Checks to see if the TTL value in the text field has a valid TTL setting
   * or is -1 (ie, used the domain default value).
   *<pre>
   * PRE:  TRUE
   * POST: returns TRUE if the TTL value in the text field a valid TTL value
   *       (or USE_DEFAULT_TTL); FALSE otherwise
   *</pre>
   */
   public boolean isValidTTL() {
    // FYI: field is valid if TTL is USE_DEFAULT or is valid number and
    //      within range
    boolean valid = true;	// assume

    // getTTL gives USE_DEFAULT_TTL for a blank field or a checked box, Integer.MIN_VALUE for text
    // that cannot be converted, and otherwise the typed number. The range decision is left to
    // TcpipValidation.
    if (!TcpipValidation.IsValidTTL(getTTL(), USE_DEFAULT_TTL)) {
      valid = false;
    }

    return valid;
  }

  /**
   * Sets the TTL panel to the enabled or disabled state.
   *<pre>
   * PRE:  TRUE
   * POST: if enable TRUE, components are enabled based on the checkbox state;
   *       otherwise, the TTL field and its label are disabled
   *</pre>
   */
  public void setEnabled(boolean enableFlag) {
    // This replaces Component.setEnabled without calling it. Only the field, the label and the
    // checkbox change, never the panel's own enabled state. Disabling leaves the checkbox enabled.
    if (enableFlag) {
      enableComponents();
    } else {
      disableComponents();
    }
  }


  /*****************************************************************************/
  // PRIVATE METHODS
  /*****************************************************************************/

  /**
   * Convenience method for adding a component to this panel.
   * @param component what to add
   * @param layout layout for panel in which this component will be added
   * @param constraints constraints intended for component
   * @param gridx Column number in which this component is to start
   * @param gridy Row number in which this component is to start
   * @param gridwidth Number of columns to occupy for this component
   * @param gridheight Number of rows to occupy for this component
   */
  private void add(Component component, GridBagLayout layout,
   GridBagConstraints constraints, int gridx, int gridy,
   int gridwidth, int gridheight) {

      // The one constraints object is reused for every component. GridBagLayout.setConstraints
      // stores a copy, so changing it for the next component does not move earlier ones.
      constraints.gridx = gridx;
      constraints.gridy = gridy;
      constraints.gridwidth = gridwidth;
      constraints.gridheight = gridheight;

      layout.setConstraints(component, constraints);
      add(component);
  }

  /**
   * Initializes various instance members.
   *<pre>
   * PRE:  TRUE
   * POST: various members have been initialized
   *</pre>
   * @param hasDefaultCheckbox If TRUE, checkbox for domain default is created
   *        and associated actions defined; otheriwse, no checkbox is created
   */
  private void initComponents(boolean hasDefaultCheckbox, String text, int width) {
    // The width argument only applies when prompt text is given. A null prompt becomes an empty
    // one.
    if (text != null) {
      textPanel = new WrappedTextPanel(text,width);
    }
    else {
      textPanel = new WrappedTextPanel("");
    }

    ttl = new TextField("", NUM_TEXT_COLUMNS);
    timeRangeLabel = new Label(resources.getString("SECONDS_LABEL"),Label.LEFT);

    if (hasDefaultCheckbox) {
      useDefaultTTL = new Checkbox(resources.getString("DOMAIN_DEFAULT_TTL_CHECKBOX_LABEL"));
      // The box starts checked, so a new panel with a checkbox reports USE_DEFAULT_TTL until the
      // user unchecks it or setTTL is called with a value of zero or more.
      useDefaultTTL.setState(true);
      useDefaultTTL.addItemListener(this);
      useDefaultTTL.addKeyListener(this);
    }
    else {
      useDefaultTTL = null;
    }

    // With the box checked, this disables the field. With no checkbox, it enables the field and
    // requests focus for it.
    setEnabled(true);	// set fields based on checkbox
  }

  /**
   * Adds the components to the grid.
   *<pre>
   * PRE:  initComponents has been called
   * POST: components have been added to the panel's grid
   *</pre>
   */
  private void addComponentsToGrid() {
    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    setLayout(layout);

    // The field row is placed directly below the rows taken by the wrapped prompt.
    int rowcount = textPanel.getNumDividedTextLines();

    constraints.fill = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.WEST;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;

    // place prompt for field
    constraints.anchor = GridBagConstraints.CENTER;	// center prompt in its cell
    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the prompt spans the rest of each of
    // its rows.
    add(textPanel, layout, constraints, 0,0,0,rowcount);
    // The field is still added with fill NONE. HORIZONTAL fill applies only to the seconds label
    // and the checkbox.
    add(ttl, layout, constraints, 0,rowcount,1,1 );
    constraints.anchor = GridBagConstraints.WEST;	// left-align time label
    constraints.fill = GridBagConstraints.HORIZONTAL;

    add(timeRangeLabel, layout, constraints, 1,rowcount,1,1);

    if (useDefaultTTL != null) {
      add(useDefaultTTL, layout, constraints, 2,rowcount,GridBagConstraints.REMAINDER,1);
    }
  }

  /**
   * Returns the TTL value in the TTL text field. USE_DEFAULT_TTL is returned
   * if the checkbox was checked (if it exists) or if the text is empty.
   *<pre>
   * PRE:  TRUE
   * POST: USE_DEFAULT_TTL is returned if the checkbox exists is checked;
   *       or the string is empty; the TTL value set by the user is
   *       returned otherwise
   *</pre>
   * @param str String to parse
   */
  private int getTTLValue(String str) {
    int value = Integer.MIN_VALUE;

    // Empty text means the default whether or not a checkbox exists. Non-empty text is ignored
    // while the box is checked, because checking the box does not clear the field.
    if (!str.equals("")) {	// note: setTTLValue sets empty text for no value
      if (useDefaultTTL != null) {
        if (!useDefaultTTL.getState()) {
          value = getActualTTLValue(str);
        }
        else {
          value = USE_DEFAULT_TTL;
        }
      }
      else {
        value = getActualTTLValue(str);
      }
    }
    else {
      value = USE_DEFAULT_TTL;
    }

    return value;
  }

  /**
   * Sets the TTL value for the field.
   *<pre>
   * PRE:  ttl is a USE_DEFAULT_TTL value or is an Integer whose minimum value is zero
   * POST: if ttl is USE_DEFAULT_TTL (or less), clears and disables the field and
   *       sets checkbox to ON state if it exists; otherwise displays value in the field
   *       and sets checkbox to OFF state if it exists.
   *</pre>
   * @param ttl1 Should be either a USE_DEFAULT_TTL value or a valid TTL value to
   *        set the values in the user interface
   */
  private void setTTLValue(int ttl1, TextField text) {
    // Any value of -1 or below counts as the default, so -5 clears the field just as -1 does. Zero
    // is a real TTL and shows as "0". This path changes neither the field colour nor the label;
    // enableComponents and disableComponents set those.
    if (ttl1 <= USE_DEFAULT_TTL) {
      text.setText("");
      text.setEnabled(false);
      if (useDefaultTTL != null) {
        useDefaultTTL.setState(true);
      }
    }
    else {
      text.setText(Integer.toString(ttl1).trim());
	    text.setEnabled(true);
	    if (useDefaultTTL != null) {
        useDefaultTTL.setState(false);
      }
    }
  }

  /**
   * Value in field as an integer. If the value is not a number in range, then a
   * MIN_VALUE is returned.
   */
  private int getActualTTLValue(String str) {
    int value = Integer.MIN_VALUE;	// set for error in conversion

    // Text that IsLessThanMaxIntegerValue rejects skips the conversion and leaves
    // Integer.MIN_VALUE. Text such as "12a" passes to the conversion, fails there, and also yields
    // Integer.MIN_VALUE.
    if (TcpipValidation.IsLessThanMaxIntegerValue(str)) {
      try {
        value = new Integer(str).intValue();
      }
      catch (NumberFormatException e) {
        // parameter is not a number
        return(Integer.MIN_VALUE);
      }
    }

    return value;
  }

  /**
   * Enables components in panel based on the checkbox state.
   */
  private void enableComponents() {

    // A checked box locks the field and its label. An unchecked or absent box unlocks them and
    // moves focus into the field, including during construction.
    if ((useDefaultTTL != null) && (useDefaultTTL.getState())) {
      ttl.setEnabled(false);
      ttl.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
      timeRangeLabel.setEnabled(false);
    }
    else {
      ttl.setEnabled(true);
      ttl.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
      timeRangeLabel.setEnabled(true);
      requestFocus(TTL_FIELD);
    }

    // The checkbox is always re-enabled here. disableComponents never disables it, so the user can
    // still toggle the default while the field is locked.
    if (useDefaultTTL != null) {
        useDefaultTTL.setEnabled(true);
    }
  }

  /**
   * Disables the TTL field and its label.
   */
  private void disableComponents() {
    ttl.setEnabled(false);
    ttl.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
    timeRangeLabel.setEnabled(false);
  }

  /*****************************************************************************/
  // LISTENER INTERFACE CALLBACK IMPLEMENTATIONS
  /*****************************************************************************/

  /**
   * Respond to user-initiated actions with various components of the panel.
   */
  public void itemStateChanged(ItemEvent event) {
    ItemSelectable source = event.getItemSelectable();

    // Only the checkbox registers this listener, so other sources are ignored.
    if ((useDefaultTTL != null) && (source == useDefaultTTL)) {
      handleCheckbox((Checkbox)source);
      return;
    }
  }

  /**
   * Respond to keyboard events occurring in various components.
   */
  public void keyTyped(KeyEvent event) {
  }
  public void keyPressed(KeyEvent event) {
    Object source = event.getSource();
    // AWT does not toggle a Checkbox on Enter, and setState fires no ItemEvent. So the state is
    // flipped here and handleCheckbox is called directly.
    if (event.getKeyCode() == KeyEvent.VK_ENTER) {
    	if (source instanceof Checkbox) {
           // need to simulate the mouse click of the checkbox
           ((Checkbox)source).setState(!((Checkbox)source).getState());
           handleCheckbox((Checkbox)source);
       }
      }
    }

  public void keyReleased(KeyEvent event) {
  }

  private void handleCheckbox(Checkbox checkbox) {
    boolean isChecked = checkbox.getState();

    // set sensitivity of fields at this point!
    if (useDefaultTTL != null) {
      if (checkbox == useDefaultTTL) {
        if (isChecked) {
          // Checking locks the field but keeps its text. Unchecking unlocks it, so any earlier
          // text becomes the TTL again.
          setEnabled(false);
        }
        else {
          setEnabled(true);
        }
      }
    }
  }

}
