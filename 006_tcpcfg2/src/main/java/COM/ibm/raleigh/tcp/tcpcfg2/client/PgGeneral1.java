package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Validation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ConfigData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

//--------------------------------------------------------------------------
/**
 * This is one page of the notebook.
 * Constructor calls createMyPage() method.
 * 
 * @see  BasePage
 */
public class PgGeneral1
	extends BasePage 
    implements ActionListener, MouseListener, KeyListener, MessageListener
{
	/** The resource bundle for globalized string */
	private ResourceBundle myBundle;

	private static final String PG1_EST5EDT		= "EST5EDT";
	private static final String PG1_CST6CDT	    = "CST6CDT";
	private static final String PG1_MST7MDT	    = "MST7MDT";
	private static final String PG1_PST8PDT	    = "PST8PDT";
	private static final String PG1_EST5	    = "EST5";
	private static final String PG1_CST6	    = "CST6";
	private static final String PG1_MST7	    = "MST7";
	private static final String PG1_PST8	    = "PST8";	
	private static final String PG1_IST530IST   = "IST-5:30IST";
	private static final String PG1_CET1CDT	    = "CET-1CDT";
	private static final String PG1_EET2EDT	    = "EET-2EDT";
	private static final String PG1_KST9KST	    = "KST-9KST";
	private static final String PG1_JST9JST	    = "JST-9JST";
	private static final String PG1_CST8CST	    = "CST-8CST";
	private static final String PG1_CST8CDT	    = "CST-8CDT";
	private static final String PG1_MSK3MSD	    = "MSK-3MSD";
	private static final String PG1_ZNT1NDT	    = "ZNT-12NDT";
	private static final String PG1_BST0BDT	    = "BST0BDT";
	private static final String PG1_EST3EDT	    = "EST-3EDT";
	private static final String PG1_EST10EST    = "EST-10EST";
	private static final String PG1_WET0WDT	    = "WET0WDT";

	private static final char    A_PERIOD	    = '.';
	private static final char    A_DASH		    = '-';
	private static final char    AN_UNDERSCORE  = '_';
    private static final int     MAX_RSH_LPR_SIZE   = 12;

    /** Index meaning that no row of the list is selected. */
    private static final int NO_SELECT      = -1;

    private int prevSel = NO_SELECT;

    private static final int    TIME_ZONE_LIST_MAX_COLUMNS = 1;

    // Some page specific GUIs
    private Label     lblPageTitle;
    private Label     lblRshLpr;
    private Label     lblTimeZone;
    private TextField tfRshLpr;
    private TextField tfUserTimeZone;
    private MulColumn myList;
    private Panel     centerPanel;
    
	private ButtonPanel myButtonPanel	  = null;
    private static final String[] buttonLabels    = { null };	    

    private static final int UNDO_BUTTON       = 0;

	private static final int MAX_BUTTONS_IN_ROW = 2; 

    private String originalConfigString;
   
    /** Set to false once the config data is marked updated; Undo then no longer clears the updated flag */
    private boolean undoTheUpdate = true;

    // Part of the MODEL ..I.E. model, view, controller...
	private ConfigData	 myConfigData;
	private BaseProxy	 myServerProxy;

    GridBagLayout gridBag = new GridBagLayout();
    
    private boolean myTrace=false;
    private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
    
    /** Constructor, set my owner, trace info and call createMyPage() GUI method */ 
    public PgGeneral1(Notebook parent)
    {
		super();
        // This stays empty until setGUIfromData sets the real baseline.
        originalConfigString = new String();
		myOwner  = parent;	
		myTrace  = Utility.isTraceOn(); 
		myBundle = ClientMsg.getBundle();
        createMyPage();
    }
    
    /** add footer buttons */
	private void addButtonGUI(int x, int y, int max_buttons_in_row)
	{
        // buttonLabels is static, and each new page overwrites it; handleButton checks this
        // page's own panel.
        buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO"); // Undo

		myButtonPanel = new ButtonPanel(this, buttonLabels,max_buttons_in_row);
        Utility.constrain(this, myButtonPanel, x,y, GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER, 1.0,0.0, 0,0,0,0);
		listenToButtons(myButtonPanel);
	}
    
    /**
     * Builds the title, the Rsh/Lpr row, the time zone row, the list panel and the button row, in
     * grid rows 0 to 4.
     */
    private void createMyPage()
    {
        setBackground(Utility.NOTEBOOK_COLOR);

		// create Label
        lblPageTitle  = new Label(myBundle.getString("PG1_TITLE")); 
        lblRshLpr     = new Label(myBundle.getString("PG1_RSH_LPR"));
        lblTimeZone   = new Label(myBundle.getString("PG1_TIME_ZONE"));
        
        centerPanel   = new Panel();
        centerPanel.setLayout(gridBag);                      

        // create Textfield
        tfRshLpr      = new TextField();
        tfUserTimeZone= new TextField();
        tfUserTimeZone.addKeyListener(this);

        // create Multi-column List         
    	///*          MULTI-COLUMN LIST        *///
		String labels[] = { myBundle.getString("PG1_TIME_ZONES")   };
		int    widths[] = { 100 };
		myList = new MulColumn(labels , widths);        

		myList.addMouseListener(this) ;

        // Setup for ME
        this.setLayout(gridBag);
                        
        // Add to ME
        Utility.constrain(this, lblPageTitle,  0,0, GridBagConstraints.REMAINDER,1,0,GridBagConstraints.CENTER, 1.0,0.2, 0,0,0,0);
        Utility.constrain(this, lblRshLpr,     0,1, GridBagConstraints.RELATIVE,1,0,GridBagConstraints.EAST, 1.0,0.5, 0,0,0,0);
        Utility.constrain(this, tfRshLpr,      1,1, GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST, 1.0,0.5, 0,0,0,10);
        Utility.constrain(this, lblTimeZone,   0,2, GridBagConstraints.RELATIVE,1,0,GridBagConstraints.EAST, 1.0,0.5, 0,0,0,0);
        Utility.constrain(this, tfUserTimeZone,1,2, GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST, 1.0,1.0, 0,0,0,10);
        
        // Add to CenterPanel
        Utility.constrain(centerPanel, myList, 0,0,0,1,1,GridBagConstraints.CENTER,1.0,1.0,0,50,10,50);
        // The list sits in its own panel so it can have side insets of 50 without affecting the
        // fields above.
        Utility.constrain(this, centerPanel,   0,3,0,1,1,GridBagConstraints.CENTER,1.0,1.0,0,0,0,0);            

        // Add button panel
        addButtonGUI(0,4, MAX_BUTTONS_IN_ROW );

    }

	private void doHelpButton()
	{    
	} 
	
	private void doUndoButton()
	{    
		setGUIfromData();
        // This runs only while nothing has been marked updated. Undo then resets the baseline to
        // the restored fields and clears the updated flag.
        if ( undoTheUpdate ) {
            originalConfigString = toStringConfig();
            myConfigData.setUpdated(false);
        }
	}

    public void loadData(BaseProxy pServerProxy) 
    {
		myServerProxy = pServerProxy;
        // This must run before setGUIfromData, setDataFromGUI or Undo, since they all use
        // myConfigData.
        myConfigData = myServerProxy.getNotebookProfileDataHandle().getConfigDataHandle();
 	}   
    
    //------------------------------------------------------------------------------    
    /** PgGeneral1 Update GUI based on item row number "index" 
     */
	private void loadGuiPage(int index)
	{
		// NO_SELECT leaves the time zone field unchanged.
		if (index!=NO_SELECT) {
			String row[] = myList.getItem(index);
			// set the UserTimeZone GUI.
			tfUserTimeZone.setText(row[0]);
		}
	}


    //------------------------------------------------------------------------------    
    /** set the Profile and ConfigData handle from the GUI dataPg1 for each field
     *  Also check to see if information changed and if so set to UPDATED .. TRUE
     */
	public void setDataFromGUI()
	{
        // Both fields are written to the config data before the comparison, whether or not
        // anything changed.
        myConfigData.setRshLprUsername( tfRshLpr.getText() );
        myConfigData.setTimeZone( tfUserTimeZone.getText() );          
            
        if ( myTrace ) {
            System.out.println("PgGeneral1 COMPARING Original string = "+originalConfigString);
            System.out.println("PgGeneral1 COMPARING Current  string = "+toStringConfig());
		}

        // Change detection compares one concatenated string, not each field. For example, user
        // "joe" with zone "EST5EDT" gives "joeEST5EDT".
        if ( originalConfigString.compareTo( toStringConfig() ) != 0 ) {
            if  ( myTrace )  System.out.println("PgGeneral1 config.sys has changed!!!");
        	myConfigData.setUpdated(true);
        }
		else
			if ( myTrace ) System.out.println("PgGeneral1 config.sys has NOT changed!!!"); 
        
        // The baseline becomes the values just written, until setGUIfromData or an Undo rebuilds it.
        originalConfigString = toStringConfig();
        
        // We now know that UPDATE = TRUE... so cannot use "Undo" so put a CONDITION so any future Exit works correctly.
		if (myConfigData.isUpdated()) {
			if ( myTrace ) System.out.println("PgGeneral1 config.sys been UPDATED! - setting undoUpdated to false"); 
            undoTheUpdate = false;
        }        
	}
	
    public void setGUIfromData()
    {
    	tfRshLpr.setText(myConfigData.getRshLprUsername());
        String row[] = new String[1];

	    ///*        CLEAR MULTI-COLUMN LIST         */// 
    	myList.removeAll();

		///*        INSERT TIMEZONE DATA          */// 
		row[0] = PG1_BST0BDT;	myList.add(row);	
		row[0] = PG1_CET1CDT;	myList.add(row);
		row[0] = PG1_CST6;		myList.add(row);
		row[0] = PG1_CST6CDT;	myList.add(row);
		row[0] = PG1_CST8CDT;	myList.add(row);
		row[0] = PG1_CST8CST;	myList.add(row);
		row[0] = PG1_EET2EDT;	myList.add(row);	
		row[0] = PG1_EST3EDT;	myList.add(row);	
		row[0] = PG1_EST5;		myList.add(row);	
		row[0] = PG1_EST5EDT;	myList.add(row);	
		row[0] = PG1_EST10EST;	myList.add(row);	
		row[0] = PG1_IST530IST;	myList.add(row);
		row[0] = PG1_JST9JST;	myList.add(row);
		row[0] = PG1_KST9KST;	myList.add(row);
		row[0] = PG1_MSK3MSD;	myList.add(row);
		row[0] = PG1_MST7;		myList.add(row);	
		row[0] = PG1_MST7MDT;	myList.add(row);
		row[0] = PG1_PST8;		myList.add(row);	
		row[0] = PG1_PST8PDT;	myList.add(row);
		row[0] = PG1_WET0WDT;	myList.add(row);
		row[0] = PG1_ZNT1NDT;	myList.add(row);

		///*LOOK FOR A MATCH AND SELECT THAT ITEM IF POSSIBLE*/// 
		int itemCount  = myList.getItemCount(); 
        boolean found  = false;
		String nowData = myConfigData.getTimeZone();
		String lastData= null;
		int index = 0;                                    

		// Linear search for the configured zone. If no row matches, index ends at itemCount (21
		// with the rows above) and no row is selected.
		while (index < itemCount && !found) {
			lastData = myList.getItem(index)[0];
			// The configured time zone must be non-null, because String.compareTo throws on a null
			// argument.
			if (lastData.compareTo(nowData)==0) {
				found=true;
                myList.select(index);
			}
			else {
				++index;
			}
		}
                           		
        // The field always shows the configured value, even when it is not one of the listed
        // zones.
        tfUserTimeZone.setText(nowData );
        // prevSel becomes the matched row, or itemCount when nothing matched. Then the first click
        // on any row counts as a change and loads it.
        prevSel = index;
        // This is the baseline that setDataFromGUI compares against to decide whether the data
        // changed.
        originalConfigString = toStringConfig();
		if ( myTrace ) System.out.println("PgHostname1 Original string = "+originalConfigString);

        // We now know that UPDATE = TRUE... so cannot use "Undo" so put a CONDITION so any future Exit works correctly.
		if (myConfigData.isUpdated()) {
            undoTheUpdate = false;
        }	    
 	}
	
	/** Checks the Rsh/Lpr user name; an empty field is accepted. */
	public boolean validatePage()
	{
		boolean validdata = true;

		// An empty Rsh/Lpr field is accepted without checks. The time zone field is never
		// validated here.
		if ( !Utility.isEmptyTextField(tfRshLpr)  ) {
			if ( !Cfg2Validation.IsValidRshLprChar(tfRshLpr.getText()) ) {
				showMessageDialog(myBundle.getString("BAD_VALUE") ,this); 
				validdata = false;
			}			
		}
		
		if (validdata)
			return (true);
		else 
			return (false);
	}
     
    /** Mouse Events */
    public void mouseClicked(MouseEvent event)  { }
    public void mouseEntered(MouseEvent event)  { }
    public void mouseExited(MouseEvent event)   { }
    public void mousePressed(MouseEvent event)  { }
    public void mouseReleased(MouseEvent event) 
    { 
		Object source = event.getSource();
              
        if ( source instanceof MulColumn ) {
        	MulColumn col = (MulColumn) source;
			// This reloads the field only when the selection differs from the last loaded row, and
			// only from this page's list.
			if ( ( col == this.myList ) && prevSel != myList.getSelectedIndex() ) {
                // A click on an empty list loads nothing and leaves prevSel unchanged.
                if ( !isNoEntries(myList) ) { 
                	loadGuiPage( myList.getSelectedIndex() );
            		prevSel = myList.getSelectedIndex();
                }
        	}
		}      
    }
    
    /**
     * Message Listener Call back for all dialog panels 
     */
    public void messageFinished(int id) 
    {  
    	// Focus goes to the owning notebook first, then back to this page.
    	Component parent = (Component) myOwner;
        parent.requestFocus();	
        this.requestFocus();	
    } 

	public void keyTyped(KeyEvent event)
	{
	    Object source = event.getSource();	
	    if ( source instanceof TextField ) {
			TextField field = (TextField) source;
			if ( field==this.tfUserTimeZone ) {
                // Typing a zone by hand deselects the list row, so the list no longer shows a
                // different zone than the field.
                myList.deselect( myList.getSelectedIndex() );
                prevSel = NO_SELECT;
			}
		}
		super.keyTyped(event);        
    } 

	public void keyPressed(KeyEvent event)  { super.keyPressed(event); }
	public void keyReleased(KeyEvent event) { super.keyReleased(event); }
    
    public void handleButton(Button myButton)
    {
		// Only Undo is handled, and only after the user confirms it.
		if ( myButton == myButtonPanel.getButtons()[UNDO_BUTTON] ) {   
	        if ( isUndoConfirmed(this) ) {
                doUndoButton();
            }
		}
    }     

    /** Concatenates the page's field values for change detection */
    public String toStringConfig()
    {           
        StringBuffer  LOCAL_SB = new StringBuffer();
        LOCAL_SB.append(tfRshLpr.getText());
        LOCAL_SB.append(tfUserTimeZone.getText());

        return (LOCAL_SB.toString());
	}
}
