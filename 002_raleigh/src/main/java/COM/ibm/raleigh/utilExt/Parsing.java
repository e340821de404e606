package COM.ibm.raleigh.utilExt;

/**
 * Text helpers for reading configuration lines.
 */
public class Parsing
{
  /**
   * The text after the first occurrence of marker, or null if marker is not in s.
   */
  public static String getAllAfter(String s, String marker)
  {
    if (s == null || marker == null)
      return null;
    int i = s.indexOf(marker);
    if (i == -1)
      return null;
    return s.substring(i + marker.length());
  }

  /**
   * The text between the first occurrence of start and the next occurrence of end after it,
   * or null if either is missing or only blanks stand between them.
   */
  public static String getAllBetween(String s, String start, String end)
  {
    if (s == null || start == null || end == null)
      return null;
    int i = s.indexOf(start);
    if (i == -1)
      return null;
    i += start.length();
    int j = s.indexOf(end, i);
    if (j == -1)
      return null;
    if (s.substring(i, j).trim().length() == 0)
      return null;
    return s.substring(i, j);
  }
}
