// Stand-in for the NCoD console framework (not rebuilt): the machine a daemon runs on. Here the
// daemons run in the console's own process, so a daemon is installed when its class is there.
package com.ibm.eNetwork.onDemand.config.agents;

public class Host
{
	private String name;

	public Host(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public boolean isDaemonInstalled(String daemonClassName)
	{
		try {
			Class.forName(daemonClassName);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
