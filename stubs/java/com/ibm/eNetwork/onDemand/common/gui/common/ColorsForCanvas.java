/*
 * Stand-in for the outside GUI library (not available) under its later package name: the same as COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas.
 */
package com.ibm.eNetwork.onDemand.common.gui.common;

import java.awt.Color;

public class ColorsForCanvas extends COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas
{
  public ColorsForCanvas(Color background, Color foreground, Color highlight)
  {
    super(background, foreground, highlight);
  }
}
