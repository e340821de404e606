package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.OptionValidator;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;
import COM.ibm.raleigh.utilExt.SortedHashtable;

import java.awt.Button;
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

/**
 * the options panel which displays architected (and ad hoc) options.
 */
public class ArchOptionsPanel extends NotebookPanel implements Observer, ItemListener, ActionListener, KeyListener {
	public static final String s =
		"(C) Copyright Acme Systems 1997, 1998.  All rights reserved.\n";

	private static final String TEXT_OPTION_INSTRUCTIONS1 =
		DHCPServerGUI.getResourceString("TEXT_OPTION_INSTRUCTIONS");
	private static final String TEXT_OPTION_INSTRUCTIONS2 =
		DHCPServerGUI.getResourceString("TEXT_OPTION_INSTRUCTIONS_2");
	private static final String TEXT_USED = DHCPServerGUI.getResourceString("TEXT_USED");
	private static final String TEXT_ALPHA = DHCPServerGUI.getResourceString("TEXT_ALPHA");
	private static final String TEXT_BYTAG = DHCPServerGUI.getResourceString("TEXT_BYTAG");
	private static final String TEXT_BUTTON_DELETE_OPTION = DHCPServerGUI.getResourceString("TEXT_BUTTON_DELETE_OPTION");
	private static final String TEXT_BUTTON_NEW = DHCPServerGUI.getResourceString("TEXT_BUTTON_NEW");
	private static final String TEXT_BUTTON_EDIT = DHCPServerGUI.getResourceString("TEXT_BUTTON_EDIT");
	private static final String TEXT_BUTTON_DELETE = DHCPServerGUI.getResourceString("TEXT_BUTTON_DELETE");
	private static final String TEXT_LABEL_OPTION_DESCRIPTION = DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION_DESCRIPTION");
	private static final String TEXT_LABEL_OPTIONS_FOR = DHCPServerGUI.getResourceString("TEXT_LABEL_OPTIONS_FOR");
	private static final String TEXT_LABEL_DEFINE_OPTIONS = DHCPServerGUI.getResourceString("TEXT_LABEL_DEFINE_OPTIONS");
	private static final String TEXT_LABEL_AVAILABLE_OPTIONS = DHCPServerGUI.getResourceString("TEXT_LABEL_AVAILABLE_OPTIONS");
	private static final String TEXT_LABEL_INHERITED_FROM = DHCPServerGUI.getResourceString("TEXT_LABEL_INHERITED_FROM");
	private static final String TEXT_LABEL_NOT_DEFINED = DHCPServerGUI.getResourceString("TEXT_LABEL_NOT_DEFINED");
	private static final String TEXT_LABEL_DEFINED_LOCALLY = DHCPServerGUI.getResourceString("TEXT_LABEL_DEFINED_LOCALLY");
	private static final String TEXT_UNNAMED = DHCPServerGUI.getResourceString("TEXT_UNNAMED");
	private static final String TEXT_LABEL_OPTION = DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION");
	private static final String TEXT_LABEL_OPTION_SHORT = DHCPServerGUI.getResourceString("TEXT_LABEL_OPTION_SHORT");
	private static final String TEXT_LABEL_FOR_DEFINING = DHCPServerGUI.getResourceString("TEXT_LABEL_FOR_DEFINING");
	protected static final String TEXT_LOCATION_FOR_OPTION = DHCPServerGUI.getResourceString("TEXT_LOCATION_FOR_OPTION");
	private static final String TEXT_LIST_ITEM_USED_HERE = DHCPServerGUI.getResourceString("TEXT_LIST_ITEM_USED_HERE");
	private static final String TEXT_LIST_ITEM_USED_ELSEWHERE = DHCPServerGUI.getResourceString("TEXT_LIST_ITEM_USED_ELSEWHERE");
	private static final String TEXT_LIST_ITEM_UNUSED = DHCPServerGUI.getResourceString("TEXT_LIST_ITEM_UNUSED");
	private static final String ERROR_MODIFY_IN_USE = DHCPServerGUI.getResourceString("ERROR_MODIFY_IN_USE");
	private static final String ERROR_DELETE_IN_USE = DHCPServerGUI.getResourceString("ERROR_DELETE_IN_USE");

	private static final String TEXT_BOX_LABEL_ENTER_DATA = DHCPServerGUI.getResourceString("TEXT_BOX_LABEL_ENTER_DATA");
	private static final String TEXT_LABEL_VALUE = DHCPServerGUI.getResourceString("TEXT_LABEL_VALUE");
	private static final String TEXT_LABEL_STRING = DHCPServerGUI.getResourceString("TEXT_LABEL_STRING");

