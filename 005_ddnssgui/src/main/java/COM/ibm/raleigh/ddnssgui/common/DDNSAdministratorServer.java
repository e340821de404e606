/*
 * Runs an administration server that takes requests over TCP, one client at a time. main picks a
 * locale bundle, checks the arguments and builds a ConfigurationManager from the etc path in
 * args[0]. It then listens on PORT_NUMBER, accepts a connection and authenticates it with
 * server_admin_auth against that same etc path. For an accepted client, each UTF string read is
 * passed to cm.recFromNetwork and the returned string is written back. After each connection,
 * cm.initSelf runs before the next accept.
 */
package COM.ibm.raleigh.ddnssgui.common;

import COM.ibm.raleigh.tcpauth.server_admin_auth;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The DDNSAdministratorServer class contains the TCP/IP server that
 * services client requests.  It also authenticates the requests
 * with TCPauth classes
 */

public class DDNSAdministratorServer {

    private static final String cStmt1 = "Licensed Materials - Property of Acme \n"
		+ " Acme TCP/IP for OS/2 \n"
		+ " (c) Copyright Acme Ltd 1997. All rights reserved.\n";
	private static final String cStmt2 = "US Government Users Restricted Rights - Use, Duplicatio"
		+ "n or\n disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	public static final int PORT_NUMBER = 7462;

	/**
	 * Print the command line parameter syntax, start the server and listen for connections
	 * from clients on the server port.
	 *
	 * @param args[0] = fully qualified path to etc directory
	 * @param args[1] = name of the locale to use
 	 * @param args[2] = trace
	 */
	public static void main(String[] args) {
		ServerSocket serverSoc = null;
		Socket soc;
		DataInputStream din;
		DataOutputStream dout;
		String line;
		String oline;
		boolean clientActive;

		server_admin_auth serverAuth = new server_admin_auth();
		server_admin_auth.init();
		ResourceBundle rb = null;
		TcpipLocale theServerLocale;

		// With fewer than two arguments, the locale is built from an empty name.
		if (args.length >= 2) {
			theServerLocale = new TcpipLocale(args[1]);
		}
		else {
			theServerLocale = new TcpipLocale("");
		}

		rb = ResourceBundle.getBundle("COM.ibm.raleigh.ddnssgui.common.DDNSserverResources",theServerLocale.getLocale());

		// Accepted forms are one argument, two arguments, or three with the third equal to "trace"
		// in any case. For example, "etc de TRACE" starts the server, but no arguments, four
		// arguments, or a third word other than trace only print the syntax message.
		if (((args.length == 3) && (!args[2].equalsIgnoreCase("trace"))) ||
			(args.length > 3) ||
			(args.length < 1)) {
			System.out.println(rb.getString("commandSyntax"));
		} else {	
			System.out.println(rb.getString("bannerG"));
            System.out.println(rb.getString("bannerF"));
			System.out.println("");
			System.out.println(rb.getString("bannerA"));
			System.out.println(rb.getString("bannerB"));
			System.out.println(rb.getString("bannerC"));
			System.out.println(rb.getString("bannerD"));
			System.out.println(rb.getString("bannerE"));
			System.out.println(rb.getString("bannerG"));

			// instantiate the ConfigurationManger that will handle this connection
			ConfigurationManager cm = new ConfigurationManager(new String(args[0]), rb);

			if (args.length == 3) {
				cm.startTrace();
			}

			try {
				// create a server socket on the server port
				serverSoc = new ServerSocket(PORT_NUMBER);

				clientActive = true;

				while (clientActive) {
					try {
						try {
							// The local address is resolved back to a host name for the listening
							// message; if the host is unknown, the process exits.
							InetAddress addr = InetAddress.getByName(InetAddress.getLocalHost().getHostAddress());
							Object[] messageArguments = { addr.getHostName(), new Integer(PORT_NUMBER) };
							
							cm.traceThis(MessageFormat.format(rb.getString("serverListening"),messageArguments));
							System.out.println(MessageFormat.format(rb.getString("serverListening"),messageArguments));
						} catch (UnknownHostException unh) {
							cm.traceThis(rb.getString("notListening"));
							System.out.println(rb.getString("notListening"));
							System.exit(0);
						}
						cm.traceThis(rb.getString("etcPathIs")+cm.getETCpath());

						soc = serverSoc.accept();
						// Only a result of 0 admits the client; any other result closes the socket
						// without a reply.
						if (serverAuth.auth(soc,args[0]) == 0) {

							din = new DataInputStream(soc.getInputStream());
							dout = new DataOutputStream(soc.getOutputStream());

							// Each request is one readUTF string answered by one writeUTF string;
							// a failed read, such as the client closing, ends this session.
							while (true) {
								try {
									line = din.readUTF();
								} catch (IOException ioe) {
									din.close();
									dout.close();
									break;
								}
																					
								oline = cm.recFromNetwork(line);
								try {
									dout.writeUTF(oline);
									dout.flush();
								} catch (IOException ioe) {
									din.close();
									dout.close();
									// The write error is rethrown to the outer handler, which
									// prints the socket read error.
									throw ioe;
								}
							}
						} else {
							soc.close();
						}
					} catch (IOException ioe) {
						System.out.println(rb.getString("SOCKET_READ_ERROR"));
						ioe.printStackTrace();
					}
					// Runs after every connection, whether it was served, rejected or failed.
					cm.initSelf();
				}
			} catch (IOException ioe) {
				// Reached when the server socket cannot be created, for example because the port
				// is in use.
				System.out.println(rb.getString("SOCKET_CREATE_ERROR"));
				cm.restartServer(false);
			}
		}
	System.exit(0);
	}
}
