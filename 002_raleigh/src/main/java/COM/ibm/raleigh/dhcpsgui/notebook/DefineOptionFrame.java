/*
 * Modal dialog for creating an option definition or editing an existing one: the user picks a
 * value format, enters tag, name and description, then fills a format-specific value card.
 * layoutFrame builds the widgets and, through addInputPanels, a CardLayout of input panels held in
 * two parallel vectors; itemStateChanged swaps the visible card and currentPanel when the format
 * Choice changes. On OK, checkAndSave validates and either updates the edited skeleton and
 * notifies its observers or asks a skeleton manager to create one. The dialog closes when that
 * save succeeds, on Cancel, or on window close.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.CommonOption;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.PXEOptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.HelpFrame;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A pop-up frame that supports the definition of (and editing of)
 *   option definitions for DHCP nodes on the GUI.
 */


public class DefineOptionFrame extends  Dialog
				implements ActionListener, FocusListener,
				WindowListener, ItemListener, KeyListener
{
    public static final String s =
         "(C) Copyright Sample Networks 1997, 1998.  All rights reserved.\n" ;

    /**
     * Labels, titles and error texts are read once from the GUI resource strings when the class
     * loads, and are shared by every dialog.
     */
    private	static final String   TEXT_VALUE_FORMAT =
	    DHCPServerGUI.getResourceString("TEXT_VALUE_FORMAT") ;
    private	static final String   TEXT_OPTION_NAME =
	    DHCPServerGUI.getResourceString("TEXT_OPTION_NAME") ;
    private	static final String   TEXT_OPTION_NUMBER =
	    DHCPServerGUI.getResourceString("TEXT_OPTION_NUMBER") ;
    private	static final String   TEXT_TITLE_OPTION_DESCRIPTION =
	    DHCPServerGUI.getResourceString("TEXT_TITLE_OPTION_DESCRIPTION") ;
    private	static final String   TEXT_OPTION_TEXT =
	    DHCPServerGUI.getResourceString("TEXT_OPTION_TEXT") ;
    private	static final String   TEXT_OPTION_LABEL =
	    DHCPServerGUI.getResourceString("TEXT_OPTION_LABEL") ;
    private	static final String   TEXT_OPTION_LABEL_BOOLEAN =
	    DHCPServerGUI.getResourceString("TEXT_OPTION_LABEL_BOOLEAN") ;
    private	static final String   TEXT_OPTION_LABEL_BOOLEAN_2 =
	    DHCPServerGUI.getResourceString("TEXT_OPTION_LABEL_BOOLEAN_2") ;
    private	static final String   TEXT_LOCATION_TAG =
	    DHCPServerGUI.getResourceString("TEXT_LOCATION_TAG") ;
    private	static final String   TEXT_LABEL_EXISTING_TAG =
	    DHCPServerGUI.getResourceString("TEXT_LABEL_EXISTING_TAG") ;
    private	static final String   TEXT_LABEL_DEFINES =
	    DHCPServerGUI.getResourceString("TEXT_LABEL_DEFINES") ;
    private	static final String   TEXT_TITLE_EDIT_OPTION =
	    DHCPServerGUI.getResourceString("TEXT_TITLE_EDIT_OPTION") ;
    private	static final String   TEXT_TITLE_CREATE_OPTION =
	    DHCPServerGUI.getResourceString("TEXT_TITLE_CREATE_OPTION") ;
    private	static final String   TEXT_BUTTON_OK =
	    DHCPServerGUI.getResourceString("TEXT_BUTTON_OK") ;
    private	static final String   TEXT_BUTTON_HELP =
	    DHCPServerGUI.getResourceString("TEXT_BUTTON_HELP") ;
    private	static final String   TEXT_BUTTON_CANCEL =
	    DHCPServerGUI.getResourceString("TEXT_BUTTON_CANCEL") ;
    private	static final String   ERROR_NO_TAG =
	    DHCPServerGUI.getResourceString("ERROR_NO_TAG") ;
    private	static final String   ERROR_WRONG_NUMBER_OF_VALUES =
	    DHCPServerGUI.getResourceString("ERROR_WRONG_NUMBER_OF_VALUES") ;
    private	static final String   ERROR_AT_LEAST_TWO =
	    DHCPServerGUI.getResourceString("ERROR_AT_LEAST_TWO") ;
    private static final String  TEXT_BINL_SERVER =
         DHCPServerGUI.getResourceString("TEXT_BINL_SERVER") ;

    /**
     * Value list appended to the datatype when Boolean is chosen, so a saved Boolean datatype
     * reads "Boolean $ 0 $ 1".
     */
    private static final String  BOOLEAN_VALUE_LIST =
	" $ 0 $ 1" ;

    /**
     * Owner notebook; it displays every validation error, and its class decides which skeleton
     * manager checkAndSave uses.
     */
    private NotebookFrame		callingNotebook ;
    private BorderPanel         topContentsPanel ;
    private BorderPanel         middlePanel ;
    private Panel			    bottomPanel, middlePanel1, middlePanel2 ;
    private Button		    buttonOK, buttonCancel, buttonHelp ;
    private Choice			formatChoice ;
    private TextField		    optionNameTF, optionTagTF, optionLabelTF ;
    private TextArea		    optionDescriptionTA ;
    private Font			    textFont, titleFont ;
    private CardLayout		    cLayout ;
    private Panel			    valueSpecs ;
    /**
     * Card currently shown below the description; checkAndSave reads the value label from it, so
     * it has to follow the visible card.
     */
    private OptionInputPanel	    currentPanel ;
    /**
     * Label of the selected format; in the edit case it holds the skeleton's datatype before
     * layout so addInputPanels can show the matching card.
     */
    private String			    currentDataType ;

    private static final String BLANK = "blank panel" ;

    // Used when building the Choice (for datatypes) so that we can display
    // the proper panel.
    private Vector		panelNames = new Vector() ,
				panelInstances = new Vector() ;

    // The skeleton that corresponds to the data we're displaying, if
    // we're in an edit situation.  In a create it stays null.
    private OptionSkeleton		editOskel ;
    /**
     * Set by the edit constructor before layoutFrame runs, which makes the tag field read-only and
     * picks the starting card from currentDataType.
     */
    private boolean			editCase = false ;

    /**
     * Help window owned by this dialog and disposed together with it.
     */
    private HelpFrame helpFrame = new HelpFrame(HelpFrame.getHelpFrame().getApplet()) ;

    /**
     * Localized format labels; these same String objects are added to formatChoice, used as card
     * names, and compared by reference in checkAndSave.
     */
    private String formatStringChoice ;
    private String formatBooleanChoice ;
    private String formatChoiceChoice ;
    private String formatIntegerChoice ;
    private String formatIPAddrChoice ;
    private String formatIPListChoice ;
    private String formatTimeChoice ;

    /**
     * Item type of the current configuration, captured at construction and used by checkAndSave to
     * choose between the two skeleton managers.
     */
    private String serverType ;
    /**
     * Edit constructor: fills the fields from an existing skeleton, whose tag stays fixed, and
     * keeps that skeleton so OK updates it in place.
     */
    public DefineOptionFrame(NotebookFrame nFrame,
	    OptionSkeleton oskel,		// edit case
	    Font textFont,
	    Font titleFont
	)
    {
	// Modal, so the owning notebook is blocked until this dialog is disposed.
	super(nFrame, TEXT_TITLE_EDIT_OPTION, true) ;

	this.callingNotebook = nFrame ;
        this.textFont = textFont ;
        this.titleFont = titleFont ;

	// currentDataType and editCase have to be set before layoutFrame, because addInputPanels reads
	// both to choose the initial card.
	String datatype = oskel.getDatatype() ;
	currentDataType	= datatype ;
	editCase = true ;

	layoutFrame() ;

	// Re-locks the tag only when the skeleton has one; layoutFrame already made the field
	// read-only because editCase is set.
	String s = oskel.getTag() ;
	if (s != null) {
	    optionTagTF.setText(s) ;
	    optionTagTF.setEditable(false) ;
	}

	formatChoice.setEnabled(true);

	s = oskel.getBriefDescription() ;
	if (s != null) {
	    optionNameTF.setText(s) ;
	}
	s = oskel.getLongDescription() ;
	if (s != null) {
	    optionDescriptionTA.setText(s) ;
	}

	// A programmatic select does not fire itemStateChanged, so the card and currentPanel were
	// already chosen in addInputPanels from currentDataType.
	if (datatype != null)
	    formatChoice.select(datatype) ;

	// Populate the current panel with the data label.
	s = oskel.getDataLabel() ;
	// Hands the stored data label to the chosen value panel to display.
	if (s != null)
	    currentPanel.populate(s) ;
	// Kept only in the edit case; the create constructor leaves it null, and checkAndSave uses it
	// only when editCase is true.
	this.editOskel = oskel ;

	serverType = Configuration.currentConfiguration.getItemType();
    }

    /**
     * Create constructor: an empty form with the String format selected and an editable tag.
     */
    public DefineOptionFrame(NotebookFrame nFrame,
	    Font textFont,
	    Font titleFont
	)
    {
	// create modal dialog
	super(nFrame, TEXT_TITLE_CREATE_OPTION, true) ;

        this.callingNotebook = nFrame ;
        this.textFont = textFont ;
        this.titleFont = titleFont ;
	layoutFrame() ;

	serverType = Configuration.currentConfiguration.getItemType();
    }

    /**
     * Builds three regions: the format Choice at North, name, tag, description and the value cards
     * at Center, and the OK, Cancel and Help buttons at South.
     */
    private void layoutFrame()
    {
	addWindowListener(this) ;

	setFont(textFont) ;

	// One GridBagLayout and one constraints object serve all panels; setConstraints stores a copy,
	// so c can be changed freely between components.
	GridBagLayout	gridBag = new GridBagLayout() ;
	GridBagConstraints  c = new GridBagConstraints() ;

	this.setLayout(new BorderLayout()) ;

	Label l ;

 // Top region holds only a spacer label and the format Choice.
 topContentsPanel = new BorderPanel(TEXT_VALUE_FORMAT) ;
 topContentsPanel.setTextFont(this.titleFont) ;
	topContentsPanel.setLayout(gridBag) ;
	topContentsPanel.setBackground(Color.lightGray) ;
	c.anchor = GridBagConstraints.NORTHWEST;
	c.gridwidth = GridBagConstraints.REMAINDER ;
	c.ipadx = 0 ;
	c.gridwidth = GridBagConstraints.RELATIVE ;
	c.fill = GridBagConstraints.HORIZONTAL ;
	l = new Label("    ") ;
	gridBag.setConstraints(l, c) ;
	topContentsPanel.add(l) ;
	c.fill = GridBagConstraints.BOTH ;
	c.gridwidth = GridBagConstraints.REMAINDER ;
	c.ipadx = 2 ;

	formatChoice = new Choice() ;

	// The format labels have to exist before addInputPanels runs further down, since they become
	// the card names and the keys in panelNames.
	formatStringChoice =
	    new String(DHCPServerGUI.getResourceString("DOF_FORMAT_String")) ;
	formatBooleanChoice =
	    new String(DHCPServerGUI.getResourceString("DOF_FORMAT_Boolean")) ;
	formatChoiceChoice =
	    new String(DHCPServerGUI.getResourceString("DOF_FORMAT_Choice")) ;
	formatIntegerChoice =
	    new String(DHCPServerGUI.getResourceString("DOF_FORMAT_Integer")) ;
	formatIPAddrChoice =
	    new String(DHCPServerGUI.getResourceString("DOF_FORMAT_IP address")) ;
	formatIPListChoice =
	    new String(DHCPServerGUI.getResourceString("DOF_FORMAT_IP addresses")) ;
	formatTimeChoice =
	    new String(DHCPServerGUI.getResourceString("DOF_FORMAT_Time")) ;

	formatChoice.addItem(formatStringChoice) ;
	formatChoice.addItem(formatBooleanChoice) ;
	formatChoice.addItem(formatChoiceChoice) ;
	formatChoice.addItem(formatIntegerChoice) ;
	formatChoice.addItem(formatIPAddrChoice) ;
	formatChoice.addItem(formatIPListChoice) ;
	formatChoice.addItem(formatTimeChoice) ;
	// Default selection matches the String card that addInputPanels shows when not editing.
	formatChoice.select(formatStringChoice) ;

	gridBag.setConstraints(formatChoice, c) ;
	topContentsPanel.add(formatChoice) ;
	formatChoice.addItemListener(this) ;
	this.add("North", topContentsPanel) ;
 middlePanel = new BorderPanel(TEXT_TITLE_OPTION_DESCRIPTION) ;
 middlePanel.setTextFont(this.titleFont) ;
	middlePanel.setLayout(gridBag) ;
	middlePanel.setBackground(Color.lightGray) ;
	middlePanel1 = new Panel() ;
	middlePanel1.setLayout(gridBag) ;
	middlePanel1.setBackground(Color.lightGray) ;
	Label optionLbl = new Label(TEXT_OPTION_NAME) ;
	Label numLbl = new Label(TEXT_OPTION_NUMBER) ;
	Label descLbl = new Label(TEXT_OPTION_TEXT) ;
	Label labelLbl = new Label(TEXT_OPTION_LABEL) ;
	c.ipadx = 0 ;
	c.gridwidth = GridBagConstraints.RELATIVE ;
	gridBag.setConstraints(optionLbl, c) ;
	middlePanel1.add(optionLbl) ;


	c.ipadx = 2 ;
	c.gridwidth = GridBagConstraints.REMAINDER ;
	c.fill = GridBagConstraints.HORIZONTAL ;
	optionNameTF = new TextField() ;
	gridBag.setConstraints(optionNameTF, c) ;
	middlePanel1.add(optionNameTF) ;
	c.ipadx = 0 ;
	c.gridwidth = GridBagConstraints.RELATIVE ;
	c.fill = GridBagConstraints.NONE ;
	gridBag.setConstraints(numLbl, c) ;
	middlePanel1.add(numLbl) ;


	c.ipadx = 2 ;
	c.gridwidth = GridBagConstraints.REMAINDER ;
	// Narrow four-column field for the option number.
	optionTagTF = new TextField(4) ;
	gridBag.setConstraints(optionTagTF, c) ;
	middlePanel1.add(optionTagTF) ;

	// The tag can't be changed when editing an existing option.
	if (editCase)
	    optionTagTF.setEditable(false) ;

	// Losing focus on the tag field triggers early validation in focusLost.
	optionTagTF.addFocusListener(this) ;
	c.ipadx = 0 ;
	c.fill = GridBagConstraints.NONE ;
	gridBag.setConstraints(descLbl, c) ;
	middlePanel1.add(descLbl) ;


	c.fill = GridBagConstraints.HORIZONTAL ;
	optionDescriptionTA = new TextArea(5,40) ;
	// The key listener lets Tab leave the text area instead of being typed into it; see
	// keyPressed.
	optionDescriptionTA.addKeyListener(this) ;
	gridBag.setConstraints(optionDescriptionTA, c) ;
	middlePanel1.add(optionDescriptionTA) ;

	middlePanel.add(middlePanel1) ;

	// CardLayout stuff for specifying datatypes.
	addInputPanels() ;

	// The value cards go in row 2 of middlePanel, below the description block, and take the
	// remaining rows.
	c.gridx = 0 ;
	c.gridy = 2 ;
	c.gridheight = GridBagConstraints.REMAINDER ;
	c.fill = GridBagConstraints.HORIZONTAL ;

	gridBag.setConstraints(valueSpecs, c) ;
	middlePanel.add(valueSpecs) ;

	this.add("Center", middlePanel) ;
	bottomPanel = new Panel() ;
	bottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT)) ;
		bottomPanel.setBackground(Color.lightGray) ;
	buttonOK = new Button(TEXT_BUTTON_OK) ;
		buttonOK.setBackground(Color.lightGray) ;
	buttonCancel = new Button(TEXT_BUTTON_CANCEL) ;
		buttonCancel.setBackground(Color.lightGray) ;
	buttonHelp = new Button(TEXT_BUTTON_HELP) ;
		buttonHelp.setBackground(Color.lightGray) ;
	buttonOK.addActionListener(this) ;
	buttonCancel.addActionListener(this) ;
	buttonHelp.addActionListener(this) ;
	// Buttons also listen for keys so Enter activates the focused button.
	buttonOK.addKeyListener(this) ;
	buttonCancel.addKeyListener(this) ;
	buttonHelp.addKeyListener(this) ;

	bottomPanel.add(buttonOK) ;
	bottomPanel.add(buttonCancel) ;
	bottomPanel.add(buttonHelp) ;

	this.add("South", bottomPanel) ;
	addWindowListener(this) ;
	addFocusListener(this) ;
	// Armed so that the next focus gained by the dialog itself moves focus to the format Choice,
	// once.
	firstAppear = true;
    }

    /**
     * make the frame visible (or not)
     */
    public void setVisible( boolean on ) {
       // Size and position are reset on every visibility change, whether showing or hiding.
       setSize( 500, 480 ) ;
       setLocation( 15, 1 ) ;
       super.setVisible(on) ;
    }

    /**
     * Validates the form and saves it; returns false, after showing the error through
     * callingNotebook, whenever the dialog should stay open, and true once the skeleton is updated
     * or created.
     */
    private boolean checkAndSave()
    {
	String tiTag = "", tiLabel = "" ;
	Object tSepStr = null, selite = null ;
        Message error = null ;

	// Check if tag is valid.
	String tag = optionTagTF.getText() ;
	// Do we have one?
	if (tag == null)
	{
	    error = new Message(ERROR_NO_TAG) ;
	}
	// Is it a valid tag?
	else error = CommonOption.isValidTag(tag) ;

	// A non-null Message means the tag failed; it is tagged with the tag location so the user sees
	// which field is wrong.
	if (error != null)
	{
	    error.setLocation(TEXT_LOCATION_TAG) ;
	    callingNotebook.displayError(error) ;
	    return false ;	// don't leave the frame
	}

	// Now there are a lot of little cases to check and deal with.
	String choice = formatChoice.getSelectedItem() ;
	String name = optionNameTF.getText() ;
	// Newlines in the description are flattened to spaces
	String desc = optionDescriptionTA.getText().replace('\n', ' ') ;
	// Raw value label from the visible card; for Boolean and Choice it is a space-separated list
	// of values.
	String dataLabel = currentPanel.getUserInput() ;

	// Boolean and Choice are calculated from their input values.  Handle them now.
	if (choice == formatBooleanChoice || choice == formatChoiceChoice) {
	    // Values are split on spaces, so a single value cannot itself contain a space, and runs of
	    // spaces yield no empty tokens.
	    StringTokenizer t = new StringTokenizer(dataLabel, " ") ;
	    int howMany = t.countTokens() ;

	    if (choice == formatBooleanChoice) {
		// Boolean needs exactly two values, e.g. "Off On"; then choice becomes "Boolean $ 0 $ 1".
		if (howMany != 2)
		{
		    error = new Message(ERROR_WRONG_NUMBER_OF_VALUES) ;
		}
		else choice = "Boolean" + BOOLEAN_VALUE_LIST ;
	    }
	    else if (choice == formatChoiceChoice) {
		// Choice needs at least two values; "red green blue" gives three tokens and choice becomes
		// "Choice $ 0 $ 1 $ 2".
		if (howMany < 2)
		{
		    error = new Message(ERROR_AT_LEAST_TWO) ;
		}
		else choice = "Choice" + getChoiceValues(howMany) ;
	    }

	    if (error != null) {
		error.setLocation(TEXT_OPTION_LABEL) ;
		callingNotebook.displayError(error) ;
		return false ;
	    }

	    // Rejoins the tokens with " $ ", so "red green blue" is stored as "red $ green $ blue",
	    // pairing each value with the numbered entry in choice.
	    dataLabel = "" ;
	    while (t.hasMoreTokens()) {
		dataLabel += t.nextToken() ;
		if (t.hasMoreTokens())
		    dataLabel += " $ " ;
	    }
	}

	if (editCase)
	{
	    // The OptionSkeletonManager needs to know which instance is the one we
	    // expect to be a part of the necessary configurations.  If this panel 
	    // is called from the ServerParametersNotebookFrame, or the server is a
	    // BINL server, the PXEOptionSkeletonManager is used instead.

	    // Only the name, description, and datatype-description-label are
	    // updateable.  Set 'em and broadcast the change to the
	    // user-config-views that have been interested.
	    if (callingNotebook instanceof ServerParametersNotebookFrame || serverType.equalsIgnoreCase(TEXT_BINL_SERVER) ) {
	        PXEOptionSkeletonManager.addObserver(editOskel) ;
	    } else {
	        OptionSkeletonManager.addObserver(editOskel) ;
	    }

	    // The tag is left untouched; datatype, name, description and label are all overwritten
	    // before observers are notified once.
	    editOskel.setDatatype(choice) ;
	    editOskel.setBriefDescription(name) ;
	    editOskel.setLongDescription(desc) ;
	    editOskel.setDataLabel(dataLabel) ;
	    editOskel.notifyObservers() ;
	}
	else
	{
	    // Just have the skeletonManager handle it.
	    if (callingNotebook instanceof ServerParametersNotebookFrame || serverType.equalsIgnoreCase(TEXT_BINL_SERVER) ) {
	        // createSkeleton returns a Message on failure, reported at the tag location, or null
	        // on success.
	        error = PXEOptionSkeletonManager.createSkeleton(tag, name, desc, choice, dataLabel) ;
	    } else {
	        error = OptionSkeletonManager.createSkeleton(tag, name, desc, choice, dataLabel) ;
	    }
	    if (error != null) {
		error.setLocation(TEXT_LOCATION_TAG) ;
		callingNotebook.displayError(error) ;
		return false ;
	    }
	}

	// It worked!  Let the caller know.
	return true ;
    }

    /**
     * Builds the numbered list for a Choice: for 3 it returns " $ 0 $ 1 $ 2"; the initial capacity
     * of four characters per entry fits single-digit indexes, and the buffer grows past that as
     * needed.
     */
    private String getChoiceValues(int howMany) {
	StringBuffer sb = new StringBuffer(howMany * 4) ;
	for (int i = 0 ; i < howMany ; i++) {
	    sb.append(" $ " + i) ;
	}

	return sb.toString() ;
    }

    /**
     * Closing the window discards the dialog like Cancel, without saving.
     */
    public void windowClosing(WindowEvent we)
    {
	dispose() ;
    }

    public void focusLost(FocusEvent fe)
    {
	// Report an invalid tag as soon as the tag field loses focus.
	if (fe.getSource() == optionTagTF)
	{
	    // Blank tags are skipped so tabbing through an empty field raises no error; the error
	    // shown here does not hold focus, and checkAndSave validates again on OK.
	    String tag = optionTagTF.getText() ;
	    if (tag != null)
	    {
		if (tag.trim().length() > 0)
		{
		    Message rc = CommonOption.isValidTag(tag) ;
		    if (rc != null)
		    {
			rc.setLocation(TEXT_LOCATION_TAG) ;
			callingNotebook.displayError(rc) ;
		    }
		}
	    }
	}
    }

    /**
     * Button clicks and Enter on a focused button (see keyPressed) both end in handleButton.
     */
    public void actionPerformed(ActionEvent ae)
    {
	Object w = ae.getSource() ;

	if (w instanceof Button) {
	    handleButton((Button) w) ;
	}
    }

    public void windowActivated(WindowEvent we){}
    public void windowDeactivated(WindowEvent we){}
    public void windowOpened(WindowEvent we){}
    public void windowClosed(WindowEvent we){}
    public void windowDeiconified(WindowEvent we){}
    public void windowIconified(WindowEvent we){}

    /**
     * True until the dialog first gains focus after layoutFrame; see focusGained.
     */
    boolean firstAppear = true;

    public void focusGained(FocusEvent fe)
    {
	// Focus goes to the format Choice only on the dialog's own first focus gain after layout, not
	// each time the dialog is reactivated, nor when the tag field gains focus.
	if (firstAppear && fe.getSource() == this) {
	    // Now, set the focus(), and when we're done, force unfirstness.
	    formatChoice.requestFocus() ;
	    firstAppear = false ;
	}
    }

    /**
     * Cancel disposes without saving; Help picks a page by edit or create and by whether the
     * configuration's item type matches TEXT_BINL_SERVER; OK disposes only when checkAndSave
     * returns true.
     */
    private void handleButton(Button aButton)
    {
	if (aButton == buttonCancel) // Cancel
	{
	    // Cancel means objects get discarded...
	    dispose() ;
	}
	else if (aButton == buttonHelp)
	{
	    if (editCase) {
				if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase( TEXT_BINL_SERVER )) {
					helpFrame.showHelp( "DHBCWEO.HTM#HDRWEO" ) ;
				} else {
					helpFrame.showHelp( "DHSCWNC.HTM#HDREDIOPT" ) ;
				}
	    }
	    else {
			if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase( TEXT_BINL_SERVER )) {
				helpFrame.showHelp( "DHBCWCO.HTM#HDRWCO" ) ;
			} else {
	        	helpFrame.showHelp( "DHSCWNN.HTM#HDRNEWOPT" ) ;
			}
	    }
	}
	else if (aButton == buttonOK)
	{
	    if (checkAndSave()) {
		dispose() ;
	    }
	}

    }

    /**
     * Also disposes this dialog's own help window.
     */
    public void dispose() {
	super.dispose() ;
	helpFrame.dispose() ;
    }

    // <Enter> activates the buttons; <Tab> in the description area
    // moves the focus on.
    public void keyTyped(KeyEvent e) {	} 
    /**
     * Only the buttons and the description area register this listener, so Enter and Tab are
     * handled just for them.
     */
    public void keyPressed(KeyEvent e) {
	Object w = e.getSource() ;

	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    if (w instanceof Button) {
		handleButton((Button) w) ;
	    }
	}
	else if (e.getKeyCode() == KeyEvent.VK_TAB) {
	    if (w instanceof TextArea) {
		((TextArea) w).transferFocus() ;
	    }
	}
    }
    public void keyReleased(KeyEvent e) {}

    /**
     * Builds the card stack: each format label maps to one OptionInputPanel, stored at the same
     * index in panelNames and panelInstances, then picks the starting card.
     */
    private void addInputPanels() {
	cLayout = new CardLayout() ;
	valueSpecs = new Panel() ;
	valueSpecs.setLayout(cLayout) ;

	// These are all already declared, and used for populating the
	// Choice of datatypes...
	OneValuePanel	oneValuePanel = new OneValuePanel(40, TEXT_OPTION_LABEL, "None") ;
        // String has to be added first: the non-edit branch below takes index 0 as the String
        // panel.
        addOnePanel(formatStringChoice, oneValuePanel) ;
	addOnePanel(formatIntegerChoice, new OneValuePanel(40, TEXT_OPTION_LABEL, "None")) ;
	addOnePanel(formatIPAddrChoice, new OneValuePanel(40, TEXT_OPTION_LABEL, "None")) ;
	addOnePanel(formatIPListChoice, new OneValuePanel(40, TEXT_OPTION_LABEL, "None")) ;

	// The Boolean card has two value fields, one for each state.
	TwoValuePanel	twoValuePanel = new TwoValuePanel(40, TEXT_OPTION_LABEL_BOOLEAN, "None", 40, TEXT_OPTION_LABEL_BOOLEAN_2, "None") ;
	addOnePanel(formatBooleanChoice, twoValuePanel) ;
	ChoiceListPanel  choicelistPanel  = new ChoiceListPanel(30) ;
    addOnePanel(formatChoiceChoice, choicelistPanel) ;

	// Time needs no value label
	NoValuePanel t = new NoValuePanel(false) ;
	t.setFont(textFont) ;
	addOnePanel("Time", t) ;

	// A blank card, too.
	valueSpecs.add(BLANK, new Panel()) ;

	// The != test compares references; panelNames.indexOf compares with equals, and its index
	// selects the matching panel in panelInstances.
	if (editCase && currentDataType != formatStringChoice) {
	    int pos = panelNames.indexOf(currentDataType) ;
	    currentPanel = (OptionInputPanel) panelInstances.elementAt(pos) ;
	    cLayout.show(valueSpecs, currentDataType) ;
	}
	else {
	    // Default to the String panel at position 0
	    currentPanel = (OptionInputPanel) panelInstances.elementAt(0) ;
	    cLayout.show(valueSpecs, formatStringChoice) ;
	}
    }

    /**
     * Keeps card name and panel at matching indexes in the two vectors; addInputPanels and
     * itemStateChanged both depend on this pairing.
     */
    private void addOnePanel(String title, OptionInputPanel panel) {

	valueSpecs.add(title, (Panel) panel);
	panelNames.addElement(title) ;
	panelInstances.addElement(panel) ;
    }

    /**
     * Keeps currentPanel and currentDataType in step with the Choice, so checkAndSave reads the
     * visible card and saves its format label.
     */
    public void itemStateChanged(ItemEvent ie) {
	String newType = ((Choice)ie.getItemSelectable()).getSelectedItem() ;
	int position = panelNames.indexOf(newType) ;
	currentPanel = (OptionInputPanel) panelInstances.elementAt(position) ;
	cLayout.show(valueSpecs, newType) ;

	currentDataType = newType ;
    }
}
