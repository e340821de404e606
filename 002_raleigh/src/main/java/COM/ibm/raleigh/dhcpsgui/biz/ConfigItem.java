package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.io.DHCPFile;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.ViewSchemes;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;
import COM.ibm.raleigh.utilExt.SortedHashtable;

import com.ibm.eNetwork.onDemand.common.gui.common.Scheme;
import com.ibm.eNetwork.onDemand.common.gui.common.Text;
import com.ibm.eNetwork.onDemand.common.gui.treeView.TreeViewScheme;
import com.ibm.eNetwork.onDemand.common.gui.treeView.addableToTreeView;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

abstract public class ConfigItem extends Observable implements addableToTreeView, Cloneable {

public static final String s =
   "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

private static final String ERROR_NO_LEASE =
   DHCPServerGUI.getResourceString("ERROR_NO_LEASE");
public static final String ERROR_WRONG_SCOPE =
   DHCPServerGUI.getResourceString("ERROR_WRONG_SCOPE");
public static final String TEXT_BINL_SERVER =
   DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");
/**
 * Tag 51 is the DHCP IP address lease time option.
 */
public static final String LEASE_TIME_OPTION_TAG = "51";
public static final String cannedCommentMark = "##";
public static final String KEYWORD_ALIAS = "alias=";
public static final String KEYWORD_CANONICAL = "canonical";
public static final String KEYWORD_APPEND_DOMAIN_NAME = "appendDomainName";
public static final String NO_ALIAS_DEFINED = "";


private ConfigItem parent;
protected Vector children = new Vector();

// used by UI's to place a state marker on the item
public Object oState;

private Hashtable keywordTable = new Hashtable();
private Hashtable pxeKeywordTable = new Hashtable();

private String alias = NO_ALIAS_DEFINED;
private boolean isValid = true;
private Vector commentVector = new Vector();
//TreeViewSchemes
private static final String CUT = " Cut";
static final String NEWLINE = "\n";
private TreeViewScheme tvScheme;
private TreeViewScheme tvSchemeCut;
private TreeViewScheme currentScheme;
private Text theText;
protected Vector messages;

public ConfigItem()
{
   // This runs during construction, so getTypeSpecificScheme executes before subclass field
   // initializers and must not rely on subclass fields.
   updateScheme();
}

/**
 * If the input String represents an object definition containing an alias,
 * return the alias name.  (If the alias keyword has no value, return "")
 * Return null if the definition does not start with '(' or has no alias
 * keyword.
 */
public static String breakOutAlias(String objectDef)
{
   // "(host alias=lab1 x)" gives "lab1", "(alias=\"my pc\")" gives "my pc", and "(alias=\"\")"
   // gives "" because the closing quote is at index 0; the keyword is found in any case.
   if (objectDef == null)
   {
      return null;
   }

   objectDef = objectDef.trim();

   // the definition must start with a '('
   String modDef = objectDef.length() > 0 ? objectDef.substring(0, 1) : "";
   if (!modDef.equals("("))
   {
      return null;
   }

   int aliasLoc = objectDef.toLowerCase().indexOf(KEYWORD_ALIAS);

   // If no alias, return
   if (aliasLoc < 0)
   {
      return null;
   }

   // Get the value of alias
   modDef = objectDef.substring(aliasLoc + KEYWORD_ALIAS.length());
   modDef = modDef.trim();
   if (modDef.length() > 0)
   {
      if (!modDef.substring(0, 1).equals("\""))
      {
         // retrieve next token after alias (should be RHS of
         // alias keyword)
         StringTokenizer st = new StringTokenizer(modDef, " ");
         if (st.countTokens() > 0)
         {
            // Only spaces split tokens, so a character right after the name stays in it:
            // "(alias=lab1)" gives "lab1)".
            return st.nextToken();
         }
         return NO_ALIAS_DEFINED;
      }
      // If the alias value starts with a quote, the alias name is
      // surrounded by quotes.  Assume that the alias name is the
      // contents of the quotes, and return.

      modDef = modDef.substring(1).trim();
      int endQuote = modDef.indexOf("\"");
      if (endQuote > 0)
      {
         return modDef.substring(0, endQuote);
      }
      return NO_ALIAS_DEFINED;
   }
   // there is no token after the alias keyword
   return NO_ALIAS_DEFINED;
}


/**
 * Returns the keyword object identified by the input keyword,
 * or null if this keyword is not defined (not specified) for this item.
 */
public Keyword getKeyword(String keyword)
{
   return (Keyword) keywordTable.get(keyword);
}
/**
 * Returns the keyword object identified by the input keyword,
 * or null if this keyword is not defined (not specified) for this item.
 */
public Keyword getKeywordPXE(String keyword)
{
   return (Keyword) pxeKeywordTable.get(keyword);
}
/**
 * Add the given keyword value pair to the table of keywords.
 */
public Message addKeyword(String keyword, Keyword keywordObject)
{
   // Valid argument checking.
   if (this instanceof SupportsScopedKeywords)
   {
      // Only SupportsScopedKeywords items store keywords; on others the table is unchanged and a
      // message is returned. An entry under the same name is replaced.
      keywordTable.put(keyword, keywordObject);
      return null;
   }

   return new Message(ERROR_WRONG_SCOPE);
}
/**
 * Add the given keyword value pair to the table of keywords.
 */
public void addKeywordPXE(String keyword, Keyword keywordObject)
{
   // Unlike addKeyword, the PXE table has no scope check.
   pxeKeywordTable.put(keyword, keywordObject);
}
/**
 * Remove the specified keyword.
 */
public void removeKeyword(String keyword)
{
   keywordTable.remove(keyword);
}
/**
 * Remove the specified keyword.
 */
public void removeKeywordPXE(String keyword)
{
   pxeKeywordTable.remove(keyword);
}
/**
 * Search this item, and its ancestors, and return the most applicable
 * keyword if it exists, otherwise, return null.
 */
public Keyword getApplicableKeyword(String keyword)
{
   ConfigItem item = this;
   // The nearest level that defines the keyword wins.
   while (item != null)
   {
      Keyword key;
      if ((key = item.getKeyword(keyword)) != null)
      {
         return key;
      }
      item = item.getParent();
   }
   return null;
}

//--------------------------------------------------------------------------
// SETTER METHODS
/**
 * Set the value of the boolean keyword represented by keyword
 * to val.  If keyword is not set at this level, create and set.
 */
public Message setBooleanKeyword(String keyword, String value)
{
   // A fresh keyword replaces any existing one, unlike the boolean overload, which updates the
   // existing object in place.
   BooleanKeyword keywordObject = new BooleanKeyword(keyword, this);
   Message msg;
   if ((msg = keywordObject.setValue(value)) == null)
   {
      msg = addKeyword(keyword, keywordObject);
   }

   return msg;
}
/**
 * Set the value of the proxyARecordAddress keyword
 * @return null on success, otherwise an error message
 */
public Message setARecordSupport(String value)
{
   ProxyARec keywordObject = new ProxyARec(this);
   Message msg;
   if ((msg = keywordObject.setValue(value)) == null)
   {
      msg = addKeyword(keywordObject.getKeyword(), keywordObject);
   }

   return msg;
}
/**
 * Set the value of the object.
 * @return null on success, otherwise an error message
 */
public Message setServerType(String value)
{
   ServerType keywordObject = new ServerType(this);
   Message msg;
   if ((msg = keywordObject.setValue(value)) == null)
   {
      // Replace any existing entry.
      removeKeywordPXE(keywordObject.getKeyword());
      addKeywordPXE(keywordObject.getKeyword(), keywordObject);
   }
   return msg;
}
/**
 * Set the value of the boolean keyword represented by keyword
 * to val.  If keyword is not set at this level, create and set.
 */
public Message setBooleanKeyword(String keyword, boolean value)
{
   // A keyword already stored under this name is assumed to be a BooleanKeyword.
   BooleanKeyword keywordObject;
   // if keyword not specified at this level, create new keyword
   if ((keywordObject = (BooleanKeyword) getKeyword(keyword)) != null)
   {
      return keywordObject.setValue(value);
   }

   return addKeyword(keyword,
                     new BooleanKeyword(keyword, this, value));
}
/**
 * Set the value of the bootstrap server to the value
 * represented by value.
 */
public Message setBootstrapServer(String bootstrapServer)
{
   Message msg = null;
   // Null or blank removes the keyword; otherwise it is added only when the value is accepted.
   if (bootstrapServer == null || bootstrapServer.trim().length() == 0)
   {
      removeKeyword("bootstrapServer");
   }
   else
   {
      BootstrapServer keywordObject = new BootstrapServer(this);
      if ((msg = keywordObject.setValue(bootstrapServer)) == null)
      {
         msg = addKeyword(keywordObject.getKeyword(), keywordObject);
      }
   }

   return msg;
}
/**
 * Set the value of the TFTP server to the value
 * represented by value.
 */
public Message setTFTPServer(String tftpServer)
{
   Message msg = null;
   if (tftpServer == null || tftpServer.trim().length() == 0)
   {
      removeKeyword("tftp");
   }
   else
   {
      TFTPServer keywordObject = new TFTPServer(this);
      if ((msg = keywordObject.setValue(tftpServer)) == null)
      {
         msg = addKeyword(keywordObject.getKeyword(), keywordObject);
      }
   }

   return msg;
}
/**
 * Set the value of the boot image to the value
 * represented by value.
 */
public Message setBootImage(String bootImage)
{
   Message msg = null;
   if (bootImage == null || bootImage.trim().length() == 0)
   {
      removeKeyword("bpname");
   }
   else
   {
      BootImage keywordObject = new BootImage(this);
      if ((msg = keywordObject.setValue(bootImage)) == null)
      {
         msg = addKeyword(keywordObject.getKeyword(), keywordObject);
      }
   }

   return msg;
}
/**
 * Set the value of the computer name to the value
 * represented by the input argument.
 */
public Message setComputerName(String computerName)
{
   Message msg = null;
   if (computerName == null || computerName.trim().length() == 0)
   {
      removeKeyword("servername");
   }
   else
   {
      ComputerName keywordObject = new ComputerName(this);
      if ((msg = keywordObject.setValue(computerName)) == null)
      {
         msg = addKeyword(keywordObject.getKeyword(), keywordObject);
      }
   }

   return msg;
}

/**
 * Set the value of the computer domain to the value
 * represented by the input argument.
 */
public Message setComputerDomain(String computerDomain)
{
   Message msg = null;
   // " domain" and " workgroup", with the leading space and in any case, count as unset, like a
   // blank value.
   if ((computerDomain == null) ||
       (computerDomain.trim().length() == 0) ||
       computerDomain.equalsIgnoreCase(" domain") ||
       computerDomain.equalsIgnoreCase(" workgroup"))
   {
      removeKeyword("serverdomainname");
   }
   else
   {
      ComputerDomain keywordObject = new ComputerDomain(this);
      if ((msg = keywordObject.setValue(computerDomain)) == null)
      {
         msg = addKeyword(keywordObject.getKeyword(), keywordObject);
      }
   }

   return msg;
}

/**
 * Set the lease interval specified as days:hrs:minutes:secs
 * by interval.   If interval is null, the lease interval option
 * is deleted.
 */
public Message setLeaseInterval(String interval)
{
   Message msg;
   // Only SupportsLeaseDuration items carry a lease time.
   if (!(this instanceof SupportsLeaseDuration))
   {
      return new Message(ERROR_NO_LEASE);
   }

   // Only an option at this level is changed or removed; an inherited lease is left alone.
   Option leaseTimeOption = getExplicitOption(LEASE_TIME_OPTION_TAG);
   // If interval is null, delete lease interval option from this
   // level, if it exists.
   if (interval == null)
   {
      if (leaseTimeOption != null)
      {
         deleteChild(leaseTimeOption);
      }
   }
   // else if lease interval not specified at this level, create new
   // option and add.
   else if (leaseTimeOption == null)
   {
      // Checks run as tag, lease value, option value, then commit; on any failure the new option
      // is never attached.
      Option newOption = new Option();
      if ((msg = newOption.setTag(LEASE_TIME_OPTION_TAG, parent)) != null)
      {
         return msg;
      }
      if ((msg = Lease.validateLeaseValue(interval)) != null)
      {
         return msg;
      }
      if ((msg = ((CommonOption) newOption).setValue(interval, parent)) != null)
      {
         return msg;
      }

      if (!newOption.commit(this))
      {
         return new Message(ERROR_WRONG_SCOPE);
      }
   }
   // else interval already specified at this level, so set the value
   // of the lease time option.
   else
   {
      if ((msg = leaseTimeOption.setTag(LEASE_TIME_OPTION_TAG, parent)) != null)
      {
         return msg;
      }
      if ((msg = Lease.validateLeaseValue(interval)) != null)
      {
         return msg;
      }
      return leaseTimeOption.setValue(interval, parent);
   }

   return null;
}
public String getComment()
{
   Enumeration eComments;
   StringBuffer sbComment = new StringBuffer();
   String delim = "";
   // Comments are joined with "\n"; with no comments the result is null, not "".
   if (commentVector.size() > 0)
   {
      sbComment.append("");
      eComments = commentVector.elements();
      while (eComments.hasMoreElements())
      {
         Comment aComment = (Comment) eComments.nextElement();
         sbComment.append(delim + aComment.getCommentText());
         delim = NEWLINE;
      }
      return sbComment.toString();
   }
   else
   {
      return null;
   }
}
public boolean setComment(String strComment)
{
   // Null or empty keeps the existing comments; other text replaces them all with one comment.
   // Both paths return true.
   if ((strComment == null) ||
       (strComment.equals("")))
   {
      return true;
   }
   else
   {
      Comment aComment = new Comment(strComment);
      commentVector.removeAllElements();
      commentVector.addElement(aComment);
      return true;
   }
}
public boolean setComment(Comment comment)
{
   // This overload appends rather than replaces.
   commentVector.addElement(comment);
   return true;
}

/**
 * Sets the alias name.  The name may or may not have quotes around it.
 *
 * @param name the alias name.
 */
public Message setAlias(String name)
{
   final char quoteChar = '\"';
   if (name == null || name.trim().length() <= 0)
   {
      this.alias = "";
   }
   else
   {
      // strip quotes if present
      name = name.trim();
      // At most one quote is removed from each end: "\"my pc\"" gives "my pc"; inner quotes stay.
      int start = 0;
      int end = name.length();
      if (name.charAt(0) == quoteChar)
      {
         start++;
      }
      if (name.charAt(end - 1) == quoteChar)
      {
         end--;
      }
      this.alias = name.substring(start, end);
   }
   return null;
}

/**
 * Returns the alias name.
 */
public String getAlias()
{
   return this.alias;
}

/**
 * Returns the alias name enclosed in quotes, if necessary.
 */
public String getAliasWithQuotes()
{
   // Only an alias containing a space is quoted: my pc becomes "my pc".
   if (this.alias.equals(""))
   {
      return "";
   }
   // enclose in quotes if spaces are in alias
   if (this.alias.indexOf(" ") != -1)
   {
      return ("\"" + this.alias + "\"");
   }
   return alias;
}
//-------------------------------------------------------------------------
// OTHER STUFF
public void saveToConfigFile(DHCPFile dhcpFile)
{
   dhcpFile.writeLine(this.toStringWithScopedItems());
}

public String toStringWithScopedItems()
{
   Stack indent = new Stack();
   // The stack always holds at least this root indent, so peek never meets an empty stack; each
   // brace level pushes the current indent plus two spaces.
   indent.push(""); // start stack with an empty string
   StringBuffer sb = new StringBuffer();
   sb = toStringWithScopedItems(indent, sb);
   return sb.toString();
}
private StringBuffer toStringWithScopedItems(Stack indent, StringBuffer sb)
{
   String inlineComment = "";
   boolean doBrace = false;
   Enumeration eConfigItemList = null;
   Comment currentComment = null;

   if (commentVector.size() > 0)
   {
      currentComment = (Comment) commentVector.elementAt(0);
      // Comments go on their own lines above the item when there is more than one, when the single
      // one spans lines, or when item text plus comment reaches 80 characters; a 60-character item
      // with a 25-character comment gives 85, so it is written above.
      if ((commentVector.size() != 1) ||
          (currentComment.toString().indexOf("\n") != -1) ||
          (this.toString() + currentComment.toString()).length() >= 80)
      {
         eConfigItemList = commentVector.elements();
         while (eConfigItemList.hasMoreElements())
         {
            currentComment = (Comment) eConfigItemList.nextElement();
            sb.append("\n" + (String) indent.peek());
            sb.append(currentComment.toString());
         }
         sb.append("\n");
         // For Global and BINLGlobal a blank line also separates the comment block from the item.
         if (this instanceof Global || this instanceof BINLGlobal)
         {
            sb.append("\n");
         }
      }
      else
      {
         // Otherwise the single short comment is written on the item's own line, after the item
         // text.
         inlineComment = ((Comment) commentVector.elementAt(0)).toString();
      }
   }

   if (this instanceof Comment)
   {
      sb.append("\n");
   }

   sb.append((String) indent.peek() + this.toString());
   // A space is appended even when inlineComment is empty, so every item line ends in a space.
   sb.append(" " + inlineComment);
   if (this instanceof Comment)
   {
      sb.append("\n");
   }

   // Top-level containers write their contents without an enclosing brace pair.
   doBrace = true;
   if (this instanceof Configuration ||
       this instanceof ServerParameters ||
       this instanceof BINLServerParameters ||
       this instanceof Global ||
       this instanceof BINLGlobal ||
       this instanceof SubnetGroup)
   {
      doBrace = false;
   }
   Enumeration keywords;
   Keyword tempK;

   if (doBrace)
   {

      if (this instanceof Vendor)
      {
         // A PXEClient vendor's brace lines get a leading '#' when the server type is "dhcp", so
         // they are written as comment lines in that file.
         if (((Vendor) this).getVendorName().equalsIgnoreCase("PXEClient"))
         {
            ServerParameters sp = Configuration.currentConfiguration.getServerParameters();
            String svrType = sp.getServerType().getValue();
            if (svrType.equalsIgnoreCase("dhcp") == true)
            {
               sb.append("\n" + '#' + (String) indent.peek() + "{");
            }
            else
            {
               sb.append("\n" + (String) indent.peek() + "{");
            }
         }
         else
         {
            sb.append("\n" + (String) indent.peek() + "{");
         }
      }
      else
      {
         sb.append("\n" + (String) indent.peek() + "{");
      }
      indent.push((String) indent.peek() + "  ");
   }

   // get keywords
   keywords = keywordTable.elements();
   while (keywords.hasMoreElements())
   {
      tempK = (Keyword) keywords.nextElement();
      sb.append("\n" + (String) indent.peek() + tempK.toString());
   }

   writeScopedItems(indent, sb);
   if (doBrace)
   {
      indent.pop();

      // Don't print braces for empty scopes (i.e. all fields blank)
      if (sb.charAt(sb.length() - 1) == '{')
      {
         // An empty scope ends in "\n", the indent and "{", so this cuts 2 plus the indent length;
         // with a two-space indent that is 5 characters, which leaves the header line with no
         // braces.
         sb.setLength(sb.length() - 2 - ((String) indent.peek()).length());
      }
      else
      {
         if (this instanceof Vendor)
         {
            if (((Vendor) this).getVendorName().equalsIgnoreCase("PXEClient"))
            {
               ServerParameters sp = Configuration.currentConfiguration.getServerParameters();
               String svrType = sp.getServerType().getValue();
               if (svrType.equalsIgnoreCase("dhcp") == true)
               {
                  sb.append("\n" + '#' + (String) indent.peek() + "}");
               }
               else
               {
                  sb.append("\n" + (String) indent.peek() + "}");
               }
            }
            else
            {
               sb.append("\n" + (String) indent.peek() + "}");
            }
         }
         else
         {
            sb.append("\n" + (String) indent.peek() + "}");
         }
      }
   }

   return sb;
}

void writeScopedItems(Stack indent, StringBuffer sb)
{
   boolean _opened = false;
   boolean _closed = false;


   Enumeration eConfigItemList = this.getChildren();

   // get downstream items.
   while (eConfigItemList.hasMoreElements())
   {
      sb.append("\n");
      ConfigItem configItem = (ConfigItem) (eConfigItemList.nextElement());

      // Only when the current configuration's item type is TEXT_BINL_SERVER, the first option
      // child opens one pxevendor block, and options stay inside it until a non-option child
      // closes it.
      if (configItem instanceof Option)
      {
         Option peek = (Option) configItem;
         ConfigItem pItem = peek.getParent();

         // Open the pxevendor class as a hard-coded string.
         if (_opened == false && pItem != null && Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
         {
            sb.append((String) indent.peek() + "pxevendor" + "\n");
            sb.append((String) indent.peek() + "{" + "\n");
            indent.push((String) indent.peek() + "  ");
            _opened = true;
         }

         if (_closed == true)
         {
            if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER))
            {
               // Insert the option inside the already closed pxevendor block.
               String marker = "pxevendor" + "\n" + "{" + "\n";

               StringBuffer soBuffer = new StringBuffer();
               String buffText = sb.toString();
               // Options that come after the block was closed are inserted right after the first
               // "pxevendor\n{\n" in the buffer, so they end up at the top of that block rather
               // than after the non-option child.
               int ndx = buffText.indexOf(marker);

               // One extra level matches the indent the block had while open, since that level was
               // popped when it closed.
               indent.push((String) indent.peek() + "  ");
               configItem.toStringWithScopedItems(indent, soBuffer);
               indent.pop();

               buffText = soBuffer.toString();
               sb.insert(ndx + marker.length(), buffText + "\n");
            }
         }
         else
         {
            configItem.toStringWithScopedItems(indent, sb);
         }
      }
      else
      {
         if (_opened == true && _closed == false)
         {
            indent.pop();
            sb.append((String) indent.peek() + "}" + "\n");
            _closed = true;
         }
         configItem.toStringWithScopedItems(indent, sb);
      }
   }

