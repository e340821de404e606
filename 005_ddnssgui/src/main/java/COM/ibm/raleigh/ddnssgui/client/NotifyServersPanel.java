package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.IPListPanel;
import COM.ibm.raleigh.ddnssgui.common.ListPanelUser;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
 * A panel class to manage a list of notify servers.
 */
class NotifyServersPanel extends Panel
			 implements ListPanelUser, ItemListener, KeyListener
{
	public static final String cStmt1 =
			"Licensed Materials - Property of IBM \n" +
			" IBM TCP/IP for OS/2 \n" +
			" (c) Copyright IBM Corp 1997. All rights reserved.\n";
	public static final String cStmt2 =
			"US Government Users Restricted Rights - Use, Duplication or\n" +
			" disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Application version.
     */
	public static final String appVersion = "Dynamic IP Version 1.0";

    /**
	 * Version of this class.
     */
	public static final String modVersion = "This Class Version 1.0";

	// the field values
	public static final int FIRST_FIELD = 0;
	/**
	 * Field indices for requestFocus and selectAll, ranging from FIRST_FIELD to LAST_FIELD (0 to
	 * 4). NOTIFY_FIELD shares 0 with FIRST_FIELD.
	 */
	public static final int NOTIFY_FIELD = 0;
	public static final int IP_ADDR_FIELD = 1;
	public static final int RETRY_TIME_FIELD = 2;
	public static final int NUM_RETRIES_FIELD = 3;
	public static final int DELAY_TIME_FIELD = 4;
	public static final int LAST_FIELD = 4;

	private static final int NUM_LIST_ROWS = 4;
	private static final int NUM_TEXT_COLUMNS = 10;
	
	private ResourceBundle resources;
	
	// components
	private IPListPanel serverPanel;
	private Label retryTimeLabel;
	private TextField retryTime;
	private Label retryTimeRangeLabel;
	private Label numRetriesLabel;
	private TextField numRetries;
	private Label delayTimeLabel;
	private TextField delayTime;
	private Label delayTimeRangeLabel;

	protected Checkbox notifyServer;
	
	protected GridBagLayout gridBag;
	protected GridBagConstraints constraints;

	protected int lastGridPositionY;
	
	/**
	 * Creates the panel
	 *
	 * @param resources ResourceBundle containing panel text
	 */
	public NotifyServersPanel(ResourceBundle resources)
	{
		this.resources = resources;

		// set the background color of this container
		setBackground(DDNSUtility.BACKGROUND_COLOR);

		// initialize components that will be added into this container
		initComponents();

		// add the components to the grid
		addComponentsToGrid();
	}

	// ItemListener method
	/**
	 * Method invoked when the state of the item changed 
	 */
	public void itemStateChanged(ItemEvent event)
	{
		// get the selectable item that is changing state
		ItemSelectable selectable = event.getItemSelectable();
		
		if (selectable instanceof Checkbox)
			handleCheckbox((Checkbox)selectable);
	}
	
	// panel methods to get/set values
	/**
	 * Requests focus on a field
	 */
	public void requestFocus(int field)
	{
		switch (field)
		{
			case NOTIFY_FIELD :
				notifyServer.requestFocus();
				break;
			case IP_ADDR_FIELD :
				serverPanel.requestFocus(0);
				break;
			case RETRY_TIME_FIELD :
				retryTime.requestFocus();
				break;
			case NUM_RETRIES_FIELD :
				numRetries.requestFocus();
				break;
			case DELAY_TIME_FIELD :
				delayTime.requestFocus();
				break;
		}
	}

	/**
	 * NOTIFY_FIELD has no case here. Disabled text fields are not selected.
	 */
	public void selectAll(int field)
	{
		switch (field)
		{
			case IP_ADDR_FIELD :
				serverPanel.selectAll(0);
				break;
			case RETRY_TIME_FIELD :
				if (retryTime.isEnabled())
					retryTime.selectAll();
				break;
			case NUM_RETRIES_FIELD :
				if (numRetries.isEnabled())
					numRetries.selectAll();
				break;
			case DELAY_TIME_FIELD :
				if (delayTime.isEnabled())
					delayTime.selectAll();
				break;
		}
	}

	public boolean getNotifyState() { return notifyServer.getState(); }

	/**
	 * Every other component's enabled state follows the checkbox.
	 */
	public void setNotifyState(boolean state)
	{
		notifyServer.setState(state);
		setEnabled(getNotifyState());
	}

	/**
	 * The checkbox itself is not changed here, so it stays usable and the settings can be switched
	 * back on. super.setEnabled is not called.
	 */
	public void setEnabled(boolean enable)
	{
		// set enable on each of the components
		serverPanel.setEnabled(enable);
		retryTimeLabel.setEnabled(enable);
		retryTime.setEnabled(enable);
		retryTimeRangeLabel.setEnabled(enable);
		numRetriesLabel.setEnabled(enable);
		numRetries.setEnabled(enable);
		delayTimeLabel.setEnabled(enable);
		delayTime.setEnabled(enable);
		delayTimeRangeLabel.setEnabled(enable);

		if (!enable)
		{
			retryTime.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
			numRetries.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
			delayTime.setBackground(DDNSUtility.TEXT_FIELD_DISABLE_COLOR);
		}
		else
		{
			retryTime.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
			numRetries.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
			delayTime.setBackground(DDNSUtility.TEXT_FIELD_ENABLE_COLOR);
		}
	}

	// server address methods
	public String getNotifyServer() { return serverPanel.getIPAddr(); }
	
	/**
	 * A null server leaves the current address unchanged.
	 */
	public void setNotifyServer(String server)
	{
		if (server != null)
			serverPanel.setIPAddr(server);
	}
	
	public String[] getNotifyServerList() { return serverPanel.getIPAddrList(); }
	
	/**
	 * The list is cleared first, so a null array leaves it empty.
	 */
	public void setNotifyServerList(String[] serverList)
	{
		serverPanel.removeAll();
		
		if (serverList != null)
			serverPanel.setIPAddrList(serverList);
	}

	/**
	 * Null or empty text is ignored. An exact, case-sensitive match already in the list is not
	 * added again.
	 */
	public void addNotifyServer(String ipaddr)
	{
		// if there is a text to add
		if (ipaddr != null && ipaddr.length() > 0)
		{
			boolean foundMatch = false;
			
			// if there are servers in the list
			int size = serverPanel.getItemCount();
			if (size > 0)
			{
				String[] list = getNotifyServerList();
				
				// look through list for match
				for (int i = 0; i < size && !foundMatch; i++)
					if (ipaddr.compareTo(list[i]) == 0)
						foundMatch = true;
			}
			
			if (!foundMatch)
				serverPanel.addItem(ipaddr);
		}
	}

	public void removeNotifyServer(String ipaddr)
	{
		// if there is a text to remove
		if (ipaddr != null && ipaddr.length() > 0)
		{
			// if there are servers in the list
			int size = serverPanel.getItemCount();
			if (size > 0)
			{
				// The list is read once before the loop and compared by exact string equality.
				String[] list = getNotifyServerList();
				
				for (int i = size - 1; i >= 0; i--)
					if (ipaddr.compareTo(list[i]) == 0)
						serverPanel.remove(i);
			}
		}
	}

	// advanced settings methods
	public int getRetryTime() { return getNumber(retryTime.getText().trim()); }
	
	public void setRetryTime(int time)
	{
		retryTime.setText(Integer.toString(time));
	}
	
	public int getNumRetries() { return getNumber(numRetries.getText().trim()); }
	
	public void setNumRetries(int retries)
	{
		numRetries.setText(Integer.toString(retries));
	}
	
	public int getDelayTime() { return getNumber(delayTime.getText().trim()); }
	
	public void setDelayTime(int delay)
	{
		delayTime.setText(Integer.toString(delay));
	}

	// validate methods
	public boolean validateRetryTime()
	{
		return TcpipValidation.validateInteger(getRetryTime());
	}
	
	public boolean validateNumRetries()
	{
		return TcpipValidation.validateInteger(getNumRetries());
	}
	
	public boolean validateDelayTime()
	{
		return TcpipValidation.validateInteger(getDelayTime());
	}

	/**
	 * method to add a component to the grid
	 */
    protected void add(Component component,
					   GridBagLayout gridBag,
					   GridBagConstraints constraints,
					   int gridX, int gridY,
					   int gridWidth, int gridHeight)
	{
		constraints.gridx = gridX;
		constraints.gridy = gridY;
		constraints.gridwidth = gridWidth;
		constraints.gridheight = gridHeight;
		gridBag.setConstraints(component, constraints);
		add(component);
    }
	
	/**
	 * method to initialize the notify servers panel's components
	 */
	private void initComponents()
	{
		// create notify servers checkbox
		notifyServer = new Checkbox(resources.getString("NOTIFY_SERVER_CHECKBOX_LABEL"));
		notifyServer.addItemListener(this);
		notifyServer.addKeyListener(this);

		// create the IP list panel to display the notify servers list
		serverPanel = new IPListPanel(this,
									   resources,
									   resources.getString("NOTIFY_SERVERS_TITLE"),
									   NUM_LIST_ROWS);

		// advanced settings
		retryTimeLabel = new Label(resources.getString("RETRY_TIME_LABEL"), Label.LEFT);
		retryTime  = new TextField("", NUM_TEXT_COLUMNS);
		retryTimeRangeLabel = new Label(resources.getString("SECONDS_LABEL"), Label.LEFT);
		
		numRetriesLabel = new Label(resources.getString("NUM_RETRIES_LABEL"), Label.LEFT);
		numRetries  = new TextField("", NUM_TEXT_COLUMNS);
		
		delayTimeLabel = new Label(resources.getString("DELAY_TIME_LABEL"), Label.LEFT);
		delayTime  = new TextField("", NUM_TEXT_COLUMNS);
		delayTimeRangeLabel = new Label(resources.getString("SECONDS_LABEL"), Label.LEFT);
        
		// create the grid bag and constraints to use for laying out
		// the panels components
        gridBag = new GridBagLayout();
        constraints = new GridBagConstraints();
	}

	/**
	 * method to add the components to the grid
	 */
	private void addComponentsToGrid()
	{
		setLayout(gridBag);

		// reset constraints
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;

		// add notify checkbox
		constraints.fill = GridBagConstraints.NONE;
		// A gridwidth of 0 is GridBagConstraints.REMAINDER: the component ends its row.
		add(notifyServer, gridBag, constraints, 0, 0, 0, 1);

		// add server panel
		constraints.fill = GridBagConstraints.BOTH;
		// The server panel takes rows 1 and 2, so the settings start at row 3.
		add(serverPanel, gridBag, constraints, 0, 1, 0, 2);
		
		// advance settings
		constraints.fill = GridBagConstraints.NONE;
		// retry time
		add(retryTimeLabel, gridBag, constraints, 0, 3, 1, 1);
		add(retryTime, gridBag, constraints, 1, 3, 1, 1);
		add(retryTimeRangeLabel, gridBag, constraints, 2, 3, 0, 1);
		// number of retries
		add(numRetriesLabel, gridBag, constraints, 0, 4, 1, 1);
		add(numRetries, gridBag, constraints, 1, 4, 0, 1);
		// delay time
		add(delayTimeLabel, gridBag, constraints, 0, 5, 1, 1);
		add(delayTime, gridBag, constraints, 1, 5, 1, 1);
		add(delayTimeRangeLabel, gridBag, constraints, 2, 5, 0, 1);
		
		// keep positions and update them if you add any more components
		lastGridPositionY = 6;
	}

	/**
	 * Handles the checkbox when an item event occurs
	 */
	private void handleCheckbox(Checkbox checkbox)
	{
		boolean selected = checkbox.getState();
		
		if (checkbox == notifyServer)
		{
			if (selected)
				setNotifyState(true);
			else
				setNotifyState(false);
		}
	}

	/**
	 * Converts a string to an integer if it is less than the largest integer value
	 *
	 * @return the number, or Integer.MIN_VALUE if the string is not a valid number
	 */
    protected int getNumber(String num)
	{
		int value = Integer.MIN_VALUE;
		
		if (TcpipValidation.IsLessThanMaxIntegerValue(num))
		{
			try
			{
				Integer t = new Integer(num);
				value = t.intValue();
			} catch (NumberFormatException nfe) {}
		}
		
		return value;
    }
	
	// ListPanel Buttons
	public void handleButton(Button theButton)
	{
	}

	// KeyListener methods
	public void keyTyped(KeyEvent event)
	{
	}
	
	public void keyPressed(KeyEvent event)
	{
		Object source = event.getSource();
		int keyCode = event.getKeyCode();
		
		if (keyCode == KeyEvent.VK_ENTER && source instanceof Checkbox)
		{
			Checkbox checkbox = (Checkbox)source;
			
			// make check box go from on to off or vice-versa
			checkbox.setState(!checkbox.getState());

			handleCheckbox(checkbox);
		}
	}

	public void keyReleased(KeyEvent event)
	{
	}
}
