package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * This class is used to create double-list list-boxes with a label and 2 fields for host name
 * and preference . The add button will add these fields to a list box. 
 * The remove button will remove selected item(s) from the list box.
 * 
 */
public class MailExchangeListPanel extends ListPanel implements ActionListener, KeyListener {

  private final static String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

  // Boundary values
  private final static int MAX_MAIL_PREFERENCE = 0xffff;
  /**
   * Accepted preferences run from 0 to 0xffff (65535) inclusive.
   */
  private final static int MIN_MAIL_PREFERENCE = 0;

  private final static int HOST_FIELD = 0;
  private final static int PREFERENCE_FIELD = 1;

  /**
   * Kept in this class because ListPanel's parent and resources fields are private.
   */
  private ListPanelUser parent;
  private String parentFrameName;
  private ResourceBundle resources;

  private msgBox invalidBox;

  /**
    * Constructor
   */
  public MailExchangeListPanel(ListPanelUser parent,
                               ResourceBundle resources,
                                String parentFrameName,                                     
       			       int numRows ) {
   
     // parent must also be a Container, or this cast throws ClassCastException.
     super((Container)parent,                            
         resources,                            // resource bundle to get text for display
         resources.getString("MAIL_PANEL_LABEL"),	
         resources.getString("MAIL_HOST_LABEL"),
         resources.getString("MAIL_PREFERENCE_LABEL"), 
         numRows,    
         resources.getString("MAIL_PANEL_EXPLANATION_LABEL")
     );

     this.parent = parent;
     this.parentFrameName = parentFrameName;
     this.resources = resources;

     Object[] args = {// give argument for user's min and max values
                new Integer(MIN_MAIL_PREFERENCE),
                new Integer(MAX_MAIL_PREFERENCE)
                   };

      // Replaces the raw pattern given to super with one filled in with the range. {0} and {1}
      // become 0 and 65,535 in an English locale, since MessageFormat groups digits. The layout
      // rows were counted from the raw pattern.
      super.setExplanationText(MessageFormat.format(resources.getString("MAIL_PANEL_EXPLANATION_LABEL"), args));
  }

  /**
   * Constructor
   * 
   * @param parent The parent container
   * @param resources Contains the resource bundle looking up strings
   * @param parentFrameName The title used for message boxes
   * @param panelTitle The title of the panel
   * @param numRows How many rows shown (0 for automatic)
   */
  public MailExchangeListPanel(ListPanelUser parent, 
                               ResourceBundle resources,
                               String parentFrameName, 
                               String panelTitle, 
                               int numRows) {

     super((Container)parent,                            
           resources,                            // resource bundle to get text for display
           panelTitle,
           resources.getString("MAIL_HOST_LABEL"),
           resources.getString("MAIL_PREFERENCE_LABEL"), 
           numRows   // how many rows (items) shown in the list panel's list box
           );
     this.parent = parent;
     this.parentFrameName = parentFrameName;
     this.resources = resources;
  }

 /**
  * Constructor
  * 
  * @param parent The parent container
  * @param resources Contains the resource bundle looking up strings
  * @param parentFrameName The title used for message boxes
  * @param panelTitle The title of the panel
  * @param numRows How many rows shown (0 for automatic)
  * @param explanationText Some useful text explaining this panel's purpose
  */
  public MailExchangeListPanel(ListPanelUser parent, 
                               ResourceBundle resources,
                               String parentFrameName, 
                               String panelTitle, 
                               int numRows,
                               String explanationText) {

      super((Container)parent,                            
            resources,                            // resource bundle to get text for display
            panelTitle,
            resources.getString("MAIL_HOST_LABEL"),
            resources.getString("MAIL_PREFERENCE_LABEL"), 
            numRows,   // how many rows (items) shown in the list panel's list box
            explanationText
            );      
      this.parent = parent;
      this.parentFrameName = parentFrameName;
      this.resources = resources;
  }

  /**
   *getMailHost
   *-----------
   * This method returns the mail host field's TextLine value in lower case 
   * with any leading or trailing blanks removed.
   *
   * @return Text in field.
   */
  public String getMailHost(){
    // Host names are read, checked and stored in lower case.
    return (getFirstTextField()).toLowerCase();
  }

  /**
   *setMailHost
   *-----------------------------
   * This method puts text into the mail host field.
   * 
   * @param newText to be put into the field.
   */
  public void setMailHost(String newText){
     // Lower-cased here and trimmed by setFirstTextField. A null text throws NullPointerException.
     setFirstTextField(newText.toLowerCase());
   }

  /**
   *getMailPreference
   *--------------------------
   * This method returns the mail preference field's value as an integer.
   *
   * @return The preference, or Integer.MIN_VALUE if the field is empty or not a valid number.
   */
  public int getMailPreference(){
    String text = getSecondTextField();
    int preferenceValue;

    // Integer.MIN_VALUE marks empty or unparsable text. validateMailPreference rejects it, so such
    // text is never added.
    if (text.equals("") != true) {
        if (TcpipValidation.IsLessThanMaxIntegerValue(text) == true) {
	        try {         
                   preferenceValue = new Integer(text).intValue();
	        }
	        catch (NumberFormatException ex) {
                   
                   //If the exception is handled adequeately set the pref value to minInt so we cannot
                   //add it to the list box later
                   preferenceValue = Integer.MIN_VALUE;
	        }
	    }
        else 
            preferenceValue = Integer.MIN_VALUE;

    }
    else 
        preferenceValue = Integer.MIN_VALUE;

    return preferenceValue;
  }

