/*
 * Draws label text on an AWT canvas, wrapping it into lines that fit the component width minus the
 * left and right margins. newLabel splits the text into space-separated words, and measure reads
 * the font metrics and current size into shared fields. measure then fills lines and num_lines
 * with either a greedy word splitter or, for Japanese, Korean and Chinese locales, a BreakIterator
 * splitter over the whole label. paint draws those lines vertically centred at the left margin.
 * setLabel, setFont, addNotify, a size change seen by getPreferredSize, and paint (while no
 * metrics are recorded) each trigger measure.
 */
package COM.ibm.raleigh.awtExt;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.BreakIterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class <code>MultiLineLabel</code> is a component similar to a label,
 * except that it can manage multiple lines of label text.
 * <P>
 * The label text may contain newline characters.
 */

public class MultiLineLabel extends Canvas
{
   /**
    * Alignment value passed by the shorter constructors.
    */
   public static final int LEFT = 0;
   protected String lines[];		// lines of label to be displayed
   protected String words[];		// words from label
   /**
    * Row capacity set by measure, then reduced by the splitters to the number of rows actually
    * filled.
    */
   protected int num_lines;
   protected int num_words;
   protected int margin_width;
   protected int margin_height;
   protected int line_height;
   protected int line_ascent;
   /**
    * Pixel width available for text: the measured component width minus both margins.
    */
   protected int max_width;
   protected int comp_width;		// width we measured
   protected int comp_height;		// height we measured
   protected String theLabel;		// Label supplied

   protected void newLabel (String label)
   {
      // Only spaces delimit, so newlines stay inside tokens; tokens are never empty because
      // consecutive delimiters are skipped, which lets the splitter read charAt(0) safely.
      StringTokenizer st = new StringTokenizer (label, " ");
      num_words = st.countTokens ();
      words = new String[num_words];
      for (int i = 0; i<num_words; i++)
         words[i] = st.nextToken ();
      theLabel = label;
   }

   protected void measure ()
   {
      Font font = getFont ();

      // Each early return leaves lines and num_lines from the previous measurement unchanged.
      if (font == null)
         return;

      FontMetrics fm = getFontMetrics (font);

      if (fm == null)
         return;

      Dimension d = getSize ();

      if ((d.height == 0) || (d.width == 0))
         return;

      comp_width = d.width;
      comp_height = d.height;
      line_height = fm.getHeight ();
      line_ascent = fm.getAscent ();
      // One more row than fully fits; for example a height of 50 with a line height of 15 gives 3
      // + 1 = 4 rows.
      num_lines = (d.height / line_height)+1;
      lines = new String[num_lines];

      max_width = d.width-2*margin_width;

      if (isDoubleByteLocale ())
      {
           splitDoubleByteString (theLabel);
      }
      else
      {
         splitSingleByteString ();
      }
   }

