/*
 * Declares one callback, msgBoxSelection, taking the int values mbt and val.
 */
package COM.ibm.raleigh.ddnssgui.common;

public interface MsgBoxListener
{
    public static final String cStmt1 = "(c) Copyright Example Corp 1997. All rights reserved.\n";
    public void msgBoxSelection(int mbt, int val);
}
