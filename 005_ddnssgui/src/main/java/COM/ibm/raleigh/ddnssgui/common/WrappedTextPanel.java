package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.text.BreakIterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

//--------------------------------------------------------------------------------
// Class:	WrappedTextPanel
// Function:	A class that takes a single string (possibly containing embedded new 
//			line characters) and splits it into separate strings to
//			display over multiple lines. Lines will be split on new lines
//			and upto a maximum bytes (defaulted to 80).
//--------------------------------------------------------------------------------

public class WrappedTextPanel extends Panel
{
	private final static String cStmt1 = "(c) Copyright Sample Software 1997. All rights reserved.\n";

	//--------------------------------------------------------------------------
	//  Default Inset for Wrapped TextPanel
	//--------------------------------------------------------------------------
	public static final int WRAP_INSET = 20;

	//--------------------------------------------------------------------------
	//  Default Line Length of WrappedTextPanel
	//--------------------------------------------------------------------------
	public final static int DEFAULT_LINE_LENGTH = 80;          //characters


	//private data
	private Label textLabel;
	/**
	 * Number of strings produced by the last split; getNumDividedTextLines reports it.
	 */
	private int textLines;
	private int lineLength;
	private String theTotalText;
	/**
	 * Font size shared by every label and by the double-byte width measurement.
	 */
	private int theFontSize=10;

	//----------------------------------------------------------------------------
	//Public Constructor Methods
	//----------------------------------------------------------------------------

	public WrappedTextPanel(String theText)
	{
		this(theText, DEFAULT_LINE_LENGTH);
	}
	public WrappedTextPanel(String theText, int numChars)
	{
		// super.setLayout is called because this class's own setLayout ignores every call.
		super.setLayout( new WrapPanelLayoutManager() ); //NO ONE ELSE CAN SET THIS!
		textLines = 0;
		lineLength = numChars;
		// With null text no labels are built, and getText returns null.
		if (theText != null)
		{
			divideTextIntoLines(theText);
			theTotalText = new String(theText);
		}
	}
	//Override the default layout manager to not allow anything to set it but the constructor!
	public void setLayout(LayoutManager LM) { return; }


	//----------------------------------------------------------------------------
	//public accessor methods
	//----------------------------------------------------------------------------

	public int getNumDividedTextLines()
	{
		return textLines;
	}

	public void relayoutText(int numLength)
	{
		lineLength = numLength;
		if ( theTotalText!=null )
		{
			// Old labels are removed before the text is split again, so lines are not added twice.
			removeAll();
			divideTextIntoLines(theTotalText);
		}
	}

	public void relayoutText(String text)
	{
		theTotalText = text;
		if ( theTotalText!=null )
		{
			removeAll();
			divideTextIntoLines(theTotalText);
		}
	}

	public void setFont(int fontSize)
	{
		theFontSize = fontSize;
		// The text is divided again, so every line gets the new font and the double-byte widths
		// are measured in it. With no text there is nothing to change.
		relayoutText(lineLength);
	}

	public String getText()
	{
		return theTotalText;
	}

	//----------------------------------------------------------------------------
	//private methods
	//----------------------------------------------------------------------------

	private Locale theCurrentLocale = TcpipLocale.getLocale();
	Vector TheSplitStrings;

	private void divideTextIntoLines(String theText)
	{

		if( isDoubleByteLocale() )
		{ 
			splitDoubleByteString( theText );
		}
		else
		{ 
			splitSingleByteString( theText );
		}
		if ((!(TheSplitStrings.isEmpty())))
		{
			// This call reaches the overridden setLayout, which ignores it, so the layout set in
			// the constructor stays in effect.
			setLayout(new GridLayout( textLines, 1));
			// The loop runs one past the last index. elementAt then throws
			// ArrayIndexOutOfBoundsException, which is caught below to end the loop.
			for( int i=0; i<=textLines; i++)
			{
				try
				{
					String s = (String) TheSplitStrings.elementAt(i);
					textLabel = new Label(new String(s), Label.LEFT);
					textLabel.setFont( new Font("Helvetica", Font.PLAIN, theFontSize));
					add(textLabel);
				}
				catch( ArrayIndexOutOfBoundsException e )
				{
					break;
				}
			}
		}
	}

