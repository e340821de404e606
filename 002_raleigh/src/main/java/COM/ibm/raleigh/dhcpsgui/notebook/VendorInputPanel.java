package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;
import COM.ibm.raleigh.dhcpsgui.biz.VendorOption;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Choice;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
  * A specialized designated panel to add a vendor w/vendor specified input format.
  */
public class VendorInputPanel extends Panel {

  public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

  private static final String TEXT_VENDOR_LABEL_ADD_TAG = DHCPServerGUI.getResourceString("TEXT_VENDOR_LABEL_ADD_TAG");
  private static final String TEXT_LOCATION_VENDOR_TAG = DHCPServerGUI.getResourceString("TEXT_LOCATION_VENDOR_TAG");
  private static final String TEXT_LOCATION_VENDOR_VALUE = DHCPServerGUI.getResourceString("TEXT_LOCATION_VENDOR_VALUE");
  private static final String TEXT_BUTTON_LABEL_TEXT = DHCPServerGUI.getResourceString("TEXT_BUTTON_LABEL_TEXT");
  private static final String TEXT_BUTTON_LABEL_HEX = DHCPServerGUI.getResourceString("TEXT_BUTTON_LABEL_HEX");
  private static final String TEXT_VALUE_TYPE = DHCPServerGUI.getResourceString("TEXT_VALUE_TYPE");

  Label addTagLabel;
  Label addValueLabel;
  TextField inputTag;
  WrappedTextArea inputValue;
  Message errorMsg;
  Choice format;

  private boolean encapsulatedFormat = true;

  private NotebookFrame parentFrame; // for error messages and the text font

  /**
   * Creates the panel for the given notebook.
   */
  public VendorInputPanel(NotebookFrame parentFrame) {
    super();
    // parentFrame must be set before layoutPanel, which reads its text font.
    this.parentFrame = parentFrame;
    layoutPanel();

    encapsulatedFormat = true;
  }

  /**
   * This populate can be used when editing a vendor option.
   * Fills in the tag and value of the option, or clears both fields
   * if no option is given.
   */

  public void populate(VendorOption vendoropt) {

    // Allow user to enter both tag and value if no vendor option is given.
    if (vendoropt == null) {
      inputTag.setText("");
      inputValue.setText("");
    }
    else {
      inputTag.setText(((CommonOption)vendoropt).getTag());
      inputValue.setText(((CommonOption)vendoropt).getValue());
    }
  }

  /**
   * Used to populate the inputValue field with the vendor's hex string.
   * Tag not specified.
   */
  public void populate(Vendor vendor) {

    // Display the vendor in hex in order to have consistency.
    String vendorStr = vendor.getHexString();
    if (vendorStr == null) {
      inputValue.setText("");
    }
    else {
      inputValue.setText( vendorStr );
    }
  }

