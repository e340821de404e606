package COM.ibm.raleigh.utilExt;

import java.util.Enumeration;

/**
 * A sorted copy of an enumeration of numeric strings, in numeric order.
 */
public class IntegerSorter extends EnumerationSorter
{
  public IntegerSorter(Enumeration e)
  {
    super(e);
  }

  protected int compare(Object a, Object b)
  {
    long la = Long.parseLong(a.toString().trim());
    long lb = Long.parseLong(b.toString().trim());
    return (la < lb) ? -1 : ((la == lb) ? 0 : 1);
  }
}
