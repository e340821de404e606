/*
 * A white panel in a border layout, with an empty header on top in the no-argument form. isShowing
 * reports only the flag set through setShowing, which starts false.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;

/**
* An empty white panel, optionally with an empty header.
**/
public class BlankPanel extends Panel
{
	private static final String copyrightNotice = 
		"(c) Copyright Acme Corp 1997. " +
		"All rights reserved.\n";

	private HeaderPanel labelPanel;
    private Panel aPanel;

	private boolean isThisShowing;

    public BlankPanel()
    {
    	setLayout(new BorderLayout());
        labelPanel = new HeaderPanel("");
        aPanel = new Panel();
		aPanel.setBackground(Color.white);

		add("North",labelPanel);
		add("Center",aPanel);
		isThisShowing = false;
    }

    /**
     * No header is added here, so labelPanel stays null.
     */
    public BlankPanel(String name)
    {
    	setLayout(new BorderLayout());
        aPanel = new Panel();
        add("Center",aPanel);
		aPanel.setBackground(Color.white);
		isThisShowing = false;
    }
	public void setShowing(boolean b)
	{
		isThisShowing = b;
	}
	public boolean isShowing()
	{
		return isThisShowing;
	}
}
