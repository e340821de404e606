/*
 * Registers four DDNS command keywords and an A-record key info object with the ServerParameters
 * at construction, and keeps a table of domains, each paired with a nameserver.
 * getARecKeyInformation turns each domain entry into a "*.domain!server" string.
 * getPtrRecKeyInformation walks the configuration's subnetworks to build reverse-zone
 * "*.x.y.in-addr.arpa!server" strings. The static generate methods split one such "zone!server"
 * string and run the nsupdate executable through issueCommand, which builds the exec arguments,
 * drains the child's output and waits for its exit code. The constructor turns auto update on for
 * both A-record keywords, and setAutoDNSP switches the two PTR keywords together.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.io.DHCPServer;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class DDNSKeySupport {
   public final static String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

   private final static String TEXT_DOMAIN_IN_LIST     = DHCPServerGUI.getResourceString("TEXT_DOMAIN_IN_LIST"); 
   private final static String TEXT_COMMAND_COMPLETED  = DHCPServerGUI.getResourceString("TEXT_COMMAND_COMPLETED"); 

   /**
    * Cast to ConfigItem in getPtrRecKeyInformation to reach the parent Configuration, so the
    * object passed in must also be a ConfigItem.
    */
   private ServerParameters serverParameters = null;

   /**
    * These names are registered upper-cased with ServerParameters, so lookups there use the
    * upper-case form.
    */
   final static String KEYWORD_releaseDNSA   = "releaseDNSA"; 
   final static String KEYWORD_releaseDNSP   = "releaseDNSP"; 
   final static String KEYWORD_updateDNSA    = "updateDNSA"; 
   final static String KEYWORD_updateDNSP    = "updateDNSP"; 
   final static String KEYWORD_updateDNS     = "updateDNS";

   /**
    * Default command strings each DDNSKeyword holds until its process method accepts a replacement
    * from configuration text.
    */
   private final static String defaultUpdateDNSAString  = "\"nsupdate -f -h%s -s"+'"'+"d;a;*;a;a;%s;s;%s;3110400;q"+'"'+"\"";
   private final static String defaultUpdateDNSPString  = "\"nsupdate -f -r%s -s"+'"'+"d;ptr;*;a;ptr;%s;s;%s;0;q"+'"'+"\"";
   private final static String defaultReleaseDNSAString = "\"nsupdate -f -h%s  -s"+'"'+"d;a;%s;s;%s;0;q"+'"'+"\"";
   private final static String defaultReleaseDNSPString = "\"nsupdate -f -r%s -s"+'"'+"d;ptr;%s;s;%s;0;q"+'"'+"\"";

   /**
    * Each keyword starts with auto update off; the constructor switches only the two A-record ones
    * on.
    */
   private DDNSKeyword releaseDNSA = new DDNSKeyword(KEYWORD_releaseDNSA, defaultReleaseDNSAString);
   private DDNSKeyword releaseDNSP = new DDNSKeyword(KEYWORD_releaseDNSP, defaultReleaseDNSPString);
   private DDNSKeyword updateDNSA  = new DDNSKeyword(KEYWORD_updateDNSA, defaultUpdateDNSAString);
   private DDNSKeyword updateDNSP  = new DDNSKeyword(KEYWORD_updateDNSP, defaultUpdateDNSPString);
   private ARecKeyInfo theARecKeyInfoObject = new ARecKeyInfo(this);
   private Hashtable domains = new Hashtable(); // names are keys, name plus nameserver address are elements

   public DDNSKeySupport(ServerParameters serverParams) {
      serverParameters = serverParams;

      // The A-record info object is registered under "(ARECKEYINFO", with the leading parenthesis
      // kept in the key.
      serverParameters.addKeyword(KEYWORD_releaseDNSA.toUpperCase(), releaseDNSA);
      serverParameters.addKeyword(KEYWORD_releaseDNSP.toUpperCase(), releaseDNSP);
      serverParameters.addKeyword(KEYWORD_updateDNSA.toUpperCase(),  updateDNSA);
      serverParameters.addKeyword(KEYWORD_updateDNSP.toUpperCase(),  updateDNSP);
      serverParameters.addKeyword("(ARecKeyInfo".toUpperCase(),      theARecKeyInfoObject);
      initialize();

      // updateDNSA and releaseDNSA are always written out.
      updateDNSA.setAutoUpdate(true);
      releaseDNSA.setAutoUpdate(true);
   }

   /**
    * Empties the domain table; package-visible so the table can be reset apart from construction.
    */
   void initialize() {
      domains.clear();
   }

   public boolean getAutoDNSP() {
      return updateDNSP.isAutoUpdate();
   }

   /**
    * Update and release PTR keywords are switched together, so both are written out or neither is.
    */
   public void setAutoDNSP(boolean auto) {
      updateDNSP.setAutoUpdate(auto);
      releaseDNSP.setAutoUpdate(auto);
   }

   /**
    * Returns null on success, otherwise a Message explaining the refusal; a null domain or
    * nameserver throws NullPointerException from trim.
    */
   public Message addDomain(String domain, String nameserver) {
      String trimmedDomain = domain.trim();
      // The duplicate check runs on the trimmed name before any validation, so " a.com" and
      // "a.com" count as the same domain.
      if (domains.containsKey(trimmedDomain)) {
         Object[] args = { trimmedDomain };
         return new Message(MessageFormat.format(DHCPServerGUI.getResourceString("TEXT_DOMAIN_IN_LIST"), args)); 
      }
      String trimmedNameserver = nameserver.trim();
      Message message;

      // Verify that the domain and nameserver are reasonable.
      if (((message = DomainOrAddress.isValidHostOrAddress(trimmedDomain)) != null)
    		  ||((message = DomainOrAddress.isValidHostOrAddress(trimmedNameserver)) != null)
        ) {
         return message;
      }

      domains.put(trimmedDomain, new StringBuffer(trimmedDomain).append("  ").append(trimmedNameserver).toString());
      return null;
   }

   /**
    * Returns true only if the trimmed name was present and removed.
    */
   public boolean removeDomain(String domain) {
      String trimmedDomain = domain.trim();
      if (domains.containsKey(trimmedDomain)) {
         domains.remove(trimmedDomain);
         return true;
      }
      return false;
   }

   /**
    * Yields the combined "domain  nameserver" values, not the keys, in Hashtable order.
    */
   public Enumeration getDomains() {
      return domains.elements();
   }
   

   public Enumeration getARecKeyInformation() {
	      Vector aRecKeyInfoArray = new Vector(5);

	      Enumeration domainEnum = getDomains();
	      while (domainEnum.hasMoreElements()) {
	         StringTokenizer stringTokenizer = new StringTokenizer((String)domainEnum.nextElement(), " ");
	         String domainName = stringTokenizer.nextToken();
	         String nameServerAddress = stringTokenizer.nextToken();
	         if (nameServerAddress != null) {
	            aRecKeyInfoArray.addElement(new StringBuffer("*.").append(domainName).append("!").append(nameServerAddress).toString());
	         }
	      }

	      return aRecKeyInfoArray.elements();
	   }

	   /**
	    * Input must split into exactly two non-empty tokens on '!'; StringTokenizer skips empty
	    * tokens, so "a!!b" also passes.
	    */
	   public static boolean generateARecKeys(String s) {
	      StringTokenizer st = new StringTokenizer(s,"!");
	      if (st.countTokens() != 2) {
	         throw new ShouldNotOccurException("<domain!server> was expected");
	      }
	      String domain = st.nextToken();
	      String server = st.nextToken();
	    
	      Vector v = new Vector(4);
	      v.addElement(new StringBuffer(getNSupdateCmd()).append(" ").toString());
	      v.addElement("-f ");
	      v.addElement("-g ");
	      // Each element keeps its flag and value together; issueCommand trims only the ends, so
	      // "-h a.com" stays one exec argument.
	      v.addElement(new StringBuffer("-h ").append(domain).append(" ").toString());
	      v.addElement(new StringBuffer("-p ").append(server).append(" ").toString());
	      // Waits for nsupdate and reports true only for exit code 0.
	      return DDNSKeySupport.issueCommand(v, true);
	   }

   
   public Enumeration getPtrRecKeyInformation() {
	   
	   String nextOctet = null;
	   String poolOctet = null;
	   String ddnsServer = null;
	   
      Configuration config = (Configuration)(((ConfigItem)serverParameters).getParent());
      Vector ptrRecKeyInfoArray = new Vector(5);

      Enumeration enumPool = config.getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Subnetwork", true);
      while (enumPool.hasMoreElements()) {
         Subnetwork subnetwork = (Subnetwork)enumPool.nextElement();
         String networkAddr = subnetwork.getAddress();
         ddnsServer = subnetwork.getDDNSServer();

         // Subnetworks without a DDNS server contribute nothing.
         if (ddnsServer != null) {
            StringBuffer reverseSegment = new StringBuffer();   // first two octets, reversed
            StringBuffer fullReverseSegment = new StringBuffer();
            StringTokenizer stringTokenizer = new StringTokenizer(networkAddr,".");
            if (stringTokenizer.countTokens() == 4) {
               for (int octets=0; octets<=2; octets++) {
                  nextOctet = stringTokenizer.nextToken();
                  if ((octets > 0) && nextOctet.equals("0")) {
                     break;
                  }
                  // reverseSegment holds only the first two octets reversed, e.g. "1.10.", reused
                  // for each third-octet zone below.
                  if (octets < 2) {
                     reverseSegment.insert(0, new StringBuffer(nextOctet).append(".").toString());
                  }
                  fullReverseSegment.insert(0, new StringBuffer(nextOctet).append(".").toString());
               }
               fullReverseSegment.insert(0,"*.");
               if (!ptrRecKeyInfoArray.contains(new StringBuffer(fullReverseSegment.toString()).append("in-addr.arpa").append("!").append(ddnsServer).toString())) {
                  ptrRecKeyInfoArray.addElement(new StringBuffer(fullReverseSegment.toString()).append("in-addr.arpa").append("!").append(ddnsServer).toString());
               }
            } else {
               // A network address without exactly four dotted parts is treated as impossible
               // here.
               throw new ShouldNotOccurException();
            }

            // When the network stops at a zero octet, its zone already covers the pool, so the
            // pool is not examined.
            if ((nextOctet.equals("0")) || (nextOctet.equals(null))) {
               continue;
            }

            StringBuffer poolReverseSegment = new StringBuffer();
            String pool = subnetwork.getPoolRange();
            StringTokenizer stringTokenizerPool = new StringTokenizer(pool, ".");
            if (stringTokenizerPool.countTokens() == 7) {
               for (int octets=0; octets<=5; octets++) {
                  poolOctet = stringTokenizerPool.nextToken();
                  if (octets == 3) {
                     String highestValue = poolOctet.substring(poolOctet.indexOf('-')+1);
                     poolReverseSegment.insert(0, new StringBuffer(highestValue).append('.').toString());
                  }
                  if (octets > 3) {
                     poolReverseSegment.insert(0, new StringBuffer(poolOctet).append('.').toString());
                  }
               }
               poolReverseSegment.insert(0,"*.");

               // third octet from the network address up to the third octet of the pool end
               Integer lowerInt = new Integer(nextOctet);
               Integer upperInt = new Integer(poolOctet);
               for (int v=lowerInt.intValue()+1; v<=upperInt.intValue(); v++) {
                  StringBuffer completeAddr = new StringBuffer();
                  completeAddr.insert(0, new StringBuffer(".").append(reverseSegment.toString()).toString());
                  completeAddr.insert(0, v);
                  completeAddr.insert(0,"*.");
                  if (!ptrRecKeyInfoArray.contains(new StringBuffer(completeAddr.toString()).append("in-addr.arpa").append("!").append(ddnsServer).toString())) {
                     ptrRecKeyInfoArray.addElement(new StringBuffer(completeAddr.toString()).append("in-addr.arpa").append("!").append(ddnsServer).toString());
                  }
               }
            } else {
               throw new ShouldNotOccurException();
            }
         }
      }

      return ptrRecKeyInfoArray.elements();
   }

   /**
    * Same contract as generateARecKeys, taking a reverse zone instead of a domain.
    */
   public static boolean generatePtrRecKeys(String s) {
      StringTokenizer st = new StringTokenizer(s,"!");
      if (st.countTokens() != 2) {
         throw new ShouldNotOccurException("<address!server> was expected");
      }
      String address = st.nextToken();
      String server = st.nextToken();
    
      Vector v = new Vector(5);
      v.addElement(new StringBuffer(getNSupdateCmd()).append(" ").toString());
      v.addElement("-f ");
      v.addElement(new StringBuffer("-h ").append(address).append(" ").toString());
      v.addElement("-g ");
      v.addElement(new StringBuffer("-p").append(server).append(" ").toString());
      return DDNSKeySupport.issueCommand(v, true);
   }

   /**
    * Builds ETC dir/../bin/nsupdate.exe; getAbsolutePath does not collapse the "..".
    */
   private static String getNSupdateCmd() {
	      return new File(new StringBuffer(String.valueOf(DHCPServer.getETCdir())).append(File.separatorChar).append("..").append(File.separatorChar).append("bin").append(File.separatorChar).append("nsupdate.exe").toString()).getAbsolutePath();
	   }

   /**
    * Reads the given process stream to its end on a daemon thread, then closes it.
    */
   private static void drainStream(final InputStream in) {
      Thread t = new Thread() {
         public void run() {
            byte[] buf = new byte[512];
            try {
               // Output is discarded; an IOException just ends the loop before the close.
               while (in.read(buf) != -1) {
               }
            } catch (IOException exc) {
            } finally {
               try {
                  in.close();
               } catch (IOException exc) {
               }
            }
         }
      };
      // Daemon, so a reader blocked on a live process cannot keep the JVM running.
      t.setDaemon(true);
      t.start();
   }

   /**
    * Each vector element becomes one exec argument, without its separating blanks. A null or empty vector is rejected.
    * With wait false, returns true as soon as the process starts. Otherwise returns true only for
    * exit code 0. An interrupted wait leaves rc at -1, so it counts as a failure. Returns false if
    * the process cannot be started.
    */
   private static boolean issueCommand(Vector vec, boolean wait) {
      // Stays -1 unless waitFor returns, so an interrupted wait counts as failure.
      int rc = -1;

      if ((vec == null) || vec.isEmpty()) {
         throw new IllegalArgumentException();
      }

      Runtime runtime = Runtime.getRuntime();
      String[] cmd = new String[vec.size()];
      vec.copyInto(cmd);

      StringBuffer cmdName = new StringBuffer();
      for (int x=0; x<cmd.length; x++) {
         // Removes the trailing blanks the callers append; blanks inside an element are kept.
         cmd[x] = cmd[x].trim();
         cmdName.append(new StringBuffer(" ").append(cmd[x]).toString());
      }

      System.out.println(new StringBuffer("issuing command: ").append(cmdName.toString()).toString());

      try {
         Process p = runtime.exec(cmd);
         try {
            // Closing stdin lets the child see end of input instead of waiting for it.
            p.getOutputStream().close();
         } catch (IOException exc) {
         }
         // Both output pipes are drained before waitFor, so the child cannot stall on a full pipe
         // buffer.
         drainStream(p.getInputStream());
         drainStream(p.getErrorStream());

         if (!wait) {
            return true;
         }

         try {
            rc = p.waitFor();
         } catch (InterruptedException exc) {
         }

         try {
            String completionMsg = null;
            if (rc != 0) {
               // Message arguments are the program path and the exit code.
               Object[] args = { cmd[0], new Integer(rc) };
               completionMsg = MessageFormat.format(DHCPServerGUI.getResourceString("TEXT_COMMAND_COMPLETED"), args); 
            } else {
               Object[] args = { cmd[0], new Integer(rc) };
               completionMsg = MessageFormat.format(DHCPServerGUI.getResourceString("TEXT_COMMAND_COMPLETED"), args); 
            }
            System.out.println(completionMsg);
            return (rc == 0) ? true : false;
         } catch (IllegalThreadStateException exc1) {		// process is still running
            return true;
         }
      } catch(IOException exc1) {
         System.out.println(exc1.toString());
      }

      return false;
   }

}
