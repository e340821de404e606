/*
 * Shows a notebook page where the user lists the domains for A-record updates, each with a DDNS
 * server, and keeps that list in the DDNS key support object of the server parameters.
 * initializePanel must run first to fetch that object, layoutPanel builds the fields, buttons and
 * list, and populatePanel reloads the list from the object. Add and Remove, by click or by Enter
 * on the focused button, go through one handler that writes each change to the object at once, so
 * saving has nothing left to do.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.DDNSKeySupport;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;

class ARecordDomainsPanel extends NotebookPanel
                                    implements ActionListener, KeyListener {

    public static final String	COPYRIGHT_NOTICE = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

    private final static String TEXT_ENTER_AREC_DOMAINS = DHCPServerGUI.getResourceString("TEXT_ENTER_AREC_DOMAINS");
    private final static String TEXT_DOMAIN_NAME = DHCPServerGUI.getResourceString("TEXT_DOMAIN_NAME");
    private final static String TEXT_DDNS_SERVER = DHCPServerGUI.getResourceString("TEXT_DDNS_SERVER");
    private final static String TEXT_BUTTON_ADD = DHCPServerGUI.getResourceString("TEXT_BUTTON_ADD");
    private final static String TEXT_BUTTON_REMOVE = DHCPServerGUI.getResourceString("TEXT_BUTTON_REMOVE");
    private final static String LOCATION_CREATE_KEYS = DHCPServerGUI.getResourceString("TEXT_CREATE_KEYS");

    private final static String ERROR_MISSING_FIELD = DHCPServerGUI.getResourceString("ERROR_MISSING_FIELD");




    /**
     * Set in initializePanel and read or changed by every list operation, so it is null until that
     * call.
     */
    private DDNSKeySupport	ddnsInfo;

    private TextField   tfDomain,
						tfServer;
    private Button  	butAdd,
                        butDel;
    private List    	listDomains;



    public void initializePanel(ConfigItem item, NotebookFrame caller) {
	super.initializePanel(item, caller);
	// The cast throws ClassCastException unless the item is a ServerParameters.
	ddnsInfo = ((ServerParameters)item).getDDNSKeySupport();
    }

    public void layoutPanel(Font panelFont, Font labelFont) {
	setFont(panelFont);
	GridBagLayout panelLayout = new GridBagLayout();
	setLayout(panelLayout);
	GridBagConstraints panelConstraints = new GridBagConstraints();

	panelConstraints.weightx = 1.0;
	panelConstraints.weighty = 1.0;
	panelConstraints.insets = new Insets(1,1,4,1);
	panelConstraints.fill = GridBagConstraints.HORIZONTAL;
	panelConstraints.anchor = GridBagConstraints.CENTER;
	add(new Label(TEXT_ENTER_AREC_DOMAINS), panelLayout,
			panelConstraints, 0,0,3,1);

	panelConstraints.insets = new Insets(1,1,1,1);
        panelConstraints.fill = GridBagConstraints.NONE;
	panelConstraints.anchor = GridBagConstraints.NORTHEAST;
	add(new Label(TEXT_DOMAIN_NAME), panelLayout,
                        panelConstraints, 0,1,1,1);
	panelConstraints.anchor = GridBagConstraints.NORTHWEST;
	add(tfDomain = new TextField(20), panelLayout,
                        panelConstraints, 1,1,1,1);

	panelConstraints.anchor = GridBagConstraints.NORTHEAST;
	add(new Label(TEXT_DDNS_SERVER), panelLayout,
                        panelConstraints, 0,2,1,1);
	panelConstraints.anchor = GridBagConstraints.NORTHWEST;
	add(tfServer = new TextField(20), panelLayout,
                        panelConstraints, 1,2,1,1);

	panelConstraints.fill = GridBagConstraints.HORIZONTAL;
	panelConstraints.insets = new Insets(1,3,1,1);
	butAdd = new Button(TEXT_BUTTON_ADD);
	butAdd.setBackground(Color.lightGray);
	add(butAdd, panelLayout, panelConstraints, 4,2,1,1);
	butAdd.addActionListener(this);
	butAdd.addKeyListener(this);

	panelConstraints.insets = new Insets(1,1,1,1);
        panelConstraints.fill = GridBagConstraints.BOTH;
	add(listDomains = new List(6, false), panelLayout, 
		panelConstraints, 1,3,1,1);

        panelConstraints.fill = GridBagConstraints.NONE;
	panelConstraints.insets = new Insets(1,3,1,1);
	butDel = new Button(TEXT_BUTTON_REMOVE);
	butDel.setBackground(Color.lightGray);
	add(butDel, panelLayout, panelConstraints, 4,3,1,1);
	butDel.addActionListener(this);
	butDel.addKeyListener(this);
    }


    public void populatePanel() {
	populateDomainList();
    }


    /**
     * Clears both entry fields and refills the list with the names the key support object returns,
     * one row per name; these rows hold the name alone, unlike rows added through the Add button.
     */
    private void populateDomainList() {
        String          domainName;


	tfDomain.setText("");
	tfServer.setText("");

	listDomains.removeAll();
	Enumeration domains = ddnsInfo.getDomains();
	while (domains.hasMoreElements()) {
	    domainName = (String)domains.nextElement();
	    listDomains.addItem(domainName);
	}
    }


    /**
     * Returns true with no further work, since each add and remove has already been applied to the
     * key support object.
     */
    public boolean saveState() {
	return true;
    }



    /**
     * Handles both buttons; an error from either a missing field or addDomain is tagged with the
     * key-creation location and shown through the notebook, while Remove never produces one.
     */
    private void handleButton(Button b) {
	Message		err = null;


	if (b == butAdd) {
	    String domainName = tfDomain.getText().trim();
	    String serverAddr = tfServer.getText().trim();
            // Both fields are trimmed first, so blanks count as empty. The domain field is checked
            // first, so when both are empty the message names only the domain field.
            if (domainName.equals("") || serverAddr.equals("")) {
                String fields[] = new String[1];
                if (domainName.equals(""))
                    fields[0] = TEXT_DOMAIN_NAME;
                else
                    fields[0] = TEXT_DDNS_SERVER;
                err = new Message(MessageFormat.format(ERROR_MISSING_FIELD, fields));
            } else {
		// A null result means the domain was accepted; only then is the row shown and the fields
		// cleared, so rejected input stays for correction.
		err = ddnsInfo.addDomain(domainName, serverAddr);
		if (err == null) {
		    listDomains.addItem(domainName + "  " + serverAddr);
		    tfDomain.setText("");
		    tfServer.setText("");
		}
	    }
	} else if (b == butDel) {
	    // Nothing happens when no row is selected, which List reports as -1.
	    int	idx = listDomains.getSelectedIndex();
	    if (idx != -1) {
		String domainName = listDomains.getSelectedItem();
		StringTokenizer	st = new StringTokenizer(domainName, " ");
		listDomains.delItem(idx);
		domainName = st.nextToken();
		ddnsInfo.removeDomain(domainName);
	    }
	}
	if (err != null) {
	    err.setLocation(LOCATION_CREATE_KEYS);
            callingNotebook.displayError(err);
	}
    }


    public void actionPerformed(ActionEvent e) {
        Object  source = e.getSource();
        if (source instanceof Button)
            handleButton((Button)source);
    }


    public void keyTyped(KeyEvent e) {
    }


    /**
     * Enter on a focused Add or Remove button acts like a click.
     */
    public void keyPressed(KeyEvent e) {
        Object  source = e.getSource();
        if (e.getKeyCode() == KeyEvent.VK_ENTER && source instanceof Button)
            handleButton((Button)source);
    }


    public void keyReleased(KeyEvent e) {
    }
}