	//------------------------------------------------------------------------------------------------
	//private methods
	//------------------------------------------------------------------------------------------------
	private void splitSingleByteString(String theText)
	{
		TheSplitStrings = new Vector();
		String nextTok = null;
		String nextLine = "";
		// Space and newline are delimiters, and delimiters come back as tokens so spacing is kept
		// and each newline is a token of its own.
		StringTokenizer theTokenizer = new StringTokenizer( theText, " \n", true );
		textLines = 0;

		while( theTokenizer.hasMoreTokens() )
		{
			nextTok = new String( theTokenizer.nextToken() );
			if( nextTok != null )
			{
				// Wrap when the token would push the line past lineLength characters. With
				// lineLength 10, "hello" plus " " is 6; adding "world" would make 11, so "hello"
				// is emitted.
				if( ( ((nextLine.length() + nextTok.length()) > lineLength) || (nextTok.charAt(0)=='\n') ) )
				{
					// trim drops the space tokens left at either end of the line.
					nextLine = nextLine.trim();
					TheSplitStrings.addElement( new String(nextLine) );
					textLines++;
					nextLine = "";
					if( nextTok.charAt(0) == '\n' )
					{
						nextTok = nextTok.substring(1);
					}
				}
				nextLine = nextLine.concat( nextTok );
			}
		}
		// Emit the last partial line, which has no break after it.
		if( !nextLine.equals("") )
		{
			nextLine = nextLine.trim();
			TheSplitStrings.addElement( new String(nextLine) );
			textLines++;
		}
	}
	private void splitDoubleByteString( String theText )
	{
		FontMetrics fm = this.getFontMetrics( new Font("Helvetica", Font.PLAIN, theFontSize) );
		int MAXADVANCE = fm.getMaxAdvance();
		// The limit is a width in pixels, not in characters. With lineLength 80 and a max advance
		// of 12, CharMax is 80 * 12 / 2 = 480.
		int CharMax =  ( ( lineLength * MAXADVANCE ) / 2 );
		BreakIterator lb = null;

		int iNewLine = 0; // position of newline character in String
		int lastNewLine = 0; // position of last newline character in String 
		textLines =0;

		TheSplitStrings = new Vector();
		// Split on explicit newlines first; the piece after the last newline is always added, even
		// when it is empty.
		while ((iNewLine = theText.indexOf('\n',lastNewLine)) >= 0)
		{ // iterate through lines and save Strings obtained
			TheSplitStrings.addElement(theText.substring(lastNewLine, iNewLine));
			lastNewLine = iNewLine + 1;
		}

		TheSplitStrings.addElement(theText.substring(lastNewLine));

		// Iterate through "lines" to do actual wrapping
		int j, size;

		// size grows when a remainder is inserted at j+1, so the remainder is visited next and
		// wrapped again.
		for (j = 0, size = TheSplitStrings.size(); j < size; j++)
		{
			String theLongLine = (String)TheSplitStrings.elementAt(j);
			char theLongLineArray[] = theLongLine.toCharArray();
			int theLongLineLength = theLongLineArray.length;
			int lineWidth = fm.charsWidth(theLongLineArray,0, theLongLineLength);
			// If this is a long line, split it up
			if (lineWidth > CharMax)
			{
				if (lb == null) // create only if we need it
				{
					lb = BreakIterator.getLineInstance(theCurrentLocale); // we instantiate this just once -- for any line
				}
				lb.setText(theLongLine);
				int iStart=0; 
				// Estimate the break in proportion to width. With 100 chars, a width of 960 and a
				// CharMax of 480, the search starts at index 50.
				int iLineLength = (( (theLongLineArray.length) * CharMax) / lineWidth);
				int iEnd = lb.following(iLineLength);
				if (iEnd == BreakIterator.DONE) {
					iEnd = lb.last();
				}
				// With no break position at all, the line is kept whole, even if it is too wide.
				if (iEnd == BreakIterator.DONE) {
					continue;
				}
				else 
				{ // we found an end, back it up or forward it to get it as close to border as possible
					boolean backingUp = false;
					int iPrevEnd = iEnd;
					// iStart is always 0, so iEnd serves as both end index and length for
					// charsWidth.
					while (fm.charsWidth(theLongLineArray, iStart, iEnd) > CharMax)
					{ // if too long, move back until we find an end that fits, then break to split
						backingUp = true;   // we backed up
						iEnd = lb.previous();
						if (iEnd == 0 || iEnd == BreakIterator.DONE) 
						{
							// If no earlier break fits, the last tried end is kept instead of 0.
							// This keeps the first piece non-empty, so the remainder always gets
							// shorter and the loop ends.
							iEnd = iPrevEnd;
							break; 
						}
						iPrevEnd = iEnd;
					}
					// Only when the first guess fits: advance to the widest break that still fits.
					while (!backingUp) 
					{ // if not too long, move forward until we find an end that is too long, then back up, then break to split
						iEnd = lb.next();
						if (iEnd == BreakIterator.DONE) 
						{
							iEnd = iPrevEnd;
							break;
						}
						if (fm.charsWidth(theLongLineArray, iStart, iEnd) > CharMax)
						{
							iEnd = iPrevEnd;
							break;
						}
						iPrevEnd = iEnd;
					}
					String line = theLongLine.substring(iStart, iEnd);
					String extraPortion = theLongLine.substring(iEnd);
					//-----------------------------------------------------------
					// Insert the line before it and the rest behind it
					//-----------------------------------------------------------

					TheSplitStrings.setElementAt(line, j);
					TheSplitStrings.insertElementAt(extraPortion, j+1);

					//-----------------------------------------------------------
					// Update length of vector
					//-----------------------------------------------------------

					size++;
				}
			}
		}
		textLines = TheSplitStrings.size();
	}
	/**
	 * Only these four exact language_country pairs use pixel-based wrapping; every other locale
	 * wraps by character count. The locale is set by a field initializer, which runs before the
	 * constructor body.
	 */
	private boolean isDoubleByteLocale()
	{ // pre-condition: theCurrentLocale has been set 

		String language = theCurrentLocale.getLanguage();
		String country = theCurrentLocale.getCountry();
		String lc = new StringBuffer(String.valueOf(language)).append("_").append(country).toString();

		if (lc.equals("ja_JP")
			|| lc.equals("ko_KR")
			|| lc.equals("zh_TW")
			|| lc.equals("zh_CN"))
		{
			return true;
		}
		return false;
	}
}
