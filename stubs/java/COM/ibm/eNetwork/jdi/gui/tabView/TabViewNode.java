/*
 * Stand-in for the outside GUI library (not available): one tab of a TabView, with the panel
 * shown while the tab is selected and an id for the program.
 */
package COM.ibm.eNetwork.jdi.gui.tabView;

import COM.ibm.eNetwork.jdi.gui.common.DrawableObject;

import java.awt.Panel;

public class TabViewNode extends DrawableObject
{
  protected int id;
  protected Panel panel;

  public void setId(int id) { this.id = id; }
  public int getId() { return id; }
  public void setPanel(Panel panel) { this.panel = panel; }
  public Panel getPanel() { return panel; }
}
