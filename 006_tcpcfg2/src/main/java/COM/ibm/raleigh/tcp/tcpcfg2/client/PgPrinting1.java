package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.BaseProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Validation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ConfigData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * Notebook page for the remote print server, the remote printer and the maximum LPD port count. It
 * uses the same snapshot-compare scheme to detect edits.
 */
public class PgPrinting1  extends BasePage  implements ActionListener, MessageListener {
  /**
   * The port count accepted by validatePage lies in LPDPORTS_MIN..LPDPORTS_MAX, inclusive. An
   * empty field is saved as LPDPORTS_DEFAULT.
   */
  private static final int LPDPORTS_DEFAULT = 2;
  private static final int LPDPORTS_MIN = 2;
  private static final int LPDPORTS_MAX = 64;

  private ResourceBundle myBundle;
  private Label lblPageTitle,
                lblRemoteServer,
                lblRemotePrinter,
                lblLPDports;
  private TextField tfRemoteServer,
                    tfRemotePrinter,
                    tfLPDports;
  private Panel centerPanel;
  /**
   * One per page; handleButton compares against this page's buttons.
   */
  private ButtonPanel myButtonPanel = null;
  private static final String[] buttonLabels = {null};
  private static final int UNDO_BUTTON = 0;
  private static final int MAX_BUTTONS_IN_ROW = 2;
  /**
   * Text snapshot from toStringConfig, taken in setGUIfromData and retaken after
   * setDataFromGUI compares it.
   */
  private String originalConfigString = new String();
  private boolean undoTheUpdate = true;
  private ConfigData myConfigData;
  private BaseProxy myServerProxy;
  GridBagLayout gridBag = new GridBagLayout();

  /** Debug trace flag */
  private boolean myTrace = false;

  //----------------------------------------------------------------------------------

