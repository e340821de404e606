package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.AutostartService;
import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TcpstartData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

/**
 * This class supplies the Autostart panel for Tcpcfg
 */
public class PgAutostart1 extends BasePage
		implements ActionListener, ItemListener, MouseListener,
			   Cfg2Defines, MessageListener
{
   private ResourceBundle myBundle;		// the NLS resource bundle

     // components for this view
   private Label lblPageTitle;			// label for the page
   private Label lblServices;		// label for selection list
   private Label lblOptions;		// label for the Options panel
   private Label lblParameters;				// label parameters entry field
   private MulColumn myList;			// selection list
   private Checkbox cbAutostart;		// autostart service checkbox
   private Checkbox cbInetd   ;			// INETD checkbox
   private Checkbox cbDetached;			// DETATCHED checkbox
   private Checkbox cbForeground;		// FOREGROUND checkbox
   private Checkbox cbMinimized;		// MINIMIZED checkbox (enabled by cbForeground only)
   private CheckboxGroup cbg;			// for making checkboxes exclusive
   private TextField tfParameters;		// parameters entry field
   private ButtonPanel myButtonPanel = null;	    // server button panel
   private static final int UNDO_BUTTON    =  0;	    // this the undo button
   private static final int MAX_BUTTONS_IN_ROW = 2;	    // buttons per row in the button panel
   private Panel leftPanel;			// the left side of the panel
   private BorderPanel rightPanel;		// the right side of the panel
   private static final String[] buttonLabels = {null}; // labels set dynamically in code
   private String originalTcpstartString = new String();
   private boolean undoTheUpdate = true;	// reset when user confirms the undo
   private BaseProxy myServerProxy;		// the server proxy object
   private TcpstartData myTcpstartData;		// active data for this page
   GridBagLayout gridBag = new GridBagLayout();
   private boolean myTrace = false;		//debug trace flag
   private int prevSel = -1;
   private static final int AUTOSTART_LIST_MAX_COLUMNS = 1;

   private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
   /**
    * Constructor - builds the page GUI.
    */
   public PgAutostart1(Notebook myOwner)
   {
      // The trace flag and the bundle are set before createMyPage, which reads myBundle for every
      // label.
      this.myOwner = myOwner;
      myTrace = COM.ibm.raleigh.tcp.tcpcfg2.common.Utility.isTraceOn();
      myBundle = ClientMsg.getBundle();		// get NLS bundle for model classes
      createMyPage();
   }

   /**
    * Create the button panel GUI
    * @param gridX GridBagLayout column to place the button panel
    * @param gridY GridBagLayout row to place the button panel
    * @param buttonsPerRow the number of buttons per row (wraps excess buttons to a second row)
    */
   private void addButtonGUI(int gridX, int gridY, int buttonsPerRow)
   {
      // buttonLabels is static, so every page instance shares it; each page owns its panel.
      buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");
      myButtonPanel = new ButtonPanel(this, buttonLabels, buttonsPerRow);
      Utility.constrain(this, myButtonPanel, gridX, gridY, 0, 1, 2, 10, 1.0, 0.0, 0, 0, 0, 0);
      listenToButtons(myButtonPanel);
   }

   /**
    * Create the GUI components for this page
    */
   private void createMyPage()
   {
      this.setBackground(Utility.NOTEBOOK_COLOR);

      lblPageTitle = new Label(myBundle.getString("PA1_TITLE"));
      lblServices   = new Label(myBundle.getString("PA1_AUTOSTART_SERVICES"));
	  lblParameters  = new Label(myBundle.getString("PA1_PARAMETERS"));

      String[] columnLabels = {myBundle.getString("PA1_AUTOSTART_SERVICES") };
      int[]    columnWidths = {100};
      myList = new MulColumn(columnLabels, columnWidths);
      myList.addMouseListener(this);

      cbAutostart = new Checkbox(myBundle.getString("PA1_AUTOSTART_SERVICE"));
      cbInetd = new Checkbox(myBundle.getString("PA1_INETD_SUPER_SERVER"));
      cbDetached= new Checkbox(myBundle.getString("PA1_DETATCHED"));
      cbForeground = new Checkbox(myBundle.getString("PA1_FOREGROUND"));
      cbMinimized = new Checkbox(myBundle.getString("PA1_MINIMIZED"));
	  cbAutostart.addItemListener(this);
      cbInetd.addItemListener(this);
      cbDetached.addItemListener(this);
      cbForeground.addItemListener(this);
      cbMinimized.addItemListener(this);

      cbAutostart.addKeyListener(this);
      cbInetd.addKeyListener(this);
      cbDetached.addKeyListener(this);
      cbForeground.addKeyListener(this);
      cbMinimized.addKeyListener(this);
      // Only inetd, detached and foreground are mutually exclusive; autostart and minimized stay
      // outside the group and toggle on their own.
      cbg = new CheckboxGroup();
      cbInetd.setCheckboxGroup(cbg);
      cbDetached.setCheckboxGroup(cbg);
      cbForeground.setCheckboxGroup(cbg);

      tfParameters = new TextField();

      // This panel is replaced by the one addButtonGUI builds, after the undo label has been
      // filled in.
      myButtonPanel = new ButtonPanel(this, buttonLabels);

      leftPanel = new Panel();
      rightPanel = new BorderPanel(myBundle.getString("PA1_AUTOSTART_OPTIONS"));

      this.setLayout(gridBag);
      leftPanel.setLayout(gridBag);
      rightPanel.setLayout(gridBag);

      Utility.constrain(this, lblPageTitle, 0, 0, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.CENTER, 1.0, 0.2, 0, 0, 0, 0);
      Utility.constrain(leftPanel, myList, 0, 1, 0, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 0, 10, 0, 10);
      Utility.constrain(this, leftPanel, 0, 1, GridBagConstraints.RELATIVE, 1,
		GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 10, 0, 10, 0);
      Utility.constrain(rightPanel, cbAutostart,0,2,0,1,GridBagConstraints.HORIZONTAL,
		GridBagConstraints.WEST,1.0,1.0,0,10,0,0);
      Utility.constrain(rightPanel, cbInetd, 0, 3, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 35, 0, 0);
      Utility.constrain(rightPanel, cbDetached, 0, 4, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 35, 0, 0);
      Utility.constrain(rightPanel, cbForeground, 0, 5, 0, 1, 
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 35, 0, 0);
      Utility.constrain(rightPanel, cbMinimized, 0, 6, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 60, 0, 0);
      Utility.constrain(rightPanel, lblParameters, 0, 7, 0, 1, 
		GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);
      Utility.constrain(rightPanel, tfParameters, 0, 8, 0, 1, 
		GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 10);
      Utility.constrain(this, rightPanel, 1, 1, GridBagConstraints.RELATIVE, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 10, 0, 10, 0);
   
      addButtonGUI(0,2, MAX_BUTTONS_IN_ROW);
      refreshContainer(rightPanel);
    }

   /**
    * Perform the action for the help button
    */
   private void doHelpButton()
   {

   }

   /**
    * Perform the action for the undo button
    */
   private void doUndoButton()
   {
      // Reverting the data comes first so that setGUIfromData reloads the list from the reverted
      // values.
      myTcpstartData.deCommit();
      setGUIfromData();
      // undoTheUpdate stays true only until a commit or a detected change in setDataFromGUI. While
      // it is true, the reloaded page becomes the new baseline and the data is marked not updated.
      if(undoTheUpdate)
      {
         originalTcpstartString = toStringTcpstart();
         if(myTrace)
            System.out.println("setting updated to false originalTcpstartString = " + originalTcpstartString);
         myTcpstartData.setUpdated(false);
      }
   }

   /**
    * Load data from the server proxy.
    */
   public void loadData(BaseProxy myServerProxy)
   {
      if(myTrace)
         System.out.println("in PgAutostart1.loadData()");

      this.myServerProxy = myServerProxy;
	  myTcpstartData = this.myServerProxy.getNotebookProfileDataHandle().getTcpstartDataHandle();

   return;
   }

   /**
    * A linear search by exact name. The first match wins, and a name not in the list gives false.
    */
   private boolean isServiceInetd(String service)
   {
   		if(myTrace)
		 System.out.println("In PgAutostart1.isServiceInetd()");
		AutostartService[] list = null;
		AutostartService autoService;
	    int listCount = myTcpstartData.getAutostartServiceListSize();
		boolean found = false;
		boolean viaInetd = false;
		for(int i = 0; (i < listCount) && !found; i++)
		{
      		autoService = myTcpstartData.getAutostartService(i);
			if(autoService.getServiceName().compareTo(service) == 0)
			{
		 		found = true;
		 		viaInetd = autoService.isViaInetd();
			}
	    }
	    return viaInetd;
	}

   /**
    * Same search as isServiceInetd. A missing service counts as not detached.
    */
   private boolean isServiceDetached(String service)
   {
	if(myTrace)
	 System.out.println("In PgAutostart1.isServiceDetached()");

	AutostartService[] list = null;
	AutostartService autoService;
	int listCount = myTcpstartData.getAutostartServiceListSize();
	boolean found = false;
	boolean detached = false;
	for(int i = 0; (i < listCount) && !found; i++)
	{
      	autoService = myTcpstartData.getAutostartService(i);
	 	if(autoService.getServiceName().compareTo(service) == 0)
	 	{
	 		found = true;
	 		detached = autoService.isDetached();
	 	}
	 }
	 return detached;
	}

   /**
    * Load a page of the GUI, based on the selected service.
    * @param idx is the index of the service row to load the information from
    */
   private void loadGuiPage(int idx)
   {
      if(myTrace)
         System.out.println("In PgAutostart1.loadGuiPage()");

      // idx must be a valid data index. Callers pass 0 only when the list has entries, or a row
      // already shown.
      AutostartService myService = myTcpstartData.getAutostartService(idx);

      cbAutostart.setState(myService.isAutomaticallyStarted());
      cbInetd.setState(myService.isViaInetd());
      cbDetached.setState(myService.isDetached());
      cbForeground.setState(myService.isForeground());
      cbMinimized.setState(myService.isMinimized());
      tfParameters.setText(myService.getParameters());

      rightPanel.setText(myService.getServiceName() + " " +myBundle.getString("PA1_AUTOSTART_OPTIONS"));

      // Every control is enabled first, and the service-specific rules below then disable some, so
      // nothing stays disabled from the previously shown service.
      cbAutostart.setEnabled(true);
      cbInetd.setEnabled(true);
      cbDetached.setEnabled(true);
	  cbForeground.setEnabled(true);
      // Minimized is only meaningful for a foreground start.
      cbMinimized.setEnabled(cbForeground.getState());

      // Parameters are not offered for a service started through inetd.
      lblParameters.setEnabled(!cbInetd.getState());
      tfParameters.setEnabled(!cbInetd.getState());

      if(myTrace)
         System.out.println("in loadGuiPage of PgAutostart1, service clicked: " + myService.getServiceName());

      // Names are compared exactly and case-sensitively. Services not named here keep every option
      // enabled.
      if(myService.getServiceName().compareTo("inetd")==0)
      {
         cbInetd.setEnabled(false);
		 // telnetd only valid if detached is not set for inetd
		 lblParameters.setEnabled(false);
         tfParameters.setEnabled(false);
		 // Detaching inetd is blocked while telnetd depends on it.
		 if(isServiceInetd("telnetd"))
			cbDetached.setEnabled(false);
      }
      else if (myService.getServiceName().compareTo("telnetd")==0)
	  {
            // telnetd via inetd only valid if inetd is not detached
	    if(isServiceDetached("inetd"))
		  cbInetd.setEnabled(false);
			// telnetd only valid with inetd
	    cbDetached.setEnabled(false);
	  }
	  else if(myService.getServiceName().compareTo("rsvpd")==0)
		{
		cbInetd.setEnabled(false);
		cbDetached.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("lprportd")==0)
		{
		cbInetd.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("routed")==0)
		{
		cbInetd.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("portmap")==0)
		{
		cbInetd.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("sendmail")==0)
		{
		cbInetd.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("talkd")==0)
		{
		cbInetd.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("tftpd")==0)
		{
		cbInetd.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("ftpd")==0)
		{
		cbInetd.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("syslogd")==0)
		{
        if(myTrace)
        System.out.println("in GLO_SYSLOG...");
		cbInetd.setEnabled(false);
		cbDetached.setEnabled(false);
        lblParameters.setEnabled(false);
        tfParameters.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("nfsd")==0)
		{
		cbInetd.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("pmx")==0)
		{
		cbInetd.setEnabled(false);
	}	
	else if(myService.getServiceName().compareTo("httpd")==0)
		{
		cbInetd.setEnabled(false);
	}
        refreshContainer(rightPanel);
        // The row is selected before the snapshot because toStringTcpstart reads the name of the
        // selected row.
        myList.select(idx);
	// This snapshot is the baseline that saveListSelection compares against to decide whether the
	// data changed.
	originalTcpstartString = toStringTcpstart();
		if(myTrace)
		 System.out.println("PgAutostart1 Original string = " + originalTcpstartString);

   }

   /**
    * Save the GUI selection to the autostart service data.
    */
   private void saveListSelection(int idx)
   {
      String[]service;
      if(myTrace)
         System.out.println(":in PgAutostart1.saveListSelection(idx)");

	  // When the list holds only the no-entries placeholder, no service is written back, but the
	  // comparison below still runs.
	  if(!isNoEntries(myList))
	  {
      		service = myList.getItem(idx);
      		// List rows and data entries share the same index, because setGUIfromData adds them in
      		// the same order.
      		AutostartService myService = myTcpstartData.getAutostartService(idx);
            myService.setServiceName(service[0]);
            myService.setAutomaticallyStarted(cbAutostart.getState());
            myService.setViaInetd(cbInetd.getState());
            myService.setDetached(cbDetached.getState());
            myService.setForeground(cbForeground.getState());
            myService.setMinimized(cbMinimized.getState());
            myService.setParameters(tfParameters.getText());
	  }
	  
      if(myTrace)
      {
         System.out.println("PgAutostart1 COMPARING Original string = " + originalTcpstartString);
         System.out.println("PgAutostart1 COMPARING Current  string = " + toStringTcpstart());
      }
      // A difference only ever sets the updated flag. An unchanged row leaves any earlier true
      // value in place.
      if(originalTcpstartString.compareTo(toStringTcpstart())!=0)
      {
         if(myTrace)
            System.out.println("PgAutostart1 TcpstartData has changed!!setting updated to true!");
         myTcpstartData.setUpdated(true);
      }
      else if(myTrace)
         System.out.println("PgAutostart1 TcpstartData has NOT changed!!!");

   }

   /**
    * Makes sure the autostart data is updated with any current
    * changes in the GUI.
    */
   public void setDataFromGUI()
   {
      if(myTrace)
         System.out.println(":in PgAutostart1.setDataFromGUI()");

      saveListSelection(myList.getSelectedIndex());
      if(myTcpstartData.isUpdated())
      {
         if(myTrace)
            System.out.println("PgAutostart1 TcpstartData been UPDATED! - setting undoUpdated to false");
         undoTheUpdate = false;
      }
      // The baseline is refreshed to the values just saved, so a later comparison only sees newer
      // changes.
      originalTcpstartString = toStringTcpstart();
   }

   /**
    * This method calls the commit method of the active data.
    */
   public void commit()
   {
      if(myTrace)
         System.out.println(":in PgAutostart1.commit()");

      myTcpstartData.commit();
      undoTheUpdate = false;
   }

   /**
    * Updates the GUI with the values in the active data.
    */
   public void setGUIfromData()
   {
      if(myTrace)
         System.out.println(":in PgAutostart1.setGUIfromData()");

      // The list is rebuilt from scratch, so its row indexes match the data indexes again.
      myList.removeAll();

      AutostartService[] list = null;
       int count = myTcpstartData.getAutostartServiceListSize();
      String[] service = new String[AUTOSTART_LIST_MAX_COLUMNS];

      //  fill the list with the service names
      if(count != 0)
	  {
	  	// The same one-element array is refilled for each row, so this relies on myList.add
	  	// keeping the text and not the array.
	  	for(int i=0;i<count;i++)
         {
	 		service[0] = (myTcpstartData.getAutostartService(i)).getServiceName();
	 		myList.add(service);
         }
			  loadGuiPage(0);
		}
		else
		{
			// A placeholder row keeps the list from being empty. isNoEntries is what keeps it from
			// being saved as a service.
			service[0] = myBundle.getString("GLO_NO_ENTRIES");
	 		myList.add(service);
		}

      myList.select(0);
      // This keeps prevSel in step with the row just loaded, so the next click saves the right
      // row.
      prevSel = 0;
   }

   /**
    * This method verifies that the page can be saved without data errors.
    * @return boolean will be false if any pages are unable to be saved
    */
   public boolean validatePage()
   {
      if(myTrace)
         System.out.println(":in PgAutostart1.validatePage()");

      // The visible row is flushed to the data first so that validation sees the current checkbox
      // states.
      saveListSelection(myList.getSelectedIndex());
      AutostartService[] list = null;

	  int listCount = myTcpstartData.getAutostartServiceListSize();

	  AutostartService autoService;
	  // validate inetd generates an error if inetd is not autostarted and other services are set to be started via inetd
      boolean inetdAutostarted = false;
      boolean otherViaInetd = false;
	  // inetdAutostarted comes from the inetd entry. otherViaInetd becomes true once any other
	  // autostarted service is via inetd and is not checked again after that.
	  for(int i=0;i<listCount;i++)
	  {
      		autoService = myTcpstartData.getAutostartService(i);
			if(autoService.getServiceName().compareTo("inetd")==0)
            {
		    	inetdAutostarted = autoService.isAutomaticallyStarted();
            }
      		else if(!otherViaInetd && autoService.isAutomaticallyStarted())
			{
		  		otherViaInetd = autoService.isViaInetd();
			}
    	}
 	// Services via inetd need inetd autostarted. For example, ftpd autostarted via inetd with
 	// inetd not autostarted fails here.
 	if(!inetdAutostarted && otherViaInetd)
	{
 		showMessageDialog(myBundle.getString("PA1_NEED_INETD"), this);
	 		return false;
            }
	// inetd set to autostart generates an error if no other service is set to autostart and via inetd
	else if(inetdAutostarted && !otherViaInetd)
	{
 		showMessageDialog(myBundle.getString("PA1_INETD_NO_OTHERS"), this);
 			return false;
	 }
	return true;
   }

/**
    * This method gets called when a Checkbox is selected.
    */
   public void itemStateChanged(ItemEvent evt)
   {
	// Events from setState calls in handleCheckbox do not arrive here, because AWT fires item
	// events only for user changes.
	Object source = evt.getSource();
      if(source instanceof Checkbox)
         handleCheckbox((Checkbox)source);
   }

   /**
    * This method gets called when a column from the multicolumn
    * list is clicked on.
    */
   public void mousePressed(MouseEvent evt)
   {
   }

   /**
    * This method gets called when a column from the multicolumn
    * list is clicked on.
    */
   public void mouseReleased(MouseEvent evt)
   {
      Object source = evt.getSource();
      // The old row must be saved before the new one is loaded, since loadGuiPage overwrites the
      // controls and the baseline.
      if((source instanceof MulColumn) && (source == myList))
         if((prevSel != myList.getSelectedIndex()) && !isNoEntries(myList))
         {
            int newSel = myList.getSelectedIndex();
            myList.select(prevSel);
            saveListSelection(prevSel);
            loadGuiPage(newSel);
            prevSel = newSel;
         }
   }

   /**
    * This method is required for the selection list.  It is not used.
    */
   public void mouseEntered(MouseEvent evt)
   {
   }

   /**
    * This method is required for the selection list.  It is not used.
    */
   public void mouseExited(MouseEvent evt)
   {
   }

   /**
    * This method is required for the selection list.  It is not used.
    */
   public void mouseClicked(MouseEvent evt)
   {
   }

   /**
    * This method gets called when the info dialog gets closed.
    * Returns the focus to the notebook, then to this page.
    */
   public void messageFinished(int saveTheFocus)
   {
      ((Component)myOwner).requestFocus();
      // Focus goes back to the notebook first and then to this page, so the page ends up with the
      // focus.
      this.requestFocus();
   }

   /**
    * This method gets called when a button is clicked.
    */
   public void handleButton(Button b)
   {
      if(b == myButtonPanel.getButtons()[UNDO_BUTTON])
	  {
         // The undo runs only after the user confirms it.
         if(!isUndoConfirmed(this))  return;
			doUndoButton();
	 }
   }

   /**
    * This method gets called when a checkbox is clicked.
    */
   public void handleCheckbox(Checkbox b)
   {
      // Choosing a start mode always turns on autostart. Inetd also clears and disables minimized
      // and the parameters.
      if(b == cbInetd)
	  {
		  // Autostart in -> set always
         if(!cbAutostart.getState())
            cbAutostart.setState(true);
		  // No min with Inetd
		if(cbMinimized.isEnabled())
		{
            	cbMinimized.setState(false);
            	cbMinimized.setEnabled(false);
		}
	    // No parms with Inetd
         if(tfParameters.isEnabled())
		{
            lblParameters.setEnabled(false);
            tfParameters.setEnabled(false);
		}
      }
      else if(b == cbDetached)
	  {
		  // Autostart in -> set always
         if(!cbAutostart.getState()) cbAutostart.setState(true);
		  // No min with Detached
		if(cbMinimized.isEnabled())
		{
            	cbMinimized.setState(false);
            	cbMinimized.setEnabled(false);
		}	
		// Parms with Detached
		if(!tfParameters.isEnabled())
		{
            	lblParameters.setEnabled(true);
            	tfParameters.setEnabled(true);
		}
      }
	  else if(b == cbForeground)
	  {
		  // Autostart in -> set always
         	if(!cbAutostart.getState())
            		cbAutostart.setState(true);
            	// Min with Foreground
         	if(!cbMinimized.isEnabled()) cbMinimized.setEnabled(true);
	    	// Parms with Foreground
         	if(!tfParameters.isEnabled())
		{
            		lblParameters.setEnabled(true);
            		tfParameters.setEnabled(true)  ;
		}
      }
	  else if(b == cbMinimized)	// Autostart in -> set always
	  {
                if(!cbAutostart.getState()) cbAutostart.setState(true);
      }
      refreshContainer(rightPanel);
    }

 		/**
 		 * toStringTcpstart - returns a string for the values in the fields
		 */
		public String toStringTcpstart()
		{
			if(myTrace)
			 System.out.println("in PgAutostart1.toStringTcpstart()");
			// The snapshot holds the row name, then t or f for autostart, inetd, detached,
			// foreground and minimized, then the parameters. For example, ftpd autostarted in the
			// foreground with "-d" gives "ftpdt f f t f -d".
			StringBuffer tcpstartStringBuff = new StringBuffer();
			// grab what line is in the fields now

			tcpstartStringBuff.append(myList.getItem(myList.getSelectedIndex())[0]);
			if(cbAutostart.getState())
        		tcpstartStringBuff.append("t ");
                 	else
        		tcpstartStringBuff.append("f "); 
			if(cbInetd.getState())
        		tcpstartStringBuff.append("t ");
                 	else
        		tcpstartStringBuff.append("f "); 
			if(cbDetached.getState())
        		tcpstartStringBuff.append("t ");
                 	else
        		tcpstartStringBuff.append("f "); 
			if(cbForeground.getState())
        		tcpstartStringBuff.append("t ");
                 	else
        		tcpstartStringBuff.append("f "); 
			if(cbMinimized.getState())
        		tcpstartStringBuff.append("t ");
                 	else
        		tcpstartStringBuff.append("f "); 
			tcpstartStringBuff.append(tfParameters.getText());

	   		return tcpstartStringBuff.toString();
		}
}
