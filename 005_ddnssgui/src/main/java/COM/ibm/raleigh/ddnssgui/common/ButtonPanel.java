/*
 * Lays out a given array of buttons in a single row of a GridBagLayout panel and lets callers
 * enable, focus or restyle them. The constructor installs the layout, then places button i at
 * column i of grid row 2; the other methods act on the same stored array, matching buttons by
 * reference.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Utility class constructs an arbitrary array of buttons
 * in a dialog panel with a GridBagLayout.
 */

public class ButtonPanel extends Panel {
    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    private static final int NUM_DEFAULT_BUTTONS = 3;

    private Container parent;		// either a Frame or a Dialog
    private Button allButtons[];

    public ButtonPanel(Container theContainer, Button buttons[]) {
		parent = theContainer;
		setBackground(DDNSUtility.BACKGROUND_COLOR);

	    final GridBagLayout gridbag = new GridBagLayout();
	    final GridBagConstraints c = new GridBagConstraints();

	    // One constraints object is reused for every button; this is workable because
	    // GridBagLayout.setConstraints stores a copy of it.
	    c.fill = GridBagConstraints.NONE;
	    //no fill
	    constrain(gridbag, c);
	    //these settings are used for all the buttons

		allButtons = buttons;
		// With three buttons they land at columns 0, 1 and 2, and weightx 1.0 spreads any spare
		// width evenly among them.
		for (int count=0; count < allButtons.length; count++) {
		    add(allButtons[count], gridbag, c, count, 2, 1, 1);
        }

    }

    public Insets getInsets() {
            return new Insets(3, 3, 3, 3);
    }

    public void setEnabled(boolean b, Button theButton) {
        // Matches by identity, so a button not in the array is silently ignored.
        for (int theButtonIndex = 0; theButtonIndex < allButtons.length; theButtonIndex++) {
        	if (theButton == allButtons[theButtonIndex]) {
        		allButtons[theButtonIndex].setEnabled(b);
        		return;
        	}
        }
    }

    public void setButtonFont(Font f) {
        for (int theButtonIndex = 0; theButtonIndex < allButtons.length; theButtonIndex++) {
        	allButtons[theButtonIndex].setFont(f);
        }
    }

    /**
     * Returns the stored array itself, so changes made to it also change what the other methods
     * act on.
     */
    public Button[] getButtons() {
    	return allButtons;
    }

    public void requestFocus(Button theButton) {
    	for (int btnCount = 0; btnCount < allButtons.length; btnCount++) {
    		if (theButton == allButtons[btnCount]) {
    			allButtons[btnCount].requestFocus();
    			return;
    		}
    	}
    }

    private void constrain(GridBagLayout g, GridBagConstraints c) {
        // Sets this panel's layout to the gridbag, so the constraints registered in add take
        // effect.
        setLayout(g);
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        c.weightx = 1.00;
        c.weighty = 1.00;
    }

    private void add(Component comp, GridBagLayout g, GridBagConstraints c,
	     int x, int y, int w, int h) {
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = w;
		c.gridheight = h;
	
		g.setConstraints(comp, c);
		add(comp);
    }

}
