/*
 * Stand-in for the outside GUI library (not available) under its later package name: the listener of a TabView, as in COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener,
 * with the types of this package.
 */
package com.ibm.eNetwork.onDemand.common.gui.tabView;

public interface TabViewEventListener
{
  public boolean preTabSelected(TabView source, TabViewNode node);
  public void postTabSelected(TabView source, TabViewNode node);
}
