/*
 * Shows one DNS zone's hosts, aliases, reverse hosts and reserved names as a two-column tree
 * inside an AWT panel. It turns user actions on that tree into calls on the owning MainFrame or
 * into requests to the server. addComponents must run once before anything else: it loads the
 * icons, builds the popup menus, builds one display scheme per entry kind, then builds the
 * DetailsView around a root node named after the zone. doTree and doTreeInPieces fill the root's
 * child tree from HostList replies and tell the main window whether the listing is complete.
 * Selection events store NodeSelected, which the menu handler, the type lookup and deleteIt all
 * read; deletion waits for a confirmation box whose answer comes back through msgBoxSelection.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.attribView.AttribField;
import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.DrawableObject;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.ImagesForCanvas;
import COM.ibm.eNetwork.jdi.gui.detailsView.DetailsView;
import COM.ibm.eNetwork.jdi.gui.detailsView.DetailsViewEventListener;
import COM.ibm.eNetwork.jdi.gui.treeView.TreeView;
import COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView;
import COM.ibm.raleigh.ddnssgui.common.BusyWaitFrame;
import COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.ddnssgui.common.DDNSTreeViewScheme;
import COM.ibm.raleigh.ddnssgui.common.FileItem;
import COM.ibm.raleigh.ddnssgui.common.HostList;
import COM.ibm.raleigh.ddnssgui.common.HostOrAlias;
import COM.ibm.raleigh.ddnssgui.common.MsgBoxListener;
import COM.ibm.raleigh.ddnssgui.common.ReverseHost;
import COM.ibm.raleigh.ddnssgui.common.Tree;
import COM.ibm.raleigh.ddnssgui.common.TreeNode;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Acts as its own listener for three sources: tree events from the DetailsView, button choices
 * from its msgBox dialogs, and every popup menu item. The primaryDomain flag, fixed at
 * construction, decides the root scheme, whether entries may be deleted and where a root double
 * click goes.
 */
