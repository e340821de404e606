package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.TextArea;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.BreakIterator;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

/**
 * Text area that breaks its text into lines that fit the column count. It breaks at spaces for
 * most locales and by measured width for the four double-byte locales listed below. Tab moves
 * focus out.
 */
public class WrappedTextArea extends TextArea implements KeyListener{

    private int cols ;
	
	public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

	private String tempText;

	private Locale theCurrentLocale;
	private Font fontToUse;

	public WrappedTextArea(String iText, int iRows, int iCols, Font iFontSize){
		super(iText, iRows, iCols);
		tempText = iText;
		cols = iCols;

		theCurrentLocale =TcpipLocale.getLocale();

		fontToUse = iFontSize;

		// This runs last because it reads tempText, cols, the locale and the font set above.
		insertLineBreaks();
		this.addKeyListener(this);
	}

	public void insertLineBreaks(){
		if (isDoubleByteLocale())
			splitDoubleByteString(tempText);
		else 
			splitSingleByteString();		
	}


	public void splitSingleByteString()
	{
		int start = 0;
		int lastSpace;
		int len = tempText.length();
		cols = super.getColumns();
		// The loop stops at the first window of cols characters with no space, so a word longer
		// than the width is left unbroken.
		while(len > cols){
			lastSpace = tempText.substring(1,cols).lastIndexOf(" ");
			if(lastSpace < 0) break;

			// start is an offset into the displayed text, which grows by one with each inserted
			// newline.
			start += lastSpace+1;
			super.insert("\n",start);

			start += 1;        
			tempText = tempText.substring(lastSpace+1);
			len = tempText.length();
		}
	}

	public void setText(String iString){
		super.setText(iString);
		tempText = iString;
		insertLineBreaks();
	}

	public String getText() {
		tempText = super.getText();
		// Inserted breaks read back as spaces, and so does any newline the caller supplied.
		// getNewlineText keeps them.
		return tempText.replace('\n',' ');
	}

	public String getNewlineText() {
		tempText = super.getText();
		return tempText;
	}

	public void keyTyped(KeyEvent e){}

	public void keyReleased(KeyEvent e) {}

	public void keyPressed(KeyEvent e){

		e.getSource();
		if (e.getKeyCode() == KeyEvent.VK_TAB)
			this.transferFocus();
	}

	private void splitDoubleByteString(String text) {
		int nValues;

		FontMetrics fm = getFontMetrics(fontToUse);
		// Upper bound per line: cols times the widest glyph. For example, 40 columns at a 12 px
		// max advance gives 480 px.
		int maxWidth = cols * fm.getMaxAdvance(); 

		BreakIterator iterator = null;	

		// This local s shadows the static field of the same name. Here it is the start of the next
		// line in text.
		int s = 0, n;
		Vector vString = new Vector();

		/* -----------------------------------------------------------------
		 * Step 1 : Split the given string into lines when a new line charac-
		 *          ter is found.
		 * ----------------------------------------------------------------- */
		while ((n = text.indexOf((int)'\n',s)) >= 0) {
			vString.addElement(text.substring(s, n));
			s = n + 1;
		}
		vString.addElement(text.substring(s)); 

		/* -----------------------------------------------------------------
		 * Step 2 : Check whether each line fits into the maximum width.
		 * ----------------------------------------------------------------- */
		nValues = vString.size();	
		for (int i=0; i<nValues; i++)
		{
			String stringLine = (String)vString.elementAt(i);
			char c[] = stringLine.toCharArray();
			int stringWidth = fm.charsWidth(c, 0, c.length);

			/* ---------------------------------------------------------
			 * Fit into the line when the width of the string is smaller
			 * than the maximum width.
			 * --------------------------------------------------------- */
			if (stringWidth <= maxWidth){
				continue;
			}

			/* ---------------------------------------------------------
			 * If necessary, break the entire line into a number of lines.
			 * --------------------------------------------------------- */
			if (iterator == null) {
				iterator = BreakIterator.getLineInstance(theCurrentLocale);
			}
			iterator.setText(stringLine);
			// Guess a break in proportion to width, then take the next boundary after it. For
			// example, 30 chars at 600 px with a maxWidth of 480 gives offset 24.
			int lidx = iterator.following(c.length * maxWidth / stringWidth);
			if (lidx == iterator.DONE) {
				lidx = iterator.last();
			}

			if (lidx != iterator.DONE) {
				int endidx = lidx;
				boolean measureBack = false;

				/* ----------------------------------------------------
				* Calculate back toward the beginning of the string
				* until the line fits into the maximum width.
				* ---------------------------------------------------- */
				while (fm.charsWidth(c, 0, lidx) > maxWidth) {
					measureBack = true;
					lidx = iterator.previous();

					// If no boundary above zero fits, endidx keeps the smallest one tried. The
					// first part is then never empty, but it may stay too wide.
					if (lidx == iterator.DONE || lidx == 0)
						break;
					endidx = lidx;
				}

				/* ----------------------------------------------------
				* Calculate toward the end of the string
				* until the line fits into the maximum width.
				* ---------------------------------------------------- */
				while (!measureBack) {

					lidx = iterator.next();
					if (lidx == iterator.DONE
							|| fm.charsWidth(c, 0, lidx) > maxWidth) {
						break;
					}
					endidx = lidx;
				}

				/* ----------------------------------------------------
				 * Break the string and insert the line into the
				 * vector.
				 * ---------------------------------------------------- */
				String firstLine  = stringLine.substring(0, endidx);
				String secondLine = stringLine.substring(endidx);

				vString.setElementAt(firstLine,  i);
				vString.insertElementAt(secondLine, i + 1);

				// The tail now sits at i+1 and is checked again, so one line may be split many
				// times.
				nValues++;
			}
		}

		/* -------------------------------------------------------------
		 * Step 3 : Concatenate the broken lines by inserting the
		 *          delimiter character 'newline'
		 * ------------------------------------------------------------- */
		if (!vString.isEmpty())
		{
			Enumeration e = vString.elements();
			StringBuffer sb = new StringBuffer();
			while (e.hasMoreElements()) {
				// Lines are joined by newlines, with none after the last one.
				sb.append((String)e.nextElement());
				if (e.hasMoreElements()) sb.append("\n");
			}
			super.setText(sb.toString());
		}   

	}

	private boolean isDoubleByteLocale() {

		String theLanguage   = theCurrentLocale.getLanguage();
		String theCountry    = theCurrentLocale.getCountry();
		String theLanguage_Or_Country_Combo = new StringBuffer(theLanguage).append("_").append(theCountry).toString();
		boolean doubleByteCode = false; 

		// Only these exact language_country pairs match, so a locale with no country never does.
		if ((theLanguage_Or_Country_Combo.equals("ja_JP") || 
				theLanguage_Or_Country_Combo.equals("ko_KR") ||
				theLanguage_Or_Country_Combo.equals("zh_TW") || 
				theLanguage_Or_Country_Combo.equals("zh_CN")))
		{
			doubleByteCode = true;
		}
		return doubleByteCode;
	}

}