  /**
   * This method behaves differently based on whether inputTag is enabled or not.
   * <ul>
   * <li>If inputTag is disabled, the value is validated and stored as the
   * vendor's hex string, which is returned.
   * <li>If inputTag is enabled, return a new vendor option with correct field
   * assignments (both tag and value).
   * </ul>
   */
  public Object getUserInput(Vendor oldVendor) {
    // Returns null for blank or rejected input. When the tag field is enabled it returns a
    // VendorOption; when it is disabled it returns the vendor's hex String. Callers must tell
    // these apart.
    String tag = inputTag.getText();
    String value = inputValue.getText();

    // Get user input
    if ( (tag == null || tag.trim().length()==0) && (value == null || value.trim().length()==0) ) {
      return null; // interpret as no input
    }
    else {
      VendorOption vOpt;
    
      tag = tag.trim();
      value = value.trim();
    
      // Consider Text Field Enabled case first
      if (inputTag.isEnabled()) {
          
        vOpt = new VendorOption();
        // The tag is checked against a new Vendor, not against oldVendor.
        Message errorMsg = vOpt.setTag( tag, new Vendor() );
        if (errorMsg != null) {
          errorMsg.setLocation( TEXT_LOCATION_VENDOR_TAG );
          parentFrame.displayError( errorMsg );
          return null; // abort! not valid tag.
        }
        else {
          // The second argument is true only when Hex is chosen in the format list.
          if ( format.getSelectedItem().equals(TEXT_BUTTON_LABEL_TEXT) ) {
            errorMsg = ((CommonOption)vOpt).setValue( value, false, null); // no vendor passed
          }
          else {
            errorMsg = ((CommonOption)vOpt).setValue( value, true, null); // no vendor passed
          }
          if (errorMsg != null) {
            errorMsg.setLocation( TEXT_LOCATION_VENDOR_VALUE );
            parentFrame.displayError(errorMsg);
            return null;
          }
        }
          
        // no error detected
        resetFields();
        return vOpt;
      }

      // Consider TextField not enabled.
      else {
        // This path updates oldVendor in place and needs it to be non-null. The tag text is not
        // used here.
        Message errorMsg = oldVendor.setHexStringAndValidate(value, false);
        if (errorMsg != null) {
          errorMsg.setLocation( TEXT_LOCATION_VENDOR_VALUE );
          parentFrame.displayError(errorMsg);
          return null;
        }
        
        // no error detected
        resetFields();
        return oldVendor.getHexString();
      }
    }
  }

  /**
   * Resets the input fields.
   */
  public final void resetFields() {
    // A single space rather than an empty string; getUserInput trims, so this still reads as no
    // input.
    inputTag.setText(" ");
    inputValue.setText(" ");
  }

  public void setFormat(String formatStr, String funcStr, Font textFont) {
  }


  public void setDataType(String dataType) {
  }

  public void populate(String encapsValue) {
  }

  private void layoutPanel() {

    GridBagLayout grid = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    setLayout(grid);

    addTagLabel = new Label(TEXT_VENDOR_LABEL_ADD_TAG);
    addValueLabel = new Label(TEXT_VALUE_TYPE);

    inputTag = new TextField(5);
    inputValue = new WrappedTextArea(" ", 6, 35, parentFrame.getTextFont());
    constraints.gridy = 0;
    constraints.gridheight = 1;
    // Every component ends its row, so gridy alone sets the order: tag label, tag field, format
    // row, value area.
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.weightx = 0.0;
    constraints.weighty = 0.0;
    constraints.insets = new Insets(0, 0, 0, 0);
    constraints.anchor = GridBagConstraints.WEST;

    // The value label and the Text/Hex choice share one row through a nested left-aligned
    // FlowLayout.
    Container formatPanel = new Panel();
    FlowLayout flow = new FlowLayout();
    flow.setAlignment(FlowLayout.LEFT);
    formatPanel.setLayout( flow );
    format = new Choice();
    // Text is added first, so it is the selection until the user changes it.
    format.addItem(TEXT_BUTTON_LABEL_TEXT);
    format.addItem(TEXT_BUTTON_LABEL_HEX);
    formatPanel.add( addValueLabel );
    formatPanel.add( format );

    //----- ADD AN INSTRUCTIONS LABEL ------------------------------
    constraints.fill = GridBagConstraints.NONE;
    grid.setConstraints(addTagLabel, constraints);
    add(addTagLabel);

    //----- ADD A TEXT FIELD ------------------------------
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.insets = new Insets(0, 0, 15, 0);
    constraints.gridy++;
    // Adding with constraints hands them to the layout, which keeps its own copy. Later changes to
    // the object therefore do not move components already added.
    add(inputTag, constraints);

    //----- ADD THE VALUE TYPE LABEL AND CHOICE -------------------
    constraints.anchor = GridBagConstraints.WEST;
    constraints.insets = new Insets(0, 0, 0, 0);
    constraints.gridy++;
    add(formatPanel, constraints);

    //----- ADD AN TEXT AREA --------------------------------
    constraints.gridy++;
    add(inputValue, constraints); 
  }
}
