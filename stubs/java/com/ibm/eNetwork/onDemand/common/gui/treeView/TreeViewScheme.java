/*
 * Stand-in for the outside GUI library (not available) under its later package name: the scheme of a tree node; Scheme holds it all.
 */
package com.ibm.eNetwork.onDemand.common.gui.treeView;

import com.ibm.eNetwork.onDemand.common.gui.common.Scheme;

public class TreeViewScheme extends Scheme
{
}
