/*
 * Stand-in for the web browser that hosts the DDNS Server Administrator as an applet (the host
 * program is not rebuilt); dadmstub.AppletHost does the host's part (stub, context, frame).
 *
 *   cd 005_ddnssgui && java -cp ../target/classes ddnsstub.DdnsAppletHost [locale]
 *
 * The code base is file://localhost/<folder>/java/<locale>/, so the server host is "localhost"
 * and the applet finds its images in java/ and its help pages in java/<locale>/ (it looks in the
 * code base's parent). The locale goes to the applet as its TCPJAVALOCALE parameter.
 */
package ddnsstub;

import COM.ibm.raleigh.ddnssgui.client.DDNSAdministratorApplet;
import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import dadmstub.AppletHost;

import java.applet.Applet;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;

public class DdnsAppletHost {

    public static void main(String[] args) throws Exception {
        show(new DDNSAdministratorApplet(), "DDNS", args);
    }

    /** Hosts the applet as above; tcpcfg2stub.Tcpcfg2AppletHost hosts the TCP/IP notebook so. */
    public static void show(Applet applet, String title, String[] args) throws Exception {
        String locale = args.length > 0 ? args[0] : "en_US";
        String dir = new File(System.getProperty("user.dir")).getAbsolutePath();
        URL base = new URL("file", "localhost", dir + "/java/" + locale + "/");
        Hashtable p = new Hashtable();
        p.put(TcpipLocale.TCP_JAVA_LOCALE, locale);
        new AppletHost(applet, base, base, p).show(title, 320, 100, true);
    }
}
