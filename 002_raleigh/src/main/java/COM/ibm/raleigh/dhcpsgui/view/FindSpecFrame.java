/*
 * Builds and runs a Find dialog that collects a search string, an ignore-case flag and a target
 * category, then hands them to the owning DHCPServerGUI through displaySearchResults. The
 * constructor calls layoutFrame, which creates every widget once. Mouse clicks arrive through
 * actionPerformed and Enter presses on a focused button through keyPressed, and both go into
 * handleButton. The category the user picks is localized text, so handleButton turns it back into
 * a fully qualified class name by comparing it with the same resource strings used to fill the
 * Choice.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.dhcpsgui.notebook.BorderPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class FindSpecFrame extends Frame implements ActionListener,
                            	WindowListener, KeyListener{
	private static final String cStmt1 =
		"(c) Copyright Example Vendor 1997. All rights reserved.\n";

  /**
   * Each label is looked up once, when the class loads. The TEXT_LIMIT_* values are both the
   * Choice item text and the keys that handleButton matches against.
   */
  private static final String TEXT_PANEL_LABEL_FIND = DHCPServerGUI.getResourceString("TEXT_PANEL_LABEL_FIND");
	private static final String TEXT_LABEL_FIND_WHAT  = DHCPServerGUI.getResourceString("TEXT_LABEL_FIND_WHAT");
	private static final String SEARCH_STRING  = DHCPServerGUI.getResourceString("TEXT_SEARCH_STRING");
	private static final String TEXT_LABEL_SEARCH_WHERE  = DHCPServerGUI.getResourceString("TEXT_LABEL_SEARCH_WHERE");
	private static final String TEXT_LABEL_IGNORE_CASE  = DHCPServerGUI.getResourceString("TEXT_LABEL_IGNORE_CASE");
	private static final String TEXT_LIMIT_ALL   = DHCPServerGUI.getResourceString("TEXT_LIMIT_ALL");
	private static final String TEXT_LIMIT_POOL  = DHCPServerGUI.getResourceString("TEXT_LIMIT_POOL");
	private static final String TEXT_LIMIT_CLASS  = DHCPServerGUI.getResourceString("TEXT_LIMIT_CLASS");
	private static final String TEXT_LIMIT_CLIENT  = DHCPServerGUI.getResourceString("TEXT_LIMIT_CLIENT");
 	private static final String TEXT_LIMIT_OPTION   = DHCPServerGUI.getResourceString("TEXT_LIMIT_OPTION");
 	private static final String TEXT_LIMIT_VENDOR = DHCPServerGUI.getResourceString("TEXT_LIMIT_VENDOR");
 	private static final String TEXT_LIMIT_VENDOR_OPTION    = DHCPServerGUI.getResourceString("TEXT_LIMIT_VENDOR_OPTION");
 	private static final String TEXT_LIMIT_EXCLUDED_CLIENT  = DHCPServerGUI.getResourceString("TEXT_LIMIT_EXCLUDED_CLIENT");
  private static final String TEXT_LIMIT_SUBNET_GROUP  = DHCPServerGUI.getResourceString("TEXT_LIMIT_SUBNET_GROUP");
	private static final String TEXT_LIMIT_COMMENT  = DHCPServerGUI.getResourceString("TEXT_LIMIT_COMMENT");
	private static final String TEXT_BUTTON_OK    = DHCPServerGUI.getResourceString("TEXT_BUTTON_OK");
 	private static final String TEXT_BUTTON_HELP  = DHCPServerGUI.getResourceString("TEXT_BUTTON_HELP");
	private static final String TEXT_BUTTON_CANCEL    = DHCPServerGUI.getResourceString("TEXT_BUTTON_CANCEL");

	private Panel topPanel;
	private Panel middlePanel;
	private Panel bottomPanel;

	private Button buttonOK;
	private Button buttonHelp;
	private Button buttonCancel;
  private Checkbox ignoreCase;
	private TextField searchString;

	/**
	 * Shared by every instance, and the point size comes from DDNSUtility.getCountryFontSize() at
	 * class load.
	 */
	private static Font textFont = new Font("sansserif", Font.PLAIN, DDNSUtility.getCountryFontSize());
  private static Font titleFont = new Font("sansserif", Font.BOLD, DDNSUtility.getCountryFontSize());

  private Choice searchTargetChoice;
  /**
   * Fetched from HelpFrame.getHelpFrame() when the dialog is constructed, and used only by the
   * Help button.
   */
  private HelpFrame helpFrame = HelpFrame.getHelpFrame();

	/**
	 * Receives every search request, and handleButton calls it without a null check.
	 */
	private DHCPServerGUI		parent;

