/*
 * Builds the menu bar for the DHCP server editor and routes each menu choice to the
 * DHCPServerGUIPanel it creates. A constructor first builds the GUI panel, handing it this panel,
 * and then calls initFrame to create the menus. init must then be called to initialize the GUI
 * panel and lay out the menu panel above it. actionPerformed finds which stored item fired, calls
 * the matching operation on the GUI panel cast to DHCPServerGUI, and always ends by calling
 * updateMenu. The public enable and disable methods toggle groups of items and depend on initFrame
 * having already run.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import com.ibm.eNetwork.onDemand.common.gui.MenuPanel;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// -----------------------------------------------------------------------------
//
/**
 *  Main Panel extension for DHCPServerGUI.java 
 */
public class DHCPPanel extends java.awt.Panel implements ActionListener
{
	private static final String cStmt1 =
	    "Licensed Materials - Property of IBM \n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1997. All rights reserved.\n";
	private static final String cStmt2 =
	    "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * The Menu Information:
	 */

	private static final String TEXT_DHCP_GUI_TITLE =
		DHCPServerGUI.getResourceString("TEXT_DHCP_GUI_TITLE");
	/**
	 * Each label is looked up once, when the class loads, through DHCPServerGUI.getResourceString.
	 * Later changes to those resources do not affect these menus.
	 */
	private static final String TEXT_MENU_FILE = DHCPServerGUI.getResourceString("TEXT_MENU_FILE");
	private static final String TEXT_MENU_CONFIGURE = DHCPServerGUI.getResourceString("TEXT_MENU_CONFIGURE");
	private static final String TEXT_MENU_EDIT = DHCPServerGUI.getResourceString("TEXT_MENU_EDIT");
	private static final String TEXT_MENU_VIEW = DHCPServerGUI.getResourceString("TEXT_MENU_VIEW");
	private static final String TEXT_MENU_HELP = DHCPServerGUI.getResourceString("TEXT_MENU_HELP");

	//File Menu
	private static final String TEXT_MENU_NEW = DHCPServerGUI.getResourceString("TEXT_MENU_NEW");
	private static final String TEXT_MENU_OPEN = DHCPServerGUI.getResourceString("TEXT_MENU_OPEN");
	private static final String TEXT_MENU_CLOSE = DHCPServerGUI.getResourceString("TEXT_MENU_CLOSE");
	private static final String TEXT_MENU_SAVE = DHCPServerGUI.getResourceString("TEXT_MENU_SAVE");
	private static final String TEXT_MENU_SAVE_AS = DHCPServerGUI.getResourceString("TEXT_MENU_SAVE_AS");
	private static final String TEXT_MENU_SAMPLE = DHCPServerGUI.getResourceString("TEXT_MENU_SAMPLE");
	private static final String TEXT_MENU_EXIT = DHCPServerGUI.getResourceString("TEXT_MENU_EXIT");

	// View Menu
	private static final String TEXT_MENU_HIERARCHY_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_HIERARCHY_VIEW");
	private static final String TEXT_MENU_CLASS_VIEW = DHCPServerGUI.getResourceString("TEXT_MENU_CLASS_VIEW");
	private static final String TEXT_MENU_CLIENT_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_CLIENT_VIEW");
	private static final String TEXT_MENU_POOL_VIEW = DHCPServerGUI.getResourceString("TEXT_MENU_POOL_VIEW");
	private static final String TEXT_MENU_SUBNET_GROUP_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_SUBNET_GROUP_VIEW");
	private static final String TEXT_MENU_OPTION_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_OPTION_VIEW");
	/**
	 * The collapse and expand labels come from the COLLAPSE_ALL and EXPAND_ALL keys, not from keys
	 * that match the field names.
	 */
	private static final String TEXT_MENU_COLLAPSE_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_COLLAPSE_ALL");
	private static final String TEXT_MENU_EXPAND_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_EXPAND_ALL");

	private static final String TEXT_MENU_FILE_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_FILE_VIEW");
	private static final String TEXT_MENU_SCOPE_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_SCOPE_VIEW");
	private static final String TEXT_MENU_ITEM_VIEW = DHCPServerGUI.getResourceString("TEXT_MENU_ITEM_VIEW");
	private static final String TEXT_MENU_CLIPBOARD_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_CLIPBOARD_VIEW");

