/*
 * Stand-in for the outside GUI library (not available): the image of an item and its image when
 * selected (for a folder: closed and open). Either may be null.
 */
package COM.ibm.eNetwork.jdi.gui.common;

import java.awt.Image;

public class ImagesForCanvas
{
  protected Image normalImage;
  protected Image selectedImage;

  public ImagesForCanvas(Image normalImage, Image selectedImage)
  {
    this.normalImage = normalImage;
    this.selectedImage = selectedImage;
  }

  public Image getNormalImage() { return normalImage; }
  public Image getSelectedImage() { return selectedImage; }
}