//-----------------------------------------------------------------------
  /**
  * FindSpecFrame Constructor
  */
  public FindSpecFrame(DHCPServerGUI parent){
		// set the frame title
		super( TEXT_PANEL_LABEL_FIND );
		this.parent = parent;
		layoutFrame();
 		// This size only lasts until the dialog is shown, because setVisible replaces it with
 		// 500x300.
 		this.setSize(150,100);
		// The frame listens to its own window events, so the close box disposes it.
		addWindowListener(this);
  }

//-----------------------------------------------------------------------
	private void layoutFrame(){
		setBackground( Color.lightGray );

    setLayout(new BorderLayout());

		Container middlePanel = new Panel();
		// Two equal rows: the find-what group on top and the search-where row below.
		middlePanel.setLayout(new GridLayout(2,1,2,2));

    // Children added afterwards that have no font of their own inherit this one from their
    // container.
    setFont(textFont);

		BorderPanel findWhatPanel = new BorderPanel(TEXT_LABEL_FIND_WHAT);
	  findWhatPanel.setTextFont(titleFont);
		// The label, text field and checkbox fill the three rows in the order they are added.
		// GridLayout ignores the BorderLayout.SOUTH constraint passed with the text field.
		findWhatPanel.setLayout(new GridLayout(3,1));

		findWhatPanel.add(new Label(SEARCH_STRING));
		searchString = new TextField(30);
		findWhatPanel.add(BorderLayout.SOUTH,searchString);
		ignoreCase = new Checkbox(TEXT_LABEL_IGNORE_CASE);
		ignoreCase.setBackground( Color.lightGray );
		// This key listener lets Enter toggle the checkbox through keyPressed. The search text
		// field has no key listener, so pressing Enter there submits nothing.
		ignoreCase.addKeyListener(this);
		findWhatPanel.add(ignoreCase);

		middlePanel.add(findWhatPanel);

    Container searchLimitPanel = new Panel();
		searchLimitPanel.setLayout(new GridLayout(1,2,2,2));

		searchTargetChoice = new Choice();
		// Add the limits

		searchTargetChoice.addItem(TEXT_LIMIT_ALL);
		// The order here only sets the list order, because handleButton matches by label text
		// rather than by index. Each label must differ from the others, or the earlier branch of
		// handleButton's if chain always wins.
		searchTargetChoice.addItem(TEXT_LIMIT_POOL);
		searchTargetChoice.addItem(TEXT_LIMIT_CLASS);
		searchTargetChoice.addItem(TEXT_LIMIT_CLIENT);
    searchTargetChoice.addItem(TEXT_LIMIT_EXCLUDED_CLIENT);
  	searchTargetChoice.addItem(TEXT_LIMIT_VENDOR);
 		searchTargetChoice.addItem(TEXT_LIMIT_OPTION);
    searchTargetChoice.addItem(TEXT_LIMIT_VENDOR_OPTION);
    searchTargetChoice.addItem(TEXT_LIMIT_SUBNET_GROUP);

	  searchLimitPanel.add(new Label(TEXT_LABEL_SEARCH_WHERE));
		searchLimitPanel.add(searchTargetChoice);
		middlePanel.add(searchLimitPanel);

    // construct the panel to hold the bottom half of the frame
 	 	bottomPanel = new Panel();
  	bottomPanel.setLayout(new FlowLayout( FlowLayout.RIGHT));
    buttonOK = new Button(TEXT_BUTTON_OK);
    buttonOK.setBackground( Color.lightGray );

 		buttonCancel = new Button(TEXT_BUTTON_CANCEL);
    buttonCancel.setBackground( Color.lightGray );

 		buttonHelp  = new Button(TEXT_BUTTON_HELP);
    buttonHelp.setBackground( Color.lightGray );

    // Each button gets an action listener for clicks and a key listener, so Enter pressed while
    // the button has focus also activates it.
    buttonOK.addActionListener(this);
    buttonOK.addKeyListener(this);
    buttonCancel.addActionListener(this);
    buttonCancel.addKeyListener(this);
    buttonHelp.addActionListener(this);
    buttonHelp.addKeyListener(this);

    bottomPanel.add(buttonOK);
    bottomPanel.add(buttonCancel);
    bottomPanel.add(buttonHelp);

    // Add to the frame
    add(BorderLayout.CENTER, middlePanel);
    add(BorderLayout.SOUTH, bottomPanel);

	}

//-----------------------------------------------------------------------
  public void setVisible(boolean state) {
  	// This runs on every call, including setVisible(false), so a dialog the user resized comes
  	// back at 500x300.
  	this.setSize(500, 300);
    super.setVisible(state);
  }
//-----------------------------------------------------------------------
  public void windowOpened(WindowEvent ev) {
  }

//-----------------------------------------------------------------------
  public void windowClosing(WindowEvent ev) {
    // Closing the window sends nothing to the parent; only Cancel and OK report to it.
    dispose();
  }

