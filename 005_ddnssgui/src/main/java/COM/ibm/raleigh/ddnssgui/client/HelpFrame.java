package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.netdiver.browser.Browser;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

/** 
 * HelpFrame holds the Netdiver browser
 */

public class HelpFrame extends Frame implements WindowListener {
   private static final String cStmt1 = 
           "(c) Copyright IBM Corp 1997. All rights reserved.\n";
   private Browser browser;


    /**
     * Opens the browser on a file path.
     * 
     * @param path Path of the file to load, prefixed with "file:".
     */
    public HelpFrame(String path){
      // The path is passed without a scheme, and "file:" is prepended when it is loaded, so a
      // relative path stays relative: "help/a.htm" becomes "file:help/a.htm", "/h/a.htm" "file:/h/a.htm".
      super();
      System.out.println("opening url "+ path);
      browser = new Browser(this);

      setLayout(new BorderLayout());
      add("Center", browser.getDocumentPanel());
      pack();
      // This overrides the packed size: the frame is 600 by 400 pixels at (100, 100).
      setBounds(100, 100, 600, 400);
      // The frame is shown before the document is loaded.
      show();
      browser.load("file:" + path);
      addWindowListener(this);
    }

    public HelpFrame(URL url){
      super();
      System.out.println("opening url "+ url);
      browser = new Browser(this);

      setLayout(new BorderLayout());
      add("Center", browser.getDocumentPanel());
      pack();
      setBounds(100, 100, 600, 400);
      show();
      // The URL is loaded as given, with no prefix added.
      browser.load(url.toString());
      addWindowListener(this);
    }

   public void windowOpened(WindowEvent event) {
   }

   public void windowClosing(WindowEvent event) {
      dispose();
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

}
