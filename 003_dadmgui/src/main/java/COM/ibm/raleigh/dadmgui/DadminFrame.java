/*
 * Builds the main administration window, with a column of seven command buttons on the left and a
 * read-only log in the centre, plus File, Commands and Help menus whose command items duplicate
 * the buttons. The constructor loads the localized text through DadminNLS first and stops early if
 * that fails, because every label comes from it. Each button or menu item reaches actionPerformed,
 * which opens a dialog object that gets this frame as its owner. Text reaches the log through
 * displayText or the synchronized displayBufferedText. Help goes to the applet's browser context,
 * or to the shared HelpFrame when running as an application.
 */
package COM.ibm.raleigh.dadmgui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.ImageObserver;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;

/**
 * Listens for actions on its own buttons and menu items, and for focus changes on the log area.
 */
class DadminFrame extends Frame implements ActionListener, FocusListener {
  private static final String copyright1 = "(c) Copyright Example Systems 1992, 1997.  All rights reserved.";
  /**
   * Base name of the help page; doHelp appends ".htm" and an anchor, so HELP_TRACE gives
   * "dhsmmst.htm#HDRTRACE".
   */
  static final String HELPFILE = "dhsmmst";
  static final String HELPID ="";
  /**
   * Anchor fragments to pass to doHelp so the help page opens at a given section.
   */
  static final String HELP_STATUS = "#HDRSTATUS";
  static final String HELP_STATISTICS = "#HDRSTATIST";
  static final String HELP_CLIENT = "#HDRCLIENT";
  static final String HELP_ADDRESS = "#HDRADDPOOL";
  static final String HELP_DELETE = "#HDRDELETE";
  static final String HELP_TRACE = "#HDRTRACE";
  static final String HELP_INITIALIZE = "#HDRINITIAL";

  private Button statusButton;
  private Button statisticsButton;
  private Button clientButton;
  private Button addressButton;
  private Button traceButton;
  private Button deleteButton;
  private Button initializeButton;
  private Button helpButton;

  private MenuItem miClear, miSaveas;
  private MenuItem miStatus, miStatistics, miClient, miAddress, miTrace,
	miDelete, miInitialize;
  private MenuItem miHelp, miAbout;

  /**
   * The read-only output log that displayBufferedText appends to and doSave writes out.
   */
  TextArea logTextArea;

  /**
   * Set here only in applet mode, from the applet's code base; serverPassword is read by
   * DeletePrompt when it starts a SockHandler.
   */
  String serverHost;
  String serverPassword;

  // event handler for environment window events
  static class DFWListener extends WindowAdapter {
	// Data members
	private DadminFrame owner;

	/**
	 * Disposes of the frame and of the shared help window if one was ever created. It exits the
	 * JVM only in application mode, so an applet host's process keeps running.
	 */
	public void  windowClosing (WindowEvent we) {
	    owner.dispose();
	    HelpFrame hf = HelpFrame.getHelpFrame();
	    if (hf != null)
		hf.dispose();
	    if (owner.isApplication)
		System.exit(0);
	}

	DFWListener (DadminFrame o) {
	    owner = o;
	}
  }

