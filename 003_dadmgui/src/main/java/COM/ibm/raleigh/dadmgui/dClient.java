/*
 * Prompts for a client ID and for the server host and password, then on OK builds a client request
 * and starts a socket handler to send it. The constructor seeds the server fields from the owning
 * DadminFrame, centers and shows the dialog, and disables that frame. Cancel and a completed OK
 * re-enable the frame, bring it forward and dispose the dialog. OK also writes the host and
 * password back to the frame, so later dialogs open with the last values used.
 */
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
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dClient extends Dialog implements ActionListener {

   private final static String copyright1 = "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

   private Button okButton;
   private Button cancelButton;
   private Button helpButton;
   private TextField serverText;
   private TextField pwText;
   private TextField ClientID;

   private DadminFrame da;
   private Frame f;

   /**
    * The dialog is built non-modal, so setVisible returns at once; the frame is disabled
    * afterwards to keep input on this dialog.
    */
   public dClient(DadminFrame da,Frame f,String title) {
      super(f,title,false);
      this.f = f;
      this.da = da;

      // Any exception here is ignored, and the dialog keeps its default locale.
      try {
         setLocale(da.getLocale());
         }
      catch (Exception e) {};

      okButton = new Button(DadminNLS.nls("OK"));
      cancelButton = new Button(DadminNLS.nls("Cancel"));
      helpButton = new Button(DadminNLS.nls("Help"));
      okButton.addActionListener(this);
      cancelButton.addActionListener(this);
      helpButton.addActionListener(this);
      ButtonKeyListener bkl = new ButtonKeyListener();
      okButton.addKeyListener(bkl);
      cancelButton.addKeyListener(bkl);
      helpButton.addKeyListener(bkl);

      setLayout(new BorderLayout());

      ServerField sf = new ServerField(this,da.serverHost,da.serverPassword,da.isApplication);
      serverText = sf.getServerText();
      pwText = sf.getPwText();

      ClientID = new TextField("",20);

      Label dl = new Label(DadminNLS.nls("Client ID"));

      Container dp2 = new Panel();
      dp2.add(dl);
      dp2.add(ClientID);
      add("Center",dp2);

      Container dp3 = new Panel();
      dp3.add(okButton);
      dp3.add(cancelButton);
      dp3.add(helpButton);

      add("South",dp3);

      // pack runs first so that getSize gives the laid-out size used for centering; for example, a
      // 300x120 dialog on a 1024x768 screen lands at (362, 324).
      pack();
      Toolkit tk = this.getToolkit();
      Dimension dim = tk.getScreenSize();
      Dimension mydim = this.getSize();
      this.setLocation((dim.width-mydim.width)/2,(dim.height-mydim.height)/2);
      this.setVisible(true);

      da.setEnabled(false);
      addWindowListener(new MyWindowListener(da));
      }

   public void actionPerformed(ActionEvent ae) {
      if (ae.getSource() == cancelButton) {
         da.setEnabled(true);
         da.toFront();
         super.dispose();
         return;
         }

      if (ae.getSource() == okButton) {
         String server = serverText.getText();
         // Only in application mode is the host normalized by validip.host and saved to the frame.
         // An empty result shows the "s04" message and returns with the dialog still open and no
         // request built. Otherwise the typed text is used unchanged and serverHost keeps its old
         // value.
         if (da.isApplication) {
            server = validip.host(server);
            if (server.length() == 0) {
               new MessageBox(this,f,getTitle(),DadminNLS.nls("s04"));
               return;
               }
            da.serverHost = server;
            }
         da.serverPassword = pwText.getText();
         String cid = ClientID.getText();

         // The client ID goes into the request as typed, with no check, even when it is empty. The
         // dialog closes without waiting for the handler.
         dadminRequest r = new dadminRequest(server,da);
         r.makeclient(cid);

         da.displayText(DadminNLS.nls("s07",server));
         (new SockHandler(da,server,r,da.serverPassword)).start();

         da.setEnabled(true);
         da.toFront();
         super.dispose();
         return;
         }

      if (ae.getSource() == helpButton) {
         da.doHelp("#HDRCLIENT");
         return;
         }
      }
   }
