package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Validation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.LanInterface;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NotebookProfile;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SetupData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Notebook page for the broadcast address, destination address, metric count
 * and MTU of the selected LAN interface.
 */


public class PgNetwork2 extends BasePage implements ActionListener, MessageListener { 

   private ResourceBundle myBundle;
   private Label lblPageTitle;
   private Label lblBroadcastAddress;
   private Label lblDestinationAddress;
   private Label lblMetricCount;
   private Label lblMTU;
   private TextField itfBroadcastAddress;
   private TextField itfDestinationAddress;
   private TextField ntfMetricCount;
   private TextField ntfMTU;
   private Panel     centerPanel;
   private Panel     leftPanel;
   private Panel     rightPanel;
   private ButtonPanel myButtonPanel = null;
   private final static String buttonLabels[] = { null };
   public  final static int   UNDO_BUTTON      = 0;

   /*
    * Number of buttons per row in the button panel.
    */
   public static final int MAX_BUTTONS_IN_ROW = 2;
   /**
    * Zero stands for an unset metric or MTU in the stored data.
    */
   public static final int DUMMY_METRIC = 0;
   public static final int DUMMY_MTU    = 0;
   public static final String DUMMY_METRIC_C = "0";
   public static final String DUMMY_MTU_C    = "0";
   private String originalSetupString = new String();
   /**
    * Stays true until the setup data has been marked updated, after which undo stops resetting the
    * baseline.
    */
   private boolean undoTheUpdate = true;

   private NotebookProfile myNotebookProfile;
   private SetupData mySetupData;
   private BaseProxy myServerProxy;
   GridBagLayout gridBag = new GridBagLayout();
   // is trace turned on
   private boolean myTrace = false;