  /**
   *setMailPreference
   *--------------------------
   * This method puts text into the mail preference field.
   * 
   * @param newText to be put into the field.
   */
  public void setMailPreference(String newText){
    // Not checked here. The preference is validated only on add.
    setSecondTextField(newText);
   }

  /**
   *getMailList
   *-----------------
   * This method will return the mail list (all added mail exchanges)
   * to the user. The list is returned as an array of formatted 
   * host-preference Strings; any leading or trailing blanks are removed.
   * 
   * @return The list entries.
   */
  public String[] getMailList(){
     return getItemList();
   }

  /**
   *setMailList
   *---------------------
   * This method puts mail exchange entries into the Mail Exchange Panel's 
   * exchange list box.
   * 
   * @param mailList of exchange entries added one by one.
   */
  public void setMailList(String[] mailList){
     // Entries are lower-cased and appended to the existing list. A null array is ignored, but a
     // null element throws NullPointerException.
     if (mailList != null)
       for (int index = 0; index < mailList.length; index++)
         super.addItem(mailList[index].toLowerCase());
   }

  /**
   * handleButton.
   * -------------
   * This method processes button presses for this ListPanel. This method
   * handles the 'add' and the 'remove' button; other buttons are ignored.
   * 
   * @param button The button that was pressed on the ListPanel.
   */
  private void handleButton(Button button) {

     // Private, so it does not replace ListPanel.handleButton. This class's actionPerformed and
     // keyPressed call it, and the optional button is ignored.
     if (button == super.getAddButton())
       handleAdd();
     else
       if (button == super.getRemoveButton())
         super.handleRemove();
  }

  /**
   * handleAdd
   * -------------
   *  This method will add the given field's text to the ListPanel's list.
   *  Check to make sure the host name is valid and the preference is in the
   *  appropriate range. If any of these happen to be false, a popup will
   *  inform the user of the error. If both fields are valid this method will
   *  call the super class's handle add with the two String fields it will cancatenate
   *  on the list panels list.
   */
  protected void handleAdd() {

     boolean addData = true;

     // The host is checked first, and the preference only for a valid host, so at most one message
     // appears per press.
     if (TcpipValidation.IsValidFQTcpipName(getMailHost()) == false) {
        addData = false;
        // popup invalid host name message
     
        invalidBox =  new msgBox(resources,
                         parentFrameName,
                         resources.getString("INVALID_MAIL_HOST_TEXT"),
                         1,true);
      
        this.selectAll(HOST_FIELD);
        this.requestFocus(HOST_FIELD);
     }
     else {

         if (validateMailPreference(getMailPreference()) != true) {
              addData = false;
              
              Object[] args = {// give argument for user's min and max values
                new Integer(MIN_MAIL_PREFERENCE),
                new Integer(MAX_MAIL_PREFERENCE)
                   };
         
              // popup invalid preference message

              invalidBox =  new msgBox(resources,
                           parentFrameName,
                           MessageFormat.format(resources.getString("INVALID_MAIL_PREFERENCE_TEXT"),
                                      args),
                           1,true);
      
              this.selectAll(PREFERENCE_FIELD);
              this.requestFocus(PREFERENCE_FIELD);
           }
         else
              addData = true;
         }//else host is valid
        

        // The list entry is the preference, the separator, then the host: preference 10 and host
        // mx give "10     mx". The super method also clears both fields.
        if (addData == true)
           super.handleAdd(Integer.toString(getMailPreference()), getMailHost());

  }


  /**
   * validateMailPreference
   * ----------------------
   * This method returns a boolean. If the preference value is in 
   * the acceptable range it will return true otherwise it will be false.
   * 
   * @param preference The preference value.
   */
  private boolean validateMailPreference(int preference) {
     boolean isValid = true;

     // Integer.MIN_VALUE is already below the minimum. Its test names the getMailPreference
     // sentinel.
     if ((preference == Integer.MIN_VALUE) ||
         (preference < MIN_MAIL_PREFERENCE) || 
         (preference > MAX_MAIL_PREFERENCE))
        isValid = false;
     else
        isValid = true;
            
     return isValid;
  }

  /**
   * Overrides ListPanel.actionPerformed, which the panel registered on its buttons. Unlike the
   * base class, it does not forward the event to the parent container.
   */
  public void actionPerformed(ActionEvent event) {
    Object button = event.getSource();
      
      if (button instanceof Button) {
	  handleButton((Button)button); 
      }
  }
    
    public void keyTyped(KeyEvent event) {}
    
    /**
     * Enter on a focused button acts as a click. The key event is not forwarded to the parent.
     */
    public void keyPressed(KeyEvent event) {
	Object button = event.getSource();
	
	if ((event.getKeyCode() == KeyEvent.VK_ENTER) && (button instanceof Button))
	    handleButton((Button)button); 
    }
    
    public void keyReleased(KeyEvent event) {}

}