   // Close a block still open when the children run out, so each opened pxevendor gets its closing
   // brace.
   if (_opened == true && _closed == false)
   {
      indent.pop();
      sb.append("\n" + (String) indent.peek() + "}" + "\n");
      _closed = true;
   }
}

public ConfigItem getParent()
{
   // Return the parent of this item
   return parent;
}

public void markCutState(boolean isItCut)
{
   TreeViewScheme scheme;
   if (isItCut == true)
   {
      scheme = tvSchemeCut;
   }
   else
   {
      scheme = tvScheme;
   }
   currentScheme = scheme;
   // The cut state is applied to the whole subtree.
   Enumeration e = children.elements();
   while (e.hasMoreElements())
   {
      ((ConfigItem) e.nextElement()).markCutState(isItCut);
   }
}

/**
 * Returns true if and only if this item has been marked cut.
 */
public boolean getCutState()
{
   if (currentScheme == tvSchemeCut)
   {
      return true;
   }
   else
   {
      return false;
   }
}

public boolean hasChildren()
{
   if (children.isEmpty())
   {
      return false;
   }
   else
   {
      return true;
   }
}

public Enumeration getChildren()
{
   return children.elements();
}

/**
 * Sets the parent of this child.  NULL parameter indicates the child wasn't
 * successfully added to the parent.
 */
