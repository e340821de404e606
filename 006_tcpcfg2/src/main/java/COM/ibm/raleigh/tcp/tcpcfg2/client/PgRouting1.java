package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.LanInterface;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Route;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SetupData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class PgRouting1 extends BasePage implements ActionListener, DialogListener, MessageListener {

	private ResourceBundle myBundle;

	// Top-level components - title and rest of page
	private java.awt.Label lblPageTitle;

	private java.awt.Label lblRouteList;
	private Checkbox cbIPForwarding;
	private MulColumn myList;

	private static String[] buttonLabels1 = { null
	}; // Set in addButtonGUI
	private ButtonPanel myButtons1;

	private static final int MAX_BUTTONS_IN_ROW = 5;
	private ButtonPanel myButtonPanel = null;

	private static final String[] buttonLabels = { null, null, null, null
	}; // Set in addButtonGUI

	private static final int ADD_BUTTON = 0;
	private static final int CHANGE_BUTTON = 1;
	private static final int DELETE_BUTTON = 2;
	private static final int UNDO_BUTTON = 3;
	// ----------------------------------------------------
	private Panel centerPanel;
	// ----------------------------------------------------
	private static final int CREATE_BUTTON = 0;
	/**
	 * Uses its own code because CREATE_BUTTON is 0, which is the same value as ADD_BUTTON.
	 */
	private static final int CREATE_DIALOG = 990;
	private DlgRouting1ACD routingDialog;
	private DlgCreateRoute createRouteDialog;
	private String[] netRouteArray;
	// ----------------------------------------------------
	private static String ipClassMask = "0.0.0.0";
	private static String routerNet = null;
	private static String mySubNet = null;
	private static boolean validateNoRouteError;

	// added for calculating subnet combination
	private static String ipa = null;
	private static String snm = null;
	private static String ip = null;
	private static String sn = null;
	private static String subNetAddress = null;

	private static String oct[] = { "0", "0", "0", "0"
	};
	private static int k = 0;
	// ----------------------------------------------------

	private int dialogCommand = -1;
	private String originalSetupString = new String();
	private boolean undoTheUpdate = true;

	private SetupData mySetupData;

	private BaseProxy myServerProxy;
	GridBagLayout gridBag = new GridBagLayout();
	private boolean myTrace = false;

	// Whether a net route is added along with a new default route
	private boolean addNet;

	private static final String cStmt1 = "(c) Copyright Sample Vendor 1997. All rights reserved.\n";

	public PgRouting1(Notebook myOwner) {
		this.myOwner = myOwner;
		myTrace = Utility.isTraceOn();
		// The bundle must be set before createMyPage, because every label is read from it.
		myBundle = ClientMsg.getBundle();
		createMyPage();
	}

	/**
	 * Fills the static label arrays from the bundle before building the panels. The Create button
	 * is then found again by its label text in enableCreateButton and disableCreateButton.
	 */
	private void addButtonGUI(int row, int startcol, int maxColInRow) {
		buttonLabels1[0] = myBundle.getString("PGR1_CREATE");
		buttonLabels[ADD_BUTTON] = myBundle.getString("GLO_ADD");
		buttonLabels[CHANGE_BUTTON] = myBundle.getString("GLO_CHANGE");
		buttonLabels[DELETE_BUTTON] = myBundle.getString("GLO_DELETE");
		buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");

		myButtons1 = new ButtonPanel(this, buttonLabels1);
		Utility.constrain(this, myButtons1, row, startcol, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
		listenToButtons(myButtons1);

		row++; // Increment the row

		// Each page owns the panel that its handleButton reads.
		myButtonPanel = new ButtonPanel(this, buttonLabels, maxColInRow);
		Utility.constrain(this, myButtonPanel, row, ++startcol, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
		listenToButtons(myButtonPanel);
	}

	/**
	 * Create GUI for this selection.
	 */
	private void createMyPage() {
		java.util.ResourceBundle bundle = myBundle;

		setBackground(Utility.NOTEBOOK_COLOR);

		lblPageTitle = new java.awt.Label(bundle.getString("PGR1_TITLE"));

		//_______ RIGHT screen definition ______________
		centerPanel = new Panel();
		centerPanel.setLayout(gridBag);

		String[] columnID = {
			bundle.getString("PGR1_ROUTE_TYPE"),
			bundle.getString("PGR1_DESTINATION"),
			bundle.getString("PGR1_ROUTER"),
			bundle.getString("PGR1_METRIC"),
			bundle.getString("PGR1_SUBNET_MASK")
		};
		// Five columns in Route order: type, destination, router, metric, subnet mask.
		// setDataFromGUI reads them by these positions.
		int[] columnSizes = { 20, 20, 20, 20, 20
		};
		myList = new MulColumn(columnID, columnSizes);

		// IP Forwarding checkbox
		cbIPForwarding = new Checkbox(bundle.getString("PGR1_IP_FORWARDING"));

		cbIPForwarding.addKeyListener(this);

		//---------------- BOTTOM screen definition ---------------------
		setLayout(gridBag);

		Utility.constrain(this, lblPageTitle, //Label Main title PageTitle
			0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER, 1.0, 0.2, 0, 0, 0, 0);
		Utility.constrain(centerPanel, myList, //List
			0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 10, 10, 10, 10);
		Utility.constrain(this, centerPanel, //List
			0, 1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);
		Utility.constrain(this, cbIPForwarding, //IP Forwarding Checkbox
			0, 2, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER, 1.0, 0.0, 0, 10, 0, 0);
		// "Create" button and the Add/Change/Delete/Undo buttons
		addButtonGUI(0, 3, MAX_BUTTONS_IN_ROW);
	}

	/************* Support Method Section ****************/

	/**
	 * Do the Undo button function
	 */
	private void doUndoButton() {
		// Reloads the page from the stored data. The baseline and the updated flag are reset only
		// while nothing has been committed by setDataFromGUI.
		setGUIfromData();
		if (undoTheUpdate) {
			originalSetupString = toStringSetup();
			mySetupData.setUpdated(false);
		}
	}

	/** 
	 * Help for the Routing page; currently does nothing.
	 */
	private void doHelpButton() {
	}

	public void disableCreateButton() {
		myButtons1.disable(myBundle.getString("PGR1_CREATE"));
	}

	public void enableCreateButton() {
		myButtons1.enable(myBundle.getString("PGR1_CREATE"));
	}

	/* ******************** Overridden Methods ******************* */

	public void loadData(BaseProxy theProxy) {
		myServerProxy = theProxy;
		mySetupData = myServerProxy.getNotebookProfileDataHandle().getSetupDataHandle();
	}

	/**
	 * Transfer data from GUI to internal data structure.
	 */
	public void setDataFromGUI() {
		// The route list is rebuilt from scratch in list order.
		mySetupData.deleteRouteList();
		int length;
		// Skip the "no entries" placeholder so it is not stored as a route
		if (!isNoEntries(myList)) {
			length = myList.getItemCount();
		} else {
			length = 0;
		}
		String[] myLine = new String[5];
		Route theRoute = null;
		for (int i = 0; i < length; i++) {
			myLine = myList.getItem(i);
			// Column 3 is the metric. A value that is not numeric throws NumberFormatException.
			Integer xyz = new Integer(myLine[3]);
			theRoute = new Route(
				myLine[0],
				myLine[1],
				myLine[2],
				xyz.intValue(),
				myLine[4]);
			mySetupData.addRoute(theRoute);
		}
		// IP Forwarding checkbox
		mySetupData.setIPForwarding(cbIPForwarding.getState());

		if (myTrace) {
			System.out.println(
				"PgrOUTING1 COMPARING Original string = " + originalSetupString);
			System.out.println(
				"PgrOUTING1 COMPARING Current  string = " + toStringSetup());
		}
		// Marks the setup data updated only when the page state differs from the snapshot taken in
		// setGUIfromData.
		if (originalSetupString.compareTo(toStringSetup()) != 0) {
			if (myTrace) {
				System.out.println("PgrOUTING1 SetupData has changed!!!");
			}
			mySetupData.setUpdated(true);
		} else {
			if (myTrace) {
				System.out.println(
					"PgrOUTING1 SetupData has NOT changed!!!");
			}
		}

		// The snapshot becomes the values just written, until setGUIfromData retakes it.
		originalSetupString = toStringSetup();
		if (mySetupData.isUpdated()) {
			if (myTrace) {
				System.out.println(
					"PgrOUTING1 SetupData been UPDATED! - setting undoUpdated to false");
			}
			undoTheUpdate = false;
		}

	} // end setDataFromGUI

	/**
	 * Place data from instance variable in GUI.
	 */
	public void setGUIfromData() {
		boolean defNetRouteExists = false;
		int length;
		myList.removeAll();
		length = mySetupData.getRouteListSize();
		String[] myLine = new String[5];
		Route theRoute = null;
		if (length != 0) {
			for (int i = 0; i < length; i++) {
				theRoute = mySetupData.getRoute(i);
				myLine[0] = theRoute.getRouteType();
				myLine[1] = theRoute.getDest();
				myLine[2] = theRoute.getRouter();
				myLine[3] = new Integer(theRoute.getMetric()).toString();
				myLine[4] = theRoute.getSubnetMask();
				myList.add(myLine);
				// The Create button depends on whether at least one route has type "default".
				if (myLine[0].compareTo("default") == 0) {
					defNetRouteExists = true;
				}
			} // end for
		} else {
			myLine[0] = myBundle.getString("GLO_NO_ENTRIES");
			myLine[1] = "";
			myLine[2] = "";
			myLine[3] = "";
			myLine[4] = "";
			myList.add(myLine);
		}
		if (mySetupData.isIPForwarding()) {
			cbIPForwarding.setState(true);
		} else {
			cbIPForwarding.setState(false);
		}

		// The Create button is only available while a default route exists
		if (defNetRouteExists) {
			enableCreateButton();
		} else {
			disableCreateButton();
		}

		// Row 0 always exists here, either a route or the "no entries" row.
		myList.select(0);

		//________ setting original string of route list ________________________
		originalSetupString = toStringSetup();
		if (myTrace) {
			System.out.println(
				"PgNetwork2 Original string = " + originalSetupString);
		}
		// After data has been committed, Undo no longer resets the baseline or the updated flag.
		if (mySetupData.isUpdated()) {
			undoTheUpdate = false;
		}
	}

	/**
	 * Validates the data on the page; an empty route list fails unless that error is ignored.
	 */
	public boolean validatePage() {
		// The flag tells messageFinished that the next answer belongs to the empty-list warning.
		validateNoRouteError = false;
		// Check to see if the table is empty and if so, prompt with a warning.
		if (!Utility.getIgnoreNoRouteError() && isNoEntries(myList)) {
			validateNoRouteError = true;
			showMessageDialog(myBundle.getString("PGR1_EMPTY_LIST"), this);
			return false;
		} else {
			return true;
		}
	}
	/**
	 * Actually do the task of adding a route to the list, after the dialog returned OK. 
	 */
	private void doOKdlgACDadd() {
		int index = myList.getSelectedIndex();

		// The add-after option shifts the insert point one past the selected row.
		if (routingDialog.getAddAfterState() == true) {
			// insert after the selected item rather than at it
			index++;
		}
		if (isNoEntries(myList)) {
			// This is the first entry; the "no entries" placeholder must be removed
			removeNoEntries(myList);
			index = 0;
		}
		String[] newRoute = new String[5];
		newRoute[0] = routingDialog.getRouteType();
		if (newRoute[0].compareTo("default") == 0)
		{
			newRoute[1] = "";
			newRoute[2] = routingDialog.getRouterAddress();
			newRoute[3] = routingDialog.getMetricCount();
			newRoute[4] = "";
			if (isNoEntries(myList)) {
						myList.add(newRoute); 
			} else 
			{
			myList.insertItem(newRoute,index);
			} 
			myList.select(index);

			// now check whether a net route for the router should be added too
			newRoute[0] = "net";
			newRoute[2] = routingDialog.getRouterAddress();
			newRoute[3] = routingDialog.getMetricCount();
			switch (Utility.getClassRange(newRoute[2]))
			{
				case 0 :
					newRoute[1] = Utility.getOctet(1, newRoute[2]) + ".0.0.0";
					newRoute[4] = "255.0.0.0";
					break;
				case 1 :
					newRoute[1] = Utility.getOctet(1, newRoute[2]) + "." + Utility.getOctet(2, newRoute[2]) + ".0.0";
					newRoute[4] = "255.255.0.0";
					break;
				case 2 :
					newRoute[1] = Utility.getOctet(1, newRoute[2]) + "." + Utility.getOctet(2, newRoute[2]) + "." + Utility.getOctet(3, newRoute[2]) + ".0";
					newRoute[4] = "255.255.255.0";
					break;
				case 3 :
					newRoute[1] = Utility.getOctet(1, newRoute[2]) + "." + Utility.getOctet(2, newRoute[2]) + "." + Utility.getOctet(3, newRoute[2]) + "." + Utility.getOctet(4, newRoute[2]);
					newRoute[4] = "255.255.255.255";
					break;
					// end switch statement
			}
			// Scans interface slots 0 to 6. addNet is reset on every pass, so the net route is
			// added unless some enabled interface's class network equals its own subnet, which
			// ends the scan at that interface.
			int k;
			for (k = 0; k < 7; k++) {
				addNet = true;
				LanInterface compareObj = mySetupData.getLanInterface(k);
				// only enabled interfaces are considered
				if (compareObj.isEnabled())
				{
					ipa = compareObj.getIPaddress();
					snm = compareObj.getSubnetMask();
					// determine IP address class
					switch (Utility.getClassRange(ipa)) {
						case 0 :
							ipClassMask = "255.0.0.0";
							break;
						case 1 :
							ipClassMask = "255.255.0.0";
							break;
						case 2 :
							ipClassMask = "255.255.255.0";
							break;
						case 3 :
							ipClassMask = "255.255.255.255";
							break;
						// For an unknown class the static ipClassMask keeps the mask from the
						// previous interface or call.
						default :
							break;
					}
					// compare the class network of the interface with its subnet
					routerNet = getSubnetAddress(ipa, ipClassMask);
					mySubNet = getSubnetAddress(ipa, snm);
					if (routerNet.equals(mySubNet))
					{
						addNet = false;
					}
					if (!addNet) break;
				}
			}
			if (addNet) {
				// The net route goes directly after the default route it belongs to.
				myList.insertItem(newRoute,index+1);
			}
			enableCreateButton();
				
		}
		else
		{
			// the route is HOST or NET
			newRoute[1] = routingDialog.getDestinationAddress();
			newRoute[2] = routingDialog.getRouterAddress();
			newRoute[3] = routingDialog.getMetricCount();
			newRoute[4] = routingDialog.getSubnetMask();
			myList.insertItem(newRoute, index);
			if (isNoEntries(myList)) {
				removeNoEntries(myList);
				// Keeps the selection on the inserted route after the placeholder row is dropped.
				index--;
			}
			myList.select(index);
		}
		routingDialog.dispose();
	}
	private String getSubnetAddress(String ip, String sn) 
	{
		this.ip = ip;
		this.sn = sn;
		for (int i = 0; i < 4; i++) {
			try {

				Integer firstInt =
					Integer.valueOf(Utility.getOctet(i + 1, this.ip));
				Integer secondInt =
					Integer.valueOf(Utility.getOctet(i + 1, this.sn));

				int sub = firstInt.intValue() & secondInt.intValue();

				oct[i] = Integer.toString(sub);
			} catch (NumberFormatException e) {
				System.out.println("NumberFormatException Occured :");
			}
		}

		subNetAddress = oct[0] + "." + oct[1] + "." + oct[2] + "." + oct[3];
		return subNetAddress;
	}
	/**
	 * Actually do the task of changing a route in the list, after the dialog returned OK. 
	 */
	private void doOKdlgACDchange() {
		int index = myList.getSelectedIndex();
		// whether a default route is being changed to something else
		boolean wasDefault = false;
		String[] newRoute = new String[5];
		String[] oldRoute = myList.getItem(index);
		if (oldRoute[0].compareTo("default") == 0)
		{	
			wasDefault = true;
		}
		oldRoute[0] = routingDialog.getRouteType();
		oldRoute[1] = routingDialog.getDestinationAddress();
		oldRoute[2] = routingDialog.getRouterAddress();
		oldRoute[3] = routingDialog.getMetricCount();
		oldRoute[4] = routingDialog.getSubnetMask();
		myList.replaceItem(oldRoute, index);
		myList.select(index);

		// If the route is still, or is now, a default route, Create stays available. Only a route
		// that changed away from "default" needs the list rescanned.
		if (oldRoute[0].compareTo("default") == 0) {
			enableCreateButton();
		} else {
			// determine if the list still contains a default route
			if (!wasDefault)
			{
				routingDialog.dispose();
				return;
			}
			int length = myList.getItemCount();
			boolean routeEntryExists = false;
            for (int i = 0; i < length; i++) 
            {
                if (myList.getItem(i)[0].compareTo("default") == 0) 
                {
                    routeEntryExists = true;
                    break;
                }
            }
            if (routeEntryExists) 
            {
                enableCreateButton();
            } 
            // no default route in table
            else 
            {
                disableCreateButton();
            }
        }

		routingDialog.dispose();
	}

	private void doOKdlgACDdelete() {
		// if the deleted route was the last default route, disable the Create button
		String[] myLine = new String[5];
		int index = myList.getSelectedIndex();
		boolean wasDefault = false;
		String[] doomedLine = myList.getItem(index);
		if (doomedLine[0].compareTo("default") == 0)
		{
			wasDefault = true;
		}
		myList.remove(index);
		int length = myList.getItemCount();
		// An empty list always shows the "no entries" row, and that row never counts as a default
		// route.
		if (length < 1)
		{
			myLine[0] =  myBundle.getString("GLO_NO_ENTRIES");
			myLine[1] = "";
			myLine[2] = "";
			myLine[3] = "";
			myLine[4] = "";
			myList.add(myLine);
			index = 0;
			// no entries is not default network.
			disableCreateButton();
		}
		else {
			if (wasDefault) {
				boolean routeEntryExists = false;
				for (int i = 0; i < length; i++) 
				{
					if (myList.getItem(i)[0].compareTo("default") == 0) 
					{
						routeEntryExists = true;
						break;
					}
				}
				if (!routeEntryExists) 
				{
					disableCreateButton();
				}
			}
			// When the last row was deleted, the selection moves to the new last row.
			if (index == length) {
				index--;
			}
		}
		myList.select(index);
	}

	/**
	 * Fill in the dialog's GUI from the selected list entry.
	 */

	private void populateDlgACD() {
		String[] oldRoute = myList.getItem(myList.getSelectedIndex());
		routingDialog.setRouteType(oldRoute[0]);
		routingDialog.setDestinationAddress(oldRoute[1]);
		routingDialog.setRouterAddress(oldRoute[2]);
		routingDialog.setMetricCount(oldRoute[3]);
		routingDialog.setSubnetMask(oldRoute[4]);
	}
	/**
	 * Display the Add-Change-Delete dialog.
	 * @param int command - defines particular AddChangeDelete dialog to display.
	 */
	// Dialogs must be displayed one at a time!
	private void showACDdialog(int command) {
		routingDialog = null;
		switch (command) {
			case ADD_BUTTON :
				routingDialog = new DlgRouting1ACD(ADD_BUTTON, this, myList);
				routingDialog.setRouteType("net");
				// A new route starts as a "net" route with metric 1.
				Integer mzero = new Integer(1);
				routingDialog.setMetricCount(mzero.toString());
				break;
			case CHANGE_BUTTON :
				routingDialog = new DlgRouting1ACD(CHANGE_BUTTON, this, myList);
				populateDlgACD();
				break;
			case DELETE_BUTTON :
				routingDialog = new DlgRouting1ACD(DELETE_BUTTON, this, myList);
				populateDlgACD();
				break;
			case CREATE_DIALOG :
				createRouteDialog = new DlgCreateRoute(this, myList);
				break;
			default :
				routingDialog = new DlgRouting1ACD(ADD_BUTTON, this, myList);
		}

		((Component) myOwner).setEnabled(false);
		if (command==CREATE_DIALOG)
		{
			createRouteDialog.setVisible(true);
		} else {
			routingDialog.setVisible(true);
		}
	}
	private void doDlgCreateRoute() {
		if (isNoEntries(myList)) {
			removeNoEntries(myList);
		}
		if (createRouteDialog.isDefNetRouteCreated()) {
			netRouteArray = createRouteDialog.getDefNetRoute();
			// The created route is appended at the end and becomes the selection.
			myList.add(netRouteArray);
			myList.select(myList.getItemCount() - 1);
		}
		createRouteDialog.dispose();
	}

	public void messageFinished(int code) {
		// For "No entries in routing list"
		if (validateNoRouteError) {
			// Only codes 0 and 1 change the ignore setting. Any other code leaves it as it was.
			if (code == 0) { // YES Chosen
				Utility.setIgnoreNoRouteError(true);

			} else if (code == 1) { // NO Chosen
				Utility.setIgnoreNoRouteError(false);
			}
		}

		((Component) myOwner).setEnabled(true);
		((Component) myOwner).requestFocus();
		requestFocus();
	}
	/**
	 * From DialogListener - indicates which button the user clicked, and acts appropriately.
	 * @ param int buttonCode -IDENTIFIES WHICH BUTTON on Dialog was clicked (OK button, CANCEL button)
	 */

	// If the user clicked OK, check which action triggered the dialog
	public void dialogFinished(int buttonCode) {
		if (myTrace) {
			System.out.println(
				"In PgHostname1.dialogFinished() - userAction=" + buttonCode);
		}
		if (buttonCode == 0) { // On OK button
			if (dialogCommand == CHANGE_BUTTON) {
				doOKdlgACDchange();
			} else if (dialogCommand == DELETE_BUTTON) {
				doOKdlgACDdelete();
			} else if (dialogCommand == ADD_BUTTON) {
				doOKdlgACDadd();
			} else if (dialogCommand == CREATE_DIALOG) {
				doDlgCreateRoute();
			}
		}
		((Component) myOwner).setEnabled(true);
		((Component) myOwner).requestFocus();
		requestFocus();
	}
	/** Handles checkbox events in this GUI; currently nothing to do.
	 */
	public void handleCheckbox(Checkbox cb) {
	}

	// Program Event handling area
	// Handle any button clicks on this GUI, identify exact button clicked, then take specific actions.
	public void handleButton(Button b) {
		// Create sits alone in the first panel, at index 0. The Add/Change/Delete/Undo checks
		// below run as well, but none of them match the Create button.
		if (b == myButtons1.getButtons()[CREATE_BUTTON]) {
			dialogCommand = CREATE_DIALOG;
			showACDdialog(CREATE_DIALOG);
		}
		java.awt.Button[] mybutton = myButtonPanel.getButtons();
		if (b == mybutton[ADD_BUTTON]) {
			dialogCommand = ADD_BUTTON;
			showACDdialog(ADD_BUTTON);
		} else if (
			b == mybutton[CHANGE_BUTTON]) {
				if (isChangeDeleteOk(myList, this)) {
					dialogCommand = CHANGE_BUTTON;
					showACDdialog(CHANGE_BUTTON);
				}
		} else if (
			b == mybutton[DELETE_BUTTON]) {
				if (isChangeDeleteOk(myList, this)) {
					dialogCommand = DELETE_BUTTON;
					showACDdialog(DELETE_BUTTON);
				}
		} else if (
			b == mybutton[UNDO_BUTTON]) {
				if (isUndoConfirmed(this)) {
					doUndoButton();
				}
		}
	}
	//------------- Support Methods ---------------------------------------
	/**
	 * Returns a String describing the current GUI state, used to detect changes.
	 */
	public String toStringSetup() {
		// The change baseline covers the forwarding flag and every column of each row. The
		// "no entries" row is included as well.
		StringBuffer tempStr = new StringBuffer();
		if (cbIPForwarding.getState() == true) tempStr.append("t ");
		else tempStr.append("f ");

		String[] myLine = new String[5];
		int length;
		length = myList.getItemCount();
		for (int i = 0; i < length; i++) 
		{
			myLine = myList.getItem(i);
			tempStr.append(myLine[0] + " ");
			tempStr.append(myLine[1] + " ");
			tempStr.append(myLine[2] + " ");
			tempStr.append(myLine[3] + " ");
			tempStr.append(myLine[4] + " ");
		}
		return tempStr.toString();
	}
}
