/*
 * Keyword widget for the proxy A-record setting. A main Choice picks yes, no or the inherited
 * default. A second yes/no Choice, enabled only while yes is selected, decides whether the client
 * ID is verified. populatePanel rebuilds the main choice from the item's own keyword and the
 * applicable inherited one, and saveState maps the selections to "no", "protected" or "standard",
 * or removes the keyword.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ProxyARec;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Choice;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

class ProxyARecWidget extends KeywordWidget implements ItemListener
{
  Choice ch;
  Choice ch2;
  Label verifyLabel;

  static final String TEXT_VERIFY_CLIENT_ID =
    DHCPServerGUI.getResourceString("TEXT_VERIFY_CLIENT_ID");
  static final String TEXT_VERIFY_CLIENT_ID_YES =
    DHCPServerGUI.getResourceString("TEXT_VERIFY_CLIENT_ID_YES");
  static final String TEXT_VERIFY_CLIENT_ID_NO =
    DHCPServerGUI.getResourceString("TEXT_VERIFY_CLIENT_ID_NO");

  ProxyARecWidget(String k,String tx)
  {
    super(k,tx);
  }

  public void layoutPanel(Font titleFont, Font labelFont)
  {
    super.layoutPanel(titleFont, labelFont);
    ch = new Choice();
    Insets in = new Insets(0,20,0,0);
    gbc.insets=in;
    add(ch, gbl, gbc);
    ch2 = new Choice();
    gbc.anchor=GridBagConstraints.SOUTHWEST;
    verifyLabel = new Label(TEXT_VERIFY_CLIENT_ID);
    add(verifyLabel, gbl, gbc);
    gbc.anchor=GridBagConstraints.WEST;
    ch2.addItem(TEXT_BUTTON_YES);
    ch2.addItem(TEXT_BUTTON_NO);
    // The same Insets object is still assigned to gbc, so ch2 is added with a left inset of 40,
    // indented 20 more than ch.
    in.left += 20;
    add(ch2, gbl, gbc);
    ch.addItemListener(this);
  }

  public void itemStateChanged(ItemEvent e)
  {
    enableSubChoice();
  }

  private void enableSubChoice()
  {
    int sel = ch.getSelectedIndex();
    // The verify label and choice are greyed out for any selection other than the YES index.
    ch2.setEnabled(sel ==YES);
    verifyLabel.setEnabled(sel == YES);
  }


  public void populatePanel()
  {
    ch.removeAll();

    ProxyARec ar = (ProxyARec)curItem.getKeyword(keyword);
    ProxyARec lar = (ProxyARec)parent.getApplicableKeyword(keyword);
    // With no inherited keyword only two entries, yes and no, are offered. Otherwise a third entry
    // names the owner of the inherited value and describes that value.
    if (lar==null)
    {
      ch.addItem(TEXT_BUTTON_YES);
      ch.addItem(TEXT_BUTTON_NO);
    }
    else
    {
      ch.addItem(TEXT_ALWAYS_YES);
      ch.addItem(TEXT_ALWAYS_NO);
      StringBuffer buff = new StringBuffer();
      // A parent value "no" is shown as no. Any other value is shown as yes plus a verify note:
      // "protected" gives the verify-yes text, and anything else gives the verify-no text. For
      // example, "standard" gives yes followed by the verify-no text in parentheses.
      if ("no".equals(lar.getValue()))
        buff.append(TEXT_BUTTON_NO);
      else
      {
        buff.append(TEXT_BUTTON_YES);
        if ("protected".equals(lar.getValue()))
          buff.append(" ("+TEXT_VERIFY_CLIENT_ID_YES+")");
        else
          buff.append(" ("+TEXT_VERIFY_CLIENT_ID_NO+")");
      }
      Object [] args = {lar.getParent().getName(),buff.toString()};
      ch.addItem(MessageFormat.format(TEXT_USE_DEFAULT,args));
    }
    // An item without its own keyword shows the inherited default when one exists, and no
    // otherwise. ch2 is only set when the item's own value is not "no", so in the other cases it
    // keeps its earlier selection.
    if (ar == null)
    {
      if (lar == null)
        ch.select(NO);
      else
        ch.select(DEFAULT);
    }
    else
      if ("no".equals(ar.getValue()))
        ch.select(NO);
      else
      {
        ch.select(YES);
        if ("protected".equals(ar.getValue()))
          ch2.select(0);
        else
          ch2.select(1);
      }
    // Called explicitly because a programmatic select does not fire itemStateChanged.
    enableSubChoice();
  }

  public boolean saveState()
  {
    int sel = ch.getSelectedIndex();
    // Default removes the keyword so the inherited value applies. Yes saves "protected" when ch2
    // is on its first entry and "standard" otherwise. The method always returns true.
    if (sel==DEFAULT)
      curItem.removeKeyword(keyword);
    else
      if (sel==NO)
        curItem.setARecordSupport("no");
      else
        if (ch2.getSelectedIndex()==0)
          curItem.setARecordSupport("protected");
        else
          curItem.setARecordSupport("standard");
    return true;
  }
}
