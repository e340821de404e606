// Stand-in for the NCoD console framework (not rebuilt): the settings a daemon hands to the
// console and takes back; subclasses hold the data.
package com.ibm.eNetwork.onDemand.config.agents;

import java.io.Serializable;

public abstract class ParameterSet implements Serializable
{
}
