package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/** 
 * Dialog for the NFSD settings: enable checkbox, UID and GID
 *
 */

public class DlgNFSD extends BaseDialog implements ActionListener, MessageListener
{

  private ResourceBundle myBundle;

  // These are the components in the main panel
  private Checkbox cbEnable;
  private Label lblNFSD;

  private Panel centerPanel;
  private Panel uidPanel;

  private ButtonPanel myButtonPanel = null;
  private static final String[] buttonLabels = {null, null, null};
  private Label lblUid, lblGid;
  private TextField tfUid, tfGid;

  private static final int OK_BUTTON = 0, CANCEL_BUTTON = 1,
                            HELP_BUTTON = 2;
  private static final int MAX_BUTTONS_IN_ROW = 5;

  private Component myOwner;

  private static final String cStmt1 =
    "(c) Copyright Example Corp 1997. All rights reserved.\n";

  private GridBagLayout gridBag = new GridBagLayout ();

  /**
   * DlgNFSD - Constructor - Create the GUI.
   *
   * @param owner  - The MainBasePanel.
   */
  public DlgNFSD (Container owner)
  {
    super (new Frame (), "", false, owner);

    myOwner= owner;

    myBundle = ClientMsg.getBundle();

    // Create the GUI to be used.
    createGUI();

    setSize(Utility.getDimension(Utility.SIZE_SMALL));

    return;
  } // Constructor

  private Dimension getMinSize()
  {
    super.pack ();
    LayoutManager layout = getLayout ();
    if (layout == null)
    {
      setLayout (gridBag);
      layout = getLayout ();
    }
    return layout.minimumLayoutSize (this);
  }

  /**
   * addButtonGUI  -    Add the buttons to the panel
   *                    for OK, Cancel, and Help
   *
   * @param col           - The parent's column number to be added to
   * @param row           - The parent's row number to be added to
   * @param buttonsPerRow - Maximum number of buttons in a row
   */
  private void addButtonGUI (int col, int row, int buttonsPerRow)
  {
    buttonLabels[OK_BUTTON] = myBundle.getString ("GLO_OK");
    buttonLabels[CANCEL_BUTTON] = myBundle.getString ("GLO_CANCEL");
    buttonLabels[HELP_BUTTON] = myBundle.getString ("GLO_HELP");

    myButtonPanel = new ButtonPanel (this,
                            buttonLabels,
                            buttonsPerRow);

    // The button panel itself
    Utility.constrain (this, myButtonPanel, col, row, 0, 1, 2,
                       GridBagConstraints.CENTER, 1.0, 0.0, 0, 0, 0, 0);

    listenToButtons (myButtonPanel);
    return;
  }

