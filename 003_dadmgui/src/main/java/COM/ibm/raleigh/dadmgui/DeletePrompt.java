/*
 * Non-modal Yes/No dialog that shows a delete request's question. While open it disables the main
 * frame, if that frame was enabled. No, Yes and the window close box all re-enable the frame if
 * this dialog disabled it. Yes converts the request into a delete, logs a line about it, and
 * starts a SockHandler with the frame's server password.
 */
package COM.ibm.raleigh.dadmgui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DeletePrompt extends Dialog implements ActionListener {
   private static final String copyright1 = "(c) Copyright Example Systems 1992, 1997.  All rights reserved.";
  Button okButton;
  Button cancelButton;
  dadminRequest dr;
  DadminFrame da;

  static class DeleteWindowListener extends WindowAdapter {
    // Data members
    private DeletePrompt owner;

    /**
     * Closing the window acts like No: the frame is restored, then the dialog is disposed.
     */
    public void  windowClosing (WindowEvent we) {
	if (owner.wasenabled) {
		owner.da.setEnabled(true);
		owner.da.toFront();
	}
      ((Window) we.getSource()).dispose();
    }

    DeleteWindowListener (DeletePrompt o) {
      owner = o;
    }
  }

  /**
   * Records whether this dialog disabled the frame, so it re-enables only a frame that it disabled
   * itself.
   */
  private boolean wasenabled = false;

  public DeletePrompt(DadminFrame da, Frame f, String title, dadminRequest dr) {
    super(f, title, false /* not modal */);
    this.da = da;
    this.dr = dr;
    okButton = new Button(DadminNLS.nls("Yes"));
    cancelButton = new Button(DadminNLS.nls("No"));
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
  ButtonKeyListener bkl = new ButtonKeyListener();
  okButton.addKeyListener(bkl);
  cancelButton.addKeyListener(bkl);
    MessageArea1 ma = new MessageArea1(dr.deletequery());
    this.setLayout(new BorderLayout());
    add("Center",ma);
    Panel p = new Panel();
    p.add(okButton);
    p.add(cancelButton);
    add("South",p);
    // show this dialog to the user
    pack();
    Dimension ds = getToolkit().getScreenSize();   
    Dimension d = getSize();
    this.setLocation((ds.width - d.width)/2, (ds.height - d.height)/2);
    this.setVisible(true);
    // The frame is disabled after the dialog is shown, and only if it was enabled.
    if (da.isEnabled()) {
	da.setEnabled(false);
	wasenabled = true;
    }
    // add support for window closing events
    addWindowListener(new DeleteWindowListener(this));
  }

  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource() == cancelButton) {
      if (wasenabled) {
	da.setEnabled(true);
	da.toFront();	
      }
      super.dispose();
    } else if (ae.getSource() == okButton) {
     // The request is turned into a delete before it is logged and handed to SockHandler for its
     // host.
     dr.makeDelete();
     da.displayText(DadminNLS.nls("s17", dr.host()));
	new SockHandler(da, dr.host(), dr, da.serverPassword).start();
	if (wasenabled) {
	    da.setEnabled(true);
	    da.toFront();
	}
	 super.dispose();
    }
  }


}
