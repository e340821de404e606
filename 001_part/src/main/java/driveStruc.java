class driveStruc{
	int Drive_Number;           
	int Drive_Size;             
	boolean Drive_Is_PRM;       
	int Drive_Largest_Free_MB;  
	int Drive_Handle;
	int Drive_NumPartitions;  	
	int Drive_MaxNumPartitions; 
	String Drive_Name;	        
	boolean Corrupt_Partition_Table; 
	String canvasName;
	boolean Unusable;
	boolean IO_Error;
	int overamount;
	int numPrimarys;
	/**
	 * All 1000 slots start null and must be created before use; index 1000 or above throws.
	 */
	partitionStruc Partition[] = new partitionStruc[1000];//a partition class array representing an element in a drive_array: 
}