  /**
   * Set by the constructor only after the message bundle loads; before that the constructor checks
   * the parameter of the same name.
   */
  boolean isApplication = false;
  DHCPadmin myapplet;
  DateFormat myDateFormat;
  public DadminFrame(boolean isApplication, DHCPadmin myapplet) {
    super();
    this.myapplet = myapplet;
    setLocale(myapplet.locale);	// propagate locale down...
    // Medium date and time format in the applet's locale, for callers that format timestamps for
    // display.
    myDateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, myapplet.locale);
    // Get the NLS text loaded
     if (!DadminNLS.nlsSetup(myapplet.locale)) {
		System.out.println("The application can't run. The message file is not present.");
		dispose();
		if (isApplication)
			System.exit(0);
		return;
	} 
    setTitle(DadminNLS.nls("s01"));
    this.isApplication = isApplication;
    // create the text log area of the window
    logTextArea = new TextArea(15,80);
    logTextArea.addFocusListener(this);
    // The static ltarea keeps the log area of the first frame built; later frames do not replace
    // it.
    if (ltarea==null)
	ltarea = logTextArea;
    logTextArea.setEditable(false);
    // A single ButtonKeyListener instance is shared by all seven buttons.
    ButtonKeyListener bkl = new ButtonKeyListener();
    // create the command buttons
    statusButton = new Button(DadminNLS.nls("s47"));
    statusButton.addActionListener(this);
    statusButton.addKeyListener(bkl);
    statisticsButton = new Button(DadminNLS.nls("s48"));
    statisticsButton.addActionListener(this);
    statisticsButton.addKeyListener(bkl);
    clientButton = new Button(DadminNLS.nls("s49"));
    clientButton.addActionListener(this);
    clientButton.addKeyListener(bkl);
    addressButton = new Button(DadminNLS.nls("s50"));
    addressButton.addActionListener(this);
    addressButton.addKeyListener(bkl);
    traceButton = new Button(DadminNLS.nls("s51"));
    traceButton.addActionListener(this);
    traceButton.addKeyListener(bkl);
    deleteButton = new Button(DadminNLS.nls("s52"));
    deleteButton.addActionListener(this);
    deleteButton.addKeyListener(bkl);
    initializeButton = new Button(DadminNLS.nls("s53"));
    initializeButton.addActionListener(this);
    initializeButton.addKeyListener(bkl);
    // create a menu bar
    MenuBar mb = new MenuBar();
    Menu me = new Menu(DadminNLS.nls("File"));
    mb.add(me);
    miClear = new MenuItem(DadminNLS.nls("Clear"));
    me.add(miClear);
    miClear.addActionListener(this);
    // Save As is offered only in application mode, because doSave writes a local file.
    if (isApplication) {
    	miSaveas = new MenuItem(DadminNLS.nls("s46"));
    	me.add(miSaveas);
    	miSaveas.addActionListener(this);	
    }

    // setup the commands menu
    Menu menu = new Menu(DadminNLS.nls("Commands"),
			 true /* Tear-of menus allowed */);
    mb.add (menu);
    miStatus = new MenuItem(DadminNLS.nls("s47"));
    miStatus.addActionListener(this);
    miStatistics = new MenuItem(DadminNLS.nls("s48"));
    miStatistics.addActionListener(this);
    miClient = new MenuItem(DadminNLS.nls("s49"));
    miClient.addActionListener(this);
    miAddress = new MenuItem(DadminNLS.nls("s50"));
    miAddress.addActionListener(this);
    miTrace = new MenuItem(DadminNLS.nls("s51"));
    miTrace.addActionListener(this);
    miDelete = new MenuItem(DadminNLS.nls("s52"));
    miDelete.addActionListener(this);
    miInitialize = new MenuItem(DadminNLS.nls("s53"));
    miInitialize.addActionListener(this);

    menu.add(miStatus);
    menu.add(miStatus);
    menu.add(miStatistics);
    menu.add(miClient);
    menu.add(miAddress);
    menu.add(miTrace);
    menu.add(miDelete);
    menu.add(miInitialize);

