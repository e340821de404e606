// Stand-in for the NCoD console framework (not rebuilt): an applet the console hosts. The console
// makes the node named by getNodeClassName and runs the applet either in a browser page or as
// an "appletcation" in its own window.
package com.ibm.eNetwork.onDemand.config.agents;

public interface ClientNodeUser
{
	void setAppletcation(boolean appletcation);

	void appletcationExit();

	String getAppletcationTitle();

	String getNodeClassName();
}
