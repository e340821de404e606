// Stand-in for the NCoD console framework's access to the Windows system registry (not rebuilt).
// There is no registry here: a value named N is read from the Java system property "registry.N"
// (e.g. -Dregistry.ETC=/path/to/etc points the ETC folder at that directory).
package com.ibm.eNetwork.onDemand.common.nativecode;

public class NTRegistry
{
	/** Returns the value with Value filled in, or null when it is not set. */
	public RegistryValue getOneValue(RegistryValue in)
	{
		String value = System.getProperty("registry." + in.Name);
		if (value == null)
			return null;
		RegistryValue out = new RegistryValue();
		out.Key = in.Key;
		out.Name = in.Name;
		out.Type = in.Type;
		out.Value = value;
		return out;
	}
}
