/*
 * Builds a notebook page with two titled groups: a server-type group and an image-server group.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

public class PXEProxySupportPanel extends NotebookPanel
{
  public static final String s =
    "(C) Copyright Example Ltd. 1997, 1998.  All rights reserved.\n";

  private static final String TEXT_PXE_GROUP_LABEL =
    DHCPServerGUI.getResourceString("TEXT_PXE_GROUP_LABEL");

  private static final String TEXT_IMAGE_SERVER_GROUP_LABEL =
    DHCPServerGUI.getResourceString("TEXT_IMAGE_SERVER_GROUP_LABEL");


  public PXEProxySupportPanel(PXEOptionsPanel pxeOptionsPanel)
  {
    // The image server panel is created first so the server-type panel, together with the PXE
    // options panel, works on the same instance shown in the second group.
    ImageServerPanel imageServerPanel = new ImageServerPanel();
    addSubPanel(new ServerTypePanel(imageServerPanel, pxeOptionsPanel), TEXT_PXE_GROUP_LABEL);
    addSubPanel(imageServerPanel, TEXT_IMAGE_SERVER_GROUP_LABEL);
  }
}
