package COM.ibm.raleigh.tcp.tcpcfg2.dtco.dbcsutil;

import java.util.ListResourceBundle;

/**
 *  How the char is (hopefully) correctly displayed.
 *  +------------------------------------------------------+
 *  |     TopInhibited             Normal             BottomInhibited
 *  |  +---------+  +--------+     +------+           +--------+
 *  |  |!(\'".,:;)  |  X  Y  |     |  X   |           |  XY    |
 *  |  |}>?]$    |          |             ($`[{
 *  |  +---------+  +--------+           +--------+
 *  +------------------------------------------------------+
 */ 
 
/**
 *	The twocolumn class for InhibitRuleTable.
 *	InhibitRuleTable is a list of line break rules
 *	of top and bottom inhibited chars
 */
public class	InhibitRuleTable
extends		ListResourceBundle
{
	/**
	 * Chars that may not begin a line. '\"' and '\'' are in both lists, so no break falls on
	 * either side of them.
	 */
	private	static final	char[]	topinhibitchars = {
		'!','\"','\'',')',',','-','.',':',';','>','?','}',
		'°'
		};

	private	static final	char[]	bottominhibitchars = {
		'"','$','\'','(','<','@','`','{','¥','§'
			} ;
	
	/**
	 * Keys and char[] values must match what TopBottomChecker reads and casts. This base bundle is
	 * the fallback for locales without their own table.
	 */
	static	final	Object[][] contents = {
		{ "TopInhibitedChars", topinhibitchars},
		{ "BottomInhibitedChars", bottominhibitchars }
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
