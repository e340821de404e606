package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TimedData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

/**
 * Notebook page for the timed server port, the network byte order and adjust-to-local-time
 * settings, with an Undo button. Changes are detected by comparing a text snapshot taken at load
 * time with one taken at save time.
 */
public class PgTimed1 extends BasePage implements ActionListener, ItemListener, MessageListener
{
   private ResourceBundle myBundle;    
   
   //page title...
   private Label   lblPageTitle;
    
   private Label   lblServerPort;
   private Label   lblNetworkByteOrder;
   private Label   lblAdjustLocal;
    
   private TextField    tfServerPort;
   private Checkbox     cbNetworkByteOrder;
   private Checkbox     cbAdjustLocal;
    
   private Panel        centerPanel;
    
   // The Button Panel
   private ButtonPanel myButtonPanel = null;
   private static final String[] buttonLabels = {null};

   /**
    * This index is also the slot handleButton reads from getButtons().
    */
   private static final int UNDO_BUTTON = 0;    // zero based indexing!
    
   private static final int MAX_BUTTONS_IN_ROW = 2;    // Keep on a single line?

   // original string for Timed
   private String originalTimedString = new String();
   private boolean undoTheUpdate = true;

   private TimedData myTimedData;
   private BaseProxy myServerProxy;
    
   GridBagLayout gridBag = new GridBagLayout();
    
   private boolean myTrace = false;
    
   //(c) Copyright flag
   private static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    
   public PgTimed1(Notebook myOwner)
   {
      this.myOwner = myOwner;
      myTrace = Utility.isTraceOn();
      myBundle = ClientMsg.getBundle();
      createMyPage();     
   }   

   private void addButtonGUI(int x, int y, int maxInRow)
   {
      // Assemble the button labels
      buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");

      // Add Row 2 Button & Space
      myButtonPanel = new ButtonPanel(this, buttonLabels, maxInRow);
      Utility.constrain(
                        this, myButtonPanel,
                        x, y,
                        GridBagConstraints.REMAINDER, 1,  
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.CENTER,
                        1.0, 0.0,
                        0, 0, 0, 0);
      listenToButtons(myButtonPanel);        
   }