	// Configure Menu
	private static final String TEXT_MENU_MODIFY_CURRENT =
		DHCPServerGUI.getResourceString("TEXT_MENU_MODIFY_CURRENT");
	private static final String TEXT_MENU_ADD_VENDOR = DHCPServerGUI.getResourceString("TEXT_MENU_ADD_VENDOR");
	private static final String TEXT_MENU_ADD_CLASS = DHCPServerGUI.getResourceString("TEXT_MENU_ADD_CLASS");
	private static final String TEXT_MENU_ADD_SUBNET_GROUP =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_SUBNET_GROUP");
	private static final String TEXT_MENU_ADD_SUBNET = DHCPServerGUI.getResourceString("TEXT_MENU_ADD_SUBNET");
	private static final String TEXT_MENU_ADD_CLIENT = DHCPServerGUI.getResourceString("TEXT_MENU_ADD_CLIENT");
	private static final String TEXT_MENU_ADD_EXCLIENT =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_EXCLIENT");
	private static final String TEXT_MENU_ADD_UOPTION =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_UOPTION");
	private static final String TEXT_MENU_ADD_COMMENT =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_COMMENT");

	// Help Menu
	private static final String TEXT_MENU_ABOUT_DHCP = DHCPServerGUI.getResourceString("TEXT_MENU_ABOUT_DHCP");

	// Edit Menu
	private static final String TEXT_MENU_DELETE = DHCPServerGUI.getResourceString("TEXT_MENU_DELETE");
	private static final String TEXT_MENU_FIND = DHCPServerGUI.getResourceString("TEXT_MENU_FIND");
	private static final String TEXT_MENU_CUT = DHCPServerGUI.getResourceString("TEXT_MENU_CUT");
	private static final String TEXT_MENU_COPY_ITEM = DHCPServerGUI.getResourceString("TEXT_MENU_COPY_ITEM");
	private static final String TEXT_MENU_COPY_TREE = DHCPServerGUI.getResourceString("TEXT_MENU_COPY_TREE");
	private static final String TEXT_MENU_PASTE_AFTER =
		DHCPServerGUI.getResourceString("TEXT_MENU_PASTE_AFTER");
	private static final String TEXT_MENU_PASTE_IN = DHCPServerGUI.getResourceString("TEXT_MENU_PASTE_IN");

	// Help Contents
	private static final String TEXT_MENU_HELP_CONTENTS =
		DHCPServerGUI.getResourceString("TEXT_MENU_HELP_CONTENTS");
	private static final String TEXT_MENU_HELP_GENERAL =
		DHCPServerGUI.getResourceString("TEXT_MENU_HELP_GENERAL");
	private static final String TEXT_MENU_HELP_GETTING_STARTED =
		DHCPServerGUI.getResourceString("TEXT_MENU_HELP_GETTING_STARTED");
	private static final String TEXT_MENU_HELP_TASKS =
		DHCPServerGUI.getResourceString("TEXT_MENU_HELP_TASKS");
	//-------------------------------------------------------------------------
	//
	//                          I n s t a n c e   V a r s
	//
	//-------------------------------------------------------------------------

	/**
	* Full Menu Bar back for the frame
	*/
	MenuBar mb;

	/**
	 * Main GUI Panel
	 */
	DHCPServerGUIPanel theGUIPanel = null;

	/**
	 * Menu Panel that contains the menu bar
	 */
	private MenuPanel theMenuPanel;

	/**
	 * File Menu items
	 */
	MenuItem fmNew, fmOpen, fmSample, fmSave, fmSaveAs, fmExit;

	/**
	 *	View Menu Items
	 */
	MenuItem vmMain,
		vmExpand,
		vmCollapse,
		vmSubnet,
		vmClass,
		vmClient,
		vmSubnetGroup,
		vmOption,
		vmEntire,
		vmScope,
		vmItem,
		vmClipboard;

	/**
	 * Edit menu Items
	 */
	MenuItem emFind, emDelete, emCut, emCopyItem, emCopyTree, emPasteAfter, emPasteIn;

	/**
	 * Configure menu Items
	 */
	MenuItem cmModify, cmPool, cmClass, cmClient, cmVendor, cmComment, cmExClient, cmSubnetGroup;

	/**
	 * Help Menu Items
	 */
	MenuItem hmAbout, hmGeneral, hmTOC, hmTasks, hmStart;

