package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.awtExt.MultiLineLabel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.notebook.BorderPanel;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.HelpFrame;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 *<p>
 *  The ErrorFrame is used to display errors and warnings in the
 *  DHCP GUI, optionally with a set of recovery options.
 *
 *  It can be used as either a modal or a modeless frame.
 *
 *  If a parent ErrorReporter is set, the chosen recovery option is passed
 *  to it when the user confirms or closes the frame.
 */
public class ErrorFrame extends Dialog implements WindowListener,
    ActionListener, KeyListener {

  private static final String COPYRIGHT_NOTICE =
      "(C) Copyright Sample Vendor 1997, 1998.  All rights reserved.\n";

  private final static String TEXT_TITLE_ERROR_FRAME = DHCPServerGUI.
      getResourceString("TEXT_TITLE_ERROR_FRAME");
  private final static String TEXT_TITLE_ERROR_FRAME_BINL = DHCPServerGUI.
      getResourceString("TEXT_TITLE_ERROR_FRAME_BINL");
  /**
   * The boilerplate text for file warnings.
   */
  private final static String TEXT_FILE_WARNING_BOILERPLATE = DHCPServerGUI.
      getResourceString("TEXT_FILE_WARNING_BOILERPLATE");

  /**
   * The text notifying the user of errors in the notebook panel.
   */
  private final static String TEXT_NOTEBOOK_ERROR_BOILERPLATE =
      DHCPServerGUI.getResourceString("TEXT_NOTEBOOK_ERROR_BOILERPLATE");
  /**
   * The text notifying the user of valudation of the server config.
   */
  private final static String TEXT_EXIT_VALIDATION_BOILERPLATE =
      DHCPServerGUI.getResourceString("TEXT_EXIT_VALIDATION_BOILERPLATE");

  /**
   * The text describing the description box.
   */
  private final static String TEXT_TITLE_DESCRIPTION_BOX = DHCPServerGUI.
      getResourceString("TEXT_TITLE_DESCRIPTION_BOX");
  /**
   * The text describing the recovery options box.
   */
  private final static String TEXT_TITLE_RECOVERY_BOX = DHCPServerGUI.
      getResourceString("TEXT_TITLE_RECOVERY_BOX");

  private final static String TEXT_DESCRIPTION = DHCPServerGUI.
      getResourceString("TEXT_DESCRIPTION");
  /**
   * The text describing the context
   */
  private final static String TEXT_CONTEXT_FIELD = DHCPServerGUI.
      getResourceString("TEXT_CONTEXT_FIELD");
  private final static String TEXT_CONTEXT_LINE = DHCPServerGUI.
      getResourceString("TEXT_CONTEXT_LINE");
  /**
   * The text describing a warning
   */
  private final static String TEXT_CONTEXT_WARNING = DHCPServerGUI.
      getResourceString("TEXT_CONTEXT_WARNING");
  private final static String TEXT_LABEL_WARNING_DESCRIPTION = DHCPServerGUI.
      getResourceString("TEXT_LABEL_WARNING_DESCRIPTION");
  /**
   * The text describing an unknown context
   */
  private final static String TEXT_DEFAULT_CONTEXT = DHCPServerGUI.
      getResourceString("TEXT_DEFAULT_CONTEXT");

  private final static String TEXT_BUTTON_OK = DHCPServerGUI.getResourceString(
      "TEXT_BUTTON_OK");
  private final static String TEXT_BUTTON_HELP = DHCPServerGUI.
      getResourceString("TEXT_BUTTON_HELP");
  private final static String TEXT_LABEL_SELECT_WAY = DHCPServerGUI.
      getResourceString("TEXT_LABEL_SELECT_WAY");

  private final static String TEXT_ACCEPT_PREVIOUS = DHCPServerGUI.
      getResourceString("TEXT_ACCEPT_PREVIOUS");
  private final static String TEXT_KEEP_CURRENT_VALUE = DHCPServerGUI.
      getResourceString("TEXT_KEEP_CURRENT_VALUE");
  private final static String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString(
      "TEXT_BINL_SERVER");
  /**
   * The tag used to notify the OK action listener
   */
  private final static String TAG_OK_HIT = "OK hit";

  /**
   * The font for description text
   */
  private static Font textFont = new Font("sansserif", Font.PLAIN, DDNSUtility.
                                          getCountryFontSize());
  /**
   * The font for titles
   */
  private static Font titleFont = new Font("sansserif", Font.BOLD,
                                           DDNSUtility.getCountryFontSize());

  /**
   * Application which driven this frame.
   */
  ErrorReporter parent;

  /**
   * Set only by initialize and shown in the North area of the layout.
   */
  String boilerPlate;

  /**
   * The error boiler plate.
   */
  MultiLineLabel errorBoilerPlate;

  /**
   * The other data specifique to the error.
   */
  MultiLineLabel otherDataLabel;

  /**
   * The context describing label.
   */
  MultiLineLabel contextLabel;

  /**
   * The description of the error
   */
  MultiLineLabel errorLabel;

  /**
   * The dialog buttons.
   */
  Button buttonOK, buttonHelp, buttonCancel;

  /**
   * Created by initialize; windowClosing and the OK button read the selected checkbox from this
   * group.
   */
  CheckboxGroup recoveryOptions;

  Vector recoveryOptionVector = new Vector();

  String chosenRecoveryOption;

  /**
   * The header describing the place(s) where the error occured
   */
  private String contextHeader;

  /**
   * Boilerplate surrounding the specific error message.
   */
  private String informationType;

  /**
   * The help frame is taken once per ErrorFrame when the object is constructed.
   */
  private HelpFrame helpFrame = HelpFrame.getHelpFrame();

  /**
   * Creates a new modal ErrorFrame.
   *
   * @param parentFrame the parent frame.
   */
  public ErrorFrame(Frame parentFrame) {
    // Both constructors set the same default context header and description prefix; only modality
    // differs.
    super(parentFrame, true);
    contextHeader = TEXT_DEFAULT_CONTEXT;
    informationType = TEXT_DESCRIPTION;
    addWindowListener(this);
  }

  /**
   * Creates a new non modal ErrorFrame; the flag is not used.
   */
  public ErrorFrame(Frame parentFrame, boolean c) {
    super(parentFrame, false);
    contextHeader = TEXT_DEFAULT_CONTEXT;
    informationType = TEXT_DESCRIPTION;
    addWindowListener(this);
  }

  /**
   * Creates error frames with appropriate text
   */
  public static ErrorFrame getNotebookErrorFrame(Frame f) {
    // Only the context header changes here; initialize must still be called before showing.
    ErrorFrame theFrame = new ErrorFrame(f);
    theFrame.contextHeader = TEXT_CONTEXT_FIELD;
    return theFrame;
  }

  public static ErrorFrame getFileWarningFrame(Frame f) {
    ErrorFrame theFrame = new ErrorFrame(f);
    theFrame.contextHeader = TEXT_CONTEXT_WARNING;
    // An empty options vector gives no recovery checkboxes, so layoutFrame uses a single title
    // row.
    Vector theOptions = new Vector();
    if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(
        TEXT_BINL_SERVER)) {
      theFrame.initialize(TEXT_TITLE_ERROR_FRAME_BINL, TEXT_FILE_WARNING_BOILERPLATE,
                          theOptions);
    }
    else {
      theFrame.initialize(TEXT_TITLE_ERROR_FRAME, TEXT_FILE_WARNING_BOILERPLATE,
                          theOptions);
    }
    theFrame.informationType = TEXT_LABEL_WARNING_DESCRIPTION;
    return theFrame;
  }

  /**
   * Keeps the default context header and description prefix, and is modal.
   */
  public static ErrorFrame getValidationErrorFrame(Frame f) {
    return new ErrorFrame(f);
  }

  /**
   * Builds the same frame as getFileWarningFrame, including the file warning boilerplate text.
   */
  public static ErrorFrame getValidationWarningFrame(Frame f) {
    ErrorFrame theFrame = new ErrorFrame(f);
    theFrame.contextHeader = TEXT_CONTEXT_WARNING;
    Vector theOptions = new Vector();
    if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(
        TEXT_BINL_SERVER)) {
      theFrame.initialize(TEXT_TITLE_ERROR_FRAME_BINL, TEXT_FILE_WARNING_BOILERPLATE,
                          theOptions);
    }
    else {
      theFrame.initialize(TEXT_TITLE_ERROR_FRAME, TEXT_FILE_WARNING_BOILERPLATE,
                          theOptions);
    }
    theFrame.informationType = TEXT_LABEL_WARNING_DESCRIPTION;
    return theFrame;
  }

  public static ErrorFrame getNotebookWarningFrame(Frame f) {
    ErrorFrame theFrame = new ErrorFrame(f);
    theFrame.contextHeader = TEXT_CONTEXT_WARNING;
    return theFrame;
  }

  /**
   * Initializes the Error Frame.  The main piece of text and
   * options to give for recovery.
   * @param errorTitle the title for the frame.
   * @param errorStatePanelText the text for the panel
   * @param newOptions a vector of String objects, one for each option.
   */
  public void initialize(String errorTitle, String errorStatePanelText,
                         Vector newOptions) {
    this.setTitle(errorTitle);
    boilerPlate = errorStatePanelText;
    // put in error options
    recoveryOptions = new CheckboxGroup();
    Enumeration option = newOptions.elements();
    boolean first = true;
    // Old checkboxes are cleared so re-initializing does not accumulate options; only the first
    // option starts selected, e.g. {"A","B"} selects "A".
    recoveryOptionVector.removeAllElements();
    while (option.hasMoreElements()) {
      Checkbox newCheckBox = new Checkbox( (String) option.nextElement(),
                                          recoveryOptions,
                                          first);
      // The key listener lets Enter toggle the checkbox.
      newCheckBox.addKeyListener(this);
      recoveryOptionVector.addElement(newCheckBox);
      first = false;
    }
  }

  /**
   * Initializes the Error Frame.  The main piece of text and
   * options to give for recovery.
   * @param errorTitle the title for the frame.
   * @param errorStatePanelText the text for the panel
   * @param newOptions a vector of String objects, one for each option.
   * @param aParent the parent to notify of error events
   */
  public void initialize(String errorTitle, String errorStatePanelText,
                         Vector newOptions, ErrorReporter aParent) {
    initialize(errorTitle, errorStatePanelText, newOptions);
    // The parent is set after the shared setup; a later show(ErrorReporter, Message) replaces it
    // again.
    parent = aParent;
  }

  public void setType(String newType) {
    informationType = newType;
  }

  /**
   * Shows the frame giving the parent of the specific error
   * instance and the text of the error message.
   * @param errorSource the component giving the error
   * @param aMessage the message describing the error.
   */
  public void show(ErrorReporter errorSource, Message aMessage) {
    String somePlaces = aMessage.getLocation();
    String otherData = aMessage.getOtherData();
    // The error source becomes the parent, so closing the frame or pressing OK reports to it.
    parent = errorSource;
    if (somePlaces != null) {
      // The header is prefixed only when a location exists; a null location stays null and its
      // label row is dropped.
      somePlaces = contextHeader + somePlaces;
    }
    layoutFrame(somePlaces, otherData, informationType + aMessage.getText());
    // The size is fixed before showing; for a modal dialog setVisible(true) blocks until the
    // dialog is hidden.
    setSize(450, 400);
    super.setVisible(true);
  }

  /**
   * Shows the frame for the current parent and the text of
   * the error message.
   * @param aMessage A Message object that describes the error
   */
  public void show(Message aMessage) {
    show(parent, aMessage);
  }

  /**
   * Puts up the text and the buttons surrounded by an
   * appropriate border panel with a title.
   * @param somePlaces where the error occured
   * @param otherData other data about the error
   * @param text the text of the specific error
   */
  private void layoutFrame(String somePlaces, String otherData, String text) {
    // Clearing first lets repeated show calls rebuild the frame instead of stacking duplicate
    // components.
    removeAll();
    setBackground(Color.lightGray);
    setLayout(new BorderLayout());
    // Put up the error text label
    errorBoilerPlate = new MultiLineLabel(boilerPlate);
    // Put up the describing panel
    int titleRows;
    // A second grid row is reserved only when recovery options exist.
    if (recoveryOptionVector.size() > 0) {
      titleRows = 2;
    }
    else {
      titleRows = 1;
    }
    Panel titleHolder = new Panel();
    titleHolder.setLayout(new GridLayout(titleRows, 1));

    BorderPanel titlePanel = new BorderPanel(TEXT_TITLE_DESCRIPTION_BOX);
    // Rows are counted from non-null values, but labels are added only for non-blank ones, e.g.
    // location "  ", other data null, text "X" gives 2 rows and 1 label.
    int numberLabels = 3;
    if (somePlaces == null) {
      numberLabels -= 1;
    }
    if (otherData == null) {
      numberLabels -= 1;
    }
    if (text == null) {
      numberLabels -= 1;
    }
    // With no labels the description panel is left out entirely.
    if (numberLabels > 0) {
      titlePanel.setLayout(new GridLayout(numberLabels, 1));
      titlePanel.setFont(textFont);
      titlePanel.setTextFont(titleFont);

      if (somePlaces != null && !somePlaces.trim().equals("")) {
        contextLabel = new MultiLineLabel(somePlaces);
        titlePanel.add(contextLabel);
      }

      if (otherData != null && !otherData.trim().equals("")) {
        otherDataLabel = new MultiLineLabel(otherData);
        titlePanel.add(otherDataLabel);
      }

      if (text != null && !text.trim().equals("")) {
        errorLabel = new MultiLineLabel(text);
        titlePanel.add(errorLabel);
      }

      titleHolder.add(titlePanel);
    }

    if (titleRows == 2) {
      // Put up the recovery panel
      BorderPanel recoveryPanel = new BorderPanel(TEXT_TITLE_RECOVERY_BOX);
      recoveryPanel.setTextFont(titleFont);
      recoveryPanel.setFont(textFont);
      int numberOptions = recoveryOptionVector.size();
      Panel buttonPanel = new Panel();
      buttonPanel.setLayout(new GridLayout(numberOptions, 1));
      Enumeration option = recoveryOptionVector.elements();
      while (option.hasMoreElements()) {
        buttonPanel.add( (Checkbox) option.nextElement());
      }
      recoveryPanel.add(buttonPanel);
      titleHolder.add(recoveryPanel);
    }
    // end recovery panel
    // Put up the button panel
    Panel bottomPanel = new Panel();
    bottomPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    // Buttons are recreated on every layout, and handleButton compares references, so only the
    // current buttons match.
    buttonOK = new Button(TEXT_BUTTON_OK);
    buttonOK.addActionListener(this);
    buttonOK.addKeyListener(this);
    buttonOK.setBackground(Color.lightGray);
    buttonHelp = new Button(TEXT_BUTTON_HELP);
    buttonHelp.addActionListener(this);
    buttonHelp.addKeyListener(this);
    buttonHelp.setBackground(Color.lightGray);
    bottomPanel.add(buttonOK);
    bottomPanel.add(buttonHelp);
    add("North", errorBoilerPlate);
    add("Center", titleHolder);
    add("South", bottomPanel);
  }

  /************************
   * Overriding the actionPerformed method used to handle button events
   ************/

  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();
    if (source instanceof Button) {
      handleButton( (Button) source);
    }
  }

  /*************
   * User is trying to close the error window
   *************/

  public void windowClosing(WindowEvent e) {
    // With a parent set the frame is not hidden here; the selected option's label is passed to the
    // parent instead.
    if (parent != null) {
      chosenRecoveryOption = getSelectedOptionLabel();
      parent.takeErrorAction(chosenRecoveryOption);
    }
    else {
      setVisible(false);
    }
  }

  private String getSelectedOptionLabel() {
    Checkbox selected = (recoveryOptions == null) ? null :
        recoveryOptions.getSelectedCheckbox();
    return (selected == null) ? null : selected.getLabel();
  }

  public void windowActivated(WindowEvent e) {}

  public void windowDeactivated(WindowEvent e) {}

  public void windowOpened(WindowEvent e) {}

  public void windowClosed(WindowEvent e) {}

  public void windowDeiconified(WindowEvent e) {}

  public void windowIconified(WindowEvent e) {}

  /**
   * Returns the specific action tag to the parent
   * when a particular button is hit.
   * @param aButton the button which was hit
   */
  public void handleButton(Button aButton) {
    if (aButton == buttonOK) {
      if (parent != null) {
        chosenRecoveryOption = getSelectedOptionLabel();
        parent.takeErrorAction(chosenRecoveryOption);
      }
      else {
        // Without a parent, OK goes through windowClosing, which then only hides the frame.
        windowClosing(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
      }
    }
    else if (aButton == buttonHelp) {
      if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(
          TEXT_BINL_SERVER)) {
        // The help page depends on whether the configured item type is the BINL server.
        helpFrame.showHelp("DHBCWER.HTM#HDRWER");
      }
      else {
        helpFrame.showHelp("DHSCWNE.HTM#HDRPAGERR");
      }
    }
  }

  /**
   * Defined as part of the requirements of implementing a KeyListener
   */
  public void keyTyped(KeyEvent ke) {}

  public void keyPressed(KeyEvent ke) {
    Object source = ke.getSource();
    // Enter on a button acts like a click; Enter on a checkbox flips its state.
    if (ke.getKeyCode() == ke.VK_ENTER) {
      if (source instanceof Button) {
        handleButton( (Button) source);
      }
      else if (source instanceof Checkbox) {
        ( (Checkbox) source).setState(!( (Checkbox) source).getState());
      }
    }
  }

  public void keyReleased(KeyEvent ke) {}
}
