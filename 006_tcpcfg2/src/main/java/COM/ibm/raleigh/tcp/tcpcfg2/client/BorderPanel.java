package COM.ibm.raleigh.tcp.tcpcfg2.client;

/**
 * The titled group box of the pages and dialogs; it is the shared ddnssgui.common.BorderPanel.
 */
public class BorderPanel extends COM.ibm.raleigh.ddnssgui.common.BorderPanel
{
  public BorderPanel() { super(); }
  public BorderPanel(String text) { super(text); }
}
