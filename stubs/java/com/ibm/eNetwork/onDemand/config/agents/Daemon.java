// Stand-in for the NCoD console framework (not rebuilt): a node that stands for a server program
// on a host.
package com.ibm.eNetwork.onDemand.config.agents;

import com.ibm.eNetwork.onDemand.config.node.Node;

public abstract class Daemon implements Node
{
	private Host host;

	public Host getHost()
	{
		return host;
	}

	public void setHost(Host host)
	{
		this.host = host;
	}

	public Object performOperation(int index, Object args)
	{
		return null;
	}

	/** The console's restart of the server program; a daemon that can restart it overrides this. */
	public void restartDaemon()
	{
	}
}
