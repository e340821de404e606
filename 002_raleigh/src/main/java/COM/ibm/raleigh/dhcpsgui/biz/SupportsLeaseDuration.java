package COM.ibm.raleigh.dhcpsgui.biz;

/**
 * Marks the items that may carry a lease duration, option 51 (ConfigItem.setLeaseInterval).
 */
public interface SupportsLeaseDuration
{
}
