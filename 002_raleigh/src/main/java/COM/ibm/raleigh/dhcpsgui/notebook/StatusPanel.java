/*
 * Presents an option's allowed values as a drop-down list with an "undefined" entry first.
 * setFormat stores the option skeleton and rebuilds the label and list from its displayable
 * values. populate converts a file value to its displayable form and selects it, and getUserInput
 * converts the selection back. setFormat must be called before populate or getUserInput, which
 * both use the skeleton.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Choice;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.util.Enumeration;

public class StatusPanel extends Panel implements OptionInputPanel {

	public static final String s = "(C) " + "Copyright Example Corp. 1997, 1998.  " +
		"All rights reserved.\n";

    // start NLS Stuff
    static final String LABEL_CHOICE = DHCPServerGUI.getResourceString("TEXT_LABEL_CHOICE");
    /**
     * Always the first list entry, meaning no value is set.
     */
    private static final String TEXT_UNDEFINED = DHCPServerGUI.getResourceString("TEXT_UNDEFINED");
    // end NLS stuff
   
    private GridBagLayout     gbl = new GridBagLayout();
    private GridBagConstraints      gbc = new GridBagConstraints();
    private Label             statusLabel;
    private OptionSkeleton    oSkel;

    private Choice            choice = new Choice();

    public void setCaller(NotebookFrame caller) {  
    }

    public StatusPanel() {
        statusLabel = new Label(LABEL_CHOICE);
    }

    private void layoutPanel(Enumeration choices) { 
        setLayout(gbl);
        // Clearing the panel and the list on each call keeps repeated setFormat calls from
        // duplicating components or items.
        removeAll();                             
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(2,2,2,2);
        gbc.ipadx = 0;
        // REMAINDER puts the label and the list on separate rows.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbl.setConstraints(statusLabel, gbc);
        add(statusLabel);                                      

        gbc.ipadx = 4;
        choice.removeAll();
        choice.addItem(TEXT_UNDEFINED);
	while (choices.hasMoreElements()) {
        // Items are trimmed, so any surrounding whitespace in the displayable values is dropped.
        choice.addItem( ((String) choices.nextElement()).trim());
	}
        gbl.setConstraints(choice, gbc);
        add(choice);                                      
    }

    public void populate(String value) {
	String pick;

	// A null value leaves the current selection unchanged.
	if (value == null) return;

	pick = oSkel.getDisplayableValue(value);
	choice.select(pick);
	
    }

    public void setFormat(OptionSkeleton oSkel, Font aFont) {
	this.oSkel = oSkel;
	if (aFont != null) statusLabel.setFont(aFont);
	layoutPanel(oSkel.getDisplayableValues());
    }
  
    public String getUserInput() {

	String pick;

	pick=choice.getSelectedItem();
	// Selecting the undefined entry yields null, meaning no value, and the skeleton is not
	// consulted.
	if(pick == TEXT_UNDEFINED)
		return null;
	
	
	return oSkel.getFileValue(pick);
    }

    public void resetFields() {
	// Returns the list to the "undefined" entry, which getUserInput reports as null.
	choice.select(TEXT_UNDEFINED);
    }

}
