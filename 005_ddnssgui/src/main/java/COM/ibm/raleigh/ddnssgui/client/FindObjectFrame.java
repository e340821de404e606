/*
 * Shows a window where the user picks an object type (host, alias or domain), types a name and
 * chooses a domain. On OK it asks the server whether that object exists and tells the parent which
 * one was selected. The domain choice is filled at construction with the primary and then the
 * secondary domain lists fetched from the server. checkRequiredFields does the validation and the
 * lookups with Question requests over the parent's output stream; on success it calls one of the
 * parent's selection methods and the frame closes, while on failure a message box appears and the
 * frame stays open. The name field is enabled only for host and alias.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.BorderPanel;
import COM.ibm.raleigh.ddnssgui.common.ButtonPanel;
import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.MsgBoxListener;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import COM.ibm.raleigh.ddnssgui.common.msgBox;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;

/**
<p>Class <code>FindObjectFrame</code> lets the user look up a host, alias or
domain in the DDNS by name and domain and select it.</p>
*/

class FindObjectFrame extends Frame implements WindowListener, 
  ActionListener, ItemListener, MsgBoxListener, KeyListener 
{
  private static final String cStmt1= "(c) Copyright IBM Corp 1997. All " +
    "rights reserved.\n";

  /**
   * Field indices for requestFocus(int): 0 host, 1 alias, 2 domain; FIRST_FIELD equals HOST_FIELD.
   */
  public static final int FIRST_FIELD= 0;
  public static final int HOST_FIELD= 0;
  public static final int ALIAS_FIELD= 1;
  public static final int DOMAIN_FIELD= 2;

  private static final int NUM_BUTTONS= 3;
  
  /**
   * Never assigned, so it stays 0 and matches buttons[0], the OK button; CANCEL_BUTTON and
   * HELP_BUTTON match the label order in initButtonPanel.
   */
  private int OK_BUTTON;
  private final int CANCEL_BUTTON= 1;
  private final int HELP_BUTTON= 2; 

  private static final int NUM_TEXT_FIELD_COLUMNS= 10;	  

  private MainFrame parent;

  private TextField theName;

  private Panel wholePanel;
  private WrappedTextPanel panelExplanation;
  private BorderPanel objectTypePanel;
  private CheckboxGroup cbgForObjectType;
  private Checkbox host;
  private Checkbox alias;
  private Checkbox domain;
 
  private Choice domainName;	 
  private Label domainNameLabel;
  private Label nameLabel;

  private Button [] buttons;
  private String [] buttonLabels;
  private ButtonPanel buttonPanel;

  /**
   * Holds the last message box shown by checkRequiredFields; each failed check replaces it.
   */
  private msgBox okBox;

  private GridBagLayout gridBag;		
  private GridBagConstraints constraints;	

  private GridBagLayout gridBagPanel;
  private GridBagConstraints constraintsPanel;	

  private msgBox invalidBox;

  public FindObjectFrame(MainFrame parent)
  {
    super();

    setResizable(false);

    this.parent= parent;

    setTitle(this.parent.clientResources.getString("FIND_OBJECT_FRAME_NAME"));
    setBackground(DDNSUtility.BACKGROUND_COLOR);

    initComponents();
    addComponentsToGrid();
  }

  //===================================================================
  // Public Methods
  //
  
  public void setFullyQualifiedDomainNameList(String [] domainName)
  {
    // A null array adds nothing. Each name is trimmed and lowercased, and items are appended, so
    // two calls put the primary and then the secondary domains in one choice.
    if (domainName != null)
    {
      for (int i= 0; i< domainName.length; i++)
        this.domainName.addItem(domainName[i].trim().toLowerCase());

      // Enables the choice only when this one call supplied more than one name; it never disables
      // it.
      if (domainName.length > 1)
        this.domainName.setEnabled(true);
    }
  }

  // Packs the frame and returns the smallest size its layout needs.

  public Dimension getMinSize()
  {
    pack();
    return getLayout().minimumLayoutSize(this);
  }

  public void requestFocus(int field)
  {
    // Values other than 0, 1 or 2 are ignored.
    switch(field)
    {
      case 0:
        host.requestFocus();
        break;
      case 1:
        alias.requestFocus();
        break;
      case 2:
        domain.requestFocus();
    }
  }
  
  //===================================================================

  private void add(Component component, GridBagLayout layout, 
    GridBagConstraints constraints, int column, int row, int width,
    int height)
  {
    constraints.gridx= column;
    constraints.gridy= row;
    constraints.gridwidth= width;
    constraints.gridheight= height;		

    // Width or height 0 is REMAINDER; the layout keeps its own copy of the constraints, so one
    // object can be reused for every component.
    layout.setConstraints(component, constraints);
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
       
  private void handleCheckbox()
  {
    // The name field is enabled for host and alias and disabled for domain, since a domain lookup
    // reads only the choice.
    if(cbgForObjectType.getSelectedCheckbox() == host)
      theName.setEnabled(true);
    else
    if(cbgForObjectType.getSelectedCheckbox() == alias)
      theName.setEnabled(true);
    else
    if(cbgForObjectType.getSelectedCheckbox() == domain)
      theName.setEnabled(false);
  }

  private void initComponents()
  {	
    objectTypePanel= new BorderPanel(parent.clientResources.
      getString("OBJECT_TYPE_LABEL"));

    cbgForObjectType= new CheckboxGroup();

    host= new Checkbox(parent.clientResources.getString("HOST_LABEL"),
      cbgForObjectType, false);

    host.addItemListener(this);
    host.addKeyListener(this);

    alias= new Checkbox(parent.clientResources.getString("ALIAS_LABEL"),
      cbgForObjectType, false);

    alias.addItemListener(this);
    alias.addKeyListener(this);

    domain= new Checkbox(parent.clientResources.getString("FOF_DOMAIN_LABEL"),
      cbgForObjectType, false);

    domain.addItemListener(this);
    domain.addKeyListener(this);

    wholePanel= new Panel();
    panelExplanation= new WrappedTextPanel(parent.clientResources.
      getString("FIND_OBJECT_EXPLANATION_LABEL"));

    theName= new TextField("", NUM_TEXT_FIELD_COLUMNS);

    domainNameLabel= new Label(parent.clientResources.
      getString("DOMAIN_NAME_LABEL"), Label.LEFT);

    domainName= new Choice();
    nameLabel=new Label(parent.clientResources.getString("NAME_LABEL"), 
    Label.LEFT);

    initButtonPanel();

    gridBag= new GridBagLayout(); 
    constraints= new GridBagConstraints();

    gridBagPanel= new GridBagLayout(); 
    constraintsPanel= new GridBagConstraints();

    // Host is the initial type, so the name field starts enabled without handleCheckbox being
    // called.
    cbgForObjectType.setSelectedCheckbox(host);

    // Primary domains are appended before secondary ones.
    setFullyQualifiedDomainNameList(new RequestList(RequestList.rl_AllPriDoms).getReturnedList
      (parent.clientResources, parent.dataOut));

    setFullyQualifiedDomainNameList(new RequestList(RequestList.rl_AllSecDoms).getReturnedList
      (parent.clientResources, parent.dataOut));

    addWindowListener(this);
  }

  private void addComponentsToGrid()
  {
    constraints.fill= GridBagConstraints.HORIZONTAL;
    constraints.weightx= 1.0;
    constraints.weighty= 1.0;

    GridBagConstraints constraints2= new GridBagConstraints();	
    constraints2.anchor= GridBagConstraints.WEST;
    constraints2.fill= GridBagConstraints.HORIZONTAL;

    GridBagLayout gridBag2= new GridBagLayout();
    objectTypePanel.setLayout(gridBag2);

    // A left inset of 25 pixels indents the three type buttons inside the bordered panel.
    constraints2.insets= new Insets(0, 25, 0, 0);

    constrain(host, gridBag2, constraints2, 0, 0, 0, 1);
    objectTypePanel.add(host);

    constrain(alias, gridBag2, constraints2, 0, 1, 0, 1);
    objectTypePanel.add(alias);

    constrain(domain, gridBag2, constraints2, 0, 2, 0, 1);
    objectTypePanel.add(domain);

    wholePanel.setLayout(gridBagPanel);

    constraintsPanel.fill= GridBagConstraints.HORIZONTAL;

    // X,Y,# columns, # rows;
    constrain(panelExplanation, gridBagPanel, constraintsPanel, 0, 0, 6, 2);
    wholePanel.add(panelExplanation);

    // Width 0 (REMAINDER) lets the type panel span the full row; its four rows start at row 2,
    // below the two-row explanation.
    constrain(objectTypePanel, gridBagPanel, constraintsPanel, 0, 2, 0, 4);
    wholePanel.add(objectTypePanel);

    // Labels take columns 0 to 2 and the field or choice takes the rest of the row, so rows 7 and
    // 8 line up.
    constrain(nameLabel, gridBagPanel, constraintsPanel, 0, 7, 3, 1);
    wholePanel.add(nameLabel);

    constrain(theName, gridBagPanel, constraintsPanel, 3, 7, 0, 1);
    wholePanel.add(theName);

    constrain(domainNameLabel, gridBagPanel, constraintsPanel, 0, 8, 3, 1);
    wholePanel.add(domainNameLabel);

    constrain(domainName, gridBagPanel, constraintsPanel, 3, 8, 0, 1);
    wholePanel.add(domainName);

    setLayout(gridBag);
    add(wholePanel, gridBag, constraints, 0, 0, 0, 1);

    // Only the button panel gets NONE and EAST; components added earlier keep their own copies of
    // the constraints.
    constraints.fill= GridBagConstraints.NONE;
    constraints.anchor= GridBagConstraints.EAST;
    add(buttonPanel, gridBag, constraints, 0, 1, 0, 0);
  }
   
  private void initButtonPanel()
  {
    buttonLabels= new String[NUM_BUTTONS];
    buttonLabels[0]= parent.clientResources.getString("BUTTON_PANEL_OK");
    buttonLabels[1]= parent.clientResources.getString("BUTTON_PANEL_CANCEL");
    buttonLabels[2]= parent.clientResources.getString("BUTTON_PANEL_HELP");
    buttons= new Button[buttonLabels.length];

    for(int i= 0; i< buttonLabels.length; i++) 
    {
      buttons[i]= new Button(buttonLabels[i]);	
      buttons[i].addActionListener(this);
      buttons[i].addKeyListener(this);
    }

    buttonPanel= new ButtonPanel(this, buttons);	
  }

  private boolean checkRequiredFields() 
  {
    // The text is trimmed and lowercased before use, so " WWW " is looked up as "www".
    String domainText, name= new String(theName.getText().trim().toLowerCase());
    
    // Host and alias first require a non-empty name; otherwise a message box is shown and false
    // keeps the frame open.
    if (cbgForObjectType.getSelectedCheckbox() == host ||
      cbgForObjectType.getSelectedCheckbox() == alias)
    {
      if (name == null || name.length() <= 0)
      {
        okBox= new msgBox(parent.clientResources, parent.clientResources.
          getString("FIND_OBJECT_FRAME_NAME"), parent.clientResources.
          getString("FIND_NAME_REQUIRED_TEXT"), 1,
          true, this, this);

        return false;
      }
    }
    else
    {
      if (cbgForObjectType.getSelectedCheckbox() == domain)
      {
        // A primary domain goes to PrimaryDomainSelected; otherwise a domain the server reports as
        // existing goes to SecondaryDomainSelected.
        domainText= domainName.getSelectedItem().trim();

        if (new Question(Question.q_DomainIsPrimary, domainText).
          getReturnedTrueOrFalse(parent.dataOut))
        {
          parent.PrimaryDomainSelected(domainText);

          return true;
        }
        else
        if (new Question(Question.q_DomainExists, domainText).
          getReturnedTrueOrFalse(parent.dataOut))
        {
          parent.SecondaryDomainSelected(domainText);

          return true;
        }
      }

      // The domain branch returns true whether or not either question matched, so OK then closes
      // the frame.
      return true;
    }

    // For host and alias, a missing selection becomes an empty domain; otherwise the domain is
    // trimmed and lowercased.
    domainText= domainName.getSelectedItem();
    domainText= (domainText == null) ? "" : domainText.trim().toLowerCase();

    if (cbgForObjectType.getSelectedCheckbox() == host)
    {
      // Reverse-mapping domains use q_IsARevHost: name "1" in "10.in-addr.arpa" is checked as
      // "1.10.in-addr.arpa".
      if (domainText.endsWith("in-addr.arpa"))
      {
        if (new Question(Question.q_IsARevHost, name+"."+domainText).
          getReturnedTrueOrFalse(parent.dataOut))
        {
          parent.ReverseHostSelected(name, domainText);
          return true;
        }
        else
        {
          // MessageFormat receives the name as argument 0 and the domain as argument 1 for the
          // resource text.
          Object [] messageArguments= {name, domainText};
          okBox= new msgBox(parent.clientResources, parent.clientResources.
            getString("FIND_OBJECT_FRAME_NAME"), MessageFormat.format(parent.
            clientResources.getString("HOST_NOT_FOUND_TEXT"), 
            messageArguments), 1, true, this, this);
          return false;
        }
      }
      else
      {
        if (new Question(Question.q_IsAHost, name+"."+domainText).
          getReturnedTrueOrFalse(parent.dataOut))
        {
          parent.HostSelected(name, domainText);
          return true;
        }
        else
        {
          Object [] messageArguments= {name, domainText};
          okBox= new msgBox(parent.clientResources, parent.clientResources.
            getString("FIND_OBJECT_FRAME_NAME"), MessageFormat.format(parent.
            clientResources.getString("HOST_NOT_FOUND_TEXT"), 
            messageArguments), 1, true, this, this);

          return false;
        }
      }
    }
    else
    {
      // Only alias reaches this branch, and it is checked as name.domain in the same way.
      if (new Question(Question.q_IsAnAlias, name+"."+domainText).
        getReturnedTrueOrFalse(parent.dataOut))
      {
        parent.AliasSelected(name, domainText);		
        return true;
      }
      else
      {
        Object [] messageArguments= {name, domainText};
        okBox= new msgBox(parent.clientResources, parent.clientResources.
          getString("FIND_OBJECT_FRAME_NAME"), MessageFormat.format(parent.
          clientResources.getString("ALIAS_NOT_FOUND_TEXT"), 
          messageArguments), 1, true, this, this);
        return false;
      }
    }
  }
  
  private void handleButton(Button button)
  {
    // OK closes the frame only when checkRequiredFields succeeded, and by then it has already
    // notified the parent.
    if(button == buttons[OK_BUTTON])
    {
      if (checkRequiredFields())
        dispose();
    }

    if(button == buttons[CANCEL_BUTTON])
    {
      parent.requestFocus();
      dispose();
    }

    if(button == buttons[HELP_BUTTON])
      parent.handleHelp("ddscwnf.htm#HDRWNF");
  }


  //==================================================================
  //
  // Implement Event Handlers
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

  public void windowOpened(WindowEvent event) {}

  /**
   * Closing the window acts like Cancel.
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

  /**
   * Called when a message box is answered; focus returns to this frame so the user can correct the
   * input.
   */
  public void msgBoxSelection(int id, int buttonType)
  {
    requestFocus();
  }

  public void keyTyped(KeyEvent event) {}

  public void keyPressed(KeyEvent event)
  {	
    Object source= event.getSource();

    // Enter on a button acts as a click; Enter on a type checkbox changes its state by hand.
    if(event.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if(source instanceof Button)		
        handleButton((Button)source);

      if(source instanceof Checkbox)
      {
        Checkbox cb= (Checkbox) source;

        // setState fires no ItemEvent, so handleCheckbox is called directly to update the name
        // field.
        cb.setState(!cb.getState());
        handleCheckbox();
      }
    }
  }

  public void keyReleased(KeyEvent event) {}
}
