/**
 * Pairs a drive number with a partition number and holds no other state.
 */
class drive_partition{
	int driveNumber;
	int partitionNumber;
}
