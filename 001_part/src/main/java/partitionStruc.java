/**
 * Holds one partition's data plus a rectangle set by setsize, against which isInside hit-tests a
 * point.
 */
class partitionStruc
{
	String Partition_Name;				
	int Partition_Size;					
	byte Partition_Type;				
	byte Partition_Status;				
	String Volume_Name;					
	int Volume_Handle;					
	int Partition_Handle;				
	char Volume_Drive_Letter;			
	boolean Spanned_Volume;				
	boolean Primary_Partition;			
	byte Active_Flag;					
	byte OS_Flag;						
	String File_System_Name;

	int start_X;
	int end_X;
	int start_Y;
	int end_Y;		
	int size_P;
	boolean isInside(int i, int j)
	{
		// All four edges are inclusive, so with start_X 10 and end_X 20, x=20 is inside.
		if( ((i >= start_X) && (i <= end_X)) && ((j >= start_Y) && (j <= end_Y)) )
		{
			return true;
		}
		else
			return false;
	}
	void setsize(int sx,int ex,int sy,int ey,int size)
	{
		start_X = sx;
		end_X = ex;
		start_Y = sy;
		end_Y = ey;
		size_P = size;
	}

	

}
