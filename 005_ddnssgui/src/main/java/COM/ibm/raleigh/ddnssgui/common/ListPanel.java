package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class is used to create double-list list-boxes with one or an array of labels
 * with text fields (up to the MAX-FIELDS defined below). The add button will add text
 * entered in the text field(s) to the associated list box. Labels given as null are
 * skipped and get no text field. The remove button will remove selected item(s) from
 * the list box.
 * An optional 3rd button (optional button) may be added below the remove button.
 * 
 * ('Assigned' text fields are ones for which a label is specified on the constructor.)
 * 
 * For example, the Mail Exchanger List Panel, below, has two text fields for 'host name'
 * and 'preference'.
 * 
 *                 +-----------------------Mail Exchanger List Panel--------------------------------+
 *			-----*Below a mail exchanger host and preference must be selected and then *
 *			-----*the add button must be pressed before the addition will be valid.   *
 *			-----+-------------------+  +--------------here is the optional label       *
 *			-----*Host name:        *  *                                               *
 *			*					  +   +-------------+          *
 *			*				  +-- TextField 0   *             +-----> Optional Button   *
 *			*				  +                 *             +-----> Add Button        *
 *			*Mail preference:        *  *                                               *
 *			*	user text input   *  *                                               *
 *			-----+-------------------+  *                                               *
 *			-----+-------------------+  +------------------+                            *
 *			*					       *  -- One text field  +-------> Remove Button   *
 *			________________________________________________________________________   *
 *			*+------------------------------------------------------------+ *          *
 * Example 1 -->*|user input item one                                       | *          *
 *			*+------------------------------------------------------------+ *          *
 *			*+------------------------------------------------------------+ *          *
 * Example 2 -->*|user input item two                                       | *          *
 *			*+------------------------------------------------------------+ *          *
 *			________________________________________________________________________   *
 *			+-----------------------------------------------------------------------+   *
 */
public class ListPanel extends BorderPanel implements ActionListener, KeyListener {
    
    /**
     * The panel registers itself as action and key listener on its own buttons, so a subclass that
     * overrides actionPerformed or keyPressed receives those events instead of this class.
     */
    private final static String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    
    // useful constants
    public final static String FIELD_SEPARATOR = "     "; // separates text in text field's we add to the list
    
    public final static boolean MULTIPLE_SELECTIONS_ON = true;
    public final static boolean MULTIPLE_SELECTIONS_OFF = !MULTIPLE_SELECTIONS_ON;
    
    /**
     * Used whenever a constructor is given fewer than one row.
     */
    private final static int NUM_ROWS_VISIBLE = 4; // how many rows show on list window
    private final static int NUM_TEXT_COLUMNS = 10;	// width of text fields for text entry
    
    private final static int ONE_FIELD = 1;
    private final static int TWO_FIELDS = 2;
    private final static int THREE_FIELDS = 3;
    
    public final static int FIRST_FIELD = 0;
    public final static int SECOND_FIELD = 1;
    public final static int THIRD_FIELD = 2;
    
    /**
     * Cap on text fields. The String[] constructor cuts a longer label array to this many before
     * it drops null labels.
     */
    public final static int MAX_FIELDS = 3; // the maximum number of field labels for this list box
    
    private Container parent;
    private ResourceBundle resources;
    
    // UI components
    private Label[] fieldLabels; // max of three labels (one for each text field max)
    private TextField[] fields; // max of three text fields
    /**
     * Count of text fields actually built, 0 to MAX_FIELDS. fieldLabels and fields are both this
     * long.
     */
    private int numFields;
    private List items;
    private Button addButton;
    private Button removeButton;
    private Button optionalButton; // use if not exactly the two buttons provided (add & remove)
    
    private msgBox okBox;
    
    /**
     * Inserted between field texts in each list entry. It is FIELD_SEPARATOR unless
     * setTextSeparator changes it.
     */
    private String separator = FIELD_SEPARATOR;
    
    private WrappedTextPanel textPanel; // explanation text shown at the top
    /**
     * The field row sits at grid row textLines, directly below the explanation text.
     */
    private int textLines; // number of grid rows used by the explanation text
    
    
    /**
     * ListPanel constructor
     * ---------------------
     * This constructor creates a ListPanel with one text field.
     * 
     * @param parent The parent container
     * @param res The resource bundle used to look up local strings
     * @param panelTitle The title given to this panel
     * @param fieldOneLabel The single primary text field's label
     * @param numRows How many rows (items) the list window will display (0 for default)
     */
    public ListPanel(Container parent,
		     ResourceBundle res,
		     String panelTitle,
		     String fieldOneLabel,
		     int numRows) {
	this(parent,res,panelTitle,fieldOneLabel,null,numRows,"");
    }
    
