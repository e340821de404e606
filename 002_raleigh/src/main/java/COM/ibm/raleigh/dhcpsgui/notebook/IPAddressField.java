package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.IPAddress;
import COM.ibm.raleigh.dhcpsgui.biz.Message;

import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * This class combines a TextField with a KeyListener for checking
 * the input. Its purpose is to allow the user to set the text and then
 * be able to determine whether the String contained in the
 * TextField is a valid dotted-decimal IP address.
 */
public class IPAddressField extends TextField implements KeyListener {

    public static final String s = "(C) Copyright Sample Software 1997, 1998.  All rights reserved.\n";

    private boolean valid;
    private String fieldname;

    public IPAddressField() {
        super(16);
        super.setEditable(true);
        valid = false;
        // The field listens to its own keys so that Enter and Tab can check the text before focus
        // moves on.
        this.addKeyListener(this);
    }
	
    public void setFieldName(String value) {
        if(value != null) {
            fieldname = value.trim();
        }
        else {
            fieldname = "";
        }
    }

    /**
     * @return Returns 'true' if the Field contains a valid IP address string.
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * Sets the text displayed in the Field.
     * A validity check is done on the input string in a blocking call.
     * If the IP address is invalid, the Field text is cleared and the 'valid'
     * variable is set to false. This method ensures that the Field will not
     * contain bad data, and heretofore, can be regarded as 'safe' data
     * if isValid() returns true.
     * @param ipAddr The String representing the proposed dotted-decimal
     * IP address.
     */
    public void setText(String ipAddr) {
        if(ipAddr == null) {
            valid = false;
            super.setText("");
            return;
        }

        Message msg = null;
        // validateAddress returns null for an acceptable address and a Message otherwise; only the
        // trimmed text is stored.
        if((msg = IPAddress.validateAddress(ipAddr.trim())) != null) {
            valid = false;
            super.setText("");
            return;
        }

        valid = true;
        super.setText(ipAddr.trim());
    }

    /**
     * Handles the KeyListener 'enter' and 'tab' events.
     * @param e The KeyEvent containing the character or control code.
     */
    public void keyPressed(KeyEvent e) {
        char ch = e.getKeyChar();
        // Focus moves to the next component only if the text passes; a bad entry keeps focus while
        // the error is shown.
        if(ch == '\n' || ch == '\t') {
		  if(validateField(this.getText().trim()))
             this.transferFocus();
		}
    }

	//Must implement these methods, though we don't really use them
	public void keyReleased(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}

	/*
	 * This method just wraps an internal validation call to make code more readable above this point
	*/
	private boolean validateField(String inValue)
	{
		// An empty field passes without an error and leaves 'valid' as it was.
		if(!inValue.equals(""))
		{
			Message msg = null;
    		if((msg = IPAddress.validateAddress(inValue)) != null) {
				// The error is tagged with the name given to setFieldName.
				msg.setLocation(fieldname);
				valid = false;
				NotebookFrame.getNotebookFrame(this).displayError(msg);
        		return false;
    		}
			valid = true;
			return true;
		}
		return true;
	}
}
