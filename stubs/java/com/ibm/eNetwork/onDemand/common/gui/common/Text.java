/*
 * Stand-in for the outside GUI library (not available) under its later package name: the same as COM.ibm.eNetwork.jdi.gui.common.Text.
 */
package com.ibm.eNetwork.onDemand.common.gui.common;

public class Text extends COM.ibm.eNetwork.jdi.gui.common.Text
{
}
