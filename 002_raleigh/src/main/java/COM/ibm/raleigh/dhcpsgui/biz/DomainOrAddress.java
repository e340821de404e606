package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.text.MessageFormat;

//  This class holds a value that is either a host name or an IP address.

public class DomainOrAddress implements Cloneable {

	/**
	 * Used only as an argument to the error message. The check itself is done by
	 * TcpipValidation.IsValidFQTcpipName.
	 */
	private static final String ILLEGAL_HOSTNAME_CHARS = 
		"\t\n!@#$%^&*()_+={}[]|\\:;\"'<>?,/";   // includes white space

	public static final String ERROR_INVALID_HOST_OR_ADDRESS = 
		DHCPServerGUI.getResourceString("ERROR_INVALID_HOST_OR_ADDRESS");
	public static final String ERROR_INVALID_HOSTNAME = 
		DHCPServerGUI.getResourceString("ERROR_INVALID_HOSTNAME");

	//------------------------------------------------------------------------------------  
	//  The internal value.
	//------------------------------------------------------------------------------------  
	private String value;


	//------------------------------------------------------------------------------------  
	//  This method sets the value.  It must be either a valid IP address in dotted
	//  decimal notation or a valid host name; otherwise a message describing the
	//  error is returned and the value is left unchanged.
	//------------------------------------------------------------------------------------  

	public Message set(String address) {

		Message invalid = null;

		String type = null;
		// address must not be null. A blank value clears the stored value and counts as valid.
		address = address.trim();
		if (address.length() == 0) {
			value = null;
			return null;
		}
		
		// On failure value keeps its previous content.
		if ((invalid = isValidHostOrAddress(address)) == null) {
			value = address;
		}
		
		return invalid;
	}
	
	
	//------------------------------------------------------------------------------------  
	//  This method returns null if the passed-in string is a valid 
	//   host-or-address. A message describing  the error is returned otherwise.
	//------------------------------------------------------------------------------------  
	
	public static Message isValidHostOrAddress(String address) {
		
		Message invalid = null;
		Message invalidAddress = null;
		Message invalidName = null;
		
		address = address.trim();
		
		// The dotted-decimal form is tried first. The hostname check runs only when that fails, so
		// a valid address never reaches it.
		invalidAddress = IPAddress.validateAddress(address);
		
		if (invalidAddress != null) {
			invalidName = isValidHostname(address);
			if (invalidName != null) {
				Object[] args = new String[] { address } ;
				String msg = MessageFormat.format(ERROR_INVALID_HOST_OR_ADDRESS, args);
				// Both reasons are appended, so the user sees why the text failed both as an
				// address and as a host name.
				msg += "  " + invalidAddress.getText() + "  " + invalidName.getText() ;
				invalid = new Message(msg);
			}
		}
		
		return invalid;
	}
	
	
	//------------------------------------------------------------------------------------  
	//  This method returns the value as a String.
	//------------------------------------------------------------------------------------  

	public String get() {
		return value;
	}

	
	//------------------------------------------------------------------------------------  
	//  This method returns the null if the passed-in string is a valid Fully Qualified 
	//  host name. A message describing  the error is returned otherwise.
	//------------------------------------------------------------------------------------  

	public static Message isValidHostname(String hostname) {

		if (!TcpipValidation.IsValidFQTcpipName(hostname)) {
			// In ERROR_INVALID_HOSTNAME, {0} is the host name and {1} the list of illegal
			// characters.
			Object[] args = new String[] { hostname, ILLEGAL_HOSTNAME_CHARS } ;
			String msg = MessageFormat.format(ERROR_INVALID_HOSTNAME, args);
			return new Message(msg);
		}
		else {
			return null;
		}
	}

	//------------------------------------------------------------------------------------  
	//  This method returns a deep clone of the object.
	//------------------------------------------------------------------------------------  

	public Object clone() {
		try {
			// A shallow copy is enough, since the only field is an immutable String.
			DomainOrAddress o = (DomainOrAddress) super.clone();
			return o;
		}
		catch (CloneNotSupportedException badNews) {
			throw new ShouldNotOccurException();     //lint !e571
		}
	}
	
}
