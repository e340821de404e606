package COM.ibm.raleigh.dadmgui;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

public class DHCPadmin extends Applet
    implements ActionListener {

/***************************************************************************/
static private final String copyright1 =
"Licensed Materials - Property of IBM\n" +
"IBM TCP/IP for OS/2\n" +
"(c) Copyright IBM Corp 1992, 1997.  All rights reserved.\n" +
"US Government Users Restricted Rights - Use, duplication or\n" +
"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
/***************************************************************************/

boolean isApplication = false;
Button startButton;
Locale locale;

// run as applet.
public DHCPadmin() {
}

// this routine handles the case when DHCPadmin is run as an application,
// in which case the command-line arguments are in String[] args.

public DHCPadmin(String args[]) {
   this();
   for (int i = 0; i < args.length; i++) {
      if ( args[i].startsWith("LANG=") ) {
         String lang = args[i].substring(5);
         // A value like "en_US" (the character at index 2 is skipped); a shorter one, like "en",
         // names the language alone. Only the first LANG= argument counts.
         locale = lang.length() < 5 ? new Locale(lang.substring(0,Math.min(2,lang.length())))
                                    : new Locale(lang.substring(0,2),lang.substring(3,5));
         break;
      }
   }
   if ( locale == null ) {
      locale = new Locale("en", "US");
   }
}

public static void main(String args[]) {
   DHCPadmin applet;

   applet = new DHCPadmin(args);
   // Must be set before makeframe(), which passes isApplication to the frame.
   applet.isApplication = true;
   applet.makeframe();
}

void makeframe() {
   new DadminFrame(isApplication, this).repaint();
}

/**
 * The LANG parameter is read as the command line's LANG= value.
 */
public void init() {
   String lang = getParameter("LANG");
   if ( lang != null ) {
      locale = lang.length() < 5 ? new Locale(lang.substring(0,Math.min(2,lang.length())))
                                 : new Locale(lang.substring(0,2),lang.substring(3,5));
   } else {
      locale = new Locale("en", "US");
   }

    setLayout(new BorderLayout());
    Panel p = new Panel();

    String str = "Start DHCP Server Administration";
    startButton = new Button(str);

    startButton.addActionListener(this);
    startButton.addKeyListener(new ButtonKeyListener());
    p.add(startButton, 0);
    add("Center", p);
    
}

/**
 * Every click, or Enter through ButtonKeyListener, opens another frame.
 */
public void actionPerformed(ActionEvent e) {
  makeframe();
  return;
}

}
