/*
 * Button bar for a notebook frame, with a message area on the left half and OK, Cancel and Help on
 * the right. A click arrives through actionPerformed, and Enter on a focused button through
 * keyPressed. Both go to handleButton, which calls the matching handler on the parent frame, and
 * refresh swaps the text in the message area.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class NotebookButtonPanel
    extends Panel
    implements ActionListener,
	       KeyListener
{
  public static final String s =
  "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

  String  okLabel     = DHCPServerGUI.getResourceString("TEXT_BUTTON_OK");
  String  cancelLabel = DHCPServerGUI.getResourceString("TEXT_BUTTON_CANCEL");
  String  helpLabel   = DHCPServerGUI.getResourceString("TEXT_BUTTON_HELP");
  String  blank;

  Button      buttonOK;
  Button      buttonCancel;
  Button      buttonHelp;

  NotebookFrame parent;
  Panel rightside;
  Panel leftside;


public NotebookButtonPanel(NotebookFrame parent, Font textFont)
{
   this.parent = parent;

   layoutPanel(textFont);
}

/**
 * Acts on the three buttons and does not call the Panel version, so the panel itself and its
 * message area keep their enabled state.
 */
public void setEnabled(boolean enabled)
{
   buttonOK.setEnabled(enabled);
   buttonCancel.setEnabled(enabled);
   buttonHelp.setEnabled(enabled);
}

/**
 * All buttons are disabled while a handler runs, so repeated clicks or Enter presses cannot start
 * it again. They are re-enabled here only if the frame is still visible afterwards; a closed
 * notebook's buttons are enabled again by NotebookFrame.initialize, for its next use.
 */
private void  handleButton(Button source) 
{
   setEnabled(false);
   if (source == buttonOK)
      parent.handleOK();
   else if (source == buttonCancel)
      parent.handleCancel();
   else if (source == buttonHelp)
      parent.handleHelp();
   if ( ((Component)parent).isVisible() == true)
      setEnabled(true);
}

public void  actionPerformed(ActionEvent e)
{
   Object source = e.getSource();
 
   // Only Button sources are passed on; all three buttons register this listener in layoutPanel.
   if (source instanceof Button)
      handleButton((Button)source);
}

public void refresh(String msg)
{
   // The old label is removed and a new one added; validate is needed so the new label is laid out
   // and shown.
   leftside.removeAll();
   leftside.add ( new Label(msg));
   leftside.validate();
}
 
public void refresh()
{
    leftside.removeAll();
    leftside.add ( new Label(blank));
    leftside.validate();
}

private void layoutPanel(Font textFont)
{
   // GridLayout(1,2) gives the message area and the button group equal halves of the width.
   this.setLayout(new GridLayout(1,2));

   setFont(textFont);

   leftside = new Panel();
   leftside.setLayout( new FlowLayout(FlowLayout.LEFT));
   leftside.setBackground(Color.lightGray);
   leftside.add(new Label(blank));

   rightside = new Panel();
   rightside.setLayout( new FlowLayout(FlowLayout.RIGHT));
   rightside.setBackground(Color.lightGray);

   buttonOK = new Button(okLabel);
   buttonOK.setBackground(Color.lightGray);
   // Each button gets both listeners so that a click and an Enter key press reach the same
   // handler.
   buttonOK.addActionListener(this);
   buttonOK.addKeyListener(this);

   buttonCancel = new Button(cancelLabel);
   buttonCancel.addActionListener(this);
   buttonCancel.addKeyListener(this);
   buttonCancel.setBackground(Color.lightGray);

   buttonHelp = new Button(helpLabel);
   buttonHelp.addActionListener(this);
   buttonHelp.addKeyListener(this);
   buttonHelp.setBackground(Color.lightGray);

   rightside.add(buttonOK);
   rightside.add(buttonCancel);
   rightside.add(buttonHelp);

   this.add(leftside);
   this.add(rightside);
}

public void keyTyped(KeyEvent e)
{
}

public void keyPressed( KeyEvent e)
{
   Object source = e.getSource();

   // Enter on any of the buttons acts like a click; keyTyped and keyReleased stay empty.
   if ( (e.getKeyCode() == KeyEvent.VK_ENTER) &&
        (source instanceof  Button)
      )
      handleButton((Button)source);
}

public void keyReleased( KeyEvent e)
{
}

}
