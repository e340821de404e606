package COM.ibm.raleigh.ddnssgui.common;

import COM.ibm.eNetwork.jdi.gui.treeView.TreeViewScheme;

/**
 * A tree view scheme (colors, fonts, images and popup menus of a kind of node) known by a name,
 * so that tree nodes sent over the network can name the scheme they are drawn with.
 */
public class DDNSTreeViewScheme extends TreeViewScheme
{
  private String schemeName;

  public DDNSTreeViewScheme(String name)
  {
    super();
    schemeName = name;
  }

  public String getSchemeName()
  {
    return schemeName;
  }
}
