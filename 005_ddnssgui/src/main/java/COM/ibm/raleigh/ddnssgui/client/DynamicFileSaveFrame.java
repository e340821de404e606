package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.eNetwork.jdi.gui.common.ColorsForCanvas;
import COM.ibm.eNetwork.jdi.gui.common.DrawableObject;
import COM.ibm.eNetwork.jdi.gui.common.FontsForCanvas;
import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * 
 * This frame displays the dynamic domains with pending changes
 * before a save is carried out.
 *
 */


class DynamicFileSaveFrame extends Frame implements
WindowListener, ActionListener, KeyListener
{

    private static final String cStmt1= "(c) Copyright IBM Corp 1997. All rights reserved.\n";

    // The position of the save tab in the tabview
    //
    private static final int TABVIEW_SAVE_INDEX = 0;

    // Used to compute the number of tabs in the tab view
    //
    private static final int TABVIEW_FIRST_INDEX = TABVIEW_SAVE_INDEX;
    private static final int NUM_TABS = TABVIEW_SAVE_INDEX + 1;

    // # of buttons to span horizontally in this frame
    //
    private static final int NUM_BUTTONS = 3;

    // The first of which is stop
    //
    public static final int FIRST_BUTTON = 0;
    public static final int STOP_SERVER_BUTTON = 0;

    // The index of the nostop buttons
    //
    public static final int NO_STOP_BUTTON = 1;

    // And the index of the help
    //
    public static final int HELP_BUTTON = 2;

    private static final int NUM_TEXT_FIELD_COLUMNS = 40;



    private MainFrame parent;
    private ResourceBundle resources;


    // The explanatory text shown on the save tab
    //
    private WrappedTextPanel saveExplanation;

    // The panel into which the save explanation is placed
    //
    private Panel fileSavePanel;

    // The actual dynamic domains themselves
    //
    private String [] dynamicDomainNames;

    // A list of all dynamic domains that have been modified in some
    // way
    //
    private Vector panelList;



    // The buttons of this frames button panel
    //
    private Button[] buttons;

    // The labels for those buttons
    //
    private String[] buttonLabels;

    // The actual button panel
    //
    private ButtonPanel buttonPanel;





    // The tab view
    //
    private TabView tabView;


    // The fonts and colors used by the tab view
    //
    private FontsForCanvas ffcFont =
	new FontsForCanvas(
	    new Font("Helvetica", Font.PLAIN, 12),
	    new Font("Helvetica", Font.BOLD, 12));

    private ColorsForCanvas cfcColor =
	new ColorsForCanvas(DDNSUtility.BACKGROUND_COLOR,
			    DDNSUtility.TEXT_COLOR,
			    DDNSUtility.HIGHLIGHT_COLOR);

    // The grid bag used for laying out the frames component panels
    //
    private GridBagLayout gridBag;

    // And the initial constraints placed onto the grid bag
    //
    private GridBagConstraints constraints;

    // The grid bag for the file save panel
    //
    private GridBagLayout gridBagPanel;

    // The constraints for the file save panels grid view
    //
    private GridBagConstraints constraintsPanel;






    /*
     **********************************************************************************
     **********************************************************************************
     **********************************************************************************
     */

    /**
     * 
     * Constructor for DynamicFileSaveFrame
     * 
     */
    public DynamicFileSaveFrame(MainFrame parent)
    {
        setResizable(false);

    	this.parent = parent;
    	this.resources = this.parent.clientResources;

        // Put the correct text into the frames name
        //
        setTitle(this.resources.getString("DYNAMIC_FILE_SAVE_FRAME_NAME"));


        // Set the colors of the frames background
        //
        setBackground(DDNSUtility.BACKGROUND_COLOR);



        // Populate the frame with its child components
        //
        initComponents();

        // Plug all of those components into the grid
        //
        addComponentsToGrid();
    }






    /**
     * 
     * Calculate the minimum required size for this frame.
     * 
     * @returns the dimensions of the required frame
     */
    public Dimension getMinSize()
    {
    	pack();
    	return getLayout().minimumLayoutSize(this);
    }

    /**
     * 
     * Whether or not there are any files to be written.
     * 
     * @returns true if and only if there are files to be written in the domain
     */
    public boolean anyFilesToBeWritten()
    {
	// panelList is filled during construction. The result is true only when at least one domain
	// panel was created.
	if (panelList.isEmpty())
	    return false;
	else
	    return true;
    }


    /**
     * Request the focus of one of the buttons
     * 
     * @param button The button whose focus is to be requested
     */
    public void requestFocus(int button)
    {
		// Only the button indices 0 to 2 are acted on. Other values are silently ignored.
		switch(button)
		{
			case STOP_SERVER_BUTTON :
		        buttonPanel.requestFocus(buttons[STOP_SERVER_BUTTON]);
			    break;
	
			case NO_STOP_BUTTON:
			        buttonPanel.requestFocus(buttons[NO_STOP_BUTTON]);
				    break;

			case HELP_BUTTON :
			        buttonPanel.requestFocus(buttons[HELP_BUTTON]);
			    break;
	
			default:
			    break;
		}
    }


    /*
     **********************************************************************************
     **********************************************************************************
     **********************************************************************************
     */



    /**
     * 
     * Add a component to the grid constraining it as per the given
     * parameters
     * 
     * @param component
     * @param theGridBag
     * @param constraints
     * @param gridX
     * @param gridY
     * @param gridWidth
     * @param gridHeight
     */
    private void add (Component component, GridBagLayout theGridBag,
		      GridBagConstraints constraints, 
		      int gridX, int gridY, int gridWidth, int gridHeight)
    {

        constraints.gridx = gridX;
        constraints.gridy = gridY;
        constraints.gridwidth = gridWidth;
        constraints.gridheight = gridHeight;
        theGridBag.setConstraints(component, constraints);
        add(component);
    }


    /**
     * 
     * Constrain a component on the grid as per the given
     * parameters, without adding it
     * 
     * @param component
     * @param theGridBag
     * @param constraints
     * @param gridX
     * @param gridY
     * @param gridWidth
     * @param gridHeight
     */
    private void constrain (Component component, GridBagLayout theGridBag,
		      GridBagConstraints constraints, 
		      int gridX, int gridY, int gridWidth, int gridHeight)
    {

        constraints.gridx = gridX;
        constraints.gridy = gridY;
        constraints.gridwidth = gridWidth;
        constraints.gridheight = gridHeight;
        theGridBag.setConstraints(component, constraints);
    }


    /*
     **********************************************************************************
     **********************************************************************************
     **********************************************************************************
     */

    /**
     * 
     * Create the save panel, a panel for each changed dynamic domain,
     * the button panel and the tab view.
     * 
     */
    private void initComponents()
    {

	// Allocate the file save panel and put the save explanation
	// text onto it.
	//
	fileSavePanel = new Panel();
	saveExplanation = new WrappedTextPanel(resources.getString(
						"DYNAMIC_FILE_SAVE_EXPLANATION_LABEL"));

	// Initialise the panel list
	//
	panelList = new Vector();

	// Get all the dynamic domain names.
	//
	RequestList rl = new RequestList(RequestList.rl_DynamicPrimaryDomains);
	dynamicDomainNames = rl.getReturnedList(resources, parent.dataOut);

	// Find out if there any files to be written?
	//
	Question q = new Question(Question.q_NameServerNamesChanged);
	// This answer is fetched once and applies to every domain. When it is true, every domain gets
	// a panel whatever its own count is.
	boolean returnedTrueOrFalse = q.getReturnedTrueOrFalse(parent.dataOut);

	// A null name list means no domain panels are created. In that case anyFilesToBeWritten
	// returns false and only the save tab is shown.
	if (dynamicDomainNames != null)
	    {
		// Ask the server how many pending writes there have 
		// been on each of these dynamic domains ...
		//
		for (int i=0; i<dynamicDomainNames.length; i++)
		    {
			// One server query is made per domain name, so the number of round trips grows with
			// the domain count.
			q = new Question(Question.q_NeedToWriteFile, 
			    dynamicDomainNames[i]);

			int returnedInt = q.getIntFromString(parent.dataOut);

			// So that we can add them to the tabview ... 
			//
			if ((returnedInt > 0) || returnedTrueOrFalse)
			    panelList.addElement(new DynamicChangesPanel(resources,
						dynamicDomainNames[i], 
						returnedInt, returnedTrueOrFalse));
		    }
	    }

        // Now the buttons
        //
        initButtonPanel();


	// Create this dialogs tab view, and put it in the indicated place
	//
	tabView = new TabView(new Point(0, 0), new Dimension(
		Integer.parseInt(resources.getString("DFSF_TABVIEW_WIDTH")), 
		Integer.parseInt(resources.getString("DFSF_TABVIEW_HEIGHT"))),
		    ffcFont, cfcColor, null, 1);

        // Add the save file tab
        //
	TabViewNode tabNode = createTabNode(resources.getString("TABVIEW_SAVE_LABEL"),
				fileSavePanel, TABVIEW_SAVE_INDEX);
        // The save tab is added here with id 0. Domain tabs are added later in addComponentsToGrid
        // with ids from 1 upward, so this one always comes first.
        tabView.addTab(tabNode);


        // Lastly initialise the grid bag ....
        //
        gridBag = new GridBagLayout();
        // The layouts are created here but installed in addComponentsToGrid, so initComponents
        // must run first.
        constraints = new GridBagConstraints();

        // ... and the grid bag for the save panel itself
        //
	gridBagPanel = new GridBagLayout();
        constraintsPanel = new GridBagConstraints();

	
	this.addWindowListener(this);


    }


    /**
     * Add all of the components to the grid.
     */
    private void addComponentsToGrid()
    {
        setLayout(gridBag);

        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;

	constraintsPanel.fill = GridBagConstraints.HORIZONTAL;
        constraintsPanel.anchor = GridBagConstraints.CENTER;
        constraintsPanel.weightx = 1.0;
        constraintsPanel.weighty = 1.0;


	fileSavePanel.setLayout(gridBagPanel);

	// A gridwidth of 0 (REMAINDER) makes the explanation span the full row of the save panel.
	constrain (saveExplanation, gridBagPanel, constraintsPanel, 
		    0, 0, 0, 1);
	fileSavePanel.add(saveExplanation);


        // Now on the grid itself
        //
        add(tabView, gridBag, constraints, 0, 0, 0, 1);

	// And populate this according to the contents of the
	// panel list
	//
	if (!panelList.isEmpty())
	    {
		// The ids start at 1 because 0 belongs to the save tab. Tabs follow the order in which
		// domains were added to panelList.
		int tabIndex = 1;
		Enumeration e = panelList.elements();
		TabViewNode tabNode = null;

		while (e.hasMoreElements())
		    {
			DynamicChangesPanel ddp = (DynamicChangesPanel) e.nextElement();
			tabNode = createTabNode(ddp.getDomainName(), ddp, tabIndex++);
        	        tabView.addTab(tabNode);
		    }
	    }

        // Commit the tab manager now that the tabs are in it
        //
        tabView.committ();

        // This comes after the tab view has been added, so its HORIZONTAL fill is already copied
        // and unaffected.
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.EAST;
        // The button panel goes in row 1, below the tab view. Width and height of 0 (REMAINDER)
        // end the row and column.
        add(buttonPanel, gridBag, constraints, 0, 1, 0, 0);

    }


    /**
     * Initalise the button panel and its buttons
     * 
     */
    private void initButtonPanel()
    {

        buttonLabels = new String[NUM_BUTTONS];
        // The labels are stored at the same indices handleButton compares against, so button order
        // follows these constants.
        buttonLabels[STOP_SERVER_BUTTON] = resources.getString("DFSF_STOP_SERVER_BUTTON");
        buttonLabels[NO_STOP_BUTTON] = resources.getString("DFSF_NO_STOP_BUTTON");
        buttonLabels[HELP_BUTTON] = resources.getString("BUTTON_PANEL_HELP");


        buttons = new Button[buttonLabels.length];

        // Create the buttons needed initialise them and register as its
	// listener.
        //
        for (int index=FIRST_BUTTON; index<buttonLabels.length; index++)
        {
	    buttons[index] = new Button(buttonLabels[index]);
            buttons[index].addActionListener(this);
	    // The key listener lets Enter on a focused button trigger handleButton (see keyPressed).
	    buttons[index].addKeyListener(this);
        }

        buttonPanel = new ButtonPanel(this, buttons);

    }




    /**
     * Handle a button press on this dialog
     * 
     * @param button The origin of the press.
     */
    private void handleButton(Button button)
    {
    	
    	// First stop server button....
        //
    	if (button == buttons[STOP_SERVER_BUTTON])
    	{
            //
            // Return focus to the mainframe and then dispose of
	    // this frame.
	    //
	    parent.requestFocus();
	    // true is passed for the stop-server button and false for the no-stop button. The frame is
	    // disposed only after finallyDoTheSave returns.
	    parent.finallyDoTheSave(true);
	    dispose();
    	}

    	// ... and now nostop
        //
    	if (button == buttons[NO_STOP_BUTTON])
    	{
	    //
            // Return focus to the mainframe and then dispose of
	    // this frame.
	    //
	    parent.requestFocus();
	    // This is the same sequence as stop-server, but finallyDoTheSave gets false.
	    parent.finallyDoTheSave(false);
	    dispose();
    	}


    	// ... and finally help
        //
    	if (button == buttons[HELP_BUTTON])
    	{
	    // Help leaves this frame open and does not save.
	    parent.handleHelp("ddscnbw.htm#HDRNBW");
    	}

    }



    /**
     * 
     * Fills in a tabview node and returns it.
     * 
     * @param domainName1 The text that is to appear on the individual tab of this node.
     * @param panel The contents of this tab rendered as a panel
     * @param index Node id
     */
    private TabViewNode createTabNode(String domainName1, Panel panel, int index)
    {
	// Create ...
	//
	TabViewNode tabNode = new TabViewNode();

        // ... fill out and populate them
        //
        ((DrawableObject) tabNode).setColors(cfcColor);
	((DrawableObject) tabNode).setFonts(ffcFont);
	((DrawableObject) tabNode).setImage(null);
        // The id is the caller's index, which is 0 for the save tab and 1 or more for domain tabs.
        tabNode.setId(index);
	((DrawableObject) tabNode).setText(domainName1);
        tabNode.setPanel(panel);

	return tabNode;
    }




    /*
     ******************************************************************************************************
     ******************************************************************************************************
     ******************************************************************************************************
     * 
     * The ActionListener , WindowListener , and KeyListener interface.
     */


    // ActionListener interface implementation
    //
    public void actionPerformed(ActionEvent event)
    {
        Object who = event.getSource();

	// Action events from sources that are not buttons are ignored.
	if (who instanceof Button)
	    {
		handleButton((Button) who);
	    }
    }

    // WindowListener interface implementation
    //
    public void windowOpened(WindowEvent event) {
        // No action we're done
    }

    /**
     * Destroy this dialog and relinquish the focus (frame was a
     * parented window).
     */
    public void windowClosing(WindowEvent event) {
	// Closing the window disposes the frame without calling finallyDoTheSave, so no save is
	// triggered from here.
	parent.requestFocus();
        dispose();
    }

    public void windowClosed(WindowEvent event) {
        // No action we're done
    }

    public void windowIconified(WindowEvent event) {
        // No action we're done
    }

    public void windowDeiconified(WindowEvent event) {
        // No action we're done
    }

    public void windowActivated(WindowEvent event) {
        // No action we're done
    }

    public void windowDeactivated(WindowEvent event) {
        // No action we're done
    }


    // KeyListener interface implementation
    //
    public void keyTyped(KeyEvent event)
    {
        // No action we're done
    }

    public void keyPressed(KeyEvent event)
    {

	Object who = event.getSource();

        // Only Enter on a button is handled. All other keys are ignored.
        if ((event.getKeyCode() == KeyEvent.VK_ENTER) &&
            (who instanceof Button))
	    {
		handleButton((Button) who);
            }
    }

    public void keyReleased(KeyEvent event)
    {
        // No action we're done
    }
}
