/**
 * Passed to Engine.getBMOptions; every field starts at zero or false.
 */
class bootManagerOptions{
	int Handle;// handle to a partition or volume
	boolean Handle_Is_Volume; //whether the handle is to a partition or volume
	boolean Timer_Active;//is the timer feature enabled
	int Time_Out_Value; // the desired timeout value
	boolean Advanced_Mode; // turns on Advanced mode for Bootmanager

}