class HostTreeView extends Panel implements DetailsViewEventListener,
MsgBoxListener, ActionListener
{
	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	/**
	 * Node kinds returned by getSelectedNodeType. Each kind groups three scheme names: dynamic,
	 * static and secondary variants for hosts, aliases and reverse hosts, and primary, secondary
	 * and reverse variants for reserved names. UNDETERMINED covers names not found in the tree and
	 * nodes with a domain scheme.
	 */
	public static final int UNDETERMINED = 0;
	public static final int A_HOST = 1;
	public static final int A_ALIAS = 2;
	public static final int A_REVERSE = 3;
	public static final int A_RESERVED = 4;

	/**
	 * Scratch holder that createSchemes reuses for each scheme's icon pair; once createSchemes has
	 * run it holds the last pair built, which has no images.
	 */
	ImagesForCanvas gfcImage;
	// An object which describes the fonts in which the text should be displayed in the canvas
	FontsForCanvas ffcFont = new FontsForCanvas(
												new Font("Helvetica", Font.PLAIN, 12),
												new Font("Helvetica", Font.BOLD, 12));

	/**
	 * Shared by the DetailsView and every scheme, so a change here affects all rows; the column
	 * headers use their own light gray set built in addComponents.
	 */
	ColorsForCanvas cfcColor = new ColorsForCanvas(
												   Color.white,
												   Color.black,
												   Color.cyan);

	/**
	 * Taken from the MainFrame in the constructor; every menu label, column heading and dialog
	 * text is looked up here by key, and ResourceBundle.getString throws MissingResourceException
	 * for an absent key.
	 */
	private ResourceBundle resources;

	//	The tree view
	DetailsView tv;

	/**
	 * Zone name given at construction; for a primary tree a suffix of in-addr.arpa selects the
	 * reverse zone scheme.
	 */
	String Root;
	/**
	 * Top node of the tree; every branch in addComponents assigns a TreeNode here. Its child Tree
	 * holds the listed entries, and its sText is the zone name that server requests and record
	 * views use.
	 */
	addableToTreeView RootTreeNode;
	//	A reference to the main window
	MainFrame myParent;
	/**
	 * Null when running as an application; loadTreeImages then finds the icons through the class
	 * path instead of the applet code base.
	 */
	Applet myApplet;

	// various popup menus
	PopupMenu hostOptions;
	PopupMenu secHostOptions;
	PopupMenu ReservedOptions;
	PopupMenu SecReservedOptions;
	PopupMenu RevReservedOptions;
	PopupMenu pDomOptions;
	PopupMenu sDomOptions;
	PopupMenu rPDomOptions;

	/**
	 * Text of the node last selected. It is set only in postNodeSelected and is null until the
	 * first selection; the menu handler, deletion and unSelectItem all work on this name, not on a
	 * node reference.
	 */
	String NodeSelected;
	/**
	 * Initial size handed to the DetailsView; the center slot of the BorderLayout can resize it.
	 */
	int theWidth = 200;
	int theHeight = 200;
	/**
	 * Counts from the last server reply: the total the server holds, the index where the returned
	 * chunk starts, and the entries held. doTreeInPieces adds to numNodesHave as further chunks
	 * arrive.
	 */
	int totNumNodes;
	int startPoint;
	int numNodesHave;
	/**
	 * Latest confirmation dialog; its button choice comes back through msgBoxSelection.
	 */
	msgBox yesNoBox;

	// various TreeViewSchemes for each domain
	DDNSTreeViewScheme pDomain_scheme;
	DDNSTreeViewScheme rpDomain_scheme;
	DDNSTreeViewScheme sDomain_scheme;
	DDNSTreeViewScheme DYHOSTSCH_scheme;
	DDNSTreeViewScheme DYALIASSCH_scheme;
	DDNSTreeViewScheme STHOSTSCH_scheme;
	DDNSTreeViewScheme STALIASSCH_scheme;
	DDNSTreeViewScheme SECHOSTSCH_scheme;
	DDNSTreeViewScheme SECALIASSCH_scheme;
	DDNSTreeViewScheme DYREVSCH_scheme;
	DDNSTreeViewScheme SECREVSCH_scheme;
	DDNSTreeViewScheme STREVSCH_scheme;
	DDNSTreeViewScheme RESNMSCH_scheme;
	DDNSTreeViewScheme RRESNMSCH_scheme;
	DDNSTreeViewScheme SECRESNSCH_scheme;

	/**
	 * Maps each scheme name string to its scheme object. createSchemes fills it, every HostList
	 * built from a server reply receives it, and deleteIt reads it to move a node into a reserved
	 * scheme.
	 */
	Hashtable theSchemes;

	/**
	 * Column headers for the two text columns, given widths 140 and 125 in addComponents.
	 */
	AttribField afNode1;
	AttribField afNode2;

	static final int WIDTH=200, HEIGHT=200;

	// popup menu items
	private MenuItem POP_EDIT_HOST;
	private MenuItem POP_EDIT_HOST_SEC;
	private MenuItem POP_EDIT_PDOM;
	private MenuItem POP_EDIT_R_PDOM;
	private MenuItem POP_EDIT_SDOM;
	private MenuItem POP_VIEW_REC_HOST;
	private MenuItem POP_VIEW_REC_SEC_HOST;
	private MenuItem POP_VIEW_REC_PRI_RSRVD;
	private MenuItem POP_VIEW_REC_REV_RSRVD;
	private MenuItem POP_VIEW_REC_SEC_RSRVD;
	private MenuItem POP_DELETE;
	private MenuItem POP_ADD_H_PRI;
	private MenuItem POP_ADD_H_R_PRI;
	private MenuItem POP_ADD_A;
	private MenuItem POP_VIEW_SOA_PRI;
	private MenuItem POP_VIEW_SOA_R_PRI;
	private MenuItem POP_VIEW_SOA_SEC;
	private MenuItem POP_CON_A;
	private MenuItem POP_CON_H;
	private MenuItem POP_CON_R;

	// Identifiers for the different scheme types
	static final String DYHOSTSCH="dynhostscheme";
	static final String DYALIASSCH="dynaliasscheme";
	static final String STHOSTSCH="stahostscheme";
	static final String STALIASSCH="staaliasscheme";
	static final String SECHOSTSCH="sechostscheme";
	static final String SECALIASSCH="secaliasscheme";
	static final String DYREVSCH="dynrevscheme";
	static final String SECREVSCH="secrevscheme";
	static final String STREVSCH="starevscheme";
	static final String RESNMSCH="reservnamscheme";
	static final String RRESNMSCH="revrsrvnamscheme";
	static final String SECRESNSCH="secreservnscheme";
	/**
	 * getSelectedNodeType maps none of the three domain scheme names, so a node carrying one of
	 * them comes out as UNDETERMINED.
	 */
	static final String RPDOMAINSCH="rpdomainscheme";
	static final String PDOMAINSCH="pdomainscheme";
	static final String SDOMAINSCH="sdomainscheme";

	//	The images to be used in the tree
	Image 	image1, image2, image3, image4,
	image5, image6, image7, image8, image9, image10, image11, image13, image14, image15,
	image16, image17;
	/**
	 * True for a primary zone. False gives the root the secondary scheme, makes canDeleteSelected
	 * refuse every node, and sends a root double click to SecondaryDomainSelected.
	 */
	boolean primaryDomain=false;

	//~ Constructors ***********************************************************

	/***************************************************************
	 * Creates the host tree; a subview of the data.
	 *
	 * @param root     the name of the domain
	 * @param parent     reference to the parent MainFrame
	 * @param applet     reference to the applet
	 * @param bPrimary     flag indicating whether this is the primary tree
	 *********************************************************** */
	public HostTreeView(String root, MainFrame parent, Applet applet,
			boolean bPrimary) {
		// Only stores references; no component exists until addComponents runs, and the parent
		// must already hold its clientResources because the last line reads them.
		Root=root;
		myParent=parent;
		myApplet=applet;
		primaryDomain=bPrimary;
		resources=myParent.clientResources;
	}

	//~ Methods ****************************************************************

	/** ******************************************************************
	 * Initialization routine.
	 */
	public void addComponents() {
		// Order matters here: the table must exist before createSchemes fills it, the icons must
		// be loaded before the schemes take them, and the menus must exist before the schemes
		// attach them.
		theSchemes=new Hashtable();
		loadTreeImages();
		createPopupMenus();
		createSchemes();

		// Root nodes get an empty icon pair; the expand and collapse glyphs passed to the view are
		// image8 and image9.
		ImagesForCanvas tmpGfcImage=new ImagesForCanvas(null, null);

		if (primaryDomain) {
			// A primary zone whose name ends in in-addr.arpa is a reverse zone and gets the menu
			// that adds reverse hosts instead of hosts and aliases. A secondary tree always uses
			// the secondary scheme, reverse zone or not.
			if (Root.endsWith("in-addr.arpa")) {
				RootTreeNode=
						new TreeNode(Root, "Some", "rpdomainscheme");

				((TreeNode) RootTreeNode).setScheme(rpDomain_scheme);
			} else {
				RootTreeNode=
						new TreeNode(Root, "Some", "pdomainscheme");
				((TreeNode) RootTreeNode).setScheme(pDomain_scheme);
			}

			tv=new DetailsView(RootTreeNode,
					new Dimension(theWidth, theHeight), cfcColor, ffcFont,
					tmpGfcImage, image8, image9);
		} else {
			RootTreeNode=
					new TreeNode(Root, "Some", "sdomainscheme");
			((TreeNode) RootTreeNode).setScheme(sDomain_scheme);

			tv=new DetailsView(RootTreeNode,
					new Dimension(theWidth, theHeight), cfcColor, ffcFont,
					tmpGfcImage, image8, image9);
		}

		// Registering here routes selection, expansion and double clicks to the pre and post
		// handlers below; the tree is then hung under the root so doTree can reach it through
		// getChild.
		tv.addDetailsViewEventListener(this);
		createTrees(RootTreeNode);

		// set up attributes
		afNode1=new AttribField();
		// Headers get a light gray background instead of the white used for rows.
		ColorsForCanvas cfcLocalColor=new ColorsForCanvas(Color.lightGray,
				Color.black, Color.cyan);
		((DrawableObject) afNode1).setColors(cfcLocalColor);
		((DrawableObject) afNode1).setFonts(ffcFont);
		((DrawableObject) afNode1).setText(resources
				.getString("HTV_SNAMECOLUMNHEADING"));
		afNode1.setWidth(140);
		tv.addAttribField(afNode1);

		afNode2=new AttribField();
		((DrawableObject) afNode2).setColors(cfcLocalColor);
		((DrawableObject) afNode2).setFonts(ffcFont);
		((DrawableObject) afNode2).setText(resources
				.getString("HTV_SIPADDRCOLUMNHEADING"));
		afNode2.setWidth(125);
		tv.addAttribField(afNode2);

		// Commits so the empty tree and its headers are drawn; each later change to the tree ends
		// with the same commit.
		tv.committ(true);
		// Add the components
		setLayout(new BorderLayout());
		add("Center", tv);
	}

	/** ******************************************************************
	 * Creates the given tree.
	 *
	 * @param v     node to which to add the tree
	 */
	protected void createTrees(addableToTreeView v) {
		// The new Tree is not kept in a field; later code reaches it only through the root's
		// getChild(), which doTree, getSelectedNodeType, handlePopupMenu and deleteIt all rely on.
		new Tree((TreeNode) v);
	}

	/** ******************************************************************
	 * Returns the total number of nodes in the tree.
	 */
	public int getTotalNumber() {
		// Reflects the last server reply, not the tree's current size; deleteIt removes or
		// converts nodes without touching this count.
		return totNumNodes;
	}

	/** ******************************************************************
	 * Returns the number of nodes received.
	 */
	public int getNumberReceived() {
		return numNodesHave;
	}

	/** ******************************************************************
	 * Returns the tree starting point.
	 */
	public int getStartingPoint() {
		// Index the server reported for the first entry of the last reply.
		return startPoint;
	}

	/** ******************************************************************
	 * Retrieve the tree information.
	 *
	 * @param Name     the name of the node to start the chunk
	 * @param numToDo     the number of items to retrieve
	 * @param startPattern     the starting pattern of the chunk
	 */
	public void doTree(String Name, int numToDo, int startPattern) {
		// if the number to be retrieved is too large, retrieve it incrementally
		if (numToDo > 100) {
			// Above 100 entries the work moves to doTreeInPieces, which asks for 100 per request;
			// for example numToDo 250 on a zone holding 250 entries becomes three requests of 100,
			// 100 and 50 returned entries.
			doTreeInPieces(Name, numToDo, startPattern);
			return;
		}

		String theSpecificCall;

		// The request asks for numToDo entries beginning at startPattern under Name, and the reply
		// is parsed together with theSchemes into nodes for the tree.
		theSpecificCall=
				new HostList(Name, startPattern, numToDo).toString();
		// receiveFromServer returns the reply on the calling thread, so this method does not
		// return until the server has answered.
		myParent.dataOut.sendToServer(theSpecificCall);
		DDNSNetworkStringParser rcvStr=myParent.dataOut.receiveFromServer();

		HostList hl=new HostList(rcvStr.getParsed(), theSchemes);
		totNumNodes=hl.getAllNo();
		startPoint=hl.getStartNo();
		numNodesHave=hl.getReturnedNo();

		Vector theList=hl.getTheList();

		TreeNode RootNode=(TreeNode) RootTreeNode;
		// The old entries are cleared only when the reply carried a list; a null list leaves the
		// tree as it was, while the three counters above are still replaced.
		if (theList != null) {
			Enumeration elems=theList.elements();
			// Start establishing the tree data structures.
			Tree t=RootNode.getChild();

			if (t != null) {
				t.removeAllNodes();

				while (elems.hasMoreElements()) {
					TreeNode n=(TreeNode) elems.nextElement();
					t.addNode(n);
				}
			}
		}

		// inform the main window whether we have the whole tree or not
		if (totNumNodes != numNodesHave) {
			if (totNumNodes != 0)
				myParent.partialTreeRetrieved();
			else
				// indicate it is ok to retrieve the whole tree
				myParent.wholeTreeRetrieved();
		} else
			// indicate it is ok to retrieve the whole tree
			myParent.wholeTreeRetrieved();

		tv.committ(true);
	}

	/** ******************************************************************
	 * Retrieve the tree information incrementally.
	 *
	 * @param Name     the name of the node to retrieve
	 * @param numToDo     the number of items to retrieve
	 * @param startPattern     the starting pattern of the chunk
	 */
	public void doTreeInPieces(String Name, int numToDo, int startPattern) {

		String theSpecificCall;

		// The first request is always for 100 entries from startPattern, whatever numToDo is.
		theSpecificCall=
				new HostList(Name, startPattern, 100).toString();

		myParent.dataOut.sendToServer(theSpecificCall);
		DDNSNetworkStringParser rcvStr=myParent.dataOut.receiveFromServer();

		HostList hl=new HostList(rcvStr.getParsed(), theSchemes);
		totNumNodes=hl.getAllNo();
		startPoint=hl.getStartNo();
		numNodesHave=hl.getReturnedNo();

		Vector theList=hl.getTheList();

		TreeNode RootNode=(TreeNode) RootTreeNode;

		int piecesToDo=0;

		// 999999 stands for everything: numToDo becomes the server total, so with a total of 250
		// and a first chunk of 100, 150 entries are still wanted.
		if (numToDo == 999999)
			numToDo=totNumNodes;

		piecesToDo=numToDo - numNodesHave;

		// Stops when nothing more is wanted or when the entries held equal the server's count past
		// startPoint. Trace with total 250 and start 0: chunks are requested at startPattern+100
		// and startPattern+200, 100 and 50 entries arrive, numNodesHave reaches 250 and the loop
		// ends.
		while (piecesToDo > 0 && numNodesHave != (totNumNodes - startPoint)) {
			String theSpecificCallIncr;
			// Every follow-up asks for a full 100 regardless of piecesToDo, so the list can end
			// above numToDo: with numToDo 150 and total 250 the second request brings 100 more and
			// the tree holds 200.
			theSpecificCallIncr=
					new HostList(Name, (startPattern + numNodesHave), 100)
							.toString();

			myParent.dataOut.sendToServer(theSpecificCallIncr);
			DDNSNetworkStringParser rcvStrIncr=
					myParent.dataOut.receiveFromServer();
			HostList hlIncr=new HostList(rcvStrIncr.getParsed(), theSchemes);

			// An empty or missing chunk ends the loop, so a server that stops returning entries
			// cannot keep the loop sending requests.
			if (hlIncr != null && hlIncr.getTheList() != null && hlIncr.getTheList().size() > 0) {
				Vector theListIncr=hlIncr.getTheList();

				Enumeration elemsIncr=theListIncr.elements();
				while (elemsIncr.hasMoreElements()) {
					// Chunks are appended to the first reply's list, so the tree is rebuilt once,
					// in arrival order, after all requests are done.
					theList.addElement(elemsIncr.nextElement());
				}
				// increment the number have
				numNodesHave=numNodesHave + theListIncr.size();
				//  decrement the numToDo
				piecesToDo=piecesToDo - theListIncr.size();
			} else
				// no node was returned so stop retrieving
				piecesToDo=0;
		}

		// Same rebuild and status report as doTree, but using numNodesHave as grown by the chunks
		// above.
		if (theList != null) {
			Enumeration elems=theList.elements();
			// Start establishing the tree data structures.
			Tree t=RootNode.getChild();

			if (t != null) {
				t.removeAllNodes();

				while (elems.hasMoreElements()) {
					TreeNode n=(TreeNode) elems.nextElement();
					t.addNode(n);
				}
			}
		}

		// inform the main window whether we have the whole tree or not
		if (totNumNodes != numNodesHave) {
			if (totNumNodes != 0)
				myParent.partialTreeRetrieved();
			else
				// indicate it is ok to retrieve the whole tree
				myParent.wholeTreeRetrieved();
		} else
			// indicate it is ok to retrieve the whole tree
			myParent.wholeTreeRetrieved();

		tv.committ(true);
	}

	/** ******************************************************************
	 * Routine to return the name of the currently selected object.
	 */
	public String getSelectedName() {
		// May still name a node that deleteIt has since removed, because deletion never clears
		// NodeSelected.
		return NodeSelected;
	}

	/** ******************************************************************
	 * Returns the name of the root node of the tree.
	 */
	public String getRootName() {
		// Compared against NodeSelected to tell whether the root itself is selected.
		return ((TreeNode) RootTreeNode).sText;
	}

	/** ******************************************************************
	 * Routine to handle the message box actions.
	 *
	 * @param i     index of the message box
	 * @param id     Button selected
	 */
	public void msgBoxSelection(int i, int id) {
		// Only button id 2 starts deletion; any other id does nothing. Both the confirmation box
		// and the deletion failure box report here.
		if (id == 2)
			deleteIt();
	}

	/** ******************************************************************
	 * Returns a flag whether this tree is the primary.
	 */
	public boolean treeIsPrimary() {
		return primaryDomain;
	}

	/** ******************************************************************
	 * Routine to return the type of the given node.
	 * Possible types are:
	 * HostTreeView.A_HOST
	 * HostTreeView.A_ALIAS
	 * HostTreeView.A_REVERSE
	 * HostTreeView.A_RESERVED
	 * HostTreeView.UNDETERMINED
	 *
	 * @param nodeToCheck    name of node
	 */
	public int getSelectedNodeType(String nodeToCheck) {
		// Looks the name up in the root's child tree, which must exist or a NullPointerException
		// follows, then classifies by scheme name; a name not found gives UNDETERMINED. For
		// example a node with scheme secaliasscheme returns A_ALIAS.
		TreeNode nodeSearched=((TreeNode) RootTreeNode).getChild().getNode(nodeToCheck);
		if (nodeSearched != null) {
			DDNSTreeViewScheme theScheme=
					(DDNSTreeViewScheme) nodeSearched.getScheme();

			if (theScheme.getSchemeName().equals(DYHOSTSCH) ||
			theScheme.getSchemeName()
			  .equals(STHOSTSCH) ||
			theScheme.getSchemeName()
			  .equals(SECHOSTSCH)) {
				return HostTreeView.A_HOST;
			} else
			if (theScheme.getSchemeName().equals(DYALIASSCH) ||
			theScheme.getSchemeName()
			  .equals(STALIASSCH) ||
			theScheme.getSchemeName()
			  .equals(SECALIASSCH)) {
				return HostTreeView.A_ALIAS;
			} else
			if (theScheme.getSchemeName().equals(DYREVSCH) ||
			theScheme.getSchemeName()
			  .equals(SECREVSCH) ||
			theScheme.getSchemeName()
			  .equals(STREVSCH)) {
				return HostTreeView.A_REVERSE;
			} else
			if (theScheme.getSchemeName().equals(RESNMSCH) ||
			theScheme.getSchemeName()
			  .equals(SECRESNSCH) ||
			theScheme.getSchemeName()
			  .equals(RRESNMSCH)) {
				return HostTreeView.A_RESERVED;
			}
		}
		return HostTreeView.UNDETERMINED;
	}

	/** ******************************************************************
	 * Unselect the currently selected item in the tree.
	 */
	public void unSelectItem() {
		// Acts only when the stored name still exists in the tree or is the root, so a name left
		// over from a removed node does not trigger an unselect or a redraw.
		if ((NodeSelected != null) && ((
				((TreeNode) RootTreeNode).getChild()
				  .getNode(NodeSelected) != null) || NodeSelected
				.equals(getRootName()))) {
			((TreeView) tv).unSelectTreeViewNode();
			tv.committ(true);
		}
	}

	/** ******************************************************************
	 * Expand all nodes of this tree.
	 */
	public void expandAllTree() {
		((TreeView) tv).expandAllNodes();
	}

	/** ******************************************************************
	 * Collapse all expanded nodes of this tree.
	 */
	public void collapseAllTree() {
		((TreeView) tv).collapseAllNodes();
	}

	/** ******************************************************************
	 * Create the popup menus.
	 */
	private void createPopupMenus() {
		// Each menu gets its own MenuItem objects even when labels repeat, SPOPMOD being used four
		// times, because handlePopupMenu tells actions apart by object identity, not by label.
		hostOptions=new PopupMenu();
		POP_EDIT_HOST=new MenuItem(resources.getString(
				"SPOPMOD"));
		POP_VIEW_REC_HOST=new MenuItem(
				resources.getString("HTV_SPOPVIEWREC"));
		POP_DELETE=new MenuItem(resources.getString(
				"SPOPDELETE"));

		hostOptions.add(POP_EDIT_HOST);
		hostOptions.addSeparator();
		hostOptions.add(POP_VIEW_REC_HOST);
		hostOptions.addSeparator();
		hostOptions.add(POP_DELETE);

		// Secondary hosts, aliases and reverse hosts get edit and view only; this menu has no
		// delete item.
		secHostOptions=new PopupMenu();
		POP_EDIT_HOST_SEC=new MenuItem(resources.getString(
				"SPOPMOD"));
		POP_VIEW_REC_SEC_HOST=new MenuItem(resources
				.getString("HTV_SPOPVIEWREC"));

		secHostOptions.add(POP_EDIT_HOST_SEC);
		secHostOptions.addSeparator();
		secHostOptions.add(POP_VIEW_REC_SEC_HOST);

		SecReservedOptions=new PopupMenu();
		POP_VIEW_REC_SEC_RSRVD=new MenuItem(
				resources.getString("HTV_SPOPVIEWREC"));
		SecReservedOptions.add(POP_VIEW_REC_SEC_RSRVD);

		// Reserved names in a primary zone offer conversion to alias or host; reverse reserved
		// names below offer conversion to a reverse host.
		ReservedOptions=new PopupMenu();
		POP_CON_A=new MenuItem(resources.getString("HTV_SPOPCONVA"));
		POP_CON_H=new MenuItem(resources.getString("HTV_SPOPCONVH"));
		POP_VIEW_REC_PRI_RSRVD=new MenuItem(
				resources.getString("HTV_SPOPVIEWREC"));

		ReservedOptions.add(POP_CON_A);
		ReservedOptions.add(POP_CON_H);
		ReservedOptions.addSeparator();
		ReservedOptions.add(POP_VIEW_REC_PRI_RSRVD);

		RevReservedOptions=new PopupMenu();
		POP_CON_R=new MenuItem(resources.getString("HTV_SPOPCONVR"));
		POP_VIEW_REC_REV_RSRVD=new MenuItem(
				resources.getString("HTV_SPOPVIEWREC"));

		RevReservedOptions.add(POP_CON_R);
		RevReservedOptions.addSeparator();
		RevReservedOptions.add(POP_VIEW_REC_REV_RSRVD);

		pDomOptions=new PopupMenu();
		POP_EDIT_PDOM=new MenuItem(resources.getString(
				"SPOPMOD"));
		POP_ADD_H_PRI=new MenuItem(resources.getString(
				"SPOPADDH"));
		POP_ADD_A=new MenuItem(resources.getString("SPOPADDA"));
		POP_VIEW_SOA_PRI=new MenuItem(resources
				.getString("HTV_SPOPVIEWSOA"));

		pDomOptions.add(POP_EDIT_PDOM);
		pDomOptions.addSeparator();
		pDomOptions.add(POP_ADD_H_PRI);
		pDomOptions.add(POP_ADD_A);
		pDomOptions.addSeparator();
		pDomOptions.add(POP_VIEW_SOA_PRI);

		rPDomOptions=new PopupMenu();
		POP_EDIT_R_PDOM=new MenuItem(resources.getString(
				"SPOPMOD"));
		POP_ADD_H_R_PRI=new MenuItem(resources.getString(
				"SPOPADDH"));
		POP_VIEW_SOA_R_PRI=new MenuItem(resources
				.getString("HTV_SPOPVIEWSOA"));

		rPDomOptions.add(POP_EDIT_R_PDOM);
		rPDomOptions.addSeparator();
		rPDomOptions.add(POP_ADD_H_R_PRI);
		rPDomOptions.addSeparator();
		rPDomOptions.add(POP_VIEW_SOA_R_PRI);

		sDomOptions=new PopupMenu();
		POP_EDIT_SDOM=new MenuItem(resources.getString(
				"SPOPMOD"));
		POP_VIEW_SOA_SEC=new MenuItem(resources
				.getString("HTV_SPOPVIEWSOA"));

		sDomOptions.add(POP_EDIT_SDOM);
		sDomOptions.addSeparator();
		sDomOptions.add(POP_VIEW_SOA_SEC);

		// add action listeners to each menu item created
		POP_EDIT_HOST.addActionListener(this);
		POP_EDIT_HOST_SEC.addActionListener(this);
		POP_EDIT_PDOM.addActionListener(this);
		POP_EDIT_R_PDOM.addActionListener(this);
		POP_EDIT_SDOM.addActionListener(this);
		POP_VIEW_REC_HOST.addActionListener(this);
		POP_VIEW_REC_SEC_HOST.addActionListener(this);
		POP_VIEW_REC_PRI_RSRVD.addActionListener(this);
		POP_VIEW_REC_REV_RSRVD.addActionListener(this);
		POP_VIEW_REC_SEC_RSRVD.addActionListener(this);
		POP_DELETE.addActionListener(this);
		POP_ADD_H_PRI.addActionListener(this);
		POP_ADD_H_R_PRI.addActionListener(this);
		POP_ADD_A.addActionListener(this);
		POP_VIEW_SOA_R_PRI.addActionListener(this);
		POP_VIEW_SOA_PRI.addActionListener(this);
		POP_VIEW_SOA_SEC.addActionListener(this);
		POP_CON_A.addActionListener(this);
		POP_CON_H.addActionListener(this);
		POP_CON_R.addActionListener(this);
	}

	/** ******************************************************************
	 * Handle case for host, alias or reverse host.
	 *
	 * @param nodeSelected    name of node to modify
	 */
	private void updateItem(String nodeSelected) {
		// Reserved and undetermined nodes match none of the three checks, so editing one of those
		// names has no effect.
		int foundType=getSelectedNodeType(nodeSelected);
		if (foundType == HostTreeView.A_HOST) {
			myParent.HostSelected(nodeSelected);
			return;
		}
		if (foundType == HostTreeView.A_ALIAS) {
			myParent.AliasSelected(nodeSelected);
			return;
		}
		if (foundType == HostTreeView.A_REVERSE) {
			myParent.ReverseHostSelected(nodeSelected);
		}
	}

	/** ******************************************************************
	 * Handle menu actions; where they are performed.
	 *
	 * @param item     the selected menu item
	 */
	protected void handlePopupMenu(MenuItem item) {
		// The zone name is read from the root on each call, so every action works on this tree's
		// zone.
		String theDomain=new String(((TreeNode) RootTreeNode).sText);
		if ((item == POP_EDIT_HOST) || (item == POP_EDIT_HOST_SEC)) {
			updateItem(NodeSelected);
		} else if ((item == POP_EDIT_PDOM) || (item == POP_EDIT_R_PDOM)) {
			myParent.PrimaryDomainSelected(NodeSelected);
		} else if (item == POP_EDIT_SDOM) {
			myParent.SecondaryDomainSelected(NodeSelected);
		} else if (item == POP_ADD_H_PRI) {
			myParent.AddHost();
		} else if (item == POP_ADD_H_R_PRI) {
			myParent.AddReverseHost(theDomain);
		} else if (item == POP_ADD_A) {
			myParent.AddAliasHost();
		} else if (item == POP_CON_A) {
			myParent.convertToAlias(NodeSelected, theDomain);
		} else if (item == POP_CON_H) {
			myParent.convertToHost(NodeSelected, theDomain);
		} else if (item == POP_CON_R) {
			// The selected name is turned into a reverse address using this zone's name before the
			// parent converts it.
			myParent.convertToReverse(ReverseHost
					.reverseAddr(NodeSelected, theDomain),
					theDomain);
		} else if ((item == POP_VIEW_SOA_PRI) || (item == POP_VIEW_SOA_R_PRI)) {
			HostRecordsFrame hrf=new HostRecordsFrame(resources);
			hrf.showPrimarySOAData(theDomain, myParent,
					myParent.getNameServerName());
		} else if (item == POP_VIEW_SOA_SEC) {
			HostRecordsFrame hrf=new HostRecordsFrame(resources);
			hrf.showSecondarySOAData(theDomain, myParent,
					myParent.getNameServerName());
		} else if (item == POP_DELETE) {
			// Delete only opens the confirmation; deleteIt runs once msgBoxSelection receives
			// button 2.
			yesNoBox=new msgBox(resources, resources.getString(
					"APP_TITLE"), resources.getString("HTV_SDELETEMSG"),
					2, true, this);
		} else if ((item == POP_VIEW_REC_HOST) ||
		(item == POP_VIEW_REC_SEC_HOST) ||
		(item == POP_VIEW_REC_PRI_RSRVD) ||
		(item == POP_VIEW_REC_REV_RSRVD) ||
		(item == POP_VIEW_REC_SEC_RSRVD)) {
			// One branch serves all five view items; the selected node's kind, not which item was
			// clicked, decides which records are shown.
			HostRecordsFrame hrf=new HostRecordsFrame(resources);
			int foundType=getSelectedNodeType(NodeSelected);
			if (foundType == HostTreeView.A_HOST) {
				hrf.showHostRecords(NodeSelected, myParent, theDomain);
			} else if (foundType == HostTreeView.A_ALIAS) {
				hrf.showAliasRecords(NodeSelected, myParent, theDomain);
			} else if (foundType == HostTreeView.A_REVERSE) {
				hrf.showReverseRecords(NodeSelected, myParent, theDomain);
			} else if (foundType == HostTreeView.A_RESERVED) {
				Tree t=((TreeNode) RootTreeNode).getChild();
				if (t != null) {
					TreeNode nodeSearched=t.getNode(NodeSelected);
					if (nodeSearched != null) {
						DDNSTreeViewScheme theScheme=(DDNSTreeViewScheme) nodeSearched
								.getScheme();
						// Reserved names split further by scheme: revrsrvnamscheme shows reverse
						// reserved records, and the primary and secondary reserved schemes show
						// plain reserved records.
						if (theScheme.getSchemeName().equals(RRESNMSCH)) {
							// node selected is a reverse reservation
							hrf.showReverseReservedRecords(NodeSelected,
									myParent, theDomain);
							return;
						} else
							// node selected is a reservation
							hrf.showReservedRecords(NodeSelected, myParent,
									theDomain);
					}
				}
			}
		}
	}

	/** ******************************************************************
	 * Load the images to create the tree.
	 */
	private void loadTreeImages() {
		// Icons come from one of two places: one level above the applet code base, or a java
		// folder beside the directory holding ddnssgui.jar. Twelve icons are fetched; image4 to
		// image7 and image12 are not set here.
		URL theGifURL=null;
		Toolkit toolkit=Toolkit.getDefaultToolkit();
		MediaTracker tracker=new MediaTracker(this);
		if (myApplet!=null){
			try {
				// Each URL is the code base text followed by .., the file separator and the icon
				// file name.
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "hostdyn.gif");
			} catch (MalformedURLException e) {
				// A bad URL is only traced; loading goes on with the next icon.
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}

			image1 = toolkit.getImage(theGifURL);

			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "hoststat.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image2 = toolkit.getImage(theGifURL);

			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "hostsec.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image3 = toolkit.getImage(theGifURL);


			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "plus.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image8 = toolkit.getImage(theGifURL);


			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "minus.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image9 = toolkit.getImage(theGifURL);

			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "open.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image10 = toolkit.getImage(theGifURL);

			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "closed.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image11 = toolkit.getImage(theGifURL);


			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "aliassec.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image13 = toolkit.getImage(theGifURL);


			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "aliasdyn.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image14 = toolkit.getImage(theGifURL);


			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "aliasst.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image15 = toolkit.getImage(theGifURL);


			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "hostress.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image16 = toolkit.getImage(theGifURL);

			try {
				URL theURL=myApplet.getCodeBase();
				theGifURL = new URL(theURL.toString()
						+ ".." + MainFrame.theFileSeparator + "hostres.gif");
			} catch (MalformedURLException e) {
				myParent.tracer.traceTime("HostTreeView", "Bad URL: " + theGifURL);
			}
			image17 = toolkit.getImage(theGifURL);
		}else{
			// Standalone path: a directory of lib with separator / gives lib/../java/hostdyn.gif.
			String theCodeBase = getDirectory();

			String theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "hostdyn.gif";

			image1 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "hoststat.gif";

			image2 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "hostsec.gif";

			image3 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "plus.gif";

			image8 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "minus.gif";

			image9 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "open.gif";

			image10 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "closed.gif";

			image11 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "aliassec.gif";

			image13 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "aliasdyn.gif";

			image14 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "aliasst.gif";

			image15 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "hostress.gif";

			image16 = toolkit.getImage(theURL);

			theURL = theCodeBase + MainFrame.theFileSeparator + ".." + MainFrame.theFileSeparator +
			                "java" + MainFrame.theFileSeparator + "hostres.gif";

			image17 = toolkit.getImage(theURL);


		}

		// Wait for the icons to load
		tracker.addImage(image1, 1);
		tracker.addImage(image2, 1);
		tracker.addImage(image3, 1);
		tracker.addImage(image8, 1);
		tracker.addImage(image9, 1);
		tracker.addImage(image10, 1);
		tracker.addImage(image11, 1);
		tracker.addImage(image13, 1);
		tracker.addImage(image14, 1);
		tracker.addImage(image15, 1);
		tracker.addImage(image16, 1);
		tracker.addImage(image17, 1);

		try {
			tracker.waitForID(1);
		} catch (InterruptedException e) {
			// An interruption is only traced, and the tree is built with whatever icons have
			// loaded.
			myParent.tracer.traceTime("HostTreeView", "Images not loaded");
		}
	}

	/** ******************************************************************
	 * Create the tree schemes.
	 */
	private void createSchemes() {
		// create the Dynamic Host Scheme
		gfcImage=new ImagesForCanvas(image1, image1);
		ImagesForCanvas imageFolder=new ImagesForCanvas(image11, image10);
		// The dynamic and static host schemes never call setFolders, unlike every other scheme
		// here, which gets the closed and open folder pair.
		DYHOSTSCH_scheme=new DDNSTreeViewScheme(DYHOSTSCH);
		//
		// Now register the view attributes
		//
		DYHOSTSCH_scheme.registerPosition(0);
		DYHOSTSCH_scheme.registerPosition(1);
		DYHOSTSCH_scheme.setColors(-2, cfcColor);
		DYHOSTSCH_scheme.setFonts(-2, ffcFont);
		DYHOSTSCH_scheme.setImages(0, gfcImage);
		DYHOSTSCH_scheme.setPopupMenu(-2, hostOptions);

		theSchemes.put(DYHOSTSCH, DYHOSTSCH_scheme);

		// do the static host scheme
		gfcImage=new ImagesForCanvas(image2, image2);
		imageFolder=new ImagesForCanvas(image11, image10);
		STHOSTSCH_scheme=new DDNSTreeViewScheme(STHOSTSCH);
		//
		// Now register the view attributes
		//
		STHOSTSCH_scheme.registerPosition(0);
		STHOSTSCH_scheme.registerPosition(1);
		STHOSTSCH_scheme.setColors(-2, cfcColor);
		STHOSTSCH_scheme.setFonts(-2, ffcFont);
		STHOSTSCH_scheme.setImages(0, gfcImage);
		STHOSTSCH_scheme.setPopupMenu(-2, hostOptions);

		theSchemes.put(STHOSTSCH, STHOSTSCH_scheme);

		// create the secondary host scheme
		gfcImage=new ImagesForCanvas(image3, image3);
		imageFolder=new ImagesForCanvas(image11, image10);
		SECHOSTSCH_scheme=new DDNSTreeViewScheme(SECHOSTSCH);
		//
		// Now register the view attributes
		//
		SECHOSTSCH_scheme.registerPosition(0);
		SECHOSTSCH_scheme.registerPosition(1);
		SECHOSTSCH_scheme.setFolders(imageFolder);
		SECHOSTSCH_scheme.setColors(-2, cfcColor);
		SECHOSTSCH_scheme.setFonts(-2, ffcFont);
		SECHOSTSCH_scheme.setImages(0, gfcImage);
		SECHOSTSCH_scheme.setPopupMenu(-2, secHostOptions);

		theSchemes.put(SECHOSTSCH, SECHOSTSCH_scheme);

		// do the Dynamic Reverse scheme
		gfcImage=new ImagesForCanvas(image1, image1);
		imageFolder=new ImagesForCanvas(image11, image10);
		DYREVSCH_scheme=new DDNSTreeViewScheme(DYREVSCH);
		//
		// Now register the view attributes
		//
		DYREVSCH_scheme.registerPosition(0);
		DYREVSCH_scheme.registerPosition(1);
		DYREVSCH_scheme.setFolders(imageFolder);
		DYREVSCH_scheme.setColors(-2, cfcColor);
		DYREVSCH_scheme.setFonts(-2, ffcFont);
		DYREVSCH_scheme.setImages(0, gfcImage);
		DYREVSCH_scheme.setPopupMenu(-2, hostOptions);

		theSchemes.put(DYREVSCH, DYREVSCH_scheme);

		// do the static reverse scheme
		gfcImage=new ImagesForCanvas(image2, image2);
		imageFolder=new ImagesForCanvas(image11, image10);
		STREVSCH_scheme=new DDNSTreeViewScheme(STREVSCH);
		//
		// Now register the view attributes
		//
		STREVSCH_scheme.registerPosition(0);
		STREVSCH_scheme.registerPosition(1);
		STREVSCH_scheme.setFolders(imageFolder);
		STREVSCH_scheme.setColors(-2, cfcColor);
		STREVSCH_scheme.setFonts(-2, ffcFont);
		STREVSCH_scheme.setImages(0, gfcImage);
		STREVSCH_scheme.setPopupMenu(-2, hostOptions);

		theSchemes.put(STREVSCH, STREVSCH_scheme);

		// do the secondary reverse scheme
		gfcImage=new ImagesForCanvas(image3, image3);
		imageFolder=new ImagesForCanvas(image11, image10);
		SECREVSCH_scheme=new DDNSTreeViewScheme(SECREVSCH);
		//
		// Now register the view attributes
		//
		SECREVSCH_scheme.registerPosition(0);
		SECREVSCH_scheme.registerPosition(1);
		SECREVSCH_scheme.setFolders(imageFolder);
		SECREVSCH_scheme.setColors(-2, cfcColor);
		SECREVSCH_scheme.setFonts(-2, ffcFont);
		SECREVSCH_scheme.setImages(0, gfcImage);
		SECREVSCH_scheme.setPopupMenu(-2, secHostOptions);

		theSchemes.put(SECREVSCH, SECREVSCH_scheme);

		// do the secondary alias scheme
		gfcImage=new ImagesForCanvas(image13, image13);
		imageFolder=new ImagesForCanvas(image11, image10);
		SECALIASSCH_scheme=new DDNSTreeViewScheme(SECALIASSCH);
		//
		// Now register the view attributes
		//
		SECALIASSCH_scheme.registerPosition(0);
		SECALIASSCH_scheme.registerPosition(1);
		SECALIASSCH_scheme.setFolders(imageFolder);
		SECALIASSCH_scheme.setColors(-2, cfcColor);
		SECALIASSCH_scheme.setFonts(-2, ffcFont);
		SECALIASSCH_scheme.setImages(0, gfcImage);
		SECALIASSCH_scheme.setPopupMenu(-2, secHostOptions);

		theSchemes.put(SECALIASSCH, SECALIASSCH_scheme);

		// do the dynamic alias scheme
		gfcImage=new ImagesForCanvas(image14, image14);
		imageFolder=new ImagesForCanvas(image11, image10);
		DYALIASSCH_scheme=new DDNSTreeViewScheme(DYALIASSCH);
		//
		// Now register the view attributes
		//
		DYALIASSCH_scheme.registerPosition(0);
		DYALIASSCH_scheme.registerPosition(1);
		DYALIASSCH_scheme.setFolders(imageFolder);
		DYALIASSCH_scheme.setColors(-2, cfcColor);
		DYALIASSCH_scheme.setFonts(-2, ffcFont);
		DYALIASSCH_scheme.setImages(0, gfcImage);
		DYALIASSCH_scheme.setPopupMenu(-2, hostOptions);

		theSchemes.put(DYALIASSCH, DYALIASSCH_scheme);

		// do the static alias scheme
		gfcImage=new ImagesForCanvas(image15, image15);
		imageFolder=new ImagesForCanvas(image11, image10);
		STALIASSCH_scheme=new DDNSTreeViewScheme(STALIASSCH);
		//
		// Now register the view attributes
		//
		STALIASSCH_scheme.registerPosition(0);
		STALIASSCH_scheme.registerPosition(1);
		STALIASSCH_scheme.setFolders(imageFolder);
		STALIASSCH_scheme.setColors(-2, cfcColor);
		STALIASSCH_scheme.setFonts(-2, ffcFont);
		STALIASSCH_scheme.setImages(0, gfcImage);
		STALIASSCH_scheme.setPopupMenu(-2, hostOptions);

		theSchemes.put(STALIASSCH, STALIASSCH_scheme);

		// do the secondary reserved scheme
		gfcImage=new ImagesForCanvas(image16, image16);
		imageFolder=new ImagesForCanvas(image11, image10);
		SECRESNSCH_scheme=new DDNSTreeViewScheme(SECRESNSCH);
		//
		// Now register the view attributes
		//
		SECRESNSCH_scheme.registerPosition(0);
		SECRESNSCH_scheme.registerPosition(1);
		SECRESNSCH_scheme.setFolders(imageFolder);
		SECRESNSCH_scheme.setColors(-2, cfcColor);
		SECRESNSCH_scheme.setFonts(-2, ffcFont);
		SECRESNSCH_scheme.setImages(0, gfcImage);
		SECRESNSCH_scheme.setPopupMenu(-2, SecReservedOptions);

		theSchemes.put(SECRESNSCH, SECRESNSCH_scheme);

		// do the primary reserved scheme
		gfcImage=new ImagesForCanvas(image17, image17);
		imageFolder=new ImagesForCanvas(image11, image10);
		RESNMSCH_scheme=new DDNSTreeViewScheme(RESNMSCH);
		//
		// Now register the view attributes
		//
		RESNMSCH_scheme.registerPosition(0);
		RESNMSCH_scheme.registerPosition(1);
		RESNMSCH_scheme.setFolders(imageFolder);
		RESNMSCH_scheme.setColors(-2, cfcColor);
		RESNMSCH_scheme.setFonts(-2, ffcFont);
		RESNMSCH_scheme.setImages(0, gfcImage);
		RESNMSCH_scheme.setPopupMenu(-2, ReservedOptions);

		theSchemes.put(RESNMSCH, RESNMSCH_scheme);

		// do the primary reserved reverse scheme
		gfcImage=new ImagesForCanvas(image17, image17);
		imageFolder=new ImagesForCanvas(image11, image10);
		RRESNMSCH_scheme=new DDNSTreeViewScheme(RRESNMSCH);
		//
		// Now register the view attributes
		//
		RRESNMSCH_scheme.registerPosition(0);
		RRESNMSCH_scheme.registerPosition(1);
		RRESNMSCH_scheme.setFolders(imageFolder);
		RRESNMSCH_scheme.setColors(-2, cfcColor);
		RRESNMSCH_scheme.setFonts(-2, ffcFont);
		RRESNMSCH_scheme.setImages(0, gfcImage);
		RRESNMSCH_scheme.setPopupMenu(-2, RevReservedOptions);

		theSchemes.put(RRESNMSCH, RRESNMSCH_scheme);

		// create the scheme for the primary domain
		gfcImage=new ImagesForCanvas(null, null);
		imageFolder=new ImagesForCanvas(image11, image10);
		pDomain_scheme=new DDNSTreeViewScheme(PDOMAINSCH);
		//
		// Now register the view attributes
		//
		pDomain_scheme.registerPosition(0);
		pDomain_scheme.setFolders(imageFolder);
		pDomain_scheme.setColors(0, cfcColor);
		pDomain_scheme.setFonts(0, ffcFont);
		pDomain_scheme.setImages(0, gfcImage);
		pDomain_scheme.setPopupMenu(0, pDomOptions);

		theSchemes.put(PDOMAINSCH, pDomain_scheme);

		// create the scheme for the primary reverse domain
		gfcImage=new ImagesForCanvas(null, null);
		imageFolder=new ImagesForCanvas(image11, image10);
		rpDomain_scheme=new DDNSTreeViewScheme(RPDOMAINSCH);
		//
		// Now register the view attributes
		//
		rpDomain_scheme.registerPosition(0);
		rpDomain_scheme.setFolders(imageFolder);
		rpDomain_scheme.setColors(0, cfcColor);
		rpDomain_scheme.setFonts(0, ffcFont);
		rpDomain_scheme.setImages(0, gfcImage);
		rpDomain_scheme.setPopupMenu(0, rPDomOptions);

		theSchemes.put(RPDOMAINSCH, rpDomain_scheme);

		// create the scheme for the secondary domain
		sDomain_scheme=new DDNSTreeViewScheme(SDOMAINSCH);
		//
		// Now register the view attributes
		//
		sDomain_scheme.registerPosition(0);
		sDomain_scheme.setFolders(imageFolder);
		sDomain_scheme.setColors(0, cfcColor);
		sDomain_scheme.setFonts(0, ffcFont);
		sDomain_scheme.setImages(0, gfcImage);
		sDomain_scheme.setPopupMenu(0, sDomOptions);

		theSchemes.put(SDOMAINSCH, sDomain_scheme);
	}

