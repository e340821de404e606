package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Button;

/**
 *
 *  Interface for user of ListPanel's optional button. ListPanelUser's with a 'Addition' button must
 *  handle the actions that occur as a result of it being clicked. 
 */

public interface ListPanelUser {

  static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";

  /**
   * Implementers act on presses of their ListPanel's optional button.
   */
  void handleButton(Button button);

}
