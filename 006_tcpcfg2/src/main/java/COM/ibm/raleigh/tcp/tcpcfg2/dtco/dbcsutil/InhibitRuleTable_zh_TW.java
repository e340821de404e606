package COM.ibm.raleigh.tcp.tcpcfg2.dtco.dbcsutil;

import java.util.ListResourceBundle;

/**
 *	The twocolumn class for InhibitRuleTable.
 *	InhibitRuleTable is a list of line break rules
 *	for Traditional Chinese.
 */
public class	InhibitRuleTable_zh_TW
extends		ListResourceBundle
{
	/**
	 * Entries must fit in 16 bits. Chars outside that range are stored as surrogate pairs, and a
	 * single char comparison never matches them.
	 */
	private	static final	char[]	topinhibitchars = {
					//	Latin
		0x21,0x22,0x27,0x29,0x2c,0x2d,0x2e,0x3a,0x3b,0x3e,0x3f,0x7d,
					//	Degree sign
		0xb0,
					//	Spacing Acute
		0xb4,
					//	Spacing DoublePrime
		0x2ba,
					//	Hyphen
		0x2010,
					//	EmDash
		0x2014,
					//	RightSingleQuote
		0x2019,
					//	RightDoubleQuote
		0x201d,
					//	HyphenationPoint

		0x2027,
					//	DoublePrime
		0x2033,					
					//	℃
		0x2103,
					//	CJK stuffs
		0x3001,0x3002,0x3005,0x3006,0x3009,0x300b,0x300d,0x300f,0x3011,0x3015,
		
					//	katakana-hiragana stuffs
		0x3041,0x3043,0x3045,0x3047,0x3049,0x3063,0x3083,0x3085,0x3087,0x308e,
		0x309b,0x309c,0x309d,0x309e,

		0x30a1,0x30a3,0x30a5,0x30a7,0x30a9,
		0x30c3,0x30e3,0x30e5,0x30e7,0x30ee,0x30f5,0x30f6,0x30fc,0x30fd,0x30fe,

					//	Private use unicodes
		0xf83e,

					//	Small form variants
		0xfe50,0xfe51,0xfe52,0xfe54,0xfe55,0xfe56,0xfe57,0xfe58,0xfe5a,0xfe5c,0xfe5e,
					//	SmallGreaterThanSign

		0xfe65,
					//	SmallPercentSign
		0xfe6a,
		
					//	FullwidthLatin
		0xff01,0xff05,0xff09,0xff0c,0xff0e,0xff1a,0xff1b,0xff1e,0xff1f,0xff3d,0xff5d

		
	};

	/**
	 * Small form, fullwidth and ASCII opening marks are listed separately. Matching is exact, so
	 * each width variant needs its own entry.
	 */
	private	static final	char[]	bottominhibitchars = {

					//	Latin
		0x22,0x24,0x27,0x28,0x3c,0x40,0x60,0x7b,
					//	SectionSign
		0xa7,
					//	Quotes
		0x2018,
		0x201c,

					//	NumeroSign,TelephoneSign,Therefore,Because
		0x2116,
		0x2121,
		0x2234,
		0x2235,
		
		
					//	Parenthesis
		0x3008,0x300a,0x300c,0x300e,0x3010,0x3012,0x3014,

					//	Small Left Parenthesis
		0xfe59,
					//	Small Left Curly Bracket
		0xfe5b,
					//	Small Left Tortoise Shell Bracket
		0xfe5d,
					//	Small Less-Than Sign
		0xfe64,
					//	Small Dollar Sign
		0xfe69,
					//	Small Commercial At
		0xfe6b,

					//	FullwidthLatin
		0xff04,0xff08,0xff1c,0xff20,0xff3b,0xff5b,

					//	Currency
		0xffe0,0xffe1,0xffe5
	};
	
	/**
	 * Keys must be spelled exactly as in TopBottomChecker; a key it asks for that is not here
	 * raises MissingResourceException.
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
