package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

//--------------------------------------------------------------------------------
// Class:	BorderPanel
// Function:	A group box: a Panel framed by a line, with an optional title set into
//			the top line. The DHCP, DDNS and TCP/IP programs all use it.
//			The frame is drawn in the given color and thickness, or etched when no
//			color is given; the gap is the space between the frame and the contents.
//--------------------------------------------------------------------------------

public class BorderPanel extends Panel
{
	public static final int DEFAULT_GAP = 5;
	public static final int DEFAULT_THICKNESS = 2;

	protected String text;
	protected Font textFont;
	protected Color color;
	protected int gap = DEFAULT_GAP;
	protected int thickness = DEFAULT_THICKNESS;

	public BorderPanel()
	{
		this((String) null);
	}

	public BorderPanel(String text)
	{
		this.text = text;
	}

	public BorderPanel(int gap, int thickness)
	{
		this.gap = gap;
		this.thickness = thickness;
	}

	public BorderPanel(Color color, int thickness)
	{
		this.color = color;
		this.thickness = thickness;
	}

	public void setText(String text)
	{
		this.text = text;
		invalidate();
		repaint();
	}

	public void setTextFont(Font font)
	{
		this.textFont = font;
		invalidate();
		repaint();
	}

	public void setGap(int gap)
	{
		this.gap = gap;
		invalidate();
	}

	public void setThickness(int thickness)
	{
		this.thickness = thickness;
		invalidate();
		repaint();
	}

	public void setColor(Color color)
	{
		this.color = color;
		repaint();
	}

	private boolean hasTitle()
	{
		return text != null && text.length() > 0;
	}

	private FontMetrics titleMetrics()
	{
		Font f = (textFont != null) ? textFont : getFont();
		if (f == null)
			f = new Font("Dialog", Font.PLAIN, 12);
		return getFontMetrics(f);
	}

	public Insets getInsets()
	{
		int top = hasTitle() ? titleMetrics().getHeight() : thickness;
		return new Insets(top + gap, thickness + gap, thickness + gap, thickness + gap);
	}

	public void paint(Graphics g)
	{
		Dimension d = getSize();
		int top = 0;
		int titleLeft = thickness + gap + 2;
		int titleWidth = 0;
		FontMetrics fm = null;
		if (hasTitle())
		{
			fm = titleMetrics();
			top = fm.getHeight() / 2;
			titleWidth = fm.stringWidth(text) + 4;
		}
		for (int i = 0; i < thickness; i++)
		{
			int x0 = i, y0 = top + i, x1 = d.width - 1 - i, y1 = d.height - 1 - i;
			if (color != null)
				g.setColor(color);
			else
				g.setColor(i % 2 == 0 ? Color.gray : Color.white);
			if (titleWidth > 0)
			{
				g.drawLine(x0, y0, titleLeft - 2, y0);
				g.drawLine(titleLeft + titleWidth, y0, x1, y0);
			}
			else
				g.drawLine(x0, y0, x1, y0);
			g.drawLine(x0, y0, x0, y1);
			g.drawLine(x1, y0, x1, y1);
			g.drawLine(x0, y1, x1, y1);
		}
		if (fm != null)
		{
			g.setFont(fm.getFont());
			g.setColor(isEnabled() ? getForeground() : Color.gray);
			g.drawString(text, titleLeft, fm.getAscent());
		}
		super.paint(g);
	}
}
