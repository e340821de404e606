package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.BorderPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.TcpipValidation;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Options page of the primary-domain dialog: the auto reverse mapping checkbox, the serial number
 * display, and four time fields entered in seconds. The numeric getters return Integer.MIN_VALUE
 * when the text is not a usable integer.
 */
class DomainOptionsPanel extends Panel implements KeyListener
{
   public static final String cStmt1 = "Licensed Materials - Property of Acme \n Acme TCP/IP for OS/2 \n (c) Copyright Acme Corp 1997. All rights reserved.\n";
   public static final String cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

   public static final String appVersion = "Dynamic IP Version 1.0";
   public static final String modVersion = "This Class Version 1.0";

   /**
    * Field indices used by requestFocus and selectAll. FIRST_FIELD and AUTO_REVERSE_FIELD share 0,
    * so the checkbox counts as the first field.
    */
   public final static int FIRST_FIELD = 0;
   public final static int AUTO_REVERSE_FIELD = 0;
   public final static int REFRESH_RATE_FIELD = 1;
   public final static int RETRY_INTERVAL_FIELD = 2;
   public final static int EXPIRE_TIME_FIELD = 3;
   public final static int DEFAULT_TTL_FIELD = 4;

   private final static int NUM_BUTTONS = 3;
   private final static int NUM_TEXT_COLUMNS = 10;
   /**
    * Must match the number of timeRange labels that addComponentsToGrid places. Refresh, retry and
    * default TTL each use one, and expire time has its own trailing label instead.
    */
   private final static int NUM_TEXT_TIME_RANGES = 3;

   private PrimaryDomainFrame parent;
   private ResourceBundle resources;

   // Panel Components

   private Checkbox autoReverseMap;
   private Label serialNumLabel;
   private String serialNum;

   private BorderPanel serverRefreshPanel;
   private Label refreshRateLabel;
   private TextField refreshRate;
   private Label retryIntervalLabel;
   private TextField retryInterval;
   private Label expireTimeLabelBefore;
   private Label expireTimeLabelAfter;
   private TextField expireTime;
   private Label defaultTTLLabel;
   private TextField defaultTTL;
 private Label timeRange[];

   // Initialization of panel -----------------------
   //
   public DomainOptionsPanel (PrimaryDomainFrame parent,
                              ResourceBundle resources)
   {
      super();

      this.parent = parent;
      this.resources = resources;

      // set the background color
      setBackground(DDNSUtility.BACKGROUND_COLOR);

      // add components to panel
      initComponents();
      addComponentsToGrid();
   }

   // Grant the focus
   public void requestFocus(int index)
   {
      // An index outside 0 to 4 is ignored, and no component gets focus.
      switch(index)
      {
         case(AUTO_REVERSE_FIELD):
            autoReverseMap.requestFocus();
            break;
         case(REFRESH_RATE_FIELD):
            refreshRate.requestFocus();
            break;
         case(RETRY_INTERVAL_FIELD):
            retryInterval.requestFocus();
            break;
         case(EXPIRE_TIME_FIELD):
            expireTime.requestFocus();
            break;
         case(DEFAULT_TTL_FIELD):
            defaultTTL.requestFocus();
            break;
      }
   }

   // Select all the text if applicable
   public void selectAll(int index)
   {
      // AUTO_REVERSE_FIELD has no case because the checkbox holds no text. It and any unknown
      // index do nothing.
      switch(index)
      {
         case(REFRESH_RATE_FIELD):
            refreshRate.selectAll();
            break;
         case(RETRY_INTERVAL_FIELD):
            retryInterval.selectAll();
            break;
         case(EXPIRE_TIME_FIELD):
            expireTime.selectAll();
            break;
         case(DEFAULT_TTL_FIELD):
            defaultTTL.selectAll();
            break;
      }
   }

   // Get the state of the AutoReverse mapping option
   public boolean getAutoReverseMapState()
   {
      return(autoReverseMap.getState());
   }

