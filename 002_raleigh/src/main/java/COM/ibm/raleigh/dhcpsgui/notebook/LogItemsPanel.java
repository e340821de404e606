/*
 * Shows one checkbox per log item of a server's log file and writes their states back.
 * initializePanel picks the log file from the config item and must run before populatePanel.
 * populatePanel clears the panel and rebuilds a grid of checkboxes, two to a row. saveState then
 * asks each checkbox held in itemList to store its own state, and pressing Enter on a checkbox
 * flips it.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.BINLServerParameters;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.LogFile;
import COM.ibm.raleigh.dhcpsgui.biz.LogItem;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Enumeration;
import java.util.Vector;

class LogItemsPanel
    extends NotebookPanel
    implements KeyListener
{
   private LogFile log;
   /**
    * Holds the checkboxes built by the latest populatePanel; saveState walks this list, so it is
    * cleared on each rebuild to keep old checkboxes out.
    */
   private Vector  itemList = new Vector(10);
   private GridBagLayout  gbl;
   private GridBagConstraints gbc;

   public void layoutPanel(Font defaultFont, Font titleFont)
   {
      setFont(defaultFont);
      gbl = new GridBagLayout();
      gbc = new GridBagConstraints();
      setLayout(gbl);
   }
   
   public void initializePanel(ConfigItem cxInfo, NotebookFrame callingNotebook)
   {
      // The notebook type decides the cast: a BINL server notebook must be given
      // BINLServerParameters and any other notebook ServerParameters, or the cast throws
      // ClassCastException.
      if ( callingNotebook instanceof BINLServerParametersNotebookFrame)
         log = ((BINLServerParameters)cxInfo).getLogFile();
      else
         log        = ((ServerParameters)cxInfo).getLogFile();
   }

   public void populatePanel()
   {
      removeAll();

      Component      tmpCheckBox;

      GridBagLayout gbl;
      GridBagConstraints gbc;

      gbl = new GridBagLayout();
      gbc = new GridBagConstraints();

      // A fresh layout with local constraints replaces the one set in layoutPanel, so each call
      // starts from an empty grid.
      setLayout(gbl);

      gbc.fill = GridBagConstraints.BOTH ;
      gbc.weightx = 100.0;
      gbc.weighty = 100.0;

      int numChecksInRow = 0;
      int row            = 1;

      itemList.removeAllElements();

      for (Enumeration list = log.getLogItems();
           list.hasMoreElements();
          )
      {
         itemList.addElement(tmpCheckBox = new LogItemCheckbox((LogItem)list.nextElement()));
         ( (LogItemCheckbox)tmpCheckBox).addKeyListener(this);
         numChecksInRow++;

         // Odd-numbered items start a row at column 0; even ones follow at
         // GridBagConstraints.RELATIVE (-1), span two columns and end the row. For items A, B, C:
         // A goes to (0,1), B beside it in row 1, and C to (0,2).
         if ((numChecksInRow % 2) == 1)
         {
            add(tmpCheckBox, gbl, gbc,     0, row,  1, 1);
         } else {
            add(tmpCheckBox, gbl, gbc,    -1, row,  2, 1);
            row++;
         }
      }
   }

   public boolean saveState()
   {
      for (Enumeration logItems = itemList.elements();
           logItems.hasMoreElements();
          )
         ( (LogItemCheckbox)logItems.nextElement()).saveState();
      return(true);
   }

   public void keyTyped(KeyEvent e)
   {
   }

   public void keyPressed( KeyEvent e)
   {
      Object source = e.getSource();

      if ( (e.getKeyCode() == KeyEvent.VK_ENTER) &&
           (source instanceof LogItemCheckbox)
         )
      {
         Checkbox s = (Checkbox)source;
         s.setState(!s.getState());
      }
   }

   public void keyReleased( KeyEvent e)
   {
   }
}
