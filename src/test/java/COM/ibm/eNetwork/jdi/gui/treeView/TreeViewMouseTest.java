/*
 * Checks TreeView's mouse handling on a small tree built from the program's TreeNode and Tree.
 * open makes server the root, with primary and secondary under it and domain under primary, and
 * shows the view in a frame. The class is its own TreeViewEventListener: it logs every call in
 * calls by event and node text, and answers preNodeSelected with allowSelect. press sends a
 * button-1 press with a chosen click count. Row positions depend on fonts, so tests scan x or y in
 * small steps until the wanted entry appears in calls. The tests are skipped without a display.
 */
package COM.ibm.eNetwork.jdi.gui.treeView;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.raleigh.ddnssgui.common.DDNSTreeViewScheme;
import COM.ibm.raleigh.ddnssgui.common.Tree;
import COM.ibm.raleigh.ddnssgui.common.TreeNode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The DDNS name server tree (server, the primary and secondary folders, a domain under the
 * first), made of the program's own Tree and TreeNode: the mouse expands, selects and double
 * clicks, and the listener hears of each, as TreeViewFrame does.
 */
class TreeViewMouseTest implements TreeViewEventListener
{
  private Frame frame;
  private TreeView tree;
  /**
   * Tree shape set in open: server over primary and secondary, and domain under primary.
   */
  private TreeNode server, primary, secondary, domain;
  /**
   * Listener calls in order, each an event word and the node's first text line, for example
   * "expanded ns.example".
   */
  private Vector calls = new Vector();
  /**
   * The answer preNodeSelected gives; aRefusedSelectionReportsNoDoubleClick sets it false.
   */
  private boolean allowSelect = true;

  /**
   * Pre calls are logged before answering, so a refused selection still leaves its "preSelected"
   * entry.
   */
  public boolean preNodeSelected(TreeView tv, addableToTreeView n) { calls.addElement("preSelected " + name(n)); return allowSelect; }
  public void postNodeSelected(TreeView tv, addableToTreeView n) { calls.addElement("selected " + name(n)); }
  public boolean preNodeExpanded(TreeView tv, addableToTreeView n) { calls.addElement("preExpanded " + name(n)); return true; }
  public void postNodeExpanded(TreeView tv, addableToTreeView n) { calls.addElement("expanded " + name(n)); }
  public boolean preNodeCollapsed(TreeView tv, addableToTreeView n) { calls.addElement("preCollapsed " + name(n)); return true; }
  public void postNodeCollapsed(TreeView tv, addableToTreeView n) { calls.addElement("collapsed " + name(n)); }
  public void nodeDoubleClicked(TreeView tv, addableToTreeView n) { calls.addElement("doubleClicked " + name(n)); }

  /**
   * The first line of the node's text, which the tests' expected entries match against the name
   * passed to each TreeNode, such as "Primary".
   */
  private static String name(addableToTreeView n) { return n.getText().getText(0); }

  @BeforeEach
  void open() throws Exception
  {
    Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
    // built as TreeViewFrame builds the name server tree
    DDNSTreeViewScheme scheme = new DDNSTreeViewScheme("nameserv");
    scheme.registerPosition(0);
    scheme.setColors(-2, new ColorsForCanvas(Color.white, Color.black, Color.yellow));
    server = new TreeNode("ns.example", scheme);
    primary = new TreeNode("Primary", scheme);
    secondary = new TreeNode("Secondary", scheme);
    domain = new TreeNode("example.com", scheme);
    // Each Tree links a parent to its children: this root tree gives server its two folders, and
    // the one below gives primary its domain.
    Tree rootTree = new Tree(server);
    rootTree.addNode(primary);
    rootTree.addNode(secondary);
    new Tree(primary).addNode(domain);
    EventQueue.invokeAndWait(new Runnable() {
      public void run()
      {
        FontsForCanvas fonts = new FontsForCanvas(new Font("Dialog", Font.PLAIN, 12), new Font("Dialog", Font.PLAIN, 12));
        tree = new TreeView(server, new Dimension(300, 200), new ColorsForCanvas(Color.white, Color.black, Color.yellow),
                            fonts, null, null, null);
        tree.addTreeViewEventListener(TreeViewMouseTest.this);
        // With lines drawn, committ(true) lays the tree out; the first test relies on only the
        // server row showing at first.
        tree.setNodeLineDrawing(true);
        tree.committ(true);
        frame = new Frame("TreeViewMouseTest");
        frame.add("Center", tree);
        frame.pack();
        frame.setVisible(true);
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

  /**
   * clicks is the event's click count; passing 2 is what makes the view report a double click.
   */
  private void press(final int x, final int y, final int clicks) throws Exception
  {
    EventQueue.invokeAndWait(new Runnable() {
      public void run()
      {
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                                          MouseEvent.BUTTON1_DOWN_MASK, x, y, clicks, false, MouseEvent.BUTTON1));
      }
    });
  }

  /** Presses down the text column until node is selected; returns the height pressed. */
  private int selectByMouse(TreeNode node) throws Exception
  {
    // Presses at x 80, taken as over the text column, from y 2 in steps of 3 down the 200-pixel
    // height; rows above the target are selected on the way.
    for (int y = 2; y < 200; y += 3)
    {
      press(80, y, 1);
      if (calls.contains("selected " + name(node)))
        return y;
    }
    // -1 when no row selected the node, which fails the caller's y > 0 check.
    return -1;
  }

  @Test
  void theMouseExpandsSelectsAndDoubleClicks() throws Exception
  {
    // only the server shows: a press on its plus box opens it
    for (int x = 0; x < 30 && !calls.contains("expanded ns.example"); x += 2)
      press(x, 8, 1);
    // The expansion must be the last call, since the loop stops on the press that produced it.
    assertEquals("expanded ns.example", calls.lastElement());
    assertTrue(calls.contains("preExpanded ns.example"));

    // the folders now show; the domain under the closed primary folder does not
    calls.removeAllElements();
    int y = selectByMouse(secondary);
    assertTrue(y > 0, "no row of the secondary folder: " + calls);
    // primary was never expanded, so its domain has no row and no press can have selected it.
    assertTrue(!calls.contains("selected example.com"), calls.toString());

    calls.removeAllElements();
    // A count-2 press on the row just selected must yield only the double click, with no new
    // select, expand or collapse calls.
    press(80, y, 2);
    assertEquals("[doubleClicked Secondary]", calls.toString());
  }

  @Test
  void aRefusedSelectionReportsNoDoubleClick() throws Exception
  {
    // Opens the server from the program so the folders have rows without a press on the plus box.
    tree.expandTreeViewNode(server, true, false);
    allowSelect = false;
    // Every row gets a double-click press, but with selection refused Primary gets its pre call
    // and neither a select nor a double click.
    for (int y = 2; y < 200; y += 3)
      press(80, y, 2);
    assertTrue(calls.contains("preSelected Primary"), calls.toString());
    assertTrue(!calls.contains("selected Primary"), calls.toString());
    assertTrue(!calls.contains("doubleClicked Primary"), calls.toString());
  }
}
