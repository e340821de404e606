package COM.ibm.raleigh.tcp.tcpcfg2.client;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * A single-selection list whose rows have several columns. Each row is a
 * String[] with one entry per column; the columns share the width of the list
 * by the percentages given to the constructor, under a row of headings.
 * <p>
 * A mouse press selects the row under it before the MouseListeners added with
 * addMouseListener hear of it, so they read the new selection with
 * getSelectedIndex(). A MulColumnCallback, if given, is told of single and
 * double clicks on a row.
 */
public class MulColumn extends Panel implements AdjustmentListener {

   private static final int MARGIN = 3;
   private static final int VISIBLE_ROWS = 6;

   private String[] myHeadings;
   private int[] myWidths;
   private MulColumnCallback myCallback;

   private Vector myItems = new Vector();    // of String[]
   private int mySelected = -1;
   private int myTop = 0;                     // first row shown

   private Scrollbar myScrollbar;
   private Image myOffscreen;

   /**
    * @param headings The heading of each column.
    * @param widthPercents The share of the list's width, in percent, of each column.
    */
   public MulColumn(String[] headings, int[] widthPercents) {
      this(headings, widthPercents, null);
   }

   /**
    * @param headings The heading of each column.
    * @param widthPercents The share of the list's width, in percent, of each column.
    * @param callback Told of single and double clicks on a row.
    */
   public MulColumn(String[] headings, int[] widthPercents, MulColumnCallback callback) {
      myHeadings = headings;
      myWidths = widthPercents;
      myCallback = callback;
      setLayout(new BorderLayout());
      setBackground(Color.white);
      setForeground(Color.black);
      myScrollbar = new Scrollbar(Scrollbar.VERTICAL);
      myScrollbar.addAdjustmentListener(this);
      add("East", myScrollbar);
      enableEvents(AWTEvent.MOUSE_EVENT_MASK);
   }

   /* the rows ***********************************************************/

   /**
    * Adds the row at the end. The list keeps a copy of the array, so the caller
    * may fill the same array again for the next row.
    */
   public synchronized void add(String[] item) {
      myItems.addElement(item.clone());
      changed();
   }

   /**
    * Inserts the row before index; an index past the end adds it at the end.
    */
   public synchronized void insertItem(String[] item, int index) {
      if (index < 0 || index >= myItems.size()) {
         myItems.addElement(item.clone());
      } else {
         myItems.insertElementAt(item.clone(), index);
         if (mySelected >= index) {
            mySelected++;
         }
      }
      changed();
   }

   public synchronized void replaceItem(String[] item, int index) {
      myItems.setElementAt(item.clone(), index);
      changed();
   }

   public synchronized void remove(int index) {
      myItems.removeElementAt(index);
      if (mySelected == index) {
         mySelected = -1;
      } else if (mySelected > index) {
         mySelected--;
      }
      changed();
   }

   public synchronized void removeAll() {
      myItems.removeAllElements();
      mySelected = -1;
      myTop = 0;
      changed();
   }

   public synchronized String[] getItem(int index) {
      return (String[]) myItems.elementAt(index);
   }

   public synchronized int getItemCount() {
      return myItems.size();
   }

   /* the selection ******************************************************/

   /**
    * @return The selected row, or -1 when none is.
    */
   public synchronized int getSelectedIndex() {
      return mySelected;
   }

   /**
    * @return The selected row, or null when none is.
    */
   public synchronized String[] getSelectedItem() {
      if (mySelected < 0 || mySelected >= myItems.size()) {
         return null;
      }
      return (String[]) myItems.elementAt(mySelected);
   }

   /**
    * Selects the row and scrolls it into view; -1 (or a row that is not there)
    * selects none.
    */
   public synchronized void select(int index) {
      if (index < 0 || index >= myItems.size()) {
         mySelected = -1;
      } else {
         mySelected = index;
         makeVisible(index);
      }
      repaint();
   }

   public synchronized void deselect(int index) {
      if (index == mySelected) {
         mySelected = -1;
         repaint();
      }
   }

   /* scrolling **********************************************************/

   private void makeVisible(int index) {
      int rows = getVisibleRows();
      if (index < myTop) {
         myTop = index;
      } else if (index >= myTop + rows) {
         myTop = index - rows + 1;
      }
      setScrollbar();
   }

   private void changed() {
      if (myTop > 0 && myTop > myItems.size() - getVisibleRows()) {
         myTop = Math.max(0, myItems.size() - getVisibleRows());
      }
      setScrollbar();
      repaint();
   }

   private void setScrollbar() {
      int rows = getVisibleRows();
      myScrollbar.setValues(myTop, rows, 0, Math.max(myItems.size(), rows));
      myScrollbar.setBlockIncrement(Math.max(1, rows - 1));
   }

