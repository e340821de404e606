/*
 * Stand-in for the outside GUI library (not available) under its later package name: the same as COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas.
 */
package com.ibm.eNetwork.onDemand.common.gui.common;

import java.awt.Font;

public class FontsForCanvas extends COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas
{
  public FontsForCanvas(Font normalFont, Font selectedFont)
  {
    super(normalFont, selectedFont);
  }
}
