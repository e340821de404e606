/*
 * Prompts for the server host and password and for an interval count, then on OK builds a
 * statistics request for that count and starts a socket handler to send it. OK checks the host and
 * saves the host and password to the owning DadminFrame before it checks the count, so a bad count
 * still leaves the new host and password saved. Cancel and a completed OK re-enable the frame and
 * dispose the dialog.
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

class dStatistics extends Dialog implements ActionListener {
   private final static String copyright1 = "(c) Copyright IBM Corp 1992, 1997.  All rights reserved.";

   private Button okButton;
   private Button cancelButton;
   private Button helpButton;
   private TextField serverText;
   private TextField pwText;
   private TextField intervals;

   private DadminFrame da;
   private Frame f;

   public dStatistics(DadminFrame da,Frame f,String title) {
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

      // The default of 5 lies inside the 1 to 100 range that OK accepts.
      intervals = new TextField("5",5);

      Label dl = new Label(DadminNLS.nls("Intervals"));

      Container dp2 = new Panel();
      dp2.add(dl);
      dp2.add(intervals);
      add("Center",dp2);

      Container dp3 = new Panel();
      dp3.add(okButton);
      dp3.add(cancelButton);
      dp3.add(helpButton);

      add("South",dp3);

      pack();
      Toolkit tk = this.getToolkit();
      Dimension dim = tk.getScreenSize();
      Dimension mydim = this.getSize();
      // The dialog is centered on screen: after pack, each axis gets (screen size - dialog size) /
      // 2.
      this.setLocation(((dim.width-mydim.width)/2),((dim.height-mydim.height)/2));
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
         if (da.isApplication) {
            server = validip.host(server);
            if (server.length() == 0) {
               new MessageBox(this,f,getTitle(),DadminNLS.nls("s04"));
               return;
               }
            da.serverHost = server;
            }
         da.serverPassword = pwText.getText();
         String scount = intervals.getText();
         // The value -1 marks input that could not be parsed, so the range check below rejects it.
         // Integer.parseInt does not trim, so " 5" and "5 " fail just as "abc" does.
         int count = -1;
         try {
            count = Integer.parseInt(scount);
         } catch (NumberFormatException nfe) {
            count = -1;
         }

         // Counts from 1 to 100 inclusive are accepted. For example, "0" and "101" show the "s05"
         // message and keep the dialog open, while "100" passes.
         if ((count < 1)||(count > 100)) {
            new MessageBox(this,f,getTitle(),DadminNLS.nls("s05"));
            return;
            }

         // The dialog closes right after the handler is started, without waiting for it.
         dadminRequest r = new dadminRequest(server,da);
         r.makestatistics(count);

         da.displayText(DadminNLS.nls("s06",server));
         (new SockHandler(da,server,r,da.serverPassword)).start();

         da.setEnabled(true);
         da.toFront();
         super.dispose();
         return;
         }

      // Help leaves the dialog open and the frame disabled.
      if (ae.getSource() == helpButton) {
         da.doHelp("#HDRSTATIST");
         return;
         }
      }
   }
