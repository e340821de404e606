/*
 * Stand-in for the outside GUI library (not available): a notebook. A row of tabs across the
 * top; below it the panel of the selected TabViewNode. Selecting a tab (a click, or selectTab
 * from the program) asks every TabViewEventListener preTabSelected first, and any false keeps
 * the current tab; after the switch they are told postTabSelected. committ shows the first tab
 * without asking. A TabView can be the panel of another TabView's tab (level 2).
 */
package COM.ibm.eNetwork.jdi.gui.tabView;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.ImagesForCanvas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class TabView extends Panel
{
  static final int PAD = 8;
  static final int BORDER = 3;

  protected FontsForCanvas fonts;
  protected ColorsForCanvas colors;
  protected ImagesForCanvas images;
  protected int level;
  protected Dimension preferred;
  protected Vector tabs = new Vector();
  protected Vector listeners = new Vector();
  protected TabViewNode selected;

  public TabView(Point location, Dimension size, FontsForCanvas fonts, ColorsForCanvas colors,
                 ImagesForCanvas images, int level)
  {
    this.fonts = fonts;
    this.colors = (colors != null) ? colors : new ColorsForCanvas(Color.lightGray, Color.black, Color.black);
    this.images = images;
    this.level = level;
    this.preferred = (size != null) ? new Dimension(size) : new Dimension(400, 300);
    setLayout(null);
    setBackground(this.colors.getBackground());
    if (location != null)
      setLocation(location);
    setSize(preferred);
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e)
      {
        TabViewNode node = tabAt(e.getX(), e.getY());
        if (node != null && node != selected)
          selectTab(node);
      }
    });
  }

  public void addTabViewEventListener(TabViewEventListener listener)
  {
    if (listener != null && !listeners.contains(listener))
      listeners.addElement(listener);
  }

  public void addTab(TabViewNode node)
  {
    insertTab(node, tabs.size());
  }

  /** Puts node at index (0 = first tab). */
  public void insertTab(TabViewNode node, int index)
  {
    if (node == null || tabs.contains(node))
      return;
    tabs.insertElementAt(node, Math.max(0, Math.min(index, tabs.size())));
    attach(node);
    repaint();
  }

  /** Takes node out; if it was shown, the first remaining tab is shown without asking. */
  public void removeTab(TabViewNode node)
  {
    if (!tabs.removeElement(node))
      return;
    if (node.getPanel() != null && node.getPanel().getParent() == this)
      remove(node.getPanel());
    if (node == selected)
    {
      selected = null;
      if (!tabs.isEmpty())
        show((TabViewNode) tabs.elementAt(0));
    }
    repaint();
  }

  public TabViewNode getSelectedTab()
  {
    return selected;
  }

  /** Selects node, unless a listener's preTabSelected says no. */
  public void selectTab(TabViewNode node)
  {
    if (node == null || !tabs.contains(node))
      return;
    Vector v = (Vector) listeners.clone();
    boolean go = true;
    for (int i = 0; i < v.size(); i++)
      go &= ((TabViewEventListener) v.elementAt(i)).preTabSelected(this, node);
    if (!go)
      return;
    show(node);
    for (int i = 0; i < v.size(); i++)
      ((TabViewEventListener) v.elementAt(i)).postTabSelected(this, node);
  }

  /** All tabs are added: show the first one (without asking) and lay out. */
  public void committ()
  {
    for (int i = 0; i < tabs.size(); i++)
      attach((TabViewNode) tabs.elementAt(i));
    if (selected == null && !tabs.isEmpty())
      show((TabViewNode) tabs.elementAt(0));
    else if (selected != null)
      show(selected);
    invalidate();
    validate();
    repaint();
  }

  /** Size of the area where the tabs' panels are shown. */
  public Dimension getDisplaySize()
  {
    Dimension d = getSize();
    if (d.width <= 0 || d.height <= 0)
      d = preferred;
    return new Dimension(Math.max(0, d.width - 2 * BORDER), Math.max(0, d.height - tabHeight() - 2 * BORDER));
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(preferred);
  }

  public Dimension getMinimumSize()
  {
    return new Dimension(Math.min(preferred.width, 100), Math.min(preferred.height, 60));
  }

  // ------------------------------------------------------------------

  private void attach(TabViewNode node)
  {
    Panel p = node.getPanel();
    if (p != null && p.getParent() != this)
    {
      add(p);
      p.setVisible(node == selected);
    }
  }

  private void show(TabViewNode node)
  {
    selected = node;
    for (int i = 0; i < tabs.size(); i++)
    {
      TabViewNode t = (TabViewNode) tabs.elementAt(i);
      attach(t);
      if (t.getPanel() != null)
        t.getPanel().setVisible(t == node);
    }
    doLayout();
    if (node.getPanel() != null)
      node.getPanel().validate();
    repaint();
  }

  public void doLayout()
  {
    if (selected != null && selected.getPanel() != null)
    {
      Dimension d = getSize();
      int th = tabHeight();
      selected.getPanel().setBounds(BORDER, th + BORDER, Math.max(0, d.width - 2 * BORDER),
                                    Math.max(0, d.height - th - 2 * BORDER));
    }
  }

  private Font fontOf(TabViewNode t, boolean isSelected)
  {
    FontsForCanvas f = (t != null && t.getFonts() != null) ? t.getFonts() : fonts;
    Font font = null;
    if (f != null)
      font = isSelected && f.getSelectedFont() != null ? f.getSelectedFont() : f.getNormalFont();
    return (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
  }

  protected int tabHeight()
  {
    int h = getFontMetrics(fontOf(null, true)).getHeight();
    for (int i = 0; i < tabs.size(); i++)
      h = Math.max(h, getFontMetrics(fontOf((TabViewNode) tabs.elementAt(i), true)).getHeight());
    return h + PAD;
  }

  /** Left edges of the tabs, and the right edge of the last one at the end. */
  private int[] tabEdges()
  {
    int n = tabs.size();
    int[] edges = new int[n + 1];
    int[] widths = new int[n];
    int textTotal = 0;
    for (int i = 0; i < n; i++)
    {
      TabViewNode t = (TabViewNode) tabs.elementAt(i);
      FontMetrics fm = getFontMetrics(fontOf(t, t == selected));
      widths[i] = fm.stringWidth(t.getText() != null ? t.getText() : "") + (t.getImage() != null ? 20 : 0);
      textTotal += widths[i];
    }
    int room = getSize().width - 2 * BORDER;
    // narrower margins first, then every tab shrinks alike, when the row is too long
    int pad = PAD;
    if (n > 0 && room > 0 && textTotal + 2 * PAD * n > room)
      pad = Math.max(2, (room - textTotal) / (2 * n));
    int total = textTotal + 2 * pad * n;
    int x = BORDER;
    for (int i = 0; i < n; i++)
    {
      edges[i] = x;
      int w = widths[i] + 2 * pad;
      x += (total > room && room > 0) ? w * room / total : w;
    }
    edges[n] = x;
    return edges;
  }

  private TabViewNode tabAt(int x, int y)
  {
    if (y < 0 || y > tabHeight() + BORDER)
      return null;
    int[] edges = tabEdges();
    for (int i = 0; i < tabs.size(); i++)
      if (x >= edges[i] && x < edges[i + 1])
        return (TabViewNode) tabs.elementAt(i);
    return null;
  }

  public void paint(Graphics g)
  {
    Dimension d = getSize();
    int th = tabHeight();
    int[] edges = tabEdges();
    // the frame of the display area
    g.setColor(Color.white);
    g.drawLine(0, th, 0, d.height - 1);
    g.setColor(Color.darkGray);
    g.drawLine(d.width - 1, th, d.width - 1, d.height - 1);
    g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
    for (int i = 0; i < tabs.size(); i++)
    {
      TabViewNode t = (TabViewNode) tabs.elementAt(i);
      boolean isSelected = (t == selected);
      ColorsForCanvas c = (t.getColors() != null) ? t.getColors() : colors;
      int x0 = edges[i];
      int x1 = edges[i + 1] - 1;
      int top = isSelected ? 0 : 3;
      g.setColor(c.getBackground());
      g.fillRect(x0, top, x1 - x0, th - top);
      g.setColor(Color.white);
      g.drawLine(x0, th, x0, top + 2);
      g.drawLine(x0, top + 2, x0 + 2, top);
      g.drawLine(x0 + 2, top, x1 - 2, top);
      g.setColor(Color.darkGray);
      g.drawLine(x1 - 2, top, x1, top + 2);
      g.drawLine(x1, top + 2, x1, th);
      FontMetrics tfm = getFontMetrics(fontOf(t, isSelected));
      int tx = x0 + Math.max(2, (x1 - x0 - tfm.stringWidth(t.getText() != null ? t.getText() : "") - (t.getImage() != null ? 20 : 0)) / 2);
      Image img = t.getImage();
      if (img != null)
      {
        g.drawImage(img, tx, top + (th - top - 16) / 2, 16, 16, this);
        tx += 20;
      }
      Font f = fontOf(t, isSelected);
      g.setFont(f);
      FontMetrics fm = g.getFontMetrics();
      g.setColor(isSelected && c.getHighlight() != null ? c.getHighlight() : c.getForeground());
      Graphics cg = g.create(x0, top, Math.max(0, x1 - x0 - 1), th - top);
      cg.drawString(t.getText() != null ? t.getText() : "", tx - x0,
                    (th - top + fm.getAscent() - fm.getDescent()) / 2);
      cg.dispose();
    }
    // the line under the tabs, open under the selected one
    g.setColor(Color.white);
    int sel = tabs.indexOf(selected);
    if (sel < 0)
      g.drawLine(0, th, d.width - 1, th);
    else
    {
      g.drawLine(0, th, edges[sel], th);
      g.drawLine(edges[sel + 1] - 1, th, d.width - 1, th);
    }
  }
}
