/*
 * Builds the top-level AWT window for the DHCP server configuration GUI, either from main as a
 * standalone application or from an applet context, and hosts a DHCPServerGUIForFrame panel that
 * carries out each command. Construction looks up localized labels, creates the panel, and then
 * builds a five-menu bar whose non-separator items all report to this frame as their
 * ActionListener. actionPerformed maps the clicked item to one panel method by reference
 * comparison and then asks the panel to refresh the menus. The public enable and disable methods
 * here switch groups of items on and off. Closing the window is routed to the panel's exitApp.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

/**
 * DHCPFrame manages the menu events and other general GUI tasks
 *
 */
public class DHCPFrame extends Frame implements WindowListener,
	ActionListener {
	private static final String cStmt1 =
		"Licensed Materials - Property of IBM \n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1997. All rights reserved.\n";

	private static final String cStmt2 =
		"US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * All menu labels are looked up when each frame is constructed, and never refreshed
	 * afterwards.
	 */
	private final String TEXT_MENU_FILE =
		DHCPServerGUI.getResourceString("TEXT_MENU_FILE");
	/**
	 * Like every label field here, this initializer runs after the Frame super constructor and
	 * before the constructor body, so all labels exist by the time initFrame reads them.
	 */
	private final String TEXT_MENU_CONFIGURE =
		DHCPServerGUI.getResourceString("TEXT_MENU_CONFIGURE");
	private final String TEXT_MENU_EDIT =
		DHCPServerGUI.getResourceString("TEXT_MENU_EDIT");
	private final String TEXT_MENU_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_VIEW");
	private final String TEXT_MENU_HELP =
		DHCPServerGUI.getResourceString("TEXT_MENU_HELP");
	private final String TEXT_MENU_NEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_NEW");
	private final String TEXT_MENU_OPEN =
		DHCPServerGUI.getResourceString("TEXT_MENU_OPEN");
	private final String TEXT_MENU_CLOSE =
		DHCPServerGUI.getResourceString("TEXT_MENU_CLOSE");
	private final String TEXT_MENU_SAVE =
		DHCPServerGUI.getResourceString("TEXT_MENU_SAVE");
	private final String TEXT_MENU_SAVE_AS =
		DHCPServerGUI.getResourceString("TEXT_MENU_SAVE_AS");
	private final String TEXT_MENU_SAMPLE =
		DHCPServerGUI.getResourceString("TEXT_MENU_SAMPLE");
	private final String TEXT_MENU_EXIT =
		DHCPServerGUI.getResourceString("TEXT_MENU_EXIT");
	private final String TEXT_MENU_HIERARCHY_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_HIERARCHY_VIEW");
	private final String TEXT_MENU_CLASS_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_CLASS_VIEW");
	private final String TEXT_MENU_CLIENT_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_CLIENT_VIEW");
	private final String TEXT_MENU_POOL_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_POOL_VIEW");
	private final String TEXT_MENU_SUBNET_GROUP_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_SUBNET_GROUP_VIEW");
	private final String TEXT_MENU_OPTION_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_OPTION_VIEW");
	private final String TEXT_MENU_COLLAPSE_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_COLLAPSE_ALL");
	private final String TEXT_MENU_EXPAND_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_EXPAND_ALL");
	private final String TEXT_MENU_FILE_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_FILE_VIEW");
	private final String TEXT_MENU_SCOPE_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_SCOPE_VIEW");
	private final String TEXT_MENU_ITEM_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_ITEM_VIEW");
	private final String TEXT_MENU_CLIPBOARD_VIEW =
		DHCPServerGUI.getResourceString("TEXT_MENU_CLIPBOARD_VIEW");
	private final String TEXT_MENU_MODIFY_CURRENT =
		DHCPServerGUI.getResourceString("TEXT_MENU_MODIFY_CURRENT");
	private final String TEXT_MENU_ADD_VENDOR =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_VENDOR");
	private final String TEXT_MENU_ADD_CLASS =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_CLASS");
	private final String TEXT_MENU_ADD_SUBNET_GROUP =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_SUBNET_GROUP");
	private final String TEXT_MENU_ADD_SUBNET =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_SUBNET");
	private final String TEXT_MENU_ADD_CLIENT =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_CLIENT");
	private final String TEXT_MENU_ADD_EXCLIENT =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_EXCLIENT");
	private final String TEXT_MENU_ADD_UOPTION =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_UOPTION");
	private final String TEXT_MENU_ADD_COMMENT =
		DHCPServerGUI.getResourceString("TEXT_MENU_ADD_COMMENT");
	private final String TEXT_MENU_ABOUT_DHCP =
		DHCPServerGUI.getResourceString("TEXT_MENU_ABOUT_DHCP");
	private final String TEXT_MENU_DELETE =
		DHCPServerGUI.getResourceString("TEXT_MENU_DELETE");
	private final String TEXT_MENU_FIND =
		DHCPServerGUI.getResourceString("TEXT_MENU_FIND");
	private final String TEXT_MENU_CUT =
		DHCPServerGUI.getResourceString("TEXT_MENU_CUT");
	private final String TEXT_MENU_COPY_ITEM =
		DHCPServerGUI.getResourceString("TEXT_MENU_COPY_ITEM");
	private final String TEXT_MENU_COPY_TREE =
		DHCPServerGUI.getResourceString("TEXT_MENU_COPY_TREE");
	private final String TEXT_MENU_PASTE_AFTER =
		DHCPServerGUI.getResourceString("TEXT_MENU_PASTE_AFTER");
	private final String TEXT_MENU_PASTE_IN =
		DHCPServerGUI.getResourceString("TEXT_MENU_PASTE_IN");
	private final String TEXT_MENU_HELP_CONTENTS =
		DHCPServerGUI.getResourceString("TEXT_MENU_HELP_CONTENTS");
	private final String TEXT_MENU_HELP_GENERAL =
		DHCPServerGUI.getResourceString("TEXT_MENU_HELP_GENERAL");
	private final String TEXT_MENU_HELP_GETTING_STARTED =
		DHCPServerGUI.getResourceString("TEXT_MENU_HELP_GETTING_STARTED");
	private final String TEXT_MENU_HELP_TASKS =
		DHCPServerGUI.getResourceString("TEXT_MENU_HELP_TASKS");

	/**
	 * The frame's menu bar, created and installed by initFrame.
	 */
	MenuBar mb;
	/**
	 * The panel that receives every menu command; it is cast to DHCPServerGUI at each call, so it
	 * must be an instance of that type.
	 */
	DHCPServerGUIForFrame theGUIPanel;

	// File menu
	MenuItem fmNew, fmOpen, fmSample, fmSave, fmSaveAs, fmExit;
	// View menu
	MenuItem vmMain, vmExpand, vmCollapse;
	/**
	 * These and the other menu item fields stay null until initFrame fills them; actionPerformed
	 * identifies a click by comparing the event source against them by reference.
	 */
	MenuItem vmSubnet, vmClass, vmClient, vmSubnetGroup, vmOption;
	MenuItem vmEntire, vmScope, vmItem, vmClipboard;
	// Edit menu
	MenuItem emFind, emDelete, emCut, emCopyItem, emCopyTree, emPasteAfter,
		emPasteIn;
	// configure
	MenuItem cmModify,
		cmPool,
		cmClass,
		cmClient,
		cmVendor,
		cmComment,
		cmExClient,
		cmSubnetGroup;
	// Help subMenu
	MenuItem hmAbout, hmGeneral, hmTOC, hmTasks, hmStart;

	/**
	 * Standalone entry point: args[0] is a locale name and args[1] a configuration file; for
	 * example {"en_US", "a.cfg"} opens a.cfg, while {} builds a locale from an empty string and
	 * opens no file.
	 */
	public static void main(String[] args) throws IOException {
		String file = null;
		// With three or more arguments only the syntax message is printed, the file stays null,
		// and startup still continues with args[0] as the locale.
		if (args.length > 2)
			System.out.println(DHCPServerGUI.getResourceString("TEXT_CLIENT_SYNTAX"));
		else if (args.length > 1)
			file = args[1];
		// The locale is assigned before the frame is constructed, because the frame's title and
		// every menu label are looked up during construction.
		if (args.length > 0)
			DHCPServerGUI.thisLocale = new TcpipLocale(args[0]);
		else
			DHCPServerGUI.thisLocale = new TcpipLocale("");
		DHCPFrame f = new DHCPFrame(file);
		// init sizes and positions the window after the panel's own initialization has run.
		f.init();
	}

	/**
	 * DHCPFrame constructor.  This constructor is used when running as
	 * an application.
	 */
	DHCPFrame(String file) {
		// Application form: the panel is given the file name, which may be null, and a back
		// reference to this frame.
		super(DHCPServerGUI.getResourceString("TEXT_DHCP_GUI_TITLE"));
		theGUIPanel = new DHCPServerGUIForFrame(file, this);
		addWindowListener(this);
		// Menus are built after the panel exists and before the panel is added, so the panel is
		// placed in a frame that already has its menu bar.
		initFrame();
		add(theGUIPanel);
	}

	/**
	 * DHCPFrame constructor.  This constructor is used when running as
	 * an applet.
	 *
	 * @param currentContext - context of the applet
	 */
	public DHCPFrame(AppletContext currentContext, Applet appl) {
		// Applet form: same steps as the application constructor, but the panel gets the applet
		// and its context instead of a file name.
		super(DHCPServerGUI.getResourceString("TEXT_DHCP_GUI_TITLE"));
		theGUIPanel = new DHCPServerGUIForFrame(currentContext, appl, this);
		addWindowListener(this);
		initFrame();
		add(theGUIPanel);
	}

	/**
	 * Runs the panel's init first, then puts the window at (1, 1) with a size of 640 by 480
	 * pixels.
	 */
	public void init() {
		((DHCPServerGUI) theGUIPanel).init();
		setLocation(1, 1);
		setSize(640, 480);
	}

	/**
	 * Creates an item, registers this frame as its listener so clicks reach actionPerformed,
	 * appends it to parentMenu, and returns it so the caller can keep the reference that
	 * actionPerformed compares against.
	 */
	private MenuItem addMenuItem(Menu parentMenu, String item) {
		MenuItem mi;
		mi = new MenuItem(item);
		mi.addActionListener(this);
		parentMenu.add(mi);
		return mi;
	}

	/**
	 * Tries the sources in order, so at most one panel method runs per event; separator items have
	 * no listener and never arrive here.
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == fmNew)
			((DHCPServerGUI) theGUIPanel).doFileNew();
		else if (evt.getSource() == fmOpen)
			((DHCPServerGUI) theGUIPanel).doFileOpen();
		else if (evt.getSource() == fmSample)
			((DHCPServerGUI) theGUIPanel).doLoadSample();
		else if (evt.getSource() == fmSaveAs)
			((DHCPServerGUI) theGUIPanel).doFileSaveAs();
		else if (evt.getSource() == fmSave)
			((DHCPServerGUI) theGUIPanel).doFileSave();
		else if (evt.getSource() == fmExit)
			((DHCPServerGUI) theGUIPanel).exitApp();
		else if (evt.getSource() == cmModify)
			((DHCPServerGUI) theGUIPanel).modifySelectedItem();
		else if (evt.getSource() == cmComment)
			((DHCPServerGUI) theGUIPanel).addComment();
		else if (evt.getSource() == cmClass)
			((DHCPServerGUI) theGUIPanel).addClass();
		else if (evt.getSource() == cmClient)
			((DHCPServerGUI) theGUIPanel).addClient();
		else if (evt.getSource() == cmPool)
			((DHCPServerGUI) theGUIPanel).addSubnet();
		else if (evt.getSource() == cmSubnetGroup)
			((DHCPServerGUI) theGUIPanel).addSubnetGroup();
		else if (evt.getSource() == cmExClient)
			((DHCPServerGUI) theGUIPanel).addExcludedClient();
		else if (evt.getSource() == cmVendor)
			((DHCPServerGUI) theGUIPanel).addVendor();
		else if (evt.getSource() == emDelete)
			((DHCPServerGUI) theGUIPanel).doDelete();
		else if (evt.getSource() == emCopyItem)
			((DHCPServerGUI) theGUIPanel).doCopyItem();
		else if (evt.getSource() == emCopyTree)
			((DHCPServerGUI) theGUIPanel).doCopyTree();
		else if (evt.getSource() == emCut)
			((DHCPServerGUI) theGUIPanel).doCut();
		else if (evt.getSource() == emPasteAfter)
			((DHCPServerGUI) theGUIPanel).doPasteAfter();
		else if (evt.getSource() == emPasteIn)
			((DHCPServerGUI) theGUIPanel).doPasteIn();
		else if (evt.getSource() == vmSubnet)
			((DHCPServerGUI) theGUIPanel).viewSubnets();
		else if (evt.getSource() == vmClass)
			((DHCPServerGUI) theGUIPanel).viewClasses();
		else if (evt.getSource() == vmClient)
			((DHCPServerGUI) theGUIPanel).viewClients();
		else if (evt.getSource() == vmOption)
			((DHCPServerGUI) theGUIPanel).viewOptions();
		else if (evt.getSource() == vmMain)
			((DHCPServerGUI) theGUIPanel).viewMain();
		else if (evt.getSource() == vmSubnetGroup)
			((DHCPServerGUI) theGUIPanel).viewSubnetGroups();
		else if (evt.getSource() == vmExpand)
			((DHCPServerGUI) theGUIPanel).expandAll();
		else if (evt.getSource() == vmCollapse)
			((DHCPServerGUI) theGUIPanel).collapseAll();
		else if (evt.getSource() == vmEntire)
			((DHCPServerGUI) theGUIPanel).viewEntireFile();
		else if (evt.getSource() == vmScope)
			((DHCPServerGUI) theGUIPanel).viewScopedFile();
		else if (evt.getSource() == vmItem)
			((DHCPServerGUI) theGUIPanel).viewItemInFile();
		else if (evt.getSource() == emFind)
			((DHCPServerGUI) theGUIPanel).findSpec.setVisible(true);
		else if (evt.getSource() == vmClipboard)
			((DHCPServerGUI) theGUIPanel).viewClipboard();
		else if (evt.getSource() == hmAbout)
			((DHCPServerGUI) theGUIPanel).showAboutBox();
		else if (evt.getSource() == hmTOC)
			((DHCPServerGUI) theGUIPanel).displayHelp("DHSCMST.HTM");
		else if (evt.getSource() == hmGeneral)
			((DHCPServerGUI) theGUIPanel).displayHelp("DHSCWNM.HTM#HDRUSEMEN");
		else if (evt.getSource() == hmTasks)
			((DHCPServerGUI) theGUIPanel).displayHelp("DHSCTSK.HTM#HDRTASKS");
		else if (evt.getSource() == hmStart)
			((DHCPServerGUI) theGUIPanel).displayHelp("DHSCINT.HTM#HDRSTART");

		// Runs after every event, including one that matched no item, so the panel can refresh
		// which menu items are enabled after the command.
		theGUIPanel.updateMenu();
	}

	/**
	 * WindowListener needs every method; only windowClosing does anything.
	 */
	public void windowActivated(WindowEvent evt) {
	}

	public void windowDeactivated(WindowEvent evt) {
	}

	public void windowOpened(WindowEvent evt) {
	}

	/**
	 * Closing the window calls the panel's exitApp, not this frame's own exitApp.
	 */
	public void windowClosing(WindowEvent evt) {
		((DHCPServerGUI) theGUIPanel).exitApp();
	}

	public void windowClosed(WindowEvent evt) {
	}

	public void windowDeiconified(WindowEvent evt) {
	}

	public void windowIconified(WindowEvent evt) {
	}

	/**
	 * Expand all and collapse all are always enabled or disabled together.
	 */
	public void setExpandCollapseTree(boolean expandCollapseTree) {
		vmCollapse.setEnabled(expandCollapseTree);
		vmExpand.setEnabled(expandCollapseTree);
	}

	/**
	 * Enables or disables only the Edit menu's delete item.
	 */
	public void setEnableDelete(boolean delete) {
		emDelete.setEnabled(delete);
	}

	/**
	 * Enables or disables only the modify item in the Configure menu.
	 */
	public void setEnableModify(boolean modify) {
		cmModify.setEnabled(modify);
	}

	/**
	 * Enables or disables only the paste-in item; the paste-after item is handled separately.
	 */
	public void setEnablePasteIn(boolean passteIn) {
		emPasteIn.setEnabled(passteIn);
	}

	/**
	 * Enables or disables only the paste-after item.
	 */
	public void setEnablePasteAfter(boolean pasteAfter) {
		emPasteAfter.setEnabled(pasteAfter);
	}

	/**
	 * Disables the seven add items of the Configure menu; cmModify is left as it is.
	 */
	public void disableAllAdds() {
		cmPool.setEnabled(false);
		cmClass.setEnabled(false);
		cmClient.setEnabled(false);
		cmVendor.setEnabled(false);
		cmComment.setEnabled(false);
		cmExClient.setEnabled(false);
		cmSubnetGroup.setEnabled(false);
	}

	/**
	 * Re-enables the same seven add items that disableAllAdds turns off, again leaving cmModify
	 * untouched.
	 */
	public void enableAllAdds() {
		cmPool.setEnabled(true);
		cmClass.setEnabled(true);
		cmClient.setEnabled(true);
		cmVendor.setEnabled(true);
		cmComment.setEnabled(true);
		cmExClient.setEnabled(true);
		cmSubnetGroup.setEnabled(true);
	}

	/**
	 * Enables only the subnet group add item, so a caller can follow disableAllAdds with just the
	 * adds it wants.
	 */
	public void enableSubnetGroup() {
		cmSubnetGroup.setEnabled(true);
	}

	/**
	 * cmPool carries the add-subnet label and dispatches to addSubnet.
	 */
	public void enablePool() {
		cmPool.setEnabled(true);
	}

	public void enableClass() {
		cmClass.setEnabled(true);
	}

	/**
	 * The client and excluded-client adds are always enabled together.
	 */
	public void enableClients() {
		cmClient.setEnabled(true);
		cmExClient.setEnabled(true);
	}

	/**
	 * Turns on cut and both copies while turning both pastes off; find and delete are not touched.
	 */
	public void turnToCutCopy() {
		emCopyItem.setEnabled(true);
		emCopyTree.setEnabled(true);
		emCut.setEnabled(true);
		emPasteAfter.setEnabled(false);
		emPasteIn.setEnabled(false);
	}

	/**
	 * Turns off all five cut, copy and paste items.
	 */
	public void turnCutCopyPasteOff() {
		emCopyItem.setEnabled(false);
		emCopyTree.setEnabled(false);
		emCut.setEnabled(false);
		emPasteAfter.setEnabled(false);
		emPasteIn.setEnabled(false);
	}

	/**
	 * Unlike turnCutCopyPasteOff, this leaves the two paste items in whatever state they already
	 * have.
	 */
	public void turnCutCopyOff() {
		emCopyItem.setEnabled(false);
		emCopyTree.setEnabled(false);
		emCut.setEnabled(false);
	}

	/**
	 * Menus appear on the bar in the order they are added: File, Edit, Configure, View, Help.
	 */
	private void initFrame() {
		mb = new MenuBar();
		setMenuBar(mb);

		Menu fm = new Menu(TEXT_MENU_FILE);
		mb.add(fm);

		Menu em = new Menu(TEXT_MENU_EDIT);
		mb.add(em);

		Menu cm = new Menu(TEXT_MENU_CONFIGURE);
		mb.add(cm);

		Menu vm = new Menu(TEXT_MENU_VIEW);
		mb.add(vm);

		Menu hm = new Menu(TEXT_MENU_HELP);
		mb.add(hm);
		// Marks Help as the bar's help menu, which some AWT platforms place at the far end of the
		// bar.
		mb.setHelpMenu(hm);

		// File Menu item
		fmNew = addMenuItem(fm, TEXT_MENU_NEW);
		fmOpen = addMenuItem(fm, TEXT_MENU_OPEN);
		// A MenuItem labelled "-" is shown by AWT as a separator; it gets no listener.
		fm.add(new MenuItem("-"));
		fmSample = addMenuItem(fm, TEXT_MENU_SAMPLE);
		fm.add(new MenuItem("-"));
		fmSave = addMenuItem(fm, TEXT_MENU_SAVE);
		fmSaveAs = addMenuItem(fm, TEXT_MENU_SAVE_AS);
		fm.add(new MenuItem("-"));
		fmExit = addMenuItem(fm, TEXT_MENU_EXIT);

		// Edit Menu item
		emFind = addMenuItem(em, TEXT_MENU_FIND);
		em.add(new MenuItem("-"));
		emCut = addMenuItem(em, TEXT_MENU_CUT);
		emCopyItem = addMenuItem(em, TEXT_MENU_COPY_ITEM);
		emCopyTree = addMenuItem(em, TEXT_MENU_COPY_TREE);
		emPasteAfter = addMenuItem(em, TEXT_MENU_PASTE_AFTER);
		emPasteIn = addMenuItem(em, TEXT_MENU_PASTE_IN);
		em.add(new MenuItem("-"));
		emDelete = addMenuItem(em, TEXT_MENU_DELETE);

		// Configure Menu item
		cmModify = addMenuItem(cm, TEXT_MENU_MODIFY_CURRENT);
		cm.add(new MenuItem("-"));
		// The Configure items are listed in a different order from their field declarations; only
		// the order here affects what the user sees.
		cmPool = addMenuItem(cm, TEXT_MENU_ADD_SUBNET);
		cmClass = addMenuItem(cm, TEXT_MENU_ADD_CLASS);
		cmClient = addMenuItem(cm, TEXT_MENU_ADD_CLIENT);
		cm.add(new MenuItem("-"));
		cmVendor = addMenuItem(cm, TEXT_MENU_ADD_VENDOR);
		cmComment = addMenuItem(cm, TEXT_MENU_ADD_COMMENT);
		cmSubnetGroup = addMenuItem(cm, TEXT_MENU_ADD_SUBNET_GROUP);
		cmExClient = addMenuItem(cm, TEXT_MENU_ADD_EXCLIENT);

		// View Menu item
		vmMain = addMenuItem(vm, TEXT_MENU_HIERARCHY_VIEW);
		vmExpand = addMenuItem(vm, TEXT_MENU_EXPAND_VIEW);
		vmCollapse = addMenuItem(vm, TEXT_MENU_COLLAPSE_VIEW);
		vm.add(new MenuItem("-"));
		// vmSubnet carries the pool-view label and dispatches to viewSubnets.
		vmSubnet = addMenuItem(vm, TEXT_MENU_POOL_VIEW);
		vmClass = addMenuItem(vm, TEXT_MENU_CLASS_VIEW);
		vmClient = addMenuItem(vm, TEXT_MENU_CLIENT_VIEW);
		vmSubnetGroup = addMenuItem(vm, TEXT_MENU_SUBNET_GROUP_VIEW);
		vm.add(new MenuItem("-"));
		vmOption = addMenuItem(vm, TEXT_MENU_OPTION_VIEW);
		vm.add(new MenuItem("-"));
		vmEntire = addMenuItem(vm, TEXT_MENU_FILE_VIEW);
		vmScope = addMenuItem(vm, TEXT_MENU_SCOPE_VIEW);
		vmItem = addMenuItem(vm, TEXT_MENU_ITEM_VIEW);
		vm.add(new MenuItem("-"));
		vmClipboard = addMenuItem(vm, TEXT_MENU_CLIPBOARD_VIEW);

		// help menu
		hmTOC = addMenuItem(hm, TEXT_MENU_HELP_CONTENTS);
		hmGeneral = addMenuItem(hm, TEXT_MENU_HELP_GENERAL);
		hmStart = addMenuItem(hm, TEXT_MENU_HELP_GETTING_STARTED);
		hmTasks = addMenuItem(hm, TEXT_MENU_HELP_TASKS);
		hmAbout = addMenuItem(hm, TEXT_MENU_ABOUT_DHCP);
	}

	/**
	 * exitApp() in DHCPFrame does nothing; subclasses may override it.
	 */
	public void exitApp() {
	}

} /* DHCPFrame */
