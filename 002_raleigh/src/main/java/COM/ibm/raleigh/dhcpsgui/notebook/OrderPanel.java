/*
 * Lets the user reorder the entries of a SelectedList that is passed in, using move-up and
 * move-down buttons. layoutPanel creates the buttons and places them with a caption. The list
 * itself is added only by tabSelected and removed by tabDeselected, together with this panel's
 * item listener. populatePanel disables both buttons, and selecting a list item enables them. A
 * click or an Enter key press on a button reaches handleButton, which calls the list's moveUp or
 * moveDown.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class OrderPanel extends NotebookPanel
  implements ActionListener, ItemListener, KeyListener {

  private static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";
  private static final String TEXT_SUBNET_GROUP_CHOOSE_POOL_ORDER = DHCPServerGUI.getResourceString("TEXT_SUBNET_GROUP_CHOOSE_POOL_ORDER");
  private static final String TEXT_MOVE_UP = DHCPServerGUI.getResourceString("TEXT_MOVE_UP");
  private static final String TEXT_MOVE_DOWN = DHCPServerGUI.getResourceString("TEXT_MOVE_DOWN");

  private SubnetGroup subnetGroup;
  SelectedList orderList;
  Button buttonMoveUp;
  Button buttonMoveDown;
  GridBagLayout gbl = new GridBagLayout();
  GridBagConstraints gbc = new GridBagConstraints();

  OrderPanel(SelectedList passedList) {
    super();
    orderList = passedList;
  }


  /** initializePanel */
  public void initializePanel(ConfigItem Config_item, NotebookFrame Caller) {
    super.initializePanel(Config_item, Caller);
    // The cast requires the item to be a SubnetGroup; any other item throws ClassCastException.
    subnetGroup = (SubnetGroup)Config_item;
  } // initializePanel



  public void populatePanel() {
    // layoutPanel must run first, because the buttons are created there and are null before it.
    buttonMoveUp.setEnabled(false);
    buttonMoveDown.setEnabled(false);
  } // populatePanel



  /** saveState - nothing to check on this panel, always succeeds. */
  public boolean saveState() {

    return(true);
  }



  public void actionPerformed(ActionEvent event) {
    Object obj = event.getSource();
    if (obj instanceof Button) handleButton((Button)obj);
  }



  public void itemStateChanged(ItemEvent event) {
    // Only SELECTED events from the list enable the buttons; a deselection leaves them enabled.
    if (event.getStateChange() == ItemEvent.SELECTED) {
      if (event.getSource() == orderList) {
        buttonMoveUp.setEnabled(true);
        buttonMoveDown.setEnabled(true);
      }
    }
  }



  public void layoutPanel(Font SmallPanelFont, Font BigPanelFont) {

    setFont(SmallPanelFont);
    setLayout(gbl);

    buttonMoveUp = new Button(TEXT_MOVE_UP);
    buttonMoveUp.addActionListener(this);
    buttonMoveUp.addKeyListener(this);
    buttonMoveUp.setBackground(Color.lightGray);
    buttonMoveDown = new Button(TEXT_MOVE_DOWN);
    buttonMoveDown.addActionListener(this);
    buttonMoveDown.addKeyListener(this);
    buttonMoveDown.setBackground(Color.lightGray);


    gbc.weightx = 0;
    gbc.weighty = 0;
    gbc.insets = new Insets(5,5,5,5);
    gbc.anchor = gbc.NORTHWEST;
    gbc.fill = gbc.BOTH;
    // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the caption spans all of row 0.
    add(new Label(TEXT_SUBNET_GROUP_CHOOSE_POOL_ORDER), gbl, gbc, 0, 0, 0, 1);
    gbc.fill = gbc.NONE;
    gbc.anchor = gbc.SOUTH;
    // Both buttons sit in column 3, rows 1 and 2; the SOUTH and NORTH anchors pull them toward the
    // border between those rows.
    add(buttonMoveUp, gbl, gbc, 3, 1, 0, 1);
    gbc.anchor = gbc.NORTH;
    add(buttonMoveDown, gbl, gbc, 3, 2, 0, 1);
  } // layoutPanel



  void tabSelected() {
    // gbc is shared with layoutPanel, which left anchor NORTH and fill NONE, so both are reset
    // before the list is placed in columns 0-2, rows 1-2.
    gbc.anchor = gbc.NORTHWEST;
    gbc.fill = gbc.BOTH;
    add(orderList, gbl, gbc, 0, 1, 3, 2);
    orderList.addItemListener(this);
  }



  void tabDeselected() {
    // The ancestor check makes a call with no earlier tabSelected, or a repeated call, do nothing.
    if (isAncestorOf(orderList)) {
      remove(orderList);
      orderList.removeItemListener(this);
    }
  }



  private void handleButton(Button Source) {
    if (Source == buttonMoveUp) {
      orderList.moveUp();
    } else if (Source == buttonMoveDown) {
      orderList.moveDown();
    }
  } // handleButton



  public void keyTyped(KeyEvent event) {
  }



  public void keyPressed(KeyEvent event) {
    Object source = event.getSource();
    // Enter on a focused button acts like a click; keyTyped and keyReleased are left empty.
    if (event.getKeyCode()== event.VK_ENTER) {
      if (source instanceof Button) handleButton((Button)source);
    }
  }



  public void keyReleased(KeyEvent event) {
  }



}