   private final static String cStmt1 = "(c) Copyright Acme Systems 1997. All rights reserved.\n";
/**
 * Builds the network page for the given notebook.
 */
public PgNetwork2(Notebook myOwner)
{
	this.myOwner = myOwner;
	this.myTrace = Utility.isTraceOn();

	myBundle = ClientMsg.getBundle();

	// build the page
	createMyPage();

}

private void addButtonGUI(int x, int y, int numButtonsInRow) {
/**
 * This method builds the button panel for any page with buttons.
 *
 * @param   x            An int representing the x location in the grid.
 * @param   y            An int representing the y location in the grid.
 * @param   numButtonsInRow    The number of buttons per row
 * @return  none
 * 
 */


	// the only button on this page is "Undo"
	buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");

	// create the button panel, add the buttons to the panel and load
 	// the panels
	myButtonPanel = new ButtonPanel(this, buttonLabels, numButtonsInRow);
	Utility.constrain(this, myButtonPanel, x, y, 0, 1, 2, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
	listenToButtons(myButtonPanel);

	return;
}

private void createMyPage() {
/**
 * This method builds the labels, fields and button panel of this page.
 *
 */

	// Set our backgrounds
	this.setBackground(Utility.NOTEBOOK_COLOR);

	// Here are things we will use for the setData method
	lblPageTitle		= new Label(myBundle.getString("PN2_TITLE") + " -                                  ");
	lblBroadcastAddress  = new Label(myBundle.getString("PN2_BROADCAST"));
	lblDestinationAddress	 = new Label(myBundle.getString("PN2_DESTINATION"));
	lblMetricCount	 = new Label(myBundle.getString("PN2_METRIC"));
	lblMTU	 = new Label(myBundle.getString("PN2_MTU"));
	itfBroadcastAddress= new TextField();
	itfDestinationAddress  = new TextField();
	ntfMetricCount	 = new TextField();
	ntfMTU	 = new TextField();
	centerPanel= new Panel();
	leftPanel  = new Panel();
	rightPanel	 = new Panel();

	// Set the layouts of this panel and its sub panels
	this.setLayout(gridBag);
	centerPanel.setLayout(gridBag);
	leftPanel.setLayout(gridBag);
	rightPanel.setLayout(gridBag);
	// Add components to the displayPanel 
	Utility.constrain(this, lblPageTitle, 0, 0, 0, 1, 0, GridBagConstraints.CENTER, 1.0, .2, 0, 0, 0, 0);

	// a little strange but we need 2 panels for this idea
	Utility.constrain(leftPanel, lblBroadcastAddress, 0, 0, 0, 1, 2, GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 0);
	Utility.constrain(leftPanel, lblDestinationAddress, 0, 1, 0, 1, 2, GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 0);
	Utility.constrain(leftPanel, lblMetricCount, 0, 2, 0, 1, 2, GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 0);
	Utility.constrain(leftPanel, lblMTU, 0, 3, 0, 1, 2, GridBagConstraints.EAST, 1.0, 1.0, 0, 0, 0, 0);

	Utility.constrain(rightPanel, itfBroadcastAddress, 1, 0, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
	Utility.constrain(rightPanel, itfDestinationAddress, 1, 1, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
	Utility.constrain(rightPanel, ntfMetricCount, 1, 2, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);
	Utility.constrain(rightPanel, ntfMTU, 1, 3, 0, 1, 2, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);


	Utility.constrain(centerPanel, leftPanel, 0, 1, GridBagConstraints.RELATIVE, 1,
		 1, GridBagConstraints.CENTER, 1.0, 1.0, 0, 20, 0, 0);
	Utility.constrain(centerPanel, rightPanel, 1, 1, 0, 1,
		 1, GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 0);
	Utility.constrain(this, centerPanel, 0, 1, 0, 1,
		 1, GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);

	// Add the basic button panel to this Panel
	addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);
}

private void doHelpButton() {

	return;
}

private void doUndoButton() {

	setGUIfromData();

	// save off the current data set
	if (undoTheUpdate) {
		originalSetupString = toStringSetup();
		mySetupData.setUpdated(false);
	}
	return;

}
/**
 * Must run before setGUIfromData or setDataFromGUI, which both read mySetupData.
 */
public void loadData(BaseProxy value) {
	this.myServerProxy = value;

	// get the setup data from the proxy
	this.mySetupData = myServerProxy.getNotebookProfileDataHandle().getSetupDataHandle();


}
/**
 * Writes the fields into the selected LAN interface. The fields are expected to have passed
 * validatePage, because new Integer throws NumberFormatException on non-numeric text. An empty
 * metric or MTU is stored as 0, the same value that setGUIfromData shows as an empty field.
 */
public void setDataFromGUI()
{
	// get the LAN interface
	LanInterface myLanInterface  = mySetupData.getLanInterface(mySetupData.getLanSelectedIndex());
	myLanInterface.setBroadcastAddr(itfBroadcastAddress.getText());
	myLanInterface.setDestinationAddr(itfDestinationAddress.getText());
	myLanInterface.setBroadcastAddr(itfBroadcastAddress.getText());
	if (!Utility.isEmptyTextField(ntfMetricCount))
		myLanInterface.setMetric(new Integer(ntfMetricCount.getText()).intValue());
	else
		myLanInterface.setMetric(0);

	if (!Utility.isEmptyTextField(ntfMTU))
		myLanInterface.setMTU(new Integer(ntfMTU.getText()).intValue());
	else
		myLanInterface.setMTU(0);

	// now check to see if we are undoing this or not
	if (myTrace) {

		System.out.println("PgNetwork2 COMPARING Original string = " + originalSetupString);
		System.out.println("PgNetwork2 COMPARING Current  string = " + this.toStringSetup());
	}
	// see if it is different
	if (originalSetupString.compareTo(this.toStringSetup()) != 0) {
		// see if it is different
		if (myTrace)
			System.out.println("PgNetwork2 SetupData has changed!!!");
		mySetupData.setUpdated(true);		
	}
	else {
		if (myTrace)
			System.out.println("PgNetwork2 SetupData has NOT changed!!!");
	}

	originalSetupString = this.toStringSetup();

	// see if we need to do the undo again
	if (mySetupData.isUpdated()) {
		if (myTrace)
			System.out.println("PgNetwork2 SetupData been UPDATED! - setting undoUpdated to false");

		undoTheUpdate = false;


	}



}
public void setGUIfromData()
{
	// Everything is re-enabled first because the page is refilled for whichever interface is
	// selected. The DHCP branch touches only the address fields, so a metric or MTU disabled for
	// an earlier loopback interface would otherwise stay disabled.
	itfDestinationAddress.setEnabled(true);
	lblDestinationAddress.setEnabled(true);
	itfBroadcastAddress.setEnabled(true);
	lblBroadcastAddress.setEnabled(true);

	// load the meteric count
	lblMetricCount.setEnabled(true);
	ntfMetricCount.setEnabled(true);

	// load the MTU
	lblMTU.setEnabled(true);
	ntfMTU.setEnabled(true);

	// get the LAN interface
	LanInterface myLanInterface  = mySetupData.getLanInterface(mySetupData.getLanSelectedIndex());

	// load the broadcast address
	itfBroadcastAddress.setText(myLanInterface.getBroadcastAddr());

	// load the destination address
	itfDestinationAddress.setText(myLanInterface.getDestinationAddr());

	// load the meteric count
	Integer myMetricCount = new Integer(myLanInterface.getMetric());
	// Zero in the stored data means unset and is shown as an empty field rather than "0".
	if (myMetricCount.intValue() == DUMMY_METRIC)
		ntfMetricCount.setText("");
	else
		ntfMetricCount.setText(myMetricCount.toString());

	// load the MTU
	Integer myMTU = new Integer(myLanInterface.getMTU());
	if (myMTU.intValue() == DUMMY_MTU)
		ntfMTU.setText("");
	else
		ntfMTU.setText(myMTU.toString());

	// see if it is using Dynamic Address
	if (myLanInterface.isUsingDHCP()) {
		itfDestinationAddress.setEnabled(false);
		lblDestinationAddress.setEnabled(false);
		itfBroadcastAddress.setEnabled(false);
		lblBroadcastAddress.setEnabled(false);
	
	}
	else {
		itfDestinationAddress.setEnabled(true);
		lblDestinationAddress.setEnabled(true);
		itfBroadcastAddress.setEnabled(true);
		lblBroadcastAddress.setEnabled(true);

	}



	// get the name of the lan interface
	String lanInterfaceName = myLanInterface.getInterfaceName();
	lblPageTitle.setText(myBundle.getString("PN2_TITLE") + " - " + lanInterfaceName);

	// clean up some loopback readonly stuff
	if (lanInterfaceName.compareTo(Cfg2Defines.LOOPBACK_tag) == 0) {
		itfDestinationAddress.setEnabled(false);
		lblDestinationAddress.setEnabled(false);
		itfBroadcastAddress.setEnabled(false);
		lblBroadcastAddress.setEnabled(false);

		// load the meteric count
		lblMetricCount.setEnabled(false);
		ntfMetricCount.setEnabled(false);

		// load the MTU
		lblMTU.setEnabled(false);
		ntfMTU.setEnabled(false);
	
	}

	// need invalidate
	leftPanel.invalidate();
	leftPanel.getParent().validate();
	leftPanel.repaint();

	// save off the current data set
	originalSetupString = this.toStringSetup();
	if (myTrace)
		System.out.println("PgNetwork2 Original string = " + originalSetupString);

	// see if we need to do the undo again
	if (mySetupData.isUpdated()) {
		undoTheUpdate = false;

	}


}

/**
 * Stops at the first invalid field, shows its message and returns false. Empty address fields are
 * accepted.
 */
public boolean validatePage() {

	Object[] arguments = null;

	// validate the broadcast address
	if (!Utility.isEmptyTextField(itfBroadcastAddress))
		if (!TcpipValidation.IsValidTcpipAddr(itfBroadcastAddress.getText())) {
			arguments = new Object[1];
			arguments[0] = lblBroadcastAddress.getText();
			String msgText = MessageFormat.format(myBundle.getString("IP_INVALID_SUB"), arguments);

			showMessageDialog(msgText,this);
			return(false);
		}

	// validate the destination address
	if (!Utility.isEmptyTextField(itfDestinationAddress))
		if (!TcpipValidation.IsValidTcpipAddr(itfDestinationAddress.getText())) {
			arguments = new Object[1];
			arguments[0] = lblDestinationAddress.getText();
			String msgText = MessageFormat.format(myBundle.getString("IP_INVALID_SUB"), arguments);

			showMessageDialog(msgText,this);
			return(false);
		}

	// validate the metric count
	if (!(ntfMetricCount.getText().compareTo(DUMMY_METRIC_C) == 0)) {
		if (!Utility.isEmptyTextField(ntfMetricCount)) {
			if (!Cfg2Validation.IsValidNumeric(ntfMetricCount.getText())) {
				showMessageDialog(myBundle.getString("PN2_INVALID_METRIC_COUNT"),this);
				return(false);
			}
			Integer myMetricCount = new Integer(ntfMetricCount.getText());
			// The metric must be 1 to 15, so "00" is rejected here.
			if ((myMetricCount.intValue() < 1) || (myMetricCount.intValue() > 15)) {
				showMessageDialog(myBundle.getString("PN2_INVALID_METRIC_COUNT"),this);
				return(false);
			}
		}
	}
	else
		ntfMetricCount.setText("");

	// validate the MTU
	if (!(ntfMTU.getText().compareTo(DUMMY_MTU_C) == 0)) {
		if (!Utility.isEmptyTextField(ntfMTU)) {
			if (!Cfg2Validation.IsValidNumeric(ntfMTU.getText())) {
				showMessageDialog(myBundle.getString("PN2_INVALID_MTU"),this);
				return(false);
			}
			Integer myMTU = new Integer(ntfMTU.getText());
			// The MTU must be 0 to 99999, so "00" passes here as 0.
			if ((myMTU.intValue() < 0) || (myMTU.intValue() > 99999)) {
				showMessageDialog(myBundle.getString("PN2_INVALID_MTU"),this);
				return(false);
			}
		}
	}
	else
		ntfMTU.setText("");

	return(true);
}
/**
 * After a message dialog closes, focus goes back to the notebook and then to this page.
 */
public void messageFinished(int status)
{
	// give focus back
	((Component) myOwner).requestFocus();
	requestFocus();



}
/**
 * Undo runs only after the user confirms it.
 */
public void handleButton(Button button) {

	// Process the respective button
	if (button == myButtonPanel.getButtons()[UNDO_BUTTON])
		if (isUndoConfirmed(this))
			doUndoButton();
	return;
}
/**
 * Builds the snapshot used for change detection, with fields in a fixed order separated by single
 * spaces. For example, empty broadcast and destination fields, metric 3 and MTU 1500 give "  3
 * 1500".
 */
public String toStringSetup() {

	StringBuffer myString = new StringBuffer();

	myString.append(itfBroadcastAddress.getText() + " ");
	myString.append(itfDestinationAddress.getText() + " ");
	myString.append(ntfMetricCount.getText() + " ");
	myString.append(ntfMTU.getText());

	return(myString.toString());
}
}
