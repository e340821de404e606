/*
 * Stand-in for the outside GUI library (not available): the scheme of a tree node; all it holds
 * is kept by Scheme.
 */
package COM.ibm.eNetwork.jdi.gui.treeView;

import COM.ibm.eNetwork.jdi.gui.common.Scheme;

public class TreeViewScheme extends Scheme
{
}
