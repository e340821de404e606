/*
 * Prompts for the server host and password and for an address, then on OK checks the address,
 * builds a delete request for it and starts a socket handler to send it. The constructor seeds the
 * server fields from the owning DadminFrame, shows the non-modal dialog centered and disables the
 * frame. Cancel and a completed OK re-enable the frame and dispose the dialog, while Help leaves
 * it open. OK runs its checks in order, host first and then address.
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

class dDelete extends Dialog implements ActionListener {
   private final static String copyright1 = "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

   private Button okButton;
   private Button cancelButton;
   private Button helpButton;
   private TextField serverText;
   private TextField pwText;
   private TextField IPAddress;

   private DadminFrame da;
   private Frame f;

   public dDelete(DadminFrame da,Frame f,String title) {
      super(f,title,false);
      this.da = da;
      this.f = f;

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

      IPAddress = new TextField("",15);

      Label dl = new Label(DadminNLS.nls("s08"));

      Container dp2 = new Panel();
      dp2.add(dl);
      dp2.add(IPAddress);
      add("Center",dp2);

      Container dp3 = new Panel();
      dp3.add(okButton);
      dp3.add(cancelButton);
      dp3.add(helpButton);

      add("South",dp3);

      // The dialog is centered after pack so that getSize is the laid-out size: each axis gets
      // (screen size - dialog size) / 2.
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
         // In application mode, an empty result from validip.host shows the "s04" message and
         // keeps the dialog open. When isApplication is false, the typed host is used unchecked
         // and is not saved.
         if (da.isApplication) {
            server = validip.host(server);
            if (server.length() == 0) {
               new MessageBox(this,f,getTitle(),DadminNLS.nls("s04"));
               return;
               }
            da.serverHost = server;
            }
         // The password is stored before the address check, so a rejected address still leaves the
         // new host and password saved on the frame.
         da.serverPassword = pwText.getText();

         // validip.v turns the text into an int, and 0 means the text was rejected. In that case
         // the "s09" message is shown and the dialog stays open for correction.
         int IPAddr = validip.v(IPAddress.getText(),false);
         if (IPAddr == 0) {
            new MessageBox(this,f,getTitle(),DadminNLS.nls("s09"));
            return;
            }

         // The request carries the parsed int, not the typed text. The dialog closes right after
         // the handler is started, without waiting for it.
         dadminRequest r = new dadminRequest(server,da);
         r.makeDeleteinfo(IPAddr);

         da.displayText(DadminNLS.nls("s15",server));
         (new SockHandler(da,server,r,da.serverPassword)).start();

         da.setEnabled(true);
         da.toFront();
         super.dispose();
         return;
         }

      if (ae.getSource() == helpButton) {
         da.doHelp("#HDRDELETE");
         return;
         }
      }
   }
