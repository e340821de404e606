package COM.ibm.raleigh.tcp.tcpcfg2.client;

/**
 *  This is the MulColumnCallback interface.  The MulColumnCallback interface
 *  is used to tell the container when a user has clicked or double clicked
 *  a row of a MulColumn panel.
 */
public interface MulColumnCallback {

/**
 *  This single click call back performs something when a single click has
 *  occurred at the MulColumn panel.  The implementation of this method
 *  depends on what code implements this interface.
 *  @param mulColPanel This is the MulColumn panel that generated this call back.
 *  @param rowNumber This is the row that got selected.
 */
   public abstract void singleClick(MulColumn mulColPanel, int rowNumber);

/**
 *  This double click call back performs something when a double click has
 *  occurred at the MulColumn panel.  The implementation of this method
 *  depends on what code implements this interface.
 *  @param mulColPanel This is the MulColumn panel that generate this call back.
 *  @param rowNumber This is the row that got selected.
 */
   public abstract void doubleClick(MulColumn mulColPanel, int rowNumber);

/**
 * The copyright notice.
 */
   public static final String cStmt1 =
   "(c) Copyright IBM Corp 1997. All rights reserved.\n";
}