public boolean commit(ConfigItem parent)
{
   if (parent == null)
   {
      this.setParent(null);
      this.notifyWatchers(null);
      return false;
   }
   else if (parent == this.getParent())
   {
      // Recommitting to the current parent only notifies; the child list is left as is.
      this.notifyWatchers(null);
      return true;
   }
   else if (parent.addChild(this))
   {
      this.setParent(parent);
      this.parent.notifyWatchers(this);
      return true;
   }

   return false;
}

/**
 * Sets the parent of this child at a given location.  NULL parameter indicates
 * the child wasn't successfully added to the parent.
 */
public boolean commitAt(ConfigItem parent, ConfigItem insertionPoint)
{

   // A null insertionPoint puts the item first in the parent's list.
   if (insertionPoint == null)
   {
      // inserting at beginning
      if (parent.insertChildAt(this, 0) == false)
      {
         return false;
      }
   }
   else
   {
      // insert after indicated item
      if (parent.addChildAfter(this, insertionPoint) == false)
      {
         // When insertionPoint is not a child of parent, the call still goes on if this item
         // already has a parent and is already in parent's list.
         if (this.parent == null || !parent.children.contains(this))
         {
            return false;
         }
      }
   }

   if (this.setParent(parent) == false)
   {
      return false;
   }
   this.parent.notifyWatchers(this);

   return true;
}

