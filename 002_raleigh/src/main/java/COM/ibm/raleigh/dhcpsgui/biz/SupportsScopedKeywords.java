package COM.ibm.raleigh.dhcpsgui.biz;

/**
 * Marks the items that may hold keywords in their scope (ConfigItem.addKeyword).
 */
public interface SupportsScopedKeywords
{
}
