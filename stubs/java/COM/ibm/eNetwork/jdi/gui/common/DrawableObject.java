/*
 * Stand-in for the outside GUI library (not available): an item a widget draws (a tab, a column
 * heading) with its text, image, colors and fonts.
 */
package COM.ibm.eNetwork.jdi.gui.common;

import java.awt.Image;

public class DrawableObject
{
  protected String text = "";
  protected Image image;
  protected ColorsForCanvas colors;
  protected FontsForCanvas fonts;

  public void setText(String text) { this.text = text; }
  public String getText() { return text; }
  public void setImage(Image image) { this.image = image; }
  public Image getImage() { return image; }
  public void setColors(ColorsForCanvas colors) { this.colors = colors; }
  public ColorsForCanvas getColors() { return colors; }
  public void setFonts(FontsForCanvas fonts) { this.fonts = fonts; }
  public FontsForCanvas getFonts() { return fonts; }
}
