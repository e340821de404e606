package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.awtExt.MultiLineLabel;
import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;
import COM.ibm.raleigh.dhcpsgui.biz.VendorOption;
import COM.ibm.raleigh.dhcpsgui.io.ErrorFrame;
import COM.ibm.raleigh.dhcpsgui.io.ErrorReporter;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;
import COM.ibm.raleigh.utilExt.SortedHashtable;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
*
* <p>
* Class: VendorOptionsPanel
* <p>
* VendorOptionsPanel is responsible for allowing the user to enter
* or delete vendor specific options, or to change the format of the options
* from ascii encapsulated to hex unencapsulated.
* If the user has changed the ascii format to hex here, and want the
* next save command to make the subnetwork unencapsulated, then
* that information is kept in the BizObject instead of in this panel.
* <p>
* VendorOptionsPanel extends NotebookPanel.
*
* @see NotebookPanel
*
*/

public class VendorOptionsPanel extends NotebookPanel implements ErrorReporter,
ItemListener, ActionListener, KeyListener {

  static final public String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";
  private static final String TEXT_VENDOR_INSTRUCTIONS1
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_INSTRUCTIONS1");
  private static final String TEXT_VENDOR_INSTRUCTIONS2
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_INSTRUCTIONS2");
  private static final String TEXT_VENDOR_ALTERNATE_INSTRUCTIONS1
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_ALTERNATE_INSTRUCTIONS1");
  private static final String TEXT_VENDOR_ALTERNATE_INSTRUCTIONS2
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_ALTERNATE_INSTRUCTIONS2");
  private static final String TEXT_VENDOR_LABEL_OPTIONS_FOR
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_LABEL_OPTIONS_FOR");
  private static final String TEXT_VENDOR_LABEL_OPTIONS_FOR_NULL
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_LABEL_OPTIONS_FOR_NULL");
  private static final String TEXT_VENDOR_LABEL_AVAILABLE_OPTIONS
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_LABEL_AVAILABLE_OPTIONS");
  private static final String TEXT_VENDOR_BOX_ENTER_VENDOR_NAME
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_BOX_ENTER_VENDOR_NAME");
  private static final String TEXT_VENDOR_LABEL_ENTER_VENDOR_NAME
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_LABEL_ENTER_VENDOR_NAME");
  private static final String TEXT_VENDOR_BOX_LABEL_ENTER_DATA
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_BOX_LABEL_ENTER_DATA");
  private static final String TEXT_VENDOR_LABEL_ADD_OPTIONS
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_LABEL_ADD_OPTIONS");
  private static final String TEXT_VENDOR_LABEL_START_NEW
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_LABEL_START_NEW");
  private static final String TEXT_VENDOR_LABEL_CANCEL
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_LABEL_CANCEL");
  private static final String TEXT_VENDOR_LOCATION_VENDOR_ENTRY
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_LOCATION_VENDOR_ENTRY");
  private static final String TEXT_BUTTON_ADD
    = DHCPServerGUI.getResourceString("TEXT_BUTTON_ADD");
  private static final String TEXT_BUTTON_REMOVE
    = DHCPServerGUI.getResourceString("TEXT_BUTTON_REMOVE");
  private static final String TEXT_VENDOR_VENDOR_NAME_FIELD = 
  	DHCPServerGUI.getResourceString("TEXT_VENDOR_VENDOR_NAME_FIELD");
  private static final String TEXT_VENDOR_UNENCAPSULATED
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_UNENCAPSULATED");
  private static final String TEXT_VENDOR_ENCAPSULATED
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_ENCAPSULATED");
  private static final String TEXT_VENDOR_HEX_INSTRUCTIONS1
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_HEX_INSTRUCTIONS1");
  private static final String TEXT_VENDOR_HEX_INSTRUCTIONS2
    = DHCPServerGUI.getResourceString("TEXT_VENDOR_HEX_INSTRUCTIONS2");
  private static final String ERROR_DUPLICATE_NAME
    = DHCPServerGUI.getResourceString("ERROR_DUPLICATE_NAME");
  private static final String ERROR_DUPLICATE_NAME_ACTION
    = DHCPServerGUI.getResourceString("ERROR_DUPLICATE_NAME_ACTION");
  private static final String TEXT_TITLE_ERROR_FRAME
    = DHCPServerGUI.getResourceString("TEXT_TITLE_ERROR_FRAME");
  private static final String TEXT_BUTTON_LABEL_HEX
    = DHCPServerGUI.getResourceString("TEXT_BUTTON_LABEL_HEX");
  private static final String TEXT_BUTTON_LABEL_TEXT
    = DHCPServerGUI.getResourceString("TEXT_BUTTON_LABEL_TEXT");
  private static final String TEXT_ERROR_VENDOR_PXECLIENT
    = DHCPServerGUI.getResourceString("TEXT_ERROR_VENDOR_PXECLIENT");

  private final static String LABEL_BLANK = "";

  Checkbox hexbutton;
  Checkbox asciibutton;
  CheckboxGroup format;
  String hexlabel = TEXT_VENDOR_HEX_INSTRUCTIONS1 + "  "
  	+ TEXT_VENDOR_HEX_INSTRUCTIONS2;
  String asciilabel;
  MultiLineLabel instructions;
  private Vendor curVendor;
  private Vendor duplicateVendor;
  private VendorOption curOption;
  private Global glob;
  /**
   * Keyed by option tag, with one VendorOption per tag.
   */
  private SortedHashtable currentOptionSet;
  private int listIndex;
  private Message dupMsg;

  private TextField vendorName;
  private List availableOptions;
  private Label availableOptionsLabel;
  private Button buttonAdd;
  private Button buttonRemove;
  private VendorInputPanel valueSpecs;

  private BorderPanel rightTopPanel;
  private BorderPanel valueBox;
  private BorderPanel nameBox;
  private OptionInputPanel currentInputPanel;

  private NotebookFrame parentFrame;
  private Vector recoveryOptions;
  private ErrorFrame dupVendorErrorFrame;
  /**
   * True means the next populatePanel loads from curVendor and resets the fields. False means it
   * merges the duplicate's options.
   */
  private boolean resetList = true;

/**
*
* <p>Method: VendorOptionsPanel() -- make the errorframe with recovery options.
* <p>
*
* @param parentFrame the calling NotebookFrame.
*
* @see NotebookFrame
*
*/

  public VendorOptionsPanel(NotebookFrame parentFrame) {
    super();

    recoveryOptions = new Vector();
    // The order of these labels is the order of the choices in the error frame. takeErrorAction
    // matches on the same strings, so the three labels must stay distinct.
    recoveryOptions.addElement(TEXT_VENDOR_LABEL_ADD_OPTIONS);
    recoveryOptions.addElement(TEXT_VENDOR_LABEL_START_NEW);
    recoveryOptions.addElement(TEXT_VENDOR_LABEL_CANCEL);

    Object temp[] = {"vendor" };
    // Built once, with "vendor" as the only format argument. It is reused every time a duplicate
    // is found in saveState.
    dupMsg =  new Message(MessageFormat.format(ERROR_DUPLICATE_NAME, temp));
    dupMsg.setLocation(TEXT_VENDOR_VENDOR_NAME_FIELD);
    this.parentFrame = parentFrame;

    dupVendorErrorFrame = new ErrorFrame(parentFrame);
    dupVendorErrorFrame.initialize(TEXT_TITLE_ERROR_FRAME, " ", recoveryOptions);

  }  // end constructor


/**
*
* <p>Method: initializePanel() -- set the Vendor and Global variables.
* <p>
*
* @param item the ConfigItem being edited.
* @param itemFrame the NotebookFrame being used.
*
* @see NotebookFrame
* @see ConfigItem
*
*/

  public void initializePanel(ConfigItem item, NotebookFrame itemFrame) {

    currentOptionSet = new SortedHashtable();
    resetList = true;
    curVendor = (Vendor)item;
    glob = parentFrame.getGlobal();
    duplicateVendor = null;

  } // end method initializePanel


/**
*
* <p>Method: populatePanel() -- get the existing vendor options for
* this subnetwork or supernet, and fill in the panel.  Need to handle this
* for populating the panel for perhaps the first time, or for adding options
* after an add of a duplicate name.
* <p>
*
*/

  public void populatePanel() {

    if(resetList) {
      valueSpecs.resetFields();
    }

    if(curVendor == null)
    {
      throw new ShouldNotOccurException(
        "Vendor Options Panel: populatePanel() failed -- no curVendor");
    }

    String workname = curVendor.getName();
    if(workname != null && workname.length() > 0) {

// Strip the item type prefix from the displayed name:

      String currentItemType = curVendor.getItemType();
      // The stored name carries the item type. The displayed name is the text after the item type,
      // so a name of item type followed by "X" shows as "X".
      int spaceInName = workname.indexOf(currentItemType);
      if(spaceInName >= 0) {
        workname = workname.substring(spaceInName + currentItemType.length());
      }
      vendorName.setText(workname);

    }

    Enumeration e = null;
    // resetList true means a fresh load: the set is cleared and filled from curVendor. False means
    // the user chose to add options to a duplicate name, so the duplicate's options are merged
    // into the current set.
    if(resetList) {
      currentOptionSet.clear();
      e = ((ConfigItem)curVendor).getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.VendorOption", false);
    }
    else { // need to get the options from the duplicate name
      e = ((ConfigItem)duplicateVendor).getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.VendorOption", false);
    }

    while(e.hasMoreElements()) {
      VendorOption thisOption = (VendorOption)e.nextElement();
      String curOptionTag = thisOption.getTag();
      // The first option seen for a tag wins. When merging a duplicate, options already in the set
      // keep their values over the duplicate's.
      if(!currentOptionSet.containsKey(curOptionTag)) {
        currentOptionSet.put(curOptionTag, thisOption);
      }
    } // end while there are more vendor options


    if(resetList) {
      if(!curVendor.isEncapsulatedFormat()) {
        setupUnencapsulatedFormat();
        format.setSelectedCheckbox(hexbutton);
        valueSpecs.format.select(TEXT_BUTTON_LABEL_HEX);
      }
      else {
        setupEncapsulatedFormat();
        format.setSelectedCheckbox(asciibutton);
        valueSpecs.format.select(TEXT_BUTTON_LABEL_TEXT);
      } // end if unencapsulated vs encapsulated format
    }

    updateList();

  } // end method populatePanel



/**
*
* <p>Method: saveState() -- Check if there is an option specified that
* belongs here, and if so add it to the ConfigItem, then save the field
* values to the ConfigItem.  Take care of the case where the encapsulation
* has changed.
* <p>
*
*/

  public boolean saveState() {

    Message errorMsg = null;

    if(curVendor == null)
    {
      throw new ShouldNotOccurException(
        "Vendor Options Panel: saveState() failed -- no biz object to save "
                + "state into.");
    }

    String userInput = vendorName.getText().trim();

    // PXEClient is rejected as a vendor name.
    if(userInput.equalsIgnoreCase("PXEClient"))
    {
    	Message error = new Message(TEXT_ERROR_VENDOR_PXECLIENT);
        error.setLocation(TEXT_VENDOR_VENDOR_NAME_FIELD);
        parentFrame.displayError(error);
        return false;
    }

    String itemType = curVendor.getItemType();

    // setName runs before the duplicate check, so the vendor keeps the typed name even if a later
    // step returns false. The PXEClient check above runs before it, so that name is never set.
    errorMsg = curVendor.setName(userInput);
    if(errorMsg != null)
    {
      errorMsg.setLocation(TEXT_VENDOR_VENDOR_NAME_FIELD);
      parentFrame.displayError(errorMsg);
      return false;
    }

// if there is already a subnetwork, supernet, or options set in the global
// list with this name, we need to let the user proceed, warn him or her,
// and let him or her choose to add options to this existing name, retype the
// name, or cancel.

    if((duplicateVendor = curVendor.getADuplicateVendor(glob)) != null) {

// if both are ascii format, put up the error frame with the option of either
// adding the existing options, starting anew, or retyping.  If not both in
// ascii default to this frame.

      if((curVendor.isEncapsulatedFormat())
                && (duplicateVendor.isEncapsulatedFormat())) {
        dupVendorErrorFrame.show(this, dupMsg);
        return false;
      }

      Object temp[] = {"vendor" };
      Message moreMsg =
        new Message(MessageFormat.format(ERROR_DUPLICATE_NAME, temp)
          + MessageFormat.format(ERROR_DUPLICATE_NAME_ACTION, temp));
      moreMsg.setLocation(TEXT_VENDOR_VENDOR_NAME_FIELD);
      parentFrame.displayError(moreMsg);
      return false;
    }

    // In hex format only the hex string is validated and stored. The option set is not committed.
    if(!curVendor.isEncapsulatedFormat())
    {
    errorMsg = curVendor.setHexStringAndValidate(valueSpecs.inputValue.getText(), false);
      if(errorMsg != null) {
        errorMsg.setLocation(TEXT_VENDOR_LOCATION_VENDOR_ENTRY);
        parentFrame.displayError(errorMsg);
        return false;
      }
    }

    else // encapsulated format
    {
      // Any option still sitting in the input fields is added to the set first, so it gets
      // committed with the rest.
      if(!saveEnteredData())
        return false;

      Enumeration e = currentOptionSet.elements();
      while(e.hasMoreElements())
      {
        VendorOption thisOption = (VendorOption)e.nextElement();
        if(!thisOption.commit(curVendor))
        {
          Message wrongScopeMessage = new Message(ConfigItem.ERROR_WRONG_SCOPE);
          wrongScopeMessage.setLocation(TEXT_VENDOR_LOCATION_VENDOR_ENTRY);
          parentFrame.displayError(wrongScopeMessage);
          return false;
        }
      }

    } // end else encapsulated format

    return true;
  }  // end method saveState()


  /**
   * actionPerformed (ActionListener) handler. Handles: Add and Remove button
     commands.  Only self or buttons should be in here.
   */

  public void actionPerformed(ActionEvent ae)
  {
    if(ae.getSource() instanceof Button)
      handleButton((Button)ae.getSource());

  }  // end actionPerformed


/**
*
* <p>Method handleButton() -- helper method for action listener and key
* listener.
* <p>
*
* @param b the button acted upon.
*
*/

  private void handleButton(Button b) {

    // Handle buttonRemove

    if(b == buttonRemove)
    {
      if(curOption == null) {
        return;   // if nothing was selected to delete, do nothing
      }

      String tag = curOption.getTag();

   // delete curOption from configItemTree and the current set, then
   // update the drop down list.

      if(((ConfigItem)curOption).getParent() != null)
        curOption.getParent().deleteChild(curOption);
      currentOptionSet.remove(tag);
      valueSpecs.resetFields();

      updateList();
      parentFrame.somethingChanged();
      return;    // handled it

    } // end if button was remove

    if(b == buttonAdd) {
      // The result of saveEnteredData is ignored here. Add only updates the set and the list and
      // does not mark the notebook changed.
      saveEnteredData();
      updateList();
    }

  }  // end handleButton


/**
*
* <p>Method itemStateChanged() -- if an item was chosen, update the field
* information for that option, otherwise handle a selection of the
* radio buttons.
* <p>
*
* @param e that item changed event
*
* @see java.awt.event.ItemEvent
*
*/

  public void itemStateChanged(ItemEvent e) {

    if(e.getSource() == availableOptions)
    {
    	if(e.getStateChange() == ItemEvent.SELECTED)
    	{
      // populate the value spec panel with the info on the item selected.
      	populateInputFields();
      	return;
    	} // end if an item was selected
    } // end if it was the available options list

    else
      handleCheckbox((Checkbox)e.getSource());

  }  // end method itemStateChanged()

/**
*
* <p>Method: handleCheckbox() -- helper method for item listener and key
* listener.
* <p>
*
* @param checkBox the checkbox that was used.
*
*/

  private void handleCheckbox(Checkbox checkBox) {

    // A format switch happens only when it differs from the vendor's current format, so
    // reselecting the active format neither resets fields nor marks the notebook changed.
    if(checkBox == asciibutton) {
      if(!curVendor.isEncapsulatedFormat()) {
        setupEncapsulatedFormat();
        parentFrame.somethingChanged();
        return;
      }  // end if we have switched from unecapsulated to encapsulated
    }  // end if changing to encapsulated format

    else if(checkBox == hexbutton) {
      if(curVendor.isEncapsulatedFormat()) {
      setupUnencapsulatedFormat();
      parentFrame.somethingChanged();
    }  // end if hex button selected -- this is for setting up vendor
    } // end if hex button was pushed

  } // end handleCheckbox


  /**
  *
  * <p>Method: keyPressed() -- perform action listener functions if a
  * button was pushed with a key.
  * <p>
  *
  * @param e
  *
  */

  public void keyPressed(KeyEvent e) {
		
	Object source = e.getSource();
	
    // 10 is the Enter key code.
    if(e.getKeyCode() == 10) {
	  if(source instanceof Button)
        handleButton((Button)e.getSource());
      if(source instanceof Checkbox) {
        ((Checkbox)source).setState(!((Checkbox)source).getState());
        handleCheckbox((Checkbox)source);
      }
    }
  } // end method keyPressed()

  public void keyReleased(KeyEvent e) { }
  public void keyTyped(KeyEvent e) { }


/**
*
* <p>Method: takeErrorAction() -- do the appropriate action for the error
* chosen.
* <p>
*
* @param errorSelection
*
*/

  public void takeErrorAction(String errorSelection) {

    // The frame is hidden first for every choice. A selection that matches none of the three
    // labels does nothing else.
    dupVendorErrorFrame.setVisible(false);

    // add options
    if(errorSelection.equals(TEXT_VENDOR_LABEL_ADD_OPTIONS)) {

      // With resetList false, populatePanel keeps the entered fields and format and only merges
      // the duplicate's options. The flag stays false until initializePanel sets it again.
      resetList = false;
      populatePanel();
      vendorName.setText(duplicateVendor.getVendorName());
      ((ConfigItem)duplicateVendor).replaceItem(curVendor);

    } // end if add options

    else if(errorSelection.equals(TEXT_VENDOR_LABEL_START_NEW)) {

// take out the old one, add the new one, and go to the parent
      ((ConfigItem)duplicateVendor).replaceItem(curVendor);
      parentFrame.handleOK();

    } // end if start new

    else if(errorSelection.equals(TEXT_VENDOR_LABEL_CANCEL)) {
      parentFrame.handleCancel();
    } // end if cancel option selected

  }  // end method takeErrorAction()


/**
*
* <p>Method: formatVendorOption() -- Given a VendorOption, provides the
* proper string -- padding blanks, the tag number, a 2 space blank, then the value.
* <p>
*
* @param theOption
*
*/

  private String formatVendorOption(VendorOption theOption) {

    // The padding depends only on the tag length: a one-character tag gets five blanks, two
    // characters get three, anything longer gets one. Tag "7" gives "     7  " and tag "128" gives
    // " 128  ", followed by the value.
    String blanksField = " ";
    String thisTag = theOption.getTag();
    if(thisTag.length() == 1) {
      blanksField = "     ";
    }
    else if(thisTag.length() == 2) {
      blanksField = "   ";
    }

    String listEntry = blanksField + thisTag + "  ";
    String itemValue = theOption.getValue();

    // truncate long values.
    if(itemValue.length() > 31)
    {
      itemValue = itemValue.substring(0, 31);
    }

    listEntry += itemValue;
    return listEntry;

  }  // end method formatVendorOption


/**
*
* <p>Method: setupEncapsulatedFormat() -- enable appropriate parts of the
* panel.
* <p>
*
*/

  private void setupEncapsulatedFormat() {

    curVendor.setEncapsulatedFormat(true);

   	instructions.setLabel(asciilabel);
   	availableOptions.setEnabled(true);
  	availableOptionsLabel.setEnabled(true);

  	buttonRemove.setEnabled(true);
  	buttonAdd.setEnabled(true);
  	valueSpecs.addTagLabel.setEnabled(true);
  	valueSpecs.inputTag.setEditable(true);

    valueSpecs.format.select(TEXT_BUTTON_LABEL_TEXT);
    valueSpecs.format.setEnabled(true);
  	// Hiding and re-showing forces the border panel to redraw. The re-show is skipped for
  	// ServerParametersNotebookFrame because the panel is still being added to that notebook.
  	setVisible(false);  // redraws brdr pnl.
    // Check if we are now being added to the notebook.
    // If so, don't make us visible yet.
    if (!(parentFrame instanceof ServerParametersNotebookFrame)) {
      setVisible(true);
    }
	valueSpecs.resetFields();

    updateList();

  } // end method setupEncapsulatedFormat()

/**
*
* <p>Method: setupUnencapsulatedFormat() -- gray out the appropriate parts of
* the panel.
* <p>
*
*/

  private void setupUnencapsulatedFormat() {

  curVendor.setEncapsulatedFormat(false);
  instructions.setLabel(hexlabel);
  availableOptions.setEnabled(false);
  availableOptionsLabel.setEnabled(false);

  buttonRemove.setEnabled(false);
  buttonAdd.setEnabled(false);
  valueSpecs.addTagLabel.setEnabled(false);
  valueSpecs.inputTag.setEditable(false);
  valueSpecs.format.select(TEXT_BUTTON_LABEL_HEX);
  valueSpecs.format.setEnabled(false);

// update inputValue field with the hex string for this object if it exists
  setVisible(false);  // redraws brdr pnl.
  setVisible(true);
  // The fields are reset before the stored hex string is filled in. In the other order the reset
  // would wipe it out.
  valueSpecs.resetFields();
  String hexName = curVendor.getHexString();
  if(hexName != null)
    valueSpecs.inputValue.setText(hexName);
  updateList();

  } // end method setupUnencapsulatedFormat()



/**
*
* <p>Method: populateInputFields() -- describes the attributes of the selected
* CommonOption so the user can more easily edit it.
* <p>
*
*/

  private void populateInputFields() {

    String selection = null;
    String tagText = null;
    // The entry is trimmed so the padding from formatVendorOption is gone and the text up to the
    // first space is the tag, which is the key into currentOptionSet. An entry "   43  abc" gives
    // the tag "43". Changing the entry layout in formatVendorOption breaks this lookup.
    selection = availableOptions.getSelectedItem().trim();
    int spaceIndex = selection.indexOf(" ");

    if(spaceIndex > 0) {
      tagText = selection.substring(0, spaceIndex);
      tagText.trim();

// Get CommonOption object from currentOptionSet that corresponds to this tag.

      curOption = (VendorOption)currentOptionSet.get(tagText);
      if(curOption != null) {
        valueSpecs.populate(curOption);
        if(((CommonOption)curOption).isHexFormat())
          valueSpecs.format.select(TEXT_BUTTON_LABEL_HEX);
        else
          valueSpecs.format.select(TEXT_BUTTON_LABEL_TEXT);
      }  // end if got a valid object
    }  // end valid selection
  }  // end method populateInputFields


/**
*
* <p>Method: saveEnteredData() -- get the data from the text fields, validate
* if needed, then save the data to a CommonOption.
* <p>
*
*/

  private boolean saveEnteredData() {
    Object userInput = valueSpecs.getUserInput(curVendor);
    // Null means nothing was entered, which is not an error.
    if(userInput == null) {
      return true;
    }

    if(userInput instanceof VendorOption) {
      VendorOption thisOption = (VendorOption)userInput;
      // check if it is in the current set, if so update that object
      // if not, just add it to the set.
      CommonOption curVendOption =
        (VendorOption)currentOptionSet.get(thisOption.getTag());
      // An existing option with the same tag is updated in place, keeping its place in the tree.
      // Otherwise the new option is added to the set, so the set holds at most one option per tag.
      if(curVendOption != null)
        curVendOption.setValue(thisOption.getValue(), thisOption.isHexFormat(),
                                ((ConfigItem)thisOption).getParent());
      else
        currentOptionSet.put(thisOption.getTag(), thisOption);
    }  // end if it was an add

    // The shown paths always return true.
    return true;

  }  // end method saveEnteredData()


/**
*
* <p>Method: updateList() -- fill the list with "(tag)  (value)" entries.
* <p>
*
*/

  private void updateList() {

    // The listener is detached while the list is rebuilt. In hex format the method returns early
    // with the list empty and without this panel as listener; the next rebuild in encapsulated
    // format attaches it again.
    availableOptions.removeItemListener(this);
    availableOptions.removeAll();
    if(!curVendor.isEncapsulatedFormat()) {
      availableOptions.setVisible(true);
      return;
    }

    // the user is using the option set for a vendor option.

    Enumeration e = currentOptionSet.elements();
    int count = 0;

    while(e.hasMoreElements()) {

      VendorOption thisOption = (VendorOption)e.nextElement();
      if(thisOption != null) {

        String listEntry = formatVendorOption(thisOption);
        // Entries appear in the enumeration order of currentOptionSet.
        availableOptions.addItem(listEntry, count);
        count++;

      }  // end if option was valid
    }  // end looping through elements in set

    availableOptions.addItemListener(this);

  }  //  end method updateList

/**
*
* <p>Method: layoutPanel() -- bring the elements together.
* <p>
*
* @param panelFont the font used for the panel itself.
* @param labelFont the font used for the labels.
*
* @see java.awt.Font
*
*/

  public void layoutPanel (Font panelFont, Font labelFont) {

	this.setLayout(new BorderLayout());
  this.setFont(panelFont);
	Panel northPanel = new Panel();
	northPanel.setLayout(new GridLayout(2,1));

  Panel checkBoxPanel = new Panel();
  checkBoxPanel.setLayout(new GridLayout(2,1));
  format = new CheckboxGroup();
  asciibutton = new Checkbox(TEXT_VENDOR_ENCAPSULATED, format, true);
  asciibutton.addItemListener(this);
  asciibutton.addKeyListener(this);
  hexbutton = new Checkbox(TEXT_VENDOR_UNENCAPSULATED, format, false);
  hexbutton.addItemListener(this);
  hexbutton.addKeyListener(this);

  checkBoxPanel.add(asciibutton);
  checkBoxPanel.add(hexbutton);

// if a custom vendor name is used, show the alternate instructions

  if(curVendor != null && !curVendor.getName().equals(Vendor.TEXT_VENDOR)) {
      String VendorName = curVendor.getName();
      asciilabel = TEXT_VENDOR_ALTERNATE_INSTRUCTIONS1 + "  "
                 + TEXT_VENDOR_ALTERNATE_INSTRUCTIONS2;
  } // end if custom vendor name used.
  else {
    asciilabel = TEXT_VENDOR_INSTRUCTIONS1 + "  " + TEXT_VENDOR_INSTRUCTIONS2;
  } // // end if standard vendor name used.

  instructions = new MultiLineLabel(asciilabel);

	northPanel.add(checkBoxPanel);
	northPanel.add(instructions);
	this.add("North", northPanel);

  Panel centerPanel = new Panel();
  centerPanel.setLayout(new GridLayout(1,2));

  Panel leftPanel = new Panel();
  leftPanel.setLayout(new BorderLayout());
  Panel labelPanel = new Panel();
  labelPanel.setLayout(new GridLayout(2,1));
  availableOptionsLabel = new Label(TEXT_VENDOR_LABEL_AVAILABLE_OPTIONS, Label.CENTER);
  availableOptionsLabel.setFont(labelFont);
  labelPanel.add(availableOptionsLabel);
  labelPanel.add(new Label(LABEL_BLANK));
  leftPanel.add("North", labelPanel);
  // Shows 15 rows and allows a single selection.
  availableOptions = new List(15, false);
  leftPanel.add("Center", availableOptions);
  availableOptions.addItemListener(this);

  Panel buttonPanel = new Panel();
  buttonPanel.setLayout(new FlowLayout());
  buttonRemove = new Button(TEXT_BUTTON_REMOVE);
  buttonPanel.add(buttonRemove);
  buttonRemove.addActionListener(this);
  buttonRemove.addKeyListener(this);
  leftPanel.add("South", buttonPanel);
  centerPanel.add(leftPanel);

  Panel rightPanel = new Panel();
  rightPanel.setLayout(new BorderLayout());
  rightTopPanel = new BorderPanel(TEXT_VENDOR_BOX_ENTER_VENDOR_NAME);
  rightTopPanel.setTextFont(labelFont);
  rightTopPanel.setLayout(new GridLayout(2,1));
  Label vendorLabel = new Label(TEXT_VENDOR_LABEL_ENTER_VENDOR_NAME);
  rightTopPanel.add(vendorLabel);
  // This method creates every component the other methods use, so it must run before populatePanel
  // or any format setup.
  vendorName = new TextField(30);
  rightTopPanel.add(vendorName);
  rightPanel.add("North", rightTopPanel);
  valueBox = new BorderPanel(TEXT_VENDOR_BOX_LABEL_ENTER_DATA);
  valueBox.setTextFont(labelFont);
  valueBox.setLayout(new BorderLayout());
  valueSpecs = new VendorInputPanel(parentFrame);
  valueBox.add("Center", valueSpecs);
  rightPanel.add("Center", valueBox);

  Panel addPanel = new Panel();
  addPanel.setLayout(new FlowLayout());
  buttonAdd = new Button(TEXT_BUTTON_ADD);
  addPanel.add(buttonAdd);
  buttonAdd.addActionListener(this);
  buttonAdd.addKeyListener(this);
  rightPanel.add("South", addPanel);
  centerPanel.add(rightPanel);

  this.add("Center", centerPanel);

  }  // end method layoutPanel()

}  // end class VendorOptionsPanel
