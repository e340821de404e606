/*
 * Stand-in for the web page and browser that host DHCPServerGUIApplet (the host program is not
 * rebuilt): the applet host of dadmstub does the host's part, with the TCPJAVALOCALE parameter
 * the applet reads. Run from the checkout:
 *
 *   java -cp target/classes dhcpsstub.DHCPAppletStart [locale]
 *
 * The code base is the working folder as file://localhost/<folder>/, so the applet's server host
 * is "localhost"; the document base is 002_raleigh/JAVA/, whose <language> folder holds the help.
 */
package dhcpsstub;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUIApplet;
import dadmstub.AppletHost;

import java.io.File;
import java.net.URL;
import java.util.Hashtable;

public class DHCPAppletStart {
    public static void main(String[] args) throws Exception {
        String locale = args.length > 0 ? args[0] : "en_US";
        String dir = new File(System.getProperty("user.dir")).getAbsolutePath();
        Hashtable p = new Hashtable();
        p.put("TCPJAVALOCALE", locale);
        new AppletHost(new DHCPServerGUIApplet(), new URL("file", "localhost", dir + "/"),
                       new URL("file", "localhost", dir + "/002_raleigh/JAVA/"), p)
            .show("DHCPServerGUIApplet", 320, 100, true);
    }
}
