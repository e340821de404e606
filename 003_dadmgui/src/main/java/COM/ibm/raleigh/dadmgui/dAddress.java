package COM.ibm.raleigh.dadmgui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Dialog box for address update 
   * User can enter an IP address and send it either as
   * an address or as a pool.
*/
  class dAddress extends Dialog implements ActionListener {

private final static String copyright1 =
                  "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

  private Button addressButton;
  private Button poolButton;
  private Button cancelButton;
  private Button helpButton;

  // Server and password info
  private TextField serverText;
  private TextField pwText;
  private TextField IPAddress;

  private DadminFrame dadmin;
  private Frame parent;


  public dAddress(DadminFrame dadmin, Frame parent, String heading) {
    super(parent,heading,false);

    this.dadmin = dadmin;
    this.parent = parent;

        try {
            // If the frame's locale can't be read, the dialog keeps its default locale.
            setLocale(dadmin.getLocale());
        } catch (Exception e) {
        }

    addressButton = new Button(DadminNLS.nls("Address"));
    poolButton = new Button(DadminNLS.nls("Pool"));
    cancelButton = new Button(DadminNLS.nls("Cancel"));
    helpButton = new Button(DadminNLS.nls("Help"));
    ButtonKeyListener bkl = new ButtonKeyListener();
    addressButton.addKeyListener(bkl);
    poolButton.addKeyListener(bkl);
    cancelButton.addKeyListener(bkl);
    helpButton.addKeyListener(bkl);

    setLayout(new BorderLayout());
    // The ServerField constructor creates the serverField 
    // interface & adds it directly to this dialog container in the 
    // north position.  The created controls are then placed
    // in the class variables, so the action handler can reach them.
    ServerField sfld = new ServerField(this,dadmin.serverHost,dadmin.serverPassword,dadmin.isApplication);
    serverText = sfld.getServerText();
    pwText = sfld.getPwText();

    IPAddress = new TextField("", 15);
    Label ipPrompt = new Label(DadminNLS.nls("s08"));
    Container ipContainer = new Panel();
    ipContainer.add(ipPrompt);
    ipContainer.add(IPAddress);
    add("Center",ipContainer);
    Container southContainer = new Panel();
    southContainer.add(addressButton);
    southContainer.add(poolButton);
    southContainer.add(cancelButton);
    southContainer.add(helpButton);

    add("South",southContainer);


    pack();
    /* Calculate position - 1/2 screen minus 1/2 dialog */
    Dimension screenSize = getToolkit().getScreenSize();
    Dimension dialogSize = this.getSize();
    this.setLocation((screenSize.width - dialogSize.width)/2,
                     (screenSize.height - dialogSize.height)/2);
    setVisible(true);
    dadmin.setEnabled(false);
    addWindowListener(new MyWindowListener(dadmin));
    // Add Listeners
    poolButton.addActionListener(this);
    addressButton.addActionListener(this);
    cancelButton.addActionListener(this);
    helpButton.addActionListener(this);
  }

  /*
   * Process "Add Address & Add Pool"  buttons.
   *	The code for both buttons is almost identical; only the
   * pool flag passed along with the address differs.
   *	Also handles the Cancel and Help buttons.
   *
   * @parms evt   ActionEvent describing the button picked
   */
  public void actionPerformed(ActionEvent evt) {
    dadminRequest adminRequest;

    // Cancel closes the dialog without changing the saved server name or password.
    if (evt.getSource() == cancelButton) {
      dadmin.setEnabled(true);
      dadmin.toFront();
      super.dispose();
      return;
    }
    if ((evt.getSource() == addressButton) ||
		(evt.getSource() == poolButton)) {
    // Validate server address here
    String serverAddress = serverText.getText();


    /* Ensure server address is valid */
    /* Valid just if application */
    if (dadmin.isApplication) {
      serverAddress = validip.host(serverAddress);
      if (serverAddress.length() == 0) {
        new MessageBox(this, parent, this.getTitle(),
                         DadminNLS.nls("s04"));
        return;   // don't continue processing
      }
      dadmin.serverHost = serverAddress;
    }
    // The password is saved even if the address check below fails.
    dadmin.serverPassword = pwText.getText();


    String ipString = IPAddress.getText();

    /* Ensure IP Address is proper format, & validate it */
    int ipAddressValid;
    // The pool flag changes how the address is validated. A zero result means invalid; any other
    // value is passed to makeIPAddr as it is.
    if (evt.getSource() == poolButton) {
       ipAddressValid = validip.v(ipString,true);
    } else {
       ipAddressValid = validip.v(ipString,false);
    }

    // On an invalid address the dialog stays open with the owner still disabled, so the user can
    // correct the entry.
    if (ipAddressValid== 0) {
      new MessageBox(this, parent, this.getTitle(),
                      DadminNLS.nls("s09"));
      return;   // don't continue processing
    }
    // create the request & send it off to the server;
    adminRequest = new dadminRequest(serverAddress,dadmin);
    adminRequest.makeIPAddr(ipAddressValid,(evt.getSource() == poolButton));
    // dump status of request, out to the dadmin listbox.  includes address
    dadmin.displayText(DadminNLS.nls("s10",ipString,serverAddress));
    // The request runs on its own thread. The dialog closes without waiting, and the results
    // appear later in the main frame.
    SockHandler sockHandler = new SockHandler(dadmin,serverAddress,adminRequest,dadmin.serverPassword);
    sockHandler.start();

    // all done, so pop
    // enable the root window.
    // raise root window.
    // destroy dialog.
    dadmin.setEnabled(true);
    dadmin.toFront();

    super.dispose();
    }
    // Help leaves the dialog open and the main frame disabled.
    if (evt.getSource() == helpButton) {
      dadmin.doHelp("#HDRADDPOOL");
    }

  } // event handler for Add Address & Pool buttons
}
