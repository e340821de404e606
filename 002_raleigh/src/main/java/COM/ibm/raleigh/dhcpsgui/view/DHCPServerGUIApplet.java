package COM.ibm.raleigh.dhcpsgui.view;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An Applet that opens the DHCP Server GUI frame from the web browser.
 */
public class DHCPServerGUIApplet extends Applet implements ActionListener {

   private static final String cStmt1    =
      "Licensed Materials - Property of Example \n"+
      " Example TCP/IP for OS/2 \n"+
      " (c) Copyright Example Inc 1997. All rights reserved.\n";
   private static final String cStmt2 =
      "US Government Users Restricted Rights - Use, Duplication or\n"+
      " disclosure restricted by GSA ADP Schedule "+
      "Contract with Example Inc.";


   private DHCPFrame dmf;            // frame containing the GUI
   private Panel buttonPanel = new Panel();
   private AppletContext myContext;

   private Button Dom;               // button to open DHCP Server GUI

   public void init () {

      myContext = getAppletContext();

      setLayout(new BorderLayout());
      // The frame is built once, when the applet starts. Each button press calls init on this same
      // frame instead of making a new one.
      dmf = new DHCPFrame(myContext,this);

      //set up button(s)
      Dom = new Button(
                       DHCPServerGUI.getResourceString("TEXT_APPLET_BUTTON_NAME"));
   	  Dom.addActionListener(this);
   	  buttonPanel.add(Dom);
   	  add("Center", buttonPanel);
      Dom.setEnabled(true);
   }

   /**
    * Only events from the Dom button are acted on. Events from any other source are ignored.
    */
   public void actionPerformed(ActionEvent e) {

      // if button was pressed, start up GUI
   	if (e.getSource() == Dom) {

          // Each press adds another label to the South area of the applet.
          add("South", new Label(DHCPServerGUI.getResourceString("TEXT_LABEL_BUTTON_PUSHED")));


          dmf.init();

      }
   }
}
