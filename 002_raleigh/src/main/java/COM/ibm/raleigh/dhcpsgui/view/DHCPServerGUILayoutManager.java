package COM.ibm.raleigh.dhcpsgui.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays out the server GUI panel: the header (a border with the text panel inside it) across the
 * top, the main tree on the left and the option tree on the right below it, and the status bar
 * (the banner) at the bottom. The trees are added and removed as the views change.
 */
class DHCPServerGUILayoutManager implements LayoutManager {

	protected static int _defaultGap = 5;

	protected Component theStatusBar;
	protected Component theLeftText;
	protected Component leftBorder;
	protected Component theMainTree;
	protected Component theOptionTree;

	public DHCPServerGUILayoutManager(Component theStatusBar, Component theLeftText, Component leftBorder) {
		this.theStatusBar = theStatusBar;
		this.theLeftText = theLeftText;
		this.leftBorder = leftBorder;
	}

	public void addMainTree(Component theMainTree) {
		this.theMainTree = theMainTree;
	}

	public void removeMainTree() {
		theMainTree = null;
	}

	public void addOptionTree(Component theOptionTree) {
		this.theOptionTree = theOptionTree;
	}

	public void removeOptionTree() {
		theOptionTree = null;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return new Dimension(640, 480);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return new Dimension(200, 150);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.getInsets();
		Dimension size = parent.getSize();
		int x = insets.left;
		int y = insets.top;
		int width = size.width - insets.left - insets.right;
		int height = size.height - insets.top - insets.bottom;
		int colWidth = width / 2;
		int headerHeight = height / 8;
		int statusHeight = height / 8;
		int treeHeight = height - headerHeight - statusHeight;

		if (theLeftText instanceof COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel)
			((COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel) theLeftText).relayoutText((width - (_defaultGap * 2)) / 5);
		if (leftBorder != null && leftBorder.isVisible())
			leftBorder.setBounds(x, y, width, headerHeight);
		if (theLeftText != null && theLeftText.isVisible())
			theLeftText.setBounds(x + 8, y + _defaultGap, width - (_defaultGap * 2) - 8, headerHeight - (_defaultGap * 2));
		y += headerHeight;

		if (theMainTree != null && theMainTree.isVisible())
			theMainTree.setBounds(x, y, colWidth, treeHeight);
		if (theOptionTree != null && theOptionTree.isVisible())
			theOptionTree.setBounds(x + colWidth, y, width - colWidth, treeHeight);
		y += treeHeight;

		if (theStatusBar != null && theStatusBar.isVisible())
			theStatusBar.setBounds(x, y, width, statusHeight);
	}
}
