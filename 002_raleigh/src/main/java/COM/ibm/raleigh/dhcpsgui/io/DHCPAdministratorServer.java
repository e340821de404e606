package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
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
 * Is the class that must be loaded to get the backend server
 * running.
 * args[0] specifies the config file.
 * args[1] is an optional parameter to specify the locale.
 */
public class DHCPAdministratorServer 
{
	private static final String cStmt1 = 
		"Licensed Materials - Property of IBM \n IBM TCP/IP for OS/2 \n "+
		"(c) Copyright IBM Corp 1997. All rights reserved.\n";
	private static final String cStmt2 = 
		"US Government Users Restricted Rights - Use, Duplication or\n "+
		"disclosure restricted by GSA ADP Schedule Contract with IBM "+
		"Corp.";

/**@public 
 * The port number where the server lives and the client looks
 * for the server.
 */
	public static final int PORT_NUMBER = 7464;
    
	/**
	 * args[0] names the config file and is also passed to authentication. An optional args[1] sets
	 * the locale.
	 */
	public static void main (String args[]) {
        String initString = null;
		DataInputStream pipeFromSocket = null;
		DataOutputStream pipeToSocket = null;
		ServerSocket listeningSocket = null;
		Socket newConnection = null;

		// set up the authentication used for every incoming connection
      	new server_admin_auth();

      	// Authentication is initialized before any connection is accepted.
      	server_admin_auth.init();
      	
      	// first, create the locale.
      	if (args.length == 2) { // they specified the locale on the command line.
      		// With exactly two arguments the second sets the locale; otherwise the default locale
      		// is used.
      		new TcpipLocale(args[1]);
      	} else {
      		new TcpipLocale("");
      	}

      	// resource bundle holding all text printed by the server
      	ResourceBundle theStrings = ResourceBundle.getBundle ("COM.ibm.raleigh.dhcpsgui.resource.DHCPResources", TcpipLocale.getLocale());

      	// No arguments, or more than two, prints the usage text and exits without serving.
      	if (args.length > 2 || args.length < 1) {
      		System.out.println(theStrings.getString("TEXT_SERVER_SYNTAX"));
      	} else {

			System.out.println(theStrings.getString("TEXT_BANNERG"));
			System.out.println(theStrings.getString("TEXT_BANNERF"));
			System.out.println("");
            System.out.println(theStrings.getString("TEXT_BANNERA"));
            System.out.println(theStrings.getString("TEXT_BANNERB"));
            System.out.println(theStrings.getString("TEXT_BANNERC"));
           	System.out.println(theStrings.getString("TEXT_BANNERD"));
            System.out.println(theStrings.getString("TEXT_BANNERE"));
            System.out.println(theStrings.getString("TEXT_BANNERG"));

			/************************************************************/

      		// create the DHCPServer to do all the backend work.
      		DHCPServer aServer = new DHCPServer(args[0]);

			try {
				listeningSocket = new ServerSocket(PORT_NUMBER);

				// Clients are served one at a time. The next accept happens only after the current
				// client disconnects.
				while(true)
				{ // each iteration here is a separate client that wants to connect
					try {
						InetAddress localHost = null;
						try {
							// The host is looked up again for every client. A failure ends the
							// loop and the program.
							localHost = InetAddress.getByName(InetAddress.getLocalHost().getHostAddress());
							Object messageArgs[] = { localHost.getHostName(), new Integer(PORT_NUMBER) };							
							System.out.println(MessageFormat.format(theStrings.getString("TEXT_SERVER_LISTENING"), messageArgs));
						} catch (UnknownHostException e) {
							System.out.println(theStrings.getString("TEXT_NOTLISTENING"));
							break; // there's no point to going on since there's a serious error with getting the host's name.
						}

						// accept the next client connection
						newConnection = listeningSocket.accept();


                      	// only serve the client if authentication succeeds
                      	if (server_admin_auth.auth(newConnection,args[0]) == 0 ) {

	                      	//Create I/O "pipes"
	                      	pipeFromSocket = new DataInputStream(newConnection.getInputStream());
	                       	// Streams are opened only when auth returns 0. Any other result goes
	                       	// straight back to accept.
	                       	pipeToSocket   = new DataOutputStream(newConnection.getOutputStream());

							// answer each request until the client goes away
							while(true)
							{
								try {
									// Any IOException, including EOF when the client closes, ends
									// this client's session.
									initString = pipeFromSocket.readUTF();
								} catch (IOException e) { // must have lost connection of some kind with the client so close everything up.
									pipeFromSocket.close();
									pipeToSocket.close();
									break;
								}

								// Each request gets exactly one reply, flushed at once so the
								// client's blocking readUTF returns.
								pipeToSocket.writeUTF(aServer.recFromNetwork(initString));
								pipeToSocket.flush();
							}
						}
					} catch (IOException e)	{ // something with listeningSocket.accept() or the client streams
					} finally {
						if (newConnection != null) {
							try {
								newConnection.close();
							} catch (IOException e) {
							}
						}
					}
					// Server state is reset after every connection, whether or not it was served.
					aServer.initSelf();
				}
			} catch (IOException e) { // the server socket could not be opened
				System.out.println(e);
				System.exit(1);
			}
		}

		// Reached after a usage error or a failed host lookup; the exit code is 0.
		System.exit(0);
	}

}
