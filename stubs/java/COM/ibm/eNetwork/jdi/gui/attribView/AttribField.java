/*
 * Stand-in for the outside GUI library (not available): a column heading of a DetailsView, with
 * its width in pixels.
 */
package COM.ibm.eNetwork.jdi.gui.attribView;

import COM.ibm.eNetwork.jdi.gui.common.DrawableObject;

public class AttribField extends DrawableObject
{
  protected int width = 100;

  public void setWidth(int width) { this.width = width; }
  public int getWidth() { return width; }
}
