package COM.ibm.raleigh.utilExt;

import COM.ibm.raleigh.dhcpsgui.biz.Message;

/**
 * A file name as written in a configuration (log file, boot image). The name may carry a
 * path; its last part must hold no blanks and none of * & + = | : ; , < > /
 * (ERROR_INVALID_FILENAME).
 */
public class Filename
{
  private static final String INVALID_CHARACTERS = " *&+=|:;,<>/";

  private String filename;

  public Filename(String name)
  {
    filename = name;
  }

  public Message setFilename(String name)
  {
    String last = name.trim();
    int i = Math.max(last.lastIndexOf('/'), last.lastIndexOf('\\'));
    last = last.substring(i + 1);
    for (int j = 0; j < last.length(); j++)
    {
      if (INVALID_CHARACTERS.indexOf(last.charAt(j)) != -1)
        return new Message(BoundedInteger.getString("ERROR_INVALID_FILENAME"));
    }
    filename = name.trim();
    return null;
  }

  public String getFilename()
  {
    return filename;
  }
}
