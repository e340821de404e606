/*
 * Stand-in for the outside GUI library (not available) under its later package name: the same as COM.ibm.eNetwork.jdi.gui.common.ImagesForCanvas.
 */
package com.ibm.eNetwork.onDemand.common.gui.common;

import java.awt.Image;

public class ImagesForCanvas extends COM.ibm.eNetwork.jdi.gui.common.ImagesForCanvas
{
  public ImagesForCanvas(Image normalImage, Image selectedImage)
  {
    super(normalImage, selectedImage);
  }
}
