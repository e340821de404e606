package COM.ibm.raleigh.dhcpsgui.biz;

/**
 * Use to require the class to be able to validate items specific to itself.
 */
public interface Validatable {

	/**
	 * Perform all validation checking of errors and warnings on the object.
	 * @return Message containing error and/or warning strings.
	 */
	public Message validate();
	
}
