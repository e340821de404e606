/*
 * Builds a fresh three-entry Vector of interface type names on each getAllNITTypes call;
 * numberOfNITTypes holds the matching count.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import java.util.Vector;

/** Lists the names of the supported network interface types.
  */

public class NetworkInterfaceType2 implements Cloneable 
{
	public static final String s = 
	"(C) Copyright Acme Networks 1997, 1998.  All rights reserved.\n";

	public static int numberOfNITTypes = 3;

	public Vector getAllNITTypes() {
		Vector allNITTypes = new Vector(3);
		// Each name carries trailing spaces, so an exact comparison must include them or trim
		// first.
		allNITTypes.addElement("UNDI                         ");
		allNITTypes.addElement("PCI                          ");
		allNITTypes.addElement("PNP                          ");
		return allNITTypes;
	}
}
