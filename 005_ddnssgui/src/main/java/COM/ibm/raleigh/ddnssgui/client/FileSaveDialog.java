/*
 * Shows a modal dialog, owned by the main frame, about saving record files to the DDNS when some
 * existing files would be overwritten. At construction it asks the server, through the parent's
 * output stream, which files would be overwritten and lists them. It lays out two tabs: one with
 * an explanation and a checkbox, the other with the file list. The checkbox sets the parent's
 * overwrite warning flag, and the Yes button makes the parent write the files before the dialog
 * closes; No or closing the window only returns focus to the parent. initComponents must run
 * before addComponentsToGrid, which uses the components, layouts and constraints it creates.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

/**
<p>Class <code>FileSaveDialog</code> is used to show and modify information
about record files, including details about the files and the option to
notify the user if existing files will be overwritten when saving files to
the DDNS.</p>
*/

class FileSaveDialog extends Dialog implements WindowListener, 
  ActionListener, KeyListener, ItemListener
{
  private static final String cStmt1= "(c) Copyright IBM Corp 1997. All rights reserved.\n";

  /**
   * Index of the tab with the explanation and checkbox; TABVIEW_DETAILS_INDEX picks the tab with
   * the file list, and NUM_TABS sizes the node array built in createTabs.
   */
  private static final int TABVIEW_SAVE_INDEX= 0;
  private static final int TABVIEW_FIRST_INDEX= 0;
  private static final int TABVIEW_DETAILS_INDEX= 1;
  private static final int NUM_TABS= 2;
  private static final int NUM_BUTTONS= 3;
 
  /**
   * Never assigned, so it keeps the int default 0 and selects buttons[0], the button built from
   * the YES_BUTTON label; NO_BUTTON and HELP_BUTTON likewise match the label order in
   * initButtonPanel.
   */
  private int YES_BUTTON;
  private final int NO_BUTTON= 1;
  private final int HELP_BUTTON= 2;

  private static final int NUM_TEXT_FIELD_COLUMNS= 40;

  public static final int FIRST_FIELD= 0;
  
  /**
   * Main window that owns this dialog; it supplies the resource bundle, the server output stream,
   * the overwrite flag and the file writing.
   */
  private MainFrame parent;
  private ResourceBundle resources;

  private WrappedTextPanel saveExplanation;
  private List fileList;
  private Label detailLabel;
  private Panel fileSavePanel;
  private Panel fileDetailsPanel;
  private Checkbox notifyMe;
  private Button [] buttons;
  private String [] buttonLabels;
  private ButtonPanel buttonPanel;

  private TabView tabView;
  private TabViewNode [] tabNodes;

  /**
   * Fonts and colors shared by the tab view and every tab node.
   */
  private FontsForCanvas ffcFont= 
    new FontsForCanvas(new Font("Helvetica", Font.PLAIN, 12),
      new Font("Helvetica", Font.BOLD, 12));
  private ColorsForCanvas cfcColor= new ColorsForCanvas(DDNSUtility.
    BACKGROUND_COLOR, DDNSUtility.TEXT_COLOR, DDNSUtility.HIGHLIGHT_COLOR);
		
  /**
   * Three layout and constraints pairs: this one for the dialog itself, the second for the save
   * tab panel, the third for the details tab panel.
   */
  private GridBagLayout gridBag;		
  private GridBagConstraints constraints;	

  private GridBagLayout gridBagPanel;
  private GridBagConstraints constraintsPanel;	

  private GridBagLayout gridBagPanel2;
  private GridBagConstraints constraintsPanel2;	

    public FileSaveDialog(MainFrame parent)
    {	
	// Passing true makes the dialog modal over the parent's frame.
	super(parent.getFrame(), true);

       	setResizable(false);
 
       	this.parent= parent;

        // Must be set before initComponents, which reads every label from this bundle.
        resources= (this.parent).clientResources;

	setTitle(resources.getString("FILE_SAVE_FRAME_NAME"));
	setBackground(DDNSUtility.BACKGROUND_COLOR);

	initComponents();
	addComponentsToGrid();
    }


    // Packs the dialog and returns the smallest size its layout needs.

    public Dimension getMinSize()
    {
	pack();
	return getLayout().minimumLayoutSize(this);
    }

    /**
     * True when the list holds at least one file name; the list is filled once at construction, so
     * later changes on the server are not reflected.
     */
    public boolean anyFilesExist()
    {
	if (fileList.getItemCount() > 0)
	    return true;
	else
	    return false;
    }

    /**
     * Only field 0 (FIRST_FIELD) is handled, moving focus to the checkbox; any other value does
     * nothing.
     */
    public void requestFocus(int field)
    {
	switch(field)
	{
	    case 0:
	        notifyMe.requestFocus();
        }
    }

    //====================================================================
    // Private methods
    // 

    private void add(Component component, GridBagLayout layout, 
      GridBagConstraints constraints, int column, int row, int width,
      int height)
    {
	// A gridwidth or gridheight of 0 equals GridBagConstraints.REMAINDER, so the component takes
	// the rest of its row or column; setConstraints stores a copy, which lets callers reuse one
	// constraints object.
	constraints.gridx= column;
	constraints.gridy= row;
	constraints.gridwidth= width;
	constraints.gridheight= height;		

	layout.setConstraints(component, constraints);
	// Adds to the dialog itself; constrain is the variant for components that go into a child
	// panel, which the caller then adds.
	add(component);	
    }

    private void constrain(Component component, GridBagLayout layout,
      GridBagConstraints constraints, int column, int row, int width,
      int height)
    {
	constraints.gridx= column;
	constraints.gridy= row;
	constraints.gridwidth= width;
	constraints.gridheight= height;		

	layout.setConstraints(component, constraints);
    }

    private void initComponents()
    {
      String [] returnedList;

      fileSavePanel= new Panel();
      detailLabel= new Label(resources.getString("DETAILS_LABEL"));
      fileDetailsPanel= new Panel();

      saveExplanation= new WrappedTextPanel(resources.
	getString("FILE_SAVE_EXPLANATION_LABEL"));
      notifyMe= new Checkbox(resources.getString("NOTIFY_ME_LABEL"));
      notifyMe.addKeyListener(this);
      notifyMe.addItemListener(this);

      fileList= new List();
      // Asks the server for the files that saving would overwrite; a null reply leaves the list
      // empty.
      returnedList= new RequestList(RequestList.rl_FilesOverwritten).getReturnedList(resources, 
        parent.dataOut);
      if (returnedList != null)
        for (int i= 0; i< returnedList.length; i++)
          fileList.addItem(returnedList[i]);
      
      initButtonPanel();

      // The tab view size comes from two resource strings; Integer.parseInt throws
      // NumberFormatException if either is not a whole number.
      tabView= new TabView(new Point(0, 0), new Dimension(Integer.parseInt
        (resources.getString("FSF_TABVIEW_WIDTH")), Integer.parseInt
        (resources.getString("FSF_TABVIEW_HEIGHT"))), ffcFont, cfcColor,
        null, 1);

      // Nodes are only created here; their text and panels are attached in addTabs, after the
      // panels have layouts.
      createTabs();

      gridBag= new GridBagLayout();
      constraints= new GridBagConstraints();

      gridBagPanel= new GridBagLayout();
      constraintsPanel= new GridBagConstraints();

      gridBagPanel2= new GridBagLayout();
      constraintsPanel2= new GridBagConstraints();

      addWindowListener(this);
    }

    private void addComponentsToGrid()
    {
      setLayout(gridBag);
      // Shared settings for every cell: stretch horizontally, center, and share extra space
      // evenly.
      constraints.fill= GridBagConstraints.HORIZONTAL;
      constraints.anchor= GridBagConstraints.CENTER;
      constraints.weightx= 1.0;
      constraints.weighty= 1.0;

      constraintsPanel.fill= GridBagConstraints.HORIZONTAL;
      constraintsPanel.anchor= GridBagConstraints.CENTER;
      constraintsPanel.weightx= 1.0;
      constraintsPanel.weighty= 1.0;

      constraintsPanel2.fill= GridBagConstraints.HORIZONTAL;
      constraintsPanel2.anchor= GridBagConstraints.CENTER;
      constraintsPanel2.weightx= 1.0;
      constraintsPanel2.weighty= 1.0;

      fileSavePanel.setLayout(gridBagPanel);
      fileDetailsPanel.setLayout(gridBagPanel2);

      constrain(saveExplanation, gridBagPanel, constraintsPanel, 0, 0, 0, 1);
      fileSavePanel.add(saveExplanation);
      constrain(notifyMe, gridBagPanel, constraintsPanel, 0, 1, 0, 1);
      fileSavePanel.add(notifyMe);

      constrain(detailLabel, gridBagPanel2, constraintsPanel2, 0, 0, 0, 1);
      fileDetailsPanel.add(detailLabel);
      // Height 0 (REMAINDER) makes the file list the last row, taking the remaining vertical space
      // of the details panel.
      constrain(fileList, gridBagPanel2, constraintsPanel2, 0, 1, 0, 0);
      fileDetailsPanel.add(fileList);
      
      add(tabView, gridBag, constraints, 0, 0, 0, 1);
      // Tabs are added after the tab view is placed in the dialog, and committ is called only once
      // all nodes are in.
      addTabs();
      tabView.committ();

      // Changing the shared constraints here affects only the button panel, since earlier
      // components already hold copies; NONE with EAST keeps the buttons at their preferred size
      // on the right.
      constraints.fill= GridBagConstraints.NONE;
      constraints.anchor= GridBagConstraints.EAST;
      add(buttonPanel, gridBag, constraints, 0, 1, 0, 0);
    }

    private void initButtonPanel()
    {
        // Label order fixes the button indices: 0 yes, 1 no, 2 help.
        buttonLabels= new String[NUM_BUTTONS];
        buttonLabels[0]= resources.getString("YES_BUTTON");
 	buttonLabels[1]= resources.getString("NO_BUTTON");
 	buttonLabels[2]= resources.getString("BUTTON_PANEL_HELP");

	buttons= new Button[buttonLabels.length];

        for(int i= 0; i< buttonLabels.length; i++) 
	{
	   buttons[i]= new Button(buttonLabels[i]);	
 	   buttons[i].addActionListener(this);
	   // The key listener lets Enter activate a focused button through keyPressed.
	   buttons[i].addKeyListener(this);
	}

	buttonPanel= new ButtonPanel(this, buttons);	
    }

    //======================================================================
    // Define & process event handlers
    //

    private void handleCheckbox()
    {
	// The flag is the inverse of the checkbox: checking it calls setWarnOfOverwrite(false),
	// clearing it calls setWarnOfOverwrite(true).
	parent.setWarnOfOverwrite(!notifyMe.getState());
    }

    private void handleButton(Button button)
    {    
      // Buttons are compared by reference against the array; each button matches only one index,
      // so at most one branch runs.
      if(button == buttons[YES_BUTTON])
      {
	parent.requestFocus();

	// Files are written before dispose, while the modal dialog is still showing.
	parent.writeFiles();
        dispose();
      }

      if(button == buttons[NO_BUTTON])
      {
	parent.requestFocus();
        dispose();	
      }

      if(button == buttons[HELP_BUTTON])
      {
        // Opens help with a fixed topic key and leaves the dialog open.
        parent.handleHelp("ddscnbz.htm#HDRNBZ");
      }
    }

    private void createTabs()
    {
      tabNodes= new TabViewNode[NUM_TABS];

      for (int i= 0; i< NUM_TABS; i++)
      {
        tabNodes[i]= new TabViewNode();
  
        tabNodes[i].setColors(cfcColor);
        tabNodes[i].setFonts(ffcFont);
        tabNodes[i].setImage(null);
        // Each node's id is its array index, which matches the TABVIEW_*_INDEX constants.
        tabNodes[i].setId(i);
      }
    }

    private void addTabs()
    {  
      tabNodes[TABVIEW_SAVE_INDEX].setText(resources.
        getString("TABVIEW_SAVE_LABEL"));
      tabNodes[TABVIEW_SAVE_INDEX].setPanel(fileSavePanel);
      
      tabNodes[TABVIEW_DETAILS_INDEX].setText(resources.
        getString("TABVIEW_DETAILS_LABEL"));
      tabNodes[TABVIEW_DETAILS_INDEX].setPanel(fileDetailsPanel);
      
      // Tabs are added in index order, so the save tab comes first.
      for (int i= 0; i< NUM_TABS; i++)
          tabView.addTab(tabNodes[i]);
    }

    //============================================================
    // Implementation of Event Handlers
    // 

    public void actionPerformed(ActionEvent event)
    {
		Object source= event.getSource();

		if (source instanceof Button)
			handleButton((Button)source);
    }


    public void itemStateChanged(ItemEvent event)
    {
	if(event.getItemSelectable() instanceof Checkbox)
	  handleCheckbox();		
    }

    public void windowOpened(WindowEvent event)	{}

    /**
     * Closing the window acts like No: focus goes back to the parent and nothing is written.
     */
    public void windowClosing(WindowEvent event)
    {
	parent.requestFocus();

       	dispose();
    }

    public void windowClosed(WindowEvent event) {}
    public void windowIconified(WindowEvent event) {}
    public void windowDeiconified(WindowEvent event) {}
    public void windowActivated(WindowEvent event) {}
    public void windowDeactivated(WindowEvent event) {}

    public void keyTyped(KeyEvent event) {}

    public void keyPressed(KeyEvent event)
    {	
	Object source= event.getSource();

	// Enter on a button acts as a click; Enter on the checkbox toggles it by hand.
	if(event.getKeyCode() == KeyEvent.VK_ENTER)
        {
  	  if(source instanceof Button)		
  	    handleButton((Button)source);
          else
          if(source instanceof Checkbox)
          {
            Checkbox cb= (Checkbox) source;

            // A programmatic setState fires no ItemEvent, so handleCheckbox is called directly to
            // update the parent's flag.
            cb.setState(!cb.getState());
            handleCheckbox();
          }
        }
    }

    public void keyReleased(KeyEvent event) {}
}
