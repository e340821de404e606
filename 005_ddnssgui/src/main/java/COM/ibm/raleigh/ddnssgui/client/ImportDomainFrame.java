/*
 * Collects a file name and a domain name in a fixed-size dialog, checks them, and hands them to
 * the owning MainFrame for import. The constructor builds the widgets and lays them out in grid
 * bags. The OK, Cancel and Help buttons all go through handleButton, whether they are clicked or
 * activated with Enter. On OK, checkRequiredFields validates the fields locally and asks the
 * server, over the parent's output stream, whether the domain is unique; the parent's importFile
 * runs and the dialog disposes itself only when every check passes. Message boxes report each
 * failure and call back msgBoxSelection so this frame regains focus.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.MsgBoxListener;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;

/**
 * Dialog Box that allows the user to import a domain database into the name
 * server.  Allows user to specify the domain name to assign to the domain
 * database.
 * <br> Extends Frame
 */

class ImportDomainFrame
	extends Frame
	implements WindowListener, ActionListener, MsgBoxListener, KeyListener
	{
	private static final String  cStmt1  = 	"(c) Copyright Example Vendor 1997. All rights reserved.\n";

			//UNIQUE FIELDS
			public final static int FIRST_FIELD = 0;
	/**
	 * Sizes the label array in initButtonPanel; indexes 0 to 2 must stay in step with OK_BUTTON,
	 * CANCEL_BUTTON and HELP_BUTTON, which handleButton uses to tell the buttons apart.
	 */
	private final static int    NUM_BUTTONS   = 3;
	private final static int    NUM_TEXT_FIELD_COLUMNS = 40;

	/**
	 * Field selectors accepted by requestFocus(int) and selectAll(int); both methods ignore any
	 * other value.
	 */
	public final static int FILE_NAME_FIELD	= 0;
	public final static int DOMAIN_NAME_FIELD	= 1;

	private       int    OK_BUTTON       =  0;
	private final int    CANCEL_BUTTON   =  1;
	private final int    HELP_BUTTON     =  2;

	private MainFrame 	parent;

	private TextField       theFileName;
	private Label           fileNameLabel;

	private TextField       theDomainName;
	private Label           domainNameLabel;

	private Panel           fileNamePanel;
	private WrappedTextPanel importExplanation;

	private Button[]        buttons;
	private String[]        buttonLabels;
	private ButtonPanel     buttonPanel;

	private msgBox okBox;

	private GridBagLayout gridBag;
	private GridBagConstraints constraints;

	private GridBagLayout gridBagPanel;
	private GridBagConstraints constraintsPanel;

	private msgBox invalidBox;


	/**
	* Constructor for import domain frame.
	* @param p_parent the parent window
	*/

	public ImportDomainFrame(MainFrame p_parent) {

		super();

        setResizable(false);

		parent = p_parent;

		// The title and every label are read from parent.clientResources, so parent must be
		// non-null with its resources loaded before construction.
		setTitle(parent.clientResources.getString(("IMPORT_DOMAIN_FRAME_NAME")));
		setBackground(DDNSUtility.BACKGROUND_COLOR);

		// Order matters: addComponentsToGrid uses the widgets, layouts and constraints that
		// initComponents creates.
		initComponents();
		addComponentsToGrid();
	}

	public Dimension getMinSize() {
		// pack lays the frame out first so the minimum size reflects realized components; as a
		// side effect it also resizes the frame to its preferred size.
		pack();
		return getLayout().minimumLayoutSize(this);
	}

	public void requestFocus(int field) {
		switch(field) {
			case FILE_NAME_FIELD:
				theFileName.requestFocus();
				break;
			case DOMAIN_NAME_FIELD:
				theDomainName.requestFocus();
				break;
			default:
				break;
		}
	}

	public void selectAll(int field) {
		switch(field) {
			case FILE_NAME_FIELD:
				theFileName.selectAll();
				break;
			case DOMAIN_NAME_FIELD:
				theDomainName.selectAll();
				break;
			default:
				break;
		}
	}

	//
	// Utility function to ease our grid bag use.
	//
	private void add(Component component, GridBagLayout gridb, GridBagConstraints constraints, int x, int y, int width, int height) {
		// Set constraints.
		constraints.gridx = x;
		// GridBagLayout.setConstraints stores a copy, so one constraints object can be changed and
		// reused between calls without moving components that are already placed.
		constraints.gridy = y;
		constraints.gridwidth = width;
		constraints.gridheight = height;
		gridb.setConstraints(component, constraints);

		// Add to container.
		this.add(component);
	}

	/**
	 * Same as add, but the caller adds the component itself; it is used for children of
	 * fileNamePanel rather than of the frame.
	 */
	private void constrain(Component component, GridBagLayout gridb, GridBagConstraints constraints, int x, int y, int width, int height) {
		// Set constraints.
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = width;
		constraints.gridheight = height;
		gridb.setConstraints(component, constraints);
	}

	private void initComponents() {

		fileNamePanel      = new Panel();
		importExplanation  = new WrappedTextPanel(parent.clientResources.getString(("IMPORT_EXPLANATION_LABEL")));

		theFileName        = new TextField("", NUM_TEXT_FIELD_COLUMNS);
		theDomainName      = new TextField("",  NUM_TEXT_FIELD_COLUMNS);

		fileNameLabel      = new Label(parent.clientResources.getString(("FILE_NAME_LABEL")));
		domainNameLabel    = new Label(parent.clientResources.getString(("DOMAIN_NAME_LABEL")));

		initButtonPanel();

		gridBag            = new GridBagLayout();
		constraints        = new GridBagConstraints();

		gridBagPanel       = new GridBagLayout();
		constraintsPanel   = new GridBagConstraints();

		// The frame listens to its own window events so that closing it from the title bar behaves
		// like Cancel.
		addWindowListener(this);

	}//initComponents

	private void addComponentsToGrid() {

		setLayout(gridBag);

		/**
		*  Add EVERYTHING to the THE GRID BAG
		*/

		// Set constraints.
		constraints.fill      = GridBagConstraints.NONE;
		constraints.anchor    = GridBagConstraints.CENTER;
		constraints.weightx   = 1;     // Fill all space.
		constraints.weighty   = 1;     // Fill all space.

		fileNamePanel.setLayout(gridBagPanel);

		//adding explanation
		constrain(importExplanation, gridBagPanel, constraintsPanel, 0, 0, GridBagConstraints.REMAINDER, 1);
		// In the inner panel the explanation spans every column of row 0, and rows 1 and 2 each
		// hold a label in column 0 and a text field from column 1 to the end.
		fileNamePanel.add(importExplanation);

		// Add the input data fields to a new panel.
		constrain(fileNameLabel, gridBagPanel, constraintsPanel, 0, 1, 1, 1);
		fileNamePanel.add(fileNameLabel);

		constraints.fill = GridBagConstraints.NONE;

		constrain(theFileName, gridBagPanel, constraintsPanel, 1, 1, GridBagConstraints.REMAINDER, 1);
		fileNamePanel.add(theFileName);

		constrain(domainNameLabel, gridBagPanel, constraintsPanel, 0, 2, 1, 1);
		fileNamePanel.add(domainNameLabel);

		constrain(theDomainName, gridBagPanel, constraintsPanel, 1, 2, GridBagConstraints.REMAINDER, 1);
		fileNamePanel.add(theDomainName);


		// Add the panel to the grid.
		add(fileNamePanel, gridBag, constraints, 0, 0, GridBagConstraints.REMAINDER, 1);

		//adding button panel
		constraints.fill      = GridBagConstraints.NONE;
		constraints.anchor    = GridBagConstraints.EAST;

		// The button panel goes below the input panel and takes the remaining rows and columns;
		// the EAST anchor set just above pushes the buttons to the right edge.
		add(buttonPanel, gridBag, constraints, 0, 1, GridBagConstraints.REMAINDER, GridBagConstraints.REMAINDER);

	}//addComponentsToGrid

	private void initButtonPanel() {

		buttonLabels = new String[NUM_BUTTONS];

		buttonLabels[0] = parent.clientResources.getString(("BUTTON_PANEL_OK"));
		buttonLabels[1] = parent.clientResources.getString(("BUTTON_PANEL_CANCEL"));
		buttonLabels[2] = parent.clientResources.getString(("BUTTON_PANEL_HELP"));

		// Each button gets both listeners: the action listener handles clicks, and the key
		// listener lets Enter on a focused button do the same through keyPressed.
		buttons = new Button[buttonLabels.length];
		for (int i = 0; i < buttonLabels.length; i++) {
			buttons[i] = new Button(buttonLabels[i]);
			buttons[i].addActionListener(this);
			buttons[i].addKeyListener(this);
		}

		buttonPanel = new ButtonPanel(this, buttons);

	}//initButtonPanel

	/**
	 * Runs every check instead of stopping at the first, so an empty file name and an empty domain
	 * each raise a message box, and focus ends on the last failing field. The domain is trimmed
	 * and lowercased first, so "Example.COM " is checked as "example.com". The server question is
	 * sent only for a non-empty domain, and the name syntax check runs only when the server
	 * answers true.
	 */
	private boolean checkRequiredFields() {
		boolean validFields = true;

		String theFileNameStr    =  new String(theFileName.getText().trim());
		if ((theFileNameStr == null) || (theFileNameStr.length() <= 0)) {
			okBox = new msgBox(parent.clientResources, parent.clientResources.getString("IMPORT_DOMAIN_FRAME_NAME"),
						   parent.clientResources.getString("DOMAIN_FILE_NAME_REQUIRED_TEXT"), 1,
						   true, this, this);
			selectAll(FILE_NAME_FIELD);
			requestFocus(FILE_NAME_FIELD);
			validFields = false;
		}

		String theDomainNameStr =  new String(theDomainName.getText().trim().toLowerCase());
		if ((theDomainNameStr == null) || (theDomainNameStr.length() <= 0)) {
			okBox = new msgBox(parent.clientResources, parent.clientResources.getString("IMPORT_DOMAIN_FRAME_NAME"),
						   parent.clientResources.getString("DOMAIN_NAME_REQUIRED_TEXT"), 1,
						   true, this, this);
			selectAll(DOMAIN_NAME_FIELD);
			requestFocus(DOMAIN_NAME_FIELD);
			validFields = false;
		} else {
			// Ask the server whether this domain may be imported.
			Question questionBox = new Question(Question.q_IsUniqueDomainName, theDomainNameStr);
			// The question goes out through parent.dataOut; a false reply rejects the name before
			// the local syntax check is tried.
			boolean  msgReply    = questionBox.getReturnedTrueOrFalse(parent.dataOut);
			if (!msgReply) {
				Object[] args = {                     theDomainNameStr };
				// The MSG_TEXT pattern receives the domain name as argument {0}.
				new msgBox(parent.clientResources, parent.clientResources.getString("IMPORT_DOMAIN_FRAME_NAME"),
									MessageFormat.format(parent.clientResources.getString("MSG_TEXT"), args),
									1, false, this, this);
				selectAll(DOMAIN_NAME_FIELD);
				requestFocus(DOMAIN_NAME_FIELD);
				validFields = false;
			} else if (!TcpipValidation.IsValidFQTcpipName(theDomainNameStr)) { // invalid domain name
				Object[] args = {                     theDomainNameStr };

				new msgBox(parent.clientResources, parent.clientResources.getString("IMPORT_DOMAIN_FRAME_NAME"),
									MessageFormat.format(parent.clientResources.getString("MSG_TEXT1"), args),
									1, false, this, this);
				selectAll(DOMAIN_NAME_FIELD);
				requestFocus(DOMAIN_NAME_FIELD);
				validFields = false;
			}
		}

		return(validFields);

	}// checkRequiredFields

	private void handleButton(Button source) {
		if (source == buttons[OK_BUTTON]) {
			if (checkRequiredFields()) {
				parent.requestFocus();
				// The values are read again and normalized exactly as checkRequiredFields did
				// (trimmed file name, trimmed and lowercased domain), so the import receives the
				// strings that were checked.
				parent. importFile(theFileName.getText().trim(), theDomainName.getText().trim().toLowerCase());
				// The dialog is disposed only after a successful import request; on failure it
				// stays open with the bad field selected.
				dispose();
			}
		}

		if (source == buttons[CANCEL_BUTTON]) {
			// Returns focus to the main frame before closing, as windowClosing does.
			parent.requestFocus();
			dispose();
		}

		if (source == buttons[HELP_BUTTON]) {
			// Help opens a page through the parent and leaves this dialog open.
			parent.handleHelp("ddscwnj.htm#HDRWNJ");
		}
	}

	public void actionPerformed(ActionEvent ae) {
		Object source = ae.getSource();
		// Only Button sources are handled; any other action source is ignored.
		if (source instanceof Button) {
			handleButton((Button)source);
		}

	}//actionPerformed

	public void windowOpened(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		// Closing the window behaves like Cancel, with no import.
		parent.requestFocus();
		dispose();
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void msgBoxSelection(int whichButton, int whichMsgBoxType) {
		// The no-argument requestFocus is the inherited Frame method, not the int overload, so any
		// closed message box brings focus back to this dialog whatever button or box type it
		// reports.
		requestFocus();
	}

	public void keyTyped(KeyEvent e) {
		// don't care about this one yet
	}

	public void keyPressed(KeyEvent e) {
		Object o = e.getSource();

		// Enter on a focused button acts like a click; Enter in a text field is not handled,
		// because only the buttons register this listener.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (o instanceof Button) {
				handleButton((Button)o);
			}
		}
	}

	public void keyReleased(KeyEvent e) {
		// don't care about this one yet
	}
}// class ImportDomainFrame
