package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.Comment;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Tab for editing a Comment's title and text. The Delete button clears only the text.
 */
public class CommentEntryPanel extends NotebookPanel implements
												ActionListener, KeyListener {
/**
 * Tab to display/edit Comment objects.
 *
 */

	public static final String s = "(C) Copyright Sample Systems 1997, 1998.  All rights reserved.\n";
	private static final String TEXT_INSTRUCTIONS =
	  DHCPServerGUI.getResourceString("TEXT_INSTRUCTIONS");
	private static final String TEXT_BUTTON_DELETE =
	  DHCPServerGUI.getResourceString("TEXT_BUTTON_DELETE");
	private static final String TEXT_COMMENT_TITLE =
	  DHCPServerGUI.getResourceString("TEXT_COMMENT_TITLE");
	private static final String TEXT_ENTER_DATA =
	  DHCPServerGUI.getResourceString("TEXT_ENTER_DATA");
	private static final String TEXT_BINL_SERVER =
	  DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");

	private static final String LABEL_BLANK = "";

    private TextFieldWithTab commentTitle;
    private TextArea commentEntryField;
    private Button deleteButton;

    private String savedComment;
    private String savedTitle;

    private Comment curComment = null;

	private NotebookFrame parentFrame = null;

	/**
	 * Called to save an instance of Comment which will be used to update
	 * the various fields.
	 * @param curComment an object of Comment class which is to be updated
	 * @param parent the NotebookFrame we occur in
	 */
	public void initializePanel(ConfigItem curComment, NotebookFrame parent) {
	      // The cast requires a Comment. layoutPanel must have run first, because the text fields
	      // are created there.
	      this.curComment = (Comment) curComment;
	      parentFrame = parent;
	      commentEntryField.setText(this.curComment.getCommentText());
	      commentTitle.setText(this.curComment.getTitle());
	}

	/**
	 * Populates the fields in the panel from the current comment.
	 */
	public void populatePanel () {
	      // A null text or title leaves the current field contents unchanged.
	      if (curComment != null) {
	          String tempCommentObj = curComment.getCommentText();
	          if (tempCommentObj != null)
	            commentEntryField.setText(tempCommentObj);

	          tempCommentObj = curComment.getTitle();
	          if (tempCommentObj != null) {
	            commentTitle.setText(tempCommentObj);
	          }
	      }
	}

	/**
	 * Saves the data in this panel into the current comment.
	 */

	public boolean saveState() {
		// initializePanel must have supplied a comment before saving.
		if (curComment == null) {
			throw new ShouldNotOccurException(
			  "CommentEntryPanel saveState(): no comment to save info in");
		}
		// The item parent becomes the BINL global when the current configuration type matches the
		// BINL server label, ignoring case. Otherwise it becomes the DHCP global.
		if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(
		   TEXT_BINL_SERVER)) {
				parentFrame.setItemParent(parentFrame.getBINLGlobal());
			} else parentFrame.setItemParent(parentFrame.getGlobal());
		// Both values are trimmed. For example, the single space the text area starts with, or is
		// reset to by Delete, is saved as "".
		savedComment = commentEntryField.getText().trim();
		savedTitle = commentTitle.getText().trim();
		curComment.setCommentText ( savedComment );
		curComment.setTitle ( savedTitle );
		return true;
	}

	/**
	 * Lays out the GUI components in this panel.
	 * @param textFont used for labels, text fields, etc.
	 * @param titleFont used for the titles of the bordered panels
	 */
	public void layoutPanel(Font textFont, Font titleFont) {
	    setFont(textFont);
	
	    setLayout (new BorderLayout());                          // the whole panel
	    Panel instrPanel = new Panel();
	    instrPanel.setFont (textFont);
	    instrPanel.setLayout (new GridLayout (3, 1));
	    instrPanel.add (new Label (LABEL_BLANK));
	    instrPanel.add (new Label (TEXT_INSTRUCTIONS));         // the instructions
	    add ("North", instrPanel);
	
	    Container entiredetailPanel = new Panel();
	    entiredetailPanel.setLayout (new BorderLayout());                // border panel for everything
	      BorderPanel commentTitlePanel = new BorderPanel (TEXT_COMMENT_TITLE);
	      commentTitlePanel.setTextFont(titleFont);
	      commentTitlePanel.setLayout (new GridLayout (1,1));
	      commentTitle = new TextFieldWithTab (25);              // Comment Title label and data entry field
	      commentTitlePanel.add (commentTitle);
	
	      BorderPanel entereddataPanel = new BorderPanel (TEXT_ENTER_DATA);
	      entereddataPanel.setLayout (new BorderLayout());
	      entereddataPanel.setTextFont(titleFont);
	      // Starts with one space, sized 8 rows by 80 columns.
	      commentEntryField = new TextArea(" ", 8, 80);
	      // Listens for Tab so focus can leave the text area.
	      commentEntryField.addKeyListener (this); 
	      entereddataPanel.add ("Center", commentEntryField);    // enter data field
	    entiredetailPanel.add ("North", commentTitlePanel);
	    entiredetailPanel.add ("Center", entereddataPanel);
	
	    add ("Center", entiredetailPanel);
	
	    Container buttonPanel = new Panel();
	    buttonPanel.setLayout (new FlowLayout());                // just the delete button
	      deleteButton = new Button (TEXT_BUTTON_DELETE);
	      deleteButton.setBackground (Color.lightGray);
	      deleteButton.addActionListener (this);
	      deleteButton.addKeyListener (this);
	      buttonPanel.add (deleteButton);
	
	    add ("South", buttonPanel);

	}

	/**
	 * Called when the user requests the comment text be cleared
	 * @param btn deleteButton
	 */
	private void handleButton(Button btn) {
	   // Clears only the on-screen text. The comment itself changes only in saveState.
	   if (btn == deleteButton) {
	      savedComment = LABEL_BLANK;
	      commentEntryField.setText(" ");
	   }
	}

	/** 
	 * Called by the ActionListener when any "button" is hit
	 * @param evt the event to handle (a button hit in this case)
	 */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		if (source instanceof Button) {
			handleButton((Button) source);
		}
	}

	// implented for KeyListener

	public void keyTyped(KeyEvent evt) {}

	/**
	 * Enter on the Delete button acts as a click. Tab inside the text area passes focus to the
	 * next component.
	 */
	public void keyPressed(KeyEvent evt) {
		Object source = evt.getSource();
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (source instanceof Button) {
				handleButton((Button) source);
			}
		} else if (evt.getKeyCode() == KeyEvent.VK_TAB) {
			if (source instanceof TextArea) {
				((TextArea) source).transferFocus();
			}
		}
	}

	public void keyReleased(KeyEvent evt) {}

}
