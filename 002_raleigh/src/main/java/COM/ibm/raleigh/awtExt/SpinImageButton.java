package COM.ibm.raleigh.awtExt;

import com.ibm.eNetwork.ncod.services.common.BorderPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;

/**
 * <code>SpinImageButton</code> is a component similar to a button
 * except a Image is used instead of a text label.
 *
 * @see java.awt.Component
 * @see java.awt.Button
 */

class SpinImageButton extends BorderPanel {

   /** The image displayed in the button  */
  private Image image;
  
   /** The state of the image button. <code>true</code> if pressed down; otherwise <code>false</code>.  */
  private boolean down = false;
  private int imageWidth;
  private int imageHeight;

public SpinImageButton (Image image, int width, int height)
   {
     super(0);
     this.image = image;
     // Half the image size, so that paint can center the image. For a width of 9, x is the middle
     // of the component minus 4.
     imageWidth = width / 2;
     imageHeight = height / 2;
     setLayout(null);
     // One spare pixel leaves room for the image to shift by one when it is drawn pressed.
     resize(width+insets().right+insets().left+1, height+insets().top+insets().bottom+1);
     validate();
   }


public void paint(Graphics g)
   {
     super.paint(g);
     int x = size().width/2-imageWidth;
     int y = size().height/2-imageHeight;
     if (down)
        g.drawImage(image, x+1, y+1, this);
     else
        g.drawImage(image, x, y, this);
   }


public boolean drawDown()
   {
     down = true;
     setType (1);
     this.repaint();
     return true;
   }


public boolean drawUp()
   {
     down = false;
     setType (0);
     this.repaint();
     return true;
   }


public void resize(int width, int height)
   {
     super.resize(width, height);
     this.repaint();
   }


public void resize(Dimension d)
   {
     super.resize(d);
     this.repaint();
   }


public void reshape(int x, int y, int width, int height)
   {
     super.reshape(x, y, width, height);
     this.repaint();
   }


/**
 * Child components are never added; the argument is simply returned.
 */
public Component add(String name, Component comp)
   {
     return (comp);
   }


public Component add(Component comp)
   {
     return (comp);
   }


public Component add(Component comp, int pos)
   {
     return (comp);
   }


/**
 * The layout is always null, whatever manager is passed.
 */
public void setLayout(LayoutManager mgr)
   {
     super.setLayout(null);
   }
 }
