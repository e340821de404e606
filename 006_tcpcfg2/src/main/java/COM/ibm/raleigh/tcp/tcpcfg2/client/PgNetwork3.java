/*
 * Notebook page that shows and edits eight on/off flags of the currently selected LAN interface,
 * using one checkbox per flag. The constructor builds the widgets, and loadData must run before
 * anything else because it supplies the SetupData the other methods read. setGUIfromData copies
 * the interface flags into the checkboxes and snapshots them with toStringSetup. setDataFromGUI
 * writes the checkboxes back and marks SetupData updated when the snapshot differs. The undo
 * button reloads the checkboxes from the data, and clears the updated flag only while
 * undoTheUpdate is still true.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.LanInterface;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NotebookProfile;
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

public class PgNetwork3 extends BasePage implements ActionListener, MessageListener {
  private ResourceBundle myBundle;
  private Label lblPageTitle;
  private Checkbox cbEnableAllrs;
  private Checkbox cbDisableARP;
  private Checkbox cbICMP;
  private Checkbox cbDisableSendingSnapFormat;
  private Checkbox cbDisableRoutingFieldSupport;
  private Checkbox cbEnableTrailerEncapsulation;
  private Checkbox cbEnableEthernetProtocol;
  private Checkbox cbCanonical;
  /**
   * Per instance, so handleButton compares against the panel built for this page.
   */
  private ButtonPanel myButtonPanel = null;
  /**
   * Static, so every instance shares this one-slot array; addButtonGUI writes the undo label into
   * slot 0 before each ButtonPanel is built, and handleButton expects the undo button at that same
   * index.
   */
  private static final String[] buttonLabels = {null};
  private static final int UNDO_BUTTON = 0;
  /**
   * Passed to ButtonPanel as buttonsPerRow; buttonLabels holds one label.
   */
  private static final int MAX_BUTTONS_IN_ROW = 2;
  private Panel centerPanel;
  /**
   * Snapshot from toStringSetup, taken in setGUIfromData. setDataFromGUI compares against it and
   * then retakes it from the values just written.
   */
  private String originalSetupString = new String();
  /**
   * Starts true and is only ever set to false, once SetupData is seen as updated in setGUIfromData
   * or setDataFromGUI. After that, undo still reloads the checkboxes but no longer clears the
   * updated flag.
   */
  private boolean undoTheUpdate = true;
  private NotebookProfile myNotebookProfile;
  private SetupData mySetupData;
  private BaseProxy myServerProxy;
  GridBagLayout gridBag = new GridBagLayout();

  /** Debug trace flag */
  private boolean myTrace = false;

  //----------------------------------------------------------------------------------

  public PgNetwork3(Notebook myOwner) {
    this.myOwner = myOwner;
    // Read once here, so tracing cannot be switched for a page that already exists.
    this.myTrace = COM.ibm.raleigh.tcp.tcpcfg2.common.Utility.isTraceOn();
    myBundle = ClientMsg.getBundle();
    createMyPage();
  } // end of constructor

  //----------------------------------------------------------------------------------

  /**
   * add button gui to page
   * <p>
   */
  private void addButtonGUI(int gridX, int gridY, int buttonsPerRow) {
    buttonLabels[UNDO_BUTTON] = myBundle.getString("GLO_UNDO");
    myButtonPanel = new ButtonPanel(this, buttonLabels, buttonsPerRow);
    // A width of 0 is GridBagConstraints.REMAINDER, so the button panel takes the rest of its row.
    // A vertical weight of 0.0 keeps it from taking extra height.
    Utility.constrain(this, myButtonPanel,
                      gridX,
                      gridY,
                      0,
                      1,
                      GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.CENTER,
                      1.0,
                      0.0,
                      0,
                      0,
                      0,
                      0);
    listenToButtons(myButtonPanel);
  } // end of addButtonGUI()

  //----------------------------------------------------------------------------------

  private void createMyPage() {
    setBackground(COM.ibm.raleigh.tcp.tcpcfg2.common.Utility.NOTEBOOK_COLOR);
    // The trailing spaces widen the label's initial text, leaving room for the interface name that
    // setGUIfromData puts in their place.
    lblPageTitle = new Label(myBundle.getString("PN3_TITLE") + " -                                        ");
    centerPanel = new Panel();
    cbEnableAllrs = new Checkbox(myBundle.getString("PN3_ALLRS"));
    cbDisableARP = new Checkbox(myBundle.getString("PN3_ARP"));
    cbICMP = new Checkbox(myBundle.getString("PN3_ICMPRED"));
    cbDisableSendingSnapFormat = new Checkbox(myBundle.getString("PN3_SNAP"));
    cbDisableRoutingFieldSupport = new Checkbox(myBundle.getString("PN3_BRIDGE"));
    cbEnableTrailerEncapsulation = new Checkbox(myBundle.getString("PN3_TRAILERS"));
    cbEnableEthernetProtocol = new Checkbox(myBundle.getString("PN3_IEEE"));
    cbCanonical = new Checkbox(myBundle.getString("PN3_CANONICAL"));
    cbEnableAllrs.addKeyListener(this);
    cbDisableARP.addKeyListener(this);
    cbICMP.addKeyListener(this);
    cbDisableSendingSnapFormat.addKeyListener(this);
    cbDisableRoutingFieldSupport.addKeyListener(this);
    cbEnableTrailerEncapsulation.addKeyListener(this);
    cbEnableEthernetProtocol.addKeyListener(this);
    cbCanonical.addKeyListener(this);

    // Both the page and centerPanel use the same GridBagLayout object. The page holds the title in
    // row 0, centerPanel in row 1 and the buttons in row 2.
    setLayout(gridBag);
    centerPanel.setLayout(gridBag);

    Utility.constrain(this, lblPageTitle,
            0, 0, 0, 1,
            GridBagConstraints.NONE, GridBagConstraints.CENTER, 1.0, 0.2,
            0, 0, 0, 0);

    // The checkboxes sit in rows 0 to 7 of centerPanel in the same order that toStringSetup
    // encodes them, each with a small first inset of 3.
    Utility.constrain(centerPanel, cbEnableAllrs,
            0, 0, 0, 1,
            GridBagConstraints.HORIZONTAL ,   GridBagConstraints.WEST, 1.0, 1.0,
            3, 0, 0, 0);

    Utility.constrain(centerPanel, cbDisableARP,
            0, 1, 0, 1,
            GridBagConstraints.HORIZONTAL ,   GridBagConstraints.WEST, 1.0, 1.0,
            3, 0, 0, 0);

    Utility.constrain(centerPanel, cbICMP,
            0, 2, 0, 1,
            GridBagConstraints.HORIZONTAL ,   GridBagConstraints.WEST, 1.0, 1.0,
            3, 0, 0, 0);

    Utility.constrain(centerPanel, cbDisableSendingSnapFormat,
            0, 3, 0, 1,
            GridBagConstraints.HORIZONTAL ,   GridBagConstraints.WEST, 1.0, 1.0,
            3, 0, 0, 0);

    Utility.constrain(centerPanel, cbDisableRoutingFieldSupport,
            0, 4, 0, 1,
            GridBagConstraints.HORIZONTAL,   GridBagConstraints.WEST, 1.0, 1.0,
            3, 0, 0, 0);

    Utility.constrain(centerPanel, cbEnableTrailerEncapsulation,
            0, 5, 0, 1,
            GridBagConstraints.HORIZONTAL,   GridBagConstraints.WEST, 1.0, 1.0,
            3, 0, 0, 0);

    Utility.constrain(centerPanel, cbEnableEthernetProtocol,
            0, 6, 0, 1,
            GridBagConstraints.HORIZONTAL,   GridBagConstraints.WEST, 1.0, 1.0,
            3, 0, 0, 0);

    Utility.constrain(centerPanel, cbCanonical,
            0, 7, 0, 1,
            GridBagConstraints.HORIZONTAL,   GridBagConstraints.WEST, 1.0, 1.0,
            3, 0, 0, 0);

    // BOTH fill with weights of 1.0 lets the checkbox panel take the spare space. The title's
    // weighty of 0.2 and the buttons' weighty of 0.0 keep those rows small.
    Utility.constrain(this, centerPanel,
            0, 1, 0, 1,
            GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0,
            0, 20, 0, 0);

    addButtonGUI(0, 2, MAX_BUTTONS_IN_ROW);

  } // end of createMyPage()

  //----------------------------------------------------------------------------------

  /**
   * The help button on this page has been pressed
   */
  private void doHelpButton () {
  } // end of doHelpButton()

  //----------------------------------------------------------------------------------

  /**
   * The undo button on this page has been pressed
   */
  private void doUndoButton() {

    // Discards unsaved checkbox changes by reloading from the LanInterface; setGUIfromData also
    // retakes the snapshot. If setGUIfromData finds SetupData already updated, it sets
    // undoTheUpdate false, and the updated flag is then left as it is.
    setGUIfromData();
    if (undoTheUpdate) {
      originalSetupString = toStringSetup();
      mySetupData.setUpdated(false);
    }
  } // end of doUndoButton()

  //----------------------------------------------------------------------------------

  /**
   * Load data pointers for this page
   */
  public void loadData(BaseProxy myServerProxy) {
    this.myServerProxy = myServerProxy;
    // Until this runs mySetupData is null, so setGUIfromData, setDataFromGUI and undo all depend
    // on it having been called.
    mySetupData = this.myServerProxy.getNotebookProfileDataHandle().getSetupDataHandle();
  } // end of loadData()

  //----------------------------------------------------------------------------------

  /**
   * Update the data from user input on this page
   */
  public void setDataFromGUI() {
    // The selected index is read at call time. If the selection changed after setGUIfromData, the
    // checkboxes are written to the newly selected interface.
    LanInterface lanInterface = mySetupData.getLanInterface(mySetupData.getLanSelectedIndex());
    lanInterface.setAllrsEnabled(cbEnableAllrs.getState());
    lanInterface.setArpDisabled(cbDisableARP.getState());
    lanInterface.setICMP(cbICMP.getState());
    lanInterface.setSendingSnapFormatDisabled(cbDisableSendingSnapFormat.getState());
    lanInterface.setRoutingFieldSupportDisabled(cbDisableRoutingFieldSupport.getState());
    lanInterface.setTrailerEncapsulationEnabled(cbEnableTrailerEncapsulation.getState());
    lanInterface.setEthernetProtocolEnabled(cbEnableEthernetProtocol.getState());
    lanInterface.setCanonical(cbCanonical.getState());

    if (myTrace) {
        System.out.println("PgNetwork3 COMPARING Original string = "+originalSetupString);
        System.out.println("PgNetwork3 COMPARING Current  string = "+toStringSetup());
    }

    // Example: a snapshot of "f f f f f f f f " becomes "f t f f f f f f " after ARP is ticked, so
    // the strings differ and SetupData is marked updated. An equal string leaves the flag
    // unchanged; it never clears a flag already set.
    if(originalSetupString.compareTo( toStringSetup() ) != 0) {
        if (myTrace) System.out.println("PgNetwork3 SetupData has changed!!!");
        mySetupData.setUpdated(true);
    }
    else {
        if (myTrace) System.out.println("PgNetwork3 SetupData has NOT changed!!!");
      }

    // The values just written; setGUIfromData sets it again on the next load.
    originalSetupString = toStringSetup();

    // isUpdated may already be true from this call, an earlier save or another code path. Any of
    // these stops undo from clearing the flag from then on.
    if (mySetupData.isUpdated()) {
      if (myTrace) {
        System.out.println("PgNetwork3 SetupData been UPDATED! - setting undoUpdated to false");
      }
      undoTheUpdate = false;
    }

  } // end of setDataFromGUI()

  //----------------------------------------------------------------------------------

  /**
   * Put all the defined data in string form on the page
   */
  public void setGUIfromData() {

    // All checkboxes are re-enabled first because the previous interface may have been loopback,
    // which left them disabled.
    cbEnableAllrs.setEnabled(true);
    cbDisableARP.setEnabled(true);
    cbICMP.setEnabled(true);
    cbDisableSendingSnapFormat.setEnabled(true);
    cbDisableRoutingFieldSupport.setEnabled(true);
    cbEnableTrailerEncapsulation.setEnabled(true);
    cbEnableEthernetProtocol.setEnabled(true);
    cbCanonical.setEnabled(true);

    LanInterface lanInterface = mySetupData.getLanInterface(mySetupData.getLanSelectedIndex());

    cbEnableAllrs.setState(lanInterface.isAllrsEnabled());
    cbDisableARP.setState(lanInterface.isArpDisabled());
    cbICMP.setState(lanInterface.isICMP());
    cbDisableSendingSnapFormat.setState(lanInterface.isSendingSnapFormatDisabled());
    cbDisableRoutingFieldSupport.setState(lanInterface.isRoutingFieldSupportDisabled());
    cbEnableTrailerEncapsulation.setState(lanInterface.isTrailerEncapsulationEnabled());
    cbEnableEthernetProtocol.setState(lanInterface.isEthernetProtocolEnabled());
    // The states are set even for loopback, so the disabled boxes still show the stored values and
    // the snapshot matches them.
    cbCanonical.setState(lanInterface.isCanonical());

    String interfaceName = lanInterface.getInterfaceName();
    lblPageTitle.setText(myBundle.getString("PN3_TITLE") + " - " + interfaceName + "  ");
    // For loopback every checkbox is greyed out. setDataFromGUI still writes their unchanged
    // states back.
    if (interfaceName.compareTo(Cfg2Defines.LOOPBACK_tag) == 0) {
      cbEnableAllrs.setEnabled(false);
      cbDisableARP.setEnabled(false);
      cbICMP.setEnabled(false);
      cbDisableSendingSnapFormat.setEnabled(false);
      cbDisableRoutingFieldSupport.setEnabled(false);
      cbEnableTrailerEncapsulation.setEnabled(false);
      cbEnableEthernetProtocol.setEnabled(false);
      cbCanonical.setEnabled(false);
    }

    // The snapshot is taken after all eight states are set, so it reflects the data as loaded. An
    // immediate setDataFromGUI with no user change then finds no difference.
    originalSetupString = toStringSetup();

    if (myTrace) System.out.println("PgNetwork3 Original string = "+originalSetupString);

    if (mySetupData.isUpdated()) {
      undoTheUpdate = false;
    }

  } // end of setGUIfromData

  //----------------------------------------------------------------------------------

  /**
   * validate page data from user input
   */
  public boolean validatePage() {
    // Always passes, since a checkbox can hold only true or false.
    return(true);
  } //end of validatePage()

  //----------------------------------------------------------------------------------

  /**
   * This method handles the case when the message dialog has been closed
   * so that this page can get focus.
   * <p>
   * @param messageId - the id of the message
   */
  public void messageFinished(int messageId) {
    ((Component)myOwner).requestFocus();
    // Focus goes to the owning notebook first and then to this page, so the page ends up focused
    // after the message dialog closes.
    requestFocus();
  } // end of messageFinished()

