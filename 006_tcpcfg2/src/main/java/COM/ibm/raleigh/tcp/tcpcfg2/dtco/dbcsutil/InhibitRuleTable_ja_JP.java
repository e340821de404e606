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
 *	for Japanese.
 */

public class	InhibitRuleTable_ja_JP
extends		ListResourceBundle
{
	/**
	 * The int literals are narrowed to char as compile-time constants, so every entry must be at
	 * most 0xFFFF. Order and duplicates do not matter, since lookups are a linear scan.
	 */
	private	static final	char[]	topinhibitchars = {
					//	Latin
		0x21,0x22,0x27,0x29,0x2c,0x2d,0x2e,0x3a,0x3b,0x3e,0x3f,0x7d,
					//	Degree sign
		0xb0,
		
					//	Hyphen
		0x2010,
					//	EmDash
		0x2014,
					//	RightSingleQuote
		0x2019,
					//	RightDoubleQuote
		0x201d,
					//	Prime
		0x2032,
					//	DoublePrime
		0x2033,					

					//	℃
		0x2103,

					//	Japanese stuffs
		0x3001,0x3002,0x3003,0x3005,0x3006,0x3009,
		0x300b,0x300d,0x300f,0x3011,0x3015,
		
		0x3041,0x3043,0x3045,0x3047,0x3049,0x3063,
		0x3083,0x3085,0x3087,0x308e,

		0x30a1,0x30a3,0x30a5,0x30a7,0x30a9,
		0x30c3,0x30e3,0x30e5,0x30e7,0x30ee,0x30f5,0x30f6,0x30fb,0x30fc,

					//	FullwidthLatin
		0xff01,0xff09,0xff0c,0xff0e,0xff1a,0xff1b,0xff1f,0xff3d,0xff5d,

					//	Halfwidth Japanese stuffs				
		0xff61, 0xff63, 0xff64, 0xff66, 0xff67, 0xff68, 0xff69, 0xff6a, 0xff6b, 0xff6c,
		0xff6d, 0xff6e, 0xff70, 0xff9e, 0xff9f,
	
		//	Replacement character
		0xfffd
	};

	/**
	 * 0x22 and 0x27 also appear in topinhibitchars, so no break is allowed before or after them.
	 */
	private	static final	char[]	bottominhibitchars = {

					//	Latin
		0x22,0x24,0x27,0x28,0x3c,0x40,0x60,0x7b,

					//	Yen, Section sign
		0xa5,
		0xa7,

					//	Quotes
		0x2018,
		0x201c,
		
					//	Parenthesis
		0x3008,0x300a,0x300c,0x300e,0x3010,0x3014,

					//	Wave dash
		0x301c,

					//	FullwidthLatin
		0xff04,0xff08,0xff20,0xff3b,0xff5b,0xff62,

					//	Currency
		0xffe0,0xffe1,0xffe5
	};
	
	/**
	 * ResourceBundle.getBundle picks this class for ja_JP through its name suffix, so the keys
	 * must match the base table's.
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