public boolean validateScope(ConfigItem parent)
{
   if (!this.parentTypeIsValid(parent))
   {
      return false;
   }
   return true;
}

// Return true if the given parent type is valid for this item.
public abstract boolean parentTypeIsValid(ConfigItem parent);

protected boolean setParent(ConfigItem parent)
{
   // A null argument returns false and leaves the current parent in place.
   if (parent != null)
   {
      this.parent = parent;
      return true;
   }
   return false;
}

public void deleteChild(ConfigItem child)
{
   // Only the first matching entry is removed; an absent child leaves the list unchanged.
   children.removeElement(child);
   if (child.parent == this)
   {
      child.parent = null;
   }
}

/**
 * Commits the replacement item after this item in the parent, then
 * deletes this item from the parent.
 */
public void replaceItem(ConfigItem replacementItem)
{
   // addChildAfter has to find this item in the parent's list, so the replacement must be
   // committed before this item is removed.
   replacementItem.commitAt(parent, this);
   parent.deleteChild(this);
   // A replacementClone holds this item's own children: they are the replacement's now.
   Enumeration e = replacementItem.children.elements();
   while (e.hasMoreElements())
      ((ConfigItem) e.nextElement()).setParent(replacementItem);
}

private boolean addChild(ConfigItem child)
{
   return insertChildAt(child, children.size());
}

