/*
 * Sends a trace request to a server, with a boolean that is true when onButton is pressed and
 * false when offButton is pressed. There is no OK button, because the pressed button itself picks
 * the flag. Both buttons share one path: it checks the host, saves the host and password on the
 * owning DadminFrame and starts a socket handler. Cancel and either of the two buttons re-enable
 * the frame and dispose the dialog, while Help leaves it open.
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

class dTrace extends Dialog implements ActionListener {
   private final static String copyright1 = "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

   private Button onButton;
   private Button offButton;
   private Button cancelButton;
   private Button helpButton;
   private TextField serverText;
   private TextField pwText;

   private DadminFrame da;
   private Frame f;

   public dTrace(DadminFrame da,Frame f,String title) {
      super(f,title,false);
      this.f = f;
      this.da = da;

      try {
         setLocale(da.getLocale());
         }
      catch (Exception e) {};

      onButton = new Button(DadminNLS.nls("s11"));
      offButton = new Button(DadminNLS.nls("s12"));
      cancelButton = new Button(DadminNLS.nls("Cancel"));
      helpButton = new Button(DadminNLS.nls("Help"));
      onButton.addActionListener(this);
      offButton.addActionListener(this);
      cancelButton.addActionListener(this);
      helpButton.addActionListener(this);
      ButtonKeyListener bkl = new ButtonKeyListener();
      onButton.addKeyListener(bkl);
      offButton.addKeyListener(bkl);
      cancelButton.addKeyListener(bkl);
      helpButton.addKeyListener(bkl);

      setLayout(new BorderLayout());

      ServerField sf = new ServerField(this,da.serverHost,da.serverPassword,da.isApplication);
      serverText = sf.getServerText();
      pwText = sf.getPwText();

      Container dp2 = new Panel();
      dp2.add(onButton);
      dp2.add(offButton);
      dp2.add(cancelButton);
      dp2.add(helpButton);

      // All four buttons share one row in the south, and no other panel is added.
      add("South",dp2);

      pack();
      Toolkit tk = this.getToolkit();
      Dimension dim = tk.getScreenSize();
      Dimension mydim = this.getSize();
      this.setLocation((dim.width-mydim.width)/2,(dim.height-mydim.height)/2);
      // The dialog is non-modal, so setVisible returns at once and the frame is then disabled
      // while the dialog is up.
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

      // One branch serves both buttons. The event source decides the boolean passed to maketrace
      // and whether the "s13" or the "s14" status message is shown.
      if ((ae.getSource() == onButton)||(ae.getSource() == offButton)) {
         String server = serverText.getText();
         // In application mode, an empty result from validip.host stops at the "s04" message with
         // the dialog open. Otherwise the typed host is used unchanged.
         if (da.isApplication) {
            server = validip.host(server);
            if (server.length() == 0) {
               new MessageBox(this,f,getTitle(),DadminNLS.nls("s04"));
               return;
               }
            da.serverHost = server;
            }
         da.serverPassword = pwText.getText();

         dadminRequest r = new dadminRequest(server,da);
         r.maketrace(ae.getSource() == onButton);
         if (ae.getSource() == onButton) da.displayText(DadminNLS.nls("s13",server));
         else                            da.displayText(DadminNLS.nls("s14",server));
         (new SockHandler(da,server,r,da.serverPassword)).start();

         da.setEnabled(true);
         da.toFront();
         super.dispose();
         return;
         }

      if (ae.getSource() == helpButton) {
         da.doHelp("#HDRTRACE");
         return;
         }

      // An event from any other source falls through to here and is ignored.
      return;
      }
   }