    /**
     * ListPanel constructor
     * ---------------------
     * This constructor creates a ListPanel with one text field and a left justified
     * textual label at the top.
     * 
     * @param parent The parent container
     * @param res The resource bundle used to look up local strings
     * @param panelTitle The title given to this panel
     * @param fieldOneLabel The single primary text field's label
     * @param numRows How many rows (items) the list window will display (0 for default)
     * @param textLabel Additional text optionally shown at the top
     */
    public ListPanel(Container parent,
		     ResourceBundle res,
		     String panelTitle,
		     String fieldOneLabel,
		     int numRows,
		     String textLabel) {
	this(parent,res,panelTitle,fieldOneLabel,null,numRows,textLabel);
    }
    
    /**
     * ListPanel
     * ---------
     * This constructor creates a ListPanel with two text fields.
     * 
     * @param parent The parent container
     * @param res The resource bundle used to look up local strings
     * @param panelTitle The title given to this panel
     * @param fieldOneLabel This label will be drawn to the left of the first text field
     * @param fieldTwoLabel This label will be drawn to the left of the second text field
     * @param numRows How many rows (items) the list window will display (0 for default)
     */
    public ListPanel(Container parent,
		     ResourceBundle res,
		     String panelTitle,
		     String fieldOneLabel,
		     String fieldTwoLabel,
		     int numRows) {
	this(parent,res,panelTitle,fieldOneLabel,fieldTwoLabel,numRows,"");
    }
    
    /**
     * ListPanel
     * ---------
     * This constructor creates a ListPanel with two text fields and a left justified
     * textual label at the top.
     * 
     * @param parent The parent container
     * @param res The resource bundle used to look up local strings
     * @param panelTitle The title given to this panel
     * @param fieldOneLabel This label will be drawn to the left of the first text field
     * @param fieldTwoLabel This label will be drawn to the left of the second text field (null for none)
     * @param numRows How many rows (items) the list window will display (0 for default)
     * @param textLabel Additional text optionally shown at the top
     */
    public ListPanel(Container parent,
		     ResourceBundle res,
		     String panelTitle,
		     String fieldOneLabel,
		     String fieldTwoLabel,
		     int numRows,
		     String textLabel) {
	super(panelTitle);
	this.parent = parent;
	resources = res;
	
	Vector labels = new Vector();
	
	// One field always exists here and a non-null second label makes two, so this constructor
	// never builds a third.
	numFields=ONE_FIELD; 
	labels.addElement(fieldOneLabel);
	
	if (fieldTwoLabel != null) {
	    labels.addElement(fieldTwoLabel);
	    numFields=TWO_FIELDS;
	}
	
	// This path never creates an optional button.
	initComponents(labels,numRows,textLabel,null);
	addComponentsToGrid();
    }
    
    /**
     * ListPanel constructor
     * ---------------------
     * This version creates a ListPanel with up to MAX_FIELDS text fields.
     * 
     * @param parent The parent container
     * @param res The resource bundle used to look up local strings
     * @param panelTitle The title given to this panel
     * @param labels The labels for each of the text fields.
     * @param numRows How many rows (items) the list window will display (0 for default)
     * @param textLabel Additional text optionally shown at the top
     * @param layoutGrid Where to place this panel's text field(s).
     */
    public  ListPanel(Container parent,
		      ResourceBundle res, 
		      String panelTitle,
		      String[] labels,
		      int numRows,
		      String textLabel,
		      ListPanelGrid layoutGrid) {
	
	this(parent,res,panelTitle,labels,numRows,textLabel,layoutGrid,null);
    }
    
    /**
     * ListPanel constructor
     * ---------------------
     * This version creates a ListPanel with up to MAX_FIELDS text fields and an
     * optional button below the remove button.
     * 
     * @param parent The parent container
     * @param res The resource bundle used to look up local strings
     * @param panelTitle The title given to this panel
     * @param labels The labels for each of the text fields.
     * @param numRows How many rows (items) the list window will display (0 for default)
     * @param textLabel Additional text optionally shown at the top
     * @param layoutGrid Where to place this panel's text field(s).
     * @param optionalButtonText Label for optional button (null for no button).
     */
    public ListPanel(Container parent,
		     ResourceBundle res,
		     String panelTitle,
		     String[] labels,
		     int numRows,
		     String textLabel,
		     ListPanelGrid layoutGrid,
		     String optionalButtonText) {
	
	super(panelTitle);
	this.parent = parent;
	resources = res;
	// A null labels array throws NullPointerException here.
	numFields = labels.length;
	if (numFields > MAX_FIELDS)
	    numFields = MAX_FIELDS;
	
	// Null labels are dropped after truncation, and the remaining fields are numbered without
	// gaps. {"A", null, "B", "C"} keeps "A" and "B", so numFields becomes 2.
	Vector fieldLabels = new Vector();
	for(int i = 0; i < numFields; i++)
	    if (labels[i] != null)
		fieldLabels.addElement(labels[i]);
	
	numFields = fieldLabels.size();
	
	initComponents(fieldLabels,numRows,textLabel,optionalButtonText);
	
	// Without a ListPanelGrid, all fields go on one row.
	if (layoutGrid != null)
	    addComponentsToGrid(layoutGrid);
	else
	    addComponentsToGrid();
    }
    
    
    /**
     * actionPerformed.
     * ----------------
     * This method will handle button events for this panel.
     * 
     * @param event The event that occurred.
     */
    public void actionPerformed(ActionEvent event) {
	Object button = event.getSource();
	
	if (button instanceof Button) {
	    // The list is updated before the parent sees the event, so a parent handler reads the new
	    // list contents. Optional button presses reach the parent only through this forwarding.
	    handleButton((Button)button);
	    // pass the button press on to the parent
	    parent.dispatchEvent(event); 
	}
    }
    
