/*
 * Reads and writes a text file of attributes through a local or remote DHCPFile, each stored as
 * "<OPT", a load string, ">" and the attribute text. openForRead pre-reads the first line into a
 * one-line lookahead, and each readAttribute call uses up that line plus any following lines not
 * starting with "<OPT". Callers open for reading or writing, read or write attributes, then close.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.io.DHCPFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPLocalFile;
import COM.ibm.raleigh.dhcpsgui.io.DHCPRemoteFile;
import COM.ibm.raleigh.dhcpsgui.io.IOUser;
import COM.ibm.raleigh.dhcpsgui.io.NetworkHandler;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

class UserDefinedOptionsSkeletonFile
{
  private DHCPFile file;
  private String filename;
  /**
   * Lookahead holding the next unread line, or null once the file is used up; readAttribute relies
   * on openForRead having filled it.
   */
  private String line;
  private static final String PREFIX = "<OPT";
  private static final String SEPARATOR = ">";

  
  /**
  * Constructor that creates a remote or local file for the given name.
  */
  protected UserDefinedOptionsSkeletonFile (String name, boolean remote, NetworkHandler nh)
  {
    filename = name;
    if (remote)
      file = new DHCPRemoteFile (nh);
    else
      file = new DHCPLocalFile ();
  }
  
  
  /**
  * Constructor that uses the given DHCPFile.
  */
  protected UserDefinedOptionsSkeletonFile (String name, DHCPFile theDHCPFile, NetworkHandler nh)
  {
    filename = name;
    file = theDHCPFile;
  }

  
  /**
  * Opens the file for reading.
  */
  protected boolean openForRead ()
  {
    if (file.exists(filename))
    {
      if (file.open(filename, "Read"))
      {
        // Reading the first line here is what lets the first readAttribute call return the first
        // attribute.
        Object result = file.readLine();
        if (result instanceof String)
          line = (String) result;

        return true;
      }
      else
        throw new ShouldNotOccurException (filename + " exists but cannot be opened for READ " + IOUser.TEXT_MESSAGE_READ_FILE_CANNOT_BE_OPENED);
    }
    // A missing file gives false, while an existing file that cannot be opened throws.
    return false;
  }
  
  
  protected void close () { file.close (); }
  
  
  protected boolean openForWrite ()
  {
    // The file is created before it is opened; a failed create throws instead of returning false.
    if (!file.create(filename, "Write"))
      throw new ShouldNotOccurException (filename + " cannot be created");

    if (file.open(filename, "Write"))
      return true;
    else
      throw new ShouldNotOccurException (filename + " exists but cannot be opened for WRITE " + IOUser.TEXT_MESSAGE_READ_FILE_CANNOT_BE_OPENED);
  }
  

  protected void writeAttribute (String load, String attr)
  {
    file.writeLine (PREFIX + load + SEPARATOR + attr);
  }
  

  protected String readAttribute ()
  {
    String buf = null;
    if (line != null)
    {
      StringBuffer sb = new StringBuffer (line);
      Object result = file.readLine();
      if (result instanceof String)
        line = (String) result;
      else
        line = null;
      // Continuation lines belong to the current attribute until the next PREFIX
      while (line != null && !line.startsWith(PREFIX))
      {
        sb.append("\n");
        sb.append(line);
        result = file.readLine();
        if (result instanceof String)
          line = (String) result;
        else
          line = null;
      }

      buf = sb.toString();
    }

    String result = null;
    if (buf != null)
    {
      // Example: the lines "<OPT12>abc" and "def" join to "<OPT12>abc\ndef", which gives
      // "abc\ndef". A record without ">" gives "".
      int delim = buf.indexOf (SEPARATOR);
      if (delim != -1)
        result = buf.substring (delim + 1);
      else
        result = "";
    }

    // Null is returned once the lookahead is empty, which marks the end of the attributes.
    return result;
  }
}