   private void
   splitSingleByteString ()
   {
      // Greedy fill: line_score adds each word's width plus one space, and the trailing space is
      // subtracted before comparing against max_width.
      String line_so_far = new String ("");
      int line_score = 0;
      int row = 0;
      boolean lastWasBreak = false;
      FontMetrics fm = getFontMetrics (getFont ());
      int spaceWidth = fm.stringWidth (" ");

      for (int word = 0; (word<num_words) && (row<num_lines);word++)
      {
         boolean eolMark = false;
         boolean skipCurrent = false;
         String cur = words[word];
         int last = cur.length ();

         // A token starting with a newline flushes the current line and starts the next line with
         // the token's remainder. The loop condition ensures a free row exists for this store.
         if (words[word].charAt (0) == '\n')
         {
            lines[row++] = line_so_far;
            cur = cur.substring (1);
            line_so_far = new String (cur);
            line_score = 0;
            skipCurrent = true;
         }
         else if (words[word].charAt (last-1) == '\n')
         {
            eolMark = true;
            cur = cur.substring (0, last-1);
         }
         // For a leading-newline token, this width counts toward the new line's score before the
         // rest of the iteration is skipped.
         int ww = fm.stringWidth (cur);

         line_score += ww + spaceWidth;
         if (skipCurrent)           // line is set already
            continue;

         // Example with spaceWidth 4 and max_width 100: "hello world" scores 40+4+50+4 = 98, and a
         // 30-pixel word makes 132-4 = 128, which exceeds 100 and flushes the line.
         if (line_score-spaceWidth > max_width)
         {
            lines[row++] = line_so_far;
            if (eolMark == true)
            {
               // Re-checked because the store above may have used the last free row.
               if (row<num_lines)
                  lines[row++] = cur;
               line_so_far = new String ("");
               line_score = 0;
               lastWasBreak = true;
            }
            else
            {
               line_so_far = new String (cur);        // start new line
               line_score = ww + spaceWidth;
            }
         }
         else
         {
            // add a delimiter - store line if eolMark
            if ((word > 0) && (lastWasBreak == false))
               line_so_far = line_so_far.concat (" ");
            lastWasBreak = false;
            line_so_far = line_so_far.concat (cur);
            if (eolMark == true)
            {
               lines[row++] = line_so_far;
               line_so_far = new String ("");
               line_score = 0;
               lastWasBreak = true;
            }
         }
      }
      // The unfinished line is kept only if a row is free, and num_lines then shrinks to the rows
      // used. Otherwise num_lines stays at capacity.
      if (row<num_lines)
      {
         lines[row++] = line_so_far;
         num_lines = row;
      }
   }

   /**
    * Instantiate the label
    *
    * @param label		the label text
    * @param margin_width	left/right margin width
    * @param margin_height	top/bottom margin width
    */
   public MultiLineLabel (String label, int margin_width, int margin_height,
                          int align)
   {
      newLabel (label);
      this.margin_width = margin_width;
      this.margin_height = margin_height;
   }

   /**
    * Read once per instance. It chooses the splitter in measure and the BreakIterator rules.
    */
   protected java.util.Locale theCurrentLocale = TcpipLocale.getLocale ();

   /**
    * Convenience constructor, as above, but using default
    * left justification.
    * @see #MultiLineLabel(String, int, int, int)
    */
   public MultiLineLabel (String label, int margin_width, int margin_height)
   {
      this (label, margin_width, margin_height, LEFT);
   }

   /**
    * Convenience constructor, as above, but using default
    * margins of 10, and default left justification.
    */
   public MultiLineLabel (String label)
   {
      this (label, 10, 10, LEFT);
   }

   /**
    * Changes the text of this label, repaints, and reformats.
    */
   public void setLabel (String label)
   {
      newLabel (label);
      measure ();
      repaint ();
   }

   /**
    * Changes the font used, repaints, and reformats.
    */
   public void setFont (Font f)
   {
      super.setFont (f);
      measure ();
      repaint ();
   }

   /**
    * Changes the color used, repaints.
    */
   public void setForeground (Color c)
   {
      super.setForeground (c);
      repaint ();
   }

   /**
    * Sets the width of the left/right margin
    */
   public void setMarginWidth (int w)
   {
      margin_width = w;
      repaint ();
   }

   /**
    * Sets the width of the top/bottom margin
    */
   public void setMarginHeight (int h)
   {
      margin_height = h;
      repaint ();
   }

   public int getMarginWidth ()
   {
      return margin_width;
   }

   public int getMarginHeight ()
   {
      return margin_height;
   }

   /**
    * Sizes the component for display *
    */

   public void addNotify ()
   {
      super.addNotify ();
      // Measures once the component has a peer, so font metrics and a size may be available.
      measure ();
   }

   /**
    * Returns the desired size for this component.
    */
   public Dimension getPreferredSize ()
   {
      Dimension d = super.getPreferredSize ();

      // Re-measures only when the size differs from the last measured size. The superclass size is
      // returned unchanged.
      if ((d.width != comp_width) || (d.height != comp_height))
         measure ();
      return d;
   }

   /**
    * Returns the minimum size of this component.
    */
   public Dimension getMinimumSize ()
   {
      return super.getMinimumSize ();
   }