    /**
     * getTextSeparator.
     * -----------------
     * This method returns the current separator string that will be inserted
     * between multiple fields when they are added to the list box.
     * 
     * @return The separator string's text.
     */
    public String getTextSeparator() {
	return separator;
    }
    
    /**
     * setTextSeparator.
     * -----------------
     * This method sets the separator string that separates multiple
     * fields as they are added to the list box.
     * 
     * @param newString The new separator string.
     */
    public void setTextSeparator(String newString) {
	// A null separator throws NullPointerException.
	separator = new String(newString);
    }
    
    
    /**
     * setExplanationText.
     * ---------------------
     * This method will set the explanation text to the String passed in. If
     * null text is passed in nothing is changed on the text field. 
     * 
     * @param newText The new explanation text.
     */
    public void setExplanationText(String newText) {
	if (newText != null) {
	   
	    textPanel.relayoutText(newText);
	}
    }
    
    /**
     * setFieldLabels.
     * ---------------
     * This method will set the label(s) to the String(s) passed in. If null
     * or a different number of texts is passed in nothing is changed on the label(s).
     * 
     * @param newLabels The new field label(s).
     * @return boolean Returns true if the label was changed.
     */
    public boolean setFieldLabels(String[] newLabels) {
	boolean modified = false;
	
	// Nothing changes and false is returned when the array length differs from numFields. With
	// numFields 0 this holds for every array, even an empty one.
	if ((newLabels != null) && (newLabels.length == numFields)) {
	    for(int i = 0; i < numFields; i++) {
		fieldLabels[i].setText(newLabels[i]);
		modified = true; // We changed at least one label
	    } 
	}
	
	return modified;
    }
    
    /**
     * getFirstTextField
     * -----------------
     * This method returns the first field's TextLine value. Remove
     * any leading or trailing white space.
     * 
     * @return The first field entry's text.
     */
    public String getFirstTextField() {
	return fields[FIRST_FIELD].getText().trim();
    }
    
    /**
     * setFirstTextField
     * -----------------
     * This method sets the first field's text.
     * 
     * @param dataLine The first field's text.
     */
    public void setFirstTextField(String dataLine) {
	// A null dataLine throws NullPointerException on trim.
	fields[FIRST_FIELD].setText(dataLine.trim());
    }
    
    /**
     * getSecondTextField
     * -----------------
     * This method returns the second field's TextLine value. Remove
     * any leading or trailing white space.
     * 
     * @return The second field entry's text.
     */
    public String getSecondTextField() {
	return fields[SECOND_FIELD].getText().trim();
    }
    
    /**
     * setSecondTextField
     * ------------------
     * This method sets the second field's text.
     * 
     * @param dataLine The second field's text.
     */
    public void setSecondTextField(String dataLine) {
	fields[SECOND_FIELD].setText(dataLine.trim());
    }
    
    /**
     * getTextField()
     * --------------
     * This method will return the TextLine value of any of the field's
     * in the ListPanel. Any leading or trailing blanks will be removed.
     * 
     * @param fieldNumber The number of the field that will be read.
     * @return Returns the field's data as a String. If an invalid field is
     * passed to this method it returns null.
     */
    public String getTextField(int fieldNumber) {
	String fieldString = null;
	
	if (isFieldIndexValid(fieldNumber))
	    fieldString = new String(fields[fieldNumber].getText().trim());
	
	return fieldString;
    }
    
    /**
     * setTextField
     * ------------
     * This method sets the text in a given field any leading or trailing
     * whitespace will be removed before setting it.
     * 
     * @param fieldNumber The number of the field that will be set
     * @param dataLine The data text that will be set into the specified field.
     */
    public void setTextField(int fieldNumber, String dataLine) {
	if (isFieldIndexValid(fieldNumber))
	    fields[fieldNumber].setText(dataLine.trim());
    }
    
    
    
