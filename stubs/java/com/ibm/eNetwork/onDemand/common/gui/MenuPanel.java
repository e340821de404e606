// Stand-in for the NCoD console framework's menu panel (not rebuilt): shows a MenuBar inside an
// applet, which has no frame to carry one. Each menu becomes a button that drops its items down
// as a popup menu; the items stay the same objects, so their listeners and enabled states hold.
package com.ibm.eNetwork.onDemand.common.gui;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MenuPanel extends Panel
{
	public MenuPanel(MenuBar menuBar)
	{
		setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		for (int i = 0; i < menuBar.getMenuCount(); i++) {
			Menu menu = menuBar.getMenu(i);
			final Button button = new Button(menu.getLabel());
			final PopupMenu popup = new PopupMenu();
			while (menu.getItemCount() > 0)
				popup.add(menu.getItem(0));
			button.add(popup);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					popup.show(button, 0, button.getSize().height);
				}
			});
			add(button);
		}
	}
}
