/*
 * Shows the general about window for the DHCP server GUI, titled and filled from the
 * TEXT_ABOUT_TITLE and TEXT_ABOUT_TEXT resource strings. It has three rows: the logo canvas with a
 * label, a multi-line about text over a small trademark label, and a centred OK button. The frame
 * handles its own events, and every close path calls setVisible(false), which hides the frame and
 * keeps the instance for reuse. setVisible(true) fixes the size, shows the frame, and then has the
 * logo canvas draw.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.awtExt.MultiLineLabel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class AboutDHCPFrame extends Frame 
  implements ActionListener, KeyListener, WindowListener
{

   private static final String COPYRIGHT_NOTICE =
      "(c) Copyright IBM Corp 1997. " + 
      "All rights reserved.\n";

   static final String TEXT_ABOUT_TITLE = 
     DHCPServerGUI.getResourceString("TEXT_ABOUT_TITLE");   

   /**
    * The resource lookups run once, at class initialization, and all instances share the results.
    */
   static final String TEXT_ABOUT_TEXT =
     DHCPServerGUI.getResourceString("TEXT_ABOUT_TEXT");   

   static final String TEXT_BUTTON_OK = 
     DHCPServerGUI.getResourceString("TEXT_BUTTON_OK");   

   static final String TEXT_IBM_TRADEMARK =
     DHCPServerGUI.getResourceString("TEXT_IBM_TRADEMARK");

   /**
    * sansserif is a logical font name that Java maps to a real font on each platform. The 10-point
    * font is static, so it is shared by every instance.
    */
   static Font smallFont = new Font("sansserif",Font.PLAIN, 10);

   Button buttonOK;

   public AboutDHCPFrame() {

      // The ibmLogo field is initialized after this super call and before layoutFrame runs, so it
      // is ready to be placed in the top panel.
      super (TEXT_ABOUT_TITLE);

      addWindowListener(this);
      layoutFrame();
   }

   IBMlogoCanvas ibmLogo = new IBMlogoCanvas();
   Graphics g;

   /*--------------------------------------------------------------*/
   /*  layoutFrame                                                 */
   /*--------------------------------------------------------------*/
   private void layoutFrame() {

      setLayout(new BorderLayout());
      setBackground(Color.white);

      // create IBM logo at the top of the frame

      Panel p1 = new Panel();
      p1.setLayout(new FlowLayout(FlowLayout.CENTER));


      p1.add(ibmLogo);
      p1.add(new Label("*"));

      add("North", p1);

      // get text from resource, and display it with MultiLineLabel
      Panel p2 = new Panel();
      p2.setLayout(new BorderLayout());

      p2.add("Center", new MultiLineLabel(TEXT_ABOUT_TEXT));

      Label l1 = new Label(TEXT_IBM_TRADEMARK);
      l1.setFont(smallFont);
      p2.add("South", l1);

      add("Center", p2);

      // create the OK button at the bottom of the frame
      Panel p3 = new Panel();
      p3.setLayout(new FlowLayout());
      buttonOK = new Button(TEXT_BUTTON_OK);
      buttonOK.addActionListener(this);
      // Enter is noticed only while the OK button has focus, because the key listener is attached
      // to the button and not to the frame.
      buttonOK.addKeyListener(this);
      p3.add(buttonOK);

      add("South", p3);
   }


   /*--------------------------------------------------------------*/
   /*  setVisible                                                  */
   /*--------------------------------------------------------------*/
   public void setVisible(boolean visible) {
      if (visible) {
         // Each show resets the size to 400 by 300. drawImage is called only after
         // super.setVisible(true), once the frame is on screen.
         setSize(400,300);
         super.setVisible(true);
         ibmLogo.drawImage();
      }
      else {
         super.setVisible(false);
      }
   }   // setVisible


   /*--------------------------------------------------------------*/
   /*  windowClosing                                               */
   /*--------------------------------------------------------------*/
   public void windowClosing(WindowEvent e) {
      // Only closing events from this frame hide it. The frame is not disposed, so a later
      // setVisible(true) reuses it.
      if (e.getSource() == this) {
         setVisible(false);
      }
   }

   /*--------------------------------------------------------------*/
   /*    actionPerformed                                           */
   /*--------------------------------------------------------------*/
   public void actionPerformed(ActionEvent e) {
      Object src = e.getSource();

      if (src == buttonOK) {
         setVisible(false);
      }
   }

   public void windowClosed     (WindowEvent e) {}
   public void windowActivated  (WindowEvent e) {}
   public void windowDeactivated(WindowEvent e) {}
   public void windowIconified  (WindowEvent e) {}
   public void windowDeiconified(WindowEvent e) {}
   public void windowOpened     (WindowEvent e) {}

   public void keyTyped   (KeyEvent e) {}
   public void keyPressed (KeyEvent e) {
      Object src = e.getSource();
      if (e.getKeyCode() == KeyEvent.VK_ENTER) {
         if (src == buttonOK) {
            setVisible(false);
         }
      };
   }
   public void keyReleased(KeyEvent e) {}


   }   // class AboutDHCPFrame
