/*
 * Shows one logo image on an AWT canvas sized to it; paint and drawImage both draw the image
 * loaded at construction.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public class IBMlogoCanvas
	extends Canvas
{

	private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	public IBMlogoCanvas()
	{
		super();
		// The ibmlogo initializer runs right after super(), so the image is already set here;
		// sizes not yet known give 0.
		setSize(getImageWidth(ibmlogo), getImageHeight(ibmlogo));
	}

	private Image ibmlogo = ViewIcons.getViewIcons(this).getIcon("ibmlogo.gif");

	public void paint(Graphics g)
	{
		g.drawImage(ibmlogo, 0, 0, this);
	}

	/**
	 * Skips the background clear that the default update does before painting.
	 */
	public void update(Graphics g)
	{
		paint(g);
	}

	public int getImageWidth(Image image)
	{
		try
		{
			int tempInt = image.getWidth(this);
			// A negative size means it is not yet known; any exception, such as from a null image,
			// also gives 0.
			if (tempInt < 0)
			{
				tempInt = 0;
			}
			return tempInt;
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public int getImageHeight(Image image)
	{
		try
		{
			int tempInt = image.getHeight(this);
			if (tempInt < 0)
			{
				tempInt = 0;
			}
			return tempInt;
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public void drawImage()
	{
		Graphics g = getGraphics();
		try
		{
			// Unlike paint, this draws at a 5 pixel offset.
			g.drawImage(ibmlogo,
			            5,
			            5,
			            getImageWidth(ibmlogo),
			            getImageHeight(ibmlogo),
			            this);
		}
		catch (Exception e)
		{
			throw new ShouldNotOccurException(
			                "IBMlogoCanvas drawImage exception: " +
			                e);
		}
		finally
		{
			// getGraphics can return null.
			if (g != null)
			{
				g.dispose();
			}
		}
	}
}
