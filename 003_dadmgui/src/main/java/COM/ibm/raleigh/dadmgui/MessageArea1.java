package COM.ibm.raleigh.dadmgui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.StringTokenizer;

/*
 * WorkArea for Message Box when displaying Statistics Data
 * The message holds four lines: a header, a tab-delimited line of
 * column headings, a tab-delimited line of data and a trailer.
 * This Message Area splits apart the tab-delimited data and displays
 * each column with its heading Label on top of the associated data.
*/
class MessageArea1 extends Panel {

private final static String copyright1 =
                  "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";
  /*
   * Constructor.  Create a set of Labels, distributed in a
   *  horizontal row
   *
   *@param message the text of the message
   */
  public MessageArea1(String message) {

    setLayout(new BorderLayout());


    /* Break apart string into "lines", separated by newline */
    StringTokenizer t = new StringTokenizer(message, "\n\r");
    // The "\n\r" delimiters skip empty lines, so blank lines between the four parts are ignored. A
    // message with fewer than four non-empty lines makes nextToken throw NoSuchElementException.
    String header = t.nextToken();
    String heading = t.nextToken();
    String data = t.nextToken();
    String trailer = t.nextToken();

    add("North", new Label(header));
    Container lineContainer = new Panel();
    /* Pick apart the tab-delimited columns */
    StringTokenizer t2 = new StringTokenizer(heading,"\t");
    StringTokenizer t3 = new StringTokenizer(data,"\t");

    lineContainer.setLayout(new FlowLayout(FlowLayout.LEFT));
    // The heading line sets the column count. The data line needs at least as many tab fields or
    // nextToken throws, and any extra data fields are not shown.
    while (t2.hasMoreTokens()) {
      Container padder = new Panel();
      // A two-row grid keeps each heading label directly above its value.
      padder.setLayout(new GridLayout(2,1));
      padder.add(new Label(t2.nextToken()));
      padder.add(new Label(t3.nextToken()));
      lineContainer.add(padder);
    }
    add("Center",lineContainer);

    add("South", new Label(trailer));

  }
}