private boolean addChildAfter(ConfigItem child, ConfigItem insertionPoint)
{
   int x = children.indexOf(insertionPoint);

   if (x == -1)
   {
      return false;
   }
   return insertChildAt(child, x + 1);

}

private boolean insertChildAt(ConfigItem child, int insertIndex)
{
   // An item already in this list counts as added and keeps its position; its scope is not checked
   // again.
   int x = children.indexOf(child);
   if (x != -1)
   {
      return true;
   }

   if (child.validateScope(this))
   {
      // it passed all the validations
      children.insertElementAt(child, insertIndex);
      return true;
   }
   return false;
}

/**
 * Removes all of the observers from this configItem and its descendents.
 */
public void removeAllObservers()
{
   this.deleteObservers();
   Enumeration eConfigItemList = children.elements();
   while (eConfigItemList.hasMoreElements())
   {
      ((ConfigItem) eConfigItemList.nextElement()).removeAllObservers();
   }
}

/**
 * Returns the list of descendents with the same type as the indicated
 * classname string.  If recursive is true, the descendents includes
 * descendents of the children, etc.
 *
 * @param classType the classname of the desired item or "all".
 * For example, "COM.ibm.raleigh.dhcpsgui.biz.Option" or "all".
 * @param recursive defines level of descendency
 */
