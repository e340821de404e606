package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.IPAddress;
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
 * A panel laid out and formatted for entry of a value followed by a quoted
 * string.  The panel contains two entry fields (TextField elements), each
 * with a label for its title and one for its data type.
 * <p>
 * The general layout of the panel is a label above each field
 * with which to enter the value to be displayed.
 */
public class TimeOutPromptPanel extends Panel implements OptionInputPanel{

   /** Copyright statement. */
   static final String copyright = "(C) Copyright Example Vendor 1997, 1998.  All rights reserved.\n";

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
    public TimeOutPromptPanel() {
        layoutPanel();
    }

    /**
     * Construct and display the panel, with a specified layout.  This
     * constructor is needed by the toolbar.
     */
    public TimeOutPromptPanel(int txfWidth, String lblValue, String lblString, int txfWidth2, String lblValue2, String lblString2) {
      // layoutPanel reads these widths and labels, so they must be set before it runs.
      textfieldWidth = txfWidth;
      labelValue = lblValue;
      labelString = lblString;
      textfieldWidth2 = txfWidth2;
      labelValue2 = lblValue2;
      labelString2 = lblString2;
      layoutPanel();
    }

    /**
     * Provide the normal implementation of the TimeOutPromptPanel Object.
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
		String  value1 = "";
		String  value2 = "";
		int i = 0;
		// The expected form is a value, one space, then a quoted string. For example, 30 "Please
		// wait" gives 30 and Please wait. Without a space the second field is emptied, and an
		// empty string leaves both fields unchanged.
		int l = v.length();

		if (l>0) {
			while ((i<l) && (v.charAt(i) != ' ')) i++;  // search for the space
			value1 = v.substring(0,i);
			if (i<l) {
			value2 = v.substring(i+1);
			value2 = value2.trim();
			// This needs at least two characters after the space, the enclosing quotes, or
			// substring throws.
			value2 = value2.substring(1,value2.length()-1); // take away first and last characters
			value2 = value2.trim();

			}
		newValue.setText(value1);
		newValue2.setText(value2);
		}

	}

	public void setFormat(OptionSkeleton os, Font f) {
		dataType = os.getDisplayableDatatype();
		dataLabel = os.getDataLabel();
		dataType2 = dataType;
		dataLabel2 =dataLabel;
    // parse information from spec which is in format xxx$xxxx
		String s = dataType;
		int i = 0;
		if (s.length()>0) {
			i = s.indexOf("$");
			dataType = s.substring(0,i);
			dataType2 = s.substring(i+1);
		}
		s = dataLabel;
		if (s.length()>0) {
			i = s.indexOf("$");
			dataLabel= s.substring(0,i);
			dataLabel2 = s.substring(i+1);
    }
	// end parsing
		if (dataLabel == null) {
      		valueLabel.setText(TEXT_LABEL_VALUE);
   		}
       	else {
       		valueLabel.setText(dataLabel);
			// An IPAddressField is also given the label text as its field name.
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
		// This mirrors populate's format. 30 and Please wait give 30 "Please wait". The string is
		// dropped when the first value is empty, and the string alone gives 30 with no quotes.
		String  value1 = newValue.getText();
		String  value2 = newValue2.getText();
    	String value3 = "";

		if (value1.length() > 0)
		{
			if(value2.length() > 0)
				value3 = value1 + " " + "\"" + value2 + "\"";
			else
				value3 = value1;
            }
		return value3.trim();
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
