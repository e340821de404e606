// Stand-in for the NCoD console framework (not rebuilt): a daemon of a Windows NT host, known by
// its service id.
package com.ibm.eNetwork.onDemand.config.agents;

public abstract class NTBaseDaemon extends BaseDaemon
{
	private String serviceId;

	public NTBaseDaemon(String serviceId)
	{
		this.serviceId = serviceId;
	}
}
