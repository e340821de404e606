/*
 * Test harness that listens on TCP port 567. For each accepted connection it runs
 * server_admin_auth.auth three times in a row on the same socket, using the key directory from
 * args[0], and prints each return code before closing the socket. Setup failures print a message
 * and exit.
 */
package COM.ibm.raleigh.tcpauth;

import java.applet.Applet;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class server_test extends Applet {

	private static final String copyright1 = "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

	public server_test() {
	}

	public server_test(String[] args) {

		this();

	}

	public static void main(String args[]) {
		Socket s = null;
		ServerSocket ss = null;
		int result;

		// Exits with status 0 when no directory argument is given.
		if (args.length < 1) {
			System.out.println("need directory where password files reside.");
			System.exit(0);
		}

		try {
			ss = new ServerSocket(567);
		}
		catch (Exception e) {
			System.out.println("Failure to create server socket");
			System.out.println(e);
			System.exit(0);
		}

		while (true) {

			try {
				System.out.println("calling init");
				// Runs before every accept, but only creates the generator on the first pass.
				server_admin_auth.init();
				System.out.println("init complete");
				s = ss.accept();
			}
			catch (Exception e) {
				System.out.println("Failure to create socket connection");
				System.out.println(e);
				System.exit(0);
			}

			result = server_admin_auth.auth(s, args[0]);
			System.out.println("auth returned "+result);

			// The second and third calls reuse the open socket, so each starts another SEC1
			// exchange over the same connection.
			result = server_admin_auth.auth(s, args[0]);
			System.out.println("the second time it returned "+result);

			result = server_admin_auth.auth(s, args[0]);
			System.out.println("the third time it returned "+result);

			try {
				s.close();
			} catch (IOException e) { System.out.println(e); }
		}
	}
}
