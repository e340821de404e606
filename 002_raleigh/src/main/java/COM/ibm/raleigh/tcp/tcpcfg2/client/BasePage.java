/*
 * Gives notebook pages a shared base for validating list selections, handling a placeholder "no
 * entries" row, showing message dialogs and routing button input. Subclasses call listenToButtons
 * on a ButtonPanel, which makes this page the action and key listener of each button. Clicks and
 * Enter presses then reach handleButton or handleCheckbox, which subclasses override. The
 * change/delete and undo checks all go through showMessageDialog, whose returned status drives
 * their result. All message text comes from the bundle ClientMsg holds when the page is
 * constructed, so ClientMsg.setBundle must run before any page is built.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Frame;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
*    This is the base class for all pages.  Put common methods in here
*    for use by the subclasses.
**/
public class BasePage extends Panel implements ActionListener,
                                               KeyListener,
                                               Cfg2Defines {
   /**
    * Read once, when the page is built; if ClientMsg.setBundle has not run yet this is null and
    * every getString call below throws a NullPointerException.
    */
   private ResourceBundle myBundle = ClientMsg.getBundle();
   private DlgMessage messageDialog;
   protected Notebook myOwner;
   private MulColumn myMulCol;

   /**
    * The text shown is plain concatenation, not a bundle lookup; for example, key "Bad port: "
    * with extra "99999" shows "Bad port: 99999".
    */
   protected void fieldError(String key, String extra) {
      String msg = key+extra;
      showMessageDialog(msg);
   }  // end fieldError


   /**
    * Checks run in a fixed order: empty list, then a list holding only the placeholder, then no
    * selection. Only the first failing check shows its message, and true means a real row is
    * selected.
    */
   protected boolean isChangeDeleteOk(List col) {
      System.out.println("in isChangeDeleteOk(List list) of BasePage");

      if (col.getItemCount() <= 0) {
         showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"));
         return false;
      }
      if (isNoEntries(col)) {
         showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"));
         return false;
      }
      if (col.getSelectedItem() == null) {
         showMessageDialog(myBundle.getString("GLO_NO_SELECTION"));
         return false;
      }
      return true;
   }

   protected boolean isChangeDeleteOk(MulColumn col) {
      if (col.getItemCount() <= 0) {
         showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"));
         return false;
      }
      if (isNoEntries(col)) {
         showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"));
         return false;
      }
      if (col.getSelectedItem() == null) {
         showMessageDialog(myBundle.getString("GLO_NO_SELECTION"));
         return false;
      }
      return true;
   }

   /**
    * Same three checks, but each message dialog is given the callback so the caller hears when the
    * user dismisses it.
    */
   protected boolean isChangeDeleteOk(MulColumn col, MessageListener callBack) {
      if (col.getItemCount() <= 0) {
         showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"), callBack);
         return false;
      }
      if (isNoEntries(col)) {
         showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"), callBack);
         return false;
      }
      if (col.getSelectedItem() == null) {
         showMessageDialog(myBundle.getString("GLO_NO_SELECTION"), callBack);
         return false;
      }
      return true;
   }  // isChangeDeleteOk

   /**
    * Only row 0 is tested, by exact comparison with the bundle's GLO_NO_ENTRIES text. An empty
    * list gives false, so callers test the item count separately, as isChangeDeleteOk does.
    */
   protected boolean isNoEntries(List col) {

      if (col.getItemCount() == 0)
         return false;
      if (col.getItem(0).compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0)
         return true;

      return false;
   }  // end isNoEntries

   /**
    * For multi-column rows, only the cell in column 0 of row 0 is compared.
    */
   protected boolean isNoEntries(MulColumn col) {
      if (col.getItemCount() == 0)
         return false;
      if (col.getItem(0)[0].compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0)
         return true;

      return false;
   }  // end isNoEntries(MulColumn col)                         

   /**
    * colIndex picks which cell of row 0 may hold the placeholder, so it must be less than that
    * row's length.
    */
   protected boolean isNoEntries(MulColumn col, int colIndex) {
      if (col.getItemCount() == 0)
         return false;
      if (col.getItem(0)[colIndex].compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0)
         return true;

      return false;
   }  // end isNoEntries(MulColumn col, int colIndex)



   /**
    * True only when the dialog status equals BaseDialog.ACTION_OK; cancel, help or a still-pending
    * status all give false.
    */
   protected boolean isUndoConfirmed() {
      System.out.println("in PgPrinting1.isUndoConfirmed()");
      if (showMessageDialog(myBundle.getString("GLO_UNDO_WARNING")) == BaseDialog.ACTION_OK)
         return true;

      return false;
   }  // end isUndoConfirmed()

   protected boolean isUndoConfirmed(MessageListener callBack) {
      System.out.println("in PgPrinting1.isUndoConfirmed()");
      if (showMessageDialog(myBundle.getString("GLO_UNDO_WARNING"), callBack) == BaseDialog.ACTION_OK)
         return true;

      return false;
   }  // end isUndoConfirmed()

   protected void listenToButtons(ButtonPanel pnl) {
      Button buttons[] = pnl.getButtons();
      for (int i=0; i<buttons.length; i++) {
         buttons[i].addActionListener(this);
         buttons[i].addKeyListener(this);
      }
   }  // end listenToButtons                                                                                                                                                 



   /**
    * c is invalidated, then its parent is validated so the layout is recomputed from one level up,
    * then c is repainted; c must already have a parent.
    */
   protected void refreshContainer(Container c) {
      c.invalidate();
      c.getParent().validate();
      c.repaint();
   }                                             

   /**
    * Call this before adding real rows so the placeholder at index 0 is dropped. It does nothing
    * on an empty list or when row 0 is real data.
    */
   protected void removeNoEntries(List col) {
      if (col.getItemCount() == 0)
         return;
      if (col.getItem(0).compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0)
         col.remove(0);
   }

   protected void removeNoEntries(MulColumn col) {
      if (col.getItemCount() == 0)
         return;
      if (col.getItem(0)[0].compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0)
         col.remove(0);
   }  // end removeNoEntries(MulColumn col)                         

   private void removeNoEntries(MulColumn col, int colIndex) {
      if (col.getItemCount() == 0)
         return;
      if (col.getItem(0)[colIndex].compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0)
         col.remove(0);
   }  // end removeNoEntries(MulColumn col, int colIndex)

   /**
    * A new Frame parents each dialog, and the status is read as soon as setVisible returns.
    * isUndoConfirmed bases its answer on that value.
    */
   protected int showMessageDialog(String message) {
      System.out.println("in BasePage.showMessageDialog");      
      messageDialog = new DlgMessage(new Frame(), message );
      messageDialog.setVisible(true);
      int stat = messageDialog.getStatus();
      return stat;
   }                         


   /**
    * Same as above, but DlgMessage gets the callback as well; the status is still read right after
    * setVisible returns.
    */
   protected int showMessageDialog(String message, MessageListener callBack) {
      System.out.println("in BasePage.showMessageDialog - MessageListener");           
      messageDialog = new DlgMessage(message, callBack );
      messageDialog.setVisible(true);      
      int stat = messageDialog.getStatus();
      return stat;
   }                         

   /**
    * Forwards to the owning Notebook, so myOwner must be set before this is called.
    */
   protected void setStatusLine(String msg) {
      myOwner.setStatusLine(msg);
   }  // end setStatusLine

   protected void waitForDialog(BaseDialog dlg) {
      // Returns only after something calls setStatus on dlg with a value other than
      // ACTION_PENDING, or when this thread is interrupted. setStatus is the only way status
      // changes; the loop sleeps between looks at it.
      while (dlg.getStatus() == BaseDialog.ACTION_PENDING) {
         try {
            Thread.sleep(100);
         } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can see the interruption, then
            // stops waiting while the dialog may still be pending.
            Thread.currentThread().interrupt();
            return;
         }
      }
   }  // End waitForDialog

   /**
    * Only Button sources are dispatched to handleButton; any other source just logs.
    */
   public void actionPerformed(ActionEvent evt) {
      Object o = evt.getSource();
      if(o instanceof Button) {
         Button b = (Button)o;
         handleButton(b);
      }
      else {
         System.out.println("BasePage.actionPreformed() must be overriden by this page.");
      }
   }  // End actionPerformed
   
/**
*   This method must be overriden by this class in order to do something
*   when a button is pressed.
**/
   public void handleButton(Button b) {
      System.out.println("BasePage.handleButton() must be overriden by this page.");
   }
/**
*   This method must be overriden by this class in order to do something
*   when a checkbox is toggled.
**/
   public void handleCheckbox(Checkbox cb) {
      System.out.println("BasePage.handleCheckbox() must be overriden by this page.");
   }

   public void keyTyped(KeyEvent e) { }  

/**
*  Handles the return key on buttons and checkboxes
**/   

   public void keyPressed(KeyEvent e) {

      Object o = e.getSource();
      int keyCode = e.getKeyCode();


      // Enter on a focused button acts like a click. On a checkbox the state is flipped first, so
      // handleCheckbox sees the new value, as it would after a mouse toggle.
      if (keyCode == KeyEvent.VK_ENTER) {
         if (o instanceof Button) 
            handleButton((Button)o);
         else if (o instanceof Checkbox) {
            Checkbox c = (Checkbox)o;
            c.setState(!c.getState());  
            handleCheckbox((Checkbox)o);
         }           
      }
   }  // end keyPressed

   public void keyReleased(KeyEvent e) { }  


}  // end class BasePage
