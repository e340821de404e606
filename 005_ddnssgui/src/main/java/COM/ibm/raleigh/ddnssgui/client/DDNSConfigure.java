package COM.ibm.raleigh.ddnssgui.client;

public class DDNSConfigure {

    private final static String cStmt1 = "Licensed Materials - Property of IBM " +
	  "\n IBM TCP/IP for OS/2 \n (c) Copyright IBM Corp 1997. All rights reserved.\n";
    private final static String cStmt2 = "US Government Users " +
	  "Restricted Rights - Use, Duplication or\n disclosure restricted " +
	  "by GSA ADP Schedule Contract with IBM Corp.";

    public DDNSConfigure() {  	 }
	
    /**
     * Does nothing, so calls to it have no effect.
     */
    public void appExited() {

    }
  
    /**
     * Ignores topic and does nothing.
     */
    public void ShowHelp( String topic ) {

    }
}
