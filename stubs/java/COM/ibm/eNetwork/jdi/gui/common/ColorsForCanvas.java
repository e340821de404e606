/*
 * Stand-in for the outside GUI library (not available): the colors a canvas widget draws with.
 */
package COM.ibm.eNetwork.jdi.gui.common;

import java.awt.Color;

public class ColorsForCanvas
{
  protected Color background;
  protected Color foreground;
  protected Color highlight;

  public ColorsForCanvas(Color background, Color foreground, Color highlight)
  {
    this.background = background;
    this.foreground = foreground;
    this.highlight = highlight;
  }

  public Color getBackground() { return background; }
  public Color getForeground() { return foreground; }
  public Color getHighlight() { return highlight; }
}
