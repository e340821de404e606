package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;

import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

/**
 * This class is the panel for the host name and domain name.  It extends
 * Panel.
 *
 * @see Component
 * @see Panel
 */
class HostCfgPanel extends Panel implements ItemListener {

  private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
  public  static final int    FIRST_FIELD = 0;

  /**
   * Index accepted by requestFocus and selectAll; both ignore any other value.
   */
  public static final int HOST_NAME_FIELD         = 0;

  private static final int NUM_TEXT_COLUMNS = 10;

  private HostFrame      parent;
  private ResourceBundle resources;

  private Label hostNameLabel;
  private TextField hostName;

  private Label domainNameLabel;
  private Choice domainName;

    /**
     * One constraints object is reused for every component; GridBagLayout.setConstraints stores a
     * copy, so changing fields between add calls does not affect components already placed.
     */
    GridBagLayout gridBag = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();


  /**
   * Constructor that creates a HostCfgPanel.
   *
   * @param theParent The parent container.
   * @param resources The resource bundle for the labels.
   */
  public HostCfgPanel(HostFrame theParent,
                      ResourceBundle resources) {

    parent = theParent;
    this.resources = resources;
    setBackground(DDNSUtility.BACKGROUND_COLOR);
    // The components must exist before addComponentsToGrid places them, so this order is required.
    initComponents();
    this.addComponentsToGrid();

  }

  /**
   * This method requests focus to the specified component.
   *
   * @param componentToFocus The component to be requested focus to.
   */
  public void requestFocus(int componentToFocus) {

    switch (componentToFocus) {
      case HOST_NAME_FIELD :
        hostName.requestFocus();
        break;
      default:
        break;
    }
  }

