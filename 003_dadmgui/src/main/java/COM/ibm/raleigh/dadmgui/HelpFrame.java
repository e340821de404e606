/*
 * Manages the help window. The first instance built becomes the shared one that getHelpFrame
 * returns. The constructor resolves a base URL, either relative to the applet's document base or,
 * as an application, a file URL under a locale subfolder of the working directory. showHelp
 * appends an anchor and passes the result to HelpDisplayFrame, and does nothing if no base URL was
 * resolved.
 */
package COM.ibm.raleigh.dadmgui;

import java.applet.Applet;
import java.awt.Frame;
import java.net.MalformedURLException;
import java.net.URL;

class HelpFrame {
	private static final String copyright1 = "(c) Copyright Example Systems 1992, 1997.  All rights reserved.";
	static String MESSAGE_BROWSER_HELP = null;
	static String MESSAGE_APPLICATION_HELP = null;
	private HelpDisplayFrame hf;
	private static HelpFrame helpInstance = null;
	private String helpInstructions;
	private URL HelpURLBase;
	public HelpFrame(String filename, Applet niceApplet, Frame parent) {
		if (helpInstance == null)
			helpInstance = this;
		// The two instruction messages are looked up once and shared by all instances.
		if (MESSAGE_BROWSER_HELP == null ) {
			MESSAGE_BROWSER_HELP = DadminNLS.nls("s68");
			MESSAGE_APPLICATION_HELP = DadminNLS.nls("s69");
		}
		if (hf == null)
			hf = new HelpDisplayFrame (parent, this );
		if (niceApplet!=null) {  // then we are in a browser
			helpInstructions = MESSAGE_BROWSER_HELP;
			URL u = niceApplet.getDocumentBase();
			try {
				HelpURLBase = new URL(u, filename);
 			} catch (MalformedURLException me) {
				System.out.println(me);
				return;
			}
		} else if (((DadminFrame)parent).myapplet!=null && 
		  ((DadminFrame)parent).myapplet.locale!=null){ // then we are in an application
			helpInstructions = MESSAGE_APPLICATION_HELP;
			try {
				HelpURLBase = new URL("file", "", System.getProperty("user.dir") + "/" +
			((DadminFrame)parent).myapplet.locale.toString() + "/" + filename);	
			} catch (MalformedURLException e) {
				System.out.println(e);
				return;
			}
		} 
	}
	String getInstructions() {
		return helpInstructions;
	}
	public void showHelp(String thtml) {
		if (hf !=null && HelpURLBase !=null)  {
			URL url = null;
			try {
				// Joins the anchor as plain text, e.g. the base URL followed by "#HDRSTATUS".
				url = new URL(HelpURLBase.toString() + thtml);
			} catch (MalformedURLException e) {
				System.out.println(e);
				return;
			}
			try {
				hf.showHelp(url.toString());
			} catch (Exception e) {
				System.out.println(e);
				return;
			}
		}
	}
	
	public void hideHelp() {
		hf.setVisible(false);
	} 	
	public void dispose() {
	  hf.dispose();	// we need to be sure we get rid of this window
	  		// it might not be visible. 
  	}
  	public static HelpFrame getHelpFrame() {
      	 return helpInstance;
  	}
}
