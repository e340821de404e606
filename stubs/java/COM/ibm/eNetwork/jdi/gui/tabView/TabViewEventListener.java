/*
 * Stand-in for the outside GUI library (not available): asked before a TabView switches tabs
 * (false keeps the current tab) and told after.
 */
package COM.ibm.eNetwork.jdi.gui.tabView;

public interface TabViewEventListener
{
  public boolean preTabSelected(TabView source, TabViewNode node);
  public void postTabSelected(TabView source, TabViewNode node);
}
