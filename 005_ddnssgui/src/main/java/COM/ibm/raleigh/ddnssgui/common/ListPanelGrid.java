package COM.ibm.raleigh.ddnssgui.common;

import java.util.BitSet;

/**
 * 
 * This class is used to lay out text fields for use with the ListPanel.
 * "Text fields" in 'ListPanel' usually means the combination of a Label AND a
 * TextField. So when specifying the layout for a ListPanel, this grid will refer
 * to one item as:
 * 
 * Label and TextField
 */

public class ListPanelGrid {
    
    private final static String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    
    /**
     * Up to four slots, although ListPanel itself builds at most three fields.
     */
    public final static int MAX_FIELDS = 4;
    public final static int FIRST_FIELD = 0;
    public final static int SECOND_FIELD = 1;
    public final static int THIRD_FIELD = 2;
    public final static int FOURTH_FIELD = 3;
    
    private final static int MIN_ROWS = 1;
    private final static int MIN_COLUMNS = 1;
    
    /**
     * Values below 1 passed to a constructor leave the default of 1.
     */
    public int rows=MIN_ROWS;
    public int columns=MIN_COLUMNS;
    public BitSet positions;
    public int startField=0;
    private int totalFields=(rows * columns);
    
    /**
     * Constructor for one row and column
     */
    public ListPanelGrid() {
	this(MIN_ROWS,MIN_COLUMNS,new BitSet(MIN_COLUMNS));
    }
    
    /**
     * Constructor
     * 
     * @param numRows Number of rows the user wants for the grid
     * @param numColumns Number of columns the user wants for the grid
     * @param displayFields BitSet of the size rows*columns [or larger] representing
     * the display on the grid
     */
    public ListPanelGrid(int numRows, int numColumns, BitSet displayFields) {
	
	if (numRows >= MIN_ROWS)
	    rows = numRows;
	
	if (numColumns >= MIN_COLUMNS)
	    columns = numColumns;
	
	totalFields = rows * columns;
	
	// Slots are capped at MAX_FIELDS, so a 2 by 3 grid still offers only 4.
	if (totalFields > MAX_FIELDS)
	    totalFields = MAX_FIELDS;
	
	// BitSet.size() is the bit capacity, not the highest set bit, so most non-null sets are kept.
	// A null set becomes an all-clear one. The clone keeps later changes by the caller out of this
	// grid.
	if ((displayFields == null) || (displayFields.size() < totalFields))
	    positions = new BitSet(totalFields);
	else 
	    positions = (BitSet)displayFields.clone();
    }
    
    /**
     * Constructor
     * 
     * @param numRows Number of rows the user wants for the grid
     * @param numColumns Number of columns the user wants for the grid
     * @param displayFields BitSet of the size rows*columns [or larger] representing
     * the display on the grid
     * @param start Specify starting position of fields to be displayed (0 = first default)
     */
    public ListPanelGrid(int numRows, int numColumns, BitSet displayFields, int start) {
	
	if (numRows >= MIN_ROWS)
	    rows = numRows;
	
	if (numColumns >= MIN_COLUMNS)
	    columns = numColumns;
	
	totalFields = rows * columns;
	
	if (totalFields > MAX_FIELDS)
	    totalFields = MAX_FIELDS;
	
	if ((displayFields == null) || (displayFields.size() < totalFields))
	    positions = new BitSet(totalFields);
	else
	    positions = (BitSet)displayFields.clone();
	
	// An out-of-range start falls back to the first field. The three-argument constructor always
	// starts at 0.
	if ((start < 0) || (start >= MAX_FIELDS))
	    startField = FIRST_FIELD;
	else
	    startField = start;
    }	
    
    /**
     * getTotalFields
     * --------------
     * This method returns the number of fields available in this grid.
     * 
     * @return Number of fields
     */
    public int getTotalFields() { return totalFields;};
}