    /**
     * isTextFieldEmpty
     * ---------------
     * This method returns true if the field passed to it has no data in it
     * or is an invalid field, returns false otherwise.
     * 
     * @param fieldNumber The number of the field that will be checked.
     * @return false if the specified field has text in it, true otherwise.
     */
    public boolean isTextFieldEmpty(int fieldNumber) {
	// Whitespace-only text counts as empty, because getTextField trims it.
	boolean isEmpty = true;
	
	if (isFieldIndexValid(fieldNumber))
	    if (getTextField(fieldNumber).compareTo("") != 0)
		isEmpty = false;
	
	return isEmpty;
    }
    
    /**
     * requestFocus
     * ------------
     * This method requests focus on the specified text field.
     * 
     * @param fieldNumber The field to be focused on.
     */
    public void requestFocus(int fieldNumber) {
	
	if (isFieldIndexValid(fieldNumber))
	    fields[fieldNumber].requestFocus();
    }
    
    /**
     * selectAll
     * --------
     * This method selects all the text in an enabled text field.
     * 
     * @param fieldNumber The field to select all of the text in.
     */
    public void selectAll(int fieldNumber) {
	
	// A disabled field keeps its selection untouched.
	if (isFieldIndexValid(fieldNumber))
	    if (fields[fieldNumber].isEnabled())
		fields[fieldNumber].selectAll();
    }
    
    /**
     * getAllTextFields
     * ----------------
     * This method will read each text field and place the data
     * in a String array.
     * @return The String array with the text in all fields, or null if there are no fields.
     */
    public String[] getAllTextFields() {
	String[] fieldString = null;
	
	// Returns null, not an empty array, when the panel has no text fields.
	if (numFields > 0){
	    fieldString = new String[numFields];
	    for(int i = 0; i < numFields; i++)
		fieldString[i] = new String(getTextField(i));
	    
	    return fieldString;
	}
	
	return fieldString;
    }
    
    /**
     * addItem.
     * --------
     * This method adds an item to the ListPanel list.
     * 
     * @param item The text item that will be added to the List.
     */
    public void addItem(String item) {
	
	// A null item throws NullPointerException. The stored text is trimmed.
	items.addItem(item.trim());
	
	// Set the list window so that this item is displayed (scroll as necessary)	
	int itemPos = items.getItemCount();
	items.makeVisible(itemPos - 1);
    }
    
    /**
     * getItem.
     * --------
     * This method will retrieve an item from the ListPanel list.
     * No leading or trailing blanks are return in the String.
     * 
     * @return item The text found in the ListPanel List at item 'index'.
     */
    public String getItem(int index) {
	return items.getItem(index).trim();
    }
    
    /**
     * replaceItem.
     * ------------
     * This method replaces a list item in a ListPanel list.
     * No leading or trailing blanks are saved with the String.
     * 
     * @param newItem The new text item that will be added to the list.
     * @param index The location where the item will be replaced.
     */
    public void replaceItem(String newItem, int index) {
	
	items.replaceItem(newItem.trim(),index);
    }
    
    /**
     * getItemCount.
     * -------------
     * This method returns a count of the number of items in the ListPanel List
     * 
     * @return The count of items in the List box.
     */
    public int getItemCount() {
	return(items.getItemCount());
    }
    
    /**
     * remove.
     * ------
     * This method removes the item specified by the index value. The index value
     * must be in the range of the list box (0,size-1).
     * 
     * @param index The item that will be removed from the ListPanel List.
     */
    public void remove(int index) {
	
	// Overrides Container.remove(int). On this panel it deletes a list item, never a child
	// component.
	items.remove(index);
    }
    
    /**
     * removeAll.
     * ----------
     * This method will remove all items from the ListPanel List.
     */
    public synchronized void removeAll(){
	
	// Overrides Container.removeAll(). It clears the list items and leaves the panel's components
	// in place.
	items.removeAll();
    }
    
    /**
     * getItemList.
     * ------------
     * This method will return an array of the item strings in
     * the list window. Any leading or trailing blanks are removed.
     * @return The array of items in this ListPanel's List.
     */
    public String[] getItemList(){
	
	int index=0;
	String curItem = null;
	int numItems = items.getItemCount();
	String[] itemList = new String[numItems];
	
	for(index = 0; index < numItems; index++)
	    itemList[index] = items.getItem(index).trim();
	
	return itemList;
    }
    
    /**
     * getItemIndex
     * ------------
     * This method will search for an item by name, retrieve
     * its index and return the index value.
     * 
     * @param item The name of the item to search for.
     * @return The index for 'item' or -1 if item is not in this list.
     */
    public int getItemIndex(String item) {
	
	// Null or empty text returns -1. The search text is trimmed to match the trimmed entries from
	// getItem. The loop does not stop at a match, so with duplicate entries the last matching
	// index is returned.
	int index = -1;
	
	if ((item != null) && (item.length() > 0))
	    for(int i = 0; i < getItemCount(); i++)
		if (item.trim().compareTo(getItem(i)) == 0)
		    index = i;
	
	return index;
    }
    
