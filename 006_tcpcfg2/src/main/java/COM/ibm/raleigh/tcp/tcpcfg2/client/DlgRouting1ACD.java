/*
 * Runs a non-modal AWT dialog that inserts, changes or deletes one routing entry; the reason
 * passed to the constructor decides which controls are laid out and which are enabled. Setters
 * fill the fields and getters read them back, and the owner, which must implement DialogListener,
 * is told through dialogFinished which button ended the dialog. Pressing OK runs validateDialog,
 * which checks required fields, a metric of 1 to 15, address formats and duplicates against the
 * MulColumn list. Each failure calls enableGUI(false) before showing an error, and messageFinished
 * re-enables the dialog through enableGUI(true). Picking a route type clears the entry fields and
 * enables only the ones that type uses.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Validation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
 * Dialog for inserting, updating or deleting a routing entry
 */ 
public class DlgRouting1ACD
	extends BaseDialog
	implements ActionListener, MessageListener, KeyListener, ItemListener
{
	private ResourceBundle		myBundle = null;
	/**
	 * Rows read by isDuplicate, which compares column 0 as route type, 1 as destination, 2 as
	 * router, 3 as metric and 4 as subnet mask.
	 */
	private MulColumn           myList = null;
	private Label				lblDestinationAddress;
	private Label				lblRouterAddress;
	private Label				lblMetricCount;
	private Label				lblSubnetMask;
	private TextField			metfDestinationAddress;
	private TextField			metfRouterAddress;
	private TextField			ntfMetricCount;
	private TextField			metfSubnetMask;
	/**
	 * cbBefore and cbAfter share group cbg, so at most one is on; they are laid out only for
	 * ADD_DIALOG.
	 */
	private Checkbox			cbBefore;
	private Checkbox			cbAfter;
	private Checkbox			cbNet;
	private Checkbox			cbHost;
	private Checkbox			cbDefault;
	private CheckboxGroup		cbg;
	private CheckboxGroup       cbgRouteType;
    private Panel topPanel;
    private Panel centerPanel;
	private BorderPanel routeTypePanel;
	/**
	 * Each instance has its own panel, which enableGUI and handleButton act on.
	 */
	private ButtonPanel myButtonPanel = null;
	/**
	 * Static, so one array serves every instance; addButtonGUI overwrites its three slots from the
	 * bundle before each ButtonPanel is built, in the OK, Cancel, Help order of the index
	 * constants below.
	 */
	private static final String[] buttonLabels = { null, null, null };
	/**
	 * Enabled states saved by enableGUI(false) and restored by enableGUI(true); being static they
	 * are shared across instances, so a restore uses whatever the latest disable in any instance
	 * saved, or false if no disable has run.
	 */
	private static boolean originalcbNet;
	private static boolean originalcbHost;
	private static boolean originalcbDefault;
	private static boolean originalmetfDestinationAddress;
	private static boolean originalmetfRouterAddress;
	private static boolean originalntfMetricCount;
	private static boolean originalmetfSubnetMask;
	private static boolean originalcbBefore;
	private static boolean originalcbAfter;			

	/**
	 * Index into buttonLabels and into the ButtonPanel's buttons, and also the status passed to
	 * setStatus and dialogFinished.
	 */
	private static final int OK_BUTTON = 0;
	private static final int CANCEL_BUTTON = 1;
	private static final int HELP_BUTTON = 2;
	private static final int MAX_BUTTONS_IN_ROW = 5;
	/**
	 * Cast to DialogListener in handleButton and to Container in setVisible, so the owner must be
	 * both.
	 */
	private Component myOwner;  // owner of this dialog Container in which dialog was created

	/**
	 * One GridBagLayout instance is the layout of the dialog and of all three panels.
	 */
	private GridBagLayout gridBag = new GridBagLayout();
	private final static String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

/**
 * Constructor
 */ 
public DlgRouting1ACD(int reason, Container owner, MulColumn List)
{ 
   // Non-modal; the reason is set before createGUI because createGUI branches on getReason.
   super(new Frame(),"",false,owner);
   setReason(reason);
   myOwner = owner; 
   myList = List;   
   myBundle = ClientMsg.getBundle();   
      
    // Create the GUI
    createGUI();
    
    // Set the size of the dialog    
    setSize(Utility.getDimension(Utility.SIZE_MEDIUM));   
}
 
private void addButtonGUI(int xpos, int ypos, int maxButtonsPerRow)
{  	
	// Create buttons panel,add to GUI, and listen for event firings        
	buttonLabels[OK_BUTTON] = myBundle.getString("GLO_OK");
	buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");
	buttonLabels[HELP_BUTTON] = myBundle.getString("GLO_HELP");
    myButtonPanel = new ButtonPanel(this,buttonLabels,maxButtonsPerRow);
    Utility.constrain(this,myButtonPanel,xpos,ypos,GridBagConstraints.REMAINDER,
                      1,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,
                      1.0,0.0,0,0,0,0);
    listenToButtons(myButtonPanel);  // Listen to ButtonPanel 
}

/**
 * Build the dialog's components and layout
 */
private void createGUI()
{      
	// Update title by default; the DELETE_DIALOG branch replaces it.
	setTitle(myBundle.getString("DR1_UPDATE_TITLE"));    	
        
    lblDestinationAddress = new Label(myBundle.getString("DR1_DEST_ADDRESS"));
    lblRouterAddress = new Label(myBundle.getString("DR1_ROUTER_ADDRESS"));
	lblMetricCount = new Label(myBundle.getString("DR1_METRIC_COUNT"));
	lblSubnetMask = new Label(myBundle.getString("DR1_SUBNET_MASK"));
		
	metfSubnetMask = new TextField("");
	metfDestinationAddress= new TextField("");
	metfRouterAddress = new TextField("");
	ntfMetricCount = new TextField("");
		
	// Route Type panel. 
	cbNet = new Checkbox("net");
	cbHost = new Checkbox("host");
	cbDefault = new Checkbox("default");
	cbgRouteType = new CheckboxGroup();
	// All three route type boxes share cbgRouteType, so at most one route type is on.
	cbNet.setCheckboxGroup(cbgRouteType);
	cbHost.setCheckboxGroup(cbgRouteType);
	cbDefault.setCheckboxGroup(cbgRouteType);
		
	cbBefore = new Checkbox(myBundle.getString("DR1_BEFORE"));        
	cbAfter = new Checkbox(myBundle.getString("DR1_AFTER"));
	// Route type changes reach itemStateChanged and then handleCheckbox, which clears the fields;
	// before/after events also arrive there but are ignored.
	cbNet.addItemListener(this);
	cbHost.addItemListener(this);
	cbDefault.addItemListener(this);
	cbBefore.addItemListener(this); 
	cbAfter.addItemListener(this);
	cbBefore.addKeyListener(this); 
	cbAfter.addKeyListener(this);
	cbg = new CheckboxGroup();
	cbBefore.setCheckboxGroup(cbg);
	cbAfter.setCheckboxGroup(cbg);
    
    topPanel = new Panel();
    centerPanel = new Panel();
	routeTypePanel = new BorderPanel(myBundle.getString("DR1_ROUTE_TYPE"));

    topPanel.setLayout(gridBag); 
    centerPanel.setLayout(gridBag);
	routeTypePanel.setLayout(gridBag);
    setLayout(gridBag);
		
	// On insert, add the before/after checkboxes to panel
	int yrow = 0;
	// On insert the before/after panel takes dialog row 0 and yrow starts at 1, so routeTypePanel
	// sits in centerPanel row 1, the four field rows are 2 to 5, and the buttons get row 6;
	// otherwise these are rows 0, 1 to 4 and 5.
	if(getReason() == ADD_DIALOG)
	{
		Utility.constrain(topPanel,cbAfter,0,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL, 
						GridBagConstraints.CENTER,1.0,1.0,
						0,50,0,0);
	    Utility.constrain(topPanel,cbBefore,0,1,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL, 
						GridBagConstraints.CENTER,1.0,1.0,
						0,50,0,0);
		Utility.constrain(this,topPanel,0,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL, 
						GridBagConstraints.CENTER,1.0,1.0,
						0,50,0,0);
		// An insert defaults to placing the new entry after the selected one.
		cbAfter.setState(true);
		yrow++;
	}
	else if(getReason() == DELETE_DIALOG)	// delete
	{
		// Delete shows the entry read-only: route type, fields and labels are disabled, and no
		// before/after boxes are added.
		setTitle(myBundle.getString("DR1_DELETE_TITLE"));
		cbNet.setEnabled(false);
		cbHost.setEnabled(false);
		cbDefault.setEnabled(false);
		metfDestinationAddress.setEnabled(false);
		metfRouterAddress.setEnabled(false);
		ntfMetricCount.setEnabled(false);
		metfSubnetMask.setEnabled(false);
		lblDestinationAddress.setEnabled(false);
		lblRouterAddress.setEnabled(false);
		lblMetricCount.setEnabled(false);
		lblSubnetMask.setEnabled(false);
	}
	
	// Add route type checkboxes to panel
	Utility.constrain(routeTypePanel,cbNet,0,0,1,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.CENTER,1,1,0,0,0,0);
	Utility.constrain(routeTypePanel,cbHost,1,0,GridBagConstraints.RELATIVE,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.CENTER,1,1,0,0,0,0);
	Utility.constrain(routeTypePanel,cbDefault,2,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.CENTER,1,1,0,0,0,0);	
	Utility.constrain(centerPanel,routeTypePanel,1,yrow,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.CENTER,1.0,1.0,0,0,0,10);	
	Utility.constrain(centerPanel,lblDestinationAddress,0,++yrow,GridBagConstraints.RELATIVE,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.CENTER,1.0,1.0,0,10,0,0);	
	Utility.constrain(centerPanel,metfDestinationAddress,1,yrow,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.WEST,1.0,1.0,0,0,0,10);
	Utility.constrain(centerPanel,lblRouterAddress,0,++yrow,GridBagConstraints.RELATIVE,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.CENTER,1.0,1.0,0,10,0,0);	
	Utility.constrain(centerPanel,metfRouterAddress,1,yrow,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.WEST,1.0,1.0,0,0,0,10);	
	Utility.constrain(centerPanel,lblMetricCount,0,++yrow,GridBagConstraints.RELATIVE,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.CENTER,1.0,1.0,0,10,0,0);	
	Utility.constrain(centerPanel,ntfMetricCount,1,yrow,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.WEST,1.0,1.0,0,0,0,10);
	Utility.constrain(centerPanel,lblSubnetMask,0,++yrow,GridBagConstraints.RELATIVE,1,GridBagConstraints.HORIZONTAL,
						GridBagConstraints.CENTER,1.0,1.0,0,10,0,0);	
	Utility.constrain(centerPanel,metfSubnetMask,1,yrow,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL, 
						GridBagConstraints.WEST,1.0,1.0,0,0,0,10);	
	// After the subnet mask row yrow points one past it, which becomes the button panel's row in
	// the dialog's own grid.
	yrow++; // count buttons row as next row
       
	// Add buttons panel, centered horizontally.
	addButtonGUI(0,yrow,MAX_BUTTONS_IN_ROW);
	 
    // Add center panel           
    Utility.constrain(this,centerPanel,0,1,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL, 
					GridBagConstraints.WEST,1.0,1.0,
					0,0,0,0);

	//Set focus to first field
	setCursorFocus(metfDestinationAddress);
    
} 

/**
 * Enable or disable the buttons and fields; on enable, the fields get back
 * the states saved when they were disabled (public for parent)
 */
public void enableGUI(boolean enableIt)
{
	// Enable buttons    
	Button[] buttons = myButtonPanel.getButtons();
	// Buttons follow enableIt directly, with no saved state.
	for(int button=0;button < buttons.length;button++)
	{
		buttons[button].setEnabled(enableIt);
	}		

	// Enable/Disable based on enabled toggle
	if(enableIt == false)   
	{
		// Save before disabling so enableGUI(true) can restore; the route type boxes are saved and
		// later restored but are not disabled here.
		originalcbNet=cbNet.isEnabled();
		originalcbHost=cbHost.isEnabled();
		originalcbDefault=cbDefault.isEnabled();
		originalmetfDestinationAddress=metfDestinationAddress.isEnabled();
		originalmetfRouterAddress=metfRouterAddress.isEnabled();
		originalntfMetricCount=ntfMetricCount.isEnabled();
		originalmetfSubnetMask=metfSubnetMask.isEnabled();
		originalcbBefore=cbBefore.isEnabled();
		originalcbAfter=cbAfter.isEnabled(); 
		
		metfDestinationAddress.setEnabled(enableIt);
		metfRouterAddress.setEnabled(enableIt);
		ntfMetricCount.setEnabled(enableIt);
		metfSubnetMask.setEnabled(enableIt);
		cbBefore.setEnabled(enableIt);  
        cbAfter.setEnabled(enableIt);
	}
	else
	{
		// Restores the states saved by the last enableGUI(false), so a field disabled for delete
		// or by route type stays disabled.
		cbNet.setEnabled(originalcbNet);
		cbHost.setEnabled(originalcbHost);
		cbDefault.setEnabled(originalcbDefault);
		metfDestinationAddress.setEnabled(originalmetfDestinationAddress);
		metfRouterAddress.setEnabled(originalmetfRouterAddress);
		ntfMetricCount.setEnabled(originalntfMetricCount);
		metfSubnetMask.setEnabled(originalmetfSubnetMask);
		cbBefore.setEnabled(originalcbBefore);
		cbAfter.setEnabled(originalcbAfter);			
	}     
	// Repaints the center panel after the enabled states change.
	refreshContainer(centerPanel);					 					
}

/**
 * Post help for this dialog
 */
private void doHelpButton()
{
	getHelp("TCNBROUT.htm");
}

public String getDestinationAddress()
{
	return metfDestinationAddress.getText();
}


public boolean getAddBeforeState()
{
	return cbBefore.getState();
}


public boolean getAddAfterState()
{
	return cbAfter.getState();
}


public String getMetricCount()
{
	return ntfMetricCount.getText();
}


public String getRouterAddress()
{
	return metfRouterAddress.getText();
}


/**
 * Return the selected route type checkbox from the dialog.
 */
public String getRouteType()
{
	// With no box selected the result is still "default".
	if(cbNet.getState()) return "net";
	if(cbHost.getState()) return "host";
	return "default";
}


public String getSubnetMask()
{
	return metfSubnetMask.getText();
}


public void setAddBeforeState(boolean a)
{
	cbBefore.setState(a);
}


public void setAddAfterState(boolean a)
{
	cbAfter.setState(a);
}


public void setDestinationAddress(String value)
{
	metfDestinationAddress.setText(value);
}


public void setMetricCount(String value)
{
	ntfMetricCount.setText(value);
}


public void setRouterAddress(String value)
{
	metfRouterAddress.setText(value);
}


public void setRouteType(String value)
{
	// Initialize
	cbNet.setState(false);
	cbHost.setState(false);
	cbDefault.setState(false);
	
	// Select box
	if(value.compareTo("default") == 0)
	{
		// Only the labels are disabled here, not the fields, and nothing in this method re-enables
		// them for a later type.
		cbDefault.setState(true);
		lblDestinationAddress.setEnabled(false);
		lblSubnetMask.setEnabled(false);
	}
	else if(value.compareTo("host") == 0)
	{
		// A host route takes no subnet mask, so its label is dimmed.
		cbHost.setState(true);
		lblSubnetMask.setEnabled(false);
	}
	else
		cbNet.setState(true);
}


public void setSubnetMask(String value)
{
	metfSubnetMask.setText(value);
}


/**
 * Validate the dialog's input.
 */
private boolean validateDialog()
{
	// On delete, no validation needed
	if(getReason() == DELETE_DIALOG) return true;
	
	// Validate required fields; if default, Destination Address not rqd
	if(cbDefault.getState())
	{
		// A default route needs no destination, so only router address and metric are required.
		if((Utility.isEmptyTextField(metfRouterAddress) || (Utility.isEmptyTextField(ntfMetricCount))))
		{
				// Disabled before the error shows; messageFinished later calls enableGUI(true),
				// which restores the states saved by this call.
				enableGUI(false);
				showErrorDialog(myBundle.getString("GLO_RQD_FIELDS"),true,this);
				setCursorFocus(metfRouterAddress);
				return false;
		}
	}
	else
		if(Utility.isEmptyTextField(metfDestinationAddress) || 
		(Utility.isEmptyTextField(metfRouterAddress) || Utility.isEmptyTextField(ntfMetricCount)))
		{
				enableGUI(false);
				// Non-default routes also need a destination, which gets the focus.
				showErrorDialog(myBundle.getString("DR1_FIELDS_RQD"),true,this);
				setCursorFocus(metfDestinationAddress);
				return false;
		}
    
	// Validate metric count field
	if(!Cfg2Validation.IsValidNumeric(ntfMetricCount.getText()))
	{
		// A non-numeric metric is rejected even before the range check below.
		enableGUI(false);
		showErrorDialog(myBundle.getString("PN2_INVALID_METRIC_COUNT"),true,this);
		setCursorFocus(ntfMetricCount);
		return false;
	}
	
	if(!Utility.isEmptyTextField(ntfMetricCount))
	{
		if(! Cfg2Validation.IsValidNumeric(ntfMetricCount.getText()))
		{
			enableGUI(false);
			showErrorDialog(myBundle.getString("PN2_INVALID_METRIC_COUNT"),true,this);
			setCursorFocus(ntfMetricCount);
			return false;
		}	
	
		// Parsing relies on IsValidNumeric having accepted the text; the range then rejects "0"
		// and "16" and accepts "1" through "15".
		Integer oMetricCount = new Integer(ntfMetricCount.getText());
		if((oMetricCount.intValue() < 1) ||  (oMetricCount.intValue() > 15))
		{
			enableGUI(false);
			showErrorDialog(myBundle.getString("PN2_INVALID_METRIC_COUNT"),true,this);
			setCursorFocus(ntfMetricCount);
			return false;
		}		
	}
	
	// Verify Destination Address
	if(!Utility.isEmptyTextField(metfDestinationAddress) && !cbDefault.getState() && !TcpipValidation.IsValidTcpipAddr(metfDestinationAddress.getText()))
	{
		// The destination format is checked only when not a default route, since that field is
		// disabled and cleared for it.
		enableGUI(false);
		showErrorDialog(myBundle.getString("IP_INVALID"),true,this);
		setCursorFocus(metfDestinationAddress);
		return false;
	}
	
	// Verify Router Address
	if(!Utility.isEmptyTextField(metfRouterAddress) && !TcpipValidation.IsValidTcpipAddr(metfRouterAddress.getText()))
	{
		// The router address is checked for every route type that reaches here.
		enableGUI(false);
		showErrorDialog(myBundle.getString("IP_INVALID"),true,this);
		setCursorFocus(metfRouterAddress);
		return false;
	}
	
	// Verify Subnet Mask
	if(!Utility.isEmptyTextField(metfSubnetMask) && !TcpipValidation.IsValidTcpipAddr(metfSubnetMask.getText()))
	{
		// The subnet mask is checked with the same address-format test as the addresses.
		enableGUI(false);
		showErrorDialog(myBundle.getString("SUBNET_INVALID"),true,this);
		setCursorFocus(metfSubnetMask);
		return false;
	}

	// If Edit or Insert, make sure entry does not already exist
	if(isDuplicate())  // if this is an edit operation, don't count this entry in the duplicate
	{
		// The duplicate check runs last, so only entries that passed every format check are
		// compared with the list.
		enableGUI(false);
		showErrorDialog(myBundle.getString("GLO_DUPLICATE_ENTRY"),true,this);
		setCursorFocus(metfDestinationAddress);
		return false;
	}    
	return true;
}


/**
 * Validate that no entry is duplicated in the list 
 */
public boolean isDuplicate()
{
	// Set below for CHANGE_DIALOG so the row being edited is not compared with itself.
	boolean bEdit = false;   // assume not edit (ie. it's insert)
	if(myList.getItemCount() == 0) return false; // no entries yet so no dup
	String[] strings = myList.getItem(0);
	// A list whose first row holds the no-entries text is treated as empty.
	if(strings[0].compareTo(myBundle.getString("GLO_NO_ENTRIES")) == 0)
		return false;
	int itemCount = myList.getItemCount();
	// In a change dialog the selected row is taken to be the entry under edit.
	int iItem = myList.getSelectedIndex();  // what entry is it actually? 
	if(getReason() == CHANGE_DIALOG)	// update
		bEdit = true;
	int index = 0;         
	String type = null;  
	strings = null;
	for(index=0;index<itemCount;index++)
	{
		// Skips the edited row; the later loops use the negated form of the same test.
		if(bEdit && iItem == index) continue;
		strings = myList.getItem(index);
		// The type is rebuilt each pass but gives the same value for the whole loop.
		if(cbNet.getState())
			type = new String("net");
		else if(cbHost.getState())
			type = new String("host");
		else
			type = new String("default");
		// Exact match on all five columns as raw text, so "1" and "01" as metrics count as
		// different.
		if((strings[2].compareTo(metfRouterAddress.getText()) == 0) && (strings[0].compareTo(type) == 0) &&
		   (strings[1].compareTo(metfDestinationAddress.getText()) == 0) &&
		   (strings[3].compareTo(ntfMetricCount.getText()) == 0) &&
		   (strings[4].compareTo(metfSubnetMask.getText()) == 0))
			return true;
	}

	// If type is "default", verify default not already in list
	if(cbDefault.getState())
	{
		// A default route conflicts with any net row whose destination equals the value
		// Utility.getOctet(1, ...) derives from the router address.
		String defaultDestAddress = Utility.getOctet(1, metfRouterAddress.getText());
		for(index=0;index<itemCount;index++)
		{
			if(iItem != index || !bEdit )
			{
				strings = myList.getItem(index);
				if(strings[0].compareTo("net") == 0)
				{
					if(strings[1].compareTo(defaultDestAddress) == 0)
						return true;
				}
			}
		}
	}
		
	// If type is "net", verify destination not already in list as a "net" entry
	if(cbNet.getState())
	{
		// A net route conflicts with any other net row with the same destination, even if router,
		// metric or mask differ; host routes get only the exact-match check above.
		for(index=0;index<itemCount;index++)
		{
			if(iItem != index || !bEdit )
			{
				strings = myList.getItem(index);
				if(strings[0].compareTo("net") == 0)
				{
					if(strings[1].compareTo(metfDestinationAddress.getText()) == 0)
					{
						return true;
					}
				}
			}
		}
		// For a net route nothing after this point runs.
		return false;
	}
	
	return false;
}


/**
 * Handle a change of a route type checkbox.
 */
public void itemStateChanged(ItemEvent event)
{
	Object src = event.getSource();

	if(src instanceof Checkbox)
	 {
		// Picking the insert position must not clear the fields, so only route type boxes reach
		// handleCheckbox.
		if((src == cbBefore) || (src == cbAfter))		// radio button not yet selected so don't validate or move focus
			{;}
		else
			{
			Checkbox c = (Checkbox)src;
			handleCheckbox(c);      // this does the work
			}
	 }

	// Repaint GUI
	refreshContainer(centerPanel);
}

public void handleButton(Button button)
{
	Button[] buttons = myButtonPanel.getButtons();

	// OK ends the dialog only when validateDialog passes; on failure it stays open with an error
	// shown.
	if(button == buttons[OK_BUTTON])    
	{
		if(validateDialog())
		{
			// The status is set before the owner is notified; afterwards a delete dialog is
			// disposed and others are only hidden.
			setStatus(OK_BUTTON);                 
			((DialogListener)myOwner).dialogFinished(OK_BUTTON);
			if(getReason() == DELETE_DIALOG)		// delete
				dispose();
			else
				setVisible(false);
		}
	}
	else if(button == buttons[CANCEL_BUTTON])     
	{
		// Cancel notifies the owner and then disposes, with no validation.
		setStatus(CANCEL_BUTTON);                 
		((DialogListener)myOwner).dialogFinished(CANCEL_BUTTON);
		dispose();
	}
	else if(button == buttons[HELP_BUTTON])
	{
		doHelpButton();
	}
}

public void handleCheckbox(Checkbox c)
{
	// Initialize 
	metfSubnetMask.setText("");
	metfDestinationAddress.setText("");
	metfRouterAddress.setText("");

	// Set relevant fields.
	Integer metricCount = new Integer(1);
	ntfMetricCount.setText(metricCount.toString());
	// Default needs neither destination nor mask, host only lacks a mask, and net enables all of
	// them.
	if(cbDefault.getState())
	{
		lblDestinationAddress.setEnabled(false);
		metfDestinationAddress.setEnabled(false);
		lblSubnetMask.setEnabled(false);
		metfSubnetMask.setEnabled(false);
	}
	else if(cbHost.getState())
	{
		lblDestinationAddress.setEnabled(true);
		metfDestinationAddress.setEnabled(true);
		lblSubnetMask.setEnabled(false);
		metfSubnetMask.setEnabled(false);
	}
	else
	{
		lblDestinationAddress.setEnabled(true);
		metfDestinationAddress.setEnabled(true);
		lblSubnetMask.setEnabled(true);
		metfSubnetMask.setEnabled(true);
	}
}


/**
 * Called when a message dialog has finished; re-enables this dialog
 */
public void messageFinished(int reason)
{
    // Pairs with the enableGUI(false) call made before each error dialog in validateDialog.
    enableGUI(true);
	this.requestFocus();
	getCursorFocus();
}

public void setVisible(boolean visible)
{
    Component fram = Utility.getFrame((Container)myOwner);
    Dimension parentSize = fram.getSize(); 
	Point p = fram.getLocation();
	Dimension mySize = this.getSize(); 
	// Centers on the owner's frame: with the frame at (100, 50) sized 800x600 and the dialog
	// 400x300, x is 100+400-200=300 and y is 50+300-150=200; the bounds are set even when hiding.
	setBounds(p.x + (parentSize.width / 2) - (mySize.width / 2),
              p.y + (parentSize.height / 2) - (mySize.height / 2),
              mySize.width,mySize.height);
    super.setVisible(visible);
	FocusKeeper.setFocusWindow(this);
	getCursorFocus();
}
}
