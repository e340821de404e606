package COM.ibm.raleigh.ddnssgui.common;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.util.ResourceBundle;

/**
 * This frame displays a "busy wait" message in a frame
 * to block the user from interacting with the main panel.
 * Since this is a "wait" frame, it has no menu bar
 * and does not handle closing.
 */

public class BusyWaitFrame extends Frame {

    private static final String cStmt1 = "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    //GUI components
	Label waitText;
	Frame theDisplay;

    /**
     * Shows the bundle's DEFAULT_WINDOW_TEXT under the APP_TITLE caption; both keys must exist or
     * getString throws MissingResourceException.
     */
    public BusyWaitFrame(ResourceBundle tl) {
		super(tl.getString("APP_TITLE"));
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.setBackground(DDNSUtility.BACKGROUND_COLOR);

		waitText=new Label(tl.getString("DEFAULT_WINDOW_TEXT"));

		this.add(waitText);

    }

	/**
	 * Same layout as the other constructor, but the label shows the caller's text instead of the
	 * bundle default.
	 */
	public BusyWaitFrame(ResourceBundle tl,String s) {
		super(tl.getString("APP_TITLE"));
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.setBackground(DDNSUtility.BACKGROUND_COLOR);

		waitText=new Label(s);

		this.add(waitText);

	}

}
