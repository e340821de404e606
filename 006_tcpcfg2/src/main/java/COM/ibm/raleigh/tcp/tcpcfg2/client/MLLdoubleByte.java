/*
 * Draws a string on a canvas in bold monospaced text, cutting it at the positions a
 * BreakPointFinder reports and moving a piece to a new line when it would pass the canvas width.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.dtco.dbcsutil.BreakPointFinder;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class MLLdoubleByte extends Canvas {

   private String st;
   private BreakPointFinder bpf;
   private static int X_MARGIN = 15, Y_MARGIN = 45;

   public MLLdoubleByte(String s) {
      setFont(new Font("monospaced",Font.BOLD,10));
      st = s;
      bpf = new BreakPointFinder(st);
   }


   public void paint(Graphics g) {
      int beginIndex = 0, currentIndex = 0,
      lineNo = 0,x = X_MARGIN, y = Y_MARGIN;
      String temp = null;
      int width = getSize().width, height = getSize().height;
      FontMetrics fm = g.getFontMetrics();
      while ((currentIndex = bpf.next()) != BreakPointFinder.DONE) {
         temp = st.substring(beginIndex, currentIndex);
         if (x + fm.stringWidth(temp) > width) {
            lineNo++;
            x = X_MARGIN;
            y = lineNo * fm.getHeight() + Y_MARGIN;
         }
         g.drawString(temp, x, y);
         x += fm.stringWidth(temp);
         beginIndex = bpf.getCurrent();
      }
      temp = st.substring(beginIndex, st.length());
      g.drawString(temp, x, y);
      bpf.setBegin();
   }

}
