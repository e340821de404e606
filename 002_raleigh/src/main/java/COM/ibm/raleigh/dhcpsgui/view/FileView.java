package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;

/**
 * A frame that shows the text of a configuration item in a TextArea.
 */
public class FileView extends Frame implements WindowListener, KeyListener {

   private static final String cStmt1    =
      "(c) Copyright Example Inc 1997. All rights reserved.\n";

   /**
    * These strings are looked up once, when the class is initialized, and are shared by every
    * FileView.
    */
   static final String TEXT_LABEL_ITEM_CONTENTS
                   = DHCPServerGUI.getResourceString("TEXT_LABEL_ITEM_CONTENTS");
   static final String TEXT_LABEL_ENTIRE_FILE
                   = DHCPServerGUI.getResourceString("TEXT_LABEL_ENTIRE_FILE");
   static final String TEXT_TITLE_FILE_CONTENTS
                   = DHCPServerGUI.getResourceString("TEXT_TITLE_FILE_CONTENTS");

   /**
    * This is the main constructor.
    * @param item The item to view, shown together with its scoped items; null shows the
    *    entire file. Server parameters are shown using toStringForView().
    */
   public FileView (ConfigItem item) {

      super(TEXT_TITLE_FILE_CONTENTS);
      // style stuff
      this.setBackground(Color.white);
      this.setLayout(new BorderLayout());
      Label l;

      // label naming the item, or the entire file
      if (item != null) {
         Object[] obj = {item.getName()};
         // The {0} in the pattern is replaced by the item's name.
         l = new Label(MessageFormat.format(TEXT_LABEL_ITEM_CONTENTS, obj));
      } else {
         l = new Label(TEXT_LABEL_ENTIRE_FILE);
      }
      add("North", l);

      Component ta;
      // ServerParameters are shown with toStringForView. Every other item is shown with its scoped
      // items.
      if (!(item instanceof ServerParameters)) {
         // The 300 rows by 300 columns only sets the preferred size. The frame size set in
         // setVisible decides what is actually seen.
         ta = new TextArea((item != null ? item : Configuration.currentConfiguration).toStringWithScopedItems(),
                           300, 300);
      } else {
          // Server parameters need special handling
         ta = new TextArea(((ServerParameters)item).toStringForView(),
                           300, 300);
      }
      // Tab moves focus out of the text area instead of typing a tab. Only this constructor adds
      // the listener.
      ta.addKeyListener(this);
      add("Center", ta);

      // close the frame when its window is closed
      this.addWindowListener(this);
   }


   /**
    * Shows only the item's own text.
    * @param item The item to view.
    * @param dummy Dummy variable. Used to differentiate this constructor.
    */
   public FileView (ConfigItem item, int dummy) {

      // The dummy value is never read; the int only selects this overload. It shows
      // item.toString() without scoped items and has no Tab handling.
      super(TEXT_TITLE_FILE_CONTENTS);
      // style stuff
      this.setBackground(Color.white);
      this.setLayout(new BorderLayout());

      // create the text area and fill with the item's contents; without an item, as in the
      // main constructor, the entire file
      if (item == null) {
         add("North", new Label(TEXT_LABEL_ENTIRE_FILE));
         add("Center", new TextArea(Configuration.currentConfiguration.toStringWithScopedItems(), 100, 300));
      } else {
         Object[] obj = {item.getName()};
         add("North", new Label(MessageFormat.format(TEXT_LABEL_ITEM_CONTENTS, obj)));
         add("Center", new TextArea(item.toString(), 100, 300));
      }

      // close the frame when its window is closed
      this.addWindowListener(this);
   }


   public void setVisible(boolean b) {

      // The frame is reset to 500 by 400 on every call, hiding included. A size the user sets is
      // lost the next time it is shown.
      this.setSize(500,400);
      super.setVisible(b);
   }

   public void windowClosing(WindowEvent e) {
      // Closing the window releases the frame, so it is not shown again afterwards.
      this.dispose();
   }
   public void windowActivated(WindowEvent e) {}
   public void windowDeactivated(WindowEvent e) {}
   public void windowOpened(WindowEvent e) {}
   public void windowClosed(WindowEvent e) {}
   public void windowDeiconified(WindowEvent e) {}
   public void windowIconified(WindowEvent e) {}
   public void keyTyped(KeyEvent evt) {}
   public void keyPressed(KeyEvent evt) {
      Object source = evt.getSource();
      if ((evt.getKeyCode() == KeyEvent.VK_TAB) && (source instanceof TextArea)) {
         ((TextArea)source).transferFocus();
      }
   }
   public void keyReleased (KeyEvent evt) {}
}
