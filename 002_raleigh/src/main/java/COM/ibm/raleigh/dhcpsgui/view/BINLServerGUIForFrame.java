package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.Comment;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient;
import COM.ibm.raleigh.dhcpsgui.biz.LSA1Group;
import COM.ibm.raleigh.dhcpsgui.biz.LSA2Group;
import COM.ibm.raleigh.dhcpsgui.biz.Option;

import java.applet.Applet;
import java.applet.AppletContext;

public class BINLServerGUIForFrame extends BINLServerGUI {

	private static final String copyrightNotice = 
		"Licensed Materials - Property of Acme \n " +
		"Acme TCP/IP for OS/2 \n " +
		"(c) Copyright Acme Corp 1998. " +
		"All rights reserved.\n";

	BINLFrame		myFrame;

	BINLServerGUIForFrame(String name, BINLFrame frame)
	{
		super(name);
		myFrame = frame;
	}
	public BINLServerGUIForFrame(AppletContext context, Applet applet, BINLFrame frame)
	{
		super(context, applet);
		myFrame = frame;
	}
	/*
	* Override base function to set visible state for frame.
	*/
	public void setVisible(boolean b)
	{
		myFrame.setVisible(b);
	}
	public void updateMenu()
	{
		boolean newModifyState = (currentView == hView);

		//
		// Expand/collapse tree is only available in the hierarchy view
		//
		myFrame.setExpandCollapseTree(currentView == hView);

		if (((nodeSelected instanceof LSA1Group) && (currentView == lsa1View)) ||
			((nodeSelected instanceof LSA2Group) && (currentView == lsa2View)) ||
			((nodeSelected instanceof Client) && (currentView == clView))      ||
			((nodeSelected instanceof ExcludedClient) && (currentView == clView)) )
			newModifyState = true;

		// 
		// If nodeSelected is null, kill cut/paste/delete
		//
		if (nodeSelected == null)
		{
			myFrame.turnCutCopyPasteOff();
			myFrame.disableAllAdds();
			myFrame.setEnableDelete(false);
			if (itemToBeMoved != null)
			{
				//
				// only one selected, so enable it except if the item is cut
				//
				boolean cutState = itemToBeMoved.getCutState();
				if (cutState == true)
					myFrame.setEnableModify(false);
				else
					myFrame.setEnableModify(true);
			}
			return;
		}
		//
		// Set cut copy paste state
		if ( (currentView == hView) &&
			 !(nodeSelected instanceof Configuration) &&
			 !(nodeSelected instanceof BINLGlobal) &&
			 !(nodeSelected instanceof Configuration))
		{
			myFrame.turnToCutCopy();
		}
		else
		{
			myFrame.turnCutCopyOff();
		}

		if ( (currentRightView instanceof OptionsForItemView) &&
			 (nodeSelected instanceof Option)                 )
				newModifyState = true;


		myFrame.setEnableModify(newModifyState);

		boolean pasteInState = false;
		boolean pasteAfterState = false;

		if (itemToBeMoved != null)
		{
			if ( itemToBeMoved.validateScope(nodeSelected) )
				pasteInState = true;

			if (nodeSelected.getParent() != null)
				if ( itemToBeMoved.validateScope(nodeSelected.getParent()) )
					pasteAfterState = true;
		}
		if (pasteInState == true)
			myFrame.setEnablePasteIn(true);
		if (pasteAfterState == true)
			myFrame.setEnablePasteAfter(true);

		//
		// If the selected item is not one of the items below, we
		// should disable the delete menu item
		//
		if ( ! ( (nodeSelected instanceof LSA1Group) ||
				 (nodeSelected instanceof LSA2Group) ||
				 (nodeSelected instanceof Client)	 ||
				 (nodeSelected instanceof Comment)	 ||
				 (nodeSelected instanceof ExcludedClient) ) )
		{
			myFrame.setEnableDelete(false);

			myFrame.turnCutCopyPasteOff();
		}
		else
		{
			boolean cutState = nodeSelected.getCutState();

			//
			// Modify and delete are only enabled if the node wasn't cut
			//
			myFrame.setEnableModify(!cutState);
			myFrame.setEnableDelete(!cutState);
		}
		//
		// No add items for the configuration root
		//
		if ( !(nodeSelected instanceof Configuration) )
		{
			//
			// Adds depend on whether the selection may be modified
			//
			if (nodeSelected instanceof BINLGlobal)
			{
				if (newModifyState)
					myFrame.enableAllAdds();
				else
					myFrame.disableAllAdds();
			}
			else
			{
				if ((nodeSelected instanceof LSA1Group && newModifyState) ||
					(nodeSelected instanceof LSA2Group && newModifyState) )
				{
					myFrame.disableAllAdds();
					myFrame.enableClients();
				}
				else
				{
					//
					// Disable all add items
					//
					myFrame.disableAllAdds();
				}
			}
		}
		else
			myFrame.disableAllAdds();
	}
}
