package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

public class MultiLineLabel extends Canvas {
	// Alignment specifiers
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	// All the lines of the label.
	protected String lines[];
	// All the words of the label.
	protected String words[];
	// How many lines
	protected int num_lines;
	// How many words
	protected int num_words;
	// How much space to leave on horizontal and vertical edges
	protected int margin_width;
	protected int margin_height;
	// Total height of each line
	protected int line_height;
	// Total ascent of each line
	protected int line_ascent;
	// How wide are each of the lines
	protected int[] line_widths;
	// What is the maximum width available for a line of text
	protected int max_width;
	// What alignment to use
	protected int alignment = LEFT;
	// What is the available space we painted in last?
	protected int comp_width;
	protected int comp_height;

	private static final String cStmt1 = "(c) Copyright Sample Systems 1997. All rights reserved.\n";

	/**
	 * In the double-byte locales each character becomes its own word, so measure() may break a
	 * line between any two characters.
	 */
	protected void newLabel(String label) {
		if (isDoubleByteLocale()) {
			System.out.println("***** MultiLineLabel() - doing DBCS ");
			num_words = label.length();
			words = new String[num_words];
			for (int j = 0; j < num_words; j++) {
				words[j] = label.substring(j, j + 1);
				System.out.println(new StringBuffer().append(
						"substring char is:").append(
						label.substring(j, j + 1)).toString());
			} // end for
		} // end if
		else {
			// Only spaces separate tokens; newline characters stay inside tokens and measure()
			// turns them into line breaks.
			StringTokenizer st = new StringTokenizer(label, " ");
			num_words = st.countTokens();
			words = new String[num_words];
			for (int j = 0; j < num_words; j++)
				words[j] = st.nextToken();
		} // end else Double
	}

	// We must know our poisition before we can go about our buisness.
	// Figure out where the line breaks belong, and how wide each line is.
	// Assume that we have setup all the variables correctly before coming
	// here.
	protected void measure() {
		String line = new String("");
		int line_no = 0;
		boolean startOfLine = false;
		boolean endOfLine = false;
		boolean nl_at_eol = false;
		FontMetrics fm = getFontMetrics(getFont());
		if (fm == null)
			return;

		Dimension d = getSize();
		// Do nothing if we dont have a font, or the size is 0, nothing to do
		if ((d.height == 0) || (d.width == 0))
			return;

		comp_width = d.width;
		comp_height = d.height;
		line_height = fm.getHeight();
		line_ascent = fm.getAscent();
		// One extra slot holds a partly visible line, e.g. height 50 and line height 15 give 3 + 1
		// = 4 lines.
		num_lines = (d.height / line_height);
		num_lines += 1; // make sure we have enough space with partial lines
		lines = new String[num_lines];
		line_widths = new int[num_lines];
		max_width = d.width - (2 * margin_width);
		int line_width = 0;
		int spaceWidth = fm.stringWidth(" ");
		// Work on a copy so the stored words keep their newlines for later layouts.
		String[] words = this.words.clone();

		// Now make sure that we dont do an index out of bounds problem.
		for (int i = 0; (i < num_words) && (line_no < num_lines); i++) {
			startOfLine = false;
			nl_at_eol = false;
			int wordWidth;
			int wordLen = words[i].length();
			// If there is a newline character at the start or end of this
			// token then force the wordWidth to be a partial at that point.
			if (words[i].charAt(0) == '\n') { // first char of slice is NL
				line_widths[line_no] = line_width;
				lines[line_no] = line;
				line_no++; // start next line
				// Skip 1st char (NL) of `words' for measure line width
				words[i] = words[i].substring(1);
				line = new String(words[i]);
				line_width = 0;
				startOfLine = true;
			} else if (words[i].charAt(wordLen - 1) == '\n') { // last
																// char of
																// slice is
																// NL
				nl_at_eol = true;
				words[i] = words[i].substring(0, wordLen - 1);
			}
			wordWidth = fm.stringWidth(words[i]);
			// line_width counts a trailing space after every word, which is why stored widths
			// subtract spaceWidth.
			line_width += (wordWidth + spaceWidth);
			if (startOfLine == false) {
				// The overflow test leaves out the trailing space of the word just added.
				if ((line_width - spaceWidth) > max_width) {
					// Width of the line before the word that did not fit.
					line_widths[line_no] = line_width - wordWidth - spaceWidth;
					lines[line_no] = line;
					line_no += 1;
					// A word that overflows and ends in a newline gets a line of its own, and the
					// next word starts a fresh line.
					if ((nl_at_eol == true) && (line_no < num_lines)) { // put last 'word' in separately
						line_widths[line_no] = wordWidth;
						lines[line_no] = words[i];
						line_no += 1;
						line = new String("");
						line_width = 0;
						nl_at_eol = false;
						endOfLine = true;
					} // Start the new line with this token.
					else {
						line = new String(words[i]);
						line_width = wordWidth + spaceWidth;
					}
				} // Else, append this token to the current line.
				else {
					// If we've read past a word, put in a space separator
					if ((i > 0) && (endOfLine == false))
						line = line.concat(" ");
					endOfLine = false;
					line = line.concat(words[i]);
					if (nl_at_eol == true) {
						line_widths[line_no] = line_width - spaceWidth;
						lines[line_no] = line;
						line_no += 1;
						line = new String("");
						line_width = 0;
						nl_at_eol = false;
						endOfLine = true;
					}
				}
			}
		} // End for loop
		// Store the last partial line, then shrink num_lines to the lines actually filled so
		// paint() centres only those.
		if (line_no < num_lines) {
			line_widths[line_no] = line_width - spaceWidth;
			lines[line_no] = line;
			line_no += 1;
			num_lines = line_no;
		}
	} // measure()

