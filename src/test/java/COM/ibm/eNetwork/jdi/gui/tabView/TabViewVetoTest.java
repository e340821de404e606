/*
 * Drives a TabView on a real display and acts as its listener. open builds three tab nodes with
 * titled panels on the event thread, and clickTab and press send button-1 presses along the tab
 * row. The listener logs each call in calls and answers preTabSelected with pageValid. Each test
 * sets pageValid, acts, then compares calls, the selected tab and which panels are visible. A
 * refused switch therefore shows as a "pre" entry with no "post" and an unchanged selection. The
 * tests are skipped when the environment is headless.
 */
package COM.ibm.eNetwork.jdi.gui.tabView;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.DrawableObject;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.raleigh.ddnssgui.common.BorderPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A notebook as the DDNS and TCP/IP frames build it: tab nodes with titled pages, and a listener
 * that, like Notebook.preTabSelected, refuses to leave a page that does not validate.
 */
class TabViewVetoTest implements TabViewEventListener
{
  private Frame frame;
  private TabView tabView;
  /**
   * Indexed by node id, since open gives node i the id i; the logged strings such as "pre 2" rely
   * on that match.
   */
  private TabViewNode[] nodes = new TabViewNode[3];
  /**
   * The answer preTabSelected gives; tests flip it before acting, and it starts true so a test
   * that never sets it allows every switch.
   */
  private boolean pageValid = true;
  /**
   * Listener calls in order, as "pre N" and "post N"; tests compare its toString, for example
   * "[pre 2, post 2]".
   */
  private Vector calls = new Vector();

  /**
   * Logs the request before answering, so a refused switch still leaves a "pre" entry, which
   * clickTab uses to locate a tab.
   */
  public boolean preTabSelected(TabView source, TabViewNode node)
  {
    calls.addElement("pre " + node.getId());
    return pageValid;
  }

  public void postTabSelected(TabView source, TabViewNode node)
  {
    calls.addElement("post " + node.getId());
  }

  @BeforeEach
  void open() throws Exception
  {
    // AWT components need a display, so on a headless machine the test is skipped rather than
    // failed.
    Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
    EventQueue.invokeAndWait(new Runnable() {
      public void run()
      {
        FontsForCanvas fonts = new FontsForCanvas(new Font("Dialog", Font.PLAIN, 12), new Font("Dialog", Font.BOLD, 12));
        ColorsForCanvas colors = new ColorsForCanvas(Color.lightGray, Color.black, Color.black);
        tabView = new TabView(new Point(0, 0), new Dimension(400, 300), fonts, colors, null, 1);
        tabView.addTabViewEventListener(TabViewVetoTest.this);
        String[] titles = { "Domain", "Name servers", "Files" };
        for (int i = 0; i < nodes.length; i++)
        {
          nodes[i] = new TabViewNode();
          ((DrawableObject) nodes[i]).setColors(colors);
          ((DrawableObject) nodes[i]).setFonts(fonts);
          ((DrawableObject) nodes[i]).setText(titles[i]);
          // The id is what the listener logs, so it must equal the array index.
          nodes[i].setId(i);
          nodes[i].setPanel(new BorderPanel(titles[i]));
          tabView.addTab(nodes[i]);
        }
        frame = new Frame("TabViewVetoTest");
        frame.add(tabView);
        frame.pack();
        frame.setVisible(true);
        // committ shows the first tab's page; committShowsTheFirstPageWithoutAsking checks that
        // the listener hears nothing from it.
        tabView.committ();
      }
    });
  }

  @AfterEach
  void close() throws Exception
  {
    if (frame != null)
      EventQueue.invokeAndWait(new Runnable() {
        public void run() { frame.dispose(); }
      });
  }

  /** Presses the mouse along the tab row until the press lands on the tab of node. */
  private int clickTab(final TabViewNode node) throws Exception
  {
    // Tab positions depend on font metrics, so the row is scanned from x 2 in steps of 4 across
    // the 400-pixel width. The first press that logs "pre N" lies on that tab. Earlier presses may
    // land on other tabs and log their own calls.
    for (int x = 2; x < 400; x += 4)
    {
      press(x);
      if (calls.contains("pre " + node.getId()))
        return x;
    }
    // -1 means no press reached the tab, which the caller's x > 0 check turns into a failure.
    return -1;
  }

  private void press(final int x) throws Exception
  {
    EventQueue.invokeAndWait(new Runnable() {
      public void run()
      {
        // Only a press is sent, with no release or click, at height 8 near the top of the view
        // where the tab row is expected.
        tabView.dispatchEvent(new MouseEvent(tabView, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                                             MouseEvent.BUTTON1_DOWN_MASK, x, 8, 1, false, MouseEvent.BUTTON1));
      }
    });
  }

  @Test
  void committShowsTheFirstPageWithoutAsking() throws Exception
  {
    assertEquals(nodes[0], tabView.getSelectedTab());
    assertTrue(nodes[0].getPanel().isVisible());
    assertFalse(nodes[1].getPanel().isVisible());
    assertTrue(calls.isEmpty(), calls.toString());
  }

  @Test
  void aVetoedClickKeepsThePageAndAnAllowedOneSwitches() throws Exception
  {
    // With the veto on, every press logs "pre" but nothing may switch, so node 0 keeps its visible
    // page.
    pageValid = false;
    int x = clickTab(nodes[2]);
    assertTrue(x > 0, "no tab of node 2 along the tab row");
    assertEquals(nodes[0], tabView.getSelectedTab());
    assertTrue(nodes[0].getPanel().isVisible());
    assertFalse(nodes[2].getPanel().isVisible());
    assertFalse(calls.contains("post 2"), calls.toString());

    calls.removeAllElements();
    pageValid = true;
    // The same x found above now switches; calls was cleared, so the log holds exactly this
    // request and its post.
    press(x);
    assertEquals("[pre 2, post 2]", calls.toString());
    assertEquals(nodes[2], tabView.getSelectedTab());
    assertTrue(nodes[2].getPanel().isVisible());
    assertFalse(nodes[0].getPanel().isVisible());
    // The shown page must have a parent and be sized to the view's display area.
    assertNotNull(nodes[2].getPanel().getParent());
    assertEquals(tabView.getDisplaySize(), nodes[2].getPanel().getSize());
  }

  @Test
  void selectTabFromTheProgramAsksTheListenerToo() throws Exception
  {
    pageValid = false;
    // Selecting from the program asks the listener as the mouse does: the first call is refused
    // and the second allowed, giving two "pre 1" entries and one "post 1".
    tabView.selectTab(nodes[1]);
    assertEquals(nodes[0], tabView.getSelectedTab());
    pageValid = true;
    tabView.selectTab(nodes[1]);
    assertEquals(nodes[1], tabView.getSelectedTab());
    assertEquals("[pre 1, pre 1, post 1]", calls.toString());
  }
}
