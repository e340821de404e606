/*
 * Stand-in for the outside library's bevelled panel (not available): a Panel with a 2-pixel
 * bevel that looks raised (type 0) or pressed in (type 1).
 */
package com.ibm.eNetwork.ncod.services.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class BorderPanel extends Panel
{
  public static final int UP = 0;
  public static final int DOWN = 1;

  protected int type;

  public BorderPanel(int type)
  {
    this.type = type;
  }

  public void setType(int type)
  {
    this.type = type;
    repaint();
  }

  public Insets getInsets()
  {
    return new Insets(2, 2, 2, 2);
  }

  public void paint(Graphics g)
  {
    Dimension d = getSize();
    Color light = (type == DOWN) ? Color.darkGray : Color.white;
    Color dark = (type == DOWN) ? Color.white : Color.darkGray;
    for (int i = 0; i < 2; i++)
    {
      g.setColor(light);
      g.drawLine(i, i, d.width - 1 - i, i);
      g.drawLine(i, i, i, d.height - 1 - i);
      g.setColor(dark);
      g.drawLine(d.width - 1 - i, i, d.width - 1 - i, d.height - 1 - i);
      g.drawLine(i, d.height - 1 - i, d.width - 1 - i, d.height - 1 - i);
    }
  }
}
