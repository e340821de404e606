/*
 * Checkbox that mirrors one LogItem's on/off state under the item's name: populate loads the state
 * and saveState writes it back.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.LogItem;

import java.awt.Checkbox;
import java.awt.Color;

class LogItemCheckbox extends Checkbox
{
  private LogItem logItem;

  LogItemCheckbox(LogItem l)
  {
    super(l.getName());
    logItem = l;
    populate();
    setBackground(Color.lightGray);
  }

  void populate()
  {
    setState(logItem.getState());
  }

  void saveState()
  {
    logItem.setState(getState());
  }
}
