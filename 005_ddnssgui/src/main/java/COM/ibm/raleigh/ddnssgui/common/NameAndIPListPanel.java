/*
 * Adapts ListPanel to edit a list of host-name and IP-address pairs, with two text fields and one
 * list row per pair, written as name, separator, address. On Add it checks the name and then the
 * address with TcpipValidation, and for the first that fails it shows a modal msgBox instead of
 * adding. On Remove it records the selected pair before the base class deletes the row, so
 * getRemovedNameAndIP can report it. Button clicks, and Enter on a focused button, are handled
 * here first and then passed to the caller's handleButton. Pair lists are rebuilt from the row
 * text on each call, with names lowercased.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class NameAndIPListPanel extends ListPanel implements ActionListener,
                                KeyListener
{
    private static final String		cStmt1         = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    /**
     * Indices into the label array and the field numbers given to selectAll and requestFocus.
     */
    public static final int		HOST_FIELD     = 0;
    public static final int		IP_ADDR_FIELD  = 1;
    private static final int		NUM_LABELS     = 2;
    /**
     * The same object is cast to Container for the base class, so a caller that is not a Container
     * makes the constructor throw ClassCastException.
     */
    private ListPanelUser			parent;
    private ResourceBundle		resources;
	
    /**
     * Set on each Remove, and null when nothing valid was selected.
     */
    private NameAndIpAddress		removedNode;
    /**
     * Hold only the most recently shown error boxes; nothing here reads them again.
     */
    private msgBox					invalidHostBox;
    private msgBox					invalidAddrBox;
    //--------------------------------------------------------------------------
    //
    // Begin Constructors
    //
    //--------------------------------------------------------------------------
    public NameAndIPListPanel(ListPanelUser caller, ResourceBundle resources,
			      String Title,
			      int buttonSet)
    {
    	super((Container) caller, resources, Title, "", "", buttonSet);
    	this.parent = caller;
    	this.resources = resources;
    	// Replaces the base class labels with the bundle's NAME_FIELD_LABEL and
    	// IP_ADDRESS_FIELD_LABEL texts.
    	setFieldLabels(); ;
    }

    public NameAndIPListPanel(ListPanelUser caller, ResourceBundle resources,
			      String Title,
			      int buttonSet, String textSeparator)
    {
    	super((Container) caller, resources, Title, "", "", buttonSet, textSeparator);
    	this.parent = caller;
    	this.resources = resources;
    	setFieldLabels();
    }
	
    public NameAndIPListPanel(ListPanelUser caller, ResourceBundle resources,
					  String Title,
					  int buttonSet, String textSeparator,
					  String addButtonText)
    {
    	super((Container) caller, resources, Title, null, buttonSet, textSeparator, null,
									 addButtonText);
    	this.parent = caller;
    	this.resources = resources;
    	setFieldLabels();
    }
	
    public NameAndIPListPanel(ListPanelUser caller, ResourceBundle resources,
			      String Title, String fieldDescriptions[],
			      int buttonSet, String textSeparator,
			      ListPanelGrid gridEntries, String addButtonText)
    {
    	// Unlike the other constructors, this one keeps the given fieldDescriptions and does not
    	// call setFieldLabels.
    	super((Container) caller, resources, Title, fieldDescriptions, buttonSet, textSeparator,
									 gridEntries, addButtonText);
    	this.parent = caller;
    	this.resources = resources;
    }
    //--------------------------------------------------------------------------
    //
    // Begin Public Interface Methods
    //
    //--------------------------------------------------------------------------
    public void actionPerformed(ActionEvent event)
    {
	Object		object	= event.getSource();

	// Local handling runs first so that, on Remove, removedNode is already set when the parent
	// receives the same button.
	if (object instanceof Button) {
	    handleButton((Button)object);
	    parent.handleButton((Button)object);
	}
    }

    public NameAndIpAddress getNameAndIP()
    {
	// Built from the current field text, with the name lowercased by getHostName.
	return new NameAndIpAddress(getHostName(), getIPAddr());
    }

    public void setNameAndIP(NameAndIpAddress pair)
    {
	setHostName(pair.getFqName());
	setIPAddr(pair.getIpAddress());
    }

    public NameAndIpAddress getNameAndIP(int index)
    {
	NameAndIpAddress returnedNameAndIP = null;
	NameAndIpAddressList temp = getNameAndIPList();

	// Returns null for an empty list or an index past the end; otherwise it returns a new pair, so
	// changing it does not touch the panel.
	if (temp != null && !temp.isEmpty() && index <= (temp.size() - 1))
	    returnedNameAndIP =
                 new NameAndIpAddress(temp.getAPair(index).getFqName(),
						 temp.getAPair(index).getIpAddress());
	return returnedNameAndIP;
    }

    public NameAndIpAddressList getNameAndIPList()
    {
	NameAndIpAddressList	nameAndIPList	= null;
	NameAndIpAddress		utilObject	= null;
	String			DDNSSet[]	= null;
	StringTokenizer		st1		= null;
	String			itemList[]	= null;
	int			itemCount;
		
	// Returns null, not an empty list, when the panel has no rows.
	if ((itemCount = getItemCount()) > 0) {
	    nameAndIPList = new NameAndIpAddressList();
	    DDNSSet = new String[itemCount];
	    itemList = super.getItemList();

	    for (int i = 0; i < itemCount; i++) {
		utilObject = null;
		st1 = null;
		st1 = new StringTokenizer(itemList[i], super.getTextSeparator());
                  nameAndIPList.addAPair(
				     (new String(st1.nextToken().toLowerCase())),
				     (new String(st1.nextToken())));
	    }
	}
	return nameAndIPList;
    }
	
    public void setNameAndIPList(NameAndIpAddressList nameAndIPList)
    {
	String		DDNSSet[] = null;

	// Appends to the rows already present without clearing them; a null or empty list leaves the
	// panel unchanged.
	if (nameAndIPList != null && !nameAndIPList.isEmpty()) {
	    for (int i = 0; i < nameAndIPList.size(); i++)
		super.addItem(nameAndIPList.getAPair(i).getNameAndIpAddr(
							    super.getTextSeparator()));
	}
    }

    // If called after the remove listbox entry event has completed then, if
    // there was any entry removed from the list, the returned object will
    // be that entry and not null.
    public NameAndIpAddress getRemovedNameAndIP()
    {
	return removedNode;
    }

    //--------------------------------------------------------------------------
    //
    // Begin Private Functions
    //
    //--------------------------------------------------------------------------
    private void handleButton(Button button)
    {
	// Matched by identity against the base class buttons; any other button does nothing here.
	if (button == super.getAddButton()) {
	    handleAdd();
	}
	else if (button == super.getRemoveButton()) {
	    handleRemove();
	}
    }

    public int getNumDuplicateAddrs(NameAndIpAddress nameIP)
    {
	NameAndIpAddressList	myList;
	int					numDuplicates = 0;
	int					size = 0;
	String					addr;
		
	if (nameIP != null) {
	    myList = getNameAndIPList();
	    addr = nameIP.getIpAddress();
	
	    if (myList != null)
		size = myList.size();
		
	    for (int i = 0; i < size; i++) {
		if ((myList.getAPair(i).getIpAddress().compareTo(addr)) == 0)
		    numDuplicates++;
	    }
	}
		
	return numDuplicates;
    }
    // This function is overriding the callback function in the ListPanel base
    // class.
    protected void handleAdd()
    {
	String	
	    hostName	= new String(getHostName().toLowerCase()),
	    addr	= new String(getIPAddr());
	boolean addCall	= true;
	
	// The name is checked first, so when both fields are invalid only the host-name box appears.
	if (!TcpipValidation.IsValidFQTcpipName(hostName)) {
		
	    // The value 1 equals MessageBox.mbOK; focus then returns to the bad field with its text
	    // selected for retyping.
	    invalidHostBox = new msgBox (resources, resources.getString("APP_TITLE"),
				     resources.getString("INVALID_HOST_NAME_TEXT"),
				     1, MessageBox.mbModal);
	    selectAll(HOST_FIELD);
	    requestFocus(HOST_FIELD);
	    addCall = false;
			
	} else if (!TcpipValidation.IsValidTcpipAddr(addr)) {
		
	    invalidAddrBox = new msgBox(resources, resources.getString("APP_TITLE"),
				      resources.getString("INVALID_IP_ADDR_TEXT"),
				      1, MessageBox.mbModal);
	    selectAll(IP_ADDR_FIELD);
	    requestFocus(IP_ADDR_FIELD);
	    addCall = false;
	}
	// Reached only when both checks pass, with the lowercased name.
	if (addCall == true)
	    super.handleAdd(hostName, addr);
    }

    // This function is overriding the callback function in the ListPanel base
    // class.
    protected void handleRemove()
    {
	// Rebuilt from the rows before super.handleRemove deletes one, so the selected index still
	// points at the pair being removed; an index of -1 (no selection) stores null.
	NameAndIpAddressList	nameAndIPList = getNameAndIPList();
	int				index         = super.getSelectedIndex();

	if (index >= 0 && index < nameAndIPList.size())
	    removedNode = nameAndIPList.getAPair(index);
	else
	    removedNode = null;
	super.handleRemove();
    }

    private String getHostName()
    {
	// Lowercased on every read, so stored names and comparisons never see upper case from this
	// field.
	return (getFirstTextField().toLowerCase());
    }

    private void setHostName(String hostName)
    {
	setFirstTextField(hostName.toLowerCase());
    }

    private String getIPAddr()
    {
	return getSecondTextField();
    }
	
    private void setIPAddr(String addr)
    {
	setSecondTextField(addr);
    }
	
    private void setFieldLabels()
    {
	// Sized and indexed by the field constants, so host is label 0 and address is label 1.
	String labels[] = new String[NUM_LABELS];

	labels[HOST_FIELD] =
		new String(resources.getString("NAME_FIELD_LABEL"));
	labels[IP_ADDR_FIELD] =
		new String(resources.getString("IP_ADDRESS_FIELD_LABEL"));
        super.setFieldLabels(labels);
    }
    //--------------------------------------------------------------------------
    //
    //  Implementation for the key listener interface
    //
    //--------------------------------------------------------------------------
    public void keyTyped(KeyEvent event)
    {
		// default is not to do anything on typing
    }

    public void keyPressed(KeyEvent event)
    {
	Object	eventSource = event.getSource();
		
	// Enter is acted on only when a Button has focus; Enter in a text field does nothing here.
	if (event.getKeyCode() == KeyEvent.VK_ENTER &&
	    eventSource instanceof Button) {
	    handleButton((Button) eventSource);
	    parent.handleButton((Button) eventSource);
	}
    }

    public void keyReleased(KeyEvent event)
    {
		// default is not to do anything on releasing keys
    }
}
