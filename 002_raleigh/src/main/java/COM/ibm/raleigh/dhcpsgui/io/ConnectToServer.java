package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.applet.Applet;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * provides a wrapper for the data I/O streams to the network
 *
 */
public class ConnectToServer
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
	private static final String URL_DELIMITER = "/";
	/**
	 * Number of connection attempts in the non-applet constructors. The attempts run back to back
	 * with no delay.
	 */
	private final int MAX_RETRIES = 10;

	DataOutputStream toTheNet;
	DataInputStream fromTheNet;
	Socket theSocketItself;	// use sparingly

/******************************************************************************************************
 *
 * 			Constructors
 *
 ****************************************************************************************************/

	InetAddress[] inetAddrs;

/**
 * Connects to the applet's code base host, or, without an applet, to the given server
 * (the local host if none is given).
 */
	public ConnectToServer(Applet a, int port, String server)	{
		if (a != null) {
			URL theSite = a.getCodeBase();
			inetAddrs = null;
			try {
				// The applet path connects only to the code base host. It makes a single attempt
				// and drops any IOException, so callers must check socketCreated().
				inetAddrs = InetAddress.getAllByName(theSite.getHost());
				try {
					// Only the first resolved address is tried.
					theSocketItself = new Socket(inetAddrs[0],port);
					toTheNet = new DataOutputStream(theSocketItself.getOutputStream());
					fromTheNet = new DataInputStream(new BufferedInputStream(theSocketItself.getInputStream()));
				} catch (IOException e){ }

			} catch (UnknownHostException f) {
				System.err.println(">>>> Couldn't get hostnames for connection to server");
			}

		} else { // no applet: connect to the given server or the local host
			InetAddress localHost = null;
			inetAddrs = null;
			if (server == null) {
				try {
					localHost = InetAddress.getByName(InetAddress.getLocalHost().getHostAddress());
				} catch (UnknownHostException e) {
					System.err.println("NetworkHandler, localHost threw an UnknownHostException");
				}
			}
			try {
				if ((localHost != null) && (server == null)) {
					inetAddrs = InetAddress.getAllByName(localHost.getHostName());
				} else if (server != null) { // take them at their word
					inetAddrs = InetAddress.getAllByName(server);
				}
				if (inetAddrs != null)
				{
					// Each failed attempt retries. A success breaks out of the loop. After
					// MAX_RETRIES failures the streams may still be null.
					for (int count = 0; count < MAX_RETRIES; count++) {
						try {
							theSocketItself = new Socket(inetAddrs[0],port);
							toTheNet = new DataOutputStream(theSocketItself.getOutputStream());
							fromTheNet = new DataInputStream(new BufferedInputStream(theSocketItself.getInputStream()));
						} catch (IOException e){ continue;}
						break;
					}
				}
			} catch (UnknownHostException f) {
				System.err.println("Couldn't get hostnames for the server");
			}
		}
	}

/**
 * Constructor for stand-alone (applet-independent) gui.
 */
	public ConnectToServer(int port, String server)	{
		InetAddress localHost = null;
		inetAddrs = null;

		try {
			localHost = InetAddress.getByName(InetAddress.getLocalHost().getHostAddress());
		} catch (UnknownHostException e) {
			System.err.println("NetworkHandler, localHost threw an UnknownHostException");
		}

		try {
			if ((localHost != null) && (server == null)) {
				inetAddrs = InetAddress.getAllByName(localHost.getHostName());
			} else if (server != null) { // take them at their word
				inetAddrs = InetAddress.getAllByName(server);
			}
			if (inetAddrs != null)
			{
				for (int count = 0; count < MAX_RETRIES; count++) {
					try {
						theSocketItself = new Socket(inetAddrs[0],port);
						toTheNet = new DataOutputStream(theSocketItself.getOutputStream());
						fromTheNet = new DataInputStream(new BufferedInputStream(theSocketItself.getInputStream()));
					} catch (IOException e){ continue;}
					break;
				}
			}
		} catch (UnknownHostException f) {
			System.err.println(">>>> Couldn't get hostnames for the server");
		}

	}

