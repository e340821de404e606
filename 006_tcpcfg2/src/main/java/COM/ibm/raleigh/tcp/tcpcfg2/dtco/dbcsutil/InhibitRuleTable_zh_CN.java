package COM.ibm.raleigh.tcp.tcpcfg2.dtco.dbcsutil;

import java.util.ListResourceBundle;

/**
 *	The twocolumn class for InhibitRuleTable.
 *	InhibitRuleTable is a list of line break rules
 *	for Simplified Chinese.
 */

public class	InhibitRuleTable_zh_CN
extends		ListResourceBundle
{
	/**
	 * Chars that may not start a line. Each entry is compared with ==, so a listed char blocks a
	 * break directly before it.
	 */
	private	static final	char[]	topinhibitchars = {
					//	Latin
		0x21,0x22,0x27,0x29,0x2c,0x2d,0x2e,0x3a,0x3b,0x3e,0x3f,0x7d,
					//	Degree sign
		0xb0,
					//	Hyphen
		0x2010,
					//	HorizontalBar
		0x2015,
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
		0x3001,0x3002,0x3003,0x3005,0x3006,0x3009,0x300b,0x300d,0x300f,0x3011,0x3015,0x3017,
		
					//	katakana-hiragana stuffs
		0x3041,0x3043,0x3045,0x3047,0x3049,0x3063,0x3083,0x3085,0x3087,0x308e,
		0x309b,0x309c,0x309d,0x309e,

		0x30a1,0x30a3,0x30a5,0x30a7,0x30a9,
		0x30c3,0x30e3,0x30e5,0x30e7,0x30ee,0x30f5,0x30f6,0x30fb,0x30fc,0x30fd,0x30fe,

					//	Private use unicodes
		0xf83e,

					//	FullwidthLatin
		0xff01,0xff05,0xff09,0xff0c,0xff0e,0xff1a,0xff1b,0xff1f,0xff3d,0xff5d
	};

	/**
	 * Chars that may not end a line. A break directly after any of these is rejected when the mask
	 * is built.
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

					//	NumeroSign,TelephoneSign,Because
		0x2116,
		0x2121,
		0x2235,
		
					//	Parenthesis
		0x3008,0x300a,0x300c,0x300e,0x3010,0x3012,0x3014,0x3016,

					//	FullwidthLatin
		0xff04,0xff08,0xff1c,0xff20,0xff3b,0xff5b,

					//	Currency
		0xffe0, 0xffe1
	};
	
	/**
	 * This static array is shared, and getContents returns it as is, so it must not be altered.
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