	//-------------------------------------------------------------------------
	//
	//                             C o n s t r u c t o r s
	//
	//-------------------------------------------------------------------------
	DHCPPanel(String codeBaseHost)
	{
		// The menu item fields stay null until initFrame returns. Any enable or disable call made
		// while the GUI panel is being constructed would therefore throw a NullPointerException.
		theGUIPanel = new DHCPServerGUIPanel(codeBaseHost, this);
		initFrame();
	}
	public DHCPPanel(AppletContext context, Applet applet)
	{
		// Same two-step build as the other constructors, passing the applet context and the applet
		// instead of a host name.
		theGUIPanel = new DHCPServerGUIPanel(context, applet, this);
		initFrame();
	}
	public DHCPPanel(AppletContext context, Applet applet, String codeBaseHost)
	{
		// DHCPNcodServerGUIApplet.init uses this form, passing its context, itself and its code
		// base host.
		theGUIPanel = new DHCPServerGUIPanel(context, applet, this, codeBaseHost);
		initFrame();
	}
	/**
	 * Call once after construction. theGUIPanel is cast to DHCPServerGUI, so it must be an
	 * instance of that type, or a ClassCastException follows. The GUI panel is initialized before
	 * the menu panel is placed at North and the GUI panel at Center.
	 */
	public void init()
	{
		((DHCPServerGUI)theGUIPanel).init();
		this.setLayout(new BorderLayout());
		this.add("North", theMenuPanel);
		this.add("Center", theGUIPanel);
	}
	public void setVisible(boolean visibility)
	{
		// Only delegates to Panel; no menu or GUI state changes with visibility.
		super.setVisible(visibility);
	}

	/**
	 * Add menu item to given menu
	 */
	private MenuItem addMenuItem(Menu subMenu, String item)
	{
		// Each item made here reports to this panel's actionPerformed. Separators are added
		// directly, so they get no listener and never reach the dispatch.
		MenuItem mi = new MenuItem(item);
		mi.addActionListener(this);
		subMenu.add(mi);
		return mi;
	}

