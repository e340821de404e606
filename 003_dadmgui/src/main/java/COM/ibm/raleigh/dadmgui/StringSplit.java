package COM.ibm.raleigh.dadmgui;

import java.awt.FontMetrics;
import java.text.BreakIterator;
import java.util.Locale;
import java.util.Vector;

/** Static routines
  *	These routines break strings into multiple lines, each having less then a specified number of pixels.
  */
class StringSplit {

private final static String copyright1 =
                  "Licensed Materials - Property of IBM\n"+
                  "IBM TCP/IP for OS/2\n" +
		  "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.\n" +
		  "US Government Users Restricted Rights - Use, duplication or\n" +
		  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  /* 
   * Split a string into a Vector of elements, each fitting into n pixels of the fontMetric.
   * A string containing newlines is first split into substrings between each newline.
   * Long substrings are split at line break boundaries based on the locale,
   * using BreakIterator in java.text.
   * A snippet, once broken, has its remainder inserted right after it,
   * so the remainder is evaluated again in the same pass.
   */
  public static Vector
   split(FontMetrics fm, Locale l, String s, int n) {
    String a;
    BreakIterator wb2 = null;
    Vector a2 = new Vector();


     // split s into a series of substrings, split between newlines
     int pnl = 0;   
     // Every newline starts a new element, so repeated or trailing newlines give empty strings.
     // For example, "a\n" gives "a" and "".
     for (int curnl = s.indexOf('\n',pnl);;pnl = curnl+1,
      curnl = s.indexOf('\n',pnl)) {
      if (curnl < 0) {
        a2.addElement(s.substring(pnl));
        break;
      }
      a2.addElement(s.substring(pnl,curnl));
    }
   // measure each substring in pixels

    int a2len = a2.size();
    // a2len grows as remainders are inserted, so the loop goes on to check each remainder.
    for (int i = 0; i < a2len; i++) {
      a = (String) a2.elementAt(i);
      char[] c = a.toCharArray(); 
      int fmw = fm.charsWidth(c,0,c.length);
      if (fmw > n) {
        // snip at a word boundary
        // determine a rough cut

        if (wb2 == null) {
          // The line iterator is created on the first long line and reused for the rest of the
          // call.
          wb2 = BreakIterator.getLineInstance(l);
        }
	wb2.setText(a);

	// The rough cut assumes equal character widths. For example, 100 characters that are 400 px
	// wide with n = 200 search from offset 50.
	int boundary = wb2.following(((c.length * n) / fmw));

  	// If there is no boundary after the estimate, start from the end of the text.
  	if (boundary == BreakIterator.DONE) {	
		boundary = wb2.last();
	}

	if (boundary != BreakIterator.DONE) {
		/*
		   If the rough cut is too wide, step back through the
		   boundaries until the line fits.
		*/
      		int boundaryprev = boundary;
		boolean boundaryPrexisting = false;
		// Step back while the prefix is too wide. If the start of the text is reached,
		// boundaryprev keeps the last boundary tried, so a single word wider than n stays whole on
		// its own line.
		while ((fm.charsWidth(c,0,boundary) > n)) {
			boundaryPrexisting = true;
			boundary = wb2.previous();
						
			if ((boundary == BreakIterator.DONE) ||
			    (boundary == 0))
				break;
					
			boundaryprev = boundary;
		}

		/*
		Otherwise step forward while the next boundary still fits.
		*/		
		while (!boundaryPrexisting) {
			int next = wb2.next();
			if ((next == BreakIterator.DONE) ||
			    (fm.charsWidth(c,0,next) > n))
				break;

			boundaryprev = next;
		}
			

        int strlb = boundaryprev;
        String sl = a.substring(0,strlb);
        String sr = a.substring(strlb);
	a2.setElementAt(sl,i);
	// The remainder goes right after its head, so it is measured, and split again if needed, on
	// the next pass.
	if (strlb < a.length()) {
	a2.insertElementAt(sr, i+1);
        // there's one more element in array
        a2len++;
	}
       } // boundary?
     } // too long to fit
   }  // go thru each element
 
    return a2;

  }  // split method
}