   private void createMyPage()
   {
      setBackground(Utility.NOTEBOOK_COLOR);

      // Page Description
      // Timed1
      lblPageTitle = new Label(myBundle.getString("TD1_TITLE"));

      lblServerPort = new Label(myBundle.getString("TD1_SERVER_PORT"));
      lblNetworkByteOrder = new Label(myBundle.getString("TD1_NETWORK_BYTE")); 
      lblAdjustLocal = new Label(myBundle.getString("TD1_ADJUST_TO_LOCAL_TIME"));
        
      tfServerPort = new TextField();
      cbNetworkByteOrder = new Checkbox();
      cbAdjustLocal = new Checkbox();
      
      cbNetworkByteOrder.addItemListener(this);
      cbAdjustLocal.addItemListener(this);

      setLayout(gridBag);
      
      centerPanel = new Panel();
      centerPanel.setLayout(gridBag);

      Utility.constrain(this, lblPageTitle,
                        0, 0,
                        GridBagConstraints.REMAINDER, 1,
                        GridBagConstraints.NONE,
                        GridBagConstraints.CENTER,
                        1.0, 0.2,
                        0,0, 0, 0);
      
      //Server Port
      Utility.constrain(centerPanel, lblServerPort,
                        0, 0,
                        GridBagConstraints.RELATIVE, 1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.EAST,
                        1.0, 1.0,
                        50,10, 0, 0);

      Utility.constrain(centerPanel, tfServerPort,
                        1, 0,
                        GridBagConstraints.REMAINDER, 1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.EAST,
                        1.0, 1.0,
                        50,0, 0, 10);

      // Byte Order
      Utility.constrain(centerPanel, lblNetworkByteOrder,
                        0, 1,
                        GridBagConstraints.RELATIVE, 1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.EAST,
                        1.0, 1.0,
                        50,10, 0, 0);

      Utility.constrain(centerPanel, cbNetworkByteOrder,
                        1, 1,
                        GridBagConstraints.REMAINDER, 1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.EAST,
                        1.0, 1.0,
                        50,0, 0, 10);
        
      //Adjust to Local Time
      Utility.constrain(centerPanel, lblAdjustLocal,
                        0, 2,
                        GridBagConstraints.RELATIVE, 1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.EAST,
                        1.0, 1.0,
                        50,10, 0, 0);

      Utility.constrain(centerPanel, cbAdjustLocal,
                        1, 2,
                        GridBagConstraints.REMAINDER, 1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.EAST,
                        1.0, 1.0,
                        50,0, 0, 10);
        
      Utility.constrain(this, centerPanel,
                        0, 1,
                        GridBagConstraints.REMAINDER, 1,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.CENTER,
                        1.0, 1.0,
                        10, 20, 0, 0);

      // Add the buttons
      addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);

   }

   private void doHelpButton()
   {
   }

   // Method to support undo buttons
   private void doUndoButton()
   {
      // Reloads the controls from myTimedData; nothing is restored in the data first. The baseline
      // and updated flag are reset only while no update has been recorded.
      setGUIfromData();
      if ( undoTheUpdate )
      {
         originalTimedString = toStringTimed();
         myTimedData.setUpdated(false);
      }
   }
    
   // Method to load the data into the page when it is created
   public void loadData(BaseProxy myServerProxy)
   {
      this.myServerProxy = myServerProxy;
      myTimedData = this.myServerProxy.getNotebookProfileDataHandle().getTimedDataHandle();
   }

   // Method to set the data from the GUI before it is saved
   public void setDataFromGUI()
   {
      // The port field should hold a decimal int. Otherwise the stored port is kept as it was;
      // validatePage accepts everything, so nothing stops such text earlier.
      try
      {
         myTimedData.setServerPort(Integer.parseInt(tfServerPort.getText()));
      }
      catch (NumberFormatException e)
      {
         // keep the stored port
      }
      myTimedData.setNetworkByteOrder(cbNetworkByteOrder.getState());
      myTimedData.setAdjustToLocalTime(cbAdjustLocal.getState());
      //
      // Now determine if TimedData has changed
      //
      if (myTrace)
      {
         System.out.println("PgTimed1 COMPARING Original string = "+originalTimedString);
         System.out.println("PgTimed1 COMPARING Current  string = "+toStringTimed());
      }

      // A match leaves an earlier updated flag as it was, because this never sets it back to
      // false.
      if ( originalTimedString.compareTo(toStringTimed() ) != 0 )
      {
         if (myTrace)
         {
            System.out.println("PgTimed1 TimedData has changed!!!");
         }
         myTimedData.setUpdated( true );
      }
      else
      {
         if (myTrace)
         {
            System.out.println("PgTimed1 TimedData has NOT changed!!!");
         }
      }

      // The baseline becomes the values just written, until setGUIfromData sets it again.
      originalTimedString = toStringTimed();

      if ( myTimedData.isUpdated() )
      {
         if (myTrace)
         {
            System.out.println("PgTimed1 TimedData been UPDATED! - setting undoUpdated to false");
         }
         // Once set, undo no longer resets the baseline or the updated flag.
         undoTheUpdate = false;
      }
   }

   // Method to get the data from the ...Data class and put it on the GUI.
   public void setGUIfromData()
   {
      // The controls are set before the baseline is taken, so the baseline matches what is shown.
      tfServerPort.setText(String.valueOf(myTimedData.getServerPort()));
      cbAdjustLocal.setState(myTimedData.isAdjustToLocalTime());
      cbNetworkByteOrder.setState(myTimedData.isNetworkByteOrder());

      // Save original string
      originalTimedString = toStringTimed();
      if (myTrace)
      {
         System.out.println("PgTimed1 Original string = "+originalTimedString);
      }

      if ( myTimedData.isUpdated() )
      {
         undoTheUpdate = false;
      }

   }

   // Method to validate the data upon leaving the page.
   public boolean validatePage()
   {
      return true;            // service provided
   }

   //
   // MessageListener Methods
   //
   // Invoked when user presses ok button in message dialog
   public void messageFinished(int code)
   {
      ((Component)myOwner).requestFocus();
      requestFocus();
   }

   //item listener method
   public void itemStateChanged(ItemEvent e)
   {
      Object obj = e.getSource();

      if (obj instanceof Checkbox)
      {
         handleCheckbox((Checkbox) obj);
      }
   }

   /**
    * Checkbox changes need no immediate handling; they show up in the save-time text comparison.
    */
   public void handleCheckbox(Checkbox cb)
   {
   }


   //
   // Button Events
   //
   public void handleButton(Button button)
   {             
      if (button == myButtonPanel.getButtons()[0])
      {
         if (isUndoConfirmed(this))
            doUndoButton();                    
      }
   }

   // Convert current data to a large string for testing
   // if the data has been changed by the user or not
   public String toStringTimed()
   {
        
      // The text is joined with no separators. Port 37 with byte order on and adjust off gives
      // "37truefalse". The port is compared as typed, so "037" and "37" count as different even
      // though both parse to 37.
      StringBuffer newString = new StringBuffer();

      newString.append(tfServerPort.getText());
      newString.append(cbNetworkByteOrder.getState());
      newString.append(cbAdjustLocal.getState());
        
      return newString.toString();
   }
} // end of PgTimed1.java
