/*
 * Turns an Enter key press on a Button into an ACTION_PERFORMED event on that same button.
 */
package COM.ibm.raleigh.dadmgui;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

// sends a button event when Enter is pushed.

class ButtonKeyListener implements KeyListener {

static private final String copyright1 =
   "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

public void keyPressed (KeyEvent e) {  
   ActionEvent  act;
   if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
   
       // The cast means this listener works only on Buttons. The command string is the button's
       // label.
       act = new ActionEvent( e.getComponent(),
	    ActionEvent.ACTION_PERFORMED,
            ((Button) e.getComponent()).getLabel() );

       // Dispatching to the button reaches its action listeners, as with DHCPadmin's start button.
       e.getComponent().dispatchEvent( act );
   }
}


public void keyTyped ( KeyEvent e ) {}

public void keyReleased (KeyEvent e) {}

}
