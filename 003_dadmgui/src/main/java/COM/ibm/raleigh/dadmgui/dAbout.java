/*
 * Shows a modeless About dialog with an optional logo, four localized text lines and an OK button,
 * and disables the owner window until OK or a window close re-enables it and disposes the dialog.
 * The logo path comes from the working directory when the parent frame runs as an application,
 * otherwise from the applet code base, and the image is fully loaded before it is added.
 */
package COM.ibm.raleigh.dadmgui;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

/*
 * About Dialog box
 * Popup containing version information & about
 *
 *@param owner  Owner windows for this window
 *@param parent  Parent window, to conform to Java AWT parms
 */
class dAbout extends Dialog implements ActionListener{

private final static String copyright1 =
                  "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";
 private String cp1; 
 private String cp2;
 private String cp3;
 private String cp4;

Button okButton;
Window owner;

 ImageCanvas imageCanvas;


  public dAbout(Window owner, Frame parent, String heading) {
    super(parent,heading,false);
    this.owner = owner;
    okButton = new Button(DadminNLS.nls("OK"));

     cp1 = DadminNLS.nls("s42");
     cp2 = DadminNLS.nls("s43");
     cp3 = DadminNLS.nls("s44");
     cp4 = DadminNLS.nls("s45");

    Container okContainer = new Panel();
    // Four rows, one per label; zero columns lets GridLayout derive the column count from the
    // rows.
    okContainer.setLayout(new GridLayout(4,0));

    // add ibm logo to North side here
      Image img;
      URL url;
 
      try {
	// parent must be a DadminFrame, or this cast throws ClassCastException, which is not caught
	// here.
	if (((DadminFrame) parent).isApplication) {
	String htmlpath = System.getProperty("user.dir");
  	url = new java.net.URL("file","",htmlpath + "/ibmlogo.gif");
	} else 
  	url = new java.net.URL(((DadminFrame)parent).myapplet.getCodeBase() + "/ibmlogo.gif");
      } catch (MalformedURLException e) {
         // A malformed URL only drops the logo; the text lines and OK button still appear.
         url = null;
      }
    
    if (url != null) {
    img = getToolkit().getImage(url);
      if (img != null) {
      MediaTracker tracker = new MediaTracker(this);

      tracker.addImage(img, 0);
      try {
        // Blocks until the image has loaded or failed, before the canvas is created and the dialog
        // packed; an interrupt just carries on.
        tracker.waitForID(0);
      } catch (InterruptedException e) {};
      imageCanvas = new ImageCanvas(img);
      // setLayout is never called, so the Dialog default BorderLayout places the North, Center and
      // South parts.
      add("North",imageCanvas);
      }
    }
 
    Label l1 = new Label(cp1,Label.CENTER);
    Label l2 = new Label(cp2,Label.CENTER);
    Label l3 = new Label(cp3,Label.CENTER);
    Label l4 = new Label(cp4,Label.CENTER);

    okContainer.add(l1);
    okContainer.add(l2);
    okContainer.add(l3);
    okContainer.add(l4);
    
    Container okButtonContainer = new Panel();
    okButtonContainer.add(okButton);
    okButton.addActionListener(this);

    ButtonKeyListener bkl = new ButtonKeyListener();
    okButton.addKeyListener(bkl);
    add("Center",okContainer);
    add("South",okButtonContainer);

    pack();
    /* Calculate position - 1/2 screen minus 1/2 dialog */
    Dimension screenSize = getToolkit().getScreenSize();
    Dimension dialogSize = this.getSize();
    this.setLocation((screenSize.width - dialogSize.width)/2,
                     (screenSize.height - dialogSize.height)/2);
    setVisible(true);
    // The owner is disabled only after the dialog is visible; actionPerformed and MyWindowListener
    // both re-enable it.
    owner.setEnabled(false);
    addWindowListener(new MyWindowListener(owner));
  }

  /*
   * Process OK button
   */
  public void actionPerformed(ActionEvent evt) {
    // Re-enables and raises the owner before disposing, the same steps MyWindowListener takes on a
    // window close.
    owner.setEnabled(true);
    owner.toFront();
    super.dispose();
      
  }

}
