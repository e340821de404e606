/*
 * Stand-in for the outside GUI library (not available) under its later package name: the same as COM.ibm.eNetwork.jdi.gui.attribView.AttribField.
 */
package com.ibm.eNetwork.onDemand.common.gui.attribView;

public class AttribField extends COM.ibm.eNetwork.jdi.gui.attribView.AttribField
{
}
