/*
 * Stacks a container's visible children top to bottom inside its insets, giving each one its
 * preferred height and the full inner width. The size queries add up the child heights and take
 * the widest child, using preferred or minimum sizes as asked. layoutContainer ignores those
 * totals and always uses preferred heights.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

//--------------------------------------------------------------------------------
// Class:	WrapPanelLayoutManager
// Function:	The layout of a WrappedTextPanel: its line labels one under the other,
//			each as high as it wants and as wide as the panel.
//--------------------------------------------------------------------------------

public class WrapPanelLayoutManager implements LayoutManager
{
	public void addLayoutComponent(String name, Component comp) { }

	public void removeLayoutComponent(Component comp) { }

	public Dimension preferredLayoutSize(Container parent)
	{
		return size(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		return size(parent, false);
	}

	public void layoutContainer(Container parent)
	{
		Insets insets = parent.getInsets();
		int width = parent.getSize().width - insets.left - insets.right;
		int y = insets.top;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			// Hidden children take no space, so the next visible one moves up.
			if (!c.isVisible())
				continue;
			int height = c.getPreferredSize().height;
			// Nothing clips: children below the container's height get bounds outside it.
			c.setBounds(insets.left, y, width, height);
			y += height;
		}
	}

	private Dimension size(Container parent, boolean preferred)
	{
		Insets insets = parent.getInsets();
		int width = 0;
		int height = 0;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			if (!c.isVisible())
				continue;
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			// Children of 40x15 and 60x20 with insets of 2 on every side give 64x39.
			width = Math.max(width, d.width);
			height += d.height;
		}
		return new Dimension(width + insets.left + insets.right, height + insets.top + insets.bottom);
	}
}
