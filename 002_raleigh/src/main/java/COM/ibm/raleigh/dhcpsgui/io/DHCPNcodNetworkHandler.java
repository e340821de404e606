package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.view.DHCPAgentsDaemon;

import com.ibm.eNetwork.onDemand.config.agents.BaseDetails;
import com.ibm.eNetwork.onDemand.config.node.Node;

import java.applet.Applet;

/**
 * Contains implementation of NetworkHandler interface for the Ncod version.
 */
public class DHCPNcodNetworkHandler implements NetworkHandler
{
 //Copyright text
 private static final String cStmt1 =
				     "(c) Copyright IBM Corp 1997. All rights reserved.\n";

 /** Reply to the last request sent to the server */
 String lastDataReceived;
 /**
  * All requests go through this node as operation 400.
  */
 Node myDaemon;

 /** Constructor variation for applet operation; the node is taken from the applet.
 */
 public DHCPNcodNetworkHandler( String serverName, Applet theApplet )
 {
  // The server name is not used; the node comes from the applet.
  myDaemon = BaseDetails.getNode( theApplet );
 }

 /** Constructor variation to use for when already setup and passing a Node reference.
 */
 public DHCPNcodNetworkHandler( String serverName, Node serverNode )
 {
  myDaemon = serverNode;
 }

 /**	 * Gets the default directory from the remote system.
	 *
	 * @see NetworkHandler
	 */
 public String getDefaultDirectory( )
 {
  String state1 = null; DHCPQuestion gdQuest = new DHCPQuestion( DHCPQuestion.QUERY_ETC );
  state1 =(String) myDaemon.performOperation( DHCPAgentsDaemon.DHCPNetworkRequest,gdQuest.toString() );
  DHCPNetworkStringParser dgdQuest = new DHCPNetworkStringParser( state1 );
  return ( gdQuest.getReturnedString( dgdQuest.getParsed() ) );
 }

 /**	 * Get file separator from the remote system.
	 *
	 * @see NetworkHandler
	 */

 public String getFileSeparator( )
 {
  String state1 = null; DHCPQuestion gdQuest = new DHCPQuestion( DHCPQuestion.QUERY_FILE_SEPARATOR );
  state1 =(String) myDaemon.performOperation( DHCPAgentsDaemon.DHCPNetworkRequest,gdQuest.toString() );
  DHCPNetworkStringParser dgdQuest = new DHCPNetworkStringParser( state1 );
  return ( gdQuest.getReturnedString( dgdQuest.getParsed() ) );
 }

 /** Sends a request to the server and keeps its reply.
	 * @see NetworkHandler
    */
 public boolean sendToServer( String theQuestion )
 {
  // The reply is kept for receiveFromServer(), and each send replaces the previous reply. The
  // result is always true.
  lastDataReceived = (String)myDaemon.performOperation( DHCPAgentsDaemon.DHCPNetworkRequest, theQuestion );
  return true;
 }



 /**	 * Returns the parsed reply to the last request.
	 *
	 * @see NetworkHandler
	 */
 public DHCPNetworkStringParser receiveFromServer( )
 {
 	 return ( new DHCPNetworkStringParser( lastDataReceived ) );
 }

 /**
  * The flag is ignored; this returns a copy of the raw last reply without parsing it.
  */
 public String receiveFromServer( boolean flag )
 {
 	 return ( new String( lastDataReceived ) );
 }

}
