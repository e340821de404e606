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
import java.util.Locale;

/*
 * Modeless Message Box
 * A dialog containing a message and an OK button to dismiss it
 * @parms
 *    owner Window   - Window to be disabled
 *    parent Frame   - Destination window for message dialog
 *    heading String  message caption
 *    message String   text of the message
 */
class MessageBox extends Dialog implements ActionListener {

private final static String copyright1 =
                  "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

Window owner;

  Button okButton;

  public MessageBox(Window owner, Frame parent, String heading, String message) {
    // False makes the dialog modeless. The blocking effect comes only from disabling the owner
    // further down.
    super(parent,heading,false);

    this.owner = owner;

    okButton = new Button(DadminNLS.nls("OK"));

    setLayout(new BorderLayout());

    Locale locale;
    // If the owner's locale can't be read, the JVM default locale is used to lay out the message.
    try {
      locale = owner.getLocale();
    } catch (Exception e) {
      locale = java.util.Locale.getDefault();
    }
    add("Center", new MessageArea(this, message, locale));
    Container okContainer = new Panel();
    okContainer.add(okButton);
    okButton.addActionListener(this);

    ButtonKeyListener bkl = new ButtonKeyListener();
    okButton.addKeyListener(bkl);
    add("South",okContainer);

    // Pack before getSize so that centering uses the laid-out size. For example, a 640-wide screen
    // and a 200-wide dialog give x = 220.
    pack();
    /* Calculate position - 1/2 screen minus 1/2 dialog */
    Dimension screenSize = getToolkit().getScreenSize();
    Dimension dialogSize = this.getSize();
    this.setLocation((screenSize.width - dialogSize.width)/2,
                     (screenSize.height - dialogSize.height)/2);
    setVisible(true);
    // The owner is disabled only once the dialog is showing. The OK button and the window-close
    // listener are the two paths that re-enable it.
    owner.setEnabled(false);
    addWindowListener(new MyWindowListener(owner));
  }

  /*
   * Process OK button.  ActionEvent is an actionPerformed event for the 
   * button.  Defined in ActionListener interface.  Called by Java AWT.
   */
  public void actionPerformed(ActionEvent evt) {
    // Re-enable the owner before dispose so it can be raised and take focus back.
    owner.setEnabled(true);
    owner.toFront();
    super.dispose();
      
  }

}
