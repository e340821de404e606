/*
 * Opens a window that holds a Browser's document panel and loads help pages into it on request.
 * The constructor lays out and shows the empty window. showHelp then loads a URL and shows the
 * window again, and closing the window is handed back to the HelpFrame that created it.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.netdiver.browser.Browser;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class HelpDisplayFrame extends Frame implements WindowListener 
{

    private static final String cStmt1 =
    "(c) Copyright Example Corp 1997. All rights reserved.\n";

    private Browser browser;
    private HelpFrame caller;

    public HelpDisplayFrame(String where, HelpFrame caller) {

	 this.caller = caller;

	 System.out.println("displaying " + where);
	 
        browser = new Browser (this);
  
        setLayout(new BorderLayout());
        
        add("Center", browser.getDocumentPanel());
        
        this.addWindowListener(this);
        
        this.setSize(600, 450);

	this.setVisible(true);
    }

    public void showHelp(String urlString) {

	 System.out.println("loading " + urlString);

  	browser.load(urlString);

       // Calling setVisible after the load brings back a frame that was hidden earlier.
       this.setVisible(true);
    
    }
	
    public void windowActivated(WindowEvent e) {

    }
    public void windowDeactivated(WindowEvent e) {
		
    }
    public void windowOpened(WindowEvent e) {
        
    }

    public void windowClosing(WindowEvent e) {
    
       // The frame does not dispose itself here, so what closing does is left to the caller's
       // hideHelp.
       caller.hideHelp();
		
    }
		    
    public void windowClosed(WindowEvent e) {
		        
    }

    public void windowDeiconified(WindowEvent e) {
		        
    }
		
    public void windowIconified(WindowEvent e) {
		    
    }
}
