/*
 * Types that promise a public clone, so callers can copy items without knowing their class.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

public interface CloneableItem {
	String cStmt1  = "(c) Copyright Sample Corp 1997. All rights reserved.\n";
	public Object clone();
}
