// Stand-in for the NCoD console framework (not rebuilt): the framework's serializable Vector.
package com.ibm.eNetwork.onDemand.config.util;

import java.util.Vector;

public class VectorX extends Vector
{
	public VectorX()
	{
		super();
	}
}
