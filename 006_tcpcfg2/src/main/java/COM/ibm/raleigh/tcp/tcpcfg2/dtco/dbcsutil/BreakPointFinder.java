package COM.ibm.raleigh.tcp.tcpcfg2.dtco.dbcsutil;

import java.util.Locale;

/**
 *  BreakPointFinder is a class that finds break point for each locale.
 */
public	class	BreakPointFinder
{
	/** Test string */
	private String		teststring;
	/** The current pointer */
	private	int 				current;
	/** Mask table */
	private	boolean[]		mask;
	/** TopBottomChecker */
	private	TopBottomChecker	topbottomchecker;
	/** Constant indicating end of pointer */
	public	static int		DONE	=-1;

	/**
	 *  Constructor
	 *  @param	teststring	String to test for break point
	 */	
	public	BreakPointFinder ( String teststring )
	{
		this ( teststring, Locale.getDefault() );
	}

	/**
	 *  Constructor
	 *  @param	teststring	String to test for break point	
	 *  @param	locale		Locale to use
	 */							
	public	BreakPointFinder ( String teststring, Locale locale )
	{
		// The text must be non-null and non-empty here, because checkMask sets mask[0] without
		// checking the length.
		this.teststring = teststring;
		current			= 0;
		this.topbottomchecker = new TopBottomChecker( locale );
		checkMask();
	}

	/**
	*	checkMask
	*/		
	private	void	checkMask ()
	{
		// mask[i] is true when the previous character allows a break before index i, that is, char
		// i-1 is not bottom-inhibited. Top inhibition is checked later, in next and previous.
		mask	= new boolean[ teststring.length() ];
		//	First character is always a break point
		mask[ 0 ]	= true;
		for ( int i = 0; i < teststring.length() - 1; i++ ){
			//	For each character, check the BottomCheck.
			mask[ i + 1 ] = topbottomchecker.isBottomOkay( teststring.charAt( i ) );
		}
		//	Last character follows the same bottom rule as the others
		mask[ teststring.length() - 1 ]	= teststring.length() == 1
			|| topbottomchecker.isBottomOkay( teststring.charAt( teststring.length() - 2 ) );
	}

	/** returns The current pointer */
	public	int getCurrent ()
	{
		return current;
	}

	/**
	 *  Finds the next break point.
	 *  @return	Returns the position of the next break point
	 *  @return	If the current reached the last character of the string, it returns DONE.
	 */		
	public	int next ()
	{
		if	( current >= teststring.length() -1 ) {
			return	DONE;
		}
		
		//	Check the current + 1, current + 2, ...
		//		until the char is not a top inhibited char
		//		at the same time the bottom is not inhibited.
		//	When found, set the current pointer and return it.
		//	If the search reaches the end before 
		//		finding the valid break point, then return DONE.
		int	i;
		// current is advanced before the scan, so it stays moved even when DONE is returned. A
		// stop needs char i to be top-okay and mask[i] to be true. For "ab.c" with the base table,
		// the stops are 1 and then 3, because '.' may not start a line.
		for ( i = ++current; 
			!topbottomchecker.isTopOkay( teststring.charAt( i ) ) || !mask [ i ]; 
			i++ ) {
			if ( i >= teststring.length() - 1 ) {
				return DONE;
			}
		}
		current = i;
		return i;
	}

	/**
	 *  Finds the previous break point.
	 *  @return	Returns the position of the previous break point
	 *  @return	If the current is 0, returns DONE.
	 */	
	public	int	previous ()
	{	
		if ( current <= 0 ) {
			return	DONE;
		}	
		int	i;
		// Index 0 is returned only if its own char is top-okay; otherwise the result is DONE and
		// current is left unchanged.
		for ( i = current - 1; 
			!topbottomchecker.isTopOkay( teststring.charAt( i ) ) || !mask [ i ]; 
			i-- ){
			if ( i <= 0 ) {
				return DONE;
			}
		}
		current = i;
		return i;
	}

	/**
	 *  Sets the test string.
	 */		
	public	void setText( String teststring )
	{
		this.teststring = teststring;
		current = 0;
		//	Rebuild the mask for the new string
		if ( teststring != null && teststring.length() > 0 ) {
			checkMask();
		}
	}

	/**
	 *  Sets the current pointer to the beginning of the string
	 */		
	public	void setBegin()
	{
		current = 0;
	}
}
