package COM.ibm.raleigh.tcp.tcpcfg2.client;

import COM.ibm.raleigh.tcp.tcpcfg2.common.Cfg2Defines;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.util.ResourceBundle;

/**
 * Non-modal dialog that shows a single status message centered on the screen.
 */

public class DlgStatus extends BaseDialog implements Cfg2Defines {

    private ResourceBundle myBundle;

    private static final int DEFAULT_WIDTH = 300;
    private static final int DEFAULT_HEIGHT = 250;
    private static final Font DEFAULT_FONT = new Font("TimesRoman", Font.BOLD, 12);
    private Label lblMessage;
    private String myMessage;
    private Panel middlePanel;
    private Container myOwner;
    private GridBagLayout gridBag = new GridBagLayout();
    private Frame myFrame;
    private Panel centerPanel;
    private static final String cStmt1 = "(c) Copyright Sample Software 1997. All rights reserved.\n";

    /**
     * Constructor method.
     */
    DlgStatus(String myMessage, Container owner) {
        // No owner is passed to the base dialog, and no owner is stored, so it is centered on the
        // screen instead.
        super(new Frame(), "", false); // no title; non-modal
        this.myMessage = myMessage;
        myBundle = ClientMsg.getBundle();
        createGUI();
        setSize(Utility.getDimension(Utility.SIZE_MEDIUM));
    }

    /**
     * Packing first creates the peers, so the layout manager can report real sizes.
     */
    private Dimension getMinSize() {
        // Pack first so the layout values are known
        super.pack();

        // Ask LayoutManager for the minimum size of the whole thing
        return getLayout().minimumLayoutSize(this);
    }

    private void createGUI() {
        // Create dialog title
        setTitle(myBundle.getString("DS_TITLE"));
        setBackground(Utility.NOTEBOOK_COLOR);

        setLayout(new BorderLayout());
        // An alignment of 1 is Label.CENTER.
        lblMessage = new Label(myMessage, 1); // Center text horizontally
        add("Center", lblMessage);
    }

    public void setStatusMessage(String s) {
        lblMessage.setText(s);
    }

    /**
     * Center the dialog on the screen before showing it.
     */
    public void setVisible(boolean f) {
        // Recomputed on each call. Example: a 300x250 size on a 1024x768 screen gives x 362 and y
        // 259.
        Dimension d = Utility.getDimension(Utility.SIZE_MEDIUM);
        Dimension frameSize = Toolkit.getDefaultToolkit().getScreenSize();
        this.setBounds(frameSize.width / 2 - d.width / 2, frameSize.height / 2 - d.height / 2, d.width, d.height);
        super.setVisible(f);
    }
}
