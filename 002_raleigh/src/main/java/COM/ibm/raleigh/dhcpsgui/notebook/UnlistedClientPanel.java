package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.UnlistedClient;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * If configured to do so, the server will be able to allocate an unlisted client's address also.
 * This panel allows the user to configure this information.
 */
public class UnlistedClientPanel extends BorderPanel implements ItemListener, KeyListener {
  public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";
  public static final String cStmt1 = "Licensed Materials - Property of IBM \n"
      + " IBM TCP/IP for OS/2 \n"
      + " (c) Copyright IBM Corp 1997. All rights reserved.\n";
  private static final String TEXT_LABEL_UNLISTED_CLIENT_TITLE = DHCPServerGUI.getResourceString("TEXT_LABEL_UNLISTED_CLIENT_TITLE");
  private static final String TEXT_LABEL_UNLISTED_CLIENT_EXPLANATION = DHCPServerGUI.getResourceString("TEXT_LABEL_UNLISTED_CLIENT_EXPLANATION");
  private static final String TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_DHCP = DHCPServerGUI.getResourceString("TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_DHCP");
  private static final String TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_BOOTP = DHCPServerGUI.getResourceString("TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_BOOTP");
  private static final String TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_BOTH = DHCPServerGUI.getResourceString("TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_BOTH");
  private static final String TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_NEITHER = DHCPServerGUI.getResourceString("TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_NEITHER");

  private WrappedTextPanel textPanel;
  protected CheckboxGroup cbg;
  private Checkbox supportDHCP;
  private Checkbox supportBootp;
  private Checkbox supportBoth;
  private Checkbox supportNeither;

  protected GridBagLayout gridBag;
  protected GridBagConstraints constraints;
  protected int lastGridPositionY;
  // 0 = DHCP, 1 = BOOTP, 2 = both, 3 = neither
  protected int supportType = UnlistedClient.BOTH;

  /**
   * Constructor
   */
  public UnlistedClientPanel() {
    // The base panel takes the title. Components must be created before they are placed, so
    // initComponents runs before addComponentsToGrid.
    super(TEXT_LABEL_UNLISTED_CLIENT_TITLE);
    initComponents();
    addComponentsToGrid();
  }

  /**
   * Gets the unlisted client support type
   * @return Returns the unlisted client support type
   */
  public int getUnlistedClientSupportType() {
    // Reads the group's current selection rather than the cached field, so the result matches the
    // screen. No selection also maps to 3.
    Checkbox selectedItem = cbg.getSelectedCheckbox();
    if (selectedItem == supportDHCP) {
      supportType = UnlistedClient.DHCP;
    }
    else if (selectedItem == supportBootp) {
      supportType = UnlistedClient.BOOTP;
    }
    else if (selectedItem == supportBoth) {
      supportType = UnlistedClient.BOTH;
    }
    else {
      supportType = UnlistedClient.NEITHER;
    }

    return supportType;
  }

  /**
   * Modifies the unlisted client support type
   * @param sType The unlisted client support type
   */
  public void setUnlistedClientSupportType(int sType) {
    // Values outside 0 to 3 are stored but leave the selected checkbox unchanged.
    supportType = sType;
    if (supportType == UnlistedClient.DHCP) {
      cbg.setSelectedCheckbox(supportDHCP);
    }
    if (supportType == UnlistedClient.BOOTP) {
      cbg.setSelectedCheckbox(supportBootp);
    }
    else if (supportType == UnlistedClient.BOTH) {
      cbg.setSelectedCheckbox(supportBoth);
    }
    else if (supportType == UnlistedClient.NEITHER) {
      cbg.setSelectedCheckbox(supportNeither);
    }
  }

  /**
   * Constrains the component and adds it to the panel
   * @param comp The component to add
   * @param gbl The grid bag manager
   * @param constraint The grid bag constraints
   * @param x the x position
   * @param y the y position
   * @param width the width
   * @param height the height
   */
  protected void add( Component comp, GridBagLayout gbl, GridBagConstraints constraint,
                      int x, int y, int width, int height ){
    constraint.gridx = x;
    constraint.gridy = y;
    constraint.gridwidth = width;
    constraint.gridheight = height;
    gbl.setConstraints(comp, constraint);
    // This calls Container.add(Component), not this overload; the constraints are already
    // registered with the layout.
    add(comp);
  }

