/*
 * Canvas that draws an image centred horizontally, 5 pixels from the top. It sizes itself to the
 * image if the dimensions are already known, otherwise to 76x40. The height adds 10 so there is a
 * 5-pixel margin above and below.
 */
package COM.ibm.raleigh.dadmgui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

class ImageCanvas extends Canvas {
	private static final String copyright1 = "(c) Copyright Example Systems 1992, 1997.  All rights reserved.";
	Image image;
	private int w = -1, h = -1;
	
	public ImageCanvas (Image theimage) {
		this.image = theimage;
		prepareImage(image, this);
		w = image.getWidth(this);
		h = image.getHeight(this);
		int width = w;
		if (width<0) width = 76;
		int height;
		if (h<0) height = 40;
		else height = h + 10;
		setSize(width,height);
	}
public void paint (Graphics g) {
  update(g);
}

public void update (Graphics g) {
	w = image.getWidth(this);
	h = image.getHeight(this);
	// A negative width or height means the image is not loaded yet, so nothing is drawn.
	if (w<0 || h<0) 
		return;
	Dimension d = getSize();
	// E.g. a 200-pixel-wide canvas and a 76-pixel image put the image at x=62.
	g.drawImage (image, (d.width - w)/2, 5, this);
}
}
