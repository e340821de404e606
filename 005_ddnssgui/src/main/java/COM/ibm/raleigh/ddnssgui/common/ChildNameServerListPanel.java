/*
 * A list panel where the user enters the child subdomains of a domain, each with the host name and
 * IP address of its name server. The list holds each row as one string of subdomain, host and
 * address joined by the text separator. setServerList builds those rows from ChildNameServer
 * objects, and getServerList splits them back into such objects. Each add is checked against the
 * parent domain name, so setDomainName must be called first. Each button or Enter key event is
 * handled here before it is forwarded to the parent.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

// List panel for entering the child name servers of a domain
public class ChildNameServerListPanel extends COM.ibm.raleigh.ddnssgui.common.ListPanel implements ActionListener, KeyListener {

    private static final String cStmt1 =
        "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    
    // Field numbers on the panel 
    static public final int CHILD_DOMAIN_FIELD = 0;
    static public final int HOST_FIELD = 1;
    static public final int IP_ADDR_FIELD = 2;

    /**
     * Three fields, sized from the highest index so that arrays line up with the field constants.
     */
    private static final int NUM_FIELDS = IP_ADDR_FIELD+1;

    /**
     * Blank placeholders for the superclass constructor. The real labels need the resources field,
     * so setFieldLabels replaces them once that field is stored.
     */
    private static final String[] fieldLabels = {"", "", ""};
    private ListPanelUser parent;
    private ResourceBundle resources;
    private String domainName;
    private msgBox invalidEntryBox;


    // Constructor(s).
    public ChildNameServerListPanel(ListPanelUser newParent, ResourceBundle newResources, int newRows, ListPanelGrid newListPanelGrid) {
        super((Container) newParent,newResources, newResources.getString("CHILD_SERVERS_TITLE"),
              fieldLabels, newRows, newResources.getString("CHILD_SERVERS_TEXT"), newListPanelGrid);

        parent = newParent;
        resources = newResources;

        // Must come after the resources assignment, because setFieldLabels reads that field.
        setFieldLabels();

    }



    public String getSubdomainName() {
        // Subdomain and host names are lowercased on every read and write, so they compare
        // correctly with the lowercased domain name in isValidSubdomain. The IP address is kept as
        // typed.
        return getTextField(CHILD_DOMAIN_FIELD).toLowerCase();
    }

    public void setSubdomainName(String newSubdomain){
        if (newSubdomain != null)             
            setTextField(CHILD_DOMAIN_FIELD,newSubdomain.toLowerCase()); 
    }


    public String getHostName() {
        return getTextField(HOST_FIELD).toLowerCase();
    }


    public void setHostName(String newHostname){
        if (newHostname != null)              
            setTextField(HOST_FIELD,newHostname.toLowerCase()); 
    }
    
    public String getIPAddr() {
        return getTextField(IP_ADDR_FIELD);
    }


    public void setIPAddr(String newIPAddr){
        if (newIPAddr != null) 
            setTextField(IP_ADDR_FIELD,newIPAddr);
    }



    
    // Return the complete list of hostnames/IPAddresses.
    public Enumeration getServerList() {
        Vector s = new Vector();
	Enumeration serverEnum;
        // Each item is one row in the form subdomain, host, address, separated by
        // getTextSeparator().
        String[] items = this.getItemList();     // get raw list held by display box
        for (int i=0; i<items.length; i++) { 
            // StringTokenizer treats a run of separators as one, so an empty field is skipped and
            // later tokens shift left. Any trailing tokens that are missing stay as empty strings.
            StringTokenizer tokens = new StringTokenizer (items[i], getTextSeparator()) ;
	    String subdomain = "";
	    String hostName = "";
	    String hostAddr = "";
	    if (tokens.hasMoreTokens()) {
		subdomain = tokens.nextToken().toLowerCase();
		if (tokens.hasMoreTokens()) {
		    hostName = tokens.nextToken().toLowerCase() ;
		}
		if (tokens.hasMoreTokens()) {
		    hostAddr = tokens.nextToken() ;
		}
	    }
	    // The constructor takes host, address, domain, which is not the order used in the row.
	    COM.ibm.raleigh.ddnssgui.common.ChildNameServer oneServerObj = new
		COM.ibm.raleigh.ddnssgui.common.ChildNameServer(hostName, hostAddr, subdomain);
	    s.addElement(oneServerObj);
        }
	// An empty list yields null rather than an empty enumeration, so callers must test for null.
	if(!s.isEmpty())
	    serverEnum = s.elements();
	else
	    serverEnum = null;
	return serverEnum;
    }
    

    // Set the list of hostnames/IPaddresses.
    public void setServerList(Enumeration newServerList) {
      
        // Existing rows are cleared first, so the list ends up holding only the given servers. A
        // null enumeration leaves the list empty.
        this.removeAll();

        Vector s = new Vector();
        COM.ibm.raleigh.ddnssgui.common.ChildNameServer oneServerObj = null;

	if(newServerList != null) {
	    while(newServerList.hasMoreElements()) {
		s.addElement((COM.ibm.raleigh.ddnssgui.common.ChildNameServer)newServerList.nextElement());
	    }
	    if (!s.isEmpty()) {
		for (int i=0; i < s.size(); i++) {
		    oneServerObj = (COM.ibm.raleigh.ddnssgui.common.ChildNameServer)s.elementAt(i);
		    // Writes the row in the same subdomain, host, address order that getServerList reads
		    // back.
		    super.addItem(new String(oneServerObj.getDomForNameServer().toLowerCase()+
					     getTextSeparator() +
					     oneServerObj.getServerName().toLowerCase() + 
					     getTextSeparator() + 
					     oneServerObj.getServerIPaddress()));
		}
	    }
	}
    }
    
    public String getDomainName() {
	return domainName;
    }

    public void setDomainName(String dName) {
	if (dName != null) {
	    // A null name leaves the earlier value in place.
	    domainName = dName.toLowerCase();
	}
    }
    //***********************************************************************
    // Event Handlers
    //***********************************************************************

    private void handleButton(Button source) {

        // Add goes through the validating handleAdd. Remove needs no checks and goes straight to
        // the superclass.
        if (source == super.getAddButton())
            handleAdd();
        else if (source == super.getRemoveButton())
            super.handleRemove();

    }


    // When the user adds an entry verify the data
    protected void handleAdd() {
	// Checks run in the order subdomain, host, IP address. The good flag skips the later checks
	// after the first failure, so only one message box appears, and the row is added only when all
	// three pass.
	boolean good = true;
	String childName = new String(getSubdomainName());
	String hName = new String(getHostName());
	String hIPaddr = new String(getIPAddr());
	if (good == true && !isValidSubdomain(childName)) {
	    String dname = getDomainName();
	    // Without a parent domain name no subdomain can pass, so a different message is shown and
	    // no field is selected.
	    if ((dname != null) && (dname.length() > 0)) {
		invalidEntryBox = new msgBox(resources, 
					     resources.getString("APP_TITLE"),
					     resources.getString("INVALID_CHILD_DOMAIN_NAME_TEXT"),
					     1, 
					     true);
		selectAll(CHILD_DOMAIN_FIELD);
		requestFocus(CHILD_DOMAIN_FIELD);
	    }
	    else {
		invalidEntryBox = new msgBox(resources, 
					     resources.getString("APP_TITLE"),
					     resources.getString("NO_DOMAIN_NAME_TEXT"),
					     1, 
					     true);
	    }
	    good = false;
	}
        // The host must be a fully qualified name, as judged by TcpipValidation.
        if(good == true && !TcpipValidation.IsValidFQTcpipName(hName)) {
            invalidEntryBox = new msgBox(resources, 
                                    resources.getString("APP_TITLE"),
                                    resources.getString("INVALID_HOST_NAME_TEXT"),
                                    1, 
                                    true);
            selectAll(HOST_FIELD);
            requestFocus(HOST_FIELD);
	    good = false;
        }
        if(good == true && !TcpipValidation.IsValidTcpipAddr(hIPaddr)) {
            invalidEntryBox = new msgBox(resources, 
					 resources.getString("APP_TITLE"),
				     resources.getString("INVALID_IP_ADDR_TEXT"),
				     1, 
				     true);
	    selectAll(IP_ADDR_FIELD);
	    requestFocus(IP_ADDR_FIELD);
	    good = false;
        }
	if (good == true) {
	    // Fields are placed by their index constants, so the row matches the column order that
	    // getServerList expects.
	    String[] fields = new String[NUM_FIELDS] ;
	    fields[CHILD_DOMAIN_FIELD] = childName ;
	    fields[HOST_FIELD] = hName ;
	    fields[IP_ADDR_FIELD] = hIPaddr ;
	    super.handleAdd(fields);
	}
    }

    /**
     * A subdomain is valid only if the name is well formed, a parent domain is set, the name
     * differs from that domain and the name ends with a dot followed by it. With domain a.com:
     * x.a.com passes, a.com fails as equal, and xa.com fails because the dot is missing.
     */
    private boolean isValidSubdomain(String subdomain) {
	boolean isValid = true;
	String dname = getDomainName();
	if (!TcpipValidation.IsValidFQTcpipName(subdomain)) {
	    isValid = false;
	}
	else if ((dname == null) || (dname.length() <= 0)) {
	    isValid = false;
	}
	else if (subdomain.compareTo(dname) == 0) {
	    isValid = false;
	}
	else if (!subdomain.endsWith("." + dname)) {
	    isValid = false;
	}

	return isValid;
    }

    private void setFieldLabels(){
        String[] labels = new String[NUM_FIELDS];
        labels[CHILD_DOMAIN_FIELD] = new String(resources.getString("CHILD_DOMAIN_FIELD_LABEL"));
        labels[HOST_FIELD] = new String(resources.getString("NAME_FIELD_LABEL"));
        labels[IP_ADDR_FIELD] = new String(resources.getString("IP_ADDRESS_FIELD_LABEL"));
        super.setFieldLabels(labels);
    }
    //***********************************************************************
    // ActionListener Interface
    //***********************************************************************

    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        // The panel acts on the button first, so the list is already updated when the parent's
        // handleButton runs.
        if (source instanceof Button) {
            handleButton((Button) source);
            parent.handleButton((Button) source);
        }
    }

    //***********************************************************************
    // KeyListener Interface
    //***********************************************************************

    public void keyTyped(KeyEvent e) {
    }

    public void keyPressed(KeyEvent e) {
        Object source = e.getSource();
        // Pressing Enter on a focused button is treated like a click, in the same order: this
        // panel first, then the parent.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && 
            (source instanceof Button)) {
                handleButton((Button) source);
                parent.handleButton((Button) source);
            }
    }

    public void keyReleased(KeyEvent e) {
    }
}
