/*
 * Edits one bootstrap-server keyword of the current item, letting the user either take the value
 * inherited from the parent or type a local address or host name. layoutPanel must run before
 * populatePanel, because it creates the radio pair, text field and label that populatePanel fills.
 * populatePanel labels the default button from the parent's applicable keyword and selects the
 * local button only when the item has its own keyword. Item events and Enter on either button keep
 * the text field's enabled state in step. saveState writes the choice back to the item.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.BootstrapServer;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;

class TextFieldWithDefault extends KeywordWidget
    implements ItemListener, KeyListener
{
    CheckboxGroup cbg = new CheckboxGroup();
    Checkbox cbDefault, cbLocal;
    TextField tf;
    Label label;

    // No Inherited Value
    private static final String TEXT_NO_INHERITED_VALUE = 
	      DHCPServerGUI.getResourceString("TEXT_NO_INHERITED_VALUE");
      
    TextFieldWithDefault(String k, String d)
    {
	super(k,d);
    }

    public void layoutPanel(Font theTextFont, Font theTitleFont)
    {
	super.layoutPanel(theTextFont, theTitleFont);
	// gbc keeps a reference to this same Insets object, so setting ins.left at 819 also changes
	// the inset gbc carries for the text field and the label.
	Insets ins = new Insets(0, 20, 0, 0);
	gbc.insets = ins;
	cbDefault = new Checkbox("",cbg,false);
	cbDefault.setBackground(Color.lightGray);
	add(cbDefault, gbl, gbc);
	cbLocal = new Checkbox(KeywordWidget.TEXT_SPECIFY_LOCAL,cbg,false);
	cbLocal.setBackground(Color.lightGray);
	// A width of 1 leaves room on the local button's row, and the REMAINDER width on the text
	// field then ends that row.
	gbc.gridwidth = 1;
	add(cbLocal, gbl, gbc);
	tf = new TextField(30);
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	ins.left = 5;
	add(tf,gbl, gbc);
	// Column 1 places the hint label under the text field rather than under the radio buttons.
	gbc.gridx = 1;
	add(label = new Label(MiscellaneousPanel.TEXT_IP_ADDRESS_OR_HOSTNAME),
	    gbl, gbc);
	
	cbDefault.addItemListener(this);
	cbLocal.addItemListener(this);
	cbDefault.addKeyListener(this);
	cbLocal.addKeyListener(this);
    }

    public void itemStateChanged(ItemEvent eve)
    {
	toggleTextField();
    }

    public void keyTyped(KeyEvent e) { }

    public void keyPressed(KeyEvent e)
    {
        Object source = e.getSource();
        if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
            if ( source instanceof Checkbox ) {
                Checkbox cb = (Checkbox) source;
                // The state is flipped by hand, and a programmatic setState raises no ItemEvent in
                // AWT, so toggleTextField has to be called directly afterwards.
                cb.setState( !cb.getState() );
                toggleTextField();
            }
        }
    }

    public void keyReleased(KeyEvent e) { }

    /**
     * The field and its label are usable only while the local button is selected.
     */
    public void toggleTextField()
    {
	tf.setEnabled(!cbDefault.getState());
	label.setEnabled(!cbDefault.getState());
    }

    public void populatePanel()
    {
        BootstrapServer wws = (BootstrapServer)curItem.getKeyword(keyword);
        BootstrapServer wwsparent= (BootstrapServer)
            parent.getApplicableKeyword(keyword);

        if (wwsparent != null)
        {
			StringBuffer label = new StringBuffer();
			// The inherited address or host name is shown as it is; a missing value shows as
			// empty.
			if ( wwsparent.getValue() != null )
				label.append( wwsparent.getValue() );
            Object [] nameAndValue = new Object[2];
            nameAndValue[0] = wwsparent.getParent().getName();
            nameAndValue[1] = label.toString();
            cbDefault.setLabel(MessageFormat.format(KeywordWidget.TEXT_USE_DEFAULT,
                nameAndValue));
        }
	else {
	    Object[] nameAndValue = new Object[2];
	    nameAndValue[0] = "(" + TEXT_NO_INHERITED_VALUE + ")";
	    nameAndValue[1] = "";
	    cbDefault.setLabel(MessageFormat.format(KeywordWidget.TEXT_USE_DEFAULT,
						    nameAndValue));
	}
        if (wws != null)
        {
            cbg.setSelectedCheckbox(cbLocal);
            if (wws.getValue() != null)
                tf.setText(wws.getValue());
            else
                tf.setText("");
        }
        else 
        {
            cbg.setSelectedCheckbox(cbDefault);
            tf.setText("");
        }
        // setSelectedCheckbox also raises no ItemEvent, so the enabled state is synced here.
        toggleTextField();
    }

    public boolean saveState()
    {
        Message msg = null;
        // Choosing the default removes the item's own keyword, so only the inherited value
        // applies, and this path always returns true.
        if (cbg.getSelectedCheckbox() == cbDefault)
            curItem.removeKeyword(keyword);
        else
            msg = curItem.setBootstrapServer(tf.getText());
        if (msg != null)
        {
            msg.setLocation(description);
            callingNotebook.displayError(msg);
            return false;
        }
        else
            return true;
    }
}
