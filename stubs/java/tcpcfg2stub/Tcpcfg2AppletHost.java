/*
 * Stand-in for the web browser that hosts the TCP/IP configuration notebook (Tcpcfg2) as an
 * applet (the host program is not rebuilt); ddnsstub.DdnsAppletHost lays out the code base and
 * the TCPJAVALOCALE parameter, and dadmstub.AppletHost does the host's part (stub, context with
 * showDocument, init and start, frame).
 *
 *   cd 006_tcpcfg2 && java -cp ../target/classes tcpcfg2stub.Tcpcfg2AppletHost [locale]
 *
 * The code base is file://localhost/<folder>/java/<locale>/, so the notebook configures
 * "localhost" through Tcpcfg2d, and finds its help pages in java/<locale>/ (it looks in the code
 * base's parent).
 */
package tcpcfg2stub;

import COM.ibm.raleigh.tcp.tcpcfg2.client.Tcpcfg2;
import ddnsstub.DdnsAppletHost;

public class Tcpcfg2AppletHost {

    public static void main(String[] args) throws Exception {
        DdnsAppletHost.show(new Tcpcfg2(), "Tcpcfg2", args);
    }
}
