package COM.ibm.raleigh.tcp.tcpcfg2.dtco.dbcsutil;

import java.util.ListResourceBundle;

/**
 *	The twocolumn class for InhibitRuleTable.
 *	InhibitRuleTable is a list of line break rules
 *	for Korean.
 */

public class	InhibitRuleTable_ko_KR
extends		ListResourceBundle
{
	/**
	 * Unlike the other tables, 0x22 and 0x27 are in neither list here, so breaks may fall beside
	 * them.
	 */
	private	static final	char[]	topinhibitchars = {
					//	Latin
		0x21,0x29,0x2c,0x2d,0x2e,0x3a,0x3b,0x3e,0x3f,0x7d,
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

					//	CJK stuffs
		0x3001,0x3002,0x3009,0x300b,0x300d,0x300f,0x3011,0x3015,
					//	katakana middle dot
		0x30fb,
					//	FullwidthLatin
		0xff01,0xff0c,0xff0e,0xff1a,0xff1b,0xff1f,0xff3d,0xff5d
	};

	private	static final	char[]	bottominhibitchars = {

					//	Latin
		0x24,0x28,0x3c,0x40,0x7b,

					//	Section sign
		0xa7,

					//	Quotes
		0x2018,
		0x201c,
					//	Won sign
		0x20a9,
		
					//	Parenthesis
		0x3008,0x300a,0x300c,0x300e,0x3010,0x3014,

					//	FullwidthLatin
		0xff04,0xff08,0xff20,0xff3b,0xff5b,

					//	Currency
		0xffe0, 0xffe6
	};
	
	/**
	 * This class is found through the _ko_KR suffix. If it is renamed, ko_KR falls back to the
	 * default locale's table or the base one.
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
