// Stand-in for the NCoD console framework (not rebuilt): one value of the Windows system registry.
package com.ibm.eNetwork.onDemand.common.nativecode;

public class RegistryValue
{
	public String Key;
	public String Name;
	public int Type;
	public Object Value;
}
