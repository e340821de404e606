package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ClientProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ConnectionStatus;
import COM.ibm.raleigh.tcp.tcpcfg2.common.FileLock;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ServerProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;
import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;
import COM.ibm.raleigh.tcpauth.client_admin_auth;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.Socket;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The start of the TCP/IP configuration notebook.
 * <p>
 * As an application: <code>Tcpcfg2 TcpIpJavaLocale [serverIpAddress [TraceOn]]</code>.
 * Without a server the notebook configures this machine (local mode) through
 * a ClientProxy, holding the configuration lock while it runs. With a server it
 * asks for the host and the administrator password, connects a ServerProxy to
 * Tcpcfg2d and authenticates on the authorization port (remote mode).
 * As an applet the locale comes from the TCPJAVALOCALE parameter and the
 * notebook configures the applet's host.
 */
public class Tcpcfg2 extends Applet {

   private static final String TRACE_ON = "TraceOn";

   private ResourceBundle myBundle;
   private AppletContext myContext = null;
   private BaseProxy myProxy = null;
   private FileLock myFileLock = null;
   private Notebook myNotebook = null;
   private DlgStatus myStatusDialog = null;

   /**
    * The application's start.
    */
   public static void main(String[] argv) {
      if (argv.length < 1 || argv.length > 3) {
         ClientMsg.setBundle(null);
         ResourceBundle bundle = ClientMsg.getBundle();
         System.out.println(bundle.getString("TCPCFG2_USAGE_1"));
         System.out.println(bundle.getString("TCPCFG2_USAGE_2"));
         System.out.println(bundle.getString("TCPCFG2_USAGE_3"));
         System.exit(1);
      }
      String host = (argv.length > 1) ? argv[1] : null;
      boolean trace = (argv.length > 2) && argv[2].equalsIgnoreCase(TRACE_ON);
      Tcpcfg2 tcpcfg2 = new Tcpcfg2();
      tcpcfg2.startNotebook(argv[0], host, trace, false);
   }

   /**
    * The applet's start: the notebook configures the host the applet came from.
    */
   public void init() {
      myContext = getAppletContext();
      startNotebook(getParameter(TcpipLocale.TCP_JAVA_LOCALE), getCodeBase().getHost(), false, true);
   }

   /**
    * Sets the program's statics, connects the proxy and opens the notebook.
    * @param locale The locale of the texts and help pages.
    * @param host The host to configure remotely, or null for local mode.
    * @param trace Whether to trace.
    * @param applet Whether running as an applet.
    */
   private void startNotebook(String locale, String host, boolean trace, boolean applet) {
      ClientMsg.setBundle(locale);
      myBundle = ClientMsg.getBundle();
      // HelpHandle looks up the help pages under the default locale
      if (TcpipLocale.getLocale() != null) {
         Locale.setDefault(TcpipLocale.getLocale());
      }
      Utility.setTrace(trace);
      Utility.setAppletState(applet);
      Utility.setLocalConfig(host == null);
      Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
      Utility.setGraphicSizes(screen.width, screen.height);
      HelpHandle.setAppletHandle(this);

      showStatusDialog(myBundle.getString("TCPCFG2_STARTUP"));
      if (host == null) {
         // the data classes read their texts from the server's bundle
         ServerMsg.setBundle(locale);
         myFileLock = new FileLock();
         if (!myFileLock.getLock()) {
            myFileLock = null;
            showMessageDialog(myBundle.getString("TCPCFG2D_CANNOT_START"));
            shutDown();
            return;
         }
         myProxy = new ClientProxy(this, "localhost");
      } else if (!connectToServer(host)) {
         shutDown();
         return;
      }

      showStatusDialog(myBundle.getString("TCPCFG2_PREP_GRAPHICS"));
      myNotebook = new Notebook(this, myProxy);
      myStatusDialog.setVisible(false);
      myNotebook.setVisible(true);
   }

   /**
    * Asks for the host and password until the server accepts them or the
    * user cancels.
    * @return true when connected and authorized.
    */
   private boolean connectToServer(String host) {
      while (true) {
         myStatusDialog.setVisible(false);
         DlgAuthorize authorize = new DlgAuthorize(this);
         authorize.setHostName(host);
         authorize.setVisible(true);
         if (authorize.getStatus() != BaseDialog.ACTION_OK) {
            return false;
         }
         host = authorize.getHostName();

         showStatusDialog(myBundle.getString("TCPCFG2_CONNECTING_TO_SERVER"));
         ServerProxy proxy = new ServerProxy(this, host, new client_admin_auth());
         myProxy = proxy;
         if (!proxy.connectToServer()) {
            return false;
         }
         proxy.sendConnectionStatus(new ConnectionStatus());

         showStatusDialog(myBundle.getString("TCPCFG2_VERIFY_AUTHORIZATION"));
         int rc;
         try {
            Socket authSocket = new Socket(host, Utility.AUTHORIZATION_PORT);
            try {
               rc = client_admin_auth.auth(authSocket, authorize.getPassword());
            } finally {
               authSocket.close();
            }
         } catch (IOException e) {
            rc = 1;
         }
         if (rc == 0) {
            // authorized: the server asks no more for this session
            ConnectionStatus authorized = new ConnectionStatus();
            authorized.setAuthRequired(false);
            proxy.sendConnectionStatus(authorized);
            showStatusDialog(myBundle.getString("TCPCFG2_CONNECT_SUCCESS"));
            return true;
         }
         // the server closes the session after a failed authorization
         proxy.shutdown();
         myProxy = null;
         if (rc == 4) {
            showMessageDialog(myBundle.getString("TCPCFG2_INVALID_PASSWORD"));
         } else {
            showMessageDialog(myBundle.getString("TCPCFG2_NOT_AUTHORIZED"));
         }
      }
   }

   public AppletContext getTheContext() {
      return myContext;
   }

   /**
    * Shows the message in the status dialog.
    */
   public void setStatusMessage(String message) {
      showStatusDialog(message);
   }

   /**
    * Shows the status dialog with this message.
    */
   public void showStatusDialog(String message) {
      if (myStatusDialog == null) {
         myStatusDialog = new DlgStatus(message, this);
      } else {
         myStatusDialog.setStatusMessage(message);
      }
      if (!myStatusDialog.isVisible()) {
         myStatusDialog.setVisible(true);
      }
   }

   /**
    * Shows the message and waits for the user to close it.
    */
   public void showMessageDialog(String message) {
      DlgMessage messageDialog = new DlgMessage(new Frame(), message);
      messageDialog.setVisible(true);
   }

   /**
    * Tells the user that the server cannot be reached.
    */
   public void serverIsDown(String message) {
      showMessageDialog(message);
   }

   /**
    * Ends the session: disconnects from the server, releases the
    * configuration lock and ends the program.
    */
   public void shutDown() {
      if (myProxy != null) {
         if (Utility.isLocalConfig() || !myProxy.isConnectionFailure()) {
            myProxy.talkToNetwork(BaseProxy.DISCONNECT);
         }
         myProxy.shutdown();
      }
      if (myFileLock != null) {
         myFileLock.releaseLock();
      }
      if (myNotebook != null) {
         myNotebook.dispose();
      }
      if (myStatusDialog != null) {
         myStatusDialog.dispose();
      }
      if (!Utility.isRunningAsApplet()) {
         System.exit(0);
      }
   }
}
