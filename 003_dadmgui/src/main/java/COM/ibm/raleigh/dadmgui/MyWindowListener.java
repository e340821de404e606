package COM.ibm.raleigh.dadmgui;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
 * Window listener for DADMINGUI dialog boxes.
 * These windows aren't really modal.  When they are closed, any
 * "window closing" requests need to enable the originating (parent)
 * window & dispose of the modeless window.
 */
class MyWindowListener extends WindowAdapter {
  /**
   * This is the window to re-enable. The dialog being closed is taken from the event source
   * instead.
   */
  private Window window;

  public MyWindowListener(Window window) {
    this.window = window;
  }

  /* 
   * on closing, enable the parent window & dispose of the dialog
   */
  public void windowClosing(WindowEvent event) {
    window.setEnabled(true);
    window.toFront();
    // The cast assumes this listener is only added to Dialogs.
    Dialog d = (Dialog) event.getSource();
    d.dispose();
  }
}
