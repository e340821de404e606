/*
 * Shows a modeless, centered dialog with a message and Yes and No buttons, then disables the owner
 * window. Both buttons report straight to the owner, which decides what each press means. Closing
 * the window is turned into a No press, so the owner handles both paths in one place.
 */
package COM.ibm.raleigh.dadmgui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;

/*
 * YesNo Message Box
 * In addition to the message there are a Yes and a No button,
 * whose actions are handled by the owner window.
 * Closing the dialog acts as the No button.
 *
 * defaults to modeless dialog box.
 */
class YesNo extends Dialog{

private final static String copyright1 =
                  "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";
 Button yesButton;
 Button noButton;
 Window owner;

 /*
  * listener
  */
 static class YNWindowListener extends WindowAdapter {
	private YesNo me;
       /**
        * Dispatches an ACTION_PERFORMED event on the No button, so the owner's listener treats a
        * window close exactly like a No press.
        */
       public void windowClosing(WindowEvent e) {
	ActionEvent f = new ActionEvent( me.noButton, ActionEvent.ACTION_PERFORMED, null);
	me.noButton.dispatchEvent(f);
       }
	YNWindowListener(YesNo y) {
		me = y;
		me = y;
	}
 }



  public YesNo(Window owner, Frame parent, String heading, String message) {
    super(parent,heading,false);

    this.owner = owner;
    Locale locale;
    // Component.getLocale throws when no locale can be found up the parent chain; the default
    // locale is used then.
    try {
      locale = owner.getLocale(); 
    } catch (Exception e) {
      locale = java.util.Locale.getDefault();
    }


    yesButton = new Button(DadminNLS.nls("Yes"));
    noButton = new Button(DadminNLS.nls("No"));

    setLayout(new BorderLayout());

    add("Center", new MessageArea(this, message, locale));
    Container yesnoContainer = new Panel();
    yesnoContainer.add(yesButton);
    yesnoContainer.add(noButton);
    // The owner must implement ActionListener or these casts throw ClassCastException; the dialog
    // does not dispose itself on a press.
    yesButton.addActionListener((ActionListener) owner);
    noButton.addActionListener((ActionListener) owner);

    ButtonKeyListener bkl = new ButtonKeyListener();
    yesButton.addKeyListener(bkl);
    noButton.addKeyListener(bkl);

    add("South",yesnoContainer);

    pack();
    /* Calculate position - 1/2 screen minus 1/2 dialog */
    Dimension screenSize = getToolkit().getScreenSize();
    Dimension dialogSize = this.getSize();
    // Centers the dialog, e.g. a 1024-wide screen and a 300-wide dialog give x = (1024 - 300)/2 =
    // 362.
    this.setLocation((screenSize.width - dialogSize.width)/2,
                     (screenSize.height - dialogSize.height)/2);
    setVisible(true);
    // Nothing in this class re-enables the owner; that is left to the owner's handling of the
    // button events.
    owner.setEnabled(false);
    addWindowListener(new YNWindowListener(this));
  }

}
