package COM.ibm.raleigh.ddnssgui.common;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Class FileItem represents an item in a configuration file,
 * with its comments, parse errors and dynamic SIG and KEY records.
 */
public class FileItem
{
  private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";

  public static final	String		cmt_tag	= new String("cmt");
  /**
   * Package-private so that other classes in this package can reach the lists directly.
   */
  Vector FileComments = new Vector();
  Vector ErrorLog = new Vector();
  Vector BootFileComments = new Vector();
  protected Vector sIGRecords = new Vector();
  protected Vector kEYRecords = new Vector();
  protected boolean dynamicData = false;


  /**
   * Place an error message in the error list.
   */
  public void addError(String msg)
  {
    ErrorLog.addElement(msg);
  }
  /**
   * Returns the error messages encountered while parsing. Null if none.
   */
  public String[] getErrors()
  {
    String[] retvec = null;

    // Returns null, not an empty array, when there are no errors; getComments, getBootComments,
    // getSIGRecs and getKEYRecs behave the same way.
    if (!ErrorLog.isEmpty())
    {
      retvec = new String[ErrorLog.size()];
      ErrorLog.copyInto(retvec);
    }
    return retvec;
  }
  /**
   * Check to see if parse resulted in error conditions, false for no errors reported.
   */
  public boolean areErrors()
  {
    if (ErrorLog.isEmpty())
    {
      return false;
    }
    return true;
  }
  public void setDataDynamic(boolean yesOrNo)
  {
    dynamicData = yesOrNo;
  }
  public boolean isDynamic()
  {
    return dynamicData;
  }
  /**
   * Put a comment in the list of comments.
   */
  public void AddComment(String	cmmt_el)
  {
    FileComments.addElement(cmmt_el);
  }
  /**
   * Place a comment in the list of boot file comments
   */
  public void addBootComment(String cmmt_el)
  {
    BootFileComments.addElement(cmmt_el);
  }
  /**
   * Clear all comments from list.
   */
  public void clearComments()
  {
    // Replaces the Vector rather than emptying it, so a list obtained earlier from getAllComments
    // keeps the old comments.
    FileComments = new Vector();
  }
  public Vector getAllComments()
  {
    // Returns the live Vector; changes made to it change this item's comments.
    return FileComments;
  }
  /**
   * Replace all the comments in the FileComments with comments argument.
   */
  public void setComments(String[] comments)
  {
    FileComments = new Vector();

    if (comments != null)
    {
      for (int i = 0; i < comments.length; i++)
      {
        FileComments.addElement(comments[i]);
      }
    }
  }
  /**
   * Adds a vector of comments to the end of an entity object's
   * list of comments.
   */
  public void addComments(Vector oldComments)
  {
    if (oldComments != null)
    {
      for (int i = 0; i < oldComments.size(); i++)
      {
        try
        {
          FileComments.addElement(oldComments.elementAt(i));
        }
        catch (java.lang.ArrayIndexOutOfBoundsException ex)
        {
        }
      }
    }
  }

  /**
   * Returns the comments contained in this object if any.
   */
  public String[] getComments()
  {
        String[] retvec = null;
    if (!FileComments.isEmpty())
    {
      retvec = new String[FileComments.size()];
      FileComments.copyInto(retvec);
    }
    return retvec;
  }
  /**
   * Returns the boot file comments contained in this object if any.
   */
  public String[] getBootComments()
  {
        String[] retvec = null;
    if (!BootFileComments.isEmpty())
    {
      retvec = new String[BootFileComments.size()];
      BootFileComments.copyInto(retvec);
    }
    return retvec;
  }
  /*
   * Joins the comments as escaped cmt="..." attributes.
   */
  public String fileCommentsToString()
  {
        StringBuffer commentsda = new StringBuffer();
        DDNSStringTranslator	itransl;
        String	tmpo;
    Enumeration cmnst = FileComments.elements();
    while (cmnst.hasMoreElements())
    {
      tmpo = (String)cmnst.nextElement();
      itransl = new DDNSStringTranslator(tmpo);
      // Each comment adds ',cmt="<escaped>"' with a leading comma, e.g. two comments give
      // ',cmt="a",cmt="b"'. An empty list gives "".
      commentsda.append("," + cmt_tag + "=" + "\"" + itransl.toEscapedString() + "\"");
    }
    return commentsda.toString();
  }
  /**
   * simple routine to return the return code, false for NACK, true otherwise
   */
  public boolean getReturnCode(ParsedObject retobj)
  {
    // The value must be a String, or the cast throws ClassCastException. Only an exact "NACK"
    // returns false.
    if (((String)retobj.getValue()).equals("NACK"))
    {
      return false;
    }
    return true;
  }
  public void Dump()
  {
  }
  public void addSIGRec(String buildLine)
  {
    sIGRecords.addElement(buildLine);
    // Adding a SIG or KEY record always marks the item as dynamic.
    setDataDynamic(true);
  }
  public void addKEYRec(String buildLine)
  {
    kEYRecords.addElement(buildLine);
    setDataDynamic(true);
  }
  public void setSIGRecs (String[] newRecs)
  {
    sIGRecords = new Vector();
    if (newRecs != null)
    {
      for (int recI = 0; recI < newRecs.length; recI++)
      {
        sIGRecords.addElement(newRecs[recI]);
      }
    }
    // The item is marked dynamic even when newRecs is null or empty.
    setDataDynamic(true);
  }
  public String[] getSIGRecs()
  {
    String[] sigRecArray = null;
    int recI = 0;
    if (! sIGRecords.isEmpty())
    {
      sigRecArray = new String[sIGRecords.size()];
      while(recI < sIGRecords.size())
      {
        try
        {
          sigRecArray[recI] = new String((String)sIGRecords.elementAt(recI));
          recI++;
        }
        catch (ArrayIndexOutOfBoundsException exce)
        {
          return sigRecArray;
        }
      }
    }
    return sigRecArray;
  }
  public void setKEYRecs (String[] newRecs)
  {
    kEYRecords = new Vector();
    if (newRecs != null)
    {
      for (int recI = 0; recI < newRecs.length; recI++)
      {
        kEYRecords.addElement(newRecs[recI]);
      }
    }
    setDataDynamic(true);
  }
  public String[] getKEYRecs()
  {
    String[] keyRecArray = null;
    int recI = 0;
    if (!kEYRecords.isEmpty())
    {
      keyRecArray = new String[kEYRecords.size()];
      while(recI < kEYRecords.size())
      {
        try
        {
          keyRecArray[recI] = new String((String)kEYRecords.elementAt(recI));
          recI++;
        }
        catch (ArrayIndexOutOfBoundsException exce)
        {
          return keyRecArray;
        }
      }
    }
    return keyRecArray;
  }
}
