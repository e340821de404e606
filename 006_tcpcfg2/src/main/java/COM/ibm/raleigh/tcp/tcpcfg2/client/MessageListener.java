package COM.ibm.raleigh.tcp.tcpcfg2.client;

/**
 * The MessageListener interface is used to receive callbacks when a
 * message has finished.
 */
public interface MessageListener {

/**
 * Called when the message has finished.
 */
   public abstract void messageFinished(int buttonClicked);

/**
 * The copyright notice.
 */
   public static final String cStmt1 =
   "(c) Copyright IBM Corp 1997. All rights reserved.\n";
}
