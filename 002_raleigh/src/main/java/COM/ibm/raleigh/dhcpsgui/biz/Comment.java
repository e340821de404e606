package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.util.Enumeration;
import java.util.Vector;

//-------------------------------------------------------------------------
// This class represents a Comment config item. These are normally parsed
// versions of comments in the DHCP Server Config file. 
//-------------------------------------------------------------------------

public class Comment extends ConfigItem
{

 //--------------------------------------------------------------------------
 // Constants
 //--------------------------------------------------------------------------

public static final String commentTitleMark = "#$";

/**
 * Maximum length of each comment line that toString writes, not counting the "# " prefix.
 */
private static int FILE_LINE_LENGTH = 80;
private static int KEYWORD_COMMENT_LENGTH = 40;

 //------------------------------------------------------------------------
 // Private variables
 //------------------------------------------------------------------------

private String localTitle = "";
private String text = "";
private String name;


 //--------------------------------------------------------------------------
 // Constructors
 //--------------------------------------------------------------------------

public Comment ()
{
 super ();
}

  //------------------------------------------------------------------------
  // Constructor. Saves text from config file as title or comment.
  //------------------------------------------------------------------------

public Comment (String comment)
{
 int index;

 // A title exists only when "#$" starts the string. The title is the rest of the first line, and
 // the text keeps the leading newline. For example "#$Hosts\nfoo" gives the title "Hosts" and the
 // text "\nfoo".
 if (comment.indexOf (commentTitleMark) == 0)
 {
   index = comment.indexOf ("\n");
   if (index < 0)
   { 
     localTitle = comment.substring (2);
     text = "";
   }
   else
   {
     localTitle = comment.substring (2, index);
     text = comment.substring (index);
   }
 }
 else
 {
   // Takes everything after the first '#'; with no '#' present, indexOf gives -1, so the whole
   // string is kept. The blank that toString writes after '#' is not part of the text.
   text = comment.substring (comment.indexOf ('#')+1);
   if (comment.indexOf ('#') > (-1) && text.startsWith (" "))
     text = text.substring (1);
   localTitle = "";
 }
}

 //--------------------------------------------------------------------------
 // Text setting and clearing handling
 //--------------------------------------------------------------------------

public void addLine (String lineText)
{
 String temp;
 // Drops everything up to and including the first '#' and the blank after it. The first line
 // added has no leading newline; later lines are joined with "\n".
 int index = lineText.indexOf ("#");

 if (index > (-1))
 {
   temp = lineText.substring (index+1);
   if (temp.startsWith (" "))
     temp = temp.substring (1);
 }
 else
   temp = lineText;
  
 if (text == null || text.length () == 0)
   text = temp;
 else
   text = text + "\n" + temp;
}

public String getCommentText ()
{
 return text;
}

public Message setCommentText (String lines)
{
 text = lines;
 return null;
}

 //--------------------------------------------------------------------------
 // Returns the item type.
 //--------------------------------------------------------------------------

public String getItemType ()
{
 return DHCPServerGUI.getResourceString ("TEXT_COMMENT_NOTEBOOK_TITLE");
}

 //--------------------------------------------------------------------------
 // Returns this item's name
 //--------------------------------------------------------------------------

public String getName ()
{
 String name;
 // Without a title the name is the "comment for" text followed by the parent's item type, or that
 // text alone when there is no parent.
 if (localTitle.length () > 0)
 {
   name = getItemType () + " " + localTitle;
 }
 else
 {
   name = DHCPServerGUI.getResourceString ("TEXT_COMMENT_FOR");
   ConfigItem parent = getParent ();
   if (parent != null)
    name=name + parent.getItemType ();
 }

 return name;
}

 //--------------------------------------------------------------------------
 // Returns this item's title
 //--------------------------------------------------------------------------

public String getTitle ()
{
 return localTitle;
}

  //------------------------------------------------------------------------
  // Sets the title
  //------------------------------------------------------------------------

public void setTitle (String title)
{
 this.localTitle = title;
}

