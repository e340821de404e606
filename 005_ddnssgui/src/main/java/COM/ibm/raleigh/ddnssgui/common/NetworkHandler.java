package COM.ibm.raleigh.ddnssgui.common;

import java.applet.Applet;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;

/** A NetworkHandler manages the coming of messages from, and the going of messages to, the server.
 */
public class NetworkHandler{

  private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  private static final String URL_DELIMITER = "/";
  private final int MAX_RETRIES= 10;
  DataOutputStream toTheNet;
  DataInputStream          fromTheNet;
  Socket theSocketItself;
  TraceClient    theTrace;

  private NetworkHandlerUser netUser;


  /**
   * Constructs a NetworkHandler connected to the applet's host, or else to the given host or the local host.
   */
  public NetworkHandler(Applet theApplet, NetworkHandlerUser theUser, int a_PortNumber, TraceClient aClient, String ipAddr){
    // If every attempt fails, the socket and streams stay null. Callers should check socketCreated
    // before sending or receiving.
    InetAddress[] destinationHostAddresses = null;
    InetAddress underlyingHost = null;
    theTrace = aClient;
    netUser = theUser;

    InetAddress[] theHostInetAddresses = null;

    // See if a request came from an Applet
    if (theApplet!=null){
      URL codeBase = theApplet.getCodeBase();
      try{
        // Only the applet's code-base host is used, and only its first address, with a single
        // attempt.
        theHostInetAddresses = InetAddress.getAllByName(codeBase.getHost());
      }catch(UnknownHostException err){
        theTrace.traceTime(">>>> Couldn't get hostnames for connection to server");
        // Returning here leaves the socket null.
        return;
      }
      try{
        // Java applets can only connect to the host which they originated from.
        theSocketItself = new Socket (theHostInetAddresses[0], a_PortNumber);
        toTheNet   = new DataOutputStream(theSocketItself.getOutputStream());
        fromTheNet = new DataInputStream(new BufferedInputStream(theSocketItself.getInputStream()));
      }catch(IOException err){
        theTrace.traceTime(">>>> Couldn't create socket to connect to "+codeBase.getHost());
      }
      return;
    }

    if(ipAddr==null){
      try {
        // When no address is given, the local host is resolved from its own address string. Its
        // host name then gives all of its addresses.
        underlyingHost = InetAddress.getByName(InetAddress.getLocalHost().getHostAddress());
      } catch (UnknownHostException e) {
        theTrace.traceTime("NetworkHandler, localHost threw an UnknownHostException");
      }
    }

    try{
      if(underlyingHost!=null && ipAddr==null){
        destinationHostAddresses = InetAddress.getAllByName(underlyingHost.getHostName());
      }else if(ipAddr!=null){
        destinationHostAddresses = InetAddress.getAllByName(ipAddr);
      }
      if(destinationHostAddresses!=null){
        // Up to MAX_RETRIES attempts are made back to back with no delay, always to the first
        // address. The first success returns.
        for(int i=0; i< MAX_RETRIES; i++){
          try{
            theSocketItself = new Socket (destinationHostAddresses[0], a_PortNumber);
            toTheNet   = new DataOutputStream(theSocketItself.getOutputStream());
            fromTheNet = new DataInputStream(new BufferedInputStream(theSocketItself.getInputStream()));
            return;
          }catch(IOException err){
            theTrace.traceTime("Couldn't create socket with server");
          }
        }
      }
    }catch(UnknownHostException err){
      theTrace.traceTime("Couldn't get hostnames for the server");
    }
  }

