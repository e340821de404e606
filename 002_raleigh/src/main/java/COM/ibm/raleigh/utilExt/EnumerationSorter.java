package COM.ibm.raleigh.utilExt;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A sorted copy of an enumeration: its elements in alphabetical order of toString().
 */
public class EnumerationSorter
{
  protected Vector sorted = new Vector();

  public EnumerationSorter(Enumeration e)
  {
    while (e.hasMoreElements())
    {
      Object o = e.nextElement();
      int i = 0;
      while (i < sorted.size() && compare(sorted.elementAt(i), o) <= 0)
        i++;
      sorted.insertElementAt(o, i);
    }
  }

  public Enumeration elements()
  {
    return sorted.elements();
  }

  protected int compare(Object a, Object b)
  {
    return a.toString().compareTo(b.toString());
  }
}
