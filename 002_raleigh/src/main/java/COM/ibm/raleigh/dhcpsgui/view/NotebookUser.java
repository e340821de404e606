/*
 * Callback contract for closing a notebook Frame, given either a save-changes flag or a ConfigItem
 * to reposition to.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;

import java.awt.Frame;

public interface NotebookUser 
{
	public final static String cStmt1="(c) Copyright IBM Corp 1997. All rights reserved.\n";

	public void closeNotebook(Frame notebook, boolean saveChanges);
	public void closeNotebook(Frame notebook, ConfigItem repositionTo);
}