//----------------------------------------------------------------------------------

  /**
  * This will handle the events from the buttons of this page's button panel
  * <p>  @param  pressedButton the button pressed
  */
  public void handleButton(Button pressedButton) {
    // Only the undo button is checked. Undo runs only if isUndoConfirmed returns true.
    if (pressedButton == myButtonPanel.getButtons()[UNDO_BUTTON]) {
      if(isUndoConfirmed(this)) doUndoButton();
    }
  } //end of handleButton()

//----------------------------------------------------------------------------------

  /**
   * This will handle the events from the checkboxes of this page's panel
   * <p>  @param  pressedCheckbox the checkbox pressed
   */
  public void handleCheckbox(Checkbox pressedCheckbox) {
    // Checkbox clicks are not acted on here; their states are read only when setDataFromGUI or
    // toStringSetup runs.
    return;
 // to be overwritten
  } // end of handleCheckbox()

//----------------------------------------------------------------------------------

  /**
   * build string
   */
  public String toStringSetup() {
    // Builds one "t " or "f " per checkbox in the fixed row order, giving 16 characters; for
    // example, only Canonical ticked gives "f f f f f f f t ". A checkbox left out of this string
    // would not mark SetupData updated when it alone changes.
    StringBuffer buffer = new StringBuffer();

    if ( cbEnableAllrs.getState() )
      buffer.append("t ");
    else
      buffer.append("f ");

    if ( cbDisableARP.getState() )
      buffer.append("t ");
    else
      buffer.append("f ");

    if ( cbICMP.getState() )
      buffer.append("t ");
    else
      buffer.append("f ");

    if ( cbDisableSendingSnapFormat.getState() )
      buffer.append("t ");
    else
      buffer.append("f ");

    if ( cbDisableRoutingFieldSupport.getState() )
      buffer.append("t ");
    else
      buffer.append("f ");

    if ( cbEnableTrailerEncapsulation.getState() )
      buffer.append("t ");
    else
      buffer.append("f ");

    if ( cbEnableEthernetProtocol.getState() )
      buffer.append("t ");
    else
      buffer.append("f ");

    if ( cbCanonical.getState() )
      buffer.append("t ");
    else
      buffer.append("f ");

    return (buffer.toString());
  }//end of toStringSETUP()

} // end of PgNetwork3 class