  /**
   * createGUI  -    Create the main GUI for the dialog
   */
  private void createGUI()
  {
    // The overall dialog title
    setTitle (myBundle.getString ("DNF_TITLE"));

    // The overall enabler for the panel
    cbEnable = new Checkbox (myBundle.getString ("DNF_ENABLE"));
    // The checkbox reports key events to this dialog.
    cbEnable.addKeyListener (this);

    // The UID and GID fields
    tfUid = new TextField ();
    lblUid = new Label (myBundle.getString ("DNF_UID"));

    tfGid = new TextField ();
    lblGid = new Label (myBundle.getString ("DNF_GID"));

    // Main border area for the entries
    centerPanel = new Panel ();
    centerPanel.setLayout (gridBag);

    uidPanel = new Panel ();
    uidPanel.setLayout (gridBag);

    setLayout (gridBag );

    // Put in components into centerPanel
    Utility.constrain (centerPanel,
                       cbEnable, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL,
                       GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);

    Utility.constrain (uidPanel,
                        lblUid, 0, 0, GridBagConstraints.RELATIVE, 1, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);
    Utility.constrain (uidPanel,
                        tfUid, 1, 0, 0, 1, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

    Utility.constrain (uidPanel,
                        lblGid, 0, 1, GridBagConstraints.RELATIVE, 1, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);
    Utility.constrain (uidPanel,
                        tfGid, 1, 1, 0, 1, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 10);

     // UID/GID rows sit in their own panel, placed below the checkbox in row 1.
     Utility.constrain (centerPanel,
                        uidPanel, 0, 2, 0, 1, 1,GridBagConstraints.WEST, 1.0, 1.0, 0, 0, 0, 0);

    // Add to the Basepanel
    Utility.constrain (this,
                       centerPanel, 0, 1, 0, 1, 1, GridBagConstraints.CENTER, 1.0,
                       0.3, 0, 0, 0, 0);

    // The buttons
    addButtonGUI (0, 2, MAX_BUTTONS_IN_ROW);

   // Initial focus goes to the UID field, not the checkbox.
   setCursorFocus (tfUid);
} // createGUI

  /**
   * enableGUI  -   Enable or disable the GUI to
   *                simulate being modal
   *
   * @param sw      - enable if true, else disable
   */
  public void enableGUI(boolean sw)
  {
    Button [] buttons = myButtonPanel.getButtons();

    for (int i = 0; i < buttons.length; i++)
    {
      buttons [i].setEnabled (sw);
    }
    // The checkbox and both fields are toggled together with the buttons while a message is open.
    cbEnable.setEnabled (sw);
    tfUid.setEnabled (sw);
    tfGid.setEnabled (sw);
  }

  /**
   * doHelpButton - To provide help for the dialog.
   */
  private void doHelpButton ()
  {
    getHelp ("TCNBCUS.htm");
    return;
  }


  /**
   * getEnableUser  -   Return the value for the
   *                    enable uid gid checkbox
   *
   * @return a boolean data item
   */
  public boolean getEnableUser()
  {
    return cbEnable.getState();
  }

  /**
   * setEnableUser  - Set the initial status
   *                  of the checkbox
   *
   * @param datarg   - Initial status of the checkbox
   */
  public void setEnableUser ( boolean datarg)
  {
    cbEnable.setState( datarg);
  }

  /**
   * getUID  - return the UID from the dialog
   *
   * @return a string data item
   */
  public String getUID()
  {
    return  tfUid.getText ();
  }

  /**
   * setUID  - Set the initial data in the dialog
   *
   * @param datarg   - The item to be used for the UID
   */
  public void setUID ( String datarg)
  {
    tfUid.setText( datarg);
  }

  /**
   * getGID  - return the GID from the dialog
   *
   * @return a string data item
   */
  public String getGID()
  {
    return  tfGid.getText ();
  }

  /**
   * setGID  - Set the initial data in the dialog
   *
   * @param datarg   - The item to be used for the GID
   */
  public void setGID ( String datarg)
  {
    tfGid.setText( datarg);
  }

  /**
   * validateDialog - is done after the OK button is pushed.
   *                  to do all the entry validation.
   *
   * @return a boolean - true if valid, else false
   */
  private boolean validateDialog ()
  {
   // There is no field check, so OK always reaches dialogFinished(OK_BUTTON).
   return true;
  }

  /**
   * messageFinished - respond to the message window being finished
   *
   * @param res - result value
   */
  public void messageFinished (int res)   // MessageListener method
  {
    enableGUI (true);
    requestFocus();
    getCursorFocus();
  }

    /**
   * setVisible - Start up the dialog
   *
   * @param reason - VISIBLE if true else not visible
   */
  public void setVisible (boolean reason)
  {
    // Center the dialog
    Component tmpFrame = Utility.getFrame ((Container) myOwner);

    Dimension pSize = tmpFrame.getSize();
    Point pLoc = tmpFrame.getLocation();
    Dimension fSize = getSize();
    // Same centering as the other dialogs: the owner's center minus half the dialog size, in both
    // axes.
    setBounds(pLoc.x + pSize.width / 2 - fSize.width / 2,
              pLoc.y + pSize.height / 2 - fSize.height / 2,
              fSize.width,
              fSize.height);

    // Here FocusKeeper records the dialog before it is shown, unlike DlgNFS1sACDw.
    FocusKeeper.setFocusWindow (this);
    super.setVisible (reason);
    getCursorFocus();
  }

  /**
   * handleCheckbox - The central location for handling events
   *                  from the checkboxes in the panel
   *
   * @param checkbox    - The checkbox that was checked.
   */
  public void handleCheckbox (Checkbox checkbox)
  {
  } // handleCheckbox

  /**
   * handleButton  -    The central location for handling events
   *                    from the buttons in the panel
   *                    
   * @param button      - The button that was pushed.
   */
  public void handleButton (Button button)
  {
      Button[] buttons = myButtonPanel.getButtons ();

      // The buttons are matched by identity against this dialog's panel's array.
      if (button == buttons[OK_BUTTON])
      {
        if (validateDialog ())
        {
          // The owner is notified before dispose, so it can read getUID, getGID and getEnableUser
          // while the dialog is still live.
          setStatus (OK_BUTTON);
          ((DialogListener) myOwner).dialogFinished (OK_BUTTON);
          dispose ();  // Destroy the dialog
        }
      }
      else if (button == buttons[CANCEL_BUTTON])
      {
        // Cancel notifies the owner with 1 and disposes without validation.
        setStatus (CANCEL_BUTTON);
        ((DialogListener) myOwner).dialogFinished (CANCEL_BUTTON);
        dispose ();
      }
      else if (button == buttons[HELP_BUTTON])
      {
         doHelpButton ();
      }
  }
} // DlgNFSD
