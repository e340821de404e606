/*
 * Serves a fixed sample DHCP server configuration through the DHCPFile interface, so code that
 * reads a configuration line by line can read this text instead of a file on disk. Only readLine
 * does real work: it hands out the entries of sampleText in order and returns null once they are
 * used up. Every other operation does nothing and reports success. The read position is a static
 * counter that the constructor resets, so creating a new instance restarts reading at the first
 * line for every instance.
 */
package COM.ibm.raleigh.dhcpsgui.io;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

/**
 * Description : Defines DHCPSampleFile object
 *
 */
public class DHCPSampleFile implements DHCPFile {
  public static final String s = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  /**
   * Each entry is one line of configuration text. Its trailing blanks and newline are kept, and
   * readLine passes them on unchanged. The comment lines and the log file path are filled in from
   * DHCPServerGUI each time an instance is created, because this is an instance field initializer.
   */
  private String[] sampleText ={
  "# " + DHCPServerGUI.getResourceString("TEXT_COMMENT_SAMPLE_CONFIG") + " \n",
  "logFileName " + DHCPServerGUI.theFileSeparator + "temp" + DHCPServerGUI.theFileSeparator + "samplelog \n",
  "logFileSize 991 \n" ,
  "numLogFiles 100 \n",
  "logItem SYSERR  \n",
  "logItem ACNTING \n",
  "logItem OBJERR  \n",
  "logItem EVENT   \n",
  "logItem PROTERR \n",
  "leaseExpireInterval 20 seconds \n",
  "leaseTimeDefault 30 minutes    \n",
  "pingTime 20 seconds            \n",
  "reservedTime 6 minutes         \n",
  "usedIPAddressExpireInterval 12 minutes \n",
  "statisticSnapshot 1            \n",
  "updateDNSA \"nsupdate -f -h%s -s\"d;a;*;a;a;%s;s;%s;3110400;q\"\" \n",
  "releaseDNSA \"nsupdate -f -h%s  -s\"d;a;%s;s;%s;0;q\"\"  \n",
  "(ARecKeyInfo dhcp.example  mserver  \n",
  "supportBOOTP no                \n",
  "supportUnlistedClients yes     \n",
  "allRoutesBroadcast yes         \n",
  "inOrder: BLDG002               \n",
  "appendDomainName yes           \n",
  "canonical no                   \n",
  "proxyARec no                   \n",
  "                               \n",
  "subnet 203.0.113.0 255.255.255.224 203.0.113.4-203.0.113.30 label:BLDG500/1 (alias=FDDI1  \n",
  "{ \n",
  "  option 3 203.0.113.7 \n",
  "  client 1 5a6b34004530 NONE (alias=\"Avery Sample\" \n",
  "} \n",
  "subnet 203.0.113.32 255.255.255.224 203.0.113.35-203.0.113.62 label:BLDG500/2 (alias=FDDI2 \n",
  "{ \n",
  "  option 10 203.0.113.200 \n",
  "  option 12 203.0.113.201 \n",
  "  client 1 5a6b7c8d9e1f 203.0.113.50 (alias=\"Blake Example\" \n",
  "  { \n",
  "    option 3 203.0.113.202 \n",
  "  } \n",
  "} \n",
  "   \n",
  "subnet 203.0.113.64 255.255.255.224 203.0.113.66-203.0.113.94 label:BLDG002/1 (alias=TR1  \n",
  "{ \n",
  "  option 7 203.0.113.203 \n",
  "  client 6 100200300987 203.0.113.90 (alias=\"Casey Demo\" \n", 
  "  { \n",
  "    option 3 203.0.113.204 \n",        
  "  } \n",
  "  class Benefits 203.0.113.70-203.0.113.80 \n",
  "  { \n",
  "    option 7 203.0.113.205 \n",
  "  } \n",
  "} \n",
  "subnet 203.0.113.96 255.255.255.224 203.0.113.98-203.0.113.126 label:BLDG002/2 (alias=TR2 \n",
  "{ \n",
  "  class Development 203.0.113.100-203.0.113.110 \n",
  "  option 6 203.0.113.206 \n",
  "  class \"Information Development\" \n",
  "  { \n",
  "    option 6 203.0.113.207 \n",
  "  } \n",
  "} \n",
  "# " + DHCPServerGUI.getResourceString("TEXT_COMMENT_CDPD") + " \n",
  "subnet 203.0.113.128 255.255.255.224 203.0.113.129-203.0.113.158 (alias=CDPD \n",
  "{ \n",
  "  option 4 203.0.113.135 \n",
  "  client 1 5a6b34115641 203.0.113.145 (alias=\"Drew Placeholder\" \n",
  "  client 6 100200300876 203.0.113.140 (alias=\"Emery Fictional\" \n",
  "  { \n",
  "    option 7 203.0.113.150 \n",
  "    option 51 345678 \n",
  "    option 25 \"72 102\" \n",
  "  } \n",
  "} \n",
  "client 1 5ab4c6001234 203.0.113.208 (alias=\"Finley Madeup\" \n",
  "client 6 0x1002345678bc 203.0.113.209 (alias=\"Gray Invented\" \n",
  "{ \n",
  "  option 6 203.0.113.210 \n",
  "} \n",
  "# " + DHCPServerGUI.getResourceString("TEXT_COMMENT_GLOBAL_OPTIONS") + " \n",
  "# override them \n",
  "client 6 100200300456 NONE (alias=\"Harper Notreal\" \n",
  "option 3 203.0.113.211 \n",
  "option 200 postscript \n",
  "option 12 203.0.113.212 \n",
  "option 24 33333333 \n",
  "subnet 203.0.113.160 255.255.255.224 203.0.113.162-203.0.113.190 (alias=Ether1 \n",
  "{ \n",
  "  option 200 high_speed \n",
  "  class Staff 203.0.113.170-203.0.113.180 \n",
  "  { \n",
  "    option 3 203.0.113.161 \n",
  "    option 200 nonpostscript \n",
  "  } \n",
  "} \n",
//Class names that contain spaces must be surrounded in double quotes.
  "class Accounting \n",
  "{ \n",
  "  option 74 203.0.113.213 \n",
  "} \n",
  "class \"Human Resources\" \n",
  "{ \n",
  "  option 200 color \n",
  "  option 76 203.0.113.214 \n",
  "  option 74 203.0.113.215 \n",
  "} \n",
  "vendor Example \n",
  "{ \n",
  "  Option  101 \"IPD server\" \n",
  "  Option  121 \"Database server\" \n",
  "} \n",
  "vendor HAL \n",
  "{ \n",
  "  Option  198 \"DCE Time Server: 203.0.113.216\" \n",
  "  Option  199 \"DCE Directory: 203.0.113.217\"  \n",
  "  Option  201 \"DCE Security Registry: 203.0.113.218\" \n",
  "} \n",};
  