   /**
    * Draws the label.
    */
   public void paint (Graphics g)
   {
      Dimension d = getSize ();

      // measure now if it has not been done yet
      if ((line_ascent == 0) || (line_height == 0))
         measure ();
      // Centres the block of lines vertically. With a height of 60, three lines of 15 and an
      // ascent of 12, the first baseline is 12 + (60-45)/2 = 19.
      int y = line_ascent+(d.height-num_lines*line_height) / 2;

      for (int i = 0; i<num_lines; i++, y += line_height)
      {
         int x = margin_width;
         g.drawString (lines[i], x, y);
      }
   }

   /**
    * Method for double byte locales
    */
   private void
   splitDoubleByteString (String sourceString)
   {
      // Cuts the text at each newline, then breaks any piece wider than max_width. The remainder
      // is inserted right after the piece and vsize is raised, so the same loop re-examines it as
      // the next piece.
      int currentBp;
      int breakpoint;
      int startingpoint;
      String portion;
      FontMetrics fm = getFontMetrics (getFont ());
      breakpoint = 0;
      BreakIterator characterIterator = null;

	  Vector vector = new Vector ();
      for (startingpoint = 0;; startingpoint = currentBp+1)
      {
         currentBp = sourceString.indexOf ('\n', startingpoint);
         if (currentBp < 0)
         {
            vector.addElement (sourceString.substring (startingpoint));
            break;
         }
         vector.addElement (sourceString.substring (startingpoint, currentBp));
      }

      char charsArray[];
      int wdstr;

      for (int i = 0, vsize = vector.size (); i<vsize; i++)
      {
         portion = (String)vector.elementAt (i);

         charsArray = portion.toCharArray ();
         wdstr = fm.charsWidth (charsArray, 0, charsArray.length);

         if (wdstr > max_width)
         {
            if (characterIterator == null)
            {
               characterIterator = BreakIterator.getLineInstance (
                      theCurrentLocale);
            }

            characterIterator.setText (portion);
            // Estimates the break position by scaling the character count by the width ratio; for
            // example, 40 characters 400 pixels wide with max_width 150 give 15.
            int checkpoint = charsArray.length*max_width / wdstr;
            // Takes the first line-break opportunity after the estimate, or the text end if there
            // is none.
            breakpoint = characterIterator.following (checkpoint);

            if (breakpoint == -1)
            {
               breakpoint = characterIterator.last ();
            }

            if (breakpoint != -1)
            {
               currentBp = breakpoint;
               boolean judge = false;

               // Steps back through break opportunities while the prefix is still too wide. judge
               // records that this happened, which skips the forward scan below.
               while (fm.charsWidth (charsArray, 0, currentBp) > max_width)
               {
                  judge = true;
                  currentBp = characterIterator.previous ();
                  if ((currentBp == -1) || (currentBp == 0))
                  {
                     break;
                  }
                  breakpoint = currentBp;
               }

               // Otherwise advances through break opportunities, keeping the widest prefix that
               // still fits.
               while (judge == false)
               {
                  currentBp = characterIterator.next ();
                  if (currentBp == -1)
                  {
                     break;
                  }
                  wdstr = fm.charsWidth (charsArray, 0, currentBp);
                  if (wdstr <= max_width)
                  {
                     breakpoint = currentBp;
                  }
                  else
                  {
                     break;
                  }
               }

               String firstElement = portion.substring (0, breakpoint);
               String secondElement = portion.substring (breakpoint);
               vector.setElementAt (firstElement, i);
               vector.insertElementAt (secondElement, i+1);
               vsize++;
            }
         }
      }

      // Replaces the preallocated array with one sized exactly to the pieces produced.
      if (!vector.isEmpty ())
      {
         lines = new String[vector.size ()];
         vector.copyInto (lines);
         num_lines = vector.size ();
      }
   }

   private boolean
   isDoubleByteLocale ()
   {
      // Builds a "language_country" string and compares it against the four listed locales.
      String language = theCurrentLocale.getLanguage ();
      String country = theCurrentLocale.getCountry ();
      String localeString =
         new StringBuffer (language).append ("_").append (country).toString ();
      if (localeString.equals ("ja_JP") ||
          localeString.equals ("ko_KR") ||
          localeString.equals ("zh_TW") ||
          localeString.equals ("zh_CN"))
      {
         return true;
      }
      return false;
   }
}
