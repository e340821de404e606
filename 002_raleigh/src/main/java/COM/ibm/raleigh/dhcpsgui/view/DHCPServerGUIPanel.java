/*
 * Applies the shared DHCPServerGUI state to a DHCPPanel host. Showing or hiding is passed to the
 * panel. updateMenu works out which menu actions the panel enables from the current view, the
 * selected node and any item held for pasting. The stages are: modify flag, cut/copy, paste
 * in/after, delete, then adds. Later stages override earlier ones, and early returns end the add
 * stage.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.Comment;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient;
import COM.ibm.raleigh.dhcpsgui.biz.Global;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;

import java.applet.Applet;
import java.applet.AppletContext;

// DHCPServerGUI shown in a DHCPPanel
public class DHCPServerGUIPanel extends DHCPServerGUI {

private static final String cStmt1 =
"Licensed Materials - Property of Example \n Example TCP/IP for OS/2 \n (c) Copyright Example Inc 1997. All rights reserved.\n";
	/**
	 * Receives every visibility and menu call; each constructor sets it.
	 */
	DHCPPanel myFrame;

DHCPServerGUIPanel(String title,DHCPPanel df) {
	super(title);
	myFrame=df;
}

public DHCPServerGUIPanel(AppletContext cont,Applet app,DHCPPanel df)
{
	super(cont,app);
	myFrame=df;
}

/**
 * Passes the extra string to the matching superclass constructor.
 */
public DHCPServerGUIPanel(AppletContext cont, Applet app,DHCPPanel df,String s) {
	super(cont,app,s);
	myFrame=df;
}



/**
 * Shows or hides the hosting panel rather than running the inherited behaviour.
 */
public void setVisible(boolean aFlag) {

	myFrame.setVisible(aFlag);
}

public void updateMenu() {
// True only in hView at first; it becomes the modify flag and controls which adds a Global
// selection allows.
boolean mEnabled = (currentView == hView);

	myFrame.setExpandCollapseTree(currentView == hView);

	// A Client in clView or a DHCPClass in cView, for example, becomes modifiable; a Subnetwork
	// qualifies in both sView and sgView.
	if (((nodeSelected instanceof Subnetwork)&&
		 ((currentView == sView)||(currentView == sgView)))||
		((nodeSelected instanceof SubnetGroup)&&(currentView == sgView))||
		((nodeSelected instanceof Client)&&(currentView == clView))||
		((nodeSelected instanceof DHCPClass)&&(currentView == cView))||
		((nodeSelected instanceof ExcludedClient)&&(currentView == clView)))
		{
		mEnabled = true;
		}

	// With nothing selected, modify is not changed and keeps its previous value.
	if (nodeSelected == null) {
		//clear out popup menu
		myFrame.turnCutCopyPasteOff();
		myFrame.disableAllAdds();
		myFrame.setEnableDelete(false);
		return;
		}
	/*
	 * set cut/copy/paste in/paste after based on what is currently in the
	 * buffer.
	 */
	if ((currentView == hView) &&
		!((nodeSelected instanceof Configuration) ||
		  (nodeSelected instanceof Global) ||
		  (nodeSelected instanceof Configuration))) {
		myFrame.turnToCutCopy();
		} else {
		myFrame.turnCutCopyOff();
		}

	if ((currentRightView instanceof OptionsForItemView) &&
		 (nodeSelected instanceof Option)) {
		mEnabled = true;
		}
	myFrame.setEnableModify( mEnabled );

	// Paste in depends on the selected node, paste after on its parent. A rejected scope leaves
	// the flag unchanged from the last call, and a duplicate DHCPClass disables it.
	if (itemToBeMoved != null) {
		if (itemToBeMoved.validateScope(nodeSelected)) {
		if ((itemToBeMoved instanceof DHCPClass) &&
				 (((DHCPClass)itemToBeMoved).isThisDuplicate(nodeSelected))) {
				myFrame.setEnablePasteIn(false);
			} else {
				myFrame.setEnablePasteIn(true);
			}
		}

		if ((nodeSelected.getParent() != null) &&
			itemToBeMoved.validateScope(nodeSelected.getParent())) {
			if ((itemToBeMoved instanceof DHCPClass) &&
				 (((DHCPClass)itemToBeMoved).isThisDuplicate(nodeSelected.getParent()))) {
				myFrame.setEnablePasteAfter(false);
			} else {
				myFrame.setEnablePasteAfter(true);
			}
		}
	}

	if (  (nodeSelected instanceof SubnetGroup) ||
		  (nodeSelected instanceof Subnetwork) ||
		  (nodeSelected instanceof DHCPClass) ||
		  (nodeSelected instanceof Client) ||
		  (nodeSelected instanceof Comment) ||
		  (nodeSelected instanceof ExcludedClient) ||
		  (nodeSelected instanceof Vendor) ) {
		myFrame.setEnableDelete(!nodeSelected.getCutState());
		} else {
		myFrame.setEnableDelete(false);
		myFrame.turnCutCopyPasteOff();
		}

	// set the add items enabled for the selected node and view
	if (nodeSelected instanceof Configuration) {
		//no adds
		myFrame.disableAllAdds();
		return;
		} else  if (nodeSelected instanceof Global) {
		// mEnabled can only be true for Global in hView, which enables all adds; views outside the
		// four checked leave every add disabled.
		if (mEnabled) {
			myFrame.enableAllAdds();
			return;
			}
		else {
			myFrame.disableAllAdds();
			if (currentView == sView) {
				myFrame.enablePool();
				return;
				} else if (currentView == cView) {
				myFrame.enableClass();
				return;
				} else if (currentView == clView) {
				myFrame.enableClients();
				return;
				} else if (currentView == sgView) {
				myFrame.enableSubnetGroup();
				return;
				}
			}
		} else {
		// In a matching view a Subnetwork allows adding classes and clients only.
		if ((nodeSelected instanceof Subnetwork)&&(mEnabled)) {
			//subnet: classes and clients can be added
			myFrame.disableAllAdds();
			myFrame.enableClass();
			myFrame.enableClients();
			return;
			}
		myFrame.disableAllAdds();
		}
	return;
}

}
