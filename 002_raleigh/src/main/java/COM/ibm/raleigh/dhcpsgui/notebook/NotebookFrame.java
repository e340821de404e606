package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.io.ErrorFrame;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.HelpFrame;
import COM.ibm.raleigh.dhcpsgui.view.NotebookUser;

import com.ibm.eNetwork.onDemand.common.gui.common.ColorsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.FontsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.tabView.TabView;
import com.ibm.eNetwork.onDemand.common.gui.tabView.TabViewEventListener;
import com.ibm.eNetwork.onDemand.common.gui.tabView.TabViewNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

/**
 * Base of every configuration notebook: a Frame holding the pages (NotebookPanels) on a TabView,
 * with OK, Cancel and Help in a NotebookButtonPanel below them. initializeNotebook hands the item
 * to every page; OK saves every page, adds a new item to its parent and reports to the
 * NotebookUser; Cancel restores the item and reports that nothing changed. Page positions are
 * counted from 1.
 */
public abstract class NotebookFrame extends Frame implements TabViewEventListener, WindowListener {

	private static final String TEXT_TITLE_NOTEBOOK_ERROR_FRAME =
		DHCPServerGUI.getResourceString("TEXT_TITLE_NOTEBOOK_ERROR_FRAME");
	private static final String TEXT_TITLE_ERROR_FRAME_BINL =
		DHCPServerGUI.getResourceString("TEXT_TITLE_ERROR_FRAME_BINL");
	private static final String TEXT_NOTEBOOK_ERROR_BOILERPLATE =
		DHCPServerGUI.getResourceString("TEXT_NOTEBOOK_ERROR_BOILERPLATE");
	private static final String TEXT_NOTEBOOK_WARNING_BOILERPLATE =
		DHCPServerGUI.getResourceString("TEXT_NOTEBOOK_WARNING_BOILERPLATE");
	private static final String TEXT_NOTEBOOK_WARNING_BOILERPLATE_BINL =
		DHCPServerGUI.getResourceString("TEXT_NOTEBOOK_WARNING_BOILERPLATE_BINL");
	private static final String TEXT_BINL_SERVER =
		DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");

	/** the notebook opened last, for components that are not inside a shown page */
	private static NotebookFrame lastOpened;

	protected String currentTabName = "";
	protected HelpFrame helpFrame;
	protected String helpInstructions;
	protected TabView tabView;
	protected ConfigItem item;

	private int numPages;
	private int width, height;
	private Vector pages = new Vector();		// TabViewNodes, in tab order; each holds its tab label
	private boolean setupDone = false;
	private NotebookButtonPanel buttonPanel;

	private Font textFont;
	private Font titleFont;
	private FontsForCanvas ffcFont;
	private ColorsForCanvas cfcColor;

	private ConfigItem itemParent;
	private Configuration root;
	private Global global;
	private BINLGlobal binlGlobal;
	private NotebookUser user;
	private boolean newItem;
	private boolean changed;
	private boolean tried;			// OK was pressed: the pages may have saved some values
	private ConfigItem original;	// the item as it was opened, handed back by Cancel

	/**
	 * @param numPages the number of pages the notebook is built with
	 * @param width the width of the frame
	 * @param height the height of the frame
	 * @param x the frame's position on the screen
	 * @param y the frame's position on the screen
	 */
	protected NotebookFrame(int numPages, int width, int height, int x, int y) {
		super();
		this.numPages = numPages;
		this.width = width;
		this.height = height;
		setBackground(Color.lightGray);
		setLayout(new BorderLayout());
		textFont = new Font("sansserif", Font.PLAIN, DDNSUtility.getCountryFontSize());
		titleFont = new Font("sansserif", Font.BOLD, DDNSUtility.getCountryFontSize());
		ffcFont = new FontsForCanvas(textFont, titleFont);
		cfcColor = new ColorsForCanvas(Color.lightGray, Color.black, Color.black);

		helpFrame = HelpFrame.getHelpFrame();
		if (helpFrame == null)
			helpFrame = new HelpFrame(null);
		helpInstructions = helpFrame.getInstructions();

		buttonPanel = new NotebookButtonPanel(this, textFont);
		setBounds(x, y, width, height);
		addWindowListener(this);
	}

	/** Adds a page at the end. */
	public void addPage(NotebookPanel panel, String name) {
		addPage(panel, name, pages.size() + 1);
	}