 /**
  * Index of the next entry readLine returns, ranging from 0 up to sampleText.length. Because it is
  * static, every instance shares it, and reading through one instance moves the position seen by
  * all the others.
  */
 public static int nextLineToReturn;
  /**
   * Description : Constructure
   * 
   */
  public DHCPSampleFile() {
    // Without this reset, a new instance would start where the previous reader stopped. If that
    // reader had reached the end, the new instance would get null on its first call.
    nextLineToReturn = 0 ;  // Reset to the first item of the []
  }

  /**
   * Description : Do nothing
   * @return true 
   */
  public boolean connect() {
    // we start out good
    return true;
  }

  /**
   * Description : Do nothing
   * @return true
   */
  public boolean exists(String fileName) {
    // Reports every name as existing, so a caller that checks before opening always goes on to
    // read the sample text.
    return true;
  }

  /**
   * Description : Do nothing
   * @return true
   */
  public boolean create(String name, String mode)
  {
    return true;
  }

  /**
   * Description : Do nothing
   * @return true
   */
  public boolean delete( String name )
  {
    return true;
  }

  /**
   * Description : Do nothing
   * @return true
   */
  public boolean open(String fName, String fileType)
  {
    // No file is opened and nothing is rewound here. Reading continues from wherever
    // nextLineToReturn stands, so only the constructor moves it back to the start.
    return true;
  }
  
  /**
   * Description : Do nothing
   * @return true
   */
  public boolean close()
  {
    return true;
  }

  /**
   * Description : Return a single line of data from the sample text
   * 
   * @return null if there are no further lines ; otherwise return the next line
   */
  public Object readLine()
  {  
     String line = null;
     // Once the counter equals sampleText.length, line stays null, and that null marks the end of
     // the data. For example, with 3 entries the calls return entries 0, 1 and 2, then null on
     // every later call.
     if (nextLineToReturn < sampleText.length)
     {
        line = sampleText[nextLineToReturn];
        nextLineToReturn++;
     }
     return line;   
  }
  
  /**
   * do nothing
   * 
   * @param line
   * @return true
   */
  public boolean writeLine(String line) {
    // Lines written here are dropped, so the sample text is the same on every read.
    return true;
  }
}
