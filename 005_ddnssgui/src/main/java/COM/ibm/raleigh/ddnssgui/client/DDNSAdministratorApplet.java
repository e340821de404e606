/*
 * Puts a single button on the applet page that opens the administrator MainFrame. init builds the
 * frame and the button. Pressing the button, or Enter on it, disables the button and calls the
 * frame's init. stop disposes and clears the frame, and start builds a new one and re-enables the
 * button, so the page can be left and revisited; closing the frame's window also disposes and
 * clears it.
 */
package COM.ibm.raleigh.ddnssgui.client;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class DDNSAdministratorApplet extends Applet
                                     implements WindowListener, ActionListener,
                                      KeyListener {
	
   public final static String cStmt1 = "Licensed Materials - Property of IBM " +
	 "\n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1997. All rights reserved.\n";
   public final static String cStmt2 = "US Government Users " +
	 "Restricted Rights - Use, Duplication or\n disclosure restricted " +
	 "by GSA ADP Schedule Contract with IBM Corp.";
   public final static String appVersion = "Dynamic Ip Version 1.0";
   public final static String modVersion = "This Class Version 1.0";
        
   Button Dom;
   MainFrame m;
   AppletContext myContext;
   /**
    * Created at field initialization, so it exists before init adds the button to it.
    */
   Panel buttonPanel = new Panel();
   
   public void init() {
      myContext = getAppletContext();
      setLayout( new BorderLayout() );
      
      m = new MainFrame( myContext, this);
     
      Dom = new Button( m.clientResources.getString(
                             "DDNS_APPLET_BUTTON_TITLE" ) );
        
      buttonPanel.add( Dom );
      this.add( "Center", buttonPanel ); 
      
      Dom.setEnabled(true);
      Dom.addActionListener(this);
      Dom.addKeyListener(this);
      // The applet listens on the frame's window so it can clear m when that window closes.
      m.addWindowListener( this );
       
  }
    
   public void stop() {
      if(m!=null){
         m.dispose();
         m = null;
      }
      super.stop();
   }

   public void start() {
      // True only after stop or a window close has cleared m; the first start after init keeps the
      // frame that init created.
      if(m==null){
         m = new MainFrame( myContext, this);
         m.addWindowListener( this );
         Dom.setEnabled(true);
      }
      super.start();
   }
	
   public void actionPerformed(ActionEvent event) {
      if(event.getSource()==Dom) { 
         // Disabled so the frame's init is not called again; start re-enables it.
         Dom.setEnabled(false);
         m.init();
      }
   }

   public void windowOpened(WindowEvent event) {
   }
	    
   /**
    * The null check matters because stop may already have disposed and cleared the frame.
    */
   public void windowClosing(WindowEvent event) {
      if( m != null ) m.dispose();
      m = null;
   }
	    
   public void windowClosed(WindowEvent event) {
   }
	
   public void windowIconified(WindowEvent event) {
   }
	    
   public void windowDeiconified(WindowEvent event) {
   }
	    
   public void windowActivated(WindowEvent event) {
   }
	    
   public void windowDeactivated(WindowEvent event) {
   }
	
   public void keyTyped(KeyEvent event) {
   }
   
   public void keyPressed(KeyEvent event) {
      int key = event.getKeyCode();

      Object source = event.getSource();
      if ( key == KeyEvent.VK_ENTER ) {
         if ( source == Dom) {
            Dom.setEnabled(false);
            m.init();
         }
      }
   }

   public void keyReleased(KeyEvent event) {
   }
}
