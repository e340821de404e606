/*
 * Modal Yes/No/Cancel dialog that asks whether to save before going on. getUserResponse shows it
 * and blocks until a button handler records the choice and hides it, then disposes it and returns
 * one of the three response constants.
 */
package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.awtExt.MultiLineLabel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

/**
 * PromptForSave is a Modal dialog
 * to prompt the user
 */
public class PromptForSave
  extends Dialog
  implements ActionListener,
             KeyListener
{
  /** Copyright notice */
  public final static String s =
    "(c) Copyright IBM Corp 1997. All rights reserved.\n";


  /**
   * The three possible answers; userResponse starts at 0, which matches none of them.
   */
  public final static int SAVE_BEFORE_CONTINUE = 1;
  public final static int CONTINUE_NO_SAVE     = 2;
  public final static int CANCEL_NO_CONTINUE   = 3;


  private static Font textFont = new Font("sansserif",Font.PLAIN,DDNSUtility.getCountryFontSize());
  private static Font titleFont = new Font("sansserif",Font.BOLD,DDNSUtility.getCountryFontSize());


  private Frame parent;
  private int    userResponse;


  private MultiLineLabel  fileExplanation;
  private Label instructionLabel = new Label("");

  private Panel  buttonPanel;
  private Button buttonYes;
  private Button buttonNo;
  private Button buttonCancel;
  private ErrorFrame errorFrame;
  private Vector recoveryVector;

  private final static int NUM_TEXT_FIELD_COLUMNS = 40;

  private static final String BUTTON_YES =
      DHCPServerGUI.getResourceString("TEXT_BUTTON_YES");
  private static final String BUTTON_NO =
      DHCPServerGUI.getResourceString("TEXT_BUTTON_NO");
  private static final String BUTTON_CANCEL =
      DHCPServerGUI.getResourceString("TEXT_BUTTON_CANCEL");

  /**
   * Constructs a Modal dialog
   */
  public  PromptForSave(Frame myparent, String title)
  {

    // Modal, so setVisible(true) in getUserResponse blocks until handleButton hides the dialog.
    super(myparent,true);
    setResizable(false);
    setTitle(title);
    parent = myparent;
    setFont(textFont);

    setBackground(Color.lightGray);

    initComponents();
    addComponentsToGrid();
  }

// This will show the dialog, and will not return until the user
  // makes a selection
  public int getUserResponse()
  {
    // Size and position are fixed here rather than in the constructor; the dialog is disposed
    // after one answer, so each instance is meant for a single question.
    setSize(200,100);
    setLocation(1,20);
    setVisible(true);
    dispose();
    return userResponse;
  }


  private void initComponents()
  {
    fileExplanation = new MultiLineLabel(DHCPServerGUI.getResourceString("TEXT_FILE_EXPLANATION"));
    initButtonPanel();
  }

  private void addComponentsToGrid()
  {
    setLayout(new BorderLayout());
    add("Center",fileExplanation);
    add("South",buttonPanel);

  }


  private void initButtonPanel() {
    buttonPanel = new Panel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

    buttonYes = new Button(PromptForSave.BUTTON_YES);
    buttonYes.addActionListener(this);
    buttonYes.addKeyListener(this);
	buttonPanel.add(buttonYes);

    buttonNo = new Button(PromptForSave.BUTTON_NO);
    buttonNo.addActionListener(this);
    buttonNo.addKeyListener(this);
	buttonPanel.add(buttonNo);

    buttonCancel = new Button(PromptForSave.BUTTON_CANCEL);
    buttonCancel.addActionListener(this);
    buttonCancel.addKeyListener(this);
	buttonPanel.add(buttonCancel);
  }



/**
 * Any button other than Yes or No, which here is only Cancel, records CANCEL_NO_CONTINUE. Hiding
 * the dialog is what releases the blocked getUserResponse call.
 */
private void handleButton(Button thisButton) {
  	if (thisButton == buttonYes)
      userResponse = PromptForSave.SAVE_BEFORE_CONTINUE;
    else if (thisButton == buttonNo)
      userResponse = PromptForSave.CONTINUE_NO_SAVE;
	else
      userResponse = PromptForSave.CANCEL_NO_CONTINUE;

	setVisible(false);
  }

  // ActionListener Interface
  public void actionPerformed(ActionEvent activated)
  {
    Object source = activated.getSource();
    if (source instanceof Button) {
      Button button = (Button) source;
      handleButton(button);
    }


  }

// KeyListener Interface
    public void keyTyped(KeyEvent e)                     { }
    public void keyPressed(KeyEvent e)
	{
      Object source = e.getSource();
      // Enter on a focused button counts as pressing it, since the key listeners are only
      // registered on the three buttons.
      if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (source instanceof Button)){

  	    Button button = (Button) source;
        handleButton(button);
      }
	}
    public void keyReleased(KeyEvent e)                  { }
}