	/**
	 * Dispatch compares the event source by identity with each stored field, and the first match
	 * wins. Find is the one case that opens findSpec directly instead of calling a method. An
	 * event from an unknown source runs no branch, but updateMenu still runs afterwards, so menu
	 * state is refreshed after every event.
	 */
	public void actionPerformed(ActionEvent evt)
	{

		// In browser mode fmOpen, fmSample, fmSaveAs and fmExit are null. A real event source
		// never equals null, so those branches cannot match there.
		if (evt.getSource() == fmNew)
			((DHCPServerGUI)theGUIPanel).doFileNew();
		else if (evt.getSource() == fmOpen)
			((DHCPServerGUI)theGUIPanel).doFileOpen();
		else if (evt.getSource() == fmSample)
			((DHCPServerGUI)theGUIPanel).doLoadSample();
		else if (evt.getSource() == fmSaveAs)
			((DHCPServerGUI)theGUIPanel).doFileSaveAs();
		else if (evt.getSource() == fmSave)
			((DHCPServerGUI)theGUIPanel).doFileSave();
		else if (evt.getSource() == fmExit)
			((DHCPServerGUI)theGUIPanel).exitApp();
		else if (evt.getSource() == cmModify)
			((DHCPServerGUI)theGUIPanel).modifySelectedItem();
		else if (evt.getSource() == cmComment)
			((DHCPServerGUI)theGUIPanel).addComment();
		else if (evt.getSource() == cmClass)
			((DHCPServerGUI)theGUIPanel).addClass();
		else if (evt.getSource() == cmClient)
			((DHCPServerGUI)theGUIPanel).addClient();
		else if (evt.getSource() == cmPool)
			((DHCPServerGUI)theGUIPanel).addSubnet();
		else if (evt.getSource() == cmSubnetGroup)
			((DHCPServerGUI)theGUIPanel).addSubnetGroup();
		else if (evt.getSource() == cmExClient)
			((DHCPServerGUI)theGUIPanel).addExcludedClient();
		else if (evt.getSource() == cmVendor)
			((DHCPServerGUI)theGUIPanel).addVendor();
		else if (evt.getSource() == emDelete)
			((DHCPServerGUI)theGUIPanel).doDelete();
		else if (evt.getSource() == emCopyItem)
			((DHCPServerGUI)theGUIPanel).doCopyItem();
		else if (evt.getSource() == emCopyTree)
			((DHCPServerGUI)theGUIPanel).doCopyTree();
		else if (evt.getSource() == emCut)
			((DHCPServerGUI)theGUIPanel).doCut();
		else if (evt.getSource() == emPasteAfter)
			((DHCPServerGUI)theGUIPanel).doPasteAfter();
		else if (evt.getSource() == emPasteIn)
			((DHCPServerGUI)theGUIPanel).doPasteIn();
		else if (evt.getSource() == vmSubnet)
			((DHCPServerGUI)theGUIPanel).viewSubnets();
		else if (evt.getSource() == vmClass)
			((DHCPServerGUI)theGUIPanel).viewClasses();
		else if (evt.getSource() == vmClient)
			((DHCPServerGUI)theGUIPanel).viewClients();
		else if (evt.getSource() == vmOption)
			((DHCPServerGUI)theGUIPanel).viewOptions();
		else if (evt.getSource() == vmMain)
			((DHCPServerGUI)theGUIPanel).viewMain();
		else if (evt.getSource() == vmSubnetGroup)
			((DHCPServerGUI)theGUIPanel).viewSubnetGroups();
		else if (evt.getSource() == vmExpand)
			((DHCPServerGUI)theGUIPanel).expandAll();
		else if (evt.getSource() == vmCollapse)
			((DHCPServerGUI)theGUIPanel).collapseAll();
		else if (evt.getSource() == vmEntire)
			((DHCPServerGUI)theGUIPanel).viewEntireFile();
		else if (evt.getSource() == vmScope)
			((DHCPServerGUI)theGUIPanel).viewScopedFile();
		else if (evt.getSource() == vmItem)
			((DHCPServerGUI)theGUIPanel).viewItemInFile();
		else if (evt.getSource() == emFind)
			((DHCPServerGUI)theGUIPanel).findSpec.setVisible(true);
		else if (evt.getSource() == vmClipboard)
			((DHCPServerGUI)theGUIPanel).viewClipboard();
		else if (evt.getSource() == hmAbout)
			((DHCPServerGUI)theGUIPanel).showAboutBox();
		else if (evt.getSource() == hmTOC)
			((DHCPServerGUI)theGUIPanel).displayHelp("DHSC3FRM.HTM");
		else if (evt.getSource() == hmGeneral)
		{
			((DHCPServerGUI)theGUIPanel).displayHelp("DHSCWNM.HTM#HDRUSEMEN");
		}
		else if (evt.getSource() == hmTasks)
		{
			((DHCPServerGUI)theGUIPanel).displayHelp("DHSC3HOW.HTM");
		}
		else if (evt.getSource() == hmStart)
		{
			((DHCPServerGUI)theGUIPanel).displayHelp("DHSCINT.HTM#HDRSTART");
		}

		// After every menu chosen, for valid response, we update the menu to the right
		// configuration.
		theGUIPanel.updateMenu();
	}

	/**
	 * Expand and collapse are always switched together.
	 */
	public void setExpandCollapseTree(boolean check)
	{
		vmCollapse.setEnabled(check);
		vmExpand.setEnabled(check);
	}

	/**
	 * Delete is toggled separately from the cut, copy and paste group.
	 */
	public void setEnableDelete(boolean check)
	{
		emDelete.setEnabled(check);
	}
	/**
	 * Modify is outside disableAllAdds and enableAllAdds, so only this method changes it.
	 */
	public void setEnableModify(boolean check)
	{
		cmModify.setEnabled(check);
	}

	/**
	 * Toggles paste-in alone; turnCutCopyOff leaves it as it was.
	 */
	public void setEnablePasteIn(boolean check)
	{
		emPasteIn.setEnabled(check);
	}

	/**
	 * Toggles paste-after alone; paired with setEnablePasteIn for callers that allow only one
	 * paste form.
	 */
	public void setEnablePasteAfter(boolean check)
	{
		emPasteAfter.setEnabled(check);
	}