// EVENTS of HOSTTREEVIEW
	/** ******************************************************************
	 * Delete the selected object.
	 */
	public void deleteSelectedObject() {
		// Requires a selection, since a null NodeSelected throws here. The root never reaches the
		// confirmation; any other node does, a reserved one included, and deleteIt then sends
		// nothing for it.
		if (!NodeSelected.equals(getRootName())) {
			yesNoBox=new msgBox(resources, resources.getString("APP_TITLE"),
					resources.getString("HTV_SDELETEMSG"), 2,
					true, this);
		}
	}

	/** ******************************************************************
	 * Returns whether the selected item can be deleted.
	 */
	public boolean canDeleteSelected() {
		// Refuses reserved names, the root and every node of a secondary tree; a selection must
		// exist before this is called.
		if (((getSelectedNodeType(NodeSelected) == HostTreeView.A_RESERVED) ||
		(NodeSelected.equals(((TreeNode) RootTreeNode).sText)) ||
		!primaryDomain)) {
			return false;
		} else {
			return true;
		}
	}

	/** ******************************************************************
	 * Delete the selected object.
	 */
	private void deleteIt() {
		DDNSNetworkStringParser rcvStr=null;
		DDNSTreeViewScheme theScheme;
		String theDomain=new String(((TreeNode) RootTreeNode).sText);

		int foundType=getSelectedNodeType(NodeSelected);
		Object[] theArguments={NodeSelected};
		// The busy frame names the node and is disposed on every path out of this method.
		BusyWaitFrame bw=new BusyWaitFrame(resources,
				MessageFormat.format(resources
						.getString("HTV_DELETE_WAIT_MESSAGE"), theArguments));

		bw.setSize(300, 75);
		bw.setVisible(true);

		// One HostOrAlias serves only to judge the reply's return code, for reverse hosts as well
		// as hosts and aliases.
		FileItem item=new HostOrAlias();

		if (foundType == HostTreeView.A_HOST) {
			// For example node pc1 in zone lab sends HOST=DEL,name=pc1,dname=lab,EHOST, and then
			// waits for the reply.
			myParent.dataOut.sendToServer("HOST=DEL" + ",name="
					+ NodeSelected + "," + "dname=" + theDomain + ","
					+ "EHOST" + ",");
			rcvStr=myParent.dataOut.receiveFromServer();
		} else if (foundType == HostTreeView.A_ALIAS) {
			myParent.dataOut.sendToServer("ALIAS=DEL" + ",name="
					+ NodeSelected + "," + "dname=" + theDomain + ","
					+ "EALIAS" + ",");
			rcvStr=myParent.dataOut.receiveFromServer();
		} else if (foundType == HostTreeView.A_REVERSE) {
			myParent.dataOut.sendToServer(ReverseHost.REVH_tag
					+ "=DEL" + "," + "name="
					+ NodeSelected + "," + "dname=" + theDomain + ","
					+ ReverseHost.EREVH_tag + ",");
			rcvStr=myParent.dataOut.receiveFromServer();
		} else {
			// Reserved and undetermined kinds send nothing to the server.
			bw.dispose();
			return;
		}

		if (rcvStr != null && item.getReturnCode(rcvStr.getReturnCode())) {
			Tree t=((TreeNode) RootTreeNode).getChild();
			if (t != null) {
				TreeNode nodeSearched=t.getNode(NodeSelected);

				if (nodeSearched != null) {
					theScheme=(DDNSTreeViewScheme) nodeSearched.getScheme();

					// dynamic entries stay in the tree as reserved names
					if (theScheme.getSchemeName().equals(DYHOSTSCH) ||
					theScheme.getSchemeName()
					  .equals(DYALIASSCH) ||
					theScheme.getSchemeName()
					  .equals(DYREVSCH)) {
						DDNSTreeViewScheme sch=null;
						// A zone ending in in-addr.arpa gets revrsrvnamscheme, any other zone
						// reservnamscheme; the name stays and column 1 is set to an empty string.
						if (theDomain.endsWith("in-addr.arpa")) {
							sch=
									(DDNSTreeViewScheme) theSchemes
									.get(RRESNMSCH);
						} else
							sch=
									(DDNSTreeViewScheme) theSchemes
									.get(RESNMSCH);

						nodeSearched.setScheme(sch);
						nodeSearched.addText(1, "");
					} else
						t.removeNode(NodeSelected);
				}
				// The redraw happens only when the child tree exists; a successful reply with no
				// tree changes nothing on screen.
				tv.committ(true);
			}

			bw.dispose();
		} else if (rcvStr != null &&
		!item.getReturnCode(rcvStr.getReturnCode())) {
			bw.dispose();
			Object[] args1={NodeSelected};
			new msgBox(resources, resources.getString("APP_TITLE"),
					MessageFormat
							.format(resources.getString("HTV_DELETE_FAILED_MSG1"),
							args1), 1, true, this);
		} else
			bw.dispose();
		return;
	}

	/** ******************************************************************
	 * Called before a node is selected; always allows the selection.
	 *
	 * @param theView     the TreeView containing the given node
	 * @param v     the node selected
	 */
	public boolean preNodeSelected(TreeView theView, addableToTreeView v) {
		// Returning true lets the view go ahead; expand and collapse below do the same.
		return true;
	}

	/** ******************************************************************
	 * Node expanded.
	 *
	 * @param theView     the TreeView containing the given node
	 * @param v     the node to expand
	 */
	public boolean preNodeExpanded(TreeView theView, addableToTreeView v) {
		return true;
	}

	/** ******************************************************************
	 * Node collapsed.
	 *
	 * @param theView     the TreeView containing the given node
	 * @param v     the node to collapse
	 */
	public boolean preNodeCollapsed(TreeView theView, addableToTreeView v) {
		return true;
	}

	/** ******************************************************************
	 * Post-selection processing.
	 *
	 * @param theView     the TreeView containing the given node
	 * @param v     the node selected
	 */
	public void postNodeSelected(TreeView theView, addableToTreeView v) {
		TreeNode node=(TreeNode) v;
		// A copy of the node text is stored before the name is passed to the main window.
		NodeSelected=new String(node.sText);
		myParent.hostTreeItemSelected(NodeSelected);
		return;
	}

	/** ******************************************************************
	 * Post-expansion processing.
	 *
	 * @param theView     the TreeView containing the given node
	 * @param v     the node expanded
	 */
	public void postNodeExpanded(TreeView theView, addableToTreeView v) {
	}

	/** ******************************************************************
	 * Post-collapse processing.
	 *
	 * @param theView     the TreeView containing the given node
	 * @param v     the node collapsed
	 */
	public void postNodeCollapsed(TreeView theView, addableToTreeView v) {
	}

	/** ******************************************************************
	 * Node double-click handler.
	 *
	 * @param theView     the TreeView containing the given node
	 * @param v     the node double-clicked
	 */
	public void nodeDoubleClicked(TreeView theView, addableToTreeView v) {
		TreeNode node=(TreeNode) v;
		String theDomain=new String(getRootName());
		// Identity check against the root. Any other node goes to updateItem, so a reserved name
		// does nothing on double click; the root goes to PrimaryDomainSelected or
		// SecondaryDomainSelected according to primaryDomain.
		if (node != RootTreeNode) {
			updateItem(node.sText);
		} else if (primaryDomain) {
			myParent.PrimaryDomainSelected(node.sText);
		} else
			myParent.SecondaryDomainSelected(node.sText);
	}

	/** ******************************************************************
	 * Determine the directory holding ddnssgui.jar from the class path.
	 */
	private String getDirectory() {
		// Returns the first class path entry ending in ddnssgui.jar, minus the jar name and the
		// one character before it; for example /opt/g/ddnssgui.jar gives position 7 and the result
		// /opt/g.
		try {
			// Only the jar name is matched without regard to case; the directory keeps its case.
			String str=System.getProperty("java.class.path");
			String separator=System.getProperty("path.separator");
			StringTokenizer strStruct=
					new StringTokenizer(str, separator, false);
			String temp="";
			while (strStruct.hasMoreElements()) {
				temp=(String) strStruct.nextElement();
				if (temp.toLowerCase().endsWith("ddnssgui.jar")){
					int position=temp.toLowerCase().lastIndexOf("ddnssgui.jar");
					try{
						// position-1 drops the separator; a bare ddnssgui.jar gives position 0,
						// substring(0, -1) throws, and the catch falls back to the current
						// directory.
						String token=temp.substring(0, position-1);
						return token;
					}catch(StringIndexOutOfBoundsException e){
						return ".";
					}
				}
			}
			// No matching entry, or a security manager denying the property read, both fall back
			// to the current directory.
			return ".";
		}    // end of try
		catch (SecurityException e) {
			return ".";
		}    // end of catch

	}

	/** ******************************************************************
	 * Process popup menu activity and process for each selection.
	 */
	public void actionPerformed(ActionEvent e) {
		// Only MenuItem sources are handled; any other action source is ignored.
		Object source=e.getSource();
		if (source instanceof MenuItem)
			handlePopupMenu((MenuItem) source);
	}

}
