/*
 * Stand-in for the outside GUI library (not available): a scrolling tree of addableToTreeView
 * nodes. Each row shows a plus/minus box for a node with children, the node's image and its
 * text, drawn with the node's Scheme (falling back to the colors, fonts and images given here).
 * A click on the box expands or collapses, a click on the row selects, a double click is
 * reported, and the right button shows the scheme's popup menu. Every user action asks the
 * TreeViewEventListeners first (pre..., false stops it) and tells them after (post...). Calls
 * from the program (expandTreeViewNode, selectTreeViewNode, ...) change the view silently.
 * With AttribFields added (DetailsView) the rows get columns under a heading.
 */
package COM.ibm.eNetwork.jdi.gui.treeView;

import COM.ibm.eNetwork.jdi.gui.attribView.AttribField;
import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.ImagesForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.Scheme;
import COM.ibm.eNetwork.jdi.gui.common.Text;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuContainer;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

public class TreeView extends Panel implements MouseListener, AdjustmentListener
{
  static final int INDENT = 18;
  static final int MARGIN = 4;
  static final int BOX = 9;
  static final int ICON = 16;

  /** What the view keeps in each node through setState. */
  static class NodeState
  {
    boolean expanded;
  }

  protected addableToTreeView root;
  protected Dimension preferred;
  protected ColorsForCanvas colors;
  protected FontsForCanvas fonts;
  protected ImagesForCanvas images;
  protected Image plusImage;
  protected Image minusImage;
  protected Vector listeners = new Vector();
  protected Vector columns = new Vector();
  protected addableToTreeView selected;
  protected boolean nodeLines = false;

  private Scrollbar scrollbar = new Scrollbar(Scrollbar.VERTICAL);
  private Vector rows = new Vector();      // visible nodes, top to bottom
  private Vector depths = new Vector();    // their depth (Integer)
  private Image buffer;

  public TreeView(addableToTreeView root, Dimension size, ColorsForCanvas colors,
                  FontsForCanvas fonts, ImagesForCanvas images, Image plus, Image minus)
  {
    this.root = root;
    this.preferred = (size != null) ? size : new Dimension(200, 200);
    this.colors = (colors != null) ? colors : new ColorsForCanvas(Color.white, Color.black, Color.yellow);
    this.fonts = fonts;
    this.images = images;
    this.plusImage = plus;
    this.minusImage = minus;
    setLayout(new BorderLayout());
    add("East", scrollbar);
    scrollbar.addAdjustmentListener(this);
    addMouseListener(this);
    setBackground(this.colors.getBackground());
  }

  public void addTreeViewEventListener(TreeViewEventListener listener)
  {
    if (listener != null && !listeners.contains(listener))
      listeners.addElement(listener);
  }

  /** Adds a column; used by the DetailsViews. */
  protected void addAttribField(AttribField field)
  {
    columns.addElement(field);
    repaint();
  }

  public void setNodeLineDrawing(boolean draw)
  {
    nodeLines = draw;
    repaint();
  }

  /** The tree or the view's settings changed: lay the rows out again and redraw. */
  public void committ(boolean redraw)
  {
    buildRows();
    updateScrollbar();
    repaint();
  }

  public void expandTreeViewNode(addableToTreeView node, boolean expand, boolean allBelow)
  {
    if (node == null)
      return;
    setExpanded(node, expand);
    if (allBelow)
      for (addableToTreeView c = node.getChildNode(); c != null; c = c.getNextNode())
        expandTreeViewNode(c, expand, true);
    committ(false);
  }

  public void expandAllNodes()
  {
    expandTreeViewNode(root, true, true);
  }

  public void collapseAllNodes()
  {
    expandTreeViewNode(root, false, true);
  }

  public void selectTreeViewNode(addableToTreeView node)
  {
    selected = node;
    repaint();
  }

  public void unSelectTreeViewNode()
  {
    selected = null;
    repaint();
  }

  /** Opens the node's parents and scrolls the node into sight. */
  public void showTreeViewNode(addableToTreeView node)
  {
    if (node == null)
      return;
    for (addableToTreeView p = node.getParentNode(); p != null; p = p.getParentNode())
      setExpanded(p, true);
    committ(false);
    int row = rows.indexOf(node);
    if (row < 0)
      return;
    int top = scrollbar.getValue();
    int visible = visibleRows();
    if (row < top)
      scrollbar.setValue(row);
    else if (row >= top + visible)
      scrollbar.setValue(row - visible + 1);
    repaint();
  }

