/*
 * Edits a configuration item's server name and its server domain, which is either a domain or a
 * workgroup picked with a pair of radio buttons. The notebook binds the item and frame with
 * initializePanel and builds the widgets with layoutPanel. populatePanel uses those widgets, so it
 * must run after layoutPanel. The radio buttons drive itemStateChanged, which keeps domainType in
 * step and enables only the matching text field. saveState hands the field text back to the item;
 * at the first rejected value it shows the returned message in the frame and returns false.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.ComputerDomain;
import COM.ibm.raleigh.dhcpsgui.biz.ComputerName;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class BINLParametersPanel extends NotebookPanel implements ItemListener{

    public static final String s =
	"(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

    // Text strings for titles
    private static final String TEXT_BINL_SERVERNAME_LABEL =
	DHCPServerGUI.getResourceString("TEXT_BINL_SERVERNAME_LABEL");
    private static final String TEXT_BINL_SERVERNAME_BOX_LABEL =
	DHCPServerGUI.getResourceString("TEXT_BINL_SERVERNAME_BOX_LABEL");
    private static final String TEXT_BINL_DOMAINNAME_LABEL =
	DHCPServerGUI.getResourceString("TEXT_BINL_DOMAINNAME_LABEL");
    private static final String TEXT_BINL_WORKGROUP_LABEL =
        DHCPServerGUI.getResourceString("TEXT_BINL_WORKGROUP_LABEL");
    private static final String TEXT_BINL_DOMAINNAME_BOX_LABEL =
	DHCPServerGUI.getResourceString("TEXT_BINL_DOMAINNAME_BOX_LABEL");

    // Link to creating notebook frame
    private NotebookFrame parentFrame;

    private NotebookPanel info;
    private WrappedTextPanel infoLabel;

    private TextField serverField;
    private Label serverLabel;
    private Panel serverPanel;

    private TextField domainField;
    private Label domainLabel;
 
    private TextField workGroupField;
    private Label workGroupLabel;

    private Checkbox chooseDomain;
    private Checkbox chooseWorkgroup;

    private CheckboxGroup chooseGroup;

    private BorderPanel domainPanel;

    // Fonts for drawing this panel
    private Font theTextFont;
    private Font theTitleFont;

    // Our associated Item
    private ConfigItem cfgItem;

    /**
     * These hold the values last loaded by populatePanel. The radio buttons also rewrite
     * domainType, and domainType decides which field saveState reads; saveState takes the text
     * straight from the fields, not from these.
     */
    private String computerName;  
    private String domainName;
    private String domainType;


    public void initializePanel(ConfigItem item, NotebookFrame notebookFrame){
	parentFrame = notebookFrame;
	cfgItem = item;
    }

    public void populatePanel(){

        // A keyword set on this item wins over the one it would inherit through
        // getApplicableKeyword; with neither, the field starts empty.
        ComputerName cName = (ComputerName) cfgItem.getKeyword("servername");
        ComputerName applicableName = 
             (ComputerName) cfgItem.getApplicableKeyword("servername");

        if (cName != null){
            computerName = cName.getValue();
        }
        else if (applicableName != null){
            computerName = applicableName.getValue();
        }
        else{
            computerName = "";
        }
        serverField.setText(computerName);

        ComputerDomain cDomain = (ComputerDomain) cfgItem.getKeyword("serverdomainname");
        ComputerDomain applicableDomain = 
            (ComputerDomain) cfgItem.getApplicableKeyword("serverdomainname");

        // Uses the same precedence as the server name; with no keyword at all the panel defaults
        // to the domain choice.
        if (cDomain != null){
           domainName = cDomain.getValue();
           domainType = cDomain.getType();
        }
        else if (applicableDomain != null){
           domainName = applicableDomain.getValue();
           domainType = applicableDomain.getType();
        }
        else{
           domainName = "";
           domainType = "domain";
        } 
         
        // Any type other than domain, in any letter case, is shown in the workgroup field, and the
        // unused field is cleared.
        if (domainType.equalsIgnoreCase("domain")){
           domainField.setText(domainName);
           workGroupField.setText("");
        }
        else{
           workGroupField.setText(domainName);
           domainField.setText("");
        }

        setStates(domainType);
       
    }

    /**
     * Checking one box of the shared CheckboxGroup unchecks the other, so only the chosen box is
     * set here. A type matching neither domain nor workgroup leaves the boxes and fields as they
     * were.
     */
    private void setStates(String type){
       
       if (type.equalsIgnoreCase("domain")){
           chooseDomain.setState(true);
           workGroupField.setEnabled(false);
           domainField.setEnabled(true); 
       }
       else if (type.equalsIgnoreCase("workgroup")){
           chooseWorkgroup.setState(true);
           domainField.setEnabled(false);
           workGroupField.setEnabled(true);
       }
    }
    /**
     * Any source other than the domain box counts as the workgroup box, since only these two
     * checkboxes register this listener.
     */
    private String getStates(ItemEvent e){

        if (e.getItemSelectable() == chooseDomain){
           return "domain"; 
        }   
        else{
           return "workgroup";
        }
    }

    /**
     * Stores the selected type first, then enables its field and disables the other; text left in
     * the disabled field stays but is ignored by saveState.
     */
    public void itemStateChanged (ItemEvent e){
        
        setDomainType(getStates(e));
        setStates(getDomainType());
    } 



    public String getComputerName(){
        return computerName;
    }

    public String getDomainName(){
        return domainName;   
    }

    public String getDomainType(){
        return domainType;   
    }

    public void setComputerName(String name){
        computerName = name;
    }
   
    public void setDomainName(String name){
        domainName = name;
    }

    public void setDomainType(String type){
        domainType = type;
    }

    public boolean saveState(){
	Message saveMsg = null;

        // The item validates the name itself; a non-null Message means it was rejected, and the
        // location label tells the user which field failed.
        String mesTest = serverField.getText();

        if ((saveMsg = cfgItem.setComputerName(mesTest)) != null){
            saveMsg.setLocation(TEXT_BINL_SERVERNAME_LABEL);
            parentFrame.displayError(saveMsg);
            return false;
        }
        
        // Only the field of the currently selected type is sent, so text left in the other field
        // is dropped.
        String domainFieldValue;
        if ( getDomainType().equalsIgnoreCase("domain") ) {
            domainFieldValue = domainField.getText();
        }
        else{
            domainFieldValue = workGroupField.getText();
        }

        // Value and type travel as one space-separated string; for example, sales in the workgroup
        // field with the workgroup box checked sends "sales workgroup".
        if( ( saveMsg = cfgItem.setComputerDomain( domainFieldValue + 
                                                   " " + domainType )) != null) {
            saveMsg.setLocation(TEXT_BINL_DOMAINNAME_LABEL);
            parentFrame.displayError(saveMsg);
            return false;
        }
        return true;
    }

    public void layoutPanel(Font textFont, Font titleFont){
	theTextFont = textFont;
	theTitleFont = titleFont;

	initComponents();
	addComponentsToGrid();
    }

    private void initComponents(){

        // create all the information label and text forms
	infoLabel = new WrappedTextPanel(TEXT_BINL_SERVERNAME_BOX_LABEL, 110);

	serverField = new TextField(25);
	serverLabel = new Label(TEXT_BINL_SERVERNAME_LABEL);

        // Both checkboxes share one group, so at most one can be checked; both start unchecked
        // until populatePanel calls setStates.
        chooseGroup = new CheckboxGroup();
        chooseDomain = new Checkbox(TEXT_BINL_DOMAINNAME_LABEL,false,chooseGroup);
	domainField =  new TextField(40);
	chooseWorkgroup = new Checkbox(TEXT_BINL_WORKGROUP_LABEL,false,chooseGroup);
        workGroupField = new TextField(40);
	 

        // Panels and placeholders
	serverPanel = new Panel();
	domainPanel = new BorderPanel(TEXT_BINL_DOMAINNAME_BOX_LABEL);

    }

    private void addComponentsToGrid(){

        // One layout and one constraints object serve this panel, serverPanel and domainPanel.
        // setConstraints stores a copy for each component, so every gbc change must come before
        // the constrain call for the component it is meant for.
        GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	// The info text can wrap onto several lines, and the rows below it are shifted down by this
	// count.
	int lines = infoLabel.getNumDividedTextLines();
	    
	this.setLayout(gbl);
	this.setFont(theTextFont);

        gbc.fill = GridBagConstraints.NONE;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.weightx = 1.0;
	gbc.weighty = 1.0;

	   serverPanel.setLayout(gbl);
	   
	   // Load Server information into the server panel
	   gbc.fill = GridBagConstraints.NONE;
	   gbc.anchor = GridBagConstraints.NORTHWEST;

	   // Information label
	   constrain(infoLabel, gbl, gbc, 0, 0, 0, lines);
	   serverPanel.add(infoLabel);

	   // server
	   gbc.insets = new Insets(0,10,0,0);
	   // With lines = 3 the info text spans rows 0 to 2 across the full width, the server row sits
	   // at row 4 and the domain box at row 5.
	   constrain(serverLabel, gbl, gbc, 0, 1 + lines, 1, 1);
           serverPanel.add(serverLabel);

	   // A negative left inset of 105 pixels pulls the field left of where its grid column would
	   // put it, closer to the label.
	   gbc.insets = new Insets(0,-105,0,0);
	   constrain(serverField, gbl, gbc, 1, 1 + lines, 1, 1);
           serverPanel.add(serverField);

           // place radio buttons for domain or workgroup
           domainPanel.setLayout(gbl);
           domainPanel.setFont(theTextFont);

           // Resets the insets so the server field's negative inset is not copied onto the radio
           // rows.
           gbc.insets = new Insets(0,0,0,0);
           constrain(chooseDomain, gbl, gbc, 0, 0, 1, 1);
           chooseDomain.addItemListener(this);
           domainPanel.add(chooseDomain);
           constrain(domainField, gbl, gbc, 1, 0, 1, 1);
           domainPanel.add(domainField);
       
           constrain(chooseWorkgroup, gbl, gbc, 0, 1, 1, 1);
           chooseWorkgroup.addItemListener(this);
           domainPanel.add(chooseWorkgroup);
           constrain(workGroupField, gbl, gbc, 1, 1, 1, 1);
           domainPanel.add(workGroupField);


	   gbc.fill = GridBagConstraints.HORIZONTAL;
	   gbc.anchor = GridBagConstraints.NORTHWEST;
	   // Adds 40 pixels to the box's height; the setting stays in gbc and applies to serverPanel
	   // below as well.
	   gbc.ipady = 40;
	   constrain(domainPanel, gbl, gbc, 0, 2 + lines, 0, 0);
	   serverPanel.add(domainPanel);

        gbc.fill = GridBagConstraints.HORIZONTAL;
	gbc.anchor = GridBagConstraints.NORTHWEST;
	gbc.ipady = 40;
	gbc.insets = new Insets(10,10,0,0);
	constrain(serverPanel, gbl, gbc, 0, 0, 1, 1);
	this.add(serverPanel);
    }

    /**
     * Only records constraints, so the caller must still add the component. A width or height of 0
     * equals GridBagConstraints.REMAINDER, which makes the component the last one in its row or
     * column.
     */
    private void constrain(Component c, GridBagLayout gbl,
			   GridBagConstraints gbc,
			   int cell_x, int cell_y,
			   int occup_x, int occup_y) {
	gbc.gridx = cell_x;
	gbc.gridy = cell_y;

	gbc.gridwidth = occup_x;
	gbc.gridheight = occup_y;

	gbl.setConstraints(c, gbc);
    }
}
