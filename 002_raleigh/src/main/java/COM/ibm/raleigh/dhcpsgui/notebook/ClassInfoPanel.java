/*
 * Shows and edits a DHCP class's name, its wildcard flag and, for a class under a subnet, its
 * address range. layoutPanel creates every widget, so it must run before initializePanel and
 * populatePanel, which use those widgets. initializePanel hides the range row when the parent item
 * is a Global. populatePanel copies the DHCPClass values into the fields and records in
 * parentissubnet whether the parent is a Subnetwork. saveState writes the name back, then the
 * range only when that flag is set, and stops at the first rejected value.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.util.Vector;

/**
 * This class encapsulates the "Name and Range" groupbox
 * that hold end-user viewable/editable options reguarding this
 * Notebook.
 */

public class ClassInfoPanel extends NotebookPanel {
    public static final String s = "(C) Copyright Example Vendor 1997, 1998.  All rights reserved.\n";

    private static final String TEXT_SCOPE =
        DHCPServerGUI.getResourceString("TEXT_SCOPE");
    private static final String TEXT_RANGE =
        DHCPServerGUI.getResourceString("TEXT_RANGE");
    private static final String TEXT_FROM =
        DHCPServerGUI.getResourceString("TEXT_FROM");
    private static final String TEXT_WILDCARD =
        DHCPServerGUI.getResourceString("TEXT_WILDCARD");
    private static final String TEXT_TO =
        DHCPServerGUI.getResourceString("TEXT_TO");
    private static final String TEXT_CLASSNAME =
        DHCPServerGUI.getResourceString("TEXT_CLASSNAME");

    private static final String ERROR_INVALID_ENCLOSING_SUBNET
        = DHCPServerGUI.getResourceString("ERROR_INVALID_ENCLOSING_SUBNET"); 

    /**
     * These widgets and the three labels below are null until layoutPanel creates them.
     */
    private TextFieldWithTab name;
    private Checkbox wildCardCb;
    private IPAddressField rangeFrom, rangeTo;
    private ConfigItem  parent = null;

    /**
     * Constructor for ClassInfoPanel.
     */
    public ClassInfoPanel() {
        scopeObjects = new Vector();
    }

    /* Class from which to obtain fields
     */
    private DHCPClass cl = null;
    private NotebookFrame parentFrame = null;
 
    /* globals for scope widgets */
    private Global global;
    private Label rangeLabel, fromLabel, toLabel;
    private Vector scopeObjects;
    private Choice scope;
	/**
	 * populatePanel sets this, and saveState reads it. It stays false until populatePanel runs, so
	 * saving earlier skips the range.
	 */
	private boolean parentissubnet;	// true if parent of class is subnet
	private String address, mask;

    public void initializePanel(ConfigItem item, NotebookFrame parentFrame) {
        cl = (DHCPClass) item;
        this.parentFrame = parentFrame;
        parent = parentFrame.getItemParent();
        global = parentFrame.getGlobal();
		
        /* Show/hide the range widgets depending on whether this
         * is a global or a subnet class def
         */
        if (parent instanceof Global) {
            // A class under the global item has no address range, so the whole range row is
            // hidden.
            rangeLabel.setVisible(false);
            fromLabel.setVisible(false);
            rangeFrom.setVisible(false);
            toLabel.setVisible(false);
            rangeTo.setVisible(false);
            return;
        } else {
            rangeLabel.setVisible(true);
            fromLabel.setVisible(true);
            rangeFrom.setVisible(true);
            toLabel.setVisible(true);
            rangeTo.setVisible(true);
        }
    }


    public void populatePanel() {
 
        // A null class name shows as an empty field rather than failing.
        if (cl.getClassName() != null)
			name.setText(cl.getClassName());
        else
			name.setText("");
        wildCardCb.setState(cl.getWildCardSupported());
        if (parent instanceof Subnetwork) {
			parentissubnet=true;
			// The frame is marked changed, and the class is re-pointed at this subnet, because its
			// stored definition may still refer to a global parent.
			parentFrame.somethingChanged();	// mark panel updated
			cl.setSubnetDefinition((Subnetwork) parent);	// must change parent since this could be a global
													// which has now become a subnet
            if (((Subnetwork)parent).isValidSubnet()) {
                rangeFrom.setEditable(true);
                rangeTo.setEditable(true);
                if (cl.getRangeStart() != null)
					rangeFrom.setText(cl.getRangeStart());
                else
					rangeFrom.setText("");
                if (cl.getRangeEnd() != null)
					rangeTo.setText(cl.getRangeEnd());
                else
					rangeTo.setText("");
            } else {
                // If the enclosing subnet is invalid, the range fields are locked and keep their
                // previous text. An error tagged with the range label is shown.
                rangeFrom.setEditable(false);
                rangeTo.setEditable(false);
				Message msg;
                msg = new Message(ERROR_INVALID_ENCLOSING_SUBNET);
                msg.setLocation(TEXT_RANGE);
                parentFrame.displayError(msg);
            }
        } else {
			// Without a subnet parent, the range is cleared and locked, and later saves skip it.
			parentissubnet=false;
            // clear range information
			rangeFrom.setText("");
            rangeFrom.setEditable(false);
			rangeTo.setText("");
            rangeTo.setEditable(false);
		}
    }

