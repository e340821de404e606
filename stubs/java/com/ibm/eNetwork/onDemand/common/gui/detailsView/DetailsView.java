/*
 * Stand-in for the outside GUI library (not available) under its later package name: a TreeView with columns, as
 * COM.ibm.eNetwork.jdi.gui.detailsView.DetailsView.
 */
package com.ibm.eNetwork.onDemand.common.gui.detailsView;

import com.ibm.eNetwork.onDemand.common.gui.attribView.AttribField;
import com.ibm.eNetwork.onDemand.common.gui.common.ColorsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.FontsForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.common.ImagesForCanvas;
import com.ibm.eNetwork.onDemand.common.gui.treeView.TreeView;
import com.ibm.eNetwork.onDemand.common.gui.treeView.addableToTreeView;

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
}