	/**
	 * Card name of the empty value panel shown when no option is selected.
	 */
	private static final String BLANK = "blank panel";
	private static final String LABEL_BLANK = "";

	/**	pointer back to who called me **/
	private NotebookFrame callingNotebook;

	/** config item we are doing options for **/
	private ConfigItem curItem;
	/** parent of curItem, as given by the calling notebook **/
	private ConfigItem potentialParent;
	/** if an existing option was selected, parent of that option **/
	private ConfigItem optionParent;
	
	
	/** list box sort mode is either used, alpha, or by tag **/
	private String currentOrder = TEXT_USED;
	/**
	 * Holds the skeletons behind the list rows, in row order, without header rows.
	 */
	private Vector currentVector;

	/** skeleton of the selected option **/
	private OptionSkeleton selectedOskel;
	/** ref to the current value for the selected option (in curItem or inherited) **/
	private Option realOption;
	/** whether realOption was defined at the level we are updating. **/
	boolean explicitOption;
	/** options created in this panel, committed to curItem on save **/
	private Hashtable newlyCreatedOptions;
	
	/**
	 * Used skeletons with no value on curItem. Rebuilt by createUsedVectors.
	 */
	private Vector usedElsewhere;
	private Vector usedHere;
	
	private TextArea instructions;

	/** more fonts **/
	private Font textFont;
	private Font titleFont;

	/** buttons on the panel **/
	/** create new option button **/
	private Button buttonNew;
	/** edit existing option button **/
	private Button buttonEdit;
	/** delete existing option button **/
	private Button buttonDelete;
	/** delete option button **/
	private Button buttonDeleteOption;

	/** order drop down choice **/
	private Choice sortChoice;
	/** option list box **/
	private List availableOptions;
	/** last selected index into availableOptions - backup if selection fails **/
	private int selectedIndex;
	private Vector labelIndices = new Vector();
	
	private Panel rightTopPanel;
	/** panel containing option value input panels **/
	private BorderPanel valueBox;
	/** current option value input panel **/
	private OptionInputPanel currentInputPanel;
	/** "label" for selected option **/
	private Label currentOptionSpec = new Label("");
	/** source location info for option **/
	private Label currentOptionLocation;
	/** card layout for all input panels **/
	private CardLayout cLayout;
	/** description area **/
	private WrappedTextArea description;
	/** panel for all the different kinds of option panels **/
	private Panel valueSpecs;
	/** names of added value specification panels **/
	private Vector panelNames = new Vector();
	/** instances of added value specification panels **/
	private Vector panelInstances = new Vector();
	
	private boolean panelLaidOut = false;	// true after layoutPanel is called

	/**
	 * True only while saveState commits options. update() skips the refresh while it is set.
	 */
	private boolean closingNotebook = false;
	
	/** saved config global, to determine if re-sort should happen after notified of change **/
	private Global savedGlobal;
	
	/** singleton **/
	private static ArchOptionsPanel currentPanel = null;

	/**
	 * The panel is shared. initializePanel resets its state for each config item.
	 */
	public static ArchOptionsPanel getOptionsPanel() {
		if (currentPanel == null) {
			currentPanel = new ArchOptionsPanel();
		}
		return currentPanel;
	}
	public ArchOptionsPanel() {
		currentVector = new Vector();
		// The panel observes OptionSkeletonManager, so skeleton changes made elsewhere rebuild its
		// list through update().
		OptionSkeletonManager.setObserver(this);
	}

	public void initializePanel(ConfigItem curItem, NotebookFrame callingNotebook) {
		selectedOskel = null;
		this.callingNotebook = callingNotebook;
		// Options not committed for an earlier item are discarded when a new item is loaded.
		newlyCreatedOptions = new Hashtable();
		usedElsewhere = new Vector();
		usedHere = new Vector();
		potentialParent = this.callingNotebook.getItemParent();
		this.curItem = curItem;
		// Emptying currentVector forces changeOrder to rebuild the list for the new item, even
		// when the order stays the same.
		currentVector.removeAllElements();
		// no sort change involved.
		localPopulatePanel();
		OptionSkeletonManager.backupSkeletons();
	}
	
