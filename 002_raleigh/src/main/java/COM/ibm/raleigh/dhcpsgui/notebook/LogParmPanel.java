/*
 * Edits the log file's name, maximum file count and maximum size as text fields. layoutPanel
 * creates the fields and must run before populatePanel, which copies the log file's current values
 * into them. initializePanel supplies the log file and the notebook used to show errors. saveState
 * pushes each field back through the log file's setters, stops at the first rejected value and
 * shows its message.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.BINLServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.LogFile;
import COM.ibm.raleigh.dhcpsgui.biz.Message;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;

class LogParmPanel
    extends NotebookPanel
{
   static final String LABEL_MAX_LOG_FILES = DHCPServerGUI.getResourceString("TEXT_LABEL_MAX_LOG_FILES");
   static final String LABEL_MAX_LOG_SIZE  = DHCPServerGUI.getResourceString("TEXT_LABEL_MAX_LOG_SIZE");
   static final String LABEL_LOG_NAME      = DHCPServerGUI.getResourceString("TEXT_LABEL_LOG_FILE_NAME");

   private LogFile  log;
   private NotebookFrame  callingNotebook; // used to display error messages
   private TextField logFileName;
   private TextField numLogFiles;
   private TextField logFileSize;

   public void initializePanel(ConfigItem cxInfo, NotebookFrame callingNotebook)
   { 
      // A BINL server notebook needs BINLServerParameters as cxInfo and any other notebook
      // ServerParameters, or the cast throws ClassCastException.
      if ( callingNotebook instanceof BINLServerParametersNotebookFrame)
         log        = ((BINLServerParameters)cxInfo).getLogFile();
      else
         log        = ((ServerParameters)cxInfo).getLogFile();

      this.callingNotebook = callingNotebook;
   }

   public void layoutPanel(Font defaultFont, Font titleFont)
   {
      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();


      setFont(defaultFont);
      setLayout(gbl);

      // With fill NONE the count and size fields keep their 12-column width; only the name field,
      // switched to HORIZONTAL below, stretches.
      gbc.fill = GridBagConstraints.NONE ;
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;

      gbc.anchor = GridBagConstraints.NORTHEAST;
      Label numLogFilesLabel = new Label(LABEL_MAX_LOG_FILES);
      // Each label spans up to the next-to-last cell and is anchored right; its field follows with
      // width 0, which equals GridBagConstraints.REMAINDER, so the field ends the row.
      add(numLogFilesLabel,gbl,gbc,   0, 0, GridBagConstraints.RELATIVE, 1);

      gbc.anchor = GridBagConstraints.NORTHWEST;
      numLogFiles = new TextField(12);
      add(numLogFiles, gbl, gbc,     GridBagConstraints.RELATIVE, 0, 0, 1);

      gbc.anchor = GridBagConstraints.NORTHEAST;
      Label logFileSizeLabel = new Label(LABEL_MAX_LOG_SIZE); 
      add(logFileSizeLabel, gbl, gbc,     0, 1, GridBagConstraints.RELATIVE, 1);

      logFileSize = new TextField(12);
      gbc.anchor = GridBagConstraints.NORTHWEST;
      add(logFileSize, gbl, gbc,     GridBagConstraints.RELATIVE, 1, 0, 1);

      Label logFileNameLabel = new Label(LABEL_LOG_NAME);
      gbc.anchor = GridBagConstraints.NORTHEAST;
      add(logFileNameLabel, gbl, gbc,     0, 2, GridBagConstraints.RELATIVE , GridBagConstraints.RELATIVE );

      gbc.fill = GridBagConstraints.HORIZONTAL;
      logFileName = new TextField(40);
      gbc.anchor = GridBagConstraints.NORTHWEST;
      add(logFileName, gbl, gbc,     GridBagConstraints.RELATIVE, 2,
           2, GridBagConstraints.REMAINDER);

   }

   public void populatePanel()
   {
      logFileName.setText(log.getLogFileName());
      numLogFiles.setText(log.getNumLogFiles());
      logFileSize.setText(log.getLogFileSize());
   }

   public boolean saveState()
   {
      Message    m;

      // The || chain short-circuits in the order name, file count, size, then the whole-state
      // check. A setter that already accepted its value keeps it when a later one fails, and
      // isLogStateValid runs only if all three setters returned null.
      if (((m = updateMsg(log.setLogFileName(logFileName.getText()),
                           LABEL_LOG_NAME)) != null) ||
          ((m = updateMsg(log.setNumLogFiles(numLogFiles.getText()),
                           LABEL_MAX_LOG_FILES)) != null) ||
          ((m = updateMsg(log.setLogFileSize(logFileSize.getText()),
                           LABEL_MAX_LOG_SIZE)) != null) ||
          ((m = log.isLogStateValid()) != null)
         )
         {
            callingNotebook.displayError(m);
            return(false);
         }
      return(true);
   }

   /**
    * Tags a non-null message with the field's label text so the error names the field; null passes
    * through unchanged, meaning the value was accepted.
    */
   private Message updateMsg(Message m, String text)
   {
      if (m != null)
         m.setLocation(text);

      return(m);
   }
}
