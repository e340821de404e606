/*
 * Stand-in for the outside GUI library (not available): the normal font and the font of a
 * selected item.
 */
package COM.ibm.eNetwork.jdi.gui.common;

import java.awt.Font;

public class FontsForCanvas
{
  protected Font normalFont;
  protected Font selectedFont;

  public FontsForCanvas(Font normalFont, Font selectedFont)
  {
    this.normalFont = normalFont;
    this.selectedFont = selectedFont;
  }

  public Font getNormalFont() { return normalFont; }
  public Font getSelectedFont() { return selectedFont; }
}
