/**
 * Filled by Engine.getBMInformation with a handle and a flag telling a volume from a partition.
 */
class bootManagerStruc{
	int handle;
	boolean volume;
}
