package COM.ibm.raleigh.dadmgui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/*
 * Server & password prompt, for use by the admin dialogs
 *
 * Parameters:
 *      In:
 *      dialog  - dialog to contain serverfield
 *      server  - default server value
 *      password - default password 
 *      editable - if true, server name may be modified; if false, server is non-editable
 *      Controls created are accessible through
 *    getServerText()
 *    getPwText()
 */
class ServerField {
private final static String copyright1 =
                  "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";


 private TextField pwText;
private TextField serverText;


  /*
   * Constructor.  Builds the serverField interface
   */
  public ServerField(Dialog dialog,String server,String password,boolean editable) {



    /*
     * Build the server prompt, in a Panel
     */

    // Create controls
      Label sLabel = new Label(DadminNLS.nls("Server"));  //Prompt
      // 25 sets the display width only. It does not limit how much text can be entered.
      serverText = new TextField(25);  // IP address of server
      serverText.setText(server);  //from passed in parm
      // When not editable, the server name stays visible but is read-only.
      if (!editable) serverText.setEditable(false);


    // Layout prompt, in a single row
    // [Server] [____________]
    Label pwLabel = new Label(DadminNLS.nls("password"));
    pwText = new TextField(25);
    // The echo character hides the password on screen. getText still returns the typed text.
    pwText.setEchoChar('*');
    pwText.setText(password);
    Container srcontainer = new Panel();
    srcontainer.setLayout(new BorderLayout());
    Container src2 = new Panel();
    src2.add(sLabel);
    src2.add(serverText);
    // The server row goes North and the password row South of the inner panel. The whole panel
    // then fills the dialog's North area.
    srcontainer.add("North", src2);
    Container src3 = new Panel();
    src3.add(pwLabel);
    src3.add(pwText);
    srcontainer.add("South",src3);

    // Add to dialogue's main panel as part of the North (top) portion
    dialog.add("North",srcontainer);
  }
  /**
   * These return the live fields, so callers read whatever the user has typed at the moment they
   * call.
   */
  public TextField getPwText() {
    return pwText;
  }
  public TextField getServerText() {
    return serverText;
  }
}
