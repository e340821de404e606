/*
 * Stand-in for the outside GUI library (not available) under its later package name: the same as COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode.
 */
package com.ibm.eNetwork.onDemand.common.gui.tabView;

public class TabViewNode extends COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode
{
}
