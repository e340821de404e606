package COM.ibm.raleigh.tcp.tcpcfg2.dtco.dbcsutil;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  TopBottomChecker is a class that checks for
 *  for a char if it is okay to be put in a break point.
 */
public	class	TopBottomChecker
{
	/**	Chars that are inhibited to be at the beginning of the line */
	private		char[]	TopInhibitedChars;
	/**	Chars that are inhibited to be at the end of the line */
	private		char[]	BottomInhibitedChars;
	
	/**
	 *  Constructor using default locale
	 */
	public	TopBottomChecker ()
	{
		this ( Locale.getDefault() );
	}

	/**
	 *  Constructor using specific locale
	 *  @param	locale	Locale to use inside the TopBottomChecker	
	 */		
	public	TopBottomChecker ( Locale locale )
	{
		inittable( locale );
	}
	
	/**
	 *	Initialize the TopBottomChecker table
	 */
	private	boolean inittable ( Locale locale )
	{
		try {
			// getBundle tries the given locale, then the default locale, then the base
			// InhibitRuleTable. A locale with no table of its own may therefore get the default
			// locale's rules.
			ResourceBundle resources = ResourceBundle.getBundle(
				"COM.ibm.raleigh.tcp.tcpcfg2.dtco.dbcsutil.InhibitRuleTable",
				locale );
			// The casts require char[] values; any other type throws ClassCastException, which is
			// not caught here.
			TopInhibitedChars
				= (char[])resources.getObject("TopInhibitedChars");
			BottomInhibitedChars
				= (char[])resources.getObject("BottomInhibitedChars");
		}
		catch (MissingResourceException E) {
			System.out.println( "TopBottomChecker - MissingResourceException caught");
			return false;
		}
		return true;
	}

	/**
	 *	Checks the topbottomchet table if the char is top checked.
	 *	@param	c Char you want to test
	 *	@returns true If the char is not at the top check table
	 */
	public	boolean	isTopOkay( char c ) 
	{
		// Linear scan over the table; true means c may begin a line.
		for ( int i = 0; i < TopInhibitedChars.length; i++ ){
			if ( c == TopInhibitedChars[ i ] ){
				return	false;
			}
		}
		return	true;

	}

	/**
	 *	Checks the topbottomchet table if the char is bottom checked.
	 *	@param	c Char you want to test
	 *	@returns true If the char is not at the bottom check table
	 */
	public	boolean	isBottomOkay( char c ) 
	{
		// true means c may end a line, so a break directly after it is allowed.
		for ( int i = 0; i < BottomInhibitedChars.length; i++ ){
			if ( c == BottomInhibitedChars[ i ] ){
				return	false;
			}
		}
		return	true;
	}
}
