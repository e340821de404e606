// Stand-in for the NCoD console framework (not rebuilt): marks a daemon that reads the system
// registry.
package com.ibm.eNetwork.onDemand.config.agents;

public interface NTRegistryUser
{
}
