package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
*    Login dialog asking for the host name and password.
**/
public class DlgAuthorize extends BaseDialog implements  
                                   ActionListener,
                                   Cfg2Defines,
                                   KeyListener,
                                   MessageListener {
   /**
    * Kept apart from BaseDialog's private bundle; both come from ClientMsg.getBundle.
    */
   private ResourceBundle myBundle;   
   private Label    lblUserID;
   private Label    lblPassword;
   private Label    lblHostName;   
   private TextField tfUserID;
   private TextField tfPassword;
   private TextField metfHostName;

   private Panel centerPanel;   
   private Frame myFrame;
   /**
    * Each DlgAuthorize has its own panel, which handleButton and enableGUI use.
    */
   private ButtonPanel myButtonPanel = null;
   /**
    * The array is final, but its entries are rewritten from the bundle each time addButtonGUI
    * runs.
    */
   private static final String[] buttonLabels = {  null, null, null };
   private static final int OK_BUTTON = 0;
   private static final int CANCEL_BUTTON = 1;
   private static final int HELP_BUTTON = 2;               
   private static final int MAX_BUTTONS_IN_ROW = 5;                                 
   private GridBagLayout gridBag = new GridBagLayout();   

   public DlgAuthorize(Applet owner) {
      // The dialog is modal with a new Frame as owner. The applet is kept as myOwner, and the
      // empty title is replaced in createGUI.
      super(new Frame(),"",true,owner);
      myBundle = ClientMsg.getBundle();
      createGUI();

      Dimension customSize = Utility.getDimension( Utility.SIZE_SMALL );
      setSize( customSize );
   }  // end constructor


/**
*   Add the buttons to the GUI and do the listen to buttons.
**/
   private void addButtonGUI(int x, int y, int buttonsPerRow) {
      // Labels go in at the OK, CANCEL and HELP indices. handleButton uses the same indices to
      // tell the buttons apart.
      buttonLabels[OK_BUTTON]     = myBundle.getString("GLO_OK");      
      buttonLabels[CANCEL_BUTTON] = myBundle.getString("GLO_CANCEL");      
      buttonLabels[HELP_BUTTON]   = myBundle.getString("GLO_HELP");      

      myButtonPanel = new ButtonPanel(this, buttonLabels, buttonsPerRow);
      Utility.constrain(this, myButtonPanel, x,y,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,1.0,0.0,0,0,0,0);
      listenToButtons(myButtonPanel);
   }  // end addButtonGUI                  


  
/**
*    Create the top level GUI for this dialog
**/
   private void createGUI() {
      setBackground(Utility.NOTEBOOK_COLOR);
      setTitle(myBundle.getString("DSC_TITLE"));      

      tfUserID = new TextField();
      tfPassword = new TextField();
      // Only the password field gets a key listener, so Enter there acts as OK.
      tfPassword.addKeyListener(this);
      metfHostName = new TextField();
      tfPassword.setEchoChar('*');

      lblUserID = new Label(myBundle.getString("DSC_USERID"));
      lblPassword = new Label(myBundle.getString("DSC_PASSWORD"));
      lblHostName = new Label(myBundle.getString("DSC_HOSTNAME"));                                    

      centerPanel = new Panel();
      centerPanel.setLayout(gridBag);      
      // centerPanel and the dialog share one GridBagLayout object.
      this.setLayout(gridBag);                  

      // Host name is on grid row 0 and password on row 2. centerPanel sits at row 2 of the dialog
      // and the buttons at row 3.
      Utility.constrain(centerPanel, lblHostName, 0,0,GridBagConstraints.RELATIVE,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.EAST, 1.0,1.0, 0,30,20,0);
      Utility.constrain(centerPanel, metfHostName, 1,0,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST, 1.0,1.0, 0,0,20,30);      
      Utility.constrain(centerPanel, lblPassword, 0,2,GridBagConstraints.RELATIVE,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.EAST, 1.0,1.0, 0,30,20,0);
      Utility.constrain(centerPanel, tfPassword,    1,2,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST, 1.0,1.0, 0,0,20,30);      

      Utility.constrain(this, centerPanel, 0,2,GridBagConstraints.REMAINDER,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER, 1.0,1.0, 0,0,0,0);

/**
*   Do the button gui
**/
      addButtonGUI(0, 3, MAX_BUTTONS_IN_ROW );

   }  // end ceateGUI

/**
*  Enables or disables the components in the GUI, as needed
*
*  @param boolean true or false
**/
   public void enableGUI(boolean state) {
      Button b[] = myButtonPanel.getButtons();
      for (int i=0; i<b.length; i++) {
         b[i].setEnabled(state);
      }
      tfUserID.setEnabled(state);
      tfPassword.setEnabled(state);
      metfHostName.setEnabled(state);
   }

/** 
*   Bring up the online help file for this applet
**/
   private void doHelpButton() {
      HelpHandle.getHelp("TCNBLOGI.htm");
   }

   public String getUserID()         { return tfUserID.getText();   }
   public String getPassword()       { return tfPassword.getText(); }          
   public String getHostName()       { return metfHostName.getText();    }      
   public void setHostName(String host) { metfHostName.setText(host); }


/**
*  Validate that the password and host name fields are filled in
*
*  @return true if both fields are filled in, false otherwise.
**/
   private boolean validateDialog() {
      
      // Only password and host name are required; the user ID is not checked.
      if ( Utility.isEmptyTextField(tfPassword) ||
           Utility.isEmptyTextField(metfHostName)) {
          // The message is non-modal with this dialog as callback. messageFinished then re-enables
          // the GUI and focuses the OK button.
          super.showErrorDialog(myBundle.getString("DSC_FIELDS_RQD"), false, this);
           return false;  
      }
      else
         return true;
      
   }  // end validateDialog                                            

   public void handleButton(Button b) {      Button buttons[] = myButtonPanel.getButtons();

      // Buttons are matched by identity against the panel's array, using the label indices.
      if (b == buttons[OK_BUTTON]) {
         if (validateDialog()) {
            // Status is set before dispose so anything polling getStatus sees ACTION_OK.
            setStatus(ACTION_OK);            
            dispose();
         }
      }
      else if (b == buttons[CANCEL_BUTTON]) {
         setStatus(ACTION_CANCEL);
         dispose();
      }
      else if (b == buttons[HELP_BUTTON]) {
         doHelpButton();
      }
   }                                         




/**
*   The MessageListener call back notification.
**/   
   public void messageFinished(int status) {
      enableGUI(true);
      requestFocus();
      Button[] buttons = myButtonPanel.getButtons();
      buttons[OK_BUTTON].requestFocus();
   }
   
/**   
 *   We must override this thing in order to get the 
 *   dialog to size to a reasonable width.
*/   
  public void setVisible(boolean visible) {
     
/**
*  Determine the Dimensions of the dialog...
**/
    Dimension dlgSize = Utility.getDimension( Utility.SIZE_SMALL );

/**
*            Figure out the justification for the dialog.
**/
      Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Centres the dialog: a 1024x768 screen and a 400x300 dialog give x = 512 - 200 = 312 and y
      // = 384 - 150 = 234.
      int centerX = scrSize.width/2 - dlgSize.width/2;
      int centerY = scrSize.height/2 - dlgSize.height/2;

      // Bounds are reset on every call, hiding included, so the size always comes from
      // Utility.getDimension.
      setBounds(centerX, centerY, dlgSize.width, dlgSize.height);

      super.setVisible(visible);
   }  // end setVisible                                                          

   public void keyPressed(KeyEvent e) {

      Object o = e.getSource();
      int keyCode = e.getKeyCode();


      if (keyCode == KeyEvent.VK_ENTER) {
         // Enter in the password field presses OK.
         if (o instanceof TextField && o == tfPassword) 
               handleButton(myButtonPanel.getButtons()[OK_BUTTON]);      // Pretend the user hit OK.
      }
      // The superclass still runs, but it handles only Button and Checkbox sources, so a TextField
      // source goes no further there.
      super.keyPressed(e);
   }  // end keyPressed                                


} // end class DlgAuthorize
