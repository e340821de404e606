package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
 * The BaseDialog is the base class for all other
 * dialogs to extend. It handles interaction with the
 * user; Button Clicks and key presses.
 *This class implements ActionListener to handle button
 * events, and FocusListener (for textfield focus)
 * and KeyListener (for hotkeys)
 * @see ButtonPanel
 * @see DlgMessage
 */
public class BaseDialog extends Dialog
         implements ActionListener,
                    FocusListener,
                    KeyListener,
                    Cfg2Defines {

	private ResourceBundle myBundle;

   /**
    * used to determine why the dialog was called.
    */
   public static final int ADD_DIALOG = 0;
   public static final int CHANGE_DIALOG = 1;
   public static final int DELETE_DIALOG = 2;
   /**
    * A dialog starts as an add dialog until setReason changes it.
    */
   private int myReason = ADD_DIALOG;

	private DlgMessage messageDialog;
	private Container myOwner;

   /**
    * Button Event: user pressed ok
    */
   final static public int ACTION_OK      = 0;  // user pressed ok
   /**
    * Button Event: user pressed cancel
    */
   final static public int ACTION_CANCEL  = 1;  // user pressed cancel
   /**
    * Button Event: user wants help
    */
   final static public int ACTION_HELP    = 2;  // help requested
   /**
    * Initial state. Waiting on user input.
    */
   final static public int ACTION_PENDING = 3;

   // track most recent button event on this page
   /**
    * most recent button event on this page
    */
   private volatile int status = ACTION_PENDING;

	// the field to get focus when this dialog is displayed
	private Component myFocusComponent;

	private static final String cStmt1 =
		"(c) Copyright Example Corp 1997. All rights reserved.\n";

	/**
	 * Constructs a BaseDialog.
     */
	public BaseDialog(Frame owner, String title, boolean modal) {
		// sets up window owner and makes modal or non-modal
		super(owner, title, modal);
		// isNoEntries needs the bundle for the GLO_NO_ENTRIES text, so both constructors fetch it.
		myBundle = ClientMsg.getBundle();
		// The dialog listens to its own focus events so that focusGained can pass focus on to the
		// saved component.
		addFocusListener(this);
	}

	public BaseDialog(Frame owner, String title, boolean modal, Container cont) {
		// sets up window owner and makes modal or non-modal
		super(owner, title, modal);
		// Only this constructor sets myOwner. With the three-argument constructor it stays null.
		myOwner = cont;
		myBundle = ClientMsg.getBundle();
		addFocusListener(this);
	}

   /**
    * shows an error dialog with the given error message.
    * listener decides which other listener should listen to the dialog.
    */
	protected void showErrorDialog(String message, boolean as400, MessageListener listener) {
		// When as400 is set, the FocusKeeper window is switched to the message while it shows. The
		// previous window is put back and given focus after setVisible returns. Keep the switch
		// and the restore paired.
		messageDialog = new DlgMessage(as400, message, listener);
		Window prevFocusWindow = null;
		if (as400) {
			prevFocusWindow = FocusKeeper.getFocusWindow();
			FocusKeeper.setFocusWindow(messageDialog);
		}
		messageDialog.setVisible(true);
		if (as400) {
			FocusKeeper.setFocusWindow(prevFocusWindow);
			FocusKeeper.giveWindowFocus();
		}
		messageDialog.getStatus();
	}

	protected void showErrorDialog(String message, boolean as400, MessageListener listener, Dimension dim) {
		messageDialog = new DlgMessage(as400, message, listener);
		Window prevFocusWindow = null;
		if (as400) {
			prevFocusWindow = FocusKeeper.getFocusWindow();
			FocusKeeper.setFocusWindow(messageDialog);
		}

		// dim is applied only in double-byte locales. Elsewhere the dialog keeps its own size and
		// dim is ignored.
		if (Utility.isDoubleByteLocale()) {
			messageDialog.setSize(dim);
		}

		messageDialog.setVisible(true);
		if (as400) {
			FocusKeeper.setFocusWindow(prevFocusWindow);
			FocusKeeper.giveWindowFocus();
		}
		messageDialog.getStatus();
	}

   /**
    * gives the focus to the saved focus component, if any.
    */
	public void getCursorFocus() {
		// Nothing is focused until setCursorFocus has supplied a component.
		if (myFocusComponent == null) {
			return;
		} else {
			myFocusComponent.requestFocus();
		}
	}

   /**
    * sets the component that receives the focus
    * later with the getCursorFocus() method.
    * @param focusComponent Must be a component of this container.
    */
	public void setCursorFocus(Component focusComponent) {
		myFocusComponent = focusComponent;
	}


	/**
	 * When the dialog gains focus, it hands focus on to the chosen field.
	 */
	public void focusGained(FocusEvent e) {
		getCursorFocus();
	}

	public void focusLost(FocusEvent e) {
	}


	public void getHelp(String topic) {
		HelpHandle.getHelp(topic);
	}

   /**
    * public method to allow users to read this value
    */
   public int getReason() {
      return myReason;
   }

   public void setReason(int reason) {
      myReason = reason;
   }

   public int getStatus() {
      return status;
   }

   /**
    * Method to determine if a particular list holds the 'No Entries' phrase
    */
   protected boolean isNoEntries(MulColumn list) {
      // An empty list never counts as "no entries". Only the first item is compared, and it must
      // match the bundle text exactly.
      if (list.getItemCount() == 0) {
         return false;
      } else if ((list.getItem(0))[0].compareTo(
                      myBundle.getString("GLO_NO_ENTRIES")) == 0) {
         return true;
      }
      return false;
   }
   /**
    * Checks column row of the first item only. row must be less than that item's column count, or
    * the array index throws.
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

   // adds "this" object as the listener for 'this' button panel
   protected void listenToButtons(ButtonPanel buttons) {
      // listen to button panel for action events and key actions
      Button[] dlgButtons = buttons.getButtons();
      // Key listening lets Enter on a focused button reach handleButton through keyPressed.
      for (int i = 0; i < dlgButtons.length; i++) {
         dlgButtons[i].addActionListener(this);
         dlgButtons[i].addKeyListener(this);
      }
   }

   protected void refreshContainer(Container container) {
      // Lays the container out again through its parent. The container must have a parent, or
      // getParent() returns null and this throws.
      container.invalidate();
      container.getParent().validate();
      container.repaint();
   }

   public void setStatus(int action) {
      status = action;
   }


   /**
    * ACTION handling - buttons and checkboxes
    */

   // direct ourselves to the right method to handle hits based on the type of component
   public void actionPerformed(ActionEvent evnt) {
      Object eventSource = evnt.getSource();
      // Only buttons are routed. Any other source needs a subclass override.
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
      // 10 is the key code of Enter (KeyEvent.VK_ENTER).
      final int enterKeyCode = 10;
      Object eventsource = e.getSource();

      if (e.getKeyCode() == enterKeyCode) {
         if (eventsource instanceof Button) {
            handleButton((Button) eventsource);
            return;
         } else if (eventsource instanceof Checkbox) {
            Checkbox box = ((Checkbox) eventsource);
            // The state is flipped before handleCheckbox runs, so the handler reads the new value.
            box.setState(!(box.getState()));
            handleCheckbox(box);
         }
	  }
   }
   public void keyReleased(KeyEvent e) {
   }


}