   // Set the state of the AutoReverse mapping option
   public void setAutoReverseMapState(boolean state)
   {
      // Lower-cased so the suffix test ignores case; "1.168.192.IN-ADDR.ARPA" matches as well.
      String lcFQDN = new String(parent.getFullyQualifiedDomainName()).toLowerCase();
      if (!lcFQDN.toLowerCase().endsWith("in-addr.arpa"))
      {
         autoReverseMap.setEnabled(true);
         autoReverseMap.setState(state);
      }
      else
      {
         // For a name ending in in-addr.arpa the requested state is ignored, and the box is
         // cleared and greyed out.
         autoReverseMap.setEnabled(false);
         autoReverseMap.setState(false);
      }
   }

   // Set the serial number; a negative value keeps the previous one
   //
   public void setSerialNumber(long sn)
   {
      // Zero is accepted as a real serial; only a negative value keeps the stored one. The label
      // is rebuilt either way from whatever serialNum then holds.
      if (sn>=0)
         serialNum = Long.toString(sn);

      Object[] args = new Object[1];
      args[0] = serialNum;

      serialNumLabel.setText(MessageFormat.format(resources.getString("SERIAL_NUM_LABEL"), args));
   }

   // Get the refresh rate
   public int getRefreshRate()
   {
      // Surrounding spaces are trimmed, so " 3600 " reads as 3600. Blank, non-numeric or oversized
      // text gives Integer.MIN_VALUE.
      return(getNumber(refreshRate.getText().trim()));
   }

   // Set the refresh rate
   public void setRefreshRate(int newRate)
   {
      refreshRate.setText(Integer.toString(newRate).trim());
   }

   // Get the retry interval
   public int getRetryInterval()
   {
      return(getNumber(retryInterval.getText().trim()));
   }

   // Set the retry interval
   public void setRetryInterval(int newInterval)
   {
      retryInterval.setText(Integer.toString(newInterval).trim());
   }

   // Get the expire time
   public int getExpireTime()
   {
      return(getNumber(expireTime.getText().trim()));
   }

   // Set the expire time
   public void setExpireTime(int newTime)
   {
      expireTime.setText(Integer.toString(newTime).trim());
   }

   // Get the default TTL
   public int getDefaultTTL()
   {
      return(getNumber(defaultTTL.getText().trim()));
   }

   // Set the default TTL
   public void setDefaultTTL(int newTTL)
   {
      defaultTTL.setText(Integer.toString(newTTL).trim());
   }

   // Validate the refresh rate
   public boolean validateRefreshRate()
   {
      // Text that getNumber cannot parse arrives here as Integer.MIN_VALUE, not as an exception.
      return(TcpipValidation.validateInteger(getRefreshRate()));
   }

   // Validate the retry interval
   public boolean validateRetryInterval()
   {
      return(TcpipValidation.validateInteger(getRetryInterval()));
   }

   // Validate the expire time
   public boolean validateExpireTime()
   {
      return(TcpipValidation.validateInteger(getExpireTime()));
   }

   // Validate the default TTL
   public boolean validateDefaultTTL()
   {
      return(TcpipValidation.validateInteger(getDefaultTTL()));
   }

   /////////////////////////   Private Methods  ////////////////////////

   //   add
   private void add(Component cmp, GridBagLayout gridbag, GridBagConstraints c,
                    int x, int y, int w, int h)
   {
      // Both helpers write into the caller's shared constraints, so fill, anchor and weights set
      // earlier carry over. add also attaches cmp to this panel; constrain leaves adding to the
      // caller, which lets it target serverRefreshPanel.
      c.gridx = x;
      c.gridy = y;
      c.gridwidth = w;
      c.gridheight = h;
      gridbag.setConstraints(cmp, c);
      add(cmp);
   }

   //   constrain
   private void constrain(Component cmp, GridBagLayout gridbag,
                          GridBagConstraints c,int x, int y, int w, int h)
   {
      c.gridx = x;
      c.gridy = y;
      c.gridwidth = w;
      c.gridheight = h;
      gridbag.setConstraints(cmp, c);
   }