  /**
   * An alternative constructor which accepts only a host name instead of an applet.
   */
  public NetworkHandler(NetworkHandlerUser theUser, int a_PortNumber, TraceClient aClient, String ipAddr){
    InetAddress[] destinationHostAddresses = null;
    InetAddress underlyingHost = null;
    theTrace = aClient;
    netUser = theUser;

    try {
      // This constructor resolves the local host even when ipAddr is given, but only uses it when
      // ipAddr is null.
      underlyingHost = InetAddress.getByName(InetAddress.getLocalHost().getHostAddress());
    } catch (UnknownHostException e) {
      theTrace.traceTime("NetworkHandler, localHost threw an UnknownHostException");
    }

    try{
      if(underlyingHost!=null && ipAddr==null){
        destinationHostAddresses = InetAddress.getAllByName(underlyingHost.getHostName());
      }else if(ipAddr!=null){
        destinationHostAddresses = InetAddress.getAllByName(ipAddr);
      }
      if(destinationHostAddresses!=null){
        for(int i=0; i< MAX_RETRIES; i++){
          try{
            theSocketItself = new Socket (destinationHostAddresses[0], a_PortNumber);
            toTheNet   = new DataOutputStream(theSocketItself.getOutputStream());
            fromTheNet = new DataInputStream(new BufferedInputStream(theSocketItself.getInputStream()));
            return;
          }catch(IOException err){
            theTrace.traceTime(">>> Couldn't create socket with the server");
          }
        }
      }
    }catch(UnknownHostException err){
      theTrace.traceTime(">>>> Couldn't get hostnames for the server");
    }
  }

  public boolean socketCreated(){
    if(theSocketItself==null)
      return false;
    return true;
  }

  public Socket getSocket(){
    return theSocketItself;
  }

  /**
   * Sends a message to the server.
   */
  public void sendToServer(String message){
    try{
      // writeUTF sends a two-byte length followed by modified UTF-8, so a message over 65535
      // encoded bytes fails. That failure, and sending with no connection, are reported to netUser
      // instead of being thrown.
      toTheNet.writeUTF(message);
    }catch(Exception err){
        netUser.networkExceptionOccurred(err);
        return;
    }
  }
	
  /**
   * Receives a message from the server and parses it.
   * @return The parsed message, or null if an exception occurred.
   */
  public DDNSNetworkStringParser receiveFromServer(){

    String result;
    try{
      // Blocks until a whole message arrives, or until the timeout set by setSocketTimeout passes.
      // A timeout is reported to netUser and null is returned.
      result = fromTheNet.readUTF();
      return (new DDNSNetworkStringParser(result, theTrace));
    }catch(Exception err){
        netUser.networkExceptionOccurred(err);
        return null;
    }
  }


  /**
   * An alternative look at receiving a message from a server, returning the raw string.
   * @param bothDirections ignored
   * @return The message, or null if an exception occurred.
   */
  public String receiveFromServer(boolean bothDirections){

    String result;
    try{
      // Same reading as the parsing overload, but the raw string is returned unparsed.
      result = fromTheNet.readUTF();
    }catch(Exception err){
        netUser.networkExceptionOccurred(err);
        return null;
    }
    return result;
  }

  
  /**
   * If the streams and the socket which connect with the other side of the network are open, this closes them.
   */
  public void closeStreams(){
    // Streams are closed before the socket. An IOException stops the sequence, leaving the later
    // fields set.
    try{ 
      if (toTheNet!=null){
        toTheNet.close();
        toTheNet = null;
      }
      if (fromTheNet!=null){
        fromTheNet.close();
        fromTheNet = null;
      }
      if(theSocketItself==null)
        return;

      theSocketItself.close();
      theSocketItself = null;
    }catch(IOException err){
        return;
    }
  }

  /**
   * Zero means no timeout at all. Returns false when there is no socket or the option cannot be
   * set.
   */
  public boolean setSocketTimeout(int milli){
    if ( theSocketItself!=null){
      try{
        theSocketItself.setSoTimeout(milli); 
      }catch(SocketException err){
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * A missing socket and an error both give 0, which is the same value as no timeout.
   */
  public int getSocketTimeout(){
    if ( theSocketItself!=null){
      try{
        return theSocketItself.getSoTimeout();
      }catch(SocketException err){
        return 0;
      }
    }
    return 0;
  }
}
