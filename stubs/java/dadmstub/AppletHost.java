/*
 * Stand-in for the web browser that hosts DHCPadmin as an applet (the host program is not
 * rebuilt). It does the host's part for one applet: the stub (code base, document base, the LANG
 * parameter), init and start, a frame for the applet's panel, and the context's showDocument,
 * which opens the page in a frame with the help viewer.
 *
 *   cd 003_dadmgui && java -cp ../target/classes dadmstub.AppletHost [LANG]
 *
 * The code base is the working folder as file://localhost/<folder>/, so the applet's server host
 * is "localhost"; the document base is its <LANG> subfolder, where the help page is.
 */
package dadmstub;

import COM.ibm.netdiver.browser.Browser;
import COM.ibm.raleigh.dadmgui.DHCPadmin;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class AppletHost implements AppletStub, AppletContext {

    private Applet applet;
    private URL codeBase;
    private URL documentBase;
    private Hashtable params = new Hashtable();
    private Hashtable streams = new Hashtable();

    public AppletHost(Applet applet, URL codeBase, URL documentBase, Hashtable params) {
        this.applet = applet;
        this.codeBase = codeBase;
        this.documentBase = documentBase;
        this.params = params;
        applet.setStub(this);
    }

    public static void main(String[] args) throws Exception {
        String lang = args.length > 0 ? args[0] : "en_US";
        String dir = new File(System.getProperty("user.dir")).getAbsolutePath();
        URL code = new URL("file", "localhost", dir + "/");
        URL doc = new URL("file", "localhost", dir + "/" + lang + "/");
        Hashtable p = new Hashtable();
        p.put("LANG", lang);
        Applet a = new DHCPadmin();
        new AppletHost(a, code, doc, p).show("DHCPadmin", 320, 100, true);
    }

    /** Runs init and start and shows the applet in a frame of its own. */
    public Frame show(String title, int width, int height, final boolean exitOnClose) {
        final Frame f = new Frame(title);
        f.setLayout(new BorderLayout());
        f.add("Center", applet);
        applet.init();
        applet.start();
        f.setSize(width, height);
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                f.dispose();
                if (exitOnClose) System.exit(0);
            }
        });
        f.setVisible(true);
        return f;
    }

    /* AppletStub */

    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return documentBase;
    }

    public URL getCodeBase() {
        return codeBase;
    }

    public String getParameter(String name) {
        return (String) params.get(name);
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
        applet.setSize(width, height);
    }

    /* AppletContext */

    public AudioClip getAudioClip(URL url) {
        return Applet.newAudioClip(url);
    }

    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration getApplets() {
        Vector v = new Vector();
        v.addElement(applet);
        return v.elements();
    }

    public void showDocument(URL url) {
        showDocument(url, "_self");
    }

    /** Opens the page in a new frame with the help viewer, whatever the target. */
    public void showDocument(URL url, String target) {
        final Frame f = new Frame(url.toString());
        Browser b = new Browser(f);
        f.setLayout(new BorderLayout());
        f.add("Center", b.getDocumentPanel());
        f.setBounds(100, 100, 600, 450);
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                f.dispose();
            }
        });
        f.setVisible(true);
        b.load(url.toString());
    }

    public void showStatus(String status) {
        System.out.println(status);
    }

    public void setStream(String key, InputStream stream) {
        if (stream == null) streams.remove(key);
        else streams.put(key, stream);
    }

    public InputStream getStream(String key) {
        return (InputStream) streams.get(key);
    }

    public Iterator getStreamKeys() {
        return streams.keySet().iterator();
    }
}
