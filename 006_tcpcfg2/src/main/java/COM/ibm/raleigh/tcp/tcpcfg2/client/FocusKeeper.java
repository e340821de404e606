package COM.ibm.raleigh.tcp.tcpcfg2.client;

import java.awt.Window;

/**
 * Keeps track of the window that should hold the focus in the application.
 */
public class FocusKeeper {

    /**
     * One window for the whole application. Each call to setFocusWindow replaces it, and null
     * clears it so giveWindowFocus() does nothing.
     */
    private static Window myFocusedWindow = null;
    private static boolean modalDialogIsShowing;
    private static final String cStmt1 = "(c) Copyright Sample Software 1997. All rights reserved.\n";

    /**
     * Remember the window that should hold the focus.
     * 
     * @param focusedWindow (Window) the window to be kept.
     */
    public static void setFocusWindow(Window focusedWindow) {
        myFocusedWindow = focusedWindow;
    }

    /**
     * Gives the Window passed into this method focus if it is not null.
     */
    public static void giveWindowFocus(Window myWindow) {
        // A null window is ignored. Otherwise focus is requested first, then the window is raised.
        if (myWindow != null) {
            myWindow.requestFocus();
            myWindow.toFront();
        }
    }

    /**
     * Gives the Window which has been kept in focus the focus again.
     */
    public static void giveWindowFocus() {
        if (myFocusedWindow != null) {
            myFocusedWindow.requestFocus();
            myFocusedWindow.toFront();
        }
    }

    /**
     * Get the handle to the focused window.
     * 
     * @return (java.awt.Window) the Window last set with setFocusWindow, or null.
     */
    public static Window getFocusWindow() {
        return myFocusedWindow;
    }

}