   // Initialize the panel components
   private void initComponents()
   {
      // Auto AddressToName Map
      autoReverseMap = new Checkbox( resources.getString("AUTO_REVERSE_MAP_LABEL") );
      // Set key listeners
      autoReverseMap.addKeyListener(this);


      // The serial number
      serialNum = new String("");
      Object[] args = new Object[1];
      args[0] = serialNum;
      serialNumLabel = new Label(MessageFormat.format(resources.getString("SERIAL_NUM_LABEL"), args), Label.LEFT);

       // Server Refresh Panel
      serverRefreshPanel= new BorderPanel(resources.getString("SERVER_REFRESH_LABEL"));

      // Refresh Rate Label
      refreshRateLabel = new Label(resources.getString("REFRESH_RATE_LABEL"), Label.LEFT);

      // The refresh rate
      refreshRate = new TextField("", NUM_TEXT_COLUMNS);


      // Retry interval Label
      retryIntervalLabel = new Label(resources.getString("RETRY_INTERVAL_LABEL"), Label.LEFT);

      // The retry interval
      retryInterval = new TextField("", NUM_TEXT_COLUMNS);


      // Expire Time Title Before Labels
      expireTimeLabelBefore = new Label(resources.getString("EXPIRE_TIME_LABEL_BEFORE"), Label.LEFT);
      // The Expire Time (Before)
      expireTime = new TextField("", NUM_TEXT_COLUMNS);
      // Expire Time Title (After)
      expireTimeLabelAfter = new Label(resources.getString("EXPIRE_TIME_LABEL_AFTER"), Label.LEFT);


      // Default TTL
      defaultTTLLabel = new Label(resources.getString("DEFAULT_TTL_LABEL"), Label.LEFT);

      // Default TTL time entry text
      defaultTTL = new TextField("", NUM_TEXT_COLUMNS);


      // Text Time Range labels to identify time entries
      timeRange = new Label[NUM_TEXT_TIME_RANGES];
      // Each row gets its own Label instance, because an AWT component can sit in only one
      // container and one grid cell.
      for (int i = 0; i < NUM_TEXT_TIME_RANGES; i++)
         timeRange[i] = new Label(resources.getString("SECONDS_LABEL"), Label.CENTER);

   }  // end of initComponents()

