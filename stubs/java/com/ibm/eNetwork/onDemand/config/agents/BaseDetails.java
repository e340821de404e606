// Stand-in for the NCoD console framework (not rebuilt): gives a hosted applet its node. The
// console makes the node the applet names (ClientNodeUser.getNodeClassName) once, in the same
// process, on a host named after the applet's code base ("localhost" for a local code base).
package com.ibm.eNetwork.onDemand.config.agents;

import com.ibm.eNetwork.onDemand.config.node.Node;

import java.applet.Applet;
import java.util.Hashtable;

public class BaseDetails
{
	private static Hashtable nodes = new Hashtable();

	public static synchronized Node getNode(Applet applet)
	{
		Node node = (Node) nodes.get(applet);
		if (node == null && applet instanceof ClientNodeUser) {
			try {
				node = (Node) Class.forName(((ClientNodeUser) applet).getNodeClassName()).newInstance();
			} catch (Exception e) {
				throw new RuntimeException("no node for " + applet.getClass().getName() + ": " + e);
			}
			if (node instanceof Daemon) {
				String hostName = applet.getCodeBase().getHost();
				((Daemon) node).setHost(new Host(hostName.equals("") ? "localhost" : hostName));
			}
			nodes.put(applet, node);
		}
		return node;
	}
}
