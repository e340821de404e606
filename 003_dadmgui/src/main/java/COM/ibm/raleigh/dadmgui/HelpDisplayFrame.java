/*
 * Top-level window holding an embedded browser panel for help pages; showHelp loads a URL string
 * and shows the window. Closing only hides it, so later showHelp calls reuse the same window and
 * browser.
 */
package COM.ibm.raleigh.dadmgui;

import COM.ibm.netdiver.browser.Browser;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HelpDisplayFrame extends Frame {
	private static final String copyright1 = "(c) Copyright Example Systems 1992, 1997.  All rights reserved.";
	
	static class HelpHider extends WindowAdapter {
		// Data members
		private HelpDisplayFrame owner;
		HelpDisplayFrame hdf;
		public HelpHider(HelpDisplayFrame o, HelpDisplayFrame h) {
			owner = o;
			hdf = h;
		}
		public void windowClosing(WindowEvent we) {
			hdf.setVisible(false);		
		}	
	}	
	public HelpDisplayFrame(Frame parent, HelpFrame hf) {
	   setLayout(new BorderLayout());
	   add("Center", browser.getDocumentPanel());
	   // Fixed position and size: 600x450 pixels at (100,100).
	   setBounds(100,100, 600, 450);
 	   // add support for window closing events
	   this.addWindowListener(new HelpHider(this, this));
	}
	/**
	 * Field initializers run before the constructor body, so the browser exists when the
	 * constructor adds its document panel.
	 */
	private Browser browser = new Browser(this);
	public void showHelp(String thtml) {
	    browser.load(thtml);
	    this.setVisible(true);
        }

}