	// Constructor, initialize. We don't know how much space we are given yet.
	// So measure becomes a critical function here.
	public MultiLineLabel(String label, int lm, int tm, int align) {
		// No size or font metrics exist yet, so measuring waits for addNotify().
		newLabel(label);
		margin_width = lm;
		margin_height = tm;
		alignment = align;
	}

	public MultiLineLabel(String label, int lm, int tm) {
		this(label, lm, tm, LEFT);
	}

	public MultiLineLabel(String label, int alignment) {
		this(label, 10, 10, alignment);
	}

	public MultiLineLabel(String label) {
		this(label, 10, 10, LEFT);
	}

	// This is the method that virtualizes the label text.
	public void setLabel(String label) {
		newLabel(label);
		measure();
		repaint();
	}

	// We must invalidate if the font is changed.
	public void setFont(Font f) {
		super.setFont(f);
		measure();
		repaint();
	}

	// Colour change - repaint just as quick.
	public void setForeground(Color c) {
		super.setForeground(c);
		repaint();
	}

	public void setAlignment(int a) {
		alignment = a;
		repaint();
	}

	public void setMarginWidth(int mw) {
		// Margins only repaint; max_width keeps its value from the last measure().
		margin_width = mw;
		repaint();
	}

	public void setMarginHeight(int mh) {
		margin_height = mh;
		repaint();
	}

	public int getAlignment() {
		return alignment;
	}

	public int getMarginWidth() {
		return margin_width;
	}

	public int getMarginHeight() {
		return margin_height;
	}

	// Called when we become displayable. So we come to know our peer.
	public void addNotify() {
		super.addNotify();
		measure();
	}

	// Re-measure if the preferred size differs from the last measured size.
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		if ((d.width != comp_width) || (d.height != comp_height))
			measure();
		return d;
	}

	public Dimension getMinimumSize() {
		return super.getMinimumSize();
	}

	// Paint all the lines, centred vertically in the current size. Adjust x
	// according to the alignment value.
	public void paint(Graphics g) {
		Dimension d = getSize();
		// A zero ascent or height means measure() has not run yet.
		if ((line_ascent == 0) || (line_height == 0))
			measure();
		// Centres the block vertically, e.g. height 100, three 15-pixel lines and ascent 12 give y
		// = 12 + 55 / 2 = 39.
		int y = line_ascent + (d.height - (num_lines * line_height)) / 2;
		int j = 0;
		// j indexes the lines and i counts them; both advance once per pass.
		for (int i = 0; i < num_lines; j++) {
			int x;
			switch (alignment) {
			case LEFT:
				x = margin_width;
				break;
			case RIGHT:
				x = d.width - margin_width - line_widths[j];
				break;
			case CENTER:
			default:
				// Centring ignores margin_width, and any unknown alignment value is drawn centred.
				x = (d.width - line_widths[j]) / 2;
				break;
			}
			g.drawString(lines[j], x, y);
			i++;
			y += line_height;
		}
	}

	public static boolean isDoubleByteLocale() {
		String language = TcpipLocale.getLocale().getLanguage();
		String country = TcpipLocale.getLocale().getCountry();
		String locale = new StringBuffer().append(language).append("_").append(
				country).toString();

		// Language and country must both match one of these four pairs.
		if (locale.equals("ja_JP") || locale.equals("ko_KR")
				|| locale.equals("zh_TW") || locale.equals("zh_CN"))
			return true;
		else
			return false;
	}
} // end of class

// ---------------------------- End of Source --------------------------------