	/** lay out the panel's components (done only once) **/
	public void layoutPanel(Font textFont, Font titleFont) {
		// Layout runs only once. The title is built from the curItem set at that moment.
		if (panelLaidOut)
			return;
		panelLaidOut = true;
		setFont(textFont);
		this.textFont = textFont;
		this.titleFont = titleFont;

		Label availableL;
		GridBagConstraints gbc = new GridBagConstraints();
		GridBagLayout bag;
		// separate layout for the value box
		GridBagLayout valueBag = new GridBagLayout();
		String title;
		Label l;
		Panel buttonPanel;

		bag = new GridBagLayout();
		gbc = new GridBagConstraints();

		setLayout(bag);

		if (curItem != null) {
			Object[] arg = {curItem.getName()};
			title = MessageFormat.format(TEXT_LABEL_OPTIONS_FOR, arg);
		} else 
			title = TEXT_LABEL_DEFINE_OPTIONS;
		l = new Label(title, Label.CENTER);
		l.setFont(titleFont);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.ipady = - 4; 
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		Label l1 = new Label(TEXT_OPTION_INSTRUCTIONS1);
		bag.setConstraints(l1, gbc);
		add(l1);
		
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		Label l2 = new Label(TEXT_OPTION_INSTRUCTIONS2);
		bag.setConstraints(l2, gbc);
		add(l2);

		
		availableL = new Label(TEXT_LABEL_AVAILABLE_OPTIONS, Label.CENTER);
		availableL.setFont(titleFont);
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.ipady = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		bag.setConstraints(availableL, gbc);
		add(availableL);

		sortChoice = new Choice();
		sortChoice.addItemListener(this);
		sortChoice.addItem(TEXT_USED);
		sortChoice.addItem(TEXT_ALPHA);
		sortChoice.addItem(TEXT_BYTAG);
		sortChoice.select(TEXT_USED);
		gbc.gridx = 0;
		gbc.gridy = 4;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		bag.setConstraints(sortChoice, gbc);
		add(sortChoice);

		availableOptions = new List(18, false);
		availableOptions.addItemListener(this);
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.ipadx = 150; 
		// The negative padding reduces the preferred height of the 18-row list, so it does not
		// push the value box down.
		gbc.ipady = - 250; 
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.gridheight = 3;
		gbc.fill = GridBagConstraints.BOTH;
		bag.setConstraints(availableOptions, gbc);
		add(availableOptions);

		buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout());
		buttonNew = new Button(TEXT_BUTTON_NEW);
		buttonNew.setBackground(Color.lightGray);
		buttonNew.addActionListener(this);
		buttonNew.addKeyListener(this);
		buttonPanel.add(buttonNew);
		buttonEdit = new Button(TEXT_BUTTON_EDIT);
		buttonEdit.setBackground(Color.lightGray);
		buttonEdit.addActionListener(this);
		buttonEdit.addKeyListener(this);
		buttonPanel.add(buttonEdit);
		buttonDelete = new Button(TEXT_BUTTON_DELETE);
		buttonDelete.setBackground(Color.lightGray);
		buttonDelete.addActionListener(this);
		buttonDelete.addKeyListener(this);
		buttonPanel.add(buttonDelete);
		gbc.gridx = 0;
		gbc.gridy = 8;
		gbc.ipadx = 0; 
		gbc.ipady = 0; 
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		bag.setConstraints(buttonPanel, gbc);
		add(buttonPanel);

		// option specification panel
		valueBox = new BorderPanel(TEXT_BOX_LABEL_ENTER_DATA);
		valueBox.setTextFont(titleFont);
		valueBox.setLayout(valueBag);
		valueBox.setThickness(1);

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.ipady = 0; 
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		valueBag.setConstraints(currentOptionSpec, gbc);
		valueBox.add(currentOptionSpec);

		currentOptionLocation = new Label("");
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.ipady = 0; 
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		valueBag.setConstraints(currentOptionLocation, gbc);
		valueBox.add(currentOptionLocation);

		addInputPanels();

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.ipady = 0; 
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		valueBag.setConstraints(valueSpecs, gbc);
		valueBox.add(valueSpecs);


		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.ipady = -10; 
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 3;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		bag.setConstraints(valueBox, gbc);
		add(valueBox);

		l = new Label(TEXT_LABEL_OPTION_DESCRIPTION, Label.CENTER);
		l.setFont(titleFont);
		gbc.gridx = 1;
		gbc.gridy = 6;
		gbc.ipady = 0; 
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		bag.setConstraints(l, gbc);
		add(l);

