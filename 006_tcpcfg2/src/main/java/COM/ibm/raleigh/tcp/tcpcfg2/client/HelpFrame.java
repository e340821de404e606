package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.netdiver.browser.Browser;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URL;

/**
 * Used to create a frame help window that shows an HTML file in a browser panel.
 */
public class HelpFrame extends Frame implements WindowListener {

    private static final String cStmt1 = "(c) Copyright Sample Software 1997. All rights reserved.\n";

    /**
     * A handle to the browser used for viewing the help files
     */
    private Browser browser = new Browser(this);

    /**
     * Constructor of the new frame used to show a local HTML help file.
     * 
     * @param helpURLString (String) the path of the file to be viewed; it is prefixed with "file:", so a relative path stays relative.
     */
    public HelpFrame(String helpURLString) {
        setLayout(new BorderLayout());
        add("Center", browser.getDocumentPanel());
        pack();
        // Overrides the packed size, so every help window opens at 600x400 at position 100,100.
        setBounds(100, 100, 600, 400);
        show();
        browser.load("file:" + helpURLString);
        this.addWindowListener(this);
    }

    /**
     * Constructor of the new frame used to show an HTML help file.
     * 
     * @param helpURL (URL) the file to be viewed.
     */
    public HelpFrame(URL helpURL) {
        setLayout(new BorderLayout());
        add("Center", browser.getDocumentPanel());
        pack();
        setBounds(100, 100, 600, 400);
        show();
        browser.load(helpURL.toString());
        this.addWindowListener(this);
    }

    /**
     * Called when the frame is opened. Just an Overridden method for the WindowListener interface.
     */
    public void windowOpened(WindowEvent we) {
    }

    /**
     * Called when the frame is closing. Disposes of this frame.
     */
    public void windowClosing(WindowEvent we) {
        // An AWT Frame does not close by itself, so without this the close box would do nothing.
        this.dispose();
    }

    /**
     * Called when the frame is closed. Just an Overridden method for the WindowListener interface.
     */
    public void windowClosed(WindowEvent we) {
    }

    /**
     * Called when the frame is minimized. Just an Overridden method for the WindowListener interface.
     */
    public void windowIconified(WindowEvent we) {
    }

    /**
     * Called when the frame is restored from minimized. Just an Overridden method for the WindowListener interface.
     */
    public void windowDeiconified(WindowEvent we) {
    }

    /**
     * Called when the frame is activated. Just an Overridden method for the WindowListener interface.
     */
    public void windowActivated(WindowEvent we) {
    }

    /**
     * Called when the frame is deactivated. Just an Overridden method for the WindowListener interface.
     */
    public void windowDeactivated(WindowEvent we) {
    }
}