/**
 * Returns whether the socket could be opened.
 */
	public boolean socketCreated() {
		// Only the socket is tested. The streams may still be null if getting them failed.
		if (theSocketItself == null)
			return false;
		else
			return true;
	}


/**
 * Returns the socket
 */
	public Socket getSocket() {
		return theSocketItself;
	}

/**
 * Simple method which sends the passed String and returns the success or failure of the attempt
 */
	public boolean sendToServer (String theData)	{
		try {
			// writeUTF sends a two-byte length prefix, so strings longer than 65535 encoded bytes
			// fail. A null stream fails too. Both give false.
			toTheNet.writeUTF(theData);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

/**
 * Receives a string from the server and returns it in a DHCPNetworkStringParser.
 * Returns null if nothing could be read.
 */
	public DHCPNetworkStringParser receiveFromServer() {
		String ret = null;

		try {
			// Blocks until a reply arrives or the socket timeout from setSocketTimeout expires. A
			// timeout or EOF gives null.
			ret = fromTheNet.readUTF();
		} catch (Exception e) {
			return null;
		}

		return (new DHCPNetworkStringParser(ret));
	}

/**
 * Closes the Data Input and Output Streams
 */
	public void closeStreams() {
		try {
			// Each field is set to null after closing, so a second call does nothing.
			if (toTheNet != null) {
				toTheNet.close();
				toTheNet = null;
			}
			if (fromTheNet != null) {
				fromTheNet.close();
				fromTheNet = null;
			}
			if (theSocketItself != null) {
				theSocketItself.close();
				theSocketItself = null;
			}
		} catch (IOException e) {
				// Unable to close streams or socket.
		}
	}

/**
 * Gets the default directory that the etc files live in.
 * @return String The default directory
 * If the remote query fails a relative "etc" directory is returned.
 */
	public String getDefaultDirectory()	{
		String ret = null;

		if (theSocketItself != null)
		{
			DHCPQuestion q = new DHCPQuestion(DHCPQuestion.QUERY_ETC);
			// One question is sent and one reply is read on the same socket. Calls must not
			// interleave with other traffic.
			if (sendToServer(q.toString()))
			{
				DHCPNetworkStringParser temp = receiveFromServer();
				if (temp != null)
					ret = q.getReturnedString(temp.getParsed());
			}
		}
		// Fallback built with the GUI's own separator, for example "../etc" where the separator is
		// "/".
		if (ret == null)
			return (".." + DHCPServerGUI.theFileSeparator + "etc"); // use this by default
		else
			return ret;

	}

/**
 * Gets the default-file-separator for the file system that the DHCP server is running on.
 * @return String The File separator
 * If the remote query fails the local file separator is returned.
 */
	public String getFileSeparator() {
		String ret = null;

		if (theSocketItself != null)
		{
			DHCPQuestion q = new DHCPQuestion(DHCPQuestion.QUERY_FILE_SEPARATOR);
			if (sendToServer(q.toString()))
			{
				DHCPNetworkStringParser temp = receiveFromServer();
				if (temp != null)
					ret = q.getReturnedString(temp.getParsed());
			}
		}
		if (ret == null) {
			// This fallback is the local separator, which may differ from the server's.
			return File.separator;
		} else
			return ret;

	}

/**
 * Sets the timeout period for the socket.
 * @return boolean Whether the setting was completed.
 * If it returns false then an exception occured or there is no socket.
 */
	public boolean setSocketTimeout(int period) {
		if (theSocketItself != null) {
			try {
				// Period is in milliseconds; 0 means reads wait forever.
				theSocketItself.setSoTimeout(period);
				return true;
			} catch (SocketException e) {
				return false;
			}
		} else
			return false;
	}

/**
 * Gets the timeout period for the socket.
 * @return The timeout period in milliseconds. 0 means no timeout is set.
 * It also returns 0 if an exception occured or there is no socket.
 */
	public int getSocketTimeout() {
		if (theSocketItself != null) {
			try {
				return theSocketItself.getSoTimeout();
			} catch (SocketException e) {
				return 0;
			}
		} else
			return 0;
	}


}
