/*
 * Supplies a fixed list of three system architecture names, built as a new Vector on each call.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import java.util.Vector;

/********************************************************************
* Provides the list of system architecture types.
*/
public class SystemArchitectureType implements Cloneable
{
public static final String COPYRIGHT = "(C) Copyright Example Systems 1997, 1998.  All rights reserved.\n";

/**
 * Holds the same count as the entries added in getAllSATypes; neither is derived from the other.
 */
public static int numberOfSATypes = 3;

public SystemArchitectureType()
{
	super();
}

public Vector getAllSATypes()
{
	Vector out = new Vector(3);
	out.addElement("Intel Architecture PC");
	out.addElement("NEC/PC98");
	out.addElement("Other");

	return out;
}

}
