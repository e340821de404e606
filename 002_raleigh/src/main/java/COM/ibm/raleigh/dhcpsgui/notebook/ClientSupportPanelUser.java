/*
 * Contract that lets an item's unlisted-client support settings be read and written by
 * ClientSupportPanel; the inherited values and server parameters are resolved relative to a
 * supplied ConfigItem.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;

public interface ClientSupportPanelUser  {
	
	public static final String s=
		"(C) Copyright Sample Systems 1997, 1998.  All rights reserved.\n";

	public int getUnlistedClientSupportType();
	public void setUnlistedClientSupportType(int type);
	public boolean isUnlistedInherited();
	public void setUnlistedInherited(boolean inherited);
	public int getInheritedClientSupportType(ConfigItem item);
	public String getInheritedClientSupportLocation(ConfigItem item);

	public ServerParameters getServerParameters(ConfigItem item);
}