  //------------------------------------------------------------------------
  // Override of ConfigItem method to keep comments as top level items
  //------------------------------------------------------------------------

public boolean parentTypeIsValid (ConfigItem parent)
{
 // Comments may only sit directly under Global, BINLGlobal or SubnetGroup.
 if ( (parent instanceof Global) ||
      (parent instanceof BINLGlobal) ||
      (parent instanceof SubnetGroup) )
 {
   return true;
 }

 return false;
}

//------------------------------------------------------------------------
// Return the type specific scheme for comments
//------------------------------------------------------------------------

protected String getTypeSpecificScheme ()
{
 return "DHCP Comment";
}

 //--------------------------------------------------------------------------
 // Returns the contents of a comment as a String in config file form.
 //--------------------------------------------------------------------------

public String toString ()
{
 String text = this.text;
 String temp;
 String str1;

  //-----------------------------------------------------------------------
  // A title, if present, goes on its own line before the comment text.
  //-----------------------------------------------------------------------

 if (localTitle.length() > 0)
 {
   temp = "#$" + localTitle + "\n" + "# ";
 }
 else
   temp = "# ";

 String string1;
 int index1 = (-1);
 int stringLength = text.length ();
 int leftover = 0;

 // Each pass takes the next output line from the remaining text: up to an
 // end-of-line character if one occurs within the maximum file line length,
 // otherwise back to the last space before that length, so that words are
 // not split between lines.

Loop1:
 while (stringLength > FILE_LINE_LENGTH || text.indexOf ("\n") != (-1))
 {
   stringLength = text.length ();
   // leftover marks that the remaining text is longer than one line and must be broken at a space
   // if no newline occurs in the first 80 characters.
   if (stringLength > FILE_LINE_LENGTH)
   {
     string1 = text.substring (0, FILE_LINE_LENGTH);
     leftover = 1;
   }
   else
   {
     string1 = text;
     leftover = 0;
   }
    
   index1 = string1.indexOf ("\n");
   if (index1 < 0)
   { 
     if (leftover != 0)
     {
       index1 = string1.lastIndexOf (" ");
     }
     else
       break Loop1;
   }

   if (index1 >= 0)
   { 
     // The newline or space at index1 is consumed. For example, 100 characters with the last space
     // before position 80 at 75 emit characters 0 to 74, and the next pass starts at 76.
     str1 = text.substring (0, index1);
     text = text.substring (index1+1);
   }
   else
   { 
     str1 = string1;
     text = text.substring (FILE_LINE_LENGTH);
   }
   // Every emitted line ends with a newline and starts the next one with "# ", so each output line
   // is a config-file comment.
   temp = temp + str1 + "\n" + "# ";
   stringLength = text.length ();
 }
    
 // The last piece is appended without a trailing newline; only top-level parents get one below.
 if (stringLength > 0)
   temp = temp + text;

 ConfigItem parentItem = getParent ();
 if (parentItem instanceof Global ||
     parentItem instanceof SubnetGroup ||
     parentItem instanceof BINLGlobal)
 {
   temp += "\n";
 }

 return temp;
}

  //------------------------------------------------------------------------
  // Returns the contents of a single line description of a Comment
  //------------------------------------------------------------------------

public Enumeration getOneLineDescription ()
{
 Vector el = new Vector(1);
 String comment = getCommentText ();

 // Only text over 100 characters is changed: it is cut to 100, newlines become spaces, and it is
 // cut back to the last space. Shorter text keeps its newlines.
 if (comment.length () > 100)
 { 
   comment = comment.substring (0, 100);
   comment = comment.replace ('\n', ' ');
   int i = comment.lastIndexOf (" ");
   if (i > 0)
     comment = comment.substring (0, i);
 }

 el.addElement (getItemType () + ":  " + comment);

 return el.elements ();
}  

  //------------------------------------------------------------------------
  // Returns a clone of the Comment, copying its text and title.
  //------------------------------------------------------------------------

public Object itemClone ()
{
 Comment ci = (Comment) super.itemClone ();
 // Strings are immutable, so sharing them between the original and the clone is enough.
 ci.text = text;
 ci.localTitle = localTitle;

 return ci;
}

}
