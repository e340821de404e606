package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
*    This is the base class for all dialogs.  Put common methods in here
*    for use by the subclasses.
**/
public class BaseDialog extends Dialog implements ActionListener,
                                                  KeyListener,
                                                  Cfg2Defines {

   /**
    * Bundle used to look up the GLO_NO_ENTRIES placeholder text. Each dialog fetches it when
    * constructed.
    */
   private ResourceBundle myBundle;
   public static final int ADD_DIALOG = 0;
   public static final int CHANGE_DIALOG = 1;
   public static final int DELETE_DIALOG = 2;
   /**
    * Holds one of ADD_DIALOG, CHANGE_DIALOG or DELETE_DIALOG. It defaults to ADD_DIALOG until
    * setReason is called.
    */
   private int myReason = ADD_DIALOG;
   private DlgMessage messageDialog;
   private Container myOwner;
   public static final int ACTION_OK = 0;
   public static final int ACTION_CANCEL = 1;
   public static final int ACTION_HELP = 2;      
   public static final int ACTION_PENDING = 3;        
   /**
    * Stays ACTION_PENDING until setStatus is called. BasePage.waitForDialog loops until it
    * changes, so a dialog must set another status before closing.
    */
   private volatile int status = ACTION_PENDING;  

/**
*   Standard BaseDialog constructor. This constructor instantiates the
*   ResourceBundle object that is needed to retrieve text from
*   a resources properties file.
*
*   @param Frame the Frame in which this dialog will be contained.
*   @param String The title for this dialog.
*   @param boolean indicates whether or not this dialog is modal or non-modal.
**/        
   public BaseDialog(Frame frame, String title, boolean modal) {
      super(frame,title,modal);
      // ClientMsg.setBundle must already have run; otherwise this is null and any getString call
      // throws NullPointerException.
      myBundle = ClientMsg.getBundle();
   }

   public BaseDialog(Frame frame, String title, boolean modal, Container heydawg) {
      super(frame,title,modal);
      // Only this constructor sets myOwner; the other leaves it null.
      myOwner = heydawg;
      myBundle = ClientMsg.getBundle();
   }  

/**
*   Call the DlgMessage dialog to display a message to the user.
*
*   @param String the string you want the user to hear.
**/
   protected void showErrorDialog(String message, boolean isModal, MessageListener callBack) {
      messageDialog = new DlgMessage(isModal, message, callBack);

/**
*     This is hack to keep the main message dialog in focus when we 
*     pop up another modal dialog.
**/
      Window tmpWin = null;
      if (isModal) {
         // Save the window that holds focus now so it can be given back once the message is done.
         tmpWin = FocusKeeper.getFocusWindow();
         System.out.println("BaseDialog.shoErrorDialog - mode is true, tmpWin = " + tmpWin);         

         FocusKeeper.setFocusWindow(messageDialog);
      }
/**
*     We show this here so people can't change pages while this
*     dialog is being displayed.
**/
      messageDialog.setVisible(true);      
      // After setVisible returns, the saved window is restored as the focus window and given
      // focus. This happens only in the modal case.
      if (isModal) {
         System.out.println("BaseDialog.shwErrorDialog - mode is true, resetting tmpWin = " + tmpWin);
         FocusKeeper.setFocusWindow(tmpWin);
         FocusKeeper.giveWindowFocus();
      }
      int stat = messageDialog.getStatus();
                
   }  // End showErrorDialog

   public int getReason() {
      return myReason;
   }  // End getReason

   public void setReason(int reason) {
      myReason = reason;
   }  // End setReason

  

   /**
    * Return the completion status of this dialog.
    * @return ACTION_PENDING, ACTION_OK, ACTION_CANCEL
    */
   public int getStatus() {
      return status;
   } // end getStatus

   /**
    * True only when the first row's first column equals the GLO_NO_ENTRIES text. An empty list
    * returns false, so callers check the count separately.
    */
   protected boolean isNoEntries(MulColumn col) {
      if (col.getItemCount() == 0)
         return false;
      if (col.getItem(0)[0].compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0)
         return true;

      return false;
   }  // end isNoEntries(MulColumn col)

   /**
    * colIndex must be a valid column of row 0, or the array access throws.
    */
   protected boolean isNoEntries(MulColumn col, int colIndex) {
      if (col.getItemCount() == 0)
         return false;
      if (col.getItem(0)[colIndex].compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0)
         return true;

      return false;
   }  // end isNoEntries(MulColumn col, int colIndex)


                         
   protected void listenToButtons(ButtonPanel pnl) {
      Button buttons[] = pnl.getButtons();
      for (int i=0; i<buttons.length; i++) {
         // Both listeners are added so a focused button reacts to Enter through keyPressed as well
         // as to clicks through actionPerformed.
         buttons[i].addActionListener(this);
         buttons[i].addKeyListener(this);
      }
   }  // end listenToButtons



   protected void refreshContainer(Container c) {
      c.invalidate();
      // c must have a parent. Validating the parent lays c out again after the invalidate.
      c.getParent().validate();
      c.repaint();
   }                                             


   /**
    * Set the complete status of this dialog.
    * @param newStat ACTION_PENDING, ACTION_OK, ACTION_CANCEL
    */
   public void setStatus(int newStat) {
      status = newStat;
   } // end setStatus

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


      if (keyCode == KeyEvent.VK_ENTER) {
         if (o instanceof Button) 
            handleButton((Button)o);
         else if (o instanceof Checkbox) {
            Checkbox c = (Checkbox)o;
            // The state is flipped by hand before handleCheckbox runs, so the handler sees the new
            // state. Checkbox.setState fires no ItemEvent.
            c.setState(!c.getState());  
            handleCheckbox((Checkbox)o);
         }           
      }
   }  // end keyPressed

   public void keyReleased(KeyEvent e) { }  


}
