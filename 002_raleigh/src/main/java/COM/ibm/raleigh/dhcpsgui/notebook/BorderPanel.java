package COM.ibm.raleigh.dhcpsgui.notebook;

import java.awt.Color;

/**
 * The titled group box of the notebooks and views; it is the shared ddnssgui.common.BorderPanel.
 */
public class BorderPanel extends COM.ibm.raleigh.ddnssgui.common.BorderPanel
{
  public BorderPanel() { super(); }
  public BorderPanel(String text) { super(text); }
  public BorderPanel(int gap, int thickness) { super(gap, thickness); }
  public BorderPanel(Color color, int thickness) { super(color, thickness); }
}
