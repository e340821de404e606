/*
 * Non-modal AWT dialog that asks for the name of a configuration file on the server, either to
 * open (first constructor) or to save (second constructor), and reports the result to a
 * FileDialogResults callback. Pressing OK runs validation. A blank name is refused, and so is a
 * name holding the other server's configuration file name. An open target must already exist
 * through the supplied DHCPFile, and an existing save target raises an ErrorFrame whose answer
 * comes back through takeErrorAction. Browse starts a RemoteSessionMgr whose finished/canceled
 * callbacks fill the field and re-enable the button. Whether the current configuration item is the
 * BINL server picks labels, connections, refused names and help topics throughout.
 */
package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.view.BINLServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.HelpFrame;
import COM.ibm.raleigh.dhcpsgui.view.InfoFrame;

import com.ibm.eNetwork.onDemand.common.remoteFile.mgr.RemoteSessionMgr;
import com.ibm.eNetwork.onDemand.common.remoteFile.mgr.usesRemoteFileMgr;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * FileOpenDialog is a dialog
 * to prompt the user for a file name
 */
class FileOpenDialog
  extends Dialog
  implements WindowListener,
             KeyListener,
             ActionListener,
             usesRemoteFileMgr,
             ErrorReporter
{
  /** Copyright notice */
  public final static String s =
    "(c) Copyright IBM Corp 1997. All rights reserved.\n";

  /**
   * These resource strings are looked up once, at class initialization, so DHCPServerGUI's
   * resources must be loadable before this class is first touched.
   */
  private final static String NAME_REQUIRED =
      DHCPServerGUI.getResourceString("ERROR_NAME_REQUIRED");
  private static final String BUTTON_OK =
      DHCPServerGUI.getResourceString("TEXT_BUTTON_OK");
  private static final String BUTTON_CANCEL =
      DHCPServerGUI.getResourceString("TEXT_BUTTON_CANCEL");
  private static final String BUTTON_HELP =
      DHCPServerGUI.getResourceString("TEXT_BUTTON_HELP");
  private static final String FILE_NAME_EXPLANATION_LABEL =
      DHCPServerGUI.getResourceString("TEXT_FILE_NAME_EXPLANATION_LABEL");
  private static final String FILE_NAME_EXPLANATION_LABEL_BINL =
      DHCPServerGUI.getResourceString("TEXT_FILE_NAME_EXPLANATION_LABEL_BINL");
  private static final String FILE_NAME_MISSING =
      DHCPServerGUI.getResourceString("ERROR_FILE_NAME_MISSING");
  private static final String FILE_NAME_MISSING_BINL =
      DHCPServerGUI.getResourceString("ERROR_FILE_NAME_MISSING_BINL");
  private static final String FILE_SAVE_NAME_EXPLANATION_LABEL =
      DHCPServerGUI.getResourceString("TEXT_FILE_SAVE_NAME_EXPLANATION_LABEL");
  private static final String FILE_SAVE_NAME_EXPLANATION_LABEL_BINL =
      DHCPServerGUI.getResourceString("TEXT_FILE_SAVE_NAME_EXPLANATION_LABEL_BINL");
  private static final String TEXT_BINL_SERVER =
    DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");
  private static final String TEXT_INFO_TITLE =
      DHCPServerGUI.getResourceString("TEXT_INFO_TITLE");
  private static final String TEXT_INFO_TITLE_BINL =
      DHCPServerGUI.getResourceString("TEXT_INFO_TITLE_BINL");


  public final static int SAVE = 0;


  /**
   * FIRST_FIELD and FILE_NAME_FIELD are both 0, so either one selects the file-name field in
   * requestFocus and selectAll.
   */
  private final static int FIRST_FIELD       = 0;
  private final static int FILE_NAME_FIELD   = 0;
  private final static int NUM_TEXT_FIELD_COLUMNS = 40;

  /**
   * Static, so one value is shared by every instance. It is set by a non-blank OK or setFileName,
   * cleared to null by cancel or window close, and read through getFileName, including by
   * takeErrorAction.
   */
  private static String fileName = null;

  private Frame parent;
  private TextField theFileName;
  private Panel    fileNamePanel;
  /**
   * Never added to the layout; checkRequiredFields only uses it to carry the missing-name text
   * into an InfoFrame.
   */
  private Label instructionLabel = new Label("");

  private Panel  buttonPanel;
  private Button buttonOK;
  private Button buttonHelp;
  private Button buttonCancel;
  private static Font textFont = new Font("sansserif",Font.PLAIN,DDNSUtility.getCountryFontSize());
  private static Font titleFont = new Font("sansserif",Font.BOLD,DDNSUtility.getCountryFontSize());
  private WrappedTextPanel  fileExplanation;
  private ErrorFrame fileExistFrame;

  private Button cmdBrowse;
  private RemoteSessionMgr filemgr;
  /**
   * Fixed by the constructor chosen (false for open, true for save) and steers every open/save
   * branch in validation, cancel, help and browse.
   */
  private boolean weAreSaving;
  /**
   * Read only on the open path, by checkForFileExist; the save constructor leaves it null.
   */
  private DHCPFile aFileToUse;
  private InfoFrame doesntExist;
  private InfoFrame invalidFile;
  private FileDialogResults theCaller;


  /**
   * Constructs a dialog for opening a filename
   */
  public  FileOpenDialog(Frame parent, String title,DHCPFile aFileToUse,FileDialogResults theCaller)
  {

    // Non-modal, so construction and showing return at once; the outcome reaches the caller only
    // through the theCaller callbacks.
    super(parent,false);
    setResizable(false);
    setTitle(title);
    this.parent = parent;
    setFont(textFont);
    this.theCaller = theCaller;
    setBackground(Color.white);

    initComponents();
    this.aFileToUse = aFileToUse;
    addComponentsToGrid();
    weAreSaving = false;
  }
  /**
   * Calling this constructor is what puts the dialog in save mode; it builds the save-wording
   * explanation and does not set aFileToUse.
   */
  public  FileOpenDialog(Frame parent, String title,int mode,FileDialogResults theCaller)
  {

    super(parent,false);
    setResizable(false);
    setTitle(title);
    this.parent = parent;
    setFont(textFont);
    this.theCaller = theCaller;
    setBackground(Color.white);

    initComponentsForSave();
    addComponentsToGrid();
    weAreSaving = true;
  }
/**
 * Moves the focus to the given field
 */
 public void requestFocus(int i)
 {
   // Only index 0 is handled; any other value is silently ignored. selectAll below follows the
   // same rule.
   switch(i)
   {
     case FIRST_FIELD:
       theFileName.requestFocus();
       break;
   }
 }
/**
 * Sizes and positions the dialog before showing it
 */
 public void setVisible(boolean bComeUp)
 {
  if (bComeUp)
  {
    // The size comes from resource strings; Integer.parseInt throws NumberFormatException if
    // either one is not a decimal integer. Hiding skips resizing.
    setSize(Integer.parseInt(DHCPServerGUI.getResourceString("FOD_FRAME_WIDTH")),
            Integer.parseInt(DHCPServerGUI.getResourceString("FOD_FRAME_HEIGHT")));
    setLocation(1,20);

  }
  super.setVisible(bComeUp);
 }
 /**
  * Select all text in field
  */
 public void selectAll(int i)
 {
   switch(i)
   {
     case FIRST_FIELD:
       theFileName.selectAll();
       break;
   }
 }

  public static String getFileName()
  {
    return fileName;
  }
  public void setFileName(String fileName) {
    FileOpenDialog.fileName = fileName;
    // The static name is overwritten even with null, but the text field is only updated for a
    // non-null name, so null leaves the previous text on screen.
    if (fileName != null) {
        theFileName.setText(fileName);
    }
  }

  private void initComponents()
  {

     fileNamePanel = new Panel();
     // The item type is compared ignoring case against the localized BINL server text; any other
     // type takes the DHCP wording.
     if (Configuration.currentConfiguration.getItemType().
       equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER)) {
       fileExplanation = new WrappedTextPanel(FILE_NAME_EXPLANATION_LABEL_BINL);
     } else {
       fileExplanation = new WrappedTextPanel(FILE_NAME_EXPLANATION_LABEL);
     }
     theFileName =
        new TextField("",NUM_TEXT_FIELD_COLUMNS );
    cmdBrowse = new Button(DHCPServerGUI.getResourceString("TEXT_BROWSE"));
    cmdBrowse.addActionListener(this);
    cmdBrowse.addKeyListener(this);
     initButtonPanel();
    addWindowListener(this);


  }

  /**
   * Same construction as initComponents, except that the explanation uses the save wording.
   */
  private void initComponentsForSave()
  {

     fileNamePanel = new Panel();
     if (Configuration.currentConfiguration.getItemType().
       equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER)) {
       fileExplanation = new WrappedTextPanel(FILE_SAVE_NAME_EXPLANATION_LABEL_BINL);
     } else {
       fileExplanation = new WrappedTextPanel(FILE_SAVE_NAME_EXPLANATION_LABEL);
     }
    theFileName =
       new TextField("",NUM_TEXT_FIELD_COLUMNS );
    cmdBrowse = new Button(DHCPServerGUI.getResourceString("TEXT_BROWSE"));
    cmdBrowse.addActionListener(this);
    cmdBrowse.addKeyListener(this);
    initButtonPanel();
    addWindowListener(this);


  }


  private void addComponentsToGrid()
  {
    // gb lays out the dialog itself, gsub the inner file-name panel; c and cs are reused, which
    // works because each component's constraints are stored when set.
    GridBagLayout gb = new GridBagLayout();
    GridBagLayout gsub = new GridBagLayout();

    GridBagConstraints c  = new GridBagConstraints();
    GridBagConstraints cs = new GridBagConstraints();

    setLayout(gb);
    c.fill    = GridBagConstraints.NONE;
    c.anchor  = GridBagConstraints.CENTER;
    c.weightx = 1.0;
    c.weighty = 1.0;

    cs.fill    = GridBagConstraints.NONE;
    cs.anchor  = GridBagConstraints.CENTER;
    cs.weightx = 1.0;
    cs.weighty = 1.0;

    fileNamePanel.setLayout(gsub);

    // A width or height of 0 is GridBagConstraints.REMAINDER. The explanation fills the whole
    // first row; the text field (width 1) and Browse (remainder) share the second row.
    constrain(fileExplanation,gsub,cs,0,0,0,1);
    fileNamePanel.add(fileExplanation);

    constrain(theFileName,gsub,cs,0,1,1,1);
    fileNamePanel.add(theFileName);

    constrain(cmdBrowse,gsub,cs,1,1,0,0);
    fileNamePanel.add(cmdBrowse);

    add(fileNamePanel,gb,c,0,0,0,1);

    c.fill = GridBagConstraints.NONE;
    c.anchor  = GridBagConstraints.EAST;
    // Buttons take the second row of the dialog, pushed to the right edge by the EAST anchor.
    add(buttonPanel,gb,c,0,1,0,0);


  }

  /**
   * Unlike constrain, this overload also adds the component to the dialog itself; constrain leaves
   * adding to the caller's panel.
   */
  private void add(Component co, GridBagLayout gb, GridBagConstraints c, int x,
  int y, int w, int h) {
    c.gridx = x;
    c.gridy = y;
    c.gridwidth = w;
    c.gridheight = h;
    gb.setConstraints(co, c);
    add(co);
  }

  private void constrain(Component co, GridBagLayout gb, GridBagConstraints c, int x,
  int y, int w, int h)
  {
    c.gridx = x;
    c.gridy = y;
    c.gridwidth = w;
    c.gridheight = h;
    gb.setConstraints(co, c);

  }

  /**
   * Each button gets both listeners, so a click or Enter while it has focus reaches handleButton.
   */
  private void initButtonPanel() {
    buttonPanel = new Panel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

    buttonOK = new Button(FileOpenDialog.BUTTON_OK);
    buttonOK.addActionListener(this);
    buttonOK.addKeyListener(this);
	buttonPanel.add(buttonOK);

    buttonCancel = new Button(FileOpenDialog.BUTTON_CANCEL);
    buttonCancel.addActionListener(this);
    buttonCancel.addKeyListener(this);
	buttonPanel.add(buttonCancel);

    buttonHelp = new Button(FileOpenDialog.BUTTON_HELP);
    buttonHelp.addActionListener(this);
    buttonHelp.addKeyListener(this);
    buttonPanel.add(buttonHelp);
  }

  /**
   * Returns true only when the name may be used now. In save mode a false can also mean a pending
   * overwrite question, whose answer arrives later in takeErrorAction.
   */
  private boolean checkRequiredFields()
  {
	// Whitespace-only input trims to empty; for example "   " becomes "" and falls to the
	// missing-name branch below.
	String aFile = new String(theFileName.getText().trim());
    if ((aFile != null) && (aFile.length() > 0))
    {
      fileName = aFile;
      if (weAreSaving)
      {
        // In save mode the name-rule check runs here; on the open path handleButton runs it only
        // after the existence check.
        if (!checkForValidName(fileName)) {
            return false;
        }
        DHCPRemoteFile newFile;
        if (Configuration.currentConfiguration.getItemType().
          equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER)) {
            newFile = new DHCPRemoteFile(BINLServerGUI.getConnectionToServer());
        } else {
            newFile = new DHCPRemoteFile(DHCPServerGUI.getConnectionToServer());
        }
        // If the connection fails, the existence check is skipped and the name is accepted as is.
        if (newFile.connect()) {
            if (newFile.exists(fileName)) {
                Object[] messageArguments = {fileName};
                Message msg = new Message(MessageFormat.format(
                  DHCPServerGUI.getResourceString("WARN_FILE_EXISTS"),messageArguments));


                Vector v = new Vector();
                v.addElement(DHCPServerGUI.getResourceString("TEXT_CONTINUE_FILE_SAVE"));
                v.addElement(DHCPServerGUI.getResourceString("TEXT_CHANGE_NAME_FILE_SAVE"));

                // Offers "continue" and "change name", with this dialog passed as the object to
                // report back to.
                fileExistFrame = new ErrorFrame(parent,false);
                fileExistFrame.initialize(getTitle(),"", v,this);
                fileExistFrame.show(msg);
                return false;
            }
        }

      }
	  return true;
    } else
    {
      String title;
      if (Configuration.currentConfiguration.getItemType().
          equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER)) {
        title = TEXT_INFO_TITLE_BINL;
        instructionLabel.setText(FILE_NAME_MISSING_BINL);
      } else {
        title = TEXT_INFO_TITLE;
        instructionLabel.setText(FILE_NAME_MISSING);
      }
      invalidFile = new InfoFrame(true, this, title);
      invalidFile.setText(instructionLabel.getText());
      invalidFile.setVisible(true);
      invalidFile = null;
      return false;
    }

  }

  /**
   * Connects the caller-supplied file object and returns true only if the name exists on the
   * server; otherwise it shows a not-found InfoFrame with the name in its message.
   */
  private boolean checkForFileExist(String aFile)
  {
    aFileToUse.connect();
    if (!aFileToUse.exists(aFile))
    {
      Object[] messageArguments = {aFile};
      String title;

       if (Configuration.currentConfiguration.getItemType().
          equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER)) {
            title = TEXT_INFO_TITLE_BINL;
       } else {
          title = TEXT_INFO_TITLE;
       }
       doesntExist = new InfoFrame(true, this, title);
       String theMessageText =
        MessageFormat.format(DHCPServerGUI.getResourceString("TEXT_MESSAGE_FILE_NOT_THERE"),
        messageArguments);

        doesntExist.setText(theMessageText);
      doesntExist.setVisible(true);
      doesntExist = null;
      return false;
    }
    else
    {
      return true;
    }
  }
  /**
   * Each server's GUI refuses the other's configuration file. For example, in BINL mode
   * "/etc/dhcpsd.cfg.old" upper-cases to contain "DHCPSD.CFG" and is refused; a substring match is
   * enough.
   */
  private boolean checkForValidName(String aFile)
  {
      String title;
      if (Configuration.currentConfiguration.getItemType().
          equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER)) {
            if (aFile.toUpperCase().indexOf("DHCPSD.CFG") != -1) {
                // Not a valid file name
                title = TEXT_INFO_TITLE_BINL;
                invalidFile = new InfoFrame(true, this, title);
                invalidFile.setText(DHCPServerGUI.getResourceString("TEXT_INVALID_BINL_CFGFILE"));
                invalidFile.setVisible(true);
                invalidFile = null;
                return false;
            } else {
                return true;
            }
      } else {
          if (aFile.toUpperCase().indexOf("BINLSD.CFG") != -1) {
            // Not a valid file name
            title = FileOpenDialog.TEXT_INFO_TITLE;
            invalidFile = new InfoFrame(true, this, title);
            invalidFile.setText(DHCPServerGUI.getResourceString("TEXT_INVALID_DHCP_CFGFILE"));
            invalidFile.setVisible(true);
            invalidFile = null;
            return false;
          } else {
              return true;
          }
     }
  }

  private void handleButton(Button thisButton) {
	if (thisButton == buttonOK)
    {
        // Disable all the buttons
	disableButtons();
        boolean accepted = false;
        if (checkRequiredFields())
        {
          if (weAreSaving)
          {
            setVisible(false);
            accepted = true;

            theCaller.fileSaveDialogOutputFileName(getFileName());
          } else {
	    // We need to check if the file is already there - we dont want to checkit for
            // saveing.
              if (checkForFileExist(getFileName())) {
                  if (checkForValidName(getFileName())){
                     setVisible(false);
                     accepted = true;
                     theCaller.fileOpenDialogOutputFileName(getFileName());
                  }
              }
          }
        }
	// Only when validation passed is the dialog hidden and disposed here. Any later answer
	// arrives via takeErrorAction.
	if (accepted) {
	  setVisible(false);
	  dispose();
	}
    } else if (thisButton == buttonCancel){
        // Cancel clears the shared name, so getFileName returns null afterwards, and then notifies
        // the callback that matches the mode.
        fileName = null;
        if (weAreSaving) {
            theCaller.fileSaveDialogCanceled();
        } else {
            theCaller.fileOpenDialogCanceled();
        }
        setVisible(false);
    } else if (thisButton == buttonHelp){
        // The help topic depends on both the mode and whether the item is the BINL server.
        HelpFrame h = HelpFrame.getHelpFrame();
        if (weAreSaving) {
            if (Configuration.currentConfiguration.getItemType().
                equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER)) {
                h.showHelp("DHBCWSA.HTM#HDRWSA");
            } else {
                h.showHelp("DHSCWNS#HDRSAVE");
            }
        } else {
            if (Configuration.currentConfiguration.getItemType().
                equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER)) {
                  h.showHelp("DHBCWOP.HTM#HDRWOP");
            } else {
                  h.showHelp("DHSCWNO#HDROPEN");
            }
        }
    } else if (thisButton == cmdBrowse) {
        // Browse stays disabled until RemoteSessionFinished or RemoteSessionCanceled re-enables
        // it.
        cmdBrowse.setEnabled(false);
        if (weAreSaving) {
          // get a save type of connection
            if (Configuration.currentConfiguration.getItemType().
              equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER))
            {
                // Save browsing asks only for files (RF_FILEONLY); the open branches below add
                // RF_MUSTEXIST, with the flags combined by addition.
                filemgr = new RemoteSessionMgr(new DHCPRemoteFileCS(BINLServerGUI.getConnectionToServer()),
                    this, 1, TcpipLocale.getLocale(),RemoteSessionMgr.RF_FILEONLY);
            } else {
                filemgr = new RemoteSessionMgr(new DHCPRemoteFileCS(DHCPServerGUI.getConnectionToServer()),
                    this, 1, TcpipLocale.getLocale(),RemoteSessionMgr.RF_FILEONLY);
            }
        } else {
          // get a open type of connection
            if (Configuration.currentConfiguration.getItemType().
              equalsIgnoreCase(FileOpenDialog.TEXT_BINL_SERVER))
            {
                filemgr = new RemoteSessionMgr(new DHCPRemoteFileCS(BINLServerGUI.getConnectionToServer()),
                      this, 1, TcpipLocale.getLocale(),
                  RemoteSessionMgr.RF_MUSTEXIST + RemoteSessionMgr.RF_FILEONLY);
            } else {
                filemgr = new RemoteSessionMgr(new DHCPRemoteFileCS(DHCPServerGUI.getConnectionToServer()),
                    this, 1, TcpipLocale.getLocale(),
                  RemoteSessionMgr.RF_MUSTEXIST + RemoteSessionMgr.RF_FILEONLY);
            }
        }
      // Start the browse session
      filemgr.start();
    }
  }

  private void disableButtons () {
      buttonOK.setEnabled(false);
      buttonHelp.setEnabled(false);
      buttonCancel.setEnabled(false);
      cmdBrowse.setEnabled(false);
  }

  private void enableButtons () {
      buttonOK.setEnabled(true);
      buttonHelp.setEnabled(true);
      buttonCancel.setEnabled(true);
      cmdBrowse.setEnabled(true);
  }
