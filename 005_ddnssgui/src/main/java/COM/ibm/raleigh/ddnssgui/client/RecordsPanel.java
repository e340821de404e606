/*
 * Shows an explanatory wrapped-text panel above an editable text area that holds one resource
 * record per line. Records come in as escaped strings, are unescaped by DDNSStringTranslator
 * before display, and are escaped again when read back with getRecords. Each constructor stores
 * its initial data in a field before calling initComponents, which reads those fields, and then
 * addComponentsToGrid lays the two components out.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DDNSStringTranslator;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.StringTokenizer;

/**
 *  Title: RecordsPanel.java
 *  Description: Class of truly reusable Panel composed of an explainText and
 * 		 an array of records.
 *
 */

class RecordsPanel extends java.awt.Panel{
	public static final String cStmt1 = "Licensed Materials - Property of IBM \n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1997. All rights reserved.\n";
	public static final String cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String appVersion = "Dynamic IP Version 1.0";
	public static final String modVersion = "This Class Version 1.0";

	private String[] txtData;
	private java.awt.TextArea txtArea;
	private WrappedTextPanel explainPanel;

	private String SingletxtData;

	private GridBagLayout gridBag;
	private GridBagConstraints constraints;

	private GridBagLayout gridBagPanel;
	private GridBagConstraints constraintsPanel;

	public RecordsPanel(String explainText){
		super();
		initComponents(explainText);
		addComponentsToGrid();
	}

	public RecordsPanel(){
		this("");
	}

	/**
	 * txtData must be assigned before initComponents runs, because that method loads it into the
	 * text area.
	 */
	public RecordsPanel( String[] txtData, String explainText ) {
		super();
		this.txtData = txtData;
		initComponents(explainText);
		addComponentsToGrid();
	}

	public RecordsPanel( String SingletxtData, String explainText ){
		super();
		this.SingletxtData = SingletxtData;
		initComponents(explainText);
		addComponentsToGrid();
	}

	/**
	 * text must not be null. Each entry is unescaped, an entry that unescapes to exactly "\n" is
	 * dropped, and every other entry is made to end in one newline, so each record takes its own
	 * line.
	 */
	public void addRecords(String[] text){
		Object temp = null;
		Object show = null;

		String data;
		for( int ctr=0; ctr<text.length; ctr++){
			DDNSStringTranslator stringTranslator = new DDNSStringTranslator( text[ctr] );
			data = stringTranslator.fromEscapedString();
			//we don't like empty resource records
			if( !data.equals( "\n" ) ){
				//if this data holds a newline string just add
				//otherwise terminate each element with a newline
				if ( data.endsWith( "\n" ) )
					txtArea.append( data );
				else
					txtArea.append( new StringBuffer( data ).append( "\n" ).toString() );
			}
		}
		return;
	}

	/**
	 * Unlike the array form, the text is appended as given, without unescaping; an empty string
	 * adds a blank line.
	 */
	public void addRecords(String text){
		//if this data holds a newline string just add
		//otherwise terminate the element with a newline
		if ( text.endsWith( "\n" ) )
			txtArea.append( text );
		else
			txtArea.append( new StringBuffer( text ).append( "\n" ).toString() );
		return;
	}

	/**
	 * Clears the area first, so the records replace the current contents; null leaves the area
	 * empty.
	 */
	public void setRecords(String[] records){
		txtArea.setText("");
		if(records !=null)
			addRecords(records);
		return;
	}

	/**
	 * Splits the text on newlines, trims each line, skips blank ones and escapes the rest; for
	 * example "a\n\n b \n" yields the escaped forms of "a" and "b".
	 */
	public String[] getRecords(){
		java.util.Vector cacheVector = new java.util.Vector();
		String record;

		String tempWhole = txtArea.getText();
		StringTokenizer tokens = new StringTokenizer(tempWhole, "\n", false);
		while(tokens.hasMoreTokens()){
			record = tokens.nextToken().trim();
			if(!record.equals("") && !record.equals("\n"))
				cacheVector.addElement(new DDNSStringTranslator( record ).toEscapedString());
		}
		String[] recordsArray = new String[cacheVector.size()];
		cacheVector.copyInto(recordsArray);
		return recordsArray;
	}

	/**
	 * checks whether the txtArea holds only whitespace
	 */
	public boolean isEmpty(){
		boolean result = false;
		String tempTop = txtArea.getText().trim();
		if ((tempTop.compareTo("")==0) || (tempTop.length()<=0) )
			result = true;
		return result;
	}

	/**
	 * Does not call the superclass, so the panel itself keeps its enabled state. Disabling leaves
	 * the text area enabled but read-only, while enabling restores both enabled and editable.
	 */
	public void setEnabled(boolean boo){
		if(boo){
			explainPanel.setEnabled(boo);
			txtArea.setEnabled(boo);
			txtArea.setEditable(boo);
		}
		else{
			explainPanel.setEnabled(boo);
			txtArea.setEditable(boo);
		}
	}


	// Internal Methods ---------------------------------------------------------------------

	private void initComponents(String explainText){

		explainPanel = new WrappedTextPanel(explainText);
		txtArea = new java.awt.TextArea();

		if(txtData!=null)
			addRecords(txtData);

		// Runs after the array load; each constructor sets at most one of the two fields.
		if(SingletxtData!=null)
			txtArea.setText(SingletxtData);

		gridBag = new GridBagLayout();
		constraints = new GridBagConstraints();

		gridBagPanel = new GridBagLayout();
		constraintsPanel = new GridBagConstraints();

		setEnabled(true);
	}

	private void addComponentsToGrid(){

		// The explanation spans as many grid rows as it has wrapped lines, so with 3 lines it
		// covers rows 0 to 2 and the text area sits at row 4.
		int row = explainPanel.getNumDividedTextLines();

		setLayout(gridBag);

		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;

		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		// A width or height of 0 equals GridBagConstraints.REMAINDER, so each component takes the
		// rest of its row, and the text area is last in its column.
		add(explainPanel, gridBag, constraints, 0, 0, 0, row);
		add(txtArea, gridBag, constraints, 0, (row+1), 0, 0);
	}

	private void add(Component component, GridBagLayout gridBag,
							 GridBagConstraints constraints,
							 int x, int y, int h, int v) {

		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = h;
		constraints.gridheight = v;
		// GridBagLayout keeps its own copy of the constraints, which lets one constraints object
		// be reused for both components.
		gridBag.setConstraints(component, constraints);
		add(component);
	}

	/**
	 * Sets a component's grid constraints like add, but does not add the component to the panel.
	 */
	private void constrain(Component component, GridBagLayout gridBag,
								 GridBagConstraints constraints,
								 int x, int y, int h, int v) {

		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = h;
		constraints.gridheight = v;
		gridBag.setConstraints(component, constraints);
	}

}
