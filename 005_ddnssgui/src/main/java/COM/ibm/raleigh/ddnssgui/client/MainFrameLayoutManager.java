/*
 * Places a main frame's children by hand: a toolbar across the top, then a row with two bordered
 * explanation texts. Below that row it shows either one tree at full width or a main tree and a
 * host tree side by side. The six-argument constructor supplies the fixed pieces, and addMainTree,
 * addHostTree and their remove counterparts change which trees layoutContainer positions. The size
 * queries instead measure every visible child as one horizontal row separated by gap.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * MainFrameLayoutManager implements LayoutManager for a manual layout scheme.
 * Tree objects can be added to or removed from this layout manager, switching
 * between a single tree and a left and right tree side by side.
 */

class MainFrameLayoutManager
         implements LayoutManager
      {
   public static final String cStmt1 =
      "Licensed Materials - Property of Example Vendor \n"  +
      " Example Vendor TCP/IP for OS/2 \n"                 +
      " (c) Copyright Example Vendor 1997. All rights reserved.\n";

   public static final String  cStmt2          = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   public static final String  appVersion      = "Dynamic IP Version 1.0";
   public static final String  modVersion      = "This Class Version 1.0";

   /**
    * Default spacing; gap is used only by the two size calculations.
    */
   private static int _defaultGap  = 5;

      private int      gap;
      /**
       * When true, the trees are split into two columns and the right border is placed.
       */
      boolean        haveHostTree = false;
      Component      theToolBar;
      Component      theLeftText;
      Component      theRightText;
      Component      theMainTree;
      Component      theHostTree;
      Component      leftBorder, rightBorder;

      public MainFrameLayoutManager()
         {
         this(_defaultGap);
         }


      public MainFrameLayoutManager(int gap) {
         this.gap = gap;
      }

      /**
       * The only constructor that sets the toolbar, texts and borders, all of which
       * layoutContainer dereferences; with it, gap stays 0.
       */
      public MainFrameLayoutManager(Component theToolBar, Component theLeftText, Component theRightText, Component theMainTree, Component leftBorder, Component rightBorder) {
         this.theToolBar = theToolBar;
         this.theLeftText = theLeftText;
         this.theRightText = theRightText;
         this.theMainTree = theMainTree;
         this.leftBorder = leftBorder;
         this.rightBorder = rightBorder;
      }

      /**
       * Takes effect at the next layoutContainer call.
       */
      public void addHostTree(Component theHostTree) {
         haveHostTree = true;
         this.theHostTree = theHostTree;
      }

      public void addMainTree(Component theMainTree) {
         this.theMainTree = theMainTree;
      }

      public void removeHostTree() {
         haveHostTree = false;
         theHostTree = null;
      }

      public void removeMainTree() {
         theMainTree = null;
      }

      /**
       * Components are known only through the constructor and the tree methods, so adding to or
       * removing from the container registers nothing here.
       */
      public void addLayoutComponent(String name, Component comp) {
         // do nothing at present
      }

      public void removeLayoutComponent(Component comp) {
         // do nothing at present
      }

      /**
       * Example: visible children 100 and 200 wide at indexes 0 and 1, with gap 5 and zero insets,
       * give width 305, and the height is that of the tallest child. The gap is added for each
       * visible child past index 0, even when earlier children are hidden.
       */
      public Dimension preferredLayoutSize(Container parent) {
         Insets insets = parent.getInsets();
         Dimension dim = new Dimension(0, 0);
         int ncomponents = parent.getComponentCount();
         for (int i = 0 ; i < ncomponents ; i++) {
            Component c = parent.getComponent(i);
            if (c.isVisible()) {
               Dimension d = c.getPreferredSize();
               dim.width += d.width;
               dim.height = Math.max(d.height, dim.height);
               if (i > 0) {
                  dim.width += gap;
               }
            }
         }
         dim.width += insets.left + insets.right;
         dim.height += insets.top + insets.bottom;
         return dim;
      }

      /**
       * Same arithmetic as preferredLayoutSize, using minimum sizes.
       */
      public Dimension minimumLayoutSize(Container parent) {
         Insets insets = parent.getInsets();
         Dimension dim = new Dimension(0, 0);
         int ncomponents = parent.getComponentCount();
         for (int i = 0 ; i < ncomponents ; i++) {
            Component c = parent.getComponent(i);
            if (c.isVisible()) {
               Dimension d = c.getMinimumSize();
               dim.width += d.width;
               dim.height = Math.max(d.height, dim.height);
               if (i > 0) {
                  dim.width += gap;
               }
            }
         }
         dim.width += insets.left + insets.right;
         dim.height += insets.top + insets.bottom;
         return dim;
      }

      public void layoutContainer(Container parent) {
         Insets insets = parent.getInsets();
         int ncomponents = parent.getComponentCount();
         int x = insets.left;
         int y = insets.top;
         Dimension pref = parent.getPreferredSize();
         Dimension size = parent.getSize();
         // colWidth is half the inside width; for example, width 610 with insets of 5 on each side
         // gives 300. tbHeight is the inside height: the toolbar and the border row each get an
         // eighth and the trees three quarters, so 800 splits into 100, 100 and 600.
         int colWidth = (size.width - insets.right - insets.left) / 2;
         int tbHeight = size.height - insets.top - insets.bottom;

         if (theToolBar.isVisible())
               theToolBar.setBounds(x, y, colWidth * 2, tbHeight / 8);
         // y advances by the toolbar's current height whether or not it was just placed. The next
         // two lines cast both texts to WrappedTextPanel and re-wrap them with (colWidth - 10) /
         // 5, which is 58 for colWidth 300.
         y += theToolBar.getSize().height;

         ((WrappedTextPanel)theLeftText).relayoutText((colWidth - 10) / 5);
         ((WrappedTextPanel)theRightText).relayoutText((colWidth - 10) / 5);
         if (leftBorder.isVisible())
               leftBorder.setBounds(x, y, colWidth, tbHeight / 8);
         // The right border is placed only in two-tree mode, while the right text is placed
         // whenever it is visible.
         if (haveHostTree && rightBorder.isVisible())
               rightBorder.setBounds(x + colWidth, y, colWidth, tbHeight / 8);
         // Each text sits 8 pixels right of and 5 below its border cell's corner, and is 10 pixels
         // narrower and shorter than the cell.
         if (theLeftText.isVisible())
               theLeftText.setBounds(x + 8, y + 5, colWidth - 10, (tbHeight / 8) - 10);
         if (theRightText.isVisible())
               theRightText.setBounds(x + colWidth + 8, y + 5, colWidth - 10, (tbHeight / 8) - 10);
         // y moves past the border row by the left border's current height.
         y += leftBorder.getSize().height;

         // The null checks are needed because removeMainTree and removeHostTree clear these
         // fields. With a host tree the two trees share the width; otherwise the main tree gets 2
         // * colWidth.
         if (haveHostTree) {
            if (theMainTree != null && theMainTree.isVisible())
                  theMainTree.setBounds(x, y, colWidth, (tbHeight * 3) / 4);
            if (theHostTree != null && theHostTree.isVisible())
                  theHostTree.setBounds(x + colWidth, y, colWidth, (tbHeight * 3) / 4);
         } else if (theMainTree != null && theMainTree.isVisible()) {
            theMainTree.setBounds(x, y, 2 * colWidth, (tbHeight * 3) / 4);
         }

      }

   } // end class MainFrameLayoutManager
