package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
 * The BasePage is the base class for all other
 * pages to extend. It handles interaction with the
 * user; Button Clicks and key presses.
 *This class implements ActionListener to handle button
 * events, and KeyListener (for hotkeys)
 * @see ButtonPanel
 * @see DlgMessage
 */
public class BasePage extends Panel implements ActionListener, KeyListener, Cfg2Defines {
   private ResourceBundle myBundle;

	private DlgMessage messageDialog;
	/**
	 * Subclasses must set myOwner before setStatusLine is used, because nothing here assigns it.
	 */
	protected Notebook myOwner;

	private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
   private MulColumn myMulCol;
	public BasePage() {
		super();
      myBundle = ClientMsg.getBundle();

	}

   protected void fieldError(String defName, String msg) {
      showMessageDialog(defName + msg);
   }

   protected boolean isChangeDeleteOk(List list) {
		// Checks run in order: empty list, placeholder row, then no selection. Each failure shows
		// its message and returns false, so a placeholder row never counts as a selection.
		if (list.getItemCount() <= 0) {
			showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"));
			return false;
      } else if (isNoEntries(list)) {
			showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"));
         return false;
      } else if (list.getSelectedItem() == null) {
         showMessageDialog(myBundle.getString("GLO_NO_SELECTION"));
         return false;
      } else {
         return true;
      }
   }

   /**
    * Same checks as the List form, for a MulColumn. Here the placeholder is looked for in column 0
    * of the first item.
    */
   protected boolean isChangeDeleteOk(MulColumn list) {
		if (list.getItemCount() <= 0) {
			showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"));
			return false;
		} else if (isNoEntries(list)) {
			showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"));
			return false;
      } else if (list.getSelectedItem() == null) {
         showMessageDialog(myBundle.getString("GLO_NO_SELECTION"));
         return false;
      } else {
         return true;
      }
   }

   /**
    * Same checks, but the message dialog reports to the given listener.
    */
   protected boolean isChangeDeleteOk(MulColumn list, MessageListener listener) {
		if (list.getItemCount() <= 0) {
			showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"), listener);
			return false;
		} else if (isNoEntries(list)) {
			showMessageDialog(myBundle.getString("GLO_EMPTY_LIST"), listener);
			return false;
      } else if (list.getSelectedItem() == null) {
         showMessageDialog(myBundle.getString("GLO_NO_SELECTION"), listener);
         return false;
      } else {
         return true;
      }
   }

   /**
    * Method to determine if a particular list holds the 'No Entries' phrase
    */
   protected boolean isNoEntries(List list) {
      // An empty list is not "no entries". Only item 0 is compared, and it must match the bundle
      // text exactly.
      if (list.getItemCount() == 0) {
         return false;
      } else if ((list.getItem(0)).compareTo(
                      myBundle.getString("GLO_NO_ENTRIES")) == 0) {
         return true;
      }
      return false;
   }

   protected boolean isNoEntries(MulColumn list) {
      if (list.getItemCount() == 0) {
         return false;
      } else if ((list.getItem(0))[0].compareTo(
                      myBundle.getString("GLO_NO_ENTRIES")) == 0) {
         return true;
      }
      return false;
   }

   /**
    * Compares column row of item 0. row must be less than that item's column count.
    */
   protected boolean isNoEntries(MulColumn list, int row) {
      if (list.getItemCount() == 0) {
         return false;
      } else if ((list.getItem(0))[row].compareTo(
                      myBundle.getString("GLO_NO_ENTRIES")) == 0) {
         return true;
      }
      return false;
   }

   protected boolean isUndoConfirmed() {
      // Only ACTION_OK confirms. Cancel, help or a pending status all count as no.
      if (showMessageDialog(
          myBundle.getString("GLO_UNDO_WARNING")) == BaseDialog.ACTION_OK) {
         return true;
      } else {
         return false;
      }
   }

   protected boolean isUndoConfirmed(MessageListener listener) {
      if (showMessageDialog(
          myBundle.getString("GLO_UNDO_WARNING"), listener) == BaseDialog.ACTION_OK) {
         return true;
      } else {
         return false;
      }
   }

