/*
 * A server-parameters page with two radio checkboxes that choose how replies are broadcast, both
 * backed by the single boolean of getBroadcastReplies. layoutPanel must build the checkboxes
 * before populatePanel selects one, and initializePanel must store the item first. NotebookFrame
 * does this by laying out pages in setupNotebook, then calling initializePanel and then
 * populatePanel. saveState writes the choice back as true for all routes and false for single
 * route.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * Broadcasting panel of the server parameters: replies go out as all-routes broadcasts
 * (allRoutesBroadcast) or as single-route broadcasts using the Routing Information Field.
 */
class BroadcastingPanel extends MiscNotebookPanel {
  /**
   * Putting both checkboxes in one group makes them exclusive, so saveState can read cbAllRoutes
   * alone.
   */
  private CheckboxGroup group;
  private Checkbox cbAllRoutes;
  private Checkbox cbSingleRoute;
  private ServerParameters miscInfo;
  static final String TEXT_CHECKBOX_BROADCAST_REPLIES = DHCPServerGUI.getResourceString("TEXT_CHECKBOX_BROADCAST_REPLIES");
  static final String TEXT_CHECKBOX_RIF_OR_SRB = DHCPServerGUI.getResourceString("TEXT_CHECKBOX_RIF_OR_SRB");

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
    group = new CheckboxGroup();
    cbAllRoutes = new Checkbox(TEXT_CHECKBOX_BROADCAST_REPLIES, group, false);
    cbAllRoutes.setBackground(Color.lightGray);
    constrain(cbAllRoutes, grid, constraints, 0, 0, 1, 1);
    add(cbAllRoutes);
    // Single route is the one shown as chosen until populatePanel sets the choice from the item.
    cbSingleRoute = new Checkbox(TEXT_CHECKBOX_RIF_OR_SRB, group, true);
    cbSingleRoute.setBackground(Color.lightGray);
    constrain(cbSingleRoute, grid, constraints, 0, 1, 1, 1);
    add(cbSingleRoute);
  }

  public void initializePanel(ConfigItem mb, NotebookFrame caller) {
    // An item that is not a ServerParameters throws a ClassCastException here.
    miscInfo = (ServerParameters)mb;
  }

  public void populatePanel() {
    if (miscInfo.getBroadcastReplies().getValue())
      group.setSelectedCheckbox(cbAllRoutes);
    else
      group.setSelectedCheckbox(cbSingleRoute);
  }

  public boolean saveState() {
    miscInfo.getBroadcastReplies().setValue(cbAllRoutes.getState());
    // Always true, so this page never stops OK in NotebookFrame.handleOK.
    return true;
  }

  /**
   * GridBagLayout.setConstraints copies the constraints, so one GridBagConstraints object can be
   * reused for each component.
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