	/**
	 * Disables all seven add items in the Configure menu. Single items can then be turned back on
	 * with enableSubnetGroup, enablePool, enableClass or enableClients.
	 */
	public void disableAllAdds()
	{
		cmPool.setEnabled(false);
		cmClass.setEnabled(false);
		cmClient.setEnabled(false);
		cmVendor.setEnabled(false);
		cmComment.setEnabled(false);
		cmExClient.setEnabled(false);
		cmSubnetGroup.setEnabled(false);
	}
	/**
	 * Exact mirror of disableAllAdds over the same seven items.
	 */
	public void enableAllAdds()
	{
		cmPool.setEnabled(true);
		cmClass.setEnabled(true);
		cmClient.setEnabled(true);
		cmVendor.setEnabled(true);
		cmComment.setEnabled(true);
		cmExClient.setEnabled(true);
		cmSubnetGroup.setEnabled(true);
	}

	/**
	 * There is no matching disable for a single item; disableAllAdds is the only way to turn it
	 * off again.
	 */
	public void enableSubnetGroup()
	{
		cmSubnetGroup.setEnabled(true);
	}

	/**
	 * cmPool is the item labelled with the add-subnet text, and it dispatches to addSubnet.
	 */
	public void enablePool()
	{
		cmPool.setEnabled(true);
	}

	public void enableClass()
	{
		cmClass.setEnabled(true);
	}

	/**
	 * Client and excluded client are enabled as a pair; no method here enables only one of them.
	 */
	public void enableClients()
	{
		cmClient.setEnabled(true);
		cmExClient.setEnabled(true);
	}
	/**
	 * Puts the Edit menu into the state for a source selection: cut and both copies on, both
	 * pastes off.
	 */
	public void turnToCutCopy()
	{
		emCopyItem.setEnabled(true);
		emCopyTree.setEnabled(true);
		emCut.setEnabled(true);
		emPasteAfter.setEnabled(false);
		emPasteIn.setEnabled(false);
	}
	/**
	 * Turns off all five clipboard items: both copies, cut and both pastes.
	 */
	public void turnCutCopyPasteOff()
	{
		emCopyItem.setEnabled(false);
		emCopyTree.setEnabled(false);
		emCut.setEnabled(false);
		emPasteAfter.setEnabled(false);
		emPasteIn.setEnabled(false);
	}
	/**
	 * Pastes keep their current state, so a selection can still be a paste target while nothing
	 * new can be copied.
	 */
	public void turnCutCopyOff()
	{
		emCopyItem.setEnabled(false);
		emCopyTree.setEnabled(false);
		emCut.setEnabled(false);
	}