	/**
	 * Adds a page at the given position (1 = first). A panel already in the notebook (the shared
	 * options panel) is moved there instead of being added twice.
	 */
	public void addPage(NotebookPanel panel, String name, int position) {
		int present = indexOfPanel(panel);
		if (present != -1) {
			if (present == position - 1)
				return;
			pages.removeElementAt(present);
		}
		TabViewNode node = new TabViewNode();
		node.setColors(cfcColor);
		node.setFonts(ffcFont);
		node.setImage(null);
		node.setText(name);
		node.setPanel(panel);
		int index = Math.max(0, Math.min(position - 1, pages.size()));
		pages.insertElementAt(node, index);
		if (setupDone) {
			panel.layoutPanel(textFont, titleFont);
			rebuildTabView();
		}
	}

	/** Returns the page at the given position (1 = first), or null. */
	public TabViewNode getPage(int position) {
		if (position < 1 || position > pages.size())
			return null;
		return (TabViewNode) pages.elementAt(position - 1);
	}

	/** Removes the page at the given position (1 = first). */
	public void removePage(int position) {
		if (position < 1 || position > pages.size())
			return;
		pages.removeElementAt(position - 1);
		if (setupDone)
			rebuildTabView();
	}

	private int indexOfPanel(NotebookPanel panel) {
		for (int i = 0; i < pages.size(); i++) {
			if (((TabViewNode) pages.elementAt(i)).getPanel() == panel)
				return i;
		}
		return -1;
	}

	private NotebookPanel getPanel(int index) {
		return (NotebookPanel) ((TabViewNode) pages.elementAt(index)).getPanel();
	}

	/** Lays out the pages and puts the tabs and the buttons in the frame. */
	protected void setupNotebook(String title) {
		setTitle(title);
		for (int i = 0; i < pages.size(); i++)
			getPanel(i).layoutPanel(textFont, titleFont);
		setupDone = true;
		add("South", buttonPanel);
		rebuildTabView();
	}

	/** Builds the TabView again from the page list, keeping the selected page if it is still there. */
	private void rebuildTabView() {
		TabViewNode selected = null;
		if (tabView != null) {
			selected = tabView.getSelectedTab();
			remove(tabView);
		}
		// The tabs get the room the notebook was given, or more if a page needs it. A page's
		// size is known once the frame's peers exist, so the tabs are built a second time when
		// the first build shows that a page needs more room.
		Dimension size = new Dimension(width - 20, height - 100);
		for (int pass = 0; pass < 2; pass++) {
			if (pass == 1) {
				Dimension needed = pageSize(size);
				if (needed.equals(size))
					break;
				size = needed;
				remove(tabView);
			}
			tabView = new TabView(new Point(0, 0), size, ffcFont, cfcColor, null, 1);
			tabView.addTabViewEventListener(this);
			for (int i = 0; i < pages.size(); i++) {
				TabViewNode node = (TabViewNode) pages.elementAt(i);
				node.setId(i);
				tabView.addTab(node);
			}
			tabView.committ();
			add("Center", tabView);
			if (!isDisplayable())
				addNotify();
		}
		if (selected != null && pages.contains(selected))
			tabView.selectTab(selected);
		else if (pages.size() > 0)
			currentTabName = getPage(1).getText();
		validate();
		Dimension pref = getPreferredSize();
		setSize(Math.max(width, pref.width), Math.max(height, pref.height));
		validate();
	}

	/** The given size, widened and heightened to hold the largest page. */
	private Dimension pageSize(Dimension size) {
		Dimension needed = new Dimension(size);
		for (int i = 0; i < pages.size(); i++) {
			Dimension pref = getPanel(i).getPreferredSize();
			needed.width = Math.max(needed.width, pref.width + 10);
			needed.height = Math.max(needed.height, pref.height + 40);
		}
		return needed;
	}

	/** Hands the item to the notebook and to each of its pages. */
	public boolean initializeNotebook(ConfigItem parent, ConfigItem item, Configuration conf,
	                                  Global global, NotebookUser user, boolean isNew) {
		this.global = global;
		this.binlGlobal = null;
		return initialize(parent, item, conf, user, isNew);
	}

	/** The same for a BINL configuration. */
	public boolean initializeNotebook(ConfigItem parent, ConfigItem item, Configuration conf,
	                                  BINLGlobal global, NotebookUser user, boolean isNew) {
		this.binlGlobal = global;
		this.global = null;
		return initialize(parent, item, conf, user, isNew);
	}

	private boolean initialize(ConfigItem parent, ConfigItem item, Configuration conf,
	                           NotebookUser user, boolean isNew) {
		this.itemParent = parent;
		this.item = item;
		this.root = conf;
		this.user = user;
		this.newItem = isNew;
		this.changed = false;
		this.tried = false;
		this.original = null;
		if (!isNew)
			backupItem();
		for (int i = 0; i < pages.size(); i++)
			getPanel(i).initializePanel(item, this);
		for (int i = 0; i < pages.size(); i++)
			getPanel(i).populatePanel();
		if (pages.size() > 0) {
			tabView.selectTab((TabViewNode) pages.elementAt(0));
			currentTabName = getPage(1).getText();
		}
		setBanner("");
		buttonPanel.setEnabled(true);
		return true;
	}