		description = new WrappedTextArea(" ", 3, 40, textFont);
		description.setEditable(false);
		gbc.gridx = 1;
		gbc.gridy = 7;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		bag.setConstraints(description, gbc);
		add(description);

		buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout());

		buttonDeleteOption = new Button(TEXT_BUTTON_DELETE_OPTION);
		buttonDeleteOption.setBackground(Color.lightGray);
		buttonDeleteOption.addActionListener(this);
		buttonDeleteOption.addKeyListener(this);
		buttonPanel.add(buttonDeleteOption);

		gbc.gridx = 1;
		gbc.gridy = 8;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		bag.setConstraints(buttonPanel, gbc);
		add(buttonPanel);
	}

	/** populate panel with options **/
	private void localPopulatePanel() {
		blankSelectedOption();
		Global global = Configuration.currentConfiguration.getGlobal();
		// repopulate left box (the list) - resort used options if necessary
		if (savedGlobal != global) {
			// The used order is sorted again only when the global configuration object has changed
			// since the last time.
			OptionSkeletonManager.sortUsed();
			savedGlobal = global;
		}
		changeOrder(currentOrder);
	}
	
	/** add potential input panels **/
	private void addInputPanels() {
		cLayout = new CardLayout();
		valueSpecs = new Panel();
		valueSpecs.setLayout(cLayout);

		// Each card name has to equal exactly a datatype string returned by
		// OptionSkeleton.getDatatype(). An unknown datatype makes changeInputPanel throw
		// ShouldNotOccurException. Datatypes that share a panel class still get their own
		// instance.
		addOnePanel("String", new OneValuePanel());
		addOnePanel("IP address", new OneValuePanel());
		addOnePanel("Broadcast IP address", new OneValuePanel());
		addOnePanel("Integer", new OneValuePanel());
		addOnePanel("Mask in either Integer or IP address format", new OneValuePanel());
		addOnePanel("Boolean", new StatusPanel());
		addOnePanel("Choice", new StatusPanel());
		// The blank card is not added to panelNames, so a datatype can never select it.
		valueSpecs.add(BLANK, new Panel()); // blank panel
		
		addOnePanel("Time", new TimeEntryPanel(6, 2));
		addOnePanel("IP addresses", new AddrListPanel());
		addOnePanel("Integer list", new IntegerListPanel());
		addOnePanel("IP address pairs", new AddrPairListPanel());
		addOnePanel("IP address pairs with mask", new AddrPairListPanel());

		NoValuePanel noValPanel = new NoValuePanel();
		noValPanel.setFont(textFont);
		addOnePanel("Disabled field", noValPanel);

		cLayout.show(valueSpecs, BLANK);
	}

	private void addOnePanel(String panelName, OptionInputPanel panel) {
		// all of the panel instances are a subtype of Panel
		valueSpecs.add(panelName, (Panel) panel);
		panelNames.addElement(panelName);
		panelInstances.addElement(panel);
	}

	/** change the option specification panel to the panel for a given option skelly **/
	private void changeInputPanel(OptionSkeleton oskel) {
		String panelName = oskel.getDatatype();
		int pi = panelNames.indexOf(panelName);
		if (pi < 0)
			throw new ShouldNotOccurException("ArchOps changeInputPanel, panel name not recognized: <" + panelName + ">");
		currentInputPanel = (OptionInputPanel) panelInstances.elementAt(pi);
		currentInputPanel.setFormat(oskel, titleFont);
		NotebookPanel.setFocus((Panel) currentInputPanel);
		// Disabled options have no value, so the location text is cleared.
		if (panelName.equals("Disabled field"))
			currentOptionLocation.setText(LABEL_BLANK);
		currentInputPanel.setCaller(callingNotebook);
		cLayout.show(valueSpecs, panelName);
		validate();
	}

	// item select
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == availableOptions)
			processSelectedAvailableOption();
		else if (e.getSource() == sortChoice) {
			changeOrder(((Choice) e.getSource()).getSelectedItem());
			validate(); // repaint...
		}
	}

	/** handle a selection in the list of available options **/
	private void processSelectedAvailableOption() {
		if (changeSelectedOption()) {
			selectedIndex = availableOptions.getSelectedIndex();
		}
	}

	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();
		if (source instanceof Button)
			handleButton((Button) source);
	}

	/// blank out the specification area
	private void blankSelectedOption() {
		if (currentInputPanel != null)
			currentInputPanel.resetFields();
		currentOptionSpec.setText("");
		currentOptionLocation.setText("");
		cLayout.show(valueSpecs, BLANK);
		description.setText(" ");

		buttonDeleteOption.setEnabled(false);
		buttonEdit.setEnabled(false);
		buttonDelete.setEnabled(false);
		// With no input panel, saveEnteredData has nothing to save and returns true.
		currentInputPanel = null;
	}

	/** target this option in the list if it's avaiable **/
	public void selectOption(Option option) {
		String []itemList = availableOptions.getItems();
		
		if (itemList == null || itemList.length <= 0) { return; }
		
		String myOption = buildOptionDescription(((CommonOption) option).getTag(),
								option.getBriefDescription());
		for (int i = 0; i < itemList.length; i++) {
			// Both sides are trimmed, so the comparison does not depend on the leading padding.
			if ((myOption.trim()).compareTo((itemList[i]).trim()) == 0) {
				availableOptions.select(i);
				processSelectedAvailableOption();
				break;
			}
		}
	}
	
	/** 
	 * returns a line of the form:
	 * "     2  Time Offset"
	 * @param tag - the tag, padded according to its number of characters
	 * @param description - the description to finish the line
	 */
	private String buildOptionDescription(String tag, String description) {
		// Pads tags so that tags of up to three characters line up on the right. A tag of "2"
		// gives "     2  Time Offset", and "12" gives "   12  ...". Longer tags get a single
		// space.
		String prefix = " ";
		if (tag.length() == 1) 
			prefix = "     ";
		else if (tag.length() == 2)
			prefix = "   ";
		return prefix + tag + "  " +  description;
	}

	private boolean changeSelectedOption() {
		// If the value typed for the previous option can't be saved, the list goes back to the old
		// row and selectedIndex stays as it was, so the user stays on the option with the error.
		if (currentInputPanel != null && !saveEnteredData()) {
			availableOptions.select(selectedIndex);
			return false;
		}

		// get the index of the selected option in the display order (or alpha order),
		// then retrieve the option skelly
		int index = availableOptions.getSelectedIndex();
		int offset = 0;
		String selectedItem = null;
		if (!currentOrder.equals(TEXT_USED))
			selectedOskel = (OptionSkeleton) currentVector.elementAt(index);
		else {
			// account for textual labels in the used option list
			selectedItem = availableOptions.getSelectedItem();
			// Header rows are not options. Selecting one blanks the value area and counts as a
			// successful change of selection.
			if (selectedItem == TEXT_LIST_ITEM_USED_HERE || 
				selectedItem == TEXT_LIST_ITEM_USED_ELSEWHERE ||
				selectedItem == TEXT_LIST_ITEM_UNUSED) {
				blankSelectedOption();
				return true; // there was no error!
			}
			// In used order the list holds a header row, then usedHere, then a second header, then
			// everything else, while currentVector holds only skeletons. Rows up to
			// usedHere.size() are shifted by one header, later rows by two. With 3 options used
			// here, row 5 is the first row after the second header (row 4) and maps to
			// currentVector index 3.
			offset = 1;
			if (index > usedHere.size())
				offset++;
			index -= offset;
			if (index >= 0)
				selectedOskel = (OptionSkeleton) currentVector.elementAt(index);
		}

		displayPrecis(selectedOskel);
		String tag = selectedOskel.getTag();
		Object [] arg = {tag, selectedOskel.getBriefDescription()};
		currentOptionSpec.setText(MessageFormat.format(TEXT_LABEL_OPTION, arg));
		
		optionParent = null;		// parent of any defined part of this option
		// The value is looked up in this order: options created in this panel and not yet
		// committed, then curItem (which may return an inherited option), then the notebook's
		// parent item. Each step is tried only if the one before found nothing.
		realOption = (Option) newlyCreatedOptions.get(tag);	// option defined at our curItem level, or...
		if (realOption != null) {
			optionParent = curItem;
			explicitOption = true;
		} else {
			realOption = (curItem != null) ? curItem.getOption(tag) : null;
			if (realOption != null) {
				// option is defined: explicit only if defined at this level
				optionParent = ((ConfigItem) realOption).getParent();
				// An option found through curItem counts as explicit only when its parent is
				// curItem itself. Otherwise it is inherited and cannot be deleted from here.
				if (optionParent == curItem) {
					explicitOption = true;
				} else {
					explicitOption = false;
				}
			} else {
				realOption = potentialParent.getOption(tag);
				if (realOption != null) {
					// option is inherited from a parent level
					if (((ConfigItem) realOption).getParent() == null)
						optionParent = null;
					else
						optionParent = ((ConfigItem) realOption).getParent();
				}
				explicitOption = false;
			}
		}

		String labelText;
		if (optionParent != null) {
			if (optionParent == curItem) {
				if (curItem.getParent() != null) {
					Object[] cnArg = { curItem.getName()};
					labelText = MessageFormat.format(TEXT_LABEL_DEFINED_LOCALLY, cnArg);
				} else {
					// item without a parent is shown as unnamed
					Object[] cnArg = { TEXT_UNNAMED};
					labelText = MessageFormat.format(TEXT_LABEL_DEFINED_LOCALLY, cnArg);
				}
			} else {
				Object[] cnArg = { optionParent.getName()};
				labelText = MessageFormat.format(TEXT_LABEL_INHERITED_FROM, cnArg);
			}	
		} else 
			labelText = TEXT_LABEL_NOT_DEFINED;
		currentOptionLocation.setText(labelText);

		changeInputPanel(selectedOskel);
		// populate the input fields with the current option value
		String s;
		if (realOption != null) {
			s = ((CommonOption) realOption).getValue();
			currentInputPanel.populate(s);
		} else {
			if (currentInputPanel != null)
				currentInputPanel.resetFields(); // probably already done...
		}

		validate();

		// Delete Option only applies to a value defined at this level. Edit and Delete are only
		// offered for skeletons that are not RFC-architected.
		buttonDeleteOption.setEnabled((realOption != null) && explicitOption);
		buttonEdit.setEnabled(!selectedOskel.isRFC_architected());
		buttonDelete.setEnabled(!selectedOskel.isRFC_architected());
		
		return true;
	}

	// returns false if there is no item or the entered data could not be saved
	public boolean saveState() { 
		if (curItem == null)
			return false;
		// While the new options are committed, observer notifications would rebuild the list.
		// update() checks this flag and skips the refresh.
		closingNotebook = true; // hacky: don't want to recalculate lists if observing options
								// are deleted. 
		// incorporate any data fields
		if (currentInputPanel != null && !saveEnteredData()) {
			// The flag is cleared on the failure path as well, so later notifications refresh the
			// list again.
			closingNotebook = false;
			return false;
		}
		Enumeration options = newlyCreatedOptions.elements();
		while (options.hasMoreElements()) {
			Option mi = (Option) options.nextElement();
			// Committing also marks the skeleton as used, which affects where it appears in the
			// used order.
			OptionSkeletonManager.setOptionSkeletonUsed(((CommonOption) mi).getTag());
			((ConfigItem) mi).commit(curItem);
		}
		currentInputPanel = null;
		closingNotebook = false;
		return true;
	}

	/** put the current inputed field values into the selected option 
	 * @return false if the entered data could not be saved
	 */
	private boolean saveEnteredData() {
		if (selectedOskel == null || currentInputPanel == null)
			return true; // nothing to do, could happen if nothing selected
		// errors handled by error display
		String tag = selectedOskel.getTag();
		String value = currentInputPanel.getUserInput();
		if (value != null)
			value = value.trim();
		// Clearing the field is treated as a request to remove the option, not as an empty value.
		if (value == null || value.length() == 0) {
			if (realOption != null && explicitOption && ((ConfigItem) realOption).getParent() != null)
				callingNotebook.somethingChanged();
			return deleteOption();
		}

		// validate the data and reflect errors or corrections by object type
		Object o = OptionValidator.validateOption(tag, value, optionParent);
		if (o != null) {
			if (o instanceof Message) {
				Message m = (Message) o;
				m.setLocation(TEXT_LOCATION_FOR_OPTION + tag);
				callingNotebook.displayError(m);
				return false;
			} else if (o instanceof String) {
				String action = (String) o;
				if (action.equals("Delete option"))
					return deleteOption();
			}
		}
		
		// An unchanged value returns early without resetting the fields.
		if ((realOption != null) && (value.equals(((CommonOption) realOption).getValue())))
				return true; // not a change
		
		Message m = null;
		// Values defined at this level, or with no parent, are changed in place and reported at
		// once. Any other value gets a new Option that is only kept in newlyCreatedOptions until
		// saveState commits it.
		if (realOption != null && (((ConfigItem) realOption).getParent() == null
			|| ((ConfigItem) realOption).getParent() == curItem)) {
			// modifying a value that is explicitely defined at our level
			m = ((CommonOption) realOption).setValue(value, ((ConfigItem) realOption).getParent());
			if (m == null)
				callingNotebook.somethingChanged();
		} else {
			// previously not defined here, must create
			realOption = new Option();
			m = realOption.setTag(tag, ((ConfigItem) realOption).getParent());
			if (m == null) {
				m = ((CommonOption) realOption).setValue(value, ((ConfigItem) realOption).getParent());
				if (m == null)
					newlyCreatedOptions.put(tag, realOption);
			}
		}
		if (m != null) {
			Object [] arg = {tag, selectedOskel.getBriefDescription()};
			m.setOtherData(MessageFormat.format(TEXT_LABEL_OPTION, arg));
			callingNotebook.displayError(m);
			return false;
		}

		currentInputPanel.populate(((CommonOption) realOption).getValue());
		return true;
	}

	/** delete the option whose skeleton is selected **/
	private boolean deleteOption() {
		// Only options defined at this level are removed, from newlyCreatedOptions and from their
		// parent. Inherited options are left alone. The result is always true, so an empty entry
		// never blocks a save.
		if (realOption != null) {
			if (explicitOption) {
				newlyCreatedOptions.remove(((CommonOption) realOption).getTag());
				ConfigItem parent = ((ConfigItem) realOption).getParent();
				if (parent != null)
					parent.deleteChild(realOption);
			}
		}
		return true;
	}

	/** display the (precis of) the option's description **/
	private void displayPrecis(OptionSkeleton oskel) {
		if (oskel == null)
			return;
		String s = oskel.getLongDescription();
		description.setText(s);
		// The caret is only moved once the text area has a peer.
		if (description.isDisplayable()) {
			description.setCaretPosition(0);
		}
	}

	/** rebuild the used list, alpha or by tag. **/
	private void changeOrder(String sortItem) {
		changeOrder(sortItem, selectedOskel);
	}
	/** rebuild the used list, alpha or by tag. **/
	private void changeOrder(String sortItem, OptionSkeleton oskel) {
		SortedHashtable sortedHashtable = new SortedHashtable();
		Enumeration skeletons;

		// Calling with the current order does nothing while currentVector is filled. Callers that
		// need a real rebuild empty currentVector first.
		if (sortItem.equals(currentOrder)) {
			if (currentVector.size() > 0)
				return;	// no need to do anything (unless reselection of same item is possible)
		}
		currentVector.removeAllElements();

		availableOptions.setVisible(false);
		// The item listener is detached while the list is cleared, so removing rows is not handled
		// as a user selection. The list is hidden until it has been rebuilt.
		availableOptions.removeItemListener(this);
		availableOptions.removeAll();
		availableOptions.addItemListener(this);
		if (sortItem.equals(TEXT_USED)) {
			// regen usedHere, usedElsewhere
			createUsedVectors();
			String headerItem = TEXT_LIST_ITEM_USED_HERE;
			availableOptions.addItem(headerItem);
			skeletons = usedHere.elements();
			buildOptionList(skeletons, oskel);
			// Unused skeletons and those used elsewhere share one table keyed by tag and are
			// listed under a single header in tag order. If a tag is in both, the used-elsewhere
			// entry replaces the other.
			skeletons = OptionSkeletonManager.getUnusedOptionSkeletons();
			while (skeletons.hasMoreElements()) {
				OptionSkeleton os = (OptionSkeleton) skeletons.nextElement();
				sortedHashtable.put(os.getTag(), os);
			}
			skeletons = usedElsewhere.elements();
			while (skeletons.hasMoreElements()) {
				OptionSkeleton os = (OptionSkeleton) skeletons.nextElement();
				sortedHashtable.put(os.getTag(), os);
			}

			skeletons = sortedHashtable.elements();
			headerItem = TEXT_LIST_ITEM_UNUSED;
			availableOptions.addItem(headerItem);
			buildOptionList(skeletons, oskel);
		} else if (sortItem.equals(TEXT_BYTAG))
			buildOptionList(OptionSkeletonManager.getOptionSkeletonsByTag(), oskel);
		else
			buildOptionList(OptionSkeletonManager.getOptionSkeletonsByAlphabet(), oskel);

		availableOptions.setVisible(true);
		currentOrder = sortItem;
	}

	private void createUsedVectors() {
		usedHere.removeAllElements();
		usedElsewhere.removeAllElements();
		Enumeration skeletons = OptionSkeletonManager.getUsedOptionSkeletons();
		// With no item, nothing can be used here, so every used skeleton is put under used
		// elsewhere.
		if (curItem == null) {
			// no item: every used option counts as used elsewhere
			while (skeletons.hasMoreElements())
				usedElsewhere.addElement(skeletons.nextElement());
			return;
		}
		while (skeletons.hasMoreElements()) {
			OptionSkeleton os = (OptionSkeleton) skeletons.nextElement();
			if (curItem.getOption(os.getTag()) != null) {
				usedHere.addElement(os);
			} else {	// defined elsewhere
				usedElsewhere.addElement(os);
			}
		}
	}
	/**
	 * Every non-header row gets a matching currentVector entry in the same order.
	 * changeSelectedOption depends on this when it maps a row back to its skeleton. The row for
	 * oskel is selected again.
	 */
	private void buildOptionList(Enumeration skeletons, OptionSkeleton oskel) {
		while (skeletons.hasMoreElements()) {
			OptionSkeleton os = (OptionSkeleton) skeletons.nextElement();
			String item = buildOptionDescription(os.getTag(), os.getBriefDescription());
			availableOptions.addItem(item);
			if (oskel == os)
				availableOptions.select(availableOptions.getItemCount() - 1);
			currentVector.addElement(os);
		}
	}

	/**
	 * Called by OptionSkeletonManager when skeletons change. The changed skeleton is selected
	 * again after the rebuild, and currentVector is emptied so that changeOrder really rebuilds.
	 */
	public void update(Observable o, Object arg1) {
		if (!closingNotebook) { // skip refreshing while the notebook is closing
			// refresh stuff 
			currentVector.removeAllElements();
			blankSelectedOption();
			changeOrder(currentOrder, (OptionSkeleton) o);
			processSelectedAvailableOption();
		}
	}

	private void handleButton(Button button) {
		if (button == buttonDeleteOption) {
			deleteOption();
			// After a delete the used order is sorted again, because the option may no longer be
			// used anywhere.
			if (realOption != null) {
				// re-sort the options in case one became unused
				OptionSkeletonManager.sortUsed();
				currentVector.removeAllElements();
				changeOrder(currentOrder);
				// in case the deleted option is explicitely referenced elsewhere, note config change
				callingNotebook.somethingChanged();
			}
			currentInputPanel.resetFields();
		} else if (button == buttonNew) {
			// execute new or edit as a 'frame'
			saveEnteredData(); // so the user doesn't have to enter again 
			new DefineOptionFrame(callingNotebook, textFont, titleFont).setVisible(true);
		} else if (button == buttonEdit) {
			if (selectedOskel != null) {
				String tag = selectedOskel.getTag();
				// A skeleton whose option has a value in the configuration or in this panel may
				// not be edited or deleted.
				if (optionDefined(tag)) {
					Message m = new Message(ERROR_MODIFY_IN_USE);
					Object [] arg = {tag, selectedOskel.getBriefDescription()};
					m.setOtherData(MessageFormat.format(TEXT_LABEL_OPTION, arg));
					callingNotebook.displayError(m);
					return;
				}				
				new DefineOptionFrame(callingNotebook, selectedOskel,textFont, titleFont).setVisible(true);
			}
		} else if (button == buttonDelete) {
			if (selectedOskel == null)
				return;
			String tag = selectedOskel.getTag();
			// validate not in use
			if (optionDefined(tag)) {
				Message m = new Message(ERROR_DELETE_IN_USE);
				Object [] arg = {tag, selectedOskel.getBriefDescription()};
				m.setOtherData(MessageFormat.format(TEXT_LABEL_OPTION, arg));
				callingNotebook.displayError(m);
				return;
			}
			OptionSkeletonManager.deleteOptionSkeleton(selectedOskel);
			currentVector.removeAllElements();
			blankSelectedOption();
			changeOrder(currentOrder);
		}
	}
	
	/** check in options currently defined in configuration.options, and in newly created options **/
	private boolean optionDefined(String tag) {
		// Counts options committed anywhere in the configuration and options created in this panel
		// but not yet saved.
		if (!Configuration.currentConfiguration.getWhetherOptionUsed(tag)) {
			if (!newlyCreatedOptions.containsKey(tag)) {
				return false;
			}
		}			
		return true;
	}

	public void keyTyped(KeyEvent event) {
	}
	public void keyPressed(KeyEvent event) {
		Object source = event.getSource();
		// Enter on a focused button acts like a click.
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			if (source instanceof Button)
				handleButton((Button) source);
		}
	}
	public void keyReleased(KeyEvent event) {}
	
}
