/*
 * Wraps a MessageBox dialog with a caller frame and an optional listener. Constructors given no
 * Frame create a hidden one and mark it as owned; all of them pass through buildDialogBox, which
 * stores the caller, listener and identifier, builds the dialog and shows it. userPressed disposes
 * the dialog, and the owned frame if any, then forwards the selection with the stored identifier.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.awt.Frame;
import java.util.ResourceBundle;

public class msgBox
{

	private final static String cStmt1 =	"(c) Copyright Sample Software 1997. All rights reserved.\n";
	/**
	 * Box types choose the buttons; the sel values below are the selection codes passed to
	 * listeners, and share numbers with these without meaning the same thing.
	 */
	public static final int mbOK = 1;
	public static final int mbYesNo = 2;
	public static final boolean mbModal = true;
	public static final boolean mbNotModal = false;

	public static final int selOK = 1;
	public static final int selYes = 2;
	public static final int selNo = 3;

	Frame mbCaller;
	MessageBox theDialog;
	MsgBoxListener whoToNotify;
	int identifierForListener;
	/**
	 * True only for boxes that made their own hidden Frame, so userPressed disposes just that
	 * frame and leaves a caller's frame to the caller.
	 */
	private boolean ownsCaller;

	//---------------------------------------------------------
	//Constructors
	//---------------------------------------------------------

	//For user supplied frames (i.e. owner)
	public msgBox(ResourceBundle Resources, String title, 
					String msg, int boxtype, boolean modality,
					Frame caller)
	{
		buildDialogBox(Resources, title, msg, boxtype, modality, caller, null, 0);
	}
	public msgBox(ResourceBundle Resources, String title, 
					String msg, int boxtype, boolean modality)
	{
		// The hidden frame gives the dialog an owner when the caller supplies none.
		Frame f = new Frame();
		f.setVisible(false);
		ownsCaller = true;
		buildDialogBox(Resources, title, msg, boxtype, modality, f, null, 0);
	}

	//for listening to user supplied frames (i.e. messageBoxes)
	public msgBox(ResourceBundle Resources, String title, 
					String msg, int boxtype, boolean modality,
					Frame caller, MsgBoxListener whoToNotify, int identifierForListener)
	{
		buildDialogBox(Resources, title, msg, boxtype, modality, caller, whoToNotify, identifierForListener);
	}
	public msgBox(ResourceBundle Resources, String title, 
					String msg, int boxtype, boolean modality, 
					MsgBoxListener whoToNotify, int identifierForListener)
	{
		Frame f = new Frame();
		f.setVisible(false);
		ownsCaller = true;
		buildDialogBox(Resources, title, msg, boxtype, modality, f, whoToNotify, identifierForListener);
	}

	//for listening to user supplied frames (i.e. messageBoxes)
	public msgBox(ResourceBundle Resources, String title, 
					String msg, int boxtype, boolean modality,
					Frame caller, MsgBoxListener whoToNotify)
	{
		// A listener given without an identifier receives 0 as the id.
		buildDialogBox(Resources, title, msg, boxtype, modality, caller, whoToNotify, 0);
	}
	public msgBox(ResourceBundle Resources, String title, 
					String msg, int boxtype, boolean modality, 
					MsgBoxListener whoToNotify)
	{
		Frame f = new Frame();
		f.setVisible(false);
		ownsCaller = true;
		buildDialogBox(Resources, title, msg, boxtype, modality, f, whoToNotify, 0);
	}

	/**
	 * Call at most once per box, since theDialog is null afterwards; the dialog is gone before the
	 * listener hears of the choice.
	 */
	public void userPressed(int identifier)
	{
		theDialog.dispose();
		theDialog = null;
		if (ownsCaller)
			mbCaller.dispose();

		if (whoToNotify != null)
		{
			// For example, a Yes press arrives as identifier selYes, which is 2, alongside the id
			// fixed at construction.
			whoToNotify.msgBoxSelection(identifierForListener, identifier);
		}
	}


	//-------------------------------------------------------------------------
	//	buildDialogBox(ResourceBundle, String, String, int, boolean, Frame, 
	//				MsgBoxListener, int)
	//-------------------------------------------------------------------------

	private void buildDialogBox(ResourceBundle Resources, String title, 
					String msg, int boxtype, boolean modality,
					Frame caller, MsgBoxListener whoToNotify, int identifierForListener) 
	{
		mbCaller = caller;
		this.whoToNotify = whoToNotify;
		this.identifierForListener = identifierForListener;

		theDialog = new MessageBox(Resources, title, msg, boxtype, modality, mbCaller, this); 
		// Showing happens inside construction, so creating a msgBox puts it on screen.
		theDialog.setVisible(true);
	}
}