public Enumeration getConfigItems(String classType, boolean recursive)
{
   Vector configItemsList = new Vector(10, 10);
   if (!classType.equals("all"))
   {
      try
      {
         // This only checks that the class name exists; an unknown name throws
         // ShouldNotOccurException.
         Class.forName(classType);
      }
      catch (Exception e)
      {
         ShouldNotOccurException err = new ShouldNotOccurException(e.toString());
         throw err;
      }
   }
   this.addDescendantsMeetingCriteria(configItemsList, classType, recursive);
   return configItemsList.elements();
}

/**
 * Recursive method to add children (and their children, etc., if necessary)
 * to the input list whose class type matches the indicated classType.
 */
private void addDescendantsMeetingCriteria(Vector configItemsList,
                                           String classType,
                                           boolean recursive)
{
   Enumeration eConfigItemList = this.getChildren();
   while (eConfigItemList.hasMoreElements())
   {
      ConfigItem configItem = (ConfigItem) eConfigItemList.nextElement();
      // Matching is by exact class name, so subclasses of classType are not returned; each item is
      // listed before its descendants.
      if (classType.equals("all") ||
          (configItem.getClass().getName().equals(classType)))
      {
         configItemsList.addElement(configItem);
      }
      if (recursive)
      {
         configItem.addDescendantsMeetingCriteria(configItemsList,
                                                  classType,
                                                  recursive);
      }
   }
}

/**
 * Return a list of ConfigItems, each of which that has passed
 * a ListCriteria object.
 */
public Vector getConfigItems(ListCriteria criteria, boolean recursive)
{
   Vector itemsList = new Vector(10, 10);
   this.addDescendantsMeetingCriteria(itemsList, criteria, recursive);
   return itemsList;
}

private void addDescendantsMeetingCriteria(Vector itemsList,
                                           ListCriteria criteria,
                                           boolean recursive)
{
   Enumeration eConfigItemList = this.getChildren();
   Object listObject;
   while (eConfigItemList.hasMoreElements())
   {
      ConfigItem configItem = (ConfigItem) eConfigItemList.nextElement();

      // Filter out the PXEClient vendor class under the global scope.
      if ((listObject = criteria.meetsCriteria(configItem)) != null)
      {
         // Vendors are added themselves instead of the object meetsCriteria returned; a PXEClient
         // vendor directly under Global is left out, though its children are still searched when
         // recursive.
         if (configItem instanceof Vendor)
         {
            if (!((Vendor) configItem).getVendorName().equalsIgnoreCase("PXEClient") ||
                !(configItem.getParent() instanceof Global))
            {
               itemsList.addElement(configItem);
            }
         }
         else
         {
            itemsList.addElement(listObject);
         }
      }
      if (recursive)
      {
         configItem.addDescendantsMeetingCriteria(itemsList, criteria, recursive);
      }
   }
}

