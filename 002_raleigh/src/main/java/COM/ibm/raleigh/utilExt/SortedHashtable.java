package COM.ibm.raleigh.utilExt;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A Hashtable whose keys() and elements() come in key order. The keys are option tags
 * ("3", "51", "200"), so numeric keys are ordered by their number; other keys follow
 * in string order.
 */
public class SortedHashtable extends Hashtable
{
  public SortedHashtable()
  {
    super();
  }

  public SortedHashtable(int initialCapacity)
  {
    super(initialCapacity);
  }

  public synchronized Enumeration keys()
  {
    return sortedKeys().elements();
  }

  public synchronized Enumeration elements()
  {
    Vector keys = sortedKeys();
    Vector values = new Vector(keys.size());
    for (int i = 0; i < keys.size(); i++)
      values.addElement(get(keys.elementAt(i)));
    return values.elements();
  }

  private Vector sortedKeys()
  {
    Vector keys = new Vector(size());
    for (Enumeration e = super.keys(); e.hasMoreElements(); )
    {
      Object key = e.nextElement();
      int i = 0;
      while (i < keys.size() && compare(keys.elementAt(i), key) <= 0)
        i++;
      keys.insertElementAt(key, i);
    }
    return keys;
  }

  private static int compare(Object a, Object b)
  {
    String sa = a.toString().trim();
    String sb = b.toString().trim();
    try
    {
      long la = Long.parseLong(sa);
      long lb = Long.parseLong(sb);
      return (la < lb) ? -1 : ((la == lb) ? 0 : 1);
    }
    catch (NumberFormatException e)
    {
      return sa.compareTo(sb);
    }
  }
}
