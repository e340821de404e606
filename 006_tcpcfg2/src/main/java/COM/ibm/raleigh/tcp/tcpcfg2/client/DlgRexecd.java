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
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/** 
 * Dialog for the rexecd setting: a single enable checkbox
 *
 */

public class DlgRexecd extends BaseDialog implements ActionListener, MessageListener
{

  private ResourceBundle myBundle;

  // These are the components in the main panel
  private Checkbox cbEnable;
  private Label lblRexecd;

  private Panel centerPanel;

  /**
   * Held per instance; each dialog keeps the panel that its own enableGUI and
   * handleButton read from.
   */
  private ButtonPanel myButtonPanel = null;
  private static final String[] buttonLabels = {null, null, null};

  private static final int OK_BUTTON = 0, CANCEL_BUTTON = 1,
                            HELP_BUTTON = 2;
  private static final int MAX_BUTTONS_IN_ROW = 5;

  private Component myOwner;

  private static final String cStmt1 =
    "(c) Copyright Example Corp 1997. All rights reserved.\n";

  private GridBagLayout gridBag = new GridBagLayout ();

  /**
   * DlgRexecd - Constructor - Create the GUI.
   *
   * @param owner  - The MainBasePanel.
   */
  public DlgRexecd (Container owner)
  {
    // Non-modal dialog parented to a fresh Frame; the owner is kept for centering and the
    // dialogFinished callback.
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
    // Label order must match the *_BUTTON indexes that handleButton compares against.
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
    setTitle (myBundle.getString ("DRX_TITLE"));

    // The overall enabler for the panel
    cbEnable = new Checkbox (myBundle.getString ("DRX_ENABLE"));
    // The checkbox reports key events to this dialog.
    cbEnable.addKeyListener (this);

    // Main border area for the entries
    centerPanel = new Panel ();
    centerPanel.setLayout (gridBag);

    // The dialog and centerPanel share one GridBagLayout, which stores constraints per component.
    setLayout (gridBag );

    // Put in components into centerPanel
    Utility.constrain (centerPanel,
                       cbEnable, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL,
                       GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);

    // Add to the Basepanel
    Utility.constrain (this,
                       centerPanel, 0, 1, 0, 1, 1, GridBagConstraints.CENTER, 1.0,
                       1.0, 0, 0, 0, 0);

    // The buttons
    addButtonGUI (0, 2, MAX_BUTTONS_IN_ROW);

    // The checkbox is the only input, so it takes the initial focus.
    setCursorFocus (cbEnable);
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
    // Only the buttons and the checkbox exist to toggle while a message is open.
    cbEnable.setEnabled (sw);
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
   *                    enable rexecd checkbox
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
   * validateDialog - is done after the OK button is pushed.
   *                  to do all the entry validation.
   *
   * @return a boolean - true if valid, else false
   */
  private boolean validateDialog ()
  {
   // There is nothing to check, so OK always reaches dialogFinished(OK_BUTTON).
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
    // Centers on the owner's frame: the frame's center minus half the dialog size, in both axes.
    setBounds(pLoc.x + pSize.width / 2 - fSize.width / 2,
              pLoc.y + pSize.height / 2 - fSize.height / 2,
              fSize.width,
              fSize.height);

    // FocusKeeper records the dialog before it is shown.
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

      if (button == buttons[OK_BUTTON])
      {
        if (validateDialog ())
        {
          // The status is set and the owner notified before dispose, so getEnableUser is read
          // while the dialog is live.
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
} // DlgRexecd