/**
 * Return the Option object defined in the most immediate ancestor (or this
 * object) that matches the input tag string.  Null is returned if no option
 * is specified matching the input tag.
 */
public Option getOption(String tag)
{
   // Options come nearest first, so an option at this level hides the same tag in any ancestor.
   Enumeration e = getInheritedOptions();
   Option option;
   while (e.hasMoreElements())
   {
      option = (Option) e.nextElement();
      // The requested tag is trimmed, but stored tags are compared as they are.
      if (option.getTag().equals(tag.trim()))
      {
         return option;
      }
   }
   return null;
}

/**
 * Return the Option object defined at this configItem level that matches
 * the input tag string.  Null is returned if no option is defined at the
 * current level matching the input tag.
 */
public Option getExplicitOption(String tag)
{
   Enumeration e = getExplicitOptions();
   Option option;
   while (e.hasMoreElements())
   {
      option = (Option) e.nextElement();
      if (option.getTag().equals(tag.trim()))
      {
         return option;
      }
   }
   return null;
}

/**
 * Query this configItem for all Option objects specified at this configItem
 * level.
 */
public Enumeration getExplicitOptions()
{
   SortedHashtable oTable = new SortedHashtable();
   this.getExplicitOptions(oTable);
   return oTable.elements();
}

private void getExplicitOptions(SortedHashtable oTable)
{
   // Get all options.
   Enumeration e = this.getChildren();
   while (e.hasMoreElements())
   {
      ConfigItem item = (ConfigItem) e.nextElement();
      if (item instanceof Option)
      {
         Option o = (Option) item;
         String tag = o.getTag();
         // The first option put for a tag wins; since levels are added from this item upward,
         // nearer levels override ancestors, and among duplicate tags at one level the earlier
         // child wins.
         if (!oTable.containsKey(tag))
         {
            // if a more local one has not been put into the table
            // by a more local table put it in!
            oTable.put(tag, o);
         }
      }
   }
}

/**
 * Query this configItem for all Option objects specified at this configItem
 * level and all ancestors.
 */
public Enumeration getInheritedOptions()
{
   SortedHashtable oTable = new SortedHashtable();
   this.getExplicitOptions(oTable);
   // If this item is a PXEClient vendor class, the parent configItem
   // isn't searched.
   if (this instanceof Vendor)
   {
      // A PXEClient vendor sees only its own options; nothing is inherited from ancestors.
      if (((Vendor) this).getVendorName().equalsIgnoreCase("PXEClient"))
      {
         return oTable.elements();
      }
   }
   ConfigItem parent = this.getParent();
   while (parent != null)
   {
      parent.getExplicitOptions(oTable);
      parent = parent.getParent();
   }
   return oTable.elements();
}
//-------------------------------------------------------------------------
// TREE VIEW STUFF
public Scheme getScheme()
{
   return currentScheme;
}

public Text getText()
{

   if (theText == null)
   {
      theText = new Text();
      theText.addText(getName(), 0);
   }
   else
   {
      theText.addText(getName(), 0);
   }
   return theText;
}


public void setState(Object object)
{
   oState = object;
}

public Object getState()
{
   return oState;
}


public addableToTreeView getParentNode()
{
   return getParent();
}

public addableToTreeView getNextNode()
{
   if (parent == null)
   {
      return null;
   }
   // The search starts right after this item, so hidden siblings are skipped as well.
   int peerx = parent.children.indexOf(this);
   return parent.nextCandidateChild(peerx + 1);
}

public addableToTreeView getChildNode()
{
   if (hasChildren())
   {
      return nextCandidateChild(0);
   }
   return null;
}


abstract String getTypeSpecificScheme();

private addableToTreeView nextCandidateChild(int x)
{
   try
   {
      int idx = x;
      while (true)
      {
         // elementAt throws ArrayIndexOutOfBoundsException past the end; that is how the search
         // ends with null when no visible child remains.
         Object item = children.elementAt(idx);
         ConfigItem parent = ((ConfigItem) item).getParent();
         // Hidden from the tree view: PXEClient vendors directly under Global, options, vendor
         // options, server parameter items, and comments not directly under Global or BINLGlobal.
         if (item instanceof Vendor)
         {
            if (((ConfigItem) item).getParent() instanceof Global &&
                (((Vendor) item).getVendorName().
             equalsIgnoreCase("PXEClient")) == true)
            {
               idx = idx + 1;
            }
            else
            {
               return (addableToTreeView) item;
            }
         }
         else if (item instanceof Option ||
                  item instanceof VendorOption ||
                  item instanceof ServerParameters ||
                  item instanceof BINLServerParameters ||
                  // hide comments that are not under the global scope
                  (item instanceof Comment &&
                   !(parent instanceof Global) &&
                   !(parent instanceof BINLGlobal)))
         {
            idx = idx + 1;
         }
         else
         {
            return (addableToTreeView) item;
         }
      }
   }
   catch (ArrayIndexOutOfBoundsException aioobe)
   {
      return null;
   }
}