    /**
     * getSelectedIndex
     * ----------------
     * This method will return the current selected item (index).
     * If no item is currently selected it will return -1.
     * This method should only be used if the list box is set
     * to 'multiple mode off'
     * 
     * @return selectIndex
     */
    public synchronized int getSelectedIndex() {
	
	// java.awt.List returns -1 when nothing or more than one item is selected. The list starts in
	// multiple mode.
	return items.getSelectedIndex();
    }
    
    /**
     * getSelectedIndexes
     * ------------------
     * This method will return the current selected items (indices)
     * in an array. If no item is currently selected it will return an empty array.
     * 
     * @return selectIndexes
     */
    public synchronized int[] getSelectedIndexes() {
	
	return items.getSelectedIndexes();
    }
    
    /**
     * setMultipleMode
     * ---------------
     * This method will set the multiple selection mode for the list box.
     * The multiple mode value should be either true or false. Constants
     * have been defined 'MULTIPLE_SELECTIONS_ON' and 'MULTIPLE_SELECTIONS_OFF'
     * (these correspond to true and false respectively).
     * 
     * @param mode The mode setting is either true or false for multiple selections.
     */
    public void setMultipleMode(boolean mode) {
	
	items.setMultipleMode(mode);
    }
    
    /**
     * getAddButton.
     * -------------
     * This method returns the list box's 'Add' button.
     * 
     * @return The 'Add' button.
     */
    public Button getAddButton() {
	return addButton;
    }
    
    /**
     * getRemoveButton.
     * ----------------
     * This method returns the list box's 'Remove' button.
     * 
     * @return The 'Remove' button.
     */
    public Button getRemoveButton() {
	return removeButton;
    }
    
    /**
     * getOptionalButton.
     * ------------------
     * This method returns the list box's 'Optional' button.
     * If there is no optional button then null is returned.
     * 
     * @return The optional button or null.
     */
    public Button getOptionalButton() {
	return optionalButton;
    }
    
    /**
     * setEnabled.
     * -----------
     * This method enables or disables this ListPanel and all of its
     * components, and sets the matching background colors.
     * 
     * @param enable Set to true to enable, false to disable.
     */
    public void setEnabled(boolean enable) {
	// Set all the components to the new enable status
	
	for(int i = 0; i < numFields; i++) {
	    if (fieldLabels[i] != null)
		fieldLabels[i].setEnabled(enable);
	    
	    if (fields[i] != null) {
		fields[i].setEnabled(enable);
		
		if (!enable)
		    fields[i].setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
		else
		    fields[i].setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
	    }
	}
	
	items.setEnabled(enable);
	
	// A disabled list takes the panel background colour. An enabled one returns to white, as set
	// in initComponents.
	if (!enable)
	    items.setBackground(DDNSUtility.BACKGROUND_COLOR);
	else
	    items.setBackground(Color.white);
	
	addButton.setEnabled(enable);
	removeButton.setEnabled(enable);
	
	// Does nothing when there is no optional button.
	setEnabledOptionalButton(enable);
	
	super.setEnabled(enable);
    }
    
    /**
     * setEnabledOptionalButton.
     * -------------------------
     *   This method will only set the optional button to 'enable'. Used by
     * ListPanelUsers to reflect switched state without invoking 
     * setEnabled(enable) which would set entire panel.
     * 
     * @param  enable The enable/disable state
     */
    public void setEnabledOptionalButton(boolean enable) {
	
	if (optionalButton != null)
	    optionalButton.setEnabled(enable);
	
    }
    
    /**
     * add.
     * ----
     * This method adds a component to a canvas. The canvas is a 'GridBagLayout' with
     * a set of constraints that defines where the component will be added.
     * 
     * @param comp The component to be added to the canvas.
     * @param grid The grid of constraints for the canvas.
     * @param constraint The rule that will be used for this component.
     * @param x Which column this component will start at.
     * @param y Which row this component will start at.
     * @param width The number of columns this element will display.
     * @param height The number of rows this element will display.
     */
    private void add (Component comp,
		      GridBagLayout grid,
		      GridBagConstraints constraint,
		      int x,
		      int y,
		      int width,
		      int height) {
	
	// A width or height of 0 is GridBagConstraints.REMAINDER, which spans the rest of the row or
	// column.
	constraint.gridx = x;
	constraint.gridy = y;
	constraint.gridwidth = width;
	constraint.gridheight = height;
	
	// The same constraints object is reused for every component. GridBagLayout keeps its own copy,
	// so later changes do not move components already added.
	grid.setConstraints(comp, constraint);
	
	add(comp);
    }
    