    public boolean saveState() {
        
        boolean wildcard=false;
        Message msg;
        
        if (wildCardCb.getState()) {
            wildcard=true;
        }
               
        // setClassName returns null on success or a Message describing the rejection. The location
        // label tells the user which field failed, and returning false leaves the range unsaved.
        if ( (msg=cl.setClassName(name.getText(),wildcard)) != null) {
            msg.setLocation(TEXT_CLASSNAME);
            parentFrame.displayError(msg);
            return false;
        }

	   if(parentissubnet) {		// class is in the scope of a subnet
            String start = rangeFrom.getText().trim();
            String end = rangeTo.getText().trim();
            String range = null;
            
            if (start.length() != 0 || end.length() != 0)
				range = start + "-" + end;
            if ( (msg=(cl.setRange(range, (Subnetwork)parent))) != null) {
                msg.setLocation(TEXT_RANGE);
                parentFrame.displayError(msg);
                return false;
            }
        }
        return true;
    }


    /**
     * Method layoutpanel.
     * @param textFont Font
     * @param titleFont Font
     */
    public void layoutPanel(Font textFont, Font titleFont) {
        // This builds two rows. Row 0 holds the class-name label in column 0, the name field in
        // column 2 and the wildcard checkbox in column 3. Row 1 holds the range label and the from
        // and to pairs, packed left to right.
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        this.setFont(textFont);
        this.setLayout(gridbag);
	 	
        Label cName = new Label(TEXT_CLASSNAME);
		rangeLabel = new Label(TEXT_RANGE);
		fromLabel = new Label(TEXT_FROM);
        toLabel = new Label(TEXT_TO);
	 	
		// fill in the option name
        name = new TextFieldWithTab(16); // modest width
		rangeFrom = new IPAddressField();
		rangeTo = new IPAddressField();

		wildCardCb = new Checkbox(TEXT_WILDCARD);
 		wildCardCb.setBackground(Color.lightGray);

        c.fill = GridBagConstraints.NONE;
        c.weightx = 0;
        c.weighty = 0;
        c.insets = new Insets( 2, 2, 2, 2 );
        c.gridx = 0;
        c.gridy = 0;
	    c.gridwidth=1;
        c.gridheight=1;
		c.anchor = GridBagConstraints.NORTHEAST;
        gridbag.setConstraints( cName, c );
        this.add( cName );
        
        c.gridx = 2; 
        // RELATIVE makes the name field the next-to-last cell of row 0, leaving the checkbox to
        // end the row.
        c.gridwidth=GridBagConstraints.RELATIVE;
        c.anchor = GridBagConstraints.NORTHWEST;
        gridbag.setConstraints( name, c );
        this.add( name );

        c.gridx = 3;
        c.gridwidth=GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.NORTHWEST;
        gridbag.setConstraints( wildCardCb, c );
        this.add( wildCardCb );
		
        /* Range */
        c.gridx = 0;
        // The shared constraints object carries over its fill, insets and height from row 0. Only
        // the fields changed here differ for row 1.
        c.gridy++;
	    c.gridwidth=1; 
        c.anchor = GridBagConstraints.NORTHEAST;
        gridbag.setConstraints( rangeLabel, c );
        this.add( rangeLabel );
        
        // RELATIVE places each following component just right of the one added before it.
        c.gridx = GridBagConstraints.RELATIVE;
		c.anchor = GridBagConstraints.NORTHEAST;
        gridbag.setConstraints( fromLabel, c );
        this.add( fromLabel );

        c.anchor = GridBagConstraints.NORTHWEST;
        gridbag.setConstraints( rangeFrom, c );
        this.add( rangeFrom );


		c.anchor = GridBagConstraints.NORTHEAST;
        gridbag.setConstraints( toLabel, c );
        this.add( toLabel );


	    // REMAINDER ends row 1 with the to-address field.
	    c.gridwidth=GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.NORTHWEST;
        gridbag.setConstraints( rangeTo, c );
        this.add( rangeTo );
		
    } // layoutpanel
}
