package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
 * Panel for one domain's settings: the domain name, a static or dynamic choice, the Dynamic
 * Options button and the administrator e-mail field. Type changes and button presses are passed on
 * to the parent frame.
 */
class DomainCfgPanel extends Panel
  implements ActionListener, ItemListener, KeyListener
{
   public final static String cStmt1 =
   "Licensed Materials - Property of Acme \n Acme TCP/IP for OS/2 \n (c) Copyright Acme Ltd 1997. All rights reserved.\n";

   public final static String cStmt2 =
   "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

   public final static String appVersion = "Dynamic IP Version 1.0";

   public final static String modVersion = "This Class Version 1.0";

   /**
    * getDomainType returns only these two values. setDomainType treats any value other than
    * DYNAMIC as static.
    */
   public final static int DYNAMIC = 1;
   public final static int STATIC  = 2;

    //  All field number constants are numbered from 0 (zero).
   public static final int FIRST_FIELD = 0;
   /**
    * Field number understood by requestFocus and selectAll. Any other number is ignored.
    */
   public static final int DOMAIN_NAME_FIELD = 0;

   private static final int NUM_TEXT_COLUMNS = 20;

   private PrimaryDomainFrame parent;
   private ResourceBundle resources;
   private WrappedTextPanel textPanel;
   private Label domainNameLabel;
   private TextField fullyQualifiedDomainName;

   private Label domainTypeLabel;
   /**
    * Starts as STATIC to match staticBox, which initComponents selects first, and the Options
    * button, which starts disabled.
    */
   private int domainType = STATIC; // Default mode is static.
   private CheckboxGroup cbg;
   private Checkbox dynamicBox;
   private Checkbox staticBox;
   private Button dynamicOptionsButton;

   private Label mailLabel;
   private TextField mail;


  //*******************************************************************
  // Public Methods and Constructors
  //*******************************************************************

   public DomainCfgPanel( PrimaryDomainFrame frame,
                          ResourceBundle  aResources )
   {
      //  Set instance data variables.
      parent = frame;
      resources = aResources;

      //  Do initialization for the class.
      setBackground( DDNSUtility.BACKGROUND_COLOR );
      // initComponents must run before addComponentsToGrid, because the layout reads the text
      // panel's line count and places the components created here.
      initComponents();
      addComponentsToGrid();
   }

   //+------------------------------------------------------------------
   //|  Returns the insets between components which can be easily
   //|   relied on.
   //+------------------------------------------------------------------

   public Insets getInsets()
   {
      // A new Insets is built on every call, so a caller that changes the returned object cannot
      // alter this panel's margins.
      return ( new Insets( 3, 3, 3, 3 ) );
   }

   //+------------------------------------------------------------------
   //|  Given a field number to get to, put the focus in that field.
   //+------------------------------------------------------------------

   public void requestFocus( int field )
   {
      switch ( field )
      {
         case DOMAIN_NAME_FIELD:
            fullyQualifiedDomainName.requestFocus();
            break;

         default:
            break;
      }
   }

   //+------------------------------------------------------------------
   //|  Given a field number to get to, select all the characters in
   //|    the text field.
   //+------------------------------------------------------------------

   public void selectAll( int field )
   {
      switch ( field )
      {
         case DOMAIN_NAME_FIELD:
            // Selection happens only while the field is enabled. setFullyQualifiedDomainName
            // disables the field once it holds a non-blank name.
            if ( fullyQualifiedDomainName.isEnabled() )
               fullyQualifiedDomainName.selectAll();
            break;

         default:
            break;
      }
   }

   //+------------------------------------------------------------------
   //| Returns the fully qualified domain name.
   //+------------------------------------------------------------------

   public String getFullyQualifiedDomainName( )
   {
      // Trimmed, so a field holding only blanks gives "".
      return( fullyQualifiedDomainName.getText().trim( ) );
   }

   //+------------------------------------------------------------------
   //| Set the fully qualified domain name.
   //+------------------------------------------------------------------

   public void setFullyQualifiedDomainName( String domainName )
   {
      // A null name leaves both the text and the enabled state unchanged.
      if ( domainName != null )
      {
        fullyQualifiedDomainName.setText( domainName.trim() );
        // A non-blank name locks the field. A blank one such as "  " stores "" and unlocks it.
        if ( domainName.trim().compareTo("") != 0 )
          setEnabledDomainName( false );
        else
          setEnabledDomainName( true );
      }
   }

   //+------------------------------------------------------------------
   //| Set the fully qualified domain name enabled state.
   //+------------------------------------------------------------------

   public void setEnabledDomainName( boolean mode )
   {
      domainNameLabel.setEnabled( mode );
      fullyQualifiedDomainName.setEnabled( mode );
      if ( mode )
        fullyQualifiedDomainName.setBackground( DDNSUtility.TEXT_FIELD_ENABLE_COLOR );
      else
        fullyQualifiedDomainName.setBackground( DDNSUtility.TEXT_FIELD_DISABLE_COLOR );
   }

   //+------------------------------------------------------------------
   //| Returns whether the domain is dynamic or static.
   //+------------------------------------------------------------------

   public int getDomainType( )
   {
      // Reads the checkbox group rather than the cached value, so the result always matches what
      // is selected on screen. It also refreshes the cached domainType.
      if ( cbg.getSelectedCheckbox() == dynamicBox )
        domainType = DYNAMIC;
      else
        domainType = STATIC;

      return( domainType );
   }

   //+------------------------------------------------------------------
   //| Sets whether the domain is dynamic or static.
   //+------------------------------------------------------------------

   public void setDomainType( int domainType )
   {
     // The checkbox and button are updated before the parent is notified in either branch, so the
     // parent sees the new state.
     this.domainType = domainType;

     if ( this.domainType == DYNAMIC )
     {
        cbg.setSelectedCheckbox( dynamicBox );
        dynamicOptionsButton.setEnabled( true );
        parent.handleDomainType( );
     } else {
        cbg.setSelectedCheckbox( staticBox );
        dynamicOptionsButton.setEnabled( false );
        parent.handleDomainType( );
     }
   }

   //+------------------------------------------------------------------
   //| Returns the e-mail address of the domain administrator.
   //+------------------------------------------------------------------

   public String getAdminMailAddress( )
   {
      String mailStr = mail.getText().trim();

      return( mailStr.replace( '@', '.') );
   }

   //+------------------------------------------------------------------
   //| Sets the e-mail address of the domain administrator.
   //+------------------------------------------------------------------

   public void setAdminMailAddress( String address )
   {
      // Null is ignored. The address is stored trimmed, with '@' left as typed.
      if ( address != null )
      {
        mail.setText( address.trim() );
      }
   }

   //+------------------------------------------------------------------
   //| Provides access to the dynamic button to enable/disable.
   //+------------------------------------------------------------------

   public Button getDynamicOptionsButton( )
   {
     // Hands out the panel's own button, so enabling or disabling it through the caller changes
     // what is shown here.
     return( dynamicOptionsButton );
   }

   //*******************************************************************
   // Private Methods and Constructors
   //*******************************************************************

   private void add( Component comp, GridBagLayout gbLayout, GridBagConstraints gbConst,
                      int x, int y, int clientWidth, int clientHeight )
   {
     // Only position and span are overwritten. Fill, anchor, insets and weights carry over from
     // earlier calls, so the order of settings in addComponentsToGrid matters.
     // GridBagLayout.setConstraints copies the constraints, which is why one object can be reused.
     gbConst.gridx = x;
     gbConst.gridy = y;
     gbConst.gridwidth = clientWidth;
     gbConst.gridheight = clientHeight;
     gbLayout.setConstraints( comp, gbConst );
     add( comp );
   }

   //+------------------------------------------------------------------
   //| Construct the Add Domain field panel.
   //+------------------------------------------------------------------

   private void initComponents()
   {
      //  Initialize the text panel, the domain name field and the labels.
      textPanel = new WrappedTextPanel( resources.getString( "DOMAIN_CONFIGURATION_TEXT" ) );
      // ResourceBundle.getString throws MissingResourceException if any of these keys is absent.
      domainNameLabel = new Label ( resources.getString( "DOMAIN_LABEL" ), Label.LEFT );
      fullyQualifiedDomainName = new TextField ( "", NUM_TEXT_COLUMNS );
      domainTypeLabel = new Label ( resources.getString( "DOMAIN_TYPE_LABEL" ),
                                    Label.LEFT );
      //  Initialize the two checkboxes.
      domainType = STATIC;
      cbg = new CheckboxGroup();
      // Static starts selected in the group, consistent with domainType and with the disabled
      // Options button.
      staticBox = new Checkbox( resources.getString( "STATIC_LABEL" ), cbg, true );
      staticBox.addItemListener( this );
      staticBox.addKeyListener( this );
      dynamicBox = new Checkbox( resources.getString( "DYNAMIC_LABEL" ), cbg, false );
      dynamicBox.addItemListener( this );
      dynamicBox.addKeyListener( this );

      //  Setup the Dynamic Options button
      dynamicOptionsButton = new Button( resources.getString( "DYNAMIC_OPTIONS_LABEL" ) );
      dynamicOptionsButton.addActionListener( this );
      dynamicOptionsButton.addKeyListener( this );
      dynamicOptionsButton.setEnabled( false );

      //  Initialize the final text fields and their labels.
      mailLabel = new Label ( resources.getString( "ADMIN_E_MAIL_LABEL" ), Label.LEFT );
      mail = new TextField ( "", NUM_TEXT_COLUMNS );
   }

   //+------------------------------------------------------------------
   //|  Puts the fields in the correct order.
   //+------------------------------------------------------------------

   private void addComponentsToGrid( )
   {
      //  Create a grid bag layout for the dialog.
      int vertPos = textPanel.getNumDividedTextLines(); // Next vertical position on grid.
      // The text panel takes rows 0 to N-1, where N is its line count. Because vertPos starts at N
      // and is pre-incremented, the first field lands on row N+1. For example, 3 lines place the
      // domain label on row 4, and row 3 stays empty. A count of 0 would be read as gridheight
      // REMAINDER.
      GridBagLayout gbLayout = new GridBagLayout();
      GridBagConstraints gbConst = new GridBagConstraints();
      setLayout( gbLayout );
      gbConst.fill = GridBagConstraints.NONE;
      gbConst.anchor = GridBagConstraints.WEST;

      //  Lay out notes at the top of the form.
      gbConst.weightx = 1.0;
      // add never resets the weights, so every later component also gets 1.0 in both directions.
      gbConst.weighty = 1.0;
      gbConst.fill = GridBagConstraints.BOTH;
      add( textPanel, gbLayout, gbConst, 0, 0, 2, vertPos );

      // Lay out the Fully Qualified Domain Name Field.
      gbConst.insets = new Insets( 3, 3, 3, 3 );
      gbConst.fill = GridBagConstraints.NONE;
      add( domainNameLabel, gbLayout, gbConst, 0, ++vertPos, 1, 1 );
      gbConst.fill = GridBagConstraints.HORIZONTAL;
      // A width of 0 equals GridBagConstraints.REMAINDER, so the field ends its row.
      add( fullyQualifiedDomainName, gbLayout, gbConst, 1, vertPos, 0, 1 );

      // Lay out the Dynamic or Static Field.
      gbConst.fill = GridBagConstraints.NONE;
      // Fill is NONE here and stays NONE through the checkboxes, button and mail label.
      add( domainTypeLabel, gbLayout, gbConst, 0, ++vertPos, 0, 1 );
      // The 50-pixel left inset indents the two type checkboxes under their label.
      gbConst.insets = new Insets( 0, 50, 0, 0 );
      add( staticBox, gbLayout, gbConst, 0, ++vertPos, 0, 1 );
      // Width 1, not REMAINDER, so the Options button can share this row in column 1.
      add( dynamicBox, gbLayout, gbConst, 0, ++vertPos, 1, 1 );
      gbConst.insets = new Insets( 3, 3, 3, 3 );
      add( dynamicOptionsButton, gbLayout, gbConst, 1, vertPos, 0, 1 );

      // Lay out the mail address field.
      add( mailLabel, gbLayout, gbConst, 0, ++vertPos, 1, 1 );
      gbConst.fill = GridBagConstraints.HORIZONTAL;
      add( mail, gbLayout, gbConst, 1, vertPos, 0, 1 );
   }

   //+------------------------------------------------------------------
   //|  Local routine to handle the item within checkboxes,
   //|    handles static & dynamic mode
   //+------------------------------------------------------------------

   private void handleCheckbox( Checkbox source )
   {
      boolean theState;

      // Get the state of the check box.
      theState = ( source.getState( ) );

      // Events whose resulting state is false do nothing. The parent is notified only for a box
      // that ends up selected.
      if (( source == dynamicBox ) && ( theState ))
      {
        dynamicOptionsButton.setEnabled( true );
        domainType = DYNAMIC;
        // The button and domainType are updated before the parent is notified, so the parent can
        // read the new type.
        parent.handleDomainType( );
      } else if (( source == staticBox ) && ( theState ))
      {
        dynamicOptionsButton.setEnabled( false );
        domainType = STATIC;
        parent.handleDomainType( );
      }

   }

   //*******************************************************************
   // Interface support for click to buttons calls and Item Event Calls
   //*******************************************************************

   //+------------------------------------------------------------------
   //|  Local routine to handle the click on the dynamic options button.
   //+------------------------------------------------------------------

   public void actionPerformed ( ActionEvent event )
   {
        //  Determine which object caused the action.
        Object  source = event.getSource();

        //  Handle the control button click if that is what caused the event.
        if ( source == dynamicOptionsButton )
            parent.handleButton( ( Button )source ); //  Forward event to parent.

   }

   //+------------------------------------------------------------------
   //|  Local routine to handle the events from a set of check boxes,
   //|    handles static & dynamic mode
   //+------------------------------------------------------------------

   public void itemStateChanged( ItemEvent event )
   {
      ItemSelectable source;

      source = event.getItemSelectable( );

      // Item events come only from the two checkboxes registered in initComponents. The check
      // guards the cast.
      if (source instanceof Checkbox)
      {
         handleCheckbox( (Checkbox) source);
      }
   }

   //+------------------------------------------------------------------
   //|  Local routine to handle the events the key presses.
   //+------------------------------------------------------------------

   public void keyTyped( KeyEvent event )
   {
      // Required by KeyListener. Only keyPressed acts on keys.
      ;
   }

   //+------------------------------------------------------------------
   //|  Local routine to handle the events the key presses.
   //+------------------------------------------------------------------

   public void keyPressed( KeyEvent event )
   {
      Object   source = event.getSource();

      // Enter acts like a click: it forwards the Options button, or flips the focused checkbox and
      // then applies the resulting state.
      if ( event.getKeyCode() == KeyEvent.VK_ENTER ) {

         if ( source == dynamicOptionsButton )
            parent.handleButton( ( Button )source ); //  Forward event to parent.
         else if ( source instanceof Checkbox ) {
            Checkbox checkBox = ( Checkbox )source;
            checkBox.setState( !checkBox.getState( ) );
            handleCheckbox( checkBox );
         }
      }

   }

   //+------------------------------------------------------------------
   //|  Local routine to handle the events the key presses.
   //+------------------------------------------------------------------

   public void keyReleased( KeyEvent event )
   {
      ;
   }

}