// ActionListener Interface
  public void actionPerformed(ActionEvent activated)
  {
    // Only buttons are handled; any other event source is ignored.
    Object source = activated.getSource();
    if (source instanceof Button) {
      Button button = (Button) source;
      handleButton(button);
    }
  }

// WindowListener Interface
  public void windowClosing(WindowEvent e)
  {
    // Closing the window counts as cancel: the name is cleared and the matching cancel callback
    // fires.
    fileName = null;
    if (weAreSaving) {
        theCaller.fileSaveDialogCanceled();
    } else {
        theCaller.fileOpenDialogCanceled();
    }
    setVisible(false);

  }
// WindowListener members
  public void windowOpened(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowActivated(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}



// Keylistener members
  public void keyTyped(KeyEvent e)
  {
  }
  public void keyPressed(KeyEvent e)
  {
    Object source = e.getSource();
    // Enter on a focused button acts like clicking it; the key listeners are only registered on
    // buttons.
    if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (source instanceof Button)){

	  Button button = (Button) source;
      handleButton(button);
    }
  }
  public void keyReleased(KeyEvent e)
  {
  }

/**
 * Results from remote session comeing back
 */
  public void RemoteSessionFinished(String sFileName,int sessionid )
  {
    // The chosen remote name replaces the field text but is not validated until OK. The manager is
    // stopped and dropped, so the next Browse builds a new one.
    theFileName.setText(sFileName);
    cmdBrowse.setEnabled(true);
    filemgr.stop();
    filemgr = null;  // Throw away this stuff, wait until next time.
  }
  public void RemoteSessionCanceled(int sessionid )
  {
    cmdBrowse.setEnabled(true);
    filemgr.stop();
    filemgr = null;  // Throw away this stuff, wait until next time.
  }
  /**
   * Base the error action, the the response selected
   */
  public void takeErrorAction(String UserResponse)
  {
    // Whichever warning frames are still held are disposed first, then the response is matched
    // against the localized choice texts.
    if (fileExistFrame != null)
    {
      fileExistFrame.dispose();
      fileExistFrame = null;
    }
     if (doesntExist != null)
     {
       doesntExist.dispose();
       doesntExist = null;
     }
    // "Continue" confirms overwriting: the dialog hides and the stored name goes to the save
    // callback.
    if (UserResponse.equals(DHCPServerGUI.getResourceString("TEXT_CONTINUE_FILE_SAVE")))
    {
      setVisible(false);
      theCaller.fileSaveDialogOutputFileName(getFileName());
    }
   // "Change name" and the OK answer both just re-enable the buttons so the user can edit the name
   // and try again.
   if (UserResponse.equals(DHCPServerGUI.getResourceString("TEXT_CHANGE_NAME_FILE_SAVE")))
    {
      enableButtons();
    }
    if (UserResponse.equals(DHCPServerGUI.getResourceString("TEXT_BUTTON_OK")))
    {
      // Take it to mean keep trying
      enableButtons();
    }

  }



}
