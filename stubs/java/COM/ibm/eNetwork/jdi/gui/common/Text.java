/*
 * Stand-in for the outside GUI library (not available): the text lines of a tree node, one per
 * position (column 0 is the tree, the others the details columns).
 */
package COM.ibm.eNetwork.jdi.gui.common;

import java.util.Vector;

public class Text
{
  protected Vector lines = new Vector();

  public void addText(String text, int position)
  {
    if (position < 0)
      return;
    while (lines.size() <= position)
      lines.addElement(null);
    lines.setElementAt(text, position);
  }

  public String getText(int position)
  {
    if (position < 0 || position >= lines.size())
      return null;
    return (String) lines.elementAt(position);
  }
}