    /**
     * handleButton.
     * -------------
     * This method processes button presses for this ListPanel. This method
     * handles the 'add' and the 'remove' button; other buttons are ignored.
     * 
     * @param button The button that was pressed on the ListPanel.
     */
    private void handleButton(Button button) {
	
	// Only add and remove are handled here. The optional button is left to the parent.
	if (button == getAddButton())
	    handleAdd(getAllTextFields());
	else
	    if (button == getRemoveButton())
		handleRemove();
    }
    
    /**
     * handleAdd.
     * ----------
     * This method adds the two given field texts, joined by the separator, to the list.
     * If a required text is empty a message box is shown instead.
     * (For use with 'Mail Exchanger' list panels...).
     * 
     * @param field1Str String for field 1
     * @param field2Str String for field 2
     */
    protected void handleAdd(String field1Str, String field2Str){
	// Let's make sure all text fields have something in them
	
	StringBuffer buffer = new StringBuffer(field1Str);
	
	// The separator is appended before validation, and only when a second field exists. The local
	// buffer is discarded if the entry is rejected.
	if ((numFields >= TWO_FIELDS) && (fields[SECOND_FIELD] != null))
	    buffer.append(separator);
	
	//(For use with 'Mail Exchanger' list panels...).
	
	if ((field1Str != null) && (field1Str.compareTo("") == 0) ||
	    ((numFields >= TWO_FIELDS) && (fields[SECOND_FIELD] != null) && 
	     (field2Str != null) && (field2Str.compareTo("") == 0))) {
	    
	    okBox = new msgBox(resources,
			       resources.getString("APP_TITLE"),
			       resources.getString("LIST_PANEL_OK_BOX_TEXT"),
			       1,true); 
	    
	    if (field1Str.compareTo("") == 0) {
		setFirstTextField("");
		requestFocus(FIRST_FIELD);
	    }
	    else if ((fields[SECOND_FIELD] != null) && 
		     (field2Str != null) && (field2Str.compareTo("") == 0)) {
		 setSecondTextField("");
		 requestFocus(SECOND_FIELD);
	     }
	} 
	else {
	    // If the second field is not assigned then just add field 1 to the list
	    // (For use with 'Mail Exchanger' list panels...).
	    
	    if (field2Str != null)
		buffer.append(field2Str);
	    // clear text fields for next entry
	    setFirstTextField("");
	    
	    if ((numFields >= TWO_FIELDS) && (fields[SECOND_FIELD] != null))
		setSecondTextField("");
	    // The entry is field1, the separator, then field2. "10" and "mx" give "10     mx" with the
	    // default separator.
	    addItem(buffer.toString());	
	}
    }	
    
    
    /**
     * handleAdd.
     * ----------
     * This method adds the text of all fields to the ListPanel's list.
     */
    protected void handleAdd() {
	String[] allFields = getAllTextFields();
	
	handleAdd(allFields);
    }    
    
    /**
     * handleAdd.
     * ----------
     * This method will add the given field's text the the ListPanel's list,
     * joined by the separator. If a field is empty a message box is shown instead.
     */
    protected void handleAdd(String[] allFieldsStrs) {
	// Let's make sure all text fields have something in them
	boolean addData = true;
	
	// With no fields, nothing is added and no message is shown.
	if (numFields > 0){
	    StringBuffer buffer = new StringBuffer("");
	    
	    // The loop stops at the first empty text, so only that field is reported and focused.
	    for(int i = 0; (i < numFields) && (addData == true); i++){
		
		// A null text is neither reported nor appended, and it adds no separator.
		if ((allFieldsStrs[i] != null) && (allFieldsStrs[i].compareTo("") == 0)) {
		    
		    addData = false;
		    okBox = new msgBox(resources,
				       resources.getString("APP_TITLE"),
				       resources.getString("LIST_PANEL_OK_BOX_TEXT"),
				       1,true); 
		    
		    if (allFieldsStrs[i].compareTo("") == 0) {
			setTextField(i,"");
			requestFocus(i);
		    }
		}
		else {
		    
		    if (addData && (allFieldsStrs[i] != null)) {
			buffer.append(allFieldsStrs[i]);
			
			// A separator follows every appended text except the one at the last index. Texts a,
			// b, c give "a     b     c".
			if ((i + 1) != numFields)
			    buffer.append(separator);
		    }
		}
		
	    }// ending for
	    
	    // Fields are cleared only after a successful add, so a rejected entry keeps the user's
	    // other input.
	    if (addData) {
		addItem(buffer.toString());
		
		for(int i = 0; i < numFields; i++) {
		    // clear text fields for next entry
		    setTextField(i,"");
		}	    
	    }
	}
    } // handleAdd(String[] allFieldsStrs)
    
    
    /**
     * handleRemove.
     * -------------
     * This method will remove items from the list box display.
     */
    protected void handleRemove() {
	
	int[] selections = items.getSelectedIndexes();
	
	// count down to be sure the indices don't change as we remove
	// items from the list
	for(int i = selections.length - 1; i >= 0; i--) {
	    items.delItem(selections[i]);
	}
    }
    
