/*
 * Provides the notebook page that edits one LSA2 group's alias, system architecture (SA), network
 * interface type (NIT) and comment. layoutPanel must run first because it builds the widgets that
 * initializePanel and populatePanel write into; initializePanel then binds the group and copies
 * its NIT and SA codes, and populatePanel fills the widgets. itemStateChanged keeps the nit and sa
 * strings in step with the two Choice lists, and saveState validates them, checks for a duplicate
 * group through the BINLGlobal, and writes everything back. A value of "-1" stands for ANY in both
 * codes.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.LSA2Group;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.NetworkInterfaceType2;
import COM.ibm.raleigh.dhcpsgui.biz.SystemArchitectureType;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

/**
 * Notebook page for defining an LSA2 group: its name, system architecture,
 * network interface type and comment.
 */

public class LSA2GroupDefinitionPanel extends NotebookPanel
implements KeyListener, ItemListener {

	public static final String s = "(C) Copyright Example Systems 1997, 1998.  All rights reserved.\n";
	private static final String TEXT_LSA2_GROUPNAME_LABEL    = DHCPServerGUI.getResourceString("TEXT_LSA2_GROUPNAME_LABEL");
	private static final String TEXT_LSA2_GROUPNAME_BOX_LABEL= DHCPServerGUI.getResourceString("TEXT_LSA2_GROUPNAME_BOX_LABEL");
	private static final String TEXT_NETWORK_INTERFACE_LABEL = DHCPServerGUI.getResourceString("TEXT_NETWORK_INTERFACE_LABEL");
	private static final String TEXT_SYSTEM_ARCHITECTURE_LABEL = DHCPServerGUI.getResourceString("TEXT_SYSTEM_ARCHITECTURE_LABEL");
	private static final String TEXT_COMMENT = DHCPServerGUI.getResourceString("TEXT_COMMENT");
	private static final String TEXT_LSA2_GROUPTYPE_BOX_LABEL= DHCPServerGUI.getResourceString("TEXT_LSA2_GROUPTYPE_BOX_LABEL");
	private static final String TEXT_DUPLICATE_LSA2GROUP= DHCPServerGUI.getResourceString("TEXT_DUPLICATE_LSA2GROUP");
	private static final String TEXT_NOVALUES_LSA2GROUP= DHCPServerGUI.getResourceString("TEXT_NOVALUES_LSA2GROUP");
	private NotebookFrame parentFrame;
	private NotebookPanel info;
	private WrappedTextPanel   infoLabel;
	private TextField  LSA2GroupNameField;
	private Label      LSA2GroupNameLabel;
	private Panel      LSA2GroupNamePanel;
	private Choice     SAChoice;
	private Label      SALabel;
	private Choice     NITChoice;
	private Label      NITLabel;
	private Font       theTextFont;
	private Font       theTitleFont;
	private NetworkInterfaceType2 nitType = new NetworkInterfaceType2();
	private SystemArchitectureType saType = new SystemArchitectureType();
	private LSA2Group lsa2Group = null;
	/**
	 * Holds the NIT code as a 1-based string, so "1" is the first type; "-1" means ANY, and "0"
	 * also means ANY until saveState turns it into "-1".
	 */
	private String nit = String.valueOf(-1);
	/**
	 * Holds the SA code as a 0-based string, so "0" is the first type and "-1" means ANY.
	 */
	private String sa = String.valueOf(-1);
	private TextArea  comment;
	private Label     commentLabel;
	private BINLGlobal glob;
	private BorderPanel LSA2GroupTypePanel;



	/**
	 * Binds the panel to the LSA2 group being edited.
	 * @param item the LSA2Group to edit
	 * @param frame the owning notebook frame
	 */
	public void initializePanel(ConfigItem item, NotebookFrame frame) {
		parentFrame = frame;
		lsa2Group = (LSA2Group) item;
		// The comment area is created in layoutPanel, so layoutPanel must already have run.
		// Clearing it here stops a previous group's text from remaining when the new group has no
		// comment.
		comment.setText("");
		nit = lsa2Group.getNit();
		sa = lsa2Group.getSa();
		glob = parentFrame.getBINLGlobal();
        return;
    }

	public void populatePanel() {
		if(lsa2Group.getAlias() != null)
			LSA2GroupNameField.setText(lsa2Group.getAlias());
		else                                              
			LSA2GroupNameField.setText("");
		// NIT codes are 1-based and "ANY" sits at index 0, so a stored code is used directly as
		// the Choice index. For example, code "3" selects index 3, the item labelled "(3)".
		if (!lsa2Group.getNit().equals("-1"))            
			NITChoice.select(lsa2Group.getNitAsInt());
		else
			NITChoice.select(0);
		// SA codes are 0-based but "ANY" still occupies index 0, so one is added. For example,
		// code "2" selects index 3, the item labelled "(2)".
		if (!lsa2Group.getSa().equals("-1"))                
			SAChoice.select(lsa2Group.getSaAsInt()+1);
		else
			SAChoice.select(0);
		String p = lsa2Group.getComment();
		if (p != null)
			comment.setText(p);
		return;
	}

	/**
	 *  selects a valid item in the NIT type and the SA
	 * @param event The user selected item event object
	 */
	public void itemStateChanged(ItemEvent event)
	{
		if( (Choice)(event.getItemSelectable()) == SAChoice ) {
			// Undoes the +1 offset applied in populatePanel: index 0 ("ANY") gives "-1" and index
			// 1 gives "0".
			sa = String.valueOf(((Choice) event.getItemSelectable()).getSelectedIndex() - 1);
		} else if ((Choice)(event.getItemSelectable()) == NITChoice) {
			// Index 0 ("ANY") gives "0" rather than "-1". saveState treats "0" as ANY and
			// normalises it.
			nit = String.valueOf(((Choice) event.getItemSelectable()).getSelectedIndex());  
		}

	}

	public boolean saveState() {
		
		// The alias is stored on the group before any later check runs, so it stays set even when
		// this method later returns false. Each failure shows a message placed at the offending
		// field and stops at the first error.
		Message m = lsa2Group.setAlias(LSA2GroupNameField.getText());
		
		if (m != null) {
			m.setLocation(TEXT_LSA2_GROUPNAME_LABEL);
			parentFrame.displayError(m);
			return false;
		}
		// Check for no values entered
		if (((nit.equals("-1")) && (sa.equals("-1")) ) ||
		      (nit.equals("0") && sa.equals("-1")))
		{
			m = new Message(TEXT_NOVALUES_LSA2GROUP);
			m.setLocation(TEXT_NETWORK_INTERFACE_LABEL + "/" + TEXT_SYSTEM_ARCHITECTURE_LABEL); 
			parentFrame.displayError(m);
			return false;
		}
		// Normalises the list's ANY value to the stored "-1" before the duplicate check and
		// setNit, so both see one spelling of ANY.
		if (nit.equals("0"))
		    nit = "-1";		  
		
		// Check that there isn't already an LSA2Group with these values													   
		if(lsa2Group.getADuplicateLSA2Group(glob, nit, sa) != null ) {
			m = new Message(TEXT_DUPLICATE_LSA2GROUP);
			m.setLocation(TEXT_NETWORK_INTERFACE_LABEL + "/" + TEXT_SYSTEM_ARCHITECTURE_LABEL); 
			parentFrame.displayError(m);
			return false;
		}
		m = lsa2Group.setNit(nit);
		if (m != null) {
			m.setLocation(TEXT_NETWORK_INTERFACE_LABEL);
			parentFrame.displayError(m);
			return false;
		}
		m = lsa2Group.setSa(sa);
		if (m != null) {
			m.setLocation(TEXT_SYSTEM_ARCHITECTURE_LABEL);
			parentFrame.displayError(m);
			return false;
		}
		// The comment is saved only after every check has passed.
		lsa2Group.setComment(comment.getText());
		
		return true;
	}


	public void layoutPanel(Font theTextFont, Font theTitleFont) {

		this.theTextFont  = theTextFont;
		this.theTitleFont = theTitleFont;

		initComponents();
		addComponentsToGrid();

		return;
	}
	

	/**
	 * Registers this panel as key listener on the comment area and as item listener on both lists,
	 * which wires up keyPressed and itemStateChanged.
	 */
	private void initComponents() {

		// The wrapped explanatory text reports how many lines it was divided into, and
		// addComponentsToGrid uses that count to place the rows below it.
		infoLabel           = new WrappedTextPanel(TEXT_LSA2_GROUPNAME_BOX_LABEL, 110);
		LSA2GroupNameField      = new TextField(20);
		LSA2GroupNameLabel      = new Label(TEXT_LSA2_GROUPNAME_LABEL );
		LSA2GroupNamePanel      = new Panel();
		SAChoice     = new Choice();
		SALabel      = new Label(TEXT_SYSTEM_ARCHITECTURE_LABEL);
		NITChoice   = new Choice();
		NITLabel    = new Label(TEXT_NETWORK_INTERFACE_LABEL );
		comment      = new TextArea("", 6, 50);
		commentLabel = new Label(TEXT_COMMENT);
		LSA2GroupTypePanel = new BorderPanel(TEXT_LSA2_GROUPTYPE_BOX_LABEL);
		comment.addKeyListener(this);
		NITChoice.addItemListener(this);
		SAChoice.addItemListener(this);

		return;

	}

	private void addComponentsToGrid() {

	    // One GridBagLayout and one constraints object serve this panel and both inner panels.
	    // Every field set on the constraints carries over to later components until it is changed
	    // again. GridBagLayout.setConstraints keeps a copy, so later edits do not change
	    // components already placed.
	    GridBagLayout gridbag = new GridBagLayout();
	    GridBagConstraints constraints = new GridBagConstraints();
		int lines = infoLabel.getNumDividedTextLines();

		setLayout(gridbag);
		setFont(theTextFont);

	    constraints.fill = GridBagConstraints.NONE;
	    constraints.anchor = GridBagConstraints.NORTHWEST;
	    constraints.weightx = 1.0;
		constraints.weighty = 1.0;



		LSA2GroupNamePanel.setLayout(gridbag);

		// LSA2GroupName field
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.NORTHWEST;  
		constraints.insets = new Insets(0,15,0,0);    
		constrain(LSA2GroupNameLabel, gridbag, constraints, 0,0,1,1);
		LSA2GroupNamePanel.add(LSA2GroupNameLabel);
		constraints.insets = new Insets(0,20,0,0);  
		constrain(LSA2GroupNameField, gridbag, constraints, 1, 0, 1, 1);
		LSA2GroupNamePanel.add(LSA2GroupNameField);
		 // LSA2Group Type  
		LSA2GroupTypePanel.setLayout(gridbag);
		LSA2GroupTypePanel.setFont(theTextFont);
		constraints.insets = new Insets(0,0,0,0);  
		// A width of 0 is GridBagConstraints.REMAINDER, so the text fills the row. It spans
		// "lines" rows, which pushes the SA row to 1+lines and the NIT row to 2+lines.
		constrain(infoLabel, gridbag, constraints, 0, 0, 0, lines);
		LSA2GroupTypePanel.add(infoLabel);
		//SA Panel
		constrain(SALabel, gridbag, constraints, 0, (1+lines), 1, 1);
		LSA2GroupTypePanel.add(SALabel);
		constrain(SAChoice, gridbag, constraints, 1, (1+lines), 1, 1);
		LSA2GroupTypePanel.add(SAChoice);
	    // NIT panel
		constrain(NITLabel, gridbag, constraints, 0, (2+lines), 1, 1);
		LSA2GroupTypePanel.add(NITLabel);
		constrain(NITChoice, gridbag, constraints, 1, (2+lines), 1, 1);
		LSA2GroupTypePanel.add(NITChoice);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.NORTHWEST;  
		// The ipady of 40 set here remains in effect for the comment label and comment area placed
		// next, until it is set again.
		constraints.ipady = 40;   
		constrain(LSA2GroupTypePanel, gridbag, constraints, 0, 1, 0, 1);
		LSA2GroupNamePanel.add(LSA2GroupTypePanel);

		//comment

		constraints.insets = new Insets(0,15,0,0); 
		constrain(commentLabel, gridbag, constraints, 0, 2,1, 1);
		LSA2GroupNamePanel.add(commentLabel);
		constraints.fill = GridBagConstraints.HORIZONTAL;

		constraints.insets = new Insets(0,20,0,0);  
		constrain(comment, gridbag, constraints, GridBagConstraints.RELATIVE, 2, 0, 1);
		LSA2GroupNamePanel.add(comment);
	

		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.NORTHWEST;  
		constraints.ipady = 40;   
		constraints.insets = new Insets(10,10,0,0);  
		constrain(LSA2GroupNamePanel, gridbag, constraints, 0, 0, 1, 1);
		add(LSA2GroupNamePanel);
	
		String strToAdd;
	    // Item 0 is "ANY", and the SA types follow with 0-based labels, matching the offset used
	    // in populatePanel and itemStateChanged.
	    SAChoice.addItem("ANY");
	    Vector v = saType.getAllSATypes();
		// Reads exactly numberOfSATypes entries from the vector, so the vector must hold at least
		// that many.
		for(int i=0; i < SystemArchitectureType.numberOfSATypes; i++)
		{
			strToAdd = new String("(" + i + ")  ");
	    	SAChoice.addItem(strToAdd + (String)(v.elementAt(i)));
		}
		// The numbers here are 1 based, not 0 based
		NITChoice.addItem("ANY");
	    Vector vNit = nitType.getAllNITTypes();
		for(int i=0; i < NetworkInterfaceType2.numberOfNITTypes; i++)
		{
			// NIT labels start at 1, so the label number equals the Choice index and the stored
			// code.
			strToAdd = new String("(" + (i+1) + ")  ");
	    	NITChoice.addItem(strToAdd + (String)(vNit.elementAt(i)));
		}
	}
	public void keyTyped(KeyEvent e )
	{
	}
	public void keyPressed(KeyEvent e )
	{
		Object s = e.getSource();
		// A Tab pressed in the comment area calls transferFocus on this panel, so keyboard
		// navigation can leave the multi-line field.
		if ( (e.getKeyCode() == KeyEvent.VK_TAB) && (s instanceof TextArea)) 
			transferFocus();
	}
	public void keyReleased(KeyEvent e )
	{
	}

	/**
	 * Sets only the grid position and span on gbc before registering it. Fill, anchor, insets and
	 * ipady are kept from whatever the caller set last.
	 */
	private void constrain(Component component, GridBagLayout gridbag,
				GridBagConstraints gbc,  int dx, int dy, int dw, int dh) {
		gbc.gridx = dx;
		gbc.gridy = dy;
		gbc.gridwidth = dw;
		gbc.gridheight = dh;
		gridbag.setConstraints(component, gbc);
	}

}