  /**
   * Initializes all of the components in the panel
   */
  private void initComponents() {
    supportType = UnlistedClient.DHCP;
    textPanel = new WrappedTextPanel (TEXT_LABEL_UNLISTED_CLIENT_EXPLANATION);

    cbg = new CheckboxGroup();
    supportDHCP = new Checkbox(TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_DHCP, cbg, false);
    supportDHCP.setBackground(Color.lightGray);
    supportDHCP.addItemListener(this);
    supportDHCP.addKeyListener(this);

    supportBootp = new Checkbox(TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_BOOTP, cbg, false);
    supportBootp.setBackground(Color.lightGray);
    supportBootp.addItemListener(this);
    supportBootp.addKeyListener(this);
    // Both is the only box created checked, so the group starts out with a selection.
    supportBoth = new Checkbox(TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_BOTH, cbg, true);
    supportBoth.setBackground(Color.lightGray);
    supportBoth.addItemListener(this);
    supportBoth.addKeyListener(this);
    supportNeither = new Checkbox(TEXT_LABEL_UNLISTED_CLIENT_SUPPORT_NEITHER, cbg, false);
    supportNeither.setBackground(Color.lightGray);
    supportNeither.addItemListener(this);
    supportNeither.addKeyListener(this); 
  }

  /**
   * Adds all of the components to the grid
   */
  private void addComponentsToGrid() {
    gridBag        = new GridBagLayout();
    constraints    = new GridBagConstraints();

    setLayout(gridBag);
    constraints.fill = GridBagConstraints.NONE;
    constraints.anchor = GridBagConstraints.WEST;

    constraints.weightx = 1.0;
    constraints.weighty = 1.0;

    // y position of components defined here.
    int yPos = 0;
    // The explanation takes one row per wrapped line. For example, 3 lines fill rows 0 to 2 and
    // yPos becomes 3; the pre-increments then put the four boxes in rows 4 to 7, and
    // lastGridPositionY is 7.
    int textLinesLength = textPanel.getNumDividedTextLines ();
    // A width of 0 is GridBagConstraints.REMAINDER, so each component ends its row. The layout
    // keeps its own copy of the constraints, which is why one object can be reused for every call.
    add (textPanel,  gridBag, constraints, 0, yPos, 0, textLinesLength);
    yPos += textLinesLength;
    add (supportDHCP, gridBag, constraints, 0, ++yPos, 0, 1);
    add (supportBootp, gridBag, constraints, 0, ++yPos, 0, 1);
    add (supportBoth, gridBag, constraints, 0, ++yPos, 0, 1);
    add (supportNeither, gridBag, constraints, 0, ++yPos, 0, 1);

    lastGridPositionY = yPos; // last row used by this panel
  }

  /**
   * Handles the support type check boxes
   * @param checkbox The check box
   */
  protected void handleCheckbox(Checkbox checkbox) {
    // Only a box turning on changes supportType; a box turning off leaves the value as it was.
    boolean checkboxState = checkbox.getState();

    // if the box is checked, record its support type
    if (checkbox == supportDHCP && checkboxState) {
      supportType = UnlistedClient.DHCP;
      return;
    }
    if (checkbox == supportBootp && checkboxState) {
      supportType = UnlistedClient.BOOTP;
      return;
    }
    if (checkbox == supportBoth && checkboxState) {
      supportType = UnlistedClient.BOTH;
      return;
    }
    if (checkbox == supportNeither && checkboxState) {
      supportType = UnlistedClient.NEITHER;
      return;
    }
  }

  /**
   * Event handler for radio buttons.
   * @param event
   */
  public void itemStateChanged(ItemEvent event) {
    ItemSelectable source = event.getItemSelectable();
    if (source instanceof Checkbox) {
      handleCheckbox ((Checkbox)source);
    }
  }

  public void keyTyped (KeyEvent event){
  }

  /**
   * Toggles a check box when Enter is pressed on it.
   * @param event
   */
  public void keyPressed (KeyEvent event){
    Object component = event.getSource();
    if (event.getKeyCode() == KeyEvent.VK_ENTER) {
      if (component instanceof Checkbox) {
        Checkbox checkbox = (Checkbox)component;
        // In AWT, setState fires no ItemEvent, so handleCheckbox is called directly to keep
        // supportType in step with the screen.
        checkbox.setState(!checkbox.getState());
        handleCheckbox(checkbox);
      }
    }
  }

  public void keyReleased (KeyEvent event){
  }
}
