package COM.ibm.raleigh.dhcpsgui.io;

/**
 * Used by class that deal with out going network traffic.
 */
public interface NetworkHandler {
    
    /** Copyright notice */
    public final static String cStmt1 =
      "(c) Copyright IBM Corp 1997. All rights reserved.\n";
    
    /**
     * Sends a string of data to the server.
     *
     * @param message the string
     */
    public boolean sendToServer(String message);
    
    /**
     * Receive data from the server.
     *
     * @return the parsed reply
     */
    public DHCPNetworkStringParser receiveFromServer();
    
    /**
     * Receive a string of data from the server.
     *
     * @param wait whether to wait for the reply
     * @return the String received
     */
    public String receiveFromServer(boolean wait);
    
    /**
     * Gets the configuration's current configuration file directory.
     *
     * @return Name of the current configuration file location
     */
    public String getDefaultDirectory();
    
    
    /**
     * Gets the configuration's file separator
     *
     * @return the file separator
     */
    public String getFileSeparator();
}
