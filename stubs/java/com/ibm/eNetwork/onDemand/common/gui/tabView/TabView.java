/*
 * Stand-in for the outside GUI library (not available) under its later package name: COM.ibm.eNetwork.jdi.gui.tabView.TabView, whose listeners and
 * selected tab here take this package's types.
 */
package com.ibm.eNetwork.onDemand.common.gui.tabView;

import com.ibm.eNetwork.onDemand.common.gui.common.ColorsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.FontsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.ImagesForCanvas;

import java.awt.Dimension;
import java.awt.Point;

public class TabView extends COM.ibm.eNetwork.jdi.gui.tabView.TabView
{
  public TabView(Point location, Dimension size, FontsForCanvas fonts, ColorsForCanvas colors,
                 ImagesForCanvas images, int level)
  {
    super(location, size, fonts, colors, images, level);
  }

  public void addTabViewEventListener(final TabViewEventListener l)
  {
    super.addTabViewEventListener(new COM.ibm.eNetwork.jdi.gui.tabView.TabViewEventListener() {
      public boolean preTabSelected(COM.ibm.eNetwork.jdi.gui.tabView.TabView s, COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode n)
      { return l.preTabSelected((TabView) s, (TabViewNode) n); }
      public void postTabSelected(COM.ibm.eNetwork.jdi.gui.tabView.TabView s, COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode n)
      { l.postTabSelected((TabView) s, (TabViewNode) n); }
    });
  }

  public TabViewNode getSelectedTab()
  {
    return (TabViewNode) super.getSelectedTab();
  }
}