  // ---------------------------------------------------------------- state

  protected boolean isExpanded(addableToTreeView node)
  {
    Object s = node.getState();
    return (s instanceof NodeState) && ((NodeState) s).expanded;
  }

  protected void setExpanded(addableToTreeView node, boolean expanded)
  {
    Object s = node.getState();
    if (s instanceof NodeState)
      ((NodeState) s).expanded = expanded;
    else
    {
      NodeState ns = new NodeState();
      ns.expanded = expanded;
      node.setState(ns);
    }
  }

  private void buildRows()
  {
    rows.removeAllElements();
    depths.removeAllElements();
    if (root != null)
      addRows(root, 0);
  }

  private void addRows(addableToTreeView node, int depth)
  {
    rows.addElement(node);
    depths.addElement(Integer.valueOf(depth));
    if (isExpanded(node))
      for (addableToTreeView c = node.getChildNode(); c != null; c = c.getNextNode())
        addRows(c, depth + 1);
  }

  // ---------------------------------------------------------------- user actions

  private boolean firePre(int kind, addableToTreeView node)
  {
    boolean go = true;
    Vector v = (Vector) listeners.clone();
    for (int i = 0; i < v.size(); i++)
    {
      TreeViewEventListener l = (TreeViewEventListener) v.elementAt(i);
      if (kind == 0) go &= l.preNodeSelected(this, node);
      else if (kind == 1) go &= l.preNodeExpanded(this, node);
      else go &= l.preNodeCollapsed(this, node);
    }
    return go;
  }

  private void firePost(int kind, addableToTreeView node)
  {
    Vector v = (Vector) listeners.clone();
    for (int i = 0; i < v.size(); i++)
    {
      TreeViewEventListener l = (TreeViewEventListener) v.elementAt(i);
      if (kind == 0) l.postNodeSelected(this, node);
      else if (kind == 1) l.postNodeExpanded(this, node);
      else if (kind == 2) l.postNodeCollapsed(this, node);
      else l.nodeDoubleClicked(this, node);
    }
  }

  /** The user selects node: true when the listeners let it happen. */
  protected boolean userSelect(addableToTreeView node)
  {
    if (!firePre(0, node))
      return false;
    selected = node;
    repaint();
    firePost(0, node);
    return true;
  }

  /** The user clicks the plus/minus box of node. */
  protected void userToggle(addableToTreeView node)
  {
    boolean expand = !isExpanded(node);
    int kind = expand ? 1 : 2;
    if (!firePre(kind, node))
      return;
    setExpanded(node, expand);
    committ(false);
    firePost(kind, node);
  }

