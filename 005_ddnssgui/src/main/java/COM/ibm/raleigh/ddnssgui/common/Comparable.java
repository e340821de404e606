package COM.ibm.raleigh.ddnssgui.common;

/**
 * Objects that can be ordered against each other.
 */

public interface Comparable {

	/**
	 * Compare this object with another object.
	 * @param o An object of same type as this class.
	 */

	public int compareTo(Comparable o);
}