	/** Shows the notebook at its first page. */
	public void open() {
		lastOpened = this;
		if (pages.size() > 0) {
			tabView.selectTab((TabViewNode) pages.elementAt(0));
			currentTabName = getPage(1).getText();
			getPanel(0).postTabSelected();
		}
		validate();
		toFront();
	}

	/** OK: every page saves its values; the first that refuses keeps the notebook open on it. */
	public void handleOK() {
		tried = true;
		for (int i = 0; i < pages.size(); i++) {
			if (!getPanel(i).saveState()) {
				tabView.selectTab((TabViewNode) pages.elementAt(i));
				currentTabName = getPage(i + 1).getText();
				return;
			}
		}
		if (newItem)
			item.commit(itemParent);
		user.closeNotebook(this, true);
	}

	/**
	 * Cancel: the item gets back the values it had when the notebook was opened. Once a page has
	 * changed it or OK was tried, the copy kept by backupItem takes its place; a notebook with its
	 * own backup restores it and reports a change a page made at once.
	 */
	public void handleCancel() {
		if (!newItem)
			restoreItem();
		if (original != null && (changed || tried))
			user.closeNotebook(this, original);
		else
			user.closeNotebook(this, changed && !newItem);
	}

	public abstract void handleHelp();

	/** Keeps what Cancel needs to give the item back; notebooks whose item holds a backup override it. */
	public void backupItem() {
		original = (ConfigItem) item.replacementClone();
	}

	/** Gives the item back the values kept by backupItem. */
	public void restoreItem() {
	}

	public void setBanner(String text) {
		buttonPanel.refresh(text);
	}

	/** Called after a help topic is shown and after a tab switch: the banner is cleared. */
	public void processTabSwitch(TabViewNode nextNode) {
		if (nextNode != null)
			currentTabName = nextNode.getText();
		buttonPanel.refresh();
	}

	public boolean preTabSelected(TabView tv, TabViewNode nextNode) {
		return true;
	}

	public void postTabSelected(TabView tv, TabViewNode node) {
		int index = pages.indexOf(node);
		if (index == -1)
			return;
		processTabSwitch(node);
		getPanel(index).postTabSelected();
	}

	/** Shows a page's message: an error keeps the notebook open, a warning only informs. */
	public void displayError(Message msg) {
		boolean binl = root != null && root.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER);
		ErrorFrame frame;
		String boilerPlate;
		if (!msg.checkErrors() && msg.checkWarnings()) {
			frame = ErrorFrame.getNotebookWarningFrame(this);
			boilerPlate = binl ? TEXT_NOTEBOOK_WARNING_BOILERPLATE_BINL : TEXT_NOTEBOOK_WARNING_BOILERPLATE;
		} else {
			frame = ErrorFrame.getNotebookErrorFrame(this);
			boilerPlate = TEXT_NOTEBOOK_ERROR_BOILERPLATE;
		}
		frame.initialize(binl ? TEXT_TITLE_ERROR_FRAME_BINL : TEXT_TITLE_NOTEBOOK_ERROR_FRAME, boilerPlate, new Vector());
		frame.show(msg);
	}

	/** A page reports a change made to the item before OK. */
	public void somethingChanged() {
		changed = true;
	}

	/** The item the notebook was opened with; Cancel's copy takes its place. */
	public ConfigItem getItem() {
		return item;
	}

	public ConfigItem getItemParent() {
		return itemParent;
	}

	public void setItemParent(ConfigItem parent) {
		itemParent = parent;
	}

	public boolean isNewItem() {
		return newItem;
	}

	public Configuration getRoot() {
		return root;
	}

	public Global getGlobal() {
		return global;
	}

	public BINLGlobal getBINLGlobal() {
		return binlGlobal;
	}

	public Font getTextFont() {
		return textFont;
	}

	public Font getTitleFont() {
		return titleFont;
	}

	/** Returns the notebook that holds the component, or the notebook opened last. */
	public static NotebookFrame getNotebookFrame(Component c) {
		for (Component p = c; p != null; p = p.getParent()) {
			if (p instanceof NotebookFrame)
				return (NotebookFrame) p;
		}
		return lastOpened;
	}

	public void windowClosing(WindowEvent e) {
		handleCancel();
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}
}
