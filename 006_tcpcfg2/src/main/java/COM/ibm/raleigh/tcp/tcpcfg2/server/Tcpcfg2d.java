/*
 * Runs the remote configuration daemon: it parses the command line, takes a file lock so it cannot
 * run beside the local notebook, opens a request port and an authorization port, then serves
 * clients one at a time. Each client sends UTF strings that ServerDaemon.recFromNetwork answers.
 * After the first exchange, the ConnectionStatus handle decides whether each further request must
 * first pass server_admin_auth on the authorization port, and a cancelled status ends the session.
 * Between sessions initSelf resets the daemon; a false result, or the shutdown argument after a
 * session without authorization, stops the loop.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.server;

import COM.ibm.raleigh.tcp.tcpcfg2.common.ConnectionStatus;
import COM.ibm.raleigh.tcp.tcpcfg2.common.FileLock;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;
import COM.ibm.raleigh.tcpauth.server_admin_auth;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UTFDataFormatException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ResourceBundle;

public class Tcpcfg2d {

	public static final String cStmt1 =
	"Licensed Materials - Property of Example Corp \n Example Corp TCP/IP for OS/2 \n (c) Copyright Example Corp 1997. All rights reserved.\n";
  public static final String cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public static final String appVersion = "TCP/IP Version 1.0";
	public static final String modVersion = "This Class Version 1.0";
  private static final String LISTENING = "Server listening at ";
  private static final String ON_PORT = " on port ";
  private static final String NO_LISTEN = "Could not resolve the server's host name.";
  private static final String ETC_IS = "The ETC is ";

	/**
	 * Arguments are positional: language, then trace or notrace, then shutdown. For example,
	 * "en_US trace" loads that locale and turns on tracing in Utility, NativeData and the daemon.
	 * "en_US debug" instead prints the usage text, and more than three arguments do the same.
	 */
	public static void main(String argv[]) {
		Socket sock;
		DataInputStream in = null;
		DataOutputStream out = null;
		boolean shutdown = false;
		boolean enableTrace = false;
		FileLock serverLock = null;
		ServerSocket serverSocket = null;
		ServerSocket authSocket = null;
		boolean authReq = false;
    boolean successFlag = true;

		// check if user supplied a non-default language
		if (argv.length <= 0) {
			ServerMsg.setBundle(null);
		}
		else {
			ServerMsg.setBundle(argv[0]);
		}
   // The bundle is loaded before the other arguments are checked, so even a bad trace argument
   // gets a localised usage message.
   ResourceBundle myResources = ServerMsg.getBundle();
	
		// check if user specified trace or notrace and shutdown
		if (argv.length > 1) {
			if (argv[1].compareTo("trace") == 0) {   // trace specified
				enableTrace = true;
        Utility.setTrace(true);
        NativeData.setTrace(true);
      } else if (argv[1].compareTo("notrace") == 0) {  // notrace specified
        enableTrace = false;
        Utility.setTrace(false);
        NativeData.setTrace(false);
      } else {
        successFlag = false;  // unrecognized trace argument
      }
    }
    if (argv.length > 2) {
      if (argv[2].compareTo("shutdown") == 0) {
        shutdown = true;
      } else {
        successFlag = false;
      }
    }
    if (argv.length > 3) {
      successFlag = false;  // more than three arguments specified
    }
    // don't start while the local configuration notebook holds the lock
    serverLock = new FileLock();
    // The lock is checked before the argument result, so while the lock is held the usage text is
    // not printed, even for bad arguments.
    if (!serverLock.getLock()) {
      System.out.println(myResources.getString("TCPCFG2D_CANNOT_START"));
    } else {
      if (!successFlag) {
        System.out.println(myResources.getString("SERVER_USAGE_1"));
      } else {
        ServerDaemon server = new ServerDaemon(myResources);
        if (enableTrace)
                   server.startTrace();

        	// setup server side of socket connection
        try {
          /* create the main server socket */
          serverSocket = new ServerSocket(Utility.PORT_NUMBER);
          // If the request port cannot be opened, the outer catch reports the server as already
          // running. If this authorization port fails, the inner catch prints CANNOT_CONNECT
          // instead.
          try {
            authSocket = new ServerSocket(Utility.AUTHORIZATION_PORT);
            try {
              // Bounds each wait on the authorization port. An expired wait throws a timeout
              // exception that is not a SocketException, so it reaches the generic catch below and
              // ends the session.
              authSocket.setSoTimeout(Utility.SECONDS_30);
            } catch (SocketException e) {
              successFlag = false;
            }

            if (successFlag) {
              while (true) {
                authReq = false;
                /* wait for a client's input connection */
                try {
                  try {
                    server.traceThis(LISTENING + InetAddress.getLocalHost().getHostName() + ON_PORT + Utility.PORT_NUMBER);
                  } catch (UnknownHostException e) {
                    server.traceThis(NO_LISTEN);
                  }
                  server.traceThis(ETC_IS + server.getETCpath());
                  // Blocks until one client connects; no other client is served until this session
                  // ends.
                  sock = serverSocket.accept();
                  in = new DataInputStream(sock.getInputStream());
                  out = new DataOutputStream(sock.getOutputStream());

                  String fromNet;
                  try {
                    // A failed first read closes the streams and returns to accept without calling
                    // initSelf.
                    fromNet = in.readUTF();
                  } catch (IOException e) {
                    in.close();
                    out.close();
                    continue;  // first request failed, wait for the next client
                  }
                  String toNet = server.recFromNetwork(fromNet);
                  out.writeUTF(toNet);
                  out.flush();
                  // Taken after the first reply, so that exchange can set whether later requests
                  // need authorization.
                  ConnectionStatus connection = server.getConnectionStatusHandle();
                  if (Utility.isTraceOn()) {
                    if (connection.isAuthRequired())
                      System.out.println ("ConnectionStatus says authorization is required");
                    else
                      System.out.println ("ConnectionStatus says authorization is not required");
                  }

                  do {
                    if (connection.isAuthRequired()) {
                      authReq = true;
                      // Each authorized request first waits for a fresh connection on the
                      // authorization port. Status 0 means accepted; anything else closes the
                      // streams and ends the session.
                      new server_admin_auth();
                      server_admin_auth.init();
                      // waits for the client on the authorization port
                      int authStatus = server_admin_auth.auth(authSocket.accept(), NativeData.getEtcPath());
                      if (authStatus == 0) {
                        if (Utility.isTraceOn())
                          System.out.println("Server knows we are authorized");
                      } else {
                        if (Utility.isTraceOn())
                          System.out.println("authorization failed, close and get out of here");
                        in.close();
                        out.close();
                        break;
                      }
                    }

                    String fromNet2;
                    try {
                      fromNet2 = in.readUTF();
                    } catch (IOException e) {
                      in.close();
                      out.close();
                      break;
                    }
                    String toNet2 = server.recFromNetwork(fromNet2);
                    try {
                      out.writeUTF(toNet2);
                    } catch (UTFDataFormatException e) {
                      System.out.println("Tcpcfg2d UTFDataFormatException caught");
                      System.out.println("error detail = " + e);
                      in.close();
                      out.close();
                      break;
                    }
                    out.flush();
                    // Refreshed only while authorization is required, so once the handle reports
                    // it is not required, the same object is kept for the rest of the session.
                    if (connection.isAuthRequired())
                      connection = server.getConnectionStatusHandle();
                    if (connection.isCancelled()) {
                      if (Utility.isTraceOn())
                        System.out.println("user cancelled, close and get out of here");
                      in.close();
                      out.close();
                      break;  // user hit cancel
                    }
                  } while (true);
                } catch (SocketException e) {
                  // recycle the server instead of dying
                  server.initSelf();
                } catch (Exception e) {
                  // Any other failure is only printed, and control falls through to the reset
                  // below.
                  e.printStackTrace(System.err);
                }

                // Every session ends with an initSelf reset, and a false result stops serving. A
                // session without authorization also stops the daemon when the shutdown argument
                // was given, after a final reset whose result is ignored.
                if (authReq) {
                  if (Utility.isTraceOn())
                    System.out.println("remoteConnection - Tcpcfg2d main() calling initSelf()");
                  if (!server.initSelf()) {
                    break;
                  }
                } else {
                  if (shutdown) {
                    server.initSelf();
                    break;
                  }
                  if (Utility.isTraceOn())
                    System.out.println("!Shutdown - Tcpcfg2d main() calling initSelf()");
                  if (!server.initSelf()) {
                    break;
                  }
                }

                if (in != null) {
                  in.close();
                  in = null;
                }
                if (out != null) {
                  out.close();
                  out = null;
                }
              } /* while (true) */
            } else {
              System.out.println (myResources.getString("CANNOT_CONNECT"));
            }
          } catch (IOException e) {
            System.out.println (myResources.getString("CANNOT_CONNECT"));
          }
        } catch (IOException e) {
          // Opening the request port fails when another process is already bound to it, which is
          // reported as a running server.
          System.out.println(myResources.getString("SERVER_ALREADY_RUNNING"));
        }
			}
		}
    // Reached on every path that ends the program, including lock and argument failures, so the
    // exit code is 0 whatever happened.
    System.exit(0);
	}
}
