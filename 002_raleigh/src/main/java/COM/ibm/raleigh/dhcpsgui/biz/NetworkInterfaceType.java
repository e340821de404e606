/*
 * Builds the fixed list of supported network interface type names as a Vector of display strings.
 * getAllNITTypes is the only method, and numberOfNITTypes records the list's size.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import java.util.Vector;

/** Lists the names of the supported network interface types.
  */

public class NetworkInterfaceType implements Cloneable 
{
	public static final String s = 
	"(C) Copyright Acme Networks 1997, 1998.  All rights reserved.\n";

	/**
	 * Not final, so any code may reassign it. It currently equals the 57 names added in
	 * getAllNITTypes, so any name added or removed there must be matched here by hand.
	 */
	public static int numberOfNITTypes = 57;

	/**
	 * Builds a new Vector on every call, so a caller that changes the result does not affect later
	 * calls or other callers. The order of the addElement calls fixes each name's index, so
	 * inserting a name in the middle shifts the position of every name after it.
	 */
	public Vector getAllNITTypes() {
		// The initial capacity of 57 matches the number of names, so the Vector never grows while
		// it is filled. A longer list still works but would grow the Vector.
		Vector allNITTypes = new Vector(57);
		allNITTypes.addElement("3Com Etherlink II 3C503 code");
		allNITTypes.addElement("EDEN 586/8 code");
		allNITTypes.addElement("BICC Data Networks ISOLAN 4102 code");
		allNITTypes.addElement("Racal/Interlan NI5210 code");
		allNITTypes.addElement("Racal/Interlan NI6210 code");
		allNITTypes.addElement("Racal/Interlan NI9210 code");
		allNITTypes.addElement("Schneider & Koch SK-NET G16 code");
		allNITTypes.addElement("Schneider & Koch SK-NET MC2 (microchannel) code");
		allNITTypes.addElement("Western Digital WD8003/13 EtherCard Plus code");
		allNITTypes.addElement("Western Digital WD8013 (microchannel) code");
		allNITTypes.addElement("Intel EtherExpress 16 code");
		allNITTypes.addElement("Schneider & Koch SK-NET junior code");
		allNITTypes.addElement("Novell NE1000 code");
		allNITTypes.addElement("Novell NE2000 code");
		allNITTypes.addElement("EXOS 105 code");
		allNITTypes.addElement("Novell NE2100 code");
		allNITTypes.addElement("3Com Etherlink/MC 3C523 code");
		allNITTypes.addElement("Schneider & Koch SK-Y-NET code");
		allNITTypes.addElement("EXOS 205 code");
		allNITTypes.addElement("3Com Etherlink 16 3C507 code");
		allNITTypes.addElement("Digital Equipment EtherWORKS DE100, 200 code");
		allNITTypes.addElement("3Com Etherlink Plus 3C505 code");
		allNITTypes.addElement("3Com Etherlink III 3C509 code");
		allNITTypes.addElement("SMC UMAC/LMAC code for TokenCard Elite");
		allNITTypes.addElement("ICL EtherTeam 161 code");
		allNITTypes.addElement("Pure Data 8023 code");		
		allNITTypes.addElement("Digital Equipment EtherWORKDS DE 203, 204, 205 code");
		allNITTypes.addElement("Packet Driver code");
		allNITTypes.addElement("SMC UMAC/LMAC code for EtherCard Ultra");
		allNITTypes.addElement("Intel EtherExpress FLASH code");
		allNITTypes.addElement("Novell NE2000 Plus code");
		allNITTypes.addElement("Cabletron E21xx code");
		allNITTypes.addElement("Hewlett Packard Ethernet Windows Client code");
		allNITTypes.addElement("IBM POS SONIC chipset code");
		allNITTypes.addElement("INTERLAN EtherBlaster chipset code");
		allNITTypes.addElement("Eltec E118 board code");
		allNITTypes.addElement("SMC UMAC/LMAC code for EtherCard Elite32");
		allNITTypes.addElement("SMC UMAC/LMAC code for TokenCard Elite32");
		allNITTypes.addElement("Hewlett Packard Token ring Windows Client code");
		allNITTypes.addElement("Allied Telesis AT-1700 code");
		allNITTypes.addElement("Madge Token Ring code");
		allNITTypes.addElement("IBM 16/4 Token Ring code");
		allNITTypes.addElement("IBM LAN Adapter/A for Ethernet code");
		allNITTypes.addElement("AMD PCnet ISA and PCI code");
		allNITTypes.addElement("SMC UMAC/LMAC code for DEC DC21040 PCI chipset");
		allNITTypes.addElement("3Com Etherlink III 3C590 code");
		allNITTypes.addElement("3Com Etherlink III 3C595 code");
		allNITTypes.addElement("3Com Etherlink III 3C589 code");
		allNITTypes.addElement("3Com Etherlink III 3C597 code");
		allNITTypes.addElement("Olicom Token-Ring ISA 16/4 code");
		allNITTypes.addElement("Intel EtherExpress PRO ISA code");
		allNITTypes.addElement("serial port SLIP code");
		allNITTypes.addElement("Intel EtherExpress PRO/100 B code");
		allNITTypes.addElement("Intel EtherExpress PRO/10 PCI code");
		allNITTypes.addElement("3Com Fast EtherLink XL code");
		allNITTypes.addElement("3Com EtherLink XL code");
		allNITTypes.addElement("Crystal CS89X0 code");
		// Returns the 57 names in the order they were added, each a plain display string.
		return allNITTypes;
	}
}
