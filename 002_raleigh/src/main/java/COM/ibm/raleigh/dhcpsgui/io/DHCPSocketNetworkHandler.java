package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.view.BINLServerGUI;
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
 * <p>
 * This class handles the TCP connection
 * with the DHCP servers
 */
public class DHCPSocketNetworkHandler implements NetworkHandler {
  private final static String cStmt1 =
      "(c) Copyright Sample Vendor 1997. All rights reserved.\n";
  private static final String URL_DELIMITER = "/";
  // maximum number of connection attempts
  private final int MAX_RETRIES = 10;
  private final static String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString(
      "TEXT_BINL_SERVER");

  DataOutputStream toTheNet;
  DataInputStream fromTheNet;
  Socket theSocketItself;
  InetAddress[] inetAddrs;

  /**
   *
      * If an applet is given, connects to the host the applet was loaded from.
      * Otherwise it gets the addresses for the destination (or the local host
      * when no destination is given) and tries to connect to the first
      * address on the specified port, retrying up to MAX_RETRIES times.
   * @param theApplet parent applet
   * @param theNetworkPort port to communicate with server
   * @param theDestination  IP address of destination
   */
  public DHCPSocketNetworkHandler(Applet theApplet, int theNetworkPort, String theDestination) {
    // Applet path: only the host the applet's code base came from is used, with one connection
    // attempt and no retries.
    if (theApplet != null) { // called from applet
      URL myURL = theApplet.getCodeBase();
      inetAddrs = null;

      try {
        inetAddrs = InetAddress.getAllByName(myURL.getHost());

        try {
          theSocketItself = new Socket(inetAddrs[0],
              theNetworkPort);
          toTheNet = new DataOutputStream(theSocketItself.
              getOutputStream());
          fromTheNet = new DataInputStream(new
              BufferedInputStream(theSocketItself.
              getInputStream()));
        }
        catch (IOException e) {
          // A failed connect leaves theSocketItself and both streams null, which socketCreated()
          // reports as false.
          ;
        }

      }
      catch (UnknownHostException e) {
        System.err.
            println(">>>> Couldn't get hostnames for connection to server");
        return;
      }
    }
    else { // called from application

      InetAddress localHost = null;
      inetAddrs = null;

      if (theDestination == null) {
        try {
          // Looking the local host up again by its address string means getHostName below has to
          // resolve the name from that address.
          localHost = InetAddress.getByName(InetAddress.
                                            getLocalHost().getHostAddress());
        }
        catch (UnknownHostException e) {
          System.err.println(
              "NetworkHandler, localHost threw an UnknownHostException");
          ;
        }
      }
      try {

        // A given destination always wins; the local host is used only when no destination was
        // passed.
        if (localHost != null && theDestination == null) {
          inetAddrs = InetAddress.getAllByName(localHost.getHostName());
        }
        else if (theDestination != null) {
          inetAddrs = InetAddress.getAllByName(theDestination);
        }
        // inetAddrs stays null when no destination was given and the local host lookup failed, and
        // then no connection is attempted.
        if (inetAddrs != null) {
          for (int i = 0; i < MAX_RETRIES; i++) {
            try {

              // Only the first resolved address is tried; any further addresses are never used.
              theSocketItself = new Socket(inetAddrs[0], theNetworkPort);
              toTheNet = new DataOutputStream(theSocketItself.
                                              getOutputStream());
              fromTheNet = new DataInputStream(new BufferedInputStream(
                  theSocketItself.getInputStream()));
              break;
            }
            catch (IOException e) {

              continue;
            }
          }

        }

      }
      catch (UnknownHostException e) {
        System.err.println("Couldn't get hostnames for the server");
        return;
      }
    }

  }

  /*************************************************
   * Constructor is called from a stand alone application
   **/

  public DHCPSocketNetworkHandler(int theNetworkPort, String theDestination) {
    // Unlike the applet constructor, the local host is resolved even when a destination is given;
    // its failure only matters when theDestination is null.
    InetAddress localHost = null;
    inetAddrs = null;
    try {
      localHost = InetAddress.getByName(InetAddress.getLocalHost().
                                        getHostAddress());
    }
    catch (UnknownHostException e) {
      System.err.println(
          "NetworkHandler, localHost threw an UnknownHostException");
      ;
    }
    try {

      if (localHost != null && theDestination == null) {
        inetAddrs = InetAddress.getAllByName(localHost.getHostName());
      }
      else if (theDestination != null) {
        inetAddrs = InetAddress.getAllByName(theDestination);
      }
      if (inetAddrs != null) {
        for (int i = 0; i < MAX_RETRIES; i++) {
          try {

            theSocketItself = new Socket(inetAddrs[0], theNetworkPort);
            toTheNet = new DataOutputStream(theSocketItself.getOutputStream());
            fromTheNet = new DataInputStream(new BufferedInputStream(
                theSocketItself.getInputStream()));
            break;
          }
          catch (IOException e) {
            continue;
          }
        }

      }

    }
    catch (UnknownHostException e) {
      System.err.println(">>>> Couldn't get hostnames for the server");
      return;
    }
  }