    /**
     * initComponents.
     * ---------------
     * 
     * @param labels The labels for each of the text fields.
     * @param numRows Maximum number of rows or items to display in list window
     * @param textLabel Text explanation of panel contents, if desired
     * @param optionalButtonName or null if not an optional button
     */
    private void initComponents(Vector labels,
				int numRows,
				String textLabel,
				String optionalButtonName) {
	textLines=0;
	
	textPanel = new WrappedTextPanel(textLabel);
	// Grid rows taken by the explanation text. The field row and everything below it are offset by
	// this amount.
	textLines = textPanel.getNumDividedTextLines();

	// labels must hold at least numFields strings. Both arrays are indexed by field number.
	fieldLabels = new Label[numFields];
	fields = new TextField[numFields];
	
	for(int i = 0; i < numFields; i++){
	    fieldLabels[i] = new Label((String)labels.elementAt(i),Label.LEFT);
	    fields[i] = new TextField("",NUM_TEXT_COLUMNS);
	}
	
	// Zero or a negative count means the NUM_ROWS_VISIBLE default of 4.
	if (numRows < 1)
	    numRows = NUM_ROWS_VISIBLE;
	
	
	// Multiple selection is on by default, and handleRemove deletes every selected item.
	items = new List(numRows, true); // default to allow multiple selections (indicated by true)
	items.setBackground(Color.white);
	addButton = new Button(resources.getString("ADD_LABEL"));
	// The key listener lets Enter on a focused button act like a click (see keyPressed).
	addButton.addKeyListener(this);
	removeButton = new Button(resources.getString("REMOVE_LABEL"));
	removeButton.addKeyListener(this);
	
	// Null or empty text means no optional button, and getOptionalButton then returns null.
	if ((optionalButtonName == null) || (optionalButtonName.length() <= 0) ||
	    (optionalButtonName.compareTo("") == 0))
	    optionalButton = null;
	else {
	    optionalButton = new Button(optionalButtonName);
	    optionalButton.addKeyListener(this);
	}
	
	// Add action listeners (interesting components only!!)
	addButton.addActionListener(this);
	removeButton.addActionListener(this);
	if (optionalButton != null)
	    optionalButton.addActionListener(this);
    }
    
    /**
     * addComponentsToGrid.
     * --------------------
     * This method lays out the components with all text fields in one row.
     */
    private void addComponentsToGrid() {
	
	int constrCol = 0;
	GridBagLayout grid = new GridBagLayout();
	GridBagConstraints constraint = new GridBagConstraints();
	
	setLayout(grid);
	
	constraint.fill = GridBagConstraints.NONE; // LRBT is default
	constraint.anchor = GridBagConstraints.WEST; // CNEWS are somewhat supported
	constraint.weightx = 1;
	constraint.weighty = 1;
	
	// Width 0 (REMAINDER) makes the explanation span the full width above the fields.
	add(textPanel, grid, constraint, 0, 0, 0, textLines);
	
	for(int i = 0; i < numFields; i++){
	    constraint.fill = GridBagConstraints.NONE;
	    constraint.anchor = GridBagConstraints.WEST;
	    // Each field takes two columns, label then text field. Field i uses columns 2i and 2i+1.
	    constrCol = i*2;
	    
	    add(fieldLabels[i], grid, constraint, constrCol, textLines, 1, 1);
	    constraint.fill = GridBagConstraints.HORIZONTAL;
	    constrCol++;
	    
	    add(fields[i], grid, constraint, constrCol, textLines, 1, 1);
	}
	
	// With two fields, labels sit at columns 0 and 2, fields at 1 and 3, column 4 stays blank and
	// the buttons go in column 5. With no fields, the buttons land in column 2.
	constrCol = constrCol + 2; // NOTE: leaves a blank column before the buttons
	constraint.fill = GridBagConstraints.NONE;	
	// Width 0 ends the field row with the add button.
	add(addButton, grid, constraint, constrCol, textLines, 0, 1);
	
	constraint.fill = GridBagConstraints.BOTH;
	// The list spans every column left of the buttons and, with height 0, all remaining rows.
	add(items, grid, constraint, 0, 1+textLines, (constrCol), 0);
	
	constraint.fill = GridBagConstraints.NONE;
	constraint.anchor = GridBagConstraints.NORTHWEST;
	// Remove sits beside the top of the list, and the optional button sits one row lower.
	add(removeButton,grid, constraint, constrCol, 1+textLines, 0, 1);
	
	if (optionalButton != null) {
	    add(optionalButton,grid, constraint, constrCol, 2+textLines, 0, 1);
	}    
    }
    
