class volumeStruc{
	String Volume_Name;					//"Boot Volume"
	int Volume_Size;					//500 meg
	int Partition_Count;				//3  (boot vol is usually 1 partition)
	boolean Compatibility_Volume;
	byte Device_Type;					//For the Bootable Volume enumerate different volume device type.
	char Drive_Letter_Preference;		//"C"
	char Current_Drive_Letter;			//"C" (default Drive letter assigned by engine depending if conflict occurs)
	char Initial_Drive_Letter;			//Drive Letter IF NO conflict occurred
	/**
	 * A byte, so nothing here limits it to codes 0-6.
	 */
	byte Status;						//possible statuses: 0-6 (MF = Missing Feature) 0 = Unformatted (MF)
										//					 1 = New (Newly Formatted) (MF)
										//					 2 = Unused Space (MF)
										//					 3 = Active
										//					 4 = Missing
										//					 5 = Degraded (MF)
										//					 6 = Hidden
	String File_System_Name;			//"FAT32"
	int Volume_Handle;
	int Drive_Letter_Conflict;          //This field tells the GUI that the current preferred Letter has been Assigned
}
