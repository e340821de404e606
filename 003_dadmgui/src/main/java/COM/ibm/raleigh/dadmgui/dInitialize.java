/*
 * Asks for the server host and password and, after a Yes/No confirmation, sends an initialize
 * request to that server. OK checks the host, keeps it in the server field and opens a YesNo box.
 * The box's button events arrive at actionPerformed, which matches them against yn's buttons. Yes
 * builds the request and starts a socket handler. No, like Cancel, re-enables the owning
 * DadminFrame and disposes this dialog without sending anything. The server and yn fields carry
 * state from the OK event to the confirmation event.
 */
package COM.ibm.raleigh.dadmgui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dInitialize extends Dialog implements ActionListener {

   private final static String copyright1 = "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

   private Button okButton;
   private Button cancelButton;
   private Button helpButton;
   private TextField serverText;
   private TextField pwText;

   private DadminFrame da;
   private Frame f;

   /**
    * The only panel this constructor adds itself is the button row in the south, since there is no
    * field beyond the server ones.
    */
   public dInitialize(DadminFrame da,Frame f,String title) {
      super(f,title,false);
      this.f = f;
      this.da = da;

      try {
         setLocale(da.getLocale());
         }
      catch (Exception e) {};

      okButton = new Button(DadminNLS.nls("OK"));
      cancelButton = new Button(DadminNLS.nls("Cancel"));
      helpButton = new Button(DadminNLS.nls("Help"));

      setLayout(new BorderLayout());

      ServerField sf = new ServerField(this,da.serverHost,da.serverPassword,da.isApplication);
      serverText = sf.getServerText();
      pwText = sf.getPwText();

      Container dp3 = new Panel();
      dp3.add(okButton);
      dp3.add(cancelButton);
      dp3.add(helpButton);
      okButton.addActionListener(this);
      cancelButton.addActionListener(this);
      helpButton.addActionListener(this);
      ButtonKeyListener bkl = new ButtonKeyListener();
      okButton.addKeyListener(bkl);
      cancelButton.addKeyListener(bkl);
      helpButton.addKeyListener(bkl);

      add("South",dp3);

      pack();
      Toolkit tk = this.getToolkit();
      Dimension dim = tk.getScreenSize();
      Dimension mydim = this.getSize();
      this.setLocation((dim.width-mydim.width)/2,(dim.height-mydim.height)/2);
      this.setVisible(true);

      da.setEnabled(false);
      addWindowListener(new MyWindowListener(da));
      }

   /**
    * yn is null until OK opens a confirmation. The null checks below keep Yes/No matching off
    * before then, and Yes resets it to null.
    */
   YesNo yn;

   /** The server checked when OK was pressed; the request on Yes goes to it. */
   private String server;

   public void actionPerformed(ActionEvent ae) {
      if (ae.getSource() == cancelButton) {
         da.setEnabled(true);
         da.toFront();
         super.dispose();
         return;
         }

      if (ae.getSource() == okButton) {
         server = serverText.getText();
         // In application mode, an empty result from validip.host shows the "s04" message and
         // keeps the dialog open, before any confirmation is asked.
         if (da.isApplication) {
            server = validip.host(server);
            if (server.length() == 0) {
               new MessageBox(this,f,getTitle(),DadminNLS.nls("s04"));
               return;
               }
            da.serverHost = server;
            }
         da.serverPassword = pwText.getText();
         // The confirmation text is built from the field's raw text, while the request later uses
         // the checked server value.
         yn = new YesNo(this,f,getTitle(),DadminNLS.nls("s70",serverText.getText()));
         return;
         }

      if (ae.getSource() == helpButton) {
         da.doHelp("#HDRINITIAL");
         return;
         }

      if ((yn != null)&&(ae.getSource() == yn.yesButton)) {
         // Yes re-enables this dialog and brings it forward, then disposes the confirmation before
         // the request is built.
         this.setEnabled(true);
         this.toFront();
         yn.dispose(); yn = null;
         // The request, the status message and the handler all use the server checked when OK
         // was pressed.
         dadminRequest r = new dadminRequest(server,da);
         r.makeinit();

         da.displayText(DadminNLS.nls("s16",server));
         (new SockHandler(da,server,r,da.serverPassword)).start();

         da.setEnabled(true);
         da.toFront();
         super.dispose();
         return;
         }

      // No sends nothing and closes both the confirmation and this dialog. The host and password
      // saved on OK stay on the frame.
      if ((yn != null)&&(ae.getSource() == yn.noButton)) {
         this.setEnabled(true);
         this.toFront();
         yn.dispose();
         da.setEnabled(true);
         da.toFront();
         super.dispose();
         return;
         }
      }
   }
