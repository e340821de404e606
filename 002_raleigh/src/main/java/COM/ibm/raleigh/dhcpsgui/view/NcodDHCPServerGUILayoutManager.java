/*
 * Lays out a container as a stack: a bordered text strip, the main tree, a one-tab tab view
 * holding the option tree, and a status bar. The constructor builds the tab view, and handleTabs
 * creates its single panel with a shared GridBagLayout and constraints. addOptionTree and
 * removeOptionTree put the option tree into that panel and take it out. handleTabs must run before
 * addOptionTree, because it creates the panel, layout and constraints that addOptionTree uses.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import com.ibm.eNetwork.onDemand.common.gui.common.ColorsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.FontsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.tabView.TabView;
import com.ibm.eNetwork.onDemand.common.gui.tabView.TabViewNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;

/**
 *	Layout manager that hosts the option tree inside a tab view.
 */
class NcodDHCPServerGUILayoutManager extends DHCPServerGUILayoutManager {
    public static final String cStmt1 = "Licensed Materials - Property of IBM \n" +
            " IBM TCP/IP for OS/2 \n" +
            " (c) Copyright IBM Corp 1997. All rights reserved.\n";

    /**
     * Padding in pixels around the wrapped text, applied on each side.
     */
    private static int _defaultGap = 5;

    private TabView tabView;
    private TabViewNode[] tabNodes;

    private FontsForCanvas ffcFont;
    private ColorsForCanvas cfcColor;

    private Panel theHostTreeViewPanel;

    private GridBagLayout gbl;
    private GridBagConstraints gbc;

    public NcodDHCPServerGUILayoutManager(Container f,
            Component message,
            Component mainTree,
            Component status) {
        super(message, mainTree, status);

        // Font size comes from the locale data
        ffcFont = new FontsForCanvas (new Font ("sansserif", Font.PLAIN, DDNSUtility.getCountryFontSize()),
                new Font ("sansserif", Font.BOLD, DDNSUtility.getCountryFontSize()));
        cfcColor = new ColorsForCanvas (Color.lightGray, Color.black, Color.black);

        // The initial 200x200 size is temporary, since layoutContainer later sets the tab view's
        // real bounds.
        tabView = new TabView (new Point (0, 0), new Dimension (200, 200), ffcFont, cfcColor, null, 1);
        handleTabs();
        f.add (tabView);
        // Committed only after the tab is added in handleTabs and the view is in the container.
        tabView.committ();
    }

    public void addOptionTree( Component optionTree ) {
        super.addOptionTree(optionTree);
        // These constraints are shared with handleTabs, which set fill BOTH and full weights; a
        // gridwidth and gridheight of 0 (REMAINDER) let the option tree take the whole panel.
        gbc.insets = new Insets(5, 10, 5, 10);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 0;
        gbc.gridheight = 0;
        gbl.setConstraints(theOptionTree, gbc);
        theHostTreeViewPanel.add(theOptionTree);
    }

    public void removeOptionTree() {
        // The panel is emptied here, because the superclass removal does not touch this tab panel.
        theHostTreeViewPanel.removeAll();
        super.removeOptionTree();
    }

    public void layoutContainer (Container c) {
        Insets insets = c.getInsets();
        int ncomponents = c.getComponentCount();
        int top = insets.top;
        int left = insets.left;
        Dimension pref = c.getPreferredSize();
        Dimension size = c.getSize();
        // width & height is the total space available for the container, minus the
        // specified left, right, top ane bottom edges
        int width = size.width - insets.right - insets.left;
        // Only half the inner height is split among the parts. For example, with an inner height
        // of 400, height is 200: the border gets 25, the main tree 150, the tab view 175 and the
        // status bar 25.
        int height = (size.height - insets.top - insets.bottom) / 2;
        int y = top;

        // Have to set the text panel width NOW, so we make its best guess estimate .... 1/5 of total .. for now
        ((WrappedTextPanel) theLeftText).relayoutText((width - (_defaultGap * 2)) / 5);

        // Each part uses a fraction of the halved height, so the text strip and the status bar
        // each take one eighth of it.
        if (leftBorder.isVisible()) leftBorder.setBounds(left, top, width, height / 8);
        // Text panel is inset 8 pixels from the left
        if (theLeftText.isVisible()) theLeftText.setBounds(left + 8, top + _defaultGap, width - (_defaultGap * 2), (height / 8) - (_defaultGap * 2));
        // This uses the border's current size, so the trees start right under it.
        y += leftBorder.getSize().height;
        if (theMainTree != null) theMainTree.setBounds(left, y, width, (3 * height) / 4);
        if (tabView != null) ((Component) tabView).setBounds(left, y + ((3 * height) / 4), width, (height * 7) / 8);
        if (tabView != null && theMainTree != null) {
            // If either the tab view or the main tree is null, y is not advanced and the status
            // bar goes directly under the border.
            y += ((Component) tabView).getSize().height + theMainTree.getSize().height;
        }
        if (theStatusBar.isVisible()) theStatusBar.setBounds(left, y, width, height / 8);
    }

    private void handleTabs () {
        // There is exactly one tab, so index 0 below is the only node.
        tabNodes = new TabViewNode[1];
        for (int i = 0; i < tabNodes.length; i++) {
            tabNodes[i] = new TabViewNode();
            tabNodes[i].setColors(cfcColor);
            tabNodes[i].setFonts(ffcFont);
            tabNodes[i].setImage(null);
            tabNodes[i].setId(i);
        }

        theHostTreeViewPanel = new Panel();
        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();
        theHostTreeViewPanel.setLayout( gbl );
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        // Trunk tab
        tabNodes[0].setText(DHCPServerGUI.getResourceString("TEXT_TITLE_TAB_LABEL"));
        tabNodes[0].setPanel(theHostTreeViewPanel);

        // Build the TabView
        for (int i = 0; i < tabNodes.length; i++)
            tabView.addTab(tabNodes[i]);
    }

} /* End class NcodDHCPServerGUILayoutManager */
