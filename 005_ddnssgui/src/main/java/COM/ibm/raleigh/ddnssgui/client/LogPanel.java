/*
 * Shows and edits the name server's logging settings: maximum log file size, number of log files,
 * log file name and a debug-messages checkbox. The owning NameServerFrame reads and writes values
 * through the getters and setters, and checks numbers with the validate methods. It uses
 * requestFocus and selectAll with the field constants to point the user at a bad entry. All labels
 * come from the supplied ResourceBundle. Widgets are built once in the constructor, then placed in
 * a grid bag whose rows are offset by the number of lines the wrapped explanation needs.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.BorderPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A panel for user to configure logging paramenters
 * <br> Extends Panel
 */

class LogPanel
	extends Panel
	{
	public static final String cStmt1 =
		"Licensed Materials - Property of Example Vendor \n"  +
		" Example Vendor TCP/IP for OS/2 \n"                 +
		" (c) Copyright Example Vendor 1997. All rights reserved.\n";

	public static final String  cStmt2          = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	public static final String  appVersion      = "Dynamic IP Version 1.0";
	public static final String  modVersion      = "This Class Version 1.0";

	/**
	 * These constants are both selectors for requestFocus and selectAll and row offsets below the
	 * explanation text; LOG_FIRST_FIELD shares the value 0 with LOG_FILE_SIZE_FIELD.
	 */
	public final static int LOG_FIRST_FIELD   = 0;
	public final static int LOG_FILE_SIZE_FIELD   = 0;
	public final static int LOG_NUM_FILES_FIELD   = 1;
	public final static int LOG_FILE_NAME_FIELD   = 2;

	private final static int NUM_TEXT_COLUMNS = 10;

	private NameServerFrame parent;

	private ResourceBundle resources;

	private WrappedTextPanel SomeText;

	private Label     fileSizeLabel;
	private TextField fileSize;
	private Label     fileBytesLabel;

	private Label     numFilesLabel;
	private TextField numFiles;

	private BorderPanel logFilePanel;
	private WrappedTextPanel fileNameText;
	private String etcPath;
	private Label     fileNameLabel;
	private TextField fileName;

	private Checkbox logDebugMessages;

	public LogPanel(NameServerFrame parent, ResourceBundle resources) {
		super();

		this.parent    = parent;
		this.resources = resources;

		setBackground(DDNSUtility.BACKGROUND_COLOR);

		initComponents();
		addComponentsToGrid();
	}

	/**
	 * Gives the panel a 3-pixel margin on every side.
	 */
	public Insets getInsets() {
		return new Insets(3, 3, 3, 3);
	}

	public void requestFocus(int field) {
		switch(field) {
			case LOG_FILE_SIZE_FIELD:
				fileSize.requestFocus();
				break;
			case LOG_NUM_FILES_FIELD:
				numFiles.requestFocus();
				break;
			case LOG_FILE_NAME_FIELD:
				fileName.requestFocus();
				break;
			default:
				break;
		}

	}//requestFocus

	/**
	 * Selection is applied only to enabled fields, so after setEnabled(false) nothing is selected;
	 * requestFocus makes no such check.
	 */
	public void selectAll(int field) {
		switch(field) {
			case LOG_FILE_SIZE_FIELD:
				if (fileSize.isEnabled()) {
					fileSize.selectAll();
				}
				break;
			case LOG_NUM_FILES_FIELD:
				if (numFiles.isEnabled()) {
					numFiles.selectAll();
				}
				break;
			case LOG_FILE_NAME_FIELD:
				if (fileName.isEnabled()) {
					fileName.selectAll();
				}
				break;
			default:
				break;
		}

	}//selectAll

	public boolean getLogDebugMessagesState() {
		return logDebugMessages.getState();
	}

	public void setLogDebugMessagesState(boolean state) {
		logDebugMessages.setState(state);
	}

	/**
	 * Returns Integer.MIN_VALUE when the text fails the TcpipValidation bound check or does not
	 * parse, for example "" or "12a"; this negative sentinel makes validateNumLogFiles return
	 * false. The text is not trimmed before parsing.
	 */
	public int getNumLogFiles() {
		String src = numFiles.getText();

		if (TcpipValidation.IsLessThanMaxIntegerValue(src)) {
			try {
				return new Integer(src).intValue();
			} catch (NumberFormatException E) {
				return Integer.MIN_VALUE;
			}
		}
		return Integer.MIN_VALUE;
	}

	public void setNumLogFiles(int value) {
		// Negative values are clamped, so -5 is shown as "0".
		if (value < 0)
			value = 0;
		numFiles.setText(Integer.toString(value));
	}

	/**
	 * Uses the same Integer.MIN_VALUE sentinel as getNumLogFiles for text that fails the bound
	 * check or does not parse.
	 */
	public int getFileSize() {
		if (TcpipValidation.IsLessThanMaxIntegerValue(fileSize.getText())) {
			try {
				return new Integer(fileSize.getText()).intValue();
			} catch (NumberFormatException E) {
				return Integer.MIN_VALUE;
			}
		}
		return Integer.MIN_VALUE;
	}

	public void setFileSize(int value) {
		if (value < 0)
			value = 0;
		fileSize.setText(Integer.toString(value));
	}

	public String getLogFileName() {
		// The name is returned trimmed; setLogFileName trims too, and it ignores null, leaving the
		// previous text in place.
		return new String(fileName.getText().trim());
	}

	public void setLogFileName(String inFileName) {
		if (inFileName != null) {
			fileName.setText(new String(inFileName.trim()));
		}
	}

	public void setEtcPath(String path)
  	{

  		// A null path keeps the previous etcPath. Either way the explanation is rebuilt by
  		// substituting etcPath for {0} in LP_FILE_TEXT_LABEL. Until the first call, the panel
  		// shows the raw pattern set in initComponents.
  		if (path != null) {
			etcPath   = new String(path.trim());
		}

 		Object[] args = {
 			etcPath
 			};
 			fileNameText.relayoutText(MessageFormat.format(resources.getString("LP_FILE_TEXT_LABEL"), args));

  	}

  	public boolean validateLogFileSize() {
  		// Valid means getFileSize returned a non-negative number, so 0 passes. A typed negative
  		// value fails, and so does the MIN_VALUE sentinel returned for unparseable text.
  		boolean valid = true;
  		//check for max. integer value
		int fileSize = getFileSize();

		if (fileSize > Integer.MAX_VALUE || fileSize < 0) {
			valid = false;
		}

        return valid;
  	}

  	public boolean validateNumLogFiles() {
		// Same rule as validateLogFileSize: a negative result, including the unparseable-text
		// sentinel, fails.
		boolean valid = true;
  		//check for max. integer value
		int numLogFiles = getNumLogFiles();

		if (numLogFiles > Integer.MAX_VALUE || numLogFiles < 0)  {
			valid = false;
		}

		return valid;
	}


	public void setEnabled(boolean enable) {
		// Enables or disables each child individually, so labels, wrapped texts and the border
		// panel change along with the fields.
		SomeText.setEnabled(enable);
		fileSizeLabel.setEnabled(enable);
		fileSize.setEnabled(enable);
		fileBytesLabel.setEnabled(enable);
		numFilesLabel.setEnabled(enable);
		numFiles.setEnabled(enable);
		logFilePanel.setEnabled(enable);
		fileNameText.setEnabled(enable);
		fileNameLabel.setEnabled(enable);
		fileName.setEnabled(enable);
		logDebugMessages.setEnabled(enable);
	}//setEnabled

	//
	// Utility function to ease our grid bag use.
	//
	private void add(Component component, GridBagLayout gridb, GridBagConstraints constraints, int x, int y, int width, int height) {
		// Set constraints.
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = width;
		constraints.gridheight = height;
		gridb.setConstraints(component, constraints);

		// Add to container.
		this.add(component);
	}

	private void constrain(Component component, GridBagLayout gridb, GridBagConstraints constraints, int x, int y, int width, int height) {
		// Set constraints.
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = width;
		constraints.gridheight = height;
		gridb.setConstraints(component, constraints);
	}

	private void initComponents() {
		SomeText		= new WrappedTextPanel(resources.getString("LP_EXPL_TEXT"));
		fileSizeLabel	= new Label(resources.getString("LP_FILE_SIZE_LABEL"), Label.LEFT);
		fileSize		= new TextField("", NUM_TEXT_COLUMNS);
		fileBytesLabel	= new Label(resources.getString("LP_BYTES_LABEL"), Label.LEFT);

		numFilesLabel	= new Label(resources.getString("LP_NUM_FILES_LABEL"), Label.LEFT);
		numFiles		= new TextField("", NUM_TEXT_COLUMNS);

		logFilePanel		= new BorderPanel(resources.getString("LOG_FILE_LABEL"));
		fileNameText	    = new WrappedTextPanel(resources.getString("LP_FILE_TEXT_LABEL"));
		fileNameLabel	= new Label(resources.getString("LP_FILE_NAME_LABEL"), Label.LEFT);
		fileName		= new TextField("", NUM_TEXT_COLUMNS);

		logDebugMessages = new Checkbox(resources.getString("LOG_DEBUG_MESSAGES_LABEL"));

	}

	private void addComponentsToGrid() {

		// The wrapped line counts fix the row positions below; they are read once, at
		// construction.
		int numDividedTextLines = SomeText.getNumDividedTextLines();
		int numFileNameTextLines =  fileNameText.getNumDividedTextLines();
		GridBagLayout gridb = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();


		this.setLayout(gridb);

		// Set constraints.
		constraints.fill      = GridBagConstraints.HORIZONTAL;

		constraints.anchor    = GridBagConstraints.WEST;
		constraints.weightx   = 1;     // Fill all space.
		constraints.weighty   = 1;     // Fill all space.

		GridBagLayout logFileGridb = new GridBagLayout();
		// The clone inherits horizontal fill, the west anchor and weights of 1, and from here on
		// changes independently of constraints.
		GridBagConstraints logFileConstraints = (GridBagConstraints)constraints.clone();

		// Add the explanation text to the grid.
		add(SomeText, gridb, constraints, 0, LOG_FIRST_FIELD, GridBagConstraints.REMAINDER, numDividedTextLines);

		//change the grid bag contraints
		constraints.fill = GridBagConstraints.NONE;

		// Example: if the explanation wraps to 3 lines it occupies rows 0 to 2, the file size row
		// is 3 and the number of files row is 4. The log file panel then covers rows 5 and 6, and
		// the checkbox sits in row 7.
		add(fileSizeLabel, gridb, constraints, 0, numDividedTextLines + LOG_FILE_SIZE_FIELD, 1, 1);
		add(fileSize, gridb, constraints, 1, numDividedTextLines + LOG_FILE_SIZE_FIELD, 1, 1);
		add(fileBytesLabel, gridb, constraints, 2, numDividedTextLines + LOG_FILE_SIZE_FIELD, GridBagConstraints.REMAINDER, 1);

		add(numFilesLabel, gridb, constraints, 0, numDividedTextLines + LOG_NUM_FILES_FIELD, 1, 1);
		add(numFiles, gridb, constraints, 1, numDividedTextLines + LOG_NUM_FILES_FIELD, GridBagConstraints.REMAINDER, 1);

		//add all log file elements to gridb
		logFileConstraints.fill    = GridBagConstraints.NONE;
		logFileConstraints.anchor  = GridBagConstraints.WEST;

		logFilePanel.setLayout(logFileGridb);

		//add text
		logFileConstraints.fill = GridBagConstraints.BOTH;

		// Inside the border panel the text spans two columns and numFileNameTextLines rows; the
		// label and field go at row 1 + numFileNameTextLines.
		constrain(fileNameText, logFileGridb, logFileConstraints, 0, 0, 2, numFileNameTextLines);
		logFilePanel.add(fileNameText);

		//add label and text
		logFileConstraints.fill    = GridBagConstraints.NONE;

		constrain(fileNameLabel, logFileGridb, logFileConstraints, 0, 1 + numFileNameTextLines, 1, 1);
		logFilePanel.add(fileNameLabel);

		logFileConstraints.fill    = GridBagConstraints.HORIZONTAL;
		constrain(fileName, logFileGridb, logFileConstraints, 1, 1 + numFileNameTextLines, GridBagConstraints.REMAINDER, 1);
		logFilePanel.add(fileName);

		// The border panel spans two rows, which is why the checkbox row below adds 2.
		add(logFilePanel, gridb, constraints, 0, numDividedTextLines + LOG_FILE_NAME_FIELD, GridBagConstraints.REMAINDER, 2);

		add(logDebugMessages, gridb, constraints, 0, numDividedTextLines + LOG_FILE_NAME_FIELD + 2, GridBagConstraints.REMAINDER, 1);

	}



}//class LogPanel.java
