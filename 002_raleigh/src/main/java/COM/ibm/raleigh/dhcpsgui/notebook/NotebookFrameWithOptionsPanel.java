/*
 * Adds an options page to a notebook frame at a set tab position, and the concrete frame subclass
 * decides which options panel is used. initializeNotebook inserts the page before handing off to
 * the superclass initialization. setVisible(false) removes the page at the same position, and
 * selectOptionsTab switches to it. On cancel, the option skeletons are restored first and the
 * superclass cancel runs afterwards.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.PXEOptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.NotebookUser;

public abstract class NotebookFrameWithOptionsPanel extends NotebookFrame {
  static final String TEXT_TAB_OPTIONS = DHCPServerGUI.getResourceString("TEXT_TAB_OPTIONS");
  static final String TEXT_TAB_PXEVENDOR_OPTIONS = DHCPServerGUI.getResourceString("TEXT_TAB_PXEVENDOR_OPTIONS");
  static final String TEXT_BINL_SERVER = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");

  public static final int FIRST_PAGE_POSITION = 1;
  /**
   * The five-argument constructor keeps this default of 2; the six-argument constructor replaces
   * it with its last argument.
   */
  private static final int OPTIONS_PAGE_POSITION = 2; // default position of the options page

  private int optionsPagePosition = OPTIONS_PAGE_POSITION;

  protected NotebookFrameWithOptionsPanel(int num_fixed_pages, int First_button, int Last_button, int Page_specific_help_button, int Notebook_help_button) {
    super(num_fixed_pages, First_button, Last_button, Page_specific_help_button, Notebook_help_button);
  }

  protected NotebookFrameWithOptionsPanel(int num_fixed_pages, int First_button, int Last_button, int Page_specific_help_button, int Notebook_help_button, int optionsPanelPosition) {
    super(num_fixed_pages, First_button, Last_button, Page_specific_help_button, Notebook_help_button);
    optionsPagePosition = optionsPanelPosition;
  }

  // Restore options to their initial state on a cancel
  public void handleCancel() {
    // These four frame types restore the PXE skeletons; every other subclass restores the standard
    // option skeletons.
    if (this instanceof ServerParametersNotebookFrame ||
        this instanceof BINLGlobalNotebookFrame ||
        this instanceof LSA2GroupNotebookFrame ||
        this instanceof LSA2ClientNotebookFrame) {
      PXEOptionSkeletonManager.restoreSkeletons();
    } else {
      OptionSkeletonManager.restoreSkeletons();
    }
    super.handleCancel();
  }

  public boolean initializeNotebook(ConfigItem Config_item, ConfigItem Parent_item,
                                    Configuration conf, Global Global_item, NotebookUser Caller, boolean First) {
    // ServerParametersNotebookFrame gets the PXE vendor options page,
    // every other notebook gets the standard options page
    if (this instanceof ServerParametersNotebookFrame) {
      addPage(PXEOptionsPanel.getOptionsPanel(), TEXT_TAB_PXEVENDOR_OPTIONS, this.optionsPagePosition);
    } else {
      addPage(ArchOptionsPanel.getOptionsPanel(), TEXT_TAB_OPTIONS, this.optionsPagePosition);
    }
    return super.initializeNotebook(Config_item, Parent_item, conf, Global_item, Caller, First);
  }

  // BINL global variant: adds the BINL options page.
  public boolean initializeNotebook(ConfigItem Config_item, ConfigItem Parent_item,
                                    Configuration conf, BINLGlobal Global_item, NotebookUser Caller, boolean First) {
    // Java picks this overload when the declared type of the global argument is BINLGlobal. The
    // BINL options panel is placed under the PXE vendor tab title.
    addPage(BINLOptionsPanel.getOptionsPanel(), TEXT_TAB_PXEVENDOR_OPTIONS, this.optionsPagePosition);
    return super.initializeNotebook(Config_item, Parent_item, conf, Global_item, Caller, First);
  }

  public void setVisible(boolean show) {
    if (!show) {
      // Only hiding removes the page, and it uses the same position that initializeNotebook added
      // it at; showing leaves the pages alone.
      this.removePage(this.optionsPagePosition);
    }

    super.setVisible(show);
  }

  public void selectOptionsTab(Option option) {
    // Switches to the tab at the options position, then asks the ArchOptionsPanel's panel to
    // select the option.
    tabView.selectTab(getPage(this.optionsPagePosition));
    ArchOptionsPanel.getOptionsPanel().selectOption(option);
  }

  public void selectTab(int tabnumber) {
    // The tab number goes straight to getPage and is not checked against the page count.
    tabView.selectTab(getPage(tabnumber));
  }

}
