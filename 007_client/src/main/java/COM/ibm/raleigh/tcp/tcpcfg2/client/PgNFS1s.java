/*
 * Builds a notebook page with two single-column host lists, read-only hosts on the left and
 * read/write hosts on the right, plus a row of Add, Change and Delete buttons above them, and
 * copies those lists to and from an NFSDirEntry. setGUIfromData fills the lists from an entry and
 * setDataFromGUI writes them back. A list with no hosts holds a single localized "no entries" row,
 * which the code tests with isNoEntries so that row is never saved as a host. A button press
 * stores its command in dialogCommand and opens a read or write dialog for the list that
 * myListSelector marks as current. dialogFinished then applies that command to the same list, and
 * the owner notebook stays disabled until dialogFinished or messageFinished re-enables it.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.NFSDirEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

public class PgNFS1s
   extends BasePage
   implements ActionListener, MulColumnCallback, DialogListener, MessageListener
{
   /**
    * Loaded in the constructor before createMyPage runs, because building the page and its buttons
    * reads every label from this bundle.
    */
   private ResourceBundle    myBundle;
   private Label             lblPageTitle;
   /**
    * Read-only host list; each row is a one-element String array whose element 0 is the host name,
    * or the "no entries" text when the list is empty.
    */
   private MulColumn          lRead;
   /**
    * Read/write host list, with the same row layout as lRead.
    */
   private MulColumn          lReadWrite;

   private Panel            hostPanel;
   /**
    * Each page holds its own panel, so getButtons() returns the buttons built for this page.
    */
   private ButtonPanel myButtonPanel = null;
   /**
    * Filled in addButtonGUI, with slots ordered by the ADD, CHANGE and DELETE constants below,
    * which also index the array returned by myButtonPanel.getButtons().
    */
   private static final String[] buttonLabels = { null, null, null };

   private static final int      ADD_BUTTON             = 0;              // named constants for the buttons
   private static final int      CHANGE_BUTTON          = 1;
   private static final int      DELETE_BUTTON          = 2;

   /**
    * Holds the command of the last button pressed; dialogFinished switches on it, so the starting
    * value of -1 matches no case and applies nothing.
    */
   private int dialogCommand = -1;

   GridBagLayout             gridBag                = new GridBagLayout();
   /**
    * Tracks which of the two lists is current; showACDdialog and the add, change and delete
    * handlers all pick their target list through it.
    */
   private ListSelector      myListSelector;

   private static final int      MAX_BUTTONS_IN_ROW        = 3;
   /**
    * Column counts used to size row arrays for the two lists.
    */
   private static final int      READ_HOST_LIST_MAX_COLUMNS     = 1;
   private static final int      WRITE_HOST_LIST_MAX_COLUMNS     = 1;

   /**
    * After showACDdialog at most one of these two dialogs is non-null: the one built for the
    * current list.
    */
   private DlgNFS1sACDr      readDialog;
   private DlgNFS1sACDw      writeDialog;

   public static final String CStmt1 =
      new String( "Licensed Materials = Property of Acme \n Acme TCP/IP for OS/2 \n (c) Copyright Acme Inc 1997. All rights reserved.\n");
   public static final String CStmt2 =
      new String(
         "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Acme Inc."
      );

   /**
    * The bundle must be set before createMyPage, which reads labels from it and creates
    * myButtonPanel, which the other public methods depend on.
    */
   public PgNFS1s( Notebook owner )
   {

      myOwner = owner;

      // Get resource messages

      myBundle = ClientMsg.getBundle();

      // Prepare GUI

      createMyPage();
   }

   /**********************************************************************************************************************************
    * addButtonGUI(int gridx, int gridy, int maxButtonsInRow);
    * Method to prepare Buttons on the panel to the physical buttons
    *
    * @param gridx       - Since a page can consist of more than one panel
    *                    - need to switch panel position "on the page" also
    * @param gridy       - Since a page can consist of more than one panel
    *                    - need to switch panel position "on the page" also
    * @param maxButtonsInRow - maximum number of buttons placed in one row
    * Called by
    *           createMyPage()
    * Calls
    *           listenToButtons()
    *           Utility.constrain()
    *
    *********************************************************************************************************************************/

   private void addButtonGUI( int gridx, int gridy, int maxButtonsInRow )
   {
      // The labels are looked up from the bundle on each call, so they follow the bundle returned
      // by ClientMsg.
      buttonLabels[ ADD_BUTTON]       = myBundle.getString( "GLO_ADD");
      buttonLabels[ CHANGE_BUTTON]    = myBundle.getString( "GLO_CHANGE");
      buttonLabels[ DELETE_BUTTON]    = myBundle.getString( "GLO_DELETE");
	
      
      myButtonPanel = new ButtonPanel( this, buttonLabels, maxButtonsInRow);

      // Places the button panel at the grid cell passed in; createMyPage passes (0, 0), which puts
      // the buttons in row 0, above the host panel in row 1.
      Utility.constrain(
                      this,
		            myButtonPanel,
                      gridx,
                      gridy,
                      0,
		            1,
                      2,
                      10,
		            1.0,
                      0.0,
		            0,
                      0,
                      0,
                      0);


      listenToButtons( myButtonPanel);
   }

   /**
    * Lays out lRead at column 0 and lReadWrite at column 1 of hostPanel, puts hostPanel in row 1
    * of the page, and adds the buttons last.
    */
   private void createMyPage()
   {
      setBackground( Utility.NOTEBOOK_COLOR );
      hostPanel   = new Panel();
      hostPanel.setLayout(gridBag);

      String[] lhead = { myBundle.getString( "PF1S_READ_ONLY_HOSTS")};
      int[] lcolw = { 100};
      lRead = new MulColumn(lhead, lcolw, this);
      
      String[] rhead = { myBundle.getString("PF1S_READ_WRITE_HOSTS")};
      int[] rcolw = { 100};
      lReadWrite = new MulColumn(rhead, rcolw, this);

      // Both lists must exist before the selector is built, because it is given the two lists
      // themselves.
      myListSelector = new ListSelector( lRead, lReadWrite);

      setLayout(gridBag);

	   Utility.constrain(
                     hostPanel,
		        lRead,
                     0,
		        0,
                     -1,
		        1,
                     1,
                     10,
		        1.0,
                     1.0,
		        10,
                     0,
                     0,
		        5);


      
      Utility.constrain(
                     hostPanel,
                     lReadWrite,
                     1,
                     0,
                     0,
		        1,
                     1,
                     10,
                     1.0,
		        1.0,
                     10,
		        5,
                     0,
                     0);

      Utility.constrain(
                     this,
		        hostPanel,
                     0,
		        1,
                     -1,
		        1,
                     1,
                     10,
		        2.0,
                     1.0,
		        0,
                     0,
                     0,
		        0);

      // myButtonPanel stays null until this call, so any method that calls getButtons() needs
      // createMyPage to have run first.
      addButtonGUI( 0, 0, MAX_BUTTONS_IN_ROW);
   }

   private void doHelpButton()
   {
   }

   /**
    * Returns false only when both lists show nothing but the "no entries" row.
    */
   public boolean hasEntries()
   {
      if ( isNoEntries(lRead) && isNoEntries(lReadWrite) )
      {
         return (false);
      }
      else
      {
         return (true);
      }
   }

   /**
    * Clears each host list in the entry, then re-adds column 0 of every row; a list showing only
    * the "no entries" row is skipped, so the entry's list stays empty. For example, read rows "a"
    * and "b" give addReadHost("a") and then addReadHost("b").
    */
   public void setDataFromGUI( NFSDirEntry entry)
   {
      //
      // Zero out existing list.
      //
      entry.deleteReadHostList();

      //
      //  Add the read host list.
      //
      if ( !isNoEntries(lRead) )
      {
         int itemCount = lRead.getItemCount();
         String row[] = new String[READ_HOST_LIST_MAX_COLUMNS];
         for (int i=0;i<itemCount;i++)
         {
            row = lRead.getItem(i);
            entry.addReadHost(row[0]);
         }
      }

      //
      // Zero out existing list.
      //
      entry.deleteReadWriteHostList();

      //
      //  Add the read/write host list.
      //
      if ( !isNoEntries(lReadWrite) )
      {
         int itemCount = lReadWrite.getItemCount();
         String row[] = new String[WRITE_HOST_LIST_MAX_COLUMNS];
         for (int i=0;i<itemCount;i++)
         {
            row = lReadWrite.getItem(i);
            entry.addReadWriteHost(row[0]);
         }
      }

   }

   /**
    * Resets both lists to the single "no entries" row, disables all three buttons, and selects row
    * 0 of the read list.
    */
   public void setEmptyList()
   {
      String[] readdata = new String[1];
      lRead.removeAll();
      readdata[0] = myBundle.getString("GLO_NO_ENTRIES");
      lRead.add(readdata);
      String[] writedata = new String[1];
      lReadWrite.removeAll();
      writedata[0] = myBundle.getString("GLO_NO_ENTRIES");
      lReadWrite.add(readdata);


      Button[] buttons = myButtonPanel.getButtons();
      buttons[ADD_BUTTON   ].setEnabled( false);
      buttons[CHANGE_BUTTON].setEnabled( false);
      buttons[DELETE_BUTTON].setEnabled( false);

      lRead.select(0);
   }

   /**
    * A value of true resets only the read list and false resets only the read/write list; unlike
    * the no-argument form, this leaves the buttons as they are.
    */
   public void setEmptyList( boolean which)
   {
      String[] data = new String[1];
      if ( which == true)
      {
         lRead.removeAll();
         data[0] = myBundle.getString("GLO_NO_ENTRIES");
         lRead.add(data);
         lRead.select(0);
      }
      else
      {
         lReadWrite.removeAll();
         data[0] = myBundle.getString("GLO_NO_ENTRIES");
         lReadWrite.add(data);
         lReadWrite.select(0);
      }
   }

   /**
    * Clears both lists and enables all three buttons, then refills each list from the entry. An
    * empty list disables Change and Delete but leaves Add on. For example, 2 read hosts and 0
    * read/write hosts fill lRead, disable Change and Delete, and put the "no entries" row into
    * lReadWrite.
    */
   public void setGUIfromData( NFSDirEntry entry)
   {
      lRead.removeAll();
      lReadWrite.removeAll();

      String[] readData = new String[1];

      int readHostListSize = entry.getReadHostListSize();
      int readWriteHostListSize = entry.getReadWriteHostListSize();

      Button[] buttons = myButtonPanel.getButtons();
      buttons[ADD_BUTTON   ].setEnabled( true);
      buttons[CHANGE_BUTTON].setEnabled( true);
      buttons[DELETE_BUTTON].setEnabled( true);

      if ( readHostListSize > 0)
      {
         for ( int i = 0; i < readHostListSize; i++)
         {
            readData[0] = entry.getReadHost(i);
            lRead.add( readData);
         }
      }
      else
      {
         buttons[ADD_BUTTON   ].setEnabled( true);
         buttons[CHANGE_BUTTON].setEnabled( false);
         buttons[DELETE_BUTTON].setEnabled( false);
      }

      if ( readWriteHostListSize > 0)
      {
         for ( int i = 0; i < readWriteHostListSize; i++)
         {
            readData[0] = entry.getReadWriteHost(i);
            lReadWrite.add( readData);
         }
      }
      else
      {
         buttons[ADD_BUTTON   ].setEnabled( true);
         buttons[CHANGE_BUTTON].setEnabled( false);
         buttons[DELETE_BUTTON].setEnabled( false);
      }

      // When both lists are empty, setEmptyList() also disables Add; when only one is empty, just
      // that list gets the "no entries" row.
      if ( readHostListSize < 1 && readWriteHostListSize < 1)
      {
         setEmptyList();
      }
      else
      {
         if ( readHostListSize < 1)
         {
            setEmptyList( true);
         }
         if ( readWriteHostListSize < 1)
         {
            setEmptyList( false);
         }
      }

      // Selects the first row of whichever list is current, so Change or Delete has a selected row
      // to act on.
      if (myListSelector.isSelected(lRead))
      {
         lRead.select(0);
      }
      else
      {
         lReadWrite.select(0);
      }
   }

   /**
    * Enables or disables only the Add button; Change and Delete keep their state.
    */
   public void okToAdd(boolean okToAdd)
   {
      Button [] buttons = myButtonPanel.getButtons();
      if (okToAdd)
      {
         buttons[ADD_BUTTON].setEnabled( true);
      }
      else
      {
         buttons[ADD_BUTTON].setEnabled( false);
      }
   }

   private boolean validatePage()
   {
      return (true);
   }

   /**
    * The "no entries" row is removed first so it is not kept beside the new host. The dialog's
    * host is appended and the new last row is selected; for example, with 3 items index 2 is
    * selected. Change and Delete are then enabled because the list now holds a real host.
    */
   private void doOKdlgACDadd()
   {
      if ( myListSelector.isSelected(lRead))
      {
         if ( isNoEntries( lRead))
         {
            removeNoEntries( lRead);
         }

         String[] row = new String[ READ_HOST_LIST_MAX_COLUMNS];

	      row[0] = readDialog.getHost();
         lRead.add( row);

         int itemCount = lRead.getItemCount();

         int selectedIndex = itemCount - 1;

         lRead.select(selectedIndex);

         readDialog.dispose();
      }
      else
      {
         if ( isNoEntries( lReadWrite))
         {
            removeNoEntries( lReadWrite);
         }

         String[] row = new String[ WRITE_HOST_LIST_MAX_COLUMNS];

	      row[0] = writeDialog.getHost();
         lReadWrite.add( row);

         int itemCount = lReadWrite.getItemCount();

         int selectedIndex = itemCount - 1;

         lReadWrite.select(selectedIndex);

         writeDialog.dispose();
      }
      Button [] buttons = myButtonPanel.getButtons();
      buttons[CHANGE_BUTTON].setEnabled( true);
      buttons[DELETE_BUTTON].setEnabled( true);
   }

   /**
    * Replaces column 0 of the selected row with the dialog's host; with no selection (index -1)
    * the list is unchanged, but the dialog is disposed either way.
    */
   private void doOKdlgACDchange()
   {
      String[] row = new String[ READ_HOST_LIST_MAX_COLUMNS];

      if ( myListSelector.isSelected( lRead))
      {
         int selectedIndex = lRead.getSelectedIndex();
	      if ( selectedIndex != -1)
         {
            row[0] = readDialog.getHost();
		   lRead.replaceItem( row, selectedIndex);
		   lRead.select( selectedIndex);
	      }
         readDialog.dispose();
      }
      else
      {
         int selectedIndex = lReadWrite.getSelectedIndex();
	      if ( selectedIndex != -1)
         {
            row[0] = writeDialog.getHost();
		   lReadWrite.replaceItem( row, selectedIndex);
		   lReadWrite.select( selectedIndex);
         }
         writeDialog.dispose();
      }
   }

   /**
    * Removes the selected row of the current list. If that empties the list, the "no entries" row
    * goes in at index 0; if the last row was removed, the selection moves up one. For example,
    * with 3 rows, removing index 2 leaves itemCount 2, which equals the index, so row 1 is
    * selected.
    */
   private void doOKdlgACDdelete()
   {
      String[] row = new String[ READ_HOST_LIST_MAX_COLUMNS];

      if ( myListSelector.isSelected( lRead))
      {
         int selectedIndex = lRead.getSelectedIndex();
	      if ( selectedIndex != -1)
         {
		      lRead.remove( selectedIndex);

		      int itemCount = lRead.getItemCount();
		      if ( itemCount < 1)
            {
			      int noindex = 0;
			      row[0] = myBundle.getString(
				      "GLO_NO_ENTRIES"
			      );
			      lRead.add( row);
			      selectedIndex = noindex;
		      }
		      else
		      {
			      if ( selectedIndex == itemCount)
               {
			         --selectedIndex;
		         }
             }
		      lRead.select( selectedIndex);
	      }
      }
      else
      {
         int selectedIndex = lReadWrite.getSelectedIndex();
	      if ( selectedIndex != -1)
         {
		      lReadWrite.remove( selectedIndex);

		      int itemCount = lReadWrite.getItemCount();
		      if ( itemCount < 1)
            {
			      int noindex = 0;
			      row[0] = myBundle.getString(
				      "GLO_NO_ENTRIES"
			      );
			      lReadWrite.add( row);
               selectedIndex = noindex;
		      }
		      else
		      {
               if ( selectedIndex == itemCount)
               {
			         --selectedIndex;
               }
		      }
		      lReadWrite.select( selectedIndex);
            }
      }
   }

   /**
    * Checks only the read-only list; the read/write list has no effect on the result.
    */
   public boolean isEmptyList()
   {
      return( isNoEntries( lRead));
   }

   /**
    * Copies column 0 of the selected read row into the dialog; handleButton reaches this for
    * Change and Delete only after its isChangeDeleteOk check on that list passes.
    */
   private void populateDlgACDr()
   {
      int selectedIndex = lRead.getSelectedIndex();
      String[] row = lRead.getItem(selectedIndex);
      readDialog.setHost( row[0]);
   }

   /**
    * Same as populateDlgACDr, but for the read/write list and its dialog.
    */
   private void populateDlgACDw()
   {
      int selectedIndex = lReadWrite.getSelectedIndex();
      String[] row = lReadWrite.getItem(selectedIndex);
      writeDialog.setHost( row[0]);
   }

   /**
    * The mode passed to the dialog constructors is 0 for add, 1 for change and 2 for delete,
    * matching the button constants; change and delete pre-fill the dialog with the selected host,
    * and an unknown command is treated as add.
    */
   private void showACDdialog( int command)
   {
      // Both references are cleared so that only the dialog built for this command is kept.
      readDialog = null;
      writeDialog = null;

      switch ( command)
      {
         case ADD_BUTTON :
         {
            if ( myListSelector.isSelected( lRead))
            {
               readDialog = new DlgNFS1sACDr( 0, this, lRead);
            }
            else
            {
               writeDialog = new DlgNFS1sACDw( 0, this, lReadWrite);
            }
         }
         break;
         case CHANGE_BUTTON :
         {
            if ( myListSelector.isSelected( lRead))
            {
               readDialog = new DlgNFS1sACDr( 1, this, lRead);
               populateDlgACDr();
            }
            else
            {
               writeDialog = new DlgNFS1sACDw( 1, this, lReadWrite);
               populateDlgACDw();
            }
         }
         break;
         case DELETE_BUTTON :
         {
            if ( myListSelector.isSelected( lRead))
            {
               readDialog = new DlgNFS1sACDr( 2, this, lRead);
               populateDlgACDr();
            }
            else
            {
               writeDialog = new DlgNFS1sACDw( 2, this, lReadWrite);
               populateDlgACDw();
            }
         }
         break;
      default :
         if ( myListSelector.isSelected( lRead))
         {
            readDialog = new DlgNFS1sACDr( 0, this, lRead);
         }
         else
         {
            writeDialog = new DlgNFS1sACDw( 0, this, lReadWrite);
         }
         break;
      }

      // This repeats the selector test made when the dialog was built, so the dialog shown is the
      // one just created; the owner is disabled before it appears.
      if ( myListSelector.isSelected( lRead))
      {
         ( (Component) myOwner).setEnabled( false);              // make parent disabled while dialog is up
         readDialog.setVisible( true);
      }
      else
      {
         ( (Component) myOwner).setEnabled( false);              // make parent disabled while dialog is up
         writeDialog.setVisible( true);
      }
   }

   //implement Interface MessageListener

   public void messageFinished(int returnCode)
   {
      ( (Component) myOwner).setEnabled( true);
      ( (Component) myOwner).requestFocus();
      // The owner is re-enabled and given focus first, then the page requests focus, so focus ends
      // on this page.
      requestFocus();
   }

   //implement Interface DialogListener

   public void dialogFinished(int returnCode)
   {
      // Only return code 0 applies the stored command to the current list; any other code just
      // re-enables the owner and returns focus.
      if ( returnCode == 0)
      {
         switch ( dialogCommand)
         {
            case ADD_BUTTON :
            {
               doOKdlgACDadd();
            }
            break;
            case CHANGE_BUTTON :
            {
               doOKdlgACDchange();
            }
            break;
            case DELETE_BUTTON :
            {
               doOKdlgACDdelete();
            }
            break;
         }
      }
      ( (Component) myOwner).setEnabled( true);
      ( (Component) myOwner).requestFocus();
      requestFocus();
   }

   // implement Interface MulColumnCallback

   public void singleClick( MulColumn list, int index)
   {
      // A click on either list makes that list current for the buttons; the row index is not used
      // here.
      if ( list == lRead)
      {
         myListSelector.selectList( lRead);
      }
      if ( list == lReadWrite)
      {
         myListSelector.selectList( lReadWrite);
      }
   }

   public void doubleClick( MulColumn list, int index)
   {
      // A double click only switches the current list, exactly as a single click does; it opens no
      // dialog.
      if ( list == lRead)
      {
         myListSelector.selectList( lRead);
      }
      if ( list == lReadWrite)
      {
         myListSelector.selectList( lReadWrite);
      }
   }

   // Handle a press on one of the page buttons
   public void handleButton( Button push)
   {
      // Change and Delete must first pass isChangeDeleteOk for the current list, and the method
      // returns without opening a dialog if it fails; Add skips this check.
      Button[] buttons = myButtonPanel.getButtons();
      if ( push == buttons[CHANGE_BUTTON] || push == buttons[DELETE_BUTTON])
      {
         if ( myListSelector.isSelected(lRead))
         {
            if ( !isChangeDeleteOk(lRead, this))
            {
               return;
            }
         }
         else
         {
            if ( !isChangeDeleteOk( lReadWrite, this))
            {
               return;
            }
         }
      }
      // The command is stored before the dialog opens so that dialogFinished can apply the same
      // action when the dialog reports back.
      if ( push == buttons[ADD_BUTTON])
      {
         dialogCommand = ADD_BUTTON;
         showACDdialog( dialogCommand);
      }
      else
      {
         if ( push == buttons[CHANGE_BUTTON])
         {
            dialogCommand = CHANGE_BUTTON;
            showACDdialog( dialogCommand);
         }
         else
         {
            if ( push == buttons[DELETE_BUTTON])
            {
               dialogCommand = DELETE_BUTTON;
               showACDdialog( dialogCommand);
            }
         }
      }
   }

  	/**
  	 * Joins column 0 of every read-only row, each followed by a space; for example, rows "a" and
  	 * "b" give "a b ". Only the read list is included, along with the "no entries" row if that is
  	 * all it shows.
  	 */
  	public String toStringNFS1s()
	{
		StringBuffer Dest = new StringBuffer();
      String[] row = new String[READ_HOST_LIST_MAX_COLUMNS];

      int itemCount = lRead.getItemCount();
		for ( int i = 0; i < itemCount; i++)
		{
			row = lRead.getItem( i);
			Dest.append( row[0] + " ");
		}
		return ( Dest.toString());
	}

}
