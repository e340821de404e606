package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * 'User matches' for Vendor Panel
 */

class UserMatchesVendorPanel extends MiscNotebookPanel implements KeyListener {

  private static final String COPYRIGHT_NOTICE = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

  private Checkbox cbUserMatchesVendor;
  private NotebookFrame caller;
  private ServerParameters miscInfo;

  static final String TEXT_CHECKBOX_USER_MATCHES_VENDOR = DHCPServerGUI.getResourceString("TEXT_CHECKBOX_USER_MATCHES_VENDOR");

  /**
   * Lays out the panel.
   * @param panelFont
   * @param textFont
   */
  public void layoutPanel(Font panelFont, Font textFont) {
    GridBagLayout grid = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    setFont(panelFont);
    setLayout(grid);

    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;
    constraints.ipady = 3; 

    // 'User Matches' check
    cbUserMatchesVendor = new Checkbox(TEXT_CHECKBOX_USER_MATCHES_VENDOR);
    cbUserMatchesVendor.setBackground(Color.lightGray);    
    // This places the box in column 0, row 1. constrain only registers the constraints, so the
    // checkbox is added separately on the next line.
    constrain(cbUserMatchesVendor, grid, constraints, 0, 1, 1, 1);
    add(cbUserMatchesVendor);
    cbUserMatchesVendor.addKeyListener(this);
  }

  /**
   * Stores the server parameters and the owning notebook.
   * @param mb
   * @param caller
   */
  public void initializePanel(ConfigItem mb, NotebookFrame caller) {
    // This throws ClassCastException if mb is not a ServerParameters. It must run before
    // populatePanel and saveState, which both read miscInfo.
    miscInfo = (ServerParameters)mb;
    this.caller = caller;
  }


  /**
   * Shows the stored 'user matches' value.
   */
  public void populatePanel() {
    // layoutPanel must have created the checkbox before this runs.
    cbUserMatchesVendor.setState( miscInfo.getUserMatchesVendor().getValue() );
  }

  /**
   * Tell the panel to transfer the information in the panel to the MiscInfo object.
   */
  public boolean saveState() {

    miscInfo.getUserMatchesVendor().setValue( cbUserMatchesVendor.getState() );

    // Always reports success, since a checkbox has no invalid state.
    return true;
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
        // No ItemEvent follows setState. Nothing here listens for one, and the state is only read
        // back in saveState.
        checkbox.setState(!checkbox.getState());
      }
    }
  }

  public void keyReleased (KeyEvent event){
  }

  /**
   * Constrains part of the panel to the gridbag.
   */
  private void constrain(Component comp, GridBagLayout bag, GridBagConstraints c,
                         int x, int y, int w, int h) {
    c.gridx = x;
    c.gridy = y;
    c.gridwidth = w;
    c.gridheight = h;
    bag.setConstraints(comp, c);
  }

}
