package COM.ibm.raleigh.dadmgui;

import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.util.Locale;
import java.util.Vector;

class MessageArea extends Panel {
	private static final String copyright1 = "(c) Copyright Example Systems 1992, 1997.  All rights reserved.";

/**
 * One left-aligned label per line in a single column, with the text wrapped at 300 pixels in the
 * window's font.
 */
public MessageArea(Window w, String text, Locale locale) {
    super();

    FontMetrics fm = this.getFontMetrics(w.getFont());
    // break up the text into lines
    // where each is no more than 300 pixels wide when displayed.
    Vector vt = StringSplit.split(fm, locale, text, 300);
    // add one label per line
    this.setLayout(new GridLayout(0,1));
    int vs = vt.size();
    for(int hndx=0;hndx<vs;hndx++) {
      this.add(new Label( (String)vt.elementAt(hndx), Label.LEFT));
    }
  }
}
