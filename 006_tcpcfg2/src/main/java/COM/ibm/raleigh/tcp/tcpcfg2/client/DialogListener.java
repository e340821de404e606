package COM.ibm.raleigh.tcp.tcpcfg2.client;

/**
 * The DialogListener interface is used to receive callbacks when a
 * dialog has finished.
 */
public interface DialogListener {

/**
 * Called when the dialog has finished.
 * @param status The button that closed the dialog (0 = OK, 1 = Cancel).
 */
   public abstract void dialogFinished(int status);
}
