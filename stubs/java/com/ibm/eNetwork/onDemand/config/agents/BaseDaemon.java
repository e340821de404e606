// Stand-in for the NCoD console framework (not rebuilt): a daemon holding a parameter set. The
// console fetches the set with operation 103 and hands an edited one back with operation 104.
package com.ibm.eNetwork.onDemand.config.agents;

public abstract class BaseDaemon extends Daemon
{
	public static final int GetParameterSetOid = 103;
	public static final int SetParameterSetOid = 104;

	protected ParameterSet CurrentParameterSet;

	public ParameterSet getParameterSet()
	{
		return CurrentParameterSet;
	}

	public void setParameterSet(ParameterSet ps)
	{
		CurrentParameterSet = ps;
	}

	public Object performOperation(int index, Object args)
	{
		if (index == GetParameterSetOid)
			return getParameterSet();
		if (index == SetParameterSetOid) {
			setParameterSet((ParameterSet) args);
			return null;
		}
		return super.performOperation(index, args);
	}
}
