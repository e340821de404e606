package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.LSA1Group;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.biz.OptionValidator;
import COM.ibm.raleigh.dhcpsgui.biz.PXEOptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.view.BINLServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class BINLOptionsPanel extends NotebookPanel implements Observer, ItemListener, ActionListener, KeyListener {

public static final String s		= "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";


private static final String	TEXT_OPTION_INSTRUCTIONS1		=DHCPServerGUI.getResourceString("TEXT_OPTION_INSTRUCTIONS");
private static final String	TEXT_OPTION_INSTRUCTIONS2		=DHCPServerGUI.getResourceString("TEXT_OPTION_INSTRUCTIONS_2");

private static final String TEXT_USED						=DHCPServerGUI.getResourceString("TEXT_USED");
private static final String TEXT_ALPHA						=DHCPServerGUI.getResourceString("TEXT_ALPHA");
private static final String TEXT_BYTAG						=DHCPServerGUI.getResourceString("TEXT_BYTAG");

private static final String	TEXT_BUTTON_DELETE_OPTION		=DHCPServerGUI.getResourceString("TEXT_BUTTON_DELETE_OPTION");
private static final String	TEXT_BUTTON_NEW					=DHCPServerGUI.getResourceString("TEXT_BUTTON_NEW");
private static final String	TEXT_BUTTON_EDIT				=DHCPServerGUI.getResourceString("TEXT_BUTTON_EDIT");
private static final String	TEXT_BUTTON_DELETE				=DHCPServerGUI.getResourceString("TEXT_BUTTON_DELETE");

private static final String	TEXT_LABEL_OPTION_DESCRIPTION		=DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION_DESCRIPTION");
private static final String	TEXT_LABEL_OPTIONS_FOR				=DHCPServerGUI.getResourceString("TEXT_LABEL_OPTIONS_FOR");
private static final String	TEXT_LABEL_DEFINE_OPTIONS			=DHCPServerGUI.getResourceString("TEXT_LABEL_DEFINE_OPTIONS");
private static final String	TEXT_LABEL_AVAILABLE_OPTIONS		=DHCPServerGUI.getResourceString("TEXT_LABEL_AVAILABLE_OPTIONS");
private static final String	TEXT_LABEL_INHERITED_FROM			=DHCPServerGUI.getResourceString("TEXT_LABEL_INHERITED_FROM");
private static final String	TEXT_LABEL_NOT_DEFINED				=DHCPServerGUI.getResourceString("TEXT_LABEL_NOT_DEFINED");
private static final String	TEXT_LABEL_DEFINED_LOCALLY			=DHCPServerGUI.getResourceString("TEXT_LABEL_DEFINED_LOCALLY");
private static final String TEXT_UNNAMED					=DHCPServerGUI.getResourceString("TEXT_UNNAMED");
private static final String	TEXT_LABEL_OPTION					=DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION");
private static final String	TEXT_LABEL_OPTION_SHORT				=DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION_SHORT");
private static final String	TEXT_LABEL_FOR_DEFINING				=DHCPServerGUI.getResourceString("TEXT_LABEL_FOR_DEFINING");
protected static final String TEXT_LOCATION_FOR_OPTION			=DHCPServerGUI.getResourceString("TEXT_LOCATION_FOR_OPTION");

private static final String TEXT_LIST_ITEM_USED_HERE		=DHCPServerGUI.getResourceString("TEXT_LIST_ITEM_USED_HERE");
private static final String TEXT_LIST_ITEM_USED_ELSEWHERE	=DHCPServerGUI.getResourceString("TEXT_LIST_ITEM_USED_ELSEWHERE");
private static final String TEXT_LIST_ITEM_UNUSED			=DHCPServerGUI.getResourceString("TEXT_LIST_ITEM_UNUSED");

private static final String	ERROR_MODIFY_IN_USE		=DHCPServerGUI.getResourceString("ERROR_MODIFY_IN_USE");
private static final String	ERROR_DELETE_IN_USE		=DHCPServerGUI.getResourceString("ERROR_DELETE_IN_USE");

private static final String TEXT_BOX_LABEL_ENTER_DATA		=DHCPServerGUI.getResourceString("TEXT_BOX_LABEL_ENTER_DATA");
private static final String TEXT_LABEL_VALUE				=DHCPServerGUI.getResourceString("TEXT_LABEL_VALUE");
private static final String TEXT_LABEL_STRING				=DHCPServerGUI.getResourceString("TEXT_LABEL_STRING");

private static final String BLANK_PANEL					="blank panel";
private static final String LABEL_BLANK					="";

private NotebookFrame	callingNotebook;
private ConfigItem		curItem;
private ConfigItem		potentialParent;
private ConfigItem		optionParent;			//Where the current option is defined.
private String		currentOrder		=TEXT_USED;
private Vector		currentVector;
private OptionSkeleton	selectedOskel;		//This is what user selected, NOT nec. defined
private Option		realOption;
//NOTE: if any option does not have a parent (inheritance) it is assumed to belong to curItem.

boolean explicitOption;	//True if realOption is associated with curItem.

//Next is for keeping track of new options.
private Hashtable		newlyCreatedOptions;

private Vector		usedElsewhere;
private Vector		usedHere;


private TextArea			instructions;
private Font					textFont;
private Font					titleFont;
private java.awt.Button		buttonNew;
private java.awt.Button		buttonEdit;
private java.awt.Button		buttonDelete;
private java.awt.Button		buttonDeleteOption;
private java.awt.Choice		sortChoice;
private java.awt.List		availableOptions;

private int	selectedIndex;

private Vector labelIndices =new Vector();

private java.awt.Panel	rightTopPanel;
private BorderPanel		valueBox;
private OptionInputPanel	currentInputPanel;
private java.awt.Label		currentOptionSpec =new java.awt.Label(LABEL_BLANK);
private java.awt.Label		currentOptionLocation;
private CardLayout				cLayout;
private WrappedTextArea		description;
private java.awt.Panel		valueSpecs;
private Label ins1;
private Label ins2;
private Label availableOptionsLabel;
private Label descriptionLabel;
private Vector	panelNames =new Vector();
private Vector	panelInstances =new Vector();
private boolean	panelLaidOut =false;
private boolean closingNotebook =false;

// determine if we've saved a reference to the BINLGlobal record yet
private BINLGlobal savedGlobal;

// the single shared instance handed out by getOptionsPanel()
private static BINLOptionsPanel currentPanel =null;

/**
 * Constructor
 */
public BINLOptionsPanel() {
					currentVector =new Vector();
					//Now register as an Observer to hear when a skeleton is changed.
					PXEOptionSkeletonManager.setObserver(this);
}

/**
 * Get the BINL options panel.  If one does not already exist, create it.
 * @return BINLOptionsPanel - The BINL options panel.
 */
public static BINLOptionsPanel getOptionsPanel() {
	// Created on first use; every caller then shares this one panel and its state.
	if (currentPanel == null) {
		currentPanel = new BINLOptionsPanel();
	}
	return currentPanel;
}

/**
 * Initialize the BINL options panel.
 * @param curItem ConfigItem - The panels current configuration item.
 * @param callingNotebook NotebookFrame - The calling notebook frame.
 */
public void initializePanel(ConfigItem curItem, NotebookFrame callingNotebook) {

	selectedOskel		=null;
	this.callingNotebook =callingNotebook;
	newlyCreatedOptions =new Hashtable();
	usedElsewhere =new Vector();
	usedHere =new Vector();
	potentialParent =this.callingNotebook.getItemParent();
	this.curItem	=curItem;
	// Emptying currentVector forces changeOrder in localPopulatePanel to rebuild the list for the
	// new item.
	currentVector.removeAllElements();
	localPopulatePanel();
	PXEOptionSkeletonManager.backupSkeletons();
}

/**
 * Layout the BINL options panel.
 * @param textFont Font - The font for labels and columns in the panel.
 * @param titleFont Font - The font for the panel titles.
 */
public void layoutPanel(Font textFont, Font titleFont) {

	// Runs only once per instance. Because getOptionsPanel reuses one instance, later calls keep
	// the first fonts and the title built from the first curItem.
	if (panelLaidOut) {
		return;					//Already done, do not do again.
	}
	else {
		panelLaidOut =true;
	}

	this.setFont(textFont);
	this.textFont =textFont;
	this.titleFont =titleFont;

	GridBagLayout gridBag1 =new GridBagLayout();	//Used for Panel1
	GridBagConstraints c =new GridBagConstraints();
	GridBagLayout panelLayout =new GridBagLayout();
	setLayout(panelLayout);							//The top level panel.

	String panelLabel;
	if(this.curItem != null) {
		Object[] messageArguments = { curItem.getName() };
		panelLabel = MessageFormat.format(TEXT_LABEL_OPTIONS_FOR, messageArguments);
	}
	else {
		panelLabel =TEXT_LABEL_DEFINE_OPTIONS;
	}
	Label panelTitle =new Label(panelLabel, Label.CENTER);
	panelTitle.setFont(titleFont);

	//The top two instruction lines
	c.gridx		=0; c.gridy		=1;
	// One constraints object is reused for every component, so each field set here carries over
	// until it is reassigned. A gridwidth of 0 is REMAINDER and ends the row.
	c.ipady		=-4;
	c.anchor	=GridBagConstraints.WEST;
	c.gridwidth =0; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;

	ins1 =new Label(TEXT_OPTION_INSTRUCTIONS1);
	panelLayout.setConstraints(ins1, c);
	add(ins1);

	c.gridx		=0; c.gridy		=2;
	c.anchor	=GridBagConstraints.WEST;
	c.gridwidth =0; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;

    ins2 =new Label(TEXT_OPTION_INSTRUCTIONS2);
	panelLayout.setConstraints(ins2,  c);
	add(ins2);

	//The Available can be any of Used, Alphabetic and By Tag.
	availableOptionsLabel =new Label(TEXT_LABEL_AVAILABLE_OPTIONS, Label.CENTER);
	availableOptionsLabel.setFont(titleFont);
	c.gridx		=0; c.gridy		=3;
	c.ipady		=0;
	c.anchor	=GridBagConstraints.WEST;
	c.gridwidth =1; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;
	panelLayout.setConstraints(availableOptionsLabel, c);
	add(availableOptionsLabel);

	sortChoice =new Choice();
	sortChoice.addItemListener(this);
	sortChoice.addItem(TEXT_USED);
	sortChoice.addItem(TEXT_ALPHA);
	sortChoice.addItem(TEXT_BYTAG);
	sortChoice.select(TEXT_USED);
	c.gridx		=0;	c.gridy		=4;		//There is a bit of space left after.
	c.anchor	=GridBagConstraints.WEST;
	c.gridwidth =1; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;
	panelLayout.setConstraints(sortChoice, c);
	add(sortChoice);

	availableOptions =new List(18, false/*multi select*/);
	availableOptions.addItemListener(this);
	c.gridx		=0;	c.gridy		=5;		//There is a bit of space left after.
	c.ipadx		=150;
	// The negative ipady shrinks the list below its 18-row preferred height, and ipadx widens it.
	// Both are reset before the buttons.
	c.ipady		=-250;
	c.anchor	=GridBagConstraints.WEST;
	c.gridwidth =1; c.gridheight=3;
	c.fill		=GridBagConstraints.BOTH;
	panelLayout.setConstraints(availableOptions, c);
	add(availableOptions);

	//Next, the three buttons
	java.awt.Panel newEditDelete =new java.awt.Panel();
	newEditDelete.setLayout(new FlowLayout());

	buttonNew =new java.awt.Button(TEXT_BUTTON_NEW);
	buttonNew.setBackground(Color.lightGray);
	buttonNew.addActionListener(this);
	buttonNew.addKeyListener(this);
	newEditDelete.add(buttonNew);

	buttonEdit =new java.awt.Button(TEXT_BUTTON_EDIT);
	buttonEdit.setBackground(Color.lightGray);
	buttonEdit.addActionListener(this);
	buttonEdit.addKeyListener(this);
	newEditDelete.add(buttonEdit);

	buttonDelete =new java.awt.Button(TEXT_BUTTON_DELETE);
	buttonDelete.setBackground(Color.lightGray);
	buttonDelete.addActionListener(this);
	buttonDelete.addKeyListener(this);
	newEditDelete.add(buttonDelete);

	c.gridx		=0; c.gridy=8;
	c.ipadx		=0;
	c.ipady		=0;
	c.anchor	=GridBagConstraints.WEST;
	c.gridwidth =1; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;
	panelLayout.setConstraints(newEditDelete, c);
	add(newEditDelete);

	valueBox =new BorderPanel(TEXT_BOX_LABEL_ENTER_DATA);
	valueBox.setTextFont(titleFont);
	valueBox.setLayout(gridBag1);
	valueBox.setThickness(1);

	c.gridx		=0; c.gridy=0;
	c.anchor	=GridBagConstraints.WEST;
	c.gridwidth =0; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;
	gridBag1.setConstraints(currentOptionSpec, c);
	valueBox.add(currentOptionSpec);

	currentOptionLocation =new Label(LABEL_BLANK);
	c.gridx		=0; c.gridy=1;			//Col, row (base 0).
	c.anchor	=GridBagConstraints.WEST;
	c.gridwidth =0; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;
	gridBag1.setConstraints(currentOptionLocation, c);
	valueBox.add(currentOptionLocation);

	addInputPanels();

	c.gridx		=0; c.gridy		=2;
	c.anchor	=GridBagConstraints.WEST;
	// A gridheight of 0 (REMAINDER) lets the card panel take the rest of the value box.
	c.gridwidth =0; c.gridheight=0;
	c.fill		=GridBagConstraints.HORIZONTAL;
	gridBag1.setConstraints(valueSpecs, c);
	valueBox.add(valueSpecs);

	c.gridx		=0+1; c.gridy		=3;
	c.ipady		=-10;
	c.anchor	=GridBagConstraints.EAST;
	c.gridwidth =0; c.gridheight=3;
	c.fill		=GridBagConstraints.HORIZONTAL;
	panelLayout.setConstraints(valueBox, c);
	add(valueBox);

	descriptionLabel =new Label(TEXT_LABEL_OPTION_DESCRIPTION, Label.CENTER);
	descriptionLabel.setFont(titleFont);
	c.gridx		=0+1; c.gridy		=6;
	c.ipady		=0;
	c.anchor	=GridBagConstraints.EAST;
	c.gridwidth =0; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;
	panelLayout.setConstraints(descriptionLabel, c);
	add(descriptionLabel);

	String blankInitial =" ";
	description =new WrappedTextArea(blankInitial, 3, 40, textFont);
	description.setEditable(false);
	c.gridx		=0+1; c.gridy		=7;
	c.anchor	=GridBagConstraints.EAST;
	c.gridwidth =0; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;
	panelLayout.setConstraints(description, c);
	add(description);

	java.awt.Panel deletePanel =new java.awt.Panel();
	deletePanel.setLayout(new FlowLayout());

	buttonDeleteOption =new java.awt.Button(TEXT_BUTTON_DELETE_OPTION);
	buttonDeleteOption.setBackground(Color.lightGray);
	buttonDeleteOption.addActionListener(this);
	buttonDeleteOption.addKeyListener(this);
	deletePanel.add(buttonDeleteOption);

	c.gridx		=0+1; c.gridy		=8;
	c.anchor	=GridBagConstraints.EAST;
	c.gridwidth =0; c.gridheight=1;
	c.fill		=GridBagConstraints.HORIZONTAL;
	panelLayout.setConstraints(deletePanel, c);
	add(deletePanel);
}

/**
 * Enable the panel.
 * @param yes boolean - if true enable the panel.
 */
public void setEnabled(boolean yes)
{
	// components in this panel
	this.availableOptions.setEnabled(yes);
	// Edit, Delete and Delete option are left alone here; their state follows the current
	// selection.
	this.ins1.setEnabled(yes);
	this.ins2.setEnabled(yes);
	this.availableOptionsLabel.setEnabled(yes);
	this.sortChoice.setEnabled(yes);
	this.buttonNew.setEnabled(yes);
	this.valueBox.setEnabled(yes);
	this.descriptionLabel.setEnabled(yes);
	this.description.setEnabled(yes);
	
	// handle the BorderPanel color here
	if ( !yes )
	{
		Color gray = Color.gray;
		this.valueBox.setColor(gray);
	}
	else
	{
		Color black = Color.black;
		this.valueBox.setColor(black);
	}
}

/**
 * Reset the selection, rebuild the option list and enable or disable the panel
 * depending on the selected tree node.
 */
private void localPopulatePanel() {
					blankSelectedOption();

					BINLGlobal aGlobal = Configuration.currentConfiguration.getBINLGlobal();
					// Used skeletons are re-sorted only when a different BINLGlobal instance is in
					// effect, not on every panel switch.
					if ( this.savedGlobal != aGlobal ) {
						PXEOptionSkeletonManager.sortUsed();
						this.savedGlobal = aGlobal;
					}

					changeOrder(this.currentOrder);
					
					// Options are read-only while an LSA1Group node, or a direct child of one, is
					// selected.
					if ( (BINLServerGUI.SERVERGUI.getNodeSelected() instanceof LSA1Group) ||
						(BINLServerGUI.SERVERGUI.getNodeSelected().getParent() instanceof LSA1Group)) {
						this.setEnabled(false);
					} else {
						this.setEnabled(true);			
					}

}

/**
 * Add the input panels (used for setting option values for the tag) for each of
 * the possible datatypes.
 */
private void addInputPanels() {
					cLayout =new CardLayout();
					valueSpecs =new java.awt.Panel();
					valueSpecs.setLayout(cLayout);

					//These are the panels we always create.
					addOnePanel("String", new OneValuePanel());
					addOnePanel("IP address", new OneValuePanel());
					addOnePanel("Broadcast IP address", new OneValuePanel());
					addOnePanel("Integer", new OneValuePanel());
					addOnePanel("Mask in either Integer or IP address format", new OneValuePanel());
					addOnePanel("Boolean", new StatusPanel());
					addOnePanel("Choice", new StatusPanel());  


					//Create the blank panel.
					java.awt.Panel tempPanel =new java.awt.Panel();				//Container panel only.
					// The blank card is not in panelNames, so no datatype can select it;
					// blankSelectedOption shows it directly.
					valueSpecs.add(BLANK_PANEL, tempPanel);
					addOnePanel("Time", new TimeEntryPanel(6, 2));
					addOnePanel("IP addresses", new AddrListPanel());
					addOnePanel("Integer list", new IntegerListPanel());
					addOnePanel("IP address pairs", new AddrPairListPanel());
					addOnePanel("IP address pairs with mask", new AddrPairListPanel());
					addOnePanel("Multicast IP address", new OneValuePanel());
					addOnePanel("Discovery Control", new PXEDiscoveryControlPanel());
					addOnePanel("Boot Servers", new BootServersListPanel());
					addOnePanel("Boot Menu", new BootMenuListPanel());
					addOnePanel("Menu Prompt", new TimeOutPromptPanel());
					NoValuePanel nvPanel =new NoValuePanel();
					// textFont is already set, because layoutPanel assigns it before calling
					// addInputPanels.
					nvPanel.setFont(this.textFont);
					addOnePanel("Disabled field", nvPanel);
					cLayout.show(valueSpecs, BLANK_PANEL);
}

/**
 * Add a new datatype panel.
 * @param panelType String - The type of the new panel.
 * @param newPanel OptionInputPanel - The input panel for the given type.
 */
private void addOnePanel(String panelType, OptionInputPanel newPanel) {

	valueSpecs.add(panelType, (java.awt.Panel)newPanel);
	panelNames.addElement(panelType);
	panelInstances.addElement(newPanel);
}

/**
 * Change the current input panel to match the given option skeleton.
 * @param skele OptionSkeleton - The option skeleton to match the input panel to.
 */
private void changeInputPanel(OptionSkeleton skele) {
	
	String panelName =skele.getDatatype();
	
	// Panels are found by datatype string, so the names given to addOnePanel must match
	// getDatatype() values exactly.
	int pos =panelNames.indexOf(panelName);		//It simply cannot be missing!!
	if (pos < 0) {
		throw new ShouldNotOccurException(
		"ArchOps changeInputPanel, panel name not recognized: <"+panelName+">");
	}

	currentInputPanel =(OptionInputPanel)(panelInstances.elementAt(pos));
	currentInputPanel.setFormat(skele, titleFont);
	
	setFocus((Panel)currentInputPanel);
	// This overwrites the location text that changeSelectedOption has just set.
	if(panelName.equals("Disabled field")){
		currentOptionLocation.setText(LABEL_BLANK);
	}
	
	//Give the input panel its calling notebook.
	currentInputPanel.setCaller(this.callingNotebook);

	cLayout.show(valueSpecs, panelName);
	validate();
}


/**
 * Handle item state change events generated by the button frame components.
 * @param e ItemEvent - The item event.
 */
public void itemStateChanged(ItemEvent e) {
					Object source =e.getSource();

					if (source == availableOptions) {
						processSelectedAvailableOption();
						return;
					}

					if (source == sortChoice) {
						source =e.getSource();
						String newOrder =((Choice)source).getSelectedItem();
						changeOrder(newOrder);
						validate();
					}
}

/**
 * Process the option selected in the available options column 
 */
private void processSelectedAvailableOption() {
					if ( changeSelectedOption() == true ) {
						// The field keeps the last accepted row so that a rejected selection can
						// be undone.
						selectedIndex = availableOptions.getSelectedIndex();
					}
}

/**
 * Method to handle action events for this class.
 * @param e ActionEvent - The given action event.
 */
public void actionPerformed(ActionEvent e)	{
					Object source =e.getSource();
					if (source instanceof java.awt.Button) {
						java.awt.Button button =(java.awt.Button)source;
						handleButton(button);
					}
}

/**
 * Handle button events for this class.
 * @param button Button - The given button.
 */
private void handleButton(java.awt.Button button) {
					if (button == buttonDeleteOption) {
						deleteOption();
						// A non-null realOption means the used set may have changed, so the list
						// is rebuilt with fresh used sorting and the notebook is marked changed.
						// This also happens for inherited options, which deleteOption leaves in
						// place.
						if (realOption != null) { //Something changed, update Available list.
							PXEOptionSkeletonManager.sortUsed();
							currentVector.removeAllElements();
							changeOrder(currentOrder);
							callingNotebook.somethingChanged();
						}

						currentInputPanel.resetFields();
						return;
					}
					if (button == buttonNew) {
						// Pending input is saved before the define dialog opens; the dialog still
						// opens if that save fails.
						saveEnteredData();
						//The NEW button.
						new DefineOptionFrame(callingNotebook, this.textFont, this.titleFont).setVisible(true);
						return;
					}

					if (button == buttonEdit /* Edit an Option */) {
						if (selectedOskel == null) { 
							return;
						}

						String tag =selectedOskel.getTag();
						// Edit and Delete are refused for any tag used in the saved configuration
						// or created since the last save.
						if (optionDefined(tag)) { //Edit of defined option not allowed.
							Message errMsg =new Message(ERROR_MODIFY_IN_USE);

							Object[] messageArguments = {tag, selectedOskel.getBriefDescription()};
							String optionText = MessageFormat.format(TEXT_LABEL_OPTION, messageArguments);
							errMsg.setOtherData(optionText);
							callingNotebook.displayError(errMsg);
							return;
						}
						
						DefineOptionFrame dof =new DefineOptionFrame(callingNotebook, selectedOskel, this.textFont, this.titleFont);
						dof.setVisible(true);
					} else if (button == buttonDelete /* Delete an Option */) {
						if (selectedOskel == null) {
							return;
						}

						String	tag =selectedOskel.getTag();
						if (optionDefined(tag)) {				//Delete of defined option not allowed.
							Message errMsg =new Message(ERROR_DELETE_IN_USE);
							Object[] messageArguments = {tag, selectedOskel.getBriefDescription()};
							String optionText = MessageFormat.format(TEXT_LABEL_OPTION, messageArguments);
							errMsg.setOtherData(optionText);
							callingNotebook.displayError(errMsg);
							return;
						}

						PXEOptionSkeletonManager.deleteOptionSkeleton(selectedOskel);
						// Emptied so changeOrder rebuilds without the deleted skeleton. The
						// selection is blanked first, but selectedOskel still refers to the
						// deleted skeleton.
						currentVector.removeAllElements();
						blankSelectedOption();
						changeOrder(currentOrder);
					}
}

/**
 * Method to check whether an option is defined or not.
 * @param tag String - The tag value associated with the given option.
 * @return boolean - true if the option is defined; false if it is not.
 */
private boolean optionDefined(String tag) {
					if (	(Configuration.currentConfiguration.getWhetherOptionUsed(tag) /*actually defined in saved configuration */) ||
							(newlyCreatedOptions.containsKey(tag) /*defined since last save */) ) {
						return true;
					}
					else {
						return false;
					}
}

/**
 * Method to handle key typed events for this class.
 * @param e KeyEvent - The given key event.
 */
public void keyTyped(KeyEvent e) {
}

/**
 * Method to handle key pressed events for this class.
 * @param e KeyEvent - The given key event.
 */
public void keyPressed(KeyEvent e) {
					Object source =e.getSource();
					// Enter on a focused button acts as a click.
					if (e.getKeyCode() == KeyEvent.VK_ENTER && (source instanceof java.awt.Button)) {
						handleButton((java.awt.Button)source);
					}  
}

/**
 * Method to handle key released events for this class.
 * @param e KeyEvent - The given key event.
 */
public void keyReleased(KeyEvent e) {
}

/**
 * If the user has added data to an option in the right half of
 * the dialog, the corresponding option might not be in the list!
 * Therefore must reset name in current option spec field after a change has been made.
 */
private void blankSelectedOption() {
					if (currentInputPanel != null) {
						currentInputPanel.resetFields();
					}

					currentOptionSpec.setText(LABEL_BLANK);
					currentOptionLocation.setText(LABEL_BLANK);

					cLayout.show(valueSpecs, BLANK_PANEL);
					description.setText(" ");

					buttonDeleteOption.setEnabled(false);
					buttonEdit.setEnabled(false);
					buttonDelete.setEnabled(false);

					// With no input panel, saveEnteredData and changeSelectedOption have nothing
					// to save.
					currentInputPanel =null;
}

/**
 * Method to select an option.  Select the available option associated with a given
 * option, set it and the specific tag information into the GUI panel.
 * @param optionToSelect Option - The option to select.
 */
public void selectOption(Option optionToSelect) {
	String[] optionItems = availableOptions.getItems();
	if(optionItems != null && optionItems.length > 0) {
		String curOptionSpec = buildOptionDescription(
			((CommonOption)optionToSelect).getTag(), optionToSelect.getBriefDescription());
		for(int i = 0; i < optionItems.length; ++i) {
			// Both sides are trimmed, so the padding added by buildOptionDescription does not
			// affect the match.
			if(curOptionSpec.trim().compareTo(optionItems[i].trim()) == 0) {
				availableOptions.select(i);
				processSelectedAvailableOption();
				break;
			}
		}
	}
}

/**
 * From the given tag and tag description, build an option description.
 * @param tag String - The tag portion of the option description.
 * @param optionDescription String - The tag description portion of the option description.
 * @return String - The build option description.
 */
private String buildOptionDescription(String tag, String optionDescription) {
	String optionLabel = " ";
	String padding = " ";
	// Pads short tags so the tags line up: "3" gives "     3  name", "43" gives "   43  name",
	// "128" gives " 128  name".
	if (tag.length() == 1) {
		padding = "     ";
	}
	else if (tag.length() == 2) {
		padding = "   ";
	}
	optionLabel = padding + tag + "  " + optionDescription;
	return optionLabel;
}

/**
 * Method to set the currently display option to new selected option.
 * @return boolean
 */
private boolean changeSelectedOption() {
	if (currentInputPanel != null) {
		// A value that fails to save pins the list to the last accepted row. The field
		// selectedIndex is updated only by processSelectedAvailableOption after a successful
		// change.
		if (saveEnteredData() == false) {
			availableOptions.select(selectedIndex);
			return false;
		}
	}
					// This local shadows the field, which must keep the last accepted row.
					int		selectedIndex;
					String curOptionSpec;


					selectedIndex =availableOptions.getSelectedIndex();
					if (!currentOrder.equals(TEXT_USED)) {
						selectedOskel =(OptionSkeleton)currentVector.elementAt(selectedIndex);
					}
					else {

						String txt =availableOptions.getSelectedItem();
						// Header rows have no skeleton behind them, so picking one clears the
						// right side and still counts as a successful change.
						if ((txt == TEXT_LIST_ITEM_USED_HERE) || (txt == TEXT_LIST_ITEM_USED_ELSEWHERE) || (txt == TEXT_LIST_ITEM_UNUSED)) {
							blankSelectedOption();	//Special items not to count.
							return true;
						}

						int adjustment;
						// In Used order the list holds a header at row 0, the usedHere skeletons
						// at rows 1..usedHere.size(), a second header, then the unused skeletons,
						// while currentVector holds only the skeletons. Subtracting 1 or 2 skips
						// the headers. With 3 used here, row 2 maps to vector index 1 and row 5,
						// the first unused one, maps to index 3.
						if (selectedIndex <= usedHere.size()) {
							adjustment =1;
						}
						else {
							adjustment =2;
						}

						selectedIndex -= adjustment;
						if (selectedIndex >= 0) {//Is an actual option
							selectedOskel =(OptionSkeleton)currentVector.elementAt(selectedIndex);
						}
					}

					displayPrecis(selectedOskel);

					String tag =selectedOskel.getTag();
					Object[] messageArguments = {tag, selectedOskel.getBriefDescription()};
					curOptionSpec = MessageFormat.format(TEXT_LABEL_OPTION, messageArguments);
					currentOptionSpec.setText(curOptionSpec);

					//This is a complicated one to figure
					optionParent =null;
					// Lookup order: options created since the last save, then curItem, then
					// potentialParent, which is the parent the notebook reports for the item. Only
					// the first two can make the option explicit.
					realOption =(Option)newlyCreatedOptions.get(tag);
					if (realOption != null) {//newly created but not yet committed.
						optionParent =curItem;
						explicitOption =true;
					}
					else {
						realOption =(curItem != null) ? curItem.getOption(tag) : null;	//Try local and higher up.
						if (realOption != null) {
							optionParent =realOption.getParent();
							if (optionParent == curItem) {
								explicitOption =true;
							}
							else {
								explicitOption =false;
							}
						}
						else {
							realOption =potentialParent.getOption(tag);
							if (realOption != null) {
								// A value found through potentialParent that has no parent leaves
								// optionParent null and reads as not defined.
								if (realOption.getParent() != null) {	//Inherited value
									optionParent =realOption.getParent();
								}
							}
							//Note, whether or not it is inherited it is not defined locally.
							explicitOption =false;
						}
					}

					String	tempString;
					if (optionParent != null) {
						if (optionParent == curItem) {//Defined locally.
							if (curItem.getParent() != null) {
								messageArguments = new Object[] { curItem.getName() };
								tempString = MessageFormat.format(TEXT_LABEL_DEFINED_LOCALLY, messageArguments);
							}
							else {	//curItem is a brand new PXE client otherwise, same as above.
								messageArguments = new Object[] { TEXT_UNNAMED };
								tempString = MessageFormat.format(TEXT_LABEL_DEFINED_LOCALLY, messageArguments);
							}
						}
						else {
							messageArguments = new Object[] { optionParent.getName() };
							tempString = MessageFormat.format(TEXT_LABEL_INHERITED_FROM, messageArguments);
						}
					}
					else {
						tempString = TEXT_LABEL_NOT_DEFINED;
					}

					currentOptionLocation.setText(tempString);

					// This must run after the location label is set, because the "Disabled field"
					// datatype blanks that label.
					changeInputPanel(selectedOskel);

					if (realOption != null) { //Currently defined, so display so user can edit.
						currentInputPanel.populate(((CommonOption)realOption).getValue());
						
					}
					else {
						if (currentInputPanel != null) {
							currentInputPanel.resetFields();
						}
					}

					validate();

					//Explicitly defined options in this configuration only, can be deleted.
					buttonDeleteOption.setEnabled((realOption != null) && (explicitOption));

					//Allowed only if not architected.
					buttonEdit.setEnabled(!selectedOskel.isRFC_architected());
					buttonDelete.setEnabled(!selectedOskel.isRFC_architected());
					
					return true;
}

/**
 * This routine is called when user tries to close the options notebook: basically
 * this means either user pressed the SAVE button.
 * It is also called for some standard actions even though the user did not press SAVE, e.g. when the OPTIONS node
 * in the tree is highlighted.
 * It cleans up any options that should not be saved, otherwise it saves the changes and returns true,
 * unless the user decides to abort the notebook close.
 * @return boolean
 */
public boolean saveState() {
	// Blocks update() rebuilds for the rest of the save. The flag is cleared again when the
	// entered data fails to save and when the save succeeds.
	if (curItem == null) {
		return false;
	}
	closingNotebook =true;

	if (currentInputPanel != null) {
		// If the shown value fails to save, the close is aborted and nothing is committed.
		if (saveEnteredData() == false) {
			closingNotebook =false;
			return false;
		}
	}

	//Commit any newly created options that are in use.
	Enumeration options =newlyCreatedOptions.elements();
	while (options.hasMoreElements()) {
		Option option =(Option)(options.nextElement());
		PXEOptionSkeletonManager.setOptionSkeletonUsed(((CommonOption)option).getTag());
		((ConfigItem)option).commit(curItem);	//Will not replace ancestors.
	}

	currentInputPanel =null;

	closingNotebook =false;
	return true;
}


/**
 * Save entered data off the text fields.
 * @return boolean
 */
private boolean saveEnteredData() {
					Message		addOptionMesg;

					if (selectedOskel == null) { //Was never set, so no way to have anything !!
						return true;
					}
					if (currentInputPanel == null) {
						return true;
					}

					String tag =selectedOskel.getTag();

					String userEntry =currentInputPanel.getUserInput();
					if (userEntry != null) {
						userEntry =userEntry.trim();
					}

					// An empty or blank entry means the option should be removed; deleteOption
					// only does so when the option is defined locally.
					if ((userEntry == null) || (userEntry.length() == 0)) {
						if ((realOption != null) && explicitOption && (realOption.getParent() != null)) {
							callingNotebook.somethingChanged();
						}
						return deleteOption();
					}

					// Validator results: null means valid, a Message is an error shown with the
					// tag as its location, and the string "Delete option" asks for removal.
					Object rc =OptionValidator.validateOption(tag, userEntry, optionParent);
					if (rc != null) { //Error occurred.
						if (!(rc instanceof Message)) {
							if ((rc instanceof String) && ((String)rc).equals("Delete option")) {
								return deleteOption();
							}
						}
						else {
							Message errMesg =(Message)rc;
							errMesg.setLocation(new StringBuffer(String.valueOf(TEXT_LOCATION_FOR_OPTION)).append(tag).toString());
							callingNotebook.displayError(errMesg);
							return false;
						}
					}

					// An unchanged value needs no save, which also keeps an inherited value from
					// being copied down.
					if (realOption != null) { //Value unchanged, nothing to save.
						if (userEntry.equals(((CommonOption)realOption).getValue())) {
							return true;
						}
					}

					//There is a currently selected option and looks like it
					//has to be saved in the tree.
					//Possibilities:
					//	(1) realOption exists and is currently defined ONLY in this configuration: set new value and return.
					//  (2) It is currently defined at a higher level: create a clone at current level, set new value and return
					//  (3) realOption was never defined: create one locally, set it and return.
					if (realOption != null) { //Realoption can be defined locally or somewhere up beyond
						// No parent, or curItem as parent, means the option is local (see the note
						// on curItem above), so it is edited in place.
						if ((realOption.getParent() == null) || (realOption.getParent() == curItem)) {
							//Overwrite current value
							addOptionMesg =((CommonOption)realOption).setValue(userEntry, realOption.getParent());
							if (addOptionMesg == null) {
								callingNotebook.somethingChanged();
							}
						} else {
							// realOption is defined one up the tree, but an item in the list that
							// has not been committed yet was selected, or an option with a new
							// value was selected.
							 
							realOption =new Option();
							addOptionMesg =realOption.setTag(tag, realOption.getParent());
							if (addOptionMesg == null) {
								addOptionMesg =((CommonOption)realOption).setValue(userEntry, realOption.getParent());
								if (addOptionMesg == null) {
									newlyCreatedOptions.put(tag, realOption);
								}
							}
						}
					}
					else {
						realOption =new Option();
						addOptionMesg =realOption.setTag(tag, realOption.getParent());
						if (addOptionMesg == null) {
							addOptionMesg =((CommonOption)realOption).setValue(userEntry, realOption.getParent());
							if (addOptionMesg == null) {
								newlyCreatedOptions.put(tag, realOption);
							}
						}
					}

					// Any setTag or setValue error is shown with the option's label and blocks the
					// save; the input fields keep the entry.
					if (addOptionMesg != null) {
						Object[] messageArguments = { tag, selectedOskel.getBriefDescription() };
						String optionText = MessageFormat.format(TEXT_LABEL_OPTION, messageArguments);
						addOptionMesg.setOtherData(optionText);
						callingNotebook.displayError(addOptionMesg);
						return false;
					}

					currentInputPanel.populate(((CommonOption)realOption).getValue());
					return true;
}

/**
 * Method to delete an option from tree.  Will ONLY be clear if the option is explicitly,
 * i.e., locally defined.
 * @return boolean
 */
private boolean deleteOption() {	//Will ONLY be clear if the option is explicitly
					// Inherited or undefined options are never removed here. The method always
					// returns true, so a delete never blocks moving to another option.
					if ((realOption != null) && explicitOption) {
						newlyCreatedOptions.remove(((CommonOption)realOption).getTag());
						ConfigItem parent =realOption.getParent();
						if (parent != null) {
							parent.deleteChild(realOption);
						}
					}
					return true;
}

/**
 * Show the long description of the given option skeleton in the description text area.
 * @param whichOne OptionSkeleton - The option skeleton to describe.
 */
private void displayPrecis(OptionSkeleton whichOne) {
					if (whichOne == null) {
						return;
					}

					String longDescription =whichOne.getLongDescription();
					description.setText(longDescription);
					// setCaretPosition needs a peer (a displayable area), so the text scrolls back to its start only
					// once the area is displayed.
					if (description.isDisplayable()) {  //Is an active object
						description.setCaretPosition(0);
					}
}

/**
 * Method to change option order
 * @param newOrder String -  The new order
 */
private void changeOrder(String newOrder) {
					changeOrder(newOrder, selectedOskel);
}

/**
 * Method to change the order of the option skeleton.
 * @param newOrder String - The new order to use.
 * @param currentOskel OptionSkeleton - The current option skeleton.
 */
private void changeOrder(String newOrder, OptionSkeleton currentOskel) {
					Enumeration		liste;
					Vector			temp		=new Vector();

					// The list is not rebuilt when the order is unchanged and the list is already
					// filled. Callers that need a fresh list empty currentVector first.
					if (newOrder.equals(currentOrder) && (currentVector.size() > 0)) {
						return;
					}

					currentVector.removeAllElements();
					availableOptions.setVisible(false);
					// The listener is detached while the items are cleared so the rebuild cannot
					// drive a selection change. The list stays hidden until it is refilled at the
					// end.
					availableOptions.removeItemListener(this);
					availableOptions.removeAll();
					availableOptions.addItemListener(this);

					if (newOrder.equals(TEXT_USED)) {			//Construct something completely different.
						// Used order is a header, the skeletons found for curItem, a header, then
						// the unused skeletons. The row arithmetic in changeSelectedOption depends
						// on this layout.
						createUsedVectors();

						availableOptions.addItem(TEXT_LIST_ITEM_USED_HERE);
						buildOptionList(usedHere.elements(), currentOskel);

						//Fill in unused options
						Enumeration unusedOptions =PXEOptionSkeletonManager.getUnusedOptionSkeletons();
						while (unusedOptions.hasMoreElements()) {
							OptionSkeleton	oskel =(OptionSkeleton)(unusedOptions.nextElement());
							// Tags must parse as integers; a non-numeric tag throws
							// NumberFormatException here.
							int		skelTag	=Integer.parseInt(oskel.getTag());
							if ((skelTag >= 6) && (skelTag <= 10)) {//Tags 6 to 10 are not offered.
								continue;
							}
							temp.addElement(oskel);
						}
						liste =temp.elements();
						availableOptions.addItem(TEXT_LIST_ITEM_UNUSED);
						buildOptionList(liste, currentOskel);
					}
					else {
						if (newOrder.equals(TEXT_BYTAG)) {
							buildOptionList(PXEOptionSkeletonManager.getOptionSkeletonsByTag(), currentOskel);
						}
						else {		//It should be alphabetic.
							buildOptionList(PXEOptionSkeletonManager.getOptionSkeletonsByAlphabet(), currentOskel);
						}
					}

					availableOptions.setVisible(true);
					currentOrder	=newOrder;	//Don't forget to save the new order.
}

/**
 * Part of rebuilding of Available panel for USED.  This sorts out the options to
 * determine which are used but NOT defined locally.
 */
private void createUsedVectors() {
					Enumeration options;
					usedHere.removeAllElements();
					usedElsewhere.removeAllElements();
					options =PXEOptionSkeletonManager.getUsedOptionSkeletons();
					// With no curItem, every used skeleton counts as used elsewhere.
					if (curItem == null) {
						while (options.hasMoreElements()) {
							usedElsewhere.addElement(options.nextElement());
						}
						return;
					}

					//The more difficult case, see which are defined locally.
					while (options.hasMoreElements()) {
						OptionSkeleton oskel =(OptionSkeleton)(options.nextElement());
						// This is the same getOption lookup that changeSelectedOption uses on
						// curItem.
						if (curItem.getOption(oskel.getTag()) != null) {
							usedHere.addElement(oskel);
						}
						else {
							usedElsewhere.addElement(oskel);
						}
					}
}

/**
 * Given an enumeration, and an option to select, rebuild the available
 * option list and select the desired option (which will have been saved off
 * by the caller).
 * @param liste Enumeration - The given enumeration.
 * @param currentOskel OptionSkeleton - The option skeleton to build the option list from.
 */
private void buildOptionList(Enumeration liste, OptionSkeleton currentOskel) {
					String	label;
					while (liste.hasMoreElements()) {
						OptionSkeleton oskel =(OptionSkeleton)(liste.nextElement());
						label =buildOptionDescription(oskel.getTag(), oskel.getBriefDescription());
						availableOptions.addItem(label);
						// Selection matches by identity, so an equal but distinct skeleton stays
						// unselected. Each label is added in step with currentVector, which keeps
						// list rows and vector positions aligned.
						if (currentOskel == oskel) {	//Compare addresses, must be exactly same object.
							availableOptions.select(availableOptions.getItemCount() - 1);
						}
						currentVector.addElement(oskel);
					}
}

/**
 * Called when an option skeleton changes: rebuild the available option list
 * and select the changed skeleton.
 */
public void update(Observable o, Object newSkele) {
					// saveState sets this flag while it marks skeletons used. Notifications raised
					// by its own commits therefore neither clear the selection nor rebuild the
					// list.
					if (closingNotebook) {	//Updated already, don't reset this!!
						return;
					}
					
					currentVector.removeAllElements();
					blankSelectedOption();
					// The Observable is the changed skeleton itself; it is reselected after the
					// rebuild and its data is shown again.
					changeOrder(this.currentOrder, (OptionSkeleton)o);
					processSelectedAvailableOption();
}

}