  public PgPrinting1(Notebook myOwner) {
    this.myOwner = myOwner;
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

  /**
  *  Creates page GUI
  */
  private void createMyPage() {
    setBackground(Utility.NOTEBOOK_COLOR);

    lblPageTitle = new Label(myBundle.getString("PP1_TITLE"));
    lblRemoteServer = new Label(myBundle.getString("PP1_REMOTE_SERVER"));
    lblRemotePrinter = new Label(myBundle.getString("PP1_REMOTE_SERVER_PRINTER"));
    lblLPDports= new Label(myBundle.getString("PP1_MAX_LPD_PORTS"));
    tfRemoteServer = new TextField();
    tfRemotePrinter = new TextField();
    tfLPDports = new TextField();

    setLayout(gridBag);

    centerPanel = new Panel();
    centerPanel.setLayout(gridBag);

    Utility.constrain(this, lblPageTitle,
            0, 0, 0, 1,
            GridBagConstraints.NONE, GridBagConstraints.CENTER, 1.0, 0.2,
            0, 0, 0, 0);

    // RELATIVE makes the label next-to-last in its row, and REMAINDER on the text field ends the
    // row. This gives a two-column label/field grid.
    Utility.constrain(centerPanel, lblRemoteServer,
                      0, 0, //col, row
                      GridBagConstraints.RELATIVE, // gridwidth
                      1, // gridheight
                      GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.EAST,
                      1.0, 1.0, // weights
                      50, 10, 0, 0); // insets

    Utility.constrain(centerPanel, tfRemoteServer,
                      1, 0, //col, row
                      GridBagConstraints.REMAINDER, // gridwidth
                      1, // gridheight
                      GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.EAST,
                      1.0, 1.0, // weights
                      50, 0, 0, 10); // insets

    Utility.constrain(centerPanel, lblRemotePrinter,
                      0, 1, //col, row
                      GridBagConstraints.RELATIVE, // gridwidth
                      1, // gridheight
                      GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.EAST,
                      1.0, 1.0, // weights
                      50, 10, 0, 0); // insets

    Utility.constrain(centerPanel, tfRemotePrinter,
                      1, 1, //col, row
                      GridBagConstraints.REMAINDER, // gridwidth
                      1, // gridheight
                      GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.EAST,
                      1.0, 1.0, // weights
                      50, 0, 0, 10); // insets

    Utility.constrain(centerPanel, lblLPDports,
                      0, 2, //col, row
                      GridBagConstraints.RELATIVE, // gridwidth
                      1, // gridheight
                      GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.EAST,
                      1.0, 1.0, // weights
                      50, 10, 0, 0); // insets

    Utility.constrain(centerPanel, tfLPDports,
                      1, 2, //col, row
                      GridBagConstraints.REMAINDER, // gridwidth
                      1, // gridheight
                      GridBagConstraints.HORIZONTAL,
                      GridBagConstraints.EAST,
                      1.0, 1.0, // weights
                      50, 0, 0, 10); // insets


    Utility.constrain(this, centerPanel,
            0, 1, 0, 1,
          GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 1.0, 1.0,
          10, 20, 0, 0);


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

    // Reloads the three fields from ConfigData, discarding edits, and takes a new snapshot.
    setGUIfromData();

    // The updated flag is cleared only if no update has been recorded since this page was created.
    if (undoTheUpdate) {
      originalConfigString = toStringConfig();
      myConfigData.setUpdated(false);
    }


  } // end of doUndoButton()

  //----------------------------------------------------------------------------------

  /**
   * Load data pointers for this page
   */
  public void loadData(BaseProxy myServerProxy) {
    this.myServerProxy = myServerProxy;
    myConfigData = this.myServerProxy.getNotebookProfileDataHandle().getConfigDataHandle();
  } // end of loadData()

  //----------------------------------------------------------------------------------

  /**
   * Update the data from user input on this page
   */
  public void setDataFromGUI() {

    myConfigData.setRemotePrintServer(tfRemoteServer.getText());
    myConfigData.setRemotePrinter(tfRemotePrinter.getText());
    // Non-empty text must parse as an int; Integer.parseInt throws NumberFormatException
    // otherwise.
    if(!Utility.isEmptyTextField(tfLPDports) )
      myConfigData.setLpdPortsMaxCount( Integer.parseInt(tfLPDports.getText()));
    else
      myConfigData.setLpdPortsMaxCount(LPDPORTS_DEFAULT);

    if (myTrace) {
        System.out.println("PgPrinting1 COMPARING Original string = "+originalConfigString);
        System.out.println("PgPrinting1 COMPARING Current  string = "+toStringConfig());
    }

   // The comparison uses raw field text. Clearing a port field that showed 2 marks the data
   // updated even though 2 is stored again.
   if(originalConfigString.compareTo( toStringConfig() ) != 0) {
      if (myTrace) System.out.println("PgPrinting1 ConfigData has changed!!!");
      myConfigData.setUpdated(true);
    }
    else {
      if (myTrace) System.out.println("PgPrinting1 ConfigData has NOT changed!!!");
    }

    // The values just written, until setGUIfromData refreshes the snapshot.
    originalConfigString = toStringConfig();

    if (myConfigData.isUpdated()) {
      if (myTrace) {
        System.out.println("PgPrinting1 ConfigData been UPDATED! - setting undoUpdated to false");
      }
      undoTheUpdate = false;
    }

   }  // end of setDataFromGUI()

  //----------------------------------------------------------------------------------

  /**
   * Put all the defined data in string form on the page
   */
  public void setGUIfromData() {
    tfRemoteServer.setText(myConfigData.getRemotePrintServer());
    tfRemotePrinter.setText(myConfigData.getRemotePrinter());
    // The count is shown as decimal text, so the snapshot holds, for example, "2" for the default.
    tfLPDports.setText( String.valueOf(myConfigData.getLpdPortsMaxCount()) );

    originalConfigString = toStringConfig();

    if (myTrace) System.out.println("PgPrinting1 Original string = "+originalConfigString);

    if (myConfigData.isUpdated()) {
        undoTheUpdate = false;
      }
   }  // end of setGUIfromData()

  //----------------------------------------------------------------------------------

  /**
   * validate page data from user input
   */
  public boolean validatePage() {
     // The port count is checked when a server, a printer or a port count is entered. With all
     // three empty, the page passes.
     if( !Utility.isEmptyTextField(tfRemotePrinter) || !Utility.isEmptyTextField(tfRemoteServer)
         || !Utility.isEmptyTextField(tfLPDports) )
      {
      if( !Cfg2Validation.IsValidNumeric(tfLPDports.getText()) ) {
        showMessageDialog(myBundle.getString("PP1_INVALID_LPDPORTS_COUNT"),this);
        return(false);
      }
      int lpdCount = Integer.parseInt(tfLPDports.getText());
      // Bounds are inclusive: 2 and 64 pass, 1 and 65 are rejected.
      if( lpdCount < LPDPORTS_MIN || lpdCount > LPDPORTS_MAX ) {
        showMessageDialog(myBundle.getString("PP1_INVALID_LPDPORTS_COUNT"),this);
        return(false);
      }
    }

    return(true);
  }  // end of validatePage()

  //----------------------------------------------------------------------------------

  /**
   * This method handles the case when the message dialog has been closed
   * so that this page can get focus.
   * <p>
   * @param messageId - the id of the message
   */
  public void messageFinished(int messageId) {
    ((Component)myOwner).requestFocus();
    requestFocus();
  } // end of messageFinished()

//----------------------------------------------------------------------------------

  /**
  * This will handle the events from the buttons of this page's button panel
  * <p>  @param  pressedButton the button pressed
  */
  public void handleButton(Button pressedButton) {
    if (pressedButton == myButtonPanel.getButtons()[UNDO_BUTTON]) {
      if(isUndoConfirmed(this)) doUndoButton();
    }
  } //end of handleButton()

//----------------------------------------------------------------------------------

  /**
   * build string
   */
  public String toStringConfig() {
      // Concatenates the three texts, each prefixed with its length and a colon. For example,
      // server "srv", printer "lp" and ports "2" give "3:srv2:lp1:2".
      StringBuffer buffer = new StringBuffer();

      // Append data.
      buffer.append(tfRemoteServer.getText().length()).append(':').append(tfRemoteServer.getText());
      buffer.append(tfRemotePrinter.getText().length()).append(':').append(tfRemotePrinter.getText());
      buffer.append(tfLPDports.getText().length()).append(':').append(tfLPDports.getText());
      return(buffer.toString());
    }  // end of toStringConfig()

  } // end of PgPrinting1 class
