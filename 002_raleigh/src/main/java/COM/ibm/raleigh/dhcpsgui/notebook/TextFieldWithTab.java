package COM.ibm.raleigh.dhcpsgui.notebook;

import java.awt.TextField;

/**
 * Declares only constructors, and each one passes straight to the matching TextField constructor.
 */
public class TextFieldWithTab extends TextField
{
   private static final String cStmt1 = "Licensed Materials - Property of Example \n Example TCP/IP for OS/2 \n (c) Copyright Example Corp 1997. All rights reserved.\n";
   private static final String cStmt2 = "US Government Users Restricted Rights - Use, Duplication or\n disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

   /**
    * Constructs a new TextFieldWithTab component. 
    */

   public TextFieldWithTab() { }

   /**
    * Constructs a new TextFieldWithTab, using the specified number of columns.
    * @param col the number of columns
    */
   public TextFieldWithTab(int col) { super(col); }

   /**
    * Constructs a new TextFieldWithTab, using the specified text.
    * @param text the text to initialize this element
    */
   public TextFieldWithTab(String text) { super(text); }

   /**
    * Constructs a new TextFieldWithTab, with the specified text and
    * number of columns.
    * @param text the text to initialize this element
    * @param col the number of columns
    */

   public TextFieldWithTab(String text, int col) { super(text, col); }

}
