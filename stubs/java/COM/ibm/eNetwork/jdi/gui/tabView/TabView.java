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
import java.awt.Rectangle;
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
    if (node == null || tabs.contains(node))
      return;
    tabs.addElement(node);
    attach(node);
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

  /** Height of one row of tabs. */
  private int rowHeight()
  {
    int h = getFontMetrics(fontOf(null, true)).getHeight();
    for (int i = 0; i < tabs.size(); i++)
      h = Math.max(h, getFontMetrics(fontOf((TabViewNode) tabs.elementAt(i), true)).getHeight());
    return h + PAD;
  }

  /** Height of all the rows of tabs. */
  protected int tabHeight()
  {
    Rectangle[] r = tabBounds();
    int h = rowHeight();
    for (int i = 0; i < r.length; i++)
      h = Math.max(h, r[i].y + r[i].height);
    return h;
  }

  /**
   * Where each tab is drawn. Tabs that do not fit in one row go on to further rows, each row
   * stretched to the full width; the row of the selected tab is the one next to the page.
   */
  private Rectangle[] tabBounds()
  {
    int n = tabs.size();
    Rectangle[] bounds = new Rectangle[n];
    int room = getSize().width;
    if (room <= 0)
      room = preferred.width;
    room -= 2 * BORDER;
    int rh = rowHeight();
    Vector rows = new Vector();
    Vector row = new Vector();
    int x = 0;
    for (int i = 0; i < n; i++)
    {
      TabViewNode t = (TabViewNode) tabs.elementAt(i);
      FontMetrics fm = getFontMetrics(fontOf(t, true));
      int w = fm.stringWidth(t.getText() != null ? t.getText() : "") + 2 * PAD + (t.getImage() != null ? 20 : 0);
      if (!row.isEmpty() && x + w > room)
      {
        rows.addElement(row);
        row = new Vector();
        x = 0;
      }
      bounds[i] = new Rectangle(x, 0, w, rh);
      row.addElement(Integer.valueOf(i));
      x += w;
    }
    if (!row.isEmpty())
      rows.addElement(row);
    int sel = tabs.indexOf(selected);
    for (int r = 0; r < rows.size(); r++)
      if (((Vector) rows.elementAt(r)).contains(Integer.valueOf(sel)))
      {
        Object selectedRow = rows.elementAt(r);
        rows.removeElementAt(r);
        rows.addElement(selectedRow);
        break;
      }
    for (int r = 0; r < rows.size(); r++)
    {
      Vector v = (Vector) rows.elementAt(r);
      int used = 0;
      for (int k = 0; k < v.size(); k++)
        used += bounds[((Integer) v.elementAt(k)).intValue()].width;
      int left = BORDER;
      for (int k = 0; k < v.size(); k++)
      {
        Rectangle b = bounds[((Integer) v.elementAt(k)).intValue()];
        int w = b.width;
        if (rows.size() > 1 && used > 0)
          w = (k == v.size() - 1) ? BORDER + room - left : b.width * room / used;
        else if (used > room && used > 0)
          w = b.width * room / used;
        b.setBounds(left, r * rh, w, rh);
        left += w;
      }
    }
    return bounds;
  }

  private TabViewNode tabAt(int x, int y)
  {
    Rectangle[] r = tabBounds();
    for (int i = 0; i < r.length; i++)
      if (r[i].contains(x, y))
        return (TabViewNode) tabs.elementAt(i);
    return null;
  }

  public void paint(Graphics g)
  {
    Dimension d = getSize();
    Rectangle[] r = tabBounds();
    int th = tabHeight();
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
      int x0 = r[i].x;
      int x1 = r[i].x + r[i].width - 1;
      int top = r[i].y + (isSelected ? 0 : 3);
      int bottom = r[i].y + r[i].height;
      g.setColor(c.getBackground());
      g.fillRect(x0, top, x1 - x0, bottom - top);
      g.setColor(Color.white);
      g.drawLine(x0, bottom, x0, top + 2);
      g.drawLine(x0, top + 2, x0 + 2, top);
      g.drawLine(x0 + 2, top, x1 - 2, top);
      g.setColor(Color.darkGray);
      g.drawLine(x1 - 2, top, x1, top + 2);
      g.drawLine(x1, top + 2, x1, bottom);
      Font f = fontOf(t, isSelected);
      FontMetrics fm = getFontMetrics(f);
      String label = (t.getText() != null) ? t.getText() : "";
      Image img = t.getImage();
      int tx = x0 + Math.max(2, (x1 - x0 - fm.stringWidth(label) - (img != null ? 20 : 0)) / 2);
      if (img != null)
      {
        g.drawImage(img, tx, top + (bottom - top - 16) / 2, 16, 16, this);
        tx += 20;
      }
      Graphics cg = g.create(x0, top, Math.max(0, x1 - x0 - 1), bottom - top);
      cg.setFont(f);
      cg.setColor(isSelected && c.getHighlight() != null ? c.getHighlight() : c.getForeground());
      cg.drawString(label, tx - x0, (bottom - top + fm.getAscent() - fm.getDescent()) / 2);
      cg.dispose();
    }
    // the line under the tabs, open under the selected one
    g.setColor(Color.white);
    int sel = tabs.indexOf(selected);
    if (sel < 0)
      g.drawLine(0, th, d.width - 1, th);
    else
    {
      g.drawLine(0, th, r[sel].x, th);
      g.drawLine(r[sel].x + r[sel].width - 1, th, d.width - 1, th);
    }
  }
}
