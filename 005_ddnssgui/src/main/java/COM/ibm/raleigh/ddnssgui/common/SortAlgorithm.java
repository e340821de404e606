/*
 * Base for stoppable sorts: stop raises a flag, init clears it, and sort does nothing.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.Vector;

public class SortAlgorithm {
  public SortAlgorithm() {init();}

  protected boolean stopRequested = false;
  public void stop() {
    stopRequested = true;
  }
  public void init() {
    stopRequested = false;
  }
  void sort(Vector theComponentToSort) throws Exception{}
}