  public void mousePressed(MouseEvent e)
  {
    requestFocus();
    buildRows();
    int y = e.getY() - headerHeight();
    if (y < 0)
      return;
    int row = scrollbar.getValue() + y / rowHeight();
    if (row >= rows.size())
      return;
    addableToTreeView node = (addableToTreeView) rows.elementAt(row);
    int depth = ((Integer) depths.elementAt(row)).intValue();
    boolean popup = e.isPopupTrigger() || (e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0;
    int boxX = MARGIN + depth * INDENT;
    if (!popup && node.getChildNode() != null && e.getX() >= boxX - 2 && e.getX() <= boxX + BOX + 2)
    {
      userToggle(node);
      return;
    }
    if (node != selected && !userSelect(node))
      return;
    if (popup)
      showPopup(node, e.getX(), e.getY());
    else if (e.getClickCount() == 2)
      firePost(3, node);
  }

  public void mouseClicked(MouseEvent e) { }
  public void mouseReleased(MouseEvent e)
  {
    if (e.isPopupTrigger() && selected != null)
      showPopup(selected, e.getX(), e.getY());
  }
  public void mouseEntered(MouseEvent e) { }
  public void mouseExited(MouseEvent e) { }

  private void showPopup(addableToTreeView node, int x, int y)
  {
    Scheme s = node.getScheme();
    if (s == null)
      return;
    PopupMenu menu = s.getPopupMenu(columnAt(x));
    if (menu == null)
      return;
    MenuContainer parent = menu.getParent();
    if (parent != this)
    {
      if (parent instanceof java.awt.Component)
        ((java.awt.Component) parent).remove(menu);
      add(menu);
    }
    menu.show(this, x, y);
  }

  public void adjustmentValueChanged(AdjustmentEvent e)
  {
    repaint();
  }

  // ---------------------------------------------------------------- drawing

  public Dimension getPreferredSize()
  {
    return new Dimension(preferred);
  }

  public Dimension getMinimumSize()
  {
    return new Dimension(50, 50);
  }

  public void doLayout()
  {
    super.doLayout();
    buffer = null;
    buildRows();
    updateScrollbar();
  }

  private Font baseFont()
  {
    if (fonts != null && fonts.getNormalFont() != null)
      return fonts.getNormalFont();
    return new Font("Dialog", Font.PLAIN, 12);
  }

  protected int rowHeight()
  {
    FontMetrics fm = getFontMetrics(baseFont());
    return Math.max(fm.getHeight(), ICON) + 2;
  }

  protected int headerHeight()
  {
    return columns.isEmpty() ? 0 : rowHeight() + 2;
  }

  private int drawWidth()
  {
    return getSize().width - (scrollbar.isVisible() ? scrollbar.getSize().width : 0);
  }

  private int visibleRows()
  {
    return Math.max(1, (getSize().height - headerHeight()) / rowHeight());
  }

  private void updateScrollbar()
  {
    int visible = visibleRows();
    int value = Math.min(scrollbar.getValue(), Math.max(0, rows.size() - visible));
    scrollbar.setValues(value, visible, 0, Math.max(rows.size(), visible));
  }

  /** Column under x (0 when there are no columns). */
  private int columnAt(int x)
  {
    int left = 0;
    for (int i = 0; i < columns.size(); i++)
    {
      left += ((AttribField) columns.elementAt(i)).getWidth();
      if (x < left)
        return i;
    }
    return columns.isEmpty() ? 0 : columns.size() - 1;
  }

  public void update(Graphics g)
  {
    paint(g);
  }

  public void paint(Graphics screen)
  {
    int w = drawWidth();
    int h = getSize().height;
    if (w <= 0 || h <= 0)
      return;
    if (buffer == null || buffer.getWidth(null) != w || buffer.getHeight(null) != h)
      buffer = createImage(w, h);
    Graphics g = (buffer != null) ? buffer.getGraphics() : screen;
    buildRows();
    g.setColor(colors.getBackground());
    g.fillRect(0, 0, w, h);
    int rh = rowHeight();
    int top = headerHeight();
    int first = scrollbar.getValue();
    for (int r = first; r < rows.size() && top + (r - first) * rh < h; r++)
      drawRow(g, (addableToTreeView) rows.elementAt(r), ((Integer) depths.elementAt(r)).intValue(),
              r, top + (r - first) * rh, rh, w);
    if (!columns.isEmpty())
      drawHeader(g, rh);
    if (g != screen)
    {
      g.dispose();
      screen.drawImage(buffer, 0, 0, this);
    }
  }

  private void drawHeader(Graphics g, int rh)
  {
    int x = 0;
    for (int i = 0; i < columns.size(); i++)
    {
      AttribField f = (AttribField) columns.elementAt(i);
      ColorsForCanvas c = (f.getColors() != null) ? f.getColors() : colors;
      g.setColor(c.getBackground());
      g.fill3DRect(x, 0, f.getWidth(), rh + 2, true);
      g.setColor(c.getForeground());
      Font font = (f.getFonts() != null && f.getFonts().getNormalFont() != null)
                  ? f.getFonts().getNormalFont() : baseFont();
      g.setFont(font);
      g.drawString(f.getText() != null ? f.getText() : "", x + MARGIN,
                   1 + (rh + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
      x += f.getWidth();
    }
  }

  private void drawRow(Graphics g, addableToTreeView node, int depth, int row, int y, int rh, int w)
  {
    Scheme s = node.getScheme();
    boolean isSelected = (node == selected);
    boolean hasChildren = node.getChildNode() != null;
    boolean expanded = isExpanded(node);
    Text text = node.getText();
    int treeWidth = columns.isEmpty() ? w : ((AttribField) columns.elementAt(0)).getWidth();

    // column 0: the tree
    ColorsForCanvas c = colorsFor(s, 0);
    int x = MARGIN + depth * INDENT;
    int mid = y + rh / 2;
    Graphics tg = g.create();
    tg.clipRect(0, y, treeWidth, rh);
    if (nodeLines && depth > 0)
    {
      tg.setColor(Color.gray);
      int px = x - INDENT + BOX / 2;
      tg.drawLine(px, y, px, node.getNextNode() != null ? y + rh : mid);
      tg.drawLine(px, mid, x - 2, mid);
      for (addableToTreeView p = node.getParentNode(); p != null && p.getParentNode() != null; p = p.getParentNode())
      {
        px -= INDENT;
        if (p.getNextNode() != null)
          tg.drawLine(px, y, px, y + rh);
      }
    }
    if (hasChildren)
    {
      // the given plus/minus image, with the box outlined over it (so that a blank image still
      // shows the box)
      Image sign = expanded ? minusImage : plusImage;
      if (sign != null)
        tg.drawImage(sign, x, mid - BOX / 2, BOX, BOX, this);
      else
      {
        tg.setColor(Color.white);
        tg.fillRect(x, mid - BOX / 2, BOX, BOX);
      }
      tg.setColor(Color.gray);
      tg.drawRect(x, mid - BOX / 2, BOX - 1, BOX - 1);
      tg.setColor(Color.black);
      tg.drawLine(x + 2, mid, x + BOX - 3, mid);
      if (!expanded)
        tg.drawLine(x + BOX / 2, mid - BOX / 2 + 2, x + BOX / 2, mid + BOX / 2 - 2);
    }
    x += INDENT;
    ImagesForCanvas imgs = hasChildren && s != null && s.getFolders() != null ? s.getFolders()
                         : (s != null && s.getImages(0) != null ? s.getImages(0) : images);
    Image icon = null;
    if (imgs != null)
      icon = ((hasChildren ? expanded : isSelected) && imgs.getSelectedImage() != null)
             ? imgs.getSelectedImage() : imgs.getNormalImage();
    if (icon != null)
    {
      tg.drawImage(icon, x, mid - ICON / 2, ICON, ICON, this);
      x += ICON + 4;
    }
    String label = (text != null && text.getText(0) != null) ? text.getText(0) : "";
    tg.setFont(fontFor(s, 0, isSelected));
    FontMetrics fm = tg.getFontMetrics();
    if (isSelected)
    {
      tg.setColor(c.getHighlight());
      tg.fillRect(x - 2, y + 1, fm.stringWidth(label) + 4, rh - 2);
    }
    tg.setColor(c.getForeground());
    tg.drawString(label, x, mid + (fm.getAscent() - fm.getDescent()) / 2);
    tg.dispose();

    // the other columns
    int left = treeWidth;
    for (int i = 1; i < columns.size(); i++)
    {
      int cw = ((AttribField) columns.elementAt(i)).getWidth();
      String t = (text != null) ? text.getText(i) : null;
      if (t != null)
      {
        Graphics cg = g.create(left, y, cw, rh);
        ColorsForCanvas cc = colorsFor(s, i);
        cg.setFont(fontFor(s, i, isSelected));
        cg.setColor(cc.getForeground());
        FontMetrics cfm = cg.getFontMetrics();
        cg.drawString(t, MARGIN, rh / 2 + (cfm.getAscent() - cfm.getDescent()) / 2);
        cg.dispose();
      }
      left += cw;
    }
  }

  private ColorsForCanvas colorsFor(Scheme s, int position)
  {
    ColorsForCanvas c = (s != null) ? s.getColors(position) : null;
    return (c != null) ? c : colors;
  }

  private Font fontFor(Scheme s, int position, boolean isSelected)
  {
    FontsForCanvas f = (s != null) ? s.getFonts(position) : null;
    if (f == null)
      f = fonts;
    if (f != null)
    {
      Font font = isSelected ? f.getSelectedFont() : f.getNormalFont();
      if (font != null)
        return font;
    }
    return baseFont();
  }
}