   // adds "this" object as the listener for 'this' button panel
   protected void listenToButtons(ButtonPanel buttons) {
      // listen to button panel for action events and key actions
      Button[] dlgButtons = buttons.getButtons();
      for (int i = 0; i < dlgButtons.length; i++) {
         dlgButtons[i].addActionListener(this);
         dlgButtons[i].addKeyListener(this);
      }
   }
   protected void refreshContainer(Container container) {
      container.invalidate();
      container.getParent().validate();
      container.repaint();
   }
   /**
    * Removes the placeholder only when it is item 0. Call this before adding real entries, so the
    * placeholder is still first.
    */
   protected void removeNoEntries(List list) {
      if (list.getItemCount() == 0) {
         return;
      } else if ((list.getItem(0)).compareTo(
                     myBundle.getString("GLO_NO_ENTRIES")) == 0) {
         list.remove(0);
      }
   }
   protected void removeNoEntries(MulColumn list) {
      if (list.getItemCount() == 0) {
         return;
      } else if ((list.getItem(0))[0].compareTo(
                     myBundle.getString("GLO_NO_ENTRIES")) == 0) {
         list.remove(0);
      }
   }
   /**
    * Removes item 0 when its column row holds the placeholder. row must be less than that item's
    * column count.
    */
   private void removeNoEntries(MulColumn list, int row) {
      if (list.getItemCount() == 0) {
         return;
      } else if ((list.getItem(0))[row].compareTo(
                     myBundle.getString("GLO_NO_ENTRIES")) == 0) {
         list.remove(0);
      }
   }

   /**
    * The status is read right after setVisible returns. Callers compare it with the
    * BaseDialog.ACTION constants.
    */
   protected int showMessageDialog(String message) {
		// displays a dialog with the given message and
		// returns the dialog status
		Frame owner = new Frame();
		try {
			messageDialog = new DlgMessage(owner, message);
			messageDialog.setVisible(true);
			return messageDialog.getStatus();
		} finally {
			owner.dispose();
		}
	}

   protected int showMessageDialog(String message, MessageListener listener) {
		// displays a dialog with the given message and
		// returns the dialog status
		messageDialog = new DlgMessage(message, listener);
		messageDialog.setVisible(true);
		return messageDialog.getStatus();
	}

   protected int showMessageDialog(String message, MessageListener listener, Dimension dim) {
		// displays a dialog with the given message and
		// returns the dialog status
		messageDialog = new DlgMessage(message, listener);

		// dim takes effect only in double-byte locales.
		if (Utility.isDoubleByteLocale()) {
			messageDialog.setSize(dim);
		}

		messageDialog.setVisible(true);
		return messageDialog.getStatus();
	}
	protected void setStatusLine(String message) {
		// Throws NullPointerException if myOwner has not been set.
		myOwner.setStatusLine(message);
	}

	/**
	 * The loop sleeps between looks at the status. It returns once some other thread moves the
	 * dialog's status off ACTION_PENDING, or when the waiting thread is interrupted.
	 */
	protected void waitForDialog(BaseDialog dialog) {
		// waits until the dialog is no longer pending
		while (dialog.getStatus() == BaseDialog.ACTION_PENDING) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}


   /**
    * ACTION handling - buttons and checkboxes
    */

   // direct ourselves to the right method to handle hits based on the type of component
   public void actionPerformed(ActionEvent evnt) {
      Object eventSource = evnt.getSource();
      if (eventSource instanceof Button) {
         handleButton((Button) eventSource);
      } else {
         System.out.println("BasePage.actionPreformed() must be overriden by this page.");
      }
   }

   // based on what type of button was hit / what button it was, take the appropriate action
   public void handleButton(Button button) {
      System.out.println("BasePage.handleButton() must be overriden by this page.");
   }

   // default method for subclasses if they need to handle check boxes
   public void handleCheckbox(Checkbox checkbox) {
      System.out.println("BasePage.handleCheckbox() must be overriden by this page.");
   }

   // need to implement KeyListener to support hotkeys
   public void keyTyped(KeyEvent e) {
   }
   public void keyPressed(KeyEvent e) {
      final int enterKeyCode = 10;
      Object eventsource = e.getSource();

      // Enter, key code 10, acts as a click on a focused button. On a focused checkbox, Enter
      // toggles the box before handleCheckbox runs.
      if (e.getKeyCode() == enterKeyCode) {
         if (eventsource instanceof Button) {
            handleButton((Button) eventsource);
            return;
         } else if (eventsource instanceof Checkbox) {
            // Enter toggles the checkbox
            Checkbox box = ((Checkbox) eventsource);
            box.setState(!(box.getState()));
            handleCheckbox(box);
         }
	  }
   }
   public void keyReleased(KeyEvent e) {
   }


}
