package COM.ibm.raleigh.ddnssgui.common;

/** The interface which must be implemented in order to be a user of the NetworkHandler.
 */
public interface NetworkHandlerUser{

  /**
   * Interface fields are implicitly public static final, so implementers inherit this constant.
   */
  String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  /**
   * This method is called when a network exception occurs. 
   */
  public void networkExceptionOccurred(Exception anException);
}
