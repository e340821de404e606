package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.BootstrapServer;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;

import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

/**
 * A class that provides a selection between a configuration in which a
 * bootstrap server is provided by a DHCP client and one in which it's
 * hard coded by the administrator.  It functions somewhat like a
 * RadioButtonAndText class with only a Text button, but with no
 * permanently selected "none" button.  It is placed on the
 * dialog panel when a prompt is required for the value of the bootstrap
 * server, but a null value is legal.
 *
 * <DT>TextFieldWithoutDefault fields:
 * <DT><DD><TT>tf</TT> - the text field
 *
 * @see		COM.ibm.raleigh.dhcpsgui.biz.BootstrapServer
 * @see		COM.ibm.raleigh.dhcpsgui.biz.DHCPServer
 */

class TextFieldWithoutDefault extends KeywordWidget {

   TextField tf;

   /**
    * Construct a TextFieldWithoutDefault with a blank description.
    *
    * @param  keywordName  the name of the keyword associated with the field.
    */

   public TextFieldWithoutDefault(String keywordName) {
      this("", keywordName);
   }

   /**
    * Construct a TextFieldWithoutDefault with a specific description.
    *
    * @param  title  the title of the panel
    * @param  keywordName  the name of the keyword associated with the widget
    */

   public TextFieldWithoutDefault(String title, String keywordName) {
      super(title, keywordName);
   }

   /**
    * Lay out a panel consisting of a text field panel.  This panel should
    * be called with the name of the text field.
    *
    * @param  fLabel  the font used to lay out labels for the panel.
    * @param  fButton  the font used to lay out buttons for the panel.
    */

	public void layoutPanel(Font fLabel, Font fButton) {
      super.layoutPanel(fLabel, fButton);
      gbc.insets = new Insets(0,20,0,0);
      // The text field is created only here, so layoutPanel must run before populatePanel or
      // saveState, which both use tf. The 20-pixel left inset indents the field and its hint
      // label.
      NotebookPanel.add(this, tf = new TextField(30), gbl, gbc, -1, -1, 0, 1);
      NotebookPanel.add(this,
    		  new Label(MiscellaneousPanel.TEXT_IP_ADDRESS_OR_HOSTNAME),
                        gbl, gbc, -1, -1, 0, 1);
   }

   /**
    * Populate the panel from keyword values.  This method should fetch all
    * items associated with a panel from the configuration, and use them
    * to set the panel's state.
    */

	public void populatePanel() {
      // The description picks what this field edits. The bootstrap server title edits the
      // BootstrapServer keyword. Any other title casts curItem to Subnetwork and edits its DDNS
      // server, so curItem must then be a Subnetwork.
      if (description.equals(MiscellaneousPanel.TEXT_BOOTSTRAP_SERVER)) {
         BootstrapServer ks = (BootstrapServer)curItem.getKeyword(keyword);
         if (ks != null) {
            // A missing keyword and a keyword with no value both show as an empty field.
            if (ks.getValue() != null) {
               tf.setText(ks.getValue());
               }
            else {
               tf.setText("");
               }
            }
         else {
            tf.setText("");
            }
         }
      else { // handle DDNS fields
         if (((Subnetwork)curItem).getDDNSServer() != null)
            tf.setText(((Subnetwork)curItem).getDDNSServer());
         else
            tf.setText("");
         }
      }

   /**
    * Save the state of the panel.  The text field will be read, and if it
    * has a non-null value, a bootstrap server item (with IP address or
    * host name) will be added to keyword.  If the
    * selection is "none," and the bootstrap server item is defined, it will
    * be deleted.
    *
    * @return true if the state was saved correctly, false otherwise.
    */

   public boolean saveState() {
      Message   msg;
      // The raw text is handed to the setter as typed, and an empty string is passed on too. The
      // setter decides whether it is valid.
      if (description.equals(MiscellaneousPanel.TEXT_BOOTSTRAP_SERVER))
         msg = curItem.setBootstrapServer(tf.getText());
      else // handle DDNS fields
         msg = ((Subnetwork)curItem).setDDNSServer(tf.getText());
      // A non-null Message means the value was rejected. It is tagged with this field's
      // description so the error shows where it came from, and false reports that the state was
      // not saved.
      if (msg != null) {
         msg.setLocation(description);
         callingNotebook.displayError(msg);
         return(false);
         }
      return(true);
      }

}
