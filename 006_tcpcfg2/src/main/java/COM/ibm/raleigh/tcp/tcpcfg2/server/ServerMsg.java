/*
 * Holds the one ResourceBundle of server messages for the process. setBundle loads
 * Cfg2ServerResources for the default locale or for a given language, and getBundle returns it,
 * which is null until setBundle has run.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.server;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;

import java.util.ResourceBundle;

public class ServerMsg {
  private static ResourceBundle myResources = null;
  private static final String CStmt1 = new String("Licensed Materials = Property of Example Corp \n Example Corp TCP/IP for OS/2 \n (c) Copyright Example Corp 1997. All rights reserved.\n");
  private static final String CStmt2 = new String("US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Example Corp.");

  public static void setBundle(String language) {
    if ( language == null) {  // no language given, use the default locale
      myResources = ResourceBundle.getBundle("COM.ibm.raleigh.tcp.tcpcfg2.server.Cfg2ServerResources");
    }
    else {
      // The constructed object is discarded and the locale is read back through the static
      // getLocale, so the construction must come first.
      new TcpipLocale(language);
      myResources = ResourceBundle.getBundle("COM.ibm.raleigh.tcp.tcpcfg2.server.Cfg2ServerResources", TcpipLocale.getLocale());
    }
  }
	public static ResourceBundle getBundle() {
		return myResources;
	}
}
