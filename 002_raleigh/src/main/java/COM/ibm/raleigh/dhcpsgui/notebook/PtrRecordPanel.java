/*
 * Server-parameters notebook page with one checkbox that turns automatic PTR record updates on or
 * off, stored in the DDNS key support object of the server parameters. initializePanel fetches
 * that object, layoutPanel builds two explanatory labels and the checkbox, populatePanel copies
 * the stored flag into the checkbox, and saveState copies it back.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.DDNSKeySupport;
import COM.ibm.raleigh.dhcpsgui.biz.ServerParameters;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class PtrRecordPanel extends NotebookPanel implements KeyListener
{
  static final String CHECKBOX_AUTO_UPDATE =
    DHCPServerGUI.getResourceString("TEXT_CHECKBOX_AUTOMATIC_PTR_REC_UPDATE");

  private DDNSKeySupport ddnsInfo;
  private Checkbox cbAutoUpdate;

  public void initializePanel(ConfigItem ci, NotebookFrame parentFrame)
  {
    // The cast means the config item must be a ServerParameters, or a ClassCastException is
    // thrown. Only the DDNS support object is kept, and populatePanel and saveState read and write
    // it directly.
    ddnsInfo = ((ServerParameters)ci).getDDNSKeySupport();
    super.initializePanel(ci, parentFrame);
  }

  /**
   * Layout the graphical components within this panel.
   */

  public void layoutPanel(Font titleFont, Font labelFont)
  {
    this.setFont(titleFont);
    GridBagLayout gbl = new GridBagLayout();
    this.setLayout(gbl);
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.WEST;

    Label lbl = new Label(DHCPServerGUI.getResourceString("TEXT_SERVER_AUTO_UPDATE"));
    this.add(lbl, gbl, gbc, 0, 0, 0, 1);

    lbl = new Label(DHCPServerGUI.getResourceString("TEXT_SERVER_ON_DYN_SERVER"));
    this.add(lbl, gbl, gbc, 0, 1, 0, 1);

    // The labels above stretch with BOTH, but the checkbox keeps its natural size.
    gbc.fill = GridBagConstraints.NONE;

    cbAutoUpdate = new Checkbox(CHECKBOX_AUTO_UPDATE);
    cbAutoUpdate.setBackground(Color.lightGray);
    this.add(cbAutoUpdate, gbl, gbc, 1, 2, 1, 1);
    cbAutoUpdate.addKeyListener(this);
  }


  public void populatePanel()
  {
    // Requires layoutPanel to have created the checkbox and initializePanel to have set ddnsInfo.
    cbAutoUpdate.setState(ddnsInfo.getAutoDNSP());
  }

  public boolean saveState()
  {
    // The method always returns true, because a boolean flag cannot fail validation here.
    ddnsInfo.setAutoDNSP(cbAutoUpdate.getState());
    return true;
  }



  /**
  * This method is called when a keyboard key is pressed.
  */

  public void keyPressed(KeyEvent e)
  {
    // Enter on the focused checkbox toggles it, so keyboard users get the same effect as a click.
    Object source=e.getSource();
    if (e.getKeyCode()==KeyEvent.VK_ENTER && source instanceof Checkbox)
    {
      Checkbox cb=(Checkbox)source;
      cb.setState(!cb.getState());
    }
  }

  /**
  * This method is called when a keyboard key is released.
  */

  public void keyReleased(KeyEvent e) {}

  /**
  * This method is called when a keyboard key is typed.
  */

  public void keyTyped(KeyEvent e) {}
}
