package COM.ibm.raleigh.tcp.tcpcfg2.client;

import java.awt.FontMetrics;
import java.text.BreakIterator;
import java.util.Locale;
import java.util.Vector;

/**
 * Breaks text into lines that fit a pixel width.
 */
public class StringSplitDadmgui
{

   private final static String copyright1 = 
            "Licensed Materials - Property of Example Corp\n" +
            "Example Corp TCP/IP for OS/2\n" +
            "(c) Copyright Example Corp 1992, 1997.  All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


   /**
    * Splits a string at newlines and at line break positions so that
    * each piece fits the given width
    *
    *@param fm Current font metrics
    *@param locale Current locale
    *@param s String to split
    *@param width Maximum width for each String
    *@return Vector of Strings.
    */
   public static Vector split(FontMetrics fm, Locale locale, String s, int width)
   {
      BreakIterator boundary = null;
      int pos;
      int last;
      Vector v = new Vector();

      last = 0;
      // Splits at '\n' first. "a\nb\n" gives "a", "b" and "", and a string with no newline gives
      // one piece.
      while ((pos = s.indexOf('\n', last)) >= 0)
      {
         String po = s.substring(last, pos);
         v.addElement(po.substring(0));
         last = pos + 1;
      }
      v.addElement(s.substring(last));
      // The count grows as remainders are inserted, so each remainder is measured and split again.
      int last_vstring = v.size();
      for (int i = 0; i < last_vstring; i++)
      {
         String vstring = (String) v.elementAt(i);
         char[] chars = vstring.toCharArray();
         int Num_chars = chars.length;
         int Nchar_width = fm.charsWidth(chars, 0, Num_chars);
         if (Nchar_width > width)
         {
            if (boundary == null)
            {
               boundary = BreakIterator.getLineInstance(locale);
            }
            boundary.setText(vstring);
            // Guesses the break point from the average character width. For example, 40 chars at
            // 400 px with a width of 300 give 30.
            int predicted_endpos = (Num_chars * width) / Nchar_width;

            /*locate predicted position at a proper word boundary */
            int  endpos = boundary.following(predicted_endpos);
            if (endpos == -1)
            {
               endpos = boundary.last();
            }

                /* if calculated length of String is too long, backup*/
            if (endpos != -1)
            {
               int newpos = endpos;
               boolean backward = false;
               // Backs up one break at a time. Stops at position 0, so a piece with no break that
               // fits keeps its full width.
               while (fm.charsWidth(chars, 0, endpos) > width)
               {
                  backward = true;
                  newpos = boundary.previous();
                  if ((newpos == -1) || (newpos == 0))
                     break;
                  endpos = newpos;
               }
                /* if calculated length of String is too short, advance*/
               if (backward == false)
               {
                  boolean forward = false;
                  while (!forward)
                  {
                     newpos = boundary.next();
                     if ((newpos != -1) &&
                           (fm.charsWidth(chars, 0, newpos) <= width))
                     {
                        endpos = newpos;
                     }
                     else
                     {
                        forward = true;
                     }
                  }
               }
               // The remainder is inserted right after this piece and examined on the next pass.
               String po = vstring.substring(0, endpos);
               String re = vstring.substring(endpos);
               v.setElementAt(po, i);
               if (endpos < Num_chars)
               {
                  v.insertElementAt(re, i + 1);
                  last_vstring += 1;
               }
            }   /* end if backup */
         }
      }
      return v;
   }

}
