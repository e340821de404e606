/*
 * Stand-in for the outside GUI library (not available): a TreeView with columns. Each
 * AttribField added is a column heading; column 0 holds the tree, column n the node's text n.
 */
package COM.ibm.eNetwork.jdi.gui.detailsView;

import COM.ibm.eNetwork.jdi.gui.attribView.AttribField;
import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.ImagesForCanvas;
import COM.ibm.eNetwork.jdi.gui.treeView.TreeView;
import COM.ibm.eNetwork.jdi.gui.treeView.addableToTreeView;

import java.awt.Dimension;
import java.awt.Image;

public class DetailsView extends TreeView
{
  public DetailsView(addableToTreeView root, Dimension size, ColorsForCanvas colors,
                     FontsForCanvas fonts, ImagesForCanvas images, Image plus, Image minus)
  {
    super(root, size, colors, fonts, images, plus, minus);
  }

  public void addAttribField(AttribField field)
  {
    super.addAttribField(field);
  }

  public void addDetailsViewEventListener(DetailsViewEventListener listener)
  {
    addTreeViewEventListener(listener);
  }
}