public Object clone()
{
   // Clone ConfigItem
   ConfigItem itemClone = (ConfigItem) this.itemClone();
   // Clone children and commit to ConfigItem clone.
   Vector childrenClone = cloneVector(children);
   Enumeration e = childrenClone.elements();
   ConfigItem childClone;
   while (e.hasMoreElements())
   {
      childClone = (ConfigItem) e.nextElement();
      // Each cloned child goes through commit, so its scope is checked against the clone; a child
      // that fails is not added.
      childClone.commit(itemClone);
   }
   itemClone.oState = null;
   return itemClone;
}

public Object itemClone()
{
   try
   {
      ConfigItem cloneObject = (ConfigItem) super.clone();
      cloneObject.parent = null;
      cloneObject.children = new Vector();
      // The values are then replaced by clones, so the clone shares no Keyword objects with this
      // item.
      cloneObject.keywordTable = (Hashtable) keywordTable.clone();
      cloneObject.pxeKeywordTable = (Hashtable) pxeKeywordTable.clone();
      Enumeration e = keywordTable.keys(),
         e2 = keywordTable.elements();
      while (e2.hasMoreElements())
      {
         cloneObject.keywordTable.put(e.nextElement(),
                                      ((Keyword) e2.nextElement()).clone());
      }
      // Append "-1" to the alias to keep it unique.
      cloneObject.alias += "-1";
      // The alias now carries "-1": "lab" becomes "lab-1", and an empty alias becomes "-1".
      cloneObject.isValid = this.isValid;
      cloneObject.commentVector = ConfigItem.cloneVector(this.commentVector);
      cloneObject.oState = null;
      return cloneObject;
   }
   catch (CloneNotSupportedException cnse)
   {
      return null;
   }
}

public Object replacementClone()
{
   ConfigItem me = (ConfigItem) this.clone();
   ConfigItem child;

   // Start from the original's own children rather than the deep clones, so non-option children
   // are the same objects as in the original.
   me.children = (Vector) this.children.clone();
   Enumeration e = me.children.elements();
   while (e.hasMoreElements())
   {
      // Each option is swapped in place: its clone goes right after it and the original is
      // removed, so the vector length stays the same and the enumeration still reaches each
      // original child once.
      child = (ConfigItem) e.nextElement();
      if (child instanceof VendorOption ||
          child instanceof Option)
      {
         ((ConfigItem) child.clone()).commitAt(me, child);
         me.deleteChild(child);
      }
   }
   me.parent = null;
   // clone() appended "-1"; restoring the alias makes the replacement carry the original name.
   me.alias = this.alias;
   me.isValid = this.isValid;
   me.commentVector = (Vector) this.commentVector.clone();
   return me;
}

/**
 * Return a vector of cloned objects, given a vector of objects.
 * Objects that are not ConfigItems are added to the new vector as is.
 */
protected static Vector cloneVector(Vector source)
{
   Vector vClone = new Vector();
   Enumeration e = source.elements();
   while (e.hasMoreElements())
   {
      Object o = e.nextElement();
      if (o instanceof ConfigItem)
      {
         o = ((ConfigItem) o).clone();
      }
      vClone.addElement(o);
   }
   return vClone;
}

public abstract String getItemType();

public abstract Enumeration getOneLineDescription();

/** used by the biz obj to notify about changes. This is in addition to the
 * fire events generated by the TV model event's as those event are
 * generated based on the original observer/observed pattern.
 **/
public final void notifyWatchers(ConfigItem item)
{
   // this tells java these objects really do want to be notified ...
   this.setChanged();
   this.notifyObservers(item);
}

abstract public String getName();

//TREEVIEW THINGS
void updateScheme()
{
   ViewSchemes tvSchemes = ViewSchemes.getViewSchemes();
   String name = getTypeSpecificScheme();
   if (tvSchemes != null)
   {
      tvScheme = tvSchemes.getSchemeByName(name);
      tvSchemeCut = tvSchemes.getSchemeByName(name + CUT);
      currentScheme = tvScheme;
   }
   else
   {
      currentScheme = null;
   }

}

public boolean hasMessages()
{
   // True only while the messages vector holds at least one message.
   if (messages == null || messages.isEmpty())
   {
      return (false);
   }

   return (true);
}

public Enumeration getMessages()
{
   // The enumeration reads the live messages vector, so messages added while enumerating are also
   // returned.
   return (new Enumeration() {
      private int index;

      public boolean hasMoreElements()
      {
         if (messages != null && index < messages.size())
         {
            return (true);
         }
         return (false);
      }

      public Object nextElement()
      {
         if (index < messages.size())
         {
            return (messages.elementAt(index++));
         }
         throw (new NoSuchElementException("getMessagesEnumerator"));
      }
   });
}

public void clearMessages()
{
   if (messages != null)
   {
      messages.removeAllElements();
   }
}

public void addMessage(Message message)
{
   if (messages == null)
   {
      messages = new Vector();
   }

   messages.addElement(message);
}
}
