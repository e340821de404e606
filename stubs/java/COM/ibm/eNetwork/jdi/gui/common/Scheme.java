/*
 * Stand-in for the outside GUI library (not available): how a tree node is drawn. For each
 * position (column) it holds colors, fonts, images and a popup menu; position ALL (-2) sets the
 * value of every position that has none of its own. The folder images (closed, open) are used
 * for a node that has children.
 */
package COM.ibm.eNetwork.jdi.gui.common;

import java.awt.PopupMenu;
import java.util.Hashtable;
import java.util.Vector;

public class Scheme
{
  public static final int ALL = -2;

  protected Vector positions = new Vector();
  protected Hashtable colors = new Hashtable();
  protected Hashtable fonts = new Hashtable();
  protected Hashtable images = new Hashtable();
  protected Hashtable popupMenus = new Hashtable();
  protected ImagesForCanvas folders;

  public void registerPosition(int position)
  {
    Integer key = Integer.valueOf(position);
    if (!positions.contains(key))
      positions.addElement(key);
  }

  public void setColors(int position, ColorsForCanvas c) { put(colors, position, c); }
  public void setFonts(int position, FontsForCanvas f) { put(fonts, position, f); }
  public void setImages(int position, ImagesForCanvas i) { put(images, position, i); }
  public void setPopupMenu(int position, PopupMenu menu) { put(popupMenus, position, menu); }
  public void setFolders(ImagesForCanvas folders) { this.folders = folders; }

  public ColorsForCanvas getColors(int position) { return (ColorsForCanvas) get(colors, position); }
  public FontsForCanvas getFonts(int position) { return (FontsForCanvas) get(fonts, position); }
  public ImagesForCanvas getImages(int position) { return (ImagesForCanvas) get(images, position); }
  public PopupMenu getPopupMenu(int position) { return (PopupMenu) get(popupMenus, position); }
  public ImagesForCanvas getFolders() { return folders; }

  private void put(Hashtable table, int position, Object value)
  {
    if (value == null)
      table.remove(Integer.valueOf(position));
    else
      table.put(Integer.valueOf(position), value);
  }

  private Object get(Hashtable table, int position)
  {
    Object value = table.get(Integer.valueOf(position));
    return (value != null) ? value : table.get(Integer.valueOf(ALL));
  }
}