    /**
     * addComponentsToGrid.
     * --------------------
     * This method adds the components for the ListPanel to the grid that the
     * caller specified. Most of the support assumes the 'normal defaults'
     * for laying out the ListPanel - however this support will place text fields
     * in the grid if the user wishes to place these 'other than' the standard
     * locations.
     * 
     * @param callersGrid The grid the the caller wants the ListPanel to use.
     */
    private void addComponentsToGrid(ListPanelGrid callersGrid) {
	
	int fieldPosition = 0;
	int fieldCount = 0;
	int gridX = 0;
	int gridY = 0;
	int constrCol = 0;
	// Grid row of the current field row. It grows by one each time the layout wraps.
	int textAndList = textLines;
	GridBagLayout grid = new GridBagLayout();
	GridBagConstraints constraints = new GridBagConstraints();
	
	setLayout(grid);
	
	constraints.fill = GridBagConstraints.NONE; // LRBT is default
	constraints.anchor = GridBagConstraints.WEST; // CNEWS are somewhat supported
	constraints.weightx = 1;
	constraints.weighty = 1;
	
	add(textPanel, grid, constraints, 0, 0, 0, textLines);
	
	fieldCount = callersGrid.getTotalFields();
	
	// Fields are placed only when all of them fit into the grid's slots. Otherwise only the text,
	// buttons and list are added.
	if (numFields <= fieldCount) {
	    
	    // Fields before startField are not added to the panel.
	    for(int single = callersGrid.startField; (single < numFields) && (fieldPosition < fieldCount); single++) {
		
		// A full row wraps to column 0 of the next row before the next field is placed.
		if (gridX >= callersGrid.columns) {
		    textAndList++;
		    gridX = 0;
		    constrCol = 0;
		}
		
		// A clear bit leaves one slot, a label column plus a field column, empty. With 2 columns
		// and only bit 1 set, the first label goes to column 2 and its field to column 3.
		while (callersGrid.positions.get(fieldPosition) == false){
		    fieldPosition++;
		    gridX++;
		    constrCol = constrCol +2; // skip the label and field columns
		    
		    // Wrapping to the next row resets to column 0.
		    if ((gridX) >= callersGrid.columns) {
			textAndList++;
			gridX = 0;
			constrCol = 0;
		    }
		}
		
		if (fieldPosition < fieldCount) {
		    constraints.fill = GridBagConstraints.NONE;
		    constraints.anchor = GridBagConstraints.WEST;
		    gridY = textAndList;
		    // Add the label
		    add(fieldLabels[single], grid, constraints, constrCol, gridY, 1, 1);
		    // Use one column
		    constrCol++;
		    constraints.fill = GridBagConstraints.HORIZONTAL;
		    // Add the text field
		    add(fields[single], grid, constraints, constrCol, gridY, 1, 1);
		    constrCol++; // use the next column (fill the grid in order)
		}
		
		gridX++;
		fieldPosition++; // use the next position in the grid
	    }
	}// using positions to lay out the fields
	
	// The add button is always the next column to the right of the last text field
	constraints.fill = GridBagConstraints.NONE;	
	gridY = textAndList;
	// Unlike the default layout, no blank column is left before the buttons here.
	add(addButton, grid, constraints, constrCol, gridY, 0, 1);
	
	constraints.fill = GridBagConstraints.BOTH;
	// The list is constrCol columns wide, ending just left of the buttons.
	add(items, grid, constraints, 0, 1+textAndList, constrCol, 0);
	
	constraints.fill = GridBagConstraints.NONE;
	constraints.anchor = GridBagConstraints.NORTHWEST;
	gridY = 1 + textAndList;
	add(removeButton,grid, constraints, constrCol, gridY, 0, 1);
	
	if (optionalButton != null) {
	    gridY++;
	    add(optionalButton,grid, constraints, constrCol, gridY, 0, 1);
	}    
    }
    
    /**
     * isFieldIndexValid.
     * ------------------
     * This method will return the boolean true if the field index passed
     * to it is in the range of valid fields, false otherwise.
     * 
     * @param field The field index to be checked.
     * @return True if the field index is valid, false otherwise.
     */
    private boolean isFieldIndexValid(int field) {
	boolean valid = false;
	
	if ((field >= 0) && (field < numFields))
	    valid = true;
	
	return valid;
    }
    
    public void keyTyped(KeyEvent event) {}
    
    public void keyPressed(KeyEvent event) {
	Object button = event.getSource();
	
	// Enter on a focused button runs the same handling as a click, then forwards the key event to
	// the parent.
	if ((event.getKeyCode() == KeyEvent.VK_ENTER) && (button instanceof Button)) {
	    handleButton((Button)button);
	    // pass the button press on to the parent
	    parent.dispatchEvent(event); 
	}
    }
    
    public void keyReleased(KeyEvent event) {}
}