  /***************************************************
   * Get the name of the default directory on the server
   */
  public String getDefaultDirectory() {
    String theDir = null;
    if (theSocketItself != null) {
      DHCPQuestion q = new DHCPQuestion(DHCPQuestion.QUERY_ETC);
      boolean b = sendToServer(q.toString());
      if (b) {
        DHCPNetworkStringParser recBack = receiveFromServer();
        if (recBack != null) {
          theDir = q.getReturnedString(recBack.getParsed());
        }
      }
    }
    // Falls back to ".." + separator + "etc", e.g. "../etc" with "/"; the separator comes from the
    // BINL or DHCP GUI depending on the configured item type.
    if (theDir == null) {
      // it's null cause there was no server or the server is old...
      if (Configuration.currentConfiguration.getItemType().
          equalsIgnoreCase(this.TEXT_BINL_SERVER)) {
        return ".." + BINLServerGUI.theFileSeparator + "etc";
      }
      return ".." + DHCPServerGUI.theFileSeparator + "etc";
    }
    return theDir;
  }

  /**************************************************
   * Get the file separator character on the server
   */

  public String getFileSeparator() {
    String theSep = null;
    if (theSocketItself != null) {
      DHCPQuestion q = new DHCPQuestion(DHCPQuestion.QUERY_FILE_SEPARATOR);
      boolean b = sendToServer(q.toString());
      if (b) {
        DHCPNetworkStringParser recBack = receiveFromServer();
        if (recBack != null) {
          theSep = q.getReturnedString(recBack.getParsed());
        }
      }
    }
    if (theSep == null) { // it's null cause there was no server or the server is old...
      // This fallback is the separator of the local JVM, not of the server.
      return java.io.File.separator;
    }
    return theSep;
  }

  /**********************************************
   * @return true if a socket was created
   *  False means the socket could not be created
   *         (and we're dead until the user does something)
   **/
  public boolean socketCreated() {
    if (theSocketItself == null) {
      return false;
    }
    else {
      return true;
    }
  }

  /*******************************
   * get the socket so we can tweak it
   * @return theSocketItself
   */
  public Socket getSocket() {
    return theSocketItself;
  }

  /*************************************
   * Method to write a string to the network
   * @param theString - the string to send to the server
   * @return true if it worked, false otherwise
   */
  public boolean sendToServer(String theString) {
    try {
      // writeUTF sends a two-byte length followed by modified UTF-8, so strings over 65535 encoded
      // bytes fail; any exception, including having no stream, returns false.
      toTheNet.writeUTF(theString);
      return true;
    }
    catch (Exception e) {
      return false;
    }
  }

  /*******************************************************************
   * Method to read a String from the server
   * @return the parsed network string that came from the server
   **/
  public DHCPNetworkStringParser receiveFromServer() {
    try {
      // readUTF expects the same two-byte length prefix; end of stream, a read timeout or any
      // other exception returns null.
      String theString = fromTheNet.readUTF();
      return new DHCPNetworkStringParser(theString);
    }
    catch (Exception e) {

      return null;
    }
  }

  /*******************************************************************
   * Method to read a String from the server without parsing it
   * @param turned unused; only selects this overload
   * @return the String that came from the server
   **/
  public String receiveFromServer(boolean turned) {
    try {
      return fromTheNet.readUTF();
    }
    catch (Exception e) {

      return null;
    }
  }

  /****************************************************************
   * Method to close the streams
   ******************************************************************************/
  public void closeStreams() {
	// Fields are set to null after closing so socketCreated() reports false and a repeated call
	// skips what was already closed.
	try {				// close the streams first
		if (toTheNet != null){
			toTheNet.close();
			toTheNet = null;
		}
		if (fromTheNet != null)	{
			fromTheNet.close();
			fromTheNet = null;
		}
		if (theSocketItself != null){
			theSocketItself.close();
			theSocketItself = null;
		}
      }
    catch (IOException io) {
    	// ignored
    }
  }

  /****************************************************************
   * Method to set socket timeout
   * timeout mesured in millisec - specifies the amount of time
   * any socket read will wait for data before throwing and exception
   *********************/
  public boolean setSocketTimeout(int timeout) {
	  if (theSocketItself != null) {
		try	{
			// Per java.net.Socket, a timeout of 0 means reads wait indefinitely.
			theSocketItself.setSoTimeout(timeout);
		} catch (SocketException se)  {
			return false;
		}
	  } else
		return false;

	  return true;
  }

  /****************************************************************
   * Method to get the socket timeout
   * @return the timeout, or 0 when there is no socket or it
   *         could not be read
   **/
  public int getSocketTimeout ()  {
	int timeout;

	if (theSocketItself != null) {
		try	 {
			timeout = theSocketItself.getSoTimeout();
		}
		catch (SocketException se)  {
			// 0 is also the socket value for no timeout, so callers cannot tell a missing socket
			// from an unlimited timeout.
			return 0;
		}
	} else
		return 0;

	return timeout;
  }
}