   public void adjustmentValueChanged(AdjustmentEvent e) {
      myTop = e.getValue();
      repaint();
   }

   private int getRowHeight() {
      FontMetrics fm = getFontMetrics(getListFont());
      return fm.getHeight() + 2;
   }

   private int getVisibleRows() {
      int height = getSize().height;
      if (height <= 0) {
         return VISIBLE_ROWS;
      }
      return Math.max(1, (height - 2 * getRowHeight()) / getRowHeight() + 1);
   }

   private Font getListFont() {
      Font font = getFont();
      if (font == null) {
         font = new Font("Dialog", Font.PLAIN, 12);
      }
      return font;
   }

   /* mouse **************************************************************/

   /**
    * A press on a row selects it first, then the MouseListeners and the
    * callback hear of it.
    */
   protected void processMouseEvent(MouseEvent e) {
      int row = -1;
      if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled()) {
         row = rowAt(e.getY());
         if (row >= 0) {
            select(row);
         }
         requestFocus();
      }
      super.processMouseEvent(e);
      if (row >= 0 && myCallback != null) {
         if (e.getClickCount() >= 2) {
            myCallback.doubleClick(this, row);
         } else {
            myCallback.singleClick(this, row);
         }
      }
   }

   private int rowAt(int y) {
      int rowHeight = getRowHeight();
      if (y < rowHeight) {
         return -1;                       // the headings
      }
      int row = myTop + (y - rowHeight) / rowHeight;
      if (row >= myItems.size()) {
         return -1;
      }
      return row;
   }

   /* painting ***********************************************************/

   public Dimension getPreferredSize() {
      return new Dimension(300, getRowHeight() * (VISIBLE_ROWS + 1) + 2);
   }

   public Dimension getMinimumSize() {
      return new Dimension(100, getRowHeight() * 3 + 2);
   }

   public void invalidate() {
      super.invalidate();
      myOffscreen = null;
   }

   public void update(Graphics g) {
      paint(g);
   }

   public void paint(Graphics g) {
      Dimension size = getSize();
      int width = size.width - myScrollbar.getSize().width;
      if (width <= 0 || size.height <= 0) {
         return;
      }
      if (myOffscreen == null || myOffscreen.getWidth(null) != width
          || myOffscreen.getHeight(null) != size.height) {
         myOffscreen = createImage(width, size.height);
      }
      if (myOffscreen == null) {
         paintList(g, width, size.height);
      } else {
         Graphics og = myOffscreen.getGraphics();
         paintList(og, width, size.height);
         og.dispose();
         g.drawImage(myOffscreen, 0, 0, null);
      }
      super.paint(g);
   }

   private synchronized void paintList(Graphics g, int width, int height) {
      Font font = getListFont();
      g.setFont(font);
      FontMetrics fm = g.getFontMetrics();
      int rowHeight = fm.getHeight() + 2;
      int ascent = fm.getAscent() + 1;

      g.setColor(isEnabled() ? getBackground() : Color.lightGray);
      g.fillRect(0, 0, width, height);

      // headings
      g.setColor(Color.lightGray);
      g.fillRect(0, 0, width, rowHeight);
      g.setColor(Color.black);
      g.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
      paintRow(g, myHeadings, 0, ascent, width);
      g.setFont(font);
      g.setColor(Color.gray);
      g.drawLine(0, rowHeight - 1, width, rowHeight - 1);

      // rows
      int y = rowHeight;
      for (int i = myTop; i < myItems.size() && y < height; i++) {
         if (i == mySelected) {
            g.setColor(new Color(0, 0, 128));
            g.fillRect(0, y, width, rowHeight);
            g.setColor(Color.white);
         } else {
            g.setColor(isEnabled() ? getForeground() : Color.gray);
         }
         paintRow(g, (String[]) myItems.elementAt(i), y, y + ascent, width);
         y += rowHeight;
      }
      g.setColor(Color.gray);
      g.drawRect(0, 0, width - 1, height - 1);
   }

   private void paintRow(Graphics g, String[] columns, int top, int baseline, int width) {
      if (columns == null) {
         return;
      }
      int percent = 0;
      for (int i = 0; i < columns.length && i < myWidths.length; i++) {
         int x = width * percent / 100;
         percent += myWidths[i];
         int right = Math.min(width, width * percent / 100);
         if (x >= width || columns[i] == null) {
            continue;
         }
         Graphics cg = g.create(x, top, Math.max(0, right - x - MARGIN), baseline + 4 - top);
         cg.drawString(columns[i], MARGIN, baseline - top);
         cg.dispose();
      }
   }
}
