/*
 * A single text-field input for one option value, with a caption row above the field and a
 * data-type row below it. Both constructors lay out the panel at once. setFormat then relabels it
 * from an option skeleton, populate fills the field, and getUserInput returns the field's text.
 * setTextField can swap in another field in the same grid slot.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.IPAddress;
import COM.ibm.raleigh.dhcpsgui.biz.IPSubnetMask;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

public class OneValuePanel extends Panel implements OptionInputPanel {

  public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";
  private static final String TEXT_LABEL_VALUE = DHCPServerGUI.getResourceString("TEXT_LABEL_VALUE");
  private static final String TEXT_LABEL_STRING = DHCPServerGUI.getResourceString("TEXT_LABEL_STRING");

  TextField newValue = new TextField(20);
  Label dataTypeLabel = new Label(TEXT_LABEL_VALUE);
  Label valueLabel = new Label(TEXT_LABEL_STRING);
  IPSubnetMask maskTester = new IPSubnetMask();
  IPAddress ipAddressTester = new IPAddress();
  String dataType;
  String dataLabel;
  int textfieldWidth = 20;
  String labelString = TEXT_LABEL_STRING;
  String labelValue = TEXT_LABEL_VALUE;


  public OneValuePanel() {
    layoutPanel();
  }



  /**
   * alt_value_label becomes the caption text. alt_data_label is only tested against "None" in
   * layoutPanel to decide whether the data-type label is shown.
   */
  public OneValuePanel(int textfield_width, String alt_value_label, String alt_data_label) {
    textfieldWidth = textfield_width;
    labelValue = alt_value_label;
    labelString = alt_data_label;
    layoutPanel();
  }



  /**
   * The replacement takes the original field's place in the panel, with its constraints, so the
   * field shown is the one getUserInput reads.
   */
  public void setTextField(TextField alt) {
    // Requires the GridBagLayout set by layoutPanel. The copied constraints and the same z-order
    // index keep the new field on the middle row, because rows follow add order.
    GridBagLayout gbl = (GridBagLayout)getLayout();
    gbl.setConstraints(alt, gbl.getConstraints(newValue));
    int place = getComponentZOrder(newValue);
    remove(newValue);
    add(alt, place);
    newValue = alt;
  }



  public void populate(String current_value) {
    // An empty string leaves any existing text in place, and a null value throws.
    if (current_value.length()>0) newValue.setText(current_value);
    return;
  }



  public void setFormat(OptionSkeleton skeleton, Font font) {

    dataType = skeleton.getDisplayableDatatype();
    dataLabel = skeleton.getDataLabel();
    // A null data label falls back to the generic value caption. A non-null label also names the
    // field when the field is an IPAddressField.
    if (dataLabel == null) {
      valueLabel.setText(TEXT_LABEL_VALUE );
    } else {
      valueLabel.setText(dataLabel );
      if (newValue instanceof IPAddressField) {
        ((IPAddressField)newValue).setFieldName(dataLabel);
      }
    }
    dataTypeLabel.setText(dataType);

    return;
  } // setFormat



  public String getUserInput() {
    return(newValue.getText());
  } // getUserInput



  /* Reset all the TextFields in this panel to blank. */
  public void resetFields() {
    // Only the field is cleared; the labels keep whatever setFormat last wrote.
    newValue.setText("");
    // dataTypeLabel does not need to be reset
    return;
  } // resetFields



  public void setCaller(NotebookFrame caller) {

    return;
  } // setCaller



  private void layoutPanel() {

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);
    // Needed because the field was created with 20 columns before a constructor could pass another
    // width.
    newValue.setColumns(textfieldWidth);
    valueLabel.setText(labelValue);

    gbc.fill = gbc.NONE;
    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.insets = new Insets(2,2,2,2);

    // String label display
    gbc.ipadx = 4;
    // Every component gets REMAINDER width, so each sits on its own row in add order: caption,
    // field, then data type.
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = 1;
    gbc.anchor = gbc.NORTHWEST;
    gbc.fill = gbc.BOTH;
    gbl.setConstraints(valueLabel, gbc);
    add(valueLabel);

    gbc.ipadx = 0;
    gbl.setConstraints(newValue, gbc);
    add(newValue);

    gbc.ipadx = 4;
    gbl.setConstraints(dataTypeLabel, gbc);
    // With the default constructor, labelString holds the TEXT_LABEL_STRING resource text, so the
    // data-type label is added unless that text is "None".
    if(!labelString.equals("None")){
    	add(dataTypeLabel);
    }

  } // layoutPanel



}