   // add components to layout grid
   private void addComponentsToGrid()
   {
      int lab = 0;
      GridBagLayout gridbag = new GridBagLayout();
      GridBagConstraints c = new GridBagConstraints();
      setLayout(gridbag);

      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.WEST;
      c.weightx = 1.0;
      c.weighty = 1.0;

      // Auto Reverse mapping Button
      add(autoReverseMap, gridbag, c, 0, 0, GridBagConstraints.REMAINDER, 1);

      // Serial Number
      add(serialNumLabel, gridbag, c, 0, 1, GridBagConstraints.REMAINDER, 1);

    // Insert our "Server Refresh Information" panel
      GridBagLayout insertLm1 = new GridBagLayout();
      // Cloned so that anchor changes inside the bordered panel leave c untouched. The clone
      // starts with fill NONE, anchor WEST and both weights 1.0.
      GridBagConstraints insertCon1 = (GridBagConstraints)c.clone();
      serverRefreshPanel.setLayout(insertLm1);

      // The refresh label and text entry on the panel
      constrain(refreshRateLabel, insertLm1, insertCon1, 0, 0, GridBagConstraints.REMAINDER, 1);
      serverRefreshPanel.add(refreshRateLabel);
      // The text field is anchored EAST and its unit label WEST in the next column, so the two sit
      // together across the cell boundary.
      insertCon1.anchor = GridBagConstraints.EAST;
      constrain(refreshRate, insertLm1, insertCon1, 0, 1, 1, 1);
      serverRefreshPanel.add(refreshRate);
      insertCon1.anchor = GridBagConstraints.WEST;
      constrain(timeRange[lab], insertLm1, insertCon1, 1, 1, GridBagConstraints.REMAINDER, 1);
      serverRefreshPanel.add(timeRange[lab]);
      // lab advances after each seconds label is used, and it reaches 2 for the default TTL label,
      // the last of the three.
      lab++;

      // Retry labels and text entry
      constrain(retryIntervalLabel, insertLm1, insertCon1, 0, 2, GridBagConstraints.REMAINDER, 1);
      serverRefreshPanel.add(retryIntervalLabel);
      insertCon1.anchor = GridBagConstraints.EAST;
      constrain(retryInterval, insertLm1, insertCon1, 0, 3, 1, 1);
      serverRefreshPanel.add(retryInterval);
      insertCon1.anchor = GridBagConstraints.WEST;
      constrain(timeRange[lab], insertLm1, insertCon1, 1, 3, GridBagConstraints.REMAINDER, 1);
      serverRefreshPanel.add(timeRange[lab]);
      lab++;

      // the Expire Label and text entry
      constrain(expireTimeLabelBefore, insertLm1, insertCon1, 0, 4, GridBagConstraints.REMAINDER, 1);
      serverRefreshPanel.add(expireTimeLabelBefore);
      insertCon1.anchor = GridBagConstraints.EAST;
      constrain(expireTime, insertLm1, insertCon1, 0, 5, 1, 1);
      serverRefreshPanel.add(expireTime);
      insertCon1.anchor = GridBagConstraints.WEST;
      constrain(expireTimeLabelAfter, insertLm1, insertCon1, 1, 5, GridBagConstraints.REMAINDER, 1);
      serverRefreshPanel.add(expireTimeLabelAfter);

      // Only the bordered panel stretches; fill goes back to NONE for the fields below it.
      c.fill = GridBagConstraints.BOTH;
      // Spans rows 2 to 7 (height 6), so the default TTL rows start at 8.
      add(serverRefreshPanel, gridbag, c, 0, 2, GridBagConstraints.REMAINDER, 6);

      // add the default TTL label and field to layout
      c.fill = GridBagConstraints.NONE;
      add(defaultTTLLabel, gridbag, c, 0, 8, GridBagConstraints.REMAINDER, 1);
      c.anchor = GridBagConstraints.EAST;
      add(defaultTTL, gridbag, c, 0, 9, 1, 1);
      c.anchor = GridBagConstraints.WEST;
      add(timeRange[lab], gridbag, c, 1, 9, GridBagConstraints.REMAINDER, 1);

   }  // end of addComponentsToGrid()

   // Get a number from a number String (provided there are only numeric digits
   // Otherwise, return Integer.MIN_VALUE (the minimum integer value)
   // Return Integer.MIN_VALUE also if the number String exceeds the maximum size
   // of an integer
   private int getNumber(String numberStr)
   {
      if (TcpipValidation.IsLessThanMaxIntegerValue(numberStr))
      {
         try
         {
            // new Integer rejects empty or non-digit text with NumberFormatException, and that
            // path also returns Integer.MIN_VALUE. A parse that yields Integer.MIN_VALUE therefore
            // looks the same as a failure.
            return(new Integer(numberStr).intValue());
         }
         catch (NumberFormatException e)
         {
            return(Integer.MIN_VALUE);
         }
      }
      return(Integer.MIN_VALUE);
   }
///////////////////////////// KeyListener Interface Methods ///////////////////////////////////////

   // keyTyped
   public void keyTyped(KeyEvent e)
   {
      // do nothing
   }

   // keyPressed
   public void keyPressed(KeyEvent e)
   {
      Object source = e.getSource();

      // Only autoReverseMap registers this listener. Enter flips its state, so the option can be
      // changed from the keyboard after requestFocus(AUTO_REVERSE_FIELD).
      if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (source instanceof Checkbox))
      {
         // Toggle the state of the checkbox
         Checkbox cb = (Checkbox)source;
         cb.setState(!cb.getState());
      }
   }

   public void keyReleased(KeyEvent e)
   {
      // do nothing
   }
///////////////////////  End of KeyListener Interface Methods  ///////////////////////////////////

}  // end of file