//-----------------------------------------------------------------------
  public void windowClosed(WindowEvent ev) {
  }

//-----------------------------------------------------------------------
  public void windowIconified(WindowEvent ev) {
  }

//-----------------------------------------------------------------------
  public void windowDeiconified(WindowEvent ev) {
  }

//-----------------------------------------------------------------------
  public void windowActivated(WindowEvent ev) {
  }

//-----------------------------------------------------------------------
  public void windowDeactivated(WindowEvent ev) {
  }

//--------------------------------------------------------------------------
/**
 *	Handle events
 */
  public void actionPerformed(ActionEvent ev) {
    Object source = ev.getSource();

    if (source instanceof Button)
    	handleButton((Button)source);
   }

//--------------------------------------------------------------------------
/**
 *	Handle buttons processing
 */
	private void handleButton(Button button){

 		// Cancel reports (null, null, false). Neither this branch nor the OK branch hides or
 		// disposes the frame.
 		if (button == buttonCancel){    // If user clicked Cancel, return nulls for defaults
  	parent.displaySearchResults(null,null, false);
  	}
 		else if (button == buttonOK){	// If user clicked OK, find the specification
		String searchInfo  = searchString.getText();
		// Only null is treated like Cancel. An empty string still goes to the parent as a search
		// for "".
		if (searchInfo == null){
			parent.displaySearchResults(null,null, false);
			return;
		}

		String ss = searchTargetChoice.getSelectedItem();

		// An empty selected label falls back to the all-categories entry.
		if (ss.length() <= 0)
			ss = TEXT_LIMIT_ALL;

		// This stays "" if the label matches none of the branches below, and the parent then
		// receives the empty string.
		String searchClass = "";

	  // Example: "abc" typed, the client category selected and Ignore case checked gives
	  // displaySearchResults("abc", "COM.ibm.raleigh.dhcpsgui.biz.Client", true). The all entry
	  // sends the literal "all" instead of a class name.
	  if (ss.equals(TEXT_LIMIT_ALL))
   		searchClass = "all";
	 	else if (ss.equals(TEXT_LIMIT_POOL)){
   		searchClass = "COM.ibm.raleigh.dhcpsgui.biz.Subnetwork";
   	}
	 	else if (ss.equals(TEXT_LIMIT_CLASS)){
   		searchClass = "COM.ibm.raleigh.dhcpsgui.biz.DHCPClass";
   	}
 		else if (ss.equals(TEXT_LIMIT_CLIENT)){
   		searchClass = "COM.ibm.raleigh.dhcpsgui.biz.Client";
   	}
 		else if (ss.equals(TEXT_LIMIT_OPTION)){
  		searchClass = "COM.ibm.raleigh.dhcpsgui.biz.Option";
  	}
    else if (ss.equals(TEXT_LIMIT_EXCLUDED_CLIENT)){
   		searchClass = "COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient";
   	}
 		else if (ss.equals(TEXT_LIMIT_VENDOR)){
  		searchClass = "COM.ibm.raleigh.dhcpsgui.biz.Vendor";
  	}
 		else if (ss.equals(TEXT_LIMIT_VENDOR_OPTION)){
  		searchClass = "COM.ibm.raleigh.dhcpsgui.biz.VendorOption";
  	}
 		else if (ss.equals(TEXT_LIMIT_SUBNET_GROUP)){
  		searchClass = "COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup";
  	}
 		else if (ss.equals(TEXT_LIMIT_COMMENT)){
  		searchClass = "COM.ibm.raleigh.dhcpsgui.biz.Comment";
  	}

  	boolean ignoreCS = false;
  	ignoreCS = ignoreCase.getState();
  		parent.displaySearchResults(searchInfo, searchClass, ignoreCS);

  }
    else if (button == buttonHelp) {
      // The argument names a help page and an anchor inside it, shown in the shared help frame.
      helpFrame.showHelp("DHSCWNF.HTM#HDRFIND");
  	}

 }
//--------------------------------------------------------------------------
/**
 *	Handle key events
 */
  public void keyTyped(KeyEvent kev) {}
//--------------------------------------------------------------------------
/**
 *	Handle key events
 */
  public void keyReleased(KeyEvent kev) {
  }
//--------------------------------------------------------------------------
/**
 *	Handle key press events
 */
  public void keyPressed(KeyEvent kev) {
    Object source = kev.getSource();

    // Only Enter is acted on, and other keys keep their default handling.
    if (kev.getKeyCode() == KeyEvent.VK_ENTER) {
      if (source instanceof Button)
       	handleButton((Button)source);
      else if (source instanceof Checkbox){
      	Checkbox cbx = (Checkbox)source;
     		// The new state is what handleButton later reads from ignoreCase.getState().
     		cbx.setState(!cbx.getState());

      }
    }
  }
//---------------------------------------------------------------------------
}
