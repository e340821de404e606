/**
 * Declares the Java side of a native bridge in which every method is native, so all work on
 * drives, volumes, partitions and the boot manager is done in the loaded library. Callers pass
 * struc objects to the get...Data and get...Information methods, along with indices or handles,
 * and most other calls return an int.
 */
class Engine
{
	//All native methods that will be implemented in the DLL.

	// static initializer to load dll
	static
	{
		// Runs once when the class is first initialized. If the library cannot be found,
		// loadLibrary throws UnsatisfiedLinkError and none of these methods can be used.
		System.loadLibrary("engine");
	}
	
	public native void openEngine();

	public native void closeEngine();
		
	public native int getNumDrives();
		
	public native int getNumVolumes();
		
	/**
	 * Returns nothing, so any drive data comes back only through the driveStruc that the caller
	 * supplies.
	 */
	public native void getDriveControlData(driveStruc drive, int driveIndex);

	public native void getVolumeControlData(volumeStruc volume, int volumeIndex);

	public native int getNumPartitions(int index);
			
	public native void getPartitionInformation
		(partitionStruc info, int driveIndex, int driveArrayIndex);

	public native int getBMitems();
	
	public native void getBMInformation(bootManagerStruc temp,int i);
	
	public native int getBMOptions(bootManagerOptions temp);

	public native boolean isBootManagerInstalled();

	public native int removeBootManager();

	public native int addToBootManager(int i);

	public native int removeFromBootManager(int i);

	public native int setBootManagerOptions(int vol_0, boolean vol_1, int vol_2, boolean vol_3);

	public native int installBootManager(int i);
	
	public native int setName(int handle, String name);
	
	public native int assignDriveLetter(int i, char k);
		
	public native int getAvailableDriveLetters();
	
	public native int getReservedDriveLetters();

	public native int GetFreeSize(int i);

	public native int Format(String temp);
	
	public native int getValidOptions(int i);

	public native int CreateLegVolume(String vol_0, boolean vol_1, boolean vol_2, char vol_3, int vol_4, int vol_5);
	
	/**
	 * Unlike CreateLegVolume, the last argument is an int array, so several values can be passed
	 * in one call.
	 */
	public native int CreateLVMVolume(String vol_0, boolean vol_1, boolean vol_2, char vol_3, int vol_4, int[] vol_5);
	
	public native int ExpandVolume(int vol_0, int vol_1, int[] vol_2);
	
	public native int CreatePartition(int vol_0, int vol_1, String vol_2, boolean vol_3, boolean vol_4, boolean vol_5);
	
	public native int DeleteVolume(int i);
	
	public native int HideVolume(int i);

	public native int SetStartable(int i);
	
	public native int DeletePartition(int i);
	
	public native int SetActive(int i);
	
	public native int getBootmanagerHandle();
	
	public native boolean CommitChanges();

	public native boolean RebootRequired();

	public native int Start_Logging(String temp);

	public native int Stop_Logging();

	public native void refreshLVMEngine();
}
