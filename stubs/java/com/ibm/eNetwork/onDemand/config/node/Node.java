// Stand-in for the NCoD console framework (not rebuilt): a node of the console's configuration
// tree. The project's applets and network handler send their requests to it by number.
package com.ibm.eNetwork.onDemand.config.node;

public interface Node
{
	/** Carries out operation <index> with its argument and returns the answer. */
	Object performOperation(int index, Object args);
}
