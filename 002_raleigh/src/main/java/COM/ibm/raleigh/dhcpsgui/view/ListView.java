package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ListCriteria;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import com.ibm.eNetwork.onDemand.common.gui.attribView.AttribField;
import com.ibm.eNetwork.onDemand.common.gui.common.ColorsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.FontsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.ImagesForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.detailsView.DetailsView;
import com.ibm.eNetwork.onDemand.common.gui.treeView.TreeView;
import com.ibm.eNetwork.onDemand.common.gui.treeView.TreeViewEventListener;
import com.ibm.eNetwork.onDemand.common.gui.treeView.addableToTreeView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

/**
 * Flat, one-level list of the items under the root that meetsCriteria accepts. It is kept current
 * by observing the root and the matching items.
 */
public abstract class ListView
	extends Panel
	implements View, ListCriteria, TreeViewEventListener {
	private static final String copyrightNotice =
		"(c) Copyright Example Vendor 1997. All rights reserved.\n";
	protected final static String TEXT_COLUMN_WHERE_DEFINED =
		DHCPServerGUI.getResourceString("TEXT_COLUMN_WHERE_DEFINED");

	ConfigItem rootBusinessItem;
	String viewName = " ";
	ViewUser userToBeNotified;
	boolean conditionsChanged = true;
	boolean needsRepaint = true;
	ImagesForCanvas gfcImage = new ImagesForCanvas(null, null);
	FontsForCanvas ffcFont =
		new FontsForCanvas(
			new Font("sansserif", Font.PLAIN, DDNSUtility.getCountryFontSize()),
			new Font(
				"sansserif",
				Font.PLAIN,
				DDNSUtility.getCountryFontSize()));
	ColorsForCanvas cfcColor =
		new ColorsForCanvas(Color.white, Color.black, Color.yellow);
	ImagesForCanvas gfcFolders;
	DetailsView tv;
	protected FlatTreeAnchor theRootNode;
	ConfigItem currentItemSelected;
	Vector rootInfo = new Vector();
	ViewIcons vIcons;
	ViewSchemes vSchemes;
	final static int WIDTH = 350;
	final static int HEIGHT = 350;
	int numColumns;
	private HeaderPanel labelPanel;

	public ListView(
		ConfigItem rt,
		ViewUser user,
		int cols,
		String viewName,
		String rootNode) {
		super();
		numColumns = cols;
		rootBusinessItem = rt;
		this.viewName = viewName;
		userToBeNotified = user;
		setLayout(new BorderLayout());

		// Observing the root means items added under it arrive through update() even before any
		// child is observed.
		rootBusinessItem.addObserver(this);
		vIcons = ViewIcons.getViewIcons(this);
		rootInfo.addElement(rootNode);
		// The root node's name depends on the subclass. The default keeps its trailing space.
		String rootObjectName = "DHCP Server ";
		if (this instanceof ClientView)
			rootObjectName = "DHCP Client";
		else if (this instanceof SubnetView)
			rootObjectName = "DHCP Pool";
		else if (this instanceof ClassView)
			rootObjectName = "DHCP Class";
		else if (	(this instanceof OptionView)
				 || (this instanceof OptionsForItemView)
				 || (this instanceof VendorOptionView))
			rootObjectName = "DHCP Options";
		theRootNode =
			new FlatTreeAnchor(rootInfo, rootObjectName, rootBusinessItem);
		tv =
			new DetailsView(
				theRootNode,
				new Dimension(WIDTH, HEIGHT),
				cfcColor,
				ffcFont,
				gfcImage,
				vIcons.getIcon("plus.gif"),
				vIcons.getIcon("minus.gif"));
		tv.addTreeViewEventListener(this);
		tv.expandTreeViewNode(theRootNode, true, false);
		// Only these subclasses get a header panel. updateLabel() needs labelPanel, so calling it
		// on any other view throws NullPointerException.
		if ((this instanceof OptionsForItemView)
			|| (this instanceof CrossRefView)
			|| (this instanceof SearchView)
			|| (this instanceof VendorOptionView)) {
			labelPanel = new HeaderPanel(getViewName());
			add("North", labelPanel);
		}
		add("Center", tv);
	}
	/**
	* Subscribes to all items this view is interested in
	* and builds the list.
	*/
	public void initializeView() {

		Enumeration allChildren =
			rootBusinessItem.getConfigItems(this, true).elements();
		// Subscribe to every item of interest
		while (allChildren.hasMoreElements()) {
			ConfigItem currentItem = (ConfigItem) allChildren.nextElement();
			currentItem.addObserver(this);
		}
		createFlatTree();
		// create the tree and force a redraw now
		refresh(true);
	}
	/**
		* Passes the focus to the tree view.
		*/
	public void requestFocus() {
		((Component)tv).requestFocus();
	}
	
	/**
	* If there are any tree nodes, select the first one and
	* tell the user about it.
	*/
	public void selectRoot()
	{
		if ( theRootNode.hasChildren )
			{
			 FlatTreeNode firstChild = (FlatTreeNode) theRootNode.getChildNode() ;
			 tv.showTreeViewNode(theRootNode);
			 tv.selectTreeViewNode(firstChild);
			 userToBeNotified.setNodeSelected(firstChild.getConfigItem(), this);
			 ((Component)tv).requestFocus();	 	
			}	
	}
	

	/**
	 * Valid only for views that created labelPanel in the constructor.
	 */
	protected void updateLabel(String labelName) {
		labelPanel.setLabelText(labelName);
		labelPanel.validate();
	}
	/**
	* If data may have changed call this one in order to update the
	* sub-tree under this node.
	*/
	public void refresh(boolean dataChanged) {
		conditionsChanged = dataChanged;
		refresh();
	}
	/*
	* A new item has been selected, and the data may have
	* changed.
	*/
	public void refresh(boolean dataChanged, boolean newSelection) {

		// newSelection is not used; this behaves like refresh(dataChanged).
		conditionsChanged = dataChanged;
		refresh();
	}
	/*
	* Highlight the tree item that correspond to the current
	* item in the model (if there is one).
	*/
	public void refresh() {
		// SearchView does not follow the selection made elsewhere in the GUI.
		if (!(this instanceof SearchView)) {
			ConfigItem currentItemSelected = userToBeNotified.getNodeSelected();
			if (currentItemSelected != this.currentItemSelected) {
				if (meetsCriteria(currentItemSelected) != null) {
					needsRepaint = true;
					this.currentItemSelected = currentItemSelected;
					// When data changed, highlighting is skipped here because createFlatTree()
					// below builds new nodes and reselects the current item itself. A selection
					// made now would be on nodes about to be discarded.
					if (!conditionsChanged) {
						highlightItem(this.currentItemSelected);
					}
				} else {
					if (this.currentItemSelected != null) {
						needsRepaint = true;
						if (!conditionsChanged) {
							tv.unSelectTreeViewNode();
						}
					}
					this.currentItemSelected = null;
				}
			}
		}
		if (conditionsChanged) {
			createFlatTree();
		}
		// The tree is committed only when something changed. Both flags are cleared afterwards, so
		// the next refresh with no change does no redraw.
		if (conditionsChanged || needsRepaint) {
			tv.committ(conditionsChanged);
		}
		conditionsChanged = false;
		needsRepaint = false;
	}
	public void unselect() {
		tv.unSelectTreeViewNode();
	}

	protected void highlightItem(ConfigItem currentItem) {
		Enumeration e = theRootNode.getChildren();
		FlatTreeNode currentNode;
		while (e.hasMoreElements()) {
			currentNode = (FlatTreeNode) e.nextElement();
			// Items are matched by identity, not equality.
			if (currentNode.getConfigItem() == currentItem) {
				tv.selectTreeViewNode(currentNode);
				tv.showTreeViewNode(currentNode);
				return;
			}
		}
	}

	public String getViewName() {
		return viewName;
	}

	/**
	 * widths must have at least names.size() entries, or widths[i++] throws
	 * ArrayIndexOutOfBoundsException. tv is always set by the constructor.
	 */
	public void addLabels(Vector names, int[] widths) {
		Enumeration e = names.elements();
		int i = 0;
		if (tv != null) {
			while (e.hasMoreElements()) {
				String columnName = (String) e.nextElement();
				tv.addAttribField(
					createAttributeField(columnName, widths[i++]));
			}
		} else
			throw new ShouldNotOccurException(
				"ListView addLabels() -- tv is null");
	}

	private AttribField createAttributeField(String f, int i) {
		AttribField af = new AttribField();
		af.setColors(
			new ColorsForCanvas(Color.lightGray, Color.black, Color.yellow));
		af.setFonts(ffcFont);
		af.setText(f);
		af.setWidth(i);
		return af;
	}
	/**
	* Generate a new tree of all the items this view is interested in.
	*/
	protected void createFlatTree() {
		ConfigItem thisItem;
		FlatTreeNode thisNode;
		// Cleared first so that a rebuild does not duplicate rows.
		theRootNode.clear();
		Enumeration childItems =
			rootBusinessItem.getConfigItems(this, true).elements();
		Vector v;
		while (childItems.hasMoreElements()) {
			thisItem = (ConfigItem) childItems.nextElement();
			v = getListData(thisItem);
			thisNode = new FlatTreeNode(v, null, thisItem);
			// The nodes are new objects on every rebuild, so the current selection has to be
			// applied again to the matching node.
			if (thisItem == currentItemSelected) {
				tv.selectTreeViewNode(thisNode);
				tv.showTreeViewNode(thisNode);
			}
			thisNode.setParent(theRootNode);
			theRootNode.addChild(thisNode);
		}
	}
	/**
	* Returns the column values shown for the given item.
	*/
	protected abstract Vector getListData(ConfigItem ci);

	/**
	* The ListView is interested in specific objects.
	* Returns the target select items, null otherwise
	*/
	public abstract Object meetsCriteria(ConfigItem ci);

	/**
	* Returns non null if newly added items of this kind
	* should be observed, null otherwise.
	*/
	protected abstract Object meetsObserverCriteria(ConfigItem ci);

	public void update(Observable obs, Object flag) {
		// Any notification marks the data as changed. If obs does not match, the rebuild waits for
		// the next refresh() call.
		conditionsChanged = true;
		if (flag != null) {
			// flag is treated as a newly added item; it is observed only if meetsObserverCriteria
			// accepts it.
			if (meetsObserverCriteria((ConfigItem) flag) != null)
				((ConfigItem) flag).addObserver(this);
		}
		if (meetsCriteria((ConfigItem) obs) != null) {
			refresh();
		}
	}
	public boolean preNodeSelected(TreeView tv, addableToTreeView anItem) {
		return true;
	}
	public boolean preNodeExpanded(TreeView tv, addableToTreeView anItem) {
		return true;
	}
	public boolean preNodeCollapsed(TreeView tv, addableToTreeView anItem) {
		return true;
	}
	public void postNodeSelected(TreeView tv, addableToTreeView anItem) {
		FlatTreeNode node = (FlatTreeNode) anItem;
		ConfigItem item = node.getConfigItem();
		userToBeNotified.setNodeSelected(item, this);
	}
	public void postNodeExpanded(TreeView tv, addableToTreeView anItem) {
	}
	public void postNodeCollapsed(TreeView tv, addableToTreeView anItem) {
	}
	/**
		The user has double clicked on a row.
		tell the user to open up the details view for 
		this entry.
		@param tv - the tree view that generated the event (not used)
		@param anItem - the addableToTreeView that was double clicked on
	*/
	public void nodeDoubleClicked(TreeView tv, addableToTreeView anItem) {
		FlatTreeNode node = (FlatTreeNode) anItem;
		ConfigItem item = node.getConfigItem();
		userToBeNotified.doubleClickOn(item, this);
	}

}