    // help menu
    menu = new Menu(DadminNLS.nls("Help"));
    mb.add (menu);
    miHelp = new MenuItem(DadminNLS.nls("s54"));
    miHelp.addActionListener(this);
    miAbout = new MenuItem(DadminNLS.nls("s55"));
    miAbout.addActionListener(this);
    menu.add(miHelp); menu.addSeparator(); menu.add(miAbout);
    // intitialize the menu bar for this frame
    setMenuBar(mb);
    // finish layout of the window
    URL imageurl = null;
    // An application looks for the icon in the working directory, and an applet looks under its
    // code base; a malformed URL just means no icon.
    try {
        if (isApplication) { 
    	     imageurl = new URL ("file", "", (System.getProperty("user.dir") + "/dadmin.gif"));
	} else {
	               imageurl = new URL (myapplet.getCodeBase()+"/dadmin.gif");
	}	 	   
    } catch (MalformedURLException e) {
		imageurl = null;
    }
    if (imageurl != null) {
	 image = getToolkit().getImage(imageurl);
 	 if (image != null) {
	   // Waits for the image to load fully; an interrupt is ignored. If prepareImage still reports
	   // the image as not ready, imageUpdate sets the icon once the bits arrive.
	   MediaTracker mt = new MediaTracker(this);
           mt.addImage(image, 0);
	   try {
		mt.waitForID(0);
	   } catch (InterruptedException e) {};
           if (prepareImage (image, this)) {
	      setIconImage(image);
	   }
	}
    }
    setLayout(new BorderLayout());
    // build the left side of the form that contains the command buttons
    Container p = new Panel();
    // One column of seven rows; the explicit indexes set the on-screen order, which differs from
    // the order the buttons were created in.
    p.setLayout(new GridLayout(7,1));
    p.add(statisticsButton,0);
    p.add(clientButton,1);
    p.add(addressButton,2);
    p.add(deleteButton,3);
    p.add(statusButton,4);
    p.add(traceButton,5);
    p.add(initializeButton,6);
    add("West",p);
    // build the right side of the form that contains the log TextArea
    add("Center",logTextArea);
    // arrange and make the shape of this window visible to the user
    pack();
    // Centres the packed window, e.g. a 600x400 window on a 1024x768 screen goes to (212,184).
    Dimension ds = getToolkit().getScreenSize();   
    Dimension d = getSize();
    this.setLocation((ds.width - d.width)/2, (ds.height - d.height)/2);
    this.setVisible(true);
    // add support for window closing events
    addWindowListener(new DFWListener(this));
    // Swaps in the font family named by the "Courier" message key, keeping the current style and
    // size.
    Font f = logTextArea.getFont();
    if (f != null) {
      Font f1 = new Font(DadminNLS.nls("Courier"), f.getStyle(), f.getSize());
      if (f1 != null)
          logTextArea.setFont(f1);
    }
    // In applet mode the server host defaults to the host the applet was loaded from.
    if (!isApplication) {
      serverHost = this.myapplet.getCodeBase().getHost();
    }
  }

    static TextArea ltarea = null;
    Image image;

    /**
     * Sets the frame icon once a full frame or all of the icon's bits have arrived, then defers to
     * Component for the return value that says whether more updates are wanted.
     */
    public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h) {
	if (img==image) {
		if (((flags & ImageObserver.FRAMEBITS) !=0) ||
			((flags & ImageObserver.ALLBITS) !=0)) {
		    setIconImage(img);
		}
	}
	return super.imageUpdate(img, flags, x, y, w, h);
    }

    /**
     * In applet mode the page URL is resolved against the document base and shown in a new browser
     * window, e.g. "" gives dhsmmst.htm and "#HDRTRACE" gives dhsmmst.htm#HDRTRACE. Otherwise the
     * shared HelpFrame is reused or created, and it shows the anchor.
     */
    void doHelp(String thtml) {
		if (!isApplication) {
			URL u = myapplet.getDocumentBase();
			String	HelpURLBase = new String (HELPFILE + ".htm" + thtml);
			URL url = null;
			try {
			    url = new URL(u, HelpURLBase);
			} catch (MalformedURLException e) {
			    url = null;
			}
			if (url != null) {
			    myapplet.getAppletContext().showDocument(url,"_blank");
			}
	  	} else {
	  	HelpFrame hf = HelpFrame.getHelpFrame();
		// This branch runs only when isApplication is true, so niceApplet is null and HelpFrame
		// takes its application path.
		DHCPadmin niceApplet = (isApplication) ? null : myapplet;
		if (hf == null) {
			hf = new HelpFrame (HELPFILE +".htm", niceApplet, this);
		} 
		hf.showHelp(thtml); 
  	  }  
	}


  public void focusGained(FocusEvent fe) {
  }

  /**
   * Whenever the log area loses focus, focus is moved to the statistics button.
   */
  public void focusLost(FocusEvent fe) {
    statisticsButton.requestFocus();
  }

  public void makeDeletePrompt(dadminRequest dr) {
	new DeletePrompt(this, this, DadminNLS.nls("s63"), dr);
  }

  /**
   * Finds the source by identity. The button and the menu item for a command open the same dialog,
   * with a localized title and this frame as owner.
   */
  public void actionPerformed(ActionEvent ae) {
    if ((ae.getSource() == miStatus) || (ae.getSource() == statusButton))
      new dStatus(this, this, DadminNLS.nls("s56"));
    else if ((ae.getSource() == miStatistics) || (ae.getSource()
						  == statisticsButton))
      new dStatistics(this, this, DadminNLS.nls("s57"));
    else if ((ae.getSource() == miClient) || (ae.getSource() == clientButton))
      new dClient(this, this, DadminNLS.nls("s58"));
    else if ((ae.getSource() == miAddress) || (ae.getSource() == addressButton))
      new dAddress(this, this, DadminNLS.nls("s59"));
    else if ((ae.getSource() == miTrace) || (ae.getSource() == traceButton))
      new dTrace(this, this, DadminNLS.nls("s60"));
    else if ((ae.getSource() == miDelete) || (ae.getSource() == deleteButton))
      new dDelete(this, this, DadminNLS.nls("s61"));
    else if ((ae.getSource() == miInitialize) || (ae.getSource()
 == initializeButton))
      new dInitialize(this, this, DadminNLS.nls("s62"));
    else if (ae.getSource() == miHelp) {
	doHelp("");    
    } else if (ae.getSource() == miClear)
      logTextArea.setText("");
      else if (ae.getSource() == miSaveas) {
		 // FileDialog is modal, so setVisible returns only after the user closes it; getFile
		 // returns null on cancel and nothing is saved.
		 FileDialog fd = new FileDialog (this, DadminNLS.nls("s64"), FileDialog.SAVE);
		 fd.setVisible(true);
		 String fileName = fd.getFile();
		 if (fileName != null) {
			doSave (fd.getDirectory()+fileName);
		    }
	} else if (ae.getSource() == miAbout) {
        new dAbout(this, this, DadminNLS.nls("s65"));
    }	
  }
  /**
   * Appends the text and flushes any buffered text to the log at once.
   */
  public void displayText(String tt) {
    displayBufferedText(tt, true);
  }

  /**
   * Text waiting to be appended, and the count of pieces in it; null and 0 after a flush.
   */
  String sBuffer;
  int isBufferCount;
  // collects text and appends it to the log when asked to or after more than 15 pieces
  public synchronized void displayBufferedText(String tt, boolean drawnow) {
    if (tt != null) {
    	if (sBuffer == null) {
		    sBuffer = tt;
		    isBufferCount = 1;
    	} else {
            sBuffer += tt;
        	isBufferCount ++;
        }
	}
    // With drawnow false, pieces 1 to 15 only accumulate; the 16th makes the count 16, so all 16
    // are appended in one call. Passing null with drawnow true flushes pending text without adding
    // any.
    if (sBuffer != null && (drawnow || isBufferCount > 15)) {
    	isBufferCount = 0;
    	logTextArea.append(sBuffer);
	    sBuffer = null;
    }
  }

  /**
   * Overwrites the named file with the whole log plus a line separator. If the file cannot be
   * opened, a message box reports it instead.
   */
  void doSave (String fname) {
    try {
      FileOutputStream fos = new FileOutputStream(fname);
      String text = logTextArea.getText();
      PrintWriter ps = new PrintWriter (fos);
      ps.println (text);
      ps.flush();
      ps.close();
    } catch (IOException e) {
	new MessageBox (this, this, this.getTitle(), DadminNLS.nls("s66"));
    }
  }

}
