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
 * This class will be the server application which
 * accepts client connections.
 */

public class BINLAdministratorServer {

	private static final String cStmt1 =
		"Licensed Materials - Property of IBM \n" +
		" IBM TCP/IP for OS/2 \n" +
		" (c) Copyright IBM Corp 1997. All rights reserved.\n";

	private static final String cStmt2 =
		"US Government Users Restricted Rights - Use, Duplication or\n" +
		" disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	/**
	 * Fixed TCP port that administration clients connect to.
	 */
	public static final int PORT_NUMBER = 7466;

	public static void main(String args[]) {

		InetAddress localInetHost = null;
		ServerSocket serverSocket = null;

		// Authentication is set up before any connection is accepted.
		new server_admin_auth();
		server_admin_auth.init();

		// Retrieve client country code
		// -----------------------------
		if( args.length == 2 )
			new TcpipLocale( args[1] );
		else
			new TcpipLocale( "" );

		// The locale comes from the optional second argument. The first argument goes to
		// DHCPServer and to every auth call.
		ResourceBundle bundle = ResourceBundle.getBundle("COM.ibm.raleigh.dhcpsgui.resource.DHCPResources", TcpipLocale.getLocale());

		// No arguments, or more than two, prints the syntax and falls through to exit.
		if(args.length > 2 || args.length < 1)
			System.out.println(bundle.getString("TEXT_SERVER_SYNTAX"));
		else {
			System.out.println(bundle.getString("TEXT_BANNERG"));
			System.out.println(bundle.getString("TEXT_BANNERF_BINL"));
			System.out.println("");
			System.out.println(bundle.getString("TEXT_BANNERA"));
			System.out.println(bundle.getString("TEXT_BANNERB"));
			System.out.println(bundle.getString("TEXT_BANNERC"));
			System.out.println(bundle.getString("TEXT_BANNERD"));
			System.out.println(bundle.getString("TEXT_BANNERE"));
			System.out.println(bundle.getString("TEXT_BANNERG"));


			DHCPServer server = new DHCPServer(args[0]);
            
			try {
				//Create a server socket to listen on a specific port...
				serverSocket = new ServerSocket(PORT_NUMBER);
                
				while(true) {
					Socket clientSocket = null;
					try {
						//Print out the server's IP address to the screen
                        try {
                            // The local address is looked up on every pass, so the listening
                            // message is printed before each accept. A failed lookup ends the
                            // loop, and the process exits.
                            InetAddress host= InetAddress.getLocalHost();
                            localInetHost = InetAddress.getByName(host.getHostAddress());

                            Object[] msgargs = {localInetHost.getHostName(),new Integer(PORT_NUMBER)};
                            System.out.println(MessageFormat.
                                               format(bundle.getString("TEXT_SERVER_LISTENING_BINL"),msgargs));
                        }
                        catch( UnknownHostException e ) {
                            //Issue msg indicating error
                            System.out.println(bundle.getString("TEXT_NOTLISTENING"));
                            break;
                        }

						//...and accept its connections.
						clientSocket = serverSocket.accept();
						DataInputStream myInput = null;
						DataOutputStream myOutput = null;

						// Authenticate the client
						// --------------------------------------
						int authenticate = server_admin_auth.auth(clientSocket, args[0]);
						// If approved
						if ( authenticate == 0 ) {
							// Process Input and output
							myInput = new DataInputStream(clientSocket.getInputStream());
							myOutput = new DataOutputStream(clientSocket.getOutputStream());

							while (true) {
								String rcv;
								String snd;

								try {
									// Requests and replies alternate one UTF string each. The
									// flush gets the reply out before the next read blocks.
									rcv = myInput.readUTF();
								}catch (IOException e) {
									// Client went away: close the streams and wait for the next one
									myInput.close();
									myOutput.close();
									break;
								}
								snd = server.recFromNetwork(rcv);
								myOutput.writeUTF(snd);
								myOutput.flush();
							}
						}

				    }  // end try
				    catch (IOException ne) {
					} finally {
						if (clientSocket != null) {
							try {
								clientSocket.close();
							} catch (IOException ce) {
							}
						}
					}

					// Runs after every connection, whether it was authenticated, rejected, or
					// ended by an I/O error.
					server.initSelf();
				} // end while
			}
			catch (IOException e) {
				System.out.println(e);
				System.exit(1);
			}
		}  // end else

        // Reached after the syntax message or a failed host lookup.
        System.exit(0);

	} // end of main
}
