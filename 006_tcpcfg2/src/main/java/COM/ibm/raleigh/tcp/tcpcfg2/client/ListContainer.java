package COM.ibm.raleigh.tcp.tcpcfg2.client;

public interface ListContainer {

/**
 * The copyright notice.
 */
   public static final String cStmt1 =
   "(c) Copyright IBM Corp 1997. All rights reserved.\n";
}
