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

/**
 * A panel laid out and formatted for entry of two values.  The panel contains
 * two entry fields (TextField elements), each with a label for its title and
 * one for its data type.
 * <p>
 * The general layout of the panel is a label above each field
 * with which to enter the value to be displayed.
 */
public class TwoValuePanel extends Panel implements OptionInputPanel{

   /** Copyright statement. */
   public static final String copyright = "(C) Copyright Example Vendor 1997, 1998.  All rights reserved.\n";

    private static final String TEXT_LABEL_VALUE;
    private static final String TEXT_LABEL_STRING;


    /**
     * Initialize static fields.
     */
    static {
        TEXT_LABEL_VALUE = DHCPServerGUI.getResourceString("TEXT_LABEL_VALUE");
        TEXT_LABEL_STRING = DHCPServerGUI.getResourceString("TEXT_LABEL_STRING");
    }
 /**  Titles of fields on the panel */

    TextField newValue = new TextField(20);
    Label dataTypeLabel = new Label(TEXT_LABEL_VALUE);
    Label valueLabel = new Label(TEXT_LABEL_STRING);
    TextField newValue2 = new TextField(20);
    Label dataTypeLabel2 = new Label(TEXT_LABEL_VALUE);
    Label valueLabel2 = new Label(TEXT_LABEL_STRING);

    IPSubnetMask maskTester = new IPSubnetMask();
    IPAddress ipAddressTester = new IPAddress();

    String dataType;
    String dataLabel;
    String dataType2;
    String dataLabel2;

    int textfieldWidth = 20;
    String labelString = TEXT_LABEL_STRING;
    String labelValue = TEXT_LABEL_VALUE;
    int textfieldWidth2 = 20;
    String labelString2 = TEXT_LABEL_STRING;
    String labelValue2 = TEXT_LABEL_VALUE;
 /**
     * Construct and display the panel, with default layout.
     */
    public TwoValuePanel() {
        layoutPanel();
    }

    /**
     * Construct and display the panel, with a specified layout.  This
     * constructor is needed by the toolbar.
     */
    public TwoValuePanel(int txfWidth, String lblValue, String lblString, int txfWidth2, String lblValue2, String lblString2) {
      textfieldWidth = txfWidth;
      labelValue = lblValue;
      labelString = lblString;
      // layoutPanel reads these widths and labels, so they must be set before it runs.
      textfieldWidth2 = txfWidth2;
      labelValue2 = lblValue2;
      labelString2 = lblString2;
      layoutPanel();
    }

    /**
     * Provide the normal implementation of the TwoValuePanel Object.
     *
     * @param txf1 The first text field in this option panel set.
     * @param txf2 The second text field in this option panel set.
     */
	public void setTextField(TextField txf1, TextField txf2) {
        newValue = txf1;
        newValue2 = txf2;
	}

    /**
     * Populate the panel from a string value.  The string is copied from the
     * Notebook item for this option.
     *
     * @param  v a  character string.
     */

	public void populate(String v) {
    	int l = v.length();

		if (l>0) {
			// the two values are separated by " $ "
			int i = v.indexOf("$");
			String  value1 = v.substring(0,i-1);
			String  value2 = v.substring(i+2);
		newValue.setText(value1);
		newValue2.setText(value2);
		}

	}

	public void setFormat(OptionSkeleton os, Font f) {
		dataType = os.getDisplayableDatatype();
		dataLabel = os.getDataLabel();
		// There is no "$" splitting here, so both fields get the same type and label text.
		dataType2 = dataType;
		dataLabel2 =dataLabel;
		if (dataLabel == null) {
      		valueLabel.setText(TEXT_LABEL_VALUE);
   		}
       	else {
       		valueLabel.setText(dataLabel);
			if (newValue instanceof IPAddressField)
				((IPAddressField)newValue).setFieldName(dataLabel);
   		}
    	dataTypeLabel.setText(dataType);
		if (dataLabel2 == null) {
      		valueLabel2.setText(TEXT_LABEL_VALUE);
   		}
       	else {
			valueLabel2.setText(dataLabel2);
			if (newValue2 instanceof IPAddressField)
				((IPAddressField)newValue2).setFieldName(dataLabel2);
		}
		dataTypeLabel2.setText(dataType2);
	}

    /**
     * Get the string value represented by the panel.
     *
     * @return string representation of the panel
     */

	public String getUserInput() {
		String  value1 = newValue.getText();
		String  value2 = newValue2.getText();

		// The values are joined with a single space, not " $ ". For example, 10 and 20 give "10
		// 20", and two empty fields give a single space.
		return (value1+" "+value2);
	}
    /**
     * clear the fields attached to the panel.
     */
	public void resetFields () {
    	   newValue.setText("");
		   newValue2.setText("");
	}

	public void setCaller(NotebookFrame f) {
   }


    /**
     * Construct the panel with specified layout.
     */

       private void layoutPanel() {
   	GridBagLayout l = new GridBagLayout();
   	GridBagConstraints c = new GridBagConstraints();

    setLayout(l);

     // First line
      newValue.setColumns(textfieldWidth);
      valueLabel.setText(labelValue);

        c.fill = GridBagConstraints.NONE;
        c.weightx = 0;
        c.weighty = 0;
        c.insets = new Insets(2,2,2,2);  // top, left, bottom, right
        c.ipadx = 4;

        // REMAINDER gives each component its own full row, so label, field and type label stack
        // vertically.
        c.gridwidth=GridBagConstraints.REMAINDER;
        c.gridheight=1;
        c.anchor=GridBagConstraints.NORTHWEST;
        c.fill=GridBagConstraints.BOTH;
        l.setConstraints(valueLabel,c);
        add(valueLabel);
        // Only the text field gets no extra padding, so it keeps its column width, while the
        // labels get 4 pixels.
        c.ipadx = 0;
        l.setConstraints(newValue,c);
        add(newValue);
        c.ipadx = 4;
        dataTypeLabel.setText(labelString);
        l.setConstraints(dataTypeLabel,c);
        // A type label of "None" is left off the panel entirely.
        if(!labelString.equals("None"))
		   add(dataTypeLabel);

     // Next line
        newValue2.setColumns(textfieldWidth2);
        valueLabel2.setText(labelValue2);

        c.fill = GridBagConstraints.NONE;
        c.weightx = 0;
        c.weighty = 0;
        c.ipadx = 4;

        c.gridwidth=GridBagConstraints.REMAINDER;
        c.gridheight=1;
        c.anchor=GridBagConstraints.NORTHWEST;
        c.fill=GridBagConstraints.BOTH;
        l.setConstraints(valueLabel2,c);
        add(valueLabel2);
        c.ipadx = 0;
        l.setConstraints(newValue2,c);
        add(newValue2);
        c.ipadx = 4;
        dataTypeLabel2.setText(labelString2);
        l.setConstraints(dataTypeLabel2,c);
        if(!labelString2.equals("None"))
		   add(dataTypeLabel2);
	}

  }
