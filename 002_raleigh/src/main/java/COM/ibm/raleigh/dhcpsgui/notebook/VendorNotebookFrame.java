package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.HelpFrame;

/**
 * This Dialog contains
 * the components necessary to create the vendor option notebook. The process of creating this 
 * notebook involves adding all the pages.
 */

public class VendorNotebookFrame extends NotebookFrame {

  public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

  private static final String TEXT_VENDOR_NOTEBOOK_TITLE = DHCPServerGUI.getResourceString("TEXT_VENDOR_NOTEBOOK_TITLE");
  private static final String TEXT_VENDOR_TAB_LABEL_VENDOR_OPTIONS = DHCPServerGUI.getResourceString("TEXT_VENDOR_TAB_VENDOR_OPTIONS");

  /**
   * Field initializers run after super returns and before the rest of this body, so vendopts
   * already exists when addPage is called.
   */
  public VendorNotebookFrame() {
    // invoke the constructor of the notebook frame
    super(1, 600, 440, 10, 20);

    // populate the notebook with its panels
    super.addPage(vendopts, TEXT_VENDOR_TAB_LABEL_VENDOR_OPTIONS);

    // invoke Setup Notebook
    super.setupNotebook(TEXT_VENDOR_NOTEBOOK_TITLE);
  }

  /**
   * List of all the panels in the notebook
   */
  private VendorOptionsPanel vendopts = new VendorOptionsPanel(this);

  /**
   * Shows the help for the vendor options page.
   */
  public void handleHelp() {
    // The banner switches to the help instructions before the shared help frame is shown.
    super.setBanner(super.helpInstructions);
    HelpFrame.getHelpFrame().showHelp("DHSCNBV.HTM#HDRVENDOPT");
  }
}