  /**
   * This method selects the text from the specific field.
   *
   * @param componentToSelect The component to be highlighted.
   */
  public void selectAll(int componentToSelect) {

    switch (componentToSelect) {
      case HOST_NAME_FIELD :
        if (hostName.isEnabled()) {
          hostName.selectAll();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Returns the specified host name.
   *
   * @return Returns the specified host name.
   */
  public String getHostName() {

      // Trimmed and lowercased, so a name of only spaces reads as blank and re-enables the fields
      // in checkToDisableNames.
      return hostName.getText().trim().toLowerCase();

  }

  /**
   * Set the specified host name in the text field to be displayed.
   *
   * @param s The host name to set.
   */
  public void setHostName(String s) {

      if (s != null) {
          // Lowercased but not trimmed. A null name is ignored and leaves the enable state
          // unchanged.
          hostName.setText(s.toLowerCase());
          this.checkToDisableNames();
      }

  }


  /**
   * Returns the specified Fully Qualified Domain Name.
   *
   * @return Returns the specified Fully Qualified Domain Name.
   */
  public String getFullyQualifiedDomainName() {

      // Needs at least one item in the list, because an empty Choice has no selected item to trim.
      return domainName.getSelectedItem().trim().toLowerCase();

  }

  /**
   * Select the specified Fully Qualified Domain Name in the choice list.
   *
   * @param s The FQDN to set.
   */
  public void setFullyQualifiedDomainName(String s) {

      if ( (s != null) && (s.length() > 0) ) {
          // List items are stored trimmed and lowercased, so the argument is normalized the same
          // way before matching. Null or empty input is ignored.
          domainName.select(s.trim().toLowerCase());
          this.checkToDisableNames();
      }

  }

  /**
   * Returns the list of the Fully Qualified Domain Names.
   *
   * @return Returns the list of Fully Qualified Domain Names.
   */
  public String[] getFullyQualifiedDomainNameList() {

      int num = domainName.getItemCount();
      String[] dlist = new String[num];
      for (int i = 0; i < num; i++) {
          // Returns new strings in the same trimmed, lowercase form the items were stored in.
          dlist[i] = new String(domainName.getItem(i).trim().toLowerCase());

      }
      return dlist;

  }

  /**
   * Set the list of Fully Qualified Domain Names in the choice list to be displayed.
   *
   * @param d FQDNs list to set.
   */
  public void setFullyQualifiedDomainNameList(String[] d) {

      if (d != null) {
          for (int i = 0; i < d.length; i++) {
              // Items are appended to the existing ones, so each call adds to the list. Every
              // element must be non-null.
              domainName.addItem(d[i].trim().toLowerCase());
          }
          if (d.length > 1) {
              domainName.setEnabled(true);
          }

          // Runs last and sets the final enable state from the host name, whatever the line above
          // did.
          this.checkToDisableNames();

      }

  }

  /**
   * Set enable state. Only disabling has an effect.
   *
   * @param enabled true if enabled, else false.
   */
  public void setEnabled(boolean enabled) {

    // Disable-only override, so setEnabled(true) has no effect here. Re-enabling is done directly
    // in checkToDisableNames.
    if (! enabled) {
        hostNameLabel.setEnabled(false);
        hostName.setEnabled(false);
        hostName.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);

        domainNameLabel.setEnabled(false);
        domainName.setEnabled(false);
        domainName.setBackground(DDNSUtility.BACKGROUND_COLOR);

    }

  }


  /**
   * Sets the grid cell and span, then adds the component. A width of 0 is
   * GridBagConstraints.REMAINDER, which ends the row.
   */
  private void add(Component comp, GridBagLayout mygrid, GridBagConstraints constraints, int x, int y, int width, int height) {

    constraints.gridx = x;
    constraints.gridy = y;
    constraints.gridwidth = width;
    constraints.gridheight = height;
    mygrid.setConstraints(comp, constraints);
    add(comp);
  }



  /**
   * Initializes the components.
   *
   */
  private void initComponents() {

    hostNameLabel = new Label(this.resources.getString("HOST_NAME_LABEL"), Label.LEFT);
    hostName = new TextField("", NUM_TEXT_COLUMNS);

    domainNameLabel = new Label(this.resources.getString("DOMAIN_NAME_LABEL"), Label.LEFT);
    domainName = new Choice();
    domainName.addItemListener(this);

  }

  /**
   * Add the components to the panel.
   *
   */
  private void addComponentsToGrid() {

      setLayout(gridBag);

      constraints.fill = GridBagConstraints.NONE;
      constraints.anchor = GridBagConstraints.WEST;
      constraints.weightx = 1.0;
      constraints.weighty = 1.0;

      add(hostNameLabel, gridBag, constraints, 0, 0, 1, 1);

      constraints.fill = GridBagConstraints.HORIZONTAL;
      // Width 0 makes the text field fill the rest of row 0, and HORIZONTAL stretches it while the
      // label keeps its own size.
      add(hostName, gridBag, constraints, 1, 0, 0, 1);

      constraints.fill = GridBagConstraints.NONE;
      add(domainNameLabel, gridBag, constraints, 0, 1, 1, 1);


      constraints.fill = GridBagConstraints.HORIZONTAL;
      add(domainName, gridBag, constraints, 1, 1, 0, 1);

  }


  /**
   * A non-blank host name locks both fields. A blank one turns both fields and labels back on.
   */
  private void checkToDisableNames() {

      if(getHostName().compareTo("") != 0) {
          //this disables the panel
          setEnabled(false);
      }
      else {
          //this enables the default panel
          hostNameLabel.setEnabled(true);
          hostName.setEnabled(true);

          domainNameLabel.setEnabled(true);
          domainName.setEnabled(true);

      }
  }


  /**
   * Re-selects the chosen item when the domain choice changes.
   *
   * @param e ItemEvent
   */
  public void itemStateChanged(ItemEvent e) {

      if (e.getItemSelectable() == domainName) {
          // Re-selects the current item so the Choice shows the user's pick.
          domainName.select(domainName.getSelectedItem());
      }

  }

}