	/**
	 * DHCPNcodServerGUIApplet.appletcationExit calls this before System.exit, so the GUI panel's
	 * exit handling runs while the JVM is still alive.
	 */
	public void appletcationWindowClosing()
	{
		((DHCPServerGUI)theGUIPanel).exitApp();
	}
	/**
	 * The menus appear in the bar in the order they are added: File, Edit, Configure, View, Help.
	 * Help is also registered with setHelpMenu.
	 */
	private void initFrame()
	{

		// init menu
		mb = new MenuBar();

		// create each menu
		Menu fileMenu = new Menu(TEXT_MENU_FILE);
		mb.add(fileMenu);

		Menu editMenu = new Menu(TEXT_MENU_EDIT);
		mb.add(editMenu);

		Menu configureMenu = new Menu(TEXT_MENU_CONFIGURE);
		mb.add(configureMenu);

		Menu viewMenu = new Menu(TEXT_MENU_VIEW);
		mb.add(viewMenu);

		Menu helpMenu = new Menu(TEXT_MENU_HELP);
		mb.add(helpMenu);
		mb.setHelpMenu(helpMenu);

		// The static flag is read at construction time, so a later change does not rebuild the
		// File menu. In browser mode only New and Save are created.
		if (DHCPNcodServerGUIApplet.APPLETCATIONFLAG)
		{
			// create each File menu item
			fmNew = addMenuItem(fileMenu, TEXT_MENU_NEW);
			fmOpen = addMenuItem(fileMenu, TEXT_MENU_OPEN);
			fmSample = addMenuItem(fileMenu, TEXT_MENU_SAMPLE);
			fmSave = addMenuItem(fileMenu, TEXT_MENU_SAVE);
			fmSaveAs = addMenuItem(fileMenu, TEXT_MENU_SAVE_AS);
			fmExit = addMenuItem(fileMenu, TEXT_MENU_EXIT);
		}
		else
		{
			// create each File menu item
			fmNew = addMenuItem(fileMenu, TEXT_MENU_NEW);
			fmSave = addMenuItem(fileMenu, TEXT_MENU_SAVE);
		}

		// create each Edit menu item
		emFind = addMenuItem(editMenu, TEXT_MENU_FIND);
		// AWT shows a MenuItem labelled "-" as a separator line.
		editMenu.add(new MenuItem("-"));
		emCut = addMenuItem(editMenu, TEXT_MENU_CUT);
		emCopyItem = addMenuItem(editMenu, TEXT_MENU_COPY_ITEM);
		emCopyTree = addMenuItem(editMenu, TEXT_MENU_COPY_TREE);
		emPasteAfter = addMenuItem(editMenu, TEXT_MENU_PASTE_AFTER);
		emPasteIn = addMenuItem(editMenu, TEXT_MENU_PASTE_IN);
		editMenu.add(new MenuItem("-"));
		emDelete = addMenuItem(editMenu, TEXT_MENU_DELETE);

		// create each Configure menu item
		cmModify = addMenuItem(configureMenu, TEXT_MENU_MODIFY_CURRENT);
		configureMenu.add(new MenuItem("-"));
		// The Configure items are not in dispatch order. For example, cmPool is added second but
		// is checked after cmClient in actionPerformed; only identity matters, not position.
		cmPool = addMenuItem(configureMenu, TEXT_MENU_ADD_SUBNET);
		cmClass = addMenuItem(configureMenu, TEXT_MENU_ADD_CLASS);
		cmClient = addMenuItem(configureMenu, TEXT_MENU_ADD_CLIENT);
		configureMenu.add(new MenuItem("-"));
		cmVendor = addMenuItem(configureMenu, TEXT_MENU_ADD_VENDOR);
		cmComment = addMenuItem(configureMenu, TEXT_MENU_ADD_COMMENT);

		// Subnet group and excluded client follow comment with no separator, so they appear in the
		// same group as vendor and comment.
		cmSubnetGroup = addMenuItem(configureMenu, TEXT_MENU_ADD_SUBNET_GROUP);
		cmExClient = addMenuItem(configureMenu, TEXT_MENU_ADD_EXCLIENT);

		// insert each View menu item
		vmMain = addMenuItem(viewMenu, TEXT_MENU_HIERARCHY_VIEW);
		vmExpand = addMenuItem(viewMenu, TEXT_MENU_EXPAND_VIEW);
		vmCollapse = addMenuItem(viewMenu, TEXT_MENU_COLLAPSE_VIEW);

		viewMenu.add(new MenuItem("-"));

		// vmSubnet uses the pool-view label and dispatches to viewSubnets.
		vmSubnet = addMenuItem(viewMenu, TEXT_MENU_POOL_VIEW);
		vmClass = addMenuItem(viewMenu, TEXT_MENU_CLASS_VIEW);
		vmClient = addMenuItem(viewMenu, TEXT_MENU_CLIENT_VIEW);
		vmSubnetGroup = addMenuItem(viewMenu, TEXT_MENU_SUBNET_GROUP_VIEW);
		viewMenu.add(new MenuItem("-"));
		vmOption = addMenuItem(viewMenu, TEXT_MENU_OPTION_VIEW);

		viewMenu.add(new MenuItem("-"));
		vmEntire = addMenuItem(viewMenu, TEXT_MENU_FILE_VIEW);
		vmScope = addMenuItem(viewMenu, TEXT_MENU_SCOPE_VIEW);
		vmItem = addMenuItem(viewMenu, TEXT_MENU_ITEM_VIEW);
		viewMenu.add(new MenuItem("-"));
		vmClipboard = addMenuItem(viewMenu, TEXT_MENU_CLIPBOARD_VIEW);

		// insert each Help menu item
		hmTOC = addMenuItem(helpMenu, TEXT_MENU_HELP_CONTENTS);
		hmGeneral = addMenuItem(helpMenu, TEXT_MENU_HELP_GENERAL);
		hmStart = addMenuItem(helpMenu, TEXT_MENU_HELP_GETTING_STARTED);
		hmTasks = addMenuItem(helpMenu, TEXT_MENU_HELP_TASKS);
		hmAbout = addMenuItem(helpMenu, TEXT_MENU_ABOUT_DHCP);

		// The finished bar is wrapped in a MenuPanel, which init places at North of this panel.
		theMenuPanel = new MenuPanel(mb);
	}
}
