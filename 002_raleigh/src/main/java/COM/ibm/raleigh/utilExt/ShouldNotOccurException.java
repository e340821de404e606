package COM.ibm.raleigh.utilExt;

/**
 * Thrown where the code reaches a state that cannot happen: a missing resource string, an
 * unknown item type, a broken internal table. It is unchecked, so it may leave any method.
 */
public class ShouldNotOccurException extends RuntimeException
{
  public ShouldNotOccurException()
  {
    super();
  }

  public ShouldNotOccurException(String s)
  {
    super(s);
  }
}
